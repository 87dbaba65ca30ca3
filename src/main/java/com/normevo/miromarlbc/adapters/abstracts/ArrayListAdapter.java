package com.normevo.miromarlbc.adapters.abstracts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.util.Collection;
import java.util.List;

/**
 * A ListView adapter over a list of T whose rows a ViewBinder makes and fills. The adapter works on
 * the list it is given, so changes to that list show after notifyDataSetChanged().
 */
public class ArrayListAdapter<T> extends BaseAdapter {

    private final Activity activity;
    private final List<T> items;
    private final ViewBinder<T> viewBinder;

    public ArrayListAdapter(Activity activity, List<T> items, ViewBinder<T> viewBinder) {
        this.activity = activity;
        this.items = items;
        this.viewBinder = viewBinder;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as its tag (see ViewBinder.createView).
        View view = convertView != null ? convertView : viewBinder.createView(activity);
        viewBinder.bindView(getItem(position), position, getItemViewType(position), view, activity);
        return view;
    }

    /**
     * Appends the items and redraws the list.
     */
    public void addAll(Collection<? extends T> newItems) {
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws it.
     */
    public void clearList() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Removes the item and redraws the list.
     */
    public void removeItem(T item) {
        items.remove(item);
        notifyDataSetChanged();
    }
}
