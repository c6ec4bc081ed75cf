/*
 * Turns the edit-goal screen's layout into one object that holds a typed reference to each of its
 * required widgets. Either inflate overload builds the view tree from R.layout.activity_edit_goal
 * and passes its root to bind. bind looks up every required child id in a fixed order and calls
 * the private constructor only once all have been found. The constructor stores each view in a
 * final field, and getRoot hands back the RelativeLayout at the top of the tree. If any listed id
 * is absent from the layout, bind throws instead of returning a binding, so the layout and this
 * field list have to change together.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.CustomEditTextB;

/**
 * Every public field is final and assigned once in the private constructor, so the views of a
 * binding never change after bind returns; showing a different view tree means calling bind again
 * for a new instance.
 */
public final class ActivityEditGoalBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. bind casts the incoming view to RelativeLayout, so a
   * layout whose top element is another type fails there with ClassCastException rather than with
   * the missing-view message.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton bSave;

  @NonNull
  public final MaterialCardView cvDate;

  @NonNull
  public final MaterialCardView cvLinkTasks;

  @NonNull
  public final MaterialCardView cvNotes;

  @NonNull
  public final MaterialCardView cvSyncHabits;

  @NonNull
  public final MaterialCardView cvWithTarget;

  @NonNull
  public final TextView dueDateTitle;

  /**
   * Declared as the app's CustomEditTextB, so the view with id et_goal must be that class or a
   * subclass; a plain EditText under this id would fail the cast at the point where bind assigns
   * the result of the lookup.
   */
  @NonNull
  public final CustomEditTextB etGoal;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearDate;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutTargetOptions1;

  @NonNull
  public final LinearLayout layoutTargetOptions2;

  @NonNull
  public final TextView notesTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RelativeLayout switchLayout;

  /**
   * Only a reference is stored here; this class sets neither a listener nor a checked state on the
   * switch, leaving both to whatever code holds the binding.
   */
  @NonNull
  public final MaterialSwitch switchProgressBar;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoalTarget;

  @NonNull
  public final TextView tvLinkTasks;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvSyncHabits;

  @NonNull
  public final TextView tvTargetPrompt;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithTarget;

  private ActivityEditGoalBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton bSave,
      @NonNull MaterialCardView cvDate, @NonNull MaterialCardView cvLinkTasks,
      @NonNull MaterialCardView cvNotes, @NonNull MaterialCardView cvSyncHabits,
      @NonNull MaterialCardView cvWithTarget, @NonNull TextView dueDateTitle,
      @NonNull CustomEditTextB etGoal, @NonNull ImageView goalIcon, @NonNull FrameLayout iconFrame,
      @NonNull ImageView ivBack, @NonNull ImageView ivClearDate, @NonNull ImageView ivComplete,
      @NonNull ImageView ivDate, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutTargetOptions1, @NonNull LinearLayout layoutTargetOptions2,
      @NonNull TextView notesTitle, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout switchLayout, @NonNull MaterialSwitch switchProgressBar,
      @NonNull RelativeLayout topLayout, @NonNull TextView tvDate, @NonNull TextView tvGoalTarget,
      @NonNull TextView tvLinkTasks, @NonNull TextView tvName, @NonNull TextView tvNotes,
      @NonNull TextView tvSyncHabits, @NonNull TextView tvTargetPrompt, @NonNull TextView tvTitle,
      @NonNull TextView tvWithTarget) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.cvDate = cvDate;
    this.cvLinkTasks = cvLinkTasks;
    this.cvNotes = cvNotes;
    this.cvSyncHabits = cvSyncHabits;
    this.cvWithTarget = cvWithTarget;
    this.dueDateTitle = dueDateTitle;
    this.etGoal = etGoal;
    this.goalIcon = goalIcon;
    this.iconFrame = iconFrame;
    this.ivBack = ivBack;
    this.ivClearDate = ivClearDate;
    this.ivComplete = ivComplete;
    this.ivDate = ivDate;
    this.ivDelete = ivDelete;
    this.layoutTargetOptions1 = layoutTargetOptions1;
    this.layoutTargetOptions2 = layoutTargetOptions2;
    this.notesTitle = notesTitle;
    this.scrollView = scrollView;
    this.switchLayout = switchLayout;
    this.switchProgressBar = switchProgressBar;
    this.topLayout = topLayout;
    this.tvDate = tvDate;
    this.tvGoalTarget = tvGoalTarget;
    this.tvLinkTasks = tvLinkTasks;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvSyncHabits = tvSyncHabits;
    this.tvTargetPrompt = tvTargetPrompt;
    this.tvTitle = tvTitle;
    this.tvWithTarget = tvWithTarget;
  }

  /**
   * Returns the very view that was passed to bind, not a copy, so changes made through the root
   * and through the fields land on the same tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater has no container
   * to build layout params from, so the root's own layout_ attributes in the XML are not applied
   * until some caller adds the view somewhere.
   */
  @NonNull
  public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here. The parent only supplies layout params, and inflate
    // returns the layout's own root; passing true would make LayoutInflater return the parent
    // instead, which bind could not cast.
    View root = inflater.inflate(R.layout.activity_edit_goal, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true while parent is null,
    // addView throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow the fixed field order, and the first one that fails ends the method. For
   * example, if both iv_back and tv_title were removed from the layout, the error would name only
   * iv_back because it is checked earlier.
   */
  @NonNull
  public static ActivityEditGoalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The normal path returns from inside this labelled block, so the statements after it run only
    // when some lookup came back null and a break left the block.
    missingId: {
      id = R.id.b_save;
      // id is set before each lookup so that, at the moment of the break, it still holds the id
      // that was not found and the error text names the right view.
      MaterialButton bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.cv_date;
      MaterialCardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_link_tasks;
      MaterialCardView cvLinkTasks = ViewBindings.findChildViewById(rootView, id);
      if (cvLinkTasks == null) {
        break missingId;
      }

      id = R.id.cv_notes;
      MaterialCardView cvNotes = ViewBindings.findChildViewById(rootView, id);
      if (cvNotes == null) {
        break missingId;
      }

      id = R.id.cv_sync_habits;
      MaterialCardView cvSyncHabits = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncHabits == null) {
        break missingId;
      }

      id = R.id.cv_with_target;
      MaterialCardView cvWithTarget = ViewBindings.findChildViewById(rootView, id);
      if (cvWithTarget == null) {
        break missingId;
      }

      id = R.id.due_date_title;
      TextView dueDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTitle == null) {
        break missingId;
      }

      id = R.id.et_goal;
      CustomEditTextB etGoal = ViewBindings.findChildViewById(rootView, id);
      if (etGoal == null) {
        break missingId;
      }

      id = R.id.goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear_date;
      ImageView ivClearDate = ViewBindings.findChildViewById(rootView, id);
      if (ivClearDate == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_target_options_1;
      LinearLayout layoutTargetOptions1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetOptions1 == null) {
        break missingId;
      }

      id = R.id.layout_target_options_2;
      LinearLayout layoutTargetOptions2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetOptions2 == null) {
        break missingId;
      }

      id = R.id.notes_title;
      TextView notesTitle = ViewBindings.findChildViewById(rootView, id);
      if (notesTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.switch_layout;
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.switch_progress_bar;
      MaterialSwitch switchProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (switchProgressBar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_goal_target;
      TextView tvGoalTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalTarget == null) {
        break missingId;
      }

      id = R.id.tv_link_tasks;
      TextView tvLinkTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTasks == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_sync_habits;
      TextView tvSyncHabits = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncHabits == null) {
        break missingId;
      }

      id = R.id.tv_target_prompt;
      TextView tvTargetPrompt = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPrompt == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_with_target;
      TextView tvWithTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvWithTarget == null) {
        break missingId;
      }

      // The cast of the root happens only after all thirty-one lookups have succeeded, so a
      // wrongly typed root is reported only when every required child is present.
      return new ActivityEditGoalBinding((RelativeLayout) rootView, bSave, cvDate, cvLinkTasks,
          cvNotes, cvSyncHabits, cvWithTarget, dueDateTitle, etGoal, goalIcon, iconFrame, ivBack,
          ivClearDate, ivComplete, ivDate, ivDelete, layoutTargetOptions1, layoutTargetOptions2,
          notesTitle, scrollView, switchLayout, switchProgressBar, topLayout, tvDate, tvGoalTarget,
          tvLinkTasks, tvName, tvNotes, tvSyncHabits, tvTargetPrompt, tvTitle, tvWithTarget);
    }
    // getResourceName turns the int id back into its package:type/entry name, such as one ending
    // in id/b_save, which is easier to match against the layout than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended, so a layout that lacks a
    // required view fails at bind time rather than later at first use of the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
