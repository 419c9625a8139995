/*
 * Declares the data access for standard operations in an order. A tag and revision resolve to an
 * object id, which reads the operation information. Paired select and insert calls cover order
 * nodes, links, notifications, serial operations and holds. Other calls update descriptions,
 * object ids, alteration status, batch flags, discrepancy items and communications, and check
 * orders and plans for obsolete standard operations.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface IStandardOperationDao {

	public int updateOperationDescription(String orderNumber,
											   String siteId,
											   Number standardOperationIdMAIN);
	
    /**
     * Resolves a tag and revision to the object id that selectOperationInformation takes as its
     * only argument.
     */
    public String selectStandardOperationObjectId(String standardOperationTag, Number standardOperationRevision);
    
   public Map selectOperationInformation(String standardOperationObjectId);
    
   public int updateStandardOperationObjectId(String orderNumber, String userId, String objectIDCode);
    
   /**
    * Takes operation number, sequence and site number as Numbers, but returns the operation number
    * as a String.
    */
   public String selectOperationNumber(String orderNumber, Number orderKey, Number operationNumber,
        			Number operationNumberSequence, Number operationSiteNumber);

    /**
     * Finds the numeric operation key for a node id within an order, with orderSiteNumber as a
     * further argument.
     */
    public Number selectOperationKey(String nodeID, String orderNumber, Number orderSiteNumber);

    public List selectOrderLink(String orderNumber, String nodeId);

    public List selectOrderNotification(String orderNumber, String nodeId);

    /**
     * Keyed by operation number, sequence and a Number site id rather than by an order id.
     */
    public List selectSerialOperation(String operationNumber, Number operationSequence, Number orderNumberSiteId);

    public List selectHolds(String orderNumber, Number orderKey, Number operationKey);

    /**
     * Positional insert: String and Number groups must follow the signature exactly, since a
     * swapped value of the same type still compiles.
     */
    public void insertOrderNode(String orderNumber, String nodeId, String nodeType, String nodeTitle,
			            				   Number xCoordinate, Number yCoordinate, Number iteration,
			            				   String status, String blockedFlag, Number quantity,
			            				   String workflowState, String notApplicableFlag, Number operationKey,
			            				   String productIdentifier, String lotGroupId, Number orderKey,
			            				   String buildPartNumber, String groupJobId,
			            				   Date timeStamp, String userId);

	public void insertOrderLink(String orderNumber, String fromNodeId, String toNodeId, Number fromOperationKey,
										Number toOperationKey, Number orderKey, Number sequence, String linkType,
										String constraintCheck, String moveOrCompleteFlag, String holdId,
										Date timeStamp, String userId, String siteId);

   public void insertOrderNotification(String orderNumber, String notificationId,
			                              	   String nodeId, String notificationType,
			                              	   String notificationTitle, String remarks,
			                              	   String crew, String location, String status,
			                              	   String partNumber, String serialNumber,
			                              	   Date timeStamp, String userId);

   public void insertSerialOperation(String orderNumber, Number orderKey, Number operationKey,
			                              	   String partNumber, String lotNumber, String serialNumber,
			                              	   String operationStatus, String buyoffStatus,
			                              	   Date scheduledStartDate, Date scheduledEndDate,
			                              	   Date actualStartDate, Date actualEndDate, Date timeStamp,
			                              	   String holdStatus, Number quantity, Number completedQuantity,
			                              	   Number scrappedQuantity, String movePendingFlag,
			                              	   Date lastModifiedDate, String userId);

   /**
    * Takes over sixty positional arguments, including five ucf varchar, date and flag groups, so
    * each must match its place in the signature.
    */
   public void insertHolds(String orderNumber, String holdId, String newOrderId,
							       		  Number orderKey, Number operationKey, String operationNumber,
							       		  String partNumber, String lotNumber, String serialNumber,
							       		  Number holdQuantity, Date holdStartDate, Date holdEndDate,
							       		  Date scheduledEndDate, Date actualEndDate,
							       		  String holdType, String holdStatus, String holdCategory, String reason,
							       		  String remarks, Date createDate,
							       		  String createdBy, String releasedBy, String workflowState, String crew,
							       		  String location, String department, String center, String discrepancyId,
							       		  String discrepancyLineNumber, String referenceId, String referenceType,
							       		  String customerId, String holdTitle, String affectedFlag,
							       		  String stopWorkFlag, String priority,
							       		  Number serialQuantity, Number lotQuantity, Number releasedQuantity,
							       		  Number iteration, Number sequence,
							       		  String ucfVarchar1, String ucfVarchar2, String ucfVarchar3,
							       		  String ucfVarchar4, String ucfVarchar5,
							       		  Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5,
							       		  String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4,
							       		  String ucfFlag5, String userId
    		  );

   /**
    * Both this and updateCommunication take orderKey, user and operationKey but no order number.
    */
   public int updateDiscrepancyItem(Number orderKey, String userIdContext, Number operationKey);

    public int updateCommunication(Number orderKey, String userIdContext,
            Number operationKey);
   
   public Map selectOperationDescription(String orderNumber, String operationNumber, Number operationNumberSequence);

    public int updateAlterationStatus(String orderNumber, String userIdContext, Number orderKey, Number operationKey);
    
   /**
    * The two updateBatchFlag overloads differ: one takes a part number and user, the other a node
    * id and a Number orderBy.
    */
   public int updateBatchFlag(String orderNumber, String partNo, String userIdContext);
   
    public int updateBatchFlag(String orderNumber, String nodeId, Number orderBy);
   
   public Map selectOrderDescription(String orderNumber);
   
    public String selectOperationTitle(String orderNumber, Number orderKey, Number operationNumber,
            Number operationNumberSeq, Number siteId);   
   
    /**
     * Checks one order; the plan variant below names the plan by id, version, revision and
     * alterations.
     */
    public boolean isObsoleteStdOperationExistsInOrder(String orderId);

    public boolean isObsoleteStdOperationExistsInPlan(String planId, Number planVersion, Number planRevision,
            Number planAlterations);
}
