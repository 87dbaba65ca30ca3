/*
 * Shows a vertical, themed list of publishable-type filters and reports the whole filter list to a
 * listener whenever a filter's checkbox is toggled. Construction inflates the layout into this
 * view, looks up its children, applies theme colors and sets up the list. setData then builds the
 * adapter with this view as its click listener. A checkbox click flips that item's selected flag,
 * redraws its row and hands the listener the stored list.
 */
package com.normevo.miromarlbc.customviews.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.CalendarFilterAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.dao.calendar.PublishableType;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;

public class CalendarSideView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.linRootTopBar) LinearLayout linRootTopBar;
    RecyclerView listRecyclerFilter;
    private View viewDivider;

    private Context context;
    /**
     * The list last passed to setData or setListFilter; it is the list sent to the listener on
     * each toggle.
     */
    private ArrayList<PublishableType> listFilter;
    private CalendarFilterAdapter adapterFilter;
    private OnItemClickCallback callback;

    public ArrayList<PublishableType> getListFilter() {
        return listFilter;
    }

    /**
     * Only replaces the stored list; the adapter keeps showing the list it was built with until
     * setData is called again.
     */
    public void setListFilter(ArrayList<PublishableType> listFilter) {
        this.listFilter = listFilter;
    }

    public CalendarSideView(Context context) {
        super(context);
        initView(context);
    }

    public CalendarSideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CalendarSideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CalendarSideView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Init Views
     *
     * @param context
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching with true makes this LinearLayout the parent, so the children looked up in
        // bindViews sit directly under it.
        inflater.inflate(R.layout.view_calendar_side_view, this, true);

        // Must run before applyTheme and the list setup, because both dereference the fields it
        // fills.
        bindViews();

        applyTheme();


        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        listRecyclerFilter.setLayoutManager(llm);
        listRecyclerFilter.addItemDecoration(new VerticalSpaceItemDecoration(1));


    }

    private void applyTheme() {
        BaseApplication.themeManager.applyBackgroundColor(linRootTopBar);
        BaseApplication.themeManager.applyDividerColor(viewDivider);
    }

    /**
     * Bind views
     */
    private void bindViews() {
        linRootTopBar = findViewById(R.id.linRootTopBar);
        listRecyclerFilter = findViewById(R.id.listRecyclerFilter);
        viewDivider = findViewById(R.id.viewDivider);
    }

    public void setData(ArrayList<PublishableType> filterList) {
        this.listFilter = filterList;
        // Passing this as the listener routes checkbox clicks back to onClick; a new adapter is
        // built on every call.
        adapterFilter = new CalendarFilterAdapter( context, filterList, this);
        listRecyclerFilter.setAdapter(adapterFilter);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.checkBoxFilter:
                handleFilter(view);
                break;
        }
    }

    private void handleFilter(View view) {
        // The cast requires the clicked view's tag to hold its PublishableType, and that item's
        // own position picks the row to refresh.
        PublishableType publishableType = (PublishableType) view.getTag();
        publishableType.setSelected(!publishableType.isSelected());
        adapterFilter.notifyItemChanged(publishableType.getPosition());
        if (getCallback() != null) {
            getCallback().onItemClicked(getListFilter());
        }
    }

    public void setCallBack(OnItemClickCallback onItemClickCallback) {
        this.callback = onItemClickCallback;
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }


}
