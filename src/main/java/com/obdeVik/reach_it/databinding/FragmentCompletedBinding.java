/*
 * Turns the fragment_completed layout into an object holding its FrameLayout root and the single
 * RecyclerView rv1 found beneath it. inflate creates the tree and bind checks for rv1. If rv1 is
 * absent, bind throws NullPointerException naming the id. If rv1 is present but the root is not a
 * FrameLayout, the cast throws ClassCastException.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class FragmentCompletedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rv1;

  private FragmentCompletedBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rv1) {
    this.rootView = rootView;
    this.rv1 = rv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without being attached, so the returned view is the
    // layout root. When attaching is requested, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv1;
      // Only descendants are searched, so an rv1 id placed on the root itself would not be found.
      RecyclerView rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      // The cast follows the rv1 check, so a missing rv1 is reported before a wrong root type.
      return new FragmentCompletedBinding((FrameLayout) rootView, rv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
