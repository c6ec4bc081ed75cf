/*
 * Binds card_goals, a MaterialCardView root that also serves as the cvGoal field, to fifteen
 * references covering a goal's title, date, task and habit counts, progress bar and percentage,
 * icons, medal, divider and header layout. The inflate overloads hand the inflated card to bind.
 * Bind walks fourteen child ids in a fixed order, abandoning the walk at the first missing one.
 * Only a complete set reaches the private constructor, so a binding object never holds a partial
 * view set. The card root has no lookup and cannot cause the missing-id error.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class CardGoalsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Appears first in both the field list and the constructor. Its lookup therefore runs before the
   * root is cast in bind.
   */
  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final MaterialCardView cvGoal;

  @NonNull
  public final TextView goalDate;

  @NonNull
  public final TextView goalHabits;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final ImageView goalMedal;

  /**
   * Typed as ProgressBar, so callers can set progress and max directly. The percentage shown in
   * progressPercent is a separate TextView that callers must keep in step themselves.
   */
  @NonNull
  public final ProgressBar goalProgress;

  @NonNull
  public final TextView goalTasks;

  @NonNull
  public final TextView goalTitle;

  @NonNull
  public final ImageView habitsIcon;

  /**
   * Declared as plain View, so only its presence is checked and any view class satisfies it.
   */
  @NonNull
  public final View horizontalLine;

  /**
   * Typed FrameLayout, so a different layout class under icon_frame makes bind throw
   * ClassCastException rather than report a missing id.
   */
  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView progressPercent;

  @NonNull
  public final ImageView tasksIcon;

  @NonNull
  public final RelativeLayout topRl;

  /**
   * Private, and reached only from bind after all fourteen lookups have returned non-null views.
   */
  private CardGoalsBinding(@NonNull MaterialCardView rootView, @NonNull ImageView calendarIcon,
      @NonNull MaterialCardView cvGoal, @NonNull TextView goalDate, @NonNull TextView goalHabits,
      @NonNull ImageView goalIcon, @NonNull ImageView goalMedal, @NonNull ProgressBar goalProgress,
      @NonNull TextView goalTasks, @NonNull TextView goalTitle, @NonNull ImageView habitsIcon,
      @NonNull View horizontalLine, @NonNull FrameLayout iconFrame,
      @NonNull TextView progressPercent, @NonNull ImageView tasksIcon,
      @NonNull RelativeLayout topRl) {
    this.rootView = rootView;
    this.calendarIcon = calendarIcon;
    this.cvGoal = cvGoal;
    this.goalDate = goalDate;
    this.goalHabits = goalHabits;
    this.goalIcon = goalIcon;
    this.goalMedal = goalMedal;
    this.goalProgress = goalProgress;
    this.goalTasks = goalTasks;
    this.goalTitle = goalTitle;
    this.habitsIcon = habitsIcon;
    this.horizontalLine = horizontalLine;
    this.iconFrame = iconFrame;
    this.progressPercent = progressPercent;
    this.tasksIcon = tasksIcon;
    this.topRl = topRl;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGoalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached card with no parent. Callers that need correct list-item layout
    // params should use the three-argument overload with the container as parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGoalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation, so inflate returns this card rather than the
    // parent.
    View root = inflater.inflate(R.layout.card_goals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGoalsBinding bind(@NonNull View rootView) {
    // Retains the last attempted id. If goal_medal is the first absent view, the message ends with
    // its full resource name.
    int id;
    missingId: {
      // This is the first of fourteen lookups. A card missing both calendar_icon and top_rl
      // reports only calendar_icon.
      id = R.id.calendar_icon;
      ImageView calendarIcon = ViewBindings.findChildViewById(rootView, id);
      if (calendarIcon == null) {
        break missingId;
      }

      // Placed between lookups but never null-checked, since it is the root itself. A
      // non-MaterialCardView root fails here with ClassCastException after the calendar icon was
      // already found.
      MaterialCardView cvGoal = (MaterialCardView) rootView;

      id = R.id.goal_date;
      TextView goalDate = ViewBindings.findChildViewById(rootView, id);
      if (goalDate == null) {
        break missingId;
      }

      id = R.id.goal_habits;
      TextView goalHabits = ViewBindings.findChildViewById(rootView, id);
      if (goalHabits == null) {
        break missingId;
      }

      id = R.id.goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.goal_medal;
      ImageView goalMedal = ViewBindings.findChildViewById(rootView, id);
      if (goalMedal == null) {
        break missingId;
      }

      id = R.id.goal_progress;
      // Assignment through the generic lookup casts to ProgressBar. A view of another class under
      // goal_progress throws ClassCastException on this line.
      ProgressBar goalProgress = ViewBindings.findChildViewById(rootView, id);
      if (goalProgress == null) {
        break missingId;
      }

      id = R.id.goal_tasks;
      TextView goalTasks = ViewBindings.findChildViewById(rootView, id);
      if (goalTasks == null) {
        break missingId;
      }

      id = R.id.goal_title;
      TextView goalTitle = ViewBindings.findChildViewById(rootView, id);
      if (goalTitle == null) {
        break missingId;
      }

      id = R.id.habits_icon;
      ImageView habitsIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitsIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      // Only absence fails here; any view class is accepted.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.progress_percent;
      TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.tasks_icon;
      ImageView tasksIcon = ViewBindings.findChildViewById(rootView, id);
      if (tasksIcon == null) {
        break missingId;
      }

      id = R.id.top_rl;
      // The last check. Passing it means every required child exists and construction can proceed.
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and cvGoal, so both fields refer to one card.
      return new CardGoalsBinding((MaterialCardView) rootView, calendarIcon, cvGoal, goalDate,
          goalHabits, goalIcon, goalMedal, goalProgress, goalTasks, goalTitle, habitsIcon,
          horizontalLine, iconFrame, progressPercent, tasksIcon, topRl);
    }
    // Reached only through a break, with id naming the first lookup that returned null. The
    // message then uses the full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
