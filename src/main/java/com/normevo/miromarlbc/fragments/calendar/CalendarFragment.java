/*
 * Shows one month of club calendar items and lets the member narrow them by type, site and text. A
 * month change reported by the calendar view runs loadItems, which asks the calendar operations
 * for the month's items with every filter at once. The result fills monthItems and puts a dot on
 * each item's day. showItems then copies into shownItems either the whole month or only the chosen
 * day. Choosing a day only re-filters what is already loaded, while a month change, a search, a
 * type click or removing filters fetches again. The row adapter holds the shownItems list itself,
 * so that list is only ever cleared and refilled.
 */
package com.normevo.miromarlbc.fragments.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.calendar.CalendarCallBack;
import com.normevo.miromarlbc.customviews.calendar.CalendarSideView;
import com.normevo.miromarlbc.customviews.calendar.CalendarView;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.calendar.Publishable;
import com.normevo.miromarlbc.dao.calendar.PublishableType;
import com.normevo.miromarlbc.dao.member.model.MemberSite;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.event.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * The club calendar: a month with a dot on each day that has items, the month's items below it
 * (or the chosen day's), the publishable types as filters in a side panel, and a search by text
 * and site.
 */
public class CalendarFragment extends BaseFragment implements CalendarCallBack, View.OnClickListener {

    /**
     * Label of the site entry with id 0, used in the picker and as the site text after a reset.
     */
    private static final String ALL_SITES = "All Sites";

    @BindView(R.id.linRoot)
    RelativeLayout linRoot;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.txtMonthInfo)
    AnyTextView txtMonthInfo;
    @BindView(R.id.linToolBar)
    RelativeLayout linToolBar;
    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    @BindView(R.id.txtSite)
    AnyEditTextView txtSite;
    @BindView(R.id.linSearchContainer)
    LinearLayout linSearchContainer;
    @BindView(R.id.calendarSideView)
    CalendarSideView calendarSideView;
    @BindView(R.id.linSideView)
    LinearLayout linSideView;
    @BindView(R.id.btnSearch)
    AnyButtonView btnSearch;
    @BindView(R.id.listRecyclerEvents)
    RecyclerView listRecyclerEvents;
    @BindView(R.id.picker_generic)
    CustomNumberPicker pickerGeneric;
    @BindView(R.id.genericSinglePicker)
    LinearLayout genericSinglePicker;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;
    @BindView(R.id.linRecycler)
    LinearLayout linRecycler;
    @BindView(R.id.linSectionDate)
    LinearLayout linSectionDate;
    @BindView(R.id.btnRemoveFilter)
    AnyButtonView btnRemoveFilter;
    @BindView(R.id.viewDividerCalendar)
    View viewDivider;

    private CalendarView calendarView;
    /**
     * Everything the last fetch returned for the shown month; showItems draws from it without
     * fetching again.
     */
    private final ArrayList<Publishable> monthItems = new ArrayList<>();
    /**
     * The adapter keeps this exact instance, so reassigning the field would leave the list showing
     * stale rows.
     */
    private final ArrayList<Publishable> shownItems = new ArrayList<>();
    private ItemsAdapter adapterItems;
    /**
     * Replaced as a whole when the types arrive, and the selected flags on its entries are the
     * type filter. Until the types load the list is empty, so a fetch sends no type ids.
     */
    private ArrayList<PublishableType> publishableTypes = new ArrayList<>();
    /**
     * Indexed like the site picker's values, with the id 0 entry always at index 0.
     */
    private final ArrayList<MemberSite> sites = new ArrayList<>();
    /**
     * Any date inside the shown month; loadItems works out the month's first and last days from
     * it.
     */
    private Date month = new Date();
    /** The day chosen on the calendar; null shows the whole month. */
    private Date selectedDay;
    /**
     * 0 is the id of the "All Sites" entry and is the starting value.
     */
    private int siteId = 0;
    /**
     * Changes only when the search button is pressed, not while typing.
     */
    private String searchText = "";

    public static BaseFragment newInstance() {
        return new CalendarFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before the calendar's callback is set, because the first load
        // ends in showItems, which notifies it.
        adapterItems = new ItemsAdapter(shownItems);
        listRecyclerEvents.setLayoutManager(new LinearLayoutManager(getActivity()));
        listRecyclerEvents.setAdapter(adapterItems);
        populateSitePicker();
        loadPublishableTypes();
        // Built in code and inserted at index 0, so it sits above the other children of the date
        // section.
        calendarView = new CalendarView(getActivity());
        linSectionDate.addView(calendarView, 0);
        // Reports the shown month at once, which loads its items.
        calendarView.setCallBack(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(CalendarFragment.class.getSimpleName());
    }

    @Override
    public void setCustomTopBar(CustomTopBar topBar) {
        super.setCustomTopBar(topBar);
        topBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            topBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyPrimaryColor(linToolBar);
        themeManager.applyBackgroundFontColor(txtMonthInfo);
        themeManager.applyDividerColor(viewDivider);
        themeManager.applyH2TextStyle(txtSection);
        themeManager.applyBackgroundColor(pickerGeneric);
    }

    @Override
    protected void setEventListeners() {
        imgMenu.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        txtSite.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
        btnRemoveFilter.setOnClickListener(this);
        // Any click in the side panel fetches again, and loadItems reads the types' selected flags
        // at that moment.
        calendarSideView.setCallBack(new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                loadItems();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgMenu:
                linSideView.setVisibility(linSideView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.imgSearch:
                linSearchContainer.setVisibility(linSearchContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.txtSite:
                // The site text opens and closes the picker. A new site takes effect only at the
                // next search.
                if (genericSinglePicker.getVisibility() == View.VISIBLE) {
                    hidePicker(genericSinglePicker, null);
                } else {
                    showPicker(genericSinglePicker, null);
                }
                break;
            case R.id.btnSearch:
                // The text is trimmed, so "  golf " is sent as "golf". The site was already set by
                // the picker listener.
                searchText = edtSearch.getText().toString().trim();
                hidePicker(genericSinglePicker, null);
                linSearchContainer.setVisibility(View.GONE);
                hideKeyboard();
                loadItems();
                break;
            case R.id.btnRemoveFilter:
                removeFilters();
                break;
        }
    }

    /**
     * Clears the text, the site and every chosen type, then loads the month again.
     */
    private void removeFilters() {
        // siteId and the site text are reset directly, next to the picker value, so all three
        // agree on "All Sites".
        searchText = "";
        edtSearch.setText("");
        siteId = 0;
        txtSite.setText(ALL_SITES);
        pickerGeneric.setValue(0);
        hidePicker(genericSinglePicker, null);
        for (PublishableType publishableType : publishableTypes) {
            publishableType.setSelected(false);
        }
        // Passes the types again so the side panel redraws with every flag cleared.
        calendarSideView.setData(publishableTypes);
        linSearchContainer.setVisibility(View.GONE);
        loadItems();
    }

    /**
     * The picker offers every site (first) and the member's own sites.
     */
    private void populateSitePicker() {
        // For example, a member with two allowed sites gets three values: index 0 is "All Sites",
        // and indexes 1 and 2 are the member's sites. With no member or no allowed sites, only
        // "All Sites" is offered.
        sites.clear();
        MemberSite all = new MemberSite();
        all.setSiteId(0);
        all.setSiteName(ALL_SITES);
        sites.add(all);
        if (getMember() != null && getMember().getAllowedSites() != null) {
            sites.addAll(getMember().getAllowedSites());
        }
        String[] names = new String[sites.size()];
        for (int i = 0; i < sites.size(); i++) {
            names[i] = sites.get(i).getSiteName();
        }
        // The old names are cleared before the range changes, because NumberPicker needs its
        // displayed values to cover the whole range.
        pickerGeneric.setDisplayedValues(null);
        pickerGeneric.setMinValue(0);
        // This is never below 0, because the "All Sites" entry is always present.
        pickerGeneric.setMaxValue(names.length - 1);
        pickerGeneric.setDisplayedValues(names);
        // Stops the picker's inner text field from taking focus, so values are chosen by scrolling
        // rather than typed.
        pickerGeneric.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        pickerGeneric.setWrapSelectorWheel(false);
        pickerGeneric.setValue(0);
        txtSite.setText(ALL_SITES);
        pickerGeneric.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only the site id and its label change here; no fetch happens until a search.
                siteId = sites.get(newVal).getSiteId();
                txtSite.setText(sites.get(newVal).getSiteName());
            }
        });
    }

    private void loadPublishableTypes() {
        Operations.getCalendarOperations().getPublishableTypes(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Ignored if the fragment is no longer attached. A valid reply replaces the list,
                // so any earlier selections are dropped.
                if (response.isValid() && isAdded()) {
                    publishableTypes = (ArrayList<PublishableType>) response.getResponse();
                    calendarSideView.setData(publishableTypes);
                }
            }
        });
    }

    /**
     * Loads the shown month's items of the chosen types, site and text.
     */
    private void loadItems() {
        // The range runs from day 1 to the month's actual last day. For example, a 30-day month
        // ends on day 30, and February in a leap year ends on day 29.
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String startDate = format.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        String endDate = format.format(calendar.getTime());
        // No selected types gives an empty list, which is sent as it is.
        ArrayList<Integer> typeIds = new ArrayList<>();
        for (PublishableType publishableType : publishableTypes) {
            if (publishableType.isSelected()) {
                typeIds.add(publishableType.getPublishableTypeId());
            }
        }
        HashMap<String, Object> criteria = new HashMap<>();
        criteria.put("memberId", getMemberId());
        criteria.put("startDate", startDate);
        criteria.put("endDate", endDate);
        criteria.put("publishableTypeIds", typeIds);
        criteria.put("siteId", siteId);
        criteria.put("searchText", searchText);
        showLoader();
        Operations.getCalendarOperations().getCalendarItems(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader is hidden before the attach check, so it also goes away when the
                // fragment has left.
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // Cleared in every case, so a failed fetch empties both the list and the dots. A
                // valid reply with a null body gives an empty month, and an invalid reply also
                // shows its message.
                monthItems.clear();
                if (response.isValid() && response.getResponse() != null) {
                    monthItems.addAll((ArrayList<Publishable>) response.getResponse());
                } else if (!response.isValid()) {
                    showInfoDialog(response.getResponseMessage());
                }
                // One date per item, so a day with three items appears three times.
                ArrayList<String> days = new ArrayList<>();
                for (Publishable item : monthItems) {
                    days.add(item.getDate());
                }
                // The old dots are removed first, so days from the previous month or filter do not
                // stay marked.
                calendarView.removeAllEvents();
                calendarView.addEvents(days);
                // Keeps any chosen day, so a search while a day is chosen lists only that day's
                // matches.
                showItems();
            }
        });
    }

    /**
     * Lists the month's items, or only the chosen day's.
     */
    private void showItems() {
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        // Built with the same pattern as the request dates. An item matches only when its date
        // string is exactly equal, for example "03/05/..." and not "3/5/...".
        String day = selectedDay == null ? null : format.format(selectedDay);
        shownItems.clear();
        for (Publishable item : monthItems) {
            if (day == null || day.equals(item.getDate())) {
                shownItems.add(item);
            }
        }
        adapterItems.notifyDataSetChanged();
        // The heading names the month, as in "On the calendar for" followed by the month and year,
        // or the chosen day's date string when a day is chosen.
        String when = day == null ? new SimpleDateFormat("MMMM yyyy", Locale.US).format(month) : day;
        txtSection.setText(shownItems.isEmpty() ? "Nothing on the calendar for " + when : "On the calendar for " + when);
    }

    @Override
    public void onDateSelected(Date date) {
        // No fetch happens here; the loaded month is only re-filtered.
        selectedDay = date;
        showItems();
    }

    @Override
    public void onEventSelected(Event event) {
    }

    @Override
    public void onMonthChanged(Date date) {
        month = date;
        // The chosen day is cleared, so a new month starts out listing all of its items.
        selectedDay = null;
        txtMonthInfo.setText(new SimpleDateFormat("MMMM yyyy", Locale.US).format(date));
        loadItems();
    }

    @Override
    public void onRangeSelection(ArrayList<Date> dates) {
    }

    /**
     * The calendar items as rows: the title, then the type, day, time and place.
     */
    private static class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.ItemHolder> {
        /**
         * The fragment's shownItems instance, read directly on every bind.
         */
        private final ArrayList<Publishable> items;

        ItemsAdapter(ArrayList<Publishable> items) {
            this.items = items;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_calendar_item, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            Publishable item = items.get(position);
            holder.txtTitle.setText(item.getTitle());
            // For example, type "Golf", time "10:00 AM" and location "Pro Shop" give "Golf -
            // <date> 10:00 AM, Pro Shop". Without a type name the line starts at the date with no
            // dash, and an empty time or location is skipped along with its separator.
            StringBuilder details = new StringBuilder(item.getPublishableTypeName() == null ? "" : item.getPublishableTypeName());
            details.append(details.length() > 0 ? " - " : "").append(item.getDate());
            if (item.getTime() != null && !item.getTime().isEmpty()) {
                details.append(" ").append(item.getTime());
            }
            if (item.getLocation() != null && !item.getLocation().isEmpty()) {
                details.append(", ").append(item.getLocation());
            }
            holder.txtDetails.setText(details.toString());
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        static class ItemHolder extends RecyclerView.ViewHolder {
            final TextView txtTitle;
            final TextView txtDetails;

            ItemHolder(View view) {
                super(view);
                txtTitle = view.findViewById(R.id.txtTitle);
                txtDetails = view.findViewById(R.id.txtDetails);
            }
        }
    }
}
