/*
 * Shows a scrollable list of buddies, members or guests for picking tee-time players, and turns
 * taps on its rows into selection, invitation, buddy and guest-delete actions. The type value
 * picks the mode: buddy mode loads buddies, while member and guest modes run a paged search
 * through BuddySearchPOpsImpl using the shared reservation object's show-members, show-guests and
 * page fields. Results come back through the BuddySearchVOps callbacks and are merged into the
 * members list, which the UserBinderTeeTime adapter also holds. They are then marked against the
 * players and invitations kept by MSearchVOps. Selection changes go into the MemberSearchHolder
 * and are reported to the OnReceivedCallBack with numeric operation codes.
 */
package com.normevo.miromarlbc.customviews.teetimemembersearch.searchbuddy;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.UserBinderTeeTime;
import com.normevo.miromarlbc.adapters.newteesheet.TeeSheetNewTheme;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.teetimemembersearch.MSearchVOps;
import com.normevo.miromarlbc.customviews.teetimemembersearch.MemberSearchTeeTimeView;
import com.normevo.miromarlbc.dao.teetime.MemberSearchHolder;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.fragments.teetime.multireservationteetime.TeeTimeVOps;
import com.normevo.miromarlbc.fragments.user.buddiesroaster.BuddiesRosterPOps;
import com.normevo.miromarlbc.fragments.user.buddiesroaster.BuddiesRosterPOpsImpl;
import com.normevo.miromarlbc.fragments.user.buddiesroaster.BuddiesRosterVOps;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Iterator;

public class BuddySearchView extends LinearLayout implements BuddySearchVOps, View.OnClickListener, BuddiesRosterVOps, OnReceivedCallBack {

    /**
     * Rows shown by the list; this same list object is handed to the adapter in initViews, so
     * every method here changes it in place and then notifies the adapter instead of replacing it.
     */
    ArrayList<MemberBuddy> members=new ArrayList<>();
    LinearLayout linRoot;
    RecyclerView listUsers;
    private TextView btnAddbuddy;
    private UserBinderTeeTime usersAdapter;
    /**
     * Created on the thread that builds the view; searchMember uses it to delay and cancel pending
     * searches.
     */
    Handler uiHandler=new Handler();
    /**
     * Last search text, kept so that search(), the scroll listener and onReceived can reuse or
     * test it later.
     */
    private String text;
    private TextView emptyTextView;
    private BuddySearchPOpsImpl presenter;
    private Context appContext;
    /**
     * Values written to a row with setShowInviteButton: 1 shows the invite button, 0 hides it once
     * the row is chosen as a player, and 3 marks an id already in the invitation list.
     */
    private int SHOW_INVITE_BUTTON=1;
    private int HIDE_INVITE_BUTTON=0;
    private int DISABLE_INVITE_BUTTON=3;
    /**
     * Compared against type in the switches below; BUDDY is 0, so a view built by the XML
     * constructors, which never set type, takes the buddy branch.
     */
    private final int MEMBER=1;
    private final int BUDDY=0;
    private TeeTimeVOps reservationVOps;
    private int memberId;
    private int type;
    private TeeSheetNewTheme theme;
    private TeeTimeProperties teeTimeProperties;
    private OnReceivedCallBack callBack;
    private ReservationTeeTimeMemberSearchMultiReservation reservation;
    private BuddiesRosterPOps presenterBuddy;
    private MSearchVOps mSearchVOps;
    private MemberSearchHolder memberSearchHolder;
    private Drawable drawableChecked,drawableUnChecked;
    /**
     * Holds the page number read just before the scroll listener moves to the next page, and is
     * set to 0 when a non-empty search text restarts paging.
     */
    private int lastPageNumber;
    /**
     * List obtained from MSearchVOps.getSearchedMembers(); the no-argument showMembersSearched
     * rebuilds its contents from members with group headers added.
     */
    private ArrayList<MemberBuddy> membersParent;
    /**
     * When true, validateMember allows only ids found in the matching inner list of groupIds.
     */
    private boolean groupBlockSlot;
    private ArrayList<ArrayList<Integer>> groupIds;

    /**
     * XML inflation constructor; it sets only the context, so mSearchVOps, reservation, theme and
     * the other collaborators stay null, and type stays 0.
     */
    public BuddySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAppContext(context);
        initMemberSearch(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }

    public BuddySearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAppContext(context);
        initMemberSearch(context);
        if (attrs != null) {
            initAttrs(context, attrs);
        }
    }
    /**
     * Every field is assigned before initMemberSearch runs because the inflation steps read them:
     * applyTheme uses theme, initViews hands type, theme and teeTimeProperties to the adapter, and
     * initPresenters reads type and reservation to pick the first load.
     */
    public BuddySearchView(Context context, TeeTimeVOps reservationVOps, MSearchVOps mSearchVOps, int memberId, int type, TeeSheetNewTheme theme, TeeTimeProperties teeTimeProperties, OnReceivedCallBack callBack, ReservationTeeTimeMemberSearchMultiReservation reservation, boolean groupBlockSlot, ArrayList<ArrayList<Integer>> groupIds) {
        super(context);
        setAppContext(context);
        setReservationVOps(reservationVOps);
        this.memberId=memberId;
        this.type=type;
        this.theme=theme;
        this.teeTimeProperties=teeTimeProperties;
        this.callBack=callBack;
        this.reservation=reservation;
        this.mSearchVOps=mSearchVOps;
        setMemberSearchHolder(mSearchVOps.getMemberSearchHolder());
        membersParent = mSearchVOps.getSearchedMembers();
        this.groupBlockSlot = groupBlockSlot;
        this.groupIds = groupIds;
        initMemberSearch(context);
    }
    /**
     * Inflates the shared recycler layout into this view, then binds views, builds the adapter and
     * starts the presenters; the order matters because initViews needs the bound RecyclerView and
     * the drawables made by applyTheme.
     */
    private void initMemberSearch(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_recycler_view, this, true);
        bindViews();
        initViews();
        initPresenters();
    }


    /**
     * Reacts only to Boolean notices and ignores every other object. A non-empty search text
     * always shows the bar. Otherwise the bar is shown for the operation only when the flag is
     * true and the operation equals this view's type. In every other case it is hidden.
     * memberLoaded is called after any of the three branches.
     */
    @Override
    public void onReceived(Object object, int operation) {

        if(object instanceof Boolean) {
            if(text!=null && !text.equalsIgnoreCase("")){
                mSearchVOps.showSearchBar();
            } else if ((boolean) object && type == operation) {
                Log.e(BuddySearchView.class.getSimpleName(),"Show ");
                mSearchVOps.showSearchBar(operation);
            } else {
                Log.e(BuddySearchView.class.getSimpleName(),"Hide");
                mSearchVOps.hideSearchBar();
            }
            mSearchVOps.memberLoaded();
        }
    }

    // Swallows RecyclerView "Inconsistency detected" crashes during layout
    public class CustomLinearLayoutManager extends LinearLayoutManager {
        public CustomLinearLayoutManager(Context context) {
            super(context);
        }
        public CustomLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }
        public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                Log.e(BuddySearchView.class.getSimpleName(),"Inconsistency detected");
            }
        }
    }

    /**
     * Sets up a vertical list with dividers, creates the adapter over members with this view as
     * both click listener and receive callback, and shows the add-guest button only in guest mode.
     */
    private void initViews() {
        try {
            CustomLinearLayoutManager layoutManager=new CustomLinearLayoutManager(appContext, RecyclerView.VERTICAL,false);
            listUsers.setLayoutManager(layoutManager);
            DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL);
            listUsers.addItemDecoration(dividerItemDecoration);
            usersAdapter=new UserBinderTeeTime(appContext,members,this,theme,type,drawableChecked,drawableUnChecked, this.teeTimeProperties,this);
            listUsers.setAdapter(usersAdapter);
            if (type== MemberSearchTeeTimeView.TYPE_GUESTS){
                btnAddbuddy.setVisibility(View.VISIBLE);
            } else {
                btnAddbuddy.setVisibility(GONE);
            }
            // Only member mode pages through results; the listener below asks for the next page
            // whenever scrolling stops at the bottom of the list.
            if (type== MEMBER){
                listUsers.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        // canScrollVertically(1) is false once the last row is fully visible, so
                        // combined with the idle state this fires once per stop at the end, not
                        // during the fling.
                        if (!recyclerView.canScrollVertically(1) && newState== RecyclerView.SCROLL_STATE_IDLE) {
                            if (type==MEMBER){
                                // With search text present the page is reset to 0 and nothing more
                                // is loaded here. With no text, both page counters go up by one
                                // and the next page is requested right away. For example, with
                                // page 2 the counters become 3, lastPageNumber becomes 2, and
                                // results arrive through showMembersSearched, which appends to the
                                // list.
                                if(((MemberSearchTeeTimeView) mSearchVOps).getSearchText()!=null && !((MemberSearchTeeTimeView) mSearchVOps).getSearchText().isEmpty()){
                                    reservation.setPageNumber(0);
                                } else {
                                    lastPageNumber=reservation.getPageNumber();
                                    reservation.setPageNumberMember(reservation.getPageNumberMember()+1);
                                    reservation.setPageNumber(reservation.getPageNumber()+1);
                                    searchMemberWithoutDelay(text);
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * applyTheme is called here, before initViews, so the checked and unchecked drawables exist
     * when they are passed to the adapter.
     */
    private void bindViews() {
        linRoot = (LinearLayout) findViewById(R.id.linRoot);
        btnAddbuddy = (TextView) findViewById(R.id.btnAddbuddy);
        listUsers= (RecyclerView) findViewById(R.id.listUsers);
        emptyTextView= (TextView) findViewById(R.id.emptyTextView);
        applyTheme();
        setEventListeners();
    }

    /**
     * The checked tick takes the theme's top bar color only when a theme was given. The unchecked
     * tick is always tinted with a fixed grey. Both are loaded through
     * Utilities.getDrawableForViews using appContext.
     */
    private void applyTheme() {
        drawableChecked= Utilities.getDrawableForViews(appContext,R.drawable.ic_tick_checked);
        if (theme != null) {
            BaseApplication.themeManager.getColoredDrawable(drawableChecked, theme.getTeeSheetTopBarColor());
        }
        drawableUnChecked= Utilities.getDrawableForViews(appContext,R.drawable.ic_tick_un_checked);
        BaseApplication.themeManager.getColoredDrawable(drawableUnChecked, "#C0C0C0");




    }

    private void initAttrs(Context context, AttributeSet attrs) {

    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context appContext) {
        this.appContext = appContext;
    }

    /**
     * Creates the presenter and starts the first load for the current type. Buddy mode fetches
     * buddies for memberId. Member and guest modes set the reservation's show flags to opposite
     * values and run an empty-text search. presenterBuddy is created last and is used only by the
     * invite/buddy button in member and guest modes.
     */
    @Override
    public void initPresenters() {
        presenter = new BuddySearchPOpsImpl(appContext,this,teeTimeProperties,callBack);
        switch (type){

            case BUDDY:


                // The arguments 21 and 0 are passed through to the presenter unchanged;
                // reloadBuddies uses the same call.
                presenter.getBuddies(21,memberId,0);
                break;
            case MEMBER:
                reservation.setShowGuests(false);
                reservation.setShowMembers(true);
                presenter.manageMemberSearch(reservation,"");
                break;
            case MemberSearchTeeTimeView.TYPE_GUESTS:
                reservation.setShowGuests(true);
                reservation.setShowMembers(false);
                presenter.manageMemberSearch(reservation,"");


                break;
        }
        presenterBuddy= new BuddiesRosterPOpsImpl(appContext,this);
    }

    @Override
    public void getArgumentsData() {

    }
    public void showLoaders() {
        getReservationVOps().showLoaders();
    }
    public void hideLoaders() {
        getReservationVOps().hideLoaders();
    }

    @Override
    public void showBuddies(ArrayList<Member> members) {

    }

    @Override
    public void showMembers(ArrayList<Member> members) {


    }
    /**
     * The add-guest button opens the add-guest screen with a back-to-listing option (true) and
     * passes the current rows as external guests.
     */
    private void setEventListeners() {
        try {
            btnAddbuddy.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    getmSearchVOps().showBackToListing(true);
                    getmSearchVOps().setExternalGuests(members);

                    getmSearchVOps().addGuestMember();
                }
            });

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void showTags(ArrayList<BuddyTags> buddyTagses) {

    }

    @Override
    public void showMemberTypes(String[] membersTypes) {

    }

    @Override
    public void hideTags() {

    }

    @Override
    public void showMessage(String message) {
        getmSearchVOps().showMessage(message);
    }

    public TeeTimeVOps getReservationVOps() {
        return reservationVOps;
    }

    public void setReservationVOps(TeeTimeVOps reservationVOps) {
        this.reservationVOps = reservationVOps;
    }

    /**
     * Buddy results replace the whole list, unlike member results, which are appended. Rows are
     * then marked as selected or invited against the current players. Any buddy whose id is in the
     * invitation list gets the disabled invite state before one adapter refresh. A null list on
     * either side leaves the rows untouched and skips the refresh.
     */
    @Override
    public void showBuddiesSearched(ArrayList<MemberBuddy> buddies) {

        try {
            if (this.members!=null && buddies!=null) {

                members.clear();

                members.addAll(buddies);
                mSearchVOps.markSelected(members,mSearchVOps.getPlayerTeeTimes());
                mSearchVOps.markInvited(members,mSearchVOps.getInvitations(),mSearchVOps.getPlayerTeeTimes());

                if (mSearchVOps.getInvitations()!=null && !mSearchVOps.getInvitations().isEmpty()){
                    for (MemberBuddy buddy : buddies) {

                        if(buddy.getMemberId()!=null){
                            // Compares boxed ids with equals, so matching is by value and does not
                            // depend on object identity.
                            for (Integer invitation : mSearchVOps.getInvitations()) {

                                if(invitation!=null && buddy.getMemberId()!=null && invitation.equals(buddy.getMemberId())){
                                    buddy.setShowInviteButton(DISABLE_INVITE_BUTTON);
                                }
                            }
                        }
                    }
                }
                usersAdapter.notifyChange();}
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void clearMembers() {

        if(members!=null){
            members.clear();
        }
    }

    @Override
    public void clearMemberSearched() {

        if(members!=null && !members.isEmpty()){

            members.clear();
            usersAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showMembersSearched(ArrayList<MemberBuddy> memberSearched) {

        try {
            if (members!=null && memberSearched!=null && !memberSearched.isEmpty()) {

                if (mSearchVOps.getInvitations()!=null && !mSearchVOps.getInvitations().isEmpty()){
                    for (MemberBuddy buddy : memberSearched) {

                        if(buddy.getMemberId()!=null){
                            for (Integer invitation : mSearchVOps.getInvitations()) {

                                if(invitation!=null && buddy.getMemberId()!=null && invitation.equals(buddy.getMemberId())){
                                    buddy.setShowInviteButton(DISABLE_INVITE_BUTTON);
                                }
                            }
                        }
                    }
                }

                members.addAll(getMembersWithHeaders(memberSearched));
                mSearchVOps.markSelected(members,mSearchVOps.getPlayerTeeTimes());
            }
            usersAdapter.notifyChange();
        } catch (Exception e){
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * Splits results into rows whose host id equals memberId and all others. Header rows named "My
     * Guests" and "Other Guests", with member type 1, are added only when both groups are
     * non-empty. For example, two own guests and one other guest give five rows: header, two,
     * header, one. With one group, its rows are returned without headers. If anything throws, the
     * input list is returned as it was.
     */
    private ArrayList<MemberBuddy> getMembersWithHeaders(ArrayList<MemberBuddy> memberSearched) {

        try {
            ArrayList<MemberBuddy> memberFinalList = new ArrayList<>();
            ArrayList<MemberBuddy> membersHereaderList = new ArrayList<>();
            ArrayList<MemberBuddy> guestHereaderList = new ArrayList<>();

            for (MemberBuddy memberBuddy : memberSearched) {

                if(memberBuddy.getHostId() == memberId){
                    membersHereaderList.add(memberBuddy);
                } else {
                    guestHereaderList.add(memberBuddy);
                }
            }
            if(membersHereaderList.isEmpty()==false && guestHereaderList.isEmpty()==false){


                MemberBuddy myGuestsMember = new MemberBuddy();
                myGuestsMember.setMemberType(1);
                myGuestsMember.setName("My Guests");
                memberFinalList.add(myGuestsMember);
                memberFinalList.addAll(membersHereaderList);
                MemberBuddy otherGuestsMember = new MemberBuddy();
                otherGuestsMember.setMemberType(1);
                otherGuestsMember.setName("Other Guests");
                memberFinalList.add(otherGuestsMember);
                memberFinalList.addAll(guestHereaderList);

            } else if(membersHereaderList.isEmpty()==false){
                // Returns the partition list itself rather than a copy; both branches give a new
                // list that is separate from the input.
                memberFinalList = membersHereaderList;
            } else {
                memberFinalList.addAll(guestHereaderList);
            }


            return memberFinalList;
        } catch (Exception e){
            e.printStackTrace();
        }
        return memberSearched;
    }

    /**
     * Rebuilds the shared membersParent list from the current rows, with headers, and re-marks
     * selections. It switches between the list and the empty text based on whether members has any
     * rows. In buddy mode it first disables invite buttons for already invited ids.
     */
    public void showMembersSearched() {

        try {
            if (membersParent!=null && members!=null) {
                if (mSearchVOps.getInvitations()!=null && !mSearchVOps.getInvitations().isEmpty() && type == BUDDY){
                    for (MemberBuddy buddy : members) {

                        if(buddy.getMemberId()!=null){
                            for (Integer invitation : mSearchVOps.getInvitations()) {

                                if(invitation!=null && buddy.getMemberId()!=null && invitation.equals(buddy.getMemberId())){
                                    buddy.setShowInviteButton(DISABLE_INVITE_BUTTON);
                                }
                            }
                        }
                    }
                }
                membersParent.clear();
                membersParent.addAll(getMembersWithHeaders(members));
            }
            mSearchVOps.markSelected(membersParent,mSearchVOps.getPlayerTeeTimes());
            usersAdapter.notifyChange();
            if (members.size()==0){
                emptyTextView.setVisibility(View.VISIBLE);
                listUsers.setVisibility(View.GONE);
            } else {
                emptyTextView.setVisibility(View.GONE);
                listUsers.setVisibility(View.VISIBLE);
            }

            // In guest mode an empty result goes straight to the add-guest flow, here with the
            // back-to-listing option turned off, unlike the add-guest button which turns it on.
            if(type==MemberSearchTeeTimeView.TYPE_GUESTS && members.size()==0){
                getmSearchVOps().showBackToListing(false);
                getmSearchVOps().setExternalGuests(members);
                getmSearchVOps().addGuestMember();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Removes the row from the adapter's data first and then reports the removal at that position,
     * so the adapter's count matches the data when RecyclerView animates.
     */
    @Override
    public void refreshList(int position) {

        try {

            usersAdapter.removeItem(position);
            usersAdapter.notifyItemRemoved(position);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Guest results are not shown in this list; a non-empty list is passed to MSearchVOps, and a
     * null or empty one is ignored.
     */
    @Override
    public void showGuestSearched(ArrayList<MemberBuddy> memberSearched) {
        try {
            if (memberSearched!=null && !memberSearched.isEmpty()) {
                mSearchVOps.setGuestSearched(memberSearched);
            }

        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void refreshList() {
        try {
            usersAdapter.notifyChange();
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Drops entries whose id equals this view's memberId, comparing the boxed id with the int
     * field by value; the iterator's own remove is used so the list can be changed during the
     * loop.
     */
    protected void removeSelf(ArrayList<Member> members){
        if (members!=null && !members.isEmpty()){
            Iterator<Member> iterator=members.iterator();
            while (iterator.hasNext()){
                Member member=iterator.next();
                Integer id=member.getMemberId();
                if (id.equals(memberId)){
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Dispatches on the id of the tapped child. The row or tick toggles player selection, the text
     * button toggles invitation or buddy status, and the delete icon asks before deleting a guest.
     * The tapped MemberBuddy is read from the view's tag, which the adapter is expected to set.
     */
    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()){
                case R.id.linRoot:
                case R.id.imgTick:

                    try {
                            MemberBuddy member=(MemberBuddy)view.getTag();
                        // The group check always uses the first inner list of groupIds (index 0).
                        if (!validateMember(member,0)) {
                            return;
                        }

                            // Picking a free member: record them as the searched member, mark the
                            // row chosen and hide its invite button, then clear the member who
                            // held the holder's current player slot. Example: slot index 2 holds
                            // reference id 42 and member 57 is tapped, so row 42 is unselected and
                            // row 57 selected. An existing invitation for 57 is withdrawn and
                            // reported with code 6, then the holder is reported with code 4.
                            if (member.isDeleteAble() && !member.isSelected()){
                                mSearchVOps.getMemberSearchHolder().setSearchedMember(member);
                                int position=members.indexOf(member);
                                member.setSelected(true);
                                member.setShowInviteButton(HIDE_INVITE_BUTTON);
                                unMarkOthers(members,mSearchVOps.getMemberSearchHolder().getPlayerIndex(),member,mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes());
                                usersAdapter.notifyItemChanged(position);

                                if(mSearchVOps.getInvitations().contains(member.getMemberId())){
                                    // Because the id is boxed, List.remove matches it as a value
                                    // rather than treating it as an index.
                                    mSearchVOps.getInvitations().remove(member.getMemberId());
                                    if(callBack!=null){
                                        callBack.onReceived(mSearchVOps.getInvitations(), 6);
                                    }
                                }

                                if (callBack!=null){
                                    callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 4);
                                }
                            } else if(member.isSelected() && member.getMemberId()!=null && member.getMemberId() == mSearchVOps.getMemberSearchHolder().getSelectedPlayerTeeTime().getReferenceId()){
                                mSearchVOps.getMemberSearchHolder().setDeletingMember(member);
                                int selectedIndex = mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes().indexOf(mSearchVOps.getMemberSearchHolder().getSelectedPlayerTeeTime());
                                unMarkSingleMember(members,selectedIndex,member,mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes());

                                if (callBack!=null){
                                    callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 7);
                                }
                            } else if(member.isSelected() && member.getMemberId()!=null && member.getMemberId() != mSearchVOps.getMemberSearchHolder().getSelectedPlayerTeeTime().getReferenceId()){

                                for (int i = 0; i < mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes().size(); i++) {
                                    if(((PlayerTeeTime) mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes().get(i)).getReferenceId() == member.getMemberId()){
                                        unMarkSingleMember(members,i,member,mSearchVOps.getMemberSearchHolder().getPlayerTeeTimes());
                                        mSearchVOps.getMemberSearchHolder().setDeletingMember(member);
                                        if (callBack!=null){
                                            callBack.onReceived(mSearchVOps.getMemberSearchHolder(), 7);
                                        }
                                        break;
                                    }
                                }

                            }

                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case R.id.txtButton:
                    try {
                        MemberBuddy member=(MemberBuddy)view.getTag();
                        // Only deletable rows react. In buddy mode the tap toggles the id in the
                        // shared invitation list: an invited id is removed and the button is shown
                        // again, and a new id is added and the button disabled. Either way the
                        // full list goes to the callback with code 6 and that row is redrawn. A
                        // null invitation list or id does nothing.
                        if (member.isDeleteAble()){
                            switch (type){
                                case BUDDY:
                                    if (mSearchVOps.getInvitations()!=null && member.getMemberId()!=null){
                                        if (mSearchVOps.getInvitations().contains(member.getMemberId())){
                                            mSearchVOps.getInvitations().remove(member.getMemberId());
                                            member.setShowInviteButton(SHOW_INVITE_BUTTON);
                                        } else {
                                            mSearchVOps.getInvitations().add(member.getMemberId());
                                            member.setShowInviteButton(DISABLE_INVITE_BUTTON);
                                        }

                                        if(callBack!=null){
                                            callBack.onReceived(mSearchVOps.getInvitations(), 6);
                                        }
                                        usersAdapter.notifyItemChanged(members.indexOf(member));
                                    }
                                    break;

                                case MemberSearchTeeTimeView.TYPE_GUESTS:
                                case MEMBER:



                                    // Member and guest rows toggle buddy status through the roster
                                    // presenter; the arguments 21 and 0 are passed as they are,
                                    // and the result comes back through the BuddiesRosterVOps
                                    // methods of this view.
                                    MemberBuddy buddy=(MemberBuddy)view.getTag();
                                    presenterBuddy.manageBuddy(buddy,21,0);

                                    break;
                            }
                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
                case R.id.imgDelete:
                    try {
                        handleDeleteGuest(view);



                    } catch (Exception e){
                        e.printStackTrace();
                    }
                    break;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation in the main activity's dialog, using "this member" when the name is
     * null; the presenter deletes the guest only when the dialog returns true.
     */
    private void handleDeleteGuest(View view) {

        try {
            final MemberBuddy memberBuddy=(MemberBuddy) view.getTag();
            String message="Are you sure you want to delete " + ((memberBuddy.getName()!=null)?memberBuddy.getName():"this member") + " from your guest list?";
            BaseApplication.mainActivity.showDialog(message, "Yes", "No", new OnItemClickCallback() {
                @Override
                public void onItemClicked(Object object) {
                    if(memberBuddy!=null){
                        boolean proceed=(boolean) object;
                        if(proceed){
                            presenter.deleteGuest(memberBuddy);
                        }
                    }
                }
            });
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns false, after showing a message, only when group blocking is on, groupIds is not
     * empty, and the member id is missing from the list at holeNumber. Every other case, including
     * any exception during the check, returns true and lets the selection go ahead.
     */
    private boolean validateMember(MemberBuddy member, int holeNumber) {

        try {

            if(groupBlockSlot && groupIds!=null && !groupIds.isEmpty() && groupIds.size()>=holeNumber){

                if (!groupIds.get(holeNumber).contains(member.getMemberId())) {
                    String memberName=member.getName();
                    mSearchVOps.showMessage("Member " + memberName + " is not allowed in this group");
                    return false;
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Looks up the reference id in the given player slot and clears the first row carrying that
     * id, unless it is the newly picked member. The cleared row becomes unselected and deletable,
     * with its invite button shown again. The method returns after one row, so a duplicate id
     * later in the list is left as it is.
     */
    private void unMarkOthers(ArrayList<MemberBuddy> members, int selectedIndex, MemberBuddy memberSelected, ArrayList<PlayerTeeTime> playerTeeTimes) {

        if (members!=null && memberSelected!=null && playerTeeTimes!=null) {
            try {
                int idOfMember=playerTeeTimes.get(selectedIndex).getReferenceId();
                for (MemberBuddy member : members) {
                    if (member.getMemberId()!=null && !member.getMemberId().equals(memberSelected.getMemberId()) && member.getMemberId().equals(idOfMember)){
                        int position=members.indexOf(member);
                        member.setSelected(false);
                        member.setDeleteAble(true);
                        member.setShowInviteButton(SHOW_INVITE_BUTTON);
                        usersAdapter.notifyItemChanged(position);
                        return;
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Like unMarkOthers, but clears a row only when its id equals both the tapped member and the
     * slot's reference id, so a slot held by someone else leaves every row unchanged.
     */
    private void unMarkSingleMember(ArrayList<MemberBuddy> members, int indexToSelectedMember, MemberBuddy memberSelected, ArrayList<PlayerTeeTime> playerTeeTimes) {

        if (members!=null && memberSelected!=null && playerTeeTimes!=null) {
            try {
                int idOfMember=playerTeeTimes.get(indexToSelectedMember).getReferenceId();
                for (MemberBuddy member : members) {
                    if (member.getMemberId()!=null && member.getMemberId().equals(memberSelected.getMemberId()) && member.getMemberId().equals(idOfMember)){
                        int position=members.indexOf(member);
                        member.setSelected(false);
                        member.setDeleteAble(true);
                        member.setShowInviteButton(SHOW_INVITE_BUTTON);
                        usersAdapter.notifyItemChanged(position);
                        return;
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Filters buddies through the presenter's local search; results arrive in showBuddiesSearched,
     * which replaces the list.
     */
    public void searchBuddy(String text){
        try {

            presenter.getLocalBuddySearch(text);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public MSearchVOps getmSearchVOps() {
        return mSearchVOps;
    }

    public void setmSearchVOps(MSearchVOps mSearchVOps) {
        this.mSearchVOps = mSearchVOps;
    }

    public MemberSearchHolder getMemberSearchHolder() {
        return memberSearchHolder;
    }

    public void setMemberSearchHolder(MemberSearchHolder memberSearchHolder) {
        this.memberSearchHolder = memberSearchHolder;
    }

    /**
     * Waits 500 ms before searching, and each call first cancels any pending search on the
     * handler. Example: typing "a", "ab" and "abc" with less than 500 ms between keys runs only
     * the search for "abc". The text is stored at once so other methods see the newest value
     * before the search runs.
     */
    public void searchMember(final String text) {
        try{
            this.text=text;
            uiHandler.removeCallbacksAndMessages(null);
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    searchMemberWithoutDelay(text);
                }
            }, 500);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Sets the reservation's show flags for the current mode and sends the search to the
     * presenter, passing an empty string for null text. In member mode, non-empty text in the
     * parent search box resets paging to the first page so a new query does not continue an old
     * page count. Buddy mode leaves the flags untouched but still calls the presenter.
     */
    private void searchMemberWithoutDelay(String text) {
        try{
            this.text=text;
            switch (type){
                case BUDDY:
                    break;
                case MEMBER:
                    reservation.setShowMembers(true);
                    reservation.setShowGuests(false);
                    if(((MemberSearchTeeTimeView) mSearchVOps).getSearchText()!=null && !((MemberSearchTeeTimeView) mSearchVOps).getSearchText().isEmpty()){
                        lastPageNumber=0;
                        reservation.setPageNumber(0);
                    }

                    break;
                case MemberSearchTeeTimeView.TYPE_GUESTS:
                    reservation.setShowMembers(false);
                    reservation.setShowGuests(true);

                    break;
            }

            presenter.manageMemberSearch(reservation,(text==null)?"":text);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateBuddy(MemberBuddy buddy) {

        try {
            usersAdapter.notifyItemChanged(members.indexOf(buddy));
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void search() {

        switch (type){
            case BUDDY:
                break;
            case MEMBER:
                searchMember(text);
                break;
            case MemberSearchTeeTimeView.TYPE_GUESTS:
                searchMember(text);
                break;
        }
    }

    public ArrayList<MemberBuddy> getMembers() {
        return members;
    }

    /**
     * Fetches the buddy list again with the same arguments as the first buddy load in
     * initPresenters.
     */
    public void reloadBuddies() {
        try {

            presenter.getBuddies(21, memberId, 0);
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
