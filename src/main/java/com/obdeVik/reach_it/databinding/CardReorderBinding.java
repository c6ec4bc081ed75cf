/*
 * Binds the card_reorder layout to typed fields: the card root plus ivSortItem, rvLayout and tv1.
 * inflate creates the tree and calls bind. bind casts the root and fetches the three children in a
 * fixed order, failing on the first one absent. The resulting holder never changes its references.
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

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class CardReorderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, so it is always the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cv1;

  @NonNull
  public final ImageView ivSortItem;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final TextView tv1;

  private CardReorderBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cv1,
      @NonNull ImageView ivSortItem, @NonNull RelativeLayout rvLayout, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.cv1 = cv1;
    this.ivSortItem = ivSortItem;
    this.rvLayout = rvLayout;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated card instead of parent, which bind needs. parent is
    // dereferenced when attachToParent is true, so it must be non-null then.
    View root = inflater.inflate(R.layout.card_reorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReorderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run iv_sort_item, rv_layout, tv1; if rv_layout and tv1 were both absent, id would
    // still hold rv_layout when control breaks out, and only that one is reported.
    missingId: {
      MaterialCardView cv1 = (MaterialCardView) rootView;

      id = R.id.iv_sort_item;
      ImageView ivSortItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSortItem == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new CardReorderBinding((MaterialCardView) rootView, cv1, ivSortItem, rvLayout, tv1);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads as
    // the id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
