/*
 * Binds the spinner_input_layout layout: a RelativeLayout root holding an ImageView and a text
 * view. inflate creates the tree, and bind resolves both children by id, throwing a
 * NullPointerException that names the first one not found.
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

public final class SpinnerInputLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDropdownSpinner;

  @NonNull
  public final TextView text1;

  private SpinnerInputLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDropdownSpinner, @NonNull TextView text1) {
    this.rootView = rootView;
    this.ivDropdownSpinner = ivDropdownSpinner;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerInputLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_dropdown_spinner;
      ImageView ivDropdownSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdownSpinner == null) {
        break missingId;
      }

      // This id comes from the platform's android.R rather than the app's R. The layout must
      // therefore give its text view the platform text1 id, or the lookup fails and the error
      // names that platform resource.
      id = android.R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. A layout whose root is another
      // type throws a ClassCastException after all lookups pass.
      return new SpinnerInputLayoutBinding((RelativeLayout) rootView, ivDropdownSpinner, text1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
