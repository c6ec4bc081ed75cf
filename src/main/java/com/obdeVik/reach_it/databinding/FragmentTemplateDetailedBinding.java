/*
 * Exposes a view tree inflated from fragment_template_detailed as an object holding its
 * NestedScrollView root and twelve children: two MaterialCardViews, two RecyclerViews, a
 * MaterialButton and seven TextViews. inflate hands the inflated root to bind, which looks each
 * child up once and passes the results to the private constructor, so every public field is set
 * before a binding is returned. No public field aliases the root; it is reachable only through
 * getRoot.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public final class FragmentTemplateDetailedBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialCardView cardDuration;

  @NonNull
  public final MaterialCardView cardTarget;

  @NonNull
  public final RecyclerView habitsList;

  @NonNull
  public final TextView headerHabits;

  @NonNull
  public final TextView headerNotes;

  @NonNull
  public final TextView headerTasks;

  @NonNull
  public final MaterialButton tCreate;

  @NonNull
  public final TextView tDuration;

  @NonNull
  public final TextView tName;

  @NonNull
  public final TextView tNotes;

  @NonNull
  public final TextView tTarget;

  @NonNull
  public final RecyclerView tasksList;

  /**
   * Private, so a binding comes only from bind; the twelve children arrive already checked and are
   * stored without further tests.
   */
  private FragmentTemplateDetailedBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardDuration, @NonNull MaterialCardView cardTarget,
      @NonNull RecyclerView habitsList, @NonNull TextView headerHabits,
      @NonNull TextView headerNotes, @NonNull TextView headerTasks, @NonNull MaterialButton tCreate,
      @NonNull TextView tDuration, @NonNull TextView tName, @NonNull TextView tNotes,
      @NonNull TextView tTarget, @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.cardDuration = cardDuration;
    this.cardTarget = cardTarget;
    this.habitsList = habitsList;
    this.headerHabits = headerHabits;
    this.headerNotes = headerNotes;
    this.headerTasks = headerTasks;
    this.tCreate = tCreate;
    this.tDuration = tDuration;
    this.tName = tName;
    this.tNotes = tNotes;
    this.tTarget = tTarget;
    this.tasksList = tasksList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateDetailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateDetailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the NestedScrollView root rather
    // than parent. parent only supplies layout parameters, and it must be non-null when
    // attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_template_detailed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateDetailedBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The twelve lookups run in the order written, and the first null ends the block. If t_create
    // and tasks_list are both absent, the message names t_create, and t_duration onward is never
    // searched.
    missingId: {
      id = R.id.card_duration;
      MaterialCardView cardDuration = ViewBindings.findChildViewById(rootView, id);
      if (cardDuration == null) {
        break missingId;
      }

      id = R.id.card_target;
      MaterialCardView cardTarget = ViewBindings.findChildViewById(rootView, id);
      if (cardTarget == null) {
        break missingId;
      }

      id = R.id.habits_list;
      RecyclerView habitsList = ViewBindings.findChildViewById(rootView, id);
      if (habitsList == null) {
        break missingId;
      }

      id = R.id.header_habits;
      TextView headerHabits = ViewBindings.findChildViewById(rootView, id);
      if (headerHabits == null) {
        break missingId;
      }

      id = R.id.header_notes;
      TextView headerNotes = ViewBindings.findChildViewById(rootView, id);
      if (headerNotes == null) {
        break missingId;
      }

      id = R.id.header_tasks;
      TextView headerTasks = ViewBindings.findChildViewById(rootView, id);
      if (headerTasks == null) {
        break missingId;
      }

      id = R.id.t_create;
      // The id t_create must resolve to a MaterialButton; the result of findChildViewById is cast
      // by this assignment, so a different view type under that id fails at runtime with
      // ClassCastException.
      MaterialButton tCreate = ViewBindings.findChildViewById(rootView, id);
      if (tCreate == null) {
        break missingId;
      }

      id = R.id.t_duration;
      TextView tDuration = ViewBindings.findChildViewById(rootView, id);
      if (tDuration == null) {
        break missingId;
      }

      id = R.id.t_name;
      TextView tName = ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      id = R.id.t_notes;
      TextView tNotes = ViewBindings.findChildViewById(rootView, id);
      if (tNotes == null) {
        break missingId;
      }

      id = R.id.t_target;
      TextView tTarget = ViewBindings.findChildViewById(rootView, id);
      if (tTarget == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      // The NestedScrollView cast is the only check on the root's type, and it runs after all
      // twelve children were found.
      return new FragmentTemplateDetailedBinding((NestedScrollView) rootView, cardDuration,
          cardTarget, habitsList, headerHabits, headerNotes, headerTasks, tCreate, tDuration, tName,
          tNotes, tTarget, tasksList);
    }
    // getResourceName converts the id left by the failed lookup into its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
