package com.alvotor.solumina.sfwid.application.impl;

import java.util.List;
import java.util.Map;

/**
 * Working state of one listing of the data collections of an operation (or step): the request, the
 * user's current units, the selected rows with their type definitions, the values worked out for
 * the row being displayed, and the list returned to the screen.
 */
class OperationDataCollectionFields {

	// The request
	String orderId;
	Number operationKey;
	Number stepKey;
	String referenceId;
	String orderControlType;
	String consolidatedList;
	String navigationLevel;
	String groupJobNo;
	String userName;

	/**
	 * The user's current units of the operation, ";"-separated; wrapped in ";" (";A;B;") once read,
	 * so that one unit can be matched whole. tempCurrentUnits keeps the unwrapped list.
	 */
	String currentUnits;
	String tempCurrentUnits;

	/**
	 * The data collection rows selected for the listing.
	 */
	List datColList;

	/**
	 * The type definitions of the rows' standard data collections, by standard data collection id.
	 */
	Map<String, Map> datColTypeDefinitions;

	/**
	 * Whether the data collections may be worked now; null until first checked, then reused for
	 * every later row.
	 */
	Boolean isDatColOk;

	// The row being displayed
	String dataCollectionId;
	String format;
	String selectableDcFlag;
	String dcValue;
	String dcStatusDisplay;

	/**
	 * "Y" when a value is stored for the user's unit, else "N".
	 */
	String isCollected;

	/**
	 * The rows returned to the screen.
	 */
	List returnList;
}
