package com.alvotor.common.context;

import com.alvotor.common.security.context.UserContext;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.function.Supplier;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * Keeps the contexts of the Solumina sessions in memory. A session's {@link UserContext} is kept
 * under the session id of the current thread ({@link ThreadContext}), so all work of the same
 * session (the same integration login, OAuth token or HTTP session) sees the same user context.
 * Work bound to no session gets a user context of its own, and the {@link TransactionalContext}
 * belongs to the work running now: these two are kept with the HTTP request when the thread
 * serves one (exposed through Spring's RequestContextHolder), so they end with it, and with the
 * thread otherwise.
 */
public final class SoluminaContextHolder {

	private static final Log logger = LogFactory.getLog(SoluminaContextHolder.class);

	private static final String UNBOUND_USER_CONTEXT_ATTRIBUTE = SoluminaContextHolder.class.getName() + ".USER_CONTEXT";

	private static final String TRANSACTIONAL_CONTEXT_ATTRIBUTE = SoluminaContextHolder.class.getName() + ".TRANSACTIONAL_CONTEXT";

	/**
	 * One user context per session id. Entries stay until a cleanup method removes them or
	 * replaceSessionIds moves them; nothing here expires them.
	 */
	private static final ConcurrentMap<String, UserContext> userContexts = new ConcurrentHashMap<String, UserContext>();

	private static final ThreadLocal<UserContext> unboundUserContext = new ThreadLocal<UserContext>();

	private static final ThreadLocal<TransactionalContext> transactionalContext = new ThreadLocal<TransactionalContext>();

	private SoluminaContextHolder() {
	}

	/**
	 * Returns the user context of the current session, creating it on first use.
	 */
	public static UserContext getUserContext() {
		String sessionId = ThreadContext.getInstance().getSessionId();
		if (sessionId == null) {
			// With no session id the context is not shared: each request, or else each thread,
			// gets its own.
			return getWorkContext(unboundUserContext, UNBOUND_USER_CONTEXT_ATTRIBUTE, UserContext::new);
		}
		UserContext context = userContexts.get(sessionId);
		if (context == null) {
			UserContext created = new UserContext();
			// putIfAbsent settles a race between two threads of one session: the context created
			// by the loser is dropped, and both use the one stored first.
			context = userContexts.putIfAbsent(sessionId, created);
			if (context == null) {
				context = created;
			}
		}
		return context;
	}

	/**
	 * Returns the transactional context of the work running now, creating it on first use.
	 */
	public static TransactionalContext getTransactionalContext() {
		return getWorkContext(transactionalContext, TRANSACTIONAL_CONTEXT_ATTRIBUTE, TransactionalContext::new);
	}

	/**
	 * Drops the contexts of the given session, e.g. when its token expired.
	 */
	public static void cleanupSoluminaContexts(String sessionId) {
		if (sessionId != null) {
			// Only the session's user context is dropped; the contexts of the work running now are
			// left to cleanupCurrentSoluminaContexts.
			userContexts.remove(sessionId);
		}
	}

	/**
	 * Drops the contexts of the current session and of the work running now (logout).
	 */
	public static void cleanupCurrentSoluminaContexts() {
		cleanupSoluminaContexts(ThreadContext.getInstance().getSessionId());
		// Both the thread-locals and the request attributes are cleared, since getWorkContext may
		// have put the contexts in either.
		unboundUserContext.remove();
		transactionalContext.remove();
		RequestAttributes request = RequestContextHolder.getRequestAttributes();
		if (request != null) {
			request.removeAttribute(UNBOUND_USER_CONTEXT_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
			request.removeAttribute(TRANSACTIONAL_CONTEXT_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
		}
	}

	/**
	 * Drops the contexts of every session whose user context holds the given database connection
	 * id, e.g. after the connection was killed.
	 */
	public static void cleanupFromConnectionId(String connectionId) {
		if (StringUtils.isEmpty(connectionId)) {
			return;
		}
		// The iterator of a ConcurrentHashMap tolerates concurrent changes, and its remove drops
		// the entry from the map. Every session using the connection is removed, not just the
		// first.
		for (Iterator<Map.Entry<String, UserContext>> it = userContexts.entrySet().iterator(); it.hasNext();) {
			Map.Entry<String, UserContext> entry = it.next();
			if (connectionId.equals(entry.getValue().getConnectionId())) {
				it.remove();
				logger.debug("Removed the context of connection " + connectionId);
			}
		}
	}

	/**
	 * Moves the contexts of a session to a new session id, e.g. when an access token is refreshed.
	 */
	public static void replaceSessionIds(String oldSessionId, String newSessionId) {
		// Nothing to move when either id is null or both ids are the same.
		if (oldSessionId == null || newSessionId == null || oldSessionId.equals(newSessionId)) {
			return;
		}
		UserContext context = userContexts.remove(oldSessionId);
		if (context != null) {
			// Replaces any context already stored under the new id; when the old id had no
			// context, nothing is stored.
			userContexts.put(newSessionId, context);
		}
	}

	/**
	 * Returns a context of the work running now, from the HTTP request the thread serves or else
	 * from the thread, creating it on first use.
	 */
	@SuppressWarnings("unchecked")
	private static <T> T getWorkContext(ThreadLocal<T> threadContext, String attribute, Supplier<T> factory) {
		RequestAttributes request = RequestContextHolder.getRequestAttributes();
		if (request != null) {
			// Request attributes end with the request, so the next request on a pooled thread
			// starts with a new context; the thread-local is not used while a request is served.
			T context = (T) request.getAttribute(attribute, RequestAttributes.SCOPE_REQUEST);
			if (context == null) {
				context = factory.get();
				request.setAttribute(attribute, context, RequestAttributes.SCOPE_REQUEST);
			}
			return context;
		}
		T context = threadContext.get();
		if (context == null) {
			context = factory.get();
			threadContext.set(context);
		}
		return context;
	}
}
