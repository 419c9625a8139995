package com.alvotor.solumina.sflta.dao;

import java.util.List;

/**
 * Group revisions are keyed by group id and a Number version.
 */
public interface IGroupDao {
	List selectProject(String BIN1,String BIN2,String pflcaac,String nlv);

	int updateGroupRevision(String groupId,String description,Number versionId);

	String selectObsoleteRecordFlag(String groupName1);

	/**
	 * Returns nothing, so any existence result must come back by other means, such as an
	 * exception.
	 */
	void selectGroupRevisionExists(String NIN,String revision);

	String selectGroupDescription(String groupName);

	void insertGroupRevision(String gidcno, Number versionid, String groupdesc, String pflcaac, String nlv);
}
