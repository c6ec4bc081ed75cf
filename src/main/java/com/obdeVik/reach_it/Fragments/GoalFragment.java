/*
 * Hosts the list of active goals. It styles the status bar for light or dark mode, shows a hint
 * block when there are no goals, and sends taps on the list and its icons to other screens. Goal
 * cards arrive as LiveData from GoalViewModel and are pushed into NewGoalsAdapter. A row tap reads
 * the goal back from the adapter by position and passes only its id to the detail screen. All four
 * tap handlers share one timestamp, so taps less than a second apart count once. New goals are
 * added through a bottom sheet rather than a separate screen.
 */
package com.obdeVik.reach_it.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obdeVik.reach_it.Activities.DetailedGoalActivity;
import com.obdeVik.reach_it.Activities.ReorderActivity;
import com.obdeVik.reach_it.Adapter.NewGoalsAdapter;
import com.obdeVik.reach_it.Models.LinkedTaskData;
import com.obdeVik.reach_it.PurchaseActivity;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.GoalViewModel;
import com.obdeVik.reach_it.database.Goal;

import java.util.List;

public class GoalFragment extends Fragment
{
    private GoalViewModel goalViewModel;
    private NewGoalsAdapter adapter;
    private ImageView hint_image;
    private TextView goal_hint, hint_title;
    /**
     * Time of the last accepted tap, in SystemClock.elapsedRealtime milliseconds, shared by every
     * tap handler here. Starting at 0 lets the first tap through once the device has been up for
     * more than a second.
     */
    private long mLastClickTime = 0;
    private List<Goal> goalList;
    private List<LinkedTaskData> taskDataList;

    public GoalFragment() { }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_goal, container, false);

        Window w = requireActivity().getWindow();
        // Masking keeps only the night-mode bits of uiMode, so the comparison ignores the other
        // configuration bits.
        int nightModeFlags = requireContext().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        // In dark mode the light-status-bar flag is cleared so the icons draw light. Otherwise it
        // is set on the decor view and on this view so the icons draw dark on the light
        // background. The decor view call sets the flag as the whole value rather than OR-ing it
        // in.
        if(nightModeFlags == Configuration.UI_MODE_NIGHT_YES)
            view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        else {
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        w.setStatusBarColor(requireActivity().getColor(R.color.background));

        hint_image = view.findViewById(R.id.hint_image);
        goal_hint = view.findViewById(R.id.goal_hint);
        hint_title = view.findViewById(R.id.hint_title);

        Typeface tf = Typeface.createFromAsset(requireContext().getAssets(), "Fonts/Roboto/Roboto-Medium.ttf");
        goal_hint.setTypeface(tf);
        hint_title.setTypeface(tf);

        FloatingActionButton add_goal = view.findViewById(R.id.fb1);
        add_goal.setOnClickListener(v -> {
            // A tap less than 1000 ms after the last accepted one is ignored; for example, two
            // taps 300 ms apart open one sheet.
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return;
            mLastClickTime = SystemClock.elapsedRealtime();

            NewGoalBottomSheet bottomSheet=new NewGoalBottomSheet();
            bottomSheet.show(requireActivity().getSupportFragmentManager(),"NewGoalBottomSheet");
        });

        goalViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication())
                .create(GoalViewModel.class);

        adapter = new NewGoalsAdapter(requireContext(), (v, position) -> {
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return;
            mLastClickTime = SystemClock.elapsedRealtime();

            // The position indexes the adapter's goal card list. Only the goal's id travels in the
            // intent, under GOAL_ID.
            Goal goal = adapter.getGoalCards().get(position).getGoal();
            Intent detailedIntent=new Intent(getContext(),DetailedGoalActivity.class);

            Bundle bundle=new Bundle();
            bundle.putInt("GOAL_ID", goal.getId());
            detailedIntent.putExtras(bundle);
            startActivity(detailedIntent);
        });

        // An empty list shows the three hint views and any non-empty list hides them, so the hint
        // follows each update.
        goalViewModel.getActiveCardGoals().observe(getViewLifecycleOwner(), goalCards -> {
            adapter.setGoalCards(goalCards);
            if(goalCards.size() == 0){
                hint_image.setVisibility(View.VISIBLE);
                hint_title.setVisibility(View.VISIBLE);
                goal_hint.setVisibility(View.VISIBLE);
            } else {
                hint_image.setVisibility(View.GONE);
                hint_title.setVisibility(View.GONE);
                goal_hint.setVisibility(View.GONE);
            }

        });

        RecyclerView recyclerView=view.findViewById(R.id.rv1);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ImageView ivReorder = view.findViewById(R.id.iv_reorder);
        ivReorder.setOnClickListener(v -> {
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return;
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(getActivity(), ReorderActivity.class);
            intent.putExtra("reorder",0);
            startActivity(intent);
        });

        ImageView premium = view.findViewById(R.id.iv_premium);
        // The premium icon is hidden when the stored premium_flag is true, and a missing flag
        // counts as false. The flag is read once each time the view is created, so a change while
        // this view is alive shows only after it is rebuilt.
        SharedPreferences preferences = requireContext().getSharedPreferences("PREMIUM_LIFETIME_SUBSCRIPTION", Context.MODE_PRIVATE);
        boolean premium_flag = preferences.getBoolean("premium_flag", false);
        if(premium_flag)
            premium.setVisibility(View.GONE);

        premium.setOnClickListener(v -> {
            if ((SystemClock.elapsedRealtime() - mLastClickTime) < 1000) return;
            mLastClickTime = SystemClock.elapsedRealtime();

            Intent intent = new Intent(getActivity(), PurchaseActivity.class);
            startActivity(intent);
        });

        return view;

    }
}
