/*
 * Gives typed, ready-made references to the views of the habit card layout, so callers never look
 * them up by id themselves. A binding comes either from inflate, which builds R.layout.card_habit
 * and passes the new root to bind, or from bind directly on a view inflated elsewhere. bind looks
 * up each required child in a fixed order, stops at the first that is absent and throws with that
 * id's resource name. A binding that is returned therefore has every field non-null, and its
 * fields are final, so they keep pointing at the same views for the binding's lifetime.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.R;

/**
 * Instances come only from bind, because the constructor is private; inflate is just a convenience
 * route into bind.
 */
public final class CardHabitBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton checkHabit;

  /**
   * Holds the same object as the root view, because bind casts the root instead of searching for a
   * child with this id.
   */
  @NonNull
  public final MaterialCardView cvHabit;

  @NonNull
  public final ImageView dot;

  @NonNull
  public final FrameLayout frameCheck;

  @NonNull
  public final TextView habitFrequency;

  @NonNull
  public final ImageView habitIcon;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final RelativeLayout rvLayout;

  @NonNull
  public final TextView tvItem;

  private CardHabitBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton checkHabit,
      @NonNull MaterialCardView cvHabit, @NonNull ImageView dot, @NonNull FrameLayout frameCheck,
      @NonNull TextView habitFrequency, @NonNull ImageView habitIcon, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull CircularProgressBar progressBar,
      @NonNull TextView progressText, @NonNull RelativeLayout rvLayout, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.checkHabit = checkHabit;
    this.cvHabit = cvHabit;
    this.dot = dot;
    this.frameCheck = frameCheck;
    this.habitFrequency = habitFrequency;
    this.habitIcon = habitIcon;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.rvLayout = rvLayout;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below because inflating with attachToRoot true would return the
    // parent instead of the card root, and bind would then search the wrong view. The parent, when
    // given, still supplies layout params. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.card_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardHabitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null lookup decides the error: if both dot and tv_item were absent, the
      // exception would name dot, because dot is checked before tv_item.
      id = R.id.check_habit;
      ImageButton checkHabit = ViewBindings.findChildViewById(rootView, id);
      if (checkHabit == null) {
        break missingId;
      }

      // The cast checks no id, so a root that is not a MaterialCardView fails here with
      // ClassCastException instead of the missing-view exception.
      MaterialCardView cvHabit = (MaterialCardView) rootView;

      id = R.id.dot;
      ImageView dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.frame_check;
      FrameLayout frameCheck = ViewBindings.findChildViewById(rootView, id);
      if (frameCheck == null) {
        break missingId;
      }

      id = R.id.habit_frequency;
      TextView habitFrequency = ViewBindings.findChildViewById(rootView, id);
      if (habitFrequency == null) {
        break missingId;
      }

      id = R.id.habit_icon;
      ImageView habitIcon = ViewBindings.findChildViewById(rootView, id);
      if (habitIcon == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.rv_layout;
      RelativeLayout rvLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvLayout == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups succeed; the root is passed twice, as rootView
      // and as cvHabit.
      return new CardHabitBinding((MaterialCardView) rootView, checkHabit, cvHabit, dot,
          frameCheck, habitFrequency, habitIcon, ivMinus, ivPlus, progressBar, progressText,
          rvLayout, tvItem);
    }
    // Reached only through a break, where id still holds the id whose lookup returned null; its
    // full resource name, in package:type/entry form, completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
