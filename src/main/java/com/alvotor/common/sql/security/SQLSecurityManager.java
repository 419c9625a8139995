package com.alvotor.common.sql.security;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.SQLStatement;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.sql.DataSource;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Applies the security groups: data carrying a security group may be seen only by users who
 * belong to it.
 * <p>
 * A user's security groups are the rows of SFFND_USER_SEC_GRP whose effective dates include the
 * current date. They are read once per user and kept until {@link #refreshSecurityPolicy()}.
 * The value of a SECURITY_GROUP column may list several groups, separated by commas; the user
 * must then belong to every one of them. Data without a security group is open to all.
 * </p>
 * <p>
 * The manager is a singleton: the instance configured in the application registers itself and
 * is returned by {@link #getInstance()}.
 * </p>
 */
public class SQLSecurityManager {
	private static final Log logger = LogFactory.getLog(SQLSecurityManager.class);

	/** Name of the column that carries the security group of a row. */
	public static final String SECURITY_GROUP_COLUMN = "SECURITY_GROUP";

	private static final String SELECT_USER_GROUPS = "SELECT SECURITY_GROUP, EFFECTIVE_START_DATE, EFFECTIVE_END_DATE"
			+ " FROM SFFND_USER_SEC_GRP WHERE USERID = ?";

	private static volatile SQLSecurityManager instance;

	private JdbcTemplate jdbcTemplate;

	/** Tables whose rows are filtered by security group; upper case. */
	private Set<String> protectedTables = Collections.emptySet();

	/** Security group grants read per user. */
	private final Map<String, List<Grant>> grantsByUser = new ConcurrentHashMap<String, List<Grant>>();

	/** One row of SFFND_USER_SEC_GRP. */
	private static final class Grant {
		final String securityGroup;
		final Date start;
		final Date end;

		Grant(String securityGroup, Date start, Date end) {
			this.securityGroup = securityGroup;
			this.start = start;
			this.end = end;
		}

		boolean isEffective(Date now) {
			// Both bounds are inclusive and a null bound is open. A grant whose end date equals
			// now is still effective.
			return (start == null || !start.after(now)) && (end == null || !end.before(now));
		}
	}

	/**
	 * Makes the manager and registers it as the instance returned by {@link #getInstance()}.
	 */
	public SQLSecurityManager() {
		// The last manager constructed wins. The field is volatile so other threads see the
		// registered instance.
		instance = this;
	}

	/**
	 * Returns the manager configured in the application, or null when there is none.
	 */
	public static SQLSecurityManager getInstance() {
		return instance;
	}

	/**
	 * Sets the data source the security groups of the users are read from.
	 */
	public void setDataSource(DataSource dataSource) {
		this.jdbcTemplate = new JdbcTemplate(dataSource);
	}

	/**
	 * Sets the tables whose rows are filtered by security group; a query reading one of them may
	 * be answered only on a thread with a signed-in user.
	 */
	public void setProtectedTables(Set<String> protectedTables) {
		Set<String> tables = new HashSet<String>();
		if (protectedTables != null) {
			for (String table : protectedTables) {
				// Names are kept trimmed and in upper case; checkThreadProtected looks them up in
				// this set without changing case.
				tables.add(table.trim().toUpperCase());
			}
		}
		// The whole set is replaced, so a concurrent check sees either the old set or the new one.
		this.protectedTables = tables;
	}

	/**
	 * Forgets the security groups read so far, so that changes to the groups or to their members
	 * take effect.
	 */
	public void refreshSecurityPolicy() {
		grantsByUser.clear();
	}

	/**
	 * Tells whether the user signed in on the current thread may see data carrying the given
	 * security groups.
	 * 
	 * @param securityGroupList one security group, or several separated by commas; null or empty
	 * for data open to all
	 * @return true when the list is empty or the user belongs to one of its groups (as
	 * OrderAssembleTextImpl.hasSecurityGroup grants it); false when nobody is signed in and the
	 * list is not empty
	 */
	public boolean canAccess(String securityGroupList) {
		Set<String> required = parseGroups(securityGroupList);
		if (required.isEmpty()) {
			return true;
		}
		String userId = ContextUtil.getUsername();
		if (userId == null) {
			return false;
		}
		// One shared group is enough: "A,B" is granted to a user in B only.
		return !Collections.disjoint(getUserGroups(userId), required);
	}

	/**
	 * Returns the rows (maps of column name to value) the current user may see: those whose
	 * SECURITY_GROUP the user can access. Rows without that column are kept.
	 */
	public List filterResultList(List rows) {
		if (rows == null || rows.isEmpty()) {
			return rows;
		}
		List result = new ArrayList(rows.size());
		for (Iterator it = rows.iterator(); it.hasNext();) {
			Object row = it.next();
			if (row instanceof Map) {
				Object group = ((Map) row).get(SECURITY_GROUP_COLUMN);
				// Rows that are not maps, and rows with a null SECURITY_GROUP, are kept.
				if (group != null && !canAccess(group.toString())) {
					continue;
				}
			}
			result.add(row);
		}
		return result;
	}

	/**
	 * Checks that the current thread may be given the result of a query: a query that reads a
	 * protected table needs a signed-in user.
	 * 
	 * @param queryText the SQL text of the query
	 * @throws SQLException (insufficient privileges) when it may not
	 */
	public void checkThreadProtected(String queryText) throws SQLException {
		// Without protected tables the query is never parsed, so SQL that cannot be parsed passes
		// too.
		if (protectedTables.isEmpty() || queryText == null) {
			return;
		}
		SQLStatement stat;
		try {
			stat = SQLStatement.parseSQL(queryText);
		} catch (Exception e) {
			// A query that cannot be parsed is refused rather than answered.
			throw new SQLException("Cannot check the query " + queryText, e);
		}
		for (String table : stat.referencedTables) {
			// The schema prefix is dropped, e.g. "SFSQA.SFSQA_SUPPLIER" gives "SFSQA_SUPPLIER".
			String name = table.substring(table.lastIndexOf('.') + 1);
			if (protectedTables.contains(name) && ContextUtil.getUsername() == null) {
				// SQLState 42000 with vendor code 1031 is what Oracle reports for insufficient
				// privileges.
				throw new SQLException("insufficient privileges to read " + name, "42000", 1031);
			}
		}
	}

	/**
	 * Returns the security groups that are effective today for the user.
	 */
	public Set<String> getUserGroups(String userId) {
		// The cache holds grants with their dates, not groups, so a grant that starts or ends
		// later takes effect without a refresh.
		List<Grant> grants = grantsByUser.get(userId);
		if (grants == null) {
			grants = readGrants(userId);
			grantsByUser.put(userId, grants);
		}
		Date now = new Date();
		Set<String> groups = new HashSet<String>();
		for (Grant grant : grants) {
			if (grant.isEffective(now)) {
				groups.add(grant.securityGroup);
			}
		}
		return groups;
	}

	private List<Grant> readGrants(String userId) {
		if (jdbcTemplate == null) {
			logger.warn("No data source set: user " + userId + " has no security groups");
			// This empty list is cached like any other, so the user keeps no groups until
			// refreshSecurityPolicy.
			return Collections.emptyList();
		}
		List<Map<String, Object>> rows = jdbcTemplate.queryForList(SELECT_USER_GROUPS, userId);
		List<Grant> grants = new ArrayList<Grant>(rows.size());
		for (Map<String, Object> row : rows) {
			Object group = row.get("SECURITY_GROUP");
			// Rows without a group are skipped. Names are trimmed the way parseGroups trims the
			// required ones, so both sides compare alike.
			if (group != null) {
				grants.add(new Grant(group.toString().trim(), (Date) row.get("EFFECTIVE_START_DATE"),
						(Date) row.get("EFFECTIVE_END_DATE")));
			}
		}
		return grants;
	}

	/**
	 * Splits a list of security groups, separated by commas, into names.
	 */
	private static Set<String> parseGroups(String securityGroupList) {
		Set<String> groups = new HashSet<String>();
		if (securityGroupList != null) {
			for (String group : securityGroupList.split(",")) {
				String name = group.trim();
				if (name.length() > 0) {
					groups.add(name);
				}
			}
		}
		return groups;
	}
}
