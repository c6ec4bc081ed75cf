/*
 * Binds the reminder screen layout: inflate builds R.layout.activity_reminder, optionally adds it
 * to a parent, and passes the tree to bind. bind finds four views by ID and keeps them, with the
 * RelativeLayout root, in final fields. Callers then use those fields and getRoot rather than
 * looking views up again, and a tree missing any of the four makes bind throw.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obdeVik.reach_it.R;

public final class ActivityReminderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvAddReminder;

  @NonNull
  public final RecyclerView rvReminder;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvReminderTitle;

  /**
   * Only bind calls this, after checking all four lookups, so every public field of a built
   * instance is non-null.
   */
  private ActivityReminderBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvAddReminder, @NonNull RecyclerView rvReminder, @NonNull Toolbar toolbar,
      @NonNull TextView tvReminderTitle) {
    this.rootView = rootView;
    this.cvAddReminder = cvAddReminder;
    this.rvReminder = rvReminder;
    this.toolbar = toolbar;
    this.tvReminderTitle = tvReminderTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, because the parent only shapes the
    // root's layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReminderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out with id still holding that view's ID; for example, if
    // cv_add_reminder is present but rv_reminder is absent, the error names rv_reminder.
    missingId: {
      id = R.id.cv_add_reminder;
      CardView cvAddReminder = (CardView) rootView.findViewById(id);
      if (cvAddReminder == null) {
        break missingId;
      }

      id = R.id.rv_reminder;
      RecyclerView rvReminder = (RecyclerView) rootView.findViewById(id);
      if (rvReminder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_reminder_title;
      TextView tvReminderTitle = (TextView) rootView.findViewById(id);
      if (tvReminderTitle == null) {
        break missingId;
      }

      return new ActivityReminderBinding((RelativeLayout) rootView, cvAddReminder, rvReminder,
          toolbar, tvReminderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
