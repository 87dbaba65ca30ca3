/*
 * Presenter for the share screen. It requests the buddy and group lists over the chat socket and
 * waits until both replies have arrived through onMessageEvent. It then hands the view one list
 * with a header before each non-empty section. Selection lives in listOfids, which manageItem
 * updates as rows are tapped, and share sends one socket message per selected id. Replies can
 * arrive in any order, and the two loaded flags decide when the merged list is ready.
 */
package com.normevo.miromarlbc.fragments.buddy.share;

import android.content.Context;
import android.util.Log;

import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.fragments.buddy.buddies.BuddiesPOpsImpl;
import com.normevo.miromarlbc.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.HeadResponse;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.model.chat.SocketResponseObj;
import com.normevo.miromarlbc.model.event.EventChat;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SharePOpsImpl extends ChatsAbstractOpsImpl implements SharePOps {

    /**
     * Every result, row update and message goes back to the screen through this.
     */
    private final ShareVOps vOps;
    /**
     * Each flag is set when its reply is handled, even if parsing failed, and is never reset, so
     * any later reply rebuilds the list at once.
     */
    private boolean friendsLoaded, groupsLoaded;
    /**
     * Merged list, reused for each build and cleared before it is refilled.
     */
    private ArrayList<SocketResponseObj> list = new ArrayList<>();
    private ArrayList<GroupResponse> groupsList;
    private ArrayList<BuddyResponse> buddiesList;
    /**
     * Selected ids, mapped to true for a group and false for a buddy; the value becomes the
     * isGroup flag of each sent message.
     */
    private HashMap<Integer, Boolean> listOfids = new HashMap<>();

    public SharePOpsImpl(Context context, ShareVOps opView) {
        super(context);
        vOps = opView;

    }

    @Override
    public void getInvitations() {

    }

    @Override
    public void getBuddies() {
        super.getBuddies();
    }

    @Override
    public void getGroups() {
        super.getGroups();
    }


    @Override
    public void share(EventChat reservation, int messageType) {

        try {

            // HashMap order is unspecified, so the messages go out in no fixed order. With nothing
            // selected, no message is sent, but the confirmation below still shows.
            for (Map.Entry<Integer, Boolean> entry : listOfids.entrySet()) {
                System.out.println(entry.getKey() + " = " + entry.getValue());
                boolean isGroup = entry.getValue();
                int id = entry.getKey();

                // The reservation travels as Gson JSON together with the selected id, the caller's
                // message type and the group flag; the client's validation code comes from
                // Configuration.
                SocketEvents.SendMessage messageItem = new SocketEvents.SendMessage(123, Configuration.getInstance().getClient().getValidationCode(),
                        3001, gson.toJson(reservation), id, messageType, isGroup);

                sendEvent(messageItem);
            }
            // Reached only if every send above returned without throwing; otherwise the trace is
            // printed and no message is shown.
            vOps.showMessage("Reservation shared with selected buddies/groups");

        } catch (Exception ex) {
            try {
                ex.printStackTrace();
            } catch (Exception ex1) {
                ex1.printStackTrace();
            }
        }

    }

    @Override
    public void getGroupsFriends() {
        // Both requests go out together, and checkForCompletion, not the call order, decides when
        // the list is ready.
        getBuddies();
        getGroups();
    }

    @Override
    public void manageItem(SocketResponseObj socketResponseObj) {

        try {
            if (socketResponseObj instanceof BuddyResponse) {
                BuddyResponse bres = (BuddyResponse) socketResponseObj;
                // The map changes according to the state before the toggle: an unselected item is
                // added, a selected one is removed, and then the flag flips. Example: tapping
                // buddy 5 twice adds 5 -> false, then removes it.
                if (!bres.isSelected()) {
                    listOfids.put(bres.getMemberId(), false);
                } else {
                    if (listOfids.containsKey(bres.getMemberId())) {
                        listOfids.remove(bres.getMemberId());
                    }
                }
                bres.setSelected(bres.isSelected() ? false : true);
            } else if (socketResponseObj instanceof GroupResponse) {
                GroupResponse gres = (GroupResponse) socketResponseObj;
                if (!gres.isSelected()) {
                    listOfids.put(gres.getGroupId(), true);
                } else {
                    if (listOfids.containsKey(gres.getGroupId())) {
                        listOfids.remove(gres.getGroupId());
                    }
                }
                gres.setSelected(gres.isSelected() ? false : true);
            }
            // The view redraws the row for this same object, whose flag was just flipped.
            vOps.update(socketResponseObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {
        // Every non-null message is logged, and only RECEIVED messages are parsed and handled.
        if (event != null && event.getMessage() != null) {
            Log.e(BuddiesPOpsImpl.class.getSimpleName(), event.getMessage());
        }
        if (event.getMessage() != null) {
            switch (event.getMessageType()) {
                case RECEIVED:
                    SocketResponse socketResponseObj = Utilities.getParsedSocketResponse(gson, event.getMessage());
                    handleBuddyActions(socketResponseObj);
                    break;
                default:
                    break;
            }
        }

    }

    private void handleBuddyActions(SocketResponse socketResponse) {

        if (socketResponse != null) {
            try {
                int action = socketResponse.getAction();
                switch (action) {
                    // buddies list
                    case 2001:
                        try {
                            // If parsing throws, the old list stays (null at first), but the flag
                            // below is still set. The screen still loads, only without that
                            // section.
                            ArrayList<BuddyResponse> bres = (ArrayList<BuddyResponse>) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), BuddyResponse.class);
                            setBuddiesList(bres);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        setFriendsLoaded(true);
                        checkForCompletion();
                        break;
                    // groups list
                    case 4007:
                        try {
                            ArrayList<GroupResponse> gres = (ArrayList<GroupResponse>) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), GroupResponse.class);
                            setGroupsList(gres);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        setGroupsLoaded(true);
                        checkForCompletion();
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    private void checkForCompletion() {
        try {
            // Runs after each reply but builds only once both flags are set. Example: two buddies
            // and one group give [Friends header, b1, b2, Groups header, g1], five items; with no
            // buddies, the list starts at the Groups header.
            if (isFriendsLoaded() && isGroupsLoaded()) {
                list.clear();
                if (getBuddiesList() != null && !getBuddiesList().isEmpty()) {

                    HeadResponse hres = addHeader("Friends");
                    if (hres != null) {
                        list.add(0, hres);
                    }
                    list.addAll(getBuddiesList());
                }
                if (getGroupsList() != null && !getGroupsList().isEmpty()) {

                    HeadResponse hres = addHeader("Groups");
                    if (hres != null) {
                        if (list.size() == 0) {
                            list.add(0, hres);
                        } else {
                            list.add(hres);
                        }
                    }
                    list.addAll(getGroupsList());
                }
                // The view copies these items into its own list, so clearing this one on the next
                // build does not change what is shown until the new list is sent.
                vOps.showGroupsList(list);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private HeadResponse addHeader(String header) {

        try {
            // Null is returned if the header cannot be built, and the callers then add the section
            // without one.
            return new HeadResponse(header);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }


    public boolean isFriendsLoaded() {
        return friendsLoaded;
    }

    public void setFriendsLoaded(boolean friendsLoaded) {
        this.friendsLoaded = friendsLoaded;
    }

    public boolean isGroupsLoaded() {
        return groupsLoaded;
    }

    public void setGroupsLoaded(boolean groupsLoaded) {
        this.groupsLoaded = groupsLoaded;
    }

    public ArrayList<GroupResponse> getGroupsList() {
        return groupsList;
    }

    public void setGroupsList(ArrayList<GroupResponse> groupsList) {
        this.groupsList = groupsList;
    }

    public ArrayList<BuddyResponse> getBuddiesList() {
        return buddiesList;
    }

    public void setBuddiesList(ArrayList<BuddyResponse> buddiesList) {
        this.buddiesList = buddiesList;
    }
}
