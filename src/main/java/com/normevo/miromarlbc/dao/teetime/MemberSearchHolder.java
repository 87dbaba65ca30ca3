package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.coredata.MemberBuddy;

import java.util.ArrayList;

/**
 * The state a tee-time player search shares with the booking screen: the players of the
 * reservation, the one being filled (and its index), and the member just picked or taken out.
 */
public class MemberSearchHolder {

    private ArrayList<PlayerTeeTime> playerTeeTimes = new ArrayList<>();
    private PlayerTeeTime selectedPlayerTeeTime;
    private int playerIndex;
    private MemberBuddy searchedMember;
    private MemberBuddy deletingMember;
    /**
     * True when the picked member is added as a new player, false when it replaces the selected one.
     */
    private boolean addNewMember = true;

    public ArrayList<PlayerTeeTime> getPlayerTeeTimes() {
        return playerTeeTimes;
    }

    public void setPlayerTeeTimes(ArrayList<PlayerTeeTime> playerTeeTimes) {
        this.playerTeeTimes = playerTeeTimes;
    }

    public PlayerTeeTime getSelectedPlayerTeeTime() {
        return selectedPlayerTeeTime;
    }

    public void setSelectedPlayerTeeTime(PlayerTeeTime selectedPlayerTeeTime) {
        this.selectedPlayerTeeTime = selectedPlayerTeeTime;
    }

    public int getPlayerIndex() {
        return playerIndex;
    }

    public void setPlayerIndex(int playerIndex) {
        this.playerIndex = playerIndex;
    }

    public MemberBuddy getSearchedMember() {
        return searchedMember;
    }

    public void setSearchedMember(MemberBuddy searchedMember) {
        this.searchedMember = searchedMember;
    }

    public MemberBuddy getDeletingMember() {
        return deletingMember;
    }

    public void setDeletingMember(MemberBuddy deletingMember) {
        this.deletingMember = deletingMember;
    }

    public boolean isAddNewMember() {
        return addNewMember;
    }

    public void setAddNewMember(boolean addNewMember) {
        this.addNewMember = addNewMember;
    }
}
