/*
 * Collects the twenty-two views that bind requires from the activity_habit_details layout, under a
 * ScrollView root, into final typed fields. The inflate overloads create the layout and pass its
 * root to bind. bind resolves the IDs one after another and calls the private constructor only
 * once all of them were found, so every field of a built instance is non-null. The first ID not
 * found ends the process with a NullPointerException naming it, and the IDs after it are not
 * looked up.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.R;

public final class ActivityHabitDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final GridView calendarGrid;

  @NonNull
  public final LinearLayout calendarHeader;

  @NonNull
  public final TextView calendarMonthYear;

  @NonNull
  public final ImageView calendarNextButton;

  @NonNull
  public final ImageView calendarPrevButton;

  @NonNull
  public final TextView habitTitle;

  @NonNull
  public final LinearLayout layoutPercentage;

  @NonNull
  public final LinearLayout layoutTargetType;

  /**
   * Typed as the CircularProgressBar class from the mikhaellopez library; the layout must declare
   * that class, or a subclass, under this ID, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CircularProgressBar progressHabitRate;

  /**
   * Bound without an adapter or layout manager, so the list shows nothing until both are supplied.
   */
  @NonNull
  public final RecyclerView rvRate;

  /**
   * The AppCompat Toolbar, not android.widget.Toolbar; a framework Toolbar under R.id.toolbar
   * would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBestStreak;

  @NonNull
  public final TextView tvCurrStreak;

  @NonNull
  public final TextView tvFailedTitle;

  @NonNull
  public final TextView tvFailedValue;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvHabitRate;

  @NonNull
  public final TextView tvSkippedTitle;

  @NonNull
  public final TextView tvSkippedValue;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvSuccessValue;

  @NonNull
  public final TextView tvTarget;

  /**
   * Private: bind is the only caller and passes the views in parameter order; since most
   * parameters are TextViews, two swapped arguments would still compile but bind the wrong fields.
   */
  private ActivityHabitDetailsBinding(@NonNull ScrollView rootView, @NonNull GridView calendarGrid,
      @NonNull LinearLayout calendarHeader, @NonNull TextView calendarMonthYear,
      @NonNull ImageView calendarNextButton, @NonNull ImageView calendarPrevButton,
      @NonNull TextView habitTitle, @NonNull LinearLayout layoutPercentage,
      @NonNull LinearLayout layoutTargetType, @NonNull CircularProgressBar progressHabitRate,
      @NonNull RecyclerView rvRate, @NonNull Toolbar toolbar, @NonNull TextView tvBestStreak,
      @NonNull TextView tvCurrStreak, @NonNull TextView tvFailedTitle,
      @NonNull TextView tvFailedValue, @NonNull TextView tvFrequency, @NonNull TextView tvHabitRate,
      @NonNull TextView tvSkippedTitle, @NonNull TextView tvSkippedValue,
      @NonNull TextView tvSuccessTitle, @NonNull TextView tvSuccessValue,
      @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.calendarGrid = calendarGrid;
    this.calendarHeader = calendarHeader;
    this.calendarMonthYear = calendarMonthYear;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.habitTitle = habitTitle;
    this.layoutPercentage = layoutPercentage;
    this.layoutTargetType = layoutTargetType;
    this.progressHabitRate = progressHabitRate;
    this.rvRate = rvRate;
    this.toolbar = toolbar;
    this.tvBestStreak = tvBestStreak;
    this.tvCurrStreak = tvCurrStreak;
    this.tvFailedTitle = tvFailedTitle;
    this.tvFailedValue = tvFailedValue;
    this.tvFrequency = tvFrequency;
    this.tvHabitRate = tvHabitRate;
    this.tvSkippedTitle = tvSkippedTitle;
    this.tvSkippedValue = tvSkippedValue;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvSuccessValue = tvSuccessValue;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false whatever the caller asked, because true would make it return parent
    // rather than the ScrollView root that bind casts; attaching is done with addView instead,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_habit_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitDetailsBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its last value survives a break and names the failed
    // lookup.
    int id;
    missingId: {
      id = R.id.calendar_grid;
      // Returns null if no view under rootView has this ID; the type is taken from the assignment,
      // so a view of a different class throws ClassCastException instead of returning null.
      GridView calendarGrid = ViewBindings.findChildViewById(rootView, id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      LinearLayout calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_month_year;
      TextView calendarMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthYear == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageView calendarNextButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageView calendarPrevButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      id = R.id.habit_title;
      TextView habitTitle = ViewBindings.findChildViewById(rootView, id);
      if (habitTitle == null) {
        break missingId;
      }

      id = R.id.layout_percentage;
      LinearLayout layoutPercentage = ViewBindings.findChildViewById(rootView, id);
      if (layoutPercentage == null) {
        break missingId;
      }

      id = R.id.layout_target_type;
      LinearLayout layoutTargetType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTargetType == null) {
        break missingId;
      }

      id = R.id.progress_habit_rate;
      CircularProgressBar progressHabitRate = ViewBindings.findChildViewById(rootView, id);
      if (progressHabitRate == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rvRate = ViewBindings.findChildViewById(rootView, id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_best_streak;
      TextView tvBestStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvBestStreak == null) {
        break missingId;
      }

      id = R.id.tv_curr_streak;
      TextView tvCurrStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrStreak == null) {
        break missingId;
      }

      id = R.id.tv_failed_title;
      TextView tvFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      id = R.id.tv_failed_value;
      TextView tvFailedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedValue == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_habit_rate;
      TextView tvHabitRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitRate == null) {
        break missingId;
      }

      id = R.id.tv_skipped_title;
      TextView tvSkippedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSkippedTitle == null) {
        break missingId;
      }

      id = R.id.tv_skipped_value;
      TextView tvSkippedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSkippedValue == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_success_value;
      TextView tvSuccessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessValue == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null; the ScrollView cast throws
      // ClassCastException for a root of another type.
      return new ActivityHabitDetailsBinding((ScrollView) rootView, calendarGrid, calendarHeader,
          calendarMonthYear, calendarNextButton, calendarPrevButton, habitTitle, layoutPercentage,
          layoutTargetType, progressHabitRate, rvRate, toolbar, tvBestStreak, tvCurrStreak,
          tvFailedTitle, tvFailedValue, tvFrequency, tvHabitRate, tvSkippedTitle, tvSkippedValue,
          tvSuccessTitle, tvSuccessValue, tvTarget);
    }
    // Worked case: if tv_frequency is missing, the fifteen IDs before it resolve, id keeps
    // R.id.tv_frequency, and the exception text ends with id/tv_frequency; tv_habit_rate and every
    // ID after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
