/*
 * Binds the congratulations dialog layout, a LinearLayout holding two TextViews, to typed fields.
 * Either inflate overload funnels into bind, which looks up each child by id and fails on the
 * first one absent. Only after both lookups succeed does bind build the instance, so every public
 * field is non-null once constructed.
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

public final class CongratulationsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notYet;

  @NonNull
  public final TextView reached;

  private CongratulationsDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView notYet,
      @NonNull TextView reached) {
    this.rootView = rootView;
    this.notYet = notYet;
    this.reached = reached;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CongratulationsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CongratulationsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but with attach set to false lets the parent supply layout params,
    // while the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.congratulations_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CongratulationsDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.not_yet;
      TextView notYet = ViewBindings.findChildViewById(rootView, id);
      if (notYet == null) {
        break missingId;
      }

      id = R.id.reached;
      TextView reached = ViewBindings.findChildViewById(rootView, id);
      if (reached == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new CongratulationsDialogBinding((LinearLayout) rootView, notYet, reached);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
