/*
 * Shows four template categories as cards and, when one is tapped, replaces itself in
 * template_frame with a TemplateListFragment that receives the category's number under
 * CATEGORY_KEY. It also makes the status bar transparent with the layout drawn behind it, then
 * uses the window insets to push the back button below the bar.
 */
package com.obdeVik.reach_it.Fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.obdeVik.reach_it.R;

public class TemplateCategoryFragment extends Fragment implements View.OnClickListener{

    private ImageView iv_back;
    private CardView c_health, c_self_development,  c_career, c_education;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_template_category, container, false);

        Window window = requireActivity().getWindow();
        // These window settings let content draw behind a transparent status bar, which is why the
        // back button needs the inset margin below.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);


        ScrollView scrollView = view.findViewById(R.id.template_container);

        // Runs when insets are dispatched, after onCreateView has assigned iv_back; backButton and
        // iv_back refer to the same view.
        ViewCompat.setOnApplyWindowInsetsListener(scrollView, (v, windowInsets) -> {
            Insets statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ImageView backButton = view.findViewById(R.id.iv_template_back);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) iv_back.getLayoutParams();
            // The top margin is the system-bar top inset plus 34, in pixels, since setMargins
            // takes pixel values.
            params.setMargins(0, statusBarInsets.top + 34, 0, 0);
            backButton.setLayoutParams(params);
            // Returning CONSUMED stops the insets from being passed on to the scroll view's
            // children.
            return WindowInsetsCompat.CONSUMED;
        });

        iv_back = view.findViewById(R.id.iv_template_back);
        iv_back.setOnClickListener(this);

        c_health = (CardView) view.findViewById(R.id.category_health);
        c_self_development = (CardView) view.findViewById(R.id.category_self_development);
        c_career = (CardView) view.findViewById(R.id.category_career);

        c_health.setOnClickListener(this);
        c_self_development.setOnClickListener(this);
        c_career.setOnClickListener(this);

        c_education = (CardView) view.findViewById(R.id.category_education);
        c_education.setOnClickListener(this);

        return view;

    }

    @Override
    public void onClick(View v) {
        Bundle bundle  = new Bundle();

        // Back leaves the whole template flow by finishing the host activity.
        if(v == iv_back){
            requireActivity().finish();
        } else if(v == c_health) {
            // Category numbers are 1 health, 2 self development, 3 career and 4 education, read by
            // TemplateListFragment from its arguments.
            bundle.putInt("CATEGORY_KEY", 1);
            listFragment(bundle);
        } else if(v == c_self_development){
            bundle.putInt("CATEGORY_KEY", 2);
            listFragment(bundle);
        } else if(v == c_career){
            bundle.putInt("CATEGORY_KEY", 3);
            listFragment(bundle);
        } else if(v == c_education){
            bundle.putInt("CATEGORY_KEY", 4);
            listFragment(bundle);
        }
    }

    /**
     * Adding the transaction to the back stack lets system back return to the categories; the four
     * animations cover enter, exit, pop-enter and pop-exit.
     */
    private void listFragment(Bundle bundle){
        Fragment templateListFragment = new TemplateListFragment();
        templateListFragment.setArguments(bundle);
        requireActivity().getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fade_slide_in_left, R.anim.fade_slide_out_left, R.anim.fade_slide_in_right, R.anim.fade_slide_out_right)
                .replace(R.id.template_frame, templateListFragment)
                .addToBackStack(null)
                .commit();
    }
}
