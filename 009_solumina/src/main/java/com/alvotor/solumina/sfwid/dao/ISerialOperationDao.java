package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Data access for serial operations; many overloads differ only in the key they filter by, so pick
 * by signature.
 */
public interface ISerialOperationDao
{
    public List selectSerialHoldInformation(String orderNumber, String partNumber, String serialNumber);
	
	/**
	 * load SerialInformation (list of maps)
	 * @param orderNumber - the order number
	 * @return List<Map> of Serial Information
	 */
    public List selectSerialInformation(String orderNumber);

    /**
     * Resolves an operation key from the order, part and operation sequence.
     */
    public Number selectOperationKey(String orderNumber, String partNumber, Number operationSequence);

    /**
     * Returns the serial operation status, hold status and move pending flag in one map.
     */
    public Map selectSerialOperationStatusSerialOperationHoldStatusMovePendingFlag(String orderNumber,
                    Number operationKey, String partNumber, String serialNumber);

    /**
     * Updates the optional data collections for the given sequence and quantity, returning the
     * rows changed.
     */
    public int updateOptionalDataCollections(String orderNumber, String operationNumber, String serialNumber,
                    Number sequence, Number operationKey, String userId, String siteId, Number quantity, String status,
                    Number orderKey, String plannedItemId);

    /**
     * Updates the optional parts for the given sequence and quantity, returning the rows changed.
     */
    public int updateOptionalParts(String orderNumber, String operationNumber, String serialNumber, Number sequence,
                    Number operationKey, String userId, String siteId, Number quantity, String plannedItemId,
                    Number orderKey);

    /**
     * Updates the optional tools for the given sequence and quantity, returning the rows changed.
     */
    public int updateOptionalTools(String orderNumber, String operationNumber, String serialNumber, Number sequence,
                    Number operationKey, String userId, String siteId, Number quantity, String plannedItemId,
                    Number orderKey);

    public int updateSerialOperation(String orderNumber, String operationNumber, String serialNumber, Number orderKey,
                    String userId, String siteId, String status);

    public Map selectSerialOperationInformation(String orderNumber, Number operationKey, String partNumber,
                    String serialNumber);

    /**
     * Returns true when any completed data collection or buyoff exists for the serial on the
     * operation.
     */
    public boolean selectAnyCompletedDataCollectionsOrBuyoffsExists(String orderNumber, Number orderKey, String partNumber,
                    String serialNumber, String prefSiteId, Number operationKey);

    /**
     * Start date is read from the serial operation row; the next two read it from the operation
     * and the order.
     */
    public Date selectActualStartDateFromSerialOperation(String orderNumber, Number orderKey,  Number operationKey, String partNumber,
             	String serialNumber);

    public Date selectActualStartDateFromOperationDescription(String orderNumber, Number orderKey, Number operationKey);

    public Date selectActualStartDate(String orderNumber);

    /**
     * The alteredOperation argument narrows the successor nodes returned.
     */
    public List selectSuccessorNodeId(String orderNumber, String nodeId, Number orderKey, String partNumber,
                    String lotNumber, String serialNumber, String alteredOperation);

    public boolean selectSerialAndOrderInformationExists(String orderNumber, String partNumber,
             	String serialNumber,String nodeId,String alteredOperation);

    /**
     * Returns nothing, so the outcome of the check is not returned to the caller.
     */
    public void selectSerialOperationExists(String orderNumber, Number operationKey, String partNumber,
                    String serialNumber, String nodeId);

    public int updateOrderNode(String orderNumber, String operationNumber, String partNumber,  String serialNumber);

    public String selectSerialNumber(String orderNumber, String partNumber, String nodeId);

    public List<Map<String, Object>> selectSuccessors(String orderNumber, String nodeId, String partNumber, String serialNumber);

    /**
     * Returns void; the boolean overload below takes an operation key and returns the result.
     */
    public void selectOrderLinkExists(String orderNumber,  String nodeId);

    public Map selectOperationDescriptionAndOrderNodeInformation(String orderNumber, Number orderKey, Number operationKey);

    public String selectSerialNumber(String orderNumber);

    public Map selectSerialDescription(String orderNumber, String serialNumber);

    public Map selectOperationInformation(String orderNumber, Number operationKey, String prefSiteCode,
                    String partNumber, String lotNumber, String serialNumber, String languageId);

    public Map selectOperationInformation(String orderNumber, String prefSiteCode, String partNumber, String lotNumber,
                    String serialNumber, String material, String languageId);

    public boolean selectSerialOperationBuyoffExists(String orderNumber, Number operationKey);

    public boolean selectSerialOperationAndOrderNodeExists(String orderNumber, String partNumber, String serialNumber,
                    String lotNumber, String userId, String siteId);

    public boolean selectSerialOperationAndOrderNodeExists(String orderNumber, String partNumber, String serialNumber,
                    String lotNumber, String nodeId);

    public String selectNodeId(String orderNumber, String operationNumber, String serialNumber);

	public boolean selectSerialOperationExists(String orderNumber, String partNumber, String serialNumber,
                    String lotNumber, String nodeId, String alteredOperation);
	
	public boolean selectSerialOperationExists(String orderNumber, Number operationKey, Number sequence, String nodeId);

    public Map<String, Object> selectOperationAndOrderInformation(String orderNumber, Number orderKey, Number operationKey);

    public Map<String, String> selectSerialAndLotInformation(String orderNumber, String partNumber, Number orderKey);

    /**
     * Sets the actual end date for the serial and returns the number of rows changed.
     */
    public int updateActualEndDate(Date actualEndDate, String orderNumber, String partNumber, String serialNumber);

    public void selectSerialOperationExists(String orderNumber, String partNumber,
                    Number operationKey, String serialNumber, String siteId);

    public Map selectAsWorkedItemInformation(String orderNumber, String partNumber, String serialNumber);

    public int updateSerialOperation(String orderNumber, String userId, Number orderKey, Number operationKey,
                    String serialNumber, String status);

    /**
     * Writes the quantity to the order description.
     */
    public int updateOrderDescription(Number quantity, String orderNumber);

    /**
     * Writes the quantity to the lot description.
     */
    public int updateLotDescription(Number quantity, String lotId);

    /**
     * Writes the complete quantity to the order.
     */
    public int updateOrderCompleteQuantity(Number completeQuantity, String orderNumber);

    /**
     * Writes the complete quantity to the lot.
     */
    public int updateLotCompleteQuantity(Number completeQuantity, String lotId);

    public List selectOrderNodeAndOperationInformation(String orderNumber, Number operationKey, String partNumber, String userId);

    public boolean selectSerialOperationExists(String orderNumber, Number orderKey, Number operationKey);

    public boolean selectSerialOperationAndOrderNodeExists(String orderNumber, String partNumber, String serialNumber,
                    String lotNumber, String nodeId, Number operationKey, String alteredOperation);

    public boolean selectSerialOperationExists(String orderNumber, String partNumber, String serialNumber,
                    String lotNumber, String nodeId, Number operationKey, String alteredOperation);

    public List selectOrderNodeAndOperationInformation(String orderNumber, String nodeId, String partNumber,String lotNumber,String serialNumber);

    public boolean selectSerialOperationAndOrderNodeExists(String orderNumber, String partNumber, String serialNumber,
                    String lotNumber, Number operationKey, String nodeId, String alteredOperation);

    public List selectOrderNodeInformation(String orderNumber, Number orderKey, Number operationKey);

    public boolean selectSerialAndOperationExists(String orderNumber, Number orderKey, Number operationKey,
            String partNumber, String serialNumber, Number sequence);

    public boolean selectSerialOperationAndOrderNodeExists(String orderNumber, Number operationKey, String partNumber,
                    String serialNumber, String lotNumber, String nodeId, String alteredOperation);

    /**
     * Returns the status change notes for the given sequence.
     */
    public String selectStatusChangeNotes(String orderNumber, Number operationKey, Number seq);

    public boolean selectOrderLinkExists(String orderNumber, Number operationKey);

    public boolean selectOrderLinkAndOrderNodeWithStatusExists(String orderNumber, Number operationKey);

    public boolean selectOrderLinkAndOrderNodeExists(String orderNumber, Number operationKey, String serialNumber);

    public boolean selectOrderLinkAndOrderNodeExists(String orderNumber, Number operationKey);

    public boolean selectOrderNodeAndOrderLinkExists(String orderNumber, Number operationKey, String serialNumber,
                    String partNumber, String lotNumber);

    public String selectNodeId(String orderNumber, String partNumber, Number operationKey);

    public int updateOperationDescription(String orderNumber, String userId, Number orderKey, Number operationKey);

    public boolean selectOrderNodeExists(String orderNumber, String nodeId, String partNumber, String serialNumber,
                    String lotNumber, String userId);

    /**
     * Updates the order node detail using the target node id.
     */
    public int updateOrderNodeDetail(String orderNumber, String toNodeId, String siteId);

    /**
     * Records every buyoff and sign-in field in one call, and returns the number of rows changed.
     */
    public int updateSerialOperationBuyoff(String orderNumber, String operationNumber, String lotNumber,
                    String alterationStatus, String siteNumber, String userId, String buyoffStatus, String remarks,
                    String reason, String buyoffCrew, String buyOffNotes, String password, String biometrics,
                    String roles, String browser, String signInMemo, String checksum,
                    Number sessionTimeout, Number reexaminationInterval, Number numBiometricVerifications,
                    Number orderKey, Number operationKey,
                    String signInUserId, String signInUserName, String tokenUsed, String certificationId,
                    String signInMessage,
                    Date signInDate, Date buyoffDate, Date completionDate, Date failureDate, Date expirationDate,
                    String buyoffId, Number quantity, Number sequence,
                    String expirationId, String personId, String digitalCertificateSerialNumber, String digitalCertificate, 
                    String machineName,String migrationType ,String expiryCrew,String completionCrew);

    /**
     * Records a unit's buyoff in one update: its status (unchanged when null) and what the call above records (comment,
     * user, user-defined fields), so that its history shows the change once.
     */
    public int updateSerialOperationBuyoff(String buyoffStatus, String comments, String userName, String vch1, String vch2,
                    String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10,
                    String vch11, String vch12, String vch13, String vch14, String vch15, Number num1, Number num2, Number num3,
                    Number num4, Number num5, String flag1, String flag2, String flag3, String flag4, String flag5, Date date1,
                    Date date2, Date date3, Date date4, Date date5, String orderId, Number operationKey, Number stepKey,
                    String lotId, String serialId, String buyoffId, String vch255One, String vch255Two, String vch255Three,
                    String vch4000One, String vch4000Two);

    public int updateSerialOperation(String orderNumber, String operationNumber, String serialNumber, Number orderKey,
                    Number operationKey, String userId, String siteId, String status);

    public int updateSerialOperationInformation(String orderNumber, String partNumber, String lotNumber,
                    String serialNumber, String nodeId, String status, String userId, String siteId);

    public List selectOperationDataCollection(String orderNumber, Number operationKey, String partNumber,
                    String lotNumber, String serialNumber);
	
	public boolean selectSerialOperationDataCollectionExists(String orderNumber, Number orderKey, Number operationKey,
                    String partNumber, String lotNumber, String serialNumber);

    /**
     * Inserts one data collection row with every column passed as a separate argument.
     */
    public void insertSerialOperationDataCollection(String orderNumber, Number orderKey, Number operationKey,
                    String partNumber, String serialNumber, String lotNumber, String userId, String siteId,
                    String status, String comments, String multiUnit, String parSerLot, String dataCollectionId,
                    String dataCollectionType, String dataCollectionTitle, String units, String lowerLimit,
                    String upperLimit, String targetValue, String dataCollectionValue, String optionalFlag,
                    String visibility, String crew, String certification,
                    Number subStep, Number sequence, Number displayLineNumber, Number decimalDigits, Number sampleSize,
                    String referenceId, String trackingFlag, String calculationFlag, String criticalFlag, String notes,
                    Date actualStartDate, Date actualEndDate, Date collectionDate, Date createDate,
                    Date lastModifiedDate,
                    String collectedBy, String verifiedBy, String instructions, String formatType,
                    String lastActionReason, String uomCode, String stepId);

    public int updateSerialOperationDataCollection(String orderNumber, String userId, String siteId, Number orderKey,
                    Number operationKey, String partNumber, String lotNumber, String serialNumber);

    public int updateSerialOperationItems(String orderNumber, String userId, String siteId, Number operationKey,
                    String partNumber, String lotNumber, String serialNumber);

    public int updateSerialOperationTool(String orderNumber, String userId, String siteId, Number operationKey,
                    String partNumber, String lotNumber, String serialNumber);

    public List selectOperationDataCollection(String orderNumber, Number orderKey, Number operationKey,
                    String partNumber, String lotNumber, String serialNumber);

    public int updateSerialOperationItems(String orderNumber, String userId, String siteId, Number orderKey,
                    Number operationKey, String partNumber, String lotNumber, String serialNumber);

    public int updateSerialOperationTool(String orderNumber, String userId, String siteId, Number orderKey,
                    Number operationKey, String partNumber, String lotNumber, String serialNumber);

    public List selectOrderNodeDescription(String orderNumber, String nodeId);

    /**
     * Sets the move pending flag for the serial at the node.
     */
    public int updateMovePendingFlag(String orderNumber, String nodeId, String partNumber, String serialNumber,
                    String userId, Number operationKey, String status);

    /**
     * Returns true when a link exists from fromNodeId to toNodeId.
     */
    public boolean selectOrderLinkAndOrderNodeExists(String orderNumber, String fromNodeId, String toNodeId);

    public int updateOrderNodeInformation(String orderNumber, String fromNodeID, String userId, String serialNumber);

    /**
     * Returns nothing, so the outcome of the check is not returned to the caller.
     */
    public void selectOrderNodeAndOrderLinkExists(String orderNumber, String toNodeId, String alteredOperation);

    /**
     * Returns the operation's serials as a single string.
     */
    public String selectOperationSerials(String orderNumber, Number orderKey, Number operationKey);

    /**
     * Each result row maps a column name to a numeric value.
     */
    public List<Map<String, Number>> selectSuccessorNodes(String orderNumber, Number orderKey, Number operationKey,
                    String nodeId);

    /**
     * Decrements the iteration count for the serial at the node.
     */
    public int updateSerialNodeDecreaseIteration(String orderNumber, String nodeId, String partNumber,
                    String serialNumber, String userId);

    /**
     * Updates the iteration counts for the serial at the node.
     */
    public int updateSerialNodeIterations(String orderNumber, String nodeId, String serialNumber, String userId);
}
