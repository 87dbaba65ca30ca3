/*
 * Retrofit turns each method here into an HTTP call, and WebServiceFactory builds one
 * implementation per root and timeout with a Gson converter. The paths have no leading slash, so
 * they resolve under the base URL, which the factory ends with a slash. Each call returns a
 * Call<Response> that runs once, through enqueue with a CallbackAdapter or through execute. Gson
 * writes @Body objects field by field and omits null fields. @Path values are URL-encoded, and a
 * null one throws IllegalArgumentException, as does a null @Body. Several names are overloaded, so
 * the argument types alone pick the endpoint.
 */
package com.normevo.miromarlbc.dao.api.retrofit;

import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.coredata.MemberBuddy;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.activities.ActivitiesReservationRequest;
import com.normevo.miromarlbc.dao.activities.Activity;
import com.normevo.miromarlbc.dao.activities.ActivityAreaCriteria;
import com.normevo.miromarlbc.dao.activities.ActivityResourceSearchCriteria;
import com.normevo.miromarlbc.dao.activities.ActivityViewSearchCriteria;
import com.normevo.miromarlbc.dao.activities.ReservationActivitiesMemberSearchRequest;
import com.normevo.miromarlbc.dao.activities.SportsReservationRequest;
import com.normevo.miromarlbc.dao.activities.SportsReservationRequestTrainer;
import com.normevo.miromarlbc.dao.activities.TrainerViewSearchCriteria;
import com.normevo.miromarlbc.dao.activities.extend.ActivityReservationViewSearchCriteria;
import com.normevo.miromarlbc.dao.bugreport.BugReport;
import com.normevo.miromarlbc.dao.campaign.CampaignCategory;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequest;
import com.normevo.miromarlbc.dao.conciergerequests.RequestTypeCriteria;
import com.normevo.miromarlbc.dao.dining.model.DiningReservation;
import com.normevo.miromarlbc.dao.dining.model.DiningReservationMemberSearch;
import com.normevo.miromarlbc.dao.dining.model.DiningSlotCriteria;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.dao.events.EventSearchCriteria;
import com.normevo.miromarlbc.dao.events.UpcomingEventCriteria;
import com.normevo.miromarlbc.dao.member.model.MemberRequest;
import com.normevo.miromarlbc.dao.member.model.MemberRosterQuery;
import com.normevo.miromarlbc.dao.member.model.MemberTrackerCriteria;
import com.normevo.miromarlbc.dao.notification.NotificationWrapper;
import com.normevo.miromarlbc.dao.parking.ParkingRequest;
import com.normevo.miromarlbc.dao.shuttledriver.ShuttleRequest;
import com.normevo.miromarlbc.dao.spa.SlotSearchCriteria;
import com.normevo.miromarlbc.dao.spa.SpaReservationModelRequest;
import com.normevo.miromarlbc.dao.statement.PrintService;
import com.normevo.miromarlbc.dao.statement.StatementTransaction;
import com.normevo.miromarlbc.dao.teetime.CourseResourceSearchCriteria;
import com.normevo.miromarlbc.dao.teetime.CourseResourceSearchCriteriaSlotTime;
import com.normevo.miromarlbc.dao.teetime.CourseViewSearchCriteria;
import com.normevo.miromarlbc.dao.teetime.LotteryCriteria;
import com.normevo.miromarlbc.dao.teetime.LotteryReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.LotteryReservationTeeTimeExtended;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearchMultiReservation;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.dao.teetime.TeeSlotPropertyCriteria;
import com.normevo.miromarlbc.dao.teetime.TeeTimeDataCriteria;
import com.normevo.miromarlbc.dao.teetime.TeeTimeMultiReservationRequest;
import com.normevo.miromarlbc.dao.teetime.TeeTimeReservationCriteria;
import com.normevo.miromarlbc.dao.teetime.TeeTimeReservationRequest;
import com.normevo.miromarlbc.model.Employer;
import com.normevo.miromarlbc.model.Occupation;
import com.normevo.miromarlbc.model.chat.BuddiesRequestForReservation;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;
import com.normevo.miromarlbc.model.event.EventMemberSearch;
import com.normevo.miromarlbc.model.member.MemberAddress;
import com.normevo.miromarlbc.model.member.MemberSettingRequest;
import com.normevo.miromarlbc.model.member.memberinterests.InterestGroup;
import com.normevo.miromarlbc.model.payment.MemberACHAccount;
import com.normevo.miromarlbc.model.payment.MemberCreditCard;
import com.normevo.miromarlbc.model.payment.PaymentGroup;
import com.normevo.miromarlbc.model.registration.GuestRegistration;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The club server's JSON services, relative to Client.getServicesRoot(). Every reply is the
 * envelope {"responseCode", "responseMessage", "response"} read into a Response; the payload stays
 * raw until the calling operations class converts it with NorthstarJSON. Reads are GET, calls that
 * send an object or change data are POST.
 */
public interface WebServices {

    // ---- client, theme, ping

    @GET("client/get-client/{clientId}")
    Call<Response> getClient(@Path("clientId") String clientId);

    /**
     * Looks a club up in the central directory by its unique id (the Club ID typed by the user).
     */
    @GET("client/get-client-by-unique-id/{uniqueId}")
    Call<Response> dynamicCallGet(@Header("Authorization") String authorization, @Path("uniqueId") String uniqueId);

    /**
     * The trailing segment is fixed in the path, so the call takes no argument and every request
     * asks for the same URL.
     */
    @GET("theme/get-mobile-app-theme/2")
    Call<Response> getAppTheme();

    /**
     * Uses the same fixed trailing segment as getAppTheme, but changing one does not change the
     * other.
     */
    @GET("theme/get-font-families/2")
    Call<Response> getClientFontFamily();

    /**
     * Takes nothing and sends nothing. Through CallbackAdapterWithoutDialogs, an unreachable
     * server arrives as NETWORK_ERROR and an HTTP error arrives as SERVICE_ERROR.
     */
    @GET("ping/simple")
    Call<Response> ping();

    // ---- app configurations

    @GET("appconfigurations/get-app-settings-configuration/{appId}")
    Call<Response> getAppSettingsConfiguration(@Path("appId") int appId);

    // ---- member

    /**
     * The server checks the member number or email against the password and answers with the
     * member, or with an error envelope.
     */
    @POST("member/validate-member")
    Call<Response> validateMember(@Body Member member);

    /**
     * The int is written as decimal text, so memberId 42 requests member/get-member/42 under the
     * services root.
     */
    @GET("member/get-member/{memberId}")
    Call<Response> getMember(@Path("memberId") int memberId);

    @POST("member/check-in-by-member-location/{memberId}/{geoFenceId}")
    Call<Response> checkInByMemberLocation(@Path("memberId") int memberId, @Path("geoFenceId") int geoFenceId);

    @POST("member/register-member")
    Call<Response> registerMember(@Body GuestRegistration guestRegistration);

    /**
     * saveMember and updateMemberImage both send a MemberRequest; only the path differs.
     */
    @POST("member/save-member")
    Call<Response> saveMember(@Body MemberRequest memberRequest);

    /**
     * The whole Member is the body, so every non-null field set on it is sent, not only the ones
     * being changed.
     */
    @POST("member/update-member")
    Call<Response> updateMember(@Body Member member);

    @POST("member/delete-member")
    Call<Response> deleteMember(@Body Member member);

    /**
     * A read done as POST because the criteria travel as a JSON body.
     */
    @POST("member/load-member-locations")
    Call<Response> loadMemberLocations(@Body MemberTrackerCriteria criteria);

    /**
     * Sent by the beacon services when a member comes near a beacon.
     */
    @POST("member/update-member-location/{memberId}/{beaconId}")
    Call<Response> updateMemberLocation(@Path("memberId") String memberId, @Path("beaconId") String beaconId);

    /**
     * Overload of updateMemberLocation: three ints select this spot and device path, while two
     * Strings select the beacon path above.
     */
    @POST("member/update-member-location/{memberId}/{spotId}/{deviceId}")
    Call<Response> updateMemberLocation(@Path("memberId") int memberId, @Path("spotId") int spotId, @Path("deviceId") int deviceId);

    /**
     * logout and removeClientId send no body; the ids in the path are the whole request.
     */
    @POST("member/logout/{memberId}")
    Call<Response> logout(@Path("memberId") int memberId);

    /**
     * Sends two int ids in the path and an empty POST body; removeTeeTimeClientId is the
     * counterpart keyed by reservation.
     */
    @POST("member/remove-client-id/{memberId}/{clientId}")
    Call<Response> removeClientId(@Path("memberId") int memberId, @Path("clientId") int clientId);

    @GET("member/load-venues")
    Call<Response> loadVenues();

    /**
     * The email goes in the URL query, URL-encoded, not in a body; a null email drops the
     * parameter entirely.
     */
    @POST("member/forgot-password")
    Call<Response> forgotPassword(@Query("email") String email);

    @GET("member/get-address-types")
    Call<Response> getAddressTypes();

    /**
     * getCustomMemberPreferences and getMemberPreferences take the same memberId at different
     * paths.
     */
    @GET("member/get-custom-member-preferences/{memberId}")
    Call<Response> getCustomMemberPreferences(@Path("memberId") int memberId);

    /**
     * memberType is a second path segment, so loadDependents(7, 1) requests
     * member/load-dependents/7/1.
     */
    @GET("member/load-dependents/{memberId}/{memberType}")
    Call<Response> loadDependents(@Path("memberId") int memberId, @Path("memberType") int memberType);

    @POST("member/delete-address")
    Call<Response> deleteAddress(@Body MemberAddress address);

    /**
     * Uses the same memberId-then-memberType order as loadDependents; both are ints, so the
     * compiler will not catch them swapped.
     */
    @GET("member/get-address-list/{memberId}/{memberType}")
    Call<Response> getAddressList(@Path("memberId") int memberId, @Path("memberType") int memberType);

    @GET("member/get-member-preferences/{memberId}")
    Call<Response> getMemberPreferences(@Path("memberId") int memberId);

    @POST("member/update-member-image")
    Call<Response> updateMemberImage(@Body MemberRequest memberRequest);

    @POST("member/add-new-occupation")
    Call<Response> addNewOccupation(@Body Occupation occupation);

    @POST("member/add-new-employer")
    Call<Response> addNewEmployer(@Body Employer employer);

    @GET("member/get-member-interests/{memberId}")
    Call<Response> getMemberInterests(@Path("memberId") int memberId);

    @POST("member/update-group")
    Call<Response> updateGroup(@Body InterestGroup interestGroup);

    @GET("member/get-member-committees/{memberId}")
    Call<Response> getMemberCommittees(@Path("memberId") int memberId);

    @POST("member/load-members-for-event")
    Call<Response> loadMembersForEvent(@Body EventMemberSearch eventMemberSearch);

    /**
     * Takes a Member for the dependant, sent whole like updateMember.
     */
    @POST("member/delete-dependant")
    Call<Response> deleteDependant(@Body Member dependant);

    @GET("member/get-registration-properties")
    Call<Response> getRegistrationProperties();

    @GET("member/get-active-member-types")
    Call<Response> getActiveMemberTypes();

    @GET("member/get-web-socket-url")
    Call<Response> getWebSocketUrl();

    @GET("member/get-chat-configurations")
    Call<Response> getChatConfigurations();

    @GET("member/get-buddy-tags")
    Call<Response> getBuddyTags();

    /**
     * buddyId is the only input; no member id is sent.
     */
    @GET("member/get-friend-info/{buddyId}")
    Call<Response> getFriendInfo(@Path("buddyId") int buddyId);

    @GET("member/get-address-details-properties/{memberId}/{memberType}")
    Call<Response> getAddressDetailsProperties(@Path("memberId") int memberId, @Path("memberType") int memberType);

    /**
     * Overloaded with the next method: a ReservationTeeTimeMemberSearch body goes to this path,
     * and a ReservationTeeTimeMemberSearchMultiReservation body goes to the multi-reservation
     * path.
     */
    @POST("member/load-members-for-tee-time-reservation")
    Call<Response> loadMembersForTeeTimeReservation(@Body ReservationTeeTimeMemberSearch search);

    @POST("member/load-members-for-tee-time-multi-reservation")
    Call<Response> loadMembersForTeeTimeReservation(@Body ReservationTeeTimeMemberSearchMultiReservation search);

    /**
     * Takes the same body type as the multi-reservation overload, but needs its own name and path,
     * since a second overload with that parameter type cannot exist.
     */
    @POST("member/load-members-for-tee-time-reservation-search")
    Call<Response> loadMembersForTeeTimeReservationSearch(@Body ReservationTeeTimeMemberSearchMultiReservation search);

    @POST("member/load-members-for-tee-time-reservation-buddy")
    Call<Response> loadMembersForTeeTimeReservationBuddy(@Body ReservationTeeTimeMemberSearch search);

    /**
     * The member's general settings tree.
     */
    @GET("member/get-member-settings/{memberId}")
    Call<Response> getMemberSettings(@Path("memberId") int memberId);

    /**
     * The profile properties of one kind (profile, roster, ...) for the member.
     */
    @GET("member/get-member-settings/{memberId}/{settingType}")
    Call<Response> getMemberSettings(@Path("memberId") int memberId, @Path("settingType") int settingType);

    @POST("member/update-member-settings")
    Call<Response> updateMemberSettings(@Body MemberSettingRequest memberSettingRequest);

    @GET("member/load-member-privileges/{memberId}")
    Call<Response> loadMemberPrivileges(@Path("memberId") int memberId);

    @POST("member/get-buddies-for-reservation")
    Call<Response> getBuddiesForReservation(@Body BuddiesRequestForReservation request);

    /**
     * Sends the same BuddiesRequestForReservation body as getBuddiesForReservation; only the path
     * differs, so the tee time variant needs its own name.
     */
    @POST("member/get-buddies-for-reservation-tee-time")
    Call<Response> getBuddiesForReservationTeeTime(@Body BuddiesRequestForReservation request);

    @GET("member/get-member-affiliations/{memberId}")
    Call<Response> getMemberAffiliations(@Path("memberId") int memberId);

    @POST("member/load-member-roster-items")
    Call<Response> loadMemberRosterItems(@Body MemberRosterQuery query);

    /**
     * Sends the same MemberRosterQuery body as loadMemberRosterItems, so it too needs its own
     * name.
     */
    @POST("member/load-member-roster-items-buddies")
    Call<Response> loadMemberRosterItemsBuddies(@Body MemberRosterQuery query);

    /**
     * Takes a whole Member; Gson leaves out its null fields, so only the fields the caller set,
     * plus any primitives, are sent.
     */
    @POST("member/update-member-device-token")
    Call<Response> updateMemberDeviceToken(@Body Member member);

    @POST("member/load-members-for-dining-reservation")
    Call<Response> loadMembersForDiningReservation(@Body DiningReservationMemberSearch search);

    @POST("member/load-members-for-activity-reservation")
    Call<Response> loadMembersForActivityReservation(@Body ReservationActivitiesMemberSearchRequest search);

    @GET("member/load-member-beacons/{memberId}")
    Call<Response> loadMemberBeacons(@Path("memberId") int memberId);

    @GET("member/load-member-beacons-new/{memberId}")
    Call<Response> loadMemberBeaconsNew(@Path("memberId") int memberId);

    @GET("member/get-roster-member-properties")
    Call<Response> getRoasterMemberProperties();

    @GET("member/get-member-card/{memberId}")
    Call<Response> getMemberCard(@Path("memberId") int memberId);

    @GET("member/load-billing-address/{memberId}")
    Call<Response> loadBillingAddress(@Path("memberId") int memberId);

    @GET("member/load-member-location-property/{memberId}")
    Call<Response> loadMemberLocationProperty(@Path("memberId") int memberId);

    /**
     * No member id goes in this path, unlike getMemberProfileProperties below.
     */
    @GET("member/get-member-profile-properties-self")
    Call<Response> getMemberProfilePropertiesSelf();

    @GET("member/get-member-profile-properties/{memberId}")
    Call<Response> getMemberProfileProperties(@Path("memberId") int memberId);

    @POST("member/save-address")
    Call<Response> saveAddress(@Body MemberAddress address);

    // ---- bug report

    @POST("bugreport/report-bug")
    Call<Response> fileBugReport(@Body BugReport bugReport);

    // ---- campaigns

    @GET("campaign/get-campaign-categories/{memberId}")
    Call<Response> getCampaignCategories(@Path("memberId") int memberId);

    @POST("campaign/update-campaign-category")
    Call<Response> updateCampaignCategory(@Body CampaignCategory campaignCategory);

    // ---- lookups

    @GET("lookup/get-occupations")
    Call<Response> getOccupations();

    @GET("lookup/get-marital-status")
    Call<Response> getMeritalStatus();

    @GET("lookup/get-countries")
    Call<Response> getCountries();

    @GET("lookup/get-genders")
    Call<Response> getGenders();

    @GET("lookup/get-prefixes")
    Call<Response> getPrefixes();

    @GET("lookup/get-suffixes")
    Call<Response> getSuffixes();

    /**
     * countryId is a String path segment, so it is URL-encoded, and a null one throws before any
     * request is made.
     */
    @GET("lookup/get-employers/{countryId}")
    Call<Response> getEmployers(@Path("countryId") String countryId);

    // ---- side menu and home

    @GET("menu/get-menu-items")
    Call<Response> getMenuItems();

    /**
     * Overload of getMenuItems: given an id, the id becomes one more path segment and a null id
     * throws; the no-argument form asks the bare path.
     */
    @GET("menu/get-menu-items/{appMenuItemId}")
    Call<Response> getMenuItems(@Path("appMenuItemId") String appMenuItemId);

    /**
     * An empty appMenuItemId asks for the main bottom menu.
     */
    @GET("menu/get-bottom-menu")
    Call<Response> getBottomMenu(@Query("appMenuItemId") String appMenuItemId);

    /**
     * getHomeData and getHomeInfo take the same id as a String segment at sibling paths; a null id
     * throws.
     */
    @GET("menu/get-home-data/{appMenuItemId}")
    Call<Response> getHomeData(@Path("appMenuItemId") String appMenuItemId);

    @GET("menu/get-home-info/{appMenuItemId}")
    Call<Response> getHomeInfo(@Path("appMenuItemId") String appMenuItemId);

    @GET("menu/get-side-menu-item/{appMenuItemId}")
    Call<Response> getSideMenuItem(@Path("appMenuItemId") String appMenuItemId);

    /**
     * Takes no member id, unlike the other menu reads that take an appMenuItemId.
     */
    @GET("menu/get-guest-menu-items")
    Call<Response> getGuestMenuItems();

    @GET("menu/get-ns-connect-event-description/{windowId}")
    Call<Response> getNSConnectEventDescription(@Path("windowId") String windowId);

    // ---- notifications

    @GET("notifications/get-notifications/{memberId}")
    Call<Response> getNotifications(@Path("memberId") String memberId);

    /**
     * memberId is a String here, unlike the member calls, so callers convert it to text
     * themselves.
     */
    @GET("notifications/get-unread-notifications/{memberId}")
    Call<Response> getUnReadNotifications(@Path("memberId") String memberId);

    /**
     * Both values are String path segments. A value containing a slash is encoded as %2F, so it
     * cannot add a segment; for example, a/b becomes a%2Fb.
     */
    @POST("notifications/delete-notification/{notificationId}/{type}")
    Call<Response> deleteNotification(@Path("notificationId") String notificationId, @Path("type") String type);

    @GET("notifications/get-notification-setting-categories/{memberId}")
    Call<Response> getNotificationSettingCategories(@Path("memberId") String memberId);

    /**
     * The Map is written as a JSON object whose keys are the map's keys as given, so nothing here
     * checks names or value types.
     */
    @POST("notifications/save-notification-settings")
    Call<Response> saveNotificationSettings(@Body Map<String, Object> notificationRequest);

    @POST("notifications/delete-all-notifications/{memberId}")
    Call<Response> deleteAllNotifications(@Path("memberId") String memberId);

    /**
     * Reads one notification; readSingleNotification below takes the same String id with POST and
     * no body.
     */
    @GET("notifications/get-notification-detail/{notificationId}")
    Call<Response> getNotificationDetail(@Path("notificationId") String notificationId);

    @POST("notifications/read-single-notification/{notificationId}")
    Call<Response> readSingleNotification(@Path("notificationId") String notificationId);

    @POST("notifications/read-all-notifications/{memberId}")
    Call<Response> readAllNotifications(@Path("memberId") String memberId);

    /**
     * deleteNotifications and readSpecificNotifications share the NotificationWrapper body; only
     * the path tells the server which to do.
     */
    @POST("notifications/delete-notifications")
    Call<Response> deleteNotifications(@Body NotificationWrapper notificationWrapper);

    @POST("notifications/read-specific-notifications")
    Call<Response> readSpecificNotifications(@Body NotificationWrapper notificationWrapper);

    // ---- locations and parking

    @GET("locations/get-event-locations")
    Call<Response> getEventLocations();

    @GET("parking/get-parkings-for-fencing/{clubId}")
    Call<Response> getParkingsForFencing(@Path("clubId") String clubId);

    @POST("parking/member-entered-in-parking-region")
    Call<Response> memberEnteredInParkingRegion(@Body ParkingRequest parkingRequest);

    @GET("parking/get-parkings-for-parking-site/{parkingSiteId}")
    Call<Response> getParkingsForParkingSite(@Path("parkingSiteId") String parkingSiteId);

    // ---- shuttles

    @GET("shuttle/get-shuttles/{memberId}")
    Call<Response> getShuttles(@Path("memberId") int memberId);

    @GET("shuttle/get-shuttle-locations/{memberId}")
    Call<Response> getShuttleLocations(@Path("memberId") int memberId);

    /**
     * acquireShuttle and leaveShuttle send the same ShuttleRequest body and differ only by path.
     */
    @POST("shuttle/acquire-shuttle")
    Call<Response> acquireShuttle(@Body ShuttleRequest shuttleRequest);

    @POST("shuttle/leave-shuttle")
    Call<Response> leaveShuttle(@Body ShuttleRequest shuttleRequest);

    // ---- concierge (service) requests

    @POST("service-request/get-requests")
    Call<Response> getServiceRequests(@Body ConciergeRequest conciergeRequest);

    /**
     * POST although it reads, because the criteria go as a body; getServiceRequestAreas next needs
     * none and is a GET.
     */
    @POST("service-request/get-request-types")
    Call<Response> getServiceRequestTypes(@Body RequestTypeCriteria requestTypeCriteria);

    @GET("service-request/get-request-areas")
    Call<Response> getServiceRequestAreas();

    /**
     * Takes the same ConciergeRequest type as getServiceRequests, here as the body of a create.
     */
    @POST("service-request/create-service-request")
    Call<Response> createServiceRequest(@Body ConciergeRequest conciergeRequest);

    // ---- events

    @GET("events/get-upcoming-events/{familyMemberId}")
    Call<Response> getUpComingEvents(@Path("familyMemberId") String familyMemberId);

    @GET("events/get-upcoming-events-with-member-reservations/{memberId}")
    Call<Response> getUpComingEventsWithMemberReservations(@Path("memberId") String memberId);

    /**
     * The criteria go in an EventSearchCriteria body, hence POST.
     */
    @POST("events/get-events")
    Call<Response> getEvents(@Body EventSearchCriteria eventSearchCriteria);

    /**
     * Overloaded with the next method under the events/get-filtered-events prefix: a String site
     * id makes this a GET with the id in the path, and an UpcomingEventCriteria makes the POST
     * below. A bare null argument does not compile, as both overloads match it.
     */
    @GET("events/get-filtered-events/{siteId}")
    Call<Response> getFilteredEvents(@Path("siteId") String siteId);

    @POST("events/get-filtered-events")
    Call<Response> getFilteredEvents(@Body UpcomingEventCriteria upcomingEventCriteria);

    @GET("events/get-filtered-events-with-member-reservations/{customerId}")
    Call<Response> getFilteredEventsWithMemberReservations(@Path("customerId") String customerId);

    /**
     * eventId is passed as a String even though other calls take int ids, and it is encoded into
     * the path as given.
     */
    @GET("events/get-event-detail/{eventId}")
    Call<Response> getEventDetail(@Path("eventId") String eventId);

    /**
     * Create, cancel and delete all take an EventReservation body, and the path alone tells them
     * apart, so calling the wrong method sends the same data to a different action.
     */
    @POST("events/create-event-reservation")
    Call<Response> createEventReservation(@Body EventReservation eventReservation);

    @POST("events/cancel-event-reservations")
    Call<Response> cancelEventReservations(@Body EventReservation eventReservation);

    @POST("events/delete-event-reservations")
    Call<Response> deleteEventReservations(@Body EventReservation eventReservation);

    @GET("events/get-event-properties/{eventId}")
    Call<Response> getEventProperties(@Path("eventId") String eventId);

    /**
     * The body holds reservationStartDate, reservationCreateDate and attendee.
     */
    @POST("events/get-validated-attendee/{eventId}")
    Call<Response> getValidatedAttendee(@Path("eventId") String eventId, @Body Map<String, Object> attendeeRequest);

    @POST("events/validate-attendee")
    Call<Response> validateAttendee(@Body EventReservation eventReservation);

    /**
     * All three values are Strings in the path, in eventId, reservationDate, duration order;
     * reservationDate is URL-encoded, so any slash in it becomes %2F.
     */
    @GET("events/get-published-events-reservations/{eventId}/{reservationDate}/{duration}")
    Call<Response> getPublishedEventsReservations(@Path("eventId") String eventId, @Path("reservationDate") String reservationDate, @Path("duration") String duration);

    /**
     * familyMemberId comes before eventId in both the argument list and the path; both are
     * Strings, so a swap still compiles.
     */
    @GET("events/get-event-reservations-of-member/{familyMemberId}/{eventId}")
    Call<Response> getEventReservationsOfMember(@Path("familyMemberId") String familyMemberId, @Path("eventId") String eventId);

    @GET("events/get-reservation-by-reservation-id/{reservationId}")
    Call<Response> getReservationByReservationId(@Path("reservationId") String reservationId);

    @GET("events/get-quick-select-of-event/{eventId}/{reservationId}")
    Call<Response> getQuickSelectOfEvent(@Path("eventId") String eventId, @Path("reservationId") String reservationId);

    @GET("events/get-event-types/{siteId}")
    Call<Response> getEventTypes(@Path("siteId") String siteId);

    @GET("events/get-upcoming-events-properties")
    Call<Response> getUpComingEventsProperties();

    // ---- activities

    @GET("activities/get-activities-by-member-id/{memberId}")
    Call<Response> getActivitiesbyMemberId(@Path("memberId") String memberId);

    /**
     * The body is an ActivityAreaCriteria with the member id and date; a zero memberId is sent as
     * 0, not left out.
     */
    @POST("activities/get-activities")
    Call<Response> getActivities(@Body ActivityAreaCriteria activityAreaCriteria);

    /**
     * Takes only a SheetRequestHeader, with no date or area, unlike getActivityView and
     * getTrainerView.
     */
    @POST("activities/get-initial-sheet-view")
    Call<Response> getInitialSheetView(@Body SheetRequestHeader sheetRequestHeader);

    @POST("activities/get-activity-view")
    Call<Response> getActivityView(@Body ActivityViewSearchCriteria activityViewSearchCriteria);

    /**
     * The body is a TrainerViewSearchCriteria, whose null activityId Gson omits.
     */
    @POST("activities/get-trainer-view")
    Call<Response> getTrainerView(@Body TrainerViewSearchCriteria trainerViewSearchCriteria);

    /**
     * The Activity is sent whole, including its device-only selected flag and any area, trainer
     * and type lists set on it.
     */
    @POST("activities/get-activity-properties")
    Call<Response> getActivityProperties(@Body Activity activity);

    /**
     * areaId comes first and memberId second, both Strings, so swapping them still compiles.
     */
    @GET("activities/get-properties/{areaId}/{memberId}")
    Call<Response> getProperties(@Path("areaId") String areaId, @Path("memberId") String memberId);

    /**
     * reserveActivity, getActivityDuration, cancelActivityReservation, getSlotDurations,
     * getTrainerDurationList and getActivityAreasForTrainer all send an
     * ActivitiesReservationRequest; only the path differs.
     */
    @POST("activities/reserve-activity")
    Call<Response> reserveActivity(@Body ActivitiesReservationRequest request);

    @POST("activities/get-activity-duration")
    Call<Response> getActivityDuration(@Body ActivitiesReservationRequest request);

    /**
     * The body can be filled in one step with ActivityResourceSearchCriteria.copyFromReservation.
     */
    @POST("activities/get-activities-resources")
    Call<Response> getActivitiesResources(@Body ActivityResourceSearchCriteria resourceSearchCriteria);

    /**
     * The body wraps an ActivityReservation with the dining RequestHeader, not a
     * SheetRequestHeader.
     */
    @POST("activities/load-trainers")
    Call<Response> loadTrainers(@Body SportsReservationRequestTrainer request);

    /**
     * Keyed by the area id, not the activity id, as a String path segment.
     */
    @GET("activities/get-activity-waivers/{activityAreaId}")
    Call<Response> getActivityWaivers(@Path("activityAreaId") String activityAreaId);

    @POST("activities/cancel-activity-reservation")
    Call<Response> cancelActivityReservation(@Body ActivitiesReservationRequest request);

    @GET("activities/get-activity-reservation-by-id/{reservationId}/{memberId}")
    Call<Response> getActivityReservationById(@Path("reservationId") String reservationId, @Path("memberId") String memberId);

    @GET("activities/get-activity-area-by-area-id/{activityAreaId}")
    Call<Response> getActivityAreaByAreaId(@Path("activityAreaId") String activityAreaId);

    @POST("activities/get-slot-durations")
    Call<Response> getSlotDurations(@Body ActivitiesReservationRequest request);

    @POST("activities/get-trainer-duration-list")
    Call<Response> getTrainerDurationList(@Body ActivitiesReservationRequest request);

    @POST("activities/get-activity-areas-for-trainer")
    Call<Response> getActivityAreasForTrainer(@Body ActivitiesReservationRequest request);

    /**
     * activityId travels as a String here although Activity stores it as an Integer, so callers
     * convert it; a null one throws.
     */
    @GET("activities/get-activity-by-activity-id/{activityId}")
    Call<Response> getActivityByActivityId(@Path("activityId") String activityId);

    /**
     * Takes an int path value, unlike the String ids of the other activity reads.
     */
    @GET("activities/check-cancellation-rule/{reservationId}")
    Call<Response> checkCancellationRule(@Path("reservationId") int reservationId);

    // ---- sports sheet (activities) locking

    @POST("sports/request-for-updates")
    Call<Response> requestForUpdates(@Body SheetRequestHeader sheetRequestHeader);

    /**
     * Overloaded with the teetime version below: a SportsReservationRequest goes to the sports
     * path and a TeeTimeReservationRequest goes to the teetime path. The same holds for
     * lockForReservation and continueReservation.
     */
    @POST("sports/check-reservation-lock-availability")
    Call<Response> checkReservationLockAvailability(@Body SportsReservationRequest request);

    @POST("sports/lock-for-reservation")
    Call<Response> lockForReservation(@Body SportsReservationRequest request);

    @POST("sports/continue-reservation")
    Call<Response> continueReservation(@Body SportsReservationRequest request);

    /**
     * unlockForReservation has four overloads picked by body type: SportsReservationRequest and
     * ActivitiesReservationRequest go to the two sports paths, while TeeTimeReservationRequest and
     * TeeTimeMultiReservationRequest go to the two teetime paths.
     */
    @POST("sports/unlock-for-reservation")
    Call<Response> unlockForReservation(@Body SportsReservationRequest request);

    @POST("sports/unlock-activity-for-reservation")
    Call<Response> unlockForReservation(@Body ActivitiesReservationRequest request);

    /**
     * ActivityReservationViewSearchCriteria declares no fields, so Gson writes the body as {}.
     */
    @POST("sports/get-activity-reservation-view")
    Call<Response> getActivityReservationView(@Body ActivityReservationViewSearchCriteria searchCriteria);

    // ---- tee times and lottery

    @GET("teetime/get-tee-time-properties")
    Call<Response> getTeeTimeProperties();

    @GET("teetime/get-courses")
    Call<Response> getCourses();

    @POST("teetime/get-course-view")
    Call<Response> getCourseView(@Body CourseViewSearchCriteria courseViewSearchCriteria);

    /**
     * Takes only the member id; the path has no count parameter, so the app cannot ask for more or
     * fewer.
     */
    @GET("teetime/get-last-three-reservations/{memberId}")
    Call<Response> getLastThreeReservations(@Path("memberId") int memberId);

    /**
     * Course resources are searched with a CourseResourceSearchCriteria body, whereas
     * getCaddieAllowed uses the SlotTime variant.
     */
    @POST("teetime/get-course-resources")
    Call<Response> getCourseResources(@Body CourseResourceSearchCriteria courseResourceSearchCriteria);

    /**
     * reserveTeeTime takes a single TeeTimeReservationRequest and reserveNewTeeTime takes a
     * TeeTimeMultiReservationRequest; the names differ, so the type alone does not choose between
     * them.
     */
    @POST("teetime/reserve-tee-time")
    Call<Response> reserveTeeTime(@Body TeeTimeReservationRequest request);

    @POST("teetime/reserve-new-tee-time")
    Call<Response> reserveNewTeeTime(@Body TeeTimeMultiReservationRequest request);

    /**
     * Cancelling uses the same TeeTimeReservationRequest type as reserving; only the path differs.
     */
    @POST("teetime/cancel-tee-time-reservation")
    Call<Response> cancelTeeTimeReservation(@Body TeeTimeReservationRequest request);

    /**
     * Sends the same SheetRequestHeader body as the sports requestForUpdates, so it needs its own
     * name, since two methods with one parameter type cannot share a name.
     */
    @POST("teetime/request-for-updates")
    Call<Response> requestForTeeTimeUpdates(@Body SheetRequestHeader sheetRequestHeader);

    @POST("teetime/check-reservation-lock-availability")
    Call<Response> checkReservationLockAvailability(@Body TeeTimeReservationRequest request);

    @POST("teetime/lock-for-reservation")
    Call<Response> lockForReservation(@Body TeeTimeReservationRequest request);

    @POST("teetime/continue-reservation")
    Call<Response> continueReservation(@Body TeeTimeReservationRequest request);

    @POST("teetime/unlock-for-reservation")
    Call<Response> unlockForReservation(@Body TeeTimeReservationRequest request);

    @POST("teetime/unlock-for-multi-reservation")
    Call<Response> unlockForReservation(@Body TeeTimeMultiReservationRequest request);

    /**
     * Sends the same TeeTimeMultiReservationRequest body as the multi-reservation unlock overload
     * above, so its separate name is what picks this path.
     */
    @POST("teetime/unlock-for-reservation-for-tee-time")
    Call<Response> unlockForReservationForTeeTime(@Body TeeTimeMultiReservationRequest request);

    /**
     * Sends two ints in the path plus date as a query parameter; a null date leaves the parameter
     * out.
     */
    @GET("teetime/get-lottery-alternate-timings/{courseId}/{memberId}")
    Call<Response> getLotteryAlternateTimings(@Path("courseId") int courseId, @Path("memberId") int memberId, @Query("date") String date);

    @POST("teetime/request-lottery")
    Call<Response> requestLottery(@Body LotteryReservationTeeTime lotteryReservationTeeTime);

    /**
     * The list is written as a JSON array of the extended lottery objects, so an empty list sends
     * [].
     */
    @POST("teetime/request-lotteries")
    Call<Response> requestLotteries(@Body ArrayList<LotteryReservationTeeTimeExtended> lotteries);

    @POST("teetime/get-tee-slot-criteria")
    Call<Response> getTeeSlotCriteria(@Body TeeSlotPropertyCriteria teeSlotPropertyCriteria);

    /**
     * courseId comes before reservationId here but after it in getReservationByIdWithRequest; all
     * are ints, so a swap compiles and asks for the wrong record.
     */
    @GET("teetime/get-tee-time-reservation-by-id/{courseId}/{reservationId}")
    Call<Response> getTeeTimeReservationById(@Path("courseId") int courseId, @Path("reservationId") int reservationId);

    /**
     * Only the reservation id is sent; unlike getTeeTimeReservationById, no course id is needed.
     */
    @GET("teetime/get-available-players-count-on-slot/{reservationId}")
    Call<Response> getAvailablePlayersCountOnSlot(@Path("reservationId") int reservationId);

    @GET("teetime/get-reservation-by-id-with-request/{reservationId}/{courseId}")
    Call<Response> getReservationByIdWithRequest(@Path("reservationId") int reservationId, @Path("courseId") int courseId);

    @POST("teetime/get-reservation-tee-time")
    Call<Response> getReservationTeeTime(@Body TeeTimeReservationCriteria teeTimeReservationCriteria);

    @POST("teetime/get-earliest-and-latest-timings")
    Call<Response> getEarliestAndLatestTimings(@Body LotteryCriteria lotteryCriteria);

    @POST("teetime/get-caddie-allowed")
    Call<Response> getCaddieAllowed(@Body CourseResourceSearchCriteriaSlotTime caddieSearchCriteria);

    /**
     * A path-only POST like member/remove-client-id, but keyed by reservation instead of member.
     */
    @POST("teetime/remove-client-id/{reservationId}/{clientId}")
    Call<Response> removeTeeTimeClientId(@Path("reservationId") int reservationId, @Path("clientId") int clientId);

    /**
     * A read done as POST, since it needs the full TeeTimeReservationRequest as its body.
     */
    @POST("teetime/get-max-players-member-rule")
    Call<Response> getMaxPlayersMemberRule(@Body TeeTimeReservationRequest request);

    /**
     * Takes courseId, then slotId, both ints in the path.
     */
    @GET("teetime/get-tee-slot/{courseId}/{slotId}")
    Call<Response> getTeeSlot(@Path("courseId") int courseId, @Path("slotId") int slotId);

    @GET("teetime/get-course-by-course-id/{courseId}")
    Call<Response> getCourseByCourseId(@Path("courseId") int courseId);

    @POST("teetime/load-tee-time-data")
    Call<Response> loadTeeTimeData(@Body TeeTimeDataCriteria teeTimeDataCriteria);

    /**
     * memberCardIssueDate rides in the query and is URL-encoded; a null value leaves it out.
     */
    @GET("teetime/get-member-interest-cart/{memberId}/{pcId}")
    Call<Response> getMemberInterestCart(@Path("memberId") int memberId, @Path("pcId") int pcId, @Query("memberCardIssueDate") String memberCardIssueDate);

    /**
     * deleteGuestFromTeetime and updateExternalGuest send a whole MemberBuddy; only the path
     * differs.
     */
    @POST("teetime/delete-guest-from-tee-time")
    Call<Response> deleteGuestFromTeetime(@Body MemberBuddy memberBuddy);

    @POST("teetime/update-external-guest")
    Call<Response> updateExternalGuest(@Body MemberBuddy memberBuddy);

    @GET("teetime/get-lottery-requests/{memberId}")
    Call<Response> getLotteryRequests(@Path("memberId") int memberId);

    /**
     * All ids travel as one String query value, URL-encoded, with no body; this interface does not
     * format the list.
     */
    @POST("teetime/cancel-lottery-requests")
    Call<Response> cancelLotteryRequests(@Query("lotteryRequestIds") String lotteryRequestIds);

    /**
     * memberId comes before lotteryRequestId in both the path and the argument list.
     */
    @GET("teetime/get-lottery-request-by-id/{memberId}/{lotteryRequestId}")
    Call<Response> getLotteryRequestById(@Path("memberId") int memberId, @Path("lotteryRequestId") int lotteryRequestId);

    /**
     * rowDate goes in the query; a null value leaves it out, and the server gets the bare path.
     */
    @GET("teetime/get-advance-booking-timer")
    Call<Response> getAdvanceBookingTimer(@Query("rowDate") String rowDate);

    // ---- statements

    @GET("statement/load-statements/{memberId}")
    Call<Response> loadStatements(@Path("memberId") int memberId);

    /**
     * Uses the same member path as loadStatements, plus statementDate as a query parameter, which
     * a null value drops.
     */
    @GET("statement/load-statement/{memberId}")
    Call<Response> loadStatement(@Path("memberId") int memberId, @Query("statementDate") String statementDate);

    @GET("statement/load-recent-minimums/{memberId}")
    Call<Response> loadRecentMinimums(@Path("memberId") int memberId);

    @GET("statement/load-recent-activity/{memberId}")
    Call<Response> loadRecentActivity(@Path("memberId") int memberId);

    /**
     * detailType names the kind of detail, e.g. "rooms-folio", "payment" or "check".
     */
    @POST("statement/load-statement-transaction-detail/{detailType}")
    Call<Response> loadStatementTransactionDetail(@Path("detailType") String detailType, @Body StatementTransaction statementTransaction);

    /**
     * Although the path names bytes, the reply is still read into a Response envelope, since every
     * method here returns Call<Response>.
     */
    @POST("statement/load-statement-bytes")
    Call<Response> loadStatementBytes(@Body PrintService printService);

    /**
     * isForAccountType is sent as the text true or false; startDate and endDate are query values,
     * each dropped when null.
     */
    @GET("statement/load-credit-books/{memberId}")
    Call<Response> loadCreditBooks(@Path("memberId") int memberId, @Query("isForAccountType") boolean isForAccountType, @Query("startDate") String startDate, @Query("endDate") String endDate);

    /**
     * context is where the properties are shown, e.g. 2 for recent activity.
     */
    @GET("appconfigurations/get-statement-properties/{context}")
    Call<Response> getStatementProperties(@Path("context") int context);

    // ---- payments

    @GET("payment/load-payment-properties")
    Call<Response> loadPaymentProperties();

    @GET("payment/load-due-payments/{memberId}")
    Call<Response> loadDuePayments(@Path("memberId") int memberId);

    @GET("payment/load-payment-instruments/{memberId}")
    Call<Response> loadPaymentInstruments(@Path("memberId") int memberId);

    /**
     * getSurcharge and makePayment take the same PaymentGroup body; only the path differs.
     */
    @POST("payment/get-surcharge")
    Call<Response> getSurcharge(@Body PaymentGroup paymentGroup);

    @POST("payment/make-payment")
    Call<Response> makePayment(@Body PaymentGroup paymentGroup);

    @GET("payment/load-credit-card-types")
    Call<Response> loadCreditCardTypes();

    @GET("payment/load-bank-account-types")
    Call<Response> loadBankAccountTypes();

    @POST("payment/create-credit-card")
    Call<Response> createCreditCard(@Body MemberCreditCard memberCreditCard);

    @POST("payment/create-ach-account")
    Call<Response> createACHAccount(@Body MemberACHAccount memberACHAccount);

    // ---- dining

    @GET("dining/get-dining-sites/{memberId}")
    Call<Response> getDiningSites(@Path("memberId") int memberId);

    /**
     * siteId is an int here, while getFilteredEvents and getEventTypes take their siteId as a
     * String.
     */
    @GET("dining/get-dining-locations/{siteId}")
    Call<Response> getDiningLocations(@Path("siteId") int siteId);

    /**
     * The body is a DiningSlotCriteria; the site and location ids used by the two GETs above are
     * ints in their paths.
     */
    @POST("dining/get-dining-slots")
    Call<Response> getDiningSlots(@Body DiningSlotCriteria criteria);

    @POST("dining/create-dining-reservation")
    Call<Response> createDiningReservation(@Body DiningReservation reservation);

    @GET("dining/get-dining-reservation/{reservationId}")
    Call<Response> getDiningReservation(@Path("reservationId") int reservationId);

    // ---- concierge: the member's reservations of every kind

    @GET("concierge/get-member-reservations/{memberId}")
    Call<Response> getMemberReservations(@Path("memberId") int memberId);

    @GET("concierge/get-member-lottery-requests/{memberId}")
    Call<Response> getMemberLotteryRequests(@Path("memberId") int memberId);

    @GET("concierge/get-club-activity-reservations/{memberId}")
    Call<Response> getClubActivityReservations(@Path("memberId") int memberId);

    /**
     * The whole ConciergeReservation is sent to cancel it, with its null fields left out.
     */
    @POST("concierge/cancel-reservation")
    Call<Response> cancelConciergeReservation(@Body ConciergeReservation reservation);

    // ---- spa: sites, spa types, providers, services, settings, free slots and booking

    @GET("spa/get-all-spa-sites")
    Call<Response> getAllSpaSites();

    /**
     * Two ways to list spa sites: by a spaModule String or by a moduleId String, each sent as one
     * path segment.
     */
    @GET("spa/get-spa-sites/{spaModule}")
    Call<Response> getSpaSites(@Path("spaModule") String spaModule);

    @GET("spa/get-spa-sites-by-module-id/{moduleId}")
    Call<Response> getSpaSitesByModuleId(@Path("moduleId") String moduleId);

    /**
     * getSpaTypesByMemberId, getAllSpaProviders and getAllSpaServices take the member id as a
     * String segment.
     */
    @GET("spa/get-spa-types-by-member-id/{memberId}")
    Call<Response> getSpaTypesByMemberId(@Path("memberId") String memberId);

    @GET("spa/get-all-providers/{memberId}")
    Call<Response> getAllSpaProviders(@Path("memberId") String memberId);

    @GET("spa/get-all-services/{memberId}")
    Call<Response> getAllSpaServices(@Path("memberId") String memberId);

    @GET("spa/get-spa-properties")
    Call<Response> getSpaProperties();

    /**
     * Free slots are read with a POST because the SlotSearchCriteria goes as the body.
     */
    @POST("spa/get-spa-time-slots")
    Call<Response> getSpaTimeSlots(@Body SlotSearchCriteria searchCriteria);

    @POST("spa/create-spa-reservation")
    Call<Response> createSpaReservation(@Body SpaReservationModelRequest request);

    // ---- club calendar

    @GET("calendar/get-publishable-types")
    Call<Response> getPublishableTypes();

    /**
     * The criteria go as a Map written as a JSON object, so the compiler does not check key names.
     */
    @POST("calendar/get-calendar-items")
    Call<Response> getCalendarItems(@Body Map<String, Object> criteria);
}
