/*
 * Gives typed references to the date card layout: the card itself and two text views. inflate
 * builds R.layout.card_home_date and passes its root to bind, which requires date_day and then
 * date_value. bind throws with the name of the first absent id. cvDate and the private root are
 * the same object.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class CardHomeDateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cvDate;

  @NonNull
  public final TextView dateDay;

  @NonNull
  public final TextView dateValue;

  private CardHomeDateBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cvDate,
      @NonNull TextView dateDay, @NonNull TextView dateValue) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.dateDay = dateDay;
    this.dateValue = dateValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHomeDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHomeDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation keeps the returned view the card root, and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_home_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHomeDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // cvDate is the root itself, obtained by a cast with no id lookup; any root type other than
      // MaterialCardView throws ClassCastException here.
      MaterialCardView cvDate = (MaterialCardView) rootView;

      // If both text views were absent, the error would name date_day, because date_day is checked
      // first.
      id = R.id.date_day;
      TextView dateDay = ViewBindings.findChildViewById(rootView, id);
      if (dateDay == null) {
        break missingId;
      }

      id = R.id.date_value;
      TextView dateValue = ViewBindings.findChildViewById(rootView, id);
      if (dateValue == null) {
        break missingId;
      }

      return new CardHomeDateBinding((MaterialCardView) rootView, cvDate, dateDay, dateValue);
    }
    // Only reached through a break, with id left at the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
