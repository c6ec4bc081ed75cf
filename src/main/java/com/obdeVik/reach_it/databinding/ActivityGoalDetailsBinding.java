/*
 * Gives the goal-details screen a single object with a typed reference to each required widget in
 * R.layout.activity_goal_details, whose root is a ScrollView. Either inflate overload builds the
 * tree and passes it to bind. bind looks up each required id in order and, once every one is
 * found, passes them all to the private constructor, which stores them in final fields. getRoot
 * returns the ScrollView for the caller to place on screen. If an id is missing, bind throws with
 * that id's resource name, so the XML and the fields here must stay in step.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

/**
 * The fields are final and set only in the private constructor, so a binding always refers to the
 * one tree it was built from; a new inflation needs a new binding.
 */
public final class ActivityGoalDetailsBinding implements ViewBinding {
  /**
   * Private and reached through getRoot. bind casts the incoming view to ScrollView, so if the
   * layout's top element is some other type, bind ends with ClassCastException, though only after
   * every child lookup has passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView createdContent;

  @NonNull
  public final TextView createdHead;

  @NonNull
  public final MaterialCardView cvSetValue;

  @NonNull
  public final LinearLayout detailedGoalLayout;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final ProgressBar goalProgress;

  @NonNull
  public final TextView habitHead;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHabits;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivSortHabits;

  @NonNull
  public final ImageView ivSortTasks;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final ImageView ivTasks;

  @NonNull
  public final TextView notesHead;

  @NonNull
  public final ImageButton progressMinus;

  @NonNull
  public final ImageButton progressPlus;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * rvHabits and rvTasks are only found and stored here. No adapter or layout manager is set in
   * this class, so a caller that holds the binding must supply both before either list shows
   * anything.
   */
  @NonNull
  public final RecyclerView rvHabits;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final TextView taskHead;

  /**
   * Typed as the AndroidX appcompat Toolbar, not the platform android.widget.Toolbar, so the view
   * with id toolbar in the XML must be the AndroidX class or the assignment in bind fails its
   * cast.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddHabit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoal;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTask;

  private ActivityGoalDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView createdContent, @NonNull TextView createdHead,
      @NonNull MaterialCardView cvSetValue, @NonNull LinearLayout detailedGoalLayout,
      @NonNull ImageView goalIcon, @NonNull ProgressBar goalProgress, @NonNull TextView habitHead,
      @NonNull FrameLayout iconFrame, @NonNull ImageView ivDate, @NonNull ImageView ivHabits,
      @NonNull ImageView ivNotes, @NonNull ImageView ivSortHabits, @NonNull ImageView ivSortTasks,
      @NonNull ImageView ivTarget, @NonNull ImageView ivTasks, @NonNull TextView notesHead,
      @NonNull ImageButton progressMinus, @NonNull ImageButton progressPlus,
      @NonNull TextView progressValue, @NonNull RelativeLayout rlProgress,
      @NonNull RecyclerView rvHabits, @NonNull RecyclerView rvTasks, @NonNull TextView taskHead,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddHabit, @NonNull TextView tvDate,
      @NonNull TextView tvGoal, @NonNull TextView tvNotes, @NonNull TextView tvTarget,
      @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.createdContent = createdContent;
    this.createdHead = createdHead;
    this.cvSetValue = cvSetValue;
    this.detailedGoalLayout = detailedGoalLayout;
    this.goalIcon = goalIcon;
    this.goalProgress = goalProgress;
    this.habitHead = habitHead;
    this.iconFrame = iconFrame;
    this.ivDate = ivDate;
    this.ivHabits = ivHabits;
    this.ivNotes = ivNotes;
    this.ivSortHabits = ivSortHabits;
    this.ivSortTasks = ivSortTasks;
    this.ivTarget = ivTarget;
    this.ivTasks = ivTasks;
    this.notesHead = notesHead;
    this.progressMinus = progressMinus;
    this.progressPlus = progressPlus;
    this.progressValue = progressValue;
    this.rlProgress = rlProgress;
    this.rvHabits = rvHabits;
    this.rvTasks = rvTasks;
    this.taskHead = taskHead;
    this.toolbar = toolbar;
    this.tvAddHabit = tvAddHabit;
    this.tvDate = tvDate;
    this.tvGoal = tvGoal;
    this.tvNotes = tvNotes;
    this.tvTarget = tvTarget;
    this.tvTask = tvTask;
  }

  /**
   * Hands back the ScrollView that bind received, not a copy, so it and the child fields belong to
   * the same live tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; without a parent the inflater builds no layout
   * params for the root, so its layout_ attributes take effect only once some caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so that LayoutInflater returns the layout's own
    // ScrollView root, which bind can cast; with true it would return the parent instead.
    View root = inflater.inflate(R.layout.activity_goal_details, parent, false);
    // Attachment is done by hand after inflation. Passing true with a null parent makes addView
    // throw NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The thirty lookups run in field order and stop at the first failure. For example, with both
   * rv_tasks and tv_goal absent, the message names only rv_tasks, because it is checked first.
   */
  @NonNull
  public static ActivityGoalDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The success path returns inside this block, so the code after it runs only when a break left
    // the block because a lookup returned null.
    missingId: {
      id = R.id.created_content;
      // Each lookup stores its id first, so when the break happens id still holds the one that
      // could not be found and the error reports that id.
      TextView createdContent = ViewBindings.findChildViewById(rootView, id);
      if (createdContent == null) {
        break missingId;
      }

      id = R.id.created_head;
      TextView createdHead = ViewBindings.findChildViewById(rootView, id);
      if (createdHead == null) {
        break missingId;
      }

      id = R.id.cv_set_value;
      MaterialCardView cvSetValue = ViewBindings.findChildViewById(rootView, id);
      if (cvSetValue == null) {
        break missingId;
      }

      id = R.id.detailed_goal_layout;
      LinearLayout detailedGoalLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailedGoalLayout == null) {
        break missingId;
      }

      id = R.id.goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.goal_progress;
      ProgressBar goalProgress = ViewBindings.findChildViewById(rootView, id);
      if (goalProgress == null) {
        break missingId;
      }

      id = R.id.habit_head;
      TextView habitHead = ViewBindings.findChildViewById(rootView, id);
      if (habitHead == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_habits;
      ImageView ivHabits = ViewBindings.findChildViewById(rootView, id);
      if (ivHabits == null) {
        break missingId;
      }

      id = R.id.iv_notes;
      ImageView ivNotes = ViewBindings.findChildViewById(rootView, id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.iv_sort_habits;
      ImageView ivSortHabits = ViewBindings.findChildViewById(rootView, id);
      if (ivSortHabits == null) {
        break missingId;
      }

      id = R.id.iv_sort_tasks;
      ImageView ivSortTasks = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTasks == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.iv_tasks;
      ImageView ivTasks = ViewBindings.findChildViewById(rootView, id);
      if (ivTasks == null) {
        break missingId;
      }

      id = R.id.notes_head;
      TextView notesHead = ViewBindings.findChildViewById(rootView, id);
      if (notesHead == null) {
        break missingId;
      }

      id = R.id.progress_minus;
      ImageButton progressMinus = ViewBindings.findChildViewById(rootView, id);
      if (progressMinus == null) {
        break missingId;
      }

      id = R.id.progress_plus;
      ImageButton progressPlus = ViewBindings.findChildViewById(rootView, id);
      if (progressPlus == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rv_habits;
      RecyclerView rvHabits = ViewBindings.findChildViewById(rootView, id);
      if (rvHabits == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      id = R.id.task_head;
      TextView taskHead = ViewBindings.findChildViewById(rootView, id);
      if (taskHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_habit;
      TextView tvAddHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvAddHabit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTask == null) {
        break missingId;
      }

      // The cast of the root comes only after every child lookup has passed, so a missing child is
      // reported before a wrongly typed root.
      return new ActivityGoalDetailsBinding((ScrollView) rootView, createdContent, createdHead,
          cvSetValue, detailedGoalLayout, goalIcon, goalProgress, habitHead, iconFrame, ivDate,
          ivHabits, ivNotes, ivSortHabits, ivSortTasks, ivTarget, ivTasks, notesHead, progressMinus,
          progressPlus, progressValue, rlProgress, rvHabits, rvTasks, taskHead, toolbar, tvAddHabit,
          tvDate, tvGoal, tvNotes, tvTarget, tvTask);
    }
    // getResourceName turns the int id back into its package:type/entry name, for example one
    // ending in id/created_content, so the message points to the entry in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException carries the resolved name, so a layout that lacks a required view fails
    // inside bind instead of at a later null field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
