/*
 * Gives typed references to the linked-habit-candidate card: the card, three images, two text
 * views and one relative layout. inflate builds R.layout.card_linked_habit_candidate and hands the
 * root to bind. bind looks up six children in a fixed order and throws naming the first one that
 * is absent. cvHabit is the root itself. This card has iv_remove where the linked-habit card has
 * habit_status and rl_top.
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
 * Created only through bind, because the constructor is private; each view field is final and
 * non-null once a binding exists.
 */
public final class CardLinkedHabitCandidateBinding implements ViewBinding {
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
  public final ImageView ivRemove;

  @NonNull
  public final RelativeLayout rvLayout;

  private CardLinkedHabitCandidateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvHabit, @NonNull ImageView dot, @NonNull TextView habitFrequency,
      @NonNull ImageView habitIcon, @NonNull TextView habitName, @NonNull ImageView ivRemove,
      @NonNull RelativeLayout rvLayout) {
    this.rootView = rootView;
    this.cvHabit = cvHabit;
    this.dot = dot;
    this.habitFrequency = habitFrequency;
    this.habitIcon = habitIcon;
    this.habitName = habitName;
    this.ivRemove = ivRemove;
    this.rvLayout = rvLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinkedHabitCandidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinkedHabitCandidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflate never attaches, the returned view stays the card root for bind. The manual
    // addView that follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_linked_habit_candidate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinkedHabitCandidateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is taken as the card by cast alone; any other root type throws ClassCastException
      // before any child is checked.
      MaterialCardView cvHabit = (MaterialCardView) rootView;

      // Only the first missing child is reported: with dot and iv_remove both absent, the message
      // names dot.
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

      // iv_remove is required like the others, so a layout without it cannot be bound.
      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      // Reached once all six child lookups succeed.
      return new CardLinkedHabitCandidateBinding((MaterialCardView) rootView, cvHabit, dot,
          habitFrequency, habitIcon, habitName, ivRemove, rvLayout);
    }
    // Only reached through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
