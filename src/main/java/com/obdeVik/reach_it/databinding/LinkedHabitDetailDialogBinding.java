/*
 * Holds references into the linked habit detail dialog: a RelativeLayout root containing an inner
 * RelativeLayout, a divider line, an open-habit image and three text views for header, habit name
 * and unlinking. Inflating goes through inflate and then bind, and bind can also be called on a
 * tree that was inflated elsewhere. Six views are looked up one after another; the first that is
 * absent stops the search and raises an exception naming its ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class LinkedHabitDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without narrowing it to a
   * specific widget.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivOpenHabit;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvUnlinkHabit;

  private LinkedHabitDetailDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalLine, @NonNull ImageView ivOpenHabit, @NonNull RelativeLayout rlContent,
      @NonNull TextView tvHabitName, @NonNull TextView tvHeader, @NonNull TextView tvUnlinkHabit) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivOpenHabit = ivOpenHabit;
    this.rlContent = rlContent;
    this.tvHabitName = tvHabitName;
    this.tvHeader = tvHeader;
    this.tvUnlinkHabit = tvUnlinkHabit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkedHabitDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkedHabitDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says; passing parent still lets the
    // inflater build layout params for the root.
    View root = inflater.inflate(R.layout.linked_habit_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkedHabitDetailDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below, with id naming
    // the view that was not found.
    missingId: {
      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_open_habit;
      ImageView ivOpenHabit = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenHabit == null) {
        break missingId;
      }

      id = R.id.rl_content;
      // rlContent is a descendant of the root, not the root, so it is found by lookup like the
      // other views.
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_unlink_habit;
      TextView tvUnlinkHabit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlinkHabit == null) {
        break missingId;
      }

      // Casting to RelativeLayout requires the layout's top element to be one; otherwise
      // ClassCastException.
      return new LinkedHabitDetailDialogBinding((RelativeLayout) rootView, horizontalLine,
          ivOpenHabit, rlContent, tvHabitName, tvHeader, tvUnlinkHabit);
    }
    // Resource name of the missing ID, used only in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
