/*
 * Screen callbacks the TBD logic drives: button toggles, writing "TBD" into a slot by position,
 * messages, buddy lists and the last-reservation section.
 */
package com.normevo.miromarlbc.fragments.teetime;

import com.normevo.miromarlbc.coredata.Member;

import java.util.ArrayList;

public interface TbdVOperations {
  void hideTbdButton();

  void showTbdButton();

  void showInviteBuddiesButton();

  void hideInviteBuddiesButton();

  void showTbdName(int position, String tbd);

  void showMessage(String mesage);

  void loadTbdMembersForInvitation(ArrayList<Member> buddies);

  void showHideLastReservations(boolean value);
}
