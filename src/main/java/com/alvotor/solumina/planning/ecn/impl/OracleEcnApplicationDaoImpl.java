/*
 * Oracle form of the plan revision lookup. It matches plan number, version and alterations, then
 * matches the revision text either against the external revision (tag 1) or against the internal
 * revision number cast to text (tag 2). Tag-1 rows always come first.
 */
package com.alvotor.solumina.planning.ecn.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class OracleEcnApplicationDaoImpl extends EcnApplicationDaoImpl {

	@Override
	public List selectPlanRev(String planNo, String externalPlanRevision, BigDecimal planVersion, BigDecimal planAlterations, String calledFrom) {
		// A null external revision on either side compares as 'N/A', and a null input to the
		// second branch compares as '0'. A row matching both branches is returned twice, since
		// ORDER_BY differs. Oracle accepts the derived table without an alias, and casts use
		// VARCHAR2.
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT PLAN_ID, PLAN_VERSION, PLAN_REVISION, PLAN_ALTERATIONS, OBSOLETE_FLAG, ORDER_BY FROM ( ")
		.append("    SELECT B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS, B.OBSOLETE_FLAG, 1 AS ORDER_BY ")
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
		.append(" SELECT B.PLAN_ID, B.PLAN_VERSION, B.PLAN_REVISION, B.PLAN_ALTERATIONS, B.OBSOLETE_FLAG, 2 AS ORDER_BY ")
		.append("    FROM ")
		.append("    SFPL_PLAN_DESC A, SFPL_PLAN_REV B ")
		.append("WHERE ")
		.append("    A.PLAN_ID = B.PLAN_ID ")
		.append("    AND A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ")
		.append("    AND UPPER(A.PLAN_NO) = ? ")
		.append(" AND  B.PLAN_VERSION = ? ")
		.append(" AND  B.PLAN_ALTERATIONS = ? ")
		.append(" AND  CAST(B.PLAN_REVISION AS VARCHAR2(10)) = COALESCE(CAST(? AS VARCHAR2(10)), '0') ")
		.append(" ) ORDER BY ORDER_BY ");

		
		// A null or any value other than "Affected" orders revisions within each tag from highest
		// to lowest.
		if(StringUtils.equals(calledFrom, "Affected")){
			selectSql.append(", PLAN_REVISION ASC");
		} else {
			selectSql.append(", PLAN_REVISION DESC");
		}

		// The order of parameters must follow the placeholders: number, version, alterations and
		// revision for each branch. Uppercasing planNo makes the match case-insensitive.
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
