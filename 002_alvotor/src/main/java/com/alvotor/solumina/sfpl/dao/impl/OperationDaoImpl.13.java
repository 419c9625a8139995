package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.math.NumberUtils;

@SuppressWarnings("unchecked")
public abstract class OperationDaoImpl extends JdbcDaoSupport implements
		IOperationDao {

	@Override
	public boolean selectPrecedentOperConditionExists(String targetPlanId,
			Number targetOperationKey, Number targetOperUpdateNumber,
			String precedentPlanId, Number precedentPlanVersion,
			Number precedentOperationKey, String condition) {
		boolean precedentOperConditionExists = false;
		// Yields one row when some precedence row links the same target and precedent operations
		// under a different condition, and no row otherwise. Under SQL three-valued logic a row
		// whose CONDITION is NULL never satisfies !=, and a null condition argument matches
		// nothing.
		StringBuffer select = new StringBuffer().append(
                "SELECT ").append(
                "    ? ").append(getDualTable()).append(
                "WHERE ").append(
                "    EXISTS ( ").append(
				        " SELECT ").append(
                " ?     ").append(
                " FROM   ").append(
                "     SFPL_OPERATION_PRECEDENCE ").append(
                " WHERE ").append(
                "   TARGET_PLAN_ID = ? ").append(
                " AND ").append(
                "   TARGET_OPER_KEY = ? ").append(
                " AND ").append(
                "   TARGET_OPER_UPDT_NO = ? ").append(
                " AND ").append(
                "   PRECEDENT_PLAN_ID = ? ").append(
                " AND ").append(
				        "   PRECEDENT_PLAN_VERSION = ? ").append(
                " AND ").append(
				        "   PRECEDENT_OPER_KEY = ?  ").append(
                " AND ").append(
                "   CONDITION != ? ").append(
                ") ");
		
		ParameterHolder params = new ParameterHolder();
		// The first "X" fills the outer SELECT ? and the second fills the inner SELECT ?.
		// Parameters bind by position, so these two must stay ahead of the key values.
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		params.addParameter(condition);
		
		List precedentOperConditionList = queryForList(select.toString(), params);
		// The query yields at most one row, so any row means such a precedence exists.
		if (precedentOperConditionList.size() > 0) {
			precedentOperConditionExists  = true;
		}
		
		return precedentOperConditionExists ;
	}
	
	@Override
	public boolean selectTargetOperActionExists(
			String targetPlanId, 
			Number targetOperationKey,
			Number targetOperUpdateNumber,  
			String action,
			String precedentPlanId, 
			Number precedentPlanVersion,
			Number precedentOperationKey){
		boolean precedentOperActionExists = false;
		
		// True when a row links these target and precedent operations with an action other than
		// the given one. Rows whose OPER_ACTION is NULL never match !=.
		StringBuffer select = new StringBuffer().append(
		        "SELECT ").append(
		        "    ? ").append(getDualTable()).append(
		        "WHERE ").append(
		        "    EXISTS ( ").append(
				        " SELECT ").append(
                " ?     ").append(
				        "FROM "). append(
                "    SFPL_OPERATION_PRECEDENCE ").append(
				        "WHERE ").append(
                "   TARGET_PLAN_ID = ? ").append(
                " AND ").append(
                "   TARGET_OPER_KEY = ? ").append(
                " AND ").append(
                "   TARGET_OPER_UPDT_NO = ? ").append(
                " AND ").append(
                "   OPER_ACTION != ? ").append(
                " AND ").append(
                "   PRECEDENT_PLAN_ID = ? ").append(
                " AND ").append(
				        "   PRECEDENT_PLAN_VERSION = ? ").append(
                " AND ").append(
				        "   PRECEDENT_OPER_KEY = ? ").append(
                ")");

		ParameterHolder params = new ParameterHolder();
        params.addParameter("X");
        params.addParameter("X");
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		// The action sits between the target keys and the precedent keys to match the placeholder
		// order in the SQL above.
		params.addParameter(action);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		
		List presedentOperActionList = queryForList(select.toString(), params);
		// The query yields at most one row, so any row means such an action exists.
		if (presedentOperActionList.size() > 0) {
			precedentOperActionExists  = true;
		}
     
		return precedentOperActionExists ;
	}

	@Override
	public void deleteOperationPrecedence(String targetPlanId,
			Number targetOperationKey, Number targetOperUpdateNumber,
			String action, String precedentPlanId,
			Number precedentPlanVersion, Number precedentOperationKey,
			String condition) {

		// Removes only the row matching all eight columns. Since = never matches NULL, a null
		// argument deletes nothing.
		StringBuffer deleteSql = new StringBuffer().append(
				" DELETE FROM ").append(
				" SFPL_OPERATION_PRECEDENCE ").append(
				" WHERE ").append(
				"   TARGET_PLAN_ID = ? ").append(
				" AND ").append(
				"   TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"   TARGET_OPER_UPDT_NO = ? ").append(
				" AND ").append(
				"   OPER_ACTION = ? ").append(
				" AND ").append(
				"   PRECEDENT_PLAN_ID = ? ").append(
				" AND ").append(
				"   PRECEDENT_PLAN_VERSION = ? ").append(
				" AND ").append(
				"   PRECEDENT_OPER_KEY = ? ").append(
				" AND ").append(
				"   CONDITION = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperUpdateNumber);
		params.addParameter(action);
		params.addParameter(precedentPlanId);
		params.addParameter(precedentPlanVersion);
		params.addParameter(precedentOperationKey);
		params.addParameter(condition);
		
		delete(deleteSql.toString(), params);
	}
	
	@Override
	public void copyOperationPrecedenceToPlan(String toPlanId,
			Number toOperationKey, Number toOperationUpdateNumber,
			String fromPlanId, Number fromOperationKey,
			Number fromOperationUpdateNumber) {
		// Copies every precedence row of the source operation to the target operation, keeping
		// action, precedent and condition. No rows are written when the source has none, and
		// nothing here stops a repeated call from inserting the same rows again.
		StringBuffer insertSql = new StringBuffer().append(
				"INSERT INTO SFPL_OPERATION_PRECEDENCE ( ").append(
				"    TARGET_PLAN_ID, ").append(
				"    TARGET_OPER_KEY, ").append(
				"    TARGET_OPER_UPDT_NO, ").append(
				"    OPER_ACTION, ").append(
				"    PRECEDENT_PLAN_ID, ").append(
				"    PRECEDENT_PLAN_VERSION, ").append(
				"    PRECEDENT_OPER_KEY, ").append(
				"    CONDITION, ").append(
				"    UPDT_USERID, ").append(
				"    TIME_STAMP, ").append(
				"    LAST_ACTION ) ").append(
				" SELECT ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    A.OPER_ACTION, ").append(
				"    A.PRECEDENT_PLAN_ID, ").append(
				"    A.PRECEDENT_PLAN_VERSION, ").append(
				"    A.PRECEDENT_OPER_KEY, ").append(
				"    A.CONDITION, ").append(
				"    ?, ").append(
				"    " + getTimestampFunction() + ", ").append(
				"    ? ").append(
				" FROM ").append(
				"    SFPL_OPERATION_PRECEDENCE A ").append(
				" WHERE ").append(
				"    A.TARGET_PLAN_ID = ? ").append(
				" AND ").append(
				"    A.TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"    A.TARGET_OPER_UPDT_NO = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		// The order follows the placeholders: three target keys, the user for UPDT_USERID, the
		// LAST_ACTION value, then the three source keys. The timestamp is inlined as an SQL
		// function rather than bound, so it takes no parameter.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("COPIED");
		params.addParameter(fromPlanId);
		params.addParameter(fromOperationKey);
		params.addParameter(fromOperationUpdateNumber);
		
		insert(insertSql.toString(), params);
	}
	
	@Override
	public void insertOperationPrecedenceToPlan(String toPlanId,
			Number toOperationKey, Number toOperationUpdateNumber,
			String fromOrderId, Number fromOperationKey) {
		
		// Builds plan precedence from an order operation's precedence in SFWID_OPER_PRECEDENCE.
		// The precedent plan columns are copied exactly as stored there, and LAST_ACTION is set to
		// "INSERTED".
		StringBuffer insertSql = new StringBuffer().append(
				"INSERT INTO SFPL_OPERATION_PRECEDENCE ( ").append(
				"    TARGET_PLAN_ID, ").append(
				"    TARGET_OPER_KEY, ").append(
				"    TARGET_OPER_UPDT_NO, ").append(
				"    OPER_ACTION, ").append(
				"    PRECEDENT_PLAN_ID, ").append(
				"    PRECEDENT_PLAN_VERSION, ").append(
				"    PRECEDENT_OPER_KEY, ").append(
				"    CONDITION, ").append(
				"    UPDT_USERID, ").append(
				"    TIME_STAMP, ").append(
				"    LAST_ACTION ) ").append(
				" SELECT ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    ?, ").append(
				"    A.OPER_ACTION, ").append(
				"    A.PRECEDENT_PLAN_ID, ").append(
				"    A.PRECEDENT_PLAN_VERSION, ").append(
				"    A.PRECEDENT_OPER_KEY, ").append(
				"    A.CONDITION, ").append(
				"    ?, ").append(
				"    " + getTimestampFunction() + ", ").append(
				"    ? ").append(
				" FROM ").append(
				"    SFWID_OPER_PRECEDENCE A ").append(
				" WHERE ").append(
				"    A.TARGET_ORDER_ID = ? ").append(
				" AND ").append(
				"    A.TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"    A.TARGET_STEP_KEY = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(toPlanId);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);
		// operation-level precedence rows carry step key -1
		params.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		
		insert(insertSql.toString(), params);
	}
	
	@Override
	public int deleteOperationPrecedence(String targetPlanId,
			Number targetOperationKey, Number targetOperupdateNo) {

		// Removes every precedence row of the target operation and returns the number deleted,
		// which is zero when there were none.
		StringBuffer deleteSql = new StringBuffer().append(
				" DELETE FROM ").append(
				" SFPL_OPERATION_PRECEDENCE ").append(
				" WHERE ").append(
				"   TARGET_PLAN_ID = ? ").append(
				" AND ").append(
				"   TARGET_OPER_KEY = ? ").append(
				" AND ").append(
				"   TARGET_OPER_UPDT_NO = ?");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(targetPlanId);
		params.addParameter(targetOperationKey);
		params.addParameter(targetOperupdateNo);
		
		return delete(deleteSql.toString(), params);
	}
	
	@Override
	public List selectTargetPlanOperationsInformation(String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations){
		
		// Columns are aliased with a TARGET_ prefix, and callers read each returned row by those
		// alias names.
		StringBuffer select = new StringBuffer().append(
				"SELECT  ").append(
				"       PLAN_ID AS TARGET_PLAN_ID, ").append(
				"       PLAN_VERSION AS TARGET_PLAN_VERSION, ").append(
				"       PLAN_REVISION AS TARGET_PLAN_REVISION, ").append(
				"       PLAN_ALTERATIONS AS TARGET_PLAN_ALTERATIONS, ").append(
				"       OPER_NO AS TARGET_OPER_NO, ").append(
				"       OPER_KEY AS TARGET_OPER_KEY, ").append(
				"       OPER_TITLE AS TARGET_OPER_TITLE, ").append(
				"       OPER_UPDT_NO AS TARGET_OPER_UPDT_NO ").append(
				"  FROM SFPL_OPER_V  ").append(
				" WHERE PLAN_ID = ? ").append(
				"   AND PLAN_VERSION = ? ").append(
				"   AND PLAN_REVISION = ? ").append(
				"   AND PLAN_ALTERATIONS = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		 return queryForList(select.toString(),  params);
	}
	
	@Override
	public List selectTargetOperationInformation(String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			Number operKey){
		
		// Same columns as the plan-wide query, narrowed to one operation key. The list is empty
		// when the key is not in that plan revision.
		StringBuffer select = new StringBuffer().append(
				"SELECT  ").append(
				"       PLAN_ID AS TARGET_PLAN_ID, ").append(
				"       PLAN_VERSION AS TARGET_PLAN_VERSION, ").append(
				"       PLAN_REVISION AS TARGET_PLAN_REVISION, ").append(
				"       PLAN_ALTERATIONS AS TARGET_PLAN_ALTERATIONS, ").append(
				"       OPER_NO AS TARGET_OPER_NO, ").append(
				"       OPER_TITLE AS TARGET_OPER_TITLE, ").append(
				"       OPER_KEY AS TARGET_OPER_KEY, ").append(
				"       OPER_UPDT_NO AS TARGET_OPER_UPDT_NO ").append(
				"  FROM SFPL_OPER_V  ").append(
				" WHERE PLAN_ID = ? ").append(
				"   AND PLAN_VERSION = ? ").append(
				"   AND PLAN_REVISION = ? ").append(
				"   AND PLAN_ALTERATIONS = ? ").append(
				"   AND OPER_KEY = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operKey);
		 return queryForList(select.toString(),  params);
	}
	
	@Override
	public Map selectOperationDescriptionInfo(String planId,
			Number operKey,
			Number operUpdateNumber){
		
		StringBuffer select = new StringBuffer();
		select.append("  SELECT  ").append("  PLAN_ID, OPER_KEY, OPER_UPDT_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION, OPER_NO,  ").append("  OPER_STATE, SCHED_MACHINE_HOURS_PER_UNIT, SCHED_UNITS_PER_RUN, SCHED_MACHINE_HOURS_SETUP, SCHED_ENG_STD_FLAG, OCCUR_RATE,  ").append("  OSP_FLAG, OSP_COST_PER_UNIT, OSP_DAYS, AUTO_COMPLETE_FLAG, SCHED_MOVE_HOURS,  ").append("  AUTO_START_FLAG, OPER_TYPE, OPER_OPT_FLAG, OPER_TITLE, PLND_MACHINE_NO,  ").append("  SCHED_LABOR_HOURS_SETUP, SCHED_DUR_HOURS_SETUP, SCHED_LABOR_HOURS_INSPECT, SCHED_DUR_HOURS_INSPECT, SCHED_LABOR_HOURS_PER_UNIT,  ").append("  SCHED_DUR_HOURS_PER_UNIT, SCHED_CREW_QTY_SETUP, SCHED_CREW_QTY, SCHED_SETUP_TYPE, SUPPLIER_CODE,  ").append("  STDOPER_OBJECT_ID,  ").append("  SEQ_STEPS_FLAG, CHG_AUTH_TYPE, CHG_AUTH_NUM, OPER_CHANGE_LEVEL, OBJECT_ID, EXE_ORDER,  ").append("  ORIENTATION_FLAG, CROSS_ORDER_FLAG, MUST_ISSUE_PARTS_FLAG, UNITS_PER_CYCLE, AUTO_CYCLE_FLAG, PRINT_LABEL,  ").append("  NUMBER_OF_LABELS, RECONCILE_SCRAP, UNIT_PROCESSING, REPORT_ID, PLND_LOCATION_ID, PLND_DEPARTMENT_ID, PLND_CENTER_ID, LATEST_REV_FLAG, BATCH_FLAG  ").append("  FROM SFPL_OPERATION_DESC  ").append("  WHERE PLAN_ID = ?  ").append("  AND OPER_KEY = ?  ").append("  AND OPER_UPDT_NO = ?  ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(operUpdateNumber);
		
		return queryForMap(select.toString(),  params);
	}
	
	@Override
	public List selectPrecedentOperationInformation(String planId,
			Number operKey,
			Number operUpdtNumber,
			String calledFrom){
		
		StringBuffer select = new StringBuffer();
		select.append("SELECT DISTINCT D.PART_NO, ").append(
				"       D.OPER_NO AS PRECEDENT_OPER_NO, ").append(
				"       PRECEDENT_PLAN_ID, ").append(
				"       PRECEDENT_PLAN_VERSION, ").append(
				"       PRECEDENT_OPER_KEY, ").append(
				"       OPER_ACTION, ").append(
				"       CONDITION, ").append(
				"       D.SECURITY_GROUP ").append(
				"  FROM SFPL_OPERATION_PRECEDENCE C ").append(
				"  LEFT OUTER JOIN SFPL_OPER_V D ").append(
				"    ON C.PRECEDENT_PLAN_ID = D.PLAN_ID ").append(
				"   AND C.PRECEDENT_PLAN_VERSION = D.PLAN_VERSION  ").append(
				"   AND C.PRECEDENT_OPER_KEY = D.OPER_KEY  ");
	     // Only the "PLAN" caller adds the standard-operation joins. Any other value, including
	     // null, skips both the joins and the status filter, so the parameter list grows by two
	     // values only in that case.
	     if ("PLAN".equals(calledFrom)) {
	    	 select.append("  LEFT OUTER JOIN SFPL_OPERATION_DESC D2  ").append(
	    			 "    ON C.TARGET_PLAN_ID = D2.PLAN_ID  ").append(
	    			 "   AND C.TARGET_OPER_KEY = D2.OPER_KEY  ").append(
	    			 "   AND C.TARGET_OPER_UPDT_NO = D2.OPER_UPDT_NO  ").append(
	    			 " LEFT OUTER JOIN SFFND_STDOPER S  ").append(  
	    			 "  ON D2.STDOPER_OBJECT_ID = S.STDOPER_OBJECT_ID  ");
	     }
	    select.append(" WHERE C.TARGET_PLAN_ID = ? ").append(
				"   AND C.TARGET_OPER_KEY = ? ").append(
				"   AND C.TARGET_OPER_UPDT_NO = ? ");
	     if ("PLAN".equals(calledFrom)) {
	    	 // Both placeholders receive "COMPLETE". A target with no standard operation (status
	    	 // NULL after the outer joins) passes, as does one whose standard operation status is
	    	 // COMPLETE, and any other status drops the row.
	    	 select.append("   AND COALESCE(S.STATUS, ?) = ? ");
	     }
	        // Keeps a precedent row when its operation is absent from SFPL_OPER_V, which leaves D
	        // null through the outer join. Otherwise it keeps the row only when the match has the
	        // highest update number for that plan, version and operation key, so older revisions
	        // do not add rows.
	        select.append("   AND (D.OPER_UPDT_NO IS NULL OR ").append(
	    			  "   D.OPER_UPDT_NO = (SELECT MAX(OPER_UPDT_NO) ").append( 
	    			  " \t\t\t\t\t  FROM SFPL_OPERATION_REV O ").append(
	    			  "                     WHERE O.PLAN_ID = D.PLAN_ID ").append(
	    			  "                       AND O.PLAN_VERSION = D.PLAN_VERSION ").append(
	    			  "                       AND O.OPER_KEY = D.OPER_KEY )) ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operKey);
		params.addParameter(operUpdtNumber);
		// Must track the two placeholders appended only for "PLAN". They follow the three target
		// keys because the status filter comes after them in the WHERE clause.
		if ("PLAN".equals(calledFrom)) {
			params.addParameter("COMPLETE");
			params.addParameter("COMPLETE");
		}
		
		return queryForList(select.toString(),  params);
	}
	 
	 @Override
	 public List selectPrecedentPlans(String precedentPlanId,
			   Number  precedentOperKey){

		    // Lists every operation that depends on the given precedent operation, across all
		    // precedent plan versions.
		    StringBuffer selectSql = new StringBuffer()
		               .append("SELECT ")
		               .append("    TARGET_PLAN_ID, ")
		               .append("    TARGET_OPER_KEY, ")
		               .append("    TARGET_OPER_UPDT_NO ")
		               .append("FROM  ")
		               .append("    SFPL_OPERATION_PRECEDENCE ")
		               .append("WHERE ")
		               .append("    PRECEDENT_PLAN_ID = ? AND ")
		               .append("    PRECEDENT_OPER_KEY = ? ");
		    
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(precedentPlanId);
	parameters.addParameter(precedentOperKey);

	return queryForList(selectSql.toString(), parameters);
		   }	  
	 
	 @Override
	 public List  selectPlanStatus(String planId){

		    // Pairs each plan description with the revision row of the same update number.
		    // DISTINCT collapses identical rows.
		    StringBuffer selectSql = new StringBuffer()
		               .append("SELECT DISTINCT ")
		               .append("    REV_STATUS, ")
		               .append("    B.DOC_TYPE, ")
		               .append("    B.PLAN_TYPE, ")
		               .append("    B.WORK_FLOW, ")
		               .append("    B.PLAN_NO ")
		               .append("FROM  ")
		               .append("    SFPL_PLAN_REV A, ")
		               .append("    SFPL_PLAN_DESC B ")
		               .append("WHERE ")
		               .append("    B.PLAN_ID = ? AND ")
		               .append("    A.PLAN_ID = B.PLAN_ID AND ")
		               .append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO ");
		    
	ParameterHolder parameters = new ParameterHolder();
	parameters.addParameter(planId);

	return queryForList(selectSql.toString(), parameters);
		   }
	 
	 @Override
	   public int deleteOperationPrecedence(String targetPlanId,
			   Number targetOperationKey, 
			   Number targetOperUpdateNumber,
			   String precedentPlanId,
			   Number precedentOperationKey) {

	      // Matches on target and precedent operation only, so rows for every precedent version,
	      // action and condition are removed together. Returns the count deleted.
	      StringBuffer deleteSql = new StringBuffer().append(
	            " DELETE FROM ").append(
	            " SFPL_OPERATION_PRECEDENCE ").append(
	            " WHERE ").append(
	            "   TARGET_PLAN_ID = ? ").append(
	            " AND ").append(
	            "   TARGET_OPER_KEY = ? ").append(
	            " AND ").append(
	            "   TARGET_OPER_UPDT_NO = ? ").append(
	            " AND ").append(
	            "   PRECEDENT_PLAN_ID = ? ").append(
	            " AND ").append(
               "   PRECEDENT_OPER_KEY = ? ");
	      
	      ParameterHolder params = new ParameterHolder();
	      params.addParameter(targetPlanId);
	      params.addParameter(targetOperationKey);
	      params.addParameter(targetOperUpdateNumber);
	      params.addParameter(precedentPlanId);
	      params.addParameter(precedentOperationKey);

	      return delete(deleteSql.toString(), params);
	   }
}
