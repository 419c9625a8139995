package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Order lookups, alteration logging, effectivity and disposition-unit helpers.
 */
public interface IOrderDetails {
	String getOrderNumber(String orderId);

	List getMroFlag(String orderId);

	String isMRO(String orderId);

	String orderControl(String orderId);

	void updateOrderStatus(String orderId, String orderStatus, String calledFrom);

	void insertSplitOrderPre(String orderId, String newOrderNo, String calledFrom);

	/**
	 * Checks effectivity by value range and by date range for a part.
	 */
	boolean isEffectivityValueValidForComponent(String[] effectivityValues, String partNo, String partChg, String effectivityType, String fromValue, String thruValue, Date fromDate, Date thruDate);

	boolean isEffectiveComponenentForConfig(String orderId, String componentId);

	void removeTextForInvalidComponentGrid(String orderId, Number operationKey, Number stepKey);

	void removeTextForInvalidToolGrid(String orderId, Number operationKey, Number stepKey);

	void removeTextForInvalidIllustrationGrid(String orderId, Number operationKey, Number stepKey);

	Map getMatchingBomDetailForOrder(String orderId, String partNo, String partChg, String bomId);

	/**
	 * Typed twin of the overload above, with an added calledFrom.
	 */
	Map<String, Object> getMatchingBomDetailForOrder(String orderId, String partNo, String partChg, String bomId, String calledFrom);

	void insertOrderAlterationLog(String orderId, String alterationId, String notes);

	void deleteOrderAllAlterationLog(String orderId);

	void deleteSerialOperControlsInDI(String orderId, Number operationKey, String serialId, Number stepKey, String discrepancyId, String calledFrom);

	void insertRemainingSerialsInDispositionControls(String orderId, Number operationKey, String serialId, Number stepKey, String discrepancyId, String dispositionType, String calledFrom);

	void adjustUnitsForControlsInDispBlock(String orderId, Number operationKey, String serialId, Number stepKey, String discrepancyId, String dispositionType, String unitType, String calledFrom);

	void validateStartingItem(String orderId, String partNo, String partChg, String serialNo, String lotNo, String[] serialNoList, String itemType, String calledFrom, Number quantity, String userId);

	String getOperationNumberList(List operations);

	/**
	 * applyMask formats the operation numbers with the operation mask. The delimiter overload also
	 * sets the separator between them.
	 */
	String getOperationNumberList(List operations, boolean applyMask);

	String getOperationNumberList(List operations, boolean applyMask, String delimiter);

	void raiseErrorOnSplitIfOrderIsInAlteration(String orderId, Number operationKey);

	/**
	 * scrapOrder tells whether the whole order is scrapped, as opposed to a single serial.
	 */
	void generateWOStatusOutboundOnScrap(String orderId, String serialId, boolean scrapOrder);

	void removeTextForInvalidDataCollectionGrid(String orderId, Number operationKey, Number stepKey);

	void removeTextForInvalidBuyoffGrid(String orderId, Number operationKey, Number stepKey);
}
