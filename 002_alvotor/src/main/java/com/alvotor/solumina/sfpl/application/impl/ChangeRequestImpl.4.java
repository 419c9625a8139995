package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.planning.ecn.ChangeRequestID;
import com.alvotor.solumina.planning.ecn.EcnApplicationDao;
import com.alvotor.solumina.planning.ecn.EngineeringChangeRequest;
import com.alvotor.solumina.planning.ecn.event.ECNStatusUpdateEvent;
import com.alvotor.solumina.planning.ecn.impl.EngineeringChangeRequestImpl;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.dao.IChangeRequestDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.domain.ChangeRequest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Every collaborator starts as null and the class never assigns any of them, so all must be
 * injected before a method is called.
 */
public class ChangeRequestImpl implements IChangeRequest {

	private IMessage message = null;
	private IValidator validator = null;
	private IChangeRequestDao changeRequestDao = null;
	private IPlanDao planDao = null;
	private IQueue queue = null;
	protected IUser privilege = null;
	private ITask task = null;
	private ITaskDao taskDao = null;
	private IEvent event = null;
	private IWorkFlowDao workFlowDao = null;
	private ICommunicationDao communicationDao = null;
	private IDateUtils dateUtils = null;
	private IReleasePlanningDao releasePlanningDao = null;
	private SoluminaEventPublisher publisher = null;
	private ServiceDefinitionDao serviceDefinitionDao = null;
	private EcnApplicationDao ecnApplicationDao = null;
	private IDocumentTypeDao documentTypeDao = null;
	protected Log logger = LogFactory.getLog(ChangeRequestImpl.class);


	/**
	 * Marks in the exists map which kinds of objects appear in the list.
	 *
	 * @param list          list of affected objects
	 * @param existsMap     map of the exists values
	 * @param calledFrom    affected or resulting objects
	 */
	public void populateAffectedOrResultingExists(List list, Map existsMap, String calledFrom) {
		// Any calledFrom other than "Resulting Objects", null included, reads the affected object
		// type column.
		String affectedOrResultingObjectType = "AFFECTED_OBJECT_TYPE";
		if(SoluminaUtils.stringEquals(calledFrom, "Resulting Objects")) {
			affectedOrResultingObjectType = "RESULTING_OBJECT_TYPE";
		}

		boolean breakTheLoop = false;
		// An empty list leaves the exists map untouched.
		for (int i = 0; (i < list.size()) && ! breakTheLoop; i++) {
			Map row = (Map) list.get(i);
			String objectType = (String) row.get(affectedOrResultingObjectType);
			String itemId = (String) row.get("ITEM_ID");
			String bomId = (String) row.get("BOM_ID");
			String objectId = (String) row.get("OBJECT_ID");
			String processPlanId = (String) row.get("PLAN_ID");
			String inspectionPlanId = (String) row.get("INSP_PLAN_ID");
			String ownerCode = (String) row.get("OWNER_CODE");

			// The checks form a priority chain, so each row sets at most one flag: an item id wins
			// over a BOM id, a BOM id over a plan, and so on.
			if(StringUtils.isNotEmpty(itemId)) {
				existsMap.put("ITEMS_EXIST", "Y");
			}
			else if(StringUtils.isNotEmpty(bomId)) {
				existsMap.put("BOMS_EXIST", "Y");
			}
			else if(StringUtils.isNotEmpty(processPlanId) || SoluminaUtils.stringEquals(objectType, "Process Plan") ||
							StringUtils.isNotEmpty(inspectionPlanId)) {
				existsMap.put("PLANS_EXIST", "Y");
			}
			else if(StringUtils.isNotEmpty(objectId)) {
				existsMap.put("LIBRARY_EXISTS", "Y");
			}
			else if(StringUtils.isNotEmpty(ownerCode)) {
				existsMap.put("INSPDEFS_EXIST","Y");
			}
			// Break the scan once all five flags are "Y". Each get(...) must already hold a
			// non-null String, or equals throws, so the caller has to seed all five keys before
			// the call.
			breakTheLoop = ((String) existsMap.get("ITEMS_EXIST")).equals("Y") && ((String) existsMap.get("BOMS_EXIST")).equals("Y") &&
							((String) existsMap.get("PLANS_EXIST")).equals("Y") && ((String) existsMap.get("LIBRARY_EXISTS")).equals("Y")
							&& ((String) existsMap.get("INSPDEFS_EXIST")).equals("Y");
		}
	}

	/**
	 * This function generates a change task.
	 *
	 * @param fromTaskId - Current task number.
	 * @param toTaskId - Task id of the change task.
	 * @param queueType - Queue type of the change task.
	 */
	@Override
	public void generateChangeTask(String fromTaskId, String toTaskId, String queueType) {
		String userName = ContextUtil.getUsername();
		String documentType = "Change";
		String fromTaskType = null;
		String fromQueueType = null;
		String changeRequestId = null;
		boolean workFlowQueueExists = workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);

		Map taskAndQueueType = new HashMap();

		// Fetch the task type and queue type of the current task
		try {
			taskAndQueueType = taskDao.selectTaskInformation(fromTaskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		}
		catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		// The queue type is read only when a workflow queue exists. Otherwise it stays null and is
		// passed on as null to the edit-mode check below.
		if (workFlowQueueExists) {
			if (!taskAndQueueType.isEmpty()) {
				fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");
			}

			boolean communicationHold = communicationDao.selectIsHoldOnCommunication(fromTaskId, fromQueueType);

			if (communicationHold) {
				message.raiseError("MFI_67172");
			}
		}

		try {
			Map taskInformationRow = taskDao.selectChangeTaskInformation(fromTaskId);
			changeRequestId = (String) taskInformationRow.get("CHANGE_REQUEST_ID");
		}
		catch (EmptyResultDataAccessException erdae) {
			if(logger.isDebugEnabled()) {
				logger.debug(erdae.getMessage(), erdae);
			}
			// raiseError is assumed to throw. If it returned, changeRequestId would stay null and
			// the task insert and status update below would run with it.
			message.raiseError("MFI_81810", fromTaskType);
		}

		// Runs with isLastQueue false, so only the EDIT_PL object/planned-action rule can stop the
		// move. It runs before the task insert so a failed check leaves no new task behind.
		validateBeforeQueueEnds(fromQueueType, changeRequestId, false);

		// insert into task table, with document type Change
		task.insertTask(toTaskId, fromTaskType, queueType, null, null, null, null, null, null, changeRequestId, null, null, null, documentType);
		// The change request status is set to the new queue type, so status and queue stay in
		// step.
		changeRequestDao.updateChangeRequestStatus(changeRequestId, queueType, userName, false);
		event.refreshTool();
	}


	/**
	 * Validates the change request before a queue ends: in an EDIT_PL queue or the last queue
	 * a change without affected or resulting objects needs a planned action other than none,
	 * and the last queue needs all objects approved and no yield left.
	 *
	 * @param queueType queue type
	 * @param changeRequestId change request id
	 * @param isLastQueue is last queue or not
	 */
	private void validateBeforeQueueEnds(String queueType, String changeRequestId, boolean isLastQueue) {
		Map documentInfo = documentTypeDao.selectDocumentTypeInfoforChangeRequest(changeRequestId);
		String documentType = (String) documentInfo.get("DOC_TYPE");
		String documentSubType = (String) documentInfo.get("CHANGE_TYPE");
		String workFlow = (String) documentInfo.get("WORK_FLOW");
		// The edit mode is compared in upper case, so "EditModes.EDIT_PL" becomes
		// "EDITMODES.EDIT_PL".
		boolean isQueueEditPLMode = queue.doesEditModeStatusExists(StringUtils.upperCase("EditModes.EDIT_PL"), queueType, documentType, documentSubType, workFlow);

		if (isQueueEditPLMode || isLastQueue) {
			boolean anyAffectedObjectExists = changeRequestDao.changeAffectedObjectExists(changeRequestId);
			boolean anyResultingObjectExists = changeRequestDao.changeResultingObjectExists(changeRequestId);
			// A change with neither affected nor resulting objects passes only if some planned
			// action other than none exists.
			if(!anyResultingObjectExists && !anyAffectedObjectExists) {
				boolean isNotNonePlannedActionExists = changeRequestDao.selectNotNonePlannedActionsExist(changeRequestId);
				if(!isNotNonePlannedActionExists) {
					message.raiseError("MFI_6C56015F67C44FD3A6E5E2B617C2B83F");
				}
			}
		}

		if(isLastQueue) {
			// Before we complete the last queue this is to ensure that OR/AO associated files are approved.
			int unapprovedObjects = changeRequestDao.selectUnapprovedObjects(changeRequestId);
			boolean yieldFound = false;

			// The yield check is skipped when unapproved objects are already found, since either
			// one raises the same error.
			if(unapprovedObjects == 0) {
				yieldFound = isYieldExistForChange(changeRequestId, null);
			}

			if(unapprovedObjects > 0 || yieldFound) {
				message.raiseError("MFI_30121F695DA443A788A6170501F4BCB3");
			}
		}
	}


	/**
	 * The function is called when the change task is completed.
	 *
	 * @param taskId - Task id of the change request.
	 * @param status - Complete or Accept
	 */
	@Override
	public void completeChangeTask(String taskId, String status) {
		String userName = ContextUtil.getUsername();
		String fromTaskType = null;
		String fromQueueType = null;
		String changeRequestId = null;

		Map taskAndQueueType = new HashMap();

		// Fetch the task type of the current task
		try {
			taskAndQueueType = taskDao.selectTaskInformation(taskId);
			fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		}
		catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}

		try {
			Map taskInformationRow = taskDao.selectChangeTaskInformation(taskId);
			changeRequestId = (String) taskInformationRow.get("CHANGE_REQUEST_ID");
			// The queue being completed is taken from the change request status, which
			// generateChangeTask keeps equal to the queue type.
			fromQueueType = (String) taskInformationRow.get("CHANGE_REQUEST_STATUS");
		}
		catch (EmptyResultDataAccessException erdae) {
			if(logger.isDebugEnabled()) {
				logger.debug(erdae.getMessage(), erdae);
			}
			message.raiseError("MFI_81810", fromTaskType);
		}

		// The last-queue rules run before any status change, so a failure leaves the status as it
		// was.
		validateBeforeQueueEnds(fromQueueType, changeRequestId, true);

		// Any other status value only refreshes the tool and leaves the change request status
		// unchanged.
		if (StringUtils.equalsIgnoreCase(status, "Complete") ||
		    StringUtils.equalsIgnoreCase(status, "ACCEPT")) {
			// Status precedence: APPROVED by default, IMPLEMENTATION if a planned action was
			// taken, and RESOLVED (MFG) whenever no pending planned action remains, which
			// overrides both.
			String changeRequestStatus = "APPROVED";
			boolean isPlannedActionTaken = releasePlanningDao.isPlannedActionTaken(changeRequestId);
			if (isPlannedActionTaken) {
				changeRequestStatus = "IMPLEMENTATION";
			}

			boolean isPendingActionExists = changeRequestDao.selectPendingPlannedActionExists(changeRequestId);
			if (!isPendingActionExists) {
				changeRequestStatus = "RESOLVED (MFG)";
			}
			changeRequestDao.updateChangeRequestStatus(changeRequestId, changeRequestStatus, userName, false);
		}

		event.refreshTool();
	}

	/**
	 * Cancels the current change task and generates a new task in an earlier queue.
	 *
	 * @param taskId            current task number
	 * @param changeRequestId   change request ID
	 * @param oldQueueType      queue type to be checked for privilege
	 * @param newQueueType      queue type of the new task
	 * @param notes             task notes
	 */
	public void returnToPriorChangeTask(String taskId, String changeRequestId, String oldQueueType, String newQueueType, String notes) {
		String changeStatus = null;
		String userId = ContextUtil.getUsername();

		// Verify whether the user has the privilege to create the new task.
		if (!privilege.hasPrivilege(oldQueueType)) {
			message.raiseError("MFI_53125");
		}

		validator.checkIsEmpty(newQueueType, "MFI_55153");

		// Communications are cancelled before the completed-status check. If that check raises an
		// error, whether the cancel is kept depends on the surrounding transaction.
		changeRequestDao.updateCommunicationStatus("CANCEL", changeRequestId);

		// Check if change request is already completed.
		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		changeStatus = (String) changeReqMap.get("CHANGE_REQUEST_STATUS");

		// A change request in a final status cannot go back to an earlier queue.
		if (SoluminaUtils.stringEquals(changeStatus, "APPROVED") ||
		    SoluminaUtils.stringEquals(changeStatus, "IMPLEMENTATION") ||
		    SoluminaUtils.stringEquals(changeStatus, "RESOLVED (MFG)") ||
		    SoluminaUtils.stringEquals(changeStatus, "REJECTED")) {
			message.raiseError("MFI_53305");
		}

		Map taskInformationRow = new HashMap();

		try {
			taskInformationRow = taskDao.selectTaskInformation(taskId);
		}
		catch (EmptyResultDataAccessException erdae) {
			if(logger.isDebugEnabled()) {
				logger.debug(erdae.getMessage(), erdae);
			}
			message.raiseError("MFI_AB65A2CCFA7744499957C575BEE5905E");
		}

		String taskType = (String) taskInformationRow.get("TASK_TYPE");
		String newTaskId = taskDao.selectNextTaskId();

		task.cancelCurrentTaskAndInsertNewTask(taskId, newQueueType, notes, userId, taskType, newTaskId, null, null);

		// Mark the move as backward while the new task is generated.
		ContextUtil.getUser().getContext().setBackwardQueueFlag(true);

		// The cancelled task is passed as the source, so the task type, hold check and change
		// request id are all taken from it.
		generateChangeTask(taskId, newTaskId, newQueueType);

		ContextUtil.getUser().getContext().setBackwardQueueFlag(false);

		event.refreshTool();
	}

	/**
	 * Attaches a file to the change request when the change is in an edit mode.
	 *
	 * @param changeRequestId               change reqest ID
	 * @param objectId                  attachment file ID
	 * @param changeNo                  change request number
	 */
	public void insertChangeRequestAttachment(String changeRequestId, String objectId, String changeNo) {

		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		List editModeList = changeRequestDao.selectChangeValidMode(changeNo);
		try {
			// The file is attached only if the change number has at least one valid edit mode. A
			// duplicate attachment surfaces as a data integrity violation and is turned into a
			// user error.
			if(editModeList.size() > 0) {
				changeRequestDao.insertChangeRequestFile(changeRequestId, objectId);
			}
			else {
				message.raiseError("MFI_488E96F2434E435899579AD7E7228BE3");
			}
		}
		catch (DataIntegrityViolationException dive) {
			logger.debug(dive.getMessage(), dive);
			message.raiseError("MFI_73340E53C1270555E04400144FA7B7D2");
		}
	}

	/**
	 * Removes an attachment file from the change request.
	 *
	 * @param changeRequestId               change reqest ID
	 * @param objectId                  attachment file ID
	 *
	 */
	public void deleteChangeRequestAttachment(String changeRequestId, String objectId) {

		validator.checkUserPrivilege("CHANGE_REQUEST_EDIT");
		changeRequestDao.deleteChangeRequestFile(changeRequestId, objectId);

	}

	/**
	 * This function returns the change request info screen notification.
	 *
	 * @param changeRequestId - Change request ID.
	 * @param toolState - State of the tool as per the EditModes.
	 * @return - The change request info SN message string.
	 */
	public String changeRequestInfoSN(String changeRequestId, String toolState) {
		StringBuffer retVal = new StringBuffer();

		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);

		String userId = (String) changeReqMap.get("UPDT_USERID");
		java.util.Date timeStamp = (java.util.Date) changeReqMap.get("TIME_STAMP");
		String descriptionUdvId = (String) changeReqMap.get("DESCRIPTION_UDV_ID");
		String descriptionEditMode = (String) changeReqMap.get("DESCRIPTION_EDITMODE");

		// The text uses the tool's screen markup. The timestamp is shown in the assembled timezone
		// with the last updating user.
		retVal.append("<IMG \"LblChangeRequestInfoSN,@Transparent=False\"><S=@CHANGEMSG>   " +
		              message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4",
		                                              dateUtils.getAssembleTimezoneDate(timeStamp), userId, false));
		retVal.append("</S>\n" + "<SHAPE=divider(color=$997050,height=2,width=1200)>\n");

		String params = "CHANGE_REQUEST_ID=" + changeRequestId;
		// The description view is read-only unless the tool is in EDIT_PL mode and the
		// description's edit mode is not "Read Only".
		if (!StringUtils.equalsIgnoreCase(toolState, "EditModes.EDIT_PL") || SoluminaUtils.stringEquals(descriptionEditMode, "Read Only")) {
			params += ",@READONLY=1";
		}

		retVal.append("<IMG \"" + descriptionUdvId + "(" + params + ").@UDV\">" + "\n");

		return retVal.toString();
	}

	/**
	 * This function checks the valid action edit mode.
	 *
	 * @param validToolMode - Tool mode.
	 * @param changeNumber - Change number.
	 * @return - editmode value.
	 */
	public String changeCheckValidMode(String validToolMode, String changeNumber) {
		StringBuffer retVal = new StringBuffer();
		Map map = null;
		// Empty or null mode gives "ViewModes.VIEW". "ViewModes" gives just "VIEW". "EditModes"
		// with no valid modes falls back to "ViewModes.VIEW", otherwise a comma-joined list, e.g.
		// "EDIT_PL,EDIT_ACPL". Any other mode gives "".
		if (StringUtils.isNotEmpty(validToolMode)) {
			if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("ViewModes"))) {
				retVal.append("VIEW");
			}
			else if (SoluminaUtils.stringEquals(StringUtils.upperCase(validToolMode), StringUtils.upperCase("EditModes"))) {
				List editModeList = changeRequestDao.selectChangeValidMode(changeNumber);
				if (editModeList.size() == 0) {
					retVal = new StringBuffer();
					retVal.append("ViewModes");
					retVal.append(".");
					retVal.append("VIEW");
				}
				else {
					for (int i = 0; i < editModeList.size(); i++) {
						if (i != 0) {
							retVal.append(",");
						}
						map = (Map) editModeList.get(i);
						retVal.append((String) map.get("EDIT_MODE"));
					}
				}
			}
		}
		else {
			retVal.append("ViewModes");
			retVal.append(".");
			retVal.append("VIEW");
		}
		return retVal.toString();
	}

	/**
	 * This function deletes the affected objects or resulting objects from the changes.
	 *
	 * @param changeRequestId                   change request ID
	 * @param affectedOrResultingObjectId       affected or resulting object ID
	 * @param calledFrom                        affected or resulting objects
	 * @param isCallFromBIS                     if call is from BIS
	 */
	public void deleteAffectedOrResultingObjects(String changeRequestId, String affectedOrResultingObjectId, String calledFrom, String isCallFromBIS) {

		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String changeRequestStatus = (String) changeReqMap.get("CHANGE_REQUEST_STATUS");
		String affectedObjectEdit = (String) changeReqMap.get("AFFECTED_OBJECTS_EDITMODE");
		String resultingObjectEdit = (String) changeReqMap.get("RESULTING_OBJECTS_EDITMODE");

		validateChangeRequestPrivilage(changeRequestStatus);
		// A BIS call ("Y") skips the edit-mode checks but not the status and privilege check
		// above.
		if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects") && !SoluminaUtils.stringEquals(affectedObjectEdit, "Edit") &&
		    !SoluminaUtils.stringEquals(isCallFromBIS, "Y")) {
			message.raiseError("MFI_CD7CD2D6AA5248B0859D5738DA1BC6F3", affectedObjectEdit);
		}

		if (SoluminaUtils.stringEquals(calledFrom, "Resulting Objects") && !SoluminaUtils.stringEquals(resultingObjectEdit, "Edit") &&
		    !SoluminaUtils.stringEquals(isCallFromBIS, "Y")) {
			message.raiseError("MFI_54EC610773CD4C7D95A4D83E09955952", resultingObjectEdit);
		}

		try {
			if (SoluminaUtils.stringEquals(calledFrom, "Affected Objects")) {
				// For affected objects, impacted objects are deleted first so the affected object
				// row can then be removed.
				changeRequestDao.deleteAllImpactedObjects(changeRequestId, affectedOrResultingObjectId);
			}

			changeRequestDao.deleteAffectedOrResultingObjects(changeRequestId, affectedOrResultingObjectId, calledFrom);
		}
		catch (DataIntegrityViolationException dive) {
			if(logger.isDebugEnabled()) {
				logger.debug(dive.getMessage(), dive);
			}
			message.raiseError("MFI_67126", calledFrom);
		}
	}

	/**
	 * This function checks the privilege value for the change request.
	 *
	 * @param changeRequestStatus - Change request status.
	 */
	private void validateChangeRequestPrivilage(String changeRequestStatus) {

		// Final statuses block edits outright. For any other status the status itself is the
		// privilege being checked.
		if (SoluminaUtils.stringEquals(changeRequestStatus, "APPROVED") ||
		    SoluminaUtils.stringEquals(changeRequestStatus, "IMPLEMENTATION") ||
		    SoluminaUtils.stringEquals(changeRequestStatus, "RESOLVED (MFG)") ||
		    SoluminaUtils.stringEquals(changeRequestStatus, "REJECTED")) {
			message.raiseError("MFI_57711");
		}
		else {
			validator.checkUserPrivilege(changeRequestStatus);
		}
	}

	/**
	 * This function updates the workflow before it starts the actual workflow update.
	 *
	 * @param taskId - Current task id.
	 * @param toTaskType - New task type.
	 * @param toQueueType - New queue type.
	 * @param toStatus - Change request status.
	 * @param notes - User entered notes.
	 * @param documentType - Document type.
	 * @param changeRequestId - Change request id.
	 */
	public void changeWorkFlowUpdatePre(String taskId, String toTaskType, String toQueueType, String toStatus, String notes, String documentType,
	                                           String changeRequestId) {

		Map changeReqMap = changeRequestDao.selectChangeRequestInformation(changeRequestId);
		String changeType = (String) changeReqMap.get("CHANGE_TYPE");
		String workFlow = (String) changeReqMap.get("WORK_FLOW");
		String changeNumber = (String) changeReqMap.get("CHANGE_NO");
		Map docSubTypeInformation = null;
		String firstQueueType = null;
		String taskType = null;

		try {
			docSubTypeInformation = planDao.selectPlanTypeInformation(documentType, changeType, workFlow);
			taskType = (String) docSubTypeInformation.get("TASK_TYPE");
			firstQueueType = queue.selectQueueType(taskType, taskType);
		}
		catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_53");
		}

		if (StringUtils.equalsIgnoreCase(toStatus, "Complete") ||
		    StringUtils.equalsIgnoreCase(toStatus, "ACCEPT")) {
			boolean isCurrentModeACPL = false;
			List editModeList = changeRequestDao.selectChangeValidMode(changeNumber);

			if (editModeList.size() > 0) {
				// Stop at the first EDIT_ACPL mode. The mode match ignores case.
				for (int i = 0; (i < editModeList.size()) && ! isCurrentModeACPL; i++) {
					Map row = (Map) editModeList.get(i);
					String editMode = (String) row.get("EDIT_MODE");

					if (StringUtils.equalsIgnoreCase(editMode, "EDIT_ACPL")) {
						isCurrentModeACPL = true;
					}
				}
			}

			// This repeats the last-queue approval and yield rule when completing from an
			// EDIT_ACPL mode.
			if (isCurrentModeACPL) {
				int unapprovedObjects = changeRequestDao.selectUnapprovedObjects(changeRequestId);
				boolean yieldFound = false;

				if(unapprovedObjects == 0) {
					yieldFound = isYieldExistForChange(changeRequestId, null);
				}

				if(unapprovedObjects > 0 || yieldFound) {
					message.raiseError("MFI_30121F695DA443A788A6170501F4BCB3");
				}
			}
		}

		// A plain "REJECT" closes the task here and marks the request REJECTED without a workflow
		// move. "REJECT TO ..." becomes "REJECT" for the workflow update. A null status throws at
		// startsWith.
		if (SoluminaUtils.stringEquals(toStatus, "REJECT")) {
			taskDao.updateTask(taskId, "REJECT", notes, ContextUtil.getUsername(), "UPDATED");
			changeRequestDao.updateChangeRequestStatus(changeRequestId, "REJECTED", ContextUtil.getUsername(), false);

			event.refreshTool();
		}
		else {
			if (toStatus.startsWith("REJECT TO")) {
				toStatus = "REJECT";
			}

			task.workFlowUpdate(taskId, toTaskType, toQueueType, toStatus, notes, 0, null, null, documentType, null, null);
		}
		
		 ChangeRequest changeRequest = ecnApplicationDao.selectEngineeringChangeRequest(changeRequestId);
		  // The status event is published only if a listener is registered and the service is
		  // enabled. The change request is read after the update so the event carries the new
		  // status.
		  if ( publisher.isListenerRegistered( ECNStatusUpdateEvent.class ) && serviceDefinitionDao.isServiceEnabled("S_ECN_STATUS")) {				 
			  ECNStatusUpdateEvent ecnStatusUpdateEvent = new ECNStatusUpdateEvent(this);
			   ChangeRequestID changeRequestIdObj = new ChangeRequestID(changeRequest.getChangeNo());
	           EngineeringChangeRequest ecn =  new EngineeringChangeRequestImpl(changeRequestIdObj);
	           ecn.changeChangeStatus(changeRequest.getChangeRequestStatus());
	           ecn.changeExternalPlmNo(changeRequest.getExternalPlmNo());
	           ecn.changeChangeComments(changeRequest.getComments());
	           ecnStatusUpdateEvent.addEngineeringChangeRequest(ecn);
	           publisher.publishEvent(ecnStatusUpdateEvent);	         
		  }
	}
	

}
