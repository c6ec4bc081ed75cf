/*
 * Binds the views of the fragment_habit_more_options layout to typed fields so callers need no
 * repeated id lookups. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up all nine required child views in a fixed order, and only then builds the instance
 * through the private constructor. A returned binding therefore never holds a null view, because
 * the first id not found stops the lookup and raises a NullPointerException naming that id. The
 * view references are final and set once at construction.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class FragmentHabitMoreOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvDate;

  @NonNull
  public final MaterialCardView cvLinkedGoal;

  @NonNull
  public final MaterialCardView cvReminder;

  @NonNull
  public final TextView linkedGoalsTitle;

  @NonNull
  public final TextView reminderTitle;

  @NonNull
  public final RecyclerView rvLinkedGoals;

  @NonNull
  public final RecyclerView rvReminder;

  @NonNull
  public final TextView startDateTitle;

  @NonNull
  public final TextView tvDate;

  private FragmentHabitMoreOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvDate, @NonNull MaterialCardView cvLinkedGoal,
      @NonNull MaterialCardView cvReminder, @NonNull TextView linkedGoalsTitle,
      @NonNull TextView reminderTitle, @NonNull RecyclerView rvLinkedGoals,
      @NonNull RecyclerView rvReminder, @NonNull TextView startDateTitle,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvLinkedGoal = cvLinkedGoal;
    this.cvReminder = cvReminder;
    this.linkedGoalsTitle = linkedGoalsTitle;
    this.reminderTitle = reminderTitle;
    this.rvLinkedGoals = rvLinkedGoals;
    this.rvReminder = rvReminder;
    this.startDateTitle = startDateTitle;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitMoreOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitMoreOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here gives the root layout parameters suited to parent
    // and makes the inflater return the layout root itself rather than parent, which is the view
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_habit_more_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitMoreOptionsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss; for example, if cv_date and
      // cv_linked_goal are found but cv_reminder is not, id is R.id.cv_reminder at the break and
      // the six later ids are never searched.
      id = R.id.cv_date;
      // The found view is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      MaterialCardView cvDate = ViewBindings.findChildViewById(rootView, id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_linked_goal;
      MaterialCardView cvLinkedGoal = ViewBindings.findChildViewById(rootView, id);
      if (cvLinkedGoal == null) {
        break missingId;
      }

      id = R.id.cv_reminder;
      MaterialCardView cvReminder = ViewBindings.findChildViewById(rootView, id);
      if (cvReminder == null) {
        break missingId;
      }

      id = R.id.linked_goals_title;
      TextView linkedGoalsTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkedGoalsTitle == null) {
        break missingId;
      }

      id = R.id.reminder_title;
      TextView reminderTitle = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitle == null) {
        break missingId;
      }

      id = R.id.rv_linked_goals;
      RecyclerView rvLinkedGoals = ViewBindings.findChildViewById(rootView, id);
      if (rvLinkedGoals == null) {
        break missingId;
      }

      id = R.id.rv_reminder;
      RecyclerView rvReminder = ViewBindings.findChildViewById(rootView, id);
      if (rvReminder == null) {
        break missingId;
      }

      id = R.id.start_date_title;
      TextView startDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new FragmentHabitMoreOptionsBinding((LinearLayout) rootView, cvDate, cvLinkedGoal,
          cvReminder, linkedGoalsTitle, reminderTitle, rvLinkedGoals, rvReminder, startDateTitle,
          tvDate);
    }
    // getResourceName gives the full "package:id/name" form of the id being searched at the break,
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
