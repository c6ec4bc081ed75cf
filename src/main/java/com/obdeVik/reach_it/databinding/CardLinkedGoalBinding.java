/*
 * Gives typed references to the linked-goal card: the card, two images and one text view. inflate
 * builds R.layout.card_linked_goal and hands the root to bind. bind requires iv_goal, iv_remove
 * and tv_goal in that order, and throws naming the first one absent. cvGoal is the root view
 * itself, not a separate child.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class CardLinkedGoalBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvGoal;

  @NonNull
  public final ImageView ivGoal;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvGoal;

  private CardLinkedGoalBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvGoal, @NonNull ImageView ivGoal, @NonNull ImageView ivRemove,
      @NonNull TextView tvGoal) {
    this.rootView = rootView;
    this.cvGoal = cvGoal;
    this.ivGoal = ivGoal;
    this.ivRemove = ivRemove;
    this.tvGoal = tvGoal;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinkedGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinkedGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the card root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.card_linked_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinkedGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type throws ClassCastException
      // even if every child is present.
      MaterialCardView cvGoal = (MaterialCardView) rootView;

      // Order matters for the error only: with iv_goal and tv_goal both absent, the message names
      // iv_goal.
      id = R.id.iv_goal;
      ImageView ivGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivGoal == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      // Reached once all three child lookups succeed.
      return new CardLinkedGoalBinding((MaterialCardView) rootView, cvGoal, ivGoal, ivRemove,
          tvGoal);
    }
    // id still holds the last id tried, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
