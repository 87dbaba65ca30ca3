/*
 * View callbacks the presenter uses to store a setting value once its socket reply arrives.
 */
package com.normevo.miromarlbc.fragments.buddy.chatsettings;

import com.normevo.miromarlbc.fragments.abstracts.BaseViewOperations;

public interface ChatSettingsVOps extends BaseViewOperations {
    public void updateOthersOnlineProperty(boolean status);
    public void updateNotificationsProperty(boolean status);


}
