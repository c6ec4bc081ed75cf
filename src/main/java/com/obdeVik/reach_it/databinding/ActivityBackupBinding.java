/*
 * Wraps a view tree built from R.layout.activity_backup, exposing a LinearLayout root, a TextView
 * and a Toolbar as typed fields. The inflate overloads pass through bind, which finds both
 * children once and throws if either is absent, so neither field is ever null.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.obdeVik.reach_it.R;

public final class ActivityBackupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backupHyperlink;

  @NonNull
  public final Toolbar toolbar;

  private ActivityBackupBinding(@NonNull LinearLayout rootView, @NonNull TextView backupHyperlink,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backupHyperlink = backupHyperlink;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind always receives the layout root and not the
    // parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so if both views are missing the error names backup_hyperlink. The
   * root must be a LinearLayout, or the cast on return throws.
   */
  @NonNull
  public static ActivityBackupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backup_hyperlink;
      TextView backupHyperlink = (TextView) rootView.findViewById(id);
      if (backupHyperlink == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The cast needs the androidx Toolbar or a subclass; a framework android.widget.Toolbar
      // under this id fails it.
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityBackupBinding((LinearLayout) rootView, backupHyperlink, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
