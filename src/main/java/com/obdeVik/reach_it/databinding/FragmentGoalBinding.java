/*
 * Binds the fragment_goal layout: a FrameLayout root with nine required children, including a
 * floating action button, a RecyclerView, header and hint views, and two icon ImageViews. The
 * inflate overloads inflate the layout and pass the root to bind. bind returns a fully populated,
 * immutable binding, or throws naming the first id it could not find.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdeVik.reach_it.R;

public final class FragmentGoalBinding implements ViewBinding {
  /**
   * A FrameLayout, unlike hintLayout below, which is a LinearLayout child looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fb1;

  @NonNull
  public final TextView goalHint;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView hintImage;

  @NonNull
  public final LinearLayout hintLayout;

  @NonNull
  public final TextView hintTitle;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivReorder;

  @NonNull
  public final RecyclerView rv1;

  /**
   * Private. bind calls it only after all nine views have been found.
   */
  private FragmentGoalBinding(@NonNull FrameLayout rootView, @NonNull FloatingActionButton fb1,
      @NonNull TextView goalHint, @NonNull TextView header, @NonNull ImageView hintImage,
      @NonNull LinearLayout hintLayout, @NonNull TextView hintTitle, @NonNull ImageView ivPremium,
      @NonNull ImageView ivReorder, @NonNull RecyclerView rv1) {
    this.rootView = rootView;
    this.fb1 = fb1;
    this.goalHint = goalHint;
    this.header = header;
    this.hintImage = hintImage;
    this.hintLayout = hintLayout;
    this.hintTitle = hintTitle;
    this.ivPremium = ivPremium;
    this.ivReorder = ivReorder;
    this.rv1 = rv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so root layout_ attributes are not resolved.
   */
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the new root, and parent only supplies its
   * layout params. When attachToParent is true, addView attaches the root, and a null parent would
   * fail there.
   */
  @NonNull
  public static FragmentGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in alphabetical id order: fb1, goal_hint, header, hint_image, hint_layout,
   * hint_title, iv_premium, iv_reorder, rv1. For example, if header and rv1 are both missing, the
   * lookup breaks at header after two successes, and the message names header.
   */
  @NonNull
  public static FragmentGoalBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    // Every break jumps past the return to the throw, carrying the failed id in id.
    missingId: {
      id = R.id.fb1;
      FloatingActionButton fb1 = ViewBindings.findChildViewById(rootView, id);
      if (fb1 == null) {
        break missingId;
      }

      id = R.id.goal_hint;
      TextView goalHint = ViewBindings.findChildViewById(rootView, id);
      if (goalHint == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint_image;
      ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
      if (hintImage == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.hint_title;
      TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
      if (hintTitle == null) {
        break missingId;
      }

      id = R.id.iv_premium;
      ImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_reorder;
      ImageView ivReorder = ViewBindings.findChildViewById(rootView, id);
      if (ivReorder == null) {
        break missingId;
      }

      id = R.id.rv1;
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentGoalBinding((FrameLayout) rootView, fb1, goalHint, header, hintImage,
          hintLayout, hintTitle, ivPremium, ivReorder, rv1);
    }
    // getResourceName produces a readable name for the id, which is used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
