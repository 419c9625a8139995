/*
 * Looks up plan revisions for a plan number, version and alterations on SQL Server, matching the
 * supplied revision text in two ways in one UNION query. Rows from the external-revision match are
 * tagged 1 and sort ahead of rows from the internal revision-number match, tagged 2.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class MSSqlEcnApplicationDaoImpl extends EcnApplicationDaoImpl {

	@Override
	public List selectPlanRev(String planNo, String externalPlanRevision, BigDecimal planVersion, BigDecimal planAlterations, String calledFrom) {
		// Branch 1 treats a null on either side as 'N/A', so a null externalPlanRevision finds
		// rows with no external revision. Branch 2 compares PLAN_REVISION as text, with null
		// becoming '0'; for example, "3" matches revision 3. A row matching both appears twice
		// because ORDER_BY differs. SQL Server needs the alias X on the derived table.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS,OBSOLETE_FLAG, ORDER_BY FROM ( ")
		.append("    SELECT B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS,B.OBSOLETE_FLAG, 1 AS ORDER_BY ")
		.append("    FROM ")
		.append("    SFPL_PLAN_DESC A, SFPL_PLAN_REV B ")
		.append("WHERE ")
		.append("    A.PLAN_ID = B.PLAN_ID ")
		.append("    AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
		.append("    AND UPPER(A.PLAN_NO) = ? ")
		.append(" AND  B.PLAN_VERSION = ? ")
		.append(" AND  B.PLAN_ALTERATIONS = ? ")
		.append(" AND  COALESCE(B.EXTERNAL_PLAN_REV,'N/A') = COALESCE(?, 'N/A') ")
		.append(" UNION ")
		.append(" SELECT B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS,B.OBSOLETE_FLAG, 2 AS ORDER_BY ")
		.append("    FROM ")
		.append("    SFPL_PLAN_DESC A, SFPL_PLAN_REV B ")
		.append("WHERE ")
		.append("    A.PLAN_ID = B.PLAN_ID ")
		.append("    AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
		.append("    AND UPPER(A.PLAN_NO) = ? ")
		.append(" AND  B.PLAN_VERSION = ? ")
		.append(" AND  B.PLAN_ALTERATIONS = ? ")
		.append(" AND  CAST(B.PLAN_REVISION AS VARCHAR(10)) = COALESCE(CAST(? AS VARCHAR(10)), '0') ")
		.append(" ) X ORDER BY ORDER_BY ");
		
		// equals is null-safe: only the exact "Affected" sorts revisions ascending, and null or
		// anything else sorts descending.
		if(StringUtils.equals(calledFrom, "Affected")){
			selectSql.append(", PLAN_REVISION ASC");
		} else {
			selectSql.append(", PLAN_REVISION DESC");
		}

		// The eight values fill the placeholders strictly in order, four per branch; planNo is
		// uppercased to match UPPER(A.PLAN_NO), and a null stays null.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(StringUtils.upperCase(planNo));
		params.addParameter(planVersion);
		params.addParameter(planAlterations);
		params.addParameter(externalPlanRevision);
		params.addParameter(StringUtils.upperCase(planNo));
		params.addParameter(planVersion);
		params.addParameter(planAlterations);
		params.addParameter(externalPlanRevision);

		return queryForList(selectSql.toString(), params);
	}

}
