/*
 * Declares reads and updates of a user's execution state: labor type, level information, status
 * with notes, transaction count, and the OI status together with its counter.
 */
package com.alvotor.solumina.sfwid.dao;

import java.util.Map;

/**
 * User status and counters during order execution.
 */
public interface IOrderExecUserDao {

	/**
	 * Takes no arguments, so the implementation alone decides which user and machine are checked.
	 */
	boolean selectIsValidMachineUser();

	public String selectUserLaborTypeUserId(String userId);

	public int updateUserOverInspEvents(String groupCompleteFlag,
			String groupCompleteNotes, String userId, Number groupNumber);

	public int updateTransactionCount(String newUserId);

	public Map selectLevelInformation(String userId);

	public int updateUserStatus(String userId, String status,
			String notes);

	/**
	 * Resets the counter that updateUserOIStatus works with.
	 */
	public int resetOICounter(String userId);

	public int updateUserOIStatus(String userId, String heralLastUpdateUser,
			String lanLastUpdateDate);

}
