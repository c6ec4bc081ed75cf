/*
 * Binds the custom target unit dialog layout to typed fields: its LinearLayout root, a
 * CustomEditTextB entry field and a title TextView. Callers can inflate through either overload,
 * and both end in bind. bind resolves et_target_unit and then tv_title, and it constructs the
 * binding only when both are found, so the public fields are never null.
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
import com.obdeVik.reach_it.utilities.CustomEditTextB;

public final class CustomTargetUnitDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextB etTargetUnit;

  @NonNull
  public final TextView tvTitle;

  private CustomTargetUnitDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CustomEditTextB etTargetUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etTargetUnit = etTargetUnit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTargetUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflated root gets no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTargetUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_target_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTargetUnitDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.et_target_unit;
      // findChildViewById searches only beneath rootView, and its generic result is assigned to
      // the declared type, so a view of another class under this id fails with ClassCastException.
      CustomEditTextB etTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (etTargetUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomTargetUnitDialogBinding((LinearLayout) rootView, etTargetUnit, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
