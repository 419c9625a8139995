package com.alvotor.solumina.sfcore.application.impl;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.TransactionalContext;
import com.alvotor.solumina.sfcore.application.ILogin;
import com.alvotor.solumina.sfcore.application.ITransactionManager;

import java.sql.SQLException;
import java.sql.Savepoint;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.hibernate.SessionFactory;
import org.springframework.jdbc.datasource.ConnectionHolder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallbackWithoutResult;
import org.springframework.transaction.support.TransactionSynchronizationManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Middle-tier transaction control on top of Spring's transaction manager (the bean
 * transactionManager). A request's work runs in the Spring transaction of the thread, which
 * Spring commits or rolls back when the call ends; within it, {@link #begin()} marks where the
 * middle-tier transaction starts (a savepoint on the thread's JDBC connection) and
 * {@link #rollback()} undoes the work back to that mark, or all the work of the transaction when
 * nothing was begun. Without a transaction on the thread every statement is committed as it runs,
 * and both fail as JDBC does in auto-commit mode.
 * <p>
 * {@link #executeInTransaction(Runnable)} runs work in a new transaction of its own.
 * {@link #kill(String)} ends a client connection: its record, parameters and licenses go (a logout
 * of the connection through the login service).
 * </p>
 */
public class MiddleTierTransactionManagerImpl implements ITransactionManager {
	private static final Log logger = LogFactory.getLog(MiddleTierTransactionManagerImpl.class);

	/** Process name under which killed connections are logged out. */
	static final String KILL_PROCESS = "KILL_CONNECTION";

	/** The mark set by begin() on each thread, with the connection it was set on. */
	private final ThreadLocal<Mark> begun = new ThreadLocal<Mark>();

	private PlatformTransactionManager transactionManager;

	private DataSource dataSource;

	private SessionFactory sessionFactory;

	private ILogin login;

	/**
	 * Marks the start of a middle-tier transaction in the thread's transaction.
	 *
	 * @throws SQLException
	 *             when no transaction runs on the thread
	 */
	@Override
	public void begin() throws SQLException {
		// Fails before anything is flushed or marked when no transaction runs.
		ConnectionHolder holder = requireConnection("begin");
		// Hibernate work still waiting is sent before the savepoint. It then counts as done before
		// the mark, and a rollback to the mark keeps it.
		ThreadSession.flush(sessionFactory);
		Mark previous = begun.get();
		// Only a mark on this same connection is released. A mark left from an earlier transaction
		// is simply replaced.
		if (previous != null && previous.holder == holder) {
			holder.getConnection().releaseSavepoint(previous.savepoint);
		}
		begun.set(new Mark(holder, holder.createSavepoint()));
	}

	/**
	 * Undoes the work of the middle-tier transaction: back to the mark of {@link #begin()}, or all
	 * the work of the thread's transaction when nothing was begun in it. The transaction stays
	 * open; begin() starts the next middle-tier transaction.
	 *
	 * @throws SQLException
	 *             when no transaction runs on the thread
	 */
	@Override
	public void rollback() throws SQLException {
		ConnectionHolder holder = requireConnection("roll back");
		Mark mark = begun.get();
		// The mark is dropped before rolling back, even if the rollback fails. Until the next
		// begin(), a rollback undoes all the work of the transaction.
		begun.remove();
		// Cleared so that the session holds no entities of the undone work. Changes not yet
		// flushed are dropped as well.
		ThreadSession.clear(sessionFactory);
		// A mark from another transaction's connection does not count, and the whole transaction
		// is rolled back.
		if (mark != null && mark.holder == holder) {
			holder.getConnection().rollback(mark.savepoint);
		} else {
			// Rolls back on the connection without ending the Spring transaction, which still
			// commits or rolls back when the call ends.
			holder.getConnection().rollback();
		}
	}

	/**
	 * Makes the thread ready for the work of a request. For a request that starts over (after a
	 * rollback), the results collected so far and the UDV script connection are dropped and the
	 * Hibernate session is cleared, so nothing of the undone work is reused.
	 */
	@Override
	public void initOnRequest(boolean newRequest) throws SQLException {
		TransactionalContext context = SoluminaContextHolder.getTransactionalContext();
		// A request that does not start over keeps its results, its script connection and its
		// session.
		if (newRequest) {
			context.setResults(null);
			context.setUdvScriptConnection(null);
			ThreadSession.clear(sessionFactory);
		}
	}

	/**
	 * Runs the work in a new transaction of its own, committed when the work completes and rolled
	 * back when it throws (the exception is passed on). A transaction running on the thread is
	 * suspended meanwhile.
	 */
	@Override
	public void executeInTransaction(final Runnable work) {
		TransactionTemplate template = new TransactionTemplate(transactionManager);
		// REQUIRES_NEW suspends the thread's transaction. The outer transaction is neither
		// committed nor rolled back with this one, and resumes when the work ends.
		template.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
		template.execute(new TransactionCallbackWithoutResult() {
			@Override
			protected void doInTransactionWithoutResult(TransactionStatus status) {
				work.run();
			}
		});
	}

	/**
	 * Ends the client connection: it is logged out, which removes its record and parameters and
	 * gives back the licenses it holds.
	 */
	@Override
	public void kill(String connectionId) {
		logger.info("Killing connection " + connectionId);
		// The connection id is passed on as given; the logout is recorded under KILL_PROCESS.
		login.logout(KILL_PROCESS, connectionId);
	}

	/**
	 * The connection of the transaction running on the thread.
	 */
	private ConnectionHolder requireConnection(String action) throws SQLException {
		ConnectionHolder holder = null;
		// Only an actual transaction counts. Without one, the thread's statements are committed as
		// they run, and a savepoint would protect nothing.
		if (TransactionSynchronizationManager.isActualTransactionActive()) {
			holder = (ConnectionHolder) TransactionSynchronizationManager.getResource(dataSource);
		}
		// A holder without a connection handle has no connection to mark or roll back.
		if (holder == null || holder.getConnectionHandle() == null) {
			throw new SQLException("Cannot " + action + ": no transaction is running on this thread");
		}
		return holder;
	}

	/**
	 * Sets Spring's transaction manager, which runs the transactions.
	 */
	public void setTransactionManager(PlatformTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

	public void setDataSource(DataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * Sets the Hibernate session factory whose thread session is flushed and cleared with the
	 * middle-tier transactions; optional.
	 */
	public void setSessionFactory(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	public void setLogin(ILogin login) {
		this.login = login;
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
