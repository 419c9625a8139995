package com.alvotor.solumina.sfwid.application;

import java.util.List;
import java.util.Map;

/**
 * Discrepancy handling during alteration. The copyDiscrepancyItem overloads each append one
 * parameter: siteId, then reservedCurrentUnit, then commentText.
 */
public interface IAlterationDiscrepancy {
	Number copyDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, Number quantity, String partNumber, String serialNumber, String subLotSerialNumber);
	
	Number copyDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, Number quantity, String partNumber, String serialNumber, String subLotSerialNumber, String siteId);
	
	Number copyDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, Number quantity, String partNumber, String serialNumber, String subLotSerialNumber, String siteId, Number reservedCurrentUnit);
	
	Number copyDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, Number quantity, String partNumber, String serialNumber, String subLotSerialNumber, String siteId, Number reservedCurrentUnit, String commentText);
	
	String startAlteration(String orderNumber, String orderType, String siteId, String userId);
	
	String startAlteration(String orderNumber, String orderType, String siteId, String userId, String alterationReference);
	
	String alterateStart(String orderNumber, String siteId, String userId);

	void createCharacteristicSequenceType(String partNumber);

	String selectQueueType(String workCenter, String specification);

	String selectFromQueueType(String workCenter, String specification);

	/**
	 * operationCount is a List here, not the Number used for counts in other signatures.
	 */
	String returnInPath(String orderNumber, Number operationNumber, List operationCount, Number sequenceCurrent);

	void deleteOperationObjects(String orderNumber, Number operationNumber, Number currentSequence);

	void splitDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String packageId, String itemId, String contract, Number resultCode, Number filterSpecification, String userId);
	
	void splitDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String packageId, String itemId, String contract, Number resultCode, Number filterSpecification, String userId, String siteId);

	void splitSQADiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, String partNumber, String parentSerialNumber, String parentLotSerialNumber, String contract, String resultCode, Number splitBoundsCurrentUnit);
	
	/**
	 * Same as the overload above plus filterSpecification. The serial and lot parameters are named
	 * source here and parent above, but their positions match.
	 */
	void splitSQADiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, String partNumber, String sourceSerialNumber, String sourceLotSerialNumber, String contract, String resultCode, Number splitBoundsCurrentUnit,	Number filterSpecification);
	
	void updateLotIdAndSerialId(String orderNumber, String prefix, String oldPartNumber, String oldSerialNumber, String oldLotNumber, String newPartNumber, String newSerialNumber, String newLotNumber, String contract, String modeName, String siteId);

	/**
	 * Adds adhocKey and groupId after siteId. All earlier parameters keep their order.
	 */
	void updateLotIdAndSerialId(String orderNumber, String prefix, String oldPartNumber, String oldSerialNumber, String oldLotNumber, String newPartNumber, String newSerialNumber, String newLotNumber, String contract, String modeName, String siteId, String adhocKey, String groupId);
	
	void moveDiscrepancy(String orderNumber, Number operationNumber, String routeOrigin, String oldPathSequence, String oldResult, String oldContract, String discrepancyPath, String movedState, String reasonText, String adhocType, String originatorSite, String adhocSubject, String abbreviation, String adhocText, String userId, String siteId, Number reserveCurrentUnit, String routeInstanceId, String buyOffContract);
	
	void moveDiscrepancy(String orderNumber, Number operationNumber, String routeOrigin, String oldPathSequence, String oldResult, String oldContract, String discrepancyPath, String movedState, String reasonText, String adhocType, String originatorSite, String adhocSubject, String abbreviation, String adhocText, String userId, String siteId, Number reserveCurrentUnit, String routeInstanceId, String buyOffContract, String adhocKey);
	
	/**
	 * Each moveDiscrepancy overload appends one parameter: adhocKey, then adhocMessage.
	 */
	void moveDiscrepancy(String orderNumber, Number operationNumber, String routeOrigin, String oldPathSequence, String oldResult, String oldContract, String discrepancyPath, String movedState, String reasonText, String adhocType, String originatorSite, String adhocSubject, String abbreviation, String adhocText, String userId, String siteId, Number reserveCurrentUnit, String routeInstanceId, String buyOffContract, String adhocKey, String adhocMessage);
	
	void startAlterationForOrder(String partNumber, Number recipeCount, String contract, String orderNumber);
	
	void startAlterationForOperation(String alterationOrderNumber, Number alterationSequenceReference, String userId, String contract, String seqno);
	
	/**
	 * Parameters match the overload below, plus a trailing adhocMessage.
	 */
	void splitDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String packageId, String itemId, String contract, Number resultCode, Number filterSpecification, String userId, String siteId, String adhocType, String adhocMessage);
	
	void splitDiscrepancyItem(String orderNumber, Number operationNumber, Number sequence, String partNumber, String serialNumber, String packageId, String itemId, String contract, Number resultCode, Number filterSpecification, String userId, String siteId, String adhocType);
	
	void updateDiscrepancyOperInfo(String operation, Number qty, String opList, Number seq);
	
	/**
	 * Each startAlteration overload appends one parameter: alterationReference, then nodeName.
	 */
	String startAlteration(String orderNumber, String orderType, String siteId, String userId, String alterationReference, String nodeName);
	
	void createAndCloseReusedSerialHoldAndDI(String orderNumber, String userId, String contract);
	
	/**
	 * filterSpecificationMap is typed String to String, unlike the raw Maps in other signatures.
	 */
	void insertBlockStatusWithExcludeBlockAndDiscInfo(String orderNumber, Number operationNumber, Number sequenceNumber, String partNumber, Map<String, String> filterSpecificationMap, String userId);
	
	void insertSeveralDiscrepancyInformation(String orderNumber, Number operationNumber, String partNumber, String serialNumber, Number recipeCount);
	
	/**
	 * alternateContract is inserted before recipeCount, so recipeCount moves from fifth to sixth
	 * position.
	 */
	void insertSeveralDiscrepancyInformation(String orderNumber, Number operationNumber, String partNumber, String serialNumber, String alternateContract, Number recipeCount);
}
