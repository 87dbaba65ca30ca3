/*
 * Sends member requests to the server and routes each reply to the caller's OnFetchData. Each
 * method that calls the server directly follows one pattern: super.get(onFetchData) gives the
 * service, the matching service call is built from the arguments and enqueued, and
 * super.getCallBack receives either the caller's callback or a parsingTo wrapper naming the
 * expected type. These methods return void, so results come only through the callback. The only
 * state is the Client, which is also used to build the app configurations source.
 */
package com.normevo.miromarlbc.dao.member;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.coredata.MemberDetails;
import com.normevo.miromarlbc.dao.NetworkOperations;
import com.normevo.miromarlbc.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.miromarlbc.dao.appconfigurations.AppConfigurationsNorthstarJSON;
import com.normevo.miromarlbc.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.miromarlbc.dao.member.model.Beacon;
import com.normevo.miromarlbc.dao.member.model.MemberBeacon;
import com.normevo.miromarlbc.dao.member.model.MemberCardInformation;
import com.normevo.miromarlbc.dao.member.model.MemberLocation;
import com.normevo.miromarlbc.dao.member.model.MemberLocationProperties;
import com.normevo.miromarlbc.dao.member.model.MemberPreferences;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.dao.member.model.MemberTrackerCriteria;
import com.normevo.miromarlbc.dao.settings.Settings;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.tracker.model.Venue;
import com.normevo.miromarlbc.model.Employer;
import com.normevo.miromarlbc.model.MemberProfileProperties;
import com.normevo.miromarlbc.model.Occupation;
import com.normevo.miromarlbc.model.chat.BuddiesRequestForReservation;
import com.normevo.miromarlbc.model.chat.BuddyInfo;
import com.normevo.miromarlbc.model.chat.BuddyTags;
import com.normevo.miromarlbc.model.chat.ModuleBuddiesSearch;
import com.normevo.miromarlbc.model.event.EventMemberSearch;
import com.normevo.miromarlbc.model.member.Address;
import com.normevo.miromarlbc.model.member.AddressDetailProperties;
import com.normevo.miromarlbc.model.member.AddressType;
import com.normevo.miromarlbc.model.member.ChatConfigurations;
import com.normevo.miromarlbc.model.member.MemberAddress;
import com.normevo.miromarlbc.model.member.MemberSettingRequest;
import com.normevo.miromarlbc.model.member.memberinterests.InterestGroup;
import com.normevo.miromarlbc.model.registration.GuestRegistration;
import com.normevo.miromarlbc.model.registration.MemberType;
import com.normevo.miromarlbc.model.registration.RegistrationProperties;

import static com.normevo.miromarlbc.utils.NorthstarJSON.parsingTo;

/**
 * MemberOperationsProtocol over the club server's JSON services. A valid reply's payload is read
 * as the class each method names (a list of it for a JSON array); calls whose callers use only the
 * response message hand the reply on unchanged. Local storage (getDefaultMember and the GenericDao
 * methods) is not kept by this source: those return null or do nothing.
 */
public class MemberOperationsNorthstarJson extends NetworkOperations implements MemberOperationsProtocol {

    /**
     * This is the same reference that was passed to NetworkOperations. It is kept here so
     * getAppSettingsConfiguration can build another source on the same client.
     */
    private final Client client;

    /**
     * Java requires the super call first. The field then stores the same client.
     */
    public MemberOperationsNorthstarJson(Client client) {
        super(client);
        this.client = client;
    }

    /**
     * The password check is the server's. A valid reply carries the signed-in Member.
     */
    @Override
    public void validateMember(Member member, OnFetchData onFetchData) {
        // onFetchData is passed twice: once to super.get, and once inside the parsingTo wrapper
        // that getCallBack receives.
        super.get(onFetchData).validateMember(member).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * Unlike validateMember and updateMember, this reads the reply as MemberDetails rather than
     * Member.
     */
    @Override
    public void getMember(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getMember(memberId).enqueue(super.getCallBack(parsingTo(MemberDetails.class, onFetchData)));
    }

    /**
     * No parse type is given, so getCallBack gets onFetchData itself with no parsingTo step.
     */
    @Override
    public void checkInByMemberLocation(int memberId, int geoFenceId, OnFetchData onFetchData) {
        super.get(onFetchData).checkInByMemberLocation(memberId, geoFenceId).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * This sends a GuestRegistration, not a Member, and the reply has no typed parse.
     */
    @Override
    public void registerMember(GuestRegistration member, OnFetchData onFetchData) {
        super.get(onFetchData).registerMember(member).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * Callers get null for every clientId, so a stored member must come from another source.
     */
    @Override
    public Member getDefaultMember(int clientId) {
        // The stored member lives in local storage, not on the server.
        return null;
    }

    /**
     * This sends the member together with its request header, and the reply has no typed parse.
     * updateMember instead sends a bare Member and reads a Member back.
     */
    @Override
    public void saveMember(MemberRequest memberRequest, OnFetchData onFetchData) {
        super.get(onFetchData).saveMember(memberRequest).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void updateMember(Member member, OnFetchData onFetchData) {
        super.get(onFetchData).updateMember(member).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * The whole Member object, not just an id, is passed to the service call.
     */
    @Override
    public void deleteMember(Member m, OnFetchData onFetchData) {
        super.get(onFetchData).deleteMember(m).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * The criteria carry the member, an optional venue and a time window. Replies are parsed as
     * MemberLocation.
     */
    @Override
    public void loadMemberLocations(MemberTrackerCriteria criteria, OnFetchData onFetchData) {
        super.get(onFetchData).loadMemberLocations(criteria).enqueue(super.getCallBack(parsingTo(MemberLocation.class, onFetchData)));
    }

    /**
     * The three ids go in the order member, spot, device. Swapping them would still compile, since
     * all three are int.
     */
    @Override
    public void updateMemberLocation(int iMemberId, int iSpotId, int iDeviceId, OnFetchData onFetchData) {
        super.get(onFetchData).updateMemberLocation(iMemberId, iSpotId, iDeviceId).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * Only the member id is sent, and this method changes no local state.
     */
    @Override
    public void logout(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).logout(memberId).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * This takes no argument, and the venue list is parsed as Venue.
     */
    @Override
    public void loadVenues(OnFetchData onFetchData) {
        super.get(onFetchData).loadVenues().enqueue(super.getCallBack(parsingTo(Venue.class, onFetchData)));
    }

    /**
     * A valid reply carries the server's message as a String.
     */
    @Override
    public void forgotPassword(String email, OnFetchData callBackApi) {
        // callBackApi plays the role that onFetchData plays in the other methods.
        super.get(callBackApi).forgotPassword(email).enqueue(super.getCallBack(parsingTo(String.class, callBackApi)));
    }

    @Override
    public void getAddressTypes(OnFetchData onFetchData) {
        super.get(onFetchData).getAddressTypes().enqueue(super.getCallBack(parsingTo(AddressType.class, onFetchData)));
    }

    /**
     * The reply has no typed parse, unlike getMemberPreferences, which reads MemberPreferences.
     */
    @Override
    public void getCustomMemberPrefernces(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getCustomMemberPreferences(memberId).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * Callers pass the member id first and the member (profile) type second.
     */
    @Override
    public void loadDependents(int memberId, int memberType, OnFetchData onFetchData) {
        // For example, memberId 42 and memberType 1 reach the service as (42, 1). The reply is
        // parsed as Member.
        super.get(onFetchData).loadDependents(memberId, memberType).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * The full MemberAddress is sent, the same type that saveAddress sends.
     */
    @Override
    public void deleteAddress(MemberAddress address, OnFetchData onFetchData) {
        super.get(onFetchData).deleteAddress(address).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * Callers pass the member id first and the member type second.
     */
    @Override
    public void getAddressList(int memberId, int memberType, OnFetchData onFetchData) {
        // The argument order matches loadDependents, and the results are parsed as Address.
        super.get(onFetchData).getAddressList(memberId, memberType).enqueue(super.getCallBack(parsingTo(Address.class, onFetchData)));
    }

    @Override
    public void getMemberPreferences(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberPreferences(memberId).enqueue(super.getCallBack(parsingTo(MemberPreferences.class, onFetchData)));
    }

    /**
     * This takes a MemberRequest like saveMember does, but uses its own service call. The reply
     * has no typed parse.
     */
    @Override
    public void updateMemberImage(MemberRequest memberRequest, OnFetchData onFetchData) {
        super.get(onFetchData).updateMemberImage(memberRequest).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * The reply is parsed as Occupation, the same type that was sent.
     */
    @Override
    public void addNewOccupation(Occupation occupation, OnFetchData onFetchData) {
        super.get(onFetchData).addNewOccupation(occupation).enqueue(super.getCallBack(parsingTo(Occupation.class, onFetchData)));
    }

    /**
     * As in addNewOccupation, the reply is parsed as the type that was sent, here Employer.
     */
    @Override
    public void addNewEmployer(Employer employer, OnFetchData onFetchData) {
        super.get(onFetchData).addNewEmployer(employer).enqueue(super.getCallBack(parsingTo(Employer.class, onFetchData)));
    }

    /**
     * Interests are parsed as InterestGroup, the same type that updateGroup sends.
     */
    @Override
    public void getMemberInterests(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberInterests(memberId).enqueue(super.getCallBack(parsingTo(InterestGroup.class, onFetchData)));
    }

    @Override
    public void updateGroup(InterestGroup updatedGroup, OnFetchData onFetchData) {
        super.get(onFetchData).updateGroup(updatedGroup).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * getCallBack gets onFetchData directly, so the committees reply has no parsingTo step.
     */
    @Override
    public void getMemberCommittees(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberCommittees(memberId).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * Matches are parsed as Member, like the other member searches in this class.
     */
    @Override
    public void loadMembersForEvent(EventMemberSearch eventMemberSearch, OnFetchData onFetchData) {
        super.get(onFetchData).loadMembersForEvent(eventMemberSearch).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * The dependent is sent as a whole Member; loadDependents is the call that lists them.
     */
    @Override
    public void deleteDependant(Member dependant, OnFetchData onFetchData) {
        super.get(onFetchData).deleteDependant(dependant).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getRegistrationProperties(OnFetchData onFetchData) {
        super.get(onFetchData).getRegistrationProperties().enqueue(super.getCallBack(parsingTo(RegistrationProperties.class, onFetchData)));
    }

    @Override
    public void getActiveMemberTypes(OnFetchData onFetchData) {
        super.get(onFetchData).getActiveMemberTypes().enqueue(super.getCallBack(parsingTo(MemberType.class, onFetchData)));
    }

    /**
     * The URL is parsed as a plain String, like forgotPassword's message.
     */
    @Override
    public void getWebSocketUrl(OnFetchData onFetchData) {
        super.get(onFetchData).getWebSocketUrl().enqueue(super.getCallBack(parsingTo(String.class, onFetchData)));
    }

    @Override
    public void getChatConfigurations(OnFetchData onFetchData) {
        super.get(onFetchData).getChatConfigurations().enqueue(super.getCallBack(parsingTo(ChatConfigurations.class, onFetchData)));
    }

    @Override
    public void getBuddyTags(OnFetchData onFetchData) {
        super.get(onFetchData).getBuddyTags().enqueue(super.getCallBack(parsingTo(BuddyTags.class, onFetchData)));
    }

    /**
     * buddyId picks the buddy, and the reply is parsed as BuddyInfo.
     */
    @Override
    public void getFriendInfo(int buddyId, OnFetchData onFetchData) {
        super.get(onFetchData).getFriendInfo(buddyId).enqueue(super.getCallBack(parsingTo(BuddyInfo.class, onFetchData)));
    }

    /**
     * The argument order matches getAddressList, but the result type is AddressDetailProperties.
     */
    @Override
    public void getAddressDetailsProperties(int memberId, int memberType, OnFetchData onFetchData) {
        super.get(onFetchData).getAddressDetailsProperties(memberId, memberType).enqueue(super.getCallBack(parsingTo(AddressDetailProperties.class, onFetchData)));
    }

    /**
     * This is overloaded with the multi-reservation version below. Java picks the version by the
     * argument's static type, and both parse the reply as Member.
     */
    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch, OnFetchData onFetchData) {
        super.get(onFetchData).loadMembersForTeeTimeReservation(reservationTeeTimeMemberSearch).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * The member's general settings tree.
     */
    @Override
    public void getMemberSettings(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberSettings(memberId).enqueue(super.getCallBack(parsingTo(Settings.class, onFetchData)));
    }

    /**
     * The profile properties of one kind (Constants.MEMBER_PROFILE, MEMBER_ROASTER_LIST, ...).
     */
    @Override
    public void getMemberSettings(int memberId, int settingType, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberSettings(memberId, settingType).enqueue(super.getCallBack(parsingTo(MemberProfileProperties.class, onFetchData)));
    }

    /**
     * Privileges reach onFetchData with no parsingTo step.
     */
    @Override
    public void loadMemberPrivileges(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).loadMemberPrivileges(memberId).enqueue(super.getCallBack(onFetchData));
    }

    /**
     * The reply is parsed as ModuleBuddiesSearch. getBuddiesForReservationTeeTime takes the same
     * request type but uses its own service call.
     */
    @Override
    public void getBuddiesForReservation(BuddiesRequestForReservation request, OnFetchData callBackApi) {
        super.get(callBackApi).getBuddiesForReservation(request).enqueue(super.getCallBack(parsingTo(ModuleBuddiesSearch.class, callBackApi)));
    }

    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearch, OnFetchData onFetchData) {
        super.get(onFetchData).loadMembersForTeeTimeReservation(reservationTeeTimeMemberSearch).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * This takes the same request type as the multi-reservation overload, but calls the separate
     * Search service method.
     */
    @Override
    public void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation request, OnFetchData onFetchData) {
        super.get(onFetchData).loadMembersForTeeTimeReservationSearch(request).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    @Override
    public void getMemberAffiliations(int memberId, OnFetchData callBackApi) {
        super.get(callBackApi).getMemberAffiliations(memberId).enqueue(super.getCallBack(callBackApi));
    }

    /**
     * The reply has no typed parse, unlike both getMemberSettings overloads.
     */
    @Override
    public void updateMemberSettings(MemberSettingRequest memberSetting, OnFetchData onFetchData) {
        super.get(onFetchData).updateMemberSettings(memberSetting).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadMemberRosterItems(MemberRosterQuery query, OnFetchData onFetchData) {
        super.get(onFetchData).loadMemberRosterItems(query).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * This uses the same query as loadMemberRosterItems, but parses results as MemberBuddy instead
     * of Member.
     */
    @Override
    public void loadMemberRosterItemsBuddies(MemberRosterQuery query, OnFetchData onFetchData) {
        super.get(onFetchData).loadMemberRosterItemsBuddies(query).enqueue(super.getCallBack(parsingTo(MemberBuddy.class, onFetchData)));
    }

    /**
     * The whole Member is sent, and the reply has no typed parse.
     */
    @Override
    public void updateMemberDeviceToken(Member member, OnFetchData onFetchData) {
        super.get(onFetchData).updateMemberDeviceToken(member).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void loadMembersForDiningReservation(DiningReservationMemberSearch request, OnFetchData onFetchData) {
        super.get(onFetchData).loadMembersForDiningReservation(request).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    /**
     * This parses as Beacon, while loadMemberBeacons below parses as MemberBeacon. The two use
     * separate service calls.
     */
    @Override
    public void loadMemberBeaconsNew(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).loadMemberBeaconsNew(memberId).enqueue(super.getCallBack(parsingTo(Beacon.class, onFetchData)));
    }

    @Override
    public void loadMemberBeacons(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).loadMemberBeacons(memberId).enqueue(super.getCallBack(parsingTo(MemberBeacon.class, onFetchData)));
    }

    @Override
    @Deprecated
    public void getRoasterMemberProperties(OnFetchData onFetchData) {
        super.get(onFetchData).getRoasterMemberProperties().enqueue(super.getCallBack(parsingTo(MemberProfileProperties.class, onFetchData)));
    }

    /**
     * Served by the app configurations source, on this member source's client.
     */
    @Override
    public void getAppSettingsConfiguration(int appId, OnFetchData onFetchData) {
        // A new AppConfigurationsNorthstarJSON is built on every call, on the shared client, and
        // onFetchData is handed straight to it.
        new AppConfigurationsNorthstarJSON(client).getAppSettingsConfiguration(appId, onFetchData);
    }

    @Override
    public void getMemberCard(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberCard(memberId).enqueue(super.getCallBack(parsingTo(MemberCardInformation.class, onFetchData)));
    }

    /**
     * The billing address is parsed as Address, the same type getAddressList returns.
     */
    @Override
    public void loadBillingAddress(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).loadBillingAddress(memberId).enqueue(super.getCallBack(parsingTo(Address.class, onFetchData)));
    }

    /**
     * The beacon pairs used to locate the member are parsed as MemberLocationProperties.
     */
    @Override
    public void loadMemberLocationProperty(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).loadMemberLocationProperty(memberId).enqueue(super.getCallBack(parsingTo(MemberLocationProperties.class, onFetchData)));
    }

    /**
     * This takes no member id, unlike getMemberProfileProperties, which names one.
     */
    @Override
    public void getMemberProfilePropertiesSelf(OnFetchData onFetchData) {
        super.get(onFetchData).getMemberProfilePropertiesSelf().enqueue(super.getCallBack(parsingTo(MemberProfileProperties.class, onFetchData)));
    }

    @Override
    public void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest searchRequest, OnFetchData onFetchData) {
        super.get(onFetchData).loadMembersForActivityReservation(searchRequest).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    @Override
    public void saveAddress(MemberAddress address, OnFetchData onFetchData) {
        super.get(onFetchData).saveAddress(address).enqueue(super.getCallBack(onFetchData));
    }

    @Override
    public void getMemberProfileProperties(int memberId, OnFetchData onFetchData) {
        super.get(onFetchData).getMemberProfileProperties(memberId).enqueue(super.getCallBack(parsingTo(MemberProfileProperties.class, onFetchData)));
    }

    @Override
    public void getBuddiesForReservationTeeTime(BuddiesRequestForReservation request, OnFetchData onFetchData) {
        super.get(onFetchData).getBuddiesForReservationTeeTime(request).enqueue(super.getCallBack(parsingTo(ModuleBuddiesSearch.class, onFetchData)));
    }

    /**
     * This takes the single-reservation search type, not the multi-reservation one.
     */
    @Override
    public void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch buddySearch, OnFetchData onFetchData) {
        super.get(onFetchData).loadMembersForTeeTimeReservationBuddy(buddySearch).enqueue(super.getCallBack(parsingTo(Member.class, onFetchData)));
    }

    // Local storage (GenericDao) is not kept by this source.

    @Override
    public void save(Member member) {
    }

    /**
     * Returns null for every input, so callers must handle null.
     */
    @Override
    public Member read(Member member) {
        return null;
    }

    /**
     * Returns null for every input; nothing is created.
     */
    @Override
    public Member create(Member member) {
        return null;
    }

    /**
     * Returns null for every input; nothing is updated.
     */
    @Override
    public Member update(Member member) {
        return null;
    }

    /**
     * Does nothing: the member is not removed by this call.
     */
    @Override
    public void delete(Member member) {
    }

    /**
     * Does nothing, the same as delete.
     */
    @Override
    public void deleteExtended(Member member) {
    }
}
