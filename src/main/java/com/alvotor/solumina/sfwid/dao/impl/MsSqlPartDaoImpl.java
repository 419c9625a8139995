/*
 * Builds and runs SQL Server statements for part data collection on work orders: status updates on
 * serial operation items, the part list of an operation, the unit-centric, data-collection-centric
 * and copy matrices, and lookups of BOM components still available to plan. Every method follows
 * one pattern: it assembles T-SQL text, fills a ParameterHolder whose values must line up one for
 * one with the question-mark placeholders in text order, and hands both to the inherited update or
 * queryForList. Where a clause is added conditionally, its value is added under the same test and
 * at the same position, so the two must change together. Nothing is kept between calls; the shared
 * inputs are the inherited getSchemaPrefix and getDualTable helpers and the current user name from
 * ContextUtil.
 */
package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.enums.SoluminaEnums;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Overrides statements of PartDaoImpl with SQL Server syntax such as UPDATE alias ... FROM, TOP,
 * string concatenation with + and GETDATE(); any method not overridden here keeps the superclass
 * behavior.
 */
public class MsSqlPartDaoImpl extends PartDaoImpl {

	/**
	 * Sets a new status on the serial operation item rows of one unit (lot and serial) at one step
	 * for a given reference designator, leaving out one planned item, and only where the planned
	 * operation item for the same planned item and designator carries the given part action. Rows
	 * whose REF_DES is 'N/A' are never touched: the filter asks for REF_DES equal to the argument
	 * and also unequal to 'N/A', so passing 'N/A' updates nothing.
	 */
	@Override
	public int updateItemDataCollectionStatus(String itemDataCollectionStatus, String orderId, Number operationKey,
			Number stepKey, String lotId, String serialId, String referenceDesignator, String excludePlannedItemId,
			String partAction) {
		// The statement uses the T-SQL UPDATE alias ... FROM form so the nested subquery can
		// correlate on A.PLND_ITEM_ID of the row being updated.
		StringBuffer updateSql = new StringBuffer();
		// The outer EXISTS selects a value from what getDualTable() appends and holds only when
		// the inner EXISTS finds a matching SFWID_OPER_ITEMS row; the two selected placeholders
		// exist only to give each subquery a select list.
		updateSql
				.append("UPDATE A ")
				.append(" SET ITEM_DAT_COL_STATUS = ?  ")
				.append(" FROM SFWID_SERIAL_OPER_ITEMS A ")
				.append("WHERE ")
				.append("   ORDER_ID = ? AND ")
				.append("   OPER_KEY = ? AND ")
				.append("   STEP_KEY = ? AND ")
				.append("   LOT_ID = ? AND ")
				.append("   SERIAL_ID = ? AND ")
				.append("   REF_DES  = ? AND ")
				.append("   REF_DES != ? AND ")
				.append("   PLND_ITEM_ID != ? AND ")
				.append("   EXISTS ( ")
				.append("   SELECT ")
				.append("       ? ")
				.append(getDualTable())
				.append("   WHERE EXISTS ( ")
				.append("       SELECT  ")
				.append("           ?  ")
				.append("       FROM  ")
				.append("           SFWID_OPER_ITEMS ")
				.append("       WHERE  ")
				.append("           ORDER_ID = ? AND")
				.append("           OPER_KEY = ? AND ")
				.append("           STEP_KEY = ? AND ")
				.append("           PLND_ITEM_ID = A.PLND_ITEM_ID AND ")
				.append("           REF_DES  = ? AND ")
				.append("           REF_DES != ? AND ")
				.append("           PART_ACTION = ? ) ) ");

		// Seventeen values are bound in the order the placeholders appear: the new status, eight
		// outer filters, two select-list literals, then six inner filters. Inserting a clause in
		// the SQL without inserting its value at the same position shifts every later binding.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(itemDataCollectionStatus);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(referenceDesignator);
		// Binds the REF_DES != ? test of the outer filter, which keeps 'N/A' designator rows out
		// of the update.
		parameters.addParameter("N/A");
		// Rows for this planned item id are skipped even when everything else matches; for example
		// updating designator R5 while excluding item I1 changes only the other items on R5.
		parameters.addParameter(excludePlannedItemId);
		// These two 'X' values only fill the select lists of the nested EXISTS subqueries; their
		// content does not affect which rows match.
		parameters.addParameter("X");
		parameters.addParameter("X");
		// From here the values repeat the order, operation and step keys, the designator and 'N/A'
		// for the correlated SFWID_OPER_ITEMS check.
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter("N/A");
		// The part action must match exactly on the planned operation item, for example 'USE', for
		// the serial row to be updated.
		parameters.addParameter(partAction);

		// Returns the int that the inherited update() yields for this statement.
		return (this.update(updateSql.toString(), parameters));
	}

	/**
	 * Sets a new status on one unit's serial item rows for a designator, excluding one other
	 * designator and one part data collection id, where the planned item sharing the row's
	 * PART_DAT_COL_ID is a USE or REFERENCE part. When the new status is PENDING, only rows
	 * currently 'NOT USED' are moved to it, so rows already collected keep their status; for any
	 * other status the current value is not checked.
	 */
	@Override
	public int updateExcludedItemDataCollectionStatus(String itemDataCollectionStatus, String orderId,
			Number operationKey, Number stepKey, String lotId, String serialId, String referenceDesignator,
			String excludedReferenceDesignator, String excludedPartDatColId) {
		StringBuffer updateSql = new StringBuffer();

		// REF_DES = ? and REF_DES != ? are both bound, the second to excludedReferenceDesignator;
		// if the two arguments are equal no row can match.
		updateSql
				.append("UPDATE A ")
				.append(" SET ITEM_DAT_COL_STATUS = ?   ")
				.append(" FROM SFWID_SERIAL_OPER_ITEMS A ")
				.append("WHERE ")
				.append("   ORDER_ID = ? AND ")
				.append("   OPER_KEY = ? AND ")
				.append("   STEP_KEY = ? AND ")
				.append("   LOT_ID = ? AND ")
				.append("   SERIAL_ID = ? AND ")
				.append("   REF_DES  = ? AND ")
				.append("   REF_DES != ? AND ")
				.append("   PART_DAT_COL_ID != ? AND ");
		// This extra filter exists only for PENDING; it must stay paired with the conditional 'NOT
		// USED' value added later, otherwise every following binding moves by one.
		if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
			updateSql.append("   ITEM_DAT_COL_STATUS = ? AND ");
		// Unlike the other overloads, the correlated check is a single EXISTS directly on
		// SFWID_OPER_ITEMS, matched on PART_DAT_COL_ID rather than on planned item id.
		updateSql.append("   EXISTS ( ").append("       SELECT  ?  ").append("       FROM  ")
				.append("           SFWID_OPER_ITEMS ").append("       WHERE  ").append("           ORDER_ID = ? AND")
				.append("           OPER_KEY = ? AND ").append("           STEP_KEY = ? AND ")
				.append("           PART_DAT_COL_ID = A.PART_DAT_COL_ID AND ")
				.append("           REF_DES  = ? AND ").append("           REF_DES != ? AND ")
				.append("           PART_ACTION IN ( ?, ?) ) ");

		// Binds 17 values, or 18 when the status is PENDING, in placeholder order.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(itemDataCollectionStatus);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter(excludedReferenceDesignator);
		parameters.addParameter(excludedPartDatColId);
		// Example: status PENDING adds 'NOT USED' as the tenth value, so a row is changed from NOT
		// USED to PENDING while a row already USED is left alone.
		if (SoluminaUtils.stringEquals(itemDataCollectionStatus, "PENDING"))
			parameters.addParameter("NOT USED");
		// Fills the select list of the EXISTS subquery; the value is irrelevant to the match.
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter(excludedReferenceDesignator);
		parameters.addParameter("USE");
		// Produces 'REFERENCE', so PART_ACTION IN (?, ?) accepts USE and REFERENCE but not REMOVE.
		parameters.addParameter("Reference".toUpperCase());

		// Returns the int that update() yields for the statement.
		return (this.update(updateSql.toString(), parameters));

	}

	/*
	 * Update all PLND_ITEM_IDs that share a PART_DAT_COL_ID to the specified dataCollectionStatus.
	 */
	@Override
	public int updateItemDataCollectionStatus(String itemDataCollectionStatus, String orderId, Number operationKey,
			Number stepKey, String lotId, String serialId, String referenceDesignator, String partDataCollectionId) {
		// Matches serial rows by exact PART_DAT_COL_ID and designator with no 'N/A' exclusion, so
		// unlike the first overload a designator of 'N/A' does update rows. The nested EXISTS
		// requires a USE or REFERENCE planned item sharing the row's PART_DAT_COL_ID at the same
		// designator, so REMOVE parts are never updated here.
		StringBuffer updateSql = new StringBuffer();
		updateSql.append("UPDATE A ").append(" SET ITEM_DAT_COL_STATUS = ?   ")
				.append(" FROM SFWID_SERIAL_OPER_ITEMS A ").append("WHERE ").append("   ORDER_ID = ? AND ")
				.append("   OPER_KEY = ? AND ").append("   STEP_KEY = ? AND ").append("   LOT_ID = ? AND ")
				.append("   SERIAL_ID = ? AND ").append("   REF_DES  = ? AND ")
				.append("   PART_DAT_COL_ID = ? AND ").append("   EXISTS ( ").append("   SELECT ").append("       ? ")
				.append(getDualTable()).append("   WHERE EXISTS ( ").append("       SELECT  ")
				.append("           ?  ").append("       FROM  ").append("           SFWID_OPER_ITEMS ")
				.append("       WHERE  ").append("           ORDER_ID = ? AND").append("           OPER_KEY = ? AND ")
				.append("           STEP_KEY = ? AND ")
				.append("           PART_DAT_COL_ID = A.PART_DAT_COL_ID AND ")
				.append("           REF_DES  = ? AND ").append("           PART_ACTION IN ( ?, ?) ) ) ");

		// Sixteen values in placeholder order: status, seven outer filters, two select-list
		// literals, three keys, the designator, then the two part actions.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(itemDataCollectionStatus);
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter(partDataCollectionId);
		// Both 'X' values only fill select lists in the nested EXISTS subqueries.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceDesignator);
		parameters.addParameter("USE");
		parameters.addParameter("Reference".toUpperCase());

		// Returns the int that update() yields for the statement.
		return (this.update(updateSql.toString(), parameters));
	}

	/**
	 * Lists the part rows of an order from SFWID_OPER_ITEMS with display columns, a computed
	 * status, flags and a sidenote link, optionally narrowed to an operation, step or reference id
	 * and by a caller-supplied SQL fragment. Only items whose UOM has a row in SFFND_UOM_DEF are
	 * returned, because the two tables are inner-joined on UOM. Results are ordered by display
	 * line number, part number, change and designator.
	 */
	@Override
	public List selectPartInformation(String orderId, Number operationKey, Number stepKey, String referenceId,
			String forceUserRemovePartAckFlag, String forceRefPartAckFlag, boolean includeOperationKey,
			boolean includeStepKey, boolean includeReferenceId, String operationOverlapFlag, String whereClause,
			String groupJobNo) {
		// The select list holds 22 placeholders ahead of the A.ORDER_ID = ? filter, bound by the
		// values added from the user name through operationOverlapFlag; PART_DC_STATUS is cut to
		// its first 12 characters. The OPER_STATUS subquery reads the operation header row
		// (STEP_KEY '-1') and appends '- Skipped' when its STATUS_CHG_REASON is SKIP, so IN QUEUE
		// becomes 'IN QUEUE- Skipped' and a null status yields just '- Skipped'.
		StringBuffer selectSql = new StringBuffer();
		// Creating parent selectSql
		selectSql.append("SELECT ORDER_ID, ")
				.append("       OPER_KEY, ")
				.append("       STEP_KEY, ")
				.append("       SUBSTRING("
						+ getSchemaPrefix()
						+ "SFWID_OPER_PART_DC_STATUS(ORDER_ID,OPER_KEY,STEP_KEY,PLND_ITEM_ID,REF_DES,PART_DAT_COL_ID,?,?),1,12) PART_DC_STATUS, ")
				.append("       PART_NO, ")
				.append("       CASE SERIAL_FLAG ")
				.append("       WHEN ? THEN ? ELSE ? END AS CALLED_FROM, ")
				.append("       PART_CHG, ")
				.append("       PLND_ITEM_QTY, ")
				.append("       PART_TITLE, ")
				.append("       CASE WHEN REF_DES IS NULL THEN ? ")
				.append("\t    WHEN REF_DES ='' THEN ? ")
				.append("\t    ELSE REF_DES ")
				.append("       END  AS REF_DES, ")
				.append("       REF_DES_PREF_RANK, ")
				.append("       FIND_NO, ")
				.append("       PLND_ITEM_ID, ")
				.append("       PART_DAT_COL_ID, ")
				.append("       PLND_ITEM_ID AS SKIP_PLND_ITEM_ID, ")
				.append("       STANDARD_PART_FLAG, ")
				.append("       PART_ACTION, ")
				.append("       CASE ORIENTATION_FLAG ")
				.append("         WHEN ? THEN ")
				.append("          ? ")
				.append("         WHEN ? THEN ")
				.append("          ? ")
				.append("       END AS ORIENTATION_FLAG, ")
				.append("       CROSS_ORDER_FLAG, ")
				.append("       ITEM_CATEGORY, ")
				.append("       STORE_LOC, ")
				.append("       UNLOADING_POINT, ")
				.append("       PART_NO + " + getSchemaPrefix() + "SFFND_SEPERATOR_GET() + PART_CHG + " + getSchemaPrefix() + "SFFND_SEPERATOR_GET() + ")
				.append("       CASE WHEN REF_DES IS NULL THEN ? ")
				.append("\t    WHEN REF_DES ='' THEN ? ")
				.append("\t    ELSE REF_DES  ")
				.append("\tEND AS PART_NO_CHG_REFDES, ")
				.append("       "
						+ getSchemaPrefix()
						+ "SFFND_EVENT_SIDENOTE_LINK('GET_PNOTE_WID', ")
				.append("                                       \t\t\t   PART_NO, ")
				.append("                                       \t\t\t   'Hypertext', ")
				.append("                                       \t\t\t   'paleyellow', ")
				.append("                                       \t \t\t   'black', ")
				.append("                                                      'ORDER_ID=' + ORDER_ID + ',OPER_KEY=' + ")
				.append("                                       \t\t\t   CAST(OPER_KEY AS VARCHAR(8000)) + ")
				.append("                                       \t\t\t   ',STEP_KEY=' + ")
				.append("                                       \t\t\t   CAST(STEP_KEY AS VARCHAR(8000)) + ")
				.append("                                       \t\t       ',PART_DAT_COL_ID=' + PART_DAT_COL_ID) AS PART_NO_DISP, ")
				.append("       D.UOM, ").append("       OPTIONAL_FLAG, ").append("       SERIAL_FLAG, ")
				.append("       LOT_FLAG, ").append("       SPOOL_FLAG, ").append("       EXP_FLAG, ")
				.append("       OPT_DC1_FLAG, ").append("       OPT_DC2_FLAG, ").append("       OPT_DC3_FLAG, ")
				.append("       OPT_DC4_FLAG, ").append("\t'PART' AS ITEM_TYPE, ").append("  ITEM_SUBTYPE, ")
				.append("\tREF_ID,  ")
				.append("   CASE WHEN SLIDE_EMBEDDED_REF_ID IS NULL THEN NULL ")
				.append("       WHEN " + getSchemaPrefix() + "SFFND_MM_SECURITY_GROUP_OK(SLIDE_ID,?) <> 'Y' then NULL ")
				.append("  ELSE 'Image' END AS IMAGE, ")
				.append("  NULL AS HIGHLIGHT_PART, ")
				.append("    SLIDE_ID, ")
				.append("\tSLIDE_EMBEDDED_REF_ID,  ")
				.append("    UID_ENTRY_NAME, ")
				.append("    UID_ITEM_FLAG, ")
				.append("    UNIT_TYPE, ")
				.append("    EFF_FROM, ")
				.append("    EFF_THRU, ")
				.append("    EFF_FROM_DATE, ")
				.append("    EFF_THRU_DATE, ")
				.append("    EXTERNAL_PLM_NO, ")
				.append("    EXTERNAL_ERP_NO, ")
				.append("    SECURITY_GROUP, ")
				.append("(SELECT CASE COUNT('X') WHEN 0 THEN 'N' ELSE 'Y' END AS PART_EXISTS ")
				.append("  FROM SFWID_OPER_ITEMS ")
				.append("  WHERE ORDER_ID = A.ORDER_ID ")
				.append("  AND OPER_KEY = A.OPER_KEY ")
				.append("  AND STEP_KEY = A.STEP_KEY ")
				.append("  AND (A.REF_ID = 'N' OR REF_ID = A.REF_ID) ")
				.append("\tAND ( ( PART_ACTION IN ('USE','REMOVE')   ")
				.append("\t\t\t\t\t AND ( ? = 'Y' OR   ")
				.append("\t\t\t\t\t\t\t( ? = 'N' AND ( COALESCE(SERIAL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(LOT_FLAG,'N') = 'Y'    ")
				.append("\t\t\t\t\t\t\t\t\t\t\tOR COALESCE(EXP_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(SPOOL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC1_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC2_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC3_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC4_FLAG,'N') = 'Y') )))   ")
				.append("\t\t OR    ").append("\t\t   ( PART_ACTION = 'REFERENCE'   ")
				.append("                   AND ( ? = 'Y' OR   ")
				.append("                          ( ? = 'N' AND ( COALESCE(SERIAL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(LOT_FLAG,'N') = 'Y'    ")
				.append("                                          OR COALESCE(EXP_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(SPOOL_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC1_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC2_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC3_FLAG,'N') = 'Y'   ")
				.append("                                          OR COALESCE(OPT_DC4_FLAG,'N') = 'Y') )))   ")
				.append("     ) ) AS PART_EXISTS, ")
				.append("     (SELECT  ")
				.append("CASE WHEN STATUS_CHG_REASON = 'SKIP' THEN ")
				.append("    COALESCE(OPER_STATUS, '') + '- Skipped' ")
				.append("    ELSE OPER_STATUS END AS OPER_STATUS ")
				.append("FROM SFWID_OPER_DESC ")
				.append("WHERE ORDER_ID = A.ORDER_ID ")
				.append("  AND OPER_KEY = A.OPER_KEY ")
				.append("  AND STEP_KEY = '-1') AS OPER_STATUS  ")
				.append("\t   , REMOVE_ACTION, UTILIZATION_RULE, TRACKABLE_FLAG  ")
				.append("\t   , PART_LINE_NO ")
				.append("   ,CASE WHEN D.FORMAT = ? THEN ? ELSE ? END AS INTEGER_FLAG ")
				.append("   ,CASE ? WHEN 'Y' THEN ")
				.append("       (SELECT COALESCE(COMPLETE_QTY,0) ")
				.append("        FROM SFWID_SERIAL_OPER_ITEMS C  ")
				.append("        WHERE C.ORDER_ID = A.ORDER_ID AND ")
				.append("              C.OPER_KEY = A.OPER_KEY AND ")
				.append("              C.STEP_KEY = A.STEP_KEY AND  ")
				.append("              C.PART_DAT_COL_ID = A.PART_DAT_COL_ID ) ")
				.append("   ELSE NULL END AS COMPLETE_QTY ")
				.append("\t   , BOM_LINE_NO ")
				.append("\t   , PHANTOM_KIT_PART_NO ")
				.append("     , UCF_PLAN_ITEM_NUM5 ")
				.append("\t   , OPER_NO ")
				.append("\t   , STEP_NO ")
				.append("\t   , OVER_CONSUMPTION_FLAG ")
				.append("\t   , UCF_PLAN_ITEM_VCH14 ")
				.append("\t   , D.DECIMAL_PLACES ")
				.append("FROM SFWID_OPER_ITEMS  A , SFFND_UOM_DEF D ")
				.append("WHERE D.UOM = A.UOM ").append("AND A.ORDER_ID = ?  ");

		// The fragment is appended as raw SQL after the fixed order filter and before the optional
		// key filters; it binds no values, so it must not contain placeholders, or the values
		// added below would bind to the wrong marks.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql.append(" AND " + whereClause);
		}

		// Values are added in the order of the select list's placeholders; the optional key
		// filters add their own values only after the order id.
		ParameterHolder parameters = new ParameterHolder();

		// The first two values feed SFWID_OPER_PART_DC_STATUS: the current user name and the group
		// job number.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(groupJobNo);
		// CALLED_FROM: a part with SERIAL_FLAG 'Y' gets 'ACKA', every other value, null included,
		// gets 'ACK'.
		parameters.addParameter("Y");
		parameters.addParameter("ACKA");
		parameters.addParameter("ACK");
		// A null or empty REF_DES is displayed as 'N/A'.
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		// ORIENTATION_FLAG 'U' becomes 'Unit Centric' and 'D' becomes 'Data Collection Centric';
		// the CASE has no ELSE, so any other value comes back null.
		parameters.addParameter("U");
		parameters.addParameter("Unit Centric");
		parameters.addParameter("D");
		parameters.addParameter("Data Collection Centric");
		// Same 'N/A' rule for the designator part of PART_NO_CHG_REFDES, which joins part number,
		// change and designator with the separator returned by SFFND_SEPERATOR_GET().
		parameters.addParameter("N/A");
		parameters.addParameter("N/A");
		// The user name again, for SFFND_MM_SECURITY_GROUP_OK on the slide: IMAGE is 'Image' only
		// when an embedded slide reference exists and that check returns 'Y', otherwise null.
		parameters.addParameter(ContextUtil.getUsername());
		// Each force flag is bound twice, to its '= Y' and '= N' tests inside PART_EXISTS.
		// PART_EXISTS is 'Y' when the same order, operation and step has a USE or REMOVE part
		// (judged by the first flag) or a REFERENCE part (by the second) that qualifies: with 'Y'
		// every such part counts, with 'N' only parts with a serial, lot, expiry, spool or
		// optional data collection flag set. A flag that is neither Y nor N makes its branch count
		// nothing, and an outer REF_ID of 'N' matches any REF_ID.
		parameters.addParameter(forceUserRemovePartAckFlag);
		parameters.addParameter(forceUserRemovePartAckFlag);
		parameters.addParameter(forceRefPartAckFlag);
		parameters.addParameter(forceRefPartAckFlag);
		// INTEGER_FLAG is 'Y' when the UOM definition's FORMAT equals 'Integer', otherwise 'N'.
		parameters.addParameter("Integer");
		parameters.addParameter("Y");
		parameters.addParameter("N");
		// COMPLETE_QTY is filled only when operationOverlapFlag is 'Y', from the serial item row
		// sharing the part data collection id, with null counted as 0; the scalar subquery expects
		// at most one such row per order, operation, step and data collection id.
		parameters.addParameter(operationOverlapFlag);
		// Binds the mandatory A.ORDER_ID filter, the last fixed placeholder.
		parameters.addParameter(orderId);
		// Each optional filter appends its clause and its value together, keeping them aligned;
		// with only includeStepKey true, for example, the statement gains STEP_KEY = ? bound to
		// stepKey and operationKey is never bound.
		if (includeOperationKey) {
			selectSql.append("  AND A.OPER_KEY = ?  ");
			parameters.addParameter(operationKey);
		}
		if (includeStepKey) {
			selectSql.append("  AND A.STEP_KEY = ?  ");
			parameters.addParameter(stepKey);
		}

		if (includeReferenceId) {
			selectSql.append("  AND A.REF_ID = ?  ");
			parameters.addParameter(referenceId);
		}

		// ORDER BY is appended last so it follows every optional filter.
		selectSql.append("ORDER BY A.DISPLAY_LINE_NO, PART_NO, PART_CHG, REF_DES ");

		// Returns the list from queryForList as is.
		return (queryForList(selectSql.toString(), parameters));
	}

	/**
	 * Builds the unit-centric matrix for one part data collection, one row per unit and item, read
	 * from the SFWID_DC_MATRIX_INFO_TAB_GET table function in 'UNIT CENTRIC' mode and joined to
	 * the item master, planned operation item, alternate cross-reference and serial item rows.
	 * Only units whose operation header row (step key -1) in SFWID_SERIAL_OPER is IN QUEUE or
	 * ACTIVE appear. The sort leads with the column matching the order control type.
	 */
	@Override
	public List selectPartDataCollectionUnitMatrix(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag,
			String calledFrom) {

		// ITEM_DAT_COL_STATUS is derived from COLUMN_ID: null or empty gives NOT-USED, otherwise
		// REFERENCED for REFERENCE parts and USED for the rest. ACTUAL_QTY is the assigned
		// quantity or, when null, the planned one, rounded to 9 decimals. For standard parts the
		// alternate part, change and item id come only from assigned values; for others a null
		// assigned value falls back to the planned one unless the cross-reference
		// ASSIGNED_ITEM_FLAG is 'N'. The CS_AS collation makes the PART_DAT_COL_ID and
		// REMOVE_ACTION comparisons case-sensitive.
		String selectSql = "SELECT A.ORDER_ID,A.PART_DAT_COL_ID,  A.OPER_KEY, A.STEP_KEY, A.ORDER_NO, A.OPER_NO, A.LOT_ID, "
				+ "CASE "
				+ "         WHEN COLUMN_ID IS NULL  THEN 'NOT-USED' "
				+ "        WHEN COLUMN_ID =''      THEN 'NOT-USED' "
				+ "        ELSE CASE A.PART_ACTION WHEN 'REFERENCE' THEN 'REFERENCED' ELSE 'USED' END "
				+ "        END AS ITEM_DAT_COL_STATUS, A.STEP_NO, LOT_NO, SERIAL_NO, PLND_QTY AS PLND_ITEM_QTY, "
				+ "ROUND(ISNULL(ASGND_QTY, PLND_QTY),9) AS ACTUAL_QTY, "
				+ "A.SERIAL_ID, ( CASE WHEN B.STANDARD_PART_FLAG = 'Y' THEN ASGND_PART_NO ELSE ISNULL(ASGND_PART_NO,   "
				+ "CASE WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN NULL ELSE PLND_PART_NO END ) END ) AS ALT_COMP_PART_NO, ( CASE WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
				+ "ASGND_PART_CHG ELSE ISNULL(ASGND_PART_CHG,   CASE WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN NULL ELSE PLND_PART_CHG END ) END ) AS ALT_COMP_PART_CHG, "
				+ "( CASE WHEN B.STANDARD_PART_FLAG = 'Y' THEN A.ASGND_ITEM_ID ELSE ISNULL(A.ASGND_ITEM_ID,   CASE WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN NULL ELSE A.PLND_ITEM_ID END ) END ) AS ASGND_ITEM_ID, "
				+ "A.ASGND_ITEM_ID as OLD_ASGND_ITEM_ID, PLND_PART_NO AS COMP_PART_NO, PLND_PART_CHG AS COMP_PART_CHG, A.PLND_ITEM_ID AS PLND_ITEM_ID, "
				+ "COMP_REF_DES AS REF_DES, COMP_REF_DES, A.SERIAL_FLAG, A.EXP_FLAG, A.LOT_FLAG, A.SPOOL_FLAG, COMP_SERIAL_NO, COMP_LOT_NO, "
				+ "EXP_DATE, SPOOL_NO, "
				+ "(CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND "
				+ " \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND "
				+ " \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') "
				+ " \t  \tTHEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG, "
				+ "CASE WHEN C.ITEM_DAT_COL_STATUS = 'PENDING' THEN 'N' ELSE 'Y' END AS ACK_FLAG,  "
				+ "A.UOM, 'PART' AS ITEM_TYPE, DC_TYPE AS ITEM_SUBTYPE, DC_TITLE AS PART_TITLE, DC_NOTES AS PART_NOTES, "
				+ "A.UPDT_USERID, A.TIME_STAMP, A.LAST_ACTION AS ACTION, COMMENTS, OPT_DC1_VALUE, OPT_DC2_VALUE, OPT_DC3_VALUE, OPT_DC4_VALUE, A.OPT_DC1_FLAG, A.OPT_DC2_FLAG, A.OPT_DC3_FLAG, "
				+ "A.OPT_DC4_FLAG, 'N' AS BUTTON_FLAG, A.PART_ACTION,  "
				+ "  CASE A.PART_ACTION WHEN 'REMOVE' THEN 'REM' WHEN 'USE' THEN 'DC' WHEN 'REFERENCE' THEN 'DC' END AS CALLED_FROM, "
				+ "COLUMN_ID AS AS_WORKED_BOM_ID, UCF_VCH1 AS UCF_ASWRKD_BOM_VCH1, UCF_VCH2 AS UCF_ASWRKD_BOM_VCH2, UCF_VCH3 AS UCF_ASWRKD_BOM_VCH3, "
				+ "UCF_VCH4 AS UCF_ASWRKD_BOM_VCH4, UCF_VCH5 AS UCF_ASWRKD_BOM_VCH5, UCF_VCH6 AS UCF_ASWRKD_BOM_VCH6, UCF_VCH7 AS UCF_ASWRKD_BOM_VCH7, "
				+ "UCF_VCH8 AS UCF_ASWRKD_BOM_VCH8, UCF_VCH9 AS UCF_ASWRKD_BOM_VCH9, UCF_VCH10 AS UCF_ASWRKD_BOM_VCH10, UCF_VCH11 AS UCF_ASWRKD_BOM_VCH11, "
				+ "UCF_VCH12 AS UCF_ASWRKD_BOM_VCH12, UCF_VCH13 AS UCF_ASWRKD_BOM_VCH13, UCF_VCH14 AS UCF_ASWRKD_BOM_VCH14, UCF_VCH15 AS UCF_ASWRKD_BOM_VCH15, "
				+ "UCF_NUM1 AS UCF_ASWRKD_BOM_NUM1, UCF_NUM2 AS UCF_ASWRKD_BOM_NUM2, UCF_NUM3 AS UCF_ASWRKD_BOM_NUM3, UCF_NUM4 AS UCF_ASWRKD_BOM_NUM4, "
				+ "UCF_NUM5 AS UCF_ASWRKD_BOM_NUM5, UCF_DATE1 AS UCF_ASWRKD_BOM_DATE1, UCF_DATE2 AS UCF_ASWRKD_BOM_DATE2, UCF_DATE3 AS UCF_ASWRKD_BOM_DATE3, "
				+ "UCF_DATE4 AS UCF_ASWRKD_BOM_DATE4, UCF_DATE5 AS UCF_ASWRKD_BOM_DATE5, UCF_FLAG1 AS UCF_ASWRKD_BOM_FLAG1, UCF_FLAG2 AS UCF_ASWRKD_BOM_FLAG2, "
				+ "UCF_FLAG3 AS UCF_ASWRKD_BOM_FLAG3, UCF_FLAG4 AS UCF_ASWRKD_BOM_FLAG4, UCF_FLAG5 AS UCF_ASWRKD_BOM_FLAG5, UCF_VCH255_1 AS UCF_ASWRKD_BOM_VCH255_1,   "
				+ "UCF_VCH255_2 AS UCF_ASWRKD_BOM_VCH255_2, UCF_VCH255_3 AS UCF_ASWRKD_BOM_VCH255_3, UCF_VCH4000_1 AS UCF_ASWRKD_BOM_VCH4000_1, UCF_VCH4000_2 AS UCF_ASWRKD_BOM_VCH4000_2, STAGING_LOCATION, "
				+ " REMOVE_FROM_PART, "
				+ " REMOVE_FROM_SERIAL_NO AS  REMOVE_FROM_PART_SERIAL_NO, "
				+ " REMOVE_FROM_LOT_NO AS  REMOVE_FROM_PART_LOT_NO, "
				+ " A.UID_ITEM_FLAG, "
				+ "  A.UID_LABEL, "
				+ " NULL AS CONSTRUCT_TYPE, B.SECURITY_GROUP, "
				+ " A.REMOVE_ACTION, "
				+ "\t A.CROSS_ORDER_FLAG, "
				+ " SKIPPED, "
				+ " A.OPTIONAL_FLAG, "
				+ " A.PART_LINE_NO, "
				+ " A.BOM_LINE_NO, "
				+ " A.CONTROL_AVAILABLE_QTY, "
				+ "\tREPLACEMENT_PART_NO, "
				+ " \tREPLACEMENT_PART_CHG, "
				+ "\tCASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT COALESCE(REPLACE_WITH_DIFF_PART_FLAG, 'N') "
				+ "         \t FROM SFQA_COMP_DISP_TYPE_DEF C "
				+ "WHERE C.COMP_DISP_TYPE COLLATE SQL_Latin1_General_CP1_CS_AS = A.REMOVE_ACTION COLLATE SQL_Latin1_General_CP1_CS_AS )  "
				+ "         \t END AS REPLACE_WITH_DIFF_PART_FLAG, "
				+ "\tCASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT COALESCE(RETURN_TO_INVENTORY_FLAG, 'N') "
				+ "         \t FROM SFQA_COMP_DISP_TYPE_DEF C "
				+ "WHERE C.COMP_DISP_TYPE COLLATE SQL_Latin1_General_CP1_CS_AS = A.REMOVE_ACTION COLLATE SQL_Latin1_General_CP1_CS_AS )  "
				+ "         \t END AS RETURN_TO_INVENTORY_FLAG,  "
				+ "O.UCF_PLAN_ITEM_VCH14, "
				+ " A.DISPLAY_LINE_NO, "
				+ " PLND_PART_NO, "
				+ " PLND_PART_CHG "
				+ " FROM SFMFG.SFWID_DC_MATRIX_INFO_TAB_GET('PART', ?, ?, ?, ?, ?, ';', SFMFG.SFFND_SEPERATOR_GET(),"
				+ " 'UNIT CENTRIC', " + "?" + ", ?) A, " + "" + "      SFPL_ITEM_DESC_MASTER_ALL B ,"
				+ "SFWID_OPER_ITEMS O, " + "SFWID_ORDER_ITEM_ALT_XREF X, "
				+ "SFWID_SERIAL_OPER_ITEMS C,  "
				+ "       SFWID_SERIAL_OPER SO "
				+ "     WHERE A.PLND_ITEM_ID = B.ITEM_ID "
				+ "      AND O.ORDER_ID = A.ORDER_ID "
				+ "      AND O.OPER_KEY = A.OPER_KEY "
				+ "      AND O.STEP_KEY = A.STEP_KEY "
				+ "      AND O.PART_DAT_COL_ID COLLATE SQL_Latin1_General_CP1_CS_AS = A.PART_DAT_COL_ID COLLATE SQL_Latin1_General_CP1_CS_AS  "
				+ "      AND O.ORDER_ID = X.ORDER_ID "
				+ "      AND O.OPER_KEY = X.OPER_KEY "
				+ "      AND O.STEP_KEY = X.STEP_KEY "
				+ "      AND O.PART_DAT_COL_ID = X.PART_DAT_COL_ID "
				+ "      AND O.PLND_ITEM_ID = X.ASGND_ITEM_ID "
				+ "      AND A.ORDER_ID = C.ORDER_ID "
				+ "      AND A.OPER_KEY = C.OPER_KEY "
				+ "      AND A.STEP_KEY = C.STEP_KEY "
				+ "      AND A.PART_DAT_COL_ID  COLLATE SQL_Latin1_General_CP1_CS_AS = C.PART_DAT_COL_ID  COLLATE SQL_Latin1_General_CP1_CS_AS "
				+ "      AND A.SERIAL_ID = C.SERIAL_ID "
				+ "      AND A.LOT_ID  = C.LOT_ID  "
				+ "       AND SO.ORDER_ID = C.ORDER_ID "
				+ "      AND SO.OPER_KEY = C.OPER_KEY "
				+ "      AND SO.STEP_KEY = -1 "
				+ "      AND SO.SERIAL_ID = C.SERIAL_ID "
				+ "      AND SO.LOT_ID  = C.LOT_ID "
				+ "      AND SO.SERIAL_OPER_STATUS IN ('IN QUEUE','ACTIVE') ORDER BY ";

		// The SQL ends with ORDER BY, so a first sort key is always appended: ORDER_NO for NONE,
		// LOT_NO for LOT or LOT1, and SERIAL_NO for anything else, null included.
		if ("NONE".equals(orderControlType)) {
			selectSql += "ORDER_NO";
		} else if ("LOT".equals(orderControlType)) {
			selectSql += "LOT_NO";
		} else if ("LOT1".equals(orderControlType)) {
			selectSql += "LOT_NO";
		} else {
			selectSql += "SERIAL_NO";
		}

		// Ties are broken by display line, planned part and change, designator, then rows with a
		// COLUMN_ID ('1') before rows without one ('2').
		selectSql += "  ,DISPLAY_LINE_NO, PLND_PART_NO, PLND_PART_CHG, REF_DES,(CASE WHEN COLUMN_ID IS NULL THEN '2' ELSE '1' END) ";

		// Seven values fill the table function's placeholders in order; the literal ';', the
		// separator function and the mode string are written into the SQL itself.
		ParameterHolder parameters = new ParameterHolder();

		// SHOW_ACK_FLAG is 'Y' only when the serial, expiry, lot and spool flags are all exactly
		// 'N' and the four optional flags are 'N' or null; ACK_FLAG is 'N' while the serial item
		// status is PENDING and 'Y' otherwise.
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(serialsList);
		parameters.addParameter(crossOrderFlag);
		parameters.addParameter(calledFrom);

		// Returns the list from queryForList.
		return (queryForList(selectSql, parameters));
	}

	/**
	 * Builds the data-collection-centric matrix: the same table function in 'DC CENTRIC' mode with
	 * the same joins as the unit matrix, except that no unit status filter is applied, order
	 * number, lot and serial number columns are not selected, ACTUAL_QTY is not rounded, and a
	 * PART_DC_STATUS column is computed for the current user.
	 */
	@Override
	public List selectPartDataCollectionDCMatrix(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, String orderControlType, String serialsList, String crossOrderFlag,
			String calledFrom) {

		// The query is wrapped as derived table X so the outer ORDER BY can use the
		// AS_WORKED_BOM_ID alias, putting rows with an as-worked BOM id before those without
		// within each display line, part, change and designator. The sort is fixed and ignores
		// orderControlType.
		String selectSql = new StringBuilder().append(" SELECT * FROM ( ")
				.append(" SELECT A.OPER_KEY,A.PART_DAT_COL_ID, "
						+ "      A.STEP_KEY, "
						+ "      A.OPER_NO, "
						+ "      A.STEP_NO, "
						+ "      PLND_QTY AS PLND_ITEM_QTY, "
						+ "      COALESCE(ASGND_QTY,PLND_QTY) AS ACTUAL_QTY, "
						+ "      A.SERIAL_ID, ( CASE WHEN B.STANDARD_PART_FLAG = 'Y' THEN ASGND_PART_NO ELSE COALESCE(ASGND_PART_NO,   "
						+ "CASE WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN NULL ELSE PLND_PART_NO END ) END ) AS ALT_COMP_PART_NO, ( CASE WHEN B.STANDARD_PART_FLAG = 'Y' THEN "
						+ "ASGND_PART_CHG ELSE COALESCE(ASGND_PART_CHG,   CASE WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN NULL ELSE PLND_PART_CHG END ) END ) AS ALT_COMP_PART_CHG, "
						+ "( CASE WHEN B.STANDARD_PART_FLAG = 'Y' THEN A.ASGND_ITEM_ID ELSE COALESCE(A.ASGND_ITEM_ID,   CASE WHEN X.ASSIGNED_ITEM_FLAG = 'N' THEN NULL ELSE A.PLND_ITEM_ID END ) END ) AS ASGND_ITEM_ID,    A.ASGND_ITEM_ID AS OLD_ASGND_ITEM_ID,"
						+ "      PLND_PART_NO AS COMP_PART_NO, "
						+ "      PLND_PART_CHG AS COMP_PART_CHG, "
						+ "      A.PLND_ITEM_ID AS PLND_ITEM_ID, "
						+ "      COMP_REF_DES AS REF_DES, "
						+ "      COMP_REF_DES, "
						+ "      A.SERIAL_FLAG, "
						+ "      A.EXP_FLAG, "
						+ "      A.LOT_FLAG, "
						+ "      A.LOT_FLAG AS COMP_LOT_FLAG, "
						+ "      A.SPOOL_FLAG, "
						+ "      COMP_SERIAL_NO, "
						+ "      COMP_LOT_NO, "
						+ "      SPOOL_NO, (CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND "
						+ "            SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND "
						+ "            SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') "
						+ "        THEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG,   "
						+ " CASE WHEN C.ITEM_DAT_COL_STATUS = 'PENDING' THEN 'N' ELSE 'Y' END AS ACK_FLAG,   "
						+ " A.UOM,   " + " 'PART' AS ITEM_TYPE,   " + " DC_TYPE AS ITEM_SUBTYPE, "
						+ "      DC_TITLE AS PART_TITLE, "
						+ "      DC_NOTES AS PART_NOTES, "
						+ "      A.UPDT_USERID, "
						+ "      A.TIME_STAMP, "
						+ "      A.LAST_ACTION AS ACTION, "
						+ "      EXP_DATE, "
						+ "      COMMENTS, "
						+ "      OPT_DC1_VALUE, "
						+ "      OPT_DC2_VALUE, "
						+ "      OPT_DC3_VALUE, "
						+ "      OPT_DC4_VALUE, "
						+ "      A.OPT_DC1_FLAG, "
						+ "      A.OPT_DC2_FLAG, "
						+ "      A.OPT_DC3_FLAG, "
						+ "      A.OPT_DC4_FLAG, "
						+ "      'N' AS BUTTON_FLAG, "
						+ "      (CASE A.PART_ACTION WHEN 'REMOVE' THEN 'REM' WHEN 'USE' THEN 'DC' WHEN 'REFERENCE' THEN 'DC' END) AS CALLED_FROM, "
						+ "      COLUMN_ID AS AS_WORKED_BOM_ID, A.PART_ACTION, "
						+ "SUBSTRING("
						+ getSchemaPrefix()
						+ "SFWID_OPER_PART_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.PLND_ITEM_ID,COMP_REF_DES,A.PART_DAT_COL_ID,?,NULL),1,12) PART_DC_STATUS,")
						.append("       UCF_VCH1  AS  UCF_ASWRKD_BOM_VCH1,")
						.append("       UCF_VCH2  AS  UCF_ASWRKD_BOM_VCH2,")
						.append("       UCF_VCH3  AS  UCF_ASWRKD_BOM_VCH3,")
						.append("       UCF_VCH4  AS  UCF_ASWRKD_BOM_VCH4,")
						.append("       UCF_VCH5  AS  UCF_ASWRKD_BOM_VCH5,")
						.append("      UCF_VCH6  AS  UCF_ASWRKD_BOM_VCH6,")
						.append("       UCF_VCH7  AS  UCF_ASWRKD_BOM_VCH7,")
						.append("       UCF_VCH8  AS  UCF_ASWRKD_BOM_VCH8,")
						.append("       UCF_VCH9  AS  UCF_ASWRKD_BOM_VCH9,")
						.append("       UCF_VCH10 AS  UCF_ASWRKD_BOM_VCH10,")
						.append("       UCF_VCH11 AS  UCF_ASWRKD_BOM_VCH11,")
						.append("       UCF_VCH12 AS  UCF_ASWRKD_BOM_VCH12,")
						.append("      UCF_VCH13 AS  UCF_ASWRKD_BOM_VCH13,")
						.append("      UCF_VCH14 AS  UCF_ASWRKD_BOM_VCH14,")
						.append("      UCF_VCH15 AS  UCF_ASWRKD_BOM_VCH15,")
						.append("      UCF_NUM1  AS  UCF_ASWRKD_BOM_NUM1,")
						.append("       UCF_NUM2  AS  UCF_ASWRKD_BOM_NUM2,")
						.append("       UCF_NUM3  AS  UCF_ASWRKD_BOM_NUM3,")
						.append("       UCF_NUM4  AS  UCF_ASWRKD_BOM_NUM4,")
						.append("       UCF_NUM5  AS  UCF_ASWRKD_BOM_NUM5,")
						.append("       UCF_DATE1  AS  UCF_ASWRKD_BOM_DATE1,")
						.append("       UCF_DATE2  AS  UCF_ASWRKD_BOM_DATE2,")
						.append("       UCF_DATE3  AS  UCF_ASWRKD_BOM_DATE3,")
						.append("       UCF_DATE4  AS  UCF_ASWRKD_BOM_DATE4,")
						.append("       UCF_DATE5  AS  UCF_ASWRKD_BOM_DATE5,")
						.append("       UCF_FLAG1  AS  UCF_ASWRKD_BOM_FLAG1,")
						.append("       UCF_FLAG2  AS  UCF_ASWRKD_BOM_FLAG2,")
						.append("       UCF_FLAG3  AS  UCF_ASWRKD_BOM_FLAG3,")
						.append("       UCF_FLAG4  AS  UCF_ASWRKD_BOM_FLAG4,")
						.append("       UCF_FLAG5  AS  UCF_ASWRKD_BOM_FLAG5,")
						.append("       UCF_VCH255_1 AS  UCF_ASWRKD_BOM_VCH255_1,")
						.append("       UCF_VCH255_2 AS  UCF_ASWRKD_BOM_VCH255_2,")
						.append("       UCF_VCH255_3 AS  UCF_ASWRKD_BOM_VCH255_3,")
						.append("       UCF_VCH4000_1 AS  UCF_ASWRKD_BOM_VCH4000_1,")
						.append("    UCF_VCH4000_2 AS  UCF_ASWRKD_BOM_VCH4000_2,")
						.append("    STAGING_LOCATION, ")
						.append("    B.SECURITY_GROUP, ")
						.append("    A.REMOVE_ACTION, ")
						.append("    A.PLND_PART_NO, ")
						.append("    A.PLND_PART_CHG, ")
						.append("    A.CROSS_ORDER_FLAG, ")
						.append("    SKIPPED, ")
						.append("    A.OPTIONAL_FLAG, ")
						.append("    A.DISPLAY_LINE_NO, ")
						.append("    CONTROL_AVAILABLE_QTY, ")
						.append("     REPLACEMENT_PART_NO,  ")
						.append("     REPLACEMENT_PART_CHG, ")
						.append("     CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT COALESCE(REPLACE_WITH_DIFF_PART_FLAG, 'N') ")
						.append("             FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE COLLATE SQL_Latin1_General_CP1_CS_AS = A.REMOVE_ACTION COLLATE SQL_Latin1_General_CP1_CS_AS )  ")
						.append("             END AS REPLACE_WITH_DIFF_PART_FLAG, ")
						.append("     CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT COALESCE(RETURN_TO_INVENTORY_FLAG, 'N') ")
						.append("             FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE COLLATE SQL_Latin1_General_CP1_CS_AS = A.REMOVE_ACTION COLLATE SQL_Latin1_General_CP1_CS_AS )  ")
						.append("             END AS RETURN_TO_INVENTORY_FLAG")
						.append("    FROM ")
						.append(getSchemaPrefix())
						.append("SFWID_DC_MATRIX_INFO_TAB_GET('PART',?,?,?,?,?,';',")
						.append(getSchemaPrefix())
						.append("SFFND_SEPERATOR_GET(),'DC CENTRIC',?,?) A, ")
						.append("         SFPL_ITEM_DESC_MASTER_ALL B ,SFWID_OPER_ITEMS O, SFWID_ORDER_ITEM_ALT_XREF X,  SFWID_SERIAL_OPER_ITEMS C  ")
						.append("    WHERE A.PLND_ITEM_ID = B.ITEM_ID ")
						.append("    AND O.ORDER_ID = A.ORDER_ID ")
						.append("    AND O.OPER_KEY = A.OPER_KEY ")
						.append("    AND O.STEP_KEY = A.STEP_KEY ")
						.append("    AND O.PART_DAT_COL_ID COLLATE SQL_Latin1_General_CP1_CS_AS = A.PART_DAT_COL_ID COLLATE SQL_Latin1_General_CP1_CS_AS")
						.append("    AND O.ORDER_ID = X.ORDER_ID ").append("    AND O.OPER_KEY = X.OPER_KEY ")
						.append("    AND O.STEP_KEY = X.STEP_KEY ")
						.append("    AND O.PART_DAT_COL_ID = X.PART_DAT_COL_ID ")
						.append("    AND O.PLND_ITEM_ID = X.ASGND_ITEM_ID ").append("    AND A.ORDER_ID = C.ORDER_ID ")
						.append("    AND A.OPER_KEY = C.OPER_KEY ").append("    AND A.STEP_KEY = C.STEP_KEY ")
						.append("    AND A.PART_DAT_COL_ID  COLLATE SQL_Latin1_General_CP1_CS_AS = C.PART_DAT_COL_ID  COLLATE SQL_Latin1_General_CP1_CS_AS ")
						.append("    AND A.SERIAL_ID = C.SERIAL_ID ").append("    AND A.LOT_ID  = C.LOT_ID  ")
						.append("    ) X ")
						.append("    ORDER BY DISPLAY_LINE_NO, PLND_PART_NO, PLND_PART_CHG, REF_DES,(CASE WHEN AS_WORKED_BOM_ID IS NULL THEN '2' ELSE '1' END) ")
						.toString();
		// Eight values: the user name for SFWID_OPER_PART_DC_STATUS, whose last argument is
		// written as NULL, then the seven table function arguments in the same order as in the
		// unit matrix.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(partDataCollectionId);
		parameters.addParameter(serialsList);
		parameters.addParameter(crossOrderFlag);
		parameters.addParameter(calledFrom);

		// Returns the list from queryForList.
		return (queryForList(selectSql, parameters));
	}

	/**
	 * Builds the rows used to copy part data collection from one unit to a list of target units,
	 * read from SFWID_DC_MATRIX_COPY_INFO_GET. Rows are kept only when the unit's operation header
	 * row is IN QUEUE or ACTIVE and a planned SFWID_OPER_ITEMS row exists with the same
	 * PART_DAT_COL_ID. ACK_FLAG is fixed to 'Y', and no ORDER BY is applied, so row order is left
	 * to the database.
	 */
	@Override
	public List selectPartDataCollectionUnitMatrixCopy(String orderId, Number operationKey, Number stepKey,
			String unitNumber, String toUnitNumberList, String partDataCollectionId, String orderControlType) {

		// The DC status is cut to 12 characters through SFDB_SUBSTR_VARCHAR rather than SUBSTRING
		// as in the other matrix queries.
		StringBuilder sb = new StringBuilder();
		sb.append(" SELECT  ").append("  A.ORDER_ID, ").append("  A.OPER_KEY, ").append("  A.STEP_KEY, ")
				.append("  A.ORDER_NO, ").append("  A.OPER_NO, ").append("  A.STEP_NO, ").append("  LOT_NO, ")
				.append("  SERIAL_NO, ").append("  PLND_QTY AS PLND_ITEM_QTY, ")
				.append("  CASE WHEN ASGND_QTY IS NULL  ").append("       THEN PLND_QTY  ")
				.append("       ELSE ASGND_QTY  ").append("       END AS ACTUAL_QTY, ").append("  A.SERIAL_ID, ")
				.append("  ASGND_PART_NO AS ALT_COMP_PART_NO, ").append("  ASGND_PART_CHG AS ALT_COMP_PART_CHG, ")
				.append("  ASGND_ITEM_ID  AS ASGND_ITEM_ID, ").append("  PLND_PART_NO AS COMP_PART_NO, ")
				.append("  PLND_PART_CHG AS COMP_PART_CHG, ").append("  A.PLND_ITEM_ID AS PLND_ITEM_ID, ")
				.append("  COMP_REF_DES AS REF_DES, ").append("  COMP_REF_DES, ").append("  A.PART_DAT_COL_ID, ")
				.append("  A.SERIAL_FLAG, ").append("  A.EXP_FLAG, ").append("  A.LOT_FLAG, ")
				.append("  A.SPOOL_FLAG, ").append("  COMP_SERIAL_NO, ").append("  COMP_LOT_NO, ")
				.append("  A.SPOOL_NO, ")
				.append(" (CASE WHEN (A.SERIAL_FLAG='N' AND A.EXP_FLAG='N' AND A.LOT_FLAG='N' AND A.SPOOL_FLAG='N' AND ")
				.append(" \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC1_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC2_FLAG, 'N') = 'N' AND ")
				.append(" \t\t\tSFMFG.SFDB_NVL_VARCHAR(A.OPT_DC3_FLAG, 'N') = 'N' AND SFMFG.SFDB_NVL_VARCHAR(A.OPT_DC4_FLAG, 'N') = 'N') ")
				.append(" \t  \tTHEN 'Y' ELSE 'N' END) AS SHOW_ACK_FLAG,").append(" 'Y' AS ACK_FLAG,")
				.append(" 'PART' AS ITEM_TYPE,").append(" DC_TYPE AS ITEM_SUBTYPE,")
				.append("  DC_TITLE AS PART_TITLE, ").append("  DC_NOTES AS PART_NOTES, ")
				.append("  A.UPDT_USERID, ").append("  A.TIME_STAMP, ").append("  ACTION, ")
				.append("  EXP_DATE, ").append("  COMMENTS, ").append("  OPT_DC1_VALUE, ")
				.append("  OPT_DC2_VALUE, ").append("  OPT_DC3_VALUE, ").append("  OPT_DC4_VALUE, ")
				.append("  A.OPT_DC1_FLAG, ").append("  A.OPT_DC2_FLAG, ").append("  A.OPT_DC3_FLAG, ")
				.append("  A.OPT_DC4_FLAG, ").append("  'N' AS BUTTON_FLAG, ")
				.append("\t CASE A.PART_ACTION ").append("  \t  WHEN 'REMOVE' THEN 'REM' ")
				.append("  \t  WHEN 'USE' THEN 'DC' ").append("  \t  WHEN 'REFERENCE' THEN 'DC' ")
				.append("  END AS CALLED_FROM, ").append("  COLUMN_ID AS AS_WORKED_BOM_ID, ")
				.append("  A.PART_ACTION, ")
				.append("  " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(" + getSchemaPrefix()
						+ "SFWID_OPER_PART_DC_STATUS(A.ORDER_ID,A.OPER_KEY,A.STEP_KEY,A.PLND_ITEM_ID,COMP_REF_DES,A.PART_DAT_COL_ID,?,NULL),1,12) PART_DC_STATUS, ")
				.append("  UCF_VCH1 AS UCF_ASWRKD_BOM_VCH1, ").append("  UCF_VCH2 AS UCF_ASWRKD_BOM_VCH2, ")
				.append("  UCF_VCH3 AS UCF_ASWRKD_BOM_VCH3, ").append("  UCF_VCH4 AS UCF_ASWRKD_BOM_VCH4, ")
				.append("  UCF_VCH5 AS UCF_ASWRKD_BOM_VCH5, ").append("  UCF_VCH6 AS UCF_ASWRKD_BOM_VCH6, ")
				.append("  UCF_VCH7 AS UCF_ASWRKD_BOM_VCH7, ").append("  UCF_VCH8 AS UCF_ASWRKD_BOM_VCH8, ")
				.append("  UCF_VCH9 AS UCF_ASWRKD_BOM_VCH9, ").append("  UCF_VCH10 AS UCF_ASWRKD_BOM_VCH10, ")
				.append("  UCF_VCH11 AS UCF_ASWRKD_BOM_VCH11, ").append("  UCF_VCH12 AS UCF_ASWRKD_BOM_VCH12, ")
				.append("  UCF_VCH13 AS UCF_ASWRKD_BOM_VCH13, ").append("  UCF_VCH14 AS UCF_ASWRKD_BOM_VCH14, ")
				.append("  UCF_VCH15 AS UCF_ASWRKD_BOM_VCH15, ").append("  UCF_NUM1 AS UCF_ASWRKD_BOM_NUM1, ")
				.append("  UCF_NUM2 AS UCF_ASWRKD_BOM_NUM2, ").append("  UCF_NUM3 AS UCF_ASWRKD_BOM_NUM3, ")
				.append("  UCF_NUM4 AS UCF_ASWRKD_BOM_NUM4, ").append("  UCF_NUM5 AS UCF_ASWRKD_BOM_NUM5, ")
				.append("  UCF_DATE1 AS UCF_ASWRKD_BOM_DATE1, ").append("  UCF_DATE2 AS UCF_ASWRKD_BOM_DATE2, ")
				.append("  UCF_DATE3 AS UCF_ASWRKD_BOM_DATE3, ").append("  UCF_DATE4 AS UCF_ASWRKD_BOM_DATE4, ")
				.append("  UCF_DATE5 AS UCF_ASWRKD_BOM_DATE5, ").append("  UCF_FLAG1 AS UCF_ASWRKD_BOM_FLAG1, ")
				.append("  UCF_FLAG2 AS UCF_ASWRKD_BOM_FLAG2, ").append("  UCF_FLAG3 AS UCF_ASWRKD_BOM_FLAG3, ")
				.append("  UCF_FLAG4 AS UCF_ASWRKD_BOM_FLAG4, ").append("  UCF_FLAG5 AS UCF_ASWRKD_BOM_FLAG5, ")
				.append("  UCF_VCH255_1 AS UCF_ASWRKD_BOM_VCH255_1, ")
				.append("  UCF_VCH255_2 AS UCF_ASWRKD_BOM_VCH255_2, ")
				.append("  UCF_VCH255_3 AS UCF_ASWRKD_BOM_VCH255_3, ")
				.append("  UCF_VCH4000_1 AS UCF_ASWRKD_BOM_VCH4000_1, ")
				.append("  UCF_VCH4000_2 AS UCF_ASWRKD_BOM_VCH4000_2, ").append("  STAGING_LOCATION, ")
				.append("  A.SECURITY_GROUP, ").append("  A.PART_LINE_NO, ").append("  A.REMOVE_ACTION, ")
				.append("\t A.CROSS_ORDER_FLAG, ").append("\t REPLACEMENT_PART_NO,  ")
				.append("\t REPLACEMENT_PART_CHG, ")
				.append("\t CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT COALESCE(REPLACE_WITH_DIFF_PART_FLAG, 'N') ")
				.append("         \t FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE COLLATE SQL_Latin1_General_CP1_CS_AS = A.REMOVE_ACTION COLLATE SQL_Latin1_General_CP1_CS_AS )  ")
				.append("         \t END AS REPLACE_WITH_DIFF_PART_FLAG, ")
				.append("\t CASE WHEN A.REMOVE_ACTION IS NULL THEN 'N' ELSE ( SELECT COALESCE(RETURN_TO_INVENTORY_FLAG, 'N') ")
				.append("         \t FROM SFQA_COMP_DISP_TYPE_DEF C WHERE C.COMP_DISP_TYPE COLLATE SQL_Latin1_General_CP1_CS_AS = A.REMOVE_ACTION COLLATE SQL_Latin1_General_CP1_CS_AS )  ")
				.append("         \t END AS RETURN_TO_INVENTORY_FLAG")
				.append("  FROM " + getSchemaPrefix() + "SFWID_DC_MATRIX_COPY_INFO_GET('PART', ")
				.append("                                           ?, ").append("                                           ?, ")
				.append("                                           ?, ").append("                                           ?, ")
				.append("                                           ?, ").append("                                           ?, ")
				.append("                                           ?, ").append("                                           ';', ")
				.append("                                           " + getSchemaPrefix() + "SFFND_SEPERATOR_GET()) A, SFWID_OPER_ITEMS O, SFWID_SERIAL_OPER SO  ")
				.append("      WHERE SO.ORDER_ID = A.ORDER_ID ").append("      AND SO.OPER_KEY = A.OPER_KEY ")
				.append("      AND SO.STEP_KEY = -1 ").append("      AND SO.SERIAL_ID = A.SERIAL_ID ")
				.append("      AND SO.LOT_ID  = A.LOT_ID  ").append("      AND SO.SERIAL_OPER_STATUS IN (?,?) ")
				.append("      AND O.ORDER_ID = A.ORDER_ID AND O.OPER_KEY = A.OPER_KEY AND O.STEP_KEY = A.STEP_KEY AND  ")
				.append("         \t  O.PART_DAT_COL_ID COLLATE SQL_Latin1_General_CP1_CS_AS = A.PART_DAT_COL_ID COLLATE SQL_Latin1_General_CP1_CS_AS");

		// Ten values: the user name, the seven table function arguments with unitNumber and
		// toUnitNumberList before orderControlType and the data collection id, then the two serial
		// operation statuses for the IN (?,?) filter.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(unitNumber);
		parameters.addParameter(toUnitNumberList);
		parameters.addParameter(orderControlType);
		parameters.addParameter(partDataCollectionId);
		// The two statuses come from SoluminaEnums.SerialOperationStatus here, whereas the unit
		// matrix query writes IN QUEUE and ACTIVE as literals.
		parameters.addParameter(SoluminaEnums.SerialOperationStatus.IN_QUEUE.value());
		parameters.addParameter(SoluminaEnums.SerialOperationStatus.ACTIVE.value());

		// Returns the list from queryForList.
		return (queryForList(sb.toString(), parameters));

	}

	/**
	 * Finds a part data collection id for a reference id at one operation step that has at least
	 * one serial item row. Unless calledFrom is WALKTHROUGH, that serial row must still be
	 * PENDING. SELECT TOP 1 has no ORDER BY, so when several ids qualify the database picks which
	 * one comes back.
	 */
	@Override
	public String selectPartDataCollectionId(String orderId, Number operationKey, Number stepKey, String referenceId,
			String calledFrom) {
		StringBuffer selectSql = new StringBuffer();
		selectSql.append("SELECT  TOP 1").append("    A.PART_DAT_COL_ID  ").append("FROM  ")
				.append("  SFWID_OPER_ITEMS A,  SFWID_SERIAL_OPER_ITEMS B   ").append("WHERE ")
				.append("    A.ORDER_ID = B.ORDER_ID AND ").append("    A.OPER_KEY = B.OPER_KEY AND ")
				.append("    A.STEP_KEY = B.STEP_KEY AND ")
				.append("    A.PART_DAT_COL_ID = B.PART_DAT_COL_ID AND ").append("    A.ORDER_ID = ? AND ")
				.append("    A.OPER_KEY = ? AND ").append("    A.STEP_KEY = ? AND ")
				.append("    A.REF_ID = ?  ");
		// The clause and its 'PENDING' value below are added under the same test, keeping the
		// placeholder count equal to the value count: four for WALKTHROUGH, five otherwise.
		if (!SoluminaUtils.stringEquals(calledFrom, "WALKTHROUGH"))
			selectSql.append("  AND  B.ITEM_DAT_COL_STATUS = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(referenceId);
		if (!SoluminaUtils.stringEquals(calledFrom, "WALKTHROUGH"))
			parameters.addParameter("PENDING");

		// Rows come back as maps keyed by column name, so the id is read under the PART_DAT_COL_ID
		// key of the first row.
		List list = queryForList(selectSql.toString(), parameters);

		// A null or empty list means no matching row, and the caller gets null.
		if (list == null || list.isEmpty())
			return null;

		return ((String) ((Map) list.get(0)).get("PART_DAT_COL_ID"));
	}

	/**
	 * Lists components of one BOM and parent item that can still be planned into a process plan
	 * version, with the quantity not yet consumed. The union's first half gives one 'N/A' row per
	 * component whose quantity is not wholly split into reference designators; the second half
	 * gives one row per designator. Both subtract the quantity already used by plan parts on the
	 * same BOM line and add back what is removed. Obsolete items are excluded, and the optional
	 * fragment filters the combined result.
	 */
	@Override
	public List selectMbomComponentPartNoLoookupData(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String itemId, String bomId, String bomLineNo, String whereClause) {
		// AVAILABLE_QTY for a component row is QTY minus its designator quantities minus USE
		// quantities plus REMOVE quantities of plan parts without a designator; QTY 10, designator
		// total 4, used 3, removed 1 gives 10 - 4 - 3 + 1 = 4. For a designator row it is
		// REF_DES_QTY minus used plus removed for that designator. ITEM_QTY and PLND_ITEM_QTY
		// equal AVAILABLE_QTY but become 1 when it is 0 or less.
		String selectSql = new StringBuilder()
				.append(" SELECT PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE, ITEM_SUBTYPE AS ITEM_SUB_TYPE, REF_DES, REF_DES_PREF_RANK, "
						+ "        STOCK_UOM, FIND_NO, COALESCE(?,BOM_LINE_NO) AS BOM_LINE_NO, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG,OPT_DC1_FLAG,OPT_DC2_FLAG,OPT_DC3_FLAG,OPT_DC4_FLAG,STANDARD_PART_FLAG, "
						+ "        UID_ITEM_FLAG, UID_ENTRY_NAME, PROGRAM, WORK_LOC, EFF_FROM, EFF_THRU, "
						+ "        CASE WHEN PROGRAM = 'ANY' THEN '' ELSE PROGRAM END AS PROGRAM_DISP, "
						+ "        CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP, "
						+ "        EFF_FROM_DATE, EFF_THRU_DATE, AVAILABLE_QTY, "
						+ "        CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS ITEM_QTY, "
						+ "        CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS PLND_ITEM_QTY, UNIT_TYPE, SECURITY_GROUP, PHANTOM_KIT_FLAG, ITEM_ID, LATEST_COMP_BOM_ID,  "
						+ "          UCF_MBOM_NUM5 AS UCF_PLAN_ITEM_NUM5, BOM_COMP_ID, UCF_MBOM_VCH15 AS UCF_PLAN_ITEM_VCH14,PHANTOM_KIT_PART_NO "
						+

						"    FROM "
						+ "    ( "
						+ "        SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,'N/A' AS REF_DES,NULL AS REF_DES_PREF_RANK, "
						+ "               D.UOM AS STOCK_UOM,D.FIND_NO,G.LINE_NO AS BOM_LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG, "
						+ "               D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG, "
						+ "               B.STANDARD_PART_FLAG,D.EFF_FROM,D.EFF_THRU, "
						+ "              CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                      ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "
						+ "                  CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "
						+ "                       ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "
						+ "              D.PROGRAM, "
						+ "              CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,   "
						+ "                CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_FROM_DATE ELSE NULL END AS EFF_FROM_DATE, "
						+ "               CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_THRU_DATE ELSE NULL END AS EFF_THRU_DATE, "
						+ "               (D.QTY - (SELECT (COALESCE(SUM(A.REF_DES_QTY),0)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"
						+ "                      - (SELECT COALESCE(SUM(F.ITEM_QTY),0) FROM SFPL_PART_V F "
						+ "                              WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION "
						+ "                              AND C.PLAN_VERSION = F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND COALESCE(F.REF_DES,'N/A') = 'N/A' "
						+ "                              AND F.PART_ACTION = 'USE' "
						+ "                           ) "
						+ "                       + (SELECT COALESCE(SUM(F.ITEM_QTY),0) FROM SFPL_PART_V F "
						+ "                              WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION "
						+ "                              AND C.PLAN_VERSION = F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND COALESCE(F.REF_DES,'N/A') = 'N/A' "
						+ "                              AND F.PART_ACTION = 'REMOVE' "
						+ "                           ) "
						+ "                 ) AS AVAILABLE_QTY,D.UNIT_TYPE,B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID, D.UCF_MBOM_VCH15 "
						+ " ,''AS PHANTOM_KIT_PART_NO" +
						"         FROM SFPL_ITEM_DESC_MASTER_ALL B,SFPL_PLAN_V C,SFPL_MFG_BOM_REV_LINE_NO G, "
						+ "             SFPL_MFG_BOM_COMP D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID "
						+ "       WHERE C.PLAN_ID=? "
						+ "        AND C.PLAN_VERSION=? "
						+ "        AND C.PLAN_REVISION=? "
						+ "        AND C.PLAN_ALTERATIONS=? "
						+ "        AND D.PARENT_ITEM_ID=? "
						+ "        AND D.BOM_ID=? "
						+ "        AND D.ITEM_ID=B.ITEM_ID "
						+ "        AND D.BOM_ID = G.BOM_ID "
						+ "        AND B.OBSOLETE_RECORD_FLAG = 'N' "
						+ "      AND D.BOM_LINE_ID = G.BOM_LINE_ID AND D.QTY != (SELECT (ISNULL(SUM(A.REF_DES_QTY),-1)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID) "
						+ "       UNION ALL  "
						+ "        SELECT  TOP 9223372036854775807 B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,A.REF_DES,A.REF_DES_PREF_RANK, "
						+ "               D.UOM AS STOCK_UOM,D.FIND_NO, G.LINE_NO AS BOM_LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG, "
						+ "               D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG, "
						+ "               B.STANDARD_PART_FLAG,D.EFF_FROM,D.EFF_THRU, "
						+ "              CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                      ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "
						+ "                  CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "
						+ "                       ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "
						+ "              D.PROGRAM, "
						+ "              CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,   "
						+ "                CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_FROM_DATE ELSE NULL END AS EFF_FROM_DATE, "
						+ "               CASE WHEN D.UNIT_TYPE = 'DATE' THEN D.EFF_THRU_DATE ELSE NULL END AS EFF_THRU_DATE, "
						+ "               (SELECT (A.REF_DES_QTY"
						+ "                        - (SELECT COALESCE(SUM(F.ITEM_QTY),0)"
						+ "                     FROM SFPL_PART_V F"
						+ "                     WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION "
						+ "                     AND C.PLAN_VERSION=F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND F.REF_DES=A.REF_DES "
						+ "                     AND F.PART_ACTION = 'USE' ) "
						+ "                        + (SELECT COALESCE(SUM(F.ITEM_QTY),0)"
						+ "                     FROM SFPL_PART_V F"
						+ "                     WHERE F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID=F.ITEM_ID AND C.PLAN_ID=F.PLAN_ID AND C.PLAN_REVISION=F.PLAN_REVISION "
						+ "                     AND C.PLAN_VERSION=F.PLAN_VERSION AND C.PLAN_ALTERATIONS=F.PLAN_ALTERATIONS AND F.REF_DES=A.REF_DES "
						+ "                     AND F.PART_ACTION = 'REMOVE' )"
						+ "               ) ")
				.append(getDualTable())
				.append(" ) AS AVAILABLE_QTY,D.UNIT_TYPE, ")
				.append("               B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID, D.UCF_MBOM_VCH15  ,'' AS PHANTOM_KIT_PART_NO")
				.append("        FROM SFPL_MFG_BOM_COMP_REF_DES A, ")
				.append("             SFPL_ITEM_DESC_MASTER_ALL B,SFPL_PLAN_V C, ")
				.append("             SFPL_MFG_BOM_COMP D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID,")
				.append("             SFPL_MFG_BOM_REV_LINE_NO G ").append("        WHERE C.PLAN_ID=? ")
				.append("        AND C.PLAN_VERSION=? ").append("        AND C.PLAN_REVISION=? ")
				.append("        AND C.PLAN_ALTERATIONS=? ").append("        AND D.PARENT_ITEM_ID=? ")
				.append("        AND D.BOM_ID=? ").append("        AND A.BOM_COMP_ID=D.BOM_COMP_ID ")
				.append("        AND A.BOM_ID=D.BOM_ID ").append("        AND B.OBSOLETE_RECORD_FLAG = 'N' ")
				.append("        AND B.ITEM_ID=D.ITEM_ID ").append("        AND D.BOM_ID = G.BOM_ID ")
				.append("       AND D.BOM_LINE_ID = G.BOM_LINE_ID ")
				.append("  ORDER BY PART_NO, PART_CHG  ) X WHERE 1=1 ").toString();

		// The fragment is appended after WHERE 1=1 of the outer select, so it can refer only to
		// the union's output columns and must contain no placeholders.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql += " AND " + whereClause;
		}

		// Component rows need D.QTY to differ from the designator total, where a missing total
		// counts as -1: QTY 5 with designators summing to 3 stays, QTY 4 with designators summing
		// to 4 is dropped, and a component with no designators stays.
		ParameterHolder parameters = new ParameterHolder();
		// The first three values are bomLineNo for the outer COALESCE and for the USE and REMOVE
		// subqueries of the component half; a null bomLineNo makes each of them use the
		// component's own BOM line number.
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		// UID_ITEM_FLAG and UID_ENTRY_NAME come from the SFPL_ITEM_DESC row for the component's
		// location and program, each null treated as 'ANY', falling back to the ANY/ANY row when
		// that row is absent. Next come plan id, version, revision, alterations, parent item and
		// BOM id for the component half.
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);

		// The designator half repeats the two bomLineNo values and the six keys in the same order;
		// each block must stay in step with its half of the union.
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);

		// Returns the list from queryForList.
		return (queryForList(selectSql, parameters));
	}

	/**
	 * Same kind of lookup as the plan version but against a work order: used quantities come from
	 * the order's SFWID_OPER_ITEMS planned quantities, and components are also filtered by
	 * effectivity. A SERIAL or LOT component on an order carrying that kind of unit is kept only
	 * if at least one of the order's serial or lot numbers lies in its EFF_FROM to EFF_THRU range;
	 * a DATE component is kept only if the order's scheduled start falls in its date range. Orders
	 * without such units or without a scheduled start skip the respective test.
	 */
	@Override
	public List selectWidMbomComponentPartNoLoookupData(String orderId, String itemId, String bomId, String bomLineNo,
			String whereClause) {

		// Serial and lot numbers are compared after left padding to 40 characters with '0', so
		// with EFF_FROM '9' the serial '10' is in range, which a plain string comparison would
		// reject. A null EFF_THRU is replaced by a padded SFDB_CHR(254) string as the upper bound.
		// COALESCE(..., 2) turns no match into 2, so the 1 = CASE test fails and the row is
		// dropped.
		String selectSql = new StringBuilder()
				.append(" SELECT PART_NO, PART_CHG, PART_TITLE, ITEM_TYPE, ITEM_SUBTYPE , REF_DES, REF_DES_PREF_RANK, "
						+ "        UOM, FIND_NO, COALESCE(?,LINE_NO) AS LINE_NO, COALESCE(?,LINE_NO) AS BOM_LINE_NO, SERIAL_FLAG, LOT_FLAG, EXP_FLAG, SPOOL_FLAG,OPT_DC1_FLAG,OPT_DC2_FLAG,OPT_DC3_FLAG,OPT_DC4_FLAG, "
						+ "        STANDARD_PART_FLAG, "
						+ "        UID_ITEM_FLAG, UID_ENTRY_NAME, PROGRAM, WORK_LOC, "
						+ "        PROGRAM_DISP, "
						+ "         WORK_LOC_DISP, "
						+ "        AVAILABLE_QTY, "
						+ "        CASE WHEN AVAILABLE_QTY <= 0 THEN 1 ELSE AVAILABLE_QTY END AS PLND_ITEM_QTY, SECURITY_GROUP, PHANTOM_KIT_FLAG, ITEM_ID, LATEST_COMP_BOM_ID,  "
						+ "         UCF_MBOM_NUM5 AS UCF_PLAN_ITEM_NUM5, BOM_COMP_ID, UCF_MBOM_VCH15 AS UCF_PLAN_ITEM_VCH14,PHANTOM_KIT_PART_NO "
						+

						"    FROM "
						+ "    ( "
						+ "        SELECT B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,'N/A' AS REF_DES,NULL AS REF_DES_PREF_RANK, "
						+ "               D.UOM,D.FIND_NO,G.LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG, "
						+ "               D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG, "
						+ "               B.STANDARD_PART_FLAG, "
						+ "              CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                      ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "
						+ "                  CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "
						+ "                       ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "
						+ "              D.PROGRAM, "
						+ "              CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,   "
						+ "          CASE WHEN D.PROGRAM = 'ANY' THEN '' ELSE D.PROGRAM END AS PROGRAM_DISP, "
						+ "         CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP, "
						+ "               (D.QTY - (SELECT (COALESCE(SUM(A.REF_DES_QTY),0)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"
						+ "                      - (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) AS QTY FROM SFWID_OPER_ITEMS F "
						+ "                          WHERE  C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND COALESCE(F.REF_DES,'N/A')='N/A' AND F.PART_ACTION='USE')"
						+ "                     + (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0) AS QTY FROM SFWID_OPER_ITEMS F"
						+ "                         WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND COALESCE(F.REF_DES,'N/A')='N/A' AND F.PART_ACTION='REMOVE')"
						+ "              ) AS AVAILABLE_QTY,B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID,  "
						+
						"               D.UCF_MBOM_VCH15,'' AS PHANTOM_KIT_PART_NO  "
						+ "         FROM SFPL_ITEM_DESC_MASTER_ALL B,SFWID_ORDER_DESC C, SFPL_MFG_BOM_REV_LINE_NO G, "
						+ "             SFPL_MFG_BOM_COMP  D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID "
						+ "       WHERE C.ORDER_ID = ? "
						+ "        AND D.ITEM_ID=B.ITEM_ID "
						+ "        AND D.PARENT_ITEM_ID=? "
						+ "        AND D.BOM_ID=? "
						+ "       AND D.BOM_ID = G.BOM_ID  "
						+ "        AND D.BOM_LINE_ID = G.BOM_LINE_ID "
						+ "        AND B.OBSOLETE_RECORD_FLAG = 'N' "
						+ "        AND D.QTY != (SELECT (COALESCE(SUM(A.REF_DES_QTY),-1)) FROM SFPL_MFG_BOM_COMP_REF_DES A WHERE D.BOM_COMP_ID=A.BOM_COMP_ID AND D.BOM_ID=A.BOM_ID)"
						+ "       AND 1 = CASE WHEN D.UNIT_TYPE = 'SERIAL' AND C.SERIAL_FLAG = 'Y' AND "
						+ "                     EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = C.ORDER_ID) THEN "
						+ "                             COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S "
						+ "                                                                                 WHERE S.ORDER_ID = C.ORDER_ID "
						+ "                                                                                AND SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') "
						+ "                                                                                AND SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),"
						+ "SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "
						+ "              ELSE 1 END "

						+

						"        AND 1 = CASE WHEN D.UNIT_TYPE = 'LOT' AND C.LOT_FLAG = 'Y' AND "
						+ "                       EXISTS (SELECT 1 FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = C.ORDER_ID) THEN "
						+ "                             COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_LOT_DESC L "
						+ "                                                                                 WHERE L.ORDER_ID = C.ORDER_ID "
						+ "                                                                                 AND SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') "
						+ "                                                                                AND SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),"
						+ "SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2) "
						+ "              ELSE 1 END "

						+

						"       AND 1= (CASE WHEN D.UNIT_TYPE = 'DATE' AND C.SCHED_START_DATE IS NOT NULL THEN "
						+ "                     COALESCE((SELECT 1 FROM DUAL WHERE D.EFF_FROM_DATE <= C.SCHED_START_DATE     "
						+ "                                             AND C.SCHED_START_DATE <= COALESCE(D.EFF_THRU_DATE, ? )), 2) "
						+ "             ELSE 1 END)  "
						+
						"          UNION ALL  "
						+ "        SELECT TOP 9223372036854775807 B.PART_NO,B.PART_CHG,B.PART_TITLE,B.ITEM_TYPE,B.ITEM_SUBTYPE,A.REF_DES,A.REF_DES_PREF_RANK, "
						+ "               D.UOM,D.FIND_NO,G.LINE_NO,D.SERIAL_FLAG AS SERIAL_FLAG,D.LOT_FLAG AS LOT_FLAG,D.EXP_FLAG, "
						+ "               D.SPOOL_FLAG,D.OPT_DC1_FLAG,D.OPT_DC2_FLAG,D.OPT_DC3_FLAG,D.OPT_DC4_FLAG, "
						+ "               B.STANDARD_PART_FLAG, "
						+ "              CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                      ELSE(SELECT A.UID_ITEM_FLAG FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = 'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ITEM_FLAG, "
						+ "                  CASE WHEN EXISTS (SELECT 1 FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY') ) "
						+ "                       THEN (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID = COALESCE(D.LOCATION_ID, 'ANY') AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM = COALESCE(D.PROGRAM, 'ANY')) "
						+ "                       ELSE (SELECT A.UID_ENTRY_NAME FROM SFPL_ITEM_DESC A WHERE A.LOCATION_ID =  'ANY' AND A.ITEM_ID = B.ITEM_ID AND A.PROGRAM='ANY') END AS UID_ENTRY_NAME, "
						+ "              D.PROGRAM, "
						+ "              CASE WHEN D.LOCATION_ID IS NULL THEN NULL ELSE LOC.WORK_LOC END AS WORK_LOC,   "
						+ "          CASE WHEN D.PROGRAM = 'ANY' THEN '' ELSE D.PROGRAM END AS PROGRAM_DISP, "
						+ "         CASE WHEN WORK_LOC = 'ANY' THEN '' ELSE WORK_LOC END AS WORK_LOC_DISP, "
						+ "               (SELECT (A.REF_DES_QTY"
						+ "                        - (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0)"
						+ "                     FROM SFWID_OPER_ITEMS F"
						+ "                     WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID  AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND F.REF_DES=A.REF_DES AND F.PART_ACTION='USE' ) "
						+ "                        + (SELECT COALESCE(SUM(F.PLND_ITEM_QTY),0)"
						+ "                     FROM SFWID_OPER_ITEMS F"
						+ "                     WHERE C.ORDER_ID = F.ORDER_ID AND F.BOM_COMP_ID=D.BOM_COMP_ID AND F.BOM_LINE_NO = COALESCE(?,G.LINE_NO) AND B.ITEM_ID = F.PLND_ITEM_ID AND F.REF_DES=A.REF_DES AND F.PART_ACTION='REMOVE')"
						+ "               ) ")
				.append(getDualTable())
				.append(" ) AS AVAILABLE_QTY, ")
				.append("               B.SECURITY_GROUP, D.PHANTOM_KIT_FLAG, D.ITEM_ID, D.LATEST_COMP_BOM_ID, D.UCF_MBOM_NUM5, D.BOM_COMP_ID, ")
				.append("               D.UCF_MBOM_VCH15, '' AS PHANTOM_KIT_PART_NO  ")
				.append("        FROM SFPL_MFG_BOM_COMP_REF_DES A, ")
				.append("             SFPL_ITEM_DESC_MASTER_ALL B, SFWID_ORDER_DESC C, ")
				.append("             SFPL_MFG_BOM_COMP  D LEFT JOIN SFFND_WORK_LOC_DEF LOC ON D.LOCATION_ID = LOC.LOCATION_ID,")
				.append("             SFPL_MFG_BOM_REV_LINE_NO G ").append("        WHERE C.ORDER_ID =? ")
				.append("        AND A.BOM_COMP_ID=D.BOM_COMP_ID ").append("        AND A.BOM_ID=D.BOM_ID ")
				.append("        AND B.ITEM_ID=D.ITEM_ID ").append("        AND D.PARENT_ITEM_ID=? ")
				.append("        AND D.BOM_ID=? ").append("       AND D.BOM_ID = G.BOM_ID  ")
				.append("        AND B.OBSOLETE_RECORD_FLAG = 'N' ").append("       AND D.BOM_LINE_ID = G.BOM_LINE_ID ")
				.append("       AND 1 = CASE WHEN D.UNIT_TYPE = 'SERIAL' AND C.SERIAL_FLAG = 'Y' AND   ")
				.append("                  EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S WHERE S.ORDER_ID = C.ORDER_ID) THEN   ")
				.append("                            COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC S  ")
				.append("                                                                                WHERE S.ORDER_ID = C.ORDER_ID ")
				.append("                                                                                AND SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') ")
				.append("                                                                                AND SFMFG.SFDB_LPAD_VARCHAR(S.SERIAL_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),"
						+ "SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2)   ")
				.append("           ELSE 1 END ")
				.append("       AND 1 = CASE WHEN D.UNIT_TYPE = 'LOT' AND C.LOT_FLAG = 'Y' AND     ")
				.append("                  EXISTS (SELECT 1 FROM SFWID_LOT_DESC L WHERE L.ORDER_ID = C.ORDER_ID) THEN  ")
				.append("                           COALESCE((SELECT 1 FROM DUAL WHERE EXISTS (SELECT 1 FROM SFWID_LOT_DESC L  ")
				.append("                                                                               WHERE L.ORDER_ID = C.ORDER_ID  ")
				.append("                                                                               AND SFMFG.SFDB_LPAD_VARCHAR(D.EFF_FROM, 40, '0') <= SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') ")
				.append("                                                                               AND SFMFG.SFDB_LPAD_VARCHAR(L.LOT_NO, 40, '0') <= COALESCE(SFMFG.SFDB_LPAD_VARCHAR(D.EFF_THRU, 40, '0'),"
						+ "SFMFG.SFDB_LPAD_VARCHAR(SFMFG.SFDB_CHR(254), 40, SFMFG.SFDB_CHR(254)) ))),2)   ")
				.append("           ELSE 1 END ")
				.append("      AND 1= (CASE WHEN D.UNIT_TYPE = 'DATE' AND C.SCHED_START_DATE IS NOT NULL THEN ")
				.append("                    COALESCE((SELECT 1 FROM DUAL WHERE D.EFF_FROM_DATE <= C.SCHED_START_DATE      ")
				.append("                                            AND C.SCHED_START_DATE <= COALESCE(D.EFF_THRU_DATE, ? )), 2)  ")
				.append("            ELSE 1 END)   ").append("        ORDER BY PART_NO   ) X WHERE 1=1")
				.toString();

		// The fragment is appended after WHERE 1=1 of the outer select, so it can refer only to
		// the union's output columns and must contain no placeholders.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql += " AND " + whereClause;
		}

		// Fourteen values: bomLineNo for LINE_NO, BOM_LINE_NO and the two component-half
		// subqueries, then order id, parent item and BOM id, the upper date bound, and the same
		// pattern of two bomLineNo values, three keys and a date for the designator half.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(orderId);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);
		// The parsed fixed far-future timestamp binds COALESCE(D.EFF_THRU_DATE, ?), so a DATE
		// component with no end date stays effective for any scheduled start on or after
		// EFF_FROM_DATE.
		try {
			parameters.addParameter(SoluminaUtils.parseDate("12/31/9990 23:59:59"));
		} catch (ParseException e1) {
			// should not error
		}
		parameters.addParameter(bomLineNo);
		parameters.addParameter(bomLineNo);
		parameters.addParameter(orderId);
		parameters.addParameter(itemId);
		parameters.addParameter(bomId);
		// Same upper bound for the designator half's date test, the last placeholder in the
		// statement.
		try {
			parameters.addParameter(SoluminaUtils.parseDate("12/31/9990 23:59:59"));
		} catch (ParseException e) {

		}

		// Returns the list from queryForList.
		return (queryForList(selectSql, parameters));
	}

	/**
	 * Reads BOM part rows for an order operation step from the SFWID_BOM_PART_INFO_GET table
	 * function, which receives all eight arguments in signature order; this method only adds the
	 * optional fragment and the sort.
	 */
	@Override
	public List<Map<String, Object>> selectMBOMFilteredParsForTab(String orderId, String operationNumber,
			String itemId, String whereClause, String bomId, Number operKey, Number stepKey, String bomLineNo,
			Number itemQty) {

		String selectSql = new StringBuilder()
				.append("    SELECT MBOM_PART_NO,")
				.append("\t            MBOM_PART_CHG,")
				.append("\t            PART_TITLE,")
				.append("                COMP_PART_NO,")
				.append("\t            COMP_PART_CHG,")
				.append("\t            REF_DES,")
				.append("\t            FIND_NO,")
				.append("\t            LINE_NO,")
				.append("            QTY,")
				.append("\t            QTY_AUTHOR_ICON,")
				.append("               AVAILABLE_QTY,")
				.append("            MBOM_ITEM_TYPE,")
				.append("\t            MBOM_ITEM_SUBTYPE,")
				.append("\t            MBOM_PROGRAM,")
				.append("\t            MBOM_ITEM_ID,")
				.append("\t            REF_DES_PREF_RANK,")
				.append("\t            STOCK_UOM,")
				.append("\t            STOCK_UOM AS UOM,")
				.append("\t            ITEM_NOTES,")
				.append("\t            OPER_NO,")
				.append("\t            STEP_NO,")
				.append("               ORDER_ID,")
				.append("\t            PART_ACTION,")
				.append("\t            PART_NO,")
				.append("\t            PART_CHG,")
				.append("\t            PLND_ITEM_QTY,")
				.append("\t            SERIAL_FLAG,")
				.append("\t            LOT_FLAG,")
				.append("\t            EXP_FLAG,")
				.append("\t            SPOOL_FLAG,")
				.append("\t            PHANTOM_KIT_FLAG,")
				.append("            OVER_CONSUMPTION_FLAG,")
				.append("\t            OPTIONAL_FLAG,")
				.append("\t            CROSS_ORDER_FLAG,")
				.append("\t            ORIENTATION_FLAG,")
				.append("\t            TOTAL_QTY,")
				.append("            USE_QTY,")
				.append("            REMOVE_QTY,")
				.append("            SECURITY_GROUP,")
				.append("\t            MBOM_PHANTOM_KIT_FLAG,")
				.append("\t            UCF_MBOM_NUM5,")
				.append("                STANDARD_PART_FLAG, ")
				.append(" \t\t   UNIT_TYPE, ")
				.append(" \t\t   EFF_FROM, ")
				.append(" \t\t   EFF_THRU, ")
				.append(" \t\t   EFF_FROM_DATE, ")
				.append(" \t\t   EFF_THRU_DATE,  ")
				.append(" \t\t   BOM_COMP_ID,  ")
				.append(" \t\t   LATEST_COMP_BOM_ID,  ")
				.append(" \t\t   WARNING_MESSAGE,")
				.append("            UCF_PLAN_ITEM_VCH14, ")
				.append("            PHANTOM_KIT_PART_NO")
				.append("        FROM  " + getSchemaPrefix() + "SFWID_BOM_PART_INFO_GET( ? , ")
				.append("\t\t\t\t\t\t  \t\t\t\t    \t  ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t  ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t  ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t  ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t  ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t  ? , ")
				.append("\t\t\t\t\t\t\t\t\t\t\t\t  ? )A ")
				.append("     WHERE 1 = 1 /*+ @Filter */\t ").toString();

		// The fragment is appended after WHERE 1 = 1 and before ORDER BY, so it must not contain
		// placeholders or its own ORDER BY.
		if (StringUtils.isNotEmpty(whereClause)) {
			selectSql += " AND " + whereClause;
		}

		// RIGHT(REPLICATE(0,40)+LINE_NO,40) left-pads LINE_NO with zeros to 40 characters so
		// numeric line numbers sort by value, '9' before '10'; ties go to select-list columns 1,
		// 2, 6 and 7, which are MBOM_PART_NO, MBOM_PART_CHG, REF_DES and FIND_NO.
		selectSql += "     ORDER BY RIGHT(REPLICATE(0,40)+LINE_NO,40), 1, 2, 6, 7 ";

		// Values follow the table function's argument order exactly.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationNumber);
		params.addParameter(itemId);
		params.addParameter(bomId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(bomLineNo);
		params.addParameter(itemQty);

		// Returns the list from queryForList.
		return this.queryForList(selectSql, params);
	}

	/**
	 * Sets the status of one unit's serial item rows for a part data collection, skipping rows
	 * already at that status. Unless calledFrom is Split, the update also records the user, the
	 * server time from getdate() and LAST_ACTION 'UPDATED'; for Split only the status changes.
	 */
	@Override
	public int updateSerialOperationItem(String itemDataCollectionStatus, String userName, String orderId,
			Number operationKey, Number stepKey, String lotId, String serialId, String partDataCollectionId,
			String calledFrom) {
		StringBuffer updateSql = new StringBuffer();

		updateSql
				.append("UPDATE ")
				.append("    SFWID_SERIAL_OPER_ITEMS ")
				.append("SET  ")
				.append("    ITEM_DAT_COL_STATUS = ? ");
		// This conditional SET part and the two values added under the same test later must stay
		// together; without it a Split call leaves the previous user, time stamp and last action
		// in place.
		if (!SoluminaUtils.stringEquals(calledFrom, "Split"))
			updateSql.append("   ,UPDT_USERID = ?, ").append("    TIME_STAMP = getdate(), ")
					.append("    LAST_ACTION = ? ");
		// ITEM_DAT_COL_STATUS <> ? is bound to the new status, so a repeated call finds no rows
		// and leaves the audit columns untouched; a row whose status is null is not matched
		// either, since <> against null is never true.
		updateSql.append("WHERE ").append("    ORDER_ID = ? AND ").append("    OPER_KEY = ? AND ")
				.append("    STEP_KEY = ? AND ").append("    LOT_ID = ? AND ").append("    SERIAL_ID = ? AND ")
				.append("    ITEM_DAT_COL_STATUS <> ? AND ").append("    PART_DAT_COL_ID = ? ");

		ParameterHolder parameters = new ParameterHolder();
		// Seven or nine values depending on calledFrom: the status, the optional user name and
		// action, then the five keys, the status again and the data collection id.
		parameters.addParameter(itemDataCollectionStatus);
		if (!SoluminaUtils.stringEquals(calledFrom, "Split")) {
			parameters.addParameter(userName);
			parameters.addParameter("UPDATED");
		}
		parameters.addParameter(orderId);
		parameters.addParameter(operationKey);
		parameters.addParameter(stepKey);
		parameters.addParameter(lotId);
		parameters.addParameter(serialId);
		// Second use of the new status, for the <> filter.
		parameters.addParameter(itemDataCollectionStatus);
		parameters.addParameter(partDataCollectionId);

		// Returns the int that update() yields for the statement.
		return (this.update(updateSql.toString(), parameters));
	}

}
