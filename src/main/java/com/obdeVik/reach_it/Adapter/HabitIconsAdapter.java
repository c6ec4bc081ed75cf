/*
 * Fills a grid with habit icon choices given as drawable resource ids. The selected icon is drawn
 * in the chosen tint and every other icon in the highText color. setSelectedId and setIconColor
 * only store values, which the grid shows when it next draws; getIconColor returns the chosen
 * color string.
 */
package com.obdeVik.reach_it.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;

import java.util.ArrayList;

public class HabitIconsAdapter extends ArrayAdapter<Integer> {

    private LayoutInflater inflater;
    /**
     * -1 means nothing is selected, so every icon is first drawn in the neutral tint.
     */
    private int selectedId = -1;
    /**
     * Replacements must be strings Color.parseColor accepts; otherwise getView throws when drawing
     * the selected icon.
     */
    private String iconColor = "#2177FA";
    private Context context;

    public HabitIconsAdapter(@NonNull Context context, ArrayList<Integer> ids) {
        super(context, R.layout.activity_habit_icon, ids);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.habit_icon_item, parent, false);
        }

        ImageView imageView = convertView.findViewById(R.id.iv_icon);
        Integer resId = getItem(position);

        if (resId != null) {
            imageView.setImageResource(resId);

            // The Integer is unboxed for the comparison. The else branch is needed because views
            // are recycled: without it, a view that once held the selected icon would keep its
            // tint.
            if(resId == selectedId){
                imageView.setColorFilter(Color.parseColor(iconColor), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.highText), android.graphics.PorterDuff.Mode.SRC_IN);
            }

        }

        return convertView;
    }

    public void setSelectedId(int id){
        selectedId = id;
    }

    public void setIconColor(String colorCode){
        iconColor = colorCode;
    }

    public String getIconColor() {
        return iconColor;
    }
}
