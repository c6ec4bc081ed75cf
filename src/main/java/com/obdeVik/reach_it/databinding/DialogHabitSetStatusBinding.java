/*
 * Binds the habit status dialog layout, a RelativeLayout root, to nineteen typed child views.
 * These are a habit name TextView and a current date TextView; a RelativeLayout, an ImageView and
 * a TextView for each of the fail, pending, skip and success statuses; and one horizontal and four
 * vertical lines held as plain Views. Both inflate overloads end in bind, which looks up all
 * nineteen ids in a fixed order and builds the binding only if each is found. Otherwise bind
 * throws naming the first absent id. The class has no static state, so each instance holds only
 * the views it was built from.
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

public final class DialogHabitSetStatusBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as plain View, so any view class under horizontal_line binds without a
   * ClassCastException; the four vertical line fields work the same way.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final ImageView ivStatusFail;

  @NonNull
  public final ImageView ivStatusPending;

  @NonNull
  public final ImageView ivStatusSkip;

  @NonNull
  public final ImageView ivStatusSuccess;

  /**
   * The four status rows are RelativeLayouts, and bind casts each lookup result to that class, so
   * changing a row's element type in the layout breaks binding at runtime.
   */
  @NonNull
  public final RelativeLayout layoutStatusFail;

  @NonNull
  public final RelativeLayout layoutStatusPending;

  @NonNull
  public final RelativeLayout layoutStatusSkip;

  @NonNull
  public final RelativeLayout layoutStatusSuccess;

  @NonNull
  public final TextView tvCurrentDate;

  @NonNull
  public final TextView tvHabitName;

  @NonNull
  public final TextView tvStatusFail;

  @NonNull
  public final TextView tvStatusPending;

  @NonNull
  public final TextView tvStatusSkip;

  @NonNull
  public final TextView tvStatusSuccess;

  @NonNull
  public final View verticalLine1;

  @NonNull
  public final View verticalLine2;

  @NonNull
  public final View verticalLine3;

  @NonNull
  public final View verticalLine4;

  /**
   * The constructor takes all twenty views by position. Many share a type, so swapping two
   * same-typed arguments would still compile, and the order must match the call in bind.
   */
  private DialogHabitSetStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull View horizontalLine, @NonNull ImageView ivStatusFail,
      @NonNull ImageView ivStatusPending, @NonNull ImageView ivStatusSkip,
      @NonNull ImageView ivStatusSuccess, @NonNull RelativeLayout layoutStatusFail,
      @NonNull RelativeLayout layoutStatusPending, @NonNull RelativeLayout layoutStatusSkip,
      @NonNull RelativeLayout layoutStatusSuccess, @NonNull TextView tvCurrentDate,
      @NonNull TextView tvHabitName, @NonNull TextView tvStatusFail,
      @NonNull TextView tvStatusPending, @NonNull TextView tvStatusSkip,
      @NonNull TextView tvStatusSuccess, @NonNull View verticalLine1, @NonNull View verticalLine2,
      @NonNull View verticalLine3, @NonNull View verticalLine4) {
    this.rootView = rootView;
    this.horizontalLine = horizontalLine;
    this.ivStatusFail = ivStatusFail;
    this.ivStatusPending = ivStatusPending;
    this.ivStatusSkip = ivStatusSkip;
    this.ivStatusSuccess = ivStatusSuccess;
    this.layoutStatusFail = layoutStatusFail;
    this.layoutStatusPending = layoutStatusPending;
    this.layoutStatusSkip = layoutStatusSkip;
    this.layoutStatusSuccess = layoutStatusSuccess;
    this.tvCurrentDate = tvCurrentDate;
    this.tvHabitName = tvHabitName;
    this.tvStatusFail = tvStatusFail;
    this.tvStatusPending = tvStatusPending;
    this.tvStatusSkip = tvStatusSkip;
    this.tvStatusSuccess = tvStatusSuccess;
    this.verticalLine1 = verticalLine1;
    this.verticalLine2 = verticalLine2;
    this.verticalLine3 = verticalLine3;
    this.verticalLine4 = verticalLine4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabitSetStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent yields a detached root with no container layout params, which the
    // caller must attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitSetStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's own root, which bind needs to
    // cast; asking LayoutInflater to attach would return parent instead.
    View root = inflater.inflate(R.layout.dialog_habit_set_status, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitSetStatusBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below, carrying its id.
    int id;
    // With nineteen lookups, a layout edit that removes or renames any of these ids makes bind
    // throw. The message names only the first missing id in this order, which starts at
    // horizontal_line and ends at vertical_line_4.
    missingId: {
      id = R.id.horizontal_line;
      // A View-typed lookup matches any view carrying this id, so only its absence, not its class,
      // can fail here.
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.iv_status_fail;
      ImageView ivStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusFail == null) {
        break missingId;
      }

      id = R.id.iv_status_pending;
      ImageView ivStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusPending == null) {
        break missingId;
      }

      id = R.id.iv_status_skip;
      ImageView ivStatusSkip = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSkip == null) {
        break missingId;
      }

      id = R.id.iv_status_success;
      ImageView ivStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSuccess == null) {
        break missingId;
      }

      id = R.id.layout_status_fail;
      RelativeLayout layoutStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusFail == null) {
        break missingId;
      }

      id = R.id.layout_status_pending;
      RelativeLayout layoutStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusPending == null) {
        break missingId;
      }

      id = R.id.layout_status_skip;
      RelativeLayout layoutStatusSkip = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusSkip == null) {
        break missingId;
      }

      id = R.id.layout_status_success;
      RelativeLayout layoutStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusSuccess == null) {
        break missingId;
      }

      // tv_current_date and tv_habit_name are looked up after the status views but stored in the
      // same way; the order affects only which id an error reports.
      id = R.id.tv_current_date;
      TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentDate == null) {
        break missingId;
      }

      id = R.id.tv_habit_name;
      TextView tvHabitName = ViewBindings.findChildViewById(rootView, id);
      if (tvHabitName == null) {
        break missingId;
      }

      id = R.id.tv_status_fail;
      TextView tvStatusFail = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusFail == null) {
        break missingId;
      }

      id = R.id.tv_status_pending;
      TextView tvStatusPending = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPending == null) {
        break missingId;
      }

      id = R.id.tv_status_skip;
      TextView tvStatusSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSkip == null) {
        break missingId;
      }

      id = R.id.tv_status_success;
      TextView tvStatusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusSuccess == null) {
        break missingId;
      }

      id = R.id.vertical_line_1;
      View verticalLine1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine1 == null) {
        break missingId;
      }

      id = R.id.vertical_line_2;
      View verticalLine2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine2 == null) {
        break missingId;
      }

      id = R.id.vertical_line_3;
      View verticalLine3 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine3 == null) {
        break missingId;
      }

      id = R.id.vertical_line_4;
      View verticalLine4 = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine4 == null) {
        break missingId;
      }

      // All lookups succeeded; the argument order here must match the constructor's parameter
      // order, field for field.
      return new DialogHabitSetStatusBinding((RelativeLayout) rootView, horizontalLine,
          ivStatusFail, ivStatusPending, ivStatusSkip, ivStatusSuccess, layoutStatusFail,
          layoutStatusPending, layoutStatusSkip, layoutStatusSuccess, tvCurrentDate, tvHabitName,
          tvStatusFail, tvStatusPending, tvStatusSkip, tvStatusSuccess, verticalLine1,
          verticalLine2, verticalLine3, verticalLine4);
    }
    // getResourceName resolves the id kept from the failed step, so the NullPointerException
    // message carries a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
