/*
 * Shows a venue list, passed in as JSON under KEY_VENUES_LIST, and hands the tapped venue to an
 * OnItemClickCallback. onCreate parses the JSON. setVenues rebuilds the list with an "All
 * Locations" entry on top and a header copy (venue 0) before each new module group. onViewCreated
 * applies the theme, attaches an adapter over that same list and installs the click listener,
 * which marks one venue selected, reports it and dismisses. onPause also sends null to the
 * callback, so callers get null after a pick as well.
 */
package com.normevo.miromarlbc.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.tracker.model.Venue;
import com.normevo.miromarlbc.dialogs.abstracts.BaseDialog;
import com.normevo.miromarlbc.viewbinders.ClubActivitesModuleBinder;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ClubActivityLocationsDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R.id.listPlayers)
    ScrollListenerListView listPlayers;
    @BindView(R.id.linCross)
    LinearLayout linCross;


    public static final String KEY_VENUES_LIST = "key_venues_list";

    View view;

    /**
     * Starts empty so getVenues is never null when the argument holds no venues.
     */
    private ArrayList<Venue> venues = new ArrayList<Venue>();
    private ArrayListAdapter<Venue> adapter;
    /**
     * Must be set through setCallback before the dialog shows. Otherwise a tap only updates the
     * selection and dismisses.
     */
    private OnItemClickCallback callback;
    private int selectedIndex = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setCancelable(true);
        // The title feature must be dropped before the dialog gets its content. The transparent
        // window lets the layout's own shape show.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view = inflater.inflate(R.layout.dialog_club_activities, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required here. If the JSON string is null, Gson returns null, setVenues
        // ignores it and the list stays empty.
        String venueString = getArguments().getString(KEY_VENUES_LIST);
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayList<Venue>>() {
        }.getType();
        ArrayList<Venue> selectedSlotTimes = gson.fromJson(venueString, type);
        setVenues(selectedSlotTimes);
        if (!getVenues().isEmpty()) {
            // The first entry is "All Locations", which copies the first venue's index. If that
            // index is 0, position 0 ("All Locations") is marked selected; an index of 5 marks
            // position 5 of the rebuilt list. The index must be below the list size or get throws.
            setSelectedIndex(getVenues().get(0).getIndex());
            getVenues().get(getSelectedIndex()).setSelected(true);
        }
    }

    @Override
    public void onClick(View v) {

    }

    private void applyTheme() {
        // Paints the close area's shape background with the palette background colour.
        String backColor = BaseApplication.theme.getPalette().getBackgroundColor().getColorCode();
        Drawable backGround = linCross.getBackground();
        BaseApplication.themeManager.setShapeBackgroundColor(backGround, backColor);
        BaseApplication.themeManager.applyListDividerColor(listPlayers);
    }


    private void initViews() {
        // The adapter wraps the same list object, so flag changes made in handleList show after
        // notifyDataSetChanged.
        adapter = new ArrayListAdapter<Venue>(getActivity(), getVenues(), new ClubActivitesModuleBinder(getActivity(), this));
        listPlayers.setAdapter(adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyTheme();
        initViews();
        setEventListeners();
    }

    private void setEventListeners() {
        listPlayers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Header rows (venue 0) and "All Locations" can be tapped and reported like
                // venues.
                Venue item = (Venue) adapter.getItem(i);
                handleList(item);
                if (getCallback() != null) {
                    // Overwrites the venue's index with its position in the rebuilt list, headers
                    // included. This happens only when a callback is set.
                    item.setIndex(i);
                    getCallback().onItemClicked(item);
                }
                // Dismisses whether or not a callback is set.
                dismiss();
            }
        });

    }

    private void handleList(Venue item) {
        // Clears every flag first, so exactly one venue stays selected.
        for (Venue venue : getVenues()) {
            venue.setSelected(false);
        }
        item.setSelected(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public OnItemClickCallback getCallback() {
        return callback;
    }

    public void setCallback(OnItemClickCallback callback) {
        this.callback = callback;
    }

    public ArrayList<Venue> getVenues() {
        return venues;
    }

    public void setVenues(ArrayList<Venue> venues) {
        // A null or empty list leaves the current venues unchanged.
        if (venues != null && venues.size() > 0) {
            Gson gson = new Gson();
            // Works on a copy, so the caller's list gains no entries.
            ArrayList<Venue> venuesDummy = new ArrayList<Venue>(venues);
            Venue venuesObject = new Venue();
            venuesObject.setVenueType(0);
            venuesObject.setVenueTypeName("All Locations");
            venuesObject.setVenueName("All Locations");
            venuesObject.setName("All Locations");
            venuesObject.setVenue(0);
            venuesObject.setVenueId(0);
            venuesObject.setModuleId(0);
            venuesObject.setIndex(venues.get(0).getIndex());
            venuesDummy.add(0, venuesObject);
            // Starts at 0 to match the "All Locations" entry, which has module 0 and venue 0, so
            // no header is put before it.
            int lastModule = 0;
            // insert a header copy (venue 0) before each new module group
            for (int i = 0; i < venuesDummy.size(); i++) {
                Venue venue = venuesDummy.get(i);
                // Example: [All(m0), A(m1), B(m1), C(m2)] gives [All, A', A, B, C', C]. Inserting
                // at i moves the current venue to i+1; it is visited again but then matches
                // lastModule, so no second header is added.
                if (lastModule != venue.getModuleId() && venue.getVenue() != 0) {
                    // The Gson round trip gives a separate copy, so setting venue 0 on the header
                    // leaves the original venue unchanged.
                    String objectJson = gson.toJson(venue);
                    Venue objectClone = gson.fromJson(objectJson, Venue.class);
                    objectClone.setVenue(0);
                    venuesDummy.add(i, objectClone);
                }
                lastModule = venue.getModuleId();

            }
            this.venues = venuesDummy;
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public void onPause() {
        // Sends null to the callback each time the dialog pauses, including after a pick has
        // already been reported.
        super.onPause();
        if (getCallback() != null) {
            getCallback().onItemClicked(null);
        }
    }
}
