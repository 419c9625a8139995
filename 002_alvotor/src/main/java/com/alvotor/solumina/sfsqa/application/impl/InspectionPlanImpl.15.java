package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IReleasePackageDao;
import com.alvotor.solumina.sfpl.dao.IReleasePlanningDao;
import com.alvotor.solumina.sfpl.dao.IWorkPackageDao;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IAuditOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.jdbc.IncorrectResultSetColumnCountException;

/**
 * Service for inspection plan revisions and plan screens. Collaborators are injected through the
 * setters below; each public method assumes the ones it uses are already set.
 */
public class InspectionPlanImpl implements IInspectionPlan {

	private Log logger = LogFactory.getLog(getClass());
	private IMessage message = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IEvent event = null;
	private IValidator validator = null;
	private ITask task = null;
	private IWorkFlowDao workFlowDao = null;
	private ITaskDao taskDao = null;
	private IDateUtils dateUtils = null;
	private IInspectionChecklistDao inspectionChecklistDao = null;
	private IInspectionStepDao inspectionStepDao = null;
	private IInspectionItemDao inspectionItemDao = null;
	private ICommunicationDao communicationDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IAuditOrderDao auditOrderDao = null;
	protected IGlobalConfigurationDao globalConfigurationDao = null;
	private IQueue queue = null;
	private IUser privilege = null;
	private IParameters parameters = null;
	private IItemDao itemDao = null;
	private ILocDeptCentrDao locDeptCentrDao = null;
	private IReleasePackageDao releasePackageDao = null;
	private IReleasePlanningDao releasePlanningDao = null;
	private IWorkPackageDao workPackageDao = null;
	private IWrapUtils wrapUtils = null;
	@Reference
	private IChangeRequest changeRequest = null;
	private IChangeRequestHelper changeRequestHelper = null;
	@Reference
	private IAlphaNumeric alphaNumeric = null;

	/**
	 * Creates the next revision of an inspection plan by copying the latest revision: its
	 * description, task, steps, randomization rules, release package link and step details, then
	 * opens it for editing. Requires SFSQA_INSP_PLAN_CREATE.
	 */
	public void startInspectionPlanRevision(String inspectionPlanId, String inspectionPlanNumber, Number inspectionPlanRevision, String notes,
											String planType, String changeRequestId, String releasePackageId, String plannedActionId, String associateChange) {

		validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String userName = ContextUtil.getUsername();

		// retrieve values from selectInspectionPlanMaxRevisionInfo
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspectionPlanId);

		String inspectionPlanStatus = (String)inspectionPlanInfo.get("STATUS");
		// The passed-in revision is overwritten here, so the caller's value is ignored and the new
		// revision is always built from the highest existing revision of this plan.
		inspectionPlanRevision  = (Number)inspectionPlanInfo.get("INSP_PLAN_REV");

		// fetch values from inspectionPlanInformationMap
		Map inspectionPlanInfoMap = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);

		String documentType = ((String) inspectionPlanInfoMap.get("DOC_TYPE"));
		String workFlow = ((String) inspectionPlanInfoMap.get("WORK_FLOW"));

		// complete/obsolete inspection plan revision status validation
		if(!(SoluminaUtils.stringEquals(inspectionPlanStatus, "COMPLETE") || SoluminaUtils.stringEquals(inspectionPlanStatus,"OBSOLETE"))){
			message.raiseError("MFI_56571");
		}

		// call taskDao.selectTaskTypeInfo method to fetch TASK_TYPE value
		String taskType = taskDao.selectTaskTypeInfo(documentType, planType, workFlow);
		String queueType = null;
		String  toStatus = null;

		// call inspectionPlanDao.selectWorkFlowData method to fetch the initial work flow transition

		try {
			Map workFlowData = inspectionPlanDao.selectWorkFlowData(taskType, "INITIAL", "INITIAL", taskType);
			queueType = (String)workFlowData.get("TO_QUEUE_TYPE");
			toStatus = (String)workFlowData.get("TO_STATUS");
		} catch (IncorrectResultSetColumnCountException ex) {
			logger.debug(ex.getMessage(), ex);
			// raise message MFI_53
			message.raiseError("MFI_53");
		}

		// call inspectionPlanDao.insertInspectionPlanRevisionDescription method
		inspectionPlanDao.insertInspectionPlanRevisionDescription(inspectionPlanNumber, inspectionPlanId, inspectionPlanRevision, queueType, userName, notes);

		// The new revision number is the current maximum plus one, e.g. a latest revision 3
		// produces revision 4; the task, the copied steps and the launch all use this value.
		Number newInspectionPlanRevision = new Integer(inspectionPlanRevision.intValue() + 1);
		task.insertTask(null, taskType, queueType, "ACTIVE", null, ContextUtil.getUsername(), null, null, null, inspectionPlanId, newInspectionPlanRevision.toString(),
				null, null, documentType);

		// call inspectionPlanDao.insertInspectionSteps method
		inspectionPlanDao.insertInspectionSteps(inspectionPlanId, inspectionPlanRevision, userName);

		// call inspectionPlanDao.insertInspectionStepsRandomizationRules method
		inspectionPlanDao.insertInspectionStepsRandomizationRules(inspectionPlanId, inspectionPlanRevision, userName);

		// With no release package given, the package linked to the source revision is reused so
		// the new revision stays attached to the same package.
		if(StringUtils.isEmpty(releasePackageId)) {
			releasePackageId = inspectionPlanDao.selectPwpInspectionPlanXref(inspectionPlanId, inspectionPlanRevision);
		}

		// call inspectionPlanDao.insertInspectionPlanPWPXRef method to create the release package reference
		inspectionPlanDao.insertInspectionPlanPWPXRef(inspectionPlanId, inspectionPlanRevision, userName, releasePackageId);

		// The status check runs after the cross-reference insert, so a RELEASED or CANCELED
		// package only stops the revision through the raised error.
		if(StringUtils.isNotEmpty(releasePackageId)) {
			String releasePackageStatus = workPackageDao.selectWorkPackageStatus(releasePackageId);

			if(SoluminaUtils.stringEquals(releasePackageStatus,"RELEASED") || SoluminaUtils.stringEquals(releasePackageStatus,"CANCELED") ) {
				message.raiseError("MFI_52541", releasePackageStatus);
			}

			// A package still PENDING or IN QUEUE is moved to ACTIVE once a revision is created
			// against it; other statuses are left unchanged.
			if (SoluminaUtils.stringEquals(releasePackageStatus, "PENDING") || SoluminaUtils.stringEquals(releasePackageStatus, "IN QUEUE")) {

				// call releasePackageDao.updateReleasePackageStatus
				releasePackageDao.updateReleasePackageStatus(releasePackageStatus, "ACTIVE", releasePackageId, ContextUtil.getUsername());
			}
		}

		// fetch details from selectInspectionPlanSteps
		List planStepsList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId, inspectionPlanRevision);

		for (Iterator planStepsIterator = planStepsList.listIterator(); planStepsIterator.hasNext();) {
			Map planStepsMap = (Map) planStepsIterator.next();
			String inspectionStepId = (String) planStepsMap.get("INSP_STEP_ID");
			String stepType = (String) planStepsMap.get("STEP_TYPE");
			String newInspectionStepId = null;
			// call inspectionChecklistDao.getNextSequence method to fetch the new step id
			if(SoluminaUtils.stringEquals(stepType, "Checklist") || SoluminaUtils.stringEquals(stepType, "Audit")) {
				newInspectionStepId = inspectionChecklistDao.getNextSequence();
				inspectionStepDao.copyInspectionStepId(newInspectionStepId, inspectionStepId);
				// call inspectionPlanDao.insertInspectionCheckListSteps method
				inspectionPlanDao.insertInspectionCheckListSteps(inspectionPlanId, inspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
				inspectionPlanDao.insertInspectionCheckListStepsRandomizationRules(inspectionPlanId, inspectionPlanRevision, userName, inspectionStepId, newInspectionStepId);
			}

			// call copyStepDetails method which copies the step details to the new revision
			copyStepDetails(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionPlanId, newInspectionPlanRevision, "Create New Revision",
					newInspectionStepId);
		}

		// The new revision is opened for editing only after all steps and their details are
		// copied.
		launchInspectionPlan(inspectionPlanId, newInspectionPlanRevision, "EDIT", planType);

		// With a change request, the planned action and change request are updated to point at the
		// new revision and the resolved release package.
		if(StringUtils.isNotEmpty(changeRequestId)) {
			String calledFrom = "Complete Action";
			//call changeRequestHelper.updatePlannedActionAndChangeRequest
			changeRequestHelper.updatePlannedActionAndChangeRequest(changeRequestId, plannedActionId, releasePackageId, null, null, null, null, null, null,
					null, null, inspectionPlanId, newInspectionPlanRevision, null, null, null, null, calledFrom);
		}

		// Without a change request, the change notification screen is shown only when the caller
		// asked to associate a change.
		if(StringUtils.isEmpty(changeRequestId) && SoluminaUtils.stringEquals(associateChange, "Y")) {
			//showChangeNotificationUdv for change request
			changeRequest.showChangeNotificationUdv(null, null, null, null, null, null, null, inspectionPlanId, newInspectionPlanRevision, null, null, null, null, null);
		}
	}

	/**
	 * Opens the create screen that matches calledFrom, with an empty change request id and the
	 * given package id. An unknown calledFrom shows nothing.
	 */
	public void showPlansUdv(String pwpId, String calledFrom) {

		StringBuilder params = new StringBuilder();
		// CHANGE_REQUEST_ID is always passed, with no value, so the screen starts with no change
		// request.
		params.append("CHANGE_REQUEST_ID=");
		params.append(",PWP_ID="+wrapUtils.wrapValue(pwpId));

		if(SoluminaUtils.stringEquals(calledFrom, "INSP_PLAN_CREATE")) {
			event.showUdv("MFI_BB9E09BF2EF04BEAB04D65B1F7A26E3A", "Insert", LanguageUtils.getMessage("create.inspection.plan"), null,
					params.toString());
		} else if(SoluminaUtils.stringEquals(calledFrom,"AUDIT_PLAN_CREATE")) {
			event.showUdv("MFI_7384A1BF43E767B5E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.audit.plan"), null, params.toString());
		} else if(SoluminaUtils.stringEquals(calledFrom, "CA_INVESTIGATION_PLAN_CREATE")) {
			event.showUdv("MFI_7386CDCDF43B04A3E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("create.ca.investigation.plan"), null,
					params.toString());
		} else if(SoluminaUtils.stringEquals(calledFrom, "PROCESS_PLAN_CREATE")) {
			// Process plans default to a required, full verification, with the quantity taken from
			// the FOUNDATION configuration value.
			String defaultPpvQuantity = globalConfigurationDao.selectParameterValue("FOUNDATION", "PRODUCTION_PROCESS_VERIFICATION_QTY");

			params.append(",PPV_REQ_FLAG="+wrapUtils.wrapValue("Y"));
			params.append(",PPV_QTY="+wrapUtils.wrapValue(defaultPpvQuantity,"N"));
			params.append(",PPV_TYPE="+wrapUtils.wrapValue("Full"));
			//Display the plan entry screen
			event.showUdv("MFI_1003829", "Insert", LanguageUtils.getMessage("create.plan"), null, params.toString());
		}
	}

	/**
	 * Opens the create-revision screen, again with an empty change request id.
	 */
	public void showInspPlanRevUdv() {
		StringBuilder params = new StringBuilder();

		params.append("CHANGE_REQUEST_ID=");
		event.showUdv("MFI_C8F833DC150E4C13B0DAC3371AA6A18B", "Insert", LanguageUtils.getMessage("create.revision"), null, params.toString());
	}

	/**
	 * Collapses or expands the plan header block and the step blocks of an inspection plan.
	 *
	 * @param inspectionPlanId
	 *            - Inspection plan Id
	 * @param inspectionPlanRevision
	 *            - Inspection plan Revision
	 * @param planType
	 *            - Plan type
	 * @param expandCollapseAction
	 *            - Expand/Collapse action
	 */
	public void collapseAllBlock(String inspectionPlanId, Number inspectionPlanRevision, String planType, String expandCollapseAction) {

		String inspectionStepId;
		String checkListFlag;
		String allowRandomFlag;

		// fetch details from selectInspectionPlanSteps
		List inspectionStepList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId, inspectionPlanRevision);

		List<String> blockIdstoCollapse = new ArrayList<String>();

		// The plan header block is always included, even when the plan has no steps.
		blockIdstoCollapse.add("LabelInspPlanHeaderId");

		for (Iterator planStepsIterator = inspectionStepList.listIterator(); planStepsIterator.hasNext();) {
			Map planStepsMap = (Map) planStepsIterator.next();

			inspectionStepId = (String) planStepsMap.get("INSP_STEP_ID");
			checkListFlag = (String) planStepsMap.get("CHECKLIST_FLAG");
			allowRandomFlag = (String) planStepsMap.get("APPLY_RANDOM_FLAG");

			// Checklist steps are listed whatever the plan type. Other steps are listed as
			// verification steps in Audit plans, and in Inspection plans only when randomization
			// applies; all remaining steps are left as they are.
			if (StringUtils.equalsIgnoreCase(checkListFlag, "Y")) {

				blockIdstoCollapse.add("ChecklistStepLinkId" + inspectionStepId);

			} else {

				if (StringUtils.equalsIgnoreCase(planType, "Audit")) {

					blockIdstoCollapse.add("VerificationStepLinkId" + inspectionStepId);

				} else {

					if (StringUtils.equalsIgnoreCase(planType, "Inspection") && (SoluminaUtils.stringEquals(allowRandomFlag, "Y"))) {

						blockIdstoCollapse.add("InspectionStepLinkId" + inspectionStepId);

					}

				}

			}

		}

		// Every listed block gets the same action, so one call either expands or collapses all of
		// them.
		for (String block : blockIdstoCollapse) {

			// call event.expandCollapseLabel method to collapse or expand block based on flag
			event.expandCollapseLabel(block, expandCollapseAction);

		}

	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setInspectionPlanDao(IInspectionPlanDao inspectionPlanDao) {
		this.inspectionPlanDao = inspectionPlanDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setWorkFlowDao(IWorkFlowDao workFlowDao) {
		this.workFlowDao = workFlowDao;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setInspectionChecklistDao(IInspectionChecklistDao inspectionChecklistDao) {
		this.inspectionChecklistDao = inspectionChecklistDao;
	}

	public void setInspectionStepDao(IInspectionStepDao inspectionStepDao) {
		this.inspectionStepDao = inspectionStepDao;
	}

	public void setInspectionItemDao(IInspectionItemDao inspectionItemDao) {
		this.inspectionItemDao = inspectionItemDao;
	}

	public void setCommunicationDao(ICommunicationDao communicationDao) {
		this.communicationDao = communicationDao;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setAuditOrderDao(IAuditOrderDao auditOrderDao) {
		this.auditOrderDao = auditOrderDao;
	}

	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
		this.globalConfigurationDao = globalConfigurationDao;
	}

	public void setQueue(IQueue queue) {
		this.queue = queue;
	}

	public void setUser(IUser privilege) {
		this.privilege = privilege;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	public void setLocDeptCentrDao(ILocDeptCentrDao locDeptCentrDao) {
		this.locDeptCentrDao = locDeptCentrDao;
	}

	public void setReleasePackageDao(IReleasePackageDao releasePackageDao) {
		this.releasePackageDao = releasePackageDao;
	}

	public void setReleasePlanningDao(IReleasePlanningDao releasePlanningDao) {
		this.releasePlanningDao = releasePlanningDao;
	}

	public void setWorkPackageDao(IWorkPackageDao workPackageDao) {
		this.workPackageDao = workPackageDao;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setChangeRequest(IChangeRequest changeRequest) {
		this.changeRequest = changeRequest;
	}

	public void setChangeRequestHelper(IChangeRequestHelper changeRequestHelper) {
		this.changeRequestHelper = changeRequestHelper;
	}

	public void setAlphaNumeric(IAlphaNumeric alphaNumeric) {
		this.alphaNumeric = alphaNumeric;
	}

}
