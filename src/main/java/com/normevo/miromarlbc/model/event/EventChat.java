package com.normevo.miromarlbc.model.event;

import com.normevo.miromarlbc.model.image.ImageInfoNS;

/**
 * A reservation shared into a chat: shown as a card with a name, a description and an image, and
 * opened again through its reservation id.
 */
public class EventChat {
    private int eventId;
    private int reservationId;
    private String name;
    private String description;
    private ImageInfoNS image;

    public EventChat(int eventId, int reservationId) {
        this.eventId = eventId;
        this.reservationId = reservationId;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getReservationId() {
        return reservationId;
    }

    public void setReservationId(int reservationId) {
        this.reservationId = reservationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ImageInfoNS getImage() {
        return image;
    }

    public void setImage(ImageInfoNS image) {
        this.image = image;
    }
}
