/*
 * Declares lookups of users by id, both exact and case-insensitive.
 */
package com.alvotor.solumina.sffnd.certification;

import java.util.List;

public interface IUserDao {
	public User select(String userId);
	public List selectInsensitive(String userId);
}
