/*
 * Binds TemplateModel items to template cards in a RecyclerView. setModelList stores the list and
 * getItemCount reports its size. onBindViewHolder fills each card with the name, duration, task
 * and habit counts and a tinted icon. Every holder is built with the ClickListener passed to the
 * constructor, so all card taps reach that one listener.
 */
package com.obdeVik.reach_it.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.Interfaces.ClickListener;
import com.obdeVik.reach_it.Models.TemplateModel;
import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.TemplateViewHolder;

import java.util.List;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateViewHolder> {

    private Context context;
    /**
     * Null until setModelList is called; getItemCount returns 0 in that case, so no row is bound
     * before then.
     */
    List<TemplateModel> modelList;
    private ClickListener listener;

    public TemplateAdapter(Context context, ClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_template, parent, false);
        return new TemplateViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int i) {
        TemplateModel model = modelList.get(i);

        holder.template_name.setText((model.getTemplate_name()));
        holder.goal_duration.setText((model.getTemplate_duration()));

        // A sum above 1 gets a plural label, so 3 becomes "3 Tasks"; any other sum shows the fixed
        // text "1 Task".
        if(model.getTasks_sum() > 1){
            holder.goal_tasks.setText((model.getTasks_sum() + " Tasks"));
        }else{
            holder.goal_tasks.setText("1 Task");
        }

        if(model.getHabits_sum() > 1){
            holder.goal_habits.setText((model.getHabits_sum() + " Habits"));
        }else{
            holder.goal_habits.setText("1 Habit");
        }

        //setting icon background color and resource
        if(model.getIconName().isEmpty()){
            //if icon name is empty then fill it with default
            holder.goal_icon.setImageResource( context.getResources().getIdentifier( (context.getResources().getResourceEntryName(R.drawable.ic_goal_mountain)), "drawable", context.getPackageName()));
            // The default icon is tinted a fixed blue; SRC_IN keeps the drawable's shape and
            // replaces its colors with the tint.
            holder.goal_icon.setColorFilter(Color.parseColor("#2177FA"), PorterDuff.Mode.SRC_IN) ;

        }else{

            // The stored icon name is resolved at runtime to a drawable id in this app's package.
            // The stored color string must be in a form Color.parseColor accepts, such as
            // "#RRGGBB".
            holder.goal_icon.setImageResource( context.getResources().getIdentifier( (model.getIconName()), "drawable", context.getPackageName()));
            holder.goal_icon.setColorFilter(Color.parseColor(model.getIconColor()), PorterDuff.Mode.SRC_IN) ;
        }

    }

    @Override
    public int getItemCount() {
        if(modelList == null){
            return 0;
        }

        return modelList.size();
    }

    /**
     * Only stores the reference and does not notify the adapter, so the caller has to trigger a
     * refresh for the new list to appear.
     */
    public void setModelList(List<TemplateModel> modelList) {
        this.modelList = modelList;
    }
}
