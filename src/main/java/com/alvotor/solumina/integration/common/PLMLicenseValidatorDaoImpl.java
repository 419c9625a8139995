/*
 * Database access for license checks. getDecryptedAuthorizationDetails selects a schema-qualified
 * decrypt function from the dual table. validatePLMLicense calls a stored procedure with two
 * string inputs and returns its VARCHAR output parameter.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.sql.ParameterHolder;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.CallableStatementCallback;

public class PLMLicenseValidatorDaoImpl extends JdbcDaoSupport implements IPLMLicenseValidatorDao {

	@Override
	public String getDecryptedAuthorizationDetails(String authorizationDetails) {

		StringBuilder selectSql = new StringBuilder().append("SELECT ")
		 	.append( getSchemaPrefix() + "SFCORE_DECRYPT_STRING(?) ")
		 	.append(getDualTable());

		ParameterHolder parameters = new ParameterHolder();
		parameters.addParameter(authorizationDetails);

		return queryForString(selectSql.toString(), parameters);
	}

	@Override
	public String  validatePLMLicense(final String logicalId, final String authorizationId) {
		
		return (String)getJdbcTemplate().execute("{call " + getSchemaPrefix() +
				"SFCORE_VALIDATE_PLM_REQUEST(?,?,?)}", new CallableStatementCallback() {
			public Object doInCallableStatement(CallableStatement cs) throws SQLException,
					DataAccessException {

				// The procedure takes the authorization id first and the logical id second, the
				// reverse of this method's argument order.
				cs.setString(1, authorizationId);
				cs.setString(2, logicalId);
				cs.registerOutParameter(3, Types.VARCHAR);
				cs.execute();
				String authId = cs.getString(3);
				return authId;
			}
		});

	}

}
