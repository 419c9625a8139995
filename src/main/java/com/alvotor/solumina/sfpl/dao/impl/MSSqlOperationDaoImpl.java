/*
 * Provides SQL Server (T-SQL) forms of a plan-description query and several flag-reset updates for
 * plan steps and operations. Each method builds its statement text, then fills a ParameterHolder
 * in exactly the order the "?" placeholders appear, and passes both to the inherited queryForList
 * or update. Every update stamps the current user from ContextUtil, the action "UPDATED" and the
 * database timestamp expression. Each update then limits rows through an EXISTS subquery that ties
 * a row's update number to the revision row for a given plan version, revision and alterations.
 */
package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Holds no state of its own; it depends on the inherited queryForList, update and
 * getTimestampFunction.
 */
public class MSSqlOperationDaoImpl extends OperationDaoImpl {

	/**
	 * Returns at most one plan-description row for planId because of TOP 1. There is no ORDER BY,
	 * so if several rows share the plan id, the database decides which one comes back.
	 */
	@Override
	public List selectPartNumberPartChangeItemTypeItemSubtypeAndProgram(String planId) {
		StringBuffer select = new StringBuffer();
		
		select.append("SELECT TOP 1");
		select.append("    PART_NO, ");
		select.append("    ITEM_TYPE, ");
		select.append("    ITEM_SUBTYPE, ");
		select.append("    PART_CHG, ");
		select.append("    PROGRAM ");
		select.append("FROM ");
		select.append("    SFPL_PLAN_DESC ");
		select.append("WHERE ");
		select.append("    PLAN_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		
		return queryForList(select.toString(), params );
	}

	/**
	 * Sets CROSS_ORDER_FLAG on the buyoff rows of one operation, or of one step when stepKey is
	 * given, for planId. Only rows whose flag differs from the new value are touched, so rows
	 * already holding it keep their audit columns.
	 */
	@Override
	public int updateBuyoffFlags(String crossOrderFlag,
			String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey, Number stepKey) {
		
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE A "); 
		updateSql.append("SET  "); 
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    LAST_ACTION = ?, ");
		// The timestamp function is spliced in as SQL text, not bound, so it has no matching
		// addParameter call and does not shift the placeholder count.
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append(" 	CROSS_ORDER_FLAG = ? ");
		updateSql.append("FROM SFPL_STEP_BUYOFF A  ");
		updateSql.append("WHERE   PLAN_ID = ? ");
		// The new flag is bound a second time here so unchanged rows are skipped.
		updateSql.append("AND     CROSS_ORDER_FLAG <> ? ");
		updateSql.append("AND     OPER_KEY = ? ");
		// A null stepKey or -1 means all steps of the operation. The same test guards the
		// parameter at the step-key bind below, and the two must stay identical or placeholders
		// and values fall out of step.
		if (stepKey!=null && stepKey.intValue()!=-1) {
			updateSql.append(" 	AND STEP_KEY = ? ");
		}

		updateSql.append("AND EXISTS ( ");
		// The selected value is irrelevant to EXISTS; only whether a revision row matches counts.
		// It is still a placeholder, so "X" is bound for it.
		updateSql.append("            SELECT ? ");
		updateSql.append("            FROM SFPL_STEP_REV B ");
		updateSql.append("            WHERE B.PLAN_ID = ? AND "); 
		updateSql.append("                  B.PLAN_VERSION = ? AND ");
		updateSql.append("                  B.PLAN_REVISION = ? AND ");
		updateSql.append("                  B.PLAN_ALTERATIONS = ? AND ");
		updateSql.append("                  B.OPER_KEY = ? AND ");
		// Matching STEP_KEY and STEP_UPDT_NO restricts the update to buyoff rows belonging to the
		// step revision of the given plan version, revision and alterations.
		updateSql.append("                  B.STEP_KEY = A.STEP_KEY AND ");
		updateSql.append("                  B.STEP_UPDT_NO = A.STEP_UPDT_NO) ");
		
		ParameterHolder params = new ParameterHolder();

		// Binding order: user, "UPDATED", new flag, plan id, flag again for the inequality,
		// operation key, optional step key, "X", then the five subquery keys. That is 13 values
		// with stepKey 5 and 12 with stepKey -1.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(crossOrderFlag);
		params.addParameter(planId);
		params.addParameter(crossOrderFlag);
		params.addParameter(operationKey);
		if (stepKey!=null && stepKey.intValue()!=-1) {
			params.addParameter(stepKey);
		}
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		return update(updateSql.toString(), params);
	}

	/**
	 * Same scheme as the buyoff update, applied to tool rows, but it writes both ORIENTATION_FLAG
	 * and CROSS_ORDER_FLAG. Rows whose REF_ID appears in referenceIdList are left out.
	 */
	@Override
	public int updateToolFlags(String orientationFlag, String crossOrderFlag, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String referenceIdList,
			Number stepKey) {

		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE A ");    
		updateSql.append("SET  "); 
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    LAST_ACTION = ?, ");
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append(" 	ORIENTATION_FLAG = ?, ");
		updateSql.append(" 	CROSS_ORDER_FLAG = ? ");
		updateSql.append("FROM SFPL_STEP_TOOL A  ");
		updateSql.append("WHERE   PLAN_ID = ? ");
		// Because of the OR, a row is updated when either flag differs, and both columns are then
		// written. A NULL flag makes its comparison unknown, so such a row matches only through
		// the other comparison.
		updateSql.append("AND 	(ORIENTATION_FLAG <> ? OR ");
		updateSql.append(" 		 CROSS_ORDER_FLAG <> ?) ");
		updateSql.append("AND     OPER_KEY = ? ");
		if (stepKey!=null && stepKey.intValue()!=-1) 
			updateSql.append(" 	AND STEP_KEY = ? ");
		updateSql.append("AND EXISTS ( ");
		updateSql.append("            SELECT ? ");
		updateSql.append("            FROM SFPL_STEP_REV B ");
		updateSql.append("            WHERE B.PLAN_ID = ? AND "); 
		updateSql.append("                  B.PLAN_VERSION = ? AND ");
		updateSql.append("                  B.PLAN_REVISION = ? AND ");
		updateSql.append("                  B.PLAN_ALTERATIONS = ? AND ");
		updateSql.append("                  B.OPER_KEY = ? AND ");
		updateSql.append("                  B.STEP_KEY = A.STEP_KEY AND ");
		updateSql.append("                  B.STEP_UPDT_NO = A.STEP_UPDT_NO) AND ");
		// referenceIdList is inserted as raw SQL text and binds nothing. It must be a
		// syntactically valid, non-empty value list, since "NOT IN ( )" would not parse.
		updateSql.append(" 	REF_ID NOT IN ( ");
		updateSql.append(referenceIdList);
		updateSql.append(" )");
		
		ParameterHolder params = new ParameterHolder();

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		// Both flags are bound twice, once for SET and once for the inequality test, giving 14
		// values with a step key and 13 without.
		params.addParameter(orientationFlag);
		params.addParameter(crossOrderFlag);
		params.addParameter(planId);
		params.addParameter(orientationFlag);
		params.addParameter(crossOrderFlag);
		params.addParameter(operationKey);
		if (stepKey!=null && stepKey.intValue()!=-1) 
			params.addParameter(stepKey);
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		return update(updateSql.toString(), params);
	
	}
	
	/**
	 * Identical in shape and binding order to updateToolFlags, but it targets data-collection rows
	 * in SFPL_STEP_DAT_COL.
	 */
	@Override
	public int updateDataCollectionFlags(String orientationFlag, String crossOrderFlag, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey) {

		// Any change to the clause order here must be mirrored in the parameter list further down,
		// which follows the same sequence.
		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE A ");    
		updateSql.append("SET  "); 
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    LAST_ACTION = ?, ");
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append(" 	ORIENTATION_FLAG = ?, ");
		updateSql.append(" 	CROSS_ORDER_FLAG = ? ");
		updateSql.append("FROM SFPL_STEP_DAT_COL A  ");
		updateSql.append("WHERE   PLAN_ID = ? ");
		updateSql.append("AND (ORIENTATION_FLAG <> ? OR ");
		updateSql.append(" 	  CROSS_ORDER_FLAG <> ? ) ");
		updateSql.append("AND     OPER_KEY = ? ");
		if (stepKey!=null && stepKey.intValue()!=-1) 
			updateSql.append(" AND 	STEP_KEY = ? ");
		updateSql.append("AND EXISTS ( ");
		updateSql.append("            SELECT ? ");
		updateSql.append("            FROM SFPL_STEP_REV B ");
		updateSql.append("            WHERE B.PLAN_ID = ? AND "); 
		updateSql.append("                  B.PLAN_VERSION = ? AND ");
		updateSql.append("                  B.PLAN_REVISION = ? AND ");
		updateSql.append("                  B.PLAN_ALTERATIONS = ? AND ");
		updateSql.append("                  B.OPER_KEY = ? AND ");
		updateSql.append("                  B.STEP_KEY = A.STEP_KEY AND ");
		updateSql.append("                  B.STEP_UPDT_NO = A.STEP_UPDT_NO) AND ");
		updateSql.append(" 	REF_ID NOT IN ( ");
		updateSql.append(referenceIdList);
		updateSql.append(" )");
		
		ParameterHolder params = new ParameterHolder();

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(orientationFlag);
		params.addParameter(crossOrderFlag);
		params.addParameter(planId);
		params.addParameter(orientationFlag);
		params.addParameter(crossOrderFlag);
		params.addParameter(operationKey);
		if (stepKey!=null && stepKey.intValue()!=-1) 
			params.addParameter(stepKey);
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		return update(updateSql.toString(), params);
	
	}
	
	/**
	 * Identical in shape and binding order to updateToolFlags, but it targets item rows in
	 * SFPL_STEP_ITEMS and excludes the listed REF_IDs.
	 */
	@Override
	public int updatePartDataCollectionFlags(String orientationFlag, String crossOrderFlag, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey) {

		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE A ");    
		updateSql.append("SET  "); 
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    LAST_ACTION = ?, ");
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append(" 	ORIENTATION_FLAG = ?, ");
		updateSql.append(" 	CROSS_ORDER_FLAG = ? ");
		updateSql.append("FROM SFPL_STEP_ITEMS A  ");
		updateSql.append("WHERE   PLAN_ID = ? ");
		updateSql.append("AND  (ORIENTATION_FLAG <> ? OR ");
		updateSql.append(" 	   CROSS_ORDER_FLAG <> ?) ");
		updateSql.append("AND     OPER_KEY = ? ");
		if (stepKey!=null && stepKey.intValue()!=-1) 
			updateSql.append(" 	AND STEP_KEY = ? ");
		updateSql.append("AND EXISTS ( ");
		updateSql.append("            SELECT ? ");
		updateSql.append("            FROM SFPL_STEP_REV B ");
		updateSql.append("            WHERE B.PLAN_ID = ? AND "); 
		updateSql.append("                  B.PLAN_VERSION = ? AND ");
		updateSql.append("                  B.PLAN_REVISION = ? AND ");
		updateSql.append("                  B.PLAN_ALTERATIONS = ? AND ");
		updateSql.append("                  B.OPER_KEY = ? AND ");
		updateSql.append("                  B.STEP_KEY = A.STEP_KEY AND ");
		updateSql.append("                  B.STEP_UPDT_NO = A.STEP_UPDT_NO) AND ");
		updateSql.append(" 	REF_ID NOT IN ( ");
		updateSql.append(referenceIdList);
		updateSql.append(" )");
		
		ParameterHolder params = new ParameterHolder();

		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(orientationFlag);
		params.addParameter(crossOrderFlag);
		params.addParameter(planId);
		params.addParameter(orientationFlag);
		params.addParameter(crossOrderFlag);
		params.addParameter(operationKey);
		if (stepKey!=null && stepKey.intValue()!=-1) 
			params.addParameter(stepKey);
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		return update(updateSql.toString(), params);
	
	}
	
	/**
	 * Sets only CROSS_ORDER_FLAG on item rows whose REF_ID is in referenceIdList, the complement
	 * of the overload above. There is no inequality test, so every matching row is rewritten even
	 * when its flag already equals the new value.
	 */
	@Override
	public int updatePartDataCollectionFlags(String crossOrderFlag, String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, String referenceIdList, Number stepKey) {

		StringBuffer updateSql = new StringBuffer();

		updateSql.append("UPDATE A ");    
		updateSql.append("SET  "); 
		updateSql.append("    UPDT_USERID = ?, ");
		updateSql.append("    LAST_ACTION = ?, ");
		updateSql.append("    TIME_STAMP = " + getTimestampFunction() + ", ");
		updateSql.append(" 	CROSS_ORDER_FLAG = ? ");
		updateSql.append("FROM SFPL_STEP_ITEMS A  ");
		updateSql.append("WHERE   PLAN_ID = ? ");
		updateSql.append("AND     OPER_KEY = ? ");
		if (stepKey!=null && stepKey.intValue()!=-1) 
			updateSql.append(" 	AND STEP_KEY = ? ");
		updateSql.append("AND EXISTS ( ");
		updateSql.append("            SELECT ? ");
		updateSql.append("            FROM SFPL_STEP_REV B ");
		updateSql.append("            WHERE B.PLAN_ID = ? AND "); 
		updateSql.append("                  B.PLAN_VERSION = ? AND ");
		updateSql.append("                  B.PLAN_REVISION = ? AND ");
		updateSql.append("                  B.PLAN_ALTERATIONS = ? AND ");
		updateSql.append("                  B.OPER_KEY = ? AND ");
		updateSql.append("                  B.STEP_KEY = A.STEP_KEY AND ");
		updateSql.append("                  B.STEP_UPDT_NO = A.STEP_UPDT_NO) AND ");
		// IN selects exactly the listed rows. referenceIdList is raw SQL text here too and must
		// not be empty.
		updateSql.append(" 	REF_ID IN ( ");
		updateSql.append(referenceIdList);
		updateSql.append(" )");
		
		ParameterHolder params = new ParameterHolder();

		// Binding order: user, "UPDATED", flag, plan id, operation key, optional step key, "X",
		// then the five subquery keys. That is 12 values with a step key and 11 without.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(crossOrderFlag);
		params.addParameter(planId);
		params.addParameter(operationKey);
		if (stepKey!=null && stepKey.intValue()!=-1) 
			params.addParameter(stepKey);
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);

		return update(updateSql.toString(), params);
	
	}

	/**
	 * Sets AUTO_COMPLETE_FLAG and AUTO_START_FLAG to "N" on operation rows of planId whose
	 * matching operation row for the given version, revision and alterations has either flag set
	 * to "Y".
	 */
	@Override
	public int updateAutoStartCompleteFlags(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		StringBuffer update = new StringBuffer();
		
		update.append(" UPDATE C ");
		update.append("    SET AUTO_COMPLETE_FLAG = ? , ");
		update.append("        AUTO_START_FLAG = ? , ");
		update.append("        UPDT_USERID = ?, ");
		update.append("        LAST_ACTION = ?, ");
		update.append("        TIME_STAMP = " + getTimestampFunction() + " ");
		
		update.append("  FROM SFPL_OPERATION_DESC C ");
		update.append("  WHERE C.PLAN_ID = ? ");
		// The subquery joins operation rows A to revision rows B, then correlates A with the
		// updated row C on OPER_KEY and OPER_UPDT_NO. Only operation update numbers tied to this
		// plan revision are changed.
		update.append("    AND EXISTS ( SELECT 'X' ");
		update.append("                 FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  ");
		update.append("                 WHERE A.PLAN_ID = ? ");
		update.append("                 AND PLAN_REVISION = ? ");
		update.append("                 AND PLAN_VERSION =  ? ");
		update.append("                 AND PLAN_ALTERATIONS = ? ");
		update.append("                 AND A.PLAN_ID = B.PLAN_ID ");
		update.append("                 AND A.OPER_KEY = B.OPER_KEY ");
		update.append("                 AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");
		update.append("                 AND A.OPER_KEY = C.OPER_KEY ");
		update.append("                 AND A.OPER_UPDT_NO = C.OPER_UPDT_NO ");
		update.append("                 AND ( A.AUTO_START_FLAG = ? OR A.AUTO_COMPLETE_FLAG = ? ) ) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("N");
		params.addParameter("N");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(planId);
		params.addParameter(planId);
		// Revision is bound before version because PLAN_REVISION precedes PLAN_VERSION in the
		// subquery, which is the reverse of the method's parameter order.
		params.addParameter(planRevision);
		params.addParameter(planVersion);
		params.addParameter(planAlterations);
		// The two "Y" values fill the OR test. A row whose flags are both something other than "Y"
		// is not selected.
		params.addParameter("Y");
		params.addParameter("Y");
		
		return update(update.toString(), params);
	}
	
	/**
	 * Resets UNIT_PROCESSING to "Normal" on operations whose current value equals
	 * oldUnitProcessing. When the old value is "Cycle", it also resets AUTO_CYCLE_FLAG to "N",
	 * UNITS_PER_CYCLE to 1, PRINT_LABEL to "Off" and NUMBER_OF_LABELS to 1.
	 */
	@Override
	public int updateUnitProcessing(String planId, Number planVersion, Number planRevision, Number planAlterations, String oldUnitProcessing) {
		StringBuffer update = new StringBuffer();
		
		update.append(" UPDATE C ");
		update.append("    SET UNIT_PROCESSING = ? , ");
		// StringUtils.equals is null-safe, so a null oldUnitProcessing just omits the cycle
		// columns. This test must match the one guarding the cycle parameters below.
		if (StringUtils.equals(oldUnitProcessing, "Cycle")) {
			update.append("        AUTO_CYCLE_FLAG = ? , ");
			update.append("        UNITS_PER_CYCLE = ? , ");
			update.append("        PRINT_LABEL = ? , ");
			update.append("        NUMBER_OF_LABELS = ? , ");
		}
		update.append("        UPDT_USERID = ?, ");
		update.append("        LAST_ACTION = ?, ");
		update.append("        TIME_STAMP = " + getTimestampFunction() + " ");

		update.append("	FROM SFPL_OPERATION_DESC C	");
		update.append("   WHERE C.PLAN_ID = ? ");
		update.append("    AND EXISTS ( SELECT 'X'   ");
		update.append("               FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  ");
		update.append("               WHERE A.PLAN_ID = ? ");
		update.append("               AND PLAN_REVISION = ? ");
		update.append("               AND PLAN_VERSION =  ? ");
		update.append("               AND PLAN_ALTERATIONS = ? ");
		update.append("               AND A.PLAN_ID = B.PLAN_ID ");
		update.append("               AND A.OPER_KEY = B.OPER_KEY ");
		update.append("               AND A.OPER_KEY = C.OPER_KEY ");
		update.append("               AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");
		update.append("               AND A.OPER_UPDT_NO = C.OPER_UPDT_NO ");
		update.append("               AND A.UNIT_PROCESSING = ? ) ");

		ParameterHolder params = new ParameterHolder();
		// For "Cycle" the bindings are "Normal", "N", 1, "Off", 1, user, "UPDATED", plan id twice,
		// revision, version, alterations and "Cycle", 13 in all. For any other value there are 8.
		params.addParameter("Normal");
		if (StringUtils.equals(oldUnitProcessing, "Cycle")) {
			params.addParameter("N");
			params.addParameter(NumberUtils.INTEGER_ONE);
			params.addParameter("Off");
			params.addParameter(NumberUtils.INTEGER_ONE);
		}
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(planId);
		params.addParameter(planId);
		params.addParameter(planRevision);
		params.addParameter(planVersion);
		params.addParameter(planAlterations);
		params.addParameter(oldUnitProcessing);
		
		return update(update.toString(), params);
	}
	
	/**
	 * Sets RECONCILE_SCRAP to "Off" on operation rows of planId whose matching operation row for
	 * the given version, revision and alterations is not already "Off".
	 */
	@Override
	public int updateReconcileScrap(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		StringBuffer update = new StringBuffer();
		
		update.append(" UPDATE C ");
		update.append("    SET RECONCILE_SCRAP = ? , ");
		update.append("        UPDT_USERID = ?, ");
		update.append("        LAST_ACTION = ?, ");
		update.append("        TIME_STAMP = " + getTimestampFunction() + " ");
		
		update.append("	FROM SFPL_OPERATION_DESC C	");
		update.append("  WHERE C.PLAN_ID = ? ");
		update.append("    AND EXISTS ( SELECT 'X'  ");
		update.append("                FROM SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B  ");
		update.append("                WHERE A.PLAN_ID = ? ");
		update.append("                AND PLAN_REVISION = ? ");
		update.append("                AND PLAN_VERSION =  ? ");
		update.append("                AND PLAN_ALTERATIONS = ? ");
		update.append("                AND A.PLAN_ID = B.PLAN_ID ");
		update.append("                AND A.OPER_KEY = B.OPER_KEY ");
		update.append("                AND A.OPER_UPDT_NO = B.OPER_UPDT_NO ");
		update.append("                AND A.OPER_KEY = C.OPER_KEY  ");
		update.append("                AND A.OPER_UPDT_NO = C.OPER_UPDT_NO ");
		// Rows already "Off" are skipped. Rows with a NULL RECONCILE_SCRAP also fail this
		// comparison in SQL and stay unchanged.
		update.append("                AND A.RECONCILE_SCRAP != ? ) ");

		ParameterHolder params = new ParameterHolder();
		// "Off" is bound twice: first as the new value, last for the inequality test. Revision
		// again comes before version.
		params.addParameter("Off");
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("UPDATED");
		params.addParameter(planId);
		params.addParameter(planId);
		params.addParameter(planRevision);
		params.addParameter(planVersion);
		params.addParameter(planAlterations);
		params.addParameter("Off");
		
		return update(update.toString(), params);
	}


}
