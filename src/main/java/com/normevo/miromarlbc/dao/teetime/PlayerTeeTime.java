/*
 * Holds one player's data on a reservation: ids, name and status text, holes, caddie comment, and
 * flags for what the viewer may change, with no logic of its own. It travels inside a serialized
 * ReservationTeeTime, whose players list holds these objects. No serialVersionUID is declared, so
 * Java computes one from the class's shape, and it changes when fields are added or removed.
 */
package com.normevo.miromarlbc.dao.teetime;

import java.io.Serializable;

/**
 * A player of a tee-time reservation. Serializable as part of ReservationTeeTime.
 */
public class PlayerTeeTime implements Serializable {
    /**
     * A boxed Integer, so unlike the int fields it can be null, and unboxing a null into an int
     * throws NullPointerException.
     */
    private Integer playerId;
    /**
     * referenceId and referenceType default to 0, not null.
     */
    private int referenceId;
    private int referenceType;
    private String displayName;
    private String statusText;
    private int holes;
    private String caddieComment;
    /**
     * toBeDecided and the three permission flags start false, so a new player is neither TBD,
     * editable, deletable nor comment-editable until they are set.
     */
    private boolean toBeDecided;
    private boolean editable;
    private boolean deletable;
    private boolean commentEditable;

    public Integer getPlayerId() {
        return playerId;
    }

    public void setPlayerId(Integer playerId) {
        this.playerId = playerId;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public int getReferenceType() {
        return referenceType;
    }

    public void setReferenceType(int referenceType) {
        this.referenceType = referenceType;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getStatusText() {
        return statusText;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public int getHoles() {
        return holes;
    }

    public void setHoles(int holes) {
        this.holes = holes;
    }

    public String getCaddieComment() {
        return caddieComment;
    }

    public void setCaddieComment(String caddieComment) {
        this.caddieComment = caddieComment;
    }

    public boolean isToBeDecided() {
        return toBeDecided;
    }

    public void setToBeDecided(boolean toBeDecided) {
        this.toBeDecided = toBeDecided;
    }

    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public boolean isDeletable() {
        return deletable;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
    }

    public boolean isCommentEditable() {
        return commentEditable;
    }

    public void setCommentEditable(boolean commentEditable) {
        this.commentEditable = commentEditable;
    }
}
