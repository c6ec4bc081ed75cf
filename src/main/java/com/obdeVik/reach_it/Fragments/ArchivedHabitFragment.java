/*
 * Lists archived habits and lets the user restore one by tapping it and confirming in a dialog.
 * One LiveData observer pushes archived habits into the adapter, and another keeps the
 * active-habit count in habit_count. Restoring checks that count against the premium flag, which
 * is read from shared preferences when the view is created. A non-premium user with 7 or more
 * active habits is shown a dialog that leads to PurchaseActivity instead of restoring.
 */
package com.obdeVik.reach_it.Fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Adapter.AllHabitsAdapter;
import com.obdeVik.reach_it.Interfaces.HabitViewClickListener;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.HabitViewModel;
import com.obdeVik.reach_it.database.Habit;

public class ArchivedHabitFragment extends Fragment {

    private HabitViewModel habitViewModel;
    //adapter for recyclerview
    private AllHabitsAdapter habitsAdapter;
    /**
     * Null until the active-habit count first arrives; taps are ignored while it is null, which
     * also keeps restoreDialog from unboxing a null value.
     */
    private Integer habit_count;
    /**
     * Read only once in onCreateView, so a purchase made while this view exists is not seen until
     * the view is created again.
     */
    private boolean premium = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_completed, container, false);

        //checking if user has purchased the premium
        SharedPreferences prefs = requireActivity().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        // Falls back to false when the flag has never been written.
        premium = prefs.getBoolean("premium_flag", false);

        // Built directly through the factory's create method, which gives this fragment its own
        // HabitViewModel instance.
        habitViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(HabitViewModel.class);

        habitsAdapter = new AllHabitsAdapter(requireContext(), new HabitViewClickListener() {
            @Override
            public void increment(View view, int pos) {

            }

            @Override
            public void decrement(View view, int pos) {

            }

            @Override
            public void onCheck(View view, int pos) {

            }

            @Override
            public void onClick(View view, int pos) {
                //checking that habits have been loaded
                if(habit_count == null) return;

                //tapping on a habit to be able to restore it
                Habit habit = habitsAdapter.habits.get(pos);
                // pos indexes the adapter's habits list, which is the list last set by the
                // archived-habits observer below.
                restoreDialog(habit);

            }
        });

        //getting all the archived habits
        habitViewModel.getArchivedHabits().observe(getViewLifecycleOwner(), habits -> {
            habitsAdapter.setHabits(habits);
        });

        // Counts active habits, not archived ones; the restore limit in restoreDialog is judged
        // against this number.
        habitViewModel.countActiveHabits().observe(getViewLifecycleOwner(), count -> {
            habit_count = count;
        });

        RecyclerView rv = rootView.findViewById(R.id.rv1);

        LinearLayoutManager linear = new LinearLayoutManager(getActivity());
        linear.setOrientation(LinearLayoutManager.VERTICAL);

        rv.setLayoutManager(linear);

        rv.setAdapter(habitsAdapter);

        return rootView;
    }

    void restoreDialog(Habit habit) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Restore");
        builder.setMessage("Do you want to restore this habit?");
        builder.setNegativeButton("No", (dialog, which) -> {
        });
        builder.setPositiveButton("Yes", (dialogInterface, i) -> {

            // With 7 active habits and no premium, restoring would make 8, so the premium dialog
            // opens instead. With 6 active habits, the habit is restored and the total becomes 7.
            if(habit_count >= 7 && !premium){
                dialogInterface.dismiss();
                showPremiumDialog();
            }else {
                // The whole restore is clearing the archived flag and saving the habit through the
                // view model.
                habit.setArchived(false);
                habitViewModel.update(habit);
                dialogInterface.dismiss();
            }
        });

        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The dialog is shown before its text and font are set. This works because dialogView is the
     * inflated layout the dialog displays. Its button closes the dialog before starting
     * PurchaseActivity.
     */
    void showPremiumDialog(){
        //custom alert dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog);
        builder.setCancelable(true);
        View dialogView = getLayoutInflater().inflate(R.layout.premium_dialog, null);
        builder.setView(dialogView);

        AlertDialog premiumDialog = builder.create();
        premiumDialog.show();

        //changing text
        TextView alert_msg = dialogView.findViewById(R.id.dialog_text);
        alert_msg.setText("Only Premium users can have more than 7 active habits. You can get Premium and support " +
                "our development by purchasing a membership.");

        Typeface alert_font = Typeface.createFromAsset(requireActivity().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");

        TextView btn_text = dialogView.findViewById(R.id.dialog_button);
        btn_text.setTypeface(alert_font);
        btn_text.setOnClickListener((view ->{
            premiumDialog.dismiss();
            startActivity(new Intent(requireActivity(), PurchaseActivity.class));
        }));

    }

}
