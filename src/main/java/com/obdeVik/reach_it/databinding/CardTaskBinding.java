/*
 * Binds the card_task layout, exposing its MaterialCardView root and twelve children: four images,
 * three RelativeLayouts and four TextViews. inflate builds the tree and calls bind, which casts
 * the root, then fetches each child in a fixed order and builds the holder only once all are
 * found. Any absent child aborts binding with an exception naming it, so a holder never carries a
 * null view. The references stay fixed for the holder's life.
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

public final class CardTaskBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root card under a second name; it and rootView point to the same view.
   */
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

  /**
   * Arguments are positional and several share a type, so swapping two of the same type, such as
   * ivTaskDate and ivTaskGoal, would still compile but bind the wrong views.
   */
  private CardTaskBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cv1,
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
  public static CardTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the card, which bind requires; when
    // attachToParent is true, parent is used directly and must not be null.
    View root = inflater.inflate(R.layout.card_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTaskBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it names the failed view. Lookup
    // order is iv_check, iv_task_date, iv_task_goal, iv_task_time, rl_task_date, rl_task_goal,
    // rl_task_time, tv1, tv_task_date, tv_task_goal, tv_task_time; if iv_task_goal and tv1 are
    // both absent, the loop stops at iv_task_goal and only that is reported.
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than a missing-view error.
      MaterialCardView cv1 = (MaterialCardView) rootView;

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

      // Reached only when every lookup above returned a view, which is what lets every field be
      // marked non-null.
      return new CardTaskBinding((MaterialCardView) rootView, cv1, ivCheck, ivTaskDate, ivTaskGoal,
          ivTaskTime, rlTaskDate, rlTaskGoal, rlTaskTime, tv1, tvTaskDate, tvTaskGoal, tvTaskTime);
    }
    // Converts the last id tried into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
