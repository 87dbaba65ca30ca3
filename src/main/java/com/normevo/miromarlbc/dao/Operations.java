/*
 * Static factory that picks an operations implementation for each feature from the data source
 * type of a Client, usually the one held by Configuration. Most factories return the same JSON
 * class either way. They pass the configured client when it exists and is of type NORTHSTAR_JSON,
 * and otherwise a freshly built empty Client. Client, member and parking operations also look at
 * the core-data type, and client operations use the central server descriptor instead. Every call
 * builds a new instance; nothing is cached.
 */
package com.normevo.miromarlbc.dao;

import android.content.Context;

import com.normevo.miromarlbc.coredata.Client;
import com.normevo.miromarlbc.dao.activities.ActivitiesOperationsNorthStarJson;
import com.normevo.miromarlbc.dao.activities.ActivitiesOperationsProtocol;
import com.normevo.miromarlbc.dao.announcements.AnnouncementOperationsProtocol;
import com.normevo.miromarlbc.dao.announcements.AnnouncementsOperationsNorthStartJSON;
import com.normevo.miromarlbc.dao.appconfigurations.AppConfigurationsNorthstarJSON;
import com.normevo.miromarlbc.dao.autocomplete.AutoCompleteOperations;
import com.normevo.miromarlbc.dao.autocomplete.AutocompleteOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.buddy.BuddyNetworkOperations;
import com.normevo.miromarlbc.dao.buddy.BuddyNetworkOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.bugreport.BugReportOperations;
import com.normevo.miromarlbc.dao.bugreport.BugReportOperationsJson;
import com.normevo.miromarlbc.dao.calendar.CalendarOperationNorthStarJson;
import com.normevo.miromarlbc.dao.calendar.CalendarOperations;
import com.normevo.miromarlbc.dao.campaign.CampaignOperations;
import com.normevo.miromarlbc.dao.campaign.CampaignOperationsImplJson;
import com.normevo.miromarlbc.dao.client.ClientOperations;
import com.normevo.miromarlbc.dao.client.ClientOperationsCoreData;
import com.normevo.miromarlbc.dao.client.ClientOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.concierge.ConciergeOperations;
import com.normevo.miromarlbc.dao.concierge.ConciergeOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequestNorthStarJson;
import com.normevo.miromarlbc.dao.conciergerequests.ConciergeRequestsOperations;
import com.normevo.miromarlbc.dao.dining.DiningOperations;
import com.normevo.miromarlbc.dao.dining.DiningOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.events.EventOperationsNorthStarJson;
import com.normevo.miromarlbc.dao.events.EventsOperationsProtocol;
import com.normevo.miromarlbc.dao.locations.LocationOperationsNorthStarJson;
import com.normevo.miromarlbc.dao.locations.LocationOperationsProtocol;
import com.normevo.miromarlbc.dao.lookup.LookUpOperationsProtocol;
import com.normevo.miromarlbc.dao.lookup.LookupOperationsNorthStartJSON;
import com.normevo.miromarlbc.dao.member.MemberOperationsCoreData;
import com.normevo.miromarlbc.dao.member.MemberOperationsCoreDataExtended;
import com.normevo.miromarlbc.dao.member.MemberOperationsNorthstarJson;
import com.normevo.miromarlbc.dao.member.MemberOperationsProtocol;
import com.normevo.miromarlbc.dao.member.MemberOperationsProtocolExtended;
import com.normevo.miromarlbc.dao.notification.NotificationOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.notification.NotificationOperationsProtocol;
import com.normevo.miromarlbc.dao.parking.ParkingOperations;
import com.normevo.miromarlbc.dao.parking.ParkingOperationsJson;
import com.normevo.miromarlbc.dao.payment.PaymentOperations;
import com.normevo.miromarlbc.dao.payment.PaymentOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.shuttledriver.ShuttleDriverNorthStarJson;
import com.normevo.miromarlbc.dao.shuttledriver.ShuttleDriverOperations;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItemOperationsNorthsStarJson;
import com.normevo.miromarlbc.dao.sidemenuitem.SideMenuItemOperationsProtocol;
import com.normevo.miromarlbc.dao.spa.SpaOperationsNorthStarJson;
import com.normevo.miromarlbc.dao.spa.SpaOperationsProtocol;
import com.normevo.miromarlbc.dao.sports.SportsOperations;
import com.normevo.miromarlbc.dao.sports.SportsReservationsNorthStarJSON;
import com.normevo.miromarlbc.dao.statement.StatementOperations;
import com.normevo.miromarlbc.dao.statement.StatementOperationsNorthstarJSON;
import com.normevo.miromarlbc.dao.teetime.TeeTimeOperations;
import com.normevo.miromarlbc.dao.teetime.TeeTimeOperationsNorthstarJson;

public class Operations {
    /**
     * Values compared against Client.getDataSourceType(); Configuration.loadCentralServer tags the
     * central server descriptor with 2.
     */
    public static final int DATA_SOURCE_TYPE_NORTHSTAR_JSON = 1;
    public static final int DATA_SOURCE_TYPE_CENTRAL_SERVER_JSON = 2;
    public static final int DATA_SOURCE_TYPE_CORE_DATA = 3;

    /**
     * A null client, or any type other than 1, falls back to new Client(). For example, a
     * configured client of type 3 gives dining operations over an empty descriptor instead of that
     * client.
     */
    public static DiningOperations getDiningOperations() {
        DiningOperations diningOperations;
            Client client = Configuration.getInstance().getClient();
            if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
                diningOperations = new DiningOperationsNorthstarJSON(Configuration.getInstance().getClient());
            else
                diningOperations = new DiningOperationsNorthstarJSON(new Client());

        return diningOperations;
    }


    /**
     * Uses the central server descriptor, not the member's client. Until loadClient has built that
     * descriptor, the result is the JSON implementation over an empty Client.
     */
    public static ClientOperations getClientOperations(Context context) {
        if (Configuration.getInstance().getCentralServer()!=null)
            return getClientOperations(Configuration.getInstance().getCentralServer(),context);
        else
            return new ClientOperationsNorthstarJSON(new Client());
    }

    /**
     * Type 3 is the only case that gives the core-data implementation, which takes the context
     * instead of the client. Type 2 and any unknown type both wrap the given client in the JSON
     * implementation, so the central server descriptor (type 2) sends its calls to its own host.
     * client must not be null.
     */
    public static ClientOperations getClientOperations(Client client, Context context) {
        ClientOperations clientOS = null;
        if (client.getDataSourceType() == DATA_SOURCE_TYPE_CENTRAL_SERVER_JSON)
            clientOS = new ClientOperationsNorthstarJSON(client);
        else if (client.getDataSourceType() == DATA_SOURCE_TYPE_CORE_DATA)
            clientOS = new ClientOperationsCoreData(context);
        else
            clientOS = new ClientOperationsNorthstarJSON(client);
        return clientOS;
    }




    /**
     * Reads the data source type without a null check, so a default client must already be loaded.
     * The result wraps that configured client in every case.
     */
    public static SportsOperations getSportsOperations() {
        Client client = Configuration.getInstance().getClient();
        if (client.getDataSourceType() == DATA_SOURCE_TYPE_CENTRAL_SERVER_JSON)
            return new SportsReservationsNorthStarJSON(client);
        else
            return new SportsReservationsNorthStarJSON(client);
    }



    /**
     * With no configured client, it returns member operations over an empty Client instead of
     * delegating.
     */
    public static MemberOperationsProtocol getMemberOperations(Context context) {
        if (Configuration.getInstance().getClient()!=null)
            return getMemberOperations(Configuration.getInstance().getClient(),context);
        else
            return new MemberOperationsNorthstarJson(new Client());
    }

    /**
     * Type 1 wraps the given client, and type 3 gives the core-data implementation built from the
     * context. Type 2 or any other type gets an empty Client, so passing the central server
     * descriptor does not route member calls to it.
     */
    public static MemberOperationsProtocol getMemberOperations(Client client,Context context) {
        MemberOperationsProtocol memberOperations = null;
        if (client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            memberOperations = new MemberOperationsNorthstarJson(client);
        else if (client.getDataSourceType() == DATA_SOURCE_TYPE_CORE_DATA)
            memberOperations = new MemberOperationsCoreData(context);
        else
            memberOperations = new MemberOperationsNorthstarJson(new Client());
        return memberOperations;
    }

    /**
     * Only type 3 yields an implementation; every other type returns null, so callers must check
     * the result. client must not be null.
     */
    public static MemberOperationsProtocolExtended getMemberOperationsExtended(Client client,Context context) {
        if (client.getDataSourceType() == DATA_SOURCE_TYPE_CORE_DATA)
            return new MemberOperationsCoreDataExtended(context);
        else if (client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            return null;
        else
            return null;
    }


    /**
     * Uses the configured client only when it is present and of type 1. Otherwise the lookup
     * operations are built over a new empty Client.
     */
    public static LookUpOperationsProtocol getLookUpOperations() {
        LookUpOperationsProtocol lookUpOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            lookUpOperations = new LookupOperationsNorthStartJSON(client);
        } else {
            lookUpOperations = new LookupOperationsNorthStartJSON(new Client());
        }
        return lookUpOperations;
    }

    /**
     * Announcements use the same fallback: a missing or non-type-1 client is replaced by an empty
     * Client.
     */
    public static AnnouncementOperationsProtocol getAnnouncementOperations() {
        AnnouncementOperationsProtocol announcementOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            announcementOperations = new AnnouncementsOperationsNorthStartJSON(client);
        } else {
            announcementOperations = new AnnouncementsOperationsNorthStartJSON(new Client());
        }
        return announcementOperations;
    }

    /**
     * Side-menu operations follow the same rule and wrap the configured client only when it is
     * type 1.
     */
    public static SideMenuItemOperationsProtocol getSideMenuOperations() {
        SideMenuItemOperationsProtocol sideMenuOperationsProtocol;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            sideMenuOperationsProtocol = new SideMenuItemOperationsNorthsStarJson(client);
        } else {
            sideMenuOperationsProtocol = new SideMenuItemOperationsNorthsStarJson(new Client());
        }
        return sideMenuOperationsProtocol;
    }



    /**
     * Location operations use the configured client when it is type 1, and an empty Client
     * otherwise.
     */
    public static LocationOperationsProtocol getLocationOperations() {
        LocationOperationsProtocol locationOperationsProtocol;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            locationOperationsProtocol = new LocationOperationsNorthStarJson(client);
        } else {
            locationOperationsProtocol = new LocationOperationsNorthStarJson(new Client());
        }
        return locationOperationsProtocol;
    }

    /**
     * Concierge operations use the same type-1 check, with an empty Client as the fallback.
     */
    public static ConciergeOperations getConciergeOperations() {
        ConciergeOperations conciergeOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            conciergeOperations = new ConciergeOperationsNorthstarJSON(client);
        } else {
            conciergeOperations = new ConciergeOperationsNorthstarJSON(new Client());
        }
        return conciergeOperations;
    }
    /**
     * Bug reports use the same type-1 check; any other case goes through an empty Client.
     */
    public static BugReportOperations getBugOperations() {
        BugReportOperations bugreportOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            bugreportOperations = new BugReportOperationsJson(client);
        } else {
            bugreportOperations = new BugReportOperationsJson(new Client());
        }
        return bugreportOperations;
    }


    /**
     * The null initialiser is always overwritten, because both branches assign a
     * TeeTimeOperationsNorthstarJson.
     */
    public static TeeTimeOperations getTeeTimeOperations(){
        TeeTimeOperations teeTimeOperations = null;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            teeTimeOperations = new TeeTimeOperationsNorthstarJson(client);
        else teeTimeOperations = new TeeTimeOperationsNorthstarJson(new Client());

        return teeTimeOperations;
    }

    /**
     * Takes the client from the caller, not from Configuration, and wraps that same client
     * whatever its type, including null.
     */
    public static AutoCompleteOperations getAutocompleteOperations(Client client) {
        AutoCompleteOperations autoCompleteOperations = null;
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            autoCompleteOperations = new AutocompleteOperationsNorthstarJSON(client);
        else
            autoCompleteOperations = new AutocompleteOperationsNorthstarJSON(client);
        return autoCompleteOperations;
    }


    /**
     * Payments use the configured client only when it is type 1, and an empty Client otherwise.
     */
    public static PaymentOperations getPaymentOperations(){
        PaymentOperations paymentOperations=null;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            paymentOperations = new PaymentOperationsNorthstarJSON(client);
        else paymentOperations = new PaymentOperationsNorthstarJSON(new Client());

        return paymentOperations;
    }

    /**
     * Returns the concrete class rather than an interface, so callers depend on
     * AppConfigurationsNorthstarJSON directly; the client is chosen by the usual type-1 check.
     */
    public static AppConfigurationsNorthstarJSON getAppConfigurationOperations(){
        AppConfigurationsNorthstarJSON appConfigurationsNorthstarJSON = null;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            appConfigurationsNorthstarJSON = new AppConfigurationsNorthstarJSON(client);
        else appConfigurationsNorthstarJSON = new AppConfigurationsNorthstarJSON(new Client());

        return appConfigurationsNorthstarJSON;
    }



    /**
     * Statements use the same type-1 check with an empty-Client fallback.
     */
    public static StatementOperations getStatementOperations() {
        StatementOperations statementOperations = null;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            statementOperations = new StatementOperationsNorthstarJSON(client);
        else statementOperations = new StatementOperationsNorthstarJSON(new Client());

        return statementOperations;
    }



    /**
     * Events follow the same selection as the other type-1 factories.
     */
    public static EventsOperationsProtocol getEventOperations() {
        EventsOperationsProtocol eventsOperationsProtocol;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            eventsOperationsProtocol = new EventOperationsNorthStarJson(client);
        } else {
            eventsOperationsProtocol = new EventOperationsNorthStarJson(new Client());
        }
        return eventsOperationsProtocol;
    }


    /**
     * Calendar operations use the configured client only if it is type 1.
     */
    public static CalendarOperations getCalendarOperations() {
        CalendarOperations calendarOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            calendarOperations = new CalendarOperationNorthStarJson(client);
        } else {
            calendarOperations = new CalendarOperationNorthStarJson(new Client());
        }
        return calendarOperations;
    }

    /**
     * Campaign operations use the type-1 check, with an empty Client as the fallback.
     */
    public static CampaignOperations getCampaignOperations() {
        CampaignOperations campaignOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            campaignOperations = new CampaignOperationsImplJson(client);
        } else {
            campaignOperations = new CampaignOperationsImplJson(new Client());
        }
        return campaignOperations;
    }



    /**
     * Concierge requests use the type-1 check, with an empty Client as the fallback.
     */
    public static ConciergeRequestsOperations getConciergeRequestOperations(){
        ConciergeRequestsOperations conciergeRequestOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            conciergeRequestOperations = new ConciergeRequestNorthStarJson(client);
        else conciergeRequestOperations = new ConciergeRequestNorthStarJson(new Client());
        return conciergeRequestOperations;

    }

    /**
     * Shuttle driver operations are built over the configured client; the overload below does the
     * same for a client the caller supplies.
     */
    public static ShuttleDriverOperations getShuttleDriverOperations(){
        ShuttleDriverOperations shuttleDriverOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            shuttleDriverOperations = new ShuttleDriverNorthStarJson(client);
        else shuttleDriverOperations = new ShuttleDriverNorthStarJson(new Client());

        return shuttleDriverOperations;
    }



    /**
     * A null client or any type other than 1 is replaced by an empty Client. For example, the
     * central server descriptor (type 2) does not reach the driver operations.
     */
    public static ShuttleDriverOperations getShuttleDriverOperations(Client client) {
        ShuttleDriverOperations shuttleDriverOperations;
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            shuttleDriverOperations = new ShuttleDriverNorthStarJson(client);
        else shuttleDriverOperations = new ShuttleDriverNorthStarJson(new Client());
        return shuttleDriverOperations;
    }



    /**
     * Spa operations use the configured client only when it is type 1.
     */
    public static SpaOperationsProtocol getSpaOperations(){
        SpaOperationsProtocol spaOperationsProtocol;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            spaOperationsProtocol = new SpaOperationsNorthStarJson(client);
        else spaOperationsProtocol = new SpaOperationsNorthStarJson(new Client());

        return spaOperationsProtocol;
    }



    /**
     * Parking operations over the configured client use the usual type-1 check.
     */
    public static ParkingOperations getParkingOperations(){
        ParkingOperations parkingOperations;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            parkingOperations = new ParkingOperationsJson(client);
        else parkingOperations = new ParkingOperationsJson(new Client());

        return parkingOperations;
    }


    /**
     * Only type 1 wraps the given client; type 3 and every other type build the JSON
     * implementation over an empty Client. The context is not passed on, and client must not be
     * null.
     */
    public static ParkingOperations getParkingOperations(Client client,Context context){
        ParkingOperations parkingOperations;


        if (client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON)
            parkingOperations = new ParkingOperationsJson(client);
        else if (client.getDataSourceType() == DATA_SOURCE_TYPE_CORE_DATA)
            parkingOperations = new ParkingOperationsJson(new Client());
        else parkingOperations = new ParkingOperationsJson(new Client());

        return parkingOperations;
    }

    /**
     * Activities use the configured client when it is type 1, and an empty Client otherwise.
     */
    public static ActivitiesOperationsProtocol getActivtiesOperations(){
        ActivitiesOperationsProtocol activitiesOperationsProtocol;
        Client client = Configuration.getInstance().getClient();

        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            activitiesOperationsProtocol = new ActivitiesOperationsNorthStarJson(client);
        } else {
            activitiesOperationsProtocol = new ActivitiesOperationsNorthStarJson(new Client());
        }
        return activitiesOperationsProtocol;
    }

    /**
     * The configured-client branch builds an empty anonymous subclass, so getClass() differs
     * between the two branches, while the behaviour is inherited unchanged.
     */
    public static NotificationOperationsProtocol getNotificationOperations(){
        NotificationOperationsProtocol notificationOperationsProtocol;
        Client client = Configuration.getInstance().getClient();
        if (client != null && client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            notificationOperationsProtocol = new NotificationOperationsNorthstarJSON(client){};
        } else {
            notificationOperationsProtocol = new NotificationOperationsNorthstarJSON(new Client());
        }
        return notificationOperationsProtocol;
    }

    /**
     * Reads the data source type without a null check, so a default client must already be loaded.
     * Any type other than 1 falls back to an empty Client.
     */
    public static BuddyNetworkOperations getBuddyNetworkOperations(){
        BuddyNetworkOperations buddyNetworkOperations;
        Client client = Configuration.getInstance().getClient();
        if (client.getDataSourceType() == DATA_SOURCE_TYPE_NORTHSTAR_JSON) {
            buddyNetworkOperations = new BuddyNetworkOperationsNorthstarJSON(client);
        } else {
            buddyNetworkOperations = new BuddyNetworkOperationsNorthstarJSON(new Client());
        }
        return buddyNetworkOperations;
    }
}
