/*
 * Oracle-specific SQL for standard operation data access: one existence check over standard
 * operations, plan operation revisions and operation descriptions.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

public class OracleStandardOperationDaoImpl extends StandardOperationDaoImpl {

	public OracleStandardOperationDaoImpl() {
		super();
	}

	/**
	 * Returns true if an earlier revision of the standard operation is used
	 * by an operation in the latest revision of another plan.
	 */
	public boolean selectExistsStandardOperationInformation(String standardOperationTag, String standardOperationRevision) {

		// Joins standard operation rows of the given tag with a lower revision (A) to operation
		// revisions flagged as standard operations (B) and their descriptions (C) through
		// STDOPER_OBJECT_ID. The IN subquery keeps only B rows at the highest revision of their
		// plan version, outside the standard operation's own plan. Example: for revision 3, a
		// revision 2 row linked to such a plan operation makes the result true.
		StringBuffer select = new StringBuffer().append("SELECT ").append("    ? ").append(getDualTable()).append("WHERE ")
				.append("    EXISTS (SELECT ").append("       1 ").append("    FROM ").append("       SFFND_STDOPER A, ")
				.append("       SFPL_OPERATION_REV B, ").append("       SFPL_OPERATION_DESC C ").append("    WHERE ")
				.append("       A.STDOPER_TAG = ? ").append("    AND ").append("       A.STDOPER_REV < ? ").append("    AND ")
				.append("       B.STDOPER_FLAG = ? ").append("    AND ").append("       (B.PLAN_ID, ")
				.append("        B.PLAN_VERSION, ").append("        B.PLAN_REVISION) IN ").append("          (SELECT ")
				.append("            PLAN_ID, ").append("            PLAN_VERSION, ").append("            MAX ( PLAN_REVISION ) ")
				.append("          FROM ").append("            SFPL_PLAN_REV ").append("          WHERE ")
				.append("            PLAN_ID = B.PLAN_ID ").append("          AND ").append("            B.PLAN_ID ! = A.STDOPER_PLAN_ID ")
				.append("          GROUP BY PLAN_ID , PLAN_VERSION )  ").append("    AND ").append("       B.PLAN_ID = C.PLAN_ID ")
				.append("    AND ").append("       B.OPER_KEY = C.OPER_KEY ").append("    AND ")
				.append("       B.OPER_UPDT_NO = C.OPER_UPDT_NO ").append("    AND ").append("       A.STDOPER_OBJECT_ID = C.STDOPER_OBJECT_ID ) ");

		// Four binds in placeholder order: "X" for the outer select list, the tag, the revision as
		// the strict upper bound, and "Y" for B.STDOPER_FLAG.
		ParameterHolder params = new ParameterHolder();

		params.addParameter("X");
		params.addParameter(standardOperationTag);
		params.addParameter(standardOperationRevision);
		params.addParameter("Y");

		@SuppressWarnings("rawtypes")
		List list = queryForList(select.toString(), params);

		// EXISTS yields one row or none, so any row means such a use exists.
		if (list.size() > 0) {
			return true;
		}

		return false;
	}

}
