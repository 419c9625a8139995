package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for the last revision number of a group.
 */
public interface IGroupDao {

	/**
	 * Gets the last revision of a group
	 * @param groupId the site name
	 * @return the last group revision
	 */
	public Number selectLastGroupRevision(String groupId);

	/**
	 * Updates the last revision of a group for a given group name
	 * @param lastGroupRevision the last revision
	 * @param userName the group name
	 * @param groupId the site name
	 * @return the number of updated records
	 */
	public int updateLastGroupRevision(Number lastGroupRevision, String userName, String groupId);

}
