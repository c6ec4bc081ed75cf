/*
 * Shows a screen of ready-made goal templates for one category, where the category number comes
 * from the fragment's arguments. onCreateView inflates the layout and looks up the views, builds
 * the adapter, then calls showList. showList reads the category, fills the adapter through one of
 * four list builders, and recolours the header, background and status bar to match. Tapping a row
 * opens a BS_TemplateDetailed with the category number and the row position. The back arrow pops
 * the activity's back stack.
 */
package com.obdeVik.reach_it.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Adapter.TemplateAdapter;
import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.Models.TemplateModel;
import com.obdeVik.reach_it.R;

import java.util.ArrayList;
import java.util.List;

public class TemplateListFragment extends Fragment {
    /**
     * Bundle key for the tapped row's position; the category travels under the literal
     * "CATEGORY_KEY".
     */
    private static final String template_key ="TEMPLATE_KEY";
    private ImageView iv_category;
    private TextView tv_category_header, tv_description;
    private RelativeLayout rl_category;
    private LinearLayout template_bg;
    private Window window;
    private TemplateAdapter templateAdapter;
    /**
     * Category number set in showList and read again on every row click. It stays 0 until the
     * arguments are read.
     */
    private int c_key  = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template_list, container, false);
        window = requireActivity().getWindow();
        template_bg = view.findViewById(R.id.template_bg);
        ImageView ivTemplateBack = view.findViewById(R.id.iv_template_back);
        // Pushes the back arrow below the status bar. Its top margin becomes the system-bar top
        // inset plus 30 px, so a 72 px inset gives a 102 px margin.
        ViewCompat.setOnApplyWindowInsetsListener(template_bg, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) ivTemplateBack.getLayoutParams();
            mlp.setMargins(0, insets.top + 30, 0, 0);
            ivTemplateBack.setLayoutParams(mlp);
            // Consuming the insets stops them from reaching any views further down the hierarchy,
            // so only this margin reacts to them.
            return WindowInsetsCompat.CONSUMED;
        });
        tv_category_header = view.findViewById(R.id.tv_category_header);
        tv_description = view.findViewById(R.id.tv_category_description);
        rl_category = view.findViewById(R.id.rl_category);
        iv_category = view.findViewById(R.id.iv_category);

        // Returns to the previous screen by popping the activity-level back stack, not this
        // fragment's child manager.
        ivTemplateBack.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());

        // Row clicks pass only two numbers, the category and the row position, to the detail
        // sheet, not the TemplateModel itself.
        templateAdapter = new TemplateAdapter(requireContext(), new ClickListener() {
            @Override
            public void onClick(View v, int pos) {
                BS_TemplateDetailed bsTemplateDetailed = new BS_TemplateDetailed();
                Bundle b = new Bundle();
                // Uses the field c_key as it is at click time, which showList set before any row
                // existed.
                b.putInt("CATEGORY_KEY",c_key);
                b.putInt(template_key,pos);
                bsTemplateDetailed.setArguments(b);
                FragmentManager fm = requireActivity().getSupportFragmentManager();
                // Shown as a dialog on the activity's fragment manager under a fixed tag.
                bsTemplateDetailed.show(fm, "BS_TemplateDetailed");
            }
        });
        // Must run after the adapter is created and the header views are found, because every
        // branch writes to templateAdapter and those views.
        showList();
        RecyclerView rv = view.findViewById(R.id.rv_template_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        rv.setAdapter(templateAdapter);
        return view;
    }

    /**
     * Picks the list and colours from the category number. Values 1 to 4 each choose one builder,
     * one colour pair, one image and two header texts, and the status bar takes the darker
     * template colour. For example, with 3 the career list is loaded and template_3 colours
     * rl_category and the status bar. Any other value, including the 0 that getInt returns when
     * the key is absent, matches no branch, so no list is set and the views keep their layout
     * defaults.
     */
    private void showList() {
        Bundle b = getArguments();
        // Reads the arguments the caller attached before showing this fragment.
        c_key = b.getInt("CATEGORY_KEY");
        if(c_key ==1){
            healthGoalList();
            template_bg.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.shade_template_1));
            rl_category.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.template_1));
            iv_category.setImageResource(R.drawable.health_bg);
            tv_category_header.setText("Health & Fitness");
            tv_description.setText("Build a better lifestyle");
            window.setStatusBarColor(ContextCompat.getColor(requireContext(),R.color.template_1));
        }else if(c_key ==2){
            selfDevelopmentGoalList();
            template_bg.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.shade_template_2));
            rl_category.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.template_2));
            iv_category.setImageResource(R.drawable.self_bg);
            tv_category_header.setText("Self development");
            tv_description.setText("Become a better version of yourself");
            window.setStatusBarColor(ContextCompat.getColor(requireContext(),R.color.template_2));
        }else if(c_key ==3){
            careerGoalList();
            template_bg.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.shade_template_3));
            rl_category.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.template_3));
            iv_category.setImageResource(R.drawable.career_bg);
            tv_category_header.setText("Career");
            tv_description.setText("Take your career to the next level");
            window.setStatusBarColor(ContextCompat.getColor(requireContext(),R.color.template_3));
        }else if(c_key ==4){
            educationGoalList();
            template_bg.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.shade_template_4));
            rl_category.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.template_4));
            iv_category.setImageResource(R.drawable.edu_bg);
            tv_category_header.setText("Education");
            tv_description.setText("Make your future self proud");
            window.setStatusBarColor(ContextCompat.getColor(requireContext(),R.color.template_4));
        }
    }

    /**
     * Each builder makes a new list and hands it to the adapter with setModelList. Row positions
     * in the click handler refer to the order of the add calls here.
     */
    private void healthGoalList(){
        List<TemplateModel> templateModelList = new ArrayList<>();
        // Stores the drawable's entry name, a string, not its integer id. The entry name, like
        // each hex colour string, is passed into TemplateModel as given.
        templateModelList.add(new TemplateModel("Lose Weight","3 months",1,3, getResources().getResourceEntryName(R.drawable.ic_goal_salad),"#00CD70"));
        templateModelList.add(new TemplateModel("Reduce screen time","1 month",4,1, getResources().getResourceEntryName(R.drawable.ic_goal_phone),"#00B0FF"));
        templateModelList.add(new TemplateModel("Build daily skin care routine","1 month",2,2, getResources().getResourceEntryName(R.drawable.ic_goal_heart),"#FF69AF"));
        templateModelList.add(new TemplateModel("Gain healthy weight and muscle","6 months",4,2, getResources().getResourceEntryName(R.drawable.ic_goal_muscle),"#EC5f67"));
        templateModelList.add(new TemplateModel("Quit smoking","3 months",5,2, getResources().getResourceEntryName(R.drawable.ic_goal_pulse),"#9D7800"));
        templateModelList.add(new TemplateModel("Build healthy morning routine","1 month",2,5, getResources().getResourceEntryName(R.drawable.ic_goal_sunrise),"#FAD102"));
        templateAdapter.setModelList(templateModelList);
    }

    /**
     * Self-development list with five templates, built the same way as the health list.
     */
    private void selfDevelopmentGoalList(){
        List<TemplateModel> templateModelList = new ArrayList<>();
        templateModelList.add(new TemplateModel("Read 12 books","12 months",4,1, getResources().getResourceEntryName(R.drawable.ic_goal_book),"#F99157"));
        templateModelList.add(new TemplateModel("Improve time management skills","1 month",3,2, getResources().getResourceEntryName(R.drawable.ic_goal_clock),"#43A5A1"));
        templateModelList.add(new TemplateModel("Learn new language","2 months",4,3, getResources().getResourceEntryName(R.drawable.ic_goal_chat),"#EC5f67"));
        templateModelList.add(new TemplateModel("Practice gratitude","1 month",3,1, getResources().getResourceEntryName(R.drawable.ic_goal_happy),"#FAD102"));
        templateModelList.add(new TemplateModel("Increase typing speed","5 months",3,1, getResources().getResourceEntryName(R.drawable.ic_goal_increase),"#00B0FF"));
        templateAdapter.setModelList(templateModelList);
    }

    /**
     * Career list with five templates. It reuses some icons and colours from the other categories.
     */
    private void careerGoalList(){
        List<TemplateModel> templateModelList = new ArrayList<>();
        templateModelList.add(new TemplateModel("Learn Android app development","6 months",5,3, getResources().getResourceEntryName(R.drawable.ic_goal_phone),"#00CD70"));
        templateModelList.add(new TemplateModel("Earn a promotion","6 months",5,2, getResources().getResourceEntryName(R.drawable.ic_goal_employee),"#2177FA"));
        templateModelList.add(new TemplateModel("Increase online sales","3 months",6,3, getResources().getResourceEntryName(R.drawable.ic_goal_graph),"#D368E2"));
        templateModelList.add(new TemplateModel("Get an internships","2 months",7,2, getResources().getResourceEntryName(R.drawable.ic_goal_briefcase),"#9D7800"));
        templateModelList.add(new TemplateModel("Start a new business","3 months",10,2, getResources().getResourceEntryName(R.drawable.ic_goal_business),"#F99157"));
        templateAdapter.setModelList(templateModelList);
    }

    /**
     * Education list, the shortest, with three templates.
     */
    private void educationGoalList(){
        List<TemplateModel> templateModelList = new ArrayList<>();
        templateModelList.add(new TemplateModel("Improve study habits","1 month",5,2, getResources().getResourceEntryName(R.drawable.ic_goal_pencil_ruler),"#43A5A1"));
        templateModelList.add(new TemplateModel("Pass TOEFL test","3 months",9,2, getResources().getResourceEntryName(R.drawable.ic_goal_rocket),"#D368E2"));
        templateModelList.add(new TemplateModel("Get a 4.0 CGPA next semester","6 months",6,3, getResources().getResourceEntryName(R.drawable.ic_goal_score),"#2177FA"));
        templateAdapter.setModelList(templateModelList);
    }
}
