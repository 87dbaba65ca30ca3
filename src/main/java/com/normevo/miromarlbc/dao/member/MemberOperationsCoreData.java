/*
 * Local SQLite-backed implementation of the member operations contract, built on
 * DbOperations<Member> for reading, saving and deleting rows. Only getDefaultMember, saveMember
 * and deleteMember touch the database. The first two scan every row returned by read(new Member())
 * and match on clientId, and deleteMember removes rows by memberId. validateMember, getMember and
 * updateMember answer straight away with Response.invalidDataSource(), and every other operation
 * returns without calling its callback. Row-to-object conversion is done by the private
 * getMember(Cursor) helper, which reads columns by name from the cursor's current row.
 */
package com.normevo.miromarlbc.dao.member;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.widget.Toast;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.miromarlbc.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.dao.member.model.MemberTrackerCriteria;
import com.normevo.miromarlbc.dao.sqlitedb.DBHelper;
import com.normevo.miromarlbc.dao.sqlitedb.DbOperations;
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

import java.util.ArrayList;
import java.util.List;

public class MemberOperationsCoreData extends DbOperations<Member> implements MemberOperationsProtocol {
    /**
     * Held for the Toast that saveMember shows; it is set once in the constructor and never
     * changed.
     */
    Context context;

    /**
     * The same Context is passed to the DbOperations superclass, whose read, save and delete this
     * class relies on, and is also kept here.
     */
    public MemberOperationsCoreData(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The local store cannot validate a member, so the callback is invoked at once, on the
     * caller's thread, with Response.invalidDataSource() instead of a result.
     */
    @Override
    public void validateMember(Member member, OnFetchData onFetchData) {
    onFetchData.receivedData(Response.invalidDataSource());

    }

    /**
     * Replies synchronously with the invalid-data-source response; no lookup by the given int is
     * made.
     */
    @Override
    public void getMember(int member, OnFetchData onFetchData) {
        onFetchData.receivedData(Response.invalidDataSource());
    }

    /**
     * Nothing is written; the caller is told at once that this data source cannot serve the
     * request.
     */
    @Override
    public void updateMember(Member member, OnFetchData onFetchData) {
        onFetchData.receivedData(Response.invalidDataSource());
    }

    /**
     * Returns without touching the database or invoking onFetchData, so a caller waiting on the
     * callback receives nothing.
     */
    @Override
    public void checkInByMemberLocation(int memberId, int geoFenceId, OnFetchData onFetchData) {

    }

    /**
     * Linear scan: every stored row is read, each row is converted by getMember(cursor) and
     * compared on clientId, and a matching row is converted again to be kept. The first match in
     * cursor order wins, so with rows for clientIds 3, 7, 7 and clientId 7 the second row is
     * returned. A null or empty cursor, or no match, yields null, so callers must null-check.
     */
    @Override
    public Member getDefaultMember(int clientId) {
        List<Member> members = new ArrayList<>();

        // read comes from DbOperations and its result has to be cast to Cursor; the loop below
        // then relies on moveToNext to visit each row once.
        Cursor cursor=(Cursor)read(new Member());
        if(cursor!=null && cursor.getCount()>0){


            while (cursor.moveToNext()){

                if (getMember(cursor).getClientId()==clientId){
                    members.add(getMember(cursor));
                }
            }

        }
        // The cursor is closed whether or not any row matched, before the result is chosen.
        if(cursor!=null){
            cursor.close();
        }
        // Every match is collected, but only the first is returned.
        if(members.size()>0)
        {
            return members.get(0);
        }
        return null;
    }

    /**
     * Existence is decided by clientId alone, not memberId. When any stored row has the same
     * clientId, nothing is written: a long "Already exist" Toast is shown and the request's own
     * member, not the stored row, is sent to onFetchData once per matching row. Two rows with that
     * clientId therefore give two Toasts and two callbacks. Otherwise save(m) inserts it and
     * onFetchData is never called.
     */
    @Override
    public void saveMember(MemberRequest memberRequest, OnFetchData onFetchData) {
        Member m=memberRequest.getMember();
        Cursor cursor=(Cursor)read(new Member());
        boolean isExist=false;
        if(cursor!=null && cursor.getCount()>0){


            while (cursor.moveToNext()){

                // Reads only the clientId column instead of building a full Member as
                // getDefaultMember does.
                if (cursor.getInt(cursor.getColumnIndex("clientId"))==m.getClientId()){
                    isExist=true;
                 // The Toast uses the Context kept by the constructor.
                 Toast.makeText(context,"Already exist",Toast.LENGTH_LONG).show();
                    Response response=new Response();
                    response.setResponse(m);
                    onFetchData.receivedData(response);




                }
            }

        }
        // The cursor is closed before any insert, whether or not a match was found.
        if(cursor!=null){
            cursor.close();
        }
        // The insert waits for the whole scan to finish, so a single matching row anywhere in the
        // table blocks it.
        if(!isExist){
            save(m);
        }

    }

    /**
     * Deletes from the member table every row whose memberId column equals the id passed as text;
     * for example, memberId 42 becomes "42". No callback is made, so callers get no confirmation
     * or row count.
     */
    @Override
    public void deleteMember(Member m, OnFetchData onFetchData) {
        delete(DBHelper.TABLE_MEMBER_NAME,"memberId", Integer.toString(m.getMemberId()));

    }


    @Override
    public void loadMemberLocations(final MemberTrackerCriteria criteria, OnFetchData onFetchData) {

    }

    @Override
    public void updateMemberLocation(int iMemberId, int iSpotId, int iDeviceId, OnFetchData onFetchData) {

    }

    @Override
    public void logout(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void loadVenues(OnFetchData onFetchData) {

    }

    @Override
    public void forgotPassword(String email, OnFetchData callBackApi) {

    }

    @Override
    public void registerMember(final GuestRegistration member, final OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getAddressTypes(OnFetchData onFetchData) {

    }

    @Override
    public void getCustomMemberPrefernces(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void loadDependents(int memberId, int memberType, OnFetchData onFetchData) {

    }

    @Override
    public void deleteAddress(MemberAddress address, OnFetchData onFetchData) {

    }

    @Override
    public void getAddressList(int memberId, int memberType, OnFetchData onFetchData) {

    }

    @Override
    public void getMemberPreferences(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void updateMemberImage(MemberRequest memberRequest, OnFetchData onFetchData) {

    }

    @Override
    public void addNewOccupation(Occupation occupation, OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void addNewEmployer(Employer employer, OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getMemberInterests(int memberId, OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void updateGroup(InterestGroup updatedGroup, OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");

    }

    @Override
    public void getMemberCommittees(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void loadMembersForEvent(EventMemberSearch eventMemberSearch, OnFetchData onFetchData) {

    }

    @Override
    public void deleteDependant(Member dependant, OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getRegistrationProperties(OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getActiveMemberTypes(OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getWebSocketUrl(OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getChatConfigurations(OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getBuddyTags(OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getFriendInfo(int memberId, OnFetchData onFetchData) {
        new RuntimeException("Can't execute Code");
    }

    @Override
    public void getAddressDetailsProperties(int memberId, int memberType, OnFetchData onFetchData) {

    }

    /**
     * Overloaded by search type; the compiler picks this one or the multi-reservation variant from
     * the argument's static type, and neither replies here.
     */
    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch, OnFetchData onFetchData) {

    }

    @Override
    public void getMemberSettings(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void getMemberSettings(int memberId, int settingType, OnFetchData onFetchData) {

    }

    @Override
    public void loadMemberPrivileges(int memberId, OnFetchData onFetchData) {

    }

    /**
     * Returns without calling callBackApi.
     */
    @Override
    public void getBuddiesForReservation(BuddiesRequestForReservation request, OnFetchData callBackApi) {
        new RuntimeException("Jim I am Dead");
    }

    @Override
    public void loadMembersForTeeTimeReservation(ReservationTeeTimeMemberSearchMultiReservation reservationTeeTimeMemberSearch, OnFetchData onFetchData) {

    }

    @Override
    public void loadMembersForTeeTimeReservationSearch(ReservationTeeTimeMemberSearchMultiReservation request, OnFetchData onFetchData) {

    }

    @Override
    public void getMemberAffiliations(int memberId, OnFetchData callBackApi) {

    }

    @Override
    public void updateMemberSettings(MemberSettingRequest memberSetting, OnFetchData onFetchData) {

    }

    @Override
    public void loadMemberRosterItems(MemberRosterQuery query, OnFetchData onFetchData) {

    }

    @Override
    public void loadMemberRosterItemsBuddies(MemberRosterQuery query, OnFetchData onFetchData) {

    }

    @Override
    public void updateMemberDeviceToken(Member member, OnFetchData onFetchData) {

    }

    @Override
    public void loadMembersForDiningReservation(DiningReservationMemberSearch request, OnFetchData onFetchData) {

    }

    @Override
    public void loadMemberBeaconsNew(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void loadMemberBeacons(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void getRoasterMemberProperties(OnFetchData onFetchData) {

    }

    @Override
    public void getAppSettingsConfiguration(int appId, OnFetchData onFetchData) {

    }

    @Override
    public void getMemberCard(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void loadBillingAddress(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void loadMemberLocationProperty(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void getMemberProfilePropertiesSelf(OnFetchData onFetchData) {

    }

    @Override
    public void loadMembersForActivityReservation(ReservationActivitiesMemberSearchRequest searchRequest, OnFetchData onFetchData) {

    }

    @Override
    public void saveAddress(MemberAddress address, OnFetchData onFetchData) {

    }

    @Override
public void getMemberProfileProperties(int memberId, OnFetchData onFetchData) {

    }

    @Override
    public void getBuddiesForReservationTeeTime(BuddiesRequestForReservation request, OnFetchData onFetchData) {

    }

    @Override
    public void loadMembersForTeeTimeReservationBuddy(ReservationTeeTimeMemberSearch buddySearch, OnFetchData onFetchData) {

    }


    private ContentValues getMemberContentValues(Member member) {
        ContentValues values = new ContentValues();
        values.put("memberId", member.getMemberId());
        values.put("firstName", member.getFirstName());
        values.put("businessPhone", member.getBusinessPhone());
        values.put("cellPhone", member.getCellPhone());
        values.put("dateOfBirth", member.getDateOfBirth());
        values.put("displayName", member.getDisplayName());
        values.put("email", member.getEmail());
        values.put("gender", member.getGender());
        values.put("homePhone", member.getHomePhone());
        values.put("isGuest", member.getIsGuest());
        values.put("memberTypeId", member.getMemberTypeId());
        values.put("memberSinceDate", member.getMemberSinceDate());
        values.put("lastName", member.getLastName());
        values.put("pictureImageURL", member.getPictureImageURL());
        values.put("occupationName", member.getOccupationName());
        values.put("occupation", member.getOccupation());
        values.put("maritalStatus", member.getMaritalStatus());
        values.put("dateOfBirth", member.getDateOfBirth());
        values.put("memberNumber", member.getMemberNumber());
        values.put("password", member.getPassword());
        values.put("businessPhoneExt", member.getBusinessPhoneExt());
        values.put("primaryEmail", member.getPrimaryEmail());
        values.put("companyId", member.getCompanyId());
        values.put("siteId", member.getSiteId());
        return values;
    }

    /**
     * Builds a Member from the cursor's current row, so the caller must already have moved the
     * cursor onto a row. Integer.valueOf on a string column throws NumberFormatException when the
     * value is null or not numeric. memberId, clientId, isGuest, memberTypeId, businessPhoneExt
     * and the UK column must therefore always hold numbers, or a scan in getDefaultMember fails.
     */
    private Member getMember(Cursor cursor) {

        Member member = new Member();
        member.setMemberId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("memberId"))));
        member.setClientId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("clientId"))));
        member.setFirstName(cursor.getString(cursor.getColumnIndex("firstName")));
        member.setBusinessPhone(cursor.getString(cursor.getColumnIndex("businessPhone")));
        member.setCellPhone(cursor.getString(cursor.getColumnIndex("cellPhone")));
        member.setDateOfBirth(cursor.getString(cursor.getColumnIndex("dateOfBirth")));
        member.setDisplayName(cursor.getString(cursor.getColumnIndex("displayName")));
        member.setEmail(cursor.getString(cursor.getColumnIndex("email")));
        member.setGender(cursor.getString(cursor.getColumnIndex("gender")));
        member.setIsGuest(Integer.valueOf(cursor.getString(cursor.getColumnIndex("isGuest"))));
        member.setMemberTypeId(Integer.valueOf(cursor.getString(cursor.getColumnIndex("memberTypeId"))));
        member.setMemberSinceDate(cursor.getString(cursor.getColumnIndex("memberSinceDate")));
        member.setLastName(cursor.getString(cursor.getColumnIndex("lastName")));
        member.setPictureImageURL(cursor.getString(cursor.getColumnIndex("pictureImageURL")));
        member.setOccupationName(cursor.getString(cursor.getColumnIndex("occupationName")));
        member.setOccupation(cursor.getString(cursor.getColumnIndex("occupation")));
        member.setMaritalStatus(cursor.getString(cursor.getColumnIndex("maritalStatus")));
        member.setDateOfBirth(cursor.getString(cursor.getColumnIndex("dateOfBirth")));
        member.setMemberNumber(cursor.getString(cursor.getColumnIndex("memberNumber")));
        member.setPassword(cursor.getString(cursor.getColumnIndex("password")));
        member.setBusinessPhoneExt(Integer.valueOf(cursor.getString(cursor.getColumnIndex("businessPhoneExt"))));
        member.setPrimaryEmail(cursor.getString(cursor.getColumnIndex("primaryEmail")));

        member.setOnlineName(cursor.getString(cursor.getColumnIndex("onlineName")));
        member.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
        member.setOnlinePictureImageURL(cursor.getString(cursor.getColumnIndex("onlinePictureImageURL")));

        member.setEmployerId(cursor.getColumnIndex("employerId"));
        member.setEmployerName(cursor.getString(cursor.getColumnIndex("employerName")));
        // companyId and siteId are read with getInt, so they are not parsed as text and do not
        // throw on non-numeric strings the way the Integer.valueOf columns do.
        member.setCompanyId(cursor.getInt(cursor.getColumnIndex("companyId")));
        member.setSiteId(cursor.getInt(cursor.getColumnIndex("siteId")));
        member.setMemberStatus(cursor.getString(cursor.getColumnIndex("memberStatus")));
        member.setFaxPhone(cursor.getString(cursor.getColumnIndex("faxPhone")));

        member.setMemberDescription(cursor.getString(cursor.getColumnIndex("memberDescription")));

        member.setSuffix(cursor.getString(cursor.getColumnIndex("suffix")));
        member.setSuffixName(cursor.getString(cursor.getColumnIndex("suffixName")));
        member.setPrefix(cursor.getString(cursor.getColumnIndex("prefix")));
        member.setPrefixName(cursor.getString(cursor.getColumnIndex("prefixName")));
        member.setEmployerId(cursor.getInt(cursor.getColumnIndex("employerId")));
        member.setEmployerName(cursor.getString(cursor.getColumnIndex("employerName")));
        // The column name is derived from the class: Member.class.getSimpleName() gives "Member",
        // so this reads "MemberUK", and renaming the class changes the column looked up.
        member.setMemberUK(Integer.valueOf(cursor.getString(cursor.getColumnIndex(Member.class.getSimpleName()+"UK"))));

        return member;
    }

}
