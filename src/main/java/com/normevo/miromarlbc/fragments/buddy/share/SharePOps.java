/*
 * Actions the share screen asks of its presenter: load buddies and groups, toggle one item's
 * selection, and send the reservation to the selection.
 */
package com.normevo.miromarlbc.fragments.buddy.share;

import com.normevo.miromarlbc.model.chat.SocketResponseObj;
import com.normevo.miromarlbc.model.event.EventChat;

public interface SharePOps  {


    void share(EventChat reservation, int messageType);

    void getGroupsFriends();

    void manageItem(SocketResponseObj socketResponseObj);



}
