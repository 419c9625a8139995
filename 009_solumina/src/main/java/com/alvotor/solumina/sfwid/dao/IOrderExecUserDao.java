package com.alvotor.solumina.sfwid.dao;

import java.util.Map;

/**
 * User status and counters during order execution.
 */
public interface IOrderExecUserDao {

	boolean selectIsValidMachineUser();

	public String selectUserLaborTypeUserId(String newUserId);

	public int updateUserOverInspEvents(String newUserId,
			String orderNumber, String heralMachine, Number orderNumberKey);

	public int updateTransactionCount(String newUserId);

	public Map selectLevelInformation(String currentMom13Status);

	public int updateUserStatus(String newUserId, String todaysDate,
			String heralLastUpdateDate);

	/**
	 * Resets the counter that updateUserOIStatus works with.
	 */
	public int resetOICounter(String userId);

	public int updateUserOIStatus(String userId, String heralLastUpdateUser,
			String lanLastUpdateDate);

}
