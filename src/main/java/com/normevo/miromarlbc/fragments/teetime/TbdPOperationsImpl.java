/*
 * Decides whether a tee-time booking screen offers a TBD button or an invite-buddies button, and
 * fills empty player slots with a "TBD" placeholder. It also loads the member's buddy list once
 * and caches it, and trims a list of reservations to those that hold a TBD slot. Every outcome is
 * pushed to the screen through TbdVOperations rather than returned. The date-aware
 * getTeeTimerProperties stores the selected date that markAllAsTbd later measures against, so it
 * has to run first. Both buddy lookups finish in asynchronous OnFetchData callbacks and share the
 * buddies cache, so whichever fills it first serves later calls of either overload.
 */
package com.normevo.miromarlbc.fragments.teetime;

import android.content.Context;

import com.normevo.miromarlbc.callbacks.OnFetchData;
import com.normevo.miromarlbc.coredata.Member;
import com.normevo.miromarlbc.dao.Constants;
import com.normevo.miromarlbc.dao.Response;
import com.normevo.miromarlbc.dao.member.MemberManager;
import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;
import com.normevo.miromarlbc.model.chat.BuddiesRequestForReservation;
import com.normevo.miromarlbc.model.chat.ModuleBuddiesSearch;
import com.normevo.miromarlbc.utils.Utilities;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class TbdPOperationsImpl implements TbdPresenterOperations {

    private final Context context;
    private final TbdVOperations vOperations;
    private final TeeTimeProperties teeTimeProperties;
    private Date selectedDate;
    /**
     * Text written into a placeholder slot's display name and passed to the view for that slot.
     */
    private String TBD = "TBD";

    /**
     * The properties passed here are the ones markAllAsTbd checks. The getTeeTimerProperties
     * methods use their own argument instead.
     */
    public TbdPOperationsImpl(Context context, TbdVOperations vOperations, TeeTimeProperties teeTimeProperties) {
        this.context = context;
        this.vOperations = vOperations;
        this.teeTimeProperties=teeTimeProperties;
    }

    /**
     * Ignores the date. Any allowToMakeTBDAfterDay of 0 or more hides both buttons. For example,
     * with a value of -1 and makeEmptyRowsTBDorAdditionalGuestOnline of 1, the TBD button shows
     * and the invite button is hidden; with any other flag value, only the invite button shows.
     * Null properties leave both buttons as they were.
     */
    @Override
    public void getTeeTimerProperties(TeeTimeProperties teeTimeProperties) {
        if (teeTimeProperties != null) {
            if (teeTimeProperties.getAllowToMakeTBDAfterDay() >= 0) {
                vOperations.hideTbdButton();
                vOperations.hideInviteBuddiesButton();
            } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1) {
                vOperations.showTbdButton();
                vOperations.hideInviteBuddiesButton();
            } else {
                vOperations.showInviteBuddiesButton();
                vOperations.hideTbdButton();
            }

        }
    }

    /**
     * Compares the day count from today to selectedDate with allowToMakeTBDAfterDay. With a limit
     * of 2, a count of 2 hides both buttons. A count of 3 shows the TBD button only when the flag
     * is 1 and a member or guest is not mandatory; otherwise it shows the invite button.
     * markAllAsTbd uses the same limit with the opposite test, so it fills slots exactly when this
     * method does not hide both buttons.
     */
    @Override
    public void getTeeTimerProperties(TeeTimeProperties teeTimeProperties, Date selectedDate) {
        if (teeTimeProperties != null) {
            // Stored only when properties are non-null. markAllAsTbd reads this value, so it stays
            // at its previous value, or null, if the properties were null.
            this.selectedDate=selectedDate;
            long daysDifference = Utilities.computeDaysBetweenDates(
                    Utilities.getDateFromCustomFormat(Calendar.getInstance().getTime(), "MM/dd/yyyy"), selectedDate);
            if (daysDifference <= teeTimeProperties.getAllowToMakeTBDAfterDay()) {
                vOperations.hideTbdButton();
                vOperations.hideInviteBuddiesButton();
            } else if (teeTimeProperties.getMakeEmptyRowsTBDorAdditionalGuestOnline() == 1
                    && !teeTimeProperties.isMemberOrGuestMandatoryForReservation()) {
                vOperations.showTbdButton();
                vOperations.hideInviteBuddiesButton();
            } else {
                vOperations.showInviteBuddiesButton();
                vOperations.hideTbdButton();
            }
        }
    }

    /**
     * Marks at most one slot per call: the first of the first listSize entries whose referenceId
     * is 0 and that is not already TBD. For example, slots with referenceIds 12, 0 (already TBD),
     * 0, 0 mark index 2 and call showTbdName(2, "TBD"). If no slot qualifies, a message is shown,
     * and with listSize 1 the invite button is also hidden. A null or empty list does nothing. A
     * listSize larger than the list throws, and the catch only prints the error.
     */
    @Override
    public void manageTbd(int listSize, ArrayList<PlayerTeeTime> playerTeeTimeArrayList) {
        try {
            if (playerTeeTimeArrayList != null && !playerTeeTimeArrayList.isEmpty()) {
                boolean tbdSet = false;
                for (int i = 0; i < listSize; i++) {
                    PlayerTeeTime playerTeeTime = playerTeeTimeArrayList.get(i);
                    // A referenceId of 0 is treated as an unassigned seat. Unlike markAllAsTbd,
                    // the display name is not checked here.
                    if (playerTeeTime != null && playerTeeTime.getReferenceId() == 0 && !playerTeeTime.isToBeDecided()) {
                        playerTeeTime.setToBeDecided(true);
                        playerTeeTime.setDisplayName(TBD);
                        vOperations.showTbdName(i, TBD);
                        tbdSet = true;
                        break;
                    }
                }
                if (!tbdSet) {
                    vOperations.showMessage("No empty player slot exist to make it TBD");
                    if (listSize == 1) {
                        vOperations.hideInviteBuddiesButton();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Marks every qualifying slot among the first listSize entries, not just one. A slot qualifies
     * if its referenceId is 0, its display name is empty and it is not already TBD. It acts only
     * when the selected date is past the TBD day limit, and shows the invite button if at least
     * one slot changed. A null display name throws inside the loop; the catch prints it, and slots
     * already marked stay marked.
     */
    @Override
    public void markAllAsTbd(int listSize, ArrayList<PlayerTeeTime> playerTeeTimeArrayList) {
        try {
            long daysDifference = Utilities.computeDaysBetweenDates(
                    Utilities.getDateFromCustomFormat(Calendar.getInstance().getTime(), "MM/dd/yyyy"), selectedDate);
            // Uses the field set by the constructor and the date saved by the two-argument
            // getTeeTimerProperties, not values passed to this call.
            if (daysDifference > teeTimeProperties.getAllowToMakeTBDAfterDay()
                    && playerTeeTimeArrayList != null && !playerTeeTimeArrayList.isEmpty()) {
                boolean tbdSet = false;
                for (int i = 0; i < listSize; i++) {
                    PlayerTeeTime playerTeeTime = playerTeeTimeArrayList.get(i);
                    if (playerTeeTime != null && playerTeeTime.getReferenceId() == 0
                            && playerTeeTime.getDisplayName().equalsIgnoreCase("") && !playerTeeTime.isToBeDecided()) {
                        playerTeeTime.setToBeDecided(true);
                        playerTeeTime.setDisplayName(TBD);
                        vOperations.showTbdName(i, TBD);
                        tbdSet = true;
                    }
                }
                if (tbdSet) {
                    vOperations.showInviteBuddiesButton();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cached buddy list. Null means not fetched yet, or the last fetch gave no usable result, so
     * the next getBuddies call fetches again. A fetched empty list stays cached.
     */
    private ArrayList<Member> buddies;

    /**
     * Fetches only while the cache is null, and writes mId into the caller's search object before
     * sending it. On a valid list response, the first member whose id equals Constants.TBD_ID is
     * dropped, and a non-empty result goes to the view. When the cache is already filled, the view
     * is called only if the list is not empty.
     */
    @Override
    public void getBuddies(int mId,ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch) {
        if(getBuddies()==null){
            reservationTeeTimeMemberSearch.setMemberId(mId);
            MemberManager memberManager = new MemberManager(context);
            memberManager.loadMembersForTeeTimeReservationBuddy(reservationTeeTimeMemberSearch, new OnFetchData() {
                @Override
                public void receivedData(Response response) {
                    if (response.isValid() && response.getResponse()!=null && response.getResponse() instanceof List) {
                        ArrayList<Member> buddiesList = (ArrayList<Member>) response.getResponse();
                        if (buddiesList != null) {
                            buddies=buddiesList;
                            if (buddies != null && !buddies.isEmpty()) {
                                // The loop breaks right after remove, so the for-each iterator
                                // never advances past a change and only the first TBD entry is
                                // taken out.
                                for(Member member:buddies){
                                    if(member.getMemberId()==Constants.TBD_ID){
                                        buddies.remove(member);
                                        break;
                                    }
                                }
                                vOperations.loadTbdMembersForInvitation(buddies);
                            }
                        }
                    }
                }
            });
        }else if(!getBuddies().isEmpty()){
            vOperations.loadTbdMembersForInvitation(getBuddies());
        }
    }

    /**
     * Builds the request with sId, mId and mode in that order. The three groups in the response
     * are merged into one list. When the cache is already filled, it is passed to the view even if
     * it is empty, unlike the other overload.
     */
    @Override
    public void getBuddies(int mId, int sId, int mode) {
        try {
            if(getBuddies()==null) {
                BuddiesRequestForReservation buddiesRequestForReservation = new BuddiesRequestForReservation(sId, mId, mode);
                MemberManager memberManager = new MemberManager(context);
                memberManager.getBuddiesForReservation(buddiesRequestForReservation, new OnFetchData() {
                    @Override
                    public void receivedData(Response response) {
                        if (response.isValid()) {
                            ModuleBuddiesSearch moduleBuddiesSearch = (ModuleBuddiesSearch) response.getResponse();
                            if (moduleBuddiesSearch != null) {
                                // A null result from the merge leaves the cache null, so the next
                                // call fetches again.
                                buddies = getBuddiesFromSearch(moduleBuddiesSearch);
                                if (buddies != null && !buddies.isEmpty()) {
                                    vOperations.loadTbdMembersForInvitation(buddies);
                                }
                            }
                        }
                    }
                });
            }else{
                vOperations.loadTbdMembersForInvitation(buddies);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Removes, in place from the caller's list, each reservation that has no player marked TBD. It
     * uses the iterator's remove, because removing through the list during iteration would throw.
     * The view is told to show the last-reservation section only if something remains; it is never
     * told to hide it. For example, three reservations where only the second has a TBD player
     * leave a one-item list and call showHideLastReservations(true).
     */
    @Override
    public void manageLastButton(ArrayList<ReservationTeeTime> arrayList) {
        try {
            Iterator<ReservationTeeTime> it = arrayList.iterator();
            while (it.hasNext()) {
                ReservationTeeTime reservationTeeTime = it.next();
                ArrayList<PlayerTeeTime> playerTeeTimeArrayList = reservationTeeTime.getPlayers();
                boolean containTBDSlot = false;
                for (PlayerTeeTime playerTeeTime : playerTeeTimeArrayList) {
                    if (playerTeeTime.isToBeDecided()) {
                        containTBDSlot = true;
                        break;
                    }
                }
                if (!containTBDSlot) {
                    it.remove();
                }
            }

            if (!arrayList.isEmpty()) {
                vOperations.showHideLastReservations(true);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Concatenates module-and-type matches, then module matches, then other buddies, skipping null
     * or empty groups. A member present in two groups appears twice. If every group is empty, the
     * result is an empty list rather than null.
     */
    private ArrayList<Member> getBuddiesFromSearch(ModuleBuddiesSearch moduleBuddiesSearch) {
        try{
            ArrayList<Member> memberArrayList=new ArrayList<>();
            if (moduleBuddiesSearch.getModuleAndTypeMatchingBuddies() != null && !moduleBuddiesSearch.getModuleAndTypeMatchingBuddies().isEmpty()) {
                memberArrayList.addAll(moduleBuddiesSearch.getModuleAndTypeMatchingBuddies());
            }
            if (moduleBuddiesSearch.getModuleMatchingBuddies() != null && !moduleBuddiesSearch.getModuleMatchingBuddies().isEmpty()) {
                memberArrayList.addAll(moduleBuddiesSearch.getModuleMatchingBuddies());
            }
            if (moduleBuddiesSearch.getOtherBuddies() != null && !moduleBuddiesSearch.getOtherBuddies().isEmpty()) {
                memberArrayList.addAll(moduleBuddiesSearch.getOtherBuddies());
            }
            return memberArrayList;
        }catch (Exception ex){
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Exposes the cache that both getBuddies overloads check.
     */
    public ArrayList<Member> getBuddies() {
        return buddies;
    }

    /**
     * Replaces the cache. Setting null makes the next getBuddies call fetch again.
     */
    public void setBuddies(ArrayList<Member> buddies) {
        this.buddies = buddies;
    }
}
