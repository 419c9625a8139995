package com.alvotor.solumina.sfwid.application.impl;

import java.util.List;
import java.util.Map;

/**
 * State shared by every row of a batched data collection; the subclasses add their rows and the
 * state of their kind of collection. The fields are package-private and read directly by the
 * data collection services of this package.
 */
public class DataCollectionBatch {

	/**
	 * The order, operation and step the collection was started on.
	 */
	String currentOrderId;
	/**
	 * Together with the order id, these form the ordersetMap key of the starting order. For
	 * example, order O1, operation key 10 and step key -1 give "O1_10_-1".
	 */
	String currentOrderNumber;
	Number operationKey;
	Number stepKey;

	/**
	 * Part number of the current order, for the check that a part is not installed into itself.
	 */
	String orderPartNumber;

	String buttonFlag;
	String calledFrom;
	String referenceId;
	String userName;

	/**
	 * SERIAL, LOT or NONE: the control of the (last) order the rows were prepared for.
	 */
	String orderControlType;

	/**
	 * This holds when the units come from a group job; groupJobSize then says how many rows each
	 * entered row becomes.
	 */
	String groupJobNo;

	/**
	 * Number of units of the group job; each entered row is expanded into this many rows.
	 */
	int groupJobSize;

	/**
	 * When true, the operation precedence is applied to the units before anything is collected.
	 */
	boolean checkPrecedence;

	/**
	 * The orders of the batch, keyed by orderId_operKey_stepKey (e.g. "O1_10_-1"). Each value holds
	 * the order's details: ORDER_ID, OPER_KEY, STEP_KEY, ORDER_DESC, ORDER_NO, ORDER_CONTROL_TYPE,
	 * UNIT_SET (the entered units), ORDER_QTY, ORDER_SCRAP_QTY and the other order flags.
	 */
	Map ordersetMap;

	/**
	 * One map per parent unit (serial or lot) the rows are collected for: PARENT_SERIAL_ID,
	 * PARENT_SERIAL_NO, PARENT_LOT_ID, PARENT_LOT_NO, ORDER_ID, OPER_KEY, STEP_KEY, ORDER_NO, the
	 * order quantities and, once looked up, the unit's status at the operation.
	 */
	List<Map> parentSerialInformations;
}
