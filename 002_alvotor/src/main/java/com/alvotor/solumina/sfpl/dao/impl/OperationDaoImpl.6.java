package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

/**
 * Operation queries for process plans, built as SQL text with bound parameters and run through the
 * JdbcDaoSupport query, update and insert helpers. Each ParameterHolder must list its values in
 * the same order as the placeholders in its SQL.
 */
public abstract class OperationDaoImpl extends JdbcDaoSupport implements IOperationDao {

	/**
	 * Returns true when at least one part row exists for the given step of the plan revision. The
	 * outer select yields one row only when EXISTS holds, so an empty list means false.
	 */
	public boolean selectOperationItemExists(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey, Number stepKey ){
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? " + this.getDualTable() + "WHERE ")
			.append("   EXISTS (SELECT ? FROM SFPL_OPER_PART_V WHERE PLAN_ID = ?  ")
			.append("    	AND PLAN_VERSION = ?  ")
			.append("    	AND PLAN_REVISION = ?  ")
			.append("    	AND PLAN_ALTERATIONS = ?  ")
			.append("    	AND OPER_KEY = ?  ")
			.append("    	AND STEP_KEY = ? ) ");
		// The two leading "X" values bind the outer select column and the EXISTS select column;
		// every later value must stay in the same order as its placeholder.
		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		List results = queryForList(select.toString(), params);

		if ( results.size() > 0 ) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true when the step has a tool row tied to the same step update number as the matched
	 * step revision, so tools of other step updates are not counted.
	 */
	@Override
	public boolean selectOperationToolExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? " + this.getDualTable() + "WHERE ")
			.append("    EXISTS (SELECT ?  ")
				.append(" 	  FROM ")
				.append(" 	  		SFPL_STEP_REV A,  ")
				.append(" 	  		SFPL_STEP_TOOL B ")
				.append(" 	  WHERE A.PLAN_ID = ?  ")
				.append("    	AND A.PLAN_VERSION = ?  ")
				.append("    	AND A.PLAN_REVISION = ?  ")
				.append("    	AND A.PLAN_ALTERATIONS = ?  ")
				.append("    	AND A.OPER_KEY = ?  ")
				.append("    	AND A.STEP_KEY = ? ")
				.append("    	AND A.PLAN_ID = B.PLAN_ID  ")
				.append("    	AND A.STEP_KEY = B.STEP_KEY  ")
				.append("    	AND A.OPER_KEY = B.OPER_KEY  ")
				.append("    	AND A.STEP_UPDT_NO = B.STEP_UPDT_NO) ");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		List results = queryForList(select.toString(), params);

		if ( results.size() > 0 ) {
			return true;
		}

		return false;
	}

	/**
	 * Returns true when at least one buyoff row exists for the given step of the plan revision.
	 */
	@Override
	public boolean selectOperationBuyoffExists(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey, Number stepKey) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? " + this.getDualTable() + "WHERE ")
			.append("    EXISTS (SELECT ? FROM SFPL_BUYOFF_V WHERE PLAN_ID = ? ")
				.append("    	AND PLAN_VERSION = ?  ")
				.append("    	AND PLAN_REVISION = ?  ")
				.append("    	AND PLAN_ALTERATIONS = ?  ")
				.append("    	AND OPER_KEY = ?  ")
				.append("    	AND STEP_KEY = ? ) ");

		ParameterHolder  params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		List results = queryForList(select.toString(), params);

		if ( results.size() > 0 ) {
			return true;
		}

		return false;
	}


	/**
	 * headerTable is joined into the SQL text as a table name, not bound, so it must name a table
	 * or view with PLAN_ID, OPER_KEY, REF_ID and OBJECT_TYPE columns. Returns true when the step
	 * update holds at least one multimedia object whose header row has OBJECT_TYPE 'UDV'.
	 */
	@Override
	public boolean isAnyImageAuthoredAsUdv(String planId, Number operKey, Number stepKey, Number stepUpdtNo,
			String headerTable) {
		StringBuilder selectQuery = new StringBuilder()
				.append("SELECT ? ")
				.append(" FROM ")
				.append(" 	SFPL_STEP_MM_OBJECTS T, " + headerTable + " X ")
				.append(" WHERE T.PLAN_ID = X.PLAN_ID ")
				.append(" 	AND T.OPER_KEY = X.OPER_KEY ")
				.append(" 	AND T.REF_ID = X.REF_ID ")
				.append(" 	AND X.OBJECT_TYPE = ? ")
				.append(" 	AND T.PLAN_ID = ? ")
				.append(" 	AND T.OPER_KEY = ? ")
				.append(" 	AND T.STEP_KEY = ? ")
				.append(" 	AND T.STEP_UPDT_NO = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("Udv".toUpperCase());
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdtNo);
		List<Map<String, Number>> result = queryForList(selectQuery.toString(), params);

		return (result.size() > 0);
	}

	/**
	 * operationNumber is matched against OPER_NO, not OPER_KEY. Returns true when any step of that
	 * operation has an item row for the same step update number.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public boolean doesOperationPartsExist(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
			
		boolean operationHasParts = false;
		StringBuffer selectSql = new StringBuffer().append("SELECT ")
		    .append("    ? " + this.getDualTable() + "WHERE ")
		    .append("    EXISTS ( ")
		    .append("    SELECT ")
		    .append("        ? ")
		    .append("    FROM ")
			.append("    SFPL_STEP_REV C, SFPL_STEP_ITEMS D ")
			.append("    WHERE ")
			.append("        C.PLAN_ID = ? AND ")
			.append("        C.PLAN_VERSION = ? AND ")
			.append("        C.PLAN_REVISION = ? AND ")
			.append("        C.PLAN_ALTERATIONS = ? AND ")
			.append("        C.OPER_NO = ? AND ")
			.append("        C.PLAN_ID = D.PLAN_ID AND ")
			.append("        C.OPER_KEY = D.OPER_KEY AND ")
			.append("        C.STEP_KEY = D.STEP_KEY AND ")
			.append("        C.STEP_UPDT_NO = D.STEP_UPDT_NO) ");
		
	    ParameterHolder parameters = new ParameterHolder();
	    parameters.addParameter("X");
	    parameters.addParameter("X");
	    parameters.addParameter(planId);
	    parameters.addParameter(planVersion);
	    parameters.addParameter(planRevision);
	    parameters.addParameter(planAlterations);
	    parameters.addParameter(operationNumber);
	    List<Map<String, Number>> operationHasPartsList = queryForList(selectSql.toString(), parameters);
		
		if (operationHasPartsList.size() > 0) {
			operationHasParts = true;
		}
	    
	    return operationHasParts;
		
	}
	
	/**
	 * Returns zero or more rows holding REV_STATUS and PLAN_UPDT_NO for the plan revision.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List selectRevisionStatusAndPlanUpdateNumber(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		
		StringBuffer select = new StringBuffer().append("SELECT ").append("    REV_STATUS, ").append("    PLAN_UPDT_NO ")
				.append("FROM ").append("    SFPL_PLAN_REV ").append("WHERE ").append("    PLAN_ID = ? ").append(" AND ")
				.append("    PLAN_VERSION = ? ").append(" AND ").append("    PLAN_REVISION = ? ")
				.append(" AND ").append("    PLAN_ALTERATIONS = ?");
				
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		List<Map> list = queryForList(select.toString(), params);
		return list;
	}

	/**
	 * Plan description columns are joined on PLAN_UPDT_NO, so they come from the plan update tied
	 * to this operation revision.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List selectOperationDetails(String planId, Number planVersion, Number planRevision,
			Number planAlterations, Number operationKey) {

		StringBuffer select = new StringBuffer().append("SELECT ")
		.append("    A.OPER_NO, ")
		.append("    B.OPER_TITLE, ")
		.append("    B.AUTO_START_FLAG, ")
		.append("    B.AUTO_COMPLETE_FLAG, ")
		.append("    C.DOC_TYPE, ")
		.append("    C.PLAN_TYPE ")
		.append("FROM ")
		.append("    SFPL_OPERATION_REV A, ")
		.append("    SFPL_OPERATION_DESC B, ")
		.append("    SFPL_PLAN_DESC C ")
		.append("WHERE ")
		.append("    A.PLAN_ID = ? AND ")
		.append("    PLAN_VERSION = ? AND ")
		.append("    PLAN_REVISION = ? AND ")
		.append("    PLAN_ALTERATIONS = ? AND ")
		.append("    A.OPER_KEY = ? AND ")
		.append("    A.PLAN_ID = B.PLAN_ID AND ")
		.append("    A.OPER_KEY = B.OPER_KEY AND ")
		.append("    A.OPER_UPDT_NO = B.OPER_UPDT_NO AND ")
		.append("    A.PLAN_ID = C.PLAN_ID AND ")
		.append("    A.PLAN_UPDT_NO = C.PLAN_UPDT_NO ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		List<Map> list = queryForList(select.toString(), params);
		return list;
	}

	/**
	 * Returns 0 when no work center definition matches all three keys.
	 */
	@Override
	public int selectCountStarForWorkLocationWorkDepartmentAndWorkCenter(String sourceLocation,
			String sourceWorkDepartment, String sourceWorkCenter) {

		StringBuffer select = new StringBuffer()
								.append("SELECT ")
							    .append("    COUNT ( * ) ")
							    .append("FROM ").append("    SFFND_WORK_CENTER_DEF ")
								.append("WHERE ").append("    LOCATION_ID = ? ")
						    	.append(" AND ").append("    DEPARTMENT_ID = ? ")
						    	.append(" AND ").append("    CENTER_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(sourceLocation);
		params.addParameter(sourceWorkDepartment);
		params.addParameter(sourceWorkCenter);
		
		int count =  queryForInt(select.toString(), params);
		
		return count;
	}
	
	/**
	 * Returns 0 when no work department definition matches both keys.
	 */
	@Override
	public int selectCountStarForWorkLocationWorkDepartment(String sourceLocation,
			String sourceWorkDepartment) {

		StringBuffer select = new StringBuffer()
								.append("SELECT ")
							    .append("    count (*) ")
							    .append("FROM ").append("    SFFND_WORK_DEPT_DEF ")
								.append("WHERE ").append("    LOCATION_ID = ? ")
						    	.append(" AND ").append("    DEPARTMENT_ID = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(sourceLocation);
		params.addParameter(sourceWorkDepartment);
		
		int count =  queryForInt(select.toString(), params);
		
		return count;
	}

	/**
	 * operationNumber is bound to OPER_KEY.
	 */
	@SuppressWarnings("unchecked")
	public List selectOspFlagAndPlanType(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationNumber) {
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    OSP_FLAG, ")
			.append("    PLAN_TYPE ")
			.append("FROM ")
			.append("    SFPL_OPER_V ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ?");


		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
		List list = queryForList(select.toString(), params);
		return list;
		
	}

	/**
	 * operationNumber is bound to OPER_KEY. Returns null when no row matches; when several match,
	 * only the first returned row is read.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Number selectOperationUpdateNumber(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber) {
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    OPER_UPDT_NO ")
			.append("FROM ")
			.append("    SFPL_OPERATION_REV ")
			.append("WHERE ")
			.append("    PLAN_ID = ? ")
			.append(" AND ")
			.append("    PLAN_VERSION = ? ")
			.append(" AND ")
			.append("    PLAN_REVISION = ? ")
			.append(" AND ")
			.append("    PLAN_ALTERATIONS = ? ")
			.append(" AND ")
			.append("    OPER_KEY = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationNumber);
		List<Map> list = queryForList(select.toString(), params);
		
		ListIterator<Map> iterator = list.listIterator();
		Number operationUpdateNumber = null;
		
		if (iterator.hasNext()) {
			Map list_row = (Map) iterator.next();
			
			operationUpdateNumber = (Number) list_row.get("OPER_UPDT_NO");
		}
		

		return operationUpdateNumber;
	}

	/**
	 * Only the first array element is used as OPER_UPDT_NO; an empty array throws
	 * ArrayIndexOutOfBoundsException. Returns the number of rows updated, 0 when none match.
	 */
	@Override
	public int updateScheduledLaborHoursPerUnitField(Number scheduledLaborHoursPerUnit, String planId, Number[] operationUpdateNumber, String operationKey) {

		StringBuffer update = new StringBuffer()
			.append(" UPDATE ")
			.append("    SFPL_OPERATION_DESC ")
			.append("SET ")
			.append("    SCHED_LABOR_HOURS_PER_UNIT = ? ")
			.append("WHERE ")
			.append("    PLAN_ID = ?")
			.append(" AND ")
			.append("    OPER_UPDT_NO = ?")
			.append(" AND ")
			.append("    OPER_KEY = ?");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(scheduledLaborHoursPerUnit);
		params.addParameter(planId);
		params.addParameter(operationUpdateNumber[0]);
		params.addParameter(operationKey);
		int rowCount = update(update.toString(), params);
		return rowCount;
	}


	/**
	 * Returns one "X" row per matching row in SFPL_PLAN_V, and an empty list when the plan id is
	 * not found.
	 */
	@SuppressWarnings("unchecked") 
	public List selectPlanIdExists(String planId){
		
	    StringBuffer select = new StringBuffer()
	    .append("SELECT ")
	    .append("    ? ")
	    .append("FROM ")
	    .append("    SFPL_PLAN_V ")
	    .append("WHERE ")
	    .append("    PLAN_ID = ?");

	    ParameterHolder params = new ParameterHolder();
	    params.addParameter("X");
	    params.addParameter(planId);
	    List list =  queryForList(select.toString(), params);
	    return list;
	  }
	
	/**
	 * The ORDER BY puts the step numbered '...' first; the other steps come back in no fixed
	 * order.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public List selectKeyInformation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, Number fromOperationKey) {
		
		StringBuffer select = new StringBuffer()
		.append("SELECT ")
		.append("    A.STEP_NO, ")
		.append("    A.STEP_KEY, ")
		.append("    STEP_TITLE ")
		.append("FROM ")
		.append("    SFPL_STEP_REV A, ")
		.append("    SFPL_STEP_DESC B ")
		.append("WHERE ")
		.append("    A.PLAN_ID = ? ")
		.append(" AND ")
		.append("    A.PLAN_VERSION = ? ")
		.append(" AND ")
		.append("    A.PLAN_REVISION = ? ")
		.append(" AND ")
		.append("    A.PLAN_ALTERATIONS = ? ")
		.append(" AND ")
		.append("    A.OPER_KEY = ? AND ")
		.append("    A.PLAN_ID = B.PLAN_ID AND ")
		.append("    A.OPER_KEY = B.OPER_KEY AND ")
		.append("    A.STEP_KEY = B.STEP_KEY AND ")
		.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
		.append("    ORDER BY CASE A.STEP_NO WHEN  '...' THEN 1   ELSE 2  END ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanVersion);
		params.addParameter(fromPlanRevision);
		params.addParameter(fromPlanAlterations);
		params.addParameter(fromOperationKey);
		List list = queryForList(select.toString(), params);
		return list;
	}

	/**
	 * TIME_STAMP comes from the database timestamp function and is not bound, so seven values fill
	 * the seven placeholders. Every row written here is marked with LAST_ACTION 'COPIED' and the
	 * current user.
	 */
	@Override
	public void insertOperationText(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber, String textType, String operationText) {

		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPERATION_TEXT ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    TEXT_TYPE, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    TEXT")
		.append(")VALUES( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(this.getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    ?)");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(textType);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("COPIED");
		params.addParameter(operationText);
		
		this.insert(insertSql.toString(), params);
	}

	@SuppressWarnings("unchecked")
	@Override
	public List selectHtReferenceWidOperationText(String fromOrderId, Number fromOperationKey, String textType) {
		
		// The scalar subquery after CASE must yield at most one distinct OBJECT_ID per reference
		// row, or the database raises an error for SLIDE rows.
		StringBuffer select = new StringBuffer()
					.append("SELECT ")
					.append("    REF_ID, ")
					.append("    OBJECT_ID, ")
					.append("    CASE WHEN OBJECT_TYPE = ? THEN  ")
					.append("              (SELECT DISTINCT OBJECT_ID FROM SFWID_OPER_MM_OBJECTS MMO  ")
					.append("               WHERE MMO.ORDER_ID = HT.ORDER_ID ")
					.append("               AND MMO.OPER_KEY = HT.OPER_KEY ")
					.append("               AND MMO.STEP_KEY = HT.STEP_KEY ")
					.append("               AND MMO.REF_ID = HT.REF_ID) ")
					.append("         ELSE NULL ")
					.append("    END AS SLIDE_OBJECT_ID, ")
					.append("    OBJECT_TYPE, ")
					.append("    OBJECT_NAME, ")
					.append("    BLOCK_ID, ")
					.append("    URL_PREFIX, ")
					.append("    URL_PARAMS, ")
					.append("    URL_SUFFIX ")
					.append(" FROM ")
					.append("    SFFND_HTREF_WID_OPER_TEXT HT ")
					.append(" WHERE ")
					.append("    ORDER_ID = ? ")
					.append(" AND ")
					.append("    OPER_KEY = ? ")
					.append(" AND ")
					.append("    STEP_KEY = ? ")
					.append(" AND ")
					.append("    TEXT_TYPE = ? ")
					.append(" AND ")
					.append("    UPPER(BLOCK_ID) NOT LIKE ? ")
					.append(" ORDER BY OBJECT_TYPE ASC ");
		
		// Binding order follows the placeholders: 'SLIDE' for the CASE test, then order,
		// operation, step key -1, text type, and 'DISC%'. The -1 step key limits rows to
		// operation-level text, and 'DISC%' drops any block whose upper-cased BLOCK_ID starts with
		// DISC.
		ParameterHolder params = new ParameterHolder();
	    params.addParameter("SLIDE");
	    params.addParameter(fromOrderId);
	    params.addParameter(fromOperationKey);
	    params.addParameter(-1);
	    params.addParameter(textType);
	    params.addParameter("DISC%");
	    
		List list = queryForList(select.toString(), params);
		return list;
	}

	/**
	 * Copies every skill row of the work order operation into the plan operation, keeping skill
	 * category, crew quantity, main skill flag and labor hours. No rows are inserted when the
	 * source operation has no skills.
	 */
	@Override
	public void insertWidCopyOperationSkill(String toPlanId, Number toOperationKey, Number toOperationUpdateNumber,
			String fromOrderId, Number fromOperationKey) {

		StringBuffer insertSql = new StringBuffer()
		.append("INSERT INTO SFPL_OPER_SKILL ( ")
		.append("    PLAN_ID, ")
		.append("    OPER_KEY, ")
		.append("    OPER_UPDT_NO, ")
		.append("    SKILL_CATEGORY, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS )")
		.append(" SELECT ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    SKILL_CATEGORY, ")
		.append("    ?, ")
		.append("    " + this.getTimestampFunction() + ", ")
		.append("    ?, ")
		.append("    CREW_QTY, ")
		.append("    MAIN_SKILL_FLAG, ")
		.append("    LABOR_HOURS ")
		.append(" FROM ")
		.append("    SFWID_OPER_SKILL ")
		.append(" WHERE ")
		.append("    ORDER_ID = ? ")
		.append(" AND ")
		.append("    OPER_KEY = ?");
		
		// The first five values bind the target keys, user and 'COPIED' in the SELECT list; the
		// last two filter the source rows.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("COPIED");
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);

		this.insert(insertSql.toString(), params);
	}
	

}
