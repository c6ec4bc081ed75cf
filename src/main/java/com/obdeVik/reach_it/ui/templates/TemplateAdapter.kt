/*
 * Fills a RecyclerView with template cards, showing each TemplateModel's name, duration, task and
 * habit counts, and a tinted icon. setModelList replaces the backing list. onBindViewHolder reads
 * that list by position and getItemCount reports its size, so both always see the same list. Each
 * TemplateViewHolder is given the shared ClickListener.
 */
package com.obdeVik.reach_it.ui.templates

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obdeVik.reach_it.R
import com.obdeVik.reach_it.ui.interfaces.ClickListener

class TemplateAdapter(
    private val context: Context,
    private val listener: ClickListener
) :
    RecyclerView.Adapter<TemplateViewHolder>() {
    private var modelList: List<TemplateModel> = emptyList()
    /**
     * A null list is ignored and the previous list is kept.
     */
    fun setModelList(modelList: List<TemplateModel>?) {
        if (modelList != null) {
            this.modelList = modelList
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TemplateViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.card_template, parent, false)
        return TemplateViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val model: TemplateModel = modelList.get(position)
        holder.template_name.setText(model.templateName)
        holder.goal_duration.setText(model.templateDuration)
        // The plural label is used only when the count is above one, so 1 gives "1 Task" and 3
        // gives "3 Tasks".
        holder.goal_tasks.setText(model.tasksSum.toString() + if ((model.tasksSum > 1)) " Tasks" else " Task")
        holder.goal_habits.setText(model.habitsSum.toString() + if ((model.habitsSum > 1)) " Habits" else " Habit")

        // Templates without an icon get the default mountain icon in the default blue
        if (model.iconName.isEmpty()) {
            // Looks up the default drawable by its resource name in the app package, the same way
            // custom icon names are resolved below.
            holder.goal_icon.setImageResource(context.getResources().getIdentifier(context.getResources().getResourceEntryName(R.drawable.ic_goal_mountain), "drawable", context.getPackageName()))
            holder.goal_icon.setColorFilter(Color.parseColor("#2177FA"), PorterDuff.Mode.SRC_IN)
        } else {
            holder.goal_icon.setImageResource(context.getResources().getIdentifier(model.iconName, "drawable", context.getPackageName()))
            // iconColor must be a string that Color.parseColor accepts, such as "#2177FA". SRC_IN
            // tints the icon's shape with that color.
            holder.goal_icon.setColorFilter(Color.parseColor(model.iconColor), PorterDuff.Mode.SRC_IN)
        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }
}
