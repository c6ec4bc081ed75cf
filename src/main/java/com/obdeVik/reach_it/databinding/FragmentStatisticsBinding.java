/*
 * Inflates or wraps the statistics screen layout and hands out its views as final fields, so
 * callers reach the header, the goal-progress ring, the week picker card and the per-day progress
 * rows without their own lookups. Both inflate overloads lead into bind. bind looks up every
 * required id under the root and builds the object through the private constructor only when all
 * of them resolve. The first id that cannot be found stops the lookups and becomes a
 * NullPointerException naming it. The fields never change after construction, and getRoot returns
 * the ScrollView for the fragment or parent to show.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.R;

public final class FragmentStatisticsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ScrollView. bind casts the passed view to this type, so a root of any other class fails with a
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardHabitProgress;

  /**
   * A ring widget from the circularprogressbar library rather than a platform ProgressBar, so it
   * is looked up and stored with that library's class.
   */
  @NonNull
  public final CircularProgressBar circularGoalProgress;

  @NonNull
  public final MaterialCardView cvWeekPicker;

  @NonNull
  public final LinearLayout goalTaskLayout;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView ivGoalProgress;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPeriodPicker;

  @NonNull
  public final RelativeLayout layoutGoalPercentage;

  @NonNull
  public final RelativeLayout layoutGoalProgress;

  /**
   * The seven pbProgress fields, one per weekday, match by name with the seven tvProgress fields
   * and the seven day-label TextViews below. Nothing in this class links them beyond the shared
   * day name.
   */
  @NonNull
  public final ProgressBar pbProgressFriday;

  @NonNull
  public final ProgressBar pbProgressMonday;

  @NonNull
  public final ProgressBar pbProgressSaturday;

  @NonNull
  public final ProgressBar pbProgressSunday;

  @NonNull
  public final ProgressBar pbProgressThursday;

  @NonNull
  public final ProgressBar pbProgressTuesday;

  @NonNull
  public final ProgressBar pbProgressWednesday;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvGoalProgress;

  @NonNull
  public final TextView tvHabitsDone;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvProgressFriday;

  @NonNull
  public final TextView tvProgressMonday;

  @NonNull
  public final TextView tvProgressSaturday;

  @NonNull
  public final TextView tvProgressSunday;

  @NonNull
  public final TextView tvProgressThursday;

  @NonNull
  public final TextView tvProgressTuesday;

  @NonNull
  public final TextView tvProgressWednesday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvTasksCompleted;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Private, so instances come only from bind. Many parameters share a type, TextView above all,
   * so the compiler cannot catch swapped arguments. The order here must match the call in bind
   * field by field, or, for example, tvMonday would quietly hold the Tuesday label.
   */
  private FragmentStatisticsBinding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cardHabitProgress, @NonNull CircularProgressBar circularGoalProgress,
      @NonNull MaterialCardView cvWeekPicker, @NonNull LinearLayout goalTaskLayout,
      @NonNull TextView header, @NonNull ImageView ivGoalProgress, @NonNull ImageView ivInfo,
      @NonNull ImageView ivPeriodPicker, @NonNull RelativeLayout layoutGoalPercentage,
      @NonNull RelativeLayout layoutGoalProgress, @NonNull ProgressBar pbProgressFriday,
      @NonNull ProgressBar pbProgressMonday, @NonNull ProgressBar pbProgressSaturday,
      @NonNull ProgressBar pbProgressSunday, @NonNull ProgressBar pbProgressThursday,
      @NonNull ProgressBar pbProgressTuesday, @NonNull ProgressBar pbProgressWednesday,
      @NonNull TextView tvFriday, @NonNull TextView tvGoalProgress,
      @NonNull TextView tvHabitsDone, @NonNull TextView tvMonday, @NonNull TextView tvPeriod,
      @NonNull TextView tvProgressFriday, @NonNull TextView tvProgressMonday,
      @NonNull TextView tvProgressSaturday, @NonNull TextView tvProgressSunday,
      @NonNull TextView tvProgressThursday, @NonNull TextView tvProgressTuesday,
      @NonNull TextView tvProgressWednesday, @NonNull TextView tvSaturday,
      @NonNull TextView tvSunday, @NonNull TextView tvTasksCompleted,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.cardHabitProgress = cardHabitProgress;
    this.circularGoalProgress = circularGoalProgress;
    this.cvWeekPicker = cvWeekPicker;
    this.goalTaskLayout = goalTaskLayout;
    this.header = header;
    this.ivGoalProgress = ivGoalProgress;
    this.ivInfo = ivInfo;
    this.ivPeriodPicker = ivPeriodPicker;
    this.layoutGoalPercentage = layoutGoalPercentage;
    this.layoutGoalProgress = layoutGoalProgress;
    this.pbProgressFriday = pbProgressFriday;
    this.pbProgressMonday = pbProgressMonday;
    this.pbProgressSaturday = pbProgressSaturday;
    this.pbProgressSunday = pbProgressSunday;
    this.pbProgressThursday = pbProgressThursday;
    this.pbProgressTuesday = pbProgressTuesday;
    this.pbProgressWednesday = pbProgressWednesday;
    this.tvFriday = tvFriday;
    this.tvGoalProgress = tvGoalProgress;
    this.tvHabitsDone = tvHabitsDone;
    this.tvMonday = tvMonday;
    this.tvPeriod = tvPeriod;
    this.tvProgressFriday = tvProgressFriday;
    this.tvProgressMonday = tvProgressMonday;
    this.tvProgressSaturday = tvProgressSaturday;
    this.tvProgressSunday = tvProgressSunday;
    this.tvProgressThursday = tvProgressThursday;
    this.tvProgressTuesday = tvProgressTuesday;
    this.tvProgressWednesday = tvProgressWednesday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvTasksCompleted = tvTasksCompleted;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With no parent to generate them, the
   * root's layout_ attributes do not become layout params, which matters only if the caller adds
   * the view to a container later.
   */
  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater never attaches the view itself. A given parent is still
    // used to build layout params for the root, and attachment is done by hand below so that both
    // paths end in bind.
    View root = inflater.inflate(R.layout.fragment_statistics, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly. For example, inflate(inflater, null, true) fails here with a NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a layout that lacks a required view throws while the root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Can wrap a view tree inflated elsewhere, such as a fragment's own view. rootView must be the
   * layout's ScrollView root, and every required id must exist under it. The lookups follow a
   * fixed order, so only the first absent view is reported even when several are missing.
   */
  @NonNull
  public static FragmentStatisticsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block: each failed lookup breaks out of it, skips the return and lands on the
    // error path after the block, with id still holding the value that failed.
    missingId: {
      // Example: if every view from card_habit_progress through tv_monday resolves but tv_period
      // does not, the break at tv_period leaves id equal to R.id.tv_period, and no later id is
      // looked up.
      id = R.id.card_habit_progress;
      MaterialCardView cardHabitProgress = ViewBindings.findChildViewById(rootView, id);
      if (cardHabitProgress == null) {
        break missingId;
      }

      id = R.id.circular_goal_progress;
      CircularProgressBar circularGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularGoalProgress == null) {
        break missingId;
      }

      id = R.id.cv_week_picker;
      MaterialCardView cvWeekPicker = ViewBindings.findChildViewById(rootView, id);
      if (cvWeekPicker == null) {
        break missingId;
      }

      id = R.id.goal_task_layout;
      LinearLayout goalTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalTaskLayout == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.iv_goal_progress;
      ImageView ivGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivGoalProgress == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.iv_period_picker;
      ImageView ivPeriodPicker = ViewBindings.findChildViewById(rootView, id);
      if (ivPeriodPicker == null) {
        break missingId;
      }

      id = R.id.layout_goal_percentage;
      RelativeLayout layoutGoalPercentage = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalPercentage == null) {
        break missingId;
      }

      id = R.id.layout_goal_progress;
      RelativeLayout layoutGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoalProgress == null) {
        break missingId;
      }

      id = R.id.pb_progress_friday;
      ProgressBar pbProgressFriday = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressFriday == null) {
        break missingId;
      }

      id = R.id.pb_progress_monday;
      ProgressBar pbProgressMonday = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressMonday == null) {
        break missingId;
      }

      id = R.id.pb_progress_saturday;
      ProgressBar pbProgressSaturday = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressSaturday == null) {
        break missingId;
      }

      id = R.id.pb_progress_sunday;
      ProgressBar pbProgressSunday = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressSunday == null) {
        break missingId;
      }

      id = R.id.pb_progress_thursday;
      ProgressBar pbProgressThursday = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressThursday == null) {
        break missingId;
      }

      id = R.id.pb_progress_tuesday;
      ProgressBar pbProgressTuesday = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressTuesday == null) {
        break missingId;
      }

      id = R.id.pb_progress_wednesday;
      ProgressBar pbProgressWednesday = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressWednesday == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_goal_progress;
      TextView tvGoalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvGoalProgress == null) {
        break missingId;
      }

      id = R.id.tv_habits_done;
      TextView tvHabitsDone = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitsDone == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_progress_friday;
      TextView tvProgressFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressFriday == null) {
        break missingId;
      }

      id = R.id.tv_progress_monday;
      TextView tvProgressMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMonday == null) {
        break missingId;
      }

      id = R.id.tv_progress_saturday;
      TextView tvProgressSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSaturday == null) {
        break missingId;
      }

      id = R.id.tv_progress_sunday;
      TextView tvProgressSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressSunday == null) {
        break missingId;
      }

      id = R.id.tv_progress_thursday;
      TextView tvProgressThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressThursday == null) {
        break missingId;
      }

      id = R.id.tv_progress_tuesday;
      TextView tvProgressTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTuesday == null) {
        break missingId;
      }

      id = R.id.tv_progress_wednesday;
      TextView tvProgressWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressWednesday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_tasks_completed;
      TextView tvTasksCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvTasksCompleted == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only when no lookup returned null. The cast of rootView happens after the lookups,
      // so a root of the wrong type with all ids present throws ClassCastException instead of the
      // missing-view error.
      return new FragmentStatisticsBinding((ScrollView) rootView, cardHabitProgress,
          circularGoalProgress, cvWeekPicker, goalTaskLayout, header, ivGoalProgress, ivInfo,
          ivPeriodPicker, layoutGoalPercentage, layoutGoalProgress, pbProgressFriday,
          pbProgressMonday, pbProgressSaturday, pbProgressSunday, pbProgressThursday,
          pbProgressTuesday, pbProgressWednesday, tvFriday, tvGoalProgress, tvHabitsDone, tvMonday,
          tvPeriod, tvProgressFriday, tvProgressMonday, tvProgressSaturday, tvProgressSunday,
          tvProgressThursday, tvProgressTuesday, tvProgressWednesday, tvSaturday, tvSunday,
          tvTasksCompleted, tvThursday, tvTuesday, tvWednesday);
    }
    // Turns the numeric id into its full resource name, for example
    // "com.obdeVik.reach_it:id/tv_period", so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
