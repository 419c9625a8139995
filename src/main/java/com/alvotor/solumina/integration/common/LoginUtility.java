/*
 * Places a user with superuser-role privileges on the current thread's Spring Security context,
 * opens a server login for it, and tears both down again. loginUser builds a new user only when
 * the thread has none or an explicit login id is given. It calls login.setUp only while the user
 * context has no connection id yet. logoutUser ends the server login and then always clears the
 * security context and the thread contexts. The login, privQuery and soluminaUserDetailsLoader
 * setters must be called before either method is used.
 */
package com.alvotor.solumina.integration.common;

import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.context.ThreadContext;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.SoluminaJdbcDaoImpl;
import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.common.security.context.SoluminaUserDetailsLoader;
import com.alvotor.solumina.sfcore.application.ILogin;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;

public class LoginUtility {
	Log logger = LogFactory.getLog(getClass());

	private ILogin login = null;
	private SoluminaJdbcDaoImpl privQuery = null;
	private SoluminaUserDetailsLoader soluminaUserDetailsLoader = null;
	
	/**
	 * Logout user
	 */
	public void logoutUser() {
		SoluminaUser user = ContextUtil.getUser();
		
		logger.debug("Logout user");
		if (user != null) {
			try {
				login.logout(user.getUsername(), SoluminaContextHolder.getUserContext().getConnectionId());
			} finally {
				// Cleanup is in a finally block, so a failing logout still leaves the thread
				// without a user or session. When no user is on the thread, nothing is done at
				// all.
				SecurityContextHolder.clearContext();
				
				closeSession();
			}
		}
	}

	/**
	 * Login IC User
	 */
	public boolean loginUser(){
		return loginUser(null);
	}

	
	/**
	 * Login authorized integration user, or the IC user when no login id is given
	 */
	public boolean loginUser(String loginId) {
		boolean loginStatus = false;
		SoluminaUser user = ContextUtil.getUser();
		// An explicit login id always replaces any user already on the thread; without one, an
		// existing thread user is reused as is.
		if (user == null || StringUtils.isNotEmpty(loginId)){
			logger.debug("LoginUser");
			initiateSession();
			// Privileges always come from the SF$SUPERUSER role, whatever login id is used.
			GrantedAuthority[] privs = privQuery.selectSoluminaPrivsForRoles(new GrantedAuthority[] { new SimpleGrantedAuthority("SF$SUPERUSER") });
			// A null or empty id falls back to the built-in default login id.
			loginId = StringUtils.defaultIfEmpty(loginId, "SOLUMINA-IC");
			user = soluminaUserDetailsLoader.createSoluminaUser(loginId, loginId, true, privs);
			Collection<GrantedAuthority> authorities = user.getAuthorities();
			// Authorities are copied into a new list for the token; null authorities stay null.
			TestingAuthenticationToken token = new TestingAuthenticationToken(user, user.getPassword(), (authorities == null) ? null : new ArrayList<GrantedAuthority>(authorities));
			SecurityContextImpl secureContext = new SecurityContextImpl();
			secureContext.setAuthentication(token);
			SecurityContextHolder.setContext(secureContext);
		}
		
		// setUp runs only when the user context has no connection id, so a repeated call on a
		// thread that is already set up returns false and does nothing further. The method returns
		// true only when setUp ran without throwing.
		if (user != null && SoluminaContextHolder.getUserContext() != null &&  StringUtils.isEmpty(SoluminaContextHolder.getUserContext().getConnectionId())) {
			try {
				login.setUp(true);
			} catch (RuntimeException e) {
				// a refused login takes its user and session off the thread again
				logoutUser();
				throw e;
			}
			loginStatus= true;
		}

		return loginStatus;
	}

	private void initiateSession(){
		// initialize session
		ThreadContext.getInstance().setSessionId();
	}
	
	private void closeSession() {
		// terminate session
		SoluminaContextHolder.cleanupCurrentSoluminaContexts();
		
		ThreadContext.getInstance().clear();
	}

	public ILogin getLogin() {
		return login;
	}

	public void setLogin(ILogin login) {
		this.login = login;
	}

	public void setPrivQuery(SoluminaJdbcDaoImpl privQuery) {
		this.privQuery = privQuery;
	}

	public void setSoluminaUserDetailsLoader(SoluminaUserDetailsLoader soluminaUserDetailsLoader) {
		this.soluminaUserDetailsLoader = soluminaUserDetailsLoader;
	}
}
