package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Looks up the objects impacted by a change request, grouped by calling context,
 * and checks whether a process plan edit would change a build part of an external plan.
 */
	public class ChangeRequestImpl implements IChangeRequest
	{
		private IMessage message = null;
		private IChangeRequestDao changeRequestDao = null;
		private IPlanDao planDao = null;
		private IDocumentTypeDao documentTypeDao = null;

		/**
		 * Raises an error only when all three hold: the action is a process plan edit, the
		 * document is a process plan, and the DAO reports that the change request will update a
		 * build part. The cheap string checks run first, so the DAO is queried only for process
		 * plan edits.
		 */
		protected void raiseErrorIfActionCanChangeBuildPartForExternalPlan(String changeRequestId, String affectedObjectId, String plannedAction, String docType, 
																			String planId, Object ref2, Object ref3, Object ref4, Map changeInfoMap){
			if (	SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_EDIT") && 
					SoluminaUtils.stringEquals(docType, "Process Plan") &&
					changeRequestDao.willChangeRequestUpdateBuildPart(affectedObjectId, changeRequestId)){
				// ref2 to ref4 carry the plan version, revision and alterations. A null ref throws
				// NullPointerException here, and a non-numeric value makes createNumber throw
				// NumberFormatException before the external-plan check runs.
				Number planVersion = NumberUtils.createNumber(ref2.toString());
				Number planRevision = NumberUtils.createNumber(ref3.toString());
				Number planAlterations = NumberUtils.createNumber(ref4.toString());
				if(this.planDao.isExternalPlan(planId,planVersion,planRevision,planAlterations)){
					// The message takes the change number from changeInfoMap. A missing CHANGE_NO
					// key passes null to the message.
					message.raiseError("MFI_F0C80045E5424B29BA9DB3739E2DE761",(String)changeInfoMap.get("CHANGE_NO"));
				}
			}
		}


		/**
		 * Same lookup with no purpose. Only the order lookup for parts, tools, procedures and
		 * machines uses the purpose.
		 */
		public List selectUsedForObjects(String changeRequestId, String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId, String calledFrom, String whereClause)
		{
			return selectUsedForObjects(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, calledFrom, whereClause, null);
		}

		/**
		 * Collects the objects that use the affected object, one section per calling context. When
		 * calledFrom is "ALL", every section runs and the result is a list of the non-empty
		 * per-section lists. Placeholder rows are never part of that result. For any other
		 * calledFrom value, only the matching section runs and its flat row list is returned. An
		 * unknown value returns an empty list.
		 */
		public List selectUsedForObjects(String changeRequestId, String affectedObjectType, String affectedObjectRef1, String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId, String calledFrom, String whereClause, String purpose)
		{
			List returnList = new ArrayList();
			List allImpactedObjects = new ArrayList();


			Map documentInfo = documentTypeDao.selectDocumentTypeInfoforChangeRequest(changeRequestId);
			String changeRequestStatus = (String) documentInfo.get("CHANGE_REQUEST_STATUS");
			// These four statuses count as complete, and the flag is passed to every DAO query
			// below. Comparison ignores case. A null status gives false.
			boolean isChangeRequestComplete = StringUtils.equalsIgnoreCase(changeRequestStatus,"APPROVED") || StringUtils.equalsIgnoreCase(changeRequestStatus,"IMPLEMENTATION") || StringUtils.equalsIgnoreCase(changeRequestStatus,"RESOLVED (MFG)")
					|| StringUtils.equalsIgnoreCase(changeRequestStatus,"REJECTED");

			if (SoluminaUtils.stringEquals(calledFrom, "PLAN") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();

				// upperCase("Procedure") yields "PROCEDURE", so the type must arrive upper-cased
				// to match. The same holds in the sections below.
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") || SoluminaUtils.stringEquals(affectedObjectType, "MBOM"))
				{
					returnList = changeRequestDao.selectUsedForPlans(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
				}

				// When nothing is found, the caller still gets one row with every plan column
				// present and set to null. Under "ALL" that row is not added to the combined
				// result.
				if (CollectionUtils.isEmpty(returnList))
				{
					Map map = new HashMap();
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("PLAN_ID", null);
					map.put("PLAN_VERSION", null);
					map.put("PLAN_REVISION", null);
					map.put("PLAN_ALTERATIONS", null);
					map.put("PLAN_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("PLAN_SUBTYPE", null);
					map.put("PLAN_NO", null);
					map.put("TITLE", null);
					map.put("PLAN_STATUS", null);
					map.put("SECURITY_GROUP", null);
					returnList.add(map);
				}
				else
				{
					// The whole section list is added as one element, not its rows.
					allImpactedObjects.add(returnList);
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "ORDER") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				// Each section starts from a fresh list, so results from an earlier section never
				// leak into this one.
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE"))
				{
					returnList = changeRequestDao.selectPartUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete, purpose);
				}
				else
				{
					if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM"))
					{
						returnList = changeRequestDao.selectBomUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
					}
					else
					{
						if (SoluminaUtils.stringEquals(affectedObjectType, "PLIST"))
						{
							returnList = changeRequestDao.selectPListUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,isChangeRequestComplete);
						}
						else
						{
							if (SoluminaUtils.stringEquals(affectedObjectType, "Process Plan"))
							{
								returnList = changeRequestDao.selectAffectedWorkPlanUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
							}
							else
							{
								if (SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan"))
								{
									returnList = changeRequestDao.selectAffectedInspPlanUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,isChangeRequestComplete);
								}
								else
								{
									if (SoluminaUtils.stringEquals(affectedObjectType, "Inspection Definition"))
									{
										returnList = changeRequestDao.selectInspDefinitionUsedForOrders(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
									}
									else if(!SoluminaUtils.stringEquals(affectedObjectType, "File") && !SoluminaUtils.stringEquals(affectedObjectType, "Illustration") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Text") && StringUtils.isEmpty(affectedObjectId)){
										returnList = changeRequestDao.selectOntheFlyImpactedOrders(changeRequestId, whereClause);
									}
								}
							}
						}
					}
				}


				// Placeholder row with the order columns, for the same reason as the plan section.
				if (returnList.size() == 0)
				{
					Map map = new HashMap();
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("ORDER_ID", null);
					map.put("ORDER_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("ORDER_NO", null);
					map.put("ORDER_SUBTYPE", null);
					map.put("ORDER_TITLE", null);
					map.put("ORDER_STATUS", null);
					map.put("SECURITY_GROUP", null);
					returnList.add(map);
				}
				else
				{
					allImpactedObjects.add(returnList);
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "Inspection Definition") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				List usedForInspDefList = new ArrayList();

				// Only PART has a direct inspection-definition lookup. Any other type falls back
				// to the on-the-fly query, and only when there is no affected object id.
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART"))
				{
					usedForInspDefList = changeRequestDao.selectItemUsedForInspDefs(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
				}
				else if(StringUtils.isEmpty(affectedObjectId))
				{
					usedForInspDefList = changeRequestDao.selectOntheFlyImpactedInspDefinition(changeRequestId, whereClause);
				}
				// Placeholder row with the inspection definition columns.
				if (usedForInspDefList.isEmpty())
				{
					Map map = new HashMap();
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("ITEM_ID", null);
					map.put("OBJECT_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("INSP_DEF_TYPE", null);
					map.put("PART_NO", null);
					map.put("PART_CHG", null);
					map.put("INSP_DEF_REV", null);
					map.put("SUPPLIER_ID", null);
					map.put("SUPPLIER_CODE", null);
					map.put("STATUS", null);
					map.put("SECURITY_GROUP", null);
					usedForInspDefList.add(map);
				}
				else
				{
					allImpactedObjects.add(usedForInspDefList);
				}

				// returnList is set to the section list, so a direct "Inspection Definition" call
				// returns it.
				returnList = usedForInspDefList;
			}


			if (SoluminaUtils.stringEquals(calledFrom, "BOM") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();

				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE"))
				{
					returnList = changeRequestDao.selectUsedForBOM(changeRequestId, affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause, isChangeRequestComplete);
				}
				else if(StringUtils.isEmpty(affectedObjectId)){
					returnList = changeRequestDao.selectOntheFlyImpactedBOM(changeRequestId, whereClause);
				}

				// Placeholder row with the BOM columns.
				if (returnList.size() == 0)
				{
					Map map = new HashMap();
					map.put("BOM_ID", null);
					map.put("BOM_TYPE", null);
					map.put("REF1", null);
					map.put("REF2", null);
					map.put("REF3", null);
					map.put("REF4", null);
					map.put("DOC_TYPE", null);
					map.put("USED_IN_FLAG", null);
					map.put("ACTION_FLAG", null);
					map.put("IMPACTED_OBJECT_ID", null);
					map.put("APPROVAL_STATUS", null);
					map.put("BOM_SUBTYPE", null);
					map.put("BOM_NO", null);
					map.put("MFG_BOM_CHG", null);
					map.put("MBOM_REV_DATE", null);
					map.put("MFG_BOM_STATUS", null);
					map.put("SECURITY_GROUP", null);
					returnList.add(map);
				}
				else
				{
					allImpactedObjects.add(returnList);
				}
			}

			// These three contexts only reset returnList. A direct call with one of them returns
			// an empty list with no placeholder row, and under "ALL" they add nothing to the
			// combined result.
			if (SoluminaUtils.stringEquals(calledFrom, "Standard Operation") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM") ||
					SoluminaUtils.stringEquals(affectedObjectType, "PLIST") || SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") ||
					SoluminaUtils.stringEquals(affectedObjectType, "File") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Text"))
				{
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "Standard Text") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM") ||
					SoluminaUtils.stringEquals(affectedObjectType, "PLIST") || SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") ||
					SoluminaUtils.stringEquals(affectedObjectType, "File") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Text"))
				{
				}
			}

			if (SoluminaUtils.stringEquals(calledFrom, "Illustration") || SoluminaUtils.stringEquals(calledFrom, "ALL"))
			{
				returnList = new ArrayList();
				if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL") || SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) ||
					SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM") ||
					SoluminaUtils.stringEquals(affectedObjectType, "PLIST") || SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") || SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") ||
					SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") ||
					SoluminaUtils.stringEquals(affectedObjectType, "File") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Illustration") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") ||
					SoluminaUtils.stringEquals(affectedObjectType, "Standard Text"))
				{
				}
		}

		// Under "ALL", returnList holds only the last section's list, so the combined list is
		// returned instead.
		if (SoluminaUtils.stringEquals(calledFrom, "ALL"))
		{
			return allImpactedObjects;
		}
		else{
			return returnList;
		}
	}

	
}
