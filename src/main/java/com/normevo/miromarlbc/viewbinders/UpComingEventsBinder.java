/*
 * Binds an Event to a card in list_item_up_coming_events, made up of an optional picture loaded
 * through Picasso, a date line, the event name and location, and a Reserved label. The date line
 * is the event's schedule description when there is one; otherwise getDateInformation builds it
 * from the event date and seatings. The Reserved label depends on a table that callers supply
 * through setEventReservations. Until that table is set, getReservationsCount finds nothing and
 * the label stays hidden. The UpComingEventsProperties given to the constructor decide whether
 * images appear at all.
 */
package com.normevo.miromarlbc.viewbinders;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normevo.miromarlbc.BaseApplication;
import com.normevo.miromarlbc.R;
import com.normevo.miromarlbc.dao.events.EventReservation;
import com.normevo.miromarlbc.model.event.Event;
import com.normevo.miromarlbc.model.event.UpComingEventsProperties;
import com.normevo.miromarlbc.utils.Utilities;
import com.normevo.miromarlbc.viewbinders.abstracts.ViewBinder;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

public class UpComingEventsBinder extends ViewBinder<Event> {
    /**
     * Maps an event id to its reservations. It is null until setEventReservations is called and is
     * read on every bind.
     */
    Hashtable<Integer, ArrayList<EventReservation>> eventsReservations;
    UpComingEventsProperties upComingEventsProperties;
    private Context context;
    private View.OnClickListener listener;
    private final String LABEL_MULTIPLE_TIMES = "Multiple Times Available ";
    private final String LABEL_TO = " to ";
    private final String LABEL_DASH = " - ";

    public UpComingEventsBinder(Context context, View.OnClickListener listener, UpComingEventsProperties upComingEventsProperties) {
        super(R.layout.list_item_up_coming_events);
        this.context = context;
        this.listener = listener;
        this.upComingEventsProperties = upComingEventsProperties;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(Event event, int position, int itemViewType, View view, Activity activity) {
        ViewHolder holder = (ViewHolder) view.getTag();
        try {
            // Clearing the texts and hiding the label first means a reused row does not keep the
            // previous event's data. This holds even if a later step throws and the catch ends the
            // bind early.
            holder.txtDate.setText("");
            holder.txtEventName.setText("");
            holder.txtLocation.setText("");
            holder.txtReservationCount.setVisibility(View.GONE);
            if (upComingEventsProperties.isShowUpcomingEventImages()) {
                holder.linBackground.setVisibility(View.VISIBLE);
                // With a picture, Picasso loads it over a placeholder. Without one, any pending
                // request for this ImageView is cancelled, so a load started for the row's earlier
                // event cannot replace the placeholder.
                if (event.getEventPicture() != null) {
                    if (Utilities.picasso(context) != null) {
                        Utilities.picasso(context)
                                .load(event.getEventPicture().getImageInfo())
                                .placeholder(R.drawable.ic_events_place_holder)
                                .into(holder.imgEvents);
                    }
                } else {
                    if (Utilities.picasso(context) != null) {
                        Utilities.picasso(context).cancelRequest(holder.imgEvents);
                    }
                    holder.imgEvents.setImageResource(R.drawable.ic_events_place_holder);
                }
            } else {
                holder.linBackground.setVisibility(View.GONE);
            }
            //EventDate Detail
            if (event.getScheduleDescription() != null && !event.getScheduleDescription().isEmpty()) {
                // eventInformation is a field, not a local, but each bind overwrites it before
                // reading it.
                eventInformation = event.getScheduleDescription();
            } else {
                eventInformation = getDateInformation(event);
            }

            if (eventInformation != null && !eventInformation.isEmpty()) {
                holder.txtDate.setText(eventInformation);

                if (event.getEventDetail() != null && event.getEventDetail().getEventSeatings() != null) {
                    event.getEventDetail().getEventSeatings().size();
                }
            }
            holder.txtEventName.setText(event.getEventName());
            holder.txtLocation.setText(event.getLocationName());
            // reserved gets the result of getReservationsCount inside the condition. Any non-null
            // status shows the fixed text Reserved, not the status value.
            if ((reserved = getReservationsCount(event)) == null) {
                holder.txtReservationCount.setVisibility(View.GONE);
            } else {
                Drawable ic_event_reserved = Utilities.getDrawableForViews(context, R.drawable.ic_event_reserved);

                ic_event_reserved = BaseApplication.themeManager.getColoredDrawable(ic_event_reserved, BaseApplication.theme.getTypography().getFontColor().getFontSecondaryColor().getColorCode());
                holder.txtReservationCount.setVisibility(View.VISIBLE);
                holder.txtReservationCount.setText("Reserved");
            }
            BaseApplication.themeManager.applyH2TextStyle(holder.txtEventName);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtDate);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtLocation);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtReservationCount);
            BaseApplication.themeManager.applySecondaryFontColor(holder.txtEventName);
            // All theme styles are reapplied on every bind, and the name ends up with the
            // secondary font color after the H2 style.
            BaseApplication.themeManager.applySecondaryColor(holder.linTextBackground);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    String reserved;

    /**
     * Formats the event date from MM/dd/yyyy to weekday, short month and day (EEEE, MMM dd). One
     * seating adds " - start to end" using the seating's raw times. More than one seating adds " -
     * Multiple Times Available ". No detail, null seatings or an empty list leave just the date.
     */
    private String getDateInformation(Event event) {
        try {
            StringBuilder information = new StringBuilder();
            information.append(Utilities.getFormattedDate(event.getEventDate(), "MM/dd/yyyy", "EEEE, MMM dd"));
            if (event.getEventDetail() != null) {
                if (event.getEventDetail().getEventSeatings() != null) {
                    if (!event.getEventDetail().getEventSeatings().isEmpty()) {
                        information.append(LABEL_DASH);
                        if (event.getEventDetail().getEventSeatings().size() == 1) {
                            information.append(event.getEventDetail().getEventSeatings().get(0).getStartTime());
                            information.append(LABEL_TO);
                            information.append(event.getEventDetail().getEventSeatings().get(0).getEndTime());
                        } else {
                            information.append(LABEL_MULTIPLE_TIMES);
                        }
                    }
                }
            }
            return information.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // If anything throws, the fallback is the formatted date, a dash and the location
            // name, with no seating times.
            return Utilities.getFormattedDate(event.getEventDate(), "MM/dd/yyyy", "EEEE, MMM dd") + " - " + event.getLocationName();
        }

    }

    private String eventInformation;

    protected static class ViewHolder extends BaseViewHolder {

        ImageView imgEvents;
        TextView txtEventName;
        TextView txtDate;
        TextView txtLocation;
        TextView txtReservationCount;
        LinearLayout linBackground;
        LinearLayout linTextBackground;

        ViewHolder(View convertView) {
            super();
            this.imgEvents = convertView.findViewById(R.id.imgEvents);
            this.txtEventName = convertView.findViewById(R.id.txtEventName);
            this.txtDate = convertView.findViewById(R.id.txtClubName);
            this.txtLocation = convertView.findViewById(R.id.txtLocation);
            this.txtReservationCount = convertView.findViewById(R.id.txtReservationCount);
            this.linBackground = convertView.findViewById(R.id.linBackground);
            this.linTextBackground = convertView.findViewById(R.id.linTextBackground);
        }
    }

    /**
     * Scans the table for the entry whose key equals the event id. If that entry's first
     * reservation has a non-empty attendee list, it returns the last reservation's status as a
     * string. A null or empty table, no matching key, or no attendees on the first reservation all
     * give null. For example, three reservations whose first has attendees return the third's
     * status. Each call also writes the event id to the error log.
     */
    private String getReservationsCount(Event event) {
        Log.e("Event id", "" + event.getEventId());
        if (eventsReservations != null && eventsReservations.size() > 0) {
            for (Map.Entry<Integer, ArrayList<EventReservation>> pair : eventsReservations.entrySet()) {
                if (pair.getKey().equals(event.getEventId())) {

                    ArrayList<EventReservation> objectListnew = pair.getValue();

                    int i = objectListnew.size();
                    if (objectListnew.get(0).getEventAttendees() != null) {
                        if (!objectListnew.get(0).getEventAttendees().isEmpty()) {
                            // --i turns the list size into the last index, so size 3 reads index
                            // 2.
                            return objectListnew.get(--i).getStatus().toString();
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Replaces the whole table. Rows already on screen show the new state only when they are bound
     * again.
     */
    public void setEventReservations(Hashtable<Integer, ArrayList<EventReservation>> eventsReservations) {
        this.eventsReservations = eventsReservations;
    }
}
