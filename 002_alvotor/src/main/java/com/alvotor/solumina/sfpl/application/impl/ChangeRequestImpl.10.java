package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

public class ChangeRequestImpl implements IChangeRequest {

	private IChangeRequestDao changeRequestDao = null;
	private IDocumentTypeDao documentTypeDao = null;

	// Finds the objects impacted by a change request, grouped by the area they were called from (plans,
	// orders, inspection definitions, BOMs, standard operations, standard texts and illustrations).
	// An area without results yields a single placeholder row with empty columns.
	@SuppressWarnings("rawtypes")
	public List selectUsedInObjects(String changeRequestId, String affectedObjectType, String affectedObjectRef1,
			String affectedObjectRef2, String affectedObjectRef3, String affectedObjectRef4, String affectedObjectId,
			String calledFrom, String whereClause) {
		List returnList = new ArrayList();
		List allImpactedObjects = new ArrayList();
		Map documentInfo = documentTypeDao.selectDocumentTypeInfoforChangeRequest(changeRequestId);
		// The document info map is expected to be returned non-null; a missing status key just
		// yields null here, which counts as not complete.
		String changeRequestStatus = (String) documentInfo.get("CHANGE_REQUEST_STATUS");
		// Only these four statuses, compared ignoring case, count as complete; a null or any other
		// status gives false. The flag is passed to every area query so they can look up rows
		// differently for finished requests.
		boolean isChangeRequestComplete = (StringUtils.equalsIgnoreCase(changeRequestStatus, "APPROVED")
				|| StringUtils.equalsIgnoreCase(changeRequestStatus, "IMPLEMENTATION")
				|| StringUtils.equalsIgnoreCase(changeRequestStatus, "RESOLVED (MFG)")
				|| StringUtils.equalsIgnoreCase(changeRequestStatus, "REJECTED"));
		// START of code for Plans
		if (SoluminaUtils.stringEquals(calledFrom, "PLAN") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			// Each area starts from a fresh list so a previous area's rows never leak into this
			// one when no query branch matches.
			returnList = new ArrayList();
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART")) {
				returnList = changeRequestDao.selectAffectedPartUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				returnList = changeRequestDao.selectAffectedToolUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);

			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				returnList = changeRequestDao.selectAffectedMachineUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				returnList = changeRequestDao.selectFileUsedInPlan(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
				returnList = changeRequestDao.selectIllustrationUsedInPlan(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {
				returnList = changeRequestDao.selectAffectedStdOpersUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
				returnList = changeRequestDao.selectAffectedStdTextUsedInPlans(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (StringUtils.isEmpty(affectedObjectId)) {
				// Flow for on the fly impacted objects
				returnList = changeRequestDao.selectOntheFlyImpactedPlans(changeRequestId, whereClause);
			}
			// A query result is assumed non-null; the DAO list itself receives the placeholder, so
			// an empty list it returned gets modified.
			if (returnList.size() == 0) {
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
				// This placeholder stores the character 'N', while the Standard Operations
				// placeholder stores the string "N"; consumers comparing OBSOLETE_FLAG must allow
				// for both types.
				map.put("OBSOLETE_FLAG", 'N');
				returnList.add(map);
			} else {
				// The same list object is both added here and kept in returnList, so later changes
				// to it would show in both.
				allImpactedObjects.add(returnList);
			}

		}
		// END of code for Plans

		// START of code for Orders
		if (SoluminaUtils.stringEquals(calledFrom, "ORDER") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART")) {
				returnList = changeRequestDao.selectAffectedPartUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				returnList = changeRequestDao.selectAffectedToolUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				returnList = changeRequestDao.selectAffectedMachinesUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File") || SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
				returnList = changeRequestDao.selectAffectedMMObjectsUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")) {
				returnList = changeRequestDao.selectAffectedStdOpersUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
				returnList = changeRequestDao.selectAffectedStdTextsUsedInOrders(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			}
			// The placeholder carries the order column names so a display bound to these keys
			// still gets one row.
			if (returnList.size() == 0) {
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
				map.put("ITEM_NO", null);
				map.put("ITEM_REV", null);
				map.put("SECURITY_GROUP", null);
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}
		// END of code for Orders

		// START of code for Inspection Definition

		if (SoluminaUtils.stringEquals(calledFrom, "Inspection Definition") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			List usedForInspDefList = new ArrayList();
			// Only tools are looked up for inspection definitions; every other object type falls
			// through to the placeholder row.
			if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				usedForInspDefList = changeRequestDao.selectToolsUsedInInspDefs(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			}
			if (usedForInspDefList.isEmpty()) {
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
			} else {
				allImpactedObjects.add(usedForInspDefList);
			}
			// Unlike other areas, the result is built in its own list and then assigned to
			// returnList, so the single-area return sees either the tool rows or the placeholder.
			returnList = usedForInspDefList;
		}
		// END of code for Inspection Definition

		// START of code for BOM
		if (SoluminaUtils.stringEquals(calledFrom, "BOM") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			// Items of these four types are all found by one BOM query; "Procedure" is matched in
			// mixed case here.
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART") || SoluminaUtils.stringEquals(affectedObjectType, "TOOL")
					|| SoluminaUtils.stringEquals(affectedObjectType, "MACHINE") || SoluminaUtils.stringEquals(affectedObjectType, "Procedure")) {
				returnList = changeRequestDao.selectItemsUsedInBOM(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM") || SoluminaUtils.stringEquals(affectedObjectType, "EBOM")
					|| SoluminaUtils.stringEquals(affectedObjectType, "PLIST")) {
				returnList = changeRequestDao.selectMBOMUsedInBOM(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				returnList = changeRequestDao.selectFileUsedInBOM(changeRequestId, affectedObjectType, affectedObjectRef1,
						affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId, whereClause,
						isChangeRequestComplete);
			}
			// The BOM placeholder lists its columns in a different order, which is irrelevant for
			// a HashMap but the key set must stay in step with the BOM query columns.
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("LINE_NO", null);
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
				map.put("PART_NO", null);
				map.put("PART_CHG", null);
				map.put("SECURITY_GROUP", null);
				returnList.add(map);

			} else {
				allImpactedObjects.add(returnList);
			}

		}

		// START of code for Standard Operations

		if (SoluminaUtils.stringEquals(calledFrom, "Standard Operation") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			if (SoluminaUtils.stringEquals(affectedObjectType, "PART")) {
				returnList = changeRequestDao.selectAffectedPartUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "TOOL")) {
				returnList = changeRequestDao.selectAffectedToolUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);

			} else if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
				returnList = changeRequestDao.selectAffectedFileUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);

			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
				returnList = changeRequestDao.selectAffectedIllustrationsUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				returnList = changeRequestDao.selectAffectedMachineUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")) {
				returnList = changeRequestDao.selectAffectedStdTextUsedInStdOpers(changeRequestId, affectedObjectType,
						affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4, affectedObjectId,
						whereClause, isChangeRequestComplete);
			} else if (StringUtils.isEmpty(affectedObjectId)) {
				// Flow for on the fly impacted objects
				returnList = changeRequestDao.selectOnTheFlyImpactedStandardOperations(changeRequestId, whereClause);
			}
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("STDOPER_TAG", null);
				map.put("STDOPER_REV", null);
				map.put("STDOPER_DESC", null);
				map.put("STATUS", null);
				map.put("PLAN_ID", null);
				map.put("PLAN_VERSION", null);
				map.put("PLAN_REVISION", null);
				map.put("PLAN_ALTERATIONS", null);
				map.put("OPER_NO", null);
				map.put("STEP_NO", null);
				map.put("OPER_KEY", null);
				map.put("STEP_KEY", null);
				map.put("STEP_UPDT_NO", null);
				map.put("SECURITY_GROUP", null);
				map.put("DOC_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				// Stored as a String, unlike the Character used in the Plans placeholder.
				map.put("OBSOLETE_FLAG", "N");
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}

		// START of code for Standard Texts

		if (SoluminaUtils.stringEquals(calledFrom, "Standard Text") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			// These types never reach the standard text queries. "Procedure" is upper-cased here,
			// so "PROCEDURE" is excluded while the mixed-case "Procedure" accepted by the BOM area
			// is not.
			if (!SoluminaUtils.stringEquals(affectedObjectType, "PART") && !SoluminaUtils.stringEquals(affectedObjectType, "TOOL")
					&& !SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure")) && !SoluminaUtils.stringEquals(affectedObjectType, "MBOM")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "EBOM") && !SoluminaUtils.stringEquals(affectedObjectType, "PLIST")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "Process Plan") && !SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {

				if (SoluminaUtils.stringEquals(affectedObjectType, "File") || SoluminaUtils.stringEquals(affectedObjectType, "Illustration")) {
					returnList = changeRequestDao.selectAffectedFileIllustrationsUsedInStdTexts(changeRequestId,
							affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4,
							affectedObjectId, whereClause, isChangeRequestComplete);
				} else if (!SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")
						&& StringUtils.isEmpty(affectedObjectId)) {
					returnList = changeRequestDao.selectOnTheFlyImpactedStandardTexts(changeRequestId, whereClause);
				}
			}
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("OBJECT_ID", null);
				map.put("OBJECT_TYPE", null);
				map.put("OBJECT_TAG", null);
				map.put("OBJECT_REV", null);
				map.put("OBJECT_DESC", null);
				map.put("BLOCKTYPE", null);
				map.put("SECURITY_GROUP", null);
				map.put("DOC_TYPE", null);
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}

		// START of code for Illustrations

		if (SoluminaUtils.stringEquals(calledFrom, "Illustration") || SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			returnList = new ArrayList();
			// Same exclusion list as Standard Texts, with the same upper-cased "Procedure".
			if (!SoluminaUtils.stringEquals(affectedObjectType, "PART") && !SoluminaUtils.stringEquals(affectedObjectType, "TOOL")
					&& !SoluminaUtils.stringEquals(affectedObjectType, StringUtils.upperCase("Procedure"))
					&& !SoluminaUtils.stringEquals(affectedObjectType, "MBOM") && !SoluminaUtils.stringEquals(affectedObjectType, "EBOM")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "PLIST") && !SoluminaUtils.stringEquals(affectedObjectType, "Process Plan")
					&& !SoluminaUtils.stringEquals(affectedObjectType, "Inspection Plan") && !SoluminaUtils.stringEquals(affectedObjectType, "MACHINE")) {
				if (SoluminaUtils.stringEquals(affectedObjectType, "File")) {
					returnList = changeRequestDao.selectAffectedFileUsedInIllustrations(changeRequestId,
							affectedObjectType, affectedObjectRef1, affectedObjectRef2, affectedObjectRef3, affectedObjectRef4,
							affectedObjectId, whereClause, isChangeRequestComplete);
				} else if (!SoluminaUtils.stringEquals(affectedObjectType, "Illustration") && !SoluminaUtils.stringEquals(affectedObjectType, "Standard Operation")
						&& !SoluminaUtils.stringEquals(affectedObjectType, "Standard Text")
						&& StringUtils.isEmpty(affectedObjectId)) {
					returnList = changeRequestDao.selectOnTheFlyImpactedIllustrations(changeRequestId, whereClause);
				}
			}
			if (returnList.size() == 0) {
				Map map = new HashMap();
				map.put("REF1", null);
				map.put("REF2", null);
				map.put("REF3", null);
				map.put("REF4", null);
				map.put("DOC_TYPE", null);
				map.put("USED_IN_FLAG", null);
				map.put("ACTION_FLAG", null);
				map.put("IMPACTED_OBJECT_ID", null);
				map.put("APPROVAL_STATUS", null);
				map.put("OBJECT_ID", null);
				map.put("OBJECT_TYPE", null);
				map.put("OBJECT_TAG", null);
				map.put("OBJECT_REV", null);
				map.put("OBJECT_DESC", null);
				map.put("BLOCKTYPE", null);
				map.put("SECURITY_GROUP", null);
				returnList.add(map);
			} else {
				allImpactedObjects.add(returnList);
			}
		}

		// START of code for All

		if (SoluminaUtils.stringEquals(calledFrom, "ALL")) {
			// With calledFrom "ALL" the result is a list of lists, one per area that found rows;
			// areas that found nothing are left out entirely, so the outer list can be empty and
			// its positions do not map to fixed areas.
			return allImpactedObjects;
		}

		// For a single area the caller gets a flat list of row maps, never empty: either the DAO
		// rows or one placeholder row. If calledFrom matches no area, this is the empty list
		// created at the start.
		return returnList;
	}

}
