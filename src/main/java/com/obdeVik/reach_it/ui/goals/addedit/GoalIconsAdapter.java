/*
 * Supplies grid cells for a list of drawable resource ids, tinting the cell whose id equals
 * selectedId with iconColor and every other cell with the highText colour. Callers change the
 * selection and colour through the setters and must then call notifyDataSetChanged for the grid to
 * redraw.
 */
package com.obdeVik.reach_it.ui.goals.addedit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obdeVik.reach_it.R;

import java.util.ArrayList;

public class GoalIconsAdapter extends ArrayAdapter<Integer> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * -1 matches no cell until a selection is set.
     */
    private int selectedId = -1;
    /**
     * Same value as the first swatch colour in the picker screen.
     */
    private String iconColor = "#2177FA";

    public GoalIconsAdapter(Context context, ArrayList<Integer> resIds) {
        super(context, R.layout.activity_goal_icon,resIds);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View view, @NonNull ViewGroup parent) {
        // A recycled cell is reused as is; a new one is inflated only when none is passed in.
        if(view == null) {
            view = inflater.inflate(R.layout.goal_icon_item,parent,false);
        }
        ImageView imageView = view.findViewById(R.id.iv_icon);
        Integer icon = getItem(position);
        if(icon!=null) {
            imageView.setImageResource(icon);
            // Comparing the Integer with the int field unboxes it, so resource id values are
            // compared.
            if(icon == selectedId) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse;
                // SRC_IN keeps the drawable's shape and alpha and replaces its colour.
                imageView.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);
            } else {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.highText), PorterDuff.Mode.SRC_IN);
            }
        }

        return view;
    }

    public void setSelectedId(int id){
        selectedId = id;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getIconColor() {
        return iconColor;
    }

}
