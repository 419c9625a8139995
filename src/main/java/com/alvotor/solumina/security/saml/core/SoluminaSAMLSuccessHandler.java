/*
 * Completes a SAML login. It captures the redirect URL of the request saved before login, maps the
 * session id to the user name in the SSO token cache, and optionally sets the session idle
 * timeout. It then lets the relay-state handler do the redirect. When the saved target contains
 * "/admin", it afterwards calls loginService.setUp(false), so loginService must be set for admin
 * logins. setRequestCache keeps the local cache and the parent's in step, because the target is
 * read from the local one.
 */
package com.alvotor.solumina.security.saml.core;

import com.alvotor.solumina.cache.repo.ISSOTokenCache;
import com.alvotor.solumina.sfcore.application.ILogin;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.Authentication;
import org.springframework.security.providers.ExpiringUsernameAuthenticationToken;
import org.springframework.security.saml.SAMLRelayStateSuccessHandler;
import org.springframework.security.web.savedrequest.HttpSessionRequestCache;
import org.springframework.security.web.savedrequest.RequestCache;
import org.springframework.security.web.savedrequest.SavedRequest;

public class SoluminaSAMLSuccessHandler extends SAMLRelayStateSuccessHandler{
	
	private ILogin loginService;
	
	private RequestCache requestCache = new HttpSessionRequestCache();
	
	@Autowired
	@Qualifier(value="ssoTokenCacheImpl")
	private ISSOTokenCache ssoTokenCache;

	protected static final Logger soluminalogger = LoggerFactory.getLogger(SoluminaSAMLSuccessHandler.class);
	
	public void onAuthenticationSuccess(HttpServletRequest request, HttpServletResponse response, Authentication authentication)
			throws ServletException, IOException {
		
		soluminalogger.debug("Authentication success. Updating SecurityContextHolder to contain: {}",	authentication);
		SavedRequest savedRequest = requestCache.getRequest(request,response);
		String targetUrl = null;
		// The authentication must be an ExpiringUsernameAuthenticationToken, or this cast throws
		// ClassCastException.
		ExpiringUsernameAuthenticationToken token = (ExpiringUsernameAuthenticationToken) authentication;
		if (savedRequest != null) {
			targetUrl = savedRequest.getRedirectUrl();
		} 
		soluminalogger.debug("Storing Authentication Object To Cache.");
		soluminalogger.debug("Target URL For Forwarding:::"+targetUrl);
		// Keyed by session id, with the principal name as the value; getSession() creates a
		// session if none exists.
		ssoTokenCache.saveObject(request.getSession().getId(),token.getName());
		if(SoluminaSAMLBeanCreator.getCacheTimeout() >0){
			// The value is in seconds, so 1800 gives a 30-minute idle timeout; 0 or less leaves
			// the container default.
			request.getSession().setMaxInactiveInterval((int)SoluminaSAMLBeanCreator.getCacheTimeout());
		}
		super.onAuthenticationSuccess(request, response, authentication);
		// A substring match, so any URL containing "/admin" anywhere qualifies; this runs after
		// the parent handler has written its redirect.
		if(targetUrl !=null && targetUrl.contains("/admin")){
			soluminalogger.debug("Setting up Database session for Admin.");
			loginService.setUp(false);
		}		
	}
	
	public void setRequestCache(RequestCache requestCache) {
		super.setRequestCache(requestCache);
		this.requestCache = requestCache;		
	}

	public ILogin getLoginService() {
		return loginService;
	}

	public void setLoginService(ILogin loginService) {
		this.loginService = loginService;
	}

	public ISSOTokenCache getSsoTokenCache() {
		return ssoTokenCache;
	}

	public void setSsoTokenCache(ISSOTokenCache ssoTokenCache) {
		this.ssoTokenCache = ssoTokenCache;
	}	
}
