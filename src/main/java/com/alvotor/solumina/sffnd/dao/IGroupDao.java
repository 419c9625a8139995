package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for the last revision number of a group.
 */
public interface IGroupDao {

	/**
	 * Gets the last revision of a group
	 * @param groupId the group id
	 * @return the last group revision
	 */
	public Number selectLastGroupRevision(String groupId);

	/**
	 * Updates the last revision of a group for a given group id
	 * @param lastGroupRevision the last revision
	 * @param userName the user who updates the record
	 * @param groupId the group id
	 * @return the number of updated records
	 */
	public int updateLastGroupRevision(Number lastGroupRevision, String userName, String groupId);

}
