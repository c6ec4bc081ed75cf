/*
 * Lets the user pick one icon from a grid of drawables listed in the goal_icons array and one of
 * ten fixed colours, then hands both back to the calling screen. onCreate sizes the window, builds
 * the icon list, seeds the adapter's selection and colour from the incoming "iconName" and
 * "iconColor" extras, and wires the grid, the ten swatches and the done button. The adapter holds
 * the current colour and the selected drawable id, while the activity keeps the chosen name in
 * iconName and the highlighted swatch in selected_color. Tapping done returns the name and colour
 * in a RESULT_OK intent and finishes.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;

import java.util.ArrayList;

public class GoalIconActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Swatch colours, paired by number with color1 to color10 in both initView and onClick; hex1
     * equals the adapter's default colour, so with no "iconColor" extra the first swatch is
     * highlighted.
     */
    private static final String hex1 = "#2177FA";
    private static final String hex2 = "#00B0FF";
    private static final String hex3 = "#D368E2";
    private static final String hex4 = "#FF69AF";
    private static final String hex5 = "#EC5F67";
    private static final String hex6 = "#F99157";
    private static final String hex7 = "#FAD102";
    private static final String hex8 = "#00CD70";
    private static final String hex9 = "#43A5A1";
    private static final String hex10 = "#9D7800";

    private GoalIconsAdapter iconsAdapter;
    /**
     * Resource entry name of the selected drawable rather than its id; this is what the "iconName"
     * result extra carries.
     */
    private String iconName;
    ImageView color1, color2, color3, color4, color5, color6, color7, color8, color9, color10;
    /**
     * Swatch that currently shows the highlight foreground, which updateView clears before moving
     * the highlight.
     */
    ImageView selected_color;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_icon);

        // Window takes 95% of each screen dimension, for example 1080 px wide gives (int)1026.0 =
        // 1026.
        int width = (int)(getResources().getDisplayMetrics().widthPixels*0.95);
        int height = (int)(getResources().getDisplayMetrics().heightPixels*0.95);

        getWindow().setLayout(width,height);

        GridView gridview = findViewById(R.id.icon_grid);

        TypedArray imgs = getResources().obtainTypedArray(R.array.goal_icons);
        ArrayList<Integer> icons = new ArrayList<>();
        for(int i=0; i<imgs.length();i++) {
            // getResourceId yields -1 for an entry that is not a resource reference.
            icons.add(imgs.getResourceId(i,-1));
        }
        // The ids are already copied into the list, so the TypedArray can be released here.
        imgs.recycle();

        Intent callingIntent = getIntent();
        iconsAdapter = new GoalIconsAdapter(this,icons);
        if(callingIntent.hasExtra("iconName")){
            iconName = callingIntent.getStringExtra("iconName");
            // Looks the id up by drawable name; getIdentifier returns 0 when no such drawable
            // exists, and then no grid cell matches and every icon gets the default tint.
            iconsAdapter.setSelectedId(getResources().getIdentifier(iconName,"drawable",getPackageName()));
        } else {
            // With no extra the first icon is preselected; an empty goal_icons array would make
            // icons.get(0) throw.
            iconName = getResources().getResourceEntryName(icons.get(0));
            iconsAdapter.setSelectedId(icons.get(0));
        }
        if(callingIntent.hasExtra("iconColor")){
            iconsAdapter.setIconColor(callingIntent.getStringExtra("iconColor"));
        }

        gridview.setAdapter(iconsAdapter);

        // Name and adapter selection change together, and notifyDataSetChanged redraws the grid so
        // the previously selected cell loses the colour tint.
        gridview.setOnItemClickListener(( adapterView, view, i, l ) -> {
            Integer selectedId = iconsAdapter.getItem(i);
            if(selectedId != null) {
                iconName = getResources().getResourceEntryName(selectedId);
                iconsAdapter.setSelectedId(selectedId);
            }
            iconsAdapter.notifyDataSetChanged();
        });

        color1 = findViewById(R.id.color1);
        color2 = findViewById(R.id.color2);
        color3 = findViewById(R.id.color3);
        color4 = findViewById(R.id.color4);
        color5 = findViewById(R.id.color5);
        color6 = findViewById(R.id.color6);
        color7 = findViewById(R.id.color7);
        color8 = findViewById(R.id.color8);
        color9 = findViewById(R.id.color9);
        color10 = findViewById(R.id.color10);
        // Gives updateView a view to clear on its first call; initView then moves the highlight to
        // the swatch matching the current colour.
        selected_color = color1;

        // Must run after the swatches are found and selected_color is set, because updateView uses
        // both.
        initView(iconsAdapter.getIconColor());

        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        color5.setOnClickListener(this);
        color6.setOnClickListener(this);
        color7.setOnClickListener(this);
        color8.setOnClickListener(this);
        color9.setOnClickListener(this);
        color10.setOnClickListener(this);

        TextView done = findViewById(R.id.tv_done);

        done.setOnClickListener(view -> {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("iconName",iconName);
            resultIntent.putExtra("iconColor",iconsAdapter.getIconColor());
            setResult(RESULT_OK,resultIntent);
            finish();
        });

    }

    /**
     * Highlights the swatch whose hex string equals the colour exactly, as a case-sensitive string
     * match, so "#00B0FF" selects color2 while "#00b0ff" matches no case and leaves every swatch
     * unhighlighted.
     */
    private void initView(String color) {
        switch (color){
            case hex1 : updateView(color1,color);
                break;
            case hex2 : updateView(color2,color);
                break;
            case hex3 : updateView(color3,color);
                break;
            case hex4 : updateView(color4,color);
                break;
            case hex5 : updateView(color5,color);
                break;
            case hex6 : updateView(color6,color);
                break;
            case hex7 : updateView(color7,color);
                break;
            case hex8 : updateView(color8,color);
                break;
            case hex9 : updateView(color9,color);
                break;
            case hex10 : updateView(color10,color);
                break;
        }

    }

    @Override
    public void onClick(View view) {
        if(view == color1) updateView(color1,hex1);
        else if(view == color2) updateView(color2,hex2);
        else if(view == color3) updateView(color3,hex3);
        else if(view == color4) updateView(color4,hex4);
        else if(view == color5) updateView(color5,hex5);
        else if(view == color6) updateView(color6,hex6);
        else if(view == color7) updateView(color7,hex7);
        else if(view == color8) updateView(color8,hex8);
        else if(view == color9) updateView(color9,hex9);
        else if(view == color10) updateView(color10,hex10);
    }

    /**
     * Moves the highlight from the previous swatch to the new one, stores the colour on the
     * adapter and redraws the grid so the selected icon takes the new tint.
     */
    private void updateView(ImageView selected_color_new, String color){
        selected_color.setForeground(null);

        selected_color_new.setForeground(ContextCompat.getDrawable(this, R.drawable.highlight));
        selected_color = selected_color_new;

        iconsAdapter.setIconColor(color);
        iconsAdapter.notifyDataSetChanged();

    }
}
