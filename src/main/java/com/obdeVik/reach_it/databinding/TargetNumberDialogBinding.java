/*
 * Binds the target_number_dialog layout: a LinearLayout root, an EditText, two ImageButtons and
 * three text views. inflate builds the tree and passes its root to bind. bind checks six ids in a
 * fixed order and either returns an instance whose fields are all non-null or throws, naming the
 * first id that was not found. All fields are final and set once in the constructor.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class TargetNumberDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelValue;

  @NonNull
  public final EditText currentValue;

  @NonNull
  public final ImageButton decrementValue;

  @NonNull
  public final ImageButton incrementValue;

  @NonNull
  public final TextView setValue;

  @NonNull
  public final TextView targetValue;

  /**
   * Private, so only bind can create an instance, and it does so only after all six lookups have
   * returned views.
   */
  private TargetNumberDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelValue,
      @NonNull EditText currentValue, @NonNull ImageButton decrementValue,
      @NonNull ImageButton incrementValue, @NonNull TextView setValue,
      @NonNull TextView targetValue) {
    this.rootView = rootView;
    this.cancelValue = cancelValue;
    this.currentValue = currentValue;
    this.decrementValue = decrementValue;
    this.incrementValue = incrementValue;
    this.setValue = setValue;
    this.targetValue = targetValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TargetNumberDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TargetNumberDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than through inflate, so bind always
    // receives the layout root. A true value with a null parent fails on the addView call.
    View root = inflater.inflate(R.layout.target_number_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TargetNumberDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks decides which id is reported. For example, if decrement_value and
    // target_value are both absent, the loop stops at decrement_value, and that is the name in the
    // message.
    missingId: {
      id = R.id.cancel_value;
      TextView cancelValue = ViewBindings.findChildViewById(rootView, id);
      if (cancelValue == null) {
        break missingId;
      }

      id = R.id.current_value;
      EditText currentValue = ViewBindings.findChildViewById(rootView, id);
      if (currentValue == null) {
        break missingId;
      }

      id = R.id.decrement_value;
      ImageButton decrementValue = ViewBindings.findChildViewById(rootView, id);
      if (decrementValue == null) {
        break missingId;
      }

      id = R.id.increment_value;
      ImageButton incrementValue = ViewBindings.findChildViewById(rootView, id);
      if (incrementValue == null) {
        break missingId;
      }

      id = R.id.set_value;
      TextView setValue = ViewBindings.findChildViewById(rootView, id);
      if (setValue == null) {
        break missingId;
      }

      id = R.id.target_value;
      TextView targetValue = ViewBindings.findChildViewById(rootView, id);
      if (targetValue == null) {
        break missingId;
      }

      // This cast assumes the layout's root element is a LinearLayout. Any other root type throws
      // a ClassCastException.
      return new TargetNumberDialogBinding((LinearLayout) rootView, cancelValue, currentValue,
          decrementValue, incrementValue, setValue, targetValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
