/*
 * Shows the current member's shuttles grouped into acquired, available and reserved sections, and
 * lets the member acquire or leave a shuttle from the list. After the view is created, the
 * recycler is set up and the shuttles are fetched through ShuttleDriverManager. The result is
 * stored in listOfShuttles, regrouped in place by handleShuttles with header entries, and given to
 * a new ShuttleDriverAdapter that has this fragment as its click listener. Acquiring a shuttle
 * also sends a leave request for each other shuttle this member holds. A successful acquire
 * fetches the list again, while a successful leave marks that shuttle Available locally and
 * regroups the list.
 */
package com.normevo.miromarlbc.fragments.drivershuttle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.ShuttleDriverAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.dining.model.RequestHeader;
import com.normevo.miromarlbc.dao.notification.NotificationManagerNS;
import com.normevo.miromarlbc.dao.shuttledriver.Shuttle;
import com.normevo.miromarlbc.dao.shuttledriver.ShuttleDriverManager;
import com.normevo.miromarlbc.dao.shuttledriver.ShuttleRequest;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.settings.SettingsNotificationsTutorialFragment;
import com.normevo.miromarlbc.utils.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DriverShuttleSettingsFragment extends BaseFragment implements View.OnClickListener{
    View view;
    /**
     * Holds the binding returned by ButterKnife in onCreateView so that onDestroyView can release
     * it.
     */
    private Unbinder unbinder;
    @BindView(R.id.listRecyclerSettings)
    RecyclerView listRecyclerSettings;
    private ShuttleDriverAdapter adapterShuttles;
    private ShuttleDriverManager shuttleDriverManager;
    private List<Shuttle> listShuttles;
    @BindView(R.id.imgEmpty)
    ImageView imgEmpty;
    @BindView(R.id.txtInfo)
    TextView txtInfo;
    @BindView(R.id.linNotificationSettings)
    LinearLayout linNotificationSettings;
    private NotificationManagerNS notificationManagerNS;

    ArrayList<Integer> listIds = new ArrayList<>();
    /**
     * The latest fetched list, which handleShuttles reorders in place and the adapter displays;
     * getShuttles replaces it with the response object, so it can become null if the response
     * carries no list.
     */
    ArrayList<Shuttle> listOfShuttles=new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                listShuttles = new ArrayList<>();
        shuttleDriverManager = new ShuttleDriverManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_notification_settings, container, false);
        // Fills the @BindView fields from the inflated layout; they stay null until this runs and
        // again after unbind.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        // The view setup must run before the fetch, because the callback sets an adapter on
        // listRecyclerSettings.
        getShuttles();
    }

    private void initViews() {
        // The layout is shared with the notification settings screen, so its notification block is
        // hidden here.
        linNotificationSettings.setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listRecyclerSettings.setLayoutManager(manager);
        listRecyclerSettings.addItemDecoration(new VerticalSpaceItemDecoration(1));
    }
    @Override
    protected void setEventListeners() {
        // txtInfo is the only view given a listener here; row clicks reach onClick through the
        // adapter, which receives this fragment.
        txtInfo.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyB1TextStyle(txtInfo);
    }

    public static BaseFragment newInstance() {
        return new DriverShuttleSettingsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding twice would throw "Bindings already cleared", so the binder is nulled after
        // its first use.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }



    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        // The title is set only when the main activity provides one; otherwise the top bar keeps
        // its current title.
        if(getMainActivity().getTitleText()!=null)
            customTopBar.setTitle(getMainActivity().getTitleText());
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtInfo:
                replaceFragment(SettingsNotificationsTutorialFragment.newInstance());
                break;
            case R.id.switchGeneralSettings:
                // The clicked row's Shuttle is read from the view tag, so these views must carry
                // one as their tag.
                handleShuttle((Shuttle) view.getTag());
                break;
        }
    }

    private void handleShuttle(Shuttle shuttle) {
        RequestHeader header=new RequestHeader(getMemberId());
        ShuttleRequest shuttleRequest=new ShuttleRequest();
        shuttleRequest.setShuttle(shuttle);
        shuttleRequest.setRequestHeader(header);
        // If this member already holds the clicked shuttle as Reserved, the click leaves it; any
        // other click acquires it, and this comparison is case-sensitive.
        if (shuttle.getStatus().equals("Reserved")&& shuttle.getMemberId().equals(getMemberId())){
            leaveShuttle(shuttleRequest
            );
        }else{
            acquireShuttle(shuttleRequest);
            // Each leave call gets its own request, so every callback sees its own shuttle.
            for ( Shuttle shuttle1:listOfShuttles
                 ) {
             // The clicked shuttle is skipped, so only the member's other Reserved shuttles are
             // released, and the inner if is the outer one's only body.
             if (shuttle1.getShuttleId()!=null&&!shuttle1.getShuttleId().equals(shuttle.getShuttleId()))
            if (shuttle1.getStatus()!=null&&shuttle1.getStatus().equalsIgnoreCase("Reserved")&&shuttle1.getMemberId().equals(getMemberId())){
                ShuttleRequest leaveRequest=new ShuttleRequest();
                leaveRequest.setShuttle(shuttle1);
                leaveRequest.setRequestHeader(header);
                leaveShuttle(leaveRequest
                );
            }

            }

        }
    }


    private void acquireShuttle( ShuttleRequest shuttleRequest) {
        showLoader();
        shuttleDriverManager.acquireShuttle(shuttleRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
              // An invalid response only hides the loader, and the list stays as it was.
              if (response.isValid()){
                  // The list is rebuilt from the server after an acquire rather than patched
                  // locally.
                  listOfShuttles.clear();
                  getShuttles();
              }
            }
        });
    }
    private void leaveShuttle(ShuttleRequest shuttleRequest) {
        showLoader();
        shuttleDriverManager.leaveShuttle(shuttleRequest, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    handleShuttleUI(shuttleRequest.getShuttle());
                    // The shuttle stored in preferences is cleared, and handleShuttles writes it
                    // again if a Reserved shuttle of this member remains.
                    prefHelper.putShuttle(null);
                }
                }
        });
    }
    private void handleShuttleUI(Shuttle shuttle) {
        // The status is changed on the object held in listOfShuttles, so regrouping moves it into
        // the Available section without a new fetch.
        shuttle.setStatus("Available");
        handleShuttles(listOfShuttles);
    }
    private void getShuttles() {
        showLoader();
        shuttleDriverManager.getShuttles(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    listOfShuttles = (ArrayList<Shuttle>) response.getResponse();
                    // A null or empty result leaves the current adapter and rows untouched.
                    if (listOfShuttles!=null&&!listOfShuttles.isEmpty()){
                        handleShuttles(listOfShuttles);
                    }
                }
            }
        });
    }
    // Regroups the list into sections: acquired by this member, available, reserved by others.
    private void handleShuttles( ArrayList<Shuttle> listShuttles) {
        // The first pass only decides which section headers are needed; a shuttle counts toward
        // one section at most, tested in the order Available, this member's, reserved by others.
        boolean hasAvailable=false;
        boolean hasReserved=false;
        boolean hasAcquired=false;
        ArrayList<Shuttle> mainList=new ArrayList<>();
        Iterator<Shuttle> iterator = listShuttles.iterator();
        while (iterator.hasNext()) {
            Shuttle shuttle = iterator.next();
            if (shuttle.getStatus()!=null&&shuttle.getStatus().equalsIgnoreCase("Available")) {
               hasAvailable=true;
            }else if (shuttle.getMemberId()!=null&&shuttle.getMemberId().equals(getMemberId())) {
                hasAcquired=true;
            }else if (shuttle.getStatus()!=null&&shuttle.getStatus().equalsIgnoreCase("Reserved")&&shuttle.getMemberId()!=null&& !shuttle.getMemberId().equals(getMemberId())) {
                hasReserved=true;
            }
        }

        // Example: given A Available, B Reserved by this member and C Reserved by member 7,
        // mainList becomes Acquired header, B, Available header, A, Reserved header, C.
        Iterator<Shuttle> iterator1 = listShuttles.iterator();
        if (hasAcquired) {
            mainList.add(new Shuttle("Acquired", true));
            while (iterator1.hasNext()) {
                Shuttle shuttle = iterator1.next();
                if (shuttle.getMemberId()!=null&&shuttle.getMemberId().equals(getMemberId())&&shuttle.getStatus().equals("Reserved")) {
                    shuttle.setEnabled(true);
                    mainList.add(shuttle);
                    // Each acquired shuttle is saved to preferences, so if several match, the last
                    // one stays stored.
                    prefHelper.putShuttle(shuttle);
                }
            }
        }

        Iterator<Shuttle> iterator2 = listShuttles.iterator();
        if (hasAvailable) {
            mainList.add(new Shuttle("Available", true));
            while (iterator2.hasNext()) {
                Shuttle shuttle =  iterator2.next();
                if (shuttle.getStatus()!=null&&shuttle.getStatus().equals("Available")) {
                    shuttle.setEnabled(true);
                    mainList.add(shuttle);
                }
            }
        }

        Iterator<Shuttle> iterator3 = listShuttles.iterator();

        if (hasReserved){
            mainList.add(new Shuttle("Reserved", true));
            while (iterator3.hasNext()) {
                Shuttle  shuttle = iterator3.next();
                if (shuttle.getStatus()!=null&&shuttle.getStatus().equals("Reserved")&& !shuttle.getMemberId().equals(getMemberId())) {
                    // Rows reserved by other members are marked not enabled, while rows in the two
                    // sections above are enabled.
                    shuttle.setEnabled(false);
                    mainList.add(shuttle);
                }
            }
        }
        // The passed list is refilled rather than replaced, so listOfShuttles, which is the list
        // passed in by every caller shown, now holds the grouped rows with headers.
        listShuttles.clear();
        listShuttles.addAll(mainList);
        // A callback arriving after onDestroyView finds the bound views nulled, so it stops after
        // regrouping the data.
        if (listRecyclerSettings == null) {
            return;
        }
        // A fresh adapter is built each time over the same list, with this fragment as its click
        // listener.
        adapterShuttles = new ShuttleDriverAdapter(getActivity(), getListOfShuttles(), this);
        listRecyclerSettings.setAdapter(adapterShuttles);
        adapterShuttles.notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect the adapter's data.
     */
    public ArrayList<Shuttle> getListOfShuttles() {
        return listOfShuttles;
    }

    public void setListOfShuttles(ArrayList<Shuttle> listOfShuttles) {
        this.listOfShuttles = listOfShuttles;
    }
}
