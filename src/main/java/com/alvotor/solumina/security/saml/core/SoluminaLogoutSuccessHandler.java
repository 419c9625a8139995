/*
 * Logout success handler that invalidates the current session and then redirects to the URL stored
 * in the session attribute "responseURL". When no URL is stored, it falls back to the parent
 * handler's target URL.
 */
package com.alvotor.solumina.security.saml.core;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.lang.StringUtils;
import org.springframework.security.core.Authentication;
import org.springframework.security.web.authentication.logout.SimpleUrlLogoutSuccessHandler;

public class SoluminaLogoutSuccessHandler extends SimpleUrlLogoutSuccessHandler {
	
	public void onLogoutSuccess(HttpServletRequest request, HttpServletResponse response,
			Authentication authentication) throws IOException, ServletException{
		
		// Read before invalidation, because the attributes are gone once the session is
		// invalidated; with no session the URL is empty.
		String logoutForwardURL = request.getSession(false)!= null? (String) request.getSession().getAttribute("responseURL") : "";
		HttpSession session = request.getSession(false);
		if (session != null) {
			logger.debug("Invalidating session: " + session.getId());
			session.invalidate();
       }
		// A null or empty URL leaves the redirect to the parent's target URL rules.
		if(StringUtils.isEmpty(logoutForwardURL)){
			super.handle(request, response, authentication);
		}else {
			response.sendRedirect(response.encodeRedirectURL(logoutForwardURL));
		}
		
	}

}
