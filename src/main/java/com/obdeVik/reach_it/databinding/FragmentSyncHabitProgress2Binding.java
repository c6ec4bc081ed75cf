/*
 * Binds the sync-progress layout: a ScrollView with three MaterialCardViews, each matched by name
 * with a title and a description TextView, plus one more description for a disabled state. Both
 * inflate overloads inflate without attaching, add the root to the parent by hand when asked, and
 * pass it to bind. bind looks up the ten required ids in a fixed order and builds the binding only
 * if all of them are present. Otherwise it throws a NullPointerException naming the first missing
 * id. The fields are final and set once in the private constructor.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

/**
 * An instance exists only when every required view was found, which is why every field can be
 * non-null.
 */
public final class FragmentSyncHabitProgress2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cvSyncConsecutiveDays;

  @NonNull
  public final MaterialCardView cvSyncProgress;

  @NonNull
  public final MaterialCardView cvSyncTotalDays;

  /**
   * Separate from descSyncProgress. bind requires both, so removing either one from the layout
   * breaks binding.
   */
  @NonNull
  public final TextView descDisabledSyncProgress;

  @NonNull
  public final TextView descSyncConsecutiveDays;

  @NonNull
  public final TextView descSyncProgress;

  @NonNull
  public final TextView descSyncTotalDays;

  @NonNull
  public final TextView titleSyncConsecutiveDays;

  @NonNull
  public final TextView titleSyncProgress;

  @NonNull
  public final TextView titleSyncTotalDays;

  /**
   * Argument order must match the call in bind. Seven of the ten views are TextViews, so swapping
   * two of them still compiles and binds the wrong text.
   */
  private FragmentSyncHabitProgress2Binding(@NonNull ScrollView rootView,
      @NonNull MaterialCardView cvSyncConsecutiveDays, @NonNull MaterialCardView cvSyncProgress,
      @NonNull MaterialCardView cvSyncTotalDays, @NonNull TextView descDisabledSyncProgress,
      @NonNull TextView descSyncConsecutiveDays, @NonNull TextView descSyncProgress,
      @NonNull TextView descSyncTotalDays, @NonNull TextView titleSyncConsecutiveDays,
      @NonNull TextView titleSyncProgress, @NonNull TextView titleSyncTotalDays) {
    this.rootView = rootView;
    this.cvSyncConsecutiveDays = cvSyncConsecutiveDays;
    this.cvSyncProgress = cvSyncProgress;
    this.cvSyncTotalDays = cvSyncTotalDays;
    this.descDisabledSyncProgress = descDisabledSyncProgress;
    this.descSyncConsecutiveDays = descSyncConsecutiveDays;
    this.descSyncProgress = descSyncProgress;
    this.descSyncTotalDays = descSyncTotalDays;
    this.titleSyncConsecutiveDays = titleSyncConsecutiveDays;
    this.titleSyncProgress = titleSyncProgress;
    this.titleSyncTotalDays = titleSyncTotalDays;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSyncHabitProgress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSyncHabitProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. A given parent only supplies
    // layout params for the root, and attachToParent true requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_sync_habit_progress_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSyncHabitProgress2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks to the code after the block, with id still holding the failing id.
    // For example, a missing desc_sync_progress leaves id at R.id.desc_sync_progress and skips the
    // last four lookups.
    missingId: {
      id = R.id.cv_sync_consecutive_days;
      MaterialCardView cvSyncConsecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncConsecutiveDays == null) {
        break missingId;
      }

      id = R.id.cv_sync_progress;
      MaterialCardView cvSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncProgress == null) {
        break missingId;
      }

      id = R.id.cv_sync_total_days;
      MaterialCardView cvSyncTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncTotalDays == null) {
        break missingId;
      }

      id = R.id.desc_disabled_sync_progress;
      TextView descDisabledSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (descDisabledSyncProgress == null) {
        break missingId;
      }

      id = R.id.desc_sync_consecutive_days;
      TextView descSyncConsecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (descSyncConsecutiveDays == null) {
        break missingId;
      }

      id = R.id.desc_sync_progress;
      TextView descSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (descSyncProgress == null) {
        break missingId;
      }

      id = R.id.desc_sync_total_days;
      TextView descSyncTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (descSyncTotalDays == null) {
        break missingId;
      }

      id = R.id.title_sync_consecutive_days;
      TextView titleSyncConsecutiveDays = ViewBindings.findChildViewById(rootView, id);
      if (titleSyncConsecutiveDays == null) {
        break missingId;
      }

      id = R.id.title_sync_progress;
      TextView titleSyncProgress = ViewBindings.findChildViewById(rootView, id);
      if (titleSyncProgress == null) {
        break missingId;
      }

      id = R.id.title_sync_total_days;
      TextView titleSyncTotalDays = ViewBindings.findChildViewById(rootView, id);
      if (titleSyncTotalDays == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast fails with ClassCastException if the
      // root passed to bind is not a ScrollView.
      return new FragmentSyncHabitProgress2Binding((ScrollView) rootView, cvSyncConsecutiveDays,
          cvSyncProgress, cvSyncTotalDays, descDisabledSyncProgress, descSyncConsecutiveDays,
          descSyncProgress, descSyncTotalDays, titleSyncConsecutiveDays, titleSyncProgress,
          titleSyncTotalDays);
    }
    // Turns the numeric id into its package-qualified resource name, so the exception shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
