package com.alvotor.solumina.sfqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * The discrepancy DAO: discrepancies (SFQA_DISC_DESC with their text SFQA_DISC_TEXT and image
 * lists SFQA_DISC_DESC_MM_OBJECTS) and their lines (SFQA_DISC_ITEM) with the affected units
 * (SFQA_DISC_ITEM_SERIAL), affected components and their units (SFQA_DISC_COMPONENT,
 * SFQA_DISC_COMPONENT_SERIAL), defects, symptoms, causes and responsible processes
 * (SFQA_DISC_DEFECT, SFQA_DISC_SYMPTOM, SFQA_DISC_CAUSE, SFQA_DISC_PROCESS), texts
 * (SFQA_DISC_ITEM_TEXT and their references SFFND_HTREF_DISC_ITEM_TEXT), image lists
 * (SFQA_DISC_ITEM_MM_OBJECTS), block statuses (SFQA_DISC_ITEM_BLOCK_STATUS), security groups
 * (SFQA_DISC_ITEM_SEC_GRP), liens (SFQA_DISC_LIENS) and disposition tasks (SFFND_DISPOSITION_TASK
 * with their SFFND_TASK rows); also the order data a disposition reads and writes: the disposition
 * text of the operation it is appended to (SFWID_OPER_TEXT, SFFND_HTREF_WID_OPER_TEXT), the
 * alterations it raised (SFWID_ALTERATION_DISC_ITEM), the as-worked item and BOM of the units and
 * the unit data of the disposition block.
 * <p>
 * The class has no platform subclass: the services name it as a concrete bean. Methods of the
 * interface that nothing calls and whose arguments fit no table throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public class DiscrepancyDaoImpl extends JdbcDaoSupport implements IDiscrepancyDao {

	private static final String INTERFACE_NAME = "IDiscrepancyDao";

	/** The statuses of a discrepancy line that is no longer active. */
	private static final String CLOSED_LINE_STATUSES = "('CANCEL', 'CLOSE', 'CLOSED', 'IMPLEMENTED')";

	/**
	 * The columns of a line that describe its part, copied when a line is copied for the same part.
	 */
	private static final String LINE_PART_COLUMNS = "ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, ITEM_SUBTYPE, REF_DES, UOM, FIND_NO, "
			+ "LOT_FLAG, SERIAL_FLAG, SECURITY_GROUP, INSP_ORDER_ID, INSP_STEP_ID, INSP_ITEM_ID, INSP_ITEM_COUNT";

	/** The other columns of a line copied when a line is copied. */
	private static final String LINE_DATA_COLUMNS = "DISC_TYPE, DOC_TYPE, DISC_CATEGORY, PROGRAM, ZONE, CUST_ID, NOTES, OPER_NO, "
			+ "STEP_KEY, RESP_LOCATION_ID, RESP_DEPARTMENT_ID, RESP_CENTER_ID, REJECT_LOCATION_ID, REJECT_DEPARTMENT_ID, "
			+ "REJECT_CENTER_ID";

	/** The columns of a component of a line besides the line key and the audit columns. */
	private static final String COMPONENT_COLUMNS = "PART_DAT_COL_ID, ITEM_ID, REF_DES, PART_NO, PART_CHG, FIND_NO, UOM, REF_SUB_DES, "
			+ "AFFECTED_QTY, DEFECT_TYPE, DEFECT_COUNT, COMP_DISP_TYPE, NOTES, CFLAGS, LOT_FLAG, SERIAL_FLAG, SPOOL_FLAG, EXP_FLAG, "
			+ "OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, PO_NUMBER, PO_RELEASE, PO_LINE_ITEM, REPLACEMENT_PART_NO, "
			+ "REPLACEMENT_PART_CHG, MAIN_COMPONENT_FLAG, RESP_LOCATION_ID, LIEN_DISC_STOP_ORDERS, LIEN_DISC_INH_STOP_ORDERS, "
			+ "FINAL_COMPONENT_DISP_FLAG, " + ucf("UCF_DISC_COMP_");

	/** The columns of a component unit of a line besides the line key and the audit columns. */
	private static final String COMPONENT_SERIAL_COLUMNS = "PARENT_LOT_NO, PARENT_SERIAL_NO, ITEM_ID, REF_DES, LOT_NO, SERIAL_NO, "
			+ "LOT_ID, SERIAL_ID, AFFECTED_QTY, PART_DAT_COL_ID, UNIT_ID, COMP_UNIT_ID, COMP_SAMPLE_NO, " + ucf("UCF_DISC_COMP_SRL_");

	/** The columns of a unit of a line besides the line key and the audit columns. */
	private static final String ITEM_SERIAL_COLUMNS = "LOT_NO, SERIAL_NO, LOT_ID, SERIAL_ID, AFFECTED_QTY, PART_NO, OPER_NO, UNIT_ID, "
			+ "SAMPLE_NO, " + ucf("UCF_DISC_ITEM_SRL_");

	/** The ids of discrepancies, units, image list rows and comments. */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Inserts a row: the values go to the comma-separated columns in order, TIME_STAMP takes the
	 * current time and LAST_ACTION is INSERTED.
	 */
	private void insertRow(String table, String columns, Object... values) {
		String sql = "INSERT INTO " + table + " (" + columns + ", TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(values.length)
				+ ", " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(values));
	}

	/**
	 * Updates the rows the condition finds: the values go to the placeholders of the SET clause and
	 * then of the condition; TIME_STAMP takes the current time and LAST_ACTION is UPDATED.
	 */
	private int updateRow(String table, String set, String condition, Object... values) {
		String sql = "UPDATE " + table + " SET " + set + ", TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE " + condition;
		return update(sql, params(values));
	}

	/**
	 * Copies the rows of a discrepancy line in a table to another line: the columns are copied, the
	 * line key and the user are replaced.
	 */
	private void copyLineRows(String table, String columns, String newDiscrepancyId, Number newDiscrepancyLineNumber,
			String userName, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "INSERT INTO " + table + " (DISC_ID, DISC_LINE_NO, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, " + columns + ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM " + table
				+ " WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		insert(sql, params(newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The user-configurable columns with the given prefix, in the order VCH1-5, FLAG1, DATE1, NUM1,
	 * VCH6-15, NUM2-5, DATE2-5, FLAG2-5, VCH255_1-3, VCH4000_1-2 (the order of the interface).
	 */
	private static String ucf(String prefix) {
		StringBuffer columns = new StringBuffer();
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		columns.append(prefix).append("FLAG1, ").append(prefix).append("DATE1, ").append(prefix).append("NUM1, ");
		for (int i = 6; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		for (int i = 2; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		for (int i = 2; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		for (int i = 2; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix).append("VCH255_3, ");
		columns.append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2");
		return columns.toString();
	}

	@Override
	public List selectCauseType(String discrepancyId, Number discrepancyLineNumber) {
		return queryForList("SELECT * FROM SFQA_DISC_CAUSE WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether a queue of the workflow of the discrepancy type has no block defined (no edit mode row
	 * for the queue in SFFND_EDITMODE_STATUS).
	 */
	@Override
	public boolean existsQueueWithoutBlock(String discrepancyType, String routeType) {
		String sql = "SELECT 1 FROM SFFND_DOC_TYPE_DEF D JOIN SFFND_WORK_FLOW W ON W.FROM_TASK_TYPE = D.TASK_TYPE "
				+ "WHERE D.DOC_SUB_TYPE = ? AND D.WORK_FLOW = ? AND W.TO_QUEUE_TYPE IS NOT NULL AND NOT EXISTS (SELECT 1 "
				+ "FROM SFFND_EDITMODE_STATUS E WHERE E.DOC_TYPE = D.DOC_TYPE AND E.DOC_SUB_TYPE = D.DOC_SUB_TYPE "
				+ "AND E.WORK_FLOW = D.WORK_FLOW AND E.STATUS = W.TO_QUEUE_TYPE AND E.BLOCK_ID IS NOT NULL) ";
		return exists(sql, params(discrepancyType, routeType));
	}

	/**
	 * Whether a component of the line has a component disposition type with the scrap flag.
	 */
	@Override
	public boolean isComponentWithScrapFlagExists(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_COMPONENT C JOIN SFQA_COMP_DISP_TYPE_DEF T ON T.COMP_DISP_TYPE = C.COMP_DISP_TYPE "
				+ "WHERE C.DISC_ID = ? AND C.DISC_LINE_NO = ? AND T.SCRAP_FLAG = 'Y' ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the discrepancy has a line that is still open (not cancelled, closed or implemented).
	 */
	@Override
	public boolean selectDiscrepancyItemExists(String discrepancyId) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_STATUS NOT IN " + CLOSED_LINE_STATUSES;
		return exists(sql, params(discrepancyId));
	}

	/**
	 * Sets the status of a discrepancy.
	 */
	@Override
	public int updateDiscrepancyDescription(String status, String userName, String discrepancyId) {
		return updateRow("SFQA_DISC_DESC", "DISC_STATUS = ?, UPDT_USERID = ?", "DISC_ID = ? ", status, userName, discrepancyId);
	}

	@Override
	public int updateDiscrepancyDescription(String alterationId, String buyactVeriFlag, String cairReqFlag,
			String confirmationFirstName, String confirmationLastName, String corpScrApprGrpId,
			String corpScrApprRole, String corpScrApprUserId, String cpscAdvReqFlag, String cpscAdvRevFlag,
			String cpscCmf, String cpscReicFlag, String custNotifFlag, String customerCrrFlag, String custRetPartNo,
			String disposPartNo, String disposReasCode, String disposText, String discrepantCauseText,
			String disposAcceptFlag, Number disposReceivedQty, Number disposRejQty, Number disposScrapQty,
			Number disposQty, Number disposReworkQty, String disposAreaId, String disposCus, String disposDeptId,
			String disposPriId, Date disposConfirmationDate, Date disposDate, Date disposFailureAnalysisDate,
			Date disposReleaseDate, Date eqtsdDueDate, String disposTcode, String lineStatus, String instructionFlag,
			String discrepantQueueId, String versionNum, String userStamp, String discrepancyId) {
		throw notSupported("updateDiscrepancyDescription");
	}

	@Override
	public List selectDefectType(String discrepancyId, Number discrepancyLineNumber) {
		return queryForList("SELECT * FROM SFQA_DISC_DEFECT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public boolean selectDispositionDataCollectionsExists(String operationNumber, Number id) {
		throw notSupported("selectDispositionDataCollectionsExists");
	}

	@Override
	public boolean selectDiscrepancyItemInformationExists(String discrepancyId) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? ", params(discrepancyId));
	}

	@Override
	public boolean selectDiscrepancyLineExists(String discrepancyId, Number discrepancyLineNumber) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteHtReferenceDiscrepancyText(String discrepancyId) {
		return delete("DELETE FROM SFFND_HTREF_DISC_TEXT WHERE DISC_ID = ? ", params(discrepancyId));
	}

	@Override
	public int deleteDispositionTask(String discrepancyId) {
		return delete("DELETE FROM SFFND_DISPOSITION_TASK WHERE DISC_ID = ? ", params(discrepancyId));
	}

	@Override
	public int deleteDiscrepancyText(String discrepancyId) {
		return delete("DELETE FROM SFQA_DISC_TEXT WHERE DISC_ID = ? ", params(discrepancyId));
	}

	@Override
	public int deleteDiscrepancyDescription(String discrepancyId) {
		return delete("DELETE FROM SFQA_DISC_DESC WHERE DISC_ID = ? ", params(discrepancyId));
	}

	/**
	 * Checks that the operation (step key -1) or step exists; throws EmptyResultDataAccessException
	 * when it does not.
	 */
	@Override
	public void selectOperationDescriptionExists(String orderId, String operationKey, Number stepKey) {
		queryForObject("SELECT ORDER_ID FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				params(orderId, operationKey, stepKey), String.class);
	}

	@Override
	public void insertDiscrepancyDescription(String discrepancyId, String alterationId, String buyoffAppType,
			String buyoffAppCaus, String buyoffComponentPartNo, String cmrBuAppType, String cmrBuAppReason,
			String cmrBuCpnentPartnumber, String cmrSaAppType, String cmrSaAppReason, String cmrSaCpnentPartnumber,
			String disposCus, String disposRescText, String discrepancyType, String discrepancyInitiationType,
			String disposRescType, String discrepancyBeginQueueId, String discrepancyBeginUserId,
			String discrepancySchemeId, String discrepantQueueId, String eteProductId, String pcaLineId,
			Number ahmAffectedQty, Number buyoffAppUse, Number cmrBuAppAQty, Number cmrSaAppAQty,
			Number disposRescQty, String disposRescStatus, String remDiscUserId, String remDisDispPriId,
			String requesterId, Date buyoffAppDue, Date cmrBuAppDueDate, Date cmrSaAppDueDate,
			Date discrepancyLastCheckTime, Date disposRescDate, boolean buyoffDoneFlag, String disposQueueId,
			String eType, String disposAreaId, String disposDeptId, String disposTcode, String disposPriId) {
		throw notSupported("insertDiscrepancyDescription");
	}

	/**
	 * Copies a discrepancy to a new discrepancy id.
	 */
	@Override
	public void insertDiscrepancyDesc(String discrepancyId, String newDiscrepancyId, String userName) {
		String columns = "DISC_TYPE, DISC_STATUS, PO_NO, PO_RELEASE, DISC_START_DATE, DISC_TITLE, " + ucf("UCF_DISC_");
		String sql = "INSERT INTO SFQA_DISC_DESC (DISC_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, " + columns
				+ ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_DESC WHERE DISC_ID = ? ";
		insert(sql, params(newDiscrepancyId, userName, discrepancyId));
	}

	/**
	 * Copies the texts of a discrepancy to a new discrepancy id.
	 */
	@Override
	public void insertDiscrepancyText(String newDiscrepancyId, String discrepancyId, String userName) {
		String sql = "INSERT INTO SFQA_DISC_TEXT (DISC_ID, TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, TEXT_TYPE, TEXT, ?, "
				+ getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_TEXT WHERE DISC_ID = ? ";
		insert(sql, params(newDiscrepancyId, userName, discrepancyId));
	}

	/**
	 * The alterations raised for the line, with their workflow.
	 */
	@Override
	public List<Map<String, Object>> selectDiscrepancyAllAlteration(String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "SELECT L.ALT_ID, A.WORK_FLOW FROM SFWID_ALTERATION_DISC_ITEM L LEFT OUTER JOIN SFWID_ALTERATION_DESC A "
				+ "ON A.ALT_ID = L.ALT_ID WHERE L.DISC_ID = ? AND L.DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Links an alteration to the line. The first argument (an id for the link) is not stored: the
	 * link is keyed by alteration, discrepancy and line.
	 */
	@Override
	public void insertDiscrepancyAlterationLink(String discAltId, String discrepancyId, Number discrepancyLineNumber,
			String alterationId) {
		String sql = "INSERT INTO SFWID_ALTERATION_DISC_ITEM (ALT_ID, DISC_ID, DISC_LINE_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(alterationId, discrepancyId, discrepancyLineNumber, ContextUtil.getUsername()));
	}

	@Override
	public void deleteDiscrepancyRelatedAlterations(String discrepancyId, Number discrepancyLineNumber) {
		delete("DELETE FROM SFWID_ALTERATION_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public void deleteDiscrepancyAlterationRelationLink(String discrepancyAlterationType, Number discrepancyId,
			String alterationIdNo) {
		throw notSupported("deleteDiscrepancyAlterationRelationLink");
	}

	/**
	 * Creates a line as a copy of another line with another part: the part, quantity, flags, user,
	 * security group and unit of measure are the given ones, the other data is copied.
	 */
	@Override
	public void insertDiscItem(String newDiscrepancyId, Number newDiscrepancyLineNumber, String discrepancyId,
			Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String itemType,
			String itemSubType, Number affectedQuantity, String referenceDesignator, String lotFlag,
			String serialFlag, String userName, String securityGroup, String uom) {
		String columns = "DISC_TYPE, ROUTE_TYPE, DOC_TYPE, DISC_LINE_TITLE, DISC_LINE_STATUS, INSPECTED_QTY, ORDER_ID, OPER_KEY, "
				+ "STEP_KEY, OPER_NO, DISC_CATEGORY, PROGRAM, ZONE, CUST_ID, NOTES, RESP_LOCATION_ID, RESP_DEPARTMENT_ID, RESP_CENTER_ID, "
				+ "REJECT_LOCATION_ID, REJECT_DEPARTMENT_ID, REJECT_CENTER_ID";
		String sql = "INSERT INTO SFQA_DISC_ITEM (DISC_ID, DISC_LINE_NO, ITEM_ID, PART_NO, PART_CHG, ITEM_TYPE, ITEM_SUBTYPE, AFFECTED_QTY, "
				+ "REF_DES, LOT_FLAG, SERIAL_FLAG, UPDT_USERID, SECURITY_GROUP, UOM, " + columns + ", TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " + columns + ", " + getTimestampFunction() + ", 'INSERTED' "
				+ "FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		insert(sql, params(newDiscrepancyId, newDiscrepancyLineNumber, itemId, partNumber, partChange, itemType,
				itemSubType,
				affectedQuantity, referenceDesignator, lotFlag, serialFlag, userName, securityGroup, uom, discrepancyId,
				discrepancyLineNumber));
	}

	@Override
	public void insertDiscrepancyText(String discrepancyId, String text, String textType, String userName) {
		String sql = "INSERT INTO SFQA_DISC_TEXT (DISC_ID, TEXT, TEXT_TYPE, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, "
				+ getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, text, textType, userName));
	}

	@Override
	public String selectNextDiscrepancySequence() {
		return soluminaSequence.nextStringValue();
	}

	@Override
	public String selectNextDiscrepancySequenceId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * A disposition type of a discrepancy type; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectDispositionType(String dispositionType, String discrepancyType) {
		return queryForMap("SELECT * FROM SFQA_DISP_TYPE_DEF WHERE DISP_TYPE = ? AND DISC_TYPE = ? ", params(dispositionType, discrepancyType));
	}

	/**
	 * The last line number of the discrepancy; null when it has no lines.
	 */
	@Override
	public Number selectDiscrepancyLineNumber(String discrepancyId) {
		return (Number) queryForObject("SELECT MAX(DISC_LINE_NO) FROM SFQA_DISC_ITEM WHERE DISC_ID = ? ", params(discrepancyId), Number.class);
	}

	/**
	 * Sets the disposition type and instruction type of a line.
	 */
	@Override
	public int updateDiscrepancyItem(String dispositionType, String dispositionInstructionType, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET DISP_TYPE = ?, DISP_INSTR_TYPE = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(dispositionType, dispositionInstructionType, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Checks that the line has a text; throws EmptyResultDataAccessException when it has none.
	 */
	@Override
	public void selectDiscrepancyItemTextExists(String discrepancyId, Number discrepancyLineNumber) {
		queryForMap("SELECT COUNT(*) AS TEXT_COUNT FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? HAVING COUNT(*) > 0 ",
				params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int updateDiscrepancyItemText(String discrepancyId, String userStamp, Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItemText");
	}

	@Override
	public List selectSymptomType(String discrepancyId, Number discrepancyLineNumber) {
		return queryForList("SELECT * FROM SFQA_DISC_SYMPTOM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public boolean selectDiscrepancyTextExists(String discrepancyId, String textType) {
		return exists("SELECT 1 FROM SFQA_DISC_TEXT WHERE DISC_ID = ? AND TEXT_TYPE = ? ", params(discrepancyId, textType));
	}

	@Override
	public void insertDiscrepancyTextHistory(String discrepancyId, String textType, String text, Date dateStamp,
			String userId, String versionNumber, String userStamp) {
		throw notSupported("insertDiscrepancyTextHistory");
	}

	@Override
	public int updateDiscrepancyTextUser(String discrepancyId, String textType, String userId, String userStamp) {
		return updateRow("SFQA_DISC_TEXT", "UPDT_USERID = ?", "DISC_ID = ? AND TEXT_TYPE = ? ", userId, discrepancyId, textType);
	}

	/**
	 * The status, disposition and supplier data of a line with the purchase order of its discrepancy.
	 */
	@Override
	public List selectDiscrepancyLineStatus(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DI.DISC_LINE_STATUS, DI.DISP_TYPE, DI.DISC_TYPE, DI.FINAL_DISP_TYPE, DI.RESP_LOCATION_ID, D.PO_NO, D.PO_RELEASE, "
				+ "T.RETURN_TO_VENDOR FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_DESC D ON D.DISC_ID = DI.DISC_ID LEFT OUTER JOIN "
				+ "SFQA_DISP_TYPE_DEF T ON T.DISP_TYPE = DI.DISP_TYPE AND T.DISC_TYPE = DI.DISC_TYPE WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The disposition tasks of a line with their task data.
	 */
	@Override
	public List selectDispositionTaskAndTaskDescription(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT T.TASK_ID, T.TASK_TYPE, T.QUEUE_TYPE, T.STATUS, T.NOTES, T.PRIORITY FROM SFFND_DISPOSITION_TASK D "
				+ "JOIN SFFND_TASK T ON T.TASK_ID = D.TASK_ID WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? ORDER BY T.TIME_STAMP DESC ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public List selectComponentDispositionType(String discrepancyId, Number discrepancyLineNumber) {
		return queryForList("SELECT DISTINCT COMP_DISP_TYPE FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Clears the component dispositions of the line.
	 */
	@Override
	public int updateComponentDisposition(String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_COMPONENT", "COMP_DISP_TYPE = NULL", "DISC_ID = ? AND DISC_LINE_NO = ? ", discrepancyId,
				discrepancyLineNumber);
	}

	@Override
	public List selectDiscrepancyComponentDescription(String discrepancyId, Number discrepancyLineNumber) {
		return queryForList("SELECT * FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * A line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int selectDiscrepancyItemSerialCount(String discrepancyId, Number discrepancyLineNumber) {
		return queryForInt("SELECT COUNT(*) FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The reject component flag of a line; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public String selectRejectComponentFlag(String discrepancyId, Number discrepancyLineNumber) {
		return queryForString("SELECT REJECT_COMPONENT_FLAG FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public boolean selectDiscrepancyComponentExists(String discrepancyId, Number discrepancyLineNumber) {
		return exists("SELECT 1 FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * An order of the part; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOrderDescription(String orderId, String partNumber, String siteId) {
		return queryForMap("SELECT * FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND PART_NO = ? ", params(orderId, partNumber));
	}

	/**
	 * The number of the order of a line; throws EmptyResultDataAccessException when the line has no
	 * order.
	 */
	@Override
	public String selectOrderNumber(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT O.ORDER_NO FROM SFQA_DISC_ITEM DI JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = DI.ORDER_ID "
				+ "WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForString(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The serial, lot and reject component flags of a line; throws EmptyResultDataAccessException
	 * when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyFlag(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT SERIAL_FLAG, LOT_FLAG, REJECT_COMPONENT_FLAG, CA_FLAG FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The operation (step key -1) or step of an order; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map selectOperationDescription(String orderId, String operationKey, Number stepKey) {
		return queryForMap("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				params(orderId, operationKey, stepKey));
	}

	/**
	 * The operation of an order by order and operation number; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOperationInformation(String orderNumber, String operationNumber) {
		String sql = "SELECT P.OPER_KEY, P.STEP_KEY FROM SFWID_OPER_DESC P JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = P.ORDER_ID "
				+ "WHERE O.ORDER_NO = ? AND P.OPER_NO = ? AND P.STEP_KEY = -1 ";
		return queryForMap(sql, params(orderNumber, operationNumber));
	}

	/**
	 * The step of an order by order, operation and step number; throws EmptyResultDataAccessException
	 * when it does not exist.
	 */
	@Override
	public Map selectStepInformation(String orderNumber, String operationNumber, String stepNumber) {
		String sql = "SELECT P.OPER_KEY, P.STEP_KEY FROM SFWID_OPER_DESC P JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = P.ORDER_ID "
				+ "WHERE O.ORDER_NO = ? AND P.OPER_NO = ? AND P.STEP_NO = ? ";
		return queryForMap(sql, params(orderNumber, operationNumber, stepNumber));
	}

	/**
	 * The affected quantity of the units of a line; 0 when it has none.
	 */
	@Override
	public Number selectAffectedQuantitySum(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT COALESCE(SUM(AFFECTED_QTY), 0) FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return (Number) queryForObject(sql, params(discrepancyId, discrepancyLineNumber), Number.class);
	}

	/**
	 * A disposition type of a discrepancy type; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectDispositionTypeInformation(String dispositionType, String discrepancyType) {
		return queryForMap("SELECT * FROM SFQA_DISP_TYPE_DEF WHERE DISP_TYPE = ? AND DISC_TYPE = ? ", params(dispositionType, discrepancyType));
	}

	@Override
	public int selectDiscrepancyItemCount(String discrepancyId) {
		return queryForInt("SELECT COUNT(*) FROM SFQA_DISC_ITEM WHERE DISC_ID = ? ", params(discrepancyId));
	}

	@Override
	public int updateDiscrepancyItemInformation(String discrepancyId, String serialID, String processID,
			Number lineNumber) {
		throw notSupported("updateDiscrepancyItemInformation");
	}

	@Override
	public boolean selectSerialDescriptionExists(String discrepancyId) {
		throw notSupported("selectSerialDescriptionExists");
	}

	/**
	 * Whether the workflow of the task type has a transition from the queue type and status.
	 */
	@Override
	public boolean selectWorkFlowExists(String newTaskType, String queueType, String status) {
		String sql = "SELECT 1 FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = ? AND FROM_QUEUE_TYPE = ? AND FROM_STATUS = ? ";
		return exists(sql, params(newTaskType, queueType, status));
	}

	@Override
	public int updateTaskType(String newTaskType, String taskId) {
		return updateRow("SFFND_TASK", "TASK_TYPE = ?", "TASK_ID = ? ", newTaskType, taskId);
	}

	@Override
	public int updateDiscrepancyItem(String operName, String disposDeptId, String discrepancySchemeId,
			String disposQueueId, Number disposRespQty, Number disposScrapQty, String altPartNumber,
			String disposDetId, String requestingTcode, String auatu, String responsibleTcode, String disposCus,
			String carriedTo, String disposCus1, String disposAcceptFlag, String custAckFlag, String reworkVeriFlag,
			String altSupId, Number disposReceivedQty, String disposPartNo, String disposAreaId, String serialId,
			String discItemAffItemId, String disposConfirmationFirstName, String disposConfirmationLastName,
			String disposConfirmationPhoneNumber, String disposRescText, String disposReasCode, String iniType,
			String pcaLineId, String lineNumberType, String disposId, String disposType, String relatedBuId,
			String affItemIdCrrFlag, String disposSuppCode, String disposModId, String sfqaAnalysisRequired,
			String mqAnalysisRequired, Number disposWorkQty, Number disposReworkQty, Number disposAcceptQty,
			Number disposReturnQty, Number disposRejectQty, Date hnaDueDate, Date ahmDueDate, Date efcStartDate,
			Date tentativeDiscrepancyCompDate, Date actualDiscrepancyCompDate, String initDiscCustCode,
			String discExtId, String respSupportingDeptId, String plannedCompletionFlag, String versionNumber,
			String userStamp, String discrepancyId, Number estimatedReworkHours, Number discrepancyLineNumber,
			String disposModComDoneFlag) {
		throw notSupported("updateDiscrepancyItem");
	}

	@Override
	public int updateDiscrepancyItem(String azRespSupCoId, String azSourceDeptCoId, String azStdFailureCoId,
			String cpscReport, String cpscCarFlag, String cpscPlanFlag, String cryCountryCode,
			String discDescription, String discExtFlag, String discStaCoId, String discStaUserId, String pseFlag,
			String fmUnitId, String mfrDocId, String mfgPartFlag, String custPartFlag, String mqDiscDescCoId,
			String mqDiscDescUserId, String cusActCoId, String sfqaDiscDescCoId, String sfqaDiscDescUserId,
			String globalMinFlag, String sqaCommentsFlag, String disposAreaId, String disposDeptId,
			String disposPriId, String disposTcode, String disposCus, Number discResQty, Number disposInvQty,
			Number originalResponsibleQty, Number disRemQty, Number disQuaQty, Date inspDate, Date claimDate,
			Date doeDate, Date initDate, Date lienRemovalDate, String cpscCmf, String custRetPartNo,
			String disposPartNo, String disposReasCode, String disposText, String discrepantCauseText,
			String lineStatus, String rouType, String discrepantQueueId, String instructionFlag,
			String versionNumber, String userStamp, String discrepancyId, Number hazardMatLength,
			Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItem");
	}

	@Override
	public int updateDiscrepancyItemDiscrepantPart(String custPartNumber, String disposItemDesc,
			String discDelPartFlag, String devDocId, Number disposDimLength, Number disposMinQty, String disDuraFlag,
			String serialId, Number elapDaysAtDisp, Number disEleTime, String devDisFlag, String altSerialId,
			String buPartNuCusFlag, Number slaYrs, String respSupCntrCode, String disScrapFlag, String filmUnitId,
			String dscMpartId, String hazMatUnId, String disMinimumFlag, String repCusNotFlag, String carCusId,
			String carDisProCusId, String cusCarNo, String cusCarProId, String cusActFlag, String cusCarTraId,
			String discisnoteText, String repToClaFlag, String salesOrGroup, String otherDisItmId, String discomText,
			String disBeforAft, String hazMatEvalFlag, Number disDevCostAmt, Number rtuCostAmt,
			Number discScraCostAmt, Number devCostAmt, Number hazMatHeight, Date oriComDate, Date sfqaDiscCompDate,
			Date disReConDate, Date avnQueDate, Date disCosAvgDate, String disDevFlag, String minimumReason,
			String hazMatLength, String disEleTimeUnimId, String instDIPartsAppFlag, String scrItemId,
			String custBroFlag, String scanVeriFlag, String routeVeriFlag, String disDevLocation,
			String sfqaFinIspReqFlag, String disDevFromCusto, String discCusPromisedTo, String qDimenBeFlag,
			String approvalAgent, String minDiscDescUser, boolean priorApproval, String minMatRetFlag,
			String upKeeContrUnId, String moduResp, String expPlatformLev, String approvalReason,
			String versionNumber, String userStamp) {
		throw notSupported("updateDiscrepancyItemDiscrepantPart");
	}

	@Override
	public int updateDiscrepancyItemPONumber(String disposPoneNumber, String versionnumber, String userstamp,
			String discrepancyID) {
		throw notSupported("updateDiscrepancyItemPONumber");
	}

	@Override
	public int updateDiscrepancyItemDisposition(String custCommentFlag, Number enginChangRevQty,
			Number noifBeforeSalQty, String cairAppFlag, String internalAdvisoryFlag, String cpscAdvFlag,
			String cpscCmf, String noifReqFlag, String fmRevFlag, String indAdvRevFlag, String minimumArea,
			String noifRevFlag, String cairReqFlag, String originalLocationId, Number upstreamRespQty,
			String originalDeptId, String originalProCenId, String originalQueueId, String serialLotAffFlag,
			String excFlag, String quaAssFlag, String failureAnaReqFlag, String custNoiRevFlag, String indAdvFlag,
			String orsFlag, String disposWorkLoc, String disposWorkDept, String disposWorkProCen, String suppCom,
			String custComment, String sfqaFinIspFlag, String sfqaMqFlag, String dispositionType, String rescText,
			String deterQuFlag, String disposPriId, Number disposRespQty, Number disposScrapQty,
			Number disposReworkQty, Number disposReturnQty, Number disposAcceptQty, Date disposRevCompDate,
			Date oriPrmIssDate, Date noifChangDate, Date disposCustApproDate, Date reqRevCompDate,
			String disposAreaId, String disposDeptId, String versionNumber, String userStamp, String discrepancyId,
			boolean minimumFlag, Number scarItObdQty, Number noGlobalFlag, Number avcobdQty, String mustStopShpFlag) {
		throw notSupported("updateDiscrepancyItemDisposition");
	}

	@Override
	public int updateDiscrepancyItemFinalDisposition(String versionNumber, String userStamp, String disposUserId,
			String disposRescCode, String disposRescDesc, Number discrepancyId) {
		throw notSupported("updateDiscrepancyItemFinalDisposition");
	}

	/**
	 * The lot and serial of the first unit of the first line of a discrepancy that has units; null when
	 * it has none.
	 */
	@Override
	public Map selectSerialLotInformation(String discrepancyId) {
		String sql = "SELECT LOT_NO, SERIAL_NO, LOT_ID, SERIAL_ID FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? ORDER BY DISC_LINE_NO ";
		return firstRow(sql, params(discrepancyId));
	}

	/**
	 * Sets the affected quantity of the units of a lot of a line.
	 */
	@Override
	public int updateDiscrepancyItemSerial(String newSplitQuantity, String discrepancyId,
			String discrepancyLineNumber, Number oldLotNumber) {
		return updateRow("SFQA_DISC_ITEM_SERIAL", "AFFECTED_QTY = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? ",
				newSplitQuantity, discrepancyId, discrepancyLineNumber, oldLotNumber);
	}

	@Override
	public String selectObsoleteRecordFlag(String groupId) {
		throw notSupported("selectObsoleteRecordFlag");
	}

	@Override
	public void insertDiscrepancyCategory(String discrepancyId, String discrepancyType, String userStamp) {
		throw notSupported("insertDiscrepancyCategory");
	}

	@Override
	public int deleteDiscrepancyCategory(String discrepancyId) {
		throw notSupported("deleteDiscrepancyCategory");
	}

	@Override
	public int updateDiscrepancyCategoryAsObsolete(String discrepancyId, String userStamp) {
		throw notSupported("updateDiscrepancyCategoryAsObsolete");
	}

	@Override
	public int updateDiscrepancyCategory(String discrepancyId, String discrepancyInitType, String versionNumber,
			String userStamp) {
		throw notSupported("updateDiscrepancyCategory");
	}

	/**
	 * A line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectDiscrepancyComponentsItem(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The affected quantity of a component of a line; null when the line has no such component. The
	 * fifth argument is not used.
	 */
	@Override
	public Number selectAffectedQuantity(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId, String lastInstalledOperationId) {
		String sql = "SELECT AFFECTED_QTY FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PART_DAT_COL_ID = ? "
				+ "AND ITEM_ID = ? ";
		return (Number) firstValue(sql, params(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId), "AFFECTED_QTY");
	}

	/**
	 * The affected quantity of the units of a component of a line; 0 when it has none.
	 */
	@Override
	public Number selectTotalAffectedQuantity(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId) {
		String sql = "SELECT COALESCE(SUM(AFFECTED_QTY), 0) FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND PART_DAT_COL_ID = ? AND ITEM_ID = ? ";
		return (Number) queryForObject(sql, params(discrepancyId, discrepancyLineNumber, partDataCollectionId,
				itemId), Number.class);
	}

	/**
	 * The as-worked BOM rows that install the component unit (serial or lot number) at the part data
	 * collection into a unit of the line. The order and flag arguments are not used.
	 */
	@Override
	public List selectAsWorkedBom(String parentItemId, String unit, String orderId, String flag,
			String partDataCollectionId, String discrepancyId, Number discrepancyLineNumber, String itemId) {
		String sql = "SELECT B.PARENT_SERIAL_NO, B.PARENT_LOT_NO, B.LOT_NO, B.SERIAL_NO, B.PARENT_SERIAL_ID, B.PARENT_LOT_ID, B.LOT_ID, "
				+ "B.SERIAL_ID FROM SFWID_AS_WORKED_BOM B WHERE B.PARENT_ITEM_ID = ? AND B.ASGND_ITEM_ID = ? AND B.PART_DAT_COL_ID = ? "
				+ "AND (B.SERIAL_NO = ? OR B.LOT_NO = ?) AND COALESCE(B.REMOVE_FLAG, 'N') = 'N' AND EXISTS (SELECT 1 FROM "
				+ "SFQA_DISC_ITEM_SERIAL S WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND S.SERIAL_ID = B.PARENT_SERIAL_ID "
				+ "AND S.LOT_ID = B.PARENT_LOT_ID) ";
		return queryForList(sql, params(parentItemId, itemId, partDataCollectionId, unit, unit, discrepancyId,
				discrepancyLineNumber));
	}

	/**
	 * The as-worked item of a part with a serial and lot number; throws EmptyResultDataAccessException
	 * when it does not exist.
	 */
	@Override
	public Map selectAsWorkedItem(String partNumber, String serialNumber, String lotNumber) {
		String sql = "SELECT SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ";
		return queryForMap(sql, params(partNumber, serialNumber, lotNumber));
	}

	/**
	 * The as-worked item of a part with a serial number (or, for a lot-only part, a lot number); throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectAsWorkedItem(String partNumber, String unit) {
		String sql = "SELECT SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND (SERIAL_NO = ? "
				+ "OR (SERIAL_NO = 'N/A' AND LOT_NO = ?)) ";
		return queryForMap(sql, params(partNumber, unit, unit));
	}

	/**
	 * Whether the component unit is on the line under the parent unit. The last argument is not used.
	 */
	@Override
	public boolean selectDiscrepancyComponentSerialExists(String discrepancyId, Number discrepancyLineNumber,
			String parentLotNumber, String parentSerialNumber, String lotNumber, String serialNumber,
			String partDataCollectionId, String itemId, String isFinalComponentDisposition) {
		String sql = "SELECT 1 FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PARENT_LOT_NO = ? "
				+ "AND PARENT_SERIAL_NO = ? AND LOT_NO = ? AND SERIAL_NO = ? AND PART_DAT_COL_ID = ? AND ITEM_ID = ? ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, parentLotNumber, parentSerialNumber,
				lotNumber, serialNumber,
				partDataCollectionId, itemId));
	}

	/**
	 * Whether the unit (serial and lot number) is on the line. The last argument is not used.
	 */
	@Override
	public boolean selectDiscrepancyItemSerialExists(String discrepancyId, Number discrepancyLineNumber,
			String serialNumber, String lotNumber, String unused) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, serialNumber, lotNumber));
	}

	/**
	 * Adds a unit to the line with the given affected quantity. The last argument is not used.
	 */
	@Override
	public void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotNumber,
			String serialNumber, String userName, Number affectedQuantity, String serialId, String lotId,
			String unused) {
		String columns = "DISC_ID, DISC_LINE_NO, LOT_NO, SERIAL_NO, UPDT_USERID, AFFECTED_QTY, SERIAL_ID, LOT_ID";
		insertRow("SFQA_DISC_ITEM_SERIAL", columns, discrepancyId, discrepancyLineNumber, lotNumber, serialNumber, userName,
				affectedQuantity, serialId, lotId);
	}

	/**
	 * Adds a component unit to the line under a unit of the line. The version and final disposition
	 * arguments are not stored.
	 */
	@Override
	public void insertDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber,
			String tempParentLotNumber, String tempParentSerialNumber, String itemId, String referenceDesignator,
			String tempLotNumber, String tempSerialNumber, String userName, Number affectedQuantity, String serialId,
			String lotId, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
			String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4,
			String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1,
			Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
			String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7,
			String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9,
			String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
			String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13,
			String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
			Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3,
			Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
			Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3,
			Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
			String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3,
			String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
			String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552,
			String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
			String ucfDiscrepancyComponentSrlVch40002, String partDataCollectionId, String versionNumber,
			String isFinalComponentDisposition) {
		String columns = "DISC_ID, DISC_LINE_NO, PARENT_LOT_NO, PARENT_SERIAL_NO, ITEM_ID, REF_DES, LOT_NO, SERIAL_NO, "
				+ "UPDT_USERID, AFFECTED_QTY, SERIAL_ID, LOT_ID, UCF_DISC_COMP_SRL_VCH1, UCF_DISC_COMP_SRL_VCH2, "
				+ "UCF_DISC_COMP_SRL_VCH3, UCF_DISC_COMP_SRL_VCH4, UCF_DISC_COMP_SRL_VCH5, UCF_DISC_COMP_SRL_FLAG1, "
				+ "UCF_DISC_COMP_SRL_DATE1, UCF_DISC_COMP_SRL_NUM1, UCF_DISC_COMP_SRL_VCH6, UCF_DISC_COMP_SRL_VCH7, "
				+ "UCF_DISC_COMP_SRL_VCH8, UCF_DISC_COMP_SRL_VCH9, UCF_DISC_COMP_SRL_VCH10, UCF_DISC_COMP_SRL_VCH11, "
				+ "UCF_DISC_COMP_SRL_VCH12, UCF_DISC_COMP_SRL_VCH13, UCF_DISC_COMP_SRL_VCH14, "
				+ "UCF_DISC_COMP_SRL_VCH15, UCF_DISC_COMP_SRL_NUM2, UCF_DISC_COMP_SRL_NUM3, UCF_DISC_COMP_SRL_NUM4, "
				+ "UCF_DISC_COMP_SRL_NUM5, UCF_DISC_COMP_SRL_DATE2, UCF_DISC_COMP_SRL_DATE3, UCF_DISC_COMP_SRL_DATE4, "
				+ "UCF_DISC_COMP_SRL_DATE5, UCF_DISC_COMP_SRL_FLAG2, UCF_DISC_COMP_SRL_FLAG3, "
				+ "UCF_DISC_COMP_SRL_FLAG4, UCF_DISC_COMP_SRL_FLAG5, UCF_DISC_COMP_SRL_VCH255_1, "
				+ "UCF_DISC_COMP_SRL_VCH255_2, UCF_DISC_COMP_SRL_VCH255_3, UCF_DISC_COMP_SRL_VCH4000_1, "
				+ "UCF_DISC_COMP_SRL_VCH4000_2, PART_DAT_COL_ID";
		insertRow("SFQA_DISC_COMPONENT_SERIAL", columns, discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber, itemId,
				referenceDesignator, tempLotNumber, tempSerialNumber, userName, affectedQuantity, serialId,
				lotId, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
				ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4,
				ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1,
				ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
				ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7,
				ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9,
				ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
				ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13,
				ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15,
				ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3,
				ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5,
				ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
				ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5,
				ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3,
				ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
				ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
				ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
				ucfDiscrepancyComponentSrlVch40002, partDataCollectionId);
	}

	/**
	 * The as-worked BOM row that installs the component lot at the part data collection into the
	 * parent serial; throws EmptyResultDataAccessException when there is none and
	 * IncorrectResultSizeDataAccessException when there are several.
	 */
	@Override
	public Map selectAsWorkedBomFromLot(String parentItemId, String parentSerialNumber, String lotNumber,
			String partDataCollectionId, String itemId) {
		String sql = "SELECT PARENT_SERIAL_NO, PARENT_LOT_NO, LOT_NO, SERIAL_NO, PARENT_SERIAL_ID, PARENT_LOT_ID, LOT_ID, SERIAL_ID "
				+ "FROM SFWID_AS_WORKED_BOM WHERE PARENT_ITEM_ID = ? AND PARENT_SERIAL_NO = ? AND LOT_NO = ? AND PART_DAT_COL_ID = ? "
				+ "AND ASGND_ITEM_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return queryForMap(sql, params(parentItemId, parentSerialNumber, lotNumber, partDataCollectionId, itemId));
	}

	/**
	 * The as-worked BOM row that installs the component lot at the part data collection into the
	 * parent lot; throws EmptyResultDataAccessException when there is none and
	 * IncorrectResultSizeDataAccessException when there are several.
	 */
	@Override
	public Map selectAsWorkedBomInformation(String parentItemId, String parentLotNumber, String lotNumber,
			String partDataCollectionId, String itemId) {
		String sql = "SELECT PARENT_SERIAL_NO, PARENT_LOT_NO, LOT_NO, SERIAL_NO, PARENT_SERIAL_ID, PARENT_LOT_ID, LOT_ID "
				+ "FROM SFWID_AS_WORKED_BOM WHERE PARENT_ITEM_ID = ? AND PARENT_LOT_NO = ? AND LOT_NO = ? AND PART_DAT_COL_ID = ? "
				+ "AND ASGND_ITEM_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return queryForMap(sql, params(parentItemId, parentLotNumber, lotNumber, partDataCollectionId, itemId));
	}

	/**
	 * The unit of a line; throws EmptyResultDataAccessException when it has none and
	 * IncorrectResultSizeDataAccessException when it has several.
	 */
	@Override
	public Map selectDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID, AFFECTED_QTY FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public List selectDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT * FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ORDER BY LOT_NO, SERIAL_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The serial and lot ids of the units of a line with the lot number and serial number.
	 */
	@Override
	public List<Map<String, Object>> selectDiscrepancyItemSerialLotIds(String discrepancyId, Number lineNumber,
			String lotNumber, String serialNumber) {
		String sql = "SELECT S.SERIAL_ID, S.LOT_ID, DI.ITEM_ID FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = S.DISC_ID "
				+ "AND DI.DISC_LINE_NO = S.DISC_LINE_NO WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND S.LOT_NO = ? AND S.SERIAL_NO = ? ";
		return queryForList(sql, params(discrepancyId, lineNumber, lotNumber, serialNumber));
	}

	@Override
	public Number selectTotalAffectedQuantity(String unitId, Number discrepantOperationSequence,
			String discrepantPartNumber, String discItemAffItemId, String silaId, String lotId) {
		throw notSupported("selectTotalAffectedQuantity");
	}

	/**
	 * The open lien of the line on a unit; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public String selectDiscrepancyLiensOnDIUnit(String itemId, String serialId, String lotId, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "SELECT L.LIEN_ID FROM SFQA_DISC_LIENS L WHERE L.PART_NO = (SELECT PART_NO FROM SFPL_ITEM_DESC_MASTER_ALL "
				+ "WHERE ITEM_ID = ?) AND L.SERIAL_ID = ? AND L.LOT_ID = ? AND L.DISC_ID = ? AND L.DISC_LINE_NO = ? AND L.LIEN_STATUS = 'OPEN' ";
		return queryForString(sql, params(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Moves a lien to another line of its discrepancy.
	 */
	@Override
	public int updateDiscrepancyLienDetail(String discrepancyId, Number lineNumber, String lienId) {
		return updateRow("SFQA_DISC_LIENS", "DISC_ID = ?, DISC_LINE_NO = ?", "LIEN_ID = ? ", discrepancyId, lineNumber, lienId);
	}

	/**
	 * Moves the holds of a lien (HOLD_REF1 the lien, HOLD_REF2 and HOLD_REF3 the discrepancy line) to
	 * another line.
	 */
	@Override
	public int updateHoldDetail(String discrepancyId, Number lineNumber, String lienId) {
		String sql = "UPDATE SFWID_HOLDS SET HOLD_REF2 = ?, HOLD_REF3 = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE HOLD_REF1 = ? ";
		return update(sql, params(discrepancyId, String.valueOf(lineNumber), lienId));
	}

	@Override
	public String selectQueueType(String currentQueueId, Number discrapancyLineNumber) {
		throw notSupported("selectQueueType");
	}

	/**
	 * The component units of a line with the part of the component.
	 */
	@Override
	public List selectDiscrepancyComponentSerials(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT S.*, C.PART_NO, C.PART_CHG FROM SFQA_DISC_COMPONENT_SERIAL S LEFT OUTER JOIN SFQA_DISC_COMPONENT C "
				+ "ON C.DISC_ID = S.DISC_ID AND C.DISC_LINE_NO = S.DISC_LINE_NO AND C.PART_DAT_COL_ID = S.PART_DAT_COL_ID AND C.ITEM_ID = S.ITEM_ID "
				+ "WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public boolean selectDiscrepancyComponentExist(String discrepancyID, Number discrepancyLineNumber,
			String discrepantPartNumber, String discrepantRevision, String discrepantNomdescriptionID,
			String discrepantEngineeringItemRevision) {
		throw notSupported("selectDiscrepancyComponentExist");
	}

	/**
	 * A component of a line; throws EmptyResultDataAccessException when it does not exist. The last
	 * argument is not used.
	 */
	@Override
	public Map selectDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId, String unused) {
		String sql = "SELECT * FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PART_DAT_COL_ID = ? AND ITEM_ID = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId));
	}

	@Override
	public boolean selectDiscrepancyComponentSerialExists(String discrepancyId, Number discrapancyLineNumber,
			String assemblyId, String assemblyLineNumber, String assemblyComponentNumber) {
		throw notSupported("selectDiscrepancyComponentSerialExists");
	}

	@Override
	public int deleteDiscrepancyComponent(String discrepancyId, Number discrapancyLineNumber, String assemblyId,
			String assemblyLineNumber, String assemblyComponentNumber) {
		throw notSupported("deleteDiscrepancyComponent");
	}

	/**
	 * A line with the part data of its item; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectDiscrepancyComponentItemDescription(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * A component of a line (by part data collection and item); throws EmptyResultDataAccessException
	 * when it does not exist. The last argument is not used.
	 */
	@Override
	public Map selectDiscrepancyComponentInformation(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId, String unused) {
		String sql = "SELECT * FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PART_DAT_COL_ID = ? AND ITEM_ID = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId));
	}

	/**
	 * A line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyComponentItemInformation(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Sets the reject component flag of a line.
	 */
	@Override
	public int updateDiscrepancyItem(String rejectComponentFlag, String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "REJECT_COMPONENT_FLAG = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", rejectComponentFlag, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * The item and stock unit of measure of a part; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectItemIdUnitOfMeasure(String partNumber, String partChange) {
		String sql = "SELECT ITEM_ID, STOCK_UOM FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ";
		return queryForMap(sql, params(partNumber, partChange));
	}

	/**
	 * The part of an item with its serial and lot flags; throws EmptyResultDataAccessException when it
	 * does not exist. The second argument is not used.
	 */
	@Override
	public Map selectItemDescription(String itemId, String unused) {
		return queryForMap("SELECT * FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", params(itemId));
	}

	/**
	 * The integer flag of a unit of measure; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public String selectIntegerFlag(String uom) {
		return queryForString("SELECT INTEGER_FLAG FROM SFFND_UOM_DEF WHERE UOM = ? ", params(uom));
	}

	/**
	 * The item of a part; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectItemId(String partNumber, String partChange) {
		return queryForString("SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ",
				params(partNumber, partChange));
	}

	/**
	 * The tracking flags with which the planned item is authored at the reference designator in
	 * orders; throws EmptyResultDataAccessException when it is authored nowhere and
	 * IncorrectResultSizeDataAccessException when it is authored with different flags.
	 */
	@Override
	public Map selectOperationItem(String plannedItemId, String referenceDesignator) {
		String sql = "SELECT DISTINCT SERIAL_FLAG, LOT_FLAG, SPOOL_FLAG, EXP_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG "
				+ "FROM SFWID_OPER_ITEMS WHERE PLND_ITEM_ID = ? AND REF_DES = ? ";
		return queryForMap(sql, params(plannedItemId, referenceDesignator));
	}

	/**
	 * Adds a component to the line; the supplier (a location id) is the responsible location of the
	 * component.
	 */
	@Override
	public void insertDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber, String installItemId,
			String tempReferenceDesignator, String userName, String partNumber, String partChange, String findNumber,
			String uom, String referenceSubDesignator, Number affectedQuantity, Number defectCount,
			String componentDispositionType, String notes, String tempComponentSerialFlag,
			String tempComponentLotFlag, Number cFlags, String ucfDiscrepancyComponentVch1,
			String ucfDiscrepancyComponentVch2, String ucfDiscrepancyComponentVch3,
			String ucfDiscrepancyComponentVch4, Number ucfDiscrepancyComponentNumber1,
			Date ucfDiscrepancyComponentDate1, String ucfDiscrepancyComponentFlag1,
			String ucfDiscrepancyComponentVch5, String ucfDiscrepancyComponentVch6,
			String ucfDiscrepancyComponentVch7, String ucfDiscrepancyComponentVch8,
			String ucfDiscrepancyComponentVch9, String ucfDiscrepancyComponentVch10,
			String ucfDiscrepancyComponentVch11, String ucfDiscrepancyComponentVch12,
			String ucfDiscrepancyComponentVch13, String ucfDiscrepancyComponentVch14,
			String ucfDiscrepancyComponentVch15, Number ucfDiscrepancyComponentNumber2,
			Number ucfDiscrepancyComponentNumber3, Number ucfDiscrepancyComponentNumber4,
			Number ucfDiscrepancyComponentNumber5, Date ucfDiscrepancyComponentDate2,
			Date ucfDiscrepancyComponentDate3, Date ucfDiscrepancyComponentDate4, Date ucfDiscrepancyComponentDate5,
			String ucfDiscrepancyComponentFlag2, String ucfDiscrepancyComponentFlag3,
			String ucfDiscrepancyComponentFlag4, String ucfDiscrepancyComponentFlag5,
			String ucfDiscrepancyComponentVch2551, String ucfDiscrepancyComponentVch2552,
			String ucfDiscrepancyComponentVch2553, String ucfDiscrepancyComponentVch40001,
			String ucfDiscrepancyComponentVch40002, String partDataCollectionId, String tempComponentSpoolFlag,
			String tempComponentExpFlag, String tempOptionalDataCollectionFlag1,
			String tempOptionalDataCollectionFlag2, String tempOptionalDataCollectionFlag3,
			String tempOptionalDataCollectionFlag4, String supplierId, String poNumber, String poRelease,
			String poLineItem, String replacementPartNo, String replacementPartChg, String mainComponentFlag,
			String lienDiscStopOrders, String lienDiscInheritedStopOrders, String isFinalComponentDisposition) {
		String columns = "DISC_ID, DISC_LINE_NO, ITEM_ID, REF_DES, UPDT_USERID, PART_NO, PART_CHG, FIND_NO, UOM, "
				+ "REF_SUB_DES, AFFECTED_QTY, DEFECT_COUNT, COMP_DISP_TYPE, NOTES, SERIAL_FLAG, LOT_FLAG, CFLAGS, "
				+ "UCF_DISC_COMP_VCH1, UCF_DISC_COMP_VCH2, UCF_DISC_COMP_VCH3, UCF_DISC_COMP_VCH4, "
				+ "UCF_DISC_COMP_NUM1, UCF_DISC_COMP_DATE1, UCF_DISC_COMP_FLAG1, UCF_DISC_COMP_VCH5, "
				+ "UCF_DISC_COMP_VCH6, UCF_DISC_COMP_VCH7, UCF_DISC_COMP_VCH8, UCF_DISC_COMP_VCH9, "
				+ "UCF_DISC_COMP_VCH10, UCF_DISC_COMP_VCH11, UCF_DISC_COMP_VCH12, UCF_DISC_COMP_VCH13, "
				+ "UCF_DISC_COMP_VCH14, UCF_DISC_COMP_VCH15, UCF_DISC_COMP_NUM2, UCF_DISC_COMP_NUM3, "
				+ "UCF_DISC_COMP_NUM4, UCF_DISC_COMP_NUM5, UCF_DISC_COMP_DATE2, UCF_DISC_COMP_DATE3, "
				+ "UCF_DISC_COMP_DATE4, UCF_DISC_COMP_DATE5, UCF_DISC_COMP_FLAG2, UCF_DISC_COMP_FLAG3, "
				+ "UCF_DISC_COMP_FLAG4, UCF_DISC_COMP_FLAG5, UCF_DISC_COMP_VCH255_1, UCF_DISC_COMP_VCH255_2, "
				+ "UCF_DISC_COMP_VCH255_3, UCF_DISC_COMP_VCH4000_1, UCF_DISC_COMP_VCH4000_2, PART_DAT_COL_ID, "
				+ "SPOOL_FLAG, EXP_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, RESP_LOCATION_ID, "
				+ "PO_NUMBER, PO_RELEASE, PO_LINE_ITEM, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, "
				+ "MAIN_COMPONENT_FLAG, LIEN_DISC_STOP_ORDERS, LIEN_DISC_INH_STOP_ORDERS, FINAL_COMPONENT_DISP_FLAG";
		insertRow("SFQA_DISC_COMPONENT", columns, discrepancyId, discrepancyLineNumber, installItemId, tempReferenceDesignator, userName,
				partNumber, partChange, findNumber, uom, referenceSubDesignator, affectedQuantity,
				defectCount, componentDispositionType, notes, tempComponentSerialFlag, tempComponentLotFlag,
				cFlags, ucfDiscrepancyComponentVch1, ucfDiscrepancyComponentVch2, ucfDiscrepancyComponentVch3,
				ucfDiscrepancyComponentVch4, ucfDiscrepancyComponentNumber1, ucfDiscrepancyComponentDate1,
				ucfDiscrepancyComponentFlag1, ucfDiscrepancyComponentVch5, ucfDiscrepancyComponentVch6,
				ucfDiscrepancyComponentVch7, ucfDiscrepancyComponentVch8, ucfDiscrepancyComponentVch9,
				ucfDiscrepancyComponentVch10, ucfDiscrepancyComponentVch11, ucfDiscrepancyComponentVch12,
				ucfDiscrepancyComponentVch13, ucfDiscrepancyComponentVch14, ucfDiscrepancyComponentVch15,
				ucfDiscrepancyComponentNumber2, ucfDiscrepancyComponentNumber3,
				ucfDiscrepancyComponentNumber4, ucfDiscrepancyComponentNumber5, ucfDiscrepancyComponentDate2,
				ucfDiscrepancyComponentDate3, ucfDiscrepancyComponentDate4, ucfDiscrepancyComponentDate5,
				ucfDiscrepancyComponentFlag2, ucfDiscrepancyComponentFlag3, ucfDiscrepancyComponentFlag4,
				ucfDiscrepancyComponentFlag5, ucfDiscrepancyComponentVch2551, ucfDiscrepancyComponentVch2552,
				ucfDiscrepancyComponentVch2553, ucfDiscrepancyComponentVch40001,
				ucfDiscrepancyComponentVch40002, partDataCollectionId, tempComponentSpoolFlag,
				tempComponentExpFlag, tempOptionalDataCollectionFlag1, tempOptionalDataCollectionFlag2,
				tempOptionalDataCollectionFlag3, tempOptionalDataCollectionFlag4, supplierId, poNumber,
				poRelease, poLineItem, replacementPartNo, replacementPartChg, mainComponentFlag,
				lienDiscStopOrders, lienDiscInheritedStopOrders, isFinalComponentDisposition);
	}

	/**
	 * The lot numbers of the units of a line. The first and last two arguments are not used.
	 */
	@Override
	public List selectLotNumber(String discrepancyId, Number discrepancyLineNumber, String unused1, String unused2) {
		String sql = "SELECT DISTINCT LOT_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancyComponentSerial(String discrepancyId, Number discrapancyLineNumber,
			String assemblyId, String assemblyLineNumber, String assemblyComponentNumber,
			String assemblyComponentRequirement, String discrepantPartNumber,
			String discrepantSerialNumberPartNumber) {
		throw notSupported("deleteDiscrepancyComponentSerial");
	}

	/**
	 * The serial numbers of the units of a line. The last two arguments are not used.
	 */
	@Override
	public List selectSerialNumber(String discrepancyId, Number discrepancyLineNumber, String unused1, String unused2) {
		String sql = "SELECT SERIAL_NO, LOT_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Updates the quantity and user-configurable data of a component unit of the line.
	 */
	@Override
	public int updateDiscrepancyComponentSerial(Number affectedQuantity, String userName,
			String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
			String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4,
			String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1,
			Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1, String discrepancyId,
			Number discrepancyLineNumber, String parentLotNumber, String parentSerialNumber, String itemId,
			String referenceDesignator, String lotNumber, String serialNumber, String ucfDiscrepancyComponentSrlVch6,
			String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8,
			String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10,
			String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12,
			String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14,
			String ucfDiscrepancyComponentSrlVch15, Number ucfDiscrepancyComponentSrlNumber2,
			Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4,
			Number ucfDiscrepancyComponentSrlNumber5, Date ucfDiscrepancyComponentSrlDate2,
			Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4,
			Date ucfDiscrepancyComponentSrlDate5, String ucfDiscrepancyComponentSrlFlag2,
			String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4,
			String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551,
			String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553,
			String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002,
			String partDataCollectionId) {
		String set = "AFFECTED_QTY = ?, UPDT_USERID = ?, " + ucf("UCF_DISC_COMP_SRL_").replace(", ", " = ?, ") + " = ?";
		String condition = "DISC_ID = ? AND DISC_LINE_NO = ? AND PARENT_LOT_NO = ? AND PARENT_SERIAL_NO = ? AND ITEM_ID = ? AND REF_DES = ? "
				+ "AND LOT_NO = ? AND SERIAL_NO = ? AND PART_DAT_COL_ID = ? ";
		return updateRow("SFQA_DISC_COMPONENT_SERIAL", set, condition,
		affectedQuantity, userName, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
				ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
				ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
				ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
				ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
				ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
				ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2,
				ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
				ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
				ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2,
				ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
				ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
				ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
				ucfDiscrepancyComponentSrlVch40002, discrepancyId, discrepancyLineNumber, parentLotNumber,
				parentSerialNumber, itemId, referenceDesignator, lotNumber, serialNumber, partDataCollectionId);
	}

	/**
	 * The affected quantity of a line; null when it does not exist.
	 */
	@Override
	public Number selectAffectedQuantity(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT AFFECTED_QTY FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return (Number) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "AFFECTED_QTY");
	}

	@Override
	public Map selectDiscrepancyComponentDescription(String discrepancyId, Number discrapancyLineNumber,
			String affectedItemInstallId, String affectedItemLineId, String affectedItemProcessId) {
		throw notSupported("selectDiscrepancyComponentDescription");
	}

	@Override
	public int updateDiscrepancyComponent(String discItemAffectedItemLotId, String complPartNumber,
			String complLotNumber, String discrepancyId, Number disposReqQuantity, Number disposScrapQuantity,
			String discrepantPartNumber, String discrepantSerialNumberPartNumber, String discrepantPartRevision,
			String serialId, String complRevision, String engineeringItemVersionNumber,
			String nomenclatureVersionNumber, String complLocId, Number complDeptId, Date disposTaskDate,
			String complTrsg, String complAreaId, Number complReasCode, String complPriId, String complTcode,
			String disposCdc, String affectType, String newInstallLine, String oldInstallLine, String newInstallLoc,
			String oldInstallLoc, String newInstallProc, String oldInstallProc, String newInstallTask,
			String oldInstallTask, String newRemovalLine, Number affectedQty, Number cpscFlag, Number complPaoFaoId,
			Number silaId, Date complGentic, Date complRapc, Date complReqDate, Date dueDate, String oldRemovalLine,
			String newRemovalLoc, String oldRemovalLoc, String newRemovalProc, String oldRemovalProc,
			String newRemovalTask, String oldRemovalTask, String newUnitInsRemFlag, String origPartNumber,
			String makeBuyCode, String afoCpoId, String fapoCpoId, String poAttnTo, String poFaxNo,
			String origPcaLineId, String origPcaToolCode, String sampleInspRequired, String tentativeAuthorize,
			String itemDecFlag, String decSrcSystemText, String disclCompType, String requisitionDueDate,
			String versionNumber, String userStamp) {
		throw notSupported("updateDiscrepancyComponent");
	}

	/**
	 * Sets the status of a line.
	 */
	@Override
	public int updateDiscrepancyItemLineStatus(String lineStatus, String userName, String discrepancyId,
			Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "DISC_LINE_STATUS = ?, UPDT_USERID = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", lineStatus, userName,
				discrepancyId, discrepancyLineNumber);
	}

	/**
	 * The first text type of the line that matches the LIKE pattern; null when none does.
	 */
	@Override
	public String selectDiscrepancyItemTextType(String discrepancyId, Number discrepancyLineNumber,
			String textTypePattern) {
		String sql = "SELECT TEXT_TYPE FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE LIKE ? ORDER BY TEXT_TYPE ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber, textTypePattern), "TEXT_TYPE");
	}

	/**
	 * A text of the line; null when it does not exist.
	 */
	@Override
	public String selectText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		String sql = "SELECT TEXT FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber, textType), "TEXT");
	}

	/**
	 * A text of the discrepancy; null when it does not exist.
	 */
	@Override
	public String selectDiscrepancyRecordText(String discrepancyId, String textType) {
		return (String) firstValue("SELECT TEXT FROM SFQA_DISC_TEXT WHERE DISC_ID = ? AND TEXT_TYPE = ? ", params(discrepancyId, textType), "TEXT");
	}

	/**
	 * The texts of the line whose text type matches the LIKE pattern.
	 */
	@Override
	public List selectTextAndTextType(String discrepancyId, Number discrepancyLineNumber, String textTypePattern) {
		String sql = "SELECT TEXT_TYPE, TEXT FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE LIKE ? ORDER BY TEXT_TYPE ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, textTypePattern));
	}

	/**
	 * A text of the discrepancy; null when it does not exist.
	 */
	@Override
	public String selectDiscrepancyText(String discrepancyId, String textType) {
		return (String) firstValue("SELECT TEXT FROM SFQA_DISC_TEXT WHERE DISC_ID = ? AND TEXT_TYPE = ? ", params(discrepancyId, textType), "TEXT");
	}

	@Override
	public int updateDiscrepancyItemText(String discDiaAnalysisTextId, Number discrepancyLineNumber,
			String discDiaPolicyFlag, String discrepancyId) {
		throw notSupported("updateDiscrepancyItemText");
	}

	/**
	 * A line with the numbers of its order and disposition order; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DI.*, O.ORDER_NO, P.ORDER_NO AS DISP_ORDER_NO FROM SFQA_DISC_ITEM DI LEFT OUTER JOIN SFWID_ORDER_DESC O "
				+ "ON O.ORDER_ID = DI.ORDER_ID LEFT OUTER JOIN SFWID_ORDER_DESC P ON P.ORDER_ID = DI.DISP_ORDER_ID "
				+ "WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The next line number of the discrepancy: 1 when it has no lines.
	 */
	@Override
	public Number selectDiscrepancyItemLineNumber(String discrepancyId) {
		String sql = "SELECT COALESCE(MAX(DISC_LINE_NO), 0) + 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? ";
		return (Number) queryForObject(sql, params(discrepancyId), Number.class);
	}

	/**
	 * Creates a line of the discrepancy as a copy of another of its lines: the status (the first
	 * queue, when given), user, quantities, title, order, operation and workflow (when given) and the
	 * disposition type are the given ones; the disposition instruction type is kept only when the new
	 * disposition type takes instructions (flag other than N). The requesting transaction and the
	 * exception flag are not stored.
	 */
	@Override
	public void insertDiscrepancyItem(String discrepancyId, Number lineNumber, String firstQueue, String userName,
			Number affectedQuantity, Number inspectedQuantity, String requestingTcode, String title, String orderId,
			Number operationKey, String dispositionType, Number discrepancyLineNumber, Boolean exception,
			String diWorkFlow, String newDispositionInstructionFlag) {
		String sql = "INSERT INTO SFQA_DISC_ITEM (DISC_ID, DISC_LINE_NO, DISC_LINE_STATUS, UPDT_USERID, AFFECTED_QTY, INSPECTED_QTY, "
				+ "DISC_LINE_TITLE, ORDER_ID, OPER_KEY, DISP_TYPE, ROUTE_TYPE, DISP_INSTR_TYPE, " + LINE_PART_COLUMNS + ", " + LINE_DATA_COLUMNS
				+ ", TIME_STAMP, LAST_ACTION) SELECT DISC_ID, ?, COALESCE(?, DISC_LINE_STATUS), ?, ?, ?, COALESCE(?, DISC_LINE_TITLE), "
				+ "COALESCE(?, ORDER_ID), COALESCE(?, OPER_KEY), ?, COALESCE(?, ROUTE_TYPE), CASE WHEN ? = 'N' THEN NULL ELSE DISP_INSTR_TYPE END, "
				+ LINE_PART_COLUMNS + ", " + LINE_DATA_COLUMNS + ", " + getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_ITEM "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		insert(sql, params(lineNumber, firstQueue, userName, affectedQuantity, inspectedQuantity, title, orderId,
				operationKey,
				dispositionType, diWorkFlow, newDispositionInstructionFlag, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Copies the responsible processes of a line to another line.
	 */
	@Override
	public void insertDiscrepancyItemProcLocDeptWcs(String newDiscrepancyId, Number newDiscrepancyLineNumber,
			String userName, String discrepancyId, Number discrepancyLineNumber) {
		copyLineRows("SFQA_DISC_PROCESS", "PROCESS_TYPE, DEFECT_TYPE", newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Touches a discrepancy (the first argument, a version number, is not stored).
	 */
	@Override
	public int updateDiscrepancyDescription(String unused, String discrepancyId) {
		return updateRow("SFQA_DISC_DESC", "UPDT_USERID = UPDT_USERID", "DISC_ID = ? ", discrepancyId);
	}

	/**
	 * Copies the defects of a line to another line.
	 */
	@Override
	public void insertDiscrepancyDefect(String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName,
			String discrepancyId, Number discrepancyLineNumber) {
		copyLineRows("SFQA_DISC_DEFECT", "DEFECT_TYPE, DEFECT_COUNT, PROCESS_TYPE", newDiscrepancyId, newDiscrepancyLineNumber, userName,
				discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Copies the symptoms of a line to another line.
	 */
	@Override
	public void insertDiscrepancySymptom(String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName,
			String discrepancyId, Number discrepancyLineNumber) {
		copyLineRows("SFQA_DISC_SYMPTOM", "SYMPTOM_TYPE", newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Copies the causes of a line to another line.
	 */
	@Override
	public void insertDiscrepancyCause(String newDiscrepancyId, Number newDiscrepancyLineNumber, String userName,
			String discrepancyId, Number discrepancyLineNumber) {
		copyLineRows("SFQA_DISC_CAUSE", "CAUSE_TYPE, DEFECT_TYPE, RESP_RESOURCE_TYPE, RELATED_TOOL_NO, RELATED_MACHINE_NO, PROCESS_TYPE, "
				+ "MAIN_CAUSE_FLAG", newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Copies the components of a line and their units to another line of the discrepancy. The flag is
	 * not used.
	 */
	@Override
	public void insertDiscrepancyComponent(String discrepancyId, Number newDiscrepancyLineNumber, String userName,
			Number discrepancyLineNumber, boolean reWoAuthFlag) {
		copyLineRows("SFQA_DISC_COMPONENT", COMPONENT_COLUMNS, discrepancyId, newDiscrepancyLineNumber, userName, discrepancyId,
				discrepancyLineNumber);
		copyLineRows("SFQA_DISC_COMPONENT_SERIAL", COMPONENT_SERIAL_COLUMNS, discrepancyId, newDiscrepancyLineNumber, userName, discrepancyId,
				discrepancyLineNumber);
	}

	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType,
			String userName, String text) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_TEXT (DISC_ID, DISC_LINE_NO, TEXT_TYPE, UPDT_USERID, TEXT, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, textType, userName, text));
	}

	/**
	 * Creates a task in a queue with a status. The fourth, sixth and last arguments are not stored.
	 */
	@Override
	public void insertTask(String taskId, String taskType, String queueType, String unused1, String status,
			String unused2, String userName, String unused3) {
		String sql = "INSERT INTO SFFND_TASK (TASK_ID, TASK_TYPE, QUEUE_TYPE, STATUS, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(taskId, taskType, queueType, status, userName));
	}

	/**
	 * Links a task to a line as its disposition task. The last argument is not stored.
	 */
	@Override
	public void insertDispositionTask(String discrepancyId, Number discrepancyLineNumber, String taskId,
			String userName, String unused) {
		String sql = "INSERT INTO SFFND_DISPOSITION_TASK (DISC_ID, DISC_LINE_NO, TASK_ID, UPDT_USERID, STATUS, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, 'ACTIVE', " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, taskId, userName));
	}

	/**
	 * The components of a line with the serial and lot flags.
	 */
	@Override
	public List selectDiscrepancyComponentInformation(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT ITEM_ID, PART_NO, PART_CHG, REF_DES, COMP_DISP_TYPE, AFFECTED_QTY, SERIAL_FLAG, LOT_FLAG, PART_DAT_COL_ID, "
				+ "REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, MAIN_COMPONENT_FLAG FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public List<Map<String, Object>> selectDiscrepancyItemSerialInformation(String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "SELECT SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID, AFFECTED_QTY, UNIT_ID FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? "
				+ "AND DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The units of a line. The last two arguments are not used.
	 */
	@Override
	public List selectDiscrepancyItemSerialInformation(String discrepancyId, Number discrepancyLineNumber,
			String unused1, String unused2) {
		String sql = "SELECT SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID, AFFECTED_QTY, UNIT_ID FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? "
				+ "AND DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The line of a disposition task; throws EmptyResultDataAccessException when the task is not a
	 * disposition task.
	 */
	@Override
	public Map selectDispositionTaskInformation(String taskId) {
		return queryForMap("SELECT DISC_ID, DISC_LINE_NO, STATUS FROM SFFND_DISPOSITION_TASK WHERE TASK_ID = ? ", params(taskId));
	}

	/**
	 * A line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItemInformation2(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int selectDiscrepancyComponentCount(String discrepancyId, Number discrepancyLineNumber) {
		return queryForInt("SELECT COUNT(*) FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The affected quantity of the units of a line; 0 when it has none.
	 */
	@Override
	public Number selectTotalAffectedQuantity(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT COALESCE(SUM(AFFECTED_QTY), 0) FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return (Number) queryForObject(sql, params(discrepancyId, discrepancyLineNumber), Number.class);
	}

	/**
	 * The affected quantity of the identified units of a line (serial number other than the given
	 * placeholder, N/A); 0 when it has none.
	 */
	@Override
	public Number selectTotalSQAAffectedQuantity(String discrepancyId, Number discrepancyLineNumber, String noSerial) {
		String sql = "SELECT COALESCE(SUM(AFFECTED_QTY), 0) FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND SERIAL_NO <> ? ";
		return (Number) queryForObject(sql, params(discrepancyId, discrepancyLineNumber, noSerial), Number.class);
	}

	/**
	 * A line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItemDescription(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the operation (step key -1) or step of the order exists.
	 */
	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, Number stepKey) {
		return exists("SELECT 1 FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ", params(orderId, operationKey, stepKey));
	}

	/**
	 * A text of an operation or step of an order; null when it does not exist.
	 */
	@Override
	public String selectText(String orderId, Number operationKey, Number stepKey, String textType) {
		String sql = "SELECT TEXT FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? ";
		return (String) firstValue(sql, params(orderId, operationKey, stepKey, textType), "TEXT");
	}

	@Override
	public List selectHtReferenceDiscrepancyItemTextInformation(String operationId, Number operationSequenceId,
			String operationRevisionId, String textId, String siteId) {
		throw notSupported("selectHtReferenceDiscrepancyItemTextInformation");
	}

	/**
	 * Adds a text of a discrepancy line to an operation or step of an order.
	 */
	@Override
	public void insertOperationText(String orderId, Number operationKey, Number stepKey, String textType,
			String userName, String text, String alterationId, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "INSERT INTO SFWID_OPER_TEXT (ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, UPDT_USERID, TEXT, ALT_ID, DISC_ID, DISC_LINE_NO, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(orderId, operationKey, stepKey, textType, userName, text, alterationId, discrepancyId,
				discrepancyLineNumber));
	}

	@Override
	public void insertHtReferenceWidOperationText(String operationId, String disposGlobalId,
			Number operationSequenceId, Number operationRevisionId, String processParent, String textId,
			String submitText, String authorInitials, String signOffName, String dateStampTime, String revisionLevel,
			String versionNumber, String userStamp, String sclmSerial, Number completed) {
		throw notSupported("insertHtReferenceWidOperationText");
	}

	@Override
	public int updateSerialOperationBuyoff(String operationId, String serialId, Number completed) {
		throw notSupported("updateSerialOperationBuyoff");
	}

	/**
	 * The units of an operation (step key -1) or step of an order.
	 */
	@Override
	public List selectSerialOperationInformation(String orderId, Number operationKey, Number stepKey) {
		String sql = "SELECT LOT_ID, SERIAL_ID, SERIAL_OPER_STATUS FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ";
		return queryForList(sql, params(orderId, operationKey, stepKey));
	}

	/**
	 * The units of the order for which the planned part was collected at the reference designator and
	 * part data collection, with the operation, step and planned quantity.
	 */
	@Override
	public List selectSerialOperationPartInformation(String orderId, String itemId, String referenceDesignator,
			String partDataCollectionId) {
		String sql = "SELECT DISTINCT S.OPER_KEY, S.STEP_KEY, S.SERIAL_ID, S.LOT_ID, I.PLND_ITEM_QTY FROM SFWID_SERIAL_OPER_ITEMS S "
				+ "JOIN SFWID_OPER_ITEMS I ON I.ORDER_ID = S.ORDER_ID AND I.OPER_KEY = S.OPER_KEY AND I.STEP_KEY = S.STEP_KEY "
				+ "AND I.PART_DAT_COL_ID = S.PART_DAT_COL_ID WHERE S.ORDER_ID = ? AND S.PLND_ITEM_ID = ? AND S.REF_DES = ? "
				+ "AND S.PART_DAT_COL_ID = ? ";
		return queryForList(sql, params(orderId, itemId, referenceDesignator, partDataCollectionId));
	}

	/**
	 * The remove flag of a component disposition type; null when it does not exist.
	 */
	@Override
	public String selectRemoveFlag(String componentDispositionType) {
		String sql = "SELECT REMOVE_FLAG FROM SFQA_COMP_DISP_TYPE_DEF WHERE COMP_DISP_TYPE = ? ";
		return (String) firstValue(sql, params(componentDispositionType), "REMOVE_FLAG");
	}

	/**
	 * Whether the component units of the line (part and designator) are still installed in their
	 * parent unit: Y when all are, P when some are, N when none is (or the component has no units).
	 * The quantity and disposition type are not used.
	 */
	@Override
	public String isComponentRemovalRequired(String discrepancyId, Number discrepancyLineNumber,
			String componentPartNumber, String componentPartChange, String componentReferenceDesignator,
			Number componentAffectedQuantity, String componentDispositionType) {
		String sql = "SELECT CASE WHEN COUNT(B.PARENT_SERIAL_NO) = 0 THEN 'N' WHEN COUNT(B.PARENT_SERIAL_NO) < COUNT(*) THEN 'P' "
				+ "ELSE 'Y' END AS REMOVAL_REQUIRED FROM SFQA_DISC_COMPONENT_SERIAL S JOIN SFQA_DISC_COMPONENT C ON C.DISC_ID = S.DISC_ID "
				+ "AND C.DISC_LINE_NO = S.DISC_LINE_NO AND C.PART_DAT_COL_ID = S.PART_DAT_COL_ID AND C.ITEM_ID = S.ITEM_ID "
				+ "LEFT OUTER JOIN SFWID_AS_WORKED_BOM B ON B.PARENT_SERIAL_NO = S.PARENT_SERIAL_NO AND B.PARENT_LOT_NO = S.PARENT_LOT_NO "
				+ "AND B.ASGND_ITEM_ID = S.ITEM_ID AND B.PART_DAT_COL_ID = S.PART_DAT_COL_ID AND B.SERIAL_NO = S.SERIAL_NO "
				+ "AND B.LOT_NO = S.LOT_NO AND COALESCE(B.REMOVE_FLAG, 'N') = 'N' WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? "
				+ "AND C.PART_NO = ? AND C.PART_CHG = ? AND C.REF_DES = ? ";
		return queryForString(sql, params(discrepancyId, discrepancyLineNumber, componentPartNumber,
				componentPartChange,
				componentReferenceDesignator));
	}

	/**
	 * Whether the replacement part (the component part when none is given) still has to be installed
	 * at the designator in the parent units of the component units of the line: Y when in none of
	 * them, P when in some, N when in all (or the component has no units). The quantity and
	 * disposition type are not used.
	 */
	@Override
	public String isComponentReInstallRequired(String discrepancyId, Number discrepancyLineNumber,
			String componentPartNumber, String componentPartChange, String componentReferenceDesignator,
			Number componentAffectedQuantity, String componentDispositionType, String replacementPartNumber,
			String replacementPartChange) {
		String sql = "SELECT CASE WHEN COUNT(*) = 0 THEN 'N' WHEN SUM(X.INSTALLED) = 0 THEN 'Y' WHEN SUM(X.INSTALLED) < COUNT(*) "
				+ "THEN 'P' ELSE 'N' END AS REINSTALL_REQUIRED FROM (SELECT CASE WHEN EXISTS (SELECT 1 FROM SFWID_AS_WORKED_BOM B "
				+ "WHERE B.PARENT_SERIAL_NO = S.PARENT_SERIAL_NO AND B.PARENT_LOT_NO = S.PARENT_LOT_NO AND B.PART_NO = COALESCE(?, C.PART_NO) "
				+ "AND B.PART_CHG = COALESCE(?, C.PART_CHG) AND B.REF_DES = C.REF_DES AND COALESCE(B.REMOVE_FLAG, 'N') = 'N' "
				+ "AND NOT (B.SERIAL_NO = S.SERIAL_NO AND B.LOT_NO = S.LOT_NO)) THEN 1 ELSE 0 END AS INSTALLED "
				+ "FROM SFQA_DISC_COMPONENT_SERIAL S JOIN SFQA_DISC_COMPONENT C ON C.DISC_ID = S.DISC_ID AND C.DISC_LINE_NO = S.DISC_LINE_NO "
				+ "AND C.PART_DAT_COL_ID = S.PART_DAT_COL_ID AND C.ITEM_ID = S.ITEM_ID WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? "
				+ "AND C.PART_NO = ? AND C.PART_CHG = ? AND C.REF_DES = ?) X ";
		return queryForString(sql, params(replacementPartNumber, replacementPartChange, discrepancyId,
				discrepancyLineNumber,
				componentPartNumber, componentPartChange, componentReferenceDesignator));
	}

	/**
	 * An as-worked item; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectAsWorkedItemInformation(String partNumber, String serialId, String lotId) {
		return queryForMap("SELECT * FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND SERIAL_ID = ? AND LOT_ID = ? ", params(partNumber, serialId, lotId));
	}

	/**
	 * The first disposition task of a line; null when it has none.
	 */
	@Override
	public String selectTaskId(String discrepancyId, String discrepancyLineNumber) {
		String sql = "SELECT TASK_ID FROM SFFND_DISPOSITION_TASK WHERE DISC_ID = ? AND DISC_LINE_NO = ? ORDER BY TIME_STAMP DESC ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "TASK_ID");
	}

	@Override
	public int updateText(String text, String discrepancyId, Number discrepancyLineNumber, String textType) {
		return updateRow("SFQA_DISC_ITEM_TEXT", "TEXT = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ", text, discrepancyId,
				discrepancyLineNumber, textType);
	}

	@Override
	public int updateText(String text, String orderId, Number operationKey, Number stepKey, String textType) {
		return updateRow("SFWID_OPER_TEXT", "TEXT = ?", "ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? ", text, orderId,
				operationKey, stepKey, textType);
	}

	/**
	 * A line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItemDetail(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int updateRouteType(String disposRouteVerifiedFlag, String discrepancyId, Number discrapancyLineNumber) {
		throw notSupported("updateRouteType");
	}

	@Override
	public List selectHtReferenceDiscrepancyItemTextDescription(String operationId, Number operationSequenceId,
			String textId) {
		throw notSupported("selectHtReferenceDiscrepancyItemTextDescription");
	}

	@Override
	public boolean selectSerialOperationBuyoffExists(String operationId, Number operationSequenceId,
			Number operationRevisionId, String disposGlobalId, String serialId) {
		throw notSupported("selectSerialOperationBuyoffExists");
	}

	@Override
	public boolean selectSerialOperationDataCollectionExists(String operationId, Number operationSequenceId,
			Number operationRevisionId, String disposGlobalId, String serialId) {
		throw notSupported("selectSerialOperationDataCollectionExists");
	}

	@Override
	public boolean selectDiscrepancyItemTextExists(String discrepancyId, Number discrepancyLineNumber,
			String textType) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, textType));
	}

	@Override
	public boolean selectOrderDescriptionExists(String orderId) {
		return exists("SELECT 1 FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", params(orderId));
	}

	/**
	 * The scrap flag of the disposition type of a line; null when it has none.
	 */
	@Override
	public String selectScrapFlag(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT T.SCRAP_FLAG FROM SFQA_DISC_ITEM DI JOIN SFQA_DISP_TYPE_DEF T ON T.DISP_TYPE = DI.DISP_TYPE "
				+ "AND T.DISC_TYPE = DI.DISC_TYPE WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "SCRAP_FLAG");
	}

	@Override
	public int updateAlterationId(String alterationId, String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "ALT_ID = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", alterationId, discrepancyId, discrepancyLineNumber);
	}

	@Override
	public int deleteDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Deletes the units of a line with the serial number.
	 */
	@Override
	public int deleteDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber, String serialNumber) {
		return delete("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_NO = ? ",
				params(discrepancyId, discrepancyLineNumber, serialNumber));
	}

	@Override
	public int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_CAUSE WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_SYMPTOM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancyDefect(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_DEFECT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancyProcess(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_PROCESS WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public Boolean isDefectExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String processType) {
		return Boolean.valueOf(exists("SELECT 1 FROM SFQA_DISC_DEFECT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PROCESS_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, processType)));
	}

	@Override
	public Boolean isSymptomExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String procId) {
		throw notSupported("isSymptomExistsForProcess");
	}

	@Override
	public Boolean isCauseExistsForProcess(String discrepancyId, Number discrepancyLineNumber, String processType) {
		return Boolean.valueOf(exists("SELECT 1 FROM SFQA_DISC_CAUSE WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PROCESS_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, processType)));
	}

	@Override
	public int deleteDispositionTask(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFFND_DISPOSITION_TASK WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Deletes the disposition tasks of a line from the tasks.
	 */
	@Override
	public int deleteTask(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "DELETE FROM SFFND_TASK WHERE TASK_ID IN (SELECT TASK_ID FROM SFFND_DISPOSITION_TASK WHERE DISC_ID = ? AND DISC_LINE_NO = ?) ";
		return delete(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Deletes the change log of a line (KEY_VALUE1 the discrepancy, KEY_VALUE2 the line).
	 */
	@Override
	public int deleteDiscrepancyItemChangeLog(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFQA_DISC_CHG_LOG WHERE KEY_VALUE1 = ? AND KEY_VALUE2 = ? ", params(discrepancyId, String.valueOf(discrepancyLineNumber)));
	}

	@Override
	public int deleteHtRefereceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFFND_HTREF_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * A discrepancy; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyDescription(String discrepancyId) {
		return queryForMap("SELECT * FROM SFQA_DISC_DESC WHERE DISC_ID = ? ", params(discrepancyId));
	}

	/**
	 * The item and stock unit of measure of a part; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectDistinctItemIdAndStockUom(String partNumber, String partChange) {
		String sql = "SELECT DISTINCT ITEM_ID, STOCK_UOM FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ";
		return queryForMap(sql, params(partNumber, partChange));
	}

	@Override
	public void insertDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber,
			String discItemAffectedItemLotId, String boneyardFlag, String defectsCodeFike, String disposReasCode,
			String disposSuppCode, String disposCus, String discrepantCauseText, String disposText,
			String disposResText, String changePriId, Number disposReworkOrderQty, Number buyoffAppQty,
			String changeDeptId, String changeProcenId, String reWoAutFlag, String custInitiatedFlag,
			String initiatedCpscFlag, String disposSourceInspId, String iniType, String hwAndItemId,
			String unitReInspAutoFlag, Number disposOrigOperSeqId, Number disposOrigOperRevisionId, String avFlag,
			String originalProcessId, String originalDepartment, String originalProCenId, String originalPriId,
			String originalFacility, String originalTcode, String origAreaId, String repairPartVerifyFlag,
			String poApproved, String poRequired, String poFax, String poEmail, String supApproved,
			String componentDefineCheck, String subCode, String auatu, String sersTrsg, String disposRescText,
			String laborRate, String burdenFlag, String custItemFlag, String discrepancyLineTitle,
			String disposConfirmationFirstName, String disposConfirmationLastName, Number dateIssued,
			Number releaseDate, Number closedDate, Number requiredDate, Number discrepancyDueDate,
			Date disposRespReqInspDate, Date disposRespAutApInspDate, Date sampleInspSuppReqCmpDate,
			Date supplyReqCompletionDate, Date disposResActCompDate, String disposConfirmationPhoneNumber,
			String cpscVerifyFlag, String disposCart, String originalOper, String disposRouteVerifiedFlag,
			String nonConformanceWip, String disposBeginDate, String disposcusappcomp, String disposcusapprpart,
			String discrepancyNom, String disposPoneNumber, String disposPtwoNumber, String disposPthreeNumber,
			String shipFromTcode, String deliverToTcode, String reconcileFlag, String gloassFlag,
			String parentObjectId, String parentObjectType, String parentObjectRev, String pcaToolCode,
			Number disposRespLineNumber, String siteId, String reconcileStatus, String itemSrCd,
			String sFQABussRepType, String qualStrategyId, String disposLotNumber, String versionNumber,
			String userStamp) {
		throw notSupported("insertDiscrepancyItem");
	}

	/**
	 * The order stop of the lien of a line; throws EmptyResultDataAccessException when the line does
	 * not exist.
	 */
	@Override
	public String selectLienDiscStopOrdersFromDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT LIEN_DISC_STOP_ORDERS FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForString(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The inherited order stop of the lien of a line; throws EmptyResultDataAccessException when the
	 * line does not exist.
	 */
	@Override
	public String selectLienDiscInhStopOrdersFromDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT LIEN_DISC_INH_STOP_ORDERS FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForString(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The lien order stops of the component with the part at the part data collection on a
	 * discrepancy line of the operation of the order; empty when there is none.
	 */
	@Override
	public Map<String, Object> selectParentDIComponentLienDiscStopAndLienInhStopValues(String partNumber,
			String partChange, String orderId, Number operationKey, String partDataCollectionId) {
		String sql = "SELECT C.LIEN_DISC_STOP_ORDERS, C.LIEN_DISC_INH_STOP_ORDERS FROM SFQA_DISC_COMPONENT C JOIN SFQA_DISC_ITEM DI "
				+ "ON DI.DISC_ID = C.DISC_ID AND DI.DISC_LINE_NO = C.DISC_LINE_NO WHERE C.PART_NO = ? AND C.PART_CHG = ? AND DI.ORDER_ID = ? "
				+ "AND DI.OPER_KEY = ? AND C.PART_DAT_COL_ID = ? ";
		Map<String, Object> row = firstRow(sql, params(partNumber, partChange, orderId, operationKey,
				partDataCollectionId));
		return row == null ? new HashMap<String, Object>() : row;
	}

	/**
	 * The operation number of a line; null when it does not exist.
	 */
	@Override
	public String selectOperationNumber(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT OPER_NO FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "OPER_NO");
	}

	/**
	 * The units of a line with the lot number, with the item, order and status of the line.
	 */
	@Override
	public List selectDiscrepancyItemSerialInfo(String discrepancyId, Number discrepancyLineNumber, String lotNumber) {
		String sql = "SELECT S.*, DI.ITEM_ID, DI.ORDER_ID, DI.DISC_LINE_STATUS FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI "
				+ "ON DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND S.LOT_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, lotNumber));
	}

	/**
	 * Copies the units of a lot of a line to another line of the discrepancy with a new lot (number,
	 * lot id and, when given, serial id) and quantity. The flag is not used.
	 */
	@Override
	public void insertDiscrepancyItemSerial(String discrepancyId, Number lineNumber, String userName,
			Number newSplitQuantity, Number discrepancyLineNumber, String oldLotNumber, String newLotNumber,
			String newLotId, String newSerialId, boolean insertFlag) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_SERIAL (DISC_ID, DISC_LINE_NO, UPDT_USERID, AFFECTED_QTY, LOT_NO, LOT_ID, SERIAL_ID, "
				+ "SERIAL_NO, PART_NO, OPER_NO, UNIT_ID, SAMPLE_NO, TIME_STAMP, LAST_ACTION) SELECT DISC_ID, ?, ?, ?, ?, ?, COALESCE(?, SERIAL_ID), "
				+ "SERIAL_NO, PART_NO, OPER_NO, UNIT_ID, SAMPLE_NO, " + getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_ITEM_SERIAL "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? ";
		insert(sql, params(lineNumber, userName, newSplitQuantity, newLotNumber, newLotId, newSerialId,
				discrepancyId, discrepancyLineNumber,
				oldLotNumber));
	}

	/**
	 * Copies a unit of a line to another line of the discrepancy.
	 */
	@Override
	public void insertDiscrepancyItemSerialWithSerial(Number lineNumber, String userName, String discrepancyId,
			Number discrepancyLineNumber, String serialNumber, String lotNumber) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_SERIAL (DISC_ID, DISC_LINE_NO, UPDT_USERID, " + ITEM_SERIAL_COLUMNS + ", TIME_STAMP, "
				+ "LAST_ACTION) SELECT DISC_ID, ?, ?, " + ITEM_SERIAL_COLUMNS + ", " + getTimestampFunction() + ", 'INSERTED' "
				+ "FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ";
		insert(sql, params(lineNumber, userName, discrepancyId, discrepancyLineNumber, serialNumber, lotNumber));
	}

	/**
	 * The parent order of an order; null when it has none.
	 */
	@Override
	public String selectParentOrderId(String orderId) {
		return (String) firstValue("SELECT PARENT_ORDER_ID FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", params(orderId), "PARENT_ORDER_ID");
	}

	@Override
	public int deleteDiscrepancyItemSerialWithSerial(String discrepancyId, Number discrepancyLineNumber,
			String serialNumber, String lotNumber) {
		return delete("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_NO = ? AND LOT_NO = ? ",
				params(discrepancyId, discrepancyLineNumber, serialNumber, lotNumber));
	}

	@Override
	public int selectDiscrepancyItemSerialCountWithSerial(String discrepancyId, Number discrepancyLineNumber,
			String serialId) {
		return queryForInt("SELECT COUNT(*) FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_ID = ? ",
				params(discrepancyId, discrepancyLineNumber, serialId));
	}

	/**
	 * Sets the affected quantity of the units of a lot of a line.
	 */
	@Override
	public int updateDiscrepancyItemSerial(Number quantity, String discrepancyId, Number discrepancyLineNumber,
			String lotNumber) {
		return updateRow("SFQA_DISC_ITEM_SERIAL", "AFFECTED_QTY = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? ", quantity, discrepancyId,
				discrepancyLineNumber, lotNumber);
	}

	/**
	 * Sets the affected quantity of the units of a line.
	 */
	@Override
	public int updateDiscrepancyItemSerial(Number affectedQuantity, String discrepancyId,
			Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM_SERIAL", "AFFECTED_QTY = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", affectedQuantity, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Copies the component units under a parent lot of a line to another line of the discrepancy under
	 * a new parent lot number.
	 */
	@Override
	public void insertDiscrepancyComponentSerial(String discrepancyId, Number lineNumber, String userName,
			Number discrepancyLineNumber, String oldLotNumber, String newLotNumber) {
		String sql = "INSERT INTO SFQA_DISC_COMPONENT_SERIAL (DISC_ID, DISC_LINE_NO, UPDT_USERID, PARENT_LOT_NO, "
				+ COMPONENT_SERIAL_COLUMNS.replace("PARENT_LOT_NO, ", "") + ", TIME_STAMP, LAST_ACTION) SELECT DISC_ID, ?, ?, ?, "
				+ COMPONENT_SERIAL_COLUMNS.replace("PARENT_LOT_NO, ", "") + ", " + getTimestampFunction() + ", 'INSERTED' "
				+ "FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PARENT_LOT_NO = ? ";
		insert(sql, params(lineNumber, userName, newLotNumber, discrepancyId, discrepancyLineNumber, oldLotNumber));
	}

	@Override
	public int updateDiscrepancyLineTitle(String discrepancyId, Number discrepancyLineNumber, String lineTitle,
			Number inspectedQuantity) {
		return updateRow("SFQA_DISC_ITEM", "DISC_LINE_TITLE = ?, INSPECTED_QTY = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", lineTitle,
				inspectedQuantity, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Moves the component units under a parent serial of a line to another line of the discrepancy.
	 */
	@Override
	public int updateDiscrepancyComponentSerial(Number lineNumber, String discrepancyId,
			Number discrepancyLineNumber, String serialNumber) {
		return updateRow("SFQA_DISC_COMPONENT_SERIAL", "DISC_LINE_NO = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND PARENT_SERIAL_NO = ? ",
				lineNumber, discrepancyId, discrepancyLineNumber, serialNumber);
	}

	/**
	 * Lowers the affected quantity of a line by the quantity split off it.
	 */
	@Override
	public int updateDiscrepancyItem(Number splitQuantity, String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "AFFECTED_QTY = AFFECTED_QTY - ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", splitQuantity,
				discrepancyId, discrepancyLineNumber);
	}

	/**
	 * The as-worked items of a part with a serial number (or, for a lot-only part, a lot number).
	 */
	@Override
	public List selectAsWorkedItem(String partNumber, Number unit) {
		String sql = "SELECT SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND (SERIAL_NO = ? "
				+ "OR (SERIAL_NO = 'N/A' AND LOT_NO = ?)) ";
		return queryForList(sql, params(partNumber, unit, unit));
	}

	@Override
	public boolean isDiscrepancyItemFinal(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("isDiscrepancyItemFinal");
	}

	@Override
	public List selectLotNumber(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectLotNumber");
	}

	@Override
	public int deleteHtRefWidOperationText(String appendOrderId, Number appendOperationKey, Number appendStepKey,
			String textType1) {
		throw notSupported("deleteHtRefWidOperationText");
	}

	@Override
	public int deleteOperationText(String appendOrderId, Number appendOperationKey, Number appendStepKey,
			String textType1) {
		throw notSupported("deleteOperationText");
	}

	@Override
	public int deleteSerialOperationItem(String orderId, Number appendOperationKey, Number appendStepKey,
			String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("deleteSerialOperationItem");
	}

	@Override
	public int deleteOperationItem(String orderId, Number appendOperationKey, Number appendStepKey,
			String partNumber, String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("deleteOperationItem");
	}

	@Override
	public int deleteOperationItemFromPartDatCol(String operationId, Number operationSequenceId,
			Number operationRevisionId, String partNumber, String itemType, Number itemNumber) {
		throw notSupported("deleteOperationItemFromPartDatCol");
	}

	@Override
	public int updateDiscrepancyItem(Number dispositionType, String dispositionInstructionType, String userStamp,
			Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItem");
	}

	@Override
	public int deleteDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber, String symptomCode) {
		throw notSupported("deleteDiscrepancySymptom");
	}

	@Override
	public String selectLotNumberFromDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectLotNumberFromDiscrepancyItemSerial");
	}

	@Override
	public List selectLotNumberListFromDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectLotNumberListFromDiscrepancyItemSerial");
	}

	@Override
	public Map selectOrderAndOperationDescription(String orderId, String operationNumber, String siteId) {
		throw notSupported("selectOrderAndOperationDescription");
	}

	@Override
	public int updateDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number operationSequenceId,
			String orderId, String discrepancyId2, Number discrepancyLineNumber2) {
		throw notSupported("updateDiscrepancyItem");
	}

	@Override
	public Map selectDispositionTask(String discrepancyId, Number discrepancyLineNumber, String taskId) {
		throw notSupported("selectDispositionTask");
	}

	@Override
	public List selectHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			String textType, String appendOrderId) {
		throw notSupported("selectHtReferenceDiscrepancyItemText");
	}

	@Override
	public int deleteHtReferenceWidOperationText(String appendOrderId, Number appendOperationKey,
			Number appendStepKey, String referenceId) {
		throw notSupported("deleteHtReferenceWidOperationText");
	}

	@Override
	public int deleteHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			String textType) {
		throw notSupported("deleteHtReferenceDiscrepancyItemText");
	}

	@Override
	public int deleteDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		throw notSupported("deleteDiscrepancyItemText");
	}

	@Override
	public String selectTaskIdFromDispositionTask(String discrepancyId, Number discrepancyLineNumber,
			String calledFrom) {
		throw notSupported("selectTaskIdFromDispositionTask");
	}

	@Override
	public int updateDiscrepancyItemDetail(String discrepancyId, String userName, String discrepancyId2,
			Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItemDetail");
	}

	@Override
	public boolean selectDiscrepancyItemExists(String dispositionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String siteId) {
		throw notSupported("selectDiscrepancyItemExists");
	}

	@Override
	public int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber, String causeCode) {
		throw notSupported("deleteDiscrepancyCause");
	}

	@Override
	public int updateCaDiscrepancyItemInformation(String caId, String discrepancyId, String userStamp,
			Number discrepancyLineNumber, String versionNumber) {
		throw notSupported("updateCaDiscrepancyItemInformation");
	}

	@Override
	public String selectDiscrepancyLineStatusInformation(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyLineStatusInformation");
	}

	@Override
	public boolean selectDiscrepancyItemExists2(String discrepancyId) {
		throw notSupported("selectDiscrepancyItemExists2");
	}

	@Override
	public boolean selectCauseTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			String causeType) {
		throw notSupported("selectCauseTypeExistsForAnyOrDIProcess");
	}

	@Override
	public boolean selectDefectTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			String defectType, String processType) {
		throw notSupported("selectDefectTypeExistsForAnyOrDIProcess");
	}

	@Override
	public boolean isDefectTypeExistForDi(String discrepancyId, Number discrepancyLineNumber, String defectType) {
		throw notSupported("isDefectTypeExistForDi");
	}

	@Override
	public boolean isSymptomTypeExistForDi(String discrepancyId, Number discrepancyLineNumber, String symptomTypes) {
		throw notSupported("isSymptomTypeExistForDi");
	}

	@Override
	public boolean selectSymptomTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			String symptomType, String processType) {
		throw notSupported("selectSymptomTypeExistsForAnyOrDIProcess");
	}

	@Override
	public List selectDefectTypeExists(String defectType, String defectType2) {
		throw notSupported("selectDefectTypeExists");
	}

	@Override
	public int updateDescrepancyDefect(Number discrepancyLineNumber, String discrepancyId, String defectCode,
			Number respLineNumber, String userStamp) {
		throw notSupported("updateDescrepancyDefect");
	}

	@Override
	public int deleteDescrepancyDefect(String discrepancyId, Number discrepancyLineNumber, String defectCode) {
		throw notSupported("deleteDescrepancyDefect");
	}

	@Override
	public int deleteDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			String processId) {
		throw notSupported("deleteDiscrepancyItemResponseProcess");
	}

	@Override
	public boolean selectDiscrepancyItemResponseProcessExists(String discrepancyId, Number discrepancyLineNumber,
			String processType) {
		throw notSupported("selectDiscrepancyItemResponseProcessExists");
	}

	@Override
	public void insertDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			String processType, String userName, String defectType) {
		throw notSupported("insertDiscrepancyItemResponseProcess");
	}

	@Override
	public void updateDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			String processId, String userStamp) {
		throw notSupported("updateDiscrepancyItemResponseProcess");
	}

	@Override
	public void updateRespSupplierLocDeptCenter(String discrepancyId, Number discrepancyLineNumber,
			String supplierCode, String locationId, String departmentId, String centerId) {
		throw notSupported("updateRespSupplierLocDeptCenter");
	}

	@Override
	public Map selectDiscrepancySerialItem(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancySerialItem");
	}

	@Override
	public boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId, Number discrepancyLineNumber,
			String serialId, String lotId) {
		throw notSupported("selectDiscrepancyItemComponentSerialExists");
	}

	@Override
	public boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId, Number discrepancyLineNumber,
			String unitId) {
		throw notSupported("selectDiscrepancyItemComponentSerialExists");
	}

	@Override
	public Map selectDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision) {
		throw notSupported("selectDiscrepancyItemSerial");
	}

	@Override
	public int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String oldLotNumber,
			String discrepantPartNumber, String discrepantRevision) {
		throw notSupported("deleteDiscrepancyItemSerial");
	}

	@Override
	public void selectDiscrepancyItemExists(String dispositionOrderId, String discrepancyId,
			String discrepancyLineNumber, String lotId) {
		throw notSupported("selectDiscrepancyItemExists");
	}

	@Override
	public List<Map<String, String>> selectRelatedDIExistsOnComponent(String itemId, String serialNo, String lotNo,
			String discrepancyType, String discWorkFlow) {
		throw notSupported("selectRelatedDIExistsOnComponent");
	}

	@Override
	public Map selectDiscrepancyItemOrderInformation(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyItemOrderInformation");
	}

	@Override
	public Map selectDistinctDiscrepancyItemSerialDescription(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDistinctDiscrepancyItemSerialDescription");
	}

	@Override
	public boolean selectSerialLotInformationExists(String orderId, String lotNo, String lotId) {
		throw notSupported("selectSerialLotInformationExists");
	}

	@Override
	public void selectSerialLotInformationExists(String orderId, String tempLotNumber) {
		throw notSupported("selectSerialLotInformationExists");
	}

	@Override
	public String selectDispositionInstructionFlag(String dispositionType, String discrepancyType) {
		throw notSupported("selectDispositionInstructionFlag");
	}

	@Override
	public String selectPartNumber(String assignedItemId) {
		throw notSupported("selectPartNumber");
	}

	@Override
	public String selectPartNumberOfItemId(String assignedItemId) {
		throw notSupported("selectPartNumberOfItemId");
	}

	@Override
	public Map selectLotDescription(String dispositionOrderId) {
		throw notSupported("selectLotDescription");
	}

	@Override
	public void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			String lotNumberValue, String serialNumber, String discrepantRevision, Number affectedQuantity,
			String lotIdValue, String serialIdValue, String operationNumber, String ucfDiscrepancyItemSerialVch1,
			String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3,
			String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5,
			String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7,
			String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9,
			String ucfDiscrepancyItemSerialVch10, String ucfDiscrepancyItemSerialVch11,
			String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13,
			String ucfDiscrepancyItemSerialVch14, String ucfDiscrepancyItemSerialVch15,
			String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2,
			String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4,
			String ucfDiscrepancyItemSerialFlag5, Number ucfDiscrepancyItemSerialNumber1,
			Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3,
			Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5,
			Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2,
			Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4,
			Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551,
			String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553,
			String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String unitId,
			String sampleNumber) {
		throw notSupported("insertDiscrepancyItemSerial");
	}

	@Override
	public boolean selectSerialDescriptionExists(String dispositionOrderId, String serialNumber) {
		throw notSupported("selectSerialDescriptionExists");
	}

	@Override
	public Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber, String serialId) {
		throw notSupported("selectDiscrepancyItemInformation");
	}

	@Override
	public List selectSerialNumber(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectSerialNumber");
	}

	@Override
	public List selectLotQuantity(String partNumber, String lotId) {
		throw notSupported("selectLotQuantity");
	}

	@Override
	public Map selectDiscrepancpyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision) {
		throw notSupported("selectDiscrepancpyItemSerial");
	}

	@Override
	public boolean selectOrderDescriptionExists(String orderId, String partNumber, String serialId, String lotId) {
		throw notSupported("selectOrderDescriptionExists");
	}

	@Override
	public boolean selectAsWorkedBomExists(String partNumber, String serialId, String lotId) {
		throw notSupported("selectAsWorkedBomExists");
	}

	@Override
	public int updateDiscrepancyItemSerial(Number discrepancyLineNumber, String discrepantSerialNumber,
			String discrepantPartNumber, String discrepantRevision, String affectedWip, String serialId,
			String lotId, String itemId, String disposReasCode, String disposSuppCode, String disposCus,
			String disposAreaId, String disposDeptId, String disposPriId, String disposTcode, String disposWorkLocId,
			String disposWorkDeptId, String disposWorkCenterId, String disposRescText, String discrepantCauseText,
			String disposAcceptFlag, String custAckFlag, Number affectedQty, Number disposRespQty,
			Number disposScrapQty, Number disposReworkQty, Number disposReturnQty, Date disposDate,
			Date disposDueDate, Date disposReleaseDate, Date disposCompletionDate, Date disposReceivedDate,
			String unitId, Number lineStatus, String orderId, String operationNumber, String stepNumber,
			String siteId, String discrepancyLineStatus, String versionNumber, String userStamp,
			String discrepancyId) {
		throw notSupported("updateDiscrepancyItemSerial");
	}

	@Override
	public int updateAsWorkedItem(Number oldAsWorkedLotQty, Number newScrapQuantity, String discrepancyId,
			String partNumber, String partNumber2, String lotId, String serialId) {
		throw notSupported("updateAsWorkedItem");
	}

	@Override
	public int updateLotDescription(Number lotQuantity, String lotId, String userStamp) {
		throw notSupported("updateLotDescription");
	}

	@Override
	public Number selectMaximumAffectedQuantity(String orderId, String partNumber, String lotId) {
		throw notSupported("selectMaximumAffectedQuantity");
	}

	@Override
	public Number selectNextDiscrepancyItemTextSequence() {
		throw notSupported("selectNextDiscrepancyItemTextSequence");
	}

	@Override
	public void insertDiscrepancyItemTextHistory(Number textSequence, String discrepancyId,
			Number discrepancyLineNumber, String textType, String text, Date dateStamp, String userId,
			String versionNumber, String userStamp) {
		throw notSupported("insertDiscrepancyItemTextHistory");
	}

	@Override
	public int updateDiscrepancyItemText(String userName, String text, String discrepancyId,
			Number discrepancyLineNumber, String textType) {
		throw notSupported("updateDiscrepancyItemText");
	}

	@Override
	public Number selectMaximumTextType(String textTypeExpression, String orderId) {
		throw notSupported("selectMaximumTextType");
	}

	@Override
	public Map selectDiscrepancyItemSerialInformation(String discrepancyId, Number discrepancyLineNumber,
			String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision) {
		throw notSupported("selectDiscrepancyItemSerialInformation");
	}

	@Override
	public String selectItemId(String plannedPartNumber, Number plannedPartChange) {
		throw notSupported("selectItemId");
	}

	@Override
	public List selectDiscrepancyItemAndItemSerial(String orderId, String serialId, String lotId) {
		throw notSupported("selectDiscrepancyItemAndItemSerial");
	}

	@Override
	public String selectDiscrepancyOrderId(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyOrderId");
	}

	@Override
	public List selectOrderId(String partNumber, String serialId, String lotId, Number operationSequenceId) {
		throw notSupported("selectOrderId");
	}

	@Override
	public List selectDiscrepancyItemInformation(String orderId, String serialId, String lotId) {
		throw notSupported("selectDiscrepancyItemInformation");
	}

	@Override
	public List selectOrderId(String partNumber, String serialId) {
		throw notSupported("selectOrderId");
	}

	@Override
	public List selectAsWorkedBomInformation(String spoolParentSerialId, String spoolParentLotId, String orderItemId) {
		throw notSupported("selectAsWorkedBomInformation");
	}

	@Override
	public List selectParentInformation(String serialId, String lotId, String itemId) {
		throw notSupported("selectParentInformation");
	}

	@Override
	public List getComponentParentList(String serialId, String lotId, String itemId) {
		throw notSupported("getComponentParentList");
	}

	@Override
	public int updateDiscrepancyText(String text, String discrepancyId, String textType) {
		throw notSupported("updateDiscrepancyText");
	}

	@Override
	public boolean selectDiscrepancyTypeExists(String discrepancyType) {
		throw notSupported("selectDiscrepancyTypeExists");
	}

	@Override
	public List selectOperationItem(String discrepancyId, Number discrepancyLineNumber, String plannedItemId,
			String referenceDesignator, String installItemId, String partDataCollectionId) {
		throw notSupported("selectOperationItem");
	}

	@Override
	public String selectGlobalParameterValue(String parameterName) {
		throw notSupported("selectGlobalParameterValue");
	}

	@Override
	public List selectCommunicationId(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectCommunicationId");
	}

	@Override
	public List selectDiscrepancyRelSerialNumberLookup(String orderId, String partNumber, String serialId,
			String lotId) {
		throw notSupported("selectDiscrepancyRelSerialNumberLookup");
	}

	@Override
	public List selectAsWorkedBom(String unitId, String discItemAffItemId, String discrepantPartNumber,
			String discItemAffectedItemLotId) {
		throw notSupported("selectAsWorkedBom");
	}

	@Override
	public String selectIniType(String discrepancyId) {
		throw notSupported("selectIniType");
	}

	@Override
	public List selectOrderCDC(String orderId, Number operationSequenceId) {
		throw notSupported("selectOrderCDC");
	}

	@Override
	public Map selectSerialLotInformation(String orderId, String serialId) {
		throw notSupported("selectSerialLotInformation");
	}

	@Override
	public List selectAsWorkedBomInformationForUnit(String itemId, String woSerialId, String woLotId, String orderId,
			String unitId) {
		throw notSupported("selectAsWorkedBomInformationForUnit");
	}

	@Override
	public void insertDiscrepancyDefect(String discrepancyId, Number discrepancyLineNumber, String defectType,
			Number defectCount, String userName, String processType) {
		throw notSupported("insertDiscrepancyDefect");
	}

	@Override
	public void insertDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber, String symptomType,
			String userName) {
		throw notSupported("insertDiscrepancySymptom");
	}

	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, Number textSequenceId,
			String userStamp) {
		throw notSupported("insertDiscrepancyItemText");
	}

	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, Number textType,
			String userName, String text) {
		throw notSupported("insertDiscrepancyItemText");
	}

	@Override
	public List selectTaskId(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectTaskId");
	}

	@Override
	public void insertTask(String taskId, String userName, String oldTaskId, Boolean insertFlag, String firstQueue) {
		throw notSupported("insertTask");
	}

	@Override
	public void insertDispositionTaskWithOldTaskId(String discrepancyId, Number newDiscrepancyLineNumber,
			String taskId, String userName, String oldTaskId) {
		throw notSupported("insertDispositionTaskWithOldTaskId");
	}

	@Override
	public void insertCommunication(String taskId, String userName, String oldTaskId) {
		throw notSupported("insertCommunication");
	}

	@Override
	public List selectTextType(String operationId, Number operationSequenceId, Number operationRevisionId) {
		throw notSupported("selectTextType");
	}

	@Override
	public void insertPartHtrefOperText(String operationId, String disposGlobalId, Number operationSequenceId,
			Number operationRevisionId, String processParent, String textId, String versionNumber,
			String disItemAffItemId, String submitText, String userStamp) {
		throw notSupported("insertPartHtrefOperText");
	}

	@Override
	public void insertWidOperText(String change_delete_flag, Number processParent, Number completed,
			String discItemAffItemId, String disposGlobalId, String textElement, String textId,
			Number textSequenceId) {
		throw notSupported("insertWidOperText");
	}

	@Override
	public List selectTextType(String discrepancyId, Number discrapancyLineNumber, Number textSequenceId,
			String textId) {
		throw notSupported("selectTextType");
	}

	@Override
	public int updateDiscrepancyItem(String disposGlobalId, Number dispositionTaskOrderId, String status,
			Number dispExecSequence, Number discrepancyId, String discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItem");
	}

	@Override
	public List selectOperTextType(String orderId, Number appendOperationKey, Number appendStepKey,
			String textTypeExpression) {
		throw notSupported("selectOperTextType");
	}

	@Override
	public List selectOperStepKey(String disposition, String operId, String procElem, Number procParElem) {
		throw notSupported("selectOperStepKey");
	}

	@Override
	public List selectTaskIdForDiscrepancyCopy(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectTaskIdForDiscrepancyCopy");
	}

	@Override
	public int selectDiscripancyInitiationCount(String disposGlobalId) {
		throw notSupported("selectDiscripancyInitiationCount");
	}

	@Override
	public Map selectWebDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectWebDiscrepancyItem");
	}

	@Override
	public Map selectWebDiscrepancyItemDispositon(String orderId, Number operationSequenceId) {
		throw notSupported("selectWebDiscrepancyItemDispositon");
	}

	@Override
	public Map selectDispositionOrderInformation(String dispositionOrderID, Number lineNumber) {
		throw notSupported("selectDispositionOrderInformation");
	}

	@Override
	public int updateAlterationId(String altIdOfNewOrder, String discrepancyId, String maxDiscrepancyLineNumber) {
		throw notSupported("updateAlterationId");
	}

	@Override
	public boolean selectDispositionBlockExists(String orderId, Number appendOperationKey, Number tempAppendStepKey,
			String discrepancyId, Number discrepancyLineNumber, String textTypeLike) {
		throw notSupported("selectDispositionBlockExists");
	}

	@Override
	public String selectDiscrepancyItemTextType(String discrepancyId, Number discrepancyLineNumber, String orderId,
			Number operationKey, Number stepKey, String matchingExpression) {
		throw notSupported("selectDiscrepancyItemTextType");
	}

	@Override
	public List selectDispositionBlockInformation(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDispositionBlockInformation");
	}

	@Override
	public boolean isAllDispositionBlockTextEmpty(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("isAllDispositionBlockTextEmpty");
	}

	@Override
	public int updateDiscrepancyItemStatus(String lineStatus, String i_disposGlobalId, String versionNumber,
			Number discrepancyLineNumber, String userStamp, String dispositionTaskOrderId) {
		throw notSupported("updateDiscrepancyItemStatus");
	}

	@Override
	public Map selectDiscrepancyItem(String orderId, Number operationKey, Number stepKey, String textType) {
		throw notSupported("selectDiscrepancyItem");
	}

	@Override
	public List selectTextType(String orderId, Number appendOperationKey, Number appendStepKey, String discrepancyId,
			Number discrepancyLineNumber, String textTypeLike) {
		throw notSupported("selectTextType");
	}

	@Override
	public int deleteHtReferenceOperationText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		throw notSupported("deleteHtReferenceOperationText");
	}

	@Override
	public int deleteDispositionOperationText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		throw notSupported("deleteDispositionOperationText");
	}

	@Override
	public List selectDiscrepancyItemInfo(String discrapancyId, String discItemAffItemId,
			String discItemAffectedItemLotId, String discrepancyTextFlag) {
		throw notSupported("selectDiscrepancyItemInfo");
	}

	@Override
	public Map selectDispositionOrderNo(String orderId) {
		throw notSupported("selectDispositionOrderNo");
	}

	@Override
	public Map selectItemTypeSubtype(String itemNumber, String itemRevision) {
		throw notSupported("selectItemTypeSubtype");
	}

	@Override
	public String selectCorrectiveActionStatus(String caId) {
		throw notSupported("selectCorrectiveActionStatus");
	}

	@Override
	public int countProtectedDiscrepancyType(String disposGlobalId, String discrepancyScheme) {
		throw notSupported("countProtectedDiscrepancyType");
	}

	@Override
	public Map<String, String> selectDiscrepancyTypeInfo(String documentSubType) {
		throw notSupported("selectDiscrepancyTypeInfo");
	}

	@Override
	public boolean selectDispExecutionExists(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDispExecutionExists");
	}

	@Override
	public Map selectInspectionOrderInfo(String inspectionOrderId) {
		throw notSupported("selectInspectionOrderInfo");
	}

	@Override
	public Map selectRejectWorkLocDeptCenter(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectRejectWorkLocDeptCenter");
	}

	@Override
	public int updateDiscrepancyItem1(String executedQuantity, String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItem1");
	}

	@Override
	public int updateDiscrepancyItem(String lnPriorityDescription, String alterationId,
			String dispositionInstructionType, String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItem");
	}

	@Override
	public boolean selectSerialDescriptionWithSerialStatusExists(String dispositionOrderId) {
		throw notSupported("selectSerialDescriptionWithSerialStatusExists");
	}

	@Override
	public String selectSerialLotInformationExist(String dispositionOrderId, String discrepancySerialNumber) {
		throw notSupported("selectSerialLotInformationExist");
	}

	@Override
	public int deleteSQADiscrepancyItem(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("deleteSQADiscrepancyItem");
	}

	@Override
	public int deleteSQADiscrepancyItemSerial(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("deleteSQADiscrepancyItemSerial");
	}

	@Override
	public int deleteSQADiscrepancyHold(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("deleteSQADiscrepancyHold");
	}

	@Override
	public String selectDiscrepancyLienAuthorizedToContinue(String disposGlobalId, Number discrapancyLineNumber,
			String reqDate, String reqDeptCenterId, String requestingUserId, String hoAuthUserFlag,
			String disposAuatu) {
		throw notSupported("selectDiscrepancyLienAuthorizedToContinue");
	}

	@Override
	public int deleteDiscrepancySecurityGroups(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("deleteDiscrepancySecurityGroups");
	}

	@Override
	public boolean selectSerialOperationToolDCExists(String operationId, Number operationSegSeqId,
			Number operationSegRevisionId, String serialId) {
		throw notSupported("selectSerialOperationToolDCExists");
	}

	@Override
	public Map<String, Object> selectDiscrepancyToolInformation(String disposGlobalId, Number discrepancyLineNumber,
			String siteId, Number dispositionTaskOrderId, Number discrepancyLineId, String pcaLineId,
			String dataBaseocal) {
		throw notSupported("selectDiscrepancyToolInformation");
	}

	@Override
	public boolean isOperationPartDCExists(String operId, Number operSegId) {
		throw notSupported("isOperationPartDCExists");
	}

	@Override
	public boolean selectSerialOperationPartDCExists(String operationId, Number operationSegSeqId,
			Number operationSegRevisionId, String serialId) {
		throw notSupported("selectSerialOperationPartDCExists");
	}

	@Override
	public void insertDiscItemOperTextSubVariable(String discrepancyId, Number discrepancyLineNumber,
			String stdTextTextType, String stdTextUDVRefId, String defaultValue, String stdTextUDVRefId2,
			String stdTextUDVRefId3, String substitutionVarVal, String userStamp) {
		throw notSupported("insertDiscItemOperTextSubVariable");
	}

	@Override
	public int selectDiscItemOperTextSubVariableCount(String operationId, Number operationSegSeqId,
			String operationSegRevisionId) {
		throw notSupported("selectDiscItemOperTextSubVariableCount");
	}

	@Override
	public int updateSubVariableValue(String subVariableValue, String processElem, Number operationSegRevisionId,
			String userStamp, String substitutionVarRef) {
		throw notSupported("updateSubVariableValue");
	}

	@Override
	public boolean selectSubVariableValueExists(String operationId, Number operationSequenceId,
			String substitutionVar, String orderId) {
		throw notSupported("selectSubVariableValueExists");
	}

	@Override
	public void insertSubVariableValueIntoOperfromDiscItem(String substitutionVarRef, Number operationSegSeqId,
			Number operationSegRevisionId, String orderId, String processElem, String substitutionVar,
			Number versionNumber, String userStamp) {
		throw notSupported("insertSubVariableValueIntoOperfromDiscItem");
	}

	@Override
	public int deleteDiscItemSubVarible(String discrepancyId, Number discrepancyLineNumber, String textType) {
		throw notSupported("deleteDiscItemSubVarible");
	}

	@Override
	public int updateOrderSubjectDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("updateOrderSubjectDiscrepancy");
	}

	@Override
	public int updateOperationSubjectDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("updateOperationSubjectDiscrepancy");
	}

	@Override
	public boolean selectDiscrepancyComponentExists(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String installItemId, String isFinalComponentDisposition) {
		throw notSupported("selectDiscrepancyComponentExists");
	}

	@Override
	public int deleteOrderNotification(String appendOrderId, Number appendOperationKey, Number appendStepKey,
			String textType1) {
		throw notSupported("deleteOrderNotification");
	}

	@Override
	public Map selectDiscrepancyItemReportInfo(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyItemReportInfo");
	}

	@Override
	public Map selectDiscrepancyItemAdditionalInfo(String nomenclatureId, Number engineeringItemVersion,
			String nomenclatureVersion, String itemTypeId, String itemTypeDescription) {
		throw notSupported("selectDiscrepancyItemAdditionalInfo");
	}

	@Override
	public boolean selectDiscrepancyComponentExists(String disposGlobalId, Number discrepancyLineNumber,
			String discingwip) {
		throw notSupported("selectDiscrepancyComponentExists");
	}

	@Override
	public Number selectBomAffectedQty(String disposGlobalId, Number discrepancyLineNumber, String discItemAffItemId) {
		throw notSupported("selectBomAffectedQty");
	}

	@Override
	public Map selectAdditionalDiscrepancyInfo(String originalItemId, Number discMinQty) {
		throw notSupported("selectAdditionalDiscrepancyInfo");
	}

	@Override
	public Number selectActualSerialQtySum(String originalItemId, Number discRespQty, String siteId) {
		throw notSupported("selectActualSerialQtySum");
	}

	@Override
	public Number selectMinActualSerialQty(String discrepancyId, Number discrepancyLineNumber, String componentItemId) {
		throw notSupported("selectMinActualSerialQty");
	}

	@Override
	public Map selectDiscrepancyInitiatorInfo(String discItemAffItemId, Number discrepancyLineNumber, boolean jobAid) {
		throw notSupported("selectDiscrepancyInitiatorInfo");
	}

	@Override
	public List selectDiscrepancyUpdateUserInfo(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyUpdateUserInfo");
	}

	@Override
	public Map selectCustMaterialReviewUser(String disposGlobalId, Number disposLineNumber) {
		throw notSupported("selectCustMaterialReviewUser");
	}

	@Override
	public Map selectSupplierPartNumberChange(String discrepancyId, Number discrepancyLineNumber, boolean isDiscSQA) {
		throw notSupported("selectSupplierPartNumberChange");
	}

	@Override
	public Map selectInspectionOrderInformation(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectInspectionOrderInformation");
	}

	@Override
	public Map selectInspectionInformation(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectInspectionInformation");
	}

	@Override
	public Number selectCompleteQuantity(String inspecId) {
		throw notSupported("selectCompleteQuantity");
	}

	@Override
	public String selectCheckListFlag(String orderId, String inspectionStepId) {
		throw notSupported("selectCheckListFlag");
	}

	@Override
	public void insertDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber,
			Number newDiscrepancyLineNumber, String userName, Number affectedQuantity, Number inspectedQuantity,
			String inspectionOrderId, String firstQueue, String instructionType) {
		throw notSupported("insertDiscrepancyItem");
	}

	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType,
			Number newDiscrepancyLineNumber, String comment, String blockId) {
		throw notSupported("insertDiscrepancyItemText");
	}

	@Override
	public void insertCADescription(String toolCode, String chronixPlantCode, String versionNumber, String userStamp) {
		throw notSupported("insertCADescription");
	}

	@Override
	public List selectCaActionItemId(String disposGlobalId) {
		throw notSupported("selectCaActionItemId");
	}

	@Override
	public boolean checkIfSupplierUser(String discId, Number discLineNo) {
		throw notSupported("checkIfSupplierUser");
	}

	@Override
	public void insertCaActionItemDescription(String isNewCAID, String toolCode, String chronixPlantCode, String ecn,
			String versionNumber, String userStamp) {
		throw notSupported("insertCaActionItemDescription");
	}

	@Override
	public void insertCaCause(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaCause");
	}

	@Override
	public void insertCaDefect(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaDefect");
	}

	@Override
	public void insertCaAffectedCustomers(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaAffectedCustomers");
	}

	@Override
	public void insertCaAffectedItems(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaAffectedItems");
	}

	@Override
	public void insertCaAffectedMachines(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaAffectedMachines");
	}

	@Override
	public void insertCaAffectedSuppliers(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaAffectedSuppliers");
	}

	@Override
	public void insertCaAffectedTools(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaAffectedTools");
	}

	@Override
	public void insertCaAffectedWorkLocation(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaAffectedWorkLocation");
	}

	@Override
	public void insertCaAttachments(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaAttachments");
	}

	@Override
	public void insertCaSectionAttachments(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaSectionAttachments");
	}

	@Override
	public void insertCaTeamAssignment(String versionNumber, String userStamp, String ecn) {
		throw notSupported("insertCaTeamAssignment");
	}

	@Override
	public void insertTask(String taskId, String userName, String oldTaskId, String userStamp, String firstQueue) {
		throw notSupported("insertTask");
	}

	@Override
	public void insertCaTask(String disposSourceInspId, String disposBeginUserId, String reqDate) {
		throw notSupported("insertCaTask");
	}

	@Override
	public void insertTask(String taskId, String disposTodayDate, String disposGlobalId, String disposSourceInspId,
			String versionNumber, String userStamp) {
		throw notSupported("insertTask");
	}

	@Override
	public void insertCaActionItemTask(String powerUser, String taskId, String disposBeginUserId, String reqDate) {
		throw notSupported("insertCaActionItemTask");
	}

	@Override
	public void insertCaCodeXRef(String versionNumber, String userStamp, String dateStamp) {
		throw notSupported("insertCaCodeXRef");
	}

	@Override
	public int updateCaId(String caId, String discrepancyId, Number newDiscrepancyLineNumber) {
		throw notSupported("updateCaId");
	}

	@Override
	public String selectDiscItemSecurityGroup(String disposGlobalId, String siteId, String userStamp) {
		throw notSupported("selectDiscItemSecurityGroup");
	}

	@Override
	public void insertDiscrepancySecurityGroup(String disposGlobalId, String discrepancyId,
			Number discrepancyLineNumber, String siteId, String insertFlag, String partNumber,
			Number sourceDiscrepancyLineNumber, String userName, String source) {
		throw notSupported("insertDiscrepancySecurityGroup");
	}

	@Override
	public String selectInspectionOrderId(String orderNumber) {
		throw notSupported("selectInspectionOrderId");
	}

	@Override
	public String selectDiscrepancySourceOrderId(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancySourceOrderId");
	}

	@Override
	public boolean selectAllUnitsCompleted(String discrepancyId, Number discrepancyLineNumber, String orderId) {
		throw notSupported("selectAllUnitsCompleted");
	}

	@Override
	public boolean selectScrapedReworkOrderExists(String dispositionOrderId, String reworkOrderType,
			String inspecwogroup, String inspectionId) {
		throw notSupported("selectScrapedReworkOrderExists");
	}

	@Override
	public boolean selectSerialNumberExists(String orderId, String disItemAffItemId) {
		throw notSupported("selectSerialNumberExists");
	}

	@Override
	public Map selectInspectionOrderUnit(String inspecId, String inspecSource) {
		throw notSupported("selectInspectionOrderUnit");
	}

	@Override
	public boolean selectDiscComponentSerialExists(String respItemId, String respSerialNo, String respLotNo,
			String respSupplierId) {
		throw notSupported("selectDiscComponentSerialExists");
	}

	@Override
	public String selectInspectionOrderUnitId(String inspecId, String inspecSource, String inspecwogroup) {
		throw notSupported("selectInspectionOrderUnitId");
	}

	@Override
	public Map selectDiscComponentSerialDetails(String respItemId, String respSerialNo, String respLotNo,
			String respSupplierId, String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscComponentSerialDetails");
	}

	@Override
	public Map selectSerialLotNo(String disItemAffItemId, String disItemAffectedItemLotId) {
		throw notSupported("selectSerialLotNo");
	}

	@Override
	public void insertItemSupplierData(String disposGlobalId, Number disprespworkqty, String inspSupRecId,
			String disposDeptId, Number disposDeliverySeqNo, String disReject, String versionNumber,
			String userStamp) {
		throw notSupported("insertItemSupplierData");
	}

	@Override
	public List selectDiscrepancyComponentSerialLot(String disposGlobalId, Number discrapancyComponentLineNumber) {
		throw notSupported("selectDiscrepancyComponentSerialLot");
	}

	@Override
	public Map selectDiscDescAndSuportData(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscDescAndSuportData");
	}

	@Override
	public int updateDiscDescAndSuportData(String disposGlobalId, Number disposLineNumber, String discDiaPolicyFlag,
			String discMonthFailureFlag, String discDiaCost, String disposAssemblyFlag, String disposClassFlag,
			String disposCompMoveFlag, Date disposCompMoveDate, Date disposCompDueDate, String disposCostRollFlag,
			String disposCrcUserId, String disposPriId, String disposDaysOverdue, String disposDiaCost,
			String disposDiaRescText, String disposDiaText, String disposActionFlag, String workPhase) {
		throw notSupported("updateDiscDescAndSuportData");
	}

	@Override
	public Map selectAffectedItemInfo(String disposGlobalId, Number disposLineNumber) {
		throw notSupported("selectAffectedItemInfo");
	}

	@Override
	public Map selectDispositionActionInfo(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDispositionActionInfo");
	}

	@Override
	public int updateDispositionAction(String disposGlobalId, Number disposLineNumber,
			String defaultDispositionActionRank, String disposActionRank, String disposActionType,
			String disposActionRankPriId, String userStamp) {
		throw notSupported("updateDispositionAction");
	}

	@Override
	public Map selectActualConditionInfo(String disposGlobalId, Number disposLineNumber) {
		throw notSupported("selectActualConditionInfo");
	}

	@Override
	public String selectDiscInstructionType(String keyField1) {
		throw notSupported("selectDiscInstructionType");
	}

	@Override
	public Map selectDiscItemSerialDetails(String respUnitId, String respSupplierId, String discrepancyId,
			Number discrepancyLineNumber) {
		throw notSupported("selectDiscItemSerialDetails");
	}

	@Override
	public int deleteItemSupplierData(String disposGlobalId, Number disprespworkqty, String inspSuppId,
			String disReject) {
		throw notSupported("deleteItemSupplierData");
	}

	@Override
	public int deleteItemSupplierData(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("deleteItemSupplierData");
	}

	@Override
	public String selectDiscInstructionTypeFromDiscType(String discrepancyType) {
		throw notSupported("selectDiscInstructionTypeFromDiscType");
	}

	@Override
	public boolean selectDiscrepancyDescriptionExists(String disposGlobalId) {
		throw notSupported("selectDiscrepancyDescriptionExists");
	}

	@Override
	public boolean selectDiscrepancySerialLotExist(String discrepancyId, Number discrepancyLineNumber,
			String inspectionOrderId, Number tempNullNum, String disReject) {
		throw notSupported("selectDiscrepancySerialLotExist");
	}

	@Override
	public List selectDiscrepancyItemSerialInfo(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyItemSerialInfo");
	}

	@Override
	public boolean selectDiscrepancySerialLotExist(String discrepancyId, Number discrepancyLineNumber,
			String inspectionOrderId, String tempNullNum, String disReject) {
		throw notSupported("selectDiscrepancySerialLotExist");
	}

	@Override
	public void insertDiscrepancyItemSerial(String disposGlobalId, String versionnumber,
			Number discrepancyLineNumber, String disItemAffItemId, String userstamp) {
		throw notSupported("insertDiscrepancyItemSerial");
	}

	@Override
	public String selectInspectionOrderUnitId(String i_inspecId, String i_inspecSource, String i_inspecwogroup,
			String i_disposRespWorkDept, Number i_disposMaxDeliveryNo, String i_disReject) {
		throw notSupported("selectInspectionOrderUnitId");
	}

	@Override
	public int deleteDiscrepancyItemSerial(String disposGlobalId, Number discrepancyLineNumber,
			String disposSerialid, String disReject) {
		throw notSupported("deleteDiscrepancyItemSerial");
	}

	@Override
	public boolean selectInspectionOrderExist(String inspecId, String inspecSource, String disposRespWorkOrg,
			String disposReceivedItemSerial) {
		throw notSupported("selectInspectionOrderExist");
	}

	@Override
	public void insertDiscrepancyItemSerialExtension(Number lineNumber, String discrepancyId,
			Number discrepancyLineNumber, String userName, String disposRespObsFlag, Number newLotWithoutSampleQty) {
		throw notSupported("insertDiscrepancyItemSerialExtension");
	}

	@Override
	public void insertDiscrepancyItemFromOldItemForLotControl(Number lineNumber, String discrepancyId,
			Number discrepancyLineNumber, String userName, String disReject, Number newLotWithoutSampleQty) {
		throw notSupported("insertDiscrepancyItemFromOldItemForLotControl");
	}

	@Override
	public int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String disposSerialid) {
		throw notSupported("deleteDiscrepancyItemSerial");
	}

	@Override
	public Map selectSerialLotId(String itemId, String tempSerialNumber, String tempLotNumber) {
		throw notSupported("selectSerialLotId");
	}

	@Override
	public Map selectSerialLotNumber(String serialDescLotID, Number siteId, String retrieveItemSerialStatus) {
		throw notSupported("selectSerialLotNumber");
	}

	@Override
	public String selectSupplierCode(String rotName, Number siteID, String retrieveItemSerialStatus, String status) {
		throw notSupported("selectSupplierCode");
	}

	@Override
	public Map selectUnitId(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId) {
		throw notSupported("selectUnitId");
	}

	@Override
	public int updateInspectionOrderQty(String relatedOrderId, Number suppliedQty) {
		throw notSupported("updateInspectionOrderQty");
	}

	@Override
	public boolean selectStandardOperationExists(String orderId, String serialId, Number termSequence) {
		throw notSupported("selectStandardOperationExists");
	}

	@Override
	public int assignResponsibleSupplier(String supplierId, String userName, String discrepancyId,
			Number discrepancyLineNumber) {
		throw notSupported("assignResponsibleSupplier");
	}

	@Override
	public void insertItemSupplierData(String tuvItemId, String disposCoreNewSupp, String versionnumber,
			Number discrepancyLineNumber, String dispUserId, String userstamp, Number tuvSalesQty,
			String suppDueDate) {
		throw notSupported("insertItemSupplierData");
	}

	@Override
	public Map selectDiscrepancyItemHeader(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyItemHeader");
	}

	@Override
	public String selectLRUSubassemblySerialNo(String disposGlobalId, Number discrapancyLineNumber) {
		throw notSupported("selectLRUSubassemblySerialNo");
	}

	@Override
	public Map selectOverMaxUnderMin(String orderId, Number seqSequence) {
		throw notSupported("selectOverMaxUnderMin");
	}

	@Override
	public List selectPartActionCount(String itemId, String locationId, String supplierCode, Number siteId) {
		throw notSupported("selectPartActionCount");
	}

	@Override
	public boolean selectPONumberExists(String disposRespPoneNumber, String inspecPoneNo) {
		throw notSupported("selectPONumberExists");
	}

	@Override
	public Number selectNextDICommentSequenceNumber() {
		throw notSupported("selectNextDICommentSequenceNumber");
	}

	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType,
			String newDiscrepancyLineNumber, String comment, String blockId) {
		throw notSupported("insertDiscrepancyItemText");
	}

	@Override
	public Map selectDiscItemText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		throw notSupported("selectDiscItemText");
	}

	@Override
	public int deleteDiscItemText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		throw notSupported("deleteDiscItemText");
	}

	@Override
	public boolean selectAssociatedDiscrepancyExists(String disposGlobalId) {
		throw notSupported("selectAssociatedDiscrepancyExists");
	}

	@Override
	public String selectReferenceId(String disposGlobalId, Number disposLineNumber, Number discrapancyLineNumber,
			String disItemAffItemId) {
		throw notSupported("selectReferenceId");
	}

	@Override
	public boolean selectToStatusExistsWithComplete(String taskType, String queueType, String assemblyComponentNumber) {
		throw notSupported("selectToStatusExistsWithComplete");
	}

	@Override
	public List selectDiscComponentSerial(String discId, Number discLineNumber) {
		throw notSupported("selectDiscComponentSerial");
	}

	@Override
	public Map selectDiscComponentDetails(String disprespworkorderid, String discrepancycomponentelement,
			String discrepancycomponentpartnumber, String discrepancycomponentpartextrevision,
			String discrepancycomponentpartnomversion, Number discrepancycomponentline,
			String discrepancycomponentrevision, String discrepancycomponentnomversion,
			String engineeringitemversionnumber) {
		throw notSupported("selectDiscComponentDetails");
	}

	@Override
	public String selectSupplierName(String discrepantPartNo) {
		throw notSupported("selectSupplierName");
	}

	@Override
	public boolean selectItemSupplierDataExists(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectItemSupplierDataExists");
	}

	@Override
	public int deleteLot(String dispWorkOrderID) {
		throw notSupported("deleteLot");
	}

	@Override
	public List isOrderDispositionOrder(String orderId) {
		throw notSupported("isOrderDispositionOrder");
	}

	@Override
	public List selectNotCompletedAlterationTaskIds(String orderId, Number orderRevision, String operationId) {
		throw notSupported("selectNotCompletedAlterationTaskIds");
	}

	@Override
	public Map selectTaskIdForDiscrepancy(String tempDiscrepancyId, Number tempDiscrepancyLineNumber) {
		throw notSupported("selectTaskIdForDiscrepancy");
	}

	@Override
	public List selectLastOperationsOfOrder(String parentOrderId) {
		throw notSupported("selectLastOperationsOfOrder");
	}

	@Override
	public void insertDiscrepancyItemTextSubvariable(String disposGlobalIdSubstituteText,
			Number textSequenceIdSubstituteText, String textElementSubstituteText, String textIdSubstituteText,
			Number disprespworkqty) {
		throw notSupported("insertDiscrepancyItemTextSubvariable");
	}

	@Override
	public void insertDiscrepancyItemTextSubvariable(String discrepancyId, Number lineNumber, String userName,
			String discrepancyId2, Number discrepancyLineNumber, String calledFrom) {
		throw notSupported("insertDiscrepancyItemTextSubvariable");
	}

	@Override
	public boolean selectSerialAndLotInformation(String itemId, String partNumber, Number serialLotId,
			String exceptionFlag) {
		throw notSupported("selectSerialAndLotInformation");
	}

	@Override
	public Map selectReInstallFlag(String componentDispositionType) {
		throw notSupported("selectReInstallFlag");
	}

	@Override
	public List selectActiveDiscrepancy(String resampleInspOrderId, String discrepancyId,
			Number discrepancyLineNumber) {
		throw notSupported("selectActiveDiscrepancy");
	}

	@Override
	public List getDiscInstructType(String orderId, Number orderRevision) {
		throw notSupported("getDiscInstructType");
	}

	@Override
	public Map selectDispTaskInfo(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDispTaskInfo");
	}

	@Override
	public Map getDefaultDiscrepancyType(String orderId) {
		throw notSupported("getDefaultDiscrepancyType");
	}

	@Override
	public Map getDiscrepancyTypeFromOrderDef(String mixedItemId) {
		throw notSupported("getDiscrepancyTypeFromOrderDef");
	}

	@Override
	public void insertDiscrepancyComponentSerial(String discrepancyId, Number lineNumber, String userName,
			Number discrepancyLineNumber, String disItemAffItemId) {
		throw notSupported("insertDiscrepancyComponentSerial");
	}

	@Override
	public int deleteDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber,
			String disprespworkorderid) {
		throw notSupported("deleteDiscrepancyComponentSerial");
	}

	@Override
	public int deleteSerialOperBuyoffInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			Number affectedQuantity, String orderId, String componentRemovalFlag) {
		throw notSupported("deleteSerialOperBuyoffInDI");
	}

	@Override
	public int deleteSerialOperDatColInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			Number affectedQuantity, String orderId, String componentRemovalFlag) {
		throw notSupported("deleteSerialOperDatColInDI");
	}

	@Override
	public int deleteSerialOperPartDatColInDI(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String componentRemovalFlag) {
		throw notSupported("deleteSerialOperPartDatColInDI");
	}

	@Override
	public int deleteSerialOperToolDatColInDI(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String componentRemovalFlag) {
		throw notSupported("deleteSerialOperToolDatColInDI");
	}

	@Override
	public void insertRemainingSerialsInDispBlockBuyoff(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		throw notSupported("insertRemainingSerialsInDispBlockBuyoff");
	}

	@Override
	public void insertRemainingSerialsInDispBlockDC(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		throw notSupported("insertRemainingSerialsInDispBlockDC");
	}

	@Override
	public void insertRemainingSerialsInDispBlockPartDC(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		throw notSupported("insertRemainingSerialsInDispBlockPartDC");
	}

	@Override
	public void insertRemainingSerialsInDispBlockToolDC(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		throw notSupported("insertRemainingSerialsInDispBlockToolDC");
	}

	@Override
	public List selectIQAcCompAuditDiscItemTask(String disposGlobalId) {
		throw notSupported("selectIQAcCompAuditDiscItemTask");
	}

	@Override
	public void insertDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, String refId,
			String objectId, String blockId, String objectDatColId, String disItemAffectedItemLotId,
			String disprespworkloccenid, String disprespworkproccenid, String disReject, String componentPartElement,
			Number mmQuantity, Number mmObjectLineNumber, Number disprespworksysid, Date mmReplyDate,
			Date mmCreateDate, String siteId, String mmBranchComments, String mmSDAKey, String mmObjectElement,
			String mmObjectLinkText, Number displayLineNo) {
		throw notSupported("insertDiscrepancyMMObjects");
	}

	@Override
	public int updateDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber,
			String dragObjectDataColId, Number displayLineNo) {
		throw notSupported("updateDiscrepancyMMObjects");
	}

	@Override
	public List selectDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber,
			String discItemRefTextReferenceId, String reWoAuthFlag) {
		throw notSupported("selectDiscrepancyMMObjects");
	}

	@Override
	public List selectDiscrepancyRecordMMObjectsImageList(String discrepancyId, String blockId, String mmObjectType) {
		throw notSupported("selectDiscrepancyRecordMMObjectsImageList");
	}

	@Override
	public List selectDiscrepancyItemMMObjectsImageList(String discrepancyId, Number discrepancyLineNumber,
			String orderId, String serialId) {
		throw notSupported("selectDiscrepancyItemMMObjectsImageList");
	}

	@Override
	public int deleteDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber,
			String discItemRefTextReferenceId, String disItemAffItemId, String orderId) {
		throw notSupported("deleteDiscrepancyMMObjects");
	}

	@Override
	public String selectNextSequenceId() {
		throw notSupported("selectNextSequenceId");
	}

	@Override
	public boolean selectDiscrepancyMMObjectExists(String disprespworkorderid, Number disprespdeliveryseqno,
			String mmObjectElement) {
		throw notSupported("selectDiscrepancyMMObjectExists");
	}

	@Override
	public void insertDiscrepancyItemImageList(String newDiscrepancyId, Number newDiscrepancyLineNumber,
			String userName, String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("insertDiscrepancyItemImageList");
	}

	@Override
	public void insertDiscrepancyRecordMMObjects(String discrepancyId, String refId, String objectId, String blockId,
			String objectDatColId, String discrepancyserial, String discrepancysitedata, String discrepancypobarr,
			String disItemAffectedItemLotId, String itemId, Number mmQuantity, Number mmObjectLineNumber,
			Number mm_object_rev, Date lastReplyDate, Date createDate, String itemRev, String discrepancybyse,
			String mmBranchComments, String mmSDAKey, String mmObjectLinkText, Number displayLineNo) {
		throw notSupported("insertDiscrepancyRecordMMObjects");
	}

	@Override
	public int updateDiscrepancyRecordMMObjects(String discrepancyId, String dragObjectDataColId,
			Number displayLineNo) {
		throw notSupported("updateDiscrepancyRecordMMObjects");
	}

	@Override
	public List selectDiscrepancyRecordMMObjects(String discrepancyId, String discItemRefTextReferenceId, String part) {
		throw notSupported("selectDiscrepancyRecordMMObjects");
	}

	@Override
	public int deleteDiscrepancyRecordMMObjects(String discrepancyId, String discItemRefTextReferenceId,
			String discrepancyrefelement, String discrepancymmobjectelement) {
		throw notSupported("deleteDiscrepancyRecordMMObjects");
	}

	@Override
	public String selectLocationId(String disInitSysId) {
		throw notSupported("selectLocationId");
	}

	@Override
	public boolean selectDiscrepancyRecordMMObjectExists(String disItemAffItemId, String orderId) {
		throw notSupported("selectDiscrepancyRecordMMObjectExists");
	}

	@Override
	public List selectHtReferenceDiscItemTextObjects(String discrepantNominedpartId, Number discrapancyLine,
			String discrepancyrefelement) {
		throw notSupported("selectHtReferenceDiscItemTextObjects");
	}

	@Override
	public List selectHtReferenceDiscTextObjects(String personId, String discrepancyrefelement) {
		throw notSupported("selectHtReferenceDiscTextObjects");
	}

	@Override
	public void insertDiscItemFilterContext(String discItemFilterExpressionName, String discItemFilterUserId,
			String discItemFilterSiteId, String discItemFilterContext, Number discItemFilterFilterId) {
		throw notSupported("insertDiscItemFilterContext");
	}

	@Override
	public int updateDiscItemFilterContext(String discItemFilterContextUserStamp,
			String discItemFilterExpressionName, String discItemFilterUserId, String discItemFilterSiteId,
			Number discItemFilterFilterId) {
		throw notSupported("updateDiscItemFilterContext");
	}

	@Override
	public boolean discItemFilterContextExists(String discItemFilterExpressionName, String discItemFilterUserId,
			String discItemFilterSiteId, Number discItemFilterFilterId) {
		throw notSupported("discItemFilterContextExists");
	}

	@Override
	public void insertDiscRecordFilterContext(String discrecFilterExpressionName, String discrecFilterUserId,
			String discrecFilterSiteId, String discrecFilterContext) {
		throw notSupported("insertDiscRecordFilterContext");
	}

	@Override
	public int updateDiscRecordFilterContext(String discrecFilterExpressionName, String discrecFilterUserId,
			String discrecFilterSiteId, String discrecFilterContext) {
		throw notSupported("updateDiscRecordFilterContext");
	}

	@Override
	public boolean discRecordFilterContextExists(String discrecFilterExpressionName, String discrecFilterUserId,
			String discrecFilterSiteId) {
		throw notSupported("discRecordFilterContextExists");
	}

	@Override
	public int deleteInheritedDiscrepancyLiens(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("deleteInheritedDiscrepancyLiens");
	}

	@Override
	public int deleteDiscrepancyLiens(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("deleteDiscrepancyLiens");
	}

	@Override
	public List selectDiscrepancyHolds(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyHolds");
	}

	@Override
	public int ChangeAuthorization(String disprespworkorderid, String siteid, String disReject, String authorizeId) {
		throw notSupported("ChangeAuthorization");
	}

	@Override
	public int getCauseTypeCount(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("getCauseTypeCount");
	}

	@Override
	public int deleteRespResourceForCause(String disprespworkqty, String discrepantPartNumber,
			String disprespdeliverydeptid) {
		throw notSupported("deleteRespResourceForCause");
	}

	@Override
	public List selectAllLienHold(String disposGlobalId, Number discrapancyLineNumber) {
		throw notSupported("selectAllLienHold");
	}

	@Override
	public int deleteDiscItemFilterContext(String discrecFilterUserId, Number discrecFilterFilterId) {
		throw notSupported("deleteDiscItemFilterContext");
	}

	@Override
	public int deleteDiscRecordFilterContext(String discrecFilterUserId) {
		throw notSupported("deleteDiscRecordFilterContext");
	}

	@Override
	public Map selectOrderMfgDIWebParams(String disposGlobalId) {
		throw notSupported("selectOrderMfgDIWebParams");
	}

	@Override
	public Map selectOrderQuantityForDiscrepancy(String disImport, String discrepancyImportId, String disCleaning) {
		throw notSupported("selectOrderQuantityForDiscrepancy");
	}

	@Override
	public Map<String, String> selectItemDesc(String orderId) {
		throw notSupported("selectItemDesc");
	}

	@Override
	public void insertDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber, String orderNumber) {
		throw notSupported("insertDiscrepancySecurityGroup");
	}

	@Override
	public void insertDefaultBlockStatus(String discrepancyId, Number newDiscrepancyLineNumber,
			Number oldDiscrepancyLineNumber, String blockId, String discrepancyType, String routeType,
			String excludeBlockList) {
		throw notSupported("insertDefaultBlockStatus");
	}

	@Override
	public void insertDefaultBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId,
			String element, String userStamp) {
		throw notSupported("insertDefaultBlockStatus");
	}

	@Override
	public List selectHighPriorityBlock(String discrepancyId, Number discrepancyLineNo, String fromQueueType) {
		throw notSupported("selectHighPriorityBlock");
	}

	@Override
	public void updateDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String siteId,
			String userStamp) {
		throw notSupported("updateDiscItemBlockStatus");
	}

	@Override
	public void updateDiscItemCompBlockStatus(String discrepancyId, Number discrepancyLineNumber, String userStamp) {
		throw notSupported("updateDiscItemCompBlockStatus");
	}

	@Override
	public String selectTextObject(String objectId, String localeLanguageCode) {
		throw notSupported("selectTextObject");
	}

	@Override
	public int updateDiscrepancyItemDisposition(String informationSerialId, String disposGlobalId,
			Number adjustQuality) {
		throw notSupported("updateDiscrepancyItemDisposition");
	}

	@Override
	public List selectDiscrepancyMfgAndQaBuyoff(String pieceMark, String planningIBase, Number reportQuantity) {
		throw notSupported("selectDiscrepancyMfgAndQaBuyoff");
	}

	@Override
	public int updateDiscrepancyComponentInfo(String discrepancyId, Number discrepancyLineNumber,
			String componentPartDatColId, String componentItemId, Number componentAffectedQuantity,
			String componentSerialFlag, String componentLotFlag) {
		throw notSupported("updateDiscrepancyComponentInfo");
	}

	@Override
	public int updateDiscItemBlockStatus(String changeAuthOut, Number discrepancyLineNumber, String disInitSysId) {
		throw notSupported("updateDiscItemBlockStatus");
	}

	@Override
	public boolean isDiscBlockStatusPendingOrComplete(String discrepancyId, Number discrepancyLineNumber,
			String block, String changeAuthOut) {
		throw notSupported("isDiscBlockStatusPendingOrComplete");
	}

	@Override
	public void deleteDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String siteId) {
		throw notSupported("deleteDiscItemBlockStatus");
	}

	@Override
	public List selectInspectionOrderIdfromWorkOrderLot(String dispWorkOrderID) {
		throw notSupported("selectInspectionOrderIdfromWorkOrderLot");
	}

	@Override
	public String selectInspectionOrderSampleNo(String dispWorkOrderID, String dispRespWorkSysId, String inspecSource) {
		throw notSupported("selectInspectionOrderSampleNo");
	}

	@Override
	public boolean isDiscrepancySampleExists(String dispWorkOrderID, Number sampleSequence) {
		throw notSupported("isDiscrepancySampleExists");
	}

	@Override
	public int updateDiscrepancyItemSerial(String discrepancyId, Number newDiscrepancyLineNumber, String userName,
			Number discrepancyLineNumber, String oldLotNumberPassed, String tempLotNo, String newLotId,
			String newSerialId, String userStampSR) {
		throw notSupported("updateDiscrepancyItemSerial");
	}

	@Override
	public List selectAllOrdersInHierarchy(String oreationgSequenceID) {
		throw notSupported("selectAllOrdersInHierarchy");
	}

	@Override
	public List selectSampleNumberFromParentOrder(String IFinish, String procElem, String partIdDI) {
		throw notSupported("selectSampleNumberFromParentOrder");
	}

	@Override
	public List selectSampleNumberFromDispositionOrder(String outQSource, String disQya2, String disQya3) {
		throw notSupported("selectSampleNumberFromDispositionOrder");
	}

	@Override
	public List selectInspectionOrderFromOriginalOrder(String parentOrderId) {
		throw notSupported("selectInspectionOrderFromOriginalOrder");
	}

	@Override
	public List selectSampleNoUsedInRelatedReworkOrder(String tempOrderId, String samples) {
		throw notSupported("selectSampleNoUsedInRelatedReworkOrder");
	}

	@Override
	public List selectDiscrepancyOrCAQueues(String taskType) {
		throw notSupported("selectDiscrepancyOrCAQueues");
	}

	@Override
	public List selectDiscrepancySamples(String discrepancyId, Number discrepancyLineNo) {
		throw notSupported("selectDiscrepancySamples");
	}

	@Override
	public Map selectDiscReportHeaderInfo(String dispWorkOrderID, Number disPartRecNo) {
		throw notSupported("selectDiscReportHeaderInfo");
	}

	@Override
	public int updateDispositionTask(String taskId) {
		throw notSupported("updateDispositionTask");
	}

	@Override
	public List selectDiscBlockMode(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscBlockMode");
	}

	@Override
	public Map selectDiscrepancyCurrentQueue(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyCurrentQueue");
	}

	@Override
	public boolean isExistsPendingBlocks(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("isExistsPendingBlocks");
	}

	@Override
	public String selectBlockValidatorClassName(String disposGlobalId, Number discrepancyLineNumber, String blockId) {
		throw notSupported("selectBlockValidatorClassName");
	}

	@Override
	public List selectOrderDIsWithControls(String disposGlobalId, Number discrepancyLineNumber, String disPlant,
			Number infChildOrder, String orderIDHref) {
		throw notSupported("selectOrderDIsWithControls");
	}

	@Override
	public int updateDiscrepancyItemOrderId(String changeAuthOut, String qcchangreqFlag, Number qy) {
		throw notSupported("updateDiscrepancyItemOrderId");
	}

	@Override
	public String selectDefectClassificationType(String discrepancyId, Number discrepancyLineNumber, String siteId,
			String userStamp) {
		throw notSupported("selectDefectClassificationType");
	}

	@Override
	public Map selectDiscrepancyComponentInfo(String discrepancyId, Number discrepancyLineNumber,
			String componentDispositionType) {
		throw notSupported("selectDiscrepancyComponentInfo");
	}

	@Override
	public int updateDiscrepancyComponentDisposition(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId, String componentDispositionType, String disDisPartNumWip,
			String finalCompDispFlag) {
		throw notSupported("updateDiscrepancyComponentDisposition");
	}

	@Override
	public boolean selectIsDiscItemBlockHiddenInAllQueue(String changeAuthOut, Number qcChangReqFlag,
			String disInitSysId) {
		throw notSupported("selectIsDiscItemBlockHiddenInAllQueue");
	}

	@Override
	public List selectRemainingDIUnitsForBuyoff(String disposGlobalId, Number infChildOrder, String parentOrd,
			String siteId, Number dataBaseMp4db, String planningIBase) {
		throw notSupported("selectRemainingDIUnitsForBuyoff");
	}

	@Override
	public Map selectBlockStatusFlagForDI(String discrepancyId, Number discrepancyLineNumber, String blockId) {
		throw notSupported("selectBlockStatusFlagForDI");
	}

	@Override
	public List selectBlockIdNameList(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectBlockIdNameList");
	}

	@Override
	public Number selectConsumedPartQtyForUnit(String parentItemId, String tempParentSerialNumber,
			String tempParentLotNumber, String partDataCollectionId, String lotNumber, String itemId) {
		throw notSupported("selectConsumedPartQtyForUnit");
	}

	@Override
	public String getHighestDiscItemFileRevision(String fileId) {
		throw notSupported("getHighestDiscItemFileRevision");
	}

	@Override
	public void insertDiscrepancyItemAttachment(String disposGlobalId, Number discrepancyLineNumber,
			String userStamp, String fileId, String fileRevision) {
		throw notSupported("insertDiscrepancyItemAttachment");
	}

	@Override
	public List selectDiscrepancyItemAttachments(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyItemAttachments");
	}

	@Override
	public int deleteDiscrepancyItemAttachment(String disposGlobalId, Number discrepancyLineNumber, String siteId) {
		throw notSupported("deleteDiscrepancyItemAttachment");
	}

	@Override
	public List selectHtrefOperationText(String dispositionOrderId, Number operationKey, Number stepKey) {
		throw notSupported("selectHtrefOperationText");
	}

	@Override
	public List selectOperationBuyoff(String disposGLobalID, Number disposMaxExecSequence,
			Number discrepancyLineNumber) {
		throw notSupported("selectOperationBuyoff");
	}

	@Override
	public List selectActiveDiscrepancy(String inspectionOrderId) {
		throw notSupported("selectActiveDiscrepancy");
	}

	@Override
	public List selectDiscrepancyRecordIllusObjects(String mmRefId, String mmRefElement, String mmObjectType) {
		throw notSupported("selectDiscrepancyRecordIllusObjects");
	}

	@Override
	public List selectDiscrepancyIllustrationObjects(String disprespworkorderid, Number discrepancycomponentline,
			String componentPartElement, String reWoAuthFlag) {
		throw notSupported("selectDiscrepancyIllustrationObjects");
	}

	@Override
	public boolean selectIsMainDiscrepancyCause(String disposGlobalId, Number discrepancyLineNumber,
			String mainDisFlgCas) {
		throw notSupported("selectIsMainDiscrepancyCause");
	}

	@Override
	public boolean selectIsMainDiscrepancyComponent(String disposGlobalId, Number discrepancyLineNumber,
			String mainDisFlgCom, String flg) {
		throw notSupported("selectIsMainDiscrepancyComponent");
	}

	@Override
	public void updateMainComponent(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("updateMainComponent");
	}

	@Override
	public void updateMainCause(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("updateMainCause");
	}

	@Override
	public Map selectMainCauseInfo(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectMainCauseInfo");
	}

	@Override
	public String selectMainComponentPartNo(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectMainComponentPartNo");
	}

	@Override
	public List selectOtherDiscrepancyComponentInformation(String discId, Number discLineNumber) {
		throw notSupported("selectOtherDiscrepancyComponentInformation");
	}

	@Override
	public List selectInspectionOrders(String serialId, Number lotQty) {
		throw notSupported("selectInspectionOrders");
	}

	@Override
	public List selectActiveDiscrepancyOnInspOrder(String resampleInspOrderId, String discrepancyId,
			Number discrepancyLineNumber) {
		throw notSupported("selectActiveDiscrepancyOnInspOrder");
	}

	@Override
	public Number selectItemUnits(String discItemLineQuantitySampled, Number discrepancyLineNumber) {
		throw notSupported("selectItemUnits");
	}

	@Override
	public boolean selectDiscrepancySampleExists(String multiReferenceOpt, Number inspectionLevel) {
		throw notSupported("selectDiscrepancySampleExists");
	}

	@Override
	public boolean selectDiscLotWithZeroQtyExists(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscLotWithZeroQtyExists");
	}

	@Override
	public Number selectLotAffectedQuantity(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectLotAffectedQuantity");
	}

	@Override
	public Number selectAffectedQuantityUsingLotNo(String discrepancyId, Number discrepancyLineNumber,
			String serialLotNumber) {
		throw notSupported("selectAffectedQuantityUsingLotNo");
	}

	@Override
	public int updateDiscrepancyItemLot(Number newLotWithoutSampleQty, String discrepancyId,
			Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItemLot");
	}

	@Override
	public List selectAsWorkedBomInformationForComponentLot(String componentPartNumber, String componentSerialId,
			String componentLotId, String itemIdOfComponentPart, String parentSerialId, String parentLotId) {
		throw notSupported("selectAsWorkedBomInformationForComponentLot");
	}

	@Override
	public Map selectDispositionOrderInfo(String tuvIniId, Number sampleSequence) {
		throw notSupported("selectDispositionOrderInfo");
	}

	@Override
	public boolean selectDiscrepancyItemSerialExists(String itemNewRemovalText, Number rtuLabRepl) {
		throw notSupported("selectDiscrepancyItemSerialExists");
	}

	@Override
	public List selectDiscrepancyItemsHavingSameInspItem(String inspOrderId, String inspectionStepId,
			String inspItemIdWithSameGroup, Number inspItemCountWithSameGroup) {
		throw notSupported("selectDiscrepancyItemsHavingSameInspItem");
	}

	@Override
	public void deleteDiscItemBlockStatusWithExcludeBlocks(String discrepancyId, Number discrepancyLineNumber,
			String ccFlag) {
		throw notSupported("deleteDiscItemBlockStatusWithExcludeBlocks");
	}

	@Override
	public List selectActiveDiscrepanciesForWorkOrder(String orderId) {
		throw notSupported("selectActiveDiscrepanciesForWorkOrder");
	}

	@Override
	public List selectActiveDiscrepanciesForSerials(String serialsHierarchyString, String lotId) {
		throw notSupported("selectActiveDiscrepanciesForSerials");
	}

	@Override
	public int updateDiscrepancyItemStatusIfContainsOnlyScrappedUnits(String discrCauseResId,
			String discrepantQueueId, String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("updateDiscrepancyItemStatusIfContainsOnlyScrappedUnits");
	}

	@Override
	public List selectDiscItemBlocksToExclude(String oldRouteType, String routeType, String activeBlocksList,
			String discrepancyType, String queueType, String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscItemBlocksToExclude");
	}

	@Override
	public void copyDiscrepancyRecordMMObjects(String newDiscrepancyId, String userName, String discrepancyId) {
		throw notSupported("copyDiscrepancyRecordMMObjects");
	}

	@Override
	public boolean checkIfUserHasSecurityGroup(String discId, Number discLineNo, String userName) {
		throw notSupported("checkIfUserHasSecurityGroup");
	}

	@Override
	public List<Map<String, Number>> selectDiscrepancyRecordMMObjectsDisplayLineNoList(String discrepancyId,
			String dragRefId) {
		throw notSupported("selectDiscrepancyRecordMMObjectsDisplayLineNoList");
	}

	@Override
	public List<Map<String,Number>> selectDiscrepancyMMObjectsDisplayLineNoList(String discrepancyId,
			Number discrepancyLineNumber, String dragRefId) {
		throw notSupported("selectDiscrepancyMMObjectsDisplayLineNoList");
	}

	@Override
	public List selectSupplierForWoDiscrepancy(String disposGlobalId) {
		throw notSupported("selectSupplierForWoDiscrepancy");
	}

	@Override
	public List selectSupplierForSqaDiscrepancy(String cAusTupper, String disPartRecNo, boolean flag) {
		throw notSupported("selectSupplierForSqaDiscrepancy");
	}

	@Override
	public boolean isBlockMandatoryAndPending(String discrepancyId, Number discrepancyLineNumber, String siteId) {
		throw notSupported("isBlockMandatoryAndPending");
	}

	@Override
	public int selectDiscrepancyItemDistinctLotNoCount(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyItemDistinctLotNoCount");
	}

	@Override
	public List selectPartNoIncludingComponentFlagYesOrNo(String disposGlobalId, Number discrepancyLineNumber,
			String userStamp, String siteId) {
		throw notSupported("selectPartNoIncludingComponentFlagYesOrNo");
	}

	@Override
	public List<Map<String, Object>> selectDistinctDiscrepancyItemSerialInformation(String disprespworkorderid,
			Number discrepancycomponentline) {
		throw notSupported("selectDistinctDiscrepancyItemSerialInformation");
	}

	@Override
	public int copyDiscrepancyLienDetail(Number lineNumber, String lienId, String newLienId) {
		throw notSupported("copyDiscrepancyLienDetail");
	}

	@Override
	public int copyHoldDetail(Number lineNumber, String lienId, String newLienId, String newHoldId, String oldHoldId) {
		throw notSupported("copyHoldDetail");
	}

	@Override
	public int copyHoldDetailForNoneUnits(Number lineNumber, Number discrepancyLineNumber, String discrepancyId,
			String newHoldId, String oldHoldId) {
		throw notSupported("copyHoldDetailForNoneUnits");
	}

	@Override
	public List getOldHoldIds(String lienId) {
		throw notSupported("getOldHoldIds");
	}

	@Override
	public int copySerialHoldDetail(String newHoldId, String oldHoldId) {
		throw notSupported("copySerialHoldDetail");
	}

	@Override
	public int copyHoldResourceType(String newHoldId, String oldHoldId) {
		throw notSupported("copyHoldResourceType");
	}

	@Override
	public List selectDiscrepancyHoldId(String discrepancyId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscrepancyHoldId");
	}

	@Override
	public int deleteDiscrepancyItemSerialsForAffectedQtyZero(String disprespworkorderid,
			Number discrapancycomponentline) {
		throw notSupported("deleteDiscrepancyItemSerialsForAffectedQtyZero");
	}

	@Override
	public List<Map<String, Object>> selectDiscItemByResponsibleLocDeptCenterDetail(String userId, String whereClause) {
		throw notSupported("selectDiscItemByResponsibleLocDeptCenterDetail");
	}

	@Override
	public List<Map<String, Object>> selectDiscrepancyItemWhichHaveVerifyReworkHold(String orderId,
			Number operationKey, Number stepKey, String textType) {
		throw notSupported("selectDiscrepancyItemWhichHaveVerifyReworkHold");
	}

	@Override
	public List<Map<String, Object>> selectDIForDispOrderWhichHaveVerifyReworkHold(String orderID) {
		throw notSupported("selectDIForDispOrderWhichHaveVerifyReworkHold");
	}
	/**
	 * The value of the column in the first row the query finds; null when it finds none.
	 */
	private Object firstValue(String sql, ParameterHolder holder, String column) {
		List rows = queryForList(sql, holder);
		return rows.isEmpty() ? null : ((Map) rows.get(0)).get(column);
	}

	/**
	 * The first row the query finds; null when it finds none.
	 */
	private Map firstRow(String sql, ParameterHolder holder) {
		List rows = queryForList(sql, holder);
		return rows.isEmpty() ? null : (Map) rows.get(0);
	}

	/**
	 * Whether the query finds a row.
	 */
	private boolean exists(String sql, ParameterHolder holder) {
		return !queryForList(sql, holder).isEmpty();
	}

	/**
	 * Splits a list of SQL literals as the callers build it ('A','B') into the values.
	 */
	private static List<String> splitList(String valueList) {
		List<String> values = new ArrayList<String>();
		if (valueList == null) {
			return values;
		}
		for (String part : valueList.split(",")) {
			String value = part.trim();
			if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'")) {
				value = value.substring(1, value.length() - 1).replace("''", "'");
			}
			if (value.length() > 0) {
				values.add(value);
			}
		}
		return values;
	}

	/**
	 * As many comma-separated placeholders as asked for; at least one, so an empty list matches
	 * nothing.
	 */
	private static String placeholders(int count) {
		StringBuffer marks = new StringBuffer("?");
		for (int i = 1; i < count; i++) {
			marks.append(", ?");
		}
		return marks.toString();
	}

	/**
	 * Holds the values in the order of the statement's placeholders; a null is bound as a null
	 * string, a date as a timestamp and a list value by its entries.
	 */
	private static ParameterHolder params(Object... values) {
		ParameterHolder holder = new ParameterHolder();
		for (Object value : values) {
			if (value instanceof List) {
				List entries = (List) value;
				if (entries.isEmpty()) {
					holder.addParameter((String) null);
				}
				for (Object entry : entries) {
					add(holder, entry);
				}
			} else {
				add(holder, value);
			}
		}
		return holder;
	}

	private static void add(ParameterHolder holder, Object value) {
		if (value == null) {
			holder.addParameter((String) null);
		} else if (value instanceof Date && !(value instanceof java.sql.Date)) {
			holder.addParameter((Date) value);
		} else if (value instanceof Boolean) {
			holder.addParameter(((Boolean) value).booleanValue() ? "Y" : "N");
		} else {
			holder.addParameter(value);
		}
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
