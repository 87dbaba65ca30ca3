/*
 * Holds one tee-sheet time slot: a time string, its list of TeeSlot entries and a condition code,
 * plus display state such as cell type, expansion, detail and last-group flags, parent time and
 * tee-off type, and list positions. Jackson maps it to and from JSON but skips the four properties
 * named in the annotation. Copies are made in two ways. The copy constructor gives the copy its
 * own tees list, while clone() shares every reference with the source. All other members are plain
 * field accessors with no checks.
 */
package com.normevo.miromarlbc.dao.teetime;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.normevo.miromarlbc.fragments.teetime.TeeSheetInfoFragment;

import java.util.ArrayList;

/**
 * Jackson leaves these four properties out when writing JSON and ignores them when reading. An
 * object built from JSON therefore keeps their field defaults: position and playerPosition at 0,
 * and both flags false.
 */
@JsonIgnoreProperties({"position", "playerPosition", "longTapEnabled","newLotteryReservation"})
public class TimeSlotTeeTime implements Cloneable{

	private String time;
	private ArrayList<TeeSlot> tees;
	private int condition;
	
	
	// These initial values apply to every object made by the no-argument constructor, including
	// any that Jackson creates from JSON lacking these keys. teeOffType and parentTeeOffType both
	// start at 1, and teeOffTypeText at "Single Tee".
	private int teeOffType=1;
	private boolean expanded=false;
	private boolean isDetailCell=false;
	private boolean isLastGroupOfCell=true;
	private int playerInfoNo=0;
	private TeeSheetInfoFragment.TeeSheetCellType cellType= TeeSheetInfoFragment.TeeSheetCellType.CELLTEENORMAL;
	private int parentTeeOffType=1;
	private String parentTime="";
	private String teeOffTypeText="Single Tee";
	private int status=1;
	private boolean onlineAcivityAllowed=true;
	private int position;
	private boolean longTapEnabled=false;


	private boolean hideTees;
	private int playerPosition;
	private boolean defaultSelection;

	private boolean newLotteryReservation;

	public TimeSlotTeeTime() {

	}

	// Copies every field of t2. The tees list is a new ArrayList, so adding to or removing from
	// one object's list leaves the other's alone, though both still refer to the same TeeSlot
	// objects. t2 must have a non-null tees list, because the ArrayList copy constructor throws
	// NullPointerException on null.
	public TimeSlotTeeTime(TimeSlotTeeTime t2) {
		this.time = t2.getTime();
		this.tees = new ArrayList<>(t2.getTees());
		this.cellType=t2.getCellType();
		this.condition = t2.getCondition();
		this.expanded=t2.isExpanded();
		this.parentTeeOffType=t2.getParentTeeOffType();
		this.parentTime=t2.getParentTime();
		this.playerInfoNo=t2.getPlayerInfoNo();
		this.status=t2.getStatus();
		this.teeOffTypeText=t2.getTeeOffTypeText();
		this.isDetailCell=t2.isDetailCell;
		this.isLastGroupOfCell=t2.isLastGroupOfCell;
		this.onlineAcivityAllowed=t2.isOnlineAcivityAllowed();
		this.teeOffType=t2.getTeeOffType();
		this.position=t2.getPosition();
		this.hideTees=t2.isHideTees();
		this.playerPosition=t2.getPlayerPosition();
		this.defaultSelection=t2.isDefaultSelection();
		this.longTapEnabled=t2.isLongTapEnabled();
		this.newLotteryReservation=t2.isNewLotteryReservation();

	}

	public String getTime() {
		return time;
	}
	
	public void setTime(String time) {
		this.time = time;
	}
	public int getTeeOffType() {
		return teeOffType;
	}
	
	public void setTeeOffType(int teeOffType) {
		this.teeOffType = teeOffType;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public boolean isDetailCell() {
		return isDetailCell;
	}

	public void setIsDetailCell(boolean isDetailCell) {
		this.isDetailCell = isDetailCell;
	}

	public boolean isLastGroupOfCell() {
		return isLastGroupOfCell;
	}

	public void setIsLastGroupOfCell(boolean isLastGroupOfCell) {
		this.isLastGroupOfCell = isLastGroupOfCell;
	}

	public int getPlayerInfoNo() {
		return playerInfoNo;
	}

	public void setPlayerInfoNo(int playerInfoNo) {
		this.playerInfoNo = playerInfoNo;
	}

	public int getParentTeeOffType() {
		return parentTeeOffType;
	}

	public void setParentTeeOffType(int parentTeeOffType) {
		this.parentTeeOffType = parentTeeOffType;
	}

	public String getTeeOffTypeText() {
		return teeOffTypeText;
	}

	public void setTeeOffTypeText(String teeOffTypeText) {
		this.teeOffTypeText = teeOffTypeText;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getCondition() {
		return condition;
	}
	
	public void setCondition(int condition) {
		this.condition = condition;
	}
	
	// Returns the live list, not a copy, so a caller that changes it changes this slot.
	public ArrayList<TeeSlot> getTees() {
		return tees;
	}
	
	public void setTees(ArrayList<TeeSlot> tees) {
		this.tees = tees;
	}

	public TeeSheetInfoFragment.TeeSheetCellType getCellType() {
		return cellType;
	}

	public void setCellType(TeeSheetInfoFragment.TeeSheetCellType type) {
		this.cellType = type;
	}

	public String getParentTime() {
		return parentTime;
	}

	public void setParentTime(String parentTime) {
		this.parentTime = parentTime;
	}

	// Object.clone makes a shallow field copy, so unlike the copy constructor the clone and the
	// source share one tees list. Callers receive Object and must cast it. Because the class
	// implements Cloneable, super.clone() does not throw the declared exception.
	@Override
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public boolean isOnlineAcivityAllowed() {
		return onlineAcivityAllowed;
	}

	public void setOnlineAcivityAllowed(boolean onlineAcivityAllowed) {
		this.onlineAcivityAllowed = onlineAcivityAllowed;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isDefaultSelection() {
		return defaultSelection;
	}

	public void setDefaultSelection(boolean defaultSelection) {
		this.defaultSelection = defaultSelection;
	}

	public boolean isHideTees() {
		return hideTees;
	}

	public void setHideTees(boolean hideTees) {
		this.hideTees = hideTees;
	}

	public int getPlayerPosition() {
		return playerPosition;
	}

	public void setPlayerPosition(int playerPosition) {
		this.playerPosition = playerPosition;
	}

	public boolean isLongTapEnabled() {
		return longTapEnabled;
	}

	public void setLongTapEnabled(boolean longTapEnabled) {
		this.longTapEnabled = longTapEnabled;
	}

	public boolean isNewLotteryReservation() {
		return newLotteryReservation;
	}

	public void setNewLotteryReservation(boolean newLotteryReservation) {
		this.newLotteryReservation = newLotteryReservation;
	}
}
