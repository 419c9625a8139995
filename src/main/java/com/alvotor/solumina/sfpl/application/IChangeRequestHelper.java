/*
 * Declares operations that link change requests and their planned actions to the item, BOM, plan,
 * order, inspection and release-package objects they affect. Many calls are keyed by a
 * changeRequestId and plannedActionId pair. The affected object is passed as separate identifier
 * fields rather than as one record. Only signatures are fixed here, with no call order or shared
 * state.
 */
package com.alvotor.solumina.sfpl.application;

import java.util.List;
import java.util.Map;

public interface IChangeRequestHelper {

	/**
	 * Each kind of affected object has its own fields here, so one signature covers plans, orders,
	 * items and inspection objects. calledFrom carries the caller's context.
	 */
	public void updatePlannedActionAndChangeRequest(String  changeRequestId,
													String  plannedActionId,
													String  releasePackageId,
													String  itemId,
													String  bomId,
													String  objectId,
													String  planId,
													Number  planVersion,
													Number  planRevision,
													Number  planAlterations,
													String  orderId,
													String  inspPlanId,
													Number  inspPlanRevision,
													String  inspOrderId,
													String  inspDefItemId,
													String  ownerCode,
													Number  inspDefRevision,
													String  calledFrom);

	/**
	 * Takes the same object fields as the method above, without the change request and planned
	 * action ids. objectType names which kind of object the fields describe.
	 */
	public void updateActionChangeStatusForObjectDeleteReopen(String  itemId,
															  String  bomId,
															  String  objectId,
															  String  planId,
															  Number  planVersion,
															  Number  planRevision,
															  Number  planAlterations,
															  String  orderId,
															  String  inspPlanId,
															  Number  inspPlanRev,
															  String  inspOrderId,
															  String  inspItemId,
															  String  ownerCode,
															  Number  inspDefRev,
															  String  objectType,
															  String  calledFrom);
															  		

	public void updateReleasePackageOfObject(String  changeRequestId,
											 String  plannedActionId);
	

	public String selectParentOrder(String  orderId);

	/**
	 * Returns String keys mapped to raw Maps, so callers must cast the inner entries themselves.
	 */
	public Map<String, Map> selectPlannedActionRelatedMaps(String  changeRequestId,
														   String plannedActionId);
	

	public void validateAffectedAndResultingObjectForPushLatestObject(String  changeRequestId,
																	  String  plannedActionId);
	
	/**
	 * Returns changeNo, or changeNo with the first free "-n" postfix when orderId already has an
	 * alteration under it.
	 */
	public String selectAvailableChangeNoWithPostfixAsAltNo(String orderId,
															String changeNo);

	public void pushFileToSlideViaTakeAction(String  changeRequestId,
											 String  plannedActionId);
	

	public void pushFileOrIllustrationToStandardTextViaTakeAction(String  changeRequestId,
																  String  plannedActionId);
	

	/**
	 * Returns a raw List, so its element type is not fixed by this signature.
	 */
	public List orderUsingAllPreviousRevOfObjectAuthoredList(String  affectedObjectTag,
														 	 String  affectedObjectRev,
														 	 String  affectedObjectVer,
														 	 String  affectedObjectType,
														 	 String  impactedOrderId);
	
	/**
	 * Takes the affected object's id and type and the impacted order's id and document type, and
	 * returns a single String.
	 */
	public String selectPlanActionNotToIncludeForImpactedObjects (String affectedObjectObjectId,
																  String affectedObjectType,
																  String impactedOrderId,
																  String impactedDocType);
		

}
