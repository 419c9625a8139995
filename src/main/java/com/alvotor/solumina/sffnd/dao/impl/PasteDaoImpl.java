package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IPasteDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for pasting controls copied from one text into another: the data collections (with
 * their limits and formulas), buyoffs, tools, parts and image lists (slides) of the reference of a
 * plan step or plan text, of a step or text of a work order, or of a discrepancy or discrepancy
 * item, written to the reference of the destination, and the HT references and source slides the
 * paste starts from. Plan steps are keyed by plan, operation key, step key and step update number,
 * order steps by order, operation key and step key; a pasted row gets a new id from the Solumina
 * sequence and, in an order, the alteration of the destination.
 * <p>
 * The parameter names of {@link IPasteDao} do not tell what its callers pass; the names here follow
 * the callers (sffnd PasteImpl, sfpl SlideImpl).
 * </p>
 */
public class PasteDaoImpl extends JdbcDaoSupport implements IPasteDao {

	/** The key of a plan step (update number). */
	private static final String PLAN_STEP = "PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? ";

	/** The key of a data collection of an order step. */
	private static final String ORDER_DAT_COL = "ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND DAT_COL_ID = ? ";

	/** The columns a formula of a data collection carries over. */
	private static final String FORMULA_DESC_COLUMNS = "FORMULA, EXECUTION_ORDER, EXTERNAL_FLAG, USE_RANGE";

	/** The columns a formula variable of a data collection carries over. */
	private static final String FORMULA_VARS_COLUMNS = "VARIABLE_NAME, FORMAT, TEST_VALUE, VISIBILITY, EXECUTION_ORDER, USE_RANGE";

	/** The first UCF columns of a part, in the order the part inserts take them. */
	private static final String ITEM_UCF_FIRST = "UCF_PLAN_ITEM_VCH1, UCF_PLAN_ITEM_VCH2, UCF_PLAN_ITEM_VCH3, UCF_PLAN_ITEM_VCH4, "
			+ "UCF_PLAN_ITEM_VCH5, UCF_PLAN_ITEM_FLAG1, UCF_PLAN_ITEM_FLAG2, UCF_PLAN_ITEM_NUM1, UCF_PLAN_ITEM_NUM2";

	/** The other UCF columns of a part, in the order the part inserts take them. */
	private static final String ITEM_UCF_REST = "UCF_PLAN_ITEM_VCH6, UCF_PLAN_ITEM_VCH7, UCF_PLAN_ITEM_VCH8, UCF_PLAN_ITEM_VCH9, "
			+ "UCF_PLAN_ITEM_VCH10, UCF_PLAN_ITEM_VCH11, UCF_PLAN_ITEM_VCH12, UCF_PLAN_ITEM_VCH13, UCF_PLAN_ITEM_VCH14, "
			+ "UCF_PLAN_ITEM_VCH15, UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4, UCF_PLAN_ITEM_NUM5, UCF_PLAN_ITEM_DATE1, "
			+ "UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3, UCF_PLAN_ITEM_DATE4, UCF_PLAN_ITEM_DATE5, UCF_PLAN_ITEM_FLAG3, "
			+ "UCF_PLAN_ITEM_FLAG4, UCF_PLAN_ITEM_FLAG5, UCF_PLAN_ITEM_VCH255_1, UCF_PLAN_ITEM_VCH255_2, UCF_PLAN_ITEM_VCH255_3, "
			+ "UCF_PLAN_ITEM_VCH4000_1, UCF_PLAN_ITEM_VCH4000_2";

	/** The part flags (alias I) that parts with the same reference designator share. */
	private static final String[] ITEM_FLAG_NAMES = { "SERIAL_FLAG", "LOT_FLAG", "EXP_FLAG", "SPOOL_FLAG", "OPT_DC1_FLAG",
			"OPT_DC2_FLAG", "OPT_DC3_FLAG", "OPT_DC4_FLAG" };

	/**
	 * The same eight flags as ITEM_FLAG_NAMES, qualified with the alias I. Both lists must name
	 * the same columns so that a row found by rowOrFlags and the defaults it builds carry the same
	 * keys.
	 */
	private static final String ITEM_FLAGS = "I.SERIAL_FLAG, I.LOT_FLAG, I.EXP_FLAG, I.SPOOL_FLAG, I.OPT_DC1_FLAG, I.OPT_DC2_FLAG, "
			+ "I.OPT_DC3_FLAG, I.OPT_DC4_FLAG";

	/**
	 * Ten placeholders: the eight flags in ITEM_FLAG_NAMES order, then UID_ITEM_FLAG and
	 * UID_ENTRY_NAME. The two update methods bind them first, in that order.
	 */
	private static final String ITEM_FLAG_UPDATE = "SERIAL_FLAG = ?, LOT_FLAG = ?, EXP_FLAG = ?, SPOOL_FLAG = ?, OPT_DC1_FLAG = ?, "
			+ "OPT_DC2_FLAG = ?, OPT_DC3_FLAG = ?, OPT_DC4_FLAG = ?, UID_ITEM_FLAG = ?, UID_ENTRY_NAME = ?";

	/** The columns a pasted tool carries over in plans and orders alike. */
	private static final String[] TOOL_COLUMNS = { "TOOL_NO", "TOOL_CHG", "SERIAL_FLAG", "EXP_FLAG", "QTY", "TOOL_TITLE",
			"TOOL_NOTES", "ITEM_TYPE", "ITEM_SUBTYPE", "TOOL_MODEL", "OPTIONAL_FLAG", "EXTERNAL_PLM_NO", "EXTERNAL_ERP_NO",
			"SECURITY_GROUP", "DISPLAY_LINE_NO", "OVERUSE_FLAG", "MANUFACTURER" };

	/** The columns an image list row carries over, in every image list. */
	private static final String[] IMAGE_COLUMNS = { "OBJECT_ID", "DISPLAY_LINE_NO", "RTF_LINK_ID" };

	/**
	 * Source of the new ids of pasted rows. It is null until setSoluminaSequence runs, and every
	 * method that draws an id needs it set first: selectNextPasteSequence, insertPartsToPlan, and
	 * the tool and image list copies through copyRows.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * The data collections of the reference of the plan step (update number), in display line order.
	 */
	public List selectStepDataCollectionDescription(String sourceReferenceId, String sourcePlanId,
			Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber) {
		// PLAN_STEP ends with a space so the appended AND joins cleanly. Its four placeholders
		// bind plan, operation key, step key and step update number, then the reference id.
		// DAT_COL_ID breaks ties in display line, so the order is repeatable.
		return queryForList("SELECT * FROM SFPL_STEP_DAT_COL WHERE " + PLAN_STEP + "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO, DAT_COL_ID ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId));
	}

	/**
	 * The limits of the data collection of the plan step (update number), in limit id order.
	 */
	public List selectStepDataCollectionLimitDescription(String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, String dataCollectionId) {
		// The limits are found by the plan step keys and the data collection id; the reference id
		// is not part of this key.
		return queryForList("SELECT * FROM SFPL_STEP_DAT_COL_LIMIT WHERE " + PLAN_STEP + "AND DAT_COL_ID = ? ORDER BY DAT_COL_LIMIT_ID ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId));
	}

	/**
	 * Adds the data collection to the reference of the plan step (update number), with its UCF values.
	 */
	public void insertStepDataCollection(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String destinationDataCollectionId, String destinationReferenceId,
			String stdDataCollectionId, String dataCollectionCertificate, String dataCollectionTitle,
			String dataCollectionUnitOfMeasurement, Number displayLineNumber, String orientationFlag,
			String crossOrderFlag, String optionalFlag, String userName, String destinationBlockId, String variableName,
			String visibility, Number numberOfDecimalDigits, String calculatedDataCollectionFlag, String ucfStepDcVch1,
			String ucfStepDcVch2, String ucfStepDcVch3, String ucfStepDcVch4, String ucfStepDcVch5,
			String ucfStepDcVch6, String ucfStepDcVch7, String ucfStepDcVch8, String ucfStepDcVch9,
			String ucfStepDcVch10, String ucfStepDcVch11, String ucfStepDcVch12, String ucfStepDcVch13,
			String ucfStepDcVch14, String ucfStepDcVch15, Number ucfStepDcNum1, Number ucfStepDcNum2,
			Number ucfStepDcNum3, Number ucfStepDcNum4, Number ucfStepDcNum5, Date ucfStepDcDate1, Date ucfStepDcDate2,
			Date ucfStepDcDate3, Date ucfStepDcDate4, Date ucfStepDcDate5, String ucfStepDcFlag1, String ucfStepDcFlag2,
			String ucfStepDcFlag3, String ucfStepDcFlag4, String ucfStepDcFlag5, String ucfStepDcVch2551,
			String ucfStepDcVch2552, String ucfStepDcVch2553, String ucfStepDcVch40001, String ucfStepDcVch40002,
			String resultId, String templateFileId) {
		// marks(57) covers 20 named columns, the 35 UCF columns from ucfColumns, RESULT_ID and
		// TEMPLATE_FILE_ID. TIME_STAMP and LAST_ACTION are written in the SQL and take no bind.
		// The UCF arguments are passed in ucfColumns order: VCH1 to VCH15, NUM1 to NUM5, DATE1 to
		// DATE5, FLAG1 to FLAG5, VCH255_1 to VCH255_3, VCH4000_1 and VCH4000_2.
		insert("INSERT INTO SFPL_STEP_DAT_COL (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, REF_ID, STD_DATCOL_ID, "
				+ "DAT_COL_CERT, DAT_COL_TITLE, DAT_COL_UOM, DISPLAY_LINE_NO, ORIENTATION_FLAG, CROSS_ORDER_FLAG, OPTIONAL_FLAG, "
				+ "UPDT_USERID, BLOCK_ID, VARIABLE_NAME, VISIBILITY, NUM_DECIMAL_DIGITS, CALC_DC_FLAG, " + ucfColumns("UCF_STEP_DC_")
				+ ", RESULT_ID, TEMPLATE_FILE_ID, TIME_STAMP, LAST_ACTION) VALUES (" + marks(57) + ", " + getTimestampFunction()
				+ ", 'INSERTED') ",
				params(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationDataCollectionId,
						destinationReferenceId, stdDataCollectionId, dataCollectionCertificate, dataCollectionTitle,
						dataCollectionUnitOfMeasurement, displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, userName,
						destinationBlockId, variableName, visibility, numberOfDecimalDigits, calculatedDataCollectionFlag,
						ucfStepDcVch1, ucfStepDcVch2, ucfStepDcVch3, ucfStepDcVch4, ucfStepDcVch5, ucfStepDcVch6, ucfStepDcVch7,
						ucfStepDcVch8, ucfStepDcVch9, ucfStepDcVch10, ucfStepDcVch11, ucfStepDcVch12, ucfStepDcVch13, ucfStepDcVch14,
						ucfStepDcVch15, ucfStepDcNum1, ucfStepDcNum2, ucfStepDcNum3, ucfStepDcNum4, ucfStepDcNum5, ucfStepDcDate1,
						ucfStepDcDate2, ucfStepDcDate3, ucfStepDcDate4, ucfStepDcDate5, ucfStepDcFlag1, ucfStepDcFlag2, ucfStepDcFlag3,
						ucfStepDcFlag4, ucfStepDcFlag5, ucfStepDcVch2551, ucfStepDcVch2552, ucfStepDcVch2553, ucfStepDcVch40001,
						ucfStepDcVch40002, resultId, templateFileId));
	}

	/**
	 * Adds a limit (upper, lower, target value) to the data collection of the plan step.
	 */
	public void insertStepDataCollectionLimit(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String destinationDataCollectionId, String dataCollectionLimitId,
			String userName, String upperLimit, String lowerLimit, String targetValue) {
		// Ten binds for the ten columns before TIME_STAMP.
		insert("INSERT INTO SFPL_STEP_DAT_COL_LIMIT (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, DAT_COL_LIMIT_ID, "
				+ "UPDT_USERID, UPPER_LIMIT, LOWER_LIMIT, TARGET_VALUE, TIME_STAMP, LAST_ACTION) VALUES (" + marks(10) + ", "
				+ getTimestampFunction() + ", 'INSERTED') ",
				params(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationDataCollectionId,
						dataCollectionLimitId, userName, upperLimit, lowerLimit, targetValue));
	}

	/**
	 * A new id for a pasted control (data collection, buyoff).
	 */
	public String selectNextPasteSequence() {
		// Each call draws and uses up a new value, so asking twice gives two different ids.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * The data collections of the reference of the plan step with their first limit (UPPER_LIMIT,
	 * LOWER_LIMIT, TARGET_VALUE), in display line order.
	 */
	public List selectStepDataCollectionAndLimitDescription(String sourceReferenceId, String sourcePlanId,
			Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber) {
		// The LEFT OUTER JOIN keeps data collections without limits, with null limit columns. The
		// MIN subquery lets only the lowest DAT_COL_LIMIT_ID join, so each data collection gives
		// exactly one row however many limits it has.
		return queryForList("SELECT D.*, L.UPPER_LIMIT, L.LOWER_LIMIT, L.TARGET_VALUE FROM SFPL_STEP_DAT_COL D "
				+ "LEFT OUTER JOIN SFPL_STEP_DAT_COL_LIMIT L ON L.PLAN_ID = D.PLAN_ID AND L.OPER_KEY = D.OPER_KEY "
				+ "AND L.STEP_KEY = D.STEP_KEY AND L.STEP_UPDT_NO = D.STEP_UPDT_NO AND L.DAT_COL_ID = D.DAT_COL_ID "
				+ "AND L.DAT_COL_LIMIT_ID = (SELECT MIN(M.DAT_COL_LIMIT_ID) FROM SFPL_STEP_DAT_COL_LIMIT M WHERE M.PLAN_ID = D.PLAN_ID "
				+ "AND M.OPER_KEY = D.OPER_KEY AND M.STEP_KEY = D.STEP_KEY AND M.STEP_UPDT_NO = D.STEP_UPDT_NO "
				+ "AND M.DAT_COL_ID = D.DAT_COL_ID) "
				+ "WHERE D.PLAN_ID = ? AND D.OPER_KEY = ? AND D.STEP_KEY = ? AND D.STEP_UPDT_NO = ? AND D.REF_ID = ? "
				+ "ORDER BY D.DISPLAY_LINE_NO, D.DAT_COL_ID ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId));
	}

	/**
	 * The units (LOT_ID, SERIAL_ID) at the operation (step key) of the order.
	 */
	public List selectSerialOperationDescription(String destinationOrderId, Number destinationOperationKey,
			Number stepKey) {
		return queryForList("SELECT * FROM SFWID_SERIAL_OPER WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "ORDER BY LOT_ID, SERIAL_ID ", params(destinationOrderId, destinationOperationKey, stepKey));
	}

	/**
	 * The description of the operation (step key) of the order: OPER_NO, OPER_STATUS, ALT_COUNT and the
	 * other columns.
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is no such operation
	 */
	public Map selectOperationDescription(String destinationOrderId, Number destinationOperationKey, Number stepKey) {
		return queryForMap("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				params(destinationOrderId, destinationOperationKey, stepKey));
	}

	/**
	 * Adds the data collection to the reference of the step of the order under the alteration, with its
	 * limits and UCF values.
	 */
	public void insertOperationDataCollection(String destinationOrderId, String destinationOperationNumber,
			Number destinationOperationKey, String destinationStepNumber, Number destinationStepKey,
			String destinationDataCollectionId, String destinationReferenceId, String userName, String upperLimit,
			String lowerLimit, String targetValue, String stdDataCollectionId, String dataCollectionCertificate,
			String dataCollectionTitle, String dataCollectionUnitOfMeasurement, String destinationAlterationId,
			Number alterationCount, String destinationBlockId, Number displayLineNumber, String orientationFlag,
			String crossOrderFlag, String optionalFlag, String variableName, String visibility,
			Number numberOfDecimalDigits, String calculatedDataCollectionFlag, String ucfOperDcVch1,
			String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4, String ucfOperDcVch5,
			String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9,
			String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13,
			String ucfOperDcVch14, String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2,
			Number ucfOperDcNum3, Number ucfOperDcNum4, Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2,
			Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5, String ucfOperDcFlag1, String ucfOperDcFlag2,
			String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5, String ucfOperDcVch2551,
			String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002,
			String resultId, String templateFileId) {
		// marks(63) covers 26 named columns, 35 UCF columns, RESULT_ID and TEMPLATE_FILE_ID.
		// Unlike the plan table, the order data collection holds its limits in the same row and
		// also carries OPER_NO, STEP_NO, ALT_ID and ALT_COUNT.
		insert("INSERT INTO SFWID_OPER_DAT_COL (ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, DAT_COL_ID, REF_ID, UPDT_USERID, "
				+ "UPPER_LIMIT, LOWER_LIMIT, TARGET_VALUE, STD_DATCOL_ID, DAT_COL_CERT, DAT_COL_TITLE, DAT_COL_UOM, ALT_ID, ALT_COUNT, "
				+ "BLOCK_ID, DISPLAY_LINE_NO, ORIENTATION_FLAG, CROSS_ORDER_FLAG, OPTIONAL_FLAG, VARIABLE_NAME, VISIBILITY, "
				+ "NUM_DECIMAL_DIGITS, CALC_DC_FLAG, " + ucfColumns("UCF_OPER_DC_") + ", RESULT_ID, TEMPLATE_FILE_ID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + marks(63) + ", " + getTimestampFunction() + ", 'INSERTED') ",
				params(destinationOrderId, destinationOperationNumber, destinationOperationKey, destinationStepNumber,
						destinationStepKey, destinationDataCollectionId, destinationReferenceId, userName, upperLimit, lowerLimit,
						targetValue, stdDataCollectionId, dataCollectionCertificate, dataCollectionTitle,
						dataCollectionUnitOfMeasurement, destinationAlterationId, alterationCount, destinationBlockId,
						displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, variableName, visibility,
						numberOfDecimalDigits, calculatedDataCollectionFlag, ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3,
						ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10,
						ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1,
						ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3,
						ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4,
						ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002,
						resultId, templateFileId));
	}

	/**
	 * Adds the data collection of the step of the order for one unit (lot, serial) with its status.
	 */
	public void insertSerialOperationDataCollection(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String lotId, String serialId, String dataCollectionId,
			Number operationIteration, Number operationExecutionCount, String userName, String status,
			String templateFileId) {
		// Eleven binds for the columns before TIME_STAMP. The given status is written to
		// DAT_COL_STATUS as it is.
		insert("INSERT INTO SFWID_SERIAL_OPER_DAT_COL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, DAT_COL_ID, OPER_ITERATION, "
				+ "OPER_EXE_COUNT, UPDT_USERID, DAT_COL_STATUS, TEMPLATE_FILE_ID, TIME_STAMP, LAST_ACTION) VALUES (" + marks(11) + ", "
				+ getTimestampFunction() + ", 'INSERTED') ",
				params(destinationOrderId, destinationOperationKey, destinationStepKey, lotId, serialId, dataCollectionId,
						operationIteration, operationExecutionCount, userName, status, templateFileId));
	}

	/**
	 * The buyoffs of the reference of the plan step (update number), in display line order.
	 */
	public List selectStepBuyoffDescription(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber) {
		// Same key and ordering rules as the plan data collections, with BUYOFF_ID breaking ties.
		return queryForList("SELECT * FROM SFPL_STEP_BUYOFF WHERE " + PLAN_STEP + "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO, BUYOFF_ID ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId));
	}

	/**
	 * Adds the buyoff to the reference of the plan step (update number), with its UCF values.
	 */
	public void insertStepBuyoff(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String destinationBuyoffId, String userName, String buyoffType,
			String buyoffStatus, String buyoffCertificate, String crossOrderFlag, String destinationReferenceId,
			String optionalFlag, String destinationBlockId, String ucfStepBuyoffVch1, String ucfStepBuyoffVch2,
			String ucfStepBuyoffVch3, String ucfStepBuyoffVch4, String ucfStepBuyoffVch5, String ucfStepBuyoffVch6,
			String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9, String ucfStepBuyoffVch10,
			String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13, String ucfStepBuyoffVch14,
			String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3,
			Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2,
			Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5, String ucfStepBuyoffFlag1,
			String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
			String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552, String ucfStepBuyoffVch2553,
			String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002, String buyoffTitle, Number displayLineNo) {
		// marks(50) covers 13 named columns, 35 UCF columns, BUYOFF_TITLE and DISPLAY_LINE_NO.
		insert("INSERT INTO SFPL_STEP_BUYOFF (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, BUYOFF_ID, UPDT_USERID, BUYOFF_TYPE, "
				+ "BUYOFF_STATUS, BUYOFF_CERT, CROSS_ORDER_FLAG, REF_ID, OPTIONAL_FLAG, BLOCK_ID, " + ucfColumns("UCF_STEP_BUYOFF_")
				+ ", BUYOFF_TITLE, DISPLAY_LINE_NO, TIME_STAMP, LAST_ACTION) VALUES (" + marks(50) + ", " + getTimestampFunction()
				+ ", 'INSERTED') ",
				params(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationBuyoffId, userName,
						buyoffType, buyoffStatus, buyoffCertificate, crossOrderFlag, destinationReferenceId, optionalFlag,
						destinationBlockId, ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4,
						ucfStepBuyoffVch5, ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9,
						ucfStepBuyoffVch10, ucfStepBuyoffVch11, ucfStepBuyoffVch12, ucfStepBuyoffVch13, ucfStepBuyoffVch14,
						ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2, ucfStepBuyoffNum3, ucfStepBuyoffNum4,
						ucfStepBuyoffNum5, ucfStepBuyoffDate1, ucfStepBuyoffDate2, ucfStepBuyoffDate3, ucfStepBuyoffDate4,
						ucfStepBuyoffDate5, ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4,
						ucfStepBuyoffFlag5, ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001,
						ucfStepBuyoffVch40002, buyoffTitle, displayLineNo));
	}

	/**
	 * Adds the buyoff to the reference of the step of the order under the alteration, with its UCF values.
	 */
	public void insertOperationBuyoff(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String destinationBuyoffId, String userName, String destinationOperationNumber,
			String destinationStepNumber, String buyoffType, String buyoffCertificate, String destinationAlterationId,
			Number alterationCount, String destinationBlockId, String crossOrderFlag, String destinationReferenceId,
			String optionalFlag, String ucfOperBuyoffVch1, String ucfOperBuyoffVch2, String ucfOperBuyoffVch3,
			String ucfOperBuyoffVch4, String ucfOperBuyoffVch5, String ucfOperBuyoffVch6, String ucfOperBuyoffVch7,
			String ucfOperBuyoffVch8, String ucfOperBuyoffVch9, String ucfOperBuyoffVch10, String ucfOperBuyoffVch11,
			String ucfOperBuyoffVch12, String ucfOperBuyoffVch13, String ucfOperBuyoffVch14, String ucfOperBuyoffVch15,
			Number ucfOperBuyoffNum1, Number ucfOperBuyoffNum2, Number ucfOperBuyoffNum3, Number ucfOperBuyoffNum4,
			Number ucfOperBuyoffNum5, Date ucfOperBuyoffDate1, Date ucfOperBuyoffDate2, Date ucfOperBuyoffDate3,
			Date ucfOperBuyoffDate4, Date ucfOperBuyoffDate5, String ucfOperBuyoffFlag1, String ucfOperBuyoffFlag2,
			String ucfOperBuyoffFlag3, String ucfOperBuyoffFlag4, String ucfOperBuyoffFlag5,
			String ucfOperBuyoffVch2551, String ucfOperBuyoffVch2552, String ucfOperBuyoffVch2553,
			String ucfOperBuyoffVch40001, String ucfOperBuyoffVch40002, String buyoffTitle, Number displayLineNo) {
		// marks(52) covers 15 named columns, 35 UCF columns, BUYOFF_TITLE and DISPLAY_LINE_NO. The
		// column list puts UPDT_USERID before OPER_NO and STEP_NO, and the binds follow that
		// order.
		insert("INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, BUYOFF_ID, UPDT_USERID, OPER_NO, STEP_NO, BUYOFF_TYPE, "
				+ "BUYOFF_CERT, ALT_ID, ALT_COUNT, BLOCK_ID, CROSS_ORDER_FLAG, REF_ID, OPTIONAL_FLAG, " + ucfColumns("UCF_OPER_BUYOFF_")
				+ ", BUYOFF_TITLE, DISPLAY_LINE_NO, TIME_STAMP, LAST_ACTION) VALUES (" + marks(52) + ", " + getTimestampFunction()
				+ ", 'INSERTED') ",
				params(destinationOrderId, destinationOperationKey, destinationStepKey, destinationBuyoffId, userName,
						destinationOperationNumber, destinationStepNumber, buyoffType, buyoffCertificate, destinationAlterationId,
						alterationCount, destinationBlockId, crossOrderFlag, destinationReferenceId, optionalFlag,
						ucfOperBuyoffVch1, ucfOperBuyoffVch2, ucfOperBuyoffVch3, ucfOperBuyoffVch4, ucfOperBuyoffVch5,
						ucfOperBuyoffVch6, ucfOperBuyoffVch7, ucfOperBuyoffVch8, ucfOperBuyoffVch9, ucfOperBuyoffVch10,
						ucfOperBuyoffVch11, ucfOperBuyoffVch12, ucfOperBuyoffVch13, ucfOperBuyoffVch14, ucfOperBuyoffVch15,
						ucfOperBuyoffNum1, ucfOperBuyoffNum2, ucfOperBuyoffNum3, ucfOperBuyoffNum4, ucfOperBuyoffNum5,
						ucfOperBuyoffDate1, ucfOperBuyoffDate2, ucfOperBuyoffDate3, ucfOperBuyoffDate4, ucfOperBuyoffDate5,
						ucfOperBuyoffFlag1, ucfOperBuyoffFlag2, ucfOperBuyoffFlag3, ucfOperBuyoffFlag4, ucfOperBuyoffFlag5,
						ucfOperBuyoffVch2551, ucfOperBuyoffVch2552, ucfOperBuyoffVch2553, ucfOperBuyoffVch40001,
						ucfOperBuyoffVch40002, buyoffTitle, displayLineNo));
	}

	/**
	 * Adds the buyoff of the step of the order for one unit (lot, serial) with its status.
	 */
	public void insertSerialOperationBuyoff(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String lotId, String serialId, String buyoffId, Number operationIteration,
			Number operationExecutionCount, String userName, String status) {
		// Ten binds; the given status goes to BUYOFF_STATUS.
		insert("INSERT INTO SFWID_SERIAL_OPER_BUYOFF (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, BUYOFF_ID, OPER_ITERATION, "
				+ "OPER_EXE_COUNT, UPDT_USERID, BUYOFF_STATUS, TIME_STAMP, LAST_ACTION) VALUES (" + marks(10) + ", "
				+ getTimestampFunction() + ", 'INSERTED') ",
				params(destinationOrderId, destinationOperationKey, destinationStepKey, lotId, serialId, buyoffId,
						operationIteration, operationExecutionCount, userName, status));
	}

	/**
	 * The data collections of the reference of the step of the order, in display line order.
	 */
	public List selectOperationDataCollectionDescription(String sourceReferenceId, String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey) {
		// The reference id comes first in this WHERE and is bound first, whereas the plan queries
		// bind it last.
		return queryForList("SELECT * FROM SFWID_OPER_DAT_COL WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "ORDER BY DISPLAY_LINE_NO, DAT_COL_ID ", params(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey));
	}

	/**
	 * The buyoffs of the reference of the step of the order, in display line order.
	 */
	public List selectOperationBuyoffDescription(String sourceReferenceId, String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey) {
		return queryForList("SELECT * FROM SFWID_OPER_BUYOFF WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "ORDER BY DISPLAY_LINE_NO, BUYOFF_ID ", params(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey));
	}

	/**
	 * The HT reference of the text of the step of the order (OBJECT_ID, OBJECT_TYPE, URL_PREFIX, ...).
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none,
	 * IncorrectResultSizeDataAccessException when there are several
	 */
	public Map selectHtReferenceOperationTextDescription(String sourceReferenceId, String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey) {
		return queryForMap("SELECT * FROM SFFND_HTREF_WID_OPER_TEXT WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND STEP_KEY = ? ", params(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey));
	}

	/**
	 * The HT reference of the text of the step in the plan revision with the step's update number
	 * (STEP_UPDT_NO, OBJECT_ID, OBJECT_TYPE, URL_PREFIX, ...).
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none,
	 * IncorrectResultSizeDataAccessException when there are several
	 */
	public Map selectHtReferenceStepTextAndStepRevisionInformation(String sourceReferenceId, String sourcePlanId,
			Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations,
			Number sourceOperationKey, Number sourceStepKey) {
		// The join on STEP_UPDT_NO picks the HT reference of the step update this plan revision
		// uses, not that of another update of the same step.
		return queryForMap("SELECT H.*, R.STEP_UPDT_NO FROM SFFND_HTREF_STEP_TEXT H, SFPL_STEP_REV R WHERE H.REF_ID = ? "
				+ "AND R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_KEY = ? "
				+ "AND R.STEP_KEY = ? AND H.PLAN_ID = R.PLAN_ID AND H.OPER_KEY = R.OPER_KEY AND H.STEP_KEY = R.STEP_KEY "
				+ "AND H.STEP_UPDT_NO = R.STEP_UPDT_NO ",
				params(sourceReferenceId, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
						sourceOperationKey, sourceStepKey));
	}

	/**
	 * The HT reference of the text of the operation in the plan revision with the keys of the operation's
	 * own step (the step number given, "...") and the update numbers (STEP_KEY, STEP_UPDT_NO,
	 * OPER_UPDT_NO, PLAN_UPDT_NO, OBJECT_ID, OBJECT_TYPE, URL_PREFIX, ...).
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none,
	 * IncorrectResultSizeDataAccessException when there are several
	 */
	public Map selectStepDescriptionAndHtReferenceOperationTextInformation(String sourceReferenceId, String stepNumber,
			String sourcePlanId, Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations,
			Number sourceOperationKey) {
		// Steps are matched by step number inside the same plan revision and operation, and the HT
		// reference is taken at the revision's operation update number. More than one matching
		// step or HT row gives queryForMap several rows.
		return queryForMap("SELECT H.*, S.STEP_KEY, S.STEP_UPDT_NO, O.OPER_UPDT_NO, O.PLAN_UPDT_NO "
				+ "FROM SFFND_HTREF_OPER_TEXT H, SFPL_OPERATION_REV O, SFPL_STEP_REV S WHERE H.REF_ID = ? AND S.STEP_NO = ? "
				+ "AND O.PLAN_ID = ? AND O.PLAN_VERSION = ? AND O.PLAN_REVISION = ? AND O.PLAN_ALTERATIONS = ? AND O.OPER_KEY = ? "
				+ "AND H.PLAN_ID = O.PLAN_ID AND H.OPER_KEY = O.OPER_KEY AND H.OPER_UPDT_NO = O.OPER_UPDT_NO "
				+ "AND S.PLAN_ID = O.PLAN_ID AND S.PLAN_VERSION = O.PLAN_VERSION AND S.PLAN_REVISION = O.PLAN_REVISION "
				+ "AND S.PLAN_ALTERATIONS = O.PLAN_ALTERATIONS AND S.OPER_KEY = O.OPER_KEY ",
				params(sourceReferenceId, stepNumber, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations,
						sourceOperationKey));
	}

	/**
	 * Copies the formula of the data collection of the step of the order to the data collection of the
	 * plan step.
	 */
	public void copyOperationDataCollectionFormulaDescriptionToPlan(String destinationPlanId, Number newOperationKey,
			Number newStepKey, Number newStepUpdateNumber, String destinationDataCollectionId, String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey, String dataCollectionId) {
		// INSERT ... SELECT writes one row per formula row of the source data collection, and none
		// when it has none. The binds go: five destination keys in the select list, the user for
		// UPDT_USERID, then the four ORDER_DAT_COL source keys. The user comes from the security
		// context.
		insert("INSERT INTO SFPL_STEP_DC_FORMULA_DESC (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, " + FORMULA_DESC_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, " + FORMULA_DESC_COLUMNS + ", ?, " + getTimestampFunction()
				+ ", 'INSERTED' FROM SFWID_OPER_DC_FORMULA_DESC WHERE " + ORDER_DAT_COL,
				params(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationDataCollectionId,
						ContextUtil.getUsername(), sourceOrderId, sourceOperationKey, sourceStepKey, dataCollectionId));
	}

	/**
	 * Copies the formula variables of the data collection of the step of the order to the data collection
	 * of the plan step.
	 */
	public void copyOperationDataCollectionFormulaVariableToPlan(String destinationPlanId, Number newOperationKey,
			Number newStepKey, Number newStepUpdateNumber, String destinationDataCollectionId, String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey, String dataCollectionId) {
		// Same bind layout as the formula copy: destination keys, user, source keys.
		insert("INSERT INTO SFPL_STEP_DC_FORMULA_VARS (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, " + FORMULA_VARS_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, " + FORMULA_VARS_COLUMNS + ", ?, " + getTimestampFunction()
				+ ", 'INSERTED' FROM SFWID_OPER_DC_FORMULA_VARS WHERE " + ORDER_DAT_COL,
				params(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationDataCollectionId,
						ContextUtil.getUsername(), sourceOrderId, sourceOperationKey, sourceStepKey, dataCollectionId));
	}

	/**
	 * Copies the formula of the data collection of a step of an order to the data collection of the
	 * destination step, under the alteration.
	 */
	public void copyOrderDataCollectionFormulaDescriptionToOrder(String destinationOrderId,
			Number destinationOperationKey, Number destinationStepKey, String destinationDataCollectionId,
			String destinationAlterationId, Number alterationCount, String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey, String dataCollectionId) {
		// Six destination binds (including alteration id and count), then the user, then the four
		// source keys.
		insert("INSERT INTO SFWID_OPER_DC_FORMULA_DESC (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, ALT_ID, ALT_COUNT, "
				+ FORMULA_DESC_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, " + FORMULA_DESC_COLUMNS
				+ ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFWID_OPER_DC_FORMULA_DESC WHERE " + ORDER_DAT_COL,
				params(destinationOrderId, destinationOperationKey, destinationStepKey, destinationDataCollectionId,
						destinationAlterationId, alterationCount, ContextUtil.getUsername(), sourceOrderId, sourceOperationKey,
						sourceStepKey, dataCollectionId));
	}

	/**
	 * Copies the formula variables of the data collection of a step of an order to the data collection of
	 * the destination step, under the alteration (the variables keep no alteration count).
	 */
	public void copyOrderDataCollectionFormulaVariableToOrder(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String destinationDataCollectionId, String destinationAlterationId,
			Number alterationCount, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String dataCollectionId) {
		// FORMULA_ID is copied from the source row. The destination takes five key values, so the
		// binds are those five, the user and the four source keys.
		insert("INSERT INTO SFWID_OPER_DC_FORMULA_VARS (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, ALT_ID, FORMULA_ID, "
				+ FORMULA_VARS_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, FORMULA_ID, "
				+ FORMULA_VARS_COLUMNS + ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFWID_OPER_DC_FORMULA_VARS WHERE "
				+ ORDER_DAT_COL,
				params(destinationOrderId, destinationOperationKey, destinationStepKey, destinationDataCollectionId,
						destinationAlterationId, ContextUtil.getUsername(), sourceOrderId, sourceOperationKey, sourceStepKey,
						dataCollectionId));
	}

	/**
	 * Copies the formula of the data collection of the plan step (update number) to the data collection of
	 * the step of the order, under the alteration.
	 */
	public void copyPlanDataCollectionFormulaDescriptionToOrder(String destinationOrderId,
			Number destinationOperationKey, Number destinationStepKey, String destinationDataCollectionId,
			String destinationAlterationId, Number alterationCount, String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, String dataCollectionId) {
		// The source keys are the four of PLAN_STEP plus DAT_COL_ID, bound after the six
		// destination values and the user.
		insert("INSERT INTO SFWID_OPER_DC_FORMULA_DESC (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, ALT_ID, ALT_COUNT, "
				+ FORMULA_DESC_COLUMNS + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, " + FORMULA_DESC_COLUMNS
				+ ", ?, " + getTimestampFunction() + ", 'INSERTED' FROM SFPL_STEP_DC_FORMULA_DESC WHERE " + PLAN_STEP
				+ "AND DAT_COL_ID = ? ",
				params(destinationOrderId, destinationOperationKey, destinationStepKey, destinationDataCollectionId,
						destinationAlterationId, alterationCount, ContextUtil.getUsername(), sourcePlanId, sourceOperationKey,
						sourceStepKey, sourceStepUpdateNumber, dataCollectionId));
	}

	/**
	 * Copies the formula variables of the data collection of the plan step (update number) to the data
	 * collection of the step of the order, under the alteration.
	 */
	public void copyPlanDataCollectionFormulaVariableToOrder(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String destinationDataCollectionId, String destinationAlterationId,
			Number alterationCount, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String dataCollectionId) {
		// Five destination binds, the user, then the five source keys.
		insert("INSERT INTO SFWID_OPER_DC_FORMULA_VARS (ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, ALT_ID, " + FORMULA_VARS_COLUMNS
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, " + FORMULA_VARS_COLUMNS + ", ?, "
				+ getTimestampFunction() + ", 'INSERTED' FROM SFPL_STEP_DC_FORMULA_VARS WHERE " + PLAN_STEP + "AND DAT_COL_ID = ? ",
				params(destinationOrderId, destinationOperationKey, destinationStepKey, destinationDataCollectionId,
						destinationAlterationId, ContextUtil.getUsername(), sourcePlanId, sourceOperationKey, sourceStepKey,
						sourceStepUpdateNumber, dataCollectionId));
	}

	/**
	 * Copies the tools of the reference of the source plan step (update number) to the reference of the
	 * destination plan step, each with a new tool id, marked with the suspect flag and the destination's
	 * orientation and cross order flags; the BOM columns are kept only when both plans have the same BOM.
	 * The plan step tables hold no operation or step numbers.
	 */
	public void copyToolsPlanToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String userName, String destinationOperationNumber,
			String destinationStepNumber, String destinationReferenceId, String destinationBlockId, String suspectFlag,
			String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String orientationFlag, String crossOrderFlag, boolean sameBomExists) {
		// copyRows builds the column names and the binds from the same pass over this map, so they
		// stay aligned in any order. The keys must not repeat TOOL_ID or a carried tool column, or
		// the insert would name a column twice. Worked: 11 values, 1 tool id, 17 tool columns and
		// 35 UCF columns make 64 binds per tool, or 68 with the same BOM.
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("PLAN_ID", destinationPlanId);
		values.put("OPER_KEY", newOperationKey);
		values.put("STEP_KEY", newStepKey);
		values.put("STEP_UPDT_NO", newStepUpdateNumber);
		values.put("REF_ID", destinationReferenceId);
		values.put("BLOCK_ID", destinationBlockId);
		values.put("SUSPECT_FLAG", suspectFlag);
		values.put("ORIENTATION_FLAG", orientationFlag);
		values.put("CROSS_ORDER_FLAG", crossOrderFlag);
		values.put("UPDT_USERID", userName);
		values.put("LAST_ACTION", "INSERTED");
		// Rows are read from the same table they are written to. copyRows reads them all before
		// the first insert, so the new copies are not copied again.
		copyRows("SELECT * FROM SFPL_STEP_TOOL WHERE " + PLAN_STEP + "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO, TOOL_ID ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId), "SFPL_STEP_TOOL",
				"TOOL_ID", values, toolColumns(true, sameBomExists));
	}

	/**
	 * Copies the tools of the reference of the plan step (update number) to the reference of the step of
	 * the order under the alteration, each with a new tool id; the BOM component is kept only when the
	 * plan and order have the same BOM.
	 */
	public void copyToolsPlanToWid(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey,
			String destinationOperationNumber, String destinationStepNumber, String destinationAlterationId,
			Number alterationCount, String destinationBlockId, String destinationReferenceId, String userName,
			String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String orientationFlag, String crossOrderFlag, boolean sameBomExists) {
		// Order targets also carry OPER_NO, STEP_NO, ALT_ID and ALT_COUNT, while the source is
		// still the plan step tool table.
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("ORDER_ID", destinationOrderId);
		values.put("OPER_KEY", destinationOperationKey);
		values.put("STEP_KEY", destinationStepKey);
		values.put("OPER_NO", destinationOperationNumber);
		values.put("STEP_NO", destinationStepNumber);
		values.put("ALT_ID", destinationAlterationId);
		values.put("ALT_COUNT", alterationCount);
		values.put("BLOCK_ID", destinationBlockId);
		values.put("REF_ID", destinationReferenceId);
		values.put("ORIENTATION_FLAG", orientationFlag);
		values.put("CROSS_ORDER_FLAG", crossOrderFlag);
		values.put("UPDT_USERID", userName);
		values.put("LAST_ACTION", "INSERTED");
		// toolColumns(false, ...) keeps only BOM_COMP_TOOL_ID of the BOM columns; BOM_LINE_NO,
		// COMPONENT_TYPE and AUTHORED_FROM_FLAG are added for plan targets only.
		copyRows("SELECT * FROM SFPL_STEP_TOOL WHERE " + PLAN_STEP + "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO, TOOL_ID ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId), "SFWID_OPER_TOOL",
				"TOOL_ID", values, toolColumns(false, sameBomExists));
	}

	/**
	 * Adds the tool of the step of the order for one unit (lot, serial): planned tool number and change,
	 * quantity, status.
	 */
	public void insertSerialOperationTool(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String lotId, String serialId, String toolNo, String toolChg, String userName,
			Number qty, String status, Number operationIteration, Number operationExecutionCount, String toolId) {
		// marks(13) covers the 13 columns before TIME_STAMP. Tool number, change and id are
		// written to the PLND_ and ASGND_ columns.
		insert("INSERT INTO SFWID_SERIAL_OPER_TOOL (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PLND_TOOL_NO, PLND_TOOL_CHG, "
				+ "UPDT_USERID, ASGND_TOOL_QTY, TOOL_DAT_COL_STATUS, OPER_ITERATION, OPER_EXE_COUNT, ASGND_TOOL_ID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + marks(13) + ", " + getTimestampFunction() + ", 'INSERTED') ",
				params(destinationOrderId, destinationOperationKey, destinationStepKey, lotId, serialId, toolNo, toolChg, userName,
						qty, status, operationIteration, operationExecutionCount, toolId));
	}

	/**
	 * IPasteDao.selectToolsInfo (plan form) has no caller.
	 */
	public List selectToolsInfo(String fmNo, String fmRefRssnChnId, Number operationId, Number procStepId,
			Number fmFewRefRssn) {
		throw new UnsupportedOperationException("IPasteDao.selectToolsInfo has no caller");
	}

	/**
	 * IPasteDao.copyPartsPlanToPlan has no caller.
	 */
	public void copyPartsPlanToPlan(String section, Number planId, Number planRevLevel, Number opRev, String rschIdExp,
			String siqContWid, String partStr, String partTxt, String revLevel, String partId, String partRevId,
			String partTextRev, Number operationId, Number opRefRsn, Number opStepRev, String fqRtmId,
			String fqClipBoardRef) {
		throw new UnsupportedOperationException("IPasteDao.copyPartsPlanToPlan has no caller");
	}

	/**
	 * IPasteDao.copyPartsPlanToWid has no caller.
	 */
	public void copyPartsPlanToWid(String workOrder, Number planId, Number woRevsn, String searchedOp, String rsptvlyr,
			String formulaid, String mtrialUserDesc, Number operSequence, String operationId, String opRev,
			String opSearchpln, String miFqClpBrdLkp, String consumableBy, Number widRev, Number wiRev,
			Number partStepRev, String wid_ref_no, String wi_op_rev_no) {
		throw new UnsupportedOperationException("IPasteDao.copyPartsPlanToWid has no caller");
	}

	/**
	 * The parts of the reference of the plan step (update number), in display line order.
	 */
	public List selectPartsInfo(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber) {
		// PART_DAT_COL_ID breaks ties in display line.
		return queryForList("SELECT * FROM SFPL_STEP_ITEMS WHERE " + PLAN_STEP + "AND REF_ID = ? ORDER BY DISPLAY_LINE_NO, PART_DAT_COL_ID ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId));
	}

	/**
	 * Adds the part of the step of the order for one unit (lot, serial) with its status.
	 */
	public void insertSerialOperationPart(String orderId, Number operationKey, Number stepKey, String lotId,
			String serialId, String partDatColId, String plannedItemId, String referenceDesignator, String partNumber,
			String partChange, String userName, String status, Number operationIteration,
			Number operationExecutionCount) {
		// marks(14) covers the 14 columns before TIME_STAMP.
		insert("INSERT INTO SFWID_SERIAL_OPER_ITEMS (ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, PART_DAT_COL_ID, PLND_ITEM_ID, "
				+ "REF_DES, PART_NO, PART_CHG, UPDT_USERID, ITEM_DAT_COL_STATUS, OPER_ITERATION, OPER_EXE_COUNT, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + marks(14) + ", " + getTimestampFunction() + ", 'INSERTED') ",
				params(orderId, operationKey, stepKey, lotId, serialId, partDatColId, plannedItemId, referenceDesignator,
						partNumber, partChange, userName, status, operationIteration, operationExecutionCount));
	}

	/**
	 * Copies the tools of the reference of the source step of an order to the reference of the destination
	 * step under the alteration, each with a new tool id and marked with the suspect flag; the BOM
	 * component is kept only when both orders have the same BOM.
	 */
	public void copyToolsWidToWid(String destinationOrderId, Number destinationOperationKey, Number destinationStepKey,
			String destinationAlterationId, Number alterationCount, String userName, String destinationOperationNumber,
			String destinationStepNumber, String destinationReferenceId, String destinationBlockId, String suspectFlag,
			String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String orientationFlag, String crossOrderFlag, boolean sameBomExists) {
		// 14 values, 1 tool id and 52 carried columns give 67 binds per copied tool, or 68 with
		// the same BOM.
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("ORDER_ID", destinationOrderId);
		values.put("OPER_KEY", destinationOperationKey);
		values.put("STEP_KEY", destinationStepKey);
		values.put("ALT_ID", destinationAlterationId);
		values.put("ALT_COUNT", alterationCount);
		values.put("OPER_NO", destinationOperationNumber);
		values.put("STEP_NO", destinationStepNumber);
		values.put("REF_ID", destinationReferenceId);
		values.put("BLOCK_ID", destinationBlockId);
		values.put("SUSPECT_FLAG", suspectFlag);
		values.put("ORIENTATION_FLAG", orientationFlag);
		values.put("CROSS_ORDER_FLAG", crossOrderFlag);
		values.put("UPDT_USERID", userName);
		values.put("LAST_ACTION", "INSERTED");
		// Source and destination are the same table; copyRows reads all rows first, so new rows
		// are not read back.
		copyRows("SELECT * FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, TOOL_ID ", params(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId),
				"SFWID_OPER_TOOL", "TOOL_ID", values, toolColumns(false, sameBomExists));
	}

	/**
	 * The tools of the reference of the step of the order (TOOL_ID, TOOL_NO, TOOL_CHG, QTY, ...).
	 */
	public List selectToolsInfo(String destinationReferenceId, String destinationOrderId,
			Number destinationOperationKey, Number destinationStepKey) {
		// This overload, keyed by order step, is the one that queries; the plan-form overload with
		// the same name throws.
		return queryForList("SELECT * FROM SFWID_OPER_TOOL WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "ORDER BY DISPLAY_LINE_NO, TOOL_ID ",
				params(destinationReferenceId, destinationOrderId, destinationOperationKey, destinationStepKey));
	}

	/**
	 * Copies the tools of the reference of the step of an order to the reference of the plan step (update
	 * number), each with a new tool id and marked with the suspect flag; the BOM component is kept only
	 * when the order and plan have the same BOM.
	 */
	public void copyToolsWidToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String userName, String destinationOperationNumber,
			String destinationStepNumber, String destinationReferenceId, String destinationBlockId, String suspectFlag,
			String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String orientationFlag, String crossOrderFlag, boolean sameBomExists) {
		// With the same BOM, plan targets also get BOM_LINE_NO, COMPONENT_TYPE and
		// AUTHORED_FROM_FLAG, read from the order tool row under those names.
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("PLAN_ID", destinationPlanId);
		values.put("OPER_KEY", newOperationKey);
		values.put("STEP_KEY", newStepKey);
		values.put("STEP_UPDT_NO", newStepUpdateNumber);
		values.put("REF_ID", destinationReferenceId);
		values.put("BLOCK_ID", destinationBlockId);
		values.put("SUSPECT_FLAG", suspectFlag);
		values.put("ORIENTATION_FLAG", orientationFlag);
		values.put("CROSS_ORDER_FLAG", crossOrderFlag);
		values.put("UPDT_USERID", userName);
		values.put("LAST_ACTION", "INSERTED");
		copyRows("SELECT * FROM SFWID_OPER_TOOL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, TOOL_ID ", params(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId),
				"SFPL_STEP_TOOL", "TOOL_ID", values, toolColumns(true, sameBomExists));
	}

	/**
	 * Copies the image list of the reference of the source plan step (update number), or of the source
	 * plan text (plan update number) when no step is given, to the reference of the destination plan step.
	 */
	public void copyImageListPlanToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId,
			String sourceReferenceId, String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, Number sourcePlanUpdateNumber, Boolean sameBomExists) {
		// Here the step key chooses between a plan step source and a plan text source; the text
		// variants below choose by the operation key.
		Query source = sourceStepKey != null
				? planStepImages(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId)
				: planTextImages(sourcePlanId, sourcePlanUpdateNumber, sourceReferenceId);
		// A null sameBomExists counts as false, so the source id, source type and BOM line are
		// then not carried over.
		copyImageList(source, "SFPL_STEP_MM_OBJECTS",
				planStepTarget(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationReferenceId,
						destinationBlockId, userName), Boolean.TRUE.equals(sameBomExists));
	}

	/**
	 * Copies the image list of the reference of the source plan text (or of the source plan step, when an
	 * operation is given) to the reference of the destination plan text (update number).
	 */
	public void copyImageListPlanTextToPlanText(String destinationPlanId, String userName,
			String destinationReferenceId, String destinationBlockId, String sourceReferenceId, String sourcePlanId,
			Number sourcePlanUpdateNumber, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, Number destinationPlanUpdateNumber, Boolean sameBomExists) {
		// Without an operation key the source is the plan text at sourcePlanUpdateNumber, and the
		// step arguments are ignored.
		Query source = sourceOperationKey != null
				? planStepImages(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId)
				: planTextImages(sourcePlanId, sourcePlanUpdateNumber, sourceReferenceId);
		// The text type passed is null, so the copied rows get a null TEXT_TYPE.
		copyImageList(source, "SFPL_PLAN_MM_OBJECTS", planTextTarget(destinationPlanId, destinationPlanUpdateNumber,
				destinationReferenceId, destinationBlockId, null, userName), Boolean.TRUE.equals(sameBomExists));
	}

	/**
	 * The image list row (OBJECT_DAT_COL_ID, OBJECT_ID) of the reference of the plan step (update number),
	 * or of the plan text when no operation is given; only that of the RTF link when given. An empty map
	 * when there is none.
	 */
	public Map getSourcePlanTextSlideControlInfo(String sourceReferenceId, String sourcePlanId,
			Number sourcePlanUpdateNumber, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String rtfLinkId) {
		Query source = sourceOperationKey != null
				? planStepImages(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId)
				: planTextImages(sourcePlanId, sourcePlanUpdateNumber, sourceReferenceId);
		// With no RTF link the first row in display line order is returned.
		return slideControl(source, rtfLinkId);
	}

	/**
	 * The key and update number (STEP_KEY, STEP_UPDT_NO) of the step of the operation in the plan
	 * revision; without a step key, of the operation's own step ("...") or else its first step. An empty
	 * map when there is none.
	 */
	public Map getPlanOperStepinfo(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey) {
		// The step key is bound twice so that "? IS NULL" lets a null key match every step of the
		// operation. The ORDER BY puts the step numbered "..." first, then the lowest step key,
		// and mutableRow keeps only the first row. Worked: with no step key and steps "..." (key
		// 5) and "10" (key 2), the "..." step wins despite its higher key.
		return mutableRow("SELECT STEP_KEY, STEP_UPDT_NO, OPER_UPDT_NO, PLAN_UPDT_NO FROM SFPL_STEP_REV WHERE PLAN_ID = ? "
				+ "AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? AND OPER_KEY = ? "
				+ "AND (? IS NULL OR STEP_KEY = ?) ORDER BY CASE WHEN STEP_NO = '...' THEN 0 ELSE 1 END, STEP_KEY ",
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepKey, stepKey));
	}

	/**
	 * Copies the image list of the reference of the plan step (update number) to the reference of the step
	 * of the order under the alteration.
	 */
	public void copyImageListPlanToWid(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String destinationReferenceId, String destinationAlterationId,
			Number alterationCount, String destinationBlockId, String userName, String sourceReferenceId,
			String sourcePlanId, Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber,
			Boolean sameBomExists) {
		// A null step update number takes the latest update of the step that has image rows for
		// the reference.
		copyImageList(planStepImages(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId),
				"SFWID_OPER_MM_OBJECTS", orderStepTarget(destinationOrderId, destinationOperationKey, destinationStepKey,
						destinationReferenceId, destinationBlockId, destinationAlterationId, alterationCount, userName),
				Boolean.TRUE.equals(sameBomExists));
	}

	/**
	 * Copies the image list of the reference of the plan text (or plan step, when an operation is given)
	 * to the reference of the order text of the type under the alteration.
	 */
	public void copyImageListPlanTextToWidText(String destinationOrderId, String destinationReferenceId,
			String destinationAlterationId, Number alterationCount, String destinationBlockId, String userName,
			String sourceReferenceId, String sourcePlanId, Number sourcePlanUpdateNumber, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, String destinationTextType, Boolean sameBomExists) {
		Query source = sourceOperationKey != null
				? planStepImages(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId)
				: planTextImages(sourcePlanId, sourcePlanUpdateNumber, sourceReferenceId);
		// orderTextTarget writes ORDER_ID, ALT_ID and TEXT_TYPE as the destination key values.
		copyImageList(source, "SFWID_ORDER_MM_OBJECTS", orderTextTarget(destinationOrderId, destinationReferenceId,
				destinationBlockId, destinationAlterationId, destinationTextType, userName), Boolean.TRUE.equals(sameBomExists));
	}

	/**
	 * Copies the image list of the reference of the source step (or order text, without an operation) of
	 * an order to the reference of the destination step under the alteration.
	 */
	public void copyImageListWidToWid(String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String userName, String destinationReferenceId, String destinationAlterationId,
			Number alterationCount, String destinationBlockId, String sourceReferenceId, String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey, boolean sameBomExists) {
		// The source is the order text when sourceOperationKey is null. With an operation but no
		// step key, the source is the operation-level rows, whose STEP_KEY is NULL.
		copyImageList(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), "SFWID_OPER_MM_OBJECTS",
				orderStepTarget(destinationOrderId, destinationOperationKey, destinationStepKey, destinationReferenceId,
						destinationBlockId, destinationAlterationId, alterationCount, userName), sameBomExists);
	}

	/**
	 * Copies the image list of the reference of the source order text (or step, when an operation is
	 * given) to the reference of the destination order text of the type under the alteration.
	 */
	public void copyImageListWidTextToWidText(String destinationOrderId, String userName, String destinationReferenceId,
			String destinationAlterationId, Number alterationCount, String destinationBlockId, String sourceReferenceId,
			String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String destinationTextType,
			boolean sameBomExists) {
		copyImageList(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), "SFWID_ORDER_MM_OBJECTS",
				orderTextTarget(destinationOrderId, destinationReferenceId, destinationBlockId, destinationAlterationId,
						destinationTextType, userName), sameBomExists);
	}

	/**
	 * The image list row (OBJECT_DAT_COL_ID, OBJECT_ID) of the reference of the step of the order, or of
	 * the order text when no operation is given; only that of the RTF link when given. An empty map when
	 * there is none.
	 */
	public Map getSourceOrderTextSlideControlInfo(String sourceReferenceId, String sourceOrderId,
			Number sourceOperationKey, Number sourceStepKey, String rtfLinkId) {
		return slideControl(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), rtfLinkId);
	}

	/**
	 * The image list row (OBJECT_DAT_COL_ID, OBJECT_ID) of the reference of the discrepancy item (line
	 * number given), else of the discrepancy; for an item whose disposition is appended to an order step
	 * (order and operation given), the step's row when the item has none. Only that of the RTF link when
	 * given; an empty map when there is none. The block is not used.
	 */
	public Map getSourceDiscrepancyTextSlideControlInfo(String sourceReferenceId, String sourceDiscId,
			Number sourceDiscLineNo, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String sourceBlockId, String rtfLinkId) {
		// Without a line number the discrepancy itself is the source, and the order step is never
		// read.
		if (sourceDiscLineNo == null) {
			return slideControl(discImages(sourceDiscId, sourceReferenceId), rtfLinkId);
		}
		Map info = slideControl(discItemImages(sourceDiscId, sourceDiscLineNo, sourceReferenceId), rtfLinkId);
		// The order step is read only when the item gives no row, and only when both an order id
		// and an operation key are given. A null step key then matches the operation-level rows.
		if (info.isEmpty() && StringUtils.isNotEmpty(sourceOrderId) && sourceOperationKey != null) {
			info = slideControl(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), rtfLinkId);
		}
		return info;
	}

	/**
	 * Copies the image list of the reference of the step (or order text, without an operation) of an order
	 * to the reference of the plan step (update number).
	 */
	public void copyImageListWidToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId,
			String sourceReferenceId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			boolean sameBomExists) {
		copyImageList(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), "SFPL_STEP_MM_OBJECTS",
				planStepTarget(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationReferenceId,
						destinationBlockId, userName), sameBomExists);
	}

	/**
	 * Copies the image list of the reference of the order text (or step, when an operation is given) to
	 * the reference of the plan text (update number) of the type.
	 */
	public void copyImageListWidTextToPlanText(String destinationPlanId, Number destinationPlanUpdateNumber,
			String userName, String destinationReferenceId, String destinationBlockId, String sourceReferenceId,
			String sourceOrderId, Number sourceOperationKey, Number sourceStepKey, String destinationTextType,
			boolean sameBomExists) {
		copyImageList(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), "SFPL_PLAN_MM_OBJECTS",
				planTextTarget(destinationPlanId, destinationPlanUpdateNumber, destinationReferenceId, destinationBlockId,
						destinationTextType, userName), sameBomExists);
	}

	/**
	 * The update number of the plan revision; 0 when there is none.
	 */
	public int selectPlanUpdtNo(String destinationPlanId, Number destinationPlanVersion, Number destinationPlanRevision,
			Number destinationPlanAlterations) {
		// The result is 0 both when the revision has no row and when its PLAN_UPDT_NO is NULL.
		Number planUpdateNumber = (Number) firstValue("SELECT PLAN_UPDT_NO FROM SFPL_PLAN_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ", "PLAN_UPDT_NO",
				params(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations));
		return planUpdateNumber == null ? 0 : planUpdateNumber.intValue();
	}

	/**
	 * IPasteDao.copyPartsWidToPlan has no caller.
	 */
	public void copyPartsWidToPlan(String workSectionId, Number planID, Number planRevLvlExp, Number operationId,
			String rschIdExp, String siqContWid, String partStr, String partTxt, String revLevel, String stepTx,
			String subStepTx, String ptwiRevId, Number widRev, Number wiOpRev, String miFqRtmIdExp,
			String miFqClipBoardContLkp) {
		throw new UnsupportedOperationException("IPasteDao.copyPartsWidToPlan has no caller");
	}

	/**
	 * IPasteDao.copyPartsWidToWid has no caller.
	 */
	public void copyPartsWidToWid(String workOrderNumber, Number planId, Number revLevel, String operationId,
			String rschId, String siqContWid, String materialProvided, Number operSequence, String opRev,
			String opWiPlan, String searchId, String miFqClpBrdLkp, String consumableBy, Number widRev, Number wiOpRev,
			String widRefNo, String wiOpRevNo) {
		throw new UnsupportedOperationException("IPasteDao.copyPartsWidToWid has no caller");
	}

	/**
	 * Adds the part to the reference of the step of the order under the alteration, with its flags,
	 * effectivity, BOM line and UCF values.
	 */
	public void insertPartsToWid(String orderId, String destinationOperationNumber, Number operationKey,
			String destinationStepNumber, Number stepKey, String partDatColId, String referenceDesignator,
			String itemId, String userName, Number itemQuantity, String partNumber, String partChange,
			String partAction, String findNumber, Number referenceDesignatorPreferenceRank, String itemNotes,
			String sourceSerialFlag, String sourceLotFlag, String sourceExpirationFlag, String sourceSpoolFlag,
			String optionalDataCollectionFlag1, String optionalDataCollectionFlag2, String optionalDataCollectionFlag3,
			String optionalDataCollectionFlag4, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3,
			String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNumber1, Number ucfPlanItemNumber2, String overConsumptionFlag, String orientationFlag,
			String crossOrderFlag, String optionalFlag, String itemCategory, String storeLocation,
			String unloadingPoint, String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12,
			String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNumber3,
			Number ucfPlanItemNumber4, Number ucfPlanItemNumber5, Date ucfPlanItemDate1, Date ucfPlanItemDate2,
			Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3,
			String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552,
			String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002,
			String destinationBlockId, String suspectFlag, String destinationAlterationId, String uom,
			String removeAction, String utilizationRule, String isTrackable, String sourceUidEntryName,
			String sourceUidItemFlag, String unitType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, Number displayLineNumber, String securityGroup,
			String bomLineNumber, String replacementPartNo, String replacementPartChg, Number alterationCount,
			String destinationReferenceId, String externalPLMNo, String externalERPNo, String phantomKitPartNo,
			String bomComponentId) {
		// marks(91) covers 56 named columns and 35 UCF columns (9 in ITEM_UCF_FIRST, 26 in
		// ITEM_UCF_REST). Here the flags bind as SERIAL, LOT, EXP, SPOOL, while insertPartsToPlan
		// takes SERIAL, SPOOL, LOT, EXP; each must follow its own column list.
		insert("INSERT INTO SFWID_OPER_ITEMS (ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, PART_DAT_COL_ID, REF_DES, PLND_ITEM_ID, "
				+ "UPDT_USERID, PLND_ITEM_QTY, PART_NO, PART_CHG, PART_ACTION, FIND_NO, REF_DES_PREF_RANK, ITEM_NOTES, SERIAL_FLAG, "
				+ "LOT_FLAG, EXP_FLAG, SPOOL_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, " + ITEM_UCF_FIRST
				+ ", OVER_CONSUMPTION_FLAG, ORIENTATION_FLAG, CROSS_ORDER_FLAG, OPTIONAL_FLAG, ITEM_CATEGORY, STORE_LOC, "
				+ "UNLOADING_POINT, " + ITEM_UCF_REST + ", BLOCK_ID, SUSPECT_FLAG, ALT_ID, UOM, REMOVE_ACTION, UTILIZATION_RULE, "
				+ "TRACKABLE_FLAG, UID_ENTRY_NAME, UID_ITEM_FLAG, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, "
				+ "DISPLAY_LINE_NO, SECURITY_GROUP, BOM_LINE_NO, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, ALT_COUNT, REF_ID, "
				+ "EXTERNAL_PLM_NO, EXTERNAL_ERP_NO, PHANTOM_KIT_PART_NO, BOM_COMP_ID, TIME_STAMP, LAST_ACTION) VALUES ("
				+ marks(91) + ", " + getTimestampFunction() + ", 'INSERTED') ",
				params(orderId, destinationOperationNumber, operationKey, destinationStepNumber, stepKey, partDatColId,
						referenceDesignator, itemId, userName, itemQuantity, partNumber, partChange, partAction, findNumber,
						referenceDesignatorPreferenceRank, itemNotes, sourceSerialFlag, sourceLotFlag, sourceExpirationFlag,
						sourceSpoolFlag, optionalDataCollectionFlag1, optionalDataCollectionFlag2, optionalDataCollectionFlag3,
						optionalDataCollectionFlag4, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
						ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2,
						overConsumptionFlag, orientationFlag, crossOrderFlag, optionalFlag, itemCategory, storeLocation,
						unloadingPoint, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
						ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3,
						ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3,
						ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551,
						ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, destinationBlockId,
						suspectFlag, destinationAlterationId, uom, removeAction, utilizationRule, isTrackable, sourceUidEntryName,
						sourceUidItemFlag, unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
						displayLineNumber, securityGroup, bomLineNumber, replacementPartNo, replacementPartChg, alterationCount,
						destinationReferenceId, externalPLMNo, externalERPNo, phantomKitPartNo, bomComponentId));
	}

	/**
	 * Adds the part (item) to the reference of the plan step (update number) under a new part data
	 * collection id, with its flags, effectivity, BOM line and UCF values.
	 */
	public void insertPartsToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String plannedItemId, String referenceDesignator, Number planItemQuantity,
			String userName, String sourceSerialFlag, String sourceSpoolFlag, String sourceLotFlag,
			String sourceExpirationFlag, Number referenceDesignatorPreferenceRank, String findNumber, String partAction,
			String itemNotes, String optionalDataCollectionFlag1, String optionalDataCollectionFlag2,
			String optionalDataCollectionFlag3, String optionalDataCollectionFlag4, String uom, String ucfPlanItemVch1,
			String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNumber1, Number ucfPlanItemNumber2,
			String overConsumptionFlag, String orientationFlag, String crossOrderFlag, String itemCategory,
			String storeLocation, String unloadingPoint, String optionalFlag, String destinationReferenceId,
			String destinationBlockId, String suspectFlag, String ucfPlanItemVch6, String ucfPlanItemVch7,
			String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15,
			Number ucfPlanItemNumber3, Number ucfPlanItemNumber4, Number ucfPlanItemNumber5, Date ucfPlanItemDate1,
			Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551,
			String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001,
			String ucfPlanItemVch40002, String externalPLMNo, String externalERPNo, String removeAction,
			String utilizationRule, String isTrackable, String sourceUidEntryName, String sourceUidItemFlag,
			String unitType, String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String partNumber, String partChange, String securityGroup, String itemSubType,
			String partTitle, String standardPartFlag, Number displayLineNumber, String bomLineNumber,
			String phantomKitPartNo, String replacementPartNo, String replacementPartChg, String bomComponentId,
			String authoredFromFlag) {
		// marks(92) covers 91 argument values plus the new PART_DAT_COL_ID, drawn from the
		// sequence as the last bind: 57 named columns and 35 UCF columns.
		insert("INSERT INTO SFPL_STEP_ITEMS (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, ITEM_ID, REF_DES, ITEM_QTY, UPDT_USERID, "
				+ "SERIAL_FLAG, SPOOL_FLAG, LOT_FLAG, EXP_FLAG, REF_DES_PREF_RANK, FIND_NO, PART_ACTION, ITEM_NOTES, OPT_DC1_FLAG, "
				+ "OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, UOM, " + ITEM_UCF_FIRST + ", OVER_CONSUMPTION_FLAG, ORIENTATION_FLAG, "
				+ "CROSS_ORDER_FLAG, ITEM_CATEGORY, STORE_LOC, UNLOADING_POINT, OPTIONAL_FLAG, REF_ID, BLOCK_ID, SUSPECT_FLAG, "
				+ ITEM_UCF_REST + ", EXTERNAL_PLM_NO, EXTERNAL_ERP_NO, REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG, "
				+ "UID_ENTRY_NAME, UID_ITEM_FLAG, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, PART_NO, PART_CHG, "
				+ "SECURITY_GROUP, ITEM_SUBTYPE, PART_TITLE, STANDARD_PART_FLAG, DISPLAY_LINE_NO, BOM_LINE_NO, PHANTOM_KIT_PART_NO, "
				+ "REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, BOM_COMP_ID, AUTHORED_FROM_FLAG, PART_DAT_COL_ID, TIME_STAMP, "
				+ "LAST_ACTION) VALUES (" + marks(92) + ", " + getTimestampFunction() + ", 'INSERTED') ",
				params(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, plannedItemId, referenceDesignator,
						planItemQuantity, userName, sourceSerialFlag, sourceSpoolFlag, sourceLotFlag, sourceExpirationFlag,
						referenceDesignatorPreferenceRank, findNumber, partAction, itemNotes, optionalDataCollectionFlag1,
						optionalDataCollectionFlag2, optionalDataCollectionFlag3, optionalDataCollectionFlag4, uom, ucfPlanItemVch1,
						ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2,
						ucfPlanItemNumber1, ucfPlanItemNumber2, overConsumptionFlag, orientationFlag, crossOrderFlag, itemCategory,
						storeLocation, unloadingPoint, optionalFlag, destinationReferenceId, destinationBlockId, suspectFlag,
						ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11,
						ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3,
						ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3,
						ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551,
						ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, externalPLMNo,
						externalERPNo, removeAction, utilizationRule, isTrackable, sourceUidEntryName, sourceUidItemFlag, unitType,
						effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, partNumber, partChange,
						securityGroup, itemSubType, partTitle, standardPartFlag, displayLineNumber, bomLineNumber, phantomKitPartNo,
						replacementPartNo, replacementPartChg, bomComponentId, authoredFromFlag, soluminaSequence.nextStringValue()));
	}

	/**
	 * True when the item is the item the plan revision builds.
	 */
	public boolean isCopiedPartIsBuildPartOfPlan(String destinationPlanId, Number destinationPlanVersion,
			Number destinationPlanRevision, Number destinationPlanAlterations, String itemId) {
		// The plan description is matched at the revision's PLAN_UPDT_NO, so the build item is the
		// one of that revision's update.
		return exists("SELECT 1 FROM SFPL_PLAN_DESC D, SFPL_PLAN_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND D.PLAN_ID = R.PLAN_ID AND D.PLAN_UPDT_NO = R.PLAN_UPDT_NO "
				+ "AND D.ITEM_ID = ? ", params(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
						destinationPlanAlterations, itemId));
	}

	/**
	 * The image list row (OBJECT_DAT_COL_ID, OBJECT_ID) of the reference of the CA request text; only that
	 * of the RTF link when given. An empty map when there is none.
	 */
	public Map getSourceCaRequestTextSlideControlInfo(String referenceId, String caRequestId, String rtfLinkId) {
		// CA request images are ordered by POSITION rather than DISPLAY_LINE_NO, so without an RTF
		// link the lowest position wins.
		return slideControl(new Query("SELECT * FROM SFQA_CA_REQUEST_MM_OBJECTS WHERE CA_REQUEST_ID = ? AND REF_ID = ? "
				+ "ORDER BY POSITION, OBJECT_DAT_COL_ID ", params(caRequestId, referenceId)), rtfLinkId);
	}

	/**
	 * True when the item is the item the order builds.
	 */
	public boolean isCopiedPartIsBuildPartOfOrder(String orderId, String itemId) {
		return exists("SELECT 1 FROM SFWID_ORDER_DESC WHERE ORDER_ID = ? AND ITEM_ID = ? ", params(orderId, itemId));
	}

	/**
	 * The parts of the reference of the step of the order, in display line order.
	 */
	public List selectPartsInfo(String sourceReferenceId, String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey) {
		return queryForList("SELECT * FROM SFWID_OPER_ITEMS WHERE REF_ID = ? AND ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "ORDER BY DISPLAY_LINE_NO, PART_DAT_COL_ID ",
				params(sourceReferenceId, sourceOrderId, sourceOperationKey, sourceStepKey));
	}

	/**
	 * The HT reference of the text of the plan step (update number) with the reference id.
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none
	 */
	public Map selectStepReferenceText(String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String sourceReferenceId) {
		// The three selectStepReferenceText overloads differ in arity: four keys for a step, an
		// operation update number, or a plan update number.
		return queryForMap("SELECT * FROM SFFND_HTREF_STEP_TEXT WHERE " + PLAN_STEP + "AND REF_ID = ? ",
				params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId));
	}

	/**
	 * The HT reference of the text of the plan operation (update number) with the reference id.
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none
	 */
	public Map selectStepReferenceText(String sourcePlanId, Number sourceOperationKey,
			Number sourceOperationUpdateNumber, String sourceReferenceId) {
		return queryForMap("SELECT * FROM SFFND_HTREF_OPER_TEXT WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? AND REF_ID = ? ",
				params(sourcePlanId, sourceOperationKey, sourceOperationUpdateNumber, sourceReferenceId));
	}

	/**
	 * The HT reference of the text of the step of the order with the reference id.
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none
	 */
	public Map selectOrderReferenceText(String sourceOrderId, Number sourceOperationKey, Number sourceStepKey,
			String sourceReferenceId) {
		return queryForMap("SELECT * FROM SFFND_HTREF_WID_OPER_TEXT WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_ID = ? ",
				params(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId));
	}

	/**
	 * The HT reference of the plan text of the plan revision with the reference id, with the plan update
	 * number (PLAN_UPDT_NO, OBJECT_ID, OBJECT_TYPE, URL_PREFIX, ...).
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none,
	 * IncorrectResultSizeDataAccessException when there are several
	 */
	public Map selectHtReferencePlanTextInformation(String sourceReferenceId, String sourcePlanId,
			Number sourcePlanVersion, Number sourcePlanRevision, Number sourcePlanAlterations) {
		// The join on PLAN_UPDT_NO takes the plan text HT reference of the update this revision
		// uses.
		return queryForMap("SELECT H.*, R.PLAN_UPDT_NO FROM SFFND_HTREF_PLAN_TEXT H, SFPL_PLAN_REV R WHERE H.REF_ID = ? "
				+ "AND R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? "
				+ "AND H.PLAN_ID = R.PLAN_ID AND H.PLAN_UPDT_NO = R.PLAN_UPDT_NO ",
				params(sourceReferenceId, sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations));
	}

	/**
	 * The HT reference of the plan text (update number) with the reference id.
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none
	 */
	public Map selectStepReferenceText(String sourcePlanId, Number sourcePlanUpdateNumber, String sourceReferenceId) {
		return queryForMap("SELECT * FROM SFFND_HTREF_PLAN_TEXT WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND REF_ID = ? ",
				params(sourcePlanId, sourcePlanUpdateNumber, sourceReferenceId));
	}

	/**
	 * The HT reference of the order text with the reference id (OBJECT_ID, OBJECT_TYPE, OBJECT_NAME,
	 * URL_PREFIX, URL_PARAMS, ...).
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none,
	 * IncorrectResultSizeDataAccessException when there are several
	 */
	public Map selectHtReferenceOperationTextDescription(String sourceReferenceId, String sourceOrderId) {
		// The order text has no operation or step keys, so the reference and order alone pick the
		// row.
		return queryForMap("SELECT * FROM SFFND_HTREF_ORDER_TEXT WHERE REF_ID = ? AND ORDER_ID = ? ",
				params(sourceReferenceId, sourceOrderId));
	}

	/**
	 * The parts of the block and reference of the plan step (update number), in reference designator
	 * order.
	 */
	public List selectCopiedItems(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String destinationBlockId, String destinationReferenceId) {
		// Ordered by REF_DES so that parts sharing a reference designator come next to each other.
		return queryForList("SELECT * FROM SFPL_STEP_ITEMS WHERE " + PLAN_STEP + "AND BLOCK_ID = ? AND REF_ID = ? "
				+ "ORDER BY REF_DES, DISPLAY_LINE_NO ", params(destinationPlanId, newOperationKey, newStepKey,
						newStepUpdateNumber, destinationBlockId, destinationReferenceId));
	}

	/**
	 * The parts of the block and reference of the step of the order, in reference designator order.
	 */
	public List selectOrderCopiedItems(String orderId, Number operationKey, Number stepKey, String destinationBlockId,
			String destinationReferenceId) {
		return queryForList("SELECT * FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BLOCK_ID = ? "
				+ "AND REF_ID = ? ORDER BY REF_DES, DISPLAY_LINE_NO ",
				params(orderId, operationKey, stepKey, destinationBlockId, destinationReferenceId));
	}

	/**
	 * The part flags (SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, OPT_DC1_FLAG to OPT_DC4_FLAG) of the
	 * first part with the reference designator elsewhere in the plan revision (outside the block and
	 * reference given); the given flags when there is none.
	 */
	public Map selectOtherPlanItemsInformation(String destinationPlanId, Number destinationPlanVersion,
			Number destinationPlanRevision, Number destinationPlanAlterations, String destinationBlockId,
			String destinationReferenceId, String referenceDesignation, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag) {
		// Only parts in step updates the revision uses count, through the join to SFPL_STEP_REV.
		// Parts in the given block and reference are left out. With several matches, the one at
		// the lowest operation number and then step number wins.
		return rowOrFlags("SELECT " + ITEM_FLAGS + " FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R WHERE R.PLAN_ID = ? "
				+ "AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND I.PLAN_ID = R.PLAN_ID "
				+ "AND I.OPER_KEY = R.OPER_KEY AND I.STEP_KEY = R.STEP_KEY AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND I.REF_DES = ? "
				+ "AND NOT (I.BLOCK_ID = ? AND I.REF_ID = ?) ORDER BY R.OPER_NO, R.STEP_NO ",
				params(destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations,
						referenceDesignation, destinationBlockId, destinationReferenceId),
				serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
	}

	/**
	 * As selectOtherPlanItemsInformation, for the parts of the order.
	 */
	public Map selectOtherOrderItemsInformation(String orderId, String destinationBlockId,
			String destinationReferenceId, String referenceDesignation, String serialFlag, String lotFlag,
			String spoolFlag, String expirationFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag) {
		// This method takes spool before expiration, but passes them to rowOrFlags in the SERIAL,
		// LOT, EXP, SPOOL order of ITEM_FLAG_NAMES.
		return rowOrFlags("SELECT " + ITEM_FLAGS + " FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = ? AND I.REF_DES = ? "
				+ "AND NOT (I.BLOCK_ID = ? AND I.REF_ID = ?) ORDER BY I.OPER_NO, I.STEP_NO ",
				params(orderId, referenceDesignation, destinationBlockId, destinationReferenceId),
				serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
	}

	/**
	 * IPasteDao.selectStepItems has no caller.
	 */
	public List selectStepItems(String planId, Number planRevLev, Number msrsInseZ, Number tcelExpField) {
		throw new UnsupportedOperationException("IPasteDao.selectStepItems has no caller");
	}

	/**
	 * IPasteDao.selectOperationItems has no caller.
	 */
	public List selectOperationItems(String planId, Number revcondId, Number lkRelseWHTime) {
		throw new UnsupportedOperationException("IPasteDao.selectOperationItems has no caller");
	}

	/**
	 * Gives the parts with the reference designator in the block and reference of the plan step (update
	 * number) the part flags and UID settings.
	 */
	public int updatePlanItemsFlags(String referenceDesignation, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag, String destinationPlanId, Number newOperationKey,
			Number newStepKey, Number newStepUpdateNumber, String destinationBlockId, String destinationReferenceId,
			String uidItemFlag, String uidEntryName) {
		// 18 binds: the ten of ITEM_FLAG_UPDATE, the user from the security context, the four
		// PLAN_STEP keys, then block, reference and reference designator. Returns the number of
		// parts changed, 0 when none match.
		return update("UPDATE SFPL_STEP_ITEMS SET " + ITEM_FLAG_UPDATE + ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE " + PLAN_STEP + "AND BLOCK_ID = ? AND REF_ID = ? AND REF_DES = ? ",
				params(serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag,
						optionalDc4Flag, uidItemFlag, uidEntryName, ContextUtil.getUsername(), destinationPlanId, newOperationKey,
						newStepKey, newStepUpdateNumber, destinationBlockId, destinationReferenceId, referenceDesignation));
	}

	/**
	 * As updatePlanItemsFlags, for the parts of the step of the order.
	 */
	public int updateOrderItemsFlags(String referenceDesignation, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag, String orderId, Number operationKey, Number stepKey,
			String destinationBlockId, String destinationReferenceId, String uidItemFlag, String uidEntryName) {
		// 17 binds: the ten flag values, the user, then order, operation, step, block, reference
		// and designator.
		return update("UPDATE SFWID_OPER_ITEMS SET " + ITEM_FLAG_UPDATE + ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = 'UPDATED' WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND BLOCK_ID = ? AND REF_ID = ? "
				+ "AND REF_DES = ? ",
				params(serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag,
						optionalDc4Flag, uidItemFlag, uidEntryName, ContextUtil.getUsername(), orderId, operationKey, stepKey,
						destinationBlockId, destinationReferenceId, referenceDesignation));
	}

	/**
	 * The HT reference of the text of the discrepancy item with the reference id (OBJECT_ID, OBJECT_TYPE,
	 * URL_PREFIX, BLOCK_ID, ...).
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none,
	 * IncorrectResultSizeDataAccessException when there are several
	 */
	public Map selectHtreferenceDiscItemTextDescription(String sourceDiscId, Number sourceDiscLineNo,
			String sourceReferenceId) {
		return queryForMap("SELECT * FROM SFFND_HTREF_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND REF_ID = ? ",
				params(sourceDiscId, sourceDiscLineNo, sourceReferenceId));
	}

	/**
	 * Copies the image list of the reference of a discrepancy item to the reference of another.
	 */
	public void copyImageListDiscItemToDiscItem(String sourceDiscId, Number sourceDiscLineNo, String sourceReferenceId,
			String userName, String destinationDiscId, Number destinationDiscLineNo, String destinationReferenceId,
			String destinationBlockId) {
		// Discrepancy targets carry only OBJECT_ID, DISPLAY_LINE_NO and RTF_LINK_ID, whatever
		// keepSources says.
		copyImageList(discItemImages(sourceDiscId, sourceDiscLineNo, sourceReferenceId), "SFQA_DISC_ITEM_MM_OBJECTS",
				discItemTarget(destinationDiscId, destinationDiscLineNo, destinationReferenceId, destinationBlockId, userName), false);
	}

	/**
	 * Copies the image list of the reference of the discrepancy item to the reference of the step of the
	 * order its disposition is appended to, under the alteration.
	 */
	public void copyImageListDiscItemToDiscItemDispBlock(String sourceDiscId, Number sourceDiscLineNo,
			String sourceReferenceId, String destinationOrderId, Number destinationOperationKey,
			Number destinationStepKey, String destinationReferenceId, String destinationBlockId,
			String destinationAlterationId, String userName) {
		// A null alteration count is written to ALT_COUNT for this target.
		copyImageList(discItemImages(sourceDiscId, sourceDiscLineNo, sourceReferenceId), "SFWID_OPER_MM_OBJECTS",
				orderStepTarget(destinationOrderId, destinationOperationKey, destinationStepKey, destinationReferenceId,
						destinationBlockId, destinationAlterationId, null, userName), false);
	}

	/**
	 * Copies the image list of the reference of the disposition of a discrepancy item (held by the step of
	 * the order) to the reference of a discrepancy item.
	 */
	public void copyImageListDiscItemDispBlockToDiscItem(String sourceReferenceId, String userName,
			String destinationDiscId, Number destinationDiscLineNo, String destinationReferenceId,
			String destinationBlockId, String sourceOrderId, Number sourceOperationKey, Number sourceStepKey) {
		copyImageList(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), "SFQA_DISC_ITEM_MM_OBJECTS",
				discItemTarget(destinationDiscId, destinationDiscLineNo, destinationReferenceId, destinationBlockId, userName), false);
	}

	/**
	 * The HT reference of the text of the discrepancy with the reference id (OBJECT_ID, OBJECT_TYPE,
	 * URL_PREFIX, ...).
	 * @throws org.springframework.dao.EmptyResultDataAccessException when there is none,
	 * IncorrectResultSizeDataAccessException when there are several
	 */
	public Map selectHtreferenceDiscTextDescription(String sourceDiscId, String sourceReferenceId) {
		return queryForMap("SELECT * FROM SFFND_HTREF_DISC_TEXT WHERE DISC_ID = ? AND REF_ID = ? ",
				params(sourceDiscId, sourceReferenceId));
	}

	/**
	 * Copies the image list of the reference of a discrepancy to the reference of another.
	 */
	public void copyImageListDiscToDisc(String sourceDiscId, String sourceReferenceId, String userName,
			String destinationDiscId, String destinationReferenceId, String destinationBlockId) {
		copyImageList(discImages(sourceDiscId, sourceReferenceId), "SFQA_DISC_DESC_MM_OBJECTS",
				discTarget(destinationDiscId, destinationReferenceId, destinationBlockId, userName), false);
	}

	/**
	 * Copies the image list of the reference of a discrepancy to the reference of a discrepancy item.
	 */
	public void copyImageListDiscToDiscItem(String sourceDiscId, String sourceReferenceId, String userName,
			String destinationDiscId, Number destinationDiscLineNo, String destinationReferenceId,
			String destinationBlockId) {
		copyImageList(discImages(sourceDiscId, sourceReferenceId), "SFQA_DISC_ITEM_MM_OBJECTS",
				discItemTarget(destinationDiscId, destinationDiscLineNo, destinationReferenceId, destinationBlockId, userName), false);
	}

	/**
	 * Copies the image list of the reference of a discrepancy item to the reference of a discrepancy.
	 */
	public void copyImageListDiscItemToDisc(String sourceDiscId, Number sourceDiscLineNo, String sourceReferenceId,
			String userName, String destinationDiscId, String destinationReferenceId, String destinationBlockId) {
		copyImageList(discItemImages(sourceDiscId, sourceDiscLineNo, sourceReferenceId), "SFQA_DISC_DESC_MM_OBJECTS",
				discTarget(destinationDiscId, destinationReferenceId, destinationBlockId, userName), false);
	}

	/**
	 * Copies the image list of the reference of the disposition of a discrepancy item (held by the step of
	 * the order) to the reference of a discrepancy.
	 */
	public void copyImageListDiscItemDispBlockToDiscDesc(String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey, String sourceReferenceId, String userName, String destinationDiscId,
			String destinationReferenceId, String destinationBlockId) {
		copyImageList(orderImages(sourceOrderId, sourceOperationKey, sourceStepKey, sourceReferenceId), "SFQA_DISC_DESC_MM_OBJECTS",
				discTarget(destinationDiscId, destinationReferenceId, destinationBlockId, userName), false);
	}

	/**
	 * True when the image list of the reference of the plan step (update number) shows a slide that is
	 * still incomplete (EXTERNAL_INCOMPLETE_FLAG Y).
	 */
	public boolean sourceHasIncompleteImage(String sourceReferenceId, String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber) {
		Query source = planStepImages(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, sourceReferenceId);
		// The image query becomes a derived table and the wrapper adds no placeholder, so the
		// image query's own binds serve the whole statement unchanged. A single slide flagged Y
		// makes the result true.
		return exists("SELECT 1 FROM SFCORE_MM_OBJECT M WHERE M.EXTERNAL_INCOMPLETE_FLAG = 'Y' AND M.OBJECT_ID IN (SELECT S.OBJECT_ID FROM ("
				+ source.sql + ") S) ", source.params);
	}

	/**
	 * Copies the image list of the reference of a discrepancy to the reference of the step of the order a
	 * discrepancy item's disposition is appended to, under the alteration.
	 */
	public void copyImageListDiscRecordToDiscLineDispBlock(String sourceDiscId, String sourceReferenceId,
			String destinationOrderId, Number destinationOperationKey, Number destinationStepKey,
			String destinationReferenceId, String destinationBlockId, String destinationAlterationId, String userName) {
		copyImageList(discImages(sourceDiscId, sourceReferenceId), "SFWID_OPER_MM_OBJECTS",
				orderStepTarget(destinationOrderId, destinationOperationKey, destinationStepKey, destinationReferenceId,
						destinationBlockId, destinationAlterationId, null, userName), false);
	}

	/**
	 * Copies the image list of the reference of the discrepancy item to the reference of the plan step
	 * (update number).
	 */
	public void copyImageListDiscItemToPlan(String destinationPlanId, Number newOperationKey, Number newStepKey,
			Number newStepUpdateNumber, String userName, String destinationReferenceId, String destinationBlockId,
			String sourceReferenceId, String sourceDiscId, Number sourceDiscLineNo) {
		copyImageList(discItemImages(sourceDiscId, sourceDiscLineNo, sourceReferenceId), "SFPL_STEP_MM_OBJECTS",
				planStepTarget(destinationPlanId, newOperationKey, newStepKey, newStepUpdateNumber, destinationReferenceId,
						destinationBlockId, userName), false);
	}

	/**
	 * Copies the image list of the reference of the plan step (its latest update number) to the reference
	 * of the discrepancy item.
	 */
	public void copyImageListPlanToDiscItem(String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			String userName, String sourceReferenceId, String destinationBlockId, String destinationReferenceId,
			String destinationDiscId, Number destinationDiscLineNo) {
		// The null update number makes planStepImages take the latest update of the step that has
		// image rows for the reference.
		copyImageList(planStepImages(sourcePlanId, sourceOperationKey, sourceStepKey, null, sourceReferenceId),
				"SFQA_DISC_ITEM_MM_OBJECTS", discItemTarget(destinationDiscId, destinationDiscLineNo, destinationReferenceId,
						destinationBlockId, userName), false);
	}

	/**
	 * Copies the image list of the reference of the discrepancy item to the reference of the plan text
	 * (update number) of the type.
	 */
	public void copyImageListDiscItemToPlanText(String destinationPlanId, Number destinationPlanUpdateNumber,
			String userName, String destinationReferenceId, String destinationBlockId, String destinationTextType,
			String sourceReferenceId, String sourceDiscId, Number sourceDiscLineNo) {
		copyImageList(discItemImages(sourceDiscId, sourceDiscLineNo, sourceReferenceId), "SFPL_PLAN_MM_OBJECTS",
				planTextTarget(destinationPlanId, destinationPlanUpdateNumber, destinationReferenceId, destinationBlockId,
						destinationTextType, userName), false);
	}

	/**
	 * The image list row (OBJECT_DAT_COL_ID, OBJECT_ID) of the reference of the corrective action text;
	 * only that of the RTF link when given. An empty map when there is none.
	 */
	public Map getSourceCorrectiveActionTextSlideControlInfo(String referenceId, String caId, String rtfLinkId) {
		return slideControl(new Query("SELECT * FROM SFQA_CA_DESC_MM_OBJECTS WHERE CA_ID = ? AND REF_ID = ? ORDER BY OBJECT_DAT_COL_ID ",
				params(caId, referenceId)), rtfLinkId);
	}

	/**
	 * The image list row (OBJECT_DAT_COL_ID, OBJECT_ID) of the reference of the communication text; only
	 * that of the RTF link when given. An empty map when there is none.
	 */
	public Map getSourceCommunicationTextSlideControlInfo(String referenceId, String communicationId,
			String rtfLinkId) {
		return slideControl(new Query("SELECT * FROM SFFND_COMM_MM_OBJECTS WHERE COMM_ID = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ", params(communicationId, referenceId)), rtfLinkId);
	}

	/**
	 * The image list row (OBJECT_DAT_COL_ID, OBJECT_ID) of the reference of the standard text; only that
	 * of the RTF link when given. An empty map when there is none.
	 */
	public Map getSourceStdTextSlideControlInfo(String stdTextId, String referenceId, String rtfLinkId) {
		return slideControl(new Query("SELECT * FROM SFFND_STDTEXT_MM_OBJECTS WHERE STDTEXT_OBJECT_ID = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ", params(stdTextId, referenceId)), rtfLinkId);
	}

	// ------------------------------------------------------------------ image lists

	/**
	 * The image list rows of the reference of the plan step; with no update number, those of the
	 * step's latest update number.
	 */
	private static Query planStepImages(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// MAX is taken over the image rows of the same plan, operation, step and reference. It is
		// therefore the latest update that has images for this reference, not necessarily the
		// step's latest update overall.
		if (stepUpdateNumber == null) {
			return new Query("SELECT * FROM SFPL_STEP_MM_OBJECTS A WHERE A.PLAN_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? "
					+ "AND A.REF_ID = ? AND A.STEP_UPDT_NO = (SELECT MAX(B.STEP_UPDT_NO) FROM SFPL_STEP_MM_OBJECTS B "
					+ "WHERE B.PLAN_ID = A.PLAN_ID AND B.OPER_KEY = A.OPER_KEY AND B.STEP_KEY = A.STEP_KEY AND B.REF_ID = A.REF_ID) "
					+ "ORDER BY A.DISPLAY_LINE_NO, A.OBJECT_DAT_COL_ID ", params(planId, operationKey, stepKey, referenceId));
		}
		return new Query("SELECT * FROM SFPL_STEP_MM_OBJECTS WHERE " + PLAN_STEP + "AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/** The image list rows of the reference of the plan text (update number). */
	private static Query planTextImages(String planId, Number planUpdateNumber, String referenceId) {
		return new Query("SELECT * FROM SFPL_PLAN_MM_OBJECTS WHERE PLAN_ID = ? AND PLAN_UPDT_NO = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ", params(planId, planUpdateNumber, referenceId));
	}

	/**
	 * The image list rows of the reference of the step of the order, or of the order text when no
	 * operation is given.
	 */
	private static Query orderImages(String orderId, Number operationKey, Number stepKey, String referenceId) {
		// Without an operation the order text table is read, and the step key is ignored.
		if (operationKey == null) {
			return new Query("SELECT * FROM SFWID_ORDER_MM_OBJECTS WHERE ORDER_ID = ? AND REF_ID = ? "
					+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ", params(orderId, referenceId));
		}
		// The step key is bound twice: a null key matches only rows whose STEP_KEY is NULL (the
		// operation level), and a given key matches that step only.
		return new Query("SELECT * FROM SFWID_OPER_MM_OBJECTS WHERE ORDER_ID = ? AND OPER_KEY = ? "
				+ "AND ((? IS NULL AND STEP_KEY IS NULL) OR STEP_KEY = ?) AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ", params(orderId, operationKey, stepKey, stepKey, referenceId));
	}

	/** The image list rows of the reference of the discrepancy item. */
	private static Query discItemImages(String discrepancyId, Number discrepancyLineNo, String referenceId) {
		return new Query("SELECT * FROM SFQA_DISC_ITEM_MM_OBJECTS WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ", params(discrepancyId, discrepancyLineNo, referenceId));
	}

	/** The image list rows of the reference of the discrepancy. */
	private static Query discImages(String discrepancyId, String referenceId) {
		return new Query("SELECT * FROM SFQA_DISC_DESC_MM_OBJECTS WHERE DISC_ID = ? AND REF_ID = ? "
				+ "ORDER BY DISPLAY_LINE_NO, OBJECT_DAT_COL_ID ", params(discrepancyId, referenceId));
	}

	/**
	 * Key values of a plan step image list; target() adds reference, block, user and action.
	 */
	private static Map<String, Object> planStepTarget(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String referenceId, String blockId, String userName) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("PLAN_ID", planId);
		values.put("OPER_KEY", operationKey);
		values.put("STEP_KEY", stepKey);
		values.put("STEP_UPDT_NO", stepUpdateNumber);
		return target(values, referenceId, blockId, userName);
	}

	/**
	 * Key values of a plan text image list: plan, update number and text type.
	 */
	private static Map<String, Object> planTextTarget(String planId, Number planUpdateNumber, String referenceId,
			String blockId, String textType, String userName) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("PLAN_ID", planId);
		values.put("PLAN_UPDT_NO", planUpdateNumber);
		values.put("TEXT_TYPE", textType);
		return target(values, referenceId, blockId, userName);
	}

	/**
	 * Key values of an order step image list; ALT_COUNT may be null.
	 */
	private static Map<String, Object> orderStepTarget(String orderId, Number operationKey, Number stepKey,
			String referenceId, String blockId, String alterationId, Number alterationCount, String userName) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("ORDER_ID", orderId);
		values.put("OPER_KEY", operationKey);
		values.put("STEP_KEY", stepKey);
		values.put("ALT_ID", alterationId);
		values.put("ALT_COUNT", alterationCount);
		return target(values, referenceId, blockId, userName);
	}

	private static Map<String, Object> orderTextTarget(String orderId, String referenceId, String blockId,
			String alterationId, String textType, String userName) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("ORDER_ID", orderId);
		values.put("ALT_ID", alterationId);
		values.put("TEXT_TYPE", textType);
		return target(values, referenceId, blockId, userName);
	}

	private static Map<String, Object> discItemTarget(String discrepancyId, Number discrepancyLineNo, String referenceId,
			String blockId, String userName) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("DISC_ID", discrepancyId);
		values.put("DISC_LINE_NO", discrepancyLineNo);
		return target(values, referenceId, blockId, userName);
	}

	private static Map<String, Object> discTarget(String discrepancyId, String referenceId, String blockId,
			String userName) {
		Map<String, Object> values = new LinkedHashMap<String, Object>();
		values.put("DISC_ID", discrepancyId);
		return target(values, referenceId, blockId, userName);
	}

	/**
	 * Adds to and returns the same map. An empty or null user name falls back to the security
	 * context user. The order of the puts is the column order of the insert.
	 */
	private static Map<String, Object> target(Map<String, Object> values, String referenceId, String blockId,
			String userName) {
		values.put("REF_ID", referenceId);
		values.put("BLOCK_ID", blockId);
		values.put("UPDT_USERID", StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername()));
		values.put("LAST_ACTION", "INSERTED");
		return values;
	}

	/**
	 * Copies the image list rows of the source to the target image list (the destination's key
	 * values given), each under a new row id. The slides, their display lines and RTF links are
	 * kept; plan and order image lists also keep the original slide and, when the source and
	 * destination have the same BOM, where the slide came from (source id and type, BOM line).
	 */
	private int copyImageList(Query source, String targetTable, Map<String, Object> values, boolean keepSources) {
		// Carried columns are read from the source row by name, and a column the source table
		// lacks reads as null. Worked: a plan target with keepSources carries 8 columns (3 common,
		// ORIG_OBJECT_ID, LATEST_REV_FLAG, SOURCE_ID, SOURCE_TYPE, BOM_LINE_NO); an order target
		// carries 6, and a discrepancy target 3.
		List<String> columns = new ArrayList<String>(Arrays.asList(IMAGE_COLUMNS));
		// The kind of target is told by the table name prefix: SFPL_ for plans and SFWID_ for
		// orders. Other tables, such as the SFQA_ ones, take neither branch.
		boolean plan = targetTable.startsWith("SFPL_");
		if (plan || targetTable.startsWith("SFWID_")) {
			columns.add("ORIG_OBJECT_ID");
			if (plan) {
				columns.add("LATEST_REV_FLAG");
			}
			if (keepSources) {
				columns.add("SOURCE_ID");
				columns.add("SOURCE_TYPE");
				if (plan) {
					columns.add("BOM_LINE_NO");
				}
			}
		}
		// OBJECT_DAT_COL_ID gets a new id per row; returns the number of rows copied.
		return copyRows(source.sql, source.params, targetTable, "OBJECT_DAT_COL_ID", values,
				columns.toArray(new String[columns.size()]));
	}

	/**
	 * The first image list row of the source (OBJECT_DAT_COL_ID, OBJECT_ID, ...), only of the RTF
	 * link when given; an empty map when there is none.
	 */
	private Map slideControl(Query source, String rtfLinkId) {
		// All rows are read even when the first one matches.
		List rows = queryForList(source.sql, source.params);
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			// An empty or null RTF link matches any row; otherwise the row's RTF_LINK_ID must
			// match exactly.
			if (StringUtils.isEmpty(rtfLinkId) || StringUtils.equals(rtfLinkId, (String) row.get("RTF_LINK_ID"))) {
				// The map returned is the query's own row map.
				return row;
			}
		}
		// A new empty HashMap, never null, so callers can test isEmpty.
		return new HashMap();
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The columns a pasted tool carries over: the common ones and the UCF values, with the BOM
	 * component (and, in a plan, the BOM line, component type and authoring source) only when the
	 * source and destination have the same BOM.
	 */
	private static String[] toolColumns(boolean planTarget, boolean sameBomExists) {
		// 17 common columns and 35 UCF columns; with the same BOM, 1 more for an order target and
		// 4 more for a plan target.
		List<String> columns = new ArrayList<String>(Arrays.asList(TOOL_COLUMNS));
		// The UCF columns use the UCF_PLAN_TOOL_ prefix for order targets too, so SFWID_OPER_TOOL
		// is written under the same column names.
		columns.addAll(Arrays.asList(ucfColumns("UCF_PLAN_TOOL_").split(", ")));
		if (sameBomExists) {
			columns.add("BOM_COMP_TOOL_ID");
			if (planTarget) {
				columns.add("BOM_LINE_NO");
				columns.add("COMPONENT_TYPE");
				columns.add("AUTHORED_FROM_FLAG");
			}
		}
		return columns.toArray(new String[columns.size()]);
	}

	/**
	 * Inserts a copy of each row the query finds into the table: the given values, a new id in the
	 * id column, and the carried columns of the source row; returns the number of rows copied.
	 */
	private int copyRows(String selectSql, ParameterHolder holder, String table, String idColumn,
			Map<String, Object> values, String[] carriedColumns) {
		// All source rows are read before the first insert, so copying within one table does not
		// pick up the rows just written.
		List rows = queryForList(selectSql, holder);
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Map row = (Map) it.next();
			StringBuilder columns = new StringBuilder();
			ParameterHolder insertParams = new ParameterHolder();
			// Column names and binds come from the same pass over the map, so they stay aligned
			// whatever its order.
			for (Iterator<Map.Entry<String, Object>> entries = values.entrySet().iterator(); entries.hasNext();) {
				Map.Entry<String, Object> entry = entries.next();
				columns.append(entry.getKey()).append(", ");
				addParameter(insertParams, entry.getValue());
			}
			columns.append(idColumn).append(", ");
			// Every copied row draws its own id from the sequence.
			addParameter(insertParams, soluminaSequence.nextStringValue());
			for (int i = 0; i < carriedColumns.length; i++) {
				columns.append(carriedColumns[i]).append(", ");
				addParameter(insertParams, row.get(carriedColumns[i]));
			}
			// Worked: 11 values, 1 id and 52 carried columns give marks(64). TIME_STAMP is the
			// only column without a bind.
			insert("INSERT INTO " + table + " (" + columns + "TIME_STAMP) VALUES ("
					+ marks(values.size() + 1 + carriedColumns.length) + ", " + getTimestampFunction() + ") ", insertParams);
		}
		// When the query finds nothing, nothing is inserted and 0 is returned.
		return rows.size();
	}

	/**
	 * The part flags of the first row the query finds, or the given flags (N when empty) when it
	 * finds none.
	 */
	private Map rowOrFlags(String sql, ParameterHolder holder, String serialFlag, String lotFlag, String expirationFlag,
			String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag) {
		List rows = queryForList(sql, holder);
		if (!rows.isEmpty()) {
			// A found row is returned whole, and the given flags are then ignored.
			return (Map) rows.get(0);
		}
		// This array is paired with ITEM_FLAG_NAMES by index, so its order must match: serial,
		// lot, expiration, spool, then the four optional flags.
		String[] flags = { serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag,
				optionalDc4Flag };
		Map<String, Object> given = new HashMap<String, Object>();
		for (int i = 0; i < flags.length; i++) {
			// Null or empty flags default to N. For example, serial "Y" with the rest null gives
			// SERIAL_FLAG Y and seven N flags.
			given.put(ITEM_FLAG_NAMES[i], StringUtils.defaultIfEmpty(flags[i], "N"));
		}
		return given;
	}

	/**
	 * The 35 UCF columns with the prefix: VCH1 to VCH15, NUM1 to NUM5, DATE1 to DATE5, FLAG1 to
	 * FLAG5, VCH255_1 to VCH255_3, VCH4000_1 and VCH4000_2.
	 */
	private static String ucfColumns(String prefix) {
		StringBuilder columns = new StringBuilder();
		// 15 + 5 + 5 + 5 + 3 + 2 make the 35 column names, in the order the UCF arguments of the
		// inserts follow.
		appendNumbered(columns, prefix + "VCH", "", 15);
		appendNumbered(columns, prefix + "NUM", "", 5);
		appendNumbered(columns, prefix + "DATE", "", 5);
		appendNumbered(columns, prefix + "FLAG", "", 5);
		appendNumbered(columns, prefix + "VCH255_", "", 3);
		appendNumbered(columns, prefix + "VCH4000_", "", 2);
		return columns.toString();
	}

	private static void appendNumbered(StringBuilder columns, String stem, String suffix, int count) {
		for (int i = 1; i <= count; i++) {
			// Only the very first entry in the builder goes without ", ", so several calls can
			// append to one builder.
			columns.append(columns.length() == 0 ? "" : ", ").append(stem).append(i).append(suffix);
		}
	}

	/**
	 * marks(3) gives "?, ?, ?". A count of 0 or less still gives one "?".
	 */
	private static String marks(int count) {
		StringBuilder marks = new StringBuilder("?");
		for (int i = 1; i < count; i++) {
			marks.append(", ?");
		}
		return marks.toString();
	}

	private Object firstValue(String sql, String column, ParameterHolder holder) {
		List rows = queryForList(sql, holder);
		// Returns null both when there is no row and when the column is NULL.
		return rows.isEmpty() ? null : ((Map) rows.get(0)).get(column);
	}

	private Map mutableRow(String sql, ParameterHolder holder) {
		List rows = queryForList(sql, holder);
		// An empty result gives a new HashMap rather than null.
		return rows.isEmpty() ? new HashMap() : (Map) rows.get(0);
	}

	/**
	 * Must be called before any method that draws an id; the field stays null until then.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/** A statement with its bind values. */
	private static final class Query {

		private final String sql;

		private final ParameterHolder params;

		/**
		 * The holder is kept by reference, not copied, so one Query can serve two statements, as
		 * in sourceHasIncompleteImage.
		 */
		Query(String sql, ParameterHolder params) {
			this.sql = sql;
			this.params = params;
		}
	}
}
