/*
 * SQL Server versions of two plan queries. One reads a plan's type fields, and the other finds
 * standard-text references whose referenced object has a newer qualifying revision not yet covered
 * by a plan notification.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

public class MSSqlPlanDaoImpl extends PlanDaoImpl {

	/**
	 * TOP 1 keeps at most one row even when the plan id repeats, and with no ORDER BY, which row
	 * is returned is not defined.
	 */
	public Map selectPlanType(String planId) {
		
	  	StringBuffer selectSql = new StringBuffer()
	  	.append("SELECT ")
		.append("    TOP 1 DOC_TYPE, PLAN_TYPE, WORK_FLOW ")
		.append("FROM ")
		.append("    SFPL_PLAN_DESC ")
		.append("WHERE ")
		.append("    PLAN_ID = ? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		
	    return queryForMap(selectSql.toString(), parameters);
	}
	/**
	 * Looks at each reference in the given plan revision whose object has the given tag. C is the
	 * same-tag object at the highest numeric revision above the used one whose STATUS equals
	 * status. The row is kept only if that revision also exceeds the highest revision already in
	 * SFPL_PLAN_NOTIFICATION for the same plan key and object.
	 */
	public List selectStandardTextReferenceAndMmObjectInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String objectTag, String status) {
		
	  	StringBuffer selectSql = new StringBuffer()
	  	.append("SELECT ")
		.append("    C.OBJECT_ID AS NEW_SUB_OBJECT, ")
		.append("    C.OBJECT_REV AS NEW_REV, ")
		.append("    A.SUB_OBJECT AS USED_SUB_OBJECT, ")
		.append("    B.OBJECT_REV AS USED_REV, ")
		.append("    A.OBJECT_ID AS PARENT_REF_ID, ")
		.append("    A.OPER_NO, ")
		.append("    A.STEP_NO, ")
		.append("    A.TEXT_TYPE ")
		.append("FROM ")
		.append("    SFPL_STDTEXT_REF A, ")
		.append("    SFCORE_MM_OBJECT B, ")
		.append("    SFCORE_MM_OBJECT C ")
		.append("WHERE ")
		.append("    A.PLAN_ID =? AND ")
		.append("    A.PLAN_VERSION = ? AND ")
		.append("    A.PLAN_REVISION = ? AND ")
		.append("    A.PLAN_ALTERATIONS = ? AND ")
		.append("    B.OBJECT_TAG = ? AND ")
		.append("    A.SUB_OBJECT = B.OBJECT_ID AND ")
		.append("    B.OBJECT_TAG = C.OBJECT_TAG AND ")
		.append("    CAST( C.OBJECT_REV AS NUMERIC ) = ( ")
		.append("    SELECT ")
		.append("           MAX( CAST( CC.OBJECT_REV AS NUMERIC ) ) ")
		.append("    FROM ")
		.append("           SFCORE_MM_OBJECT CC ")
		.append("    WHERE ")
		.append("           B.OBJECT_TAG = CC.OBJECT_TAG AND ")
		.append("           CAST( B.OBJECT_REV AS NUMERIC ) < CAST( CC.OBJECT_REV AS NUMERIC ) AND ")
		.append("           CC.STATUS = ? ) AND ")
		.append("    CAST( C.OBJECT_REV AS NUMERIC ) > ( ")
		.append("    SELECT ")
		.append("         CASE WHEN MAX( CAST(OBJECT_REV AS NUMERIC ) ) IS NULL THEN ? ELSE MAX( CAST( OBJECT_REV AS NUMERIC ) ) END")
		.append("    FROM ")
		.append("        SFPL_PLAN_NOTIFICATION T ")
		.append("    WHERE ")
		.append("        T.PLAN_ID = A.PLAN_ID AND ")
		.append("        T.PLAN_VERSION = A.PLAN_VERSION AND ")
		.append("        T.PLAN_REVISION = A.PLAN_REVISION AND ")
		.append("        T.PLAN_ALTERATIONS = A.PLAN_ALTERATIONS AND ")
		.append("        T.OBJECT_ID = " + getSchemaPrefix() + "SFDB_SUBSTR_VARCHAR(A.OBJECT_ID, 1, CHARINDEX( '+', A.OBJECT_ID )) + C.OBJECT_ID ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(objectTag);
		parameters.addParameter(status);
		// Sets the floor for the CASE: with no notification row the maximum is null and zero is
		// used. So if the used rev is 2 and revs 3 and 5 qualify, the result is rev 5, but if
		// notifications already reach 5, the row is dropped.
		parameters.addParameter(NumberUtils.INTEGER_ZERO);

	    return queryForList(selectSql.toString(), parameters);
	}
}
