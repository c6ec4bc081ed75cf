/*
 * Lets the user pick a goal icon from a grid and one of ten colors, and returns both to the
 * caller. onCreate sizes the window, loads icon resource ids from R.array.goal_icons into
 * GoalIconsAdapter, and preselects the icon and color passed in as extras. Grid taps change
 * iconName and the adapter's selected id. Swatch taps go through updateView, which moves the
 * highlight and gives the color to the adapter. Done returns iconName and the adapter's current
 * color with RESULT_OK.
 */
package com.obdeVik.reach_it.Activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.Adapter.GoalIconsAdapter;
import com.obdeVik.reach_it.R;

import java.util.ArrayList;

public class GoalIconActivity extends AppCompatActivity implements View.OnClickListener {

    private GoalIconsAdapter iconsAdapter;
    ImageView color1;
    ImageView color2;
    ImageView color3;
    ImageView color4;
    ImageView color5;
    ImageView color6;
    ImageView color7;
    ImageView color8;
    ImageView color9;
    ImageView color10;
    /**
     * Swatch that currently carries the highlight; it starts as color1 so that the first
     * updateView always has a view to clear.
     */
    ImageView selected_color;
    private String iconName;

    /**
     * The swatch colors. initView matches an incoming color against these strings exactly and
     * case-sensitively, so "#ec5f67" would highlight no swatch.
     */
    private static final String hex1 = "#2177FA";
    private static final String hex2 = "#00B0FF";
    private static final String hex3 = "#D368E2";
    private static final String hex4 = "#FF69AF";
    private static final String hex5 = "#EC5f67";
    private static final String hex6 = "#F99157";
    private static final String hex7 = "#FAD102";
    private static final String hex8 = "#00CD70";
    private static final String hex9 = "#43A5A1";
    private static final String hex10 = "#9D7800";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goal_icon);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The window takes 95% of the screen width and height.
        int width = (int) (dm.widthPixels * 0.95);
        int height = (int) (dm.heightPixels * 0.95);
        getWindow().setLayout(width, height);

        GridView iconGridView = findViewById(R.id.icon_grid);

        /*
        keeping a list of ids.
         this method retrieves an array of references to application resources
         */
        TypedArray icons = getResources().obtainTypedArray(R.array.goal_icons);
        ArrayList<Integer> iconResources = new ArrayList<>();
        for (int i = 0; i < icons.length(); i++) {
            // getResourceId returns -1 for an array entry that is not a resource reference.
            iconResources.add(icons.getResourceId(i, -1));
        }
        // The array must be recycled by calling recycle() before you call obtain*Array() again.
        icons.recycle();
        Intent intent = getIntent();
        iconsAdapter = new GoalIconsAdapter(this, iconResources);
        // A passed icon name is turned back into a resource id, which is 0 when the name is
        // unknown. Without the extra, the first icon in the array is preselected.
        if(intent.hasExtra("iconName")){
            iconName=intent.getStringExtra("iconName");
            iconsAdapter.setSelectedId(getResources().getIdentifier(iconName, "drawable", getPackageName()));
        }
        else{
            iconName=getResources().getResourceEntryName(iconResources.get(0));
            iconsAdapter.setSelectedId(iconResources.get(0));
        }
        if(intent.hasExtra("iconColor")) {
            // Without this extra the adapter keeps whatever color it was created with.
            iconsAdapter.setIconColor(intent.getStringExtra("iconColor"));
        }
        iconGridView.setAdapter(iconsAdapter);
        iconGridView.setOnItemClickListener((parent, view, position, id) -> {
            Integer item = iconsAdapter.getItem(position);
            if(item!=null) {
                iconName = getResources().getResourceEntryName(item);
                iconsAdapter.setSelectedId(item);
            }
            // Redraws the grid so that the selection mark moves to the tapped icon.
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
        selected_color = color1;
        // Highlights the swatch matching the adapter's color, or none when it matches none of the
        // ten.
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

        //To return selected icon
        TextView done = findViewById(R.id.tv_done);
        // Only Done sets RESULT_OK, so leaving by back leaves the caller's icon unchanged.
        done.setOnClickListener(v -> {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("iconName", iconName);
            returnIntent.putExtra("iconColor", iconsAdapter.getIconColor());
            setResult(RESULT_OK, returnIntent);
            finish();
        });
    }

    /**
     * Maps a color string to its swatch; the default branch leaves the highlight as it is.
     */
    private void initView(String iconColor) {
        switch (iconColor) {
            case hex1:
                updateView(color1, iconColor);
                break;
            case hex2:
                updateView(color2, iconColor);
                break;
            case hex3:
                updateView(color3, iconColor);
                break;
            case hex4:
                updateView(color4, iconColor);
                break;
            case hex5:
                updateView(color5, iconColor);
                break;
            case hex6:
                updateView(color6, iconColor);
                break;
            case hex7:
                updateView(color7, iconColor);
                break;
            case hex8:
                updateView(color8, iconColor);
                break;
            case hex9:
                updateView(color9, iconColor);
                break;
            case hex10:
                updateView(color10, iconColor);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == color1) {
            updateView(color1, hex1);
        } else if (v == color2) {
            updateView(color2, hex2);
        } else if (v == color3) {
            updateView(color3, hex3);
        } else if (v == color4) {
            updateView(color4, hex4);
        } else if (v == color5) {
            updateView(color5, hex5);
        } else if (v == color6) {
            updateView(color6, hex6);
        } else if (v == color7) {
            updateView(color7, hex7);
        } else if (v == color8) {
            updateView(color8, hex8);
        } else if (v == color9) {
            updateView(color9, hex9);
        } else if (v == color10) {
            updateView(color10, hex10);
        }
    }


    /**
     * Removes the highlight from the previous swatch before adding it to the new one, so only one
     * swatch is marked. It then stores the color in the adapter and redraws so the icons take the
     * new tint.
     */
    private void updateView(ImageView newColor, String hexColor) {

        selected_color.setForeground(null);
        newColor.setForeground(ContextCompat.getDrawable(this, R.drawable.highlight));
        selected_color = newColor;
        iconsAdapter.setIconColor(hexColor);
        iconsAdapter.notifyDataSetChanged();
    }

}
