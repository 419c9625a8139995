/*
 * Reads, numbers, copies and removes subject records and their links to operations, parts and plan
 * nodes, across plan tables (keyed by plan id and plan update number) and work-order tables (keyed
 * by order id). Each method builds one SQL statement as text and fills a ParameterHolder with bind
 * values in the same order as the statement's `?` placeholders. It then hands both to the
 * inherited query, insert, update or delete helper. Most copy methods are INSERT ... SELECT
 * statements that take descriptive columns from an existing source row and replace the key, user
 * and action columns with bound values. The only instance state is the sequence incrementer used
 * by selectNextNodeId.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfor.dao.ISfplSubjectDao;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class SfplSubjectDaoImpl extends JdbcDaoSupport implements ISfplSubjectDao {
	/**
	 * Source of new node identifiers for selectNextNodeId; it is null until the setter injects an
	 * incrementer.
	 */
	private DataFieldMaxValueIncrementer soluminaSequence;

	/**
	 * Leaves the incrementer unset, so setSoluminaSequence must run before selectNextNodeId is
	 * called.
	 */
	public SfplSubjectDaoImpl() {
		soluminaSequence = null;
	}

	/**
	 * Returns the SUBJECT_NO values linked to one operation version of a plan revision. The plan
	 * subject-operation rows are joined to SFPL_PLAN_REV on plan id and update number, so the
	 * caller can filter by revision rather than update number.
	 */
	public List selectSubjectNumber(String planId, Number planRevision, Number operationKey, Number operUpdtNo) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    SUBJECT_NO ");
		selectSql.append("FROM  ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT_OPER A, ");
		selectSql.append("    SFPL_PLAN_REV B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    A.PLAN_ID = ? AND ");
		selectSql.append("    B.PLAN_REVISION = ? AND ");
		selectSql.append("    A.OPER_UPDT_NO = ? AND ");
		selectSql.append("    A.OPER_KEY = ? ");
		// Values are added in placeholder order, which differs from the argument order: operUpdtNo
		// is bound before operationKey because OPER_UPDT_NO precedes OPER_KEY in the WHERE clause.
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planRevision);
		parameters.addParameter(operUpdtNo);
		parameters.addParameter(operationKey);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Lists the operation keys of an order that have no row at all in the order subject-operation
	 * table, restricted to STEP_KEY -1. An operation linked to any subject is left out.
	 */
	public List selectUnlinkedOperations(String orderId) {
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT ");
		selectSql.append("    B.OPER_KEY ");
		selectSql.append(" FROM ");
		selectSql.append("    SFWID_OPER_DESC B ");
		selectSql.append("  WHERE ");
		selectSql.append("    B.ORDER_ID = ? AND ");
		// The correlated subquery matches on both order id and operation key. An operation linked
		// under another order's rows still counts as unlinked here.
		selectSql.append("    NOT EXISTS (SELECT C.OPER_KEY ");
		selectSql.append("                   FROM SFOR_SFWID_OPER_SUBJECT C ");
		selectSql.append("                   WHERE B.ORDER_ID = C.ORDER_ID ");
		selectSql.append("                     AND B.OPER_KEY = C.OPER_KEY) AND ");
		selectSql.append("   B.STEP_KEY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);
		// Binds Integer -1 for STEP_KEY, the same value selectOrderOperations filters on.
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Looks up subject numbers for an operation key within one exact plan version, revision and
	 * alteration, but ignores the operation update number. DISTINCT folds the duplicates that
	 * arise when a subject links several update numbers of the same operation.
	 */
	public List<Map<String, Object>> selectSubjectNumber(String planId, Number planRevision, Number planVersion, Number planAlterations,
			Number operationKey) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    DISTINCT SUBJECT_NO ");
		selectSql.append("FROM  ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT_OPER A, ");
		selectSql.append("    SFPL_PLAN_REV B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    A.PLAN_ID = ? AND ");
		selectSql.append("    B.PLAN_REVISION = ? AND ");
		selectSql.append("    B.PLAN_VERSION = ? AND ");
		selectSql.append("    B.PLAN_ALTERATIONS = ? AND ");
		selectSql.append("    A.OPER_KEY = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planRevision);
		parameters.addParameter(planVersion);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationKey);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns the distinct ITEM_TYPE values of the items attached to subject parts within one plan
	 * version, revision and alteration. When subjectNumbers is non-empty, only the listed subjects
	 * count.
	 */
	public List<Map<String, Object>> selectDistinctBuildItemType(String planId, Number planRevision, Number planVersion, Number planAlteration,
			String subjectNumbers) {
		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT ");
		selectSql.append("      DISTINCT C.ITEM_TYPE ");
		selectSql.append(" FROM ");
		selectSql.append("      SFOR_SFPL_PLAN_SUBJECT_PART A, ");
		selectSql.append("      SFOR_SFPL_PLAN_SUBJECT B, ");
		selectSql.append("      SFPL_ITEM_DESC C, ");
		selectSql.append("      SFPL_PLAN_DESC D, ");
		selectSql.append("      SFPL_PLAN_REV E ");
		selectSql.append(" WHERE ");
		// The join runs from subject part to subject, then to item description by ITEM_ID, then to
		// plan description, then to plan revision. Plan id and update number are carried through
		// each link, so only parts of the selected plan update are seen.
		selectSql.append("       A.PLAN_ID = B.PLAN_ID ");
		selectSql.append("   AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ");
		selectSql.append("   AND A.SUBJECT_NO = B.SUBJECT_NO ");
		selectSql.append("   AND A.ITEM_ID = C.ITEM_ID ");
		selectSql.append("   AND B.PLAN_ID = D.PLAN_ID ");
		selectSql.append("   AND B.PLAN_UPDT_NO = D.PLAN_UPDT_NO ");
		selectSql.append("   AND D.PLAN_ID = E.PLAN_ID ");
		selectSql.append("   AND D.PLAN_UPDT_NO = E.PLAN_UPDT_NO ");
		selectSql.append("   AND E.PLAN_ID = ? ");
		selectSql.append("   AND E.PLAN_VERSION = ? ");
		selectSql.append("   AND E.PLAN_REVISION = ? ");
		selectSql.append("   AND E.PLAN_ALTERATIONS = ? ");

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planRevision);
		parameters.addParameter(planVersion);
		parameters.addParameter(planAlteration);

		// For a null or empty subjectNumbers no subject filter is added. Otherwise the shared
		// utility builds a clause over column SUBJECT_NO qualified by alias B, and no bind
		// parameter is added for it.
		if (StringUtils.isNotEmpty(subjectNumbers)) {
			selectSql.append(" AND " + SoluminaUtils.dynamicInWhereClause(subjectNumbers, "SUBJECT_NO", "B"));
		}
		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Finds subjects of a plan revision that carry a given part number and part change. The match
	 * spans every plan update with that revision, since only PLAN_REVISION is bound.
	 */
	public List selectSubjectNumber(String planId, Number planRevision, String partNumber, String partChange) {
		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ");
		selectSql.append("    SUBJECT_NO ");
		selectSql.append("FROM  ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT_PART A, ");
		selectSql.append("    SFPL_PLAN_REV B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    B.PLAN_ID = ? AND ");
		selectSql.append("    B.PLAN_REVISION = ? AND ");
		selectSql.append("    A.PART_NO = ? AND ");
		selectSql.append("    A.PART_CHG = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planRevision);
		parameters.addParameter(partNumber);
		parameters.addParameter(partChange);

		return queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Tells whether a subject number is already used in one plan version, revision and alteration.
	 * The overloads of selectNextTaskGroupNumber compute numbers for the same plan and order
	 * subject tables this check reads.
	 */
	public boolean selectTaskGroupNumberExists(Number subjectNumber, String planId, Number planVersion, Number planRevision, Number planAlteration) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		// The select list is a bound literal ("X") rather than a column. Each matching row yields
		// one value, and only the row count is used.
		selectSql.append("    ? ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT A, ");
		selectSql.append("    SFPL_PLAN_REV B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    SUBJECT_NO = ? AND ");
		selectSql.append("    B.PLAN_ID = ? AND ");
		selectSql.append("    B.PLAN_VERSION = ? AND ");
		selectSql.append("    B.PLAN_REVISION = ? AND ");
		selectSql.append("    B.PLAN_ALTERATIONS = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter(subjectNumber);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);

		List list = queryForList(selectSql.toString(), parameters);

		// True when at least one matching row exists; an empty result gives false.
		return list.size() > 0;
	}

	/**
	 * Checks whether a subject number already exists on a work order, by a direct lookup in the
	 * order subject table.
	 */
	public boolean selectTaskGroupNumberExists(Number subjectNumber, String orderId) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    ? ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFWID_ORDER_SUBJECT ");
		selectSql.append("WHERE ");
		selectSql.append("    SUBJECT_NO = ? AND ");
		selectSql.append("    ORDER_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter("X");
		parameters.addParameter(subjectNumber);
		parameters.addParameter(orderId);

		List list = queryForList(selectSql.toString(), parameters);

		return list.size() > 0;
	}

	/**
	 * Computes the next subject number for a plan version, revision and alteration as the highest
	 * existing SUBJECT_NO plus one.
	 */
	public Number selectNextTaskGroupNumber(String planId, Number planVersion, Number planRevision, Number planAlteration) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		// The CASE turns a NULL maximum into 0. A plan with no subjects yields 0 + 1 = 1; a plan
		// whose subjects are 1, 2 and 4 yields 4 + 1 = 5, so gaps are not reused.
		selectSql.append("    ( CASE WHEN (MAX(SUBJECT_NO)) ");
		selectSql.append("    IS NULL THEN 0 ELSE ");
		selectSql.append("    (MAX(SUBJECT_NO)) END ) + 1 AS NEW_SUBJECT_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT A, ");
		selectSql.append("    SFPL_PLAN_REV B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    B.PLAN_ID = ? AND ");
		selectSql.append("    B.PLAN_VERSION = ? AND ");
		selectSql.append("    B.PLAN_REVISION = ? AND ");
		selectSql.append("    B.PLAN_ALTERATIONS = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);

		// An aggregate with no GROUP BY always returns exactly one row, so this query gives a
		// single value even when no subject matches.
		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * Computes the next subject number on a work order, skipping the subject numbered -1 when
	 * finding the maximum.
	 */
	public Number selectNextTaskGroupNumber(String orderId) {
		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ");
		selectSql.append("    ( CASE WHEN (MAX(SUBJECT_NO)) ");
		selectSql.append("    IS NULL THEN 0 ELSE ");
		selectSql.append("    (MAX(SUBJECT_NO)) END ) + 1 AS NEW_SUBJECT_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFWID_ORDER_SUBJECT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		// Excluding -1 keeps that row from affecting the result. With subjects -1, 2 and 3 the
		// answer is 4; with only -1 present the maximum is NULL, so the answer is 1.
		selectSql.append("    SUBJECT_NO <> ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);

		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * Resolves a plan version, revision and alteration to its PLAN_UPDT_NO. The insert methods key
	 * both source and target rows by that number rather than by the triple.
	 */
	public Number selectPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlteration) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    PLAN_UPDT_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_REV ");
		selectSql.append("WHERE ");
		selectSql.append("    PLAN_ID = ? AND ");
		selectSql.append("    PLAN_VERSION = ? AND ");
		selectSql.append("    PLAN_REVISION = ? AND ");
		selectSql.append("    PLAN_ALTERATIONS = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);

		return (Number) queryForObject(selectSql.toString(), parameters, Number.class);
	}

	/**
	 * Lists the distinct operations (key, number, title, update number, execution order) linked to
	 * subjects within one plan version, revision and alteration. It can be narrowed to a set of
	 * subject numbers.
	 */
	public List<Map<String, Object>> selectTaskGroupOperations(String planId, Number planVersion, Number planRevision, Number planAlteration,
			Number[] subjectNumber) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT DISTINCT ");
		selectSql.append("    B.OPER_KEY, ");
		selectSql.append("    A.OPER_NO, ");
		selectSql.append("    OPER_TITLE, ");
		selectSql.append("    B.OPER_UPDT_NO, ");
		selectSql.append("    C.EXE_ORDER ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_OPERATION_REV A, ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT_OPER B, ");
		selectSql.append("    SFPL_OPERATION_DESC C ");
		selectSql.append("WHERE ");
		// Operation revision, subject-operation link and operation description are tied together
		// on plan id, operation key and operation update number, so each result row describes the
		// operation version the subject links to.
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_ID = C.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    A.OPER_UPDT_NO = C.OPER_UPDT_NO AND ");
		selectSql.append("    B.OPER_UPDT_NO = C.OPER_UPDT_NO AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.OPER_KEY = C.OPER_KEY AND ");
		selectSql.append("    A.PLAN_ID = ? AND ");
		selectSql.append("    A.PLAN_VERSION = ? AND ");
		selectSql.append("    A.PLAN_REVISION = ? AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);

		// A null or empty array leaves the subject filter off, returning operations of every
		// subject. Otherwise one placeholder is written per element: for {3, 5, 8} the text
		// becomes "IN ( ? , ? , ? )" and 3, 5, 8 are bound after the four plan values.
		if ((subjectNumber != null) && (subjectNumber.length > 0)) {
			selectSql.append("    AND SUBJECT_NO IN ( ? ");

			parameters.addParameter(subjectNumber[0]);

			for (int i = 1; i < subjectNumber.length; i++) {
				selectSql.append(", ? ");
				parameters.addParameter(subjectNumber[i]);
			}
			selectSql.append(" ) ");
		}

		return super.queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Tells whether an operation number is present in one plan version, revision and alteration,
	 * using an outer select guarded by WHERE EXISTS.
	 */
	public boolean selectOperationNumberExists(String operationNumber, String planId, Number planVersion, Number planRevision, Number planAlteration) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    ? ");
		// The fragment from getDualTable fills the FROM position between the select list and WHERE
		// EXISTS.
		selectSql.append(getDualTable());
		selectSql.append("WHERE EXISTS ");
		selectSql.append("    (SELECT ");
		selectSql.append("        ? ");
		selectSql.append("    FROM ");
		selectSql.append("        SFPL_OPERATION_REV ");
		selectSql.append("    WHERE ");
		selectSql.append("        OPER_NO = ? AND ");
		selectSql.append("        PLAN_ID = ? AND ");
		selectSql.append("        PLAN_VERSION = ? AND ");
		selectSql.append("        PLAN_REVISION = ? AND ");
		selectSql.append("        PLAN_ALTERATIONS = ? ) ");
		ParameterHolder parameters = new ParameterHolder();

		// Two literals are bound, one for the outer select list and one for the subquery's. The
		// real filters follow in subquery order: operation number, plan id, version, revision,
		// alteration.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(operationNumber);
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);

		List list = queryForList(selectSql.toString(), parameters);

		return list.size() > 0;
	}

	/**
	 * Lists distinct operations of a work order that are linked to subjects, with title aliased to
	 * OPER_TITLE to match the plan variant's column name.
	 */
	public List<Map<String, Object>> selectTaskGroupOperations(String orderId, Number[] subjectNumber, Number stepKey) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT DISTINCT ");
		selectSql.append("    A.OPER_KEY, ");
		selectSql.append("    OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    B.EXE_ORDER ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFWID_OPER_SUBJECT A, ");
		selectSql.append("    SFWID_OPER_DESC B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		// Unlike selectUnlinkedOperations, the step key here comes from the caller rather than
		// being fixed at -1.
		selectSql.append("    STEP_KEY = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(orderId);
		params.addParameter(stepKey);

		// Same placeholder expansion as the plan variant: subject values follow the order id and
		// step key. A null or empty array returns operations of all subjects.
		if ((subjectNumber != null) && (subjectNumber.length > 0)) {
			selectSql.append("    AND SUBJECT_NO IN ( ? ");

			params.addParameter(subjectNumber[0]);

			for (int i = 1; i < subjectNumber.length; i++) {
				selectSql.append(", ? ");
				params.addParameter(subjectNumber[i]);
			}
			selectSql.append(" ) ");
		}
		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Copies one plan subject row under a new plan id, update number and subject number. TITLE,
	 * AUTHORITY, status and all user-defined columns are taken from the source row.
	 */
	public void insertPlanSubject(String toPlanId, Number toPlanUpdateNumber, Number toSubjectNumber, Number subjectRevision, String userName,
			String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber) {
		StringBuilder insertSql = new StringBuilder();

		insertSql.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT ( ");
		insertSql.append("    PLAN_ID, ");
		insertSql.append("    PLAN_UPDT_NO, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    SUBJECT_STATUS, ");
		insertSql.append("    SUBJECT_STATE, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH6, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH7, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH8, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH9, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH10, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH11, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH12, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH13, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH14, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH15, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE5, ");
		insertSql.append("    IS_DEFAULT ) ");
		// The select list lines up one to one with the column list. Positions bound with `?`
		// override the copied values; the other positions read the source row.
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    ?, ");
		// The timestamp expression is spliced in as SQL text, so it fills TIME_STAMP without
		// consuming a bind parameter.
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    SUBJECT_STATUS, ");
		insertSql.append("    ?, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH6, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH7, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH8, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH9, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH10, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH11, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH12, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH13, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH14, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH15, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE5, ");
		insertSql.append("    IS_DEFAULT ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFPL_PLAN_SUBJECT ");
		insertSql.append("WHERE ");
		insertSql.append("    PLAN_ID = ? AND ");
		insertSql.append("    PLAN_UPDT_NO = ? AND ");
		insertSql.append("    SUBJECT_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		// Bind order: the target keys and revision, the user, LAST_ACTION, SUBJECT_STATE, then the
		// three source keys for the WHERE clause. If no source row matches, nothing is inserted.
		params.addParameter(toPlanId);
		params.addParameter(toPlanUpdateNumber);
		params.addParameter(toSubjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(userName);
		// LAST_ACTION is stamped "INSERTED" and SUBJECT_STATE "IN EDIT" on the copy, whatever the
		// source row held.
		params.addParameter("INSERTED");
		params.addParameter("IN EDIT");
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanUpdateNumber);
		params.addParameter(fromSubjectNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Copies a plan node, found by its node number in a source plan update, into a target plan
	 * update. The node id, node number, operation key, user and action are replaced, while type,
	 * grid position, title, description and return-to fields are kept.
	 */
	public void insertPlanNodes(String toPlanId, Number toPlanUpdateNumber, String nodeId, String toNodeNumber, String userName, Number operationKey,
			String fromPlanId, Number fromPlanUpdateNumber, String fromNodeNumber) {
		StringBuffer insertSql = new StringBuffer();

		insertSql.append("INSERT INTO SFPL_PLAN_NODE ( ");
		insertSql.append("    PLAN_ID, ");
		insertSql.append("    PLAN_UPDT_NO, ");
		insertSql.append("    NODE_ID, ");
		insertSql.append("    NODE_TYPE, ");
		insertSql.append("    NODE_NO, ");
		insertSql.append("    NODE_ROW, ");
		insertSql.append("    NODE_COLUMN, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OPER_KEY, ");
		insertSql.append("    NODE_TITLE, ");
		insertSql.append("    NODE_DESC, ");
		insertSql.append("    DECISION_TYPE, ");
		insertSql.append("    RETURN_TO_OPER_NO, ");
		insertSql.append("    RETURN_TO_OPER_KEY) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    NODE_TYPE, ");
		insertSql.append("    ?, ");
		insertSql.append("    NODE_ROW, ");
		insertSql.append("    NODE_COLUMN, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    NODE_TITLE, ");
		insertSql.append("    NODE_DESC, ");
		insertSql.append("    DECISION_TYPE, ");
		insertSql.append("    RETURN_TO_OPER_NO, ");
		insertSql.append("    RETURN_TO_OPER_KEY ");
		insertSql.append("FROM ");
		insertSql.append("    SFPL_PLAN_NODE ");
		insertSql.append("WHERE ");
		insertSql.append("    PLAN_ID = ? AND ");
		insertSql.append("    PLAN_UPDT_NO = ? AND ");
		insertSql.append("    NODE_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		// Ten values fill seven select-list placeholders and three WHERE placeholders, in that
		// order. A source node number that matches several rows would insert one copy per row
		// under the same node id.
		params.addParameter(toPlanId);
		params.addParameter(toPlanUpdateNumber);
		params.addParameter(nodeId);
		params.addParameter(toNodeNumber);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(operationKey);
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanUpdateNumber);
		params.addParameter(fromNodeNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Returns the OPER_KEY and OPER_UPDT_NO of one operation number within a plan version,
	 * revision and alteration, as a column-name map.
	 */
	public Map selectOperationKey(String operationNumber, String planId, Number planVersion, Number planRevision, Number planAlteration) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    OPER_KEY, ");
		selectSql.append("    OPER_UPDT_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_OPERATION_REV ");
		selectSql.append("WHERE ");
		selectSql.append("    OPER_NO = ? AND ");
		selectSql.append("    PLAN_ID = ? AND ");
		selectSql.append("    PLAN_VERSION = ? AND ");
		selectSql.append("    PLAN_REVISION = ? AND ");
		selectSql.append("    PLAN_ALTERATIONS = ? ");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(operationNumber);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlteration);

		return queryForMap(selectSql.toString(), params);
	}

	/**
	 * Each call draws the next value from the injected incrementer as a String.
	 */
	public String selectNextNodeId() {
		return soluminaSequence.nextStringValue();
	}

	/**
	 * Injection point for the incrementer; call it before any node ids are requested.
	 */
	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	/**
	 * Links an operation to a subject in a target plan. A matching link row must already exist for
	 * the source plan, subject, operation and operation version.
	 */
	public void insertPlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRevision, Number operationKey,
			String userName, Number operationUpdateNumber, String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber,
			Number fromOperationKey, Number fromOperationUpdateNumber) {
		StringBuffer insertSql = new StringBuffer();

		insertSql.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_OPER ( ");
		insertSql.append("    PLAN_ID, ");
		insertSql.append("    PLAN_UPDT_NO, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    OPER_KEY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OPER_UPDT_NO ) ");
		// Every inserted value is bound, so the source table decides only how many rows are
		// written: one per matching source row, none when the source link is absent.
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    ? ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFPL_PLAN_SUBJECT_OPER ");
		insertSql.append("WHERE ");
		insertSql.append("    PLAN_ID = ? AND ");
		insertSql.append("    PLAN_UPDT_NO = ? AND ");
		insertSql.append("    SUBJECT_NO = ? AND ");
		insertSql.append("    OPER_KEY = ? AND ");
		insertSql.append("    OPER_UPDT_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		// Thirteen values in order: eight for the inserted columns, including the "INSERTED"
		// action, then the five source keys.
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(subjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(operationKey);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(operationUpdateNumber);
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanUpdateNumber);
		params.addParameter(fromSubjectNumber);
		params.addParameter(fromOperationKey);
		params.addParameter(fromOperationUpdateNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Same target insert as the plan-to-plan variant, but the source link is looked up in the
	 * order subject-operation table by order id, subject and operation key.
	 */
	public void insertPlanSubjectOperation(String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRevision, Number operationKey,
			String userName, Number operationUpdateNumber, String fromOrderId, Number fromSubjectNumber, Number fromOperationKey) {
		StringBuffer insertSql = new StringBuffer();

		insertSql.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_OPER ( ");
		insertSql.append("    PLAN_ID, ");
		insertSql.append("    PLAN_UPDT_NO, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    OPER_KEY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OPER_UPDT_NO ) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    ? ");
		insertSql.append("FROM ");
		// The order table holds no operation update number, so the target's OPER_UPDT_NO comes
		// only from the bound operationUpdateNumber.
		insertSql.append("    SFOR_SFWID_OPER_SUBJECT ");
		insertSql.append("WHERE ");
		insertSql.append("    ORDER_ID = ? AND ");
		insertSql.append("    SUBJECT_NO = ? AND ");
		insertSql.append("    OPER_KEY = ? ");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(subjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(operationKey);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(operationUpdateNumber);
		params.addParameter(fromOrderId);
		params.addParameter(fromSubjectNumber);
		params.addParameter(fromOperationKey);

		insert(insertSql.toString(), params);
	}

	/**
	 * Links an operation to a subject on a work order, gated on a matching plan subject-operation
	 * row. The obsolete flag, included flag and alteration id come from the caller.
	 */
	public void insertOrderSubjectOperation(String orderId, Number subjectNumber, Number subjectRevision, Number operationKey, String userName,
			String obsoleteRecordFlag, String includedFlag, String alterationId, String fromPlanId, Number fromPlanUpdateNumber,
			Number fromSubjectNumber, Number fromOperationKey, Number fromOperationUpdateNumber) {
		StringBuffer insertSql = new StringBuffer();

		insertSql.append("INSERT INTO SFOR_SFWID_OPER_SUBJECT ( ");
		insertSql.append("    ORDER_ID, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    OPER_KEY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    INCLUDED_FLAG, ");
		insertSql.append("    ALT_ID ) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?  ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFPL_PLAN_SUBJECT_OPER ");
		insertSql.append("WHERE ");
		insertSql.append("    PLAN_ID = ? AND ");
		insertSql.append("    PLAN_UPDT_NO = ? AND ");
		insertSql.append("    SUBJECT_NO = ? AND ");
		insertSql.append("    OPER_KEY = ? AND ");
		insertSql.append("    OPER_UPDT_NO = ? ");

		ParameterHolder params = new ParameterHolder();

		// Nine values for the inserted columns come first, in column order, then the five
		// plan-side source keys.
		params.addParameter(orderId);
		params.addParameter(subjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(operationKey);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(obsoleteRecordFlag);
		params.addParameter(includedFlag);
		params.addParameter(alterationId);
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanUpdateNumber);
		params.addParameter(fromSubjectNumber);
		params.addParameter(fromOperationKey);
		params.addParameter(fromOperationUpdateNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Order-to-order copy of a subject-operation link: the source row must exist under
	 * fromOrderId, fromSubjectNumber and fromOperationKey.
	 */
	public void insertOrderSubjectOperation(String orderId, Number subjectNumber, Number subjectRevision, Number operationKey, String userName,
			String obsoleteRecordFlag, String includedFlag, String alterationId, String fromOrderId, Number fromSubjectNumber, Number fromOperationKey) {
		StringBuffer insertSql = new StringBuffer();

		insertSql.append("INSERT INTO SFOR_SFWID_OPER_SUBJECT ( ");
		insertSql.append("    ORDER_ID, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    OPER_KEY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    INCLUDED_FLAG, ");
		insertSql.append("    ALT_ID ) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?  ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFWID_OPER_SUBJECT ");
		insertSql.append("WHERE ");
		insertSql.append("    ORDER_ID = ? AND ");
		insertSql.append("    SUBJECT_NO = ? AND ");
		insertSql.append("    OPER_KEY = ? ");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(orderId);
		params.addParameter(subjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(operationKey);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(obsoleteRecordFlag);
		params.addParameter(includedFlag);
		params.addParameter(alterationId);
		params.addParameter(fromOrderId);
		params.addParameter(fromSubjectNumber);
		params.addParameter(fromOperationKey);

		insert(insertSql.toString(), params);
	}

	/**
	 * Copies every part row of a source plan subject to a target plan subject. The item, part
	 * number, change and title are kept, while keys, revision, user and action are replaced.
	 */
	public void insertPlanSubjectParts(String toPlanId, Number toPlanUpdateNumber, Number toSubjectNumber, Number subjectRevision, String userName,
			String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber) {
		StringBuilder insertSql = new StringBuilder();

		insertSql.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT_PART ( ");
		insertSql.append("    PLAN_ID, ");
		insertSql.append("    PLAN_UPDT_NO, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    ITEM_ID, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    PART_NO, ");
		insertSql.append("    PART_CHG, ");
		insertSql.append("    PART_TITLE ");
		insertSql.append("     ) ");
		// One row is inserted per source part row, so a subject with three parts produces three
		// target rows, and one with none produces nothing.
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ITEM_ID, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + ", ");
		insertSql.append("    ?, ");
		insertSql.append("    PART_NO, ");
		insertSql.append("    PART_CHG, ");
		insertSql.append("    PART_TITLE ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFPL_PLAN_SUBJECT_PART ");
		insertSql.append("WHERE ");
		insertSql.append("    PLAN_ID = ? AND ");
		insertSql.append("    PLAN_UPDT_NO = ? AND ");
		insertSql.append("    SUBJECT_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(toPlanId);
		params.addParameter(toPlanUpdateNumber);
		params.addParameter(toSubjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanUpdateNumber);
		params.addParameter(fromSubjectNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Lists the part number and change of each part on one plan subject, keyed by plan id, update
	 * number and subject number.
	 */
	public List selectPlanSubjectParts(String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber) {
		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ");
		selectSql.append("    PART_NO, ");
		selectSql.append("    PART_CHG ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT_PART A ");
		selectSql.append("WHERE ");
		selectSql.append("    PLAN_ID = ? AND ");
		selectSql.append("    PLAN_UPDT_NO = ? AND ");
		selectSql.append("    SUBJECT_NO = ? ");

		ParameterHolder params = new ParameterHolder();

		params.addParameter(fromPlanId);
		params.addParameter(fromPlanUpdateNumber);
		params.addParameter(fromSubjectNumber);

		return queryForList(selectSql.toString(), params);
	}

	/**
	 * Copies a work-order subject into a plan subject row. The order's user-defined columns are
	 * mapped position by position onto the plan's.
	 */
	public void insertPlanSubject(String toPlanId, Number toPlanUpdateNumber, Number toSubjectNumber, Number subjectRevision, String userName,
			String orderId, Number fromSubjectNumber) {
		StringBuilder insertSql = new StringBuilder();
		insertSql.append("INSERT INTO SFOR_SFPL_PLAN_SUBJECT ( ");
		insertSql.append("    PLAN_ID, ");
		insertSql.append("    PLAN_UPDT_NO, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    SUBJECT_STATUS, ");
		insertSql.append("    SUBJECT_STATE, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH6, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH7, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH8, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH9, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH10, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH11, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH12, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH13, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH14, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH15, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE5, ");
		insertSql.append("    IS_DEFAULT ) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    SUBJECT_STATUS, ");
		insertSql.append("    ?, ");
		// Each UCF_ORDER_SUBJECT_* column lands in the UCF_PLAN_SUBJECT_* column at the same
		// position in the insert list. The two lists must stay in the same order and length.
		insertSql.append("    UCF_ORDER_SUBJECT_VCH1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH6, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH7, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH8, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH9, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH10, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH11, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH12, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH13, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH14, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH15, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE5, ");
		// IS_DEFAULT has no counterpart in the order table, so it is bound, to "N".
		insertSql.append("    ? ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFWID_ORDER_SUBJECT ");
		insertSql.append("WHERE ");
		insertSql.append("    ORDER_ID = ? AND ");
		insertSql.append("    SUBJECT_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(toPlanId);
		params.addParameter(toPlanUpdateNumber);
		params.addParameter(toSubjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(userName);
		// After the target keys and user come the three fixed values: "INSERTED" for LAST_ACTION,
		// "IN EDIT" for SUBJECT_STATE and "N" for IS_DEFAULT.
		params.addParameter("INSERTED");
		params.addParameter("IN EDIT");
		params.addParameter("N");
		params.addParameter(orderId);
		params.addParameter(fromSubjectNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Copies order nodes into a target plan as a new node. The source is every SFWID_ORDER_NODE
	 * row for the given order, operation key and step key.
	 */
	public void insertPlanNodes(String toPlanId, Number toPlanUpdateNumber, String nodeId, String toNodeNumber, String userName, Number operationKey,
			String orderId, Number fromOperationKey, Number stepKey) {
		StringBuffer insertSql = new StringBuffer();

		insertSql.append("INSERT INTO SFPL_PLAN_NODE ( ");
		insertSql.append("    PLAN_ID, ");
		insertSql.append("    PLAN_UPDT_NO, ");
		insertSql.append("    NODE_ID, ");
		insertSql.append("    NODE_TYPE, ");
		insertSql.append("    NODE_NO, ");
		insertSql.append("    NODE_ROW, ");
		insertSql.append("    NODE_COLUMN, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OPER_KEY, ");
		insertSql.append("    NODE_TITLE, ");
		insertSql.append("    NODE_DESC, ");
		insertSql.append("    DECISION_TYPE, ");
		insertSql.append("    RETURN_TO_OPER_NO, ");
		insertSql.append("    RETURN_TO_OPER_KEY) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    NODE_TYPE, ");
		insertSql.append("    ?, ");
		insertSql.append("    NODE_ROW, ");
		insertSql.append("    NODE_COLUMN, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    NODE_TITLE, ");
		insertSql.append("    NODE_DESC, ");
		insertSql.append("    DECISION_TYPE, ");
		insertSql.append("    RETURN_TO_OPER_NO, ");
		insertSql.append("    RETURN_TO_OPER_KEY ");
		insertSql.append("FROM ");
		// The source is the order node table, but the copied columns have the same names as in
		// SFPL_PLAN_NODE, so the select list matches the plan-to-plan variant.
		insertSql.append("    SFWID_ORDER_NODE ");
		insertSql.append("WHERE ");
		insertSql.append("    ORDER_ID = ? AND ");
		insertSql.append("    OPER_KEY = ? AND ");
		insertSql.append("    STEP_KEY = ? ");
		ParameterHolder params = new ParameterHolder();

		params.addParameter(toPlanId);
		params.addParameter(toPlanUpdateNumber);
		params.addParameter(nodeId);
		params.addParameter(toNodeNumber);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(operationKey);
		params.addParameter(orderId);
		params.addParameter(fromOperationKey);
		params.addParameter(stepKey);

		insert(insertSql.toString(), params);
	}

	/**
	 * Copies a plan subject into the work-order subject table. Plan user-defined columns become
	 * order ones, and the caller supplies the included flag, standard flag and alteration id.
	 */
	public void insertPlanSubject(String toOrderId, Number toSubjectNumber, Number subjectRevision, String userName, String includedFlag,
			String standardFlag, String fromPlanId, Number fromPlanUpdateNumber, Number fromSubjectNumber, String alterationId) {
		StringBuilder insertSql = new StringBuilder();

		insertSql.append("INSERT INTO SFOR_SFWID_ORDER_SUBJECT ( ");
		insertSql.append("    ORDER_ID, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    INCLUDED_FLAG, ");
		insertSql.append("    STANDARD_FLAG, ");
		insertSql.append("    SUBJECT_STATUS, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH6, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH7, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH8, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH9, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH10, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH11, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH12, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH13, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH14, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH15, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE5, ");
		insertSql.append("    ALT_ID ) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    SUBJECT_STATUS, ");
		// UCF_PLAN_SUBJECT_* values fill the UCF_ORDER_SUBJECT_* columns by position, so both
		// lists must keep the same order.
		insertSql.append("    UCF_PLAN_SUBJECT_VCH1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH6, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH7, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH8, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH9, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH10, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH11, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH12, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH13, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH14, ");
		insertSql.append("    UCF_PLAN_SUBJECT_VCH15, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_NUM5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE1, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE2, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE3, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE4, ");
		insertSql.append("    UCF_PLAN_SUBJECT_DATE5, ");
		// ALT_ID is the last inserted column here, so alterationId is bound after standardFlag and
		// before the WHERE values.
		insertSql.append("    ? ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFPL_PLAN_SUBJECT ");
		insertSql.append("WHERE ");
		insertSql.append("    PLAN_ID = ? AND ");
		insertSql.append("    PLAN_UPDT_NO = ? AND ");
		insertSql.append("    SUBJECT_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		// Eleven values: eight for the select list (ending with alterationId), then plan id,
		// update number and subject number of the source.
		params.addParameter(toOrderId);
		params.addParameter(toSubjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(includedFlag);
		params.addParameter(standardFlag);
		params.addParameter(alterationId);
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanUpdateNumber);
		params.addParameter(fromSubjectNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Copies one order subject, NOTES included, to another order or subject number. The included
	 * flag, standard flag and alteration id are replaced by the caller's values.
	 */
	public void insertPlanSubject(String toOrderId, Number toSubjectNumber, Number subjectRevision, String userName, String includedFlag,
			String standardFlag, String fromOrderId, Number fromSubjectNumber, String alterationId) {
		StringBuilder insertSql = new StringBuilder();

		insertSql.append("INSERT INTO SFOR_SFWID_ORDER_SUBJECT ( ");
		insertSql.append("    ORDER_ID, ");
		insertSql.append("    SUBJECT_NO, ");
		insertSql.append("    SUBJECT_REV, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    UPDT_USERID, ");
		insertSql.append("    TIME_STAMP, ");
		insertSql.append("    LAST_ACTION, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    INCLUDED_FLAG, ");
		insertSql.append("    STANDARD_FLAG, ");
		insertSql.append("    SUBJECT_STATUS, ");
		// In this variant ALT_ID sits right after SUBJECT_STATUS, unlike the plan-to-order copy.
		// Its placeholder falls between STANDARD_FLAG and the user-defined columns.
		insertSql.append("    ALT_ID, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH6, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH7, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH8, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH9, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH10, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH11, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH12, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH13, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH14, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH15, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE5, ");
		insertSql.append("    NOTES ) ");
		insertSql.append("SELECT ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    TITLE, ");
		insertSql.append("    AUTHORITY, ");
		insertSql.append("    ?, ");
		insertSql.append(getTimestampFunction() + " , ");
		insertSql.append("    ?, ");
		insertSql.append("    OBSOLETE_RECORD_FLAG, ");
		insertSql.append("    ?, ");
		insertSql.append("    ?, ");
		insertSql.append("    SUBJECT_STATUS, ");
		insertSql.append("    ?, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH6, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH7, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH8, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH9, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH10, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH11, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH12, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH13, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH14, ");
		insertSql.append("    UCF_ORDER_SUBJECT_VCH15, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_NUM5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_FLAG5, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE1, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE2, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE3, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE4, ");
		insertSql.append("    UCF_ORDER_SUBJECT_DATE5, ");
		insertSql.append("    NOTES ");
		insertSql.append("FROM ");
		insertSql.append("    SFOR_SFWID_ORDER_SUBJECT ");
		insertSql.append("WHERE ");
		insertSql.append("    ORDER_ID = ? AND ");
		insertSql.append("    SUBJECT_NO = ? ");
		ParameterHolder params = new ParameterHolder();

		// alterationId is the eighth value, matching the ALT_ID placeholder, and fromOrderId and
		// fromSubjectNumber fill the WHERE clause.
		params.addParameter(toOrderId);
		params.addParameter(toSubjectNumber);
		params.addParameter(subjectRevision);
		params.addParameter(userName);
		params.addParameter("INSERTED");
		params.addParameter(includedFlag);
		params.addParameter(standardFlag);
		params.addParameter(alterationId);
		params.addParameter(fromOrderId);
		params.addParameter(fromSubjectNumber);

		insert(insertSql.toString(), params);
	}

	/**
	 * Sets INCLUDED on one order operation step and returns the update count. For the value
	 * "EXCLUDED" it also sets OPER_STATUS in the same statement.
	 */
	public int updateIncluded(String included, String orderId, Number operationKey, Number stepKey) {
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE ");
		updateSql.append("    SFWID_OPER_DESC ");
		updateSql.append("SET ");

		// The status assignment and its parameter sit behind the same comparison, so the
		// placeholder count stays matched. A null included compares unequal and takes the shorter
		// form.
		if (StringUtils.equals(included, "EXCLUDED")) {
			updateSql.append("    OPER_STATUS = ?, ");
		}
		updateSql.append("    INCLUDED = ? ");
		updateSql.append("WHERE ");
		updateSql.append("    ORDER_ID = ? AND ");
		updateSql.append("    OPER_KEY = ? AND ");
		updateSql.append("    STEP_KEY = ? ");

		ParameterHolder params = new ParameterHolder();

		// For "EXCLUDED" the values are "EXCLUDE", "EXCLUDED", order id, operation key, step key
		// (five). For any other value the first is dropped, leaving four.
		if (StringUtils.equals(included, "EXCLUDED")) {
			params.addParameter("EXCLUDE");
		}
		params.addParameter(included);
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);

		return update(updateSql.toString(), params);
	}

	/**
	 * Reads the STANDARD_FLAG of one order subject through the inherited single-string query.
	 */
	public String selectStandardFlag(String orderId, Number subjectNumber) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    STANDARD_FLAG ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFWID_ORDER_SUBJECT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    SUBJECT_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(subjectNumber);

		return this.queryForString(selectSql.toString(), parameters);
	}

	/**
	 * Returns SUBJECT_STATUS and STANDARD_FLAG of one order subject as a column-name map.
	 */
	public Map selectOrderTaskGroup(String orderId, Number subjectNumber) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    SUBJECT_STATUS, ");
		selectSql.append("    STANDARD_FLAG ");
		selectSql.append("FROM ");
		selectSql.append("    SFOR_SFWID_ORDER_SUBJECT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    SUBJECT_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(subjectNumber);

		return this.queryForMap(selectSql.toString(), parameters);
	}

	/**
	 * Removes every operation link of one subject on an order and returns the number of rows
	 * deleted.
	 */
	public int deleteSubjectOperation(String orderId, Number subjectNumber) {
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFOR_SFWID_OPER_SUBJECT ");
		// The keyword has no trailing space, but the next fragment starts with spaces, so the SQL
		// text stays well formed.
		deleteSql.append("WHERE");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    SUBJECT_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(subjectNumber);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Removes the subject row itself from the order subject table and returns the deleted row
	 * count. Its operation links are left to deleteSubjectOperation.
	 */
	public int deleteOrderSubject(String orderId, Number subjectNumber) {
		StringBuffer deleteSql = new StringBuffer();

		deleteSql.append("DELETE FROM ");
		deleteSql.append("    SFOR_SFWID_ORDER_SUBJECT ");
		deleteSql.append("WHERE");
		deleteSql.append("    ORDER_ID = ? AND ");
		deleteSql.append("    SUBJECT_NO = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(subjectNumber);

		return delete(deleteSql.toString(), parameters);
	}

	/**
	 * Lists the operation numbers of an order at STEP_KEY -1, the same subset
	 * selectUnlinkedOperations draws from.
	 */
	public List<Map<String, Object>> selectOrderOperations(String orderId) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT ");
		selectSql.append("    OPER_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_OPER_DESC ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    STEP_KEY = ? ");
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);

		return this.queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns the distinct subject, operation key and operation version triples linked under one
	 * plan update, for the subjects named in subjectNumbers.
	 */
	public List<Map<String, Object>> selectPlanSubjects(String planId, Number planUpdateNumber, String subjectNumbers) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT DISTINCT ");
		selectSql.append("    SUBJECT_NO, ");
		selectSql.append("    OPER_KEY, ");
		selectSql.append("    OPER_UPDT_NO ");
		selectSql.append("FROM  ");
		selectSql.append("    SFOR_SFPL_PLAN_SUBJECT_OPER ");
		selectSql.append("WHERE ");
		selectSql.append("    PLAN_ID = ? AND ");
		selectSql.append("    PLAN_UPDT_NO = ? AND ");
		// The utility's clause is appended straight after the trailing AND, with no table alias.
		// No bind parameter is added for it, so only plan id and update number are bound.
		selectSql.append(SoluminaUtils.dynamicInWhereClause(subjectNumbers, "SUBJECT_NO", null));
		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);

		return this.queryForList(selectSql.toString(), parameters);
	}

	/**
	 * Returns the distinct subject and operation key pairs linked on an order, for the subjects
	 * named in subjectNumbers.
	 */
	public List<Map<String, Object>> selectOrderSubjects(String orderId, String subjectNumbers) {
		StringBuffer selectSql = new StringBuffer();

		selectSql.append("SELECT DISTINCT ");
		selectSql.append("    SUBJECT_NO, ");
		selectSql.append("    OPER_KEY ");
		selectSql.append("FROM  ");
		selectSql.append("    SFOR_SFWID_OPER_SUBJECT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		// As in selectPlanSubjects, the generated SUBJECT_NO clause follows the AND directly and
		// needs no bind value, leaving the order id as the sole parameter.
		selectSql.append(SoluminaUtils.dynamicInWhereClause(subjectNumbers, "SUBJECT_NO", null));

		ParameterHolder parameters = new ParameterHolder();

		parameters.addParameter(orderId);

		return this.queryForList(selectSql.toString(), parameters);
	}
}
