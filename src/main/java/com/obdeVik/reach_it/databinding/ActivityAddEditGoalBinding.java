/*
 * Wraps a view tree built from R.layout.activity_add_edit_goal, exposing its RelativeLayout root
 * and twenty-one child views as typed final fields. Both inflate overloads end in bind, which
 * finds every child by id once, so callers search the tree only at creation and read plain fields
 * afterwards. bind either returns a fully populated object or throws, which is what makes the
 * non-null marks on every field hold. The private constructor only stores references, and bind is
 * its only caller.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.utilities.CustomEditTextB;

/**
 * Holds no state beyond view references, so one instance serves as long as the caller keeps the
 * view tree it was bound to.
 */
public final class ActivityAddEditGoalBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, whose RelativeLayout return type relies on the
   * cast made in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is never null, because bind
   * refuses to construct the object when any lookup returns null.
   */
  @NonNull
  public final Button bSave;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final MaterialCardView cvNoTarget;

  @NonNull
  public final CardView cvNotes;

  @NonNull
  public final CardView cvTasks;

  @NonNull
  public final MaterialCardView cvWithTarget;

  @NonNull
  public final CustomEditTextB etGoal;

  @NonNull
  public final ImageView goalIcon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivNotes;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoTarget;

  @NonNull
  public final TextView tvNotes;

  @NonNull
  public final TextView tvTasks;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithTarget;

  /**
   * Performs no checks of its own; the non-null guarantee comes entirely from bind validating each
   * lookup before calling it.
   */
  private ActivityAddEditGoalBinding(@NonNull RelativeLayout rootView, @NonNull Button bSave,
      @NonNull CardView cvDate, @NonNull MaterialCardView cvNoTarget, @NonNull CardView cvNotes,
      @NonNull CardView cvTasks, @NonNull MaterialCardView cvWithTarget,
      @NonNull CustomEditTextB etGoal, @NonNull ImageView goalIcon, @NonNull FrameLayout iconFrame,
      @NonNull ImageView ivBack, @NonNull ImageView ivComplete, @NonNull ImageView ivDelete,
      @NonNull ImageView ivNotes, @NonNull RecyclerView tasksList, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvNoTarget, @NonNull TextView tvNotes,
      @NonNull TextView tvTasks, @NonNull TextView tvTitle, @NonNull TextView tvWithTarget) {
    this.rootView = rootView;
    this.bSave = bSave;
    this.cvDate = cvDate;
    this.cvNoTarget = cvNoTarget;
    this.cvNotes = cvNotes;
    this.cvTasks = cvTasks;
    this.cvWithTarget = cvWithTarget;
    this.etGoal = etGoal;
    this.goalIcon = goalIcon;
    this.iconFrame = iconFrame;
    this.ivBack = ivBack;
    this.ivComplete = ivComplete;
    this.ivDelete = ivDelete;
    this.ivNotes = ivNotes;
    this.tasksList = tasksList;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNoTarget = tvNoTarget;
    this.tvNotes = tvNotes;
    this.tvTasks = tvTasks;
    this.tvTitle = tvTitle;
    this.tvWithTarget = tvWithTarget;
  }

  /**
   * Returns the same root instance bind received, so attaching it anywhere attaches exactly the
   * tree these fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is left detached for the
   * caller to attach.
   */
  @NonNull
  public static ActivityAddEditGoalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityAddEditGoalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root instead of the parent, which is the
    // view bind must receive; attaching happens by hand just after.
    View root = inflater.inflate(R.layout.activity_add_edit_goal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and stops at the first one missing, so at most one
   * missing view is reported per call.
   */
  @NonNull
  public static ActivityAddEditGoalBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies exactly the view that
    // failed.
    int id;
    // Any break in this labeled block skips the constructor and falls through to the single throw
    // below, giving every lookup one shared failure path.
    missingId: {
      id = R.id.b_save;
      // findViewById also matches the root itself and returns the first match in the tree; a view
      // that has this id but a different class fails the cast with ClassCastException, not with
      // the missing-id error.
      Button bSave = (Button) rootView.findViewById(id);
      if (bSave == null) {
        break missingId;
      }

      id = R.id.cv_date;
      CardView cvDate = (CardView) rootView.findViewById(id);
      if (cvDate == null) {
        break missingId;
      }

      id = R.id.cv_no_target;
      MaterialCardView cvNoTarget = (MaterialCardView) rootView.findViewById(id);
      if (cvNoTarget == null) {
        break missingId;
      }

      id = R.id.cv_notes;
      CardView cvNotes = (CardView) rootView.findViewById(id);
      if (cvNotes == null) {
        break missingId;
      }

      id = R.id.cv_tasks;
      CardView cvTasks = (CardView) rootView.findViewById(id);
      if (cvTasks == null) {
        break missingId;
      }

      id = R.id.cv_with_target;
      MaterialCardView cvWithTarget = (MaterialCardView) rootView.findViewById(id);
      if (cvWithTarget == null) {
        break missingId;
      }

      id = R.id.et_goal;
      // The layout must use CustomEditTextB or a subclass under this id; any other EditText here
      // fails the cast.
      CustomEditTextB etGoal = (CustomEditTextB) rootView.findViewById(id);
      if (etGoal == null) {
        break missingId;
      }

      id = R.id.goal_icon;
      ImageView goalIcon = (ImageView) rootView.findViewById(id);
      if (goalIcon == null) {
        break missingId;
      }

      id = R.id.icon_frame;
      FrameLayout iconFrame = (FrameLayout) rootView.findViewById(id);
      if (iconFrame == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = (ImageView) rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_notes;
      ImageView ivNotes = (ImageView) rootView.findViewById(id);
      if (ivNotes == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = (RecyclerView) rootView.findViewById(id);
      if (tasksList == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no_target;
      TextView tvNoTarget = (TextView) rootView.findViewById(id);
      if (tvNoTarget == null) {
        break missingId;
      }

      id = R.id.tv_notes;
      TextView tvNotes = (TextView) rootView.findViewById(id);
      if (tvNotes == null) {
        break missingId;
      }

      id = R.id.tv_tasks;
      TextView tvTasks = (TextView) rootView.findViewById(id);
      if (tvTasks == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_with_target;
      TextView tvWithTarget = (TextView) rootView.findViewById(id);
      if (tvWithTarget == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded; if the layout's top element is not a
      // RelativeLayout, this cast throws ClassCastException.
      return new ActivityAddEditGoalBinding((RelativeLayout) rootView, bSave, cvDate, cvNoTarget,
          cvNotes, cvTasks, cvWithTarget, etGoal, goalIcon, iconFrame, ivBack, ivComplete,
          ivDelete, ivNotes, tasksList, tvDate, tvName, tvNoTarget, tvNotes, tvTasks, tvTitle,
          tvWithTarget);
    }
    // The String may share its name with the block label because Java keeps labels in a separate
    // namespace; getResourceName turns the numeric id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning an object with a null field, is what upholds the
    // non-null contract on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
