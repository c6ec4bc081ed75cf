/*
 * Holds typed references to the views of the habit widget layout: a LinearLayout root with a date
 * label, a list, next and previous date images and an empty-state text. Callers either inflate the
 * layout through one of the two inflate overloads or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up each child by ID and builds the holder. The references are
 * final and set once in the private constructor, so an instance keeps pointing at the tree it was
 * bound to.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class HabitWidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetDate;

  @NonNull
  public final ListView appwidgetList;

  @NonNull
  public final ImageView appwidgetNextDate;

  @NonNull
  public final ImageView appwidgetPreviousDate;

  @NonNull
  public final TextView emptyView;

  private HabitWidgetLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetDate,
      @NonNull ListView appwidgetList, @NonNull ImageView appwidgetNextDate,
      @NonNull ImageView appwidgetPreviousDate, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.appwidgetDate = appwidgetDate;
    this.appwidgetList = appwidgetList;
    this.appwidgetNextDate = appwidgetNextDate;
    this.appwidgetPreviousDate = appwidgetPreviousDate;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root gets no layout params from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the value returned is the layout's own root
    // rather than parent; it is added by hand below. Passing attachToParent true with a null
    // parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.habit_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitWidgetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view; the checks run in the listed order and stop at the first miss.
    missingId: {
      id = R.id.appwidget_date;
      TextView appwidgetDate = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetDate == null) {
        break missingId;
      }

      id = R.id.appwidget_list;
      ListView appwidgetList = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetList == null) {
        break missingId;
      }

      id = R.id.appwidget_next_date;
      ImageView appwidgetNextDate = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetNextDate == null) {
        break missingId;
      }

      id = R.id.appwidget_previous_date;
      ImageView appwidgetPreviousDate = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetPreviousDate == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new HabitWidgetLayoutBinding((LinearLayout) rootView, appwidgetDate, appwidgetList,
          appwidgetNextDate, appwidgetPreviousDate, emptyView);
    }
    // Reached only through a break: the numeric ID is turned into its resource name, such as
    // package:id/appwidget_list, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
