/*
 * Binds the set_value_dialog layout to its LinearLayout root, one EditText and two text views.
 * Inflation goes through bind, which checks all three children and returns an instance only when
 * every one is present; otherwise it throws.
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
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class SetValueDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etValue;

  @NonNull
  public final TextView saveValue;

  @NonNull
  public final TextView tvTitle;

  private SetValueDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etValue,
      @NonNull TextView saveValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.saveValue = saveValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetValueDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetValueDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.set_value_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetValueDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order of checks is et_value, then save_value, then tv_title. If the EditText is absent,
    // the error names et_value even when the other two are also absent.
    missingId: {
      id = R.id.et_value;
      EditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.save_value;
      TextView saveValue = ViewBindings.findChildViewById(rootView, id);
      if (saveValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all three lookups succeed. The cast assumes the layout's root
      // element is a LinearLayout.
      return new SetValueDialogBinding((LinearLayout) rootView, etValue, saveValue, tvTitle);
    }
    // id still holds the value that failed its lookup, and it becomes a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
