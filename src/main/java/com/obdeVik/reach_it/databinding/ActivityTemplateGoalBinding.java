/*
 * Binds activity_template_goal, a LinearLayout whose root doubles as the templateContainer field,
 * and its single required child frame. The inflate overloads create the tree and delegate to bind,
 * which throws if the frame is absent and otherwise returns a binding with both fields set.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class ActivityTemplateGoalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView. Changing one therefore changes the other.
   */
  @NonNull
  public final LinearLayout templateContainer;

  @NonNull
  public final FrameLayout templateFrame;

  private ActivityTemplateGoalBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout templateContainer, @NonNull FrameLayout templateFrame) {
    this.rootView = rootView;
    this.templateContainer = templateContainer;
    this.templateFrame = templateFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the returned root is always this layout's
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_template_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateGoalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is used as this field, so it needs no id lookup and no null check. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout templateContainer = (LinearLayout) rootView;

      // This is the only lookup that can fail, so any exception thrown below always names
      // template_frame.
      id = R.id.template_frame;
      FrameLayout templateFrame = ViewBindings.findChildViewById(rootView, id);
      if (templateFrame == null) {
        break missingId;
      }

      return new ActivityTemplateGoalBinding((LinearLayout) rootView, templateContainer,
          templateFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
