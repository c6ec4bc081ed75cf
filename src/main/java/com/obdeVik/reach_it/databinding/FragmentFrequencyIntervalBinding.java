/*
 * Binds the fragment_frequency_interval layout: a LinearLayout root with a card, a
 * CustomEditTextB, and unit and title TextViews. Callers either inflate through one of the two
 * inflate overloads, which finish in bind, or call bind on an existing view. bind returns only
 * when all four children are found, and otherwise throws naming the missing one.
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

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.CustomEditTextB;

public final class FragmentFrequencyIntervalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvIntervalValue;

  @NonNull
  public final CustomEditTextB etIntervalValue;

  @NonNull
  public final TextView tvIntervalUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind's successful path is the only place an instance is created.
   */
  private FragmentFrequencyIntervalBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvIntervalValue, @NonNull CustomEditTextB etIntervalValue,
      @NonNull TextView tvIntervalUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvIntervalValue = cvIntervalValue;
    this.etIntervalValue = etIntervalValue;
    this.tvIntervalUnit = tvIntervalUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout_ attributes are not applied and nothing is attached.
   */
  @NonNull
  public static FragmentFrequencyIntervalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null. Inflation always uses attachToRoot false,
   * so the value handed to bind is the layout root, not the parent.
   */
  @NonNull
  public static FragmentFrequencyIntervalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frequency_interval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cv_interval_value, et_interval_value, tv_interval_unit, tv_title. For example,
   * a layout lacking only tv_interval_unit makes this throw with that id's resource name after the
   * first two lookups succeed.
   */
  @NonNull
  public static FragmentFrequencyIntervalBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    // A break skips the return and falls through to the throw below, with id naming the failed
    // view.
    missingId: {
      id = R.id.cv_interval_value;
      MaterialCardView cvIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (cvIntervalValue == null) {
        break missingId;
      }

      id = R.id.et_interval_value;
      CustomEditTextB etIntervalValue = ViewBindings.findChildViewById(rootView, id);
      if (etIntervalValue == null) {
        break missingId;
      }

      id = R.id.tv_interval_unit;
      TextView tvIntervalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentFrequencyIntervalBinding((LinearLayout) rootView, cvIntervalValue,
          etIntervalValue, tvIntervalUnit, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
