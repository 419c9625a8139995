package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;

public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao {

    @Override
	public List selectOperationTextObjectsURL(String planId, Number operationKey, Number operationUpdateNumber, String textType)
    {
		StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_OPER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    OPER_UPDT_NO = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(operationUpdateNumber);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectStepTextObjectsURL(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String textType)
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_STEP_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    STEP_UPDT_NO = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectOrderHeaderTextObjectsURL( String orderId, String textType)
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_ORDER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

		ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectOrderHeaderTextObjectsURLAltLog(String orderId, String textType, String altId) {

		StringBuilder selectSql = new StringBuilder();

		selectSql.append(" SELECT ");
		selectSql.append("    URL_PREFIX, ");
		selectSql.append("    URL_PARAMS ");
		selectSql.append(" FROM ");
		selectSql.append("    SFFND_HTREF_ORDER_TEXT_ALT ");
		selectSql.append(" WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    TEXT_TYPE = ? AND ");
		selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append(" ORDER BY ");
		selectSql.append("    OBJECT_ID ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(textType);
		params.addParameter("STDTEXT");
		params.addParameter("TEXTOBJECTS");
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOrderOperationTextOrbjectsURL(String orderId, Number operationKey, Number stepKey, String textType)
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PREFIX, ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_WID_OPER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    TEXT_TYPE = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) ");
        selectSql.append("ORDER BY ");
        selectSql.append("    OBJECT_ID ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(textType);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");

        return queryForList(selectSql.toString(),params);
    }

	@Override
	public List selectOrderOperationTextObjectsURLAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {

		StringBuilder selectSql = new StringBuilder();

		selectSql.append("SELECT ");
		selectSql.append("    URL_PREFIX, ");
		selectSql.append("    URL_PARAMS ");
		selectSql.append("FROM ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    OPER_KEY = ? AND ");
		selectSql.append("    STEP_KEY = ? AND ");
		selectSql.append("    TEXT_TYPE = ? AND ");
		selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    OBJECT_ID ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);
		params.addParameter("STDTEXT");
		params.addParameter("TEXTOBJECTS");
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params);
	}
	
	@Override
	public List selectOperationTextObjects(String planId, Number operationKey, Number operationUpdateNumber, String textType, Number stepKey, Number stepUpdateNumber, String tableName, boolean isOperation)
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    " + tableName + " ");
        selectSql.append("WHERE ");
        selectSql.append("    PLAN_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");

        if(isOperation)
            selectSql.append("    OPER_UPDT_NO = ? AND ");
        else
        {
			selectSql.append("    STEP_KEY = ? AND ");
			selectSql.append("    STEP_UPDT_NO = ? AND ");
        }

        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
        selectSql.append("    TEXT_TYPE = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(planId);
        params.addParameter(operationKey);
        if(isOperation)
            params.addParameter(operationUpdateNumber);
        else
        {
			params.addParameter(stepKey);
			params.addParameter(stepUpdateNumber);
        }
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");
        params.addParameter(textType);

        return queryForList(selectSql.toString(), params);
    }

	@Override
	public List selectOperationTextObjects(String orderId, Number operationKey, Number stepKey, String textType)
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    URL_PARAMS ");
        selectSql.append("FROM ");
        selectSql.append("    SFFND_HTREF_WID_OPER_TEXT ");
        selectSql.append("WHERE ");
        selectSql.append("    ORDER_ID = ? AND ");
        selectSql.append("    OPER_KEY = ? AND ");
        selectSql.append("    STEP_KEY = ? AND ");
        selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
        selectSql.append("    TEXT_TYPE = ? ");
        selectSql.append("ORDER BY ");
        selectSql.append("    URL_PARAMS ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter("STDTEXT");
        params.addParameter("TEXTOBJECTS");
        params.addParameter(textType);

        return queryForList(selectSql.toString(), params);
    }

	@Override
	public List selectOperationTextObjectsAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {

		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    URL_PARAMS ");
		selectSql.append("FROM ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT_ALT ");
		selectSql.append("WHERE ");
		selectSql.append("    ORDER_ID = ? AND ");
		selectSql.append("    OPER_KEY = ? AND ");
		selectSql.append("    STEP_KEY = ? AND ");
		selectSql.append("    OBJECT_TYPE IN ( ?, ? ) AND ");
		selectSql.append("    TEXT_TYPE = ? AND ");
		selectSql.append("    COMPLETE_ALT_ID = ? ");
		selectSql.append("ORDER BY ");
		selectSql.append("    URL_PARAMS ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter("STDTEXT");
		params.addParameter("TEXTOBJECTS");
		params.addParameter(textType);
		params.addParameter(altId);
		
		return queryForList(selectSql.toString(), params);
	}
	
    @Override
    public String selectUomFormat(String uom)
    {
        StringBuilder select = new StringBuilder();
        select.append("SELECT ");
        select.append("    FORMAT ");
        select.append("FROM ");
        select.append("    SFFND_UOM_DEF ");
        select.append("WHERE ");
        select.append("    UOM = ? ");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(uom);

        return queryForString(select.toString(), params);
    }
    
    @Override
   	public String getRTFLinkObjectIdForSpecificAlteration(String orderId, Number operKey, Number stepKey, String refId, String rtfLinkId, String completeAltId) {
   		StringBuilder selectSql = new StringBuilder();
   		ParameterHolder parameters = new ParameterHolder();

   		selectSql.append(" SELECT OBJECT_ID");

   		if (operKey == null && stepKey == null) {

   			selectSql.append(" FROM SFWID_ORDER_MM_OBJECTS_ALT ");
   			selectSql.append(" WHERE ORDER_ID  = ?  ");
   			selectSql.append(" AND   REF_ID  = ?  ");
   			selectSql.append(" AND   COMPLETE_ALT_ID  = ?  ");
   			selectSql.append(" AND   RTF_LINK_ID = ? ");

   			parameters.addParameter(orderId);
   			parameters.addParameter(refId);
   			parameters.addParameter(completeAltId);
   			parameters.addParameter(rtfLinkId);

   		} else {

   			selectSql.append(" FROM SFWID_OPER_MM_OBJECTS_ALT ");
   			selectSql.append("   WHERE  ORDER_ID  = ?  ");
   			selectSql.append("   AND    OPER_KEY  = ?  ");
   			selectSql.append("   AND    STEP_KEY  = ?  ");
   			selectSql.append("   AND    REF_ID  = ?  ");
   			selectSql.append("   AND    COMPLETE_ALT_ID  = ?  ");
   			selectSql.append("   AND    RTF_LINK_ID = ? ");

   			parameters.addParameter(orderId);
   			parameters.addParameter(operKey);
   			parameters.addParameter(stepKey);
   			parameters.addParameter(refId);
   			parameters.addParameter(completeAltId);
   			parameters.addParameter(rtfLinkId);
   		}

   		return this.queryForString(selectSql.toString(), parameters);
   	}
    
}
