/*
 * Contract for member data operations, extending GenericDao<Member>, that a data source
 * implements. Apart from getDefaultMember, which returns a Member directly, every operation is
 * void and hands its outcome to the OnFetchData callback passed last, so results arrive through
 * receivedData rather than as return values. In the local implementation,
 * MemberOperationsCoreData, only validateMember, getMember and updateMember always reply, each
 * with an invalid-data-source response. saveMember replies only when a duplicate clientId is
 * found. The rest never call back, so with that source a caller waiting on the callback gets
 * nothing.
 */
package com.normevo.miromarlbc.dao.member;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.miromarlbc.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.dao.member.model.MemberTrackerCriteria;
import com.normevo.miromarlbc.dao.sqlitedb.GenericDao;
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

public interface MemberOperationsProtocol extends GenericDao<Member> {


    /**
     * MemberOperationsCoreData answers this immediately with Response.invalidDataSource().
     */
    void validateMember(Member member, OnFetchData onFetchData);

    void getMember(int member, OnFetchData onFetchData);

    void checkInByMemberLocation(int memberId, int geoFenceId, OnFetchData onFetchData);

    /**
     * The final modifiers on interface parameters bind nothing; implementations may declare them
     * final or not.
     */
    void registerMember(final GuestRegistration member, final OnFetchData onFetchData);

    /**
     * The only synchronous lookup here. MemberOperationsCoreData returns the first stored row with
     * this clientId, or null when there is none, so callers must null-check.
     */
    Member getDefaultMember(int clientId);

    /**
     * What the callback carries is up to the implementation. In MemberOperationsCoreData it fires
     * only when a row with the member's clientId already exists, once per such row, and a fresh
     * insert is silent.
     */
    void saveMember(MemberRequest memberRequest, OnFetchData onFetchData);

    void updateMember(Member member, OnFetchData onFetchData);

    /**
     * MemberOperationsCoreData deletes by memberId and never calls back.
     */
    void deleteMember(Member m, OnFetchData onFetchData);

    void loadMemberLocations(final MemberTrackerCriteria criteria, OnFetchData onFetchData);

    void updateMemberLocation(int iMemberId, int iSpotId, int iDeviceId, OnFetchData onFetchData);

    void logout(int memberId, OnFetchData onFetchData);

    void loadVenues(OnFetchData onFetchData);

    void forgotPassword(String email, OnFetchData callBackApi);

    void getAddressTypes(OnFetchData onFetchData);

    void getCustomMemberPrefernces(int memberId, OnFetchData onFetchData);

    void loadDependents(int memberId, int memberType, OnFetchData onFetchData);

    void deleteAddress(MemberAddress address, OnFetchData onFetchData);

    void getAddressList(int memberId, int memberType, OnFetchData onFetchData);

    void getMemberPreferences(int memberId, OnFetchData onFetchData);

    void updateMemberImage(MemberRequest memberRequest, OnFetchData onFetchData);

    void addNewOccupation(Occupation occupation, OnFetchData onFetchData);

    void addNewEmployer(Employer employer, OnFetchData onFetchData);

    void getMemberInterests(int memberId, OnFetchData onFetchData);

    void updateGroup(InterestGroup updatedGroup, OnFetchData onFetchData);

    void getMemberCommittees(int memberId, OnFetchData onFetchData);

    void loadMembersForEvent(EventMemberSearch eventMemberSearch, OnFetchData onFetchData);

    void deleteDependant(Member dependant, OnFetchData onFetchData);

    void getRegistrationProperties(OnFetchData onFetchData);

    void getActiveMemberTypes(OnFetchData onFetchData);

    void getWebSocketUrl(OnFetchData onFetchData);

    void getChatConfigurations(OnFetchData onFetchData);

    void getBuddyTags(OnFetchData onFetchData);

    /**
     * Parameter names are not part of the contract; the implementation calls this one memberId,
     * and arguments bind by position only.
     */
    void getFriendInfo(int buddyId, OnFetchData onFetchData);

    void getAddressDetailsProperties(int memberId, int memberType, OnFetchData onFetchData);

    /**
     * Overloaded with the ReservationTeeTimeMemberSearchMultiReservation variant below. The
     * compiler picks one from the argument's static type, so a bare null first argument is
     * ambiguous and won't compile.
     */
    void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch, OnFetchData onFetchData);

    /**
     * Overloaded with the settingType variant that follows; which one runs depends on whether a
     * setting type is passed.
     */
    void getMemberSettings(int memberId, OnFetchData onFetchData);

    void getMemberSettings(int memberId, int settingType, OnFetchData onFetchData);

    void loadMemberPrivileges(int memberId, OnFetchData onFetchData);

    void getBuddiesForReservation(BuddiesRequestForReservation request, OnFetchData callBackApi);

    void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearch, OnFetchData onFetchData);

    void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation request, OnFetchData onFetchData);

    void getMemberAffiliations(int memberId, OnFetchData callBackApi);

    void updateMemberSettings(MemberSettingRequest memberSetting, OnFetchData onFetchData);

    void loadMemberRosterItems(MemberRosterQuery query, OnFetchData onFetchData);

    void loadMemberRosterItemsBuddies(MemberRosterQuery query, OnFetchData onFetchData);

    void updateMemberDeviceToken(Member member, OnFetchData onFetchData);

    void loadMembersForDiningReservation(DiningReservationMemberSearch request, OnFetchData onFetchData);

    void loadMemberBeaconsNew(int memberId, OnFetchData onFetchData);

    void loadMemberBeacons(int memberId, OnFetchData onFetchData);

    /**
     * Deprecated: callers compiling against it get a deprecation warning, but every implementation
     * must still provide it.
     */
    @Deprecated
    void getRoasterMemberProperties(OnFetchData onFetchData);

    void getAppSettingsConfiguration(int appId, OnFetchData onFetchData);

    void getMemberCard(int memberId, OnFetchData onFetchData);

    void loadBillingAddress(int memberId, OnFetchData onFetchData);

    void loadMemberLocationProperty(int memberId, OnFetchData onFetchData);

    void getMemberProfilePropertiesSelf(OnFetchData onFetchData);

    void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest searchRequest, OnFetchData onFetchData);

    void saveAddress(MemberAddress address, OnFetchData onFetchData);

    void getMemberProfileProperties(int memberId, OnFetchData onFetchData);

    void getBuddiesForReservationTeeTime(BuddiesRequestForReservation request, OnFetchData onFetchData);

    void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch buddySearch, OnFetchData onFetchData);
}
