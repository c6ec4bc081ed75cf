/*
 * Wraps the detailed-habit screen layout: inflate builds the view tree from
 * R.layout.activity_detailed_habit, optionally adds it to a parent, and hands it to bind. bind
 * finds seventeen child views by ID and stores them, with the root, in final fields. bind can also
 * be called directly on a tree that was inflated elsewhere. Callers then reach views through these
 * fields and getRoot instead of repeated lookups, and each binding holds only the views of its own
 * tree.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.obdeVik.reach_it.R;

public final class ActivityDetailedHabitBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts the passed view to ScrollView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public view field is final and set only by the private constructor, which only bind
   * reaches after all seventeen lookups succeed, so none of these fields is null on a built
   * instance.
   */
  @NonNull
  public final Button bArchive;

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

  /**
   * The cast in bind throws ClassCastException if the view under progress_habit_rate is not this
   * third-party CircularProgressBar; the same holds for each typed field here.
   */
  @NonNull
  public final CircularProgressBar progressHabitRate;

  @NonNull
  public final RecyclerView rvRate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBestStreak;

  @NonNull
  public final TextView tvCurrStreak;

  @NonNull
  public final TextView tvFailed;

  @NonNull
  public final TextView tvHabitRate;

  @NonNull
  public final TextView tvSkipped;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private so instances come only from bind, which does the null checks; it just copies each
   * argument into its field.
   */
  private ActivityDetailedHabitBinding(@NonNull ScrollView rootView, @NonNull Button bArchive,
      @NonNull GridView calendarGrid, @NonNull LinearLayout calendarHeader,
      @NonNull TextView calendarMonthYear, @NonNull ImageView calendarNextButton,
      @NonNull ImageView calendarPrevButton, @NonNull TextView habitTitle,
      @NonNull LinearLayout layoutPercentage, @NonNull CircularProgressBar progressHabitRate,
      @NonNull RecyclerView rvRate, @NonNull Toolbar toolbar, @NonNull TextView tvBestStreak,
      @NonNull TextView tvCurrStreak, @NonNull TextView tvFailed, @NonNull TextView tvHabitRate,
      @NonNull TextView tvSkipped, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.bArchive = bArchive;
    this.calendarGrid = calendarGrid;
    this.calendarHeader = calendarHeader;
    this.calendarMonthYear = calendarMonthYear;
    this.calendarNextButton = calendarNextButton;
    this.calendarPrevButton = calendarPrevButton;
    this.habitTitle = habitTitle;
    this.layoutPercentage = layoutPercentage;
    this.progressHabitRate = progressHabitRate;
    this.rvRate = rvRate;
    this.toolbar = toolbar;
    this.tvBestStreak = tvBestStreak;
    this.tvCurrStreak = tvCurrStreak;
    this.tvFailed = tvFailed;
    this.tvHabitRate = tvHabitRate;
    this.tvSkipped = tvSkipped;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDetailedHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree: with no parent, the inflated root gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDetailedHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach is
    // always false here; adding happens below, so the same root is then handed to bind.
    View root = inflater.inflate(R.layout.activity_detailed_habit, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDetailedHabitBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and leaving id set
    // to the ID that was just looked up.
    missingId: {
      id = R.id.b_archive;
      Button bArchive = (Button) rootView.findViewById(id);
      if (bArchive == null) {
        break missingId;
      }

      id = R.id.calendar_grid;
      GridView calendarGrid = (GridView) rootView.findViewById(id);
      if (calendarGrid == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      LinearLayout calendarHeader = (LinearLayout) rootView.findViewById(id);
      if (calendarHeader == null) {
        break missingId;
      }

      id = R.id.calendar_month_year;
      TextView calendarMonthYear = (TextView) rootView.findViewById(id);
      if (calendarMonthYear == null) {
        break missingId;
      }

      id = R.id.calendar_next_button;
      ImageView calendarNextButton = (ImageView) rootView.findViewById(id);
      if (calendarNextButton == null) {
        break missingId;
      }

      id = R.id.calendar_prev_button;
      ImageView calendarPrevButton = (ImageView) rootView.findViewById(id);
      if (calendarPrevButton == null) {
        break missingId;
      }

      id = R.id.habit_title;
      TextView habitTitle = (TextView) rootView.findViewById(id);
      if (habitTitle == null) {
        break missingId;
      }

      id = R.id.layout_percentage;
      LinearLayout layoutPercentage = (LinearLayout) rootView.findViewById(id);
      if (layoutPercentage == null) {
        break missingId;
      }

      id = R.id.progress_habit_rate;
      CircularProgressBar progressHabitRate = (CircularProgressBar) rootView.findViewById(id);
      if (progressHabitRate == null) {
        break missingId;
      }

      id = R.id.rv_rate;
      RecyclerView rvRate = (RecyclerView) rootView.findViewById(id);
      if (rvRate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_best_streak;
      TextView tvBestStreak = (TextView) rootView.findViewById(id);
      if (tvBestStreak == null) {
        break missingId;
      }

      id = R.id.tv_curr_streak;
      TextView tvCurrStreak = (TextView) rootView.findViewById(id);
      if (tvCurrStreak == null) {
        break missingId;
      }

      id = R.id.tv_failed;
      TextView tvFailed = (TextView) rootView.findViewById(id);
      if (tvFailed == null) {
        break missingId;
      }

      id = R.id.tv_habit_rate;
      TextView tvHabitRate = (TextView) rootView.findViewById(id);
      if (tvHabitRate == null) {
        break missingId;
      }

      id = R.id.tv_skipped;
      TextView tvSkipped = (TextView) rootView.findViewById(id);
      if (tvSkipped == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = (TextView) rootView.findViewById(id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found; the root cast throws if the tree's top
      // view is not a ScrollView.
      return new ActivityDetailedHabitBinding((ScrollView) rootView, bArchive, calendarGrid,
          calendarHeader, calendarMonthYear, calendarNextButton, calendarPrevButton, habitTitle,
          layoutPercentage, progressHabitRate, rvRate, toolbar, tvBestStreak, tvCurrStreak,
          tvFailed, tvHabitRate, tvSkipped, tvSuccess);
    }
    // getResourceName gives the full name, so a missing b_archive yields something like
    // com.obdeVik.reach_it:id/b_archive. Because lookups run in the order above, if both tv_failed
    // and tv_success are absent, only tv_failed is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
