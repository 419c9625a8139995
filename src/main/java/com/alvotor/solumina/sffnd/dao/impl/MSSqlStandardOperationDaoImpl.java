/*
 * Holds SQL Server versions of standard-operation data access: one existence check and two updates
 * that link plan descriptions to a standard operation object ID. Each method builds its statement
 * text, binds values in a ParameterHolder in the same order as the "?" markers, and runs it
 * through the inherited queryForList or update. The methods share no state, and none needs to be
 * called before another.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;

/**
 * Data-access layer methods for StandardOperation-Data.
 */
public class MSSqlStandardOperationDaoImpl extends StandardOperationDaoImpl {		

	/**
	 * Returns true when the query yields any row. That happens when an earlier revision of the tag
	 * is used, through an operation description C, by a flagged operation revision B. B must be on
	 * the latest revision of its plan version and must sit in a plan other than the standard
	 * operation's own plan.
	 */
	public boolean selectExistsStandardOperationInformation(String standardOperationTag, String standardOperationRevision) {
		StringBuffer select = new StringBuffer();
		
			select.append(" SELECT  ");
			select.append("   ? ");
			select.append(getDualTable());
			select.append(" WHERE  ");
			select.append("   EXISTS (SELECT 1 ");
			select.append("             FROM  ");
			select.append("               SFFND_STDOPER A, ");
			select.append("               SFPL_OPERATION_REV B, ");
			select.append("               SFPL_OPERATION_DESC C ");
			select.append("             WHERE ");
			select.append("               STDOPER_TAG = ? ");
			select.append("             AND ");
			// The strict "<" means rows at exactly the given revision do not count; only lower
			// ones do, as the database orders the bound value against STDOPER_REV.
			select.append("               STDOPER_REV < ? ");
			select.append("             AND ");
			select.append("               B.STDOPER_FLAG = ? ");
			select.append("             AND  ");
			select.append("               EXISTS (SELECT 1 ");
			select.append("                         FROM ");
			// Derived table Z keeps the highest revision for each (PLAN_ID, PLAN_VERSION) of B's
			// plan. For example, revisions 1, 2 and 3 of plan P version 1 give (P, 1, 3), so a B
			// row at revision 2 fails the match below.
			select.append("                         (SELECT ");
			select.append("                            PLAN_ID, ");
			select.append("                            PLAN_VERSION, ");
			select.append("                            MAX(PLAN_REVISION) AS PLAN_REVISION ");
			select.append("                          FROM  ");
			select.append("                            SFPL_PLAN_REV X ");
			select.append("                          WHERE  ");
			select.append("                            X.PLAN_ID = B.PLAN_ID ");
			select.append("                          AND  ");
			// This condition sits inside the grouped subquery. When B's plan is the standard
			// operation's own plan, Z comes out empty and that B row is rejected.
			select.append("                            B.PLAN_ID <> A.STDOPER_PLAN_ID ");
			select.append("                          GROUP BY  ");
			select.append("                            X.PLAN_ID,  ");
			select.append("                            X.PLAN_VERSION) Z ");
			select.append("                         WHERE  ");
			select.append("                            Z.PLAN_ID = B.PLAN_ID ");
			select.append("                         AND ");
			select.append("                            Z.PLAN_VERSION = B.PLAN_VERSION ");
			select.append("                         AND ");
			select.append("                            Z.PLAN_REVISION = B.PLAN_REVISION ");
			select.append("                      ) ");
			select.append("             AND ");
			select.append("               B.PLAN_ID = C.PLAN_ID ");
			select.append("             AND ");
			select.append("               B.OPER_KEY = C.OPER_KEY ");
			select.append("             AND ");
			select.append("               B.OPER_UPDT_NO = C.OPER_UPDT_NO ");
			select.append("             AND  ");
			select.append("               A.STDOPER_OBJECT_ID = C.STDOPER_OBJECT_ID ");
			select.append("         )");
		

		// Values are added in marker order: selected value, tag, revision, flag. Reordering these
		// calls would bind the tag against the wrong column.
		ParameterHolder params = new ParameterHolder();
		
		// Selected value; only the number of returned rows matters.
		params.addParameter("X");
			
		params.addParameter(standardOperationTag);
		params.addParameter(standardOperationRevision);
		
		// Value compared with B.STDOPER_FLAG.
		params.addParameter("Y");		
		
		List list = queryForList(select.toString(), params);
				
		if (list.size() > 0) {
			return true;
		}
		
		return false;
	}

	/**
	 * Sets STDOPER_OBJECT_ID on every SFPL_OPERATION_DESC row that an operation revision B points
	 * to. B is chosen by plan, version, revision, alterations and operation key, and is joined to
	 * A on plan, operation key and update number. The "UPDATE A ... FROM" alias form is SQL Server
	 * syntax.
	 */
	@Override
	public void updateStdOperPlanOper(String stdOperObjectId, String planId, Number planVer, Number planRev, Number planAlt, Number operKey) {
		StringBuilder sqlText = new StringBuilder();

		sqlText.append("UPDATE A SET A.STDOPER_OBJECT_ID = ? ")
			.append("FROM SFPL_OPERATION_DESC A ")
			.append("WHERE EXISTS (SELECT 'Y' ")
			.append("                 FROM SFPL_OPERATION_REV B ")
			.append("                WHERE B.PLAN_ID = ? ")
			.append("                  AND B.PLAN_VERSION = ? ")
			.append("                  AND B.PLAN_REVISION = ? ")
			.append("                  AND B.PLAN_ALTERATIONS = ? ")
			.append("                  AND B.OPER_KEY = ? ")
			.append("                  AND A.PLAN_ID = B.PLAN_ID ")
			.append("                  AND A.OPER_KEY = B.OPER_KEY ")
			.append("                  AND A.OPER_UPDT_NO = B.OPER_UPDT_NO) ");

		ParameterHolder params = new ParameterHolder();
		// The object ID goes first because the SET marker comes before the WHERE markers.
		params.addParameter(stdOperObjectId);
		params.addParameter(planId);
		params.addParameter(planVer);
		params.addParameter(planRev);
		params.addParameter(planAlt);
		params.addParameter(operKey);

		update(sqlText.toString(), params);
	}	
	
	/**
	 * Works like the operation update but on step descriptions, matched on step key and step
	 * update number. No step key is bound, so every step of the chosen operation revision gets the
	 * new object ID.
	 */
	@Override
	public void updateStdOperPlanStep(String stdOperObjectId, String planId, Number planVer, Number planRev, Number planAlt, Number operKey) {
		StringBuilder sqlText = new StringBuilder();

		sqlText.append("UPDATE A SET A.STDOPER_OBJECT_ID = ? ")
			.append("FROM SFPL_STEP_DESC A ")
			.append("WHERE EXISTS (SELECT 'Y' ")
			.append("                 FROM SFPL_STEP_REV B ")
			.append("                WHERE B.PLAN_ID = ? ")
			.append("                  AND B.PLAN_VERSION = ? ")
			.append("                  AND B.PLAN_REVISION = ? ")
			.append("                  AND B.PLAN_ALTERATIONS = ? ")
			.append("                  AND B.OPER_KEY = ? ")
			.append("                  AND A.PLAN_ID = B.PLAN_ID ")
			.append("                  AND A.OPER_KEY = B.OPER_KEY ")
			.append("                  AND A.STEP_KEY = B.STEP_KEY ")
			.append("                  AND A.STEP_UPDT_NO = B.STEP_UPDT_NO) ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(stdOperObjectId);
		params.addParameter(planId);
		params.addParameter(planVer);
		params.addParameter(planRev);
		params.addParameter(planAlt);
		params.addParameter(operKey);

		update(sqlText.toString(), params);
	}
}
