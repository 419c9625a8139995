/*
 * Declares the data access contract for communications: the communication records, their per-user
 * routings, queue entries, filter context entries, text blocks and attached media objects. Most
 * calls are keyed by a communication id string, often paired with a user id, though several take a
 * parameter named siteId in that first position instead. Boolean methods answer existence and
 * status checks, int methods come from updates and deletes, Maps hold a single record and raw
 * Lists hold row sets. Many writes pass every column as a separate positional argument, so
 * argument order matters more than type checking can enforce.
 */
package com.alvotor.solumina.sffnd.dao;

import java.util.Date;
import java.util.List;
import java.util.Map;

public interface ICommunicationDao {                                                                                                        
	/**
	 * The user-specific checks and updates here take the communication id first and the user id
	 * second; both are plain Strings, so a swapped pair still compiles.
	 */
	public boolean selectCheckForForwardedCommunication(String communicationId, String userId);
	public boolean selectGetReplyRequirement(String communicationId, String userId);
	/**
	 * Returns an int, unlike the void inserts, and takes the same (communication, user) pair as
	 * updateRoutingToActiveStatus below.
	 */
	public int updateRoutingStatusToComplete(String communicationId, String userId);
	public List selectCommunicationToQueue(String communicationId, String siteId);
	public Map selectCommunicationInformation(String siteId);
	public List selectCommunicationChildren(String siteId);
	public String selectCommunicationReplyStatus(String commId, String userId);
	public boolean selectAllRoutingNoneUnread(String communicationId);
	public int updateRoutingToActiveStatus(String commId, String userId);
	public int updateToInProcessStatus(String commId);
	/**
	 * deleteAllRouting widens the delete beyond the routing of the given userId, as its name
	 * states.
	 */
	public void deleteACommunicationRouting(String communicationId, String userId, boolean deleteAllRouting);
	/**
	 * deleteACommunication takes a parameter named siteId while deleteCommunication takes
	 * communicationId; both return nothing, so callers get no row count.
	 */
	public void deleteACommunication(String siteId);
	public void deleteCommunication(String communicationId);
	public boolean selectVerifyStatusIsAQueue(String status);
	/**
	 * Every column of a communication is a separate positional argument: Strings for ids, names
	 * and flags, Numbers for routing sequence, level and counts, Dates for the timestamps.
	 * Neighbouring arguments such as toId and toName share a type, so a swap compiles silently and
	 * callers must follow this exact order.
	 */
	public void insertCommunication(String id, String siteId, String type, String subject, String status, String priority, String fromId, String fromName, 
								    String toId, String toName, String queueId, String queueName, String threadId, String parentId, String relatedWorkOrderId, 
								    String relatedDiscrepancyId, String relatedOrderId, String relatedPlanId, String relatedObjectId, String relatedStpId, String relatedMsgId, 
								    String description, Number routingSequence, Number level, Number numberOfReplies, 
								    Number numberOfRoutings, Number numberOfObjects, String replyStatus, String replyRequirement, 
								    String private_1, String notify, String activation, Date expirationDate, Date reminderDate, Date deliveryDate, Date receiptDate, Date processDate,	
								    String author, String modifyUserId, String userContext1, String userContext2, String siteContext);
	/**
	 * Same argument order as insertNewCommunicationRouting below, except that this one carries no
	 * forward status.
	 */
	public void insertCommunicationRoute(String commId, String siteId, String userId, Date currentDate, Date prevDate, Number sequence);
	/**
	 * Takes the forward or reply fields (forwardReply, forwardTo, comments) together with a
	 * communicationExists flag and two user ids beyond userId, all positionally, so the same care
	 * over order applies as for insertCommunication.
	 */
	public void insertForwardReplyCommunication(String existingSiteId, String commId, String status, String userId, String queueId, String queueName,
			String threadId, String parentCommId, String subject, String description, String forwardReply, String forwardTo, String comments,
			String replyStatus, String replyRequired, String relatedPlanId, String relatedStpId, String relatedMsgId, String relatedObjectId, 
			String relatedOrderId, String relatedDiscrepancyId, String relatedWorkOrderId, String siteContext, String priority, String activation,
			Number routingSequence, Number addedLevel, Number level, Number numberOfRoutings, Number numberOfReplies,
			String author, String modifyUserId, String fromName, String toName, String privateFlag,
			Date currentDate, Date receiptDate, Date processDate, Date dueDate, Date expirationDate, 
			boolean communicationExists, String userId1, String userId2, String userContext1, String userContext2, String userContext3);
	public boolean selectIsMemberOfQualifiedRouting(String commId, String queueId);
	public boolean selectIsCommunicationAReply(String commId);
	public void insertNewCommunicationRouting(String commId, String siteId, String userid, String forwardStatus, Date currentDate, Date prevDate, Number sequence);
	/**
	 * Puts the dates and routing sequence before userId and siteId, the reverse of
	 * insertNewCommunicationRouting, which puts siteId and userid first.
	 */
	public int updateCommunicationRouting(String commId, Date currentDate, Date prevDate, Number routingSeq, String userId, String siteId);
	public List selectPendingChildren(String commId);
	public int updateReplyStatus(String commId, String replyStatus);
	public int updateCommunicationStatus(String commId, String status);
	public Map selectIsSendCommunicationAReply(String commId);
	public boolean selectCheckForInProcessRoutings(String commId);
	public int updateToCompleteStatus(String commId);
	public String selectParentCommunicationInformation(String commId);
	/**
	 * Field order differs from insertCommunication: temp takes the fifth position, status sits
	 * near the end, and levelStr is passed as a String beside level as a Number, so argument lists
	 * cannot be copied between the two calls.
	 */
	public int updateCommunication(String commId, String siteId, String type, String subject, String temp, String priority, String fromId, String fromStr, String toId, 
							String toStr, String queueId, String queueStr, String parentId, String levelStr, String orderId, String discId, String docId, Number numOfReplies, 
							Number level, Number numOfRoutings, Number numOfObjects, Number routingSeq, String replyStatusFlag, String replyRequiredFlag, String status, String notify, 
							String activation, Date dateCreated, Date dateExpired, Date dateWarning, Date dateReceive, Date dlvryDate, String userId, String modifyUser, String containerId, 
							String timeStatus, String dlvryStatus, String author);
	public boolean selectIsUserARecipient(String commId, String userId);
	public boolean selectUserHasAcknowledged(String commId, String userId);
	public boolean selectIsUserAFromQueueMember(String commId, String userId);
	/**
	 * Differs from selectAllRoutingNoneUnread only by the plural in its name, yet returns an int
	 * instead of a boolean, so check which one a caller expects.
	 */
	public int selectAllRoutingsNoneUnread(String commId);
	public int selectAllRoutings(String commId);
	public Map selectStandardOperationInformation(String stpSite, Number stdOpId, Number stdOpSeq, Number stdOpRev);
	public List selectParentCommunicationToQueue(String siteId);
	public List selectCommunicationRoutings(String siteId);	
	public int updateRoutingStatus(String siteId, String status);
	public void insertCommunicationQueue(String commId, String queueId, String queueName);
	public String selectObsoleteRecordFlag(String siteId, String queueId);
	public int updateCommunicationQueue(String commId, String status, String author, String modifyUserId, String siteContext);
	public int deleteCommunicationQueue(String siteId, String queueId);
	public boolean selectIsHoldOnCommunication(String taskId, String queueType);
	public String selectCommunicationText(String communicationId);
	/**
	 * Returns the id as a String, matching the String seqNo that updateCommunicationText takes.
	 */
	public String selectNextSequenceId();
	public void updateCommunicationText(String data, String seqNo);
	public int deleteHTReferenceCommunicationText(String refId);
	public List selectAreRoutingsActive(String commId);
	public List selectWorkOrderInformation(String siteId);
	public List selectDiscrepancyInformation(String siteId);
	public List selectCommunicationInformationList(String siteId);
	public List selectToQueue(String commId);
	public boolean selectCommunicationRoutingExists(String commId, String userId);
	public boolean selectIsUserRecipient(String commId, String userId);	
	public boolean selectIsUserFromQueueMember(String commId, String siteId);
	public List selectHtReferenceTextObjects(String commId);
	public List selectDiscDetailFromCommId(String commId);
	/**
	 * Filter context entries are keyed by communication, user and key;
	 * communicationFilterContextExists lets a caller choose between this insert and the update for
	 * the same three keys.
	 */
	public void insertCommunicationFilterContext(String commId, String userId, String key, String value);
	public int updateCommunicationFilterContext(String commId, String userId, String key, String value);
	public boolean communicationFilterContextExists(String commId, String userId, String key);
	public List selectCommTextObjects(String objectId, String siteId, String refId);
	public int deleteCommTextMMObjectsFromImageList(String communicationId, String objectDatColId, String objectId, String referenceId);
	public boolean selectCommTextObjectExists(String refId, String imageId);
	/**
	 * Inserts one media object row under communicationId, with its block, display line and RTF link id.
	 */
	public void insertCommTextMMObjects(String communicationId, String objectDatColId, String objectId, String referenceId, String blockId,
										Number displayLineNumber, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5, Number ucfNum1,
										Number ucfNum2, Number ucfNum3, 
										Date ucfDate1, Date ucfDate2, String ucfFlag1, String ucfFlag2, String ucfFlag3,String ucfVch2551,
										String ucfVch2552, String rtfLinkId);
	/**
	 * Takes no user or key, unlike the three filter context methods above, so it is not limited to
	 * one entry.
	 */
	public int deleteCommunicationFilterContext(String communicationId);
	public List selectCommTextMMObjectsImageList(String communicationId, String purpose);
	public List selectCommIllusObjects(String commId, String siteId, String applFlag);
	/**
	 * Typed as a list of maps from String to Number, unlike the raw Lists elsewhere, so each row's
	 * values read directly as Numbers.
	 */
	public List<Map<String, Number>> selectDisplayLineNoListForComm(String communicationId, String objectId);
	public int updateCommMMObjectOnDragAndDrop(String communicationId, String objectId, String rtfRefId, Number lineNo);
	public int deleteCommMMObjectsWithNoReferences(String communicationId);
	/**
	 * Takes both the old and new reference ids plus a position and RTF link id, and returns
	 * nothing, so callers cannot see how many rows changed.
	 */
	public void updateNewRTFRefIdToMMObjectsForComm(String newReferenceId, Number position, String communicationId, String oldReferenceId, String rtfLinkId);
	
	/**
	 * keptRtfLinkIds is a single String, so several link ids, when given, travel in one value
	 * whose format caller and implementation must agree on.
	 */
	public int removeExistingSlidesFromCommControlTable(String communicationId, String referenceId, String keptRtfLinkIds);
}
