/*
 * Binds the complete_todos_dialog layout: a RelativeLayout root with continueButton, image,
 * subHeading and title. inflate builds the tree and hands it to bind, which resolves the four
 * children in a fixed order, casts the root and builds an immutable holder. A missing child aborts
 * with an exception that names it.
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

public final class CompleteTodosDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView subHeading;

  @NonNull
  public final TextView title;

  /**
   * Three parameters are TextViews, so argument order must match the field meanings; a swap would
   * compile but bind the wrong views.
   */
  private CompleteTodosDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView continueButton, @NonNull ImageView image, @NonNull TextView subHeading,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.image = image;
    this.subHeading = subHeading;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompleteTodosDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompleteTodosDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root, not parent; parent is dereferenced when attachToParent is
    // true, so it must be non-null in that case.
    View root = inflater.inflate(R.layout.complete_todos_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompleteTodosDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run continueButton, image, subHeading, title, and id keeps the last one tried, so if
    // image and title were both absent only image would be reported.
    missingId: {
      id = R.id.continueButton;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subHeading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, so a non-RelativeLayout root
      // fails here with ClassCastException.
      return new CompleteTodosDialogBinding((RelativeLayout) rootView, continueButton, image,
          subHeading, title);
    }
    // getResourceName turns the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
