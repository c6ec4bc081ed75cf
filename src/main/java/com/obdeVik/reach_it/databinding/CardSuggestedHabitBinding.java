/*
 * Binds the card_suggested_habit layout: the CardView root and its single tvListItem child.
 * inflate creates the tree and hands it to bind, which casts the root, looks up the child and
 * builds an immutable holder. Callers use getRoot to place the card and tvListItem to reach its
 * text.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class CardSuggestedHabitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same instance as rootView, because the layout's root is the card.
   */
  @NonNull
  public final CardView cvListItem;

  @NonNull
  public final TextView tvListItem;

  private CardSuggestedHabitBinding(@NonNull CardView rootView, @NonNull CardView cvListItem,
      @NonNull TextView tvListItem) {
    this.rootView = rootView;
    this.cvListItem = cvListItem;
    this.tvListItem = tvListItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSuggestedHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSuggestedHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the card rather than parent; attaching, if asked, follows by hand
    // and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_suggested_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSuggestedHabitBinding bind(@NonNull View rootView) {
    // A root that is not a CardView fails here with ClassCastException.
    CardView cvListItem = (CardView) rootView;

    int id = R.id.tv_list_item;
    TextView tvListItem = ViewBindings.findChildViewById(rootView, id);
    // With only one required child there is no labeled block: the absent id is known here and the
    // exception is thrown directly.
    if (tvListItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new CardSuggestedHabitBinding(
        (CardView) rootView,
        cvListItem,
        tvListItem);
  }
}
