/*
 * Lists completed goals and lets the user restore one after confirming. The adapter is fed from
 * the view model's goal UI state, while a separate active-goal count is observed and cached in
 * goalCount. Taps are ignored until that count has arrived and within one second of the previous
 * accepted tap. On confirmation the restore goes through the view model, unless the user is not
 * premium and already has five or more active goals. In that case a premium dialog offers a way to
 * PurchaseActivity instead.
 */
package com.obdeVik.reach_it.ui.goals.list.completed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ui.PurchaseActivity;
import com.obdeVik.reach_it.ui.goals.list.GoalCardUiState;
import com.obdeVik.reach_it.ui.goals.list.GoalsAdapter;

public class CompletedGoalFragment extends Fragment {

    /**
     * Time of the last accepted tap in elapsedRealtime milliseconds; starts at 0.
     */
    private long mLastClickTime = 0;
    GoalsAdapter goalsAdapter;
    /**
     * Read once per view creation from shared preferences, defaulting to false, so a purchase made
     * meanwhile is seen only when the view is made again.
     */
    private boolean premium = false;
    /**
     * Null until the first count arrives; while null, taps return early, so restoreDialog never
     * unboxes it from that path.
     */
    private Integer goalCount;
    private CompletedGoalsViewModel completedGoalsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_completed, container, false);

        // get premium version flag
        premium = requireActivity().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE).getBoolean("premium_flag", false);

        // get viewModel instance
        completedGoalsViewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())).get(CompletedGoalsViewModel.class);

        goalsAdapter = new GoalsAdapter(requireContext(), (view, position) -> {

            // Example: a tap accepted at 5000 ms blocks a tap at 5600 ms (600 < 1000), while a tap
            // at 6100 ms passes.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000 || goalCount == null) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The holder's position indexes the list last submitted to the adapter.
            GoalCardUiState item = goalsAdapter.getCurrentList().get(position);
            restoreDialog(item);
        });

        // Each emission replaces the adapter's list through submitList.
        completedGoalsViewModel.getGoalsUiState().observe(getViewLifecycleOwner(), goalUiState -> goalsAdapter.submitList(goalUiState.getGoalCards()));

        completedGoalsViewModel.getActiveGoalsCount().observe(getViewLifecycleOwner(), count -> {
            goalCount = count;

        });

        RecyclerView rv = root.findViewById(R.id.rv1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(goalsAdapter);

        return root;
    }


    void restoreDialog(GoalCardUiState item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.restore));
        builder.setMessage(getString(R.string.restore_goal_confirmation));

        builder.setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
        });

        builder.setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
            // Example: with goalCount 5 and no premium, the premium dialog opens and nothing is
            // restored; with goalCount 4 the goal is restored.
            if (goalCount >= 5 && !premium) {
                dialogInterface.dismiss();
                showPremiumDialog();
            } else {
                completedGoalsViewModel.restoreGoal(item);
                dialogInterface.dismiss();
            }
        });

        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
        // Dialog buttons exist only after show(), so their colors are set after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTheme));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTheme));
    }

    void showPremiumDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getActivity(), R.style.ThemeOverlayAppMaterialAlertDialog);
        // Inflated without a parent because the builder attaches it as the dialog's custom view.
        View dialogView = getLayoutInflater().inflate(R.layout.premium_dialog, null);
        builder.setView(dialogView);
        builder.setCancelable(true);

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTheme));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireContext(), R.color.defaultTheme));


        TextView tv_dialog_text = dialogView.findViewById(R.id.dialog_text);
        tv_dialog_text.setText(getString(R.string.goal_limit_popup));
        TextView tv_dialog_button = dialogView.findViewById(R.id.dialog_button);

        // The custom button closes this dialog before starting PurchaseActivity.
        tv_dialog_button.setOnClickListener(view -> {
            dialog.dismiss();
            Intent intent = new Intent(requireActivity(), PurchaseActivity.class);
            startActivity(intent);
        });
    }
}
