/*
 * Drives a spa booking screen with two tabs, each showing a child fragment inside
 * frameChildContent. Once the view exists it fetches all spa sites. If at least one comes back, it
 * shows the tab held in selectedIndex, which starts on the provider tab; otherwise it shows a
 * dialog. Tab clicks swap the child fragment and move the accent underline. Time-slot requests
 * made through getTimeSlots are debounced: each call restarts a 1500 ms Timer whose task posts to
 * the UI thread, raises the loading flag, asks SpaManager for slots and hands a valid result to
 * the stored callback.
 */
package com.normevo.miromarlbc.fragments.spa;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.spa.Provider;
import com.normevo.miromarlbc.dao.spa.Service;
import com.normevo.miromarlbc.dao.spa.Site;
import com.normevo.miromarlbc.dao.spa.SlotSearchCriteria;
import com.normevo.miromarlbc.dao.spa.SpaManager;
import com.normevo.miromarlbc.dao.spa.SpaProperties;
import com.normevo.miromarlbc.dao.spa.SpaReservation;
import com.normevo.miromarlbc.dao.spa.SpaType;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SpaDetailsFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.txtServiceTab)
    AnyTextView txtServiceTab;
    @BindView(R.id.viewServiceTab)
    View viewServiceTab;
    @BindView(R.id.txtProviderTab)
    AnyTextView txtProviderTab;
    @BindView(R.id.viewProviderTab)
    View viewProviderTab;
    @BindView(R.id.linH1Bg)
    LinearLayout linH1Bg;
    @BindView(R.id.frame_child_content)
    FrameLayout frameChildContent;

    /**
     * Root view kept so the timer task can post its work onto the UI thread through it.
     */
    View view;
    /**
     * Tab ids shared by selectedIndex, onClick and handleTabs; onCreate makes the provider tab (0)
     * the default.
     */
    private final int TAB_SERVICE = 1;
    private final int TAB_PROVIDER = 0;
    private int selectedIndex;
    /**
     * Filled only by the fetch callbacks through their setters, so each stays null until its
     * response arrives.
     */
    public ArrayList<Provider> providers;
    public ArrayList<Service> services;
    public ArrayList<Site> sites;
    public ArrayList<SpaType> spaTypes;
    private SpaProperties spaProperties;
    SpaManager spaManager;
    /**
     * Receives time-slot results; each getTimeSlots call replaces it, so only the latest caller
     * gets the response.
     */
    private OnItemClickCallback callBack;
    /**
     * The pending debounce task and the Timer that runs it; both are null when nothing is
     * scheduled, and stopTimerTask or startWaitTimer clear them.
     */
    private TimerTask timerTaskWaitService;
    private Timer waitTask;
    private static final long CONFIGURED_WAIT_TIME = 1500;
    /**
     * True from the moment a time-slot request is sent until its response arrives; while set,
     * initWaitTask builds no task.
     */
    private boolean loading = false;
    private SlotSearchCriteria searchCriteria;
    private OnItemClickCallback callBackEditReservation;
    SpaReservation spaReservation;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectedIndex = TAB_PROVIDER;
        spaManager = new SpaManager(getActivity());
        // A target fragment, if set, must implement OnItemClickCallback or this cast throws
        // ClassCastException; with no target the field is null.
        callBackEditReservation = (OnItemClickCallback) getTargetFragment();
        // A reservation passed as JSON under KEY_RESERVATION is parsed and stored through the
        // setter; otherwise an empty SpaReservation is used, so the field is set after onCreate
        // either way.
        if(getArguments()!=null && getArguments().containsKey("KEY_RESERVATION")){
            String jsonReservation = getArguments().getString("KEY_RESERVATION");
            SpaReservation spaReservation = gson.fromJson(jsonReservation,SpaReservation.class);
            setSpaReservation(spaReservation);
        }else{
            spaReservation = new SpaReservation();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_spa_details, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Site loading starts here, after binding, because its callback can reach handleTabs,
        // which touches the bound views.
        getAllSpaSites();
        linH1Bg.setVisibility(View.GONE);
    }

    @Deprecated
    private void getProvidersFromServer() {
        showLoader();
        spaManager.getAllProviders(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setProviders((ArrayList) response.getResponse());
                    loadTabs();
                }
            }
        });
    }

    @Deprecated
    private void getServicesFromServer() {
        showLoader();
        spaManager.getAllServices(getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setServices((ArrayList) response.getResponse());
                    loadTabs();
                }
            }
        });
    }

    /**
     * Chains two requests: a valid spa-type response starts a site fetch for a fixed module id,
     * and that fetch then loads the tabs. An invalid response ends the chain with only the loader
     * hidden.
     */
    private void getSpaTypesByMemberId(int memberId) {
        showLoader();
        spaManager.getSpaTypesByMemberId(memberId, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSpaTypes((ArrayList) response.getResponse());
                    getSpaSitesByModuleId(29);
                }
            }
        });
    }

    /**
     * Unlike getAllSpaSites, calls loadTabs even when the response is invalid, leaving sites
     * unchanged.
     */
    @Deprecated
    private void getSpaSites(int spaModule) {
        showLoader();
        spaManager.getSpaSites(spaModule, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSites((ArrayList) response.getResponse());
                }
                loadTabs();
            }
        });
    }

    /**
     * Also loads the tabs after an invalid response, keeping whatever sites were held before.
     */
    private void getSpaSitesByModuleId(int spaModule) {
        showLoader();
        spaManager.getSpaSitesByModuleId(spaModule, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSites((ArrayList) response.getResponse());
                }
                loadTabs();
            }
        });
    }

    /**
     * A valid response replaces sites. Tabs load only when at least one site came back, and a null
     * or empty list shows a dialog instead. An invalid response only hides the loader.
     */
    private void getAllSpaSites(){
        showLoader();
        spaManager.getAllSpaSites(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSites((ArrayList) response.getResponse());
                    if(getSites()!=null && getSites().size()>0){
                        loadTabs();
                    }else{
                        showInfoDialog("Spa sites not found");
                    }
                }
            }
        });
    }


    @Deprecated
    public void getSpaPropertiesFromServer() {
        showLoader();
        spaManager.getSpaProperties(new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    setSpaProperties((SpaProperties) response.getResponse());
                    getSpaTypesByMemberId(getMemberId());
                }
            }
        });
    }

    /**
     * Shows the current tab unless the main activity reports it is still loading; in that case
     * nothing is shown and this method schedules no retry.
     */
    private void loadTabs() {
        if (!getMainActivity().isLoading()) {
            handleTabs(selectedIndex);
        }
    }

    @Override
    protected void setEventListeners() {
        txtProviderTab.setOnClickListener(this);
        txtServiceTab.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applySecondaryColor(linH1Bg);
        themeManager.applyAccentColor(viewProviderTab);
        themeManager.applyAccentColor(viewServiceTab);
        ArrayList<Object> list = new ArrayList<>();
        list.add(txtProviderTab);
        list.add(txtServiceTab);
        themeManager.applyGroupSecondaryFontColor(list);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(SpaDetailsFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        return new SpaDetailsFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending debounce so the timer task does not post to a view that has been
        // torn down.
        stopTimerTask();
    }

    public void stopTimerTask() {
        System.out.println("Removing count down timer");
        if (this.timerTaskWaitService != null) {
            this.timerTaskWaitService.cancel();
            this.timerTaskWaitService = null;
        }
        if (this.waitTask != null) {
            this.waitTask.cancel();
            this.waitTask = null;
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtProviderTab:
                // Clicking the tab already selected is ignored, so its child fragment is not
                // rebuilt.
                if (selectedIndex != TAB_PROVIDER) {
                    handleTabs(TAB_PROVIDER);
                }
                break;
            case R.id.txtServiceTab:
                if (selectedIndex != TAB_SERVICE) {
                    handleTabs(TAB_SERVICE);
                }
                break;
        }
    }

    /**
     * Moves the accent underline and always replaces the child content with a new fragment
     * instance, so the old child's state is dropped. An index matching neither tab changes no
     * views but is still stored in selectedIndex.
     */
    public void handleTabs(int tabIndexSelected) {
        switch (tabIndexSelected) {
            case TAB_PROVIDER:
                viewProviderTab.setVisibility(View.VISIBLE);
                viewServiceTab.setVisibility(View.GONE);
                replaceFragment(SpaSlotSearchFragment.newInstance(), frameChildContent.getId(), false);
                break;
            case TAB_SERVICE:
                viewProviderTab.setVisibility(View.GONE);
                viewServiceTab.setVisibility(View.VISIBLE);
                replaceFragment(SpaServiceTypeFragment.newInstance(), frameChildContent.getId(), false);
                break;
        }
        selectedIndex = tabIndexSelected;
    }

    public ArrayList<Provider> getProviders() {
        return providers;
    }

    /**
     * Inserts a placeholder provider with id 0 and name "Any" at position 0 of the given list
     * itself, so the caller's list changes and must not be null. Calling it twice on the same list
     * adds two placeholders.
     */
    public void setProviders(ArrayList<Provider> providers) {
        Provider provider=new Provider();
        provider.setProviderId(0);
        provider.setFirstName("Any");
        provider.setLastName("Any");
        providers.add(0,provider);
        this.providers = providers;
    }

    /**
     * Stores the criteria and callback, replacing earlier ones, then restarts the wait timer; the
     * request sends whatever criteria are stored when the timer fires.
     */
    public void getTimeSlots(SlotSearchCriteria searchCriteria, OnItemClickCallback callBack) {
        this.searchCriteria = searchCriteria;
        this.callBack = callBack;
        startWaitTimer();
    }

    /**
     * Debounces requests: the previous Timer and task are cancelled before a new pair is made, so
     * only the last of several quick calls runs. With calls at 0 ms and 1000 ms, the first is
     * cancelled and one request goes out at 2500 ms.
     */
    public void startWaitTimer() {
        if(this.waitTask != null){
            this.waitTask.cancel();
            this.waitTask = null;
        }
        if(this.timerTaskWaitService != null){
            this.timerTaskWaitService.cancel();
            this.timerTaskWaitService = null;
        }
        // A fresh Timer is needed because a cancelled one throws IllegalStateException if asked to
        // schedule again.
        this.waitTask = new Timer();
        initWaitTask();
        // no task is created while a request is still loading
        if(timerTaskWaitService != null){
            this.waitTask.schedule(timerTaskWaitService,CONFIGURED_WAIT_TIME);
        }
    }

    /**
     * Only builds the task; startWaitTimer schedules it. While a request is in flight it returns
     * and leaves timerTaskWaitService null, so that call is dropped, not queued for later.
     */
    public void initWaitTask() {
        if (isLoading()){
            return;
        }
        this.timerTaskWaitService = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the Timer's background thread, so the loader and the request
                // are started on the UI thread through the view's message queue.
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e(SpaDetailsFragment.class.getSimpleName(), "Running ::::: ");
                        showLoader();
                        // Raised before the request so getTimeSlots calls arriving before the
                        // response create no new task.
                        setLoading(true);
                        spaManager.getSpaTimeSlots(searchCriteria, new OnFetchData() {
                            @Override
                            public void receivedData(Response response) {
                                Log.e(SpaDetailsFragment.class.getSimpleName(), "Calling Service");
                                // The flag and loader are cleared for every response; the callback
                                // gets only valid results, and only if a callback is stored.
                                setLoading(false);
                                hideLoader();
                                if(response.isValid() && callBack!=null) callBack.onItemClicked(response.getResponse());
                            }
                        });
                    }
                });
            }
        };
    }

    public ArrayList<Service> getServices() {
        return services;
    }

    public void setServices(ArrayList<Service> services) {
        this.services = services;
    }

    public SpaProperties getSpaProperties() {
        return spaProperties;
    }

    public void setSpaProperties(SpaProperties spaProperties) {
        this.spaProperties = spaProperties;
    }

    public ArrayList<SpaType> getSpaTypes() {
        return spaTypes;
    }

    public void setSpaTypes(ArrayList<SpaType> spaTypes) {
        this.spaTypes = spaTypes;
    }

    public ArrayList<Site> getSites() {
        return sites;
    }

    public void setSites(ArrayList<Site> sites) {
        this.sites = sites;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * This flag tracks only the time-slot request and is separate from the main activity's loading
     * state checked in loadTabs.
     */
    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public OnItemClickCallback getCallBackEditReservation() {
        return callBackEditReservation;
    }

    public void setCallBackEditReservation(OnItemClickCallback callBackEditReservation) {
        this.callBackEditReservation = callBackEditReservation;
    }

    public SpaReservation getSpaReservation() {
        return spaReservation;
    }

    public void setSpaReservation(SpaReservation spaReservation) {
        this.spaReservation = spaReservation;
    }
}
