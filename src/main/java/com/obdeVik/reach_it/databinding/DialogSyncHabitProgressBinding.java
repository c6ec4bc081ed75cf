/*
 * Turns the dialog_sync_habit_progress layout into an object holding its RelativeLayout root and
 * six descendant views: a TabLayout, a ViewPager2, a nested RelativeLayout and three TextViews.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required view
 * by id and creates the object only when every lookup succeeds. An instance holds nothing but
 * these references, so it describes only the view tree it was bound to.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.obdeVik.reach_it.R;

public final class DialogSyncHabitProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSyncHabit;

  @NonNull
  public final TabLayout tabSyncHabit;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpSyncHabit;

  /**
   * Private, so bind is the only way to build an instance, and every field is therefore non-null.
   */
  private DialogSyncHabitProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSyncHabit, @NonNull TabLayout tabSyncHabit,
      @NonNull TextView tvBack, @NonNull TextView tvNext, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpSyncHabit) {
    this.rootView = rootView;
    this.rlSyncHabit = rlSyncHabit;
    this.tabSyncHabit = tabSyncHabit;
    this.tvBack = tvBack;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.vpSyncHabit = vpSyncHabit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSyncHabitProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSyncHabitProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from that container.
    // attachToRoot stays false because inflate would otherwise return the parent itself, and bind
    // needs the inflated root.
    View root = inflater.inflate(R.layout.dialog_sync_habit_progress, parent, false);
    if (attachToParent) {
      // The parent is dereferenced here, so a caller passing attachToParent true must supply a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSyncHabitProgressBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out of this block leaves id holding
    // the first absent view. The lookups run in alphabetical order of id name, so if both tv_back
    // and vp_sync_habit are missing, only tv_back is reported.
    missingId: {
      id = R.id.rl_sync_habit;
      RelativeLayout rlSyncHabit = ViewBindings.findChildViewById(rootView, id);
      if (rlSyncHabit == null) {
        break missingId;
      }

      id = R.id.tab_sync_habit;
      TabLayout tabSyncHabit = ViewBindings.findChildViewById(rootView, id);
      if (tabSyncHabit == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_sync_habit;
      ViewPager2 vpSyncHabit = ViewBindings.findChildViewById(rootView, id);
      if (vpSyncHabit == null) {
        break missingId;
      }

      // This cast runs only after all six lookups pass, so a missing child is reported before a
      // root of the wrong type raises ClassCastException.
      return new DialogSyncHabitProgressBinding((RelativeLayout) rootView, rlSyncHabit, tabSyncHabit,
          tvBack, tvNext, tvTitle, vpSyncHabit);
    }
    // Reached only through a break, so id is always assigned here; getResourceName turns the
    // number into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
