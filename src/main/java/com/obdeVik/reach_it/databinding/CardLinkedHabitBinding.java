/*
 * Gives typed references to the linked-habit card: the card, a dot and icon image, three text
 * views and two relative layouts. inflate builds R.layout.card_linked_habit and passes the root to
 * bind, which looks up seven children in a fixed order. bind throws with the resource name of the
 * first child it cannot find. cvHabit is the root view itself, cast rather than looked up.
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

/**
 * Every field is set once in the private constructor, which bind calls only after all lookups
 * succeed.
 */
public final class CardLinkedHabitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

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

  @NonNull
  public final TextView habitStatus;

  /**
   * rl_top and rv_layout are both required; if either is absent, bind throws rather than leaving
   * the field null.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rvLayout;

  private CardLinkedHabitBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvHabit, @NonNull ImageView dot, @NonNull TextView habitFrequency,
      @NonNull ImageView habitIcon, @NonNull TextView habitName, @NonNull TextView habitStatus,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rvLayout) {
    this.rootView = rootView;
    this.cvHabit = cvHabit;
    this.dot = dot;
    this.habitFrequency = habitFrequency;
    this.habitIcon = habitIcon;
    this.habitName = habitName;
    this.habitStatus = habitStatus;
    this.rlTop = rlTop;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinkedHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinkedHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the card root; attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.card_linked_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinkedHabitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs first and checks no id, so a root that is not a MaterialCardView throws
      // ClassCastException before any missing child is reported.
      MaterialCardView cvHabit = (MaterialCardView) rootView;

      // Lookups stop at the first null: if dot and habit_status were both absent, the message
      // would name dot, since dot is checked first.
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

      id = R.id.habit_status;
      TextView habitStatus = ViewBindings.findChildViewById(rootView, id);
      if (habitStatus == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      // Reached only after all seven child lookups succeed; the root appears twice, as rootView
      // and as cvHabit.
      return new CardLinkedHabitBinding((MaterialCardView) rootView, cvHabit, dot, habitFrequency,
          habitIcon, habitName, habitStatus, rlTop, rvLayout);
    }
    // id still holds the id of the lookup that returned null, and its full resource name completes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
