/*
 * Shows a near-full-screen picker where the user chooses a habit icon from a grid and a color from
 * ten swatches, then returns both to the caller. The starting icon and color come from the
 * launching intent's "iconName" and "iconColor" extras; the icon falls back to the first entry of
 * the habit_icons array. The adapter holds the selected icon id and the color, and every change is
 * pushed into it and followed by a redraw. Swatch clicks and the initial color both go through
 * updateView, which keeps exactly one swatch highlighted. Pressing done returns the icon's
 * resource entry name and the color string with RESULT_OK.
 */
package com.obdeVik.reach_it.Activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.Adapter.HabitIconsAdapter;
import com.obdeVik.reach_it.R;

import java.util.ArrayList;

public class HabitIconActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String hex1 = "#2177FA";
    private static final String hex2 = "#00CCFF";
    private static final String hex3 = "#EB59FF";
    private static final String hex4 = "#FF31B5";
    private static final String hex5 = "#EC5f67";
    private static final String hex6 = "#FE8A7E";
    private static final String hex7 = "#FAB902";
    private static final String hex8 = "#2FDD92";
    private static final String hex9 = "#808080";
    private static final String hex10 = "#C58B42";


    /**
     * selected_color tracks the swatch currently drawn with the highlight, so updateView knows
     * which one to clear.
     */
    ImageView color1, color2, color3, color4, color5, color6, color7, color8, color9, color10, selected_color;

    private HabitIconsAdapter habitIconsAdapter;
    private String iconName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_habit_icon);

        // The window is sized to 95% of each screen dimension, e.g. a 1080 x 2400 px display gives
        // a 1026 x 2280 px window.
        int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.95);
        int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.95);
        getWindow().setLayout(dialogWidth, dialogHeight);

        // Get GridView reference
        GridView iconGrid = findViewById(R.id.icon_grid);

        // Load icons from resources
        TypedArray iconArray = getResources().obtainTypedArray(R.array.habit_icons);
        ArrayList<Integer> iconList = new ArrayList<>();
        for (int i = 0; i < iconArray.length(); i++) {
            // -1 is returned for any array entry that does not resolve to a resource.
            iconList.add(iconArray.getResourceId(i, -1));
        }
        // A TypedArray must be recycled once read and cannot be used afterwards, so the ids are
        // copied into iconList first.
        iconArray.recycle();

        // Load id of selected icon
        Intent receivedIntent = getIntent();

        // Set up the adapter
        habitIconsAdapter = new HabitIconsAdapter(this, iconList);
        if (receivedIntent.hasExtra("iconName")) {
            iconName = receivedIntent.getStringExtra("iconName");
            // The caller passes a drawable name, not an id, so it is resolved by name; an unknown
            // name yields id 0.
            habitIconsAdapter.setSelectedId(getResources().getIdentifier(iconName, "drawable", getPackageName()));
        } else {
            // Assumes habit_icons has at least one entry; get(0) throws on an empty list.
            iconName = getResources().getResourceEntryName(iconList.get(0));
            habitIconsAdapter.setSelectedId(iconList.get(0));
        }

        if (receivedIntent.hasExtra("iconColor")) {
            habitIconsAdapter.setIconColor(receivedIntent.getStringExtra("iconColor"));
        }

        iconGrid.setAdapter(habitIconsAdapter);

        // Handle icon selection
        iconGrid.setOnItemClickListener((parent, view, position, id) -> {
            Integer selectedIconId = habitIconsAdapter.getItem(position);

            // Only a non-null id updates the selection, but the grid is redrawn either way.
            if (selectedIconId != null) {
                iconName = getResources().getResourceEntryName(selectedIconId);
                habitIconsAdapter.setSelectedId(selectedIconId);
            }

            // Redraw so the highlight moves from the old icon to the new one.
            habitIconsAdapter.notifyDataSetChanged();
        });


        // load icon color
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
        // Set before initView so updateView always has a swatch to clear, even on the first call.
        selected_color = color1;

        // Must run after every swatch is looked up. A color matching none of the ten leaves no
        // swatch highlighted and the adapter color unchanged.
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

        // Close activity with result
        done.setOnClickListener(v -> {
            Intent intent = new Intent();
            // iconName holds the resource entry name, which the caller can send back later as the
            // "iconName" extra.
            intent.putExtra("iconName", iconName);
            intent.putExtra("iconColor", habitIconsAdapter.getIconColor());
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    private void initView(String hexString) {
        // Matches the string exactly, including letter case, so a color such as "#ec5f67" would
        // not select swatch five.
        switch (hexString) {
            case (hex1):
                updateView(color1,hex1);
                break;
            case (hex2):
                updateView(color2,hex2);
                break;
            case (hex3):
                updateView(color3,hex3);
                break;
            case (hex4):
                updateView(color4,hex4);
                break;
            case (hex5):
                updateView(color5,hex5);
                break;
            case (hex6):
                updateView(color6,hex6);
                break;
            case (hex7):
                updateView(color7,hex7);
                break;
            case (hex8):
                updateView(color8,hex8);
                break;
            case (hex9):
                updateView(color9,hex9);
                break;
            case (hex10):
                updateView(color10,hex10);
                break;


        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, pairing each swatch with the constant of the same
        // number.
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

    private void updateView(ImageView imgview, String color) {

        // Clear the previous highlight before setting the new one; when the same swatch is clicked
        // again it is cleared and then re-highlighted.
        selected_color.setForeground(null);
        imgview.setForeground(ContextCompat.getDrawable(this, R.drawable.highlight));
        selected_color = imgview;
        // The adapter's color is what done returns, so this is the only place a swatch choice is
        // recorded.
        habitIconsAdapter.setIconColor(color);
        habitIconsAdapter.notifyDataSetChanged();

    }

}
