package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import java.util.Map;

public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {
	
	@Override
	public boolean selectBlockExists(String planId, Number operationKey, Number operationUpdateNumber, String textType, Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    " + tableName + " ")
				 .append("WHERE ")
				 .append("    PLAN_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ");
		if (isOperation) {
			selectSql.append("    OPER_UPDT_NO = ? AND ");
		} else {
			selectSql.append("    STEP_KEY = ? AND ")
					 .append("    STEP_UPDT_NO = ? AND ");
		}
		selectSql.append("    TEXT_TYPE = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(operationKey);
		if (isOperation) {
			params.addParameter(operationUpdateNumber);
		} else {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
		}
		params.addParameter(textType);
		
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0;
	}

	@Override
	public boolean selectBlockExists(String orderId, Number operationKey, Number stepKey, String textType) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFWID_OPER_TEXT ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_KEY = ? AND ")
				 .append("    TEXT_TYPE = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0;
	}

	@Override
	public boolean selectBlockExistsAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {
	
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
		 		 .append("    ? ")
		 		 .append("FROM ")
		 		 .append("    SFWID_OPER_TEXT_ALT ")
		 		 .append("WHERE ")
		 		 .append("    ORDER_ID = ? AND ")
		 		 .append("    OPER_KEY = ? AND ")
		 		 .append("    STEP_KEY = ? AND ")
		 		 .append("    TEXT_TYPE = ? AND ")
		 		 .append("    COMPLETE_ALT_ID = ? ");
		 		 
		 ParameterHolder params = new ParameterHolder();
		 params.addParameter("X");
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(textType);
		 params.addParameter(altId);
		 
		 List result = queryForList(selectSql.toString(), params);
		 return result.size() > 0;
	}

	@Override
	public List selectDistinctStepNumber(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromOperationUpdateNumber,
			String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, Number toOperationKey, Number toOperationUpdateNumber, String excludeStepNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ")
				 .append("    DISTINCT STEP_NO ")
				 .append("FROM ( ")
				 .append("    SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFPL_STEP_REV ")
				 .append("    WHERE ")
				 .append("        PLAN_ID = ? AND ")
				 .append("        PLAN_VERSION = ? AND ")
				 .append("        PLAN_REVISION = ? AND ")
				 .append("        PLAN_ALTERATIONS = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        OPER_UPDT_NO = ? ")
				 .append("    UNION ALL ")
				 
				 .append("    SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFPL_STEP_REV ")
				 .append("    WHERE ")
				 .append("        PLAN_ID = ? AND ")
				 .append("        PLAN_VERSION = ? AND ")
				 .append("        PLAN_REVISION = ? AND ")
				 .append("        PLAN_ALTERATIONS = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        OPER_UPDT_NO = ? ) X ")
				 .append("WHERE ")
				 .append("    STEP_NO != ? ")
				 
				 .append("ORDER BY ")
				 .append("    STEP_NO ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromPlanId);
		params.addParameter(fromPlanVersion);
		params.addParameter(fromPlanRevision);
		params.addParameter(fromPlanAlterations);
		params.addParameter(fromOperationKey);
		params.addParameter(fromOperationUpdateNumber);
		
		params.addParameter(toPlanId);
		params.addParameter(toPlanVersion);
		params.addParameter(toPlanRevision);
		params.addParameter(toPlanAlterations);
		params.addParameter(toOperationKey);
		params.addParameter(toOperationUpdateNumber);
		params.addParameter(excludeStepNumber);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectDistinctStepNumber(String fromOrderId, Number fromOperationKey, String toOrderId, Number toOperationKey, Number stepKey) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ")
		  		 .append("    DISTINCT STEP_NO ")
		  		 .append("FROM ")
		  		 .append("    (SELECT ")
		  		 .append("        STEP_NO ")
		  		 .append("    FROM ")
		  		 .append("        SFWID_OPER_DESC ")
		  		 .append("    WHERE ")
		  		 .append("        ORDER_ID = ? AND ")
		  		 .append("        OPER_KEY = ? AND ")
		  		 .append("        STEP_KEY != ? ")
		  		 .append("    UNION ALL ")
		  		 .append("    SELECT ")
		  		 .append("        STEP_NO ")
		  		 .append("    FROM ")
		  		 .append("        SFWID_OPER_DESC ")
		  		 .append("    WHERE ")
		  		 .append("        ORDER_ID = ? AND ")
		  		 .append("        OPER_KEY = ? AND ")
		  		 .append("        STEP_KEY != ? ) X ")
		  		 .append("ORDER BY ")
		  		 .append("    STEP_NO ");
		  		 
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);
		params.addParameter(stepKey);
		
		params.addParameter(toOrderId);
		params.addParameter(toOperationKey);
		params.addParameter(stepKey);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectDistinctStepNumberAltLog(String fromOrderId, Number fromOperationKey, String toOrderId, Number toOperationKey, Number stepKey, String fromAltId, String toAltId) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    DISTINCT STEP_NO ")
				 .append("FROM ")
				 .append("    (SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFWID_OPER_DESC_ALT ")
				 .append("    WHERE ")
				 .append("        ORDER_ID = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        STEP_KEY != ? AND ")
				 .append("        COMPLETE_ALT_ID = ? ")
				 .append("    UNION ALL ")
				 .append("    SELECT ")
				 .append("        STEP_NO ")
				 .append("    FROM ")
				 .append("        SFWID_OPER_DESC_ALT ")
				 .append("    WHERE ")
				 .append("        ORDER_ID = ? AND ")
				 .append("        OPER_KEY = ? AND ")
				 .append("        STEP_KEY != ? AND ")
				 .append("        COMPLETE_ALT_ID = ? ) X ")
				 .append("ORDER BY ")
				 .append("    STEP_NO ");
				 
		ParameterHolder params = new ParameterHolder();
		params.addParameter(fromOrderId);
		params.addParameter(fromOperationKey);
		params.addParameter(stepKey);
		params.addParameter(fromAltId);
		
		params.addParameter(toOrderId);
		params.addParameter(toOperationKey);
		params.addParameter(stepKey);
		params.addParameter(toAltId);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectDistinctStepNumber(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String excludeStepNumber, String orderId, Number orderOperationKey, Number stepKey) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
		 		 .append("    DISTINCT STEP_NO ")
		 		 .append("FROM ")
		 		 .append("    (SELECT ")
		 		 .append("        STEP_NO ")
		 		 .append("    FROM ")
		 		 .append("        SFWID_OPER_DESC ")
		 		 .append("    WHERE ")
		 		 .append("        ORDER_ID = ? AND ")
		 		 .append("        OPER_KEY = ? AND ")
		 		 .append("        STEP_KEY != ? ")
		 		 .append("    UNION ALL ")
		 		 .append("    SELECT ")
		 		 .append("        STEP_NO ")
		 		 .append("    FROM ")
		 		 .append("        SFPL_STEP_REV ")
		 		 .append("    WHERE ")
		 		 .append("        PLAN_ID = ? AND ")
		 		 .append("        PLAN_VERSION = ? AND ")
		 		 .append("        PLAN_REVISION = ? AND ")
		 		 .append("        PLAN_ALTERATIONS = ? AND ")
		 		 .append("        OPER_KEY = ? AND ")
		 		 .append("        STEP_NO != ? AND ")
		 		 .append("        OPER_UPDT_NO = ? ) X ")
		 		 .append("ORDER BY ")
		 		 .append("    STEP_NO ");
		 
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(orderOperationKey);
		params.addParameter(stepKey);
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(excludeStepNumber);
		params.addParameter(operationUpdateNumber);
		
		return queryForList(selectSql.toString(), params);
	}

	@Override
	public boolean selectStepNumberExists(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String stepNumber) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFPL_STEP_REV ")
				 .append("WHERE ")
				 .append("    PLAN_ID = ? AND ")
				 .append("    PLAN_VERSION = ? AND ")
				 .append("    PLAN_REVISION = ? AND ")
				 .append("    PLAN_ALTERATIONS = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    OPER_UPDT_NO = ? AND ")
				 .append("    STEP_NO = ? ");
	        		 
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(stepNumber);
		
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0; 
	}
	
	@Override
	public boolean selectStepNumberExists(String orderId, Number operationKey, String stepNumber) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? ");
	        		 
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0; 
	}

	@Override
	public boolean selectStepNumberExistsAltLog(String orderId, Number operationKey, String stepNumber, String altId) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ? ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC_ALT ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? AND ")
				 .append("    COMPLETE_ALT_ID = ? ");
				 
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		params.addParameter(altId);
		
		List result = queryForList(selectSql.toString(), params);
		return result.size() > 0; 
	}

	@Override
	public Map selectStepInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number operationUpdateNumber, String stepNumber) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    STEP_KEY, ")
				 .append("    STEP_UPDT_NO ")
				 .append("FROM ")
				 .append("    SFPL_STEP_REV ")
				 .append("WHERE ")
				 .append("    PLAN_ID = ? AND ")
				 .append("    PLAN_VERSION = ? AND ")
				 .append("    PLAN_REVISION = ? AND ")
				 .append("    PLAN_ALTERATIONS = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    OPER_UPDT_NO = ? AND ")
				 .append("    STEP_NO = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(operationKey);
		params.addParameter(operationUpdateNumber);
		params.addParameter(stepNumber);
		 
		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public Map selectStepInformation(String orderId, Number operationKey, String stepNumber) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    STEP_KEY, ")
				 .append("    STEP_UPDT_NO ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? ");	
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);		 
		return queryForMap(selectSql.toString(), params); 
	}

	@Override
	public Map selectStepInformationAltLog(String orderId, Number operationKey, String stepNumber, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ")
				 .append("    STEP_KEY, ")
				 .append("    STEP_UPDT_NO ")
				 .append("FROM ")
				 .append("    SFWID_OPER_DESC_ALT ")
				 .append("WHERE ")
				 .append("    ORDER_ID = ? AND ")
				 .append("    OPER_KEY = ? AND ")
				 .append("    STEP_NO = ? AND ")
				 .append("    COMPLETE_ALT_ID = ? ");
				 
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepNumber);
		params.addParameter(altId);
				
		return queryForMap(selectSql.toString(), params);
	}

	@Override
	public List selectPlanLinks(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    PN1.NODE_NO AS PRED_NODE_NO, ")
				 .append("    PN1.NODE_TYPE AS FROM_NODE_TYPE, ")
				 .append("    PN2.NODE_NO AS SUCC_NODE_NO, ")
				 .append("    PN2.NODE_TYPE AS TO_NODE_TYPE, ")
				 .append("    PL.PRED_NODE_ROW, ")
				 .append("    PL.PRED_NODE_COLUMN, ")
				 .append("    PL.SUCC_NODE_ROW, ")
				 .append("    PL.SUCC_NODE_COLUMN, ")
				 .append("    PN1.NODE_NO FROM_NODE_NO, ")
				 .append("    PN2.NODE_NO TO_NODE_NO ")
				 .append("FROM ")
				 .append("    SFPL_PLAN_NODE PN2, ")
				 .append("    SFPL_PLAN_NODE PN1, ")
				 .append("    SFPL_PLAN_LINK PL, ")
				 .append("    SFPL_PLAN_REV  PR ")
				 .append("WHERE ")
				 .append("    PR.PLAN_ID = PL.PLAN_ID AND ")
				 .append("    PR.PLAN_UPDT_NO = PL.PLAN_UPDT_NO AND ")
				 .append("    PL.PLAN_ID = PN1.PLAN_ID AND ")
				 .append("    PL.PLAN_UPDT_NO = PN1.PLAN_UPDT_NO AND ")
				 .append("    PL.PRED_NODE_ID = PN1.NODE_ID AND ")
				 .append("    PL.PLAN_ID = PN2.PLAN_ID AND ")
				 .append("    PL.PLAN_UPDT_NO = PN2.PLAN_UPDT_NO AND ")
				 .append("    PL.SUCC_NODE_ID = PN2.NODE_ID AND ")
				 .append("    PR.PLAN_ID = ? AND ")
				 .append("    PR.PLAN_VERSION = ? AND ")
				 .append("    PR.PLAN_REVISION = ? AND ")
				 .append("    PR.PLAN_ALTERATIONS = ? ")
				 .append("ORDER BY ")
				 .append("    PN1.NODE_NO, ")
				 .append("    PN2.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		
		return queryForList(selectSql.toString(), params); 
	}

	@Override
	public List selectOrderLinks(String orderId) {
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ")
				 .append("    ON1.NODE_NO AS PRED_NODE_NO, ")
				 .append("    CASE WHEN ON1.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ")
				 .append("         WHEN ON1.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ")
				 .append("         WHEN ON1.NODE_TYPE LIKE 'Return%' THEN 'Return' ")
				 .append("    END AS FROM_NODE_TYPE, ")
				 .append("    ON2.NODE_NO AS SUCC_NODE_NO, ")
				 .append("    CASE WHEN ON2.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ")
				 .append("         WHEN ON2.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ")
				 .append("         WHEN ON2.NODE_TYPE LIKE 'Return%' THEN 'Return' ")
				 .append("    END AS TO_NODE_TYPE, ")
				 .append("    OL.PRED_NODE_ROW, ")
				 .append("    OL.PRED_NODE_COLUMN, ")
				 .append("    OL.SUCC_NODE_ROW, ")
				 .append("    OL.SUCC_NODE_COLUMN, ")
				 .append("    ON1.NODE_NO FROM_NODE_NO, ")
				 .append("    ON2.NODE_NO TO_NODE_NO ")
				 .append("FROM ")
				 .append("    SFWID_ORDER_NODE ON2, ")
				 .append("    SFWID_ORDER_NODE ON1, ")
				 .append("    SFWID_ORDER_LINK OL ")
				 .append("WHERE ")
				 .append("    OL.ORDER_ID = ON1.ORDER_ID AND ")
				 .append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ")
				 .append("    OL.ORDER_ID= ON2.ORDER_ID AND ")
				 .append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ")
				 .append("    OL.ORDER_ID = ? ")
				 .append("ORDER BY ")
				 .append("    ON1.NODE_NO, ")
				 .append("    ON2.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		
		return queryForList(selectSql.toString(), params); 
	}

	@Override
	public List selectOrderLinksAltLog(String orderId, String altId) {
		StringBuilder selectSql = new StringBuilder();
						  
		selectSql.append("SELECT ")
		 		 .append("    ON1.NODE_NO AS PRED_NODE_NO, ")
		 		 .append("    ON1.NODE_TYPE AS FROM_NODE_TYPE, ")
		 		 .append("    ON2.NODE_NO AS SUCC_NODE_NO, ")
		 		 .append("    ON2.NODE_TYPE AS TO_NODE_TYPE, ")
		 		 .append("    OL.PRED_NODE_ROW, ")
		 		 .append("    OL.PRED_NODE_COLUMN, ")
		 		 .append("    OL.SUCC_NODE_ROW, ")
		 		 .append("    OL.SUCC_NODE_COLUMN, ")
		 		 .append("    ON1.NODE_NO FROM_NODE_NO, ")
		 		 .append("    ON2.NODE_NO TO_NODE_NO ")
		 		 .append("FROM ")
		 		 .append("    SFWID_ORDER_NODE_ALT ON2, ")
		 		 .append("    SFWID_ORDER_NODE_ALT ON1, ")
		 		 .append("    SFWID_ORDER_LINK_ALT OL ")
		 		 .append("WHERE ")
		 		 .append("    OL.ORDER_ID = ON1.ORDER_ID AND ")
		 		 .append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ")
		 		 .append("    OL.COMPLETE_ALT_ID = ON1.COMPLETE_ALT_ID AND ")
		 		 .append("    OL.ORDER_ID= ON2.ORDER_ID AND ")
		 		 .append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ")
		 		 .append("    OL.COMPLETE_ALT_ID = ON2.COMPLETE_ALT_ID AND ")
		 		 .append("    OL.ORDER_ID = ? AND ")
		 		 .append("    OL.COMPLETE_ALT_ID = ? ")
		 		 .append("ORDER BY ")
		 		 .append("    ON1.NODE_NO, ")
		 		 .append("    ON2.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params); 
	}

}
