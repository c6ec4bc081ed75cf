/*
 * Turns the fragment_all_tasks layout into an object holding its CoordinatorLayout root and
 * nineteen typed views. Four parallel groups (no date, overdue, today, upcoming) each have a sort
 * ImageView, a RecyclerView and a title TextView. Alongside them sit a header, a hint area, a task
 * hint text and a floating add button. Both inflate overloads create the tree and hand it to bind.
 * bind checks each required id in turn, and on the first absent one it throws instead of returning
 * a partly filled object.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdeVik.reach_it.R;

public final class FragmentAllTasksBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clAllTasks;

  @NonNull
  public final FloatingActionButton fbAddTask;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final ImageView ivSortNoDate;

  @NonNull
  public final ImageView ivSortOverdue;

  @NonNull
  public final ImageView ivSortToday;

  @NonNull
  public final ImageView ivSortUpcoming;

  @NonNull
  public final RecyclerView rvNoDate;

  @NonNull
  public final RecyclerView rvOverdue;

  @NonNull
  public final RecyclerView rvToday;

  @NonNull
  public final RecyclerView rvUpcoming;

  @NonNull
  public final TextView taskHint;

  @NonNull
  public final TextView titleNoDateTasks;

  @NonNull
  public final TextView titleOverdueTasks;

  @NonNull
  public final TextView titleTodayTasks;

  @NonNull
  public final TextView titleUpcomingTasks;

  /**
   * Private, so instances exist only through bind, which passes every view non-null.
   */
  private FragmentAllTasksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clAllTasks, @NonNull FloatingActionButton fbAddTask,
      @NonNull TextView header, @NonNull ImageView hintImage, @NonNull LinearLayout hintLayout,
      @NonNull TextView hintTitle, @NonNull ImageView ivSortNoDate,
      @NonNull ImageView ivSortOverdue, @NonNull ImageView ivSortToday,
      @NonNull ImageView ivSortUpcoming, @NonNull RecyclerView rvNoDate,
      @NonNull RecyclerView rvOverdue, @NonNull RecyclerView rvToday,
      @NonNull RecyclerView rvUpcoming, @NonNull TextView taskHint,
      @NonNull TextView titleNoDateTasks, @NonNull TextView titleOverdueTasks,
      @NonNull TextView titleTodayTasks, @NonNull TextView titleUpcomingTasks) {
    this.rootView = rootView;
    this.clAllTasks = clAllTasks;
    this.fbAddTask = fbAddTask;
    this.header = header;
    this.hintImage = hintImage;
    this.hintLayout = hintLayout;
    this.hintTitle = hintTitle;
    this.ivSortNoDate = ivSortNoDate;
    this.ivSortOverdue = ivSortOverdue;
    this.ivSortToday = ivSortToday;
    this.ivSortUpcoming = ivSortUpcoming;
    this.rvNoDate = rvNoDate;
    this.rvOverdue = rvOverdue;
    this.rvToday = rvToday;
    this.rvUpcoming = rvUpcoming;
    this.taskHint = taskHint;
    this.titleNoDateTasks = titleNoDateTasks;
    this.titleOverdueTasks = titleOverdueTasks;
    this.titleTodayTasks = titleTodayTasks;
    this.titleUpcomingTasks = titleUpcomingTasks;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next step so that the
    // returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_all_tasks, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllTasksBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and lands on the exception below.
    // Since id is set before each lookup, it names the first view that was not found.
    missingId: {
      // This cast comes before any lookup, so a root of another type fails with ClassCastException
      // before any id is checked.
      CoordinatorLayout clAllTasks = (CoordinatorLayout) rootView;

      id = R.id.fb_add_task;
      // findChildViewById is generic, so the type check happens at this assignment: a view that
      // has this id but a different class throws ClassCastException rather than breaking out.
      FloatingActionButton fbAddTask = ViewBindings.findChildViewById(rootView, id);
      if (fbAddTask == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.iv_sort_no_date;
      ImageView ivSortNoDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSortNoDate == null) {
        break missingId;
      }

      id = R.id.iv_sort_overdue;
      ImageView ivSortOverdue = ViewBindings.findChildViewById(rootView, id);
      if (ivSortOverdue == null) {
        break missingId;
      }

      id = R.id.iv_sort_today;
      ImageView ivSortToday = ViewBindings.findChildViewById(rootView, id);
      if (ivSortToday == null) {
        break missingId;
      }

      id = R.id.iv_sort_upcoming;
      ImageView ivSortUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (ivSortUpcoming == null) {
        break missingId;
      }

      id = R.id.rv_no_date;
      RecyclerView rvNoDate = ViewBindings.findChildViewById(rootView, id);
      if (rvNoDate == null) {
        break missingId;
      }

      id = R.id.rv_overdue;
      RecyclerView rvOverdue = ViewBindings.findChildViewById(rootView, id);
      if (rvOverdue == null) {
        break missingId;
      }

      id = R.id.rv_today;
      RecyclerView rvToday = ViewBindings.findChildViewById(rootView, id);
      if (rvToday == null) {
        break missingId;
      }

      id = R.id.rv_upcoming;
      RecyclerView rvUpcoming = ViewBindings.findChildViewById(rootView, id);
      if (rvUpcoming == null) {
        break missingId;
      }

      id = R.id.task_hint;
      TextView taskHint = ViewBindings.findChildViewById(rootView, id);
      if (taskHint == null) {
        break missingId;
      }

      // The four title lookups run last, in alphabetical order like the rest. If a title and an
      // earlier RecyclerView are both missing, the RecyclerView is the one named.
      id = R.id.title_no_date_tasks;
      TextView titleNoDateTasks = ViewBindings.findChildViewById(rootView, id);
      if (titleNoDateTasks == null) {
        break missingId;
      }

      id = R.id.title_overdue_tasks;
      TextView titleOverdueTasks = ViewBindings.findChildViewById(rootView, id);
      if (titleOverdueTasks == null) {
        break missingId;
      }

      id = R.id.title_today_tasks;
      TextView titleTodayTasks = ViewBindings.findChildViewById(rootView, id);
      if (titleTodayTasks == null) {
        break missingId;
      }

      id = R.id.title_upcoming_tasks;
      TextView titleUpcomingTasks = ViewBindings.findChildViewById(rootView, id);
      if (titleUpcomingTasks == null) {
        break missingId;
      }

      // Five TextViews and four each of ImageView and RecyclerView sit in runs here, so swapping
      // two same-typed arguments would still compile but bind the wrong view. The order must match
      // the constructor exactly.
      return new FragmentAllTasksBinding((CoordinatorLayout) rootView, clAllTasks, fbAddTask, header,
          hintImage, hintLayout, hintTitle, ivSortNoDate, ivSortOverdue, ivSortToday, ivSortUpcoming,
          rvNoDate, rvOverdue, rvToday, rvUpcoming, taskHint, titleNoDateTasks, titleOverdueTasks,
          titleTodayTasks, titleUpcomingTasks);
    }
    // A break always follows an assignment to id, so id is set here. getResourceName turns it into
    // the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
