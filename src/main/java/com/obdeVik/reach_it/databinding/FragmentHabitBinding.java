/*
 * Binds the fragment_habit layout: a RelativeLayout root holding a sort ImageView, a RecyclerView
 * and a group TextView. Both inflate overloads finish by calling bind, which finds the three
 * children by id and either returns the binding or throws for the first one that is missing.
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

public final class FragmentHabitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSortHabit;

  @NonNull
  public final RecyclerView rvHabits;

  @NonNull
  public final TextView tvHabitGroup;

  /**
   * Private, so instances are made only by bind, after every lookup has succeeded.
   */
  private FragmentHabitBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSortHabit,
      @NonNull RecyclerView rvHabits, @NonNull TextView tvHabitGroup) {
    this.rootView = rootView;
    this.ivSortHabit = ivSortHabit;
    this.rvHabits = rvHabits;
    this.tvHabitGroup = tvHabitGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate with attachToRoot false gives the root suitable layout params while
   * still returning it. Attachment happens via addView only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_sort_habit, then rv_habits, then tv_habit_group. For example, if only rv_habits is
   * missing, the second lookup breaks and the exception names rv_habits.
   */
  @NonNull
  public static FragmentHabitBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.iv_sort_habit;
      ImageView ivSortHabit = ViewBindings.findChildViewById(rootView, id);
      if (ivSortHabit == null) {
        break missingId;
      }

      id = R.id.rv_habits;
      RecyclerView rvHabits = ViewBindings.findChildViewById(rootView, id);
      if (rvHabits == null) {
        break missingId;
      }

      id = R.id.tv_habit_group;
      TextView tvHabitGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitGroup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentHabitBinding((RelativeLayout) rootView, ivSortHabit, rvHabits,
          tvHabitGroup);
    }
    // Only reached through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
