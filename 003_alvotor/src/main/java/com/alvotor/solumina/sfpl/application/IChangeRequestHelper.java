package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

/**
 * Contract for keeping planned actions, change requests and release packages in step with the
 * objects they change.
 */
public interface IChangeRequestHelper {

	/**
	 * Numeric keys arrive as Number and revisions and dates as String, so implementations must
	 * convert both kinds of argument.
	 */
	public void updatePlannedActionAndChangeRequest(String  ORDER_ID,
													String  ACTION_ID,
													String  STATUS,
													String  COMMENT,
													String  OWNER,
													String  SOURCE_REV,
													String  SOURCE_DATE_REV,
													Number  SITE_ID,
													Number  USER_ID,
													Number  PLAN_REVISION,
													String  RELEASE_PACKAGE_ID,
													String  ACTION_COMMENT,
													Number  SEQ_NO,
													String  RELEASE_DATE,
													String  RELEASE_STATUS,
													String  RELEASE_COMMENT,
													Number  APPLY,
													String  RELEASED_TO_OWNER);

	/**
	 * SOURCE_REV is a Number here but a String in updatePlannedActionAndChangeRequest, and USER_ID
	 * is a String here but a Number there; callers must match each signature.
	 */
	public void updateActionChangeStatusForObjectDeleteReopen(String  ORDER_ID,
															  String  ICR_ID,
															  String  ACTION_ID,
															  String  SOURCE_TYPE,
															  Number  SOURCE_ID,
															  Number  SOURCE_REV,
															  Number  SITE_ID,
															  String  SETUP_TYPE,
															  String  USER_ID,
															  Number  PLAN_REVISION,
															  String  RELEASE_PACKAGE_ID,
															  String  RELEASE_DATE,
															  String  releaseStatus,
															  Number  SEQ_NO,
															  String  releasedToOwner,
															  String  releaseComment);
															  		

	public void updateReleasePackageOfObject(String  SOURCE_ID,
											 String  RELEASE_PACKAGE_ID);
	

	public String selectParentOrder(String  ORDER_ID);

	/**
	 * The outer map's keys name the related sets; the inner maps are raw, so callers must cast
	 * their values.
	 */
	public Map<String, Map> selectPlannedActionRelatedMaps(String  ORDER_ID,
														   String ACTION_ID);
	

	public void validateAffectedAndResultingObjectForPushLatestObject(String  SOURCE_ID,
																	  String  SOURCE_REV);
	
	/**
	 * Returns a String built from ID and postfix; both arguments are plain strings with no numeric
	 * parsing in the signature.
	 */
	public String selectAvailableChangeNoWithPostfixAsAltNo(String ID,
															String postfix);

	public void pushFileToSlideViaTakeAction(String  PICTURE_ID,
											 String  SOURCE_ID);
	

	public void pushFileOrIllustrationToStandardTextViaTakeAction(String  DOCUMENT,
																  String  SOURCE_ID);
	

	/**
	 * Raw List; the element type is not fixed by this contract. Three revision strings are passed,
	 * so the old, source and new revisions can differ.
	 */
	public List orderUsingAllPreviousRevOfObjectAuthoredList(String  SOURCE_ID,
														 	 String  SOURCE_TYPE,
														 	 String  OLD_REVISION,
														 	 String  SOURCE_REV,
														 	 String  NEW_REVISION);
	
	/**
	 * Returns a String rather than a boolean, so callers must read the value instead of testing it
	 * as a flag.
	 */
	public String selectPlanActionNotToIncludeForImpactedObjects (String SETUP_INDEX,
																  String SETUP_TYPE,
																  String ALTERATION_ID,
																  String SOURCE_ID_MEM);
		

}
