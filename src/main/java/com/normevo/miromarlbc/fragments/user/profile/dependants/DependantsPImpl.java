/*
 * Presenter that fetches and deletes a member's dependants through MemberManager and reports each
 * outcome to a DependantsVOperations view. Both operations show the view's loaders, start the
 * manager request and react in its OnFetchData callback. Results and removals go to the view, and
 * failures hide the loaders and pass on any server message.
 */
package com.normevo.miromarlbc.fragments.user.profile.dependants;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;

import java.util.ArrayList;

public class DependantsPImpl implements DependantsPOperations {

    private final Context context;
    private final DependantsVOperations vOperations;
    private final MemberManager memberManager;

    public DependantsPImpl(Context context, DependantsVOperations vOperations, MemberManager memberManager) {
        this.context=context;
        this.vOperations=vOperations;
        this.memberManager=memberManager;
    }

    @Override
    public void getMemberDependants(int memberId,boolean fromRoster) {
        vOperations.showLoaders();
        // Chooses the source list: fromRoster true selects Constants.MEMBER_ROASTER, and false
        // selects Constants.MEMBER_PROFILE.
        int profileType = fromRoster ? Constants.MEMBER_ROASTER :  Constants.MEMBER_PROFILE;
        memberManager.loadDependents(memberId, profileType, new OnFetchData() {
            @Override
            public void receivedData(Response response) {
                // An invalid response hides the loaders and shows the server message when one is present.
                if (response.isValid()) {
                    // The response payload is cast unchecked to a list of Member. A null or empty
                    // list leads to hideDependants rather than showDependants.
                    ArrayList<Member> fetchedDependants = (ArrayList<Member>) response.getResponse();
                    if (fetchedDependants != null && !fetchedDependants.isEmpty()) {
                        vOperations.showDependants(fetchedDependants);
                    } else {
                        vOperations.hideDependants();
                    }
                } else {
                    vOperations.hideLoaders();
                    if (response.getResponseMessage() != null) {
                        vOperations.showMessage(response.getResponseMessage());
                    }
                }
            }
        });
    }

    @Override
    public void deleteDependant(final Member member) {
        try {
            vOperations.showLoaders();
            memberManager.deleteDependant(member, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    // On success the member is removed from the view before any server message is
                    // shown.
                    if (response.isValid()) {
                        vOperations.removeMember(member);
                        if(response.getResponseMessage()!=null){
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    } else {
                        vOperations.hideLoaders();
                        if(response.getResponseMessage()!=null){
                            vOperations.showMessage(response.getResponseMessage());
                        }
                    }
                }
            });
        }catch (Exception ex){
            // Exceptions thrown while starting the request are logged and the loaders hidden.
            ex.printStackTrace();
            vOperations.hideLoaders();
        }
    }





}
