/*
 * Edits an existing goal whose id arrives as the "GOAL_ID" intent extra. The goal and its linked
 * habits are loaded into an activity-scoped AddEditGoalViewModel, and its LiveData drives the
 * screen through updateUI, updateCardsUI and updateSwitchProgressBarLayout. User edits are written
 * back to the view model rather than kept in the activity; these include the typed name, a picked
 * or cleared date, an icon returned from GoalIconActivity, the target type, the target value and
 * units, and the notes. The resulting LiveData emission then redraws the widgets. Save, complete
 * and delete each call the matching view-model method and then finish the activity.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.data.dto.LinkedHabitOption;
import com.obdeVik.reach_it.data.model.Goal;
import com.obdeVik.reach_it.ui.goals.synchabit.SyncHabitProgressDialog;
import com.obdeVik.reach_it.utilities.CustomDateFormat;
import com.obdeVik.reach_it.utilities.GoalTargetType;
import com.obdeVik.reach_it.utilities.HabitFreqType;
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod;
import com.obdeVik.reach_it.utilities.HabitLinkType;
import com.obdeVik.reach_it.utilities.StatusBarUtil;
import com.obdeVik.reach_it.utilities.StringUtil;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public class EditGoalActivity extends AppCompatActivity implements View.OnClickListener {

    private AddEditGoalViewModel editGoalViewModel;
    ScrollView scroll_view;
    ImageView iv_back, iv_complete, iv_delete, goal_icon, iv_clear_date;
    FrameLayout icon_frame;
    CardView cv_date, cv_notes;
    EditText et_goal;
    TextView tv_date, tv_link_tasks, tv_sync_habits, tv_with_target, tv_target_prompt, tv_notes;
    SwitchCompat switch_progress_bar;
    LinearLayout layout_target_options_1, layout_target_options_2;
    Button b_save;
    MaterialCardView cv_link_tasks, cv_sync_habits, cv_with_target;

    /**
     * Registered in a field initializer so the launcher exists before the activity is started,
     * which registerForActivityResult requires. The result is applied only on RESULT_OK with a
     * non-null intent. The "iconName" and "iconColor" extras read here are the same keys the
     * icon_frame click sends to GoalIconActivity. editGoalViewModel is assigned in onCreate,
     * before any result can arrive.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            String selectedIconName = data.getStringExtra("iconName");
                            String selectedIconColor = data.getStringExtra("iconColor");
                            editGoalViewModel.updateGoalIcon(selectedIconName, selectedIconColor);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_goal);

        StatusBarUtil.Companion.updateStatusBar(this, R.color.detailedThemeBackground);

        // Scoped to this activity, so the same view model and its edited goal survive
        // configuration changes.
        editGoalViewModel = new ViewModelProvider(this).get(AddEditGoalViewModel.class);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(getString(R.string.edit_goal));
        b_save = findViewById(R.id.b_save);
        b_save.setText(getString(R.string.save));
        iv_back = findViewById(R.id.iv_back);
        iv_complete = findViewById(R.id.iv_complete);
        iv_delete = findViewById(R.id.iv_delete);
        icon_frame = findViewById(R.id.icon_frame);
        goal_icon = findViewById(R.id.goal_icon);
        cv_date = findViewById(R.id.cv_date);
        iv_clear_date = findViewById(R.id.iv_clear_date);
        tv_date = findViewById(R.id.tv_date);
        et_goal = findViewById(R.id.et_goal);
        switch_progress_bar = findViewById(R.id.switch_progress_bar);
        scroll_view = findViewById(R.id.scroll_view);
        layout_target_options_1 = findViewById(R.id.layout_target_options_1);
        layout_target_options_2 = findViewById(R.id.layout_target_options_2);
        tv_target_prompt = findViewById(R.id.tv_target_prompt);
        cv_link_tasks = findViewById(R.id.cv_link_tasks);
        tv_link_tasks = findViewById(R.id.tv_link_tasks);
        cv_sync_habits = findViewById(R.id.cv_sync_habits);
        tv_sync_habits = findViewById(R.id.tv_sync_habits);
        cv_with_target = findViewById(R.id.cv_with_target);
        tv_with_target = findViewById(R.id.tv_with_target);
        cv_notes = findViewById(R.id.cv_notes);
        tv_notes = findViewById(R.id.tv_notes);

        iv_back.setOnClickListener(this);
        iv_complete.setOnClickListener(this);
        iv_delete.setOnClickListener(this);
        icon_frame.setOnClickListener(this);
        cv_date.setOnClickListener(this);
        iv_clear_date.setOnClickListener(this);
        cv_link_tasks.setOnClickListener(this);
        cv_sync_habits.setOnClickListener(this);
        cv_with_target.setOnClickListener(this);
        cv_notes.setOnClickListener(this);
        b_save.setOnClickListener(this);

        // The switch observer reinstalls the switch's listener on every emission, so the view
        // model stays the single source of the on/off state.
        editGoalViewModel.getSwitchState().observe(this,
                this::updateSwitchProgressBarLayout);

        // Initialize ViewModel data.
        final int goalId = getIntent().getIntExtra("GOAL_ID", 0);
        String goalIconDefault = getResources().getResourceEntryName(R.drawable.ic_goal_mountain);
        // goalId is 0 when the launching intent carries no "GOAL_ID" extra. Both init calls run
        // before the observers below are attached, so the first emissions already reflect this
        // goal.
        editGoalViewModel.initCurrentGoal(goalId, goalIconDefault, "#2177FA");
        editGoalViewModel.initCurrentHabits(goalId);
        editGoalViewModel.getCurrentGoal().observe(this, this::updateUI);
        editGoalViewModel.getLinkedHabits().observe(this, linkedHabitOptions -> {
            // Show habit names linked with goal
            for (LinkedHabitOption linkedHabitOption : linkedHabitOptions) {
                // Options with NO_SYNC are skipped. For a PROGRESS_COUNT link, the label is the
                // habit's own target unit, or empty if that is null. Otherwise the label is the
                // weeks string for DAYS_PER_PERIOD per WEEK, the months string for DAYS_PER_PERIOD
                // per MONTH, and the days string in every other case. A weekly habit named "Run"
                // with link target 3 therefore shows "Run", a newline, then "3" and the weeks
                // text. Each synced option overwrites tv_sync_habits, so the last one in the list
                // is what stays visible.
                if (linkedHabitOption.getLinkType() != HabitLinkType.NO_SYNC) {
                    String targetUnitLabel = linkedHabitOption.getLinkType() == HabitLinkType.PROGRESS_COUNT ?
                            (linkedHabitOption.getTargetUnit() == null) ? "" : linkedHabitOption.getTargetUnit() :
                            linkedHabitOption.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD
                                    && linkedHabitOption.getPeriodUnit() == HabitFrequencySupportedPeriod.WEEK ?
                                    getString(R.string.weeks) :
                                    linkedHabitOption.getFrequencyType() == HabitFreqType.DAYS_PER_PERIOD
                                            && linkedHabitOption.getPeriodUnit() == HabitFrequencySupportedPeriod.MONTH ?
                                            getString(R.string.months) :
                                            getString(R.string.days);
                    // The habit text is coloured as checked here whatever the goal's target type
                    // is. The next updateCardsUI run for a LINK_TASK or SPECIFIC_TARGET goal
                    // recolours it as unchecked.
                    tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
                    String linkedHabitsStr = StringUtil.truncateStringWithEllipsis(linkedHabitOption.getName(), 40) + "\n" +
                            linkedHabitOption.getLinkTarget() + " " + targetUnitLabel;
                    tv_sync_habits.setText(linkedHabitsStr);
                }

            }
        });

        et_goal.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    || actionId == EditorInfo.IME_ACTION_DONE) {
                // Clear focus when user hits enter or the done action on keyboard.
                et_goal.clearFocus();
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs after the focus is cleared.
            return false;
        });

        et_goal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every keystroke goes to the view model, which re-emits the goal to updateUI. The
                // equality check there stops that emission from calling setText again and looping.
                editGoalViewModel.updateGoalName(editable.toString());
            }
        });
    }

    /**
     * A null goal, such as before loading finishes, leaves the screen unchanged.
     */
    private void updateUI(Goal goal) {
        if (goal != null) {
            // only change UI element when data is different. This also avoids cursor of et_goal
            // from jumping to start.
            if (!et_goal.getText().toString().equals(goal.getName())) {
                et_goal.setText(goal.getName());
            }
            // A target date of 0 means no date is set. In that case the date text is cleared and
            // the clear button is hidden; any other value is formatted for the device locale.
            if (goal.getTargetDate() != 0) {
                tv_date.setText(CustomDateFormat.intToLocaleString(goal.getTargetDate()));
                iv_clear_date.setVisibility(View.VISIBLE);
            } else {
                tv_date.setText(null);
                iv_clear_date.setVisibility(View.GONE);
            }
            // The icon is stored by drawable entry name and resolved to a resource id at runtime.
            goal_icon.setImageResource(getResources().getIdentifier(goal.getIconName(),
                    "drawable", getPackageName()));
            // Color.parseColor throws IllegalArgumentException for a colour string it cannot
            // parse, so getIconColor must hold a value such as "#2177FA".
            goal_icon.setColorFilter(Color.parseColor(goal.getIconColor()), PorterDuff.Mode.SRC_IN);
            tv_notes.setText(goal.getNotes());

            updateCardsUI(goal);
        }
    }

    /**
     * Update stroke color and text color according to goal target type.
     */
    private void updateCardsUI(Goal goal) {
        // Exactly one of the three cards is drawn as checked for each handled type, and the other
        // two are reset. For NO_TARGET or any other type, no branch runs and the cards keep their
        // previous colours. Only SPECIFIC_TARGET rewrites the target card's text, using the goal's
        // target value and units.
        if (goal.getTargetType() == GoalTargetType.LINK_TASK) {
            cv_link_tasks.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            cv_link_tasks.invalidate();
            tv_link_tasks.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));

            cv_sync_habits.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_sync_habits.invalidate();
            tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.regularText));

            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));

        } else if (goal.getTargetType() == GoalTargetType.SPECIFIC_TARGET) {
            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            tv_with_target.setText(getString(R.string.target_value_unit, goal.getGoalTarget(), goal.getTargetUnits()));

            cv_link_tasks.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_link_tasks.invalidate();
            tv_link_tasks.setTextColor(ContextCompat.getColor(this, R.color.regularText));

            cv_sync_habits.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_sync_habits.invalidate();
            tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.regularText));

        } else if (goal.getTargetType() == GoalTargetType.SYNC_HABIT) {
            cv_sync_habits.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));
            cv_sync_habits.invalidate();
            tv_sync_habits.setTextColor(ContextCompat.getColor(this, R.color.cardOutlinedCheckedStroke));

            cv_link_tasks.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_link_tasks.invalidate();
            tv_link_tasks.setTextColor(ContextCompat.getColor(this, R.color.regularText));

            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardOutlinedUncheckedStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
        }
    }

    /**
     * Update the UI of switch and show/hide target-related layouts according to switch state.
     *
     * @param stateChecked switch states (on/off)
     */
    private void updateSwitchProgressBarLayout(boolean stateChecked) {
        // The listener is removed before setChecked so the programmatic change does not feed back
        // into the view model. Without this, setting the target type and switch state again would
        // re-emit the switch state and loop.
        switch_progress_bar.setOnCheckedChangeListener(null);
        if (stateChecked) {
            switch_progress_bar.setChecked(true);
            layout_target_options_1.setVisibility(View.VISIBLE);
            layout_target_options_2.setVisibility(View.VISIBLE);
            tv_target_prompt.setVisibility(View.VISIBLE);
            // The 150 ms delay lets the newly visible target layouts be measured before scrolling
            // to the bottom, where they can be seen.
            scroll_view.postDelayed(() ->
                    scroll_view.smoothScrollTo(0, scroll_view.getBottom()), 150);
        } else {
            switch_progress_bar.setChecked(false);
            layout_target_options_1.setVisibility(View.GONE);
            layout_target_options_2.setVisibility(View.GONE);
            tv_target_prompt.setVisibility(View.GONE);
        }
        // Turning the switch on defaults the goal to LINK_TASK, and turning it off sets NO_TARGET.
        // The matching switch-state emission then calls this method again to update the layouts.
        switch_progress_bar.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (isChecked) {
                editGoalViewModel.setSwitchState(true);
                editGoalViewModel.updateGoalTargetType(GoalTargetType.LINK_TASK);
            } else {
                editGoalViewModel.setSwitchState(false);
                editGoalViewModel.updateGoalTargetType(GoalTargetType.NO_TARGET);
            }
        });
    }

    public void update() {
        // An empty name shows an error on the field and keeps the screen open without saving.
        // Otherwise the goal and its habit links are saved and the activity closes.
        if (editGoalViewModel.isGoalNameEmpty()) {
            et_goal.setError(getString(R.string.empty_goal_error));
            return;
        }
        editGoalViewModel.updateGoalWithLinkedHabits();
        finish();
    }

    private long mLastClickTime = 0;

    @Override
    public void onClick(View view) {
        // One shared timestamp debounces all clickable views. After a click accepted at 5000 ms, a
        // click at 5600 ms on any view is dropped and one at 6100 ms is handled. The initial value
        // of 0 lets the first click through, because elapsed time since boot is normally far above
        // 1000 ms.
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        mLastClickTime = SystemClock.elapsedRealtime();

        if (view == cv_link_tasks) {
            editGoalViewModel.updateGoalTargetType(GoalTargetType.LINK_TASK);
        } else if (view == cv_sync_habits) {
            handleSyncHabitCardClick();
        } else if (view == cv_with_target) {
            setWithTarget();
        } else if (view == iv_back) {
            finish();
        } else if (view == icon_frame) {
            // If the goal has not loaded yet, the value is null and the icon click does nothing.
            Optional<Goal> currentGoal = Optional.ofNullable(editGoalViewModel.getCurrentGoal().getValue());
            currentGoal.ifPresent(goal -> {
                Intent intent = new Intent(this, GoalIconActivity.class);
                intent.putExtra("iconName", goal.getIconName());
                intent.putExtra("iconColor", goal.getIconColor());
                resultLauncher.launch(intent);
            });
        } else if (view == cv_date) {
            // The picker opens on today's date rather than on the goal's current target date.
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view1, year1, monthOfYear, dayOfMonth) -> {
                        // DatePicker months run from 0 to 11 while LocalDate months run from 1 to
                        // 12, so a monthOfYear of 0 becomes month 1.
                        LocalDate localDate = LocalDate.of(year1, monthOfYear + 1, dayOfMonth);
                        editGoalViewModel.updateGoalTargetDate(CustomDateFormat.localDateToInt(localDate));
                    }, year, month, day);
            // Subtracting one second keeps today selectable while earlier days are disabled.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        } else if (view == iv_clear_date) {
            // Setting the date to 0 clears it, matching the 0 check in updateUI that hides the
            // date.
            editGoalViewModel.updateGoalTargetDate(0);
        } else if (view == cv_notes) {
            showNotesDialog();
        } else if (view == b_save) {
            update();
        } else if (view == iv_complete) {
            completeDialog();
        } else if (view == iv_delete) {
            deleteDialog();
        }
    }

    // Goal card -> Sync with habits
    private void handleSyncHabitCardClick() {
        // This is the current LiveData value, which is null until the linked habits have loaded. A
        // null or empty list shows a toast instead of opening the sync dialog.
        List<LinkedHabitOption> optionList = editGoalViewModel.getLinkedHabits().getValue();
        if (optionList != null && !optionList.isEmpty()) {
            showSyncHabitProgressDialog();
        } else {
            Toast.makeText(this, "Link a habit first", Toast.LENGTH_SHORT).show();
        }
    }

    private void showSyncHabitProgressDialog() {
        SyncHabitProgressDialog progressDialog = new SyncHabitProgressDialog();
        progressDialog.show(getSupportFragmentManager(), "SyncHabitProgressDialog");
    }

    public void setWithTarget() {
        MaterialAlertDialogBuilder setValueDialogBuilder = new MaterialAlertDialogBuilder(this,
                R.style.ThemeOverlayAppMaterialAlertDialog);
        View v = this.getLayoutInflater().inflate(R.layout.target_unit_dialog, null);
        setValueDialogBuilder.setView(v);
        setValueDialogBuilder.setCancelable(true);
        AlertDialog set_value_dialog = setValueDialogBuilder.create();

        // set layout of dialog
        Window window = set_value_dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            window.setAttributes(layoutParams);
            // The soft keyboard opens with the dialog so the target value can be typed straight
            // away.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        set_value_dialog.show();

        TextView setValueTV = v.findViewById(R.id.set_value);
        TextView cancelValueTV = v.findViewById(R.id.cancel_value);
        EditText targetValue = v.findViewById(R.id.target_value);
        targetValue.setSelectAllOnFocus(true);
        EditText targetUnits = v.findViewById(R.id.target_units);
        // Limiting the value to 9 characters keeps any digit string within int range, since
        // 999,999,999 is less than 2,147,483,647. This lets Integer.parseInt succeed on a numeric
        // entry.
        targetValue.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        targetUnits.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        // The fields are prefilled with the goal's current target value and units from the view
        // model.
        Pair<Integer, String> goalTargetPair = editGoalViewModel.getGoalTargetUnitPair();
        targetValue.setText(String.valueOf(goalTargetPair.first));
        targetUnits.setText(goalTargetPair.second);
        // Default focus on target value edit text
        targetValue.requestFocus();

        // The AtomicInteger serves as a mutable holder that the click lambda can write, because a
        // captured local variable must be effectively final.
        AtomicInteger inputTargetValue = new AtomicInteger();
        setValueTV.setOnClickListener(view1 -> {
            // Empty input and "0" both store a target of 1, while an entry such as "25" stores 25.
            // The units are passed exactly as typed, even when empty.
            if (!TextUtils.isEmpty(targetValue.getText())) {
                inputTargetValue.set(Integer.parseInt(targetValue.getText().toString()));
                // A target value of 0 is replaced with 1
                if (inputTargetValue.get() == 0) {
                    inputTargetValue.set(1);
                }
            } else {
                inputTargetValue.set(1);
            }
            editGoalViewModel.updateGoalTarget(inputTargetValue.get(), targetUnits.getText().toString());
            set_value_dialog.dismiss();
        });
        cancelValueTV.setOnClickListener(view1 -> set_value_dialog.dismiss());
    }

    public void showNotesDialog() {
        MaterialAlertDialogBuilder notesDialogBuilder = new MaterialAlertDialogBuilder(this,
                R.style.ThemeOverlayAppMaterialAlertDialog);
        View v = this.getLayoutInflater().inflate(R.layout.notes_dialog, null);
        notesDialogBuilder.setView(v);
        notesDialogBuilder.setCancelable(true);
        AlertDialog notesDialog = notesDialogBuilder.create();

        // Set layout of dialog
        Window window = notesDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        notesDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        notesDialog.show();

        EditText et_notes = v.findViewById(R.id.et_notes);
        // The field is prefilled with the current notes. Only the save button writes them back, so
        // dismissing the dialog any other way discards the edits.
        et_notes.setText(editGoalViewModel.getGoalNotes());
        // Default focus on et_notes
        et_notes.requestFocus();
        TextView saveValueTV = v.findViewById(R.id.save_value);
        saveValueTV.setOnClickListener(view1 -> {
            editGoalViewModel.updateGoalNotes(et_notes.getText().toString());
            notesDialog.dismiss();
        });
    }

    /**
     * Confirms completion through a custom congratulations layout. "Not yet" only closes the
     * dialog. "Reached" marks the goal complete in the view model, then closes both the dialog and
     * the activity.
     */
    public void completeDialog() {
        MaterialAlertDialogBuilder complDialogBuilder = new MaterialAlertDialogBuilder(this,
                R.style.ThemeOverlayAppMaterialAlertDialog);
        View v = getLayoutInflater().inflate(R.layout.congratulations_dialog, null);
        complDialogBuilder.setView(v);
        complDialogBuilder.setCancelable(true);
        AlertDialog dialog = complDialogBuilder.create();

        dialog.show();
        TextView tv_not_yet = v.findViewById(R.id.not_yet);
        TextView tv_reached = v.findViewById(R.id.reached);

        // If clicked not yet, just close the dialog
        tv_not_yet.setOnClickListener(view1 -> dialog.dismiss());
        // Complete the goal if reached button clicked
        tv_reached.setOnClickListener(view1 -> {
            editGoalViewModel.completeGoal();
            dialog.dismiss();
            finish();
        });
    }

    /**
     * Uses the framework android.app.AlertDialog rather than the AppCompat one used by the other
     * dialogs. The empty "no" handler relies on the dialog's default dismissal. "Yes" deletes the
     * goal and finishes the activity.
     */
    public void deleteDialog() {
        android.app.AlertDialog.Builder deleteDialogBuilder = new android.app.AlertDialog.Builder(this);
        deleteDialogBuilder.setTitle(getString(R.string.delete));
        deleteDialogBuilder.setMessage(getString(R.string.delete_goal_confirmation));
        deleteDialogBuilder.setNegativeButton(getString(R.string.no), (dialogInterface, i) -> {
        });
        deleteDialogBuilder.setPositiveButton(getString(R.string.yes), (dialogInterface, i) -> {
            dialogInterface.dismiss();
            editGoalViewModel.deleteGoal();
            finish();
        });
        deleteDialogBuilder.setCancelable(true);
        android.app.AlertDialog deleteDialog = deleteDialogBuilder.create();
        deleteDialog.show();
    }
}
