package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import java.util.List;

import org.apache.commons.lang.StringUtils;

// Query methods that look up reference ids for step, operation and order text, along with
// order text and lot/serial lookups.
public abstract class HtReferenceTextDaoImpl extends JdbcDaoSupport implements IHtReferenceTextDao {
	/**
	 * Buyoff REF_IDs for one plan step revision that are referenced by step text in the given
	 * block.
	 */
	public List selectAllStepTextReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_BUYOFF A, ")
			.append( "    SFFND_HTREF_STEP_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		// Binds follow placeholder order: four A filters, then B.BLOCK_ID.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);
	}


	/**
	 * Same as selectAllStepTextReferenceIds, but reads data collection rows.
	 */
	public List selectAllStepTextDataCollectionReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_DAT_COL A, ")
			.append( "    SFFND_HTREF_STEP_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);
	}

	/**
	 * Maps a component name to its step table, with spaces on both sides. Matching uses
	 * SoluminaUtils.stringEquals against the exact literals, including the mixed-case "Buyoff",
	 * "Data Collection" and "Illustration". Any other value returns null.
	 */
	private String getTableForRefCheck (String component){
		String res = null;
		if (SoluminaUtils.stringEquals(component, "TOOL")) {
			res = " SFPL_STEP_TOOL ";
		}
		else if (SoluminaUtils.stringEquals(component, "PART")) {
			res = " SFPL_STEP_ITEMS ";
		}
		else if (SoluminaUtils.stringEquals(component, "Buyoff")) {
			res = " SFPL_STEP_BUYOFF ";
		}
		else if (SoluminaUtils.stringEquals(component, "Data Collection")) {
			res = " SFPL_STEP_DAT_COL ";
		}
		else if (SoluminaUtils.stringEquals(component, "Illustration")) {
			res = " SFPL_STEP_MM_OBJECTS ";
		}
		return res;
	}
	/**
	 * Returns REF_IDs from the step table chosen by component, restricted to the given plan step
	 * revision, that are linked by OBJECT_ID to step text in the given block.
	 */
	@Override
	public List selectAllStepTextComponentReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String blockId, String component) {
        
		// The alias and trailing comma are added here because the FROM clause continues with the
		// text table B.
		String mainTable = getTableForRefCheck(component) + " A, "; 
		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( mainTable )
			.append( "    SFFND_HTREF_STEP_TEXT B ")
		.append( " WHERE     ")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND   ")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND   ")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND   ")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND   ")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND   ")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND   ")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND   ")
			.append( "    A.STEP_UPDT_NO = B.STEP_UPDT_NO ")
			.append( " AND   ")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND   ")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(blockId);
		
		List planRefIdList = queryForList(select.toString(),params);
		// Only PART and TOOL run a second query, against SFPL_STEP_BOM_LINES. The other components
		// return just the first result.
		if (SoluminaUtils.stringEquals(component, "PART")) {
			// The rewrite depends on getTableForRefCheck padding table names with a space on each
			// side, so only the FROM entry " SFPL_STEP_ITEMS " is swapped for the BOM lines table.
			// The WHERE clause is kept unchanged.
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_ITEMS ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			// The same holder is reused, so the five step binds keep their positions. The
			// component is added last because the COMPONENT_TYPE placeholder was appended at the
			// very end of the SQL.
			params.addParameter(component);
			// Rows from the BOM lines query are appended to the first list without removing
			// duplicates, so the same REF_ID can appear twice.
			planRefIdList.addAll(queryForList(select.toString(),params));
		}
		else if (SoluminaUtils.stringEquals(component, "TOOL")) {
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_TOOL ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			params.addParameter(component);
			planRefIdList.addAll(queryForList(select.toString(),params));
		}

		return planRefIdList;
	}
	
	/**
	 * Operation text is joined on plan and operation only. The step key and step revision filter
	 * table A, while OPER_UPDT_NO and TEXT_TYPE filter B.
	 */
	@Override
	public List selectAllOperTextComponentReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId, String textType, String component) {

		String mainTable = getTableForRefCheck(component) + " A, ";
		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( mainTable)
			.append( "    SFFND_HTREF_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    B.OPER_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ")
			.append( " AND   ")
			.append( "    B.TEXT_TYPE = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		// Binds to B.OPER_UPDT_NO, the fifth placeholder, so it must come after the four A
		// filters.
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);
		params.addParameter(textType);
		
		List planRefIdList = queryForList(select.toString(),params);

		if (SoluminaUtils.stringEquals(component, "PART")) {
			// Same rewrite as in the step variant. It relies on the spaced table name from
			// getTableForRefCheck and runs after the first query has already used the holder.
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_ITEMS ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			// Added after the seven operation binds to match the trailing COMPONENT_TYPE
			// placeholder.
			params.addParameter(component);
			planRefIdList.addAll(queryForList(select.toString(),params));

		}
		else if (SoluminaUtils.stringEquals(component, "TOOL")) {
			select = new StringBuffer(StringUtils.replace(select.toString(), " SFPL_STEP_TOOL ", " SFPL_STEP_BOM_LINES "));
			select.append(" AND A.COMPONENT_TYPE = ? ");
			params.addParameter(component);
			planRefIdList.addAll(queryForList(select.toString(),params));

		}
		return planRefIdList;
	}
	
	/**
	 * Buyoff REF_IDs for one plan step that are referenced by operation text in the given block
	 * and operation revision.
	 */
	public List selectAllOperationTextReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_BUYOFF A, ")
			.append( "    SFFND_HTREF_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    B.OPER_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		// Fifth placeholder, B.OPER_UPDT_NO. The order must follow the SQL.
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}


	/**
	 * Same as selectAllOperationTextReferenceIds, but reads data collection rows.
	 */
	public List selectAllOperationTextDataCollectionReferenceIds(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, Number operationUpdateNumber, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFPL_STEP_DAT_COL A, ")
			.append( "    SFFND_HTREF_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.PLAN_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.PLAN_ID = B.PLAN_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    B.OPER_UPDT_NO = ? ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(planId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(stepUpdateNumber);
		params.addParameter(operationUpdateNumber);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}//selectAllOperationTextDataCollectionReferenceIds


	@Override
	public List selectOrderText(String orderId, Number operationKey, Number stepKey, String textType, boolean extend){

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    TEXT  FROM ( ")
		.append( " SELECT ")
			.append( "    TEXT   ");
			// The inner query is wrapped as X so the outer WHERE can filter on the INSTR_TEXT
			// alias, which a WHERE at the same level cannot reference.
			if(extend){
				// The schema prefix qualifies the database function name.
				select.append("    ," + getSchemaPrefix() + "SFDB_INSTR_CLOB(TEXT,?, 1, 1) AS INSTR_TEXT");
			}
		select.append( " FROM  ")
			.append( "    SFWID_OPER_TEXT ")
		.append( " WHERE  ")
			.append( "    ORDER_ID = ? ")
			.append( " AND  ")
			.append( "    OPER_KEY = ? ")
			.append( " AND  ")
			.append( "    STEP_KEY = ? ")
			.append( " AND  ")
			.append( "    TEXT_TYPE = ? ")
			.append( ") X");

		ParameterHolder params = new ParameterHolder();
		if(extend){
			// The INSTR placeholder sits in the inner SELECT list, before every WHERE placeholder,
			// so "@UDV" must be bound first when extend is true.
			params.addParameter("@UDV");
		}
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(textType);

		if(extend){
			// Appended after ") X", so it filters the outer query. It only keeps rows where the
			// search returned a position greater than zero.
			select.append(" WHERE INSTR_TEXT > 0");
		}
		return queryForList(select.toString(),params);

	}


	/**
	 * Order-side buyoff REF_IDs referenced by work order operation text in the block. No revision
	 * number applies here; rows are keyed by order, operation and step.
	 */
	public List selectAllOrderReferenceIds(String orderId, Number operationKey, Number stepKey, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFWID_OPER_BUYOFF A, ")
			.append( "    SFFND_HTREF_WID_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.ORDER_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.ORDER_ID = B.ORDER_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}


	/**
	 * Same as selectAllOrderReferenceIds, but reads order data collection rows.
	 */
	public List selectAllOrderDataCollectionReferenceIds(String orderId, Number operationKey, Number stepKey, String blockId) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    A.REF_ID ")
		.append( " FROM ")
			.append( "    SFWID_OPER_DAT_COL A, ")
			.append( "    SFFND_HTREF_WID_OPER_TEXT B ")
		.append( " WHERE  	")
			.append( "    A.ORDER_ID = ? ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    A.ORDER_ID = B.ORDER_ID ")
			.append( " AND  	")
			.append( "    A.OPER_KEY = B.OPER_KEY ")
			.append( " AND  	")
			.append( "    A.STEP_KEY = B.STEP_KEY ")
			.append( " AND  	")
			.append( "    A.REF_ID = B.OBJECT_ID ")
			.append( " AND  	")
			.append( "    B.BLOCK_ID = ? ");

		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter(blockId);

		return queryForList(select.toString(),params);		
	}


	/**
	 * Lot and serial ids for the order step whose serial operation status is PENDING, IN QUEUE,
	 * ACTIVE or CANCEL.
	 */
	@Override
	public List selectLotSerialId(String orderId, Number operationKey, Number stepKey) {

		StringBuffer select = new StringBuffer()
		.append( " SELECT ")
			.append( "    LOT_ID, ")
			.append( "    SERIAL_ID ")
		.append( " FROM ")
			.append( "    SFWID_SERIAL_OPER ")
		.append( " WHERE  	")
			.append( "    ORDER_ID = ? ")
			.append( " AND  	")
			.append( "    OPER_KEY = ? ")
			.append( " AND  	")
			.append( "    STEP_KEY = ? ")
			.append( " AND  	")
			.append( "    SERIAL_OPER_STATUS IN (?, ?, ?, ?) ");

		// Four status literals fill the four IN placeholders. Adding or removing a status requires
		// changing both the list and the SQL.
		ParameterHolder params = new ParameterHolder();
		params.addParameter(orderId);
		params.addParameter(operationKey);
		params.addParameter(stepKey);
		params.addParameter("PENDING");
		params.addParameter("IN QUEUE");
		params.addParameter("ACTIVE");
		params.addParameter("CANCEL");

		List list = queryForList(select.toString(),params);
		
		return list;
	}

}
