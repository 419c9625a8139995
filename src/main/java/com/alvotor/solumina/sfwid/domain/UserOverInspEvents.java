/*
 * Holds one record under a composite UserOverInspEventsId that links to an OperDesc and an
 * ItemDescMasterAll object. It also carries an event type, a group number, random-events text, a
 * group completion flag, completion notes and audit fields. Two constructors cover different
 * subsets of these fields. Neither sets isGroupCompleteFlag or groupCompleteNotes, which stay null
 * until their setters run. There is no logic beyond getters and setters, and equals is not
 * overridden, so compare instances through getId().
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sfpl.domain.ItemDescMasterAll;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class UserOverInspEvents implements Serializable {

	private UserOverInspEventsId id;
	private OperDesc operDesc;
	/**
	 * Named item, although every constructor takes it as itemDescMasterAll. getItem and setItem
	 * are its accessors.
	 */
	private ItemDescMasterAll item;
	private String eventType;
	private BigDecimal groupNo;
	private String randEvents;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private Boolean isGroupCompleteFlag;
	private String groupCompleteNotes;

	public UserOverInspEvents() { /* NOP */ }

	/**
	 * Leaves groupNo and randEvents null, as well as the two group-completion fields.
	 */
	public UserOverInspEvents(
			UserOverInspEventsId id,
			OperDesc operDesc,
			ItemDescMasterAll itemDescMasterAll,
			String eventType,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.operDesc = operDesc;
		this.item = itemDescMasterAll;
		this.eventType = eventType;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/**
	 * Sets every field except isGroupCompleteFlag and groupCompleteNotes.
	 */
	public UserOverInspEvents(
			UserOverInspEventsId id,
			OperDesc operDesc,
			ItemDescMasterAll itemDescMasterAll,
			String eventType,
			BigDecimal groupNo,
			String randEvents,
			String updtUserid,
			Date timeStamp,
			String lastAction
	) {
		this.id = id;
		this.operDesc = operDesc;
		this.item = itemDescMasterAll;
		this.eventType = eventType;
		this.groupNo = groupNo;
		this.randEvents = randEvents;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public UserOverInspEventsId getId() {
		return this.id;
	}

	public void setId(UserOverInspEventsId id) {
		this.id = id;
	}

	public OperDesc getOperDesc() {
		return this.operDesc;
	}

	public void setOperDesc(OperDesc operDesc) {
		this.operDesc = operDesc;
	}

	public ItemDescMasterAll getItem() {
		return this.item;
	}

	public void setItem(ItemDescMasterAll itemDescMasterAll) {
		this.item = itemDescMasterAll;
	}

	public String getEventType() {
		return this.eventType;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	/**
	 * Null when the seven-argument constructor was used. BigDecimal.equals counts scale, so
	 * compare group numbers with compareTo.
	 */
	public BigDecimal getGroupNo() {
		return this.groupNo;
	}

	public void setGroupNo(BigDecimal groupNo) {
		this.groupNo = groupNo;
	}

	public String getRandEvents() {
		return this.randEvents;
	}

	public void setRandEvents(String randEvents) {
		this.randEvents = randEvents;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	/**
	 * May return null, since no constructor sets this flag. Check for null before unboxing to
	 * boolean, or a NullPointerException follows.
	 */
	public Boolean getIsGroupCompleteFlag() {
		return isGroupCompleteFlag;
	}

	public void setIsGroupCompleteFlag(Boolean isGroupCompleteFlag) {
		this.isGroupCompleteFlag = isGroupCompleteFlag;
	}

	public String getGroupCompleteNotes() {
		return groupCompleteNotes;
	}

	public void setGroupCompleteNotes(String groupCompleteNotes) {
		this.groupCompleteNotes = groupCompleteNotes;
	}

}
