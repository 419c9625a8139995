package com.alvotor.solumina.systemadmin.user.integration;

import java.util.Date;

/**
 * A security group assigned to a user, with the period it is effective in and its audit columns.
 * Implemented by the persistent UserSecGrp.
 */
public interface UserSecurityGroup {

	/**
	 * The user and the group are plain strings here, not UserId values, so equality is plain
	 * string equality.
	 */
	public String getUserid();

	public String getSecurityGroup();

	/**
	 * Start of the effective period; may be null.
	 */
	public Date getEffectiveStartDate();

	/**
	 * End of the effective period; null leaves the period open.
	 */
	public Date getEffectiveEndDate();

	public String getUpdtUserid();

	/**
	 * Null while the assignment has not been saved.
	 */
	public Date getTimeStamp();

	public String getLastAction();

}
