/*
 * Second page of the sync-habit dialog, where three outlined cards let the user choose to sync a
 * linked habit by total periods, consecutive periods or its progress count. A click on a card
 * writes the chosen HabitLinkType to a view model shared with the parent dialog fragment. The page
 * repaints only from what that view model's current habit publishes. On every emission the
 * observer relabels the first two cards for the habit's period, enables or greys out the progress
 * card by habit type, and highlights the card that matches the stored sync type while resetting
 * the other two.
 */
package com.obdeVik.reach_it.ui.goals.synchabit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.SyncedHabitDto;
import com.obdeVik.reach_it.utilities.HabitLinkType;

public class SyncHabitProgressFragment_2 extends Fragment implements View.OnClickListener {

    /**
     * The three selectable cards; onClick tells them apart by reference, so these fields must hold
     * the same instances the listeners were set on.
     */
    private MaterialCardView cv_sync_total_days, cv_sync_consecutive_days, cv_sync_progress;
    private TextView title_sync_total_days, title_sync_consecutive_days, title_sync_progress;
    private TextView desc_sync_total_days, desc_sync_consecutive_days, desc_sync_progress, desc_disabled_sync_progress;
    private SyncHabitProgressDialogViewModel syncDialogViewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.
                fragment_sync_habit_progress_2, container, false);

        // Scoped to the parent fragment rather than to this page, so every page of the dialog that
        // asks the parent gets the same instance and sees the same selected habit.
        syncDialogViewModel = new ViewModelProvider(requireParentFragment())
                .get(SyncHabitProgressDialogViewModel.class);

        // References
        cv_sync_total_days = rootView.findViewById(R.id.cv_sync_total_days);
        cv_sync_consecutive_days = rootView.findViewById(R.id.cv_sync_consecutive_days);
        cv_sync_progress = rootView.findViewById(R.id.cv_sync_progress);
        title_sync_total_days = rootView.findViewById(R.id.title_sync_total_days);
        title_sync_consecutive_days = rootView.findViewById(R.id.title_sync_consecutive_days);
        title_sync_progress = rootView.findViewById(R.id.title_sync_progress);
        desc_sync_total_days = rootView.findViewById(R.id.desc_sync_total_days);
        desc_sync_consecutive_days = rootView .findViewById(R.id.desc_sync_consecutive_days);
        desc_sync_progress = rootView.findViewById(R.id.desc_sync_progress);
        desc_disabled_sync_progress = rootView.findViewById(R.id.desc_disabled_sync_progress);

        // Listeners
        cv_sync_total_days.setOnClickListener(this);
        // Setting a click listener makes a view clickable, so the observer below, which runs after
        // this, can turn the progress card's clickability back off through
        // handleDisabledSyncProgressCardUI.
        cv_sync_consecutive_days.setOnClickListener(this);
        cv_sync_progress.setOnClickListener(this);

        // Update UI
        Context context = requireParentFragment().requireContext();
        // Bound to the view lifecycle, so the observer stops when this page's views are destroyed
        // and never writes to stale views. The context fetched above is reused for every colour
        // lookup. All three steps run on each emission, which keeps titles, enabled state and
        // highlight in step with the habit.
        syncDialogViewModel.getCurrentSyncedHabit().observe(getViewLifecycleOwner(), selectedHabitDto -> {
            updateTitleDescTexts(selectedHabitDto);
            handleDisabledSyncProgressCardUI(selectedHabitDto.getType(), context);
            updateCardsUI(selectedHabitDto.getSyncType(), context);
        });

        return rootView;
    }

    /**
     * Weekly is tested before monthly, so a habit that reports both gets the week texts, and any
     * habit that is neither falls to the day texts. Only the first two cards are relabelled,
     * because the progress card's texts do not depend on the period.
     */
    private void updateTitleDescTexts(SyncedHabitDto selectedHabitDto) {
        // This method adjusts the displayed texts in the UI based on the habit's period type
        // (weekly, monthly or otherwise daily). It updates titles and descriptions to reflect
        // whether progress is tracked in weeks, months or days.

        if (selectedHabitDto.isWeeklyPeriod()) {
            title_sync_total_days.setText(getString(R.string.total_weeks));
            desc_sync_total_days.setText(getString(R.string.total_weeks_desc));
            title_sync_consecutive_days.setText(getString(R.string.consecutive_weeks));
            desc_sync_consecutive_days.setText(getString(R.string.consecutive_weeks_desc));
        } else if (selectedHabitDto.isMonthlyPeriod()) {
            title_sync_total_days.setText(getString(R.string.total_months));
            desc_sync_total_days.setText(getString(R.string.total_months_desc));
            title_sync_consecutive_days.setText(getString(R.string.consecutive_months));
            desc_sync_consecutive_days.setText(getString(R.string.consecutive_months_desc));
        } else {
            title_sync_total_days.setText(getString(R.string.total_days));
            desc_sync_total_days.setText(getString(R.string.total_days_desc));
            title_sync_consecutive_days.setText(getString(R.string.consecutive_days));
            desc_sync_consecutive_days.setText(getString(R.string.consecutive_days_desc));
        }
    }
    private void handleDisabledSyncProgressCardUI(int habitType, Context context) {
        // Only habits of type 1 can sync their progress count; for other types the progress
        // card is disabled and a note explaining this is shown.
        if (habitType == 1) {
            // Turning it back on matters when the observed habit changes from another type to type
            // 1, because an earlier emission may have disabled the card.
            cv_sync_progress.setClickable(true);
            cv_sync_progress.setCardBackgroundColor(ContextCompat
                    .getColor(context, R.color.itemBackground));
            desc_disabled_sync_progress.setVisibility(View.GONE);
        } else {
            // Clickability is what blocks selection here: while it is off, the card's clicks no
            // longer reach onClick, so PROGRESS_COUNT cannot be picked from this card. The
            // background swap and the visible note are only visual cues.
            cv_sync_progress.setClickable(false);
            cv_sync_progress.setCardBackgroundColor(ContextCompat
                    .getColor(context, R.color.background));
            desc_disabled_sync_progress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // This method is called when any of the cards are clicked. It updates the ViewModel to
        // store the user's choice for how to sync the habit, based on which card was clicked.

        if (v == cv_sync_total_days) {
            // Clicks only record the choice. The highlight changes later in updateCardsUI, driven
            // by the sync type that the observed habit carries. A view other than the three cards
            // falls through every branch and changes nothing.
            syncDialogViewModel.updateSyncedType(HabitLinkType.TOTAL_DAYS);
        } else if (v == cv_sync_consecutive_days) {
            syncDialogViewModel.updateSyncedType(HabitLinkType.CONSECUTIVE_DAYS);
        } else if (v == cv_sync_progress) {
            syncDialogViewModel.updateSyncedType(HabitLinkType.PROGRESS_COUNT);
        }
    }

    /**
     * Each branch sets all three cards: the chosen one gets the checked stroke colour on its
     * outline, title and description, and the others get the unchecked stroke with regular text. A
     * change of selection therefore needs no memory of the previous one. A syncType that matches
     * none of the branches, null included since the tests use ==, leaves every card as it was.
     */
    private void updateCardsUI(HabitLinkType syncType, Context context) {
        // This method updates the appearance of the cards based on which 'syncType' is selected.
        // It changes the stroke color of the selected card and updates the text colors of
        // all cards to indicate which one is selected.

        if (syncType == HabitLinkType.TOTAL_DAYS) {
            // Total days card
            cv_sync_total_days.setStrokeColor(ContextCompat
                    .getColor(context,R.color.cardOutlinedCheckedStroke));
            // Requests a redraw so the new outline colour is drawn.
            cv_sync_total_days.invalidate();
            title_sync_total_days.setTextColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedCheckedStroke));
            desc_sync_total_days.setTextColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedCheckedStroke));
            // Consecutive days card
            cv_sync_consecutive_days.setStrokeColor(ContextCompat
                    .getColor(context,R.color.cardOutlinedUncheckedStroke));
            cv_sync_consecutive_days.invalidate();
            title_sync_consecutive_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            desc_sync_consecutive_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            // Progress card
            cv_sync_progress.setStrokeColor(ContextCompat
                    .getColor(context,R.color.cardOutlinedUncheckedStroke));
            cv_sync_progress.invalidate();
            title_sync_progress.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            desc_sync_progress.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));

        } else if (syncType == HabitLinkType.CONSECUTIVE_DAYS) {
            // Consecutive days card
            cv_sync_consecutive_days.setStrokeColor(ContextCompat.
                    getColor(context,R.color.cardOutlinedCheckedStroke));
            cv_sync_consecutive_days.invalidate();
            title_sync_consecutive_days.setTextColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedCheckedStroke));
            desc_sync_consecutive_days.setTextColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedCheckedStroke));
            // Total days card
            cv_sync_total_days.setStrokeColor(ContextCompat
                    .getColor(context,R.color.cardOutlinedUncheckedStroke));
            cv_sync_total_days.invalidate();
            title_sync_total_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            desc_sync_total_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            // Progress card
            cv_sync_progress.setStrokeColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedUncheckedStroke));
            cv_sync_progress.invalidate();
            title_sync_progress.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            desc_sync_progress.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));

        } else if (syncType == HabitLinkType.PROGRESS_COUNT) {
            // Progress card
            cv_sync_progress.setStrokeColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedCheckedStroke));
            // This branch still applies when the progress card is disabled, because the highlight
            // follows the stored sync type and not the card's clickable state.
            cv_sync_progress.invalidate();
            title_sync_progress.setTextColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedCheckedStroke));
            desc_sync_progress.setTextColor(ContextCompat
                    .getColor(context, R.color.cardOutlinedCheckedStroke));
            // Total days card
            cv_sync_total_days.setStrokeColor(ContextCompat
                    .getColor(context,R.color.cardOutlinedUncheckedStroke));
            cv_sync_total_days.invalidate();
            title_sync_total_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            desc_sync_total_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            // Consecutive days card
            cv_sync_consecutive_days.setStrokeColor(ContextCompat
                    .getColor(context,R.color.cardOutlinedUncheckedStroke));
            cv_sync_consecutive_days.invalidate();
            title_sync_consecutive_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
            desc_sync_consecutive_days.setTextColor(ContextCompat
                    .getColor(context, R.color.regularText));
        }
    }
}
