package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.service.IAuthorizationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.stereotype.Service;

/**
 * Authorization service implementation: the privileges a user holds.
 * <p>
 * The privileges of a Solumina user are the authorities of his sign-on: those granted to him
 * directly (SFCORE_USER_PRIVS) and those of his roles (SFCORE_USER_ROLES, SFCORE_APP_ROLE_PRIVS),
 * as the user details service of the sign-on (soluminaJdbcDao) loads them. For the user signed in
 * on the current request they are taken from the security context; for any other user, or when
 * the token of the request carries no authorities, they are read again through that service.
 * </p>
 */
@Service
public class AuthorizationServiceImpl implements IAuthorizationService {

	private final Log logger = LogFactory.getLog(AuthorizationServiceImpl.class);

	/** The sign-on's user details service (SoluminaJdbcDaoImpl of the root context). */
	@Autowired
	@Qualifier("soluminaJdbcDao")
	private UserDetailsService userDetailsService;

	/**
	 * Returns the privileges of the user, each once, in the order the sign-on granted them. A user
	 * unknown to the sign-on fails with the service's UsernameNotFoundException.
	 */
	@Override
	public ArrayList<String> getUserPrivileges(String userName) {
		Collection<? extends GrantedAuthority> authorities = null;
		Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		// StringUtils.equals is null safe, so a null name never matches. The comparison is case
		// sensitive, so a differently cased name is reloaded through the service.
		if (authentication != null && StringUtils.equals(authentication.getName(), userName)) {
			authorities = authentication.getAuthorities();
		}
		// An empty list from the token is treated like none, so a token without authorities still
		// yields the user's privileges from the sign-on.
		if (authorities == null || authorities.isEmpty()) {
			UserDetails user = userDetailsService.loadUserByUsername(userName);
			authorities = user.getAuthorities();
		}
		// The LinkedHashSet drops duplicates, such as a privilege granted both directly and
		// through a role, and keeps the order of first grant.
		Set<String> privileges = new LinkedHashSet<String>();
		if (authorities != null) {
			for (GrantedAuthority authority : authorities) {
				// Null authorities and empty names are skipped rather than returned.
				if (authority != null && StringUtils.isNotEmpty(authority.getAuthority())) {
					privileges.add(authority.getAuthority());
				}
			}
		}
		if (logger.isDebugEnabled()) {
			logger.debug(privileges.size() + " privileges for user " + userName);
		}
		// A new list on every call, so callers may change it.
		return new ArrayList<String>(privileges);
	}
}
