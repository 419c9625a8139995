/*
 * Declares per-serial operation work: reopen checks and reopening, prior return, exclusion,
 * undoing a decision, retrieving from successors, buyoff and move-pending updates, optional data
 * collection, and scrap and stop of serials and related orders. Most methods reach a unit through
 * orderId, a Number operationKey and String lotId and serialId. Results come back as String, raw
 * List or nothing.
 */
package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * lotId comes before serialId in most methods. optionalDataCollection, scrapRelatedOrder and
 * scrapRelatedOrdersWithSameActiveQty put serialId first, and since both are String, a swap
 * compiles.
 */
public interface ISerialOperation {

	/**
	 * Returns a String, not a boolean. It gets the operation both as operationKey and
	 * operationNumber, and the serial both as serialId and serialNumber.
	 */
	String reopenOk(String orderId, Number operationKey, String lotId,
			String serialId, String serialNumber, String operationNumber);

    String getPreviousStatus(String orderId, Number operationKey, String lotId, String serialId);

    /**
     * Short form of getPreviousStatus, without lotId and serialId.
     */
    String getPreviousStatus(String orderId, Number operationKey);

    /**
     * Takes three Strings and no operation key.
     */
    void reopenOperationPre(String orderId, String hideColumns, String parameters);

	/**
	 * Unlike the other reopenOperationPre overload, this one also takes an operationKey.
	 */
	void reopenOperationPre(String orderId, String hideColumns, String parameters, Number operationKey);

    /**
     * serialNumberList is one String, not the String[] that insertSerial takes, so several serial
     * numbers must share that String in a form the implementation parses.
     */
    void reopenOperation(String orderId, Number operationKey, String serialNumberList);

	/**
	 * Appends calledFrom as a fourth String to the three parameters above.
	 */
	void reopenOperation(String orderId, Number operationKey, String serialNumberList, String calledFrom);

	/**
	 * Shares the first three parameters with reopenOperation. The target is a String
	 * toOperationNumber, while the current operation is the Number operationKey.
	 */
	void priorReturn(String orderId, Number operationKey, String serialNumberList, String toOperationNumber);

	/**
	 * Eight String parameters, one Number operationKey and a final primitive boolean. autoExclude
	 * and rollupFlag are Strings, not booleans, so their accepted values are left to the
	 * implementation.
	 */
	String excludeOperation(String orderId, Number operationKey, String lotId,
			String serialId, String decisionNodeId, String autoExclude, String rollupFlag,
			String nodeId, String nodeType, boolean firstOperation);

    /**
     * Keyed by nodeId instead of operationKey. It shares statusChangeReason and the trailing
     * boolean allUnitsProcessed with retrieveFromSuccessors.
     */
    void undoDecision(String orderId, String nodeId, String lotId, String serialId, String statusChangeReason,
            boolean allUnitsProcessed);

	/**
	 * Like undoDecision but keyed by operationKey, and it also takes serialNumber.
	 */
	void retrieveFromSuccessors(String orderId, Number operationKey, String lotId, String serialId,
			String serialNumber, String statusChangeReason, boolean allUnitsProcessed);

	/**
	 * Both updateBuyoff overloads list dozens of positional Strings and Numbers. The two differ
	 * only in five trailing Strings. A mistake in argument order compiles silently.
	 */
	void updateBuyoff(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String buyoffId, String buyoffType, String buyoffStatus, String buyoffComment,
			String ucfSerialOperationBuyoffVCH1, String ucfSerialOperationBuyoffVCH2, String ucfSerialOperationBuyoffVCH3, String ucfSerialOperationBuyoffVCH4, String ucfSerialOperationBuyoffVCH5,
			String ucfSerialOperationBuyoffVCH6, String ucfSerialOperationBuyoffVCH7, String ucfSerialOperationBuyoffVCH8, String ucfSerialOperationBuyoffVCH9, String ucfSerialOperationBuyoffVCH10,
			String ucfSerialOperationBuyoffVCH11, String ucfSerialOperationBuyoffVCH12, String ucfSerialOperationBuyoffVCH13, String ucfSerialOperationBuyoffVCH14, String ucfSerialOperationBuyoffVCH15, Number ucfSerialOperationBuyoffNumber1,
			Number ucfSerialOperationBuyoffNumber2, Number ucfSerialOperationBuyoffNumber3, Number ucfSerialOperationBuyoffNumber4, Number ucfSerialOperationBuyoffNumber5, String ucfSerialOperationBuyoffFlag1,
			String ucfSerialOperationBuyoffFlag2, String ucfSerialOperationBuyoffFlag3, String ucfSerialOperationBuyoffFlag4, String ucfSerialOperationBuyoffFlag5,
			Date ucfSerialOperationBuyoffDate1, Date ucfSerialOperationBuyoffDate2, Date ucfSerialOperationBuyoffDate3, Date ucfSerialOperationBuyoffDate4, Date ucfSerialOperationBuyoffDate5);

	/**
	 * Extended form that adds the five Strings ucfSerialOperationBuyoffVch2551 to
	 * ucfSerialOperationBuyoffVch40002 after the shared parameters.
	 */
	void updateBuyoff(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String buyoffId, String buyoffType, String buyoffStatus, String buyoffComment,
			String ucfSerialOperationBuyoffVCH1, String ucfSerialOperationBuyoffVCH2, String ucfSerialOperationBuyoffVCH3, String ucfSerialOperationBuyoffVCH4, String ucfSerialOperationBuyoffVCH5,
			String ucfSerialOperationBuyoffVCH6, String ucfSerialOperationBuyoffVCH7, String ucfSerialOperationBuyoffVCH8, String ucfSerialOperationBuyoffVCH9, String ucfSerialOperationBuyoffVCH10,
			String ucfSerialOperationBuyoffVCH11, String ucfSerialOperationBuyoffVCH12, String ucfSerialOperationBuyoffVCH13, String ucfSerialOperationBuyoffVCH14, String ucfSerialOperationBuyoffVCH15, Number ucfSerialOperationBuyoffNumber1,
			Number ucfSerialOperationBuyoffNumber2, Number ucfSerialOperationBuyoffNumber3, Number ucfSerialOperationBuyoffNumber4, Number ucfSerialOperationBuyoffNumber5, String ucfSerialOperationBuyoffFlag1,
			String ucfSerialOperationBuyoffFlag2, String ucfSerialOperationBuyoffFlag3, String ucfSerialOperationBuyoffFlag4, String ucfSerialOperationBuyoffFlag5,
			Date ucfSerialOperationBuyoffDate1, Date ucfSerialOperationBuyoffDate2, Date ucfSerialOperationBuyoffDate3, Date ucfSerialOperationBuyoffDate4, Date ucfSerialOperationBuyoffDate5,
			String ucfSerialOperationBuyoffVch2551, String ucfSerialOperationBuyoffVch2552, String ucfSerialOperationBuyoffVch2553, String ucfSerialOperationBuyoffVch40001,
			String ucfSerialOperationBuyoffVch40002);

	/**
	 * movePendingFlag and allPredecessorOperations are passed as Strings, not booleans.
	 */
	void updateMpFlag(String orderId, Number operationKey, String decisionNodeId, String lotId,
			String serialId, String movePendingFlag, String allPredecessorOperations);

	/**
	 * level is a String, and stepKey follows operationKey as it does in updateBuyoff.
	 */
	void optionalDataCollection(String orderId, Number operationKey, Number stepKey,
			String serialId, String lotId, String level);

    /**
     * orderOperKeyMap and orderOperSerialNoMap are raw Maps shared between caller and callee. The
     * returned List is raw as well.
     */
    List scrapSerial(String lotId, String serialId, String itemId, Number affectedQuantity, String discOrderId,
            String calledFrom, Map orderOperKeyMap, Map orderOperSerialNoMap);

    /**
     * orderOperSerialNoMap is typed Map<String, String>, while orderOperKeyMap stays raw.
     */
    void stopOrderSerial(String orderId, String lotId, String serialId, String stopType,
            String notes, Number affectedQuantity, Map orderOperKeyMap, Map<String, String> orderOperSerialNoMap);

	/**
	 * Takes neither operationKey nor stepKey; both quantities are Number.
	 */
	void updateDataCollectionAndBuyoffStatus(String orderId, String lotId, String serialId,
			Number orderQuantity, Number orderScrapQuantity);

	/**
	 * Returns a raw List, so each element must be cast by the caller, and a wrong cast fails only
	 * at run time with ClassCastException.
	 */
	List selectRelatedWorkOrdersForScrapUnits(String orderId, Number mainOrderScrapQty, String whereClause);

	/**
	 * scrapQuantity is the scrap quantity of the order orderId; its serial, lot and item are looked
	 * up from orderId.
	 */
	void scrapRelatedOrderUnitsForLotControlOrders(String orderId, String orderNumber, String orderType,
			Number orderQuantity, Number orderAvailableQuantity, Number scrapQuantity);

    /**
     * Seventeen parameters, eight of them Number quantities. The six Numbers from orderQuantity to
     * activeQty stand side by side, so reordering them compiles and arguments must follow this
     * declaration exactly.
     */
    void scrapRelatedOrder(String orderId, String orderNumber, String orderType, Number mainOrderAvailableQty, String serialNo,
            String lotNumber, String serialId, String lotId, Number orderQuantity, Number mainOrderScrappedQty, Number scrappedQty,
            Number stoppedQty, Number completedQty, Number activeQty, String itemId, Number toScrapeQty,
            String relatedOrderNo);

    /**
     * Begins with two Number quantities and takes serialId, lotId and itemId directly instead of
     * an orderId.
     */
    void scrapRelatedOrdersWithSameActiveQty(Number scrapQuantity, Number orderAvailableQuantity, String orderType,
            String serialId, String lotId, String itemId);

    /**
     * row is a raw Map that supplies the status and dates of the serial operation; operationKey
     * names the operation of orderId.
     */
    void cancelAndSignOffSerialOper(String orderId, String lotId, String serialId,
            String stopType, String notes, String serialNumber, String lotNumber, Date newActualEndDate,
            String extErpNoExist, Map row, Number operationKey);

}
