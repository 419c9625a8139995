package com.alvotor.common.security.context;

import com.alvotor.common.context.SoluminaContextHolder;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The user of a test, put in place as a successful login would leave it (the license check refuses
 * every real login): a {@link SoluminaUser} holding the given privileges as the authentication of
 * the thread.
 */
public final class SignedInUser {

	private SignedInUser() {
	}

	public static void signIn(String userId, String... privileges) {
		// Without privileges the authority list is empty.
		SoluminaUser user = new SoluminaUser(userId, "x", true, true, true, true, AuthorityUtils.createAuthorityList(privileges));
		// The constructor taking authorities marks the token authenticated.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, "x", user.getAuthorities()));
	}

	public static void signOut() {
		SecurityContextHolder.clearContext();
		// Solumina's contexts are cleaned up as well, so nothing carries into the next test on
		// this thread.
		SoluminaContextHolder.cleanupCurrentSoluminaContexts();
	}
}
