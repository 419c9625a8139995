/*
 * Declares the data access used to move units through an order's routing: reads of order nodes,
 * links, successors and serial operation rows, boolean existence checks, and updates to statuses,
 * move-pending and alter flags, iterations, buyoffs, dates and quantities. Most calls are keyed by
 * an order id with either a numeric operation key and step key or a string node id, and a unit is
 * named by lotId and serialId together. Many names are overloaded, so the argument list, not the
 * name, picks the variant.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ISerialOperationDao
{
    /**
     * Finds the unit by order, part and serial number rather than by ids and keys, returning the
     * rows as a raw list.
     */
    public List selectSerialHoldInformation(String orderNumber, String partNumber, String serialNumber);
	
	/**
	 * load SerialInformation (list of maps)
	 * @param orderNumber - the order number
	 * @return List<Map> of Serial Information
	 */
    public List selectSerialInformation(String orderNumber);

    /**
     * Maps a displayed operation number plus stepKey to the numeric operation key that most other
     * calls here take.
     */
    public Number selectOperationKey(String orderId, String operationNumber, Number stepKey);

    public Map selectSerialOperationStatusSerialOperationHoldStatusMovePendingFlag(String orderId,
                    Number operationKey, String serialId, String lotId);

    /**
     * The three optional-row updates take the same order, operation, serial, sequence, site,
     * quantity and planned item arguments; this one alone also takes a status, and its orderKey
     * sits before plannedItemId rather than last.
     */
    public int updateOptionalDataCollections(String orderNumber, String operationNumber, String serialNumber,
                    Number sequence, Number operationKey, String userId, String siteId, Number quantity, String status,
                    Number orderKey, String plannedItemId);

    public int updateOptionalParts(String orderNumber, String operationNumber, String serialNumber, Number sequence,
                    Number operationKey, String userId, String siteId, Number quantity, String plannedItemId,
                    Number orderKey);

    public int updateOptionalTools(String orderNumber, String operationNumber, String serialNumber, Number sequence,
                    Number operationKey, String userId, String siteId, Number quantity, String plannedItemId,
                    Number orderKey);

    /**
     * Names the operation by its number and the order by number and key; the other
     * updateSerialOperation overloads take numeric operation and step keys with lotId and serialId
     * instead.
     */
    public int updateSerialOperation(String orderNumber, String operationNumber, String serialNumber, Number orderKey,
                    String userId, String siteId, String status);

    public Map selectSerialOperationInformation(String orderId, Number operationKey, String lotId,
                    String serialId);

    /**
     * Checks by order number, order key, part and serial number at one operation, with prefSiteId
     * as an extra argument.
     */
    public boolean selectAnyCompletedDataCollectionsOrBuyoffsExists(String orderNumber, Number orderKey, String partNumber,
                    String serialNumber, String prefSiteId, Number operationKey);

    /**
     * Three start-date lookups narrow from the unit at an operation step here, to the operation
     * step alone in the next, to the whole order in the one after; each returns a java.util.Date.
     */
    public Date selectActualStartDateFromSerialOperation(String orderId, Number operationKey,  Number stepKey, String lotId,
             	String serialId);

    public Date selectActualStartDateFromOperationDescription(String orderId, Number operationKey, Number stepKey);

    public Date selectActualStartDate(String orderId);

    /**
     * The skippedNodeType argument narrows the successor nodes returned.
     */
    public List selectSuccessorNodeId(String orderId, String nodeId, Number stepKey, String lotId,
                    String serialId, String skippedStatus, String skippedNodeType);

    /**
     * Unlike the neighbouring checks, this one keys the operation by nodeId and adds
     * statusChangeReason to the unit arguments.
     */
    public boolean selectSerialAndOrderInformationExists(String orderId, String nodeId,
             	String serialId,String lotId,String statusChangeReason);

    public void selectSerialOperationExists(String orderId, Number operationKey, String serialId,
                    String lotId, String statusChangeReason);

    /**
     * Takes alterFlag and userName for one node; updateOrderNodeInformation has the same argument
     * list, and updateOrderNodeDetail takes the flag and node without a user.
     */
    public int updateOrderNode(String alterFlag, String userName, String orderId,  String nodeId);

    /**
     * Picks the serial number by serialId and lotId; the overload with only an order id takes no
     * unit arguments.
     */
    public String selectSerialNumber(String orderId, String serialId, String lotId);

    /**
     * Takes no node id or step key, unlike selectSuccessorNodeId, so it is scoped by order, unit
     * and skippedStatus only; rows come back as maps with String keys.
     */
    public List<Map<String, Object>> selectSuccessors(String orderId, String lotId, String serialId, String skippedStatus);

    public void selectOrderLinkExists(String orderId,  String nodeId);

    public Map selectOperationDescriptionAndOrderNodeInformation(String orderId, Number operationKey, Number stepKey);

    public String selectSerialNumber(String orderId);

    /**
     * Takes serialNumber, not serialId, unlike most unit calls in this interface.
     */
    public Map selectSerialDescription(String orderId, String serialNumber);

    /**
     * Finds the operation by its numeric key; the next overload finds it by nodeId, with identical
     * unit, skippedStatus, nodeType and priorOperationNumber arguments.
     */
    public Map selectOperationInformation(String orderId, Number operationKey, String lotId,
                    String serialId, String skippedStatus, String nodeType, String priorOperationNumber);

    public Map selectOperationInformation(String orderId, String nodeId, String lotId, String serialId,
                    String skippedStatus, String nodeType, String priorOperationNumber);

    /**
     * Only the order and operation key are given, so no unit or step narrows this buyoff check.
     */
    public boolean selectSerialOperationBuyoffExists(String orderId, Number operationKey);

    /**
     * The overloads of selectSerialOperationAndOrderNodeExists take nodeId first in one and last
     * in others, so same-typed String arguments must be matched to the exact signature; a swap
     * still compiles.
     */
    public boolean selectSerialOperationAndOrderNodeExists(String orderId, String nodeId, String lotId,
                    String serialId, String status, String movePendingFlag);

    public boolean selectSerialOperationAndOrderNodeExists(String orderId, String lotId, String serialId,
                    String nodeId, String status);

    /**
     * Takes a third String nodeType; the overload whose third argument is a Number takes a
     * nodeTypePattern and operation key instead.
     */
    public String selectNodeId(String orderId, String nodeId, String nodeType);

	/**
	 * The overload that places a Number operationKey between status and movePendingFlag adds the
	 * operation to this same check.
	 */
	public boolean selectSerialOperationExists(String orderId, String nodeId, String lotId,
                    String serialId, String status, String movePendingFlag);
	
	/**
	 * Checks by order, operation, step and status, with no unit arguments.
	 */
	public boolean selectSerialOperationExists(String orderId, Number operationKey, Number stepKey, String status);

    /**
     * Typed Map<String, Object>, so callers must cast each value they read.
     */
    public Map<String, Object> selectOperationAndOrderInformation(String orderId, Number operationKey, Number stepKey);

    /**
     * Typed Map<String, String>, so every value comes back as text.
     */
    public Map<String, String> selectSerialAndLotInformation(String orderId, String serialNumber, Number operationKey);

    /**
     * No operation or step key is passed, so the update is narrowed only by order and unit.
     */
    public int updateActualEndDate(Date actualEndDate, String orderId, String lotId, String serialId);

    public void selectSerialOperationExists(String orderId, String userName,
                    Number operationKey, String lotId, String serialId);

    /**
     * Shares its name with the part DAO lookup but is keyed by itemId, lotId and serialId rather
     * than a planned item id.
     */
    public Map selectAsWorkedItemInformation(String itemId, String lotId, String serialId);

    /**
     * Takes movePendingFlag for one unit at an operation step; the overload with userName and
     * status adds those two between the flag and the keys.
     */
    public int updateSerialOperation(String movePendingFlag, String orderId, Number operationKey, Number stepKey,
                    String lotId, String serialId);

    /**
     * updateOrderDescription and updateLotDescription take a completeQuantity, while
     * updateOrderCompleteQuantity and updateLotCompleteQuantity take a reopenedQuantity; none of
     * the four narrows below the order id.
     */
    public int updateOrderDescription(Number completeQuantity, String orderId);

    public int updateLotDescription(Number completeQuantity, String orderId);

    public int updateOrderCompleteQuantity(Number reopenedQuantity, String orderId);

    public int updateLotCompleteQuantity(Number reopenedQuantity, String orderId);

    /**
     * Finds the operation by numeric key; the overload below finds it by nodeId and also takes
     * skippedStatus.
     */
    public List selectOrderNodeAndOperationInformation(String orderId, Number operationKey, String lotId, String serialId);

    /**
     * Names the operation by order number, order key and operation key, with no unit or step.
     */
    public boolean selectSerialOperationExists(String orderNumber, Number orderKey, Number operationKey);

    public boolean selectSerialOperationAndOrderNodeExists(String orderId, String lotId, String serialId,
                    String nodeId, String nodeType, Number operationKey, String status);

    public boolean selectSerialOperationExists(String orderId, String nodeId, String lotId,
                    String serialId, String status, Number operationKey, String movePendingFlag);

    public List selectOrderNodeAndOperationInformation(String orderId, String nodeId, String lotId,String serialId,String skippedStatus);

    public boolean selectSerialOperationAndOrderNodeExists(String orderId, String lotId, String serialId,
                    String status, Number operationKey, String movePendingFlag, String nodeId);

    /**
     * Returns the node rows of one operation step as a raw list.
     */
    public List selectOrderNodeInformation(String orderId, Number operationKey, Number stepKey);

    /**
     * Takes two Number operation keys, predecessorOperationKey and operationKey, around stepKey,
     * so their positions must not be swapped.
     */
    public boolean selectSerialAndOperationExists(String orderId, Number predecessorOperationKey, Number stepKey,
            String lotId, String serialId, Number operationKey);

    public boolean selectSerialOperationAndOrderNodeExists(String orderId, Number stepKey, String lotId,
                    String serialId, String movePendingFlag, String nodeType, String nodeId);

    /**
     * Returns the notes of one sequence entry of an operation as a single String.
     */
    public String selectStatusChangeNotes(String orderNumber, Number operationKey, Number seq);

    /**
     * The order link checks that follow differ only in added filters: one with node status, one
     * with operationStatus, and one with nodeType and a unit.
     */
    public boolean selectOrderLinkExists(String orderId, Number operationKey);

    public boolean selectOrderLinkAndOrderNodeWithStatusExists(String orderId, Number operationKey);

    public boolean selectOrderLinkAndOrderNodeExists(String orderId, Number operationKey, String operationStatus);

    public boolean selectOrderLinkAndOrderNodeExists(String orderId, Number operationKey);

    public boolean selectOrderNodeAndOrderLinkExists(String orderId, Number operationKey, String nodeType,
                    String lotId, String serialId);

    public String selectNodeId(String orderId, String nodeTypePattern, Number operationKey);

    /**
     * Takes autoExcludeFlag for one operation step.
     */
    public int updateOperationDescription(String autoExcludeFlag, String orderId, Number operationKey, Number stepKey);

    /**
     * Checks one node of the given type for a unit and status.
     */
    public boolean selectOrderNodeExists(String orderId, String nodeType, String nodeId, String lotId,
                    String serialId, String status);

    public int updateOrderNodeDetail(String alterFlag, String orderId, String nodeId);

    /**
     * Field values are positional: fifteen vch, five num, five flag and five date arguments, then
     * the keys, then three vch255 and two vch4000 arguments; a String shifted by one place still
     * compiles, so each must match the signature exactly.
     */
    public int updateSerialOperationBuyoff(String comments, String userName, String vch1,
                    String vch2, String vch3, String vch4, String vch5, String vch6,
                    String vch7, String vch8, String vch9, String vch10, String vch11,
                    String vch12, String vch13, String vch14, String vch15,
                    Number num1, Number num2, Number num3,
                    Number num4, Number num5,
                    String flag1, String flag2, String flag3, String flag4,
                    String flag5,
                    Date date1, Date date2, Date date3, Date date4, Date date5,
                    String orderId, Number operationKey, Number stepKey,
                    String lotId, String serialId, String buyoffId, String vch255One, 
                    String vch255Two,String vch255Three ,String vch4000One,String vch4000Two);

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

    /**
     * Same keys as the move-pending overload, with userName placed after the flag and status last.
     */
    public int updateSerialOperation(String movePendingFlag, String userName, String orderId, Number operationKey,
                    Number stepKey, String lotId, String serialId, String status);

    /**
     * Addresses the node by decisionNodeId and nodeType rather than an operation key.
     */
    public int updateSerialOperationInformation(String movePendingFlag, String userName, String orderId,
                    String lotId, String serialId, String decisionNodeId, String nodeType, String status);

    /**
     * Takes no orderKey; the overload with orderKey after orderNumber otherwise matches.
     */
    public List selectOperationDataCollection(String orderNumber, Number operationKey, String partNumber,
                    String lotNumber, String serialNumber);
	
	/**
	 * Uses the same keys as the orderKey overload of selectOperationDataCollection.
	 */
	public boolean selectSerialOperationDataCollectionExists(String orderNumber, Number orderKey, Number operationKey,
                    String partNumber, String lotNumber, String serialNumber);

    /**
     * Inserts one row from positional arguments in fixed String, Number and Date groups, so each
     * value must go to its own parameter.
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

    /**
     * Takes orderKey, while updateSerialOperationItems and updateSerialOperationTool each come
     * with and without it.
     */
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

    public List selectOrderNodeDescription(String orderId, String nodeId);

    /**
     * Keyed by nodeId and stepKey rather than an operation key, with a status argument after them.
     */
    public int updateMovePendingFlag(String movePendingFlag, String orderId, String lotId, String serialId,
                    String nodeId, Number stepKey, String status);

    /**
     * Returns true when nodeId has a predecessor node whose alter flag is alterFlag.
     */
    public boolean selectOrderLinkAndOrderNodeExists(String orderId, String nodeId, String alterFlag);

    public int updateOrderNodeInformation(String alterFlag, String userName, String orderId, String nodeId);

    public void selectOrderNodeAndOrderLinkExists(String orderId, String decisionNodeId, String nodeId);

    /**
     * Returns the units of an operation step as one String rather than a list.
     */
    public String selectOperationSerials(String orderId, Number operationKey, Number stepKey);

    /**
     * Each row maps column names to Numbers; nodeType narrows the successors returned.
     */
    public List<Map<String, Number>> selectSuccessorNodes(String orderId, Number operationKey, Number stepKey,
                    String nodeType);

    /**
     * updateSerialNodeDecreaseIteration takes userName and updateSerialNodeIterations does not;
     * both are keyed by order, node and unit.
     */
    public int updateSerialNodeDecreaseIteration(String userName, String orderId, String nodeId,
                    String serialId, String lotId);

    public int updateSerialNodeIterations(String orderId, String nodeId, String lotId, String serialId);
}
