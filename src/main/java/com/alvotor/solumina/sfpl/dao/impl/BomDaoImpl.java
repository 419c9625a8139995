/*
 * Runs SQL for manufacturing BOMs, their imported copies, engineering BOMs, effectivity, tasks and
 * plan links, and returns rows, single values, counts or existence flags. Each method builds its
 * statement as a string and passes positional values, in placeholder order, to the inherited
 * helpers (exists, firstValue, firstRow, queryForMap, queryForList, insert, update, delete). Most
 * writes go through insertRow and updateRow, which add the TIME_STAMP column from
 * getTimestampFunction so callers never list it. The transformation queries pair a BOM's rows with
 * its imported copy by full outer join and compare the pairs through COALESCE with 'N/A', so a
 * missing side still matches a stored transformation whose column is null. The cycle checks walk
 * BOMs level by level in Java and query the components of one part per step.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IBomDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * Base of the BOM DAOs: manufacturing BOM revisions (SFPL_MFG_BOM_REV with their lines
 * SFPL_MFG_BOM_REV_LINE_NO, components SFPL_MFG_BOM_COMP with reference designators, alternates
 * and configurations, tools SFPL_MFG_BOM_TOOL and documents SFPL_MFG_BOM_MM_OBJECT), the imported
 * copies of BOMs (the *_ORIG tables) and the transformations that pair the components, tools and
 * documents of a BOM with those of its imported copy (SFPL_MFG_BOM_TRANSFORMATION,
 * SFPL_MFG_BOM_ALT_TRANSFORM), engineering BOMs (SFPL_ENG_BOM, SFPL_ENG_BOM_REF_DES), BOM
 * effectivity, security groups and tasks. The Oracle and SQL Server subclasses add the
 * transformation and comparison views and other platform-specific selects.
 * <p>
 * A component of the legacy interface named by part and BOM revision (item id and manufacturing
 * BOM change) is the component of that part in the BOM revision of the parent part. Methods of the
 * interface that nothing calls and whose arguments fit no table throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class BomDaoImpl extends JdbcDaoSupport implements IBomDao {

	/**
	 * Read only by notSupported, which puts it before the method name in the exception message,
	 * e.g. "IBomDao.getItemNotes is not supported: ...".
	 */
	private static final String INTERFACE_NAME = "IBomDao";

	/** The transformations of a BOM (T) with a status; placeholders: BOM id, status. */
	private static final String UNAPPROVED_TRANSFORMATION = "SELECT 1 FROM SFPL_MFG_BOM_TRANSFORMATION T WHERE T.BOM_ID = ? "
			+ "AND T.TRANSFORMATION_STATUS = ? ";

	/**
	 * Inserts a row: the values go to the comma-separated columns in order, TIME_STAMP takes the
	 * current time.
	 */
	private void insertRow(String table, String columns, Object... values) {
		// TIME_STAMP is added after the caller's columns and the timestamp function after the
		// placeholders, so callers must not list TIME_STAMP themselves. The number of values must
		// equal the number of columns. For example, insertRow("T", "A, B", x, y) yields INSERT
		// INTO T (A, B, TIME_STAMP) VALUES (two markers, timestamp function).
		String sql = "INSERT INTO " + table + " (" + columns + ", TIME_STAMP) VALUES (" + placeholders(values.length) + ", "
				+ getTimestampFunction() + ") ";
		// The varargs array goes to params unchanged, so the values bind to the markers in the
		// order given, which must follow the column list.
		insert(sql, params(values));
	}

	/**
	 * Updates the rows the condition finds: the values go to the placeholders of the SET clause and
	 * then of the condition; TIME_STAMP takes the current time.
	 */
	private int updateRow(String table, String set, String condition, Object... values) {
		// The set fragment must not be empty, because ", TIME_STAMP = ..." is glued directly after
		// it. The condition is raw SQL with its own markers. Example: updateMBomRevision passes
		// status, userName and "UPDATED" for the three SET markers, then bomId for "BOM_ID = ?".
		String sql = "UPDATE " + table + " SET " + set + ", TIME_STAMP = " + getTimestampFunction() + " WHERE " + condition;
		// Returns the number of rows changed, which is 0 when the condition matches nothing. No
		// exception is raised in that case.
		return update(sql, params(values));
	}

	/**
	 * The documents of a BOM with the line number and object tag and revision; the BOM id is its
	 * placeholder.
	 */
	private static String bomDocuments(String table, String lineTable) {
		// The inner joins drop any document whose BOM_LINE_ID has no row in the line table, and
		// any document whose OBJECT_ID has no row in SFCORE_MM_OBJECT. The only placeholder is the
		// trailing BOM id, so each use of this fragment needs one bound value.
		return "SELECT C.BOM_ID, E.LINE_NO, C.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV FROM " + table + " C JOIN " + lineTable
				+ " E ON E.BOM_ID = C.BOM_ID AND E.BOM_LINE_ID = C.BOM_LINE_ID JOIN SFCORE_MM_OBJECT M ON M.OBJECT_ID = C.OBJECT_ID "
				+ "WHERE C.BOM_ID = ?";
	}

	/**
	 * The pairs of ids (IMPORTED_ID, TRANSFORMED_ID) of the rows of a BOM table and its imported
	 * copy, one side empty where a row exists on one side only; placeholders: the BOM id twice.
	 * The documents pair up by line and object tag and revision, the other rows by id.
	 */
	private static String pairs(String table, String origTable, String idColumn) {
		// Only the exact column name "OBJECT_ID" takes this branch. A document row and its
		// imported copy have different object ids, so they are matched by line number, tag and
		// revision instead of by id.
		if ("OBJECT_ID".equals(idColumn)) {
			// Each embedded bomDocuments fragment holds one marker, so this branch also needs the
			// BOM id twice. A document that exists only in the imported copy comes out with
			// TRANSFORMED_ID null, and one that exists only in the BOM comes out with IMPORTED_ID
			// null.
			return "SELECT Y.OBJECT_ID AS IMPORTED_ID, X.OBJECT_ID AS TRANSFORMED_ID FROM (" + bomDocuments(table,
					"SFPL_MFG_BOM_REV_LINE_NO") + ") X FULL OUTER JOIN (" + bomDocuments(origTable, "SFPL_MFG_BOM_REV_LINE_NO_ORIG")
					+ ") Y ON X.LINE_NO = Y.LINE_NO AND X.OBJECT_TAG = Y.OBJECT_TAG AND X.OBJECT_REV = Y.OBJECT_REV";
		}
		// Components and tools keep the same id in both tables, so equal ids pair up. Example: C1
		// in both tables gives (C1, C1), C2 only in the BOM gives (null, C2), and C3 only in the
		// copy gives (C3, null). The first marker is for the BOM side and the second for the
		// imported side.
		return "SELECT Y." + idColumn + " AS IMPORTED_ID, X." + idColumn + " AS TRANSFORMED_ID FROM (SELECT " + idColumn
				+ " FROM " + table + " WHERE BOM_ID = ?) X FULL OUTER JOIN (SELECT " + idColumn + " FROM " + origTable
				+ " WHERE BOM_ID = ?) Y ON X." + idColumn + " = Y." + idColumn;
	}

	@Override
	public boolean selectMBomStatusComplete(String bomId, String planId) {
		// Fails on every call without reading the arguments.
		throw notSupported("selectMBomStatusComplete");
	}

	/**
	 * A BOM with its part; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectBomInfo(String bomId) {
		// The left outer join keeps the BOM row when its ITEM_ID has no part row. PART_NO and the
		// other part columns are then null rather than the row being lost.
		String sql = "SELECT B.*, M.PART_NO, M.PART_CHG, M.ITEM_TYPE, M.ITEM_SUBTYPE, M.PART_TITLE FROM SFPL_MFG_BOM_REV B "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = B.ITEM_ID WHERE B.BOM_ID = ? ";
		return queryForMap(sql, params(bomId));
	}

	/**
	 * Whether the BOM has unapproved component transformations.
	 */
	@Override
	public boolean isUnapprovedMBOMTransformationDifferenceExists(String bomId) {
		// Looks only at component-level rows, where both designator columns are null. The
		// component must still exist: COALESCE takes the transformed id, or the imported id when
		// the transformed one is null, and checks it against the BOM's components. The second
		// branch checks the imported id against the copy.
		return exists(UNAPPROVED_TRANSFORMATION + "AND T.IMPORTED_REF_DES IS NULL AND T.TRANSFORMED_REF_DES IS NULL AND EXISTS (SELECT 1 "
				+ "FROM SFPL_MFG_BOM_COMP C WHERE C.BOM_ID = T.BOM_ID AND C.BOM_COMP_ID = COALESCE(T.TRANSFORMED_BOM_COMP_ID, "
				+ "T.IMPORTED_BOM_COMP_ID) UNION SELECT 1 FROM SFPL_MFG_BOM_COMP_ORIG O WHERE O.BOM_ID = T.BOM_ID "
				+ "AND O.BOM_COMP_ID = T.IMPORTED_BOM_COMP_ID) ", params(bomId, "UNAPPROVED"));
	}

	/**
	 * Whether the BOM has unapproved tool transformations.
	 */
	@Override
	public boolean isUnapprovedMBOMToolTransformationDifferenceExists(String bomId) {
		// Tool transformations store the tool ids in the *_BOM_COMP_ID columns of the same table.
		// No designator filter is applied, because tool rows never take part in designator
		// transformations in the shown code.
		return exists(UNAPPROVED_TRANSFORMATION + "AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_TOOL C WHERE C.BOM_ID = T.BOM_ID "
				+ "AND C.BOM_COMP_TOOL_ID = T.TRANSFORMED_BOM_COMP_ID UNION SELECT 1 FROM SFPL_MFG_BOM_TOOL_ORIG O "
				+ "WHERE O.BOM_ID = T.BOM_ID AND O.BOM_COMP_TOOL_ID = T.IMPORTED_BOM_COMP_ID) ", params(bomId, "UNAPPROVED"));
	}

	/**
	 * Whether the BOM has unapproved document transformations.
	 */
	@Override
	public boolean isUnapprovedMBOMDocumentTransformationDifferenceExists(String bomId) {
		// Document transformations hold OBJECT_ID values in the component id columns. A
		// transformation counts only while its document is still linked on either the BOM or the
		// imported side.
		return exists(UNAPPROVED_TRANSFORMATION + "AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_MM_OBJECT C WHERE C.BOM_ID = T.BOM_ID "
				+ "AND C.OBJECT_ID = T.TRANSFORMED_BOM_COMP_ID UNION SELECT 1 FROM SFPL_MFG_BOM_MM_OBJECT_ORIG O "
				+ "WHERE O.BOM_ID = T.BOM_ID AND O.OBJECT_ID = T.IMPORTED_BOM_COMP_ID) ", params(bomId, "UNAPPROVED"));
	}

	/**
	 * The unapproved component transformations of the BOM: pairs of a component of the BOM and the
	 * component of the imported BOM it matches (one side empty when it exists on one side only).
	 */
	@Override
	public List selectUnapprovedMBOMTransformation(String bomId) {
		// The derived table A lists each component pair once. BOM components are left-joined to
		// the copy by equal id, and copy-only components are added through NOT EXISTS. The two
		// halves cannot overlap, so UNION ALL loses nothing. The 'N/A' COALESCE lets a pair with a
		// null side match the stored transformation.
		String sql = "SELECT A.TRANSFORMED_BOM_COMP_ID, A.IMPORTED_BOM_COMP_ID FROM (SELECT D.BOM_ID, D.BOM_COMP_ID AS "
				+ "TRANSFORMED_BOM_COMP_ID, Y.BOM_COMP_ID AS IMPORTED_BOM_COMP_ID FROM SFPL_MFG_BOM_COMP D LEFT OUTER JOIN "
				+ "SFPL_MFG_BOM_COMP_ORIG Y ON Y.BOM_ID = D.BOM_ID AND Y.BOM_COMP_ID = D.BOM_COMP_ID WHERE D.BOM_ID = ? UNION ALL "
				+ "SELECT Y.BOM_ID, NULL, Y.BOM_COMP_ID FROM SFPL_MFG_BOM_COMP_ORIG Y WHERE Y.BOM_ID = ? AND NOT EXISTS (SELECT 1 "
				+ "FROM SFPL_MFG_BOM_COMP D WHERE D.BOM_ID = Y.BOM_ID AND D.BOM_COMP_ID = Y.BOM_COMP_ID)) A "
				+ "JOIN SFPL_MFG_BOM_TRANSFORMATION B ON A.BOM_ID = B.BOM_ID AND B.IMPORTED_REF_DES IS NULL "
				+ "AND B.TRANSFORMED_REF_DES IS NULL AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(B.TRANSFORMED_BOM_COMP_ID, 'N/A') "
				+ "AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(B.IMPORTED_BOM_COMP_ID, 'N/A') AND B.TRANSFORMATION_STATUS = ? ";
		// The BOM id is bound twice, once for each half of the union, and the status once, so only
		// rows still in that status come back.
		return queryForList(sql, params(bomId, bomId, "UNAPPROVED"));
	}

	/**
	 * The document transformations of the BOM: the documents of each line of the BOM beside those of
	 * the same line of the imported BOM, with the transformation recorded for the pair; with
	 * differencesView "Y" only the pairs that differ. The caller's filter applies to the result
	 * columns.
	 */
	@Override
	public List selectMBOMDocumentTransformation(String bomId, String differencesView, String whereClause) {
		// A pair gets DIFFERENCE_FLAG 'Y' when either side is missing. Documents matched by line,
		// tag and revision count as equal even though their object ids differ. The transformation
		// is found by the two object ids, again with 'N/A' standing in for null.
		String sql = "SELECT Z.* FROM (SELECT COALESCE(X.LINE_NO, Y.LINE_NO) AS LINE_NO, X.OBJECT_ID AS TRANSFORMED_OBJECT_ID, "
				+ "Y.OBJECT_ID AS IMPORTED_OBJECT_ID, X.OBJECT_TAG AS TRANSFORMED_OBJECT_TAG, X.OBJECT_REV AS TRANSFORMED_OBJECT_REV, "
				+ "Y.OBJECT_TAG AS IMPORTED_OBJECT_TAG, Y.OBJECT_REV AS IMPORTED_OBJECT_REV, T.TRANSFORMATION_ID, T.TRANSFORMATION_STATUS, "
				+ "T.NOTES, CASE WHEN X.OBJECT_ID IS NULL OR Y.OBJECT_ID IS NULL THEN 'Y' ELSE 'N' END AS DIFFERENCE_FLAG "
				+ "FROM (" + bomDocuments("SFPL_MFG_BOM_MM_OBJECT", "SFPL_MFG_BOM_REV_LINE_NO") + ") X FULL OUTER JOIN ("
				+ bomDocuments("SFPL_MFG_BOM_MM_OBJECT_ORIG", "SFPL_MFG_BOM_REV_LINE_NO_ORIG") + ") Y ON X.LINE_NO = Y.LINE_NO "
				+ "AND X.OBJECT_TAG = Y.OBJECT_TAG AND X.OBJECT_REV = Y.OBJECT_REV LEFT OUTER JOIN SFPL_MFG_BOM_TRANSFORMATION T "
				+ "ON T.BOM_ID = ? AND COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(X.OBJECT_ID, 'N/A') "
				+ "AND COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(Y.OBJECT_ID, 'N/A')) Z WHERE 1 = 1 ";
		// The comparison ignores case and is null-safe, so "y" also filters to differences, while
		// null or any other text shows every pair.
		if ("Y".equalsIgnoreCase(differencesView)) {
			sql += "AND Z.DIFFERENCE_FLAG = 'Y' ";
		}
		// The caller's text is wrapped in parentheses, so an OR inside it cannot escape the AND
		// chain. It may name only the columns of Z, because it is applied outside the derived
		// table.
		if (StringUtils.isNotEmpty(whereClause)) {
			sql += "AND (" + whereClause + ") ";
		}
		// Three BOM id values are bound: one for each bomDocuments subquery and one for T.BOM_ID.
		// Rows are sorted by the coalesced line number, so copy-only documents sort by their
		// imported line.
		return queryForList(sql + "ORDER BY Z.LINE_NO ", params(bomId, bomId, bomId));
	}

	/**
	 * The components of the BOM that precede the phantom component on its line (the components of
	 * the lines before it).
	 */
	@Override
	public List selectPredecessorPhantomComponent(String bomId, String bomComponentId) {
		// P is the phantom component and PL its line. C ranges over every component of the same
		// BOM whose line number is strictly lower, so components on the phantom's own line are
		// left out. The descending sort puts the nearest earlier line first. If the phantom has no
		// line row, nothing is returned.
		String sql = "SELECT C.BOM_ID, C.BOM_LINE_ID, C.BOM_COMP_ID, C.ITEM_ID, C.PHANTOM_KIT_FLAG FROM SFPL_MFG_BOM_COMP C, "
				+ "SFPL_MFG_BOM_REV_LINE_NO L, SFPL_MFG_BOM_COMP P, SFPL_MFG_BOM_REV_LINE_NO PL WHERE P.BOM_ID = ? AND P.BOM_COMP_ID = ? "
				+ "AND PL.BOM_ID = P.BOM_ID AND PL.BOM_LINE_ID = P.BOM_LINE_ID AND C.BOM_ID = P.BOM_ID AND L.BOM_ID = C.BOM_ID "
				+ "AND L.BOM_LINE_ID = C.BOM_LINE_ID AND L.LINE_NO < PL.LINE_NO ORDER BY L.LINE_NO DESC ";
		return queryForList(sql, params(bomId, bomComponentId));
	}

	/**
	 * The components of the BOM on the lines after the line of the phantom component.
	 */
	@Override
	public List selectsucceedingPhantomComponent(String bomId, String bomComponentId) {
		// This is the mirror of the predecessor query: strictly greater line numbers, sorted
		// ascending, so the nearest following line comes first and the phantom's own line is
		// excluded.
		String sql = "SELECT C.BOM_ID, C.BOM_LINE_ID, C.BOM_COMP_ID, C.ITEM_ID, C.PHANTOM_KIT_FLAG FROM SFPL_MFG_BOM_COMP C, "
				+ "SFPL_MFG_BOM_REV_LINE_NO L, SFPL_MFG_BOM_COMP P, SFPL_MFG_BOM_REV_LINE_NO PL WHERE P.BOM_ID = ? AND P.BOM_COMP_ID = ? "
				+ "AND PL.BOM_ID = P.BOM_ID AND PL.BOM_LINE_ID = P.BOM_LINE_ID AND C.BOM_ID = P.BOM_ID AND L.BOM_ID = C.BOM_ID "
				+ "AND L.BOM_LINE_ID = C.BOM_LINE_ID AND L.LINE_NO > PL.LINE_NO ORDER BY L.LINE_NO ";
		return queryForList(sql, params(bomId, bomComponentId));
	}

	/**
	 * The tools of the BOM (optionally of one line or one tool), with the plan steps of the plan
	 * revision that use them; the caller's filter applies to the result columns.
	 */
	@Override
	public List selectMbomToolsList(String planId, Number planVersion, Number planRevision, Number planUpdtNumber,
			Number planAlterations, String bomId, String whereClause, String operNo, String operKey,
			Number operUpdtNo, String bomLineId, String bomComponentToolId, String calledFrom) {
		// AUTHORED_COUNT counts the step-tool rows of the given plan revision that point at each
		// tool. The inner join to the part master drops tools whose ITEM_ID has no part row. The
		// left join to the line table keeps tools without a line, which then get LINE_NO null.
		StringBuffer sql = new StringBuffer("SELECT Z.* FROM (SELECT T.BOM_ID, T.BOM_COMP_TOOL_ID, T.BOM_LINE_ID, L.LINE_NO, T.ITEM_ID, "
				+ "M.PART_NO AS TOOL_NO, M.PART_CHG AS TOOL_CHG, M.PART_TITLE AS TOOL_TITLE, T.QTY, T.SERIAL_FLAG, T.EXP_FLAG, T.UNIT_TYPE, "
				+ "T.EFF_FROM, T.EFF_THRU, T.EFF_FROM_DATE, T.EFF_THRU_DATE, T.ITEM_NOTES, M.SECURITY_GROUP, (SELECT COUNT(*) "
				+ "FROM SFPL_STEP_TOOL S, SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? AND R.PLAN_REVISION = ? "
				+ "AND R.PLAN_ALTERATIONS = ? AND S.PLAN_ID = R.PLAN_ID AND S.OPER_KEY = R.OPER_KEY AND S.STEP_KEY = R.STEP_KEY "
				+ "AND S.STEP_UPDT_NO = R.STEP_UPDT_NO AND S.BOM_COMP_TOOL_ID = T.BOM_COMP_TOOL_ID) AS AUTHORED_COUNT "
				+ "FROM SFPL_MFG_BOM_TOOL T JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = T.ITEM_ID LEFT OUTER JOIN "
				+ "SFPL_MFG_BOM_REV_LINE_NO L ON L.BOM_ID = T.BOM_ID AND L.BOM_LINE_ID = T.BOM_LINE_ID WHERE T.BOM_ID = ? ");
		// The values are collected in the order their markers appear in the text: first the four
		// plan values inside the AUTHORED_COUNT subquery, then the BOM id.
		List<Object> values = new ArrayList<Object>();
		values.add(planId);
		values.add(planVersion);
		values.add(planRevision);
		values.add(planAlterations);
		values.add(bomId);
		// The optional filters are appended before the derived table is closed, so their markers
		// follow the BOM id. The value is added in the same branch to keep the two in step.
		if (StringUtils.isNotEmpty(bomLineId)) {
			sql.append("AND T.BOM_LINE_ID = ? ");
			values.add(bomLineId);
		}
		if (StringUtils.isNotEmpty(bomComponentToolId)) {
			sql.append("AND T.BOM_COMP_TOOL_ID = ? ");
			values.add(bomComponentToolId);
		}
		// The derived table is closed here, so the caller's whereClause below sees only Z's
		// columns, such as TOOL_NO or AUTHORED_COUNT.
		sql.append(") Z ");
		if (StringUtils.isNotEmpty(whereClause)) {
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		// Sorts by line number, then by tool part number. The values list is passed to params as
		// built.
		return queryForList(sql.append("ORDER BY Z.LINE_NO, Z.TOOL_NO ").toString(), params(values));
	}

	@Override
	public String selectMBomStatus(String bomId) {
		// The status column is read from the revision with the id, so the result is null when the
		// BOM id does not exist.
		return (String) firstValue("SELECT MFG_BOM_STATUS FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? ", params(bomId), "MFG_BOM_STATUS");
	}

	/**
	 * Sets the status of the open communications of the tasks of a BOM.
	 */
	@Override
	public int updateCommunicationStatus(String commStatus, String bomId) {
		// Communications already CLOSED, or already in the target status, are skipped, so a
		// repeated call changes nothing. commStatus is bound twice, once for SET and once in NOT
		// IN, and LAST_ACTION is always "UPDATED".
		String sql = "UPDATE SFFND_COMM SET COMM_STATUS = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE TASK_ID IN (SELECT TASK_ID FROM SFFND_BOM_TASK WHERE BOM_ID = ?) AND COMM_STATUS NOT IN (?, ?) ";
		return update(sql, params(commStatus, "UPDATED", bomId, "CLOSED", commStatus));
	}

	/**
	 * Links a BOM to the revision it replaces.
	 */
	@Override
	public int updateBOMToLinkPriorRevision(String bomId, String priorBomId, String priorBomNumber) {
		// COALESCE(BOM_NO, ?) fills the number only while it is null. Example: a null BOM_NO with
		// prior number B100 becomes B100, while an existing B200 stays B200. CREATED_FROM_BOM_ID
		// is overwritten in every case.
		return updateRow("SFPL_MFG_BOM_REV", "CREATED_FROM_BOM_ID = ?, BOM_NO = COALESCE(BOM_NO, ?)", "BOM_ID = ?", priorBomId,
				priorBomNumber, bomId);
	}

	/**
	 * Moves the plans built to a BOM number to another BOM number.
	 */
	@Override
	public int updatePlanBomNumber(String priorBomNumber, String bomNumber) {
		// Every plan that carries the prior number is moved to the new one, whatever BOM id it
		// holds. The new number binds first, to the SET, and the prior number second, to the
		// condition.
		return updateRow("SFPL_PLAN_DESC", "BOM_NO = ?", "BOM_NO = ?", bomNumber, priorBomNumber);
	}

	/**
	 * Sets the BOM number of the plans and open orders built to a BOM.
	 */
	@Override
	public int updateBOMNumberInPlanAndOrder(String currentBomId, String newBomNumber) {
		// Plans and orders are updated by BOM id in two separate statements. The returned total
		// adds both row counts; for example, 2 plans and 3 orders return 5.
		int count = updateRow("SFPL_PLAN_DESC", "BOM_NO = ?", "BOM_ID = ?", newBomNumber, currentBomId);
		return count + updateRow("SFWID_ORDER_DESC", "BOM_NO = ?", "BOM_ID = ?", newBomNumber, currentBomId);
	}

	/**
	 * The tasks of a BOM with the status.
	 */
	@Override
	public List selectBomTaskForStatus(String bomId, String status) {
		// The task-to-BOM link table limits the tasks to this BOM, and the status must match
		// exactly.
		String sql = "SELECT T.TASK_ID, T.QUEUE_TYPE, T.TASK_TYPE, T.STATUS FROM SFFND_TASK T, SFFND_BOM_TASK B WHERE B.BOM_ID = ? "
				+ "AND T.TASK_ID = B.TASK_ID AND T.STATUS = ? ";
		return queryForList(sql, params(bomId, status));
	}

	/**
	 * Whether the BOM revision of the part has the status.
	 */
	@Override
	public boolean selectMBomStatusExists(String itemId, String manufacturingBomChange, String status) {
		// All three columns must match exactly. The revision is identified by part and change, not
		// by BOM id.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? AND MFG_BOM_CHG = ? AND MFG_BOM_STATUS = ? ",
				params(itemId, manufacturingBomChange, status));
	}

	@Override
	public boolean selectParentMBomStatusExists(String itemId, String revision) {
		throw notSupported("selectParentMBomStatusExists");
	}

	/**
	 * The quantity of the part as a component of the parent BOM revision; null when it is not one.
	 */
	@Override
	public Number selectMBomQuantity(String itemId, String manufacturingBomChange, String parentItemId,
			String parentManufacturingBomChange) {
		// The values bind in the order parent part, parent change, child part. If the part sits on
		// several components of that revision, a single quantity still comes back, and no ORDER BY
		// decides which one.
		return (Number) firstValue("SELECT C.QTY " + "FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV P WHERE P.ITEM_ID = ? AND P.MFG_BOM_CHG = ? AND C.BOM_ID = P.BOM_ID AND C.ITEM_ID = ? ", params(parentItemId, parentManufacturingBomChange, itemId), "QTY");
	}

	/**
	 * Whether the part, as a component of the parent BOM revision, has the reference designator.
	 */
	@Override
	public boolean selectMBomReferenceDesignatorExists(String itemId, String manufacturingBomChange,
			String parentItemId, String parentManufacturingBomChange, String referenceDesignator, boolean workFlow) {
		// R, C and P chain designator to component to parent revision, so the designator must
		// belong to a component of the part inside that revision.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_COMP_REF_DES R, SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV P WHERE P.ITEM_ID = ? "
				+ "AND P.MFG_BOM_CHG = ? AND C.BOM_ID = P.BOM_ID AND C.ITEM_ID = ? AND R.BOM_ID = C.BOM_ID AND R.BOM_COMP_ID = C.BOM_COMP_ID "
				+ "AND R.REF_DES = ? ";
		// Only the parent's part and change, the child part and the designator are bound.
		return exists(sql, params(parentItemId, parentManufacturingBomChange, itemId, referenceDesignator));
	}

	@Override
	public List selectMBomReferenceDesignator(String bomComponentId, String bomId) {
		// Designators are ordered by preference rank, then by designator, so equally ranked ones
		// come out alphabetically.
		return queryForList("SELECT * FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_COMP_ID = ? AND BOM_ID = ? ORDER BY REF_DES_PREF_RANK, REF_DES ",
				params(bomComponentId, bomId));
	}

	/**
	 * Adds a reference designator to the part as a component of the parent BOM revision.
	 */
	@Override
	public void insertMBomReferenceDesignator(String itemId, String manufacturingBomChange, String parentItemId,
			String parentManufacturingBomChange, String userName, String referenceDesignator,
			Number referenceDesignatorQuantity, Number referenceDesignatorPreferenceRank, String bomNumber) {
		// INSERT ... SELECT writes one designator row per component of the part in the parent
		// revision. Nothing is written when the part is not a component there, and every such
		// component gets the designator when the part appears more than once.
		String sql = "INSERT INTO SFPL_MFG_BOM_COMP_REF_DES (BOM_ID, BOM_COMP_ID, REF_DES, REF_DES_QTY, REF_DES_PREF_RANK, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT C.BOM_ID, C.BOM_COMP_ID, ?, ?, ?, ?, " + getTimestampFunction() + ", ? " + "FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV P WHERE P.ITEM_ID = ? AND P.MFG_BOM_CHG = ? AND C.BOM_ID = P.BOM_ID AND C.ITEM_ID = ? ";
		// The bound values follow the marker order: the four designator values, then LAST_ACTION
		// "INSERTED", then the parent part, parent change and child part of the WHERE clause.
		insert(sql, params(referenceDesignator, referenceDesignatorQuantity, referenceDesignatorPreferenceRank, userName, "INSERTED",
				parentItemId, parentManufacturingBomChange, itemId));
	}

	/**
	 * The total reference designator quantity of the part as a component of the parent BOM revision.
	 */
	@Override
	public Number selectReferenceDesignatorQuantitySum(String itemId, String manufacturingBomChange,
			String parentItemId, String parentManufacturingBomChange) {
		// The sum runs over the designators of every component of the part in that revision. It is
		// null, not zero, when there are none, because SQL SUM of no rows is null.
		String sql = "SELECT SUM(R.REF_DES_QTY) AS QTY FROM SFPL_MFG_BOM_COMP_REF_DES R, SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV P "
				+ "WHERE P.ITEM_ID = ? AND P.MFG_BOM_CHG = ? AND C.BOM_ID = P.BOM_ID AND C.ITEM_ID = ? AND R.BOM_ID = C.BOM_ID "
				+ "AND R.BOM_COMP_ID = C.BOM_COMP_ID ";
		return (Number) firstValue(sql, params(parentItemId, parentManufacturingBomChange, itemId), "QTY");
	}

	/**
	 * Sets the quantity of the part as a component of the parent BOM revision.
	 */
	@Override
	public int updateMBom(Number quantity, String parentItemId, String parentManufacturingBomChange, String itemId,
			String manufacturingBomChange, boolean unused) {
		// Every component row of the part in any BOM with the parent's part and change gets the
		// new quantity. The user is taken from ContextUtil, not from an argument.
		String sql = "UPDATE SFPL_MFG_BOM_COMP SET QTY = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE ITEM_ID = ? AND BOM_ID IN (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? AND MFG_BOM_CHG = ?) ";
		return update(sql, params(quantity, ContextUtil.getUsername(), "UPDATED", itemId, parentItemId, parentManufacturingBomChange));
	}

	/**
	 * The total reference designator quantity of a component.
	 */
	@Override
	public Number selectMBomTotalReferenceDesignatorQuantity(String bomComponentId, String bomId) {
		// The sum is null when the component has no designators, so callers that do arithmetic on
		// it must handle null.
		String sql = "SELECT SUM(REF_DES_QTY) AS QTY FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_COMP_ID = ? AND BOM_ID = ? ";
		return (Number) firstValue(sql, params(bomComponentId, bomId), "QTY");
	}

	/**
	 * The components of the BOM with the number and revision.
	 */
	@Override
	public List selectMBomInfoForInspOrder(String bomNo, String mfgBomChange) {
		// The inner join to the part master drops components whose part row is absent. Each result
		// row carries the component's part number and change.
		String sql = "SELECT C.BOM_ID, C.BOM_COMP_ID, C.ITEM_ID, C.QTY, M.PART_NO, M.PART_CHG FROM SFPL_MFG_BOM_REV B, SFPL_MFG_BOM_COMP C, "
				+ "SFPL_ITEM_DESC_MASTER_ALL M WHERE B.BOM_NO = ? AND B.MFG_BOM_CHG = ? AND C.BOM_ID = B.BOM_ID AND M.ITEM_ID = C.ITEM_ID ";
		return queryForList(sql, params(bomNo, mfgBomChange));
	}

	@Override
	public boolean selectMBomReferenceDesignatorExists(String bomComponentId, String referenceDesignator,
			String bomId) {
		// All three keys must match, so the same designator on another component or in another BOM
		// does not count.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_COMP_ID = ? AND REF_DES = ? AND BOM_ID = ? ",
				params(bomComponentId, referenceDesignator, bomId));
	}

	@Override
	public boolean selectMBomRevisionExists(String bomId) {
		// This checks the revision row only, not its lines or components.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * Adds a component to a BOM.
	 */
	@Override
	public void insertMBom(String newBomCompId, String componentItemId, String itemId, String userName,
			String findNumber, Number quantity, String itemNotes, String dataSource, boolean activeMBom,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5,
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
			String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4,
			Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4,
			String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4,
			Date ucfMbomDate5, String effectivityType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String phantomKit, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String locationId, String bomId, String newBomLineId,
			String latestComBomId, String uom, String altGroup, String qtyUomOverrideFlag) {
		// The column list and the value list below must stay in the same order. Note that
		// effectivityType is stored in UNIT_TYPE and effectivityFrom/Thru in EFF_FROM/EFF_THRU.
		// LAST_ACTION and OBSOLETE_RECORD_FLAG are the last two columns.
		String columns = "BOM_COMP_ID, ITEM_ID, PARENT_ITEM_ID, UPDT_USERID, FIND_NO, QTY, ITEM_NOTES, DATASOURCE, "
				+ "UCF_MBOM_VCH1, UCF_MBOM_VCH2, UCF_MBOM_VCH3, UCF_MBOM_VCH4, UCF_MBOM_VCH5, UCF_MBOM_VCH6, "
				+ "UCF_MBOM_VCH7, UCF_MBOM_VCH8, UCF_MBOM_VCH9, UCF_MBOM_VCH10, UCF_MBOM_VCH11, UCF_MBOM_VCH12, "
				+ "UCF_MBOM_VCH13, UCF_MBOM_VCH14, UCF_MBOM_VCH15, UCF_MBOM_VCH255_1, UCF_MBOM_VCH255_2, "
				+ "UCF_MBOM_VCH255_3, UCF_MBOM_VCH4000_1, UCF_MBOM_VCH4000_2, UCF_MBOM_NUM1, UCF_MBOM_NUM2, "
				+ "UCF_MBOM_NUM3, UCF_MBOM_NUM4, UCF_MBOM_NUM5, UCF_MBOM_FLAG1, UCF_MBOM_FLAG2, UCF_MBOM_FLAG3, "
				+ "UCF_MBOM_FLAG4, UCF_MBOM_FLAG5, UCF_MBOM_DATE1, UCF_MBOM_DATE2, UCF_MBOM_DATE3, UCF_MBOM_DATE4, "
				+ "UCF_MBOM_DATE5, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, SERIAL_FLAG, "
				+ "LOT_FLAG, EXP_FLAG, SPOOL_FLAG, PHANTOM_KIT_FLAG, OPT_DC1_FLAG, OPT_DC2_FLAG, OPT_DC3_FLAG, "
				+ "OPT_DC4_FLAG, PROGRAM, LOCATION_ID, BOM_ID, BOM_LINE_ID, LATEST_COMP_BOM_ID, UOM, "
				+ "BOM_ITEM_ALTERNATE_GROUP, QTY_UOM_OVERRIDE_FLAG, LAST_ACTION, OBSOLETE_RECORD_FLAG";
		// The two trailing literals fill LAST_ACTION with "INSERTED" and OBSOLETE_RECORD_FLAG with
		// "N", so a new component always starts as not obsolete.
		insertRow("SFPL_MFG_BOM_COMP", columns, newBomCompId, componentItemId, itemId, userName, findNumber, quantity, itemNotes, dataSource,
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
				ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
				ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1,
				ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, effectivityType, effectivityFrom,
				effectivityThru, effectivityFromDate, effectivityThruDate, serialFlag, lotFlag, expFlag,
				spoolFlag, phantomKit, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, locationId,
				bomId, newBomLineId, latestComBomId, uom, altGroup, qtyUomOverrideFlag, "INSERTED", "N");
	}

	/**
	 * Adds a tool to a BOM.
	 */
	@Override
	public void insertMbomTool(String newBomComponentToolId, String componentItemId, String bomId, Number quantity,
			String serialFlag, String expFlag, String dataSource, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemNotes,
			String locationId, String program, String project, String newBOMLineId, String ucfMbomVch1,
			String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6,
			String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11,
			String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4,
			Number ucfMbomNum5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4,
			String ucfMbomFlag5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4,
			Date ucfMbomDate5, String userName) {
		// The tool columns mirror the component ones but have no find number, lot, spool or
		// phantom flags. UPDT_USERID comes near the end, just before the two literal columns.
		String columns = "BOM_COMP_TOOL_ID, ITEM_ID, BOM_ID, QTY, SERIAL_FLAG, EXP_FLAG, DATASOURCE, UNIT_TYPE, EFF_FROM, "
				+ "EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, ITEM_NOTES, LOCATION_ID, BOM_LINE_ID, UCF_MBOM_VCH1, "
				+ "UCF_MBOM_VCH2, UCF_MBOM_VCH3, UCF_MBOM_VCH4, UCF_MBOM_VCH5, UCF_MBOM_VCH6, UCF_MBOM_VCH7, "
				+ "UCF_MBOM_VCH8, UCF_MBOM_VCH9, UCF_MBOM_VCH10, UCF_MBOM_VCH11, UCF_MBOM_VCH12, UCF_MBOM_VCH13, "
				+ "UCF_MBOM_VCH14, UCF_MBOM_VCH15, UCF_MBOM_VCH255_1, UCF_MBOM_VCH255_2, UCF_MBOM_VCH255_3, "
				+ "UCF_MBOM_VCH4000_1, UCF_MBOM_VCH4000_2, UCF_MBOM_NUM1, UCF_MBOM_NUM2, UCF_MBOM_NUM3, "
				+ "UCF_MBOM_NUM4, UCF_MBOM_NUM5, UCF_MBOM_FLAG1, UCF_MBOM_FLAG2, UCF_MBOM_FLAG3, UCF_MBOM_FLAG4, "
				+ "UCF_MBOM_FLAG5, UCF_MBOM_DATE1, UCF_MBOM_DATE2, UCF_MBOM_DATE3, UCF_MBOM_DATE4, UCF_MBOM_DATE5, "
				+ "UPDT_USERID, LAST_ACTION, OBSOLETE_RECORD_FLAG";
		// The values follow the column list. userName goes to UPDT_USERID, then "INSERTED" and "N"
		// fill LAST_ACTION and OBSOLETE_RECORD_FLAG.
		insertRow("SFPL_MFG_BOM_TOOL", columns, newBomComponentToolId, componentItemId, bomId, quantity, serialFlag, expFlag, dataSource,
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
				itemNotes, locationId, newBOMLineId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
				ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11,
				ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552,
				ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3,
				ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
				ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, userName,
				"INSERTED", "N");
	}

	/**
	 * Updates a tool of a BOM.
	 */
	@Override
	public int updateMbomTool(String bomComponentToolId, String bomId, Number quantity, String serialFlag,
			String expFlag, String effectivityType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate, String itemNotes, String locationId, String program,
			String project, String bomLineId, String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3,
			String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8,
			String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13,
			String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNum1,
			Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4, Number ucfMbomNum5, String ucfMbomFlag1,
			String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5, Date ucfMbomDate1,
			Date ucfMbomDate2, Date ucfMbomDate3, Date ucfMbomDate4, Date ucfMbomDate5, String userName,
			String itemId) {
		// ITEM_ID is in the SET list, so an update can swap the tool's part. effectivityType is
		// written to UNIT_TYPE.
		String set = "QTY = ?, SERIAL_FLAG = ?, EXP_FLAG = ?, UNIT_TYPE = ?, EFF_FROM = ?, EFF_THRU = ?, "
				+ "EFF_FROM_DATE = ?, EFF_THRU_DATE = ?, ITEM_NOTES = ?, BOM_LINE_ID = ?, UCF_MBOM_VCH1 = ?, "
				+ "UCF_MBOM_VCH2 = ?, UCF_MBOM_VCH3 = ?, UCF_MBOM_VCH4 = ?, UCF_MBOM_VCH5 = ?, UCF_MBOM_VCH6 = ?, "
				+ "UCF_MBOM_VCH7 = ?, UCF_MBOM_VCH8 = ?, UCF_MBOM_VCH9 = ?, UCF_MBOM_VCH10 = ?, UCF_MBOM_VCH11 = ?, "
				+ "UCF_MBOM_VCH12 = ?, UCF_MBOM_VCH13 = ?, UCF_MBOM_VCH14 = ?, UCF_MBOM_VCH15 = ?, "
				+ "UCF_MBOM_VCH255_1 = ?, UCF_MBOM_VCH255_2 = ?, UCF_MBOM_VCH255_3 = ?, UCF_MBOM_VCH4000_1 = ?, "
				+ "UCF_MBOM_VCH4000_2 = ?, UCF_MBOM_NUM1 = ?, UCF_MBOM_NUM2 = ?, UCF_MBOM_NUM3 = ?, "
				+ "UCF_MBOM_NUM4 = ?, UCF_MBOM_NUM5 = ?, UCF_MBOM_FLAG1 = ?, UCF_MBOM_FLAG2 = ?, UCF_MBOM_FLAG3 = ?, "
				+ "UCF_MBOM_FLAG4 = ?, UCF_MBOM_FLAG5 = ?, UCF_MBOM_DATE1 = ?, UCF_MBOM_DATE2 = ?, "
				+ "UCF_MBOM_DATE3 = ?, UCF_MBOM_DATE4 = ?, UCF_MBOM_DATE5 = ?, UPDT_USERID = ?, ITEM_ID = ?, "
				+ "LAST_ACTION = ?";
		// The SET values come first, ending with userName, itemId and "UPDATED". The tool id and
		// BOM id follow for the condition, so both must match for a row to change.
		return updateRow("SFPL_MFG_BOM_TOOL", set, "BOM_COMP_TOOL_ID = ? AND BOM_ID = ?", quantity, serialFlag, expFlag, effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, itemNotes, bomLineId, ucfMbomVch1, ucfMbomVch2,
				ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9,
				ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
				ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1,
				ucfMbomNum2, ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3,
				ucfMbomFlag4, ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4,
				ucfMbomDate5, userName, itemId, "UPDATED", bomComponentToolId, bomId);
	}

	/**
	 * Deletes the part as a component of the parent BOM revision.
	 */
	@Override
	public int deleteMBom(String childItemId, String childManufacturingBomChange, String itemId,
			String manufacturingBomChange) {
		// Every component row of the child part is deleted from each revision of the parent part
		// that has the given change. The child part is bound first, then the parent's part and
		// change.
		String sql = "DELETE FROM SFPL_MFG_BOM_COMP WHERE ITEM_ID = ? AND BOM_ID IN (SELECT BOM_ID FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? "
				+ "AND MFG_BOM_CHG = ?) ";
		return delete(sql, params(childItemId, itemId, manufacturingBomChange));
	}

	/**
	 * Updates a component of a BOM.
	 */
	@Override
	public int updateMBom(Number tempQuantity, String findNumber, String serialFlag, String lotFlag, String expFlag,
			String spoolFlag, String userId, String itemNotes, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String bomComponentId,
			String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5,
			String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10,
			String ucfMbomVch11, String ucfMbomVch12, String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15,
			String ucfMbomVch2551, String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001,
			String ucfMbomVch40002, Number ucfMbomNumber1, Number ucfMbomNumber2, Number ucfMbomNumber3,
			Number ucfMbomNumber4, Number ucfMbomNumber5, Date ucfMbomDate1, Date ucfMbomDate2, Date ucfMbomDate3,
			Date ucfMbomDate4, Date ucfMbomDate5, String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3,
			String ucfMbomFlag4, String ucfMbomFlag5, String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String program, String project, String locationId, String bomId, String bomLineId,
			String phantomKitFlag, String uom, String altGroup, String qtyUomOverrideFlag, String itemId) {
		// ITEM_ID is in the SET list, so an update can replace the component's part. userId fills
		// UPDT_USERID, and effectivityType is written to UNIT_TYPE.
		String set = "QTY = ?, FIND_NO = ?, SERIAL_FLAG = ?, LOT_FLAG = ?, EXP_FLAG = ?, SPOOL_FLAG = ?, "
				+ "UPDT_USERID = ?, ITEM_NOTES = ?, UNIT_TYPE = ?, EFF_FROM = ?, EFF_THRU = ?, EFF_FROM_DATE = ?, "
				+ "EFF_THRU_DATE = ?, UCF_MBOM_VCH1 = ?, UCF_MBOM_VCH2 = ?, UCF_MBOM_VCH3 = ?, UCF_MBOM_VCH4 = ?, "
				+ "UCF_MBOM_VCH5 = ?, UCF_MBOM_VCH6 = ?, UCF_MBOM_VCH7 = ?, UCF_MBOM_VCH8 = ?, UCF_MBOM_VCH9 = ?, "
				+ "UCF_MBOM_VCH10 = ?, UCF_MBOM_VCH11 = ?, UCF_MBOM_VCH12 = ?, UCF_MBOM_VCH13 = ?, "
				+ "UCF_MBOM_VCH14 = ?, UCF_MBOM_VCH15 = ?, UCF_MBOM_VCH255_1 = ?, UCF_MBOM_VCH255_2 = ?, "
				+ "UCF_MBOM_VCH255_3 = ?, UCF_MBOM_VCH4000_1 = ?, UCF_MBOM_VCH4000_2 = ?, UCF_MBOM_NUM1 = ?, "
				+ "UCF_MBOM_NUM2 = ?, UCF_MBOM_NUM3 = ?, UCF_MBOM_NUM4 = ?, UCF_MBOM_NUM5 = ?, UCF_MBOM_DATE1 = ?, "
				+ "UCF_MBOM_DATE2 = ?, UCF_MBOM_DATE3 = ?, UCF_MBOM_DATE4 = ?, UCF_MBOM_DATE5 = ?, "
				+ "UCF_MBOM_FLAG1 = ?, UCF_MBOM_FLAG2 = ?, UCF_MBOM_FLAG3 = ?, UCF_MBOM_FLAG4 = ?, "
				+ "UCF_MBOM_FLAG5 = ?, OPT_DC1_FLAG = ?, OPT_DC2_FLAG = ?, OPT_DC3_FLAG = ?, OPT_DC4_FLAG = ?, "
				+ "PROGRAM = ?, LOCATION_ID = ?, BOM_LINE_ID = ?, PHANTOM_KIT_FLAG = ?, UOM = ?, "
				+ "BOM_ITEM_ALTERNATE_GROUP = ?, QTY_UOM_OVERRIDE_FLAG = ?, ITEM_ID = ?, LAST_ACTION = ?";
		// The values must follow the SET list exactly, ending with itemId and "UPDATED". The
		// component id and BOM id follow for the condition.
		return updateRow("SFPL_MFG_BOM_COMP", set, "BOM_COMP_ID = ? AND BOM_ID = ?", tempQuantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag, userId, itemNotes,
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
				ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
				ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
				ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4,
				ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
				ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, optDc1Flag, optDc2Flag,
				optDc3Flag, optDc4Flag, program, locationId, bomLineId, phantomKitFlag, uom, altGroup,
				qtyUomOverrideFlag, itemId, "UPDATED", bomComponentId, bomId);
	}

	/**
	 * Whether an order is built to the BOM revision of the part.
	 */
	@Override
	public boolean selectWorkOrderExists(String itemId, String manufacturingBomChange) {
		// This checks for an order whose BOM_ID is a revision of the part with that change. Orders
		// linked only by BOM number are not found.
		String sql = "SELECT 1 FROM SFWID_ORDER_DESC O, SFPL_MFG_BOM_REV B WHERE B.ITEM_ID = ? AND B.MFG_BOM_CHG = ? AND O.BOM_ID = B.BOM_ID ";
		return exists(sql, params(itemId, manufacturingBomChange));
	}

	/**
	 * The components of the BOM revision of the part, with their own latest BOM revision.
	 */
	@Override
	public List selectItemInformation(String itemId, String manufacturingBomChange) {
		// For each component, the subquery returns the highest MFG_BOM_CHG among the BOM revisions
		// of the component's own part, or null when that part has no BOM. The comparison follows
		// the column's type.
		String sql = "SELECT C.ITEM_ID, C.BOM_COMP_ID, C.BOM_ID, (SELECT MAX(R.MFG_BOM_CHG) FROM SFPL_MFG_BOM_REV R WHERE R.ITEM_ID = C.ITEM_ID) "
				+ "AS MFG_BOM_CHG FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B WHERE B.ITEM_ID = ? AND B.MFG_BOM_CHG = ? AND C.BOM_ID = B.BOM_ID ";
		return queryForList(sql, params(itemId, manufacturingBomChange));
	}

	/**
	 * The latest plan revision built to the BOM revision of the part; null when there is none.
	 */
	@Override
	public Map<String, Object> selectPlanInformation(String itemId, String manufacturingBomChange) {
		// Sorting by version, then revision, then alterations, all descending, puts the latest
		// plan revision first. firstRow keeps that row.
		String sql = "SELECT P.PLAN_ID, P.PLAN_VERSION, P.PLAN_REVISION, P.PLAN_ALTERATIONS FROM SFPL_PLAN_V P, SFPL_MFG_BOM_REV B "
				+ "WHERE B.ITEM_ID = ? AND B.MFG_BOM_CHG = ? AND P.BOM_ID = B.BOM_ID ORDER BY P.PLAN_VERSION DESC, P.PLAN_REVISION DESC, "
				+ "P.PLAN_ALTERATIONS DESC ";
		return firstRow(sql, params(itemId, manufacturingBomChange));
	}

	@Override
	public int deleteMBomRevision(String itemId, String manufacturingBomChange) {
		// Deletes the revision rows only. Components, lines and other rows of the BOM are not
		// touched by this statement.
		return delete("DELETE FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? AND MFG_BOM_CHG = ? ", params(itemId, manufacturingBomChange));
	}

	/**
	 * Sets the status of a BOM.
	 */
	@Override
	public int updateMBomRevision(String status, String userName, String bomId) {
		// Sets the status with the user and LAST_ACTION "UPDATED". The timestamp is added by
		// updateRow.
		return updateRow("SFPL_MFG_BOM_REV", "MFG_BOM_STATUS = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ?", status, userName,
				"UPDATED", bomId);
	}

	@Override
	public int updateMBomRevision(String status, String revision, String userId, String startDate) {
		throw notSupported("updateMBomRevision");
	}

	/**
	 * Records the engineering BOM a BOM is created from.
	 */
	@Override
	public int updateMBomRevisionForEbom(String ebomId, String bomId) {
		// The user comes from ContextUtil, not from an argument.
		return updateRow("SFPL_MFG_BOM_REV", "CREATED_FROM_EBOM_ID = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ?", ebomId,
				ContextUtil.getUsername(), "UPDATED", bomId);
	}

	/**
	 * The part with the number and revision, ignoring case; null when there is none.
	 */
	@Override
	public String selectItemIdNotCaseSensitive(String partNumber, String partChange) {
		// UPPER is applied to both the columns and the values. Example: "ab-1"/"a" finds the part
		// stored as "AB-1"/"A". When several parts match this way, only one id comes back.
		String sql = "SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL WHERE UPPER(PART_NO) = UPPER(?) AND UPPER(PART_CHG) = UPPER(?) ";
		return (String) firstValue(sql, params(partNumber, partChange), "ITEM_ID");
	}

	/**
	 * The number and revision of a part; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map<String, Object> selectPartNumberAndPartChangeForItem(String itemId) {
		// Returns just the number and change, keyed by their column names.
		return queryForMap("SELECT PART_NO, PART_CHG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE ITEM_ID = ? ", params(itemId));
	}

	/**
	 * A part with its inspection plan; throws IncorrectResultSizeDataAccessException unless it exists
	 * once.
	 */
	@Override
	public Map<String, Object> selectPartInformation(String itemId) {
		// The subquery picks the highest inspection plan id of the part, or null when the part has
		// none. The part row itself is still returned either way.
		String sql = "SELECT M.ITEM_ID, M.PART_NO, M.PART_CHG, M.PART_TITLE, M.ITEM_TYPE, M.ITEM_SUBTYPE, M.SECURITY_GROUP, "
				+ "(SELECT MAX(R.INSP_PLAN_ID) FROM SFSQA_INSP_DEFINITION_REV R WHERE R.ITEM_ID = M.ITEM_ID) AS INSP_PLAN_ID "
				+ "FROM SFPL_ITEM_DESC_MASTER_ALL M WHERE M.ITEM_ID = ? ";
		return queryForMap(sql, params(itemId));
	}

	@Override
	public boolean selectItemIdExistsInManufacturingBOM(String itemId) {
		// True when the part is a component of any BOM, obsolete or not.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP WHERE ITEM_ID = ? ", params(itemId));
	}

	/**
	 * Adds a BOM revision.
	 */
	@Override
	public void insertMBomRevision(String itemId, String mfgBomChange, String comments, String userName,
			String mfgBomStatus, String bomNo, String program, String locationId, String bomType, String project,
			String plgGroup, String engGroup, Date mbomRevDate, String externalPlmNo, String ucfMbomRevVch1,
			String ucfMbomRevVch2, String ucfMbomRevVch3, String ucfMbomRevVch4, String ucfMbomRevVch5,
			String ucfMbomRevVch6, String ucfMbomRevVch7, String ucfMbomRevVch8, String ucfMbomRevVch9,
			String ucfMbomRevVch10, String ucfMbomRevVch11, String ucfMbomRevVch12, String ucfMbomRevVch13,
			String ucfMbomRevVch14, String ucfMbomRevVch15, String ucfMbomRevVch2551, String ucfMbomRevVch2552,
			String ucfMbomRevVch2553, String ucfMbomRevVch40001, String ucfMbomRevVch40002, Number ucfMbomRevNum1,
			Number ucfMbomRevNum2, Number ucfMbomRevNum3, Number ucfMbomRevNum4, Number ucfMbomRevNum5,
			Date ucfMbomRevDate1, Date ucfMbomRevDate2, Date ucfMbomRevDate3, Date ucfMbomRevDate4,
			Date ucfMbomRevDate5, String ucfMbomRevFlag1, String ucfMbomRevFlag2, String ucfMbomRevFlag3,
			String ucfMbomRevFlag4, String ucfMbomRevFlag5, String securityGroup, String phantomKitFlag,
			String bomId, String bomSubtype, String workFlow, String createdFromBomId, String obsoleteRecordFlag,
			String source, String commodityJurisdiction, String commodityClassification, String createdFromEbomId) {
		// The column list must stay aligned with the values below. The last column, LAST_ACTION,
		// takes the literal "INSERTED".
		String columns = "ITEM_ID, MFG_BOM_CHG, COMMENTS, UPDT_USERID, MFG_BOM_STATUS, BOM_NO, PROGRAM, LOCATION_ID, "
				+ "BOM_TYPE, PROJECT, PLG_GROUP, ENG_GROUP, MBOM_REV_DATE, EXTERNAL_PLM_NO, UCF_MBOM_REV_VCH1, "
				+ "UCF_MBOM_REV_VCH2, UCF_MBOM_REV_VCH3, UCF_MBOM_REV_VCH4, UCF_MBOM_REV_VCH5, UCF_MBOM_REV_VCH6, "
				+ "UCF_MBOM_REV_VCH7, UCF_MBOM_REV_VCH8, UCF_MBOM_REV_VCH9, UCF_MBOM_REV_VCH10, UCF_MBOM_REV_VCH11, "
				+ "UCF_MBOM_REV_VCH12, UCF_MBOM_REV_VCH13, UCF_MBOM_REV_VCH14, UCF_MBOM_REV_VCH15, "
				+ "UCF_MBOM_REV_VCH255_1, UCF_MBOM_REV_VCH255_2, UCF_MBOM_REV_VCH255_3, UCF_MBOM_REV_VCH4000_1, "
				+ "UCF_MBOM_REV_VCH4000_2, UCF_MBOM_REV_NUM1, UCF_MBOM_REV_NUM2, UCF_MBOM_REV_NUM3, "
				+ "UCF_MBOM_REV_NUM4, UCF_MBOM_REV_NUM5, UCF_MBOM_REV_DATE1, UCF_MBOM_REV_DATE2, UCF_MBOM_REV_DATE3, "
				+ "UCF_MBOM_REV_DATE4, UCF_MBOM_REV_DATE5, UCF_MBOM_REV_FLAG1, UCF_MBOM_REV_FLAG2, "
				+ "UCF_MBOM_REV_FLAG3, UCF_MBOM_REV_FLAG4, UCF_MBOM_REV_FLAG5, SECURITY_GROUP, PHANTOM_KIT_FLAG, "
				+ "BOM_ID, BOM_SUBTYPE, WORK_FLOW, CREATED_FROM_BOM_ID, OBSOLETE_RECORD_FLAG, SOURCE, "
				+ "COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION, CREATED_FROM_EBOM_ID, LAST_ACTION";
		// bomId is supplied by the caller rather than generated here, so the caller owns its
		// uniqueness.
		insertRow("SFPL_MFG_BOM_REV", columns, itemId, mfgBomChange, comments, userName, mfgBomStatus, bomNo, program, locationId, bomType,
				project, plgGroup, engGroup, mbomRevDate, externalPlmNo, ucfMbomRevVch1, ucfMbomRevVch2,
				ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6, ucfMbomRevVch7,
				ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11, ucfMbomRevVch12,
				ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551, ucfMbomRevVch2552,
				ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002, ucfMbomRevNum1, ucfMbomRevNum2,
				ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, ucfMbomRevDate1, ucfMbomRevDate2,
				ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, ucfMbomRevFlag1, ucfMbomRevFlag2,
				ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, securityGroup, phantomKitFlag, bomId,
				bomSubtype, workFlow, createdFromBomId, obsoleteRecordFlag, source, commodityJurisdiction,
				commodityClassification, createdFromEbomId, "INSERTED");
	}

	/**
	 * The components of a BOM with the obsolete flag and type of their parts.
	 */
	@Override
	public Map<String, Object> getAllBomComponentsForYield(String bomId) {
		// The inner join to the part master drops components without a part row. Part number,
		// change, obsolete flag and type are returned under COMP_-prefixed or renamed aliases.
		String sql = "SELECT C.BOM_ID, C.BOM_COMP_ID, C.ITEM_ID, C.BOM_LINE_ID, M.PART_NO AS COMP_PART_NO, M.PART_CHG AS COMP_PART_CHG, "
				+ "M.OBSOLETE_RECORD_FLAG AS COMP_PART_OBSOLETE_FLAG, M.ITEM_TYPE, M.ITEM_SUBTYPE AS ITEM_SUB_TYPE, C.PROGRAM "
				+ "FROM SFPL_MFG_BOM_COMP C, SFPL_ITEM_DESC_MASTER_ALL M WHERE C.BOM_ID = ? AND M.ITEM_ID = C.ITEM_ID ";
		// The list is wrapped in a map under the single key "COMPONENTS", which is where callers
		// read it.
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("COMPONENTS", queryForList(sql, params(bomId)));
		return result;
	}

	/**
	 * The quantity of the BOM component authored in the steps of the plan revision.
	 */
	@Override
	public Number getTotalAuthoredCompQtyInPlan(String planId, Number planVersion, Number planRevision,
			Number planAlteration, Number planUpdateNumber, String authoredCompItemId, String bomId,
			String bomCompId) {
		// Step items are summed within one plan update (PLAN_UPDT_NO), matched to step revisions
		// by operation, step and step update keys. The item must carry both the part id and the
		// BOM component id.
		String sql = "SELECT SUM(I.ITEM_QTY) AS QTY FROM SFPL_STEP_ITEMS I, SFPL_STEP_REV R WHERE R.PLAN_ID = ? AND R.PLAN_VERSION = ? "
				+ "AND R.PLAN_REVISION = ? AND R.PLAN_ALTERATIONS = ? AND R.PLAN_UPDT_NO = ? AND I.PLAN_ID = R.PLAN_ID "
				+ "AND I.OPER_KEY = R.OPER_KEY AND I.STEP_KEY = R.STEP_KEY AND I.STEP_UPDT_NO = R.STEP_UPDT_NO AND I.ITEM_ID = ? "
				+ "AND I.BOM_COMP_ID = ? ";
		// The bound values follow the markers: the five plan values, the part id, then the
		// component id. The result is null when nothing is authored.
		return (Number) firstValue(sql, params(planId, planVersion, planRevision, planAlteration, planUpdateNumber,
				authoredCompItemId,
				bomCompId), "QTY");
	}

	/**
	 * The quantity of the BOM component authored in the operations of the order.
	 */
	@Override
	public Number getTotalAuthoredCompQtyInOrder(String orderId, String authoredCompItemId, String bomId,
			String bomCompId) {
		// The sum is taken over the planned quantities of all operation items of the order that
		// carry the part and component. It is null when there are none.
		String sql = "SELECT SUM(PLND_ITEM_QTY) AS QTY FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND PLND_ITEM_ID = ? AND BOM_COMP_ID = ? ";
		return (Number) firstValue(sql, params(orderId, authoredCompItemId, bomCompId), "QTY");
	}

	/**
	 * Copies the component transformations of the BOM it is created from to a BOM.
	 */
	@Override
	public int copyPriorTransformations(String bomId, String createdFromBomId) {
		// INSERT ... SELECT copies each transformation row of the source BOM. The schema-prefixed
		// SFDB_GUID() gives every copy a new id. Status, notes, TRANSFORMED_BY and TRANSFORMED_ON
		// are kept, and LAST_ACTION becomes "COPIED".
		String sql = "INSERT INTO SFPL_MFG_BOM_TRANSFORMATION (TRANSFORMATION_ID, BOM_ID, IMPORTED_BOM_COMP_ID, IMPORTED_REF_DES, "
				+ "TRANSFORMED_BOM_COMP_ID, TRANSFORMED_REF_DES, TRANSFORMATION_STATUS, NOTES, TRANSFORMED_BY, TRANSFORMED_ON, UPDT_USERID, "
				+ "TIME_STAMP, LAST_ACTION) SELECT " + getSchemaPrefix() + "SFDB_GUID(), ?, IMPORTED_BOM_COMP_ID, IMPORTED_REF_DES, "
				+ "TRANSFORMED_BOM_COMP_ID, TRANSFORMED_REF_DES, TRANSFORMATION_STATUS, NOTES, TRANSFORMED_BY, TRANSFORMED_ON, ?, "
				+ getTimestampFunction() + ", ? FROM SFPL_MFG_BOM_TRANSFORMATION WHERE BOM_ID = ? ";
		// The new BOM id, user and "COPIED" fill the SELECT list; the source BOM id goes in the
		// WHERE. The return value is the number of rows copied.
		return update(sql, params(bomId, ContextUtil.getUsername(), "COPIED", createdFromBomId));
	}

	/**
	 * Takes over the approval of the transformations of a component from the BOM it is created from.
	 */
	@Override
	public int copyPriorApprovalStatus(String bomId, String bomCompId, String createdFromBOMId) {
		// The new status is the MAX of the source BOM's statuses for the same transformed
		// component. Example: 'UNAPPROVED' and 'AUTO MATCHED' give 'UNAPPROVED', since 'U' sorts
		// after 'A'. The EXISTS guard leaves rows alone when the source has none, so their status
		// never becomes null.
		String sql = "UPDATE SFPL_MFG_BOM_TRANSFORMATION SET TRANSFORMATION_STATUS = (SELECT MAX(P.TRANSFORMATION_STATUS) "
				+ "FROM SFPL_MFG_BOM_TRANSFORMATION P WHERE P.BOM_ID = ? AND P.TRANSFORMED_BOM_COMP_ID = ?), UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMED_BOM_COMP_ID = ? AND EXISTS (SELECT 1 "
				+ "FROM SFPL_MFG_BOM_TRANSFORMATION P WHERE P.BOM_ID = ? AND P.TRANSFORMED_BOM_COMP_ID = ?) ";
		// The source BOM and component are bound for the MAX subquery, then user and "UPDATED",
		// then the target BOM and component, then the source pair again for EXISTS.
		return update(sql, params(createdFromBOMId, bomCompId, ContextUtil.getUsername(), "UPDATED", bomId, bomCompId, createdFromBOMId,
				bomCompId));
	}

	@Override
	public void insertTransformation(String transformationId, String bomId, String importedBomComponentToolId,
			String transformedBomComponentToolId, String transformationStatus, String newNotes, String lastAction,
			String userName, String calledFrom, Date transformedOn, String transformedBy, Date timestamp) {
		// The tool, component or object ids go in the *_BOM_COMP_ID columns. Designator columns
		// are left null, which marks a component-level row for the queries above.
		insertRow("SFPL_MFG_BOM_TRANSFORMATION", "TRANSFORMATION_ID, BOM_ID, IMPORTED_BOM_COMP_ID, TRANSFORMED_BOM_COMP_ID, "
				+ "TRANSFORMATION_STATUS, NOTES, LAST_ACTION, UPDT_USERID, TRANSFORMED_ON, TRANSFORMED_BY", transformationId, bomId,
				importedBomComponentToolId, transformedBomComponentToolId, transformationStatus, newNotes,
						lastAction, userName,
				transformedOn, transformedBy);
	}

	@Override
	public int updateTransformation(String transformationId, String transformationStatus, String newNotes) {
		// NOTES is replaced, including with null. The user comes from ContextUtil.
		return updateRow("SFPL_MFG_BOM_TRANSFORMATION", "TRANSFORMATION_STATUS = ?, NOTES = ?, UPDT_USERID = ?, LAST_ACTION = ?",
				"TRANSFORMATION_ID = ?", transformationStatus, newNotes, ContextUtil.getUsername(), "UPDATED", transformationId);
	}

	/**
	 * Sets the status of the transformations with the ids (a list of SQL literals, 'A','B').
	 */
	@Override
	public int approveTransformationInBulk(String transformationIds, String transformationStatus) {
		// splitList turns the literal list into individual id values. Each id then binds to its
		// own marker instead of being put into the SQL text.
		List<String> ids = splitList(transformationIds);
		// TRANSFORMED_ON and TIME_STAMP both take the current time. The IN list gets one marker
		// per parsed id.
		String sql = "UPDATE SFPL_MFG_BOM_TRANSFORMATION SET TRANSFORMATION_STATUS = ?, TRANSFORMED_BY = ?, TRANSFORMED_ON = "
				+ getTimestampFunction() + ", UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? "
				+ "WHERE TRANSFORMATION_ID IN (" + placeholders(ids.size()) + ") ";
		// The ContextUtil user is bound twice, once for TRANSFORMED_BY and once for UPDT_USERID.
		// The id list goes last, to line up with the IN markers.
		return update(sql, params(transformationStatus, ContextUtil.getUsername(), ContextUtil.getUsername(), "UPDATED", ids));
	}

	@Override
	public int updateTransformationStatus(String transformationId, String transformationStatus) {
		// Changes only the status, user and last action; notes and TRANSFORMED_BY are left as they
		// are.
		return updateRow("SFPL_MFG_BOM_TRANSFORMATION", "TRANSFORMATION_STATUS = ?, UPDT_USERID = ?, LAST_ACTION = ?",
				"TRANSFORMATION_ID = ?", transformationStatus, ContextUtil.getUsername(), "UPDATED", transformationId);
	}

	/**
	 * Approves the component transformations of the BOM whose components are unchanged from the
	 * imported BOM (same part and quantity).
	 */
	@Override
	public int updateAutoMatchedTransformations(String bomId) {
		// The correlated subquery names the updated table in full because the UPDATE has no alias.
		// Only rows with both ids set can match, since a null id fails the equality. Example: C1
		// with QTY 2 on both sides becomes 'AUTO MATCHED', while QTY 2 against 3 stays UNAPPROVED.
		String sql = "UPDATE SFPL_MFG_BOM_TRANSFORMATION SET TRANSFORMATION_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMATION_STATUS = ? AND EXISTS (SELECT 1 "
				+ "FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_COMP_ORIG O WHERE C.BOM_ID = SFPL_MFG_BOM_TRANSFORMATION.BOM_ID "
				+ "AND C.BOM_COMP_ID = SFPL_MFG_BOM_TRANSFORMATION.TRANSFORMED_BOM_COMP_ID AND O.BOM_ID = C.BOM_ID "
				+ "AND O.BOM_COMP_ID = SFPL_MFG_BOM_TRANSFORMATION.IMPORTED_BOM_COMP_ID AND O.ITEM_ID = C.ITEM_ID AND O.QTY = C.QTY) ";
		// The first value is the new status and the last is the status a row must have now, so
		// rows already approved by hand are never touched.
		return update(sql, params("AUTO MATCHED", ContextUtil.getUsername(), "UPDATED", bomId, "UNAPPROVED"));
	}

	/**
	 * Marks the transformations of a component of the BOM as needing approval again.
	 */
	@Override
	public int updateRelevantTransformation(String bomId, String bomComponentId, String lastAction) {
		// Rows match on either side's component id. The caller's lastAction is stored, and the
		// status is reset to "UNAPPROVED".
		String sql = "UPDATE SFPL_MFG_BOM_TRANSFORMATION SET TRANSFORMATION_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE BOM_ID = ? AND (TRANSFORMED_BOM_COMP_ID = ? OR IMPORTED_BOM_COMP_ID = ?) ";
		return update(sql, params("UNAPPROVED", ContextUtil.getUsername(), lastAction, bomId, bomComponentId, bomComponentId));
	}

	/**
	 * Deletes the transformation of the pair of imported and transformed components (either may be
	 * empty).
	 */
	@Override
	public int deleteTransformation(String bomId, String importedBomCompId, String transformedBomCompId) {
		// COALESCE with 'N/A' on both sides makes a null argument match a null column. Example:
		// importedBomCompId null deletes only transformations with no imported side.
		String sql = "DELETE FROM SFPL_MFG_BOM_TRANSFORMATION WHERE BOM_ID = ? AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') ";
		return delete(sql, params(bomId, importedBomCompId, transformedBomCompId));
	}

	/**
	 * The transformation of a pair of imported and transformed objects (either may be empty); throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectTransformation(String bomId, String importedObjectId, String transformedObjectId) {
		// Only component-level rows, with both designator columns null, are considered, so
		// designator rows of the same pair are not returned.
		String sql = "SELECT * FROM SFPL_MFG_BOM_TRANSFORMATION WHERE BOM_ID = ? AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = "
				+ "COALESCE(?, 'N/A') AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND IMPORTED_REF_DES IS NULL "
				+ "AND TRANSFORMED_REF_DES IS NULL ";
		return queryForMap(sql, params(bomId, importedObjectId, transformedObjectId));
	}

	/**
	 * Whether another component of the BOM line already matches the component's part.
	 */
	@Override
	public boolean selectMatchingTransformedRecords(String bomId, String bomLineId, String bomComponentId) {
		// X is the component itself and can sit on any line. C must be on the given line, carry
		// the same part and have another id, so a component never matches itself.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_COMP X WHERE X.BOM_ID = ? AND X.BOM_COMP_ID = ? AND C.BOM_ID = X.BOM_ID "
				+ "AND C.BOM_LINE_ID = ? AND C.ITEM_ID = X.ITEM_ID AND C.BOM_COMP_ID <> X.BOM_COMP_ID ";
		return exists(sql, params(bomId, bomComponentId, bomLineId));
	}

	/**
	 * The transformations of the BOM whose components, tools or documents no longer pair up between
	 * the BOM and the imported BOM.
	 */
	@Override
	public List selectUnusedTransformations(String bomId) {
		// One union of pairs covers components, tools and documents. A transformation is listed
		// when no current pair equals it on both sides, with 'N/A' standing in for null, so pairs
		// broken by later edits show up here.
		String sql = "SELECT T.IMPORTED_BOM_COMP_ID, T.TRANSFORMED_BOM_COMP_ID FROM SFPL_MFG_BOM_TRANSFORMATION T WHERE T.BOM_ID = ? "
				+ "AND NOT EXISTS (SELECT 1 FROM (" + pairs("SFPL_MFG_BOM_COMP", "SFPL_MFG_BOM_COMP_ORIG", "BOM_COMP_ID") + " UNION "
				+ pairs("SFPL_MFG_BOM_TOOL", "SFPL_MFG_BOM_TOOL_ORIG", "BOM_COMP_TOOL_ID") + " UNION "
				+ pairs("SFPL_MFG_BOM_MM_OBJECT", "SFPL_MFG_BOM_MM_OBJECT_ORIG", "OBJECT_ID") + ") P "
				+ "WHERE COALESCE(P.IMPORTED_ID, 'N/A') = COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') "
				+ "AND COALESCE(P.TRANSFORMED_ID, 'N/A') = COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A')) ";
		// Seven BOM id values are bound: one for T.BOM_ID and two for each of the three pairs()
		// fragments.
		return queryForList(sql, params(bomId, bomId, bomId, bomId, bomId, bomId, bomId));
	}

	@Override
	public void insertMBomRevision(String revision, String effectName, String itemId, String revision2, String bomId,
			String status, String worflow, String planId) {
		// Fails on every call, before any argument is read.
		throw notSupported("insertMBomRevision");
	}

	@Override
	public Map<String, Object> selectBomInformation(String bomId, String bomNumber) {
		throw notSupported("selectBomInformation");
	}

	/**
	 * Whether the parent part is used, at any depth, in a BOM of the part (so that adding it as a
	 * component would make a cycle). The BOMs are walked down one level at a time, each part once.
	 */
	@Override
	public boolean checkCyclicRelationship(String itemId, String parentItemId) {
		// The walk starts from the new component only. A cycle exists exactly when the parent is
		// reachable from it.
		List<String> parts = new ArrayList<String>();
		parts.add(itemId);
		// Example: A has component B, and B has component C. Adding A under C calls (A, C): the
		// list grows to [A, B, C], and C is found, so the result is true.
		return isAmongThePartsOrTheirComponents(parentItemId, parts);
	}

	/**
	 * Whether the build part is used, at any depth, among the components of the BOM. The BOMs are
	 * walked down as by {@link #checkCyclicRelationship(String, String)}.
	 */
	@Override
	public boolean checkCyclicRelationshipForBuildItem(String itemId, String fromBomId) {
		// The start set is the distinct component parts of the BOM. The BOM's own build part is
		// not in the set, so it is found only when some component leads back to it.
		List<String> parts = new ArrayList<String>();
		addNewComponents(parts, rows("SELECT ITEM_ID FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ?", fromBomId));
		// The build part is then searched for among those parts and everything below them.
		return isAmongThePartsOrTheirComponents(itemId, parts);
	}

	/**
	 * Whether the part is one of the parts, or used at any depth in a BOM of one of them; adds the
	 * components found to the parts.
	 */
	private boolean isAmongThePartsOrTheirComponents(String itemId, List<String> parts) {
		// The list grows while the loop runs, and size() is read on every pass, so this is a
		// breadth-first walk over all reachable parts. Each part is added once, so the loop ends
		// even when the data already contain a cycle.
		for (int i = 0; i < parts.size(); i++) {
			// The check comes before the expansion, so the start parts themselves also count.
			// StringUtils.equals is null-safe.
			if (StringUtils.equals(parts.get(i), itemId)) {
				return true;
			}
			// One query per part collects the components of every BOM of that part, whatever its
			// revision or type.
			addNewComponents(parts, rows("SELECT C.ITEM_ID FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B WHERE C.BOM_ID = B.BOM_ID "
					+ "AND B.ITEM_ID = ?", parts.get(i)));
		}
		// Reached only after every reachable part has been compared and expanded without a match.
		return false;
	}

	/**
	 * Adds each row's ITEM_ID unless it is already listed, which is the rule that keeps the walk
	 * finite.
	 */
	private static void addNewComponents(List<String> parts, List components) {
		for (Object row : components) {
			String component = (String) ((Map) row).get("ITEM_ID");
			if (!parts.contains(component)) {
				parts.add(component);
			}
		}
	}

	@Override
	public Map<String, Object> selectPlanInformation(String planId, Number bomId, Number lineNo, Number quantity) {
		// Fails on every call.
		throw notSupported("selectPlanInformation");
	}

	@Override
	public Map<String, Object> getItemNotes(String itemId, String bomType, String workFlow) {
		// Fails on every call.
		throw notSupported("getItemNotes");
	}

	@Override
	public void insertEBom(String engineeringPartNumber, String engineeringPartChange, String partNumber,
			String partChange, String findNumber, Number quantity, String dataSource, String userName) {
		// An engineering BOM row is keyed by parent number/change and child number/change, not by
		// ids. LAST_ACTION is "INSERTED".
		insertRow("SFPL_ENG_BOM", "PARENT_PART_NO, PARENT_PART_CHG, PART_NO, PART_CHG, FIND_NO, QTY, DATASOURCE, UPDT_USERID, LAST_ACTION",
				engineeringPartNumber, engineeringPartChange, partNumber, partChange, findNumber, quantity,
						dataSource, userName,
				"INSERTED");
	}

	@Override
	public void insertEBomReferenceDesignator(String engineeringPartNumber, String engineeringPartChange,
			String partNumber, String partChange, String referenceDesignator, Number referenceDesignatorQuantity,
			String userName) {
		// A designator row uses the same four-part key plus REF_DES. It is stored with UPDT_USERID
		// from userName.
		insertRow("SFPL_ENG_BOM_REF_DES", "PARENT_PART_NO, PARENT_PART_CHG, PART_NO, PART_CHG, REF_DES, REF_DES_QTY, UPDT_USERID, "
				+ "LAST_ACTION", engineeringPartNumber, engineeringPartChange, partNumber, partChange, referenceDesignator,
				referenceDesignatorQuantity, userName, "INSERTED");
	}

	/**
	 * Whether the part with the number and revision has the standard part flag.
	 */
	@Override
	public boolean selectStandardPartFlagExists(String partNumber, String partChange, String flag) {
		// The flag must equal the stored value exactly; a part with a null flag never matches.
		return exists("SELECT 1 FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? AND STANDARD_PART_FLAG = ? ",
				params(partNumber, partChange, flag));
	}

	@Override
	public Number selectEBomQuantity(String engineeringPartNumber, String engineeringPartChange, String partNumber,
			String partChange) {
		// The engineering parent is bound before the child, matching the WHERE order. The result
		// is null when the relation does not exist.
		return (Number) firstValue("SELECT QTY " + "FROM SFPL_ENG_BOM WHERE PARENT_PART_NO = ? AND PARENT_PART_CHG = ? AND PART_NO = ? AND PART_CHG = ? ", params(engineeringPartNumber, engineeringPartChange, partNumber, partChange), "QTY");
	}

	/**
	 * The name of a work location; null when it does not exist.
	 */
	@Override
	public String selectWorkLocation(String bomLocId) {
		// Looks up the work location name by location id.
		return (String) firstValue("SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF WHERE LOCATION_ID = ? ", params(bomLocId), "WORK_LOC");
	}

	@Override
	public Number selectEBomTotalReferenceDesignatorQuantity(String partNumber, String partChange,
			String engineeringPartNumber, String engineeringPartChange) {
		// This method takes the child first in its signature, but the values are bound parent
		// first here, so the engineering number and change go to the PARENT_ columns.
		String sql = "SELECT SUM(REF_DES_QTY) AS QTY FROM SFPL_ENG_BOM_REF_DES WHERE PARENT_PART_NO = ? AND PARENT_PART_CHG = ? "
				+ "AND PART_NO = ? AND PART_CHG = ? ";
		return (Number) firstValue(sql, params(engineeringPartNumber, engineeringPartChange, partNumber, partChange), "QTY");
	}

	@Override
	public int updateEBom(String engineeringPartNumber, String engineeringPartChange, String partNumber,
			String partChange, String findNumber, Number quantity, String dataSource, String userName) {
		// The four SET values and "UPDATED" come first, then the four key values in
		// parent-then-child order.
		return updateRow("SFPL_ENG_BOM", "FIND_NO = ?, QTY = ?, DATASOURCE = ?, UPDT_USERID = ?, LAST_ACTION = ?", "PARENT_PART_NO = ? "
				+ "AND PARENT_PART_CHG = ? AND PART_NO = ? AND PART_CHG = ?", findNumber, quantity, dataSource, userName, "UPDATED",
				engineeringPartNumber, engineeringPartChange, partNumber, partChange);
	}

	@Override
	public int updateQuantity(Number quantity, String engineeringPartNumber, String engineeringPartChange,
			String partNumber, String partChange) {
		// Sets only the quantity, with the ContextUtil user and LAST_ACTION "UPDATED".
		return updateRow("SFPL_ENG_BOM", "QTY = ?, UPDT_USERID = ?, LAST_ACTION = ?", "PARENT_PART_NO = ? AND PARENT_PART_CHG = ? "
				+ "AND PART_NO = ? AND PART_CHG = ?", quantity, ContextUtil.getUsername(), "UPDATED", engineeringPartNumber,
				engineeringPartChange, partNumber, partChange);
	}

	@Override
	public int updateEBomReferenceDesignator(String engineeringPartNumber, String engineeringPartChange,
			String partNumber, String partChange, String referenceDesignator, Number referenceDesignatorQuantity,
			String userName) {
		// REF_DES is part of the key, so only that designator's quantity changes.
		return updateRow("SFPL_ENG_BOM_REF_DES", "REF_DES_QTY = ?, UPDT_USERID = ?, LAST_ACTION = ?", "PARENT_PART_NO = ? "
				+ "AND PARENT_PART_CHG = ? AND PART_NO = ? AND PART_CHG = ? AND REF_DES = ?", referenceDesignatorQuantity, userName,
				"UPDATED", engineeringPartNumber, engineeringPartChange, partNumber, partChange, referenceDesignator);
	}

	@Override
	public int deleteEBom(String engineeringPartNumber, String engineeringPartChange, String partNumber,
			String partChange) {
		// Deletes the relation row only; its designators are deleted separately.
		return delete("DELETE " + "FROM SFPL_ENG_BOM WHERE PARENT_PART_NO = ? AND PARENT_PART_CHG = ? AND PART_NO = ? AND PART_CHG = ? ", params(engineeringPartNumber, engineeringPartChange, partNumber, partChange));
	}

	@Override
	public int deleteEBomReferenceDesignator(String partNumber, String partChange, String engineeringPartNumber,
			String engineeringPartChange) {
		// The child number and change come first in the signature but bind after the parent
		// values, so a caller that swaps the pairs deletes nothing.
		String sql = "DELETE FROM SFPL_ENG_BOM_REF_DES WHERE PARENT_PART_NO = ? AND PARENT_PART_CHG = ? AND PART_NO = ? AND PART_CHG = ? ";
		return delete(sql, params(engineeringPartNumber, engineeringPartChange, partNumber, partChange));
	}

	@Override
	public int deleteEBomReferenceDesignator(String engineeringPartNumber, String engineeringPartChange,
			String partNumber, String partChange, String referenceDesignator, boolean status) {
		// Unlike the overload above, this one removes a single designator of the relation.
		String sql = "DELETE FROM SFPL_ENG_BOM_REF_DES WHERE PARENT_PART_NO = ? AND PARENT_PART_CHG = ? AND PART_NO = ? AND PART_CHG = ? "
				+ "AND REF_DES = ? ";
		return delete(sql, params(engineeringPartNumber, engineeringPartChange, partNumber, partChange,
				referenceDesignator));
	}

	@Override
	public List selectOrderNodeInformation(String orderId) {
		// Returns every node row of the order, unsorted.
		return queryForList("SELECT * FROM SFWID_ORDER_NODE WHERE ORDER_ID = ? ", params(orderId));
	}

	@Override
	public List selectOperationItemInformation(String operationId) {
		// Fails on every call.
		throw notSupported("selectOperationItemInformation");
	}

	@Override
	public String selectMBomObsoleteRecordFlag(String bomId) {
		// The result is null when the BOM does not exist or the flag is null.
		return (String) firstValue("SELECT OBSOLETE_RECORD_FLAG FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? ", params(bomId), "OBSOLETE_RECORD_FLAG");
	}

	@Override
	public int updateMBomObsoleteRecordFlag(String bomId, String userName, String obsoleteFlag) {
		// Writes the flag exactly as given, with the user and "UPDATED".
		return updateRow("SFPL_MFG_BOM_REV", "OBSOLETE_RECORD_FLAG = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ?", obsoleteFlag,
				userName, "UPDATED", bomId);
	}

	@Override
	public boolean selectMBomRevExists(String bomNumber, String itemId, String bomType) {
		// All three columns must match exactly; a null type never matches.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE BOM_NO = ? AND ITEM_ID = ? AND BOM_TYPE = ? ", params(bomNumber, itemId, bomType));
	}

	@Override
	public boolean selectMBomLineExists(String bomId, String lineNo) {
		// Compares the line number, not the line id.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV_LINE_NO WHERE BOM_ID = ? AND LINE_NO = ? ", params(bomId, lineNo));
	}

	/**
	 * Updates a BOM revision.
	 */
	@Override
	public int updateMBomRevision(String comments, String userName, String itemId, String manufacturingBomChange,
			String bomNumber, Date mbomRevDate, String ucfMbomRevVch1, String ucfMbomRevVch2, String ucfMbomRevVch3,
			String ucfMbomRevVch4, String ucfMbomRevVch5, String ucfMbomRevVch6, String ucfMbomRevVch7,
			String ucfMbomRevVch8, String ucfMbomRevVch9, String ucfMbomRevVch10, String ucfMbomRevVch11,
			String ucfMbomRevVch12, String ucfMbomRevVch13, String ucfMbomRevVch14, String ucfMbomRevVch15,
			String ucfMbomRevVch2551, String ucfMbomRevVch2552, String ucfMbomRevVch2553, String ucfMbomRevVch40001,
			String ucfMbomRevVch40002, Number ucfMbomRevNum1, Number ucfMbomRevNum2, Number ucfMbomRevNum3,
			Number ucfMbomRevNum4, Number ucfMbomRevNum5, Date ucfMbomRevDate1, Date ucfMbomRevDate2,
			Date ucfMbomRevDate3, Date ucfMbomRevDate4, Date ucfMbomRevDate5, String ucfMbomRevFlag1,
			String ucfMbomRevFlag2, String ucfMbomRevFlag3, String ucfMbomRevFlag4, String ucfMbomRevFlag5,
			String obsoleteFlag, String phantomKit, String bomId, String locationId, String program,
			String externalPlmNo, String calledFrom, String workFlow, String source, String commodityJurisdiction,
			String commodityClassification) {
		// ITEM_ID and MFG_BOM_CHG are in the SET list, so this call can move the revision to
		// another part or change. The row is located by BOM_ID alone.
		String set = "COMMENTS = ?, UPDT_USERID = ?, ITEM_ID = ?, MFG_BOM_CHG = ?, BOM_NO = ?, MBOM_REV_DATE = ?, "
				+ "UCF_MBOM_REV_VCH1 = ?, UCF_MBOM_REV_VCH2 = ?, UCF_MBOM_REV_VCH3 = ?, UCF_MBOM_REV_VCH4 = ?, "
				+ "UCF_MBOM_REV_VCH5 = ?, UCF_MBOM_REV_VCH6 = ?, UCF_MBOM_REV_VCH7 = ?, UCF_MBOM_REV_VCH8 = ?, "
				+ "UCF_MBOM_REV_VCH9 = ?, UCF_MBOM_REV_VCH10 = ?, UCF_MBOM_REV_VCH11 = ?, UCF_MBOM_REV_VCH12 = ?, "
				+ "UCF_MBOM_REV_VCH13 = ?, UCF_MBOM_REV_VCH14 = ?, UCF_MBOM_REV_VCH15 = ?, UCF_MBOM_REV_VCH255_1 = ?, "
				+ "UCF_MBOM_REV_VCH255_2 = ?, UCF_MBOM_REV_VCH255_3 = ?, UCF_MBOM_REV_VCH4000_1 = ?, "
				+ "UCF_MBOM_REV_VCH4000_2 = ?, UCF_MBOM_REV_NUM1 = ?, UCF_MBOM_REV_NUM2 = ?, UCF_MBOM_REV_NUM3 = ?, "
				+ "UCF_MBOM_REV_NUM4 = ?, UCF_MBOM_REV_NUM5 = ?, UCF_MBOM_REV_DATE1 = ?, UCF_MBOM_REV_DATE2 = ?, "
				+ "UCF_MBOM_REV_DATE3 = ?, UCF_MBOM_REV_DATE4 = ?, UCF_MBOM_REV_DATE5 = ?, UCF_MBOM_REV_FLAG1 = ?, "
				+ "UCF_MBOM_REV_FLAG2 = ?, UCF_MBOM_REV_FLAG3 = ?, UCF_MBOM_REV_FLAG4 = ?, UCF_MBOM_REV_FLAG5 = ?, "
				+ "OBSOLETE_RECORD_FLAG = ?, PHANTOM_KIT_FLAG = ?, LOCATION_ID = ?, PROGRAM = ?, EXTERNAL_PLM_NO = ?, "
				+ "WORK_FLOW = ?, SOURCE = ?, COMMODITY_JURISDICTION = ?, COMMODITY_CLASSIFICATION = ?, "
				+ "LAST_ACTION = ?";
		// The values follow the SET order, ending with "UPDATED"; bomId is last, for the
		// condition.
		return updateRow("SFPL_MFG_BOM_REV", set, "BOM_ID = ?", comments, userName, itemId, manufacturingBomChange, bomNumber, mbomRevDate, ucfMbomRevVch1,
				ucfMbomRevVch2, ucfMbomRevVch3, ucfMbomRevVch4, ucfMbomRevVch5, ucfMbomRevVch6,
				ucfMbomRevVch7, ucfMbomRevVch8, ucfMbomRevVch9, ucfMbomRevVch10, ucfMbomRevVch11,
				ucfMbomRevVch12, ucfMbomRevVch13, ucfMbomRevVch14, ucfMbomRevVch15, ucfMbomRevVch2551,
				ucfMbomRevVch2552, ucfMbomRevVch2553, ucfMbomRevVch40001, ucfMbomRevVch40002, ucfMbomRevNum1,
				ucfMbomRevNum2, ucfMbomRevNum3, ucfMbomRevNum4, ucfMbomRevNum5, ucfMbomRevDate1,
				ucfMbomRevDate2, ucfMbomRevDate3, ucfMbomRevDate4, ucfMbomRevDate5, ucfMbomRevFlag1,
				ucfMbomRevFlag2, ucfMbomRevFlag3, ucfMbomRevFlag4, ucfMbomRevFlag5, obsoleteFlag, phantomKit,
				locationId, program, externalPlmNo, workFlow, source, commodityJurisdiction,
				commodityClassification, "UPDATED", bomId);
	}

	@Override
	public List selectMBomLines(String bomId) {
		// Lines are ordered by LINE_NO. Each row carries BOM_LINE_ID, which components, tools and
		// documents refer to.
		return queryForList("SELECT * FROM SFPL_MFG_BOM_REV_LINE_NO WHERE BOM_ID = ? ORDER BY LINE_NO ", params(bomId));
	}

	/**
	 * Adds a line to a BOM.
	 */
	@Override
	public void insertMbomLine(String bomId, String lineNo, String userName, String lineDesc, String bomLineId,
			String stdPartId, String ucfBomLineNoVch1, String ucfBomLineNoVch2, String ucfBomLineNoVch3,
			String ucfBomLineNoVch4, String ucfBomLineNoVch5, String ucfBomLineNoVch6, String ucfBomLineNoVch7,
			String ucfBomLineNoVch8, String ucfBomLineNoVch9, String ucfBomLineNoVch10, String ucfBomLineNoVch11,
			String ucfBomLineNoVch12, String ucfBomLineNoVch13, String ucfBomLineNoVch14, String ucfBomLineNoVch15,
			Number ucfBomLineNoNum1, Number ucfBomLineNoNum2, Number ucfBomLineNoNum3, Number ucfBomLineNoNum4,
			Number ucfBomLineNoNum5, Date ucfBomLineNoDate1, Date ucfBomLineNoDate2, Date ucfBomLineNoDate3,
			Date ucfBomLineNoDate4, Date ucfBomLineNoDate5, String ucfBomLineNoFlag1, String ucfBomLineNoFlag2,
			String ucfBomLineNoFlag3, String ucfBomLineNoFlag4, String ucfBomLineNoFlag5) {
		// stdPartId is stored in STD_ITEM_ID. The line id comes from the caller.
		String columns = "BOM_ID, LINE_NO, UPDT_USERID, LINE_DESC, BOM_LINE_ID, STD_ITEM_ID, UCF_BOM_LINE_NO_VCH1, "
				+ "UCF_BOM_LINE_NO_VCH2, UCF_BOM_LINE_NO_VCH3, UCF_BOM_LINE_NO_VCH4, UCF_BOM_LINE_NO_VCH5, "
				+ "UCF_BOM_LINE_NO_VCH6, UCF_BOM_LINE_NO_VCH7, UCF_BOM_LINE_NO_VCH8, UCF_BOM_LINE_NO_VCH9, "
				+ "UCF_BOM_LINE_NO_VCH10, UCF_BOM_LINE_NO_VCH11, UCF_BOM_LINE_NO_VCH12, UCF_BOM_LINE_NO_VCH13, "
				+ "UCF_BOM_LINE_NO_VCH14, UCF_BOM_LINE_NO_VCH15, UCF_BOM_LINE_NO_NUM1, UCF_BOM_LINE_NO_NUM2, "
				+ "UCF_BOM_LINE_NO_NUM3, UCF_BOM_LINE_NO_NUM4, UCF_BOM_LINE_NO_NUM5, UCF_BOM_LINE_NO_DATE1, "
				+ "UCF_BOM_LINE_NO_DATE2, UCF_BOM_LINE_NO_DATE3, UCF_BOM_LINE_NO_DATE4, UCF_BOM_LINE_NO_DATE5, "
				+ "UCF_BOM_LINE_NO_FLAG1, UCF_BOM_LINE_NO_FLAG2, UCF_BOM_LINE_NO_FLAG3, UCF_BOM_LINE_NO_FLAG4, "
				+ "UCF_BOM_LINE_NO_FLAG5, LAST_ACTION";
		// The values follow the column list; the last one, "INSERTED", fills LAST_ACTION.
		insertRow("SFPL_MFG_BOM_REV_LINE_NO", columns, bomId, lineNo, userName, lineDesc, bomLineId, stdPartId, ucfBomLineNoVch1, ucfBomLineNoVch2,
				ucfBomLineNoVch3, ucfBomLineNoVch4, ucfBomLineNoVch5, ucfBomLineNoVch6, ucfBomLineNoVch7,
				ucfBomLineNoVch8, ucfBomLineNoVch9, ucfBomLineNoVch10, ucfBomLineNoVch11, ucfBomLineNoVch12,
				ucfBomLineNoVch13, ucfBomLineNoVch14, ucfBomLineNoVch15, ucfBomLineNoNum1, ucfBomLineNoNum2,
				ucfBomLineNoNum3, ucfBomLineNoNum4, ucfBomLineNoNum5, ucfBomLineNoDate1, ucfBomLineNoDate2,
				ucfBomLineNoDate3, ucfBomLineNoDate4, ucfBomLineNoDate5, ucfBomLineNoFlag1, ucfBomLineNoFlag2,
				ucfBomLineNoFlag3, ucfBomLineNoFlag4, ucfBomLineNoFlag5, "INSERTED");
	}

	/**
	 * Updates a line of a BOM.
	 */
	@Override
	public int updateMbomLine(String bomId, String lineNo, String lineDesc, String userName, String bomLineId,
			String stdPartId, String ucfBomLineNoVch1, String ucfBomLineNoVch2, String ucfBomLineNoVch3,
			String ucfBomLineNoVch4, String ucfBomLineNoVch5, String ucfBomLineNoVch6, String ucfBomLineNoVch7,
			String ucfBomLineNoVch8, String ucfBomLineNoVch9, String ucfBomLineNoVch10, String ucfBomLineNoVch11,
			String ucfBomLineNoVch12, String ucfBomLineNoVch13, String ucfBomLineNoVch14, String ucfBomLineNoVch15,
			Number ucfBomLineNoNum1, Number ucfBomLineNoNum2, Number ucfBomLineNoNum3, Number ucfBomLineNoNum4,
			Number ucfBomLineNoNum5, Date ucfBomLineNoDate1, Date ucfBomLineNoDate2, Date ucfBomLineNoDate3,
			Date ucfBomLineNoDate4, Date ucfBomLineNoDate5, String ucfBomLineNoFlag1, String ucfBomLineNoFlag2,
			String ucfBomLineNoFlag3, String ucfBomLineNoFlag4, String ucfBomLineNoFlag5) {
		// LINE_NO is in the SET list, so a line can be renumbered. Components, tools and documents
		// refer to BOM_LINE_ID, which stays the same.
		String set = "LINE_NO = ?, LINE_DESC = ?, UPDT_USERID = ?, STD_ITEM_ID = ?, UCF_BOM_LINE_NO_VCH1 = ?, "
				+ "UCF_BOM_LINE_NO_VCH2 = ?, UCF_BOM_LINE_NO_VCH3 = ?, UCF_BOM_LINE_NO_VCH4 = ?, "
				+ "UCF_BOM_LINE_NO_VCH5 = ?, UCF_BOM_LINE_NO_VCH6 = ?, UCF_BOM_LINE_NO_VCH7 = ?, "
				+ "UCF_BOM_LINE_NO_VCH8 = ?, UCF_BOM_LINE_NO_VCH9 = ?, UCF_BOM_LINE_NO_VCH10 = ?, "
				+ "UCF_BOM_LINE_NO_VCH11 = ?, UCF_BOM_LINE_NO_VCH12 = ?, UCF_BOM_LINE_NO_VCH13 = ?, "
				+ "UCF_BOM_LINE_NO_VCH14 = ?, UCF_BOM_LINE_NO_VCH15 = ?, UCF_BOM_LINE_NO_NUM1 = ?, "
				+ "UCF_BOM_LINE_NO_NUM2 = ?, UCF_BOM_LINE_NO_NUM3 = ?, UCF_BOM_LINE_NO_NUM4 = ?, "
				+ "UCF_BOM_LINE_NO_NUM5 = ?, UCF_BOM_LINE_NO_DATE1 = ?, UCF_BOM_LINE_NO_DATE2 = ?, "
				+ "UCF_BOM_LINE_NO_DATE3 = ?, UCF_BOM_LINE_NO_DATE4 = ?, UCF_BOM_LINE_NO_DATE5 = ?, "
				+ "UCF_BOM_LINE_NO_FLAG1 = ?, UCF_BOM_LINE_NO_FLAG2 = ?, UCF_BOM_LINE_NO_FLAG3 = ?, "
				+ "UCF_BOM_LINE_NO_FLAG4 = ?, UCF_BOM_LINE_NO_FLAG5 = ?, LAST_ACTION = ?";
		// The SET values end with "UPDATED". BOM id and line id follow for the condition.
		return updateRow("SFPL_MFG_BOM_REV_LINE_NO", set, "BOM_ID = ? AND BOM_LINE_ID = ?", lineNo, lineDesc, userName, stdPartId, ucfBomLineNoVch1, ucfBomLineNoVch2, ucfBomLineNoVch3,
				ucfBomLineNoVch4, ucfBomLineNoVch5, ucfBomLineNoVch6, ucfBomLineNoVch7, ucfBomLineNoVch8,
				ucfBomLineNoVch9, ucfBomLineNoVch10, ucfBomLineNoVch11, ucfBomLineNoVch12, ucfBomLineNoVch13,
				ucfBomLineNoVch14, ucfBomLineNoVch15, ucfBomLineNoNum1, ucfBomLineNoNum2, ucfBomLineNoNum3,
				ucfBomLineNoNum4, ucfBomLineNoNum5, ucfBomLineNoDate1, ucfBomLineNoDate2, ucfBomLineNoDate3,
				ucfBomLineNoDate4, ucfBomLineNoDate5, ucfBomLineNoFlag1, ucfBomLineNoFlag2, ucfBomLineNoFlag3,
				ucfBomLineNoFlag4, ucfBomLineNoFlag5, "UPDATED", bomId, bomLineId);
	}

	@Override
	public int deleteMbomLine(String bomId, String bomLineId) {
		// Only the line row is deleted. Components, tools and documents that carry this
		// BOM_LINE_ID stay in their tables.
		return delete("DELETE FROM SFPL_MFG_BOM_REV_LINE_NO WHERE BOM_ID = ? AND BOM_LINE_ID = ? ", params(bomId, bomLineId));
	}

	@Override
	public boolean selectMbomHasLine(String bomId) {
		// True when the BOM has at least one line row.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV_LINE_NO WHERE BOM_ID = ? ", params(bomId));
	}

	@Override
	public boolean selectMbomLineHasComponents(String bomId, String lineId) {
		// Checks components only, not tools or documents on the line.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ? AND BOM_LINE_ID = ? ", params(bomId, lineId));
	}

	@Override
	public Number selectComponentQuantity(String bomId, String bomComponentId) {
		// The result is null when the component does not exist.
		return (Number) firstValue("SELECT QTY FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ? AND BOM_COMP_ID = ? ", params(bomId, bomComponentId), "QTY");
	}

	@Override
	public void insertComponentReferenceDesignator(String bomComponentId, String referenceDesignator,
			Number referenceDesignatorQuantity, Number referenceDesignatorPreferenceRank, String userName,
			String bomId) {
		// Inserts one designator; the quantity and rank are stored as given.
		insertRow("SFPL_MFG_BOM_COMP_REF_DES", "BOM_COMP_ID, REF_DES, REF_DES_QTY, REF_DES_PREF_RANK, UPDT_USERID, BOM_ID, LAST_ACTION",
				bomComponentId, referenceDesignator, referenceDesignatorQuantity, referenceDesignatorPreferenceRank,
						userName, bomId,
				"INSERTED");
	}

	@Override
	public Number selectComponentReferenceDesignatorQtySum(String bomComponentId, String bomId) {
		// The sum is null when the component has no designators.
		return (Number) firstValue("SELECT SUM(REF_DES_QTY) AS QTY FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_COMP_ID = ? AND BOM_ID = ? ",
				params(bomComponentId, bomId), "QTY");
	}

	@Override
	public int updateComponentQty(Number quantity, String bomComponentId, String bomId) {
		// The user comes from ContextUtil, and the key is component id plus BOM id.
		return updateRow("SFPL_MFG_BOM_COMP", "QTY = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_COMP_ID = ? AND BOM_ID = ?", quantity,
				ContextUtil.getUsername(), "UPDATED", bomComponentId, bomId);
	}

	@Override
	public int updateComponentReferenceDesignator(Number referenceDesignatorQuantity,
			Number referenceDesignatorPreferenceRank, String userName, String bomComponentId,
			String referenceDesignator, String bomId) {
		// REF_DES is part of the key, so the designator itself cannot be renamed through this
		// call.
		return updateRow("SFPL_MFG_BOM_COMP_REF_DES", "REF_DES_QTY = ?, REF_DES_PREF_RANK = ?, UPDT_USERID = ?, LAST_ACTION = ?",
				"BOM_COMP_ID = ? AND REF_DES = ? AND BOM_ID = ?", referenceDesignatorQuantity, referenceDesignatorPreferenceRank, userName,
				"UPDATED", bomComponentId, referenceDesignator, bomId);
	}

	@Override
	public int deleteComponentReferenceDesignator(String referenceDesignator, String bomComponentId, String bomId) {
		// Deletes one designator of one component.
		return delete("DELETE FROM SFPL_MFG_BOM_COMP_REF_DES WHERE REF_DES = ? AND BOM_COMP_ID = ? AND BOM_ID = ? ",
				params(referenceDesignator, bomComponentId, bomId));
	}

	/**
	 * A BOM revision of a part (the BOM with the id); throws EmptyResultDataAccessException when it
	 * does not exist.
	 */
	@Override
	public Map<String, Object> selectMbomRevisionInformation(String mfgBomItemId, String bomId) {
		// B.BOM_ID is returned a second time under the alias LATEST_COMP_BOM_ID, so callers read
		// the BOM as its own latest component BOM. Both the part and the BOM id must match,
		// otherwise no row is found.
		String sql = "SELECT B.BOM_ID, B.BOM_NO, B.MFG_BOM_CHG, B.MFG_BOM_STATUS, B.SECURITY_GROUP, B.OBSOLETE_RECORD_FLAG, "
				+ "B.PHANTOM_KIT_FLAG, B.BOM_TYPE, B.BOM_SUBTYPE, B.ITEM_ID, B.BOM_ID AS LATEST_COMP_BOM_ID FROM SFPL_MFG_BOM_REV B "
				+ "WHERE B.ITEM_ID = ? AND B.BOM_ID = ? ";
		return queryForMap(sql, params(mfgBomItemId, bomId));
	}

	@Override
	public Map<String, Object> selectMBomComponents(String bomComponentId, String bomId) {
		// Returns the whole component row; queryForMap fails when nothing matches.
		return queryForMap("SELECT * FROM SFPL_MFG_BOM_COMP WHERE BOM_COMP_ID = ? AND BOM_ID = ? ", params(bomComponentId, bomId));
	}

	@Override
	public Map<String, Object> selectMBomTools(String bomComponentToolId, String bomId) {
		// Returns the whole tool row, keyed by tool id and BOM id.
		return queryForMap("SELECT * FROM SFPL_MFG_BOM_TOOL WHERE BOM_COMP_TOOL_ID = ? AND BOM_ID = ? ", params(bomComponentToolId, bomId));
	}

	/**
	 * The distinct effectivity types of the components of a BOM line.
	 */
	@Override
	public List selectDistinctEffectivityForLine(String bomId, String bomLineId) {
		// A null UNIT_TYPE appears as one row of its own among the results.
		return queryForList("SELECT DISTINCT UNIT_TYPE FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ? AND BOM_LINE_ID = ? ", params(bomId, bomLineId));
	}

	/**
	 * The components of a BOM (optionally of one line).
	 */
	@Override
	public List selectMBomComponentInfo(String bomId, String bomLineId, String workFlow) {
		// All components of the BOM, including obsolete ones.
		String sql = "SELECT * FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ? ";
		// An empty or null line id selects the whole BOM; any other value adds the line condition
		// and its value.
		if (StringUtils.isNotEmpty(bomLineId)) {
			return queryForList(sql + "AND BOM_LINE_ID = ? ", params(bomId, bomLineId));
		}
		return queryForList(sql, params(bomId));
	}

	/**
	 * The tools of a BOM (optionally of one line).
	 */
	@Override
	public List selectMBomToolInfo(String bomId, String bomLineId, String workFlow) {
		// Follows the same line rule as the component query above, applied to the tool table.
		String sql = "SELECT * FROM SFPL_MFG_BOM_TOOL WHERE BOM_ID = ? ";
		if (StringUtils.isNotEmpty(bomLineId)) {
			return queryForList(sql + "AND BOM_LINE_ID = ? ", params(bomId, bomLineId));
		}
		return queryForList(sql, params(bomId));
	}

	/**
	 * The documents of a BOM (optionally of one line), with the BOM's data.
	 */
	@Override
	public List selectMBomDocumentInfo(String bomId, String bomLineId) {
		// Each document row gets the BOM's status, part, type, subtype, location and program from
		// the revision row.
		String sql = "SELECT D.*, B.MFG_BOM_STATUS, B.ITEM_ID, B.BOM_TYPE, B.BOM_SUBTYPE, B.LOCATION_ID, B.PROGRAM FROM SFPL_MFG_BOM_MM_OBJECT D, "
				+ "SFPL_MFG_BOM_REV B WHERE D.BOM_ID = ? AND B.BOM_ID = D.BOM_ID ";
		// An empty line id returns every document of the BOM.
		if (StringUtils.isNotEmpty(bomLineId)) {
			return queryForList(sql + "AND D.BOM_LINE_ID = ? ", params(bomId, bomLineId));
		}
		return queryForList(sql, params(bomId));
	}

	/**
	 * The documents of an imported BOM, with the BOM's data.
	 */
	@Override
	public List selectMBomDocumentOrigInfo(String bomId) {
		// Joins the imported document copy to the imported revision, so the revision columns come
		// from the *_ORIG table.
		String sql = "SELECT D.*, B.ITEM_ID, B.BOM_TYPE, B.BOM_SUBTYPE, B.LOCATION_ID, B.PROGRAM FROM SFPL_MFG_BOM_MM_OBJECT_ORIG D, "
				+ "SFPL_MFG_BOM_REV_ORIG B WHERE D.BOM_ID = ? AND B.BOM_ID = D.BOM_ID ";
		return queryForList(sql, params(bomId));
	}

	@Override
	public void deleteMBomDocumentsOrig(String bomId, String objectId) {
		// Removes the document from the imported copy only; the BOM's own link is untouched.
		delete("DELETE FROM SFPL_MFG_BOM_MM_OBJECT_ORIG WHERE BOM_ID = ? AND OBJECT_ID = ? ", params(bomId, objectId));
	}

	/**
	 * A document of a BOM with its object's obsolete flag; throws EmptyResultDataAccessException when
	 * it does not exist.
	 */
	@Override
	public Map<String, Object> selectMBomDocumentInformation(String bomId, String objectId) {
		// The object's flag is returned as OBJECT_OBSOLETE_FLAG, so it does not collide with the
		// link row's own OBSOLETE_RECORD_FLAG in D.*.
		String sql = "SELECT D.*, M.OBSOLETE_RECORD_FLAG AS OBJECT_OBSOLETE_FLAG FROM SFPL_MFG_BOM_MM_OBJECT D, SFCORE_MM_OBJECT M "
				+ "WHERE D.BOM_ID = ? AND D.OBJECT_ID = ? AND M.OBJECT_ID = D.OBJECT_ID ";
		return queryForMap(sql, params(bomId, objectId));
	}

	/**
	 * The documents of a BOM whose library objects are not complete.
	 */
	@Override
	public List selectIncompleteBOMDocument(String bomId) {
		// A null STATUS is listed as incomplete through the explicit IS NULL test, because "<>" on
		// a null is never true.
		String sql = "SELECT D.OBJECT_ID, M.OBJECT_TAG, M.OBJECT_REV, M.STATUS FROM SFPL_MFG_BOM_MM_OBJECT D, SFCORE_MM_OBJECT M "
				+ "WHERE D.BOM_ID = ? AND M.OBJECT_ID = D.OBJECT_ID AND (M.STATUS IS NULL OR M.STATUS <> ?) ";
		return queryForList(sql, params(bomId, "COMPLETE"));
	}

	@Override
	public int updateMbomLineComponentEffectivity(String bomId, Number beforeNo, Number eovereNo,
			String effectivityType) {
		// Fails on every call.
		throw notSupported("updateMbomLineComponentEffectivity");
	}

	/**
	 * Deletes a component of a BOM (of the line, when given).
	 */
	@Override
	public void deleteComponent(String bomComponentId, String bomId, String bomLineId) {
		// With a line id the component must also be on that line, so a wrong line deletes nothing.
		// Without one, the component is deleted wherever it sits.
		if (StringUtils.isNotEmpty(bomLineId)) {
			delete("DELETE FROM SFPL_MFG_BOM_COMP WHERE BOM_COMP_ID = ? AND BOM_ID = ? AND BOM_LINE_ID = ? ", params(bomComponentId, bomId,
					bomLineId));
		} else {
			delete("DELETE FROM SFPL_MFG_BOM_COMP WHERE BOM_COMP_ID = ? AND BOM_ID = ? ", params(bomComponentId, bomId));
		}
	}

	/**
	 * Deletes a tool of a BOM (of the line, when given).
	 */
	@Override
	public void deleteBomToolComponent(String bomComponentToolId, String bomId, String bomLineId) {
		// Follows the same line rule as deleteComponent, applied to the tool table.
		if (StringUtils.isNotEmpty(bomLineId)) {
			delete("DELETE FROM SFPL_MFG_BOM_TOOL WHERE BOM_COMP_TOOL_ID = ? AND BOM_ID = ? AND BOM_LINE_ID = ? ",
					params(bomComponentToolId, bomId, bomLineId));
		} else {
			delete("DELETE FROM SFPL_MFG_BOM_TOOL WHERE BOM_COMP_TOOL_ID = ? AND BOM_ID = ? ", params(bomComponentToolId, bomId));
		}
	}

	@Override
	public int updateCompEffectivityWithDate(String compId, String bomId, Date fromDate, Date beforeDate) {
		// Fails on every call.
		throw notSupported("updateCompEffectivityWithDate");
	}

	@Override
	public int updateCompEffectivityWithDate1(String compId, String bomId, Date fromDate, Date beforeDate) {
		// Fails on every call.
		throw notSupported("updateCompEffectivityWithDate1");
	}

	@Override
	public int updateLineComponentEffectivityFrom(String bomId, Number fromNo, Number eovereNo,
			String effectivityType) {
		// Fails on every call.
		throw notSupported("updateLineComponentEffectivityFrom");
	}

	@Override
	public int deleteAllReferenceDesignatorForComp(String bomComponentId, String bomId) {
		// Removes every designator of the component and returns how many were deleted.
		return delete("DELETE FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_COMP_ID = ? AND BOM_ID = ? ", params(bomComponentId, bomId));
	}

	@Override
	public int deleteToUpdateUnit(String bomId, String compId, String lineNo) {
		// Fails on every call.
		throw notSupported("deleteToUpdateUnit");
	}

	/**
	 * Sets the project and groups of the BOMs with the number.
	 */
	@Override
	public int updateBomNoRelatedFields(String bomNumber, String project, String plgGroup, String engGroup) {
		// Every revision that shares the BOM number gets the same project and groups.
		return updateRow("SFPL_MFG_BOM_REV", "PROJECT = ?, PLG_GROUP = ?, ENG_GROUP = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_NO = ?",
				project, plgGroup, engGroup, ContextUtil.getUsername(), "UPDATED", bomNumber);
	}

	/**
	 * Whether the BOM has the component (of the part, in the parent, that is not obsolete when
	 * activeComp).
	 */
	@Override
	public boolean selectMBomCompExists(String itemId, String bomId, String parentItemId, String bomComponentId,
			boolean activeComp) {
		// The component must match part, BOM and component id at once.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_COMP WHERE ITEM_ID = ? AND BOM_ID = ? AND BOM_COMP_ID = ? ";
		if (activeComp) {
			// A null OBSOLETE_RECORD_FLAG counts as "N", so only rows flagged other than "N" are
			// treated as obsolete.
			sql += "AND COALESCE(OBSOLETE_RECORD_FLAG, 'N') = 'N' ";
		}
		return exists(sql, params(itemId, bomId, bomComponentId));
	}

	@Override
	public boolean selectMBomToolCompExists(String bomId, String bomComponentToolId) {
		return exists("SELECT 1 FROM SFPL_MFG_BOM_TOOL WHERE BOM_ID = ? AND BOM_COMP_TOOL_ID = ? ", params(bomId, bomComponentToolId));
	}

	@Override
	public int deleteMBOMRevision(String bomId) {
		// Deletes by BOM id only, and only the revision row.
		return delete("DELETE FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? ", params(bomId));
	}

	@Override
	public boolean selectWorkOrderUsingMbomExists(String bomId) {
		// Looks for any order that holds the BOM id.
		return exists("SELECT 1 FROM SFWID_ORDER_DESC WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * Whether a plan is built to the BOM (only plans linked to it explicitly, when asked).
	 */
	@Override
	public boolean selectPlanUsingMbomExists(String bomId, boolean checkExplicitLinkOnly) {
		// Without the flag, every plan holding the BOM id counts. With it, only rows flagged
		// exactly "Y" count, so null or "N" links are ignored.
		String sql = "SELECT 1 FROM SFPL_PLAN_DESC WHERE BOM_ID = ? ";
		if (checkExplicitLinkOnly) {
			sql += "AND EXPLICIT_BOM_LINK_FLAG = 'Y' ";
		}
		return exists(sql, params(bomId));
	}

	/**
	 * The BOM with its part (for the BOM number level): its type, subtype, status, project, groups,
	 * security group and commodity codes.
	 */
	@Override
	public List selectMbomNoLevelInformation(String bomId) {
		// The left join keeps the BOM when its part row is absent, leaving the part columns null.
		// At most one row comes back, since BOM_ID is the key used.
		String sql = "SELECT B.BOM_ID, B.BOM_NO, B.MFG_BOM_CHG, B.LOCATION_ID, B.PROGRAM, B.ITEM_ID, M.PART_NO, M.PART_CHG, M.ITEM_TYPE, "
				+ "M.ITEM_SUBTYPE, B.SECURITY_GROUP, B.BOM_TYPE, B.BOM_SUBTYPE, B.MFG_BOM_STATUS, B.PROJECT, B.PLG_GROUP, B.ENG_GROUP, "
				+ "B.COMMODITY_JURISDICTION, B.COMMODITY_CLASSIFICATION "
				+ "FROM SFPL_MFG_BOM_REV B LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = B.ITEM_ID "
				+ "WHERE B.BOM_ID = ? ";
		return queryForList(sql, params(bomId));
	}

	@Override
	public int deleteMBOMSecurityGroup(String bomId) {
		// Removes all security groups of the BOM.
		return delete("DELETE FROM SFPL_MFG_BOM_REV_SEC_GRP WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * The communications (COMM_ID, TASK_ID) of the tasks of a BOM.
	 */
	@Override
	public List selectCommunicationIdList(String bomId) {
		// Selects every communication of every task linked to the BOM, whatever its status.
		return queryForList("SELECT COMM_ID, TASK_ID FROM SFFND_COMM WHERE TASK_ID IN (SELECT TASK_ID FROM SFFND_BOM_TASK WHERE BOM_ID = ?) ",
				params(bomId));
	}

	@Override
	public String selectMBomRevisionBomType(String bomId) {
		// The result is null when the BOM does not exist.
		return (String) firstValue("SELECT BOM_TYPE FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? ", params(bomId), "BOM_TYPE");
	}

	/**
	 * Gives a BOM the security groups of its part (or of the row of tableName whose columnName is
	 * parentId).
	 */
	@Override
	public void insertMBomRevisionSecurityGroup(String bomId, String userName, String partNumber, String parentId,
			String tableName, String columnName) {
		// The caller's table is used only when both tableName and columnName are non-empty;
		// otherwise the part security groups are read. Example: tableName "X" with an empty
		// columnName falls back to the part security group table.
		String source = StringUtils.isNotEmpty(tableName) && StringUtils.isNotEmpty(columnName) ? tableName : "SFPL_ITEM_DESC_SEC_GRP";
		String column = StringUtils.isNotEmpty(tableName) && StringUtils.isNotEmpty(columnName) ? columnName : "ITEM_ID";
		// The table and column names are placed in the SQL text, while parentId is bound. One
		// security group row is inserted per row found at the source.
		String sql = "INSERT INTO SFPL_MFG_BOM_REV_SEC_GRP (BOM_ID, SECURITY_GROUP, UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT ?, "
				+ "SECURITY_GROUP, ?, " + getTimestampFunction() + ", ? FROM " + source + " WHERE " + column + " = ? ";
		// The values bind in the order BOM id, user, "INSERTED", source key.
		insert(sql, params(bomId, userName, "INSERTED", parentId));
	}

	/**
	 * Whether another BOM names the BOM as the latest BOM of a component.
	 */
	@Override
	public boolean isReferredAsChildBom(String bomId) {
		// The BOM id is bound twice, so a component that points at its own BOM is not counted.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP WHERE LATEST_COMP_BOM_ID = ? AND BOM_ID <> ? ", params(bomId, bomId));
	}

	/**
	 * The latest later revision with the BOM's number; throws EmptyResultDataAccessException when
	 * there is none.
	 */
	@Override
	public Map<String, Object> selectLatestBomRevInfo(String bomId) {
		// Only revisions with the same number and type, a different id and a strictly later
		// MBOM_REV_DATE qualify. The sorted subquery puts the newest first, and ROWNUM = 1 outside
		// it keeps that row.
		String sql = "SELECT * FROM (SELECT L.* FROM SFPL_MFG_BOM_REV L, SFPL_MFG_BOM_REV B WHERE B.BOM_ID = ? AND L.BOM_NO = B.BOM_NO "
				+ "AND L.BOM_TYPE = B.BOM_TYPE AND L.BOM_ID <> B.BOM_ID AND L.MBOM_REV_DATE > B.MBOM_REV_DATE ORDER BY L.MBOM_REV_DATE DESC) "
				+ "WHERE ROWNUM = 1 ";
		return queryForMap(sql, params(bomId));
	}

	@Override
	public Map<String, Object> selectPriorBOMInfo(String priorBomId) {
		// Returns the whole revision row; queryForMap fails when the BOM id is not found.
		return queryForMap("SELECT * FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? ", params(priorBomId));
	}

	/**
	 * The default work flow of a BOM type and subtype; throws EmptyResultDataAccessException when none
	 * is defined.
	 */
	@Override
	public Map<String, Object> selectDefaultWorkFlow(String bomType, String bomSubtype) {
		// Obsolete definitions, with a flag other than "N", are skipped. Without an ORDER BY, the
		// row kept by ROWNUM = 1 is not fixed when several work flows qualify.
		String sql = "SELECT WORK_FLOW FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? AND COALESCE(OBSOLETE_RECORD_FLAG, 'N') = 'N' "
				+ "AND ROWNUM = 1 ";
		return queryForMap(sql, params(bomType, bomSubtype));
	}

	/**
	 * The build part of a BOM when it is not complete; throws EmptyResultDataAccessException when it
	 * is complete.
	 */
	@Override
	public Map<String, Object> selectBuildPartNotComplete(String bomId) {
		// A null ITEM_STATUS is treated as complete here. This differs from the document check
		// above, where a null status counts as incomplete.
		String sql = "SELECT M.PART_NO, M.PART_CHG FROM SFPL_MFG_BOM_REV B, SFPL_ITEM_DESC_MASTER_ALL M WHERE B.BOM_ID = ? "
				+ "AND M.ITEM_ID = B.ITEM_ID AND COALESCE(M.ITEM_STATUS, 'COMPLETE') <> 'COMPLETE' ";
		return queryForMap(sql, params(bomId));
	}

	/**
	 * The component parts of a BOM that are not complete.
	 */
	@Override
	public List selectCompPartNotComplete(String bomId) {
		// DISTINCT collapses components that share a part. Results are sorted by part number and
		// change.
		String sql = "SELECT DISTINCT M.PART_NO, M.PART_CHG FROM SFPL_MFG_BOM_COMP C, SFPL_ITEM_DESC_MASTER_ALL M WHERE C.BOM_ID = ? "
				+ "AND M.ITEM_ID = C.ITEM_ID AND COALESCE(M.ITEM_STATUS, 'COMPLETE') <> 'COMPLETE' ORDER BY M.PART_NO, M.PART_CHG ";
		return queryForList(sql, params(bomId));
	}

	/**
	 * The tools of a BOM that are not complete.
	 */
	@Override
	public List selectCompToolNotComplete(String bomId) {
		// Follows the same rule for tools.
		String sql = "SELECT DISTINCT M.PART_NO, M.PART_CHG FROM SFPL_MFG_BOM_TOOL C, SFPL_ITEM_DESC_MASTER_ALL M WHERE C.BOM_ID = ? "
				+ "AND M.ITEM_ID = C.ITEM_ID AND COALESCE(M.ITEM_STATUS, 'COMPLETE') <> 'COMPLETE' ORDER BY M.PART_NO, M.PART_CHG ";
		return queryForList(sql, params(bomId));
	}

	/**
	 * The plans built to the earlier revisions of the BOM number and subtype.
	 */
	@Override
	public List selectPriorBomPlanInfo(String bomNumber, String bomSubtype, String bomId) {
		// Every other revision with the same number and subtype qualifies, whatever its date.
		// DISTINCT removes rows repeated by the plan view.
		String sql = "SELECT DISTINCT P.PLAN_ID, P.PLAN_NO, P.PART_NO, P.PART_CHG, P.ITEM_TYPE, P.ITEM_SUBTYPE, P.ITEM_ID, P.BOM_ID, P.BOM_NO, "
				+ "P.MFG_BOM_CHG, P.INSP_PLAN_ID FROM SFPL_PLAN_V P, SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND B.BOM_SUBTYPE = ? "
				+ "AND B.BOM_ID <> ? AND P.BOM_ID = B.BOM_ID ";
		return queryForList(sql, params(bomNumber, bomSubtype, bomId));
	}

	@Override
	public String selectMBomCompPhantomKit(String bomComponentId, String bomId) {
		// The result is null when the component is absent or the flag is null.
		return (String) firstValue("SELECT PHANTOM_KIT_FLAG FROM SFPL_MFG_BOM_COMP WHERE BOM_COMP_ID = ? AND BOM_ID = ? ",
				params(bomComponentId, bomId), "PHANTOM_KIT_FLAG");
	}

	/**
	 * Whether the part has a parts list (PLIST) BOM.
	 */
	@Override
	public boolean selectPBOMExists(String itemId) {
		// The type is bound as the literal "PLIST".
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? AND BOM_TYPE = ? ", params(itemId, "PLIST"));
	}

	/**
	 * The latest revision number of the part's parts list BOMs with the number; null when none.
	 */
	@Override
	public Number selectLatestPBomRevision(String itemId, String bomNumber) {
		// TO_NUMBER compares the changes as numbers, so '1', '2' and '10' give 10 rather than '2'.
		// Every change of those BOMs must therefore hold numeric text. The result is null when
		// there is no such BOM.
		String sql = "SELECT MAX(TO_NUMBER(MFG_BOM_CHG)) AS MFG_BOM_CHG FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? AND BOM_NO = ? AND BOM_TYPE = ? ";
		return (Number) firstValue(sql, params(itemId, bomNumber, "PLIST"), "MFG_BOM_CHG");
	}

	/**
	 * Whether the part has a parts list BOM that is not complete or cancelled.
	 */
	@Override
	public boolean pbomRevInProcesStatusExists(String itemId) {
		// A null status is excluded too, since NOT IN gives no true result for null.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? AND BOM_TYPE = ? AND MFG_BOM_STATUS NOT IN (?, ?) ";
		return exists(sql, params(itemId, "PLIST", "COMPLETE", "CANCEL"));
	}

	/**
	 * Whether the part is a component of the BOM.
	 */
	@Override
	public boolean pbomComponentPartExists(String itemId, String bomId) {
		// True when the part is a component of the BOM, obsolete or not.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP WHERE ITEM_ID = ? AND BOM_ID = ? ", params(itemId, bomId));
	}

	/**
	 * Whether an inspection order is built to the BOM number and revision.
	 */
	@Override
	public boolean selectInspectionOrderUsingMbomExists(String bomNumber, String manufacturingBomChange) {
		// Matches the inspection order by BOM number and change, not by BOM id.
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE BOM_NO = ? AND MFG_BOM_CHG = ? ", params(bomNumber, manufacturingBomChange));
	}

	@Override
	public int selectMBomRevisionCount(String bomNumber, String bomType) {
		// Counts every revision of that number and type.
		return queryForInt("SELECT COUNT(*) FROM SFPL_MFG_BOM_REV WHERE BOM_NO = ? AND BOM_TYPE = ? ", params(bomNumber, bomType));
	}

	/**
	 * Whether a revision with the BOM number was created from an engineering BOM.
	 */
	@Override
	public boolean mbomRevisionOriginsFromEbom(String bomNo) {
		// True when any revision of the number records an engineering BOM id.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE BOM_NO = ? AND CREATED_FROM_EBOM_ID IS NOT NULL ", params(bomNo));
	}

	@Override
	public void assignDocToBom(String bomId, String objectId, String bomLineId, String obsoleteRecordFlag) {
		// Links the document to the BOM line with the caller's obsolete flag and the ContextUtil
		// user.
		insertRow("SFPL_MFG_BOM_MM_OBJECT", "BOM_ID, OBJECT_ID, BOM_LINE_ID, OBSOLETE_RECORD_FLAG, UPDT_USERID, LAST_ACTION", bomId, objectId,
				bomLineId, obsoleteRecordFlag, ContextUtil.getUsername(), "INSERTED");
	}

	@Override
	public void deleteBOMDocLink(String bomId, String objectId, String relType) {
		// The link is removed whatever line it is on.
		delete("DELETE FROM SFPL_MFG_BOM_MM_OBJECT WHERE BOM_ID = ? AND OBJECT_ID = ? ", params(bomId, objectId));
	}

	/**
	 * The component of the part in the BOM with the number and revision; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectMBomInfoForInspOrder(String bomNumber, String mfgBomChg, String componentItemId) {
		// Without an ORDER BY, the component chosen by ROWNUM = 1 is not fixed when the part
		// appears more than once.
		String sql = "SELECT * FROM (SELECT C.BOM_COMP_ID, C.BOM_ID, C.QTY FROM SFPL_MFG_BOM_REV B, SFPL_MFG_BOM_COMP C WHERE B.BOM_NO = ? "
				+ "AND B.MFG_BOM_CHG = ? AND C.BOM_ID = B.BOM_ID AND C.ITEM_ID = ?) WHERE ROWNUM = 1 ";
		return queryForMap(sql, params(bomNumber, mfgBomChg, componentItemId));
	}

	@Override
	public void insertMBOMConfiguration(String bomId, String bomComponentId, String configId) {
		// Assigns one configuration to one component; the user comes from ContextUtil.
		insertRow("SFPL_MFG_BOM_COMP_CONFIG", "BOM_ID, BOM_COMP_ID, CONFIG_ID, UPDT_USERID, LAST_ACTION", bomId, bomComponentId, configId, ContextUtil.getUsername(), "INSERTED");
	}

	@Override
	public void insertMBOMToolConfiguration(String bomId, String bomComponentToolId, String configId) {
		// This is the tool equivalent, keyed by BOM_COMP_TOOL_ID.
		insertRow("SFPL_MFG_BOM_TOOL_CONFIG", "BOM_ID, BOM_COMP_TOOL_ID, CONFIG_ID, UPDT_USERID, LAST_ACTION", bomId, bomComponentToolId, configId, ContextUtil.getUsername(), "INSERTED");
	}

	@Override
	public void insertMBOMDocumentConfiguration(String bomId, String objectId, String configId) {
		// This is the document equivalent, keyed by OBJECT_ID.
		insertRow("SFPL_MFG_BOM_MM_OBJECT_CONFIG", "BOM_ID, OBJECT_ID, CONFIG_ID, UPDT_USERID, LAST_ACTION", bomId, objectId, configId, ContextUtil.getUsername(), "INSERTED");
	}

	@Override
	public boolean isBOMComponentConfigExist(String bomId, String componentId, String configId) {
		// All three ids must match.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_CONFIG WHERE BOM_ID = ? AND BOM_COMP_ID = ? AND CONFIG_ID = ? ", params(bomId, componentId, configId));
	}

	@Override
	public boolean isBOMToolConfigExist(String bomId, String newBomComponentToolId, String configId) {
		// All three ids must match.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_TOOL_CONFIG WHERE BOM_ID = ? AND BOM_COMP_TOOL_ID = ? AND CONFIG_ID = ? ", params(bomId, newBomComponentToolId, configId));
	}

	@Override
	public boolean isBOMDocumentConfigExist(String bomId, String fromObjectId, String configId) {
		// All three ids must match.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG WHERE BOM_ID = ? AND OBJECT_ID = ? AND CONFIG_ID = ? ", params(bomId, fromObjectId, configId));
	}

	@Override
	public int deleteMBOMConfig(String bomId, String bomCompId, String configId) {
		// Removes one configuration of one component.
		return delete("DELETE FROM SFPL_MFG_BOM_COMP_CONFIG WHERE BOM_ID = ? AND BOM_COMP_ID = ? AND CONFIG_ID = ? ",
				params(bomId, bomCompId, configId));
	}

	@Override
	public List selectMBOMConfig(String frombomId, String fromBomCompId) {
		// Returns only the CONFIG_ID column, sorted.
		return queryForList("SELECT CONFIG_ID FROM SFPL_MFG_BOM_COMP_CONFIG WHERE BOM_ID = ? AND BOM_COMP_ID = ? ORDER BY CONFIG_ID ", params(frombomId, fromBomCompId));
	}

	@Override
	public List selectMBOMToolConfig(String frombomId, String fromBomCompToolId) {
		// Returns only the CONFIG_ID column, sorted.
		return queryForList("SELECT CONFIG_ID FROM SFPL_MFG_BOM_TOOL_CONFIG WHERE BOM_ID = ? AND BOM_COMP_TOOL_ID = ? ORDER BY CONFIG_ID ", params(frombomId, fromBomCompToolId));
	}

	@Override
	public List selectMBOMDocumentConfig(String fromBomId, String fromObjectId) {
		// Returns only the CONFIG_ID column, sorted.
		return queryForList("SELECT CONFIG_ID FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG WHERE BOM_ID = ? AND OBJECT_ID = ? ORDER BY CONFIG_ID ", params(fromBomId, fromObjectId));
	}

	/**
	 * The line of the BOM with the number; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectBomLineId(String bomLineNo, String bomId) {
		// Looks the line up by number within the BOM and returns its id and description.
		return queryForMap("SELECT BOM_LINE_ID, LINE_DESC FROM SFPL_MFG_BOM_REV_LINE_NO WHERE LINE_NO = ? AND BOM_ID = ? ", params(bomLineNo, bomId));
	}

	/**
	 * The line of the imported BOM with the number; throws EmptyResultDataAccessException when there
	 * is none.
	 */
	@Override
	public Map<String, Object> selectExternalBomLineId(String lineNo, String externalBomId) {
		// Uses the imported copy's line table, so the id returned belongs to the copy.
		return queryForMap("SELECT BOM_LINE_ID FROM SFPL_MFG_BOM_REV_LINE_NO_ORIG WHERE LINE_NO = ? AND BOM_ID = ? ", params(lineNo, externalBomId));
	}

	/**
	 * The BOM revisions of the part (by number and revision) of the type and subtype, limited to the
	 * location and program when linking by them is on ("Y"); the caller's filter applies to the
	 * result columns.
	 */
	@Override
	public List selectMbomRev(String partNo, String partChg, String bomType, String bomSubtype, String locationId,
			String whereClause, String program, String locationLink, String programLink) {
		// The part is found by number and change. The optional conditions below add markers inside
		// the derived table before it is closed.
		StringBuffer sql = new StringBuffer("SELECT Z.* FROM (SELECT B.*, M.PART_NO, M.PART_CHG FROM SFPL_MFG_BOM_REV B, "
				+ "SFPL_ITEM_DESC_MASTER_ALL M WHERE M.PART_NO = ? AND M.PART_CHG = ? AND B.ITEM_ID = M.ITEM_ID AND B.BOM_TYPE = ? ");
		// The values list follows the marker order: part number, change, type, then each optional
		// value in the order its condition is appended.
		List<Object> values = new ArrayList<Object>();
		values.add(partNo);
		values.add(partChg);
		values.add(bomType);
		// The subtype filter applies only when a subtype is given.
		if (StringUtils.isNotEmpty(bomSubtype)) {
			sql.append("AND B.BOM_SUBTYPE = ? ");
			values.add(bomSubtype);
		}
		// When location linking is on, 'N/A' on both sides makes a null location match only BOMs
		// with a null location.
		if ("Y".equalsIgnoreCase(locationLink)) {
			sql.append("AND COALESCE(B.LOCATION_ID, 'N/A') = COALESCE(?, 'N/A') ");
			values.add(locationId);
		}
		// Program linking follows the same null rule as location linking.
		if ("Y".equalsIgnoreCase(programLink)) {
			sql.append("AND COALESCE(B.PROGRAM, 'N/A') = COALESCE(?, 'N/A') ");
			values.add(program);
		}
		// Closing the derived table here lets the caller's filter refer to the part columns as Z
		// columns.
		sql.append(") Z ");
		if (StringUtils.isNotEmpty(whereClause)) {
			sql.append("WHERE ").append(whereClause).append(" ");
		}
		// The newest revision comes first.
		return queryForList(sql.append("ORDER BY Z.MBOM_REV_DATE DESC ").toString(), params(values));
	}

	/**
	 * The lines of the two BOMs with their components and reference designators, for comparing them.
	 */
	@Override
	public List selectCompareBOMDetails(String fromBOMId, String toBOMId) {
		// The same query runs for each BOM and UNION joins the results. The left joins keep lines
		// without components and components without designators. ORDER BY 1, 5, 16 sorts by
		// LINE_NO, PART_NO and REF_DES by their position, and a component with several designators
		// gives one row each.
		String sql = "SELECT L.LINE_NO, L.BOM_LINE_ID, L.STD_ITEM_ID, S.PART_NO AS STD_PART, M.PART_NO, M.PART_CHG, M.PART_TITLE, C.ITEM_ID, "
				+ "C.BOM_COMP_ID, C.UNIT_TYPE AS EFFECTIVITY_TYPE, C.QTY, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, R.REF_DES "
				+ "FROM SFPL_MFG_BOM_REV_LINE_NO L LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL S ON S.ITEM_ID = L.STD_ITEM_ID "
				+ "LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON C.BOM_ID = L.BOM_ID AND C.BOM_LINE_ID = L.BOM_LINE_ID "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = C.ITEM_ID LEFT OUTER JOIN SFPL_MFG_BOM_COMP_REF_DES R "
				+ "ON R.BOM_ID = C.BOM_ID AND R.BOM_COMP_ID = C.BOM_COMP_ID WHERE L.BOM_ID = ? " + "UNION " + "SELECT L.LINE_NO, L.BOM_LINE_ID, L.STD_ITEM_ID, S.PART_NO AS STD_PART, M.PART_NO, M.PART_CHG, M.PART_TITLE, C.ITEM_ID, "
				+ "C.BOM_COMP_ID, C.UNIT_TYPE AS EFFECTIVITY_TYPE, C.QTY, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, R.REF_DES "
				+ "FROM SFPL_MFG_BOM_REV_LINE_NO L LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL S ON S.ITEM_ID = L.STD_ITEM_ID "
				+ "LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON C.BOM_ID = L.BOM_ID AND C.BOM_LINE_ID = L.BOM_LINE_ID "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = C.ITEM_ID LEFT OUTER JOIN SFPL_MFG_BOM_COMP_REF_DES R "
				+ "ON R.BOM_ID = C.BOM_ID AND R.BOM_COMP_ID = C.BOM_COMP_ID WHERE L.BOM_ID = ? "
				+ "ORDER BY 1, 5, 16 ";
		// The first BOM binds to the first half of the union and the second to the second half.
		return queryForList(sql, params(fromBOMId, toBOMId));
	}

	/**
	 * Whether the BOM has a line with the number, standard part, part and reference designator.
	 */
	@Override
	public boolean isBOMDetailsExists(String fromBOMId, String lineNo, String stdPart, String partNo, String partRev,
			String title, String refDes) {
		// The BOM's line detail is rebuilt and matched on six columns, with ' ' standing in for
		// null on both sides so empty values match. Quantity and effectivity are not compared.
		String sql = "SELECT 1 FROM (" + "SELECT L.LINE_NO, L.BOM_LINE_ID, L.STD_ITEM_ID, S.PART_NO AS STD_PART, M.PART_NO, M.PART_CHG, M.PART_TITLE, C.ITEM_ID, "
				+ "C.BOM_COMP_ID, C.UNIT_TYPE AS EFFECTIVITY_TYPE, C.QTY, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE, R.REF_DES "
				+ "FROM SFPL_MFG_BOM_REV_LINE_NO L LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL S ON S.ITEM_ID = L.STD_ITEM_ID "
				+ "LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON C.BOM_ID = L.BOM_ID AND C.BOM_LINE_ID = L.BOM_LINE_ID "
				+ "LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M ON M.ITEM_ID = C.ITEM_ID LEFT OUTER JOIN SFPL_MFG_BOM_COMP_REF_DES R "
				+ "ON R.BOM_ID = C.BOM_ID AND R.BOM_COMP_ID = C.BOM_COMP_ID WHERE L.BOM_ID = ? " + ") X WHERE COALESCE(X.LINE_NO, ' ') = COALESCE(?, ' ') "
				+ "AND COALESCE(X.STD_PART, ' ') = COALESCE(?, ' ') AND COALESCE(X.PART_NO, ' ') = COALESCE(?, ' ') "
				+ "AND COALESCE(X.PART_CHG, ' ') = COALESCE(?, ' ') AND COALESCE(X.PART_TITLE, ' ') = COALESCE(?, ' ') "
				+ "AND COALESCE(X.REF_DES, ' ') = COALESCE(?, ' ') ";
		// Binds the BOM id, then the six values in the order of the comparisons.
		return exists(sql, params(fromBOMId, lineNo, stdPart, partNo, partRev, title, refDes));
	}

	/**
	 * A line of a BOM with its first component; throws EmptyResultDataAccessException when the line
	 * does not exist.
	 */
	@Override
	public Map<String, Object> selectBOMRevLineDetails(String bomId, String bomLineId) {
		// The left join keeps a line without components, which returns one row with the component
		// columns null. Sorting by BOM_COMP_ID and then ROWNUM = 1 picks the lowest component id.
		String sql = "SELECT * FROM (SELECT L.LINE_NO, L.LINE_DESC, L.STD_ITEM_ID, C.ITEM_ID, C.BOM_COMP_ID, C.QTY, C.UNIT_TYPE AS "
				+ "EFFECTIVITY_TYPE, C.EFF_FROM, C.EFF_THRU, C.EFF_FROM_DATE, C.EFF_THRU_DATE FROM SFPL_MFG_BOM_REV_LINE_NO L "
				+ "LEFT OUTER JOIN SFPL_MFG_BOM_COMP C ON C.BOM_ID = L.BOM_ID AND C.BOM_LINE_ID = L.BOM_LINE_ID WHERE L.BOM_ID = ? "
				+ "AND L.BOM_LINE_ID = ? ORDER BY C.BOM_COMP_ID) WHERE ROWNUM = 1 ";
		return queryForMap(sql, params(bomId, bomLineId));
	}

	/**
	 * A reference designator of a component of a BOM line; throws EmptyResultDataAccessException
	 * when it does not exist.
	 */
	@Override
	public Map<String, Object> selectBomCompRefDetails(String bomId, String bomCompId, String bomLineId,
			String refDes) {
		// The component must be on the given line as well as belong to the BOM, so the right id
		// with the wrong line finds nothing.
		String sql = "SELECT R.REF_DES, R.REF_DES_QTY, R.REF_DES_PREF_RANK FROM SFPL_MFG_BOM_COMP_REF_DES R, SFPL_MFG_BOM_COMP C "
				+ "WHERE R.BOM_ID = ? AND R.BOM_COMP_ID = ? AND C.BOM_ID = R.BOM_ID AND C.BOM_COMP_ID = R.BOM_COMP_ID AND C.BOM_LINE_ID = ? "
				+ "AND R.REF_DES = ? ";
		return queryForMap(sql, params(bomId, bomCompId, bomLineId, refDes));
	}

	/**
	 * The components of the part on the BOM line (with the reference designator, when given).
	 */
	@Override
	public List selectBomCompId(String bomId, String bomLineId, String itemId, String refDes) {
		// The part must be on the given line of the BOM.
		String sql = "SELECT C.BOM_COMP_ID, C.UNIT_TYPE AS EFFECTIVITY_TYPE, C.BOM_LINE_ID, C.ITEM_ID FROM SFPL_MFG_BOM_COMP C WHERE C.BOM_ID = ? "
				+ "AND C.BOM_LINE_ID = ? AND C.ITEM_ID = ? ";
		// With a designator, the EXISTS clause keeps only components that carry it, and its value
		// is bound last.
		if (StringUtils.isNotEmpty(refDes)) {
			sql += "AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_COMP_REF_DES R WHERE R.BOM_ID = C.BOM_ID AND R.BOM_COMP_ID = C.BOM_COMP_ID "
					+ "AND R.REF_DES = ?) ";
			return queryForList(sql, params(bomId, bomLineId, itemId, refDes));
		}
		return queryForList(sql, params(bomId, bomLineId, itemId));
	}

	/**
	 * The number of BOMs that can build the plan update: of its part and BOM type, at its location
	 * and program when linking by them is on ("Y").
	 */
	@Override
	public int selectBomForPlan(String planId, Number planUpdateNumber, String locationLink, String programLink) {
		// The link flags are bound as values. "? <> 'Y' OR" switches each filter off unless the
		// flag is exactly "Y", so lowercase "y" does not turn linking on here. Only BOMs of type
		// MBOM are counted.
		String sql = "SELECT COUNT(*) FROM SFPL_MFG_BOM_REV B, SFPL_PLAN_DESC P WHERE P.PLAN_ID = ? AND P.PLAN_UPDT_NO = ? "
				+ "AND B.ITEM_ID = P.ITEM_ID AND B.BOM_TYPE = 'MBOM' AND (? <> 'Y' OR COALESCE(B.LOCATION_ID, 'N/A') = "
				+ "COALESCE(P.PLND_LOCATION_ID, 'N/A')) AND (? <> 'Y' OR COALESCE(B.PROGRAM, 'N/A') = COALESCE(P.PROGRAM, 'N/A')) ";
		// defaultString turns null into "", so "? <> 'Y'" is true and the filter is off. A null
		// bound there would leave the OR with only the match condition, which would turn the
		// filter on.
		return queryForInt(sql, params(planId, planUpdateNumber, StringUtils.defaultString(locationLink),
				StringUtils.defaultString(programLink)));
	}

	/**
	 * Points the components of other BOMs that use the part (at the location, subtype, type and
	 * program of its prior BOM) at the matching BOM.
	 */
	@Override
	public void relinkLatestCompBomId(String priorItemId, String priorLocationId, String priorBOMSubtype,
			String matchingBomId, String oldBomId, String priorBOMType, String priorProgram) {
		// When the old BOM id is null, "? IS NULL" is true and every component of the part at that
		// location and program is relinked. Otherwise only components pointing at the old BOM are
		// relinked. The NOT EXISTS skips components whose current latest BOM has another type or
		// subtype.
		String sql = "UPDATE SFPL_MFG_BOM_COMP SET LATEST_COMP_BOM_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ITEM_ID = ? AND COALESCE(LOCATION_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(PROGRAM, 'N/A') = COALESCE(?, 'N/A') AND (? IS NULL OR LATEST_COMP_BOM_ID = ?) "
				+ "AND NOT EXISTS (SELECT 1 FROM SFPL_MFG_BOM_REV R WHERE R.BOM_ID = SFPL_MFG_BOM_COMP.LATEST_COMP_BOM_ID "
				+ "AND (COALESCE(R.BOM_TYPE, 'N/A') <> COALESCE(?, 'N/A') OR COALESCE(R.BOM_SUBTYPE, 'N/A') <> COALESCE(?, 'N/A'))) ";
		// oldBomId is bound twice, once for the IS NULL test and once for the equality. The row
		// count is not returned.
		update(sql, params(matchingBomId, ContextUtil.getUsername(), "UPDATED", priorItemId, priorLocationId, priorProgram, oldBomId,
				oldBomId, priorBOMType, priorBOMSubtype));
	}

	/**
	 * Points the components of the part in the BOM of the parent part at its latest BOM.
	 */
	@Override
	public void resetChildBom(String itemId, String latestComBomId, String bomId, String parentItemId) {
		// All four keys must match. The new latest BOM id is written as given, and may be null.
		String sql = "UPDATE SFPL_MFG_BOM_COMP SET LATEST_COMP_BOM_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE ITEM_ID = ? AND BOM_ID = ? AND PARENT_ITEM_ID = ? ";
		update(sql, params(latestComBomId, ContextUtil.getUsername(), "UPDATED", itemId, bomId, parentItemId));
	}

	/**
	 * Whether every BOM the components of the BOM point at is complete.
	 */
	@Override
	public boolean isChildBomComplete(String bomId) {
		// A component counts only when it points at an existing BOM whose status is not COMPLETE.
		// A null status fails "<>" and therefore passes. A BOM with no such components gives true.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B WHERE C.BOM_ID = ? AND B.BOM_ID = C.LATEST_COMP_BOM_ID "
				+ "AND B.MFG_BOM_STATUS <> ? ";
		// The existence check is negated, so true means no pointed-at BOM is incomplete.
		return !exists(sql, params(bomId, "COMPLETE"));
	}

	/**
	 * Whether a BOM of the part is not complete.
	 */
	@Override
	public boolean checkBomOnItemNotComplete(String itemId) {
		// Statuses COMPLETE and CANCEL are excluded. A null status is excluded as well, because
		// NOT IN is never true for null.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE ITEM_ID = ? AND MFG_BOM_STATUS NOT IN (?, ?) ", params(itemId, "COMPLETE", "CANCEL"));
	}

	/**
	 * Whether a plan revision (the one given, or any) built to the BOM is in a status that allows
	 * the edit mode.
	 */
	@Override
	public boolean selectIsMBomExistsInPlanView(String bomId, String editMode, String planId, Number planVer,
			Number planRev, Number planAlt) {
		// The plan revision's status, document type, plan type and work flow must have an entry
		// for the edit mode. Both sides are compared upper-cased.
		StringBuffer sql = new StringBuffer("SELECT 1 FROM SFPL_PLAN_V P, SFFND_EDITMODE_STATUS E WHERE P.BOM_ID = ? AND E.STATUS = P.REV_STATUS "
				+ "AND E.DOC_TYPE = P.DOC_TYPE AND E.DOC_SUB_TYPE = P.PLAN_TYPE AND E.WORK_FLOW = P.WORK_FLOW AND UPPER(E.EDIT_MODE) = ? ");
		List<Object> values = new ArrayList<Object>();
		values.add(bomId);
		// upperCase matches the UPPER on the column, so "edit" and "EDIT" behave the same. A null
		// edit mode stays null and matches nothing.
		values.add(StringUtils.upperCase(editMode));
		// Without a plan id, any plan revision of the BOM can satisfy the check; with one, all
		// four revision keys are bound.
		if (StringUtils.isNotEmpty(planId)) {
			sql.append("AND P.PLAN_ID = ? AND P.PLAN_VERSION = ? AND P.PLAN_REVISION = ? AND P.PLAN_ALTERATIONS = ? ");
			values.add(planId);
			values.add(planVer);
			values.add(planRev);
			values.add(planAlt);
		}
		// The values list already follows the marker order.
		return exists(sql.toString(), params(values));
	}

	@Override
	public List selectPlanInfoByBOMId(String bomId) {
		// Selects every plan revision in the view that holds the BOM id.
		String sql = "SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, PLAN_UPDT_NO, REV_STATUS FROM SFPL_PLAN_V WHERE BOM_ID = ? ";
		return queryForList(sql, params(bomId));
	}

	/**
	 * Deletes the component, tool and document transformations and the alternate transformations of a
	 * BOM.
	 */
	@Override
	public void deleteAllMBomTransformations(String bomId) {
		// Alternate transformations are deleted before the component transformations; each
		// statement filters by the BOM id alone.
		delete("DELETE FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE BOM_ID = ? ", params(bomId));
		delete("DELETE FROM SFPL_MFG_BOM_TRANSFORMATION WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * Deletes the reference designator and configuration transformations of a BOM.
	 */
	@Override
	public void deleteAllConfigTransformations(String bomId) {
		// Designator and configuration transformations are deleted; the component transformations
		// are kept.
		delete("DELETE FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE BOM_ID = ? ", params(bomId));
		delete("DELETE FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * Deletes the imported copy of a BOM.
	 */
	@Override
	public void deleteImportedBom(String bomId) {
		// The tables are cleared in list order: designators, configurations and alternates before
		// the components they belong to, and lines and the revision row last.
		String[] tables = { "SFPL_MFG_BOM_COMP_REF_DES_ORIG", "SFPL_MFG_BOM_COMP_CONFIG_ORIG", "SFPL_MFG_BOM_COMP_ALT_XRF_ORIG",
				"SFPL_MFG_BOM_COMP_ORIG", "SFPL_MFG_BOM_TOOL_ORIG", "SFPL_MFG_BOM_MM_OBJECT_ORIG", "SFPL_MFG_BOM_REV_LINE_NO_ORIG",
				"SFPL_MFG_BOM_REV_ORIG" };
		for (String table : tables) {
			// Each table gets its own statement with the same BOM id.
			delete("DELETE FROM " + table + " WHERE BOM_ID = ? ", params(bomId));
		}
	}

	/**
	 * Deletes the components, tools and documents of a BOM (with their reference designators,
	 * alternates and configurations).
	 */
	@Override
	public void deleteTransformedBomComps(String bomId) {
		// Detail rows go before their component, tool or document, in list order. Lines, the
		// revision row and the transformations stay.
		String[] tables = { "SFPL_MFG_BOM_COMP_REF_DES", "SFPL_MFG_BOM_COMP_CONFIG", "SFPL_MFG_BOM_COMP_ALT_XREF", "SFPL_MFG_BOM_COMP",
				"SFPL_MFG_BOM_TOOL_CONFIG", "SFPL_MFG_BOM_TOOL", "SFPL_MFG_BOM_MM_OBJECT_CONFIG", "SFPL_MFG_BOM_MM_OBJECT" };
		for (String table : tables) {
			delete("DELETE FROM " + table + " WHERE BOM_ID = ? ", params(bomId));
		}
	}

	/**
	 * Whether another revision was created from the BOM.
	 */
	@Override
	public boolean isBomRevisioned(String bomId) {
		// True when some revision names this BOM as its source.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE CREATED_FROM_BOM_ID = ? ", params(bomId));
	}

	@Override
	public boolean isMbomCreatedByEbom(String bomId) {
		// True only when the BOM exists and records an engineering BOM id.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? AND CREATED_FROM_EBOM_ID IS NOT NULL ", params(bomId));
	}

	/**
	 * Sets the part and BOM of a plan update.
	 */
	@Override
	public int updatePlanInformation(String itemNo, String itemRev, String itemId, String bomId, String bomNumber,
			String bomRev, String planId, Number planUpdateNo, String userName, String explicitLinkFlag,
			String locationId, String program) {
		// Both PLAN_ID and PLAN_UPDT_NO must match, so only one plan update changes.
		return updateRow("SFPL_PLAN_DESC", "PART_NO = ?, PART_CHG = ?, ITEM_ID = ?, BOM_ID = ?, BOM_NO = ?, MFG_BOM_CHG = ?, UPDT_USERID = ?, "
				+ "EXPLICIT_BOM_LINK_FLAG = ?, PLND_LOCATION_ID = ?, PROGRAM = ?, LAST_ACTION = ?", "PLAN_ID = ? AND PLAN_UPDT_NO = ?", itemNo,
				itemRev, itemId, bomId, bomNumber, bomRev, userName, explicitLinkFlag, locationId, program, "UPDATED", planId, planUpdateNo);
	}

	/**
	 * The active task of a plan revision; throws EmptyResultDataAccessException when it has none.
	 */
	@Override
	public Map<String, Object> selectCurrentPlanTaskInfo(String planId, Number planVer, Number planRev,
			Number planAlt) {
		// Tasks are sorted by TIME_STAMP descending, so ROWNUM = 1 keeps the most recently stamped
		// task.
		String sql = "SELECT * FROM (SELECT T.TASK_ID, T.QUEUE_TYPE, T.TASK_TYPE FROM SFFND_TASK T, SFFND_PLG_TASK P WHERE P.PLAN_ID = ? "
				+ "AND P.PLAN_VERSION = ? AND P.PLAN_REVISION = ? AND P.PLAN_ALTERATIONS = ? AND T.TASK_ID = P.TASK_ID ORDER BY T.TIME_STAMP DESC) "
				+ "WHERE ROWNUM = 1 ";
		return queryForMap(sql, params(planId, planVer, planRev, planAlt));
	}

	@Override
	public int updateBomBuildPart(String newItemId, String userName, String oldBomId) {
		// Only the revision's ITEM_ID changes; the components' PARENT_ITEM_ID is set by the next
		// method.
		return updateRow("SFPL_MFG_BOM_REV", "ITEM_ID = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ?", newItemId, userName, "UPDATED", oldBomId);
	}

	@Override
	public int updateParentItemIdForComponents(String newItemId, String userName, String oldBomId) {
		// Sets PARENT_ITEM_ID on every component of the BOM.
		return updateRow("SFPL_MFG_BOM_COMP", "PARENT_ITEM_ID = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ?", newItemId, userName,
				"UPDATED", oldBomId);
	}

	@Override
	public boolean selectBomHasRelatedTool(String bomId) {
		// True when the BOM has any tool row.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_TOOL WHERE BOM_ID = ? ", params(bomId));
	}

	@Override
	public int updateBomCompLineNo(String bomId, String newBomLineId, String bomCompId) {
		// Moves a component to another line id without checking that the line exists.
		return updateRow("SFPL_MFG_BOM_COMP", "BOM_LINE_ID = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ? AND BOM_COMP_ID = ?",
				newBomLineId, ContextUtil.getUsername(), "UPDATED", bomId, bomCompId);
	}

	@Override
	public int updateBomToolLineNo(String bomId, String newBomLineId, String bomComponentToolId) {
		// Moves a tool to another line id.
		return updateRow("SFPL_MFG_BOM_TOOL", "BOM_LINE_ID = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ? AND BOM_COMP_TOOL_ID = ?",
				newBomLineId, ContextUtil.getUsername(), "UPDATED", bomId, bomComponentToolId);
	}

	@Override
	public int updateBomDocumentLineNo(String bomId, String newBomLineId, String objectId) {
		// Moves a document link to another line id.
		return updateRow("SFPL_MFG_BOM_MM_OBJECT", "BOM_LINE_ID = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ? AND OBJECT_ID = ?",
				newBomLineId, ContextUtil.getUsername(), "UPDATED", bomId, objectId);
	}

	@Override
	public int deleteAllConfigForComp(String bomComponentId, String bomId) {
		// Removes every configuration of the component.
		return delete("DELETE FROM SFPL_MFG_BOM_COMP_CONFIG WHERE BOM_COMP_ID = ? AND BOM_ID = ? ", params(bomComponentId, bomId));
	}

	/**
	 * The work flows defined for a BOM type and subtype.
	 */
	@Override
	public List selectBomWorkFlows(String fromBomType, String fromBomSubType) {
		// Obsolete definitions are left out, and the work flows are sorted by name.
		String sql = "SELECT WORK_FLOW FROM SFFND_DOC_TYPE_DEF WHERE DOC_TYPE = ? AND DOC_SUB_TYPE = ? AND COALESCE(OBSOLETE_RECORD_FLAG, 'N') = 'N' "
				+ "ORDER BY WORK_FLOW ";
		return queryForList(sql, params(fromBomType, fromBomSubType));
	}

	/**
	 * Whether a BOM a component of the BOM points at is not complete.
	 */
	@Override
	public boolean selectIncompleteBomCount(String bomId) {
		// This is the same query as isChildBomComplete, not negated, so the two methods always
		// return opposite values for the same BOM.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_COMP C, SFPL_MFG_BOM_REV B WHERE C.BOM_ID = ? AND B.BOM_ID = C.LATEST_COMP_BOM_ID "
				+ "AND B.MFG_BOM_STATUS <> ? ";
		return exists(sql, params(bomId, "COMPLETE"));
	}

	/**
	 * Deletes the configurations of a tool (only the one given, when one is).
	 */
	@Override
	public int deleteToolConfig(String bomId, String bomComponentToolId, String configId) {
		// With a configuration id only that configuration is removed; with an empty one, every
		// configuration of the tool is.
		if (StringUtils.isNotEmpty(configId)) {
			return delete("DELETE FROM SFPL_MFG_BOM_TOOL_CONFIG WHERE BOM_ID = ? AND BOM_COMP_TOOL_ID = ? AND CONFIG_ID = ? ",
					params(bomId, bomComponentToolId, configId));
		}
		return delete("DELETE FROM SFPL_MFG_BOM_TOOL_CONFIG WHERE BOM_ID = ? AND BOM_COMP_TOOL_ID = ? ", params(bomId, bomComponentToolId));
	}

	/**
	 * Deletes the configurations of a document (only the one given, when one is).
	 */
	@Override
	public int deleteDocumentConfig(String bomId, String objectId, String configId) {
		// Follows the same rule for documents.
		if (StringUtils.isNotEmpty(configId)) {
			return delete("DELETE FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG WHERE BOM_ID = ? AND OBJECT_ID = ? AND CONFIG_ID = ? ",
					params(bomId, objectId, configId));
		}
		return delete("DELETE FROM SFPL_MFG_BOM_MM_OBJECT_CONFIG WHERE BOM_ID = ? AND OBJECT_ID = ? ", params(bomId, objectId));
	}

	/**
	 * The BOM lines of one component type authored in the operation of the plan update; the caller's
	 * filter applies to the result columns.
	 */
	@Override
	public List selectLineNoForLineView(String planId, Number planUpdtNumber, String operNo, String componentType,
			String whereClause) {
		// Step lines of the operation number are taken from every step revision in the plan
		// update. DISTINCT removes lines authored in more than one step.
		String sql = "SELECT DISTINCT L.BOM_LINE_NO, L.BOM_LINE_ID, L.COMPONENT_TYPE, L.BOM_ID FROM SFPL_STEP_BOM_LINES L, SFPL_STEP_REV R "
				+ "WHERE R.PLAN_ID = ? AND R.PLAN_UPDT_NO = ? AND R.OPER_NO = ? AND L.PLAN_ID = R.PLAN_ID AND L.OPER_KEY = R.OPER_KEY "
				+ "AND L.STEP_KEY = R.STEP_KEY AND L.STEP_UPDT_NO = R.STEP_UPDT_NO AND L.COMPONENT_TYPE = ? ";
		// Only with a filter is the query wrapped, so the filter can use the column names above.
		// The markers stay inside, so the bound values are the same either way.
		if (StringUtils.isNotEmpty(whereClause)) {
			sql = "SELECT Z.* FROM (" + sql + ") Z WHERE " + whereClause;
		}
		return queryForList(sql, params(planId, planUpdtNumber, operNo, componentType));
	}

	/**
	 * The steps of plan revisions that authored the line of the BOM for a component type.
	 */
	@Override
	public List selectPlanForLine(String bomId, String bomLineId, String componentType) {
		// The left join to the operation description keeps steps whose operation row is absent,
		// leaving the two flags null.
		String sql = "SELECT DISTINCT R.PLAN_ID, R.PLAN_VERSION, R.PLAN_REVISION, R.PLAN_ALTERATIONS, R.PLAN_UPDT_NO, R.OPER_NO, R.OPER_KEY, "
				+ "R.OPER_UPDT_NO, R.STEP_NO, R.STEP_KEY, R.STEP_UPDT_NO, L.PART_ACTION, L.REF_ID, L.BLOCK_ID, D.ORIENTATION_FLAG, "
				+ "D.CROSS_ORDER_FLAG FROM SFPL_STEP_BOM_LINES L JOIN SFPL_STEP_REV R ON R.PLAN_ID = L.PLAN_ID AND R.OPER_KEY = L.OPER_KEY "
				+ "AND R.STEP_KEY = L.STEP_KEY AND R.STEP_UPDT_NO = L.STEP_UPDT_NO LEFT OUTER JOIN SFPL_OPERATION_DESC D "
				+ "ON D.PLAN_ID = R.PLAN_ID AND D.OPER_KEY = R.OPER_KEY AND D.OPER_UPDT_NO = R.OPER_UPDT_NO WHERE L.BOM_ID = ? "
				+ "AND L.BOM_LINE_ID = ? AND L.COMPONENT_TYPE = ? ";
		return queryForList(sql, params(bomId, bomLineId, componentType));
	}

	/**
	 * The latest BOM of the part of the type, with the part; null when there is none.
	 */
	@Override
	public Map<String, Object> selectLastAuthoringBOMInfo(String itemId, String bomType) {
		// The revision with the latest MBOM_REV_DATE comes first, and firstRow keeps it.
		String sql = "SELECT B.BOM_ID, B.BOM_NO, B.MFG_BOM_CHG, B.MFG_BOM_STATUS, M.PART_NO, M.PART_CHG, M.ITEM_ID, M.ITEM_TYPE "
				+ "FROM SFPL_MFG_BOM_REV B, SFPL_ITEM_DESC_MASTER_ALL M WHERE B.ITEM_ID = ? AND B.BOM_TYPE = ? AND M.ITEM_ID = B.ITEM_ID "
				+ "ORDER BY B.MBOM_REV_DATE DESC ";
		return firstRow(sql, params(itemId, bomType));
	}

	@Override
	public List selectMbomRevisionFromEbom(String ebomId) {
		// Returns every revision that records this engineering BOM id.
		return queryForList("SELECT * FROM SFPL_MFG_BOM_REV WHERE CREATED_FROM_EBOM_ID = ? ", params(ebomId));
	}

	/**
	 * Whether a component of the BOM has effectivity other than by date.
	 */
	@Override
	public boolean selectCompHavingNonDateEffExist(String bomId) {
		// A null UNIT_TYPE and 'DATE' both count as date-compatible; any other value makes this
		// true.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP C WHERE C.BOM_ID = ? AND C.UNIT_TYPE IS NOT NULL AND C.UNIT_TYPE <> 'DATE' ", params(bomId));
	}

	@Override
	public boolean bomNoExists(String bomNumber) {
		// True when any revision holds the number.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE BOM_NO = ? ", params(bomNumber));
	}

	@Override
	public boolean isCompWithNonDateEffExists(String latestCompBomId) {
		// This is the same test as the component check above, applied to whichever BOM id the
		// caller passes.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP C WHERE C.BOM_ID = ? AND C.UNIT_TYPE IS NOT NULL AND C.UNIT_TYPE <> 'DATE' ",
				params(latestCompBomId));
	}

	/**
	 * The BOM of the parent part whose phantom kit flag does not fit the effectivity of its
	 * components (a phantom kit with serial or lot effectivity); empty when none.
	 */
	@Override
	public Map<String, Object> isEffOkWithPhantomFlag(String parentItemId) {
		// Selects components under the parent part flagged 'Y' for phantom kit whose UNIT_TYPE is
		// set and is not 'DATE'. Example: a phantom component with UNIT_TYPE 'SERIAL' is returned,
		// while one with 'DATE' or null is not.
		String sql = "SELECT C.PARENT_ITEM_ID, C.BOM_ID, C.BOM_COMP_ID, C.UNIT_TYPE FROM SFPL_MFG_BOM_COMP C WHERE C.PARENT_ITEM_ID = ? "
				+ "AND C.PHANTOM_KIT_FLAG = 'Y' AND C.UNIT_TYPE IS NOT NULL AND C.UNIT_TYPE <> 'DATE' ";
		Map row = firstRow(sql, params(parentItemId));
		// Returns an empty map instead of null when nothing matches, so callers can test it with
		// isEmpty().
		return row != null ? row : new HashMap<String, Object>();
	}

	/**
	 * Adds an alternate part to a component of a BOM.
	 */
	@Override
	public void insertAlternatesOfComponent(String bomId, String bomComponentId, String altItemId, Number priority,
			String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2,
			String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5,
			String ucfMbomCompAltVch6, String ucfMbomCompAltVch7, String ucfMbomCompAltVch8,
			String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11,
			String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14,
			String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552,
			String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002,
			Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3,
			Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1,
			String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4,
			String ucfMbomCompAltFlag5, Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3,
			Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5) {
		// The column list must stay aligned with the values below. effectivityType is stored in
		// UNIT_TYPE.
		String columns = "BOM_ID, BOM_COMP_ID, ALT_ITEM_ID, PRIORITY, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, "
				+ "EFF_THRU_DATE, UCF_MBOM_COMP_ALT_VCH1, UCF_MBOM_COMP_ALT_VCH2, UCF_MBOM_COMP_ALT_VCH3, "
				+ "UCF_MBOM_COMP_ALT_VCH4, UCF_MBOM_COMP_ALT_VCH5, UCF_MBOM_COMP_ALT_VCH6, UCF_MBOM_COMP_ALT_VCH7, "
				+ "UCF_MBOM_COMP_ALT_VCH8, UCF_MBOM_COMP_ALT_VCH9, UCF_MBOM_COMP_ALT_VCH10, UCF_MBOM_COMP_ALT_VCH11, "
				+ "UCF_MBOM_COMP_ALT_VCH12, UCF_MBOM_COMP_ALT_VCH13, UCF_MBOM_COMP_ALT_VCH14, "
				+ "UCF_MBOM_COMP_ALT_VCH15, UCF_MBOM_COMP_ALT_VCH255_1, UCF_MBOM_COMP_ALT_VCH255_2, "
				+ "UCF_MBOM_COMP_ALT_VCH255_3, UCF_MBOM_COMP_ALT_VCH4000_1, UCF_MBOM_COMP_ALT_VCH4000_2, "
				+ "UCF_MBOM_COMP_ALT_NUM1, UCF_MBOM_COMP_ALT_NUM2, UCF_MBOM_COMP_ALT_NUM3, UCF_MBOM_COMP_ALT_NUM4, "
				+ "UCF_MBOM_COMP_ALT_NUM5, UCF_MBOM_COMP_ALT_FLAG1, UCF_MBOM_COMP_ALT_FLAG2, UCF_MBOM_COMP_ALT_FLAG3, "
				+ "UCF_MBOM_COMP_ALT_FLAG4, UCF_MBOM_COMP_ALT_FLAG5, UCF_MBOM_COMP_ALT_DATE1, "
				+ "UCF_MBOM_COMP_ALT_DATE2, UCF_MBOM_COMP_ALT_DATE3, UCF_MBOM_COMP_ALT_DATE4, "
				+ "UCF_MBOM_COMP_ALT_DATE5, UPDT_USERID, LAST_ACTION";
		// The ContextUtil user and "INSERTED" fill the last two columns.
		insertRow("SFPL_MFG_BOM_COMP_ALT_XREF", columns, bomId, bomComponentId, altItemId, priority, effectivityType, effectivityFrom, effectivityThru,
				effectivityFromDate, effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2,
				ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6,
				ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10,
				ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13, ucfMbomCompAltVch14,
				ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553,
				ucfMbomCompAltVch40001, ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2,
				ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1,
				ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5,
				ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3, ucfMbomCompAltDate4,
				ucfMbomCompAltDate5, ContextUtil.getUsername(), "INSERTED");
	}

	/**
	 * Updates an alternate part of a component of a BOM.
	 */
	@Override
	public int updateAlternatesOfComponent(String bomId, String bomComponentId, String altItemId, Number priority,
			String effectivityType, String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2,
			String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5,
			String ucfMbomCompAltVch6, String ucfMbomCompAltVch7, String ucfMbomCompAltVch8,
			String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11,
			String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14,
			String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552,
			String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002,
			Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3,
			Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1,
			String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4,
			String ucfMbomCompAltFlag5, Date ucfMbomCompAltDate1, Date ucfMbomCompAltDate2, Date ucfMbomCompAltDate3,
			Date ucfMbomCompAltDate4, Date ucfMbomCompAltDate5) {
		// ALT_ITEM_ID is part of the key, not of the SET list, so the alternate part itself cannot
		// be changed here.
		String set = "PRIORITY = ?, UNIT_TYPE = ?, EFF_FROM = ?, EFF_THRU = ?, EFF_FROM_DATE = ?, EFF_THRU_DATE = ?, "
				+ "UCF_MBOM_COMP_ALT_VCH1 = ?, UCF_MBOM_COMP_ALT_VCH2 = ?, UCF_MBOM_COMP_ALT_VCH3 = ?, "
				+ "UCF_MBOM_COMP_ALT_VCH4 = ?, UCF_MBOM_COMP_ALT_VCH5 = ?, UCF_MBOM_COMP_ALT_VCH6 = ?, "
				+ "UCF_MBOM_COMP_ALT_VCH7 = ?, UCF_MBOM_COMP_ALT_VCH8 = ?, UCF_MBOM_COMP_ALT_VCH9 = ?, "
				+ "UCF_MBOM_COMP_ALT_VCH10 = ?, UCF_MBOM_COMP_ALT_VCH11 = ?, UCF_MBOM_COMP_ALT_VCH12 = ?, "
				+ "UCF_MBOM_COMP_ALT_VCH13 = ?, UCF_MBOM_COMP_ALT_VCH14 = ?, UCF_MBOM_COMP_ALT_VCH15 = ?, "
				+ "UCF_MBOM_COMP_ALT_VCH255_1 = ?, UCF_MBOM_COMP_ALT_VCH255_2 = ?, UCF_MBOM_COMP_ALT_VCH255_3 = ?, "
				+ "UCF_MBOM_COMP_ALT_VCH4000_1 = ?, UCF_MBOM_COMP_ALT_VCH4000_2 = ?, UCF_MBOM_COMP_ALT_NUM1 = ?, "
				+ "UCF_MBOM_COMP_ALT_NUM2 = ?, UCF_MBOM_COMP_ALT_NUM3 = ?, UCF_MBOM_COMP_ALT_NUM4 = ?, "
				+ "UCF_MBOM_COMP_ALT_NUM5 = ?, UCF_MBOM_COMP_ALT_FLAG1 = ?, UCF_MBOM_COMP_ALT_FLAG2 = ?, "
				+ "UCF_MBOM_COMP_ALT_FLAG3 = ?, UCF_MBOM_COMP_ALT_FLAG4 = ?, UCF_MBOM_COMP_ALT_FLAG5 = ?, "
				+ "UCF_MBOM_COMP_ALT_DATE1 = ?, UCF_MBOM_COMP_ALT_DATE2 = ?, UCF_MBOM_COMP_ALT_DATE3 = ?, "
				+ "UCF_MBOM_COMP_ALT_DATE4 = ?, UCF_MBOM_COMP_ALT_DATE5 = ?, UPDT_USERID = ?, LAST_ACTION = ?";
		// The SET values come first, then BOM, component and alternate part for the condition.
		return updateRow("SFPL_MFG_BOM_COMP_ALT_XREF", set, "BOM_ID = ? AND BOM_COMP_ID = ? AND ALT_ITEM_ID = ?", priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
				effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3,
				ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6, ucfMbomCompAltVch7,
				ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11,
				ucfMbomCompAltVch12, ucfMbomCompAltVch13, ucfMbomCompAltVch14, ucfMbomCompAltVch15,
				ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001,
				ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3,
				ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1, ucfMbomCompAltFlag2,
				ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1,
				ucfMbomCompAltDate2, ucfMbomCompAltDate3, ucfMbomCompAltDate4, ucfMbomCompAltDate5,
				ContextUtil.getUsername(), "UPDATED", bomId, bomComponentId, altItemId);
	}

	/**
	 * The alternate parts of a component, with their numbers.
	 */
	@Override
	public List selectAlternatesOfComponents(String bomId, String bomComponentId) {
		// The inner join to the part master drops alternates without a part row. Rows are sorted
		// by PRIORITY.
		String sql = "SELECT A.*, M.PART_NO, M.PART_CHG, M.PART_TITLE FROM SFPL_MFG_BOM_COMP_ALT_XREF A, SFPL_ITEM_DESC_MASTER_ALL M "
				+ "WHERE A.BOM_ID = ? AND A.BOM_COMP_ID = ? AND M.ITEM_ID = A.ALT_ITEM_ID ORDER BY A.PRIORITY ";
		return queryForList(sql, params(bomId, bomComponentId));
	}

	@Override
	public List selectPartAndAlternateInformation(String bomId, Number inspectionOrderId, Number itemId,
			Number planId, String inspectorId) {
		// Fails on every call.
		throw notSupported("selectPartAndAlternateInformation");
	}

	/**
	 * Deletes the alternate parts of a component (only the one given, when one is).
	 */
	@Override
	public void deleteAlternatesOfComponents(String bomComponentId, String bomId, String altItemId) {
		// With an alternate part id only that alternate is removed; otherwise every alternate of
		// the component is.
		if (StringUtils.isNotEmpty(altItemId)) {
			delete("DELETE FROM SFPL_MFG_BOM_COMP_ALT_XREF WHERE BOM_COMP_ID = ? AND BOM_ID = ? AND ALT_ITEM_ID = ? ",
					params(bomComponentId, bomId, altItemId));
		} else {
			delete("DELETE FROM SFPL_MFG_BOM_COMP_ALT_XREF WHERE BOM_COMP_ID = ? AND BOM_ID = ? ", params(bomComponentId, bomId));
		}
	}

	/**
	 * The part with the number and revision; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map<String, Object> selectPartInfo(String alternatePartNumber, String alternatePartChange) {
		// queryForMap fails when no part, or more than one, matches.
		return queryForMap("SELECT ITEM_ID, STANDARD_PART_FLAG, OBSOLETE_RECORD_FLAG FROM SFPL_ITEM_DESC_MASTER_ALL WHERE PART_NO = ? AND PART_CHG = ? ",
				params(alternatePartNumber, alternatePartChange));
	}

	@Override
	public boolean isAltPartExistForComp(String bomId, String bomCompId, String altItemId) {
		// All three ids must match.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_ALT_XREF WHERE BOM_ID = ? AND BOM_COMP_ID = ? AND ALT_ITEM_ID = ? ",
				params(bomId, bomCompId, altItemId));
	}

	/**
	 * Copies an alternate part (or, with none given, all of them) of a component to a component of
	 * another BOM.
	 */
	@Override
	public void copyCompAlternates(String fromBomId, String fromBomCompId, String newBomId, String newBomCompId,
			String altItemId) {
		// Only these seven columns are copied. The user-defined columns of the source alternate
		// are left empty on the copy.
		String columns = "ALT_ITEM_ID, PRIORITY, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE";
		String sql = "INSERT INTO SFPL_MFG_BOM_COMP_ALT_XREF (BOM_ID, BOM_COMP_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "SELECT ?, ?, " + columns + ", ?, " + getTimestampFunction() + ", ? FROM SFPL_MFG_BOM_COMP_ALT_XREF WHERE BOM_ID = ? "
				+ "AND BOM_COMP_ID = ? ";
		// A given alternate part narrows the copy to that one; an empty value copies every
		// alternate of the source component.
		if (StringUtils.isNotEmpty(altItemId)) {
			insert(sql + "AND ALT_ITEM_ID = ? ", params(newBomId, newBomCompId, ContextUtil.getUsername(), "COPIED", fromBomId, fromBomCompId,
					altItemId));
		} else {
			insert(sql, params(newBomId, newBomCompId, ContextUtil.getUsername(), "COPIED", fromBomId, fromBomCompId));
		}
	}

	/**
	 * The alternate parts of a component of the BOM beside those of the imported component, with the
	 * transformation recorded for each; with differencesView "Y" only the differing ones.
	 */
	@Override
	public List selectAlternatesInformation(String bomId, String differencesView, String whereClause,
			String importedBomCompId, String transformedBomCompId) {
		// A row differs when one side is missing or the priorities differ, with a null priority
		// read as -1. Example: priorities 1 and 2 give 'Y', and two nulls give -1 = -1, so 'N'.
		String sql = "SELECT Z.* FROM (SELECT COALESCE(X.ALT_ITEM_ID, Y.ALT_ITEM_ID) AS ALT_ITEM_ID, M.PART_NO, M.PART_CHG, "
				+ "X.PRIORITY AS TRANSFORMED_PRIORITY, Y.PRIORITY AS IMPORTED_PRIORITY, T.ALT_TRANSFORMATION_ID, T.TRANSFORMATION_STATUS, "
				+ "T.NOTES, CASE WHEN X.ALT_ITEM_ID IS NULL OR Y.ALT_ITEM_ID IS NULL OR COALESCE(X.PRIORITY, -1) <> COALESCE(Y.PRIORITY, -1) "
				+ "THEN 'Y' ELSE 'N' END AS DIFFERENCE_FLAG FROM (SELECT ALT_ITEM_ID, PRIORITY FROM SFPL_MFG_BOM_COMP_ALT_XREF "
				+ "WHERE BOM_ID = ? AND BOM_COMP_ID = ?) X FULL OUTER JOIN (SELECT ALT_ITEM_ID, PRIORITY FROM SFPL_MFG_BOM_COMP_ALT_XRF_ORIG "
				+ "WHERE BOM_ID = ? AND BOM_COMP_ID = ?) Y ON X.ALT_ITEM_ID = Y.ALT_ITEM_ID LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M "
				+ "ON M.ITEM_ID = COALESCE(X.ALT_ITEM_ID, Y.ALT_ITEM_ID) LEFT OUTER JOIN SFPL_MFG_BOM_ALT_TRANSFORM T ON T.BOM_ID = ? "
				+ "AND T.ALT_ITEM_ID = COALESCE(X.ALT_ITEM_ID, Y.ALT_ITEM_ID) AND COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') = "
				+ "COALESCE(?, 'N/A') AND COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A')) Z WHERE 1 = 1 ";
		// Case is ignored, and null shows every row.
		if ("Y".equalsIgnoreCase(differencesView)) {
			sql += "AND Z.DIFFERENCE_FLAG = 'Y' ";
		}
		// The filter is wrapped in parentheses and may use the columns of Z.
		if (StringUtils.isNotEmpty(whereClause)) {
			sql += "AND (" + whereClause + ") ";
		}
		// The markers bind in order: BOM and transformed component for X, BOM and imported
		// component for Y, then BOM, transformed and imported component for T.
		return queryForList(sql, params(bomId, transformedBomCompId, bomId, importedBomCompId, bomId,
				transformedBomCompId, importedBomCompId));
	}

	/**
	 * Whether an alternate part transformation of the pair of components is unapproved.
	 */
	@Override
	public boolean anyUnapprovedDifferenceInAlternatePart(String bomId, String transformedBomCompId,
			String importedBomCompId) {
		// 'N/A' lets a null component argument match transformations with no component on that
		// side.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE BOM_ID = ? AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND TRANSFORMATION_STATUS = ? ";
		return exists(sql, params(bomId, transformedBomCompId, importedBomCompId, "UNAPPROVED"));
	}

	/**
	 * Whether an reference designator transformation of the pair of components is unapproved.
	 */
	@Override
	public boolean anyUnapprovedDifferenceInReferenceDesignator(String bomId, String transformedBomCompId,
			String importedBomCompId) {
		// Follows the same rule, applied to the designator transformation table.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE BOM_ID = ? AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND TRANSFORMATION_STATUS = ? ";
		return exists(sql, params(bomId, transformedBomCompId, importedBomCompId, "UNAPPROVED"));
	}

	/**
	 * Whether an configuration transformation of the pair of components is unapproved.
	 */
	@Override
	public boolean anyUnapprovedDifferenceInConfiguration(String bomId, String transformedBomCompId,
			String importedBomCompId) {
		// Follows the same rule, applied to the configuration transformation table.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE BOM_ID = ? AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND TRANSFORMATION_STATUS = ? ";
		return exists(sql, params(bomId, transformedBomCompId, importedBomCompId, "UNAPPROVED"));
	}

	/**
	 * Whether the alternate parts of the component differ from those of the imported component.
	 */
	@Override
	public boolean anyDifferenceInAlternatePart(String bomId, String transformedBomCompId, String importedBomCompId) {
		// Only presence is compared; a differing priority alone does not count here, unlike in
		// selectAlternatesInformation.
		String sql = "SELECT 1 FROM (SELECT ALT_ITEM_ID FROM SFPL_MFG_BOM_COMP_ALT_XREF WHERE BOM_ID = ? AND BOM_COMP_ID = ?) X FULL OUTER JOIN (SELECT ALT_ITEM_ID FROM SFPL_MFG_BOM_COMP_ALT_XRF_ORIG "
				+ "WHERE BOM_ID = ? AND BOM_COMP_ID = ?) Y ON X.ALT_ITEM_ID = Y.ALT_ITEM_ID WHERE X.ALT_ITEM_ID IS NULL OR Y.ALT_ITEM_ID IS NULL ";
		// BOM id and transformed component bind for X, then BOM id and imported component for Y.
		return exists(sql, params(bomId, transformedBomCompId, bomId, importedBomCompId));
	}

	/**
	 * Whether the reference designators of the component differ from those of the imported component.
	 */
	@Override
	public boolean anyDifferenceInReferenceDesignator(String bomId, String transformedBomCompId,
			String importedBomCompId) {
		String sql = "SELECT 1 FROM (SELECT REF_DES FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_ID = ? AND BOM_COMP_ID = ?) X FULL OUTER JOIN (SELECT REF_DES FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG "
				+ "WHERE BOM_ID = ? AND BOM_COMP_ID = ?) Y ON X.REF_DES = Y.REF_DES WHERE X.REF_DES IS NULL OR Y.REF_DES IS NULL ";
		// Designators are compared by value only; quantities and ranks are ignored.
		return exists(sql, params(bomId, transformedBomCompId, bomId, importedBomCompId));
	}

	/**
	 * Whether the configurations of the component differ from those of the imported component.
	 */
	@Override
	public boolean anyDifferenceInConfiguration(String bomId, String transformedBomCompId, String importedBomCompId) {
		String sql = "SELECT 1 FROM (SELECT CONFIG_ID FROM SFPL_MFG_BOM_COMP_CONFIG WHERE BOM_ID = ? AND BOM_COMP_ID = ?) X FULL OUTER JOIN (SELECT CONFIG_ID FROM SFPL_MFG_BOM_COMP_CONFIG_ORIG "
				+ "WHERE BOM_ID = ? AND BOM_COMP_ID = ?) Y ON X.CONFIG_ID = Y.CONFIG_ID WHERE X.CONFIG_ID IS NULL OR Y.CONFIG_ID IS NULL ";
		// Configurations are compared by id only.
		return exists(sql, params(bomId, transformedBomCompId, bomId, importedBomCompId));
	}

	/**
	 * The alternate transformation of a pair of components for the alternate part; throws
	 * EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map<String, Object> selectAlternatesTransformation(String bomId, String importBomCompId,
			String transBomCompId, String finalItemId) {
		// The alternate part must match exactly, and 'N/A' handles null component ids.
		String sql = "SELECT * FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE BOM_ID = ? AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND ALT_ITEM_ID = ? ";
		return queryForMap(sql, params(bomId, importBomCompId, transBomCompId, finalItemId));
	}

	@Override
	public void insertAlternatesTransforamation(String transformationId, String bomId, String importBomCompId,
			String transBomCompId, String altItemId, String transformationStatus, String newNotes, String lastAction,
			String userName, String calledFrom, Date transformedOn, String transformedBy, Date timestamp) {
		// TIME_STAMP is added by insertRow; the other values go in column order.
		insertRow("SFPL_MFG_BOM_ALT_TRANSFORM", "ALT_TRANSFORMATION_ID, BOM_ID, IMPORTED_BOM_COMP_ID, TRANSFORMED_BOM_COMP_ID, ALT_ITEM_ID, "
				+ "TRANSFORMATION_STATUS, NOTES, LAST_ACTION, UPDT_USERID, TRANSFORMED_ON, TRANSFORMED_BY", transformationId, bomId,
				importBomCompId, transBomCompId, altItemId, transformationStatus, newNotes, lastAction, userName,
						transformedOn,
				transformedBy);
	}

	/**
	 * Marks the alternate transformations of a component of the BOM (for the part, when given) as
	 * needing approval again, with the notes.
	 */
	@Override
	public int updateRelevantAlternatesTransformation(String bomId, String transBomCompId, String calledFrom,
			String transformedItemId, String newNotes) {
		// COALESCE(?, NOTES) keeps the existing notes when newNotes is null. calledFrom is stored
		// as LAST_ACTION.
		String sql = "UPDATE SFPL_MFG_BOM_ALT_TRANSFORM SET TRANSFORMATION_STATUS = ?, NOTES = COALESCE(?, NOTES), UPDT_USERID = ?, "
				+ "TIME_STAMP = " + getTimestampFunction() + ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMED_BOM_COMP_ID = ? ";
		// A given part restricts the reset to that alternate; otherwise every alternate
		// transformation of the component is reset.
		if (StringUtils.isNotEmpty(transformedItemId)) {
			return update(sql + "AND ALT_ITEM_ID = ? ", params("UNAPPROVED", newNotes, ContextUtil.getUsername(), calledFrom, bomId,
					transBomCompId, transformedItemId));
		}
		return update(sql, params("UNAPPROVED", newNotes, ContextUtil.getUsername(), calledFrom, bomId, transBomCompId));
	}

	/**
	 * Takes over the approval of a transformation of the component from the BOM it is created from.
	 */
	@Override
	public int copyPriorAlternatesApprovalStatus(String bomId, String bomCompId, String altItemId,
			String createdFromBOMId) {
		// MAX of the source BOM's statuses for the same component and alternate part; the EXISTS
		// guard skips rows with no source, so their status is never set to null.
		String sql = "UPDATE SFPL_MFG_BOM_ALT_TRANSFORM SET TRANSFORMATION_STATUS = (SELECT MAX(P.TRANSFORMATION_STATUS) FROM SFPL_MFG_BOM_ALT_TRANSFORM P WHERE P.BOM_ID = ? "
				+ "AND P.TRANSFORMED_BOM_COMP_ID = ? AND P.ALT_ITEM_ID = ?), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMED_BOM_COMP_ID = ? AND ALT_ITEM_ID = ? AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_ALT_TRANSFORM P "
				+ "WHERE P.BOM_ID = ? AND P.TRANSFORMED_BOM_COMP_ID = ? AND P.ALT_ITEM_ID = ?) ";
		// Source values bind for the subquery, then user and "UPDATED", then the target key, then
		// the source key again for EXISTS.
		return update(sql, params(createdFromBOMId, bomCompId, altItemId, ContextUtil.getUsername(), "UPDATED", bomId, bomCompId, altItemId,
				createdFromBOMId, bomCompId, altItemId));
	}

	/**
	 * Takes over the approval of a transformation of the component from the BOM it is created from.
	 */
	@Override
	public int copyPriorRefDesApprovalStatus(String bomId, String bomCompId, String refDes, String createdFromBOMId) {
		// Follows the same pattern, keyed by component and designator.
		String sql = "UPDATE SFPL_MFG_BOM_REF_DES_TRANSFORM SET TRANSFORMATION_STATUS = (SELECT MAX(P.TRANSFORMATION_STATUS) FROM SFPL_MFG_BOM_REF_DES_TRANSFORM P WHERE P.BOM_ID = ? "
				+ "AND P.TRANSFORMED_BOM_COMP_ID = ? AND P.REF_DES = ?), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMED_BOM_COMP_ID = ? AND REF_DES = ? AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_REF_DES_TRANSFORM P "
				+ "WHERE P.BOM_ID = ? AND P.TRANSFORMED_BOM_COMP_ID = ? AND P.REF_DES = ?) ";
		// The value order mirrors the alternate version, with the designator in place of the
		// alternate part.
		return update(sql, params(createdFromBOMId, bomCompId, refDes, ContextUtil.getUsername(), "UPDATED", bomId, bomCompId, refDes,
				createdFromBOMId, bomCompId, refDes));
	}

	/**
	 * Takes over the approval of a transformation of the component from the BOM it is created from.
	 */
	@Override
	public int copyPriorConfigApprovalStatus(String bomId, String bomCompId, String configuration,
			String createdFromBOMId) {
		// Follows the same pattern, keyed by component and configuration id.
		String sql = "UPDATE SFPL_MFG_BOM_CONFIG_TRANSFORM SET TRANSFORMATION_STATUS = (SELECT MAX(P.TRANSFORMATION_STATUS) FROM SFPL_MFG_BOM_CONFIG_TRANSFORM P WHERE P.BOM_ID = ? "
				+ "AND P.TRANSFORMED_BOM_COMP_ID = ? AND P.CONFIG_ID = ?), UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMED_BOM_COMP_ID = ? AND CONFIG_ID = ? AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_CONFIG_TRANSFORM P "
				+ "WHERE P.BOM_ID = ? AND P.TRANSFORMED_BOM_COMP_ID = ? AND P.CONFIG_ID = ?) ";
		// Same value order, with the configuration id.
		return update(sql, params(createdFromBOMId, bomCompId, configuration, ContextUtil.getUsername(), "UPDATED", bomId, bomCompId, configuration,
				createdFromBOMId, bomCompId, configuration));
	}

	/**
	 * Deletes the alternate transformation of a pair of components for the alternate part.
	 */
	@Override
	public int deleteAlternatesTransformation(String bomId, String importCompId, String transCompId, String altItemId) {
		// The alternate part must match exactly; the component ids match with 'N/A' for null.
		String sql = "DELETE FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE BOM_ID = ? AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND ALT_ITEM_ID = ? ";
		return delete(sql, params(bomId, importCompId, transCompId, altItemId));
	}

	@Override
	public int updateAlternateTransformation(String transformationId, String transformationStatus, String notes) {
		// TRANSFORMED_BY takes the ContextUtil user, but TRANSFORMED_ON is not changed.
		return updateRow("SFPL_MFG_BOM_ALT_TRANSFORM", "TRANSFORMATION_STATUS = ?, NOTES = ?, TRANSFORMED_BY = ?, UPDT_USERID = ?, LAST_ACTION = ?",
				"ALT_TRANSFORMATION_ID = ?", transformationStatus, notes, ContextUtil.getUsername(), ContextUtil.getUsername(), "UPDATED",
				transformationId);
	}

	/**
	 * Whether an alternate transformation of the component of the transformation has the status.
	 */
	@Override
	public boolean alternateExists(String transformationId, String status) {
		// The alternate transformations are matched to the component transformation by BOM and
		// both component ids, with 'N/A' for null.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_ALT_TRANSFORM A, SFPL_MFG_BOM_TRANSFORMATION T WHERE T.TRANSFORMATION_ID = ? "
				+ "AND A.BOM_ID = T.BOM_ID AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') "
				+ "AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') AND A.TRANSFORMATION_STATUS = ? ";
		return exists(sql, params(transformationId, status));
	}

	/**
	 * The ids among the component transformations given (a list of SQL literals, 'A','B') that have
	 * an alternate transformation with the status.
	 */
	@Override
	public List<String> getAllUnApprovedAlternate(String transformationIds, String status) {
		// The literal list is parsed into values, which bind one per marker.
		List<String> ids = splitList(transformationIds);
		String sql = "SELECT DISTINCT T.TRANSFORMATION_ID FROM SFPL_MFG_BOM_TRANSFORMATION T, SFPL_MFG_BOM_ALT_TRANSFORM A WHERE T.TRANSFORMATION_ID IN ("
				+ placeholders(ids.size()) + ") AND A.BOM_ID = T.BOM_ID AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = "
				+ "COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') "
				+ "AND A.TRANSFORMATION_STATUS = ? ";
		List<String> result = new ArrayList<String>();
		// DISTINCT in the query returns each qualifying id once, in no fixed order.
		for (Object row : queryForList(sql, params(ids, status))) {
			result.add((String) ((Map) row).get("TRANSFORMATION_ID"));
		}
		return result;
	}

	/**
	 * Copies the alternate transformations of the BOM it is created from to a BOM.
	 */
	@Override
	public int copyPriorAlternateTransformations(String bomId, String createdFromBomId) {
		// Every alternate transformation is copied with a new id from SFDB_GUID(). Status and
		// approval data are kept, and LAST_ACTION becomes "COPIED".
		String columns = "IMPORTED_BOM_COMP_ID, TRANSFORMED_BOM_COMP_ID, ALT_ITEM_ID, TRANSFORMATION_STATUS, NOTES, TRANSFORMED_BY, TRANSFORMED_ON";
		String sql = "INSERT INTO SFPL_MFG_BOM_ALT_TRANSFORM (ALT_TRANSFORMATION_ID, BOM_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT " + getSchemaPrefix()
				+ "SFDB_GUID(), ?, " + columns + ", ?, " + getTimestampFunction() + ", ? FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE BOM_ID = ? ";
		return update(sql, params(bomId, ContextUtil.getUsername(), "COPIED", createdFromBomId));
	}

	/**
	 * Copies the reference designator transformations of the BOM it is created from to a BOM.
	 */
	@Override
	public int copyPriorRefDesTransformations(String bomId, String createdFromBomId) {
		// Designator transformations are copied the same way, including both designator columns.
		String columns = "IMPORTED_BOM_COMP_ID, TRANSFORMED_BOM_COMP_ID, IMPORTED_REF_DES, TRANSFORMED_REF_DES, TRANSFORMATION_STATUS, NOTES, TRANSFORMED_BY, TRANSFORMED_ON";
		String sql = "INSERT INTO SFPL_MFG_BOM_REF_DES_TRANSFORM (REF_DES_TRANSFORMATION_ID, BOM_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT " + getSchemaPrefix()
				+ "SFDB_GUID(), ?, " + columns + ", ?, " + getTimestampFunction() + ", ? FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE BOM_ID = ? ";
		return update(sql, params(bomId, ContextUtil.getUsername(), "COPIED", createdFromBomId));
	}

	/**
	 * Copies the configuration transformations of the BOM it is created from to a BOM.
	 */
	@Override
	public int copyPriorConfigTransformations(String bomId, String createdFromBomId) {
		// Configuration transformations are copied the same way, including both configuration
		// columns.
		String columns = "IMPORTED_BOM_COMP_ID, TRANSFORMED_BOM_COMP_ID, IMPORTED_CONFIG_ID, TRANSFORMED_CONFIG_ID, TRANSFORMATION_STATUS, NOTES, TRANSFORMED_BY, TRANSFORMED_ON";
		String sql = "INSERT INTO SFPL_MFG_BOM_CONFIG_TRANSFORM (CONFIG_TRANSFORMATION_ID, BOM_ID, " + columns + ", UPDT_USERID, TIME_STAMP, LAST_ACTION) SELECT " + getSchemaPrefix()
				+ "SFDB_GUID(), ?, " + columns + ", ?, " + getTimestampFunction() + ", ? FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE BOM_ID = ? ";
		return update(sql, params(bomId, ContextUtil.getUsername(), "COPIED", createdFromBomId));
	}

	/**
	 * Approves the unapproved alternate transformations of the BOM whose alternate part is the same on both
	 * components.
	 */
	@Override
	public int updateAutoMatchedAlternatesTransformations(String bomId) {
		// Only still-UNAPPROVED rows change. The alternate part must be on both components and
		// equal the transformation's part; priority is not compared.
		String sql = "UPDATE SFPL_MFG_BOM_ALT_TRANSFORM SET TRANSFORMATION_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMATION_STATUS = ? AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_COMP_ALT_XREF C, SFPL_MFG_BOM_COMP_ALT_XRF_ORIG O "
				+ "WHERE C.BOM_ID = SFPL_MFG_BOM_ALT_TRANSFORM.BOM_ID AND C.BOM_COMP_ID = SFPL_MFG_BOM_ALT_TRANSFORM.TRANSFORMED_BOM_COMP_ID AND O.BOM_ID = C.BOM_ID "
				+ "AND O.BOM_COMP_ID = SFPL_MFG_BOM_ALT_TRANSFORM.IMPORTED_BOM_COMP_ID AND C.ALT_ITEM_ID = O.ALT_ITEM_ID AND C.ALT_ITEM_ID = SFPL_MFG_BOM_ALT_TRANSFORM.ALT_ITEM_ID) ";
		return update(sql, params("AUTO MATCHED", ContextUtil.getUsername(), "UPDATED", bomId, "UNAPPROVED"));
	}

	@Override
	public String selectImportedAlternateGroup(String bomId, String revision) {
		// Fails on every call.
		throw notSupported("selectImportedAlternateGroup");
	}

	/**
	 * Whether an alternate part of a component of the BOM has effectivity other than by date.
	 */
	@Override
	public boolean isAlternateHavingNonDateEffExist(String bomId) {
		// As for components, a null UNIT_TYPE or 'DATE' does not count.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_ALT_XREF WHERE BOM_ID = ? AND UNIT_TYPE IS NOT NULL AND UNIT_TYPE <> 'DATE' ",
				params(bomId));
	}

	/**
	 * Whether a revision with the BOM number has effectivity of the type.
	 */
	@Override
	public boolean hasExistingEffectivityWithThisEffectivityType(String bomNumber, String effectivityType) {
		// Effectivity of any revision that shares the BOM number counts.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_REV_EFF E, SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND E.BOM_ID = B.BOM_ID AND E.UNIT_TYPE = ? ";
		return exists(sql, params(bomNumber, effectivityType));
	}

	/**
	 * The distinct effectivity types of the components of a BOM.
	 */
	@Override
	public List selectDistinctEffectivity(String bomId) {
		// Includes null as its own value when some component has no UNIT_TYPE.
		return queryForList("SELECT DISTINCT UNIT_TYPE FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * The effectivity of the type of the revisions with the BOM number.
	 */
	@Override
	public List selectMBomEffectivityInformation(String bomNumber, String effectivityType) {
		// Rows from all revisions of the number are sorted by EFF_FROM as stored.
		return queryForList("SELECT E.BOM_ID, B.MFG_BOM_CHG, E.UNIT_TYPE, E.EFF_FROM, E.EFF_THRU, E.EFF_FROM_DATE, E.EFF_THRU_DATE FROM SFPL_MFG_BOM_REV_EFF E, "
				+ "SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND E.BOM_ID = B.BOM_ID AND E.UNIT_TYPE = ? " + "ORDER BY E.EFF_FROM ", params(bomNumber, effectivityType));
	}

	@Override
	public boolean doesEffectivityExist(String bomId, String effectivityType, String effectivityFrom) {
		// EFF_FROM is matched as stored text, so "0007" and "7" are different ranges.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV_EFF WHERE BOM_ID = ? AND UNIT_TYPE = ? AND EFF_FROM = ? ", params(bomId, effectivityType,
				effectivityFrom));
	}

	@Override
	public int updateExistingEffectivity(String effectivityThru, String bomId, String effectivityType,
			String effectivityFrom) {
		// Only the end of the range changes; the start is part of the key.
		return updateRow("SFPL_MFG_BOM_REV_EFF", "EFF_THRU = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ? AND UNIT_TYPE = ? AND EFF_FROM = ?",
				effectivityThru, ContextUtil.getUsername(), "UPDATED", bomId, effectivityType, effectivityFrom);
	}

	@Override
	public void insertToReplaceMissingEffectivity(String bomId, String effectivityType, String effectivityFrom,
			String effectivityThru) {
		// Adds a range with text bounds only; the date columns stay null.
		insertRow("SFPL_MFG_BOM_REV_EFF", "BOM_ID, UNIT_TYPE, EFF_FROM, EFF_THRU, UPDT_USERID, LAST_ACTION", bomId, effectivityType,
				effectivityFrom, effectivityThru, ContextUtil.getUsername(), "INSERTED");
	}

	/**
	 * Adds date effectivity to a BOM (from and thru as text and as dates).
	 */
	@Override
	public void insertTypeCheckWithDates(String bomId, String effectivityType, String effectivityFrom,
			String effectivityThru, Date effectivityFromDate, Date effectivityThruDate) {
		// Stores the bounds both as text and as dates in the same row.
		insertRow("SFPL_MFG_BOM_REV_EFF", "BOM_ID, UNIT_TYPE, EFF_FROM, EFF_THRU, EFF_FROM_DATE, EFF_THRU_DATE, UPDT_USERID, LAST_ACTION", bomId,
				effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, ContextUtil.getUsername(), "INSERTED");
	}

	/**
	 * The open-ended effectivity (no thru) of the type of the revisions with the BOM number.
	 */
	@Override
	public List<Map<String, Object>> selectEffectivityFromOpenEnd(String bomNumber, String effectivityType) {
		// Only ranges with a null EFF_THRU are returned.
		return queryForList("SELECT E.BOM_ID, B.MFG_BOM_CHG, E.UNIT_TYPE, E.EFF_FROM, E.EFF_THRU, E.EFF_FROM_DATE, E.EFF_THRU_DATE FROM SFPL_MFG_BOM_REV_EFF E, "
				+ "SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND E.BOM_ID = B.BOM_ID AND E.UNIT_TYPE = ? " + "AND E.EFF_THRU IS NULL ", params(bomNumber, effectivityType));
	}

	/**
	 * Whether effectivity of the type of a revision with the BOM number overlaps the range (compared
	 * as numbers, open ends unbounded).
	 */
	@Override
	public boolean selectDoesOverlapExist(String bomNumber, String effectivityType, String effectivityFrom,
			String effectivityThru) {
		// Ranges overlap when the existing start is at or before the new end and the existing end
		// is at or after the new start. Nulls are open ends. Example: 1–10 against 5–20 overlaps,
		// but 1–10 against 11–20 does not, since 10 >= 11 fails. Both bounds must be numeric text.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_REV_EFF E, SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND E.BOM_ID = B.BOM_ID AND E.UNIT_TYPE = ? "
				+ "AND (? IS NULL OR E.EFF_FROM IS NULL OR TO_NUMBER(E.EFF_FROM) <= TO_NUMBER(?)) AND (E.EFF_THRU IS NULL "
				+ "OR TO_NUMBER(E.EFF_THRU) >= TO_NUMBER(?)) ";
		// The new thru binds twice, for its IS NULL test and its comparison, then the new from. A
		// null from makes the last test pass only for ranges whose EFF_THRU is null.
		return exists(sql, params(bomNumber, effectivityType, effectivityThru, effectivityThru, effectivityFrom));
	}

	@Override
	public void deleteBomEffectivityByEfftype(String bomId, String effectivityType, String effectivityFrom) {
		// Deletes the single range keyed by BOM, type and start.
		delete("DELETE FROM SFPL_MFG_BOM_REV_EFF WHERE BOM_ID = ? AND UNIT_TYPE = ? AND EFF_FROM = ? ", params(bomId, effectivityType, effectivityFrom));
	}

	@Override
	public void insertAlphaNumericEffectivity(String bomId, String effectivityType, String effectivityFrom,
			String effectivityThru, String userName) {
		// Uses the caller's user name instead of ContextUtil.
		insertRow("SFPL_MFG_BOM_REV_EFF", "BOM_ID, UNIT_TYPE, EFF_FROM, EFF_THRU, UPDT_USERID, LAST_ACTION", bomId, effectivityType,
				effectivityFrom, effectivityThru, userName, "INSERTED");
	}

	@Override
	public void deleteEffectivity(String bomId, String effType, String effFrom) {
		// Deletes the single range keyed by BOM, type and start.
		delete("DELETE FROM SFPL_MFG_BOM_REV_EFF WHERE BOM_ID = ? AND UNIT_TYPE = ? AND EFF_FROM = ? ", params(bomId, effType, effFrom));
	}

	@Override
	public List<Map<String, Object>> selectBomInformationForDate(String bomNumber, String effectivityType) {
		// Rows from all revisions of the number are sorted by the text start.
		return queryForList("SELECT E.BOM_ID, B.MFG_BOM_CHG, E.UNIT_TYPE, E.EFF_FROM, E.EFF_THRU, E.EFF_FROM_DATE, E.EFF_THRU_DATE FROM SFPL_MFG_BOM_REV_EFF E, "
				+ "SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND E.BOM_ID = B.BOM_ID AND E.UNIT_TYPE = ? " + "ORDER BY E.EFF_FROM ", params(bomNumber, effectivityType));
	}

	/**
	 * Moves the start of an effectivity range of the BOM to the number (padded with zeros to the
	 * length).
	 */
	@Override
	public int updateBomEffectivity(Number effectivityFrom, Number length, String bomId, String effectivityType,
			String oldEffectivityFrom) {
		// The number is truncated to a long and left-padded with zeros. Example: 7 with length 4
		// gives "0007", and 12345 with length 4 stays "12345". A null length means no padding.
		// effectivityFrom must not be null.
		String from = StringUtils.leftPad(String.valueOf(effectivityFrom.longValue()),
				length == null ? 0 : length.intValue(), '0');
		// The new padded start is written; the old start, as stored, finds the row.
		return updateRow("SFPL_MFG_BOM_REV_EFF", "EFF_FROM = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ? AND UNIT_TYPE = ? AND EFF_FROM = ?",
				from, ContextUtil.getUsername(), "UPDATED", bomId, effectivityType, oldEffectivityFrom);
	}

	/**
	 * Adds an effectivity range to the BOM from the number after the end given (padded with zeros
	 * to the length) to the thru given.
	 */
	@Override
	public void insertBomEffectivity(String bomId, String effectivityType, Number effectivityThru, Number length,
			String oldEffectivityThru) {
		// The new range starts one after the given end. Example: 99 with length 4 gives "0100". It
		// ends at oldEffectivityThru as passed.
		String from = StringUtils.leftPad(String.valueOf(effectivityThru.longValue() + 1),
				length == null ? 0 : length.intValue(), '0');
		insertRow("SFPL_MFG_BOM_REV_EFF", "BOM_ID, UNIT_TYPE, EFF_FROM, EFF_THRU, UPDT_USERID, LAST_ACTION", bomId, effectivityType, from,
				oldEffectivityThru, ContextUtil.getUsername(), "INSERTED");
	}

	@Override
	public List selectBomEffectivityWithDate(String bomNumber, String effectivityType) {
		// Sorted by the date start instead of the text start.
		return queryForList("SELECT E.BOM_ID, B.MFG_BOM_CHG, E.UNIT_TYPE, E.EFF_FROM, E.EFF_THRU, E.EFF_FROM_DATE, E.EFF_THRU_DATE FROM SFPL_MFG_BOM_REV_EFF E, "
				+ "SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND E.BOM_ID = B.BOM_ID AND E.UNIT_TYPE = ? " + "ORDER BY E.EFF_FROM_DATE ", params(bomNumber, effectivityType));
	}

	/**
	 * Sets the end of a date effectivity range of the BOM.
	 */
	@Override
	public int updateBomEffectivityWithDate(String effectivityThru, Date effectivityThruDate, String bomId,
			String effectivityType, String effectivityFrom) {
		// Writes both forms of the end; the text start is part of the key.
		return updateRow("SFPL_MFG_BOM_REV_EFF", "EFF_THRU = ?, EFF_THRU_DATE = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ? AND UNIT_TYPE = ? "
				+ "AND EFF_FROM = ?", effectivityThru, effectivityThruDate, ContextUtil.getUsername(), "UPDATED", bomId, effectivityType,
				effectivityFrom);
	}

	@Override
	public void insertBomEffectivityWithDate(String bomId, String effectivityType, Date effectivityFromDate,
			String effectivityFrom, Date effectivityThruDate, String effectivityThru) {
		// The column order puts the from date before the from text, and the values follow that
		// order.
		insertRow("SFPL_MFG_BOM_REV_EFF", "BOM_ID, UNIT_TYPE, EFF_FROM_DATE, EFF_FROM, EFF_THRU_DATE, EFF_THRU, UPDT_USERID, LAST_ACTION", bomId,
				effectivityType, effectivityFromDate, effectivityFrom, effectivityThruDate, effectivityThru,
						ContextUtil.getUsername(),
				"INSERTED");
	}

	/**
	 * The effectivity of the revisions with the BOM number; the caller's filter applies to the
	 * result columns.
	 */
	@Override
	public List<Map<String, Object>> selectBomEffectivityInfo(String bomNumber, String whereClause) {
		// There is no ORDER BY, and the filter applies to the columns of Z.
		String sql = "SELECT Z.* FROM (SELECT E.BOM_ID, B.MFG_BOM_CHG, E.UNIT_TYPE, E.EFF_FROM, E.EFF_THRU, E.EFF_FROM_DATE, E.EFF_THRU_DATE "
				+ "FROM SFPL_MFG_BOM_REV_EFF E, SFPL_MFG_BOM_REV B WHERE B.BOM_NO = ? AND E.BOM_ID = B.BOM_ID) Z ";
		if (StringUtils.isNotEmpty(whereClause)) {
			sql += "WHERE " + whereClause;
		}
		// Only the BOM number is bound; the filter text carries no markers of its own.
		return queryForList(sql, params(bomNumber));
	}

	@Override
	public List<Map<String, Object>> selectBomEffectivityInfoByBomId(String bomId) {
		// Returns the whole effectivity rows of the BOM.
		return queryForList("SELECT * FROM SFPL_MFG_BOM_REV_EFF WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * The order serial and lot flags of the BOM's part at the BOM's location and program; throws
	 * EmptyResultDataAccessException when there are none.
	 */
	@Override
	public Map<String, Object> selectMBomSerialLotInformation(String bomId) {
		// Location and program are matched with "=", so a BOM with a null location or program
		// finds no details row and the query fails.
		String sql = "SELECT D.WO_SERIAL_FLAG, D.WO_LOT_FLAG, B.BOM_TYPE FROM SFPL_MFG_BOM_REV B, SFPL_ITEM_PROGRAM_DETAILS D "
				+ "WHERE B.BOM_ID = ? AND D.ITEM_ID = B.ITEM_ID AND D.LOCATION_ID = B.LOCATION_ID AND D.PROGRAM = B.PROGRAM ";
		return queryForMap(sql, params(bomId));
	}

	/**
	 * The order serial and lot flags of the BOM's part; throws EmptyResultDataAccessException when the
	 * BOM does not exist.
	 */
	@Override
	public Map<String, Object> selectMBomSerialLotInformationWithoutProgramLocation(String bomId) {
		// The left join always yields the BOM's row, with null flags when the part has no detail
		// row. ROWNUM = 1 keeps one row when there are several.
		String sql = "SELECT * FROM (SELECT D.WO_SERIAL_FLAG, D.WO_LOT_FLAG, B.BOM_TYPE FROM SFPL_MFG_BOM_REV B LEFT OUTER JOIN "
				+ "SFPL_ITEM_DESC_ALL D ON D.ITEM_ID = B.ITEM_ID WHERE B.BOM_ID = ?) WHERE ROWNUM = 1 ";
		return queryForMap(sql, params(bomId));
	}

	@Override
	public void deleteBomEffectivity(String bomId) {
		// Removes all effectivity of the BOM.
		delete("DELETE FROM SFPL_MFG_BOM_REV_EFF WHERE BOM_ID = ? ", params(bomId));
	}

	@Override
	public List<Map<String, Object>> selectBomEffectivityByUpdatedBuildItemFlags(String toDate, String createdBy,
			String dateCreated, String exemptVacationPaidLeaveDays, String lastUpdatedLeaveDays, String workFlow) {
		// Fails on every call.
		throw notSupported("selectBomEffectivityByUpdatedBuildItemFlags");
	}

	@Override
	public void deleteBomEffectivity(String bomId, String effectivityType) {
		// Removes every range of the type.
		delete("DELETE FROM SFPL_MFG_BOM_REV_EFF WHERE BOM_ID = ? AND UNIT_TYPE = ? ", params(bomId, effectivityType));
	}

	/**
	 * The order serial and lot flags of the part at the location and program; throws
	 * EmptyResultDataAccessException when there are none.
	 */
	@Override
	public Map<String, Object> selectItemSerialLotInfoUsingLocationAndProgram(String itemId, String locationId,
			String program) {
		// Location and program are matched with "=", so nulls never match.
		return queryForMap("SELECT WO_SERIAL_FLAG, WO_LOT_FLAG FROM SFPL_ITEM_PROGRAM_DETAILS WHERE ITEM_ID = ? AND LOCATION_ID = ? AND PROGRAM = ? ",
				params(itemId, locationId, program));
	}

	/**
	 * The order serial and lot flags of the part; throws EmptyResultDataAccessException when there
	 * are none.
	 */
	@Override
	public Map<String, Object> selectItemSerialLotInfoWithoutUsingLocationAndProgram(String itemId) {
		// ROWNUM = 1 keeps one row when the part has several detail rows.
		return queryForMap("SELECT * FROM (SELECT WO_SERIAL_FLAG, WO_LOT_FLAG FROM SFPL_ITEM_DESC_ALL WHERE ITEM_ID = ?) WHERE ROWNUM = 1 ",
				params(itemId));
	}

	/**
	 * Whether components, tools or documents of the BOM are authored in steps of the plan.
	 */
	@Override
	public boolean isBomComponentsAuthoredInPlan(String bomId, String planId) {
		// The step BOM line rows carry the BOM id, so components, tools and documents all count.
		return exists("SELECT 1 FROM SFPL_STEP_BOM_LINES WHERE BOM_ID = ? AND PLAN_ID = ? ", params(bomId, planId));
	}

	/**
	 * Whether components of the BOM are authored in the order.
	 */
	@Override
	public boolean isBomComponentsAuthoredInOrder(String bomId, String orderId) {
		// Only order operation items whose component belongs to the BOM count.
		return exists("SELECT 1 FROM SFWID_OPER_ITEMS WHERE ORDER_ID = ? AND BOM_COMP_ID IN (SELECT BOM_COMP_ID FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ?) ",
				params(orderId, bomId));
	}

	@Override
	public int updateBomComponentToolId(String bomId, String newBomComponentToolId, String bomComponentToolId) {
		// Only the tool row's id changes. Transformations and configurations that hold the old id
		// are left as they are.
		return updateRow("SFPL_MFG_BOM_TOOL", "BOM_COMP_TOOL_ID = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_ID = ? AND BOM_COMP_TOOL_ID = ?",
				newBomComponentToolId, ContextUtil.getUsername(), "UPDATED", bomId, bomComponentToolId);
	}

	@Override
	public List<Map<String, Object>> selectBomEffectivityByLocationFlag(String effectivityType,
			String effectivityValue) {
		// Fails on every call.
		throw notSupported("selectBomEffectivityByLocationFlag");
	}

	@Override
	public List<Map<String, Object>> selectBomEffectivityByProgramFlag(String createdBy, String lastUpdatedDate) {
		// Fails on every call.
		throw notSupported("selectBomEffectivityByProgramFlag");
	}

	/**
	 * Whether a BOM of the part, of the type and subtype at the location and program, is used as a
	 * component BOM by the parent BOM.
	 */
	@Override
	public boolean checkForParentChildBomLink(String itemId, String bomType, String bomSubType, String locationId,
			String program, boolean primarySite, String parentBomId) {
		// The type is matched exactly, while subtype, location and program use 'N/A', so nulls
		// match nulls. The parent BOM must have a component whose latest BOM is that revision.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_REV B, SFPL_MFG_BOM_COMP C WHERE B.ITEM_ID = ? AND B.BOM_TYPE = ? "
				+ "AND COALESCE(B.BOM_SUBTYPE, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(B.LOCATION_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(B.PROGRAM, 'N/A') = COALESCE(?, 'N/A') AND C.BOM_ID = ? AND C.LATEST_COMP_BOM_ID = B.BOM_ID ";
		return exists(sql, params(itemId, bomType, bomSubType, locationId, program, parentBomId));
	}

	/**
	 * The reference designators of a component of the BOM beside those of the imported component, with the
	 * transformation recorded for each; with the view "Y" only the differing ones. The caller's filter
	 * applies to the result columns.
	 */
	@Override
	public List selectMBOMReferenceDesignatorTab(String bomId, String differencesView, String transformedBomCompId,
			String importedBomCompId, String whereClause) {
		// A row differs when one side lacks the designator; quantities are not compared. The
		// transformation is found by component pair and designator pair, with 'N/A' for null.
		String sql = "SELECT Z.* FROM (SELECT X.REF_DES AS TRANSFORMED_REF_DES, Y.REF_DES AS IMPORTED_REF_DES, T.REF_DES_TRANSFORMATION_ID, T.TRANSFORMATION_STATUS, "
				+ "T.NOTES, T.TRANSFORMED_BY, T.TRANSFORMED_ON, CASE WHEN X.REF_DES IS NULL OR Y.REF_DES IS NULL THEN 'Y' ELSE 'N' END AS DIFFERENCE_FLAG "
				+ "FROM (SELECT REF_DES FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_ID = ? AND BOM_COMP_ID = ?) X FULL OUTER JOIN (SELECT REF_DES FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG "
				+ "WHERE BOM_ID = ? AND BOM_COMP_ID = ?) Y ON X.REF_DES = Y.REF_DES LEFT OUTER JOIN SFPL_MFG_BOM_REF_DES_TRANSFORM T ON T.BOM_ID = ? "
				+ "AND COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') = "
				+ "COALESCE(?, 'N/A') AND COALESCE(T.TRANSFORMED_REF_DES, 'N/A') = COALESCE(X.REF_DES, 'N/A') AND COALESCE(T.IMPORTED_REF_DES, 'N/A') = "
				+ "COALESCE(Y.REF_DES, 'N/A')) Z WHERE 1 = 1 ";
		// Case is ignored, and null shows every row.
		if ("Y".equalsIgnoreCase(differencesView)) {
			sql += "AND Z.DIFFERENCE_FLAG = 'Y' ";
		}
		// The filter is wrapped in parentheses and may use the columns of Z.
		if (StringUtils.isNotEmpty(whereClause)) {
			sql += "AND (" + whereClause + ") ";
		}
		// BOM and transformed component bind for X, BOM and imported component for Y, then BOM and
		// both components for T.
		return queryForList(sql, params(bomId, transformedBomCompId, bomId, importedBomCompId, bomId,
				transformedBomCompId, importedBomCompId));
	}

	/**
	 * The reference designator transformation of a pair of components and designators (either side
	 * may be empty); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectRefDesTransformation(String bomId, String importedBomCompId, String transformedBomCompId,
			String importedRefDes, String transformedRefDes) {
		// All four id columns match with 'N/A' for null, so a one-sided pair is found.
		String sql = "SELECT * FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE BOM_ID = ? AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(IMPORTED_REF_DES, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(TRANSFORMED_REF_DES, 'N/A') = COALESCE(?, 'N/A') ";
		return queryForMap(sql, params(bomId, importedBomCompId, transformedBomCompId, importedRefDes,
				transformedRefDes));
	}

	@Override
	public void insertRefDesTransformationDetails(String refDesTransId, String bomId, String transformedBomCompId,
			String importedBomCompId, String importedRefDes, String transformedRefDes, String transformationStatus,
			String notes, String lastAction, String userName, String calledFrom) {
		// userName fills both UPDT_USERID and TRANSFORMED_BY; TRANSFORMED_ON stays null.
		insertRow("SFPL_MFG_BOM_REF_DES_TRANSFORM", "REF_DES_TRANSFORMATION_ID, BOM_ID, TRANSFORMED_BOM_COMP_ID, IMPORTED_BOM_COMP_ID, "
				+ "IMPORTED_REF_DES, TRANSFORMED_REF_DES, TRANSFORMATION_STATUS, NOTES, LAST_ACTION, UPDT_USERID, TRANSFORMED_BY",
				refDesTransId, bomId, transformedBomCompId, importedBomCompId, importedRefDes, transformedRefDes,
						transformationStatus, notes,
				lastAction, userName, userName);
	}

	/**
	 * Adds a reference designator to a component (quantity and rank given as text).
	 */
	@Override
	public void copyCompRefDes(String bomId, String bomComponentId, String refDes, String refDesQty,
			String refDesPrefRank) {
		// Empty or null text stores null; otherwise Double.valueOf parses it, e.g. "2" becomes
		// 2.0. Non-numeric text throws NumberFormatException before any SQL runs.
		insertRow("SFPL_MFG_BOM_COMP_REF_DES", "BOM_ID, BOM_COMP_ID, REF_DES, REF_DES_QTY, REF_DES_PREF_RANK, UPDT_USERID, LAST_ACTION", bomId,
				bomComponentId, refDes, StringUtils.isEmpty(refDesQty) ? null : Double.valueOf(refDesQty),
				StringUtils.isEmpty(refDesPrefRank) ? null : Double.valueOf(refDesPrefRank), ContextUtil.getUsername(), "COPIED");
	}

	@Override
	public boolean transformedRefDesExistForComp(String bomId, String bomComponentId, String refDes) {
		// Checks the BOM's own designators.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_REF_DES WHERE BOM_ID = ? AND BOM_COMP_ID = ? AND REF_DES = ? ", params(bomId, bomComponentId,
				refDes));
	}

	@Override
	public boolean importedRefDesExistForComp(String bomId, String bomComponentId, String refDes) {
		// Checks the imported copy's designators.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_REF_DES_ORIG WHERE BOM_ID = ? AND BOM_COMP_ID = ? AND REF_DES = ? ", params(bomId,
				bomComponentId, refDes));
	}

	@Override
	public boolean importedConfigExists(String bomId, String bomCompId, String configId) {
		// Checks the imported copy's configurations.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_CONFIG_ORIG WHERE BOM_ID = ? AND BOM_COMP_ID = ? AND CONFIG_ID = ? ", params(bomId,
				bomCompId, configId));
	}

	@Override
	public int updateRefDesTransfromation(String transformationId, String transformationStatus, String lastAction,
			String notes) {
		// TRANSFORMED_BY takes the ContextUtil user, and the caller's lastAction is stored.
		return updateRow("SFPL_MFG_BOM_REF_DES_TRANSFORM", "TRANSFORMATION_STATUS = ?, LAST_ACTION = ?, NOTES = ?, TRANSFORMED_BY = ?, UPDT_USERID = ?",
				"REF_DES_TRANSFORMATION_ID = ?", transformationStatus, lastAction, notes, ContextUtil.getUsername(), ContextUtil.getUsername(),
				transformationId);
	}

	@Override
	public int deleteRefDesTransfromation(String refDesTransId) {
		// Deletes by the transformation id alone.
		return delete("DELETE FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE REF_DES_TRANSFORMATION_ID = ? ", params(refDesTransId));
	}

	/**
	 * Whether no transformation of the component pair of the transformation has the status.
	 */
	@Override
	public boolean isAllRefDesApproved(String transformationId, String status) {
		// The designator rows are tied to the component transformation by BOM and both component
		// ids, with 'N/A' for null.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_REF_DES_TRANSFORM A, SFPL_MFG_BOM_TRANSFORMATION T WHERE T.TRANSFORMATION_ID = ? AND A.BOM_ID = T.BOM_ID "
				+ "AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') "
				+ "AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') AND A.TRANSFORMATION_STATUS = ? ";
		// The existence check is negated, so an unknown transformation id also gives true.
		return !exists(sql, params(transformationId, status));
	}

	/**
	 * The ids among the component transformations given (a list of SQL literals, 'A','B') that have
	 * an reference designator transformation with the status.
	 */
	@Override
	public List<String> getAllUnApprovedRefDes(String transformationIds, String status) {
		// The literal list is parsed into values, one per marker.
		List<String> ids = splitList(transformationIds);
		String sql = "SELECT DISTINCT T.TRANSFORMATION_ID FROM SFPL_MFG_BOM_TRANSFORMATION T, SFPL_MFG_BOM_REF_DES_TRANSFORM A WHERE T.TRANSFORMATION_ID IN ("
				+ placeholders(ids.size()) + ") AND A.BOM_ID = T.BOM_ID AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = "
				+ "COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') "
				+ "AND A.TRANSFORMATION_STATUS = ? ";
		List<String> result = new ArrayList<String>();
		// The status binds after the ids, matching its marker at the end.
		for (Object row : queryForList(sql, params(ids, status))) {
			result.add((String) ((Map) row).get("TRANSFORMATION_ID"));
		}
		return result;
	}

	@Override
	public int deleteAllReferenceDesignatorTransForComp(String bomComponentId, String bomId) {
		// Deletes rows where the component appears on either side.
		String sql = "DELETE FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE BOM_ID = ? AND (TRANSFORMED_BOM_COMP_ID = ? OR IMPORTED_BOM_COMP_ID = ?) ";
		return delete(sql, params(bomId, bomComponentId, bomComponentId));
	}

	/**
	 * Deletes the alternate transformations of a component (for the alternate part, when given).
	 */
	@Override
	public int deleteAllAlternateTransForComp(String bomComponentId, String bomId, String itemId) {
		// Deletes rows where the component appears on either side; a given part narrows it to that
		// alternate.
		String sql = "DELETE FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE BOM_ID = ? AND (TRANSFORMED_BOM_COMP_ID = ? OR IMPORTED_BOM_COMP_ID = ?) ";
		if (StringUtils.isNotEmpty(itemId)) {
			return delete(sql + "AND ALT_ITEM_ID = ? ", params(bomId, bomComponentId, bomComponentId, itemId));
		}
		return delete(sql, params(bomId, bomComponentId, bomComponentId));
	}

	@Override
	public boolean transformedBomCompExists(String bomId, String bomComponentId) {
		// Checks the BOM's component table.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP WHERE BOM_ID = ? AND BOM_COMP_ID = ? ", params(bomId, bomComponentId));
	}

	@Override
	public boolean importedBomCompExists(String bomId, String bomComponentId) {
		// Checks the imported component table.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_ORIG WHERE BOM_ID = ? AND BOM_COMP_ID = ? ", params(bomId, bomComponentId));
	}

	@Override
	public boolean transformedToolExists(String bomId, String bomComponentToolId) {
		// Checks the BOM's tool table.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_TOOL WHERE BOM_ID = ? AND BOM_COMP_TOOL_ID = ? ", params(bomId, bomComponentToolId));
	}

	@Override
	public boolean importedBOMToolExists(String bomId, String bomComponentToolId) {
		// Checks the imported tool table.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_TOOL_ORIG WHERE BOM_ID = ? AND BOM_COMP_TOOL_ID = ? ", params(bomId, bomComponentToolId));
	}

	@Override
	public boolean importedAltPartExistForComp(String bomId, String bomComponentId, String altItemId) {
		// Checks the imported alternate table.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_COMP_ALT_XRF_ORIG WHERE BOM_ID = ? AND BOM_COMP_ID = ? AND ALT_ITEM_ID = ? ",
				params(bomId, bomComponentId, altItemId));
	}

	/**
	 * The configurations of a component of the BOM beside those of the imported component, with the
	 * transformation recorded for each; with the view "Y" only the differing ones. The caller's filter
	 * applies to the result columns.
	 */
	@Override
	public List selectMBOMConfigurationTab(String bomId, String differencesView, String transformedBomCompId,
			String importedBomCompId, String whereClause) {
		// Follows the same pattern as the designator tab, applied to configuration ids.
		String sql = "SELECT Z.* FROM (SELECT X.CONFIG_ID AS TRANSFORMED_CONFIG_ID, Y.CONFIG_ID AS IMPORTED_CONFIG_ID, T.CONFIG_TRANSFORMATION_ID, T.TRANSFORMATION_STATUS, "
				+ "T.NOTES, T.TRANSFORMED_BY, T.TRANSFORMED_ON, CASE WHEN X.CONFIG_ID IS NULL OR Y.CONFIG_ID IS NULL THEN 'Y' ELSE 'N' END AS DIFFERENCE_FLAG "
				+ "FROM (SELECT CONFIG_ID FROM SFPL_MFG_BOM_COMP_CONFIG WHERE BOM_ID = ? AND BOM_COMP_ID = ?) X FULL OUTER JOIN (SELECT CONFIG_ID FROM SFPL_MFG_BOM_COMP_CONFIG_ORIG "
				+ "WHERE BOM_ID = ? AND BOM_COMP_ID = ?) Y ON X.CONFIG_ID = Y.CONFIG_ID LEFT OUTER JOIN SFPL_MFG_BOM_CONFIG_TRANSFORM T ON T.BOM_ID = ? "
				+ "AND COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') = "
				+ "COALESCE(?, 'N/A') AND COALESCE(T.TRANSFORMED_CONFIG_ID, 'N/A') = COALESCE(X.CONFIG_ID, 'N/A') AND COALESCE(T.IMPORTED_CONFIG_ID, 'N/A') = "
				+ "COALESCE(Y.CONFIG_ID, 'N/A')) Z WHERE 1 = 1 ";
		// Case is ignored, and null shows every row.
		if ("Y".equalsIgnoreCase(differencesView)) {
			sql += "AND Z.DIFFERENCE_FLAG = 'Y' ";
		}
		// The filter is wrapped in parentheses and may use the columns of Z.
		if (StringUtils.isNotEmpty(whereClause)) {
			sql += "AND (" + whereClause + ") ";
		}
		// The same value order as the designator tab.
		return queryForList(sql, params(bomId, transformedBomCompId, bomId, importedBomCompId, bomId,
				transformedBomCompId, importedBomCompId));
	}

	/**
	 * The configuration transformation of a pair of components and configurations (either side may
	 * be empty); throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectConfigTransformation(String bomId, String importedBomCompId, String transformedBomCompId,
			String importedConfigId, String transformedConfigId) {
		// All four id columns match with 'N/A' for null.
		String sql = "SELECT * FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE BOM_ID = ? AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(IMPORTED_CONFIG_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND COALESCE(TRANSFORMED_CONFIG_ID, 'N/A') = COALESCE(?, 'N/A') ";
		return queryForMap(sql, params(bomId, importedBomCompId, transformedBomCompId, importedConfigId,
				transformedConfigId));
	}

	@Override
	public void insertConfigTransformationDetails(String configTransId, String bomId, String transformedBomCompId,
			String importedBomCompId, String importedConfigId, String transformedConfigId,
			String transformationStatus, String notes, String lastAction, String userName, String calledFrom) {
		// userName fills UPDT_USERID and TRANSFORMED_BY.
		insertRow("SFPL_MFG_BOM_CONFIG_TRANSFORM", "CONFIG_TRANSFORMATION_ID, BOM_ID, TRANSFORMED_BOM_COMP_ID, IMPORTED_BOM_COMP_ID, "
				+ "IMPORTED_CONFIG_ID, TRANSFORMED_CONFIG_ID, TRANSFORMATION_STATUS, NOTES, LAST_ACTION, UPDT_USERID, TRANSFORMED_BY",
				configTransId, bomId, transformedBomCompId, importedBomCompId, importedConfigId, transformedConfigId,
						transformationStatus,
				notes, lastAction, userName, userName);
	}

	@Override
	public int updateConfigTransfromation(String configTransId, String transformationStatus, String lastAction,
			String notes) {
		// TRANSFORMED_BY takes the ContextUtil user.
		return updateRow("SFPL_MFG_BOM_CONFIG_TRANSFORM", "TRANSFORMATION_STATUS = ?, LAST_ACTION = ?, NOTES = ?, TRANSFORMED_BY = ?, UPDT_USERID = ?",
				"CONFIG_TRANSFORMATION_ID = ?", transformationStatus, lastAction, notes, ContextUtil.getUsername(), ContextUtil.getUsername(),
				configTransId);
	}

	@Override
	public int deleteConfigTransfromation(String configTransId) {
		// Deletes by the configuration transformation id alone.
		return delete("DELETE FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE CONFIG_TRANSFORMATION_ID = ? ", params(configTransId));
	}

	/**
	 * Whether no transformation of the component pair of the transformation has the status.
	 */
	@Override
	public boolean isAllConfigApproved(String transformationId, String status) {
		// Configuration rows are tied to the component transformation by BOM and both component
		// ids.
		String sql = "SELECT 1 FROM SFPL_MFG_BOM_CONFIG_TRANSFORM A, SFPL_MFG_BOM_TRANSFORMATION T WHERE T.TRANSFORMATION_ID = ? AND A.BOM_ID = T.BOM_ID "
				+ "AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') "
				+ "AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') AND A.TRANSFORMATION_STATUS = ? ";
		// The existence check is negated, so an unknown transformation id also gives true.
		return !exists(sql, params(transformationId, status));
	}

	/**
	 * The ids among the component transformations given (a list of SQL literals, 'A','B') that have
	 * an configuration transformation with the status.
	 */
	@Override
	public List<String> getAllUnApprovedConfig(String transformationIds, String status) {
		// The literal list is parsed into values, one per marker.
		List<String> ids = splitList(transformationIds);
		String sql = "SELECT DISTINCT T.TRANSFORMATION_ID FROM SFPL_MFG_BOM_TRANSFORMATION T, SFPL_MFG_BOM_CONFIG_TRANSFORM A WHERE T.TRANSFORMATION_ID IN ("
				+ placeholders(ids.size()) + ") AND A.BOM_ID = T.BOM_ID AND COALESCE(A.TRANSFORMED_BOM_COMP_ID, 'N/A') = "
				+ "COALESCE(T.TRANSFORMED_BOM_COMP_ID, 'N/A') AND COALESCE(A.IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(T.IMPORTED_BOM_COMP_ID, 'N/A') "
				+ "AND A.TRANSFORMATION_STATUS = ? ";
		List<String> result = new ArrayList<String>();
		// The status binds last, after the ids.
		for (Object row : queryForList(sql, params(ids, status))) {
			result.add((String) ((Map) row).get("TRANSFORMATION_ID"));
		}
		return result;
	}

	@Override
	public int deleteAllConfigurationTransForComp(String bomComponentId, String bomId) {
		// Deletes rows where the component appears on either side.
		String sql = "DELETE FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE BOM_ID = ? AND (TRANSFORMED_BOM_COMP_ID = ? OR IMPORTED_BOM_COMP_ID = ?) ";
		return delete(sql, params(bomId, bomComponentId, bomComponentId));
	}

	/**
	 * The name of a configuration; null when it does not exist.
	 */
	@Override
	public String getMBOMConfigNameFromConfigId(String configId) {
		// The result is null when the configuration is not defined.
		return (String) firstValue("SELECT CONFIG_NAME FROM SFFND_CONFIG_DEF WHERE CONFIG_ID = ? ", params(configId), "CONFIG_NAME");
	}

	/**
	 * Links the plans built implicitly to the BOM number and revision to the BOM explicitly.
	 */
	@Override
	public int updateImplicitBomLinkToExplicitWithPlan(String newBomId, String manufacturingBomChange,
			String bomNumber) {
		// Only plans flagged null or "N" change; plans already linked explicitly keep their BOM
		// id.
		return updateRow("SFPL_PLAN_DESC", "BOM_ID = ?, EXPLICIT_BOM_LINK_FLAG = ?, UPDT_USERID = ?, LAST_ACTION = ?", "BOM_NO = ? AND MFG_BOM_CHG = ? "
				+ "AND COALESCE(EXPLICIT_BOM_LINK_FLAG, 'N') = 'N'", newBomId, "Y", ContextUtil.getUsername(), "UPDATED", bomNumber,
				manufacturingBomChange);
	}

	/**
	 * Approves the unapproved reference designator transformations of the BOM whose reference designator is the same on both
	 * components.
	 */
	@Override
	public int updateAutoMatchedRefDesTransformations(String bomId) {
		// Designator, transformed designator and quantity must all match. A null quantity on
		// either side fails "=" and stays UNAPPROVED.
		String sql = "UPDATE SFPL_MFG_BOM_REF_DES_TRANSFORM SET TRANSFORMATION_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMATION_STATUS = ? AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_COMP_REF_DES C, SFPL_MFG_BOM_COMP_REF_DES_ORIG O "
				+ "WHERE C.BOM_ID = SFPL_MFG_BOM_REF_DES_TRANSFORM.BOM_ID AND C.BOM_COMP_ID = SFPL_MFG_BOM_REF_DES_TRANSFORM.TRANSFORMED_BOM_COMP_ID AND O.BOM_ID = C.BOM_ID "
				+ "AND O.BOM_COMP_ID = SFPL_MFG_BOM_REF_DES_TRANSFORM.IMPORTED_BOM_COMP_ID AND C.REF_DES = O.REF_DES AND C.REF_DES = SFPL_MFG_BOM_REF_DES_TRANSFORM.TRANSFORMED_REF_DES AND C.REF_DES_QTY = O.REF_DES_QTY) ";
		return update(sql, params("AUTO MATCHED", ContextUtil.getUsername(), "UPDATED", bomId, "UNAPPROVED"));
	}

	/**
	 * Approves the unapproved configuration transformations of the BOM whose configuration is the same on both
	 * components.
	 */
	@Override
	public int updateAutoMatchedConfigurationsTransformations(String bomId) {
		// Configuration rows match on the configuration id only, since no quantity exists.
		String sql = "UPDATE SFPL_MFG_BOM_CONFIG_TRANSFORM SET TRANSFORMATION_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE BOM_ID = ? AND TRANSFORMATION_STATUS = ? AND EXISTS (SELECT 1 FROM SFPL_MFG_BOM_COMP_CONFIG C, SFPL_MFG_BOM_COMP_CONFIG_ORIG O "
				+ "WHERE C.BOM_ID = SFPL_MFG_BOM_CONFIG_TRANSFORM.BOM_ID AND C.BOM_COMP_ID = SFPL_MFG_BOM_CONFIG_TRANSFORM.TRANSFORMED_BOM_COMP_ID AND O.BOM_ID = C.BOM_ID "
				+ "AND O.BOM_COMP_ID = SFPL_MFG_BOM_CONFIG_TRANSFORM.IMPORTED_BOM_COMP_ID AND C.CONFIG_ID = O.CONFIG_ID AND C.CONFIG_ID = SFPL_MFG_BOM_CONFIG_TRANSFORM.TRANSFORMED_CONFIG_ID) ";
		return update(sql, params("AUTO MATCHED", ContextUtil.getUsername(), "UPDATED", bomId, "UNAPPROVED"));
	}

	/**
	 * Whether the transformation is approved (neither unapproved nor deleted).
	 */
	@Override
	public boolean isRefDesTransfromationAlreadyApproved(String refDesTransId) {
		// A null status is excluded as well, because NOT IN is never true for null.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE REF_DES_TRANSFORMATION_ID = ? AND TRANSFORMATION_STATUS NOT IN (?, ?) ", params(refDesTransId, "UNAPPROVED", "DELETED"));
	}

	/**
	 * Whether the transformation is approved (neither unapproved nor deleted).
	 */
	@Override
	public boolean isTransfromationAlreadyApproved(String transformationId) {
		// A null status is excluded as well.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_TRANSFORMATION WHERE TRANSFORMATION_ID = ? AND TRANSFORMATION_STATUS NOT IN (?, ?) ", params(transformationId, "UNAPPROVED", "DELETED"));
	}

	/**
	 * Whether the transformation is approved (neither unapproved nor deleted).
	 */
	@Override
	public boolean isConfigTransfromationAlreadyApproved(String configTransId) {
		// A null status is excluded as well.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE CONFIG_TRANSFORMATION_ID = ? AND TRANSFORMATION_STATUS NOT IN (?, ?) ", params(configTransId, "UNAPPROVED", "DELETED"));
	}

	/**
	 * Whether the transformation is approved (neither unapproved nor deleted).
	 */
	@Override
	public boolean isAltTransfromationAlreadyApproved(String transformationId) {
		// A null status is excluded as well.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE ALT_TRANSFORMATION_ID = ? AND TRANSFORMATION_STATUS NOT IN (?, ?) ", params(transformationId, "UNAPPROVED", "DELETED"));
	}

	/**
	 * The reference designator transformation of the pair of components for the designator; null
	 * when there is none.
	 */
	@Override
	public String selectRefDesTransformationId(String bomId, String importedBomComponentId,
			String transBomComponentId, String referenceDesignator) {
		// Either side's designator may match, and the same value is bound twice.
		String sql = "SELECT REF_DES_TRANSFORMATION_ID FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE BOM_ID = ? "
				+ "AND COALESCE(IMPORTED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') AND COALESCE(TRANSFORMED_BOM_COMP_ID, 'N/A') = COALESCE(?, 'N/A') "
				+ "AND (TRANSFORMED_REF_DES = ? OR IMPORTED_REF_DES = ?) ";
		// When several rows match, firstValue returns one, with no ORDER BY.
		return (String) firstValue(sql, params(bomId, importedBomComponentId, transBomComponentId,
				referenceDesignator, referenceDesignator),
				"REF_DES_TRANSFORMATION_ID");
	}

	/**
	 * The configuration transformation of the imported component and configuration; null when there
	 * is none.
	 */
	@Override
	public String selectConfigTransformationId(String bomId, String importedBomCompId, String importedConfigId) {
		// The imported component is matched with "=", so a null id finds nothing.
		String sql = "SELECT CONFIG_TRANSFORMATION_ID FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE BOM_ID = ? AND IMPORTED_BOM_COMP_ID = ? "
				+ "AND IMPORTED_CONFIG_ID = ? ";
		return (String) firstValue(sql, params(bomId, importedBomCompId, importedConfigId), "CONFIG_TRANSFORMATION_ID");
	}

	/**
	 * Whether the BOM was imported from an external system (it has an imported copy or a PLM number).
	 */
	@Override
	public boolean isBomCreatedFromExternalSys(String bomId) {
		// Either a PLM number or a row in the imported revision table marks the BOM as imported.
		return exists("SELECT 1 FROM SFPL_MFG_BOM_REV WHERE BOM_ID = ? AND (EXTERNAL_PLM_NO IS NOT NULL OR BOM_ID IN (SELECT BOM_ID "
				+ "FROM SFPL_MFG_BOM_REV_ORIG)) ", params(bomId));
	}

	/**
	 * Deletes the reference designator transformations of the imported component for the imported
	 * designator (of the BOM, when given).
	 */
	@Override
	public int deleteUnusedRefDesTransformation(String bomId, String importedBomComponentId, String componentId,
			String importedRefDes) {
		// Without a BOM id the delete reaches every BOM with that imported component and
		// designator.
		String sql = "DELETE FROM SFPL_MFG_BOM_REF_DES_TRANSFORM WHERE IMPORTED_BOM_COMP_ID = ? AND IMPORTED_REF_DES = ? ";
		if (StringUtils.isNotEmpty(bomId)) {
			return delete(sql + "AND BOM_ID = ? ", params(importedBomComponentId, importedRefDes, bomId));
		}
		return delete(sql, params(importedBomComponentId, importedRefDes));
	}

	/**
	 * Deletes the configuration transformations of the imported component for the imported
	 * configuration (of the BOM, when given).
	 */
	@Override
	public int deleteUnusedConfigTransformation(String bomId, String importedBomComponentId, String componentId,
			String importedConfigId) {
		// Without a BOM id the delete reaches every BOM.
		String sql = "DELETE FROM SFPL_MFG_BOM_CONFIG_TRANSFORM WHERE IMPORTED_BOM_COMP_ID = ? AND IMPORTED_CONFIG_ID = ? ";
		if (StringUtils.isNotEmpty(bomId)) {
			return delete(sql + "AND BOM_ID = ? ", params(importedBomComponentId, importedConfigId, bomId));
		}
		return delete(sql, params(importedBomComponentId, importedConfigId));
	}

	/**
	 * Deletes the alternate transformations of the imported component for the alternate part (of the
	 * BOM, when given).
	 */
	@Override
	public int deleteUnusedAltTransformation(String bomId, String importedBomComponentId, String altItemId) {
		// Without a BOM id the delete reaches every BOM.
		String sql = "DELETE FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE IMPORTED_BOM_COMP_ID = ? AND ALT_ITEM_ID = ? ";
		if (StringUtils.isNotEmpty(bomId)) {
			return delete(sql + "AND BOM_ID = ? ", params(importedBomComponentId, altItemId, bomId));
		}
		return delete(sql, params(importedBomComponentId, altItemId));
	}

	/**
	 * The alternate transformations of a component of the BOM for the alternate part.
	 */
	@Override
	public List selectMBomAltTransform(String bomId, String transBomCompId, String altItemId) {
		// The transformed component and part must match exactly.
		String sql = "SELECT * FROM SFPL_MFG_BOM_ALT_TRANSFORM WHERE BOM_ID = ? AND TRANSFORMED_BOM_COMP_ID = ? AND ALT_ITEM_ID = ? ";
		return queryForList(sql, params(bomId, transBomCompId, altItemId));
	}

	/**
	 * The transformations of a tool of the BOM, with the imported tool it is paired with.
	 */
	@Override
	public List selectMBomTransform(String bomId, String transformedBomComponentToolId) {
		// The left joins keep a transformation without an imported tool, so the IMPORTED_* columns
		// are null for it.
		String sql = "SELECT T.*, L.LINE_NO AS IMPORTED_LINE_NO, M.PART_NO AS IMPORTED_TOOL_NO, M.PART_CHG AS IMPORTED_TOOL_CHG, "
				+ "M.PART_TITLE AS IMPORTED_TOOL_TITLE, O.QTY AS IMPORTED_QTY, O.SERIAL_FLAG AS IMPORTED_SERIAL_FLAG, O.EXP_FLAG AS "
				+ "IMPORTED_EXP_FLAG, O.UNIT_TYPE AS IMPORTED_UNIT_TYPE, O.EFF_FROM AS IMPORTED_EFF_FROM, O.EFF_THRU AS IMPORTED_EFF_THRU, "
				+ "O.ITEM_NOTES AS IMPORTED_ITEM_NOTES FROM SFPL_MFG_BOM_TRANSFORMATION T LEFT OUTER JOIN SFPL_MFG_BOM_TOOL_ORIG O "
				+ "ON O.BOM_ID = T.BOM_ID AND O.BOM_COMP_TOOL_ID = T.IMPORTED_BOM_COMP_ID LEFT OUTER JOIN SFPL_ITEM_DESC_MASTER_ALL M "
				+ "ON M.ITEM_ID = O.ITEM_ID LEFT OUTER JOIN SFPL_MFG_BOM_REV_LINE_NO_ORIG L ON L.BOM_ID = O.BOM_ID AND L.BOM_LINE_ID = O.BOM_LINE_ID "
				+ "WHERE T.BOM_ID = ? AND T.TRANSFORMED_BOM_COMP_ID = ? ";
		return queryForList(sql, params(bomId, transformedBomComponentToolId));
	}

	@Override
	public boolean isPlanExistsOnMbom(String bomId) {
		// True when any plan row holds the BOM id.
		return exists("SELECT 1 FROM SFPL_PLAN_DESC WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * Whether components, tools or documents of the BOM are authored in plan steps.
	 */
	@Override
	public boolean isBomComponentsAuthoredInPlan(String bomId) {
		// Plan does not matter; any step line of the BOM counts.
		return exists("SELECT 1 FROM SFPL_STEP_BOM_LINES WHERE BOM_ID = ? ", params(bomId));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		// The message names the interface and the method, e.g. "IBomDao.getItemNotes is not
		// supported: ...".
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
