package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.ICaRequestDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * JDBC implementation of {@link ICaRequestDao}: corrective action requests (SFQA_CA_REQUEST) with
 * their text (SFQA_CA_REQUEST_TEXT and its references SFFND_HTREF_CA_REQUEST_TEXT), image lists
 * (SFQA_CA_REQUEST_MM_OBJECTS), affected items, tools, work locations, customers, machines and
 * suppliers (SFQA_CA_REQ_AFFECTED_*), team (SFQA_CA_REQ_AFFECTED_TEAM_ASGN), the corrective actions
 * they were linked to (SFQA_CA_REQ_DESC_XREF), the discrepancy items that raised them
 * (SFQA_DISC_ITEM.CA_REQUEST_ID), the last filter users applied to their grids
 * (SFQA_CA_REQ_LAST_FILTER_CONTEXT), and the request types (SFQA_CA_REQUEST_TYPE_DEF) and source
 * document types (SFQA_CA_REQ_SOURCE_DOC_TYPE_DEF).
 * <p>
 * The interface's parameter names do not say what its callers pass; the parameters here are named
 * after what they pass, in their order. The statements are in their Oracle form. Methods of the
 * interface that nothing calls throw {@link UnsupportedOperationException}.
 * </p>
 */
public class CaRequestDaoImpl extends JdbcDaoSupport implements ICaRequestDao {

	/**
	 * Used only in the message built by notCalled.
	 */
	private static final String INTERFACE_NAME = "ICaRequestDao";

	/** The user-configurable columns of a request, in the order the callers pass them. */
	private static final String UCF_COLUMNS = ucf("UCF_CA_REQUEST_");

	/** The columns that describe the problem of a request and its risk ratings. */
	private static final String ISSUE_COLUMNS = "ISSUE_DESC, PROB_PHYSICAL_EVIDENCE, PROB_FIRST_OBSERVED, PROB_OCCURRING_TREND, "
			+ "PROB_OCCURRING_PLACES, PROB_OCCURED_BEFORE, PROB_IMPACT, AFFECTED_BY_PROBLEM, RISK_LIKELIHOOD_RAT_ID, "
			+ "RISK_SEVERITY_RAT_ID, RISK_DETECTABILITY_RAT_ID";

	/** The ids of image list entries. */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * selectCaRequestSequenceId depends on this being set.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ the request

	/**
	 * Creates a request (request, user, request type, status, affected program, source group,
	 * source contact, source document type and number, priority, title, customer, discrepancy
	 * instructions type).
	 */
	@Override
	public void insertCaRequest(String caRequestId, String userName, String requestType, String requestStatus,
			String program, String sourceGroup, String sourceContact, String sourceDocumentType, String sourceDocumentNo,
			String priority, String requestTitle, String customerId, String workFlow) {
		// Thirteen bound values come before DATE_CREATED: the twelve request columns and
		// CREATED_BY. userName fills both CREATED_BY and UPDT_USERID.
		String sql = "INSERT INTO SFQA_CA_REQUEST (CA_REQUEST_ID, REQUEST_TYPE, REQUEST_STATUS, AFFECTED_PROGRAM, SOURCE_GROUP, "
				+ "SOURCE_CONTACT, SOURCE_DOC_TYPE, SOURCE_DOC_NO, SCHED_PRIORITY, REQUEST_TITLE, CUST_ID, WORK_FLOW, "
				+ "CREATED_BY, DATE_CREATED, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(caRequestId, requestType, requestStatus, program, sourceGroup, sourceContact, sourceDocumentType,
				sourceDocumentNo, priority, requestTitle, customerId, workFlow, userName, userName, "INSERTED"));
	}

	/**
	 * Creates a request with its problem description, risk ratings and user fields (request, user,
	 * request type, status, affected program, source group, source contact, source document type
	 * and number, priority, title, customer, discrepancy instructions type, issue description,
	 * physical evidence, first observed, trend, places, occurred before, impact, affected by the
	 * problem, likelihood, severity and detectability ratings, user fields VCH1-15, NUM1-5,
	 * DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2).
	 */
	@Override
	public void insertCaRequest(String caRequestId, String userName, String requestType, String requestStatus,
			String program, String sourceGroup, String sourceContact, String sourceDocumentType, String sourceDocumentNo,
			String priority, String requestTitle, String customerId, String workFlow, String issueDescription,
			String problemPhysicalEvidence, String problemFirstObserved, String problemOccurringTrend,
			String problemOccurringPlaces, String problemOccurredBefore, String problemImpact, String affectedByProblem,
			String riskLikelihoodRatingId, String riskSeverityRatingId, String riskDetectabilityRatingId,
			String ucfCaRequestVch1, String ucfCaRequestVch2, String ucfCaRequestVch3, String ucfCaRequestVch4,
			String ucfCaRequestVch5, String ucfCaRequestVch6, String ucfCaRequestVch7, String ucfCaRequestVch8,
			String ucfCaRequestVch9, String ucfCaRequestVch10, String ucfCaRequestVch11, String ucfCaRequestVch12,
			String ucfCaRequestVch13, String ucfCaRequestVch14, String ucfCaRequestVch15, Number ucfCaRequestNum1,
			Number ucfCaRequestNum2, Number ucfCaRequestNum3, Number ucfCaRequestNum4, Number ucfCaRequestNum5,
			Date ucfCaRequestDate1, Date ucfCaRequestDate2, Date ucfCaRequestDate3, Date ucfCaRequestDate4,
			Date ucfCaRequestDate5, String ucfCaRequestFlag1, String ucfCaRequestFlag2, String ucfCaRequestFlag3,
			String ucfCaRequestFlag4, String ucfCaRequestFlag5, String ucfCaRequestVch2551, String ucfCaRequestVch2552,
			String ucfCaRequestVch2553, String ucfCaRequestVch40001, String ucfCaRequestVch40002) {
		// The placeholder count is 12 fixed columns, 11 from ISSUE_COLUMNS and 35 from
		// UCF_COLUMNS, 58 in all. CREATED_BY, DATE_CREATED, UPDT_USERID, TIME_STAMP and
		// LAST_ACTION follow, with the two timestamps written into the SQL rather than bound. The
		// count must change with either constant, and the bind list below must keep the same
		// column order.
		String sql = "INSERT INTO SFQA_CA_REQUEST (CA_REQUEST_ID, REQUEST_TYPE, REQUEST_STATUS, AFFECTED_PROGRAM, SOURCE_GROUP, "
				+ "SOURCE_CONTACT, SOURCE_DOC_TYPE, SOURCE_DOC_NO, SCHED_PRIORITY, REQUEST_TITLE, CUST_ID, WORK_FLOW, "
				+ ISSUE_COLUMNS + ", " + UCF_COLUMNS + ", CREATED_BY, DATE_CREATED, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES ("
				+ placeholders(12 + 11 + 35) + ", ?, " + getTimestampFunction() + ", ?, " + getTimestampFunction() + ", ?) ";
		// The user fields follow ucf's order: VCH, NUM, DATE, FLAG, VCH255, VCH4000. userName is
		// bound twice, for CREATED_BY and for UPDT_USERID.
		insert(sql, params(caRequestId, requestType, requestStatus, program, sourceGroup, sourceContact, sourceDocumentType,
				sourceDocumentNo, priority, requestTitle, customerId, workFlow, issueDescription, problemPhysicalEvidence,
				problemFirstObserved, problemOccurringTrend, problemOccurringPlaces, problemOccurredBefore, problemImpact,
				affectedByProblem, riskLikelihoodRatingId, riskSeverityRatingId, riskDetectabilityRatingId, ucfCaRequestVch1,
				ucfCaRequestVch2, ucfCaRequestVch3, ucfCaRequestVch4, ucfCaRequestVch5, ucfCaRequestVch6, ucfCaRequestVch7,
				ucfCaRequestVch8, ucfCaRequestVch9, ucfCaRequestVch10, ucfCaRequestVch11, ucfCaRequestVch12, ucfCaRequestVch13,
				ucfCaRequestVch14, ucfCaRequestVch15, ucfCaRequestNum1, ucfCaRequestNum2, ucfCaRequestNum3, ucfCaRequestNum4,
				ucfCaRequestNum5, ucfCaRequestDate1, ucfCaRequestDate2, ucfCaRequestDate3, ucfCaRequestDate4, ucfCaRequestDate5,
				ucfCaRequestFlag1, ucfCaRequestFlag2, ucfCaRequestFlag3, ucfCaRequestFlag4, ucfCaRequestFlag5,
				ucfCaRequestVch2551, ucfCaRequestVch2552, ucfCaRequestVch2553, ucfCaRequestVch40001, ucfCaRequestVch40002,
				userName, userName, "INSERTED"));
	}

	/**
	 * A request with the descriptions and scores of its risk ratings (every column of
	 * SFQA_CA_REQUEST, RISK_LIKELIHOOD_RAT_DESC, RISK_LIKELIHOOD_RAT_SCORE, RISK_SEVERITY_RAT_DESC,
	 * RISK_SEVERITY_RAT_SCORE, RISK_DETECTABILITY_RAT_DESC, RISK_DETECTABILITY_RAT_SCORE); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectCaRequest(String caRequestId) {
		// The outer joins keep a request whose rating ids are null or undefined, with null
		// descriptions and scores for those ratings.
		String sql = "SELECT A.*, E.RISK_LIKELIHOOD_RAT_DESC, E.RISK_LIKELIHOOD_RAT_SCORE, C.RISK_SEVERITY_RAT_DESC, "
				+ "C.RISK_SEVERITY_RAT_SCORE, D.RISK_DETECTABILITY_RAT_DESC, D.RISK_DETECTABILITY_RAT_SCORE FROM SFQA_CA_REQUEST A "
				+ "LEFT OUTER JOIN SFFND_RISK_LIKELIHOOD_RAT_DEF E ON E.RISK_LIKELIHOOD_RAT_ID = A.RISK_LIKELIHOOD_RAT_ID "
				+ "LEFT OUTER JOIN SFFND_RISK_SEVERITY_RAT_DEF C ON C.RISK_SEVERITY_RAT_ID = A.RISK_SEVERITY_RAT_ID "
				+ "LEFT OUTER JOIN SFFND_RISK_DETECTABILITY_RAT_DEF D ON D.RISK_DETECTABILITY_RAT_ID = A.RISK_DETECTABILITY_RAT_ID "
				+ "WHERE A.CA_REQUEST_ID = ? ";
		return queryForMap(sql, params(caRequestId));
	}

	/**
	 * Sets the status of a request (status, request).
	 */
	@Override
	public int updateCaRequest(String requestStatus, String caRequestId) {
		String sql = "UPDATE SFQA_CA_REQUEST SET REQUEST_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? ";
		// The recorded user is the one in the security context, as this form takes no user.
		return update(sql, params(requestStatus, ContextUtil.getUsername(), "UPDATED", caRequestId));
	}

	/**
	 * Sets the status of a request with the notes of the change (user, status, notes, request).
	 */
	@Override
	public int updateCaRequest(String userName, String requestStatus, String statusChangeNotes, String caRequestId) {
		String sql = "UPDATE SFQA_CA_REQUEST SET REQUEST_STATUS = ?, STATUS_CHG_NOTES = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? ";
		return update(sql, params(requestStatus, statusChangeNotes, userName, "UPDATED", caRequestId));
	}

	/**
	 * Updates a request (user, request type, affected program, source group, source document type
	 * and number, priority, title, customer, source contact, request, user fields VCH1-15, NUM1-5,
	 * DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2).
	 */
	@Override
	public int updateCaRequest(String userName, String requestType, String program, String sourceGroup,
			String sourceDocumentType, String sourceDocumentNo, String priority, String requestTitle, String customerId,
			String sourceContact, String caRequestId, String ucfCaRequestVch1, String ucfCaRequestVch2,
			String ucfCaRequestVch3, String ucfCaRequestVch4, String ucfCaRequestVch5, String ucfCaRequestVch6,
			String ucfCaRequestVch7, String ucfCaRequestVch8, String ucfCaRequestVch9, String ucfCaRequestVch10,
			String ucfCaRequestVch11, String ucfCaRequestVch12, String ucfCaRequestVch13, String ucfCaRequestVch14,
			String ucfCaRequestVch15, Number ucfCaRequestNum1, Number ucfCaRequestNum2, Number ucfCaRequestNum3,
			Number ucfCaRequestNum4, Number ucfCaRequestNum5, Date ucfCaRequestDate1, Date ucfCaRequestDate2,
			Date ucfCaRequestDate3, Date ucfCaRequestDate4, Date ucfCaRequestDate5, String ucfCaRequestFlag1,
			String ucfCaRequestFlag2, String ucfCaRequestFlag3, String ucfCaRequestFlag4, String ucfCaRequestFlag5,
			String ucfCaRequestVch2551, String ucfCaRequestVch2552, String ucfCaRequestVch2553, String ucfCaRequestVch40001,
			String ucfCaRequestVch40002) {
		// setList leaves a trailing ", " after the last user field, so UPDT_USERID follows it
		// directly. The bind values must follow ucf's column order, then the user, LAST_ACTION and
		// the request id for the WHERE clause.
		String sql = "UPDATE SFQA_CA_REQUEST SET REQUEST_TYPE = ?, AFFECTED_PROGRAM = ?, SOURCE_GROUP = ?, SOURCE_DOC_TYPE = ?, "
				+ "SOURCE_DOC_NO = ?, SCHED_PRIORITY = ?, REQUEST_TITLE = ?, CUST_ID = ?, SOURCE_CONTACT = ?, " + setList(UCF_COLUMNS)
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? ";
		return update(sql, params(requestType, program, sourceGroup, sourceDocumentType, sourceDocumentNo, priority,
				requestTitle, customerId, sourceContact, ucfCaRequestVch1, ucfCaRequestVch2, ucfCaRequestVch3, ucfCaRequestVch4,
				ucfCaRequestVch5, ucfCaRequestVch6, ucfCaRequestVch7, ucfCaRequestVch8, ucfCaRequestVch9, ucfCaRequestVch10,
				ucfCaRequestVch11, ucfCaRequestVch12, ucfCaRequestVch13, ucfCaRequestVch14, ucfCaRequestVch15, ucfCaRequestNum1,
				ucfCaRequestNum2, ucfCaRequestNum3, ucfCaRequestNum4, ucfCaRequestNum5, ucfCaRequestDate1, ucfCaRequestDate2,
				ucfCaRequestDate3, ucfCaRequestDate4, ucfCaRequestDate5, ucfCaRequestFlag1, ucfCaRequestFlag2, ucfCaRequestFlag3,
				ucfCaRequestFlag4, ucfCaRequestFlag5, ucfCaRequestVch2551, ucfCaRequestVch2552, ucfCaRequestVch2553,
				ucfCaRequestVch40001, ucfCaRequestVch40002, userName, "UPDATED", caRequestId));
	}

	/**
	 * Updates the problem description and risk ratings of a request (issue description, physical
	 * evidence, first observed, trend, places, occurred before, impact, affected by the problem,
	 * likelihood, severity and detectability ratings, user, request).
	 */
	@Override
	public int updateCARequestDescription(String issueDescription, String problemPhysicalEvidence,
			String problemFirstObserved, String problemOccurringTrend, String problemOccurringPlaces,
			String problemOccurredBefore, String problemImpact, String affectedByProblem, String riskLikelihoodRatingId,
			String riskSeverityRatingId, String riskDetectabilityRatingId, String userName, String caRequestId) {
		// setList gives eleven "column = ?, " assignments in ISSUE_COLUMNS order, and the first
		// eleven bind values must match that order.
		String sql = "UPDATE SFQA_CA_REQUEST SET " + setList(ISSUE_COLUMNS) + "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? ";
		return update(sql, params(issueDescription, problemPhysicalEvidence, problemFirstObserved, problemOccurringTrend,
				problemOccurringPlaces, problemOccurredBefore, problemImpact, affectedByProblem, riskLikelihoodRatingId,
				riskSeverityRatingId, riskDetectabilityRatingId, userName, "UPDATED", caRequestId));
	}

	/**
	 * Sets the risk ratings of a request (request, user, likelihood, severity and detectability
	 * ratings).
	 */
	@Override
	public void updateCaRequestRiskRateDescription(String caRequestId, String userName, String riskLikelihoodRatingId,
			String riskSeverityRatingId, String riskDetectabilityRatingId) {
		String sql = "UPDATE SFQA_CA_REQUEST SET RISK_LIKELIHOOD_RAT_ID = ?, RISK_SEVERITY_RAT_ID = ?, RISK_DETECTABILITY_RAT_ID = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? ";
		update(sql, params(riskLikelihoodRatingId, riskSeverityRatingId, riskDetectabilityRatingId, userName, "UPDATED",
				caRequestId));
	}

	/**
	 * Deletes a request.
	 */
	@Override
	public int deleteCaRequest(String caRequestId) {
		return delete("DELETE FROM SFQA_CA_REQUEST WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/**
	 * Whether the affected program is defined.
	 */
	@Override
	public boolean selectProgramExists(String program) {
		return exists("SELECT 1 FROM SFFND_PROGRAM_DEF WHERE PROGRAM = ? ", params(program));
	}

	/**
	 * Whether the request is the subject of a work order or plan.
	 */
	@Override
	public boolean selectCaRequestSubjectExists(String caRequestId) {
		// The UNION covers order subjects and plan subjects. The id is bound once for each branch.
		String sql = "SELECT 1 FROM SFOR_SFWID_ORDER_SUBJECT WHERE CA_REQUEST_ID = ? UNION SELECT 1 FROM SFOR_SFPL_PLAN_SUBJECT "
				+ "WHERE CA_REQUEST_ID = ? ";
		return exists(sql, params(caRequestId, caRequestId));
	}

	/**
	 * A new id for an image list entry of a request.
	 */
	@Override
	public String selectCaRequestSequenceId() {
		// soluminaSequence starts null, so setSoluminaSequence must have been called first.
		return soluminaSequence.nextStringValue();
	}

	// ------------------------------------------------------------------ corrective action links

	/**
	 * Whether the request was linked to a corrective action.
	 */
	@Override
	public boolean selectCaRequestDescriptionReferenceExists(String caRequestId) {
		return exists("SELECT 1 FROM SFQA_CA_REQ_DESC_XREF WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/**
	 * Links the request to a corrective action (corrective action, request, user).
	 */
	@Override
	public void insertCaRequestDescriptionReference(String caId, String caRequestId, String userName) {
		String sql = "INSERT INTO SFQA_CA_REQ_DESC_XREF (CA_ID, CA_REQUEST_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(caId, caRequestId, userName, "INSERTED"));
	}

	/**
	 * Unlinks the request from a corrective action (corrective action, request).
	 */
	@Override
	public int deleteCaRequestDescriptionReference(String caId, String caRequestId) {
		return delete("DELETE FROM SFQA_CA_REQ_DESC_XREF WHERE CA_ID = ? AND CA_REQUEST_ID = ? ", params(caId, caRequestId));
	}

	/**
	 * Whether the request is linked to the corrective action (request, corrective action).
	 */
	@Override
	public boolean isCaRequestLinkedtoCa(String caRequestId, String caId) {
		return exists("SELECT 1 FROM SFQA_CA_REQ_DESC_XREF WHERE CA_REQUEST_ID = ? AND CA_ID = ? ", params(caRequestId, caId));
	}

	// ------------------------------------------------------------------ discrepancy items

	/**
	 * Whether a discrepancy item refers to the request.
	 */
	@Override
	public boolean selectCaRequestLinkedDIExists(String caRequestId) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/**
	 * The discrepancy items that refer to the request (DISC_ID, DISC_LINE_NO, DISC_LINE_STATUS).
	 */
	@Override
	public List selectCaRequestDiscrepancyItems(String caRequestId) {
		return queryForList("SELECT DISC_ID, DISC_LINE_NO, DISC_LINE_STATUS FROM SFQA_DISC_ITEM WHERE CA_REQUEST_ID = ? "
				+ "ORDER BY DISC_ID, DISC_LINE_NO ", params(caRequestId));
	}

	/**
	 * Makes a discrepancy item refer to the request (discrepancy, line, request).
	 */
	@Override
	public void updateDiscrepancyItemForCaRequest(String discrepancyId, Number discrepancyLineNumber, String caRequestId) {
		// This is the same update with the user from the security context; its row count is
		// dropped.
		updateDiscItemCaRequest(discrepancyId, discrepancyLineNumber, caRequestId, ContextUtil.getUsername());
	}

	/**
	 * Makes a discrepancy item refer to the request (discrepancy, line, request, user).
	 */
	@Override
	public int updateDiscItemCaRequest(String discrepancyId, Number discrepancyLineNumber, String caRequestId,
			String userName) {
		String sql = "UPDATE SFQA_DISC_ITEM SET CA_REQUEST_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(caRequestId, userName, "UPDATED", discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Makes a discrepancy item that refers to the request refer to another one instead, or to none
	 * (new request or null, discrepancy, line, current request).
	 */
	@Override
	public int updateDiscrepancyItem(String newCaRequestId, String discrepancyId, Number discrepancyLineNumber,
			String caRequestId) {
		// The extra CA_REQUEST_ID test changes the item only while it still refers to caRequestId;
		// otherwise 0 rows change. A null newCaRequestId clears the link. A null caRequestId
		// matches nothing, as "= NULL" is never true.
		String sql = "UPDATE SFQA_DISC_ITEM SET CA_REQUEST_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND CA_REQUEST_ID = ? ";
		return update(sql, params(newCaRequestId, ContextUtil.getUsername(), "UPDATED", discrepancyId, discrepancyLineNumber,
				caRequestId));
	}

	/**
	 * Gives the discrepancy items that refer to the request the corrective action it was linked to
	 * (corrective action, request).
	 */
	@Override
	public int updateDiscItemCaLink(String caId, String caRequestId) {
		// Every discrepancy item that refers to the request gets the corrective action, not one
		// line.
		String sql = "UPDATE SFQA_DISC_ITEM SET CA_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? ";
		return update(sql, params(caId, ContextUtil.getUsername(), "UPDATED", caRequestId));
	}

	/**
	 * The part and locations of a discrepancy item (ITEM_ID, ITEM_TYPE, PART_NO, PART_CHG,
	 * REJECT_LOCATION_ID, REJECT_DEPARTMENT_ID, REJECT_CENTER_ID, RESP_LOCATION_ID) (discrepancy,
	 * line); throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscItem(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT ITEM_ID, ITEM_TYPE, PART_NO, PART_CHG, REJECT_LOCATION_ID, REJECT_DEPARTMENT_ID, REJECT_CENTER_ID, "
				+ "RESP_LOCATION_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The item type of the discrepancy item a request is started from (ITEM_TYPE); throws
	 * EmptyResultDataAccessException when it does not exist (discrepancy, line).
	 */
	@Override
	public Map selectDefaultItemTypeOnInitCaRequest(String discrepancyId, Number discrepancyLineNumber) {
		// The map also carries ITEM_SUBTYPE.
		return queryForMap("SELECT ITEM_TYPE, ITEM_SUBTYPE FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the request was raised from an audit finding: a discrepancy item with audit
	 * instructions refers to it, in the order and operation when they are given (request, order,
	 * operation key).
	 */
	@Override
	public boolean isAuditDiscrepancyOrCA(String caRequestId, String orderId, Number operationKey) {
		// The item's own instruction type, when set, is used in place of the discrepancy type. The
		// OR also accepts any item of a discrepancy whose type is AUDIT, whatever the item's
		// instruction type. A null order id or operation key drops that filter. Each is bound
		// twice, once for the IS NULL test and once for the comparison.
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM I JOIN SFQA_DISC_DESC D ON D.DISC_ID = I.DISC_ID WHERE I.CA_REQUEST_ID = ? "
				+ "AND (COALESCE(I.DISP_INSTR_TYPE, D.DISC_TYPE) = ? OR D.DISC_TYPE = ?) AND (? IS NULL OR I.ORDER_ID = ?) "
				+ "AND (? IS NULL OR I.OPER_KEY = ?) ";
		return exists(sql, params(caRequestId, "AUDIT", "AUDIT", orderId, orderId, operationKey, operationKey));
	}

	// ------------------------------------------------------------------ text

	/**
	 * Whether the request has a text.
	 */
	@Override
	public boolean selectCaRequestTextExists(String caRequestId) {
		return exists("SELECT 1 FROM SFQA_CA_REQUEST_TEXT WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/**
	 * The text of the request; null when it has none.
	 */
	@Override
	public String selectCaRequestText(String caRequestId) {
		// The row is read as a list rather than a single-row map, so a missing text gives null
		// instead of an exception. Only the first row is used.
		List rows = queryForList("SELECT TEXT FROM SFQA_CA_REQUEST_TEXT WHERE CA_REQUEST_ID = ? ", params(caRequestId));
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("TEXT");
	}

	/**
	 * Gives the request its text (request, user, text).
	 */
	@Override
	public void insertCaRequestText(String caRequestId, String userName, String text) {
		String sql = "INSERT INTO SFQA_CA_REQUEST_TEXT (CA_REQUEST_ID, TEXT, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(caRequestId, text, userName, "INSERTED"));
	}

	/**
	 * Replaces the text of the request (user, request, text).
	 */
	@Override
	public int updateCaRequestText(String userName, String caRequestId, String text) {
		// This returns 0 when the request has no text row, and nothing is inserted in that case.
		String sql = "UPDATE SFQA_CA_REQUEST_TEXT SET TEXT = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? ";
		return update(sql, params(text, userName, "UPDATED", caRequestId));
	}

	/**
	 * Deletes the text of the request.
	 */
	@Override
	public int deleteCaRequestText(String caRequestId) {
		return delete("DELETE FROM SFQA_CA_REQUEST_TEXT WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/**
	 * Deletes the references of the request's text.
	 */
	@Override
	public int deleteCaRequestHtReferenceText(String caRequestId) {
		return delete("DELETE FROM SFFND_HTREF_CA_REQUEST_TEXT WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/**
	 * The text objects the request's text refers to (OBJECT_ID); when reconciling, only those
	 * whose reference was marked DELETED.
	 */
	@Override
	public List selectHtReferenceCaRequestTextObjects(String caRequestId, boolean reconcile) {
		// The reconcile filter adds a third placeholder, so each branch binds its own list: two
		// values without it, three with it. DISTINCT returns each object once when several
		// references point to it. Only references named 'TextObject' that carry an object id are
		// read.
		String sql = "SELECT DISTINCT OBJECT_ID FROM SFFND_HTREF_CA_REQUEST_TEXT WHERE CA_REQUEST_ID = ? AND OBJECT_NAME = ? "
				+ "AND OBJECT_ID IS NOT NULL " + (reconcile ? "AND LAST_ACTION = ? " : "");
		if (reconcile) {
			return queryForList(sql, params(caRequestId, "TextObject", "DELETED"));
		}
		return queryForList(sql, params(caRequestId, "TextObject"));
	}

	// ------------------------------------------------------------------ image lists

	/**
	 * The objects of the image lists of the request, of one text reference when one is given
	 * (OBJECT_ID, OBJECT_TAG, OBJECT_REV, OBJECT_TYPE, SECURITY_GROUP, ACQUIRE_EXPRESS,
	 * INTERNAL_FLAG, CLASSIFICATION, OBJECT_DAT_COL_ID, OBJECT_REFERENCE, REF_ID, RTF_LINK_ID)
	 * (request, reference or null, display size).
	 */
	@Override
	public List selectCaRequestMMObjects(String caRequestId, String referenceId, String displaySize) {
		String sql = "SELECT X.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV, M.OBJECT_TYPE, M.SECURITY_GROUP, M.ACQUIRE_EXPRESS, "
				+ "M.INTERNAL_FLAG, M.CLASSIFICATION, X.OBJECT_DAT_COL_ID, X.OBJECT_DAT_COL_ID AS OBJECT_REFERENCE, X.REF_ID, "
				+ "X.RTF_LINK_ID, X.BLOCK_ID FROM SFQA_CA_REQUEST_MM_OBJECTS X JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = X.OBJECT_ID "
				+ "WHERE X.CA_REQUEST_ID = ? AND (? IS NULL OR X.REF_ID = ?) ORDER BY X.REF_ID, X.POSITION ";
		// A null referenceId returns the entries of every reference, which is why it is bound
		// twice. Rows come grouped by REF_ID, in list position within each group. OBJECT_REFERENCE
		// repeats OBJECT_DAT_COL_ID under a second name.
		return queryForList(sql, params(caRequestId, referenceId, referenceId));
	}

	/**
	 * The objects of one data collection of a text reference of the request (OBJECT_ID, OBJECT_TAG,
	 * OBJECT_REV, SECURITY_GROUP, ACQUIRE_EXPRESS, STATUS) (request, reference, data collection).
	 */
	@Override
	public List selectCaRequestIllusObjects(String caRequestId, String referenceId, String objectDatColId) {
		String sql = "SELECT X.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV, M.SECURITY_GROUP, M.ACQUIRE_EXPRESS, M.STATUS "
				+ "FROM SFQA_CA_REQUEST_MM_OBJECTS X JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = X.OBJECT_ID "
				+ "WHERE X.CA_REQUEST_ID = ? AND X.REF_ID = ? AND X.OBJECT_DAT_COL_ID = ? ORDER BY X.POSITION ";
		return queryForList(sql, params(caRequestId, referenceId, objectDatColId));
	}

	/**
	 * The image list entries of a block of the request's text with their object names
	 * (OBJECT_ID, OBJECT_NAME, REF_ID, BLOCK_ID) (request, block, purpose).
	 */
	@Override
	public List selectCaRequestMMObjectsImageList(String caRequestId, String blockId, String purpose) {
		String sql = "SELECT X.OBJECT_ID, M.OBJECT_TAG AS OBJECT_NAME, M.OBJECT_TYPE, X.REF_ID, X.BLOCK_ID "
				+ "FROM SFQA_CA_REQUEST_MM_OBJECTS X JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = X.OBJECT_ID "
				+ "WHERE X.CA_REQUEST_ID = ? AND X.BLOCK_ID = ? ";
		return queryForList(sql, params(caRequestId, blockId));
	}

	/**
	 * Whether a text reference of the request has image list entries (request, reference).
	 */
	@Override
	public boolean selectCaRequestMMObjectExists(String caRequestId, String referenceId) {
		return exists("SELECT 1 FROM SFQA_CA_REQUEST_MM_OBJECTS WHERE CA_REQUEST_ID = ? AND REF_ID = ? ",
				params(caRequestId, referenceId));
	}

	/**
	 * Adds an object to the image list of a text reference of the request (request, reference,
	 * object, block, data collection, fourteen values the request's image lists do not keep,
	 * position, slide link).
	 */
	@Override
	public void insertCaRequestMMObjects(String caRequestId, String referenceId, String objectId, String blockId,
			String objectDatColId, String unused6, String unused7, String unused8, String unused9, String unused10,
			Number unused11, Number unused12, Number unused13, Date unused14, Date unused15, String unused16,
			String unused17, String unused18, String unused19, String unused20, Number position, String slideLinkId) {
		// Only these columns are written; the fourteen unused arguments are accepted for the
		// interface and never bound. The user comes from the security context, not from a
		// parameter.
		String sql = "INSERT INTO SFQA_CA_REQUEST_MM_OBJECTS (CA_REQUEST_ID, REF_ID, OBJECT_ID, BLOCK_ID, OBJECT_DAT_COL_ID, "
				+ "POSITION, RTF_LINK_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(caRequestId, referenceId, objectId, blockId, objectDatColId, position, slideLinkId,
				ContextUtil.getUsername(), "INSERTED"));
	}

	/**
	 * Deletes image list entries of the request: of a text reference, an object and a data
	 * collection when given, all of them otherwise (request, reference, object, data collection).
	 */
	@Override
	public int deleteCaRequestMMObjects(String caRequestId, String referenceId, String objectId, String objectDatColId) {
		// Each filter is bound twice, and a null one is dropped. All three null deletes every
		// image list entry of the request.
		String sql = "DELETE FROM SFQA_CA_REQUEST_MM_OBJECTS WHERE CA_REQUEST_ID = ? AND (? IS NULL OR REF_ID = ?) "
				+ "AND (? IS NULL OR OBJECT_ID = ?) AND (? IS NULL OR OBJECT_DAT_COL_ID = ?) ";
		return delete(sql, params(caRequestId, referenceId, referenceId, objectId, objectId, objectDatColId, objectDatColId));
	}

	/**
	 * Deletes the image list entries of a block of the request's text whose text reference no
	 * longer exists or was marked DELETED (request, block).
	 */
	@Override
	public int deleteCaRequestMMObjectsWithNoReferences(String caRequestId, String blockId) {
		// The subquery is tied to the deleted row through the table name, as a DELETE target here
		// has no alias. COALESCE turns a null LAST_ACTION into a blank, so a reference with a null
		// LAST_ACTION still counts as live and keeps its entries. With a plain "<> 'DELETED'" the
		// null would compare as unknown and those entries would go. An entry is deleted only when
		// no reference with its request and REF_ID exists, or every such reference is marked
		// DELETED.
		String sql = "DELETE FROM SFQA_CA_REQUEST_MM_OBJECTS WHERE CA_REQUEST_ID = ? AND BLOCK_ID = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFFND_HTREF_CA_REQUEST_TEXT H WHERE H.CA_REQUEST_ID = SFQA_CA_REQUEST_MM_OBJECTS.CA_REQUEST_ID "
				+ "AND H.REF_ID = SFQA_CA_REQUEST_MM_OBJECTS.REF_ID AND COALESCE(H.LAST_ACTION, ?) <> ?) ";
		return delete(sql, params(caRequestId, blockId, " ", "DELETED"));
	}

	/**
	 * Moves the image list entry of a slide link from the old text reference to the new one, at
	 * the position given (new reference, position, request, old reference, slide link).
	 */
	@Override
	public void updateNewRTFRefIdToMMObjectsForCaRequest(String newReferenceId, Number position, String caRequestId,
			String oldReferenceId, String slideLinkId) {
		// Every entry of the old reference with that slide link moves. No row count is returned,
		// so a call that moves nothing goes unnoticed.
		String sql = "UPDATE SFQA_CA_REQUEST_MM_OBJECTS SET REF_ID = ?, POSITION = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? AND REF_ID = ? AND RTF_LINK_ID = ? ";
		update(sql, params(newReferenceId, position, ContextUtil.getUsername(), "UPDATED", caRequestId, oldReferenceId,
				slideLinkId));
	}

	// ------------------------------------------------------------------ filter contexts

	/**
	 * Whether the user has a last filter for the context of the request (context, user, request).
	 */
	@Override
	public boolean caRequestFilterContextExists(String contextId, String userId, String caRequestId) {
		String sql = "SELECT 1 FROM SFQA_CA_REQ_LAST_FILTER_CONTEXT WHERE CONTEXT_ID = ? AND USERID = ? AND CA_REQUEST_ID = ? ";
		return exists(sql, params(contextId, userId, caRequestId));
	}

	/**
	 * Stores the last filter of the user for a context of the request (context, filter, user,
	 * request).
	 */
	@Override
	public void insertCaRequestFilterContext(String contextId, String lastFilter, String userId, String caRequestId) {
		// The bind list follows the column order, not the parameter order. userId fills both
		// USERID and UPDT_USERID.
		String sql = "INSERT INTO SFQA_CA_REQ_LAST_FILTER_CONTEXT (CONTEXT_ID, CA_REQUEST_ID, USERID, LAST_FILTER, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(contextId, caRequestId, userId, lastFilter, userId, "INSERTED"));
	}

	/**
	 * Replaces the last filter of the user for a context of the request (context, filter, user,
	 * request).
	 */
	@Override
	public int updateCaRequestFilterContext(String contextId, String lastFilter, String userId, String caRequestId) {
		String sql = "UPDATE SFQA_CA_REQ_LAST_FILTER_CONTEXT SET LAST_FILTER = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE CONTEXT_ID = ? AND CA_REQUEST_ID = ? AND USERID = ? ";
		// The WHERE clause binds context, request, then user, in a different order from the
		// parameters.
		return update(sql, params(lastFilter, userId, "UPDATED", contextId, caRequestId, userId));
	}

	/**
	 * Deletes the last filters of the request.
	 */
	@Override
	public int deleteCaRequestFilterContext(String caRequestId) {
		return delete("DELETE FROM SFQA_CA_REQ_LAST_FILTER_CONTEXT WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	// ------------------------------------------------------------------ request types

	/**
	 * The obsolete flag of a request type; null when it is not defined.
	 */
	@Override
	public String selectObsoleteRecordFlag(String requestType) {
		// Both sides are upper-cased, so 'abc' finds 'ABC'. When several types differ only in
		// case, the first row returned is used. Null comes back both when no type matches and when
		// the flag column is null.
		List rows = queryForList("SELECT OBSOLETE_RECORD_FLAG FROM SFQA_CA_REQUEST_TYPE_DEF WHERE UPPER(REQUEST_TYPE) = UPPER(?) ",
				params(requestType));
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("OBSOLETE_RECORD_FLAG");
	}

	/**
	 * Defines a request type (type, user, description, obsolete flag).
	 */
	@Override
	public void insertCaRequestType(String requestType, String userName, String requestTypeDescription,
			String obsoleteRecordFlag) {
		String sql = "INSERT INTO SFQA_CA_REQUEST_TYPE_DEF (REQUEST_TYPE, REQUEST_TYPE_DESC, OBSOLETE_RECORD_FLAG, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// defaultIfEmpty turns null and "" into "N", so a type defined here never starts without a
		// flag.
		insert(sql, params(requestType, requestTypeDescription, StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N"), userName,
				"INSERTED"));
	}

	/**
	 * Sets the obsolete flag of a request type (flag, user, type).
	 */
	@Override
	public int updateCaRequestType(String obsoleteRecordFlag, String userName, String requestType) {
		// The flag is written as given, null included. REQUEST_TYPE is matched exactly, while
		// selectObsoleteRecordFlag ignores case, so a type found there in other case updates 0
		// rows here.
		String sql = "UPDATE SFQA_CA_REQUEST_TYPE_DEF SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE REQUEST_TYPE = ? ";
		return update(sql, params(obsoleteRecordFlag, userName, "UPDATED", requestType));
	}

	/**
	 * Updates a request type (type, description, obsolete flag, user).
	 */
	@Override
	public int updateCaRequestType(String requestType, String requestTypeDescription, String obsoleteRecordFlag,
			String userName) {
		// COALESCE keeps the current flag when null is passed. The description is always
		// overwritten, null included.
		String sql = "UPDATE SFQA_CA_REQUEST_TYPE_DEF SET REQUEST_TYPE_DESC = ?, OBSOLETE_RECORD_FLAG = COALESCE(?, OBSOLETE_RECORD_FLAG), "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE REQUEST_TYPE = ? ";
		return update(sql, params(requestTypeDescription, obsoleteRecordFlag, userName, "UPDATED", requestType));
	}

	/**
	 * Deletes a request type; fails with a data integrity violation while requests use it.
	 */
	@Override
	public int deleteCaRequestType(String requestType) {
		return delete("DELETE FROM SFQA_CA_REQUEST_TYPE_DEF WHERE REQUEST_TYPE = ? ", params(requestType));
	}

	// ------------------------------------------------------------------ source document types

	/**
	 * The obsolete flag of a source document type; null when it is not defined.
	 */
	@Override
	public String selectObsoleteDocumentTypeRecordFlag(String sourceDocumentType) {
		// Both sides are upper-cased as for request types. Null comes back both when no type
		// matches and when the flag is null.
		List rows = queryForList("SELECT OBSOLETE_RECORD_FLAG FROM SFQA_CA_REQ_SOURCE_DOC_TYPE_DEF "
				+ "WHERE UPPER(SOURCE_DOC_TYPE) = UPPER(?) ", params(sourceDocumentType));
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("OBSOLETE_RECORD_FLAG");
	}

	/**
	 * Defines a source document type (type, description, user).
	 */
	@Override
	public void insertCaRequestDocumentType(String sourceDocumentType, String sourceDocumentTypeDescription,
			String userName) {
		String sql = "INSERT INTO SFQA_CA_REQ_SOURCE_DOC_TYPE_DEF (SOURCE_DOC_TYPE, SOURCE_DOC_TYPE_DESC, OBSOLETE_RECORD_FLAG, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// A new document type always starts with "N"; this method takes no flag.
		insert(sql, params(sourceDocumentType, sourceDocumentTypeDescription, "N", userName, "INSERTED"));
	}

	/**
	 * Updates a source document type (type, description, obsolete flag, user).
	 */
	@Override
	public int updateCaRequestDocumentType(String sourceDocumentType, String sourceDocumentTypeDescription,
			String obsoleteRecordFlag, String userName) {
		// Unlike the four-argument updateCaRequestType, a null flag is written as null here.
		String sql = "UPDATE SFQA_CA_REQ_SOURCE_DOC_TYPE_DEF SET SOURCE_DOC_TYPE_DESC = ?, OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE SOURCE_DOC_TYPE = ? ";
		return update(sql, params(sourceDocumentTypeDescription, obsoleteRecordFlag, userName, "UPDATED", sourceDocumentType));
	}

	/**
	 * Marks a source document type obsolete (type, user).
	 */
	@Override
	public int updateCaRequestDocumentTypeAsObsolete(String sourceDocumentType, String userName) {
		String sql = "UPDATE SFQA_CA_REQ_SOURCE_DOC_TYPE_DEF SET OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE SOURCE_DOC_TYPE = ? ";
		// "Y" is the flag this method writes; the insert writes "N".
		return update(sql, params("Y", userName, "UPDATED", sourceDocumentType));
	}

	/**
	 * Deletes a source document type; fails with a data integrity violation while requests use it.
	 */
	@Override
	public int deleteCaRequestDocumentType(String sourceDocumentType) {
		return delete("DELETE FROM SFQA_CA_REQ_SOURCE_DOC_TYPE_DEF WHERE SOURCE_DOC_TYPE = ? ", params(sourceDocumentType));
	}

	// ------------------------------------------------------------------ team

	/**
	 * Adds a member to the team of the request (request, user, first name, last name, team leader
	 * flag, can modify flag, gatekeeper flag, user making the change).
	 */
	@Override
	public void insertCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId, String firstName,
			String lastName, String teamLeadFlag, String canModifyFlag, String gateKeeperFlag, String userName) {
		// gateKeeperFlag is stored in the FACILITATOR_FLAG column.
		String sql = "INSERT INTO SFQA_CA_REQ_AFFECTED_TEAM_ASGN (CA_REQUEST_ID, USERID, FIRST_NAME, LAST_NAME, TEAM_LEAD_FLAG, "
				+ "CAN_MODIFY_FLAG, FACILITATOR_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(caRequestId, teamMemberUserId, firstName, lastName, teamLeadFlag, canModifyFlag, gateKeeperFlag,
				userName, "INSERTED"));
	}

	/**
	 * Updates the flags of a member of the team of the request (request, user, team leader flag,
	 * can modify flag, gatekeeper flag, user making the change).
	 */
	@Override
	public int updateCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId, String teamLeadFlag,
			String canModifyFlag, String gateKeeperFlag, String userName) {
		// gateKeeperFlag goes to FACILITATOR_FLAG, as in the insert.
		String sql = "UPDATE SFQA_CA_REQ_AFFECTED_TEAM_ASGN SET TEAM_LEAD_FLAG = ?, CAN_MODIFY_FLAG = ?, FACILITATOR_FLAG = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE CA_REQUEST_ID = ? AND USERID = ? ";
		return update(sql, params(teamLeadFlag, canModifyFlag, gateKeeperFlag, userName, "UPDATED", caRequestId,
				teamMemberUserId));
	}

	/**
	 * Removes a member from the team of the request (request, user).
	 */
	@Override
	public int deleteCorrectiveActionRequestTeamMember(String caRequestId, String teamMemberUserId) {
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_TEAM_ASGN WHERE CA_REQUEST_ID = ? AND USERID = ? ",
				params(caRequestId, teamMemberUserId));
	}

	/**
	 * Removes the whole team of the request.
	 */
	@Override
	public int deleteCorrectiveActionRequestTeamMembers(String caRequestId) {
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_TEAM_ASGN WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	// ------------------------------------------------------------------ affected items

	/**
	 * The items affected by the request (ITEM_ID); the rows carry nothing else, as the callers
	 * compare them with the rows they build from the new list.
	 */
	@Override
	public List selectCARequestAffectedItemsDetails(String caRequestId) {
		return queryForList("SELECT ITEM_ID FROM SFQA_CA_REQ_AFFECTED_ITEMS WHERE CA_REQUEST_ID = ? ORDER BY ITEM_ID ",
				params(caRequestId));
	}

	@Override
	public boolean selectCaRequestAffectedItemExists(String caRequestId, String itemId) {
		return exists("SELECT 1 FROM SFQA_CA_REQ_AFFECTED_ITEMS WHERE CA_REQUEST_ID = ? AND ITEM_ID = ? ",
				params(caRequestId, itemId));
	}

	/**
	 * Adds an affected item (request, item, user).
	 */
	@Override
	public void insertCARequestAffectedItems(String caRequestId, String itemId, String userName) {
		insertAffected("SFQA_CA_REQ_AFFECTED_ITEMS", "ITEM_ID", caRequestId, userName, itemId);
	}

	@Override
	public int deleteCARequestAffectedItemDetails(String caRequestId, String itemId) {
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_ITEMS WHERE CA_REQUEST_ID = ? AND ITEM_ID = ? ",
				params(caRequestId, itemId));
	}

	@Override
	public int deleteCARequestAffectedItemDetailsAll(String caRequestId) {
		return deleteAll("SFQA_CA_REQ_AFFECTED_ITEMS", caRequestId);
	}

	/**
	 * The tools affected by the request (TOOL_NO, TOOL_CHG).
	 */
	@Override
	public List selectCARequestAffectedToolsDetails(String caRequestId) {
		return queryForList("SELECT TOOL_NO, TOOL_CHG FROM SFQA_CA_REQ_AFFECTED_TOOLS WHERE CA_REQUEST_ID = ? ORDER BY TOOL_NO, "
				+ "TOOL_CHG ", params(caRequestId));
	}

	@Override
	public boolean selectCaRequestAffectedToolExists(String caRequestId, String toolNo, String toolChange) {
		// TOOL_CHG is compared with plain equality, unlike the machine and work location checks. A
		// null tool change therefore never matches a stored row, and this returns false for it.
		return exists("SELECT 1 FROM SFQA_CA_REQ_AFFECTED_TOOLS WHERE CA_REQUEST_ID = ? AND TOOL_NO = ? AND TOOL_CHG = ? ",
				params(caRequestId, toolNo, toolChange));
	}

	/**
	 * Adds an affected tool (request, tool number, tool change, user).
	 */
	@Override
	public void insertCARrequestAffectedTools(String caRequestId, String toolNo, String toolChange, String userName) {
		insertAffected("SFQA_CA_REQ_AFFECTED_TOOLS", "TOOL_NO, TOOL_CHG", caRequestId, userName, toolNo, toolChange);
	}

	@Override
	public int deleteCARequestAffectedToolsDetails(String caRequestId, String toolNo, String toolChange) {
		// With plain equality on TOOL_CHG, a null tool change deletes nothing.
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_TOOLS WHERE CA_REQUEST_ID = ? AND TOOL_NO = ? AND TOOL_CHG = ? ",
				params(caRequestId, toolNo, toolChange));
	}

	@Override
	public int deleteCARequestAffectedToolsDetailsAll(String caRequestId) {
		return deleteAll("SFQA_CA_REQ_AFFECTED_TOOLS", caRequestId);
	}

	/**
	 * The work locations, departments and centers affected by the request (LOCATION_ID,
	 * DEPARTMENT_ID, CENTER_ID and their codes WORK_LOC, WORK_DEPT, WORK_CENTER).
	 */
	@Override
	public List selectCARequestAffectedWorkLDC(String caRequestId) {
		// The outer joins keep ids that have no definition row, with null codes. Rows are sorted
		// by the codes, not the ids.
		String sql = "SELECT A.LOCATION_ID, A.DEPARTMENT_ID, A.CENTER_ID, L.WORK_LOC, D.WORK_DEPT, C.WORK_CENTER "
				+ "FROM SFQA_CA_REQ_AFFECTED_WORK_LDC A LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON L.LOCATION_ID = A.LOCATION_ID "
				+ "LEFT OUTER JOIN SFFND_WORK_DEPT_DEF D ON D.DEPARTMENT_ID = A.DEPARTMENT_ID "
				+ "LEFT OUTER JOIN SFFND_WORK_CENTER_DEF C ON C.CENTER_ID = A.CENTER_ID WHERE A.CA_REQUEST_ID = ? "
				+ "ORDER BY L.WORK_LOC, D.WORK_DEPT, C.WORK_CENTER ";
		return queryForList(sql, params(caRequestId));
	}

	@Override
	public boolean selectWorkLDCExists(String caRequestId, String locationId, String departmentId, String centerId) {
		// DEPARTMENT_ID and CENTER_ID may be null, and null = null is never true in SQL, so both
		// sides are folded to "N/A" before comparing. Example: a row with LOCATION_ID 'L1' and a
		// null DEPARTMENT_ID matches a null departmentId, since 'N/A' = 'N/A'. A stored value of
		// "N/A" would also match a null. LOCATION_ID is compared plainly, so a null locationId
		// matches nothing. The values are bound as request and location, then "N/A", departmentId,
		// "N/A", then "N/A", centerId, "N/A".
		return exists("SELECT 1 FROM SFQA_CA_REQ_AFFECTED_WORK_LDC WHERE CA_REQUEST_ID = ? AND LOCATION_ID = ? "
				+ "AND COALESCE(DEPARTMENT_ID, ?) = COALESCE(?, ?) AND COALESCE(CENTER_ID, ?) = COALESCE(?, ?) ",
				params(caRequestId, locationId, "N/A", departmentId, "N/A", "N/A", centerId, "N/A"));
	}

	/**
	 * Adds an affected work location, department and center (request, location, department,
	 * center, user).
	 */
	@Override
	public void insertCARequestAffectedWorkLDC(String caRequestId, String locationId, String departmentId, String centerId,
			String userName) {
		insertAffected("SFQA_CA_REQ_AFFECTED_WORK_LDC", "LOCATION_ID, DEPARTMENT_ID, CENTER_ID", caRequestId, userName,
				locationId, departmentId, centerId);
	}

	@Override
	public int deleteCARequestAffectedWLDDetails(String caRequestId, String locationId, String departmentId,
			String centerId) {
		// Same comparison as selectWorkLDCExists, so this deletes exactly the rows that check
		// finds, null department or center included.
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_WORK_LDC WHERE CA_REQUEST_ID = ? AND LOCATION_ID = ? "
				+ "AND COALESCE(DEPARTMENT_ID, ?) = COALESCE(?, ?) AND COALESCE(CENTER_ID, ?) = COALESCE(?, ?) ",
				params(caRequestId, locationId, "N/A", departmentId, "N/A", "N/A", centerId, "N/A"));
	}

	@Override
	public int deleteCARequestAffectedWLDDetailsAll(String caRequestId) {
		return deleteAll("SFQA_CA_REQ_AFFECTED_WORK_LDC", caRequestId);
	}

	/**
	 * The customers affected by the request (CUST_ID).
	 */
	@Override
	public List selectCARequestAffectedCustomers(String caRequestId) {
		return queryForList("SELECT CUST_ID FROM SFQA_CA_REQ_AFFECTED_CUSTOMERS WHERE CA_REQUEST_ID = ? ORDER BY CUST_ID ",
				params(caRequestId));
	}

	@Override
	public boolean selectCustomerExists(String caRequestId, String customerId) {
		return exists("SELECT 1 FROM SFQA_CA_REQ_AFFECTED_CUSTOMERS WHERE CA_REQUEST_ID = ? AND CUST_ID = ? ",
				params(caRequestId, customerId));
	}

	/**
	 * Adds an affected customer (request, customer, user).
	 */
	@Override
	public void insertCARequestAffectedCustomers(String caRequestId, String customerId, String userName) {
		insertAffected("SFQA_CA_REQ_AFFECTED_CUSTOMERS", "CUST_ID", caRequestId, userName, customerId);
	}

	@Override
	public int deleteCARequestAffectedCustomers(String caRequestId, String customerId) {
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_CUSTOMERS WHERE CA_REQUEST_ID = ? AND CUST_ID = ? ",
				params(caRequestId, customerId));
	}

	@Override
	public int deleteCARequestAffectedCustomersAll(String caRequestId) {
		return deleteAll("SFQA_CA_REQ_AFFECTED_CUSTOMERS", caRequestId);
	}

	/**
	 * The machines affected by the request (MACHINE_NO, MACHINE_CHG, MACHINE_ID).
	 */
	@Override
	public List selectCARequestAffectedMachines(String caRequestId) {
		return queryForList("SELECT MACHINE_NO, MACHINE_CHG, MACHINE_ID FROM SFQA_CA_REQ_AFFECTED_MACHINES WHERE CA_REQUEST_ID = ? "
				+ "ORDER BY MACHINE_NO, MACHINE_CHG, MACHINE_ID ", params(caRequestId));
	}

	@Override
	public boolean selectMachineExists(String caRequestId, String machineNo, String machineChange, String machineId) {
		// MACHINE_CHG and MACHINE_ID are folded to "N/A" as in selectWorkLDCExists, so nulls match
		// nulls. MACHINE_NO is compared plainly, so a null number matches nothing.
		return exists("SELECT 1 FROM SFQA_CA_REQ_AFFECTED_MACHINES WHERE CA_REQUEST_ID = ? AND MACHINE_NO = ? "
				+ "AND COALESCE(MACHINE_CHG, ?) = COALESCE(?, ?) AND COALESCE(MACHINE_ID, ?) = COALESCE(?, ?) ",
				params(caRequestId, machineNo, "N/A", machineChange, "N/A", "N/A", machineId, "N/A"));
	}

	/**
	 * Adds an affected machine (request, machine number, change, machine id, user).
	 */
	@Override
	public void insertCARequestAffectedMachine(String caRequestId, String machineNo, String machineChange, String machineId,
			String userName) {
		insertAffected("SFQA_CA_REQ_AFFECTED_MACHINES", "MACHINE_NO, MACHINE_CHG, MACHINE_ID", caRequestId, userName, machineNo,
				machineChange, machineId);
	}

	@Override
	public int deleteCARequestAffectedMachines(String caRequestId, String machineNo, String machineChange, String machineId) {
		// Same comparison as selectMachineExists, so this deletes exactly the rows that check
		// finds.
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_MACHINES WHERE CA_REQUEST_ID = ? AND MACHINE_NO = ? "
				+ "AND COALESCE(MACHINE_CHG, ?) = COALESCE(?, ?) AND COALESCE(MACHINE_ID, ?) = COALESCE(?, ?) ",
				params(caRequestId, machineNo, "N/A", machineChange, "N/A", "N/A", machineId, "N/A"));
	}

	@Override
	public int deleteCARequestAffectedMachinesAll(String caRequestId) {
		return deleteAll("SFQA_CA_REQ_AFFECTED_MACHINES", caRequestId);
	}

	/**
	 * The suppliers affected by the request (SUPPLIER_ID, kept in the SUPPLIER_CODE column as for
	 * corrective actions, and its SUPPLIER_CODE); the rows carry nothing else, as the callers
	 * compare them with the rows they build from the new list.
	 */
	@Override
	public List selectCARequestAffectedSuppliers(String caRequestId) {
		// The affected table's SUPPLIER_CODE holds the supplier id. It is joined to
		// SFSQA_SUPPLIER.SUPPLIER_ID and returned as SUPPLIER_ID, while S.SUPPLIER_CODE is the
		// supplier's own code. The outer join keeps entries whose supplier is not found, with a
		// null SUPPLIER_CODE; Oracle sorts those last.
		String sql = "SELECT S.SUPPLIER_CODE, A.SUPPLIER_CODE AS SUPPLIER_ID FROM SFQA_CA_REQ_AFFECTED_SUPPLIERS A "
				+ "LEFT OUTER JOIN SFSQA_SUPPLIER S ON S.SUPPLIER_ID = A.SUPPLIER_CODE WHERE A.CA_REQUEST_ID = ? "
				+ "ORDER BY S.SUPPLIER_CODE ";
		return queryForList(sql, params(caRequestId));
	}

	@Override
	public boolean selectSupplierExists(String caRequestId, String supplierId) {
		// supplierId is compared with the SUPPLIER_CODE column, which holds ids.
		return exists("SELECT 1 FROM SFQA_CA_REQ_AFFECTED_SUPPLIERS WHERE CA_REQUEST_ID = ? AND SUPPLIER_CODE = ? ",
				params(caRequestId, supplierId));
	}

	/**
	 * Adds an affected supplier (request, supplier location id, user).
	 */
	@Override
	public void insertCARequestAffectedSuppliers(String caRequestId, String supplierId, String userName) {
		insertAffected("SFQA_CA_REQ_AFFECTED_SUPPLIERS", "SUPPLIER_CODE", caRequestId, userName, supplierId);
	}

	@Override
	public int deleteCARequestAffectedSuppliers(String caRequestId, String supplierId) {
		return delete("DELETE FROM SFQA_CA_REQ_AFFECTED_SUPPLIERS WHERE CA_REQUEST_ID = ? AND SUPPLIER_CODE = ? ",
				params(caRequestId, supplierId));
	}

	@Override
	public int deleteCARequestAffectedSuppliersAll(String caRequestId) {
		return deleteAll("SFQA_CA_REQ_AFFECTED_SUPPLIERS", caRequestId);
	}

	// ------------------------------------------------------------------ not called

	@Override
	public String selectCaNotes(String refId, Number textId) {
		throw notCalled("selectCaNotes");
	}

	@Override
	public int updateDiscrepancyItem(String authorSiteUserId, String reviewDate, String approverSiteUserId, String discRefId, Number textId) {
		throw notCalled("updateDiscrepancyItem");
	}

	@Override
	public void insertCaRequest(String rowId, String caRequestId, String caRequestDescription, String origTaskId, String refId, String discRecordId, String plannedCompl, String caRequestType, String caOwnerId, String recordStage, String caPriorityId, String caRequestTypeId, String dispositionOrderId, String authorSiteUserId, String approverSiteUserId, String assemblyPartId, String orgPartId, String assemblySerialId, String serialId, String orderId, String componentId, String changeId, String auditId, String ownerSiteUserId) {
		throw notCalled("insertCaRequest");
	}

	@Override
	public void updateCaRequest(String refId, String caRequestDescription, String origTaskId, String discRecordId, String plannedCompl, String caRequestType, String caOwnerId, String recordStage, String caPriorityId, String caRequestTypeId, String dispositionOrderId) {
		throw notCalled("updateCaRequest");
	}

	@Override
	public void insertCaRequestSourceGroup(String refTypeGroupControlId, String docTypeRefId, String docTypeId) {
		throw notCalled("insertCaRequestSourceGroup");
	}

	@Override
	public int updateCaRequestSourceGroupAsObsolete(String recordStage, String refTypeGroupControlId) {
		throw notCalled("updateCaRequestSourceGroupAsObsolete");
	}

	@Override
	public String selectObsoleteSourceGroupRecordFlag(String refTypeGroupControlId) {
		throw notCalled("selectObsoleteSourceGroupRecordFlag");
	}

	@Override
	public int deleteCaRequestSourceGroup(String refTypeGroupControlId) {
		throw notCalled("deleteCaRequestSourceGroup");
	}

	@Override
	public int updateCaRequestSourceGroup(String docTypeDescription, String docTypeName, String recordStage, String refTypeGroupControlId) {
		throw notCalled("updateCaRequestSourceGroup");
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * Adds a row affected by the request to one of its affected tables (table, key columns,
	 * request, user, key values).
	 */
	private void insertAffected(String table, String columns, String caRequestId, String userName, Object... values) {
		// table and columns are concatenated into the statement, so only the constant names in
		// this class are passed. columns must name exactly values.length columns, as one
		// placeholder is made per value.
		String sql = "INSERT INTO " + table + " (CA_REQUEST_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, "
				+ placeholders(values.length) + ", ?, " + getTimestampFunction() + ", ?) ";
		// The layout is request, key values in column order, user, then LAST_ACTION. Example: a
		// tool has two values, giving 2 + 3 = 5 entries: request, tool number, tool change, user,
		// "INSERTED".
		Object[] all = new Object[values.length + 3];
		all[0] = caRequestId;
		System.arraycopy(values, 0, all, 1, values.length);
		all[values.length + 1] = userName;
		all[values.length + 2] = "INSERTED";
		insert(sql, params(all));
	}

	/** Deletes every row of the request in one of its affected tables. */
	private int deleteAll(String table, String caRequestId) {
		// The table name is concatenated into the statement; only the constant names in this class
		// are passed.
		return delete("DELETE FROM " + table + " WHERE CA_REQUEST_ID = ? ", params(caRequestId));
	}

	/** The columns as "C1 = ?, C2 = ?, " for an UPDATE. */
	private static String setList(String columns) {
		StringBuffer set = new StringBuffer();
		// Example: "ISSUE_DESC, PROB_IMPACT" gives "ISSUE_DESC = ?, PROB_IMPACT = ?, ". Splitting
		// on ',' keeps the spaces, which trim removes. The result always ends with ", ", so the
		// caller must append at least one more assignment before WHERE.
		for (String column : columns.split(",")) {
			set.append(column.trim()).append(" = ?, ");
		}
		return set.toString();
	}

	/**
	 * The user-configurable columns with the prefix, in the order the callers pass them:
	 * VCH1-15, NUM1-5, DATE1-5, FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucf(String prefix) {
		// This yields 15 + 5 + 5 + 5 + 3 + 2 = 35 names, the 35 counted in insertCaRequest's
		// placeholders. The last name has no trailing separator, so the list can be followed by ",
		// CREATED_BY". The insert and the update bind these by position, so a new column means
		// changing this order, that count and both parameter lists.
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix).append("VCH255_3, ");
		columns.append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	/**
	 * For the methods of the interface that nothing calls.
	 */
	private static UnsupportedOperationException notCalled(String method) {
		// The message names the interface and the method, so the failing call can be found from
		// the exception alone.
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method + " has no caller");
	}
}
