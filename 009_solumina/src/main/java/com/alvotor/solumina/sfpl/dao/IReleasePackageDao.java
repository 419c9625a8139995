package com.alvotor.solumina.sfpl.dao;

import java.util.List;
import java.util.Map;

/**
 * Data access for release packages and the planned actions grouped in them.
 */
public interface IReleasePackageDao {
	/**
	 * Returns the release package row for a package number as a map.
	 */
	public Map selectReleasePackageInfo(String packageNumber);
	/**
	 * Updates the planned action with the values passed as user input
	 * 
	 * @return
	 */
	public int updatePlannedAction(String site, 
			String plannedActionID,
			String orderNumber, 
			String newOrderNumber, 
			String status,
			String user, 
			String action, 
			String objectClass,
			String objectLevel, 
			String partNumber, 
			Number revision, 
			Number planNumber, 
			Number planSequence, 
			String planId, 
			String planName,
			Number operationNumber, 
			String operationName, 
			String unit_sysid, 
			String releaseTo, 
			Number quantity, 
			String reason, 
			String partNumberDescription);
	
	
	/**
	 * gets the impacted object information for the passed part number
	 * 
	 * @param siteId
	 * @param partNumber
	 * @return
	 */
	public Map<String,Object>  selectImpactedObjectInfo(String siteId, String partNumber);
	
	
	/**
	 * gets the resulting object information for the passed part number
	 * 
	 * @param siteId
	 * @param partNumber
	 * @return
	 */
	public Map selectResultingObjectInfo(String siteId, String partNumber);
	
	
	/**
	 * updates the release package and the status of the planned action
	 * @param plannedaction_id
	 * @param releasePackage
	 * @param status
	 * @param user
	 * @return
	 */
	public int updatePlannedActionReleasePackageAndStatus(String plannedaction_id, String releasePackage, String status,
			String user);
	
	
	/**
	 * updates the release package of the planned action
	 * @param plannedaction_id
	 * @param releasePackage
	 * @param comments
	 * @param user
	 * @return
	 */
	public int updatePlannedActionReleasePackageOnly(String plannedaction_id, String releasePackage, String comments, String user);
	
	/**
	 * checks whether the release package has completed planned actions
	 * @param releasePackage
	 * @param site
	 */
	public boolean checkForCompletePlanActions(String releasePackage, String site);
	
	
	/**
	 * clears the release package of all its planned actions
	 * @param wmplanactionontlogid
	 * @param Sitecode
	 * @param user
	 * @return
	 */
	public int updateAllPlannedActionReleasePackageNull(String wmplanactionontlogid, String Sitecode, 
			String user);
	
	
	/**
	 * selects the planned actions for the output object
	 */
	public List selectPlannedActionsForOutputObject(String site, String partnum, String resultveObject,
			String effrule, Number partrevisionnum, Number revision,
			Number planNumber,
			String alias_sysid,
			String LOrderPartnum,
		    Number OrderPartrev, String eleulityDescription, String WorkText, 
		    String reasonNote, Number sequence);



	/**
	 * updates the planned action when the object is deleted
	 * @return
	 */
	
	public int updatePlannedActionWhenObjectDeleted(String site, String siteCode, String partnum,
			String resultveObject, String effrule, String asResultingImpact, 
			Number partrevisionnum, Number revision, Number Quantity, String alias_sysid, 
			String impactedClass, Number lineNumber, String WorkText, 
			String sourceSite, String context, Number sequence, String changeScope, 
			String status );


	/**
	 * selects the affected resulting or impacted object
	 * @return
	 */
	
	public List selectAffectedResultingOrImpactedObject(
			 String site, String objType, String objLevel,  String impactedObject,
			 Number revision, Number newRevision, Number partRevision,
			 String effectivityID,
			 String ruleFlag, 
			 Number taskGroup, 
			 String operation, 
			 String controlObject, 
			 String inputString, 
			 Number sequence);
	
	
	/**
	 * selects the affected object information
	 * @param impactedClass
	 * @param sourceSite
	 * @return
	 */
	public List selectAffectedObjectInfo(String impactedClass, String sourceSite);
	
		
	/**
	 * updates the release package status
	 * @param wmplanactionontlogid
	 * @param changeScope
	 * @param planNumber
	 * @param revision
	 * @return
	 */
	
	public int updateReleasePackageStatus(String wmplanactionontlogid, String changeScope, String planNumber,
			String revision);
	
	
	/**
	 * Get the count of the unpackaged planned actions
	 * @param Sitecode
	 * @return
	 */
	public int selectUnPackagedPlannedActionCount(String Sitecode);


	/**
	 * updates the status of the planned action
	 * @param plannedaction_id
	 * @param siteId
	 * @param status
	 * @param revision
	 * @return
	 */
	public int updatePlannedActionStatus(String plannedaction_id, String siteId, String status, String revision);
}
