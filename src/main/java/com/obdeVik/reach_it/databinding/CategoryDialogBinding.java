/*
 * Binds the category_dialog layout: a RelativeLayout root with two action TextViews, a
 * NumberPicker, the LinearLayout holding the actions, and two further TextViews. inflate creates
 * the tree and calls bind, which resolves all six children in a fixed order before casting the
 * root and building the holder. A missing child stops binding with an exception naming it, so
 * every field of a built holder is set. getRoot returns the layout for use as dialog content.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class CategoryDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelCategory;

  @NonNull
  public final NumberPicker categoryPicker;

  @NonNull
  public final LinearLayout layoutOkCancel;

  @NonNull
  public final TextView okCategory;

  @NonNull
  public final TextView pickerHint;

  @NonNull
  public final TextView pickerTitle;

  /**
   * Four parameters are TextViews, so passing them in the wrong order would still compile but
   * bind, for example, okCategory to the cancel view.
   */
  private CategoryDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelCategory, @NonNull NumberPicker categoryPicker,
      @NonNull LinearLayout layoutOkCancel, @NonNull TextView okCategory,
      @NonNull TextView pickerHint, @NonNull TextView pickerTitle) {
    this.rootView = rootView;
    this.cancelCategory = cancelCategory;
    this.categoryPicker = categoryPicker;
    this.layoutOkCancel = layoutOkCancel;
    this.okCategory = okCategory;
    this.pickerHint = pickerHint;
    this.pickerTitle = pickerTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the result the layout root rather than parent; attaching by hand
    // then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.category_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is cancel_category, category_picker, layout_ok_cancel, ok_category, picker_hint,
    // picker_title; id keeps the one just tried, so with ok_category and picker_title both absent,
    // only ok_category is reported.
    missingId: {
      id = R.id.cancel_category;
      TextView cancelCategory = ViewBindings.findChildViewById(rootView, id);
      if (cancelCategory == null) {
        break missingId;
      }

      id = R.id.category_picker;
      NumberPicker categoryPicker = ViewBindings.findChildViewById(rootView, id);
      if (categoryPicker == null) {
        break missingId;
      }

      id = R.id.layout_ok_cancel;
      LinearLayout layoutOkCancel = ViewBindings.findChildViewById(rootView, id);
      if (layoutOkCancel == null) {
        break missingId;
      }

      id = R.id.ok_category;
      TextView okCategory = ViewBindings.findChildViewById(rootView, id);
      if (okCategory == null) {
        break missingId;
      }

      id = R.id.picker_hint;
      TextView pickerHint = ViewBindings.findChildViewById(rootView, id);
      if (pickerHint == null) {
        break missingId;
      }

      id = R.id.picker_title;
      TextView pickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pickerTitle == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type throws ClassCastException here
      // instead of earlier.
      return new CategoryDialogBinding((RelativeLayout) rootView, cancelCategory, categoryPicker,
          layoutOkCancel, okCategory, pickerHint, pickerTitle);
    }
    // Turns the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
