/*
 * Wraps the add-goal screen's layout and gives typed, non-null access to 35 of its views plus the
 * root RelativeLayout. Callers use inflate to build the layout from R.layout.activity_add_goal, or
 * bind for a view tree that already exists. Both paths end in bind, which looks up every view by
 * ID and calls the private constructor only when all of them are found. If any view is missing,
 * bind throws a NullPointerException that names the first absent ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.CustomEditTextB;

public final class ActivityAddGoalBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object bind cast to RelativeLayout,
   * so getRoot hands back that type without a further cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once in the constructor, and bind calls the
   * constructor only after every lookup returned non-null, so no field of a built instance is
   * null.
   */
  @NonNull
  public final MaterialButton bSave;

  @NonNull
  public final MaterialCardView cvDate;

  @NonNull
  public final MaterialCardView cvHabits;

  @NonNull
  public final MaterialCardView cvLinkTasks;

  @NonNull
  public final MaterialCardView cvNotes;

  @NonNull
  public final MaterialCardView cvSyncHabits;

  @NonNull
  public final MaterialCardView cvTasks;

  @NonNull
  public final MaterialCardView cvWithTarget;

  @NonNull
  public final TextView dueDateTitle;

  /**
   * Typed as the app's CustomEditTextB rather than a plain EditText, so the view with ID et_goal
   * must be that class or a subclass.
   */
  @NonNull
  public final CustomEditTextB etGoal;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final RecyclerView habitsList;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearDate;

  @NonNull
  public final ImageView ivDate;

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

  @NonNull
  public final MaterialSwitch switchProgressBar;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGoalTarget;

  @NonNull
  public final TextView tvHabits;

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
  public final TextView tvTasks;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithTarget;

  /**
   * Only bind calls this, and the argument order must match the parameter order exactly, since
   * many neighbouring parameters share a type, such as the run of TextViews, and a swap would
   * still compile.
   */
  private ActivityAddGoalBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton bSave,
      @NonNull MaterialCardView cvDate, @NonNull MaterialCardView cvHabits,
      @NonNull MaterialCardView cvLinkTasks, @NonNull MaterialCardView cvNotes,
      @NonNull MaterialCardView cvSyncHabits, @NonNull MaterialCardView cvTasks,
      @NonNull MaterialCardView cvWithTarget, @NonNull TextView dueDateTitle,
      @NonNull CustomEditTextB etGoal, @NonNull ImageView goalIcon,
      @NonNull RecyclerView habitsList, @NonNull FrameLayout iconFrame, @NonNull ImageView ivBack,
      @NonNull ImageView ivClearDate, @NonNull ImageView ivDate,
      @NonNull LinearLayout layoutTargetOptions1, @NonNull LinearLayout layoutTargetOptions2,
      @NonNull TextView notesTitle, @NonNull ScrollView scrollView,
      @NonNull RelativeLayout switchLayout, @NonNull MaterialSwitch switchProgressBar,
      @NonNull RecyclerView tasksList, @NonNull LinearLayout topLayout, @NonNull TextView tvDate,
      @NonNull TextView tvGoalTarget, @NonNull TextView tvHabits, @NonNull TextView tvLinkTasks,
      @NonNull TextView tvName, @NonNull TextView tvNotes, @NonNull TextView tvSyncHabits,
      @NonNull TextView tvTargetPrompt, @NonNull TextView tvTasks, @NonNull TextView tvTitle,
      @NonNull TextView tvWithTarget) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.cvDate = cvDate;
    this.cvHabits = cvHabits;
    this.cvLinkTasks = cvLinkTasks;
    this.cvNotes = cvNotes;
    this.cvSyncHabits = cvSyncHabits;
    this.cvTasks = cvTasks;
    this.cvWithTarget = cvWithTarget;
    this.dueDateTitle = dueDateTitle;
    this.etGoal = etGoal;
    this.goalIcon = goalIcon;
    this.habitsList = habitsList;
    this.iconFrame = iconFrame;
    this.ivBack = ivBack;
    this.ivClearDate = ivClearDate;
    this.ivDate = ivDate;
    this.layoutTargetOptions1 = layoutTargetOptions1;
    this.layoutTargetOptions2 = layoutTargetOptions2;
    this.notesTitle = notesTitle;
    this.scrollView = scrollView;
    this.switchLayout = switchLayout;
    this.switchProgressBar = switchProgressBar;
    this.tasksList = tasksList;
    this.topLayout = topLayout;
    this.tvDate = tvDate;
    this.tvGoalTarget = tvGoalTarget;
    this.tvHabits = tvHabits;
    this.tvLinkTasks = tvLinkTasks;
    this.tvName = tvName;
    this.tvNotes = tvNotes;
    this.tvSyncHabits = tvSyncHabits;
    this.tvTargetPrompt = tvTargetPrompt;
    this.tvTasks = tvTasks;
    this.tvTitle = tvTitle;
    this.tvWithTarget = tvWithTarget;
  }

  /**
   * Returns the root view of the inflated or bound layout, for example to pass to setContentView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root gets no LayoutParams generated from a parent and
   * is not attached anywhere.
   */
  @NonNull
  public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes produce LayoutParams, but attachToRoot
    // is always false. With true, LayoutInflater would return the parent itself, and bind would
    // then search the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_add_goal, parent, false);
    // Attaches only after inflation; attachToParent true with a null parent fails here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves every required view under rootView. rootView must be the RelativeLayout root of this
   * layout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ActivityAddGoalBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return. Control then
    // reaches the error path with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup so that, after a break, it names the view that was not found.
      id = R.id.b_save;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view that has the right ID but a different class throws ClassCastException rather than
      // being reported as missing.
      MaterialButton bSave = ViewBindings.findChildViewById(rootView, id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.cv_date;
      MaterialCardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_habits;
      MaterialCardView cvHabits = ViewBindings.findChildViewById(rootView, id);
      if (cvHabits == null) {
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

      id = R.id.cv_tasks;
      MaterialCardView cvTasks = ViewBindings.findChildViewById(rootView, id);
      if (cvTasks == null) {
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

      id = R.id.habits_list;
      RecyclerView habitsList = ViewBindings.findChildViewById(rootView, id);
      if (habitsList == null) {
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

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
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

      // This lookup and the others run in alphabetical order of resource name. If several views
      // are absent, only the first in that order, such as b_save before cv_date, is reported, and
      // the rest are never checked.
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

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_habits;
      TextView tvHabits = ViewBindings.findChildViewById(rootView, id);
      if (tvHabits == null) {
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

      id = R.id.tv_tasks;
      TextView tvTasks = ViewBindings.findChildViewById(rootView, id);
      if (tvTasks == null) {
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

      // Reached only when all 35 lookups succeeded. The cast is why bind accepts a general View
      // but still needs a RelativeLayout root.
      return new ActivityAddGoalBinding((RelativeLayout) rootView, bSave, cvDate, cvHabits,
          cvLinkTasks, cvNotes, cvSyncHabits, cvTasks, cvWithTarget, dueDateTitle, etGoal, goalIcon,
          habitsList, iconFrame, ivBack, ivClearDate, ivDate, layoutTargetOptions1,
          layoutTargetOptions2, notesTitle, scrollView, switchLayout, switchProgressBar, tasksList,
          topLayout, tvDate, tvGoalTarget, tvHabits, tvLinkTasks, tvName, tvNotes, tvSyncHabits,
          tvTargetPrompt, tvTasks, tvTitle, tvWithTarget);
    }
    // Turns the numeric ID into its full resource name. For example, if cv_notes is absent, the
    // message reads "Missing required view with ID: " followed by a name ending in ":id/cv_notes".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that inflate this layout see a missing view at
    // binding time rather than later when the field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
