package org.springframework.security.authentication.dao;

import org.springframework.context.MessageSource;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * Solumina's own provider (not part of Spring): authenticates a user name and password exactly
 * like Spring's {@link DaoAuthenticationProvider}, to which it delegates, but leaves
 * {@link #retrieveUser} open for subclasses (Spring's is final). It lives in Spring's package to
 * reach the delegate's protected methods.
 */
public class SoluminaDaoAuthenticationProvider extends AbstractUserDetailsAuthenticationProvider {

	/**
	 * All real work goes to this delegate. Encoder, salt source and user details service are set
	 * on it alone, so every setter here must forward to it.
	 */
	private final DaoAuthenticationProvider delegate = new DaoAuthenticationProvider();

	/**
	 * Checks the presented password against the user's stored one, with the configured encoder
	 * and salt source.
	 */
	@Override
	protected void additionalAuthenticationChecks(UserDetails userDetails, UsernamePasswordAuthenticationToken authentication)
			throws AuthenticationException {
		this.delegate.additionalAuthenticationChecks(userDetails, authentication);
	}

	/**
	 * The delegate is created here, not by the container, so it gets no initialisation of its own.
	 * This runs its startup check (a user details service must be set).
	 */
	@Override
	protected void doAfterPropertiesSet() throws Exception {
		this.delegate.doAfterPropertiesSet();
	}

	/**
	 * Loads the user through the user details service.
	 */
	@Override
	protected UserDetails retrieveUser(String username, UsernamePasswordAuthenticationToken authentication)
			throws AuthenticationException {
		return this.delegate.retrieveUser(username, authentication);
	}

	@Override
	public void setMessageSource(MessageSource messageSource) {
		// Both need the messages: the delegate raises its own bad-credentials errors, this class
		// raises the rest.
		super.setMessageSource(messageSource);
		this.delegate.setMessageSource(messageSource);
	}

	/**
	 * Takes a Spring Security password encoder of either kind (the legacy
	 * authentication.encoding one or a crypto.password one); plain text by default.
	 */
	public void setPasswordEncoder(Object passwordEncoder) {
		// The delegate decides which of the two encoder kinds it was given.
		this.delegate.setPasswordEncoder(passwordEncoder);
	}

	public void setSaltSource(SaltSource saltSource) {
		this.delegate.setSaltSource(saltSource);
	}

	public void setUserDetailsService(UserDetailsService userDetailsService) {
		this.delegate.setUserDetailsService(userDetailsService);
	}

	protected UserDetailsService getUserDetailsService() {
		return this.delegate.getUserDetailsService();
	}
}
