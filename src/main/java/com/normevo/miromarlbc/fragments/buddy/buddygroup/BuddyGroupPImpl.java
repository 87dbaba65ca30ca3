/*
 * Presenter for a buddy group screen that loads buddies and groups through BuddyManager and passes
 * them to a BuddyGroupVOperations view. getGroups shows a loader and requests the list for a group
 * type. When the reply arrives, it hides the loader and shows either the list or the response
 * message.
 */
package com.normevo.miromarlbc.fragments.buddy.buddygroup;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.buddy.Buddy;
import com.normevo.miromarlbc.dao.buddy.BuddyGroup;
import com.normevo.miromarlbc.dao.buddy.BuddyManager;
import com.normevo.miromarlbc.dao.buddy.Participant;

import java.util.ArrayList;

public class BuddyGroupPImpl implements BuddyGroupPOperations {

    private final Context context;
    BuddyManager buddyGroupManager;
    private final BuddyGroupVOperations viewOperations;


    public BuddyGroupPImpl(Context context, BuddyGroupVOperations viewOperations) {
        this.context = context;
        this.viewOperations = viewOperations;
        buddyGroupManager = new BuddyManager(context);
    }


    /**
     * The loader is hidden before the validity check, so it goes away on success and on failure
     * alike. The payload is cast to ArrayList without a check of its element type, so a payload
     * that is not an ArrayList fails at that cast.
     */
    @Override
    public void getGroups(int groupType, int id) {
        viewOperations.showLoaders();
        buddyGroupManager.getBuddyAndGroups(groupType, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                viewOperations.hideLoaders();
                if (response.isValid()) {
                    ArrayList<Object> buddies = (ArrayList<Object>) response.getResponse();
                    viewOperations.showGroups(buddies);
                } else {
                    viewOperations.showMessage(response.getResponseMessage());
                }
            }
        });
    }

    @Override
    public void getBuddies(int id) {

    }

    @Override
    public void createGroup(int userId, BuddyGroup buddyGroup) {

    }

    @Override
    public void updateGroup(BuddyGroup buddyGroup) {

    }

    @Override
    public void addBuddiesInGroups(ArrayList<BuddyGroup> groups, ArrayList<Buddy> buddies) {

    }


    @Override
    public void addBuddies(int groupId, ArrayList<Buddy> buddies) {

    }

    @Override
    public void getGroupDetails(int groupId, int userId) {

    }

    /**
     * Builds a participant from groupId alone. For groupId 4 the name is Participant 4, the id is
     * 4, and admin and buddy are both true; for groupId 3 both flags are false. The image is
     * always null.
     */
    private Participant getParticipant(int groupId, int index, BuddyGroup buddyGroup) {
        Participant participant = new Participant();
        participant.setName("Participant " + groupId);
        participant.setId(groupId);
        participant.setAdmin(groupId % 2 == 0);
        participant.setBuddy(groupId % 2 == 0);
        participant.setImage(null);
        return participant;
    }


}
