/*
 * Books dining tables through a chain of loads that feed the pickers. Loading the sites fills the
 * site picker and then loads locations for the first site. That callback fills the location
 * picker, with "All Locations" first, and then loads slots. Changing a site, location, party size,
 * day or time re-enters the chain at the matching step. Every list field is indexed by its
 * picker's value, and days and dayLabels run in parallel. A request counter makes sure only the
 * newest slot reply reaches the list. Requesting a slot checks the party against the slot's
 * capacity and passes the slot, site and party size to the reservation details screen as
 * arguments.
 */
package com.normevo.miromarlbc.fragments.dining;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.DiningManager;
import com.normevo.miromarlbc.dao.dining.model.DiningLocation;
import com.normevo.miromarlbc.dao.dining.model.DiningSite;
import com.normevo.miromarlbc.dao.dining.model.DiningSlot;
import com.normevo.miromarlbc.dao.dining.model.DiningSlotCriteria;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.reservations.ReservationDetailsFragment;
import com.normevo.miromarlbc.viewbinders.DiningUnReservationsOldBinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The dining booking screen: the member picks a site, a location (or all of them), the party size,
 * a day and a time, and the free tables from that time on are listed. A slot whose capacity does
 * not fit the party is shown disabled; requesting an enabled one opens its reservation details to
 * add the party and confirm.
 */
public class DiningOldDesignFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Argument keys read by the reservation details screen; the slot and site are stored there as
     * JSON strings.
     */
    public static final String KEY_DINING_SITE = "dining_ste";
    public static final String KEY_DINING_SLOT = "key_dining_slot";
    public static final String KEY_NO_OF_PEOPLE = "key_no_of_people";

    /** Days ahead a table can be booked, today included. */
    private static final int DAYS_AHEAD = 14;
    private static final int MAX_PERSONS = 12;
    /**
     * DATE_FORMAT is the reservation date sent with the request, DAY_FORMAT is the day picker's
     * label, and TIME_FORMAT is the start time, for example "07:00 PM".
     */
    private static final String DATE_FORMAT = "MM/dd/yyyy";
    private static final String DAY_FORMAT = "EEE, MMM dd";
    private static final String TIME_FORMAT = "hh:mm a";

    @BindView(R.id.listReservations)
    ScrollListenerListView listReservations;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    @BindView(R.id.picker_persons)
    NumberPicker pickerPersons;
    @BindView(R.id.picker_day)
    NumberPicker pickerDay;
    @BindView(R.id.picker_time)
    NumberPicker pickerTime;
    @BindView(R.id.txtInfo)
    AnyTextView txtInfo;
    @BindView(R.id.linDateTime)
    LinearLayout linDateTime;
    @BindView(R.id.txtLblLocation)
    AnyTextView txtLblLocation;
    @BindView(R.id.txtLblTime)
    AnyTextView txtLblTime;
    @BindView(R.id.txtSiteName)
    AnyTextView txtSiteName;
    @BindView(R.id.linModuleTypes)
    LinearLayout linModuleTypes;
    @BindView(R.id.picker_sites_types)
    NumberPicker pickerSitesTypes;
    @BindView(R.id.linSitesTypesPicker)
    LinearLayout linSitesTypesPicker;
    @BindView(R.id.linRootSites)
    LinearLayout linRootSites;
    @BindView(R.id.linLocationTypes)
    LinearLayout linLocationTypes;
    @BindView(R.id.txtLocationName)
    AnyTextView txtLocationName;
    @BindView(R.id.picker_location_types)
    NumberPicker pickerLocationTypes;
    @BindView(R.id.linLocationsTypesPicker)
    LinearLayout linLocationsTypesPicker;
    @BindView(R.id.txtSection)
    AnyTextView txtSection;
    @BindView(R.id.txtReadMore)
    AnyTextView txtReadMore;
    @BindView(R.id.linSectionInfo)
    LinearLayout linSectionInfo;
    @BindView(R.id.innerLL)
    LinearLayout innerLL;
    @BindView(R.id.txtAdditionalDetail)
    AnyTextView txtAdditionalDetail;
    @BindView(R.id.linAdditionalDetail)
    LinearLayout linAdditionalDetail;
    @BindView(R.id.linDatesPicker)
    LinearLayout linDatesPicker;

    private DiningManager diningManager;
    private ArrayListAdapter<DiningSlot> adapterSlots;
    private DiningUnReservationsOldBinder slotsBinder;
    private final ArrayList<DiningSite> sites = new ArrayList<>();
    private final ArrayList<DiningLocation> locations = new ArrayList<>();
    /**
     * The value sent to the server and the label the picker shows for each day, at the same index.
     */
    private final ArrayList<String> days = new ArrayList<>();
    private final ArrayList<String> dayLabels = new ArrayList<>();
    private final ArrayList<String> times = new ArrayList<>();
    /**
     * Goes up by one on each slot request. A reply is used only if its number still matches, so a
     * slow earlier reply cannot overwrite a newer list.
     */
    private int slotsRequest;

    public static BaseFragment newInstance() {
        return new DiningOldDesignFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before the view loads anything.
        diningManager = new DiningManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_dining_old_design, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        slotsBinder = new DiningUnReservationsOldBinder(getActivity(), this, "Request");
        // Starts with an empty list and is filled by loadSlots.
        adapterSlots = new ArrayListAdapter<>(getActivity(), new ArrayList<DiningSlot>(), slotsBinder);
        listReservations.setAdapter(adapterSlots);
        // The pickers must be filled before loadSites, because the chain ends in loadSlots, which
        // reads days and times by picker index.
        initPickers();
        loadSites();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(DiningOldDesignFragment.class.getSimpleName());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Dining");
    }

    @Override
    protected void applyFragmentTheme() {
        ArrayList<Object> labels = new ArrayList<>();
        labels.add(txtLblLocation);
        labels.add(txtLblTime);
        labels.add(txtSection);
        themeManager.applyGroupPrimaryFontColor(labels);
        themeManager.applyB1TextStyle(txtInfo);
        themeManager.applyListDividerColor(listReservations);
    }

    @Override
    protected void setEventListeners() {
        txtInfo.setOnClickListener(this);
        txtReadMore.setOnClickListener(this);
        // One listener is shared by party size, day and time. Each change fetches slots again for
        // the same site and location.
        NumberPicker.OnValueChangeListener reload = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                loadSlots();
            }
        };
        pickerPersons.setOnValueChangedListener(reload);
        pickerDay.setOnValueChangedListener(reload);
        pickerTime.setOnValueChangedListener(reload);
        pickerLocationTypes.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showLocation();
                loadSlots();
            }
        });
        // Picking a site reloads its locations. That resets the location picker to "All Locations"
        // and then loads slots.
        pickerSitesTypes.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                loadLocations();
            }
        });
    }

    /**
     * Party of 1 to 12 (2 to start with), the next two weeks, and the half hours from 11 AM to
     * 9:30 PM (7 PM to start with).
     */
    private void initPickers() {
        pickerPersons.setMinValue(1);
        pickerPersons.setMaxValue(MAX_PERSONS);
        pickerPersons.setValue(2);
        pickerPersons.setWrapSelectorWheel(false);

        SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
        SimpleDateFormat dayFormat = new SimpleDateFormat(DAY_FORMAT, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        days.clear();
        dayLabels.clear();
        // Gives 14 entries with today first, labelled "Today". Later days use the short weekday
        // and date label, while days keeps the MM/dd/yyyy form that is sent.
        for (int i = 0; i < DAYS_AHEAD; i++) {
            days.add(dateFormat.format(calendar.getTime()));
            dayLabels.add(i == 0 ? "Today" : dayFormat.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        setPickerValues(pickerDay, dayLabels);

        // The loop starts at 11:00 and adds 30 minutes while the hour is below 22. The last entry
        // is 21:30 ("09:30 PM"), for 22 entries at indexes 0 to 21.
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 11);
        time.set(Calendar.MINUTE, 0);
        SimpleDateFormat timeFormat = new SimpleDateFormat(TIME_FORMAT, Locale.ENGLISH);
        times.clear();
        while (time.get(Calendar.HOUR_OF_DAY) < 22) {
            times.add(timeFormat.format(time.getTime()));
            time.add(Calendar.MINUTE, 30);
        }
        setPickerValues(pickerTime, times);
        // 19:00 formats as "07:00 PM" and sits at index (19 - 11) * 2 = 16.
        pickerTime.setValue(times.indexOf("07:00 PM"));
    }

    /**
     * The displayed values are cleared before the range changes, as NumberPicker requires them to
     * cover the range at all times.
     */
    private void setPickerValues(NumberPicker picker, List<String> values) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list still leaves a range of 0 to 0, with no names shown.
        picker.setMaxValue(Math.max(values.size() - 1, 0));
        if (!values.isEmpty()) {
            picker.setDisplayedValues(values.toArray(new String[0]));
        }
        // Every refill resets the picker to its first value, so reloading locations always returns
        // to "All Locations".
        picker.setValue(0);
        picker.setWrapSelectorWheel(false);
    }

    private void loadSites() {
        showLoader();
        diningManager.loadDiningSites(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // The loader is hidden before the attach check, so it goes away even if the
                // fragment has left.
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                sites.clear();
                // The cast runs only on a valid reply whose body is a List; anything else leaves
                // the sites empty.
                if (response.isValid() && response.getResponse() instanceof List) {
                    sites.addAll((ArrayList<DiningSite>) response.getResponse());
                }
                // With no sites the chain stops here, so locations and slots never load. The
                // message is the server's own when the reply was invalid.
                if (sites.isEmpty()) {
                    txtInfo.setText(response.isValid() ? "No dining is open for booking" : response.getResponseMessage());
                    return;
                }
                ArrayList<String> names = new ArrayList<>();
                for (DiningSite site : sites) {
                    names.add(site.getSiteName());
                }
                setPickerValues(pickerSitesTypes, names);
                loadLocations();
            }
        });
    }

    private void loadLocations() {
        final DiningSite site = getSelectedSite();
        // Null only while no sites are loaded.
        if (site == null) {
            return;
        }
        txtSiteName.setText(site.getSiteName());
        // No loader is shown for this step. A failed reply still fills the picker with "All
        // Locations" alone.
        diningManager.loadDiningLocations(site.getSiteId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!isAdded()) {
                    return;
                }
                locations.clear();
                if (response.isValid() && response.getResponse() instanceof List) {
                    locations.addAll((ArrayList<DiningLocation>) response.getResponse());
                }
                ArrayList<String> names = new ArrayList<>();
                // Index 0 is "All Locations", so picker value v stands for locations[v - 1].
                names.add("All Locations");
                for (DiningLocation location : locations) {
                    names.add(location.getLocationName());
                }
                setPickerValues(pickerLocationTypes, names);
                // Both read the picker value just reset to 0, so the heading and the slots match
                // "All Locations".
                showLocation();
                loadSlots();
            }
        });
    }

    /**
     * Shows the chosen location's name and description; "All Locations" has none.
     */
    private void showLocation() {
        DiningLocation location = getSelectedLocation();
        txtLocationName.setText(location == null ? "All Locations" : location.getLocationName());
        txtSection.setText(location == null ? "Available tables" : location.getLocationName());
        String description = location == null ? null : location.getDescription();
        // No description hides both the link and the panel. With a description only the link
        // shows, and the panel opens when the link is tapped.
        if (description == null || description.isEmpty()) {
            txtReadMore.setVisibility(View.GONE);
            linAdditionalDetail.setVisibility(View.GONE);
        } else {
            txtReadMore.setVisibility(View.VISIBLE);
            txtAdditionalDetail.setText(description);
        }
    }

    /**
     * Lists the free slots for the current choices; the binder marks the ones the party does not
     * fit.
     */
    public void loadSlots() {
        DiningSite site = getSelectedSite();
        if (site == null) {
            return;
        }
        // Final so the callback gives the binder the party size this request was made with, even
        // if the picker moves before the reply arrives.
        final int persons = pickerPersons.getValue();
        DiningSlotCriteria criteria = new DiningSlotCriteria();
        criteria.setMemberId(getMemberId());
        criteria.setSiteId(site.getSiteId());
        DiningLocation location = getSelectedLocation();
        // 0 asks for every location of the site.
        criteria.setLocationId(location == null ? 0 : location.getLocationId());
        // The picker values index the parallel lists, so a time value of 16 sends "07:00 PM".
        criteria.setReservationDate(days.get(pickerDay.getValue()));
        criteria.setStartTime(times.get(pickerTime.getValue()));
        criteria.setPartySize(persons);
        // For example "Party of 2, Today from 07:00 PM". Tapping this text runs loadSlots again.
        txtInfo.setText("Party of " + persons + ", " + dayLabels.get(pickerDay.getValue()) + " from " + criteria.getStartTime());
        showLoader();
        final int request = ++slotsRequest;
        diningManager.loadDiningSlots(criteria, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // Replies for an earlier request or a detached fragment are dropped after the
                // loader is hidden.
                if (!isAdded() || request != slotsRequest) {
                    return;
                }
                adapterSlots.clearList();
                // Set before the rows are refreshed, so every row is bound with this party size.
                slotsBinder.setCurrentSelectedAttendees(persons);
                if (response.isValid() && response.getResponse() instanceof List) {
                    adapterSlots.addAll((ArrayList<DiningSlot>) response.getResponse());
                }
                adapterSlots.notifyDataSetChanged();
                // Only an empty list replaces the summary line, using the server's message when
                // the reply was invalid.
                if (adapterSlots.getCount() == 0) {
                    txtInfo.setText(response.isValid() ? "No tables are free at this time" : response.getResponseMessage());
                }
            }
        });
    }

    private DiningSite getSelectedSite() {
        if (sites.isEmpty()) {
            return null;
        }
        // Clamped to the last site, so the index stays inside the list even if the picker value
        // runs past it.
        return sites.get(Math.min(pickerSitesTypes.getValue(), sites.size() - 1));
    }

    /**
     * The chosen location, or null for "All Locations" (the first value).
     */
    private DiningLocation getSelectedLocation() {
        // Value 0 gives -1 and so null ("All Locations"); value 3 gives locations[2]. A value
        // beyond the list also gives null.
        int index = pickerLocationTypes.getValue() - 1;
        return index >= 0 && index < locations.size() ? locations.get(index) : null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtInfo:
                loadSlots();
                break;
            case R.id.txtReadMore:
                linAdditionalDetail.setVisibility(linAdditionalDetail.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.txtDiningRequest:
                // The clicked view carries its slot as its tag. A missing tag gives null, which
                // requestSlot ignores.
                requestSlot((DiningSlot) v.getTag());
                break;
        }
    }

    /**
     * Opens the slot's reservation details for the party; a party the slot does not fit is
     * refused.
     */
    private void requestSlot(DiningSlot slot) {
        if (slot == null) {
            return;
        }
        int persons = pickerPersons.getValue();
        // Both bounds are inclusive. For a slot of 2 to 4, parties of 2, 3 and 4 go through, and a
        // party of 5 gets the message instead.
        if (persons < slot.getMinCapacity() || persons > slot.getMaxCapacity()) {
            showInfoDialog("This table seats " + slot.getMinCapacity() + " to " + slot.getMaxCapacity() + " people");
            return;
        }
        Bundle bundle = new Bundle();
        // The slot and site go through gson as JSON strings under the keys above, next to the
        // party size as an int.
        bundle.putString(KEY_DINING_SLOT, gson.toJson(slot));
        bundle.putString(KEY_DINING_SITE, gson.toJson(getSelectedSite()));
        bundle.putInt(KEY_NO_OF_PEOPLE, persons);
        BaseFragment fragment = ReservationDetailsFragment.newInstance();
        fragment.setArguments(bundle);
        replaceFragment(fragment);
    }
}
