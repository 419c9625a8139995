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
import org.springframework.dao.EmptyResultDataAccessException;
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

	/** The columns of a hold copied to a hold of another lien or line. */
	private static final String HOLD_COLUMNS = "ORDER_ID, HOLD_TYPE, STOP_TYPE, HOLD_STATUS, OPER_NO, OPER_KEY, STEP_KEY, NOTES, HOLD_REF2, "
			+ "HOLD_REF4, HOLD_REF5, ACTUAL_START_DATE, SCHED_START_DATE, SCHED_END_DATE, SECURITY_GROUP";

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

	/**
	 * The references (REF_ID) of the objects of the disposition block of a line in an order: the
	 * objects referenced by the line's disposition texts there. Placeholders: the order, the
	 * discrepancy and the line.
	 */
	private static final String BLOCK_REFERENCES = "SELECT H.REF_ID FROM SFFND_HTREF_WID_OPER_TEXT H JOIN SFWID_OPER_TEXT T "
			+ "ON T.ORDER_ID = H.ORDER_ID AND T.OPER_KEY = H.OPER_KEY AND T.STEP_KEY = H.STEP_KEY AND T.TEXT_TYPE = H.TEXT_TYPE "
			+ "WHERE T.ORDER_ID = ? AND T.DISC_ID = ? AND T.DISC_LINE_NO = ?";

	/**
	 * Deletes the unit rows (buyoffs, data collections, parts or tools of units) of the objects of
	 * the disposition block of a line in an order for the units of the line. The key condition
	 * pairs a column of the unit table with the object (I) it belongs to.
	 */
	private int deleteBlockUnitRows(String unitTable, String itemTable, String keyCondition, String orderId, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "DELETE FROM " + unitTable + " WHERE ORDER_ID = ? AND EXISTS (SELECT 1 FROM " + itemTable + " I WHERE I.ORDER_ID = "
				+ unitTable + ".ORDER_ID AND I.OPER_KEY = " + unitTable + ".OPER_KEY AND I.STEP_KEY = " + unitTable + ".STEP_KEY AND "
				+ unitTable + "." + keyCondition + " AND I.REF_ID IN (" + BLOCK_REFERENCES + ")) AND EXISTS (SELECT 1 "
				+ "FROM SFQA_DISC_ITEM_SERIAL S WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND S.SERIAL_ID = " + unitTable + ".SERIAL_ID "
				+ "AND S.LOT_ID = " + unitTable + ".LOT_ID) ";
		return delete(sql, params(orderId, orderId, discrepancyId, discrepancyLineNumber, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Adds PENDING unit rows of the objects (I) of the disposition block of a line in an order for
	 * the units of the line that are in the operation and have none, at the unit's operation
	 * iteration and execution count.
	 */
	private void insertBlockUnitRows(String unitTable, String itemTable, String unitColumns, String itemColumns, String statusColumn,
			String keyCondition, String orderId, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "INSERT INTO " + unitTable + " (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, " + unitColumns + ", " + statusColumn
				+ ", OPER_ITERATION, OPER_EXE_COUNT, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT I.ORDER_ID, I.OPER_KEY, I.STEP_KEY, "
				+ "SO.LOT_ID, SO.SERIAL_ID, " + itemColumns + ", 'PENDING', SO.OPER_ITERATION, SO.OPER_EXE_COUNT, ?, "
				+ getTimestampFunction() + ", 'INSERTED' FROM " + itemTable + " I JOIN SFWID_SERIAL_OPER SO ON SO.ORDER_ID = I.ORDER_ID "
				+ "AND SO.OPER_KEY = I.OPER_KEY AND SO.STEP_KEY = I.STEP_KEY JOIN SFQA_DISC_ITEM_SERIAL S ON S.SERIAL_ID = SO.SERIAL_ID "
				+ "AND S.LOT_ID = SO.LOT_ID WHERE I.ORDER_ID = ? AND S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND I.REF_ID IN ("
				+ BLOCK_REFERENCES + ") AND NOT EXISTS (SELECT 1 FROM " + unitTable + " U WHERE U.ORDER_ID = I.ORDER_ID "
				+ "AND U.OPER_KEY = I.OPER_KEY AND U.STEP_KEY = I.STEP_KEY AND U.LOT_ID = SO.LOT_ID AND U.SERIAL_ID = SO.SERIAL_ID AND U."
				+ keyCondition + ") ";
		insert(sql, params(ContextUtil.getUsername(), orderId, discrepancyId, discrepancyLineNumber, orderId, discrepancyId,
				discrepancyLineNumber));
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
	 * Whether a unit of measure counts in whole numbers (format Integer): Y or N; null when the unit
	 * does not exist.
	 */
	@Override
	public String selectIntegerFlag(String uom) {
		String sql = "SELECT CASE WHEN FORMAT = 'Integer' THEN 'Y' ELSE 'N' END AS INTEGER_FLAG FROM SFFND_UOM_DEF WHERE UOM = ? ";
		return (String) firstValue(sql, params(uom), "INTEGER_FLAG");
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
						ucfDiscrepancyComponentSrlVch40002, discrepancyId, discrepancyLineNumber, parentLotNumber,
						parentSerialNumber, itemId, referenceDesignator, lotNumber, serialNumber,
						partDataCollectionId);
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

	/**
	 * Whether a line is dispositioned, cancelled or implemented.
	 */
	@Override
	public boolean isDiscrepancyItemFinal(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND DISC_LINE_STATUS IN ('DISPOSITIONED', 'CANCEL', "
				+ "'IMPLEMENTED') ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public List selectLotNumber(String discrepancyId, Number discrepancyLineNumber) {
		return queryForList("SELECT DISTINCT LOT_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Deletes the references of a text of an operation or step of an order.
	 */
	@Override
	public int deleteHtRefWidOperationText(String orderId, Number operationKey, Number stepKey, String textType) {
		String sql = "DELETE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? ";
		return delete(sql, params(orderId, operationKey, stepKey, textType));
	}

	/**
	 * Deletes a text of an operation or step of an order.
	 */
	@Override
	public int deleteOperationText(String orderId, Number operationKey, Number stepKey, String textType) {
		String sql = "DELETE FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? ";
		return delete(sql, params(orderId, operationKey, stepKey, textType));
	}

	/**
	 * Deletes the unit part data the units of the line collected for the parts the operation or step
	 * authors from the line's disposition (the part items referenced by the line).
	 */
	@Override
	public int deleteSerialOperationItem(String orderId, Number operationKey, Number stepKey, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "DELETE FROM SFWID_SERIAL_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID IN "
				+ "(SELECT PART_DAT_COL_ID FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ?) ";
		return delete(sql, params(orderId, operationKey, stepKey, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Deletes the part items the operation or step authors for the components of the line; the fourth
	 * argument (the block) is not used.
	 */
	@Override
	public int deleteOperationItem(String orderId, Number operationKey, Number stepKey, String unused,
			String discrepancyId, Number discrepancyLineNumber) {
		String sql = "DELETE FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID IN "
				+ "(SELECT PART_DAT_COL_ID FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ?) ";
		return delete(sql, params(orderId, operationKey, stepKey, discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteOperationItemFromPartDatCol(String operationId, Number operationSequenceId,
			Number operationRevisionId, String partNumber, String itemType, Number itemNumber) {
		throw notSupported("deleteOperationItemFromPartDatCol");
	}

	/**
	 * Sets the disposition type and instruction type of a line.
	 */
	@Override
	public int updateDiscrepancyItem(Number dispositionType, String dispositionInstructionType, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET DISP_TYPE = ?, DISP_INSTR_TYPE = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(dispositionType, dispositionInstructionType, discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber, String symptomType) {
		return delete("DELETE FROM SFQA_DISC_SYMPTOM WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SYMPTOM_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, symptomType));
	}

	/**
	 * The first lot number of the units of a line; null when it has none.
	 */
	@Override
	public String selectLotNumberFromDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT LOT_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ORDER BY LOT_NO ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "LOT_NO");
	}

	@Override
	public List selectLotNumberListFromDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber) {
		return queryForList("SELECT DISTINCT LOT_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public Map selectOrderAndOperationDescription(String orderId, String operationNumber, String siteId) {
		throw notSupported("selectOrderAndOperationDescription");
	}

	/**
	 * Sets (or, with nulls, clears) the operation and step a line's disposition is appended to.
	 */
	@Override
	public int updateDiscrepancyItem(String operationNumber, Number operationKey, Number stepKey, String stepNumber,
			String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET APPEND_TO_OPER_NO = ?, APPEND_TO_OPER_KEY = ?, APPEND_TO_STEP_KEY = ?, APPEND_TO_STEP_NO = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(operationNumber, operationKey, stepKey, stepNumber, discrepancyId,
				discrepancyLineNumber));
	}

	/**
	 * A disposition task of a line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDispositionTask(String discrepancyId, Number discrepancyLineNumber, String taskId) {
		String sql = "SELECT * FROM SFFND_DISPOSITION_TASK WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TASK_ID = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, taskId));
	}

	/**
	 * The references in a text of a line that point at objects of operations or steps of the order,
	 * with the unit of the line.
	 */
	@Override
	public List selectHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			String textType, String orderId) {
		String sql = "SELECT H.REF_ID, H.OBJECT_ID, H.OBJECT_NAME, H.OBJECT_TYPE, H.URL_PREFIX, H.OPER_KEY, H.STEP_KEY, S.SERIAL_ID, "
				+ "S.LOT_ID FROM SFFND_HTREF_DISC_ITEM_TEXT H LEFT OUTER JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = H.DISC_ID "
				+ "AND S.DISC_LINE_NO = H.DISC_LINE_NO WHERE H.DISC_ID = ? AND H.DISC_LINE_NO = ? AND H.TEXT_TYPE = ? "
				+ "AND (H.ORDER_ID = ? OR H.ORDER_ID IS NULL) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, textType, orderId));
	}

	@Override
	public int deleteHtReferenceWidOperationText(String orderId, Number operationKey, Number stepKey,
			String referenceId) {
		String sql = "DELETE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ";
		return delete(sql, params(orderId, operationKey, stepKey, referenceId));
	}

	@Override
	public int deleteHtReferenceDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber,
			String textType) {
		String sql = "DELETE FROM SFFND_HTREF_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ";
		return delete(sql, params(discrepancyId, discrepancyLineNumber, textType));
	}

	@Override
	public int deleteDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		String sql = "DELETE FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ";
		return delete(sql, params(discrepancyId, discrepancyLineNumber, textType));
	}

	/**
	 * The open disposition task of a line; throws EmptyResultDataAccessException when it has none. The
	 * caller name is not used.
	 */
	@Override
	public String selectTaskIdFromDispositionTask(String discrepancyId, Number discrepancyLineNumber,
			String calledFrom) {
		String sql = "SELECT D.TASK_ID FROM SFFND_DISPOSITION_TASK D JOIN SFFND_TASK T ON T.TASK_ID = D.TASK_ID WHERE D.DISC_ID = ? "
				+ "AND D.DISC_LINE_NO = ? AND T.STATUS NOT IN ('COMPLETE', 'CANCEL') ";
		return queryForString(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Sets the status of a line.
	 */
	@Override
	public int updateDiscrepancyItemDetail(String lineStatus, String userName, String discrepancyId,
			Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "DISC_LINE_STATUS = ?, UPDT_USERID = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", lineStatus, userName,
				discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Whether another line with the disposition instruction type (upper case) appends to the
	 * disposition order; the line itself does not count.
	 */
	@Override
	public boolean selectDiscrepancyItemExists(String dispositionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String instructionType) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? AND NOT (DISC_ID = ? AND DISC_LINE_NO = ?) "
				+ "AND UPPER(DISP_INSTR_TYPE) = ? AND DISC_LINE_STATUS <> 'CANCEL' ";
		return exists(sql, params(dispositionOrderId, discrepancyId, discrepancyLineNumber, instructionType));
	}

	@Override
	public int deleteDiscrepancyCause(String discrepancyId, Number discrepancyLineNumber, String causeType) {
		return delete("DELETE FROM SFQA_DISC_CAUSE WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND CAUSE_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, causeType));
	}

	/**
	 * Links a line to a corrective action. The last argument is not stored.
	 */
	@Override
	public int updateCaDiscrepancyItemInformation(String caId, String discrepancyId, String userName,
			Number discrepancyLineNumber, String unused) {
		return updateRow("SFQA_DISC_ITEM", "CA_ID = ?, UPDT_USERID = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", caId, userName, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * The status of a line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectDiscrepancyLineStatusInformation(String discrepancyId, Number discrepancyLineNumber) {
		return queryForString("SELECT DISC_LINE_STATUS FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public boolean selectDiscrepancyItemExists2(String discrepancyId) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? ", params(discrepancyId));
	}

	/**
	 * Whether the cause type is defined for the process type ANY or for a responsible process of the
	 * line.
	 */
	@Override
	public boolean selectCauseTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			String causeType) {
		String sql = "SELECT 1 FROM SFQA_CAUSE_TYPE_DEF P WHERE P.CAUSE_TYPE = ? AND (P.PROCESS_TYPE = 'ANY' OR P.PROCESS_TYPE IN "
				+ "(SELECT PROCESS_TYPE FROM SFQA_DISC_PROCESS WHERE DISC_ID = ? AND DISC_LINE_NO = ?)) ";
		return exists(sql, params(causeType, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the defect type is defined for the process type (ANY when none is given) or for a
	 * responsible process of the line.
	 */
	@Override
	public boolean selectDefectTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			String defectType, String processType) {
		String sql = "SELECT 1 FROM SFQA_DEFECT_TYPE_DEF P WHERE P.DEFECT_TYPE = ? AND (P.PROCESS_TYPE = COALESCE(?, 'ANY') "
				+ "OR P.PROCESS_TYPE IN (SELECT PROCESS_TYPE FROM SFQA_DISC_PROCESS WHERE DISC_ID = ? AND DISC_LINE_NO = ?)) ";
		return exists(sql, params(defectType, processType, discrepancyId, discrepancyLineNumber));
	}

	@Override
	public boolean isDefectTypeExistForDi(String discrepancyId, Number discrepancyLineNumber, String defectType) {
		return exists("SELECT 1 FROM SFQA_DISC_DEFECT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND DEFECT_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, defectType));
	}

	@Override
	public boolean isSymptomTypeExistForDi(String discrepancyId, Number discrepancyLineNumber, String symptomType) {
		return exists("SELECT 1 FROM SFQA_DISC_SYMPTOM WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SYMPTOM_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, symptomType));
	}

	/**
	 * Whether the symptom type is defined for the process type (ANY when none is given) or for a
	 * responsible process of the line.
	 */
	@Override
	public boolean selectSymptomTypeExistsForAnyOrDIProcess(String discrepancyId, Number discrepancyLineNumber,
			String symptomType, String processType) {
		String sql = "SELECT 1 FROM SFQA_SYMPTOM_TYPE_DEF P WHERE P.SYMPTOM_TYPE = ? AND (P.PROCESS_TYPE = COALESCE(?, 'ANY') "
				+ "OR P.PROCESS_TYPE IN (SELECT PROCESS_TYPE FROM SFQA_DISC_PROCESS WHERE DISC_ID = ? AND DISC_LINE_NO = ?)) ";
		return exists(sql, params(symptomType, processType, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the defect type is defined for the process type and whether it is defined at all, as
	 * DEF_PROS_FOUND and ONLY_DEF_FOUND (counts).
	 */
	@Override
	public List selectDefectTypeExists(String processType, String defectType) {
		String sql = "SELECT (SELECT COUNT(*) FROM SFQA_DEFECT_TYPE_DEF WHERE PROCESS_TYPE = ? AND DEFECT_TYPE = ?) AS DEF_PROS_FOUND, "
				+ "(SELECT COUNT(*) FROM SFQA_DEFECT_TYPE_DEF WHERE DEFECT_TYPE = ?) AS ONLY_DEF_FOUND" + getDualTable();
		return queryForList(sql, params(processType, defectType, defectType));
	}

	@Override
	public int updateDescrepancyDefect(Number discrepancyLineNumber, String discrepancyId, String defectCode,
			Number respLineNumber, String userStamp) {
		throw notSupported("updateDescrepancyDefect");
	}

	@Override
	public int deleteDescrepancyDefect(String discrepancyId, Number discrepancyLineNumber, String defectType) {
		return delete("DELETE FROM SFQA_DISC_DEFECT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND DEFECT_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, defectType));
	}

	@Override
	public int deleteDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			String processType) {
		return delete("DELETE FROM SFQA_DISC_PROCESS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PROCESS_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, processType));
	}

	@Override
	public boolean selectDiscrepancyItemResponseProcessExists(String discrepancyId, Number discrepancyLineNumber,
			String processType) {
		return exists("SELECT 1 FROM SFQA_DISC_PROCESS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PROCESS_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, processType));
	}

	@Override
	public void insertDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			String processType, String userName, String defectType) {
		String sql = "INSERT INTO SFQA_DISC_PROCESS (DISC_ID, DISC_LINE_NO, PROCESS_TYPE, UPDT_USERID, DEFECT_TYPE, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, processType, userName, defectType));
	}

	@Override
	public void updateDiscrepancyItemResponseProcess(String discrepancyId, Number discrepancyLineNumber,
			String processId, String userStamp) {
		throw notSupported("updateDiscrepancyItemResponseProcess");
	}

	/**
	 * Sets the responsible supplier and location, department and center of a line.
	 */
	@Override
	public void updateRespSupplierLocDeptCenter(String discrepancyId, Number discrepancyLineNumber,
			String supplierCode, String locationId, String departmentId, String centerId) {
		updateRow("SFQA_DISC_ITEM", "RESP_SUPPLIER_CODE = ?, RESP_LOCATION_ID = ?, RESP_DEPARTMENT_ID = ?, RESP_CENTER_ID = ?",
				"DISC_ID = ? AND DISC_LINE_NO = ? ", supplierCode, locationId, departmentId, centerId, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * A line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancySerialItem(String discrepancyId, Number discrepancyLineNumber) {
		return queryForMap("SELECT * FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the line has component units under the parent unit.
	 */
	@Override
	public boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId, Number discrepancyLineNumber,
			String serialId, String lotId) {
		String sql = "SELECT 1 FROM SFQA_DISC_COMPONENT_SERIAL C JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = C.DISC_ID "
				+ "AND S.DISC_LINE_NO = C.DISC_LINE_NO AND S.SERIAL_NO = C.PARENT_SERIAL_NO AND S.LOT_NO = C.PARENT_LOT_NO "
				+ "WHERE C.DISC_ID = ? AND C.DISC_LINE_NO = ? AND S.SERIAL_ID = ? AND S.LOT_ID = ? ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, serialId, lotId));
	}

	/**
	 * Whether the line has component units under the unit.
	 */
	@Override
	public boolean selectDiscrepancyItemComponentSerialExists(String discrepancyId, Number discrepancyLineNumber,
			String unitId) {
		return exists("SELECT 1 FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND UNIT_ID = ? ",
				params(discrepancyId, discrepancyLineNumber, unitId));
	}

	@Override
	public Map selectDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision) {
		throw notSupported("selectDiscrepancyItemSerial");
	}

	/**
	 * Deletes the units of a lot of a line. The last two arguments are not used.
	 */
	@Override
	public int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotNumber,
			String unused1, String unused2) {
		return delete("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? ",
				params(discrepancyId, discrepancyLineNumber, lotNumber));
	}

	/**
	 * Checks whether another line with the disposition instruction type (upper case) appends to the
	 * disposition order; throws EmptyResultDataAccessException when none does.
	 */
	@Override
	public void selectDiscrepancyItemExists(String dispositionOrderId, String discrepancyId,
			String discrepancyLineNumber, String instructionType) {
		String sql = "SELECT DISC_ID, DISC_LINE_NO FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? AND NOT (DISC_ID = ? AND DISC_LINE_NO = ?) "
				+ "AND UPPER(DISP_INSTR_TYPE) = ? AND DISC_LINE_STATUS <> 'CANCEL' ";
		if (queryForList(sql, params(dispositionOrderId, discrepancyId, discrepancyLineNumber,
				instructionType)).isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
	}

	/**
	 * The open lines of discrepancies of the type and workflow on the unit of the item.
	 */
	@Override
	public List<Map<String, String>> selectRelatedDIExistsOnComponent(String itemId, String serialNumber,
			String lotNumber, String discrepancyType, String workFlow) {
		String sql = "SELECT DI.DISC_ID, DI.DISC_LINE_NO, DI.DISC_LINE_STATUS FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_ITEM_SERIAL S "
				+ "ON S.DISC_ID = DI.DISC_ID AND S.DISC_LINE_NO = DI.DISC_LINE_NO WHERE DI.ITEM_ID = ? AND S.SERIAL_NO = ? AND S.LOT_NO = ? "
				+ "AND DI.DISC_TYPE = ? AND DI.ROUTE_TYPE = ? AND DI.DISC_LINE_STATUS NOT IN " + CLOSED_LINE_STATUSES;
		return queryForList(sql, params(itemId, serialNumber, lotNumber, discrepancyType, workFlow));
	}

	/**
	 * A line with the number of its order; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectDiscrepancyItemOrderInformation(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DI.*, O.ORDER_NO FROM SFQA_DISC_ITEM DI LEFT OUTER JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = DI.ORDER_ID "
				+ "WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The lot of the units of a line; throws EmptyResultDataAccessException when it has no units and
	 * IncorrectResultSizeDataAccessException when they are in several lots.
	 */
	@Override
	public Map selectDistinctDiscrepancyItemSerialDescription(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DISTINCT LOT_NO, LOT_ID FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the order has a unit with the serial number in the lot.
	 */
	@Override
	public boolean selectSerialLotInformationExists(String orderId, String lotNumber, String serialNumber) {
		String sql = "SELECT 1 FROM SFWID_SERIAL_DESC S JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID AND L.LOT_ID = S.LOT_ID "
				+ "WHERE S.ORDER_ID = ? AND L.LOT_NO = ? AND S.SERIAL_NO = ? ";
		return exists(sql, params(orderId, lotNumber, serialNumber));
	}

	/**
	 * Checks that the order has exactly one lot with the number; throws
	 * EmptyResultDataAccessException when it has none and IncorrectResultSizeDataAccessException when
	 * it has several.
	 */
	@Override
	public void selectSerialLotInformationExists(String orderId, String lotNumber) {
		queryForMap("SELECT LOT_ID FROM SFWID_LOT_DESC WHERE ORDER_ID = ? AND LOT_NO = ? ", params(orderId, lotNumber));
	}

	/**
	 * The disposition instruction flag of a disposition type; null when it does not exist.
	 */
	@Override
	public String selectDispositionInstructionFlag(String dispositionType, String discrepancyType) {
		String sql = "SELECT DISP_INSTR_FLAG FROM SFQA_DISP_TYPE_DEF WHERE DISP_TYPE = ? AND DISC_TYPE = ? ";
		return (String) firstValue(sql, params(dispositionType, discrepancyType), "DISP_INSTR_FLAG");
	}

	/**
	 * The part number of an item; null when it does not exist.
	 */
	@Override
	public String selectPartNumber(String itemId) {
		return (String) firstValue("SELECT PART_NO FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", params(itemId), "PART_NO");
	}

	/**
	 * The part number of an item; null when it does not exist.
	 */
	@Override
	public String selectPartNumberOfItemId(String itemId) {
		return (String) firstValue("SELECT PART_NO FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", params(itemId), "PART_NO");
	}

	/**
	 * The lot of an order; throws EmptyResultDataAccessException when it has none and
	 * IncorrectResultSizeDataAccessException when it has several.
	 */
	@Override
	public Map selectLotDescription(String orderId) {
		return queryForMap("SELECT LOT_ID, LOT_NO, LOT_QTY FROM SFWID_LOT_DESC WHERE ORDER_ID = ? ", params(orderId));
	}

	/**
	 * Adds a unit to a line.
	 */
	@Override
	public void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			String lotNumberValue, String serialNumber, String userName, Number affectedQuantity, String lotIdValue,
			String serialIdValue, String operationNumber, String ucfDiscrepancyItemSerialVch1,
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
		String columns = "DISC_ID, DISC_LINE_NO, LOT_NO, SERIAL_NO, UPDT_USERID, AFFECTED_QTY, LOT_ID, SERIAL_ID, OPER_NO, "
				+ "UCF_DISC_ITEM_SRL_VCH1, UCF_DISC_ITEM_SRL_VCH2, UCF_DISC_ITEM_SRL_VCH3, UCF_DISC_ITEM_SRL_VCH4, "
				+ "UCF_DISC_ITEM_SRL_VCH5, UCF_DISC_ITEM_SRL_VCH6, UCF_DISC_ITEM_SRL_VCH7, UCF_DISC_ITEM_SRL_VCH8, "
				+ "UCF_DISC_ITEM_SRL_VCH9, UCF_DISC_ITEM_SRL_VCH10, UCF_DISC_ITEM_SRL_VCH11, UCF_DISC_ITEM_SRL_VCH12, "
				+ "UCF_DISC_ITEM_SRL_VCH13, UCF_DISC_ITEM_SRL_VCH14, UCF_DISC_ITEM_SRL_VCH15, "
				+ "UCF_DISC_ITEM_SRL_FLAG1, UCF_DISC_ITEM_SRL_FLAG2, UCF_DISC_ITEM_SRL_FLAG3, "
				+ "UCF_DISC_ITEM_SRL_FLAG4, UCF_DISC_ITEM_SRL_FLAG5, UCF_DISC_ITEM_SRL_NUM1, UCF_DISC_ITEM_SRL_NUM2, "
				+ "UCF_DISC_ITEM_SRL_NUM3, UCF_DISC_ITEM_SRL_NUM4, UCF_DISC_ITEM_SRL_NUM5, UCF_DISC_ITEM_SRL_DATE1, "
				+ "UCF_DISC_ITEM_SRL_DATE2, UCF_DISC_ITEM_SRL_DATE3, UCF_DISC_ITEM_SRL_DATE4, "
				+ "UCF_DISC_ITEM_SRL_DATE5, UCF_DISC_ITEM_SRL_VCH255_1, UCF_DISC_ITEM_SRL_VCH255_2, "
				+ "UCF_DISC_ITEM_SRL_VCH255_3, UCF_DISC_ITEM_SRL_VCH4000_1, UCF_DISC_ITEM_SRL_VCH4000_2, UNIT_ID, "
				+ "SAMPLE_NO";
		insertRow("SFQA_DISC_ITEM_SERIAL", columns, discrepancyId, discrepancyLineNumber, lotNumberValue, serialNumber, userName,
				affectedQuantity, lotIdValue, serialIdValue, operationNumber, ucfDiscrepancyItemSerialVch1,
				ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4,
				ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7,
				ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
				ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
				ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1,
				ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4,
				ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1,
				ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
				ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5,
				ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
				ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551,
				ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
				ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, unitId, sampleNumber);
	}

	@Override
	public boolean selectSerialDescriptionExists(String orderId, String serialNumber) {
		return exists("SELECT 1 FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_NO = ? ", params(orderId, serialNumber));
	}

	/**
	 * A unit of a line with the line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber, String serialId) {
		String sql = "SELECT DI.*, S.SERIAL_NO, S.LOT_NO, S.SERIAL_ID, S.LOT_ID FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_ITEM_SERIAL S "
				+ "ON S.DISC_ID = DI.DISC_ID AND S.DISC_LINE_NO = DI.DISC_LINE_NO WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? AND S.SERIAL_ID = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, serialId));
	}

	@Override
	public List selectSerialNumber(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT SERIAL_NO, LOT_NO, SERIAL_ID, LOT_ID, AFFECTED_QTY FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "ORDER BY SERIAL_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The quantities of the as-worked lot of a part.
	 */
	@Override
	public List selectLotQuantity(String partNumber, String lotId) {
		String sql = "SELECT LOT_QTY, LOT_SCRAP_QTY, LOT_STOP_QTY FROM SFWID_AS_WORKED_ITEM WHERE PART_NO = ? AND LOT_ID = ? ";
		return queryForList(sql, params(partNumber, lotId));
	}

	@Override
	public Map selectDiscrepancpyItemSerial(String discrepancyId, Number discrepancyLineNumber,
			String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision) {
		throw notSupported("selectDiscrepancpyItemSerial");
	}

	@Override
	public boolean selectOrderDescriptionExists(String orderId, String partNumber, String serialId, String lotId) {
		String sql = "SELECT 1 FROM SFWID_ORDER_DESC O JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID WHERE O.ORDER_ID = ? AND O.PART_NO = ? "
				+ "AND S.SERIAL_ID = ? AND S.LOT_ID = ? ";
		return exists(sql, params(orderId, partNumber, serialId, lotId));
	}

	/**
	 * Whether the unit of the part is installed somewhere.
	 */
	@Override
	public boolean selectAsWorkedBomExists(String partNumber, String serialId, String lotId) {
		String sql = "SELECT 1 FROM SFWID_AS_WORKED_BOM WHERE PART_NO = ? AND SERIAL_ID = ? AND LOT_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return exists(sql, params(partNumber, serialId, lotId));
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

	/**
	 * Sets the lot and scrap quantities, the scrap flag and the status of an as-worked item; a null
	 * value leaves the column unchanged.
	 */
	@Override
	public int updateAsWorkedItem(Number lotQuantity, Number scrapQuantity, String scrapFlag, String status,
			String partNumber, String lotId, String serialId) {
		String set = "LOT_QTY = COALESCE(?, LOT_QTY), LOT_SCRAP_QTY = COALESCE(?, LOT_SCRAP_QTY), SCRAP_FLAG = COALESCE(?, SCRAP_FLAG), "
				+ "AS_WORKED_ITEM_STATUS = COALESCE(?, AS_WORKED_ITEM_STATUS)";
		return updateRow("SFWID_AS_WORKED_ITEM", set, "PART_NO = ? AND LOT_ID = ? AND SERIAL_ID = ? ", lotQuantity, scrapQuantity, scrapFlag,
				status, partNumber, lotId, serialId);
	}

	@Override
	public int updateLotDescription(Number lotQuantity, String lotId, String unused) {
		return updateRow("SFWID_LOT_DESC", "LOT_QTY = ?", "LOT_ID = ? ", lotQuantity, lotId);
	}

	@Override
	public Number selectMaximumAffectedQuantity(String orderId, String partNumber, String lotId) {
		throw notSupported("selectMaximumAffectedQuantity");
	}

	@Override
	public Number selectNextDiscrepancyItemTextSequence() {
		return Integer.valueOf(soluminaSequence.nextIntValue());
	}

	@Override
	public void insertDiscrepancyItemTextHistory(Number textSequence, String discrepancyId,
			Number discrepancyLineNumber, String textType, String text, Date dateStamp, String userId,
			String versionNumber, String userStamp) {
		throw notSupported("insertDiscrepancyItemTextHistory");
	}

	/**
	 * Sets a text of a line.
	 */
	@Override
	public int updateDiscrepancyItemText(String userName, String text, String discrepancyId,
			Number discrepancyLineNumber, String textType) {
		return updateRow("SFQA_DISC_ITEM_TEXT", "UPDT_USERID = ?, TEXT = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ", userName, text,
				discrepancyId, discrepancyLineNumber, textType);
	}

	/**
	 * The highest number after DISP_ in the text types of the order that match the LIKE pattern; null
	 * when none does.
	 */
	@Override
	public Number selectMaximumTextType(String textTypePattern, String orderId) {
		String sql = "SELECT MAX(TO_NUMBER(SUBSTR(TEXT_TYPE, INSTR(TEXT_TYPE, 'DISP_') + 5))) AS MAX_TEXT_TYPE FROM SFWID_OPER_TEXT "
				+ "WHERE TEXT_TYPE LIKE ? AND ORDER_ID = ? ";
		return (Number) firstValue(sql, params(textTypePattern, orderId), "MAX_TEXT_TYPE");
	}

	@Override
	public Map selectDiscrepancyItemSerialInformation(String discrepancyId, Number discrepancyLineNumber,
			String discrepantSerialNumber, String discrepantPartNumber, String discrepantRevision) {
		throw notSupported("selectDiscrepancyItemSerialInformation");
	}

	/**
	 * The item of a part; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public String selectItemId(String partNumber, Number partChange) {
		return queryForString("SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ",
				params(partNumber, partChange));
	}

	/**
	 * The lines with the unit of the order.
	 */
	@Override
	public List selectDiscrepancyItemAndItemSerial(String orderId, String serialId, String lotId) {
		String sql = "SELECT DI.*, S.SERIAL_NO, S.LOT_NO, S.SERIAL_ID, S.LOT_ID FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_ITEM_SERIAL S "
				+ "ON S.DISC_ID = DI.DISC_ID AND S.DISC_LINE_NO = DI.DISC_LINE_NO WHERE DI.ORDER_ID = ? AND S.SERIAL_ID = ? AND S.LOT_ID = ? ";
		return queryForList(sql, params(orderId, serialId, lotId));
	}

	/**
	 * The order of a line; null when it has none.
	 */
	@Override
	public String selectDiscrepancyOrderId(String discrepancyId, Number discrepancyLineNumber) {
		return (String) firstValue("SELECT ORDER_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber), "ORDER_ID");
	}

	@Override
	public List selectOrderId(String partNumber, String serialId, String lotId, Number operationSequenceId) {
		throw notSupported("selectOrderId");
	}

	/**
	 * The lines with the unit of the order.
	 */
	@Override
	public List selectDiscrepancyItemInformation(String orderId, String serialId, String lotId) {
		String sql = "SELECT DI.DISC_ID, DI.DISC_LINE_NO, DI.DISC_LINE_STATUS, DI.DISP_TYPE FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_ITEM_SERIAL S "
				+ "ON S.DISC_ID = DI.DISC_ID AND S.DISC_LINE_NO = DI.DISC_LINE_NO WHERE DI.ORDER_ID = ? AND S.SERIAL_ID = ? AND S.LOT_ID = ? ";
		return queryForList(sql, params(orderId, serialId, lotId));
	}

	/**
	 * The orders of the part that have the unit.
	 */
	@Override
	public List selectOrderId(String partNumber, String serialId) {
		String sql = "SELECT O.ORDER_ID FROM SFWID_ORDER_DESC O JOIN SFWID_SERIAL_DESC S ON S.ORDER_ID = O.ORDER_ID WHERE O.PART_NO = ? "
				+ "AND S.SERIAL_ID = ? ";
		return queryForList(sql, params(partNumber, serialId));
	}

	/**
	 * The as-worked BOM rows that install the unit of the item, with the parent unit.
	 */
	@Override
	public List selectAsWorkedBomInformation(String serialId, String lotId, String itemId) {
		String sql = "SELECT PARENT_ITEM_ID, PARENT_SERIAL_ID, PARENT_LOT_ID, ORDER_ID FROM SFWID_AS_WORKED_BOM WHERE SERIAL_ID = ? "
				+ "AND LOT_ID = ? AND ASGND_ITEM_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return queryForList(sql, params(serialId, lotId, itemId));
	}

	/**
	 * The parent units the unit of the item is installed in.
	 */
	@Override
	public List selectParentInformation(String serialId, String lotId, String itemId) {
		String sql = "SELECT PARENT_ITEM_ID, PARENT_SERIAL_ID, PARENT_LOT_ID, ORDER_ID FROM SFWID_AS_WORKED_BOM WHERE SERIAL_ID = ? "
				+ "AND LOT_ID = ? AND ASGND_ITEM_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return queryForList(sql, params(serialId, lotId, itemId));
	}

	/**
	 * The parent units the unit of the item is installed in.
	 */
	@Override
	public List getComponentParentList(String serialId, String lotId, String itemId) {
		String sql = "SELECT PARENT_ITEM_ID, PARENT_SERIAL_ID, PARENT_LOT_ID, ORDER_ID FROM SFWID_AS_WORKED_BOM WHERE SERIAL_ID = ? "
				+ "AND LOT_ID = ? AND ASGND_ITEM_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return queryForList(sql, params(serialId, lotId, itemId));
	}

	@Override
	public int updateDiscrepancyText(String text, String discrepancyId, String textType) {
		return updateRow("SFQA_DISC_TEXT", "TEXT = ?", "DISC_ID = ? AND TEXT_TYPE = ? ", text, discrepancyId, textType);
	}

	@Override
	public boolean selectDiscrepancyTypeExists(String discrepancyType) {
		return exists("SELECT 1 FROM SFQA_DISC_TYPE_DEF WHERE DISC_TYPE = ? ", params(discrepancyType));
	}

	/**
	 * The part items of the order of the line that author the planned item at the designator (and, when
	 * given, the part data collection). The install item is not used.
	 */
	@Override
	public List selectOperationItem(String discrepancyId, Number discrepancyLineNumber, String plannedItemId,
			String referenceDesignator, String unused, String partDataCollectionId) {
		String sql = "SELECT I.* FROM SFWID_OPER_ITEMS I JOIN SFQA_DISC_ITEM DI ON DI.ORDER_ID = I.ORDER_ID WHERE DI.DISC_ID = ? "
				+ "AND DI.DISC_LINE_NO = ? AND I.PLND_ITEM_ID = ? AND COALESCE(I.REF_DES, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND I.PART_DAT_COL_ID = COALESCE(?, I.PART_DAT_COL_ID) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, plannedItemId, referenceDesignator,
				partDataCollectionId));
	}

	/**
	 * The value of a global configuration parameter; null when it does not exist.
	 */
	@Override
	public String selectGlobalParameterValue(String parameterName) {
		String sql = "SELECT PARAMETER_VALUE FROM SFFND_GLOBAL_CONFIGURATION WHERE PARAMETER_NAME = ? ";
		return (String) firstValue(sql, params(parameterName), "PARAMETER_VALUE");
	}

	/**
	 * The communications of the disposition tasks of a line.
	 */
	@Override
	public List selectCommunicationId(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT C.COMM_ID FROM SFFND_COMM C JOIN SFFND_DISPOSITION_TASK D ON D.TASK_ID = C.TASK_ID WHERE D.DISC_ID = ? "
				+ "AND D.DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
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

	/**
	 * The lot of the unit with the serial number of the order; throws EmptyResultDataAccessException
	 * when the order has no such unit.
	 */
	@Override
	public Map selectSerialLotInformation(String orderId, String serialNumber) {
		String sql = "SELECT L.LOT_NO, L.LOT_ID, S.SERIAL_ID FROM SFWID_SERIAL_DESC S JOIN SFWID_LOT_DESC L ON L.ORDER_ID = S.ORDER_ID "
				+ "AND L.LOT_ID = S.LOT_ID WHERE S.ORDER_ID = ? AND S.SERIAL_NO = ? ";
		return queryForMap(sql, params(orderId, serialNumber));
	}

	/**
	 * The units installed in the unit of the item by the order. The last argument is not used.
	 */
	@Override
	public List selectAsWorkedBomInformationForUnit(String itemId, String serialId, String lotId, String orderId,
			String unused) {
		String sql = "SELECT ASGND_ITEM_ID, SERIAL_ID, LOT_ID, PART_NO, SERIAL_NO, LOT_NO FROM SFWID_AS_WORKED_BOM WHERE PARENT_ITEM_ID = ? "
				+ "AND PARENT_SERIAL_ID = ? AND PARENT_LOT_ID = ? AND ORDER_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return queryForList(sql, params(itemId, serialId, lotId, orderId));
	}

	@Override
	public void insertDiscrepancyDefect(String discrepancyId, Number discrepancyLineNumber, String defectType,
			Number defectCount, String userName, String processType) {
		String sql = "INSERT INTO SFQA_DISC_DEFECT (DISC_ID, DISC_LINE_NO, DEFECT_TYPE, DEFECT_COUNT, UPDT_USERID, PROCESS_TYPE, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, defectType, defectCount, userName, processType));
	}

	@Override
	public void insertDiscrepancySymptom(String discrepancyId, Number discrepancyLineNumber, String symptomType,
			String userName) {
		String sql = "INSERT INTO SFQA_DISC_SYMPTOM (DISC_ID, DISC_LINE_NO, SYMPTOM_TYPE, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, symptomType, userName));
	}

	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, Number textSequenceId,
			String userStamp) {
		throw notSupported("insertDiscrepancyItemText");
	}

	/**
	 * Adds a text to the line; the text type is the given number.
	 */
	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, Number textType,
			String userName, String text) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_TEXT (DISC_ID, DISC_LINE_NO, TEXT_TYPE, UPDT_USERID, TEXT, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, String.valueOf(textType), userName, text));
	}

	@Override
	public List selectTaskId(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT D.TASK_ID, T.TASK_TYPE, T.QUEUE_TYPE, T.STATUS FROM SFFND_DISPOSITION_TASK D LEFT OUTER JOIN SFFND_TASK T "
				+ "ON T.TASK_ID = D.TASK_ID WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Creates a task as a copy of another one, in the given queue when one is given. The flag is not
	 * used.
	 */
	@Override
	public void insertTask(String taskId, String userName, String oldTaskId, Boolean unused, String firstQueue) {
		String sql = "INSERT INTO SFFND_TASK (TASK_ID, UPDT_USERID, QUEUE_TYPE, TASK_TYPE, QUEUE_ID, PRIORITY, ASSIGNED_TO_USERID, STATUS, "
				+ "SCH_START_DATE, SCH_END_DATE, SCH_DAYS, NOTES, TIME_STAMP, LAST_ACTION) SELECT ?, ?, COALESCE(?, QUEUE_TYPE), TASK_TYPE, "
				+ "QUEUE_ID, PRIORITY, ASSIGNED_TO_USERID, STATUS, SCH_START_DATE, SCH_END_DATE, SCH_DAYS, NOTES, " + getTimestampFunction()
				+ ", 'INSERTED' FROM SFFND_TASK WHERE TASK_ID = ? ";
		insert(sql, params(taskId, userName, firstQueue, oldTaskId));
	}

	/**
	 * Links a task to a line as its disposition task with the status of the disposition task it copies.
	 */
	@Override
	public void insertDispositionTaskWithOldTaskId(String discrepancyId, Number discrepancyLineNumber, String taskId,
			String userName, String oldTaskId) {
		String sql = "INSERT INTO SFFND_DISPOSITION_TASK (DISC_ID, DISC_LINE_NO, TASK_ID, UPDT_USERID, STATUS, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, ?, STATUS, " + getTimestampFunction() + ", 'INSERTED' FROM SFFND_DISPOSITION_TASK WHERE TASK_ID = ? ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, taskId, userName, oldTaskId));
	}

	/**
	 * Copies the communications of a task to another task, each with a new id.
	 */
	@Override
	public void insertCommunication(String taskId, String userName, String oldTaskId) {
		String columns = "COMM_STATUS, FROM_QUEUE, FROM_USERID, REPLY_FLAG, SUBJECT, PRIORITY, TEXT, HOLD_FLAG, DOC_TYPE";
		String sql = "INSERT INTO SFFND_COMM (COMM_ID, TASK_ID, UPDT_USERID, " + columns + ", TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, "
				+ columns + ", " + getTimestampFunction() + ", 'INSERTED' FROM SFFND_COMM WHERE COMM_ID = ? ";
		for (Object row : queryForList("SELECT COMM_ID FROM SFFND_COMM WHERE TASK_ID = ? ", params(oldTaskId))) {
			insert(sql, params(soluminaSequence.nextStringValue(), taskId, userName, ((Map) row).get("COMM_ID")));
		}
	}

	/**
	 * The text types of an operation or step of an order.
	 */
	@Override
	public List selectTextType(String orderId, Number operationKey, Number stepKey) {
		String sql = "SELECT TEXT_TYPE FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ORDER BY TEXT_TYPE ";
		return queryForList(sql, params(orderId, operationKey, stepKey));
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

	/**
	 * Sets (or, with nulls, clears) the operation and step a line's disposition is appended to; the
	 * arguments are the operation number and key, the step number and key, the discrepancy and the
	 * line.
	 */
	@Override
	public int updateDiscrepancyItem(String operationNumber, Number operationKey, String stepNumber, Number stepKey,
			Number discrepancyId, String discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET APPEND_TO_OPER_NO = ?, APPEND_TO_OPER_KEY = ?, APPEND_TO_STEP_NO = ?, APPEND_TO_STEP_KEY = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(operationNumber, operationKey, stepNumber, stepKey, discrepancyId,
				discrepancyLineNumber));
	}

	/**
	 * The text types of an operation or step of an order that match the LIKE pattern.
	 */
	@Override
	public List selectOperTextType(String orderId, Number operationKey, Number stepKey, String textTypePattern) {
		String sql = "SELECT TEXT_TYPE FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE LIKE ? "
				+ "ORDER BY TEXT_TYPE ";
		return queryForList(sql, params(orderId, operationKey, stepKey, textTypePattern));
	}

	@Override
	public List selectOperStepKey(String disposition, String operId, String procElem, Number procParElem) {
		throw notSupported("selectOperStepKey");
	}

	@Override
	public List selectTaskIdForDiscrepancyCopy(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT D.TASK_ID, T.TASK_TYPE, T.QUEUE_TYPE, T.STATUS FROM SFFND_DISPOSITION_TASK D JOIN SFFND_TASK T "
				+ "ON T.TASK_ID = D.TASK_ID WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? ORDER BY T.TIME_STAMP ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int selectDiscripancyInitiationCount(String disposGlobalId) {
		throw notSupported("selectDiscripancyInitiationCount");
	}

	/**
	 * A line with the number of its order; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectWebDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DI.*, O.ORDER_NO FROM SFQA_DISC_ITEM DI LEFT OUTER JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = DI.ORDER_ID "
				+ "WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public Map selectWebDiscrepancyItemDispositon(String orderId, Number operationSequenceId) {
		throw notSupported("selectWebDiscrepancyItemDispositon");
	}

	@Override
	public Map selectDispositionOrderInformation(String dispositionOrderID, Number lineNumber) {
		throw notSupported("selectDispositionOrderInformation");
	}

	/**
	 * Sets the alteration of the lines of the disposition order that have an alteration (clears it
	 * with null); the arguments are the new alteration, the order and the old alteration.
	 */
	@Override
	public int updateAlterationId(String newAlterationId, String orderId, String alterationId) {
		return updateRow("SFQA_DISC_ITEM", "ALT_ID = ?", "DISP_ORDER_ID = ? AND ALT_ID = ? ", newAlterationId, orderId, alterationId);
	}

	/**
	 * Whether the operation or step has a text of the line whose text type matches the LIKE pattern.
	 */
	@Override
	public boolean selectDispositionBlockExists(String orderId, Number operationKey, Number stepKey,
			String discrepancyId, Number discrepancyLineNumber, String textTypePattern) {
		String sql = "SELECT 1 FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND TEXT_TYPE LIKE ? ";
		return exists(sql, params(orderId, operationKey, stepKey, discrepancyId, discrepancyLineNumber,
				textTypePattern));
	}

	/**
	 * The text type of the text of the line at the operation or step that matches the LIKE pattern;
	 * throws EmptyResultDataAccessException when there is none and
	 * IncorrectResultSizeDataAccessException when there are several.
	 */
	@Override
	public String selectDiscrepancyItemTextType(String discrepancyId, Number discrepancyLineNumber, String orderId,
			Number operationKey, Number stepKey, String textTypePattern) {
		String sql = "SELECT TEXT_TYPE FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DISC_ID = ? "
				+ "AND DISC_LINE_NO = ? AND TEXT_TYPE LIKE ? ";
		return queryForString(sql, params(orderId, operationKey, stepKey, discrepancyId, discrepancyLineNumber,
				textTypePattern));
	}

	/**
	 * The disposition texts of the line in orders.
	 */
	@Override
	public List selectDispositionBlockInformation(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, TEXT FROM SFWID_OPER_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether no disposition text of the line in orders has text.
	 */
	@Override
	public boolean isAllDispositionBlockTextEmpty(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFWID_OPER_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT IS NOT NULL ";
		return !exists(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int updateDiscrepancyItemStatus(String lineStatus, String i_disposGlobalId, String versionNumber,
			Number discrepancyLineNumber, String userStamp, String dispositionTaskOrderId) {
		throw notSupported("updateDiscrepancyItemStatus");
	}

	/**
	 * The line whose text the operation or step has under the text type; an empty map when none.
	 */
	@Override
	public Map selectDiscrepancyItem(String orderId, Number operationKey, Number stepKey, String textType) {
		String sql = "SELECT DISC_ID, DISC_LINE_NO FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ? "
				+ "AND DISC_ID IS NOT NULL ";
		return firstRowOrEmpty(sql, orderId, operationKey, stepKey, textType);
	}

	/**
	 * The text types of the texts of the line at the operation or step that match the LIKE pattern.
	 */
	@Override
	public List selectTextType(String orderId, Number operationKey, Number stepKey, String discrepancyId,
			Number discrepancyLineNumber, String textTypePattern) {
		String sql = "SELECT TEXT_TYPE FROM SFWID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DISC_ID = ? "
				+ "AND DISC_LINE_NO = ? AND TEXT_TYPE LIKE ? ORDER BY TEXT_TYPE ";
		return queryForList(sql, params(orderId, operationKey, stepKey, discrepancyId, discrepancyLineNumber,
				textTypePattern));
	}

	/**
	 * Deletes the references of the texts of the line with the text type in orders.
	 */
	@Override
	public int deleteHtReferenceOperationText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		String sql = "DELETE FROM SFFND_HTREF_WID_OPER_TEXT WHERE TEXT_TYPE = ? AND EXISTS (SELECT 1 FROM SFWID_OPER_TEXT T "
				+ "WHERE T.ORDER_ID = SFFND_HTREF_WID_OPER_TEXT.ORDER_ID AND T.OPER_KEY = SFFND_HTREF_WID_OPER_TEXT.OPER_KEY "
				+ "AND T.STEP_KEY = SFFND_HTREF_WID_OPER_TEXT.STEP_KEY AND T.TEXT_TYPE = SFFND_HTREF_WID_OPER_TEXT.TEXT_TYPE "
				+ "AND T.DISC_ID = ? AND T.DISC_LINE_NO = ?) ";
		return delete(sql, params(textType, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Deletes the texts of the line with the text type in orders.
	 */
	@Override
	public int deleteDispositionOperationText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		return delete("DELETE FROM SFWID_OPER_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, textType));
	}

	@Override
	public List selectDiscrepancyItemInfo(String discrapancyId, String discItemAffItemId,
			String discItemAffectedItemLotId, String discrepancyTextFlag) {
		throw notSupported("selectDiscrepancyItemInfo");
	}

	/**
	 * An order; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDispositionOrderNo(String orderId) {
		return queryForMap("SELECT ORDER_ID, ORDER_NO, ORDER_STATUS, ORDER_TYPE FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? ", params(orderId));
	}

	/**
	 * The type and subtype of a part; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectItemTypeSubtype(String partNumber, String partChange) {
		String sql = "SELECT ITEM_TYPE, ITEM_SUBTYPE FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ";
		return queryForMap(sql, params(partNumber, partChange));
	}

	/**
	 * The status of a corrective action; null when it does not exist.
	 */
	@Override
	public String selectCorrectiveActionStatus(String caId) {
		return (String) firstValue("SELECT CA_STATUS FROM SFQA_CA_DESC WHERE CA_ID = ? ", params(caId), "CA_STATUS");
	}

	@Override
	public int countProtectedDiscrepancyType(String disposGlobalId, String discrepancyScheme) {
		throw notSupported("countProtectedDiscrepancyType");
	}

	/**
	 * The UDVs of a discrepancy type; throws EmptyResultDataAccessException when it does not exist and
	 * IncorrectResultSizeDataAccessException when it is defined for several workflows.
	 */
	@Override
	public Map<String, String> selectDiscrepancyTypeInfo(String discrepancyType) {
		String sql = "SELECT DISC_DESC_UDV_ID, ITEM_LOT_SER_UDV_ID, COMP_LOT_SER_UDV_ID, DEFECT_CLASS_UDV_ID, DISP_ACTION_UDV_ID, "
				+ "CORR_ACTION_UDV_ID, NEXT_DISC_DESC_UDV_ID, NEXT_ITEM_LOT_SER_UDV_ID, NEXT_COMP_LOT_SER_UDV_ID, NEXT_DEFECT_CLASS_UDV_ID, "
				+ "NEXT_DISP_ACTION_UDV_ID, NEXT_CORR_ACTION_UDV_ID FROM SFQA_DISC_TYPE_DEF WHERE DISC_TYPE = ? ";
		return queryForMap(sql, params(discrepancyType));
	}

	/**
	 * Whether the work of the line's disposition has started: a unit of the disposition order (in the
	 * operation the disposition is appended to, when it is) is past IN QUEUE.
	 */
	@Override
	public boolean selectDispExecutionExists(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM DI JOIN SFWID_SERIAL_OPER S ON S.ORDER_ID = DI.DISP_ORDER_ID WHERE DI.DISC_ID = ? "
				+ "AND DI.DISC_LINE_NO = ? AND (DI.APPEND_TO_OPER_KEY IS NULL OR S.OPER_KEY = DI.APPEND_TO_OPER_KEY) "
				+ "AND S.SERIAL_OPER_STATUS NOT IN ('PENDING', 'IN QUEUE') ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * An inspection order; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionOrderInfo(String inspectionOrderId) {
		return queryForMap("SELECT * FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ", params(inspectionOrderId));
	}

	/**
	 * The reject location, department and center of a line; throws EmptyResultDataAccessException when
	 * it does not exist.
	 */
	@Override
	public Map selectRejectWorkLocDeptCenter(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT REJECT_WORK_LOC, REJECT_WORK_DEPT, REJECT_WORK_CENTER FROM SFQA_DISC_ITEM_V WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Sets the disposition order of a line.
	 */
	@Override
	public int updateDiscrepancyItem1(String dispositionOrderId, String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "DISP_ORDER_ID = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", dispositionOrderId, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Sets the disposition order, alteration and disposition instruction type of a line.
	 */
	@Override
	public int updateDiscrepancyItem(String dispositionOrderId, String alterationId,
			String dispositionInstructionType, String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "DISP_ORDER_ID = ?, ALT_ID = ?, DISP_INSTR_TYPE = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ",
				dispositionOrderId, alterationId, dispositionInstructionType, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Whether the order has a unit that is no longer in work (status other than PENDING, IN QUEUE and
	 * IN PROCESS).
	 */
	@Override
	public boolean selectSerialDescriptionWithSerialStatusExists(String orderId) {
		String sql = "SELECT 1 FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_STATUS NOT IN ('PENDING', 'IN QUEUE', 'IN PROCESS') ";
		return exists(sql, params(orderId));
	}

	/**
	 * The unit of the order with the serial number; throws EmptyResultDataAccessException when the
	 * order has no such unit.
	 */
	@Override
	public String selectSerialLotInformationExist(String orderId, String serialNumber) {
		return queryForString("SELECT SERIAL_ID FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_NO = ? ", params(orderId, serialNumber));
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

	/**
	 * Adds a substitution variable to a text of the line; the last argument is the last action.
	 */
	@Override
	public void insertDiscItemOperTextSubVariable(String discrepancyId, Number discrepancyLineNumber,
			String textType, String tag, String value, String referenceId, String objectId, String userName,
			String lastAction) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_TEXT_SUBVAR (DISC_ID, DISC_LINE_NO, TEXT_TYPE, TAG, SVVALUE, REF_ID, OBJECT_ID, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, textType, tag, value, referenceId, objectId,
				userName, lastAction));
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
		return delete("DELETE FROM SFQA_DISC_ITEM_TEXT_SUBVAR WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, textType));
	}

	/**
	 * Clears the link of order subjects to the line.
	 */
	@Override
	public int updateOrderSubjectDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFOR_SFWID_ORDER_SUBJECT SET DISC_ID = NULL, DISC_LINE_NO = NULL, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Clears the link of operation subjects to the line.
	 */
	@Override
	public int updateOperationSubjectDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFOR_SFWID_OPER_SUBJECT SET DISC_ID = NULL, DISC_LINE_NO = NULL, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the line has the component (part data collection and item) with the final disposition
	 * flag (N when none is given).
	 */
	@Override
	public boolean selectDiscrepancyComponentExists(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId, String finalComponentDispositionFlag) {
		String sql = "SELECT 1 FROM SFQA_DISC_COMPONENT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND PART_DAT_COL_ID = ? AND ITEM_ID = ? "
				+ "AND COALESCE(FINAL_COMPONENT_DISP_FLAG, 'N') = COALESCE(?, 'N') ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId,
				finalComponentDispositionFlag));
	}

	/**
	 * Deletes the object notifications of the order for the objects referenced in a text of an
	 * operation or step.
	 */
	@Override
	public int deleteOrderNotification(String orderId, Number operationKey, Number stepKey, String textType) {
		String sql = "DELETE FROM SFWID_ORDER_NOTIFICATION WHERE ORDER_ID = ? AND REF_ID IN (SELECT REF_ID FROM SFFND_HTREF_WID_OPER_TEXT "
				+ "WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE = ?) ";
		return delete(sql, params(orderId, orderId, operationKey, stepKey, textType));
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

	/**
	 * The affected quantity of the units of a component (item) of the line; null when it has none.
	 */
	@Override
	public Number selectMinActualSerialQty(String discrepancyId, Number discrepancyLineNumber, String itemId) {
		String sql = "SELECT SUM(AFFECTED_QTY) AS SERIAL_QTY FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND ITEM_ID = ? ";
		return (Number) firstValue(sql, params(discrepancyId, discrepancyLineNumber, itemId), "SERIAL_QTY");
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

	/**
	 * The supplier part number and change of the item of the line at its responsible supplier (the
	 * item owner of the supplier's location code); throws EmptyResultDataAccessException when there
	 * is none. The flag is not used.
	 */
	@Override
	public Map selectSupplierPartNumberChange(String discrepancyId, Number discrepancyLineNumber, boolean unused) {
		String sql = "SELECT O.SUPP_PART_NO, O.SUPP_PART_CHG, O.TIME_STAMP FROM SFQA_DISC_ITEM DI JOIN SFFND_WORK_LOC_DEF L "
				+ "ON L.LOCATION_ID = DI.RESP_LOCATION_ID JOIN SFSQA_ITEM_OWNER O ON O.ITEM_ID = DI.ITEM_ID AND O.OWNER_CODE = L.WORK_LOC "
				+ "WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The inspection order of a line with its status; throws EmptyResultDataAccessException when the
	 * line has none.
	 */
	@Override
	public Map selectInspectionOrderInformation(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT O.INSP_ORDER_ID, O.INSP_ORDER_NO, O.STATUS FROM SFQA_DISC_ITEM DI JOIN SFSQA_INSP_ORDER_DESC O "
				+ "ON O.INSP_ORDER_ID = DI.INSP_ORDER_ID WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The inspection step and item of a line; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectInspectionInformation(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT INSP_STEP_ID, INSP_ITEM_ID, INSP_ITEM_COUNT FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public Number selectCompleteQuantity(String inspecId) {
		throw notSupported("selectCompleteQuantity");
	}

	/**
	 * The checklist flag of an inspection step of an inspection order; null when it does not exist.
	 */
	@Override
	public String selectCheckListFlag(String inspectionOrderId, String inspectionStepId) {
		String sql = "SELECT CHECKLIST_FLAG FROM SFSQA_INSP_ORDER_INSP_STEPS WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? ";
		return (String) firstValue(sql, params(inspectionOrderId, inspectionStepId), "CHECKLIST_FLAG");
	}

	/**
	 * Creates a line of the discrepancy as a copy of another of its lines with the given user,
	 * quantities, inspection order and status (the first queue). The instruction type is not stored.
	 */
	@Override
	public void insertDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber,
			Number newDiscrepancyLineNumber, String userName, Number affectedQuantity, Number inspectedQuantity,
			String inspectionOrderId, String firstQueue, String instructionType) {
		String sql = "INSERT INTO SFQA_DISC_ITEM (DISC_ID, DISC_LINE_NO, UPDT_USERID, AFFECTED_QTY, INSPECTED_QTY, INSP_ORDER_ID, "
				+ "DISC_LINE_STATUS, DISC_LINE_TITLE, ORDER_ID, OPER_KEY, ROUTE_TYPE, " + LINE_PART_COLUMNS.replace("INSP_ORDER_ID, ", "") + ", "
				+ LINE_DATA_COLUMNS + ", TIME_STAMP, LAST_ACTION) SELECT DISC_ID, ?, ?, ?, ?, ?, ?, DISC_LINE_TITLE, ORDER_ID, OPER_KEY, "
				+ "ROUTE_TYPE, " + LINE_PART_COLUMNS.replace("INSP_ORDER_ID, ", "") + ", " + LINE_DATA_COLUMNS + ", " + getTimestampFunction()
				+ ", 'INSERTED' FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		insert(sql, params(newDiscrepancyLineNumber, userName, affectedQuantity, inspectedQuantity,
				inspectionOrderId, firstQueue,
				discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Adds a text in a block of the line for the current user. The fourth argument is not used.
	 */
	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType,
			Number unused, String comment, String blockId) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_TEXT (DISC_ID, DISC_LINE_NO, TEXT_TYPE, UPDT_USERID, TEXT, BLOCK_ID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, textType, ContextUtil.getUsername(), comment,
				blockId));
	}

	@Override
	public void insertCADescription(String toolCode, String chronixPlantCode, String versionNumber, String userStamp) {
		throw notSupported("insertCADescription");
	}

	@Override
	public List selectCaActionItemId(String disposGlobalId) {
		throw notSupported("selectCaActionItemId");
	}

	/**
	 * Whether the current user may open the line: a user who is no supplier user, or a user of the
	 * line's responsible supplier.
	 */
	@Override
	public boolean checkIfSupplierUser(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM DI WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? AND (NOT EXISTS (SELECT 1 "
				+ "FROM SFCORE_SUPPLIER_USERS U WHERE U.USERID = ?) OR EXISTS (SELECT 1 FROM SFCORE_SUPPLIER_USERS U WHERE U.USERID = ? "
				+ "AND U.SUPPLIER_ID = DI.RESP_LOCATION_ID)) ";
		String userName = ContextUtil.getUsername();
		return exists(sql, params(discrepancyId, discrepancyLineNumber, userName, userName));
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

	/**
	 * Creates a task as a copy of another one, in the given queue when one is given. The fourth
	 * argument is not used.
	 */
	@Override
	public void insertTask(String taskId, String userName, String oldTaskId, String unused, String firstQueue) {
		String sql = "INSERT INTO SFFND_TASK (TASK_ID, UPDT_USERID, QUEUE_TYPE, TASK_TYPE, QUEUE_ID, PRIORITY, ASSIGNED_TO_USERID, STATUS, "
				+ "SCH_START_DATE, SCH_END_DATE, SCH_DAYS, NOTES, TIME_STAMP, LAST_ACTION) SELECT ?, ?, COALESCE(?, QUEUE_TYPE), TASK_TYPE, "
				+ "QUEUE_ID, PRIORITY, ASSIGNED_TO_USERID, STATUS, SCH_START_DATE, SCH_END_DATE, SCH_DAYS, NOTES, " + getTimestampFunction()
				+ ", 'INSERTED' FROM SFFND_TASK WHERE TASK_ID = ? ";
		insert(sql, params(taskId, userName, firstQueue, oldTaskId));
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
	public int updateCaId(String caId, String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "CA_ID = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", caId, discrepancyId, discrepancyLineNumber);
	}

	@Override
	public String selectDiscItemSecurityGroup(String disposGlobalId, String siteId, String userStamp) {
		throw notSupported("selectDiscItemSecurityGroup");
	}

	/**
	 * Gives the line the security groups of a source: the rows of the security group table whose key
	 * column (and second key column, when given) has the key value (and second key value). The table
	 * and columns come from the caller and must be plain names. The source name is not used.
	 */
	@Override
	public void insertDiscrepancySecurityGroup(String table, String discrepancyId, Number discrepancyLineNumber,
			String keyColumn, String keyColumn2, String keyValue, Number keyValue2, String userName, String source) {
		if (!table.matches("[A-Z_]+_SEC_GRP") || !keyColumn.matches("[A-Z_]+") || (keyColumn2 != null && !keyColumn2.matches("[A-Z_]+"))) {
			throw new IllegalArgumentException("Not a security group table and key: " + table + ", " + keyColumn + ", " + keyColumn2);
		}
		String sql = "INSERT INTO SFQA_DISC_ITEM_SEC_GRP (DISC_ID, DISC_LINE_NO, SECURITY_GROUP, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT DISTINCT ?, ?, SECURITY_GROUP, ?, " + getTimestampFunction() + ", 'INSERTED' FROM " + table + " S WHERE S." + keyColumn
				+ " = ? " + (keyColumn2 == null ? "" : "AND S." + keyColumn2 + " = ? ") + "AND NOT EXISTS (SELECT 1 FROM SFQA_DISC_ITEM_SEC_GRP G "
				+ "WHERE G.DISC_ID = ? AND G.DISC_LINE_NO = ? AND G.SECURITY_GROUP = S.SECURITY_GROUP) ";
		ParameterHolder holder = keyColumn2 == null ? params(discrepancyId, discrepancyLineNumber, userName,
				keyValue, discrepancyId,
				discrepancyLineNumber) : params(discrepancyId, discrepancyLineNumber, userName, keyValue, keyValue2,
						discrepancyId,
				discrepancyLineNumber);
		insert(sql, holder);
	}

	/**
	 * The inspection order with the number; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public String selectInspectionOrderId(String inspectionOrderNumber) {
		return queryForString("SELECT INSP_ORDER_ID FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_NO = ? ", params(inspectionOrderNumber));
	}

	/**
	 * The order of a line; throws EmptyResultDataAccessException when the line does not exist.
	 */
	@Override
	public String selectDiscrepancySourceOrderId(String discrepancyId, Number discrepancyLineNumber) {
		return queryForString("SELECT ORDER_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether every unit of the line is complete in the disposition order (and the line has units).
	 */
	@Override
	public boolean selectAllUnitsCompleted(String discrepancyId, Number discrepancyLineNumber, String orderId) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_SERIAL S WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFQA_DISC_ITEM_SERIAL X LEFT OUTER JOIN SFWID_SERIAL_DESC D ON D.ORDER_ID = ? AND D.SERIAL_ID = X.SERIAL_ID "
				+ "AND D.LOT_ID = X.LOT_ID WHERE X.DISC_ID = S.DISC_ID AND X.DISC_LINE_NO = S.DISC_LINE_NO "
				+ "AND COALESCE(D.SERIAL_STATUS, 'PENDING') <> 'COMPLETE') ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, orderId));
	}

	/**
	 * Whether the disposition order of the order type has the status (CLOSE) and a unit with the unit
	 * status (SCRAP).
	 */
	@Override
	public boolean selectScrapedReworkOrderExists(String orderId, String orderType, String orderStatus,
			String serialStatus) {
		String sql = "SELECT 1 FROM SFWID_ORDER_DESC O WHERE O.ORDER_ID = ? AND O.ORDER_TYPE = ? AND O.ORDER_STATUS = ? AND EXISTS (SELECT 1 "
				+ "FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = O.ORDER_ID AND S.SERIAL_STATUS = ?) ";
		return exists(sql, params(orderId, orderType, orderStatus, serialStatus));
	}

	@Override
	public boolean selectSerialNumberExists(String orderId, String serialNumber) {
		return exists("SELECT 1 FROM SFWID_SERIAL_DESC WHERE ORDER_ID = ? AND SERIAL_NO = ? ", params(orderId, serialNumber));
	}

	@Override
	public Map selectInspectionOrderUnit(String inspecId, String inspecSource) {
		throw notSupported("selectInspectionOrderUnit");
	}

	/**
	 * Whether the component unit (item, serial and lot number) is on a line as a component of the
	 * responsible supplier.
	 */
	@Override
	public boolean selectDiscComponentSerialExists(String itemId, String serialNumber, String lotNumber,
			String supplierId) {
		String sql = "SELECT 1 FROM SFQA_DISC_COMPONENT_SERIAL S JOIN SFQA_DISC_COMPONENT C ON C.DISC_ID = S.DISC_ID "
				+ "AND C.DISC_LINE_NO = S.DISC_LINE_NO AND C.PART_DAT_COL_ID = S.PART_DAT_COL_ID AND C.ITEM_ID = S.ITEM_ID "
				+ "WHERE S.ITEM_ID = ? AND S.SERIAL_NO = ? AND S.LOT_NO = ? AND C.RESP_LOCATION_ID = ? ";
		return exists(sql, params(itemId, serialNumber, lotNumber, supplierId));
	}

	@Override
	public String selectInspectionOrderUnitId(String inspecId, String inspecSource, String inspecwogroup) {
		throw notSupported("selectInspectionOrderUnitId");
	}

	/**
	 * Another line on which the component unit (item, serial and lot number) is a component of the
	 * responsible supplier, with the supplier data action; empty when there is none.
	 */
	@Override
	public Map selectDiscComponentSerialDetails(String itemId, String serialNumber, String lotNumber,
			String supplierId, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DI.DISC_ID, DI.DISC_LINE_NO, DI.ORDER_ID, DI.INSP_ORDER_ID, D.ACTION_TYPE FROM SFQA_DISC_COMPONENT_SERIAL S "
				+ "JOIN SFQA_DISC_COMPONENT C ON C.DISC_ID = S.DISC_ID AND C.DISC_LINE_NO = S.DISC_LINE_NO AND C.PART_DAT_COL_ID = S.PART_DAT_COL_ID "
				+ "AND C.ITEM_ID = S.ITEM_ID JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO "
				+ "LEFT OUTER JOIN SFSQA_ITEM_SUPPLIER_DATA D ON D.DISC_ID = DI.DISC_ID AND D.DISC_LINE_NO = DI.DISC_LINE_NO AND D.ITEM_ID = S.ITEM_ID "
				+ "WHERE S.ITEM_ID = ? AND S.SERIAL_NO = ? AND S.LOT_NO = ? AND C.RESP_LOCATION_ID = ? AND NOT (DI.DISC_ID = ? "
				+ "AND DI.DISC_LINE_NO = ?) ";
		Map row = firstRow(sql, params(itemId, serialNumber, lotNumber, supplierId, discrepancyId,
				discrepancyLineNumber));
		return row == null ? new HashMap() : row;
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

	/**
	 * A line with the support data of its discrepancy and the customer; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscDescAndSuportData(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DI.*, D.DISC_TITLE, D.DISC_STATUS, D.PO_NO, D.PO_RELEASE, C.CUST_DESC FROM SFQA_DISC_ITEM DI "
				+ "JOIN SFQA_DISC_DESC D ON D.DISC_ID = DI.DISC_ID LEFT OUTER JOIN SFFND_CUST_DEF C ON C.CUST_ID = DI.CUST_ID "
				+ "WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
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

	/**
	 * The status and audit data of a line; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectDispositionActionInfo(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DISC_LINE_STATUS, DISP_TYPE, DISP_INSTR_TYPE, UPDT_USERID, TIME_STAMP FROM SFQA_DISC_ITEM WHERE DISC_ID = ? "
				+ "AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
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

	/**
	 * The instruction type of the document type of the first line of a discrepancy; null when it has
	 * none.
	 */
	@Override
	public String selectDiscInstructionType(String discrepancyId) {
		String sql = "SELECT D.INSTRUCTIONS_TYPE FROM SFQA_DISC_ITEM DI JOIN SFFND_DOC_TYPE_DEF D ON D.DOC_TYPE = DI.DOC_TYPE "
				+ "AND D.DOC_SUB_TYPE = DI.DISC_TYPE AND D.WORK_FLOW = DI.ROUTE_TYPE WHERE DI.DISC_ID = ? ORDER BY DI.DISC_LINE_NO ";
		return (String) firstValue(sql, params(discrepancyId), "INSTRUCTIONS_TYPE");
	}

	/**
	 * Another line on which the unit is of the responsible supplier, with the supplier data action;
	 * empty when there is none.
	 */
	@Override
	public Map selectDiscItemSerialDetails(String unitId, String supplierId, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "SELECT DI.DISC_ID, DI.DISC_LINE_NO, DI.INSP_ORDER_ID, D.ACTION_TYPE FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI "
				+ "ON DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO LEFT OUTER JOIN SFSQA_ITEM_SUPPLIER_DATA D "
				+ "ON D.DISC_ID = DI.DISC_ID AND D.DISC_LINE_NO = DI.DISC_LINE_NO WHERE S.UNIT_ID = ? AND DI.RESP_LOCATION_ID = ? "
				+ "AND NOT (DI.DISC_ID = ? AND DI.DISC_LINE_NO = ?) ";
		Map row = firstRow(sql, params(unitId, supplierId, discrepancyId, discrepancyLineNumber));
		return row == null ? new HashMap() : row;
	}

	@Override
	public int deleteItemSupplierData(String disposGlobalId, Number disprespworkqty, String inspSuppId,
			String disReject) {
		throw notSupported("deleteItemSupplierData");
	}

	@Override
	public int deleteItemSupplierData(String discrepancyId, Number discrepancyLineNumber) {
		return delete("DELETE FROM SFSQA_ITEM_SUPPLIER_DATA WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The instruction type of a discrepancy type; null when it does not exist.
	 */
	@Override
	public String selectDiscInstructionTypeFromDiscType(String discrepancyType) {
		String sql = "SELECT INSTRUCTIONS_TYPE FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = 'Discrepancy' AND DOC_SUB_TYPE = ? ";
		return (String) firstValue(sql, params(discrepancyType), "INSTRUCTIONS_TYPE");
	}

	@Override
	public boolean selectDiscrepancyDescriptionExists(String disposGlobalId) {
		throw notSupported("selectDiscrepancyDescriptionExists");
	}

	/**
	 * Whether a unit of the line is already on another line of the inspection order that is not
	 * cancelled. The last two arguments are not used.
	 */
	@Override
	public boolean selectDiscrepancySerialLotExist(String discrepancyId, Number discrepancyLineNumber,
			String inspectionOrderId, Number unused1, String unused2) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO "
				+ "WHERE DI.INSP_ORDER_ID = ? AND NOT (DI.DISC_ID = ? AND DI.DISC_LINE_NO = ?) AND DI.DISC_LINE_STATUS <> 'CANCEL' AND EXISTS "
				+ "(SELECT 1 FROM SFQA_DISC_ITEM_SERIAL X WHERE X.DISC_ID = ? AND X.DISC_LINE_NO = ? AND X.SERIAL_NO = S.SERIAL_NO "
				+ "AND X.LOT_NO = S.LOT_NO) ";
		return exists(sql, params(inspectionOrderId, discrepancyId, discrepancyLineNumber, discrepancyId,
				discrepancyLineNumber));
	}

	/**
	 * The units of a line with the part change of the line.
	 */
	@Override
	public List selectDiscrepancyItemSerialInfo(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT S.SERIAL_NO, S.LOT_NO, DI.PART_CHG FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = S.DISC_ID "
				+ "AND DI.DISC_LINE_NO = S.DISC_LINE_NO WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether a unit of the line is already on another line of the inspection order that is not
	 * cancelled. The last two arguments are not used.
	 */
	@Override
	public boolean selectDiscrepancySerialLotExist(String discrepancyId, Number discrepancyLineNumber,
			String inspectionOrderId, String unused1, String unused2) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO "
				+ "WHERE DI.INSP_ORDER_ID = ? AND NOT (DI.DISC_ID = ? AND DI.DISC_LINE_NO = ?) AND DI.DISC_LINE_STATUS <> 'CANCEL' AND EXISTS "
				+ "(SELECT 1 FROM SFQA_DISC_ITEM_SERIAL X WHERE X.DISC_ID = ? AND X.DISC_LINE_NO = ? AND X.SERIAL_NO = S.SERIAL_NO "
				+ "AND X.LOT_NO = S.LOT_NO) ";
		return exists(sql, params(inspectionOrderId, discrepancyId, discrepancyLineNumber, discrepancyId,
				discrepancyLineNumber));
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

	/**
	 * Copies a unit of a line to another line of the discrepancy with the given quantity.
	 */
	@Override
	public void insertDiscrepancyItemSerialExtension(Number lineNumber, String discrepancyId,
			Number discrepancyLineNumber, String userName, String unitId, Number quantity) {
		String columns = ITEM_SERIAL_COLUMNS.replace("AFFECTED_QTY, ", "");
		String sql = "INSERT INTO SFQA_DISC_ITEM_SERIAL (DISC_ID, DISC_LINE_NO, UPDT_USERID, AFFECTED_QTY, " + columns + ", TIME_STAMP, "
				+ "LAST_ACTION) SELECT DISC_ID, ?, ?, ?, " + columns + ", " + getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_ITEM_SERIAL "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND UNIT_ID = ? ";
		insert(sql, params(lineNumber, userName, quantity, discrepancyId, discrepancyLineNumber, unitId));
	}

	/**
	 * Copies the units of a lot of a line to another line of the discrepancy with the given quantity.
	 */
	@Override
	public void insertDiscrepancyItemFromOldItemForLotControl(Number lineNumber, String discrepancyId,
			Number discrepancyLineNumber, String userName, String lotNumber, Number quantity) {
		String columns = ITEM_SERIAL_COLUMNS.replace("AFFECTED_QTY, ", "");
		String sql = "INSERT INTO SFQA_DISC_ITEM_SERIAL (DISC_ID, DISC_LINE_NO, UPDT_USERID, AFFECTED_QTY, " + columns + ", TIME_STAMP, "
				+ "LAST_ACTION) SELECT DISC_ID, ?, ?, ?, " + columns + ", " + getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_ITEM_SERIAL "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? ";
		insert(sql, params(lineNumber, userName, quantity, discrepancyId, discrepancyLineNumber, lotNumber));
	}

	@Override
	public int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String unitId) {
		return delete("DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND UNIT_ID = ? ",
				params(discrepancyId, discrepancyLineNumber, unitId));
	}

	/**
	 * The as-worked unit of the part of the item with the serial and lot number; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectSerialLotId(String itemId, String serialNumber, String lotNumber) {
		String sql = "SELECT W.SERIAL_ID, W.LOT_ID FROM SFWID_AS_WORKED_ITEM W JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.PART_NO = W.PART_NO "
				+ "WHERE M.ITEM_ID = ? AND W.SERIAL_NO = ? AND W.LOT_NO = ? ";
		return queryForMap(sql, params(itemId, serialNumber, lotNumber));
	}

	@Override
	public Map selectSerialLotNumber(String serialDescLotID, Number siteId, String retrieveItemSerialStatus) {
		throw notSupported("selectSerialLotNumber");
	}

	@Override
	public String selectSupplierCode(String rotName, Number siteID, String retrieveItemSerialStatus, String status) {
		throw notSupported("selectSupplierCode");
	}

	/**
	 * The first unit of the inspection order for the item of the line; empty when there is none.
	 */
	@Override
	public Map selectUnitId(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId) {
		String sql = "SELECT U.UNIT_ID, U.ITEM_ID FROM SFSQA_INSP_ORDER_UNITS U JOIN SFQA_DISC_ITEM DI ON DI.ITEM_ID = U.ITEM_ID "
				+ "WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? AND U.INSP_ORDER_ID = ? ORDER BY U.UNIT_ID ";
		Map row = firstRow(sql, params(discrepancyId, discrepancyLineNumber, inspectionOrderId));
		return row == null ? new HashMap() : row;
	}

	/**
	 * Lowers the quantity of an inspection order by the number of units taken off it.
	 */
	@Override
	public int updateInspectionOrderQty(String inspectionOrderId, Number quantity) {
		return updateRow("SFSQA_INSP_ORDER_DESC", "INSP_ORDER_QTY = INSP_ORDER_QTY - ?", "INSP_ORDER_ID = ? ", quantity, inspectionOrderId);
	}

	@Override
	public boolean selectStandardOperationExists(String orderId, String serialId, Number termSequence) {
		throw notSupported("selectStandardOperationExists");
	}

	/**
	 * Sets the responsible supplier (its location id) of a line.
	 */
	@Override
	public int assignResponsibleSupplier(String supplierId, String userName, String discrepancyId,
			Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM", "RESP_LOCATION_ID = ?, UPDT_USERID = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", supplierId, userName,
				discrepancyId, discrepancyLineNumber);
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
		return Integer.valueOf(soluminaSequence.nextIntValue());
	}

	/**
	 * Adds a text in a block of the line.
	 */
	@Override
	public void insertDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType,
			String userName, String comment, String blockId) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_TEXT (DISC_ID, DISC_LINE_NO, TEXT_TYPE, UPDT_USERID, TEXT, BLOCK_ID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, textType, userName, comment, blockId));
	}

	/**
	 * A text of the line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscItemText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		String sql = "SELECT TEXT_TYPE, TEXT, BLOCK_ID, UPDT_USERID, TIME_STAMP FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND TEXT_TYPE = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, textType));
	}

	@Override
	public int deleteDiscItemText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		return delete("DELETE FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ",
				params(discrepancyId, discrepancyLineNumber, textType));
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

	/**
	 * Whether the workflow of the task type leads from the queue type with the status.
	 */
	@Override
	public boolean selectToStatusExistsWithComplete(String taskType, String queueType, String status) {
		return exists("SELECT 1 FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = ? AND FROM_QUEUE_TYPE = ? AND TO_STATUS = ? ",
				params(taskType, queueType, status));
	}

	@Override
	public List selectDiscComponentSerial(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT ITEM_ID, AFFECTED_QTY, UNIT_ID, LOT_NO, SERIAL_NO FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? "
				+ "AND DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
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
		return exists("SELECT 1 FROM SFSQA_ITEM_SUPPLIER_DATA WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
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

	/**
	 * The first disposition task of a line with its queue; throws EmptyResultDataAccessException when
	 * it has none.
	 */
	@Override
	public Map selectTaskIdForDiscrepancy(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT D.TASK_ID, T.QUEUE_TYPE AS OLD_QUEUE_TYPE, T.TASK_TYPE FROM SFFND_DISPOSITION_TASK D JOIN SFFND_TASK T "
				+ "ON T.TASK_ID = D.TASK_ID WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? ORDER BY T.TIME_STAMP DESC ";
		Map row = firstRow(sql, params(discrepancyId, discrepancyLineNumber));
		if (row == null) {
			throw new EmptyResultDataAccessException(1);
		}
		return row;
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

	/**
	 * Copies the substitution variables of the texts of a line to another line. The caller name is
	 * not used.
	 */
	@Override
	public void insertDiscrepancyItemTextSubvariable(String discrepancyId, Number lineNumber, String userName,
			String sourceDiscrepancyId, Number sourceDiscrepancyLineNumber, String unused) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_TEXT_SUBVAR (DISC_ID, DISC_LINE_NO, TEXT_TYPE, TAG, SVVALUE, REF_ID, OBJECT_ID, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT ?, ?, TEXT_TYPE, TAG, SVVALUE, REF_ID, OBJECT_ID, ?, " + getTimestampFunction()
				+ ", 'INSERTED' FROM SFQA_DISC_ITEM_TEXT_SUBVAR WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		insert(sql, params(discrepancyId, lineNumber, userName, sourceDiscrepancyId, sourceDiscrepancyLineNumber));
	}

	@Override
	public boolean selectSerialAndLotInformation(String itemId, String partNumber, Number serialLotId,
			String exceptionFlag) {
		throw notSupported("selectSerialAndLotInformation");
	}

	/**
	 * The replace and reinstall flags of a component disposition type; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectReInstallFlag(String componentDispositionType) {
		String sql = "SELECT REPLACE_WITH_SAME_PART_FLAG, REINSTALL_SAME_UNIT_FLAG, REPLACE_WITH_DIFF_PART_FLAG FROM SFQA_COMP_DISP_TYPE_DEF "
				+ "WHERE COMP_DISP_TYPE = ? ";
		return queryForMap(sql, params(componentDispositionType));
	}

	/**
	 * The open lines, other than the given one, on units of the inspection order, with the
	 * responsible supplier.
	 */
	@Override
	public List selectActiveDiscrepancy(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DISTINCT DI.DISC_ID, DI.DISC_LINE_NO, DI.DISC_LINE_STATUS, DI.ITEM_ID, DI.RESP_LOCATION_ID AS SUPPLIER_ID, "
				+ "L.WORK_LOC AS SUPPLIER_CODE FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = DI.DISC_ID "
				+ "AND S.DISC_LINE_NO = DI.DISC_LINE_NO JOIN SFSQA_INSP_ORDER_UNITS U ON U.UNIT_ID = S.UNIT_ID LEFT OUTER JOIN SFFND_WORK_LOC_DEF L "
				+ "ON L.LOCATION_ID = DI.RESP_LOCATION_ID WHERE U.INSP_ORDER_ID = ? AND NOT (DI.DISC_ID = ? AND DI.DISC_LINE_NO = ?) "
				+ "AND DI.DISC_LINE_STATUS NOT IN " + CLOSED_LINE_STATUSES;
		return queryForList(sql, params(inspectionOrderId, discrepancyId, discrepancyLineNumber));
	}

	@Override
	public List getDiscInstructType(String orderId, Number orderRevision) {
		throw notSupported("getDiscInstructType");
	}

	/**
	 * The open disposition task of a line; throws EmptyResultDataAccessException when it has none.
	 */
	@Override
	public Map selectDispTaskInfo(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT T.TASK_ID, T.TASK_TYPE, T.QUEUE_TYPE, T.STATUS FROM SFFND_DISPOSITION_TASK D JOIN SFFND_TASK T "
				+ "ON T.TASK_ID = D.TASK_ID WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? AND T.STATUS NOT IN ('COMPLETE', 'CANCEL') ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The default discrepancy type and workflow of the order type of an order; empty when it has none.
	 */
	@Override
	public Map getDefaultDiscrepancyType(String orderId) {
		String sql = "SELECT T.DEFAULT_DISC_TYPE, T.DEFAULT_DISC_WORK_FLOW FROM SFWID_ORDER_DESC O JOIN SFWID_ORDER_TYPE_DEF T "
				+ "ON T.ORDER_TYPE = O.ORDER_TYPE WHERE O.ORDER_ID = ? ";
		Map row = firstRow(sql, params(orderId));
		return row == null ? new HashMap() : row;
	}

	@Override
	public Map getDiscrepancyTypeFromOrderDef(String mixedItemId) {
		throw notSupported("getDiscrepancyTypeFromOrderDef");
	}

	/**
	 * Copies the component units under a unit of a line to another line of the discrepancy.
	 */
	@Override
	public void insertDiscrepancyComponentSerial(String discrepancyId, Number lineNumber, String userName,
			Number discrepancyLineNumber, String unitId) {
		String sql = "INSERT INTO SFQA_DISC_COMPONENT_SERIAL (DISC_ID, DISC_LINE_NO, UPDT_USERID, " + COMPONENT_SERIAL_COLUMNS + ", TIME_STAMP, "
				+ "LAST_ACTION) SELECT DISC_ID, ?, ?, " + COMPONENT_SERIAL_COLUMNS + ", " + getTimestampFunction() + ", 'INSERTED' "
				+ "FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND UNIT_ID = ? ";
		insert(sql, params(lineNumber, userName, discrepancyId, discrepancyLineNumber, unitId));
	}

	@Override
	public int deleteDiscrepancyComponentSerial(String discrepancyId, Number discrepancyLineNumber, String unitId) {
		return delete("DELETE FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND UNIT_ID = ? ",
				params(discrepancyId, discrepancyLineNumber, unitId));
	}

	/**
	 * Deletes the unit rows of the disposition block of the line in the order for the units of the
	 * line. The item, quantity and flag are not used.
	 */
	@Override
	public int deleteSerialOperBuyoffInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			Number affectedQuantity, String orderId, String componentRemovalFlag) {
		return deleteBlockUnitRows("SFWID_SERIAL_OPER_BUYOFF", "SFWID_OPER_BUYOFF", "BUYOFF_ID = I.BUYOFF_ID", orderId, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Deletes the unit rows of the disposition block of the line in the order for the units of the
	 * line. The item, quantity and flag are not used.
	 */
	@Override
	public int deleteSerialOperDatColInDI(String discrepancyId, Number discrepancyLineNumber, String affectedItemId,
			Number affectedQuantity, String orderId, String componentRemovalFlag) {
		return deleteBlockUnitRows("SFWID_SERIAL_OPER_DAT_COL", "SFWID_OPER_DAT_COL", "DAT_COL_ID = I.DAT_COL_ID", orderId, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Deletes the unit rows of the disposition block of the line in the order for the units of the
	 * line. The item, quantity and flag are not used.
	 */
	@Override
	public int deleteSerialOperPartDatColInDI(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String componentRemovalFlag) {
		return deleteBlockUnitRows("SFWID_SERIAL_OPER_ITEMS", "SFWID_OPER_ITEMS", "PART_DAT_COL_ID = I.PART_DAT_COL_ID", orderId, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Deletes the unit rows of the disposition block of the line in the order for the units of the
	 * line. The item, quantity and flag are not used.
	 */
	@Override
	public int deleteSerialOperToolDatColInDI(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String componentRemovalFlag) {
		return deleteBlockUnitRows("SFWID_SERIAL_OPER_TOOL", "SFWID_OPER_TOOL", "ASGND_TOOL_ID = I.TOOL_ID", orderId, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Adds PENDING unit rows of the disposition block of the line in the order for the units of the
	 * line that have none. The item, quantity, operation and flag are not used.
	 */
	@Override
	public void insertRemainingSerialsInDispBlockBuyoff(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		insertBlockUnitRows("SFWID_SERIAL_OPER_BUYOFF", "SFWID_OPER_BUYOFF", "BUYOFF_ID", "I.BUYOFF_ID", "BUYOFF_STATUS", "BUYOFF_ID = I.BUYOFF_ID", orderId, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Adds PENDING unit rows of the disposition block of the line in the order for the units of the
	 * line that have none. The item, quantity, operation and flag are not used.
	 */
	@Override
	public void insertRemainingSerialsInDispBlockDC(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		insertBlockUnitRows("SFWID_SERIAL_OPER_DAT_COL", "SFWID_OPER_DAT_COL", "DAT_COL_ID", "I.DAT_COL_ID", "DAT_COL_STATUS", "DAT_COL_ID = I.DAT_COL_ID", orderId, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Adds PENDING unit rows of the disposition block of the line in the order for the units of the
	 * line that have none. The item, quantity, operation and flag are not used.
	 */
	@Override
	public void insertRemainingSerialsInDispBlockPartDC(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		insertBlockUnitRows("SFWID_SERIAL_OPER_ITEMS", "SFWID_OPER_ITEMS", "PART_DAT_COL_ID, PLND_ITEM_ID, REF_DES, PART_NO, PART_CHG", "I.PART_DAT_COL_ID, I.PLND_ITEM_ID, I.REF_DES, I.PART_NO, I.PART_CHG", "ITEM_DAT_COL_STATUS", "PART_DAT_COL_ID = I.PART_DAT_COL_ID", orderId, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Adds PENDING unit rows of the disposition block of the line in the order for the units of the
	 * line that have none. The item, quantity, operation and flag are not used.
	 */
	@Override
	public void insertRemainingSerialsInDispBlockToolDC(String discrepancyId, Number discrepancyLineNumber,
			String affectedItemId, Number affectedQuantity, String orderId, String operationElement,
			String componentRemovalFlag) {
		insertBlockUnitRows("SFWID_SERIAL_OPER_TOOL", "SFWID_OPER_TOOL", "ASGND_TOOL_ID, ASGND_TOOL_NO, ASGND_TOOL_CHG, PLND_TOOL_NO, PLND_TOOL_CHG, ASGND_TOOL_QTY", "I.TOOL_ID, I.TOOL_NO, I.TOOL_CHG, I.TOOL_NO, I.TOOL_CHG, I.QTY", "TOOL_DAT_COL_STATUS", "ASGND_TOOL_ID = I.TOOL_ID", orderId, discrepancyId,
				discrepancyLineNumber);
	}

	@Override
	public List selectIQAcCompAuditDiscItemTask(String disposGlobalId) {
		throw notSupported("selectIQAcCompAuditDiscItemTask");
	}

	/**
	 * Adds an image list object to a block of the line. The arguments between the object data
	 * collection id and the display line number are not stored.
	 */
	@Override
	public void insertDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, String referenceId,
			String objectId, String blockId, String objectDataCollectionId, String unused1, String unused2,
			String unused3, String unused4, String unused5, Number unused6, Number unused7, Number unused8,
			Date unused9, Date unused10, String unused11, String unused12, String unused13, String unused14,
			String unused15, Number displayLineNumber) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_MM_OBJECTS (DISC_ID, DISC_LINE_NO, REF_ID, OBJECT_ID, BLOCK_ID, OBJECT_DAT_COL_ID, "
				+ "DISPLAY_LINE_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction()
				+ ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, referenceId, objectId, blockId,
				objectDataCollectionId, displayLineNumber,
				ContextUtil.getUsername()));
	}

	@Override
	public int updateDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber,
			String objectDataCollectionId, Number displayLineNumber) {
		return updateRow("SFQA_DISC_ITEM_MM_OBJECTS", "DISPLAY_LINE_NO = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND OBJECT_DAT_COL_ID = ? ",
				displayLineNumber, discrepancyId, discrepancyLineNumber, objectDataCollectionId);
	}

	/**
	 * The image list objects of a reference of the line with the object tag and revision, in display
	 * order. The last argument is not used.
	 */
	@Override
	public List selectDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, String referenceId,
			String unused) {
		String sql = "SELECT O.*, M.OBJECT_TAG, M.OBJECT_REV FROM SFQA_DISC_ITEM_MM_OBJECTS O LEFT OUTER JOIN SFCORE_MM_OBJECT M "
				+ "ON M.OBJECT_ID = O.OBJECT_ID WHERE O.DISC_ID = ? AND O.DISC_LINE_NO = ? AND O.REF_ID = ? ORDER BY O.DISPLAY_LINE_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, referenceId));
	}

	/**
	 * The image list objects of a block of a discrepancy. The last argument is not used.
	 */
	@Override
	public List selectDiscrepancyRecordMMObjectsImageList(String discrepancyId, String blockId, String unused) {
		String sql = "SELECT O.*, M.OBJECT_TAG, M.OBJECT_REV FROM SFQA_DISC_DESC_MM_OBJECTS O LEFT OUTER JOIN SFCORE_MM_OBJECT M "
				+ "ON M.OBJECT_ID = O.OBJECT_ID WHERE O.DISC_ID = ? AND O.BLOCK_ID = ? ORDER BY O.DISPLAY_LINE_NO ";
		return queryForList(sql, params(discrepancyId, blockId));
	}

	/**
	 * The image list objects of a block of the line. The last argument is not used.
	 */
	@Override
	public List selectDiscrepancyItemMMObjectsImageList(String discrepancyId, Number discrepancyLineNumber,
			String blockId, String unused) {
		String sql = "SELECT O.*, M.OBJECT_TAG, M.OBJECT_REV FROM SFQA_DISC_ITEM_MM_OBJECTS O LEFT OUTER JOIN SFCORE_MM_OBJECT M "
				+ "ON M.OBJECT_ID = O.OBJECT_ID WHERE O.DISC_ID = ? AND O.DISC_LINE_NO = ? AND O.BLOCK_ID = ? ORDER BY O.DISPLAY_LINE_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, blockId));
	}

	/**
	 * Deletes the image list objects of a reference of the line. The last two arguments are not used.
	 */
	@Override
	public int deleteDiscrepancyMMObjects(String discrepancyId, Number discrepancyLineNumber, String referenceId,
			String unused1, String unused2) {
		return delete("DELETE FROM SFQA_DISC_ITEM_MM_OBJECTS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND REF_ID = ? ",
				params(discrepancyId, discrepancyLineNumber, referenceId));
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

	/**
	 * Copies the image list objects of a line to another line.
	 */
	@Override
	public void insertDiscrepancyItemImageList(String newDiscrepancyId, Number newDiscrepancyLineNumber,
			String userName, String discrepancyId, Number discrepancyLineNumber) {
		copyLineRows("SFQA_DISC_ITEM_MM_OBJECTS", "OBJECT_DAT_COL_ID, REF_ID, OBJECT_ID, BLOCK_ID, DISPLAY_LINE_NO, RTF_LINK_ID",
				newDiscrepancyId, newDiscrepancyLineNumber, userName, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Adds an image list object to a block of a discrepancy. The arguments between the object data
	 * collection id and the display line number are not stored.
	 */
	@Override
	public void insertDiscrepancyRecordMMObjects(String discrepancyId, String referenceId, String objectId,
			String blockId, String objectDataCollectionId, String unused1, String unused2, String unused3,
			String unused4, String unused5, Number unused6, Number unused7, Number unused8, Date unused9,
			Date unused10, String unused11, String unused12, String unused13, String unused14, String unused15,
			Number displayLineNumber) {
		String sql = "INSERT INTO SFQA_DISC_DESC_MM_OBJECTS (DISC_ID, REF_ID, OBJECT_ID, BLOCK_ID, OBJECT_DAT_COL_ID, DISPLAY_LINE_NO, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, referenceId, objectId, blockId, objectDataCollectionId, displayLineNumber,
				ContextUtil.getUsername()));
	}

	@Override
	public int updateDiscrepancyRecordMMObjects(String discrepancyId, String objectDataCollectionId,
			Number displayLineNumber) {
		return updateRow("SFQA_DISC_DESC_MM_OBJECTS", "DISPLAY_LINE_NO = ?", "DISC_ID = ? AND OBJECT_DAT_COL_ID = ? ", displayLineNumber,
				discrepancyId, objectDataCollectionId);
	}

	/**
	 * The image list objects of a reference of a discrepancy with the object tag and revision, in
	 * display order. The last argument is not used.
	 */
	@Override
	public List selectDiscrepancyRecordMMObjects(String discrepancyId, String referenceId, String unused) {
		String sql = "SELECT O.*, M.OBJECT_TAG, M.OBJECT_REV FROM SFQA_DISC_DESC_MM_OBJECTS O LEFT OUTER JOIN SFCORE_MM_OBJECT M "
				+ "ON M.OBJECT_ID = O.OBJECT_ID WHERE O.DISC_ID = ? AND O.REF_ID = ? ORDER BY O.DISPLAY_LINE_NO ";
		return queryForList(sql, params(discrepancyId, referenceId));
	}

	/**
	 * Deletes the image list objects of a reference of a discrepancy. The last two arguments are not
	 * used.
	 */
	@Override
	public int deleteDiscrepancyRecordMMObjects(String discrepancyId, String referenceId, String unused1,
			String unused2) {
		return delete("DELETE FROM SFQA_DISC_DESC_MM_OBJECTS WHERE DISC_ID = ? AND REF_ID = ? ", params(discrepancyId, referenceId));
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

	/**
	 * The holds that are not closed of the line (HOLD_REF2 the discrepancy, HOLD_REF3 the line).
	 */
	@Override
	public List selectDiscrepancyHolds(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT HOLD_ID, ORDER_ID, HOLD_TYPE, HOLD_STATUS FROM SFWID_HOLDS WHERE HOLD_REF2 = ? AND HOLD_REF3 = ? "
				+ "AND HOLD_STATUS <> 'CLOSED' ";
		return queryForList(sql, params(discrepancyId, String.valueOf(discrepancyLineNumber)));
	}

	@Override
	public int ChangeAuthorization(String disprespworkorderid, String siteid, String disReject, String authorizeId) {
		throw notSupported("ChangeAuthorization");
	}

	@Override
	public int getCauseTypeCount(String discrepancyId, Number discrepancyLineNumber) {
		return queryForInt("SELECT COUNT(*) FROM SFQA_DISC_CAUSE WHERE DISC_ID = ? AND DISC_LINE_NO = ? ", params(discrepancyId, discrepancyLineNumber));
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

	/**
	 * Gives the line the security groups of the inspection order with the number.
	 */
	@Override
	public void insertDiscrepancySecurityGroup(String discrepancyId, Number discrepancyLineNumber,
			String inspectionOrderNumber) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_SEC_GRP (DISC_ID, DISC_LINE_NO, SECURITY_GROUP, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT DISTINCT ?, ?, G.SECURITY_GROUP, ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFSQA_INSP_ORDER_SEC_GRP G "
				+ "JOIN SFSQA_INSP_ORDER_DESC O ON O.INSP_ORDER_ID = G.INSP_ORDER_ID WHERE O.INSP_ORDER_NO = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFQA_DISC_ITEM_SEC_GRP X WHERE X.DISC_ID = ? AND X.DISC_LINE_NO = ? AND X.SECURITY_GROUP = G.SECURITY_GROUP) ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, ContextUtil.getUsername(), inspectionOrderNumber,
				discrepancyId,
				discrepancyLineNumber));
	}

	/**
	 * Adds the block statuses of the blocks the workflow of the document type, discrepancy type and
	 * route defines, except the excluded ones (a list of SQL literals) and those the line has: the
	 * status of the block on the old line, PENDING when it has none.
	 */
	@Override
	public void insertDefaultBlockStatus(String discrepancyId, Number newDiscrepancyLineNumber,
			Number oldDiscrepancyLineNumber, String documentType, String discrepancyType, String routeType,
			String excludedBlocks) {
		List<String> excluded = splitList(excludedBlocks);
		String sql = "INSERT INTO SFQA_DISC_ITEM_BLOCK_STATUS (DISC_ID, DISC_LINE_NO, BLOCK_ID, BLOCK_STATUS, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT ?, ?, E.BLOCK_ID, COALESCE(MAX(O.BLOCK_STATUS), 'PENDING'), ?, " + getTimestampFunction() + ", 'INSERTED' "
				+ "FROM SFFND_EDITMODE_STATUS E LEFT OUTER JOIN SFQA_DISC_ITEM_BLOCK_STATUS O ON O.DISC_ID = ? AND O.DISC_LINE_NO = ? "
				+ "AND O.BLOCK_ID = E.BLOCK_ID WHERE E.DOC_TYPE = ? AND E.DOC_SUB_TYPE = ? AND E.WORK_FLOW = ? AND E.BLOCK_ID IS NOT NULL "
				+ "AND E.BLOCK_ID NOT IN (" + placeholders(excluded.size()) + ") AND NOT EXISTS (SELECT 1 FROM SFQA_DISC_ITEM_BLOCK_STATUS B "
				+ "WHERE B.DISC_ID = ? AND B.DISC_LINE_NO = ? AND B.BLOCK_ID = E.BLOCK_ID) GROUP BY E.BLOCK_ID ";
		insert(sql, params(discrepancyId, newDiscrepancyLineNumber, ContextUtil.getUsername(), discrepancyId,
				oldDiscrepancyLineNumber,
				documentType, discrepancyType, routeType, excluded, discrepancyId, newDiscrepancyLineNumber));
	}

	/**
	 * Adds the status of a block of the line. The last argument is not stored.
	 */
	@Override
	public void insertDefaultBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId,
			String blockStatus, String unused) {
		String sql = "INSERT INTO SFQA_DISC_ITEM_BLOCK_STATUS (DISC_ID, DISC_LINE_NO, BLOCK_ID, BLOCK_STATUS, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (?, ?, ?, ?, ?, " + getTimestampFunction() + ", 'INSERTED') ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, blockId, blockStatus, ContextUtil.getUsername()));
	}

	/**
	 * The blocks of the line that are mandatory in the queue and still PENDING.
	 */
	@Override
	public List selectHighPriorityBlock(String discrepancyId, Number discrepancyLineNumber, String queueType) {
		String sql = "SELECT B.BLOCK_ID FROM SFQA_DISC_ITEM_BLOCK_STATUS B JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = B.DISC_ID "
				+ "AND DI.DISC_LINE_NO = B.DISC_LINE_NO JOIN SFFND_EDITMODE_STATUS E ON E.DOC_TYPE = DI.DOC_TYPE AND E.DOC_SUB_TYPE = DI.DISC_TYPE "
				+ "AND E.WORK_FLOW = DI.ROUTE_TYPE AND E.BLOCK_ID = B.BLOCK_ID WHERE B.DISC_ID = ? AND B.DISC_LINE_NO = ? AND E.STATUS = ? "
				+ "AND UPPER(E.EDIT_MODE) = 'MANDATORY' AND B.BLOCK_STATUS = 'PENDING' ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, queueType));
	}

	@Override
	public void updateDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId,
			String blockStatus) {
		updateRow("SFQA_DISC_ITEM_BLOCK_STATUS", "BLOCK_STATUS = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND BLOCK_ID = ? ", blockStatus,
				discrepancyId, discrepancyLineNumber, blockId);
	}

	/**
	 * Sets the status of the Affected Components block of the line.
	 */
	@Override
	public void updateDiscItemCompBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockStatus) {
		updateRow("SFQA_DISC_ITEM_BLOCK_STATUS", "BLOCK_STATUS = ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND BLOCK_ID = 'Affected Components' ",
				blockStatus, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * The text of a text object in a language; null when it does not exist.
	 */
	@Override
	public String selectTextObject(String objectId, String languageCode) {
		return (String) firstValue("SELECT TEXT FROM SFFND_TEXT_OBJECT WHERE OBJECT_ID = ? AND LANGUAGE_CODE = ? ", params(objectId, languageCode),
				"TEXT");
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

	/**
	 * Sets the quantity and tracking flags of a component of the line.
	 */
	@Override
	public int updateDiscrepancyComponentInfo(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId, Number affectedQuantity, String serialFlag, String lotFlag) {
		String set = "AFFECTED_QTY = ?, SERIAL_FLAG = ?, LOT_FLAG = ?";
		return updateRow("SFQA_DISC_COMPONENT", set, "DISC_ID = ? AND DISC_LINE_NO = ? AND PART_DAT_COL_ID = ? AND ITEM_ID = ? ",
				affectedQuantity, serialFlag, lotFlag, discrepancyId, discrepancyLineNumber, partDataCollectionId,
						itemId);
	}

	/**
	 * Sets the status of all blocks of the line.
	 */
	@Override
	public int updateDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockStatus) {
		return updateRow("SFQA_DISC_ITEM_BLOCK_STATUS", "BLOCK_STATUS = ?", "DISC_ID = ? AND DISC_LINE_NO = ? ", blockStatus, discrepancyId,
				discrepancyLineNumber);
	}

	/**
	 * Whether the block of the line has the status.
	 */
	@Override
	public boolean isDiscBlockStatusPendingOrComplete(String discrepancyId, Number discrepancyLineNumber,
			String blockId, String blockStatus) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM_BLOCK_STATUS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND BLOCK_ID = ? AND BLOCK_STATUS = ? ",
				params(discrepancyId, discrepancyLineNumber, blockId, blockStatus));
	}

	@Override
	public void deleteDiscItemBlockStatus(String discrepancyId, Number discrepancyLineNumber, String blockId) {
		delete("DELETE FROM SFQA_DISC_ITEM_BLOCK_STATUS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND BLOCK_ID = ? ",
				params(discrepancyId, discrepancyLineNumber, blockId));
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

	/**
	 * Moves a sample unit of a lot of a line to another line of the discrepancy with a new lot (number,
	 * lot id and, when given, serial id).
	 */
	@Override
	public int updateDiscrepancyItemSerial(String discrepancyId, Number newLineNumber, String userName,
			Number discrepancyLineNumber, String oldLotNumber, String newLotNumber, String newLotId,
			String newSerialId, String sampleNumber) {
		String set = "DISC_LINE_NO = ?, UPDT_USERID = ?, LOT_NO = ?, LOT_ID = ?, SERIAL_ID = COALESCE(?, SERIAL_ID)";
		return updateRow("SFQA_DISC_ITEM_SERIAL", set, "DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? AND SAMPLE_NO = ? ", newLineNumber,
				userName, newLotNumber, newLotId, newSerialId, discrepancyId, discrepancyLineNumber, oldLotNumber,
						sampleNumber);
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

	/**
	 * The inspection orders of an order (as IS_LINKED_INSP_ORDER).
	 */
	@Override
	public List selectInspectionOrderFromOriginalOrder(String orderId) {
		String sql = "SELECT INSP_ORDER_ID AS IS_LINKED_INSP_ORDER FROM SFSQA_INSP_ORDER_DESC WHERE ASSOCIATED_ORDER_ID = ? ORDER BY DATE_CREATED ";
		return queryForList(sql, params(orderId));
	}

	/**
	 * The samples among the given ones (a list of numbers separated by commas or semicolons) on lines of
	 * the inspection order that are disposed in a rework order, with the number of the rework order.
	 */
	@Override
	public List selectSampleNoUsedInRelatedReworkOrder(String inspectionOrderId, String sampleNumbers) {
		List<String> samples = splitList(sampleNumbers == null ? null : sampleNumbers.replace(';', ','));
		String sql = "SELECT O.ORDER_NO, S.SAMPLE_NO FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = DI.DISC_ID "
				+ "AND S.DISC_LINE_NO = DI.DISC_LINE_NO JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = DI.DISP_ORDER_ID WHERE DI.INSP_ORDER_ID = ? "
				+ "AND S.SAMPLE_NO IN (" + placeholders(samples.size()) + ") AND DI.DISC_LINE_STATUS <> 'CANCEL' ";
		return queryForList(sql, params(inspectionOrderId, samples));
	}

	/**
	 * The queues the workflow of the task type leads to.
	 */
	@Override
	public List selectDiscrepancyOrCAQueues(String taskType) {
		return queryForList("SELECT DISTINCT TO_QUEUE_TYPE FROM SFFND_WORK_FLOW WHERE FROM_TASK_TYPE = ? AND TO_QUEUE_TYPE IS NOT NULL ",
				params(taskType));
	}

	/**
	 * The sample numbers of the units of a line (as SAMPLE_NOS).
	 */
	@Override
	public List selectDiscrepancySamples(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT SAMPLE_NO AS SAMPLE_NOS FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SAMPLE_NO IS NOT NULL "
				+ "ORDER BY SAMPLE_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public Map selectDiscReportHeaderInfo(String dispWorkOrderID, Number disPartRecNo) {
		throw notSupported("selectDiscReportHeaderInfo");
	}

	/**
	 * Marks a disposition task complete.
	 */
	@Override
	public int updateDispositionTask(String taskId) {
		return updateRow("SFFND_DISPOSITION_TASK", "STATUS = 'COMPLETE'", "TASK_ID = ? ", taskId);
	}

	@Override
	public List selectDiscBlockMode(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectDiscBlockMode");
	}

	/**
	 * The queue of the open disposition task of a line; null when it has none.
	 */
	@Override
	public Map selectDiscrepancyCurrentQueue(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT T.QUEUE_TYPE, T.TASK_ID FROM SFFND_DISPOSITION_TASK D JOIN SFFND_TASK T ON T.TASK_ID = D.TASK_ID "
				+ "WHERE D.DISC_ID = ? AND D.DISC_LINE_NO = ? AND T.STATUS NOT IN ('COMPLETE', 'CANCEL') ";
		return firstRow(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the line has a block that is mandatory in its current queue and still PENDING.
	 */
	@Override
	public boolean isExistsPendingBlocks(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_BLOCK_STATUS B JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = B.DISC_ID "
				+ "AND DI.DISC_LINE_NO = B.DISC_LINE_NO JOIN SFFND_EDITMODE_STATUS E ON E.DOC_TYPE = DI.DOC_TYPE AND E.DOC_SUB_TYPE = DI.DISC_TYPE "
				+ "AND E.WORK_FLOW = DI.ROUTE_TYPE AND E.STATUS = DI.DISC_LINE_STATUS AND E.BLOCK_ID = B.BLOCK_ID WHERE B.DISC_ID = ? "
				+ "AND B.DISC_LINE_NO = ? AND UPPER(E.EDIT_MODE) = 'MANDATORY' AND B.BLOCK_STATUS = 'PENDING' ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber));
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

	/**
	 * The first value of a column of a defect classification table (SFQA_DISC_PROCESS,
	 * SFQA_DISC_DEFECT and the like) for the line; throws EmptyResultDataAccessException when the line
	 * has no row. The table and column come from the caller and must be plain names.
	 */
	@Override
	public String selectDefectClassificationType(String discrepancyId, Number discrepancyLineNumber, String table,
			String column) {
		if (!table.matches("SFQA_DISC_[A-Z_]+") || !column.matches("[A-Z_]+")) {
			throw new IllegalArgumentException("Not a discrepancy line table and column: " + table + ", " + column);
		}
		List rows = queryForList("SELECT " + column + " FROM " + table + " WHERE DISC_ID = ? AND DISC_LINE_NO = ? ORDER BY " + column,
				params(discrepancyId, discrepancyLineNumber));
		if (rows.isEmpty()) {
			throw new EmptyResultDataAccessException(1);
		}
		return (String) ((Map) rows.get(0)).get(column);
	}

	/**
	 * The first component of the line with the component disposition type, with the remove, reinstall
	 * and final disposition flags; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectDiscrepancyComponentInfo(String discrepancyId, Number discrepancyLineNumber,
			String componentDispositionType) {
		String sql = "SELECT C.ITEM_ID, C.PART_DAT_COL_ID, C.PART_NO, C.PART_CHG, C.REF_DES, C.AFFECTED_QTY, C.FINAL_COMPONENT_DISP_FLAG, "
				+ "T.REMOVE_FLAG AS REMOVE_IN_DISP_FLAG, CASE WHEN T.REPLACE_WITH_SAME_PART_FLAG = 'Y' OR T.REINSTALL_SAME_UNIT_FLAG = 'Y' "
				+ "OR T.REPLACE_WITH_DIFF_PART_FLAG = 'Y' THEN 'Y' ELSE 'N' END AS REINSTALL_IN_DISP_FLAG FROM SFQA_DISC_COMPONENT C "
				+ "JOIN SFQA_COMP_DISP_TYPE_DEF T ON T.COMP_DISP_TYPE = C.COMP_DISP_TYPE WHERE C.DISC_ID = ? AND C.DISC_LINE_NO = ? "
				+ "AND C.COMP_DISP_TYPE = ? ORDER BY C.PART_DAT_COL_ID ";
		Map row = firstRow(sql, params(discrepancyId, discrepancyLineNumber, componentDispositionType));
		if (row == null) {
			throw new EmptyResultDataAccessException(1);
		}
		return row;
	}

	/**
	 * Sets the component disposition type and final disposition flag of a component of the line.
	 */
	@Override
	public int updateDiscrepancyComponentDisposition(String discrepancyId, Number discrepancyLineNumber,
			String partDataCollectionId, String itemId, String componentDispositionType, String userName,
			String finalComponentDispositionFlag) {
		String set = "COMP_DISP_TYPE = ?, UPDT_USERID = ?, FINAL_COMPONENT_DISP_FLAG = ?";
		return updateRow("SFQA_DISC_COMPONENT", set, "DISC_ID = ? AND DISC_LINE_NO = ? AND PART_DAT_COL_ID = ? AND ITEM_ID = ? ",
				componentDispositionType, userName, finalComponentDispositionFlag, discrepancyId,
						discrepancyLineNumber, partDataCollectionId,
				itemId);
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

	/**
	 * The edit mode flags of a block in the line's current queue (Y or N) with the block's status;
	 * throws EmptyResultDataAccessException when the line does not exist.
	 */
	@Override
	public Map selectBlockStatusFlagForDI(String discrepancyId, Number discrepancyLineNumber, String blockId) {
		String sql = "SELECT CASE WHEN UPPER(E.EDIT_MODE) = 'MANDATORY' THEN 'Y' ELSE 'N' END AS MANDATORY_FLAG, CASE WHEN "
				+ "UPPER(E.EDIT_MODE) = 'READONLY' THEN 'Y' ELSE 'N' END AS READONLY_FLAG, CASE WHEN UPPER(E.EDIT_MODE) = 'OPTIONAL' THEN 'Y' "
				+ "ELSE 'N' END AS OPTIONAL_FLAG, B.BLOCK_STATUS FROM SFQA_DISC_ITEM DI LEFT OUTER JOIN SFFND_EDITMODE_STATUS E "
				+ "ON E.DOC_TYPE = DI.DOC_TYPE AND E.DOC_SUB_TYPE = DI.DISC_TYPE AND E.WORK_FLOW = DI.ROUTE_TYPE AND E.STATUS = DI.DISC_LINE_STATUS "
				+ "AND E.BLOCK_ID = ? LEFT OUTER JOIN SFQA_DISC_ITEM_BLOCK_STATUS B ON B.DISC_ID = DI.DISC_ID AND B.DISC_LINE_NO = DI.DISC_LINE_NO "
				+ "AND B.BLOCK_ID = ? WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return queryForMap(sql, params(blockId, blockId, discrepancyId, discrepancyLineNumber));
	}

	@Override
	public List selectBlockIdNameList(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectBlockIdNameList");
	}

	/**
	 * The quantity of the component lot the parent unit consumed at the part data collection; throws
	 * EmptyResultDataAccessException when it consumed none.
	 */
	@Override
	public Number selectConsumedPartQtyForUnit(String parentItemId, String parentSerialNumber,
			String parentLotNumber, String partDataCollectionId, String lotNumber, String itemId) {
		String sql = "SELECT SUM(PART_QTY) FROM SFWID_AS_WORKED_BOM WHERE PARENT_ITEM_ID = ? AND PARENT_SERIAL_NO = ? AND PARENT_LOT_NO = ? "
				+ "AND PART_DAT_COL_ID = ? AND LOT_NO = ? AND ASGND_ITEM_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' HAVING COUNT(*) > 0 ";
		return (Number) queryForObject(sql, params(parentItemId, parentSerialNumber, parentLotNumber,
				partDataCollectionId, lotNumber, itemId),
				Number.class);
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

	/**
	 * The objects referenced in the texts of an operation or step of the order.
	 */
	@Override
	public List selectHtrefOperationText(String orderId, Number operationKey, Number stepKey) {
		String sql = "SELECT OBJECT_ID, REF_ID, TEXT_TYPE FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ";
		return queryForList(sql, params(orderId, operationKey, stepKey));
	}

	@Override
	public List selectOperationBuyoff(String disposGLobalID, Number disposMaxExecSequence,
			Number discrepancyLineNumber) {
		throw notSupported("selectOperationBuyoff");
	}

	/**
	 * The open lines of the inspection order.
	 */
	@Override
	public List selectActiveDiscrepancy(String inspectionOrderId) {
		String sql = "SELECT DISC_ID, DISC_LINE_NO, DISC_LINE_STATUS FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = ? AND DISC_LINE_STATUS NOT IN "
				+ CLOSED_LINE_STATUSES + " ORDER BY DISC_ID, DISC_LINE_NO ";
		return queryForList(sql, params(inspectionOrderId));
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

	/**
	 * Makes the first cause of the line (by cause type) its main cause when it has none.
	 */
	@Override
	public void updateMainCause(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_CAUSE SET MAIN_CAUSE_FLAG = 'Y', TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND CAUSE_TYPE = (SELECT MIN(C.CAUSE_TYPE) FROM SFQA_DISC_CAUSE C WHERE C.DISC_ID = ? "
				+ "AND C.DISC_LINE_NO = ?) AND NOT EXISTS (SELECT 1 FROM SFQA_DISC_CAUSE M WHERE M.DISC_ID = ? AND M.DISC_LINE_NO = ? "
				+ "AND M.MAIN_CAUSE_FLAG = 'Y') ";
		update(sql, params(discrepancyId, discrepancyLineNumber, discrepancyId, discrepancyLineNumber, discrepancyId,
				discrepancyLineNumber));
	}

	@Override
	public Map selectMainCauseInfo(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectMainCauseInfo");
	}

	@Override
	public String selectMainComponentPartNo(String disposGlobalId, Number discrepancyLineNumber) {
		throw notSupported("selectMainComponentPartNo");
	}

	/**
	 * The components of the line that have no component units.
	 */
	@Override
	public List selectOtherDiscrepancyComponentInformation(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT C.ITEM_ID, C.PART_NO, C.PART_CHG, C.AFFECTED_QTY, C.PART_DAT_COL_ID FROM SFQA_DISC_COMPONENT C WHERE C.DISC_ID = ? "
				+ "AND C.DISC_LINE_NO = ? AND NOT EXISTS (SELECT 1 FROM SFQA_DISC_COMPONENT_SERIAL S WHERE S.DISC_ID = C.DISC_ID "
				+ "AND S.DISC_LINE_NO = C.DISC_LINE_NO AND S.PART_DAT_COL_ID = C.PART_DAT_COL_ID AND S.ITEM_ID = C.ITEM_ID) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public List selectInspectionOrders(String serialId, Number lotQty) {
		throw notSupported("selectInspectionOrders");
	}

	/**
	 * The open lines, other than the given one, of the inspection order, with the responsible supplier
	 * and the status of the inspection order.
	 */
	@Override
	public List selectActiveDiscrepancyOnInspOrder(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber) {
		String sql = "SELECT DI.DISC_ID, DI.DISC_LINE_NO, DI.DISC_LINE_STATUS, DI.ITEM_ID, DI.RESP_LOCATION_ID AS SUPPLIER_ID, "
				+ "L.WORK_LOC AS SUPPLIER_CODE, O.STATUS FROM SFQA_DISC_ITEM DI JOIN SFSQA_INSP_ORDER_DESC O ON O.INSP_ORDER_ID = DI.INSP_ORDER_ID "
				+ "LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON L.LOCATION_ID = DI.RESP_LOCATION_ID WHERE DI.INSP_ORDER_ID = ? AND NOT (DI.DISC_ID = ? "
				+ "AND DI.DISC_LINE_NO = ?) AND DI.DISC_LINE_STATUS NOT IN " + CLOSED_LINE_STATUSES;
		return queryForList(sql, params(inspectionOrderId, discrepancyId, discrepancyLineNumber));
	}

	@Override
	public Number selectItemUnits(String discItemLineQuantitySampled, Number discrepancyLineNumber) {
		throw notSupported("selectItemUnits");
	}

	@Override
	public boolean selectDiscrepancySampleExists(String multiReferenceOpt, Number inspectionLevel) {
		throw notSupported("selectDiscrepancySampleExists");
	}

	/**
	 * Whether a lot of the line has no affected quantity.
	 */
	@Override
	public boolean selectDiscLotWithZeroQtyExists(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND COALESCE(AFFECTED_QTY, 0) = 0 ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The affected quantity of the lot row without a serial (N/A) of the line; throws
	 * EmptyResultDataAccessException when it has none.
	 */
	@Override
	public Number selectLotAffectedQuantity(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT AFFECTED_QTY FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_NO = 'N/A' ";
		return (Number) queryForObject(sql, params(discrepancyId, discrepancyLineNumber), Number.class);
	}

	/**
	 * The affected quantity of the lot row without a serial (N/A) of the lot of the line; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Number selectAffectedQuantityUsingLotNo(String discrepancyId, Number discrepancyLineNumber,
			String lotNumber) {
		String sql = "SELECT AFFECTED_QTY FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND LOT_NO = ? AND SERIAL_NO = 'N/A' ";
		return (Number) queryForObject(sql, params(discrepancyId, discrepancyLineNumber, lotNumber), Number.class);
	}

	/**
	 * Lowers the affected quantity of the lot row without a serial (N/A) of the line by the quantity
	 * split off it.
	 */
	@Override
	public int updateDiscrepancyItemLot(Number quantity, String discrepancyId, Number discrepancyLineNumber) {
		return updateRow("SFQA_DISC_ITEM_SERIAL", "AFFECTED_QTY = AFFECTED_QTY - ?", "DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_NO = 'N/A' ",
				quantity, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * The as-worked BOM rows that install the component unit (item, serial and lot) in the parent unit,
	 * with their order. The first argument is not used.
	 */
	@Override
	public List selectAsWorkedBomInformationForComponentLot(String unused, String serialId, String lotId,
			String itemId, String parentSerialId, String parentLotId) {
		String sql = "SELECT ORDER_ID, ORDER_NO, OPER_KEY, STEP_KEY, PART_QTY FROM SFWID_AS_WORKED_BOM WHERE SERIAL_ID = ? AND LOT_ID = ? "
				+ "AND ASGND_ITEM_ID = ? AND PARENT_SERIAL_ID = ? AND PARENT_LOT_ID = ? AND COALESCE(REMOVE_FLAG, 'N') = 'N' ";
		return queryForList(sql, params(serialId, lotId, itemId, parentSerialId, parentLotId));
	}

	@Override
	public Map selectDispositionOrderInfo(String tuvIniId, Number sampleSequence) {
		throw notSupported("selectDispositionOrderInfo");
	}

	@Override
	public boolean selectDiscrepancyItemSerialExists(String itemNewRemovalText, Number rtuLabRepl) {
		throw notSupported("selectDiscrepancyItemSerialExists");
	}

	/**
	 * The lines of an inspection item (step, item and count) of the inspection order that are not
	 * cancelled.
	 */
	@Override
	public List selectDiscrepancyItemsHavingSameInspItem(String inspectionOrderId, String inspectionStepId,
			String inspectionItemId, Number inspectionItemCount) {
		String sql = "SELECT DISC_ID, DISC_LINE_NO, DISC_LINE_STATUS FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? "
				+ "AND INSP_ITEM_ID = ? AND INSP_ITEM_COUNT = ? AND DISC_LINE_STATUS <> 'CANCEL' ";
		return queryForList(sql, params(inspectionOrderId, inspectionStepId, inspectionItemId, inspectionItemCount));
	}

	/**
	 * Deletes the block statuses of the line except those of the excluded blocks (a list of SQL
	 * literals).
	 */
	@Override
	public void deleteDiscItemBlockStatusWithExcludeBlocks(String discrepancyId, Number discrepancyLineNumber,
			String excludedBlocks) {
		List<String> excluded = splitList(excludedBlocks);
		String sql = "DELETE FROM SFQA_DISC_ITEM_BLOCK_STATUS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND BLOCK_ID NOT IN ("
				+ placeholders(excluded.size()) + ") ";
		delete(sql, params(discrepancyId, discrepancyLineNumber, excluded));
	}

	/**
	 * The open lines of the order with their units and the quantities of the order.
	 */
	@Override
	public List selectActiveDiscrepanciesForWorkOrder(String orderId) {
		String sql = "SELECT DI.DISC_ID, DI.DISC_LINE_NO, S.SERIAL_ID, S.LOT_ID, DI.ORDER_ID, O.ORDER_NO, O.ORDER_QTY, O.ORDER_SCRAP_QTY, "
				+ "O.ORDER_STOP_QTY, O.ORDER_COMPLETE_QTY FROM SFQA_DISC_ITEM DI JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = DI.ORDER_ID "
				+ "LEFT OUTER JOIN SFQA_DISC_ITEM_SERIAL S ON S.DISC_ID = DI.DISC_ID AND S.DISC_LINE_NO = DI.DISC_LINE_NO WHERE DI.ORDER_ID = ? "
				+ "AND DI.DISC_LINE_STATUS NOT IN " + CLOSED_LINE_STATUSES;
		return queryForList(sql, params(orderId));
	}

	/**
	 * The open lines on units with the serial ids (a list of SQL literals) in the lot, with the holds of
	 * the lines that are not closed.
	 */
	@Override
	public List selectActiveDiscrepanciesForSerials(String serialIdList, String lotId) {
		List<String> serialIds = splitList(serialIdList);
		String sql = "SELECT DI.DISC_ID, DI.DISC_LINE_NO, S.SERIAL_ID, H.HOLD_ID, H.ORDER_ID FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_ITEM_SERIAL S "
				+ "ON S.DISC_ID = DI.DISC_ID AND S.DISC_LINE_NO = DI.DISC_LINE_NO LEFT OUTER JOIN SFWID_HOLDS H ON H.HOLD_REF2 = DI.DISC_ID "
				+ "AND H.HOLD_REF3 = CAST(DI.DISC_LINE_NO AS VARCHAR(10)) AND H.HOLD_STATUS <> 'CLOSED' WHERE S.SERIAL_ID IN ("
				+ placeholders(serialIds.size()) + ") AND S.LOT_ID = ? AND DI.DISC_LINE_STATUS NOT IN " + CLOSED_LINE_STATUSES;
		return queryForList(sql, params(serialIds, lotId));
	}

	/**
	 * Sets the status of the line when all its units are scrapped (and it has units).
	 */
	@Override
	public int updateDiscrepancyItemStatusIfContainsOnlyScrappedUnits(String lineStatus, String userName,
			String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET DISC_LINE_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND EXISTS (SELECT 1 FROM SFQA_DISC_ITEM_SERIAL S "
				+ "WHERE S.DISC_ID = SFQA_DISC_ITEM.DISC_ID AND S.DISC_LINE_NO = SFQA_DISC_ITEM.DISC_LINE_NO) AND NOT EXISTS (SELECT 1 "
				+ "FROM SFQA_DISC_ITEM_SERIAL S LEFT OUTER JOIN SFWID_AS_WORKED_ITEM W ON W.SERIAL_ID = S.SERIAL_ID AND W.LOT_ID = S.LOT_ID "
				+ "WHERE S.DISC_ID = SFQA_DISC_ITEM.DISC_ID AND S.DISC_LINE_NO = SFQA_DISC_ITEM.DISC_LINE_NO "
				+ "AND COALESCE(W.SCRAP_FLAG, 'N') <> 'Y') ";
		return update(sql, params(lineStatus, userName, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The blocks of the line that both the old and the new route of the document type and discrepancy
	 * type define. The queue type is not used.
	 */
	@Override
	public List selectDiscItemBlocksToExclude(String oldRouteType, String routeType, String documentType,
			String discrepancyType, String queueType, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT B.BLOCK_ID FROM SFQA_DISC_ITEM_BLOCK_STATUS B WHERE B.DISC_ID = ? AND B.DISC_LINE_NO = ? AND EXISTS (SELECT 1 "
				+ "FROM SFFND_EDITMODE_STATUS E WHERE E.DOC_TYPE = ? AND E.DOC_SUB_TYPE = ? AND E.WORK_FLOW = ? AND E.BLOCK_ID = B.BLOCK_ID) "
				+ "AND EXISTS (SELECT 1 FROM SFFND_EDITMODE_STATUS E WHERE E.DOC_TYPE = ? AND E.DOC_SUB_TYPE = ? AND E.WORK_FLOW = ? "
				+ "AND E.BLOCK_ID = B.BLOCK_ID) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, documentType, discrepancyType,
				oldRouteType, documentType,
				discrepancyType, routeType));
	}

	/**
	 * Copies the image list objects of a discrepancy to another discrepancy.
	 */
	@Override
	public void copyDiscrepancyRecordMMObjects(String newDiscrepancyId, String userName, String discrepancyId) {
		String columns = "OBJECT_DAT_COL_ID, REF_ID, OBJECT_ID, BLOCK_ID, DISPLAY_LINE_NO, RTF_LINK_ID";
		String sql = "INSERT INTO SFQA_DISC_DESC_MM_OBJECTS (DISC_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, "
				+ columns + ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_DESC_MM_OBJECTS WHERE DISC_ID = ? ";
		insert(sql, params(newDiscrepancyId, userName, discrepancyId));
	}

	/**
	 * Whether the user is (effectively) in a security group of the line.
	 */
	@Override
	public boolean checkIfUserHasSecurityGroup(String discrepancyId, Number discrepancyLineNumber, String userName) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_SEC_GRP G JOIN SFFND_USER_SEC_GRP U ON U.SECURITY_GROUP = G.SECURITY_GROUP "
				+ "WHERE G.DISC_ID = ? AND G.DISC_LINE_NO = ? AND U.USERID = ? AND (U.EFFECTIVE_START_DATE IS NULL OR U.EFFECTIVE_START_DATE <= "
				+ getTimestampFunction() + ") AND (U.EFFECTIVE_END_DATE IS NULL OR U.EFFECTIVE_END_DATE >= " + getTimestampFunction() + ") ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, userName));
	}

	/**
	 * The display line numbers of the image list objects of a reference of a discrepancy, in order.
	 */
	@Override
	public List<Map<String, Number>> selectDiscrepancyRecordMMObjectsDisplayLineNoList(String discrepancyId,
			String referenceId) {
		String sql = "SELECT DISPLAY_LINE_NO FROM SFQA_DISC_DESC_MM_OBJECTS WHERE DISC_ID = ? AND REF_ID = ? ORDER BY DISPLAY_LINE_NO ";
		return queryForList(sql, params(discrepancyId, referenceId));
	}

	/**
	 * The display line numbers of the image list objects of a reference of the line, in order.
	 */
	@Override
	public List<Map<String,Number>> selectDiscrepancyMMObjectsDisplayLineNoList(String discrepancyId,
			Number discrepancyLineNumber, String referenceId) {
		String sql = "SELECT DISPLAY_LINE_NO FROM SFQA_DISC_ITEM_MM_OBJECTS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, referenceId));
	}

	@Override
	public List selectSupplierForWoDiscrepancy(String disposGlobalId) {
		throw notSupported("selectSupplierForWoDiscrepancy");
	}

	@Override
	public List selectSupplierForSqaDiscrepancy(String cAusTupper, String disPartRecNo, boolean flag) {
		throw notSupported("selectSupplierForSqaDiscrepancy");
	}

	/**
	 * Whether the block is mandatory in the line's current queue and still PENDING.
	 */
	@Override
	public boolean isBlockMandatoryAndPending(String discrepancyId, Number discrepancyLineNumber, String blockId) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM_BLOCK_STATUS B JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = B.DISC_ID "
				+ "AND DI.DISC_LINE_NO = B.DISC_LINE_NO JOIN SFFND_EDITMODE_STATUS E ON E.DOC_TYPE = DI.DOC_TYPE AND E.DOC_SUB_TYPE = DI.DISC_TYPE "
				+ "AND E.WORK_FLOW = DI.ROUTE_TYPE AND E.STATUS = DI.DISC_LINE_STATUS AND E.BLOCK_ID = B.BLOCK_ID WHERE B.DISC_ID = ? "
				+ "AND B.DISC_LINE_NO = ? AND B.BLOCK_ID = ? AND UPPER(E.EDIT_MODE) = 'MANDATORY' AND B.BLOCK_STATUS = 'PENDING' ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, blockId));
	}

	@Override
	public int selectDiscrepancyItemDistinctLotNoCount(String discrepancyId, Number discrepancyLineNumber) {
		return queryForInt("SELECT COUNT(DISTINCT LOT_NO) FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? ",
				params(discrepancyId, discrepancyLineNumber));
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

	/**
	 * Copies a lien of a line to another line of its discrepancy under a new lien id.
	 */
	@Override
	public int copyDiscrepancyLienDetail(Number lineNumber, String lienId, String newLienId) {
		String columns = "DISC_ID, PART_NO, SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO, INH_LIEN_ID, LIEN_STATUS, LIEN_START_DATE, LIEN_END_DATE, "
				+ "LIEN_DISC_PERSIST_AUTH_FLAG, AUTHORIZATION_NOTES, LIEN_PERSIST_UPTO_ITEM_ID";
		String sql = "INSERT INTO SFQA_DISC_LIENS (LIEN_ID, DISC_LINE_NO, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, "
				+ columns + ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFQA_DISC_LIENS WHERE LIEN_ID = ? ";
		return update(sql, params(newLienId, lineNumber, ContextUtil.getUsername(), lienId));
	}

	/**
	 * Copies a hold of a lien to a new hold of the new lien and the new line of the discrepancy. The old
	 * lien id is not used.
	 */
	@Override
	public int copyHoldDetail(Number lineNumber, String lienId, String newLienId, String newHoldId, String oldHoldId) {
		String sql = "INSERT INTO SFWID_HOLDS (HOLD_ID, HOLD_REF1, HOLD_REF3, " + HOLD_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, ?, " + HOLD_COLUMNS + ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFWID_HOLDS WHERE HOLD_ID = ? ";
		return update(sql, params(newHoldId, newLienId, String.valueOf(lineNumber), ContextUtil.getUsername(),
				oldHoldId));
	}

	/**
	 * Copies a hold of a line whose units are neither serial nor lot controlled to a new hold of the new
	 * line (HOLD_REF3) of the discrepancy. The old line and the discrepancy are not used.
	 */
	@Override
	public int copyHoldDetailForNoneUnits(Number lineNumber, Number discrepancyLineNumber, String discrepancyId,
			String newHoldId, String oldHoldId) {
		String sql = "INSERT INTO SFWID_HOLDS (HOLD_ID, HOLD_REF1, HOLD_REF3, " + HOLD_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, HOLD_REF1, ?, " + HOLD_COLUMNS + ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFWID_HOLDS WHERE HOLD_ID = ? ";
		return update(sql, params(newHoldId, String.valueOf(lineNumber), ContextUtil.getUsername(), oldHoldId));
	}

	/**
	 * The holds of a lien (HOLD_REF1) that are not closed.
	 */
	@Override
	public List getOldHoldIds(String lienId) {
		return queryForList("SELECT HOLD_ID, ORDER_ID FROM SFWID_HOLDS WHERE HOLD_REF1 = ? AND HOLD_STATUS <> 'CLOSED' ", params(lienId));
	}

	/**
	 * Copies the units of a hold to another hold.
	 */
	@Override
	public int copySerialHoldDetail(String newHoldId, String oldHoldId) {
		String sql = "INSERT INTO SFWID_SERIAL_HOLDS (HOLD_ID, ORDER_ID, LOT_ID, SERIAL_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, "
				+ "ORDER_ID, LOT_ID, SERIAL_ID, ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFWID_SERIAL_HOLDS WHERE HOLD_ID = ? ";
		return update(sql, params(newHoldId, ContextUtil.getUsername(), oldHoldId));
	}

	/**
	 * Copies the responsible resources of a hold to another hold.
	 */
	@Override
	public int copyHoldResourceType(String newHoldId, String oldHoldId) {
		String sql = "INSERT INTO SFWID_RESP_RESOURCES (HOLD_ID, ORDER_ID, RESP_DEPARTMENT_ID, RESP_RESOURCE_TYPE, RESP_RESOURCE_NO, "
				+ "UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ORDER_ID, RESP_DEPARTMENT_ID, RESP_RESOURCE_TYPE, RESP_RESOURCE_NO, ?, "
				+ getTimestampFunction() + ", 'INSERTED' FROM SFWID_RESP_RESOURCES WHERE HOLD_ID = ? ";
		return update(sql, params(newHoldId, ContextUtil.getUsername(), oldHoldId));
	}

	/**
	 * The holds of the line (HOLD_REF2 the discrepancy, HOLD_REF3 the line) with the disposition order
	 * and alteration of the line.
	 */
	@Override
	public List selectDiscrepancyHoldId(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT H.HOLD_ID, H.ORDER_ID, H.HOLD_STATUS, H.HOLD_TYPE, DI.DISP_ORDER_ID, DI.ALT_ID FROM SFWID_HOLDS H "
				+ "JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = H.HOLD_REF2 WHERE H.HOLD_REF2 = ? AND H.HOLD_REF3 = ? AND DI.DISC_LINE_NO = ? ";
		return queryForList(sql, params(discrepancyId, String.valueOf(discrepancyLineNumber), discrepancyLineNumber));
	}

	@Override
	public int deleteDiscrepancyItemSerialsForAffectedQtyZero(String disprespworkorderid,
			Number discrapancycomponentline) {
		throw notSupported("deleteDiscrepancyItemSerialsForAffectedQtyZero");
	}

	/**
	 * The discrepancy lines whose responsible location (and department and work center, where
	 * both name one) is one of the user's work centers, with their order and disposition order
	 * numbers, the reject and responsible work location, department and center names, the line's
	 * part as the rejected part, their latest disposition task (QUEUE_TYPE, TASK_STATUS, TASK_ID)
	 * and the whole days since the discrepancy started ("Days"). The end unit and the merged
	 * disposition document are not kept on a line and come back null. The caller's filter (a
	 * condition on the result columns, built by the caller) is appended as given.
	 */
	@Override
	public List<Map<String, Object>> selectDiscItemByResponsibleLocDeptCenterDetail(String userId, String whereClause) {
		StringBuffer sql = new StringBuffer("SELECT * FROM ( SELECT O.ORDER_NO, DI.DISC_ID, DI.DISC_LINE_NO, DI.DISC_LINE_TITLE, "
				+ "DI.DISC_LINE_STATUS, DI.ITEM_ID, DI.AFFECTED_QTY, DI.ROUTE_TYPE, DI.DISP_TYPE, DI.CUST_NOTIF_FLAG, DI.DISP_INSTR_TYPE, "
				+ "DI.DISP_ORDER_ID, DI.DISP_DOC_TYPE, DI.DISP_DOC_NO, DI.PROGRAM, CAST(NULL AS VARCHAR2(40)) AS END_UNIT_NO, "
				+ "CAST(NULL AS VARCHAR2(40)) AS END_UNIT_TYPE, "
				+ "RL.WORK_LOC AS REJECT_WORK_LOC, RD.WORK_DEPT AS REJECT_WORK_DEPT, RC.WORK_CENTER AS REJECT_WORK_CENTER, "
				+ "PC.WORK_CENTER AS RESP_WORK_CENTER, DI.NOTES, DI.PO_LINE_ITEM, DI.PART_NO AS REJECT_PART_NO, DI.CA_FLAG, DI.CA_ID, "
				+ "DI.CA_REQUEST_ID, CAST(NULL AS VARCHAR2(40)) AS MERGED_DISP_DOC_TYPE, CAST(NULL AS VARCHAR2(40)) AS MERGED_DISP_DOC_NO, "
				+ "K.QUEUE_TYPE, K.STATUS AS TASK_STATUS, "
				+ "K.TASK_ID, DI.UPDT_USERID, DI.TIME_STAMP, DI.ITEM_TYPE, DI.ITEM_SUBTYPE, D.DISC_START_DATE AS \"Days\", "
				+ "DI.SECURITY_GROUP, DO.ORDER_NO AS DISP_ORDER_NO FROM SFQA_DISC_ITEM DI JOIN SFQA_DISC_DESC D ON D.DISC_ID = DI.DISC_ID "
				+ "LEFT JOIN SFWID_ORDER_DESC O ON O.ORDER_ID = DI.ORDER_ID LEFT JOIN SFWID_ORDER_DESC DO ON DO.ORDER_ID = DI.DISP_ORDER_ID "
				+ "LEFT JOIN SFFND_TASK K ON K.TASK_ID = ( SELECT MAX(T.TASK_ID) FROM SFFND_DISPOSITION_TASK T WHERE T.DISC_ID = DI.DISC_ID "
				+ "AND T.DISC_LINE_NO = DI.DISC_LINE_NO ) LEFT JOIN SFFND_WORK_LOC_DEF RL ON RL.LOCATION_ID = DI.REJECT_LOCATION_ID "
				+ "LEFT JOIN SFFND_WORK_DEPT_DEF RD ON RD.DEPARTMENT_ID = DI.REJECT_DEPARTMENT_ID "
				+ "LEFT JOIN SFFND_WORK_CENTER_DEF RC ON RC.CENTER_ID = DI.REJECT_CENTER_ID "
				+ "LEFT JOIN SFFND_WORK_CENTER_DEF PC ON PC.CENTER_ID = DI.RESP_CENTER_ID "
				+ "WHERE EXISTS ( SELECT 1 FROM SFFND_USER_WORK_CENTERS W WHERE W.USERID = ? AND W.ASGND_LOCATION_ID = DI.RESP_LOCATION_ID "
				+ "AND ( W.ASGND_DEPARTMENT_ID IS NULL OR DI.RESP_DEPARTMENT_ID IS NULL OR W.ASGND_DEPARTMENT_ID = DI.RESP_DEPARTMENT_ID ) "
				+ "AND ( W.ASGND_CENTER_ID IS NULL OR DI.RESP_CENTER_ID IS NULL OR W.ASGND_CENTER_ID = DI.RESP_CENTER_ID ) ) ) X ");
		if (StringUtils.isNotBlank(whereClause)) {
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		sql.append("ORDER BY DISC_ID, DISC_LINE_NO ");
		List<Map<String, Object>> rows = queryForList(sql.toString(), params(userId));
		long now = System.currentTimeMillis();
		for (Map<String, Object> row : rows) {
			Object started = row.get("Days");
			row.put("Days", started instanceof Date ? Long.valueOf((now - ((Date) started).getTime()) / (24L * 60 * 60 * 1000)) : null);
		}
		return rows;
	}

	/**
	 * The line whose disposition text the operation or step has under the text type, when the line has
	 * a VERIFY REWORK HOLD that is not closed.
	 */
	@Override
	public List<Map<String, Object>> selectDiscrepancyItemWhichHaveVerifyReworkHold(String orderId,
			Number operationKey, Number stepKey, String textType) {
		String sql = "SELECT T.DISC_ID, T.DISC_LINE_NO, T.STEP_KEY, H.HOLD_ID FROM SFWID_OPER_TEXT T JOIN SFWID_HOLDS H ON H.HOLD_REF2 = T.DISC_ID "
				+ "AND H.HOLD_REF3 = CAST(T.DISC_LINE_NO AS VARCHAR(10)) WHERE T.ORDER_ID = ? AND T.OPER_KEY = ? AND T.STEP_KEY = ? "
				+ "AND T.TEXT_TYPE = ? AND H.HOLD_TYPE = 'VERIFY REWORK HOLD' AND H.HOLD_STATUS <> 'CLOSED' ";
		return queryForList(sql, params(orderId, operationKey, stepKey, textType));
	}

	@Override
	public List<Map<String, Object>> selectDIForDispOrderWhichHaveVerifyReworkHold(String orderID) {
		throw notSupported("selectDIForDispOrderWhichHaveVerifyReworkHold");
	}
	// ------------------------------------------------------------------ creating and changing lines
	// (added for the discrepancy services of sfqa, sfor and sfsqa)

	/**
	 * The columns a new discrepancy may be given (SFQA_DISC_DESC), besides its id and the audit
	 * columns.
	 */
	private static final java.util.Set<String> NEW_DISCREPANCY_COLUMNS = columnSet("DISC_TYPE, DISC_STATUS, PO_NO, PO_RELEASE, "
			+ "DISC_START_DATE, DISC_TITLE, " + ucf("UCF_DISC_"));

	/**
	 * The columns of a line (SFQA_DISC_ITEM) the services may set, besides its key and the audit
	 * columns.
	 */
	private static final java.util.Set<String> LINE_COLUMNS = columnSet(LINE_PART_COLUMNS + ", " + LINE_DATA_COLUMNS
			+ ", ROUTE_TYPE, DISC_LINE_STATUS, DISC_LINE_TITLE, AFFECTED_QTY, INSPECTED_QTY, ORDER_ID, OPER_KEY, "
			+ "INSP_ITEM_NO, PO_LINE_ITEM, REJECT_COMPONENT_FLAG, RESP_SUPPLIER_CODE, LIEN_DISC_STOP_ORDERS, LIEN_DISC_INH_STOP_ORDERS, "
			+ "DISP_TYPE, DISP_INSTR_TYPE, DISP_DOC_TYPE, DISP_DOC_NO, DISP_DOC_REV, CUST_NOTIF_FLAG, RELATED_INSP_ORDER_ID, "
			+ ucf("UCF_DISC_ITEM_"));

	/** The columns of a part of an operation or step of an order (SFWID_OPER_ITEMS) the services may set. */
	private static final java.util.Set<String> ORDER_PART_COLUMNS = columnSet("PART_DAT_COL_ID, PLND_ITEM_ID, PART_NO, PART_CHG, "
			+ "REF_DES, REF_DES_PREF_RANK, FIND_NO, PLND_ITEM_QTY, PART_ACTION, ITEM_NOTES, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, "
			+ "OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, OVER_CONSUMPTION_FLAG, ORIENTATION_FLAG, CROSS_ORDER_FLAG, "
			+ "ITEM_CATEGORY, STORE_LOC, UNLOADING_POINT, OPTIONAL_FLAG, REF_ID, REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG, "
			+ "UID_ENTRY_NAME, UID_ITEM_FLAG, DISPLAY_LINE_NO, BOM_LINE_NO, PHANTOM_KIT_PART_NO, REPLACEMENT_PART_NO, "
			+ "REPLACEMENT_PART_CHG, BOM_COMP_ID, UOM, " + ucf("UCF_PLAN_ITEM_"));

	/** The columns of a tool of an operation or step of an order (SFWID_OPER_TOOL) the services may set. */
	private static final java.util.Set<String> ORDER_TOOL_COLUMNS = columnSet("TOOL_ID, TOOL_NO, TOOL_CHG, TOOL_NOTES, SERIAL_FLAG, "
			+ "EXP_FLAG, QTY, ORIENTATION_FLAG, REF_ID, OPTIONAL_FLAG, CROSS_ORDER_FLAG, DISPLAY_LINE_NO, OVERUSE_FLAG, "
			+ "BOM_COMP_TOOL_ID, " + ucf("UCF_PLAN_TOOL_"));

	/** The columns of a buyoff of an operation or step of an order (SFWID_OPER_BUYOFF) the services may set. */
	private static final java.util.Set<String> ORDER_BUYOFF_COLUMNS = columnSet("BUYOFF_ID, BUYOFF_TYPE, BUYOFF_CERT, REF_ID, "
			+ "OPTIONAL_FLAG, CROSS_ORDER_FLAG, BUYOFF_TITLE, DISPLAY_LINE_NO, " + ucf("UCF_OPER_BUYOFF_"));

	/**
	 * Creates a discrepancy with the given column values (column name to value) for the current
	 * user; the status is IN PROCESS and the start date today unless given.
	 */
	@Override
	public void insertNewDiscrepancy(String discrepancyId, Map<String, Object> columnValues) {
		Map<String, Object> values = checkedColumns(columnValues, NEW_DISCREPANCY_COLUMNS, "SFQA_DISC_DESC");
		if (values.get("DISC_STATUS") == null) {
			values.put("DISC_STATUS", "IN PROCESS");
		}
		if (values.get("DISC_START_DATE") == null) {
			values.put("DISC_START_DATE", new Date());
		}
		insertColumns("SFQA_DISC_DESC", "DISC_ID", discrepancyId, null, null, values);
	}

	/**
	 * Creates a line of a discrepancy with the given column values (column name to value) for the
	 * current user.
	 */
	@Override
	public void insertNewDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Map<String, Object> columnValues) {
		insertColumns("SFQA_DISC_ITEM", "DISC_ID", discrepancyId, "DISC_LINE_NO", discrepancyLineNumber,
				checkedColumns(columnValues, LINE_COLUMNS, "SFQA_DISC_ITEM"));
	}

	/**
	 * Sets the given columns of a line (column name to value) for the current user; returns the
	 * number of lines changed.
	 */
	@Override
	public int updateDiscrepancyItemColumns(String discrepancyId, Number discrepancyLineNumber, Map<String, Object> columnValues) {
		Map<String, Object> values = checkedColumns(columnValues, LINE_COLUMNS, "SFQA_DISC_ITEM");
		StringBuffer set = new StringBuffer("UPDT_USERID = ?");
		List<Object> arguments = new ArrayList<Object>();
		arguments.add(ContextUtil.getUsername());
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			set.append(", ").append(entry.getKey()).append(" = ?");
			arguments.add(entry.getValue());
		}
		arguments.add(discrepancyId);
		arguments.add(discrepancyLineNumber);
		return updateRow("SFQA_DISC_ITEM", set.toString(), "DISC_ID = ? AND DISC_LINE_NO = ? ", arguments.toArray());
	}

	/**
	 * Sets the affected quantity of a line to the sum of the affected quantities of its units;
	 * a line without units keeps its quantity. Returns the number of lines changed.
	 */
	@Override
	public int updateDiscrepancyItemAffectedQuantityFromUnits(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET AFFECTED_QTY = (SELECT SUM(S.AFFECTED_QTY) FROM SFQA_DISC_ITEM_SERIAL S "
				+ "WHERE S.DISC_ID = SFQA_DISC_ITEM.DISC_ID AND S.DISC_LINE_NO = SFQA_DISC_ITEM.DISC_LINE_NO), UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = 'UPDATED' WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND EXISTS (SELECT 1 FROM SFQA_DISC_ITEM_SERIAL X WHERE X.DISC_ID = SFQA_DISC_ITEM.DISC_ID "
				+ "AND X.DISC_LINE_NO = SFQA_DISC_ITEM.DISC_LINE_NO) ";
		return update(sql, params(ContextUtil.getUsername(), discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The edit modes of the blocks of a document type, subtype and workflow in each status
	 * (STATUS, BLOCK_ID, EDIT_MODE).
	 */
	@Override
	public List selectBlockEditModes(String documentType, String documentSubType, String workFlow) {
		String sql = "SELECT STATUS, BLOCK_ID, EDIT_MODE FROM SFFND_EDITMODE_STATUS WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? "
				+ "AND WORK_FLOW = ? AND BLOCK_ID IS NOT NULL ";
		return queryForList(sql, params(documentType, documentSubType, workFlow));
	}

	/**
	 * The id of a work location by its name; null when it does not exist.
	 */
	@Override
	public String selectWorkLocationId(String workLocation) {
		return (String) firstValue("SELECT LOCATION_ID FROM SFFND_WORK_LOC_DEF WHERE WORK_LOC = ? ", params(workLocation),
				"LOCATION_ID");
	}

	/**
	 * The id of a work department by its location and name; null when it does not exist.
	 */
	@Override
	public String selectWorkDepartmentId(String workLocation, String workDepartment) {
		return (String) firstValue("SELECT DEPARTMENT_ID FROM SFFND_WORK_DEPT_DEF WHERE WORK_LOC = ? AND WORK_DEPT = ? ",
				params(workLocation, workDepartment), "DEPARTMENT_ID");
	}

	/**
	 * The id of a work center by its location, department and name; null when it does not exist.
	 */
	@Override
	public String selectWorkCenterId(String workLocation, String workDepartment, String workCenter) {
		return (String) firstValue("SELECT CENTER_ID FROM SFFND_WORK_CENTER_DEF WHERE WORK_LOC = ? AND WORK_DEPT = ? AND WORK_CENTER = ? ",
				params(workLocation, workDepartment, workCenter), "CENTER_ID");
	}

	/**
	 * The text object references (REF_ID, OBJECT_ID) of a text type of a line.
	 */
	@Override
	public List selectDiscItemTextObjectReferences(String discrepancyId, Number discrepancyLineNumber, String textType) {
		String sql = "SELECT REF_ID, OBJECT_ID FROM SFFND_HTREF_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? "
				+ "AND UPPER(OBJECT_NAME) = 'TEXTOBJECT' ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, textType));
	}

	/**
	 * Deletes a reference of a text of a line.
	 */
	@Override
	public int deleteDiscItemTextReference(String discrepancyId, Number discrepancyLineNumber, String referenceId) {
		return delete("DELETE FROM SFFND_HTREF_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND REF_ID = ? ",
				params(discrepancyId, discrepancyLineNumber, referenceId));
	}

	/**
	 * The text object references (REF_ID, OBJECT_ID) of a text type of a discrepancy.
	 */
	@Override
	public List selectDiscTextObjectReferences(String discrepancyId, String textType) {
		String sql = "SELECT REF_ID, OBJECT_ID FROM SFFND_HTREF_DISC_TEXT WHERE DISC_ID = ? AND TEXT_TYPE = ? "
				+ "AND UPPER(OBJECT_NAME) = 'TEXTOBJECT' ";
		return queryForList(sql, params(discrepancyId, textType));
	}

	/**
	 * Deletes a reference of a text of a discrepancy.
	 */
	@Override
	public int deleteDiscTextReference(String discrepancyId, String referenceId) {
		return delete("DELETE FROM SFFND_HTREF_DISC_TEXT WHERE DISC_ID = ? AND REF_ID = ? ", params(discrepancyId, referenceId));
	}

	/**
	 * Deletes the references of the disposition instruction texts of lines to a text object.
	 */
	@Override
	public int deleteDiscItemTextObjectReferencesOfObject(String textObjectId) {
		String sql = "DELETE FROM SFFND_HTREF_DISC_ITEM_TEXT WHERE OBJECT_ID = ? AND UPPER(OBJECT_NAME) = 'TEXTOBJECT' "
				+ "AND UPPER(TEXT_TYPE) LIKE 'DISP%' ";
		return delete(sql, params(textObjectId));
	}

	/**
	 * Adds a part to an operation or step of an order (the disposition order of a line) with the
	 * given column values; the operation and step numbers are those of the step, a part without a
	 * data collection id gets a new one and a part without a display line number goes last.
	 */
	@Override
	public void insertDispositionPart(String orderId, Number operationKey, Number stepKey, Map<String, Object> columnValues) {
		Map<String, Object> values = checkedColumns(columnValues, ORDER_PART_COLUMNS, "SFWID_OPER_ITEMS");
		if (values.get("PART_DAT_COL_ID") == null) {
			values.put("PART_DAT_COL_ID", soluminaSequence.nextStringValue());
		}
		insertOrderStepRow("SFWID_OPER_ITEMS", orderId, operationKey, stepKey, values);
	}

	/**
	 * Adds a tool to an operation or step of an order with the given column values; a tool without
	 * a display line number goes last.
	 */
	@Override
	public void insertDispositionTool(String orderId, Number operationKey, Number stepKey, Map<String, Object> columnValues) {
		insertOrderStepRow("SFWID_OPER_TOOL", orderId, operationKey, stepKey,
				checkedColumns(columnValues, ORDER_TOOL_COLUMNS, "SFWID_OPER_TOOL"));
	}

	/**
	 * Adds a buyoff to an operation or step of an order with the given column values; a buyoff
	 * without an id gets a new one and one without a display line number goes last.
	 */
	@Override
	public void insertDispositionBuyoff(String orderId, Number operationKey, Number stepKey, Map<String, Object> columnValues) {
		Map<String, Object> values = checkedColumns(columnValues, ORDER_BUYOFF_COLUMNS, "SFWID_OPER_BUYOFF");
		if (values.get("BUYOFF_ID") == null) {
			values.put("BUYOFF_ID", soluminaSequence.nextStringValue());
		}
		insertOrderStepRow("SFWID_OPER_BUYOFF", orderId, operationKey, stepKey, values);
	}

	/**
	 * Removes a part (by its data collection id) from an operation or step of an order.
	 */
	@Override
	public int deleteDispositionPart(String orderId, Number operationKey, Number stepKey, String partDataCollectionId) {
		return delete("DELETE FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND PART_DAT_COL_ID = ? ",
				params(orderId, operationKey, stepKey, partDataCollectionId));
	}

	/**
	 * Removes a tool from an operation or step of an order: by its tool id when given, by its tool
	 * number and change otherwise.
	 */
	@Override
	public int deleteDispositionTool(String orderId, Number operationKey, Number stepKey, String toolId, String toolNumber,
			String toolChange) {
		String sql = "DELETE FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ((? IS NOT NULL AND TOOL_ID = ?) "
				+ "OR (? IS NULL AND TOOL_NO = ? AND TOOL_CHG = ?)) ";
		return delete(sql, params(orderId, operationKey, stepKey, toolId, toolId, toolId, toolNumber, toolChange));
	}

	/**
	 * Removes a unit of an affected component from a line (the component by its part data
	 * collection id, the unit of the discrepant item it was found in, its lot and serial number).
	 */
	@Override
	public int deleteDiscrepancyComponentSerialUnit(String discrepancyId, Number discrepancyLineNumber, String partDataCollectionId,
			String parentLotNumber, String parentSerialNumber, String lotNumber, String serialNumber) {
		String sql = "DELETE FROM SFQA_DISC_COMPONENT_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND (? IS NULL OR PART_DAT_COL_ID = ?) "
				+ "AND COALESCE(PARENT_LOT_NO, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(PARENT_SERIAL_NO, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(LOT_NO, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(SERIAL_NO, 'N/A') = COALESCE(?, 'N/A') ";
		return delete(sql, params(discrepancyId, discrepancyLineNumber, partDataCollectionId, partDataCollectionId, parentLotNumber,
				parentSerialNumber, lotNumber, serialNumber));
	}

	/**
	 * A unit of an inspection order by its serial or sample number and lot (N/A when none); null
	 * when there is none.
	 */
	@Override
	public Map selectInspectionOrderUnit(String inspectionOrderId, String itemId, String serialOrSampleNumber, String lotNumber) {
		String sql = "SELECT UNIT_ID, SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO, SAMPLE_NO FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? "
				+ "AND ITEM_ID = ? AND (SERIAL_NO = ? OR CAST(SAMPLE_NO AS VARCHAR(40)) = ?) AND COALESCE(LOT_NO, 'N/A') = COALESCE(?, 'N/A') ";
		return firstRow(sql, params(inspectionOrderId, itemId, serialOrSampleNumber, serialOrSampleNumber, lotNumber));
	}

	/**
	 * The quantity the lines of an inspection order that are not cancelled or implemented hold
	 * for an item on units they do not name (no unit id); 0 when there is none.
	 */
	@Override
	public Number selectUnidentifiedDiscrepancyQuantity(String inspectionOrderId, String itemId) {
		String sql = "SELECT COALESCE(SUM(S.AFFECTED_QTY), 0) FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = S.DISC_ID "
				+ "AND DI.DISC_LINE_NO = S.DISC_LINE_NO WHERE DI.INSP_ORDER_ID = ? AND DI.ITEM_ID = ? AND S.UNIT_ID IS NULL "
				+ "AND DI.DISC_LINE_STATUS NOT IN ('CANCEL', 'IMPLEMENTED') ";
		return (Number) queryForObject(sql, params(inspectionOrderId, itemId), Number.class);
	}

	/**
	 * Inserts a row of an operation or step of an order: the order, operation and step keys and
	 * numbers, the given values and a display line number after the last one when none is given.
	 */
	private void insertOrderStepRow(String table, String orderId, Number operationKey, Number stepKey, Map<String, Object> values) {
		if (values.get("DISPLAY_LINE_NO") == null) {
			String sql = "SELECT COALESCE(MAX(DISPLAY_LINE_NO), 0) + 1 FROM " + table + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ";
			values.put("DISPLAY_LINE_NO", queryForObject(sql, params(orderId, operationKey, stepKey), Number.class));
		}
		StringBuffer columns = new StringBuffer("ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, UPDT_USERID");
		StringBuffer select = new StringBuffer("SELECT D.ORDER_ID, D.OPER_KEY, D.STEP_KEY, D.OPER_NO, D.STEP_NO, ?");
		List<Object> arguments = new ArrayList<Object>();
		arguments.add(ContextUtil.getUsername());
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			columns.append(", ").append(entry.getKey());
			select.append(", ?");
			arguments.add(entry.getValue());
		}
		arguments.add(orderId);
		arguments.add(operationKey);
		arguments.add(stepKey);
		String sql = "INSERT INTO " + table + " (" + columns + ", TIME_STAMP, LAST_ACTION) " + select + ", " + getTimestampFunction()
				+ ", 'INSERTED' FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? ";
		insert(sql, params(arguments.toArray()));
	}

	/**
	 * Inserts a row of the table keyed by one or two columns with the given values, for the current
	 * user.
	 */
	private void insertColumns(String table, String keyColumn, Object keyValue, String keyColumn2, Object keyValue2,
			Map<String, Object> values) {
		StringBuffer columns = new StringBuffer(keyColumn);
		List<Object> arguments = new ArrayList<Object>();
		arguments.add(keyValue);
		if (keyColumn2 != null) {
			columns.append(", ").append(keyColumn2);
			arguments.add(keyValue2);
		}
		columns.append(", UPDT_USERID");
		arguments.add(ContextUtil.getUsername());
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			columns.append(", ").append(entry.getKey());
			arguments.add(entry.getValue());
		}
		insertRow(table, columns.toString(), arguments.toArray());
	}

	/**
	 * The given column values in the order of their names, after checking that each column is one
	 * of the allowed columns of the table (the names are put in the statement).
	 */
	private static Map<String, Object> checkedColumns(Map<String, Object> columnValues, java.util.Set<String> allowed, String table) {
		Map<String, Object> values = new java.util.TreeMap<String, Object>();
		if (columnValues == null) {
			return values;
		}
		for (Map.Entry<String, Object> entry : columnValues.entrySet()) {
			String column = StringUtils.upperCase(StringUtils.trim(entry.getKey()));
			if (!allowed.contains(column)) {
				throw new IllegalArgumentException(column + " is not a column of " + table + " that can be set here");
			}
			values.put(column, entry.getValue());
		}
		return values;
	}

	/** The comma-separated column names as a set. */
	private static java.util.Set<String> columnSet(String columns) {
		java.util.Set<String> set = new java.util.HashSet<String>();
		for (String column : columns.split(",")) {
			if (column.trim().length() > 0) {
				set.add(column.trim());
			}
		}
		return set;
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
