package org.springframework.security.authentication.dao;

import org.springframework.security.authentication.InternalAuthenticationServiceException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Solumina's own provider (not part of Spring): Spring's DAO authentication provider that also
 * lets single sign-on code load a user's details by name, for users whose identity was already
 * established elsewhere (the SAML identity provider, the SSO token cache).
 */
public class DaoAuthenticationProviderImpl extends DaoAuthenticationProvider {

	/**
	 * Loads the details of the named user through the user details service and checks that the
	 * account may sign in (not locked, disabled or expired). No password is checked. Without an
	 * authentication request (null) an unknown user fails with a UsernameNotFoundException.
	 */
	public UserDetails retrieveUserDetails(String username, UsernamePasswordAuthenticationToken authentication)
			throws AuthenticationException {
		UserDetails user;
		if (authentication != null) {
			// With a request, Spring's own lookup runs, including its handling of lookup failures.
			user = retrieveUser(username, authentication);
		} else {
			user = getUserDetailsService().loadUserByUsername(username);
			// The service must never return null. This makes that breach fail here instead of in
			// the checks below.
			if (user == null) {
				throw new InternalAuthenticationServiceException(
						"UserDetailsService returned null, which is an interface contract violation");
			}
		}
		// Only the pre-authentication checks run here. The post-authentication checks are not run
		// on either path.
		getPreAuthenticationChecks().check(user);
		return user;
	}
}
