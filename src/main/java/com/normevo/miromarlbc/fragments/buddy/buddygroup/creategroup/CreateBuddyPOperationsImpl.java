/*
 * Presenter for creating a chat group or adding members to one, merging two sources into one
 * sectioned list. Buddies are requested over the web socket through the event bus, and paged
 * roster members are loaded through the member manager once roster settings are known. Socket
 * replies return through onMessageEvent and are dispatched by action code, while roster pages
 * arrive in callbacks. Both append headers and rows to the shared groupSearchings list that the
 * view redraws. Toggling rows updates memberIds, which createBuddyGroup and addParticipants send.
 * Calling handleEditGroup first makes later rows for existing participants start checked and
 * locked.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup.creategroup;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.iceteck.silicompressorr.SiliCompressor;
import com.kbeanie.imagechooser.api.ChosenImage;
import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.buddy.BuddyManager;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupHolder;
import com.normevo.miromarlbc.model.chat.GroupRecipient;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.GroupSearching;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.utils.Mapper;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CreateBuddyPOperationsImpl extends ChatsAbstractOpsImpl implements CreateBuddyGroupPOperations {

    private final CreateBuddyGroupVOperations operations;
    private final Context context;

    /**
     * Section header titles. One goes before the buddy rows, and one before the first page of
     * roster rows.
     */
    private static final String LABEL_BUDDIES = "Buddies";
    private static final String LABEL_MEMBERS = "Members";
    /**
     * Group being edited, or null when a new group is created. addInGroupList reads it while
     * building each row.
     */
    private GroupHolder group;
    /**
     * Buddies from the latest action 2001 reply. Text search filters this cached list locally
     * instead of asking the server again.
     */
    ArrayList<MemberBuddy> memberBuddies = new ArrayList<>();
    /**
     * Roster members gathered across pages, cleared when a new first page arrives.
     */
    ArrayList<MemberBuddy> members = new ArrayList<>();
    /**
     * Flat list shown by the view, mixing header entries and member rows. Both data sources append
     * to it, and only searchWithText clears it.
     */
    ArrayList<GroupSearching> groupSearchings = new ArrayList<>();
    /**
     * Ids of members toggled on, in toggle order. They are sent as the member list for group
     * creation and for adding participants.
     */
    ArrayList<Integer> memberIds = new ArrayList<>();
    private MemberProfileProperties memberRoasterProperties;

    BuddyManager buddyManager;
    private final MemberManager memberManager;
    MemberRosterQuery memberRoasterQuery = null;

    /**
     * Roster page counter. Each roster request increments it before sending, so the first request
     * after a reset asks for page 1.
     */
    int pageNo = 0;

    private String filePath;
    private String extension;

    private File file;


    public CreateBuddyPOperationsImpl(Context contextGiven, CreateBuddyGroupVOperations operationsGiven) {
        super(contextGiven);
        this.context = contextGiven;
        this.operations = operationsGiven;
        memberRoasterQuery = new MemberRosterQuery();
        buddyManager = new BuddyManager(context);
        memberManager = new MemberManager(context);
    }

    @Override
    public void createBuddyGroup(String groupName, String groupPicture) {
        try {
            String validation = Configuration.getInstance().getClient().getValidationCode();
            // 4001: add group
            SocketEvents.AddGroupEvent addGroupEvent = new SocketEvents.AddGroupEvent(123,validation,
                    4001,groupName,memberIds,groupPicture);
            // Serialized with the inherited getJson and posted as an outgoing socket message.
            // memberIds carries the toggled selection, and the reply comes back as action 4001.
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND, getJson(addGroupEvent)));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void getBuddies() {
        try{
            String validation = Configuration.getInstance().getClient().getValidationCode();
            // 2001: get buddies
            SocketEvents.GetChatEvent getChatEvent = new SocketEvents.GetChatEvent(123,validation,2001);
            // Only the request is sent here. memberBuddies is filled when the action 2001 reply
            // reaches handleActions.
            EventBus.getDefault().post(new WebSocketEvent(Constants.MESSAGE_TYPES.SEND, gson.toJson(getChatEvent)));
        }catch (Exception ex){

        }
    }

    @Override
    public void getInvitations() {

    }

    @Override
    public void getRoasterMembers(String query) {
        try {
            // Roster paging needs the roster settings first. Without them, this call only starts
            // loading the settings, and this query is not sent.
            if (memberRoasterProperties != null) {

                if (query != null && !query.isEmpty()) {
                    memberRoasterQuery.setQuery(query);
                    // Both branches advance the page, so repeated calls with the same text fetch
                    // the next page. Null and empty text both search with an empty query.
                    memberRoasterQuery.setPageNumber(pageNo += 1);

                } else {
                    memberRoasterQuery.setQuery("");
                    memberRoasterQuery.setPageNumber(pageNo += 1);

                }
                memberManager.loadMemberRosterItemsBuddies(memberRoasterQuery, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        // Invalid responses are ignored and leave the list unchanged.
                        if (response.isValid()) {
                            ArrayList<MemberBuddy> allMemberGiven = (ArrayList<MemberBuddy>) response.getResponse();
                            loadRoasterMembers(allMemberGiven);
                        }
                    }
                });
            }else {
                getMemberRosterProperties(Configuration.getInstance().getMember().getMemberId());
            }
        } catch (Exception ig) {
            ig.printStackTrace();
        }
    }

    private void loadRoasterMembers(ArrayList<MemberBuddy> allMemberGiven) {
        try {
            if (allMemberGiven != null && allMemberGiven.size() > 0) {
                // Page 1 marks a fresh search: earlier roster results are dropped and a Members
                // header is added before the rows. Later pages append rows under that same header.
                if (pageNo == 1) {
                    members.clear();
                    addSection(LABEL_MEMBERS);
                }
                members.addAll(allMemberGiven);
                // The copy holds the same MemberBuddy objects, so checked and clickable flags set
                // while building rows also show in members.
                addInGroupList(new ArrayList<>(allMemberGiven));
                operations.showMemberBuddies(groupSearchings);
            } else {
                // An empty first page still clears old roster results, but adds no header and does
                // not ask the view to redraw.
                if (pageNo == 1) {
                    this.members.clear();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Runs on the main thread for each socket event on the bus. Only received messages are parsed
     * into a SocketResponse for handleActions; other message types pass through untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        try {
            if (event != null && event.getMessage() != null) {
                Log.e(CreateBuddyGroupFragment.class.getSimpleName(), event.getMessage());
            }
            if (event.getMessage() != null) {
                switch (event.getMessageType()) {
                    case RECEIVED:
                        SocketResponse response = Utilities.getParsedSocketResponse(gson,event.getMessage());
                        handleActions(response);
                        break;
                    default:

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void handleActions(SocketResponse response) {
        try {
            // Actions other than the three handled below are ignored.
            switch (response.getAction()) {
                // get buddies
                case 2001:
                    ArrayList<BuddyResponse> buddyResponses = (ArrayList<BuddyResponse>) NorthstarJSON.getJsonEncodedObjectGson(response.getResponse(), BuddyResponse.class);
                    if (buddyResponses != null) {
                        // A new buddy list replaces the cached one. Its rows are appended to
                        // groupSearchings without clearing it, so any roster rows already there
                        // stay.
                        if (memberBuddies != null)
                            memberBuddies.clear();
                        for (BuddyResponse buddyResponse : buddyResponses) {
                            MemberBuddy buddyExisting = Mapper.from(buddyResponse);
                            // Replies that the mapper turns into null are skipped.
                            if (buddyExisting != null) {
                                memberBuddies.add(buddyExisting);
                            }
                        }
                        if (memberBuddies != null && !memberBuddies.isEmpty()) {
                            addSection(LABEL_BUDDIES);
                            addInGroupList(memberBuddies);
                            operations.showMemberBuddies(groupSearchings);
                        }


                    }
                    break;
                // add group
                case 4001:
                    operations.showMessage(response.getMessage());
                    break;
                // add participants
                case 4008:
                    // The confirmation text is fixed here rather than taken from the reply.
                    operations.showMessage("Participants added successfully");

                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void addSection(String section) {
        try {
            // Header entries carry only the section flag and a name, with no member.
            GroupSearching searching = new GroupSearching();
            searching.setSection(true);
            searching.setSectionName(section);
            groupSearchings.add(searching);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addInGroupList(ArrayList<MemberBuddy> chats) {
        try {

            for (MemberBuddy memberChat : chats) {
                GroupSearching searching = new GroupSearching();
                searching.setSection(false);
                searching.setMemberBuddy(memberChat);
                // In edit mode, a member already among the group's participants is shown checked
                // and made unclickable, so it cannot be toggled into memberIds again. Example:
                // with participants 5 and 9, the row for member 9 starts checked and locked, while
                // member 3 stays free.
                if (getGroup() != null && getGroup().getParticipants() != null && !getGroup().getParticipants().isEmpty()) {
                    for (GroupRecipient recipient : getGroup().getParticipants()) {
                        if ((recipient.getRecipientId() == memberChat.getMemberId())) {
                            memberChat.setChecked(true);
                            memberChat.setClickable(false);
                        }
                    }
                }
                // Every member gets a row, whether or not it matched a participant.
                groupSearchings.add(searching);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMemberRosterProperties(int memberId) {

        try {
            operations.showLoaders();
            // The loader is hidden on any reply. An invalid reply stores nothing and skips
            // propertiesLoaded, so the view hears back only on a valid reply or on an exception
            // while starting the request.
            memberManager.getMemberSettings(memberId, com.normevo.miromarlbc.dao.Constants.MEMBER_ROASTER_LIST, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    operations.hideLoaders();
                    if (response.isValid()) {
                        // Storing the settings here is what lets later getRoasterMembers calls
                        // actually query the roster.
                        memberRoasterProperties = (MemberProfileProperties) response.getResponse();
                        if (memberRoasterProperties != null) {
                            operations.propertiesLoaded(memberRoasterProperties);
                        } else {
                            operations.propertiesLoaded(null);
                        }


                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            operations.propertiesLoaded(null);
        }

    }

    @Override
    public void searchWithText(String searchText) {
        try {
            // Resetting the page makes the next roster request page 1, so loadRoasterMembers
            // starts a new Members section. The list is cleared and redrawn empty before new rows
            // arrive.
            pageNo = 0;
            if (groupSearchings != null) {
                groupSearchings.clear();
                operations.refreshUi();
            }
            // Empty text reloads the full buddy list from the server and the first roster page.
            // Other text filters the cached buddies by case-insensitive substring and still asks
            // the roster for matches. Example: text "an" keeps buddies named "Anna" and "Dan".
            if (searchText != null && searchText.isEmpty()) {
                getBuddies();
                getRoasterMembers(searchText);
                operations.hideKeyBoard();
            } else {
                if (memberBuddies != null && !memberBuddies.isEmpty()) {
                    Iterator<MemberBuddy> iterator = memberBuddies.iterator();
                    ArrayList<MemberBuddy> matchedBuddies = new ArrayList<>();
                    while (iterator.hasNext()) {
                        MemberBuddy problem = iterator.next();
                        if (problem.getName()  != null && problem.getName().toLowerCase().contains(searchText.toLowerCase())) {
                            matchedBuddies.add(problem);
                        }
                    }
                    // The Buddies header is added only when at least one cached buddy matches.
                    if (!matchedBuddies.isEmpty()) {
                        addSection(LABEL_BUDDIES);
                        addInGroupList(matchedBuddies);
                    }
                    getRoasterMembers(searchText);
                } else {
                    getRoasterMembers(searchText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageMember(MemberBuddy memberChat) {
        if (memberChat != null) {
            try {
                // The check flag still holds the state from before this tap. A checked member is
                // removed from memberIds; an unchecked one is added and appended to the selected
                // panel. Panel removal is left to handleSelectedMembers. Example: tapping
                // unchecked member 7 gives memberIds [7] and checked true, and tapping again
                // empties memberIds.
                if (memberChat.isChecked()==true) {
                    if (memberIds.contains(memberChat.getMemberId())) {
                        memberIds.remove(memberChat.getMemberId());
                    }
                }else {
                    // The contains check keeps a member from being listed twice.
                    if (!memberIds.contains(memberChat.getMemberId())) {
                        memberIds.add(memberChat.getMemberId());
                        operations.showSelectedPanel();
                        operations.addGroupMember(memberChat);
                    }
                }
                // The flag flips only after the id list has changed, then the list is redrawn to
                // show it.
                memberChat.setChecked(!memberChat.isChecked());
                operations.refreshUi();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void handleSelectedMembers(MemberBuddy memberChat, LinearLayout linearLayout) {
        try{
            // Finds the first panel child whose MemberBuddy tag has an id equal to memberChat's,
            // and asks the view to remove that child by its index.
            if(linearLayout!=null && linearLayout.getChildCount()>0){
                for(int i=0;i<linearLayout.getChildCount();i++){
                    View child = linearLayout.getChildAt(i);
                    MemberBuddy userSelected = (MemberBuddy)child.getTag();
                    if(userSelected!=null && memberChat.getMemberId().equals(userSelected.getMemberId()) ){
                        operations.removeMemberFromPanel(i);
                        break;
                    }
                }
                // The child count is read again after the removal request, so the panel hides once
                // the last entry is gone. This depends on the view removing the child before
                // returning.
                if(linearLayout.getChildCount()<1){
                    operations.hideSelectedPanel();
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public File getFile(Object image,int type) {
        // Cleared first, so input that is not a ChosenImage, or a failed compression, returns null
        // instead of the previous file.
        file = null;
        try {
            if (image != null && image instanceof ChosenImage) {
                ChosenImage fileChosen = (ChosenImage) image;
                // The compressed copy is written into the original image's own directory. Its
                // path, the picked extension and type are then passed to Utilities.getFile to
                // build the result.
                filePath = SiliCompressor.with(context).compress(fileChosen.getFilePathOriginal(), new File(fileChosen.getFilePathOriginal()).getParentFile(), false);
                extension = fileChosen.getExtension();
                file = Utilities.getFile(filePath,extension,type);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return file;
    }

    @Override
    public void getCamerForImage() {

    }

    @Override
    public void getCameraForGallery() {

    }

    @Override
    public void handleEditGroup(GroupHolder groupHolder) {
        try{
            // The group is stored before anything else, because the calls below and later row
            // building read it through getGroup.
            setGroup(groupHolder);
            operations.disableEditGroupName();
            operations.disableGroupClick();
            operations.allowOnlyNotSelected();
            operations.showGroupName(getGroup().getGroupResponse().getGroupName());
            // The picture shown is the group file root constant joined with the stored picture
            // name.
            operations.showGroupPicture(com.normevo.miromarlbc.model.chat.Constants.CHAT_FILE_ROOT_GROUP+getGroup().getGroupResponse().getGroupPicture());
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void addParticipants(GroupResponse groupResponse) {
        try {
            String validation = Configuration.getInstance().getClient().getValidationCode();
            // 4008: add participants
            SocketEvents.AddParticipants chat = new SocketEvents.AddParticipants(123,validation,
                    4008,groupResponse.getGroupId(),memberIds);
            // Sends the current memberIds for the given group's id through the inherited
            // sendEvent. The reply arrives as action 4008 in handleActions.
            sendEvent(chat);
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public GroupHolder getGroup() {
        return group;
    }

    public void setGroup(GroupHolder group) {

        this.group = group;
    }
}
