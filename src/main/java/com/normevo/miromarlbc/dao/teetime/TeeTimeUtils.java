/*
 * Builds new PlayerTeeTime objects that all carry status PLAYER_STATUS_RESERVED and reference type
 * 3 and differ only in their edit and delete flags and in whether holes is set. One further helper
 * marks an existing player's comment as editable.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.normevo.miromarlbc.dao.Constants;

public class TeeTimeUtils {
	//this is just created for new player object
	public static PlayerTeeTime getTeeTimePlayer(){
		PlayerTeeTime player=new PlayerTeeTime();
		player.setStatusText(Constants.PLAYER_STATUS_RESERVED);
		player.setReferenceType(3);
		player.setEditable(true);
		player.setDeletable(true);
		// Only this factory sets holes to 18; the other two leave holes at whatever PlayerTeeTime
		// starts with.
		player.setHoles(18);
		return player;		
	}
	public static PlayerTeeTime getTeeTimePlayerDeletable(){
		PlayerTeeTime player=new PlayerTeeTime();
		player.setStatusText(Constants.PLAYER_STATUS_RESERVED);
		player.setReferenceType(3);
		player.setDeletable(true);
		player.setEditable(false);
		return player;		
	}
	/**
	 * The flags are the reverse of getTeeTimePlayerDeletable: this player can be edited but not
	 * deleted.
	 */
	public static PlayerTeeTime getTeeTimePlayerEditable(){
		PlayerTeeTime player=new PlayerTeeTime();
		player.setStatusText(Constants.PLAYER_STATUS_RESERVED);
		player.setReferenceType(3);
		player.setDeletable(false);
		player.setEditable(true);
		return player;		
	}
	
	/**
	 * Changes and returns the same object that was passed in, and turns comment editing on only
	 * when a caddie comment is present. For a null player the exception is caught and printed, and
	 * null is returned.
	 */
	public static PlayerTeeTime getTeeTimePlayerEditable(PlayerTeeTime player){
		try{
			if(player.getCaddieComment()!=null){
				player.setCommentEditable(true);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return player;		
	}
}
