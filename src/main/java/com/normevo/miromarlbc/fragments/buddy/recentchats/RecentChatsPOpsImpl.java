package com.normevo.miromarlbc.fragments.buddy.recentchats;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.model.chat.GroupResponse;
import com.normevo.miromarlbc.model.chat.RecentMessage;
import com.normevo.miromarlbc.model.chat.SocketEvents;
import com.normevo.miromarlbc.model.chat.SocketResponse;
import com.normevo.miromarlbc.utils.NorthstarJSON;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.websockets.WebSocketEvent;
import com.normevo.websockets.utils.Constants;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the recent-chats screen. It sends chat socket requests, reacts to socket
 * responses, and keeps the last received list so search can filter it locally.
 */
public class RecentChatsPOpsImpl extends ChatsAbstractOpsImpl implements RecentChatPOps {

    Gson gson=new Gson();
    private RecentChatVOps recentChatVOps;
    private ArrayList<RecentMessage> recentMessages=new ArrayList<>();
    private boolean showingPicker = false;
    private Context context;

    public RecentChatsPOpsImpl(Context context, RecentChatVOps recentChatVOps) {
        super(context);
        this.context=context;
        this.recentChatVOps=recentChatVOps;
    }

    @Override
    public void getRecentChats() {
        try {
            // Requests the recent list with action 3004; the reply with the same action is handled
            // in handleRecentChatCases.
            SocketEvents.GetChatEvent getChatEvent = new SocketEvents.GetChatEvent(123, Configuration.getInstance().getClient().getValidationCode(), 3004);
            sendEvent(getChatEvent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void mute(RecentMessage recentMessage) {
        // Pickers are hidden only when the super call returns normally. If it throws, the
        // exception is printed and the pickers stay open; unFriend, block, unBlock and deleteChat
        // follow the same rule.
        try {
            super.mute(recentMessage);
            recentChatVOps.hideAllPickers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void unFriend(RecentMessage recentMessage) {
        try {
            super.unFriend(recentMessage);
            recentChatVOps.hideAllPickers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void block(RecentMessage recentMessage) {
        try {
            super.block(recentMessage);
            recentChatVOps.hideAllPickers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void unBlock(RecentMessage recentMessage) {
        try {
            super.unBlock(recentMessage);
            recentChatVOps.hideAllPickers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteChat(RecentMessage recentMessage) {
        try {
            super.deleteChat(recentMessage);
            recentChatVOps.hideAllPickers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel(RecentMessage recentMessage) {
        try {
            recentChatVOps.hideAllPickers();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void managePicker(RecentMessage recentMessage) {
        try {
            boolean showing = isShowingPicker();
            if(recentMessage.getMessage().isGroupMsg())
            {
                if (isShowingPicker()) {
                    recentChatVOps.hideGroupPicker();
                } else {
                    recentChatVOps.showGroupPicker(recentMessage);
                }
            }
            else
            {
                if (isShowingPicker()) {
                    recentChatVOps.hideFriendPicker();
                } else {
                    recentChatVOps.showFriendPicker(recentMessage);
                }
            }
            setShowingPicker(!showing);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void search(String query) {
        if (query != null) {
            try {
                if(query.isEmpty())
                {
                    recentChatVOps.showRecentChats(recentMessages);
                }
                else
                {
                    if(recentMessages!=null && !recentMessages.isEmpty())
                    {
                        ArrayList<RecentMessage> recentMessagesSearch = new ArrayList<>();
                        for(RecentMessage recentMessage : recentMessages)
                        {
                            if(recentMessage!=null)
                            {
                                if(recentMessage.getBuddy()!=null && recentMessage.getBuddy().getName()!=null)
                                {
                                    if(recentMessage.getBuddy().getName().toLowerCase().contains(query))
                                    {
                                        recentMessagesSearch.add(recentMessage);
                                    }
                                }
                                else if(recentMessage.getGroup()!=null && recentMessage.getGroup().getGroupName()!=null)
                                {
                                    if(recentMessage.getGroup().getGroupName().toLowerCase().contains(query))
                                    {
                                        recentMessagesSearch.add(recentMessage);
                                    }
                                }
                            }

                        }
                        recentChatVOps.showRecentChats(recentMessagesSearch);
                    }
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    private void registerEventBus() {
        // The isRegistered check keeps a repeated call from registering this instance twice.
        try {
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread, so view calls here need no thread switch. A null message hides
     * the list instead of parsing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebSocketEvent webSocketEvent) {
        if(webSocketEvent!=null && webSocketEvent.getMessage()!=null) {
            Log.e(RecentChatsPOpsImpl.class.getSimpleName(), webSocketEvent.getMessage());
        }
        if(webSocketEvent.getMessage()!=null)
        {
            switch (webSocketEvent.getMessageType())
            {
                case RECEIVED: {
                    handleRecentChatCases(Utilities.getParsedSocketResponse(gson, webSocketEvent.getMessage()));
                    break;
                }
                case REFRESH_SCREEN: {
                    getRecentChats();
                    break;
                }
                default:
                    break;
            }
        }
        else
        {
            recentChatVOps.hideRecentChats();
        }

    }

    @SuppressWarnings("unchecked")
    private void handleRecentChatCases(SocketResponse socketResponse) {
        if (socketResponse != null) {
            try {
                switch (socketResponse.getAction()) {
                    case 1004: {
                        getInvitations();
                        break;
                    }
                    case 2002:
                    case 2003:
                    case 2004:
                    case 3003:
                    case 3006:
                    case 5001:
                    case 5002:
                    case 5003: {
                        getRecentChats();
                        break;
                    }
                    case 3004: {
                        if (recentMessages != null) {
                            // clear() empties the previous list object itself, including the one
                            // last passed to showRecentChats, before the field is reassigned.
                            recentMessages.clear();
                        }
                        recentMessages = (ArrayList<RecentMessage>) NorthstarJSON.getJsonEncodedObjectGson(socketResponse.getResponse(), RecentMessage.class);
                        // A null or empty result does not refresh the list view. The unread badge
                        // is not updated either, since checkForUnReadMessage skips empty input.
                        if (recentMessages != null && !recentMessages.isEmpty()) {
                            recentChatVOps.showRecentChats(recentMessages);
                        }
                        checkForUnReadMessage(recentMessages);
                        break;
                    }
                    case 5004: {
                        recentChatVOps.showTyping(socketResponse);
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sums only positive unread counts. For example, counts 2, 0 and 3 give 5. With a null or
     * empty list the badge keeps its previous value.
     */
    private void checkForUnReadMessage(ArrayList<RecentMessage> recentMessages) {
        try {
            if(recentMessages!=null && !recentMessages.isEmpty())
            {
                int messageCount=0;
                for(RecentMessage recentMessage:recentMessages)
                {
                    if(recentMessage.getUnreadMsgCount()>0)
                    {
                        messageCount=messageCount+recentMessage.getUnreadMsgCount();
                    }
                }
                recentChatVOps.showRecentCountImage(messageCount);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }



    public boolean isShowingPicker() {
        return showingPicker;
    }

    public void setShowingPicker(boolean showingPicker) {
        this.showingPicker = showingPicker;
    }

    @Override
    public void deleteGroup(RecentMessage recentMessage) {
        super.deleteGroup(recentMessage);
        recentChatVOps.hideAllPickers();
    }

    @Override
    public void leaveGroup(RecentMessage recentMessage) {
        super.leaveGroup(recentMessage);
        recentChatVOps.hideAllPickers();
    }

    @Override
    public void changeGroupName(GroupResponse groupResponse, String groupName, String groupPicture) {
        // A null group response sends nothing. The rename goes out as action 4002 with the given
        // name and picture.
        if(groupResponse!=null)
        {
            try {
                SocketEvents.UpdateGroupName updateGroupName = new SocketEvents.UpdateGroupName(123, Configuration.getInstance().getClient().getValidationCode(), 4002, groupResponse.getGroupId(), groupName, groupPicture);
                sendEvent(updateGroupName);
                recentChatVOps.hideAllPickers();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }



    }

    @Override
    public void getContactInfo(RecentMessage recentMessage) {

    }

    @Override
    public void getInvitations() {
        try {
            // Action 1005 is posted on the EventBus as a SEND message instead of going through
            // sendEvent.
            SocketEvents.GetChatEvent getChatEvent = new SocketEvents.GetChatEvent(123,Configuration.getInstance().getClient().getValidationCode(),1005);
            WebSocketEvent webSocketEvent = new WebSocketEvent(Constants.MESSAGE_TYPES.SEND,gson.toJson(getChatEvent));
            EventBus.getDefault().post(webSocketEvent);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void manageRecentChats() {

    }

    private void handleTyping(SocketResponse socketResponse) {
    }

    @Override
    public void unRegisterEventBus() {

    }


}
