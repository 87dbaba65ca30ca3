/*
 * Adds more view operations to TeeTimeVOps: toggles for the top view, course timings, golfer count
 * and link-group view, two separate loader pairs, selection and scrolling of players, invitation
 * ids and a cancellation handler. An implementation must supply these and every inherited method.
 */
package com.normevo.miromarlbc.fragments.teetime.multireservationteetime;

import android.view.View;

import com.normevo.miromarlbc.dao.teetime.MemberSearchHolder;
import com.normevo.miromarlbc.dao.teetime.SheetRequestHeader;
import com.normevo.miromarlbc.model.concierge.ConciergeReservation;

import java.util.ArrayList;

public interface TeeTimeVOpsExtended extends TeeTimeVOps {
    void hideTopView();

    void hideMemberSearchOnly();

    void setMemberSearchType(int memberSearchType);

    void hideGuestView(boolean hideGuestView);

    void addPlayer(MemberSearchHolder memberSearchHolderSelected);

    void hideCourseTimingsInfo();

    void updateSheetRequestHeader(SheetRequestHeader sheetRequestHeader);

    /**
     * Lottery-specific loaders, kept apart from the showLoadersLocal and hideLoadersLocal pair
     * below.
     */
    void hideLoadersForLotteryReservations();

    void showLoadersForLotteryReservations();

    void showLoadersLocal();

    void hideLoadersLocal();

    void hideNoOfGolfers();

    void scrollToPlayerPosition(int position);

    void markPlayerSelected(int position);

    void removePlayerFromSelection(int position);

    void scrollToPlayer(View tempPlayer);

    /**
     * Overload of the single-View form, adding a count of available positions and the target
     * position.
     */
    void scrollToPlayer(View tempPlayer, int availablePositionCount, int position);

    void loadinvitations(ArrayList<Integer> invitationIds);


    void handleCancellationDialog(ConciergeReservation conciergeReservation);

    void hideLinkGroupView();

    void showTopView();


}
