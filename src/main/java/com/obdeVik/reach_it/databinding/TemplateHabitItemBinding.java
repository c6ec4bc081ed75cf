/*
 * Binds the template_habit_item layout, a RelativeLayout holding a dot image, the habit name and a
 * sync-status label, to typed fields. Both inflate overloads end in bind, which resolves the three
 * children in order. It either returns a complete binding or throws a NullPointerException
 * carrying the resource name of the first missing child.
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

public final class TemplateHabitItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvSyncStatus;

  private TemplateHabitItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView dot,
      @NonNull TextView tvHabitName, @NonNull TextView tvSyncStatus) {
    this.rootView = rootView;
    this.dot = dot;
    this.tvHabitName = tvHabitName;
    this.tvSyncStatus = tvSyncStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateHabitItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateHabitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by the addView below,
    // so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.template_habit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateHabitItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the missing view's
    // id, which the lines after the block turn into the exception message.
    missingId: {
      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tv_sync_status;
      TextView tvSyncStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast then requires the bound view to be
      // a RelativeLayout.
      return new TemplateHabitItemBinding((RelativeLayout) rootView, dot, tvHabitName,
          tvSyncStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
