/*
 * A bottom sheet that previews one built-in goal template and lets the user create it.
 * onCreateView computes today's date in three forms and reads a category id and a template id from
 * the arguments. showDetailed then picks the matching TemplateGoal from the resource classes and
 * passes its parts to init, which fills the text views and two lists. Two LiveData observers keep
 * a goal count and an active-habit count. The create button inserts the template and closes the
 * activity only when both counts are loaded and within the free limits, or the user is premium;
 * otherwise it opens the premium dialog.
 */
package com.obdeVik.reach_it.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.obdeVik.reach_it.Adapter.TemplateItemAdapter;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.TemplateResource.CareerResource;
import com.obdeVik.reach_it.TemplateResource.EducationResources;
import com.obdeVik.reach_it.TemplateResource.HealthResource;
import com.obdeVik.reach_it.TemplateResource.SelfDevelopmentResource;
import com.obdeVik.reach_it.ViewModel.GoalViewModel;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.Task;
import com.obdeVik.reach_it.database.TemplateGoal;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BS_TemplateDetailed extends BottomSheetDialogFragment {

    /**
     * Argument keys. Both ints must be in the arguments bundle, because onCreateView reads them
     * without checking.
     */
    private static final String category_key = "CATEGORY_KEY";
    private static final String template_key = "TEMPLATE_KEY";
    /**
     * Set by showDetailed and read by the create button; it carries the goal together with its
     * task and habit lists.
     */
    private TemplateGoal templateGoal;
    private TextView t_name, t_duration, t_target, t_notes, t_ref;
    private RecyclerView rv_tasks, rv_habits;
    private ImageView dropdown_ref;
    /**
     * The same day is kept in three forms, and all three go to every template builder: a
     * LocalDate, a display string and a yyyyMMdd number.
     */
    private LocalDate localDate;
    private String today;
    private long startDate;
    /**
     * Time of the last accepted create tap on the elapsedRealtime clock, used for the one-second
     * debounce.
     */
    private long mLastClickTime = 0;



    /**
     * Both are null until their LiveData first emits, and the create button does nothing while
     * either of them is null.
     */
    private Integer goal_count, habit_count;
    private boolean premium = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template_detailed, container, false);

        // ViewModel to insert TemplateGoal
        GoalViewModel goalViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getActivity().getApplication())
                .create(GoalViewModel.class);

        //LiveData for amount of unsuccessful goals
        goalViewModel.unsuccessfulGoal().observe(this, count -> {
            // This is the value from unsuccessfulGoal; the create check allows creation only while
            // it is below 5.
            goal_count = count;
        });

        goalViewModel.countActiveHabits().observe(this, count -> {
            // The create check adds this count to the template's own habit count and compares the
            // sum with 7.
            habit_count = count;
        });

        TextView header_1 = view.findViewById(R.id.header_tasks);
        TextView header_2 = view.findViewById(R.id.header_habits);
        TextView header_3 = view.findViewById(R.id.header_notes);

        // One font loaded from assets is shared by the three section headers.
        Typeface semibold_font = Typeface.createFromAsset(getActivity().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");

        header_1.setTypeface(semibold_font);
        header_2.setTypeface(semibold_font);
        header_3.setTypeface(semibold_font);

        t_name = view.findViewById(R.id.t_name);
        t_duration = view.findViewById(R.id.t_duration);
        t_target = view.findViewById(R.id.t_target);
        t_notes = view.findViewById(R.id.t_notes);
        rv_tasks = view.findViewById(R.id.tasks_list);
        rv_habits = view.findViewById(R.id.habits_list);

        //references for templates
        t_ref = view.findViewById(R.id.t_ref);
        dropdown_ref = view.findViewById(R.id.dropdown_references);
        // Toggles the references text between GONE and VISIBLE and swaps the arrow to match. Any
        // other visibility, such as INVISIBLE, is left unchanged by a tap.
        dropdown_ref.setOnClickListener(v -> {

            if (t_ref.getVisibility() == View.GONE) {
                t_ref.setVisibility(View.VISIBLE);
                dropdown_ref.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dropdown_arrow_up_gray, null));

            } else if (t_ref.getVisibility() == View.VISIBLE) {
                t_ref.setVisibility(View.GONE);
                dropdown_ref.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.dropdown_arrow_down_gray, null));
            }
        });

        //get the current date
        localDate = LocalDate.now();
        today = localDate.format(DateTimeFormatter.ofPattern("MMM dd, yyy", Locale.US));
        // The year leads and each part is zero padded, so numbers parsed from this form sort in
        // calendar order.
        String startDate = localDate.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US));
        // The local String startDate shadows the field of the same name, so "this." is needed to
        // store the parsed number.
        this.startDate = Long.parseLong(startDate);

        //get the data(template id and category id) from the arguments
        Bundle bundle = this.getArguments();
        // getArguments must return a bundle here, so the sheet has to be created with both keys
        // set.
        int category_id = bundle.getInt(category_key);
        int template_id = bundle.getInt(template_key);

        // Must run after the date fields above are set, because every template builder receives
        // localDate, today and startDate.
        showDetailed(category_id, template_id);

        //Checking from Premium Preferences file if user is premium
        SharedPreferences prefs = getActivity().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        // Falls back to false when the flag has never been written; the value is read only once,
        // when the view is created.
        premium = prefs.getBoolean("premium_flag", false);

        Button t_create = view.findViewById(R.id.t_create);
        t_create.setOnClickListener(v -> {
            // A tap less than 1000 ms after the last accepted one is dropped. For example, a
            // second tap 400 ms after the first does nothing, so one quick double tap cannot
            // insert the template twice.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();


                if (templateGoal != null) {
                    //checking if goal_count is not null, which means that goals are loaded
                    if (goal_count == null || habit_count == null) {
                        return;
                    }
                    //checking if user can add more goals and habits
                    int habits = templateGoal.habits.size() + habit_count;
                    // A template with 3 habits while 4 are active gives 7, which is allowed when
                    // goal_count is below 5. With 5 active habits the sum is 8, and without
                    // premium the premium dialog opens.
                    if ((goal_count < 5 && habits <= 7) || premium) {

                        // Insertion is handed to the view model, and the hosting activity is
                        // finished right away, which closes the whole template flow.
                        goalViewModel.insertTemplate(templateGoal);
                        getActivity().finish();

                    } else {
                        showPremiumDialog();
                    }

            }
        });

        return view;
    }


    /**
     * Maps category 1 to health templates 0 to 5, category 2 to self development templates 0 to 4,
     * category 3 to career templates 0 to 4, and category 4 to education templates 0 to 2. Each
     * case builds its template from today's date and loads the matching reference text from string
     * resources.
     */
    private void showDetailed(int category_id, int template_id) {


        // Starts empty and stays empty unless one of the cases below sets it.
        String references = "";
        Context context = requireContext();

        switch (category_id) {
            case 1: {
                switch (template_id) {
                    case 0: {
                        templateGoal = HealthResource.templateHealth_1(context, localDate, today, startDate);

                        //reference to be shown in the detailed view of the template
                        references = getResources().getString(R.string.health_template_1);
                    }
                    break;
                    case 1: {
                        templateGoal = HealthResource.templateHealth_2(context, localDate, today, startDate);
                        references = getResources().getString(R.string.health_template_2);
                    }
                    break;
                    case 2: {
                        templateGoal = HealthResource.templateHealth_3(context, localDate, today, startDate);
                        references = getResources().getString(R.string.health_template_3);
                    }
                    break;
                    case 3: {
                        templateGoal = HealthResource.templateHealth_4(context, localDate, today, startDate);
                        references = getResources().getString(R.string.health_template_4);
                    }
                    break;
                    case 4: {
                        templateGoal = HealthResource.templateHealth_5(context, localDate, today, startDate);
                        references = getResources().getString(R.string.health_template_5);
                    }
                    break;
                    case 5: {
                        templateGoal = HealthResource.templateHealth_6(context, localDate, today, startDate);
                        references = getResources().getString(R.string.health_template_6);
                    }
                    break;
                }
            }
            break;

            case 2: {
                //SELF DEVELOPMENT
                switch (template_id) {
                    case 0: {
                        templateGoal = SelfDevelopmentResource.templateSD_1(context, localDate, today, startDate);
                        references = getResources().getString(R.string.self_template_1);
                    }
                    break;
                    case 1: {
                        templateGoal = SelfDevelopmentResource.templateSD_2(context, localDate, today, startDate);
                        references = getResources().getString(R.string.self_template_2);
                    }
                    break;
                    case 2: {
                        templateGoal = SelfDevelopmentResource.templateSD_3(context, localDate, today, startDate);
                        references = getResources().getString(R.string.self_template_3);
                    }
                    break;
                    case 3: {
                        templateGoal = SelfDevelopmentResource.templateSD_4(context, localDate, today, startDate);
                        references = getResources().getString(R.string.self_template_4);
                    }
                    break;
                    case 4: {
                        templateGoal = SelfDevelopmentResource.templateSD_5(context, localDate, today, startDate);
                        references = getResources().getString(R.string.self_template_5);
                    }
                    break;

                }
            }
            break;

            case 3: {
                //Career
                switch (template_id) {
                    case 0: {
                        templateGoal = CareerResource.templateCareer_1(context, localDate, today, startDate);
                        references = getResources().getString(R.string.career_template_1);
                    }
                    break;
                    case 1: {
                        templateGoal = CareerResource.templateCareer_2(context, localDate, today, startDate);
                        references = getResources().getString(R.string.career_template_2);
                    }
                    break;
                    case 2: {
                        templateGoal = CareerResource.templateCareer_3(context, localDate, today, startDate);
                        references = getResources().getString(R.string.career_template_3);
                    }
                    break;
                    case 3: {
                        templateGoal = CareerResource.templateCareer_4(context, localDate, today, startDate);
                        references = getResources().getString(R.string.career_template_4);
                    }
                    break;
                    case 4: {
                        templateGoal = CareerResource.templateCareer_5(context, localDate, today, startDate);
                        references = getResources().getString(R.string.career_template_5);
                    }
                    break;
                }
            }
            break;

            case 4: {

                //Education
                switch (template_id) {
                    case 0: {
                        templateGoal = EducationResources.templateEdu_1(context, localDate, today, startDate);

                        references = getResources().getString(R.string.education_template_1);
                    }
                    break;
                    case 1: {

                        templateGoal = EducationResources.templateEdu_2(context, localDate, today, startDate);
                        references = getResources().getString(R.string.education_template_2);
                    }
                    break;
                    case 2: {

                        templateGoal = EducationResources.templateEdu_3(context, localDate, today, startDate);
                        references = getResources().getString(R.string.education_template_3);
                    }
                    break;

                }

            }
            break;
        }

        // The template goal, task and habit lists are read as fields, and the duration comes from
        // getDuration.
        init(templateGoal.goal, templateGoal.getDuration(), templateGoal.tasks, templateGoal.habits, references);

    }

    /**
     * Fills the sheet from one template: the name, a duration in months, an optional target, the
     * notes, a string list for tasks and one for habits, and the references text.
     */
    private void init(Goal goal, int duration, List<Task> tasks, List<Habit> habits, String references) {

        t_name.setText(goal.getName());

        // A duration of 1 reads "1 month"; any other value gets the plural, so 6 gives "6 months".
        if (duration == 1) {
            t_duration.setText("1 month");
        } else {
            t_duration.setText(duration + " months");
        }

        // A target of 0 means none, so t_target keeps its layout text. Otherwise the number and
        // units are joined, so a target of 10 with units "km" shows "10 km".
        if (goal.getGoal_target() != 0) {
            String target = goal.getGoal_target() + " " + goal.getTarget_units();
            t_target.setText(target);
        }

        t_notes.setText(goal.getNotes());

        //tasks
        List<String> task_list = new ArrayList<>();
        // The list adapter shows plain strings, so each task is reduced to its description.
        for (Task task : tasks) {
            task_list.add(task.getDescription());
        }

        //habits
        List<String> habits_list = new ArrayList<>();

        // Habits are likewise reduced to their names for the second list.
        for (Habit habit : habits) {
            habits_list.add(habit.getName());
        }

        // Each RecyclerView gets its own adapter and layout manager, because one
        // LinearLayoutManager can be attached to only one RecyclerView.
        TemplateItemAdapter taskAdapter = new TemplateItemAdapter();
        taskAdapter.setItems(task_list);

        LinearLayoutManager linear = new LinearLayoutManager(getContext());
        linear.setOrientation(LinearLayoutManager.VERTICAL);

        rv_tasks.setLayoutManager(linear);
        rv_tasks.setAdapter(taskAdapter);

        TemplateItemAdapter habitsAdapter = new TemplateItemAdapter();
        habitsAdapter.setItems(habits_list);

        LinearLayoutManager linear2 = new LinearLayoutManager(getContext());
        linear.setOrientation(LinearLayoutManager.VERTICAL);

        rv_habits.setLayoutManager(linear2);
        rv_habits.setAdapter(habitsAdapter);

        //setting text into the references
        t_ref.setText(references);
    }

    /**
     * Builds the custom premium dialog with a message that names both limits. Its button closes
     * the dialog and opens PurchaseActivity.
     */
    void showPremiumDialog(){
        //custom alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.premium_dialog, null);
        builder.setView(dialogView);

        AlertDialog premiumDialog = builder.create();
        // The dialog is shown before its text and font are set. The changes still appear because
        // dialogView is the layout the dialog displays.
        premiumDialog.show();

        //changing text
        TextView alert_msg = dialogView.findViewById(R.id.dialog_text);
        alert_msg.setText("Only Premium users can have more than 5 active goals and 7 active habits. You can get Premium and support " +
                "our development by purchasing a membership.");

        Typeface alert_font = Typeface.createFromAsset(requireActivity().getApplicationContext().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");

        TextView btn_text = dialogView.findViewById(R.id.dialog_button);
        btn_text.setTypeface(alert_font);
        btn_text.setOnClickListener((view ->{
            premiumDialog.dismiss();
            startActivity(new Intent(getContext(), PurchaseActivity.class));
        }));

    }

}
