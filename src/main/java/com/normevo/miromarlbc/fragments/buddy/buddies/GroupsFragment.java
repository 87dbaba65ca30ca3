/*
 * Shows the current member's chat groups and group invitations in one list, with two tabs that
 * swap the list between a groups adapter and an invitations adapter. When the view is created the
 * adapters are built first, then a BuddiesPOpsImpl presenter is created with this fragment as its
 * view and asked for the groups; results come back through methods such as showGroups,
 * showInvitations and showMarked. Tapping a group row opens its chat, while a long press wraps the
 * group in a RecentMessage and hands it to the presenter to manage the bottom option panel that
 * showGroupPicker fills. The panel's actions all read that shared recentMessage, so they depend on
 * a long press having set it first.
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
import com.normevo.miromarlbc.adapters.BuddiesInvitationsAdapter;
import com.normevo.miromarlbc.adapters.GroupsChatAdapter;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyEditTextView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dao.ChatConstants;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialogWithText;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.abstractchat.ChatAbstractFragment;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.miromarlbc.fragments.buddy.chat.ChatFragment;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.InvitationResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.member.SettingsConfiguration;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;

/**
 * Acts as the view side of the buddies presenter and as the click and long-click listener passed
 * to the group list adapter, so row taps and long presses from the adapter arrive in onClick and
 * onLongClick here.
 */
public class GroupsFragment extends BaseFragment implements
        View.OnClickListener, BuddiesVOps, View.OnLongClickListener {
    @BindView(R.id.edtSearch)
    AnyEditTextView edtSearch;
    /**
     * Bound to the first tab button of the shared buddies layout; this screen relabels it with the
     * groups title and uses it as the groups tab.
     */
    @BindView(R.id.txtBuddy)
    AnyButtonView txtGroup;
    @BindView(R.id.txtBlocked)
    AnyButtonView txtBlocked;
    @BindView(R.id.txtInvitations)
    AnyButtonView txtInvitations;
    /**
     * Created in initPresenters after the views exist; every tab, search and panel handler goes
     * through it.
     */
    BuddiesPOpsImpl presenter;
    @BindView(R.id.listRecentChat)
    RecyclerView listRecentChat;
    @BindView(R.id.txtSectionHeading)
    AnyTextView txtSectionHeading;

    @BindView(R.id.linBuddiesOptions)
    LinearLayout linBuddiesOptions;
    /**
     * Bottom option panel; its visibility is the state showGroupPicker and hideAllPickers check
     * before sliding it in or out.
     */
    @BindView(R.id.viewGeneric)
    LinearLayout viewGeneric;
    @BindView(R.id.linContainerSection)
    LinearLayout linContainerSection;
    @BindView(R.id.linContainerDeleteGroup)
    LinearLayout linContainerDeleteGroup;
    @BindView(R.id.linContainerDeleteChat)
    LinearLayout linContainerDeleteChat;
    @BindView(R.id.linContainerBlock)
    LinearLayout linContainerBlock;
    @BindView(R.id.linContainerUnFriend)
    LinearLayout linContainerUnFriend;
    @BindView(R.id.linContainerMute)
    LinearLayout linContainerMute;
    @BindView(R.id.linContainerContactInfo)
    LinearLayout linContainerContactInfo;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.txtUnfriend)
    AnyTextView txtUnfriend;
    @BindView(R.id.txtDeleteGroup)
    AnyTextView txtDeleteGroup;
    @BindView(R.id.txtDeleteChat)
    AnyTextView txtDeleteChat;
    @BindView(R.id.txtContactInfo)
    AnyTextView txtContactInfo;
    @BindView(R.id.txtCancel)
    AnyTextView txtCancel;
    @BindView(R.id.linSearch)
    LinearLayout linSearch;
    @BindView(R.id.imgSearch)
    ImageView imgSearch;
    @BindView(R.id.txtBlock)
    AnyTextView txtBlock;
    @BindView(R.id.txtMute)
    AnyTextView txtMute;
    @BindView(R.id.divider1)
    View divider1;
    @BindView(R.id.divider2)
    View divider2;
    @BindView(R.id.divider3)
    View divider3;
    @BindView(R.id.divider4)
    View divider4;
    @BindView(R.id.divider5)
    View divider5;
    @BindView(R.id.divider6)
    View divider6;
    @BindView(R.id.divider7)
    View divider7;

    @BindView(R.id.txtTopInviationsCount)
    AnyTextView txtTopInviationsCount;


    /**
     * Loaded in onCreate, which runs before onViewCreated, so initViews can read its key when
     * building the groups adapter.
     */
    SettingsConfiguration settingsConfiguration;
    View view;
    private final String TOPBAR_TITLE = "Groups";
    private final String LABEL_SEARCH_GROUP = "Search Group";
    private final String LABEL_SEARCH_INVITATION = "Search Invitations";

    private final String LABEL_GROUP_EDIT_NAME = "Edit name";
    private final String LABEL_GROUP_LEAVE = "Leave";

    /**
     * Set to the group of the last tapped row in onClick.
     */
    private GroupResponse groupResponse;
    /**
     * Built in onLongClick for the long-pressed group; the panel handlers in setEventListeners all
     * act on this value, and it stays set until the next long press.
     */
    private RecentMessage recentMessage;
    /**
     * Backing list given to the groups adapter at construction; showGroups replaces it with each
     * new result.
     */
    private ArrayList<GroupResponse> groups = new ArrayList<>();
    private ArrayList<InvitationResponse> invitationResponses = new ArrayList<>();
    private GroupsChatAdapter buddiesAdapter;
    private BuddiesInvitationsAdapter invitationsAdapter;
    /**
     * Group of the last long-pressed row, stored alongside the RecentMessage that wraps it.
     */
    private GroupResponse group;
    private ChatConstants.BUDDY_OPTION selectedOption = ChatConstants.BUDDY_OPTION.GROUPS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The settings are read here, before the view exists, so they are ready for the adapter
        // construction in initViews.
        super.onCreate(savedInstanceState);
        settingsConfiguration = prefHelper.getSettingsConfiguration();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_buddies_fragment, container, false);
        // Binding must happen before onViewCreated, since initViews and initPresenters use the
        // bound views immediately.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adapters are built before the presenter is created, because the presenter's first
        // getGroups result is shown through showGroups, which sets buddiesAdapter on the list.
        initViews();
        initPresenters();
    }

    @Override
    protected void setEventListeners() {
        // Groups have no blocked tab, so only the groups and invitations tabs remain visible.
        txtBlocked.setVisibility(View.GONE);

        txtGroup.setText(TOPBAR_TITLE);

        txtGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the groups from the presenter each time the groups tab is tapped, rather
                // than reusing the last list.
                presenter.getGroups();
                hideKeyboard();
            }
        });

        txtInvitations.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for group invitations; the result arrives in showInvitations, which swaps
                // the list to the invitations adapter.
                presenter.getGroupInvitations();
                hideKeyboard();
            }
        });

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
                    // The query is lowercased before it reaches the presenter, so typing "Team"
                    // and "team" send the same search.
                    presenter.search(s.toString().toLowerCase());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtDeleteGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Does nothing unless a row was long-pressed first, since recentMessage is
                    // only set in onLongClick.
                    if (recentMessage != null) {
                        if (recentMessage != null && recentMessage.getGroup() != null) {
                            final String groupName = recentMessage.getGroup().getGroupName();
                            // The group name is read before the dialog opens, so the prompt names
                            // the group even if recentMessage changes later; the NO callback is
                            // empty and only closes the dialog.
                            showInfoDialog("", "Are you Sure?\nYou want to delete " + groupName, "YES", "NO", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object o) {
                                    // Deletion only goes ahead when the wrapped message reports
                                    // itself as a group message; otherwise confirming YES does
                                    // nothing.
                                    if (recentMessage.getMessage() != null && recentMessage.getMessage().isGroupMsg()) {
                                        presenter.deleteGroup(recentMessage);
                                    }
                                }
                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object o) {

                                }
                            });
                        }
                    }
                } catch (
                        Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // This option is labelled "Edit name" in showGroupPicker and is made visible only to the
        // group's creator, so here it opens a rename dialog instead of showing contact info.
        txtContactInfo.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (recentMessage != null) {
                                // The option panel is closed before the dialog appears, so the two
                                // never show together.
                                hideAllPickers();
                                final GenericConfirmationDialogWithText dialog = new GenericConfirmationDialogWithText();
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
                                        // Only a String result is accepted as the new name; any
                                        // other type or null is ignored and no rename is sent.
                                        if (data != null && data instanceof String) {
                                            Utilities.hideKeyboard(getMainActivity());
                                            String groupName = (String) data;
                                            // The group keeps its current picture; only the name
                                            // passed from the dialog changes.
                                            presenter.changeGroupName(recentMessage.getGroup(), groupName, recentMessage.getGroup().getGroupPicture());
                                        }
                                    }

                                    @Override
                                    public void onCancelledPressed() {

                                    }

                                    @Override
                                    public void onCrossClicked() {

                                    }
                                });
                                // Shown through the activity's fragment manager, using the dialog
                                // class name as its tag.
                                dialog.show(getActivity().getSupportFragmentManager(), dialog.getClass().getSimpleName());
                            }
                        } catch (
                                Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        txtMute.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                try {
                    // The presenter decides between muting and unmuting; the label set in
                    // showGroupPicker only tells the user which one to expect.
                    presenter.mute(recentMessage);
                    hideAllPickers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtUnfriend.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                try {
                    if (recentMessage != null) {
                        // The unfriend row is hidden for groups in showGroupPicker, so this
                        // handler only runs if that row is shown another way.
                        presenter.unFriend(recentMessage);
                        hideAllPickers();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // For groups this option is labelled "Leave" in showGroupPicker and shown only to members
        // who did not create the group.
        txtBlock.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                try {
                    if (recentMessage != null) {
                        // A group message leaves the group by deleting its chat through the
                        // presenter; any other message falls back to blocking or unblocking the
                        // buddy, picking whichever undoes the current block state.
                        if (recentMessage.getMessage() != null && recentMessage.getMessage().isGroupMsg()) {
                            presenter.deleteChat(recentMessage);
                        } else {
                            if (recentMessage.getBuddy().isYouBlockedBuddy()) {
                                presenter.unBlock(recentMessage);
                            } else {
                                presenter.block(recentMessage);
                            }
                        }

                        // The panel closes after any of the three actions, still inside the null
                        // check on recentMessage.
                        hideAllPickers();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        txtDeleteChat.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                try {

                    // Reads the group name before asking for confirmation; YES deletes the chat
                    // and closes the panel, NO only closes the dialog.
                    String groupName = recentMessage.getGroup().getGroupName();
                    showInfoDialog("", "Are you Sure?\nYou want to Delete all chats with " + groupName, "YES", "NO", new OnItemClickCallback() {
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

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View v) {
                try {
                    // Closes the option panel without any presenter call.
                    hideAllPickers();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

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

    @Override
    protected void applyFragmentTheme() {
        // All styling sits in one try block, so an exception from any theme value skips every step
        // after it.
        try {

            // The root gets a fixed white background, while the option labels below get a fixed
            // black text colour.
            relRoot.setBackgroundColor(Color.WHITE);


            themeManager.applyCustomFontColor(txtCancel, "#000000");
            themeManager.applyCustomFontColor(txtBlock, "#000000");
            themeManager.applyCustomFontColor(txtContactInfo, "#000000");
            themeManager.applyCustomFontColor(txtDeleteChat, "#000000");
            themeManager.applyCustomFontColor(txtDeleteGroup, "#000000");
            themeManager.applyCustomFontColor(txtMute, "#000000");
            themeManager.applyCustomFontColor(txtSectionHeading, "#000000");


            themeManager.applyPrimaryColor(linSearch);
            // The search icon is tinted with the typography font background colour so it stands
            // out against the primary-coloured search bar.
            themeManager.applyIconsColorFilter(imgSearch, theme.getTypography().getFontColor().getFontBackgroundColor().getColorCode());

            themeManager.applyPrimaryFontColor(txtSectionHeading);

            themeManager.applyPrimaryColor(linContainerSection);

            // All three tabs start with the same unselected style; showMarked later gives the
            // chosen tab the default button background.
            themeManager.setButtonBackground(txtBlocked, theme.getPalette().getAccentColor(), theme.getPalette().getPrimaryColor(), theme.getPalette().getDividerColor());
            themeManager.setButtonBackground(txtGroup, theme.getPalette().getAccentColor(), theme.getPalette().getPrimaryColor(), theme.getPalette().getDividerColor());
            themeManager.setButtonBackground(txtInvitations, theme.getPalette().getAccentColor(), theme.getPalette().getPrimaryColor(), theme.getPalette().getDividerColor());

            themeManager.applyAccentFontColor(txtTopInviationsCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Takes no arguments, which is why getArgumentsData reads nothing.
     */
    public static BaseFragment newInstance() {
        BaseFragment fragment = new GroupsFragment();
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter's bus registration ends with the view, matching its creation in
        // onViewCreated.
        presenter.unRegisterBus();
    }

    @Override
    public void getArgumentsData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The top bar is reapplied on every resume, so the title and new-group button come back
        // after returning from another screen.
        setCustomTopBar(getCustomTopBar());
    }

    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        if (customTopBar != null) {
            customTopBar.setTitle(TOPBAR_TITLE);
            // The right menu icon opens the create-group screen; null means no existing group is
            // being edited.
            customTopBar.setRightMenuClickListener(R.drawable.ic_new_group, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        replaceFragment(CreateBuddyGroupFragment.newInstance(null));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Every view this listener is set on carries its data in its tag: group rows hold a
        // GroupResponse, and the accept and reject buttons hold an InvitationResponse.
        switch (v.getId()) {
            case R.id.linRoot:
                try {
                    GroupResponse group = (GroupResponse) v.getTag();
                    groupResponse = group;
                    if (group != null) {
                        try {
                            // Opens the chat for the tapped group; the true flag is passed along
                            // with the group.
                            replaceFragment(ChatFragment.newInstance(group, true));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnAccept:
                try {
                    // Accept and reject both pass GROUP_INVITATIONS so the presenter handles them
                    // as group invitations rather than buddy invitations.
                    presenter.accept((InvitationResponse) v.getTag(), ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btnReject:
                try {
                    presenter.reject((InvitationResponse) v.getTag(), ChatConstants.BUDDY_OPTION.GROUP_INVITATIONS);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void initViews() {
        // A vertical, non-reversed list with divider lines between rows.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        listRecentChat.setLayoutManager(llm);

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        listRecentChat.addItemDecoration(mDividerItemDecoration);

        // The adapter shares the groups list by reference and gets this fragment as both click and
        // long-click listener, plus the settings key, the transfer utility and the chat bucket
        // name.
        buddiesAdapter = new GroupsChatAdapter(getActivity(),
                getGroups(), this,
                this, settingsConfiguration.getNskey(),
                transferUtility, getMainActivity().getChatConfigurations().getBucketName());
        // Built now but not attached; showInvitations swaps it in when the invitations tab is
        // chosen.
        invitationsAdapter = new BuddiesInvitationsAdapter(getActivity(), getInvitationResponses(), this);
        listRecentChat.setAdapter(buddiesAdapter);

        // This fragment must be hosted as a child of ChatAbstractFragment, because the cast here
        // fails under any other parent.
        ChatAbstractFragment chatAbstractFragment = (ChatAbstractFragment) getParentFragment();
        // The badge starts from the parent's stored count, so it shows before the presenter sends
        // anything.
        int count = chatAbstractFragment.getGroupsInvitationsCount();
        showInvitationsCount(count);
    }

    @Override
    public void hideFriendPicker() {
        hideAllPickers();
    }

    @Override
    public void deleteGroup(int position) {

    }

    @Override
    public void showFriendPicker(BuddyResponse member) {

    }

    @Override
    public void showGroupPicker(GroupResponse group) {
        try {
            // Refills and shows the panel only while it is fully hidden; a call made while it is
            // showing changes nothing.
            if (viewGeneric.getVisibility() == View.GONE) {
                // Delete chat and mute are offered for every group, while block, contact info and
                // unfriend start hidden and depend on ownership below.
                linContainerDeleteChat.setVisibility(View.VISIBLE);
                linContainerBlock.setVisibility(View.GONE);
                linContainerMute.setVisibility(View.VISIBLE);
                linContainerContactInfo.setVisibility(View.GONE);
                linContainerUnFriend.setVisibility(View.GONE);

                // The creator sees Edit name and Delete group; any other member sees only Leave,
                // which reuses the block row and its handler.
                if (group != null && group.getCreatedBy() == getMemberId()) {
                    txtContactInfo.setText(LABEL_GROUP_EDIT_NAME);
                    linContainerContactInfo.setVisibility(View.VISIBLE);
                    linContainerDeleteGroup.setVisibility(View.VISIBLE);
                } else {
                    linContainerDeleteGroup.setVisibility(View.GONE);
                    linContainerContactInfo.setVisibility(View.GONE);
                    txtBlock.setText(LABEL_GROUP_LEAVE);
                    linContainerBlock.setVisibility(View.VISIBLE);
                }

                txtSectionHeading.setText(group.getGroupName());

                // The label offers the opposite of the current state: a group with notifications
                // on shows "Mute", one with them off shows "UnMute".
                if (group.isNotify()) {
                    txtMute.setText("Mute");
                } else {
                    txtMute.setText("UnMute");
                }


                // Uses the activity's slide-in-from-bottom animation.
                showPicker(viewGeneric, getMainActivity().animSlideInBottom);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideGroupPicker() {
        hideAllPickers();
    }

    @Override
    public void hideAllPickers() {
        try {
            // Animates out only when the panel is visible, so extra calls after it is hidden do
            // nothing.
            if (viewGeneric.getVisibility() == View.VISIBLE)
                hidePicker(viewGeneric, getMainActivity().animSlideOutBottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideInvitations() {
        try {
            // Hides the whole tab row holding the groups and invitations buttons.
            linBuddiesOptions.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showInvitationsCount(int count) {


        try {
            // A positive count shows the badge with its number, so 3 shows "3"; zero or a negative
            // count hides the badge.
            if (count > 0) {
                txtTopInviationsCount.setVisibility(View.VISIBLE);
                txtTopInviationsCount.setText(Integer.toString(count));
            } else {
                txtTopInviationsCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideBlocked() {
        new RuntimeException().printStackTrace();
    }

    @Override
    public void showInvitationsCountForBuddies() {
        try {
            new RuntimeException("Jim I am dead and can't use this code");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideSearchBar() {

    }

    @Override
    public void initPresenters() {
        try {
            // The presenter gets the activity, this fragment as its view, the chat configuration
            // and the member id that showGroupPicker also compares group creators against.
            presenter = new BuddiesPOpsImpl(getMainActivity(), this, getMainActivity().getChatConfigurations(), getMemberId());
            // Invitation handling is configured before the first groups request is sent.
            presenter.configureInvitations();
            presenter.getGroups();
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
    public void showMessage(String data) {
        showInfoDialog(data);
    }

    /**
     * Handed to the groups adapter in initViews, so it must be called after the field is
     * initialised and before the adapter is built.
     */
    public ArrayList<GroupResponse> getGroups() {
        return groups;
    }

    @Override
    public void showSearchBar() {

    }

    /**
     * Swaps only this field; the adapter is not told and keeps whatever list it already holds.
     */
    public void setRecentMessages(ArrayList<GroupResponse> groups) {
        this.groups = groups;
    }

    @Override
    public boolean onLongClick(View v) {
        if (v.getId() == R.id.linRoot) {
            try {
                // The row's tag must be a GroupResponse; any other type throws and is caught,
                // leaving the previous selection in place.
                group = (GroupResponse) v.getTag();
                if (group != null) {
                    // A fresh RecentMessage is built for each long press, holding a new
                    // MessageResponse built with true and the pressed group, so the panel handlers
                    // see only this group.
                    recentMessage = new RecentMessage();
                    recentMessage.setMessage(new MessageResponse(true));
                    recentMessage.setGroup(group);
                    presenter.managePicker(group);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true consumes the long press, so the same press does not also trigger onClick
        // and open the chat.
        return true;
    }

    @Override
    public void showBlockedPanel() {
        new RuntimeException().printStackTrace();
    }

    @Override
    public void showBuddies(ArrayList<BuddyResponse> buddies) {
        new RuntimeException().printStackTrace();
    }

    @Override
    public void showInvitations(ArrayList<InvitationResponse> buddiesInvitations) {
        try {
            // The hint and the attached adapter change together, so the search box always names
            // the list being shown.
            edtSearch.setHint(LABEL_SEARCH_INVITATION);
            // The adapter is detached before the invitations adapter is attached, replacing the
            // groups list in the view.
            listRecentChat.setAdapter(null);
            listRecentChat.setAdapter(invitationsAdapter);
            // A non-empty list is added to the adapter and sets the badge to its size, so 2
            // invitations show "2"; null or empty clears the adapter and hides the badge.
            if (buddiesInvitations != null && !buddiesInvitations.isEmpty()) {
                invitationsAdapter.addAll(buddiesInvitations);
                showInvitationsCount(buddiesInvitations.size());
            } else {
                invitationsAdapter.clear();
                showInvitationsCount(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showGroups(ArrayList<GroupResponse> groups) {
        try {
            edtSearch.setHint(LABEL_SEARCH_GROUP);
            try {
                edtSearch.setHint(LABEL_SEARCH_GROUP);
                listRecentChat.setAdapter(null);
                // Groups are shown by reattaching the groups adapter built in initViews, undoing
                // any earlier swap to invitations.
                listRecentChat.setAdapter(buddiesAdapter);
                if (this.groups != null) {
                    // The field is replaced by the new result, the adapter receives the same
                    // items, and the presenter stores them.
                    this.groups = groups;
                    buddiesAdapter.addAll(groups);
                    presenter.saveGroups(groups);
                } else {
                    buddiesAdapter.clear();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showBlocked(ArrayList<BuddyResponse> buddies) {
        new RuntimeException().printStackTrace();
    }

    @Override
    public void showMarked(ChatConstants.BUDDY_OPTION option) {
        // The chosen tab gets the default button background while the others get the accent,
        // primary and divider colours; BUDDY and GROUPS both mark the groups tab, and INVITATIONS
        // and GROUP_INVITATIONS both mark the invitations tab.
        switch (option) {
            case INVITATIONS:
                BaseApplication.themeManager.setButtonBackground(txtInvitations);
                BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtGroup, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            case BUDDY:
            case GROUPS:
                BaseApplication.themeManager.setButtonBackground(txtGroup);
                BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtInvitations, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            case GROUP_INVITATIONS:
                BaseApplication.themeManager.setButtonBackground(txtInvitations);
                BaseApplication.themeManager.setButtonBackground(txtBlocked, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtGroup, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
            case BLOCKED:
                BaseApplication.themeManager.setButtonBackground(txtBlocked);
                BaseApplication.themeManager.setButtonBackground(txtGroup, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                BaseApplication.themeManager.setButtonBackground(txtInvitations, BaseApplication.theme.getPalette().getAccentColor(), BaseApplication.theme.getPalette().getPrimaryColor(), BaseApplication.theme.getPalette().getDividerColor());
                break;
        }
    }

    @Override
    public void showUnMarked(ChatConstants.BUDDY_OPTION option) {
        switch (option) {
            case INVITATIONS:
                break;
            case BUDDY:
                break;
            case GROUPS:
                break;
            case GROUP_INVITATIONS:
                break;
            case BLOCKED:
                break;
        }
    }

    /**
     * Passed to the invitations adapter in initViews, in the same way getGroups feeds the groups
     * adapter.
     */
    public ArrayList<InvitationResponse> getInvitationResponses() {
        return invitationResponses;
    }

    /**
     * Replaces only the field; the invitations adapter keeps the list it was built with, and
     * showInvitations adds to it directly.
     */
    public void setInvitationResponses(ArrayList<InvitationResponse> invitationResponses) {
        this.invitationResponses = invitationResponses;
    }
}
