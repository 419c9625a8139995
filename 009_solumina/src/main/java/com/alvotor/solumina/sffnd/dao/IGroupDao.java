package com.alvotor.solumina.sffnd.dao;

/**
 * Data access for the last revision number of a group.
 */
public interface IGroupDao {

	/**
	 * Gets the last revision of a group
	 * @param siteName the site name
	 * @return the last group revision
	 */
	public Number selectLastGroupRevision(String siteName);

	/**
	 * Updates the last revision of a group for a given group name
	 * @param lastRevision the last revision
	 * @param groupName the group name
	 * @param siteName the site name
	 * @return the number of updated records
	 */
	public int updateLastGroupRevision(Number lastRevision, String groupName, String siteName);

}
