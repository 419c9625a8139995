package com.alvotor.solumina.sfcore.dao;

import java.util.List;
import java.util.Map;

/**
 * Login attempts and the user details read when a login fails or a user gets locked.
 */
public interface ILoginDao {

	/**
	 * Records one login attempt of the user on the connection.
	 */
	public void insertLoginAttempt(String connectionId, String userId, String loginStatus, String failureReason, String connectionType,
			String ipAddress, String applicationIniId, String applicationVersion);

	/**
	 * Adds the number of attempts to the user's count of failed logins and records the status.
	 */
	public void updateUserAttempt(String userId, Number attempts, String status);

	/**
	 * The user's name, location, class, e-mail, supplier flag and login attempt count, one column
	 * per key (USER_LOGIN_ATTEMPT, FIRST_NAME, LAST_NAME, FULL_NAME, WORK_LOC, EMAIL_ADDRESS ...).
	 */
	public Map selectUserDetails(String userId);

	/**
	 * The suppliers assigned to the user, one map per row with SUPPLIER_CODE.
	 */
	public List selectAssignedSupplier(String userId);

	/**
	 * The user's recorded login attempts, one map per attempt with LOGIN_ATTEMPT_TIME and
	 * IPADDRESS.
	 */
	public List selectUserLoginAttemptDetails(String userId);
}
