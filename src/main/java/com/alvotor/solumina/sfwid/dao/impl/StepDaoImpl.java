/*
 * Reads and writes the rows of a work order operation's steps and of everything attached to a
 * step, building each statement in a StringBuffer and binding its values through a ParameterHolder
 * in the order of the "?" marks. Most statements select rows by order id, operation key and step
 * key, which keys and addKeys bind in that order. Step key -1 (OPERATION_STEP_KEY) marks the
 * operation's own row, and many queries leave it out with "STEP_KEY <> ?". A step copy inserts
 * rows selected from the source step, and the buyoff, tool, image list and formula copies all skip
 * excluded blocks and last actions (copyFilter or the same test inline); buyoffs and tools then
 * move slide ids to their copies through replaceSlides. The only state kept between calls is the
 * sequence incrementer, which is injected through setSoluminaSequence and used for new step keys
 * and ids.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IStepDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Data access for the steps of work order operations: the step rows of SFWID_OPER_DESC (a step
 * has STEP_KEY other than -1, the operation row has -1) and everything kept per step (text,
 * references, image list, buyoffs, data collections and their formulas, tools, parts and the
 * unit rows of each), used to add, renumber, copy and delete steps.
 * <p>
 * The Oracle and SQL Server variants supply the step list ordered by step number, the part side
 * note and the over-inspection flag update.
 * </p>
 */
public abstract class StepDaoImpl extends JdbcDaoSupport implements IStepDao {

	/** The key of the operation row in SFWID_OPER_DESC, which has no step. */
	protected static final Integer OPERATION_STEP_KEY = Integer.valueOf(-1);

	/**
	 * Incrementer that supplies new keys and ids; it stays null until setSoluminaSequence is
	 * called, so selectNextStepSequenceNumber and selectNextStepSequence throw a
	 * NullPointerException before then.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * The alteration id of the operation or step; throws IncorrectResultSizeDataAccessException
	 * when the row does not exist.
	 */
	@Override
	public String selectAlterationId(String orderId, Number operationKey, Number stepKey) {
		// Passing -1 as stepKey reads the alteration id of the operation row rather than one of
		// its steps.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ALT_ID FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		// keys binds order id, operation key and step key in that order, the order of the three
		// marks in the WHERE clause.
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		return queryForString(selectSql.toString(), params);
	}

	/**
	 * Sets ALT_ID on one operation or step row, marks it UPDATED and stamps it with the database
	 * time; the user is taken from ContextUtil, not from an argument. The result is the number of
	 * rows changed, 0 when no row has the three keys.
	 */
	@Override
	public int updateAlterationId(String alterationId, String orderId, Number operationKey, Number stepKey) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_OPER_DESC ")
			.append("SET ALT_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(alterationId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		// The key values go last because their marks follow the three SET marks in the statement.
		addKeys(params, orderId, operationKey, stepKey);
		return update(updateSql.toString(), params);
	}

	/**
	 * The operation (step key -1) or step row with the operation number; throws
	 * IncorrectResultSizeDataAccessException unless exactly one row matches.
	 */
	@Override
	public Map selectOperationDescription(String operationNumber, String orderId, Number stepKey) {
		// The marks are ORDER_ID, then OPER_NO, then STEP_KEY, so the order id is bound first
		// although the method takes the operation number first.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepKey);
		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * The step number of another step of the operation with the same execution order; null when
	 * there is none.
	 */
	@Override
	public String selectDuplicateExecutionOrderStep(String orderId, Number operationKey, Number stepKey,
			Number executionOrder) {
		// The first "STEP_KEY <> ?" leaves out the step being checked and the second leaves out
		// the operation row, so only other steps of the same operation can clash.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT STEP_NO FROM SFWID_OPER_DESC ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? AND STEP_KEY <> ? AND EXE_ORDER = ? ")
			.append("ORDER BY STEP_NO ");
		// keys puts stepKey on the first "STEP_KEY <> ?" mark; OPERATION_STEP_KEY fills the second
		// one and the execution order the last.
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(OPERATION_STEP_KEY);
		params.addParameter(executionOrder);
		// When several steps clash, the first row wins, and ORDER BY STEP_NO sorts the numbers as
		// text, so "10" comes before "9". A null executionOrder gives "EXE_ORDER = NULL", which
		// matches no row, so the result is null.
		List rows = queryForList(selectSql.toString(), params);
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("STEP_NO");
	}

	/**
	 * True when the order has an operation (step key -1) or step row with the operation number.
	 */
	@Override
	public boolean selectOperationDescriptionExists(String orderId, String operationNumber, Number stepKey) {
		// The bound "X" is only the value selected; exists answers by whether any row comes back,
		// so the selected value does not matter.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepKey);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The operation key of the plan operation with the number in the plan revision; throws
	 * IncorrectResultSizeDataAccessException unless exactly one operation matches.
	 */
	@Override
	public Number selectOperationKey(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		// Reads the plan side (SFPL_OPERATION_REV), not the work order; the four plan values
		// together pick one plan revision and OPER_NO picks the operation in it.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT OPER_KEY FROM SFPL_OPERATION_REV ")
			.append("WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ")
			.append("AND OPER_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
		// queryForObject with Number.class returns the key as a Number; a row whose OPER_KEY is
		// null gives null.
		return (Number) queryForObject(selectSql.toString(), params, Number.class);
	}

	/**
	 * The step key of the plan step with the operation and step number in the plan revision;
	 * throws IncorrectResultSizeDataAccessException unless exactly one step matches.
	 */
	@Override
	public Number selectStepKey(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber) {
		// Like the operation key lookup, but on SFPL_STEP_REV, with STEP_NO added to pick one step
		// of the plan operation.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT STEP_KEY FROM SFPL_STEP_REV ")
			.append("WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ")
			.append("AND OPER_NO = ? AND STEP_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
		params.addParameter(stepNumber);
		return (Number) queryForObject(selectSql.toString(), params, Number.class);
	}

	/**
	 * The operation key of the order operation with the number; throws
	 * IncorrectResultSizeDataAccessException unless exactly one matches.
	 */
	@Override
	public Number selectOperationKey(String orderId, String operationNumber, Number stepKey) {
		// Pass -1 as stepKey to read the operation row; a step key gives the step row, whose
		// OPER_KEY is the same as its operation's.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT OPER_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepKey);
		return (Number) queryForObject(selectSql.toString(), params, Number.class);
	}

	@Override
	public boolean selectStepKeyExists(String orderId, String operationNumber, String stepNumber) {
		// True when the operation with the number has a step with the step number; the operation
		// row is left out, so an operation row that carries the same STEP_NO is not counted.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_NO = ? AND STEP_KEY <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepNumber);
		params.addParameter(OPERATION_STEP_KEY);
		return exists(selectSql.toString(), params);
	}

	/**
	 * A new key from the Solumina sequence, as a number.
	 */
	@Override
	public Number selectNextStepSequenceNumber() {
		// Draws the next value of the shared sequence as a long and boxes it;
		// selectNextStepSequence draws from the same sequence as a string.
		return Long.valueOf(soluminaSequence.nextLongValue());
	}

	/**
	 * The operation (step key -1) or step row; throws IncorrectResultSizeDataAccessException when
	 * it does not exist.
	 */
	@Override
	public Map selectOperationDescription(String orderId, Number operationKey, Number stepKey) {
		// The whole row comes back as a column-to-value map, so the keys of the map are the
		// table's column names.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		return queryForMap(selectSql.toString(), keys(orderId, operationKey, stepKey));
	}

	/**
	 * Removes the text references of exactly the given step key; with -1 it touches only the
	 * operation row, never its steps.
	 */
	@Override
	public int deleteHtReferenceOperationText(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFFND_HTREF_WID_OPER_TEXT", orderId, operationKey, stepKey);
	}

	/**
	 * The image list rows of the step (objects placed in its text), optionally of one block and
	 * with one last action.
	 */
	@Override
	public List selectHtReferenceOperationTextObjects(String orderId, Number operationKey, Number stepKey,
			String blockId, String lastAction) {
		// A.STEP_KEY is compared for equality, so the operation row (-1) and each step have their
		// own image lists.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.ORDER_ID, A.OPER_KEY, A.STEP_KEY, A.OBJECT_DAT_COL_ID, A.OBJECT_ID, A.REF_ID, ")
			.append("       A.BLOCK_ID, A.RTF_LINK_ID, A.LAST_ACTION ")
			.append("FROM SFWID_OPER_MM_OBJECTS A ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		// A null or empty blockId leaves the block filter out, so all blocks of the step are
		// returned.
		if (StringUtils.isNotEmpty(blockId)) {
			selectSql.append("AND A.BLOCK_ID = ? ");
			params.addParameter(blockId);
		}
		// As with the block, a null or empty lastAction returns rows with any last action,
		// including null.
		if (StringUtils.isNotEmpty(lastAction)) {
			selectSql.append("AND A.LAST_ACTION = ? ");
			params.addParameter(lastAction);
		}
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public int deleteOperationText(String orderId, Number operationKey, Number stepKey) {
		// Deletes every text type of the step; the text references in SFFND_HTREF_WID_OPER_TEXT
		// are removed separately by deleteHtReferenceOperationText.
		return deleteByStep("SFWID_OPER_TEXT", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteOperationBuyoff(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_OPER_BUYOFF", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteOperationDataCollection(String orderId, Number operationKey, Number stepKey) {
		// The data collection formulas and their variables are kept in their own tables and are
		// removed by deleteCDCFormula and deleteCDCFormulaVariables, not by this delete.
		return deleteByStep("SFWID_OPER_DAT_COL", orderId, operationKey, stepKey);
	}

	/**
	 * The data collections of the step, optionally only those of one reference and one data
	 * collection id.
	 */
	@Override
	public List selectOperationDataCollection(String orderId, Number operationKey, Number stepKey,
			String referenceId, String dataCollectionId) {
		// The optional filters are appended after the three key conditions, so their values are
		// bound after the keys in the same order.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM SFWID_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		// A null or empty referenceId means no reference filter; the same holds for
		// dataCollectionId below.
		if (StringUtils.isNotEmpty(referenceId)) {
			selectSql.append("AND REF_ID = ? ");
			params.addParameter(referenceId);
		}
		if (StringUtils.isNotEmpty(dataCollectionId)) {
			selectSql.append("AND DAT_COL_ID = ? ");
			params.addParameter(dataCollectionId);
		}
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public int deleteOperationTool(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_OPER_TOOL", orderId, operationKey, stepKey);
	}

	/**
	 * Deletes the notifications raised for the step.
	 */
	@Override
	public int deleteOrderNotification(String orderId, String operationNumber, String stepNumber) {
		// Notifications are matched by operation and step number, not by keys, so this must run
		// before a step is renumbered or it finds nothing.
		StringBuffer deleteSql = new StringBuffer()
			.append("DELETE FROM SFWID_ORDER_NOTIFICATION WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_NO = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepNumber);
		return delete(deleteSql.toString(), params);
	}

	@Override
	public int deleteSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_SERIAL_OPER_DAT_COL", orderId, operationKey, stepKey);
	}

	/**
	 * The unit data collection results of the step, optionally of one unit (serial id).
	 */
	@Override
	public List selectSerialOperationDataCollection(String orderId, Number operationKey, Number stepKey,
			String serialId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM SFWID_SERIAL_OPER_DAT_COL WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		// Without a serialId the results of every unit at the step come back.
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		if (StringUtils.isNotEmpty(serialId)) {
			selectSql.append("AND SERIAL_ID = ? ");
			params.addParameter(serialId);
		}
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public int deleteSerialOperationItem(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_SERIAL_OPER_ITEMS", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteSerialOperationTool(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_SERIAL_OPER_TOOL", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteSerialOperationBuyoff(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_SERIAL_OPER_BUYOFF", orderId, operationKey, stepKey);
	}

	/**
	 * Deletes only the operation or step row itself; the text, buyoffs, data collections, tools,
	 * parts, image list and unit rows of the step are removed by their own delete methods.
	 */
	@Override
	public int deleteOperationDescription(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_OPER_DESC", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteImageList(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_OPER_MM_OBJECTS", orderId, operationKey, stepKey);
	}

	/**
	 * A new id from the Solumina sequence.
	 */
	@Override
	public String selectNextStepSequence() {
		// Same sequence as selectNextStepSequenceNumber, returned as a string; each call uses up
		// one value.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * True when another step of the operation has the step number.
	 */
	@Override
	public boolean selectOperationDescriptionExists(String orderId, Number operationKey, String stepNumber) {
		// The step number is matched in one operation by key; "STEP_KEY <> ?" keeps the operation
		// row out, so only steps count. selectStepExists calls this method.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_NO = ? AND STEP_KEY <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		params.addParameter(OPERATION_STEP_KEY);
		return exists(selectSql.toString(), params);
	}

	/**
	 * Renumbers the step.
	 */
	@Override
	public int updateOperationDescription(String stepNumber, String userId, String orderId, Number operationKey,
			Number stepKey) {
		// Changes STEP_NO only on SFWID_OPER_DESC; the copies of the number in SFQA_DISC_ITEM and
		// SFWID_ORDER_EMBEDDED_CONTROLS are changed by updateAppendStepNumber and
		// updateStepEmbeddedObject.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_OPER_DESC ")
			.append("SET STEP_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(stepNumber);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		// The three SET values are bound first, then the keys of the WHERE clause.
		addKeys(params, orderId, operationKey, stepKey);
		return update(updateSql.toString(), params);
	}

	/**
	 * Carries a new step number to the discrepancy items that append their instructions to the
	 * step.
	 */
	@Override
	public int updateAppendStepNumber(String stepNumber, String userId, String orderId, Number operationKey,
			Number stepKey) {
		// Matches discrepancy items by the keys of the step they append to, so the step key stays
		// valid across a renumbering and only the shown number changes. LAST_ACTION is not touched
		// here.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFQA_DISC_ITEM ")
			.append("SET APPEND_TO_STEP_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + " ")
			.append("WHERE ORDER_ID = ? AND APPEND_TO_OPER_KEY = ? AND APPEND_TO_STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(stepNumber);
		params.addParameter(userId);
		addKeys(params, orderId, operationKey, stepKey);
		return update(updateSql.toString(), params);
	}

	/**
	 * Updates the header of a step: notes, title, execution order and the user-defined fields.
	 */
	@Override
	public int updateOperationDescription(String statusChangeNotes, String stepTitle, String ucfOrderOperVch1,
			String ucfOrderOperVch2, Number ucfOrderOperNum1, Number ucfOrderOperNum2, String ucfOrderOperFlag1,
			Date ucfOrderOperDate1, String orderId, Number operationKey, Number stepKey, String ucfOrderOperVch3,
			String ucfOrderOperVch4, String ucfOrderOperVch5, String ucfOrderOperVch6, String ucfOrderOperVch7,
			String ucfOrderOperVch8, String ucfOrderOperVch9, String ucfOrderOperVch10, String ucfOrderOperVch11,
			String ucfOrderOperVch12, String ucfOrderOperVch13, String ucfOrderOperVch14, String ucfOrderOperVch15,
			Number ucfOrderOperNum3, Number ucfOrderOperNum4, Number ucfOrderOperNum5, Date ucfOrderOperDate2,
			Date ucfOrderOperDate3, Date ucfOrderOperDate4, Date ucfOrderOperDate5, String ucfOrderOperFlag2,
			String ucfOrderOperFlag3, String ucfOrderOperFlag4, String ucfOrderOperFlag5, String ucfOrderOperVch2551,
			String ucfOrderOperVch2552, String ucfOrderOperVch2553, String ucfOrderOperVch40001,
			String ucfOrderOperVch40002, Number executionOrder) {
		// The SET order is notes, title, execution order, then the user-defined fields by type: 15
		// text, 5 number, 5 date, 5 flag, 3 long text and 2 very long text; the method's own
		// argument order differs, so the binds follow the statement.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_OPER_DESC ")
			.append("SET STATUS_CHG_NOTES = ?, TITLE = ?, EXE_ORDER = ?, ")
			.append("    UCF_ORDER_OPER_VCH1 = ?, UCF_ORDER_OPER_VCH2 = ?, UCF_ORDER_OPER_VCH3 = ?, ")
			.append("    UCF_ORDER_OPER_VCH4 = ?, UCF_ORDER_OPER_VCH5 = ?, UCF_ORDER_OPER_VCH6 = ?, ")
			.append("    UCF_ORDER_OPER_VCH7 = ?, UCF_ORDER_OPER_VCH8 = ?, UCF_ORDER_OPER_VCH9 = ?, ")
			.append("    UCF_ORDER_OPER_VCH10 = ?, UCF_ORDER_OPER_VCH11 = ?, UCF_ORDER_OPER_VCH12 = ?, ")
			.append("    UCF_ORDER_OPER_VCH13 = ?, UCF_ORDER_OPER_VCH14 = ?, UCF_ORDER_OPER_VCH15 = ?, ")
			.append("    UCF_ORDER_OPER_NUM1 = ?, UCF_ORDER_OPER_NUM2 = ?, UCF_ORDER_OPER_NUM3 = ?, ")
			.append("    UCF_ORDER_OPER_NUM4 = ?, UCF_ORDER_OPER_NUM5 = ?, ")
			.append("    UCF_ORDER_OPER_DATE1 = ?, UCF_ORDER_OPER_DATE2 = ?, UCF_ORDER_OPER_DATE3 = ?, ")
			.append("    UCF_ORDER_OPER_DATE4 = ?, UCF_ORDER_OPER_DATE5 = ?, ")
			.append("    UCF_ORDER_OPER_FLAG1 = ?, UCF_ORDER_OPER_FLAG2 = ?, UCF_ORDER_OPER_FLAG3 = ?, ")
			.append("    UCF_ORDER_OPER_FLAG4 = ?, UCF_ORDER_OPER_FLAG5 = ?, ")
			.append("    UCF_ORDER_OPER_VCH255_1 = ?, UCF_ORDER_OPER_VCH255_2 = ?, UCF_ORDER_OPER_VCH255_3 = ?, ")
			.append("    UCF_ORDER_OPER_VCH4000_1 = ?, UCF_ORDER_OPER_VCH4000_2 = ?, ")
			.append("    UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		// Every SET value is written, so a null argument clears its column rather than keeping the
		// old value.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(statusChangeNotes);
		params.addParameter(stepTitle);
		params.addParameter(executionOrder);
		// The 35 values bound here follow the column order of the SET clause exactly: VCH1 to
		// VCH15, NUM1 to NUM5, DATE1 to DATE5, FLAG1 to FLAG5, VCH255_1 to 3, VCH4000_1 and 2.
		addAll(params, ucfOrderOperVch1, ucfOrderOperVch2, ucfOrderOperVch3, ucfOrderOperVch4, ucfOrderOperVch5,
				ucfOrderOperVch6, ucfOrderOperVch7, ucfOrderOperVch8, ucfOrderOperVch9, ucfOrderOperVch10,
				ucfOrderOperVch11, ucfOrderOperVch12, ucfOrderOperVch13, ucfOrderOperVch14, ucfOrderOperVch15,
				ucfOrderOperNum1, ucfOrderOperNum2, ucfOrderOperNum3, ucfOrderOperNum4, ucfOrderOperNum5,
				ucfOrderOperDate1, ucfOrderOperDate2, ucfOrderOperDate3, ucfOrderOperDate4, ucfOrderOperDate5,
				ucfOrderOperFlag1, ucfOrderOperFlag2, ucfOrderOperFlag3, ucfOrderOperFlag4, ucfOrderOperFlag5,
				ucfOrderOperVch2551, ucfOrderOperVch2552, ucfOrderOperVch2553, ucfOrderOperVch40001,
				ucfOrderOperVch40002);
		// The updating user comes from ContextUtil; the method takes no user argument.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		addKeys(params, orderId, operationKey, stepKey);
		return update(updateSql.toString(), params);
	}

	/**
	 * The operation number and the sequential-steps flag of the operation or step row; throws
	 * IncorrectResultSizeDataAccessException when it does not exist.
	 */
	@Override
	public Map selectOperationNumber(String orderId, Number operationKey, Number stepKey) {
		// Also returns STEP_NO and TITLE; for the operation row (-1) STEP_NO is the operation
		// row's own value.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT OPER_NO, STEP_NO, SEQ_STEPS_FLAG, TITLE FROM SFWID_OPER_DESC ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		return queryForMap(selectSql.toString(), keys(orderId, operationKey, stepKey));
	}

	/**
	 * The steps of the operation other than the given one, by step number.
	 */
	@Override
	public List selectStepInformation(String orderId, Number operationKey, Number stepKey) {
		// LPAD pads each step number with zeros to ten characters so that numbers sort by length
		// first: "9" becomes "0000000009" and comes before "0000000010". Oracle's LPAD cuts longer
		// values to ten characters, so such numbers sort by their first ten characters.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT STEP_NO, STEP_KEY FROM SFWID_OPER_DESC ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? ")
			.append("ORDER BY LPAD(STEP_NO, 10, '0') ");
		return queryForList(selectSql.toString(), keys(orderId, operationKey, stepKey));
	}

	/**
	 * Number of steps of the operation, not counting the given step key (the operation row, -1).
	 */
	@Override
	public int selectNumberOfSteps(String orderId, Number operationKey, Number stepKey) {
		// Passing -1 counts every step of the operation; passing a step key counts the operation
		// row and every other step.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT COUNT(*) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? ");
		return queryForInt(selectSql.toString(), keys(orderId, operationKey, stepKey));
	}

	/**
	 * The step key of the step number in the operation; throws
	 * IncorrectResultSizeDataAccessException unless exactly one step matches.
	 */
	@Override
	public Number selectStepKey(String orderId, Number operationKey, String stepNumber) {
		// Leaving out the operation row means an operation row whose STEP_NO equals the number is
		// not picked; more than one step with the number also makes the call fail.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT STEP_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_NO = ? ")
			.append("AND STEP_KEY <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		params.addParameter(OPERATION_STEP_KEY);
		return (Number) queryForObject(selectSql.toString(), params, Number.class);
	}

	/**
	 * The step key of the step number in the operation with the number; throws
	 * IncorrectResultSizeDataAccessException unless exactly one step matches.
	 */
	@Override
	public Number selectStepKey(String orderId, String operationNumber, String stepNumber) {
		// Same as the lookup by operation key, but the operation is picked by its number, so the
		// order must have one operation with that number.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT STEP_KEY FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_NO = ? ")
			.append("AND STEP_KEY <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepNumber);
		params.addParameter(OPERATION_STEP_KEY);
		return (Number) queryForObject(selectSql.toString(), params, Number.class);
	}

	/**
	 * Inserts a step copied from another step (oldOrderId, oldOperationKey, oldStepKey): the
	 * given values, the other planned values of the source step and its work location,
	 * department and center.
	 */
	@Override
	public void insertOperationDescription(String orderId, Number operationKey, Number stepKey,
			String operationNumber, String userId, String plannedMachineNumber, String stepNumber,
			String operationStatus, String operationOptionalFlag, String standardOperationObjectId, String stepTitle,
			String statusChangeNotes, String autoStartFlag, String autoCompleteFlag, String sequentialStepsFlag,
			String oldOrderId, Number oldOperationKey, Number oldStepKey, Number executionOrder,
			String alterationId) {
		// INSERT ... SELECT reads one source row by the old keys: the literal values come from the
		// binds, the rest from the source. When no source row matches, nothing is inserted and no
		// error is raised.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_DESC ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION, ")
			.append("    PLND_MACHINE_NUMBER, OPER_STATUS, OPER_OPT_FLAG, STDOPER_OBJECT_ID, TITLE, STATUS_CHG_NOTES, ")
			.append("    AUTO_START_FLAG, AUTO_COMPLETE_FLAG, SEQ_STEPS_FLAG, EXE_ORDER, ALT_ID, ")
			.append("    OPER_UPDT_NO, STEP_UPDT_NO, OSP_FLAG, REWORK_FLAG, ORIENTATION_FLAG, ")
			.append("    ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, ASGND_CENTER_ID, ")
			.append("    UCF_PLAN_OPER_VCH1, UCF_PLAN_OPER_VCH2, UCF_PLAN_OPER_VCH3, UCF_PLAN_OPER_VCH4, ")
			.append("    UCF_PLAN_OPER_VCH5, UCF_PLAN_OPER_NUM1, UCF_PLAN_OPER_NUM2, UCF_PLAN_OPER_FLAG1, ")
			.append("    UCF_PLAN_OPER_FLAG2 ) ")
			.append("SELECT ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?, ")
			.append("    ?, ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ")
			.append("    OPER_UPDT_NO, STEP_UPDT_NO, OSP_FLAG, REWORK_FLAG, ORIENTATION_FLAG, ")
			.append("    ASGND_LOCATION_ID, ASGND_DEPARTMENT_ID, ASGND_CENTER_ID, ")
			.append("    UCF_PLAN_OPER_VCH1, UCF_PLAN_OPER_VCH2, UCF_PLAN_OPER_VCH3, UCF_PLAN_OPER_VCH4, ")
			.append("    UCF_PLAN_OPER_VCH5, UCF_PLAN_OPER_NUM1, UCF_PLAN_OPER_NUM2, UCF_PLAN_OPER_FLAG1, ")
			.append("    UCF_PLAN_OPER_FLAG2 ")
			.append("FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		// The first 18 binds fill the marks of the select list in column order; the three old keys
		// come last for the WHERE clause.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(operationNumber);
		params.addParameter(stepNumber);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		params.addParameter(plannedMachineNumber);
		params.addParameter(operationStatus);
		params.addParameter(operationOptionalFlag);
		params.addParameter(standardOperationObjectId);
		params.addParameter(stepTitle);
		params.addParameter(statusChangeNotes);
		params.addParameter(autoStartFlag);
		params.addParameter(autoCompleteFlag);
		params.addParameter(sequentialStepsFlag);
		params.addParameter(executionOrder);
		params.addParameter(alterationId);
		// The old keys must be the source step's row; giving the new keys here would select the
		// row being created, which does not exist yet.
		addKeys(params, oldOrderId, oldOperationKey, oldStepKey);
		insert(insertSql.toString(), params);
	}

	/**
	 * The text of the step whose text type is not like the pattern (e.g. not a disposition text).
	 */
	@Override
	public List selectOperationTextInformation(String orderId, Number operationKey, Number stepKey,
			String excludedTextTypePattern) {
		// A row whose TEXT_TYPE is null fails NOT LIKE and is not returned; a null pattern makes
		// NOT LIKE unknown for all rows, so nothing is returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, TEXT, ALT_ID ")
			.append("FROM SFWID_OPER_TEXT ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE NOT LIKE ? ");
		// The pattern is bound after the keys because its mark follows them.
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(excludedTextTypePattern);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The references in the step text whose text type is not like the pattern.
	 */
	@Override
	public List selectHtReferenceOperationText(String orderId, Number operationKey, Number stepKey,
			String excludedTextTypePattern) {
		// Uses the same exclusion as selectOperationTextInformation, so the references returned
		// belong to the texts that method returns.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM SFFND_HTREF_WID_OPER_TEXT ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE NOT LIKE ? ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(excludedTextTypePattern);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The standard text variable values of the step text.
	 */
	@Override
	public List selectOperationTextSubvariable(String orderId, Number operationKey, Number stepKey) {
		// Returns the variable values of every text type of the step; it takes no text type
		// filter.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT TEXT_TYPE, TAG, REF_ID, SVVALUE, OBJECT_ID FROM SFWID_OPER_TEXT_SUBVAR ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		return queryForList(selectSql.toString(), keys(orderId, operationKey, stepKey));
	}

	/**
	 * Replaces a piece of text (e.g. a reference id) by another in every text of the step.
	 */
	@Override
	public int updateOperationText(String oldText, String newText, String orderId, Number operationKey,
			Number stepKey) {
		// REPLACE changes every occurrence of oldText in every text row of the step; the row's
		// user, time stamp and last action stay as they were.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_OPER_TEXT ")
			.append("SET TEXT = REPLACE(TEXT, ?, ?) ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(oldText);
		params.addParameter(newText);
		addKeys(params, orderId, operationKey, stepKey);
		return update(updateSql.toString(), params);
	}

	/**
	 * Copies the buyoffs of the old step to the new step, except those of blocks like the
	 * excluded block pattern (disposition blocks) and those whose last action is like the excluded
	 * action pattern (suspected); the copied slides are swapped for their copies (mmSlideArr rows
	 * are [old slide id, new slide id]).
	 */
	@Override
	public void insertOperationBuyOff(String newOrderId, String operationNumber, Number newOperationKey,
			String newStepNumber, Number newStepKey, String userId, String oldOrderId, Number oldOperationKey,
			Number oldStepKey, String excludedBlockPattern, String excludedLastActionPattern, String alterationId,
			String crossOrderFlag, String[][] mmSlideArr) {
		// Each source buyoff is copied with its BUYOFF_ID, so the new step has the same buyoff ids
		// under the new keys.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_BUYOFF ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, BUYOFF_ID, OPER_NO, STEP_NO, UPDT_USERID, TIME_STAMP, ")
			.append("    LAST_ACTION, ALT_ID, CROSS_ORDER_FLAG, BUYOFF_TYPE, BUYOFF_CERT, BUYOFF_TITLE, REF_ID, ")
			.append("    BLOCK_ID, OPTIONAL_FLAG, SUSPECT_FLAG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, DISPLAY_LINE_NO, ")
			.append("    UCF_OPER_BUYOFF_VCH1, UCF_OPER_BUYOFF_VCH2, UCF_OPER_BUYOFF_VCH3, UCF_OPER_BUYOFF_VCH4, ")
			.append("    UCF_OPER_BUYOFF_VCH5, UCF_OPER_BUYOFF_NUM1, UCF_OPER_BUYOFF_NUM2, UCF_OPER_BUYOFF_DATE1, ")
			.append("    UCF_OPER_BUYOFF_FLAG1 ) ")
			.append("SELECT ?, ?, ?, BUYOFF_ID, ?, ?, ?, " + getTimestampFunction() + ", ")
			.append("    ?, ?, COALESCE(?, CROSS_ORDER_FLAG), BUYOFF_TYPE, BUYOFF_CERT, BUYOFF_TITLE, REF_ID, ")
			.append("    BLOCK_ID, OPTIONAL_FLAG, SUSPECT_FLAG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, DISPLAY_LINE_NO, ")
			.append("    UCF_OPER_BUYOFF_VCH1, UCF_OPER_BUYOFF_VCH2, UCF_OPER_BUYOFF_VCH3, UCF_OPER_BUYOFF_VCH4, ")
			.append("    UCF_OPER_BUYOFF_VCH5, UCF_OPER_BUYOFF_NUM1, UCF_OPER_BUYOFF_NUM2, UCF_OPER_BUYOFF_DATE1, ")
			.append("    UCF_OPER_BUYOFF_FLAG1 ")
			.append("FROM SFWID_OPER_BUYOFF ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ")
			.append(copyFilter());
		// Bind order is the nine select-list marks (new keys, operation and step number, user,
		// INSERTED, alteration id, cross order flag), then the old keys, then the two copyFilter
		// patterns.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newOrderId);
		params.addParameter(newOperationKey);
		params.addParameter(newStepKey);
		params.addParameter(operationNumber);
		params.addParameter(newStepNumber);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		params.addParameter(alterationId);
		// COALESCE keeps the source row's CROSS_ORDER_FLAG when crossOrderFlag is null; a value
		// given here overrides it for every copied buyoff.
		params.addParameter(crossOrderFlag);
		addKeys(params, oldOrderId, oldOperationKey, oldStepKey);
		// copyFilter upper-cases BLOCK_ID before comparing, so the block pattern must be upper
		// case: "%DISP%" leaves out a block "Disp1" because UPPER gives "DISP1".
		params.addParameter(excludedBlockPattern);
		params.addParameter(excludedLastActionPattern);
		insert(insertSql.toString(), params);
		// Runs after the insert because it updates the rows just copied; run earlier it would find
		// no rows of the new step.
		replaceSlides("SFWID_OPER_BUYOFF", newOrderId, newOperationKey, newStepKey, mmSlideArr);
	}

	/**
	 * Copies the image list of the old step to the new step, except the objects of excluded
	 * blocks and those with an excluded last action. The image list does not depend on the BOM,
	 * so isSameMBomExists does not change what is copied.
	 */
	@Override
	public void insertImageListFromWidToWid(String newOrderId, Number newOperationKey, Number newStepKey,
			String userId, String oldOrderId, Number oldOperationKey, Number oldStepKey, String excludedBlockPattern,
			String excludedLastActionPattern, String alterationId, boolean isSameMBomExists) {
		// The image list has no cross order or orientation flag; besides the new keys only the
		// alteration id, user and time stamp change, and OBJECT_ID is copied as it is.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_MM_OBJECTS ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, OBJECT_DAT_COL_ID, OBJECT_ID, REF_ID, BLOCK_ID, ALT_ID, ")
			.append("    SOURCE_ID, SOURCE_TYPE, ORIG_OBJECT_ID, RTF_LINK_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION ) ")
			.append("SELECT ?, ?, ?, OBJECT_DAT_COL_ID, OBJECT_ID, REF_ID, BLOCK_ID, ?, ")
			.append("    SOURCE_ID, SOURCE_TYPE, ORIG_OBJECT_ID, RTF_LINK_ID, ?, " + getTimestampFunction() + ", ? ")
			.append("FROM SFWID_OPER_MM_OBJECTS ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ")
			.append(copyFilter());
		// Bind order is new keys, alteration id, user, INSERTED, then the old keys and the two
		// patterns of copyFilter.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newOrderId);
		params.addParameter(newOperationKey);
		params.addParameter(newStepKey);
		params.addParameter(alterationId);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		addKeys(params, oldOrderId, oldOperationKey, oldStepKey);
		params.addParameter(excludedBlockPattern);
		params.addParameter(excludedLastActionPattern);
		insert(insertSql.toString(), params);
	}

	/**
	 * True when the operation already has a step with the step number.
	 */
	@Override
	public boolean selectStepExists(String orderId, Number operationKey, String stepNumber) {
		// Same check as selectOperationDescriptionExists by operation key: the operation row is
		// not counted.
		return selectOperationDescriptionExists(orderId, operationKey, stepNumber);
	}

	/**
	 * The number of the operation.
	 */
	@Override
	public String selectOperationNumber(String orderId, Number operationKey) {
		// Reads the operation row (-1), which holds the operation number.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT OPER_NO FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		return queryForString(selectSql.toString(), keys(orderId, operationKey, OPERATION_STEP_KEY));
	}

	/**
	 * Inserts a new step with its title, notes and user-defined fields.
	 */
	@Override
	public void insertOperationDescription(String orderId, Number operationKey, Number stepKey, String stepNumber,
			String userId, String operationNumber, String operationStatus, String stepTitle, String statusChangeNotes,
			String ucfOrderOperVch1, String ucfOrderOperVch2, Number ucfOrderOperNum1, Number ucfOrderOperNum2,
			String ucfOrderOperFlag1, Date ucfOrderOperDate1, String ucfOrderOperVch3, String ucfOrderOperVch4,
			String ucfOrderOperVch5, String ucfOrderOperVch6, String ucfOrderOperVch7, String ucfOrderOperVch8,
			String ucfOrderOperVch9, String ucfOrderOperVch10, String ucfOrderOperVch11, String ucfOrderOperVch12,
			String ucfOrderOperVch13, String ucfOrderOperVch14, String ucfOrderOperVch15, Number ucfOrderOperNum3,
			Number ucfOrderOperNum4, Number ucfOrderOperNum5, Date ucfOrderOperDate2, Date ucfOrderOperDate3,
			Date ucfOrderOperDate4, Date ucfOrderOperDate5, String ucfOrderOperFlag2, String ucfOrderOperFlag3,
			String ucfOrderOperFlag4, String ucfOrderOperFlag5, String ucfOrderOperVch2551, String ucfOrderOperVch2552,
			String ucfOrderOperVch2553, String ucfOrderOperVch40001, String ucfOrderOperVch40002,
			String sequentialStepsFlag, Number executionOrder, String alterationId) {
		// Inserts with VALUES, not from a source row, so every column not listed stays null or
		// takes its database default.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_DESC ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, STEP_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION, OPER_NO, ")
			.append("    OPER_STATUS, TITLE, STATUS_CHG_NOTES, SEQ_STEPS_FLAG, EXE_ORDER, ALT_ID, ")
			.append("    UCF_ORDER_OPER_VCH1, UCF_ORDER_OPER_VCH2, UCF_ORDER_OPER_VCH3, UCF_ORDER_OPER_VCH4, ")
			.append("    UCF_ORDER_OPER_VCH5, UCF_ORDER_OPER_VCH6, UCF_ORDER_OPER_VCH7, UCF_ORDER_OPER_VCH8, ")
			.append("    UCF_ORDER_OPER_VCH9, UCF_ORDER_OPER_VCH10, UCF_ORDER_OPER_VCH11, UCF_ORDER_OPER_VCH12, ")
			.append("    UCF_ORDER_OPER_VCH13, UCF_ORDER_OPER_VCH14, UCF_ORDER_OPER_VCH15, ")
			.append("    UCF_ORDER_OPER_NUM1, UCF_ORDER_OPER_NUM2, UCF_ORDER_OPER_NUM3, UCF_ORDER_OPER_NUM4, ")
			.append("    UCF_ORDER_OPER_NUM5, UCF_ORDER_OPER_DATE1, UCF_ORDER_OPER_DATE2, UCF_ORDER_OPER_DATE3, ")
			.append("    UCF_ORDER_OPER_DATE4, UCF_ORDER_OPER_DATE5, UCF_ORDER_OPER_FLAG1, UCF_ORDER_OPER_FLAG2, ")
			.append("    UCF_ORDER_OPER_FLAG3, UCF_ORDER_OPER_FLAG4, UCF_ORDER_OPER_FLAG5, ")
			.append("    UCF_ORDER_OPER_VCH255_1, UCF_ORDER_OPER_VCH255_2, UCF_ORDER_OPER_VCH255_3, ")
			.append("    UCF_ORDER_OPER_VCH4000_1, UCF_ORDER_OPER_VCH4000_2 ")
			.append(") VALUES ( ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ")
			.append("    ?, ?, ?, ?, ? ) ");
		// The first thirteen binds follow the column list: keys, step number, user, INSERTED
		// (after the time stamp), operation number, then status, title, notes, sequence flag,
		// execution order and alteration id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepNumber);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		params.addParameter(operationNumber);
		params.addParameter(operationStatus);
		params.addParameter(stepTitle);
		params.addParameter(statusChangeNotes);
		params.addParameter(sequentialStepsFlag);
		params.addParameter(executionOrder);
		params.addParameter(alterationId);
		// The 35 user-defined values follow the column list by type; changing the order here
		// without changing the column list puts values into the wrong columns.
		addAll(params, ucfOrderOperVch1, ucfOrderOperVch2, ucfOrderOperVch3, ucfOrderOperVch4, ucfOrderOperVch5,
				ucfOrderOperVch6, ucfOrderOperVch7, ucfOrderOperVch8, ucfOrderOperVch9, ucfOrderOperVch10,
				ucfOrderOperVch11, ucfOrderOperVch12, ucfOrderOperVch13, ucfOrderOperVch14, ucfOrderOperVch15,
				ucfOrderOperNum1, ucfOrderOperNum2, ucfOrderOperNum3, ucfOrderOperNum4, ucfOrderOperNum5,
				ucfOrderOperDate1, ucfOrderOperDate2, ucfOrderOperDate3, ucfOrderOperDate4, ucfOrderOperDate5,
				ucfOrderOperFlag1, ucfOrderOperFlag2, ucfOrderOperFlag3, ucfOrderOperFlag4, ucfOrderOperFlag5,
				ucfOrderOperVch2551, ucfOrderOperVch2552, ucfOrderOperVch2553, ucfOrderOperVch40001,
				ucfOrderOperVch40002);
		insert(insertSql.toString(), params);
	}

	/**
	 * Inserts a text of the step.
	 */
	@Override
	public void insertOperationText(String orderId, Number operationKey, Number stepKey, String textType,
			String userId, String alterationId, String text) {
		// One row per text type; the text is bound last because TEXT is the last column.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_TEXT ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, TEXT_TYPE, UPDT_USERID, TIME_STAMP, LAST_ACTION, ALT_ID, TEXT ")
			.append(") VALUES ( ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?, ?, ? ) ");
		// keys starts the holder with the three key values, which are the first three columns.
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(textType);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		params.addParameter(alterationId);
		params.addParameter(text);
		insert(insertSql.toString(), params);
	}

	/**
	 * The title of the step with the number in the operation with the number.
	 */
	@Override
	public List selectStepTitle(String orderId, String operationNumber, String stepNumber) {
		// Returns a list because the statement does not require one match; the operation row is
		// left out, so only steps come back.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT OPER_KEY, STEP_KEY, STEP_NO, TITLE AS STEP_TITLE FROM SFWID_OPER_DESC ")
			.append("WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_NO = ? AND STEP_KEY <> ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(stepNumber);
		params.addParameter(OPERATION_STEP_KEY);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * True when the step has any planned parts; stepKey -1 checks parts kept on the operation row.
	 */
	@Override
	public boolean selectOperationItemsExists(String orderId, Number operationKey, Number stepKey) {
		// As with the other exists checks, "X" is only the value selected; the answer depends on
		// whether a row is returned.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		addKeys(params, orderId, operationKey, stepKey);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The as-worked BOM rows of the step for the item and unit (serial and lot number, part data
	 * collection id and part change), with the order they were installed in.
	 */
	@Override
	public List selectOrderId(String orderId, Number operationKey, Number stepKey, String itemId,
			String serialNumber, String lotNumber, String partDataCollectionId, String partChange) {
		// ITEM_ID is always matched; the four unit filters below are added only when their values
		// are not null or empty.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ORDER_ID, ORDER_NO, AS_WORKED_BOM_ID, SERIAL_ID, LOT_ID FROM SFWID_AS_WORKED_BOM ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND ITEM_ID = ? ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(itemId);
		// Each appendOptional call adds its condition and its value together, so the binds stay in
		// step with the marks.
		appendOptional(selectSql, params, "SERIAL_NO", serialNumber);
		appendOptional(selectSql, params, "LOT_NO", lotNumber);
		appendOptional(selectSql, params, "PART_DAT_COL_ID", partDataCollectionId);
		appendOptional(selectSql, params, "PART_CHG", partChange);
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public int deleteOperationItems(String orderId, Number operationKey, Number stepKey) {
		// Removes the planned parts of the step only; the alteration links of those parts are
		// removed by deleteOrderItemAlterationXRef.
		return deleteByStep("SFWID_OPER_ITEMS", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteOrderItemAlterationXRef(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_ORDER_ITEM_ALT_XREF", orderId, operationKey, stepKey);
	}

	/**
	 * Copies the tools of the old step to the new step, except those of excluded blocks and those
	 * with an excluded last action; the BOM tool id is kept only when both orders use the same
	 * BOM, and the copied slides are swapped for their copies.
	 */
	@Override
	public void insertOperationTool(String newOrderId, String operationNumber, Number newOperationKey,
			String newStepNumber, Number newStepKey, String userId, String oldOrderId, Number oldOperationKey,
			Number oldStepKey, String alterationId, String orientationFlag, String crossOrderFlag,
			String[][] mmSlideArr, boolean isSameBom) {
		// isSameBom is decided in Java: it puts either the column BOM_COMP_TOOL_ID or the literal
		// NULL into the select list, so a copy to an order with another BOM leaves the tool
		// unlinked.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_TOOL ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, TOOL_ID, OPER_NO, STEP_NO, UPDT_USERID, TIME_STAMP, ")
			.append("    LAST_ACTION, ALT_ID, ORIENTATION_FLAG, CROSS_ORDER_FLAG, TOOL_NO, TOOL_CHG, TOOL_TITLE, ")
			.append("    TOOL_NOTES, QTY, SERIAL_FLAG, EXP_FLAG, ITEM_TYPE, ITEM_SUBTYPE, OPTIONAL_FLAG, REF_ID, ")
			.append("    BLOCK_ID, SUSPECT_FLAG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, DISPLAY_LINE_NO, OVERUSE_FLAG, ")
			.append("    SECURITY_GROUP, BOM_COMP_TOOL_ID ) ")
			.append("SELECT ?, ?, ?, TOOL_ID, ?, ?, ?, " + getTimestampFunction() + ", ")
			.append("    ?, ?, COALESCE(?, ORIENTATION_FLAG), COALESCE(?, CROSS_ORDER_FLAG), TOOL_NO, TOOL_CHG, ")
			.append("    TOOL_TITLE, TOOL_NOTES, QTY, SERIAL_FLAG, EXP_FLAG, ITEM_TYPE, ITEM_SUBTYPE, OPTIONAL_FLAG, ")
			.append("    REF_ID, BLOCK_ID, SUSPECT_FLAG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, DISPLAY_LINE_NO, ")
			.append("    OVERUSE_FLAG, SECURITY_GROUP, " + (isSameBom ? "BOM_COMP_TOOL_ID " : "NULL "))
			.append("FROM SFWID_OPER_TOOL ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ")
			.append(copyFilter());
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newOrderId);
		params.addParameter(newOperationKey);
		params.addParameter(newStepKey);
		params.addParameter(operationNumber);
		params.addParameter(newStepNumber);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		params.addParameter(alterationId);
		// COALESCE in the statement keeps the source row's orientation and cross order flags when
		// these arguments are null.
		params.addParameter(orientationFlag);
		params.addParameter(crossOrderFlag);
		addKeys(params, oldOrderId, oldOperationKey, oldStepKey);
		// Unlike the buyoff copy, the two copyFilter patterns are fixed here: blocks whose
		// upper-cased id contains DISP and last actions starting with SUSPECTED are not copied.
		params.addParameter("%DISP%");
		params.addParameter("SUSPECTED%");
		insert(insertSql.toString(), params);
		// Must follow the insert, for the same reason as in the buyoff copy.
		replaceSlides("SFWID_OPER_TOOL", newOrderId, newOperationKey, newStepKey, mmSlideArr);
	}

	/**
	 * The parts of the step with their planned item details.
	 */
	@Override
	public List selectOperationItemInformation(String orderId, Number operationKey, Number stepKey) {
		// The left join keeps parts whose planned item has no master row; ITEM_TYPE is then null.
		// A.UOM is returned a second time as STOCK_UOM.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT A.*, A.UOM AS STOCK_UOM, B.ITEM_TYPE ")
			.append("FROM SFWID_OPER_ITEMS A LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL B ON B.ITEM_ID = A.PLND_ITEM_ID ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? ")
			.append("ORDER BY A.DISPLAY_LINE_NO ");
		return queryForList(selectSql.toString(), keys(orderId, operationKey, stepKey));
	}

	/**
	 * Inserts a part of a step.
	 */
	@Override
	public void insertOperationItems(String orderId, String operationNumber, Number operationKey,
			String stepNumber, Number stepKey, String partDataCollectionId, String referenceDesignator,
			String plannedItemId, String userId, Number plannedItemQuantity, String partNumber, String partChange,
			String partAction, String findNumber, Number referenceDesignatorPrefRank, String itemNotes,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optDc1Flag,
			String optDc2Flag, String optDc3Flag, String optDc4Flag, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1,
			String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag,
			String orientationFlag, String crossOrderFlag, String optionalFlag, String itemCategory,
			String storeLocation, String unloadingPoint, String ucfPlanItemVch6, String ucfPlanItemVch7,
			String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15,
			Number ucfPlanItemNum3, Number ucfPlanItemNum4, Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551,
			String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001,
			String ucfPlanItemVch40002, String referenceId, String blockId, String suspectFlag, String slideId,
			String slideEmbeddedReferenceId, String alterationId, String unitOfMeasure, String removeAction,
			String utilizationRule, String trackableFlag, String uidEntryName, String uidItemFlag, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate,
			Number displayLineNumber, String bomLineNumber, String securityGroup, String phantomKitPartNumber,
			String replacementPartNumber, String replacementPartChange, String bomComponentId) {
		// The VALUES list is 9 marks, the database time stamp, then 82 marks; those counts match
		// the values bound before and after TIME_STAMP below.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_ITEMS ( ")
			.append("    ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, PART_DAT_COL_ID, REF_DES, PLND_ITEM_ID, ")
			.append("    UPDT_USERID, TIME_STAMP, LAST_ACTION, PLND_ITEM_QTY, PART_NO, PART_CHG, PART_ACTION, FIND_NO, ")
			.append("    REF_DES_PREF_RANK, ITEM_NOTES, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, OPT_DC1_FLAG, ")
			.append("    OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, OVER_CONSUMPTION_FLAG, ORIENTATION_FLAG, ")
			.append("    CROSS_ORDER_FLAG, OPTIONAL_FLAG, ITEM_CATEGORY, STORE_LOC, UNLOADING_POINT, ")
			.append("    UCF_PLAN_ITEM_VCH1, UCF_PLAN_ITEM_VCH2, UCF_PLAN_ITEM_VCH3, UCF_PLAN_ITEM_VCH4, ")
			.append("    UCF_PLAN_ITEM_VCH5, UCF_PLAN_ITEM_VCH6, UCF_PLAN_ITEM_VCH7, UCF_PLAN_ITEM_VCH8, ")
			.append("    UCF_PLAN_ITEM_VCH9, UCF_PLAN_ITEM_VCH10, UCF_PLAN_ITEM_VCH11, UCF_PLAN_ITEM_VCH12, ")
			.append("    UCF_PLAN_ITEM_VCH13, UCF_PLAN_ITEM_VCH14, UCF_PLAN_ITEM_VCH15, ")
			.append("    UCF_PLAN_ITEM_NUM1, UCF_PLAN_ITEM_NUM2, UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4, ")
			.append("    UCF_PLAN_ITEM_NUM5, UCF_PLAN_ITEM_DATE1, UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3, ")
			.append("    UCF_PLAN_ITEM_DATE4, UCF_PLAN_ITEM_DATE5, UCF_PLAN_ITEM_FLAG1, UCF_PLAN_ITEM_FLAG2, ")
			.append("    UCF_PLAN_ITEM_FLAG3, UCF_PLAN_ITEM_FLAG4, UCF_PLAN_ITEM_FLAG5, ")
			.append("    UCF_PLAN_ITEM_VCH255_1, UCF_PLAN_ITEM_VCH255_2, UCF_PLAN_ITEM_VCH255_3, ")
			.append("    UCF_PLAN_ITEM_VCH4000_1, UCF_PLAN_ITEM_VCH4000_2, ")
			.append("    REF_ID, BLOCK_ID, SUSPECT_FLAG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, ALT_ID, UOM, REMOVE_ACTION, ")
			.append("    UTILIZATION_RULE, TRACKABLE_FLAG, UID_ENTRY_NAME, UID_ITEM_FLAG, UNIT_TYPE, EFF_FROM, ")
			.append("    EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, DISPLAY_LINE_NO, BOM_LINE_NO, SECURITY_GROUP, ")
			.append("    PHANTOM_KIT_PART_NO, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, BOM_COMP_ID ")
			.append(") VALUES ( ")
			.append(placeholders(9)).append(", " + getTimestampFunction() + ", ").append(placeholders(82)).append(" ) ");
		// The binds follow the column list: 9 values before TIME_STAMP, then INSERTED and the six
		// part values (7), then the 75 values of addAll, 82 in all.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		params.addParameter(stepKey);
		params.addParameter(partDataCollectionId);
		params.addParameter(referenceDesignator);
		params.addParameter(plannedItemId);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		params.addParameter(plannedItemQuantity);
		params.addParameter(partNumber);
		params.addParameter(partChange);
		params.addParameter(partAction);
		params.addParameter(findNumber);
		params.addParameter(referenceDesignatorPrefRank);
		// addAll keeps its argument order as the bind order, which matches the columns from
		// ITEM_NOTES to BOM_COMP_ID.
		addAll(params, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag, optDc1Flag, optDc2Flag, optDc3Flag,
				optDc4Flag, overConsumptionFlag, orientationFlag, crossOrderFlag, optionalFlag, itemCategory,
				storeLocation, unloadingPoint, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
				ucfPlanItemVch5, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9,
				ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14,
				ucfPlanItemVch15, ucfPlanItemNum1, ucfPlanItemNum2, ucfPlanItemNum3, ucfPlanItemNum4,
				ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4,
				ucfPlanItemDate5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001,
				ucfPlanItemVch40002, referenceId, blockId, suspectFlag, slideId, slideEmbeddedReferenceId,
				alterationId, unitOfMeasure, removeAction, utilizationRule, trackableFlag, uidEntryName, uidItemFlag,
				unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
				displayLineNumber, bomLineNumber, securityGroup, phantomKitPartNumber, replacementPartNumber,
				replacementPartChange, bomComponentId);
		insert(insertSql.toString(), params);
	}

	@Override
	public int deleteCDCFormulaVariables(String orderId, Number operationKey, Number stepKey) {
		// Variables and formulas are kept per data collection id; this delete and deleteCDCFormula
		// each clear one of the two tables for the whole step.
		return deleteByStep("SFWID_OPER_DC_FORMULA_VARS", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteCDCFormula(String orderId, Number operationKey, Number stepKey) {
		return deleteByStep("SFWID_OPER_DC_FORMULA_DESC", orderId, operationKey, stepKey);
	}

	/**
	 * The data collections of the step, except those of blocks like the excluded block pattern and
	 * those whose last action is the excluded action.
	 */
	@Override
	public List selectOperationDataCollectionInformation(String orderId, Number operationKey, Number stepKey,
			String excludedBlockPattern, String excludedLastAction) {
		// copyFilter must come before ORDER BY because it adds WHERE conditions; its two values
		// are bound after the keys.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT * FROM SFWID_OPER_DAT_COL ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ")
			.append(copyFilter())
			.append("ORDER BY DISPLAY_LINE_NO ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(excludedBlockPattern);
		params.addParameter(excludedLastAction);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Copies the calculated data collection formulas of the old step to the new step, for the
	 * data collections that are copied (not excluded by block or last action).
	 */
	@Override
	public void insertOperationDataCollectionFormulaDescription(String newOrderId, Number newOperationKey,
			Number newStepKey, String oldOrderId, Number oldOperationKey, Number oldStepKey,
			String excludedBlockPattern, String excludedLastAction, String alterationId) {
		// Only formulas whose data collection exists on the source step and passes the block and
		// last action test are copied; the test is written inline with the D alias because the
		// columns are on the data collection, not on the formula.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_DC_FORMULA_DESC ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, USE_RANGE, EXECUTION_ORDER, FORMULA, ")
			.append("    EXTERNAL_FLAG, ALT_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION ) ")
			.append("SELECT ?, ?, ?, F.DAT_COL_ID, F.USE_RANGE, F.EXECUTION_ORDER, F.FORMULA, ")
			.append("    F.EXTERNAL_FLAG, ?, ?, " + getTimestampFunction() + ", ? ")
			.append("FROM SFWID_OPER_DC_FORMULA_DESC F ")
			.append("WHERE F.ORDER_ID = ? AND F.OPER_KEY = ? AND F.STEP_KEY = ? ")
			.append("AND EXISTS (SELECT 'X' FROM SFWID_OPER_DAT_COL D ")
			.append("            WHERE D.ORDER_ID = F.ORDER_ID AND D.OPER_KEY = F.OPER_KEY AND D.STEP_KEY = F.STEP_KEY ")
			.append("            AND D.DAT_COL_ID = F.DAT_COL_ID ")
			.append("            AND (D.BLOCK_ID IS NULL OR UPPER(D.BLOCK_ID) NOT LIKE ?) ")
			.append("            AND (D.LAST_ACTION IS NULL OR D.LAST_ACTION NOT LIKE ?)) ");
		// Binds are the three new keys, alteration id, user and INSERTED, then the old keys and
		// the two patterns of the EXISTS test.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newOrderId);
		params.addParameter(newOperationKey);
		params.addParameter(newStepKey);
		params.addParameter(alterationId);
		// The user comes from ContextUtil; this copy takes no user argument.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		addKeys(params, oldOrderId, oldOperationKey, oldStepKey);
		params.addParameter(excludedBlockPattern);
		params.addParameter(excludedLastAction);
		insert(insertSql.toString(), params);
	}

	/**
	 * Copies the formula variables of the old step to the new step, for the data collections that
	 * are copied.
	 */
	@Override
	public void insertOperationDataCollectionFormulaVariable(String newOrderId, Number newOperationKey,
			Number newStepKey, String oldOrderId, Number oldOperationKey, Number oldStepKey,
			String excludedBlockPattern, String excludedLastAction, String alterationId) {
		// Uses the same EXISTS test as the formula copy, so each copied variable belongs to a data
		// collection whose formula is copied too.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_OPER_DC_FORMULA_VARS ( ")
			.append("    ORDER_ID, OPER_KEY, STEP_KEY, DAT_COL_ID, VARIABLE_NAME, VISIBILITY, USE_RANGE, ")
			.append("    EXECUTION_ORDER, FORMAT, TEST_VALUE, ALT_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION ) ")
			.append("SELECT ?, ?, ?, F.DAT_COL_ID, F.VARIABLE_NAME, F.VISIBILITY, F.USE_RANGE, ")
			.append("    F.EXECUTION_ORDER, F.FORMAT, F.TEST_VALUE, ?, ?, " + getTimestampFunction() + ", ? ")
			.append("FROM SFWID_OPER_DC_FORMULA_VARS F ")
			.append("WHERE F.ORDER_ID = ? AND F.OPER_KEY = ? AND F.STEP_KEY = ? ")
			.append("AND EXISTS (SELECT 'X' FROM SFWID_OPER_DAT_COL D ")
			.append("            WHERE D.ORDER_ID = F.ORDER_ID AND D.OPER_KEY = F.OPER_KEY AND D.STEP_KEY = F.STEP_KEY ")
			.append("            AND D.DAT_COL_ID = F.DAT_COL_ID ")
			.append("            AND (D.BLOCK_ID IS NULL OR UPPER(D.BLOCK_ID) NOT LIKE ?) ")
			.append("            AND (D.LAST_ACTION IS NULL OR D.LAST_ACTION NOT LIKE ?)) ");
		// Same bind order as the formula copy: new keys, alteration id, user, INSERTED, old keys,
		// then the two patterns.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(newOrderId);
		params.addParameter(newOperationKey);
		params.addParameter(newStepKey);
		params.addParameter(alterationId);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		addKeys(params, oldOrderId, oldOperationKey, oldStepKey);
		params.addParameter(excludedBlockPattern);
		params.addParameter(excludedLastAction);
		insert(insertSql.toString(), params);
	}

	/**
	 * The steps of the operation (key, number, title, status, execution order), by step number.
	 */
	@Override
	public List selectStepinfo(String orderId, Number operationKey) {
		// Ordered first by execution order and then by step number as text; the operation row is
		// left out.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, TITLE AS STEP_TITLE, OPER_STATUS, ")
			.append("       EXE_ORDER, ALT_ID ")
			.append("FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? ")
			.append("ORDER BY EXE_ORDER, STEP_NO ");
		return queryForList(selectSql.toString(), keys(orderId, operationKey, OPERATION_STEP_KEY));
	}

	/**
	 * The steps of the operation as kept by the alteration, by step number.
	 */
	@Override
	public List selectStepinfoAltLog(String orderId, Number operationKey, String alterationId) {
		// Reads SFWID_OPER_DESC_ALT, the rows kept for the alteration named by COMPLETE_ALT_ID,
		// not the current steps.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, TITLE AS STEP_TITLE, OPER_STATUS, ")
			.append("       EXE_ORDER, ALT_ID ")
			.append("FROM SFWID_OPER_DESC_ALT ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? AND COMPLETE_ALT_ID = ? ")
			.append("ORDER BY EXE_ORDER, STEP_NO ");
		// The alteration id is bound after the keys because its mark follows the three key marks.
		ParameterHolder params = keys(orderId, operationKey, OPERATION_STEP_KEY);
		params.addParameter(alterationId);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The slides (MM_OBJECT_ID) placed in the step; with addAttachments, the other objects too.
	 */
	@Override
	public List selectSlides(String orderId, Number operationKey, Number stepKey, boolean addAttachments) {
		// DISTINCT collapses an object placed several times in the step into one row per object id
		// and type; the join to SFCORE_MM_OBJECT drops objects without a row there.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT A.OBJECT_ID AS MM_OBJECT_ID, B.OBJECT_TYPE ")
			.append("FROM SFWID_OPER_MM_OBJECTS A, SFCORE_MM_OBJECT B ")
			.append("WHERE A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? AND A.OBJECT_ID = B.OBJECT_ID ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		// When addAttachments is false only objects of type SLIDE remain; when true every type is
		// returned.
		if (!addAttachments) {
			selectSql.append("AND B.OBJECT_TYPE = ? ");
			params.addParameter("SLIDE");
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * The text types of the operation or step like the pattern (e.g. "HEADER%").
	 */
	@Override
	public List selectTextTypeFromFooter(String orderId, Number operationKey, Number stepKey,
			String textTypePattern) {
		// DISTINCT gives each matching text type once.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT DISTINCT TEXT_TYPE FROM SFWID_OPER_TEXT ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TEXT_TYPE LIKE ? ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(textTypePattern);
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Execution order of the step; throws IncorrectResultSizeDataAccessException when the step
	 * does not exist.
	 */
	@Override
	public Number selectExecutionOrder(String orderId, Number operationKey, Number stepKey) {
		// COALESCE turns a null EXE_ORDER into 0, so a step without an execution order reads as 0
		// rather than null.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT COALESCE(EXE_ORDER, 0) FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		return (Number) queryForObject(selectSql.toString(), keys(orderId, operationKey, stepKey), Number.class);
	}

	/**
	 * The data collection id recorded for the tool used on the unit at the step (tool id, tool
	 * serial number, serial id, lot id); null when there is none.
	 */
	@Override
	public String selectToolDataCollectionId(String orderId, Number operationKey, Number stepKey, String toolId,
			String toolSerialNumber, String serialId, String lotId) {
		// All seven values are matched with "=", so a null serialId or lotId matches no row and
		// the result is null.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT TOOL_DAT_COL_ID FROM SFWID_SERIAL_OPER_TOOL_DAT_COL ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND TOOL_ID = ? AND TOOL_SERIAL_NO = ? ")
			.append("AND SERIAL_ID = ? AND LOT_ID = ? ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(toolId);
		params.addParameter(toolSerialNumber);
		params.addParameter(serialId);
		params.addParameter(lotId);
		// The first row is taken when several match; no ORDER BY is given.
		List rows = queryForList(selectSql.toString(), params);
		return rows.isEmpty() ? null : (String) ((Map) rows.get(0)).get("TOOL_DAT_COL_ID");
	}

	/**
	 * The next number to append to a copied step number: one more than the largest number
	 * already appended ("10-2" gives 3) to steps numbered like the given step number, at least 1.
	 */
	@Override
	public int selectMaxNumberToAppend(String orderId, Number operationKey, String stepNumber) {
		// Finds the step itself and every step whose number starts with the step number and a
		// dash, then reads the part after the last dash.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT STEP_NO FROM SFWID_OPER_DESC ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? AND (STEP_NO = ? OR STEP_NO LIKE ?) ");
		ParameterHolder params = keys(orderId, operationKey, OPERATION_STEP_KEY);
		params.addParameter(stepNumber);
		// The LIKE pattern is the step number followed by "-%": for "10" it is "10-%".
		params.addParameter(stepNumber + "-%");
		int max = 0;
		// Example: steps "10", "10-1" and "10-3" give suffixes "", "1" and "3"; the empty and
		// non-numeric ones are skipped, the largest is 3, and the method returns 4.
		for (Object row : queryForList(selectSql.toString(), params)) {
			// substringAfterLast returns "" when there is no dash, so the plain step number adds
			// nothing; for "10-1-2" the suffix is "2".
			String suffix = StringUtils.substringAfterLast((String) ((Map) row).get("STEP_NO"), "-");
			if (StringUtils.isNotEmpty(suffix) && StringUtils.isNumeric(suffix)) {
				max = Math.max(max, Integer.parseInt(suffix));
			}
		}
		// With no numbered copy max stays 0, so the result is 1.
		return max + 1;
	}

	/**
	 * Number of parts of the step per part action (PART_ACTION, PART_ACTION_COUNT), optionally
	 * only those placed under one reference.
	 */
	@Override
	public List selectPartActionCount(String orderId, Number operationKey, Number stepKey, String referenceId) {
		// Counts parts of the step per PART_ACTION; with no parts the list is empty.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT PART_ACTION, COUNT(*) AS PART_ACTION_COUNT FROM SFWID_OPER_ITEMS ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ");
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		if (StringUtils.isNotEmpty(referenceId)) {
			selectSql.append("AND REF_ID = ? ");
			params.addParameter(referenceId);
		}
		// GROUP BY is appended after the optional filter so that the filter stays in the WHERE
		// clause.
		selectSql.append("GROUP BY PART_ACTION ");
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public int deleteUserCurrentUnits(String orderId, Number operationKey, Number stepKey) {
		// Deletes the current unit choices of every user for the step.
		return deleteByStep("SFWID_USER_CURRENT_UNITS", orderId, operationKey, stepKey);
	}

	@Override
	public int deleteUserOperLastPos(String orderId, Number operationKey, Number stepKey) {
		// Deletes the last position rows of every user for the step.
		return deleteByStep("SFWID_USER_OPER_LAST_POS", orderId, operationKey, stepKey);
	}

	/**
	 * Turns the parts of the reference designator at the step from unit-level to order-level
	 * orientation ("U" to "D").
	 */
	@Override
	public int updateOrientationFlag(String orderId, Number operationKey, Number stepKey,
			String referenceDesignator) {
		// Only rows that are "U" now change; rows with "D" or any other flag are left as they are,
		// so the result counts only the rows turned.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_OPER_ITEMS ")
			.append("SET ORIENTATION_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND REF_DES = ? AND ORIENTATION_FLAG = ? ");
		ParameterHolder params = new ParameterHolder();
		// Bind order is new flag, user, UPDATED, keys, reference designator, then the old flag "U"
		// for the last mark.
		params.addParameter("D");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		addKeys(params, orderId, operationKey, stepKey);
		params.addParameter(referenceDesignator);
		params.addParameter("U");
		return update(updateSql.toString(), params);
	}

	@Override
	public int deleteOrderToolAlterationXRef(String orderId, Number operationKey, Number stepKey) {
		// Removes the alteration links of the step's tools; the tools themselves are removed by
		// deleteOperationTool.
		return deleteByStep("SFWID_ORDER_TOOL_ALT_XREF", orderId, operationKey, stepKey);
	}

	/**
	 * Remembers the last filter the user applied in the context for the order.
	 */
	@Override
	public void insertOrderFilterContext(String contextId, String lastFilter, String userId, String orderId) {
		// The user is written both as USERID, which orderFilterContextExists and the update match
		// on, and as UPDT_USERID.
		StringBuffer insertSql = new StringBuffer()
			.append("INSERT INTO SFWID_LAST_FILTER_CONTEXT ( ")
			.append("    CONTEXT_ID, ORDER_ID, USERID, LAST_FILTER, UPDT_USERID, TIME_STAMP, LAST_ACTION ")
			.append(") VALUES ( ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ? ) ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(contextId);
		params.addParameter(orderId);
		params.addParameter(userId);
		params.addParameter(lastFilter);
		params.addParameter(userId);
		params.addParameter("INSERTED");
		insert(insertSql.toString(), params);
	}

	/**
	 * Changes the filter of one user's context for the order; the result is 0 when that row does
	 * not exist.
	 */
	@Override
	public int updateOrderFilterContext(String contextId, String lastFilter, String userId, String orderId) {
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_LAST_FILTER_CONTEXT ")
			.append("SET LAST_FILTER = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? ")
			.append("WHERE CONTEXT_ID = ? AND ORDER_ID = ? AND USERID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter(lastFilter);
		params.addParameter(userId);
		params.addParameter("UPDATED");
		params.addParameter(contextId);
		params.addParameter(orderId);
		params.addParameter(userId);
		return update(updateSql.toString(), params);
	}

	/**
	 * Matches the same three values as the update, so it tells whether the update has a row to
	 * change.
	 */
	@Override
	public boolean orderFilterContextExists(String contextId, String userId, String orderId) {
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_LAST_FILTER_CONTEXT WHERE CONTEXT_ID = ? AND ORDER_ID = ? AND USERID = ? ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(contextId);
		params.addParameter(orderId);
		params.addParameter(userId);
		return exists(selectSql.toString(), params);
	}

	/**
	 * The part side note of a part of the step: the part as planned at the step, its item
	 * (program and work location ANY) and the flight limits, taken from the item row of the
	 * order's program (or, without a program, of its assigned work location) when the ANY row has
	 * none. Throws IncorrectResultSizeDataAccessException unless exactly one row matches.
	 */
	@Override
	public Map selectPartSideNoteInformation(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId) {
		// The inner query V joins the part to its item row for program and work location ANY. The
		// outer join G then looks for the item row of the order's program, or, when the program is
		// null, ANY or N/A, the row of the order's assigned work location. NVL takes each flight
		// value from V and falls back to G; TO_CHAR makes both sides text. Example: program "X"
		// joins G.PROGRAM = "X"; no program joins G.WORK_LOC to ASGND_WORK_LOC. Without an
		// assigned location ASGND_WORK_LOC is null, no G row matches, and only the ANY values are
		// used.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT V.PART_NO, V.PART_CHG, V.PART_ACTION, V.PART_TITLE, V.ITEM_TYPE, V.ITEM_SUBTYPE, ")
			.append("  V.STOCK_UOM, V.SERIAL_FLAG, V.LOT_FLAG, V.EXP_FLAG, V.SPOOL_FLAG, V.BOM_LINE_NO, ")
			.append("  V.OPT_DC1_FLAG, V.OPT_DC2_FLAG, V.OPT_DC3_FLAG, V.OPT_DC4_FLAG, V.OVER_CONSUMPTION_FLAG, ")
			.append("  V.ITEM_NOTES, V.ITEM_ID, V.PROGRAM, V.ASGND_WORK_LOC, ")
			.append("  NVL(TO_CHAR(V.FLIGHT_DAYS), TO_CHAR(G.FLIGHT_DAYS)) AS FLIGHT_DAYS, ")
			.append("  NVL(TO_CHAR(V.FLIGHT_CYCLES), TO_CHAR(G.FLIGHT_CYCLES)) AS FLIGHT_CYCLES, ")
			.append("  NVL(TO_CHAR(V.FLIGHT_HOURS), TO_CHAR(G.FLIGHT_HOURS)) AS FLIGHT_HOURS, ")
			.append("  V.SECURITY_GROUP, V.REMOVE_ACTION, V.UTILIZATION_RULE, V.TRACKABLE_FLAG, V.UCF_PLAN_ITEM_VCH15, ")
			.append("  V.REPLACEMENT_PART_NO, V.REPLACEMENT_PART_CHG ")
			.append("FROM ( ")
			.append("  SELECT A.PART_NO, A.PART_CHG, A.PART_ACTION, C.PART_TITLE, C.ITEM_TYPE, C.ITEM_SUBTYPE, ")
			.append("    A.UOM AS STOCK_UOM, A.SERIAL_FLAG, A.LOT_FLAG, A.EXP_FLAG, A.SPOOL_FLAG, A.BOM_LINE_NO, ")
			.append("    A.OPT_DC1_FLAG, A.OPT_DC2_FLAG, A.OPT_DC3_FLAG, A.OPT_DC4_FLAG, A.OVER_CONSUMPTION_FLAG, ")
			.append("    A.ITEM_NOTES, C.ITEM_ID, F.PROGRAM, ")
			.append("    CASE WHEN F.ASGND_LOCATION_ID IS NULL THEN NULL ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF LOC ")
			.append("      WHERE LOC.LOCATION_ID = F.ASGND_LOCATION_ID) END AS ASGND_WORK_LOC, ")
			.append("    C.FLIGHT_HOURS, C.FLIGHT_CYCLES, C.FLIGHT_DAYS, A.SECURITY_GROUP, A.REMOVE_ACTION, ")
			.append("    A.UTILIZATION_RULE, A.TRACKABLE_FLAG, A.UCF_PLAN_ITEM_VCH15, A.REPLACEMENT_PART_NO, ")
			.append("    A.REPLACEMENT_PART_CHG ")
			.append("  FROM SFWID_OPER_ITEMS A, SFPL_ITEM_DESC C, SFWID_ORDER_DESC F ")
			.append("  WHERE A.ORDER_ID = F.ORDER_ID AND A.ORDER_ID = ? AND A.OPER_KEY = ? AND A.STEP_KEY = ? ")
			.append("    AND A.PART_DAT_COL_ID = ? AND C.PROGRAM = 'ANY' AND C.WORK_LOC = 'ANY' ")
			.append("    AND A.PLND_ITEM_ID = C.ITEM_ID ) V ")
			.append("LEFT OUTER JOIN SFPL_ITEM_DESC G ON V.ITEM_ID = G.ITEM_ID AND ")
			.append("  (CASE WHEN NVL(V.PROGRAM, 'ANY') NOT IN ('ANY', 'N/A') THEN V.PROGRAM ELSE V.ASGND_WORK_LOC END) = ")
			.append("  (CASE WHEN NVL(V.PROGRAM, 'ANY') NOT IN ('ANY', 'N/A') THEN G.PROGRAM ELSE G.WORK_LOC END) ");
		// The part data collection id is bound after the keys because its mark follows them in the
		// inner query.
		ParameterHolder params = keys(orderId, operationKey, stepKey);
		params.addParameter(partDataCollectionId);
		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * Brings the step numbers kept with the embedded controls of the operation up to date with
	 * the steps.
	 */
	@Override
	public void updateStepEmbeddedObject(String orderId, Number operationKey) {
		// The EXISTS test limits the update to controls whose step row still exists; without it
		// the subquery would return no row and set STEP_NO to null for controls of deleted steps.
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE SFWID_ORDER_EMBEDDED_CONTROLS ")
			.append("SET STEP_NO = (SELECT D.STEP_NO FROM SFWID_OPER_DESC D WHERE D.ORDER_ID = SFWID_ORDER_EMBEDDED_CONTROLS.ORDER_ID ")
			.append("               AND D.OPER_KEY = SFWID_ORDER_EMBEDDED_CONTROLS.OPER_KEY ")
			.append("               AND D.STEP_KEY = SFWID_ORDER_EMBEDDED_CONTROLS.STEP_KEY) ")
			.append("WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY <> ? ")
			.append("AND EXISTS (SELECT 'X' FROM SFWID_OPER_DESC E WHERE E.ORDER_ID = SFWID_ORDER_EMBEDDED_CONTROLS.ORDER_ID ")
			.append("            AND E.OPER_KEY = SFWID_ORDER_EMBEDDED_CONTROLS.OPER_KEY ")
			.append("            AND E.STEP_KEY = SFWID_ORDER_EMBEDDED_CONTROLS.STEP_KEY) ");
		// Binding -1 to "STEP_KEY <> ?" leaves controls of the operation row unchanged; the count
		// of changed rows is not returned.
		update(updateSql.toString(), keys(orderId, operationKey, OPERATION_STEP_KEY));
	}

	@Override
	public int deleteOrderFilterContext(String orderId) {
		// Deletes the filter rows of every user and context of the order.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		return delete("DELETE FROM SFWID_LAST_FILTER_CONTEXT WHERE ORDER_ID = ? ", params);
	}

	/**
	 * True when the operation of the order was created from a standard operation.
	 */
	@Override
	public boolean isWidOperIsStandardOper(String orderId, Number operationKey, Number stepKey) {
		// The keys bound below use OPERATION_STEP_KEY, so the check reads the operation row, whose
		// STDOPER_OBJECT_ID holds the standard operation link.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ? FROM SFWID_OPER_DESC WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ")
			.append("AND STDOPER_OBJECT_ID IS NOT NULL ");
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		addKeys(params, orderId, operationKey, OPERATION_STEP_KEY);
		return exists(selectSql.toString(), params);
	}

	/**
	 * Injects the incrementer; it must be set before either sequence method is called.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	// ------------------------------------------------------------------ helpers

	/**
	 * The filter that leaves out the rows of excluded blocks (BLOCK_ID like the first value) and
	 * with an excluded last action (like the second value) when a step is copied.
	 */
	protected String copyFilter() {
		// The first mark takes the block pattern and the second the last action pattern, so
		// callers bind them in that order after the source keys. A null BLOCK_ID or LAST_ACTION
		// passes, because the IS NULL branch keeps such rows where NOT LIKE on null would drop
		// them.
		return "AND (BLOCK_ID IS NULL OR UPPER(BLOCK_ID) NOT LIKE ?) AND (LAST_ACTION IS NULL OR LAST_ACTION NOT LIKE ?) ";
	}

	/**
	 * Points the copied rows of the new step from each old slide to its copy.
	 */
	protected void replaceSlides(String table, String orderId, Number operationKey, Number stepKey,
			String[][] mmSlideArr) {
		// A null array means no slides were copied, so the copied rows keep their slide ids.
		if (mmSlideArr == null) {
			return;
		}
		// Each row is [old slide id, new slide id] and needs at least two entries; one UPDATE runs
		// per pair, in array order.
		for (int i = 0; i < mmSlideArr.length; i++) {
			// A pair with a missing side is skipped rather than writing a null slide id.
			if (mmSlideArr[i] == null || mmSlideArr[i][0] == null || mmSlideArr[i][1] == null) {
				continue;
			}
			ParameterHolder params = new ParameterHolder();
			params.addParameter(mmSlideArr[i][1]);
			addKeys(params, orderId, operationKey, stepKey);
			params.addParameter(mmSlideArr[i][0]);
			// The table name is put into the SQL text and must have SLIDE_ID and the three key
			// columns; only rows of the new step with the old slide id change.
			update("UPDATE " + table + " SET SLIDE_ID = ? WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND SLIDE_ID = ? ",
					params);
		}
	}

	/**
	 * Deletes every row of the table with exactly these three keys and returns the count; the
	 * table name is put into the SQL text, so it must have ORDER_ID, OPER_KEY and STEP_KEY.
	 */
	protected int deleteByStep(String table, String orderId, Number operationKey, Number stepKey) {
		return delete("DELETE FROM " + table + " WHERE ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ",
				keys(orderId, operationKey, stepKey));
	}

	/**
	 * A new holder with the three keys, for statements whose first marks are ORDER_ID, OPER_KEY
	 * and STEP_KEY in that order.
	 */
	protected ParameterHolder keys(String orderId, Number operationKey, Number stepKey) {
		ParameterHolder params = new ParameterHolder();
		addKeys(params, orderId, operationKey, stepKey);
		return params;
	}

	/**
	 * Appends the keys to a holder that already has earlier values, for statements whose key marks
	 * come after SET or select-list marks.
	 */
	protected void addKeys(ParameterHolder params, String orderId, Number operationKey, Number stepKey) {
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
	}

	/**
	 * Adds "AND column = ?" when the value is given.
	 */
	protected void appendOptional(StringBuffer sql, ParameterHolder params, String column, String value) {
		// A null or empty value adds neither the condition nor a bind, which keeps marks and
		// values matched.
		if (StringUtils.isNotEmpty(value)) {
			sql.append("AND ").append(column).append(" = ? ");
			params.addParameter(value);
		}
	}

	/**
	 * Binds values of mixed types (String, Number, Date) in order; nulls are bound as text.
	 */
	protected void addAll(ParameterHolder params, Object... values) {
		// Values are bound in argument order, so the caller's list must follow the column or SET
		// order of the statement.
		for (Object value : values) {
			// The cast makes the call use the String overload of addParameter when the value is
			// null.
			if (value == null) {
				params.addParameter((String) null);
			} else {
				params.addParameter(value);
			}
		}
	}
}
