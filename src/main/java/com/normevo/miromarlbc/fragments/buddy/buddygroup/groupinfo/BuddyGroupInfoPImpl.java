/*
 * Presenter that turns a BuddyGroup into display values for a group-info view: the participant
 * list, a participant-count label, an exit-label flag and a two-line header string. The view is
 * supplied at construction and called directly from each method. When the group passed in is null,
 * neither method calls the view at all.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup.groupinfo;

import android.content.Context;

import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.BuddyGroupInfoPOperations;
import com.normevo.miromarlbc.fragments.buddy.buddygroup.BuddyGroupInfoVOperations;

public class BuddyGroupInfoPImpl implements BuddyGroupInfoPOperations{

    Context context;
    private final BuddyGroupInfoVOperations viewOperations;
    public BuddyGroupInfoPImpl(Context context, BuddyGroupInfoVOperations viewOperations) {
        this.context = context;
        this.viewOperations = viewOperations;
    }

    @Override
    public void getParticipants(int groupId, BuddyGroup buddyGroup) {
        // groupId is not read; the list is forwarded only when both the group and its list are
        // non-null, otherwise the view is left unchanged.
        if(buddyGroup!=null&&buddyGroup.getParticipants()!=null){
            viewOperations.showParticipants(buddyGroup.getParticipants());
        }
    }

    @Override
    public void getGroupInfo(BuddyGroup buddyGroup) {
        if(buddyGroup!=null){
            // Example: a list of 3 gives "3 Participants"; a null or empty list gives " No
            // Participant", with its leading space.
            if(buddyGroup.getParticipants()!=null&&!buddyGroup.getParticipants().isEmpty()){
                viewOperations.showGroupCount(buddyGroup.getParticipants().size()+" Participants");
            }else {
                viewOperations.showGroupCount(" No Participant");
            }
            viewOperations.showExitLabel(true);
            String info="Created on "+buddyGroup.getCreatedDate();
            String header="Group Created By You";
            // The "<br/>" tag puts the info line under the header only if the view renders the
            // string as HTML, e.g. "Group Created By You<br/>Created on " followed by the created
            // date.
            String finalHeader=""+header+"<br/>"+info;
            viewOperations.showGroupInfo(finalHeader);

        }
    }
}
