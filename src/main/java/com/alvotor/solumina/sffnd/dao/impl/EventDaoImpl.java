/*
 * Reads order and plan data with single-row SQL lookups through the inherited JDBC support. One
 * lookup takes an order's quantities, flags and status, one takes a plan view row keyed by id,
 * version, revision and alteration, and one takes an order's instruction type. Each method builds
 * its SQL, binds its arguments in placeholder order and returns what the inherited query helper
 * gives back. No state is kept between calls.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IEventDao;

import java.util.List;
import java.util.Map;

import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class EventDaoImpl extends JdbcDaoSupport implements IEventDao {

	
	/* (non-Javadoc)
	 * @see com.alvotor.solumina.sffnd.dao.IEventDao#selectFaiOperationRequiredFlag(java.lang.String)
	 */
	@Override
	public Map<String,Object> selectFaiOperationRequiredFlag(String orderId)
	{
		// The query reads a single SFWID_ORDER_DESC row by order id and selects seven columns:
		// quantities, serial, number, status, sequence and overlap values.
		StringBuilder selectSql = new StringBuilder()
			.append("SELECT ")
			.append("   ORDER_QTY, ")
			.append("   ORDER_SCRAP_QTY, ")
			.append("   SERIAL_FLAG, ")
			.append("   ORDER_NO, ")
			.append("   ORDER_STATUS, ")
			.append("   DISPLAY_SEQUENCE, ")
			.append("   OPERATION_OVERLAP_FLAG ")
			.append("FROM  ")
			.append("    SFWID_ORDER_DESC ")
			.append("WHERE ")
			.append("    ORDER_ID = ? "); 
		
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);

		// The helper's result is taken as a list of rows, so the row count can be checked here
		// rather than being left to the helper.
		@SuppressWarnings("unchecked")
		List<Map<String,Object>> list = queryForListFromCache(selectSql.toString(), parameters);
		// With no row, Spring's EmptyResultDataAccessException reports that one row was expected.
		// With two or more rows, for example two orders sharing an id,
		// IncorrectResultSizeDataAccessException is thrown with the same expected size of 1.
		if (list.size() == 0) {
			throw new EmptyResultDataAccessException(1);
		} else if (list.size() > 1) { 
			throw new IncorrectResultSizeDataAccessException(1);
		}
		// Only the one-row case reaches this line, so index 0 is that row.
		return list.get(0);
	}

	@SuppressWarnings("rawtypes")
	@Override
	public Map selectPlan(
					String planId, Number planVersion, Number planRevision, Number planAlteration)
	{
		StringBuffer selectSql = new StringBuffer()
			.append("SELECT ")
			.append("    PART_NO, ")
			.append("    PART_CHG, ")
			.append("    PLAN_NO, ")
			.append("    PLAN_UPDT_NO, ")
			.append("    PLAN_TYPE, ")
			.append("    ITEM_TYPE, ")
			.append("    ITEM_SUBTYPE, ")
			.append("    PLAN_TITLE, ")
			.append("    PROGRAM, ")
			.append("    SERIAL_FLAG, ")
			.append("    LOT_FLAG, ")
			.append("    MFG_BOM_CHG, ")
			.append("    BOM_NO, ")
			.append("    DISPLAY_SEQUENCE, ")
			.append("    WORK_FLOW, ")
			.append("    OPERATION_OVERLAP_FLAG, ")
			.append("    EXPLICIT_BOM_LINK_FLAG, ")
			.append("    ITEM_ID, ")
			.append("    BOM_ID, ")
			.append("    PPV_REQ_FLAG, ")
			.append("    PPV_QTY, ")
			.append("    PPV_TYPE, ")
			.append("    DOC_TYPE, ")
			.append("    REV_STATUS ")
			.append("FROM  ")
			.append("    SFPL_PLAN_V ")
			.append("WHERE ")
			.append("    PLAN_ID = ? AND ")
			.append("    PLAN_VERSION = ? AND ")
			.append("    PLAN_REVISION = ? AND ")
			.append("    PLAN_ALTERATIONS = ? ");
		
		// Arguments bind in placeholder order: id, version, revision, then alteration. The
		// alteration value binds to the PLAN_ALTERATIONS column.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(planId);
		parameters.addParameter(planVersion);
		parameters.addParameter(planRevision);
		parameters.addParameter(planAlteration);
		
		// Unlike the order lookup, any handling of zero or several rows is left to the inherited
		// queryForMap.
		return queryForMap(selectSql.toString(), parameters);
	}

	
	@Override
	public String selectOrderInstructionType(String orderId) {
		
		// DISTINCT merges repeated INSTRUCTIONS_TYPE values for the order into one row, so a
		// single string can be read back.
		StringBuilder selectSql = new StringBuilder()
		.append("SELECT DISTINCT ")
		.append("    INSTRUCTIONS_TYPE ")
		.append("FROM ")
		.append("    SFWID_ORDER_DESC ")
		.append("WHERE ")
		.append("  ORDER_ID = ? ");


ParameterHolder params = new ParameterHolder();
params.addParameter(orderId);
return queryForString(selectSql.toString(), params);
	
	}
}
