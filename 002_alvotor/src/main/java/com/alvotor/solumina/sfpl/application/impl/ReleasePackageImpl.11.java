package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardTextDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IReleasePackage;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IFileDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Opens the screen for each planned action of a change request within a release package. The
 * package id is always sent as PWP_ID, except in executeActionCreateStdTextRev, which sends
 * RELEASE_PACKAGE.
 */
public class ReleasePackageImpl implements IReleasePackage {

	IReleasePackageDao releasePackageDao = null;
	private IChangeRequestDao changeRequestDao = null;
	private IEvent event = null;
	private IWrapUtils wrapUtils = null;
	private IMessage message = null;
	private IStandardTextDao standardTextDao = null;
	private IFileDao fileDao = null;
	private ISlideDao slideDao = null;
	private IChangeRequestHelper changeRequestHelper = null;

	/**
	 * Opens the plan-creation screen that matches plannedAction. Any other action value opens
	 * nothing.
	 */
	@Override
	public void executeActionForCreateInspectionPlan(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");

		// The result is comma-separated KEY=value pairs, with each value passed through wrapValue.
		String params = "PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId) + ",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId) + ",IMPACTED_OBJECT_ID=" + wrapUtils.wrapValue(impactedObjectId) + ",RESULTING_OBJECT_ID=" + wrapUtils.wrapValue(resultingObjectId)
				+ ",PLANNED_ACTION=" + wrapUtils.wrapValue(plannedAction) + ",ACTION_OBJECT_TYPE=" + wrapUtils.wrapValue(actionObjectType) + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId);

		if (SoluminaUtils.stringEquals(plannedAction, "INSP_PLAN_CREATE")) {
			event.showUdv("MFI_BB9E09BF2EF04BEAB04D65B1F7A26E3A", "Insert", LanguageUtils.getMessage("create.inspection.plan"), null, params);
		} else if (SoluminaUtils.stringEquals(plannedAction, "AUDIT_PLAN_CREATE")) {
			event.showUdv("MFI_7384A1BF43E767B5E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.audit.plan"), null, params);
		} else if (SoluminaUtils.stringEquals(plannedAction, "CA_INVESTIGATION_PLAN_CREATE")) {
			event.showUdv("MFI_7386CDCDF43B04A3E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.ca.investigation.plan"), null, params);
		}
	}

	@Override
	public void executeActionForCreateInspectionDefinition(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		StringBuffer parameters = new StringBuffer();
		parameters.append("PWP_ID=").append(wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=")
				.append(wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=")
				.append(wrapUtils.wrapValue(plannedActionId));

		event.showUdv("MFI_6FD5A74E0B226139E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("insert.inspection.definition"), null, parameters.toString());
	}

	/**
	 * Shares the standard-text logic. The PUSH_LATEST_OBJECT branch is chosen inside by
	 * plannedAction.
	 */
	@Override
	public void executeActionForStandardTextPushLatestObject(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		executeActionForEditStandardText(plannedActionId, changeRequestId, plannedAction, actionObjectType, releasePackageId);
	}

	@Override
	public void executeActionForEditStandardText(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		ContextUtil.getUsername();
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		String objectId = null;
		// Get impactedObjectId, resultingObjectId, affectedObjectId from planned action
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		String impactedObjectType = null;
		// The object id comes from the first non-empty id in this order: impacted, resulting,
		// affected. Only the impacted path sets impactedObjectType, so the other paths leave it
		// null in later messages.
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = this.releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			objectId = (String) impactedObjInfoMap.get("OBJECT_ID");
			impactedObjectType = (String) impactedObjInfoMap.get("IMPACTED_OBJECT_TYPE");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = this.releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			objectId = (String) resultingObjInfoMap.get("OBJECT_ID");

		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = this.changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			objectId = (String) affectedObjInfoMap.get("OBJECT_ID");

		}
		// The error is raised before the standard-text lookup, which needs objectId.
		if (StringUtils.isEmpty(objectId)) {
			message.raiseError("MFI_4B32256F16524F17830CEBC977BE6F73");
		}
		Map stdTextInfo = standardTextDao.selectObjectInformation(objectId);
		String stdTextStatus = (String) stdTextInfo.get("STATUS");
		String stdTextRev = (String) stdTextInfo.get("OBJECT_REV");
		String stdTextTag = (String) stdTextInfo.get("OBJECT_TAG");
		String objectType = (String) stdTextInfo.get("OBJECT_TYPE");
		String params;

		if (SoluminaUtils.stringEquals(plannedAction, "STDTEXT_EDIT")) {

			// Editable text (neither OBSOLETE nor COMPLETE) opens the edit screen. COMPLETE text
			// opens the create-revision screen. OBSOLETE text raises an error.
			if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {

				params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
						+ ",PLANNED_ACTION_ID=" + plannedActionId;
				event.showUdv("MFI_3145EDE3A6534D2786D3DC1E229CF128", "Insert", LanguageUtils.getMessage("edit.standard.text"), null, params);
			} else if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {

				params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
						+ ",PLANNED_ACTION_ID=" + plannedActionId;
				event.showUdv("MFI_B8CF6097DF57484CAA7CB70010D8E65F", "Insert", LanguageUtils.getMessage("create.standard.text.revision"), null, params);
			} else {
				message.raiseError("MFI_C53C64EF3B224EF8AD99DDF312B0747B");
			}
		}

		// This check is independent of the STDTEXT_EDIT check above and is reached through
		// executeActionForStandardTextPushLatestObject. An OBSOLETE status falls through both
		// branches below and shows no screen.
		if (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			String stdTextObjectId = objectId;

			// Get affected object Id & Resulting object Id from affected objects, resulting objects table
			Map allPlannedActionInfo = changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			Map plannedActionInfo = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");
			Map affectedObjectInfo = (Map) allPlannedActionInfo.get("AFFECTED_OBJECT_MAP");
			String affectedObjectIdentifier = (String) affectedObjectInfo.get("AFFECTED_OBJECT_ID");
			String affectedObjectType = (String) affectedObjectInfo.get("AFFECTED_OBJECT_TYPE");
			String affectedObjectObjectId = (String) affectedObjectInfo.get("OBJECT_ID");
			String latestRev = null;
			Map resultingObjectInfo = (Map) allPlannedActionInfo.get("RESULTING_OBJECT_MAP");
			String objectTag = null;
			String objectRev = null;
			String latestOfAffectedOrResultingObjectId = null;
			// Only the first row is used. With no row, objectTag and objectRev stay null.
			List illustrationInfoList = slideDao.selectMultiMediaObjectInfo(affectedObjectObjectId);
			if (illustrationInfoList.size() > 0) {
				Map map = (Map) illustrationInfoList.get(0);
				objectTag = (String) map.get("OBJECT_TAG");
				objectRev = (String) map.get("OBJECT_REV");
			}
			// Validation runs after the affected object's illustration is read and before the
			// resulting object's illustration is read.
			changeRequestHelper.validateAffectedAndResultingObjectForPushLatestObject(changeRequestId, plannedActionId);
			String msg = null;
			String resultingObjectObjectId = (String) resultingObjectInfo.get("OBJECT_ID");
			String resultingObjectTag = null;
			String resultingObjectRev = null;
			List resultingObjInfoList = slideDao.selectMultiMediaObjectInfo(resultingObjectObjectId);
			if (resultingObjInfoList.size() > 0) {
				Map map = (Map) resultingObjInfoList.get(0);
				resultingObjectTag = (String) map.get("OBJECT_TAG");
				resultingObjectRev = (String) map.get("OBJECT_REV");
			}

			// Only the first line of the built message is used
			String v3Variable = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_086C606DD0FE46059769EE698530288B", objectTag + "/" + objectRev, StringUtils.EMPTY, StringUtils.EMPTY,
					StringUtils.EMPTY);
			// Keep only the text before the first newline.
			v3Variable = StringUtils.substring(v3Variable, 0, StringUtils.indexOf(v3Variable, '\n'));
			// A revision of 1 or less (e.g. objectRev "1.0", intValue 1) replaces the built text
			// with plain tag/rev such as "T1/1.0". A higher revision keeps the first message line.
			// objectRev must parse as a number once non-null.
			if (objectRev != null && NumberUtils.createBigDecimal(objectRev).intValue() <= 1) {
				v3Variable = objectTag + "/" + objectRev;
			}

			String latestStdTextStatus = StringUtils.EMPTY;
			String latestStdTextRev = StringUtils.EMPTY;
			String latestStdTextObjId = StringUtils.EMPTY;

			// The latest revision is looked up by the tag and type of the standard text being
			// pushed to, not by objectId.
			try {
				Map latestStdTextRevDetail = fileDao.selectLatestObjectDetail(stdTextTag, objectType);
				latestStdTextStatus = (String) latestStdTextRevDetail.get("STATUS");
				latestStdTextRev = (String) latestStdTextRevDetail.get("OBJECT_REV");
				latestStdTextObjId = (String) latestStdTextRevDetail.get("OBJECT_ID");
			} catch (EmptyResultDataAccessException e) {
				// No latest revision found; the empty defaults are kept
			}

			if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {
				// With no resulting object, the message names the affected object's tag. Otherwise
				// it names the resulting tag/rev, e.g. "R1/2".
				if (resultingObjectInfo.size() == 0) {
					msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_2D94E0CBDB52420589374E6EB614E802", impactedObjectType, objectTag, v3Variable, StringUtils.EMPTY);
					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
				} else {
					msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_C9ED2FB829F84FD6A4561668C9A3F2BD", impactedObjectType, resultingObjectTag + "/" + resultingObjectRev, v3Variable,
							StringUtils.EMPTY);
					msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));

				}
				params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
						+ ",PLANNED_ACTION_ID=" + plannedActionId + ",MSG=" + wrapUtils.wrapValue(msg);
				event.showUdv("MFI_25A3AA924DCD49FFA1F23F513E6E01BA", "Insert", LanguageUtils.getMessage("edit.standard.text"), null, params);

			} else if (!SoluminaUtils.stringEquals(stdTextStatus, StringUtils.upperCase("Obsolete")) && SoluminaUtils.stringEquals(stdTextStatus, "COMPLETE")) {
				// Use the latest standard text revision if it is still editable
				if (!SoluminaUtils.stringEquals(latestStdTextStatus, StringUtils.upperCase("Obsolete")) && !SoluminaUtils.stringEquals(latestStdTextStatus, "COMPLETE")) {
					// The edit opens on the latest revision's id, not on the object the planned
					// action points to.
					String newObjectId = latestStdTextObjId;
					if (resultingObjectInfo.size() == 0) {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_71D6A5AB670D456FA5E5F898FA69EB18", impactedObjectType, latestStdTextRev, objectTag, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					} else {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_31EDAC66AC9148ADA3BE00FA0DFB9703", impactedObjectType, latestStdTextRev, resultingObjectTag + "/" + resultingObjectRev, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					}
					params = "OBJECT_ID=" + newObjectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
							+ ",PLANNED_ACTION_ID=" + plannedActionId + ",MSG=" + wrapUtils.wrapValue(msg);
					event.showUdv("MFI_25A3AA924DCD49FFA1F23F513E6E01BA", "Insert", LanguageUtils.getMessage("edit.standard.text"), null, params);
				} else {
					if (resultingObjectInfo.size() == 0) {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_9984C6A396244369BF2B958C98C544A5", impactedObjectType, impactedObjectType, objectTag, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					} else {
						msg = message.buildUnformattedMessage(StringUtils.EMPTY, "MFI_26B1438A88894724936E7D0D00365A70", impactedObjectType, impactedObjectType, resultingObjectTag + "/" + resultingObjectRev, v3Variable);
						msg = StringUtils.substring(msg, 0, StringUtils.indexOf(msg, '\n'));
					}
					params = "OBJECT_ID=" + objectId + ",CHANGE_REQUEST_ID=" + changeRequestId + ",PWP_ID=" + wrapUtils.wrapValue(releasePackageId)
							+ ",PLANNED_ACTION_ID=" + plannedActionId + ",MSG=" + wrapUtils.wrapValue(msg);
					event.showUdv("MFI_C72FAD7021D746BFAFC7BBE14DBAEA14", "Insert", LanguageUtils.getMessage("create.standard.text.revision"), null, params);

				}
			}
		}
	}

	/**
	 * Completes the planned action for an edited standard text.
	 * 
	 * @param objectId
	 * @param plannedActionId
	 * @param changeRequestId
	 * @param releasePackageId
	 */
	@Override
	public void insertPlannedActionforEditStdText(String objectId, String plannedActionId, String changeRequestId, String releasePackageId) {
		// Passed as the last argument so the helper knows the update comes from completing the
		// action.
		String calledFrom = "Complete Action";

		// Order matters here: update the planned action and change request, launch the standard
		// text, update the object's release package, then push files or illustrations only for
		// PUSH_LATEST_OBJECT.
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, objectId, null, null, null, null, null, null, null, null, null, null, null, calledFrom);
		event.launchStandardText(objectId);

		changeRequestHelper.updateReleasePackageOfObject(changeRequestId, plannedActionId);

		// The action type is read again through the helper after the updates above.
		Map allPlannedActionInfo = this.changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
		Map plannedActionInfo = (Map) allPlannedActionInfo.get("PLANNED_ACTION_INFO_MAP");

		String plannedAction = (String) plannedActionInfo.get("PLANNED_ACTION");

		if (SoluminaUtils.stringEquals(plannedAction, "PUSH_LATEST_OBJECT")) {
			this.changeRequestHelper.pushFileOrIllustrationToStandardTextViaTakeAction(changeRequestId, plannedActionId);
		}
	}

	@Override
	public void executeActionCreateStdTextRev(String objectId, String changeRequestId, String releasePackageId, String plannedActionId) {

		// Take-action session values are cleared before the create-revision screen opens.
		clearTakeActionSessionValues(null);

		// CALLED_FROM is always CREATE_REV for this screen.
		String params = new StringBuilder().append("OBJECT_ID=").append(wrapUtils.wrapValue(objectId)).append(",CALLED_FROM=CREATE_REV")
				.append(",RELEASE_PACKAGE=").append(wrapUtils.wrapValue(releasePackageId)).append(",CHANGE_REQUEST_ID=")
				.append(wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=").append(wrapUtils.wrapValue(plannedActionId)).toString();

		event.showUdv("MFI_0685CC69E47844C0AE55400900A9BB84", "Insert", LanguageUtils.getMessage("create.revision"), null, params);
	}

	/**
	 * Opens the create-file-revision screen, pre-filled from the file's current details.
	 */
	@Override
	public void executeActionForCreateFileRev(String plannedActionId, String changeRequestId, String plannedAction, String actionObjectType, String releasePackageId) {
		Map impactedObjInfoMap = new HashMap();
		Map resultingObjInfoMap = new HashMap();
		Map affectedObjInfoMap = new HashMap();
		// Unlike the standard-text path, an object id that stays empty raises no error before the
		// file lookup.
		String objectId = "";
		// Get impactedObjectId, resultingObjectId, affectedObjectId from planned action
		Map plannedActionMap = this.changeRequestDao.selectActionPlanInfo(changeRequestId, plannedActionId);
		String impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
		String resultingObjectId = (String) plannedActionMap.get("RESULTING_OBJECT_ID");
		String affectedObjectId = (String) plannedActionMap.get("AFFECTED_OBJECT_ID");
		if (StringUtils.isNotEmpty(impactedObjectId)) {
			impactedObjInfoMap = this.releasePackageDao.selectImpactedObjectInfo(impactedObjectId, changeRequestId);
			objectId = (String) impactedObjInfoMap.get("OBJECT_ID");
		} else if (StringUtils.isNotEmpty(resultingObjectId)) {
			resultingObjInfoMap = this.releasePackageDao.selectResultingObjectInfo(resultingObjectId, changeRequestId);
			objectId = (String) resultingObjInfoMap.get("OBJECT_ID");
		} else if (StringUtils.isNotEmpty(affectedObjectId)) {
			affectedObjInfoMap = this.changeRequestDao.selectAffectedObjectDetails(changeRequestId, affectedObjectId);
			objectId = (String) affectedObjInfoMap.get("OBJECT_ID");
		}

		Map fileDetailsMap = fileDao.selectFileDetails(objectId);
		String fileName = (String) fileDetailsMap.get("FILE_NAME");
		String objectTag = (String) fileDetailsMap.get("OBJECT_TAG");
		String objectType = (String) fileDetailsMap.get("OBJECT_TYPE");
		// The revision is a Number and is appended without wrapValue, e.g. 3 gives "OBJECT_REV=3".
		Number objectRev = (Number) fileDetailsMap.get("OBJECT_REV");
		String objectDescription = (String) fileDetailsMap.get("OBJECT_DESC");
		String fileLocation = (String) fileDetailsMap.get("ORIGINAL_FILE_LOCATION");
		String classification = (String) fileDetailsMap.get("CLASSIFICATION");
		StringBuffer parameters = new StringBuffer();
		// OLD_OBJECT_ID and OBJECT_ID both start as the current file's id. @Tag is always CHANGE.
		parameters.append("OLD_OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",OBJECT_ID=" + wrapUtils.wrapValue(objectId)).append(",FILE_NAME=" + wrapUtils.wrapValue(fileName))
				.append(",OBJECT_TAG=" + wrapUtils.wrapValue(objectTag)).append(",OBJECT_TYPE=" + wrapUtils.wrapValue(objectType)).append(",OBJECT_REV=" + objectRev)
				.append(",OBJECT_DESC=" + wrapUtils.wrapValue(objectDescription)).append(",ORIGINAL_FILE_LOCATION=" + wrapUtils.wrapValue(fileLocation))
				.append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
				.append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId)).append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
				.append(",@Tag=" + wrapUtils.wrapValue("CHANGE")).append(",CLASSIFICATION=" + wrapUtils.wrapValue(classification));

		event.showUdv("MFI_7DBE8CB7BA1E4207A4174F172CCE34EF", "Insert", LanguageUtils.getMessage("create.file.revision"), null, parameters.toString());

	}

}
