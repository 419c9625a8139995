package com.alvotor.common.concurrent;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.integration.common.LoginUtility;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;

/**
 * The security context handler an asynchronous transaction gets when its submitter gives none: it
 * carries the user of the submitting thread into the thread that runs the transaction.
 * <p>
 * Created on the submitting thread, it takes a copy of that thread's authentication (see
 * {@link ContextUtil}) and its session id (see {@link ThreadContext}). On the worker thread,
 * {@link #setupContext()} binds the session id, so the work sees the same user context (messages,
 * progress, connection) as the submitter, and {@link #setupUser()} installs the authentication.
 * Work submitted with nobody signed in runs as the integration user, logged in through
 * {@link LoginUtility} as the scheduled jobs do. {@link #shutdownContext()} leaves the worker
 * thread clean for the next transaction.
 * </p>
 */
public class DefaultSecurityContextHandler implements ISecurityContextHandler {

	private static final Log logger = LogFactory.getLog(DefaultSecurityContextHandler.class);

	/** Copy of the submitter's security context; null when nobody was signed in. */
	private volatile SecurityContext context;

	/** Session id of the submitting thread, or null. */
	private final String sessionId;

	/** Name of the user the work runs as. */
	private volatile String username;

	/** Login utility that logged in the integration user on the worker thread, or null. */
	private LoginUtility loginUtility;

	/** Whether the integration user is to be logged out when the context is taken down. */
	private boolean needToLogout;

	/**
	 * Takes the user and the session of the current (submitting) thread.
	 */
	public DefaultSecurityContextHandler() {
		// With nobody signed in, context stays null, and the worker logs in the integration user
		// instead.
		if (ContextUtil.getUsername() != null) {
			// A new context holding the same authentication, so clearing the worker's holder does
			// not touch the submitter's context.
			SecurityContextImpl copy = new SecurityContextImpl();
			copy.setAuthentication(SecurityContextHolder.getContext().getAuthentication());
			this.context = copy;
			this.username = ContextUtil.getUsername();
		}
		// Taken whether or not a user is signed in.
		this.sessionId = ThreadContext.getInstance().getSessionId();
	}

	/**
	 * Installs the submitter's authentication on the current thread; without one, logs in the
	 * integration user.
	 */
	@Override
	public void setupUser() {
		SecurityContext carried = this.context;
		if (carried != null) {
			SecurityContextHolder.setContext(carried);
			return;
		}
		this.loginUtility = SoluminaServiceLocator.locateService(LoginUtility.class);
		// loginUser reports whether this login must be undone at shutdown.
		this.needToLogout = this.loginUtility.loginUser();
		// The work now runs as the integration user, and the listings show that name.
		this.username = ContextUtil.getUsername();
		if (logger.isDebugEnabled()) {
			logger.debug("Asynchronous transaction without a submitting user runs as " + this.username);
		}
	}

	/**
	 * Binds the current thread to the submitter's session.
	 */
	@Override
	public void setupContext() {
		if (this.sessionId != null) {
			ThreadContext.getInstance().setSessionId(this.sessionId);
		}
	}

	/**
	 * Logs out the integration user if it was logged in, and removes the user, the session binding
	 * and the contexts of the work from the current thread. The submitter's session stays as it
	 * is.
	 */
	@Override
	public void shutdownContext() {
		try {
			if (this.needToLogout) {
				// Cleared before the logout, so a second shutdown does not log out again, even
				// when the logout throws.
				this.needToLogout = false;
				this.loginUtility.logoutUser();
			}
		}
		finally {
			// The session id goes first, so that the clean-up drops only the thread's own contexts.
			ThreadContext.getInstance().clear();
			SoluminaContextHolder.cleanupCurrentSoluminaContexts();
			SecurityContextHolder.clearContext();
		}
	}

	@Override
	public String getUsername() {
		return this.username;
	}

	/**
	 * Replaces the carried security context (a Spring Security {@link SecurityContext}, or null
	 * for none).
	 */
	@Override
	public void setContext(Object context) {
		if (context != null && !(context instanceof SecurityContext)) {
			throw new IllegalArgumentException("Not a security context: " + context.getClass().getName());
		}
		SecurityContext securityContext = (SecurityContext) context;
		this.context = securityContext;
		// The username follows the new context. It is null when there is no authentication.
		this.username = (securityContext == null || securityContext.getAuthentication() == null) ? null
				: securityContext.getAuthentication().getName();
	}

	/**
	 * Returns the carried security context, or null when the work runs without the submitter's
	 * user.
	 */
	@Override
	public Object getContext() {
		return this.context;
	}

	/**
	 * True when a user in a session submitted the work: only then is there a client to see the
	 * events the work raises.
	 */
	@Override
	public boolean hasUserEvents() {
		// Both are needed: a signed-in user with no session has no client to show the events.
		return this.context != null && this.sessionId != null;
	}
}
