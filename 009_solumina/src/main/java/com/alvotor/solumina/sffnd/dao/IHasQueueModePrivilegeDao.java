package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for checking edit mode privileges for a queue.
 */
public interface IHasQueueModePrivilegeDao {

	/**
	 * Returns true only when a row matches all five values.
	 */
	boolean selectEditModeStatusExists(String userId, String siteId, String stuffId, String sectionName, String accessLevel);

}
