package com.alvotor.solumina.sfpl.dao;

import java.util.List;

public interface IReleasePlanningDao {


	/**
	 * Detaches the planned action from its package and returns the number of rows changed.
	 */
	public int updatePlannedActionRemovePackage(String wmplanactionontlogid, String loc_order_id, String user);
	
	/**
	 * selects similar changes
	 * @param impactedobject
	 * @param sitecode
	 * @return
	 */
	public List displaySimilarChanges(String impactedobject, String sitecode);
	
	/**
	 * selects similar changes by unit type
	 * 
	 * @param impactedobject
	 * @param sitecode
	 * @return
	 */
	public List displaySimilarChangesByUnitType(String impactedobject, String sitecode);
	
	
	/**
	 * checks whether a complete action exists in the package
	 * @param wmpackageplannedactionlogid
	 * @param sitecode
	 * @return
	 */
	public boolean isCompleteActionExistsInPWP(String wmpackageplannedactionlogid, String sitecode);
	
	
	/**
	 * 
	 * 
	 * checks if the plan action is taken or not.
	 * 
	 * @param wmplanactionontlogid
	 * @return
	 */
	public boolean isPlannedActionTaken(String wmplanactionontlogid);
	
	
	/**
	 * Deletes the planned action that belongs to a change request, by its log id.
	 */
	public void deleteChangeRequestPlannedAction(String wmplanactionontlogid);



	/**
	 * checks whether an incomplete action exists in the package
	 * @param selectedPackageId
	 * @return
	 */
	public boolean isInCompleteActionExistsInPWP(String selectedPackageId);
	
	/**
	 * Returns true when any planned action in a package refers to the selected object.
	 */
	public boolean isActionExistsInPWP(String selectedObjectId);
	
	/**
	 * Like isActionExistsInPWP, but does not count the given plan, so the current plan does not
	 * find itself.
	 */
	public boolean isActionExistsExcludingCurrentInPWP(String releasePackage, String planId);

	/**
	 * checks whether a complete action exists in the release package
	 * @param releasePackage
	 * @return
	 */
	public boolean isCompleteActionExistsInPWP(String releasePackage);
}
