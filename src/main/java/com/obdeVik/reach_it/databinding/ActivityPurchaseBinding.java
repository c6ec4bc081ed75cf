/*
 * Binds the activity_purchase layout, whose root is a ScrollView, to fourteen typed child
 * references: six images, five numbered titles, a widget title, a lifetime purchase button and its
 * price label. Callers inflate through either overload or call bind on an already inflated tree.
 * In both cases bind resolves every child before constructing the object, so the fields are final
 * and never null afterwards. Fields map one to one onto layout ids, so a renamed or removed id in
 * the layout surfaces here as a thrown exception rather than a null field.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.obdeVik.reach_it.R;

/**
 * Holds its views for as long as the caller keeps the instance. It does not observe later changes
 * to the tree, so views swapped out of the layout after binding stay referenced here.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView ivWidget;

  @NonNull
  public final MaterialButton lifetimeButton;

  @NonNull
  public final TextView lifetimePrice;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView title5;

  @NonNull
  public final TextView titleWidget;

  /**
   * Private so that bind is the only way to build an instance. That guarantees every argument has
   * already passed a null check.
   */
  private ActivityPurchaseBinding(@NonNull ScrollView rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView ivWidget, @NonNull MaterialButton lifetimeButton,
      @NonNull TextView lifetimePrice, @NonNull TextView title1, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView title5,
      @NonNull TextView titleWidget) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.ivWidget = ivWidget;
    this.lifetimeButton = lifetimeButton;
    this.lifetimePrice = lifetimePrice;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.title5 = title5;
    this.titleWidget = titleWidget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Neither gives the root a parent nor attaches it. The caller must add getRoot() to a container
   * or pass it to setContentView.
   */
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded, because attaching happens in the next step.
    // That way bind always receives the layout's own root rather than the parent that the inflater
    // would otherwise return.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    // A true flag with a null parent fails inside addView, so callers that attach must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so the throw below can still read the value from
    // the lookup that failed.
    int id;
    missingId: {
      // Lookups run in the constructor's argument order: five images, the widget image, button,
      // price, five titles, then the widget title. If several ids are missing, the earliest in
      // this sequence is the one named.
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_widget;
      ImageView ivWidget = ViewBindings.findChildViewById(rootView, id);
      if (ivWidget == null) {
        break missingId;
      }

      id = R.id.lifetime_button;
      // The result is assigned to a MaterialButton through a generic return. If the view with this
      // id has another class, this line throws ClassCastException instead of returning null.
      MaterialButton lifetimeButton = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeButton == null) {
        break missingId;
      }

      id = R.id.lifetime_price;
      TextView lifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (lifetimePrice == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.title5;
      TextView title5 = ViewBindings.findChildViewById(rootView, id);
      if (title5 == null) {
        break missingId;
      }

      id = R.id.title_widget;
      TextView titleWidget = ViewBindings.findChildViewById(rootView, id);
      if (titleWidget == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The root cast fails with
      // ClassCastException if the layout root is not a ScrollView.
      return new ActivityPurchaseBinding((ScrollView) rootView, iv1, iv2, iv3, iv4, iv5, ivWidget,
          lifetimeButton, lifetimePrice, title1, title2, title3, title4, title5, titleWidget);
    }
    // getResourceName returns the full "package:id/name" form, so the message reads like "Missing
    // required view with ID: com.obdeVik.reach_it:id/iv1".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
