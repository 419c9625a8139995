/*
 * Turns each supported ICommunicationDao call into one parameterized SQL statement run through the
 * inherited queryForList, insert, update and delete, with values bound through params in
 * placeholder order. Writes stamp UPDT_USERID from ContextUtil.getUsername(), TIME_STAMP from the
 * SQL text that getTimestampFunction() returns, and LAST_ACTION with INSERTED or UPDATED.
 * Statements with optional filters build the SQL and a value list side by side, so each appended ?
 * has its value at the same index. The class declares no fields besides two status constants, and
 * no method here opens or commits a transaction.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;


/**
 * Data access for the communications sent about a task (SFFND_COMM: its status, its hold flag and
 * its text), their routings to queues and users (SFFND_COMM_ROUTING), their last filter contexts
 * (SFFND_COMM_LAST_FILTER_CONTEXT) and the slides and illustrations embedded in their text
 * (SFFND_COMM_MM_OBJECTS, keyed by the text reference REF_ID that SFFND_HTREF_COMM_TEXT holds).
 * <p>
 * Methods of the interface that nothing calls throw {@link UnsupportedOperationException}.
 * </p>
 */
public class CommunicationDaoImpl extends JdbcDaoSupport implements ICommunicationDao {

	/** The statuses of a communication that is over. */
	private static final String CLOSED = "CLOSED";

	/**
	 * Paired with CLOSED only in selectIsHoldOnCommunication, where both are bound into the NOT IN
	 * list; a communication in either status no longer holds its task.
	 */
	private static final String CANCEL = "CANCEL";

	/**
	 * True when a communication that holds the task (HOLD_FLAG Y) is still open, so the task may
	 * not move on. The callers pass the task id and the type of the queue the task is in; the hold
	 * applies whatever the queue type.
	 */
	@Override
	public boolean selectIsHoldOnCommunication(String taskId, String queueType) {
		// Only taskId is bound; queueType never reaches the SQL. A row whose COMM_STATUS is NULL
		// makes NOT IN unknown under SQL rules, so it does not count as holding. HOLD_FLAG must
		// equal Y exactly, so a lowercase y or a NULL flag holds nothing.
		String sql = "SELECT 1 FROM SFFND_COMM WHERE TASK_ID = ? AND HOLD_FLAG = ? AND COMM_STATUS NOT IN (?, ?) ";
		// The four values fill the placeholders in order: task id, Y, CLOSED, CANCEL. Only the
		// emptiness of the result matters: one open holding communication gives the same true as
		// five.
		return !queryForList(sql, params(taskId, "Y", CLOSED, CANCEL)).isEmpty();
	}

	/**
	 * The text of the communication; null when it has none.
	 */
	@Override
	public String selectCommunicationText(String communicationId) {
		// An unknown communication id yields an empty list, which the check just below turns into
		// null.
		List rows = queryForList("SELECT TEXT FROM SFFND_COMM WHERE COMM_ID = ? ", params(communicationId));
		if (rows.isEmpty()) {
			return null;
		}
		// Takes the first row only. A missing communication and a NULL TEXT both end as null, so
		// callers cannot tell the two apart from the result.
		Object text = ((Map) rows.get(0)).get("TEXT");
		return text == null ? null : text.toString();
	}

	/**
	 * The slides and illustrations embedded in the text of the communication, with the object
	 * they show (OBJECT_ID, OBJECT_NAME, OBJECT_TYPE, OBJECT_REV). The callers read the list
	 * before they reconcile the text ("RECONCILE"), so that the objects it names can be cleaned up
	 * afterwards.
	 */
	@Override
	public List selectCommTextMMObjectsImageList(String communicationId, String purpose) {
		// The purpose argument is not used, so RECONCILE and any other value read the same rows.
		// The inner join on OBJECT_ID drops embedded rows whose object is missing from
		// SFCORE_MM_OBJECT. OBJECT_TAG is renamed OBJECT_NAME for the callers, and rows come back
		// in DISPLAY_LINE_NO order.
		String sql = "SELECT X.*, M.OBJECT_TAG AS OBJECT_NAME, M.OBJECT_TYPE, M.OBJECT_REV FROM SFFND_COMM_MM_OBJECTS X, SFCORE_MM_OBJECT M "
				+ "WHERE X.COMM_ID = ? AND M.OBJECT_ID = X.OBJECT_ID ORDER BY X.DISPLAY_LINE_NO ";
		return queryForList(sql, params(communicationId));
	}

	/**
	 * Removes embedded objects from the text of the communication: those of the image list row
	 * (objectDatColId), of the object and of the text reference given; a null argument does not
	 * narrow the removal.
	 */
	@Override
	public int deleteCommTextMMObjectsFromImageList(String communicationId, String objectDatColId, String objectId,
			String referenceId) {
		// COMM_ID always narrows the delete. Each non-null argument below adds one AND clause and
		// one value in the same order, so the placeholders and values stay aligned. With all three
		// optional arguments null, every embedded object of the communication is deleted.
		StringBuilder sql = new StringBuilder("DELETE FROM SFFND_COMM_MM_OBJECTS WHERE COMM_ID = ? ");
		List<Object> values = new ArrayList<Object>();
		values.add(communicationId);
		if (objectDatColId != null) {
			sql.append("AND OBJECT_DAT_COL_ID = ? ");
			values.add(objectDatColId);
		}
		// Example: (C1, null, O7, null) yields WHERE COMM_ID = ? AND OBJECT_ID = ? with values
		// [C1, O7].
		if (objectId != null) {
			sql.append("AND OBJECT_ID = ? ");
			values.add(objectId);
		}
		if (referenceId != null) {
			sql.append("AND REF_ID = ? ");
			values.add(referenceId);
		}
		// values.toArray() hands the collected values to params in placeholder order, and the
		// count that delete reports is returned.
		return delete(sql.toString(), params(values.toArray()));
	}

	/**
	 * Removes the embedded objects of the communication whose text reference no longer exists.
	 */
	@Override
	public int deleteCommMMObjectsWithNoReferences(String communicationId) {
		// The correlated NOT EXISTS keeps an embedded row only when SFFND_HTREF_COMM_TEXT has a
		// row with the same COMM_ID and REF_ID. A row whose REF_ID is NULL equals nothing, so it
		// is always deleted. Any slide still pointing at a reference already gone from
		// SFFND_HTREF_COMM_TEXT is deleted. Slides to keep must therefore be moved with
		// updateNewRTFRefIdToMMObjectsForComm before this runs.
		String sql = "DELETE FROM SFFND_COMM_MM_OBJECTS WHERE COMM_ID = ? AND NOT EXISTS (SELECT 1 FROM SFFND_HTREF_COMM_TEXT H "
				+ "WHERE H.COMM_ID = SFFND_COMM_MM_OBJECTS.COMM_ID AND H.REF_ID = SFFND_COMM_MM_OBJECTS.REF_ID) ";
		return delete(sql, params(communicationId));
	}

	/**
	 * Places a slide in the text of the communication under the text reference. The callers pass
	 * the communication, the new image list row id, the slide object, the text reference, the
	 * block, the position of the slide, the user-defined fields (not kept) and the RTF link id of
	 * the slide.
	 */
	@Override
	public void insertCommTextMMObjects(String communicationId, String objectDatColId, String objectId, String referenceId,
			String blockId, Number displayLineNumber, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4,
			String ucfVch5, Number ucfNum1, Number ucfNum2, Number ucfNum3, Date ucfDate1, Date ucfDate2, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfVch2551, String ucfVch2552, String rtfLinkId) {
		// Of the fifteen ucf arguments none is bound. getTimestampFunction() is spliced into the
		// SQL text instead of bound, so TIME_STAMP is set by the database. The nine placeholders
		// take, in order, the seven row values, the user name and INSERTED.
		String sql = "INSERT INTO SFFND_COMM_MM_OBJECTS (COMM_ID, OBJECT_DAT_COL_ID, OBJECT_ID, REF_ID, BLOCK_ID, DISPLAY_LINE_NO, "
				+ "RTF_LINK_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// rtfLinkId is bound seventh although it is the last argument, matching its place in the
		// column list.
		insert(sql, params(communicationId, objectDatColId, objectId, referenceId, blockId, displayLineNumber, rtfLinkId,
				ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * Moves a slide of the communication text that the user kept from the old text reference to
	 * the new one, at its new position. The callers pass the new reference, the position, the
	 * communication, the old reference and the RTF link id of the slide.
	 */
	@Override
	public void updateNewRTFRefIdToMMObjectsForComm(String newReferenceId, Number position, String communicationId,
			String oldReferenceId, String rtfLinkId) {
		// Matches on communication, old reference and RTF link id together, and every row with
		// that triple moves. The count that update returns is discarded, so a missed match goes
		// unnoticed here.
		String sql = "UPDATE SFFND_COMM_MM_OBJECTS SET REF_ID = ?, DISPLAY_LINE_NO = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE COMM_ID = ? AND REF_ID = ? AND RTF_LINK_ID = ? ";
		// The seven values follow the placeholders: new reference, position, user, UPDATED, then
		// the three WHERE keys.
		update(sql, params(newReferenceId, position, ContextUtil.getUsername(), "UPDATED", communicationId, oldReferenceId,
				rtfLinkId));
	}

	/**
	 * Removes the slides of a text reference of the communication, except those whose RTF link id
	 * is in the list the callers build ('A','B'); with no list (null or empty) every slide of the
	 * reference goes.
	 */
	@Override
	public int removeExistingSlidesFromCommControlTable(String communicationId, String referenceId, String keptRtfLinkIds) {
		// Always limited to one communication and one text reference; the kept list can only spare
		// rows within it.
		StringBuilder sql = new StringBuilder("DELETE FROM SFFND_COMM_MM_OBJECTS WHERE COMM_ID = ? AND REF_ID = ? ");
		List<Object> values = new ArrayList<Object>();
		values.add(communicationId);
		values.add(referenceId);
		// splitList turns the caller's list string into the ids to keep. An empty result leaves
		// the delete unconditional within the reference.
		List<String> kept = splitList(keptRtfLinkIds);
		if (!kept.isEmpty()) {
			// The IS NULL branch is needed because RTF_LINK_ID NOT IN (...) is unknown for a NULL
			// link id, which would spare slides without a link; with it those slides are deleted
			// too. Example: kept [A, B] gives AND (RTF_LINK_ID IS NULL OR RTF_LINK_ID NOT IN (?,
			// ?)) with values [comm, ref, A, B].
			sql.append("AND (RTF_LINK_ID IS NULL OR RTF_LINK_ID NOT IN (");
			for (int i = 0; i < kept.size(); i++) {
				// The first placeholder gets no leading comma, so n kept ids make exactly n
				// placeholders.
				sql.append(i == 0 ? "?" : ", ?");
			}
			sql.append(")) ");
			// Added after the communication and reference values so they bind to the NOT IN
			// placeholders, which come last in the SQL.
			values.addAll(kept);
		}
		return delete(sql.toString(), params(values.toArray()));
	}

	/**
	 * Removes the routings of the communication: all of them, or only the routing assigned to the
	 * user.
	 */
	@Override
	public void deleteACommunicationRouting(String communicationId, String userId, boolean deleteAllRouting) {
		// With deleteAllRouting true, userId is ignored. With false and a null userId,
		// ASSIGNED_TO_USERID = NULL matches no row under SQL rules, so nothing is deleted.
		if (deleteAllRouting) {
			delete("DELETE FROM SFFND_COMM_ROUTING WHERE COMM_ID = ? ", params(communicationId));
		} else {
			// Removes only the routing assigned to this user; routings of other users on the same
			// communication stay.
			delete("DELETE FROM SFFND_COMM_ROUTING WHERE COMM_ID = ? AND ASSIGNED_TO_USERID = ? ", params(communicationId, userId));
		}
	}

	/**
	 * Removes the last filter contexts the users kept for the communication.
	 */
	@Override
	public int deleteCommunicationFilterContext(String communicationId) {
		// Clears the contexts of every user for the communication at once and returns the count
		// that delete reports.
		return delete("DELETE FROM SFFND_COMM_LAST_FILTER_CONTEXT WHERE COMM_ID = ? ", params(communicationId));
	}

	/**
	 * Removes the communication itself.
	 */
	@Override
	public void deleteCommunication(String communicationId) {
		// Touches only SFFND_COMM. Routings, filter contexts and embedded objects live in other
		// tables, which deleteACommunicationRouting, deleteCommunicationFilterContext and the
		// embedded-object deletes above clear.
		delete("DELETE FROM SFFND_COMM WHERE COMM_ID = ? ", params(communicationId));
	}

	/* ---------------------------------------------------------------- methods without a caller */

	@Override
	public boolean selectCheckForForwardedCommunication(String communicationId, String userId) {
		// The message of each of these methods names the interface method, so the exception alone
		// shows which call was reached; none of them touches the database.
		throw new UnsupportedOperationException("ICommunicationDao.selectCheckForForwardedCommunication has no caller");
	}

	@Override
	public boolean selectGetReplyRequirement(String communicationId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectGetReplyRequirement has no caller");
	}

	@Override
	public int updateRoutingStatusToComplete(String communicationId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.updateRoutingStatusToComplete has no caller");
	}

	@Override
	public List selectCommunicationToQueue(String communicationId, String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommunicationToQueue has no caller");
	}

	@Override
	public Map selectCommunicationInformation(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommunicationInformation has no caller");
	}

	@Override
	public List selectCommunicationChildren(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommunicationChildren has no caller");
	}

	@Override
	public String selectCommunicationReplyStatus(String commId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommunicationReplyStatus has no caller");
	}

	@Override
	public boolean selectAllRoutingNoneUnread(String communicationId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectAllRoutingNoneUnread has no caller");
	}

	@Override
	public int updateRoutingToActiveStatus(String commId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.updateRoutingToActiveStatus has no caller");
	}

	@Override
	public int updateToInProcessStatus(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.updateToInProcessStatus has no caller");
	}

	@Override
	public void deleteACommunication(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.deleteACommunication has no caller");
	}

	@Override
	public boolean selectVerifyStatusIsAQueue(String status) {
		throw new UnsupportedOperationException("ICommunicationDao.selectVerifyStatusIsAQueue has no caller");
	}

	/**
	 * Every argument is ignored, null ones included, since the exception comes before any is read.
	 */
	@Override
	public void insertCommunication(String id, String siteId, String type, String subject, String status, String priority, String fromId, String fromName, String toId, String toName, String queueId, String queueName, String threadId, String parentId, String relatedWorkOrderId, String relatedDiscrepancyId, String relatedOrderId, String relatedPlanId, String relatedObjectId, String relatedStpId, String relatedMsgId, String description, Number routingSequence, Number level, Number numberOfReplies, Number numberOfRoutings, Number numberOfObjects, String replyStatus, String replyRequirement, String private_1, String notify, String activation, Date expirationDate, Date reminderDate, Date deliveryDate, Date receiptDate, Date processDate, String author, String modifyUserId, String userContext1, String userContext2, String siteContext) {
		throw new UnsupportedOperationException("ICommunicationDao.insertCommunication has no caller");
	}

	@Override
	public void insertCommunicationRoute(String commId, String siteId, String userId, Date currentDate, Date prevDate, Number sequence) {
		throw new UnsupportedOperationException("ICommunicationDao.insertCommunicationRoute has no caller");
	}

	@Override
	public void insertForwardReplyCommunication(String existingSiteId, String commId, String status, String userId, String queueId, String queueName, String threadId, String parentCommId, String subject, String description, String forwardReply, String forwardTo, String comments, String replyStatus, String replyRequired, String relatedPlanId, String relatedStpId, String relatedMsgId, String relatedObjectId, String relatedOrderId, String relatedDiscrepancyId, String relatedWorkOrderId, String siteContext, String priority, String activation, Number routingSequence, Number addedLevel, Number level, Number numberOfRoutings, Number numberOfReplies, String author, String modifyUserId, String fromName, String toName, String privateFlag, Date currentDate, Date receiptDate, Date processDate, Date dueDate, Date expirationDate, boolean communicationExists, String userId1, String userId2, String userContext1, String userContext2, String userContext3) {
		throw new UnsupportedOperationException("ICommunicationDao.insertForwardReplyCommunication has no caller");
	}

	@Override
	public boolean selectIsMemberOfQualifiedRouting(String commId, String queueId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectIsMemberOfQualifiedRouting has no caller");
	}

	@Override
	public boolean selectIsCommunicationAReply(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectIsCommunicationAReply has no caller");
	}

	@Override
	public void insertNewCommunicationRouting(String commId, String siteId, String userid, String forwardStatus, Date currentDate, Date prevDate, Number sequence) {
		throw new UnsupportedOperationException("ICommunicationDao.insertNewCommunicationRouting has no caller");
	}

	@Override
	public int updateCommunicationRouting(String commId, Date currentDate, Date prevDate, Number routingSeq, String userId, String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.updateCommunicationRouting has no caller");
	}

	@Override
	public List selectPendingChildren(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectPendingChildren has no caller");
	}

	@Override
	public int updateReplyStatus(String commId, String replyStatus) {
		throw new UnsupportedOperationException("ICommunicationDao.updateReplyStatus has no caller");
	}

	@Override
	public int updateCommunicationStatus(String commId, String status) {
		throw new UnsupportedOperationException("ICommunicationDao.updateCommunicationStatus has no caller");
	}

	@Override
	public Map selectIsSendCommunicationAReply(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectIsSendCommunicationAReply has no caller");
	}

	@Override
	public boolean selectCheckForInProcessRoutings(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCheckForInProcessRoutings has no caller");
	}

	@Override
	public int updateToCompleteStatus(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.updateToCompleteStatus has no caller");
	}

	@Override
	public String selectParentCommunicationInformation(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectParentCommunicationInformation has no caller");
	}

	@Override
	public int updateCommunication(String commId, String siteId, String type, String subject, String temp, String priority, String fromId, String fromStr, String toId, String toStr, String queueId, String queueStr, String parentId, String levelStr, String orderId, String discId, String docId, Number numOfReplies, Number level, Number numOfRoutings, Number numOfObjects, Number routingSeq, String replyStatusFlag, String replyRequiredFlag, String status, String notify, String activation, Date dateCreated, Date dateExpired, Date dateWarning, Date dateReceive, Date dlvryDate, String userId, String modifyUser, String containerId, String timeStatus, String dlvryStatus, String author) {
		throw new UnsupportedOperationException("ICommunicationDao.updateCommunication has no caller");
	}

	@Override
	public boolean selectIsUserARecipient(String commId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectIsUserARecipient has no caller");
	}

	@Override
	public boolean selectUserHasAcknowledged(String commId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectUserHasAcknowledged has no caller");
	}

	@Override
	public boolean selectIsUserAFromQueueMember(String commId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectIsUserAFromQueueMember has no caller");
	}

	@Override
	public int selectAllRoutingsNoneUnread(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectAllRoutingsNoneUnread has no caller");
	}

	@Override
	public int selectAllRoutings(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectAllRoutings has no caller");
	}

	@Override
	public Map selectStandardOperationInformation(String stpSite, Number stdOpId, Number stdOpSeq, Number stdOpRev) {
		throw new UnsupportedOperationException("ICommunicationDao.selectStandardOperationInformation has no caller");
	}

	@Override
	public List selectParentCommunicationToQueue(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectParentCommunicationToQueue has no caller");
	}

	@Override
	public List selectCommunicationRoutings(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommunicationRoutings has no caller");
	}

	@Override
	public int updateRoutingStatus(String siteId, String status) {
		throw new UnsupportedOperationException("ICommunicationDao.updateRoutingStatus has no caller");
	}

	@Override
	public void insertCommunicationQueue(String commId, String queueId, String queueName) {
		throw new UnsupportedOperationException("ICommunicationDao.insertCommunicationQueue has no caller");
	}

	@Override
	public String selectObsoleteRecordFlag(String siteId, String queueId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectObsoleteRecordFlag has no caller");
	}

	@Override
	public int updateCommunicationQueue(String commId, String status, String author, String modifyUserId, String siteContext) {
		throw new UnsupportedOperationException("ICommunicationDao.updateCommunicationQueue has no caller");
	}

	@Override
	public int deleteCommunicationQueue(String siteId, String queueId) {
		throw new UnsupportedOperationException("ICommunicationDao.deleteCommunicationQueue has no caller");
	}

	@Override
	public String selectNextSequenceId() {
		throw new UnsupportedOperationException("ICommunicationDao.selectNextSequenceId has no caller");
	}

	@Override
	public void updateCommunicationText(String data, String seqNo) {
		throw new UnsupportedOperationException("ICommunicationDao.updateCommunicationText has no caller");
	}

	@Override
	public int deleteHTReferenceCommunicationText(String refId) {
		throw new UnsupportedOperationException("ICommunicationDao.deleteHTReferenceCommunicationText has no caller");
	}

	@Override
	public List selectAreRoutingsActive(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectAreRoutingsActive has no caller");
	}

	@Override
	public List selectWorkOrderInformation(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectWorkOrderInformation has no caller");
	}

	@Override
	public List selectDiscrepancyInformation(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectDiscrepancyInformation has no caller");
	}

	@Override
	public List selectCommunicationInformationList(String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommunicationInformationList has no caller");
	}

	@Override
	public List selectToQueue(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectToQueue has no caller");
	}

	@Override
	public boolean selectCommunicationRoutingExists(String commId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommunicationRoutingExists has no caller");
	}

	@Override
	public boolean selectIsUserRecipient(String commId, String userId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectIsUserRecipient has no caller");
	}

	@Override
	public boolean selectIsUserFromQueueMember(String commId, String siteId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectIsUserFromQueueMember has no caller");
	}

	@Override
	public List selectHtReferenceTextObjects(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectHtReferenceTextObjects has no caller");
	}

	@Override
	public List selectDiscDetailFromCommId(String commId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectDiscDetailFromCommId has no caller");
	}

	@Override
	public void insertCommunicationFilterContext(String commId, String userId, String key, String value) {
		throw new UnsupportedOperationException("ICommunicationDao.insertCommunicationFilterContext has no caller");
	}

	@Override
	public int updateCommunicationFilterContext(String commId, String userId, String key, String value) {
		throw new UnsupportedOperationException("ICommunicationDao.updateCommunicationFilterContext has no caller");
	}

	@Override
	public boolean communicationFilterContextExists(String commId, String userId, String key) {
		throw new UnsupportedOperationException("ICommunicationDao.communicationFilterContextExists has no caller");
	}

	@Override
	public List selectCommTextObjects(String objectId, String siteId, String refId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommTextObjects has no caller");
	}

	@Override
	public boolean selectCommTextObjectExists(String refId, String imageId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommTextObjectExists has no caller");
	}

	@Override
	public List selectCommIllusObjects(String commId, String siteId, String applFlag) {
		throw new UnsupportedOperationException("ICommunicationDao.selectCommIllusObjects has no caller");
	}

	/**
	 * Unlike the raw List results elsewhere, this signature promises maps of Number values, but
	 * the body still throws before any query.
	 */
	@Override
	public List<Map<String, Number>> selectDisplayLineNoListForComm(String communicationId, String objectId) {
		throw new UnsupportedOperationException("ICommunicationDao.selectDisplayLineNoListForComm has no caller");
	}

	/**
	 * Like the methods above, it throws before reading communicationId, objectId, rtfRefId or
	 * lineNo, so no row changes.
	 */
	@Override
	public int updateCommMMObjectOnDragAndDrop(String communicationId, String objectId, String rtfRefId, Number lineNo) {
		throw new UnsupportedOperationException("ICommunicationDao.updateCommMMObjectOnDragAndDrop has no caller");
	}
}
