/*
 * Looks up a database account's numeric id on Oracle by querying DBA_USERS for the given username,
 * reading USER_ID through the inherited queryForInt and returning it as a Number.
 */
package com.alvotor.solumina.sffnd.dao.impl;

import com.alvotor.common.sql.ParameterHolder;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class OracleUserDaoImpl extends UserDaoImpl {
	private Log logger = LogFactory.getLog( getClass() );
	
	@Override
	public Number selectUserIdFromName(String userid) {
        // The username is bound to the placeholder rather than pasted into the SQL, and is matched
        // exactly.
        StringBuffer select = new StringBuffer()
        .append("SELECT ")
        .append("    USER_ID ")
        .append("FROM ")
        .append("    DBA_USERS ")
        .append("WHERE ")
        .append("    USERNAME = ?");

        ParameterHolder params = new ParameterHolder();
        params.addParameter(userid);
        
        int id = this.queryForInt(select.toString(), params);
        logger.debug("UserDaoImpl[isDatabaseUser]: selectSQL = " + select.toString());

        // The int is boxed as an Integer to fit the Number return type.
        return new Integer(id);
    }
}
