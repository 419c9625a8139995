package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.HashMap;

/**
 * What the serial services need to know of a work order while they change one of its units: the
 * order's identity, part and control flags taken from the order, plus the unit worked on, its
 * as-worked item and the values worked out on the way (userFields).
 */
class OrderInformation {

	String orderId;
	String itemId;
	String orderType;
	String documentType;
	String partNumber;
	String partChange;
	String aliasPartNo;
	String aliasPartChg;

	/**
	 * "Y" or "N"; a flag the order does not set counts as "N".
	 */
	String serialFlag;
	String lotFlag;
	String unscrapFlag;

	/**
	 * The order control (e.g. SERIAL, LOT, SERIAL-LOT1) and the instruction type of the order's
	 * type; both are looked up by the caller.
	 */
	String orderControl;
	String instructionType;

	SerialInformation serialInfo;

	AsWorkedItemInformation asWorkedItemInfo;

	/**
	 * Values worked out for the unit and passed between the steps of the service, by name.
	 */
	HashMap<Object, Object> userFields;

	/**
	 * Only the order's own fields are copied. orderControl, instructionType, serialInfo,
	 * asWorkedItemInfo and userFields stay null until the caller sets them.
	 */
	OrderInformation(OrderDesc orderDesc) {
		this.orderId = orderDesc.getOrderId();
		this.itemId = orderDesc.getItemId();
		this.orderType = orderDesc.getOrderType();
		this.documentType = orderDesc.getDocType();
		this.partNumber = orderDesc.getPartNo();
		this.partChange = orderDesc.getPartChg();
		this.aliasPartNo = orderDesc.getAliasPartNo();
		this.aliasPartChg = orderDesc.getAliasPartChg();
		this.serialFlag = toFlag(orderDesc.getSerialFlag());
		this.lotFlag = toFlag(orderDesc.getLotFlag());
		this.unscrapFlag = toFlag(orderDesc.getUnscrapFlag());
	}

	private static String toFlag(Boolean value) {
		// A null flag also gives "N".
		return Boolean.TRUE.equals(value) ? "Y" : "N";
	}
}
