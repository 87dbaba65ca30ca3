/*
 * Binds each PublishableType in the given list to a themed check box that shows its selected flag.
 * On every bind it writes the row index into the PublishableType, so the shared click listener can
 * read both the type and its current position from the box's tag. The list is kept by reference
 * and read at bind time, so changes to it show once the adapter is notified.
 */
package com.normevo.miromarlbc.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.calendar.PublishableType;

import java.util.ArrayList;

/**
 * Lists the calendar's publishable types as check boxes. Each box carries its PublishableType as
 * tag (with its row as position) and reports taps to the listener given.
 */
public class CalendarFilterAdapter extends RecyclerView.Adapter<CalendarFilterAdapter.FilterHolder> {

    private final Context context;
    private final ArrayList<PublishableType> filters;
    private final View.OnClickListener listener;

    public CalendarFilterAdapter(Context context, ArrayList<PublishableType> filters, View.OnClickListener listener) {
        this.context = context;
        this.filters = filters;
        this.listener = listener;
    }

    @Override
    public FilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_calendar_filter, parent, false);
        return new FilterHolder(view);
    }

    @Override
    public void onBindViewHolder(FilterHolder holder, int position) {
        PublishableType publishableType = filters.get(position);
        // The position is refreshed on each bind, so after items are reordered or removed, the
        // stored index matches the row once it is drawn again.
        publishableType.setPosition(position);
        holder.checkBoxFilter.setText(publishableType.getPublishableTypeName());
        // setChecked runs before the listener is attached, and setChecked does not fire an
        // OnClickListener, so binding never reports a tap.
        holder.checkBoxFilter.setChecked(publishableType.isSelected());
        holder.checkBoxFilter.setTag(publishableType);
        holder.checkBoxFilter.setOnClickListener(listener);
        // The style is applied on every bind so that a recycled box also takes the current theme's
        // B1 text style.
        BaseApplication.themeManager.applyB1TextStyle(holder.checkBoxFilter);
    }

    @Override
    public int getItemCount() {
        return filters == null ? 0 : filters.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBoxFilter;

        FilterHolder(View view) {
            super(view);
            checkBoxFilter = view.findViewById(R.id.checkBoxFilter);
        }
    }
}
