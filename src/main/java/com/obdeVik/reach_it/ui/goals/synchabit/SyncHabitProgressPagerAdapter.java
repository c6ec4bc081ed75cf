package com.obdeVik.reach_it.ui.goals.synchabit;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Fixed three-page pager for the sync dialog. It keeps a reference to each page it creates so the
 * host can reach them by position; pages that the pager restored after its host was recreated are
 * found in the host's fragment manager instead.
 */
public class SyncHabitProgressPagerAdapter extends FragmentStateAdapter {

    // A SparseArray that stores the fragments within the pager, with their position as keys.
    private final SparseArray<Fragment> fragmentMap = new SparseArray<>();
    private final FragmentManager fragmentManager;

    public SyncHabitProgressPagerAdapter(Fragment fragment) {
        super(fragment);
        fragmentManager = fragment.getChildFragmentManager();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Return a new fragment instance based on the position
        Fragment fragment;
        // Any position other than 0 or 1 gets the third page.
        if (position == 0) {
            fragment = new SyncHabitProgressFragment_1();
        } else if (position == 1) {
            fragment = new SyncHabitProgressFragment_2();
        } else {
            fragment = new SyncHabitProgressFragment_3();
        }

        // Store the fragment, keyed by its position in fragmentMap
        fragmentMap.put(position, fragment);
        return fragment;
    }

    public Fragment getFragment(int position) {
        // Retrieve and return the fragment from fragmentMap, else the restored page, which
        // FragmentStateAdapter adds under the tag "f" followed by its item id
        Fragment fragment = fragmentMap.get(position);
        return fragment != null ? fragment : fragmentManager.findFragmentByTag("f" + getItemId(position));
    }

    @Override
    public int getItemCount() {
        // Return the total number of items in the pager
        return 3;
    }
}
