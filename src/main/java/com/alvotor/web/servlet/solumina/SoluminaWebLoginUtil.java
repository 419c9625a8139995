package com.alvotor.web.servlet.solumina;

import com.alvotor.solumina.sfcore.application.ILogin;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.web.authentication.WebAuthenticationDetails;
import org.springframework.security.web.context.HttpSessionSecurityContextRepository;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Signs a user in to the web pages with a user name and password: authenticates through the
 * Spring Security authentication manager of the web application, keeps the authentication in the
 * HTTP session (where Spring Security's filter chain finds it on later requests) and sets up the
 * user's database session.
 */
public final class SoluminaWebLoginUtil {

	private static final Log logger = LogFactory.getLog(SoluminaWebLoginUtil.class);

	/** Name of the authentication manager bean, used when there are several of them. */
	private static final String AUTHENTICATION_MANAGER_BEAN = "authenticationManager";

	/** Name of the login service bean, used when there are several of them. */
	private static final String LOGIN_BEAN = "login";

	private SoluminaWebLoginUtil() {
	}

	/**
	 * Signs the user in. Returns false when the user name is empty, the password is missing or
	 * the credentials are refused; a failure to set up the database session is thrown, and the
	 * user is then not signed in.
	 */
	public static boolean login(HttpServletRequest request, HttpServletResponse response, String username, String password) {
		// An empty password still goes on to the authentication manager; only a null one is
		// refused here.
		if (StringUtils.isEmpty(username) || password == null) {
			return false;
		}
		// Throws IllegalStateException when no root web application context is registered.
		WebApplicationContext context = WebApplicationContextUtils.getRequiredWebApplicationContext(request.getServletContext());

		UsernamePasswordAuthenticationToken token = new UsernamePasswordAuthenticationToken(username, password);
		// The details record the request's remote address and session id for the authentication
		// providers.
		token.setDetails(new WebAuthenticationDetails(request));
		Authentication authentication;
		try {
			authentication = getBean(context, AUTHENTICATION_MANAGER_BEAN, AuthenticationManager.class).authenticate(token);
		} catch (AuthenticationException e) {
			// A refused login is a normal outcome and returns false. Other runtime exceptions from
			// the manager pass through to the caller.
			logger.debug("Login of " + username + " refused: " + e.getMessage());
			return false;
		}

		// A fresh context rather than changing the current one, so another thread holding the old
		// context object is not affected.
		SecurityContext securityContext = SecurityContextHolder.createEmptyContext();
		securityContext.setAuthentication(authentication);
		SecurityContextHolder.setContext(securityContext);
		// Stored in the session so that later requests see the user; the thread-local context
		// covers only this request.
		HttpSession session = request.getSession(true);
		session.setAttribute(HttpSessionSecurityContextRepository.SPRING_SECURITY_CONTEXT_KEY, securityContext);

		// On failure, the two steps above are undone before rethrowing, so the user is left signed
		// out.
		try {
			getBean(context, LOGIN_BEAN, ILogin.class).setUp(false);
		} catch (RuntimeException e) {
			session.removeAttribute(HttpSessionSecurityContextRepository.SPRING_SECURITY_CONTEXT_KEY);
			SecurityContextHolder.clearContext();
			throw e;
		}
		logger.debug("User " + username + " signed in");
		return true;
	}

	/**
	 * Returns the only bean of the type, or the one of the given name when there are several.
	 */
	private static <T> T getBean(WebApplicationContext context, String name, Class<T> type) {
		// With exactly one bean of the type, its name does not matter. With none or several, the
		// fixed name is looked up, and a missing bean throws.
		String[] names = context.getBeanNamesForType(type);
		if (names.length == 1) {
			return context.getBean(names[0], type);
		}
		return context.getBean(name, type);
	}
}
