/*
 * Lets the user drag goals, habits or tasks into a new order and save that order as priorities.
 * The "reorder" extra chooses the list: 0 for goals, 1 for habits, any other value for tasks. Each
 * branch loads its list from ReorderViewModel into its own adapter, attaches an ItemTouchHelper
 * that allows only vertical drags, and swaps adapter list entries as a row moves. Saving numbers
 * the rows so the top one gets the highest priority, hands the whole list to the view model and
 * closes the activity.
 */
package com.obdeVik.reach_it.Activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Adapter.ReorderGoalsAdapter;
import com.obdeVik.reach_it.Adapter.ReorderHabitAdapter;
import com.obdeVik.reach_it.Adapter.ReorderTasksAdapter;
import com.obdeVik.reach_it.Interfaces.ItemTouchHelperListener;
import com.obdeVik.reach_it.Models.ReorderTasks;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewModel.ReorderViewModel;
import com.obdeVik.reach_it.database.Goal;
import com.obdeVik.reach_it.database.Habit;
import com.obdeVik.reach_it.database.ReorderGoals;
import com.obdeVik.reach_it.database.ReorderHabit;
import com.obdeVik.reach_it.database.Task;

import java.util.Collections;
import java.util.List;

public class ReorderActivity extends AppCompatActivity {
    /**
     * tv_title has to be found before the branch runs, because the habit and task branches change
     * its text; tv_save is looked up inside whichever branch runs.
     */
    private TextView tv_title, tv_save;
    private ReorderViewModel reorderViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reorder);
        Window window = this.getWindow();
        View decor = window.getDecorView();
        //set icons white or dark when mode changes
        int Mode = getResources().getConfiguration().uiMode;
        if ((Mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        window.setStatusBarColor(ContextCompat.getColor(this, R.color.detailedThemeBackground));

        reorderViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(this.getApplication()).create(ReorderViewModel.class);

        tv_title = findViewById(R.id.tv_title);

        // A missing extra reads as 0, so goals are shown by default, and only one branch ever runs
        // per launch.
        int position = getIntent().getIntExtra("reorder", 0);

        if (position == 0) {
            reorderGoals();
        } else if (position == 1) {
            reorderHabits();
        } else {
            reorderTasks();
        }

        ImageView back = findViewById(R.id.iv_back);
        back.setOnClickListener(v -> finish());
    }

    void reorderGoals() {
        final ReorderGoalsAdapter reorderGoalsAdapter = new ReorderGoalsAdapter();
        // The observer fills the adapter with the active goals, and the drag callbacks and the
        // save button all work on the adapter's list.
        reorderViewModel.getActiveGoals().observe(this, reorderGoalsAdapter::setGoals);

        RecyclerView recyclerView = findViewById(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(reorderGoalsAdapter);

        // Drag directions are up and down, and swipe directions are 0, so rows cannot be swiped
        // away and onSwiped stays empty.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                // ItemTouchHelper calls onMove each time the dragged row passes a neighbour, so a
                // longer drag happens as a chain of adjacent swaps: dragging row 0 to row 2 swaps
                // 0 with 1, then 1 with 2.
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                Collections.swap(reorderGoalsAdapter.getGoals(), fromPosition, toPosition);
                reorderGoalsAdapter.notifyItemMoved(fromPosition, toPosition);
                // Returning false skips ItemTouchHelper's onMoved callback; the list and the
                // adapter have already been updated above.
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // When a drag starts, the held row gets onItemSelected to show it is picked up; on
                // release the state is idle and the holder is null, so nothing is called here.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof ItemTouchHelperListener) {
                        ItemTouchHelperListener itemTouchHelperListener = (ItemTouchHelperListener) viewHolder;
                        itemTouchHelperListener.onItemSelected();
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof ItemTouchHelperListener) {
                    ItemTouchHelperListener itemTouchHelperListener = (ItemTouchHelperListener) viewHolder;
                    itemTouchHelperListener.onItemClear();
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(v -> {
            List<Goal> goalList = reorderGoalsAdapter.getGoals();
            int size = goalList.size();
            // Priorities run from size down to 1 in list order: with three goals the top gets 3,
            // the middle 2 and the bottom 1. An empty list sets nothing and passes an empty
            // wrapper on.
            for (int i = 0; i < size; i++) {
                goalList.get(i).setPriority(size - i);
            }
            ReorderGoals reorderGoals = new ReorderGoals(goalList);
            reorderViewModel.updateAllGoal(reorderGoals);
            // The activity closes right after handing the list to the view model, without waiting
            // for the update to finish.
            finish();
        });
    }

    /**
     * Same flow as reorderGoals, applied to all habits and saved through updateAllHabit.
     */
    void reorderHabits() {
        final ReorderHabitAdapter reorderHabitAdapter = new ReorderHabitAdapter();
        reorderViewModel.getAllHabits().observe(this, reorderHabitAdapter::setHabits);

        tv_title.setText("Reorder habits");
        RecyclerView recyclerView = findViewById(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(reorderHabitAdapter);

        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Swapping the adapter's own list keeps it in step with what the screen shows, so
                // the save button reads the order the user sees.
                Collections.swap(reorderHabitAdapter.getHabits(), fromPosition, toPosition);
                reorderHabitAdapter.notifyItemMoved(fromPosition, toPosition);
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof ItemTouchHelperListener) {
                        ItemTouchHelperListener itemTouchHelperListener = (ItemTouchHelperListener) viewHolder;
                        itemTouchHelperListener.onItemSelected();
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof ItemTouchHelperListener) {
                    ItemTouchHelperListener itemTouchHelperListener = (ItemTouchHelperListener) viewHolder;
                    itemTouchHelperListener.onItemClear();
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(v -> {
            List<Habit> habitList = reorderHabitAdapter.getHabits();
            int size = habitList.size();
            // The top habit gets the highest priority, size - 0, and the last gets 1.
            for (int i = 0; i < size; i++) {
                habitList.get(i).setPriority(size - i);
            }
            ReorderHabit reorderHabit = new ReorderHabit(habitList);
            reorderViewModel.updateAllHabit(reorderHabit);
            finish();
        });
    }

    /**
     * Same flow as reorderGoals, applied to all tasks and saved through updateAllTask.
     */
    void reorderTasks() {
        final ReorderTasksAdapter reorderTasksAdapter = new ReorderTasksAdapter();
        reorderViewModel.getAllTasks().observe(this, reorderTasksAdapter::setTasks);

        tv_title.setText("Reorder tasks");
        RecyclerView recyclerView = findViewById(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(reorderTasksAdapter);

        ItemTouchHelper.Callback callback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
                int fromPosition = source.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Each swap moves the dragged task one place, and notifyItemMoved animates that
                // single step.
                Collections.swap(reorderTasksAdapter.getTasks(), fromPosition, toPosition);
                reorderTasksAdapter.notifyItemMoved(fromPosition, toPosition);
                return false;
            }

            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    if (viewHolder instanceof ItemTouchHelperListener) {
                        ItemTouchHelperListener itemTouchHelperListener = (ItemTouchHelperListener) viewHolder;
                        itemTouchHelperListener.onItemSelected();
                    }
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                if (viewHolder instanceof ItemTouchHelperListener) {
                    ItemTouchHelperListener itemTouchHelperListener = (ItemTouchHelperListener) viewHolder;
                    itemTouchHelperListener.onItemClear();
                }
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        tv_save = findViewById(R.id.tv_save);
        tv_save.setOnClickListener(v -> {
            List<Task> taskList = reorderTasksAdapter.getTasks();
            int size = taskList.size();
            // Task priorities count down from the list size to 1, top to bottom, the same as goals
            // and habits.
            for (int i = 0; i < size; i++) {
                taskList.get(i).setPriority(size - i);
            }
            ReorderTasks reorderTasks = new ReorderTasks(taskList);
            // The reordered tasks are wrapped in a ReorderTasks object and handed to the view
            // model in one call before the activity closes.
            reorderViewModel.updateAllTask(reorderTasks);
            finish();
        });
    }
}
