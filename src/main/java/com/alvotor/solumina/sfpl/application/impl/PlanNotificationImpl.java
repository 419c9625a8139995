package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.ILicenseInfo;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IStandardOperation;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ISlideDao;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.application.IPlanNotification;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IPlanUpdater;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IPlanNotificationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * This class is responsible for call the plan notification service request on different level.
 */
public class PlanNotificationImpl implements IPlanNotification{
	private IPlanNotificationDao planNotificationDao = null;
	private IUser privilege = null;
	private IEvent event = null;
	private IMessage message = null;
	private IPlan plan = null;
	private IOperationHelper operation = null;
	private IStandardOperation standardOperation = null;
	private IStepHelper step = null;
	private IPlanUpdater planUpdater = null;
	private IPlanOfd planOfd = null;
	private ISlide slide = null;
	private ITaskDao taskDao = null;
	private IFile file = null;
	private IPlanDao planDao = null;
	private ILicenseInfo licenseInfo = null;
	private IQueueDao queueDao = null;
	private IStepDao stepDao = null;
	private IChangeRequestHelper changeRequestHelper = null;
	private IChangeRequestDao changeRequestDao = null;
	private ISlideDao slideDao = null;
	private IValidator validator = null;
	private IStandardOperationDao standardOperationDao = null;

	@Reference
	private IDocumentTypeDao documentTypeDao = null;

	/**
	 * insertPlanNotification opens operation updates through the operation field, while the push
	 * paths use this one.
	 */
	@Reference
	private IOperationHelper operationHelper = null;

	/**
	 * Method will do planning authoring validation check call.
	 * @param planId - the plan id
	 * @param planVersion - the plan version
	 * @param planRevision - the revision number of the plan
	 * @param planAlterations - the plan alterations
	 * @param textType - the text type
	 */
	private void checkPlanningAuthoringOk(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String textType)
	{
		// A text type ending in PLANNING or QA selects that edit mode. Any other suffix passes a
		// null edit mode to the authoring check.
		String editMode = null;
		if (textType.endsWith("PLANNING")) {
			editMode = StringUtils.upperCase("EditModes.EDIT_PL");
		}
		else if (textType.endsWith("QA")) {
			editMode = StringUtils.upperCase("EditModes.EDIT_QA");
		}
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);
	}

	/**
	 * Method used to insert plan notification.
	 * @param planId - the plan id.
	 * @param planVersion - the plan version.
	 * @param planRevision - the plan revision.
	 * @param planAlterations - the plan alterations.
	 * @param objectTag - the object tag.
	 * @param newSubObject - the new sub object.
	 * @param newRevision - the new revision.
	 * @param usedSubObject - the used sub object.
	 * @param usedRevision - the used revision.
	 * @param parentReferenceId - the parent reference id.
	 * @param propagationAction - the propagation action.
	 * @param operationNumber - the operation number.
	 * @param stepNumber - the step number.
	 * @param textType - the text type.
	 * @param objectType - the object type.
	 * @param calledFrom - the called from.
	 * @param completePlanFlag - the complete plan flag.
	 */
	public void insertPlanNotification(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String objectTag, String newSubObject, String newRevision, String usedSubObject,
			String usedRevision, String parentReferenceId, String propagationAction, String operationNumber, String stepNumber,
			String textType, String objectType, String calledFrom, String completePlanFlag)
	{
		// This overload passes a null toolState, which skips the File/STDTEXT edit mode check. It
		// also makes non-push STDOPER calls raise the edit mode error.
		insertPlanNotification(planId, planVersion, planRevision,
				planAlterations, objectTag, newSubObject, newRevision, usedSubObject,
				usedRevision, parentReferenceId, propagationAction, operationNumber, stepNumber,
				textType, objectType, calledFrom, completePlanFlag, null);
	}

	/**
	 * This records that a plan, operation or step now uses a new revision of an object, and
	 * optionally accepts and propagates it. Rows come from the database for a push, or from the
	 * arguments otherwise.
	 */
	@SuppressWarnings("unchecked")
	public void insertPlanNotification(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String objectTag, String newSubObject, String newRevision, String usedSubObject,
			String usedRevision, String parentReferenceId, String propagationAction, String operationNumber, String stepNumber,
			String textType, String objectType, String calledFrom, String completePlanFlag, String toolState)
	{
			String usedObjectId = null;
			String newObjectId = null;
			String revisionStatus = null;
			String partNumber = null;
			String itemType = null;
			String itemSubtype = null;
			String partChange = null;
			String program = null;
			Number operationKey = null;
			// Single-element arrays act as out parameters. The called update methods fill index 0
			// with the update number or step key.
			Number[] operationUpdateNumber = new Number[1];
			String plannedLocationId = null;
			Number[] stepKey = new Number[1];
			// Only the operation-level branch (from the step header row) and startStepUpdate set
			// stepUpdateNumber[0]. The image list update below reads it as is.
			Number[] stepUpdateNumber = new Number[1];
			String referenceId = null;
			String pwpId = null;
			Number planRevisionArray = null;
			String planNumber = null;
			Number planUpdateNumber = null;
			List<Map<String, Object>> tempFileInfoList = new ArrayList<Map<String, Object>>();
			String documentType = null;
			String documentSubType = null;
			String workFlow = null;

		// Get the Plan Information
		List<Map<String, Object>> planInformationList = planNotificationDao.selectPlanInformation(planId, planVersion, planRevision,
				planAlterations);
		// Only the first plan row is used. When no row comes back, the status, part and document
		// fields stay null.
		ListIterator<Map<String, Object>> planIterator = planInformationList.listIterator();
		if (planIterator.hasNext()) {
			Map<String, Object> row = planIterator.next();
			revisionStatus = (String) row.get("REV_STATUS");
			partNumber = (String) row.get("PART_NO");
			partChange = (String) row.get("PART_CHG");
			itemType = (String) row.get("ITEM_TYPE");
			itemSubtype = (String) row.get("ITEM_SUBTYPE");
			program = (String) row.get("PROGRAM");
			planNumber = (String) row.get("PLAN_NO");
				documentType = (String) row.get("DOC_TYPE");
				documentSubType = (String) row.get("PLAN_TYPE");
				workFlow = (String) row.get("WORK_FLOW");
		}

		// Get the Planned Location Information
		if (!StringUtils.isEmpty(operationNumber)) {
			// The planned location is only looked up when an operation number is given. It feeds
			// the single row built for non-push calls.
			plannedLocationId = planNotificationDao.selectPlannedLocationId(planId, planVersion, planRevision,
					planAlterations, operationNumber);

		}
		List<Map<String, Object>> standardOperations = new ArrayList<Map<String, Object>>();
		// A push collects the affected rows; otherwise a single row is built from the arguments
		if (StringUtils.equals(calledFrom, StringUtils.upperCase("Push"))) {
			if (StringUtils.equals(objectType, "STDOPER")) {
				// get Standard Operations
				if (StringUtils.isNotEmpty(newRevision)) {
					standardOperations = planNotificationDao.selectStandardOperation(planId, planVersion, planRevision,
							planAlterations, newSubObject, new Integer(newRevision));
				}else{
					standardOperations = new ArrayList<Map<String, Object>>();
				}
				String isPlanRevisionComplete = plan.isPlanRevisionComplete(planId, planVersion, planRevision, planAlterations);
				boolean isQueueInEditMode = queueDao.isQueueInEditMode(StringUtils.upperCase("EditModes"), revisionStatus, documentType, documentSubType, workFlow);
				// A standard operation push needs the plan revision to be complete ("N" means
				// not), unless the queue reports the current status as editable.
				if (StringUtils.equals(isPlanRevisionComplete, "N") && isQueueInEditMode == false)
				{
					message.raiseError("MFI_45ED2DEBAF1E2CEDE0440003BA041A64", revisionStatus);
				}
				if (standardOperations.isEmpty()) {
					message.raiseError("MFI_45AF42C8D0B81885E0440003BA041A64");
				}
			}
			else if (StringUtils.equals(objectType, StringUtils.upperCase("File"))) {
				// For a file push, the affected rows come straight from the file details of the
				// plan.
				standardOperations = planDao.selectFileDetails(planId, planVersion, planRevision, planAlterations, newSubObject, usedSubObject);
			}
		}
		else {
			standardOperations = new ArrayList<Map<String, Object>>();
			Map<String, Object> rec = new HashMap<String, Object>();

			rec.put("OPER_NO", operationNumber);
			rec.put("PLND_LOCATION_ID", plannedLocationId);
			rec.put("USED_OBJECT_ID", usedSubObject);
			rec.put("REF_ID", parentReferenceId);
			standardOperations.add(rec);
		}

		// The used revision must be lower than the new one. For example, used "3" with new "3" or
		// "2" raises. Both values are parsed as integers, so a non-numeric revision fails the
		// parse.
		if (StringUtils.isNotEmpty(usedRevision) && StringUtils.isNotEmpty(newRevision)
				&& Integer.parseInt(usedRevision) >= Integer.parseInt(newRevision)) {
				message.raiseError("MFI_67191");
			}

		// A push into a completed or released plan starts a new plan revision.
			planRevisionArray = planRevision;
			if (StringUtils.equals(calledFrom, StringUtils.upperCase("Push"))) {
				// A standard operation push needs the STDOPER_SUPERCEDE privilege.
				if (StringUtils.equals(objectType, "STDOPER") && !privilege.hasPrivilege("STDOPER_SUPERCEDE")) {
					message.raiseError("MFI_9C562A0DDBE04AABB0CCA8F23925A839");
					}
					// A push into a plan whose status is PLAN COMPLETE or PLAN RELEASED first
					// opens a new plan revision. From here on, planRevisionArray names the
					// revision being written. Reads of existing content (validateLevel,
					// selectFileDetails) still use the caller's planRevision.
					if ("PLAN COMPLETE".equals(revisionStatus) || "PLAN RELEASED".equals(revisionStatus)) {
						pwpId = planNotificationDao.selectUniqueId(planId, planVersion, planRevisionArray, planAlterations);
					OutputParameter output = new OutputParameter();
					plan.startPlanRevision(planId, planVersion, output, planAlterations,
							pwpId, "", "", null, null, true, null, null, null, planNumber);
					Map<String, Object> revisionMap = (Map<String, Object>) output.getValue();
					// The new revision number comes back through the OutputParameter map under
					// PLAN_REVISION. All updates, inserts and propagations below use it.
					planRevisionArray = (Number) revisionMap.get("PLAN_REVISION");
				}
			}
		else {
			// A direct (non-push) call cannot change a completed or released plan. A standard
			// operation additionally needs the privilege named by the current revision status.
			if ("PLAN COMPLETE".equals(revisionStatus) || "PLAN RELEASED".equals(revisionStatus)) {
				message.raiseError("MFI_67190");
			}
			else {
				if (StringUtils.equals(objectType, "STDOPER") && !privilege.hasPrivilege(revisionStatus)) {
					message.raiseError("MFI_20402", revisionStatus);
				}
			}
		}

		// For File and STDTEXT objects with a text type and a tool state, the tool's edit mode
		// must match the text type suffix. Both sides are upper-cased, so the comparison ignores
		// case against "EDITMODES.EDIT_PL" or "EDITMODES.EDIT_QA".
		if (StringUtils.isNotEmpty(textType) && (toolState != null || StringUtils.isNotEmpty(toolState))
				&& (StringUtils.equals(objectType, StringUtils.upperCase("File")) || StringUtils.equals(objectType, StringUtils.upperCase("STDTEXT")))){
			if (textType.endsWith("PLANNING") && !StringUtils.equals(StringUtils.upperCase(toolState), StringUtils.upperCase("EditModes.EDIT_PL"))) {
					message.raiseError("MFI_57711");
					}
				else if (textType.endsWith("QA") && !StringUtils.equals(StringUtils.upperCase(toolState), StringUtils.upperCase("EditModes.EDIT_QA"))) {
						message.raiseError("MFI_57711");
					}
		}
		else if (StringUtils.equals(objectType, "STDOPER") && (!StringUtils.equals(calledFrom, StringUtils.upperCase("Push")))
			&& !StringUtils.equals(StringUtils.upperCase(toolState), StringUtils.upperCase("EditModes.EDIT_PL")))
		{
			message.raiseError("MFI_57711");
		}
		// The authoring check runs once here when a text type was passed. The flag is never set
		// inside the loop, so without an upfront text type, every pushed row that has one gets
		// checked.
		boolean planAuthoringChecked = false;
		if (StringUtils.isNotEmpty(textType)) {
			checkPlanningAuthoringOk(planId, planVersion, planRevisionArray, planAlterations, textType);
			planAuthoringChecked = true;
		}

		String showMessage = "";

		for (Iterator<Map<String, Object>> i=standardOperations.iterator(); i.hasNext();) {
			Map<String, Object> stdOper = i.next();
			String opNo = (String) stdOper.get("OPER_NO");
			String locId = (String) stdOper.get("PLND_LOCATION_ID");
			String uObjId = (String) stdOper.get("USED_OBJECT_ID");
			// set the parent ref id;
			parentReferenceId = (String) stdOper.get("REF_ID");

			if (!StringUtils.equals(calledFrom, StringUtils.upperCase("Push")) && !StringUtils.equals(objectType, StringUtils.upperCase("STDOPER"))) {

				// Changes on an operation flagged as referenced (the "Y" argument) are rejected,
				// with the plan's document type in the message. This check only runs for non-push
				// calls on objects other than standard operations.
				boolean isOperationStandard = planDao.selectIsOperationReferenced(planId, planVersion, planRevision, planAlterations, operationNumber, "Y");

				if (isOperationStandard) {
						message.raiseError("MFI_75800B84B20C3035E0440003BA041A64", documentType);
				}

				if (!StringUtils.equals(objectType,StringUtils.upperCase("STDTEXT"))) {
					validateLevel(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, textType, usedSubObject, objectType, parentReferenceId);
				}
			}

			// Get the operation level details when called from Push
			if (StringUtils.equals(calledFrom,StringUtils.upperCase("Push")) && (StringUtils.equals(objectType, StringUtils.upperCase("File"))
					|| StringUtils.equals(objectType,"STDOPER"))) {
				// In a push these parameters are overwritten with each row's values. The file
				// lookup, the duplicate check and the message sections below therefore see the
				// current row, not the caller's arguments.
				operationNumber = (String) stdOper.get("OPER_NO");
				stepNumber = (String) stdOper.get("STEP_NO");
				textType = (String) stdOper.get("TEXT_TYPE");
				// Pushed rows carry their own text type. They get the authoring check only if it
				// did not already run for a text type argument.
				if (!planAuthoringChecked && StringUtils.isNotEmpty(textType)) {
					checkPlanningAuthoringOk(planId, planVersion, planRevisionArray, planAlterations, textType);
				}
			}

			// Start the operation updates on different levels.
			if (StringUtils.isEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
				planUpdateNumber = planOfd.startPlanUpdate(planId, partNumber, itemType, itemSubtype, partChange, program,
					planVersion, planRevisionArray, planAlterations, null, null, null, null, null);
			}
			else if (!StringUtils.isEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
				if (StringUtils.equals(objectType, "STDOPER")) {
					// The ignore flag sits on the current user's context. It is cleared in the
					// finally block so that a failing operation update does not leave it set for
					// later calls on the same context.
					ContextUtil.getUser().getContext().setIgnoreStandardOperationError(true);
				}
				try {
				operationKey = operation.startOperationUpdate(planId, planVersion, planRevisionArray,
						planAlterations, opNo, "OPER", operationUpdateNumber, locId);
				}finally {
					if (StringUtils.equals(objectType, "STDOPER")) {
						ContextUtil.getUser().getContext().setIgnoreStandardOperationError(false);
					}
				}

				// Update the operation description
				planNotificationDao.updateOperationDescription(planId, operationKey, operationUpdateNumber);

				// The operation's header row is the one stored under step number "...". Only the
				// first row is read, and its STEP_UPDT_NO is kept for the image list update.
				List<Map<String, Object>> stepHeaderList = stepDao.selectStepHeaderInformation(planId, planVersion,
					planRevisionArray, planAlterations, operationNumber, "...");
				ListIterator<Map<String, Object>> stepHeaderIterator = stepHeaderList.listIterator();
				if (stepHeaderIterator.hasNext()) {
					Map<String, Object> row = stepHeaderIterator.next();
					stepUpdateNumber[0] = (Number) row.get("STEP_UPDT_NO");
				}
			}
			else if (!StringUtils.isEmpty(opNo) && !StringUtils.isEmpty(stepNumber)) {
				operationKey = step.startStepUpdate(planId, planVersion, planRevisionArray, planAlterations, opNo,
						stepNumber, StringUtils.upperCase("Step"), stepKey, stepUpdateNumber);
			}

			if (StringUtils.equals(objectType, "STDTEXT")) {
				// For standard text, ids are composed as parent reference plus object. For
				// example, parent "R1" with new object "S2" gives "R1+S2".
				usedObjectId = parentReferenceId + "+" + usedSubObject;
				newObjectId = parentReferenceId + "+" + newSubObject;
				referenceId = parentReferenceId + "+" + newSubObject;
			}
			else if (StringUtils.equals(objectType, "STDOPER")) {
				usedObjectId = uObjId;
				newObjectId = newSubObject;
				// For a standard operation, the reference id pairs the new object with the
				// operation key returned by this row's update call.
				referenceId = newSubObject + "+" + operationKey;
			} else if (StringUtils.equals(objectType, "SLIDE") || StringUtils.equals(objectType, "CADDRAWING")) {
				usedObjectId = usedSubObject;
				newObjectId = newSubObject;
				referenceId = parentReferenceId + "+" + newSubObject;
			}
			else if (StringUtils.equals(objectType, StringUtils.upperCase("File"))) {
					usedObjectId = usedSubObject;

				String udvObjectId = usedSubObject;

				// This lookup reads the original plan revision. When a row carries a
				// UDV_OBJECT_ID, that id replaces the used object id.
				tempFileInfoList = planDao.selectFileDetails(planId, planVersion, planRevision, planAlterations, operationNumber,
						stepNumber, textType, usedSubObject, parentReferenceId);
				if (!tempFileInfoList.isEmpty()){
					Map<String, Object> tempMap = tempFileInfoList.get(0);
					udvObjectId = (String) tempMap.get("UDV_OBJECT_ID");
				}

				if(StringUtils.equals(calledFrom, StringUtils.upperCase("Push"))){
					if(StringUtils.isNotEmpty(udvObjectId)){
						usedObjectId = udvObjectId;
						newObjectId = newSubObject;
						// A pushed file takes its reference id from the row's PARENT_REF_ID.
						// Without a UDV id, that reference id also serves as the new object id.
						referenceId = (String) stdOper.get("PARENT_REF_ID");
					} else{
						referenceId = (String) stdOper.get("PARENT_REF_ID");
						newObjectId = referenceId;
					}

				} else{
					referenceId = parentReferenceId + "+" + newSubObject;
					if(StringUtils.isNotEmpty(udvObjectId)){
						usedObjectId = udvObjectId;
						newObjectId = newSubObject;
					}else{
						newObjectId = parentReferenceId + "+" + newSubObject;
					}
			}
		}
			// Empty defaults keep null out of the existence check and the insert.
			operationNumber = StringUtils.defaultIfEmpty(operationNumber, "");
			stepNumber = StringUtils.defaultIfEmpty(stepNumber, "");

			boolean notificationExists = planNotificationDao.selectNotificationExists(planId, planVersion, planRevisionArray,
						planAlterations, operationNumber, stepNumber, referenceId);

			// A duplicate notification is an error for direct calls. A push instead collects it
			// into the summary message and skips the insert for that row.
			if (notificationExists && !StringUtils.equals(calledFrom, StringUtils.upperCase("Push")))
			{
					message.raiseError("MFI_67205");
			}
			else if (notificationExists) {
				if (StringUtils.equals(objectType, "STDOPER")) {
					if (StringUtils.isEmpty(showMessage)) {
						// Operation numbers are joined with a trailing comma. The summary step
						// below strips the last comma.
						showMessage = "Operation(s) = " + operationNumber + ",";
					}
					else {
						showMessage = showMessage + operationNumber + ",";
					}
				}
				else {
					String section = "";
					// The section label is built from markers in the text type. A row with no step
					// and no HEADER marker also counts as FOOTER, and an empty label shows as
					// "N/A".
					if (StringUtils.contains(textType, "HEADER")) {
						section = section + " " + "HEADER";
					}
					if (StringUtils.contains(textType, "DISP")) {
						section = section + " " + "Disposition";
					}
					if (StringUtils.contains(textType, "QA")) {
						section = section + " " + "QA";
					}
					if (StringUtils.isEmpty(stepNumber) && !StringUtils.contains(textType, "HEADER")) {
						section = section + " " + "FOOTER";
					}
					showMessage = showMessage + (StringUtils.isNotEmpty(showMessage) ? "\n" : "") + message.buildMessage("", "MFI_B99EC2BEFAD2431D9A6269FF3124862C", operationNumber,
							StringUtils.defaultIfEmpty(stepNumber, "N/A"), StringUtils.defaultIfEmpty(section, "N/A"));
				}
			}

		// The insert and its propagation happen only for rows that are not already notified. The
		// image list update below runs either way.
		if (!notificationExists) {
				planNotificationDao.insertPlanNotification(planId, planVersion, planRevisionArray,
						planAlterations, objectTag, newObjectId, newRevision, usedObjectId,
						usedRevision, propagationAction, referenceId, opNo, stepNumber);

			// Propagate the accepted object on the plan, operation or step level
			if (StringUtils.equals(propagationAction, "ACCEPT") && StringUtils.equals(objectType, "STDTEXT")) {
				if (StringUtils.isEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
					plan.planObjectPropagation(usedSubObject, newSubObject, parentReferenceId, planId, planVersion.toString(),
							planRevisionArray.toString(), planAlterations.toString(), textType, null);
				} else if (!StringUtils.isEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
					plan.planOperationObjectPropagation
					(usedSubObject, newSubObject, parentReferenceId, planId, planVersion.toString(),
							planRevisionArray.toString(), planAlterations.toString(), textType, opNo, null);
				} else if (!StringUtils.isEmpty(opNo) && !StringUtils.isEmpty(stepNumber)) {
					plan.planStepObjectPropagation(usedSubObject, newSubObject, parentReferenceId, planId, planVersion.toString(),
							planRevisionArray.toString(), planAlterations.toString(), textType, opNo, stepNumber, null);
				}
			} else if (StringUtils.equals(propagationAction, "ACCEPT") && StringUtils.equals(objectType, "STDOPER")) {
				standardOperation.standardOperationPropagationPull(usedObjectId, newObjectId,
					planId, planVersion, planRevisionArray, planAlterations, opNo);
			} else if (StringUtils.equals(propagationAction, "ACCEPT") && (StringUtils.equals(objectType, "SLIDE") ||
				StringUtils.equals(objectType, "CADDRAWING"))) {
				if (StringUtils.isEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
					slide.propagation("PLAN", planId, planVersion, planRevisionArray, planAlterations,
							textType, usedSubObject, newSubObject, parentReferenceId);
				} else if (StringUtils.isNotEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
					// Operation and step propagation pass the keys produced by this row's update
					// call. stepKey[0] is only meaningful after a step-level update.
					slide.propagation("OPER", planId, planVersion, planRevisionArray, planAlterations,
							textType, usedSubObject, newSubObject, operationKey, null, parentReferenceId);
				} else if (StringUtils.isNotEmpty(opNo) && StringUtils.isNotEmpty(stepNumber)) {
					slide.propagation(StringUtils.upperCase("Step"), planId, planVersion, planRevisionArray, planAlterations,
							textType, usedSubObject, newSubObject, operationKey, stepKey[0], parentReferenceId);
				}
			} else if (StringUtils.equals(propagationAction, "ACCEPT") &&
						StringUtils.equals(objectType,StringUtils.upperCase("File"))) {
				if (StringUtils.isEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
					file.propagation("PLAN", planId, planVersion, planRevisionArray, planAlterations, textType,
							usedSubObject, newSubObject, null, null, parentReferenceId);
				} else if (StringUtils.isNotEmpty(opNo) && StringUtils.isEmpty(stepNumber)) {
					file.propagation("OPER", planId, planVersion, planRevisionArray, planAlterations,
							textType, usedSubObject, newSubObject, operationKey, null, parentReferenceId);
				} else if (StringUtils.isNotEmpty(opNo) && StringUtils.isNotEmpty(stepNumber)) {
					file.propagation(StringUtils.upperCase("Step"), planId, planVersion, planRevisionArray, planAlterations,
							textType, usedSubObject, newSubObject, operationKey, stepKey[0], parentReferenceId);
				}
			}
		}

		// Update the new object id in the image list
			if (StringUtils.equals(propagationAction, "ACCEPT") && !(StringUtils.equals(objectType, "STDTEXT")) &&
					!(StringUtils.equals(objectType, "STDOPER"))) {
			// Only the File branch fills tempFileInfoList. objectType stays the same for every
			// row, so for SLIDE and CADDRAWING the list is empty and the single update in the else
			// branch runs.
			if (!tempFileInfoList.isEmpty()) {
				Iterator iter = tempFileInfoList.iterator();
				while (iter.hasNext()) {
					Map<String, Object> map = (Map<String, Object>) iter.next();
					String tempObjId = (String) map.get("UDV_OBJECT_ID");
					if (StringUtils.isNotEmpty(tempObjId)) {
						usedObjectId = tempObjId;
						planNotificationDao.updateImageListObjectId(newObjectId, planId, operationKey,
									   stepKey[0], stepUpdateNumber[0], parentReferenceId, usedObjectId, planUpdateNumber);
		}
				}
			}
			else {
				planNotificationDao.updateImageListObjectId(newObjectId, planId, operationKey,
					stepKey[0], stepUpdateNumber[0], parentReferenceId, usedObjectId, planUpdateNumber);
			}
				}
			}

		// Completing the plan applies only to accepted STDOPER or File pushes with
		// completePlanFlag "Y". A revision that still needs review raises before its status
		// becomes PLAN COMPLETE.
		if (StringUtils.equals(completePlanFlag, "Y") && StringUtils.equals(propagationAction, "ACCEPT") &&
					(StringUtils.equals(objectType, "STDOPER") || StringUtils.equals(objectType, StringUtils.upperCase("File")))) {
			String needsReview = planNotificationDao.selectNeedsReviewFlag(planId, planVersion,
					planRevisionArray, planAlterations);
			if (StringUtils.equals(needsReview, "Y")) {
				message.raiseError("MFI_760");
			}
			planUpdater.updatePlanRevisionStatus(planId, planVersion, planRevisionArray, planAlterations,
					"PLAN COMPLETE");
			// complete the task entry
			try {
				// A revision without a task row is tolerated. The empty-result exception is
				// ignored, so completion carries on.
				taskDao.updateTaskStatus(planNotificationDao.selectTaskId(planId, planVersion, planRevisionArray,
						planAlterations), "COMPLETE", ContextUtil.getUsername(), "UPDATED");
			}
			catch (EmptyResultDataAccessException e) {
				//Do nothing
			}
			// This runs after the loop, with both the revision written to (planRevisionArray) and
			// the caller's planRevision. When a push opened a new revision, these two differ.
			planNotificationDao.updatePlanRevision(planRevisionArray, planId, planVersion, planRevision,
					planAlterations);
		}
		if (StringUtils.isNotEmpty(showMessage)) {
			if (StringUtils.contains(showMessage, "Operation(s)")) {
				// This drops the trailing comma from the operation list. For example,
				// "Operation(s) = 10,20," becomes "Operation(s) = 10,20".
				showMessage = StringUtils.substring(showMessage, 0, StringUtils.lastIndexOf(showMessage, ","));
			}
			String errorMessage = message.buildMessage("", "MFI_67205");
			message.showMessage("MFI_50400", message.buildMessage(errorMessage +
					"\n", "MFI_5E9899461EDF4A9383AF1732ECE9681A", partNumber, partChange, program) + "\n" + showMessage);
		}
		// The tool is refreshed once, after all rows are processed.
		event.refreshTool();

	}

	/**
	 * Method used to push latest standard text revision.
	 * @param objectTag - the object tag.
	 * @param objectId - the object id.
	 * @param objectRev - the object rev.
	 */
	public void pushLatestStdTextRev(String objectTag, String objectId, String objectRev) {
		pushLatestStdTextRev(objectTag, objectId, objectRev, null, null, null);

	}

	/**
	 * Method used to push latest standard text revision.
	 * @param objectTag - the object tag.
	 * @param objectId - the object id.
	 * @param objectRev - the object rev.
	 * @param changeRequestId - the change request id
	 * @param plannedActionId - the planned action id
	 * @param releasePackageId - the release package id
	 */
	@SuppressWarnings("unchecked")
	public void pushLatestStdTextRev(String objectTag, String objectId, String objectRev, String changeRequestId, String plannedActionId,
			String releasePackageId) {
		pushLatestStdTextRev(objectTag, objectId, objectRev, changeRequestId, plannedActionId,
				releasePackageId, null);
	}

	@SuppressWarnings("unchecked")
	public void pushLatestStdTextRev(String objectTag, String objectId, String objectRev, String changeRequestId, String plannedActionId,
			String releasePackageId, String blockType) {
		String impactedPlanId = "";
		Number impactedPlanVersion = NumberUtils.INTEGER_ZERO;
		Number impactedPlanRevision = NumberUtils.INTEGER_ZERO;
		Number impactedPlanAlterations = NumberUtils.INTEGER_ZERO;
		Map<String, Object> plannedActionMap = new HashMap<String, Object>();
		String impactedObjectId = "";
		String plannedAction = "";
		String latestRevFlag = null;
		String impactedObjectObjectId = "";
		String impactedObjectPlanId = "";
		String planNo = "";
		Number planRev = null;
		boolean isStdOper = false;
		boolean excludeReferencedStdOperInPlan = false;
		// planned action process related changes - start
		if (StringUtils.isNotEmpty(changeRequestId)) {
			// A change request requires a release package.
			validator.checkMandatoryField("Release Package",releasePackageId);
			Map<String, Object> plannedActionAllMaps = (Map) changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			plannedActionMap =
					(Map<String, Object>) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
			plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
			impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
			impactedObjectObjectId =
					(String) plannedActionMap.get("OBJECT_ID");
			impactedPlanId =
					(String) plannedActionMap.get("PLAN_ID");
			// When the planned action names a plan directly, standard operations referenced in
			// that plan are excluded from the lookup.
			if (StringUtils.isNotEmpty(impactedPlanId)) {
				impactedPlanVersion =
						(Number) plannedActionMap.get("PLAN_VERSION");
				impactedPlanRevision =
						(Number) plannedActionMap.get("PLAN_REVISION");
				impactedPlanAlterations =
						(Number) plannedActionMap.get("PLAN_ALTERATIONS");
				excludeReferencedStdOperInPlan = true;
			}
			else if (StringUtils.isNotEmpty(impactedObjectObjectId)) {
				// Otherwise the impacted plan is the standard operation's own plan. The first
				// information row is assumed to exist.
				Map<String, Object> standardOperationInfo = (Map<String, Object>) standardOperationDao.selectStandardOperationInformation(impactedObjectObjectId).get(0);
				impactedPlanId =  (String) standardOperationInfo.get("STDOPER_PLAN_ID");
				impactedPlanVersion = (Number) standardOperationInfo.get("STDOPER_PLAN_VER");
				impactedPlanRevision = (Number) standardOperationInfo.get("STDOPER_PLAN_REV");
				impactedPlanAlterations = (Number) standardOperationInfo.get("STDOPER_PLAN_ALT");
				planNo = (String) standardOperationInfo.get("OBJECT_TAG");
				// OBJECT_REV arrives as a string and is converted to a number for the message.
				planRev = NumberUtils.createNumber(((String) standardOperationInfo.get("OBJECT_REV")));
				isStdOper = true;
			}
			Map<String, Object> resultingInfoMap = (Map<String, Object>) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
			// An empty resulting object map marks the push as the latest revision. The flag is
			// forwarded to every propagation.
			if (resultingInfoMap.isEmpty()) {
				latestRevFlag = "Y";
			}

		}
		List<Map<String, Object>> plansUsingPreviousRevOfStdText = planDao.selectPlansUsingPreviousRevOfStdText(objectTag, objectRev, impactedPlanId, impactedPlanVersion,
				impactedPlanRevision,impactedPlanAlterations, excludeReferencedStdOperInPlan, blockType);
		// Under a change request, a push that finds no plans to update only shows an informational
		// message with the impacted plan number and revision.
		if (plansUsingPreviousRevOfStdText.size() == 0 && StringUtils.isNotEmpty(changeRequestId)) {
			if (isStdOper == false) {
				List <Map<String, Object>> planDetails = planDao.selectPlans(null, null, null, null, impactedPlanId, impactedPlanVersion,
						impactedPlanRevision, impactedPlanAlterations);
				Map<String, Object> planDetailsMap = planDetails.get(0);
				planNo = (String) planDetailsMap.get("PLAN_NO");
				planRev = (Number) planDetailsMap.get("PLAN_REVISION");
			}
			String dynamicVariable = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B", objectTag + "/" + objectRev, "", "", "");
			// Only the first line of the built message is kept. For example, "A\nB" gives "A".
			dynamicVariable = StringUtils.substring(dynamicVariable, 0, StringUtils.indexOf(dynamicVariable, '\n'));
			// Revisions up to 1 show the plain tag/revision instead. For example, "1.0" converts
			// to 1 and still qualifies.
			if (objectRev != null && NumberUtils.createBigDecimal(objectRev).intValue() <= 1) {
				dynamicVariable = objectTag + "/" + objectRev;
			}
			message.showMessage("MFI_165AD969B8E34AF59ED5E088BBB41A76",dynamicVariable,
					planNo + "/" + planRev);
		}
		// planned action process related changes - end
		updatePlanTextUsingOldRevisionOfStdText(objectId, changeRequestId, latestRevFlag, plansUsingPreviousRevOfStdText);
	}

	/**
	 * The purpose of method is to update the plan text when propagating a new revision of
	 * a standard text into a plan. When this occurs, then any occurrence of either an old document
	 * or old standard text is replaced with the new standard text.
	 * @param objectId - the standard text revision being propagated
	 * @param changeRequestId - the change request id
	 * @param latestRevFlag - flag indicating whether is latest rev or not
	 * @param plansUsingPreviousRevOfStdText - contains all the plans using previous revision of a standard text
	 */
	protected void updatePlanTextUsingOldRevisionOfStdText(String objectId, String changeRequestId, String latestRevFlag, List<Map<String, Object>> plansUsingPreviousRevOfStdText) {
		// iterate on all the plans using previous revision of a standard text
		ListIterator<Map<String, Object>> plansUsingPreviousRevOfStdTextIterator = plansUsingPreviousRevOfStdText.listIterator();
		while (plansUsingPreviousRevOfStdTextIterator.hasNext()) {
			Map<String, Object> row = plansUsingPreviousRevOfStdTextIterator.next();
			String planId = (String) row.get("PLAN_ID");
			Number planVersion = (Number) row.get("PLAN_VERSION");
			Number planRevision = (Number) row.get("PLAN_REVISION");
			Number planAlterations = (Number) row.get("PLAN_ALTERATIONS");
			String operationNumber = (String) row.get("OPER_NO");
			String stepNumber = (String) row.get("STEP_NO");
			String textType = (String) row.get("TEXT_TYPE");
			String parentReferenceId = (String) row.get("REF_ID");
			String usedSubObject = (String) row.get("OLD_OBJECT_ID");
			// Under a change request, an operation and step update are opened before text below
			// the plan level is propagated.
			if ((!StringUtils.isEmpty(operationNumber) || !StringUtils.isEmpty(stepNumber))
				&& StringUtils.isNotEmpty(changeRequestId)) {
				Number[] operationKeyArray = new Number[1];
				Number[] operationUpdateNoArray = new Number[1];
				operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations,
					operationNumber,StringUtils.upperCase("Step"), operationUpdateNoArray, null);
				Number[] newStepKey = new Number[1];
				Number[] newStepUpdtNo = new Number[1];
				// A missing step or the "..." marker means the update stops at operation level.
				String lowestNavigationLevel = ((StringUtils.isEmpty(stepNumber) || StringUtils.equals(stepNumber, "...")) ? "OPER" : "Step");
				step.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber,
					StringUtils.defaultIfEmpty(stepNumber, "..."), lowestNavigationLevel, newStepKey, newStepUpdtNo);
			}
			// Propagation goes to the plan, operation or step, based on which numbers the row
			// carries. A row with a step but no operation matches no branch.
			if (StringUtils.isEmpty(operationNumber) && StringUtils.isEmpty(stepNumber)) {
				plan.planObjectPropagation(usedSubObject, objectId,
					parentReferenceId,planId, planVersion.toString(), planRevision.toString(), planAlterations.toString(),
					textType, null, latestRevFlag);
			}
			else if (!StringUtils.isEmpty(operationNumber) && StringUtils.isEmpty(stepNumber)) {
				plan.planOperationObjectPropagation(usedSubObject, objectId,
					parentReferenceId,planId, planVersion.toString(), planRevision.toString(), planAlterations.toString(),
					textType, operationNumber, null, latestRevFlag);
			}
			else if (!StringUtils.isEmpty(operationNumber) && !StringUtils.isEmpty(stepNumber)) {
				plan.planStepObjectPropagation(usedSubObject, objectId,
					parentReferenceId,planId, planVersion.toString(), planRevision.toString(), planAlterations.toString(), textType, operationNumber, stepNumber, null, latestRevFlag);
			}
		}
	}

	/**
	 * Method will check the validation for level.
	 * @param planId - the plan id
	 * @param planVersion - the plan version
	 * @param planRevision - the revision number of the plan
	 * @param planAlterations - the plan alterations
	 * @param operationNumber - the operation number
	 * @param stepNumber - the step number
	 * @param textType - the text type
	 * @param usedSubObject - the used sub object
	 * @param objectType - the object type
	 * @param parentReferenceId - the parent reference id
	 */
	private void validateLevel(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String textType, String usedSubObject, String objectType,
			String parentReferenceId) {
		List<Map<String, Object>> objectDetails = null;
		String documentType = null;

		//Get the document type of plan
		List<Map<String, Object>> planInformationList = planNotificationDao.selectPlanInformation(planId, planVersion, planRevision,
				planAlterations);
		ListIterator<Map<String, Object>> planIterator = planInformationList.listIterator();
		if (planIterator.hasNext()) {
			Map<String, Object> row = planIterator.next();
			documentType = (String) row.get("DOC_TYPE");
		}
		// Get the object or file details on this level.
		if(!StringUtils.equals(objectType,StringUtils.upperCase("File"))){
			objectDetails = planDao.selectObjectDetails(planId, planVersion, planRevision, planAlterations, operationNumber,
					stepNumber, textType, usedSubObject, parentReferenceId);
		}
		else {
			objectDetails = planDao.selectFileDetails(planId, planVersion, planRevision, planAlterations, operationNumber,
					stepNumber, textType, usedSubObject, parentReferenceId);
		}
		boolean raiseError = false;

		// The object must exist at this level, otherwise the error is raised. For files, every row
		// with a tag must also start with the license prefix.
		if (objectDetails.size() > 0) {
				if(StringUtils.equals(objectType,StringUtils.upperCase("File") )){
					for (int i = 0; i < objectDetails.size(); i++) {
						Map<String, Object> row = objectDetails.get(i);

						String tag = (String) row.get("OBJECT_TAG");
						String licensePrefix = licenseInfo.getLicensePrefix();

						if (StringUtils.isNotEmpty(tag) && !tag.startsWith(licensePrefix)) {
							raiseError = true;
						}
					}
				}

			}
			else {
				raiseError = true;
			}

		if (raiseError){
				message.raiseError("MFI_75800B84B20C3035E0440003BA041A64", documentType);

			}
	}

	/**
	 * Method used to push latest illustrations.
	 * @param objectTag - the object tag.
	 * @param objectId - the object id.
	 * @param objectRev - the object rev.
	 * @param objectType - the object type.
	 * @param objectVer - the object version.
	 */
	public void pushLatestIllustrations(String objectTag, String objectId, String objectRev, String objectType, String objectVer) {
		pushLatestIllustrations(objectTag, objectId, objectRev, objectType, objectVer, null, null, null);
	}

	/**
	 * Method used to push latest illustrations.
	 * @param objectTag - the object tag.
	 * @param objectId - the object id.
	 * @param objectRev - the object rev.
	 * @param objectType - the object type.
	 * @param objectVer - the object version.
	 * @param changeRequestId - the change request id
	 * @param plannedActionId - the planned action id
	 * @param releasePackageId - the release package id
	 */
	@SuppressWarnings("unchecked")
	public void pushLatestIllustrations(String objectTag, String objectId, String objectRev, String objectType, String objectVer, String changeRequestId,
			String plannedActionId, String releasePackageId) {
		String impactedPlanId = "";
		Number impactedPlanVersion = NumberUtils.INTEGER_ZERO;
		Number impactedPlanRevision = NumberUtils.INTEGER_ZERO;
		Number impactedPlanAlterations = NumberUtils.INTEGER_ZERO;
		Map<String, Object> plannedActionMap = new HashMap<String, Object>();
		String impactedObjectId = "";
		Map<String, Object> impactedObjectMap = new HashMap<String, Object>();
		String plannedAction = "";
		String latestRevFlag = null;
		String impactedStdOperObjectId = "";
		boolean excludeReferencedStdOperInPlan = false;
		// planned action process related changes - start
		if (StringUtils.isNotEmpty(changeRequestId)) {
			validator.checkMandatoryField("Release Package",releasePackageId);
			Map<String, Object> plannedActionAllMaps = (Map) changeRequestHelper.selectPlannedActionRelatedMaps(changeRequestId, plannedActionId);
			plannedActionMap =
					(Map<String, Object>) plannedActionAllMaps.get("PLANNED_ACTION_INFO_MAP");
			plannedAction = (String) plannedActionMap.get("PLANNED_ACTION");
			impactedObjectId = (String) plannedActionMap.get("IMPACTED_OBJECT_ID");
			impactedPlanId =
					(String) plannedActionMap.get("PLAN_ID");
			impactedPlanVersion =
					(Number) plannedActionMap.get("PLAN_VERSION");
			impactedPlanRevision =
					(Number) plannedActionMap.get("PLAN_REVISION");
			impactedPlanAlterations =
					(Number) plannedActionMap.get("PLAN_ALTERATIONS");
			impactedStdOperObjectId =
					(String) plannedActionMap.get("OBJECT_ID");
			impactedObjectMap = (Map<String, Object>) plannedActionAllMaps.get("IMPACTED_OBJECT_MAP");
			String impactedObjectType = (String) impactedObjectMap.get("IMPACTED_OBJECT_TYPE");
			// For a standard operation, the impacted plan coordinates come from its first
			// operation row when one exists. For a process plan, referenced standard operations
			// are excluded instead.
			if (StringUtils.isNotEmpty(impactedStdOperObjectId)
					&& StringUtils.equals(impactedObjectType, "Standard Operation")) {
				List<Map<String, Object>> stdOperPlanInfoList =
						standardOperationDao.selectOperationInformation(impactedStdOperObjectId);
				if (!stdOperPlanInfoList.isEmpty()) {
					Map<String, Object> stdOperPlanInfo = stdOperPlanInfoList.get(0);
					impactedPlanId = (String) stdOperPlanInfo.get("STDOPER_PLAN_ID");
					impactedPlanVersion = (Number) stdOperPlanInfo.get("STDOPER_PLAN_VER");
					impactedPlanRevision = (Number) stdOperPlanInfo.get("STDOPER_PLAN_REV");
					impactedPlanAlterations = (Number) stdOperPlanInfo.get("STDOPER_PLAN_ALT");
				}
			}else if (StringUtils.equals(impactedObjectType, "Process Plan")) {
				excludeReferencedStdOperInPlan = true;
			}
			Map<String, Object> resultingInfoMap = (Map<String, Object>) plannedActionAllMaps.get("RESULTING_OBJECT_MAP");
			if (resultingInfoMap.isEmpty()) {
				latestRevFlag = "Y";
			}
		}
		// NumberUtils.toInt turns a null or non-numeric revision into 0.
		List<Map<String, Object>> plansUsingPreviousRevOfIllustration = planDao.selectPlansUsingPreviousRevOfIllustration(objectTag, NumberUtils.toInt(objectRev),
				objectVer, impactedPlanId, impactedPlanVersion, impactedPlanRevision, impactedPlanAlterations, excludeReferencedStdOperInPlan, objectType);
		if (plansUsingPreviousRevOfIllustration.size() == 0 && StringUtils.isNotEmpty(changeRequestId)) {
			String dynamicVariable = message.buildUnformattedMessage("", "MFI_086C606DD0FE46059769EE698530288B", objectTag + "/" + objectRev, "", "", "");
			dynamicVariable = StringUtils.substring(dynamicVariable, 0, StringUtils.indexOf(dynamicVariable, '\n'));
			if (objectRev != null && NumberUtils.createBigDecimal(objectRev).intValue() <= 1) {
				dynamicVariable = objectTag + "/" + objectRev;
			}
			if (StringUtils.isNotEmpty(impactedPlanId)) {
				Map<String, Object> planInfoMap = planDao.selectPlanInformation(null, null, null, null, impactedPlanId, impactedPlanVersion,
						impactedPlanRevision, impactedPlanAlterations);
				String planNo = (String) planInfoMap.get("PLAN_NO");
				message.showMessage("MFI_165AD969B8E34AF59ED5E088BBB41A76",dynamicVariable,
						planNo + "/" +  impactedPlanRevision);
			}else if (StringUtils.isNotEmpty(impactedStdOperObjectId)) {
				String newObjectTag = null;
				String newObjectRev = null;
				List<Map<String, Object>> illustrationInfoList = slideDao.selectMultiMediaObjectInfo(impactedStdOperObjectId);
				if (illustrationInfoList.size() > 0 ) {
					Map<String, Object> map = illustrationInfoList.get(0);
					newObjectTag = (String) map.get("OBJECT_TAG");
					newObjectRev = (String) map.get("OBJECT_REV");
				}
				message.showMessage("MFI_165AD969B8E34AF59ED5E088BBB41A76",dynamicVariable,
						newObjectTag + "/" + newObjectRev);
			}
		}
		String classification = "";
		String newHint = "";
		// The classification and the new hint are computed once, from the first info row of the
		// new object, and reused for every link. This only happens when there is something to
		// update.
		if (!plansUsingPreviousRevOfIllustration.isEmpty()) {
			classification = (String) ((Map) slideDao.selectMultiMediaObjectInfo(objectId).get(0)).get("CLASSIFICATION");
			// ListOrderedMap keeps the hints in insertion order. The first one is read as "Hint1".
			Map<String, Object> returnReplacedTextMap = new ListOrderedMap();
			slide.createHintBasedOnClassification(objectId,"Latest",returnReplacedTextMap,true,classification);
			newHint = (String) returnReplacedTextMap.get("Hint1");
		}
		// planned action process related changes - end
		// iterate on all the plans using previous revision of the illustration
		ListIterator<Map<String, Object>> plansUsingPreviousRevOfIllustrationIterator = plansUsingPreviousRevOfIllustration.listIterator();
		boolean oldRtfFound = false;
		while (plansUsingPreviousRevOfIllustrationIterator.hasNext()) {
			Map<String, Object> row = plansUsingPreviousRevOfIllustrationIterator.next();
			String planId = (String) row.get("PLAN_ID");
			Number planVersion = (Number) row.get("PLAN_VERSION");
			Number planRevision = (Number) row.get("PLAN_REVISION");
			Number planAlterations = (Number) row.get("PLAN_ALTERATIONS");
			Number operationKey = (Number) row.get("OPER_KEY");
			Number stepKey = (Number) row.get("STEP_KEY");
			String operNo = (String) row.get("OPER_NO");
			String stepNo = (String) row.get("STEP_NO");
			String parentReferenceId = (String) row.get("REF_ID");
			String objectDatColId = (String) row.get("OBJECT_DAT_COL_ID");
			String usedSubObject = (String) row.get("OLD_OBJECT_ID");
			Number planUpdateNumber = (Number) row.get("PLAN_UPDT_NO");
			Number stepUpdateNumber = (Number) row.get("STEP_UPDT_NO");
			String isOldRtf = (String) row.get("OLD_RTF");
			// Rows with old RTF text are skipped. Under a change request they are only noted, so a
			// single message can be shown after the loop.
			if (StringUtils.equalsIgnoreCase(isOldRtf, "Y") && StringUtils.isNotEmpty(changeRequestId)) {
				oldRtfFound = true;
			}
			if (!StringUtils.equalsIgnoreCase(isOldRtf, "Y")) {
				if ((!StringUtils.isEmpty(operNo) || !StringUtils.isEmpty(stepNo))
						&& StringUtils.isNotEmpty(changeRequestId)) {
					Number[] operationKeyArray = new Number[1];
					Number[] operationUpdateNoArray = new Number[1];
					// The freshly opened operation and step replace the keys and update numbers
					// read from the row. Later updates then write to the new records.
					operationKey = operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations,
					operNo,StringUtils.upperCase("Step"), operationUpdateNoArray, null);
			Number[] newStepKey = new Number[1];
			Number[] newStepUpdtNo = new Number[1];
					// A row without a step key, or with the "..." marker, opens only an
					// operation-level update.
					String lowestNavigationLevel = ((stepKey == null || StringUtils.equals(stepNo, "...")) ? "OPER" : "Step");
					step.startStepUpdate(planId, planVersion, planRevision, planAlterations, operNo,
					StringUtils.defaultIfEmpty(stepNo, "..."), lowestNavigationLevel, newStepKey, newStepUpdtNo);
					stepKey = newStepKey[0];
					stepUpdateNumber = newStepUpdtNo[0];
				}
				planNotificationDao.updateImageListLatestObjectId(objectId, planId, operationKey,
						stepKey, stepUpdateNumber, parentReferenceId, objectDatColId,
						usedSubObject, planUpdateNumber, (StringUtils.isEmpty(changeRequestId)? null: latestRevFlag));
				String htrefObjectType = (String) row.get("OBJECT_TYPE");
				if ("SLIDE".equalsIgnoreCase(htrefObjectType)) {
					String urlPrefix = (String)row.get("URL_PREFIX");
					String urlParams = (String)row.get("URL_PARAMS");
					String textType = (String) row.get("TEXT_TYPE");
					Number operUpdateNumber = (Number) row.get("OPER_UPDT_NO");
					// Only SLIDE links have their text rewritten. Operation-level rows pass a null
					// step key, so pushLatestLinks updates the operation text.
					pushLatestLinks(planId, operationKey, (StringUtils.isEmpty(stepNo) ||
							StringUtils.equals(stepNo, "...")? null:stepKey),
							planUpdateNumber, operUpdateNumber, stepUpdateNumber,
							urlPrefix, urlParams, parentReferenceId, textType, usedSubObject, objectId, classification, newHint);
				}
			}
		}
		if (oldRtfFound) {
			String objectTagRev = objectTag + "/" + objectRev;
			if (StringUtils.isNotEmpty(impactedStdOperObjectId)) {
				String newObjectTag = null;
				String newObjectRev = null;
				List<Map<String, Object>> illustrationInfoList = slideDao.selectMultiMediaObjectInfo(impactedStdOperObjectId);
				if (illustrationInfoList.size() > 0 ) {
					Map<String, Object> map = illustrationInfoList.get(0);
					newObjectTag = (String) map.get("OBJECT_TAG");
					newObjectRev = (String) map.get("OBJECT_REV");
				}
				message.showMessage("MFI_080F34FA346243A6BBFA8F810DCAD4BB",objectTagRev,
						newObjectTag + "/" + newObjectRev);
			}
			else if (StringUtils.isNotEmpty(impactedPlanId)) {
				Map<String, Object> planInfoMap = planDao.selectPlanInformation(null, null, null, null, impactedPlanId, impactedPlanVersion,
				impactedPlanRevision, impactedPlanAlterations);
				String planNo = (String) planInfoMap.get("PLAN_NO");
				message.showMessage("MFI_080F34FA346243A6BBFA8F810DCAD4BB",objectTagRev,
						planNo + "/" +  impactedPlanRevision);
			}
		}
	}

	/**
	 * This method will conditionally call push latest link of plan/operation/step.
	 * @param planId - the plan id
	 * @param operKey - the operation key
	 * @param stepKey - the step key
	 * @param planUpdateNumber - the plan update number
	 * @param operUpdateNumber - the operation update number
	 * @param stepUpdateNumber - the step update number
	 * @param urlPrefix - the url prefix
	 * @param urlParams - the url params
	 * @param refId - the reference id
	 * @param textType - the text type
	 * @param oldObjectId - the old object id
	 * @param newObjectId - the new object id
	 * @param classification - the classification
	 * @param newHint - the new hint
	 */
	@SuppressWarnings("unchecked")
	protected void pushLatestLinks(String planId, Number operKey, Number stepKey, Number planUpdateNumber, Number operUpdateNumber, Number stepUpdateNumber,
			String urlPrefix, String urlParams, String refId, String textType, String oldObjectId, String newObjectId, String classification, String newHint) {

		// The level comes from which keys are null. With no operation key it is the plan; with an
		// operation key but no step key it is the operation; with both it is the step.
		if (operKey == null) {
			// plan level
			String planText = planNotificationDao.selectPlanText(planId, planUpdateNumber, textType);
			Map<String, String> returnMap = replacedText(planText, urlPrefix, urlParams, newObjectId, oldObjectId, classification, newHint);
			// The text and the stored link row are updated together from the same returned map, so
			// the text and the link keep the same prefix and parameters.
			planNotificationDao.updatePlanText(returnMap.get("TEXT"), planId, planUpdateNumber, textType);
			planNotificationDao.updateHtrefPlanText(returnMap.get("NEW_URL_PREFIX"), returnMap.get("NEW_URL_PARAMS"),
				refId, planId, planUpdateNumber, textType);
		}else if (stepKey == null) {
			// operation level
			String operText = planNotificationDao.selectOperationText(planId, operKey, operUpdateNumber, textType);
			Map<String, String> returnMap = replacedText(operText, urlPrefix, urlParams, newObjectId, oldObjectId, classification, newHint);
			planNotificationDao.updateOperationText(returnMap.get("TEXT"), planId, operKey, operUpdateNumber, textType);
			planNotificationDao.updateHtrefOperText(returnMap.get("NEW_URL_PREFIX"), returnMap.get("NEW_URL_PARAMS"),
				refId, planId, operKey, operUpdateNumber, textType);
		}else {
			// step level
			String stepText = planNotificationDao.selectStepText(planId, operKey, stepKey, stepUpdateNumber, textType);
			Map<String, String> returnMap = replacedText(stepText, urlPrefix, urlParams, newObjectId, oldObjectId, classification, newHint);
			planNotificationDao.updateStepText(returnMap.get("TEXT"), planId, operKey, stepKey, stepUpdateNumber, textType);
			planNotificationDao.updateHtrefStepText(returnMap.get("NEW_URL_PREFIX"), returnMap.get("NEW_URL_PARAMS"),
				refId, planId, operKey, stepKey, stepUpdateNumber, textType);
		}
	}

	/**
	 * Method will do the text of link replacement.
	 * @param text - the text of link
	 * @param urlPrefix - the url prefix
	 * @param urlParams - the url params
	 * @param newObjectId - the new object id
	 * @param oldObjectId - the old object id
	 * @param classification - the classification
	 * @param newHint - the new hint
	 * @return the replaced text, url prefix and url params
	 */
	protected Map<String, String> replacedText(String text, String urlPrefix, String urlParams,
			String newObjectId, String oldObjectId, String classification, String newHint) {
		Map<String, String> returnMap = new HashMap<String, String>();

		// extract the old hint so it can be replaced with the new one
		int hintStartIndex = urlParams.indexOf("@Desc=");
		int hintEndIndex = urlParams.lastIndexOf("|");
		// The old hint runs from just after "@Desc=" through the last "|", inclusive. For
		// urlParams "OBJ=A7@Desc=Old|", indexOf gives 6 and lastIndexOf gives 15, so oldHint =
		// substring(12, 16) = "Old|". The new hint therefore replaces the trailing pipe too.
		String oldHint = urlParams.substring(hintStartIndex + 6, hintEndIndex + 1);

		// The object id is swapped before the hint, and both replacements act on every occurrence.
		// The prefix and text are then rewritten by matching the old params and old prefix
		// verbatim. This only takes effect if urlPrefix contains urlParams and text contains
		// urlPrefix exactly.
		String newUrlParams = urlParams.replace(oldObjectId, newObjectId);
		newUrlParams = newUrlParams.replace(oldHint, newHint);
		returnMap.put("NEW_URL_PARAMS", newUrlParams);
		String newUrlPrefix = urlPrefix.replace(urlParams, newUrlParams);
		returnMap.put("NEW_URL_PREFIX", newUrlPrefix);
		String newText = text.replace(urlPrefix, newUrlPrefix);
		returnMap.put("TEXT", newText);
		return returnMap;
	}
	/**
	 * Method will update planned action and change request status.
	 * @param changeRequestId - the change request id
	 * @param plannedActionId - the planned action id
	 * @param releasePackageId - the release package id
	 * @param itemId - the item id
	 * @param bomId - the bom id
	 * @param objectId - the object id
	 * @param planId - the plan id
	 * @param planVersion - the plan version
	 * @param planRevision - the plan revision number
	 * @param planAlterations - the plan alterations
	 * @param orderId - the order id
	 * @param inspPlanId - the inspection plan id
	 * @param inspPlanRevision - the inspection plan revision number
	 * @param inspOrderId - the inspection order id
	 * @param inspDefItemId - the inspection definition item id
	 * @param ownerCode - the owner code
	 * @param inspDefRevision - the inspection definition revision number
	 * @param calledFrom - the called from
	 */
	public void updatePlannedActionAndChangeRequest(String changeRequestId, String plannedActionId, String releasePackageId, String itemId,
			String bomId, String objectId, String planId, Number planVersion, Number planRevision, Number planAlterations, String orderId,
			String inspPlanId, Number inspPlanRevision, String inspOrderId, String inspDefItemId, String ownerCode, Number inspDefRevision,
			String calledFrom) {
		changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, itemId,
				bomId, objectId, planId, planVersion, planRevision, planAlterations, orderId,
				inspPlanId, inspPlanRevision, inspOrderId, inspDefItemId,
				ownerCode, inspDefRevision, calledFrom);
	}

	/**
	 * This method is used to set plan notification DAO.
	 * @param planNotificationDao is plan notification dao.
	 */
	public void setPlanNotificationDao(IPlanNotificationDao planNotificationDao) {
		this.planNotificationDao = planNotificationDao;
	}

	/**
	 * This method is used to set user privilege.
	 * @param privilege is user.
	 */
	public void setPrivilege(IUser privilege) {
		this.privilege = privilege;
	}

	/**
	 * This method is used to set event information.
	 * @param event is the event interface.
	 */
	public void setEvent(IEvent event) {
		this.event = event;
	}

	/**
	 * This method is used to set the message information.
	 * @param message is the message interface.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	/**
	 * This method is used to set plan interface.
	 * @param plan is  plan interface.
	 */
	public void setPlan(IPlan plan) {
		this.plan = plan;
	}

	/**
	 * This method is used to set Operation helper interface.
	 * @param operation is Operation helper interface.
	 */
	public void setOperation(IOperationHelper operation) {
		this.operation = operation;
	}

	/**
	 * This method is used to set standard operation interface.
	 * @param standardOperation is standard operation interface.
	 */
	public void setStandardOperation(IStandardOperation standardOperation) {
		this.standardOperation = standardOperation;
	}

	/**
	 * This method is used to set step interface
	 * @param step is step interface.
	 */
	public void setStep(IStepHelper step) {
		this.step = step;
	}

	/**
	 * This method is used to set plan updater interface.
	 * @param planUpdater is plan updater interface.
	 */
	public void setPlanUpdater(IPlanUpdater planUpdater) {
		this.planUpdater = planUpdater;
	}

	/**
	 * This method is used to set slide interface.
	 * @param slide is the interface.
	 */
	public void setSlide(ISlide slide) {
		this.slide = slide;
	}

	/**
	 * This method is used to set plan ofd interface.
	 * @param planOfd is plan ofd interface.
	 */
	public void setPlanOfd(IPlanOfd planOfd) {
		this.planOfd = planOfd;
	}

	/**
	 * This method is used to set task dao.
	 * @param taskDao is task dao.
	 */
	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	/**
	 * This method is used to set file interface.
	 * @param file is file interface.
	 */
	public void setFile(IFile file) {
		this.file = file;
	}

	/**
	 * This method is used to set plan DAO.
	 * @param planDao is the plan dao.
	 */
	public void setPlanDao(IPlanDao planDao) {
		this.planDao = planDao;
	}

	/**
	 * This method is used to set the license information.
	 * @param licenseInfo is the license information.
	 */
	public void setLicenseInfo(ILicenseInfo licenseInfo) {
		this.licenseInfo = licenseInfo;
	}

	/**
	 * This method is to set the queue dao.
	 * @param queueDao is the queue dao.
	 */
	public void setQueueDao(IQueueDao queueDao) {
		this.queueDao = queueDao;
	}

	/**
	 * This method is used to set step information.
	 * @param stepDao is step information.
	 */
	public void setStepDao(IStepDao stepDao) {
		this.stepDao = stepDao;
	}

	/**
	 * This method is used to set change request helper information.
	 * @param changeRequestHelper is the information of service request change request helper.
	 */
	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}

	/**
	 * This method is used to set change request dao information.
	 * @param changeRequestDao is the information related to change request dao.
	 */
	public void setChangeRequestDao(IChangeRequestDao changeRequestDao) {
		this.changeRequestDao = changeRequestDao;
	}

	/**
	 * This method is used to set slide dao.
	 * @param slideDao is slide dao.
	 */
	public void setSlideDao(ISlideDao slideDao) {
		this.slideDao = slideDao;
	}

	/**
	 * This method is used to set validator information.
	 * @param validator is validator information.
	 */
	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	/**
	 * This method is used to set operation helper.
	 * @param operationHelper is operation helper.
	 */
	public void setOperationHelper(IOperationHelper operationHelper) {
		this.operationHelper = operationHelper;
	}

	/**
	 * This method is used to set standard operation dao.
	 * @param standardOperationDao is standard operation dao.
	 */
	public void setStandardOperationDao(IStandardOperationDao standardOperationDao) {
		this.standardOperationDao = standardOperationDao;
	}
}
