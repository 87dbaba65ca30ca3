/*
 * Lists the member's reservations or, on the second tab, their lottery requests, in one list whose
 * rows are drawn by ReservedUsersBinder. The binder is given this fragment, and onClick handles
 * the cancel icon's id by reading the row's ConciergeReservation from the view tag. selectTab
 * stores the active tab in lotteryTab, restyles the two tab labels and reloads. The same flag
 * later picks the fetch call in loadReservations and the service a cancel goes to, so it must
 * match what the list shows. A row click dispatches on activityType to the main activity's
 * navigation for that area. A cancel first asks for confirmation and reloads the list only when
 * the server reports success.
 */
package com.normevo.miromarlbc.fragments.reservations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.concierge.ConciergeManager;
import com.normevo.miromarlbc.dao.teetime.TeeTimeManager;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.viewbinders.ReservedUsersBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's reservations of every area (dining, events, and the others as the club has them),
 * in sections, and on the second tab the tee time lottery requests. A row opens its area's
 * details; the delete icon cancels the reservation after the member confirms.
 */
public class MyReservationsFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    /** activityType of a dining reservation. */
    public static final int TYPE_DINING = 32;
    /** activityType of an event reservation. */
    public static final int TYPE_EVENT = 23;
    /** activityType of a tee time reservation. */
    public static final int TYPE_TEE_TIME = 21;
    /** activityType of a sports activity reservation. */
    public static final int TYPE_ACTIVITY = 210;

    @BindView(R.id.listMyReservations)
    ScrollListenerListView listMyReservations;
    @BindView(R.id.txtEmptyView)
    TextView txtEmptyView;
    @BindView(R.id.txtMyReservations)
    TextView txtMyReservations;
    @BindView(R.id.txtMyLotteryRequests)
    TextView txtMyLotteryRequests;
    @BindView(R.id.linTabRoot)
    LinearLayout linTabRoot;
    @BindView(R.id.wholeView)
    LinearLayout wholeView;

    private ConciergeManager conciergeManager;
    private ArrayListAdapter<ConciergeReservation> adapterReservations;
    /**
     * True while the lottery requests tab is shown; set only by selectTab and read by both loading
     * and cancelling.
     */
    private boolean lotteryTab;

    public static BaseFragment newInstance() {
        return new MyReservationsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per fragment instance and reused for every load and concierge cancel.
        conciergeManager = new ConciergeManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_my_reservations, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty; rows arrive only through the loadReservations callback.
        adapterReservations = new ArrayListAdapter<>(getActivity(), new ArrayList<ConciergeReservation>(),
                new ReservedUsersBinder(getActivity(), this));
        listMyReservations.setAdapter(adapterReservations);
        listMyReservations.setOnItemClickListener(this);
        // Runs each time the view is created, so the screen always opens on the reservations tab
        // and fetches fresh data.
        selectTab(false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(MyReservationsFragment.class.getSimpleName());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("My Reservations");
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyListDividerColor(listMyReservations);
        themeManager.applyB1TextStyle(txtEmptyView);
    }

    @Override
    protected void setEventListeners() {
        txtMyReservations.setOnClickListener(this);
        txtMyLotteryRequests.setOnClickListener(this);
    }

    /**
     * Marks the chosen tab and loads its list.
     */
    private void selectTab(boolean lottery) {
        lotteryTab = lottery;
        txtMyReservations.setSelected(!lottery);
        txtMyLotteryRequests.setSelected(lottery);
        // A failure in the theme calls is only printed, so the tab still switches and the list
        // still loads.
        try {
            themeManager.applyPrimaryFontColor(lottery ? txtMyLotteryRequests : txtMyReservations);
            themeManager.applySecondaryFontColor(lottery ? txtMyReservations : txtMyLotteryRequests);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        loadReservations();
    }

    /**
     * Shows the loader, then fetches the list for the current tab; the callback rebuilds the
     * adapter and sets the empty text.
     */
    public void loadReservations() {
        OnFetchData callback = new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                // The answer can arrive after the fragment is detached; the loader is hidden
                // first, and then no view is touched.
                if (!isAdded()) {
                    return;
                }
                // Cleared before adding, so a failed response leaves an empty list rather than the
                // other tab's rows.
                adapterReservations.clearList();
                // Only a valid response whose payload is a List is added, and its elements are
                // cast to ConciergeReservation.
                if (response.isValid() && response.getResponse() instanceof List) {
                    adapterReservations.addAll((ArrayList<ConciergeReservation>) response.getResponse());
                }
                adapterReservations.notifyDataSetChanged();
                // With no rows, the text is the server's message if the call failed, else a
                // tab-specific note; a valid empty answer on the lottery tab shows "You have no
                // lottery requests".
                if (adapterReservations.getCount() == 0) {
                    txtEmptyView.setText(!response.isValid() ? response.getResponseMessage()
                            : lotteryTab ? "You have no lottery requests" : "You have no reservations");
                    txtEmptyView.setVisibility(View.VISIBLE);
                } else {
                    txtEmptyView.setVisibility(View.GONE);
                }
            }
        };
        showLoader();
        if (lotteryTab) {
            conciergeManager.getMemberLotteryRequests(getMemberId(), callback);
        } else {
            conciergeManager.getMemberReservations(getMemberId(), callback);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtMyReservations:
                selectTab(false);
                break;
            case R.id.txtMyLotteryRequests:
                selectTab(true);
                break;
            // The cancel icon carries its row's reservation as the view tag.
            case R.id.imgCancelReservation:
                confirmCancel((ConciergeReservation) v.getTag());
                break;
        }
    }

    /**
     * Opens the reservation's details in its area: dining, events, tee times (in their edit screen) and
     * activities. A spa row carries only its id and text, and no call reads a spa reservation by id, so
     * it does not open.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ConciergeReservation reservation = adapterReservations.getItem(position);
        // Section header rows and positions without an item do nothing.
        if (reservation == null || reservation.isSection()) {
            return;
        }
        // For example, activityType 32 opens dining and 21 opens tee times; any value without a
        // case, such as a spa row, only shows a toast.
        switch (reservation.getActivityType()) {
            case TYPE_DINING:
                getMainActivity().handleDiningNavigation(reservation);
                break;
            case TYPE_EVENT:
                getMainActivity().handleEventNavigation(reservation);
                break;
            case TYPE_TEE_TIME:
                getMainActivity().handleTeeTimeNavigation(reservation, true);
                break;
            case TYPE_ACTIVITY:
                getMainActivity().handleActivitiesNavigationExtended(reservation);
                break;
            default:
                showToast("Will be available soon");
                break;
        }
    }

    private void confirmCancel(final ConciergeReservation reservation) {
        // An icon without a reservation tag does nothing.
        if (reservation == null) {
            return;
        }
        // The title is empty; "Yes" runs the cancel, and "No" closes the dialog without any
        // action.
        showInfoDialog("", "Do you want to cancel this reservation?", "Yes", "No", new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
                cancelReservation(reservation);
            }
        }, new OnItemClickCallback() {
            @Override
            public void onItemClicked(Object object) {
            }
        });
    }

    private void cancelReservation(ConciergeReservation reservation) {
        showLoader();
        // The current tab decides the service: lottery rows go to TeeTimeManager, all other rows
        // to ConciergeManager.
        if (lotteryTab) {
            // A lottery row's reservationId is its lottery request id.
            new TeeTimeManager(getActivity()).cancelLotteryRequests(String.valueOf(reservation.getReservationId()), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (!isAdded()) {
                        return;
                    }
                    // Success shows a fixed text, failure the server's message; the list is
                    // reloaded only on success so the cancelled row disappears.
                    showInfoDialog(response.isValid() ? "Your lottery request has been cancelled" : response.getResponseMessage());
                    if (response.isValid()) {
                        loadReservations();
                    }
                }
            });
            // Returns here so the concierge cancel below does not also run for a lottery row.
            return;
        }
        conciergeManager.cancelReservation(reservation, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (!isAdded()) {
                    return;
                }
                // For a concierge cancel, the server's own message is shown whether or not it
                // succeeded.
                showInfoDialog(response.getResponseMessage());
                if (response.isValid()) {
                    loadReservations();
                }
            }
        });
    }
}
