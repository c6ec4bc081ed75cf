/*
 * Binds the card_template layout: a MaterialCardView root and nine children made of three
 * LinearLayouts, four TextViews, an ImageView and a FrameLayout. inflate creates the tree and
 * delegates to bind, which casts the root and resolves each child in a fixed order. A missing
 * child stops binding with an exception that names it; otherwise an immutable holder exposes all
 * ten views. getRoot hands back the card for placement in a parent.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class CardTemplateBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the root card itself, so it equals what getRoot returns.
   */
  @NonNull
  public final MaterialCardView cvTemplate;

  @NonNull
  public final LinearLayout durationLayout;

  @NonNull
  public final TextView goalDuration;

  @NonNull
  public final TextView goalHabits;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final TextView goalTasks;

  @NonNull
  public final LinearLayout habitsLayout;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final LinearLayout tasksLayout;

  @NonNull
  public final TextView templateName;

  /**
   * Arguments are positional, and the four TextView and three LinearLayout parameters can be
   * swapped without a compile error, so order must match the fields.
   */
  private CardTemplateBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvTemplate, @NonNull LinearLayout durationLayout,
      @NonNull TextView goalDuration, @NonNull TextView goalHabits, @NonNull ImageView goalIcon,
      @NonNull TextView goalTasks, @NonNull LinearLayout habitsLayout,
      @NonNull FrameLayout iconFrame, @NonNull LinearLayout tasksLayout,
      @NonNull TextView templateName) {
    this.rootView = rootView;
    this.cvTemplate = cvTemplate;
    this.durationLayout = durationLayout;
    this.goalDuration = goalDuration;
    this.goalHabits = goalHabits;
    this.goalIcon = goalIcon;
    this.goalTasks = goalTasks;
    this.habitsLayout = habitsLayout;
    this.iconFrame = iconFrame;
    this.tasksLayout = tasksLayout;
    this.templateName = templateName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the card rather than parent; the manual addView that
    // follows dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTemplateBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out with id left at the view just tried. Order is duration_layout,
    // goal_duration, goal_habits, goal_icon, goal_tasks, habits_layout, icon_frame, tasks_layout,
    // template_name; with icon_frame and template_name both absent, only icon_frame is reported
    // because the block exits there.
    missingId: {
      // A root that is not a MaterialCardView throws ClassCastException here, before any child is
      // looked up.
      MaterialCardView cvTemplate = (MaterialCardView) rootView;

      id = R.id.duration_layout;
      LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, id);
      if (durationLayout == null) {
        break missingId;
      }

      id = R.id.goal_duration;
      TextView goalDuration = ViewBindings.findChildViewById(rootView, id);
      if (goalDuration == null) {
        break missingId;
      }

      id = R.id.goal_habits;
      TextView goalHabits = ViewBindings.findChildViewById(rootView, id);
      if (goalHabits == null) {
        break missingId;
      }

      id = R.id.goal_icon;
      ImageView goalIcon = ViewBindings.findChildViewById(rootView, id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.goal_tasks;
      TextView goalTasks = ViewBindings.findChildViewById(rootView, id);
      if (goalTasks == null) {
        break missingId;
      }

      id = R.id.habits_layout;
      LinearLayout habitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (habitsLayout == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.tasks_layout;
      LinearLayout tasksLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasksLayout == null) {
        break missingId;
      }

      id = R.id.template_name;
      TextView templateName = ViewBindings.findChildViewById(rootView, id);
      if (templateName == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeeded.
      return new CardTemplateBinding((MaterialCardView) rootView, cvTemplate, durationLayout,
          goalDuration, goalHabits, goalIcon, goalTasks, habitsLayout, iconFrame, tasksLayout,
          templateName);
    }
    // getResourceName maps the failed id to its resource name so the message identifies the view
    // by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
