package com.alvotor.solumina.sfpl.dao;

import java.util.List;

public interface IReleasePlanningDao {


	/**
	 * Detaches the planned action from its package and returns the number of rows changed.
	 */
	public int updatePlannedActionRemovePackage(String changeRequestId, String pwpId, String userId);
	
	/**
	 * selects similar changes
	 * @param changeRequestId
	 * @param whereClause
	 * @return
	 */
	public List displaySimilarChanges(String changeRequestId, String whereClause);
	
	/**
	 * selects similar changes by unit type
	 * 
	 * @param changeRequestId
	 * @param whereClause
	 * @return
	 */
	public List displaySimilarChangesByUnitType(String changeRequestId, String whereClause);
	
	
	/**
	 * checks whether a complete action exists in the package
	 * @param pwpId
	 * @param changeRequestId
	 * @return
	 */
	public boolean isCompleteActionExistsInPWP(String pwpId, String changeRequestId);
	
	
	/**
	 * 
	 * 
	 * checks if the plan action is taken or not.
	 * 
	 * @param changeRequestId
	 * @return
	 */
	public boolean isPlannedActionTaken(String changeRequestId);
	
	
	/**
	 * Deletes the planned action that belongs to a change request, by its log id.
	 */
	public void deleteChangeRequestPlannedAction(String changeRequestId);



	/**
	 * checks whether an incomplete action exists in the package
	 * @param pwpId
	 * @return
	 */
	public boolean isInCompleteActionExistsInPWP(String pwpId);
	
	/**
	 * Returns true when any planned action in a package refers to the selected object.
	 */
	public boolean isActionExistsInPWP(String pwpId);
	
	/**
	 * Like isActionExistsInPWP, but does not count the given plan, so the current plan does not
	 * find itself.
	 */
	public boolean isActionExistsExcludingCurrentInPWP(String pwpId, String plannedActionId);

	/**
	 * checks whether a complete action exists in the release package
	 * @param pwpId
	 * @return
	 */
	public boolean isCompleteActionExistsInPWP(String pwpId);
}
