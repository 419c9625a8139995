package com.alvotor.common.security.context;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Static access to the state of the work running on the current thread: the signed-in user (taken
 * from the Spring Security context), the batch request context of the current call and a small
 * store of thread-scoped markers and values.
 */
public final class ContextUtil {

	/**
	 * Set to true on the current thread to ask that the web service calls made on it be checked
	 * for latency. False unless set.
	 */
	public static final ThreadLocal<Boolean> shouldAddWebServiceLatency = new ThreadLocal<Boolean>() {
		@Override
		protected Boolean initialValue() {
			// Gives every thread FALSE until it sets a value, so get() never returns null.
			return Boolean.FALSE;
		}
	};

	/**
	 * Has no initial value, so get() returns null on a thread that has not installed a context.
	 */
	private static final ThreadLocal<RequestContext> requestContext = new ThreadLocal<RequestContext>();

	/**
	 * Each thread lazily gets its own HashMap. No other thread sees it, so it needs no locking.
	 */
	private static final ThreadLocal<Map<String, Object>> contextStore = new ThreadLocal<Map<String, Object>>() {
		@Override
		protected Map<String, Object> initialValue() {
			return new HashMap<String, Object>();
		}
	};

	private ContextUtil() {
	}

	/**
	 * Returns the authentication of the current thread, or null when nobody is signed in. An
	 * anonymous authentication counts as nobody.
	 */
	private static Authentication getAuthentication() {
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		// An anonymous token is treated as nobody signed in, so callers get null instead of the
		// anonymous principal's name.
		if (authentication == null || authentication instanceof AnonymousAuthenticationToken) {
			return null;
		}
		return authentication;
	}

	/**
	 * Returns the name of the user signed in on the current thread, or null when nobody is signed
	 * in.
	 */
	public static String getUsername() {
		Authentication authentication = getAuthentication();
		if (authentication == null) {
			return null;
		}
		// For a UserDetails principal (such as SoluminaUser) this is its user name.
		return authentication.getName();
	}

	/**
	 * Returns the user signed in on the current thread, or null when nobody is signed in. When the
	 * authenticated principal is not a SoluminaUser (e.g. only a user name, as in some OAuth
	 * tokens), an equivalent user with the authentication's name and authorities is returned.
	 */
	public static SoluminaUser getUser() {
		Authentication authentication = getAuthentication();
		if (authentication == null) {
			return null;
		}
		Object principal = authentication.getPrincipal();
		if (principal instanceof SoluminaUser) {
			return (SoluminaUser) principal;
		}
		// A token that is not authenticated or has no name gives null rather than a user without a
		// name.
		if (!authentication.isAuthenticated() || StringUtils.isEmpty(authentication.getName())) {
			return null;
		}
		// The user built here is enabled, neither expired nor locked, carries the authentication's
		// authorities and has the fixed password "N/A".
		return new SoluminaUser(authentication.getName(), "N/A", true, true, true, true, authentication.getAuthorities());
	}

	/**
	 * Installs the batch request context of the current thread; null removes it.
	 */
	public static void setRequestContext(RequestContext ctx) {
		if (ctx == null) {
			// Removing the entry, rather than storing null, leaves no entry behind on a reused
			// thread.
			requestContext.remove();
		} else {
			requestContext.set(ctx);
		}
	}

	/**
	 * Returns the batch request context of the current thread, or null when none is installed.
	 */
	public static RequestContext getRequestContext() {
		return requestContext.get();
	}

	/**
	 * Puts a marker into the current thread's store, e.g. that an integration process has
	 * started on it.
	 */
	public static void putContextStore(String key) {
		putContextStore(key, Boolean.TRUE);
	}

	/**
	 * Puts a value into the current thread's store under the given key.
	 */
	public static void putContextStore(String key, Object value) {
		// A key holds only the last value put under it.
		contextStore.get().put(key, value);
	}

	/**
	 * Removes a marker or value from the current thread's store.
	 */
	public static void removeContextStore(String key) {
		Map<String, Object> store = contextStore.get();
		store.remove(key);
		if (store.isEmpty()) {
			// Drops the thread's map once it is empty. The next access builds a fresh empty one
			// through initialValue.
			contextStore.remove();
		}
	}

	/**
	 * Returns the value stored under the key on the current thread, or null.
	 */
	public static Object getFromStore(String key) {
		// On a thread with no map this creates an empty one, which stays until removeContextStore
		// empties it.
		return contextStore.get().get(key);
	}
}
