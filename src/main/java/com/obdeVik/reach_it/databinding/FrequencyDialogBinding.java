/*
 * Gives typed, direct access to the views of the frequency_dialog layout, whose root must be a
 * RelativeLayout. inflate builds the tree from that layout and hands its root to bind. bind looks
 * up each required child by id in a fixed sequence and calls the private constructor only when all
 * of them were found. If any is absent, bind throws a NullPointerException naming the first
 * missing id, so a returned instance never has an unset field.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obdeVik.reach_it.R;

public final class FrequencyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancelRepeat;

  /**
   * The seven cb fields are CheckBox views, each with its own checked state read through
   * isChecked.
   */
  @NonNull
  public final CheckBox cbFriday;

  @NonNull
  public final CheckBox cbMonday;

  @NonNull
  public final CheckBox cbSaturday;

  @NonNull
  public final CheckBox cbSunday;

  @NonNull
  public final CheckBox cbThursday;

  @NonNull
  public final CheckBox cbTuesday;

  @NonNull
  public final CheckBox cbWednesday;

  /**
   * fiveDays, fourDays and the other RadioButton fields keep the camelCase spelling of their ids,
   * such as R.id.fiveDays, while most other ids here use underscores. Each field name follows
   * whichever form its id has.
   */
  @NonNull
  public final RadioButton fiveDays;

  @NonNull
  public final RadioButton fourDays;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout layoutActiveDays;

  /**
   * layoutInterval is typed RadioGroup, so its selection can be read as a view id through
   * getCheckedRadioButtonId, which returns -1 when nothing in the group is checked.
   */
  @NonNull
  public final RadioGroup layoutInterval;

  @NonNull
  public final LinearLayout setLayout;

  @NonNull
  public final TextView setRepeat;

  @NonNull
  public final RadioButton sevenDays;

  @NonNull
  public final RadioButton sixDays;

  @NonNull
  public final RadioButton threeDays;

  @NonNull
  public final TextView tvActiveDays;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final RadioButton twoDays;

  /**
   * Assigns the references as given without checks; bind makes sure none is null. Several
   * neighbouring parameters share the CheckBox or RadioButton type, so their order must match
   * bind's call exactly, or fields would silently point at the wrong views.
   */
  private FrequencyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cancelRepeat, @NonNull CheckBox cbFriday, @NonNull CheckBox cbMonday,
      @NonNull CheckBox cbSaturday, @NonNull CheckBox cbSunday, @NonNull CheckBox cbThursday,
      @NonNull CheckBox cbTuesday, @NonNull CheckBox cbWednesday, @NonNull RadioButton fiveDays,
      @NonNull RadioButton fourDays, @NonNull LinearLayout header,
      @NonNull LinearLayout layoutActiveDays, @NonNull RadioGroup layoutInterval,
      @NonNull LinearLayout setLayout, @NonNull TextView setRepeat, @NonNull RadioButton sevenDays,
      @NonNull RadioButton sixDays, @NonNull RadioButton threeDays, @NonNull TextView tvActiveDays,
      @NonNull TextView tvInterval, @NonNull RadioButton twoDays) {
    this.rootView = rootView;
    this.cancelRepeat = cancelRepeat;
    this.cbFriday = cbFriday;
    this.cbMonday = cbMonday;
    this.cbSaturday = cbSaturday;
    this.cbSunday = cbSunday;
    this.cbThursday = cbThursday;
    this.cbTuesday = cbTuesday;
    this.cbWednesday = cbWednesday;
    this.fiveDays = fiveDays;
    this.fourDays = fourDays;
    this.header = header;
    this.layoutActiveDays = layoutActiveDays;
    this.layoutInterval = layoutInterval;
    this.setLayout = setLayout;
    this.setRepeat = setRepeat;
    this.sevenDays = sevenDays;
    this.sixDays = sixDays;
    this.threeDays = threeDays;
    this.tvActiveDays = tvActiveDays;
    this.tvInterval = tvInterval;
    this.twoDays = twoDays;
  }

  /**
   * Returns the RelativeLayout type rather than View, so callers can use RelativeLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the new root, not parent; parent,
    // when given, still supplies LayoutParams for that root. With attachToParent true, parent must
    // be non-null, since addView is called on it unchecked.
    View root = inflater.inflate(R.layout.frequency_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any add, so a missing view throws with root already in parent.
    return bind(root);
  }

  @NonNull
  public static FrequencyDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // break missingId leaves the block and skips the return. Only id, declared before the block,
    // is still in scope at the throw, so it alone carries which lookup failed.
    missingId: {
      // Lookups run in alphabetical order of id name, so camelCase ids like fiveDays sit between
      // cb_wednesday and header. With cb_sunday and twoDays both absent, cb_sunday is the one
      // reported.
      id = R.id.cancel_repeat;
      TextView cancelRepeat = rootView.findViewById(R.id.cancel_repeat);
      if (cancelRepeat == null) {
        break missingId;
      }

      id = R.id.cb_friday;
      CheckBox cbFriday = rootView.findViewById(R.id.cb_friday);
      if (cbFriday == null) {
        break missingId;
      }

      id = R.id.cb_monday;
      CheckBox cbMonday = rootView.findViewById(R.id.cb_monday);
      if (cbMonday == null) {
        break missingId;
      }

      id = R.id.cb_saturday;
      CheckBox cbSaturday = rootView.findViewById(R.id.cb_saturday);
      if (cbSaturday == null) {
        break missingId;
      }

      id = R.id.cb_sunday;
      CheckBox cbSunday = rootView.findViewById(R.id.cb_sunday);
      if (cbSunday == null) {
        break missingId;
      }

      id = R.id.cb_thursday;
      CheckBox cbThursday = rootView.findViewById(R.id.cb_thursday);
      if (cbThursday == null) {
        break missingId;
      }

      id = R.id.cb_tuesday;
      CheckBox cbTuesday = rootView.findViewById(R.id.cb_tuesday);
      if (cbTuesday == null) {
        break missingId;
      }

      id = R.id.cb_wednesday;
      CheckBox cbWednesday = rootView.findViewById(R.id.cb_wednesday);
      if (cbWednesday == null) {
        break missingId;
      }

      id = R.id.fiveDays;
      RadioButton fiveDays = rootView.findViewById(R.id.fiveDays);
      if (fiveDays == null) {
        break missingId;
      }

      id = R.id.fourDays;
      RadioButton fourDays = rootView.findViewById(R.id.fourDays);
      if (fourDays == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.layout_active_days;
      LinearLayout layoutActiveDays = rootView.findViewById(R.id.layout_active_days);
      if (layoutActiveDays == null) {
        break missingId;
      }

      id = R.id.layout_interval;
      RadioGroup layoutInterval = rootView.findViewById(R.id.layout_interval);
      if (layoutInterval == null) {
        break missingId;
      }

      id = R.id.set_layout;
      LinearLayout setLayout = rootView.findViewById(R.id.set_layout);
      if (setLayout == null) {
        break missingId;
      }

      id = R.id.set_repeat;
      TextView setRepeat = rootView.findViewById(R.id.set_repeat);
      if (setRepeat == null) {
        break missingId;
      }

      id = R.id.sevenDays;
      RadioButton sevenDays = rootView.findViewById(R.id.sevenDays);
      if (sevenDays == null) {
        break missingId;
      }

      id = R.id.sixDays;
      RadioButton sixDays = rootView.findViewById(R.id.sixDays);
      if (sixDays == null) {
        break missingId;
      }

      id = R.id.threeDays;
      RadioButton threeDays = rootView.findViewById(R.id.threeDays);
      if (threeDays == null) {
        break missingId;
      }

      id = R.id.tv_active_days;
      TextView tvActiveDays = rootView.findViewById(R.id.tv_active_days);
      if (tvActiveDays == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = rootView.findViewById(R.id.tv_interval);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.twoDays;
      RadioButton twoDays = rootView.findViewById(R.id.twoDays);
      if (twoDays == null) {
        break missingId;
      }

      // Reached only after all lookups succeeded; the RelativeLayout cast throws
      // ClassCastException if the root is of another type.
      return new FrequencyDialogBinding((RelativeLayout) rootView, cancelRepeat, cbFriday,
          cbMonday, cbSaturday, cbSunday, cbThursday, cbTuesday, cbWednesday, fiveDays, fourDays,
          header, layoutActiveDays, layoutInterval, setLayout, setRepeat, sevenDays, sixDays,
          threeDays, tvActiveDays, tvInterval, twoDays);
    }
    // Builds the full package:type/entry name from the numeric id, so the message shows, for
    // example, a name ending in id/cb_sunday.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
