package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;

/**
 * Query methods that read tool and buyoff rows for plans, orders and alternate logs.
 */
public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements ICompareToolDao
{
	
	@Override
	@SuppressWarnings("rawtypes")
	public List selectToolInToPlan(String planId, Number operationKey, Number operationUpdateNumber, Number stepKey, Number stepUpdateNumber, String textType, String tableName, boolean isOperation, String toolNumber, String toolChange) 
	{
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    TOOL_ID, ");
		selectSql.append("    TOOL_NO, ");
		selectSql.append("    TOOL_CHG, ");
		selectSql.append("    TOOL_TITLE, ");
		selectSql.append("    TOOL_NOTES, ");
		selectSql.append("    SERIAL_FLAG, ");
		selectSql.append("    EXP_FLAG, ");
		selectSql.append("    QTY, ");
		selectSql.append("    ITEM_TYPE, ");
		selectSql.append("    ITEM_SUBTYPE, ");
		selectSql.append("    MANUFACTURER, ");
		selectSql.append("    TOOL_MODEL, ");
		selectSql.append("    OPTIONAL_FLAG, ");
		selectSql.append("    EXTERNAL_PLM_NO, ");
		selectSql.append("    EXTERNAL_ERP_NO, ");
		selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
		selectSql.append("    SLIDE_ID, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH1, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH2, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH3, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH4, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH5, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH6, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH7, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH8, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH9, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH10, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH11, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH12, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH13, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH14, ");
		selectSql.append("    UCF_PLAN_TOOL_VCH15, ");
        
        selectSql.append("    UCF_PLAN_TOOL_NUM1, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM2, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM3, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM4, ");
        selectSql.append("    UCF_PLAN_TOOL_NUM5, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE1, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE2, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE3, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE4, ");
        selectSql.append("    UCF_PLAN_TOOL_DATE5, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG1, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG2, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG3, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG4, ");
        selectSql.append("    UCF_PLAN_TOOL_FLAG5, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH255_1, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH255_2, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH255_3, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH4000_1, ");
        selectSql.append("    UCF_PLAN_TOOL_VCH4000_2, ");
        
		selectSql.append("    A.DISPLAY_LINE_NO, ");
		selectSql.append("    A.SECURITY_GROUP ");
		 selectSql.append("FROM ");
		selectSql.append("    SFPL_STEP_TOOL A, ");
		selectSql.append("    "+tableName+" B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.PLAN_ID = ? AND ");
		selectSql.append("    A.OPER_KEY = ? AND ");
		selectSql.append("    A.STEP_KEY = ? AND ");
        selectSql.append("    A.STEP_UPDT_NO = ? AND ");			
		 if(isOperation)
		 {
					       selectSql.append("    OPER_UPDT_NO = ? AND ");
		 }		
		selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		if(!isOperation)
		{
				        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
		                selectSql.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");		
		}
		selectSql.append("    A.REF_ID = B.REF_ID AND ");
		selectSql.append("    B.TEXT_TYPE = ? AND ");
		selectSql.append("    TOOL_NO = ? AND ");
		selectSql.append("    TOOL_CHG = ?  ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		if (isOperation)
		 {
							params.addParameter(operationUpdateNumber);
		 }
		params.addParameter(textType);
		params.addParameter(toolNumber);
		params.addParameter(toolChange);
	
		return queryForList(selectSql.toString(), params);
		
	}

    @Override
    @SuppressWarnings("rawtypes")
    public List selectOperationBuyoffs(String planId, Number operationKey, Number stepKey, 
                                       Number stepUpdateNumber, Number operationUpdateNumber, 
                                       String textType, String tableName, boolean isOperation) 
    {
        StringBuilder selectSql = new StringBuilder();
        selectSql.append("SELECT ");
        selectSql.append("    BUYOFF_ID, ");
        selectSql.append("    BUYOFF_TYPE, ");
        selectSql.append("    BUYOFF_CERT, ");
        selectSql.append("    OPTIONAL_FLAG, ");
        selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
        selectSql.append("    SLIDE_ID, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH1 VCH1, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH2 VCH2, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH3 VCH3, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH4 VCH4, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH5 VCH5, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH6 VCH6, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH7 VCH7, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH8 VCH8, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH9 VCH9, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH10 VCH10, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH11 VCH11, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH12 VCH12, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH13 VCH13, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH14 VCH14, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH15 VCH15, ");
        
        selectSql.append("    UCF_STEP_BUYOFF_NUM1 NUM1, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM2 NUM2, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM3 NUM3, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM4 NUM4, ");
        selectSql.append("    UCF_STEP_BUYOFF_NUM5 NUM5, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE1 DATE1, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE2 DATE2, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE3 DATE3, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE4 DATE4, ");
        selectSql.append("    UCF_STEP_BUYOFF_DATE5 DATE5, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG1 FLAG1, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG2 FLAG2, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG3 FLAG3, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG4 FLAG4, ");
        selectSql.append("    UCF_STEP_BUYOFF_FLAG5 FLAG5, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH255_1 VCH255_1, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH255_2 VCH255_2, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH255_3 VCH255_3, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH4000_1 VCH4000_1, ");
        selectSql.append("    UCF_STEP_BUYOFF_VCH4000_2 VCH4000_2, ");
        
        selectSql.append("    BUYOFF_TITLE , ");
        selectSql.append("    DISPLAY_LINE_NO ");
        selectSql.append("FROM ");
        selectSql.append("    SFPL_STEP_BUYOFF A, ");
        selectSql.append("    "+tableName+" B ");
        selectSql.append("WHERE ");
        selectSql.append("    A.PLAN_ID = ? AND ");
        selectSql.append("    A.OPER_KEY = ? AND ");
        selectSql.append("    A.STEP_KEY = ? AND ");
        selectSql.append("    A.STEP_UPDT_NO = ? AND ");          
         if(isOperation)
         {
                       selectSql.append("    OPER_UPDT_NO = ? AND ");
         }        
        selectSql.append("    A.PLAN_ID = B.PLAN_ID AND ");
        selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
        if(!isOperation)
        {
                        selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
                        selectSql.append("    A.STEP_UPDT_NO = B.STEP_UPDT_NO AND ");        
        }
        selectSql.append("    A.REF_ID = B.REF_ID AND ");
        selectSql.append("    B.TEXT_TYPE = ? ");		 
        selectSql.append("ORDER BY ");
        selectSql.append("    BUYOFF_TYPE, BUYOFF_ID ");

        ParameterHolder params = new ParameterHolder();
        
        params.addParameter(planId);
        params.addParameter(operationKey);
        params.addParameter(stepKey);
        params.addParameter(stepUpdateNumber);
        if(isOperation)
         {
                            params.addParameter(operationUpdateNumber);
         }
        params.addParameter(textType);
        return queryForList(selectSql.toString(), params);		
    }
    
    // Reads the buyoffs of an order's operation or step without update numbers
	@Override
	@SuppressWarnings("rawtypes")
	public List selectOperationBuyoffs(String orderId, Number operationKey, Number stepKey, String textType) {
		
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    BUYOFF_ID, ");
		selectSql.append("    BUYOFF_TYPE, ");
		selectSql.append("    BUYOFF_CERT, ");
		selectSql.append("    OPTIONAL_FLAG, ");
		selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
		selectSql.append("    SLIDE_ID, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH1 VCH1, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH2 VCH2, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH3 VCH3, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH4 VCH4, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH5 VCH5, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH6 VCH6, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH7 VCH7, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH8 VCH8, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH9 VCH9, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH10 VCH10, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH11 VCH11, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH12 VCH12, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH13 VCH13, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH14 VCH14, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH15 VCH15, ");
        
        selectSql.append("    UCF_OPER_BUYOFF_NUM1 NUM1, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM2 NUM2, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM3 NUM3, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM4 NUM4, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM5 NUM5, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE1 DATE1, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE2 DATE2, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE3 DATE3, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE4 DATE4, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE5 DATE5, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG1 FLAG1, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG2 FLAG2, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG3 FLAG3, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG4 FLAG4, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG5 FLAG5, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_1 VCH255_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_2 VCH255_2, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_3 VCH255_3, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_1 VCH4000_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_2 VCH4000_2, ");
        
		selectSql.append("    BUYOFF_TITLE , ");
		selectSql.append("    DISPLAY_LINE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_OPER_BUYOFF A, ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    A.OPER_KEY = ? AND ");
		selectSql.append("    A.STEP_KEY = ? AND ");
		selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
		selectSql.append("    A.REF_ID = B.REF_ID AND ");
		selectSql.append("    TEXT_TYPE LIKE ? ");		 
		selectSql.append("ORDER BY ");
		selectSql.append("    BUYOFF_TYPE, BUYOFF_ID ");
		
		   ParameterHolder params = new ParameterHolder();
		   params.addParameter(orderId);
		   params.addParameter(operationKey);
		   params.addParameter(stepKey);
		   // matches every text type that starts with textType
		   params.addParameter(textType+"%");
		   return queryForList(selectSql.toString(), params);
	}
	
	  
	@Override
	@SuppressWarnings("rawtypes")
	public List selectOperationBuyoffsAltLog(String orderId, Number operationKey, Number stepKey, String textType, String altId) {
		
		StringBuilder selectSql = new StringBuilder();
		selectSql.append("SELECT ");
		selectSql.append("    BUYOFF_ID, ");
		selectSql.append("    BUYOFF_TYPE, ");
		selectSql.append("    BUYOFF_CERT, ");
		selectSql.append("    OPTIONAL_FLAG, ");
		selectSql.append("    SLIDE_EMBEDDED_REF_ID, ");
		selectSql.append("    SLIDE_ID, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH1 VCH1, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH2 VCH2, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH3 VCH3, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH4 VCH4, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH5 VCH5, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH6 VCH6, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH7 VCH7, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH8 VCH8, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH9 VCH9, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH10 VCH10, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH11 VCH11, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH12 VCH12, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH13 VCH13, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH14 VCH14, ");
		selectSql.append("    UCF_OPER_BUYOFF_VCH15 VCH15, ");
        
        selectSql.append("    UCF_OPER_BUYOFF_NUM1 NUM1, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM2 NUM2, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM3 NUM3, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM4 NUM4, ");
        selectSql.append("    UCF_OPER_BUYOFF_NUM5 NUM5, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE1 DATE1, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE2 DATE2, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE3 DATE3, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE4 DATE4, ");
        selectSql.append("    UCF_OPER_BUYOFF_DATE5 DATE5, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG1 FLAG1, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG2 FLAG2, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG3 FLAG3, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG4 FLAG4, ");
        selectSql.append("    UCF_OPER_BUYOFF_FLAG5 FLAG5, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_1 VCH255_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_2 VCH255_2, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH255_3 VCH255_3, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_1 VCH4000_1, ");
        selectSql.append("    UCF_OPER_BUYOFF_VCH4000_2 VCH4000_2, ");
        
		selectSql.append("    BUYOFF_TITLE, ");
		selectSql.append("    DISPLAY_LINE_NO ");
		selectSql.append("FROM ");
		selectSql.append("    SFWID_OPER_BUYOFF_ALT A, ");
		selectSql.append("    SFFND_HTREF_WID_OPER_TEXT_ALT B ");
		selectSql.append("WHERE ");
		selectSql.append("    A.ORDER_ID = ? AND ");
		selectSql.append("    A.OPER_KEY = ? AND ");
		selectSql.append("    A.STEP_KEY = ? AND ");
		selectSql.append("    A.ORDER_ID = B.ORDER_ID AND ");
		selectSql.append("    A.OPER_KEY = B.OPER_KEY AND ");
		selectSql.append("    A.STEP_KEY = B.STEP_KEY AND ");
		selectSql.append("    A.REF_ID = B.REF_ID AND ");
		selectSql.append("    A.COMPLETE_ALT_ID = B.COMPLETE_ALT_ID AND ");
		selectSql.append("    TEXT_TYPE LIKE ? AND");
		selectSql.append("    A.COMPLETE_ALT_ID = ? ");
		   ParameterHolder params = new ParameterHolder();
		   params.addParameter(orderId);
		   params.addParameter(operationKey);
		   params.addParameter(stepKey);
		   // matches every text type that starts with textType
		   params.addParameter(textType+"%");
		   params.addParameter(altId);
		   return queryForList(selectSql.toString(), params);
	}
	
}
