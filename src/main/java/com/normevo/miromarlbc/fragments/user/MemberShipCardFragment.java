/*
 * Shows the signed-in member's card screen: name, optional picture, up to three preference text
 * lines, a clock that ticks each second, and a horizontal strip of member headers above a list of
 * that member's scan cards. Loading is a chain of server callbacks: onViewCreated asks for profile
 * settings, whose reply runs initViews, which loads or reuses member preferences and then requests
 * card information. handleMemberCardInfo builds the headers and hands off to handleCards, which
 * wires the strip so the header nearest the middle becomes selectedPosition and its scan cards
 * fill the lower list once scrolling stops. headerCards is shared by the fragment and
 * CardsAdapter, and each of them may replace it.
 */
package com.normevo.miromarlbc.fragments.user;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.abstracts.ArrayListAdapter;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.customviews.ScrollListenerListView;
import com.normevo.miromarlbc.customviews.SlowRecyclerView;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberCard;
import com.normevo.miromarlbc.dao.member.model.MemberCardHeader;
import com.normevo.miromarlbc.dao.member.model.MemberCardInformation;
import com.normevo.miromarlbc.dao.member.model.MemberPreferences;
import com.normevo.miromarlbc.dialogs.ConfirmationDialog;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.utils.CenterLockListener;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.MemberShipCardsBinder;
import com.normevo.miromarlbc.viewbinders.recyclerviews.CustomLayoutManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener so the close icon, the check-in button and the profile picture
 * all route to the single switch in onClick.
 */
public class MemberShipCardFragment extends BaseFragment implements View.OnClickListener {

    View view;

    @BindView(R.id.txtUserName)
    AnyTextView txtUserName;

    @BindView(R.id.txtLine1)
    AnyTextView txtLine1;

    @BindView(R.id.txtLine2)
    AnyTextView txtLine2;

    @BindView(R.id.txtLine3)
    AnyTextView txtLine3;

    @BindView(R.id.txtLine4)
    AnyTextView txtLine4;

    @BindView(R.id.txtLine5)
    AnyTextView txtLine5;

    /**
     * Fires timerTask once a second; stopTimerTask cancels it and sets it to null so startTimer
     * can build a fresh one.
     */
    Timer timer = null;
    TimerTask timerTask = null;
    Thread timeUpdateThread;

    @BindView(R.id.linTop)
    LinearLayout linTop;

    @BindView(R.id.imgCross)
    ImageView imgCross;

    @BindView(R.id.relPicture)
    RelativeLayout relPicture;

    @BindView(R.id.profilePicture)
    RoundedImageView profilePicture;

    @BindView(R.id.txtLblWelcome)
    AnyTextView txtLblWelcome;

    @BindView(R.id.prgImage)
    ProgressBar prgImage;

    @BindView(R.id.btnCheckIn)
    AnyButtonView btnCheckIn;

    @BindView(R.id.linContent)
    LinearLayout linContent;

    @BindView(R.id.listMemberCards)
    ScrollListenerListView listMemberCards;

    @BindView(R.id.relRightSide)
    RelativeLayout relRightSide;

    @BindView(R.id.imgShadow)
    View imgShadow;

    @BindView(R.id.txtCheckInInfo)
    AnyTextView txtCheckInInfo;

    @BindView(R.id.imgEdit)
    ImageView imgEdit;

    @BindView(R.id.linCards)
    LinearLayout linCards;

    @BindView(R.id.listViewMemberCards)
    SlowRecyclerView listViewMemberCards;

    MemberManager memberManager;

    private ArrayListAdapter<MemberCard> adapterMemberCards;

    private ArrayList<MemberCard> memberCardsList;

    /**
     * Comes from the "KEY_FROM_BEACON" argument; stays false when no arguments or no such key are
     * passed.
     */
    private boolean showCheckInButton = false;

    private MemberProfileProperties profileProperties;

    private CardsAdapter cardsAdapter;

    /**
     * Index into both headerCards and the card-information list; handleCards resets it to 0, and
     * onScrolled moves it only once proceedToUpdateIndex is true.
     */
    private int selectedPosition;

    /**
     * Stays false until the delayed first scroll in handleMemberCardInfo has run, so scroll
     * callbacks before that only recolour headers and leave selectedPosition alone.
     */
    private boolean proceedToUpdateIndex;
    private CustomLayoutManager recyclerLayoutManager;
    @BindView(R.id.centerIndicator)
    TextView centerIndicator;

    /**
     * Rebuilt by getHeaders and also overwritten by the CardsAdapter constructor and setData, so
     * the fragment and the adapter always read the same list.
     */
    ArrayList<MemberCardHeader> headerCards;

    /**
     * Created in onCreate, cleared and set to null in onPause, and created again in
     * handleMemberCardInfo when it is needed after a pause.
     */
    private Handler handler;

    /**
     * Delay in milliseconds before the first scroll of the header strip is posted.
     */
    private long WAIT_TIME = 300;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        memberManager = new MemberManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_member_ship_card, container,
                false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null && getArguments().containsKey("KEY_FROM_BEACON")) {
            showCheckInButton = getArguments().getBoolean("KEY_FROM_BEACON");
        }
        // Starts the load chain; nothing else on screen is filled until the settings reply arrives
        // and runs initViews.
        getMemberProperties(getMemberId());
    }

    /**
     * Runs only from the settings callback, after profileProperties has been set.
     */
    private void initViews() {
        if (isShowCheckInButton()) {
            btnCheckIn.setVisibility(View.VISIBLE);
        } else {
            btnCheckIn.setVisibility(View.GONE);
        }
        // The picture appears only when the member has one and the settings allow it; otherwise
        // the whole picture container is hidden, so the tap handler is attached only to a visible
        // picture.
        if (getMember().getPictureImage() != null && profileProperties != null && profileProperties.isShowPicture()) {
            Utilities.displayImage(getActivity(), getMember().getPictureImage().getImageInfo(), profilePicture);
            profilePicture.setOnClickListener(this);
        } else {
            relPicture.setVisibility(View.GONE);
        }
        txtUserName.setText(getMember().getOnlineName());
        txtCheckInInfo.setText(Configuration.getInstance().getClient().getClientName());
        txtLine4.setTypeface(helveticaneue);
        txtLine5.setTypeface(helveticaneue);
        txtCheckInInfo.setVisibility(View.GONE);
        imgCross.setVisibility(View.GONE);
        startTimer();

        // Preferences are cached on the main activity and fetched only when missing; if that fetch
        // returns an invalid response, the preference lines, list adapter and cards are never
        // loaded.
        if (getMainActivity().getMemberPreferences() == null) {
            getMainActivity().getMemberPreferenceFromServer(memberManager, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid()) {
                        getMainActivity().setMemberPreferences((MemberPreferences) response.getResponse());
                        loadInfo(getMainActivity().getMemberPreferences());
                        getMemberCards();
                        initList();
                    }
                }
            });
        } else {
            initList();
            loadInfo(getMainActivity().getMemberPreferences());
            getMemberCards();
        }
    }

    private void initList() {
        try {
            if (getMainActivity().getMemberPreferences() != null) {
                // The adapter starts empty and handleCardsTab fills it later; the binder takes its
                // code type from the preferences. If this throws, the exception is printed and
                // adapterMemberCards stays null, so handleCardsTab then skips filling.
                adapterMemberCards = new ArrayListAdapter<>(getActivity(), new ArrayList<MemberCard>(), new MemberShipCardsBinder(getActivity(), this, getMainActivity().getMemberPreferences().getCodeTypeId()));
                listMemberCards.setAdapter(adapterMemberCards);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void getMemberCards() {
        // Invalid responses are dropped without any message, which leaves the header strip and
        // card list empty.
        memberManager.getMemberCard(Configuration.getInstance().getMember().getMemberId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                if (response.isValid()) {
                    ArrayList<MemberCardInformation> memberCardsFromServer = (ArrayList<MemberCardInformation>) response.getResponse();
                    handleMemberCardInfo(memberCardsFromServer);
                }
            }
        });
    }

    /**
     * Appends to whatever the adapter already holds, unlike handleCardsTab, which clears it first;
     * null or empty input and a detached fragment change nothing.
     */
    private void loadList(ArrayList<MemberCard> memberCards) {
        if (isAdded() && memberCards != null && !memberCards.isEmpty()) {
            adapterMemberCards.addAll(memberCards);
            adapterMemberCards.notifyDataSetChanged();
        }
    }

    /**
     * Each of the three lines is shown only when its text is non-null and non-empty; for example,
     * a lineTwo of "" hides txtLine2 while the other two lines are still shown.
     */
    private void loadInfo(MemberPreferences memberPreferences) {
        if (isAdded() && memberPreferences != null) {
            if (memberPreferences.getLineOne() != null && !memberPreferences.getLineOne().equalsIgnoreCase("")) {
                txtLine1.setVisibility(View.VISIBLE);
                txtLine1.setText(memberPreferences.getLineOne());
            } else {
                txtLine1.setVisibility(View.GONE);
            }
            if (memberPreferences.getLineTwo() != null && !memberPreferences.getLineTwo().equalsIgnoreCase("")) {
                txtLine2.setVisibility(View.VISIBLE);
                txtLine2.setText(memberPreferences.getLineTwo());
            } else {
                txtLine2.setVisibility(View.GONE);
            }
            if (memberPreferences.getLineThree() != null && !memberPreferences.getLineThree().equalsIgnoreCase("")) {
                txtLine3.setVisibility(View.VISIBLE);
                txtLine3.setText(memberPreferences.getLineThree());
            } else {
                txtLine3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stops any running timer first so that repeated calls never leave two timers ticking; both
     * the delay and the period are 1000 ms.
     */
    public void startTimer() {
        stopTimerTask();
        timer = new Timer();
        initializeTimerTask();
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * run executes on the Timer's own thread, so the text updates are posted to the view to run on
     * the UI thread.
     */
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            public void run() {

                // update the date and time lines on the UI thread
                view.post(new Runnable() {
                    public void run() {
                        txtLine4.setText(Utilities.getCurrentDateInfRequireFormat("EEE, MMM dd yyyy"));
                        // Gives a 12-hour time with seconds after a space, for example "03:07 42
                        // PM".
                        txtLine5.setText(Utilities.getCurrentDateInfRequireFormat("hh:mm ss a"));
                    }
                });
            }
        };
    }

    @Override
    protected void setEventListeners() {
        imgCross.setOnClickListener(this);
        btnCheckIn.setOnClickListener(this);
    }

    @Override
    protected void applyFragmentTheme() {
        themeManager.applyIconsColorFilter(imgCross, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());
        themeManager.setShapeBackgroundColor(profilePicture.getBackground());
        themeManager.applyH2TextStyle(txtUserName);
        themeManager.applyBackgroundFontColor(txtUserName);
        themeManager.applyB1FontSize(txtLine4);
        themeManager.applyB1FontSize(txtLine5);
        themeManager.applySecondaryColor(linCards);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        handleBottomMenu(MemberShipCardFragment.class.getSimpleName());
    }

    public static BaseFragment newInstance() {
        MemberShipCardFragment fragment = new MemberShipCardFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the clock so its ticks no longer post to a destroyed view, then makes the shared
        // top bar visible again.
        stopTimerTask();
        if (getCustomTopBar() != null) {
            getCustomTopBar().setVisibility(View.VISIBLE);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (timeUpdateThread != null) {
            timeUpdateThread.interrupt();
            timeUpdateThread = null;
        }
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        // Keeps the activity's current title, if it has one, with the right-hand icons hidden.
        customTopBar.hideRightIcons();
        if (getMainActivity().getTitleText() != null) {
            customTopBar.setTitle(getMainActivity().getTitleText());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Clears the stored check-in notification before leaving, so closing counts as dealing
            // with it.
            case R.id.imgCross:
                prefHelper.removeCheckInNotification();
                onBackPressed();
                break;
            case R.id.btnCheckIn:
                checkIn();
                break;
            case R.id.profilePicture:
                loadRosterListPicture();
                break;
        }
    }

    public void showDialog() {
        ConfirmationDialog confirmationDialog = new ConfirmationDialog();
        confirmationDialog.show(getActivity().getSupportFragmentManager(),
                confirmationDialog.getClass().getSimpleName());
    }

    public ArrayList<MemberCard> getMemberCardsList() {
        return memberCardsList;
    }

    public void setMemberCardsList(ArrayList<MemberCard> memberCardsList) {
        this.memberCardsList = memberCardsList;
    }

    public void stopTimerTask() {
        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void checkIn() {
        // The loader is hidden on any reply, but a message is shown only for a valid one; the
        // check-in sends the beacon id stored in preferences.
        showLoader();
        memberManager.checkInByMemberLocation(getMemberId(), getPrefHelper().getBeaconId(), new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                hideLoader();
                if (response.isValid()) {
                    showInfoDialog(response.getResponseMessage(), new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object object) {
                            // Dismissing the success message clears the check-in notification and
                            // leaves the screen, the same as the close icon.
                            prefHelper.removeCheckInNotification();
                            onBackPressed();
                        }
                    });
                }
            }
        });
    }

    public boolean isShowCheckInButton() {
        return showCheckInButton;
    }

    public void setShowCheckInButton(boolean showCheckInButton) {
        this.showCheckInButton = showCheckInButton;
    }

    public void loadRosterListPicture() {
        ImageInfo imageInfo = new ImageInfo();
        // Falls back to an empty URL when the member has no picture, so the viewer still opens
        // with the title.
        imageInfo.setImageUrl(getMember().getPictureImage() != null ? getMember().getPictureImage().getImageInfo() : "");
        imageInfo.setTitle(getMember().getOnlineName());
        imageInfo.setImageDescription("");
        getMainActivity().showImageView(imageInfo);
    }

    /**
     * Entry point for server card data; null or empty input leaves the screen unchanged, and any
     * exception is printed and swallowed.
     */
    private void handleMemberCardInfo(ArrayList<MemberCardInformation> memberCard) {
        try {
            if (memberCard != null && !memberCard.isEmpty()) {
                headerCards = getHeaders(memberCard);
                // With exactly one header the strip is hidden; if that single entry belongs to a
                // different member id, no cards are shown at all. For example, one entry with
                // member id 7 while getMemberId() is 5 returns here.
                if (headerCards != null && headerCards.size() == 1) {
                    linCards.setVisibility(View.GONE);
                    if (headerCards.get(0).getMemberId() != getMemberId()) {
                        return;
                    }
                }
                handleCards(memberCard);
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (listViewMemberCards != null && listViewMemberCards.getLayoutManager() != null) {
                            listViewMemberCards.getLayoutManager().smoothScrollToPosition(listViewMemberCards, null, selectedPosition);
                            proceedToUpdateIndex = true;
                        }
                    }
                };
                if (handler == null) {
                    handler = new Handler();
                }
                // Drops any earlier pending scroll so that only the newest load drives the first
                // selection.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(runnable, WAIT_TIME);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Makes one unselected header per card-information entry, in the same order, then marks the
     * first selected; it also stores the list in the field as it builds it.
     */
    private ArrayList<MemberCardHeader> getHeaders(ArrayList<MemberCardInformation> scanCards) {
        headerCards = new ArrayList<>();
        for (MemberCardInformation memberCardInformation : scanCards) {
            headerCards.add(new MemberCardHeader(memberCardInformation.getMemberId(), memberCardInformation.getMemberName(), false));
        }
        if (headerCards.size() > 0)
            headerCards.get(0).setSelected(true);
        return headerCards;
    }

    /**
     * Called for each new card load; it installs a fresh horizontal layout manager, resets the
     * selection to 0 and shows the first member's scan cards before any scrolling.
     */
    private void handleCards(final ArrayList<MemberCardInformation> scanCards) {
        try {

            if (scanCards != null && !scanCards.isEmpty()) {
                recyclerLayoutManager = new CustomLayoutManager(getActivity());
                recyclerLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                listViewMemberCards.setLayoutManager(recyclerLayoutManager);
                selectedPosition = 0;
                cardsAdapter = null;

                handleCardsTab(scanCards.get(0).getScanCards());
                if (headerCards != null && !headerCards.isEmpty()) {
                    cardsAdapter = new CardsAdapter(headerCards);
                    listViewMemberCards.setAdapter(cardsAdapter);
                    // Waits for a layout pass so centerIndicator has real bounds, then removes
                    // itself so the padding and the center-lock listener are added only once.
                    centerIndicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            centerIndicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                            // pos is the horizontal middle of the indicator; for example, left 300
                            // and right 420 give pos 360 and padding 320 on both sides, which lets
                            // the first and last headers scroll to the centre.
                            int pos = (centerIndicator.getLeft() + centerIndicator.getRight()) / 2;
                            int padding = pos - 40;
                            listViewMemberCards.setPadding(padding, 0, padding, 0);

                            listViewMemberCards.addOnScrollListener(new CenterLockListener(pos, getActivity(), headerCards.size()));
                        }
                    });
                    listViewMemberCards.getLayoutManager().smoothScrollToPosition(listViewMemberCards, null, 0);
                    // Kept apart from the CenterLockListener added above through
                    // addOnScrollListener, so both receive scroll events.
                    listViewMemberCards.setOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            // Changes the lower list only when scrolling settles, using whatever
                            // selectedPosition onScrolled last stored.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                handleCardsTab(scanCards.get(selectedPosition).getScanCards());
                            }
                        }

                        @Override
                        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            Log.e("scroll ", "X" + dx + " Y" + dy);


                            // Treats the middle visible header as selected; for example, first
                            // visible 2 and last visible 6 give mid 2 and midItemPos 4, so header
                            // 4 is highlighted and all others are cleared.
                            int startPos = recyclerLayoutManager.findFirstVisibleItemPosition();
                            int distance = recyclerLayoutManager.findLastVisibleItemPosition() - startPos;
                            int mid = Math.abs(distance) / 2;
                            final int midItemPos = startPos + mid;
                            int updatePosition = 0;
                            for (int i = 0; i < cardsAdapter.getItemCount(); i++) {
                                if (i == midItemPos) {
                                    cardsAdapter.getItem(i).setSelected(true);

                                    if (proceedToUpdateIndex) {
                                        updatePosition = i;
                                        selectedPosition = updatePosition;
                                    }
                                } else {
                                    cardsAdapter.getItem(i).setSelected(false);

                                }
                                cardsAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Replaces the list contents with the given cards; a null or empty list leaves the previous
     * cards on screen.
     */
    private void handleCardsTab(ArrayList<MemberCard> memberCards) {
        try {

            if (adapterMemberCards != null && memberCards != null && !memberCards.isEmpty()) {
                adapterMemberCards.clearList();
                adapterMemberCards.addAll(memberCards);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending first scroll so it cannot run while paused; the handler is recreated
        // when cards are loaded again.
        clearHandlers();
    }

    private void clearHandlers() {
        try {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the loader and hides it on any reply; initViews runs only when the settings are
     * non-null and the fragment still has a view, so a reply that arrives after the view is gone
     * does nothing.
     */
    private void getMemberProperties(int id) {
        try {
            showLoader();
            int profileType = Constants.MEMBER_PROFILE;
            memberManager.getMemberSettings(id, profileType, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    hideLoader();
                    if (response.isValid()) {
                        MemberProfileProperties properties = (MemberProfileProperties) response.getResponse();
                        if (properties != null && getView() != null) {
                            profileProperties = (MemberProfileProperties) response.getResponse();
                            initViews();
                            initializeTimerTask();
                        }
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Adapter for the header strip; it holds no list of its own and reads the fragment's
     * headerCards for items, count and binding.
     */
    public class CardsAdapter extends RecyclerView.Adapter<CardsAdapter.AddressHolder> {

        String[] data;
        public CardsAdapter(ArrayList<MemberCardHeader> headerCards) {
            MemberShipCardFragment.this.headerCards = headerCards;
        }

        private final Animation animZoomIn = AnimationUtils.loadAnimation(getActivity(),
                R.anim.zoom_in_small);

        @NonNull
        @Override
        public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_address_header, parent, false);
            return new AddressHolder(view);
        }

        public void setData(ArrayList<MemberCardHeader> headerCards) {
            if (headerCards != null && !headerCards.isEmpty()) {
                MemberShipCardFragment.this.headerCards = headerCards;
                notifyDataSetChanged();
            }
        }

        public MemberCardHeader getItem(int index) {
            // Returns null only when the shared list is null; an index out of range still throws
            // from the list.
            return headerCards == null ? null : headerCards.get(index);
        }

        @Override
        public void onBindViewHolder(@NonNull final AddressHolder holder, final int position) {

            holder.txtLbl.setText(headerCards.get(position).getName());
            // The selected header uses the theme's primary font colour and all others use the
            // theme's disabled colour, so the onScrolled loop only has to flip flags and refresh.
            if (headerCards.get(position).isSelected()) {
                themeManager.applyPrimaryFontColor(holder.txtLbl);
            } else {
                holder.txtLbl.setTextColor(Color.parseColor(theme.getTypography().getFontColor().getFontDisableColor().getColorCode()));
            }
            holder.linParentContainer.setTag(headerCards.get(position));
            holder.linParentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MemberCardHeader tag = (MemberCardHeader) v.getTag();
                    // A tap only scrolls that header toward the centre; the selection itself then
                    // follows from onScrolled and onScrollStateChanged.
                    listViewMemberCards.getLayoutManager().smoothScrollToPosition(listViewMemberCards, null, position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return headerCards.size();
        }

        public class AddressHolder extends RecyclerView.ViewHolder {

            TextView txtLbl;
            LinearLayout linParentContainer;

            public AddressHolder(@NonNull View itemView) {
                super(itemView);
                txtLbl = itemView.findViewById(R.id.txtLbl);
                linParentContainer = itemView.findViewById(R.id.linParentContainer);
            }
        }
    }
}
