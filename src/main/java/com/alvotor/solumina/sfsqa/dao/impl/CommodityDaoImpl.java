/*
 * Inserts, updates and deletes rows of SFSQA_COMMODITY_DEF keyed by the string COMMODITY_CODE.
 * Each operation is one parameterized statement passed to the inherited insert, update or delete.
 * Writes record the user, a timestamp from the SQL text of getTimestampFunction(), and a
 * LAST_ACTION marker.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ICommodityDao;

/**
 * 
 * This is the data access layer class for Commodity related entities, and performs
 * all database calls, hiding the details of jdbc from the business code.
 * 
 */

public class CommodityDaoImpl extends JdbcDaoSupport implements ICommodityDao{

	/**
	 * New rows get LAST_ACTION INSERTED. No obsolete flag is written, unlike the contact type
	 * insert.
	 */
	public void insertCommodity(String commodityCode, String commodityDescription, String userName) {
		StringBuffer insertSql = new StringBuffer();
		insertSql.append(" INSERT INTO SFSQA_COMMODITY_DEF ( ")
		.append("    COMMODITY_CODE, ")
		.append("    COMMODITY_DESC, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION ) ")
		.append(" VALUES ( ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append(this.getTimestampFunction() + ", ")
		.append("    ? ) ");

		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter(commodityCode);
		parameterHolder.addParameter(commodityDescription);
		parameterHolder.addParameter(userName);
		parameterHolder.addParameter("INSERTED");
		insert(insertSql.toString(), parameterHolder);
		
	}

	/**
	 * Updates only the description of an existing code and binds UPDATED as LAST_ACTION. The code
	 * is bound last because it fills the WHERE clause, matching the argument order.
	 */
	public int updateCommodity(String commodityDescription, 
			String userName, String commodityCode) {

		StringBuffer updateSql = new StringBuffer();
		updateSql.append(" UPDATE ")
		.append("    SFSQA_COMMODITY_DEF ")
		.append(" SET ")
		.append("    COMMODITY_DESC = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = " + this.getTimestampFunction() + ", ")
		.append("    LAST_ACTION = ? ")
		.append(" WHERE ")
		.append("    COMMODITY_CODE = ? ");

		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter(commodityDescription);
		parameterHolder.addParameter(userName);
		parameterHolder.addParameter("UPDATED");
		parameterHolder.addParameter(commodityCode);

		return update(updateSql.toString(), parameterHolder);
		
	}

	/**
	 * Deletes by code and returns the int given back by the inherited delete call.
	 */
	public int deleteCommodity(String commodityCode) {
		StringBuffer deleteSql = new StringBuffer();
		deleteSql.append(" DELETE FROM ")
		.append("    SFSQA_COMMODITY_DEF ")
		.append(" WHERE ")
		.append("    COMMODITY_CODE = ? ");

		ParameterHolder parameterHolder = new ParameterHolder();
		parameterHolder.addParameter(commodityCode);

		
		return delete(deleteSql.toString(), parameterHolder);
	}
}
