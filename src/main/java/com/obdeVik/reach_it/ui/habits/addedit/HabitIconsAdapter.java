/*
 * Grid adapter over drawable resource ids that draws every icon tinted: the icon whose id equals
 * selectedId gets iconColor, and the rest get the highText colour. Owners change the selection or
 * colour through the setters and must call notifyDataSetChanged to redraw.
 */
package com.obdeVik.reach_it.ui.habits.addedit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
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
    private Context context;
    private LayoutInflater inflater;
    /**
     * -1 matches no resource id, so nothing is tinted with iconColor until setSelectedId is
     * called.
     */
    private int selectedId = -1;
    /**
     * Same value as the first palette swatch. getView parses it with Color.parseColor, which
     * throws on a malformed string.
     */
    private String iconColor = "#2177FA";

    public HabitIconsAdapter(Context context, ArrayList<Integer> resourceImages) {
        super(context, R.layout.activity_habit_icon, resourceImages);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.habit_icon_item, parent, false);

        ImageView icon = convertView.findViewById(R.id.iv_icon);
        Integer resourceId = getItem(position);

        if (resourceId != null) {
            icon.setImageResource(resourceId);

            // A filter is set in both branches because convertView may be recycled from a cell
            // that was tinted as the selected icon.
            if (resourceId == selectedId) {
                icon.setColorFilter(Color.parseColor(iconColor), PorterDuff.Mode.SRC_IN);
            }
            else {
                icon.setColorFilter(ContextCompat.getColor(context, R.color.highText), PorterDuff.Mode.SRC_IN);
            }
        }

        return convertView;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    public void setIconColor(String iconColor) {
        this.iconColor = iconColor;
    }

    public String getIconColor() {
        return iconColor;
    }
}
