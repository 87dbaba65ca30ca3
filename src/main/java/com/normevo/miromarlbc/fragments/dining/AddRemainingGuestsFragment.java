/*
 * Shows one blank guest-entry row for every person in the party except the booking member, with a
 * top-bar plus button that appends more rows. The party size arrives in the argument bundle under
 * "key_no_of_people" and is read in onViewCreated, after ButterKnife has bound the views in
 * onCreateView, so the rows always have a container. Rows are stacked in linAddGuestsRoot, and
 * each new row takes focus so the user can type into it at once. Tapping txtLoadReservationDetails
 * walks the back stack back to entry 1, once setEventListeners has attached the click listener.
 */
package com.normevo.miromarlbc.fragments.dining;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

public class AddRemainingGuestsFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.linAddGuestsRoot)
    LinearLayout linAddGuestsRoot;
    @BindView(R.id.txtLoadReservationDetails)
    AnyTextView txtLoadReservationDetails;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    /**
     * Number of rows to build at start; it holds the party size only until onViewCreated subtracts
     * the booking member.
     */
    private int noOfGuests = 0;

    View view;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_remaining_guests, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // newInstance attaches no arguments, so the caller must set a bundle before the view is
        // created; if the key is missing, getInt returns 0.
        noOfGuests = getArguments().getInt("key_no_of_people");
        // the booking member takes one of the seats
        --noOfGuests;
        // Example: 4 people gives 3 rows; 1 person gives 0 rows; a missing key gives -1, and the
        // loop then adds nothing.
        loadGuests();
    }

    private void loadGuests() {
        for (int i = 0; i < noOfGuests; i++) {
            addNewGuestInUi();
        }
    }

    protected void setEventListeners() {
        txtLoadReservationDetails.setOnClickListener(this);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(AddRemainingGuestsFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        AddRemainingGuestsFragment fragment = new AddRemainingGuestsFragment();
        return fragment;
    }

    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setCustomTopBar(final CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.setTitle("Share with ");
        // Each tap adds a row on top of the initial count, with no upper limit.
        customTopBar.setRightMenuClickListener(R.drawable.ic_add_white, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNewGuestInUi();
            }
        });
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtLoadReservationDetails:
                // Only reached when setEventListeners has registered this fragment as the listener
                // for this text view.
                getMainActivity().popBackStackTillEntry(1);
                break;
        }
    }

    int count = 0;
    /**
     * Inflates with no parent, so the row gets LinearLayout's default layout params when it is
     * added.
     */
    private void addNewGuestInUi() {

        LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View addView = layoutInflater.inflate(R.layout.list_item_add_new_guest, null);
        linAddGuestsRoot.addView(addView);
        // The last child is the row just added, so focus moves to the newest entry.
        linAddGuestsRoot.getChildAt(linAddGuestsRoot.getChildCount() - 1).requestFocus();
    }

}
