package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.solumina.sfcore.application.ISoluminaSavePoint;

import java.sql.SQLException;
import java.sql.Savepoint;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.springframework.jdbc.datasource.ConnectionHolder;
import org.springframework.transaction.TransactionSystemException;
import org.springframework.transaction.support.TransactionSynchronizationManager;

/**
 * Savepoints in the transaction running on the current thread, on the JDBC connection Spring's
 * transaction manager bound to the thread for the data source. Each thread keeps its own mark;
 * setting a new one releases the earlier one. Hibernate work waiting in the thread's session is
 * flushed before a mark is set, and the session is cleared when rolling back to a mark, so the
 * session holds nothing of the undone work.
 * <p>
 * Without a transaction every statement is committed as it runs: there is nothing to mark, and
 * nothing can be undone.
 * </p>
 */
public class SoluminaSavePointImpl implements ISoluminaSavePoint {
	private static final Log logger = LogFactory.getLog(SoluminaSavePointImpl.class);

	/** The last mark of each thread, with the connection it was set on. */
	private final ThreadLocal<Mark> marks = new ThreadLocal<Mark>();

	private DataSource dataSource;

	private SessionFactory sessionFactory;

	@Override
	public void setSavepoint() {
		ConnectionHolder holder = currentConnection();
		// The earlier mark is removed first. When there is no transaction, or setting the new mark
		// fails, the thread is left with no mark, and rollbackSavepoint throws instead of going
		// back to a stale savepoint.
		Mark previous = marks.get();
		marks.remove();
		if (holder == null) {
			logger.debug("No transaction on this thread: no savepoint is set, each statement is committed on its own");
			return;
		}
		// Waiting Hibernate work is sent before the mark, so a rollback to the mark keeps it.
		ThreadSession.flush(sessionFactory);
		try {
			// Only a mark on this same connection is released; one from an earlier transaction is
			// just forgotten.
			if (previous != null && previous.holder == holder) {
				holder.getConnection().releaseSavepoint(previous.savepoint);
			}
			marks.set(new Mark(holder, holder.createSavepoint()));
		} catch (SQLException e) {
			// Wrapped in Spring's unchecked exception, because the interface method declares no
			// SQLException.
			throw new TransactionSystemException("Could not set a savepoint", e);
		}
	}

	/**
	 * Rolls back to the last mark of the thread in the current transaction. The mark stays, so the
	 * work after it can be undone again.
	 *
	 * @throws IllegalStateException
	 *             when the current transaction has no mark
	 */
	@Override
	public void rollbackSavepoint() {
		ConnectionHolder holder = currentConnection();
		if (holder == null) {
			logger.warn("No transaction on this thread: the work done is already committed and cannot be rolled back");
			return;
		}
		Mark mark = marks.get();
		// A mark set in an earlier transaction belongs to another connection and counts as no
		// mark.
		if (mark == null || mark.holder != holder) {
			throw new IllegalStateException("No savepoint has been set in the current transaction");
		}
		// Cleared so that the session holds nothing of the undone work. Changes not yet flushed
		// are dropped too.
		ThreadSession.clear(sessionFactory);
		try {
			holder.getConnection().rollback(mark.savepoint);
		} catch (SQLException e) {
			throw new TransactionSystemException("Could not roll back to the savepoint", e);
		}
	}

	/**
	 * The connection of the transaction running on the thread, or null without a transaction.
	 */
	private ConnectionHolder currentConnection() {
		if (!TransactionSynchronizationManager.isActualTransactionActive()) {
			return null;
		}
		ConnectionHolder holder = (ConnectionHolder) TransactionSynchronizationManager.getResource(dataSource);
		return (holder != null && holder.getConnectionHandle() != null) ? holder : null;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Sets the Hibernate session factory whose thread session is flushed and cleared with the
	 * marks; optional.
	 */
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	/** A savepoint and the connection it belongs to. */
	private static final class Mark {
		private final ConnectionHolder holder;

		private final Savepoint savepoint;

		private Mark(ConnectionHolder holder, Savepoint savepoint) {
			this.holder = holder;
			this.savepoint = savepoint;
		}
	}
}
