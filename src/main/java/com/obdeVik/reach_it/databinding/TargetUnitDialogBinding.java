/*
 * Binds the target_unit_dialog layout to a ConstraintLayout root, a Guideline, two EditTexts and
 * five text views. Both inflate overloads build the tree and pass its root to bind. bind resolves
 * all eight children by id in a fixed order, and returns an instance only when every one is
 * present; otherwise it throws, naming the first missing id. Callers reach the widgets through the
 * final public fields.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class TargetUnitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelValue;

  /**
   * The Guideline is a View inside the ConstraintLayout, so it is looked up like the other
   * children. If the layout loses it, bind fails just as it would for a missing text field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView pickerTitle;

  @NonNull
  public final TextView setValue;

  @NonNull
  public final EditText targetUnits;

  @NonNull
  public final EditText targetValue;

  @NonNull
  public final TextView textViewLabel1;

  @NonNull
  public final TextView textViewLabel2;

  private TargetUnitDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelValue, @NonNull Guideline guideline, @NonNull TextView pickerTitle,
      @NonNull TextView setValue, @NonNull EditText targetUnits, @NonNull EditText targetValue,
      @NonNull TextView textViewLabel1, @NonNull TextView textViewLabel2) {
    this.rootView = rootView;
    this.cancelValue = cancelValue;
    this.guideline = guideline;
    this.pickerTitle = pickerTitle;
    this.setValue = setValue;
    this.targetUnits = targetUnits;
    this.targetValue = targetValue;
    this.textViewLabel1 = textViewLabel1;
    this.textViewLabel2 = textViewLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetUnitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetUnitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means the returned view is always the layout root, which
    // bind needs to cast and search. addView below does the attaching when requested.
    View root = inflater.inflate(R.layout.target_unit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetUnitDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks is cancel_value, guideline, picker_title, set_value, target_units,
    // target_value, textViewLabel1, textViewLabel2. If picker_title and textViewLabel2 are both
    // absent, id holds R.id.picker_title when the block is left.
    missingId: {
      id = R.id.cancel_value;
      TextView cancelValue = ViewBindings.findChildViewById(rootView, id);
      if (cancelValue == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      id = R.id.set_value;
      TextView setValue = ViewBindings.findChildViewById(rootView, id);
      if (setValue == null) {
        break missingId;
      }

      id = R.id.target_units;
      EditText targetUnits = ViewBindings.findChildViewById(rootView, id);
      if (targetUnits == null) {
        break missingId;
      }

      id = R.id.target_value;
      EditText targetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetValue == null) {
        break missingId;
      }

      id = R.id.textViewLabel1;
      TextView textViewLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel1 == null) {
        break missingId;
      }

      id = R.id.textViewLabel2;
      TextView textViewLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Any other root type throws a
      // ClassCastException even after all eight lookups pass.
      return new TargetUnitDialogBinding((ConstraintLayout) rootView, cancelValue, guideline,
          pickerTitle, setValue, targetUnits, targetValue, textViewLabel1, textViewLabel2);
    }
    // This is reached only through a break, so id is the first lookup that came back null, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
