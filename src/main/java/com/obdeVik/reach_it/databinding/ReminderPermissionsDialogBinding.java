/*
 * Binds the reminder permissions dialog, whose root is a ScrollView containing a title, two
 * description texts and a dismiss text view. Both inflate overloads end in bind, which finds the
 * four views by ID in a fixed order and fails on the first that is absent. The IDs are used
 * exactly as declared in R, such as dismissButton, tv_desc_1 and tv_desc2.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class ReminderPermissionsDialogBinding implements ViewBinding {
  /**
   * A ScrollView holds one direct child, so the four text views sit deeper; findChildViewById
   * searches the descendants of each child, not only the direct children.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvTitle;

  private ReminderPermissionsDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView dismissButton, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderPermissionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the ScrollView itself is returned; addView below attaches it only on
    // request.
    View root = inflater.inflate(R.layout.reminder_permissions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderPermissionsDialogBinding bind(@NonNull View rootView) {
    int id;
    // dismissButton is checked first, then tv_desc_1, tv_desc2 and tv_title; a break keeps the
    // failing ID in id.
    missingId: {
      id = R.id.dismissButton;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.tv_desc_1;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ScrollView, otherwise ClassCastException.
      return new ReminderPermissionsDialogBinding((ScrollView) rootView, dismissButton, tvDesc1,
          tvDesc2, tvTitle);
    }
    // Resource name of the first missing view, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
