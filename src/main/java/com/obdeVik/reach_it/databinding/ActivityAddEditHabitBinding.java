/*
 * Connects the views of the activity_add_edit_habit layout to typed, read-only fields so callers
 * can reach them without their own ID lookups. Both inflate overloads build the view tree and hand
 * the root to bind. bind looks up each child by ID, builds an instance only when every lookup
 * succeeds, and otherwise throws with the resource name of the first ID it could not find. Callers
 * get an instance from inflate or bind, read the public fields, and pass getRoot() to wherever the
 * layout is shown.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.CustomEditTextB;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind,
 * and the fields keep pointing at the views found at that moment.
 */
public final class ActivityAddEditHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final MaterialCardView cvDaysPerPeriod;

  @NonNull
  public final MaterialCardView cvFrequencyDaily;

  @NonNull
  public final MaterialCardView cvFrequencyInterval;

  @NonNull
  public final MaterialCardView cvSpecificDays;

  @NonNull
  public final MaterialCardView cvTargetUnit;

  @NonNull
  public final MaterialCardView cvTargetValue;

  @NonNull
  public final MaterialSwitch dailyTargetSwitch;

  @NonNull
  public final TextView dailyTargetTitle;

  /**
   * Declared as the project's CustomEditTextB rather than a platform widget; the generic lookup in
   * bind casts to this type, so the layout must use that class at et_habit, or bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CustomEditTextB etHabit;

  @NonNull
  public final CustomEditTextB etTargetValue;

  @NonNull
  public final FrameLayout flFrequencyOption;

  @NonNull
  public final FrameLayout flMoreOptions;

  @NonNull
  public final TextView frequencyTitle;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView ivArchive;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMoreOptions;

  @NonNull
  public final LinearLayout layoutMoreOptions;

  @NonNull
  public final Spinner spinnerTargetUnit;

  @NonNull
  public final TextView tvFrequencyDaily;

  @NonNull
  public final TextView tvFrequencyDaysPerPeriod;

  @NonNull
  public final TextView tvFrequencyInterval;

  @NonNull
  public final TextView tvFrequencySpecificDays;

  @NonNull
  public final TextView tvMoreOptions;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddEditHabitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSave, @NonNull MaterialCardView cvDaysPerPeriod,
      @NonNull MaterialCardView cvFrequencyDaily, @NonNull MaterialCardView cvFrequencyInterval,
      @NonNull MaterialCardView cvSpecificDays, @NonNull MaterialCardView cvTargetUnit,
      @NonNull MaterialCardView cvTargetValue, @NonNull MaterialSwitch dailyTargetSwitch,
      @NonNull TextView dailyTargetTitle, @NonNull CustomEditTextB etHabit,
      @NonNull CustomEditTextB etTargetValue, @NonNull FrameLayout flFrequencyOption,
      @NonNull FrameLayout flMoreOptions, @NonNull TextView frequencyTitle,
      @NonNull FrameLayout iconFrame, @NonNull ImageView ivArchive, @NonNull ImageView ivBack,
      @NonNull ImageView ivDelete, @NonNull ImageView ivIcon, @NonNull ImageView ivMoreOptions,
      @NonNull LinearLayout layoutMoreOptions, @NonNull Spinner spinnerTargetUnit,
      @NonNull TextView tvFrequencyDaily, @NonNull TextView tvFrequencyDaysPerPeriod,
      @NonNull TextView tvFrequencyInterval, @NonNull TextView tvFrequencySpecificDays,
      @NonNull TextView tvMoreOptions, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cvDaysPerPeriod = cvDaysPerPeriod;
    this.cvFrequencyDaily = cvFrequencyDaily;
    this.cvFrequencyInterval = cvFrequencyInterval;
    this.cvSpecificDays = cvSpecificDays;
    this.cvTargetUnit = cvTargetUnit;
    this.cvTargetValue = cvTargetValue;
    this.dailyTargetSwitch = dailyTargetSwitch;
    this.dailyTargetTitle = dailyTargetTitle;
    this.etHabit = etHabit;
    this.etTargetValue = etTargetValue;
    this.flFrequencyOption = flFrequencyOption;
    this.flMoreOptions = flMoreOptions;
    this.frequencyTitle = frequencyTitle;
    this.iconFrame = iconFrame;
    this.ivArchive = ivArchive;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.ivMoreOptions = ivMoreOptions;
    this.layoutMoreOptions = layoutMoreOptions;
    this.spinnerTargetUnit = spinnerTargetUnit;
    this.tvFrequencyDaily = tvFrequencyDaily;
    this.tvFrequencyDaysPerPeriod = tvFrequencyDaysPerPeriod;
    this.tvFrequencyInterval = tvFrequencyInterval;
    this.tvFrequencySpecificDays = tvFrequencySpecificDays;
    this.tvMoreOptions = tvMoreOptions;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root on every call; the covariant return type narrows ViewBinding's View so
   * callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attachment; with a null parent the inflater has no container
   * to build layout params from, so the root's own layout_ attributes are not applied until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ActivityAddEditHabitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so the inflater returns the layout root
    // rather than the parent, which bind needs; a non-null parent is still used to create matching
    // layout params.
    View root = inflater.inflate(R.layout.activity_add_edit_habit, parent, false);
    // With attachToParent true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditHabitBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    // A labeled block serves as the single failure exit: any break skips the return and falls to
    // the code after the block, where id still holds the last ID tried. Lookups run in field
    // order, so when several views are absent the one reported is the earliest in that order; for
    // example, if tv_more_options and tv_name are both gone, only tv_more_options is named.
    missingId: {
      id = R.id.btn_save;
      // Each lookup searches the views under rootView and yields null when nothing has that ID;
      // the result is cast to the declared type, so a view of the wrong class fails at assignment
      // rather than here.
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cv_days_per_period;
      MaterialCardView cvDaysPerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (cvDaysPerPeriod == null) {
        break missingId;
      }

      id = R.id.cv_frequency_daily;
      MaterialCardView cvFrequencyDaily = ViewBindings.findChildViewById(rootView, id);
      if (cvFrequencyDaily == null) {
        break missingId;
      }

      id = R.id.cv_frequency_interval;
      MaterialCardView cvFrequencyInterval = ViewBindings.findChildViewById(rootView, id);
      if (cvFrequencyInterval == null) {
        break missingId;
      }

      id = R.id.cv_specific_days;
      MaterialCardView cvSpecificDays = ViewBindings.findChildViewById(rootView, id);
      if (cvSpecificDays == null) {
        break missingId;
      }

      id = R.id.cv_target_unit;
      MaterialCardView cvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (cvTargetUnit == null) {
        break missingId;
      }

      id = R.id.cv_target_value;
      MaterialCardView cvTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (cvTargetValue == null) {
        break missingId;
      }

      id = R.id.daily_target_switch;
      MaterialSwitch dailyTargetSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetSwitch == null) {
        break missingId;
      }

      id = R.id.daily_target_title;
      TextView dailyTargetTitle = ViewBindings.findChildViewById(rootView, id);
      if (dailyTargetTitle == null) {
        break missingId;
      }

      id = R.id.et_habit;
      CustomEditTextB etHabit = ViewBindings.findChildViewById(rootView, id);
      if (etHabit == null) {
        break missingId;
      }

      id = R.id.et_target_value;
      CustomEditTextB etTargetValue = ViewBindings.findChildViewById(rootView, id);
      if (etTargetValue == null) {
        break missingId;
      }

      id = R.id.fl_frequency_option;
      FrameLayout flFrequencyOption = ViewBindings.findChildViewById(rootView, id);
      if (flFrequencyOption == null) {
        break missingId;
      }

      id = R.id.fl_more_options;
      FrameLayout flMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (flMoreOptions == null) {
        break missingId;
      }

      id = R.id.frequency_title;
      TextView frequencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (frequencyTitle == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iv_archive;
      ImageView ivArchive = ViewBindings.findChildViewById(rootView, id);
      if (ivArchive == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more_options;
      ImageView ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOptions == null) {
        break missingId;
      }

      id = R.id.layout_more_options;
      LinearLayout layoutMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreOptions == null) {
        break missingId;
      }

      id = R.id.spinner_target_unit;
      // A Spinner must exist at spinner_target_unit; a different widget at that ID would throw a
      // ClassCastException on this assignment before the null check runs.
      Spinner spinnerTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTargetUnit == null) {
        break missingId;
      }

      id = R.id.tv_frequency_daily;
      TextView tvFrequencyDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyDaily == null) {
        break missingId;
      }

      id = R.id.tv_frequency_days_per_period;
      TextView tvFrequencyDaysPerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyDaysPerPeriod == null) {
        break missingId;
      }

      id = R.id.tv_frequency_interval;
      TextView tvFrequencyInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencyInterval == null) {
        break missingId;
      }

      id = R.id.tv_frequency_specific_days;
      TextView tvFrequencySpecificDays = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequencySpecificDays == null) {
        break missingId;
      }

      id = R.id.tv_more_options;
      TextView tvMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreOptions == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order; many share a type (seven
      // MaterialCardViews and many TextViews), so swapping two of them still compiles but silently
      // wires a field to the wrong view. The cast also requires the layout root to be a
      // ConstraintLayout.
      return new ActivityAddEditHabitBinding((ConstraintLayout) rootView, btnSave,
          cvDaysPerPeriod, cvFrequencyDaily, cvFrequencyInterval, cvSpecificDays, cvTargetUnit,
          cvTargetValue, dailyTargetSwitch, dailyTargetTitle, etHabit, etTargetValue,
          flFrequencyOption, flMoreOptions, frequencyTitle, iconFrame, ivArchive, ivBack, ivDelete,
          ivIcon, ivMoreOptions, layoutMoreOptions, spinnerTargetUnit, tvFrequencyDaily,
          tvFrequencyDaysPerPeriod, tvFrequencyInterval, tvFrequencySpecificDays, tvMoreOptions,
          tvName, tvTitle);
    }
    // getResourceName turns the numeric ID into the package:type/entry form, so a missing tv_title
    // is reported as the app package followed by id/tv_title, which is easier to trace back to the
    // layout file than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes up through inflate to the caller and stops
    // screen setup unless the caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
