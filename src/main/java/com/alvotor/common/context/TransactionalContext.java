package com.alvotor.common.context;

import java.util.Map;

import org.springframework.jdbc.datasource.ConnectionHolder;

/**
 * State of the middle-tier transaction running on the current thread: the results the
 * transaction has collected so far, and the connection a UDV script opened in it. Obtained
 * through {@link SoluminaContextHolder#getTransactionalContext()}.
 */
public class TransactionalContext {

	/**
	 * One instance per request or per thread, handed out by SoluminaContextHolder; its fields are
	 * plain, with no synchronization.
	 */
	private Map results;

	private ConnectionHolder udvScriptConnection;

	/**
	 * Returns the results collected by the current transaction, or null when it has none.
	 */
	public Map getResults() {
		return this.results;
	}

	public void setResults(Map results) {
		this.results = results;
	}

	/**
	 * Returns the connection opened by a UDV script in the current transaction, or null when no
	 * script connection is open.
	 */
	public ConnectionHolder getUdvScriptConnection() {
		return this.udvScriptConnection;
	}

	public void setUdvScriptConnection(ConnectionHolder udvScriptConnection) {
		this.udvScriptConnection = udvScriptConnection;
	}
}
