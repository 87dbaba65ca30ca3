/*
 * Presenter logic for a chat profile screen that shows either a buddy or a group. It talks to the
 * server in two ways: MemberManager calls with callbacks, and socket events whose replies come
 * back through the EventBus handler onMessageEvent. For a buddy, handleProfile starts a chain that
 * loads member settings and then member details, and separately fetches tags and common groups;
 * for a group it requests the participant list. Outgoing events carry an action code, and
 * handleBuddyActions matches replies by the same code, using state kept in fields such as
 * groupResponse, groupRecipients and groupRecipientId.
 */
package com.normevo.miromarlbc.fragments.buddy.profile;

import android.content.Context;
import android.util.Log;

import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesPOpsImpl;
import com.normevo.miromarlbc.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.chat.BuddyInfo;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.chat.GroupRecipient;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends ChatsAbstractOpsImpl, which supplies context, gson, sendEvent and the relationship
 * actions forwarded below.
 */
public class ChatProfilePOpsImpl extends ChatsAbstractOpsImpl implements ChatProfilePOps {

    private final ChatProfileVOps vOps;
    /**
     * Compared with the group's creator to label the creator as "You" and to show delete and admin
     * controls.
     */
    private final int memberId;
    private final MemberManager memberManager;
    /**
     * Set by handleProfile and read when the buddy info reply arrives, so a late reply is not
     * shown once a group has been loaded.
     */
    private boolean isGroup;
    /**
     * The group currently shown. 4002 replies update its name and picture in place, and 4004
     * replies read its creator.
     */
    GroupResponse groupResponse;
    BuddyResponse buddyResponse;
    private BuddyInfo buddyInfo;
    private MemberDetails memberDetails;
    private File file;
    private String extension;
    private String filePath;
    private int groupRecipientId;
    /**
     * Must be set before getMemberInfo's reply arrives, otherwise contact info is hidden instead
     * of shown.
     */
    private MemberProfileProperties memberRoasterProperties;
    /**
     * Last non-empty participant list from a 4004 reply. Indexes passed to updateMembers refer to
     * this list.
     */
    private ArrayList<GroupRecipient> groupRecipients;
    public ChatProfilePOpsImpl(Context mContext, ChatProfileVOps vOps, int memberId) {
        super(mContext);
        this.vOps = vOps;
        this.memberManager = new MemberManager(mContext);
        this.memberId = memberId;
    }

    @Override
    public void handleProfile(Object response, boolean isGroup) {
        try {
            setGroup(isGroup);
            if (response instanceof GroupResponse) {
                groupResponse = ((GroupResponse) response);
                vOps.hideTags();
                vOps.hideGroupsInfo();
                vOps.setGroupEvents();
                vOps.showGroupsInfo(groupResponse);
                // Asks for the group's participants; the reply is handled under action 4004 in
                // handleBuddyActions.
                removeGroupMember(groupResponse.getGroupId());
            } else {
                buddyResponse = ((BuddyResponse) response);
                vOps.setBuddyEvents();
                // Starts the chain member settings, then getMemberInfo, then showFriendInfo.
                // getInfo below fetches tags and common groups independently, so the replies may
                // arrive in either order.
                getMemberRoasterProperties(buddyResponse.getMemberId());
                vOps.hideGroupMembers();
                getInfo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches by buddy id, not member id. Tags and common groups are shown only if the reply is
     * valid and non-null and no group has been loaded since.
     */
    private void getInfo() {
        try {
            vOps.showLoaders();
            MemberManager manager = new MemberManager(context);
            manager.getFriendInfo(buddyResponse.getBuddyId(), new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid()) {
                        setBuddyInfo(((BuddyInfo) response.getResponse()));
                        if (( getBuddyInfo())!=null&&!isGroup()) {
                            vOps.showTagsInfo(( getBuddyInfo()).getBuddyTags());
                            vOps.showFriendGroups(( getBuddyInfo()).getCommonGroups());
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMemberInfo(int memberId) {
        try {
            vOps.showLoaders();
            MemberManager manager = getMemberManager();
            manager.getMember(memberId, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    if (response.isValid()) {
                        setMemberDetails((MemberDetails) response.getResponse());
                        if (getMemberDetails() != null &&  memberRoasterProperties !=null ) {
                            vOps.showFriendInfo(((MemberDetails) response.getResponse()), memberRoasterProperties);
                        } else {
                            vOps.hideContactInfo();
                        }
                    } else {
                        vOps.showMessage("Unable to get member info");
                        vOps.hideContactInfo();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMemberRoasterProperties(int memberId) {
        try {
            vOps.showLoaders();
            MemberManager manager = getMemberManager();
            manager.getMemberSettings(memberId, Constants.MEMBER_ROASTER_LIST,new OnFetchData() {
                        @Override
                        public void receivedData(Response response) {
                            vOps.hideLoaders();
                            if (response.isValid()) {
                                memberRoasterProperties = (MemberProfileProperties) response.getResponse();
                                if (memberRoasterProperties != null) {
                                    getMemberInfo(memberId);
                                } else {
                                    vOps.hideContactInfo();
                                }
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void removeGroupMember(int parcelable) {
        try {
            sendEvent(new SocketEvents.GroupEvents(123, Configuration.getInstance().getClient().getValidationCode(), 4004, parcelable));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override
    public void removeGroupMember(int groupId, int groupRecipientId) {
        try {
            // Stored before sending, because the 4005 handler finds the row to remove from this
            // field rather than from the reply. Only the latest id is kept, so a reply is matched
            // against the last request sent.
            this.groupRecipientId=groupRecipientId;
            sendEvent(new SocketEvents.RemoveParticipant(123, Configuration.getInstance().getClient().getValidationCode(), 4005, groupId, groupRecipientId));
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event != null && event.getMessage() != null) {
                Log.e(BuddiesPOpsImpl.class.getSimpleName(), event.getMessage());
            }
            if (event.getMessage() != null) {
                switch (event.getMessageType()) {
                    case RECEIVED:
                        handleBuddyActions(Utilities.getParsedSocketResponse(gson, event.getMessage()));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getInvitations() {

    }


    /**
     * Dispatches a parsed reply by the action code of the request that caused it: 2007 from
     * updateTag, 4005 from the two-argument removeGroupMember, 4002 from changeGroupName and 4004
     * from the one-argument removeGroupMember. Other codes are ignored, and any exception is
     * printed.
     */
    private void handleBuddyActions(SocketResponse socketResponse) {
        if (socketResponse != null) {
            try {
                Object response;
                switch (socketResponse.getAction()) {
                    case 2007:
                        vOps.updateChange();
                        break;
                    case 4005:
                        // Calls updateMembers with the index of each cached participant whose id
                        // equals the stored groupRecipientId. With no cached list nothing happens.
                        if(groupRecipients!=null&&!groupRecipients.isEmpty()) {
                            for (int i = 0; i < groupRecipients.size(); i++) {
                                if(groupRecipientId==groupRecipients.get(i).getGroupRecipientId()){
                                    vOps.updateMembers(i);
                                }
                            }
                        }
                        break;
                    case 4002:
                        response = NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), GroupResponse.class);
                        GroupResponse groupResponseLocal = (GroupResponse) response;
                        // Only the name and picture are copied into the stored group, which keeps
                        // its id and creator. Re-running handleProfile redraws the group and
                        // requests the participants again. Without a loaded group this throws and
                        // the exception is printed.
                        groupResponse.setGroupName(groupResponseLocal.getGroupName());
                        groupResponse.setGroupPicture(groupResponseLocal.getGroupPicture());
                        handleProfile(groupResponse, true);
                        break;
                    case 4004:
                        response = NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), GroupRecipient.class);
                        // This local list hides the groupRecipients field, which is assigned only
                        // when the list is non-empty, so an empty reply keeps the previous cache.
                        ArrayList<GroupRecipient> groupRecipients = (ArrayList<GroupRecipient>) response;
                        if(groupRecipients!=null&&!groupRecipients.isEmpty()) {
                            this.groupRecipients=groupRecipients;
                            vOps.showGroupParticipants(groupRecipients);
                            StringBuilder builder = new StringBuilder();
                            builder.append("Created by: ");
                            // Example: if the group was created by member 7 and memberId is 7, the
                            // text is "Created by: You" and the delete and admin controls appear.
                            // Otherwise the first participant whose recipient id is 7 supplies the
                            // name, and if none matches the text stays "Created by: ".
                            if(groupResponse!=null&&groupResponse.getCreatedBy()==memberId) {
                                builder.append("You");
                                vOps.showDeleteGroup();
                                vOps.showAdminControl();
                            }
                            else{
                                for (GroupRecipient recipient : groupRecipients) {
                                    if(recipient.getRecipientId()==groupResponse.getCreatedBy()){
                                        builder.append(recipient.getRecipientName());
                                        break;
                                    }
                                }
                            }

                            vOps.showGroupCreatedBy(builder.toString());
                        }
                        else{
                            // An empty or missing participant list hides the group section.
                            vOps.hideGroupsInfo();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * These five overrides forward unchanged to the inherited implementations so they are
     * reachable through ChatProfilePOps.
     */
    @Override
    public void leaveGroup(RecentMessage recentMessage) {
        super.leaveGroup(recentMessage);
    }

    @Override
    public void block(RecentMessage recentMessage) {
        super.block(recentMessage);
    }

    @Override
    public void unFriend(RecentMessage recentMessage) {
        super.unFriend(recentMessage);
    }

    @Override
    public void unBlock(RecentMessage recentMessage) {
        super.unBlock(recentMessage);
    }

    @Override
    public void deleteGroup(RecentMessage recentMessage) {
        super.deleteGroup(recentMessage);
    }

    @Override
    public void updateTag(BuddyTags item, int buddyId) {
        try {
            item.setActive(!item.isActive());
            sendEvent(new SocketEvents.UpdateTagEvent(123, Configuration.getInstance().getClient().getValidationCode(), buddyId, 2007, item.getTagId(), item.isActive()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changeGroupName(GroupResponse groupResponse, String groupName, String groupPicture) {
        try {
            if(groupResponse!=null) {
                sendEvent(new SocketEvents.UpdateGroupName(123, Configuration.getInstance().getClient().getValidationCode(), 4002, groupResponse.getGroupId(), groupName, groupPicture));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public File getFile(Object data, int fileType) {
        try {
            if (data != null) {
                // Only a ChosenImage is handled. It is compressed into its original's directory,
                // then the result path, its extension and fileType build the file, and the
                // filePath and extension fields are overwritten each time.
                if (data instanceof ChosenImage) {
                    ChosenImage chosenImage = (ChosenImage) data;
                    filePath = SiliCompressor.with(context).compress(chosenImage.getFilePathOriginal(), new File(chosenImage.getFilePathOriginal()).getParentFile(), false);
                    extension = chosenImage.getExtension();
                    file = Utilities.getFile(filePath, extension, fileType);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        // Returns the field, so non-image data yields the file from an earlier call, or null if
        // there was none. A failed compression yields null.
        return file;
    }

    public boolean isGroup() {
        return isGroup;
    }

    public void setGroup(boolean group) {
        isGroup = group;
    }

    public BuddyInfo getBuddyInfo() {
        return buddyInfo;
    }

    public void setBuddyInfo(BuddyInfo buddyInfo) {
        this.buddyInfo = buddyInfo;
    }

    public MemberDetails getMemberDetails() {
        return memberDetails;
    }

    public void setMemberDetails(MemberDetails memberDetails) {
        this.memberDetails = memberDetails;
    }

    public MemberManager getMemberManager() {
        return memberManager;
    }

    public ArrayList<GroupRecipient> getGroupRecipients() {
        return groupRecipients;
    }

    public void setGroupRecipients(ArrayList<GroupRecipient> groupRecipients) {
        this.groupRecipients = groupRecipients;
    }

    @Override
    public void unRegisterBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
