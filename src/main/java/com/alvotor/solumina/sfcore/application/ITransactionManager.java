package com.alvotor.solumina.sfcore.application;

import java.sql.SQLException;

/**
 * Middle-tier transaction control of a client connection: begin and roll back the connection's
 * transaction, run work in a transaction of its own, and end a connection's work for good.
 */
public interface ITransactionManager {

	/**
	 * Starts a new transaction on the current connection.
	 */
	public void begin() throws SQLException;

	/**
	 * Rolls back the current connection's open transaction.
	 */
	public void rollback() throws SQLException;

	/**
	 * Prepares the current connection for the work of a new request.
	 * 
	 * @param newRequest
	 *            true when the request starts over, e.g. after a rollback
	 */
	public void initOnRequest(boolean newRequest) throws SQLException;

	/**
	 * Runs the work in one transaction: committed when it completes, rolled back when it throws.
	 */
	public void executeInTransaction(Runnable work);

	/**
	 * Rolls back and releases whatever the connection with this id still holds.
	 */
	public void kill(String connectionId);
}
