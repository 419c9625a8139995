/*
 * SQL Server versions of plan operation queries and a plan-subject status update. The two reads
 * join operation revisions to descriptions on plan id, operation key and update number for one
 * plan version, revision and alteration, skipping a given operation number. The update uses SQL
 * Server's UPDATE ... FROM join to reach the plan revision.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import java.util.List;
import java.util.Map;

public class MSSqlSfplPlanDaoImpl extends SfplPlanDaoImpl {

	/**
	 * TOP 1 with no ORDER BY returns one undefined row among the matching operations, as a map of
	 * change level, operation key and update number.
	 */
	public Map selectOperationDescription(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String excludedOperationNumber) {

	  	StringBuffer selectSql = new StringBuffer()
	  	.append("SELECT ")
		.append("    TOP 1 ")
		.append("    OPER_CHANGE_LEVEL, ")
		.append("    A.OPER_KEY, ")
		.append("    A.OPER_UPDT_NO ")
		.append("FROM ")
		.append("    SFPL_OPERATION_REV A, ")
		.append("    SFPL_OPERATION_DESC B ")
		.append("WHERE ")
		.append("    A.PLAN_ID = ? AND ")
		.append("    A.PLAN_VERSION = ? AND ")
		.append("    A.PLAN_REVISION = ? AND ")
		.append("    A.PLAN_ALTERATIONS = ? AND ")
		.append("    A.OPER_NO != ? AND ")
		.append("    A.PLAN_ID = B.PLAN_ID AND ")
		.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ")
		.append("    A.OPER_KEY = B.OPER_KEY ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(excludedOperationNumber);

	    return queryForMap(selectSql.toString(), parameters);
	}	
	/**
	 * The ORDER BY pads the first four characters of OPER_NO with zeros and keeps the last four,
	 * so 20 becomes 0020 and 100 becomes 0100. That sorts 20 first, where plain text order would
	 * put 100 first.
	 */
	public List selectOperationDescriptionAndRevision(final String planId, final Number planVersion, final Number planRevision, final Number planAlterations, final String excludedOperationNumber) {
				
	  	StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    A.OPER_NO, ")
		.append("    A.OPER_KEY, ")
		.append("    A.OPER_TITLE ")
		.append("FROM ")
		.append("    SFPL_OPERATION_DESC A, SFPL_OPERATION_REV B ")
		.append("WHERE ")
		.append("    B.PLAN_ID = A.PLAN_ID AND ")
		.append("    B.OPER_KEY = A.OPER_KEY AND ")
		.append("    B.OPER_UPDT_NO = A.OPER_UPDT_NO AND ")
		.append("    B.PLAN_ID = ? AND ")
		.append("    B.PLAN_VERSION = ? AND ")
		.append("    B.PLAN_REVISION = ? AND ")
		.append("    B.PLAN_ALTERATIONS = ? AND ")
		.append("    B.OPER_NO != ?  ORDER BY RIGHT( REPLICATE( ? , 4 ) + LEFT( B.OPER_NO , 4 ) , 4 ) ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(excludedOperationNumber);
		// Zero fills the REPLICATE placeholder in the ORDER BY, and it must be added after the
		// excluded operation number to keep placeholder order.
		parameters.addParameter(new Integer(0));

	    return queryForList(selectSql.toString(), parameters);
	}
	/**
	 * The join limits the change to subject rows whose plan update number belongs to the revision
	 * given by planRevision. TIME_STAMP takes the database time expression inline, and the
	 * affected row count is returned.
	 */
	public int updatePlanSubject(String subjectStatus, String userName, String planId, Number planUpdateNumber, Number subjectNumber, Number subjectRev, Number planRevision) {

		StringBuilder updateSql = new StringBuilder()
		.append("UPDATE ")
		.append("    SFOR_SFPL_PLAN_SUBJECT")
		.append("    SET  ")
		.append("    SUBJECT_STATUS = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = " + getTimestampFunction() + " ")
		.append(" FROM SFOR_SFPL_PLAN_SUBJECT A,SFPL_PLAN_REV R")
		.append(" WHERE ")
		.append("    A.PLAN_ID=R.PLAN_ID AND ")
		.append("    A.PLAN_UPDT_NO=R.PLAN_UPDT_NO AND ")
		.append("    A.PLAN_ID = ? AND ")
		.append("    A.PLAN_UPDT_NO = ? AND ")
		.append("    A.SUBJECT_NO = ? AND ")
		.append("    A.SUBJECT_REV = ? AND ")
		.append("    R.PLAN_REVISION=? ");
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(subjectStatus);
		parameters.addParameter(userName);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(subjectNumber);
		parameters.addParameter(subjectRev);
		parameters.addParameter(planRevision);
		
		return update(updateSql.toString(), parameters);	
	}
}
