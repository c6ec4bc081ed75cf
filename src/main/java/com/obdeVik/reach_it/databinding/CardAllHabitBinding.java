/*
 * Binds card_all_habit, whose MaterialCardView root is exposed both through getRoot and the
 * cvHabit field, to its habit icon, name, frequency text, dot image and an inner RelativeLayout.
 * Callers inflate via either overload or bind an existing card. Bind resolves the card from the
 * root first and then performs four child lookups that must all succeed before the constructor
 * runs. A missing child ends in a NullPointerException that names its resource, so layout and
 * binding must change together.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class CardAllHabitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Holds the same object as rootView, so getRoot() and cvHabit can be used interchangeably.
   */
  @NonNull
  public final MaterialCardView cvHabit;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView habitFrequency;

  @NonNull
  public final ImageView habitIcon;

  @NonNull
  public final TextView habitName;

  /**
   * Despite its name, this is a RelativeLayout inside the card and is unrelated to any list
   * component shown here.
   */
  @NonNull
  public final RelativeLayout rvLayout;

  private CardAllHabitBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvHabit, @NonNull ImageView dot, @NonNull TextView habitFrequency,
      @NonNull ImageView habitIcon, @NonNull TextView habitName, @NonNull RelativeLayout rvLayout) {
    this.rootView = rootView;
    this.cvHabit = cvHabit;
    this.dot = dot;
    this.habitFrequency = habitFrequency;
    this.habitIcon = habitIcon;
    this.habitName = habitName;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAllHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent may be null. The card is then inflated without
   * parent-derived layout params and must be added by the caller.
   */
  @NonNull
  public static CardAllHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For a card placed in a scrolling list, passing the list as parent with attachToParent false
    // gives correct layout params while leaving attachment to the list's own mechanism.
    View root = inflater.inflate(R.layout.card_all_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAllHabitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken straight from the root with no child search, since findChildViewById looks among
      // children only. The cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView cvHabit = (MaterialCardView) rootView;

      // Four lookups follow in this order: dot, habit_frequency, habit_icon, rv_layout. The first
      // one that returns null stops the sequence and becomes the reported id.
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.habit_frequency;
      TextView habitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (habitFrequency == null) {
        break missingId;
      }

      id = R.id.habit_icon;
      ImageView habitIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitIcon == null) {
        break missingId;
      }

      id = R.id.habit_name;
      TextView habitName = ViewBindings.findChildViewById(rootView, id);
      if (habitName == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      // A view found under rv_layout whose class is not RelativeLayout triggers ClassCastException
      // here, which is distinct from the missing-id path.
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as cvHabit, keeping both fields pointing
      // at one card.
      return new CardAllHabitBinding((MaterialCardView) rootView, cvHabit, dot, habitFrequency,
          habitIcon, habitName, rvLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
