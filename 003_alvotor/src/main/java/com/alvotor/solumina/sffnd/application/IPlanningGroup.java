package com.alvotor.solumina.sffnd.application;

public interface IPlanningGroup
{
	public void insertPlanningGroup(String aUserId, String aPlanningGroup);

	/**
	 * Old code first, new code second, user id last.
	 */
	public void updatePlanningGroup(String aPlanningGroup, String aNewPlanningGroup, String aUserId);

	public void deletePlanningGroup(String aPlanningGroup);

	public void deletePlanningGroup(String aPlanningGroup, String aCompanyCode);

	/**
	 * Returns a planning group code, creating the group when it does not exist.
	 */
	public String checkExistanceAndCreatePlanningGroup(String planning_group_code);
}
