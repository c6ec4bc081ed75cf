/*
 * Binds the layout that holds a single NumberPicker. Both inflate overloads end in bind, which
 * looks up habit_picker under the RelativeLayout root and either returns the binding or throws a
 * NullPointerException naming the missing id.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class FragmentSyncHabitProgress1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NumberPicker habitPicker;

  private FragmentSyncHabitProgress1Binding(@NonNull RelativeLayout rootView,
      @NonNull NumberPicker habitPicker) {
    this.rootView = rootView;
    this.habitPicker = habitPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncHabitProgress1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncHabitProgress1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below can attach the view instead. Passing
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sync_habit_progress_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncHabitProgress1Binding bind(@NonNull View rootView) {
    // The id is recorded before the lookup, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.habit_picker;
      NumberPicker habitPicker = ViewBindings.findChildViewById(rootView, id);
      if (habitPicker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout. Any other root class throws
      // ClassCastException here, even when habit_picker exists.
      return new FragmentSyncHabitProgress1Binding((RelativeLayout) rootView, habitPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable through the break above, so the message always names the habit_picker
    // resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
