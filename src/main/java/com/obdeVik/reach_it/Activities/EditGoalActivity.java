/*
 * Shows an existing goal, found by the id in the launching intent, in an editable form and writes
 * changes back through AddEditGoalViewModel. onCreate wires the views and observes two LiveData
 * sources: the count of unfinished goals and the goal itself, whose every emission refills the
 * form through loadGoal. Edits are held in fields (iconName, iconColor, targetType, value, units)
 * and in the text views until Save. Then update copies them into liveGoal and either persists it
 * or shows the premium dialog. Icon choice goes through GoalIconActivity and resultLauncher, while
 * complete and delete act on liveGoal after a confirmation dialog.
 */
package com.obdeVik.reach_it.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.AddEditGoalViewModel;
import com.obdeVik.reach_it.database.Goal;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class EditGoalActivity extends AppCompatActivity implements View.OnClickListener {

    EditText et_goal;
    FrameLayout icon_frame;
    ImageView iv_back, iv_complete, iv_delete, goal_icon;
    CardView cv_date, cv_notes;
    MaterialCardView cv_no_target, cv_with_target;
    TextView tv_date, tv_no_target, tv_notes, tv_with_target;
    Button b_save;
    /**
     * Drawable entry name and hex color of the goal icon; they start as defaults in onCreate and
     * are replaced by the stored goal's values or by the icon picker's result.
     */
    private String iconName, iconColor;

    //for target type
    private int targetType;

    //for target value
    private int value = 0;
    /**
     * Target number and units from the target dialog; update copies them into the goal only while
     * targetType is 1.
     */
    private String units = "";

    /**
     * Latest goal emitted by the view model; it stays null until the first emission, and loadGoal
     * does nothing while it is null.
     */
    private Goal liveGoal;
    private AddEditGoalViewModel addEditGoalViewModel;
    /**
     * elapsedRealtime of the last accepted click; onClick drops most clicks that arrive within
     * 1000 ms of it.
     */
    private long mLastClickTime = 0;
    /**
     * Boxed so that null means the count has not been delivered yet; update returns early until
     * the observer sets it.
     */
    private Integer goal_count;
    //to determine if the user is premium or not
    boolean premium =false;

    /**
     * Registered as a field initializer because an activity-result launcher has to be registered
     * before the activity starts. Both fields are replaced and the icon repainted only on
     * RESULT_OK with data, so leaving the picker any other way keeps the current icon.
     */
    ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // Initialize result data
                    Intent data = result.getData();
                    // Check condition
                    if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                        iconName=data.getStringExtra("iconName");
                        iconColor=data.getStringExtra("iconColor");
                        // getIdentifier looks the drawable up by its entry name and returns 0 when
                        // no such drawable exists.
                        goal_icon.setImageResource(getResources().getIdentifier(iconName, "drawable", getPackageName()));
                        goal_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);
                    }
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_goal);

        addEditGoalViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(AddEditGoalViewModel.class);

        //retrieve number of unfinished goals
        addEditGoalViewModel.unsuccessfulGoal().observe(this, integer -> {
            // Kept for the limit check in update, which stays inert until this first value
            // arrives.
            goal_count=integer;
        });

        //check if user is premium
        SharedPreferences premiumCheck= getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        // Read once at creation and false when the flag was never stored.
        premium=premiumCheck.getBoolean("premium_flag",false);

        et_goal = findViewById(R.id.et_goal);
        // Enter or the Done action only drops focus from the name field; returning false leaves
        // the event to the default handling as well.
        et_goal.setOnEditorActionListener((v, actionId, event) -> {
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE)) {
                et_goal.clearFocus();
            }
            return false;
        });
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        iv_complete = findViewById(R.id.iv_complete);
        // In this screen the complete and delete icons are made visible and the task views below
        // are hidden.
        iv_complete.setVisibility(View.VISIBLE);
        iv_complete.setOnClickListener(this);

        iv_delete = findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.VISIBLE);
        iv_delete.setOnClickListener(this);

        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("Edit goal");

        TextView tv_tasks = findViewById(R.id.tv_tasks);
        tv_tasks.setVisibility(View.GONE);

        RecyclerView tasks_list = findViewById(R.id.tasks_list);
        tasks_list.setVisibility(View.GONE);

        CardView cv_tasks = findViewById(R.id.cv_tasks);
        cv_tasks.setVisibility(View.GONE);


        icon_frame = findViewById(R.id.icon_frame);
        icon_frame.setOnClickListener(this);
        // Default icon and color, used until loadGoal finds a stored icon name that is not empty.
        iconName =getResources().getResourceEntryName(R.drawable.ic_goal_mountain);
        iconColor="#2177FA";
        goal_icon = findViewById(R.id.goal_icon);
        goal_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);

        cv_date = findViewById(R.id.cv_date);
        cv_date.setOnClickListener(this);
        tv_date = findViewById(R.id.tv_date);

        cv_no_target = findViewById(R.id.cv_no_target);
        cv_no_target.setOnClickListener(this);
        tv_no_target = findViewById(R.id.tv_no_target);

        cv_with_target = findViewById(R.id.cv_with_target);
        cv_with_target.setOnClickListener(this);
        tv_with_target = findViewById(R.id.tv_with_target);

        cv_notes = findViewById(R.id.cv_notes);
        cv_notes.setOnClickListener(this);
        tv_notes = findViewById(R.id.tv_notes);

        b_save = findViewById(R.id.b_save);
        b_save.setText("Save");
        b_save.setOnClickListener(this);

        //retrieve goal id through intent
        Bundle extras = Objects.requireNonNull(getIntent().getExtras());
        // getInt yields 0 when GOAL_ID is absent, and requireNonNull above throws if the intent
        // carries no extras at all.
        int goalId = extras.getInt("GOAL_ID");

        addEditGoalViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())
                .create(AddEditGoalViewModel.class);

        //using goal id to retrieve a goal
        addEditGoalViewModel.getGoal(goalId).observe(this, goal -> {
            // Every emission refills the form from the stored goal, replacing whatever unsaved
            // edits are on screen.
            this.liveGoal = goal;
            loadGoal();
        });
    }


    /**
     * Copies liveGoal into the views. The default icon is kept when the stored icon name is empty.
     * Target type 0 highlights the no-target card and leaves value and units as they were. Any
     * other type highlights the with-target card and loads value and units into the fields, so the
     * target dialog is prefilled with them.
     */
    void loadGoal() {
        if (liveGoal != null) {
            et_goal.setText(liveGoal.getName());
            if(!liveGoal.getIconName().isEmpty()){
                iconName =liveGoal.getIconName();
                iconColor= liveGoal.getIconColor();
            }
            goal_icon.setImageResource(getResources().getIdentifier(iconName, "drawable", getPackageName()));
            goal_icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);
            tv_date.setText(liveGoal.getTarget_date());
            targetType = liveGoal.getTargetType();
            if(targetType ==0) {
                cv_no_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
                cv_no_target.invalidate();
                tv_no_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
                cv_with_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
                cv_with_target.invalidate();
                tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            }
            else{
                cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
                cv_with_target.invalidate();
                tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
                cv_no_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
                cv_no_target.invalidate();
                tv_no_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
                value =liveGoal.getGoal_target();
                units =liveGoal.getTarget_units();
                tv_with_target.setText(getString(R.string.target_value_unit, value, units));
            }
            tv_notes.setText(liveGoal.getNotes());
        }
    }

    /**
     * Returns without feedback until goal_count is known. An empty date label is saved as the
     * no_due_date string, and a blank name only shows an error. Value and units are written only
     * when the target label has text and targetType is 1, so choosing no target stores type 0 but
     * keeps the old value and units on the goal.
     */
    public void update() {

        if (goal_count==null){ return;}

        String goal_name = et_goal.getText().toString();
        String date = tv_date.getText().toString().isEmpty() ? getString(R.string.no_due_date) : tv_date.getText().toString();

        if (goal_name.trim().isEmpty()) {
            et_goal.setError(getString(R.string.empty_goal_warning));
        } else {
            liveGoal.setName(goal_name);
            liveGoal.setTarget_date(date);
            liveGoal.setTargetType(targetType);
            liveGoal.setNotes(tv_notes.getText().toString());
            if(!iconName.isEmpty()) { liveGoal.setIconName(iconName); }
            if(!iconColor.isEmpty()) { liveGoal.setIconColor(iconColor);
            }
            if(!tv_with_target.getText().toString().isEmpty()) {
                if(targetType ==1){
                    liveGoal.setGoal_target(value);
                    liveGoal.setTarget_units(units);
                }
            }
            // To limit the number of goals for non-premium accounts
            if(goal_count>=5 && !premium){
                // For example, with 5 unfinished goals and premium false the dialog appears and
                // nothing is persisted, although liveGoal's in-memory fields already hold the
                // edits.
                showPremiumDialog();
            }
            else{
                addEditGoalViewModel.update(liveGoal);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The target cards are handled before the double-tap check, so they react on every tap and
        // do not reset mLastClickTime.
        if (v == cv_no_target) {
            setNoTarget();
        } else if (v == cv_with_target) {
            setWithTarget();
        }

        // To avoid multiple consecutive clicks (Double Tap for example)
        if(SystemClock.elapsedRealtime() - mLastClickTime < 1000){
            return;
        }
        // Only clicks that pass the check move the time window forward.
        mLastClickTime = SystemClock.elapsedRealtime();

        if (v == iv_back) {
            finish();
        } else if (v == icon_frame) {
            Intent intent = new Intent(this, GoalIconActivity.class);
            intent.putExtra("iconName", iconName);
            intent.putExtra("iconColor", iconColor);
            resultLauncher.launch(intent);

        } else if (v == cv_date) {
            // calender class's instance and get current date , month and year from calender
            final Calendar c = Calendar.getInstance();
            // The picker opens on today's date.
            int mYear = c.get(Calendar.YEAR); // current year
            int mMonth = c.get(Calendar.MONTH); // current month
            int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
            // date picker dialog
            DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                    (view, year, monthOfYear, dayOfMonth) -> {
                        // set day of month , month and year value in the date text
                        String chosen_date = dayOfMonth + "-" + (monthOfYear + 1) + "-" + year;
                        // The picker's month is zero-based, hence the +1. Day 5 with monthOfYear 2
                        // becomes "5-3-" plus the year, which is parsed with dd-MM-yyyy and
                        // reformatted for display.
                        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        try {
                            Date date = formatter.parse(chosen_date);
                            // This formatted label is exactly what update stores as the target
                            // date.
                            String sdf = new SimpleDateFormat("MMM dd, yyy", Locale.US).format(date);
                            tv_date.setText(sdf);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }, mYear, mMonth, mDay);
            // The minimum is set one second before now so that today stays selectable and past
            // days do not.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        } else if (v == cv_notes) {
            showNotesDialog();
        } else if (v == b_save) {
            update();
        } else if (v == iv_complete) {
            completeDialog();
        } else if (v == iv_delete) {
            deleteDialog();
        }
    }

    /**
     * Highlights the no-target card and sets targetType to 0 but leaves value and units untouched,
     * so a later target dialog is still prefilled with them.
     */
    void setNoTarget() {
        cv_no_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
        cv_no_target.invalidate();
        tv_no_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
        cv_with_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
        cv_with_target.invalidate();
        tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
        targetType =0;
    }


    /**
     * Opens the target dialog prefilled with the current value (0 when none was set) and units.
     * Only the set button changes state, marking targetType as 1. Cancelling or dismissing leaves
     * the target type and the highlight as they were.
     */
    public void setWithTarget() {
        // setting local variables for dialog xml
        AlertDialog.Builder alert = new AlertDialog.Builder(EditGoalActivity.this, R.style.CustomAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.target_dialog, null);
        alert.setView(dialogView);
        alert.setCancelable(true);
        AlertDialog ad = alert.create();
        ad.show();
        TextView positiveButton = dialogView.findViewById(R.id.set_value);
        TextView negativeButton = dialogView.findViewById(R.id.cancel_value);
        EditText target_value_edt = dialogView.findViewById(R.id.target_value);
        target_value_edt.setSelectAllOnFocus(true);
        EditText target_units_edt = dialogView.findViewById(R.id.target_units);

        //fill in previous input
        target_value_edt.setText(String.valueOf(value));
        target_units_edt.setText(units);

        positiveButton.setOnClickListener(v -> {
            // setting local variables for outside target value view
            if (target_value_edt.getText().toString().isEmpty()) {
                value =0;
            } else {
                // Numbers above Integer.MAX_VALUE become 0 instead of reaching parseInt. For
                // example, "3000000000" compares greater than 2147483647 and is stored as 0.
                BigInteger big = BigInteger.valueOf(Integer.MAX_VALUE);
                BigInteger bigValue = new BigInteger(target_value_edt.getText().toString());
                if (bigValue.compareTo(big) > 0) {
                    value =0;
                } else {
                    value =Integer.parseInt(target_value_edt.getText().toString());
                }
            }
            cv_with_target.setStrokeColor(ContextCompat.getColor(this, R.color.cardStroke));
            cv_with_target.invalidate();
            tv_with_target.setTextColor(ContextCompat.getColor(this, R.color.cardStroke));
            units = target_units_edt.getText().toString();
            // The label is built here by concatenation, while loadGoal builds it from the
            // target_value_unit string resource.
            tv_with_target.setText("Target: " + value + " " + units);
            cv_no_target.setStrokeColor(ContextCompat.getColor(this, android.R.color.transparent));
            cv_no_target.invalidate();
            tv_no_target.setTextColor(ContextCompat.getColor(this, R.color.regularText));
            targetType =1;
            ad.dismiss();
        });
        negativeButton.setOnClickListener(v -> ad.dismiss());
    }

    /**
     * Shows the notes editor at the bottom of the screen, prefilled from tv_notes, with the
     * keyboard forced open. Only the save button copies the text back. Cancelling discards it, and
     * the dismiss listener hides the keyboard in both cases.
     */
    public void showNotesDialog() {
        // setting local variables for dialog xml
        AlertDialog.Builder alert = new AlertDialog.Builder(EditGoalActivity.this, R.style.CustomAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.notes_dialog, null);
        alert.setView(dialogView);
        alert.setCancelable(true);
        AlertDialog ad = alert.create();
        Window window = ad.getWindow();
        // Gravity must be set on the window's attributes before show for the dialog to sit at the
        // bottom.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        window.setAttributes(wlp);
        ad.show();
        // The keyboard forced open below is hidden on dismiss, whatever its current state.
        ad.setOnDismissListener(dialog -> {
            //To close keyboard on dismiss
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        });

        EditText notes = dialogView.findViewById(R.id.et_notes);
        notes.setText(tv_notes.getText());

        //To open keyboard when dialog is shown
        notes.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
        //To open keyboard end

        TextView saveButton = dialogView.findViewById(R.id.save_value);
        saveButton.setOnClickListener(v -> {
            tv_notes.setText(notes.getText());
            ad.dismiss();
        });
    }

    /**
     * The learn-more button dismisses the dialog and opens PurchaseActivity, while this screen
     * stays open with its unsaved edits.
     */
    void showPremiumDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(EditGoalActivity.this, R.style.CustomAlertDialog);
        View planView = getLayoutInflater().inflate(R.layout.premium_dialog, null);
        alert.setView(planView);
        alert.setCancelable(true);
        AlertDialog ad = alert.create();
        ad.show();
        TextView planText = planView.findViewById(R.id.dialog_text);
        planText.setText(getString(R.string.goal_limit_popup));

        TextView learnMore = planView.findViewById(R.id.dialog_button);
        learnMore.setOnClickListener((v)->{
            ad.dismiss();
            // Launching the purchase screen to allow user to upgrade.
            startActivity(new Intent(getApplicationContext(), PurchaseActivity.class));
        });
    }

    /**
     * Asks whether the goal was reached. Confirming marks liveGoal completed and persists it
     * together with any edits already copied into it, without the goal limit check that update
     * applies. Declining only closes the dialog.
     */
    public void completeDialog() {
        // setting local variables for dialog xml
        AlertDialog.Builder alert = new AlertDialog.Builder(EditGoalActivity.this, R.style.CustomAlertDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.congratulations_dialog, null);
        alert.setView(dialogView);
        alert.setCancelable(true);
        AlertDialog ad = alert.create();
        ad.show();

        TextView notYet = dialogView.findViewById(R.id.not_yet);
        TextView reached = dialogView.findViewById(R.id.reached);
        notYet.setOnClickListener(v -> ad.dismiss());
        reached.setOnClickListener(v -> {
            liveGoal.setCompleted(true);
            addEditGoalViewModel.update(liveGoal);
            ad.dismiss();
            finish();
        });
    }

    /**
     * Asks for confirmation before deleting. The "no" handler is empty because the dialog closes
     * on its own, and "yes" deletes liveGoal and closes the screen.
     */
    public void deleteDialog() {
        //show dialog to confirm the delete operation
        AlertDialog.Builder alert = new AlertDialog.Builder(EditGoalActivity.this);
        alert.setTitle(getString(R.string.delete));
        alert.setMessage(getString(R.string.delete_goal_confirmation));
        alert.setNegativeButton(getString(R.string.no), (dialog, which) -> {
        });
        alert.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
            dialog.dismiss();
            addEditGoalViewModel.delete(liveGoal);
            finish();
        });
        alert.setCancelable(true);
        alert.create().show();
    }
}
