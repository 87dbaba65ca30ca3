/*
 * Shows the profile screen for either one chat buddy or one chat group, chosen by a flag stored in
 * the fragment arguments next to the JSON of that buddy or group. Once the arguments are parsed, a
 * ChatProfilePOpsImpl presenter is built with this fragment as its view, and it drives the screen
 * through the ChatProfileVOps callbacks below. Those callbacks fill the header, the tag grid, the
 * shared-group grid and the member list, and they wire the buttons. Each destructive action first
 * asks for confirmation in a dialog and then hands a RecentMessage or ids to the presenter. A new
 * group picture is picked, uploaded with FileUploadAwsS3 and stored in the held GroupResponse, and
 * it is only saved through the presenter when the top-bar tick is tapped.
 */
package com.normevo.miromarlbc.fragments.buddy.profile;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.adapters.BuddiesListAdapter;
import com.normevo.miromarlbc.adapters.GroupsInfoAdapter;
import com.normevo.miromarlbc.adapters.TagsAdapter;
import com.normevo.miromarlbc.callbacks.OnClickListenerWithData;
import com.normevo.miromarlbc.callbacks.OnItemClickCallback;
import com.normevo.miromarlbc.callbacks.OnPermissionsCallBack;
import com.normevo.miromarlbc.callbacks.OnReceivedCallBack;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.customviews.AnyButtonView;
import com.normevo.miromarlbc.customviews.AnyTextView;
import com.normevo.miromarlbc.customviews.CustomTopBar;
import com.normevo.miromarlbc.dialogs.GenericConfirmationDialogWithText;
import com.normevo.miromarlbc.fragments.abstracts.BaseFragment;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup.CreateBuddyGroupFragment;
import com.normevo.miromarlbc.fragments.buddy.chat.ChatFragment;
import com.normevo.miromarlbc.model.ImageInfo;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.chat.Constants;
import com.normevo.miromarlbc.model.chat.GroupHolder;
import com.normevo.miromarlbc.model.chat.GroupRecipient;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.utils.FileUploadAwsS3;
import com.normevo.miromarlbc.utils.ImageHelper;
import com.normevo.miromarlbc.utils.Utilities;

import gun0912.tedimagepicker.builder.TedImagePicker;
import gun0912.tedimagepicker.builder.type.MediaType;

import java.io.File;
import java.util.ArrayList;

import jp.wasabeef.picasso.transformations.RoundedCornersTransformation;

import org.apache.commons.io.FilenameUtils;

public class ChatProfileFragment extends BaseFragment implements View.OnClickListener, ChatProfileVOps, ActivityCompat.OnRequestPermissionsResultCallback, OnPermissionsCallBack {
    /**
     * Root view inflated in onCreateView. It is kept so that ButterKnife can bind the fields below
     * against it.
     */
    View view;
    @BindView(R.id.linTags)
    LinearLayout linTags;
    @BindView(R.id.recyclerGridTags)
    RecyclerView recyclerGridTags;
    /**
     * Backing list handed to TagsAdapter in initViews. Tags arrive later through showTagsInfo,
     * which goes through the adapter rather than this field.
     */
    private ArrayList<BuddyTags> buddyTags = new ArrayList<>();
    /**
     * Backing list handed to GroupsInfoAdapter in initViews for the shared-groups grid.
     */
    private ArrayList<GroupResponse> groupResponses = new ArrayList<>();
    @BindView(R.id.btnOne)
    AnyButtonView btnOne;
    @BindView(R.id.btnTwo)
    AnyButtonView btnTwo;
    @BindView(R.id.profilePicture)
    ImageView profilePicture;
    @BindView(R.id.recyclerSharedGroups)
    RecyclerView recyclerSharedGroups;
    @BindView(R.id.txtEmail)
    AnyTextView txtEmail;
    @BindView(R.id.txtLblContactInformation)
    AnyTextView txtLblContactInformation;
    @BindView(R.id.txtLblGroups)
    AnyTextView txtLblGroups;
    @BindView(R.id.txtLblSharedGroups)
    AnyTextView txtLblSharedGroups;
    @BindView(R.id.txtLblTags)
    AnyTextView txtLblTags;
    @BindView(R.id.txtName)
    AnyTextView txtName;
    @BindView(R.id.txtPhoneNo)
    AnyTextView txtPhoneNo;
    @BindView(R.id.relRoot)
    RelativeLayout relRoot;
    @BindView(R.id.linContactInformation)
    LinearLayout linContactInformation;
    @BindView(R.id.linGroupsInfo)
    LinearLayout linGroupsInfo;
    @BindView(R.id.recyclerGroupMembers)
    RecyclerView recyclerGroupMembers;
    @BindView(R.id.linSharedGroups)
    LinearLayout linSharedGroups;
    @BindView(R.id.linRoot)
    LinearLayout linRoot;
    @BindView(R.id.linBottom)
    LinearLayout linBottom;
    @BindView(R.id.btnChange)
    AnyButtonView btnChange;
    @BindView(R.id.nestedScroll)
    NestedScrollView nestedScroll;
    private boolean isGroup;
    private String groupPicture;
    /**
     * Set to true by showDeleteGroup. onResume reads it so that the top-bar delete action and the
     * adapter's admin mode are set up again when the screen is shown anew.
     */
    private boolean adminEnabled;

    /**
     * The target fragment that opened this profile, cast to ChatFragment. showGroupsInfo reports
     * the loaded group back to it. The cast gives null when no target fragment was set.
     */
    private ChatFragment callBackFragment;
    private String thumbPath;
    private String mediaPath;
    private ImageChooserManager imageChooserManager;
    private int chooserType;
    private String thumbPathSmall;
    private String finalPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate rather than later so the callback target is known before the presenter
        // starts calling showGroupsInfo.
        callBackFragment= (ChatFragment) getTargetFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chat_profile, container, false);
        // Binds every @BindView field to the freshly inflated layout. Theme and view setup that
        // touch those fields depend on this having run.
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters here. The arguments must be parsed first, because initPresenters hands
        // the parsed GroupResponse or BuddyResponse to handleProfile, and it reads isGroup to
        // choose between them.
        getArgumentsData();
        initPresenters();
        initViews();
    }
    /**
     * Two-column grid used for the tag chips.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Four-column grid used for the shared-group tiles.
     */
    private GridLayoutManager gridLayoutManagerGroups;

    /**
     * Creates the grid managers and adapters for tags and shared groups. Any failure is only
     * printed, which leaves those lists without an adapter.
     */
    private void initViews() {
        try {
            gridLayoutManager = new GridLayoutManager(getActivity(),
                    2);
            gridLayoutManagerGroups = new GridLayoutManager(getActivity(),
                    4);
            recyclerGridTags.setLayoutManager(gridLayoutManager);
            recyclerSharedGroups.setLayoutManager(gridLayoutManagerGroups);
            buddiesTagAdapter = new TagsAdapter(getActivity(), getBuddyTags(), this);
            // The adapter receives the settings nskey, the shared transferUtility and the chat
            // bucket name. These are the same transfer utility and bucket that this fragment uses
            // for group pictures elsewhere.
            groupsInfoAdapter = new GroupsInfoAdapter(getActivity(), getGroupResponses(), this, prefHelper.getSettingsConfiguration().getNskey(), transferUtility, getMainActivity().getChatConfigurations().getBucketName());
            recyclerGridTags.setAdapter(buddiesTagAdapter);
            recyclerSharedGroups.setAdapter(groupsInfoAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void setEventListeners() {

    }

    /**
     * Applies fixed colours to the labels and buttons. btnOne gets a themed background, and btnTwo
     * is restyled as a red-text button on a transparent fill.
     */
    @Override
    protected void applyFragmentTheme() {
        try {
            themeManager.applyBackgroundCustomColor(relRoot, "#DCDCDC");
            themeManager.applyH2TextStyle(txtLblGroups);
            themeManager.applyH2TextStyle(txtLblContactInformation);
            themeManager.applyH2TextStyle(txtLblSharedGroups);
            themeManager.applyH2TextStyle(txtLblTags);
            themeManager.applyH2TextStyle(txtName);
            themeManager.applyCustomFontColor(txtLblContactInformation, "#323C47");
            themeManager.applyCustomFontColor(txtLblGroups, "#323C47");
            themeManager.applyCustomFontColor(txtName, "#323C47");
            themeManager.applyCustomFontColor(txtEmail, "#323C47");
            themeManager.applyCustomFontColor(txtPhoneNo, "#323C47");
            themeManager.applyCustomFontColor(txtLblSharedGroups, "#323C47");
            themeManager.applyCustomFontColor(txtLblTags, "#323C47");
            themeManager.setButtonBackground(btnOne, "#989898", "#0D1F34", BaseApplication.theme.getPalette().getDividerColor().getColorCode());
            // btnTwo's drawable must be replaced first, because the next two calls recolour
            // whatever btnTwo.getBackground() returns at that moment.
            setBackgroundDrawable(btnTwo, Utilities.getDrawableForViews(getMainActivity(), R.drawable.shape_cornered_white_transparent), BaseApplication.theme.getTypography().getFontColor().getFontPrimaryColor().getColorCode());
            themeManager.setShapeBackgroundColor(btnTwo.getBackground(), "#00000000");
            themeManager.setShapeBackgroundColorEditText(btnTwo.getBackground(), "#FF4867");
            themeManager.applyCustomFontColor(btnTwo, "#FF4867");
            Drawable shadow = getDrawable(R.drawable.shadow_chat_profile);
            themeManager.getColoredDrawable(shadow, theme.getPalette().getAccentColor().getColorCode());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Serialises the buddy or group with Gson into the arguments. For example, newInstance(group,
     * true) stores the group's JSON under key_buddy and true under key_is_group, and
     * getArgumentsData later turns that JSON back into a GroupResponse.
     */
    public static BaseFragment newInstance(Object data, boolean isGroup) {
        ChatProfileFragment fragment = new ChatProfileFragment();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("key_buddy", gson.toJson(data));
        bundle.putBoolean("key_is_group", isGroup);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The presenter registers on an event bus somewhere outside this class, and this unregisters
     * it together with the view. It assumes initPresenters managed to create the presenter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unRegisterBus();
    }


    /**
     * Clears the right-hand icons and picks the title from isGroup. isGroup only holds the real
     * value once getArgumentsData has run in onViewCreated.
     */
    @Override
    public void setCustomTopBar(CustomTopBar customTopBar) {
        super.setCustomTopBar(customTopBar);
        try {
            customTopBar.hideRightIcons();
            if (isGroup)
                customTopBar.setTitle("Group Info");
            else
                customTopBar.setTitle("Buddy Profile");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared handler for child views of the adapters, which receive this fragment as their
     * listener. Each child view carries its model object in its tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtInfo:
                try {
                    // A tag item's view carries its BuddyTags. The presenter updates that tag for
                    // the buddy shown here, so this branch needs a BuddyResponse to be held.
                    BuddyTags buddyTag = (BuddyTags) v.getTag();
                    presenter.updateTag(buddyTag, getBuddyResponse().getBuddyId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // A member row's admin button carries its GroupRecipient. Removal is offered only when
            // a group is loaded, and it runs only after the user confirms.
            case R.id.btnAdmin:
                try {
                    final GroupRecipient groupRecipient = (GroupRecipient) v.getTag();
                    if (groupRecipient != null && groupResponse != null) {
                        try {
                            showInfoDialog("", "Are you Sure?\nYou want to remove " + groupRecipient.getRecipientName(), "YES", "NO", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object data) {
                                    // The group id and recipient id are read when YES is tapped,
                                    // not when the dialog opens. updateMembers can later remove
                                    // the row by its position.
                                    presenter.removeGroupMember(getGroupResponse().getGroupId(), groupRecipient.getGroupRecipientId());
                                }
                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object data) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

    }
    /**
     * On return to this screen, an admin session puts the delete action back on the top bar.
     * showDeleteGroup sets adminEnabled again and calls addAdmin on the member adapter once more.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAdminEnabled()) {
            showDeleteGroup();
        }
    }
    /**
     * Reads the two argument keys written by newInstance. With no JSON under key_buddy, neither
     * response is set, and the presenter then receives null from handleProfile.
     */
    @Override
    public void getArgumentsData() {
        try {
            Bundle bundle = getArguments();
            String profile = bundle.getString("key_buddy");
            isGroup = getArguments().getBoolean("key_is_group");
            if (profile != null) {
                if (isGroup) {
                    // The gson instance comes from the base class. The flag alone decides which
                    // type the JSON is parsed into.
                    setGroupResponse((gson.fromJson(profile, GroupResponse.class)));
                } else {
                    setBuddyResponse((gson.fromJson(profile, BuddyResponse.class)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenters() {
        try {
            // The presenter receives this fragment as its view and the current member id.
            // Everything it later shows arrives through the ChatProfileVOps methods below.
            presenter = new ChatProfilePOpsImpl(getMainActivity(), this, getMemberId());
            if (isGroup) {
                presenter.handleProfile(getGroupResponse(), true);
            } else {
                presenter.handleProfile(getBuddyResponse(), false);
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
    public void showMessage(String message) {
        showInfoDialog(message);
    }

    public ArrayList<BuddyTags> getBuddyTags() {
        return buddyTags;
    }

    public void setBuddyTags(ArrayList<BuddyTags> buddyTags) {
        this.buddyTags = buddyTags;
    }

    public GroupResponse getGroupResponse() {
        return groupResponse;
    }

    public void setGroupResponse(GroupResponse groupResponse) {
        this.groupResponse = groupResponse;
    }

    private GroupResponse groupResponse;


    private BuddyResponse buddyResponse;

    public BuddyResponse getBuddyResponse() {
        return buddyResponse;
    }

    public void setBuddyResponse(BuddyResponse buddyResponse) {
        this.buddyResponse = buddyResponse;
    }

    private ChatProfilePOps presenter;

    public ChatProfilePOps getPresenter() {
        return presenter;
    }

    public void setPresenter(ChatProfilePOps presenter) {
        this.presenter = presenter;
    }

    private TagsAdapter buddiesTagAdapter;

    /**
     * Hands the received tags to the adapter's addAll and redraws the whole grid. A null list
     * leaves the grid untouched.
     */
    @Override
    public void showTagsInfo(ArrayList<BuddyTags> tagsInfo) {
        if (tagsInfo != null) {
            try {
                buddiesTagAdapter.addAll(tagsInfo);
                buddiesTagAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Redraws the tag grid after the presenter has changed tag data in place, for example after
     * updateTag.
     */
    @Override
    public void updateChange() {
        try {
            buddiesTagAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Fills the buddy header according to the member's privacy flags. Name and picture are set
     * only when they are allowed, email is hidden when it is not allowed, and phone is decided in
     * a separate branch.
     */
    @Override
    public void showFriendInfo(MemberDetails member, MemberProfileProperties memberProperties) {
        try {
            if (memberProperties.isShowName()) {
                txtName.setText(member.getFullName());
            }
            // The MemberDetails object is stored as the view tag, so the click handler reads the
            // email from the tag instead of from the outer variable.
            if (memberProperties.isShowEmail()) {
                txtEmail.setTag(member);
                txtEmail.setText(member.getEmail());
                txtEmail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MemberDetails buddyInfo = (MemberDetails) v.getTag();
                            if (buddyInfo != null) {
                                openEmailApp(buddyInfo.getEmail());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            } else {
                txtEmail.setVisibility(View.GONE);
            }
            // The phone is shown if any one of the home, business or cell flags is set and a
            // non-empty number exists. When none of the three flags is set, the phone view's
            // visibility is left as it was.
            if (memberProperties.isShowHomePhone() || memberProperties.isShowBusinessPhone() || memberProperties.isShowCellPhone()) {
                if (member.getPhone() != null && !member.getPhone().isEmpty()) {
                    txtPhoneNo.setVisibility(View.VISIBLE);
                    txtPhoneNo.setTag(member);
                    txtPhoneNo.setText(member.getPhone());
                    txtPhoneNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MemberDetails memberDetails = (MemberDetails) v.getTag();
                            try {
                                // Dashes are stripped before dialing. For example, "12-34-56"
                                // becomes "123456" and is then trimmed of surrounding spaces.
                                if (memberDetails.getPhone() != null)
                                    dialPhone(memberDetails.getPhone().replaceAll("-", "").trim());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    txtPhoneNo.setVisibility(View.GONE);
                }
            }
            // The picture comes from the held BuddyResponse rather than from the member details,
            // and the placeholder is used when the buddy has no picture object.
            if (memberProperties.isShowPicture()) {
                if (buddyResponse.getPicture() != null)
                    Utilities.displayImage(getMainActivity(), buddyResponse.getPicture().getImageInfo(), profilePicture, R.drawable.ic_chat_place_holder);
                else
                    profilePicture.setImageResource(R.drawable.ic_chat_place_holder);
                profilePicture.setTag(buddyResponse);
                profilePicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            BuddyResponse buddyResponse = (BuddyResponse) v.getTag();
                            // Tapping the picture opens the full-screen viewer with the buddy's
                            // name as the title. This happens only when an image is present.
                            if (buddyResponse.getPicture() != null && buddyResponse.getPicture().getImageInfo() != null) {
                                ImageInfo imageInfo = new ImageInfo();
                                imageInfo.setImageUrl(buddyResponse.getPicture().getImageInfo());
                                imageInfo.setTitle(buddyResponse.getName());
                                imageInfo.setImageDescription("");
                                getMainActivity().showImageView(imageInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private GroupsInfoAdapter groupsInfoAdapter;

    /**
     * Shared groups are appended through the adapter and the grid is redrawn. A null list is
     * ignored.
     */
    @Override
    public void showFriendGroups(ArrayList<GroupResponse> buddyGroups) {
        if (buddyGroups != null) {
            try {
                groupsInfoAdapter.addAll(buddyGroups);
                groupsInfoAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    /**
     * Replaces the member list contents in place. The adapter built in setGroupEvents holds this
     * same list instance, so the list is cleared and refilled rather than reassigned.
     */
    @Override
    public void showGroupParticipants(ArrayList<GroupRecipient> participantInfo) {
        if (participantInfo != null) {
            try {
                if (groupParticipents != null) groupParticipents.clear();
                groupParticipents.addAll(participantInfo);
                buddiesAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void hideContactInfo() {
        try {
            if (linContactInformation != null) {
                linContactInformation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideTags() {
        try {
            linTags.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideGroupsInfo() {
        try {
            linSharedGroups.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BuddiesListAdapter buddiesAdapter;
    /**
     * Shared with BuddiesListAdapter and with the GroupHolder passed to CreateBuddyGroupFragment.
     * showGroupParticipants and updateMembers change it in place, and the adapter's notify calls
     * depend on that.
     */
    private ArrayList<GroupRecipient>groupParticipents=new ArrayList<>();
    /**
     * Sets up the screen for a group. It builds the vertical member list, renames the labels and
     * turns btnOne into a leave button. btnTwo is hidden, and its listener does nothing.
     */
    @Override
    public void setGroupEvents() {
        try {
            LinearLayoutManager gridLayoutManagerDefault = new LinearLayoutManager(getActivity(),
                    LinearLayoutManager.VERTICAL, false);
            recyclerGroupMembers.setLayoutManager(gridLayoutManagerDefault);
            // Builds the adapter with the group's creator id and this fragment as the click
            // listener, whose btnAdmin branch handles member removal.
            buddiesAdapter = new BuddiesListAdapter(getActivity(), groupParticipents, this, getGroupResponse().getCreatedBy());
            recyclerGroupMembers.setAdapter(buddiesAdapter);
            recyclerGroupMembers.setHasFixedSize(true);
            btnTwo.setVisibility(View.GONE);
            txtLblContactInformation.setText(getString(R.string.txt_group_information));
            btnOne.setText(getString(R.string.txt_leave));
            btnTwo.setText(getString(R.string.block));
            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final String name = getGroupResponse().getGroupName();
                        showInfoDialog("", "Are you Sure?\nYou want to leave " + name, "YES", "NO", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object obj) {
                                try {
                                    // The leave request travels as a RecentMessage carrying the
                                    // group. Group actions build their MessageResponse with true,
                                    // and buddy actions build it with false.
                                    RecentMessage recentMessage = new RecentMessage();
                                    recentMessage.setMessage(new MessageResponse(true));
                                    recentMessage.setGroup(getGroupResponse());
                                    presenter.leaveGroup(recentMessage);
                                    // Two back steps are taken after leaving, the same as after
                                    // deleting the group.
                                    onBackPressed();
                                    onBackPressed();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object data) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets up the screen for a buddy. btnOne becomes unfriend and btnTwo toggles between block and
     * unblock according to the buddy's isYouBlockedBuddy flag.
     */
    @Override
    public void setBuddyEvents() {
        try {
            if (getBuddyResponse().isYouBlockedBuddy()) {
                // INVISIBLE keeps btnOne's space in the layout, so btnTwo does not shift while the
                // buddy is blocked.
                btnOne.setVisibility(View.INVISIBLE);
                btnTwo.setText("Unblock");
            } else {
                btnTwo.setText(getString(R.string.block));
            }
            btnOne.setText(getString(R.string.unfriend));
            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final String name = getBuddyResponse().getName();
                        showInfoDialog("", "Are you Sure?\nYou want to remove " + name, "YES", "NO", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object obj) {
                                try {
                                    RecentMessage recentMessage = new RecentMessage();
                                    recentMessage.setMessage(new MessageResponse(false));
                                    recentMessage.setBuddy(getBuddyResponse());
                                    presenter.unFriend(recentMessage);
                                    // The number of back steps after unfriending depends on the
                                    // buddy-list setting. The screen goes back once when the buddy
                                    // list is shown, and twice when it is not.
                                    if (prefHelper.getSettingsConfiguration().isShowBuddyList()) {
                                        onBackPressed();
                                    } else {
                                        onBackPressed();
                                        onBackPressed();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object data) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            btnTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Built before the dialog opens and captured by both the block and unblock
                    // confirm handlers.
                    final RecentMessage recentMessage = new RecentMessage();
                    recentMessage.setMessage(new MessageResponse(false));
                    recentMessage.setBuddy(getBuddyResponse());
                    // The branch is chosen from the held flag at tap time. Each confirmed action
                    // flips that flag, so the next tap takes the other branch without reloading
                    // the buddy.
                    if (getBuddyResponse().isYouBlockedBuddy()) {
                        try {
                            final String name = getBuddyResponse().getName();
                            showInfoDialog("", "Are you Sure?\nYou want to unblock " + name, "YES", "NO", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object obj) {
                                    try {
                                        // The button state is changed locally right after the
                                        // presenter call. It does not wait for any result from
                                        // that call.
                                        presenter.unBlock(recentMessage);
                                        btnOne.setVisibility(View.VISIBLE);
                                        getBuddyResponse().setYouBlockedBuddy(false);
                                        btnTwo.setText("Block");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object data) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            final String name = getBuddyResponse().getName();
                            showInfoDialog("", "Are you Sure?\nYou want to block " + name, "YES", "NO", new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object obj) {
                                    try {
                                        presenter.block(recentMessage);
                                        getBuddyResponse().setYouBlockedBuddy(true);
                                        btnTwo.setText("Unblock");
                                        btnOne.setVisibility(View.INVISIBLE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new OnItemClickCallback() {
                                @Override
                                public void onItemClicked(Object data) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the group header with the name, the creation date and the picture, then reports the
     * group to the ChatFragment that opened this screen. The section holding group members is made
     * visible first.
     */
    @Override
    public void showGroupsInfo(final GroupResponse groupResponse) {
        try {
            linGroupsInfo.setVisibility(View.VISIBLE);
            try {
                // Stores the group so that later handlers read this version, including its picture
                // name, which the picture upload updates.
                setGroupResponse(groupResponse);
                txtLblGroups.setText(getString(R.string.txt_group_members));
                txtName.setText(groupResponse.getGroupName());

                String date = getString(R.string.txt_created_since);
                // The date is formatted with the pattern "dd MMM yyyy", that is a two-digit day, a
                // short month name and a four-digit year, and it is appended after the
                // created-since text.
                String formattedDate = Utilities.getFormattedDate(groupResponse.getCreatedDate(), "dd MMM yyyy");
                txtEmail.setText(date + " " + formattedDate);
                if (groupResponse.getGroupPicture() != null) {
                    // The picture is loaded by the storage key CHAT_FILE_ROOT_GROUP plus the
                    // stored picture name, with 20-pixel rounded corners, and ic_group is the
                    // fallback.
                    Utilities.displayImageChatGroup(getMainActivity(), Constants.CHAT_FILE_ROOT_GROUP + groupResponse.getGroupPicture(), profilePicture, transferUtility, new OnReceivedCallBack() {
                        @Override
                        public void onReceived(Object data, int position) {

                        }
                    }, 0, R.drawable.ic_group, new RoundedCornersTransformation(20, 2), getMainActivity().getChatConfigurations().getBucketName());
                    profilePicture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // The preview opens the group's local file from
                                // Utilities.getGroupFile, and it does so only when that lookup
                                // finds a file.
                                if (getGroupResponse() != null && getGroupResponse().getGroupPicture() != null) {
                                    if (Utilities.getGroupFile(getGroupResponse().getGroupPicture()) != null) {
                                        ImageInfo imageInfo = new ImageInfo();
                                        imageInfo.setImageUrl(Utilities.getGroupFile(getGroupResponse().getGroupPicture()).getAbsolutePath());
                                        imageInfo.setImageDescription(getGroupResponse().getGroupName());
                                        imageInfo.setTitle("Group Picture Preview");
                                        getMainActivity().showImageViewVideo(imageInfo);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    profilePicture.setImageResource(R.drawable.ic_group);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If filling the header fails, the method returns early and ChatFragment is not
                // notified about this group.
                return;
            }
            try {
                // Kept in its own try so that a null callBackFragment cannot undo the header work
                // done above.
                callBackFragment.onGroupResponseReceived(getGroupResponse());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideGroupMembers() {
        try {
            linGroupsInfo.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For groups, the phone field is used to show the creator id.
     */
    @Override
    public void showGroupCreatedBy(String createdById) {
        try {
            txtPhoneNo.setText(createdById);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on admin mode. It marks adminEnabled, switches the member adapter to admin controls
     * and puts a delete icon on the top bar that deletes the group after confirmation.
     */
    @Override
    public void showDeleteGroup() {
        try {
            adminEnabled = true;
            buddiesAdapter.addAdmin();
            // This replaces any earlier right-menu action. For example, it replaces the save tick
            // set by showEditPicture once the save has been sent.
            getCustomTopBar().setRightMenuClickListener(R.drawable.ic_delete_white_24dp, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        final String name = getGroupResponse().getGroupName();
                        showInfoDialog("", "Are you Sure?\nYou want to delete " + name, "YES", "NO", new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object obj) {
                                try {
                                    RecentMessage recentMessage = new RecentMessage();
                                    recentMessage.setMessage(new MessageResponse(true));
                                    recentMessage.setGroup(getGroupResponse());
                                    presenter.deleteGroup(recentMessage);
                                    // After the delete request, the screen goes back twice, the
                                    // same as when leaving the group.
                                    onBackPressed();
                                    onBackPressed();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new OnItemClickCallback() {
                            @Override
                            public void onItemClicked(Object data) {

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the row at the given index from the shared list and animates only that row away. An
     * index outside the list throws, and the exception is caught and printed.
     */
    @Override
    public void updateMembers(int position) {
        try {
            groupParticipents.remove(position);
            buddiesAdapter.notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideBottomView() {
        try {
            linBottom.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the group admin three controls. btnOne now adds participants, the group name can be
     * tapped to rename the group, and btnChange starts picking a picture. btnTwo is hidden.
     */
    @Override
    public void showAdminControl() {
        try {
            btnOne.setText("Add participants");
            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the group editor with the current group and the live participant
                        // list wrapped together in a GroupHolder.
                        replaceFragment(CreateBuddyGroupFragment.newInstance(new GroupHolder(getGroupResponse(),groupParticipents)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btnTwo.setVisibility(View.GONE);
            // The edit icon is placed at the right end of the name to show that the name can be
            // tapped.
            setViewDrawablesLTRB(txtName, null, null, getDrawable(R.drawable.ic_edit_black_24dp), null);
            txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (getGroupResponse() != null) {
                            GenericConfirmationDialogWithText dialog = new GenericConfirmationDialogWithText();
                            Bundle bundle = new Bundle();
                            bundle.putString("title", "Edit Group");
                            bundle.putString("info", "");
                            bundle.putString("cancel_info", "Cancel");
                            bundle.putString("okay_info", "Edit");
                            bundle.putString("hint", "New Name");
                            dialog.setArguments(bundle);
                            dialog.setCallBack(new OnClickListenerWithData() {
                                @Override
                                public void onOkayPressed(Object data) {
                                    // Only a String result is used. The rename keeps the current
                                    // picture name, so changing the name leaves the picture as it
                                    // is.
                                    if (data != null && data instanceof String) {
                                        presenter.changeGroupName(getGroupResponse(), (String) data, getGroupResponse().getGroupPicture());
                                        hideKeyboard();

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

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // btnChange is shown only for admins, and it opens the image picker directly from
            // here.
            btnChange.setVisibility(View.VISIBLE);
            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCameraDialog();

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after a new picture has been uploaded. It puts a save tick on the top bar that sends
     * the current name and the new picture name to the presenter.
     */
    @Override
    public void showEditPicture() {
        try {
            getCustomTopBar().setRightMenuClickListener(R.drawable.ic_white_tick, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        presenter.changeGroupName(getGroupResponse(), getGroupResponse().getGroupName(), getGroupResponse().getGroupPicture());
                        // Once saved, showDeleteGroup puts the delete icon back in place of the
                        // tick.
                        showDeleteGroup();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the user pick one image, then prepares it as a file, uploads it under the group picture
     * folder and shows it. The held group's picture name changes only after the upload reports
     * back.
     */
    private void showCameraDialog() {
        TedImagePicker.with(getMainActivity()).mediaType(MediaType.IMAGE).start(uri -> {
            // ImageHelper in MODE_FILE delivers the chosen image as a file. Its extension is kept
            // so that Utilities.getFile can build the upload file for the current member.
            final ImageHelper imageHelper = new ImageHelper(getMainActivity(), uri, ImageHelper.MODE_FILE, (bitmap, path, file, mode) -> {
                String extension = FilenameUtils.getExtension(file.getName());
                final File fileUpload = Utilities.getFile(file.getAbsolutePath(), extension, getMemberId());
                if (fileUpload != null) {
                    FileUploadAwsS3 uploadAwsS3;
                    try {
                        showLoader();
                        // The storage key is CHAT_FILE_ROOT_GROUP plus the upload file's name. For
                        // example, a file named pic.jpg is stored under that prefix as pic.jpg,
                        // and that same name is saved as the group picture.
                        uploadAwsS3 = new FileUploadAwsS3(Constants.CHAT_FILE_ROOT_GROUP + fileUpload.getName(), transferUtility, fileUpload, 0, getMainActivity(), new OnReceivedCallBack() {
                            @Override
                            public void onReceived(Object data, int position) {
                                hideLoader();
                                // Only the in-memory group is changed here. The new picture is
                                // sent to the presenter when the tick added by showEditPicture is
                                // tapped.
                                getGroupResponse().setGroupPicture(fileUpload.getName());
                                showEditPicture();

                                if (fileUpload.getAbsoluteFile() != null) {
                                    String cacheDir = getMainActivity().getCacheDir().getAbsolutePath();
                                    // The preview is read from the app cache under
                                    // CHAT_FILE_ROOT_PATH plus CHAT_FILE_ROOT_GROUP plus the file
                                    // name, which is the same key layout as the upload.
                                    String cachePath = cacheDir + "/" + Constants.CHAT_FILE_ROOT_PATH + Constants.CHAT_FILE_ROOT_GROUP + fileUpload.getName();
                                    File file = new File(cachePath);
                                    Utilities.displayImage(getActivity(), file, profilePicture);
                                } else {
                                    Utilities.picasso(getMainActivity()).load(R.drawable.ic_group).into(profilePicture);
                                }
                            }
                        }, getMainActivity().getChatConfigurations().getBucketName());
                        uploadAwsS3.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            imageHelper.execute();
        });
    }


    public ArrayList<GroupResponse> getGroupResponses() {
        return groupResponses;
    }

    public void setGroupResponses(ArrayList<GroupResponse> groupResponses) {
        this.groupResponses = groupResponses;
    }

    public boolean isAdminEnabled() {
        return adminEnabled;
    }

    public void setAdminEnabled(boolean adminEnabled) {
        this.adminEnabled = adminEnabled;
    }

    /**
     * Only a granted CAMERA request is acted on, and it reopens the image picker. Denied results
     * and other permissions are ignored.
     */
    @Override
    public void onPermissionsGranted(boolean resultState, String requestedPermission) {
        if (resultState) {
            switch (requestedPermission) {
                case Manifest.permission.CAMERA:
                    showCameraDialog();
                    break;
            }
        }
    }

    public String getGroupPicture() {
        return groupPicture;
    }

    public void setGroupPicture(String groupPicture) {
        this.groupPicture = groupPicture;
    }
}
