/*
 * Finds free spa slots from six choices and books the tapped one. The spa types, providers and
 * services are fetched one after another and stored on the parent SpaDetailsFragment; then
 * fillSpaTypes and fillProvidersAndServices build the picker lists from them. The spa type and
 * site filter which providers and services are offered. The shown lists run index for index with
 * their pickers, and the get*Selected helpers map a picker value back to an object, or null.
 * applySelection updates the row texts and calls searchSlots, whose results are grouped by
 * showSlots. In edit mode the pickers are preset from the parent's reservation, and a tapped slot
 * is returned through the parent's edit callback.
 */
package com.normevo.miromarlbc.fragments.spa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.spa.Provider;
import com.normevo.miromarlbc.dao.spa.Service;
import com.normevo.miromarlbc.dao.spa.Site;
import com.normevo.miromarlbc.dao.spa.SlotSearchCriteria;
import com.normevo.miromarlbc.dao.spa.SpaListWrapper;
import com.normevo.miromarlbc.dao.spa.SpaManager;
import com.normevo.miromarlbc.dao.spa.SpaReservation;
import com.normevo.miromarlbc.dao.spa.SpaTimeSlot;
import com.normevo.miromarlbc.dao.spa.SpaType;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.SpaTimeSlotsBinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The spa search tab of SpaDetailsFragment: a site (row of sites), a spa type, a provider ("Any"
 * first), a service, a date and an earliest time, each picked in a picker that a tap on its row
 * opens and closes. Every change sends the search through the parent (which waits for the last
 * change); the free slots come back four to a row, and a tap on one books it (or, when the parent
 * edits a reservation, hands the new slot back to that reservation).
 */
public class SpaSlotSearchFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txtSelectProvider)
    AnyTextView txtSelectProvider;
    @BindView(R.id.linSelectProvider)
    LinearLayout linSelectProvider;
    @BindView(R.id.picker_provider)
    CustomNumberPicker pickerProvider;
    @BindView(R.id.linProviderPicker)
    LinearLayout linProviderPicker;
    @BindView(R.id.txtSelectService)
    AnyTextView txtSelectService;
    @BindView(R.id.linServices)
    LinearLayout linServices;
    @BindView(R.id.picker_service)
    CustomNumberPicker pickerService;
    @BindView(R.id.linServicePicker)
    LinearLayout linServicePicker;
    @BindView(R.id.txtSelectDateTime)
    AnyTextView txtSelectDateTime;
    @BindView(R.id.linDateTime)
    LinearLayout linDateTime;
    @BindView(R.id.picker_date)
    CustomNumberPicker pickerDate;
    @BindView(R.id.linDatePicker)
    LinearLayout linDatePicker;
    @BindView(R.id.picker_time)
    CustomNumberPicker pickerTime;
    @BindView(R.id.linRootProvider)
    LinearLayout linRootProvider;
    @BindView(R.id.linRootService)
    LinearLayout linRootService;
    @BindView(R.id.linRootDateTime)
    LinearLayout linRootDateTime;
    @BindView(R.id.listSpaTimeSlots)
    ScrollListenerListView listSpaTimeSlots;
    @BindView(R.id.recyclerSpaSites)
    RecyclerView recyclerSpaSites;
    @BindView(R.id.linHorizontalSpaSite)
    LinearLayout linHorizontalSpaSite;
    @BindView(R.id.txtSelectSpaType)
    AnyTextView txtSelectSpaType;
    @BindView(R.id.linSpaTypes)
    LinearLayout linSpaTypes;
    @BindView(R.id.picker_spa_types)
    CustomNumberPicker pickerSpaTypes;
    @BindView(R.id.linSpaTypesPicker)
    LinearLayout linSpaTypesPicker;
    @BindView(R.id.linRootSpaTypes)
    LinearLayout linRootSpaTypes;
    @BindView(R.id.txtLblSelectDateTime)
    AnyTextView txtLblSelectDateTime;
    @BindView(R.id.linDatePickerChild)
    LinearLayout linDatePickerChild;
    @BindView(R.id.txtLblSelectSpaType)
    AnyTextView txtLblSelectSpaType;
    @BindView(R.id.linSpaTypesPickerChild)
    LinearLayout linSpaTypesPickerChild;
    @BindView(R.id.txtLblServices)
    AnyTextView txtLblServices;
    @BindView(R.id.linServicePickerChild)
    LinearLayout linServicePickerChild;
    @BindView(R.id.txtLblProvider)
    AnyTextView txtLblProvider;
    @BindView(R.id.linProviderPickerChild)
    LinearLayout linProviderPickerChild;

    /**
     * How many days ahead the date picker offers, and the earliest-time choices (every half hour).
     */
    private static final int DAYS_AHEAD = 14;
    /**
     * Hours 6 to 20 inclusive with two entries per hour give 30 times, "06:00" through "20:30".
     */
    private static final int FIRST_HOUR = 6;
    private static final int LAST_HOUR = 20;
    /**
     * Used both as the first service label and as the row text when no service is chosen.
     */
    private static final String SELECT_SERVICE = "Select Service";

    /**
     * Kept so callbacks arriving after the view is gone can skip updating the list.
     */
    View view;
    SpaManager spaManager;
    /**
     * Each row wraps up to four slots; see showSlots.
     */
    private ArrayListAdapter<SpaListWrapper> adapter;
    private SitesAdapter sitesAdapter;
    /**
     * The site searched and drawn filled. It is set from the parent's site list, so SitesAdapter
     * can compare by reference.
     */
    private Site selectedSite;
    /**
     * These lists run index for index with their pickers. shownServices holds null at index 0 for
     * "Select Service".
     */
    private ArrayList<SpaType> shownSpaTypes = new ArrayList<>();
    private ArrayList<Provider> shownProviders = new ArrayList<>();
    private ArrayList<Service> shownServices = new ArrayList<>();
    /**
     * The spa type the provider and service pickers were last filled for. applySelection compares
     * against it to refill only on a real change.
     */
    private SpaType filledSpaType;
    private final ArrayList<String> dates = new ArrayList<>();
    private final ArrayList<String> times = new ArrayList<>();
    /**
     * Set only after all three fetches succeed; until then applySelection does nothing.
     */
    private boolean dataLoaded = false;

    public static SpaSlotSearchFragment newInstance() {
        return new SpaSlotSearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spaManager = new SpaManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_spa_slot_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ArrayListAdapter<>(getActivity(), new ArrayList<SpaListWrapper>(), new SpaTimeSlotsBinder(getActivity(), this));
        listSpaTimeSlots.setAdapter(adapter);
        // With no sites the list is empty and selectedSite stays null, which blocks every search.
        ArrayList<Site> sites = getSpaDetails().getSites() == null ? new ArrayList<Site>() : getSpaDetails().getSites();
        selectedSite = sites.isEmpty() ? null : sites.get(0);
        SpaReservation editing = getSpaDetails().getSpaReservation();
        // A reservation id above 0 marks edit mode, and the reservation's site replaces the
        // default first site.
        if (editing != null && editing.getReservationId() > 0) {
            for (Site site : sites) {
                if (site.getSiteId() == editing.getSiteId()) selectedSite = site;
            }
        }
        sitesAdapter = new SitesAdapter(sites);
        recyclerSpaSites.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerSpaSites.setAdapter(sitesAdapter);
        // The date and time pickers are filled before the fetches, so the first search has values
        // to read.
        initDateTimePickers();
        loadSpaTypes();
    }

    @Override
    protected void setEventListeners() {
        linSpaTypes.setOnClickListener(this);
        linSelectProvider.setOnClickListener(this);
        linServices.setOnClickListener(this);
        linDateTime.setOnClickListener(this);
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // The changed picker is passed along so applySelection can tell a spa type change
                // from the others.
                applySelection(picker);
            }
        };
        pickerSpaTypes.setOnValueChangedListener(changed);
        pickerProvider.setOnValueChangedListener(changed);
        pickerService.setOnValueChangedListener(changed);
        pickerDate.setOnValueChangedListener(changed);
        pickerTime.setOnValueChangedListener(changed);
    }

    @Override
    protected void applyFragmentTheme() {
        // Only the four label texts get the theme's secondary font color.
        ArrayList<Object> list = new ArrayList<>();
        list.add(txtLblSelectSpaType);
        list.add(txtLblProvider);
        list.add(txtLblServices);
        list.add(txtLblSelectDateTime);
        themeManager.applyGroupSecondaryFontColor(list);
    }

    private SpaDetailsFragment getSpaDetails() {
        return (SpaDetailsFragment) getParentFragment();
    }

    /**
     * Spa types, then providers, then services of the member; the search starts once all three are
     * in.
     */
    private void loadSpaTypes() {
        // Each step hides its own loader and starts the next only on a valid reply while attached.
        // A failure stops the chain with dataLoaded still false.
        showLoader();
        spaManager.getSpaTypesByMemberId(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid() && isAdded()) {
                    getSpaDetails().setSpaTypes((ArrayList) response.getResponse());
                    loadProviders();
                }
            }
        });
    }

    private void loadProviders() {
        showLoader();
        spaManager.getAllProviders(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid() && isAdded()) {
                    getSpaDetails().setProviders((ArrayList) response.getResponse());
                    loadServices();
                }
            }
        });
    }

    private void loadServices() {
        showLoader();
        spaManager.getAllServices(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid() && isAdded()) {
                    getSpaDetails().setServices((ArrayList) response.getResponse());
                    // dataLoaded is set before the pickers are filled so the applySelection call
                    // below is not ignored.
                    dataLoaded = true;
                    fillSpaTypes();
                    SpaReservation editing = getSpaDetails().getSpaReservation();
                    if (editing != null && editing.getReservationId() > 0) {
                        preselect(editing);
                    }
                    // Passing null skips the spa type refill, so preset values stay in place for
                    // the first search.
                    applySelection(null);
                }
            }
        });
    }

    /**
     * In edit mode the pickers start on the reservation's spa type, service and date.
     */
    private void preselect(SpaReservation editing) {
        // The null check in the loop condition skips the loop when the reservation has no spa
        // type. When several types match, the last one wins.
        for (int i = 0; editing.getSpaType() != null && i < shownSpaTypes.size(); i++) {
            if (shownSpaTypes.get(i).getSpaTypeId() == editing.getSpaType().getSpaTypeId()) {
                pickerSpaTypes.setValue(i);
            }
        }
        // Refilling after the spa type is set makes providers and services follow it. It also
        // resets the service picker to 0, which is why the service is matched afterwards.
        fillProvidersAndServices();
        for (int i = 0; i < shownServices.size(); i++) {
            if (shownServices.get(i) != null && shownServices.get(i).getServiceId() == editing.getServiceId()) {
                pickerService.setValue(i);
            }
        }
        // A reservation date outside the 14 offered days leaves the date picker on today; no time
        // is preset.
        for (int i = 0; i < dates.size(); i++) {
            if (dates.get(i).equals(editing.getReservationDate())) {
                pickerDate.setValue(i);
            }
        }
    }

    private void initDateTimePickers() {
        // Both lists are cleared, so a recreated view starts fresh instead of appending.
        dates.clear();
        times.clear();
        ArrayList<String> dateLabels = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        SimpleDateFormat value = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        SimpleDateFormat label = new SimpleDateFormat("EEE, MMM dd", Locale.US);
        for (int i = 0; i < DAYS_AHEAD; i++) {
            dates.add(value.format(day.getTime()));
            dateLabels.add(label.format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        ArrayList<String> timeLabels = new ArrayList<>();
        for (int hour = FIRST_HOUR; hour <= LAST_HOUR; hour++) {
            // For example, hour 6 adds "06:00" and "06:30".
            for (int minute = 0; minute < 60; minute += 30) {
                String time = String.format(Locale.US, "%02d:%02d", hour, minute);
                times.add(time);
                timeLabels.add(Utilities.getFormattedDate(time, "HH:mm", "hh:mm a"));
            }
        }
        setPickerValues(pickerDate, dateLabels);
        setPickerValues(pickerTime, timeLabels);
    }

    private void setPickerValues(NumberPicker picker, ArrayList<String> labels) {
        // The old labels are dropped before the range changes, so they never have to fit the new
        // range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(Math.max(0, labels.size() - 1));
        // An empty list still shows one "-" entry, at value 0.
        picker.setDisplayedValues(labels.isEmpty() ? new String[]{"-"} : labels.toArray(new String[0]));
        picker.setValue(0);
        // Wrapping is off, so scrolling stops at the first and last entries.
        picker.setWrapSelectorWheel(false);
    }

    private void fillSpaTypes() {
        // The parent's list itself is used, not a copy; a missing list gives an empty one.
        shownSpaTypes = getSpaDetails().getSpaTypes() == null ? new ArrayList<SpaType>() : getSpaDetails().getSpaTypes();
        ArrayList<String> labels = new ArrayList<>();
        for (SpaType spaType : shownSpaTypes) labels.add(spaType.getSpaTypeName());
        setPickerValues(pickerSpaTypes, labels);
        fillProvidersAndServices();
    }

    /**
     * The providers ("Any" first) working at the chosen site in the chosen spa type, and the
     * services of that spa type after a "Select Service" entry that stands for none.
     */
    private void fillProvidersAndServices() {
        SpaType spaType = getSelectedSpaType();
        // Recorded so applySelection can detect whether the spa type picker really moved to
        // another type.
        filledSpaType = spaType;
        shownProviders = new ArrayList<>();
        ArrayList<String> providerLabels = new ArrayList<>();
        if (getSpaDetails().getProviders() != null) {
            for (Provider provider : getSpaDetails().getProviders()) {
                // Providers with id 0 are kept regardless of type or site. Others need a matching
                // spa type and the selected site, so without a type or site only the id-0 entries
                // remain.
                boolean any = provider.getProviderId() == 0;
                if (any || (spaType != null && provider.getSpaTypeId() == spaType.getSpaTypeId()
                        && selectedSite != null && provider.getSiteId() == selectedSite.getSiteId())) {
                    shownProviders.add(provider);
                    providerLabels.add(any ? provider.getFirstName() : provider.getFirstName() + " " + provider.getLastName());
                }
            }
        }
        setPickerValues(pickerProvider, providerLabels);

        shownServices = new ArrayList<>();
        // Index 0 is null so the "Select Service" label maps to no service.
        shownServices.add(null);
        ArrayList<String> serviceLabels = new ArrayList<>();
        serviceLabels.add(SELECT_SERVICE);
        if (getSpaDetails().getServices() != null) {
            for (Service service : getSpaDetails().getServices()) {
                if (spaType != null && service.getSpaTypeId() == spaType.getSpaTypeId()) {
                    shownServices.add(service);
                    // For example, a 60-minute "Massage" is listed as "Massage (60 min)", while
                    // the row text shows only the name.
                    serviceLabels.add(service.getServiceName() + " (" + service.getDuration() + " min)");
                }
            }
        }
        setPickerValues(pickerService, serviceLabels);
    }

    private SpaType getSelectedSpaType() {
        int index = pickerSpaTypes.getValue();
        // An index past the list, such as the "-" entry of an empty picker, yields null.
        return index < shownSpaTypes.size() ? shownSpaTypes.get(index) : null;
    }

    private Provider getSelectedProvider() {
        int index = pickerProvider.getValue();
        return index < shownProviders.size() ? shownProviders.get(index) : null;
    }

    private Service getSelectedService() {
        int index = pickerService.getValue();
        return index < shownServices.size() ? shownServices.get(index) : null;
    }

    /**
     * Shows the current choices and searches again. A new spa type (or site) refills the provider
     * and service pickers.
     */
    private void applySelection(View changed) {
        if (!dataLoaded || view == null) {
            return;
        }
        // Only a spa type picker change that lands on a different type refills the lists. A site
        // tap refills directly, and other pickers never do.
        if (changed == pickerSpaTypes && getSelectedSpaType() != filledSpaType) {
            fillProvidersAndServices();
        }
        SpaType spaType = getSelectedSpaType();
        Provider provider = getSelectedProvider();
        Service service = getSelectedService();
        txtSelectSpaType.setText(spaType == null ? "" : spaType.getSpaTypeName());
        // The row shows the first name alone for id 0, otherwise first and last name.
        txtSelectProvider.setText(provider == null ? "" : provider.getProviderId() == 0
                ? provider.getFirstName() : provider.getFirstName() + " " + provider.getLastName());
        txtSelectService.setText(service == null ? SELECT_SERVICE : service.getServiceName());
        txtSelectDateTime.setText(pickerDate.getDisplayedValues()[pickerDate.getValue()] + "  "
                + pickerTime.getDisplayedValues()[pickerTime.getValue()]);
        searchSlots();
    }

    /**
     * Without a site, a spa type or a service there is nothing to search: the list is emptied and
     * no request is sent.
     */
    private void searchSlots() {
        SpaType spaType = getSelectedSpaType();
        Provider provider = getSelectedProvider();
        Service service = getSelectedService();
        // The provider may be null here; it is sent as 0, the same as an id-0 entry.
        if (selectedSite == null || spaType == null || service == null) {
            adapter.clearList();
            return;
        }
        SlotSearchCriteria criteria = new SlotSearchCriteria();
        criteria.setMemberId(getMemberId());
        criteria.setSiteId(selectedSite.getSiteId());
        criteria.setSpaTypeId(spaType.getSpaTypeId());
        criteria.setProviderId(provider == null ? 0 : provider.getProviderId());
        criteria.setServiceId(service.getServiceId());
        criteria.setReservationDate(dates.get(pickerDate.getValue()));
        criteria.setStartTime(times.get(pickerTime.getValue()));
        getSpaDetails().getTimeSlots(criteria, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                if (view != null) {
                    // The parent delivers the slots; they are shown only while the view exists.
                    showSlots((ArrayList<SpaTimeSlot>) object);
                }
            }
        });
    }

    /**
     * Puts the slots four to a row.
     */
    private void showSlots(ArrayList<SpaTimeSlot> slots) {
        ArrayList<SpaListWrapper> rows = new ArrayList<>();
        // For example, 10 slots give rows of 4, 4 and 2, and the last row leaves time3 and time4
        // unset. A null list gives no rows.
        for (int i = 0; slots != null && i < slots.size(); i += 4) {
            SpaListWrapper row = new SpaListWrapper();
            row.setTime1(slots.get(i));
            if (i + 1 < slots.size()) row.setTime2(slots.get(i + 1));
            if (i + 2 < slots.size()) row.setTime3(slots.get(i + 2));
            if (i + 3 < slots.size()) row.setTime4(slots.get(i + 3));
            rows.add(row);
        }
        adapter.clearList();
        adapter.addAll(rows);
    }

    /**
     * Opens or closes a picker under its row. Closing it takes its value as chosen.
     */
    private void togglePicker(View picker, View value) {
        // Closing takes the value and searches. Opening first closes the other picker containers,
        // so only one is open at a time.
        if (picker.getVisibility() == View.VISIBLE) {
            picker.setVisibility(View.GONE);
            applySelection(value);
        } else {
            linSpaTypesPicker.setVisibility(View.GONE);
            linProviderPicker.setVisibility(View.GONE);
            linServicePicker.setVisibility(View.GONE);
            linDatePicker.setVisibility(View.GONE);
            picker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linSpaTypes:
                togglePicker(linSpaTypesPicker, pickerSpaTypes);
                break;
            case R.id.linSelectProvider:
                togglePicker(linProviderPicker, pickerProvider);
                break;
            case R.id.linServices:
                togglePicker(linServicePicker, pickerService);
                break;
            case R.id.linDateTime:
                togglePicker(linDatePicker, pickerDate);
                break;
            default:
                // Taps from the slot rows carry their SpaTimeSlot as the tag.
                if (v.getTag() instanceof SpaTimeSlot) {
                    openSlot((SpaTimeSlot) v.getTag());
                }
                break;
        }
    }

    /**
     * Makes the reservation of a tapped slot. A new one opens the booking screen; in edit mode the
     * reservation screen underneath is brought back and given the changed reservation.
     */
    private void openSlot(SpaTimeSlot slot) {
        SpaReservation editing = getSpaDetails().getSpaReservation();
        SpaReservation reservation = new SpaReservation();
        // An existing reservation passes on its id and comment, so the parent can tell an edit
        // apart from a new booking.
        if (editing != null) {
            reservation.setReservationId(editing.getReservationId());
            reservation.setComment(editing.getComment());
        }
        reservation.setMemberId(getMemberId());
        reservation.setSiteId(slot.getSiteId());
        reservation.setSpaType(getSelectedSpaType());
        Provider chosen = getSelectedProvider();
        // The preference is the picked provider, or 0 when none is picked. The provider object
        // below is whichever shown provider matches the slot; the last match wins, and there may
        // be none.
        reservation.getProviderPreference().setProviderId(chosen == null ? 0 : chosen.getProviderId());
        for (Provider provider : shownProviders) {
            if (provider.getProviderId() == slot.getProviderId()) reservation.setProvider(provider);
        }
        reservation.setServiceId(slot.getServiceId());
        reservation.setServiceName(slot.getServiceName());
        reservation.setDuration(slot.getDuration());
        reservation.setReservationDate(slot.getReservationDate());
        reservation.setReservationStartTime(slot.getStartTime());

        OnItemClickCallback editCallback = getSpaDetails().getCallBackEditReservation();
        if (editCallback != null) {
            // In edit mode the back stack is popped immediately, before the callback runs. The
            // method then returns without opening the booking screen.
            getMainActivity().getSupportFragmentManager().popBackStackImmediate();
            editCallback.onItemClicked(reservation);
            return;
        }
        SpaReservationFragment fragment = new SpaReservationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("SPA_RESERVATION", gson.toJson(reservation));
        bundle.putInt("KEY_FROM", 2);
        fragment.setArguments(bundle);
        getSpaDetails().replaceFragment(fragment);
    }

    /**
     * The spa sites in a row; the chosen one is drawn filled.
     */
    private class SitesAdapter extends RecyclerView.Adapter<SitesAdapter.SiteHolder> {
        private final ArrayList<Site> sites;

        SitesAdapter(ArrayList<Site> sites) {
            this.sites = sites;
        }

        @Override
        public SiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SiteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_spa_site, parent, false));
        }

        @Override
        public void onBindViewHolder(SiteHolder holder, int position) {
            final Site site = sites.get(position);
            holder.txtSpaSiteName.setText(site.getSiteName());
            // The comparison is by reference; selectedSite always comes from this same list.
            holder.txtSpaSiteName.setBackgroundResource(site == selectedSite
                    ? R.drawable.shape_circled_corners_filled : R.drawable.shape_circled_corners);
            holder.txtSpaSiteName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A site tap redraws every chip, refills providers and services for the new
                    // site, then searches. Passing null skips another refill.
                    selectedSite = site;
                    notifyDataSetChanged();
                    fillProvidersAndServices();
                    applySelection(null);
                }
            });
        }

        @Override
        public int getItemCount() {
            return sites.size();
        }

        class SiteHolder extends RecyclerView.ViewHolder {
            AnyTextView txtSpaSiteName;

            SiteHolder(View itemView) {
                super(itemView);
                txtSpaSiteName = itemView.findViewById(R.id.txtSpaSiteName);
            }
        }
    }
}
