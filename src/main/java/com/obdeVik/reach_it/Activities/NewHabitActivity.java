/*
 * Collects the settings for a new habit through a form screen and several pop-up dialogs, then
 * stores it through AddEditHabitViewModel. onCreate wires the views, sets defaults (today's start
 * date, all seven days active, no linked goal, a default icon and color) and observes two LiveData
 * sources: the active-habit count and the active goals. Each card click reaches onClick, which
 * opens a dialog or the icon chooser. Each dialog writes its choice into the activity's fields
 * only when its confirm button is pressed. createHabit reads those fields when Save is tapped,
 * enforces the seven-habit limit for non-premium users, inserts the habit and finishes.
 */
package com.obdeVik.reach_it.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.Util.CustomEditTextB;
import com.obdeVik.reach_it.ViewModel.AddEditHabitViewModel;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own click listener, so the cards, the icon frame, the back arrow and the
 * Save button all go to onClick, which tells them apart by comparing view references.
 */
public class NewHabitActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Created in onCreate; it supplies the count and goal LiveData and performs the insert.
     */
    private AddEditHabitViewModel newHabitViewModel;

    // Table items
    CustomEditTextB et_habit;
    MaterialCardView cv_type_yes, cv_type_target;
    TextView tv_type_yes, tv_type_target;
    CardView cv_linked_goal, cv_frequency, cv_date;
    TextView tv_linked_goal, tv_frequency, tv_date;
    FrameLayout icon_frame;
    ImageView iv_icon, iv_back;
    Button btn_save;

    // Variables used to create habit
    private String habitName, iconName, iconColor;
    /**
     * goalId 0 means no linked goal. habitType is 0 for yes/no and 1 for target. frequencyType is
     * 0 for chosen weekdays and 1 for every-N-days. position holds the last picker index confirmed
     * in the goal dialog.
     */
    private int goalId, habitType, frequencyType, position;
    /**
     * Starts at 1 and changes only to a value from 2 to 7 when an interval is saved in the
     * frequency dialog; createHabit passes it to the habit whatever the frequency type.
     */
    private int interval = 1;
    private String linked_goal;
    /**
     * Seven flags with Monday at index 0 through Saturday at 5 and Sunday at 6, as the checkbox
     * mapping in frequencyDialog shows.
     */
    private boolean[] activeDays;
    /**
     * Filled from the target dialog and 0 until then; createHabit copies it into the habit only
     * when habitType is 1.
     */
    private int habitTarget = 0;
    /**
     * Day held as an eight-digit number, year*10000 + month*100 + day, so day 5 of month 3 ends in
     * 0305.
     */
    private long startDate;
    /**
     * Starts empty so the goal picker can open before the LiveData delivers; each emission then
     * replaces the whole list.
     */
    private List<Goal> goalList;

    // Used to prevent creating habit if max active habits reached
    private Integer activeHabits;

    // Used to prevent accidental double-clicks on UI
    private long mLastClickTime = 0;

    // Used to know if user is premium
    private boolean premium = false;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started; the callback receives the icon chooser's result.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Change the habit icon if user selects a new one
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // There are no request codes
                        Intent data = result.getData();
                        // Only an OK result that carries data replaces the icon; otherwise the
                        // current name and color stay in use.
                        if (data != null) {
                            // Both extras overwrite the fields that createHabit later copies into
                            // the habit.
                            iconName = data.getStringExtra("iconName");
                            iconColor = data.getStringExtra("iconColor");

                            // The new icon name is passed as an Extra after the HabitIconActivity finishes
                            iv_icon.setImageResource(getResources().getIdentifier(iconName, "drawable", getPackageName()));
                            // The drawable is found by resource name at runtime, and
                            // Color.parseColor needs a string such as #2177FA; the tint mode
                            // matches the one used for the default icon in onCreate.
                            iv_icon.setColorFilter(Color.parseColor(iconColor), android.graphics.PorterDuff.Mode.SRC_IN);
                        }
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_habit);

        // Check if user is premium
        SharedPreferences sharedPref = getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        // A missing preference reads as false, so the user counts as not premium; the flag is read
        // only here, in onCreate.
        premium = sharedPref.getBoolean("premium_flag", false);

        // ViewModel access
        newHabitViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(AddEditHabitViewModel.class);

        // Observed with this activity as lifecycle owner; until the first value arrives the field
        // stays null and createHabit ignores Save.
        newHabitViewModel.countActiveHabits().observe(this, activeHabits -> this.activeHabits = activeHabits);

        iv_back = findViewById(R.id.iv_back);
        // The back arrow finishes the activity through onClick, so nothing entered is saved.
        iv_back.setOnClickListener(this);

        // EditText allows editing value
        et_habit = findViewById(R.id.et_habit);
        et_habit.setFocusableInTouchMode(true);
        // Clear its focus when pressing Enter
        et_habit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Hide keyboard if clicking on Enter
                if (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER || i == EditorInfo.IME_ACTION_DONE) {
                    // Hide keyboard
                    et_habit.clearFocus();
                }
                // Returning false leaves the event unconsumed, so the default IME handling still
                // runs after focus is cleared; the condition above groups as (event present and
                // Enter) or the Done action.
                return false;
            }
        });

        // The default icon is kept by entry name rather than id, because the habit stores the name
        // and the result callback turns names back into ids with getIdentifier.
        iconName = getResources().getResourceEntryName(R.drawable.ic_habit_water);
        // Default tint, parsed by Color.parseColor just below; HabitIconActivity receives both
        // values as its starting point.
        iconColor = "#2177FA";

        // Frame for ripple effect animation
        icon_frame = findViewById(R.id.icon_frame);
        // Clicks on the frame, not on the image, open the icon chooser in onClick.
        icon_frame.setOnClickListener(this);

        iv_icon = findViewById(R.id.iv_icon);
        //noinspection ConstantConditions
        iv_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);

        goalList = new ArrayList<>();

        // Each emission replaces goalList, so a goal dialog lists the active goals as they were
        // when it opened.
        newHabitViewModel.getActiveGoals().observe(this, new Observer<List<Goal>>() {
            @Override
            public void onChanged(List<Goal> goals) {
                goalList = goals;
            }
        });

        // These defaults match the picker's last entry, so saving without opening the goal dialog
        // stores no linked goal with id 0.
        goalId = 0;
        linked_goal = "No linked goal";

        // Linked goal card
        cv_linked_goal = findViewById(R.id.cv_linked_goal);
        cv_linked_goal.setOnClickListener(this);
        tv_linked_goal = findViewById(R.id.tv_linked_goal);

        activeDays = new boolean[7];
        // Every weekday is active by default, so the frequency dialog shows all boxes checked the
        // first time it opens.
        Arrays.fill(activeDays, true);

        // Frequency card
        cv_frequency = findViewById(R.id.cv_frequency);
        cv_frequency.setOnClickListener(this);
        tv_frequency = findViewById(R.id.tv_frequency);

        // Start date card
        cv_date = findViewById(R.id.cv_date);
        cv_date.setOnClickListener(this);
        tv_date = findViewById(R.id.tv_date);

        // Set today's date as start date
        Date currentTime = new Date();
        String dateString = new SimpleDateFormat("yyyyMMdd", Locale.US).format(currentTime);
        // Formatting as yyyyMMdd and parsing the digits gives the numeric day form; the date
        // picker callback repeats the same conversion.
        startDate = Long.parseLong(dateString);

        // Yes type card
        cv_type_yes = findViewById(R.id.cv_type_yes);
        tv_type_yes = findViewById(R.id.tv_type_yes);

        // Target type card
        cv_type_target = findViewById(R.id.cv_type_target);
        tv_type_target = findViewById(R.id.tv_type_target);

        // Add ClickListeners for Cards and save button
        cv_type_yes.setOnClickListener(this);
        // Both type cards also go through onClick, where they are handled before the double-click
        // guard.
        cv_type_target.setOnClickListener(this);

        btn_save = findViewById(R.id.btn_save);
        btn_save.setOnClickListener(this);
    }

    // Create and insert the habit
    public void createHabit() {
        // Sanity check
        if (activeHabits == null)
            return;

        // Check if not empty name
        if (TextUtils.isEmpty(et_habit.getText())) {
            // The error shows on the field and the activity stays open so a name can be typed.
            et_habit.setError("Habit is required");
            return;
        }

        // Name, goal, type and start date go through the constructor; the setters below apply the
        // other settings.
        habitName = et_habit.getText().toString();
        Habit newHabit = new Habit(habitName, goalId, linked_goal, habitType, startDate);

        // Optional parameters
        if (!iconName.isEmpty())
            newHabit.setIconName(iconName);

        if (!iconColor.isEmpty())
            newHabit.setIconColor(iconColor);

        // A target is stored only for the target type, so a target entered earlier and then
        // replaced by yes/no is not saved.
        if (habitType == 1)
            newHabit.setTarget(habitTarget);

        // Frequency type, active days and interval are always stored together, whichever frequency
        // type is selected.
        newHabit.setFrequencyType(frequencyType);
        newHabit.setActiveDays(activeDays);
        newHabit.setInterval(interval);

        // Check free users can't have more than 7 active habits
        if (activeHabits >= 7 && !premium) {
            // The limit is checked after the habit is built but before the insert. With 7 or more
            // active habits and no premium flag nothing is saved, and the activity stays open
            // behind the dialog.
            showPremiumDialog();
            return;
        }

        // Insert the habit to DB and finish activity
        newHabitViewModel.insert(newHabit);
        // finish is called right after the insert call returns.
        finish();
    }

    /**
     * The type cards are handled first, then every click, type cards included, meets the 1000 ms
     * guard, which records the time when it passes. A Save tap within a second of any earlier tap
     * is therefore ignored.
     */
    @Override
    public void onClick(View view) {
        // Set HabitType in case YES or TARGET is selected
        if (view == cv_type_yes)
            setTypeYes();
        else if (view == cv_type_target)
            setTarget();

        // Prevent accidental double-clicks
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            return;
        }
        // elapsedRealtime does not follow wall-clock changes, so changing the clock does not upset
        // the interval check.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (view == icon_frame) {
            // Choose new habit icon
            Intent intent = new Intent(NewHabitActivity.this, HabitIconActivity.class);
            intent.putExtra("iconName", iconName);
            intent.putExtra("iconColor", iconColor);
            // The current icon and color go to the chooser as its starting values; its answer
            // comes back through resultLauncher.
            resultLauncher.launch(intent);
        }

        // Assign one of user created goals to new Habit
        if (view == cv_linked_goal)
            relatedGoal();

        // Choose frequency type
        if (view == cv_frequency)
            frequencyDialog();

        // Choose starting date
        if (view == cv_date)
            startDate();

        // Finish activity
        if (view == iv_back)
            finish();

        // Save the new habit
        if (view == btn_save) {
            // createHabit can return without saving (no count yet, empty name or limit reached),
            // and then the activity stays open.
            createHabit();
        }
    }

    // Showing popup window for choosing habit realated goal
    void relatedGoal() {
        // Alert dialog info
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        // The dialog is shown before its contents are filled; the inflated view is the same
        // object, so the setup below still appears.
        final View categoryPopupView = getLayoutInflater().inflate(R.layout.category_dialog, null);

        dialogBuilder.setView(categoryPopupView);
        dialogBuilder.setCancelable(true);

        final AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        String[] categoryArray;
        int size = goalList.size();
        // One extra slot at the end holds the no-goal choice: with 2 goals the array has 3 entries
        // and index 2 means none.
        categoryArray = new String[size + 1];

        // Array of all created goal categories
        for (int i = 0; i < size; i++) {
            categoryArray[i] = goalList.get(i).getName();
        }
        categoryArray[size] = "No linked goal";

        // Header of the picker
        TextView tv_picker_header = categoryPopupView.findViewById(R.id.picker_title);
        // Header text is set here, so the shared category layout can serve as a goal picker.
        tv_picker_header.setText("Select your goal");

        // Buttons
        TextView ok = categoryPopupView.findViewById(R.id.ok_category);
        TextView cancel = categoryPopupView.findViewById(R.id.cancel_category);

        // Picker showing all goals plus the "No linked goal" option
        NumberPicker picker = categoryPopupView.findViewById(R.id.category_picker);
        picker.setMinValue(0);
        // The maximum equals size, so picker values 0..size line up with the array indices.
        picker.setMaxValue(size);
        picker.setDisplayedValues(categoryArray);
        // Blocking descendant focus stops the picker's inner text field from taking keyboard
        // input, and with wrapping off the wheel stops at both ends.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);

        // Ok button edits the category title
        ok.setOnClickListener(view -> {
            // The picker value is read only on OK, so Cancel or an outside tap leaves the earlier
            // goal in place.
            position = picker.getValue();
            if (position == size) {
                linked_goal = "No linked goal";
                goalId = 0;
            } else {
                linked_goal = goalList.get(position).getName();
                goalId = goalList.get(position).getId();
            }

            // The card label shows the chosen goal name or the no-goal text.
            tv_linked_goal.setText(linked_goal);
            dialog.dismiss();
        });

        // Cancel pop up
        cancel.setOnClickListener(view -> dialog.dismiss());
    }

    // Showing popup window for creating/editing frequency
    void frequencyDialog() {
        // Alert dialog info
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);
        final View frequencyPopupView = getLayoutInflater().inflate(R.layout.frequency_dialog, null);

        dialogBuilder.setView(frequencyPopupView);
        dialogBuilder.setCancelable(true);

        final AlertDialog dialog = dialogBuilder.create();
        // Shown before the views are looked up and filled; later changes to the inflated view
        // still appear in it.
        dialog.show();

        // Used to choose between different frequencies
        TextView tv_active_days = frequencyPopupView.findViewById(R.id.tv_active_days);
        TextView tv_interval = frequencyPopupView.findViewById(R.id.tv_interval);

        // Shown if certain choice is clicked
        LinearLayout layout_active_days = frequencyPopupView.findViewById(R.id.layout_active_days);
        RadioGroup radioGroup = frequencyPopupView.findViewById(R.id.layout_interval);

        // Auto-select the previously selected frequencyType
        if (frequencyType == 0) {
            // The first highlight follows the committed frequencyType: the selected tab gets the
            // blue background and accent text, the other loses its background, and only the
            // matching section is visible.
            tv_active_days.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
            tv_interval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));
            tv_active_days.setBackgroundResource(R.drawable.blue_rounded16dp);
            tv_interval.setBackgroundResource(0);
            layout_active_days.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.INVISIBLE);
        } else {
            tv_interval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
            tv_active_days.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));
            tv_interval.setBackgroundResource(R.drawable.blue_rounded16dp);
            tv_active_days.setBackgroundResource(0);
            layout_active_days.setVisibility(View.INVISIBLE);
            radioGroup.setVisibility(View.VISIBLE);
        }

        // Array to hold new value of frequencyType that is used on button click
        final int[] frequencyTypeHolder = {frequencyType};

        // First choice view
        tv_active_days.setOnClickListener(view -> {
            // A one-element array lets these lambdas change the pending choice. Only Set copies it
            // into frequencyType, so Cancel discards a tab switch, and tapping the tab already
            // selected does nothing.
            if (frequencyTypeHolder[0] != 0) {
                // Change from "Every X days" to "Active days" selection
                tv_active_days.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
                tv_interval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));
                tv_active_days.setBackgroundResource(R.drawable.blue_rounded16dp);
                tv_interval.setBackgroundResource(0);

                layout_active_days.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.INVISIBLE);

                frequencyTypeHolder[0] = 0;
            }
        });

        // Second choice view
        tv_interval.setOnClickListener(view -> {
            // Mirror of the first tab: it swaps highlight and visible section and records 1.
            if (frequencyTypeHolder[0] != 1) {
                // Change from "Active days" to "Every X days" selection
                tv_interval.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.itemBackground));
                tv_active_days.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.regularText));
                tv_interval.setBackgroundResource(R.drawable.blue_rounded16dp);
                tv_active_days.setBackgroundResource(0);

                layout_active_days.setVisibility(View.INVISIBLE);
                radioGroup.setVisibility(View.VISIBLE);

                frequencyTypeHolder[0] = 1;
            }
        });

        // Checkboxes for active days
        CheckBox cb_sunday = frequencyPopupView.findViewById(R.id.cb_sunday);
        CheckBox cb_monday = frequencyPopupView.findViewById(R.id.cb_monday);
        CheckBox cb_tuesday = frequencyPopupView.findViewById(R.id.cb_tuesday);
        CheckBox cb_wednesday = frequencyPopupView.findViewById(R.id.cb_wednesday);
        CheckBox cb_thursday = frequencyPopupView.findViewById(R.id.cb_thursday);
        CheckBox cb_friday = frequencyPopupView.findViewById(R.id.cb_friday);
        CheckBox cb_saturday = frequencyPopupView.findViewById(R.id.cb_saturday);

        // Save and cancel repeat buttons
        TextView tv_set = frequencyPopupView.findViewById(R.id.set_repeat);
        TextView tv_cancel = frequencyPopupView.findViewById(R.id.cancel_repeat);

        // Keep the initial interval to show user its selection
        int intervalHolder = interval;

        // Check currently active days
        cb_sunday.setChecked(activeDays[6]);
        // The checkboxes map Sunday to index 6 and Monday through Saturday to 0 through 5.
        cb_monday.setChecked(activeDays[0]);
        cb_tuesday.setChecked(activeDays[1]);
        cb_wednesday.setChecked(activeDays[2]);
        cb_thursday.setChecked(activeDays[3]);
        cb_friday.setChecked(activeDays[4]);
        cb_saturday.setChecked(activeDays[5]);

        // Check interval radio button
        switch (intervalHolder) {
            case 2:
                radioGroup.check(R.id.twoDays);
                break;
            case 3:
                radioGroup.check(R.id.threeDays);
                break;
            case 4:
                radioGroup.check(R.id.fourDays);
                break;
            case 5:
                radioGroup.check(R.id.fiveDays);
                break;
            case 6:
                radioGroup.check(R.id.sixDays);
                break;
            case 7:
                radioGroup.check(R.id.sevenDays);
                break;
            // With the starting interval of 1, or any value outside 2..7, this branch preselects
            // two days, so the group always opens with a button checked.
            default:
                radioGroup.check(R.id.twoDays);
        }

        // Active days holder, filled from the checkboxes when saving
        final boolean[] activeDaysHolder = new boolean[7];

        // Set repeat preference according to selected option
        tv_set.setOnClickListener(view -> {
            // Change learning text view according to repeat preference
            if (frequencyTypeHolder[0] == 0) {
                // Update the active days
                String days = "Active days: ";

                // activeDaysHolder is a new all-false array for each dialog, so only ticked boxes
                // become true and unticked days are cleared on save. Ticking Sun and Wed gives the
                // label "Active days: Sun Wed " and true only at indices 6 and 2.
                if (cb_sunday.isChecked()) {
                    activeDaysHolder[6] = true;
                    days += "Sun ";
                }
                if (cb_monday.isChecked()) {
                    activeDaysHolder[0] = true;
                    days += "Mon ";
                }
                if (cb_tuesday.isChecked()) {
                    activeDaysHolder[1] = true;
                    days += "Tue ";
                }
                if (cb_wednesday.isChecked()) {
                    activeDaysHolder[2] = true;
                    days += "Wed ";
                }
                if (cb_thursday.isChecked()) {
                    activeDaysHolder[3] = true;
                    days += "Thu ";
                }
                if (cb_friday.isChecked()) {
                    activeDaysHolder[4] = true;
                    days += "Fri ";
                }
                if (cb_saturday.isChecked()) {
                    activeDaysHolder[5] = true;
                    // Saturday is appended last, so it gets no trailing space.
                    days += "Sat";
                }

                // Copy the values of active days from holder
                activeDays = activeDaysHolder.clone();

                // Set the selected days to view
                tv_frequency.setText(days);
            } else {
                // Update the interval
                int intervalRadioId = radioGroup.getCheckedRadioButtonId();
                // Each radio id maps to its day count, and an id not listed leaves interval as it
                // was; saving three days gives the label "Every 3 days".
                if (intervalRadioId == R.id.twoDays)
                    interval = 2;
                else if (intervalRadioId == R.id.threeDays)
                    interval = 3;
                else if (intervalRadioId == R.id.fourDays)
                    interval = 4;
                else if (intervalRadioId == R.id.fiveDays)
                    interval = 5;
                else if (intervalRadioId == R.id.sixDays)
                    interval = 6;
                else if (intervalRadioId == R.id.sevenDays)
                    interval = 7;

                // Set time view frequency text
                tv_frequency.setText(String.format("Every %s days", interval));
            }

            // Update the frequency type according to current selection
            frequencyType = frequencyTypeHolder[0];

            // Finally, dismiss popup window
            dialog.dismiss();
        });

        // Close popup without changes if cancel option was chosen
        tv_cancel.setOnClickListener(view -> dialog.dismiss());
    }

    /**
     * Marks yes/no as the type by giving its card the stroke color and making the target stroke
     * transparent; invalidate redraws each card with its new stroke. habitTarget keeps its value,
     * but createHabit ignores it while habitType is 0.
     */
    void setTypeYes() {
        // Select YES type and deselect TARGET
        cv_type_yes.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
        cv_type_yes.invalidate();
        tv_type_yes.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));

        cv_type_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        cv_type_target.invalidate();
        tv_type_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));

        habitType = 0;
    }

    // Setting habit target
    void setTarget() {
        // Alert dialog info
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this, R.style.CustomAlertDialog);
        // Uses the framework AlertDialog, created before showing so its window gravity can be set
        // to the bottom.
        final View targetPopupView = getLayoutInflater().inflate(R.layout.set_value_dialog, null);

        dialogBuilder.setView(targetPopupView);
        dialogBuilder.setCancelable(true);

        // Needed to change dialog position before showing it
        final android.app.AlertDialog dialog = dialogBuilder.create();

        // Show the dialog at the bottom of the screen
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Opening the dialog toggles the keyboard up below; toggling again here takes it
                // down however the dialog closes.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
            }
        });

        TextView tv_title = targetPopupView.findViewById(R.id.tv_title);
        tv_title.setText("Set target");

        // EditText allows editing value
        EditText et_value = targetPopupView.findViewById(R.id.et_value);
        // Prefills the current target, which is 0 before any save.
        et_value.setText(String.valueOf(habitTarget));
        et_value.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, which is why the dismiss listener calls it
        // once more.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

        // OK button edits the habit target
        TextView tv_save = targetPopupView.findViewById(R.id.save_value);
        tv_save.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(et_value.getText())) {
                // Comparing as BigInteger avoids the NumberFormatException that Integer.parseInt
                // throws above Integer.MAX_VALUE: 3000000000 exceeds 2147483647 and the target
                // becomes 1, while 2147483647 itself is parsed as is.
                BigInteger limit = BigInteger.valueOf(Integer.MAX_VALUE);
                BigInteger value = new BigInteger(et_value.getText().toString());
                if (value.compareTo(limit) > 0)
                    habitTarget = 1;
                else
                    habitTarget = Integer.parseInt(et_value.getText().toString());
            } else {
                // An empty field counts as 1, and the field text is set to match.
                et_value.setText("1");
                habitTarget = 1;
            }

            // Select TARGET option and deselect YES option
            cv_type_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
            cv_type_target.invalidate();
            tv_type_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
            // The label shows the saved number, for example "Target: 5".
            tv_type_target.setText("Target: " + habitTarget);

            cv_type_yes.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
            cv_type_yes.invalidate();
            tv_type_yes.setTextColor(ContextCompat.getColor(this, R.color.regularText));

            // The type becomes target only here; closing the dialog another way keeps the previous
            // type and label.
            habitType = 1;
            dialog.dismiss();
        });
    }

    // Choosing the starting date for the habit
    void startDate() {
        // Opens on today's date. The callback rebuilds the picked day as a day-month-year string,
        // parses it, shows it in month-name form and stores the yyyyMMdd number in startDate.
        Calendar c = Calendar.getInstance();
        int startYear = c.get(Calendar.YEAR);
        int startMonth = c.get(Calendar.MONTH);
        int startDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, year1, month1, dayOfMonth) -> {
            // Date selected by the user
            String pickedDate = dayOfMonth + "-" + (month1 + 1) + "-" + year1;

            // month1 counts from zero, hence the +1 when building the string: the third month
            // arrives as 2.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            try {
                Date date = format.parse(pickedDate);

                SimpleDateFormat prettyFormat = new SimpleDateFormat("MMM dd, yyy", Locale.US);
                tv_date.setText(prettyFormat.format(date));

                String dateString = new SimpleDateFormat("yyyyMMdd", Locale.US).format(date);
                startDate = Long.parseLong(dateString);

            } catch (ParseException e) {
                // On a ParseException only the stack trace is printed, and the previous startDate
                // and label stay.
                e.printStackTrace();
            }
        }, startYear, startMonth, startDay);

        // Prevent user from choosing a date in the future
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() + 1000);
        // The maximum date set just above is the current time plus one second, so today can be
        // picked and later days cannot.
        datePickerDialog.show();
    }

    // Inform the user of the non-premium features about Premium
    void showPremiumDialog() {
        // Alert dialog info + dismiss on outside touch
        android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this, R.style.CustomAlertDialog);
        // Text and button are set on the inflated view after show; the dialog is cancelable, so
        // closing it returns to the form with nothing saved.
        final View dialogView = getLayoutInflater().inflate(R.layout.premium_dialog, null);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        final android.app.AlertDialog dialog = dialogBuilder.create();
        dialog.show();

        TextView tv_non_premium = dialogView.findViewById(R.id.dialog_text);
        String text = "Only Premium users can have more than 7 active habits. You can get Premium and support our development by purchasing a membership.";
        tv_non_premium.setText(text);

        TextView tv_subscription = dialogView.findViewById(R.id.dialog_button);
        tv_subscription.setOnClickListener(view -> {
            // The dialog closes before PurchaseActivity starts. This activity is not finished, so
            // going back returns to the filled form, but premium is read again only in onCreate.
            dialog.dismiss();

            // Open purchase activity
            Intent purchaseIntent = new Intent(getApplicationContext(), PurchaseActivity.class);
            startActivity(purchaseIntent);
        });
    }
}
