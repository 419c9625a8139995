/*
 * Maintains rows of SFSQA_SUPPLIER_CATEGORY_DEF through JdbcDaoSupport with an insert, an update,
 * a hard delete, a soft delete that sets the obsolete flag, and a case-insensitive existence
 * check. Every write stamps UPDT_USERID with the current context user, TIME_STAMP with the SQL
 * text from getTimestampFunction, and LAST_ACTION with INSERTED or UPDATED. Each statement binds
 * by ? position, so the order of the addParameter calls must follow the order of the ? marks in
 * its SQL.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ISupplierCategoryDao;

import java.util.List;

import org.apache.commons.lang.StringUtils;

public class SupplierCategoryDaoImpl extends JdbcDaoSupport implements ISupplierCategoryDao {
	@Override
	public void insertSupplierCategory(String supplierCategory, String supplierCategoryDesc) {
		// @formatter:off
		StringBuffer insertSql =
		    new StringBuffer()
		        .append("INSERT INTO SFSQA_SUPPLIER_CATEGORY_DEF (")
		        .append("    SUPPLIER_CATEGORY, ")
		        .append("    SUPPLIER_CATEGORY_DESC, ")
		        .append("    OBSOLETE_RECORD_FLAG, ")
		        .append("    UPDT_USERID, ")
		        .append("    TIME_STAMP, ")
		        .append("    LAST_ACTION) ")
		        .append("VALUES ( ")
		        .append("    ?, ")
		        .append("    ?, ")
		        .append("    ?, ")
		        .append("    ?, ")
		        .append(getTimestampFunction() + ", ")
		        .append("    ?) ");
		// @formatter:on
		ParameterHolder parameters = new ParameterHolder();

		// TIME_STAMP is filled by the function text spliced into the SQL, not by a ? mark, so five
		// values fill the five ? marks in order: category, description, obsolete flag, user,
		// action.
		parameters.addParameter(supplierCategory);
		parameters.addParameter(supplierCategoryDesc);
		// A new category always starts as not obsolete ('N'); only UpdateSuppCategoryObsoleteFlag
		// sets it to 'Y' later.
		parameters.addParameter("N");
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("INSERTED");

		insert(insertSql.toString(), parameters);
	}

	@Override
	public int updateSupplierCategory(String supplierCategory, String supplierCategoryDesc,
	    String obsoleteRecordFlag) {
		// @formatter:off
		StringBuffer updateSql = 
		    new StringBuffer()
		        .append("UPDATE ")
		        .append("    SFSQA_SUPPLIER_CATEGORY_DEF ")
		        .append("SET ")
		        .append("    SUPPLIER_CATEGORY_DESC = ?, ")
		        .append("    OBSOLETE_RECORD_FLAG = ?, ")
		        .append("    UPDT_USERID = ?, ")
		        .append("    TIME_STAMP = ")
		        .append(getTimestampFunction() + ", ")
		        .append("    LAST_ACTION = ? ")
		        .append("WHERE ")
		        .append("    SUPPLIER_CATEGORY = ? ");
		// @formatter:on

		ParameterHolder parameters = new ParameterHolder();
		// Values are bound in SET-clause order and then the WHERE key; the category serves only as
		// the key, so this method cannot rename a category.
		parameters.addParameter(supplierCategoryDesc);
		parameters.addParameter(obsoleteRecordFlag);
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(supplierCategory);

		// The int from update is returned to the caller unchanged.
		return update(updateSql.toString(), parameters);

	}

	@Override
	public int DeleteSupplierCategory(String supplierCategory) {

		// Removes the row outright, whereas UpdateSuppCategoryObsoleteFlag keeps the row and marks
		// it obsolete.
		StringBuffer deleteSql = new StringBuffer().append("DELETE FROM ")
		        .append("    SFSQA_SUPPLIER_CATEGORY_DEF ").append("WHERE ")
		        .append("    SUPPLIER_CATEGORY = ? ");

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(supplierCategory);

		return delete(deleteSql.toString(), parameters);

	}

	@Override
	public int UpdateSuppCategoryObsoleteFlag(String supplierCategory) {
		// @formatter:off
		StringBuffer updateSql =
		        new StringBuffer()
		        .append("UPDATE ")
		        .append("    SFSQA_SUPPLIER_CATEGORY_DEF ")
		        .append("SET ")
		        .append("    OBSOLETE_RECORD_FLAG = ?, ")
		        .append("    UPDT_USERID = ?, ")
		        .append("    TIME_STAMP = ")
		        .append(getTimestampFunction() + ", ")
		        .append("    LAST_ACTION = ? ")
		        .append("WHERE ")
		        .append("    SUPPLIER_CATEGORY = ? ");
		// @formatter:on

		ParameterHolder parameters = new ParameterHolder();
		// This is a soft delete: it sets the flag to 'Y' and records the user and the UPDATED
		// action, and it leaves the description unchanged.
		parameters.addParameter("Y");
		parameters.addParameter(ContextUtil.getUsername());
		parameters.addParameter("UPDATED");
		parameters.addParameter(supplierCategory);

		return update(updateSql.toString(), parameters);

	}
	
	@Override
	public boolean selectSupplierCategoryExists(String supplierCategory) {
		boolean supplierCategoryExists = false;

		// @formatter:off
		StringBuffer selectSql =
		    new StringBuffer()
		        .append("SELECT ")
		        .append("  SUPPLIER_CATEGORY   ")
		        .append("FROM ")
		        .append("    SFSQA_SUPPLIER_CATEGORY_DEF ")
		        .append("WHERE ")
		        .append("    UPPER(SUPPLIER_CATEGORY) = ? ");
		// @formatter:on

		ParameterHolder parameters = new ParameterHolder();

		// Both sides are upper-cased, so 'abc' finds a stored 'ABC', while the update and delete
		// methods match SUPPLIER_CATEGORY exactly. A null input stays null, and since = NULL is
		// never true in SQL, it finds no row.
		parameters.addParameter(StringUtils.upperCase(supplierCategory));

		@SuppressWarnings("rawtypes")
		List list = queryForList(selectSql.toString(), parameters);

		// Any returned row counts, and obsolete rows are not filtered out, so a category flagged
		// 'Y' still reports true.
		if (list.size() > 0)
			supplierCategoryExists = true;

		return supplierCategoryExists;
	}
}
