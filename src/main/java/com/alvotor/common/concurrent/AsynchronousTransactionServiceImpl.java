package com.alvotor.common.concurrent;

import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.scheduling.concurrent.CustomizableThreadFactory;
import org.springframework.transaction.PlatformTransactionManager;

/**
 * The asynchronous transaction service: runs callbacks on a bounded pool of worker threads, each
 * in a transaction of its own, as the submitting user.
 * <p>
 * A submitted transaction waits in the queue until a worker is free. The submitter waits for it
 * a while: a given monitor does the waiting in its <code>onSubmit</code>, otherwise the service
 * waits up to the wait time. When the transaction finished in that time the submitter passes its
 * outcome on ({@link AsynchronousTransaction#propagateResult()}), otherwise the work goes on in
 * the background. A disabled service runs every callback at once on the submitting thread.
 * </p>
 * <p>
 * Queued and running transactions are listed, and the most recent finished ones (up to the
 * history size), for the admin console.
 * </p>
 */
public class AsynchronousTransactionServiceImpl implements AsynchronousTransactionService, DisposableBean {

	private static final Log logger = LogFactory.getLog(AsynchronousTransactionServiceImpl.class);

	private static final int DEFAULT_POOL_SIZE = 5;

	private static final long DEFAULT_WAIT_TIME = 5000;

	private static final int DEFAULT_HISTORY_SIZE = 100;

	private final AtomicLong transactionIds = new AtomicLong();

	/** Queued and running transactions by id, oldest first. */
	private final Map<Long, AsynchronousTransactionImpl> transactions = new LinkedHashMap<Long, AsynchronousTransactionImpl>();

	/** The most recent finished transactions, oldest first. */
	private final LinkedList<AsynchronousTransactionImpl> finishedTransactions = new LinkedList<AsynchronousTransactionImpl>();

	private int poolSize = DEFAULT_POOL_SIZE;

	private long waitTime = DEFAULT_WAIT_TIME;

	private int historySize = DEFAULT_HISTORY_SIZE;

	private volatile boolean disabled;

	private PlatformTransactionManager transactionManager;

	private IMessage message;

	private ThreadPoolExecutor executor;

	@Override
	public AsynchronousTransaction execute(AsynchronousTransactionCallback callback) {
		return execute(callback, null, null);
	}

	@Override
	public AsynchronousTransaction execute(AsynchronousTransactionCallback callback, ISecurityContextHandler securityContextHandler) {
		return execute(callback, securityContextHandler, null);
	}

	/**
	 * Queues the callback and waits a while for it (see the class comment). Without a security
	 * context handler, the callback runs as the user of the calling thread
	 * ({@link DefaultSecurityContextHandler}).
	 * <p>
	 * On a disabled service the callback runs here and now; the monitor then hears of the start
	 * and the finish, but not of a submission.
	 * </p>
	 */
	@Override
	public AsynchronousTransaction execute(AsynchronousTransactionCallback callback, ISecurityContextHandler securityContextHandler,
			IAsynchronousTransactionMonitor transactionMonitor) {
		if (callback == null) {
			throw new IllegalArgumentException("An asynchronous transaction needs a callback");
		}
		ISecurityContextHandler handler = (securityContextHandler == null) ? new DefaultSecurityContextHandler() : securityContextHandler;
		// Read once: a later setDisabled does not change how this transaction runs.
		boolean synchronous = disabled;
		AsynchronousTransactionImpl transaction = new AsynchronousTransactionImpl(transactionIds.incrementAndGet(), callback, handler,
				transactionMonitor, synchronous, this);
		synchronized (transactions) {
			// Registered before running, so it is listed while it waits and transactionFinished
			// can move it to the history.
			transactions.put(Long.valueOf(transaction.getId()), transaction);
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Submitted " + transaction + " for " + transaction.getUsername());
		}
		if (synchronous) {
			// Runs the work on this thread and returns after it finished. There is no waiting and
			// no onSubmit.
			transaction.run();
			return transaction;
		}
		// Held until the submitter waits: the worker starts the transaction (and tells the monitor)
		// only then.
		synchronized (transaction) {
			try {
				// The worker's start() needs the transaction's lock. It blocks until wait() below
				// releases the lock or this block ends.
				getExecutor().execute(transaction);
			}
			catch (RejectedExecutionException e) {
				// A rejected transaction never runs, so it must not stay listed as queued.
				synchronized (transactions) {
					transactions.remove(Long.valueOf(transaction.getId()));
				}
				throw e;
			}
			if (transactionMonitor != null) {
				// The monitor runs with the lock held. The transaction starts only once the
				// monitor waits on it or returns.
				transactionMonitor.onSubmit(transaction);
			}
			else {
				transaction.waitForFinish(waitTime);
			}
			// If still unfinished, the submitter goes on without it, and a later failure is
			// reported to the user instead.
			transaction.detachIfUnfinished();
		}
		return transaction;
	}

	/**
	 * The transactions waiting for a worker thread, oldest first.
	 */
	@Override
	public AsynchronousTransaction[] getTransactionsInQueue() {
		List<AsynchronousTransaction> queued = new ArrayList<AsynchronousTransaction>();
		for (AsynchronousTransaction transaction : activeTransactions()) {
			// A snapshot whose state is read without the transaction's lock. A transaction may
			// start or finish between the two reads.
			if (!transaction.isStarted() && !transaction.isFinished()) {
				queued.add(transaction);
			}
		}
		return queued.toArray(new AsynchronousTransaction[queued.size()]);
	}

	@Override
	public AsynchronousTransaction[] getRunningTransactions() {
		List<AsynchronousTransaction> running = new ArrayList<AsynchronousTransaction>();
		for (AsynchronousTransaction transaction : activeTransactions()) {
			if (transaction.isRunning()) {
				running.add(transaction);
			}
		}
		return running.toArray(new AsynchronousTransaction[running.size()]);
	}

	/**
	 * The recently finished, the running and the queued transactions, by id.
	 */
	@Override
	public AsynchronousTransaction[] getAllTransactions() {
		List<AsynchronousTransaction> all = allTransactions();
		return all.toArray(new AsynchronousTransaction[all.size()]);
	}

	/**
	 * The transactions of {@link #getAllTransactions()} that the given user submitted.
	 */
	@Override
	public List getTransactionList(String username) {
		List<AsynchronousTransaction> list = new ArrayList<AsynchronousTransaction>();
		for (AsynchronousTransaction transaction : allTransactions()) {
			// A null username matches no transaction.
			if (username != null && username.equals(transaction.getUsername())) {
				list.add(transaction);
			}
		}
		return list;
	}

	@Override
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * Sets whether callbacks run at once on the submitting thread instead of on the worker
	 * threads.
	 */
	@Override
	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	@Override
	public AsynchronousTransaction getCurrentAsynchronousTransaction() {
		return AsynchronousTransactionImpl.getCurrent();
	}

	/**
	 * Stops the worker threads when the context closes; running work is interrupted.
	 */
	@Override
	public void destroy() {
		ThreadPoolExecutor pool;
		synchronized (this) {
			pool = executor;
			executor = null;
		}
		if (pool != null) {
			// Interrupts running work. The queued transactions returned here never run and are not
			// finished.
			List<Runnable> dropped = pool.shutdownNow();
			if (!dropped.isEmpty()) {
				logger.warn(dropped.size() + " queued asynchronous transaction(s) dropped at shutdown");
			}
		}
	}

	/**
	 * Sets the number of worker threads (default 5).
	 */
	public void setPoolSize(int poolSize) {
		this.poolSize = poolSize;
	}

	/**
	 * Sets how many milliseconds a submitter without a monitor waits for its transaction to finish
	 * (default 5000).
	 */
	public void setWaitTime(long waitTime) {
		this.waitTime = waitTime;
	}

	/**
	 * Sets how many finished transactions stay listed (default 100).
	 */
	public void setHistorySize(int historySize) {
		this.historySize = historySize;
	}

	public PlatformTransactionManager getTransactionManager() {
		return transactionManager;
	}

	/**
	 * Sets the transaction manager the callbacks run in transactions of.
	 */
	public void setTransactionManager(PlatformTransactionManager transactionManager) {
		this.transactionManager = transactionManager;
	}

	public IMessage getMessage() {
		return message;
	}

	/**
	 * Sets the message service that tells users of failures in the background.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * Moves a finished transaction from the active ones to the history.
	 */
	void transactionFinished(AsynchronousTransactionImpl transaction) {
		synchronized (transactions) {
			// Only a registered transaction is moved, so a second call, or one for a transaction
			// removed after rejection, adds nothing.
			if (transactions.remove(Long.valueOf(transaction.getId())) == null) {
				return;
			}
			finishedTransactions.addLast(transaction);
			// A negative history size keeps none. With 100, the 101st finished transaction drops
			// the oldest.
			while (finishedTransactions.size() > Math.max(0, historySize)) {
				finishedTransactions.removeFirst();
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug((transaction.isFailed() ? "Failed " : "Finished ") + transaction + " after "
					+ (transaction.getStopTime() - transaction.getStartTime()) + " ms");
		}
	}

	/**
	 * Takes a transaction aborted while queued out of the queue.
	 */
	void dequeue(AsynchronousTransactionImpl transaction) {
		ThreadPoolExecutor pool;
		synchronized (this) {
			pool = executor;
		}
		if (pool != null) {
			// Removes it only while it is still in the queue.
			pool.remove(transaction);
		}
	}

	private List<AsynchronousTransaction> activeTransactions() {
		synchronized (transactions) {
			return new ArrayList<AsynchronousTransaction>(transactions.values());
		}
	}

	private List<AsynchronousTransaction> allTransactions() {
		synchronized (transactions) {
			List<AsynchronousTransaction> all = new ArrayList<AsynchronousTransaction>(finishedTransactions);
			all.addAll(transactions.values());
			// The history and the active map are each oldest first, but merged they are not. Ids
			// grow with submission, so sorting by id restores submission order.
			all.sort((a, b) -> Long.compare(a.getId(), b.getId()));
			return all;
		}
	}

	/**
	 * The pool of worker threads, created on first use with the configured size.
	 */
	private synchronized ThreadPoolExecutor getExecutor() {
		if (executor == null) {
			// At least one thread. The pool size is read only here, so setPoolSize after first use
			// has no effect.
			int size = Math.max(1, poolSize);
			CustomizableThreadFactory threadFactory = new CustomizableThreadFactory("AsynchronousTransaction-");
			// Daemon threads do not keep the JVM from exiting.
			threadFactory.setDaemon(true);
			// Fixed size with an unbounded queue: work beyond the threads waits instead of being
			// rejected for capacity.
			executor = new ThreadPoolExecutor(size, size, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), threadFactory);
			logger.info("Asynchronous transaction service started with " + size + " worker thread(s)");
		}
		return executor;
	}
}
