/*
 * Binds the dark mode dialog layout to typed public fields: a RelativeLayout root with a title
 * TextView, an ImageView for content and a TextView button. Both inflate overloads end in bind,
 * which checks dialog_button, dialog_content and dialog_title in that order and throws naming the
 * first one absent. Only when all three exist is the binding built around the root.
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

public final class DarkModeDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogButton;

  @NonNull
  public final ImageView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private DarkModeDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogButton,
      @NonNull ImageView dialogContent, @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.dialogButton = dialogButton;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DarkModeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkModeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even with attach set to false, lets inflation resolve the root's layout
    // params against parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.dark_mode_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkModeDialogBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, carrying its id.
    int id;
    missingId: {
      id = R.id.dialog_button;
      TextView dialogButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogButton == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ImageView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Reaching this point means all three lookups succeeded; the root cast requires the layout
      // root to be a RelativeLayout.
      return new DarkModeDialogBinding((RelativeLayout) rootView, dialogButton, dialogContent,
          dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
