/*
 * Binds the activity_login layout: a RelativeLayout root with a FrameLayout and an AppCompat
 * Toolbar, which bind finds in that order after either inflate overload builds the tree. If either
 * ID is absent, bind throws a NullPointerException naming the missing resource instead of
 * constructing the binding.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout loginBackupFrame;

  /**
   * The AppCompat Toolbar class; the cast in bind fails for a framework Toolbar under this ID.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout loginBackupFrame, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loginBackupFrame = loginBackupFrame;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so inflate returns the inflated root rather than parent;
    // the manual addView that follows needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.login_backup_frame;
      FrameLayout loginBackupFrame = ViewBindings.findChildViewById(rootView, id);
      if (loginBackupFrame == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityLoginBinding((RelativeLayout) rootView, loginBackupFrame, toolbar);
    }
    // Example: with login_backup_frame absent, the break leaves id at that resource, so toolbar is
    // never searched and the message ends with id/login_backup_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
