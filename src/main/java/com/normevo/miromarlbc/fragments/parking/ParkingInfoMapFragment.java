/*
 * Shows parking sites on a Google map, with a horizontal list of sites choosing which site's lots
 * appear as coloured markers. A custom info window shows each lot's occupancy, and tapping that
 * window opens directions. Sites are first read from preferences in onCreate, and the map is
 * requested only when sites exist; onMapReady then draws the first site, applies any site id
 * passed in, fetches shuttle positions and starts a timer. The timer and the top-bar refresh
 * button both re-fetch shuttles and sites, and a refresh keeps the selected site by id. The
 * selected flag on each Parking is the shared state that the adapter, marker loading and refresh
 * all read.
 */
package com.normevo.miromarlbc.fragments.parking;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.activities.MainActivity;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnPermissionsCallBack;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.parking.Parking;
import com.normevo.miromarlbc.dao.parking.ParkingLot;
import com.normevo.miromarlbc.dao.parking.ParkingManager;
import com.normevo.miromarlbc.dao.shuttledriver.ShuttleDriverManager;
import com.normevo.miromarlbc.dao.shuttledriver.ShuttleLocation;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ParkingInfoMapFragment extends BaseFragment implements
        View.OnClickListener, GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener,
        ActivityCompat.OnRequestPermissionsResultCallback,
        OnPermissionsCallBack {
    public static final double RADIUS_OF_EARTH_METERS = 6371009;
    private final String TAG = "PARKING_INFO_MAP_FRAGMENT";
    /**
     * Key under which the run-time parameters may carry the id of the site to preselect, stored as
     * a String.
     */
    private final String SITE_ID = "parkingId";
    /**
     * parkings is the list that is shown and drawn; listParkings holds the latest server response,
     * which then replaces parkings.
     */
    private ArrayList<Parking> parkings,listParkings;
    ParkingSitesAdapter parkingSitesAdapter;

    /**
     * Read only by initViews, which builds the list and map when this is 0; nothing in this class
     * changes it.
     */
    private int selectedSiteIndex = 0;

    @BindView(R.id.recyclerParkingSites)
    RecyclerView recyclerParkingSites;
    @BindView(R.id.linHorizontalSpaSite)
    LinearLayout linHorizontalSpaSite;

    ShuttleDriverManager shuttleDriverManager;
    /**
     * Shuttle markers are removed and redrawn on each shuttle update, and are kept apart from lot
     * markers so the two sets refresh independently.
     */
    ArrayList<Marker> markers;
    /**
     * Markers for the lots of the currently drawn site; loadMarkers removes them before drawing
     * another site.
     */
    ArrayList<Marker> markersParking;
    View view;
    ParkingManager parkingManager;

    private final static int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private boolean mPermissionDenied = false;
    private GoogleMap mMap;
    /**
     * When set, onMapReady selects this site after first drawing site 0.
     */
    private String parkingReferenceId = null;
    public static BaseFragment newInstance() {
        ParkingInfoMapFragment fragment = new ParkingInfoMapFragment();
        return fragment;
    }

    @Override
    protected void applyFragmentTheme() {

    }

    @Override
    protected void setEventListeners() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The managers and marker lists are built here, before any view or map callback can use
        // them.
        parkingManager=new ParkingManager(getActivity());
        shuttleDriverManager = new ShuttleDriverManager(getActivity());
        markers = new ArrayList<>();
        markersParking = new ArrayList<>();
        // The id is read as a String and later passed to Integer.parseInt, so it must hold a
        // decimal number.
        if (getRunTimeParameters() != null) {
            parkingReferenceId = (String) getRunTimeParameters().get(SITE_ID);
        }
        // Starts from the site list cached in preferences; getParkingsFromServer later overwrites
        // both the cache and this field.
        setParkings(prefHelper.getParkings());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_parking_map, container, false);
        // Fills the @BindView fields, which initViews needs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }


    private void getShuttleLocations(int memberId) {
        shuttleDriverManager.getShuttleLocations(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // Only a valid response is acted on, and its payload is cast to a list of shuttle
                // locations; an invalid one leaves the existing shuttle markers in place.
                if (response.isValid()) {
                    loadShuttles((ArrayList<ShuttleLocation>) response.getResponse());
                }


            }
        });
    }

    private void initViews() {
        // The list and map are built only when cached sites exist and selectedSiteIndex is 0, and
        // the first site starts selected so the adapter highlights it. Otherwise the strip is
        // hidden and the map is never requested, so onMapReady and the timer do not run.
        if (getParkings() != null && !getParkings().isEmpty() && getSelectedSiteIndex() == 0) {
            (getParkings().get(0)).setSelected(true);
            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            recyclerParkingSites.setLayoutManager(horizontalLayoutManager);
            parkingSitesAdapter = new ParkingSitesAdapter(getParkings());
            recyclerParkingSites.setAdapter(parkingSitesAdapter);
            initMap();

            // A single site needs no chooser, so the strip is hidden but the map still loads.
            if (getParkings().size() == 1) {
                linHorizontalSpaSite.setVisibility(View.GONE);
            }
        } else {
            linHorizontalSpaSite.setVisibility(View.GONE);
        }
    }

    private void initMap() {
        // The map is a child fragment in this layout; getMapAsync calls onMapReady on this
        // fragment once the map is ready.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The flags live on Parking objects held by the fragment rather than the view, so they are
        // cleared here and the next initViews marks only the first site.
        unSelectAllParkings();
    }

    private void unSelectAllParkings() {

        for (Parking item : getParkings()) {
            item.setSelected(false);
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // Refresh re-fetches shuttles and sites at once, the same two calls the timer makes.
        customTopBar.setRightMenuClickListener(R.drawable.ic_refresh_white_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getShuttleLocations(getMember().getMemberId());
                getParkingsFromServer();
            }
        });
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // All steps share one try, so a failure such as an empty site list at get(0) skips
        // everything after it, including startTimer.
        try {
            mMap = googleMap;
            mMap.setOnMyLocationButtonClickListener(this);
            enableMyLocation();
            // Draws the first site's lots; setSelectedParking below may then redraw another site.
            loadMarkers(getParkings().get(0));

            addCircle(getParkings().get(0));
            mMap.setInfoWindowAdapter(new CustomInfoWindowAdapter());
            mMap.setOnInfoWindowClickListener(this);

            if (parkingReferenceId != null) {
                setSelectedParking(parkingReferenceId);
            }

            //load shuttles here
            getShuttleLocations(getMemberId());
            // Periodic refresh starts only once the map exists, which is why onResume checks mMap
            // before restarting it.
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }




    private void setSelectedParking(String siteId) {
        if (getParkings() != null && !getParkings().isEmpty()) {
            int indexSelectedSite = 0;
            for (Parking item : getParkings()) {
                // Ids are compared as numbers; a non-numeric siteId throws NumberFormatException,
                // which reaches onMapReady's catch. For example, id 7 found at index 2 marks site
                // 2, unmarks the others through showSiteBasedMarkers, and draws site 2's lots.
                if (item.getParkingId() == Integer.parseInt(siteId)) {
                    (getParkings().get(indexSelectedSite)).setSelected(true);
                    showSiteBasedMarkers(parkings, indexSelectedSite);
                    break;
                }
                indexSelectedSite++;

            }
        }
    }

    private void loadShuttles(ArrayList<ShuttleLocation> shuttleLocations) {
        try {
            if (shuttleLocations != null && !shuttleLocations.isEmpty() && mMap != null) {
                // Old shuttle markers are taken off the map before the new ones are added, so each
                // update replaces the visible set.
                for (Marker marker : markers) {
                    marker.remove();
                }
                Drawable drawable = getDrawable(R.drawable.ic_menu_shuttle);
                // The shuttle icon is tinted with the theme's primary colour once and reused for
                // every marker.
                drawable = themeManager.getColoredDrawable(drawable, theme.getPalette().getPrimaryColor().getColorCode());

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (shuttleLocations != null && !shuttleLocations.isEmpty()) {
                    for (ShuttleLocation item : shuttleLocations) {
                        Marker marker = mMap.addMarker(new MarkerOptions()
                                .position(new LatLng(item.getLatitude(), item.getLongitude()))
                                .title(item.getShuttle().getShuttleName()).snippet(item.getShuttle().getStatus())
                                .icon(getMarkerIconFromDrawable(drawable))
                                .flat(true)
                                .rotation(0));
                        builder.include(marker.getPosition());
                        // The tag lets the info window adapter and the info window click tell
                        // shuttle markers apart from lot markers.
                        marker.setTag(item);
                        markers.add(marker);
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        // Map marker icons take bitmaps, so the drawable is drawn at its intrinsic size into an
        // ARGB_8888 bitmap. A drawable without an intrinsic size reports -1, which makes
        // createBitmap throw, and the caller's catch handles it.
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Replaces the lot markers with those of the given site and fits the camera around them with
     * 200 px of padding.
     */
    private void loadMarkers(Parking parkings) {
        try {
            if (mMap != null) {
                if (!markersParking.isEmpty()) {
                    for (Marker marker : markersParking) {
                        marker.remove();
                    }
                }


                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (getParkings() != null && !getParkings().isEmpty()) {
                    // The outer loop only checks that the given site's id is in the current list;
                    // the lots drawn come from the argument itself.
                    for (Parking itemSite : getParkings()) {
                        if (itemSite.getParkingId() ==parkings.getParkingId()) {
                            int counter=0;
                            for (ParkingLot item : parkings.getParkingLots()) {
                                Marker marker = mMap.addMarker(new MarkerOptions().position(new LatLng(item.getLatitude(), item.getLongitude()))
                                        .title(item.getParkingLotName()).snippet("")
                                        .icon(getColor(item,counter))
                                        .flat(true)
                                        .rotation(0));
                                builder.include(marker.getPosition());
                                marker.setTag(item);
                                markersParking.add(marker);
                                // Only the first lot's info window is opened, since the map shows
                                // one info window at a time.
                                if(counter==0){
                                    marker.showInfoWindow();
                                }
                                counter++;
                            }
                        }
                    }
                }
                // build() throws when no position was included, for example for a site with no
                // lots; the catch then leaves the camera where it was, with the old markers
                // already removed.
                LatLngBounds bounds = builder.build();
                mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * defaultMarker takes a hue in degrees, so only the hue of the lot's colour is kept. For
     * example, #FF0000 converts to hue 0, a red pin. A colour string that fails to parse falls
     * back to a fixed colour.
     */
    private BitmapDescriptor getColor(ParkingLot parkingLot,int counter) {
        float hsv[] = new float[3];
        try {
           Color.colorToHSV(Color.parseColor(parkingLot.getColor()),hsv);
        }catch (Exception ex){
            ex.printStackTrace();
            Color.colorToHSV(Color.parseColor("#237F40"),hsv);
        }
        return BitmapDescriptorFactory.defaultMarker(hsv[0]);
    }

    private void enableMyLocation() {
        // Without fine location permission, MainActivity is asked to request it with this fragment
        // as the callback, and the location layer is enabled later in onPermissionsGranted.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            getMainActivity().requestPermission(25, MainActivity.PERMISSIONS_LOCATIONS, this);

        } else if (mMap != null) {
            mMap.setMyLocationEnabled(true);

        }
    }

    @Override
    public void onPermissionsGranted(boolean isPermissionGranted, String permission) {
        if (!isPermissionGranted) {
            showInfoDialog("Permission not granted for maps");

        } else if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
    }

    @Override
    public boolean onMyLocationButtonClick() {
        // Returning false lets the map carry out its default action of centring on the user.
        return false;
    }

    public ArrayList<Parking> getParkings() {
        return parkings;
    }

    public void setParkings(ArrayList<Parking> parkings) {
        this.parkings = parkings;
    }

    public int getSelectedSiteIndex() {
        return selectedSiteIndex;
    }

    public void setSelectedSiteIndex(int selectedSiteIndex) {
        this.selectedSiteIndex = selectedSiteIndex;
    }

    private void addCircle(Parking site) {
    }

    @Override
    public void onInfoWindowClick(Marker marker) {

        Log.e(TAG, marker.getTitle());
        // Only lot markers open directions; shuttle markers carry a ShuttleLocation tag and are
        // ignored.
        if (marker.getTag() instanceof ParkingLot)
            loadDefaultLocation((ParkingLot) marker.getTag());
    }

    /**
     * One inflated layout is reused for every lot marker's window. Returning null for any other
     * marker gives it the map's default window.
     */
    class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        private final View mWindow;
        ParkingLot parkingLot;

        CustomInfoWindowAdapter() {
            // The window is inflated once, so render overwrites the same views on each call.
            mWindow = getMainActivity().getLayoutInflater().inflate(R.layout.custom_marker_layout, null);
        }
        @Override
        public View getInfoWindow(Marker marker) {
            if(marker.getTag() instanceof ParkingLot) {
                render(marker, mWindow);
                return mWindow;
            }else{
                return null;
            }
        }
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
        private void render(Marker marker, View view) {
            try {
                if(marker.getTag() instanceof ParkingLot) {
                    parkingLot=(ParkingLot)marker.getTag();
                    String title = ((ParkingLot) marker.getTag()).getParkingLotName();
                    AnyTextView parkingLotName = view.findViewById(R.id.txtParkingLotName);
                    AnyTextView txtParkingPercentages = view.findViewById(R.id.txtParkingPercentages);

                    parkingLotName.setText(title);

                    SeekBar seekBarPercentage=view.findViewById(R.id.seekBarPercentage);
                    seekBarPercentage.setPadding(0,0,0,0);
                    // The bar shows occupancy rather than free space, so progress is 100 minus the
                    // available percentage; for example, 30 available gives a progress of 70.
                    seekBarPercentage.setProgress(100-((ParkingLot) marker.getTag()).getAvailablePercentage());
                    Drawable drawable= seekBarPercentage.getProgressDrawable();

                    // The lot colour tints the bar using multiply; an unparseable colour throws
                    // here, and the catch skips the status text and styling that follow.
                    drawable.setColorFilter(Color.parseColor(parkingLot.getColor()), android.graphics.PorterDuff.Mode.MULTIPLY);
                    // A null status is shown as empty text so that the reused window does not keep
                    // the previous lot's status.
                    txtParkingPercentages.setText(parkingLot.getParkingStatus()!=null ?parkingLot.getParkingStatus():"");


                    themeManager.applyH1TextStyle(parkingLotName);
                    themeManager.applyBackgroundFontColor(parkingLotName);
                    themeManager.applyBoldStyle(parkingLotName);
                    themeManager.applyBoldStyle(parkingLotName);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Clears the flag on every site except the given position, refreshes the rows, then draws that
     * site's lots. Each caller sets the flag at that position itself before calling.
     */
    private void showSiteBasedMarkers(List<Parking> parkings, int position) {
        for (int i = 0; i < parkings.size(); i++) {
            if (i != position) {
                (parkings.get(i)).setSelected(false);
            }
        }
        parkingSitesAdapter.notifyDataSetChanged();


        loadMarkers(parkings.get(position));
    }


    /**
     * The adapter reads the fragment's parkings field on every bind and count, so a list swapped
     * in through setParkings shows after the next notifyDataSetChanged.
     */
    public class ParkingSitesAdapter extends RecyclerView.Adapter<ParkingSitesAdapter.MyViewHolder> {


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtListitem;
            public View viewDivider;

            public MyViewHolder(View view) {
                super(view);
                txtListitem = (TextView) view.findViewById(R.id.txtListitem);
                viewDivider = view.findViewById(R.id.view);
            }


        }


        public ParkingSitesAdapter(List<Parking> coaches) {
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_button, parent, false);
            return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.txtListitem.setText((parkings.get(position)).getParkingName());
            // Selected sites get the theme's accent fill; the others are cleared to transparent
            // and then themed with the font background colour.
            if ((parkings.get(position)).isSelected()) {
                themeManager.setShapeBackgroundColor(holder.txtListitem.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.applyPrimaryFontColor(holder.txtListitem);

            } else {
                themeManager.setShapeBackgroundColor(holder.txtListitem.getBackground(), "#00000000");
                themeManager.setShapeBackgroundColorEditText(holder.txtListitem.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyBackgroundFontColor(holder.txtListitem);
            }

            themeManager.applyDividerColor(holder.viewDivider);

            holder.txtListitem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    (parkings.get(position)).setSelected(true);
                    showSiteBasedMarkers(parkings, position);
                }
            });
        }


        @Override
        public int getItemCount() {

            return parkings.size();
        }

        /**
         * Both methods change the fragment's own parkings list, not a copy held by the adapter.
         */
        public void clearList() {
            if (parkings != null) {
                parkings.clear();
                notifyDataSetChanged();
            }
        }

        public void addParkings(ArrayList<Parking> list) {
            if (list != null) {
                parkings.addAll(list);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * this is declared for calling web service after every specific interval
     */
    private Timer timer;

    /**
     * this is declared for calling web service after every specific interval
     */
    private TimerTask timerTask;

   /**
    * this wait time is used for declaring the time after which timer will execute the timer task.
    */
    private static final long WAIT_TIME=60*1000;

    /**
     * start timer
     */
    public void startTimer() {
        // Any running timer is cancelled first, so repeated calls never leave two timers running.
        stopTimerTask();
        timer = new Timer();
        //initialize the TimerTask's job
        initializeTimerTask();
        // The first run comes after one second, and later runs follow every WAIT_TIME, which is
        // 60,000 ms.
        timer.schedule(timerTask, 1000, WAIT_TIME);
    }

    /**
     * Here we are initializing timer task for getlocations and web service call for getting all parkings
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            // run executes on the Timer's own background thread, not on the main thread.
            public void run() {
                getShuttleLocations(getMemberId());
                getParkingsFromServer();
            }
        };
    }

    public void stopTimerTask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            // A cancelled Timer cannot be reused, so it is dropped; null is also what onResume
            // reads as stopped.
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getMainActivity().handleGpsMechanism();
        // A null timer means onPause stopped it; a non-null mMap means onMapReady has already run,
        // and the first start happens there.
        if (mMap != null && timer == null) {
            startTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reloads stop on pause. They restart on resume once the map exists, or from onMapReady.
        stopTimerTask();
    }

    public Parking selectedParking;
    /**
     * Fetches the parkings from the server and reloads the markers, keeping the currently selected parking.
     */
    public void getParkingsFromServer(){

        parkingManager.getParkingsForFencing(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {

            @Override
            public void receivedData(Response response) {
                if(response.isValid()){
                    // The selected site is taken from the old list before that list is replaced,
                    // so the new list can be matched to it by id.
                    if(getParkings()!=null){
                        for(Parking parking:getParkings()){
                            if(parking.isSelected()){
                                selectedParking=parking;
                                break;
                            }
                        }

                    }

                    listParkings=(ArrayList<Parking>)response.getResponse();
                    // A null or empty response changes nothing: the cache, list and markers stay
                    // as they were.
                    if(listParkings!=null && !listParkings.isEmpty()){
                       prefHelper.putParkings(listParkings);
                        loadParkings(listParkings,selectedParking);
                    }
                }
            }
        });

    }
    /**
     * Swaps in the new list, marks the previously selected site again by id and draws its lots, or
     * selects the first site when none was selected.
     */
    private void loadParkings(ArrayList<Parking> parkings,Parking selectedParkingSite) {
         setParkings(parkings);

        try {
            if(selectedParkingSite!=null) {
                for (Parking parkingIterator : parkings) {
                    // If the old id is not in the new list, nothing is selected or redrawn and the
                    // old lot markers stay.
                    if (parkingIterator.getParkingId() == selectedParkingSite.getParkingId()) {
                        parkingIterator.setSelected(true);
                        loadMarkers(parkingIterator);
                        break;
                    }

                }
            }else{
                parkings.get(0).setSelected(true);
                loadMarkers(parkings.get(0));
            }
        }catch (Exception ex){
            ex.printStackTrace();
            // As a fallback, the catch selects and draws the first site; the only caller passes
            // non-empty lists, so get(0) exists.
            parkings.get(0).setSelected(true);
            loadMarkers(parkings.get(0));
        }
        // The adapter reads the list field, so this redraws the rows from the new list.
        if (parkingSitesAdapter != null) {
            parkingSitesAdapter.notifyDataSetChanged();
        }
    }
    private void loadDefaultLocation(ParkingLot item) {
        if (item != null) {
            try {
                // Builds a directions URL with the lot's coordinates as the destination, for
                // whichever app handles it. With no handler, startActivity throws
                // ActivityNotFoundException and an info dialog is shown instead.
                Uri.Builder builder = new Uri.Builder()
                        .scheme("https")
                        .authority("www.google.com")
                        .appendPath("maps")
                        .appendPath("dir")
                        .appendPath("")
                        .appendQueryParameter("api", "1")
                        .appendQueryParameter("destination", item.getLatitude() + "," + item.getLongitude());
                startActivity(new Intent(Intent.ACTION_VIEW, builder.build()));

            } catch (Exception ex) {
                ex.printStackTrace();
                showInfoDialog(getString(R.string.txt_direction_not_found));
            }
        }
    }
}
