/*
 * Lets the user pick a habit icon from a grid and a tint from ten fixed colour swatches, then
 * returns both to the caller. The starting icon and colour come from the optional "iconName" and
 * "iconColor" extras. The icon is held here as a drawable entry name, while the colour lives in
 * the adapter, which redraws the grid whenever either one changes. Swatch taps and the initial
 * colour both go through updateView, and tapping done sends the same two extras back with
 * RESULT_OK.
 */
package com.obdeVik.reach_it.ui.habits.addedit;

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

public class HabitIconActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The ten palette swatches, plus whichever swatch currently carries the highlight foreground.
     * selected_color must never be null, because updateView clears it first.
     */
    ImageView color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, selected_color;

    /**
     * Palette values that initView matches exactly, case included, so a colour written in another
     * form highlights no swatch.
     */
    private static final String hex1 = "#2177FA";
    private static final String hex2 = "#00CCFF";
    private static final String hex3 = "#EB59FF";
    private static final String hex4 = "#FF31B5";
    private static final String hex5 = "#EC5F67";
    private static final String hex6 = "#FE8A7E";
    private static final String hex7 = "#FAB902";
    private static final String hex8 = "#2FDD92";
    private static final String hex9 = "#808080";
    private static final String hex10 = "#C58B42";

    private HabitIconsAdapter habitIconsAdapter;
    /**
     * Drawable entry name of the chosen icon, as returned to the caller; it is kept in step with
     * the adapter's selected resource id.
     */
    private String iconName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_icon);

        // Size the window to 95% of the screen
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.95);

        // For example, a 1080 by 2340 pixel display gives a 1026 by 2223 window.
        getWindow().setLayout(width, height);

        GridView gridView = findViewById(R.id.icon_grid);
        TypedArray arr = getResources().obtainTypedArray(R.array.habit_icons);
        ArrayList<Integer> resourceImages = new ArrayList<>();

        for (int i = 0; i < arr.length(); i++) {
            resourceImages.add(arr.getResourceId(i, -1));
        }

        // Recycled only after every id has been copied into the list, since the TypedArray cannot
        // be read afterwards.
        arr.recycle();

        Intent intent = getIntent();
        habitIconsAdapter = new HabitIconsAdapter(this, resourceImages);

        if (intent.hasExtra("iconName")) {
            iconName = intent.getStringExtra("iconName");
            // Turns the passed name back into a drawable id so the adapter can match it against
            // grid items. An unknown name gives 0, which matches no item.
            habitIconsAdapter.setSelectedId(getResources().getIdentifier(iconName, "drawable", getPackageName()));
        }
        else {
            // With no icon passed in, the first entry of the icon array is preselected.
            iconName = getResources().getResourceEntryName(resourceImages.get(0));
            habitIconsAdapter.setSelectedId(resourceImages.get(0));
        }

        if (intent.hasExtra("iconColor")) {
            habitIconsAdapter.setIconColor(intent.getStringExtra("iconColor"));
        }

        gridView.setAdapter(habitIconsAdapter);

        gridView.setOnItemClickListener((parent, view, position, id) -> {
            Integer selectedImage = habitIconsAdapter.getItem(position);
            if (selectedImage != null) {
                iconName = getResources().getResourceEntryName(selectedImage);
                habitIconsAdapter.setSelectedId(selectedImage);
            }

            // A full redraw makes the previously tinted icon revert to the plain colour while the
            // new one takes the chosen colour.
            habitIconsAdapter.notifyDataSetChanged();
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

        // Seeded before initView so that updateView has a swatch to clear. If the colour matches
        // no palette entry, no swatch is highlighted.
        selected_color = color1;

        // Without an iconColor extra this is the adapter's default, which equals hex1, so the
        // first swatch starts highlighted.
        initView(habitIconsAdapter.getIconColor());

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

        done.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("iconName", iconName);
            data.putExtra("iconColor", habitIconsAdapter.getIconColor());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void initView(String iconColor) {
        // Finds the swatch that holds the given colour; a colour outside the palette falls through
        // with no change.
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
        }
    }

    @Override
    public void onClick(View v) {
        // Identifies the tapped swatch by reference against the fields, then applies that swatch's
        // fixed palette colour.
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


    private void updateView(ImageView newColor, String selectedHex) {
        // Clearing the old highlight first keeps exactly one swatch marked. When the same swatch
        // is tapped again, its highlight is cleared and then set straight back.
        selected_color.setForeground(null);
        newColor.setForeground(ContextCompat.getDrawable(this, R.drawable.highlight));
        selected_color = newColor;

        habitIconsAdapter.setIconColor(selectedHex);
        habitIconsAdapter.notifyDataSetChanged();
    }
}
