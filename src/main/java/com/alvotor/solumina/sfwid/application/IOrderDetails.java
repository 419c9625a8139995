/*
 * Declares order lookups and updates: order number, MRO and control flags, status, splits,
 * effectivity and component checks, BOM matching, alteration logs, disposition controls for
 * discrepancies, starting item validation and operation number formatting. One method clears text
 * for invalid grids per order, operation and step for each grid kind: component, tool,
 * illustration, data collection and buyoff. Return types mix raw List and Map with one typed Map
 * overload.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IOrderDetails {
	String getOrderNumber(String orderId);

	/**
	 * Returns a raw List, while isMRO below answers with a String.
	 */
	List getMroFlag(String orderId);

	String isMRO(String orderId);

	String orderControl(String orderId);

	void updateOrderStatus(String orderId, String orderStatus, String calledFrom);

	void insertSplitOrderPre(String orderId, String nodeId, String parameters);

	/**
	 * Takes the effectivity bounds both as Strings and as Dates, with the serial numbers as an
	 * array.
	 */
	boolean isEffectivityValueValidForComponent(String[] serialNumbers, String lotNumber, String orderId, String unitType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate);

	boolean isEffectiveComponenentForConfig(String orderId, String componentId);

	void removeTextForInvalidComponentGrid(String orderId, Number operationKey, Number stepKey);

	void removeTextForInvalidToolGrid(String orderId, Number operationKey, Number stepKey);

	void removeTextForInvalidIllustrationGrid(String orderId, Number operationKey, Number stepKey);

	Map getMatchingBomDetailForOrder(String itemId, String bomType, String bomSubType, String locationId);

	/**
	 * Typed twin of the overload above, with an added program.
	 */
	Map<String, Object> getMatchingBomDetailForOrder(String itemId, String bomType, String bomSubType, String locationId, String program);

	void insertOrderAlterationLog(String orderId, String alterationId, String notes);

	void deleteOrderAllAlterationLog(String orderId);

	/**
	 * The three disposition methods share discrepancy id, line number, affected item, quantity,
	 * order id and component removal flag; the insert and adjust methods add an operation element,
	 * and adjust also adds a unit type.
	 */
	void deleteSerialOperControlsInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId, Number affectedQuantity, String orderId, String componentRemovalFlag);

	void insertRemainingSerialsInDispositionControls(String discrepancyId, Number discrepancyLineNumber, String affectedItemId, Number affectedQuantity, String orderId, String operationElement, String componentRemovalFlag);

	void adjustUnitsForControlsInDispBlock(String discrepancyId, Number discrepancyLineNumber, String affectedItemId, Number affectedQuantity, String orderId, String operationElement, String unitType, String componentRemovalFlag);

	/**
	 * Serial numbers arrive as an array, while the serial and lot flags arrive as Strings.
	 */
	void validateStartingItem(String partNumber, String partChange, String instructionsType, String itemType, String lotNumber, String[] serialNumbers, String serialFlag, String lotFlag, Number quantity, String orderId);

	/**
	 * Each longer overload adds one argument: first the mask switch, then a delimiter.
	 */
	String getOperationNumberList(List operations);

	String getOperationNumberList(List operations, boolean applyMask);

	String getOperationNumberList(List operations, boolean applyMask, String delimiter);

	void raiseErrorOnSplitIfOrderIsInAlteration(String orderId, Number operationKey);

	void generateWOStatusOutboundOnScrap(String orderId, String serialId, boolean scrapOrder);

	void removeTextForInvalidDataCollectionGrid(String orderId, Number operationKey, Number stepKey);

	void removeTextForInvalidBuyoffGrid(String orderId, Number operationKey, Number stepKey);
}
