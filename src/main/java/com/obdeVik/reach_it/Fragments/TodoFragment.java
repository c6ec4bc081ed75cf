/*
 * Hosts the habits and tasks tabs in one child frame and remembers the last chosen tab in
 * SharedPreferences. onCreateView matches the status-bar icon style to day or night mode, restores
 * the saved tab and loads its child fragment. It then wires the two tab labels to swap the
 * fragment, restyle the labels and save the choice. A reorder icon opens ReorderActivity for
 * whichever tab is current.
 */
package com.obdeVik.reach_it.Fragments;

import static android.content.Context.MODE_PRIVATE;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.obdeVik.reach_it.Activities.ReorderActivity;
import com.obdeVik.reach_it.R;

public class TodoFragment extends Fragment {
    /**
     * True while the habits tab is shown. It drives the tab guards and the value sent to
     * ReorderActivity.
     */
    private boolean habitFrag;
    /**
     * Time of the last accepted reorder tap, from SystemClock.elapsedRealtime, used to drop
     * repeated taps.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_todo, container, false);
        Window window = requireActivity().getWindow();
        // Checks the night bits of uiMode. In night mode the light-status-bar flag is cleared so
        // the icons are light on a dark bar.
        if ((requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            // Night mode
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            // Not in night mode
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // Also sets the flag on the decor view above, which replaces all its other system UI
            // flags with this one.
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        window.setStatusBarColor(requireActivity().getColor(R.color.background));

        // Restores the last tab. With no saved value it defaults to true, so the habits tab is
        // shown first.
        habitFrag = requireActivity().getSharedPreferences("TODO_STATE", MODE_PRIVATE).getBoolean("todo_state", true);
        // One editor is kept and reused by both tab listeners; each apply writes the change
        // without blocking.
        SharedPreferences.Editor editor = requireActivity().getSharedPreferences("TODO_STATE", MODE_PRIVATE).edit();

        TextView tvTabHabit = view.findViewById(R.id.tv_habits_fragment);
        TextView tvTabTask = view.findViewById(R.id.tv_tasks_fragment);

        // The selected label gets the rounded blue background and the other label's background is
        // removed with resource 0. The first load uses no animation.
        if (habitFrag) {
            tvTabHabit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.itemBackground));
            tvTabTask.setTextColor(ContextCompat.getColor(requireActivity(), R.color.regularText));
            tvTabHabit.setBackgroundResource(R.drawable.blue_rounded16dp);
            tvTabTask.setBackgroundResource(0);
            getChildFragmentManager().beginTransaction().replace(R.id.todo_frame, new HabitFragment()).commit();
        } else {
            tvTabTask.setTextColor(ContextCompat.getColor(requireActivity(), R.color.itemBackground));
            tvTabHabit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.regularText));
            tvTabTask.setBackgroundResource(R.drawable.blue_rounded16dp);
            tvTabHabit.setBackgroundResource(0);
            getChildFragmentManager().beginTransaction().replace(R.id.todo_frame, new TaskFragment()).commit();
        }

        tvTabHabit.setOnClickListener(v -> {
            // Tapping the tab that is already shown does nothing, so the fragment is not replaced
            // again.
            if (!habitFrag) {
                tvTabHabit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.itemBackground));
                tvTabTask.setTextColor(ContextCompat.getColor(requireActivity(), R.color.regularText));
                tvTabHabit.setBackgroundResource(R.drawable.blue_rounded16dp);
                tvTabTask.setBackgroundResource(0);
                // Slides the habit fragment in with the right-hand animations. The task tab uses
                // the left-hand ones, so the motion matches the tab's side.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_slide_in_right, R.anim.fade_slide_out_right).replace(R.id.todo_frame, new HabitFragment()).commit();
                habitFrag = true;
                editor.putBoolean("todo_state", true).apply();
            }
        });

        tvTabTask.setOnClickListener(v -> {
            if (habitFrag) {
                tvTabTask.setTextColor(ContextCompat.getColor(requireActivity(), R.color.itemBackground));
                tvTabHabit.setTextColor(ContextCompat.getColor(requireActivity(), R.color.regularText));
                tvTabTask.setBackgroundResource(R.drawable.blue_rounded16dp);
                tvTabHabit.setBackgroundResource(0);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fade_slide_in_left, R.anim.fade_slide_out_left).replace(R.id.todo_frame, new TaskFragment()).commit();
                habitFrag = false;
                editor.putBoolean("todo_state", false).apply();
            }
        });

        ImageView reorder = view.findViewById(R.id.iv_reorder);
        reorder.setOnClickListener(v -> {
            // Ignores taps that come within 1000 ms of the last accepted one. For example, a tap
            // at 5400 ms after one at 5000 ms is dropped, so ReorderActivity is not started twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            Intent intent = new Intent(getActivity(), ReorderActivity.class);
            // Sends 1 for habits and 2 for tasks under "reorder", based on the tab shown when the
            // tap happens.
            if (habitFrag)
                intent.putExtra("reorder", 1);
             else
                intent.putExtra("reorder", 2);
            startActivity(intent);
        });
        return view;
    }
}
