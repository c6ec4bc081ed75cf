/*
 * Turns a view tree inflated from fragment_task into an object holding its RelativeLayout root, an
 * ImageView, a RecyclerView and a TextView, with inflate delegating to bind to fill the fields.
 * taskCoordinatorLayout is not a separate child: bind assigns it the root view itself, so it and
 * getRoot return the same object.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class FragmentTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSortTask;

  @NonNull
  public final RecyclerView rvTasks;

  @NonNull
  public final RelativeLayout taskCoordinatorLayout;

  @NonNull
  public final TextView tvTaskGroup;

  private FragmentTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSortTask,
      @NonNull RecyclerView rvTasks, @NonNull RelativeLayout taskCoordinatorLayout,
      @NonNull TextView tvTaskGroup) {
    this.rootView = rootView;
    this.ivSortTask = ivSortTask;
    this.rvTasks = rvTasks;
    this.taskCoordinatorLayout = taskCoordinatorLayout;
    this.tvTaskGroup = tvTaskGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root rather than parent because attachment is done by hand
    // below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Children are found in a fixed order and the first missing one is reported; if iv_sort_task
    // is absent, rv_tasks and tv_task_group are never looked up.
    missingId: {
      id = R.id.iv_sort_task;
      ImageView ivSortTask = ViewBindings.findChildViewById(rootView, id);
      if (ivSortTask == null) {
        break missingId;
      }

      id = R.id.rv_tasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, since findChildViewById only looks
      // beneath rootView. No id is set here, so this step cannot end the search.
      RelativeLayout taskCoordinatorLayout = (RelativeLayout) rootView;

      id = R.id.tv_task_group;
      TextView tvTaskGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskGroup == null) {
        break missingId;
      }

      return new FragmentTaskBinding((RelativeLayout) rootView, ivSortTask, rvTasks,
          taskCoordinatorLayout, tvTaskGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
