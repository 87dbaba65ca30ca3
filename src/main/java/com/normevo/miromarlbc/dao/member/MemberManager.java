package com.normevo.miromarlbc.dao.member;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberCD;
import com.normevo.miromarlbc.dao.Configuration;
import com.normevo.miromarlbc.dao.Operations;
import com.normevo.miromarlbc.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.miromarlbc.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.dao.member.model.MemberTrackerCriteria;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.model.Employer;
import com.normevo.miromarlbc.model.Occupation;
import com.normevo.miromarlbc.model.chat.BuddiesRequestForReservation;
import com.normevo.miromarlbc.model.event.EventMemberSearch;
import com.normevo.miromarlbc.model.member.MemberAddress;
import com.normevo.miromarlbc.model.member.MemberSettingRequest;
import com.normevo.miromarlbc.model.member.memberinterests.InterestGroup;
import com.normevo.miromarlbc.model.registration.GuestRegistration;
import com.normevo.miromarlbc.utils.BasePreferenceHelper;

/**
 * Layer over member operations. Remote calls use the protocol chosen at construction. Local saves,
 * updates and deletes build a fresh operations object from Client.getCodeDataDataSourceSelector()
 * on every call.
 */
public class MemberManager {

    /**
     * Also supplies the stored client when Configuration holds none.
     */
    BasePreferenceHelper basePreferenceHelper;
    MemberOperationsProtocol memberOperationsProtocol;
    private final Context context;

    /**
     * Instantiates a new Member manager.
     *
     * @param context the context
     */
    public MemberManager(Context context) {
        this.context = context;
        this.basePreferenceHelper = new BasePreferenceHelper(context);
        // Prefers the client held by Configuration and falls back to the one kept by
        // BasePreferenceHelper. The choice is fixed for the life of this manager.
        if (Configuration.getInstance().getClient() != null)
            this.memberOperationsProtocol = Operations.getMemberOperations(Configuration.getInstance().getClient(), context);
        else
            this.memberOperationsProtocol = Operations.getMemberOperations(basePreferenceHelper.getClient(), context);
    }

    /**
     * Remote calls from here on return at once. Their results arrive later through the callback.
     */
    public void validateMember(Member member, final OnFetchData callback) {
        memberOperationsProtocol.validateMember(member, callback);
    }

    public void getMember(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.getMember(memberId, callback);
    }

    /**
     * Gets default member.
     *
     * @param memberId the member id
     * @return the default member
     */
    public MemberCD getDefaultMember(int memberId) {
        // Synchronous: the member is returned directly rather than through a callback.
        return Operations.getMemberOperationsExtended(Client.getCodeDataDataSourceSelector(), context).getDefaultMember(memberId);

    }

    /**
     * Save member.
     * @param memberRequest the member request
     * @param callback the callback
     */
    public void saveMember(MemberRequest memberRequest, final OnFetchData callback) {
        memberOperationsProtocol.saveMember(memberRequest, callback);
    }


    /**
     * Delete member.
     *
     * @param member the member
     */
    public void deleteMember(Member member) {
        // Uses the data-source selector, not the client chosen in the constructor.
        Operations.getMemberOperations(Client.getCodeDataDataSourceSelector(), context).delete(member);
    }

    /**
     * Delete member extended.
     *
     * @param member the member
     */
    public void deleteMemberExtended(MemberCD member) {
        // Does the same as deleteMemberCD. Both call delete on the extended operations.
        Operations.getMemberOperationsExtended(Client.getCodeDataDataSourceSelector(), context).delete(member);
    }

    /**
     * Save member.
     *
     * @param member the member
     */
    public void saveMember(Member member) {
        // This overload has no callback and works on local data. The MemberRequest overload goes
        // to the server.
        Operations.getMemberOperations(Client.getCodeDataDataSourceSelector(), context).save(member);
    }

    public void updateMember(MemberCD member) {
        // Overloads are picked by type. A MemberCD is updated locally with no callback, and a
        // Member is updated remotely.
        Operations.getMemberOperationsExtended(Client.getCodeDataDataSourceSelector(), context).update(member);
    }


    /**
     * Delete member cd.
     *
     * @param memberCD the member cd
     */
    public void deleteMemberCD(MemberCD memberCD) {
        Operations.getMemberOperationsExtended(Client.getCodeDataDataSourceSelector(), context).delete(memberCD);
    }

    /**
     * Delete member cd extended.
     *
     * @param memberCD the member cd
     */
    public void deleteMemberCDExtended(MemberCD memberCD) {
        // Calls deleteExtended rather than delete, unlike deleteMemberCD.
        Operations.getMemberOperationsExtended(Client.getCodeDataDataSourceSelector(), context).deleteExtended(memberCD);
    }

    /**
     * Save member cd.
     *
     * @param memberCD the member cd
     */
    public void saveMemberCD(MemberCD memberCD) {
        Operations.getMemberOperationsExtended(Client.getCodeDataDataSourceSelector(), context).save(memberCD);
    }

    /**
     * Save member extended.
     *
     * @param member the member
     */
    public void saveMemberExtended(Member member) {
        // Makes the same call as saveMember(Member).
        Operations.getMemberOperations(Client.getCodeDataDataSourceSelector(), context).save(member);
    }

    /**
     * Load dependents.
     *
     * @param memberId     the member id
     * @param memberType   the member type
     * @param callback     the callback
     */
    public void loadDependents(int memberId, int memberType, final OnFetchData callback) {
        memberOperationsProtocol.loadDependents(memberId, memberType, callback);
    }

    /**
     * Forgot password.
     *
     * @param emailAddress the email address
     * @param callback     the callback
     */
    public void forgotPassword(String emailAddress, final OnFetchData callback) {
        memberOperationsProtocol.forgotPassword(emailAddress, callback);
    }

    /**
     * Load billing address.
     *
     * @param memberId     the member id
     * @param callback     the callback
     */
    public void loadBillingAddress(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.loadBillingAddress(memberId, callback);
    }

    /**
     * Update member.
     *
     * @param member        the member
     * @param callbackValue the callback value
     */
    public void updateMember(Member member, OnFetchData callbackValue) {
        memberOperationsProtocol.updateMember(member, callbackValue);
    }


    /**
     * Load member privileges.
     *
     * @param memberId     the member id
     * @param callback     the callback
     */
    public void loadMemberPrivileges(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.loadMemberPrivileges(memberId, callback);
    }

    /**
     * Load member roster items.
     *
     * @param query    the query
     * @param callback the callback value
     */
    public void loadMemberRosterItems(MemberRosterQuery query, OnFetchData callback) {
        memberOperationsProtocol.loadMemberRosterItems(query, callback);
    }

    /**
     * Load members for dining reservation.
     *
     * @param query    the query
     * @param callback the callback
     */
    public void loadMembersForDiningReservation(DiningReservationMemberSearch query, OnFetchData callback) {
        memberOperationsProtocol.loadMembersForDiningReservation(query, callback);
    }

    /**
     * Load members for tee time reservation.
     *
     * @param query    the query
     * @param callback the callback
     */
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch query, OnFetchData callback) {
        memberOperationsProtocol.loadMembersForTeeTimeReservation(query, callback);
    }

    /**
     * Load members for tee time reservation.
     *
     * @param query    the query
     * @param callback the callback
     */
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation query, OnFetchData callback) {
        // Which overload runs depends on the type of the query. The multi-reservation search has
        // its own entry point.
        memberOperationsProtocol.loadMembersForTeeTimeReservation(query, callback);
    }
    /**
     * Load members for tee time reservation search.
     * @param query    the query
     * @param callback the callback
     */
    public void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation query, OnFetchData callback) {
        // Uses a separate protocol method from the overload above, even though both take the same
        // request type.
        memberOperationsProtocol.loadMembersForTeeTimeReservationSearch(query, callback);
    }

    /**
     * Load buddies for tee time reservation.
     *
     * @param query    the query
     * @param callback the callback
     */
    public void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch query, OnFetchData callback) {
        // Buddy search takes the single-reservation query type.
        memberOperationsProtocol.loadMembersForTeeTimeReservationBuddy(query, callback);
    }

    /**
     * Load members for event.
     *
     * @param search   the query
     * @param callback the callback
     */
    public void loadMembersForEvent(EventMemberSearch search, OnFetchData callback) {
        memberOperationsProtocol.loadMembersForEvent(search, callback);
    }

    /**
     * Update member device token.
     *
     * @param member   the member
     * @param callback the callback
     */
    public void updateMemberDeviceToken(Member member, final OnFetchData callback) {
        memberOperationsProtocol.updateMemberDeviceToken(member, callback);
    }

    /**
     * Update member image.
     * @param memberRequest the member request
     * @param callback the callback
     */
    public void updateMemberImage(MemberRequest memberRequest, final OnFetchData callback) {
        memberOperationsProtocol.updateMemberImage(memberRequest, callback);
    }

    /**
     * Gets address list.
     *
     * @param memberId     the member id
     * @param memberType   the member type
     * @param callback     the callback
     */
    public void getAddressList(int memberId, int memberType, final OnFetchData callback) {
        memberOperationsProtocol.getAddressList(memberId, memberType, callback);
    }

    /**
     * Gets address types.
     *
     * @param callback the callback
     */
    public void getAddressTypes(final OnFetchData callback) {
        memberOperationsProtocol.getAddressTypes(callback);
    }

    public void saveAddress(MemberAddress memberAddress, final OnFetchData callback) {
        memberOperationsProtocol.saveAddress(memberAddress, callback);
    }

    public void deleteAddress(MemberAddress memberAddress, final OnFetchData callback) {
        memberOperationsProtocol.deleteAddress(memberAddress, callback);
    }

    /**
     * Gets member profile properties.
     *
     * @param memberId the member id
     * @param callback the callback
     */
    public void getMemberProfileProperties(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.getMemberProfileProperties(memberId, callback);
    }


    public void loadMemberLocations(MemberTrackerCriteria memberTrackerCriteria, final OnFetchData callback) {
        memberOperationsProtocol.loadMemberLocations(memberTrackerCriteria, callback);
    }

    public void loadVenues(final OnFetchData callback) {
        memberOperationsProtocol.loadVenues(callback);
    }

    public void loadMemberBeacons(int memberId, final OnFetchData callback) {
        // loadMemberBeacons and loadMemberBeaconsNew call separate protocol methods. Both take the
        // same arguments.
        memberOperationsProtocol.loadMemberBeacons(memberId, callback);
    }

    public void loadMemberBeaconsNew(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.loadMemberBeaconsNew(memberId, callback);
    }

    public void loadMemberLocationProperty(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.loadMemberLocationProperty(memberId, callback);
    }

    public void updateMemberLocation(int memberId, int tagTypeID, int tagId, final OnFetchData callback) {
        // tagTypeID and tagId are passed on unchanged together with memberId.
        memberOperationsProtocol.updateMemberLocation(memberId, tagTypeID, tagId, callback);
    }

    public void checkInByMemberLocation(int memberId, int locationTypeId, final OnFetchData callback) {
        memberOperationsProtocol.checkInByMemberLocation(memberId, locationTypeId, callback);
    }

    public void logoutMember(int memberId, final OnFetchData callback) {
        // Forwards to the protocol method named logout.
        memberOperationsProtocol.logout(memberId, callback);
    }

    public void getMemberCard(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.getMemberCard(memberId, callback);
    }

    public void getMemberPreferences(int memberId, final OnFetchData callback) {
        memberOperationsProtocol.getMemberPreferences(memberId, callback);
    }

    public void getMemberProfilePropertiesSelf(final OnFetchData callback) {
        memberOperationsProtocol.getMemberProfilePropertiesSelf(callback);
    }

    public void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest request, final OnFetchData callback) {
        memberOperationsProtocol.loadMembersForActivityReservation(request, callback);
    }

    public void getMemberSettings(int memberId,final OnFetchData callback) {
        memberOperationsProtocol.getMemberSettings(memberId, callback);
    }

    public void updateMemberSettings(MemberSettingRequest memberSettings,final OnFetchData callback) {
        memberOperationsProtocol.updateMemberSettings(memberSettings, callback);
    }

    public void getRoasterMemberProperties(final OnFetchData callback) {
        memberOperationsProtocol.getRoasterMemberProperties(callback);
    }

    public void getMemberSettings(final int memberId, final int settingType, final OnFetchData onFetchData) {
        // This overload adds settingType. The single-argument form fetches settings without
        // it.
        memberOperationsProtocol.getMemberSettings(memberId, settingType, onFetchData);
    }


    public void getCustomMemberSettings(final int reservationType, final OnFetchData onFetchData) {
        // Forwards to getCustomMemberPrefernces, spelled as the protocol spells it.
        memberOperationsProtocol.getCustomMemberPrefernces(reservationType, onFetchData);
    }

    public void getAppSettingsConfigurations(final int code, final OnFetchData onFetchData) {
        // code is passed on unchanged.
        memberOperationsProtocol.getAppSettingsConfiguration(code, onFetchData);
    }

    public void getAddressDetailProperties(final int memberId, final int memberType, OnFetchData onFetchData) {
        // memberType is passed on as given.
        memberOperationsProtocol.getAddressDetailsProperties(memberId, memberType, onFetchData);
    }

    public void registerMember(final GuestRegistration guestRegistration,final OnFetchData onFetchData) {
        memberOperationsProtocol.registerMember(guestRegistration, onFetchData);
    }

    public void getMemberCommittees(final int id, final  OnFetchData onFetchData) {
        memberOperationsProtocol.getMemberCommittees(id, onFetchData);
    }

    public void getMemberEducations(final int id, final  OnFetchData onFetchData) {
        // Forwards to getMemberAffiliations.
        memberOperationsProtocol.getMemberAffiliations(id, onFetchData);
    }

    public void addNewEmployer(Employer employer,OnFetchData onFetchData){
        memberOperationsProtocol.addNewEmployer(employer,onFetchData );
    }

    public void addNewOccupation(Occupation occupation, OnFetchData onFetchData) {
        memberOperationsProtocol.addNewOccupation(occupation,onFetchData);
    }

    public void getMemberInterests(int id, OnFetchData onFetchData) {
        memberOperationsProtocol.getMemberInterests(id, onFetchData);
    }

    public void updateMemberInterests(InterestGroup group, OnFetchData onFetchData) {
        // Forwards to updateGroup with the whole interest group.
        memberOperationsProtocol.updateGroup(group, onFetchData);
    }

    public void loadMemberRosterItemsBuddies(MemberRosterQuery memberRosterQuery, OnFetchData onFetchData) {
        memberOperationsProtocol.loadMemberRosterItemsBuddies(memberRosterQuery,onFetchData);
    }
    public void deleteDependant(Member member, OnFetchData onFetchData) {
        memberOperationsProtocol.deleteDependant(member, onFetchData);
    }

    public void getRegistrationProperties(OnFetchData onFetchData) {
        memberOperationsProtocol.getRegistrationProperties(onFetchData);
    }

    public void getMemberTypes(OnFetchData onFetchData) {
        // Forwards to getActiveMemberTypes.
        memberOperationsProtocol.getActiveMemberTypes(onFetchData);
    }

    public void registerGuest(OnFetchData onFetchData) {
        memberOperationsProtocol.getActiveMemberTypes(onFetchData);
    }

    public void getWebSocketUrl(OnFetchData onFetchData) {
        memberOperationsProtocol.getWebSocketUrl(onFetchData);
    }

    public void getChatConfigurations(OnFetchData onFetchData) {
        memberOperationsProtocol.getChatConfigurations(onFetchData);
    }

    public void getBuddyTags(OnFetchData onFetchData) {
        memberOperationsProtocol.getBuddyTags(onFetchData);
    }

    public void getFriendInfo(int id, OnFetchData onFetchData) {
        memberOperationsProtocol.getFriendInfo(id,onFetchData);
    }

    public void getBuddiesForReservation(BuddiesRequestForReservation request, OnFetchData onFetchData) {
        memberOperationsProtocol.getBuddiesForReservation(request,onFetchData);
    }

    public void getBuddiesForReservationTeeTime(BuddiesRequestForReservation request, OnFetchData onFetchData) {
        // Tee-time form of getBuddiesForReservation. It uses the same request type.
        memberOperationsProtocol.getBuddiesForReservationTeeTime(request,onFetchData);
    }


}
