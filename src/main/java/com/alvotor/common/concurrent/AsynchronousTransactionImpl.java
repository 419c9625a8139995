package com.alvotor.common.concurrent;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.concurrent.CancellationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.TransactionCallback;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * One asynchronous transaction of the {@link AsynchronousTransactionServiceImpl}: the callback,
 * the user it runs for, and its state (queued, running, finished or failed), read by the
 * submitter and by the admin console while a worker thread runs it.
 * <p>
 * The callback runs in a Spring transaction of the transaction manager of the service (committed
 * when the callback returns, rolled back when it throws or the transaction was aborted). Its
 * progress is the progress that the work reports in the user context (see
 * {@link com.alvotor.common.util.ProgressTracker}). The monitor, if any, hears of the start and of
 * the finish; waiters on this object are notified when it finishes.
 * </p>
 * <p>
 * A transaction that fails after its submitter stopped waiting queues the error text as a message
 * for the user, unless its user interface events are ignored (the submitter had no user session,
 * or the work or its submitter said so).
 * </p>
 */
public class AsynchronousTransactionImpl implements AsynchronousTransaction, Runnable {

	private static final Log logger = LogFactory.getLog(AsynchronousTransactionImpl.class);

	/** The transaction running on the current thread. */
	private static final ThreadLocal<AsynchronousTransactionImpl> current = new ThreadLocal<AsynchronousTransactionImpl>();

	private final long id;

	private final AsynchronousTransactionCallback callback;

	private final ISecurityContextHandler securityContextHandler;

	private final IAsynchronousTransactionMonitor transactionMonitor;

	/** True when the transaction runs on the submitting thread (service disabled). */
	private final boolean synchronous;

	private final AsynchronousTransactionServiceImpl service;

	private volatile long startTime;

	private volatile long stopTime;

	private volatile boolean started;

	private volatile boolean finished;

	private volatile boolean aborted;

	/** True once the submitter went on without waiting for the end. */
	private volatile boolean detached;

	private volatile Thread thread;

	private volatile Throwable failure;

	private volatile Exception lastException;

	private volatile Object context;

	private volatile boolean ignoreUIEvents;

	/** User context the work reports its progress in; set when the work starts. */
	private volatile UserContext userContext;

	AsynchronousTransactionImpl(long id, AsynchronousTransactionCallback callback, ISecurityContextHandler securityContextHandler,
			IAsynchronousTransactionMonitor transactionMonitor, boolean synchronous, AsynchronousTransactionServiceImpl service) {
		this.id = id;
		this.callback = callback;
		this.securityContextHandler = securityContextHandler;
		this.transactionMonitor = transactionMonitor;
		this.synchronous = synchronous;
		this.service = service;
		// Decided on the submitting thread. With the default handler, this is false only when the
		// user was signed in and had a session.
		this.ignoreUIEvents = !securityContextHandler.hasUserEvents();
	}

	/**
	 * Returns the transaction running on the current thread, or null.
	 */
	static AsynchronousTransactionImpl getCurrent() {
		return current.get();
	}

	/**
	 * Runs the callback: sets up the submitter's user on the worker thread, calls the callback in
	 * a Spring transaction, records the result and takes the user down again. Does nothing when
	 * the transaction was aborted while queued.
	 */
	@Override
	public void run() {
		// False when abort() finished the transaction while it was queued but the pool still
		// handed it to a worker.
		if (!start()) {
			return;
		}
		// The previous value is restored in the finally block, so a synchronous transaction run
		// inside another one leaves the outer one current.
		AsynchronousTransactionImpl previous = current.get();
		current.set(this);
		boolean contextSetUp = false;
		try {
			try {
				// A synchronous run is already on the submitter's thread with its user.
				// shutdownContext would clear that thread's session and security context.
				if (!synchronous) {
					// Set before the setup calls, so a setup that throws halfway is still taken
					// down.
					contextSetUp = true;
					securityContextHandler.setupContext();
					securityContextHandler.setupUser();
				}
				UserContext progressContext = SoluminaContextHolder.getUserContext();
				// The user context is the submitter's session context, so a maximum left by
				// earlier work is reset. The ratio stays 0 until this work reports its own
				// maximum.
				progressContext.setProgressMaximum(0);
				this.userContext = progressContext;
				invokeCallback();
			}
			catch (Throwable e) {
				Throwable cause = e;
				// Interrupted work may fail with some other exception. It is reported as a
				// cancellation, with that exception as its cause. A CancellationException from
				// checkAborted is kept as it is.
				if (aborted && !(e instanceof CancellationException)) {
					// The work gave up because abort() interrupted it.
					cause = abortedException();
					cause.initCause(e);
				}
				logger.error("Asynchronous transaction " + id + " (" + callback + ") failed", cause);
				this.failure = cause;
				// lastException holds only Exceptions, so an Error is wrapped.
				this.lastException = (cause instanceof Exception) ? (Exception) cause : new SoluminaException(cause);
			}
			// Runs before the context is taken down: reportFailure inserts the message in the
			// user's session on this thread.
			finish();
		}
		finally {
			try {
				if (contextSetUp) {
					securityContextHandler.shutdownContext();
				}
			}
			catch (RuntimeException e) {
				logger.warn("Could not take down the context of asynchronous transaction " + id, e);
			}
			finally {
				if (previous == null) {
					current.remove();
				}
				else {
					current.set(previous);
				}
				// Worker threads are reused. Clearing the flag keeps the next transaction on this
				// thread from seeing an interrupt.
				if (aborted) {
					// The interrupt of abort() is not to reach the next work of this thread.
					Thread.interrupted();
				}
			}
		}
	}

	/**
	 * Marks the transaction started on the current thread and tells the monitor. Returns false
	 * when the transaction is finished already (aborted while queued).
	 * <p>
	 * The lock is the one the submitter holds while it hands the transaction over and until it
	 * waits: the monitor hears of the start only once the submitter waits.
	 * </p>
	 */
	private synchronized boolean start() {
		if (finished) {
			return false;
		}
		started = true;
		startTime = System.currentTimeMillis();
		thread = Thread.currentThread();
		if (transactionMonitor != null) {
			try {
				// A failing monitor is only logged; the work still runs.
				transactionMonitor.onStart(this);
			}
			catch (RuntimeException e) {
				logger.warn("Monitor of asynchronous transaction " + id + " failed on start", e);
			}
		}
		return true;
	}

	/**
	 * Calls the callback in a transaction of the service's transaction manager (none without
	 * one). An exception of the callback is thrown as it is.
	 */
	private void invokeCallback() throws Throwable {
		PlatformTransactionManager transactionManager = service.getTransactionManager();
		if (transactionManager == null) {
			callback.invoke();
			// Work that returns normally after abort() interrupted it still fails.
			checkAborted();
			return;
		}
		TransactionTemplate template = new TransactionTemplate(transactionManager);
		template.setName(callback.toString());
		try {
			template.execute(new TransactionCallback<Object>() {
				@Override
				public Object doInTransaction(TransactionStatus status) {
					try {
						Object result = callback.invoke();
						// Throwing inside the template makes it roll back.
						checkAborted();
						return result;
					}
					catch (RuntimeException e) {
						throw e;
					}
					catch (Error e) {
						throw e;
					}
					catch (Throwable e) {
						// doInTransaction cannot throw checked exceptions. Wrapping in a
						// RuntimeException rolls those back too, and the wrapper is taken off
						// again below.
						throw new CheckedFailure(e);
					}
				}
			});
		}
		catch (CheckedFailure e) {
			throw e.getCause();
		}
	}

	/**
	 * Throws when the transaction was aborted, so that its work is rolled back.
	 */
	private void checkAborted() {
		if (aborted) {
			throw abortedException();
		}
	}

	private CancellationException abortedException() {
		return new CancellationException("Asynchronous transaction " + id + " (" + callback + ") was aborted");
	}

	/**
	 * Marks the transaction finished, wakes the waiters and tells the service, the monitor and
	 * (for a failure nobody waits for) the user.
	 */
	private void finish() {
		boolean report;
		synchronized (this) {
			markFinished();
			// Decided under the same lock as detachIfUnfinished. Either the submitter detached
			// before the finish and the user gets the message, or it saw the finish and propagates
			// the result itself, never both.
			report = failure != null && detached;
		}
		// Outside the lock, so the service and the monitor are not called while holding the
		// transaction's lock.
		afterFinish();
		if (report && !ignoreUIEvents) {
			reportFailure();
		}
	}

	/**
	 * Sets the finished state and notifies the waiters; the caller holds the lock.
	 */
	private void markFinished() {
		stopTime = System.currentTimeMillis();
		finished = true;
		thread = null;
		// Wakes waitForFinish and any other waiters on this object.
		notifyAll();
	}

	private void afterFinish() {
		service.transactionFinished(this);
		if (transactionMonitor != null) {
			try {
				transactionMonitor.onFinish(this);
			}
			catch (RuntimeException e) {
				logger.warn("Monitor of asynchronous transaction " + id + " failed on finish", e);
			}
		}
	}

	/**
	 * Queues the error text for the user of the transaction (the worker thread is still bound to
	 * the user's session).
	 */
	private void reportFailure() {
		IMessage message = service.getMessage();
		if (message == null) {
			return;
		}
		String text = failure.getMessage() != null ? failure.getMessage() : failure.toString();
		try {
			message.insertMessage(text);
		}
		catch (RuntimeException e) {
			logger.warn("Could not report the failure of asynchronous transaction " + id, e);
		}
	}

	/**
	 * Waits at most the given time for the transaction to finish; the caller holds the lock.
	 */
	void waitForFinish(long timeout) {
		// A deadline guards against spurious wakeups. A timeout of 0 or less returns at once,
		// because wait(0) would wait without end.
		long deadline = System.currentTimeMillis() + timeout;
		try {
			while (!finished) {
				long rest = deadline - System.currentTimeMillis();
				if (rest <= 0) {
					return;
				}
				wait(rest);
			}
		}
		catch (InterruptedException e) {
			// Keeps the interrupt for the submitter. It then goes on without the result and
			// detaches.
			Thread.currentThread().interrupt();
		}
	}

	/**
	 * Records that the submitter goes on without the result, unless the transaction is finished.
	 */
	synchronized void detachIfUnfinished() {
		if (!finished) {
			detached = true;
		}
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public AsynchronousTransactionCallback getCallback() {
		return callback;
	}

	@Override
	public String getUsername() {
		return securityContextHandler.getUsername();
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public long getStopTime() {
		return stopTime;
	}

	/**
	 * 0 while queued, 1 once finished; while running, the progress the work reported in the user
	 * context out of its maximum (0 when it reported none).
	 */
	@Override
	public float getProgressRatio() {
		if (finished) {
			return 1f;
		}
		UserContext progressContext = this.userContext;
		// The volatile field is read once, so the checks and the division use the same context.
		if (!started || progressContext == null) {
			return 0f;
		}
		int maximum = progressContext.getProgressMaximum();
		if (maximum <= 0) {
			return 0f;
		}
		// Clamped to 0..1. For example, progress 30 of maximum 120 gives 0.25, and progress 150 of
		// 120 gives 1.
		return Math.max(0f, Math.min(1f, (float) progressContext.getProgress() / maximum));
	}

	@Override
	public boolean isStarted() {
		return started;
	}

	@Override
	public boolean isFinished() {
		return finished;
	}

	@Override
	public boolean isRunning() {
		return started && !finished;
	}

	@Override
	public boolean isFailed() {
		return finished && failure != null;
	}

	/**
	 * The thread running the transaction; null while queued and once finished.
	 */
	@Override
	public Thread getThread() {
		return thread;
	}

	@Override
	public Exception getLastException() {
		return lastException;
	}

	/**
	 * Passes the outcome of the finished transaction on to the calling thread: the exception the
	 * work failed with is thrown (a checked one wrapped in a SoluminaException); after a success
	 * nothing happens.
	 * 
	 * @throws IllegalStateException if the transaction is not finished
	 */
	@Override
	public void propagateResult() {
		if (!finished) {
			throw new IllegalStateException("Asynchronous transaction " + id + " is not finished");
		}
		Throwable f = failure;
		if (f == null) {
			return;
		}
		if (f instanceof RuntimeException) {
			throw (RuntimeException) f;
		}
		if (f instanceof Error) {
			throw (Error) f;
		}
		throw new SoluminaException(f);
	}

	/**
	 * Aborts the transaction: a queued one is taken out of the queue and fails at once; a running
	 * one is interrupted and fails, its work rolled back, when the callback returns. A finished
	 * one stays as it is.
	 */
	@Override
	public void abort() {
		boolean queued;
		Thread running;
		synchronized (this) {
			if (finished) {
				return;
			}
			aborted = true;
			// start() takes the same lock, so the worker either has already started or will see
			// finished and return.
			queued = !started;
			running = thread;
			if (queued) {
				failure = abortedException();
				// abortedException() is a CancellationException, so the cast holds.
				lastException = (Exception) failure;
				markFinished();
			}
		}
		logger.info("Asynchronous transaction " + id + " (" + callback + ") aborted");
		if (queued) {
			// Done outside the lock. If a worker already took it from the queue, its start()
			// returns false.
			service.dequeue(this);
			afterFinish();
		}
		else if (running != null) {
			running.interrupt();
		}
	}

	@Override
	public Object getContext() {
		return context;
	}

	@Override
	public void setContext(Object context) {
		this.context = context;
	}

	@Override
	public boolean isIgnoreUIEvents() {
		return ignoreUIEvents;
	}

	@Override
	public void setIgnoreUIEvents(boolean ignore) {
		this.ignoreUIEvents = ignore;
	}

	@Override
	public String toString() {
		return "AsynchronousTransaction " + id + " (" + callback + ")";
	}

	/**
	 * Carries a checked exception of the callback out of the transaction template.
	 */
	private static class CheckedFailure extends RuntimeException {
		private static final long serialVersionUID = 1L;

		CheckedFailure(Throwable cause) {
			super(cause);
		}
	}
}
