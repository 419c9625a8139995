package com.alvotor.common.security.context;

import com.alvotor.common.context.SoluminaContextHolder;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.Collection;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;

/**
 * A signed-in Solumina user: the Spring Security user whose authorities are the user's Solumina
 * privileges. The state of the user's session is reached through {@link #getContext()}.
 */
public class SoluminaUser extends User {

	/**
	 * Spring's User is Serializable. Keeping this fixed keeps serialized users readable.
	 */
	private static final long serialVersionUID = 1L;

	public SoluminaUser(String username, String password, boolean enabled, boolean accountNonExpired,
			boolean credentialsNonExpired, boolean accountNonLocked, Collection<? extends GrantedAuthority> authorities) {
		// Spring's User rejects a null username or password and holds the authorities as a sorted
		// set, so duplicates collapse.
		super(username, password, enabled, accountNonExpired, credentialsNonExpired, accountNonLocked, authorities);
	}

	/**
	 * Returns the context of the current session of this user.
	 */
	@JsonIgnore
	public UserContext getContext() {
		// Ignores this object: it returns the context current on the calling thread, whichever
		// user it is called on. @JsonIgnore keeps that context out of serialized users.
		return SoluminaContextHolder.getUserContext();
	}

	/**
	 * Tells whether the user holds the given privilege (the name of one of the authorities).
	 */
	public boolean hasPrivilege(String privilege) {
		if (privilege == null || getAuthorities() == null) {
			return false;
		}
		for (GrantedAuthority authority : getAuthorities()) {
			// An exact, case-sensitive comparison of names.
			if (privilege.equals(authority.getAuthority())) {
				return true;
			}
		}
		return false;
	}
}
