package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderAssembleTextDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * DAO for InspectionOrderAssembleText
 */
public class InspectionOrderAssembleTextDaoImpl extends JdbcDaoSupport implements IInspectionOrderAssembleTextDao {
	
	@Reference
	private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
	
	/**
	 * Returns the inspection order description in a map
	 * @param inspOrderId
	 * @return The first matching row, or an empty map if none is found
	 */
	@Override
	public Map selectInspectionOrderDesc(String inspOrderId) {
		// Reads from the description view and returns every column it exposes.
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("   * ")
			.append("FROM ")
			.append("   SFSQA_INSP_ORDER_DESC_V ")
			.append("WHERE ")
			.append("   INSP_ORDER_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);
		Map retVal = new HashMap();
		List list = this.queryForList(select.toString(), params);
		// Only the first row is returned, and an empty map stands for no match, so callers never
		// get null here.
		if (list.size() > 0) {
			retVal = (Map) list.get(0);
		}
		return retVal;		
	}
	
	/**
	 * Return a list of step names for a given inspection order and step
	 * @param inspOrderId ID of the assembled inspection order XREF
	 * @param inspStepId The optional step ID to filter on
	 * @return
	 */
	public List selectInspectionStepName(String inspOrderId, String inspStepId) {

		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    INSP_STEP_NAME ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS A, SFSQA_INSP_STEP_DEF B ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? ")
			.append(" AND A.INSP_STEP_ID = B.INSP_STEP_ID ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);
		// A null or empty step ID leaves out the filter and returns the step names of all steps in
		// the order.
		if (StringUtils.isNotEmpty(inspStepId)) {
			select.append(" AND A.INSP_STEP_ID = ? ");
			params.addParameter(inspStepId);
		}
		// Added after the optional filter so the filter's placeholder stays ahead of the ORDER BY.
		select.append("ORDER BY EXE_ORDER, INSP_STEP_NAME ");
		return this.queryForList(select.toString(), params);		
		
	}
	
	/**
	 * Return the inspection order details
	 * @param inspOrderId PK of the assembled inspection order XREF
	 * @return
	 */
	@Override
	public Map selectInspectionOrderDetail(String inspOrderId) {
		// Joins the order to its item master and plan revision with inner joins, so an order
		// missing either of them returns no row. Purchase order, location and item-owner data come
		// from outer joins and may be null.
		StringBuffer select = new StringBuffer();
		select     	
			.append("SELECT ")
			.append("    A.INSP_ORDER_NO AS ORDER_NO, ")
			.append("    D.INSP_PLAN_TITLE, ")
			.append("    A.INSP_ORDER_TYPE, ")
			.append("    A.SPLIT_QTY, ")
			.append("    A.INSPECTION_TYPE, ")
			.append("    A.STATUS AS INSP_ORDER_STATUS, ") 
			.append("    B.ITEM_ID, ")
			.append("    B.PART_NO, ")
			.append("    B.PART_CHG, ")
			.append("    B.ITEM_TYPE, ")
			.append("    B.ITEM_SUBTYPE, ")
			.append("    L.WORK_LOC AS SUPPLIER_CODE, ")
			.append("    A.RESP_LOCATION_ID AS SUPPLIER_ID, ") 
			.append("    L.LOC_TITLE AS SUPPLIER_NAME, ")
            .append("    L.WORK_LOC AS RESP_LOC, ")
            .append("    CASE WHEN A.RESP_DEPARTMENT_ID IS NULL THEN NULL ")
            .append("         ELSE (SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF DEPT WHERE DEPT.LOCATION_ID = A.RESP_LOCATION_ID AND DEPT.DEPARTMENT_ID = A.RESP_DEPARTMENT_ID) END AS RESP_DEPT, ")
            .append("    CASE WHEN A.RESP_CENTER_ID IS NULL THEN NULL ")
            .append("         ELSE (SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF CEN WHERE CEN.LOCATION_ID = A.RESP_LOCATION_ID ")
            .append("                   AND CEN.DEPARTMENT_ID = A.RESP_DEPARTMENT_ID  ")
            .append("                   AND CEN.CENTER_ID = A.RESP_CENTER_ID) END AS RESP_CENTER, ")
            .append("    A.RESP_USERID , ")
            .append("    A.RECEIPT_NO , ")
            .append("    A.RECEIPT_DATE , ")
            .append("    A.RECEIVED_LOCATION , ")
            .append("    (SELECT FULL_NAME FROM SFFND_USER WHERE USERID = A.RESP_USERID) FULL_NAME, ")
			.append("    A.INSP_ORDER_QTY, ")
			.append("    F.PO_NUMBER, ")
			.append("   F.PO_RELEASE, ")
			.append("    E.PO_LINE_ITEM, ")
			.append("    E.SERIAL_PREFIX, ")
            .append("    E.SERIAL_SUFFIX, ")
            .append("    A.SCHED_START_DATE, ")
            .append("    A.SCHED_END_DATE, ")
			.append("    A.NOTES, ")
			.append("    D.INSP_PLAN_NO AS PLAN_NO, ")
			.append("    D.INSP_PLAN_REV, ")
			.append("    A.TIME_STAMP, ")
			.append("    A.UPDT_USERID, ") 
			.append("    A.SECURITY_GROUP, ")
			.append("    G.SUPP_PART_NO, ")
			.append("    G.SUPP_PART_CHG, ")
			.append("    A.PART_DRAWING_NO_CHG, ")
			.append("    A.SUPP_PART_DRAWING_NO_CHG, ")
			.append("    A.REQ_GROUP_DRAWING_NO_CHG, ")
		    .append("    A.SHIP_TO_ADDRESS ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_DESC A ")
			.append("    " + "\t" 
					+ "   LEFT OUTER JOIN SFSQA_PO_LINE E ON A.PO_ID = E.PO_ID AND A.PO_LINE_ITEM = E.PO_LINE_ITEM ")
			.append("        LEFT OUTER JOIN SFSQA_PO_HDR F ON E.PO_ID = F.PO_ID ")
			.append("        LEFT OUTER JOIN SFFND_WORK_LOC_DEF L ON L.LOCATION_ID = A.RESP_LOCATION_ID ")
			.append("        LEFT OUTER JOIN SFSQA_ITEM_OWNER G ON A.RESP_LOCATION_ID = G.OWNER_CODE AND A.ITEM_ID = G.ITEM_ID, ")
			.append("    SFPL_ITEM_DESC_MASTER_ALL B, ")
			.append("    SFSQA_INSP_PLAN_DESC D ")
			.append("WHERE ")
			.append("    A.INSP_ORDER_ID = ? ")
			.append("    AND A.ITEM_ID = B.ITEM_ID ")
			.append("    AND A.INSP_PLAN_ID = D.INSP_PLAN_ID ")
			.append("    AND A.INSP_PLAN_REV = D.INSP_PLAN_REV ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);		
		// queryForMap expects exactly one row for the order ID.
		return this.queryForMap(select.toString(), params);
	}
	
	/**
	 * Check to see if a tool collection exist for an item and the item's inspection step
	 * @param inspOrderId The ID of the assembled inspection order XREF
	 * @param inspStepId The step ID to filter on
	 * @param inspItemSequenceNumber The sequence number to filter on
	 * @return The first matching tool row, or an empty map if none is found
	 */
	@Override
	public Map toolCollectionExists(String inspOrderId, String inspStepId, Number inspItemSequenceNumber) {
		
		boolean toolExist = false;
		
		// Resolves the item name from the name definition when a name ID is set, and otherwise
		// uses the checklist item name.
		StringBuffer select = new StringBuffer()
			.append(" SELECT ")
			.append("     A.INSP_ORDER_ID, ")
			.append("     A.INSP_STEP_ID, ")
			
			.append("     CASE WHEN B.INSP_ITEM_NAME_ID IS NULL THEN CHECKLIST_ITEM_NAME  ") 
			.append("     \t   ELSE (SELECT INSP_ITEM_NAME FROM SFSQA_INSP_ITEM_NAME_DEF WHERE INSP_ITEM_NAME_ID = B.INSP_ITEM_NAME_ID) END AS INSP_ITEM_NAME, ")
			
			.append("     B.INSP_ITEM_SEQ_NO, ")
			.append("     A.TOOL_NO, ")
			.append("     A.TOOL_CHG, ")
			.append("     A.TOOL_QTY ")
			.append(" FROM SFSQA_INSP_ORDER_ISII_TOOLS A LEFT OUTER JOIN  ")
			.append("     SFSQA_INSP_ORDER_IS_INSP_ITEMS B ON A.INSP_ORDER_ID = B.INSP_ORDER_ID  ")
			.append("     AND A.INSP_STEP_ID = B.INSP_STEP_ID ")
			.append("     AND A.INSP_ITEM_ID = B.INSP_ITEM_ID ")
			.append("     AND A.INSP_ITEM_COUNT = B.INSP_ITEM_COUNT ")
			.append(" WHERE B.INSP_ORDER_ID = ? ")
			.append("     AND B.INSP_STEP_ID = ? ")
			.append("     AND B.INSP_ITEM_SEQ_NO = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);
		params.addParameter(inspStepId);
		params.addParameter(inspItemSequenceNumber);
		
		List toolExistList = this.queryForList(select.toString(), params);
		Map retVal = new HashMap();
		
		// Only the first tool row is returned, and an empty map means no tool collection exists.
		if (toolExistList.size() > 0){
			retVal = (Map)toolExistList.get(0);
		}
		return retVal;
	}
	
	/**
	 * Return the distinct inspection item sequence numbers of an assembled inspection order step
	 * @param inspOrderId The ID of the assembled inspection order XREF
	 * @param inspStepId The step ID to filter on
	 * @return
	 */
	@Override
	public List selectInspOrderInspectionItemsForSequenceNumber(String inspOrderId, String inspStepId) {
		
		// DISTINCT returns each sequence number once even when several items share it, and the
		// numbers come in ascending order.
		StringBuffer select = new StringBuffer();
		select
			.append("SELECT ")
			.append("    DISTINCT INSP_ITEM_SEQ_NO ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? ")
			.append("ORDER BY ")
			.append("    INSP_ITEM_SEQ_NO ");		
	        
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);
		params.addParameter(inspStepId);		
	    return this.queryForList(select.toString(), params);
	}
	
	/**
	 * Return a list of inspection order steps for a given assembled inspection order and optional step
	 * @param inspOrderId ID of the assembled inspection order XREF
	 * @param inspStepId Optional step ID to filter on
	 * @param hideRandomizationFlag Flag to hide randomization
	 * @return
	 */
	@Override
	public List selectInspectionOrderSteps(String inspOrderId, String inspStepId, boolean hideRandomizationFlag) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    A.INSP_STEP_ID, ") //0
			.append("    STEP_NO, ") //1
			.append("    INSP_STEP_NAME, ") //2
			.append("    STATUS, ") //3
			.append("    OPTIONAL_FLAG, ") //4
			.append("    ENFORCE_INSP_ITEM_SEQENCE_FLAG, ") //5
			.append("    EXE_ORDER, ") //6
			.append("    ALLOW_OVERRIDE_FLAG, ") //7
			.append("    CHECKLIST_FLAG, ") //8
			.append("    REC_SOURCE ") //9
			.append("FROM ")
			.append("     SFSQA_INSP_ORDER_INSP_STEPS A, ")
			.append("     SFSQA_INSP_STEP_DEF B ")
			.append("WHERE ")
			.append("     A.INSP_ORDER_ID = ? AND ")
			.append(" \t  A.INSP_STEP_ID = B.INSP_STEP_ID ");
		
		// Parameters are bound by position, so each optional filter must add its value right after
		// its SQL fragment and before the ORDER BY values.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);
		if (StringUtils.isNotEmpty(inspStepId)) { 
			select
			.append(" AND A.INSP_STEP_ID = ? ");
			params.addParameter(inspStepId);
		}
		// Keeps steps not subject to randomization, and randomized steps only when they are
		// neither PENDING nor EXCLUDED - RANDOM. The four values below are bound in the order
		// their placeholders appear.
		if (hideRandomizationFlag) {
			select
			.append(" AND (A.APPLY_RANDOM_FLAG = ?  ").append(" OR (A.APPLY_RANDOM_FLAG = ? AND A.STATUS NOT IN (?,?))) ");
			params.addParameter("N");
			params.addParameter("Y");
			params.addParameter("PENDING");
			params.addParameter("EXCLUDED - RANDOM");
		}
		select
			.append(" ORDER BY EXE_ORDER, "
					+ getSchemaPrefix() + "SFDB_LPAD_VARCHAR(STEP_NO, ?, ?) ");
		params.addParameter(10);
		params.addParameter("0");
		return this.queryForList(select.toString(), params);
	}
	
	
	/**
	 * Return a unique list of inspection order plan title
	 * @param inspOrderId The ID of the assembled inspection order XREF
	 * @return
	 */
	public Map selectInspectionOrderTitle(String inspOrderId){
		
		// The subquery must yield one plan ID for the order. DISTINCT folds revisions that share
		// the same title into one row.
		StringBuffer select = new StringBuffer()
		    .append("SELECT ")
		    .append("    DISTINCT INSP_PLAN_TITLE ")
		    .append("FROM ")
		    .append("    SFSQA_INSP_PLAN_DESC ")
		    .append("WHERE ")
		    .append("    INSP_PLAN_ID = ( ")
		    .append("    SELECT INSP_PLAN_ID ")
		    .append("FROM ")
		    .append("    SFSQA_INSP_ORDER_DESC ")
		    .append("WHERE ")
		    .append("    INSP_ORDER_ID = ?) ");
		    	
		    ParameterHolder params = new ParameterHolder();
		    params.addParameter(inspOrderId);
		// queryForMap expects the plan title to be a single row.
		return this.queryForMap(select.toString(), params);	
	}
	
	/**
	 * Check to see if an open order-level inspection order hold exists for a given inspection order, hold type and stop type
	 * @param inspectionOrderId The inspection order identifier
	 * @param holdType The type of hold (can be null)
	 * @param stopType Filter on this type
	 * @return True if such a hold exists on the order; otherwise, false
	 */
	@Override
	public boolean selectInspectionOrderHoldExists(String inspectionOrderId, String holdType, String stopType) {
		
		StringBuffer select = new StringBuffer();
		select
			.append("SELECT ")
			.append("    ? ") .append(getDualTable())
			.append("WHERE EXISTS ( ")
			.append("    SELECT ")
			.append("        ? ")
			.append("    FROM ")
			.append("        SFSQA_INSP_ORDER_HOLDS ")
			.append("    WHERE ")
			.append("        INSP_ORDER_ID = ? AND ")
		    .append("        INSP_STEP_ID IS NULL AND ");
		   
		// A null or empty hold type leaves out the HOLD_TYPE filter, so an open hold of any type
		// matches.
		if (StringUtils.isNotEmpty(holdType)) {
			select.append("     HOLD_TYPE = ? AND ");
		}
		
		select.append("     STOP_TYPE = ? AND ")
			.append("     HOLD_STATUS = ? ) ");
		
		// Values must follow placeholder order: the two "X" literals for the outer and inner
		// SELECT, then order ID, optional hold type, stop type and status.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter("X");
		params.addParameter(inspectionOrderId);
		// Uses the same test as the SQL fragment above, so the placeholder count and the parameter
		// count always match.
		if (StringUtils.isNotEmpty(holdType)) {
			params.addParameter(holdType);
		}
		params.addParameter(stopType);
		params.addParameter("OPEN");
		List list = this.queryForList(select.toString(), params);
		return list.size() > 0;
	}
	
	/**
	 * Returns true if there is an open, selected inspection order hold, false otherwise
	 * @param inspectionOrderId The ID of the assembled inspection order XREF
	 * @param inspectionStepId The inspection step ID
	 * @param holdType The type of hold to filter on
	 * @return True, if a hold matching the query exist, otherwise, false
	 */
	@Override
	public boolean selectInspectionHoldExists(String inspectionOrderId, String inspectionStepId, String holdType) {
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("    ? ")
			.append("FROM ")
			.append("     SFSQA_INSP_ORDER_HOLDS ")
			.append("WHERE ")
			.append("     INSP_ORDER_ID = ? AND ");
		
		// The first value fills the constant in the select list and the second fills the order ID.
		ParameterHolder params = new ParameterHolder();
		params.addParameter("X");
		params.addParameter(inspectionOrderId);
		
		// Empty, null or whitespace-only step IDs all mean an order-level hold, matched by a null
		// INSP_STEP_ID.
		if (StringUtils.isEmpty(inspectionStepId) || StringUtils.isBlank(inspectionStepId)) {
			select.append(" INSP_STEP_ID IS NULL AND ");
		} else {
			select.append(" INSP_STEP_ID = ? AND ");
			params.addParameter(inspectionStepId);
		}
		select
			.append("    HOLD_STATUS = ? ");

		params.addParameter("OPEN");
		
		// Appended after HOLD_STATUS so its placeholder comes after the "OPEN" value. Without a
		// hold type, holds of every type match.
		if (StringUtils.isNotEmpty(holdType)) {
			select.append("AND HOLD_TYPE = ?"); 
			params.addParameter(holdType);
		}
		// Any returned row means a match exists.
		List list = this.queryForList(select.toString(), params);
		return list.size() > 0;		
	}
	
	/**
	 * Returns the open holds for a given inspection order and inspection step: the supplier holds
	 * when called from a supplier hold, all other holds otherwise.
	 * @param inspectionOrderId The ID of the assembled inspection order XREF
	 * @param inspectionStepId The inspection step ID to filter on
	 * @param calledFrom The caller; "Supplier Hold" selects supplier holds
	 * @return List of open holds for the given inspection order and inspection step.
	 */
	@Override
	public List selectInspectionOrderHolds(String inspectionOrderId, String inspectionStepId, String calledFrom) {
		
		StringBuffer select =  new StringBuffer()
			.append("SELECT ")
			.append("    INSP_ORDER_ID, ")
			.append("    INSP_STEP_ID, ")
			.append("    HOLD_ID, ")
			.append("    STOP_TYPE, ")
			.append("    HOLD_STATUS, ")
			.append("    HOLD_TYPE, ")
			.append("    DISC_ID, ")
			.append("    DISC_LINE_NO, ")
			.append("    CA_ID, ")
			.append("    RELATED_INSP_ORDER_ID, ")
			.append("    NOTES, ")
			.append("    REQUEST_LIEN_REASON, ")
			.append("    INSP_ITEM_ID, ")
			.append("    ITEM_ID ")
			.append("FROM  ")
			.append("    SFSQA_INSP_ORDER_HOLDS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ");
	
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);

		// Empty, null or whitespace-only step IDs select the order-level holds, those with a null
		// INSP_STEP_ID.
		if (StringUtils.isEmpty(inspectionStepId) || StringUtils.isBlank(inspectionStepId)) {
			select.append("INSP_STEP_ID IS NULL AND ");
		} else {
			select.append("INSP_STEP_ID = ? AND ");
			params.addParameter(inspectionStepId);
		}
		
		// Both branches hold one placeholder, so "Supplier Hold" is bound in either case. The
		// comparison is exact and case-sensitive, so any other caller value, including null, gets
		// the non-supplier holds.
		if(StringUtils.equals(calledFrom, "Supplier Hold"))
		    select.append("HOLD_TYPE = ? AND ");
		else
		    select.append("HOLD_TYPE != ? AND ");
		
		 params.addParameter("Supplier Hold");
	
		select
			.append("    HOLD_STATUS = ? ");
		params.addParameter("OPEN");
		// Oldest holds come first, then by discrepancy ID and line, so the order is stable for
		// holds created at the same time.
		select.append(" ORDER BY DATE_CREATED, ")
			.append(" DISC_ID, ")
			.append(" DISC_LINE_NO ");
		return this.queryForList(select.toString(), params);
	}
	
	/**
	 * Gets the open Receipt Information Required hold that exist for the given inspection order and step.
	 * @param inspectionOrderId The ID of the assembled inspection order XREF
	 * @param inspectionStepId The inspection step ID to filter on (Allowed to be null)
	 * @return List of Receipt Information Required holds for the given inspection order and step.
	 */
	@Override
    public List<Map<Object, String>> selectReceiptHoldInformationForInspStep(String inspectionOrderId, String inspectionStepId) {
	        
	// The SQL ends in "AND" on purpose because the step condition is always appended below.
	String selectSql = 
        " SELECT "
        + "    INSP_ORDER_ID, "
        + "    INSP_STEP_ID, "
        + "    HOLD_ID, "
        + "    STOP_TYPE, "
        + "    HOLD_STATUS, "
        + "    HOLD_TYPE, "
        + "    DISC_ID, "
        + "    DISC_LINE_NO, "
        + "    CA_ID, "
        + "    RELATED_INSP_ORDER_ID, "
        + "    NOTES, "
        + "    REQUEST_LIEN_REASON, "
        + "    INSP_ITEM_ID, "
        + "    ITEM_ID "
        + "          FROM SFSQA_INSP_ORDER_HOLDS "
        + "          WHERE INSP_ORDER_ID = ? "
        + "           AND HOLD_TYPE = ? "
        + "           AND HOLD_STATUS = ? AND ";               
                
        ParameterHolder parameters = new ParameterHolder();
        parameters.addParameter(inspectionOrderId);
        parameters.addParameter("Receipt Information Required");
        parameters.addParameter("OPEN");

        // Empty, null or whitespace-only step IDs mean the order-level receipt hold, the one with
        // a null INSP_STEP_ID.
        if (StringUtils.isEmpty(inspectionStepId) || StringUtils.isBlank(inspectionStepId))          
        {           
            selectSql += "INSP_STEP_ID IS NULL  ";          
        }
        else          
        {   
            selectSql += "INSP_STEP_ID = ?  ";
            parameters.addParameter(inspectionStepId);    
        }
        return this.queryForList(selectSql, parameters);
    }
	
	/**
	 * Retrieves the details for an inspection order hold
	 * @param inspectionOrderId The ID of the assembled inspection order XREF
	 * @param holdId The ID of the hold to retrieve information about
	 * @return Map containing hold details for the given inspection order hold.
	 */
	@Override
	public Map selectHoldDetails(String inspectionOrderId, String holdId) {
		
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("\tSTOP_TYPE, ")
			.append("   HOLD_STATUS, ")
			.append("   HOLD_TYPE, ")
			.append("   ACTUAL_END_DATE, ")
			.append("   SCHED_END_DATE, ")
			.append("   NOTES, ")
			.append("   RELATED_INSP_ORDER_ID, ")
			.append("   DISC_ID, ")
			.append("   DISC_LINE_NO, ")
			.append("   SUPPLIER_CODE, ")
			.append("   HOLD_REF1, ")
			.append("   CA_ID, ")
			.append("   REQUEST_LIEN_REASON, ")
			.append("   INSP_ITEM_ID, ")
			.append("   TIME_STAMP, ")
			.append("   UPDT_USERID ")
			.append("FROM ")
			.append("\tSFSQA_INSP_ORDER_HOLDS ")
			.append("WHERE ")
			.append("\tINSP_ORDER_ID = ? AND ")
			.append("   HOLD_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspectionOrderId);
		params.addParameter(holdId);
		return this.queryForMap(select.toString(), params);
	}
	
	/**
	 * Return the details of an inspection order step for a given assembled inspection order and step
	 * @param inspectionOrderId ID of the assembled inspection order to filter on
	 * @param inspectionStepId ID of the step to filter on
	 * @return
	 */
	@Override
	public Map selectInspectionOrderStepDetails(String inspectionOrderId, String inspectionStepId) {
		
		StringBuffer selectSql = new StringBuffer();
		
		selectSql
			.append("SELECT ")
			.append("    STEP_NO, ")
			.append("    EXE_ORDER, ")
			.append("    ENFORCE_INSP_ITEM_SEQENCE_FLAG, ")
			.append("    SUBCOMP_PART_FLAG, ")
			.append("    APPLY_SEVERITY_RULE_FLAG, ")
			.append("    CHECKLIST_FLAG, ")
			.append("    FAI_ONLY_STATE_FLAG, ")
			.append("    CASE FAILURE_FLAG WHEN ? THEN ? ")
			.append("                      WHEN ? THEN ? ")
			.append("                      WHEN ? THEN ? END AS FAILURE_FLAG, ")
			.append("    OPTIONAL_FLAG, ")
			.append("    APPLY_RANDOM_FLAG, ")
			.append("    ALLOW_OVERRIDE_FLAG, ")
			.append("    COMMENTS, ") 
			.append("    UPDT_USERID, ")
			.append("    TIME_STAMP, ")
			.append("    LAST_ACTION, ")
			.append("    PRIORITY, ")
			.append("    CERT, ")
			.append("    ASSIGNED_USER_ID, ")
			.append("    DATE_STARTED, ")
			.append("    DATE_COMPLETED, ")
			.append("  CASE WHEN OS.LOCATION_ID IS NULL THEN NULL ")
			.append("    ELSE ( SELECT WORK_LOC FROM SFFND_WORK_LOC_DEF S WHERE S.LOCATION_ID = OS.LOCATION_ID ) END AS WORK_LOC, ")
			.append("  CASE WHEN OS.DEPARTMENT_ID IS NULL THEN NULL ")
			.append("   ELSE ( SELECT WORK_DEPT FROM SFFND_WORK_DEPT_DEF S WHERE S.LOCATION_ID = OS.LOCATION_ID AND S.DEPARTMENT_ID = OS.DEPARTMENT_ID ) END AS WORK_DEPT, ")
			.append("  CASE WHEN OS.CENTER_ID IS NULL THEN NULL ")
			.append("   ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = OS.LOCATION_ID ")
			.append("           AND S.DEPARTMENT_ID = OS.DEPARTMENT_ID ")
			.append("           AND S.CENTER_ID = OS.CENTER_ID ) END AS WORK_CENTER, ")
			.append("    SCHED_START_DATE, ")
			.append("    SCHED_END_DATE, ") 
			.append( " "+getSchemaPrefix() + "SFDB_TRUNC_DATE(SCHED_START_DATE) ").append(" AS SCH_START_DATE, ")
			.append( " " + getSchemaPrefix() + "SFDB_TRUNC_DATE(SCHED_END_DATE)").append(" AS SCH_END_DATE ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_INSP_STEPS OS ")
			.append("WHERE ")
			.append("    INSP_ORDER_ID = ? AND ")
			.append("    INSP_STEP_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		// The six label values come first because their placeholders are in the select list, ahead
		// of the WHERE placeholders.
		params.addParameter("R");
		params.addParameter("Reject");
		params.addParameter("E");
		params.addParameter("Escape");
		params.addParameter("N");
		params.addParameter("Neither");
		params.addParameter(inspectionOrderId);
		params.addParameter(inspectionStepId);

		return this.queryForMap(selectSql.toString(), params);
	}
	
	/**
	 * Returns the ATS number of an inspection order
	 * @param inspectionOrderId The ID of the assembled inspection order XREF
	 * @return
	 */
	@Override
	public String selectInspectionOrderATSNumber(String inspectionOrderId) {
		
		// Returns ATS_NO of the order's description row as a string.
		StringBuffer selectSql = new StringBuffer()
			.append(" SELECT ")
			.append(" \tATS_NO ")
			.append(" FROM ")
			.append(" \tSFSQA_INSP_ORDER_DESC ")
			.append(" WHERE ")
			.append(" \tINSP_ORDER_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		
		return this.queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns the number, release and supplier code of a purchase order
	 * @param purchaseOrderId
	 * @return
	 */
	public Map selectPurchaseOrderHeader(String purchaseOrderId) {
		
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    PO_NUMBER, ")
			.append("    PO_RELEASE, ")
			.append("    SUPPLIER_CODE ")
			.append("FROM ")
			.append("    SFSQA_PO_HDR ")
			.append("WHERE ")
			.append("    PO_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(purchaseOrderId);
		
		return this.queryForMap(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns the checklist item name of an inspection order item
	 * @param inspectionOrderId
	 * @param inspectionStepId
	 * @param itemId
	 * @param inspectionItemId
	 * @return
	 */
	@Override
	public String selectInspectionItemName(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId) {
		
		// DISTINCT folds duplicate item rows into one name, and queryForString expects a single
		// value.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    DISTINCT CHECKLIST_ITEM_NAME ")
			.append("FROM ")
			.append("    SFSQA_INSP_ORDER_IS_INSP_ITEMS A ")
			.append(" WHERE ")
			.append("    A.INSP_ORDER_ID = ? AND ")
			.append("    A.INSP_STEP_ID = ? AND ")
			.append("    A.ITEM_ID = ? AND ")
			.append("    A.INSP_ITEM_ID = ? ");
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		parameters.addParameter(inspectionStepId);
		parameters.addParameter(itemId);
		parameters.addParameter(inspectionItemId);
		
		return this.queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Returns the scheduled start date of a supplier hold
	 * @param holdId 
	 * @param supplierId
	 * @return
	 */
	@Override
	public Date selectSupplierCodeDesc(String holdId ,String supplierId) {

		// A hold is matched by both the hold ID and the supplier code, and the result is converted
		// to a Date.
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("   SCHED_START_DATE ")
			.append("FROM ")
			.append("    SFSQA_SUPPLIER_HOLDS  ")
			.append("WHERE ")
			.append("    HOLD_ID = ? AND ")
			.append("    SUPPLIER_CODE = ?   ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(holdId);
		params.addParameter(supplierId);

		return (Date) this.queryForObject(selectSql.toString(), params, Date.class);
	}
	
	/**
	 * Returns the inspection order category for a given inspection order ID string
	 * @param inspectionOrderId The inspection order identifier string
	 * @return The category
	 */
	@Override
	public String selectInspOrderCategory(String inspectionOrderId) {
		
		// The order type is used to read the category from the type definition table.
		StringBuffer selectSql = new StringBuffer();
		selectSql
			.append("SELECT ")
	        .append("    B.INSP_ORDER_CATEGORY ")
	        .append("FROM ")
	        .append("    SFSQA_INSP_ORDER_DESC A, ")
	        .append("    SFSQA_INSP_ORDER_TYPE_DEF B ")
	        .append("WHERE ")
	        .append("    A.INSP_ORDER_ID = ?  AND ")
	        .append("    A.INSP_ORDER_TYPE = B.INSP_ORDER_TYPE ");		
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(inspectionOrderId);
		return this.queryForString(selectSql.toString(), parameters);
	}
	
	/**
	 * Return the manufacturing inspection order details info as a map
	 * @param inspOrderId Inspection order ID
	 * @return
	 */
	@Override
	public Map selectMfgInspectionOrderDesc(String inspOrderId) {
		StringBuffer select = new StringBuffer()
			.append("SELECT ")
			.append("   A.PART_NO, ")
			.append("   A.PART_CHG, ")
			.append("   A.PLAN_NO ")
			.append("FROM ")
			.append("   SFWID_ORDER_DESC A ")
			.append("WHERE ")
			.append("   A.INSP_ORDER_ID = ? ");
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(inspOrderId);
		// Returns the first manufacturing order linked to the inspection order, or an empty map if
		// none is linked.
		Map retVal = new HashMap();
		List list = this.queryForList(select.toString(), params);
		if (list.size() > 0) {
			retVal = (Map) list.get(0);
		}
		return retVal;	
	}
	
	/**
     * Update an inspection order hold
     * @param holdId The hold identifier
     * @param inspectionOrderId The inspection order identifier
     * @param holdStatus The hold status to set
     * @return The number of holds updated
     */
	@Override
	public int closeInspectionOrderHold(final String holdId, final String inspectionOrderId, final String holdStatus) {
	
		StringBuffer updateSql = new StringBuffer()
			.append("UPDATE ")
			.append("    SFSQA_INSP_ORDER_HOLDS ")
			.append("SET  ")
			.append("    HOLD_STATUS = ?, ")
			.append("    UPDT_USERID = ?, ")
			.append("    TIME_STAMP = " + getTimestampFunction() + ", ")
			.append("    LAST_ACTION = ? ")
			.append("WHERE ")
			.append("    HOLD_ID = ? AND ")
			.append("    INSP_ORDER_ID = ? ");		

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(holdStatus);
		// Records the current user and an UPDATED last action, and the database sets the
		// timestamp.
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(holdId);
		parameters.addParameter(inspectionOrderId);
		// Counts the rows changed. Zero means no hold matched both the hold ID and the order ID.
		int i = this.update(updateSql.toString(), parameters);
		// if order was updated, update the last activity time stamp
		if (i > 0) {
			lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspectionOrderId);
		}
		return i;
		}
}
