package com.normevo.miromarlbc.dao.teetime;

/**
 * One row of the tee time multi-reservation form, carried as a row view's tag: reservationIndex is
 * the reservation the row belongs to, parentIndex the position of that reservation's own row in
 * the list of rows.
 */
public class MultiReservationViewable {
    /**
     * A reservation's own row (its time, holes, add players, remove) and a player's row.
     */
    public static final int TYPE_RESERVATION = 0;
    public static final int TYPE_PLAYER = 1;

    private int parentIndex;
    private int reservationIndex;
    private int type;
    private ReservationTeeTimeExtended reservation;
    private PlayerTeeTime player;
    private int playerIndex;
    /**
     * Whether a reservation's row shows the TBD button (the club's TBD rules for its date).
     */
    private boolean tbd;

    public int getParentIndex() {
        return parentIndex;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public int getReservationIndex() {
        return reservationIndex;
    }

    public void setReservationIndex(int reservationIndex) {
        this.reservationIndex = reservationIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ReservationTeeTimeExtended getReservation() {
        return reservation;
    }

    public void setReservation(ReservationTeeTimeExtended reservation) {
        this.reservation = reservation;
    }

    public PlayerTeeTime getPlayer() {
        return player;
    }

    public void setPlayer(PlayerTeeTime player) {
        this.player = player;
    }

    public int getPlayerIndex() {
        return playerIndex;
    }

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public boolean isTbd() {
        return tbd;
    }

    public void setTbd(boolean tbd) {
        this.tbd = tbd;
    }
}
