/*
 * Lists completed goals and lets the user restore one by tapping it and confirming. One observer
 * feeds completed goal cards to the adapter, and another keeps the count from unsuccessfulGoal in
 * goal_count. Restoring is blocked with a premium dialog when that count is 5 or more and the
 * premium flag is false. The flag is read from shared preferences when the view is created.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Adapter.NewGoalsAdapter;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.GoalViewModel;
import com.obdeVik.reach_it.database.Goal;

public class CompletedGoalFragment extends Fragment {

    private GoalViewModel goalViewModel;
    /**
     * Null until the count first arrives; taps are ignored while it is null, which also keeps
     * restoreDialog from unboxing a null value.
     */
    private Integer goal_count;
    /**
     * Time of the last accepted tap on the elapsedRealtime clock, used for the one-second
     * debounce.
     */
    private long mLastClickTime = 0;

    //goals for the recyclerview
    NewGoalsAdapter goalsAdapter;
    private boolean premium = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_completed, container, false);

        //checking if user has purchased the premium
        SharedPreferences prefs = requireActivity().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        // Falls back to false when the flag has never been written, and it is not read again while
        // this view exists.
        premium = prefs.getBoolean("premium_flag", false);

        goalViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(GoalViewModel.class);

        goalsAdapter = new NewGoalsAdapter(requireContext(), (view, pos) -> {
           // Any tap less than 1000 ms after the last accepted one is ignored.
           if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                return;
            }

            //checking that goals have been loaded
            if(goal_count == null) return;

            // The time is recorded only after the count check, so taps made before the count loads
            // do not start the one-second window.
            mLastClickTime = SystemClock.elapsedRealtime();

            //tapping on a completed goal to be able to restore it
            Goal goal = goalsAdapter.getGoalCards().get(pos).getGoal();
            // pos indexes the adapter's current goal cards, and the Goal held inside the tapped
            // card is the one offered for restore.
            restoreDialog(goal);
        });

        //getting all the completed goals
        goalViewModel.getCompletedCardGoals().observe(getViewLifecycleOwner(), goalCards -> {

            // Each emission of completed goal cards replaces the adapter's content.
            goalsAdapter.setGoalCards(goalCards);

        });

        goalViewModel.unsuccessfulGoal().observe(getViewLifecycleOwner(), count -> {
            goal_count = count;
        });

        RecyclerView rv = rootView.findViewById(R.id.rv1);

        LinearLayoutManager linear = new LinearLayoutManager(getActivity());
        linear.setOrientation(LinearLayoutManager.VERTICAL);

        rv.setLayoutManager(linear);

        rv.setAdapter(goalsAdapter);

        return rootView;
    }

    void restoreDialog(Goal goal) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle("Restore");
        builder.setMessage("Do you want to restore this goal?");
        builder.setNegativeButton("No", (dialog, which) -> {
        });
        builder.setPositiveButton("Yes", (dialogInterface, i) -> {

            // With a count of 5 and no premium, the premium dialog opens. With a count of 4, the
            // goal is restored and the count rises to 5.
            if(goal_count >= 5 && !premium){
                dialogInterface.dismiss();
                showPremiumDialog();
            }else {

                // The whole restore is clearing the completed flag and saving the goal through the
                // view model.
                goal.setCompleted(false);
                goalViewModel.update(goal);
                dialogInterface.dismiss();
            }
        });

        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds the custom premium dialog and shows it, then sets its text and font on the inflated
     * layout. Its button dismisses the dialog and starts PurchaseActivity.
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
        alert_msg.setText("Only Premium users can have more than 5 active goals. You can get Premium and support " +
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
