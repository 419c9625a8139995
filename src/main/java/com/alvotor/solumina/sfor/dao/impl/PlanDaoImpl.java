/*
 * Reads and updates shop-floor plan records through fixed SQL statements, one per method, most of
 * them keyed by plan id, version, revision and alterations. Each method builds its SQL text in a
 * StringBuffer and fills a ParameterHolder in exactly the order of the ? placeholders. It then
 * hands both to an inherited query or update helper from JdbcDaoSupport. The methods share no
 * fields and need no call order, so any sequencing, such as reading a revision before locking its
 * operations and steps, is up to the caller. The class is abstract, so it is only used through a
 * concrete subclass.
 */
package com.alvotor.solumina.sfor.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfor.dao.IPlanDao;

import java.util.List;
import java.util.Map;

public abstract class PlanDaoImpl extends JdbcDaoSupport implements IPlanDao {
	
	/**
	 * Reads the planned location id, plan group and update number of one exact plan revision from
	 * the SFPL_PLAN_V view. The four keys are bound in the same order as the WHERE clause, so
	 * reordering either side silently compares the wrong columns.
	 */
	@Override
	public Map selectPlan(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT   ")
		.append("    PLND_LOCATION_ID,  ")
		.append("    PLG_GROUP,  ")
		.append("    PLAN_UPDT_NO  ")
		.append("FROM   ")
		.append("    SFPL_PLAN_V  ")
		.append("WHERE   ")
		.append("    PLAN_ID = ? AND  ")
		.append("    PLAN_VERSION = ? AND  ")
		.append("    PLAN_REVISION = ? AND  ")
		.append("    PLAN_ALTERATIONS = ? ");

		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		
		return queryForMap(selectSql.toString(),parameters);
	}
	
	/**
	 * Returns the REV_STATUS rows of SFPL_PLAN_REV for one plan revision as a list rather than a
	 * single value, so callers must handle zero or several rows.
	 */
	public List selectRevisionStatus(String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT   ")
		.append("    REV_STATUS  ")
		.append("FROM   ")
		.append("    SFPL_PLAN_REV  ")
		.append("WHERE   ")
		.append("    PLAN_ID = ? AND  ")
		.append("    PLAN_VERSION = ? AND  ")
		.append("    PLAN_REVISION = ? AND  ")
		.append("    PLAN_ALTERATIONS = ? ");

		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		
		return queryForList(selectSql.toString(),parameters);
	}


	/**
	 * Looks up OPER_NO for one operation key within a given plan revision.
	 */
	public String selectOperationNumber(Number operationKey, String planId,
			Number planVersion, Number planRevision,
			Number planAlterations) {
		
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT OPER_NO             ")
		.append(" FROM SFPL_OPERATION_REV    ")
		.append(" WHERE PLAN_ID          = ? ")
		.append("   AND PLAN_VERSION     = ? ")
		.append("   AND PLAN_REVISION    = ? ")
		.append("   AND PLAN_ALTERATIONS = ? ")
		.append("   AND OPER_KEY         = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		// operationKey is the first argument but is bound last because OPER_KEY is the last
		// placeholder; binding in signature order would compare the plan id against PLAN_ID's
		// neighbour columns one slot off.
		parameters.addParameter(operationKey);
		
		
		return queryForString(selectSql.toString(),parameters);
		
	}


	/**
	 * Reads STEP_NO for a plan revision and operation key; the filter names an operation and no
	 * step key, so every step row of that operation satisfies it.
	 */
	public String selectStepNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			Number operationKey) {

		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT STEP_NO                ")
		.append(" FROM SFPL_STEP_REV B          ")
		.append(" WHERE B.PLAN_ID          = ?  ")
		.append("   AND B.PLAN_VERSION     = ?  ")
		.append("   AND B.PLAN_REVISION    = ?  ")
		.append("   AND B.PLAN_ALTERATIONS = ?  ")
		.append("   AND OPER_KEY           = ?  ");
		

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		parameters.addParameter(operationKey);
		
		return queryForString(selectSql.toString(),parameters);
		
	}
	
	/**
	 * Joins standard-text references to their object rows and, for each plan id, version,
	 * alterations and object tag, keeps only the highest revision. For example, if plan P version
	 * 1 alterations 0 references the tag at revisions 1 and 3, one row comes back with
	 * PLAN_REVISION 3.
	 */
	@Override
	public List selectStandardTextReferenceAndMmObject(String objectType,
			String objectTag) {
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT   ")
		.append("    A.PLAN_ID,  ")
		.append("    A.PLAN_VERSION,  ")
		.append("    MAX(A.PLAN_REVISION) AS PLAN_REVISION,  ")
		.append("    A.PLAN_ALTERATIONS,  ")
		.append("    B.OBJECT_TAG  ")
		.append("FROM   ")
		.append("    SFPL_STDTEXT_REF A,  ")
		.append("    SFCORE_MM_OBJECT B  ")
		.append("WHERE   ")
		.append("    OBJECT_TYPE = ? AND  ")
		.append("    OBJECT_TAG = ? AND  ")
		.append("    A.SUB_OBJECT = B.OBJECT_ID  ")
		.append("GROUP BY   ")
		.append("    A.PLAN_ID,  ")
		.append("    A.PLAN_VERSION,  ")
		.append("    A.PLAN_ALTERATIONS,  ")
		.append("    B.OBJECT_TAG ");
		
		
		// The type and tag are bound in the same order as OBJECT_TYPE and OBJECT_TAG appear in the
		// WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(objectType);
		parameters.addParameter(objectTag);
		
		return queryForList(selectSql.toString(),parameters);

	}
	
	/**
	 * Finds the latest revision that has the given status and returns it only if that revision's
	 * PLAN_UPDT_NO also matches the plan description row. For example, if revisions 1 and 2 have
	 * status S and revision 3 does not, the subquery yields 2 and the outer query returns 2 when
	 * the update numbers agree.
	 */
	@Override
	public Number selectPlanRevision(String planId, Number planVersion,
			Number planAlterations, String revisionStatus) {
	
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT   ")
		.append("    PLAN_REVISION  ")
		.append("FROM   ")
		.append("    SFPL_PLAN_DESC A,  ")
		.append("    SFPL_PLAN_REV B  ")
		.append("WHERE   ")
		.append("    A.PLAN_ID = ? AND  ")
		.append("    B.PLAN_VERSION = ? AND  ")
		.append("    B.PLAN_ALTERATIONS = ? AND  ")
		.append("    A.PLAN_ID = B.PLAN_ID AND  ")
		.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND  ")
		.append("    B.PLAN_REVISION = (  ")
		.append("    SELECT   ")
		.append("        MAX(PLAN_REVISION)  ")
		.append("    FROM   ")
		.append("        SFPL_PLAN_REV  ")
		.append("    WHERE   ")
		.append("        PLAN_ID = ? AND  ")
		.append("        PLAN_VERSION = ? AND  ")
		.append("        PLAN_ALTERATIONS = ? AND  ")
		.append("        REV_STATUS = ? )  ");
		
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planAlterations);
		
		// The subquery's placeholders come after the outer ones, so plan id, version and
		// alterations are bound a second time here, followed by the status that only the subquery
		// uses.
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planAlterations);
		parameters.addParameter(revisionStatus);
		
		// The single PLAN_REVISION column is requested as a Number, which is cast back for the
		// caller.
		return (Number) queryForObject(selectSql.toString(),parameters,Number.class);

	}



	/**
	 * Lists the tasks attached to one plan revision, with their type and queue type, limited to
	 * one task type and to the two live statuses below.
	 */
	@Override
	public List selectTaskId(String planId, Number planVersion,
			Number planRevision, Number planAlterations,
			String taskType) {
		
		
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT   ")
		.append("    A.TASK_ID,  ")
		.append("    B.TASK_TYPE,  ")
		.append("    B.QUEUE_TYPE  ")
		.append("FROM   ")
		.append("    SFFND_PLG_TASK A,  ")
		.append("    SFFND_TASK B  ")
		.append("WHERE   ")
		.append("    A.PLAN_ID = ? AND  ")
		.append("    A.PLAN_VERSION = ? AND  ")
		.append("    A.PLAN_REVISION = ? AND  ")
		.append("    A.PLAN_ALTERATIONS = ? AND  ")
		.append("    A.TASK_ID = B.TASK_ID AND  ")
		.append("    ( (B.TASK_TYPE = ? ) AND  ")
		.append("      (B.STATUS = ? OR B.STATUS = ? ) ) ");
		
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		
		parameters.addParameter(taskType);
		// Both status values are fixed here rather than passed in, so whatever taskType is given,
		// only tasks that are ACTIVE or IN QUEUE come back.
		parameters.addParameter("ACTIVE");
		parameters.addParameter("IN QUEUE");
		
		return queryForList(selectSql.toString(),parameters);

	}


	/**
	 * Sets both the queue type and the status of one task by id and returns the int from the
	 * inherited update call.
	 */
	@Override
	public int updateTask(String queueType, String status, String taskId) {
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE   ")
		.append("    SFFND_TASK  ")
		.append("SET   ")
		.append("    QUEUE_TYPE = ?, ")
		.append("    STATUS = ? ")
		.append("WHERE   ")
		.append("    TASK_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(queueType);
		parameters.addParameter(status);
		parameters.addParameter(taskId);
		
		return update(updateSql.toString(),parameters);
	}
	
	/**
	 * Sets SUBJECT_STATUS on every subject row of the plan update number, because SUBJECT_NO is
	 * not part of the filter.
	 */
	@Override
	public int updatePlanSubject(String subjectStatus,
			String planId, Number planUpdateNumber) {
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE   ")
		.append("    SFOR_SFPL_PLAN_SUBJECT  ")
		.append("SET   ")
		.append("    SUBJECT_STATUS = ? ")
		.append("WHERE   ")
		.append("    PLAN_ID = ? AND  ")
		.append("    PLAN_UPDT_NO = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(subjectStatus);
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		
		return update(updateSql.toString(),parameters);
	}

	/**
	 * Sets the lock state, user and last action on every operation row of the plan revision at
	 * once, since no operation key narrows the WHERE clause.
	 */
	@Override
	public int updateOperationRevision(String revisionLockState, String userName,
			String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		// getTimestampFunction() is concatenated into the SQL text rather than bound, so
		// TIME_STAMP gets a database-side expression and seven parameters fill the seven remaining
		// placeholders.
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE   ")
		.append("    SFPL_OPERATION_REV  ")
		.append("SET   ")
		.append("    REV_LOCK_STATE = ?, ")
		.append("    TIME_STAMP = "+getTimestampFunction()+", ")
		.append("    UPDT_USERID = ?, ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE   ")
		.append("    PLAN_ID = ? AND  ")
		.append("    PLAN_VERSION = ? AND  ")
		.append("    PLAN_REVISION = ? AND  ")
		.append("    PLAN_ALTERATIONS = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(revisionLockState);
		parameters.addParameter(userName);
		
		// LAST_ACTION is always written as UPDATED, and this binding must sit between the user
		// name and the plan keys to match the SET clause order.
		parameters.addParameter("UPDATED");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		
		return update(updateSql.toString(),parameters);
	}


	/**
	 * Applies the same lock-state, timestamp, user and UPDATED action to every step row of the
	 * plan revision, with the same seven-value binding order as the operation update.
	 */
	@Override
	public int updateStepRevision(String revisionLockState, String userName,
			String planId, Number planVersion,
			Number planRevision, Number planAlterations) {
		
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE   ")
		.append("    SFPL_STEP_REV  ")
		.append("SET   ")
		.append("    REV_LOCK_STATE = ?, ")
		.append("    TIME_STAMP = "+getTimestampFunction()+", ")
		.append("    UPDT_USERID = ?, ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE   ")
		.append("    PLAN_ID = ? AND  ")
		.append("    PLAN_VERSION = ? AND  ")
		.append("    PLAN_REVISION = ? AND  ")
		.append("    PLAN_ALTERATIONS = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(revisionLockState);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlterations);
		
		return update(updateSql.toString(),parameters);
	}

	

	/**
	 * Overload that changes only the queue type of one task and leaves its status as it is.
	 */
	public int updateTask(String queueType, String taskId) {
		StringBuffer updateSql = new StringBuffer()
		.append("UPDATE   ")
		.append("    SFFND_TASK  ")
		.append("SET   ")
		.append("    QUEUE_TYPE = ? ")
		.append("WHERE   ")
		.append("    TASK_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(queueType);
		parameters.addParameter(taskId);
		
		return update(updateSql.toString(),parameters);
	}
	
	/**
	 * Reports whether a subject row exists for the plan, update number, subject number and
	 * obsolete flag.
	 */
	@Override
	public boolean selectPlanSubjectExists(String planId,
			Number planUpdateNumber, Number subjectNumber,
			String obsoleteRecordFlag) {
		boolean planSubjectExists = false;
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT   ")
		.append("    ?  ")
		.append("FROM   ")
		.append("    SFOR_SFPL_PLAN_SUBJECT  ")
		.append("WHERE   ")
		.append("    PLAN_ID = ? AND  ")
		.append("    PLAN_UPDT_NO = ? AND  ")
		.append("    SUBJECT_NO = ? AND  ")
		.append("    OBSOLETE_RECORD_FLAG = ? ");
		
		
		ParameterHolder parameters = new ParameterHolder();
		// The selected column is itself a bound constant, so only the row count matters and the
		// row values are never read.
		parameters.addParameter("X");
		parameters.addParameter(planId);
		parameters.addParameter(planUpdateNumber);
		parameters.addParameter(subjectNumber);
		parameters.addParameter(obsoleteRecordFlag);
		
		List planSubjectList = queryForList(selectSql.toString(),parameters);
		// Any number of matching rows, one or many, gives true; none gives false.
		if(planSubjectList.size() > 0){
			planSubjectExists = true;
		}
		return planSubjectExists;
	}
	
	/**
	 * Returns one row per SFPL_PLAN_DESC entry with this plan id, holding the work location looked
	 * up from the planned location id, or NULL when the plan has no planned location.
	 */
	@Override
	public List selectAStandAloneNIMScope(String planId) {
		StringBuffer selectSql = new StringBuffer()
		.append(" SELECT ")
		.append(" CASE WHEN PLND_LOCATION_ID IS NULL THEN NULL")
		.append("      ELSE (SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = PLND_LOCATION_ID) END AS PLAN_PLND_WORK_LOC ")
		.append("FROM SFPL_PLAN_DESC ")
		.append("WHERE PLAN_ID = ? ");
		
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
	
		
		return queryForList(selectSql.toString(),parameters);
		
	}
	
	/**
	 * Collects text references of the standard operations and standard steps in one plan revision
	 * whose step object matches usedSubObject, combining both levels in a single result.
	 */
	public List selectFileDetailsForStdOper(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String newSubObject,
			String usedSubObject) {
		
		// Both UNION halves join the same four table roles and require the operation to be listed
		// in SFFND_STDOPER under this plan's own keys.
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    A.REF_ID AS PARENT_REF_ID, ")
		.append("    B.OPER_NO, ")
		.append("    NULL AS STEP_NO, ")
		.append("    B.OPER_KEY, ")
		.append("    NULL AS STEP_KEY, ")
		.append("    A.TEXT_TYPE, ")
		.append("    C.STEP_UPDT_NO ")
		.append("FROM ")
		.append("    SFFND_HTREF_OPER_TEXT A,  SFPL_OPERATION_REV B, ")
		.append("    SFPL_STEP_MM_OBJECT_V C, SFFND_STDOPER D ")
		.append("WHERE ")
		.append("    B.PLAN_ID= ? AND ")
		.append("    B.PLAN_VERSION = ? AND ")
		.append("    B.PLAN_REVISION = ? AND ")
		.append("    B.PLAN_ALTERATIONS = ? AND ")
		.append("    B.STDOPER_FLAG = ? AND ")
		.append("    C.OBJECT_ID = ? AND ")
		.append("    A.PLAN_ID = C.PLAN_ID AND ")
		.append("    A.OPER_KEY = C.OPER_KEY AND ")
		.append("    A.OPER_UPDT_NO = C.OPER_UPDT_NO AND ")
		.append("    A.REF_ID = C.REF_ID AND ")
		.append("    B.PLAN_ID= D.STDOPER_PLAN_ID AND ")
		.append("    B.PLAN_VERSION = D.STDOPER_PLAN_VER AND ")
		.append("    B.PLAN_REVISION = D.STDOPER_PLAN_REV AND ")
		.append("    B.PLAN_ALTERATIONS = D.STDOPER_PLAN_ALT AND ")
		.append("    B.OPER_KEY = D.STDOPER_OPER_KEY AND ")
		.append("    A.PLAN_ID = B.PLAN_ID AND ")
		.append("    A.OPER_KEY = B.OPER_KEY AND  ")
		.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO  AND ")
		.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO  ")
		//Std step queries from here...
		.append("UNION ")
		.append("SELECT ")
		.append("    A.REF_ID AS PARENT_REF_ID, ")
		.append("    B.OPER_NO, ")
		.append("    B.STEP_NO, ")
		.append("    B.OPER_KEY, ")
		.append("    B.STEP_KEY, ")
		.append("    A.TEXT_TYPE, ")
		.append("    C.STEP_UPDT_NO ")
		.append("FROM ")
		.append("    SFFND_HTREF_STEP_TEXT A,  SFPL_STEP_REV B, ")
		.append("    SFPL_STEP_MM_OBJECT_V C, SFFND_STDOPER D ")
		.append("WHERE ")
		.append("    B.PLAN_ID= ? AND ")
		.append("    B.PLAN_VERSION = ? AND ")
		.append("    B.PLAN_REVISION = ? AND ")
		.append("    B.PLAN_ALTERATIONS = ? AND ")
		.append("    B.STDOPER_FLAG = ? AND ")
		.append("    C.OBJECT_ID = ? AND ")
		.append("    A.PLAN_ID = C.PLAN_ID AND ")
		.append("    A.OPER_KEY = C.OPER_KEY AND ")
		.append("    A.STEP_KEY = C.STEP_KEY AND ")
		.append("    A.STEP_UPDT_NO = C.STEP_UPDT_NO AND ")
		.append("    A.REF_ID = C.REF_ID AND ")
		.append("    B.PLAN_ID= D.STDOPER_PLAN_ID AND ")
		.append("    B.PLAN_VERSION = D.STDOPER_PLAN_VER AND ")
		.append("    B.PLAN_REVISION = D.STDOPER_PLAN_REV AND ")
		.append("    B.PLAN_ALTERATIONS = D.STDOPER_PLAN_ALT AND ")
		.append("    B.OPER_KEY = D.STDOPER_OPER_KEY AND ")
		.append("    A.PLAN_ID = B.PLAN_ID AND ")
		.append("    A.OPER_KEY = B.OPER_KEY AND ")
		.append("    A.STEP_KEY = B.STEP_KEY AND ")
		.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO ");
		
		// Each half of the UNION takes six values: the four plan keys, the standard-operation flag
		// and the object id.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		//for operations
		params.addParameter("Y");
		// usedSubObject fills the C.OBJECT_ID placeholder of the operation half.
		params.addParameter(usedSubObject);
		//1st inner query ends
		params.addParameter(planId);
		// The step half repeats the same six bindings because its placeholders follow the
		// operation half's in the statement text.
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		//for steps
		params.addParameter("Y");
		params.addParameter(usedSubObject);
		
        // The operation half fills STEP_NO and STEP_KEY with NULL so both halves have the same
        // seven columns, and UNION drops rows repeated across the halves.
        return queryForList(select.toString(), params);
	}


}
