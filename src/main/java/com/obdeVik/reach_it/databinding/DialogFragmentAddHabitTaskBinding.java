/*
 * Binds the add habit or task dialog layout to typed public fields: a LinearLayout root with two
 * MaterialCardView options, plus two FrameLayouts and four ImageViews named for habit and task
 * icons. Both inflate overloads route through bind, which looks up the eight children in
 * alphabetical id order. bind stops at the first absent child and throws with that view's resource
 * name. A binding object exists only when every lookup has succeeded, so callers need no null
 * checks on its fields.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class DialogFragmentAddHabitTaskBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvOptionHabit;

  @NonNull
  public final MaterialCardView cvOptionTask;

  @NonNull
  public final FrameLayout habitIconFrame;

  @NonNull
  public final ImageView ivAddHabit;

  @NonNull
  public final ImageView ivAddTask;

  @NonNull
  public final ImageView ivHabitIcon;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final FrameLayout taskIconFrame;

  private DialogFragmentAddHabitTaskBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvOptionHabit, @NonNull MaterialCardView cvOptionTask,
      @NonNull FrameLayout habitIconFrame, @NonNull ImageView ivAddHabit,
      @NonNull ImageView ivAddTask, @NonNull ImageView ivHabitIcon,
      @NonNull ImageView ivTaskIcon, @NonNull FrameLayout taskIconFrame) {
    this.rootView = rootView;
    this.cvOptionHabit = cvOptionHabit;
    this.cvOptionTask = cvOptionTask;
    this.habitIconFrame = habitIconFrame;
    this.ivAddHabit = ivAddHabit;
    this.ivAddTask = ivAddTask;
    this.ivHabitIcon = ivHabitIcon;
    this.ivTaskIcon = ivTaskIcon;
    this.taskIconFrame = taskIconFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentAddHabitTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach set to false, which the three-argument overload
    // accepts because addView is then skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAddHabitTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and any requested attaching is done by addView. This
    // way bind receives the inflated root itself, since an attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_add_habit_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAddHabitTaskBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, carrying its id.
    int id;
    // Each step stores the id before looking it up, so after a break the id variable still holds
    // the id of the view that was not found.
    missingId: {
      id = R.id.cv_option_habit;
      MaterialCardView cvOptionHabit = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionHabit == null) {
        break missingId;
      }

      id = R.id.cv_option_task;
      MaterialCardView cvOptionTask = ViewBindings.findChildViewById(rootView, id);
      if (cvOptionTask == null) {
        break missingId;
      }

      id = R.id.habit_icon_frame;
      FrameLayout habitIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (habitIconFrame == null) {
        break missingId;
      }

      id = R.id.iv_add_habit;
      ImageView ivAddHabit = ViewBindings.findChildViewById(rootView, id);
      if (ivAddHabit == null) {
        break missingId;
      }

      id = R.id.iv_add_task;
      ImageView ivAddTask = ViewBindings.findChildViewById(rootView, id);
      if (ivAddTask == null) {
        break missingId;
      }

      id = R.id.iv_habit_icon;
      ImageView ivHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHabitIcon == null) {
        break missingId;
      }

      id = R.id.iv_task_icon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.task_icon_frame;
      FrameLayout taskIconFrame = ViewBindings.findChildViewById(rootView, id);
      if (taskIconFrame == null) {
        break missingId;
      }

      // Eight successful lookups lead here; the root is cast to LinearLayout, which throws
      // ClassCastException if the layout's root element is of another type.
      return new DialogFragmentAddHabitTaskBinding((LinearLayout) rootView, cvOptionHabit,
          cvOptionTask, habitIconFrame, ivAddHabit, ivAddTask, ivHabitIcon, ivTaskIcon,
          taskIconFrame);
    }
    // Turning the id back into its resource name makes the message readable, naming
    // cv_option_task, for example, instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
