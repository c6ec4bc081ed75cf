/*
 * Shows eight category cards and a back button; a card tap opens a TemplateListFragment for that
 * category, and the back button finishes the host activity. onCreateView inflates the layout and
 * makes the status bar transparent with content drawn behind it. It also registers a window-insets
 * listener that pushes the back button below the system bar. The back button and every card use
 * the fragment as their click listener, and onClick tells them apart by comparing against the
 * stored fields. The chosen category reaches the list fragment as an int from 1 to 8 under
 * "CATEGORY_KEY" in a Bundle.
 */
package com.obdeVik.reach_it.ui.templates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.card.MaterialCardView;
import com.obdeVik.reach_it.R;

public class TemplateCategoryFragment extends Fragment implements View.OnClickListener {
    /**
     * Kept as fields so onClick can match the clicked view by reference; each card maps to a fixed
     * category number in onClick, from 1 for health to 8 for travel.
     */
    private MaterialCardView c_health, c_self_development, c_career, c_spiritual, c_education, c_relationship, c_wealth, c_travel;
    private ImageView iv_back;

    public TemplateCategoryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_template_category, container, false);

        // Set up bar colors
        Window window = requireActivity().getWindow();
        // Clearing the translucent flag and enabling system bar backgrounds lets setStatusBarColor
        // take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        // The fullscreen layout flag lets content draw beneath the status bar, which is why the
        // back button needs the top inset added as margin below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Listener for initial insets
        ViewCompat.setOnApplyWindowInsetsListener(view.findViewById(R.id.template_container), (v, windowInsets) -> {
            // systemBars covers both the status and navigation bars, but only the top value is
            // used here.
            final Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

            // Add top margin to the back button
            ImageView imageView = view.findViewById(R.id.iv_template_back);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv_back.getLayoutParams();
            // setMargins takes pixels, so a 24 px status bar gives a top margin of 24 + 34 = 58
            // px.
            layoutParams.setMargins(0, insets.top + 34, 0, 0);
            imageView.setLayoutParams(layoutParams);

            // Returning CONSUMED stops the insets from reaching the container's children, so they
            // do not add system bar padding of their own.
            return WindowInsetsCompat.CONSUMED;
        });

        iv_back = view.findViewById(R.id.iv_template_back);
        iv_back.setOnClickListener(this);

        // Initializing the views
        c_health = view.findViewById(R.id.category_health);
        c_self_development = view.findViewById(R.id.category_self_development);
        c_career = view.findViewById(R.id.category_career);
        c_spiritual = view.findViewById(R.id.category_spiritual);
        c_education = view.findViewById(R.id.category_education);
        c_relationship = view.findViewById(R.id.category_relationship);
        c_wealth = view.findViewById(R.id.category_wealth);
        c_travel = view.findViewById(R.id.category_travel);

        // Click listeners
        c_health.setOnClickListener(this);
        c_self_development.setOnClickListener(this);
        c_career.setOnClickListener(this);
        c_spiritual.setOnClickListener(this);
        c_education.setOnClickListener(this);
        c_relationship.setOnClickListener(this);
        c_wealth.setOnClickListener(this);
        c_travel.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();

        if (v == iv_back) {
            // Back finishes the whole activity rather than popping the fragment back stack.
            requireActivity().finish();
        } else if (v == c_health) {
            bundle.putInt("CATEGORY_KEY", 1);
            listFragment(bundle);
        } else if (v == c_self_development) {
            bundle.putInt("CATEGORY_KEY", 2);
            listFragment(bundle);
        } else if (v == c_career) {
            bundle.putInt("CATEGORY_KEY", 3);
            listFragment(bundle);
        } else if (v == c_spiritual) {
            bundle.putInt("CATEGORY_KEY", 4);
            listFragment(bundle);
        } else if (v == c_education) {
            bundle.putInt("CATEGORY_KEY", 5);
            listFragment(bundle);
        } else if (v == c_relationship) {
            bundle.putInt("CATEGORY_KEY", 6);
            listFragment(bundle);
        } else if (v == c_wealth) {
            bundle.putInt("CATEGORY_KEY", 7);
            listFragment(bundle);
        } else if (v == c_travel) {
            bundle.putInt("CATEGORY_KEY", 8);
            listFragment(bundle);
        }
    }

    /**
     * Replaces whatever is in template_frame with a new list fragment carrying the category
     * bundle. addToBackStack(null) makes system back return to this screen, playing the third and
     * fourth animations as the pop-enter and pop-exit pair.
     */
    private void listFragment(Bundle bundle) {
        TemplateListFragment fragment;
        fragment = new TemplateListFragment();
        fragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fade_slide_in_left, R.anim.fade_slide_out_left, R.anim.fade_slide_in_right, R.anim.fade_slide_out_right)
                .replace(R.id.template_frame, fragment)
                .addToBackStack(null)
                .commit();
    }
}
