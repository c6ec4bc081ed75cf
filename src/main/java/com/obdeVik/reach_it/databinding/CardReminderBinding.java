/*
 * Holds typed references to the views of the card_reminder layout, so callers reach the card, its
 * removeReminder image and its tvReminder text without looking them up again. Both inflate
 * overloads build the view tree and pass it to bind, which resolves each required child and
 * returns an immutable holder. bind can also be called on a card_reminder tree inflated elsewhere.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class CardReminderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView: the layout's root is itself the card, so bind takes it by casting
   * rather than by a lookup.
   */
  @NonNull
  public final MaterialCardView cvReminder;

  @NonNull
  public final ImageView removeReminder;

  @NonNull
  public final TextView tvReminder;

  private CardReminderBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvReminder, @NonNull ImageView removeReminder,
      @NonNull TextView tvReminder) {
    this.rootView = rootView;
    this.cvReminder = cvReminder;
    this.removeReminder = removeReminder;
    this.tvReminder = tvReminder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the card itself rather than parent, while
    // parent still supplies layout params; attaching is then done by hand. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.card_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardReminderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view that was absent, so the
    // exception names the first missing child in lookup order: removeReminder, then tvReminder.
    missingId: {
      // Throws ClassCastException if the root is not a MaterialCardView, before any child is
      // looked up.
      MaterialCardView cvReminder = (MaterialCardView) rootView;

      id = R.id.remove_reminder;
      ImageView removeReminder = ViewBindings.findChildViewById(rootView, id);
      if (removeReminder == null) {
        break missingId;
      }

      id = R.id.tv_reminder;
      TextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      return new CardReminderBinding((MaterialCardView) rootView, cvReminder, removeReminder,
          tvReminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
