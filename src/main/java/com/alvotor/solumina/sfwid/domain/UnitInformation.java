/*
 * Carries state for one unit's pass through an operation, with no persistence of its own. It holds
 * the unit's part, serial and lot numbers, its order, serial, lot, operation and step keys, and
 * context strings such as tag and text type. It also keeps a set of boolean flags recording which
 * kinds of display have already been shown for buyoffs, parts, tools, data collections and DI
 * items, plus two counters for DI UDVs. A list of ToolInformation details is built through
 * addDetails and removeDetails, which hand off to protected helpers, and setDetails can replace
 * the list outright.
 */
package com.alvotor.solumina.sfwid.domain;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

public class UnitInformation {
	private String partNumber;
	private String serialNumber;
	private String lotNumber;

	private String orderId;
	private String serialId;
	private String lotId;
	private Number operKey;
	private Number stepKey;
	private String tagType;
	private String textType;
	private String refId;
	private String operCtrl;
	private String groupJobNo;

	/**
	 * Every display flag except fromOrderNextCtrl starts false, so a new object reports that
	 * nothing has been shown yet.
	 */
	private boolean isCollectedBuyoffsDisplayed = false;
	private boolean isLastBuyoffDisplayed = false;
	private boolean isUnitSelectUDVDisplayed = false;
	/**
	 * This is the only flag that starts true; code reading a fresh object sees it set.
	 */
	private boolean fromOrderNextCtrl = true;
	private boolean isCollectedPartsDisplayed = false;
	private boolean isLastPartDisplayed = false;
	private boolean isCollectedToolsDisplayed = false;
	private boolean isLastToolDisplayed = false;
	private boolean isCollectedDatColsDisplayed = false;
	private boolean isLastDatColDisplayed = false;
	private boolean isParaDatColDisplayed = false;
	private boolean isCalcDatColDisplayed = false;
	private boolean isDIConfDisplayed = false;
	/**
	 * NumberUtils.INTEGER_ZERO is an Integer 0, unboxed here, so both counters start at 0.
	 */
	private int noOfDIUDVsToDisplay = NumberUtils.INTEGER_ZERO;
	private int noOfDIUDVsCanceled = NumberUtils.INTEGER_ZERO;

	/**
	 * Starts as an empty list, so getDetails returns a list rather than null until setDetails
	 * replaces it.
	 */
	private List details = new ArrayList();

	/**
	 * Passes the details field, so the new entry is appended to whatever list the field holds at
	 * that moment.
	 */
	public void addDetails(ToolInformation detail) {
		addDTOToList(detail, details);
	}

	/**
	 * A null list argument is replaced only inside this method, and the field that was passed in
	 * is not changed by that.
	 */
	protected void addDTOToList(Object dto, List dtoList) {
		if (dtoList == null) {
			dtoList = new ArrayList();
		}

		dtoList.add(dto);
	}

	/**
	 * ToolInformation does not override equals, so an entry is removed only when the very same
	 * object is passed in.
	 */
	public void removeDetails(ToolInformation detail) {
		removeDTOToList(detail, details);
	}

	/**
	 * Ignores the list it is given and always removes from getDetails(). List.remove drops only
	 * the first match, so an object added twice needs two calls to remove it fully.
	 */
	protected void removeDTOToList(Object dto, List dtoList) {
		dtoList = getDetails();
		dtoList.remove(dto);
	}

	public List getDetails() {
		return details;
	}

	/**
	 * Keeps the caller's list itself, so later addDetails and removeDetails calls change that same
	 * list and the caller sees the changes.
	 */
	public void setDetails(List details) {
		this.details = details;
	}

	public String getPartNumber() {
		return partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getGroupJobNo() {
		return groupJobNo;
	}

	public void setGroupJobNo(String groupJobNo) {
		this.groupJobNo = groupJobNo;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getLotNumber() {
		return lotNumber;
	}

	public void setLotNumber(String lotNumber) {
		this.lotNumber = lotNumber;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getSerialId() {
		return serialId;
	}

	public void setSerialId(String serialId) {
		this.serialId = serialId;
	}

	public String getLotId() {
		return lotId;
	}

	public void setLotId(String lotId) {
		this.lotId = lotId;
	}

	public Number getOperKey() {
		return operKey;
	}

	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public Number getStepKey() {
		return stepKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public String getTagType() {
		return tagType;
	}

	public void setTagType(String tagType) {
		this.tagType = tagType;
	}

	public String getTextType() {
		return textType;
	}

	public void setTextType(String textType) {
		this.textType = textType;
	}

	public String getRefId() {
		return refId;
	}

	public void setRefId(String refId) {
		this.refId = refId;
	}

	public boolean isCollectedBuyoffsDisplayed() {
		return isCollectedBuyoffsDisplayed;
	}

	public void setCollectedBuyoffsDisplayed(boolean isCollectedBuyoffsDisplayed) {
		this.isCollectedBuyoffsDisplayed = isCollectedBuyoffsDisplayed;
	}

	public boolean isLastBuyoffDisplayed() {
		return isLastBuyoffDisplayed;
	}

	public void setLastBuyoffDisplayed(boolean isLastBuyoffDisplayed) {
		this.isLastBuyoffDisplayed = isLastBuyoffDisplayed;
	}

	public boolean isUnitSelectUDVDisplayed() {
		return isUnitSelectUDVDisplayed;
	}

	public void setUnitSelectUDVDisplayed(boolean isUnitSelectUDVDisplayed) {
		this.isUnitSelectUDVDisplayed = isUnitSelectUDVDisplayed;
	}

	public boolean isFromOrderNextCtrl() {
		return fromOrderNextCtrl;
	}

	public void setFromOrderNextCtrl(boolean fromOrderNextCtrl) {
		this.fromOrderNextCtrl = fromOrderNextCtrl;
	}

	public boolean isCollectedPartsDisplayed() {
		return isCollectedPartsDisplayed;
	}

	public void setCollectedPartsDisplayed(boolean isCollectedPartsDisplayed) {
		this.isCollectedPartsDisplayed = isCollectedPartsDisplayed;
	}

	public boolean isLastPartDisplayed() {
		return isLastPartDisplayed;
	}

	public void setLastPartDisplayed(boolean isLastPartDisplayed) {
		this.isLastPartDisplayed = isLastPartDisplayed;
	}

	public boolean isCollectedToolsDisplayed() {
		return isCollectedToolsDisplayed;
	}

	public void setCollectedToolsDisplayed(boolean isCollectedToolsDisplayed) {
		this.isCollectedToolsDisplayed = isCollectedToolsDisplayed;
	}

	public boolean isLastToolDisplayed() {
		return isLastToolDisplayed;
	}

	public void setLastToolDisplayed(boolean isLastToolDisplayed) {
		this.isLastToolDisplayed = isLastToolDisplayed;
	}

	public boolean isCollectedDatColsDisplayed() {
		return isCollectedDatColsDisplayed;
	}

	public void setCollectedDatColsDisplayed(boolean isCollectedDatColsDisplayed) {
		this.isCollectedDatColsDisplayed = isCollectedDatColsDisplayed;
	}

	public boolean isLastDatColDisplayed() {
		return isLastDatColDisplayed;
	}

	public void setLastDatColDisplayed(boolean isLastDatColDisplayed) {
		this.isLastDatColDisplayed = isLastDatColDisplayed;
	}

	public String getOperCtrl() {
		return operCtrl;
	}

	public void setOperCtrl(String operCtrl) {
		this.operCtrl = operCtrl;
	}

	public boolean isCalcDatColDisplayed() {
		return isCalcDatColDisplayed;
	}

	public void setCalcDatColDisplayed(boolean isCalcDatColDisplayed) {
		this.isCalcDatColDisplayed = isCalcDatColDisplayed;
	}

	public boolean isParaDatColDisplayed() {
		return isParaDatColDisplayed;
	}

	public void setParaDatColDisplayed(boolean isParaDatColDisplayed) {
		this.isParaDatColDisplayed = isParaDatColDisplayed;
	}

	/**
	 * The counters take any int, including negative values; no code here updates them.
	 */
	public int getNoOfDIUDVsToDisplay() {
		return noOfDIUDVsToDisplay;
	}

	public void setNoOfDIUDVsToDisplay(int noOfDIUDVsToDisplay) {
		this.noOfDIUDVsToDisplay = noOfDIUDVsToDisplay;
	}

	public int getNoOfDIUDVsCanceled() {
		return noOfDIUDVsCanceled;
	}

	public void setNoOfDIUDVsCanceled(int noOfDIUDVsCanceled) {
		this.noOfDIUDVsCanceled = noOfDIUDVsCanceled;
	}

	public boolean isDIConfDisplayed() {
		return isDIConfDisplayed;
	}

	public void setDIConfDisplayed(boolean isDIConfDisplayed) {
		this.isDIConfDisplayed = isDIConfDisplayed;
	}
}
