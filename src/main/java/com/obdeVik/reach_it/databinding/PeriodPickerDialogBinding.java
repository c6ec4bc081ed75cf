/*
 * Binds the period picker dialog, a LinearLayout root that contains a RadioGroup with this-week
 * and last-week radio buttons. The group here is a child of the root and is found by ID like the
 * buttons. bind checks the three IDs in a fixed order and constructs the holder only when all are
 * found.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class PeriodPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbLastWeek;

  @NonNull
  public final RadioButton rbThisWeek;

  /**
   * A child of the LinearLayout root, not the root itself.
   */
  @NonNull
  public final RadioGroup rgPeriod;

  private PeriodPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbLastWeek, @NonNull RadioButton rbThisWeek,
      @NonNull RadioGroup rgPeriod) {
    this.rootView = rootView;
    this.rbLastWeek = rbLastWeek;
    this.rbThisWeek = rbThisWeek;
    this.rgPeriod = rgPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent adds the root to parent afterwards and needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.period_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodPickerDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the error names when more than one is absent:
      // rb_last_week, then rb_this_week, then rg_period.
      id = R.id.rb_last_week;
      RadioButton rbLastWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbLastWeek == null) {
        break missingId;
      }

      id = R.id.rb_this_week;
      RadioButton rbThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbThisWeek == null) {
        break missingId;
      }

      id = R.id.rg_period;
      RadioGroup rgPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rgPeriod == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new PeriodPickerDialogBinding((LinearLayout) rootView, rbLastWeek, rbThisWeek,
          rgPeriod);
    }
    // Resource name of whichever ID the break left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
