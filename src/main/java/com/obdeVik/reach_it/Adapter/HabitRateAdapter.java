/*
 * Shows one card per date in a habit's history and fills each card's progress bar from a status
 * map keyed by yyyyMMdd numbers. setParameter and setFrequency must both run before the first
 * bind, because binding reads the start date, the active-day flags and the interval they store.
 * setDateStatuses fills the map, and setList supplies the dates and triggers the redraw. Dates the
 * habit was not scheduled for, or that fall before its start date, get grey text.
 */
package com.obdeVik.reach_it.Adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdeVik.reach_it.R;
import com.obdeVik.reach_it.ViewHolder.HabitRateViewHolder;
import com.obdeVik.reach_it.database.DateStatus;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class HabitRateAdapter extends RecyclerView.Adapter<HabitRateViewHolder>{

    private List<LocalDate> list = new ArrayList<>();
    private int type;
    private int frequencyType;
    private LocalDate ldStartDate, today;
    private boolean[] activeDays;
    private int interval, target;
    private long startDate;
    /**
     * Maps a date written as a yyyyMMdd number to the status stored for that day.
     */
    private HashMap<Long, Integer> hashMap = new HashMap<>();

    @NonNull
    @Override
    public HabitRateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_habit_rate,parent,false);
        today = LocalDate.now();
        return new HabitRateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HabitRateViewHolder holder, int position) {
        LocalDate date = list.get(position);
        int dayValue = date.getDayOfWeek().getValue();
        // Builds the same yyyyMMdd number that keys hashMap, so the lookup below can match stored
        // statuses.
        long longDate = Long.parseLong(date.format(DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US)));
        String strDate = date.format(DateTimeFormatter.ofPattern("MMM dd", Locale.US));
        holder.tv_rate.setText(strDate);
        // Bind only sets progress and grey text in some branches, so a reused holder could keep an
        // earlier card's values; turning off recycling avoids that.
        holder.setIsRecyclable(false);
        if(hashMap.containsKey(longDate) && hashMap.get(longDate) != null){
            // For type 0 a bar is full only when the status is 1 modulo 3. For type 1 the stored
            // value is drawn against target.
            if(type == 0){
                if(hashMap.get(longDate)%3 == 1){
                    holder.pb_rate.setProgress(100);
                }
            }else if(type == 1){
                holder.pb_rate.setMax(target);
                holder.pb_rate.setProgress(hashMap.get(longDate));
            }
        }

        // getValue runs from Monday = 1 to Sunday = 7, so activeDays is indexed Monday-first.
        // Example for frequency type 1 with interval 3: dates 0, 3 and 6 days after the start stay
        // normal, while 1 or 2 days after are greyed.
        if((frequencyType == 0 && !activeDays[dayValue - 1])
                || (frequencyType == 1 && ChronoUnit.DAYS.between(ldStartDate, date)%interval != 0)
                || ldStartDate.isAfter(date)
        ){
            holder.tv_rate.setTextColor(Color.parseColor("#808080"));
        }
    }

    @Override
    public int getItemCount() {
        if(list==null){
            return 0;
        }
        return list.size();
    }

    public HashMap<Long, Integer> getHashMap() {
        return hashMap;
    }

    /**
     * Adds to or overwrites the existing entries without clearing them, and sends no redraw.
     */
    public void setDateStatuses(List<DateStatus> dateStatuses){
        for (DateStatus entity: dateStatuses){
            hashMap.put(entity.getDate(), entity.getStatus());
        }
    }

    public void setParameter(int type, int target, long startDate){
        this.type = type;
        this.target = target;
        this.startDate = startDate;
        // startDate must be a yyyyMMdd number, or parsing throws.
        ldStartDate = LocalDate.parse(String.valueOf(startDate), DateTimeFormatter.ofPattern("yyyyMMdd", Locale.US));
    }

    public void setFrequency(int frequencyType, boolean[] activeDays, int interval){
        this.frequencyType = frequencyType;
        this.activeDays = activeDays;
        this.interval = interval;
    }

    public void setList(List<LocalDate> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<LocalDate> getList() {
        return list;
    }
}
