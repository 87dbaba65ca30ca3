/*
 * Shows the recent chats list and the options panel of one chat, and sends every choice to a
 * RecentChatsPOpsImpl it creates once its views are bound. The fragment is passed to the adapter
 * as both click and long-click listener, so row taps arrive in onClick and onLongClick with the
 * RecentMessage as the view's tag. A long press stores that item in recentMessage and lets the
 * presenter pick the buddy or group panel, and the panel's buttons then act on the stored item.
 * Search text goes to the presenter lowercased, and chats it returns are added to the adapter and
 * handed back to it to save. The presenter's bus registration ends in onDestroyView.
 */
package com.normevo.miromarlbc.fragments.buddy.recentchats;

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

import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.RecentChatsAdapter;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialogWithText;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.chat.ChatFragment;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.model.member.SettingsConfiguration;
import com.normevo.websockets.WebSocketListener;

import java.util.ArrayList;

/**
 * Recent chats tab of the chat area: the last message of each buddy and group chat. A tap opens
 * the chat; a long press opens the options panel (contact info, mute, unfriend, block, leave or
 * delete a group, delete the chat). It is the view of RecentChatsPOpsImpl.
 */
public class RecentChatsFragment extends BaseFragment implements RecentChatVOps,
        View.OnClickListener, View.OnLongClickListener {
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
    @BindView(R.id.txtDeleteGroup)
    AnyTextView txtDeleteGroup;
    @BindView(R.id.divider6)
    View divider6;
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
    @BindView(R.id.linContainerDeleteGroup)
    LinearLayout linContainerDeleteGroup;
    @BindView(R.id.linContainerDeleteChat)
    LinearLayout linContainerDeleteChat;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;

    /**
     * Fixed labels written into the search hint and the group panel's buttons.
     */
    private final String LABEL_SEARCH = "Search Chats";
    private final String LABEL_GROUP_EDIT_NAME = "Edit name";
    private final String LABEL_GROUP_LEAVE = "Leave";

    private RecentChatsPOpsImpl presenter;
    private RecentChatsAdapter adapter;
    /**
     * The same list object is handed to the adapter in initViews.
     */
    private ArrayList<RecentMessage> recentMessages = new ArrayList<>();
    /**
     * The row last long-pressed with a message; every panel button acts on it, and it stays null
     * until the first such long press.
     */
    private RecentMessage recentMessage;
    /**
     * Read once in onCreate; its nskey goes to the adapter, which gets null when no settings are
     * stored.
     */
    private SettingsConfiguration settingsConfiguration;

    public static BaseFragment newInstance() {
        return new RecentChatsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here so it is ready before initViews builds the adapter.
        settingsConfiguration = prefHelper.getSettingsConfiguration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root goes into the view field, which initViews reads, and the binding must
        // follow inflation so the fields resolve.
        view = inflater.inflate(R.layout.fragment_buddies_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come first because showRecentChats writes to the adapter, which must exist when
        // the presenter starts loading.
        initViews();
        initPresenters();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // Unregistering stops the presenter from receiving events for a view that no longer
            // exists; the null check covers a presenter that failed to build.
            presenter.unRegisterBus();
        }
    }

    @Override
    protected void applyFragmentTheme() {
        // Any failure while theming is printed and the screen stays with default colours.
        try {
            relRoot.setBackgroundColor(Color.WHITE);
            themeManager.applyPrimaryColor(linSearch);
            themeManager.applyPrimaryColor(linContainerSection);
            themeManager.applyPrimaryFontColor(txtSectionHeading);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initViews() {
        // The buddies layout is shared; this tab has no buddy/invitation/blocked buttons.
        view.findViewById(R.id.linBuddiesOptions).setVisibility(View.GONE);
        edtSearch.setHint(LABEL_SEARCH);
        listRecentChat.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        listRecentChat.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The fragment is passed twice, as the click and the long-click listener for the rows.
        adapter = new RecentChatsAdapter(getActivity(), recentMessages, this, this,
                settingsConfiguration != null ? settingsConfiguration.getNskey() : null);
        listRecentChat.setAdapter(adapter);
    }

    @Override
    public void initPresenters() {
        try {
            // Creation and the first load share one try, so a failure in either leaves the list
            // empty and is only printed.
            presenter = new RecentChatsPOpsImpl(getMainActivity(), this);
            presenter.getRecentChats();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setEventListeners() {
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, sends the whole lowercased text to the
                // presenter for filtering.
                presenter.search(s.toString().toLowerCase());
            }
        });
        txtCancel.setOnClickListener(this);
        txtMute.setOnClickListener(this);
        txtUnfriend.setOnClickListener(this);
        txtBlock.setOnClickListener(this);
        txtDeleteChat.setOnClickListener(this);
        txtDeleteGroup.setOnClickListener(this);
        txtContactInfo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                // A row holding both a group and a buddy opens the group chat; the boolean passed
                // to ChatFragment is true only for groups.
                case R.id.linRoot: {
                    RecentMessage item = (RecentMessage) v.getTag();
                    if (item != null) {
                        if (item.getGroup() != null) {
                            replaceFragment(ChatFragment.newInstance(item.getGroup(), true));
                        } else if (item.getBuddy() != null) {
                            replaceFragment(ChatFragment.newInstance(item.getBuddy(), false));
                        }
                    }
                    break;
                }
                case R.id.txtCancel:
                    // All panel actions below use the stored recentMessage rather than the view's
                    // tag.
                    presenter.cancel(recentMessage);
                    break;
                case R.id.txtMute:
                    presenter.mute(recentMessage);
                    break;
                case R.id.txtUnfriend:
                    presenter.unFriend(recentMessage);
                    break;
                case R.id.txtBlock:
                    // For a group the button reads "Leave".
                    if (recentMessage.getGroup() != null) {
                        presenter.leaveGroup(recentMessage);
                    } else if (recentMessage.getBuddy() != null && recentMessage.getBuddy().isYouBlockedBuddy()) {
                        presenter.unBlock(recentMessage);
                    } else {
                        presenter.block(recentMessage);
                    }
                    break;
                case R.id.txtDeleteChat:
                    // The chat is deleted only on YES; NO runs an empty callback.
                    showInfoDialog("", "Are you Sure?\nYou want to Delete all chats with " + getName(recentMessage), "YES", "NO", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object o) {
                            presenter.deleteChat(recentMessage);
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object o) {
                        }
                    });
                    break;
                case R.id.txtDeleteGroup:
                    showInfoDialog("", "Are you Sure?\nYou want to delete " + getName(recentMessage), "YES", "NO", new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object o) {
                            presenter.deleteGroup(recentMessage);
                        }
                    }, new OnItemClickCallback() {
                        @Override
                        public void onItemClicked(Object o) {
                        }
                    });
                    break;
                case R.id.txtContactInfo:
                    // For a group this button reads "Edit name" and renames; for a buddy it closes
                    // the panel and opens the buddy's chat.
                    if (recentMessage.getGroup() != null) {
                        showEditGroupName(recentMessage);
                    } else if (recentMessage.getBuddy() != null) {
                        hideAllPickers();
                        replaceFragment(ChatFragment.newInstance(recentMessage.getBuddy(), false));
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for a null item or one with neither group nor buddy, so dialog text never holds
     * the word null.
     */
    private String getName(RecentMessage item) {
        if (item == null) {
            return "";
        }
        if (item.getGroup() != null) {
            return item.getGroup().getGroupName();
        }
        return item.getBuddy() != null ? item.getBuddy().getName() : "";
    }

    /**
     * The panel is closed first so the rename dialog is not shown over it.
     */
    private void showEditGroupName(final RecentMessage item) {
        hideAllPickers();
        GenericConfirmationDialogWithText dialog = new GenericConfirmationDialogWithText();
        Bundle args = new Bundle();
        args.putString("title", "Edit Group");
        args.putString("info", "");
        args.putString("cancel_info", "Cancel");
        args.putString("okay_info", "Edit");
        args.putString("hint", "New Name");
        dialog.setArguments(args);
        dialog.setCallBack(new OnClickListenerWithData() {
            @Override
            public void onOkayPressed(Object data) {
                // Only a non-empty string renames; the group's current picture is passed along
                // unchanged.
                if (data instanceof String && !((String) data).isEmpty()) {
                    presenter.changeGroupName(item.getGroup(), (String) data, item.getGroup().getGroupPicture());
                }
            }

            @Override
            public void onCancelledPressed() {
            }

            @Override
            public void onCrossClicked() {
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
    }

    /**
     * Returning true consumes every long press on any view, so no tap follows it.
     */
    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.linRoot) {
            RecentMessage item = (RecentMessage) v.getTag();
            // Rows without a last message open no panel and leave recentMessage as it was.
            if (item != null && item.getMessage() != null) {
                recentMessage = item;
                presenter.managePicker(item);
            }
        }
        return true;
    }

    @Override
    public void showTyping(SocketResponse response) {
    }

    /**
     * Every section's visibility is set on each call because the same panel also serves groups,
     * which hide some of them.
     */
    @Override
    public void showFriendPicker(RecentMessage item) {
        try {
            linContainerContactInfo.setVisibility(View.VISIBLE);
            linContainerMute.setVisibility(View.VISIBLE);
            linContainerUnFriend.setVisibility(View.VISIBLE);
            linContainerBlock.setVisibility(View.VISIBLE);
            linContainerDeleteGroup.setVisibility(View.GONE);
            linContainerDeleteChat.setVisibility(View.VISIBLE);
            txtContactInfo.setText("Contact Info");
            txtUnfriend.setText("Unfriend");
            txtDeleteChat.setText("Delete Chat");
            // A null buddy throws here and is printed, and the panel is not shown.
            txtBlock.setText(item.getBuddy().isYouBlockedBuddy() ? ChatConstants.LABEL_UNBLOCK : ChatConstants.LABEL_BLOCK);
            // The label reads LABEL_MUTE while notifications are on and LABEL_UN_MUTE while they
            // are off.
            txtMute.setText(item.getBuddy().isNotify() ? ChatConstants.LABEL_MUTE : ChatConstants.LABEL_UN_MUTE);
            txtSectionHeading.setText(item.getBuddy().getName());
            showPicker(viewGeneric, getMainActivity().animSlideInBottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGroupPicker(RecentMessage item) {
        try {
            linContainerMute.setVisibility(View.VISIBLE);
            linContainerUnFriend.setVisibility(View.GONE);
            linContainerDeleteChat.setVisibility(View.VISIBLE);
            txtDeleteChat.setText("Delete Chat");
            txtDeleteGroup.setText("Delete Group");
            // Only the group's creator may rename or delete it; the others may leave.
            if (item.getGroup() != null && item.getGroup().getCreatedBy() == getMemberId()) {
                txtContactInfo.setText(LABEL_GROUP_EDIT_NAME);
                linContainerContactInfo.setVisibility(View.VISIBLE);
                linContainerDeleteGroup.setVisibility(View.VISIBLE);
                linContainerBlock.setVisibility(View.GONE);
            } else {
                linContainerContactInfo.setVisibility(View.GONE);
                linContainerDeleteGroup.setVisibility(View.GONE);
                txtBlock.setText(LABEL_GROUP_LEAVE);
                linContainerBlock.setVisibility(View.VISIBLE);
            }
            txtMute.setText(item.getGroup().isNotify() ? ChatConstants.LABEL_MUTE : ChatConstants.LABEL_UN_MUTE);
            txtSectionHeading.setText(item.getGroup().getGroupName());
            showPicker(viewGeneric, getMainActivity().animSlideInBottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideAllPickers() {
        try {
            // The presenter's flag is cleared even when the panel is already hidden.
            presenter.setShowingPicker(false);
            // The slide-out runs only while the panel is visible, so calling this twice does not
            // replay it.
            if (viewGeneric.getVisibility() == View.VISIBLE) {
                hidePicker(viewGeneric, getMainActivity().animSlideOutBottom);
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
    public void hideGroupPicker() {
        hideAllPickers();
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
    public void showRecentChats(ArrayList<RecentMessage> items) {
        try {
            listRecentChat.setVisibility(View.VISIBLE);
            // The adapter receives the items first and the presenter then stores the same list.
            adapter.addAll(items);
            presenter.saveRecentChats(items);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRecentCountImage(int size) {
    }

    @Override
    public void hideRecentChats() {
        // Called for every event without a message: a lost socket hides the list, while the watch
        // dog's heart beats (which carry none either) leave a connected list shown.
        if (WebSocketListener.instance == null || !WebSocketListener.instance.isConnected()) {
            listRecentChat.setVisibility(View.GONE);
        }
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
}
