/*
 * Binds the reminder dialog layout: a LinearLayout root holding a reminder text and two text views
 * for cancel and save. bind looks the three up by ID in order and wraps them with the root; the
 * inflate overloads inflate the layout and hand its root to bind.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class ReminderDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelReminder;

  @NonNull
  public final TextView saveReminder;

  @NonNull
  public final TextView textReminder;

  private ReminderDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelReminder, @NonNull TextView saveReminder,
      @NonNull TextView textReminder) {
    this.rootView = rootView;
    this.cancelReminder = cancelReminder;
    this.saveReminder = saveReminder;
    this.textReminder = textReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReminderDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it by hand when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.reminder_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReminderDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is cancel_reminder, save_reminder, text_reminder; the first one missing ends the block
    // with its ID in id.
    missingId: {
      id = R.id.cancel_reminder;
      TextView cancelReminder = ViewBindings.findChildViewById(rootView, id);
      if (cancelReminder == null) {
        break missingId;
      }

      id = R.id.save_reminder;
      TextView saveReminder = ViewBindings.findChildViewById(rootView, id);
      if (saveReminder == null) {
        break missingId;
      }

      id = R.id.text_reminder;
      TextView textReminder = ViewBindings.findChildViewById(rootView, id);
      if (textReminder == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise ClassCastException.
      return new ReminderDialogBinding((LinearLayout) rootView, cancelReminder, saveReminder,
          textReminder);
    }
    // Turns the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
