/*
 * Declares reads and writes for labor activities, their project references and their group
 * references with a change log. They are mostly keyed by activity, project, groupId and a Number
 * groupRevision.
 */
package com.alvotor.solumina.sflta.dao;

public interface IActivityDao {
	boolean selectProjectActivityReferenceExists(String activity);
	int deleteLaborActivity(String activity);
	String selectObsoleteRecordFlag(String activity);
	/**
	 * The activity key comes last here but first in insertLaborActivity, which takes no obsolete
	 * flag.
	 */
	int updateLaborActivity(String activityDescription,String obsoelteRecordFlag,String userName,String activity);
	String selectObsoleteRecordFlagValue(String activity);
	void insertLaborActivity(String activity,String activityDescription, String userName);
	Number selectGroupRevision(String groupId,String status);
	int deleteProjectActivityGroupReferenceChangeLog(String groupId,Number groupRevision,String project, String activity, String lastAction);
	int deleteProjectActivityGroupReference(String groupId,String project,String activity);
	int deleteProjectActivityReference(String project,String activity);
	void insertProjectActivityGroupReferenceChangeLog(String groupId,Number groupRevision,String project, String activity, String lastAction, String userName);
	/**
	 * Overloads the three-String delete above by adding a Number groupRevision as the second
	 * argument.
	 */
	int deleteProjectActivityGroupReference(String groupId,Number groupRevision,String project, String activity);
	void insertProjectActivityReference(String project, String activity, String userName);
	void insertProjectActivityGroupReference(String groupId,Number groupRevision,String project, String activity, String userName);
}
