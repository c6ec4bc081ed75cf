/*
 * Binds the fragment_frequency_specific_days layout, whose LinearLayout root must contain a
 * GridView with id gv_date. The inflate overloads produce the view and pass it to bind, which
 * returns a binding or throws if the grid is absent.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class FragmentFrequencySpecificDaysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gvDate;

  /**
   * Stores both views without checking them. Only bind calls this.
   */
  private FragmentFrequencySpecificDaysBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvDate) {
    this.rootView = rootView;
    this.gvDate = gvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrequencySpecificDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets matching layout params, but attaches only through
   * addView when attachToParent is true. That case needs a non-null parent.
   */
  @NonNull
  public static FragmentFrequencySpecificDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frequency_specific_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrequencySpecificDaysBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the view that was not found.
    int id;
    // A single lookup, so the only way out of this block other than the return is the missing
    // gv_date.
    missingId: {
      id = R.id.gv_date;
      GridView gvDate = ViewBindings.findChildViewById(rootView, id);
      if (gvDate == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentFrequencySpecificDaysBinding((LinearLayout) rootView, gvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
