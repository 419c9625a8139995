/*
 * Servlet filter that signs a client in when its request carries both a Basic Authorization header
 * and an SSO_Token header naming a cached session. doFilter decodes the header to get a user name,
 * then uses authenticationIsRequired to check whether the Spring Security context already holds
 * that user. If it does not, doFilter looks the SSO_Token value up in the token cache to find a
 * user name and loads that user through the delegate provider. That user is placed into the
 * security context only if its name equals the header name, ignoring case. Failures are logged,
 * and the request goes on down the filter chain either way.
 */
package com.alvotor.solumina.security.saml.servlet;

import com.alvotor.common.security.context.SoluminaUser;
import com.alvotor.solumina.cache.repo.ISSOTokenCache;
import com.alvotor.solumina.sfcore.application.ILogin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.AnonymousAuthenticationToken;
import org.springframework.security.authentication.BadCredentialsException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.DaoAuthenticationProviderImpl;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.crypto.codec.Base64;
import org.springframework.security.providers.ExpiringUsernameAuthenticationToken;

@SuppressWarnings("deprecation")
public class SAMLSoluminaAuthenticationFilter implements Filter {

	private ILogin loginService;
	/**
	 * Maps SSO_Token header values to user names; it is injected by the bean qualifier, or can be
	 * replaced through the setter.
	 */
	@Autowired
	@Qualifier("ssoTokenCacheImpl")
	private ISSOTokenCache ssoTokenCache;
	protected static final Logger logger = LoggerFactory.getLogger(SAMLSoluminaAuthenticationFilter.class);
	/**
	 * Loads user details for a cached user name; it is not autowired, so it must be set through
	 * the setter before requests with Basic headers arrive.
	 */
	private DaoAuthenticationProviderImpl delegateProvider;
	
	
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		
	}

	@Override
	public void doFilter(final ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
		logger.debug("Authenticating Win-Client SSO Request - {}","START");
		String header = ((HttpServletRequest) request).getHeader("Authorization");
		logger.debug("Base64 header present {}", header != null);
		String cacheKey = ((HttpServletRequest) request).getHeader("SSO_Token");
		logger.debug("SSOToken present {}", cacheKey != null);
		
		// Requests without Basic credentials pass through untouched; the return stops the chain
		// from being invoked a second time below.
		if (header == null || !header.startsWith("Basic ")) {
			chain.doFilter(request, response);
			return;
		}

		try {
			header = header.trim();

			// Only the user name is used; a token that is not valid Base64, or that has no colon,
			// throws BadCredentialsException, which the catch below logs.
			String[] tokens = extractAndDecodeHeader(header);
			logger.debug("Tokens {}",tokens!=null?tokens.length:0);
			assert tokens.length == 2;

			String username = tokens[0];

			logger.info("Authenticating for {}", username);

			if (authenticationIsRequired(username)) {

				ExpiringUsernameAuthenticationToken token = null;
				logger.debug("Cache key present {}", cacheKey != null);
				// A missing SSO_Token header is looked up as an empty key rather than null.
				String ssoCachedUserName= ssoTokenCache.getObject(cacheKey==null?"":cacheKey);

				logger.debug("Authentication Object {},",token);
				if(ssoCachedUserName!=null){
					UserDetails userDetails = delegateProvider.retrieveUserDetails(ssoCachedUserName, null);
					List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
					if(userDetails.getAuthorities()!=null){
						authorities.addAll(userDetails.getAuthorities());
					}
					token = new ExpiringUsernameAuthenticationToken(null, userDetails, userDetails, authorities);
				}

				if(token!=null){
					SoluminaUser user = (SoluminaUser) token.getPrincipal();
					// The cached session must belong to the user the header names, compared
					// ignoring case; otherwise the context is left as it was.
					if(user.getUsername().equalsIgnoreCase(username)){
						logger.info("Setting Authenticating for {},", username);
						SecurityContextHolder.getContext().setAuthentication(token);
					}
				}
			}
		} catch (Exception e) {
			// Any failure here is only logged, whether it comes from decoding, the cache, loading
			// the user or the SoluminaUser cast; the request still continues below without new
			// authentication.
			logger.error(e.getMessage(), e);
		}
		logger.debug("Processing further Filter Chain{}.","");
		chain.doFilter(request, response);
		logger.debug("Authenticating Win-Client SSO Request - {}","END");
	
	}

	/**
	 * Decodes the header into a username and password.
	 * 
	 * @throws BadCredentialsException
	 *             if the token is not valid Base64 or has no ':' separator
	 */
	private String[] extractAndDecodeHeader(String header)
			throws IOException {

		// The caller has checked for the six-character prefix "Basic ", so substring(6) leaves
		// just the encoded part.
		byte[] base64Token = header.substring(6).getBytes("UTF-8");
		byte[] decoded;
		try {
			decoded = Base64.decode(base64Token);
		} catch (IllegalArgumentException e) {
			throw new BadCredentialsException(
					"Failed to decode basic authentication token");
		}

		String token = new String(decoded, "UTF-8");

		// The first colon splits the pair, so "alice:pa:ss" yields user alice and password pa:ss.
		int delim = token.indexOf(":");

		if (delim == -1) {
			throw new BadCredentialsException("Invalid basic authentication token");
		}
		return new String[] { token.substring(0, delim),
				token.substring(delim + 1) };
	}

	/**
	 * Returns false only for an authenticated, non-anonymous authentication that either is not a
	 * username-carrying token or is named exactly like the header user; e.g. an existing
	 * authenticated token for alice with header user bob gives true, while alice with alice gives
	 * false.
	 */
	private boolean authenticationIsRequired(String username) {
		// Only reauthenticate if username doesn't match SecurityContextHolder
		// and user isn't authenticated

		Authentication existingAuth = SecurityContextHolder.getContext()
				.getAuthentication();

		if (existingAuth == null || !existingAuth.isAuthenticated()) {
			return true;
		}

		// Limit username comparison to tokens which carry usernames
		if ((existingAuth instanceof UsernamePasswordAuthenticationToken || existingAuth instanceof ExpiringUsernameAuthenticationToken)
				&& !existingAuth.getName().equals(username)) {
			return true;
		}

		// An existing AnonymousAuthenticationToken together with a Basic
		// header means re-authentication is wanted
		if (existingAuth instanceof AnonymousAuthenticationToken) {
			return true;
		}

		return false;
	}

	@Override
	public void destroy() {
		
	}

	public ILogin getLoginService() {
		return loginService;
	}

	public void setLoginService(final ILogin loginService) {
		this.loginService = loginService;
	}

	public DaoAuthenticationProviderImpl getDelegateProvider() {
		return delegateProvider;
	}

	public ISSOTokenCache getSsoTokenCache() {
		return ssoTokenCache;
	}
	
	public void setSsoTokenCache(final ISSOTokenCache ssoTokenCache) {
		this.ssoTokenCache = ssoTokenCache;
	}

	public void setDelegateProvider(DaoAuthenticationProviderImpl delegateProvider) {
		this.delegateProvider = delegateProvider;
	}

}
