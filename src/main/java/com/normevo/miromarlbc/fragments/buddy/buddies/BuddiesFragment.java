/*
 * Shows a single RecyclerView that switches between two adapters: one for buddies, also used for
 * the blocked list, and one for invitations. It adds a slide-up options panel and an invitations
 * badge. Fetching and changing data belongs to BuddiesPOpsImpl, which the fragment builds in
 * onViewCreated with itself as the view. The fragment forwards button taps, search text and option
 * choices to it, and the presenter is given these BuddiesVOps methods to call back; they swap the
 * adapter, set the search hint and record which list is current. A long press stores the pressed
 * buddy in recentMessage, and every option in the panel then acts on it.
 */
package com.normevo.miromarlbc.fragments.buddy.buddies;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.BuddiesChatAdapter;
import com.normevo.miromarlbc.adapters.BuddiesInvitationsAdapter;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.chat.ChatFragment;
import com.normevo.miromarlbc.fragments.user.buddiesroaster.BuddiesRosterFragment;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.InvitationResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;

import java.util.ArrayList;

/**
 * Buddies tab of the chat area: buddies, buddy invitations and blocked members behind three
 * buttons. A tap opens the chat with a buddy; a long press opens the options panel (mute,
 * unfriend, block or unblock, delete chat). It is the view of BuddiesPOpsImpl.
 */
public class BuddiesFragment extends BaseFragment implements BuddiesVOps,
        View.OnClickListener, View.OnLongClickListener {
    /**
     * Every bound view is null until ButterKnife.bind runs in onCreateView, so nothing may touch
     * them earlier.
     */
    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.listRecentChat)
    RecyclerView listRecentChat;
    @BindView(R.id.txtSectionHeading)
    AnyTextView txtSectionHeading;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.txtContactInfo)
    AnyTextView txtContactInfo;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.txtMute)
    AnyTextView txtMute;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.txtUnfriend)
    AnyTextView txtUnfriend;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.txtBlock)
    AnyTextView txtBlock;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.viewGeneric)
    LinearLayout viewGeneric;
    @BindView(R.id.txtBuddy)
    AnyButtonView txtBuddy;
    @BindView(R.id.txtInvitations)
    AnyButtonView txtInvitations;
    @BindView(R.id.txtBlocked)
    AnyButtonView txtBlocked;
    @BindView(R.id.linBuddiesOptions)
    LinearLayout linBuddiesOptions;
    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.linContainerContactInfo)
    LinearLayout linContainerContactInfo;
    @BindView(R.id.linContainerMute)
    LinearLayout linContainerMute;
    @BindView(R.id.linContainerUnFriend)
    LinearLayout linContainerUnFriend;
    @BindView(R.id.linContainerBlock)
    LinearLayout linContainerBlock;
    @BindView(R.id.txtDeleteGroup)
    AnyTextView txtDeleteGroup;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.linContainerDeleteGroup)
    LinearLayout linContainerDeleteGroup;
    @BindView(R.id.linContainerDeleteChat)
    LinearLayout linContainerDeleteChat;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.txtTopInviationsCount)
    AnyTextView txtTopInviationsCount;
    @BindView(R.id.divider7)
    View divider7;
    @BindView(R.id.relInvitations)
    RelativeLayout relInvitations;

    /**
     * Search hints; the one shown tells which list a search applies to.
     */
    private final String LABEL_SEARCH_BUDDY = "Search Buddy";
    private final String LABEL_SEARCH_INVITATION = "Search Invitations";
    private final String LABEL_SEARCH_BLOCKED = "Search Blocked";

    /**
     * Built anew in each onViewCreated and unregistered in onDestroyView, so there is one
     * presenter per view.
     */
    private BuddiesPOpsImpl presenter;
    private BuddiesChatAdapter buddiesAdapter;
    private BuddiesInvitationsAdapter invitationsAdapter;
    /**
     * Backing lists handed to the adapters when they are built; later contents arrive through the
     * adapters' addAll.
     */
    private ArrayList<BuddyResponse> buddies = new ArrayList<>();
    private ArrayList<InvitationResponse> invitationResponses = new ArrayList<>();
    /**
     * Set only by a long press on a buddy row; the options panel's actions all read it, so they
     * rely on a long press having come first.
     */
    private RecentMessage recentMessage;
    /**
     * Which list is showing; the show methods set it, and getSelectedOption exposes it.
     */
    private ChatConstants.BUDDY_OPTION selectedOption = ChatConstants.BUDDY_OPTION.BUDDY;

    public static BaseFragment newInstance() {
        return new BuddiesFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buddies_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs first so both adapters exist before the presenter starts loading and the
        // show methods fill them.
        initViews();
        initPresenters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is still null if initPresenters threw before assigning it.
        if (presenter != null) {
            presenter.unRegisterBus();
        }
    }

    @Override
    protected void applyFragmentTheme() {
        try {
            relRoot.setBackgroundColor(Color.WHITE);
            // A failure in any call is printed, and the remaining theme calls in the block are
            // skipped.
            themeManager.applyPrimaryColor(linSearch);
            themeManager.applyPrimaryColor(linContainerSection);
            themeManager.applyPrimaryFontColor(txtSectionHeading);
            themeManager.applyAccentFontColor(txtTopInviationsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // One list serves all three views; the adapter is swapped rather than the list replaced.
        listRecentChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listRecentChat.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The buddies adapter also serves the blocked list; both adapters are given this fragment.
        buddiesAdapter = new BuddiesChatAdapter(getActivity(), buddies, this, this);
        invitationsAdapter = new BuddiesInvitationsAdapter(getActivity(), invitationResponses, this);
        listRecentChat.setAdapter(buddiesAdapter);
    }

    @Override
    public void initPresenters() {
        try {
            // The buddies list is the first one asked for, matching the BUDDY default of
            // selectedOption; getInvitationsWithoutSelection is also the call
            // showInvitationsCountForBuddies makes.
            presenter = new BuddiesPOpsImpl(getMainActivity(), this, getMainActivity().getChatConfigurations(), getMemberId());
            presenter.configureInvitations();
            presenter.getBuddies();
            presenter.getInvitationsWithoutSelection();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setEventListeners() {
        txtBuddy.setOnClickListener(this);
        txtInvitations.setOnClickListener(this);
        txtBlocked.setOnClickListener(this);
        txtCancel.setOnClickListener(this);
        txtMute.setOnClickListener(this);
        txtUnfriend.setOnClickListener(this);
        txtBlock.setOnClickListener(this);
        txtDeleteChat.setOnClickListener(this);
        txtContactInfo.setOnClickListener(this);
        // The search runs after every edit with the text lower-cased first, so typing "JoHn"
        // searches for "john".
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.search(s.toString().toLowerCase());
            }
        });
    }

    /**
     * The bar's right button opens the member roster, where members are invited as buddies.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.setRightMenuClickListener(R.drawable.ic_add_white, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceFragment(BuddiesRosterFragment.newInstance(0, 0));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // linRoot, btnAccept and btnReject are not registered in setEventListeners; those
            // views carry their buddy or invitation as the tag, which is cast here, and any
            // exception, such as a wrong tag type, is caught below.
            switch (v.getId()) {
                case R.id.txtBuddy:
                    hideKeyboard();
                    presenter.getBuddies();
                    break;
                case R.id.txtInvitations:
                    hideKeyboard();
                    presenter.getInvitations();
                    break;
                case R.id.txtBlocked:
                    hideKeyboard();
                    presenter.getBlocked();
                    break;
                case R.id.linRoot: {
                    BuddyResponse buddy = (BuddyResponse) v.getTag();
                    // A null tag is ignored, and a buddy you have blocked does not open a chat on
                    // tap.
                    if (buddy != null && !buddy.isYouBlockedBuddy()) {
                        replaceFragment(ChatFragment.newInstance(buddy, false));
                    }
                    break;
                }
                case R.id.btnAccept:
                    // Accept and reject both name INVITATIONS as the list they act from.
                    presenter.accept((InvitationResponse) v.getTag(), ChatConstants.BUDDY_OPTION.INVITATIONS);
                    break;
                case R.id.btnReject:
                    presenter.reject((InvitationResponse) v.getTag(), ChatConstants.BUDDY_OPTION.INVITATIONS);
                    break;
                case R.id.txtCancel:
                    hideAllPickers();
                    break;
                case R.id.txtMute:
                    // Each panel action works on recentMessage from the last long press and then
                    // closes the panel.
                    presenter.mute(recentMessage);
                    hideAllPickers();
                    break;
                case R.id.txtUnfriend:
                    presenter.unFriend(recentMessage);
                    hideAllPickers();
                    break;
                case R.id.txtBlock:
                    // One button toggles: a buddy you have blocked is unblocked and any other is
                    // blocked, matching the label set in showFriendPicker.
                    if (recentMessage.getBuddy().isYouBlockedBuddy()) {
                        presenter.unBlock(recentMessage);
                    } else {
                        presenter.block(recentMessage);
                    }
                    hideAllPickers();
                    break;
                case R.id.txtContactInfo:
                    // Opens the same chat screen a tap on the row opens, after closing the panel.
                    hideAllPickers();
                    replaceFragment(ChatFragment.newInstance(recentMessage.getBuddy(), false));
                    break;
                case R.id.txtDeleteChat:
                    // Only YES deletes the chat and closes the panel; NO does nothing, so the
                    // panel stays open.
                    showInfoDialog("", "Are you Sure?\nYou want to Delete all chats with " + recentMessage.getBuddy().getName(), "YES", "NO", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object o) {
                            presenter.deleteChat(recentMessage);
                            hideAllPickers();
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object o) {
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A long press wraps the buddy in a RecentMessage with a buddy (not group) message, which the
     * shared chat actions read.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.linRoot) {
            BuddyResponse buddy = (BuddyResponse) v.getTag();
            if (buddy != null) {
                recentMessage = new RecentMessage();
                recentMessage.setMessage(new MessageResponse(false));
                recentMessage.setBuddy(buddy);
                presenter.managePicker(buddy);
            }
        }
        // Returning true consumes the press even for other views or a null tag, so no click
        // follows it.
        return true;
    }

    @Override
    public void showFriendPicker(BuddyResponse buddy) {
        try {
            // The panel is filled only while hidden, so a second call while it is open changes
            // nothing.
            if (viewGeneric.getVisibility() == View.GONE) {
                // Contact info and group deletion rows are hidden for a buddy, and mute is hidden
                // when you have blocked the buddy.
                linContainerContactInfo.setVisibility(View.GONE);
                linContainerDeleteGroup.setVisibility(View.GONE);
                linContainerMute.setVisibility(buddy.isYouBlockedBuddy() ? View.GONE : View.VISIBLE);
                linContainerUnFriend.setVisibility(View.VISIBLE);
                linContainerBlock.setVisibility(View.VISIBLE);
                linContainerDeleteChat.setVisibility(View.VISIBLE);
                txtUnfriend.setText("Unfriend");
                txtDeleteChat.setText("Delete Chat");
                txtSectionHeading.setText(buddy.getName());
                txtBlock.setText(buddy.isYouBlockedBuddy() ? ChatConstants.LABEL_UNBLOCK : ChatConstants.LABEL_BLOCK);
                // A buddy with notifications on is offered mute; one with them off is offered
                // unmute.
                txtMute.setText(buddy.isNotify() ? ChatConstants.LABEL_MUTE : ChatConstants.LABEL_UN_MUTE);
                showPicker(viewGeneric, getMainActivity().animSlideInBottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideFriendPicker() {
        hideAllPickers();
    }

    @Override
    public void showGroupPicker(GroupResponse groupResponse) {
    }

    @Override
    public void hideGroupPicker() {
        hideAllPickers();
    }

    @Override
    public void hideAllPickers() {
        try {
            // Hides only a visible panel, so repeated calls do not replay the slide-out;
            // hideFriendPicker and hideGroupPicker both end here.
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                hidePicker(viewGeneric, getMainActivity().animSlideOutBottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteGroup(int position) {
    }

    @Override
    public void showSearchBar() {
        linSearch.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchBar() {
        linSearch.setVisibility(View.GONE);
    }

    @Override
    public void showBuddies(ArrayList<BuddyResponse> buddies) {
        try {
            // State, hint and adapter are set before filling; only this list, not the blocked one,
            // is passed back to the presenter to save.
            selectedOption = ChatConstants.BUDDY_OPTION.BUDDY;
            edtSearch.setHint(LABEL_SEARCH_BUDDY);
            listRecentChat.setAdapter(buddiesAdapter);
            buddiesAdapter.addAll(buddies);
            presenter.saveBuddies(buddies);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBlocked(ArrayList<BuddyResponse> buddies) {
        try {
            // Uses the same adapter as the buddies list, filled with the blocked members.
            selectedOption = ChatConstants.BUDDY_OPTION.BLOCKED;
            edtSearch.setHint(LABEL_SEARCH_BLOCKED);
            listRecentChat.setAdapter(buddiesAdapter);
            buddiesAdapter.addAll(buddies);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showInvitations(ArrayList<InvitationResponse> invitations) {
        try {
            selectedOption = ChatConstants.BUDDY_OPTION.INVITATIONS;
            edtSearch.setHint(LABEL_SEARCH_INVITATION);
            listRecentChat.setAdapter(invitationsAdapter);
            invitationsAdapter.addAll(invitations);
            // The badge follows the shown list's size; a null list counts as 0 and hides the
            // badge.
            showInvitationsCount(invitations != null ? invitations.size() : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGroups(ArrayList<GroupResponse> groupResponses) {
    }

    @Override
    public void hideInvitations() {
        relInvitations.setVisibility(View.GONE);
    }

    @Override
    public void showInvitationsCount(int count) {
        // Any count above zero is shown as its number, e.g. 3 shows "3"; zero or less hides the
        // badge.
        if (count > 0) {
            txtTopInviationsCount.setVisibility(View.VISIBLE);
            txtTopInviationsCount.setText(Integer.toString(count));
        } else {
            txtTopInviationsCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void showInvitationsCountForBuddies() {
        // Refreshing the badge goes back to the presenter rather than using a count held here.
        presenter.getInvitationsWithoutSelection();
    }

    @Override
    public void showBlockedPanel() {
        txtBlocked.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBlocked() {
        txtBlocked.setVisibility(View.GONE);
    }

    /**
     * Highlights the selected button and resets the other two to the palette's colours.
     */
    @Override
    public void showMarked(ChatConstants.BUDDY_OPTION option) {
        try {
            // INVITATIONS picks txtInvitations and BLOCKED picks txtBlocked; any other option,
            // null included, picks txtBuddy.
            AnyButtonView selected = option == ChatConstants.BUDDY_OPTION.INVITATIONS ? txtInvitations
                    : option == ChatConstants.BUDDY_OPTION.BLOCKED ? txtBlocked : txtBuddy;
            for (AnyButtonView button : new AnyButtonView[]{txtBuddy, txtInvitations, txtBlocked}) {
                if (button == selected) {
                    BaseApplication.themeManager.setButtonBackground(button);
                } else {
                    BaseApplication.themeManager.setButtonBackground(button, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showUnMarked(ChatConstants.BUDDY_OPTION option) {
    }

    @Override
    public void getArgumentsData() {
    }

    @Override
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    @Override
    public void showLoaders() {
        showLoader();
    }

    @Override
    public void hideLoaders() {
        hideLoader();
    }

    public ChatConstants.BUDDY_OPTION getSelectedOption() {
        return selectedOption;
    }
}
