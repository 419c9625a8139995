package com.alvotor.solumina.sfwid.application;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Operations on order serials: reopen, exclude, buyoff, scrap, stop and sign-off. Overloads share
 * names but take different parameter sets.
 */
public interface ISerialOperation {

	String reopenOk(String partSiteId, Number workOrderNumber, String operationNumberAndPartInput,
			String partOwnerSiteId, String warehouse, String lotNbr);

    String getPreviousStatus(String siteId, Number workOrderNumber, String location, String status);

    /**
     * Short form of getPreviousStatus, without location and status.
     */
    String getPreviousStatus(String siteId, Number workOrderNumber);

    void reopenOperationPre(String siteId, String workOrderNumber, String location);

	/**
	 * Unlike the other reopenOperationPre overload, this one takes a part number and a Number
	 * operation.
	 */
	void reopenOperationPre(String siteId, String workOrderNumber, String partNumber, Number operationNumber);

    void reopenOperation(String location, Number sequence, String serialNumber);

	/**
	 * isMfgAreaProcess is a String in this overload but a boolean in excludeOperation,
	 * undoDecision and retrieveFromSuccessors.
	 */
	void reopenOperation(String partSiteId, Number workOrder, String partOwnerSiteId, String isMfgAreaProcess);

	void priorReturn(String location, Number sequence, String serialNumber, String partNumber);

	String excludeOperation(String partSiteId, Number workOrderNumber, String partNumberAndOperations,
			String partOwnerSiteId, String partDescription, String replacementStartDate, String userId,
			String authorizingUserid, String warehouse, boolean isMfgAreaProcess);

    void undoDecision(String serialNumber, String wcOpt, String wcLoc, String operationNumber, String userId,
            boolean isMfgAreaProcess);

	void retrieveFromSuccessors(String partSiteId, Number workOrderNumber, String location, String partNumber,
			String serialNumber, String operationNumber, boolean isMfgAreaProcess);

	/**
	 * Both updateBuyoff overloads list dozens of positional Strings and Numbers. The two differ
	 * only in the name of the tenth parameter and in five trailing Strings. A mistake in argument
	 * order compiles silently.
	 */
	void updateBuyoff(String partSiteId, Number workOrderNumber, Number operationKey, String serialNumber,
			String operationNumber, String partNumber, String partOwnerSiteId, String userId, String mruGroup,
			String status, String mruItem, String preventDecimalDisplay, String moveFlag, String wcConfigurationField,
			String allowEmptySkillSet, String categoryID, String category, String buyoffName, String criticalFlag,
			String warehouse, String dcStage, String selectEntry, String lotNbr, String mruType, Number mruParent_id,
			Number sequence, Number quantity, Number lowerLimit, Number upperLimit, String comments,
			String buyoffType, String buyoffCert, String reason, String skill,
			Date systemCreationDate, Date startDate, Date stopDate, Date dcUpdatedDate, Date dcSignedDate);

	/**
	 * Extended form that adds skill, query, serial-generation, lot-number and suspect flags after
	 * the shared parameters.
	 */
	void updateBuyoff(String partSiteId, Number workOrderNumber, Number operationKey, String serialNumber,
			String operationNumber, String partNumber, String partOwnerSiteId, String userId, String mruGroup,
			String buyoffCode, String mruItem, String preventDecimalDisplay, String moveFlag, String wcConfigurationField,
			String allowEmptySkillSet, String categoryID, String category, String buyoffName, String criticalFlag,
			String warehouse, String dcStage, String selectEntry, String lotNbr, String mruType, Number mruParent_id,
			Number sequence, Number quantity, Number lowerLimit, Number upperLimit, String comments,
			String buyoffType, String buyoffCert, String reason, String skill,
			Date systemCreationDate, Date startDate, Date stopDate, Date dcUpdatedDate, Date dcSignedDate,
			String allowNoSkillAtAll, String imiQuery, String serialGenerationType, String preventLotNumber,
			String suspectFlag);

	void updateMpFlag(String partSiteId, Number workOrderNumber, String serialNumber, String operationNumber,
			String partNumber, String preventSerialNumber, String partOwnerSiteId);

	void optionalDataCollection(String serialNumber, Number workOrderNumber, Number lineNumber,
			String wcOpt, String warehouse, String partDescription);

    /**
     * inputParameters and outputParameters are raw Maps shared between caller and callee. The
     * returned List is raw as well.
     */
    List scrapSerial(String siteId, String orderNumber, String action, Number quantity, String serialNumber,
            String userId, Map inputParameters, Map outputParameters);

    /**
     * outputParameters is typed Map<String, String>, while inputParameters stays raw.
     */
    void stopOrderSerial(String partSiteId, String serialNumber, String warehouse, String partOwnerSiteId,
            String userId, Number workOrderNumber, Map inputParameters, Map<String, String> outputParameters);

	void updateDataCollectionAndBuyoffStatus(String partSiteId, String serialNumber, String operationNumber,
			Number workOrderNumber, Number lineNumber);

	List selectRelatedWorkOrdersForScrapUnits(String partSiteId, Number workOrderNumber, String operationNumber);

	/**
	 * The scrap quantity is passed separately from the related work order, which is used for
	 * lot-controlled orders.
	 */
	void scrapRelatedOrderUnitsForLotControlOrders(String partSiteId, String serialNumber, String userId,
			Number workOrderNumber, Number relatedWorkOrderNumber, Number scrapQuantity);

    void scrapRelatedOrder(String siteId, String orderNumber, String partNumber, Number quantity, String scrapLocation,
            String serialNumber, String facility, String warehouse, Number priority, Number step, Number count,
            Number scrapQuantity, Number remainingQuantity, Number activeQuantity, String userId, Number sequence,
            String partSiteId);

    void scrapRelatedOrdersWithSameActiveQty(Number workOrderNumber, Number quantity, String siteId,
            String partNumber, String scrapString, String serialNumber);

    /**
     * mainInOut is a raw Map carrying inputs and outputs together. The order is passed both as a
     * String and as a Number workOrderNumber.
     */
    void cancelAndSignOffSerialOper(String partSiteId, String orderNumber, String operationNumber,
            String serialNumber, String partOwnerSiteId, String warehouse, String userId, Date stopDate,
            String lotNbr, Map mainInOut, Number workOrderNumber);

}
