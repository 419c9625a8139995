/*
 * Runs the plan step reads and writes as SQL text. The SQL is assembled from the shared key
 * conditions (STEP, ORDER_STEP, SOURCE_STEP, SOURCE_ORDER_STEP, PLAN_REV), fixed column lists and
 * user field names generated by ucf, and is handed with positional values to the inherited insert,
 * update, delete and query helpers. Writes stamp UPDT_USERID from ContextUtil.getUsername() or a
 * passed user, TIME_STAMP from the expression getTimestampFunction() returns, and a LAST_ACTION
 * word such as COPIED, INSERTED or UPDATED. Copies are INSERT ... SELECT statements, many built by
 * copyStepRows; remapSlides then points the new rows at slide copies already made through
 * copySlide, so those copies and their ids in mmSlideArr must exist first. In every method the
 * values given to params follow the order of the ? markers in the SQL text, select list before
 * WHERE clause.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Base of the plan step DAOs: the steps of plan operations (SFPL_STEP_MASTER, SFPL_STEP_DESC per
 * step update, SFPL_STEP_REV per plan revision) and what a step update holds: parts
 * (SFPL_STEP_ITEMS), tools (SFPL_STEP_TOOL), buyoffs (SFPL_STEP_BUYOFF), data collections
 * (SFPL_STEP_DAT_COL with limits and formulas), the image list (SFPL_STEP_MM_OBJECTS), texts
 * (SFPL_STEP_TEXT, their substitution variables and hypertext references) and BOM lines
 * (SFPL_STEP_BOM_LINES). It also copies these between plan steps and between order operation
 * steps (SFWID_OPER_*) and plan steps. The Oracle and SQL Server subclasses add the lookups of
 * the previous revision of a library object.
 * <p>
 * A step update is named by plan id, operation key, step key and step update number; a step of
 * an order by order id, operation key and step key. When a copy is given old and new slide ids
 * (mmSlideArr rows [old, new], ending at the first row without an old id), the copied rows refer
 * to the new slides. Methods of the interface that nothing calls and whose arguments fit no table
 * throw {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class StepDaoImpl extends JdbcDaoSupport implements IStepDao {

	/**
	 * Prefix of every message built by notSupported, so a failing call reads like
	 * "IStepDao.selectSteps is not supported: ..."; if the interface is renamed, this text has to
	 * follow by hand because nothing derives it.
	 */
	private static final String INTERFACE_NAME = "IStepDao";

	/** A step update: plan id, operation key, step key, step update number. */
	private static final String STEP = "PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? ";

	/** A step of an order: order id, operation key, step key. */
	private static final String ORDER_STEP = "ORDER_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ";

	/** The source step update (alias S) of a copy. */
	private static final String SOURCE_STEP = "S.PLAN_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? AND S.STEP_UPDT_NO = ? ";

	/** The source order step (alias S) of a copy. */
	private static final String SOURCE_ORDER_STEP = "S.ORDER_ID = ? AND S.OPER_KEY = ? AND S.STEP_KEY = ? ";

	/** A plan revision: plan id, version, revision, alterations. */
	private static final String PLAN_REV = "PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? ";

	/** The columns of a step part that are copied with it. */
	private static final String ITEM_COLUMNS = "PART_DAT_COL_ID, ITEM_ID, REF_ID, BLOCK_ID, SUSPECT_FLAG, ITEM_QTY, ITEM_NOTES, "
			+ "SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, FIND_NO, REF_DES, REF_DES_PREF_RANK, PART_ACTION, OPT_DC1_FLAG, "
			+ "OPT_DC2_FLAG, OPT_DC3_FLAG, OPT_DC4_FLAG, OVER_CONSUMPTION_FLAG, ORIENTATION_FLAG, CROSS_ORDER_FLAG, "
			+ "OPTIONAL_FLAG, ITEM_CATEGORY, STORE_LOC, UNLOADING_POINT, SLIDE_EMBEDDED_REF_ID, SLIDE_ID, UOM, REMOVE_ACTION, "
			+ "UTILIZATION_RULE, TRACKABLE_FLAG, UID_ENTRY_NAME, UID_ITEM_FLAG, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, "
			+ "EFF_THRU_DATE, PART_NO, PART_CHG, SECURITY_GROUP, ITEM_SUBTYPE, PART_TITLE, STANDARD_PART_FLAG, "
			+ "DISPLAY_LINE_NO, BOM_LINE_NO, PHANTOM_KIT_PART_NO, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, BOM_COMP_ID, "
			+ ucf("UCF_PLAN_ITEM_");

	/** The columns of a step tool that are copied with it, other than the flags set by the copy. */
	private static final String TOOL_COLUMNS = "TOOL_ID, TOOL_NO, TOOL_CHG, TOOL_TITLE, TOOL_NOTES, SERIAL_FLAG, EXP_FLAG, QTY, "
			+ "ITEM_TYPE, ITEM_SUBTYPE, TOOL_MODEL, OPTIONAL_FLAG, REF_ID, BLOCK_ID, SUSPECT_FLAG, SLIDE_EMBEDDED_REF_ID, "
			+ "SLIDE_ID, SECURITY_GROUP, DISPLAY_LINE_NO, OVERUSE_FLAG, EXTERNAL_PLM_NO, EXTERNAL_ERP_NO, " + ucf("UCF_PLAN_TOOL_");

	/** The columns of an order step tool that are copied into a plan step. */
	private static final String ORDER_TOOL_COLUMNS = "TOOL_ID, TOOL_NO, TOOL_CHG, TOOL_TITLE, TOOL_NOTES, SERIAL_FLAG, EXP_FLAG, "
			+ "QTY, ITEM_TYPE, ITEM_SUBTYPE, TOOL_MODEL, OPTIONAL_FLAG, REF_ID, BLOCK_ID, SUSPECT_FLAG, SLIDE_EMBEDDED_REF_ID, "
			+ "SLIDE_ID, SECURITY_GROUP, DISPLAY_LINE_NO, OVERUSE_FLAG, EXTERNAL_PLM_NO, EXTERNAL_ERP_NO, " + ucf("UCF_PLAN_TOOL_");

	/** The columns of a step buyoff that are copied with it, other than the cross order flag. */
	private static final String BUYOFF_COLUMNS = "BUYOFF_ID, BUYOFF_TYPE, BUYOFF_CERT, BUYOFF_TITLE, OPTIONAL_FLAG, REF_ID, BLOCK_ID, "
			+ "SLIDE_ID, SLIDE_EMBEDDED_REF_ID, DISPLAY_LINE_NO, ";

	/** The columns of a step data collection. */
	private static final String DAT_COL_COLUMNS = "DAT_COL_ID, STD_DATCOL_ID, DAT_COL_CERT, DAT_COL_TITLE, DAT_COL_UOM, REF_ID, "
			+ "DISPLAY_LINE_NO, ORIENTATION_FLAG, CROSS_ORDER_FLAG, OPTIONAL_FLAG, BLOCK_ID, VARIABLE_NAME, VISIBILITY, "
			+ "NUM_DECIMAL_DIGITS, CALC_DC_FLAG, " + ucf("UCF_STEP_DC_") + ", SLIDE_EMBEDDED_REF_ID, SLIDE_ID, AUDIT_FLAG, "
			+ "RESULT_ID, TEMPLATE_FILE_ID";

	/**
	 * Source of new ids for library object copies, data collection limits copied from orders and
	 * the three next-value methods. It is null until setSoluminaSequence runs, so any of those
	 * calls made before wiring fails with NullPointerException.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence = null;

	/**
	 * Plain setter for bean wiring; the one incrementer it stores is shared by every call on this
	 * DAO instance, so all ids drawn here come from the same sequence.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * The user-configurable columns with the given prefix, in the order VCH1-15, NUM1-5, DATE1-5,
	 * FLAG1-5, VCH255_1-3, VCH4000_1-2.
	 */
	private static String ucf(String prefix) {
		// Builds 35 names (15 VCH, 5 NUM, 5 DATE, 5 FLAG, 3 VCH255, 2 VCH4000), each but the last
		// followed by ", ". With prefix "UCF_STEP_DC_" the text starts "UCF_STEP_DC_VCH1,
		// UCF_STEP_DC_VCH2" and ends "UCF_STEP_DC_VCH4000_2". Because the order is fixed, two
		// lists built from different prefixes line up position by position, which the copies
		// between plan and order tables rely on.
		StringBuffer columns = new StringBuffer();
		// Counts from 1 through 15 inclusive, giving VCH1 to VCH15 with no VCH0.
		for (int i = 1; i <= 15; i++) {
			columns.append(prefix).append("VCH").append(i).append(", ");
		}
		// NUM1 to NUM5 follow the fifteen VCH names.
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("NUM").append(i).append(", ");
		}
		// DATE1 to DATE5 come after the numbers, keeping the order the copies expect.
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("DATE").append(i).append(", ");
		}
		// FLAG1 to FLAG5 close the looped part; the wide text columns are appended by hand below.
		for (int i = 1; i <= 5; i++) {
			columns.append(prefix).append("FLAG").append(i).append(", ");
		}
		// The last name, VCH4000_2, gets no trailing comma, so callers can append ", NEXT_COLUMN"
		// or end the list right after it without leaving an empty column.
		return columns.append(prefix).append("VCH255_1, ").append(prefix).append("VCH255_2, ").append(prefix)
				.append("VCH255_3, ").append(prefix).append("VCH4000_1, ").append(prefix).append("VCH4000_2").toString();
	}

	/**
	 * The comma-separated columns, each prefixed with the alias.
	 */
	private static String alias(String alias, String columns) {
		// Splits on commas and trims each piece, so spacing in the input does not matter:
		// alias("S.", "A,  B") gives "S.A, S.B". A piece that trims to nothing still gets the
		// alias, so a list passed in must not end in a comma followed by spaces.
		StringBuffer result = new StringBuffer();
		for (String column : columns.split(",")) {
			// A separator goes only between names; the first name is written bare after nothing.
			if (result.length() > 0) {
				result.append(", ");
			}
			// The trimmed name is glued to the alias as given, so the alias must carry its own dot
			// ("S.", "I.").
			result.append(alias).append(column.trim());
		}
		return result.toString();
	}

	/**
	 * Inserts a row: the values go to the comma-separated columns in order, TIME_STAMP takes the
	 * current time.
	 */
	private void insertRow(String table, String columns, Object... values) {
		// TIME_STAMP is appended to the column list and its expression to the value list, so
		// callers never pass it. The number of values must equal the number of names in columns;
		// e.g. columns "A, B, C" need three values and yield "(A, B, C, TIME_STAMP) VALUES (three
		// markers, timestamp)".
		String sql = "INSERT INTO " + table + " (" + columns + ", TIME_STAMP) VALUES (" + placeholders(values.length) + ", "
				+ getTimestampFunction() + ") ";
		// Values bind in varargs order, so each caller's argument order is the column order;
		// swapping two arguments silently swaps two columns.
		insert(sql, params(values));
	}

	/**
	 * Copies the rows of a table that the source condition finds (alias S) into the step update
	 * given by targetKeys (plan id, operation key, step key, step update number): the columns take
	 * the source expressions in order. The parameters are those of the source expressions, then
	 * the user and the last action, then those of the source condition.
	 */
	private void copyStepRows(String table, String columns, String sourceExpressions, String sourceTable,
			String sourceCondition, Object[] targetKeys, Object... sourceParams) {
		// The statement is "INSERT ... SELECT ?, ?, ?, ?, <sourceExpressions>, ?, <timestamp>, ?
		// FROM sourceTable S WHERE <condition>". The four target keys fill the first markers, then
		// any markers inside sourceExpressions, then user and last action, then the condition's
		// markers. For copyStepBuyoffInformation that is 4 + 1 (the COALESCE flag) + 2 + 4 = 11
		// markers and 11 values.
		String sql = "INSERT INTO " + table + " (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, " + columns
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, " + sourceExpressions + ", ?, "
				+ getTimestampFunction() + ", ? FROM " + sourceTable + " S WHERE " + sourceCondition;
		// Target keys go first because their markers open the select list.
		List<Object> values = new ArrayList<Object>();
		// targetKeys must hold exactly plan id, operation key, step key and step update number, in
		// that order.
		for (Object key : targetKeys) {
			values.add(key);
		}
		// sourceParams carry, in order, the values for markers in sourceExpressions, the user, the
		// last action and the condition keys; any other order shifts every later column.
		for (Object value : sourceParams) {
			values.add(value);
		}
		// One statement copies every matching source row; no source rows means nothing is inserted
		// and no error is raised.
		insert(sql, params(values));
	}

	/**
	 * Replaces the old slide ids of the rows of a step update by the new ones.
	 */
	private void remapSlides(String table, String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String[][] mmSlideArr) {
		// A null array means no slides were copied, so the copied rows keep the slide ids they
		// came with.
		if (mmSlideArr == null) {
			return;
		}
		// The update is limited to the target step update and to one old slide id per run, so the
		// same slide used by other steps keeps its id there. It rewrites every row of the target
		// step holding the old id, not only rows just copied.
		String sql = "UPDATE " + table + " SET SLIDE_ID = ? WHERE " + STEP + "AND SLIDE_ID = ? ";
		// Reads pairs [old, new] until the array ends or a row has a null old id; rows after that
		// marker are ignored. E.g. {{"A","A2"},{"B","B2"},{null,null},{"C","C2"}} runs two
		// updates, A→A2 and B→B2. Each row must have at least two entries.
		for (int i = 0; i < mmSlideArr.length && mmSlideArr[i][0] != null; i++) {
			// New id first, then the four step keys, then the old id, matching SET, STEP and the
			// SLIDE_ID test in order.
			update(sql, params(mmSlideArr[i][1], planId, operationKey, stepKey, stepUpdateNumber, mmSlideArr[i][0]));
		}
	}

	/**
	 * The first row of the query or, when it finds none, a row with the given flags under their
	 * column names.
	 */
	private Map rowOrFlags(String sql, ParameterHolder holder, String serialFlag, String lotFlag, String expirationFlag,
			String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag) {
		// Only the row firstRow hands back counts, even when several parts share the designator
		// with different flags.
		Map row = firstRow(sql, holder);
		// A found row is returned as is; the passed flags are not merged into it, so a row with
		// null flags stays null there.
		if (row != null) {
			return row;
		}
		// The fallback uses the same column names the SELECTs read (ITEM_FLAGS), so callers read
		// the map the same way whether or not a part was found.
		Map<String, Object> flags = new HashMap<String, Object>();
		flags.put("SERIAL_FLAG", serialFlag);
		flags.put("LOT_FLAG", lotFlag);
		flags.put("EXP_FLAG", expirationFlag);
		flags.put("SPOOL_FLAG", spoolFlag);
		flags.put("OPT_DC1_FLAG", optionalDc1Flag);
		flags.put("OPT_DC2_FLAG", optionalDc2Flag);
		flags.put("OPT_DC3_FLAG", optionalDc3Flag);
		flags.put("OPT_DC4_FLAG", optionalDc4Flag);
		return flags;
	}

	/** The part flags of step items, as they are read for a reference designator. */
	private static final String ITEM_FLAGS = "SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, "
			+ "OPT_DC3_FLAG, OPT_DC4_FLAG";

	/**
	 * Copies a library object (a slide) under a new id and the given tag; with controls also its
	 * hypertext references. Returns the new id.
	 */
	private String copyLibraryObject(String objectId, boolean withControls, String tag) {
		// The id is drawn before the insert so the same value serves as OBJECT_ID and, without a
		// tag, as OBJECT_TAG.
		String newObjectId = soluminaSequence.nextStringValue();
		// All listed columns are copied unchanged, including status, data and owner group; only
		// OBJECT_ID, OBJECT_TAG, UPDT_USERID and TIME_STAMP get new values.
		String columns = "OBJECT_REV, OBJECT_TYPE, OBJECT_DESC, OBJECT_REFERENCE, FORMAT, CLASSIFICATION, SECURITY_GROUP, "
				+ "STATUS, BLOCKTYPE, TEXT_DATA, BINARY_DATA, THUMBNAIL, OBJECT_PARAMETERS, OBJECT_VER, OWNER_GROUP";
		// If objectId matches no row the INSERT ... SELECT adds nothing, yet the method still
		// returns the freshly drawn id.
		String sql = "INSERT INTO SFCORE_MM_OBJECT (OBJECT_ID, OBJECT_TAG, " + columns + ", UPDT_USERID, TIME_STAMP) "
				+ "SELECT ?, ?, " + columns + ", ?, " + getTimestampFunction() + " FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ";
		// With a null tag the new id doubles as tag; e.g. drawn id "X9" and tag null store
		// OBJECT_TAG "X9".
		insert(sql, params(newObjectId, tag != null ? tag : newObjectId, ContextUtil.getUsername(), objectId));
		// Controls are the object's hypertext references; without them the copy has no
		// SFCORE_MM_HTREF rows.
		if (withControls) {
			// Every reference column but OBJECT_ID is copied, so SLIDE_ID and the embedded ids
			// still hold the source values.
			String htref = "EMBEDDED_OBJECT_ID, REF_ID, EMBEDDED_OBJECT_TYPE, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, BLOCK_ID, "
					+ "URL_PREFIX, URL_PARAMS, URL_SUFFIX, UDV";
			// The references are re-keyed to the new object id only; this runs after the object
			// insert so the new id already has its row.
			insert("INSERT INTO SFCORE_MM_HTREF (OBJECT_ID, " + htref + ") SELECT ?, " + htref
					+ " FROM SFCORE_MM_HTREF WHERE OBJECT_ID = ? ", params(newObjectId, objectId));
		}
		// Returned for the caller to place as the new id in mmSlideArr rows.
		return newObjectId;
	}

	/**
	 * Whether the step revision carries an external PLM number.
	 */
	@Override
	public boolean selectStepPlmNumberExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {
		// The step is found in one plan revision through SFPL_STEP_REV; one row with
		// EXTERNAL_PLM_NO set is enough for true.
		String sql = "SELECT 1 FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_KEY = ? AND STEP_KEY = ? AND EXTERNAL_PLM_NO IS NOT NULL ";
		// Key order is plan, version, revision, alterations (PLAN_REV), then operation and step
		// key.
		return exists(sql, params(planId, planVersion, planRevision, planAlterations, operationKey, stepKey));
	}

	/**
	 * Whether the step part carries an external PLM number.
	 */
	@Override
	public boolean selectStepItemPlmNumberExists(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String partDataCollectionId) {
		// A single step part is picked by its PART_DAT_COL_ID within the step update; a null PLM
		// number gives false.
		String sql = "SELECT 1 FROM SFPL_STEP_ITEMS WHERE " + STEP + "AND PART_DAT_COL_ID = ? AND EXTERNAL_PLM_NO IS NOT NULL ";
		// Values follow STEP, then the part id.
		return exists(sql, params(planId, operationKey, stepKey, stepUpdateNumber, partDataCollectionId));
	}

	/**
	 * Stub of the interface: this revision lookup is not served by this DAO.
	 */
	@Override
	public Map<String, Object> selectStepRevisionHideStepFlag(String objectId, Number objTableKey,
			Number objAbsColnKey, Number stepKey, Number revisionKey, Number updateNumber) {
		// Always throws; no SQL runs.
		throw notSupported("selectStepRevisionHideStepFlag");
	}

	/**
	 * Whether the step tool carries an external PLM number.
	 */
	@Override
	public boolean selectStepToolPlmNumberExists(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String toolId) {
		// Checks a single tool of the step update, picked by TOOL_ID; a null EXTERNAL_PLM_NO gives
		// false.
		String sql = "SELECT 1 FROM SFPL_STEP_TOOL WHERE " + STEP + "AND TOOL_ID = ? AND EXTERNAL_PLM_NO IS NOT NULL ";
		// Values follow STEP, then the tool id.
		return exists(sql, params(planId, operationKey, stepKey, stepUpdateNumber, toolId));
	}

	/**
	 * Stub: the tool PLM check keyed this way has no query here.
	 */
	@Override
	public Map<String, Object> selectToolInformationForPlmNumberCheck(String objectID, Number objTableKey,
			Number objAbsColnKey, Number startIndexSteps, String currentUser) {
		// Throws UnsupportedOperationException every time.
		throw notSupported("selectToolInformationForPlmNumberCheck");
	}

	/**
	 * Whether the parts of the step include the part with the given number (the part the plan
	 * makes).
	 */
	@Override
	public boolean checkPartsListHasMakePart(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanPartNo) {
		// Each step part is joined to the item master on ITEM_ID and the master's PART_NO
		// compared; a part whose ITEM_ID has no master row can never match, whatever its own
		// PART_NO.
		String sql = "SELECT 1 FROM SFPL_STEP_ITEMS S, SFPL_ITEM_DESC_MASTER_ALL M WHERE " + SOURCE_STEP
				+ "AND M.ITEM_ID = S.ITEM_ID AND M.PART_NO = ? ";
		// The source step update keys fill SOURCE_STEP, then the part number of the plan.
		return exists(sql, params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, toPlanPartNo));
	}

	/**
	 * Copies the buyoffs of a plan step into another, with the cross order flag given (or their
	 * own) and the new slides.
	 */
	@Override
	public void copyStepBuyoffInformation(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String crossOrderFlag, String[][] mmSlideArr) {
		// The target step update, in the order copyStepRows puts it at the head of the select
		// list.
		Object[] target = { toPlanId, toOperKey, toStepKey, toStepUpdateNo };
		// Built once so the insert list and the aliased select list hold the same 45 names (10
		// buyoff columns, 35 user fields) in the same order.
		String columns = BUYOFF_COLUMNS + ucf("UCF_STEP_BUYOFF_");
		// COALESCE(?, S.CROSS_ORDER_FLAG) makes a null crossOrderFlag keep each buyoff's own flag,
		// while "Y" or any other value overrides every copied row. Its marker sits in the select
		// list, so crossOrderFlag comes before user, "COPIED" and the four source keys.
		copyStepRows("SFPL_STEP_BUYOFF", columns + ", CROSS_ORDER_FLAG", alias("S.", columns) + ", COALESCE(?, S.CROSS_ORDER_FLAG)",
				"SFPL_STEP_BUYOFF", SOURCE_STEP, target, crossOrderFlag,
				ContextUtil.getUsername(), "COPIED", fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo);
		// Runs after the insert so the copied buyoffs already exist; any earlier buyoff of the
		// target step with an old slide id is rewritten too.
		remapSlides("SFPL_STEP_BUYOFF", toPlanId, toOperKey, toStepKey, toStepUpdateNo, mmSlideArr);
	}

	/**
	 * Copies the image list of a plan step into another; the source of each image and its BOM line
	 * only when asked.
	 */
	@Override
	public void copyStepImageListInformation(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			boolean copySourceInfo, boolean copyBOMInfo) {
		// These seven columns always copy; the source and BOM columns are chosen below.
		String columns = "OBJECT_DAT_COL_ID, OBJECT_ID, ORIG_OBJECT_ID, REF_ID, BLOCK_ID, RTF_LINK_ID, DISPLAY_LINE_NO";
		// The flags pick source columns or literal NULLs while the SQL text is built, so the
		// marker count stays the same in every case: four target keys, user, "COPIED", four source
		// keys.
		String sql = "INSERT INTO SFPL_STEP_MM_OBJECTS (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, " + columns
				+ ", SOURCE_ID, SOURCE_TYPE, BOM_LINE_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, " + alias("S.", columns)
				+ ", " + (copySourceInfo ? "S.SOURCE_ID, S.SOURCE_TYPE" : "NULL, NULL") + ", " + (copyBOMInfo ? "S.BOM_LINE_NO" : "NULL")
				+ ", ?, " + getTimestampFunction() + ", ? FROM SFPL_STEP_MM_OBJECTS S WHERE " + SOURCE_STEP;
		// Values in marker order: target keys, user, last action, source keys.
		insert(sql, params(toPlanId, toOperKey, toStepKey, toStepUpdateNo, ContextUtil.getUsername(), "COPIED", fromPlanId, fromOperKey,
				fromStepKey, fromStepUpdateNo));
	}

	/**
	 * Copies the limits of a data collection of a plan step into a data collection of another step.
	 */
	@Override
	public void copyStepDataCollectionlimitInformation(String toPlanId, Number toOperKey, Number toStepKey,
			Number toStepUpdateNo, String datColId, String limitKey, String fromPlanId, Number fromOperKey,
			Number fromStepKey, Number fromStepUpdateNo, String sourceDatColId) {
		// Each limit row of the source data collection is copied under the target datColId and
		// keeps its DAT_COL_LIMIT_ID; sourceDatColId picks the source and may differ from
		// datColId. The limitKey argument plays no part in the statement.
		String sql = "INSERT INTO SFPL_STEP_DAT_COL_LIMIT (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, DAT_COL_LIMIT_ID, "
				+ "UPPER_LIMIT, LOWER_LIMIT, TARGET_VALUE, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, S.DAT_COL_LIMIT_ID, "
				+ "S.UPPER_LIMIT, S.LOWER_LIMIT, S.TARGET_VALUE, ?, " + getTimestampFunction() + ", ? FROM SFPL_STEP_DAT_COL_LIMIT S "
				+ "WHERE " + SOURCE_STEP + "AND S.DAT_COL_ID = ? ";
		// Ten target-side values (keys, collection id, user, "COPIED") precede the five
		// source-side ones.
		insert(sql, params(toPlanId, toOperKey, toStepKey, toStepUpdateNo, datColId, ContextUtil.getUsername(), "COPIED", fromPlanId,
				fromOperKey, fromStepKey, fromStepUpdateNo, sourceDatColId));
	}

	/**
	 * Copies the tools of a plan step into another, with the orientation and cross order flags given
	 * (or their own), the new slides and, when asked, their BOM lines.
	 */
	@Override
	public void copyStepToolInformation(String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo,
			String orientationFlag, String crossOrderFlag, String[][] mmSlideArr, boolean copyBOMInfo) {
		// The target step update, first in the select list.
		Object[] target = { toPlanId, toOperKey, toStepKey, toStepUpdateNo };
		// Two COALESCE markers make null orientationFlag or crossOrderFlag keep each tool's own
		// value; both come before the user in the values. With copyBOMInfo false the BOM component
		// and line columns are written as NULL, so the tools lose their BOM link.
		copyStepRows("SFPL_STEP_TOOL", TOOL_COLUMNS + ", ORIENTATION_FLAG, CROSS_ORDER_FLAG, BOM_COMP_TOOL_ID, BOM_LINE_NO",
				alias("S.", TOOL_COLUMNS) + ", COALESCE(?, S.ORIENTATION_FLAG), COALESCE(?, S.CROSS_ORDER_FLAG), "
				+ (copyBOMInfo ? "S.BOM_COMP_TOOL_ID, S.BOM_LINE_NO" : "NULL, NULL"), "SFPL_STEP_TOOL", SOURCE_STEP, target, orientationFlag, crossOrderFlag, ContextUtil.getUsername(),
				"COPIED", fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo);
		// Points the copied tools at the new slides; earlier tools of the target step with an old
		// id are rewritten as well.
		remapSlides("SFPL_STEP_TOOL", toPlanId, toOperKey, toStepKey, toStepUpdateNo, mmSlideArr);
	}

	/**
	 * The overload keyed by object and table keys has no query.
	 */
	@Override
	public int deleteBuyOffs(String objectId, Number objTableKey, Number objAbsColnKey, Number stepKey) {
		// Throws; use the overload keyed by step update and reference.
		throw notSupported("deleteBuyOffs");
	}

	/**
	 * Removes every buyoff one instruction reference places in the step update.
	 */
	@Override
	public int deleteBuyOffs(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Returns the count delete gives back; zero when the reference places no buyoff.
		return delete("DELETE FROM SFPL_STEP_BUYOFF WHERE " + STEP + "AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * The buyoffs of the step placed by the instruction reference.
	 */
	@Override
	public List selectBuyoffIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Only the id and slide anchors are read, enough for a caller to delete the buyoffs and
		// their slide references.
		String sql = "SELECT BUYOFF_ID, SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM SFPL_STEP_BUYOFF WHERE " + STEP + "AND REF_ID = ? ";
		// Values follow STEP, then the reference.
		return queryForList(sql, params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * The tools of the step placed by the instruction reference.
	 */
	@Override
	public List selectToolInfo(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Reads number and change with the PLM number and slide anchors of each tool at the
		// reference.
		String sql = "SELECT TOOL_ID, TOOL_NO, TOOL_CHG, EXTERNAL_PLM_NO, SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM SFPL_STEP_TOOL WHERE "
				+ STEP + "AND REF_ID = ? ";
		// Values follow STEP, then the reference.
		return queryForList(sql, params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * The parts of the step placed by the instruction reference, optionally of one BOM line.
	 */
	@Override
	public List selectPartInfo(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId, String bomLineNo) {
		// The base query filters by step update and reference; the line filter is appended only
		// when needed.
		String sql = "SELECT ITEM_ID, REF_DES, EXTERNAL_PLM_NO, PART_NO, PART_DAT_COL_ID, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, BOM_LINE_NO "
				+ "FROM SFPL_STEP_ITEMS WHERE " + STEP + "AND REF_ID = ? ";
		// Null and empty bomLineNo both skip the line filter (StringUtils.isNotEmpty), returning
		// the parts of every line at the reference.
		if (StringUtils.isNotEmpty(bomLineNo)) {
			// The line number is bound last, after the reference, matching the appended condition.
			return queryForList(sql + "AND BOM_LINE_NO = ? ", params(planId, operationKey, stepKey, stepUpdateNumber, referenceId, bomLineNo));
		}
		// Without a line number all parts at the reference come back.
		return queryForList(sql, params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * Removes one data collection (by id) of the step update, of the instruction reference when one
	 * is given.
	 */
	@Override
	public int deleteDataCollection(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String referenceId) {
		// The reference is bound twice: "? IS NULL" makes a null referenceId match every
		// reference, so every row with that data collection id in the step update goes; a value
		// keeps only rows at that reference.
		return delete("DELETE FROM SFPL_STEP_DAT_COL WHERE " + STEP + "AND DAT_COL_ID = ? AND ( ? IS NULL OR REF_ID = ? ) ",
				params(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, referenceId, referenceId));
	}

	/**
	 * The slide of a part, tool, buyoff or data collection of the step (whichever id is given);
	 * throws EmptyResultDataAccessException when the object does not exist.
	 */
	@Override
	public Map<String, Object> selectSlideInformation(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId, String buyoffId, String toolId, String partDatColId,
			String objectClass, String tableName) {
		// The slide anchors are read from whichever table owns the given id; the three locals are
		// set by the branch below.
		String table;
		String column;
		String id;
		// Precedence runs tool, part, buyoff, then data collection; if several ids are set, the
		// first non-null one in that order wins.
		if (toolId != null) {
			table = "SFPL_STEP_TOOL";
			column = "TOOL_ID";
			id = toolId;
		} else if (partDatColId != null) {
			table = "SFPL_STEP_ITEMS";
			column = "PART_DAT_COL_ID";
			id = partDatColId;
		} else if (buyoffId != null) {
			table = "SFPL_STEP_BUYOFF";
			column = "BUYOFF_ID";
			id = buyoffId;
		} else {
			table = "SFPL_STEP_DAT_COL";
			column = "DAT_COL_ID";
			id = dataCollectionId;
		}
		// Table and column names come from the fixed branches above, never from caller text.
		String sql = "SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID FROM " + table + " WHERE " + STEP + "AND " + column + " = ? ";
		// Values follow STEP, then the one chosen id.
		return queryForMap(sql, params(planId, operationKey, stepKey, stepUpdateNumber, id));
	}

	@Override
	public void deleteMMHtRef(String slideId, String slideEmbeddedRefId) {
		// Removes the references anchored on that slide and embedded reference, for every object
		// holding them; the deleted count is dropped.
		delete("DELETE FROM SFCORE_MM_HTREF WHERE SLIDE_ID = ? AND SLIDE_EMBEDDED_REF_ID = ? ", params(slideId, slideEmbeddedRefId));
	}

	@Override
	public int deleteDataCollectionLimits(String objTableKey, Number objAbsColnKey, Number stepKey,
			Number fKRevColnKey) {
		// Not served: throws every time.
		throw notSupported("deleteDataCollectionLimits");
	}

	@Override
	public int deleteDataCollectionLimits(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId) {
		// Removes all limit rows of the data collection in the step update.
		return delete("DELETE FROM SFPL_STEP_DAT_COL_LIMIT WHERE " + STEP + "AND DAT_COL_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId));
	}

	@Override
	public int deleteDataCollections(String objTableKey, Number objAbsColnKey, Number stepKey, Number revColnKey) {
		// No query for this key shape; throws.
		throw notSupported("deleteDataCollections");
	}

	@Override
	public int deleteDataCollections(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Removes every data collection the reference places in the step update.
		return delete("DELETE FROM SFPL_STEP_DAT_COL WHERE " + STEP + "AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	@Override
	public int deleteHtReferenceText(String objTableKey, Number objAbsColnKey, Number stepKey, Number fKRevColnKey) {
		// Throws at once.
		throw notSupported("deleteHtReferenceText");
	}

	/**
	 * The hypertext references of the step's texts in the block.
	 */
	@Override
	public List selectStepMMHtReferenceText(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String blockId, String purpose) {
		// Rows come from SFFND_HTREF_STEP_TEXT for one block of the step update, with the URL
		// parts to rebuild each link.
		String sql = "SELECT REF_ID, OBJECT_ID, OBJECT_TYPE, OBJECT_NAME, TEXT_TYPE, BLOCK_ID, URL_PREFIX, URL_PARAMS, URL_SUFFIX "
				+ "FROM SFFND_HTREF_STEP_TEXT WHERE " + STEP + "AND BLOCK_ID = ? ";
		// The purpose argument is not bound; values follow STEP, then the block.
		return queryForList(sql, params(planId, operationKey, stepKey, stepUpdateNumber, blockId));
	}

	@Override
	public int deleteItem(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String partDatColId) {
		// Removes one part by PART_DAT_COL_ID and returns the count.
		return delete("DELETE FROM SFPL_STEP_ITEMS WHERE " + STEP + "AND PART_DAT_COL_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, partDatColId));
	}

	@Override
	public int deleteItems(String objectId, Number objTableKey, Number objAbsColnKey, Number stepKey) {
		// No SQL for this overload.
		throw notSupported("deleteItems");
	}

	@Override
	public int deleteStepDescription(String objectId, Number objTableKey, Number objAbsColnKey, Number stepKey) {
		// Not served by this DAO.
		throw notSupported("deleteStepDescription");
	}

	@Override
	public int deleteStepMaster(String objectId, Number objTableKey, Number objAbsColnKey) {
		// Throws at once.
		throw notSupported("deleteStepMaster");
	}

	/**
	 * Takes the step out of the plan revision (its SFPL_STEP_REV row); the step updates stay for
	 * the other revisions. The callers pass plan, version, revision, alterations, operation key
	 * and step key.
	 */
	@Override
	public int deleteStepRevision(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey) {
		// Only the revision's link row goes; the SFPL_STEP_DESC update and its parts, tools and
		// texts stay for other revisions.
		return delete("DELETE FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? AND PLAN_REVISION = ? AND PLAN_ALTERATIONS = ? "
				+ "AND OPER_KEY = ? AND STEP_KEY = ? ", params(planId, planVersion, planRevision, planAlterations, operationKey, stepKey));
	}

	@Override
	public int deleteText(String objTableKey, Number objAbsColnKey, Number partKey, Number fKRevColnKey,
			String toolObjectId) {
		// Throws every time.
		throw notSupported("deleteText");
	}

	@Override
	public int deleteTool(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String toolId) {
		// Removes one tool by TOOL_ID from the step update.
		return delete("DELETE FROM SFPL_STEP_TOOL WHERE " + STEP + "AND TOOL_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, toolId));
	}

	@Override
	public int deleteTools(String objectId, Number objTableKey, Number objAbsColnKey, Number stepKey) {
		// Not served here.
		throw notSupported("deleteTools");
	}

	@Override
	public int deleteStepLines(String objectId, Number objTableKey, Number objAbsColnKey, Number stepKey) {
		// The keyed overload further down removes BOM lines; this one throws.
		throw notSupported("deleteStepLines");
	}

	@Override
	public int deleteReferencedTools(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Removes every tool the reference places in the step update.
		return delete("DELETE FROM SFPL_STEP_TOOL WHERE " + STEP + "AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	@Override
	public int deleteReferencedParts(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Removes every part the reference places in the step update.
		return delete("DELETE FROM SFPL_STEP_ITEMS WHERE " + STEP + "AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * The part flags of the parts with the reference designator in the plan revision; the given
	 * flags when there is none.
	 */
	@Override
	public Map<String, Object> selectPartInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String referenceDesignation, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag) {
		// Parts are reached through SFPL_STEP_REV, so only the step update each step has in that
		// revision counts; parts of other updates of the same step are ignored.
		String sql = "SELECT " + ITEM_FLAGS + " FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND I.PLAN_ID = R.PLAN_ID AND I.OPER_KEY = R.OPER_KEY "
				+ "AND I.STEP_KEY = R.STEP_KEY AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND I.REF_DES = ? ";
		// Revision keys and the designator fill the query; the eight flags go only to the fallback
		// map.
		return rowOrFlags(sql, params(planId, planVersion, planRevision, planAlterations, referenceDesignation),
				serialFlag, lotFlag,
				expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
	}

	@Override
	public Map<String, Object> selectPartSideNoteInformation(String objectID, Number objTableKey,
			Number objAbsColnKey, Number objTblKey, Number objAbsCoilnKey, Number itemFKIntKeyAuth, String bomNo) {
		// Throws every time.
		throw notSupported("selectPartSideNoteInformation");
	}

	@Override
	public boolean doesStepToolAlreadyExist(String objTableKey, Number objAbsColnKey, Number operationKey,
			Number stepKey, String toolName, String currentName) {
		// Not served; throws.
		throw notSupported("doesStepToolAlreadyExist");
	}

	/**
	 * The reference designators that name more than one part in the plan revision.
	 */
	@Override
	public List getDuplicateRefDesItem(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		// COUNT(DISTINCT I.ITEM_ID) > 1 reports a designator only when different parts share it:
		// R1 on parts A and B is reported, R1 twice on A is not. MAX picks one flag per
		// designator, so between "N" and "Y" the "Y" wins.
		String sql = "SELECT I.REF_DES, MAX(I.ORIENTATION_FLAG) AS ORIENTATION_FLAG, MAX(I.CROSS_ORDER_FLAG) AS CROSS_ORDER_FLAG "
				+ "FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? "
				+ "AND R.PLAN_ALTERATIONS = ? AND I.PLAN_ID = R.PLAN_ID AND I.OPER_KEY = R.OPER_KEY AND I.STEP_KEY = R.STEP_KEY "
				+ "AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND I.REF_DES IS NOT NULL GROUP BY I.REF_DES "
				+ "HAVING COUNT(DISTINCT I.ITEM_ID) > 1 ORDER BY I.REF_DES ";
		// Sorted by designator; empty when no designator is shared.
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations));
	}

	@Override
	public String getNextObjectId() {
		// Draws a new value from the shared sequence on each call; two calls never return the same
		// value.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Adds the step update to the plan revision, under the operation's number and update in that
	 * revision and the step's number.
	 */
	@Override
	public void insertCopyStepRevision(String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, Number toOperationKey, Number toStepKey, Number stepUpdateNumber) {
		// Operation number and update come from SFPL_OPERATION_REV of the target revision, step
		// number from SFPL_STEP_DESC of the update. If either row is missing the INSERT ... SELECT
		// adds nothing and raises no error.
		String sql = "INSERT INTO SFPL_STEP_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY, STEP_KEY, "
				+ "STEP_UPDT_NO, PLAN_UPDT_NO, OPER_NO, OPER_UPDT_NO, STEP_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT O.PLAN_ID, O.PLAN_VERSION, O.PLAN_REVISION, O.PLAN_ALTERATIONS, O.OPER_KEY, D.STEP_KEY, D.STEP_UPDT_NO, "
				+ "O.PLAN_UPDT_NO, O.OPER_NO, O.OPER_UPDT_NO, D.STEP_NO, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFPL_OPERATION_REV O, SFPL_STEP_DESC D WHERE O.PLAN_ID = ? AND O.PLAN_VERSION = ? AND O.PLAN_REVISION = ? "
				+ "AND O.PLAN_ALTERATIONS = ? AND O.OPER_KEY = ? AND D.PLAN_ID = O.PLAN_ID AND D.OPER_KEY = O.OPER_KEY "
				+ "AND D.STEP_KEY = ? AND D.STEP_UPDT_NO = ? ";
		// User and "COPIED" sit in the select list, so they precede the seven where-clause keys.
		insert(sql, params(ContextUtil.getUsername(), "COPIED", toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationKey,
				toStepKey, stepUpdateNumber));
	}

	/**
	 * Stub for an unused key shape.
	 */
	@Override
	public void insertItemIntoStep(String objTableKey, Number objAbsColnKey, Number stepKey, Number updateNumber,
			String refClassFromExt, Number fKRevColnKey, String refPartPlnt, String refECORefAuth,
			String refObjectId, String refObjectKey, String refNumber, String refNumIndicator, String refCreatedById,
			String refTimeCreated, String refModifiedById, String refTimeModified, String refPartName,
			Number refQuantity, String refUOMCode, String refFlagCoilmmAuth, String refMMBOMLNo,
			String refMMBOMNoAuth, String refTALNoAuth, String refTATRefStrAuth, String refTypeFlagAuth,
			String refNotesAuth, String refFlagOptional, Number refSeq, Number refMainFlag,
			String refRequirementAuth, String refInstructionAuth, String refEffectivityAuth,
			String refRelationshipAuth, String refStatusAuth, String refRepairCodeAuth, String refObsoleteAuth,
			String refQtyEffPerAuth, String refObjectIdItem, String refModifiedByIdItem, String refCreatedByIdItem,
			String refOwnerGroupIdItem, String refClassNameItem, String refDescriptionItem, String refTypeNameItem,
			String refStatusValueItem, String refStatusNameAuth, Number refFlagLot, Number refTypeLotAuth,
			Number refMainFlagAuth, Date refTimeCreatedItem, Date refTimeModifiedItem, Date refTimeCreatedBOMAuth,
			Date refPurchaseLineCompDateAuth, Date refTimeCreatedAuth, String refReasonNameAuth,
			String refReasonValueItem, String refRevisionItem, String refFullDescriptionItem,
			String refObsoleteForAuth, String refIntKey, String refIntKeyAuth, String refState, String refPartUOM,
			String refPartFamily, String refProductFamily, String refTDLink, String refTDReferenceText,
			String refObjectIdCreator, String refObjectIdCreatorPerson, String refPlantBType, String refUOMCodeBType,
			String refSRDLinkBType, String refDeptCodeForAuth, String refBomRemarkForAuth, String refUsgFlagForAuth,
			Date refTimeModifiedAuth, Date refProductApDateAuth, String refQtyEffMinForAuth,
			String refImCategoryAuth, String refLineNoBOMAuth, String refPSNNoAuth, String refToolGrpClassAuth,
			String refqtyUsageForAuth, Number refPlantFlagAuth, String refSRDLinkAuth, String refKnoForAuth,
			String refEccnNoAuth, String refHtrefQtyAuth, String refHtscNoAuth, String refHtRefCountryAuth) {
		// Throws; parts are added through insertStepItems or insertWidStepItems.
		throw notSupported("insertItemIntoStep");
	}

	@Override
	public void insertOperationBuyOffToWid(String refObjectId, String objTableKey, Number objAbsColnKey,
			String optNumber, Number revColnKey, String createdBy, Number toolKey, Number alternateBuyoffKey,
			Number requiredFlag, Number captureWorkerFlag, Number captureApproverFlag, String refType, String text,
			String[][] refTextList) {
		// No SQL runs here.
		throw notSupported("insertOperationBuyOffToWid");
	}

	/**
	 * Copies the image list of a plan step (in the plan revision) into a step of an order
	 * alteration; BOM lines only when the order has the same BOM.
	 */
	@Override
	public void insertOperationImageListToWid(String toOrderId, Number toOperationKey, Number toStepKey,
			String alterationId, String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String bomId, String calledFrom,
			boolean sameMBomChgBomNoexists) {
		// SOURCE_ID and SOURCE_TYPE travel with the entries here, unlike the plan-to-plan copy
		// where they are optional.
		String columns = "OBJECT_DAT_COL_ID, OBJECT_ID, ORIG_OBJECT_ID, REF_ID, BLOCK_ID, SOURCE_ID, SOURCE_TYPE, RTF_LINK_ID, DISPLAY_LINE_NO";
		// The source step update is the one SFPL_STEP_REV lists for the revision, so an operation
		// and step key are enough; rows land in the order step under the alteration id.
		String sql = "INSERT INTO SFWID_OPER_MM_OBJECTS (ORDER_ID, OPER_KEY, STEP_KEY, ALT_ID, " + columns
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, " + alias("S.", columns) + ", ?, " + getTimestampFunction()
				+ ", ? FROM SFPL_STEP_MM_OBJECTS S, SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? "
				+ "AND R.PLAN_ALTERATIONS = ? AND R.OPER_KEY = ? AND R.STEP_KEY = ? AND S.PLAN_ID = R.PLAN_ID AND S.OPER_KEY = R.OPER_KEY "
				+ "AND S.STEP_KEY = R.STEP_KEY AND S.STEP_UPDT_NO = R.STEP_UPDT_NO ";
		// Without a matching BOM number and revision, entries tied to a BOM line are left out and
		// only free entries are copied.
		if (!sameMBomChgBomNoexists) {
			sql += "AND S.BOM_LINE_NO IS NULL ";
		}
		// Order keys, alteration, user and "COPIED" precede the six source revision keys; bomId
		// and calledFrom are not bound.
		insert(sql, params(toOrderId, toOperationKey, toStepKey, alterationId, ContextUtil.getUsername(), "COPIED", fromPlanId,
				fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey, fromStepKey));
	}

	/**
	 * Copies the buyoffs of a plan step update into a step of an order alteration.
	 */
	@Override
	public void insertStepBuyoffsToWid(String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber,
			Number toStepKey, String alterationId, String fromPlanId, Number fromOperationKey, Number fromStepKey,
			Number fromStepUpdateNumber) {
		// UCF_OPER_BUYOFF_ targets take UCF_STEP_BUYOFF_ values position by position, both lists
		// from ucf, so the 35 fields align. SUSPECT_FLAG and CROSS_ORDER_FLAG are added outside
		// BUYOFF_COLUMNS, and the rows are marked "INSERTED", not "COPIED".
		String sql = "INSERT INTO SFWID_OPER_BUYOFF (ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, ALT_ID, " + BUYOFF_COLUMNS
				+ ucf("UCF_OPER_BUYOFF_") + ", CROSS_ORDER_FLAG, SUSPECT_FLAG, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, "
				+ alias("S.", BUYOFF_COLUMNS + ucf("UCF_STEP_BUYOFF_")) + ", S.CROSS_ORDER_FLAG, S.SUSPECT_FLAG, ?, " + getTimestampFunction()
				+ ", ? FROM SFPL_STEP_BUYOFF S WHERE " + SOURCE_STEP;
		// Six order-side values, user and last action come before the four source keys.
		insert(sql, params(toOrderId, toOperationNumber, toOperationKey, toStepNumber, toStepKey, alterationId, ContextUtil.getUsername(),
				"INSERTED", fromPlanId, fromOperationKey, fromStepKey, fromStepUpdateNumber));
	}

	/**
	 * Copies the tools of a plan step update into a step of an order alteration.
	 */
	@Override
	public void insertStepToolsToWid(String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber,
			Number toStepKey, String alterationId, String fromPlanId, Number fromOperationKey, Number fromStepKey,
			Number fromStepUpdateNumber) {
		// The order tool table must carry the same names, UCF_PLAN_TOOL_ fields included, since
		// source and target share one list.
		String columns = TOOL_COLUMNS + ", ORIENTATION_FLAG, CROSS_ORDER_FLAG, MANUFACTURER, BOM_COMP_TOOL_ID";
		// MANUFACTURER and BOM_COMP_TOOL_ID go to the order though the plan-to-plan copy does not
		// carry MANUFACTURER.
		String sql = "INSERT INTO SFWID_OPER_TOOL (ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, ALT_ID, " + columns
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, " + alias("S.", columns) + ", ?, " + getTimestampFunction()
				+ ", ? FROM SFPL_STEP_TOOL S WHERE " + SOURCE_STEP;
		// Values follow the same order as the buyoff copy: order keys, alteration, user,
		// "INSERTED", source keys.
		insert(sql, params(toOrderId, toOperationNumber, toOperationKey, toStepNumber, toStepKey, alterationId, ContextUtil.getUsername(),
				"INSERTED", fromPlanId, fromOperationKey, fromStepKey, fromStepUpdateNumber));
	}

	@Override
	public void insertOperationSkillToWid(String objTableKey, Number objAbsColnKey, String objectID,
			Number fKRevColnKey, Number skillCode, Number rank, Number idNum, String type) {
		// Throws; skills are not copied here.
		throw notSupported("insertOperationSkillToWid");
	}

	@Override
	public void insertOperationText(String refObjectId, Number revColnKey, Number parentIntKey, String text,
			String refType, String createdBy) {
		// Not served; throws.
		throw notSupported("insertOperationText");
	}

	@Override
	public void insertOperationToolToWid(String refObjectId, String objTableKeyTB, Number objAbsColnKeyTB,
			String optNumberTB, Number fkrevColnKeyTB, String usageTB, Number intKeyRequirementTB,
			Number toolIntKeyTB, Number toolAbsColnkeyTB, Number intKeyKbkeyTB, Number uomTB, String nomqtyTB,
			String toolgroupdescTB, String toolgroupnoTB, String[][] refTextList, String createdbyTB,
			boolean overRide) {
		// No SQL for this signature.
		throw notSupported("insertOperationToolToWid");
	}

	@Override
	public void insertOrderOperationToWid(String refObjectId, String objTableKeyBType, Number objAbsCoInKey,
			String optNumBType, String fKCostGroupKeyAuth, String potypeDescValueAuth, String tskGrpDescriptionAuth,
			String classAuth, Number revColnKey, String preApproveFlagBType, String prunFlagAuth,
			Number actSuTimeQtyAuth, Number workCenterIntKeyAuth, Number opIntKeyAuth, Number opAbsCoInKeyAuth,
			Number stackingTypeAuth, String optDescriptionAuth, String operationCodeAuth, Number operationUpdateNo,
			String poTypeNameAuth, String refPoTypeAuth, String fkuomCodeWcAuth, String actMaTimeUomAuth,
			String actSetTimeQtyAuth, boolean optionalAuth, String planSetupAuth, Number actcrewSizeQtyAuth,
			String crewUomCodeAuth, String fKPlantAuth) {
		// Throws every time.
		throw notSupported("insertOrderOperationToWid");
	}

	/**
	 * Adds a buyoff to a step update; action is the last action recorded.
	 */
	@Override
	public void insertStepBuyoff(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String buyoffId, String buyoffType, String buyoffCertification, String action, String referenceId,
			String optionalFlag, String crossOrderFlag, String blockId, String ucfStepBuyoffVch1,
			String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4, String ucfStepBuyoffVch5,
			String ucfStepBuyoffVch6, String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12,
			String ucfStepBuyoffVch13, String ucfStepBuyoffVch14, String ucfStepBuyoffVch15,
			Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2, Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4,
			Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1, Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3,
			Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5, String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2,
			String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4, String ucfStepBuyoffFlag5,
			String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552, String ucfStepBuyoffVch2553,
			String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002, String buyoffTitle, Number displayLineNo) {
		// 50 names; the values below follow them one to one, user last, and insertRow adds
		// TIME_STAMP. LAST_ACTION takes the caller's action, not a fixed word.
		String columns = "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, BUYOFF_ID, BUYOFF_TYPE, BUYOFF_CERT, LAST_ACTION, "
				+ "REF_ID, OPTIONAL_FLAG, CROSS_ORDER_FLAG, BLOCK_ID, UCF_STEP_BUYOFF_VCH1, UCF_STEP_BUYOFF_VCH2, "
				+ "UCF_STEP_BUYOFF_VCH3, UCF_STEP_BUYOFF_VCH4, UCF_STEP_BUYOFF_VCH5, UCF_STEP_BUYOFF_VCH6, "
				+ "UCF_STEP_BUYOFF_VCH7, UCF_STEP_BUYOFF_VCH8, UCF_STEP_BUYOFF_VCH9, UCF_STEP_BUYOFF_VCH10, "
				+ "UCF_STEP_BUYOFF_VCH11, UCF_STEP_BUYOFF_VCH12, UCF_STEP_BUYOFF_VCH13, UCF_STEP_BUYOFF_VCH14, "
				+ "UCF_STEP_BUYOFF_VCH15, UCF_STEP_BUYOFF_NUM1, UCF_STEP_BUYOFF_NUM2, UCF_STEP_BUYOFF_NUM3, "
				+ "UCF_STEP_BUYOFF_NUM4, UCF_STEP_BUYOFF_NUM5, UCF_STEP_BUYOFF_DATE1, UCF_STEP_BUYOFF_DATE2, "
				+ "UCF_STEP_BUYOFF_DATE3, UCF_STEP_BUYOFF_DATE4, UCF_STEP_BUYOFF_DATE5, UCF_STEP_BUYOFF_FLAG1, "
				+ "UCF_STEP_BUYOFF_FLAG2, UCF_STEP_BUYOFF_FLAG3, UCF_STEP_BUYOFF_FLAG4, UCF_STEP_BUYOFF_FLAG5, "
				+ "UCF_STEP_BUYOFF_VCH255_1, UCF_STEP_BUYOFF_VCH255_2, UCF_STEP_BUYOFF_VCH255_3, "
				+ "UCF_STEP_BUYOFF_VCH4000_1, UCF_STEP_BUYOFF_VCH4000_2, BUYOFF_TITLE, DISPLAY_LINE_NO, UPDT_USERID";
		// A new column needs its value at the same position, or every later value shifts by one.
		insertRow("SFPL_STEP_BUYOFF", columns, planId, operationKey, stepKey, stepUpdateNumber, buyoffId, buyoffType, buyoffCertification,
				action, referenceId, optionalFlag, crossOrderFlag, blockId, ucfStepBuyoffVch1,
				ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4, ucfStepBuyoffVch5, ucfStepBuyoffVch6,
				ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9, ucfStepBuyoffVch10,
				ucfStepBuyoffVch11, ucfStepBuyoffVch12, ucfStepBuyoffVch13, ucfStepBuyoffVch14,
				ucfStepBuyoffVch15, ucfStepBuyoffNum1, ucfStepBuyoffNum2, ucfStepBuyoffNum3,
				ucfStepBuyoffNum4, ucfStepBuyoffNum5, ucfStepBuyoffDate1, ucfStepBuyoffDate2,
				ucfStepBuyoffDate3, ucfStepBuyoffDate4, ucfStepBuyoffDate5, ucfStepBuyoffFlag1,
				ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4, ucfStepBuyoffFlag5,
				ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001,
				ucfStepBuyoffVch40002, buyoffTitle, displayLineNo, ContextUtil.getUsername());
	}

	@Override
	public void insertStepDataCollection(String objTableKey, Number objAbsColnKey, Number stepKey,
			Number updateNumber, String dataCollectionDescription, String numberOfDecimalPlaces,
			String specificationFlag, String specificationOperator, String limitValueNominal, String limitValueMin,
			String limitValueMax, String limitValueUOM, Number nominalLimitValue, String minimumLimitValue,
			String maximumLimitValue, String collectionInputTypeFlag, Number collectionMandatoryFlag,
			String collectionSubGroupSize, String controlNumber, String controlField, String xBarX, String xBarLCL,
			String xBarUCL, String rangeR, String rangeLCL, String rangeUCL, String automFlag, String individualG,
			String gUCL, String gLCL, String optPNAbsColnKey, String attribute1, String attribute2,
			String attribute3, String attribute4, String attribute5, Number itemAbsColnKey, Number revColnKey,
			Number fKRevColnKey, Number fKOptnIntKey, Number fKItemIntKey, Date timePerformed, Date timeCreated,
			Date timeModified, Date reworkCompDate, Date oflReworkCompDate, String objectID, String createdByID,
			String createdBy, String decimalPlaces1, String decimalPlaces2, String decimalPlaces3,
			String decimalPlaces4, String decimalPlaces5, String useSubscript, String isBuyOff, String indicator,
			String collectedDecimalPlaces) {
		// Throws; data collections are added through insertStepDataCollectionInformation.
		throw notSupported("insertStepDataCollection");
	}

	/**
	 * Adds a data collection to a step update.
	 */
	@Override
	public void insertStepDataCollectionInformation(String toPlanId, Number toOperKey, Number toStepKey,
			Number toStepUpdateNo, String datColId, String stdDatColId, String datColCert, String datColTitle,
			String datColUom, String datColRefId, Number displayLineNo, String dcOrientationFlag,
			String dcCrossOrderFlag, String optionalFlag, String blockId, String variableName, String visibility,
			Number decimalDigit, String calcDCFlag, String ucfStepDcVch1, String ucfStepDcVch2, String ucfStepDcVch3,
			String ucfStepDcVch4, String ucfStepDcVch5, String ucfStepDcVch6, String ucfStepDcVch7,
			String ucfStepDcVch8, String ucfStepDcVch9, String ucfStepDcVch10, String ucfStepDcVch11,
			String ucfStepDcVch12, String ucfStepDcVch13, String ucfStepDcVch14, String ucfStepDcVch15,
			Number ucfStepDcNum1, Number ucfStepDcNum2, Number ucfStepDcNum3, Number ucfStepDcNum4,
			Number ucfStepDcNum5, Date ucfStepDcDate1, Date ucfStepDcDate2, Date ucfStepDcDate3, Date ucfStepDcDate4,
			Date ucfStepDcDate5, String ucfStepDcFlag1, String ucfStepDcFlag2, String ucfStepDcFlag3,
			String ucfStepDcFlag4, String ucfStepDcFlag5, String ucfStepDcVch2551, String ucfStepDcVch2552,
			String ucfStepDcVch2553, String ucfStepDcVch40001, String ucfStepDcVch40002, String slideEmbeddedRefId,
			String slideId, String overInspectionReqdFlag, String resultId, String templateFileId) {
		// 62 names: the step keys, collection columns, 35 user fields, slide anchors, audit flag,
		// result and template, user and LAST_ACTION; overInspectionReqdFlag fills AUDIT_FLAG.
		String columns = "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, STD_DATCOL_ID, DAT_COL_CERT, DAT_COL_TITLE, "
				+ "DAT_COL_UOM, REF_ID, DISPLAY_LINE_NO, ORIENTATION_FLAG, CROSS_ORDER_FLAG, OPTIONAL_FLAG, BLOCK_ID, "
				+ "VARIABLE_NAME, VISIBILITY, NUM_DECIMAL_DIGITS, CALC_DC_FLAG, UCF_STEP_DC_VCH1, UCF_STEP_DC_VCH2, "
				+ "UCF_STEP_DC_VCH3, UCF_STEP_DC_VCH4, UCF_STEP_DC_VCH5, UCF_STEP_DC_VCH6, UCF_STEP_DC_VCH7, "
				+ "UCF_STEP_DC_VCH8, UCF_STEP_DC_VCH9, UCF_STEP_DC_VCH10, UCF_STEP_DC_VCH11, UCF_STEP_DC_VCH12, "
				+ "UCF_STEP_DC_VCH13, UCF_STEP_DC_VCH14, UCF_STEP_DC_VCH15, UCF_STEP_DC_NUM1, UCF_STEP_DC_NUM2, "
				+ "UCF_STEP_DC_NUM3, UCF_STEP_DC_NUM4, UCF_STEP_DC_NUM5, UCF_STEP_DC_DATE1, UCF_STEP_DC_DATE2, "
				+ "UCF_STEP_DC_DATE3, UCF_STEP_DC_DATE4, UCF_STEP_DC_DATE5, UCF_STEP_DC_FLAG1, UCF_STEP_DC_FLAG2, "
				+ "UCF_STEP_DC_FLAG3, UCF_STEP_DC_FLAG4, UCF_STEP_DC_FLAG5, UCF_STEP_DC_VCH255_1, "
				+ "UCF_STEP_DC_VCH255_2, UCF_STEP_DC_VCH255_3, UCF_STEP_DC_VCH4000_1, UCF_STEP_DC_VCH4000_2, "
				+ "SLIDE_EMBEDDED_REF_ID, SLIDE_ID, AUDIT_FLAG, RESULT_ID, TEMPLATE_FILE_ID, UPDT_USERID, "
				+ "LAST_ACTION";
		// The user and "INSERTED" close the list, matching the last two names.
		insertRow("SFPL_STEP_DAT_COL", columns, toPlanId, toOperKey, toStepKey, toStepUpdateNo, datColId, stdDatColId, datColCert,
				datColTitle, datColUom, datColRefId, displayLineNo, dcOrientationFlag, dcCrossOrderFlag,
				optionalFlag, blockId, variableName, visibility, decimalDigit, calcDCFlag, ucfStepDcVch1,
				ucfStepDcVch2, ucfStepDcVch3, ucfStepDcVch4, ucfStepDcVch5, ucfStepDcVch6, ucfStepDcVch7,
				ucfStepDcVch8, ucfStepDcVch9, ucfStepDcVch10, ucfStepDcVch11, ucfStepDcVch12, ucfStepDcVch13,
				ucfStepDcVch14, ucfStepDcVch15, ucfStepDcNum1, ucfStepDcNum2, ucfStepDcNum3, ucfStepDcNum4,
				ucfStepDcNum5, ucfStepDcDate1, ucfStepDcDate2, ucfStepDcDate3, ucfStepDcDate4, ucfStepDcDate5,
				ucfStepDcFlag1, ucfStepDcFlag2, ucfStepDcFlag3, ucfStepDcFlag4, ucfStepDcFlag5,
				ucfStepDcVch2551, ucfStepDcVch2552, ucfStepDcVch2553, ucfStepDcVch40001, ucfStepDcVch40002,
				slideEmbeddedRefId, slideId, overInspectionReqdFlag, resultId, templateFileId,
				ContextUtil.getUsername(), "INSERTED");
	}

	/**
	 * Adds the limits of a data collection of the step update (SFPL_STEP_DAT_COL_LIMIT). The callers
	 * pass plan, operation key, step key, step update number, data collection id, limit id, target
	 * value, lower limit, upper limit and the user.
	 */
	@Override
	public void insertStepDataCollectionLimit(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String dataCollectionId, String limitId, String targetValue, String lowerLimit, String upperLimit, String userName) {
		// Column order here is target, lower, upper, as the arguments come, while the copy methods
		// write upper, lower, target; values follow this list.
		String sql = "INSERT INTO SFPL_STEP_DAT_COL_LIMIT (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, DAT_COL_LIMIT_ID, "
				+ "TARGET_VALUE, LOWER_LIMIT, UPPER_LIMIT, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ getTimestampFunction() + ", ?) ";
		// The user is passed in, not read from the context, and LAST_ACTION is fixed to
		// "INSERTED".
		insert(sql, params(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, limitId, targetValue, lowerLimit,
				upperLimit, userName, "INSERTED"));
	}

	/**
	 * Adds a step update with its number and state.
	 */
	@Override
	public void insertStepInformation(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String stepNumber, String stepState, String lastAction) {
		// Fills only number and state; title, execution order and user fields stay null until
		// updateStep sets them.
		insertRow("SFPL_STEP_DESC", "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, STEP_NO, STEP_STATE, UPDT_USERID, LAST_ACTION", planId,
				operationKey, stepKey, stepUpdateNumber, stepNumber, stepState, ContextUtil.getUsername(), lastAction);
	}

	/**
	 * Adds a copied step update, in edit.
	 */
	@Override
	public void insertStepInformation(String toPlanId, Number toOperKey, Number toStepKey, Number stepUpdateNo,
			String toStepNo, String toStepTitle, String ucfPlanStepVch1, String ucfPlanStepVch2,
			String ucfPlanStepVch3, String ucfPlanStepVch4, String ucfPlanStepVch5, String ucfPlanStepFlag1,
			String ucfPlanStepFlag2, Number ucfPlanStepNum1, Number ucfPlanStepNum2, String stdoperObjectId,
			String ucfPlanStepVch6, String ucfPlanStepVch7, String ucfPlanStepVch8, String ucfPlanStepVch9,
			String ucfPlanStepVch10, String ucfPlanStepVch11, String ucfPlanStepVch12, String ucfPlanStepVch13,
			String ucfPlanStepVch14, String ucfPlanStepVch15, Number ucfPlanStepNum3, Number ucfPlanStepNum4,
			Number ucfPlanStepNum5, Date ucfPlanStepDate1, Date ucfPlanStepDate2, Date ucfPlanStepDate3,
			Date ucfPlanStepDate4, Date ucfPlanStepDate5, String ucfPlanStepFlag3, String ucfPlanStepFlag4,
			String ucfPlanStepFlag5, String ucfPlanStepVch2551, String ucfPlanStepVch2552, String ucfPlanStepVch2553,
			String ucfPlanStepVch40001, String ucfPlanStepVch40002, Number executionOrder) {
		// 46 names ending in EXE_ORDER, STEP_STATE, UPDT_USERID and LAST_ACTION; the last three
		// values are fixed below.
		String columns = "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, STEP_NO, STEP_TITLE, UCF_PLAN_STEP_VCH1, "
				+ "UCF_PLAN_STEP_VCH2, UCF_PLAN_STEP_VCH3, UCF_PLAN_STEP_VCH4, UCF_PLAN_STEP_VCH5, "
				+ "UCF_PLAN_STEP_FLAG1, UCF_PLAN_STEP_FLAG2, UCF_PLAN_STEP_NUM1, UCF_PLAN_STEP_NUM2, "
				+ "STDOPER_OBJECT_ID, UCF_PLAN_STEP_VCH6, UCF_PLAN_STEP_VCH7, UCF_PLAN_STEP_VCH8, UCF_PLAN_STEP_VCH9, "
				+ "UCF_PLAN_STEP_VCH10, UCF_PLAN_STEP_VCH11, UCF_PLAN_STEP_VCH12, UCF_PLAN_STEP_VCH13, "
				+ "UCF_PLAN_STEP_VCH14, UCF_PLAN_STEP_VCH15, UCF_PLAN_STEP_NUM3, UCF_PLAN_STEP_NUM4, "
				+ "UCF_PLAN_STEP_NUM5, UCF_PLAN_STEP_DATE1, UCF_PLAN_STEP_DATE2, UCF_PLAN_STEP_DATE3, "
				+ "UCF_PLAN_STEP_DATE4, UCF_PLAN_STEP_DATE5, UCF_PLAN_STEP_FLAG3, UCF_PLAN_STEP_FLAG4, "
				+ "UCF_PLAN_STEP_FLAG5, UCF_PLAN_STEP_VCH255_1, UCF_PLAN_STEP_VCH255_2, UCF_PLAN_STEP_VCH255_3, "
				+ "UCF_PLAN_STEP_VCH4000_1, UCF_PLAN_STEP_VCH4000_2, EXE_ORDER, STEP_STATE, UPDT_USERID, LAST_ACTION";
		// The copy always starts in state "IN EDIT" with LAST_ACTION "COPIED", whatever the
		// source's state was.
		insertRow("SFPL_STEP_DESC", columns, toPlanId, toOperKey, toStepKey, stepUpdateNo, toStepNo, toStepTitle, ucfPlanStepVch1,
				ucfPlanStepVch2, ucfPlanStepVch3, ucfPlanStepVch4, ucfPlanStepVch5, ucfPlanStepFlag1,
				ucfPlanStepFlag2, ucfPlanStepNum1, ucfPlanStepNum2, stdoperObjectId, ucfPlanStepVch6,
				ucfPlanStepVch7, ucfPlanStepVch8, ucfPlanStepVch9, ucfPlanStepVch10, ucfPlanStepVch11,
				ucfPlanStepVch12, ucfPlanStepVch13, ucfPlanStepVch14, ucfPlanStepVch15, ucfPlanStepNum3,
				ucfPlanStepNum4, ucfPlanStepNum5, ucfPlanStepDate1, ucfPlanStepDate2, ucfPlanStepDate3,
				ucfPlanStepDate4, ucfPlanStepDate5, ucfPlanStepFlag3, ucfPlanStepFlag4, ucfPlanStepFlag5,
				ucfPlanStepVch2551, ucfPlanStepVch2552, ucfPlanStepVch2553, ucfPlanStepVch40001,
				ucfPlanStepVch40002, executionOrder, "IN EDIT", ContextUtil.getUsername(), "COPIED");
	}

	/**
	 * Adds a step update with its number, title, state and user fields.
	 */
	@Override
	public void insertStepInformation(String toPlanId, Number toOperationKey, Number toStepKey,
			Number stepUpdateNumber, String stepNumber, String stepTitle, String ucfPlanStepVch1,
			String ucfPlanStepVch2, String ucfPlanStepVch3, String ucfPlanStepVch4, String ucfPlanStepVch5,
			String ucfPlanStepFlag1, String ucfPlanStepFlag2, Number ucfPlanStepNum1, Number ucfPlanStepNum2,
			String standardOperationObjectId, String stepState, String lastAction, boolean insertionFlag,
			String ucfPlanStepVch6, String ucfPlanStepVch7, String ucfPlanStepVch8, String ucfPlanStepVch9,
			String ucfPlanStepVch10, String ucfPlanStepVch11, String ucfPlanStepVch12, String ucfPlanStepVch13,
			String ucfPlanStepVch14, String ucfPlanStepVch15, Number ucfPlanStepNum3, Number ucfPlanStepNum4,
			Number ucfPlanStepNum5, Date ucfPlanStepDate1, Date ucfPlanStepDate2, Date ucfPlanStepDate3,
			Date ucfPlanStepDate4, Date ucfPlanStepDate5, String ucfPlanStepFlag3, String ucfPlanStepFlag4,
			String ucfPlanStepFlag5, String ucfPlanStepVch2551, String ucfPlanStepVch2552, String ucfPlanStepVch2553,
			String ucfPlanStepVch40001, String ucfPlanStepVch40002, Number executionOrder) {
		// STEP_STATE and LAST_ACTION sit in the middle of this list, after the standard operation
		// id, unlike the copy overload; the user closes it.
		String columns = "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, STEP_NO, STEP_TITLE, UCF_PLAN_STEP_VCH1, "
				+ "UCF_PLAN_STEP_VCH2, UCF_PLAN_STEP_VCH3, UCF_PLAN_STEP_VCH4, UCF_PLAN_STEP_VCH5, "
				+ "UCF_PLAN_STEP_FLAG1, UCF_PLAN_STEP_FLAG2, UCF_PLAN_STEP_NUM1, UCF_PLAN_STEP_NUM2, "
				+ "STDOPER_OBJECT_ID, STEP_STATE, LAST_ACTION, UCF_PLAN_STEP_VCH6, UCF_PLAN_STEP_VCH7, "
				+ "UCF_PLAN_STEP_VCH8, UCF_PLAN_STEP_VCH9, UCF_PLAN_STEP_VCH10, UCF_PLAN_STEP_VCH11, "
				+ "UCF_PLAN_STEP_VCH12, UCF_PLAN_STEP_VCH13, UCF_PLAN_STEP_VCH14, UCF_PLAN_STEP_VCH15, "
				+ "UCF_PLAN_STEP_NUM3, UCF_PLAN_STEP_NUM4, UCF_PLAN_STEP_NUM5, UCF_PLAN_STEP_DATE1, "
				+ "UCF_PLAN_STEP_DATE2, UCF_PLAN_STEP_DATE3, UCF_PLAN_STEP_DATE4, UCF_PLAN_STEP_DATE5, "
				+ "UCF_PLAN_STEP_FLAG3, UCF_PLAN_STEP_FLAG4, UCF_PLAN_STEP_FLAG5, UCF_PLAN_STEP_VCH255_1, "
				+ "UCF_PLAN_STEP_VCH255_2, UCF_PLAN_STEP_VCH255_3, UCF_PLAN_STEP_VCH4000_1, UCF_PLAN_STEP_VCH4000_2, "
				+ "EXE_ORDER, UPDT_USERID";
		// insertionFlag takes no part in the insert; the user from the context fills UPDT_USERID.
		insertRow("SFPL_STEP_DESC", columns, toPlanId, toOperationKey, toStepKey, stepUpdateNumber, stepNumber, stepTitle, ucfPlanStepVch1,
				ucfPlanStepVch2, ucfPlanStepVch3, ucfPlanStepVch4, ucfPlanStepVch5, ucfPlanStepFlag1,
				ucfPlanStepFlag2, ucfPlanStepNum1, ucfPlanStepNum2, standardOperationObjectId, stepState,
				lastAction, ucfPlanStepVch6, ucfPlanStepVch7, ucfPlanStepVch8, ucfPlanStepVch9,
				ucfPlanStepVch10, ucfPlanStepVch11, ucfPlanStepVch12, ucfPlanStepVch13, ucfPlanStepVch14,
				ucfPlanStepVch15, ucfPlanStepNum3, ucfPlanStepNum4, ucfPlanStepNum5, ucfPlanStepDate1,
				ucfPlanStepDate2, ucfPlanStepDate3, ucfPlanStepDate4, ucfPlanStepDate5, ucfPlanStepFlag3,
				ucfPlanStepFlag4, ucfPlanStepFlag5, ucfPlanStepVch2551, ucfPlanStepVch2552,
				ucfPlanStepVch2553, ucfPlanStepVch40001, ucfPlanStepVch40002, executionOrder,
				ContextUtil.getUsername());
	}

	/**
	 * Adds a step update copied from another update of the step, with its own number and state.
	 */
	@Override
	public void insertStepInformationFromCopy(String planId, Number operationKey, Number stepKey, String stepNumber,
			Number stepUpdateNumber, String stepState, String lastAction, String sourcePlanId,
			Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber) {
		// Title, execution order, standard operation and 35 user fields come from the source
		// update; number, state and last action come from the arguments. A missing source update
		// means no row is added.
		String sql = "INSERT INTO SFPL_STEP_DESC (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, STEP_NO, STEP_STATE, STEP_TITLE, EXE_ORDER, "
				+ "STDOPER_OBJECT_ID, " + ucf("UCF_PLAN_STEP_") + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, "
				+ "S.STEP_TITLE, S.EXE_ORDER, S.STDOPER_OBJECT_ID, " + alias("S.", ucf("UCF_PLAN_STEP_")) + ", ?, " + getTimestampFunction()
				+ ", ? FROM SFPL_STEP_DESC S WHERE " + SOURCE_STEP;
		// Six target values, user and last action precede the four source keys of SOURCE_STEP.
		insert(sql, params(planId, operationKey, stepKey, stepUpdateNumber, stepNumber, stepState,
				ContextUtil.getUsername(), lastAction,
				sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber));
	}

	/**
	 * Adds a step to an operation, under the given key or, with none, the next free key; returns the
	 * key. A key already taken raises DataIntegrityViolationException.
	 */
	@Override
	public Integer insertStepMaster(String planId, Number operationKey, Number stepKey) {
		// A caller's key is used as is; only a null key is computed.
		Number key = stepKey;
		if (key == null) {
			// MAX + 1 over the operation's steps: keys 1, 2 and 5 give 6, and an operation with no
			// steps gives 1 through COALESCE. Gaps are never reused.
			String sql = "SELECT COALESCE(MAX(STEP_KEY), 0) + 1 AS STEP_KEY FROM SFPL_STEP_MASTER WHERE PLAN_ID = ? AND OPER_KEY = ? ";
			// Read through its column alias STEP_KEY.
			key = (Number) firstValue(sql, params(planId, operationKey), "STEP_KEY");
		}
		// LAST_ACTION is fixed to "INSERTED"; insertRow adds TIME_STAMP.
		insertRow("SFPL_STEP_MASTER", "PLAN_ID, OPER_KEY, STEP_KEY, UPDT_USERID, LAST_ACTION", planId, operationKey, key,
				ContextUtil.getUsername(), "INSERTED");
		// Narrowed with intValue, so a key beyond the int range would come back wrapped.
		return Integer.valueOf(key.intValue());
	}

	/**
	 * Adds the step update to the plan revision, under the operation's number and update in that
	 * revision and the step's number.
	 */
	@Override
	public void insertStepRevision(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey, Number stepUpdateNumber, String unused, String lastAction,
			String hideStepWithoutPartFlag) {
		// Like insertCopyStepRevision, but HIDE_STEP_WITHOUT_PART_FLAG and LAST_ACTION come from
		// the arguments; numbers come from the operation revision row and the step description.
		String sql = "INSERT INTO SFPL_STEP_REV (PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OPER_KEY, STEP_KEY, "
				+ "STEP_UPDT_NO, PLAN_UPDT_NO, OPER_NO, OPER_UPDT_NO, STEP_NO, HIDE_STEP_WITHOUT_PART_FLAG, UPDT_USERID, TIME_STAMP, "
				+ "LAST_ACTION) SELECT O.PLAN_ID, O.PLAN_VERSION, O.PLAN_REVISION, O.PLAN_ALTERATIONS, O.OPER_KEY, D.STEP_KEY, "
				+ "D.STEP_UPDT_NO, O.PLAN_UPDT_NO, O.OPER_NO, O.OPER_UPDT_NO, D.STEP_NO, ?, ?, " + getTimestampFunction() + ", ? "
				+ "FROM SFPL_OPERATION_REV O, SFPL_STEP_DESC D WHERE O.PLAN_ID = ? AND O.PLAN_VERSION = ? AND O.PLAN_REVISION = ? "
				+ "AND O.PLAN_ALTERATIONS = ? AND O.OPER_KEY = ? AND D.PLAN_ID = O.PLAN_ID AND D.OPER_KEY = O.OPER_KEY "
				+ "AND D.STEP_KEY = ? AND D.STEP_UPDT_NO = ? ";
		// The hide flag, user and last action fill the select list, so they come before the seven
		// where-clause keys.
		insert(sql, params(hideStepWithoutPartFlag, ContextUtil.getUsername(), lastAction, planId, planVersion,
				planRevision,
				planAlterations, operationKey, stepKey, stepUpdateNumber));
	}

	@Override
	public void insertSteptextInformation(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String textType, String stepText, String lastAction) {
		// One row per call; an existing text of the same type is not replaced, which
		// updateStepTextInformation handles.
		insertRow("SFPL_STEP_TEXT", "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, TEXT_TYPE, TEXT, UPDT_USERID, LAST_ACTION", planId,
				operationKey, stepKey, stepUpdateNumber, textType, stepText, ContextUtil.getUsername(), lastAction);
	}

	/**
	 * Adds a substitution variable (tag) of a step text.
	 */
	@Override
	public void insertStepTextSubVariable(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String textType, String tag, String referenceId, String objectId, String value,
			String lastAction, String userName) {
		// The user is passed in; TAG names the variable, SVVALUE holds its value.
		insertRow("SFPL_STEP_TEXT_SUBVAR", "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, TEXT_TYPE, TAG, REF_ID, OBJECT_ID, SVVALUE, "
				+ "LAST_ACTION, UPDT_USERID", planId, operationKey, stepKey, stepUpdateNumber, textType, tag, referenceId, objectId,
				value, lastAction, userName);
	}

	@Override
	public int updateToolsSuspectFlag(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String suspectFlag) {
		// Sets the flag on every tool of the step update at once; returns the number of tools
		// changed.
		return update("UPDATE SFPL_STEP_TOOL SET SUSPECT_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + STEP, params(suspectFlag, ContextUtil.getUsername(), "UPDATED", planId, operationKey,
				stepKey, stepUpdateNumber));
	}

	/**
	 * Adds a tool to the step update (SFPL_STEP_TOOL). The arguments are positional: plan, operation
	 * key, step key, step update number, tool id, tool number, tool change, serial flag, expiration
	 * flag, notes, quantity, VCH1, VCH2, VCH3, FLAG1, orientation flag, cross order flag, NUM1,
	 * DATE1, optional flag, reference, block, VCH4 to VCH15, overuse flag, suspect flag, user, NUM2
	 * to NUM5, DATE2 to DATE5, FLAG2 to FLAG5, VCH255_1 to VCH255_3, VCH4000_1, VCH4000_2, BOM
	 * line number, display line, item type, item subtype, title (none: the tool's, SFFND_TOOL),
	 * authored-from flag and last action.
	 */
	@Override
	public void insertToolIntoStep(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String toolId,
			String toolNumber, String toolChange, String serialFlag, String expirationFlag, String toolNotes, Number quantity,
			String ucfVch1, String ucfVch2, String ucfVch3, String ucfFlag1, String orientationFlag, String crossOrderFlag,
			Number ucfNum1, Date ucfDate1, String optionalFlag, String referenceId, String blockId, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15, String overuseFlag, String suspectFlag, String userName,
			Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate2, Date ucfDate3, Date ucfDate4,
			Date ucfDate5, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002, String bomLineNumber,
			Number displayLineNumber, String itemType, String itemSubtype, String toolTitle, String authoredFromFlag,
			String lastAction) {
		// The title value is NVL(?, subquery): a null toolTitle takes TOOL_TITLE from SFFND_TOOL
		// for the same number and change, a non-null one is stored as given.
		String sql = "INSERT INTO SFPL_STEP_TOOL (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, TOOL_ID, TOOL_NO, TOOL_CHG, SERIAL_FLAG, "
				+ "EXP_FLAG, TOOL_NOTES, QTY, UCF_PLAN_TOOL_VCH1, UCF_PLAN_TOOL_VCH2, UCF_PLAN_TOOL_VCH3, UCF_PLAN_TOOL_FLAG1, "
				+ "ORIENTATION_FLAG, CROSS_ORDER_FLAG, UCF_PLAN_TOOL_NUM1, UCF_PLAN_TOOL_DATE1, OPTIONAL_FLAG, REF_ID, BLOCK_ID, "
				+ "UCF_PLAN_TOOL_VCH4, UCF_PLAN_TOOL_VCH5, UCF_PLAN_TOOL_VCH6, UCF_PLAN_TOOL_VCH7, UCF_PLAN_TOOL_VCH8, "
				+ "UCF_PLAN_TOOL_VCH9, UCF_PLAN_TOOL_VCH10, UCF_PLAN_TOOL_VCH11, UCF_PLAN_TOOL_VCH12, UCF_PLAN_TOOL_VCH13, "
				+ "UCF_PLAN_TOOL_VCH14, UCF_PLAN_TOOL_VCH15, OVERUSE_FLAG, SUSPECT_FLAG, UPDT_USERID, UCF_PLAN_TOOL_NUM2, "
				+ "UCF_PLAN_TOOL_NUM3, UCF_PLAN_TOOL_NUM4, UCF_PLAN_TOOL_NUM5, UCF_PLAN_TOOL_DATE2, UCF_PLAN_TOOL_DATE3, "
				+ "UCF_PLAN_TOOL_DATE4, UCF_PLAN_TOOL_DATE5, UCF_PLAN_TOOL_FLAG2, UCF_PLAN_TOOL_FLAG3, UCF_PLAN_TOOL_FLAG4, "
				+ "UCF_PLAN_TOOL_FLAG5, UCF_PLAN_TOOL_VCH255_1, UCF_PLAN_TOOL_VCH255_2, UCF_PLAN_TOOL_VCH255_3, "
				+ "UCF_PLAN_TOOL_VCH4000_1, UCF_PLAN_TOOL_VCH4000_2, BOM_LINE_NO, DISPLAY_LINE_NO, ITEM_TYPE, ITEM_SUBTYPE, "
				+ "TOOL_TITLE, AUTHORED_FROM_FLAG, LAST_ACTION, TIME_STAMP) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, NVL(?, (SELECT T.TOOL_TITLE FROM SFFND_TOOL T WHERE T.TOOL_NO = ? AND T.TOOL_CHG = ?)), ?, ?, "
				+ getTimestampFunction() + ") ";
		// toolNumber and toolChange are bound twice: for TOOL_NO and TOOL_CHG, and again right
		// after toolTitle for the title lookup.
		insert(sql, params(planId, operationKey, stepKey, stepUpdateNumber, toolId, toolNumber, toolChange, serialFlag,
				expirationFlag, toolNotes, quantity, ucfVch1, ucfVch2, ucfVch3, ucfFlag1, orientationFlag, crossOrderFlag, ucfNum1,
				ucfDate1, optionalFlag, referenceId, blockId, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8, ucfVch9, ucfVch10,
				ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, overuseFlag, suspectFlag, userName, ucfNum2, ucfNum3, ucfNum4,
				ucfNum5, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551, ucfVch2552,
				ucfVch2553, ucfVch40001, ucfVch40002, bomLineNumber, displayLineNumber, itemType, itemSubtype, toolTitle, toolNumber,
				toolChange, authoredFromFlag, lastAction));
	}

	/**
	 * Copies the buyoffs of an order step into a plan step, with the cross order flag given (or their
	 * own) and the new slides.
	 */
	@Override
	public void insertWidCopyStepBuyoff(String toPlanId, Number toOperationKey, Number toStepKey,
			Number toStepUpdateNumber, String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String crossOrderFlag, String[][] mmSlideArr) {
		// The target plan step update, head of the select list.
		Object[] target = { toPlanId, toOperationKey, toStepKey, toStepUpdateNumber };
		// Target names are UCF_STEP_BUYOFF_ and source names UCF_OPER_BUYOFF_, aligned by ucf. The
		// flag marker comes before the user, and the three order keys of SOURCE_ORDER_STEP come
		// last.
		copyStepRows("SFPL_STEP_BUYOFF", BUYOFF_COLUMNS + ucf("UCF_STEP_BUYOFF_") + ", CROSS_ORDER_FLAG", alias("S.", BUYOFF_COLUMNS
				+ ucf("UCF_OPER_BUYOFF_")) + ", COALESCE(?, S.CROSS_ORDER_FLAG)", "SFWID_OPER_BUYOFF", SOURCE_ORDER_STEP, target,
				crossOrderFlag, ContextUtil.getUsername(), "COPIED", fromOrderId, fromOperationKey, fromStepKey);
		// Runs after the insert so the copied buyoffs already carry their old slide ids.
		remapSlides("SFPL_STEP_BUYOFF", toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, mmSlideArr);
	}

	/**
	 * Copies the image list of an order step into a plan step; BOM lines only when the plan has the
	 * order's BOM.
	 */
	@Override
	public void insertWidCopyStepImageList(String toPlanId, Number toOperationKey, Number toStepKey,
			Number toStepUpdateNumber, String fromOrderId, Number fromOperationKey, Number fromStepKey,
			boolean isSameMBomExists) {
		// Source and type columns are always copied here, unlike the plan-to-plan copy.
		String columns = "OBJECT_DAT_COL_ID, OBJECT_ID, ORIG_OBJECT_ID, REF_ID, BLOCK_ID, SOURCE_ID, SOURCE_TYPE, RTF_LINK_ID, DISPLAY_LINE_NO";
		// Rows go straight from SFWID_OPER_MM_OBJECTS to the plan step update.
		String sql = "INSERT INTO SFPL_STEP_MM_OBJECTS (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, " + columns
				+ ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, " + alias("S.", columns) + ", ?, " + getTimestampFunction()
				+ ", ? FROM SFWID_OPER_MM_OBJECTS S WHERE " + SOURCE_ORDER_STEP;
		if (!isSameMBomExists) {
			sql += "AND NOT EXISTS (SELECT 1 FROM SFWID_OPER_ITEMS I WHERE I.ORDER_ID = S.ORDER_ID AND I.OPER_KEY = S.OPER_KEY "
					+ "AND I.STEP_KEY = S.STEP_KEY AND I.REF_ID = S.REF_ID AND I.BOM_LINE_NO IS NOT NULL) ";
		}
		// The filter adds no markers, so the values are the same in both cases.
		insert(sql, params(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, ContextUtil.getUsername(), "COPIED", fromOrderId,
				fromOperationKey, fromStepKey));
	}

	/**
	 * Copies the limits of a data collection of an order step into the plan step's data collection.
	 */
	@Override
	public void insertWidStepDataCollectionLimit(String toPlanId, Number toOperationKey, Number toStepKey,
			Number toStepUpdateNumber, String dataCollectionId, String fromOrderId, Number fromOperationKey,
			Number fromStepKey) {
		// Limits are read from the order's data collection row itself; a row whose upper, lower
		// and target are all null is skipped. dataCollectionId is both the target DAT_COL_ID and
		// the source filter.
		String sql = "INSERT INTO SFPL_STEP_DAT_COL_LIMIT (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, DAT_COL_ID, DAT_COL_LIMIT_ID, "
				+ "UPPER_LIMIT, LOWER_LIMIT, TARGET_VALUE, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, ?, ?, ?, ?, ?, S.UPPER_LIMIT, "
				+ "S.LOWER_LIMIT, S.TARGET_VALUE, ?, " + getTimestampFunction() + ", ? FROM SFWID_OPER_DAT_COL S WHERE "
				+ SOURCE_ORDER_STEP + "AND S.DAT_COL_ID = ? AND (S.UPPER_LIMIT IS NOT NULL OR S.LOWER_LIMIT IS NOT NULL "
				+ "OR S.TARGET_VALUE IS NOT NULL) ";
		// One new limit id is drawn per call, whether or not a source row qualifies.
		insert(sql, params(toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, dataCollectionId,
				soluminaSequence.nextStringValue(),
				ContextUtil.getUsername(), "COPIED", fromOrderId, fromOperationKey, fromStepKey, dataCollectionId));
	}

	/**
	 * Stub for the order-side signature.
	 */
	@Override
	public void insertWidStepItems(String objectId, String objTableKey, String objAbs, String stepId,
			Number fkStepRevKey, Number fkStepCollectionKey, Number fkRevColnKeyAuth, String partPlantAuth,
			String effectiveDateAuth, Number updateNo, String partNumIndi, String partPlmNumber, String partName,
			String userName, String refDesAuth, String bomNoAuth, String replaceContextAuth,
			String clausePlnOperAuth, String allocateOperAuth, Number objKeyKbKeyAuth, String stepObjectAuth,
			String refClassFromExt, String refMMSlcNoAuth, String refPSNNoAuth, String refAmatComponentIdAuth,
			String refEccnNoAuth, String refGreenpartsAuth, String refHtrefQtyAuth, String refHtscNoAuth,
			String refHtRefCountryAuth, String refIndicatorMaterialAuth, String refSetUdAuth,
			Number refQVPElevelAuth, Number refSeqBOMAuth, String refUallowanceAuth, String refUCad_pmcMaterAuth,
			String refUComponentAuth, String refUtoolAuth, String refUtoolsetterAuth, String refUtoleranceAuth,
			String refAssmAttrAuth, String refKartkloseAuth, String refSPPStatusAuth, String refErrorCodeAuth,
			String refSpcColAuth, String refControlVolumeAuth, String refBomTypeAuth, String refBomRemarkAuth,
			String refBomlineNoAuth, String refAttribute1Auth, String refAttribute2Auth, String refAttribute3Auth,
			Date refTimeModifiedBOMAuth, Date refTimeCreatedBOMAuth, String refAttribute4Auth,
			String refAttribute5Auth, String refAttribute6Auth, String refAttribute7Auth, String refAttribute8Auth,
			String refAttribute9Auth, Number refLineNoAuth, String createdBy, String modifiedBy) {
		// Throws every time.
		throw notSupported("insertWidStepItems");
	}

	/**
	 * Adds a part copied from an order step to a plan step (partNumIndi is the user, partPlmNumber the last action).
	 */
	@Override
	public void insertWidStepItems(String newBlockId, String refId, String suspectFlag, String toPlanId,
			Number toOperationKey, Number toStepKey, Number toStepUpdateNumber, String partDatColId,
			String plannedItemId, Number plannedItemQty, String partNumIndi, String partPlmNumber, String itemNotes,
			String serialFlag, String lotFlag, String expFlag, String spoolFlag, String findNo, String refDes,
			Number refDesPrefrank, String partAction, String optionalDataCollectionFlag1,
			String optionalDataCollectionFlag2, String optionalDataCollectionFlag3,
			String optionalDataCollectionFlag4, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1,
			String ucfPlanItemFlag2, Number ucfPlanItemNumber1, Number ucfPlanItemNumber2, Number ucfPlanItemNumber5,
			String overConsumptionFlag, String partOrientationFlag, String partCrossOrderFlag,
			String newOptionalFlag, String itemCategory, String storeLocation, String unloadingPoint,
			String slideEmbeddedRefId, String slideId, String uom, String removeAction, String utilizationRule,
			String isTrackable, String newUidEntryName, String newUidItemFlag, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate,
			String newPartNumber, String newPartChange, String securityGroup, String itemSubType, String partTitle,
			String stdPartFlag, Number newDisplayLineNumber, String bomLineNumber, String phantomKitPartNo,
			String replacementPartNo, String replacementPartChg, String bomComponentId, String authoredFromFlag) {
		// Block, reference and suspect flag come before the step keys in this list; the values
		// below follow it exactly.
		String columns = "BLOCK_ID, REF_ID, SUSPECT_FLAG, PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, PART_DAT_COL_ID, "
				+ "ITEM_ID, ITEM_QTY, UPDT_USERID, LAST_ACTION, ITEM_NOTES, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, "
				+ "SPOOL_FLAG, FIND_NO, REF_DES, REF_DES_PREF_RANK, PART_ACTION, OPT_DC1_FLAG, OPT_DC2_FLAG, "
				+ "OPT_DC3_FLAG, OPT_DC4_FLAG, UCF_PLAN_ITEM_VCH1, UCF_PLAN_ITEM_VCH2, UCF_PLAN_ITEM_VCH3, "
				+ "UCF_PLAN_ITEM_VCH4, UCF_PLAN_ITEM_VCH5, UCF_PLAN_ITEM_FLAG1, UCF_PLAN_ITEM_FLAG2, "
				+ "UCF_PLAN_ITEM_NUM1, UCF_PLAN_ITEM_NUM2, UCF_PLAN_ITEM_NUM5, OVER_CONSUMPTION_FLAG, "
				+ "ORIENTATION_FLAG, CROSS_ORDER_FLAG, OPTIONAL_FLAG, ITEM_CATEGORY, STORE_LOC, UNLOADING_POINT, "
				+ "SLIDE_EMBEDDED_REF_ID, SLIDE_ID, UOM, REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG, "
				+ "UID_ENTRY_NAME, UID_ITEM_FLAG, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, "
				+ "PART_NO, PART_CHG, SECURITY_GROUP, ITEM_SUBTYPE, PART_TITLE, STANDARD_PART_FLAG, DISPLAY_LINE_NO, "
				+ "BOM_LINE_NO, PHANTOM_KIT_PART_NO, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, BOM_COMP_ID, "
				+ "AUTHORED_FROM_FLAG";
		// A new column needs its value at the same position, or every later value shifts.
		insertRow("SFPL_STEP_ITEMS", columns, newBlockId, refId, suspectFlag, toPlanId, toOperationKey, toStepKey, toStepUpdateNumber,
				partDatColId, plannedItemId, plannedItemQty, partNumIndi, partPlmNumber, itemNotes,
				serialFlag, lotFlag, expFlag, spoolFlag, findNo, refDes, refDesPrefrank, partAction,
				optionalDataCollectionFlag1, optionalDataCollectionFlag2, optionalDataCollectionFlag3,
				optionalDataCollectionFlag4, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3,
				ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1,
				ucfPlanItemNumber2, ucfPlanItemNumber5, overConsumptionFlag, partOrientationFlag,
				partCrossOrderFlag, newOptionalFlag, itemCategory, storeLocation, unloadingPoint,
				slideEmbeddedRefId, slideId, uom, removeAction, utilizationRule, isTrackable, newUidEntryName,
				newUidItemFlag, unitType, effectivityFrom, effectivityThru, effectivityFromDate,
				effectivityThruDate, newPartNumber, newPartChange, securityGroup, itemSubType, partTitle,
				stdPartFlag, newDisplayLineNumber, bomLineNumber, phantomKitPartNo, replacementPartNo,
				replacementPartChg, bomComponentId, authoredFromFlag);
	}

	/**
	 * The parts of an order step, with the new slides in place of the old.
	 */
	@Override
	public List selectItemsToInsertWidStepItems(String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String[][] mmSlideArr) {
		// SELECT * returns every order part column; the slide ids are changed only in the returned
		// maps, never in the table.
		List rows = queryForList("SELECT * FROM SFWID_OPER_ITEMS WHERE " + ORDER_STEP, params(fromOrderId, fromOperationKey, fromStepKey));
		// Without an array the rows are returned as read.
		if (mmSlideArr != null) {
			for (Iterator it = rows.iterator(); it.hasNext();) {
				Map row = (Map) it.next();
				// The pairs are read until a null old id, as in remapSlides.
				for (int i = 0; i < mmSlideArr.length && mmSlideArr[i][0] != null; i++) {
					// A part with a null SLIDE_ID never matches, since equals with null is false.
					if (mmSlideArr[i][0].equals(row.get("SLIDE_ID"))) {
						row.put("SLIDE_ID", mmSlideArr[i][1]);
						// The first matching pair wins, so a new id equal to a later old id is not
						// remapped again.
						break;
					}
				}
			}
		}
		// The same list object queryForList produced, changed in place.
		return rows;
	}

	/**
	 * Copies the tools of an order step into a plan step, with the orientation and cross order flags
	 * given (or their own), the new slides and, when the plan has the order's BOM, their BOM lines.
	 */
	@Override
	public void insertWidStepTools(String toPlanId, Number toOperationKey, Number toStepKey,
			Number toStepUpdateNumber, String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String orientationFlag, String crossOrderFlag, String[][] mmSlideArr, boolean sameBOMExists) {
		// The target plan step update.
		Object[] target = { toPlanId, toOperationKey, toStepKey, toStepUpdateNumber };
		// Source names come from ORDER_TOOL_COLUMNS and target names from TOOL_COLUMNS, in
		// matching order. With sameBOMExists false BOM_COMP_TOOL_ID is written as NULL, and
		// BOM_LINE_NO is never copied. The two flag markers precede the user.
		copyStepRows("SFPL_STEP_TOOL", TOOL_COLUMNS + ", ORIENTATION_FLAG, CROSS_ORDER_FLAG, BOM_COMP_TOOL_ID",
				alias("S.", ORDER_TOOL_COLUMNS) + ", COALESCE(?, S.ORIENTATION_FLAG), COALESCE(?, S.CROSS_ORDER_FLAG), "
				+ (sameBOMExists ? "S.BOM_COMP_TOOL_ID" : "NULL"), "SFWID_OPER_TOOL", SOURCE_ORDER_STEP, target, orientationFlag,
				crossOrderFlag, ContextUtil.getUsername(), "COPIED", fromOrderId, fromOperationKey, fromStepKey);
		// Runs after the insert; earlier target tools with an old slide id are rewritten too.
		remapSlides("SFPL_STEP_TOOL", toPlanId, toOperationKey, toStepKey, toStepUpdateNumber, mmSlideArr);
	}

	@Override
	public List selectDataCollection(String fromOrderId, Number fromOperationKey, Number fromStepKey) {
		// Every column of the order step's data collections, in display line order.
		return queryForList("SELECT * FROM SFWID_OPER_DAT_COL WHERE " + ORDER_STEP + "ORDER BY DISPLAY_LINE_NO ",
				params(fromOrderId, fromOperationKey, fromStepKey));
	}

	/**
	 * The data collections of the step placed by the instruction reference.
	 */
	@Override
	public List selectDataCollectionIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// TEMPLATE_FILE_ID is read along with the slide anchors for the caller's cleanup.
		String sql = "SELECT DAT_COL_ID, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, TEMPLATE_FILE_ID FROM SFPL_STEP_DAT_COL WHERE " + STEP
				+ "AND REF_ID = ? ";
		// Values follow STEP, then the reference.
		return queryForList(sql, params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	@Override
	public boolean selectDoesOperationDescriptionExist(String objectId, String optDescription) {
		// Throws every time.
		throw notSupported("selectDoesOperationDescriptionExist");
	}

	@Override
	public boolean selectDoesOperationPartExist(String objTableKey, Number objAbsColnKey, Number stepKey,
			Number toMinNoKey, Number toMinNoKbKey, String objectID) {
		// Not served; throws.
		throw notSupported("selectDoesOperationPartExist");
	}

	/**
	 * Whether the order step uses the part number.
	 */
	@Override
	public boolean selectDoesPartNumberExist(String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String toOrderPartNumber) {
		// Compares PART_NO stored on the order part itself; the item master is not consulted.
		return exists("SELECT 1 FROM SFWID_OPER_ITEMS WHERE " + ORDER_STEP + "AND PART_NO = ? ",
				params(fromOrderId, fromOperationKey, fromStepKey, toOrderPartNumber));
	}

	/**
	 * Whether a step of the operation has a buyoff.
	 */
	@Override
	public boolean selectHasStepBuyoff(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String unused, boolean resetHisFlag) {
		// Any buyoff of any update of any step in the operation gives true, including updates no
		// revision lists.
		return exists("SELECT 1 FROM SFPL_STEP_BUYOFF WHERE PLAN_ID = ? AND OPER_KEY = ? ", params(planId, operationKey));
	}

	/**
	 * Whether a step of the operation has a data collection.
	 */
	@Override
	public boolean selectHasStepDataCollection(String planId, Number operationKey) {
		// Matches across every step and update of the operation.
		return exists("SELECT 1 FROM SFPL_STEP_DAT_COL WHERE PLAN_ID = ? AND OPER_KEY = ? ", params(planId, operationKey));
	}

	/**
	 * Whether a step of the operation has a part.
	 */
	@Override
	public boolean selectHasStepItems(String planId, Number operationKey) {
		// Any part in any step update of the operation suffices.
		return exists("SELECT 1 FROM SFPL_STEP_ITEMS WHERE PLAN_ID = ? AND OPER_KEY = ? ", params(planId, operationKey));
	}

	/**
	 * Whether a step of the operation has a tool.
	 */
	@Override
	public boolean selectHasStepTools(String planId, Number operationKey) {
		// Any tool in any step update of the operation suffices.
		return exists("SELECT 1 FROM SFPL_STEP_TOOL WHERE PLAN_ID = ? AND OPER_KEY = ? ", params(planId, operationKey));
	}

	@Override
	public List selectHtReferenceText(String objTableKey, Number objAbsColnKey, Number operationKey,
			Number revColnKey, Number revColnKeyAuth) {
		// Throws; use selectStepReferenceText or selectHtReferenceValues.
		throw notSupported("selectHtReferenceText");
	}

	/**
	 * The hypertext references of a text of an order step (the reference id as OLD_REF_ID, for the
	 * caller to pair with a new one).
	 */
	@Override
	public List selectHtReferenceValues(String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String textType) {
		// OBJECT_ID is read twice (as SLIDE_OBJECT_ID too) and NEW_REF_ID is a null column, so
		// each map has slots for the caller to fill with new ids.
		String sql = "SELECT OBJECT_TYPE, OBJECT_ID, OBJECT_ID AS SLIDE_OBJECT_ID, OBJECT_NAME, BLOCK_ID, REF_ID, URL_PREFIX, "
				+ "URL_PARAMS, URL_SUFFIX, REF_ID AS OLD_REF_ID, NULL AS NEW_REF_ID FROM SFFND_HTREF_WID_OPER_TEXT WHERE " + ORDER_STEP
				+ "AND TEXT_TYPE = ? ";
		// Values follow ORDER_STEP, then the text type.
		return queryForList(sql, params(fromOrderId, fromOperationKey, fromStepKey, textType));
	}

	@Override
	public boolean selectIsExistingStep(String objTableKey, Number objAbsColnKey, Number stepKey, Number objKeyKbKey,
			String operSeqNo, String operationNum) {
		// Throws every time.
		throw notSupported("selectIsExistingStep");
	}

	/**
	 * Whether the step has the data collection placed by the instruction reference.
	 */
	@Override
	public boolean selectIsExistingStepDataCollection(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId, String referenceId) {
		// Both the data collection id and the reference must match.
		return exists("SELECT 1 FROM SFPL_STEP_DAT_COL WHERE " + STEP + "AND DAT_COL_ID = ? AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId, referenceId));
	}

	@Override
	public boolean selectIsStandardOperation(String objTableKey, Number objAbsColnKey, Number optnIntKey,
			Number optnAbsCoInKey, String optnObjId) {
		// Not served; throws.
		throw notSupported("selectIsStandardOperation");
	}

	/**
	 * The number of BOM components of the part with the number.
	 */
	@Override
	public int selectItemCountFromMbom(String partNumber) {
		// Counts components over every BOM and every part change with that part number; zero when
		// none exists.
		String sql = "SELECT COUNT(*) FROM SFPL_MFG_BOM_COMP C, SFPL_ITEM_DESC_MASTER_ALL M WHERE M.PART_NO = ? AND C.ITEM_ID = M.ITEM_ID ";
		// COUNT(*) always yields one row, so there is a value to read even with no match.
		return queryForInt(sql, params(partNumber));
	}

	/**
	 * The part, BOM and plan update of a plan revision; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map<String, Object> selectItemInformation(String destinationPlanId, Number destinationPlanVersion,
			Number destinationPlanRevision, Number destinationPlanAlterations) {
		// SFPL_PLAN_V supplies part, BOM and update of the revision in one row.
		String sql = "SELECT PART_NO, PART_CHG, ITEM_ID, ITEM_TYPE, ITEM_SUBTYPE, PROGRAM, BOM_ID, BOM_NO, MFG_BOM_CHG, PLAN_UPDT_NO "
				+ "FROM SFPL_PLAN_V WHERE " + PLAN_REV;
		// Revision keys in PLAN_REV order.
		return queryForMap(sql, params(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations));
	}

	/**
	 * The part, BOM and plan update of a plan revision; throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map<String, Object> selectItemInformation(String destinationPlanId, String destinationPlanVersion,
			String destinationPlanRevision, String destinationPlanAlterations) {
		// Same query as the numeric overload; here the version, revision and alterations are bound
		// as text.
		String sql = "SELECT PART_NO, PART_CHG, ITEM_ID, ITEM_TYPE, ITEM_SUBTYPE, PROGRAM, BOM_ID, BOM_NO, MFG_BOM_CHG, PLAN_UPDT_NO "
				+ "FROM SFPL_PLAN_V WHERE " + PLAN_REV;
		// Text values bind where numbers are stored; the conversion is left to the database.
		return queryForMap(sql, params(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations));
	}

	@Override
	public String selectItemNotes(String objTableKey, String objAbsColnKey, String createdId) {
		throw notSupported("selectItemNotes");
	}

	@Override
	public Map<String, Object> selectItemQuantityAndNotes(String objTableKey, Number objAbsColnKey,
			Number operationKey, Number revColnKey, Number toMinNoKey, String partNumber, String bomAlternateNumber) {
		throw notSupported("selectItemQuantityAndNotes");
	}

	/**
	 * The latest update number of a step; throws EmptyResultDataAccessException when the step has
	 * none.
	 */
	@Override
	public Number selectMaxStepUpdateNumber(String planId, Number operationKey, Number stepKey) {
		// The correlated subquery keeps only the row with the step's highest STEP_UPDT_NO; e.g.
		// updates 1, 2 and 4 give 4.
		String sql = "SELECT STEP_UPDT_NO FROM SFPL_STEP_DESC D WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = (SELECT MAX(X.STEP_UPDT_NO) FROM SFPL_STEP_DESC X WHERE X.PLAN_ID = D.PLAN_ID "
				+ "AND X.OPER_KEY = D.OPER_KEY AND X.STEP_KEY = D.STEP_KEY) ";
		// queryForObject expects one row holding one value.
		return (Number) queryForObject(sql, params(planId, operationKey, stepKey), Number.class);
	}

	/**
	 * The latest update number of a step; throws EmptyResultDataAccessException when the step has
	 * none.
	 */
	@Override
	public Number selectMaxStepUpdateNumber(String planId, String operationKey, String stepKey) {
		// Same query as the numeric overload, bound with text keys.
		String sql = "SELECT STEP_UPDT_NO FROM SFPL_STEP_DESC D WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? "
				+ "AND STEP_UPDT_NO = (SELECT MAX(X.STEP_UPDT_NO) FROM SFPL_STEP_DESC X WHERE X.PLAN_ID = D.PLAN_ID "
				+ "AND X.OPER_KEY = D.OPER_KEY AND X.STEP_KEY = D.STEP_KEY) ";
		// The keys are bound as text into numeric columns.
		return (Number) queryForObject(sql, params(planId, operationKey, stepKey), Number.class);
	}

	/**
	 * The latest update number of a step in any plan revision; null when there is none.
	 */
	@Override
	public Number selectMaxStepUpdateNumberFromStepRev(String toPlanId, Number toOperKey, Number toStepKey) {
		// Looks at updates linked to any revision, so an update present only in SFPL_STEP_DESC is
		// not counted.
		String sql = "SELECT MAX(STEP_UPDT_NO) AS STEP_UPDT_NO FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? ";
		// MAX always yields one row, empty when nothing matches.
		return (Number) firstValue(sql, params(toPlanId, toOperKey, toStepKey), "STEP_UPDT_NO");
	}

	@Override
	public Integer selectNextSequenceNumber() {
		// Narrowed to int by the incrementer; shares the same sequence as the string ids.
		return Integer.valueOf(soluminaSequence.nextIntValue());
	}

	@Override
	public String selectNextSoluminaSequence() {
		// Same sequence as getNextObjectId, as text.
		return soluminaSequence.nextStringValue();
	}

	/**
	 * The part with the number and revision; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map<String, Object> selectObsoleteRecordFlag(String replacementPartNo, String replacementPartChg) {
		// Picks the part by number and change to read its obsolete flag and item id.
		String sql = "SELECT ITEM_ID, OBSOLETE_RECORD_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ";
		// Number first, then change.
		return queryForMap(sql, params(replacementPartNo, replacementPartChg));
	}

	/**
	 * The operation update and the step of the operation with the step number in the plan revision;
	 * throws IncorrectResultSizeDataAccessException unless there is exactly one.
	 */
	@Override
	public Map<String, Object> selectOperationAndStepInformation(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String stepNumber) {
		// Finds the step by its number within one operation of the revision.
		String sql = "SELECT OPER_UPDT_NO, STEP_KEY, STEP_UPDT_NO FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_KEY = ? AND STEP_NO = ? ";
		// Revision keys, operation key, step number.
		return queryForMap(sql, params(planId, planVersion, planRevision, planAlterations, operationKey, stepNumber));
	}

	@Override
	public List selectOperationItems(String orderId, Number operationKey, Number stepKey) {
		// Every column of every part of the order step, slide ids untouched.
		return queryForList("SELECT * FROM SFWID_OPER_ITEMS WHERE " + ORDER_STEP, params(orderId, operationKey, stepKey));
	}

	/**
	 * The operation and step numbers of a step in the plan revision; throws
	 * EmptyResultDataAccessException when it is not there.
	 */
	@Override
	public Map<String, Object> selectOperationStepNumbers(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, Number stepKey) {
		// Reads the numbers the revision gives the step.
		String sql = "SELECT OPER_NO, STEP_NO FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_KEY = ? AND STEP_KEY = ? ";
		// Revision keys, then operation and step key.
		return queryForMap(sql, params(planId, planVersion, planRevision, planAlterations, operKey, stepKey));
	}

	@Override
	public List selectOperationText(String objTableKey, Number objAbsColnKey, Number refIntKey, Number revColnKey,
			Number revColnKey2) {
		// Throws every time.
		throw notSupported("selectOperationText");
	}

	@Override
	public List selectOperationTextSubVariable(String objTableKey, Number updateNo, Number optnKey,
			Number partNumber, Number bomAlternateNumber) {
		// Not served; throws.
		throw notSupported("selectOperationTextSubVariable");
	}

	@Override
	public String selectOrderId(String createdByField) {
		// Throws at once.
		throw notSupported("selectOrderId");
	}

	/**
	 * The parts of the plan revision with the reference designator whose part flags differ from the
	 * given ones.
	 */
	@Override
	public List selectPartDescription(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String tempReferenceDesignation, String serialFlag, String lotFlag, String spoolFlag,
			String expirationFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag) {
		// Null columns are read as 'N' through COALESCE, and empty or null arguments become "N"
		// below, so a stored null and a passed "" count as equal. A part is returned when any one
		// of its eight flags differs, e.g. stored SERIAL_FLAG 'Y' against a null argument.
		String sql = "SELECT R.OPER_NO, R.STEP_NO, I.ITEM_ID, I.ORIENTATION_FLAG, I.PART_DAT_COL_ID, I.PLAN_ID, I.OPER_KEY, I.STEP_KEY, "
				+ "I.STEP_UPDT_NO FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND I.PLAN_ID = R.PLAN_ID AND I.OPER_KEY = R.OPER_KEY "
				+ "AND I.STEP_KEY = R.STEP_KEY AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND I.REF_DES = ? AND (COALESCE(I.SERIAL_FLAG, 'N') <> ? "
				+ "OR COALESCE(I.LOT_FLAG, 'N') <> ? OR COALESCE(I.SPOOL_FLAG, 'N') <> ? OR COALESCE(I.EXP_FLAG, 'N') <> ? "
				+ "OR COALESCE(I.OPT_DC1_FLAG, 'N') <> ? OR COALESCE(I.OPT_DC2_FLAG, 'N') <> ? OR COALESCE(I.OPT_DC3_FLAG, 'N') <> ? "
				+ "OR COALESCE(I.OPT_DC4_FLAG, 'N') <> ?) ";
		// The flags bind in SQL order serial, lot, spool, expiration, then the four data
		// collection flags.
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, tempReferenceDesignation,
				StringUtils.defaultIfEmpty(serialFlag, "N"), StringUtils.defaultIfEmpty(lotFlag, "N"),
				StringUtils.defaultIfEmpty(spoolFlag, "N"), StringUtils.defaultIfEmpty(expirationFlag, "N"),
				StringUtils.defaultIfEmpty(optionalDc1Flag, "N"), StringUtils.defaultIfEmpty(optionalDc2Flag, "N"),
				StringUtils.defaultIfEmpty(optionalDc3Flag, "N"), StringUtils.defaultIfEmpty(optionalDc4Flag, "N")));
	}

	/**
	 * The part flags of the parts with the reference designator in the other steps of the plan
	 * revision; the given flags when there is none.
	 */
	@Override
	public Map<String, Object> selectOtherOperationsInformation(String destinationPlanId,
			Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations,
			Number newOperationKey, Number toStepKey, String referenceDesignation, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag) {
		// NOT (R.OPER_KEY = ? AND R.STEP_KEY = ?) leaves out only that one step; other steps of
		// the same operation still count.
		String sql = "SELECT " + alias("I.", ITEM_FLAGS) + " FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R WHERE R.PLAN_ID = ? "
				+ "AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND I.PLAN_ID = R.PLAN_ID "
				+ "AND I.OPER_KEY = R.OPER_KEY AND I.STEP_KEY = R.STEP_KEY AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND I.REF_DES = ? "
				+ "AND NOT (R.OPER_KEY = ? AND R.STEP_KEY = ?) ";
		// Revision keys, designator, then the operation and step to leave out.
		return rowOrFlags(sql, params(destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations,
				referenceDesignation, newOperationKey, toStepKey), serialFlag, lotFlag, expirationFlag, spoolFlag,
						optionalDc1Flag,
				optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
	}

	@Override
	public Map<String, Object> selectPlannedInformation(String objTableKey, Number objAbsColnKey,
			Number objForColnKey, Number refIntKey, Number objForCoInKey) {
		// Throws every time.
		throw notSupported("selectPlannedInformation");
	}

	/**
	 * The planned work location of the operation with the number in the plan revision; throws
	 * EmptyResultDataAccessException when it is not there.
	 */
	@Override
	public Map<String, Object> selectPlannedWorkLocation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		// The operation found by number in the revision, its description taken at the update the
		// revision lists.
		String sql = "SELECT D.PLND_LOCATION_ID, D.PLND_DEPARTMENT_ID, D.PLND_CENTER_ID FROM SFPL_OPERATION_REV R, SFPL_OPERATION_DESC D "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_NO = ? "
				+ "AND D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY AND D.OPER_UPDT_NO = R.OPER_UPDT_NO ";
		// Revision keys, then the operation number.
		return queryForMap(sql, params(planId, planVersion, planRevision, planAlterations, operationNumber));
	}

	/**
	 * The step numbers of the operation with the number in the plan revision.
	 */
	@Override
	public List selectPlanOperationSteps(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNoElement) {
		// One row per step of the operation, in STEP_NO order.
		String sql = "SELECT STEP_NO, STEP_KEY, STEP_UPDT_NO FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_NO = ? ORDER BY STEP_NO ";
		// Revision keys, then the operation number.
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, operationNoElement));
	}

	@Override
	public Map<String, Object> selectPlanStepInformation(String objTableKey, Number objAbsColnKey,
			Number operationKey, Number partNumber, Number index, Number stepKey) {
		// Not served; throws.
		throw notSupported("selectPlanStepInformation");
	}

	@Override
	public int selectStepCount(String objTableKey, Number objAbsColnKey, Number stepKey, Number planStep,
			String intKeyKbkey) {
		// Throws at once.
		throw notSupported("selectStepCount");
	}

	@Override
	public Map<String, Object> selectStepDataCollection(String objTableKey, Number objAbsColnKey, Number stepKey,
			Number fKRevColnKey, String seqId) {
		// Throws; the keyed overload below runs SQL.
		throw notSupported("selectStepDataCollection");
	}

	/**
	 * The data collections of the step update, each with its limits and target (SFPL_STEP_DAT_COL_LIMIT).
	 */
	@Override
	public List selectStepDataCollectionInformation(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo) {
		// LEFT OUTER JOIN keeps collections without limits, with null limit columns; a collection
		// with several limit rows appears once per limit.
		return queryForList("SELECT S.*, L.UPPER_LIMIT, L.LOWER_LIMIT, L.TARGET_VALUE FROM SFPL_STEP_DAT_COL S LEFT OUTER JOIN "
				+ "SFPL_STEP_DAT_COL_LIMIT L ON L.PLAN_ID = S.PLAN_ID AND L.OPER_KEY = S.OPER_KEY AND L.STEP_KEY = S.STEP_KEY AND "
				+ "L.STEP_UPDT_NO = S.STEP_UPDT_NO AND L.DAT_COL_ID = S.DAT_COL_ID WHERE " + SOURCE_STEP + "ORDER BY S.DISPLAY_LINE_NO ",
				params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo));
	}

	@Override
	public Map<String, Object> selectStepDataCollectionLimit(String objTableKey, Number objAbsColnKey,
			Number stepKey, Number fKRevColnKey, String refindex, String seqId) {
		// Throws every time.
		throw notSupported("selectStepDataCollectionLimit");
	}

	@Override
	public int selectStepDescriptionCount(String objectId, Number planStepIntKey, Number refRevisionKey) {
		// Not served here.
		throw notSupported("selectStepDescriptionCount");
	}

	@Override
	public boolean selectStepExists(String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperNo, String toStepNo) {
		// Finds the step by operation and step number in the revision.
		return exists("SELECT 1 FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_NO = ? AND STEP_NO = ? ",
				params(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperNo, toStepNo));
	}

	/**
	 * The step with the operation and step numbers in the plan revision (plan, operation and step
	 * updates and keys) and the state of its step update (STEP_STATE).
	 */
	@Override
	public List<Map<String, Object>> selectStepHeaderInformation(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber, String stepNumber) {
		// The scalar subquery returns the state of the step update the revision uses, or null when
		// that description is missing.
		String sql = "SELECT PLAN_UPDT_NO, OPER_KEY, OPER_UPDT_NO, STEP_KEY, STEP_UPDT_NO, REV_LOCK_STATE, (SELECT D.STEP_STATE "
				+ "FROM SFPL_STEP_DESC D WHERE D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY AND D.STEP_KEY = R.STEP_KEY "
				+ "AND D.STEP_UPDT_NO = R.STEP_UPDT_NO) AS STEP_STATE FROM SFPL_STEP_REV R WHERE " + PLAN_REV
				+ "AND OPER_NO = ? AND STEP_NO = ? ";
		// A list, not a map, so an absent step yields an empty list instead of an exception.
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, operationNumber,
				stepNumber));
	}

	/**
	 * The step with the operation and step numbers in the plan revision, with its description.
	 */
	@Override
	public List selectStepInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperNo, String fromStepNo) {
		// R supplies operation key and update and the hide flag; D.* adds every column of the
		// linked step update.
		String sql = "SELECT R.OPER_KEY, R.OPER_UPDT_NO, R.HIDE_STEP_WITHOUT_PART_FLAG, D.* FROM SFPL_STEP_REV R, SFPL_STEP_DESC D "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_NO = ? "
				+ "AND R.STEP_NO = ? AND D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY AND D.STEP_KEY = R.STEP_KEY "
				+ "AND D.STEP_UPDT_NO = R.STEP_UPDT_NO ";
		// Revision keys, then operation and step number.
		return queryForList(sql, params(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
				fromOperNo, fromStepNo));
	}

	/**
	 * The parts of a step update (optionally of one instruction reference), with the BOM component
	 * each comes from.
	 */
	@Override
	public List selectStepItems(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo,
			String refId) {
		// Both joins are outer, so parts without a BOM component still come back with null BOM
		// columns.
		String sql = "SELECT S.*, C.BOM_LINE_ID, C.ITEM_ID AS MBOM_ITEM_ID, M.ITEM_SUBTYPE AS MBOM_ITEM_SUBTYPE "
				+ "FROM SFPL_STEP_ITEMS S LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON C.BOM_COMP_ID = S.BOM_COMP_ID "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = C.ITEM_ID WHERE " + SOURCE_STEP;
		// Null and empty refId both return every part of the step update.
		if (StringUtils.isNotEmpty(refId)) {
			// The reference is bound after the four step keys.
			return queryForList(sql + "AND S.REF_ID = ? ", params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, refId));
		}
		// Without a reference, only the step keys are bound.
		return queryForList(sql, params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo));
	}

	@Override
	public List selectStepKeysAndUpdateNumbers(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, String stepNumber) {
		// Every key and update the revision gives a step number in that operation.
		String sql = "SELECT STEP_KEY, STEP_UPDT_NO FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_KEY = ? AND STEP_NO = ? ";
		// Revision keys, operation key, step number.
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, operKey, stepNumber));
	}

	@Override
	public int selectStepNumberCount(String objTableKey, Number objAbsColnKey, Number stepKey, Number planStep,
			String intKeyKbkby, String bomNo) {
		// Throws every time.
		throw notSupported("selectStepNumberCount");
	}

	@Override
	public boolean selectStepNumberExistsForOperationKey(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, String stepNo) {
		// One matching row suffices; the step number is compared within one operation.
		return exists("SELECT 1 FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_KEY = ? AND STEP_NO = ? ",
				params(planId, planVersion, planRevision, planAlterations, operationKey, stepNo));
	}

	/**
	 * The hypertext references of a text of a step update.
	 */
	@Override
	public List selectStepReferenceText(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String textType) {
		// Rows for one text type, with the object id also as SLIDE_OBJECT_ID.
		String sql = "SELECT OBJECT_TYPE, OBJECT_ID, OBJECT_ID AS SLIDE_OBJECT_ID, OBJECT_NAME, REF_ID, BLOCK_ID, URL_PARAMS, URL_PREFIX, "
				+ "URL_SUFFIX FROM SFFND_HTREF_STEP_TEXT WHERE " + STEP + "AND TEXT_TYPE = ? ";
		// Values follow STEP, then the text type.
		return queryForList(sql, params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, textType));
	}

	@Override
	public int selectStepRevisionCount(String objectId, Number stepKey, Number planStep, Number revColn) {
		// Not served; throws.
		throw notSupported("selectStepRevisionCount");
	}

	@Override
	public List selectSteps(String objTableKey, Number objAbsColnKey, Number operationKey, Number fKRevColnKey) {
		// Throws every time.
		throw notSupported("selectSteps");
	}

	@Override
	public List selectSteps(String objTableKey, Number operationKey, Number fKRevColnKey, Number focusStep,
			String seq) {
		// No query for this signature.
		throw notSupported("selectSteps");
	}

	@Override
	public List selectSteps(String createdById, Number lastModifiedBy, Number createdByField, Number objectId,
			String updateNo, boolean refRevisionKey) {
		// Throws at once.
		throw notSupported("selectSteps");
	}

	@Override
	public List selectSteps(String objTable, Number intKey, Number operationKey, Number operationRevisionKey,
			Number focusStep) {
		// Not served here.
		throw notSupported("selectSteps");
	}

	@Override
	public List selectStepText(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber) {
		// Every text type of the step update with its text.
		return queryForList("SELECT TEXT_TYPE, TEXT FROM SFPL_STEP_TEXT WHERE " + STEP, params(planId, operationKey, stepKey, stepUpdateNumber));
	}

	/**
	 * The BOM lines of a step update placed by the instruction reference, with the part of each line.
	 */
	@Override
	public List selectStepLines(String sourcePlanId, Number sourceOperationKey, Number sourceStepKey,
			Number sourceStepUpdateNumber, String sourceReferenceId) {
		// The outer join keeps lines whose standard item has no master row, with null part
		// columns.
		String sql = "SELECT L.*, M.PART_NO, M.PART_CHG, M.ITEM_ID FROM SFPL_STEP_BOM_LINES L "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = L.STD_ITEM_ID WHERE L.PLAN_ID = ? AND L.OPER_KEY = ? "
				+ "AND L.STEP_KEY = ? AND L.STEP_UPDT_NO = ? AND L.REF_ID = ? ";
		// Values follow the step keys and reference.
		return queryForList(sql, params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber,
				sourceReferenceId));
	}

	@Override
	public List selectStepText(String objTableKey, Number objAbsColnKey, Number objColnKey, Number revColnKey,
			Number stepRevisionKey, Number fKRevColnKey) {
		// Throws every time.
		throw notSupported("selectStepText");
	}

	@Override
	public List selectSteptextSubVariables(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo, String textType) {
		// Every column of the plan step's variables for one text type.
		return queryForList("SELECT * FROM SFPL_STEP_TEXT_SUBVAR WHERE " + STEP + "AND TEXT_TYPE = ? ",
				params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, textType));
	}

	@Override
	public List selectStepTextSubVariables(String fromOrderId, Number fromOperationKey, Number fromStepKey,
			String textType) {
		// Order-side twin of the query above, keyed by ORDER_STEP.
		return queryForList("SELECT * FROM SFWID_OPER_TEXT_SUBVAR WHERE " + ORDER_STEP + "AND TEXT_TYPE = ? ",
				params(fromOrderId, fromOperationKey, fromStepKey, textType));
	}

	@Override
	public int selectStepTextVariableCount(String objTableKey, Number objAbsColnKey, Number fKRevColnKey,
			Number stepKey, String lookupId, String border) {
		// Throws at once.
		throw notSupported("selectStepTextVariableCount");
	}

	@Override
	public String selectStepTitle(String objTableKey, Number revKey, Number objMastTbKey, Number objMastColId) {
		// Not served; throws.
		throw notSupported("selectStepTitle");
	}

	/**
	 * The update of a step in the plan revision; throws EmptyResultDataAccessException when the step
	 * is not there.
	 */
	@Override
	public Map<String, Object> selectStepUpdateNumber(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operKey, Number stepKey, boolean refRevisionKey) {
		// Reads the update the revision links; refRevisionKey plays no part in the query.
		String sql = "SELECT STEP_UPDT_NO FROM SFPL_STEP_REV WHERE " + PLAN_REV + "AND OPER_KEY = ? AND STEP_KEY = ? ";
		return queryForMap(sql, params(planId, planVersion, planRevision, planAlterations, operKey, stepKey));
	}

	/**
	 * The step of an order operation with the operation and step numbers; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectWidOperationInformation(String fromOrderId, String fromOperationNumber,
			String stepNumber) {
		// SFWID_OPER_DESC rows are found by operation and step number; the keys come back for
		// later copies.
		String sql = "SELECT ORDER_ID, OPER_KEY, STEP_KEY, OPER_NO, STEP_NO, TITLE, STDOPER_OBJECT_ID FROM SFWID_OPER_DESC "
				+ "WHERE ORDER_ID = ? AND OPER_NO = ? AND STEP_NO = ? ";
		// Order id, operation number, step number.
		return queryForMap(sql, params(fromOrderId, fromOperationNumber, stepNumber));
	}

	/**
	 * The texts of an order step (TEXT_TYPE, TEXT), one row per text type: its callers copy each once and read its
	 * hypertext references on their own (selectHtReferenceValues).
	 */
	@Override
	public List selectWidOperationText(String fromOrderId, Number fromOperationKey, Number fromStepKey) {
		// Every text type of the order step.
		String sql = "SELECT T.TEXT_TYPE, T.TEXT FROM SFWID_OPER_TEXT T WHERE T.ORDER_ID = ? AND T.OPER_KEY = ? AND T.STEP_KEY = ? ";
		// Order keys in order.
		return queryForList(sql, params(fromOrderId, fromOperationKey, fromStepKey));
	}

	/**
	 * Sets the part flags of the parts of a step update with the reference designator.
	 */
	@Override
	public int updateFlags(String referenceDesignation, String serialFlag, String lotFlag, String expirationFlag,
			String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag, String destinationPlanId, Number newOperationKey, Number toStepKey,
			Number toStepUpdateNo, String uidItemFlag, String uidEntryName) {
		// ITEM_FLAGS.replace(",", " = ?,") plus " = ?" turns "SERIAL_FLAG, LOT_FLAG, ..." into
		// "SERIAL_FLAG = ?, LOT_FLAG = ?, ..., OPT_DC4_FLAG = ?": eight markers in ITEM_FLAGS
		// order. Every part of the step update with that designator changes.
		String sql = "UPDATE SFPL_STEP_ITEMS SET " + ITEM_FLAGS.replace(",", " = ?,") + " = ?, UID_ITEM_FLAG = ?, UID_ENTRY_NAME = ?, "
				+ "UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE " + STEP + "AND REF_DES = ? ";
		// Flags bind in ITEM_FLAGS order: serial, lot, expiration, spool, then the four data
		// collection flags.
		return update(sql, params(serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag,
				optionalDc3Flag,
				optionalDc4Flag, uidItemFlag, uidEntryName, ContextUtil.getUsername(), "UPDATED", destinationPlanId, newOperationKey,
				toStepKey, toStepUpdateNo, referenceDesignation));
	}

	/**
	 * Turns the orientation flag of the parts of a step update with the reference designator from
	 * oldFlag to newFlag.
	 */
	@Override
	public int updateOrientationFlag(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceDesignation, String newFlag, String oldFlag) {
		// Only parts whose flag equals oldFlag change; a null oldFlag matches nothing, since =
		// NULL is never true in SQL.
		String sql = "UPDATE SFPL_STEP_ITEMS SET ORIENTATION_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + STEP + "AND REF_DES = ? AND ORIENTATION_FLAG = ? ";
		// New flag, user, "UPDATED", step keys, designator, old flag.
		return update(sql, params(newFlag, ContextUtil.getUsername(), "UPDATED", planId, operationKey, stepKey, stepUpdateNumber, referenceDesignation, oldFlag));
	}

	/**
	 * Turns the orientation flag of the parts of a step update placed by the instruction reference
	 * from oldFlag to newFlag.
	 */
	@Override
	public int updateGridOrientationFlag(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId, String newFlag, String oldFlag) {
		// Same as the designator form, but parts are picked by instruction reference.
		String sql = "UPDATE SFPL_STEP_ITEMS SET ORIENTATION_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + STEP + "AND REF_ID = ? AND ORIENTATION_FLAG = ? ";
		// The reference is bound after the step keys.
		return update(sql, params(newFlag, ContextUtil.getUsername(), "UPDATED", planId, operationKey, stepKey, stepUpdateNumber, referenceId, oldFlag));
	}

	/**
	 * Turns the orientation flag of the parts of an order step with the reference designator from
	 * oldFlag to newFlag.
	 */
	@Override
	public int updateOrientationFlag(String orderId, Number operationKey, Number stepKey,
			String referenceDesignation, String newFlag, String oldFlag) {
		// Order-side version, keyed by ORDER_STEP.
		String sql = "UPDATE SFWID_OPER_ITEMS SET ORIENTATION_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + ORDER_STEP + "AND REF_DES = ? AND ORIENTATION_FLAG = ? ";
		// Only parts holding oldFlag are changed.
		return update(sql, params(newFlag, ContextUtil.getUsername(), "UPDATED", orderId, operationKey, stepKey, referenceDesignation, oldFlag));
	}

	/**
	 * Turns the orientation flag of the parts of an order step placed by the instruction reference
	 * from oldFlag to newFlag.
	 */
	@Override
	public int updateOrderGridOrientationFlag(String orderId, Number operationKey, Number stepKey,
			String referenceId, String newFlag, String oldFlag) {
		// Order parts picked by reference instead of designator.
		String sql = "UPDATE SFWID_OPER_ITEMS SET ORIENTATION_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + ORDER_STEP + "AND REF_ID = ? AND ORIENTATION_FLAG = ? ";
		// New flag, user, "UPDATED", order keys, reference, old flag.
		return update(sql, params(newFlag, ContextUtil.getUsername(), "UPDATED", orderId, operationKey, stepKey, referenceId, oldFlag));
	}

	@Override
	public int updateItemInStep(Number currentUpdateNumber, String refClassToExt, String refClassFromExt,
			String refPartPlnt, String refECORefAuth, String refObjectId, String refObjectKey, String refNumber,
			String refNumIndicator, String refCreatedById, String refTimeCreated, Number refQuantity,
			String refModifiedById, String refTimeModified, String refPartName, String refUOMCode,
			String refFlagCoilmmAuth, String refMMBOMLNo, String refMMBOMNoAuth, Number refSeq, Number refMainFlag,
			String refTALNoAuth, String refTATRefStrAuth, String refTypeFlagAuth, String refNotesAuth,
			String refFlagOptional, String refRequirementAuth, String refInstructionAuth, String refEffectivityAuth,
			Number refFlagLot, Number refTypeLotAuth, Number refMainFlagAuth, String refRelationshipAuth,
			String refStatusAuth, String refRepairCodeAuth, String refObsoleteAuth, String refQtyEffPerAuth,
			String refObjectIdItem, String refModifiedByIdItem, String refCreatedByIdItem,
			String refOwnerGroupIdItem, String refClassNameItem, String refDescriptionItem, String refTypeNameItem,
			Number refPlantFlagAuth, Number refNonStockFlag, Number refBomLineNoAuth, Date refTimeCreatedItem,
			Date refTimeModifiedItem, Date refTimeCreatedBOMAuth, Date refPurchaseLineCompDateAuth,
			Date refTimeCreatedAuth, String refStatusValueItem, String refStatusNameAuth, String refReasonNameAuth,
			String refReasonValueItem, String refRevisionItem, String refFullDescriptionItem,
			String refObsoleteForAuth, String refIntKey, String refIntKeyAuth, String refState, String refPartUOM,
			String refPartFamily, String refProductFamily, String refTDLink, String refTDReferenceText,
			String refObjectIdCreator, String refObjectIdCreatorPerson, String refPlantBType,
			Date refTimeModifiedAuth, Date refProductApDateAuth, String refUOMCodeBType, String refSRDLinkBType,
			String refDeptCodeForAuth, String refBomRemarkForAuth, String refUsgFlagForAuth,
			String refQtyEffMinForAuth, Number refLineNoAuth, String refImCategoryAuth, String refLineNoBOMAuth,
			String refPSNNoAuth, String refToolGrpClassAuth, String refqtyUsageForAuth) {
		// Throws every time.
		throw notSupported("updateItemInStep");
	}

	@Override
	public int updateOperationOptionalFlag(String objectID, Number objTableKey, Number objAbsColnKey) {
		// Not served; throws.
		throw notSupported("updateOperationOptionalFlag");
	}

	/**
	 * Updates the title and user fields of a step update.
	 */
	@Override
	public int updateStep(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String stepTitle, String ucfPlanStepVch1, String ucfPlanStepVch2, String ucfPlanStepVch3,
			String ucfPlanStepVch4, String ucfPlanStepVch5, Number ucfPlanStepNum1, Number ucfPlanStepNum2,
			String ucfPlanStepFlag1, String ucfPlanStepFlag2, String userName, String lastAction,
			String ucfPlanStepVch6, String ucfPlanStepVch7, String ucfPlanStepVch8, String ucfPlanStepVch9,
			String ucfPlanStepVch10, String ucfPlanStepVch11, String ucfPlanStepVch12, String ucfPlanStepVch13,
			String ucfPlanStepVch14, String ucfPlanStepVch15, Number ucfPlanStepNum3, Number ucfPlanStepNum4,
			Number ucfPlanStepNum5, Date ucfPlanStepDate1, Date ucfPlanStepDate2, Date ucfPlanStepDate3,
			Date ucfPlanStepDate4, Date ucfPlanStepDate5, String ucfPlanStepFlag3, String ucfPlanStepFlag4,
			String ucfPlanStepFlag5, String ucfPlanStepVch2551, String ucfPlanStepVch2552, String ucfPlanStepVch2553,
			String ucfPlanStepVch40001, String ucfPlanStepVch40002, Number executionOrder) {
		// The user and last action come from the arguments, not from the context; STEP_STATE,
		// STEP_NO and STDOPER_OBJECT_ID are left as they are.
		String sql = "UPDATE SFPL_STEP_DESC SET STEP_TITLE = ?, UCF_PLAN_STEP_VCH1 = ?, UCF_PLAN_STEP_VCH2 = ?, UCF_PLAN_STEP_VCH3 = ?, "
				+ "UCF_PLAN_STEP_VCH4 = ?, UCF_PLAN_STEP_VCH5 = ?, UCF_PLAN_STEP_NUM1 = ?, UCF_PLAN_STEP_NUM2 = ?, "
				+ "UCF_PLAN_STEP_FLAG1 = ?, UCF_PLAN_STEP_FLAG2 = ?, UPDT_USERID = ?, LAST_ACTION = ?, "
				+ "UCF_PLAN_STEP_VCH6 = ?, UCF_PLAN_STEP_VCH7 = ?, UCF_PLAN_STEP_VCH8 = ?, UCF_PLAN_STEP_VCH9 = ?, "
				+ "UCF_PLAN_STEP_VCH10 = ?, UCF_PLAN_STEP_VCH11 = ?, UCF_PLAN_STEP_VCH12 = ?, UCF_PLAN_STEP_VCH13 "
				+ "= ?, UCF_PLAN_STEP_VCH14 = ?, UCF_PLAN_STEP_VCH15 = ?, UCF_PLAN_STEP_NUM3 = ?, "
				+ "UCF_PLAN_STEP_NUM4 = ?, UCF_PLAN_STEP_NUM5 = ?, UCF_PLAN_STEP_DATE1 = ?, UCF_PLAN_STEP_DATE2 = "
				+ "?, UCF_PLAN_STEP_DATE3 = ?, UCF_PLAN_STEP_DATE4 = ?, UCF_PLAN_STEP_DATE5 = ?, "
				+ "UCF_PLAN_STEP_FLAG3 = ?, UCF_PLAN_STEP_FLAG4 = ?, UCF_PLAN_STEP_FLAG5 = ?, "
				+ "UCF_PLAN_STEP_VCH255_1 = ?, UCF_PLAN_STEP_VCH255_2 = ?, UCF_PLAN_STEP_VCH255_3 = ?, "
				+ "UCF_PLAN_STEP_VCH4000_1 = ?, UCF_PLAN_STEP_VCH4000_2 = ? "
				+ ", TIME_STAMP = " + getTimestampFunction() + " WHERE " + STEP;
		// 38 SET values, then the four step keys.
		return update(sql, params(stepTitle, ucfPlanStepVch1, ucfPlanStepVch2, ucfPlanStepVch3, ucfPlanStepVch4,
				ucfPlanStepVch5,
				ucfPlanStepNum1, ucfPlanStepNum2, ucfPlanStepFlag1, ucfPlanStepFlag2, userName, lastAction,
				ucfPlanStepVch6, ucfPlanStepVch7, ucfPlanStepVch8, ucfPlanStepVch9, ucfPlanStepVch10,
				ucfPlanStepVch11, ucfPlanStepVch12, ucfPlanStepVch13, ucfPlanStepVch14, ucfPlanStepVch15,
				ucfPlanStepNum3, ucfPlanStepNum4, ucfPlanStepNum5, ucfPlanStepDate1, ucfPlanStepDate2,
				ucfPlanStepDate3, ucfPlanStepDate4, ucfPlanStepDate5, ucfPlanStepFlag3, ucfPlanStepFlag4,
				ucfPlanStepFlag5, ucfPlanStepVch2551, ucfPlanStepVch2552, ucfPlanStepVch2553,
				ucfPlanStepVch40001, ucfPlanStepVch40002, planId, operationKey, stepKey, stepUpdateNumber));
	}

	@Override
	public int updateStepDataCollection(String stepParameterAuth, String descriptionAuth, String decimalPlacesAuth,
			String specFlagAuth, String specOperatorAuth, String limitValueNominalAuth, Number limitValueAuth,
			String limitValueMinAuth, String limitValueMaxAuth, String limitValueUOMAuth, String minLimitValueAuth,
			Number refIntKey, Number refAbsColnKey, Number refIntKeyKBType, String maxLimitValueAuth,
			String inputTypeFlagAuth, String mandatoryFlagAuth, String subGroupSizeAuth, Number fKRevColnKey,
			String controlNumAuth, String controlFieldAuth, String xBarXAuth, String xBarLCLAuth, String xBarUCLAuth,
			String rangeRAuth, String rangeLCLAuth, String rangeUCLAuth, String automaticFlagAuth,
			String individualGAuth, String gUCLAuth, String gLCLAuth, String refAbsColnKey2, String objectID,
			String createdByID, String createdBy, Number fKOptnIntKey, Number fKItemIntKey, Number updateNumber,
			Number revisionKey, Number stepKey, Date timePerformed, Date timeCreated, Date timeModified,
			Date reworkCompDate, Date oflReworkCompDate, String decimalPlacesDS, String useSubScript,
			String isBuyoff, String partNumber, String operationCode, String culture, String decimalPlaces1,
			String decimalPlaces2, String decimalPlaces3, String decimalPlaces4, String decimalPlaces5,
			String indicator, String collectedDecimalPlaces) {
		// Throws every time.
		throw notSupported("updateStepDataCollection");
	}

	@Override
	public int updateStepDataCollectionLimit(String objTableKey, String nominalCountA, String minCountA,
			String maxCountA, String createdByA, Number objAbsColnKey, Number stepKey, Number revColnKey,
			String indexA, String sequenceIdA) {
		// Not served; throws.
		throw notSupported("updateStepDataCollectionLimit");
	}

	/**
	 * Sets the reference designator, part flags and optional flag of a part of a step update.
	 */
	@Override
	public void updateStepItemsFlags(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String partDatColId, String referenceDesignation, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag, String optionalFlag, String uidItemFlag,
			String uidEntryName) {
		// Same replace as in updateFlags, after REF_DES; one part is picked by PART_DAT_COL_ID.
		String sql = "UPDATE SFPL_STEP_ITEMS SET REF_DES = ?, " + ITEM_FLAGS.replace(",", " = ?,") + " = ?, OPTIONAL_FLAG = ?, "
				+ "UID_ITEM_FLAG = ?, UID_ENTRY_NAME = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE " + STEP + "AND PART_DAT_COL_ID = ? ";
		// The count is dropped, so a missing part passes unnoticed.
		update(sql, params(referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag,
				optionalDc2Flag,
				optionalDc3Flag, optionalDc4Flag, optionalFlag, uidItemFlag, uidEntryName, ContextUtil.getUsername(), "UPDATED", planId,
				operationKey, stepKey, stepUpdateNumber, partDatColId));
	}

	@Override
	public int updateStepNo(String objectId, Number seq, Number objTableKey, Number objAbsColnKey, String objectID) {
		// Throws every time.
		throw notSupported("updateStepNo");
	}

	@Override
	public int updateStepQATextToUpdated(String objTableKey, Number objAbsColnKey, Number revColnKey,
			Number stepRevisionKey) {
		// Not served here.
		throw notSupported("updateStepQATextToUpdated");
	}

	@Override
	public int updateStepRevisionState(String objectID, Number seq, Number objTableKey, Number objAbsColnKey,
			String objectId) {
		// Throws at once.
		throw notSupported("updateStepRevisionState");
	}

	/**
	 * Sets the state (IN EDIT, NO EDIT) of the step update.
	 */
	@Override
	public int updateStepState(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String stepState) {
		// Only the state changes; UPDT_USERID, TIME_STAMP and LAST_ACTION keep their old values.
		return update("UPDATE SFPL_STEP_DESC SET STEP_STATE = ? WHERE PLAN_ID = ? AND OPER_KEY = ? AND STEP_KEY = ? AND STEP_UPDT_NO = ? ",
				params(stepState, planId, operationKey, stepKey, stepUpdateNumber));
	}

	/**
	 * Sets a text of a step update, adding it when the step has none of that type.
	 */
	@Override
	public void updateStepTextInformation(String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String textType, String stepText) {
		// The update is tried first; the text type picks the row within the step update.
		String sql = "UPDATE SFPL_STEP_TEXT SET TEXT = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE " + STEP + "AND TEXT_TYPE = ? ";
		// The count tells whether a text of that type existed.
		int rows = update(sql, params(stepText, ContextUtil.getUsername(), "UPDATED", toPlanId, toOperKey, toStepKey, toStepUpdateNo,
				textType));
		// Zero rows means no text of that type, so one is added; more than one row would all have
		// been updated.
		if (rows == 0) {
			// Added with LAST_ACTION "INSERTED" instead of "UPDATED".
			insertRow("SFPL_STEP_TEXT", "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, TEXT_TYPE, TEXT, UPDT_USERID, LAST_ACTION", toPlanId,
					toOperKey, toStepKey, toStepUpdateNo, textType, stepText, ContextUtil.getUsername(), "INSERTED");
		}
	}

	/**
	 * Sets a text of a step update that exists.
	 */
	@Override
	public void updateStepTextInformationOnly(String toPlanId, Number toOperKey, Number toStepKey,
			Number toStepUpdateNo, String textType, String stepText) {
		// Same update as above, without the insert fallback.
		String sql = "UPDATE SFPL_STEP_TEXT SET TEXT = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE " + STEP + "AND TEXT_TYPE = ? ";
		// A missing text leaves the table unchanged and raises nothing.
		update(sql, params(stepText, ContextUtil.getUsername(), "UPDATED", toPlanId, toOperKey, toStepKey, toStepUpdateNo, textType));
	}

	@Override
	public int updateStepTextToNull(String objTableKey, Number objAbsColnKey, Number stepKey, Number fKRevColnKey,
			String text) {
		// Throws every time.
		throw notSupported("updateStepTextToNull");
	}

	@Override
	public int updateStepTextVariable(String objTableKey, String objAbsColnKey, Number objColnKey, Number intKey,
			Number objColnKey2, String intKey2, String objectId) {
		// Not served; throws.
		throw notSupported("updateStepTextVariable");
	}

	/**
	 * Moves the step in the plan revision to another update of the step.
	 */
	@Override
	public int updateStepUpdateNumber(Number stepUpdateNumber, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, Number stepKey) {
		// Points the revision's step at another update; the updates themselves are untouched.
		String sql = "UPDATE SFPL_STEP_REV SET STEP_UPDT_NO = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + PLAN_REV + "AND OPER_KEY = ? AND STEP_KEY = ? ";
		// The new update number comes first, then user, "UPDATED" and the six revision and step
		// keys.
		return update(sql, params(stepUpdateNumber, ContextUtil.getUsername(), "UPDATED", planId, planVersion, planRevision,
				planAlterations, operationKey, stepKey));
	}

	@Override
	public int updateStepRevHideStepWithoutPartsFlag(String refUpdatedById, String refAbsColnKey, Number refIntKey,
			Number refUpdateNumber, Number intKey, Number intKeyKbkey, Number refRevisionKey) {
		// Throws at once.
		throw notSupported("updateStepRevHideStepWithoutPartsFlag");
	}

	@Override
	public int updateToolInStep(String objTableKey, Number objAbsColnKey, Number stepKey, Number updateNumber,
			String itemNo, String refStatus, String refNameAuth, String refDcnoAuth, String refStatusNameAuth,
			String refDescription, Number fKRevColnKey, String refMMSlcNoAuth, String refPlmNumberAuth,
			String refTLCAuth, String refToolQtyMTS, Number refQuantityFromNUSKAuth, Date refTimeModifiedBOMAuth,
			String createdBy, String refDescriptionAuth, String refSrCodeAuth, String refAltSeqAuth,
			String refUtoolsetterAuth, String refUallowanceAuth, String refUtoleranceAuth, String refUtoolAuth,
			String refUComponentAuth, String refMEMOUserAuth, String refActivateFlagAuth, String refPlantAuth,
			String plmCodeAuth, String refClassNamePP, String refVersionNumberPP, Number refDigitPP,
			Number refKyoshuNoPP, Number refUnitQuantityPP, Number refNomxPSN, Date refTimeModifiedPP,
			Date refTimeCreatedPP, Date refTimeCreatedBOMAuth, Date refTimeModifiedEP, String refProductAreaNamePP,
			String refNominalValuePP, String refProductGroupPP, String pplistIdPP, String refMMSlcNoPIP,
			String itemNoPIP, String refQuantityStr, String refLevelPIP, String refPStatePIP,
			Number refQuantityCreationType, String refEquipmentAmountCreationType) {
		// Not served; throws.
		throw notSupported("updateToolInStep");
	}

	@Override
	public int updateToolInStep(String objTableKey, Number objAbsColnKey, Number stepKey, Number updateNumber,
			String itemNo, String refStatus, String refNameAuth, String refDcnoAuth, String refStatusNameAuth,
			String refDescription, String itemCodePIP, Number fKRevColnKey, String refMMSlcNoAuth,
			String refPlmNumberAuth, String refTLCAuth, String refToolQtyMTS, Number refQuantityFromNUSKAuth,
			Date refTimeModifiedBOMAuth, String createdBy, String refDescriptionAuth, String refSrCodeAuth,
			String refAltSeqAuth, String refUtoolsetterAuth, String refUallowanceAuth, String refUtoleranceAuth,
			String refUtoolAuth, String refUComponentAuth, String refMEMOUserAuth, String refActivateFlagAuth,
			String refPlantAuth, String plmCodeAuth, String refClassNamePP, String refVersionNumberPP,
			Number refDigitPP, Number refKyoshuNoPP, Number refUnitQuantityPP, Number refNomxPSN,
			Date refTimeModifiedPP, Date refTimeCreatedPP, Date refTimeCreatedBOMAuth, Date refTimeModifiedEP,
			String refProductAreaNamePP, String refNominalValuePP, String refProductGroupPP, String pplistIdPP,
			String refMMSlcNoPIP, String itemNoPIP, String refQuantityStr, String refLevelPIP, String refPStatePIP,
			Number refQuantityCreationType, String refEquipmentAmountCreationType, String refUomcodePIP) {
		// Throws every time.
		throw notSupported("updateToolInStep");
	}

	/**
	 * Whether the step with the numbers in the plan revision has a part from the BOM component (and,
	 * when given, with the reference designator).
	 */
	@Override
	public boolean selectStepItemsExists(String planId, Number planVersion, Number planRevision,
			Number planAlteration, String operationNumber, String stepNumber, String bomCompId, String lineKind,
			String referenceDesignation) {
		// StringBuffer and a value list grow together, so an optional condition adds its marker
		// and value in step.
		StringBuffer sql = new StringBuffer("SELECT 1 FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_NO = ? AND R.STEP_NO = ? AND I.PLAN_ID = R.PLAN_ID "
				+ "AND I.OPER_KEY = R.OPER_KEY AND I.STEP_KEY = R.STEP_KEY AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND I.BOM_COMP_ID = ? ");
		// The seven fixed values, in marker order.
		List<Object> values = new ArrayList<Object>();
		values.add(planId);
		values.add(planVersion);
		values.add(planRevision);
		values.add(planAlteration);
		values.add(operationNumber);
		values.add(stepNumber);
		values.add(bomCompId);
		// Null and empty designators both skip the filter; lineKind is not bound.
		if (StringUtils.isNotEmpty(referenceDesignation)) {
			// Appended after the BOM component test, so its value goes last.
			sql.append("AND I.REF_DES = ? ");
			values.add(referenceDesignation);
		}
		// One matching part suffices.
		return exists(sql.toString(), params(values));
	}

	@Override
	public int updateStepText(String createdByField, String objectID, Number updateNumber, Number lastRevisionKey,
			Number revColnKey, String modifiedByID) {
		// Throws every time.
		throw notSupported("updateStepText");
	}

	@Override
	public boolean selectStepBuyoffExists(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String buyoffId, String referenceId) {
		// Both the buyoff id and the reference must match.
		return exists("SELECT 1 FROM SFPL_STEP_BUYOFF WHERE " + STEP + "AND BUYOFF_ID = ? AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, buyoffId, referenceId));
	}

	@Override
	public int deleteStepBuyoff(String objTableKey, Number objAbsColnKey, Number stepKey, Number revisionKey,
			String createdById, String objectD) {
		// Not served; throws.
		throw notSupported("deleteStepBuyoff");
	}

	@Override
	public void insertStepText(String objectId, Number revisionKey, Number abcoinKey, Number updateNumber,
			String objTable, String createdByField, String createdById) {
		// Throws at once.
		throw notSupported("insertStepText");
	}

	/**
	 * The update of the operation in the plan revision; null when it is not there.
	 */
	@Override
	public Number selectOperationUpdateNumber(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {
		// Reads the operation update the revision links.
		String sql = "SELECT OPER_UPDT_NO FROM SFPL_OPERATION_REV WHERE " + PLAN_REV + "AND OPER_KEY = ? ";
		// Read through its column name.
		return (Number) firstValue(sql, params(planId, planVersion, planRevision, planAlterations, operationKey), "OPER_UPDT_NO");
	}

	/**
	 * Adds a copied part to a step update (refPlmNumberSuffix is the user).
	 */
	@Override
	public void insertStepItems(String toPlanId, Number toOperKey, Number toStepKey, Number toStepUpdateNo,
			String partDatColId, String itemId, String partRefId, String partBlockId, String partSuspectFlag,
			Number itemQuantity, String refPlmNumberSuffix, String itemNotes, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String findNumber, String referenceDesignation,
			Number refDesPreferenceRank, String partAction, String optionalDcFlag1, String optionalDcFlag2,
			String optionalDcFlag3, String optionalDcFlag4, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1,
			String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String partOrientationFlag,
			String partCrossOrderFlag, String overConsumptionFlag, String itemCategory, String storeLocation,
			String unloadingPoint, String newOptionalFlag, String ucfPlanItemVch6, String ucfPlanItemVch7,
			String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15,
			Number ucfPlanItemNum3, Number ucfPlanItemNum4, Number ucfPlanItemNum5, Date ucfPlanItemDate1,
			Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5,
			String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551,
			String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001,
			String ucfPlanItemVch40002, String slideEmbeddedRefId, String slideId, String uom, String removeAction,
			String utilizationRule, String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate,
			String partNumber, String partChange, String securityGroup, String itemSubtype, String partTitle,
			String standardPartFlag, Number displayLineNumber, String bomLineNumber, String phantomParent,
			String replacementPartNo, String replacementPartRev, String bomCompId, String authoredFromFlag) {
		// 92 names, starting with the step keys; LAST_ACTION closes the list and gets "COPIED"
		// below.
		String columns = "PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, PART_DAT_COL_ID, ITEM_ID, REF_ID, BLOCK_ID, "
				+ "SUSPECT_FLAG, ITEM_QTY, UPDT_USERID, ITEM_NOTES, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, "
				+ "FIND_NO, REF_DES, REF_DES_PREF_RANK, PART_ACTION, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, "
				+ "OPT_DC4_FLAG, UCF_PLAN_ITEM_VCH1, UCF_PLAN_ITEM_VCH2, UCF_PLAN_ITEM_VCH3, UCF_PLAN_ITEM_VCH4, "
				+ "UCF_PLAN_ITEM_VCH5, UCF_PLAN_ITEM_FLAG1, UCF_PLAN_ITEM_FLAG2, UCF_PLAN_ITEM_NUM1, "
				+ "UCF_PLAN_ITEM_NUM2, ORIENTATION_FLAG, CROSS_ORDER_FLAG, OVER_CONSUMPTION_FLAG, ITEM_CATEGORY, "
				+ "STORE_LOC, UNLOADING_POINT, OPTIONAL_FLAG, UCF_PLAN_ITEM_VCH6, UCF_PLAN_ITEM_VCH7, "
				+ "UCF_PLAN_ITEM_VCH8, UCF_PLAN_ITEM_VCH9, UCF_PLAN_ITEM_VCH10, UCF_PLAN_ITEM_VCH11, "
				+ "UCF_PLAN_ITEM_VCH12, UCF_PLAN_ITEM_VCH13, UCF_PLAN_ITEM_VCH14, UCF_PLAN_ITEM_VCH15, "
				+ "UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4, UCF_PLAN_ITEM_NUM5, UCF_PLAN_ITEM_DATE1, "
				+ "UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3, UCF_PLAN_ITEM_DATE4, UCF_PLAN_ITEM_DATE5, "
				+ "UCF_PLAN_ITEM_FLAG3, UCF_PLAN_ITEM_FLAG4, UCF_PLAN_ITEM_FLAG5, UCF_PLAN_ITEM_VCH255_1, "
				+ "UCF_PLAN_ITEM_VCH255_2, UCF_PLAN_ITEM_VCH255_3, UCF_PLAN_ITEM_VCH4000_1, UCF_PLAN_ITEM_VCH4000_2, "
				+ "SLIDE_EMBEDDED_REF_ID, SLIDE_ID, UOM, REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG, "
				+ "UID_ENTRY_NAME, UID_ITEM_FLAG, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, "
				+ "PART_NO, PART_CHG, SECURITY_GROUP, ITEM_SUBTYPE, PART_TITLE, STANDARD_PART_FLAG, DISPLAY_LINE_NO, "
				+ "BOM_LINE_NO, PHANTOM_KIT_PART_NO, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, BOM_COMP_ID, "
				+ "AUTHORED_FROM_FLAG, LAST_ACTION";
		// The values follow the list exactly; a new column needs its value at the same position.
		insertRow("SFPL_STEP_ITEMS", columns, toPlanId, toOperKey, toStepKey, toStepUpdateNo, partDatColId, itemId, partRefId, partBlockId,
				partSuspectFlag, itemQuantity, refPlmNumberSuffix, itemNotes, serialFlag, lotFlag,
				expirationFlag, spoolFlag, findNumber, referenceDesignation, refDesPreferenceRank, partAction,
				optionalDcFlag1, optionalDcFlag2, optionalDcFlag3, optionalDcFlag4, ucfPlanItemVch1,
				ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1,
				ucfPlanItemFlag2, ucfPlanItemNum1, ucfPlanItemNum2, partOrientationFlag, partCrossOrderFlag,
				overConsumptionFlag, itemCategory, storeLocation, unloadingPoint, newOptionalFlag,
				ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10,
				ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15,
				ucfPlanItemNum3, ucfPlanItemNum4, ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2,
				ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4,
				ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, slideEmbeddedRefId, slideId, uom, removeAction,
				utilizationRule, isTrackable, uidEntryName, uidItemFlag, unitType, effectivityFrom,
				effectivityThru, effectivityFromDate, effectivityThruDate, partNumber, partChange,
				securityGroup, itemSubtype, partTitle, standardPartFlag, displayLineNumber, bomLineNumber,
				phantomParent, replacementPartNo, replacementPartRev, bomCompId, authoredFromFlag, "COPIED");
	}

	@Override
	public void updateProcessTypesObject(String objTableKey, Number objAbsColnKey, Number stepKey,
			String optnObjectIdAuth, Number updatenumber, Number fKRevColnKey) {
		// Throws every time.
		throw notSupported("updateProcessTypesObject");
	}

	@Override
	public List selectPartInformation(String objTableKey, Number objAbsColnKey, Number revColnKey,
			Number step_ptr_objKey, Number startIndex, Number stepKey, String partNumber) {
		// Not served; throws.
		throw notSupported("selectPartInformation");
	}

	@Override
	public Map<String, Object> selectOperationItemsInformation(String refClassFromExt, String refAuthClass_a,
			String refNumber, String refAltSeqAuth, String refIntKey, String refAbsColnKey,
			String refOptionCpmponentID, String refBomlineNumber, String refRefDes, String refBomNoAuth) {
		// Throws at once.
		throw notSupported("selectOperationItemsInformation");
	}

	/**
	 * The part flags of the other parts of the order with the reference designator; the given flags
	 * when there is none.
	 */
	@Override
	public Map<String, Object> selectWidOperationItemsFlags(String newOrderId, Number newOperationKey,
			Number newStepKey, String referenceDesignation, String serialFlag, String lotFlag, String expirationFlag,
			String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag,
			String optionalDc4Flag) {
		// Searches every part of the order with the designator except those of the one step given.
		String sql = "SELECT " + ITEM_FLAGS + " FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND REF_DES = ? AND NOT (OPER_KEY = ? AND STEP_KEY = ?) ";
		// Order id, designator, then the operation and step to leave out.
		return rowOrFlags(sql, params(newOrderId, referenceDesignation, newOperationKey, newStepKey), serialFlag,
				lotFlag,
				expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag);
	}

	/**
	 * Adds a copied part to an order step (refNumber is the user).
	 */
	@Override
	public void insertOperationItems(String toOrderId, String toOperationNumber, Number toOperationKey,
			String tempStepNumber, Number stepKey, String refId, String partDatColId, String itemId,
			String refNumber, Number itemQuantity, String referenceDesignation, String partNumber, String partChange,
			String partAction, String findNumber, Number refDesPreferenceRank, String itemNotes, String serialFlag,
			String lotFlag, String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag,
			String optionalDc3Flag, String optionalDc4Flag, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1,
			String ucfPlanItemFlag2, Number ucfPlanItemNumber1, Number ucfPlanItemNumber2,
			String overConsumptionFlag, String partOrientationFlag, String partCrossOrderFlag, String itemCategory,
			String storeLocation, String unloadingPoint, String optionalFlag, String ucfPlanItemVch6,
			String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10,
			String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, Number ucfPlanItemNumber3, Number ucfPlanItemNumber4, Number ucfPlanItemNumber5,
			Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4,
			Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId, String suspectFlag,
			String slideId, String slideEmbeddedRefId, String alterationId, String uom, String removeAction,
			String utilizationRule, String isTrackable, String uidEntryName, String uidItemFlag, String unitType,
			String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate,
			String securityGroup, Number desplayLineNumber, Number partLineNumber, String bomLineNumber,
			String phantomKitPartNo, String bomCompId, String replacementPartNo, String replacementPartChg,
			String standardPartFlag) {
		// Order columns: PLND_ITEM_ID and PLND_ITEM_QTY take the plan part's item and quantity,
		// and ALT_ID the alteration.
		String columns = "ORDER_ID, OPER_NO, OPER_KEY, STEP_NO, STEP_KEY, REF_ID, PART_DAT_COL_ID, PLND_ITEM_ID, "
				+ "UPDT_USERID, PLND_ITEM_QTY, REF_DES, PART_NO, PART_CHG, PART_ACTION, FIND_NO, REF_DES_PREF_RANK, "
				+ "ITEM_NOTES, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, "
				+ "OPT_DC4_FLAG, UCF_PLAN_ITEM_VCH1, UCF_PLAN_ITEM_VCH2, UCF_PLAN_ITEM_VCH3, UCF_PLAN_ITEM_VCH4, "
				+ "UCF_PLAN_ITEM_VCH5, UCF_PLAN_ITEM_FLAG1, UCF_PLAN_ITEM_FLAG2, UCF_PLAN_ITEM_NUM1, "
				+ "UCF_PLAN_ITEM_NUM2, OVER_CONSUMPTION_FLAG, ORIENTATION_FLAG, CROSS_ORDER_FLAG, ITEM_CATEGORY, "
				+ "STORE_LOC, UNLOADING_POINT, OPTIONAL_FLAG, UCF_PLAN_ITEM_VCH6, UCF_PLAN_ITEM_VCH7, "
				+ "UCF_PLAN_ITEM_VCH8, UCF_PLAN_ITEM_VCH9, UCF_PLAN_ITEM_VCH10, UCF_PLAN_ITEM_VCH11, "
				+ "UCF_PLAN_ITEM_VCH12, UCF_PLAN_ITEM_VCH13, UCF_PLAN_ITEM_VCH14, UCF_PLAN_ITEM_VCH15, "
				+ "UCF_PLAN_ITEM_NUM3, UCF_PLAN_ITEM_NUM4, UCF_PLAN_ITEM_NUM5, UCF_PLAN_ITEM_DATE1, "
				+ "UCF_PLAN_ITEM_DATE2, UCF_PLAN_ITEM_DATE3, UCF_PLAN_ITEM_DATE4, UCF_PLAN_ITEM_DATE5, "
				+ "UCF_PLAN_ITEM_FLAG3, UCF_PLAN_ITEM_FLAG4, UCF_PLAN_ITEM_FLAG5, UCF_PLAN_ITEM_VCH255_1, "
				+ "UCF_PLAN_ITEM_VCH255_2, UCF_PLAN_ITEM_VCH255_3, UCF_PLAN_ITEM_VCH4000_1, UCF_PLAN_ITEM_VCH4000_2, "
				+ "BLOCK_ID, SUSPECT_FLAG, SLIDE_ID, SLIDE_EMBEDDED_REF_ID, ALT_ID, UOM, REMOVE_ACTION, "
				+ "UTILIZATION_RULE, TRACKABLE_FLAG, UID_ENTRY_NAME, UID_ITEM_FLAG, UNIT_TYPE, EFF_FROM, EFF_THRU, "
				+ "EFF_FROM_DATE, EFF_THRU_DATE, SECURITY_GROUP, DISPLAY_LINE_NO, PART_LINE_NO, BOM_LINE_NO, "
				+ "PHANTOM_KIT_PART_NO, BOM_COMP_ID, REPLACEMENT_PART_NO, REPLACEMENT_PART_CHG, STANDARD_PART_FLAG, "
				+ "LAST_ACTION";
		// Values follow the list exactly, with "COPIED" as last action.
		insertRow("SFWID_OPER_ITEMS", columns, toOrderId, toOperationNumber, toOperationKey, tempStepNumber, stepKey, refId, partDatColId,
				itemId, refNumber, itemQuantity, referenceDesignation, partNumber, partChange, partAction,
				findNumber, refDesPreferenceRank, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag,
				optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, ucfPlanItemVch1,
				ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1,
				ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2, overConsumptionFlag,
				partOrientationFlag, partCrossOrderFlag, itemCategory, storeLocation, unloadingPoint,
				optionalFlag, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9,
				ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14,
				ucfPlanItemVch15, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5,
				ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5,
				ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552,
				ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, blockId, suspectFlag, slideId,
				slideEmbeddedRefId, alterationId, uom, removeAction, utilizationRule, isTrackable,
				uidEntryName, uidItemFlag, unitType, effectivityFrom, effectivityThru, effectivityFromDate,
				effectivityThruDate, securityGroup, desplayLineNumber, partLineNumber, bomLineNumber,
				phantomKitPartNo, bomCompId, replacementPartNo, replacementPartChg, standardPartFlag,
				"COPIED");
	}

	/**
	 * The latest update of the step in the plan version and revision (any alterations); null when
	 * there is none.
	 */
	@Override
	public Number selectStepUpdateNumber(String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destOperationKey, Number destStepKey) {
		// PLAN_ALTERATIONS is not in the condition, so the highest update over all alterations of
		// that version and revision is returned.
		String sql = "SELECT MAX(STEP_UPDT_NO) AS STEP_UPDT_NO FROM SFPL_STEP_REV WHERE PLAN_ID = ? AND PLAN_VERSION = ? "
				+ "AND PLAN_REVISION = ? AND OPER_KEY = ? AND STEP_KEY = ? ";
		// MAX yields one row, empty when nothing matches.
		return (Number) firstValue(sql, params(destPlanId, destPlanVersion, destPlanRevision, destOperationKey, destStepKey), "STEP_UPDT_NO");
	}

	/**
	 * The step with the operation and step numbers in the plan revision.
	 */
	@Override
	public List<Map<String, Object>> selectStepRevisionInformation(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber, String stepNumber) {
		// The outer join keeps revision rows even without a description, with a null
		// DISPLAY_LINE_NO taken from EXE_ORDER.
		String sql = "SELECT R.OPER_KEY, R.STEP_KEY, R.STEP_UPDT_NO, R.OPER_UPDT_NO, R.PLAN_UPDT_NO, D.EXE_ORDER AS DISPLAY_LINE_NO "
				+ "FROM SFPL_STEP_REV R LEFT OUTER JOIN SFPL_STEP_DESC D ON D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY "
				+ "AND D.STEP_KEY = R.STEP_KEY AND D.STEP_UPDT_NO = R.STEP_UPDT_NO WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_NO = ? AND R.STEP_NO = ? ";
		// Revision keys, operation and step number.
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, operationNumber,
				stepNumber));
	}

	@Override
	public String selectPlannedWorkLocationInformation(String objTableKey, Number objAbsColnKey, Number revColnKey,
			Number refIntKey, String fKPlantAuth) {
		// Throws every time.
		throw notSupported("selectPlannedWorkLocationInformation");
	}

	@Override
	public String checkVariableExists(String optContext, String variableName) {
		// Not served; throws.
		throw notSupported("checkVariableExists");
	}

	@Override
	public void insertDataCollectionVariable(String optContext, String variableName, Number formulaVarKey) {
		// Throws at once.
		throw notSupported("insertDataCollectionVariable");
	}

	@Override
	public int deleteStepDataCollectionFormulaDescription(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId) {
		// Removes the formulas of one data collection of the step update.
		return delete("DELETE FROM SFPL_STEP_DC_FORMULA_DESC WHERE " + STEP + "AND DAT_COL_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId));
	}

	@Override
	public int deleteStepDataCollectionFormulaVariables(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String dataCollectionId) {
		// Removes the formula variables of one data collection.
		return delete("DELETE FROM SFPL_STEP_DC_FORMULA_VARS WHERE " + STEP + "AND DAT_COL_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, dataCollectionId));
	}

	@Override
	public boolean checkDataCollectionIsCDC(String objTableKey, Number objColnKey, Number refIntKey,
			Number objColnKey2, String refIntKey2, String key) {
		// Throws every time.
		throw notSupported("checkDataCollectionIsCDC");
	}

	@Override
	public String selectVariableName(String objTableKey, Number objColnKey, Number fKRevColnKey, Number refIntKey,
			String refchild) {
		// Not served; throws.
		throw notSupported("selectVariableName");
	}

	@Override
	public int deleteStepDataCollectionFormulaVariables(String objTableKey, Number objColnKey, Number fKRevColnKey,
			Number refIntKey) {
		// Throws; use the step update overload.
		throw notSupported("deleteStepDataCollectionFormulaVariables");
	}

	@Override
	public int deleteStepDataCollectionFormulaDescription(String objTableKey, Number objColnKey, Number fKRevColnKey,
			Number refIntKey) {
		// Not served by this key shape.
		throw notSupported("deleteStepDataCollectionFormulaDescription");
	}

	/**
	 * Copies the formulas of a data collection of a plan step to a data collection of another step.
	 */
	@Override
	public void copyStepDataCollectionFormulaDescription(String destinationPlanId, Number newOperationKey,
			Number toStepKey, Number toStepUpdateNo, String destinationDataCollectionId, String sourcePlanId,
			Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, String dataCollectionId) {
		// Formula columns copied as they are; DAT_COL_ID is set from the argument.
		String columns = "USE_RANGE, EXECUTION_ORDER, FORMULA, EXTERNAL_FLAG";
		// The target plan step update.
		Object[] target = { destinationPlanId, newOperationKey, toStepKey, toStepUpdateNo };
		// The leading "?" in the select list is the target collection id, so it is the first
		// source value; the source collection id closes the list.
		copyStepRows("SFPL_STEP_DC_FORMULA_DESC", "DAT_COL_ID, " + columns, "?, " + alias("S.", columns), "SFPL_STEP_DC_FORMULA_DESC",
				SOURCE_STEP + "AND S.DAT_COL_ID = ? ", target, destinationDataCollectionId, ContextUtil.getUsername(), "COPIED",
				sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
	}

	/**
	 * Copies the formula variables of a data collection of a plan step to a data collection of
	 * another step.
	 */
	@Override
	public void copyStepDataCollectionFormulaVariable(String destinationPlanId, Number newOperationKey,
			Number toStepKey, Number toStepUpdateNo, String destinationDataCollectionId, String sourcePlanId,
			Number sourceOperationKey, Number sourceStepKey, Number sourceStepUpdateNumber, String dataCollectionId) {
		// Variable columns copied as they are.
		String columns = "USE_RANGE, EXECUTION_ORDER, VARIABLE_NAME, VISIBILITY, FORMAT, TEST_VALUE";
		// The target plan step update.
		Object[] target = { destinationPlanId, newOperationKey, toStepKey, toStepUpdateNo };
		// Same marker order as the formula copy: target id, user, "COPIED", source keys, source
		// collection id.
		copyStepRows("SFPL_STEP_DC_FORMULA_VARS", "DAT_COL_ID, " + columns, "?, " + alias("S.", columns), "SFPL_STEP_DC_FORMULA_VARS",
				SOURCE_STEP + "AND S.DAT_COL_ID = ? ", target, destinationDataCollectionId, ContextUtil.getUsername(), "COPIED",
				sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber, dataCollectionId);
	}

	@Override
	public void copyStepDataCollectionFormulaDescriptionToOrder(String refObjectIdNewStep,
			Number fKAbsCoInKeyNewStep, Number intKeyAuthNewStep, String refObjectIdAuthOldStep,
			Number operUpdateNumberNewStep, Number refAbsColnKeyAuthOldStep, Number refIntKeyAuthOldStep,
			String childKey) {
		// Throws every time.
		throw notSupported("copyStepDataCollectionFormulaDescriptionToOrder");
	}

	@Override
	public Number selectStepUpdateNumber(String objectID, Number intKey, Number intKeyKbkey, Number fKRevColnKey,
			Number refColnKey, Number refIntKey) {
		// Not served; throws.
		throw notSupported("selectStepUpdateNumber");
	}

	@Override
	public void copyStepDataCollectionFormulaVariableToOrder(String refObjectIdNewStep, Number fKAbsCoInKeyNewStep,
			Number intKeyAuthNewStep, String refObjectIdAuthOldStep, Number operUpdateNumberNewStep,
			Number refAbsColnKeyAuthOldStep, Number refIntKeyAuthOldStep, String childKey) {
		// Throws at once.
		throw notSupported("copyStepDataCollectionFormulaVariableToOrder");
	}

	/**
	 * Copies the formulas of a data collection of an order step to the plan step.
	 */
	@Override
	public void copyStepDataCollectionFormulaDescriptionToPlan(String toPlanId, Number toOperationKey,
			Number toStepKey, Number toStepUpdateNumber, String dataCollectionId, String fromOrderId,
			Number fromOperationKey, Number fromStepKey) {
		// DAT_COL_ID is copied from the source, so the plan collection keeps the order
		// collection's id.
		String columns = "DAT_COL_ID, USE_RANGE, EXECUTION_ORDER, FORMULA, EXTERNAL_FLAG";
		// The target plan step update.
		Object[] target = { toPlanId, toOperationKey, toStepKey, toStepUpdateNumber };
		// With no marker in the source expressions, the values start with the user; the order keys
		// and collection id close the list.
		copyStepRows("SFPL_STEP_DC_FORMULA_DESC", columns, alias("S.", columns), "SFWID_OPER_DC_FORMULA_DESC",
				SOURCE_ORDER_STEP + "AND S.DAT_COL_ID = ? ", target, ContextUtil.getUsername(), "COPIED", fromOrderId, fromOperationKey,
				fromStepKey, dataCollectionId);
	}

	/**
	 * Copies the formula variables of a data collection of an order step to the plan step.
	 */
	@Override
	public void copyStepDataCollectionFormulaVariableToPlan(String toPlanId, Number toOperationKey, Number toStepKey,
			Number toStepUpdateNumber, String dataCollectionId, String fromOrderId, Number fromOperationKey,
			Number fromStepKey) {
		// DAT_COL_ID is kept from the source.
		String columns = "DAT_COL_ID, USE_RANGE, EXECUTION_ORDER, VARIABLE_NAME, VISIBILITY, FORMAT, TEST_VALUE";
		// The target plan step update.
		Object[] target = { toPlanId, toOperationKey, toStepKey, toStepUpdateNumber };
		// User, "COPIED", order keys, collection id.
		copyStepRows("SFPL_STEP_DC_FORMULA_VARS", columns, alias("S.", columns), "SFWID_OPER_DC_FORMULA_VARS",
				SOURCE_ORDER_STEP + "AND S.DAT_COL_ID = ? ", target, ContextUtil.getUsername(), "COPIED", fromOrderId, fromOperationKey,
				fromStepKey, dataCollectionId);
	}

	@Override
	public List selectStepDataCollection(String createdByField, Number objAbsColnKey, Number fKAbsCoInKey,
			Number intKey, Number objAbsColnKey2, Number intKey2) {
		// Throws every time.
		throw notSupported("selectStepDataCollection");
	}

	@Override
	public void insertDataCollectionInformation(String refObjectId, String refCreatedById, String refLastModifiedBy,
			Number refIntKey, String refAbsColnKey, Number refRevisionKey, String refNum, String refAutoFlag,
			String refCaptureApproverFlag, String refCaptureWorkerFlag, String refDecresea, String refDifferImpl,
			String refEngSeqno, String refFlagSupervisor, String refFlagHti, Number refUpdateNumber,
			String refReworkCompDate, String refTimeCreated, String refTimePerformed, String refTimeModified,
			String refBuyoffTypeFlag, Number refFKOptnIntKey, String refCollectedDecimalPlaces, String refComments,
			String refControlField, String refControlNumber, String refDataCollectionID, String refDecreaseFlag,
			String refDecreaseSeverity, String refOfficialDescription, String refFormalProcFlag, String refGroupID,
			String refMandatoryFlag, String refMatrixWegihting, String refMaximumFreqDays,
			String refMaximumVariableCost, String refStartingFreqNum, String refMinimumFreqDays,
			String refMinimumVariableCost, Number refGridObjectID, Number refStepIntKey, Number refOperUpdateNo,
			Number refItemIntKey, Number refSpecOperator, Date refReworkCompDate2, Date refTimeCreated2,
			Date refTimePerformed2, Date refTimeModified2, Date refDifferImpl2, String refSpecMinMaxFlag,
			String refLimitValueUOM, String refInspType, String refPlmNumberSuffix, String refCreatedBy,
			String refControlField2, String refLimitValueMax, String refQuantityUOM, String refStatementText,
			String refSeqnumber, String refFlagSupervisor2, String refControlNumber2, String refLimitValueNominal,
			String refQuantity, String refEffectivityUP) {
		// Not served; throws.
		throw notSupported("insertDataCollectionInformation");
	}

	@Override
	public int selectTotalStepCount(String objTableKey, Number objAbsColnKey, Number operationKey,
			Number galleryFlag, String mode) {
		// Throws at once.
		throw notSupported("selectTotalStepCount");
	}

	@Override
	public List selectStepOperations(String objectID, Number revColnKey1, Number revColnKey2, Number intKey,
			String intKeyKbkey, String objTableKey, String mode, boolean refRevisionKey) {
		// Throws every time.
		throw notSupported("selectStepOperations");
	}

	@Override
	public int updatePartsSuspectFlag(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String suspectFlag) {
		// Sets the flag on every part of the step update; returns the count.
		return update("UPDATE SFPL_STEP_ITEMS SET SUSPECT_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + STEP, params(suspectFlag, ContextUtil.getUsername(), "UPDATED", planId, operationKey,
				stepKey, stepUpdateNumber));
	}

	@Override
	public String selectStepSequenceFlag(String objectId, Number revisionKey, Number objTableKey) {
		// Not served; throws.
		throw notSupported("selectStepSequenceFlag");
	}

	/**
	 * The illustrations (slides) in the image list of a step update.
	 */
	@Override
	public List selectSlides(String fromPlanId, Number fromOperKey, Number fromStepKey, Number fromStepUpdateNo) {
		// DISTINCT lists an illustration once per collection id; the type is bound as a value.
		String sql = "SELECT DISTINCT S.OBJECT_ID AS MM_OBJECT_ID, S.OBJECT_DAT_COL_ID FROM SFPL_STEP_MM_OBJECTS S, SFCORE_MM_OBJECT M "
				+ "WHERE " + SOURCE_STEP + "AND M.OBJECT_ID = S.OBJECT_ID AND M.OBJECT_TYPE = ? ";
		// "Illustration" is the only object type returned.
		return queryForList(sql, params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo, "Illustration"));
	}

	/**
	 * Copies a slide under a new id (its tag); with "Y" also its controls. Returns the new id.
	 */
	@Override
	public String copySlide(String mmSlideId, String copyControls) {
		// Only the exact "Y" copies controls; "y", "N" or null do not.
		return copyLibraryObject(mmSlideId, "Y".equals(copyControls), null);
	}

	/**
	 * Copies a slide under a new id with the given tag; with "Y" also its controls. Returns the new
	 * id.
	 */
	@Override
	public String copySlide(String slideId, String copyControls, String slideTag) {
		// A null tag falls back to the new id, as in the overload above.
		return copyLibraryObject(slideId, "Y".equals(copyControls), slideTag);
	}

	/**
	 * The illustrations (slides) in the image list of an order step.
	 */
	@Override
	public List selectSlides(String fromOrderId, Number fromOperationKey, Number fromStepKey) {
		// Order-side twin of the plan slide query.
		String sql = "SELECT DISTINCT S.OBJECT_ID AS MM_OBJECT_ID, S.OBJECT_DAT_COL_ID FROM SFWID_OPER_MM_OBJECTS S, SFCORE_MM_OBJECT M "
				+ "WHERE " + SOURCE_ORDER_STEP + "AND M.OBJECT_ID = S.OBJECT_ID AND M.OBJECT_TYPE = ? ";
		// Order keys, then "Illustration".
		return queryForList(sql, params(fromOrderId, fromOperationKey, fromStepKey, "Illustration"));
	}

	/**
	 * Whether the step update has the part placed by the instruction reference (with the reference
	 * designator, when given).
	 */
	@Override
	public boolean selectStepItemExists(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String itemId, String refId, String referenceDesignation) {
		// Part and reference must both match; the designator is optional.
		String sql = "SELECT 1 FROM SFPL_STEP_ITEMS WHERE " + STEP + "AND ITEM_ID = ? AND REF_ID = ? ";
		// Null and empty designators both skip the filter.
		if (StringUtils.isNotEmpty(referenceDesignation)) {
			// The designator is bound last.
			return exists(sql + "AND REF_DES = ? ", params(planId, operationKey, stepKey, stepUpdateNumber, itemId, refId,
					referenceDesignation));
		}
		// Without designator, six values.
		return exists(sql, params(planId, operationKey, stepKey, stepUpdateNumber, itemId, refId));
	}

	@Override
	public boolean selectStepToolExists(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String toolId, String refId) {
		// Tool and reference must both match.
		return exists("SELECT 1 FROM SFPL_STEP_TOOL WHERE " + STEP + "AND TOOL_ID = ? AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, toolId, refId));
	}

	/**
	 * The standard operation an operation of the plan revision comes from; null when none.
	 */
	@Override
	public String selectStandardOperationObjectId(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {
		// The description at the update the revision links.
		String sql = "SELECT D.STDOPER_OBJECT_ID FROM SFPL_OPERATION_REV R JOIN SFPL_OPERATION_DESC D ON D.PLAN_ID = R.PLAN_ID "
				+ "AND D.OPER_KEY = R.OPER_KEY AND D.OPER_UPDT_NO = R.OPER_UPDT_NO WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_KEY = ? ";
		// Read through its column name.
		return (String) firstValue(sql, params(planId, planVersion, planRevision, planAlterations, operationKey), "STDOPER_OBJECT_ID");
	}

	@Override
	public int updateStandardOperationStepObjectId(String standardOperationObjectId, String planId,
			Number operationKey, Number stepKey, Number stepUpdateNumber) {
		// Records user, "UPDATED" and the time with the new id.
		String sql = "UPDATE SFPL_STEP_DESC SET STDOPER_OBJECT_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE " + STEP;
		// New id, user, "UPDATED", step keys.
		return update(sql, params(standardOperationObjectId, ContextUtil.getUsername(), "UPDATED", planId, operationKey, stepKey,
				stepUpdateNumber));
	}

	/**
	 * The slides the parts, tools, buyoffs and data collections of a step update are placed on.
	 */
	@Override
	public List selectSlideWithControl(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo) {
		// One condition reused in each SELECT, so its four markers repeat four times.
		String where = "WHERE " + STEP + "AND SLIDE_ID IS NOT NULL ";
		// UNION removes duplicate slide rows and takes names from the first SELECT (MM_OBJECT_ID,
		// PART_DAT_COL_ID); only parts carry a collection id.
		String sql = "SELECT SLIDE_ID AS MM_OBJECT_ID, PART_DAT_COL_ID FROM SFPL_STEP_ITEMS " + where
				+ "UNION SELECT SLIDE_ID, NULL FROM SFPL_STEP_TOOL " + where + "UNION SELECT SLIDE_ID, NULL FROM SFPL_STEP_BUYOFF " + where
				+ "UNION SELECT SLIDE_ID, NULL FROM SFPL_STEP_DAT_COL " + where;
		// Bound four times below, once per SELECT: 16 values.
		Object[] step = { fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo };
		// Order: parts, tools, buyoffs, data collections.
		return queryForList(sql, params(step[0], step[1], step[2], step[3], step[0], step[1], step[2], step[3],
				step[0], step[1], step[2],
				step[3], step[0], step[1], step[2], step[3]));
	}

	/**
	 * Whether the image list of the step update has the object placed by the instruction reference.
	 */
	@Override
	public boolean selectStepObjectExists(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String refId, String objectType) {
		// Matches by reference only; objectType is not bound.
		return exists("SELECT 1 FROM SFPL_STEP_MM_OBJECTS WHERE " + STEP + "AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, refId));
	}

	@Override
	public void insertOperationPrecedenceToWid(String refObjectId, Number updateNo2, String objTableAuth,
			Number updateNo, Number revColnKey, Number fkoperKey, Number count, Number optnKey, String createdBy,
			Number seqNumCapture) {
		// Throws every time.
		throw notSupported("insertOperationPrecedenceToWid");
	}

	/**
	 * The part of the step update with the part and reference designator; null when none.
	 */
	@Override
	public Map<String, Object> selectPartDatColId(String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String itemId, String referenceDesignation) {
		// Part and designator must both match.
		String sql = "SELECT PART_DAT_COL_ID FROM SFPL_STEP_ITEMS WHERE " + STEP + "AND ITEM_ID = ? AND REF_DES = ? ";
		// firstRow gives the first match when several parts share item and designator.
		return firstRow(sql, params(planId, operationKey, stepKey, stepUpdateNumber, itemId, referenceDesignation));
	}

	@Override
	public int deleteReferencedMMObjects(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Removes the image entries one reference places in the step update.
		return delete("DELETE FROM SFPL_STEP_MM_OBJECTS WHERE " + STEP + "AND REF_ID = ? ",
				params(planId, operationKey, stepKey, stepUpdateNumber, referenceId));
	}

	/**
	 * Whether the two plan revisions are built to the same BOM.
	 */
	@Override
	public boolean selectSameBOMExists(String srcObjectId, Number srcPlanVersion, Number srcPlanRevision,
			Number srcPlanAlterations, String destPlanId, Number destPlanVersion, Number destPlanRevision,
			Number destPlanAlterations) {
		// A.BOM_ID IS NOT NULL keeps two plans without BOM from counting as the same.
		String sql = "SELECT 1 FROM SFPL_PLAN_V A, SFPL_PLAN_V B WHERE A.PLAN_ID = ? AND A.PLAN_VERSION = ? AND A.PLAN_REVISION = ? "
				+ "AND A.PLAN_ALTERATIONS = ? AND B.PLAN_ID = ? AND B.PLAN_VERSION = ? AND B.PLAN_REVISION = ? AND B.PLAN_ALTERATIONS = ? "
				+ "AND A.BOM_ID IS NOT NULL AND B.BOM_ID = A.BOM_ID ";
		// Source revision keys, then destination.
		return exists(sql, params(srcObjectId, srcPlanVersion, srcPlanRevision, srcPlanAlterations, destPlanId,
				destPlanVersion,
				destPlanRevision, destPlanAlterations));
	}

	/**
	 * Whether the two plan updates are built to the same BOM.
	 */
	@Override
	public boolean sameBOMExists(String sourcePlanId, Number sourcePlanUpdateNumber, String destinationPlanId,
			Number destinationPlanUpdateNumber) {
		// Same test over plan updates instead of revisions.
		String sql = "SELECT 1 FROM SFPL_PLAN_DESC A, SFPL_PLAN_DESC B WHERE A.PLAN_ID = ? AND A.PLAN_UPDT_NO = ? AND B.PLAN_ID = ? "
				+ "AND B.PLAN_UPDT_NO = ? AND A.BOM_ID IS NOT NULL AND B.BOM_ID = A.BOM_ID ";
		// Source plan and update, then destination.
		return exists(sql, params(sourcePlanId, sourcePlanUpdateNumber, destinationPlanId,
				destinationPlanUpdateNumber));
	}

	/**
	 * Whether the order is built to the BOM of the plan update.
	 */
	@Override
	public boolean sameBOMExists(String destOrderId, String srcObjectId, Number srcPlanUpdtNO) {
		// A plan update without BOM never matches an order.
		String sql = "SELECT 1 FROM SFWID_ORDER_DESC O, SFPL_PLAN_DESC P WHERE O.ORDER_ID = ? AND P.PLAN_ID = ? AND P.PLAN_UPDT_NO = ? "
				+ "AND P.BOM_ID IS NOT NULL AND O.BOM_ID = P.BOM_ID ";
		// Order id, plan id, plan update.
		return exists(sql, params(destOrderId, srcObjectId, srcPlanUpdtNO));
	}

	@Override
	public int deleteImageList(String objObjectId, Number objTableKey, Number objAbsColnKey, Number startIndexSteps) {
		// Throws every time.
		throw notSupported("deleteImageList");
	}

	@Override
	public List selectPlanOperDC(String objTableKey, Number objColnKey, Number objKeyKb, Number operationKey,
			Number update, String characId, String valueId, String operationObjectId) {
		// Not served; throws.
		throw notSupported("selectPlanOperDC");
	}

	@Override
	public List planCDCInfoSelect(String refObjectID, String updateNo2, Number refObjAbsColnKey, Number objTable,
			Number revColnKey) {
		// Throws at once.
		throw notSupported("planCDCInfoSelect");
	}

	/**
	 * The orientation and cross order flags of the latest update of an operation; throws
	 * EmptyResultDataAccessException when the operation does not exist.
	 */
	@Override
	public Map<String, Object> selectOperationFlags(String destinationPlanId, Number newOperationKey) {
		// The subquery keeps the operation's highest update; e.g. updates 1 and 3 read 3.
		String sql = "SELECT ORIENTATION_FLAG, CROSS_ORDER_FLAG FROM SFPL_OPERATION_DESC D WHERE PLAN_ID = ? AND OPER_KEY = ? "
				+ "AND OPER_UPDT_NO = (SELECT MAX(X.OPER_UPDT_NO) FROM SFPL_OPERATION_DESC X WHERE X.PLAN_ID = D.PLAN_ID "
				+ "AND X.OPER_KEY = D.OPER_KEY) ";
		// Plan and operation key.
		return queryForMap(sql, params(destinationPlanId, newOperationKey));
	}

	@Override
	public List selectPartActionCount(String objectID, Number objTableKey, Number objAbsColnKey, Number revColnKey,
			String revColnKeyAuth) {
		// Throws every time.
		throw notSupported("selectPartActionCount");
	}

	@Override
	public List selectPlanStepDC(String objTableKey, Number objTableKey2, Number objAbsColnKey, Number fkRevColnKey,
			Number optnKeyKB, Number stepKeyKB, String characId, String valueId) {
		// Not served; throws.
		throw notSupported("selectPlanStepDC");
	}

	@Override
	public int updateOrientationFlag(String optnObjTableKey, Number optnObjAbsColnKey, Number optnObjColnKey,
			Number stepKey, String orientation) {
		// Throws; the step and order overloads run SQL.
		throw notSupported("updateOrientationFlag");
	}

	@Override
	public int updateOrientationFlag(String cmplObjTable, Number cmplObjAbsColId, Number cmplObjColKey,
			String orientation) {
		// Throws at once.
		throw notSupported("updateOrientationFlag");
	}

	/**
	 * Whether the order is built to the BOM number and revision of the plan revision.
	 */
	@Override
	public boolean selectSameMBomChgBomNoExists(String sourceOrderId, String destinationPlanId,
			Number destinationPlanVersion, Number destinationPlanRevision, Number destinationPlanAlterations) {
		// Both BOM number and change must be equal; a null on either side gives false.
		String sql = "SELECT 1 FROM SFWID_ORDER_DESC O, SFPL_PLAN_V P WHERE O.ORDER_ID = ? AND P.PLAN_ID = ? AND P.PLAN_VERSION = ? "
				+ "AND P.PLAN_REVISION = ? AND P.PLAN_ALTERATIONS = ? AND O.BOM_NO = P.BOM_NO AND O.MFG_BOM_CHG = P.MFG_BOM_CHG ";
		// Order id, then the plan revision keys.
		return exists(sql, params(sourceOrderId, destinationPlanId, destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations));
	}

	/**
	 * The plan revisions holding the step update, with the BOM of each and the BOM lines placed by
	 * the instruction reference.
	 */
	@Override
	public List selectPlanInfoFromPart(String referenceId, String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber) {
		// The outer join keeps revisions without lines at the reference, with null line columns.
		String sql = "SELECT P.PLAN_VERSION, P.PLAN_REVISION, P.PLAN_ALTERATIONS, P.BOM_ID, L.BOM_LINE_NO, L.COMPONENT_TYPE, "
				+ "L.STD_ITEM_ID, L.PART_ACTION, L.BOM_LINE_ID FROM SFPL_STEP_REV R JOIN SFPL_PLAN_V P ON P.PLAN_ID = R.PLAN_ID "
				+ "AND P.PLAN_VERSION = R.PLAN_VERSION AND P.PLAN_REVISION = R.PLAN_REVISION AND P.PLAN_ALTERATIONS = R.PLAN_ALTERATIONS "
				+ "LEFT OUTER JOIN SFPL_STEP_BOM_LINES L ON L.PLAN_ID = R.PLAN_ID AND L.OPER_KEY = R.OPER_KEY AND L.STEP_KEY = R.STEP_KEY "
				+ "AND L.STEP_UPDT_NO = R.STEP_UPDT_NO AND L.REF_ID = ? WHERE R.PLAN_ID = ? AND R.OPER_KEY = ? AND R.STEP_KEY = ? "
				+ "AND R.STEP_UPDT_NO = ? ";
		// The reference comes first because its marker sits in the ON clause, before WHERE.
		return queryForList(sql, params(referenceId, planId, operationKey, stepKey, stepUpdateNumber));
	}

	/**
	 * The plan revisions holding the step update, with the BOM of each and the tools placed by the
	 * instruction reference.
	 */
	@Override
	public List selectPlanInfoFromTool(String referenceId, String planId, Number operationKey, Number stepKey,
			Number stepUpdateNumber, String flag) {
		// Tool number, change and id are renamed as PART_NO, PART_CHG and ITEM_ID so callers read
		// parts and tools alike.
		String sql = "SELECT P.PLAN_VERSION, P.PLAN_REVISION, P.PLAN_ALTERATIONS, P.BOM_ID, T.TOOL_NO AS PART_NO, T.TOOL_CHG AS PART_CHG, "
				+ "T.TOOL_ID AS ITEM_ID FROM SFPL_STEP_REV R JOIN SFPL_PLAN_V P ON P.PLAN_ID = R.PLAN_ID AND P.PLAN_VERSION = R.PLAN_VERSION "
				+ "AND P.PLAN_REVISION = R.PLAN_REVISION AND P.PLAN_ALTERATIONS = R.PLAN_ALTERATIONS LEFT OUTER JOIN SFPL_STEP_TOOL T "
				+ "ON T.PLAN_ID = R.PLAN_ID AND T.OPER_KEY = R.OPER_KEY AND T.STEP_KEY = R.STEP_KEY AND T.STEP_UPDT_NO = R.STEP_UPDT_NO "
				+ "AND T.REF_ID = ? WHERE R.PLAN_ID = ? AND R.OPER_KEY = ? AND R.STEP_KEY = ? AND R.STEP_UPDT_NO = ? ";
		// Reference first, then step keys; the flag is not bound.
		return queryForList(sql, params(referenceId, planId, operationKey, stepKey, stepUpdateNumber));
	}

	@Override
	public List selectPlanBuyoffForResourcePalette(String objectID) {
		// Throws every time.
		throw notSupported("selectPlanBuyoffForResourcePalette");
	}

	@Override
	public void insertPlanFilterContext(String verPurpose, String children, String pTable, String preObjectId,
			Number preInt, Number preAbs, Number preUpdNo) {
		// Not served; throws.
		throw notSupported("insertPlanFilterContext");
	}

	@Override
	public int updatePlanFilterContext(String verPurpose, String children, String pTable, String preObjectId,
			Number preInt, Number preAbs, Number preUpdNo) {
		// Throws at once.
		throw notSupported("updatePlanFilterContext");
	}

	@Override
	public boolean planFilterContextExists(String verPurpose, String children, String pTable, Number intKey,
			Number updateNumber, Number userId) {
		// Not served; throws.
		throw notSupported("planFilterContextExists");
	}

	/**
	 * The part action of the part of the step update placed by the instruction reference; null when
	 * none.
	 */
	@Override
	public String checkPartActionExist(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String referenceId) {
		// Reads the action of a part at the reference.
		String sql = "SELECT PART_ACTION FROM SFPL_STEP_ITEMS WHERE " + STEP + "AND REF_ID = ? ";
		// Several parts at one reference yield the first value firstValue reads.
		return (String) firstValue(sql, params(planId, operationKey, stepKey, stepUpdateNumber, referenceId), "PART_ACTION");
	}

	@Override
	public int updatePartActionOfWholeEmbedGrid(String updateNo, Number updateNo1, Number guid, Number updateNo2,
			String updNoOfUsers, String parent) {
		// Throws every time.
		throw notSupported("updatePartActionOfWholeEmbedGrid");
	}

	@Override
	public int deletePlanFilterContext(String children, Number userId, Number intKey, Number updateNumber) {
		// Not served; throws.
		throw notSupported("deletePlanFilterContext");
	}

	/**
	 * The file name and data of a library object; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map<String, Object> selectFileNameAndFileData(String objectId) {
		// Reads the name and the binary content of the object.
		return queryForMap("SELECT FILE_NAME, BINARY_DATA FROM SFCORE_MM_OBJECT WHERE OBJECT_ID = ? ", params(objectId));
	}

	@Override
	public boolean isBatchFlagTrue(String objTableKey, Number objColnKey, Number objKeyKb) {
		// Throws at once.
		throw notSupported("isBatchFlagTrue");
	}

	/**
	 * Adds a BOM line the step update places at the instruction reference (SFPL_STEP_BOM_LINES).
	 * The callers pass plan, operation key, step key, step update number, component type (PART,
	 * TOOL, ILLUSTRATION), BOM line number, reference, block, standard item, part action, BOM line
	 * id and BOM id.
	 */
	@Override
	public void insertStepLines(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String componentType, String bomLineNumber, String referenceId, String blockId, String standardItemId,
			String partAction, String bomLineId, String bomId) {
		// LAST_ACTION is fixed to "INSERTED" below.
		String sql = "INSERT INTO SFPL_STEP_BOM_LINES (PLAN_ID, OPER_KEY, STEP_KEY, STEP_UPDT_NO, COMPONENT_TYPE, BOM_LINE_NO, REF_ID, "
				+ "BLOCK_ID, STD_ITEM_ID, PART_ACTION, BOM_LINE_ID, BOM_ID, UPDT_USERID, TIME_STAMP, LAST_ACTION) VALUES (?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		// StringUtils.defaultIfEmpty turns an empty bomLineId into null, so "" is never stored
		// there.
		insert(sql, params(planId, operationKey, stepKey, stepUpdateNumber, componentType, bomLineNumber, referenceId, blockId,
				standardItemId, partAction, StringUtils.defaultIfEmpty(bomLineId, null), bomId, ContextUtil.getUsername(), "INSERTED"));
	}

	@Override
	public int updateStepLines(String refObjectId, Number refIntKey, Number refUpdateNumber, Number refRevisionKey,
			String refDescription, String offi, String modifiedBy) {
		// Throws every time.
		throw notSupported("updateStepLines");
	}

	@Override
	public boolean selectBomLineAuthoredForSameBlock(String objectId, Number revisionKey, Number lastRevisionKey,
			Number fKRevColnKey, String objectId2, String append, String number) {
		// Not served; throws.
		throw notSupported("selectBomLineAuthoredForSameBlock");
	}

	/**
	 * The BOM lines of a step update that no part or tool of the step fills yet.
	 */
	@Override
	public List selectEmptyBOMLineAuthored(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo) {
		// A line counts as empty when neither a part nor a tool of the step update shares its
		// reference.
		String sql = "SELECT L.* FROM SFPL_STEP_BOM_LINES L WHERE L.PLAN_ID = ? AND L.OPER_KEY = ? AND L.STEP_KEY = ? AND L.STEP_UPDT_NO = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM SFPL_STEP_ITEMS I WHERE I.PLAN_ID = L.PLAN_ID AND I.OPER_KEY = L.OPER_KEY "
				+ "AND I.STEP_KEY = L.STEP_KEY AND I.STEP_UPDT_NO = L.STEP_UPDT_NO AND I.REF_ID = L.REF_ID) AND NOT EXISTS (SELECT 1 "
				+ "FROM SFPL_STEP_TOOL T WHERE T.PLAN_ID = L.PLAN_ID AND T.OPER_KEY = L.OPER_KEY AND T.STEP_KEY = L.STEP_KEY "
				+ "AND T.STEP_UPDT_NO = L.STEP_UPDT_NO AND T.REF_ID = L.REF_ID) ";
		// The four step keys, matched on L.
		return queryForList(sql, params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo));
	}

	/**
	 * The BOM part lines placed by the instruction reference in the step with the number (in the plan
	 * revision) whose part differs from the part of its BOM line.
	 */
	@Override
	public List selectAuthoredLineForPartGrid(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, String stepNumber, String refId) {
		// Lines with no BOM component (C.ITEM_ID null) or no standard item are returned too, along
		// with those where the two items differ.
		String sql = "SELECT L.BOM_LINE_NO AS LINE_NO, C.ITEM_ID AS BOM_STD_ITEM_ID, L.STD_ITEM_ID AS STEP_STD_ITEM_ID "
				+ "FROM SFPL_STEP_BOM_LINES L JOIN SFPL_STEP_REV R ON R.PLAN_ID = L.PLAN_ID AND R.OPER_KEY = L.OPER_KEY "
				+ "AND R.STEP_KEY = L.STEP_KEY AND R.STEP_UPDT_NO = L.STEP_UPDT_NO LEFT OUTER JOIN SFPL_MFG_BOM_COMP C "
				+ "ON C.BOM_LINE_ID = L.BOM_LINE_ID AND C.BOM_ID = L.BOM_ID WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.OPER_KEY = ? AND R.STEP_NO = ? AND L.REF_ID = ? "
				+ "AND L.COMPONENT_TYPE = ? AND (C.ITEM_ID IS NULL OR L.STD_ITEM_ID IS NULL OR C.ITEM_ID <> L.STD_ITEM_ID) ";
		// "PART" is bound last, for COMPONENT_TYPE.
		return queryForList(sql, params(planId, planVersion, planRevision, planAlterations, operationKey, stepNumber, refId, "PART"));
	}

	@Override
	public List selectAuthoredLineForToolGrid(String createdByField, Number revColnKey, Number revColnKey2,
			Number refIntKeyKb, Number refKeyKb, String createdById1, String createdById2) {
		// Throws every time.
		throw notSupported("selectAuthoredLineForToolGrid");
	}

	/**
	 * The BOM lines of one component type placed by the instruction reference in the step update,
	 * with the plan revisions holding the step.
	 */
	@Override
	public List<Map<String, Object>> selectExistingLineForGrid(String sourcePlanId, Number sourceOperationKey,
			Number sourceStepKey, Number sourceStepUpdateNumber, String sourceReferenceId, String componentType) {
		// One row per line and per revision holding the step update.
		String sql = "SELECT R.PLAN_VERSION, R.PLAN_REVISION, R.PLAN_ALTERATIONS, L.BOM_ID, L.BOM_LINE_NO, L.COMPONENT_TYPE, L.STD_ITEM_ID, "
				+ "L.PART_ACTION, L.BOM_LINE_ID FROM SFPL_STEP_BOM_LINES L, SFPL_STEP_REV R WHERE L.PLAN_ID = ? AND L.OPER_KEY = ? "
				+ "AND L.STEP_KEY = ? AND L.STEP_UPDT_NO = ? AND L.REF_ID = ? AND L.COMPONENT_TYPE = ? AND R.PLAN_ID = L.PLAN_ID "
				+ "AND R.OPER_KEY = L.OPER_KEY AND R.STEP_KEY = L.STEP_KEY AND R.STEP_UPDT_NO = L.STEP_UPDT_NO ";
		// Step keys, reference, component type.
		return queryForList(sql, params(sourcePlanId, sourceOperationKey, sourceStepKey, sourceStepUpdateNumber,
				sourceReferenceId,
				componentType));
	}

	@Override
	public List selectPartExistForGrid(String objColnKey, Number revColnKey, Number toStepIntKey, Number revColnKey2,
			String itemNumber) {
		// Throws every time.
		throw notSupported("selectPartExistForGrid");
	}

	@Override
	public List selectToolExistForGrid(String objColnKey, Number revColnKey, Number operationKey, Number stepKey,
			String itemNumber) {
		// Not served; throws.
		throw notSupported("selectToolExistForGrid");
	}

	@Override
	public List selectIllustrationExistForGrid(String objColnKey, Number revColnKey, Number operationKey,
			Number stepKey, String itemNumber) {
		// Throws at once.
		throw notSupported("selectIllustrationExistForGrid");
	}

	/**
	 * Deletes the BOM lines of one component type placed by the instruction reference in the step
	 * update (only the line given, when one is).
	 */
	@Override
	public int deleteStepLines(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String bomLineNumber, String refId, String componentType) {
		// Type and reference are always matched.
		String sql = "DELETE FROM SFPL_STEP_BOM_LINES WHERE " + STEP + "AND REF_ID = ? AND COMPONENT_TYPE = ? ";
		// Null and empty line numbers both delete every line of that type at the reference.
		if (StringUtils.isNotEmpty(bomLineNumber)) {
			// The line number is bound last.
			return delete(sql + "AND BOM_LINE_NO = ? ", params(planId, operationKey, stepKey, stepUpdateNumber, refId, componentType,
					bomLineNumber));
		}
		// Without a line number, six values.
		return delete(sql, params(planId, operationKey, stepKey, stepUpdateNumber, refId, componentType));
	}

	@Override
	public int updatePartOnDragAndDrop(String refObjectId, Number refIntKey, Number refUpdateNumber,
			Number refRevisionKey, String refCreatedById, Number objkeyRefPA, String plmNumberRefPA) {
		// Throws every time.
		throw notSupported("updatePartOnDragAndDrop");
	}

	@Override
	public Map<String, Object> selectPartInfoInPlan(String obTableInPlanKey, Number obAbsColnKeyInPlan2,
			Number fKRevColnKeyInPlan, Number toPlnStepKeyKBInPlanKey, String obTableInPlanKey2) {
		// Not served; throws.
		throw notSupported("selectPartInfoInPlan");
	}

	@Override
	public int updateDCOnDragAndDrop(String refObjectId, Number refIntKey, Number refUpdateNumber,
			Number refRevisionKey, String refCreatedById, Number objkeyRefPA) {
		// Throws at once.
		throw notSupported("updateDCOnDragAndDrop");
	}

	@Override
	public int updateToolOnDragAndDrop(String refObjectId, Number refIntKey, Number refUpdateNumber,
			Number refRevisionKey, String refCreatedById, Number objkeyRefPA) {
		// Not served; throws.
		throw notSupported("updateToolOnDragAndDrop");
	}

	@Override
	public Map<String, Object> selecBuyoffInfoInPlan(String obTableInPlanKey1, Number obAbsColnKeyInPlan2,
			Number fKRevColnKeyInPlan, Number toPlnStepKeyKBInPlanKey, String obTableInPlanKey2) {
		// Throws every time.
		throw notSupported("selecBuyoffInfoInPlan");
	}

	@Override
	public String selectOperationAutoCompleteFlag(String optnObjTableKey, Number optnObjAbsColnKey,
			Number optnObjColnKey, Number revisionKey, String key) {
		// Throws at once.
		throw notSupported("selectOperationAutoCompleteFlag");
	}

	/**
	 * Marks the oldest skill of an operation update (first entered) as its main skill.
	 */
	@Override
	public int updateOldestSkillAsMainSkill(String planId, Number operationKey, Number[] newSkillRevisionNumber) {
		// The innermost query finds the earliest TIME_STAMP; among skills with that stamp, the
		// smallest SKILL_CATEGORY is picked, and rows of that category get the flag.
		String sql = "UPDATE SFPL_OPER_SKILL SET MAIN_SKILL_FLAG = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE PLAN_ID = ? AND OPER_KEY = ? AND OPER_UPDT_NO = ? AND SKILL_CATEGORY = (SELECT MIN(B.SKILL_CATEGORY) "
				+ "FROM SFPL_OPER_SKILL B WHERE B.PLAN_ID = ? AND B.OPER_KEY = ? AND B.OPER_UPDT_NO = ? AND B.TIME_STAMP = (SELECT "
				+ "MIN(C.TIME_STAMP) FROM SFPL_OPER_SKILL C WHERE C.PLAN_ID = ? AND C.OPER_KEY = ? AND C.OPER_UPDT_NO = ?)) ";
		// Only the first element is read; an empty array fails with
		// ArrayIndexOutOfBoundsException.
		Number operationUpdateNumber = newSkillRevisionNumber[0];
		// "Y", user, "UPDATED", then plan, operation and update three times.
		return update(sql, params("Y", ContextUtil.getUsername(), "UPDATED", planId, operationKey, operationUpdateNumber, planId,
				operationKey, operationUpdateNumber, planId, operationKey, operationUpdateNumber));
	}

	/**
	 * The decimal places of a unit of measure; null when it has none.
	 */
	@Override
	public Number selectUomDecimalDigits(String uom) {
		// Reads the decimal places by unit.
		return (Number) firstValue("SELECT DECIMAL_PLACES FROM SFFND_UOM_DEF WHERE UOM = ? ", params(uom), "DECIMAL_PLACES");
	}

	/**
	 * Whether the step update comes from a standard operation.
	 */
	@Override
	public boolean isPlanOperIsStandardOper(String fromPlanId, Number fromOperKey, Number fromStepKey,
			Number fromStepUpdateNo) {
		// True when the step update has a standard operation id.
		return exists("SELECT 1 FROM SFPL_STEP_DESC WHERE " + STEP + "AND STDOPER_OBJECT_ID IS NOT NULL ",
				params(fromPlanId, fromOperKey, fromStepKey, fromStepUpdateNo));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		// Message such as "IStepDao.selectSteps is not supported: ...".
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
