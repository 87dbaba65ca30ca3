/*
 * Calls a booking screen makes to choose between TBD and invite buttons, fill TBD slots, load
 * buddies and filter last reservations. Results come back through TbdVOperations callbacks, never
 * as return values.
 */
package com.normevo.miromarlbc.fragments.teetime;

import com.normevo.miromarlbc.dao.teetime.PlayerTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTime;
import com.normevo.miromarlbc.dao.teetime.ReservationTeeTimeMemberSearch;
import com.normevo.miromarlbc.dao.teetime.TeeTimeProperties;

import java.util.ArrayList;
import java.util.Date;

public interface TbdPresenterOperations {

  void getTeeTimerProperties(TeeTimeProperties teeTimeProperties);

  void getTeeTimerProperties(TeeTimeProperties teeTimeProperties, Date date);

  void manageTbd(int listSize, ArrayList<PlayerTeeTime> playerTeeTimeArrayList);

  void markAllAsTbd(int listSize, ArrayList<PlayerTeeTime> playerTeeTimeArrayList);

  void getBuddies(int mId,ReservationTeeTimeMemberSearch reservationTeeTimeMemberSearch);

  void getBuddies(int mId, int sId, int mode);

  void manageLastButton(ArrayList<ReservationTeeTime> arrayList);

}
