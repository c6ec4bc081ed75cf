/*
 * Binds the new goal bottom sheet, a NestedScrollView root with two material buttons, one for a
 * custom goal and one for a template goal. Both inflate overloads call bind, which resolves the
 * two buttons by ID and builds the holder.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdeVik.reach_it.R;

public final class NewGoalBottomSheetBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton bCustomGoal;

  @NonNull
  public final MaterialButton bTemplateGoal;

  private NewGoalBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton bCustomGoal, @NonNull MaterialButton bTemplateGoal) {
    this.rootView = rootView;
    this.bCustomGoal = bCustomGoal;
    this.bTemplateGoal = bTemplateGoal;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewGoalBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewGoalBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the scroll view itself is returned; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.new_goal_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewGoalBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The custom goal button is checked first, so if both were absent the message would name
    // b_custom_goal.
    missingId: {
      id = R.id.b_custom_goal;
      MaterialButton bCustomGoal = ViewBindings.findChildViewById(rootView, id);
      if (bCustomGoal == null) {
        break missingId;
      }

      id = R.id.b_template_goal;
      MaterialButton bTemplateGoal = ViewBindings.findChildViewById(rootView, id);
      if (bTemplateGoal == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new NewGoalBottomSheetBinding((NestedScrollView) rootView, bCustomGoal, bTemplateGoal);
    }
    // Translates the last assigned ID, which is the missing one, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
