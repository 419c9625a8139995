/*
 * Updates the SFSQA_SUPPLIER rows keyed by SUPPLIER_CODE, setting the rating time frame and the
 * audit columns.
 */
package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.ISupplyDao;

public class SupplyDaoImpl extends JdbcDaoSupport implements ISupplyDao {

	@Override
	public int updateSupplier(String userName, Number supplierRatingTimeFrame, String supplierCode) {

		StringBuffer updateSql = new StringBuffer()
				.append("UPDATE ")
				.append("    SFSQA_SUPPLIER ")
				.append("SET ")
				.append("    UPDT_USERID = ?, ")
				.append("    TIME_STAMP = ")
				.append(getTimestampFunction() + ", ")
				.append("    LAST_ACTION = ?, ")
				.append("    RATING_TIMEFRAME = ? ")
				.append("WHERE ")
				.append("    SUPPLIER_CODE = ? ");

		ParameterHolder parameters = new ParameterHolder();

		// The user id comes from the caller rather than from the security context. Values are
		// bound in this order: user, action, time frame, then the key, matching the ? marks around
		// TIME_STAMP's function text.
		parameters.addParameter(userName);
		parameters.addParameter("UPDATED");
		parameters.addParameter(supplierRatingTimeFrame);
		parameters.addParameter(supplierCode);

		return update(updateSql.toString(), parameters);

	}
}
