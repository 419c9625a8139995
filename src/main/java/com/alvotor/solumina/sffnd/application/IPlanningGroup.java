/*
 * Declares insert, update and delete of planning groups. It also declares
 * checkExistanceAndCreatePlanningGroup, which takes a group name and returns a String.
 */
package com.alvotor.solumina.sffnd.application;

public interface IPlanningGroup
{
	public void insertPlanningGroup(String planningGroup, String planningGroupDescription);

	public void updatePlanningGroup(String planningGroup, String planningGroupDescription, String obsoleteRecordFlag);

	public void deletePlanningGroup(String planningGroup);

	/**
	 * This overload passes the description as well as the group.
	 */
	public void deletePlanningGroup(String planningGroup, String planningGroupDesc);

	public String checkExistanceAndCreatePlanningGroup(String group);
}
