package com.alvotor.common.sql.security;

import com.alvotor.common.security.context.ContextUtil;

import java.sql.Connection;
import java.sql.SQLClientInfoException;
import java.sql.SQLException;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.datasource.DelegatingDataSource;

/**
 * Data source that names the application user to the database: each connection it hands out
 * carries the name of the user signed in on the current thread as its client identifier
 * (client info "OCSID.CLIENTID", which Oracle shows as CLIENT_IDENTIFIER), so that the
 * database's row level security policies and audit apply to that user. The identifier is
 * cleared when nobody is signed in. A driver that does not support it is left as it is.
 */
public class ProtectedDataSource extends DelegatingDataSource {
	private static final Log logger = LogFactory.getLog(ProtectedDataSource.class);

	/** Client info property of the client identifier. */
	public static final String CLIENT_IDENTIFIER = "OCSID.CLIENTID";

	public ProtectedDataSource() {
	}

	/**
	 * @param targetDataSource the data source the connections come from.
	 */
	public ProtectedDataSource(DataSource targetDataSource) {
		super(targetDataSource);
	}

	@Override
	public Connection getConnection() throws SQLException {
		return identifyUser(super.getConnection());
	}

	@Override
	public Connection getConnection(String username, String password) throws SQLException {
		return identifyUser(super.getConnection(username, password));
	}

	private Connection identifyUser(Connection connection) {
		String user = ContextUtil.getUsername();
		try {
			// The identifier is set every time a connection is handed out, so a connection handed
			// out again carries the current thread's user. "" clears a previous user's name.
			connection.setClientInfo(CLIENT_IDENTIFIER, user == null ? "" : user);
		} catch (SQLClientInfoException e) {
			// Only the client info failure is swallowed; the connection is still returned without
			// an identifier.
			if (logger.isDebugEnabled()) {
				logger.debug("client identifier not supported by the driver", e);
			}
		}
		return connection;
	}
}
