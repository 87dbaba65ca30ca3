/*
 * Presenter operations for the chat settings screen: one call per switch, each taking the new on
 * or off value.
 */
package com.normevo.miromarlbc.fragments.buddy.chatsettings;

import com.normevo.miromarlbc.fragments.abstracts.BasePresenterOperations;

public interface ChatSettingsPOps extends BasePresenterOperations {
    public void updateShowOthersOnlineStatus(boolean status);
    public void updateShowNotifications(boolean status);

}
