package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Service behind release-package planned actions that edit a process plan. Every collaborator
 * field starts null, so each must be set before any method runs.
 */
public class ReleasePackageImpl implements IReleasePackage {

	IReleasePackageDao releasePackageDao = null;

	private IChangeRequestDao changeRequestDao = null;

	private IPlanDao planDao = null;

	private IEvent event = null;

	private IWrapUtils wrapUtils = null;

	private IMessage message = null;

	private IItemDao itemDao = null;

	private IBomDao bomDao = null;

	private IFileDao fileDao = null;

	private ISlideDao slideDao = null;

	private IChangeRequestHelper changeRequestHelper = null;

	/**
	 * Opens the plan-edit dialog for one planned action. An OBSOLETE plan is rejected before any
	 * message is built or any dialog is shown. Planned actions other than PROCESS_PLAN_EDIT and
	 * PUSH_LATEST_OBJECT get only that obsolete check.
	 */
	@Override
	public void executeActionForProcessPlanEdit(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		ContextUtil.getUsername();
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		String planId = null;
		Number planVersion = null;
		Number planRevision = null;
		Number planAlterations = null;
		String impactedObjectId = null;
		String resultingObjectId = null;
		String resultingObjectObjectId = null;
		String affectedObjectId = null;
		String affectedObjectObjectId = null;
		String impactedObjectType = null;
		String impactedAffectedObjectType = null;
		String impactedsAffectedObjectTag = null;
		String impactedsAffectedObjectRev = null;
		String impactedsResultingObjectTag = null;
		String impactedsResultingObjectRev = null;
		String showMessage = null;
		// The returned map must hold PLANNED_ACTION_INFO_MAP. For PUSH_LATEST_OBJECT on an
		// impacted object, it must also hold IMPACTED_OBJECT_MAP, RESULTING_OBJECT_MAP and
		// AFFECTED_OBJECT_MAP.
		Map plannedActionAllMaps = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
		Map plannedActionMap = (Map) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
		impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		// Plan keys come from the first non-empty source, in this order: impacted, then resulting,
		// then affected object. If all three ids are empty, the plan lookup below runs with null
		// keys.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = (Map) plannedActionAllMaps.get("IMPACTED_OBJECT_MAP");
			planId = (String) impactedObjInfoMap.get("PLAN_ID");
			planVersion = (Number) impactedObjInfoMap.get("PLAN_VERSION");
			planRevision = (Number) impactedObjInfoMap.get("PLAN_REVISION");
			planAlterations = (Number) impactedObjInfoMap.get("PLAN_ALTERATIONS");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			planId = (String) resultingObjInfoMap.get("PLAN_ID");
			planVersion = (Number) resultingObjInfoMap.get("PLAN_VERSION");
			planRevision = (Number) resultingObjInfoMap.get("PLAN_REVISION");
			planAlterations = (Number) resultingObjInfoMap.get("PLAN_ALTERATIONS");
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			planId = (String) affectedObjInfoMap.get("PLAN_ID");
			planVersion = (Number) affectedObjInfoMap.get("PLAN_VERSION");
			planRevision = (Number) affectedObjInfoMap.get("PLAN_REVISION");
			planAlterations = (Number) affectedObjInfoMap.get("PLAN_ALTERATIONS");
		}

		Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);
		String revStatus = (String) planInfoMap.get("REV_STATUS");
		boolean isProcessPlanStatusObsolete = false;
		// These default to the current revision so the checks after the lookup also work when no
		// max-revision lookup happens. That is the case for PROCESS_PLAN_EDIT, and for
		// PUSH_LATEST_OBJECT when the affected details are empty.
		Number maxPlanRevision = planRevision;
		String maxPlanRevisionStatus = revStatus;

		if ("OBSOLETE".equals(revStatus)) {
			isProcessPlanStatusObsolete = true;
		}

		if (isProcessPlanStatusObsolete) {
			message.raiseError("MFI_9F86BD8ED0D74FCC8CFD1BE5A82DE321");
		}

		if (StringUtils.isNotEmpty(impactedObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
			Map impactedsResultingInfoMap = (Map) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
			Map impactedsAffectedObjectDetails = (Map) plannedActionAllMaps.get("AFFECTED_OBJECT_MAP");
			// This is read before the emptiness check. A plain Map get on an empty map gives null
			// here, but a null map would fail.
			affectedObjectObjectId = (String) impactedsAffectedObjectDetails.get("OBJECT_ID");
			impactedAffectedObjectType = (String) impactedsAffectedObjectDetails.get("AFFECTED_OBJECT_TYPE");

			// Validation and message building happen only when the impacted object has
			// affected-object details. Otherwise showMessage stays null and is sent as such.
			if (!impactedsAffectedObjectDetails.isEmpty()) {
				changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
				List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

				// Only the first multimedia row is used for the tag and revision.
				if (illustrationInfoList.size() > 0) {
					Map map = (Map) illustrationInfoList.get(0);
					impactedsAffectedObjectTag = (String) map.get("OBJECT_TAG");
					impactedsAffectedObjectRev = (String) map.get("OBJECT_REV");
				}

				if (!impactedsResultingInfoMap.isEmpty()) {
					resultingObjectObjectId = (String) impactedsResultingInfoMap.get("OBJECT_ID");
					List illustrationInfoListResulting = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);

					if (illustrationInfoListResulting.size() > 0) {
						Map map = (Map) illustrationInfoListResulting.get(0);
						impactedsResultingObjectTag = (String) map.get("OBJECT_TAG");
						impactedsResultingObjectRev = (String) map.get("OBJECT_REV");
					}
				}

				String v3Variable = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B",
					(impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev), "", "", "");
				// Only the text before the first line break is kept.
				v3Variable = StringUtils.substring(v3Variable, 0, StringUtils.indexOf(v3Variable, '\n'));

				// Revisions that truncate to 1 or less use the plain tag/rev in place of the
				// message text. For example, "1" or "1.9" gives 1, so the result is tag/1. "2"
				// keeps the message. A non-numeric revision makes createBigDecimal throw.
				if (impactedsAffectedObjectRev != null && NumberUtils.createBigDecimal(impactedsAffectedObjectRev).intValue() <= 1) {
					v3Variable = impactedsAffectedObjectTag + "/" + impactedsAffectedObjectRev;
				}

				// For an editable revision, the message names the current plan. For a complete or
				// released revision, it is built around the highest revision of the same plan
				// version.
				if (!SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE")
						&& !SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED")) {
					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						showMessage = message.buildUnformattedMessage("", "MFI_C9ED2FB829F84FD6A4561668C9A3F2BD",
							impactedObjectType, (impactedsResultingObjectTag + "/" + impactedsResultingObjectRev),
							v3Variable, "");
					} else {
						showMessage = message.buildUnformattedMessage("", "MFI_2D94E0CBDB52420589374E6EB614E802",
							impactedObjectType, impactedsAffectedObjectTag, v3Variable, "");
					}
				} else {
					// This is the only place the max revision and its status are looked up. The
					// checks and the revision switch further down rely on these values.
					maxPlanRevision = planDao.selectMaxPlanRevision(planId, planVersion, null);
					maxPlanRevisionStatus = planDao.selectPlanRevisionStatus(planId, planVersion, maxPlanRevision, planAlterations);

					if (StringUtils.isNotEmpty(impactedsResultingObjectTag)) {
						if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
								&& !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")) {
							showMessage = message.buildUnformattedMessage("", "MFI_31EDAC66AC9148ADA3BE00FA0DFB9703", impactedObjectType, ((maxPlanRevision.intValue()) + ""),
								(impactedsResultingObjectTag + "/" + impactedsResultingObjectRev), v3Variable);
						} else {
							showMessage = message.buildUnformattedMessage("", "MFI_3C17EE4577924587B58F2A6B78BE0108",
								((maxPlanRevision.intValue()) + ""),
								(impactedsResultingObjectTag + "/" + impactedsResultingObjectRev), v3Variable, "");
						}
					} else {
						if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
								&& !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")) {
							showMessage = message.buildUnformattedMessage("", "MFI_71D6A5AB670D456FA5E5F898FA69EB18", impactedObjectType,
								maxPlanRevision.intValue() + "", impactedsAffectedObjectTag, v3Variable);
						} else {
							showMessage = message.buildUnformattedMessage("", "MFI_52F0684CD924408CA4A1D60587B8E812", maxPlanRevision.intValue() + "", impactedsAffectedObjectTag,
								v3Variable, "");
						}
					}
				}
				// Same first-line cut as for the inner message.
				showMessage = StringUtils.substring(showMessage, 0, StringUtils.indexOf(showMessage, '\n'));
			}
		}

		// Editable revisions open the edit dialog directly. Complete or released revisions go to
		// the create-revision dialog, or one of the push-latest dialogs.
		if (SoluminaUtils.stringEquals(plannedAction, "PROCESS_PLAN_EDIT")
				|| SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			if (!SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE")
					&& !SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED")) {
				// Params are comma-separated key=value pairs. Only the release package id is
				// wrapped, and SHOW_MSG later is wrapped too.
				String params = "PLAN_ID=" + planId + ",PLAN_VERSION= " + planVersion + ",PLAN_REVISION= " + planRevision + ",PLAN_ALTERATIONS= " + planAlterations
					+ ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + ",PLANNED_ACTION_ID=" + plannedActionId;
				if (!SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
					event.showUdv("MFI_2F0C7E661865448A9A488E74133FD7AB", "Insert",
						LanguageUtils.getMessage("edit.plan"), null, params);
				} else {
					params += ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
					event.showUdv("MFI_024F7D5799E54D8A9442716CC0533B6A", "Insert",
						null, null, params);
				}
			} else {
				// The dialog gets the short status, so "PLAN COMPLETE" becomes COMPLETE and "PLAN
				// RELEASED" becomes RELEASED.
				String planStatus = null;
				if (SoluminaUtils.stringEquals(revStatus, "PLAN COMPLETE")) {
					planStatus = "COMPLETE";
				} else if (SoluminaUtils.stringEquals(revStatus, "PLAN RELEASED")) {
					planStatus = "RELEASED";
				}

				// For push-latest only: if a later revision is still editable, the dialog points
				// at that revision, and its full status string replaces the short one.
				if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
						&& !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")
						&& SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
					planRevision = maxPlanRevision.intValue();
					planStatus = maxPlanRevisionStatus;
				}

				String params = "PLAN_ID=" + planId + ",PLAN_VERSION= " + planVersion + ",PLAN_REVISION= " + planRevision + ",PLAN_ALTERATIONS= " + planAlterations
					+ ",PLAN_STATUS=" + planStatus + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId) + ",PLANNED_ACTION_ID="
					+ plannedActionId;

				// PROCESS_PLAN_EDIT asks to create a revision. Push-latest picks its dialog by
				// whether the max revision is still editable.
				if (!SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
					event.showUdv("MFI_107ACA675AF8457AA8D5F31F0C0B3AE9", "Insert",
						LanguageUtils.getMessage("create.plan.revision"), null, params);
				} else if (!SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN COMPLETE")
						   && !SoluminaUtils.stringEquals(maxPlanRevisionStatus, "PLAN RELEASED")) {
					params += ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
					event.showUdv("MFI_024F7D5799E54D8A9442716CC0533B6A", "Insert",
						null, null, params);
				} else {
					params += ",SHOW_MSG=" + wrapUtils.wrapValue(showMessage);
					event.showUdv("MFI_DA9D88173625477AB9B9CE3C20C7449A", "Insert",
						null, null, params);
				}
			}
		}
	}

	/**
	 * Applies the planned action to one plan revision. It may change the build item, then always
	 * runs the update, push, launch and release-package steps below.
	 */
	@Override
	public void insertPlannedActionforEditPlan(String planId, Number planVersion, Number planRevision, Number planAlterations,
											   String plannedActionId, String changeRequestId, String releasePackageId) {

		Map planInfoMap = planDao.selectPlanInformation(null, null, null, null, planId, planVersion, planRevision, planAlterations);
		String planItemId = (String) planInfoMap.get("ITEM_ID");
		String oldPartNo = (String) planInfoMap.get("PART_NO");
		String oldPartRev = (String) planInfoMap.get("PART_CHG");
		String oldBomId = (String) planInfoMap.get("BOM_ID");
		// New part starts equal to the old part. It changes only when a build item update path
		// runs.
		String newPartNo = (String) planInfoMap.get("PART_NO");
		String newPartRev = (String) planInfoMap.get("PART_CHG");
		String uom = (String) planInfoMap.get("ORDER_UOM");
		String documentType = (String) planInfoMap.get("DOC_TYPE");
		String planType = (String) planInfoMap.get("PLAN_TYPE");
		String plndLocationId = (String) planInfoMap.get("PLND_LOCATION_ID");
		String plndProgram = (String) planInfoMap.get("PROGRAM");
		boolean buildItemUpdated = false;
		String latestOfAffectedOrResultingObjectId = null;
		String objectTag = null;
		String objectRev = null;
		String affectedObjectType = null;
		String affectedObjectObjectId = null;

		Map plannedActionMap = changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);

		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String usedInFlag = (String) plannedActionMap.get("USED_IN_FLAG");
		String plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");

		// latestRev is null unless the push-latest branch runs. It is false there when a resulting
		// object exists, and true when the latest revision has to be looked up.
		Boolean latestRev = null;
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			Map impactedObjInfoMap = releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			String affectedObjectId = (String) impactedObjInfoMap.get("AFFECTED_OBJECT_ID");
			Map affectedObjectDetails = changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			affectedObjectType = (String) affectedObjectDetails.get("AFFECTED_OBJECT_TYPE");
			String affectedItemId = (String) affectedObjectDetails.get("ITEM_ID");
			affectedObjectObjectId = (String) affectedObjectDetails.get("OBJECT_ID");

			List resultingInfo = new ArrayList();
			resultingInfo = changeRequestDao.selectAllResultingObjectsForAffectObject(changeRequestId, affectedObjectId);

			// These branches are exclusive. When the affected object has an item and there is a
			// resulting object, the MBOM and push-latest branches are never tried, even if the
			// item update is skipped.
			if (StringUtils.isNotEmpty(affectedItemId) && !resultingInfo.isEmpty()) {
				Map resultingInfoMap = (Map) resultingInfo.get(0);
				String resultingItemId = (String) resultingInfoMap.get("ITEM_ID");
				Map instructionTypeInfo = planDao.selectInstructionTypeFromPlanType(documentType, planType);
				String instructionType = (String) instructionTypeInfo.get("INSTRUCTIONS_TYPE");

				// The build item is left alone when the item is unchanged, the action is used-in,
				// or the instruction type is MRO-Part or MRO-Upgrade.
				if (StringUtils.isNotEmpty(resultingItemId) && !SoluminaUtils.stringEquals(resultingItemId, planItemId) &&
						!SoluminaUtils.stringEquals(usedInFlag, "Y") &&
						!SoluminaUtils.stringEquals(instructionType, "MRO-Part") &&
						!SoluminaUtils.stringEquals(instructionType, "MRO-Upgrade")) {

					Map map = itemDao.selectPartInformation(resultingItemId);
					newPartNo = (String) map.get("PART_NO");
					newPartRev = (String) map.get("PART_CHG");
					String itemType = (String) map.get("ITEM_TYPE");
					String itemSubtype = (String) map.get("ITEM_SUBTYPE");
					buildItemUpdated = updatePlanBuildItem(planId, planVersion, planRevision, planAlterations,
							oldPartNo, oldPartRev, newPartNo, newPartRev, uom, plndLocationId, plndProgram,
							itemType, itemSubtype, null, null, null);

				}
			} else if (SoluminaUtils.stringEquals(affectedObjectType, "MBOM") && !resultingInfo.isEmpty()) {
				Map resultingInfoMap = (Map) resultingInfo.get(0);
				String resultingBomId = (String) resultingInfoMap.get("BOM_ID");
				if (StringUtils.isNotEmpty(resultingBomId) && !SoluminaUtils.stringEquals(oldBomId, resultingBomId)
						&& !SoluminaUtils.stringEquals(usedInFlag, "Y")) {
					String newMfgBomChg;
					String newMfgBomNo;
					// Only the first BOM row is used. With no rows, the plan keeps its old part.
					List bomInfo = bomDao.selectMbomNoLevelInformation(resultingBomId);
					if (!bomInfo.isEmpty()) {
						Map bomInfoMap = (Map) bomInfo.get(0);
						String bomLocId = (String) bomInfoMap.get("LOCATION_ID");
						String bomProgram = (String) bomInfoMap.get("PROGRAM");
						String bomLoc = bomDao.selectWorkLocation(bomLocId);
						String planLoc = (String) planInfoMap.get("PLND_WORK_LOC");
						String resultingBomItemId = (String) bomInfoMap.get("ITEM_ID");
						Map bomItemInfo = itemDao.selectPartInformation(resultingBomItemId);
						String bomPartNo = (String) bomItemInfo.get("PART_NO");
						String bomPartChg = (String) bomItemInfo.get("PART_CHG");
						String itemType = (String) bomItemInfo.get("ITEM_TYPE");
						String itemSubtype = (String) bomItemInfo.get("ITEM_SUBTYPE");

						// A location or program mismatch raises an error before the build item is
						// touched.
						raiseErrorIfDifferentLocationOrProgram(planLoc, plndLocationId, plndProgram, bomLocId, bomLoc, bomProgram);
						newMfgBomChg = (String) bomInfoMap.get("MFG_BOM_CHG");
						newMfgBomNo = (String) bomInfoMap.get("BOM_NO");
						String newBomId = resultingBomId;
						newPartNo = bomPartNo;
						newPartRev = bomPartChg;
						buildItemUpdated = updatePlanBuildItem(planId, planVersion, planRevision, planAlterations,
								oldPartNo, oldPartRev, newPartNo, newPartRev, uom, plndLocationId, plndProgram,
								itemType, itemSubtype, newMfgBomChg, newMfgBomNo, newBomId);

					}
				}
			} else if (StringUtils.isNotEmpty(affectedObjectObjectId) && SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
				List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);

				if (!illustrationInfoList.isEmpty()) {
					Map map = (Map) illustrationInfoList.get(0);
					objectTag = (String) map.get("OBJECT_TAG");
					objectRev = (String) map.get("OBJECT_REV");
				}

				if (!resultingInfo.isEmpty()) {
					latestRev = false;
					Map resultingInfoMap = (Map) resultingInfo.get(0);
					String resultingObjectObjectId = (String) resultingInfoMap.get("OBJECT_ID");
					// If the resulting object equals the affected object, the id stays null.
					latestOfAffectedOrResultingObjectId = !SoluminaUtils.stringEquals(affectedObjectObjectId, resultingObjectObjectId) ? resultingObjectObjectId : latestOfAffectedOrResultingObjectId;
				} else {
					latestRev = true;
					// objectTag is null here when no multimedia row was found.
					latestOfAffectedOrResultingObjectId = getLatestOfAffectedOrResultingObjectId(latestOfAffectedOrResultingObjectId, objectTag,
							affectedObjectType, affectedObjectId);
				}
			}
		}
		// These run for every call, whichever branch ran above, and in this order.
		updatePlannedActionAndChangeRequest(planId, planVersion, planRevision, planAlterations, plannedActionId,
				changeRequestId, releasePackageId);
		pushLatestObjects(planId, planVersion, planRevision, planAlterations, plannedActionId, changeRequestId, releasePackageId,
				latestOfAffectedOrResultingObjectId, objectTag, objectRev, affectedObjectType, affectedObjectObjectId, impactedObjectId,
				plannedAction, latestRev);
		launchWorkPlan(planId, planVersion, planRevision, planAlterations, affectedObjectType, plannedAction);
		checkBuildItemUpdatedAndUpdateRelPackObject(plannedActionId, changeRequestId, newPartNo, newPartRev, buildItemUpdated);

	}

	/**
	 * Returns the latest object id for the tag and type. When affectedObjectId is empty, it
	 * returns the passed-in id unchanged.
	 */
	protected String getLatestOfAffectedOrResultingObjectId(String latestOfAffectedOrResultingObjectId, String objectTag, String affectedObjectType,
															String affectedObjectId) {
		if (StringUtils.isNotEmpty(affectedObjectId)) {
			Map latestRevObjectDetails = fileDao.selectLatestObjectDetail(objectTag, affectedObjectType);
			latestOfAffectedOrResultingObjectId = (String) latestRevObjectDetails.get("OBJECT_ID");
		}
		return latestOfAffectedOrResultingObjectId;
	}
}
