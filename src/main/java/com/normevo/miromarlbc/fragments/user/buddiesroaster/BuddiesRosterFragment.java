/*
 * Shows a paged, searchable roster of members, lets the user tick members into a horizontal strip
 * of participants, and opens group creation with the ticked members. Once the view is built it
 * fetches roster settings, and only when those arrive does it set up the adapters and the
 * presenter and load page 1. Clearing the search text reloads page 1 at once, any other text
 * reloads it after a one-second debounce on the Handler, and reaching the list bottom requests the
 * next page. The members, participants, pageNo and searchGeneration fields are shared by these
 * callbacks, and each reset of the page index bumps the generation so that late responses from an
 * earlier search are dropped.
 */
package com.normevo.miromarlbc.fragments.user.buddiesroaster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnDetectScrollListener;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.miromarlbc.model.Alphabets;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.User;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.BuddiesMemberBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * onClick dispatches on view id. It covers the search icon and the two buttons wired in
 * setEventListeners, and also row views whose tag carries the clicked MemberBuddy or Member.
 */
public class BuddiesRosterFragment extends BaseFragment implements View.OnClickListener, BuddiesRosterVOps {

    public static final String KEY_MEMBER_PROPERTIES = "key_member_properties";
    public static final String KEY_EDIT = "key_edit";
    /**
     * Debounce delay in milliseconds between the last search keystroke and the roster request.
     */
    private static final long WAIT_TIME_MEMBER_RULE = 1000;
    private static final String KEY_MEMBER = "member";
    private static final int SHOW_CHECK_BOX = 1;
    View view;
    /**
     * Local copy of every roster row loaded for the current search, kept alongside
     * adapterRosterMembers; manageBuddiesGroups looks rows up here by member id.
     */
    ArrayList<MemberBuddy> members = new ArrayList<>();
    @BindView(R.id.listSearch)
    ScrollListenerListView listSearch;
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.viewScroll)
    ImageView viewScroll;
    MemberRosterQuery memberRoasterQuery = null;
    @BindView(R.id.listMenu)
    ScrollListenerListView listMembers;
    @BindView(R.id.linHorizontal)
    LinearLayout linHorizontal;
    @BindView(R.id.recyclerMembers)
    RecyclerView recyclerMembers;
    @BindView(R.id.txtLblContactInformation)
    AnyTextView txtLblContactInformation;
    @BindView(R.id.btnAddFriends)
    AnyButtonView btnAddFriends;
    @BindView(R.id.btnCreateGroup)
    AnyButtonView btnCreateGroup;
    @BindView(R.id.linTags)
    LinearLayout linTags;
    @BindView(R.id.linScrollhorizontal)
    HorizontalScrollView linScrollhorizontal;
    @BindView(R.id.innerLinearRoot)
    LinearLayout innerLinearRoot;
    @BindView(R.id.viewScroll2)
    ImageView viewScroll2;
    BuddiesRosterPOps presenter;
    private ArrayList<User> listData;
    /**
     * Number of the last page requested. It is 0 right after a reset, and getMemberRoasters
     * pre-increments it, so the first request after a reset asks for page 1.
     */
    int pageNo = 0;
    // Bumped on every reset so responses from an earlier search are ignored.
    int searchGeneration = 0;
    private MemberProfileProperties memberRoasterProperties;
    private ArrayListAdapter<MemberBuddy> adapterRosterMembers;
    private Handler handlerCountDown;
    private Runnable runnable;
    private MembersAdapter membersAdapter;
    private MemberManager memberManager;

    public ArrayList<MemberBuddy> getParticipants() {
        return participants;
    }

    public void setParticipants(ArrayList<MemberBuddy> participants) {
        this.participants = participants;
    }

    /**
     * Members the user has ticked, in tick order. The same list object is handed to
     * MembersAdapter, so adding or removing here changes the strip directly, and each change needs
     * the matching adapter notify call.
     */
    private ArrayList<MemberBuddy> participants = new ArrayList<>();
    private ArrayListAdapter<Alphabets> adapter;
    /**
     * module and typeId come from the fragment arguments and are passed to presenter.manageBuddy;
     * module 0 also decides whether buddy tags are fetched.
     */
    private int module;
    private boolean rosterConnection;
    private int typeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread, so debounced searches run on the UI thread.
        handlerCountDown = new Handler();
        memberRoasterQuery = new MemberRosterQuery();
        memberManager = new MemberManager(getActivity());
    }

    /**
     * Both values are read back under the same keys in getArgumentsData.
     */
    public static BaseFragment newInstance(int moduleId, int moduleType) {
        BaseFragment fragment = new BuddiesRosterFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("key_moduleId", moduleId);
        bundle.putInt("key_moduleType", moduleType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_member_roaster_buddies, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read first so that module and typeId are set before anything uses them.
        // The roster is not requested here but only after the settings arrive, because initViews
        // builds the row binder from those settings.
        getArgumentsData();
        setEventListeners();
        getMemberRoasterProperties(getMemberId());
    }

    private void getMemberRoasterProperties(int memberId) {
        showLoader();
        // If the settings response is invalid or carries null, initViews never runs, so there are
        // no adapters, no presenter and no roster request; the loader is hidden in every case.
        memberManager.getMemberSettings(memberId, Constants.MEMBER_ROASTER_LIST, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    memberRoasterProperties = (MemberProfileProperties) response.getResponse();
                    if (memberRoasterProperties != null) {
                        initViews();
                        getMemberRoasters("");
                    }
                }
            }
        });
    }

    /**
     * The two branches differ only in the query text, and a null or empty query is sent as "".
     * After a reset this asks for page 1, and each bottom-scroll call then asks for 2, 3 and so
     * on.
     */
    private void getMemberRoasters(String query) {
        showLoader();
        if (query == null || query.isEmpty()) {
            memberRoasterQuery.setQuery("");
            memberRoasterQuery.setPageNumber(++pageNo);
        } else {
            memberRoasterQuery.setQuery(query);
            memberRoasterQuery.setPageNumber(++pageNo);
        }

        // The generation is captured now and compared when the response arrives. A reset in
        // between (new text, a cleared field or a search tap) makes the result belong to an old
        // search, and it is dropped after the loader is hidden.
        final int requestGeneration = searchGeneration;
        memberManager.loadMemberRosterItemsBuddies(memberRoasterQuery, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (requestGeneration != searchGeneration) {
                    return;
                }
                if (response.isValid()) {
                    ArrayList<MemberBuddy> list = (ArrayList<MemberBuddy>) response.getResponse();
                    loadRoasterMembers(list);
                }
            }
        });
    }

    /**
     * Page 1 replaces everything shown, even when it is empty, and any later page is appended. A
     * null page or an empty later page changes nothing, so the rows already on screen stay as they
     * are. adapterRosterMembers is created in initViews, which may not have run yet when a result
     * arrives.
     */
    private void loadRoasterMembers(ArrayList<MemberBuddy> list) {
        if (list != null && (list.size() > 0 || pageNo == 1)) {
            if (pageNo == 1) {
                members.clear();
                if (adapterRosterMembers != null) {
                    adapterRosterMembers.clearList();
                    adapterRosterMembers.notifyDataSetChanged();
                }
            }
            // When the adapter exists it receives the same page as members, so both hold the same
            // rows in the same order.
            members.addAll(list);
            if (adapterRosterMembers != null) {
                adapterRosterMembers.addAll(list);
            }
        }

    }

    private void initViews() {
        // Runs only from the settings callback, after memberRoasterProperties is set, because the
        // row binder takes those properties. initPresenters comes last, so the presenter exists
        // only once the lists are ready.
        listSearch.setAdapter(adapter);
        adapterRosterMembers = new ArrayListAdapter<>(getActivity(), new ArrayList<MemberBuddy>(), new BuddiesMemberBinder(getActivity(), this, memberRoasterProperties));
        listMembers.setAdapter(adapterRosterMembers);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerMembers.setLayoutManager(horizontalLayoutManager);
        // The strip adapter wraps the participants list itself, so onClick and the strip's delete
        // button can edit that list and then just notify.
        membersAdapter = new MembersAdapter(getParticipants());
        recyclerMembers.setAdapter(membersAdapter);
        recyclerMembers.setHasFixedSize(true);
        initPresenters();
    }

    private void setList(ArrayList<User> listData) {
        this.listData = listData;
    }

    @Override
    public void getArgumentsData() {
        // Without arguments, getArguments() returns null and the resulting exception is caught.
        // module and typeId then keep 0, which initPresenters treats as the case that fetches
        // tags.
        try {
            setModule(getArguments().getInt("key_moduleId"));
            typeId = getArguments().getInt("key_moduleType");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setEventListeners() {
        // Tapping a letter in the index list scrolls the roster to the first user whose name
        // starts with that letter.
        listSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Alphabets object = (Alphabets) adapter.getItem(position);
                handleSearch(object.getLabel());
            }
        });
        // Scrolling up hides the viewScroll image and scrolling down shows it again.
        listMembers.setOnDetectScrollListener(new OnDetectScrollListener() {
            @Override
            public void onUpScrolling() {
                viewScroll.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onDownScrolling() {
                viewScroll.setVisibility(View.VISIBLE);
            }

            // Reaching the bottom requests the next page with the current trimmed text. No reset
            // happens, so the generation stays the same and loadRoasterMembers appends the page.
            @Override
            public void onBottomScrollReached() {
                getMemberRoasters(edtSearch.getText().toString().trim());
            }
        });
        imgSearch.setOnClickListener(this);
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
                try {
                    // Clearing the field cancels any pending debounce and reloads page 1 at once.
                    // Any other text waits for the debounce, so a burst of keystrokes yields one
                    // request.
                    if (s.toString() != null && s.toString().equalsIgnoreCase("")) {
                        clearHandler();
                        resetPageIndex();
                        if (members != null && !members.isEmpty()) {
                            members.clear();
                        }
                        getMemberRoasters("");
                    } else {
                        startWaitTime();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        btnAddFriends.setOnClickListener(this);
        btnCreateGroup.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        // The search row's underline and the search icon are both tinted with the typography
        // background font color.
        Drawable front = getDrawable(R.drawable.ic_under_line_field);
        Drawable back = themeManager.getColoredDrawable(front, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        linSearch.setBackground(back);
        themeManager.applyIconsColorFilter(imgSearch, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

    }

    private void setEditDoneListener() {
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Enter or Done only hides the keyboard. Returning false leaves the event
                // unconsumed, and the search itself is driven by the text watcher.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || (i == EditorInfo.IME_ACTION_DONE)) {
                    hideKeyboard();
                }
                return false;
            }
        });
    }

    private void handleSearch(String label) {
        try {
            int pos = 0;
            boolean isFound = false;
            // find the first entry whose name starts with the selected letter
            for (User object : getListData()) {
                // substring(0, 1) throws on an empty name. That exception, like one from a null
                // list, lands in the catch below and leaves the roster where it is.
                String firstLetter = object.getName().substring(0, 1);
                if (firstLetter.equalsIgnoreCase(label)) {
                    isFound = true;
                    break;
                }
                pos++;
            }
            // pos counts the users skipped before the match. For names Ann, Bob and bea with label
            // "B", Ann fails and Bob matches, so the roster scrolls to position 1. When nothing
            // matches, no scroll happens.
            if (isFound) {
                listMembers.smoothScrollToPosition(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending callbacks here stops a debounced search from firing after the views it
        // reads and fills are gone.
        clearHandler();
    }

    private void clearHandler() {
        try {
            if (handlerCountDown != null) {
                handlerCountDown.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        customTopBar.hideRightIcon();
        customTopBar.setTitle("Member Roster");
        customTopBar.hideRightIcons();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgSearch:
                if (validateSearch()) {
                    // validateSearch always returns true, so a tap on the search icon always
                    // resets to page 1 and searches the trimmed text right away.
                    resetPageIndex();
                    getMemberRoasters(edtSearch.getText().toString().trim());

                }
                break;
            case R.id.txtFamilyMemberEmail:
                openEmailApp(((Member) view.getTag()).getEmail());
                break;
            case R.id.btnCreateGroup:
                if (participants != null && !participants.isEmpty()) {
                    // Each buddy's participantId is copied from its memberId before the group is
                    // serialised with gson and passed under "buddy_group" to the group-creation
                    // screen. With nothing ticked, only an info dialog appears.
                    for (MemberBuddy buddy : participants) {
                        buddy.setParticipantId(buddy.getMemberId());
                    }
                    Bundle bundle = new Bundle();
                    BuddyGroup group = new BuddyGroup();
                    group.setParticipants(participants);
                    bundle.putString("buddy_group", gson.toJson(group));
                    BaseFragment fragment = CreateBuddyGroupFragment.newInstance(null);
                    fragment.setArguments(bundle);
                    replaceFragment(fragment);
                } else {
                    showInfoDialog("Please select Members");

                }
                break;
            case R.id.btnAdd:
                try {
                    MemberBuddy member = (MemberBuddy) view.getTag();
                    presenter.manageBuddy(member, module, typeId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.checkBox:
                CheckBox checkBox = (CheckBox) view;
                // Ticking appends the row's MemberBuddy to participants, notifies the strip at the
                // new last index and scrolls there. It then redraws the roster list so the row
                // shows as checked.
                if (checkBox.isChecked()) {
                    MemberBuddy member = (MemberBuddy) checkBox.getTag();
                    member.setChecked(true);
                    participants.add(member);
                    membersAdapter.notifyItemInserted(participants.size() - 1);
                    recyclerMembers.smoothScrollToPosition(participants.size() - 1);
                    adapterRosterMembers.notifyDataSetChanged();
                } else {
                    ((MemberBuddy) checkBox.getTag()).setChecked(false);
                    // The index must be read before remove, because notifyItemRemoved needs the
                    // position the item had in the strip.
                    int pos = participants.indexOf(checkBox.getTag());
                    participants.remove(checkBox.getTag());
                    membersAdapter.notifyItemRemoved(pos);
                }
                // Shows the strip when the first member is ticked and hides it when the last one
                // is removed; checkSize changes visibility only when it differs.
                checkSize();
                break;
            case R.id.profilePicture:
                Member member = (Member) view.getTag();
                loadRosterPicture(member);
                break;
            case R.id.txtPhone:
                // Hyphens are stripped before dialing, so "12-34" becomes "1234".
                String phoneTxt = ((Member) view.getTag()).getPhone().replaceAll("-", "").trim();
                dialPhone(phoneTxt);
                break;
            default:
                break;
        }
    }

    private void checkSize() {
        if (participants.size() > 0) {
            if (linHorizontal.getVisibility() != View.VISIBLE) {
                linHorizontal.setVisibility(View.VISIBLE);

            }
        } else if (linHorizontal.getVisibility() != View.GONE) {
            linHorizontal.setVisibility(View.GONE);
        }
    }

    public ArrayList<User> getListData() {
        return listData;
    }

    public void setListData(ArrayList<User> listData) {
        this.listData = listData;
    }

    /**
     * Setting pageNo to 0 makes the next request ask for page 1.
     */
    private void resetPageIndex() {
        pageNo = 0;
        searchGeneration++;
    }

    private boolean validateSearch() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void loadRosterPicture(Member member) {
        ImageInfo imageInfo = new ImageInfo();
        // When the settings turn pictures off, a fixed drawable reference replaces the member's
        // image. The viewer still opens, with the online name as title and an empty description.
        if (memberRoasterProperties.isShowPicture()) {
            imageInfo.setImageUrl(member.getPictureImage().getImageInfo());
        } else {
            imageInfo.setImageUrl("drawable://2131231109");
        }
        imageInfo.setTitle(member.getOnlineName());
        imageInfo.setImageDescription("");
        getMainActivity().showImageView(imageInfo);
    }

    @Override
    public void initPresenters() {
        try {
            presenter = new BuddiesRosterPOpsImpl(getMainActivity(), this);
            // Module 0 asks the presenter for buddy tags; any other module hides the tag row and
            // its horizontal scroll container.
            if (getModule() == 0) {
                presenter.getBuddyTags();
            } else {
                hideTags();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    @Override
    public void updateBuddy(MemberBuddy personToTag) {
        try {
            int pos = participants.indexOf(participants);
            // Redraws the roster list so that changes made to its row objects show.
            adapterRosterMembers.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showTags(ArrayList<BuddyTags> tags) {
        try {
            // A null or empty list adds nothing. Each tag gets its own inflated text row appended
            // to innerLinearRoot, so rows already there stay. The BuddyTags object is kept in the
            // view tag, and a click flips its active flag and restyles the row.
            if (tags != null && !tags.isEmpty()) {
                for (final BuddyTags tag : tags) {
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    final View rowView = inflater.inflate(R.layout.list_item_text_view, null);
                    innerLinearRoot.addView(rowView);
                    AnyTextView txtInfo = (AnyTextView) rowView.findViewById(R.id.txtInfo);
                    txtInfo.setTag(tag);
                    txtInfo.setText(tag.getName());
                    setButtonSelection(txtInfo, tag);
                    txtInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                BuddyTags tag = (BuddyTags) view.getTag();
                                tag.setActive(!tag.isActive());
                                setButtonSelection((AnyTextView) view, tag);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void search() {
        try {
            // Runs the same one-second debounce that typing uses.
            startWaitTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideTags() {
        try {
            linTags.setVisibility(View.GONE);
            linScrollhorizontal.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {
        //Not Needed
    }

    public void setButtonSelection(AnyTextView btnBrands, BuddyTags brands) {
        try {
            // Active tags get the accent fill and the primary font color. Inactive ones get a
            // fresh cornered drawable with a transparent fill and the background font color.
            if (brands.isActive()) {
                themeManager.setShapeBackgroundColor(btnBrands.getBackground(), theme.getPalette().getAccentColor().getColorCode());
                themeManager.setShapeBackgroundColorEditText(btnBrands.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyPrimaryFontColor(btnBrands);
            } else {
                setBackgroundDrawable(btnBrands, getDrawable(R.drawable.shape_cornered_white_transparent), theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
                themeManager.setShapeBackgroundColor(btnBrands.getBackground(), "#00000000");
                themeManager.setShapeBackgroundColorEditText(btnBrands.getBackground(), theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
                themeManager.applyBackgroundFontColor(btnBrands);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getModule() {
        return module;
    }

    public void setModule(int module) {
        this.module = module;
    }

    public boolean isRosterConnection() {
        return rosterConnection;
    }

    public void setRosterConnection(boolean rosterConnection) {
        this.rosterConnection = rosterConnection;
    }

    private void manageBuddiesGroups(MemberBuddy member) {
        // Finds the first roster row with the same member id, compared with equals, and unticks
        // it, so a member removed from the strip no longer shows as checked. Nothing changes when
        // that id is not among the loaded rows.
        for (MemberBuddy buddy : members) {
            if (buddy.getMemberId().equals(member.getMemberId())) {
                buddy.setChecked(false);
                adapterRosterMembers.notifyDataSetChanged();
                break;
            }
        }

    }

    public void startWaitTime() {
        try {
            // The runnable resets the page index and reads the field only when it fires, so it
            // searches whatever text is there after the delay.
            runnable = new Runnable() {
                public void run() {
                    try {
                        resetPageIndex();
                        getMemberRoasters(getText(edtSearch));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Removing every pending message first keeps at most one search waiting. Typing "a"
            // and then "ab" within a second posts twice, but only the "ab" search runs, one second
            // after the last keystroke.
            handlerCountDown.removeCallbacksAndMessages(null);
            handlerCountDown.postDelayed(runnable, WAIT_TIME_MEMBER_RULE);
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Adapter for the horizontal strip of ticked members; initViews passes it the fragment's
     * participants list.
     */
    public class MembersAdapter extends RecyclerView.Adapter<MembersAdapter.MyViewHolder> {
        private List<MemberBuddy> participants;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtName;
            public ImageView imgDelete, imgViewBuddies;

            public MyViewHolder(View view) {
                super(view);
                txtName = (TextView) view.findViewById(R.id.txtName);
                imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
                imgViewBuddies = (ImageView) view.findViewById(R.id.imgViewBuddies);
            }
        }


        public MembersAdapter(List<MemberBuddy> participants) {
            this.participants = participants;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_buddy_member, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Reads through getParticipants, which is the same list object this adapter was given
            // in initViews.
            final MemberBuddy user = getParticipants().get(position);
            holder.txtName.setText(user.getFullName());
            // Shows a placeholder image when the member has no picture info.
            if (user.getPictureImage() != null && user.getPictureImage().getImageInfo() != null) {
                Utilities.displayImage(getActivity(), user.getPictureImage().getImageInfo(), holder.imgViewBuddies);
            } else {
                holder.imgViewBuddies.setImageResource(R.drawable.ic_chat_place_holder);
            }
            holder.imgDelete.setTag(user);
            themeManager.applyIconsColorFilter(holder.imgViewBuddies, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
            // Deleting from the strip unticks the member's roster row, removes the member from
            // participants, redraws the strip and hides it if that was the last member.
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    manageBuddiesGroups((MemberBuddy) view.getTag());
                    participants.remove(view.getTag());
                    notifyDataSetChanged();
                    checkSize();
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count comes from the shared participants list, so it follows every add and
            // remove made by the fragment.
            return participants.size();
        }

    }
}
