/*
 * Gives typed references to the two views of the habit rate layout, a ProgressBar and a TextView.
 * inflate builds R.layout.card_habit_rate and hands the root to bind. bind requires both children,
 * checks pb_rate before tv_rate, and throws with the first missing id's resource name.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class CardHabitRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbRate;

  @NonNull
  public final TextView tvRate;

  private CardHabitRateBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbRate,
      @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.pbRate = pbRate;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHabitRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHabitRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root for bind; attachment happens
    // afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.card_habit_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHabitRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both children were absent, the error would name pb_rate, because it is looked up first.
      id = R.id.pb_rate;
      ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRate == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException even when both
      // children were found.
      return new CardHabitRateBinding((RelativeLayout) rootView, pbRate, tvRate);
    }
    // id still holds the id of the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
