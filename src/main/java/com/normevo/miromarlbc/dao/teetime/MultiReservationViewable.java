package com.normevo.miromarlbc.dao.teetime;

/**
 * One row of the tee time multi-reservation form, carried as a row view's tag: reservationIndex is
 * the reservation the row belongs to, parentIndex the position of that reservation's own row in
 * the list of rows.
 */
public class MultiReservationViewable {
    private int parentIndex;
    private int reservationIndex;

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
}
