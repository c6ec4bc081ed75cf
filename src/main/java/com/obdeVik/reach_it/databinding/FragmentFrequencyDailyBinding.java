/*
 * Holds typed references to the root LinearLayout of the fragment_frequency_daily layout and to
 * fourteen children: a MaterialCardView and a TextView for each weekday name. Both inflate
 * overloads end in bind, and a caller can also pass an already inflated view straight to bind.
 * bind looks up every child by id and builds an instance only when all fourteen are found, so no
 * public field is ever null. The fields are final and set once, by the private constructor.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class FragmentFrequencyDailyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cvFriday;

  @NonNull
  public final MaterialCardView cvMonday;

  @NonNull
  public final MaterialCardView cvSaturday;

  @NonNull
  public final MaterialCardView cvSunday;

  @NonNull
  public final MaterialCardView cvThursday;

  @NonNull
  public final MaterialCardView cvTuesday;

  @NonNull
  public final MaterialCardView cvWednesday;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Private, so an instance only comes from bind after every lookup has succeeded. It stores its
   * arguments without checking them.
   */
  private FragmentFrequencyDailyBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cvFriday, @NonNull MaterialCardView cvMonday,
      @NonNull MaterialCardView cvSaturday, @NonNull MaterialCardView cvSunday,
      @NonNull MaterialCardView cvThursday, @NonNull MaterialCardView cvTuesday,
      @NonNull MaterialCardView cvWednesday, @NonNull TextView tvFriday,
      @NonNull TextView tvMonday, @NonNull TextView tvSaturday, @NonNull TextView tvSunday,
      @NonNull TextView tvThursday, @NonNull TextView tvTuesday, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.cvFriday = cvFriday;
    this.cvMonday = cvMonday;
    this.cvSaturday = cvSaturday;
    this.cvSunday = cvSunday;
    this.cvThursday = cvThursday;
    this.cvTuesday = cvTuesday;
    this.cvWednesday = cvWednesday;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
    this.tvThursday = tvThursday;
    this.tvTuesday = tvTuesday;
    this.tvWednesday = tvWednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the result
   * is not attached to anything.
   */
  @NonNull
  public static FragmentFrequencyDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater.inflate only so the root gets layout params that suit it.
   * attachToRoot stays false so that inflate returns the inflated root rather than the parent.
   * Attaching, when asked for, is done by addView before binding.
   */
  @NonNull
  public static FragmentFrequencyDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_frequency_daily, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven cards and then the seven labels, each group in alphabetical day order. For
   * example, if cv_friday is found but cv_monday is not, the block is left with id equal to
   * R.id.cv_monday, and the exception names that id even if later views are missing too.
   */
  @NonNull
  public static FragmentFrequencyDailyBinding bind(@NonNull View rootView) {
    // On leaving the block, id holds the id of the first view that was not found.
    int id;
    // Each break leaves this labeled block with id still set to the lookup that failed. Only the
    // path where all fourteen views are found returns from inside it.
    missingId: {
      id = R.id.cv_friday;
      MaterialCardView cvFriday = ViewBindings.findChildViewById(rootView, id);
      if (cvFriday == null) {
        break missingId;
      }

      id = R.id.cv_monday;
      MaterialCardView cvMonday = ViewBindings.findChildViewById(rootView, id);
      if (cvMonday == null) {
        break missingId;
      }

      id = R.id.cv_saturday;
      MaterialCardView cvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (cvSaturday == null) {
        break missingId;
      }

      id = R.id.cv_sunday;
      MaterialCardView cvSunday = ViewBindings.findChildViewById(rootView, id);
      if (cvSunday == null) {
        break missingId;
      }

      id = R.id.cv_thursday;
      MaterialCardView cvThursday = ViewBindings.findChildViewById(rootView, id);
      if (cvThursday == null) {
        break missingId;
      }

      id = R.id.cv_tuesday;
      MaterialCardView cvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (cvTuesday == null) {
        break missingId;
      }

      id = R.id.cv_wednesday;
      MaterialCardView cvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (cvWednesday == null) {
        break missingId;
      }

      id = R.id.tv_friday;
      TextView tvFriday = ViewBindings.findChildViewById(rootView, id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tv_monday;
      TextView tvMonday = ViewBindings.findChildViewById(rootView, id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tv_saturday;
      TextView tvSaturday = ViewBindings.findChildViewById(rootView, id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tv_sunday;
      TextView tvSunday = ViewBindings.findChildViewById(rootView, id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tv_thursday;
      TextView tvThursday = ViewBindings.findChildViewById(rootView, id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tv_tuesday;
      TextView tvTuesday = ViewBindings.findChildViewById(rootView, id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tv_wednesday;
      TextView tvWednesday = ViewBindings.findChildViewById(rootView, id);
      if (tvWednesday == null) {
        break missingId;
      }

      // rootView must be a LinearLayout here, or the cast throws ClassCastException.
      return new FragmentFrequencyDailyBinding((LinearLayout) rootView, cvFriday, cvMonday,
          cvSaturday, cvSunday, cvThursday, cvTuesday, cvWednesday, tvFriday, tvMonday, tvSaturday,
          tvSunday, tvThursday, tvTuesday, tvWednesday);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
