/*
 * Wraps the completed screen's layout and gives typed access to its LinearLayout root, a
 * FrameLayout and a Toolbar. inflate builds R.layout.activity_completed and always hands the
 * result to bind, which checks the views by ID in order. bind calls the constructor only when both
 * are present; otherwise it throws a NullPointerException that names the missing ID.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class ActivityCompletedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout completedFrame;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCompletedBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout completedFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.completedFrame = completedFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompletedBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this block, leaving id set to the ID that failed.
    missingId: {
      id = R.id.completed_frame;
      FrameLayout completedFrame = ViewBindings.findChildViewById(rootView, id);
      if (completedFrame == null) {
        break missingId;
      }

      // toolbar is checked only if completed_frame was found, so when both are missing only
      // completed_frame is reported.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCompletedBinding((LinearLayout) rootView, completedFrame, toolbar);
    }
    // getResourceName gives the full name, so a missing Toolbar is reported as a name ending in
    // ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
