/*
 * Gives typed references to the linked-task card: the card plus eleven child views in three kinds,
 * four images, three relative layouts and four text views. inflate builds
 * R.layout.card_linked_task and passes the root to bind. bind looks up each child in a fixed order
 * and throws with the resource name of the first one missing, so a returned binding has no null
 * field. cv1 is the root view itself, obtained by a cast.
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
 * The private constructor is reached only from bind, so holding an instance means every listed
 * view was found.
 */
public final class CardLinkedTaskBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cv1;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivTaskDate;

  @NonNull
  public final ImageView ivTaskGoal;

  @NonNull
  public final ImageView ivTaskTime;

  @NonNull
  public final RelativeLayout rlTaskDate;

  @NonNull
  public final RelativeLayout rlTaskGoal;

  @NonNull
  public final RelativeLayout rlTaskTime;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskGoal;

  @NonNull
  public final TextView tvTaskTime;

  private CardLinkedTaskBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cv1,
      @NonNull ImageView ivCheck, @NonNull ImageView ivTaskDate, @NonNull ImageView ivTaskGoal,
      @NonNull ImageView ivTaskTime, @NonNull RelativeLayout rlTaskDate,
      @NonNull RelativeLayout rlTaskGoal, @NonNull RelativeLayout rlTaskTime, @NonNull TextView tv1,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskGoal, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.ivCheck = ivCheck;
    this.ivTaskDate = ivTaskDate;
    this.ivTaskGoal = ivTaskGoal;
    this.ivTaskTime = ivTaskTime;
    this.rlTaskDate = rlTaskDate;
    this.rlTaskGoal = rlTaskGoal;
    this.rlTaskTime = rlTaskTime;
    this.tv1 = tv1;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskGoal = tvTaskGoal;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLinkedTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLinkedTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind always receives the card root. When attachToParent is
    // true, the root is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.card_linked_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLinkedTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast checks no id, so a root of another type throws ClassCastException ahead of any
      // missing-child check.
      MaterialCardView cv1 = (MaterialCardView) rootView;

      // The first null lookup ends the search: if iv_check and tv_task_time were both absent, the
      // message would name iv_check, since it is checked first.
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_task_date;
      ImageView ivTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDate == null) {
        break missingId;
      }

      id = R.id.iv_task_goal;
      ImageView ivTaskGoal = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskGoal == null) {
        break missingId;
      }

      id = R.id.iv_task_time;
      ImageView ivTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskTime == null) {
        break missingId;
      }

      // The three relative layouts for date, goal and time are required just like the images and
      // texts; a layout that drops one cannot be bound.
      id = R.id.rl_task_date;
      RelativeLayout rlTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDate == null) {
        break missingId;
      }

      id = R.id.rl_task_goal;
      RelativeLayout rlTaskGoal = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskGoal == null) {
        break missingId;
      }

      id = R.id.rl_task_time;
      RelativeLayout rlTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskTime == null) {
        break missingId;
      }

      // tv1 is looked up after the relative layouts, so a missing tv1 is reported only when all
      // seven earlier lookups succeeded.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_goal;
      TextView tvTaskGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGoal == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeed; the root is passed twice, as rootView
      // and as cv1.
      return new CardLinkedTaskBinding((MaterialCardView) rootView, cv1, ivCheck, ivTaskDate,
          ivTaskGoal, ivTaskTime, rlTaskDate, rlTaskGoal, rlTaskTime, tv1, tvTaskDate, tvTaskGoal,
          tvTaskTime);
    }
    // id still holds the id whose lookup returned null, and its full resource name, in
    // package:type/entry form, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
