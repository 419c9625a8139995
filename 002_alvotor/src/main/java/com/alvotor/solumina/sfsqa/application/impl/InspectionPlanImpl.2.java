package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICommunication;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Application service for inspection plans: creating, opening in the SQA tool, and deleting a plan
 * revision together with its steps, tasks, communications and links.
 */
public class InspectionPlanImpl implements IInspectionPlan {

	private Log logger = LogFactory.getLog(this.getClass());
	private IMessage message = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IEvent event = null;
	private IValidator validator = null;
	private ITask task = null;
	private ITaskDao taskDao = null;
	private IQueue queue = null;
	@Reference
	private IFile file = null;
	private IWorkPackageDao workPackageDao = null;
	private IChangeRequestHelper changeRequestHelper = null;
	@Reference
	private ICommunication communication = null;

	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, String authorizationType, String authorizationNumber,
			 boolean copyFromInspectionFlag, String planType, String alterationReason, String ucfInspectionPlanVch1,
			 String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
			 String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
			 String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10,
			 String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13,
			 String ucfInspectionPlanVch14, String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1,
			 Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4,
			 Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2,
			 Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
			 String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
			 String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
			 String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
			 String ucfInspectionPlanVch40002) {
		// Short form for callers without a document type or workflow. It creates an "Inspection
		// Plan" with no workflow. The authorization type and number and the alteration reason are
		// accepted but not passed on.
		createInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanTitle, notes,
				authorizationType, authorizationNumber, copyFromInspectionFlag, planType, alterationReason,
				ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4,
				ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8,
				ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12,
				ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1,
				ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5,
				ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4,
				ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3,
				ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552,
				ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, "Inspection Plan", null);
	}

	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, String authorizationType, String authorizationNumber,
			 boolean copyFromInspectionFlag, String planType, String alterationReason, String ucfInspectionPlanVch1,
			 String ucfInspectionPlanVch2, String ucfInspectionPlanVch3, String ucfInspectionPlanVch4,
			 String ucfInspectionPlanVch5, String ucfInspectionPlanVch6, String ucfInspectionPlanVch7,
			 String ucfInspectionPlanVch8, String ucfInspectionPlanVch9, String ucfInspectionPlanVch10,
			 String ucfInspectionPlanVch11, String ucfInspectionPlanVch12, String ucfInspectionPlanVch13,
			 String ucfInspectionPlanVch14, String ucfInspectionPlanVch15, Number ucfInspectionPlanNumber1,
			 Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3, Number ucfInspectionPlanNumber4,
			 Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1, Date ucfInspectionPlanDate2,
			 Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4, Date ucfInspectionPlanDate5,
			 String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2, String ucfInspectionPlanFlag3,
			 String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5, String ucfInspectionPlanVch2551,
			 String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553, String ucfInspectionPlanVch40001,
			 String ucfInspectionPlanVch40002, String documentType, String workFlow) {
		
		// The documentType argument is not forwarded. This overload always passes "Inspection
		// Plan" with the given workflow, and drops the authorization and alteration values.
		createInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanTitle, notes,
				copyFromInspectionFlag, planType, ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3,
				ucfInspectionPlanVch4, ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7,
				ucfInspectionPlanVch8, ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11,
				ucfInspectionPlanVch12, ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15,
				ucfInspectionPlanNumber1, ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4,
				ucfInspectionPlanNumber5, ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3,
				ucfInspectionPlanDate4, ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2,
				ucfInspectionPlanFlag3, ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551,
				ucfInspectionPlanVch2552, ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002,
				"Inspection Plan", workFlow);
	}


	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, boolean copyFromInspectionFlag, String planType,
			 String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3,
			 String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6,
			 String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
			 String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12,
			 String ucfInspectionPlanVch13, String ucfInspectionPlanVch14, String ucfInspectionPlanVch15,
			 Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3,
			 Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1,
			 Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4,
			 Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2,
			 String ucfInspectionPlanFlag3, String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5,
			 String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553,
			 String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002, String documentType, String workFlow) {
		// Leaves failuresAllowed, months2check and resetLotNumber null so that only the full
		// overload holds the create logic.
		createInspectionPlan( inspectionPlanId,  inspectionPlanNumber,  inspectionPlanRevision,
				 inspectionPlanTitle,  notes,  copyFromInspectionFlag,  planType,
				 ucfInspectionPlanVch1, ucfInspectionPlanVch2,  ucfInspectionPlanVch3,  ucfInspectionPlanVch4,
				 ucfInspectionPlanVch5,  ucfInspectionPlanVch6,  ucfInspectionPlanVch7,  ucfInspectionPlanVch8,
				 ucfInspectionPlanVch9,  ucfInspectionPlanVch10,  ucfInspectionPlanVch11,  ucfInspectionPlanVch12,
				 ucfInspectionPlanVch13,  ucfInspectionPlanVch14,  ucfInspectionPlanVch15,  ucfInspectionPlanNumber1,
				 ucfInspectionPlanNumber2,  ucfInspectionPlanNumber3,  ucfInspectionPlanNumber4,  ucfInspectionPlanNumber5,
				 ucfInspectionPlanDate1,  ucfInspectionPlanDate2,  ucfInspectionPlanDate3,  ucfInspectionPlanDate4,
				 ucfInspectionPlanDate5,  ucfInspectionPlanFlag1,  ucfInspectionPlanFlag2,  ucfInspectionPlanFlag3,
				 ucfInspectionPlanFlag4,  ucfInspectionPlanFlag5,  ucfInspectionPlanVch2551,  ucfInspectionPlanVch2552,
				 ucfInspectionPlanVch2553,  ucfInspectionPlanVch40001,  ucfInspectionPlanVch40002,  documentType,
				 workFlow, null, null, null);
	}

	public void createInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanTitle, String notes, boolean copyFromInspectionFlag, String planType,
			 String ucfInspectionPlanVch1, String ucfInspectionPlanVch2, String ucfInspectionPlanVch3,
			 String ucfInspectionPlanVch4, String ucfInspectionPlanVch5, String ucfInspectionPlanVch6,
			 String ucfInspectionPlanVch7, String ucfInspectionPlanVch8, String ucfInspectionPlanVch9,
			 String ucfInspectionPlanVch10, String ucfInspectionPlanVch11, String ucfInspectionPlanVch12,
			 String ucfInspectionPlanVch13, String ucfInspectionPlanVch14, String ucfInspectionPlanVch15,
			 Number ucfInspectionPlanNumber1, Number ucfInspectionPlanNumber2, Number ucfInspectionPlanNumber3,
			 Number ucfInspectionPlanNumber4, Number ucfInspectionPlanNumber5, Date ucfInspectionPlanDate1,
			 Date ucfInspectionPlanDate2, Date ucfInspectionPlanDate3, Date ucfInspectionPlanDate4,
			 Date ucfInspectionPlanDate5, String ucfInspectionPlanFlag1, String ucfInspectionPlanFlag2,
			 String ucfInspectionPlanFlag3, String ucfInspectionPlanFlag4, String ucfInspectionPlanFlag5,
			 String ucfInspectionPlanVch2551, String ucfInspectionPlanVch2552, String ucfInspectionPlanVch2553,
			 String ucfInspectionPlanVch40001, String ucfInspectionPlanVch40002, String documentType, String workFlow,
			 Number failuresAllowed, Number months2check, Number resetLotNumber) {
		// The privilege check runs before anything is read or written, so a user without it leaves
		// no partial plan.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		// A null or empty document type becomes "Inspection Plan". The task type lookup below
		// depends on it.
		documentType = StringUtils.defaultIfEmpty(documentType, "Inspection Plan");

		String taskType = taskDao.selectTaskTypeInfo(documentType, planType, workFlow);
		// The task type is passed as both lookup arguments. The queue type it returns is stored on
		// the description and on the task, so both start in the same queue.
		String queueType = queue.selectQueueType(taskType, taskType);
		String toStatus = "IN QUEUE";
		String userName = ContextUtil.getUsername();

		// The description row is inserted before the task, which refers to the plan by id and
		// revision.
		inspectionPlanDao.insertInspectionPlanDescription( inspectionPlanId, inspectionPlanNumber, 
				inspectionPlanRevision, queueType, inspectionPlanTitle, userName, notes, planType,
				 ucfInspectionPlanVch1, ucfInspectionPlanVch2, ucfInspectionPlanVch3, ucfInspectionPlanVch4,
				 ucfInspectionPlanVch5, ucfInspectionPlanVch6, ucfInspectionPlanVch7, ucfInspectionPlanVch8,
				 ucfInspectionPlanVch9, ucfInspectionPlanVch10, ucfInspectionPlanVch11, ucfInspectionPlanVch12,
				 ucfInspectionPlanVch13, ucfInspectionPlanVch14, ucfInspectionPlanVch15, ucfInspectionPlanNumber1,
				 ucfInspectionPlanNumber2, ucfInspectionPlanNumber3, ucfInspectionPlanNumber4, ucfInspectionPlanNumber5,
				 ucfInspectionPlanDate1, ucfInspectionPlanDate2, ucfInspectionPlanDate3, ucfInspectionPlanDate4,
				 ucfInspectionPlanDate5, ucfInspectionPlanFlag1, ucfInspectionPlanFlag2, ucfInspectionPlanFlag3,
				 ucfInspectionPlanFlag4, ucfInspectionPlanFlag5, ucfInspectionPlanVch2551, ucfInspectionPlanVch2552,
				 ucfInspectionPlanVch2553, ucfInspectionPlanVch40001, ucfInspectionPlanVch40002, documentType,
				 workFlow, failuresAllowed, months2check, resetLotNumber);
		// The revision must be non-null here because toString() is called on it. The task starts
		// ACTIVE and carries the same document type as the plan.
		task.insertTask(null, taskType, queueType, "ACTIVE", null, userName, null, null,
				null, inspectionPlanId, inspectionPlanRevision.toString(), null, null, documentType);
	}







	/**
	 * Opens the plan in the current tab.
	 */
	public void launchInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision, String mode,
			 String planType) {
		launchInspectionPlan(inspectionPlanId, inspectionPlanRevision, mode, planType, false);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see com.alvotor.solumina.sfsqa.application.IInspectionPlan#
	 * launchInspectionPlan(java.lang.String, java.lang.Number,
	 * java.lang.String, java.lang.String, boolean)
	 */
	@Override
	public void launchInspectionPlan(String inspectionPlanId, Number inspectionPlanRevision, String mode,
			 String planType, boolean launchInNewTab) {
		// A null or empty mode opens the plan read-only. Only an exact "EDIT" switches to edit
		// mode.
		mode = StringUtils.defaultIfEmpty(mode, "VIEW");
		String toolMode = "ViewModes.VIEW";

		if (SoluminaUtils.stringEquals(mode, "EDIT")) {
			// upperCase turns this into "EDITMODES.EDIT", and that is the value sent as the tool
			// mode.
			toolMode = StringUtils.upperCase("EditModes.EDIT");
		}

		String command = "Extinvoke(";

		// The stored document type, not the planType argument, chooses which instruction tool
		// opens.
		Map<String, Object> inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId,
				inspectionPlanRevision);
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");

		// The comparison ignores case. Any other type, including a null DOC_TYPE, opens the
		// verification instruction tool.
		if (!StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {

			command += "VerificationPlanInstruction";

		} else {
			command += "InspPlanInstruction";
		}

		// Example with id P1, revision 2, type X in view mode:
		// Extinvoke(InspPlanInstruction(INSP_PLAN_ID=P1,INSP_PLAN_REV=2,PLAN_TYPE=X,@InvokeToolmode=ViewModes.VIEW)).
		// The revision must be non-null.
		command += "(INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV=" + inspectionPlanRevision.toString()
				+ ",PLAN_TYPE=" + planType + ",@InvokeToolmode=" + toolMode;

		if (launchInNewTab) {
			command += ",@InvokeTab=New";
		}

		// Closes both the inner tool call and the Extinvoke call.
		command += "))";

		event.launchSqaTool(command, "EVENT13");
	}

	/**
	 * Delete without a caller marker, so the tool is left open.
	 */
	public void deleteInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanStatus) {
		deleteInspectionPlan(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, inspectionPlanStatus,
				null);
	}

	public void deleteInspectionPlan(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision,
			 String inspectionPlanStatus, String calledFrom) {
		// Deleting requires the same privilege as creating.
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");
		// Status validation runs before any row is changed, so a rejected delete leaves everything
		// in place.
		validateInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision, inspectionPlanStatus);
		updateInspectionPlanParts(inspectionPlanId, inspectionPlanRevision);
		// Communication ids are collected before the task and routing rows are removed, because
		// they cannot be read once those rows are gone.
		List<String> communicationIdList = inspectionPlanDao.selectCommunicationIds(inspectionPlanId,
				inspectionPlanRevision);
		// Step control rows are removed before the steps themselves.
		inspectionPlanDao.deleteInspectionPlanStepControl( inspectionPlanId,  inspectionPlanRevision);
		deleteInspPlanInspectionStep(inspectionPlanId, inspectionPlanRevision);
		deleteTaskAndCommunication(inspectionPlanId, inspectionPlanRevision, communicationIdList);
		// The release package id is read before the cross-reference row is deleted. Its status is
		// re-checked at the end of the delete.
		String releasePackage = workPackageDao.selectPwpIdForInspectionPlan(inspectionPlanId, inspectionPlanRevision);
		inspectionPlanDao.deletePwpInspectionPlanXref(inspectionPlanId, inspectionPlanRevision);

		// The plan detail is captured while the description still exists. It is later used to
		// remove file references after the description is gone.
		Map<String, Object> inspPlanInfo = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId,
				inspectionPlanRevision);
		List<Map<String, Object>> inspPlanInfoList = new ArrayList<>();
		inspPlanInfoList.add(inspPlanInfo);
		// Checks change request references before the change request status is updated and the
		// description is deleted.
		checkAnyRefExistInChangeRequest(inspectionPlanId, inspectionPlanRevision);

		// DOC_TYPE is read again so the change request update is tagged with the plan's own
		// document type.
		Map<String, Object> inspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId,
				inspectionPlanRevision);
		String inspectionPlanDocType = (String) inspectionPlanDetails.get("DOC_TYPE");
		changeRequestHelper.updateActionChangeStatusForObjectDeleteReopen(null, null, null, null, null, null, null, null,
				inspectionPlanId, inspectionPlanRevision, null, null, null, null, inspectionPlanDocType, "DELETE");
		//Delete Inspection Plan Description
		inspectionPlanDao.deleteInspectionPlanDescription(inspectionPlanId, inspectionPlanRevision);
		// Runs after the description delete, using the detail captured earlier.
		file.deleteAllMMHtrefObjetReference(inspPlanInfoList, null);
		validateAndUpdateReleasePackageStatus(releasePackage);

		// Only an exact "From Tool" caller closes the tool. Null or any other value leaves it
		// open.
		if (SoluminaUtils.stringEquals(calledFrom, "From Tool")) {
			event.closeTool();
		}
	}

	/**
	 * Plans in COMPLETE or OBSOLETE status cannot be deleted. The error names the plan's document
	 * type. Any other status, including null, passes.
	 */
	protected void validateInspectionPlanStatus(String inspectionPlanId, Number inspectionPlanRevision,
			 String inspectionPlanStatus) {
		if (SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE")
				|| SoluminaUtils.stringEquals(inspectionPlanStatus, "OBSOLETE")) {
			Map<String, Object> inspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId,
					inspectionPlanRevision);
			String inspectionPlanDocType = (String) inspectionPlanDetails.get("DOC_TYPE");
			message.raiseError("MFI_D3B37576B70C46A2BC8E32F316F30275", inspectionPlanDocType);
		}
	}

	/**
	 * Only revision 1 updates part rows, for the Source, RECEIVING and Manufacturing types. A null
	 * revision or any higher revision does nothing here.
	 */
	protected void updateInspectionPlanParts(String inspectionPlanId, Number inspectionPlanRevision) {
		String userName = ContextUtil.getUsername();
		if (inspectionPlanRevision != null && inspectionPlanRevision.intValue() == 1) {
			inspectionPlanDao.updateInspectionPlanParts(inspectionPlanId, "Source", userName);
			inspectionPlanDao.updateInspectionPlanParts(inspectionPlanId, "RECEIVING", userName);
			inspectionPlanDao.updateInspectionPlanParts(inspectionPlanId, "Manufacturing", userName);
		}
	}

	/**
	 * Each step is deleted through the single-step delete, marked as called from "PLAN". An empty
	 * step list deletes nothing.
	 */
	protected void deleteInspPlanInspectionStep(String inspectionPlanId, Number inspectionPlanRevision) {
		List<Map<String, Object>> stepList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId,
				inspectionPlanRevision);

		for (Iterator<Map<String, Object>> stepIterator = stepList.listIterator(); stepIterator.hasNext();) {
			Map<String, Object> stepMap = stepIterator.next();
			String inspectionStepId = (String) stepMap.get("INSP_STEP_ID");
			deleteInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, "PLAN");
		}
	}

	/**
	 * If any DAO call in the block throws EmptyResultDataAccessException, the exception is logged
	 * at debug level and swallowed. The remaining calls in the block are then skipped, but the
	 * overall delete continues.
	 */
	protected void deleteTaskAndCommunication(String inspectionPlanId, Number inspectionPlanRevision,
			 List<String> communicationIdList) {
		try {

			inspectionPlanDao.deleteInspectionPlanTask(inspectionPlanId, inspectionPlanRevision);
			inspectionPlanDao.deleteCommunicationRouting(inspectionPlanId, inspectionPlanRevision);

			// Communications are deleted only when at least one id was found.
			if (!communicationIdList.isEmpty()) {
				communication.deleteAllCommunication(communicationIdList);
			}

			inspectionPlanDao.deleteTask(inspectionPlanId, inspectionPlanRevision);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
	}

}
