/*
 * Shows a searchable, paged member roster in a list. After the view is created it first fetches
 * roster display settings, then builds the adapter and requests page 1 with an empty query. A
 * search starts from the search icon, the keyboard Done or Enter key, or a 1-second pause in
 * typing. Each search resets the page counter and bumps searchGeneration, so late replies to older
 * searches are dropped. Reaching the list bottom appends the next page once more than 20 members
 * are loaded. Tapping a row opens a profile screen, and picture, email and phone taps routed to
 * onClick show an image, open email or dial.
 */
package com.normevo.miromarlbc.fragments.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnDetectScrollListener;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.user.profile.ProfileAbstractFragment;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.User;
import com.normevo.miromarlbc.viewbinders.MyProfileFamilyBinder;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MembersRoastersFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Keys for the argument bundle handed to the profile fragment opened from a row tap.
     */
    public static final String KEY_MEMBER_PROPERTIES = "key_member_properties";
    public static final String KEY_EDIT = "key_edit";
    private static final String KEY_MEMBER = "member";
    /**
     * A single query object is reused for every request, and getMemberRoasters overwrites its text
     * and page each time.
     */
    MemberRosterQuery memberRoasterQuery=null;

    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;

    @BindView(R.id.imgSearch)
    ImageView imgSearch;

    @BindView(R.id.listSearch)
    ScrollListenerListView listSearch;

    @BindView(R.id.listMenu)
    ScrollListenerListView listMembers;

    @BindView(R.id.viewScroll)
    ImageView viewScroll;

    @BindView(R.id.linSearch)
    LinearLayout linSearch;

    /**
     * Mirrors what the adapter holds, and its size decides whether bottom scrolling loads another
     * page.
     */
    ArrayList<Member> members=new ArrayList<>();
    private ArrayListAdapter<Member> adapterRosterMembers;
    private MemberProfileProperties memberRoasterProperties;

    private ArrayList<User> listData;
    private MemberManager memberManager;
    View view;
    /**
     * The timer and task pair that debounce typing, with the delay set by CONFIGURED_WAIT_TIME in
     * milliseconds.
     */
    private Timer waitTask;
    private TimerTask timerTaskWaitService;
    private static final long CONFIGURED_WAIT_TIME = 1000;

    /**
     * The last page requested. getMemberRoasters pre-increments it, so after a reset to 0 the next
     * request asks for page 1.
     */
    int pageNo=0;
    // Bumped on every reset so responses from an earlier search are ignored.
    int searchGeneration=0;
    /**
     * The latest search-field text, read when the debounce timer fires rather than when the key is
     * typed.
     */
    String roasterQuery ="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so that both already exist when onViewCreated starts the first
        // fetch.
        memberRoasterQuery=new MemberRosterQuery();
        memberManager=new MemberManager(getActivity());
    }

    public static BaseFragment newInstance() {
        BaseFragment fragment = new MembersRoastersFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_roaster, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setEventListeners();
        // Settings must arrive before any roster page, because the adapter's binder is built from
        // memberRoasterProperties.
        getMemberRoasterProperties(getMemberId());
    }

    private void getMemberRoasterProperties(int memberId) {
        showLoader();
        memberManager.getMemberSettings(memberId, Constants.MEMBER_ROASTER_LIST, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();

                // If the reply is invalid or carries no properties, the adapter is never created
                // and no roster request is made. The loader is still hidden.
                if (response.isValid()) {
                    memberRoasterProperties = (MemberProfileProperties) response.getResponse();
                    if(memberRoasterProperties!=null) {
                        initViews();
                        getMemberRoasters("");

                    }

                }

            }
        });
    }


    /**
     * Both branches send the query and the next page, with null or empty text sent as "". For
     * example, after a reset pageNo goes 0→1, and a later bottom scroll sends page 2 with the same
     * text.
     */
    private void getMemberRoasters(String query) {
        showLoader();
        if(query!=null && !query.isEmpty()){
            memberRoasterQuery.setQuery(query);
            memberRoasterQuery.setPageNumber(++pageNo);
        }else{
            memberRoasterQuery.setQuery("");
            memberRoasterQuery.setPageNumber(++pageNo);
        }
        // The generation at send time is captured. If "a" is sent as generation 1 and "ab" as
        // generation 2 before the first reply, the reply for "a" sees 1 ≠ 2 and is discarded. The
        // loader is hidden before that check, so it disappears even for a stale reply.
        final int requestGeneration = searchGeneration;
        memberManager.loadMemberRosterItems(memberRoasterQuery, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                    hideLoader();
                    if (requestGeneration != searchGeneration) {
                        return;
                    }
                    if (response.isValid()) {
                        ArrayList<Member> roasters = (ArrayList<Member>) response.getResponse();
                        loadRoasterMembers(roasters);
                    }
            }
        });
    }

    /**
     * Page 1 replaces the list contents and later pages append to them. An empty or null page 1
     * clears the list, while an empty later page leaves it unchanged. Any exception is printed and
     * the list is left as it was.
     */
    private void loadRoasterMembers(ArrayList<Member> roasters) {
        try {
            if (roasters!=null && roasters.size()>0) {
                if (pageNo==1){
                    members.clear();
                    if (adapterRosterMembers!=null){
                        adapterRosterMembers.clearList();
                        adapterRosterMembers.notifyDataSetChanged();
                    }
                }
                members.addAll(roasters);
                // The adapter receives the same items as members, so both stay in step for the
                // paging check.
                adapterRosterMembers.addAll(roasters);
            }
            else {
                if (pageNo==1){
                    members.clear();
                    adapterRosterMembers.clearList();
                    adapterRosterMembers.notifyDataSetChanged();
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }


    private void initViews() {
        // The adapter starts from a fresh empty list. The binder is handed this fragment, whose
        // onClick expects picture, email and phone views tagged with a Member.
        adapterRosterMembers = new ArrayListAdapter<Member>(getActivity(), new ArrayList<Member>(), new MyProfileFamilyBinder(getActivity(),this,false,memberRoasterProperties));
        listMembers.setAdapter(adapterRosterMembers);
    }

    private void setList(ArrayList<User> stringArrayList) {
        listData=stringArrayList;
    }

    @Override
    protected void setEventListeners() {
        listMembers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // clickedAgain and mLastClickTime guard against double taps. The tap time is
                // recorded only after a tap passes the check.
                if (clickedAgain()){
                    return;
                }

                mLastClickTime = SystemClock.elapsedRealtime();
                Member member=(Member) adapterRosterMembers.getItem(position);
                Bundle bundle= new Bundle();
                // The member and the properties travel as JSON strings. The member is stored under
                // the literal key "KEY_MEMBER", not under the KEY_MEMBER constant's value
                // "member".
                bundle.putString("KEY_MEMBER", gson.toJson(member));
                bundle.putBoolean(KEY_EDIT, false);
                bundle.putBoolean("KEY_FROM_ROASTER", true);
                bundle.putString(KEY_MEMBER_PROPERTIES, gson.toJson(memberRoasterProperties));
                ProfileAbstractFragment profileAbstractFragment = new ProfileAbstractFragment();
                profileAbstractFragment.setArguments(bundle);
                replaceFragment(profileAbstractFragment);
            }
        });


        listMembers.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {
                // The scroll hint is hidden while scrolling up and shown while scrolling down.
                viewScroll.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onDownScrolling() {
                viewScroll.setVisibility(View.VISIBLE);

            }

            @Override
            public void onBottomScrollReached() {
                if(members!=null){
                    // Paging needs more than 20 loaded members: with exactly 20 nothing more is
                    // requested. The call uses the field's current text without a reset, so pageNo
                    // keeps counting up.
                    if(members.size()>20) {
                        getMemberRoasters(edtSearch.getText().toString().trim());

                    }
                }
            }
        });



        imgSearch.setOnClickListener(this);
        // Sets the Done action, which the editor listener accepts as a search trigger alongside
        // Enter.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

        setEditDoneListener();

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString() != null) {
                    // Every edit stores the text and restarts the debounce, so the query runs only
                    // once typing pauses.
                    roasterQuery=s.toString();
                    startWaitTimer();
                }
            }
        });

    }

    @Override
    protected void applyFragmentTheme() {

        // The underline and the search icon are both tinted with the typography's font background
        // colour.
        Drawable underLine=getDrawable(R.drawable.ic_under_line_field);
        Drawable updatedDrawable=themeManager.getColoredDrawable(underLine, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        linSearch.setBackground(updatedDrawable);

        themeManager.applyIconsColorFilter(imgSearch,theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

    }


    private void setEditDoneListener() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on an IME Done action, where event may be null, or on a key-down Enter.
                // Returning false lets the editor still do its default handling.
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) && ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (actionId == EditorInfo.IME_ACTION_DONE))) {
                    hideKeyboard();
                    if (validateSearch()) {
                        resetPageIndex();
                        getMemberRoasters(edtSearch.getText().toString().trim());
                    }
                }
                return false;
            }
        });
    }


    private boolean validateSearch() {
        return true;
    }


    /**
     * Scrolls to the first user in listData whose name's first character equals text, ignoring
     * case. With names Ann, Bob and text "b", index ends at 1. Text longer than one character
     * never matches, and an empty name makes substring throw.
     */
    private void handleSearch(String text) {
        boolean found = false;
        int index = 0;
        for (User user : getListData()) {
            String objectStr = user.getName().substring(0, 1);
            if (objectStr.equalsIgnoreCase(text)) {
                found = true;
                break;
            }
            index++;

        }

        if (found) {
            listMembers.smoothScrollToPosition(index);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Tells the base fragment which screen is showing, keyed by the class's simple name.
        handleBottomMenu(MembersRoastersFragment.class.getSimpleName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending debounce so that no search is posted after the view is gone.
        stopTimerTask();
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // The title is taken from the main activity only when it has one. Otherwise whatever the
        // base setup left stays in place.
        customTopBar.hideRightIcon();

        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.imgSearch:
                // validateSearch returns true, so an icon tap always resets paging and searches
                // the trimmed text.
                if (validateSearch()) {

                    resetPageIndex();
                    getMemberRoasters(edtSearch.getText().toString().trim());

                }

                break;

            case R.id.profilePicture:
                // The binder's views carry their Member in the tag, and the cast relies on that.
                loadRosterPicture((Member) v.getTag());
                break;

            case R.id.txtFamilyMemberEmail:
                openEmailApp(((Member)(v.getTag())).getEmail());
                break;

            case R.id.txtPhone:
                String phone = ((Member)(v.getTag())).getPhone();
                // Dashes are stripped before dialing, so "555-123-4567" becomes "5551234567".
                phone=phone.replaceAll("-","").trim();
                dialPhone(phone);
                break;
        }


    }

    public ArrayList<User> getListData() {
        return listData;
    }

    public void setListData(ArrayList<User> listData) {
        this.listData = listData;
    }
    private void resetPageIndex() {
        // Going back to 0 makes the next request page 1, which replaces the list. Bumping the
        // generation invalidates replies still in flight.
        pageNo=0;
        searchGeneration++;
    }
    @Override
    public void onResume() {
        super.onResume();
    }


    public void loadRosterPicture(Member member) {
        try {
            ImageInfo imgInfo=new ImageInfo();
            // A fixed drawable URI is shown unless pictures are enabled in the settings and the
            // member has picture info.
            String imageUrl="drawable://2131231109";
            if(memberRoasterProperties.isShowPicture() && member.getPicture()!=null && member.getPicture().getImageInfo()!=null){
                imageUrl=member.getPicture().getImageInfo();
            }
            imgInfo.setImageUrl(imageUrl);
            imgInfo.setTitle(member.getOnlineName());
            imgInfo.setImageDescription("");
            getMainActivity().showImageView(imgInfo);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    // Debounces search input: restarts the timer on each change and queries once typing pauses.
    public void startWaitTimer() {

        // The previous timer and task are cancelled before a new one is armed. Typing "smi"
        // quickly therefore sends one query for "smi", one second after the last key.
        if (waitTask != null) {
            waitTask.cancel();
            waitTask = null;
        }

        if (timerTaskWaitService != null) {
            timerTaskWaitService.cancel();
            timerTaskWaitService = null;
        }

        waitTask = new Timer();
        initWaitTask();
        // A one-shot run after the wait, not a repeating schedule.
        waitTask.schedule(timerTaskWaitService, CONFIGURED_WAIT_TIME);
    }


    public void initWaitTask() {
        timerTaskWaitService = new TimerTask() {
            public void run() {

                // TimerTask runs on the Timer's own thread, and posting to the view moves the
                // reset and the request onto the UI thread.
                view.post(new Runnable() {
                    public void run() {
                        resetPageIndex();
                        // Reads roasterQuery when the task fires, so the latest typed text is
                        // used.
                        getMemberRoasters(roasterQuery);
                    }
                });
            }
        };
    }


    public void stopTimerTask() {
        try {
            if (waitTask != null) {
                // Cancelling the Timer discards its scheduled task, so the pending search never
                // runs.
                waitTask.cancel();
                waitTask = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
