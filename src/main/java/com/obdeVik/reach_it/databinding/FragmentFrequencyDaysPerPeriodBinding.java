/*
 * Binds the fragment_frequency_days_per_period layout: a LinearLayout root holding six required
 * children, namely two cards, a CustomEditTextB, a Spinner and two TextViews. The inflate
 * overloads inflate the layout and hand the view to bind. bind either returns a binding with every
 * field set or throws, so callers can use the fields without null checks.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.CustomEditTextB;

public final class FragmentFrequencyDaysPerPeriodBinding implements ViewBinding {
  /**
   * Returned by getRoot. It comes from the view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvDaysPerPeriodUnit;

  @NonNull
  public final MaterialCardView cvDaysPerPeriodValue;

  @NonNull
  public final CustomEditTextB etDaysPerPeriodValue;

  @NonNull
  public final Spinner spinnerPeriodUnit;

  @NonNull
  public final TextView tvDaysPerPeriodDivider;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reached only from bind, once all six lookups have returned non-null views.
   */
  private FragmentFrequencyDaysPerPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvDaysPerPeriodUnit,
      @NonNull MaterialCardView cvDaysPerPeriodValue,
      @NonNull CustomEditTextB etDaysPerPeriodValue, @NonNull Spinner spinnerPeriodUnit,
      @NonNull TextView tvDaysPerPeriodDivider, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvDaysPerPeriodUnit = cvDaysPerPeriodUnit;
    this.cvDaysPerPeriodValue = cvDaysPerPeriodValue;
    this.etDaysPerPeriodValue = etDaysPerPeriodValue;
    this.spinnerPeriodUnit = spinnerPeriodUnit;
    this.tvDaysPerPeriodDivider = tvDaysPerPeriodDivider;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching. It delegates to the three-argument overload.
   */
  @NonNull
  public static FragmentFrequencyDaysPerPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent with attachToRoot false lets the root take layout params from parent
   * while inflate still returns the root itself. addView then attaches it only if asked. A null
   * parent with attachToParent true would fail at addView.
   */
  @NonNull
  public static FragmentFrequencyDaysPerPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frequency_days_per_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order: unit card, value card, edit text, spinner, divider, title. If
   * both the spinner and the title were absent, the exception would name spinner_period_unit,
   * since the first failed lookup stops the search.
   */
  @NonNull
  public static FragmentFrequencyDaysPerPeriodBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.cv_days_per_period_unit;
      MaterialCardView cvDaysPerPeriodUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvDaysPerPeriodUnit == null) {
        break missingId;
      }

      id = R.id.cv_days_per_period_value;
      MaterialCardView cvDaysPerPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (cvDaysPerPeriodValue == null) {
        break missingId;
      }

      id = R.id.et_days_per_period_value;
      CustomEditTextB etDaysPerPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (etDaysPerPeriodValue == null) {
        break missingId;
      }

      id = R.id.spinner_period_unit;
      Spinner spinnerPeriodUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPeriodUnit == null) {
        break missingId;
      }

      id = R.id.tv_days_per_period_divider;
      TextView tvDaysPerPeriodDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysPerPeriodDivider == null) {
        break missingId;
      }

      // R.id.tv_title is also looked up by the interval binding. The search is confined to this
      // rootView, so the two layouts do not interfere.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new FragmentFrequencyDaysPerPeriodBinding((LinearLayout) rootView, cvDaysPerPeriodUnit,
          cvDaysPerPeriodValue, etDaysPerPeriodValue, spinnerPeriodUnit, tvDaysPerPeriodDivider,
          tvTitle);
    }
    // Reached only through a break, so id is the lookup that failed. Its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
