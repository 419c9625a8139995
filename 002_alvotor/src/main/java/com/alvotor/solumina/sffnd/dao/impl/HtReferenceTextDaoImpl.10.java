package com.alvotor.solumina.sffnd.dao.impl;
import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements
		IHtReferenceTextDao {

    /**
     * Changes only the rows in SFFND_HTREF_WID_OPER_TEXT for this order, operation and step.
     * URL_SUFFIX is always reset to "N/A", whatever it held before.
     */
    @Override
    public int updateWidOperationHtReferenceText(final String urlPrefix,
			final String urlParams, final String referenceId,
			final String orderId, final Number operationKey,
			final Number stepKey, final String textType,
			final String action, final String updateUserId) {

		// Defining the two maps necessary to be passed to the impl
		final Map updateColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_WID_OPER_TEXT]
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParams);
		// The fixed "N/A" suffix means a later duplicate-slide lookup or delete keyed on a real
		// suffix will no longer match these rows.
		updateColumnNameAndValue.put("URL_SUFFIX", "N/A");

		final Map whereClauseColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_WID_OPER_TEXT]
		whereClauseColumnNameAndValue.put("ORDER_ID", orderId);
		whereClauseColumnNameAndValue.put("OPER_KEY", operationKey);
		whereClauseColumnNameAndValue.put("STEP_KEY", stepKey);

		// The first argument is passed as null and the flag as true. The table name must agree
		// with the column keys put into both maps.
		return updateHtReferenceTextObjectId(null, referenceId, textType,
				action, updateUserId, "SFFND_HTREF_WID_OPER_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}
    
    @Override
    public List selectMultimediaHtReferenceWithNoReference(final String planId, final Number operationKey, final Number operationUpdateNumber,
    		final  Number stepKey, final  Number stepUpdateNumber,
    		final Number htRefStepKey,final Number htRefStepUpdateNumber,
    		final String blockId, final String tableLevel){
    	
    	// The table name and step clause are put into the SQL text, not bound as parameters. The
    	// step clause's placeholders must match, one for one, what addBlockSpecificParameters
    	// appends for the same blockId and flag.
    	String tableName = getHtReferenceTextTableName(tableLevel);
    	String stepClauseForHtReferenceTextTable = getStepClause(blockId, true);
    	
    	 // UNION, not UNION ALL, so a slide pair found in more than one source table comes back
    	 // only once. The NOT EXISTS in each branch keeps only rows whose REF_ID has no hypertext
    	 // reference yet.
    	 StringBuffer select = new StringBuffer()
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_BUYOFF ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_BUYOFF.REF_ID ) ")
          .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_DAT_COL ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_DAT_COL.REF_ID ) ")
          .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_TOOL ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_TOOL.REF_ID ) ")
          .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFPL_STEP_ITEMS ")
         .append("  WHERE \t\tPLAN_ID = ? ")
         .append("  AND \t\t\tOPER_KEY = ? ")
         .append("  AND\t\t\tSTEP_KEY = ? ")
         .append("  AND\t\t\tSTEP_UPDT_NO = ? ")
         .append("   AND SLIDE_EMBEDDED_REF_ID IS NOT NULL ")
          .append("   AND SLIDE_ID IS NOT NULL ")
          .append("  AND NOT EXISTS ( SELECT 1 FROM ")
          .append(tableName)
          .append("  \t\t\t\t\tWHERE \tPLAN_ID =  ? ")
          .append("  \t\t\t\t\tAND \tOPER_KEY = ? ")
          .append(stepClauseForHtReferenceTextTable)
          .append("  \t\t\t\t\tAND \tOBJECT_ID = SFPL_STEP_ITEMS.REF_ID ) ");
          
          
          ParameterHolder params = new ParameterHolder();
          // For each of the SQLs
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          // Each of the four UNION branches binds its placeholders in this order: plan, operation,
          // step, step update number, then plan and operation for the NOT EXISTS, then whatever
          // getStepClause(blockId, true) added. Adding or reordering a placeholder in one branch
          // shifts every later bind.
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          
          params.addParameter(planId);
          params.addParameter(operationKey);
          params.addParameter(stepKey);
          params.addParameter(stepUpdateNumber);
          // Parameters for the not exists clause
          params.addParameter(planId);
          params.addParameter(operationKey);
          addBlockSpecificParameters(params, blockId, operationUpdateNumber, htRefStepKey, htRefStepUpdateNumber, true);
          

          // With the four branches, the bind count is four times (6 plus the block-specific
          // parameters).
          return queryForList(select.toString(), params);
    }	
    
    /**
	 * Queries for multimedia tool/buyoff/data collection/item 
	 * REFS of an order operation step that do not have corresponding
	 * hypertext references.
	 */
    @Override
    public List selectMultimediaHtReferenceWithNoReference(
    		final String orderId, final Number operationKey, final Number stepKey){
    	 // The NOT EXISTS in each branch is scoped by order, operation and step, and matched on
    	 // OBJECT_ID against that branch's REF_ID. A dat col, buyoff, tool or item row is returned
    	 // only while it has no entry in SFFND_HTREF_WID_OPER_TEXT.
    	 StringBuffer select = new StringBuffer()
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_DAT_COL ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("  OPER_KEY = ? AND ")
         .append("  STEP_KEY = ? AND ")
         .append("  SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("  SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\t     AND OBJECT_ID = SFWID_OPER_DAT_COL.REF_ID ) ")
         .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_BUYOFF ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("    OPER_KEY = ? AND ")
         .append("    STEP_KEY = ? AND ")
         .append("   SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("   SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\tAND \tOBJECT_ID = SFWID_OPER_BUYOFF.REF_ID ) ")
         .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_TOOL ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("    OPER_KEY = ? AND ")
         .append("    STEP_KEY = ? AND ")
         .append("   SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("   SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\tAND \tOBJECT_ID = SFWID_OPER_TOOL.REF_ID ) ")
         .append("UNION ")
         .append("SELECT SLIDE_ID, SLIDE_EMBEDDED_REF_ID ")
         .append("  FROM SFWID_OPER_ITEMS ")
         .append("  WHERE  ORDER_ID = ? AND ")
         .append("    OPER_KEY = ? AND ")
         .append("    STEP_KEY = ? AND ")
         .append("   SLIDE_EMBEDDED_REF_ID IS NOT NULL AND ")
         .append("   SLIDE_ID IS NOT NULL AND ")
         .append("  NOT EXISTS ( SELECT 1 FROM SFFND_HTREF_WID_OPER_TEXT ")
         .append(" \t\t\t\t\t     WHERE ORDER_ID = ? ")
         .append(" \t\t\t\t\t     AND OPER_KEY = ? ")
         .append(" \t\t\t\t\t     AND STEP_KEY = ? ")
         .append("  \t\t\t\t\tAND \tOBJECT_ID = SFWID_OPER_ITEMS.REF_ID ) ");
          
         // Every branch takes six binds: order, operation and step for the outer WHERE, then the
         // same three for the NOT EXISTS. That is 4 × 6 = 24 parameters in total.
         ParameterHolder params = new ParameterHolder();
         // For each of the SQLs
         for (int index =0; index<4;index++)
         {
        	 params.addParameter(orderId);
             params.addParameter(operationKey);
             params.addParameter(stepKey);
             // Another orderId, operationKey and stepKey for the not exists clause
             params.addParameter(orderId);
             params.addParameter(operationKey);
             params.addParameter(stepKey);
         }
         return queryForList(select.toString(), params);
    }
    
    /**
     * referenceIdExpression is bound to a LIKE, so a caller can pass SQL wildcards. Only SLIDE and
     * CADDRAWING object types are matched.
     */
    @Override
    public List selectHtReferenceTextForDuplicateSlide(
			final String planId, final Number planUpdateNumber,
			final String textType, final String referenceIdExpression,
			final String urlSuffix) {

		StringBuffer select = new StringBuffer()
            .append("SELECT ")
            .append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
            .append("  FROM SFFND_HTREF_PLAN_TEXT ")
            .append("  WHERE REF_ID LIKE ? ")
            .append("  AND ")
            .append("PLAN_ID")
            .append("  = ? ")
            .append("  AND ")
            .append("PLAN_UPDT_NO")
            .append("  = ? ")
            .append("  AND ")
            .append("URL_SUFFIX")
            .append(" = ? ")
            .append("  AND ")
            .append("TEXT_TYPE")
            .append(" = ? ")
            .append("  AND OBJECT_TYPE IN (?, ?) ");

		ParameterHolder params = new ParameterHolder();
		// Binds follow placeholder order: REF_ID, PLAN_ID, PLAN_UPDT_NO, URL_SUFFIX, TEXT_TYPE,
		// then the two object types.
		params.addParameter(referenceIdExpression);
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(urlSuffix);
		params.addParameter(textType);
		// These two values fill the two placeholders of OBJECT_TYPE IN (?, ?), in that order.
		params.addParameter("SLIDE");
		params.addParameter("CADDRAWING");
		
		return queryForList(select.toString(), params);
	}
    
    /**
     * Unlike the order-level update, the WHERE map holds only the plan and its update number.
     * Every SFFND_HTREF_PLAN_TEXT row of that plan revision that updateHtReferenceTextObjectId
     * selects is affected.
     */
    @Override
    public int updateOperationHtReferenceText(
			final String urlPrefix, final String urlParams,
			final String referenceId, final String planId,
			final Number planUpdateNumber, final String textType,
			final String action, final String updateUserId) {

		// Defining the two maps necessary to be passed to the impl
		final Map updateColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_PLAN_TEXT]
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX", "N/A");

		final Map whereClauseColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_PLAN_TEXT]
		whereClauseColumnNameAndValue.put("PLAN_ID", planId);
		whereClauseColumnNameAndValue.put("PLAN_UPDT_NO", planUpdateNumber);

		return updateHtReferenceTextObjectId(null, referenceId, textType,
				action, updateUserId, "SFFND_HTREF_PLAN_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}
    
    /**
     * Removes plan hypertext rows matching all four keys. The returned count is 0 when nothing
     * matches.
     */
    public int deleteHtReferenceText(
			final String planId, final Number planUpdateNumber,
			final String urlSuffix, final String objectId) {

		StringBuffer delete = new StringBuffer()
	    .append("DELETE FROM SFFND_HTREF_PLAN_TEXT ")
	     .append("  WHERE \t")
	     .append("PLAN_ID")
	     .append("  = ? ")
	     .append("  AND \t\t")
	     .append("PLAN_UPDT_NO")
	     .append("  = ? ")
	     .append("  AND \t\t")
	     .append("URL_SUFFIX")
	     .append(" = ? ")
	     .append("  AND \t\t")
	     .append("OBJECT_ID")
	     .append(" = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(planUpdateNumber);
		params.addParameter(urlSuffix);
		params.addParameter(objectId);

		return delete(delete.toString(), params);
	} 
    
    /**
     * The order-level form of the duplicate-slide lookup. It has no update-number column, so it
     * takes one bind fewer than the plan form.
     */
    @Override
    public List selectHtReferenceTextForDuplicateSlide(
			final String orderId, final String textType,
			final String referenceIdExpression, final String urlSuffix) {

		 StringBuffer select = new StringBuffer()
		    .append("SELECT ")
		    .append("  OBJECT_ID, URL_PREFIX, URL_PARAMS ")
	        .append("  FROM SFFND_HTREF_ORDER_TEXT ")
	        .append("  WHERE REF_ID LIKE ? ")
	        .append("  AND ")
	        .append("ORDER_ID")
	        .append("  = ? ")
	        .append("  AND ")
	        .append("URL_SUFFIX")
	        .append(" = ? ")
	        .append("  AND ")
	        .append("TEXT_TYPE")
	        .append(" = ? ")
	        .append("  AND OBJECT_TYPE IN (?, ?) ");

		 ParameterHolder params = new ParameterHolder();
		 // The order is REF_ID pattern, ORDER_ID, URL_SUFFIX, TEXT_TYPE, then the two object
		 // types.
		 params.addParameter(referenceIdExpression);
		 params.addParameter(orderId);
		 params.addParameter(urlSuffix);
		 params.addParameter(textType);
		 params.addParameter("SLIDE");
		 params.addParameter("CADDRAWING");

		 return queryForList(select.toString(), params);
	}
    
    @Override
    public List selectOrderText(final String orderId, final String textType) {

		 StringBuffer select = new StringBuffer()
	    	.append(" SELECT ")
	    	.append("    TEXT ")
	    	.append(" FROM  ")
	    	.append("    SFWID_ORDER_TEXT ")
	    	.append(" WHERE  ")
	    	.append("    ORDER_ID = ? ")
	    	.append(" AND  ")
	    	.append("    TEXT_TYPE = ? ");

		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(orderId);
		 params.addParameter(textType);

		 return queryForList(select.toString(), params);
	}

    /**
     * Here the WHERE map carries only ORDER_ID, so no operation or step narrows the update of
     * SFFND_HTREF_ORDER_TEXT.
     */
    @Override
    public int updateWidOperationHtReferenceText(
			final String urlPrefix, final String urlParams,
			final String referenceId, final String orderId,
			final String textType, final String action,
			final String updateUserId) {

		// Defining the two maps necessary to be passed to the impl
		final Map updateColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_ORDER_TEXT]
		updateColumnNameAndValue.put("URL_PREFIX", urlPrefix);
		updateColumnNameAndValue.put("URL_PARAMS", urlParams);
		updateColumnNameAndValue.put("URL_SUFFIX", "N/A");

		final Map whereClauseColumnNameAndValue = new HashMap();

		// Defining the various column-name and column-value for the table
		// [SFFND_HTREF_ORDER_TEXT]
		whereClauseColumnNameAndValue.put("ORDER_ID", orderId);

		return updateHtReferenceTextObjectId(null, referenceId, textType,
				action, updateUserId, "SFFND_HTREF_ORDER_TEXT", true,
				updateColumnNameAndValue, whereClauseColumnNameAndValue);
	}
    
    /**
     * Deletes order hypertext rows matching order, suffix and object id, and returns the affected
     * row count.
     */
    public int deleteHtReferenceText(
			final String orderId, final String urlSuffix,
			final String objectId) {

		 StringBuffer delete = new StringBuffer()
	    	.append(" DELETE FROM SFFND_HTREF_ORDER_TEXT ")
	    	.append(" WHERE \t\t")
	    	.append("ORDER_ID")
	    	.append("\t= ? ")
	    	.append(" AND  \t\t\t")
	    	.append("URL_SUFFIX")
	    	.append("    = ? ")
	    	.append(" AND  \t\t\t")
	    	.append("OBJECT_ID")
	    	.append(" = ? ");

		 ParameterHolder params = new ParameterHolder();
		 params.addParameter(orderId);
		 params.addParameter(urlSuffix);
		 params.addParameter(objectId);

		 return delete(delete.toString(), params);
	}
    
    
    /**
     * Returns true when a tool row on this plan step and REF_ID has no SFFND_TOOL row with the
     * same TOOL_NO and TOOL_CHG. The constant "X" fills the SELECT-list placeholders, because the
     * query only tests whether a row exists.
     */
    @Override
    public boolean selectPlanUnaccessibleTools(final String planId, 
    		final Number operationKey, final Number stepKey, 
    		final Number stepUpdateNumber, 
    		final String referenceId) {
    	
    	// Sub-query matching a referenced tool against SFFND_TOOL
    	final String subQueryForAccessibility = 
    		"SELECT ? FROM SFFND_TOOL B " +
    		"       \t   WHERE A.TOOL_NO = B.TOOL_NO AND " +
            "        \t\t\t A.TOOL_CHG = B.TOOL_CHG ";
         
         boolean unaccessibleTools = false;
         
         // There are three SELECT-list placeholders: the outer one, the EXISTS one and the
         // subquery one. The subquery one comes last in the text, so its "X" is bound last.
         StringBuffer select = new StringBuffer()
             .append("SELECT ? ")
             .append(getDualTable())
             .append("WHERE EXISTS ( ")
             .append("    SELECT ")
             .append("        ? ")
             .append("    FROM ")
             .append("        SFPL_STEP_TOOL A ")
             .append("    WHERE ")
             .append("        PLAN_ID = ? AND ")
             .append("        OPER_KEY = ? AND ")
             .append("        STEP_KEY = ? AND ")
             .append("        STEP_UPDT_NO = ? AND ")
             .append("        REF_ID = ? AND ")
             .append("        NOT EXISTS (" + subQueryForAccessibility + ")) ");
         
         ParameterHolder params = new ParameterHolder();
         // For parameter 1 for the selectClause
         params.addParameter("X");
         params.addParameter("X");
         params.addParameter(planId);
         params.addParameter(operationKey);
         params.addParameter(stepKey);
         params.addParameter(stepUpdateNumber);
         params.addParameter(referenceId);
         // For parameter 2 for the not-exists-clause (sub-query) 
         params.addParameter("X");
         
         List accessibleToolsList = queryForList(select.toString(), params);
         
         // The outer query yields at most one row, from the dual table, so any non-empty result
         // means a missing tool.
         if (accessibleToolsList.size() > 0) {
         	unaccessibleTools = true;
         }

         return unaccessibleTools;
    }
    
    /**
     * Same thing as selectPlanUnaccessibleTools, but uses SFPL_STEP_ITEMS 
     * instead of SFPL_STEP_TOOL and checks against items instead of tools
     */
    @Override
    public boolean selectPlanUnaccessibleParts(final String planId, 
    		final Number operationKey, final Number stepKey, 
    		final Number stepUpdateNumber, 
    		final String referenceId) {
       
         boolean unaccessibleTools = false;
         
         StringBuffer select = new StringBuffer()
             .append("SELECT ? ")
             .append(getDualTable())
             .append("WHERE EXISTS ( ")
             .append("    SELECT ")
             .append("        ? ")
             .append("    FROM ")
             .append("        SFPL_STEP_ITEMS ")
             .append("    WHERE ")
             .append("        PLAN_ID = ? AND ")
             .append("        OPER_KEY = ? AND ")
             .append("        STEP_KEY = ? AND ")
             .append("        STEP_UPDT_NO = ? AND ")
             .append("        REF_ID = ? AND ")
             .append("        (ITEM_ID) NOT IN ")
             .append("        (SELECT ITEM_ID FROM SFPL_ITEM_DESC_MASTER_ALL)) ");
         
         // Only two "X" binds are needed here, because the NOT IN subquery selects a column, not a
         // placeholder.
         ParameterHolder params = new ParameterHolder();
         // For parameter 1 for the selectClause
         params.addParameter("X");
         params.addParameter("X");
         params.addParameter(planId);
         params.addParameter(operationKey);
         params.addParameter(stepKey);
         params.addParameter(stepUpdateNumber);
         params.addParameter(referenceId);
         
         List accessibleToolsList = queryForList(select.toString(), params);
         
         if (accessibleToolsList.size() > 0) {
         	unaccessibleTools = true;
         }

         return unaccessibleTools;
    }
    
	/**
	 * Checks whether any tool in the tool REFS of an order operation step
	 * is missing from SFFND_TOOL.
	 *
	 * @return true if at least one referenced tool is not found
	 */
	@Override
	public boolean selectOrderUnaccessibleTools(
			final String orderId, final Number operationKey,
			final Number stepKey, final String referenceId) {

		final String subQueryForAccessibility = "SELECT ? FROM SFFND_TOOL B " +
				"     \t  WHERE A.TOOL_NO = B.TOOL_NO AND " +
	            "           \tA.TOOL_CHG = B.TOOL_CHG ";

		boolean unaccessibleTools = false;

		 StringBuffer select = new StringBuffer()
	    	.append("SELECT ? ")
	    	.append(getDualTable())
	    	.append("WHERE EXISTS ( ")
	    	.append("    SELECT ")
	    	.append("        ? ")
	    	.append("    FROM ")
	    	.append("        SFWID_OPER_TOOL A ")
	    	.append("    WHERE ")
	    	.append("        ORDER_ID = ? AND ")
	    	.append("        OPER_KEY = ? AND ")
	    	.append("        STEP_KEY = ? AND ")
	    	.append("        REF_ID = ? AND ")
	    	.append("    NOT EXISTS ")
	    	.append("    \t(" + subQueryForAccessibility + ")) ");


		 ParameterHolder params = new ParameterHolder();
		 // For parameter1 for selectClause
		 params.addParameter("X");
		 params.addParameter("X");
		 params.addParameter(orderId);
		 params.addParameter(operationKey);
		 params.addParameter(stepKey);
		 params.addParameter(referenceId);
		 // For parameter 2 for the not-exists-clause (sub-query)
		 params.addParameter("X");

		 final List accessibleToolsList = queryForList(select.toString(), params);
		 if (accessibleToolsList.size() > 0) {
		    	unaccessibleTools = true;
		 }

		return unaccessibleTools;
}
}
