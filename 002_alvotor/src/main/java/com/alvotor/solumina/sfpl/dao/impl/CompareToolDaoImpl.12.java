package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;

/**
 * Builds and runs the SQL queries that read order and plan links, decision nodes and return nodes,
 * with alternative-log variants.
 */
public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao
{	

	@Override
	public List selectOrderLinks(String orderId, String fromNodeNumber, String fromNodeType, String toNodeNumber, String toNodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    ON1.NODE_NO AS PRED_NODE_NO, ");
		selectSql.append("    CASE WHEN ON1.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ");
		selectSql.append("         WHEN ON1.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ");
		selectSql.append("         WHEN ON1.NODE_TYPE LIKE 'Return%' THEN 'Return' ");
		selectSql.append("    END AS FROM_NODE_TYPE, ");
		selectSql.append("    ON2.NODE_NO AS SUCC_NODE_NO, ");
		selectSql.append("    CASE WHEN ON2.NODE_TYPE LIKE 'Operation%' THEN 'Operation' ");
		selectSql.append("         WHEN ON2.NODE_TYPE LIKE 'Decision%' THEN 'Decision' ");
		selectSql.append("         WHEN ON2.NODE_TYPE LIKE 'Return%' THEN 'Return' ");
		selectSql.append("    END AS TO_NODE_TYPE, ");
		selectSql.append("    OL.PRED_NODE_ROW, ");
		selectSql.append("    OL.PRED_NODE_COLUMN, ");
		selectSql.append("    OL.SUCC_NODE_ROW, ");
		selectSql.append("    OL.SUCC_NODE_COLUMN, ");
		selectSql.append("    ON1.NODE_NO FROM_NODE_NO, ");
		selectSql.append("    ON2.NODE_NO TO_NODE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ON2, ");
		selectSql.append("    SFWID_ORDER_NODE ON1, ");
		selectSql.append("    SFWID_ORDER_LINK OL ");
		selectSql.append("WHERE ");
		selectSql.append("    OL.ORDER_ID = ON1.ORDER_ID AND ");
		selectSql.append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ");
		selectSql.append("    OL.ORDER_ID= ON2.ORDER_ID AND ");
		selectSql.append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ");
		selectSql.append("    OL.ORDER_ID = ? AND ");
		selectSql.append("    ON1.NODE_NO = ? AND ");
		selectSql.append("    ON1.NODE_TYPE LIKE ? AND ");
		selectSql.append("    ON2.NODE_NO = ? AND ");
		selectSql.append("    ON2.NODE_TYPE LIKE ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    ON1.NODE_NO, ");
		selectSql.append("    ON2.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(fromNodeNumber);
		params.addParameter(fromNodeType + "%");
		params.addParameter(toNodeNumber);
		params.addParameter(toNodeType + "%");
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderLinksAltLog(String orderId, String fromNodeNumber, String fromNodeType, String toNodeNumber, String toNodeType, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    ON1.NODE_NO AS PRED_NODE_NO, ");
		selectSql.append("    ON1.NODE_TYPE AS FROM_NODE_TYPE, ");
		selectSql.append("    ON2.NODE_NO AS SUCC_NODE_NO, ");
		selectSql.append("    ON2.NODE_TYPE AS TO_NODE_TYPE, ");
		selectSql.append("    OL.PRED_NODE_ROW, ");
		selectSql.append("    OL.PRED_NODE_COLUMN, ");
		selectSql.append("    OL.SUCC_NODE_ROW, ");
		selectSql.append("    OL.SUCC_NODE_COLUMN, ");
		selectSql.append("    ON1.NODE_NO FROM_NODE_NO, ");
		selectSql.append("    ON2.NODE_NO TO_NODE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ON2, ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ON1, ");
		selectSql.append("    SFWID_ORDER_LINK_ALT OL ");
		selectSql.append("WHERE ");
		selectSql.append("    OL.ORDER_ID = ON1.ORDER_ID AND ");
		selectSql.append("    OL.PRED_NODE_ID = ON1.NODE_ID AND ");
		selectSql.append("    OL.COMPLETE_ALT_ID = ON1.COMPLETE_ALT_ID AND ");		
		selectSql.append("    OL.ORDER_ID= ON2.ORDER_ID AND ");
		selectSql.append("    OL.SUCC_NODE_ID = ON2.NODE_ID AND ");
		selectSql.append("    OL.COMPLETE_ALT_ID = ON2.COMPLETE_ALT_ID AND ");
		selectSql.append("    OL.ORDER_ID = ? AND ");
		selectSql.append("    ON1.NODE_NO = ? AND ");
		
		selectSql.append("    ON1.NODE_TYPE = ? AND ");
		selectSql.append("    ON2.NODE_NO = ? AND ");
		selectSql.append("    ON2.NODE_TYPE = ? AND ");
		selectSql.append("    OL.COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    ON1.NODE_NO, ");
		selectSql.append("    ON2.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(fromNodeNumber);
		params.addParameter(fromNodeType);
		params.addParameter(toNodeNumber);
		params.addParameter(toNodeType);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}

	@Override
	public List selectPlanLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromNodeNumber, String fromNodeType,
			String toNodeNumber, String toNodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    PN1.NODE_NO AS PRED_NODE_NO, ");
		selectSql.append("    PN1.NODE_TYPE AS FROM_NODE_TYPE, ");
		selectSql.append("    PN2.NODE_NO AS SUCC_NODE_NO, ");
		selectSql.append("    PN2.NODE_TYPE AS TO_NODE_TYPE, ");
		selectSql.append("    PL.PRED_NODE_ROW, ");
		selectSql.append("    PL.PRED_NODE_COLUMN, ");
		selectSql.append("    PL.SUCC_NODE_ROW, ");
		selectSql.append("    PL.SUCC_NODE_COLUMN, ");
		selectSql.append("    PN1.NODE_NO FROM_NODE_NO, ");
		selectSql.append("    PN2.NODE_NO TO_NODE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_NODE PN2, ");
		selectSql.append("    SFPL_PLAN_NODE PN1, ");
		selectSql.append("    SFPL_PLAN_LINK PL, ");
		selectSql.append("    SFPL_PLAN_REV  PR ");
		selectSql.append("WHERE ");
		selectSql.append("    PR.PLAN_ID = PL.PLAN_ID AND ");
		selectSql.append("    PR.PLAN_UPDT_NO = PL.PLAN_UPDT_NO AND ");
		selectSql.append("    PL.PLAN_ID = PN1.PLAN_ID AND ");
		selectSql.append("    PL.PLAN_UPDT_NO = PN1.PLAN_UPDT_NO AND ");
		selectSql.append("    PL.PRED_NODE_ID = PN1.NODE_ID AND ");
		selectSql.append("    PL.PLAN_ID = PN2.PLAN_ID AND ");
		selectSql.append("    PL.PLAN_UPDT_NO = PN2.PLAN_UPDT_NO AND ");
		selectSql.append("    PL.SUCC_NODE_ID = PN2.NODE_ID AND ");
		selectSql.append("    PR.PLAN_ID = ? AND ");
		selectSql.append("    PR.PLAN_VERSION = ? AND ");
		selectSql.append("    PR.PLAN_REVISION = ? AND ");
		selectSql.append("    PR.PLAN_ALTERATIONS = ? AND ");
		selectSql.append("    PN1.NODE_NO = ? AND ");
		selectSql.append("    PN1.NODE_TYPE = ? AND ");
		selectSql.append("    PN2.NODE_NO = ? AND ");
		selectSql.append("    PN2.NODE_TYPE = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    PN1.NODE_NO, ");
		selectSql.append("    PN2.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(fromNodeNumber);
		params.addParameter(fromNodeType);
		params.addParameter(toNodeNumber);
		params.addParameter(toNodeType);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectPlanDecisions(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    B.NODE_NO, ");
		selectSql.append("    B.DECISION_TYPE, ");
		selectSql.append("    B.NODE_TITLE, ");
		selectSql.append("    B.NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_REV A, ");
		selectSql.append("    SFPL_PLAN_NODE B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    B.PLAN_ID = ? AND ");
		selectSql.append("    A.PLAN_VERSION= ? AND ");
		selectSql.append("    A.PLAN_REVISION= ? AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = ? AND ");
		selectSql.append("    B.NODE_TYPE = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    B.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(nodeType);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderDecisions(String orderId, String nodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderDecisionsAltLog(String orderId, String nodeType, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderDecisions(String orderId, String nodeType, String decisionNodeNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? AND ");
		selectSql.append("    NODE_NO = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		params.addParameter(decisionNodeNumber);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderDecisionsAltLog(String orderId, String nodeType, String decisionNodeNumber, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    DECISION_TYPE, ");
		selectSql.append("    NODE_TITLE, ");
		selectSql.append("    NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    NODE_TYPE LIKE ? AND ");
		selectSql.append("    NODE_NO = ? AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(orderId);
		params.addParameter(nodeType + "%");
		params.addParameter(decisionNodeNumber);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectPlanDecisions(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType, String decisionNodeNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    B.NODE_NO, ");
		selectSql.append("    B.DECISION_TYPE, ");
		selectSql.append("    B.NODE_TITLE, ");
		selectSql.append("    B.NODE_DESC ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_REV A, ");
		selectSql.append("    SFPL_PLAN_NODE B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_UPDT_NO = B.PLAN_UPDT_NO AND ");
		selectSql.append("    B.PLAN_ID = ? AND ");
		selectSql.append("    A.PLAN_VERSION= ? AND ");
		selectSql.append("    A.PLAN_REVISION= ? AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = ? AND ");
		selectSql.append("    B.NODE_TYPE = ? AND ");
		selectSql.append("    B.NODE_NO = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    B.NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		params.addParameter(nodeType);
		params.addParameter(decisionNodeNumber);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectPlanReturns(String planId, Number planVersion, Number planRevision, Number planAlterations, String nodeType) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    A.RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    OPER_TITLE, ");
		selectSql.append("    A.SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFPL_PLAN_NODE_V A ");
		selectSql.append(" LEFT OUTER JOIN SFPL_OPERATION_REV B ");
		selectSql.append(" ON A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.PLAN_VERSION = B.PLAN_VERSION AND ");
		selectSql.append("    A.PLAN_REVISION = B.PLAN_REVISION AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY  ");
		selectSql.append(" LEFT OUTER JOIN SFPL_OPERATION_DESC C ");
		selectSql.append(" ON B.PLAN_ID = C.PLAN_ID AND ");
		selectSql.append("    B.OPER_KEY = C.OPER_KEY AND ");
		selectSql.append("    B.OPER_UPDT_NO = C.OPER_UPDT_NO ");
		selectSql.append("WHERE ");
		selectSql.append("    A.NODE_TYPE = ? AND ");
		selectSql.append("    A.PLAN_ID = ? AND ");
		selectSql.append("    A.PLAN_VERSION = ? AND ");
		selectSql.append("    A.PLAN_REVISION = ? AND ");
		selectSql.append("    A.PLAN_ALTERATIONS = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(nodeType);
		params.addParameter(planId);
		params.addParameter(planVersion);
		params.addParameter(planRevision);
		params.addParameter(planAlterations);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderReturns(String orderId, String nodeType, Number stepKey) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY ");
		selectSql.append("WHERE ");
		// A return node without a return-to operation matches any step key.
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderReturnsAltLog(String orderId, String nodeType, Number stepKey, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC_ALT B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID ");
		selectSql.append("WHERE ");
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderReturns(String orderId, String nodeType, Number stepKey, String returnNodeNumber) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY ");
		selectSql.append("WHERE ");
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    NODE_NO = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		params.addParameter(returnNodeNumber);
		
		return this.queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderReturnsAltLog(String orderId, String nodeType, Number stepKey, String returnNodeNumber, String altId) {
		StringBuilder selectSql = new StringBuilder();
		
		selectSql.append("SELECT ");
		selectSql.append("    NODE_NO, ");
		selectSql.append("    RETURN_TO_OPER_NO AS OPER_NO, ");
		selectSql.append("    TITLE AS OPER_TITLE, ");
		selectSql.append("    NULL AS SECURITY_GROUP ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_ORDER_NODE_ALT A ");
		selectSql.append(" LEFT OUTER JOIN SFWID_OPER_DESC_ALT B ");
		selectSql.append(" ON A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY ");
		selectSql.append("WHERE ");
		selectSql.append("    (CASE WHEN A.RETURN_TO_OPER_KEY IS NULL THEN ? ELSE B.STEP_KEY END) = ? AND ");
		selectSql.append("    A.NODE_TYPE LIKE ? AND ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    NODE_NO = ? AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    NODE_NO ");
		
		ParameterHolder params = new ParameterHolder();
		
		params.addParameter(stepKey);
		params.addParameter(stepKey);
		params.addParameter(nodeType + "%");
		params.addParameter(orderId);
		params.addParameter(returnNodeNumber);
		params.addParameter(altId);
		
		return this.queryForList(selectSql.toString(), params);
	}

}
