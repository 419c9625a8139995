/*
 * Declares group revision reads and writes keyed by groupId with a status and a Number
 * groupRevision.
 */
package com.alvotor.solumina.sflta.dao;

import java.util.List;

public interface IGroupDao {
	List selectProject(String ltaSendFlag,String excludedProject,String groupId,String status);

	/**
	 * Takes status first, ahead of the groupId and groupRevision key.
	 */
	int updateGroupRevision(String status,String groupId,Number groupRevision);

	String selectObsoleteRecordFlag(String project);

	void selectGroupRevisionExists(String groupId,String status);

	String selectGroupDescription(String groupId);

	void insertGroupRevision(String groupId, Number groupRevision, String userName, String groupDescription, String status);
}
