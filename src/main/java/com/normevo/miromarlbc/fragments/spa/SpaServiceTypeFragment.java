/*
 * Finds free spa slots for one service. The service picker drives the provider picker, and
 * together with the date and earliest-time pickers they form a search sent through the parent
 * SpaDetailsFragment. Spa types, providers and services are fetched in a chain and stored on the
 * parent. Only when the last fetch succeeds does dataLoaded let picker changes trigger searches.
 * The services, shownProviders, dates and times lists run index for index with their pickers, so a
 * picker value is read back as an object from the matching list.
 */
package com.normevo.miromarlbc.fragments.spa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomNumberPicker;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.spa.Provider;
import com.normevo.miromarlbc.dao.spa.Service;
import com.normevo.miromarlbc.dao.spa.SlotSearchCriteria;
import com.normevo.miromarlbc.dao.spa.SpaManager;
import com.normevo.miromarlbc.dao.spa.SpaReservation;
import com.normevo.miromarlbc.dao.spa.SpaTimeSlot;
import com.normevo.miromarlbc.dao.spa.SpaType;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.SpaListBinder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The service tab of SpaDetailsFragment: a service first, then a provider of its spa type ("Any"
 * first), a date and an earliest time, at the first spa site. The free slots are listed one to a
 * row with a Request button that opens the booking screen.
 */
public class SpaServiceTypeFragment extends BaseFragment implements View.OnClickListener {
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

    /**
     * Kept so late callbacks can check that the view still exists before touching the adapter.
     */
    View view;
    SpaManager spaManager;
    private ArrayListAdapter<SpaTimeSlot> adapter;
    /**
     * Index 0 holds null, standing for "Select Service"; the other entries follow the parent's
     * service list in order.
     */
    private final ArrayList<Service> services = new ArrayList<>();
    /**
     * Providers offered for the current service, index for index with pickerProvider. It is
     * refilled only when the service changes.
     */
    private final ArrayList<Provider> shownProviders = new ArrayList<>();
    /**
     * Date values in MM/dd/yyyy for the request, parallel to the labels shown in pickerDate.
     */
    private final ArrayList<String> dates = new ArrayList<>();
    /**
     * Start times in HH:mm for the request, parallel to the labels in pickerTime.
     */
    private final ArrayList<String> times = new ArrayList<>();
    /**
     * Stays false until the services arrive; until then applySelection returns at once, so early
     * picker events are ignored.
     */
    private boolean dataLoaded = false;

    public static SpaServiceTypeFragment newInstance() {
        return new SpaServiceTypeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        spaManager = new SpaManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_spa_service_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binder is given this fragment as its click listener. onClick's default branch
        // handles views tagged with a SpaTimeSlot.
        adapter = new ArrayListAdapter<>(getActivity(), new ArrayList<SpaTimeSlot>(), new SpaListBinder(getActivity(), this));
        ((ListView) view.findViewById(R.id.listSpaServiceSlots)).setAdapter(adapter);
        ArrayList<String> dateLabels = new ArrayList<>(), timeLabels = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        dates.clear();
        // Fourteen consecutive days starting today. Each value and its label come from the same
        // Calendar instant; for example, index 13 is today plus 13 days.
        for (int i = 0; i < 14; i++) {
            dates.add(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(day.getTime()));
            dateLabels.add(new SimpleDateFormat("EEE, MMM dd", Locale.US).format(day.getTime()));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Hours 6 to 20 inclusive give 15 entries, "06:00" through "20:00". Each is reformatted
        // from the HH:mm pattern to hh:mm a for display.
        for (int hour = 6; hour <= 20; hour++) {
            String time = String.format(Locale.US, "%02d:00", hour);
            times.add(time);
            timeLabels.add(Utilities.getFormattedDate(time, "HH:mm", "hh:mm a"));
        }
        // The date and time pickers are filled before the fetch so their values exist when the
        // first search reads them.
        setPickerValues(pickerDate, dateLabels);
        setPickerValues(pickerTime, timeLabels);
        loadData();
    }

    @Override
    protected void setEventListeners() {
        linServices.setOnClickListener(this);
        linSelectProvider.setOnClickListener(this);
        linDateTime.setOnClickListener(this);
        // One listener serves all four pickers; only a service change refills the providers.
        NumberPicker.OnValueChangeListener changed = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                applySelection(picker == pickerService);
            }
        };
        pickerService.setOnValueChangedListener(changed);
        pickerProvider.setOnValueChangedListener(changed);
        pickerDate.setOnValueChangedListener(changed);
        pickerTime.setOnValueChangedListener(changed);
    }

    private SpaDetailsFragment getSpaDetails() {
        // The cast fails unless this fragment is hosted as a child of SpaDetailsFragment, which
        // holds the shared data.
        return (SpaDetailsFragment) getParentFragment();
    }

    /**
     * Spa types, providers and services of the member, one after the other.
     */
    private void loadData() {
        showLoader();
        // Each fetch starts only after the previous one succeeds. An invalid reply or a detached
        // fragment hides the loader and stops the chain, so dataLoaded stays false.
        spaManager.getSpaTypesByMemberId(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (!response.isValid() || !isAdded()) {
                    hideLoader();
                    return;
                }
                // The raw ArrayList from the response is stored on the parent unchecked.
                getSpaDetails().setSpaTypes((ArrayList) response.getResponse());
                spaManager.getAllProviders(getMemberId(), new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (!response.isValid() || !isAdded()) {
                            hideLoader();
                            return;
                        }
                        getSpaDetails().setProviders((ArrayList) response.getResponse());
                        spaManager.getAllServices(getMemberId(), new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                // The loader is hidden first, so it disappears on failure as well.
                                hideLoader();
                                if (response.isValid() && isAdded()) {
                                    getSpaDetails().setServices((ArrayList) response.getResponse());
                                    services.clear();
                                    // The null entry at index 0 keeps the list aligned with the
                                    // "Select Service" label.
                                    services.add(null);
                                    ArrayList<String> labels = new ArrayList<>();
                                    labels.add("Select Service");
                                    for (Service service : getSpaDetails().getServices()) {
                                        services.add(service);
                                        labels.add(service.getServiceName());
                                    }
                                    setPickerValues(pickerService, labels);
                                    // dataLoaded is set before the call below, otherwise
                                    // applySelection would return without filling the provider
                                    // picker.
                                    dataLoaded = true;
                                    applySelection(true);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    private void setPickerValues(NumberPicker picker, ArrayList<String> labels) {
        // The old labels are dropped before the range changes, so they never have to fit the new
        // range.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        // An empty list still gives a range of 0..0, showing a single "-".
        picker.setMaxValue(Math.max(0, labels.size() - 1));
        picker.setDisplayedValues(labels.isEmpty() ? new String[]{"-"} : labels.toArray(new String[0]));
        picker.setValue(0);
    }

    /**
     * Linear search by spa type id; returns null for a null service or when no type matches.
     */
    private SpaType getSpaTypeOf(Service service) {
        if (service != null && getSpaDetails().getSpaTypes() != null) {
            for (SpaType spaType : getSpaDetails().getSpaTypes()) {
                if (spaType.getSpaTypeId() == service.getSpaTypeId()) return spaType;
            }
        }
        return null;
    }

    /**
     * A new service refills the providers; then the choices are shown and searched. Without a
     * service (or a spa site) the list is emptied and nothing is sent.
     */
    private void applySelection(boolean serviceChanged) {
        // Ignores changes until data is loaded and the view exists.
        if (!dataLoaded || view == null) {
            return;
        }
        // Picker value 0 maps to the null entry, meaning no service chosen.
        Service service = services.get(pickerService.getValue());
        if (serviceChanged) {
            shownProviders.clear();
            ArrayList<String> labels = new ArrayList<>();
            for (Provider provider : getSpaDetails().getProviders()) {
                // Providers with id 0 are always kept. Others are kept only when a service is
                // chosen and its spa type matches; with no service, only those id-0 entries
                // remain.
                if (provider.getProviderId() == 0 || (service != null && provider.getSpaTypeId() == service.getSpaTypeId())) {
                    shownProviders.add(provider);
                    labels.add(provider.getProviderId() == 0 ? provider.getFirstName() : provider.getFirstName() + " " + provider.getLastName());
                }
            }
            setPickerValues(pickerProvider, labels);
        }
        // Read after any refill, so the index refers to the current provider list.
        Provider provider = shownProviders.get(pickerProvider.getValue());
        txtSelectService.setText(service == null ? "Select Service" : service.getServiceName());
        txtSelectProvider.setText(provider.getFirstName());
        // The labels are read back from the pickers, for example "Mon, Jan 05  06:00 AM".
        txtSelectDateTime.setText(pickerDate.getDisplayedValues()[pickerDate.getValue()] + "  "
                + pickerTime.getDisplayedValues()[pickerTime.getValue()]);
        // Even without a search, the row texts above are already updated.
        if (service == null || getSpaDetails().getSites() == null || getSpaDetails().getSites().isEmpty()) {
            adapter.clearList();
            return;
        }
        SlotSearchCriteria criteria = new SlotSearchCriteria();
        criteria.setMemberId(getMemberId());
        // A provider with id 0 searches the first site; a specific provider searches its own site.
        criteria.setSiteId(provider.getProviderId() == 0 ? getSpaDetails().getSites().get(0).getSiteId() : provider.getSiteId());
        criteria.setSpaTypeId(service.getSpaTypeId());
        criteria.setProviderId(provider.getProviderId());
        criteria.setServiceId(service.getServiceId());
        criteria.setReservationDate(dates.get(pickerDate.getValue()));
        criteria.setStartTime(times.get(pickerTime.getValue()));
        // Results replace the list only while the view exists.
        getSpaDetails().getTimeSlots(criteria, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                if (view != null) {
                    adapter.clearList();
                    adapter.addAll((ArrayList<SpaTimeSlot>) object);
                }
            }
        });
    }

    /**
     * Closing a picker takes its value and searches. Opening it only shows it and leaves any other
     * open picker as it is.
     */
    private void togglePicker(View picker, boolean serviceChanged) {
        if (picker.getVisibility() == View.VISIBLE) {
            picker.setVisibility(View.GONE);
            applySelection(serviceChanged);
        } else {
            picker.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linServices:
                togglePicker(linServicePicker, true);
                break;
            case R.id.linSelectProvider:
                togglePicker(linProviderPicker, false);
                break;
            case R.id.linDateTime:
                togglePicker(linDatePicker, false);
                break;
            default:
                // Views tagged with a slot come from the slot rows.
                if (v.getTag() instanceof SpaTimeSlot) {
                    openSlot((SpaTimeSlot) v.getTag());
                }
                break;
        }
    }

    /**
     * Opens the booking screen for the tapped slot.
     */
    private void openSlot(SpaTimeSlot slot) {
        SpaReservation reservation = new SpaReservation();
        reservation.setMemberId(getMemberId());
        reservation.setSiteId(slot.getSiteId());
        // The spa type comes from the service currently in the picker, while the service id, name
        // and duration come from the slot.
        Service service = services.get(pickerService.getValue());
        reservation.setSpaType(getSpaTypeOf(service));
        // The preference is the provider picked in the picker, 0 for an id-0 entry. The provider
        // object set below is the one whose id matches the slot.
        reservation.getProviderPreference().setProviderId(shownProviders.get(pickerProvider.getValue()).getProviderId());
        // When several shown providers match, the last one wins; when none does, no provider is
        // set.
        for (Provider provider : shownProviders) {
            if (provider.getProviderId() == slot.getProviderId()) reservation.setProvider(provider);
        }
        reservation.setServiceId(slot.getServiceId());
        reservation.setServiceName(slot.getServiceName());
        reservation.setDuration(slot.getDuration());
        reservation.setReservationDate(slot.getReservationDate());
        reservation.setReservationStartTime(slot.getStartTime());
        SpaReservationFragment fragment = new SpaReservationFragment();
        Bundle bundle = new Bundle();
        // The reservation travels as JSON, with KEY_FROM passed as 2.
        bundle.putString("SPA_RESERVATION", gson.toJson(reservation));
        bundle.putInt("KEY_FROM", 2);
        fragment.setArguments(bundle);
        getSpaDetails().replaceFragment(fragment);
    }
}
