/*
 * Wraps a view tree built from R.layout.activity_detailed_goal, exposing its ScrollView root and
 * twenty-seven child views as typed final fields. Callers go through either inflate overload or
 * straight to bind with an existing view. bind finds each child by id once, in the order the
 * fields are declared, and either returns a fully populated object or throws on the first absent
 * id. The object only holds references: it sets no adapters, listeners or values on the views it
 * exposes.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdeVik.reach_it.R;

/**
 * Keeps no state of its own besides the view references gathered by bind.
 */
public final class ActivityDetailedGoalBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its ScrollView type depends on the cast made at the end of
   * bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is set once in the constructor and is never null, since bind rejects any
   * lookup that returns null before constructing.
   */
  @NonNull
  public final TextView createdContent;

  @NonNull
  public final TextView createdHead;

  @NonNull
  public final CardView cvSetValue;

  /**
   * Found by id like every other child, so this is the first view with that id in the tree, not
   * necessarily the direct child of the ScrollView.
   */
  @NonNull
  public final LinearLayout detailedGoalLayout;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final ProgressBar goalProgress;

  @NonNull
  public final TextView habitHead;

  @NonNull
  public final TextView habitHint;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivHabits;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final ImageView ivTarget;

  @NonNull
  public final TextView notesHead;

  /**
   * Typed as ImageButton, so the layout must use ImageButton or a subclass under this id and the
   * one below, or bind's cast fails.
   */
  @NonNull
  public final ImageButton progressMinus;

  @NonNull
  public final ImageButton progressPlus;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final RelativeLayout rlProgress;

  /**
   * The binding only finds this RecyclerView and rvHabits; each still needs an adapter and layout
   * manager from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rv2;

  @NonNull
  public final RecyclerView rvHabits;

  @NonNull
  public final TextView taskHead;

  @NonNull
  public final Toolbar toolbar;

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

  /**
   * Takes the views exactly as bind found them and checks nothing itself.
   */
  private ActivityDetailedGoalBinding(@NonNull ScrollView rootView,
      @NonNull TextView createdContent, @NonNull TextView createdHead, @NonNull CardView cvSetValue,
      @NonNull LinearLayout detailedGoalLayout, @NonNull ImageView goalIcon,
      @NonNull ProgressBar goalProgress, @NonNull TextView habitHead, @NonNull TextView habitHint,
      @NonNull FrameLayout iconFrame, @NonNull ImageView ivDate, @NonNull ImageView ivHabits,
      @NonNull ImageView ivNotes, @NonNull ImageView ivTarget, @NonNull TextView notesHead,
      @NonNull ImageButton progressMinus, @NonNull ImageButton progressPlus,
      @NonNull TextView progressValue, @NonNull RelativeLayout rlProgress,
      @NonNull RecyclerView rv2, @NonNull RecyclerView rvHabits, @NonNull TextView taskHead,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull TextView tvGoal,
      @NonNull TextView tvNotes, @NonNull TextView tvTarget, @NonNull TextView tvTask) {
    this.rootView = rootView;
    this.createdContent = createdContent;
    this.createdHead = createdHead;
    this.cvSetValue = cvSetValue;
    this.detailedGoalLayout = detailedGoalLayout;
    this.goalIcon = goalIcon;
    this.goalProgress = goalProgress;
    this.habitHead = habitHead;
    this.habitHint = habitHint;
    this.iconFrame = iconFrame;
    this.ivDate = ivDate;
    this.ivHabits = ivHabits;
    this.ivNotes = ivNotes;
    this.ivTarget = ivTarget;
    this.notesHead = notesHead;
    this.progressMinus = progressMinus;
    this.progressPlus = progressPlus;
    this.progressValue = progressValue;
    this.rlProgress = rlProgress;
    this.rv2 = rv2;
    this.rvHabits = rvHabits;
    this.taskHead = taskHead;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvGoal = tvGoal;
    this.tvNotes = tvNotes;
    this.tvTarget = tvTarget;
    this.tvTask = tvTask;
  }

  /**
   * Returns the instance passed to bind, so callers attach the very tree the fields refer to.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static ActivityDetailedGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ActivityDetailedGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root; with true the inflater would return
    // the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_detailed_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * On success every field is filled; on the first absent id it throws, and a view of the wrong
   * class under a known id throws ClassCastException at its cast instead.
   */
  @NonNull
  public static ActivityDetailedGoalBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // Any break leaves this labeled block, skips the constructor and lands on the single throw at
    // the end.
    missingId: {
      id = R.id.created_content;
      TextView createdContent = (TextView) rootView.findViewById(id);
      if (createdContent == null) {
        break missingId;
      }

      id = R.id.created_head;
      TextView createdHead = (TextView) rootView.findViewById(id);
      if (createdHead == null) {
        break missingId;
      }

      id = R.id.cv_set_value;
      CardView cvSetValue = (CardView) rootView.findViewById(id);
      if (cvSetValue == null) {
        break missingId;
      }

      id = R.id.detailed_goal_layout;
      LinearLayout detailedGoalLayout = (LinearLayout) rootView.findViewById(id);
      if (detailedGoalLayout == null) {
        break missingId;
      }

      // goal_icon, icon_frame, iv_notes, tv_date and tv_notes are also looked up by
      // ActivityAddEditGoalBinding; each search stays within its own rootView, so sharing ids
      // across the two layouts causes no clash.
      id = R.id.goal_icon;
      ImageView goalIcon = (ImageView) rootView.findViewById(id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.goal_progress;
      ProgressBar goalProgress = (ProgressBar) rootView.findViewById(id);
      if (goalProgress == null) {
        break missingId;
      }

      id = R.id.habit_head;
      TextView habitHead = (TextView) rootView.findViewById(id);
      if (habitHead == null) {
        break missingId;
      }

      id = R.id.habit_hint;
      TextView habitHint = (TextView) rootView.findViewById(id);
      if (habitHint == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = (FrameLayout) rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = (ImageView) rootView.findViewById(id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_habits;
      ImageView ivHabits = (ImageView) rootView.findViewById(id);
      if (ivHabits == null) {
        break missingId;
      }

      id = R.id.iv_notes;
      ImageView ivNotes = (ImageView) rootView.findViewById(id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = (ImageView) rootView.findViewById(id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.notes_head;
      TextView notesHead = (TextView) rootView.findViewById(id);
      if (notesHead == null) {
        break missingId;
      }

      id = R.id.progress_minus;
      ImageButton progressMinus = (ImageButton) rootView.findViewById(id);
      if (progressMinus == null) {
        break missingId;
      }

      id = R.id.progress_plus;
      ImageButton progressPlus = (ImageButton) rootView.findViewById(id);
      if (progressPlus == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = (TextView) rootView.findViewById(id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = (RelativeLayout) rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rv2;
      RecyclerView rv2 = (RecyclerView) rootView.findViewById(id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.rv_habits;
      RecyclerView rvHabits = (RecyclerView) rootView.findViewById(id);
      if (rvHabits == null) {
        break missingId;
      }

      id = R.id.task_head;
      TextView taskHead = (TextView) rootView.findViewById(id);
      if (taskHead == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The androidx Toolbar is required here; a framework android.widget.Toolbar under this id
      // would fail the cast.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_goal;
      TextView tvGoal = (TextView) rootView.findViewById(id);
      if (tvGoal == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = (TextView) rootView.findViewById(id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_task;
      TextView tvTask = (TextView) rootView.findViewById(id);
      if (tvTask == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; a top element that is not a
      // ScrollView makes this cast throw ClassCastException.
      return new ActivityDetailedGoalBinding((ScrollView) rootView, createdContent, createdHead,
          cvSetValue, detailedGoalLayout, goalIcon, goalProgress, habitHead, habitHint, iconFrame,
          ivDate, ivHabits, ivNotes, ivTarget, notesHead, progressMinus, progressPlus, progressValue,
          rlProgress, rv2, rvHabits, taskHead, toolbar, tvDate, tvGoal, tvNotes, tvTarget, tvTask);
    }
    // The String and the block label share a name legally because labels live in a separate
    // namespace; getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the promise that no field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
