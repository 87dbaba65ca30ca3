/*
 * Presents the buddy roster by turning user actions on one MemberBuddy into socket events, then
 * turning socket replies back into changes on that buddy, which it pushes to the view. Each
 * outgoing action first stores its buddy in memberBuddy. The reply handler later changes the
 * reference type and id of whatever buddy is stored there, so a reply is applied to the most
 * recently acted-on buddy. getBuddyTags fills buddyTags, and addBuddy sends the ids of its active
 * entries, so tags go out only after that load has returned. Replies arrive through an EventBus
 * subscriber on the main thread.
 */
package com.normevo.miromarlbc.fragments.user.buddiesroaster;

import android.content.Context;
import android.util.Log;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.fragments.buddy.recentchats.ChatsAbstractOpsImpl;
import com.normevo.miromarlbc.fragments.buddy.recentchats.RecentChatsPOpsImpl;
import com.normevo.miromarlbc.model.chat.BuddyResponse;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.chat.InvitationResponse;
import com.normevo.miromarlbc.model.chat.MessageResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuddiesRosterPOpsImpl extends ChatsAbstractOpsImpl implements BuddiesRosterPOps {
    /**
     * Shared between the action methods, which set it, and handleBuddyRosterActions, which updates
     * it; null until the first action or setMemberBuddy call.
     */
    private MemberBuddy memberBuddy;
    /**
     * Null until getBuddyTags gets a valid response; after that it holds the server's tag list,
     * whose active entries addBuddy sends.
     */
    private ArrayList<BuddyTags> buddyTags;
    private final Context context;
    private final BuddiesRosterVOps vOps;

    public MemberBuddy getMemberBuddy() {
        return memberBuddy;
    }

    public void setMemberBuddy(MemberBuddy memberBuddy) {
        this.memberBuddy = memberBuddy;
    }

    public BuddiesRosterPOpsImpl(Context context, BuddiesRosterVOps vOps) {
        super(context);
        this.context = context;
        this.vOps = vOps;
    }

    @Override
    public void block(RecentMessage message) {
        super.block(message);
    }

    @Override
    public void unBlock(RecentMessage message) {
        super.unBlock(message);
    }

    @Override
    public void addBuddy(MemberBuddy buddy, int source, int subSourceId) {
        try {
            if (buddy != null) {
                setMemberBuddy(buddy);
                ArrayList<Integer> tags = new ArrayList<>();
                // Only active tags are sent: with tags 5 (active) and 7 (inactive) the event
                // carries [5], and with no loaded tags it carries an empty list.
                if (buddyTags != null && !buddyTags.isEmpty())
                    for (BuddyTags buddyTags1 : buddyTags) {
                        if (buddyTags1.isActive())
                            tags.add(buddyTags1.getId());
                    }

                ArrayList<Integer> members = new ArrayList<>();
                members.add(buddy.getMemberId());
                // Unlike the request events below, the invite names the buddy by member id and
                // also carries the tag ids, source and subSourceId.
                SocketEvents.InviteBuddy invitation = new SocketEvents.InviteBuddy(123, Configuration.getInstance().getClient().
                        getValidationCode(), 2006, buddy.getMemberId(), tags, source, subSourceId);
                sendEvent(invitation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancelBuddyRequest(MemberBuddy buddy) {
        try {
            if (buddy != null) {
                setMemberBuddy(buddy);
                ArrayList<Integer> members = new ArrayList<>();
                members.add(buddy.getMemberId());
                // Cancel, accept and reject build the same InvitationEvent shape and differ only
                // in the action code (1004, 1002, 1003), each naming the request by the buddy's
                // reference id.
                SocketEvents.InvitationEvent invitation = new SocketEvents.InvitationEvent(123, Configuration.getInstance().getClient().
                        getValidationCode(), 1004, buddy.getReferenceId());
                sendEvent(invitation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void acceptRequest(MemberBuddy buddy) {
        try {
            if (buddy != null) {
                setMemberBuddy(buddy);
                ArrayList<Integer> members = new ArrayList<>();
                members.add(buddy.getMemberId());
                SocketEvents.InvitationEvent invitation = new SocketEvents.InvitationEvent(123, Configuration.getInstance().getClient().
                        getValidationCode(), 1002, buddy.getReferenceId());
                sendEvent(invitation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rejectRequest(MemberBuddy buddy) {
        try {
            if (buddy != null) {
                setMemberBuddy(buddy);
                ArrayList<Integer> members = new ArrayList<>();
                members.add(buddy.getMemberId());
                SocketEvents.InvitationEvent invitation = new SocketEvents.InvitationEvent(123, Configuration.getInstance().getClient().
                        getValidationCode(), 1003, buddy.getReferenceId());
                sendEvent(invitation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void manageBuddy(MemberBuddy buddy, int source, int subSourceId) {
        try {
            if (buddy != null) {
                setMemberBuddy(buddy);
                // The buddy's reference type picks the action; a type without a case, such as 10,
                // sends nothing but still reaches the view update after the switch.
                switch (getMemberBuddy().getReferenceType()) {
                    case 0:
                        addBuddy(buddy, source, subSourceId);
                        // Once the invite is queued, the buddy is marked type 10 and redrawn at
                        // once, before any reply; a later 2006 reply moves it to type 1.
                        getMemberBuddy().setReferenceType(10);
                        vOps.updateBuddy(getMemberBuddy());
                        break;
                    case 1:
                        // unFriend and unBlock take a RecentMessage, so one is built around a new
                        // MessageResponse and a BuddyResponse whose buddy id is this buddy's
                        // reference id.
                        RecentMessage recentMessage = new RecentMessage();
                        MessageResponse response = new MessageResponse(false);
                        recentMessage.setMessage(response);
                        BuddyResponse buddy1 = new BuddyResponse();
                        buddy1.setBuddyId(getMemberBuddy().getReferenceId());
                        recentMessage.setBuddy(buddy1);
                        // Type 0 is set before unFriend runs, so the view update below shows the
                        // change without waiting for a reply.
                        getMemberBuddy().setReferenceType(0);
                        unFriend(recentMessage);
                        break;
                    case 2:
                        recentMessage = new RecentMessage();
                        response = new MessageResponse(false);
                        recentMessage.setMessage(response);
                        buddy1 = new BuddyResponse();
                        buddy1.setBuddyId(getMemberBuddy().getReferenceId());
                        recentMessage.setBuddy(buddy1);
                        // The type is left unchanged here; only the reply handler changes it.
                        unBlock(recentMessage);
                        break;
                    case 3:
                        cancelBuddyRequest(getMemberBuddy());
                        break;
                    case 4:
                        acceptRequest(getMemberBuddy());
                        break;
                }
                // Runs for every reference type, so the view is redrawn even when nothing was
                // sent.
                vOps.updateBuddy(getMemberBuddy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getBuddyTags() {
        try {
            // Loaders are shown before the request and hidden as soon as the callback fires,
            // whether the response is valid or not.
            vOps.showLoaders();
            new MemberManager(context).getBuddyTags(new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    vOps.hideLoaders();
                    // An invalid response, a null list or an empty list all hide the tags; an
                    // invalid response also leaves buddyTags as it was.
                    if (response.isValid()) {
                        buddyTags = (ArrayList<BuddyTags>) response.getResponse();
                        if (buddyTags != null && !buddyTags.isEmpty())
                            vOps.showTags(buddyTags);
                        else
                            vOps.hideTags();
                    } else
                        vOps.hideTags();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getInvitations() {
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the main thread, so the view calls reached from
     * here run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent event) {

        if (event != null && event.getMessage() != null)
            Log.e(RecentChatsPOpsImpl.class.getSimpleName(), event.getMessage());

        if (event.getMessage() != null) {
            // Only RECEIVED messages are parsed; every other message type is ignored.
            switch (event.getMessageType()) {
                case RECEIVED:
                    SocketResponse socketResponse = Utilities.getParsedSocketResponse(gson, event.getMessage());
                    handleBuddyRosterActions(socketResponse);
                    break;
                default:
                    break;
            }
        }
    }

    private void handleBuddyRosterActions(SocketResponse socketResponse) {
        try {
            // Codes 1007, 1003 and 2002 only re-run the search. The others set the stored buddy's
            // reference type, and 2006 and 1001 also set its reference id from the reply.
            switch (socketResponse.getAction()) {
                case 2006: {
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(1);
                        // The new buddy id becomes the reference id, which manageBuddy later
                        // passes to unFriend or unBlock as the buddy id.
                        BuddyResponse buddyResponse = (BuddyResponse) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), BuddyResponse.class);
                        if (buddyResponse != null)
                            getMemberBuddy().setReferenceId(buddyResponse.getBuddyId());
                    }
                }
                break;
                case 1007: {
                    vOps.search();
                }
                break;
                case 1001: {
                    try {
                        // Casting to ArrayList throws if the parsed object is not a list, which
                        // moves control to the catch below and its buddy-based reading.
                        ArrayList<InvitationResponse> invitations = (ArrayList<InvitationResponse>) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), InvitationResponse.class);
                        getMemberBuddy().setReferenceType(3);
                        if (invitations != null && !invitations.isEmpty() && getMemberBuddy() != null) {
                            // Only the first invitation's id is kept: for invitations 40 and 41,
                            // the reference id becomes 40.
                            getMemberBuddy().setReferenceId(invitations.get(0).getInvitationId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Response was not an invitation list; read it as a buddy instead
                        BuddyResponse buddyResponse = (BuddyResponse) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), BuddyResponse.class);
                        getMemberBuddy().setReferenceType(1);
                        if (buddyResponse != null && getMemberBuddy() != null)
                            getMemberBuddy().setReferenceId(buddyResponse.getBuddyId());
                    }
                }
                break;
                case 1002:
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(1);
                    }
                    break;
                case 1003:
                    vOps.search();
                    break;
                case 1004: {
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(0);
                    }
                }
                break;
                case 2002: {
                    vOps.search();
                }
                break;
                case 2003: {
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(2);
                    }
                }
                break;
                case 2004: {
                    if (getMemberBuddy() != null) {
                        getMemberBuddy().setReferenceType(1);
                    }
                }
                break;

            }
            // Runs after every action code, including codes with no case, so the view is redrawn
            // whenever a buddy is stored.
            if (getMemberBuddy() != null) {
                vOps.updateBuddy(getMemberBuddy());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
