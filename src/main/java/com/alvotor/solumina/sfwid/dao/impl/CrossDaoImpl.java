package com.alvotor.solumina.sfwid.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfwid.dao.ICrossDao;

import java.util.List;

/**
 * <p>
 * This DaoImpl class implements the operations specified by the {@link ICrossDao}
 * interface for the persistence store. This class represents the platform specific 
 * implementation of the data access object layer.
 * </p>
 */
public class CrossDaoImpl extends JdbcDaoSupport implements ICrossDao
{
	/** {@inheritDoc}. Refer {@link ICrossDao#selectOrderId(String)} for
     * detailed information regarding the purpose and additional details
     * about the method. 
     */
	@Override
	public List selectOrderId(String orderId) {
		// Orders on the same plan id, version, revision and alterations; the order itself comes
		// back too, since T2 may be the same row as T1.
		StringBuffer selectSql = new StringBuffer()
		.append("SELECT ")
		.append("    T2.ORDER_ID ")
		.append("FROM  ")
		.append("    SFWID_ORDER_DESC T1, ")
		.append("    SFWID_ORDER_DESC T2 ")
		.append("WHERE ")
		.append("    T1.ORDER_ID = ? AND ")
		.append("    T1.PLAN_ID IS NOT NULL AND ")
		.append("    T1.PLAN_ID = T2.PLAN_ID AND ")
		.append("    T1.PLAN_VERSION = \tT2.PLAN_VERSION AND ")
		.append("    T1.PLAN_REVISION =\tT2.PLAN_REVISION AND ")
		.append("    T1.PLAN_ALTERATIONS = T2.PLAN_ALTERATIONS AND ")
		.append("    (CASE WHEN T1.ALT_ID IS NULL THEN ? ELSE T1.ALT_ID END) =   ")
		.append("    (CASE WHEN T2.ALT_ID IS NULL THEN ? ELSE T2.ALT_ID END) ");		
		
		// Parameters are bound by position: the order id first, then the two null substitutes for
		// the two CASE expressions.
		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(orderId);		
		// Stands in for a null ALT_ID on both sides so two orders with no alteration compare
		// equal; a null would never match under "=".
		parameters.addParameter("-");
		parameters.addParameter("-");
		
		return queryForList(selectSql.toString(), parameters);
	}

}
