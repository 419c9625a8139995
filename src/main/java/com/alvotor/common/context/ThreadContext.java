package com.alvotor.common.context;

import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.security.core.Authentication;
import org.springframework.security.oauth2.provider.authentication.BearerTokenExtractor;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Holds the session id of the work running on the current thread. The session id is the key under
 * which {@link SoluminaContextHolder} keeps the contexts of a session: a generated id for
 * integration and background work, the OAuth access token for REST calls and the HTTP session id
 * for the web pages.
 * <p>
 * While the thread serves an HTTP request (one exposed through Spring's RequestContextHolder), a
 * session id set on it is kept with the request, so it ends with the request and never reaches
 * the next request served by the same pooled thread. Otherwise it is kept with the thread until
 * {@link #clear()}.
 * </p>
 */
public final class ThreadContext {

	/**
	 * The ThreadLocal is an instance field, so the single instance gives every thread exactly one
	 * session-id slot.
	 */
	private static final ThreadContext INSTANCE = new ThreadContext();

	private static final String SESSION_ID_ATTRIBUTE = ThreadContext.class.getName() + ".SESSION_ID";

	private final ThreadLocal<String> sessionId = new ThreadLocal<String>();

	private final BearerTokenExtractor tokenExtractor = new BearerTokenExtractor();

	private ThreadContext() {
	}

	public static ThreadContext getInstance() {
		return INSTANCE;
	}

	/**
	 * Starts a new session on the current thread under a newly generated id.
	 */
	public void setSessionId() {
		setSessionId(UUID.randomUUID().toString());
	}

	/**
	 * Binds the current thread (or the request it serves) to the given session id; null unbinds
	 * it.
	 */
	public void setSessionId(String id) {
		if (id == null) {
			clear();
			return;
		}
		ServletRequestAttributes attributes = getRequestAttributes();
		if (attributes != null) {
			// Kept with the request only and the thread-local is left untouched, so the id cannot
			// outlive the request on a pooled thread.
			attributes.setAttribute(SESSION_ID_ATTRIBUTE, id, RequestAttributes.SCOPE_REQUEST);
		} else {
			this.sessionId.set(id);
		}
	}

	/**
	 * Returns the session id of the current thread. For an HTTP request with no session id set
	 * on it, this is the request's OAuth access token, else the id of its existing HTTP session.
	 * Returns null when there is none.
	 */
	public String getSessionId() {
		ServletRequestAttributes attributes = getRequestAttributes();
		if (attributes == null) {
			// Outside a request only the thread-local counts; it stays until clear() or
			// setSessionId(null).
			return this.sessionId.get();
		}
		Object id = attributes.getAttribute(SESSION_ID_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
		// A session id set on the request wins over its bearer token and its HTTP session.
		if (id != null) {
			return id.toString();
		}
		HttpServletRequest request = attributes.getRequest();
		// The bearer token of the request, from the Authorization header or the access_token
		// parameter, so every access token has its own contexts.
		Authentication token = this.tokenExtractor.extract(request);
		if (token != null && token.getPrincipal() != null) {
			return token.getPrincipal().toString();
		}
		// An existing session only: asking for the id must not create a session.
		HttpSession session = request.getSession(false);
		return session == null ? null : session.getId();
	}

	/**
	 * Unbinds the current thread (and the request it serves) from the session id set on it.
	 */
	public void clear() {
		// The thread-local is removed even while a request is served, so a value set on the thread
		// before the request began is dropped as well.
		this.sessionId.remove();
		ServletRequestAttributes attributes = getRequestAttributes();
		if (attributes != null) {
			attributes.removeAttribute(SESSION_ID_ATTRIBUTE, RequestAttributes.SCOPE_REQUEST);
		}
	}

	/**
	 * Returns the attributes of the HTTP request the current thread serves, or null.
	 */
	private ServletRequestAttributes getRequestAttributes() {
		RequestAttributes attributes = RequestContextHolder.getRequestAttributes();
		return attributes instanceof ServletRequestAttributes ? (ServletRequestAttributes) attributes : null;
	}
}
