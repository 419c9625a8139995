package com.alvotor.common.security.context;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.jdbc.JdbcDaoImpl;

/**
 * Loads Solumina users for Spring Security from the database: the account from SFCORE_USER (with
 * the obsolete flag of its SFFND_USER profile), and as authorities the user's privileges, those
 * granted to the user directly (SFCORE_USER_PRIVS) and those of the user's roles
 * (SFCORE_USER_ROLES, SFCORE_APP_ROLE_PRIVS). The users it returns are {@link SoluminaUser}s.
 */
public class SoluminaJdbcDaoImpl extends JdbcDaoImpl {

	/**
	 * The outer join lets a user without an SFFND_USER row load. The flag column is then null, and
	 * the user counts as enabled.
	 */
	private static final String SELECT_USER = "SELECT A.USERID, A.PASSWORD, A.ACCOUNT_STATUS, A.EXPIRY_DATE, B.OBSOLETE_RECORD_FLAG "
			+ "FROM SFCORE_USER A LEFT OUTER JOIN SFFND_USER B ON B.USERID = A.USERID "
			+ "WHERE A.USERID = ?";

	/**
	 * JdbcDaoImpl reads the authority name from the second column, so PRIV must stay in that
	 * position.
	 */
	private static final String SELECT_USER_PRIVS = "SELECT USERID, PRIV FROM SFCORE_USER_PRIVS WHERE USERID = ?";

	private static final String SELECT_USER_ROLES = "SELECT ROLE FROM SFCORE_USER_ROLES WHERE USERID = ?";

	/**
	 * Left open: selectSoluminaPrivsForRoles appends one placeholder per role.
	 */
	private static final String SELECT_ROLE_PRIVS = "SELECT DISTINCT PRIV FROM SFCORE_APP_ROLE_PRIVS WHERE ROLE IN ";

	public SoluminaJdbcDaoImpl() {
		// The columns are read by position in loadUsersByUsername: 1 user id, 2 password, 3
		// status, 4 expiry date, 5 obsolete flag.
		setUsersByUsernameQuery(SELECT_USER);
		setAuthoritiesByUsernameQuery(SELECT_USER_PRIVS);
	}

	/**
	 * Reads the account of the user. It is disabled when its profile is obsolete, locked when its
	 * status says LOCKED, expired after its expiry date, and its password expired when its status
	 * says EXPIRED (other than in the grace period).
	 */
	@Override
	protected List<UserDetails> loadUsersByUsername(String username) {
		return getJdbcTemplate().query(getUsersByUsernameQuery(), new String[] { username }, new RowMapper<UserDetails>() {
			public UserDetails mapRow(ResultSet rs, int rowNum) throws SQLException {
				String userId = rs.getString(1);
				// Spring's User rejects a null password, so a missing one becomes "".
				String password = StringUtils.defaultString(rs.getString(2));
				// Upper-casing with a fixed locale makes the status checks case-insensitive
				// whatever the server's default locale.
				String status = StringUtils.defaultString(rs.getString(3)).toUpperCase(Locale.ENGLISH);
				Timestamp expiryDate = rs.getTimestamp(4);
				// Only "Y", in any case, disables the user. Null or any other value leaves the
				// user enabled.
				boolean enabled = !"Y".equalsIgnoreCase(rs.getString(5));
				// A null expiry date never expires. An expiry time equal to now already counts as
				// expired.
				boolean accountNonExpired = expiryDate == null || expiryDate.getTime() > System.currentTimeMillis();
				// These are substring tests. A status containing both EXPIRED and GRACE keeps the
				// credentials valid, and one containing both EXPIRED and LOCKED is expired and
				// locked.
				boolean credentialsNonExpired = !status.contains("EXPIRED") || status.contains("GRACE");
				boolean accountNonLocked = !status.contains("LOCKED");
				// Authorities stay empty here. JdbcDaoImpl loads them afterwards and passes them
				// to createUserDetails.
				return new SoluminaUser(userId, password, enabled, accountNonExpired, credentialsNonExpired, accountNonLocked,
						new ArrayList<GrantedAuthority>());
			}
		});
	}

	/**
	 * Adds the privileges of the user's roles to the privileges granted directly.
	 */
	@Override
	protected void addCustomAuthorities(String username, List<GrantedAuthority> authorities) {
		// The role names become authorities only to be passed to selectSoluminaPrivsForRoles; they
		// are never added to the user.
		List<String> roles = getJdbcTemplate().queryForList(SELECT_USER_ROLES, String.class, username);
		List<GrantedAuthority> roleAuthorities = new ArrayList<GrantedAuthority>();
		for (String role : roles) {
			roleAuthorities.add(new SimpleGrantedAuthority(role));
		}
		// Holds the directly granted names, so a role privilege the user already holds directly is
		// not added again. add() returns false for a name already present.
		Set<String> privs = new LinkedHashSet<String>();
		for (GrantedAuthority authority : authorities) {
			privs.add(authority.getAuthority());
		}
		// With no roles this returns an empty array and runs no query.
		for (GrantedAuthority priv : selectSoluminaPrivsForRoles(roleAuthorities.toArray(new GrantedAuthority[roleAuthorities.size()]))) {
			if (privs.add(priv.getAuthority())) {
				authorities.add(priv);
			}
		}
	}

	/**
	 * Builds the {@link SoluminaUser} returned to Spring Security, keeping the account flags read
	 * from the database.
	 */
	@Override
	protected UserDetails createUserDetails(String username, UserDetails userFromUserQuery,
			List<GrantedAuthority> combinedAuthorities) {
		// Follows JdbcDaoImpl: with a username-based key the name as given is kept, otherwise the
		// USERID read from the row.
		String returnUsername = isUsernameBasedPrimaryKey() ? username : userFromUserQuery.getUsername();
		return new SoluminaUser(returnUsername, userFromUserQuery.getPassword(), userFromUserQuery.isEnabled(),
				userFromUserQuery.isAccountNonExpired(), userFromUserQuery.isCredentialsNonExpired(),
				userFromUserQuery.isAccountNonLocked(), combinedAuthorities);
	}

	/**
	 * Returns the privileges granted to the given roles (the names of the authorities), each
	 * once; an empty array when no role is given.
	 */
	public GrantedAuthority[] selectSoluminaPrivsForRoles(GrantedAuthority[] roles) {
		if (roles == null || roles.length == 0) {
			return new GrantedAuthority[0];
		}
		// For example, three roles give "... WHERE ROLE IN (?, ?, ?)", with the role names bound
		// in the same order.
		StringBuilder sql = new StringBuilder(SELECT_ROLE_PRIVS).append('(');
		Object[] params = new Object[roles.length];
		for (int i = 0; i < roles.length; i++) {
			sql.append(i == 0 ? "?" : ", ?");
			params[i] = roles[i].getAuthority();
		}
		sql.append(')');
		// DISTINCT in the query returns each privilege once, even when several roles grant it.
		List<String> privs = getJdbcTemplate().queryForList(sql.toString(), params, String.class);
		if (logger.isDebugEnabled()) {
			logger.debug(privs.size() + " privileges for " + roles.length + " roles");
		}
		List<GrantedAuthority> result = new ArrayList<GrantedAuthority>(privs.size());
		for (String priv : privs) {
			// SimpleGrantedAuthority requires non-empty text, so null or empty rows are skipped.
			if (StringUtils.isNotEmpty(priv)) {
				result.add(new SimpleGrantedAuthority(priv));
			}
		}
		return result.toArray(new GrantedAuthority[result.size()]);
	}
}
