/*
 * Binds the fragment_todo layout to typed fields, so callers reach its sixteen child views without
 * doing their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves every child id in a fixed order, casts the root to RelativeLayout and passes
 * all the views to the private constructor. A missing child aborts with a NullPointerException
 * naming its id, so a binding object only exists when every field is non-null. The fields are
 * final and set once, so they keep pointing at the same view instances for the binding's lifetime.
 */
package com.obdeVik.reach_it.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdeVik.reach_it.R;

public final class FragmentTodoBinding implements ViewBinding {
    /**
     * Root of the inflated tree. It is kept private and exposed only through getRoot, so callers
     * see it as a RelativeLayout rather than a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CoordinatorLayout clHabitTask;

    @NonNull
    public final FloatingActionButton fbHabitTask;

    @NonNull
    public final FragmentContainerView habitFragmentContainerView;

    @NonNull
    public final ImageView hintImage;

    @NonNull
    public final LinearLayout hintLayout;

    @NonNull
    public final TextView hintTitle;

    @NonNull
    public final MaterialCardView homeHeader;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final ImageView ivInfoImportantMark;

    @NonNull
    public final TextView progressPercent;

    @NonNull
    public final RecyclerView rvDate;

    @NonNull
    public final FragmentContainerView taskFragmentContainerView;

    @NonNull
    public final TextView taskHint;

    @NonNull
    public final ProgressBar todoProgress;

    @NonNull
    public final TextView tvCurrentDate;

    @NonNull
    public final TextView tvTodayTodos;

    /**
     * Private, so bind is the only path that creates an instance, and every argument has already
     * been checked non-null there. It only stores references and does no validation of its own.
     */
    private FragmentTodoBinding(@NonNull RelativeLayout rootView, @NonNull CoordinatorLayout clHabitTask, @NonNull FloatingActionButton fbHabitTask, @NonNull FragmentContainerView habitFragmentContainerView, @NonNull ImageView hintImage, @NonNull LinearLayout hintLayout, @NonNull TextView hintTitle, @NonNull MaterialCardView homeHeader, @NonNull ImageView ivInfo, @NonNull ImageView ivInfoImportantMark, @NonNull TextView progressPercent, @NonNull RecyclerView rvDate, @NonNull FragmentContainerView taskFragmentContainerView, @NonNull TextView taskHint, @NonNull ProgressBar todoProgress, @NonNull TextView tvCurrentDate, @NonNull TextView tvTodayTodos) {
        this.rootView = rootView;
        this.clHabitTask = clHabitTask;
        this.fbHabitTask = fbHabitTask;
        this.habitFragmentContainerView = habitFragmentContainerView;
        this.hintImage = hintImage;
        this.hintLayout = hintLayout;
        this.hintTitle = hintTitle;
        this.homeHeader = homeHeader;
        this.ivInfo = ivInfo;
        this.ivInfoImportantMark = ivInfoImportantMark;
        this.progressPercent = progressPercent;
        this.rvDate = rvDate;
        this.taskFragmentContainerView = taskFragmentContainerView;
        this.taskHint = taskHint;
        this.todoProgress = todoProgress;
        this.tvCurrentDate = tvCurrentDate;
        this.tvTodayTodos = tvTodayTodos;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout and returns the same root instance on
     * every call.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root's layout attributes get no parent to supply layout params and
     * the view is not attached, so the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true, so the parent only
        // supplies layout params here. Attaching is done separately below, so bind always receives
        // this layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_todo, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTodoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step writes id before its lookup, so when a break leaves the block, id names
        // exactly the view that was not found. For example, if hint_image is absent, the first
        // three lookups succeed, id is R.id.hint_image at the break, and the remaining twelve ids
        // are never searched.
        missingId: {
            id = R.id.cl_habit_task;
            // findChildViewById searches the root's descendants, so an id carried by the root view
            // itself would not match here.
            CoordinatorLayout clHabitTask = ViewBindings.findChildViewById(rootView, id);
            if (clHabitTask == null) {
                break missingId;
            }

            id = R.id.fb_habit_task;
            FloatingActionButton fbHabitTask = ViewBindings.findChildViewById(rootView, id);
            if (fbHabitTask == null) {
                break missingId;
            }

            id = R.id.habit_fragment_container_view;
            FragmentContainerView habitFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (habitFragmentContainerView == null) {
                break missingId;
            }

            id = R.id.hint_image;
            ImageView hintImage = ViewBindings.findChildViewById(rootView, id);
            if (hintImage == null) {
                break missingId;
            }

            id = R.id.hint_layout;
            LinearLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
            if (hintLayout == null) {
                break missingId;
            }

            id = R.id.hint_title;
            TextView hintTitle = ViewBindings.findChildViewById(rootView, id);
            if (hintTitle == null) {
                break missingId;
            }

            id = R.id.home_header;
            MaterialCardView homeHeader = ViewBindings.findChildViewById(rootView, id);
            if (homeHeader == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.iv_info_important_mark;
            ImageView ivInfoImportantMark = ViewBindings.findChildViewById(rootView, id);
            if (ivInfoImportantMark == null) {
                break missingId;
            }

            id = R.id.progress_percent;
            TextView progressPercent = ViewBindings.findChildViewById(rootView, id);
            if (progressPercent == null) {
                break missingId;
            }

            id = R.id.rv_date;
            RecyclerView rvDate = ViewBindings.findChildViewById(rootView, id);
            if (rvDate == null) {
                break missingId;
            }

            id = R.id.task_fragment_container_view;
            FragmentContainerView taskFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
            if (taskFragmentContainerView == null) {
                break missingId;
            }

            id = R.id.task_hint;
            TextView taskHint = ViewBindings.findChildViewById(rootView, id);
            if (taskHint == null) {
                break missingId;
            }

            id = R.id.todo_progress;
            ProgressBar todoProgress = ViewBindings.findChildViewById(rootView, id);
            if (todoProgress == null) {
                break missingId;
            }

            id = R.id.tv_current_date;
            TextView tvCurrentDate = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentDate == null) {
                break missingId;
            }

            id = R.id.tv_today_todos;
            TextView tvTodayTodos = ViewBindings.findChildViewById(rootView, id);
            if (tvTodayTodos == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast to RelativeLayout happens
            // here, after the lookups, so a root of another type fails with a ClassCastException
            // rather than the missing-view error.
            return new FragmentTodoBinding((RelativeLayout) rootView, clHabitTask, fbHabitTask,
                    habitFragmentContainerView, hintImage, hintLayout, hintTitle, homeHeader,
                    ivInfo, ivInfoImportantMark, progressPercent, rvDate, taskFragmentContainerView,
                    taskHint, todoProgress, tvCurrentDate, tvTodayTodos);
        }
        // Turns the numeric id into its full resource name, such as package:id/hint_image, so the
        // message identifies the layout entry rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The unchecked exception propagates to whoever called bind or inflate; no partial binding
        // is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
