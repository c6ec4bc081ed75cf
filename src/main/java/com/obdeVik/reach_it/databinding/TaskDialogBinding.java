/*
 * Binds the task_dialog layout to typed fields, so dialog code can reach its date, time and delete
 * rows, the task text field, the save button and the title without repeated view lookups. Both
 * inflate overloads end in bind, and bind can also be called directly on a view already inflated
 * from that layout. bind resolves all eighteen child views by id before it builds the object, so
 * every instance it returns holds each of them. getRoot hands back the RelativeLayout that
 * contains them.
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
import com.obdeVik.reach_it.utilities.CustomEditTextB;

public final class TaskDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardTaskDate;

  @NonNull
  public final MaterialCardView cardTaskDelete;

  @NonNull
  public final MaterialCardView cardTaskTime;

  @NonNull
  public final View dateLine;

  /**
   * Typed as the project's CustomEditTextB, so a different view class under et_task would make
   * bind fail with a ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final CustomEditTextB etTask;

  @NonNull
  public final ImageView ivTaskDate;

  @NonNull
  public final ImageView ivTaskDelete;

  @NonNull
  public final ImageView ivTaskTime;

  @NonNull
  public final RelativeLayout rlRemoveDate;

  @NonNull
  public final RelativeLayout rlRemoveTime;

  @NonNull
  public final RelativeLayout rlTaskDate;

  @NonNull
  public final RelativeLayout rlTaskDelete;

  @NonNull
  public final RelativeLayout rlTaskTime;

  @NonNull
  public final TextView saveTask;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final View timeLine;

  @NonNull
  public final TextView tvTaskDate;

  @NonNull
  public final TextView tvTaskTime;

  /**
   * Private, so the only way to get an instance is bind, which has already rejected every null
   * lookup; the constructor only stores what it is given.
   */
  private TaskDialogBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardTaskDate,
      @NonNull MaterialCardView cardTaskDelete, @NonNull MaterialCardView cardTaskTime,
      @NonNull View dateLine, @NonNull CustomEditTextB etTask, @NonNull ImageView ivTaskDate,
      @NonNull ImageView ivTaskDelete, @NonNull ImageView ivTaskTime,
      @NonNull RelativeLayout rlRemoveDate, @NonNull RelativeLayout rlRemoveTime,
      @NonNull RelativeLayout rlTaskDate, @NonNull RelativeLayout rlTaskDelete,
      @NonNull RelativeLayout rlTaskTime, @NonNull TextView saveTask, @NonNull TextView taskTitle,
      @NonNull View timeLine, @NonNull TextView tvTaskDate, @NonNull TextView tvTaskTime) {
    this.rootView = rootView;
    this.cardTaskDate = cardTaskDate;
    this.cardTaskDelete = cardTaskDelete;
    this.cardTaskTime = cardTaskTime;
    this.dateLine = dateLine;
    this.etTask = etTask;
    this.ivTaskDate = ivTaskDate;
    this.ivTaskDelete = ivTaskDelete;
    this.ivTaskTime = ivTaskTime;
    this.rlRemoveDate = rlRemoveDate;
    this.rlRemoveTime = rlRemoveTime;
    this.rlTaskDate = rlTaskDate;
    this.rlTaskDelete = rlTaskDelete;
    this.rlTaskTime = rlTaskTime;
    this.saveTask = saveTask;
    this.taskTitle = taskTitle;
    this.timeLine = timeLine;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskTime = tvTaskTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // deferred to the explicit addView below, so bind always receives the same detached root.
    View root = inflater.inflate(R.layout.task_dialog, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_task_date;
      MaterialCardView cardTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskDate == null) {
        break missingId;
      }

      id = R.id.card_task_delete;
      MaterialCardView cardTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskDelete == null) {
        break missingId;
      }

      id = R.id.card_task_time;
      MaterialCardView cardTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (cardTaskTime == null) {
        break missingId;
      }

      id = R.id.date_line;
      View dateLine = ViewBindings.findChildViewById(rootView, id);
      if (dateLine == null) {
        break missingId;
      }

      id = R.id.et_task;
      CustomEditTextB etTask = ViewBindings.findChildViewById(rootView, id);
      if (etTask == null) {
        break missingId;
      }

      id = R.id.iv_task_date;
      ImageView ivTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDate == null) {
        break missingId;
      }

      id = R.id.iv_task_delete;
      ImageView ivTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskDelete == null) {
        break missingId;
      }

      id = R.id.iv_task_time;
      ImageView ivTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskTime == null) {
        break missingId;
      }

      id = R.id.rl_remove_date;
      RelativeLayout rlRemoveDate = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveDate == null) {
        break missingId;
      }

      id = R.id.rl_remove_time;
      RelativeLayout rlRemoveTime = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveTime == null) {
        break missingId;
      }

      id = R.id.rl_task_date;
      RelativeLayout rlTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDate == null) {
        break missingId;
      }

      id = R.id.rl_task_delete;
      RelativeLayout rlTaskDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskDelete == null) {
        break missingId;
      }

      id = R.id.rl_task_time;
      RelativeLayout rlTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (rlTaskTime == null) {
        break missingId;
      }

      id = R.id.save_task;
      TextView saveTask = ViewBindings.findChildViewById(rootView, id);
      if (saveTask == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.time_line;
      View timeLine = ViewBindings.findChildViewById(rootView, id);
      if (timeLine == null) {
        break missingId;
      }

      id = R.id.tv_task_date;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }

      id = R.id.tv_task_time;
      TextView tvTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast also requires the bound view
      // itself to be a RelativeLayout and throws ClassCastException otherwise.
      return new TaskDialogBinding((RelativeLayout) rootView, cardTaskDate, cardTaskDelete,
          cardTaskTime, dateLine, etTask, ivTaskDate, ivTaskDelete, ivTaskTime, rlRemoveDate,
          rlRemoveTime, rlTaskDate, rlTaskDelete, rlTaskTime, saveTask, taskTitle, timeLine,
          tvTaskDate, tvTaskTime);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/name form, so the exception names the first view in lookup order that the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
