/*
 * Drives the screen for creating a habit or editing an existing one, chosen by the HABIT_ID extra,
 * where 0 means a new habit. Input flows one way: each listener pushes edits into
 * AddEditHabitViewModel, and its uiState flow comes back through updateUi. updateUi rewrites
 * widgets only when they differ, so the listeners' own writes are not echoed back. Frequency
 * editors and the extra options are fragments swapped or shown by this activity. Saving runs
 * preSaveCheck, then the view model's save; when savedHabitReminder emits a model, alarms are
 * rescheduled and the screen closes, while archive and delete cancel alarms and refresh the widget
 * directly.
 */
package com.obdeVik.reach_it.ui.habits.addedit

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.materialswitch.MaterialSwitch
import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.data.dto.toHabitDetailsForReminder
import com.obdeVik.reach_it.notifications.ReminderScheduler
import com.obdeVik.reach_it.ui.PurchaseActivity
import com.obdeVik.reach_it.ui.common.CustomSpinnerAdapter
import com.obdeVik.reach_it.ui.interfaces.DialogPositiveClickListener
import com.obdeVik.reach_it.utilities.Constants
import com.obdeVik.reach_it.utilities.CustomEditTextB
import com.obdeVik.reach_it.utilities.HabitFreqType
import com.obdeVik.reach_it.utilities.HabitFrequencySupportedPeriod
import com.obdeVik.reach_it.utilities.StatusBarUtil
import com.obdeVik.reach_it.utilities.WidgetUtil
import kotlinx.coroutines.launch

class AddEditHabitActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any listener or collector is attached, so every callback below
     * can rely on it. preSaveCheck also reads its per-fragment frequency state flows directly.
     */
    lateinit var addEditHabitViewModel: AddEditHabitViewModel

    /**
     * Used only for the permission-denied message, so that a new message can cancel the previous
     * one before showing.
     */
    private var toast: Toast? = null

    // UI elements
    private lateinit var etHabit: CustomEditTextB
    private lateinit var ivIcon: ImageView
    private lateinit var ivBack: ImageView
    private lateinit var iconFrame: FrameLayout
    private lateinit var ivArchive: ImageView
    private lateinit var ivDelete: ImageView
    private lateinit var dailyTargetSwitch: MaterialSwitch
    private lateinit var cvTargetValue: MaterialCardView
    private lateinit var cvTargetUnit: MaterialCardView
    private lateinit var etTargetValue: CustomEditTextB
    private lateinit var spinnerTargetUnit: Spinner
    private lateinit var cvDaily: MaterialCardView
    private lateinit var tvDaily: TextView
    private lateinit var cvInterval: MaterialCardView
    private lateinit var tvInterval: TextView
    private lateinit var cvDaysPerPeriod: MaterialCardView
    private lateinit var tvSomeDaysPerPeriod: TextView
    private lateinit var cvSpecificDays: MaterialCardView
    private lateinit var tvSpecificDays: TextView
    private lateinit var ivMoreOptions: ImageView
    private lateinit var layoutMoreOptions: LinearLayout
    private lateinit var btnSave: MaterialButton


    /**
     * Starts empty and is filled from uiState.targetUnitOptions in updateUi. Its last entry is
     * handled as the trigger for the custom unit dialog rather than as a unit.
     */
    private lateinit var spinnerAdapter: CustomSpinnerAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_habit)

        StatusBarUtil.updateStatusBar(this, R.color.detailedThemeBackground)

        // An absent extra yields 0, and 0 marks a new habit throughout. It hides archive and
        // delete here and selects the habit-limit branch in preSaveCheck.
        val habitId = intent.getIntExtra("HABIT_ID", 0)
        addEditHabitViewModel = ViewModelProvider(this)[AddEditHabitViewModel::class.java]

        val defaultUnitList = resources.getStringArray(R.array.unit_array)
            .toMutableList()
        // A missing preference reads as false, so the habit limit applies unless the flag has been
        // stored as true.
        val isPremium = getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", MODE_PRIVATE)
            .getBoolean("premium_flag", false)

        val defaultIcon =
            resources.getResourceEntryName(R.drawable.ic_habit_water) // gets the drawable name from its id
        // Hex colour string. updateUi passes iconColor through Color.parseColor, so any
        // replacement must stay in a format that method accepts.
        val defaultColor = "#2177FA"
        // first() throws on an empty list, so the unit array resource must keep at least one
        // entry.
        val defaultUnit = defaultUnitList.first()

        // Runs before the collectors below start, so the first uiState they receive already
        // reflects the habit id and these defaults.
        addEditHabitViewModel.initialize(
            habitId,
            defaultIcon,
            defaultColor,
            defaultUnitList,
            defaultUnit,
            isPremium
        )

        val tvTitle = findViewById<TextView>(R.id.tv_title)
        ivArchive = findViewById(R.id.iv_archive)
        ivDelete = findViewById(R.id.iv_delete)

        // Archive and delete only make sense for a stored habit, so they are hidden in create
        // mode.
        if (habitId == 0) {
            tvTitle.setText(R.string.create_new_habit)
            ivArchive.visibility = View.GONE
            ivDelete.visibility = View.GONE
        } else {
            tvTitle.setText(R.string.edit_habit)
            ivArchive.visibility = View.VISIBLE
            ivDelete.visibility = View.VISIBLE
        }

        ivBack = findViewById(R.id.iv_back)
        etHabit = findViewById(R.id.et_habit)
        iconFrame = findViewById(R.id.icon_frame)
        ivIcon = findViewById(R.id.iv_icon)
        dailyTargetSwitch = findViewById(R.id.daily_target_switch)
        cvTargetValue = findViewById(R.id.cv_target_value)
        cvTargetUnit = findViewById(R.id.cv_target_unit)
        etTargetValue = findViewById(R.id.et_target_value)
        spinnerTargetUnit = findViewById(R.id.spinner_target_unit)
        cvDaily = findViewById(R.id.cv_frequency_daily)
        tvDaily = findViewById(R.id.tv_frequency_daily)
        cvInterval = findViewById(R.id.cv_frequency_interval)
        tvInterval = findViewById(R.id.tv_frequency_interval)
        cvDaysPerPeriod = findViewById(R.id.cv_days_per_period)
        tvSomeDaysPerPeriod = findViewById(R.id.tv_frequency_days_per_period)
        cvSpecificDays = findViewById(R.id.cv_specific_days)
        tvSpecificDays = findViewById(R.id.tv_frequency_specific_days)
        layoutMoreOptions = findViewById(R.id.layout_more_options)
        ivMoreOptions = findViewById(R.id.iv_more_options)
        btnSave = findViewById(R.id.btn_save)


        // repeatOnLifecycle cancels collection when the activity drops below STARTED and restarts
        // it on return, so updateUi never touches views while the activity is stopped. Each flow
        // needs its own launch because collect suspends until cancelled.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                addEditHabitViewModel.uiState.collect { uiState ->
                    updateUi(uiState)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Null emissions are ignored. A non-null model first cancels alarms for reminders
                // removed during the edit, then schedules the updated set, and only then closes
                // the screen, so it is the save result, not the button, that finishes the
                // activity.
                addEditHabitViewModel.savedHabitReminder.collect { model ->
                    if (model != null) {
                        ReminderScheduler.cancelAlarms(
                            this@AddEditHabitActivity, model.removedReminderIds
                        )
                        ReminderScheduler.scheduleReminders(
                            this@AddEditHabitActivity,
                            model.toHabitDetailsForReminder(),
                            model.updatedReminders
                        )
                        finish()
                    }
                }
            }
        }


        ivBack.setOnClickListener(this)
        ivArchive.setOnClickListener(this)
        ivDelete.setOnClickListener(this)
        iconFrame.setOnClickListener(this)
        cvDaily.setOnClickListener(this)
        cvInterval.setOnClickListener(this)
        cvDaysPerPeriod.setOnClickListener(this)
        cvSpecificDays.setOnClickListener(this)
        layoutMoreOptions.setOnClickListener(this)
        btnSave.setOnClickListener(this)


        // Returning false leaves the event unconsumed, so the keyboard's default handling still
        // runs; clearing focus only drops the cursor from the field.
        etHabit.setOnEditorActionListener { _, actionId, event ->
            if ((event?.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                etHabit.clearFocus()
            }
            false
        }
        etHabit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Also fires for the programmatic setText in updateUi, which is why updateUi
                // compares before setting.
                addEditHabitViewModel.updateName(s.toString())
            }
        })

        // Also fires when updateUi assigns isChecked, which is why that assignment is guarded by a
        // comparison.
        dailyTargetSwitch.setOnCheckedChangeListener { _, isChecked ->
            addEditHabitViewModel.updateDailyTargetState(isChecked)
        }

        // Same Enter/Done handling as the name field, returning false so the default action still
        // applies.
        etTargetValue.setOnEditorActionListener { _, actionId, event ->
            if (((event != null) && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {
                etTargetValue.clearFocus()
            }
            false
        }
        etTargetValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                // Empty or non-numeric text is passed as null rather than 0, so the state can tell
                // a blank field from a zero.
                addEditHabitViewModel.updateTargetValue(s.toString().toIntOrNull())
            }
        })
        // Eight digits cap the value at 99,999,999, below Int.MAX_VALUE of 2,147,483,647.
        // Digit-only input therefore never turns into null above because of overflow.
        etTargetValue.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))

        spinnerAdapter = CustomSpinnerAdapter(this, mutableListOf())
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerTargetUnit.adapter = spinnerAdapter

        // Also invoked when setSpinnerSelectedItem selects a position in code, so restoring the
        // current unit routes back through updateTargetUnit(position).
        spinnerTargetUnit.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>, view: View?, position: Int, id: Long
            ) {
                spinnerAdapter.setSelectedPosition(position)
                // With four options, position 3 opens the dialog and positions 0 to 2 are passed
                // to the view model by index.
                if (position == spinnerAdapter.count - 1) {
                    showCustomTargetUnitDialog()
                } else { // the last item opens the custom unit dialog, the others are regular units
                    addEditHabitViewModel.updateTargetUnit(position)
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    override fun onClick(view: View) {
        // Frequency cards only report the tapped type. The checked look and the swapped fragment
        // come back through uiState into updateFrequencyLayoutUi.
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.iv_archive -> showArchiveDialog()
            R.id.iv_delete -> showDeleteDialog()
            R.id.icon_frame -> onIconFrameClicked()
            R.id.cv_frequency_daily -> addEditHabitViewModel.updateFrequencyCheckedState(HabitFreqType.DAILY)
            R.id.cv_frequency_interval -> addEditHabitViewModel.updateFrequencyCheckedState(
                HabitFreqType.INTERVAL
            )

            R.id.cv_days_per_period -> addEditHabitViewModel.updateFrequencyCheckedState(
                HabitFreqType.DAYS_PER_PERIOD
            )

            R.id.cv_specific_days -> addEditHabitViewModel.updateFrequencyCheckedState(
                HabitFreqType.SPECIFIC_DAYS
            )

            R.id.layout_more_options -> addEditHabitViewModel.toggleMoreOptionsLayoutVisibility()
            R.id.btn_save -> {
                // preSaveCheck returns false both when validation fails and when it has opened a
                // dialog that handles the next step itself. Save is therefore called here only for
                // a state accepted outright.
                if (preSaveCheck()) {
                    addEditHabitViewModel.save()
                }
            }
        }
    }

    /**
     * Called for every uiState emission. Each widget write is guarded by comparing against the
     * widget's current value, because these writes fire the listeners registered in onCreate.
     * Unguarded, they would echo every change back into the view model and reset the cursor while
     * typing.
     */
    fun updateUi(uiState: AddEditHabitUiState) {
        if (etHabit.text.toString() != uiState.name) {
            etHabit.setText(uiState.name)
        }

        uiState.iconName?.let {
            // getIdentifier resolves the stored drawable name back to a resource id and returns 0
            // when no drawable has that name.
            ivIcon.setImageResource(resources.getIdentifier(it, "drawable", packageName))
        }
        uiState.iconColor?.let {
            // Color.parseColor throws IllegalArgumentException on an unparseable string, so
            // iconColor must always hold a valid colour such as the default set in onCreate.
            ivIcon.setColorFilter(Color.parseColor(it), PorterDuff.Mode.SRC_IN)
        }

        if (dailyTargetSwitch.isChecked != uiState.isDailyTargetEnabled) {
            dailyTargetSwitch.isChecked = uiState.isDailyTargetEnabled
        }

        cvTargetValue.visibility = uiState.targetLayoutVisibility
        cvTargetUnit.visibility = uiState.targetLayoutVisibility

        // Compares parsed numbers rather than text. Typing "05" parses to 5, matches a state of 5,
        // and leaves the field untouched instead of rewriting it to "5".
        if (etTargetValue.text.toString().toIntOrNull() != uiState.targetValue) {
            etTargetValue.setText(uiState.targetValue.toString())
        }

        // Items are replaced only when the count differs. Adding a custom unit, which makes one
        // more option, triggers a refresh, while a same-size list keeps the adapter's current
        // items.
        if (spinnerAdapter.count != uiState.targetUnitOptions.size) {
            spinnerAdapter.updateItems(uiState.targetUnitOptions)
        }
        // A mismatch between the selected item and the unit string reselects by position, which in
        // turn fires onItemSelected.
        if (spinnerTargetUnit.selectedItem != uiState.targetUnit) {
            setSpinnerSelectedItem(uiState.targetUnit)
        }

        updateFrequencyLayoutUi(
            uiState.isDailySelected,
            uiState.isIntervalSelected,
            uiState.isDaysPerPeriodSelected,
            uiState.isSpecificDaysSelected
        )
        // Runs on every emission and commits a fragment transaction each time, even when the
        // visibility has not changed.
        toggleMoreOptionsLayoutUi(uiState.isMoreOptionsLayoutVisible)
    }

    private fun setSpinnerSelectedItem(currentTargetUnit: String) {
        // A unit missing from the adapter gives -1, and the selection is then left as it is.
        val index = spinnerAdapter.getItemPosition(currentTargetUnit)
        if (index != -1) {
            spinnerTargetUnit.setSelection(index)
        }
    }

    /**
     * Sends the current icon and colour so the picker can open on them; the chosen values return
     * through resultLauncher.
     */
    private fun onIconFrameClicked() {
        val iconColorIntent = Intent(this, HabitIconActivity::class.java).apply {
            putExtra("iconName", addEditHabitViewModel.uiState.value.iconName)
            putExtra("iconColor", addEditHabitViewModel.uiState.value.iconColor)
        }
        resultLauncher.launch(iconColorIntent)
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity reaches STARTED, as the Activity Result API requires.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    val updatedIconName = data.getStringExtra("iconName")
                    val updatedIconColor = data.getStringExtra("iconColor")

                    // Both extras must be present. A result carrying only one of them changes
                    // nothing.
                    if (updatedIconName != null && updatedIconColor != null) {
                        addEditHabitViewModel.updateIcon(updatedIconName, updatedIconColor)
                    }
                }
            }
        }

    private fun showCustomTargetUnitDialog() {
        // A null parent is passed because the view is handed to the dialog through setView.
        val targetUnitView = layoutInflater.inflate(R.layout.custom_target_unit_dialog, null)
        val et = targetUnitView.findViewById<EditText>(R.id.et_target_unit)

        val inputFilter = InputFilter.LengthFilter(20)
        // Limits a custom unit to 20 characters.
        et.filters = arrayOf<InputFilter>(inputFilter)

        val dialog =
            MaterialAlertDialogBuilder(this, R.style.ThemeOverlayAppMaterialAlertDialog).setView(
                targetUnitView
            ).setPositiveButton("OK") { dialog, _ ->
                    val customUnit = et.text.toString()
                    // Empty input is dropped. A new unit is first added to the options so the
                    // following updateTargetUnit can resolve it; the next uiState then grows the
                    // spinner by one item.
                    if (customUnit.isNotEmpty()) {
                        addEditHabitViewModel.addTargetUnitOptionIfNotExists(customUnit)
                        addEditHabitViewModel.updateTargetUnit(customUnit)
                    }
                    dialog.dismiss()
                }.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }.setOnDismissListener {
                    // Runs after OK, Cancel or an outside tap alike. It moves the spinner off the
                    // last, dialog-opening entry back to the view model's current unit; otherwise
                    // the spinner would stay there, and tapping that entry again would not fire
                    // onItemSelected.
                    setSpinnerSelectedItem(addEditHabitViewModel.currentTargetUnit)
                }.create()

        dialog.setOnShowListener {
            // Focus is requested once the dialog is shown, so the field is attached when it takes
            // focus.
            et.requestFocus()
        }
        dialog.show()
    }

    private fun toggleMoreOptionsLayoutUi(moreOptionsLayoutVisible: Boolean) {
        // The fragment is looked up by tag so that it is added only once, including after
        // recreation when the fragment manager restores it. Later calls only show or hide it.
        val fragTransaction = supportFragmentManager.beginTransaction()
        var currentFragment =
            supportFragmentManager.findFragmentByTag("HabitMoreOptionsFragment") as HabitMoreOptionsFragment?
        if (currentFragment == null) {
            currentFragment = HabitMoreOptionsFragment()
            fragTransaction.add(
                R.id.fl_more_options, currentFragment, "HabitMoreOptionsFragment"
            )
        }
        if (moreOptionsLayoutVisible) {
            fragTransaction.show(currentFragment)
            ivMoreOptions.setImageResource(R.drawable.dropdown_arrow_up_gray)
        } else {
            fragTransaction.hide(currentFragment)
            ivMoreOptions.setImageResource(R.drawable.dropdown_arrow_down_gray)
        }
        fragTransaction.commit()
    }

    /**
     * Only one flag is expected to be true. If none is, the daily label and fragment serve as the
     * fallback.
     */
    private fun updateFrequencyLayoutUi(
        dailySelected: Boolean,
        intervalSelected: Boolean,
        daysPerPeriodSelected: Boolean,
        specificDaysSelected: Boolean
    ) {
        // If the selected card is already checked, the layout is current and nothing is redone;
        // without this, every uiState emission would replace the frequency fragment with a fresh
        // instance. For example, daily selected with cvDaily checked returns at once, while
        // switching to interval finds cvInterval unchecked and falls through.
        if ((dailySelected && cvDaily.isChecked) || (intervalSelected && cvInterval.isChecked) || (daysPerPeriodSelected && cvDaysPerPeriod.isChecked) || (specificDaysSelected && cvSpecificDays.isChecked)) {
            return
        }

        cvDaily.isChecked = dailySelected
        cvInterval.isChecked = intervalSelected
        cvDaysPerPeriod.isChecked = daysPerPeriodSelected
        cvSpecificDays.isChecked = specificDaysSelected

        val allFreqTextViews = listOf(
            tvDaily, tvInterval, tvSomeDaysPerPeriod, tvSpecificDays
        )
        // Every label is reset to the regular colour first, so the previously active one loses its
        // highlight before the selected one is coloured.
        allFreqTextViews.forEach { textView ->
            textView.setTextColor(
                ContextCompat.getColor(
                    applicationContext, R.color.regularText
                )
            )
        }

        val activeTextView = when {
            dailySelected -> tvDaily
            intervalSelected -> tvInterval
            daysPerPeriodSelected -> tvSomeDaysPerPeriod
            specificDaysSelected -> tvSpecificDays
            else -> tvDaily
        }
        activeTextView.setTextColor(
            ContextCompat.getColor(
                applicationContext, R.color.whiteText
            )
        )

        val frequencyFragment = when {
            dailySelected -> FrequencyDailyFragment()
            intervalSelected -> FrequencyIntervalFragment()
            daysPerPeriodSelected -> FrequencyDaysPerPeriodFragment()
            specificDaysSelected -> FrequencySpecificDaysFragment()
            else -> FrequencyDailyFragment()
        }

        // replace removes whichever frequency fragment is already in the container, so only one
        // frequency editor exists at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_frequency_option, frequencyFragment).setReorderingAllowed(true)
            .commit()
    }

    /**
     * Checks run in order and stop at the first failure: the name, then the rule for the selected
     * frequency, then the habit limit for new habits, then a type change for existing ones. It
     * returns true only when save may proceed at once.
     */
    private fun preSaveCheck(): Boolean {
        val uiState = addEditHabitViewModel.uiState.value
        if (TextUtils.isEmpty(uiState.name)) {
            etHabit.error = getString(R.string.empty_habit_error)
            return false
        }

        if (uiState.isDailySelected) {
            // Daily frequency needs at least one day marked true in daysState; an all-false or
            // empty map is rejected.
            if (!addEditHabitViewModel.fragmentDailyUiState.value.daysState.containsValue(true)) {
                Toast.makeText(
                    this,
                    getString(R.string.toast_habit_frequency_no_days_picked),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }

        if (uiState.isIntervalSelected) {
            // A null interval counts as 0 and passes. Only values above 365 are rejected, so 365
            // passes and 366 fails.
            if ((addEditHabitViewModel.fragmentIntervalUiState.value.intervalValue
                    ?: 0) > 365
            ) {
                Toast.makeText(
                    this,
                    getString(R.string.toast_habit_max_interval),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }

        if (uiState.isDaysPerPeriodSelected) {
            val mValues = addEditHabitViewModel.fragmentDaysPerPeriodUiState.value
            if (mValues.periodUnit == HabitFrequencySupportedPeriod.WEEK) {
                // The half-open range 1..<8 admits 1 to 7. A null count becomes 0 and fails, as
                // does 8.
                if ((mValues.numDays ?: 0) !in 1..<8) {
                    val toast = Toast.makeText(
                        this,
                        "The value must be between 1 and 7 for weekly period",
                        Toast.LENGTH_SHORT
                    );
                    toast.show();
                    return false
                }
            }
            if (mValues.periodUnit == HabitFrequencySupportedPeriod.MONTH) {
                // Monthly counts must be 1 to 28 inclusive, so 29 fails, as does a null read as 0.
                // Any other period unit reaches no range check here.
                if ((mValues.numDays ?: 0) !in 1..28) {
                    val toast = Toast.makeText(
                        this,
                        "The value must be between 1 and 28 for monthly period",
                        Toast.LENGTH_SHORT
                    )
                    toast.show();
                    return false
                }
            }
        }

        if (uiState.isSpecificDaysSelected) {
            // Same rule as daily, applied to dateState: at least one entry must be true.
            if (!addEditHabitViewModel.fragmentSpecificDaysUiState.value.dateState.containsValue(true)) {
                Toast.makeText(
                    this,
                    getString(R.string.toast_habit_frequency_no_days_picked),
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }

        if (addEditHabitViewModel.habitId == 0) {
            // Only new habits are limited. With habitCount at 7 or more and no premium flag, the
            // purchase dialog opens instead of saving; for example, 7 blocks while 6 passes.
            if (addEditHabitViewModel.habitCount >= 7 && !addEditHabitViewModel.isPremium) {
                showPremiumDialog()
                return false
            }
            return true // addition of new habit
        }

        // Check for habit type changes only when updating the habit
        val selectedHabitType =
            if (uiState.isDailyTargetEnabled) 1 else 0
        // The type is encoded as 1 when a daily target is enabled and 0 otherwise. A match with
        // preUpdateHabitType saves directly; a change asks for confirmation first.
        if (addEditHabitViewModel.preUpdateHabitType == selectedHabitType) return true
        // Returning false after opening the dialog keeps onClick from saving; the dialog's Yes
        // calls save itself.
        showChangeTypeConfirmationDialog { addEditHabitViewModel.save() }
        return false
    }

    private fun showChangeTypeConfirmationDialog(listener: DialogPositiveClickListener) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.change_habit_type_confirmation_title)
        builder.setMessage(R.string.change_habit_type_confirmation_desc)

        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
        }

        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            dialog.dismiss()
            // The dialog is dismissed before the callback runs save.
            listener.onPositiveClicked()
        }

        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showArchiveDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.archive))
        builder.setMessage(getString(R.string.archive_habit_confirmation))

        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
        }

        // Runs archive, then cancels alarms by the reminder ids held from before the edit,
        // refreshes the home-screen widget and closes the screen.
        builder.setPositiveButton(getString(R.string.yes)) { dialog, _ ->
            addEditHabitViewModel.archive()
            ReminderScheduler.cancelAlarms(
                this, addEditHabitViewModel.preUpdateReminderIds
            )
            WidgetUtil.updateAppWidget(this)
            dialog.dismiss()
            finish()
        }

        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showDeleteDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.delete))
        builder.setMessage(getString(R.string.delete_habit_confirmation))

        builder.setNegativeButton(getString(R.string.no)) { _, _ ->
        }

        // Same order as archiving: the view model change, alarm cancellation by
        // preUpdateReminderIds, the widget refresh, then finish.
        builder.setPositiveButton(getString(R.string.yes)) { _, _ ->
            addEditHabitViewModel.delete()
            ReminderScheduler.cancelAlarms(
                this@AddEditHabitActivity, addEditHabitViewModel.preUpdateReminderIds
            )
            WidgetUtil.updateAppWidget(this)
            finish()
        }

        builder.setCancelable(true)
        val alertDialog = builder.create()
        alertDialog.show()
    }

    private fun showPremiumDialog() {
        val premDialogBuilder = MaterialAlertDialogBuilder(
            this, R.style.ThemeOverlayAppMaterialAlertDialog
        )
        val premDialogView = layoutInflater.inflate(R.layout.premium_dialog, null)
        premDialogBuilder.setView(premDialogView)
        premDialogBuilder.setCancelable(true)
        val alertDialog = premDialogBuilder.create()
        alertDialog.show()
        // The views are looked up on the inflated layout itself, which is the dialog's content
        // once shown.
        val dialogText = premDialogView.findViewById<TextView>(R.id.dialog_text)
        val dialogButton = premDialogView.findViewById<TextView>(R.id.dialog_button)
        dialogText.text = getString(R.string.habit_limit_popup)
        // Dismisses before starting PurchaseActivity. This activity is not finished, so returning
        // from the purchase screen lands on the same form.
        dialogButton.setOnClickListener {
            alertDialog.dismiss()
            val intent = Intent(applicationContext, PurchaseActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the notification permission request is handled here; other request codes go to
        // super only.
        if (requestCode == Constants.NOTIFICATION_PERMISSION_CODE) {
            // An empty grantResults array, which occurs when the request is interrupted, is
            // treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addEditHabitViewModel.updateReminderPermissionState(true)
            } else {
                // Cancelling the previous toast keeps repeated denials from queueing several long
                // messages.
                toast?.cancel()
                toast = Toast.makeText(
                    this, getString(R.string.reminder_permission_denied_info), Toast.LENGTH_LONG
                )
                toast?.show()
            }
        }
    }

    companion object {
        const val TAG = "AddEditHabitActivity"
    }
}
