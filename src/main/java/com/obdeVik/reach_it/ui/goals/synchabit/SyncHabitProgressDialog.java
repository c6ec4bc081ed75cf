/*
 * Runs a paged wizard in a dialog for linking a habit's progress to the goal being edited. Pages
 * come from SyncHabitProgressPagerAdapter in a ViewPager2, and swiping and tab taps are disabled
 * so only the Next and Back texts move between pages. A view model scoped to this dialog holds the
 * synced habit being edited and is shared with the page fragments. Save checks that habit and
 * hands it to the activity-scoped AddEditGoalViewModel, then dismisses.
 */
package com.obdeVik.reach_it.ui.goals.synchabit;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.SyncedHabitDto;
import com.obdeVik.reach_it.ui.goals.addedit.AddEditGoalViewModel;

public class SyncHabitProgressDialog extends DialogFragment {
    public final String TAG = SyncHabitProgressDialog.class.getSimpleName();
    private SyncHabitProgressPagerAdapter pagerAdapter;
    private AddEditGoalViewModel addEditGoalViewModel;
    private SyncHabitProgressDialogViewModel syncDialogViewModel;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity(), R.style.ThemeOverlayAppMaterialAlertDialog);

        // inflate dialog view
        View view = getLayoutInflater().inflate(R.layout.dialog_sync_habit_progress, null);
        builder.setView(view);
        builder.setCancelable(true);

        // Activity scope lets the result reach the goal editor that shares this instance.
        addEditGoalViewModel = new ViewModelProvider(requireActivity()).get(AddEditGoalViewModel.class);
        // Scoped to this dialog, so page fragments that ask their parent fragment get the same
        // instance and it outlives page recreation.
        syncDialogViewModel = new ViewModelProvider(this).get(SyncHabitProgressDialogViewModel.class);

        ViewPager2 vp = view.findViewById(R.id.vp_sync_habit);
        TabLayout tabLayout = view.findViewById(R.id.tab_sync_habit);
        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_next = view.findViewById(R.id.tv_next);
        TextView tv_back = view.findViewById(R.id.tv_back);

        // Turns off swiping, so pages change only through setCurrentItem calls below.
        vp.setUserInputEnabled(false);
        pagerAdapter = new SyncHabitProgressPagerAdapter(this);
        vp.setAdapter(pagerAdapter);
        // The empty tab configurator leaves tabs without text, so they serve only as position
        // indicators.
        new TabLayoutMediator(tabLayout, vp, (tab, position) -> {

        }).attach();

        // block taps on the tabs so pages change only via the buttons
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        // Runs after attach so the tab views already exist in the strip; a touch listener
        // returning true consumes the event.
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setOnTouchListener((v, event) -> true);
        }
        vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position past 1 is treated as the last page, whose action text becomes Save.
                if (position == 0) {
                    tv_title.setText(getString(R.string.sync_habit_progress_first_dialog_title));
                    tv_next.setText(getString(R.string.next));
                } else if (position == 1) {
                    tv_title.setText(R.string.sync_habit_progress_second_dialog_title);
                    tv_next.setText(getString(R.string.next));
                } else {
                    tv_title.setText(R.string.sync_habit_progress_third_dialog_title);
                    tv_next.setText(getString(R.string.save));
                }
            }
        });

        //onClickListeners
        tv_next.setOnClickListener(v -> {
            // Next advances until the last page and saves there; with three pages, pressing Next
            // on page 2 calls onSave.
            int currentItem = vp.getCurrentItem();
            if (currentItem < pagerAdapter.getItemCount() - 1) {
                vp.setCurrentItem(currentItem + 1);
            } else {
                onSave();
            }
        });

        tv_back.setOnClickListener(v -> {
            int currentItem = vp.getCurrentItem();
            // Back on the first page closes the dialog instead of moving.
            if (currentItem > 0) {
                vp.setCurrentItem(currentItem - 1);
            } else {
                dismiss();
            }
        });
        return builder.create();
    }

    /**
     * Does nothing when no synced habit has been built yet.
     */
    private void onSave() {
        SyncedHabitDto currentSyncedHabit = syncDialogViewModel.getCurrentSyncedHabit().getValue();
        if (currentSyncedHabit == null) {
            return;
        }
        // A sync target of 0 is rejected with a toast and the dialog stays open for correction.
        if (currentSyncedHabit.getSyncTarget() == 0) {
            Toast.makeText(requireActivity(), getString(R.string.sync_target_validation_toast), Toast.LENGTH_SHORT).show();
            return;
        }

        // Passes the edited object to the goal view model before the dialog closes.
        addEditGoalViewModel.updateLinkStateAndTargetType(currentSyncedHabit);
        dismiss();
    }

}
