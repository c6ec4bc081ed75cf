/*
 * Binds the calendar_day layout: a RelativeLayout root holding a day label and three plain views
 * for the previous-day line, next-day line and strikethrough. Inflation flows through the two
 * inflate overloads into bind, which checks the four children in order and throws naming the first
 * absent one. The resulting object is immutable and keeps only references, not copies of view
 * state.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dayLabel;

  /**
   * Typed as plain View, so the layout may use any view class for this id. Callers get only View
   * methods, such as visibility and background, without casting.
   */
  @NonNull
  public final View nextLine;

  @NonNull
  public final View prevLine;

  @NonNull
  public final View strikethrough;

  private CalendarDayBinding(@NonNull RelativeLayout rootView, @NonNull TextView dayLabel,
      @NonNull View nextLine, @NonNull View prevLine, @NonNull View strikethrough) {
    this.rootView = rootView;
    this.dayLabel = dayLabel;
    this.nextLine = nextLine;
    this.prevLine = prevLine;
    this.strikethrough = strikethrough;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The flag below decides attachment, which keeps bind working
    // on this layout's own root.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order here sets which id is reported when several are missing: dayLabel first, then
      // nextLine, prevLine and strikethrough.
      id = R.id.dayLabel;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.nextLine;
      // Because the target type is View, no class mismatch can occur for this lookup or the next
      // two; only absence fails.
      View nextLine = ViewBindings.findChildViewById(rootView, id);
      if (nextLine == null) {
        break missingId;
      }

      id = R.id.prevLine;
      View prevLine = ViewBindings.findChildViewById(rootView, id);
      if (prevLine == null) {
        break missingId;
      }

      id = R.id.strikethrough;
      View strikethrough = ViewBindings.findChildViewById(rootView, id);
      if (strikethrough == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before any binding is returned.
      return new CalendarDayBinding((RelativeLayout) rootView, dayLabel, nextLine, prevLine,
          strikethrough);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
