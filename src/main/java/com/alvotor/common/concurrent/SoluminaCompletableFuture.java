package com.alvotor.common.concurrent;

import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Starts work on an executor, like {@link CompletableFuture#supplyAsync(Supplier, Executor)}, but
 * with the caller's Solumina context: the worker thread runs the work with the caller's security
 * context (the logged-in user), session id ({@link ThreadContext}) and request context
 * ({@link ContextUtil#getRequestContext()}), and gets its own context back afterwards.
 * <p>
 * The returned future is completed on the worker thread while the caller's context is still in
 * place, so actions attached before completion (<code>whenComplete</code>) run as the caller too.
 * A failure of the work completes the future with a {@link CompletionException} around it, as
 * CompletableFuture's own asynchronous methods do.
 * </p>
 */
public final class SoluminaCompletableFuture {

	private SoluminaCompletableFuture() {
	}

	/**
	 * Runs the runnable on the executor with the caller's context.
	 */
	public static CompletableFuture<Void> runAsync(final Runnable runnable, Executor executor) {
		// Checked here so a null runnable fails in the caller; inside the lambda it would only
		// fail later, on the worker, and reach the future instead.
		if (runnable == null) {
			throw new NullPointerException("runnable");
		}
		return supplyAsync(() -> {
			runnable.run();
			return null;
		}, executor);
	}

	/**
	 * Runs the supplier on the executor with the caller's context; the future gets its result.
	 */
	public static <U> CompletableFuture<U> supplyAsync(final Supplier<U> supplier, Executor executor) {
		if (supplier == null || executor == null) {
			throw new NullPointerException(supplier == null ? "supplier" : "executor");
		}
		// Taken on the calling thread before the task is handed over, since the worker can read
		// only its own thread-locals and request attributes.
		final CallerContext callerContext = CallerContext.capture();
		final CompletableFuture<U> future = new CompletableFuture<>();
		executor.execute(() -> {
			// The worker's own context is saved before the caller's is installed and put back in
			// the finally block, so a pooled thread does not run its next tasks as this caller.
			CallerContext workerContext = CallerContext.capture();
			callerContext.install();
			try {
				U result;
				try {
					result = supplier.get();
				}
				catch (Throwable t) {
					// A CompletionException thrown by the supplier is passed on as it is, so it is
					// never wrapped twice.
					future.completeExceptionally(t instanceof CompletionException ? t : new CompletionException(t));
					return;
				}
				// Completed inside the try, before the finally block restores the worker's
				// context, so dependent actions that run here see the caller's context.
				future.complete(result);
			}
			finally {
				workerContext.install();
			}
		});
		return future;
	}

	/**
	 * The Solumina context of a thread: security context, session id and request context.
	 */
	private static final class CallerContext {
		private final SecurityContext securityContext;
		private final String sessionId;
		private final RequestContext requestContext;

		private CallerContext(SecurityContext securityContext, String sessionId, RequestContext requestContext) {
			this.securityContext = securityContext;
			this.sessionId = sessionId;
			this.requestContext = requestContext;
		}

		/**
		 * The context of the current thread.
		 */
		static CallerContext capture() {
			return new CallerContext(SecurityContextHolder.getContext(), ThreadContext.getInstance().getSessionId(),
					ContextUtil.getRequestContext());
		}

		/**
		 * Makes this the context of the current thread. An empty part clears that part.
		 */
		void install() {
			// A security context without an authentication is not installed; the thread gets a
			// cleared context instead.
			if (securityContext == null || securityContext.getAuthentication() == null) {
				SecurityContextHolder.clearContext();
			}
			else {
				SecurityContextHolder.setContext(securityContext);
			}
			// A null session id unbinds the thread.
			ThreadContext.getInstance().setSessionId(sessionId);
			ContextUtil.setRequestContext(requestContext);
		}
	}
}
