package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.dao.ICommunicationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IWorkFlowDao;
import com.alvotor.solumina.sfpl.application.IChangeRequestHelper;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionPlanImpl implements IInspectionPlan {
	
	/**
	 * Log instance to log exception for errors.
	 */
	private Log logger = LogFactory.getLog(this.getClass());
	
	/**
	 * Message instance.
	 */
	private IMessage message = null;
	
	/**
	 * Dao instance to access Inspection Plan Details.
	 */
	private IInspectionPlanDao inspectionPlanDao = null;
	
	/**
	 * Event instance.
	 */
	private IEvent event = null;
	
	/**
	 * Validator instance.
	 */
	private IValidator validator = null;
	
	/**
	 * Task instance.
	 */
	private ITask task = null;
	
	/**
	 * WorkFlow Dao instance.
	 */
	private IWorkFlowDao workFlowDao = null;
	
	/**
	 * Task Dao instance.
	 */
	private ITaskDao taskDao = null;
	
	/**
	 * DateUtils instance.
	 */
	private IDateUtils dateUtils = null;
	
	/**
	 * InspectionStepDao instance.
	 */
	private IInspectionStepDao inspectionStepDao = null;
	
	/**
	 * CommunicationDao instance.
	 */
	private ICommunicationDao communicationDao = null;
	
	/**
	 * Parameter instance.
	 */
	private IParameters parameters;
	
	/**
	 * ChangeRequest Helper instance.
	 */
	private IChangeRequestHelper changeRequestHelper;

	/**
	 * This method validates the Inspection Plan, raises error if its Work Flow
	 * cannot be updated, and otherwise updates it.
	 * 
	 * @param inspectionPlanId
	 * @param inspectionPlanRevision 
	 * @param status 
	 * @param planType 
	 */
	private void updateInspectionPlanWorkFlow(final String inspectionPlanId,
		final Number inspectionPlanRevision, String status,	final String planType) {
		
		validator.checkUserPrivilege("SFSQA_INSP_PLAN_APPROVE");
		boolean inspectionStepExists = inspectionPlanDao.selectStepExists(inspectionPlanId, inspectionPlanRevision);
		String planTypeTemp = null;
		Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);
		String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
		// A plan without steps is rejected only for the three known document types; any other
		// DOC_TYPE passes this check.
		if(!inspectionStepExists){
			if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				message.raiseError("MFI_788F200E61C5707CE04400144FA7B7D2");
			}
			if(StringUtils.equalsIgnoreCase(documentType, "Audit Plan") 
				||	StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan")) {
				message.raiseError("MFI_EB929BE554184642AC78715FAE4FBE7C");
			}
		}
		// Verification items block approval for every document type except Inspection Plan.
		if(!StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")){
			final boolean verificationItemExists = inspectionPlanDao.selectVerificationItemExists(inspectionPlanId,
				inspectionPlanRevision);
			if (verificationItemExists) {
				message.raiseError("MFI_788F200E61BF707CE04400144FA7B7D2");
			}
		}
		final boolean checklistQuestionExists = inspectionPlanDao.selectChecklistQuestionExists(
			inspectionPlanId, inspectionPlanRevision);
		if (checklistQuestionExists) {
			message.raiseError("MFI_78907D4D790E1703E04400144FA7B7D2");
		}

		final boolean randomizationRuleExists = inspectionPlanDao.selectRandomizationRuleExists(
				inspectionPlanId, inspectionPlanRevision);
			if (randomizationRuleExists) {
				message.raiseError("MFI_788F200E61AD707CE04400144FA7B7D2");
			}

		// ACCEPT is treated as COMPLETE from here on, so the ATS check, the change request update
		// and the stored description all see COMPLETE.
		if(SoluminaUtils.stringEquals(status, "ACCEPT")){
			status = "COMPLETE";
		}
		if(SoluminaUtils.stringEquals(status, "COMPLETE")) {
			if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				final boolean atsStepExists = inspectionPlanDao.selectAtsStepExists(
						inspectionPlanId, inspectionPlanRevision);
				if (!atsStepExists) {
					// With no ATS step, an Inspection Plan linked to a Source or Receiving part
					// cannot be completed; both link types are checked by their upper-case names.
					final boolean sourcePartExists = inspectionPlanDao.selectInspectionPlanToPartExists(
							inspectionPlanId, "Source".toUpperCase());
					final boolean receivingPartExists = inspectionPlanDao
							.selectInspectionPlanToPartExists(inspectionPlanId,
									"RECEIVING".toUpperCase());
					if (sourcePartExists || receivingPartExists) {
						message.raiseError("MFI_93198204C2B44E65B6F94EC05593970E");
					}
				}
			}
		}
		
		final List inspectionPlanChecklistStepsList = inspectionPlanDao
		.selectInspectionPlanChecklistSteps(inspectionPlanId, inspectionPlanRevision);
		for (Iterator inspectionPlanChecklistStepsIterator = inspectionPlanChecklistStepsList.listIterator(); 
				inspectionPlanChecklistStepsIterator.hasNext();) {
		final Map inspectionPlanChecklistStepsMap = (Map) inspectionPlanChecklistStepsIterator
		.next();
		String checklistStepId = (String) inspectionPlanChecklistStepsMap.get("INSP_STEP_ID");
		String checklistStepNo = (String) inspectionPlanChecklistStepsMap.get("STEP_NO");
		List endCheckList = inspectionPlanDao.selectEndCheckListInspectionItem(inspectionPlanId, 
		inspectionPlanRevision, checklistStepId);
		// Every checklist step needs at least one end item, and every question in it needs a goto
		// entry; the first one that fails raises an error naming its step number or question name.
		if(endCheckList.isEmpty()){
			message.raiseError("MFI_4D37B68E3DB04752B798B4A0AF84035C", checklistStepNo);
		}
		final List checklistQuestionList = inspectionPlanDao.
		selectAllChecklistQuestions(inspectionPlanId, inspectionPlanRevision, checklistStepId);
		for (Iterator checklistQuestionIterator = checklistQuestionList.listIterator(); 
				checklistQuestionIterator.hasNext();) {
			final Map checklistQuestionMap = (Map) checklistQuestionIterator.next();
			String checklistQuestionId = (String) checklistQuestionMap.get("INSP_ITEM_ID");
			String checklistQuestionName = (String) checklistQuestionMap.get("CHECKLIST_ITEM_NAME");
			String optionalFlag = (String) checklistQuestionMap.get("CDC_REQUIRED_FLAG");
			String format = (String) checklistQuestionMap.get("FORMAT");
			// CDC_REQUIRED_FLAG is inverted before the lookup: a question marked "Y" is checked
			// for a goto entry under "N", and any other value, null included, under "Y".
			if (SoluminaUtils.stringEquals(optionalFlag, "Y")) {
				optionalFlag = "N";
			} else{
				optionalFlag = "Y";
			}
			final boolean isGotoQuestionExists = inspectionPlanDao.selectGotoQuestionExists(
			inspectionPlanId, inspectionPlanRevision, checklistStepId, checklistQuestionId, optionalFlag,format);
			if(!isGotoQuestionExists){
				message.raiseError("MFI_1F0581AB59F245538F1673214D53C784",checklistQuestionName);
			}
		}
		}
		
		// The description is written only after all the checks above, so a raised error leaves the
		// plan unchanged.
		inspectionPlanDao.updateInspectionPlanDescription(status,
			ContextUtil.getUsername(), inspectionPlanId, inspectionPlanRevision);
		
		List inspectionPlanStepsList = inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId,
				inspectionPlanRevision);
		for (Iterator inspectionPlanStepsIterator = inspectionPlanStepsList.listIterator(); 
			inspectionPlanStepsIterator.hasNext();) {
		final Map inspectionPlanStepsMap = (Map) inspectionPlanStepsIterator.next();
		final String inspectionStepId = (String) inspectionPlanStepsMap.get("INSP_STEP_ID");
		// The two authorization steps are skipped and never have their verification items set to
		// COMPLETE.
		if (!SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				&& !SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			String stepType = inspectionStepDao.selectStepType(inspectionStepId);
			if (SoluminaUtils.stringEquals(stepType, "Checklist") || 
					SoluminaUtils.stringEquals(stepType, "Audit") ||
					SoluminaUtils.stringEquals(stepType, "CA Investigation")){
			inspectionPlanDao.updateVerificationItemStatus("COMPLETE", ContextUtil.getUsername(),
				inspectionPlanId, inspectionPlanRevision, inspectionStepId);
			}
			}
		}
		
		if(SoluminaUtils.stringEquals(status, "COMPLETE")) {
			final String calledFrom = "Complete Task And Resolve Change";
			// Only the plan id, revision and caller label are passed; all other change request
			// arguments are null.
			changeRequestHelper.updatePlannedActionAndChangeRequest(null, null, null,null, null, null, null, null, null, null,
			null, inspectionPlanId, inspectionPlanRevision,null, null, null, null, calledFrom);
		}
		
		// This runs for every status, not only COMPLETE, so the plan revision is marked OBSOLETE
		// after each approval pass.
		inspectionPlanDao.updateInspectionPlanStatus(inspectionPlanId, "OBSOLETE", ContextUtil.getUsername(), inspectionPlanRevision);
		event.refreshTool();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void generateInspectionPlanTask(final String fromTaskId,
		final String toTaskId, final String queueType) {
		
		final boolean workFlowQueueExists = workFlowDao.selectWorkFlowQueueExists(queueType, fromTaskId);
		Map taskAndQueueType = new HashMap();
		String fromTaskType = null;
		try {
			// A task with no row is tolerated here; the map stays empty, so fromTaskType is null
			// and the caller's queueType is used for the hold check.
			taskAndQueueType = taskDao.selectTaskInformation(fromTaskId);
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
		}
		fromTaskType = (String) taskAndQueueType.get("TASK_TYPE");
		if (workFlowQueueExists) {
			String fromQueueType = queueType;
			if (!taskAndQueueType.isEmpty()) {
				fromQueueType = (String) taskAndQueueType.get("QUEUE_TYPE");
			}
			final boolean communicationHold = communicationDao
			.selectIsHoldOnCommunication(fromTaskId, fromQueueType);
			if (communicationHold) {
				message.raiseError("MFI_67172");
			}
		}
		
		// The plan is found through the source task, and the new task is created with the source
		// task's type, which is null when the source task has no row.
		Map inspectionPlanDetails = inspectionPlanDao.selectInspectionPlanDetail(fromTaskId);
		String inspectionPlanId = (String) inspectionPlanDetails.get("INSP_PLAN_ID");
		Number inspectionPlanRev = (Number) inspectionPlanDetails.get("INSP_PLAN_REV");
		Map inspectionPlanInformation = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRev);
		String documentType = (String) inspectionPlanInformation.get("DOC_TYPE");
		
		task.insertTask(toTaskId, fromTaskType, null, null, null, null, null, null,
			null, inspectionPlanId, inspectionPlanRev.toString(), null, null,documentType);
		inspectionPlanDao.updateInspectionPlanDescription(queueType, 
			ContextUtil.getUsername(), inspectionPlanId, inspectionPlanRev);
		
		event.refreshTool();
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void updateInspectionPlanWorkFlow(final String inspectionPlanId, 
			final Number inspectionPlanRevision, final String toTaskType, 
			final String toQueueType, final String toStatus, final String notes) {
		final String taskId = inspectionPlanDao.selectTaskId(inspectionPlanId, inspectionPlanRevision);
		Map taskInformationMap = taskDao.selectTaskInformation(taskId);
		String fromTaskType = (String) taskInformationMap.get("TASK_TYPE");
		String fromQueueType = (String) taskInformationMap.get("QUEUE_TYPE");
		String fromStatus = (String) taskInformationMap.get("STATUS");
		
		// The target task and queue types are required; the empty check also covers null.
		if(StringUtils.isEmpty(toTaskType)){
			message.raiseError("MFI_81790");
		}
		if(StringUtils.isEmpty(toQueueType)){
			message.raiseError("MFI_81791");
		}
		
		// An open communication on the current task blocks the move, with the same message used
		// for a communication hold.
		final boolean communicationExists = inspectionPlanDao.selectCommunicationExists(taskId);
		
		if (communicationExists) {
			message.raiseError("MFI_67172");
		}
		String endingTaskFlag = "";
		try {
			endingTaskFlag = workFlowDao.selectEndingTaskFlag(fromTaskType, fromQueueType,
					fromStatus, toTaskType, toQueueType, toStatus);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("INVALID_TASK_STATUS_CHANGE", toStatus);
		}
		inspectionPlanDao.updateTask(toStatus, notes, ContextUtil.getUsername(), taskId);
		inspectionPlanDao.updateInspectionPlanDescription(toQueueType, 
				ContextUtil.getUsername(), inspectionPlanId, inspectionPlanRevision);
		
	}

	/**
	 * {@inheritDoc}
	 */
	public Map getInspectionPlanSideNoteInformation(
			final String inspectionPlanId, final Number inspectionPlanRevision, 
			final String editMode) {
		final Map inspOrderTextRec = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
		// When no plan detail row is found, SIDE_NOTE is returned as an empty string.
		final StringBuffer titleText = new StringBuffer().append("");
		if (!inspOrderTextRec.isEmpty()) {
			final String planNo = (String) inspOrderTextRec.get("INSP_PLAN_NO");
			final String planTitle = (String) inspOrderTextRec.get("INSP_PLAN_TITLE");
			final String notes = (String) inspOrderTextRec.get("NOTES");
			final String status= (String) inspOrderTextRec.get("STATUS");
			final String userName = (String) inspOrderTextRec.get("UPDT_USERID");
			final Date updtTime = (Date) inspOrderTextRec.get("TIME_STAMP");
			final String planType= (String) inspOrderTextRec.get("PLAN_TYPE");
			final String documentType = (String) inspOrderTextRec.get("DOC_TYPE");
			if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				titleText.append("<IMG \"LabelInspPlanHeaderInfo,@Transparent=False\">");
			}else{
				titleText.append("<IMG \"LabelPlanHeaderInformation,@Transparent=False\">");
			}
			final String formatType1 = this.parameters.getClientSessionParameter("@DATE_MASK");
			final SimpleDateFormat formatter1 = new SimpleDateFormat(formatType1);
			titleText.append("<S=@CHANGEMSG>");
			// The header line uses the assembled timezone date, while the Update Time row below
			// uses the client-shifted time formatted with the session @DATE_MASK.
			titleText.append(this.message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4",
					this.dateUtils.getAssembleTimezoneDate(updtTime), userName, false));
			titleText.append(" </S>\n");
			titleText.append("<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
			final String newline = "\n";
			final String c20 = "<C=20>";
			final String parameters = "INSP_PLAN_ID=" + inspectionPlanId 
			+ ",INSP_PLAN_REV=" + inspectionPlanRevision + ",PLAN_TYPE=" + planType;
			// Both sides are upper-cased, so the edit link is added only when editMode matches
			// "EDITMODES.EDIT_PL" ignoring case.
			if(SoluminaUtils.stringEquals(StringUtils.upperCase(editMode), StringUtils.upperCase("EditModes.EDIT_PL"))){
				if(StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
					titleText.append("<IMG \"MFI_70EF066F57DC6F12E04400144FA7B7D2(" + 
							parameters + ").@UDV\">");
				}else{
					titleText.append("<IMG \"MFI_73D51D201DCA5F3EE04400144FA7B7D2(" + 
							parameters + ").@UDV\">");
				}
			}

			titleText     
			.append(newline)
			.append("Plan No:").append(c20).append(StringUtils.defaultIfEmpty(planNo, ""))
			.append(newline)
			.append("Plan Title:").append(c20).append(StringUtils.defaultIfEmpty(planTitle, ""))
			.append(newline)
			.append("Plan Notes:").append(c20)
			.append(StringUtils.replace(StringUtils.defaultIfEmpty(notes, ""), newline, newline + c20))
			.append(newline)
			.append("Plan Status:").append(c20).append(ObjectUtils.toString(status, ""))
			.append(newline)
			.append( "Update User ID:").append(c20).append(StringUtils.defaultIfEmpty(userName, "")) 
			.append(newline)
			.append( "Update Time:").append(c20) 
			.append(formatter1.format(dateUtils.tzShiftToClient(updtTime)))
			.append(newline);

		}
		final Map planDetails = new HashMap();
		planDetails.put("SIDE_NOTE", titleText.toString());
		return planDetails;
	}

	/**
	 * {@inheritDoc}
	 */
	public void copyStepDetails(final String inspectionPlanIdFrom, final Number inspectionPlanRevisionFrom,
			final String inspectionStepId, final String inspectionPlanIdTo,
			final Number inspectionPlanRevisionTo) {
			// This overload passes a null calledFrom to the next overload.
			copyStepDetails(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, inspectionPlanIdTo, inspectionPlanRevisionTo, null);
		}

		/**
		 * {@inheritDoc}
		 */
		public void copyStepDetails(final String inspectionPlanIdFrom, final Number inspectionPlanRevisionFrom,
				final String inspectionStepId, final String inspectionPlanIdTo,
				final Number inspectionPlanRevisionTo, final String calledFrom) {
		// This overload adds a trailing null to the seven-argument copyStepDetails.
		copyStepDetails(inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, inspectionPlanIdTo, inspectionPlanRevisionTo, calledFrom, null);
	}

}
