/*
 * Checks and maintains privilege aliases: one method reports whether a proposed alias is free,
 * meaning no row in SFCORE_PRIVS has it as its PRIV, and two others add or remove a PRIV and
 * PRIV_ALIAS pair in SFCORE_APPLICATION_ACCESS_CTRL. The methods share no state, and the insert
 * does not run the check itself.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sffnd.dao.IPrivAliasDao;

import java.util.List;

public class PrivAliasDaoImpl extends JdbcDaoSupport implements IPrivAliasDao {

	// An alias name is valid only if no existing privilege already uses it
	@SuppressWarnings("rawtypes")
	@Override
	public boolean isValidPrivAliasName(String privAlias) {
		// Selects only a bound constant, because just the presence of a matching row matters; an
		// empty list makes the method return true.
		String selectSql = " SELECT ? "
						 + "   FROM SFCORE_PRIVS A "
						 + "WHERE A.PRIV = ? ";
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter ("X");
		params.addParameter(privAlias);
		
		List list = queryForList(selectSql, params);
		
		return list.size() == 0;
	}


	@Override
	public void insertPrivAlias(String privilege, String privAlias) {
		String insertSql = " INSERT INTO SFCORE_APPLICATION_ACCESS_CTRL "
						 + " (PRIV, PRIV_ALIAS, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
						 + " VALUES "
						 + " (?, ?, ?, " + getTimestampFunction() + ", ?) ";
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(privilege);
		params.addParameter(privAlias);
		// The acting user comes from the security context, not from an argument.
		params.addParameter(ContextUtil.getUsername());
		params.addParameter("INSERTED");
		
		this.insert(insertSql, params);
	}


	@Override
	public void deletePrivAlias(String privilege, String privAlias) {
		String deleteSql = " DELETE FROM SFCORE_APPLICATION_ACCESS_CTRL "
						 + "WHERE PRIV = ? AND PRIV_ALIAS = ? ";
		
		ParameterHolder params = new ParameterHolder();
		params.addParameter(privilege);
		params.addParameter(privAlias);
		
		this.delete(deleteSql, params);
	}

}
