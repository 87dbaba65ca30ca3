package com.normevo.miromarlbc.dao.teetime;

/**
 * One player cell of a tee slot: the player in it and the reservation it belongs to.
 */
public class PlayerSlot {
    private PlayerTeeTime player;
    private ReservationTeeTime reservationTeeTime;

    public PlayerTeeTime getPlayer() {
        return player;
    }

    public void setPlayer(PlayerTeeTime player) {
        this.player = player;
    }

    public ReservationTeeTime getReservationTeeTime() {
        return reservationTeeTime;
    }

    public void setReservationTeeTime(ReservationTeeTime reservationTeeTime) {
        this.reservationTeeTime = reservationTeeTime;
    }
}
