/*
 * Gives typed access to the target_dialog layout: a LinearLayout root, two EditText inputs
 * (targetValue and targetUnits) and three TextView fields. inflate builds the tree and passes its
 * root to bind. bind returns an instance only when every id is found, and otherwise throws a
 * NullPointerException naming the first missing one.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdeVik.reach_it.R;

public final class TargetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelValue;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final TextView setValue;

  @NonNull
  public final EditText targetUnits;

  @NonNull
  public final EditText targetValue;

  /**
   * Stores the references unchecked; bind makes sure all are non-null. targetUnits and targetValue
   * share the EditText type, so swapping them in bind's call would compile yet mix up the two
   * inputs.
   */
  private TargetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelValue,
      @NonNull TextView pickerTitle, @NonNull TextView setValue, @NonNull EditText targetUnits,
      @NonNull EditText targetValue) {
    this.rootView = rootView;
    this.cancelValue = cancelValue;
    this.pickerTitle = pickerTitle;
    this.setValue = setValue;
    this.targetUnits = targetUnits;
    this.targetValue = targetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the new root, not parent, comes back for bind; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.target_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the failed view; the checks
      // run in alphabetical order of id name.
      id = R.id.cancel_value;
      TextView cancelValue = rootView.findViewById(R.id.cancel_value);
      if (cancelValue == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = rootView.findViewById(R.id.picker_title);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.set_value;
      TextView setValue = rootView.findViewById(R.id.set_value);
      if (setValue == null) {
        break missingId;
      }

      id = R.id.target_units;
      EditText targetUnits = rootView.findViewById(R.id.target_units);
      if (targetUnits == null) {
        break missingId;
      }

      id = R.id.target_value;
      EditText targetValue = rootView.findViewById(R.id.target_value);
      if (targetValue == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the root has another type.
      return new TargetDialogBinding((LinearLayout) rootView, cancelValue, pickerTitle, setValue,
          targetUnits, targetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
