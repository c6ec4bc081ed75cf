/*
 * Binds the activity_habit_icon layout the same way ActivityGoalIconBinding binds its own: the
 * same seventeen IDs, types and field order under a RelativeLayout root, differing only in the
 * layout resource inflated. inflate creates the view tree and defers to bind. bind resolves each
 * ID in turn and builds the instance only when every lookup returned a view; otherwise it throws a
 * NullPointerException naming the first missing ID. The fields are final, so a binding keeps
 * pointing at the views it was built with.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obdeVik.reach_it.R;

public final class ActivityHabitIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView color1;

  @NonNull
  public final ImageView color10;

  @NonNull
  public final ImageView color2;

  @NonNull
  public final ImageView color3;

  @NonNull
  public final ImageView color4;

  @NonNull
  public final ImageView color5;

  @NonNull
  public final ImageView color6;

  @NonNull
  public final ImageView color7;

  @NonNull
  public final ImageView color8;

  @NonNull
  public final ImageView color9;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final GridView iconGrid;

  @NonNull
  public final TextView iconTitle;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView tvDone;

  private ActivityHabitIconBinding(@NonNull RelativeLayout rootView, @NonNull ImageView color1,
      @NonNull ImageView color10, @NonNull ImageView color2, @NonNull ImageView color3,
      @NonNull ImageView color4, @NonNull ImageView color5, @NonNull ImageView color6,
      @NonNull ImageView color7, @NonNull ImageView color8, @NonNull ImageView color9,
      @NonNull View horizontalLine, @NonNull GridView iconGrid, @NonNull TextView iconTitle,
      @NonNull View line1, @NonNull LinearLayout row1, @NonNull LinearLayout row2,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.color1 = color1;
    this.color10 = color10;
    this.color2 = color2;
    this.color3 = color3;
    this.color4 = color4;
    this.color5 = color5;
    this.color6 = color6;
    this.color7 = color7;
    this.color8 = color8;
    this.color9 = color9;
    this.horizontalLine = horizontalLine;
    this.iconGrid = iconGrid;
    this.iconTitle = iconTitle;
    this.line1 = line1;
    this.row1 = row1;
    this.row2 = row2;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHabitIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to generate params
    // from and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHabitIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, since inflate would then return parent
    // rather than the inflated root; the root is added by hand instead, which needs parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_habit_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHabitIconBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw after this block, while a complete run returns from
    // inside it, so the throw is reached only on a missing view.
    missingId: {
      id = R.id.color1;
      ImageView color1 = ViewBindings.findChildViewById(rootView, id);
      if (color1 == null) {
        break missingId;
      }

      id = R.id.color10;
      ImageView color10 = ViewBindings.findChildViewById(rootView, id);
      if (color10 == null) {
        break missingId;
      }

      id = R.id.color2;
      ImageView color2 = ViewBindings.findChildViewById(rootView, id);
      if (color2 == null) {
        break missingId;
      }

      id = R.id.color3;
      ImageView color3 = ViewBindings.findChildViewById(rootView, id);
      if (color3 == null) {
        break missingId;
      }

      id = R.id.color4;
      ImageView color4 = ViewBindings.findChildViewById(rootView, id);
      if (color4 == null) {
        break missingId;
      }

      id = R.id.color5;
      ImageView color5 = ViewBindings.findChildViewById(rootView, id);
      if (color5 == null) {
        break missingId;
      }

      id = R.id.color6;
      ImageView color6 = ViewBindings.findChildViewById(rootView, id);
      if (color6 == null) {
        break missingId;
      }

      id = R.id.color7;
      ImageView color7 = ViewBindings.findChildViewById(rootView, id);
      if (color7 == null) {
        break missingId;
      }

      id = R.id.color8;
      ImageView color8 = ViewBindings.findChildViewById(rootView, id);
      if (color8 == null) {
        break missingId;
      }

      id = R.id.color9;
      ImageView color9 = ViewBindings.findChildViewById(rootView, id);
      if (color9 == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      View horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.icon_grid;
      // The grid is bound without an adapter, so it shows no items until one is set.
      GridView iconGrid = ViewBindings.findChildViewById(rootView, id);
      if (iconGrid == null) {
        break missingId;
      }

      id = R.id.icon_title;
      TextView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException when bind receives a root of any
      // other type.
      return new ActivityHabitIconBinding((RelativeLayout) rootView, color1, color10, color2,
          color3, color4, color5, color6, color7, color8, color9, horizontalLine, iconGrid,
          iconTitle, line1, row1, row2, tvDone);
    }
    // Worked case: with tv_done absent, all sixteen earlier lookups pass, id still holds
    // R.id.tv_done, and the exception message ends with id/tv_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
