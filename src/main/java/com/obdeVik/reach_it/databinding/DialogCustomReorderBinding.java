/*
 * Binds the reorder dialog layout, rooted in a NestedScrollView, to its cancel and save
 * MaterialButtons, a RecyclerView and three TextViews for title, guide and a no-items hint. Either
 * inflate overload passes the root to bind, which resolves the six children in a fixed order. If
 * any child is missing, bind throws a NullPointerException naming the first id not found. The
 * constructor is private, so bind is the only path to an instance, and every field it sets is
 * final and non-null.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdeVik.reach_it.R;

public final class DialogCustomReorderBinding implements ViewBinding {
  /**
   * Stored with its concrete NestedScrollView type so getRoot can return it without the caller
   * casting.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final RecyclerView rvReorder;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvNoItemsHint;

  @NonNull
  public final TextView tvTitle;

  private DialogCustomReorderBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
      @NonNull RecyclerView rvReorder, @NonNull TextView tvGuide,
      @NonNull TextView tvNoItemsHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.rvReorder = rvReorder;
    this.tvGuide = tvGuide;
    this.tvNoItemsHint = tvNoItemsHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here; inflation uses it only for layout params, since attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.dialog_custom_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomReorderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, carrying its id.
    int id;
    // Lookups run in declaration order, so if both btn_save and tv_title were absent, the error
    // would name btn_save.
    missingId: {
      id = R.id.btn_cancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rv_reorder;
      RecyclerView rvReorder = ViewBindings.findChildViewById(rootView, id);
      if (rvReorder == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_no_items_hint;
      TextView tvNoItemsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItemsHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogCustomReorderBinding((NestedScrollView) rootView, btnCancel, btnSave,
          rvReorder, tvGuide, tvNoItemsHint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported, even if several views are absent, because the block is left at
    // the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
