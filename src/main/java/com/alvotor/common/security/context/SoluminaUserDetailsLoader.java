package com.alvotor.common.security.context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;

/**
 * Builds the {@link SoluminaUser} of a login made by the server itself (integration and
 * background users), from the user's name, password and privileges.
 */
public class SoluminaUserDetailsLoader {

	/**
	 * Returns a user holding the given privileges (none when null), whose account is neither
	 * expired nor locked.
	 */
	public SoluminaUser createSoluminaUser(String username, String password, boolean enabled, GrantedAuthority[] privileges) {
		// The array is copied into a new list, so later changes to the caller's array do not reach
		// the user.
		List<GrantedAuthority> authorities = privileges == null ? new ArrayList<GrantedAuthority>()
				: new ArrayList<GrantedAuthority>(Arrays.asList(privileges));
		// Spring's User rejects a null password, so null becomes "".
		return new SoluminaUser(username, password == null ? "" : password, enabled, true, true, true, authorities);
	}
}
