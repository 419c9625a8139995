/*
 * Maintains rows of SFSQA_CHARGE_CODE_DEF keyed by a numeric CHARGE_CODE, with an insert, two
 * kinds of update, a delete and an existence check. Every write records UPDT_USERID and takes
 * TIME_STAMP from the SQL text returned by getTimestampFunction() rather than from a bound value.
 * It also binds a fixed LAST_ACTION marker, INSERTED or UPDATED.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IChargeDao;

import java.util.List;

/**
 * 
 * This is the data access layer class for Charge Code related entities, and performs
 * all database calls, hiding the details of jdbc from the business code.
 * 
 */
public class ChargeDaoImpl extends JdbcDaoSupport implements IChargeDao{

	/**
	 * Removes the row for this charge code and returns the int given back by the inherited delete
	 * call.
	 */
	public int deleteChargeCode(Number chargeCode) {

		StringBuilder deleteSql = new StringBuilder();
		deleteSql.append("DELETE ")
		.append("FROM  ")
		.append("    SFSQA_CHARGE_CODE_DEF ")
		.append("WHERE ")
		.append("    CHARGE_CODE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(chargeCode);	


		return delete(deleteSql.toString(), parameters);
		
	}

	/**
	 * Changes only the obsolete flag and leaves CHARGE_CODE_DESC as stored; the four-argument
	 * overload also rewrites the description.
	 */
	public int updateChargeCode(String obsoletRecordFlag, String userName, Number chargeCode) {
		StringBuilder updateSql = new StringBuilder();
		updateSql.append("UPDATE ")
		.append("    SFSQA_CHARGE_CODE_DEF ")
		.append("SET  ")
		.append("    OBSOLETE_RECORD_FLAG = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+this.getTimestampFunction()+", ")
		.append("    LAST_ACTION = ? ")
		.append("WHERE ")
		.append("    CHARGE_CODE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(obsoletRecordFlag);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(chargeCode);

		return update(updateSql.toString(), parameters);
	}

	/**
	 * Inserts a new charge code with LAST_ACTION INSERTED. OBSOLETE_RECORD_FLAG is not in the
	 * column list, so its value is whatever the table supplies for an omitted column.
	 */
	@SuppressWarnings("unchecked")
	public void insertChargeCode(Number chargeCode, String chargeCodeDescription, String userName) {
		StringBuilder insertSql = new StringBuilder();
		insertSql.append("INSERT INTO ")
		.append("    SFSQA_CHARGE_CODE_DEF ")
		.append("    ( CHARGE_CODE, ")
		.append("    CHARGE_CODE_DESC, ")
		.append("    UPDT_USERID, ")
		.append("    TIME_STAMP, ")
		.append("    LAST_ACTION ) ")
		.append("VALUES  ")
		.append("    (?, ")
		.append("    ?, ")
		.append("    ?, ")
		.append("    " + this.getTimestampFunction() + ", ")
		.append("    ? ) ");


		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(chargeCode);
		parameters.addParameter(chargeCodeDescription);
		parameters.addParameter(userName);
		parameters.addParameter("INSERTED");

		insert(insertSql.toString(), parameters);
		
	}

	/**
	 * Rewrites the description and obsolete flag together. Values are bound in SET-clause order
	 * (description, user, UPDATED, flag) with the code last for WHERE, which differs from the
	 * argument order.
	 */
	public int updateChargeCode(String chargeCodeDescription, String userName,
			String obsoleteRecordFlag, Number chargeCode) {

		StringBuilder updateSql = new StringBuilder();
		updateSql.append("UPDATE ")
		.append("    SFSQA_CHARGE_CODE_DEF ")
		.append("SET  ")
		.append("    CHARGE_CODE_DESC = ?, ")
		.append("    UPDT_USERID = ?, ")
		.append("    TIME_STAMP = "+this.getTimestampFunction() +", ")
		.append("    LAST_ACTION = ?, ")
		.append("    OBSOLETE_RECORD_FLAG = ? ")
		.append("WHERE ")
		.append("    CHARGE_CODE = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(chargeCodeDescription);
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(chargeCode);


		return update(updateSql.toString(), parameters);
	}

	/**
	 * Tests for existence with an outer SELECT ? over the dual-table text and an EXISTS subquery.
	 * The outer select yields a row only when a matching charge code exists, so a non-empty list
	 * means true.
	 */
	@SuppressWarnings("unchecked")
	public boolean selectChargeCodeExists(Number chargeCode) {
		StringBuilder selectSql = new StringBuilder();
		// getDualTable() is placed directly between '? ' and 'WHERE ', so any FROM clause and the
		// space before WHERE must come from its text.
		selectSql.append("SELECT ")
		.append("    ? ")
		.append(this.getDualTable())
		.append("WHERE ")
		.append("    EXISTS ( ")
		.append("        SELECT ")
		.append("            ? ")
		.append("        FROM  ")
		.append("            SFSQA_CHARGE_CODE_DEF ")
		.append("        WHERE ")
		.append("            CHARGE_CODE = ? ) ");

		ParameterHolder parameters = new ParameterHolder();
		// The two X values only fill the select-list placeholders; chargeCode binds to the third
		// ?, inside the subquery.
		parameters.addParameter("X");
		parameters.addParameter("X");
		parameters.addParameter(chargeCode);

		List chargeCodeList = queryForList(selectSql.toString(), parameters);

		return !chargeCodeList.isEmpty();
	}
}
