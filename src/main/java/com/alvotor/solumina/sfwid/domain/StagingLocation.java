/*
 * Records a quantity of an as-worked item held at a named staging location within a work center,
 * along with update audit fields. The class is Serializable and does no work of its own: one
 * constructor sets all eight fields and the other leaves them null. The item and the work center
 * are held as object references rather than key values.
 */
package com.alvotor.solumina.sfwid.domain;

import com.alvotor.solumina.sffnd.domain.WorkCenterDef;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class StagingLocation implements Serializable {

	private String stagingUid;
	/**
	 * Holds the caller's AsWorkedItem object, not a copy, so changes made to it elsewhere are seen
	 * through this record.
	 */
	private AsWorkedItem asWorkedItem;
	private WorkCenterDef workCenterDef;
	private String stagingLocation;
	/**
	 * BigDecimal with no range check, so zero, negative or null quantities are stored unchanged.
	 */
	private BigDecimal stagingQty;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;

	public StagingLocation() {
	}

	/**
	 * Assigns all eight fields exactly as given; no argument is checked for null.
	 */
	public StagingLocation(String stagingUid, AsWorkedItem asWorkedItem,
			WorkCenterDef workCenterDef, String stagingLocation,
			BigDecimal stagingQty, String updtUserid, Date timeStamp,
			String lastAction) {
		this.stagingUid = stagingUid;
		this.asWorkedItem = asWorkedItem;
		this.workCenterDef = workCenterDef;
		this.stagingLocation = stagingLocation;
		this.stagingQty = stagingQty;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	public String getStagingUid() {
		return this.stagingUid;
	}

	public void setStagingUid(String stagingUid) {
		this.stagingUid = stagingUid;
	}

	public AsWorkedItem getAsWorkedItem() {
		return this.asWorkedItem;
	}

	public void setAsWorkedItem(AsWorkedItem asWorkedItem) {
		this.asWorkedItem = asWorkedItem;
	}

	public WorkCenterDef getWorkCenterDef() {
		return this.workCenterDef;
	}

	public void setWorkCenterDef(WorkCenterDef workCenterDef) {
		this.workCenterDef = workCenterDef;
	}

	public String getStagingLocation() {
		return this.stagingLocation;
	}

	public void setStagingLocation(String stagingLocation) {
		this.stagingLocation = stagingLocation;
	}

	public BigDecimal getStagingQty() {
		return this.stagingQty;
	}

	public void setStagingQty(BigDecimal stagingQty) {
		this.stagingQty = stagingQty;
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
}
