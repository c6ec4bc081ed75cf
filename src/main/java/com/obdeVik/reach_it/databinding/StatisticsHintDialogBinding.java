/*
 * Binds the statistics_hint_dialog layout to its RelativeLayout root, four text views and one
 * ImageView. Both inflate overloads create the view tree and pass its root to bind. bind returns
 * an instance only when all five children are found, and otherwise throws with the name of the
 * first missing id. The fields are final and set once.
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

import com.obdeVik.reach_it.R;

public final class StatisticsHintDialogBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so that getRoot exposes the concrete root type; bind casts the
   * inflated root to match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private StatisticsHintDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dismissButton, @NonNull ImageView image, @NonNull TextView tvDesc2,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.image = image;
    this.tvDesc2 = tvDesc2;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.statistics_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsHintDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run dismissButton, image, tv_desc2, tv_description, tv_title. For example, if only
    // tv_title is absent, the four earlier lookups succeed and the exception names tv_title.
    missingId: {
      id = R.id.dismissButton;
      TextView dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_desc2;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, and it assumes the root element is a
      // RelativeLayout.
      return new StatisticsHintDialogBinding((RelativeLayout) rootView, dismissButton, image,
          tvDesc2, tvDescription, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
