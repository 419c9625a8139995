package com.alvotor.solumina.sfpl.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.ICompareToolDao;

import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Data access for the compare tool. These methods build SQL text
 * for plan returns, order details, plan order details and order alteration change information,
 * then run those queries through the inherited JDBC helpers.
 */
public abstract class CompareToolDaoImpl extends JdbcDaoSupport implements
        ICompareToolDao {

    /**
     * Queries the Database to return a list of returns for the specified plan.
     *
     */
    @Override
    public List selectPlanReturns(String planId, Number planVer, Number planRev, Number planAltCnt, String nodeType, String returnNodeNumber) {
    	
    	StringBuilder selectSql = new StringBuilder()
    							  .append("SELECT ")
    							  .append("    NODE_NO, ")
                                  .append("    A.RETURN_TO_OPER_NO AS OPER_NO, ")
                                  .append("    OPER_TITLE, ")
                                  .append("    A.SECURITY_GROUP ")
                                  .append("FROM ")
                                  .append("    SFPL_PLAN_NODE_V A ")
                                  .append(" LEFT OUTER JOIN SFPL_OPERATION_REV B ")
                                  .append(" ON A.PLAN_ID = B.PLAN_ID AND ")
                                  .append("    A.PLAN_VERSION = B.PLAN_VERSION AND ")
                                  .append("    A.PLAN_REVISION = B.PLAN_REVISION AND ")
                                  .append("    A.PLAN_ALTERATIONS = B.PLAN_ALTERATIONS AND ")
                                  .append("    A.RETURN_TO_OPER_KEY = B.OPER_KEY ")
                                  .append(" LEFT OUTER JOIN SFPL_OPERATION_DESC C ")
                                  .append(" ON B.PLAN_ID = C.PLAN_ID AND ")
                                  .append("    B.OPER_KEY = C.OPER_KEY AND ")
                                  .append("    B.OPER_UPDT_NO = C.OPER_UPDT_NO ")
                                  .append("WHERE ")
                                  .append("    A.NODE_TYPE = ? AND ")
                                  .append("    A.PLAN_ID = ? AND ")
                                  .append("    A.PLAN_VERSION = ? AND ")
                                  .append("    A.PLAN_REVISION = ? AND ")
                                  .append("    A.PLAN_ALTERATIONS = ? AND ")
                                  .append("    NODE_NO = ? ")
                                  .append("ORDER BY ")
                                  .append("    NODE_NO ");
    	
    	ParameterHolder params = new ParameterHolder();
    	params.addParameter(nodeType);
    	params.addParameter(planId);
    	params.addParameter(planVer);
    	params.addParameter(planRev);
    	params.addParameter(planAltCnt);
    	params.addParameter(returnNodeNumber);	
    	
    	return queryForList(selectSql.toString(), params);
    }
    
    /**
     * Queries the database to return information for the specified order
     *
     * @param orderId order id
     * @return Map of results
     */  
    @Override
    public Map selectOrderInformation(String orderId) {
    	
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    ORDER_NO, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    NEEDS_REVIEW_FLAG, ")
                                    .append("    ORDER_CUST_ID, ")
                                    .append("    PLAN_ID, ")
                                    .append("    PLAN_VERSION, ")
                                    .append("    PLAN_REVISION, ")
                                    .append("    PLAN_ALTERATIONS, ")
                                    .append("    PLAN_UPDT_NO, ")        
                                    .append("    ORDER_STATUS, ")
                                    .append("    ORDER_HOLD_STATUS, ")
                                    .append("    CASE WHEN ASGND_LOCATION_ID IS NULL THEN NULL ")
                                    .append(" 	ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID ) END AS ASGND_WORK_LOC, ")
                                    .append("    ORDER_QTY, ")
                                    .append("    SCHED_PRIORITY, ")
                                    .append("    INITIAL_STORES, ")
                                    .append("    FINAL_STORES, ")
                                    .append("    CONTRACT_NO, ")
                                    .append("    PARENT_ORDER_ID, ")
                                    .append("    ORIG_ORDER_ID, ")
                                    .append("    SUPERCEDED_ORDER_ID, ")
                                    .append("    SUPERCEDES_ORDER, ")
                                    .append("    SPLIT_FLAG, ")
                                    .append("    SCHED_START_DATE, ")    
                                    .append("    SCHED_END_DATE, ")
                                    .append("    REVISED_START_DATE, ")
                                    .append("    REVISED_END_DATE, ")
                                    .append("    ACTUAL_START_DATE, ")
                                    .append("    ACTUAL_END_DATE, ")    
                                    .append("    UNIT_NO, ")
                                    .append("    CUSTOMER_ORDER_NO, ")
                                    .append("    SERIAL_FLAG, ")
                                    .append("    LOT_FLAG, ")
                                    .append("    PLAN_TYPE, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    ITEM_ID, ")
                                    .append("    PART_NO, ")
                                    .append("    PART_CHG, ")
                                    .append("    ITEM_TYPE, ")
                                    .append("    ITEM_SUBTYPE, ")
                                    .append("    PROGRAM, ")
                                    .append("    MFG_BOM_CHG, ")
                                    .append("    MODEL, ")
                                    .append("    PLAN_TITLE, ")
                                    .append("    ORDER_UOM, ")
                                    .append("    UNIT_TYPE, ")
                                    .append("    PROJECT, ")
                                    .append("    ALT_ID, ")
                                    .append("    ALT_COUNT, ")
                                    .append("    ALT_STATUS, ")            
                                    .append("    ALTER_TYPE, ")        
                                    .append("    ENG_PART_NO, ")        
                                    .append("    ENG_PART_CHG, ")        
                                    .append("    ENG_GROUP, ")        
                                    .append("    MFG_INDEX_NO, ")            
                                    .append("    PLG_GROUP, ")        
                                    .append("    LTA_SEND_FLAG, ")                   
                                    .append("    OPER_SEQ_FLAG, ")
                                    .append("    UNSCRAP_FLAG, ")                    
                                    .append("    STATUS_CHG_REASON, ")                
                                    .append("    STATUS_CHG_NOTES, ")    
                                    .append("    EXTERNAL_PLM_NO, ")    
                                    .append("    EXTERNAL_ERP_NO, ")                
                                    .append("    CONDITION, ")                
                                    .append("    BOM_NO, ")
                                    .append("    UCF_PLAN_VCH1, ")
                                    .append("    UCF_PLAN_VCH2, ")
                                    .append("    UCF_PLAN_VCH3, ")
                                    .append("    UCF_PLAN_VCH4, ")
                                    .append("    UCF_PLAN_VCH5, ")
                                    .append("    UCF_PLAN_VCH6, ")
                                    .append("    UCF_PLAN_VCH7, ")
                                    .append("    UCF_PLAN_VCH8, ")
                                    .append("    UCF_PLAN_VCH9, ")
                                    .append("    UCF_PLAN_VCH10, ")
                                    .append("    UCF_PLAN_VCH11, ")
                                    .append("    UCF_PLAN_VCH12, ")
                                    .append("    UCF_PLAN_VCH13, ")
                                    .append("    UCF_PLAN_VCH14, ")
                                    .append("    UCF_PLAN_VCH15, ")
                                    .append("    UCF_PLAN_VCH255_1, ")
                                    .append("    UCF_PLAN_VCH255_2, ")
                                    .append("    UCF_PLAN_VCH255_3, ")
                                    .append("    UCF_PLAN_VCH4000_1, ")
                                    .append("    UCF_PLAN_VCH4000_2, ")
                                    .append("    UCF_PLAN_FLAG1, ")
                                    .append("    UCF_PLAN_FLAG2, ")
                                    .append("    UCF_PLAN_FLAG3, ")
                                    .append("    UCF_PLAN_FLAG4, ")
                                    .append("    UCF_PLAN_FLAG5, ")
                                    .append("    UCF_PLAN_NUM1, ")
                                    .append("    UCF_PLAN_NUM2, ")
                                    .append("    UCF_PLAN_NUM3, ")
                                    .append("    UCF_PLAN_NUM4, ")
                                    .append("    UCF_PLAN_NUM5, ")                
                                    .append("    UCF_PLAN_DATE1, ")
                                    .append("    UCF_PLAN_DATE2, ")
                                    .append("    UCF_PLAN_DATE3, ")
                                    .append("    UCF_PLAN_DATE4, ")
                                    .append("    UCF_PLAN_DATE5, ")                
                                    .append("    UCF_ORDER_VCH1, ")
                                    .append("    UCF_ORDER_VCH2, ")
                                    .append("    UCF_ORDER_VCH3, ")
                                    .append("    UCF_ORDER_VCH4, ")
                                    .append("    UCF_ORDER_VCH5, ")
                                    .append("    UCF_ORDER_VCH6, ")
                                    .append("    UCF_ORDER_VCH7, ")
                                    .append("    UCF_ORDER_VCH8, ")
                                    .append("    UCF_ORDER_VCH9, ")
                                    .append("    UCF_ORDER_VCH10, ")
                                    .append("    UCF_ORDER_VCH11, ")
                                    .append("    UCF_ORDER_VCH12, ")
                                    .append("    UCF_ORDER_VCH13, ")
                                    .append("    UCF_ORDER_VCH14, ")
                                    .append("    UCF_ORDER_VCH15, ")
                                    .append("    UCF_ORDER_VCH255_1, ")
                                    .append("    UCF_ORDER_VCH255_2, ")
                                    .append("    UCF_ORDER_VCH255_3, ")
                                    .append("    UCF_ORDER_VCH4000_1, ")
                                    .append("    UCF_ORDER_VCH4000_2, ")
                                    .append("    UCF_ORDER_FLAG1, ")
                                    .append("    UCF_ORDER_FLAG2, ")
                                    .append("    UCF_ORDER_FLAG3, ")
                                    .append("    UCF_ORDER_FLAG4, ")
                                    .append("    UCF_ORDER_FLAG5, ")
                                    .append("    UCF_ORDER_NUM1, ")
                                    .append("    UCF_ORDER_NUM2, ")
                                    .append("    UCF_ORDER_NUM3, ")
                                    .append("    UCF_ORDER_NUM4, ")
                                    .append("    UCF_ORDER_NUM5, ")                                        
                                    .append("    UCF_ORDER_DATE1, ")
                                    .append("    UCF_ORDER_DATE2, ")
                                    .append("    UCF_ORDER_DATE3, ")
                                    .append("    UCF_ORDER_DATE4, ")
                                    .append("    UCF_ORDER_DATE5, ")
                                    .append("    DISPLAY_SEQUENCE, ")
                                    .append("    SECURITY_GROUP ")
                                    .append("    ,OPERATION_OVERLAP_FLAG ")
                                    .append("FROM ")
                                    .append("    SFWID_ORDER_DESC ")
                                    .append("WHERE ")
                                    .append("    ORDER_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        return queryForMap(selectSql.toString(), params);
    }
    
    /**
     * Queries the database to return information from Alteration Log for
     * the specified order.
     *
     * @param orderId Order ID
     * @param altId alteration id
     * @return Map of results
     */  
    @Override
    public Map selectOrderInformationAltLog(String orderId, String altId) {
    	
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    ORDER_NO, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    NEEDS_REVIEW_FLAG, ")
                                    .append("    ORDER_CUST_ID, ")
                                    .append("    PLAN_ID, ")
                                    .append("    PLAN_VERSION, ")
                                    .append("    PLAN_REVISION, ")
                                    .append("    PLAN_ALTERATIONS, ")
                                    .append("    PLAN_UPDT_NO, ")          
                                    .append("    CASE WHEN ASGND_LOCATION_ID IS NULL THEN NULL ")
                                    .append("    ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = ASGND_LOCATION_ID ) END AS ASGND_WORK_LOC, ")
                                    .append("    ORDER_QTY, ")
                                    .append("    SCHED_PRIORITY, ")
                                    .append("    INITIAL_STORES, ")
                                    .append("    FINAL_STORES, ")
                                    .append("    CONTRACT_NO, ")
                                    .append("    SPLIT_FLAG, ")            
                                    .append("    UNIT_NO, ")
                                    .append("    CUSTOMER_ORDER_NO, ")
                                    .append("    SERIAL_FLAG, ")
                                    .append("    LOT_FLAG, ")
                                    .append("    PLAN_TYPE, ")
                                    .append("    ORDER_TYPE, ")
                                    .append("    ITEM_ID, ")
                                    .append("    PART_NO, ")
                                    .append("    PART_CHG, ")
                                    .append("    ITEM_TYPE, ")
                                    .append("    ITEM_SUBTYPE, ")
                                    .append("    PROGRAM, ")
                                    .append("    MFG_BOM_CHG, ")
                                    .append("    MODEL, ")
                                    .append("    PLAN_TITLE, ")
                                    .append("    ORDER_UOM, ")
                                    .append("    UNIT_TYPE, ")
                                    .append("    PROJECT, ")
                                    .append("    ENG_PART_NO, ")        
                                    .append("    ENG_PART_CHG, ")        
                                    .append("    ENG_GROUP, ")        
                                    .append("    MFG_INDEX_NO, ")            
                                    .append("    PLG_GROUP, ")        
                                    .append("    LTA_SEND_FLAG, ")                   
                                    .append("    OPER_SEQ_FLAG, ")
                                    .append("    EXTERNAL_PLM_NO, ")    
                                    .append("    EXTERNAL_ERP_NO, ")                
                                    .append("    CONDITION, ")                
                                    .append("    BOM_NO, ")
                                    .append("    UCF_PLAN_VCH1, ")
                                    .append("    UCF_PLAN_VCH2, ")
                                    .append("    UCF_PLAN_VCH3, ")
                                    .append("    UCF_PLAN_VCH4, ")
                                    .append("    UCF_PLAN_VCH5, ")
                                    .append("    UCF_PLAN_VCH6, ")
                                    .append("    UCF_PLAN_VCH7, ")
                                    .append("    UCF_PLAN_VCH8, ")
                                    .append("    UCF_PLAN_VCH9, ")
                                    .append("    UCF_PLAN_VCH10, ")
                                    .append("    UCF_PLAN_VCH11, ")
                                    .append("    UCF_PLAN_VCH12, ")
                                    .append("    UCF_PLAN_VCH13, ")
                                    .append("    UCF_PLAN_VCH14, ")
                                    .append("    UCF_PLAN_VCH15, ")
                                    .append("    UCF_PLAN_VCH255_1, ")
                                    .append("    UCF_PLAN_VCH255_2, ")
                                    .append("    UCF_PLAN_VCH255_3, ")
                                    .append("    UCF_PLAN_VCH4000_1, ")
                                    .append("    UCF_PLAN_VCH4000_2, ")
                                    .append("    UCF_PLAN_FLAG1, ")
                                    .append("    UCF_PLAN_FLAG2, ")
                                    .append("    UCF_PLAN_FLAG3, ")
                                    .append("    UCF_PLAN_FLAG4, ")
                                    .append("    UCF_PLAN_FLAG5, ")
                                    .append("    UCF_PLAN_NUM1, ")
                                    .append("    UCF_PLAN_NUM2, ")
                                    .append("    UCF_PLAN_NUM3, ")
                                    .append("    UCF_PLAN_NUM4, ")
                                    .append("    UCF_PLAN_NUM5, ")                
                                    .append("    UCF_PLAN_DATE1, ")
                                    .append("    UCF_PLAN_DATE2, ")
                                    .append("    UCF_PLAN_DATE3, ")
                                    .append("    UCF_PLAN_DATE4, ")
                                    .append("    UCF_PLAN_DATE5, ")                
                                    .append("    UCF_ORDER_VCH1, ")
                                    .append("    UCF_ORDER_VCH2, ")
                                    .append("    UCF_ORDER_VCH3, ")
                                    .append("    UCF_ORDER_VCH4, ")
                                    .append("    UCF_ORDER_VCH5, ")
                                    .append("    UCF_ORDER_VCH6, ")
                                    .append("    UCF_ORDER_VCH7, ")
                                    .append("    UCF_ORDER_VCH8, ")
                                    .append("    UCF_ORDER_VCH9, ")
                                    .append("    UCF_ORDER_VCH10, ")
                                    .append("    UCF_ORDER_VCH11, ")
                                    .append("    UCF_ORDER_VCH12, ")
                                    .append("    UCF_ORDER_VCH13, ")
                                    .append("    UCF_ORDER_VCH14, ")
                                    .append("    UCF_ORDER_VCH15, ")
                                    .append("    UCF_ORDER_VCH255_1, ")
                                    .append("    UCF_ORDER_VCH255_2, ")
                                    .append("    UCF_ORDER_VCH255_3, ")
                                    .append("    UCF_ORDER_VCH4000_1, ")
                                    .append("    UCF_ORDER_VCH4000_2, ")
                                    .append("    UCF_ORDER_FLAG1, ")
                                    .append("    UCF_ORDER_FLAG2, ")
                                    .append("    UCF_ORDER_FLAG3, ")
                                    .append("    UCF_ORDER_FLAG4, ")
                                    .append("    UCF_ORDER_FLAG5, ")
                                    .append("    UCF_ORDER_NUM1, ")
                                    .append("    UCF_ORDER_NUM2, ")
                                    .append("    UCF_ORDER_NUM3, ")
                                    .append("    UCF_ORDER_NUM4, ")
                                    .append("    UCF_ORDER_NUM5, ")                                        
                                    .append("    UCF_ORDER_DATE1, ")
                                    .append("    UCF_ORDER_DATE2, ")
                                    .append("    UCF_ORDER_DATE3, ")
                                    .append("    UCF_ORDER_DATE4, ")
                                    .append("    UCF_ORDER_DATE5, ")
                                    .append("    DISPLAY_SEQUENCE, ")
                                    .append("    SECURITY_GROUP ")
                                    .append("    ,OPERATION_OVERLAP_FLAG ")
                                    .append("FROM ")
                                    .append("    SFWID_ORDER_DESC_ALT ")
                                    .append("WHERE ")
                                    .append("    ORDER_ID = ? AND ")
                                    .append("    COMPLETE_ALT_ID = ? ");
        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        params.addParameter(altId);
        
        return queryForMap(selectSql.toString(), params);
    }
    
    /**
     * Queries the database to return plan information for the specified
     * order, or for the specified plan when no order id is given.
     *
     * @param planId plan Id
     * @param planVer plan version
     * @param planRev plan revision
     * @param planAltCnt plan alteration count
     * @param orderId order id
     * @return Map of results
     */  
    @Override
    public Map selectPlanOrderInformation(String planId, Number planVer, 
                                          Number planRev, Number planAltCnt, String orderId) {
        
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    CONDITION, ")
                                    .append("    ENG_GROUP, ")
                                    .append("    ENG_PART_CHG, ")
                                    .append("    ENG_PART_NO, ")
                                    .append("    EXTERNAL_ERP_NO, ")
                                    .append("    EXTERNAL_PLM_NO, ")
                                    .append("    FINAL_STORES, ")
                                    .append("    INITIAL_STORES, ")
                                    .append("    ITEM_ID, ")
                                    .append("    LOT_FLAG, ")
                                    .append("    LTA_SEND_FLAG, ")
                                    .append("    MFG_BOM_CHG, ")
                                    .append("    MFG_INDEX_NO, ")
                                    .append("    MODEL, ")
                                    .append("    NEEDS_REVIEW_FLAG, ")
                                    .append("    ORDER_UOM, ")
                                    .append("    PART_CHG, ")
                                    .append("    PART_NO, ")
                                    .append("    ITEM_TYPE, ")
                                    .append("    ITEM_SUBTYPE, ")
                                    .append("    PLAN_ALTERATIONS, ")
                                    .append("    PLAN_REVISION, ")
                                    .append("    PLAN_TITLE, ")
                                    .append("    PLAN_TYPE, ")
                                    .append("    PLAN_UPDT_NO, ")
                                    .append("    PLAN_VERSION, ")
                                    .append("    PLG_GROUP, ")
                                    .append("    PROGRAM, ")
                                    .append("    PROJECT, ")
                                    .append("    SERIAL_FLAG, ")
                                    .append("    UCF_PLAN_VCH1, ")
                                    .append("    UCF_PLAN_VCH2, ")
                                    .append("    UCF_PLAN_VCH3, ")
                                    .append("    UCF_PLAN_VCH4, ")
                                    .append("    UCF_PLAN_VCH5, ")
                                    .append("    UCF_PLAN_VCH6, ")
                                    .append("    UCF_PLAN_VCH7, ")
                                    .append("    UCF_PLAN_VCH8, ")
                                    .append("    UCF_PLAN_VCH9, ")
                                    .append("    UCF_PLAN_VCH10, ")
                                    .append("    UCF_PLAN_VCH11, ")
                                    .append("    UCF_PLAN_VCH12, ")
                                    .append("    UCF_PLAN_VCH13, ")
                                    .append("    UCF_PLAN_VCH14, ")
                                    .append("    UCF_PLAN_VCH15, ")
                                    .append("    UCF_PLAN_VCH255_1, ")
                                    .append("    UCF_PLAN_VCH255_2, ")
                                    .append("    UCF_PLAN_VCH255_3, ")
                                    .append("    UCF_PLAN_VCH4000_1, ")
                                    .append("    UCF_PLAN_VCH4000_2, ")
                                    .append("    UCF_PLAN_DATE1, ")
                                    .append("    UCF_PLAN_DATE2, ")
                                    .append("    UCF_PLAN_DATE3, ")
                                    .append("    UCF_PLAN_DATE4, ")
                                    .append("    UCF_PLAN_DATE5, ")
                                    .append("    UCF_PLAN_FLAG1, ")
                                    .append("    UCF_PLAN_FLAG2, ")
                                    .append("    UCF_PLAN_FLAG3, ")
                                    .append("    UCF_PLAN_FLAG4, ")
                                    .append("    UCF_PLAN_FLAG5, ")
                                    .append("    UCF_PLAN_NUM1, ")
                                    .append("    UCF_PLAN_NUM2, ")
                                    .append("    UCF_PLAN_NUM3, ")
                                    .append("    UCF_PLAN_NUM4, ")
                                    .append("    UCF_PLAN_NUM5, ")
                                    .append("    UNIT_TYPE, ")
                                    .append("    DISPLAY_SEQUENCE ")  
                                    .append("FROM ");
                                    if (StringUtils.isNotEmpty(orderId)) {
                                    	selectSql.append("    SFWID_ORDER_DESC ")
                                        .append("WHERE ")
                                        .append("    ORDER_ID = ? ");  
                                    } else {
                                    	selectSql.append("    SFPL_PLAN_V ")
                                        .append("WHERE ")
                                        .append("    PLAN_ID = ? AND ")
                                        .append("    PLAN_VERSION = ? AND ")
                                        .append("    PLAN_REVISION = ? AND ")
                                        .append("    PLAN_ALTERATIONS = ? ");                             	
                                    }
                                                                 
        ParameterHolder params = new ParameterHolder();
        
        if (StringUtils.isNotEmpty(orderId)) {
        	params.addParameter(orderId);
        } else {
	        params.addParameter(planId);
	        params.addParameter(planVer);
	        params.addParameter(planRev);
	        params.addParameter(planAltCnt);
        }	            
        
        return queryForMap(selectSql.toString(), params);
    } 
    
    /**
     * Queries the database to return the order alteration Info
     * for the specified order. Put BASELINE when the alteration
     * number equals the alteration id.
     *
     * @param orderId order id
     * @return Map of results
     */  
    @Override
    public Map selectOrderChangeInfo(String orderId) {
        
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("(CASE WHEN ALT_NO = ALT_ID ")
                                    .append("          THEN 'BASELINE' ")
                                    .append("          ELSE ALT_NO END) AS ALT_NO, ")
                                    .append("    OBJECT_ID ")        
                                    .append("FROM ")
                                    .append("    SFWID_ALTERATION_DESC ")
                                    .append("WHERE ")
                                    .append("    ALT_ID = ")
                                    .append("    ( SELECT ")
                                    .append("          ALT_ID ")
                                    .append("      FROM ")
                                    .append("          SFWID_ORDER_DESC ")
                                    .append("      WHERE ")
                                    .append("          ORDER_ID = ? ) ");        
        ParameterHolder params = new ParameterHolder();
        params.addParameter(orderId);
        
        return queryForMap(selectSql.toString(), params);
    }

    /**
     * Queries the database to return the Alteration Log order alteration Info
     * for the specified alteration.
     *
     * @param altId alteration id
     * @return Map of results
     */  
    @Override
    public Map selectOrderChangeInfoAltLog(String altId) {       
    	
    	StringBuilder selectSql = new StringBuilder()
    								.append("SELECT ")
    								.append("    ALT_NO, ")
                                    .append("    OBJECT_ID ")        
                                    .append("FROM ")
                                    .append("    SFWID_ALTERATION_DESC ")
                                    .append("WHERE ")
                                    .append("    ALT_ID = ? ");
        ParameterHolder params = new ParameterHolder();
        params.addParameter(altId);
        
        return queryForMap(selectSql.toString(), params);
    }  
}
