package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.IReportDao;

import java.util.List;

import org.apache.commons.lang.math.NumberUtils;

/**
 * DAO for report queries against the order and operation tables.
 */
public class ReportDaoImpl extends JdbcDaoSupport implements IReportDao{

	/**
	 * This method retrieves the closed operations (step key -1) of the orders
	 * assigned to the given location, ordered by program, project, work center,
	 * order number and operation number.
	 * 
	 * @param locationId is the assigned location of the orders.
	 * 
	 * @return the list of matching operation records. 
	 * 
	 */
	
	public List selectReportSigmaDPDetail(String locationId){
		
		// The tables are schema-qualified with SFMFG, unlike the other queries in this package.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append(" A.PART_NO, ")
		.append(" A.PROGRAM, ")
		.append(" A.PROJECT, ")
		.append(" A.ORDER_NO, ")
		.append(" B.OPER_NO, ")
		.append("   CASE WHEN B.ASGND_CENTER_ID IS NULL THEN NULL ")
		.append("   ELSE ( SELECT WORK_CENTER FROM SFFND_WORK_CENTER_DEF S WHERE S.LOCATION_ID = B.ASGND_LOCATION_ID ")
		.append("     AND S.DEPARTMENT_ID = B.ASGND_DEPARTMENT_ID ")
		.append("     AND S.CENTER_ID = B.ASGND_CENTER_ID ) END AS ASGND_WORK_CENTER, ")
		.append(" B.ACTUAL_END_DATE, ")
		.append(" B.ORDER_ID, ")
		.append(" B.OPER_KEY, ")
		.append(" B.STEP_KEY ")
		.append(" ,A.SECURITY_GROUP ")
		.append("FROM ")
		.append(" SFMFG.SFWID_ORDER_DESC A, ")
		.append(" SFMFG.SFWID_OPER_DESC B ")
		.append("WHERE ")
		.append(" A.ORDER_ID = B.ORDER_ID ")
		.append("AND ")
		.append(" B.OPER_STATUS = ? ")
		.append("AND ")
		.append(" B.STEP_KEY = ? ")
		.append("AND ")
		.append(" A.ASGND_LOCATION_ID = ? ")
		.append("ORDER BY ")
		.append(" A.PROGRAM, ")
		.append(" A.PROJECT, ")
		.append(" ASGND_WORK_CENTER, ")
		.append(" A.ORDER_NO, ")
		.append(" B.OPER_NO ");
		
		// Bind order: operation status "CLOSE", step key -1, then the location ID, matching the
		// WHERE clause.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter("CLOSE");
		// Step key -1 picks the operation-level row rather than a step row.
		parameters.addParameter(NumberUtils.INTEGER_MINUS_ONE);
		parameters.addParameter(locationId);
		return queryForList(selectSql.toString(), parameters);
	}
	
}
