/*
 * Gives typed, direct access to the views of the fragment_home layout, so callers read fields
 * instead of searching the view tree themselves. Both inflate overloads build the tree from that
 * layout and pass its root to bind, and bind is where the private constructor is called. bind
 * looks up each expected child by id in a fixed sequence. It then either returns an instance with
 * every field set or throws a NullPointerException naming the first id it could not find. All
 * references are final, so an instance stays tied to the one tree whose top getRoot returns.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.R;

/**
 * Each public field can be read directly, for example binding.tvGoals.setText(...), with no cast
 * or lookup at the call site, because bind has already resolved and typed every reference.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting its argument to ScrollView,
   * so a root of any other type never gets this far.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardHabitProgress;

  @NonNull
  public final CardView cardMotivation;

  /**
   * goalProgressBar and tasksProgressBar are CircularProgressBar views from an imported library,
   * not platform ProgressBar views like the pbProgress fields, so the two groups are not
   * interchangeable in code that sets progress.
   */
  @NonNull
  public final CircularProgressBar goalProgressBar;

  @NonNull
  public final RelativeLayout goalProgressLayout;

  @NonNull
  public final LinearLayout goalsProgress;

  /**
   * Typed as plain View, as are lineGoals and lineTasks, so only View methods are reachable
   * through these three fields without a cast.
   */
  @NonNull
  public final View greetings;

  @NonNull
  public final TextView headerHabitProgress;

  @NonNull
  public final TextView homeGreetings;

  @NonNull
  public final View lineGoals;

  @NonNull
  public final View lineTasks;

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
  public final LinearLayout tasksProgress;

  @NonNull
  public final CircularProgressBar tasksProgressBar;

  @NonNull
  public final RelativeLayout tasksProgressLayout;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvGoalProgress;

  @NonNull
  public final TextView tvGoals;

  @NonNull
  public final TextView tvMonday;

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
  public final TextView tvTasks;

  @NonNull
  public final TextView tvTasksProgress;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Stores the references as given and checks nothing; bind makes sure every argument is non-null
   * before calling. Many neighbouring parameters share a type, so the order here must match bind's
   * argument list exactly: swapping two TextView arguments would still compile but wire each field
   * to the other view.
   */
  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull CardView cardHabitProgress,
      @NonNull CardView cardMotivation, @NonNull CircularProgressBar goalProgressBar,
      @NonNull RelativeLayout goalProgressLayout, @NonNull LinearLayout goalsProgress,
      @NonNull View greetings, @NonNull TextView headerHabitProgress,
      @NonNull TextView homeGreetings, @NonNull View lineGoals, @NonNull View lineTasks,
      @NonNull ProgressBar pbProgressFriday, @NonNull ProgressBar pbProgressMonday,
      @NonNull ProgressBar pbProgressSaturday, @NonNull ProgressBar pbProgressSunday,
      @NonNull ProgressBar pbProgressThursday, @NonNull ProgressBar pbProgressTuesday,
      @NonNull ProgressBar pbProgressWednesday, @NonNull LinearLayout tasksProgress,
      @NonNull CircularProgressBar tasksProgressBar, @NonNull RelativeLayout tasksProgressLayout,
      @NonNull TextView tvFriday, @NonNull TextView tvGoalProgress, @NonNull TextView tvGoals,
      @NonNull TextView tvMonday, @NonNull TextView tvProgressFriday,
      @NonNull TextView tvProgressMonday, @NonNull TextView tvProgressSaturday,
      @NonNull TextView tvProgressSunday, @NonNull TextView tvProgressThursday,
      @NonNull TextView tvProgressTuesday, @NonNull TextView tvProgressWednesday,
      @NonNull TextView tvSaturday, @NonNull TextView tvSunday, @NonNull TextView tvTasks,
      @NonNull TextView tvTasksProgress, @NonNull TextView tvThursday, @NonNull TextView tvTuesday,
      @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.cardHabitProgress = cardHabitProgress;
    this.cardMotivation = cardMotivation;
    this.goalProgressBar = goalProgressBar;
    this.goalProgressLayout = goalProgressLayout;
    this.goalsProgress = goalsProgress;
    this.greetings = greetings;
    this.headerHabitProgress = headerHabitProgress;
    this.homeGreetings = homeGreetings;
    this.lineGoals = lineGoals;
    this.lineTasks = lineTasks;
    this.pbProgressFriday = pbProgressFriday;
    this.pbProgressMonday = pbProgressMonday;
    this.pbProgressSaturday = pbProgressSaturday;
    this.pbProgressSunday = pbProgressSunday;
    this.pbProgressThursday = pbProgressThursday;
    this.pbProgressTuesday = pbProgressTuesday;
    this.pbProgressWednesday = pbProgressWednesday;
    this.tasksProgress = tasksProgress;
    this.tasksProgressBar = tasksProgressBar;
    this.tasksProgressLayout = tasksProgressLayout;
    this.tvFriday = tvFriday;
    this.tvGoalProgress = tvGoalProgress;
    this.tvGoals = tvGoals;
    this.tvMonday = tvMonday;
    this.tvProgressFriday = tvProgressFriday;
    this.tvProgressMonday = tvProgressMonday;
    this.tvProgressSaturday = tvProgressSaturday;
    this.tvProgressSunday = tvProgressSunday;
    this.tvProgressThursday = tvProgressThursday;
    this.tvProgressTuesday = tvProgressTuesday;
    this.tvProgressWednesday = tvProgressWednesday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvTasks = tvTasks;
    this.tvTasksProgress = tvTasksProgress;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, so callers can use
   * ScrollView methods on the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built unattached and the layout_ attributes on the
    // layout's root element are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Given a parent,
    // the inflater still builds LayoutParams suited to it, and with false it returns the new root
    // rather than parent, which is the view bind must search and cast.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // The add is done by hand instead; parent must be non-null whenever attachToParent is true,
    // because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is absent the exception is thrown with root
    // already attached to parent.
    return bind(root);
  }

  /**
   * Works on any existing root built from this layout, not only one made by inflate. findViewById
   * searches rootView and all its descendants and returns null when no view has the id, which is
   * the case each check below turns into a failure.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // Labeled block: break missingId jumps past the return to the throw below. The lookup locals
    // end their scope there, which is why only id is declared outside. Java keeps labels and
    // variable names apart, so the String missingId further down does not clash with this label.
    missingId: {
      // id is assigned before each lookup so that at a break it already names the view that
      // failed. Checks follow the alphabetical order of id names, so with both tv_friday and
      // tv_monday absent the error names tv_friday, the earlier check.
      id = R.id.card_habit_progress;
      CardView cardHabitProgress = rootView.findViewById(R.id.card_habit_progress);
      if (cardHabitProgress == null) {
        break missingId;
      }

      id = R.id.card_motivation;
      CardView cardMotivation = rootView.findViewById(R.id.card_motivation);
      if (cardMotivation == null) {
        break missingId;
      }

      id = R.id.goal_progress_bar;
      // findViewById is generic and takes its return type from this variable; if the view with
      // this id has another class, the implicit cast throws ClassCastException here instead of
      // reaching the null check.
      CircularProgressBar goalProgressBar = rootView.findViewById(R.id.goal_progress_bar);
      if (goalProgressBar == null) {
        break missingId;
      }

      id = R.id.goal_progress_layout;
      RelativeLayout goalProgressLayout = rootView.findViewById(R.id.goal_progress_layout);
      if (goalProgressLayout == null) {
        break missingId;
      }

      id = R.id.goals_progress;
      LinearLayout goalsProgress = rootView.findViewById(R.id.goals_progress);
      if (goalsProgress == null) {
        break missingId;
      }

      id = R.id.greetings;
      View greetings = rootView.findViewById(R.id.greetings);
      if (greetings == null) {
        break missingId;
      }

      id = R.id.header_habit_progress;
      TextView headerHabitProgress = rootView.findViewById(R.id.header_habit_progress);
      if (headerHabitProgress == null) {
        break missingId;
      }

      id = R.id.home_greetings;
      TextView homeGreetings = rootView.findViewById(R.id.home_greetings);
      if (homeGreetings == null) {
        break missingId;
      }

      id = R.id.line_goals;
      View lineGoals = rootView.findViewById(R.id.line_goals);
      if (lineGoals == null) {
        break missingId;
      }

      id = R.id.line_tasks;
      View lineTasks = rootView.findViewById(R.id.line_tasks);
      if (lineTasks == null) {
        break missingId;
      }

      // The pbProgress lookups, like the tvProgress ones further on, run in id name order (friday,
      // monday, saturday and so on), not in calendar order. Reordering them changes only which id
      // is reported when several views are absent.
      id = R.id.pb_progress_friday;
      ProgressBar pbProgressFriday = rootView.findViewById(R.id.pb_progress_friday);
      if (pbProgressFriday == null) {
        break missingId;
      }

      id = R.id.pb_progress_monday;
      ProgressBar pbProgressMonday = rootView.findViewById(R.id.pb_progress_monday);
      if (pbProgressMonday == null) {
        break missingId;
      }

      id = R.id.pb_progress_saturday;
      ProgressBar pbProgressSaturday = rootView.findViewById(R.id.pb_progress_saturday);
      if (pbProgressSaturday == null) {
        break missingId;
      }

      id = R.id.pb_progress_sunday;
      ProgressBar pbProgressSunday = rootView.findViewById(R.id.pb_progress_sunday);
      if (pbProgressSunday == null) {
        break missingId;
      }

      id = R.id.pb_progress_thursday;
      ProgressBar pbProgressThursday = rootView.findViewById(R.id.pb_progress_thursday);
      if (pbProgressThursday == null) {
        break missingId;
      }

      id = R.id.pb_progress_tuesday;
      ProgressBar pbProgressTuesday = rootView.findViewById(R.id.pb_progress_tuesday);
      if (pbProgressTuesday == null) {
        break missingId;
      }

      id = R.id.pb_progress_wednesday;
      ProgressBar pbProgressWednesday = rootView.findViewById(R.id.pb_progress_wednesday);
      if (pbProgressWednesday == null) {
        break missingId;
      }

      id = R.id.tasks_progress;
      LinearLayout tasksProgress = rootView.findViewById(R.id.tasks_progress);
      if (tasksProgress == null) {
        break missingId;
      }

      id = R.id.tasks_progress_bar;
      CircularProgressBar tasksProgressBar = rootView.findViewById(R.id.tasks_progress_bar);
      if (tasksProgressBar == null) {
        break missingId;
      }

      id = R.id.tasks_progress_layout;
      RelativeLayout tasksProgressLayout = rootView.findViewById(R.id.tasks_progress_layout);
      if (tasksProgressLayout == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = rootView.findViewById(R.id.tv_friday);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_goal_progress;
      TextView tvGoalProgress = rootView.findViewById(R.id.tv_goal_progress);
      if (tvGoalProgress == null) {
        break missingId;
      }

      id = R.id.tv_goals;
      TextView tvGoals = rootView.findViewById(R.id.tv_goals);
      if (tvGoals == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = rootView.findViewById(R.id.tv_monday);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_progress_friday;
      TextView tvProgressFriday = rootView.findViewById(R.id.tv_progress_friday);
      if (tvProgressFriday == null) {
        break missingId;
      }

      id = R.id.tv_progress_monday;
      TextView tvProgressMonday = rootView.findViewById(R.id.tv_progress_monday);
      if (tvProgressMonday == null) {
        break missingId;
      }

      id = R.id.tv_progress_saturday;
      TextView tvProgressSaturday = rootView.findViewById(R.id.tv_progress_saturday);
      if (tvProgressSaturday == null) {
        break missingId;
      }

      id = R.id.tv_progress_sunday;
      TextView tvProgressSunday = rootView.findViewById(R.id.tv_progress_sunday);
      if (tvProgressSunday == null) {
        break missingId;
      }

      id = R.id.tv_progress_thursday;
      TextView tvProgressThursday = rootView.findViewById(R.id.tv_progress_thursday);
      if (tvProgressThursday == null) {
        break missingId;
      }

      id = R.id.tv_progress_tuesday;
      TextView tvProgressTuesday = rootView.findViewById(R.id.tv_progress_tuesday);
      if (tvProgressTuesday == null) {
        break missingId;
      }

      id = R.id.tv_progress_wednesday;
      TextView tvProgressWednesday = rootView.findViewById(R.id.tv_progress_wednesday);
      if (tvProgressWednesday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = rootView.findViewById(R.id.tv_saturday);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = rootView.findViewById(R.id.tv_sunday);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_tasks;
      TextView tvTasks = rootView.findViewById(R.id.tv_tasks);
      if (tvTasks == null) {
        break missingId;
      }

      id = R.id.tv_tasks_progress;
      TextView tvTasksProgress = rootView.findViewById(R.id.tv_tasks_progress);
      if (tvTasksProgress == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = rootView.findViewById(R.id.tv_thursday);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = rootView.findViewById(R.id.tv_tuesday);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = rootView.findViewById(R.id.tv_wednesday);
      if (tvWednesday == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The (ScrollView) cast is checked at run time, so
      // a root of another type throws ClassCastException here even though every child was found.
      return new FragmentHomeBinding((ScrollView) rootView, cardHabitProgress, cardMotivation,
          goalProgressBar, goalProgressLayout, goalsProgress, greetings, headerHabitProgress,
          homeGreetings, lineGoals, lineTasks, pbProgressFriday, pbProgressMonday,
          pbProgressSaturday, pbProgressSunday, pbProgressThursday, pbProgressTuesday,
          pbProgressWednesday, tasksProgress, tasksProgressBar, tasksProgressLayout, tvFriday,
          tvGoalProgress, tvGoals, tvMonday, tvProgressFriday, tvProgressMonday, tvProgressSaturday,
          tvProgressSunday, tvProgressThursday, tvProgressTuesday, tvProgressWednesday, tvSaturday,
          tvSunday, tvTasks, tvTasksProgress, tvThursday, tvTuesday, tvWednesday);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, ending in
    // id/tv_friday for the case above, so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads never return a partly filled binding;
    // every field of a returned instance is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
