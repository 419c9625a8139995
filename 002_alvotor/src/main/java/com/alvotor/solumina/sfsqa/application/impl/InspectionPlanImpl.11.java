package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionPlanImpl implements IInspectionPlan {
	private Log logger = LogFactory.getLog(this.getClass());
	private IMessage message = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IDateUtils dateUtils = null;
	private IParameters parameters = null;

	/**
	 * Builds the markup text shown as the side note for one inspection step; the returned map
	 * always has a SIDE_NOTE entry, empty when no step data is found.
	 */
	public Map getInspectionPlanStepSideNoteInformation(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode) {
		Map planStepDetails = new HashMap();
		try {
			Map inspPlanStepTextRec = inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId, inspectionPlanRevision, inspectionStepId);
			StringBuffer titleText = new StringBuffer();
			// An empty step record yields SIDE_NOTE "" without querying plan details; only a
			// missing row reported by exception goes through the catch.
			if (!inspPlanStepTextRec.isEmpty()) {
				Number exeOrder = (Number) inspPlanStepTextRec.get("EXE_ORDER");
				// Execution order is converted to the locale's number format for display; a null
				// EXE_ORDER stays null and later shows as an empty value.
				String executionOrder = exeOrder != null ? SoluminaUtils.parseNumberGeneralToLocaleSpecific(exeOrder.toString()) : null;
				String stepNo = (String) inspPlanStepTextRec.get("STEP_NO");
				String enforceInspItemSeqFlag = (String) inspPlanStepTextRec.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
				String applySeverityRuleFlag = (String) inspPlanStepTextRec.get("APPLY_SEVERITY_RULE_FLAG");
				String checklistFlag = (String) inspPlanStepTextRec.get("CHECKLIST_FLAG");
				String faiOnlyStateFlag = (String) inspPlanStepTextRec.get("FAI_ONLY_STATE_FLAG");
				String failureFlag = (String) inspPlanStepTextRec.get("FAILURE_FLAG");
				String optionalFlag = (String) inspPlanStepTextRec.get("OPTIONAL_FLAG");
				String applyRandomFlag = (String) inspPlanStepTextRec.get("APPLY_RANDOM_FLAG");
				String allowOverrideFlag = (String) inspPlanStepTextRec.get("ALLOW_OVERRIDE_FLAG");
				String userName = (String) inspPlanStepTextRec.get("UPDT_USERID");
				Date timeStamp = (Date) inspPlanStepTextRec.get("TIME_STAMP");
				String priority = (String) inspPlanStepTextRec.get("PRIORITY");
				Number leadTime = null;
				// LEAD_TIME is truncated to an int, so a stored 2.5 displays as "2" under Lead
				// Time(Days).
				if (inspPlanStepTextRec.get("LEAD_TIME") != null)
					leadTime = ((Number) inspPlanStepTextRec.get("LEAD_TIME")).intValue();
				String certificate = (String) inspPlanStepTextRec.get("CERT");
				String includeComponentInspectionFlag = (String) inspPlanStepTextRec.get("INCLUDE_COMP_INSP_FLAG");
				Map planInfoMap = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
				String documentType = (String) planInfoMap.get("DOC_TYPE");
				appendInspStepInfoInAssembleText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, editMode, titleText, stepNo, executionOrder, enforceInspItemSeqFlag,
						applySeverityRuleFlag, checklistFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, userName, timeStamp, priority, leadTime,
						certificate, includeComponentInspectionFlag, documentType);
				appendStepLocationDeptCenterUdvInAssembleText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, editMode, titleText, checklistFlag, documentType);

			}
			planStepDetails.put("SIDE_NOTE", titleText.toString());

		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			Map nullMap = new HashMap();
			nullMap.put("SIDE_NOTE", "");
			planStepDetails = nullMap;
		}
		return planStepDetails;
	}

	protected void appendInspStepInfoInAssembleText(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode, StringBuffer titleText, String stepNo,
			String executionOrder, String enforceInspItemSeqFlag, String applySeverityRuleFlag, String checklistFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag,
			String applyRandomFlag, String allowOverrideFlag, String userName, Date timeStamp, String priority, Number leadTime, String certificate, String includeComponentInspectionFlag,
			String documentType) {
		// Order of appends defines the side note layout: label image, change message and divider,
		// optional edit UDV, step details, then update user and time stamp.
		titleText.append(getStepLabel(inspectionStepId, checklistFlag, documentType));
		titleText.append(getChangeMsgTagText(userName, timeStamp));
		String inspectionStepName = inspectionPlanDao.selectInspectionStepName(inspectionStepId);
		// Parameters passed to the edit UDV; the step name is looked up separately and may be
		// null, in which case it appears as the text "null".
		String parameters = "INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId + ",INSP_STEP_NAME=" + inspectionStepName;
		// editMode is upper-cased before comparison, so a null editMode throws
		// NullPointerException here; callers must always pass a non-null mode. The comparison is
		// against the literal text "EditModes.EDIT_PL", not a constant's value.
		if (SoluminaUtils.stringEquals(editMode.toUpperCase(), "EditModes.EDIT_PL".toUpperCase())) {
			titleText.append("<IMG \"MFI_703A4C239D131204E04400144FA7B7D2(" + parameters + ").@UDV\">");
		}
		// "<C=25>" is placed between each label and value so all values in the details block line
		// up in the same column.
		String c25 = "<C=25>";
		titleText.append(getFormattedStepDetails(inspectionStepId, inspectionStepName, executionOrder, enforceInspItemSeqFlag, applySeverityRuleFlag, checklistFlag, faiOnlyStateFlag, failureFlag,
				optionalFlag, applyRandomFlag, allowOverrideFlag, priority, leadTime, certificate, includeComponentInspectionFlag, documentType, c25, stepNo));
		titleText.append(getUpdateUserIdTagInfo(userName, timeStamp, c25));
	}

	protected void appendStepLocationDeptCenterUdvInAssembleText(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode, StringBuffer titleText,
			String checklistFlag, String documentType) {
		// Location/Department/Center section appears only for non-checklist steps of documents
		// whose type is "Inspection Plan" (case-insensitive); checklist steps and other document
		// types get no such section, so the side note ends after the update user/time lines.
		if (!SoluminaUtils.stringEquals(checklistFlag, "Y") && StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			titleText.append("\n\n").append("<S=@OPERIDTEXT>Location/Department/Center").append("</S>").append("\n");
			titleText.append(getStepLocationDeptCenterUdvInfo(inspectionPlanId, inspectionPlanRevision, inspectionStepId, editMode));
		}
	}

	protected String getChangeMsgTagText(String userName, Date timeStamp) {
		StringBuffer changeMsgAssembleText = new StringBuffer();
		changeMsgAssembleText.append("<S=@CHANGEMSG> ").append(message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4", dateUtils.getAssembleTimezoneDate(timeStamp), userName,
				false));
		changeMsgAssembleText.append(" </S>\n").append("<SHAPE=divider(color=$997050,height=2,width=1000)>\n");
		return changeMsgAssembleText.toString();
	}

	protected String getUpdateUserIdTagInfo(String userName, Date timeStamp, String c25) {
		StringBuffer updateUserIdAssembleText = new StringBuffer();
		// The client session's "@DATE_MASK" is used as a SimpleDateFormat pattern; a null or
		// invalid mask makes the constructor throw. A new formatter is built per call, so no
		// instance is shared across threads.
		String formatType1 = parameters.getClientSessionParameter("@DATE_MASK");
		SimpleDateFormat formatter1 = new SimpleDateFormat(formatType1);
		updateUserIdAssembleText.append("Update User ID:" + c25 + StringUtils.defaultIfEmpty(userName, "") + "\n").append(
				"Update Time Stamp:" + c25 + formatter1.format(dateUtils.tzShiftToClient(timeStamp)) + "\n");
		return updateUserIdAssembleText.toString();
	}

	protected String getStepLocationDeptCenterUdvInfo(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId, String editMode) {
		StringBuffer stepLocationDeptCenterUdvInfoText = new StringBuffer();
		String planStatus = inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision);
		// Both conditions must hold for an editable UDV: edit mode matches "EditModes.EDIT_PL"
		// ignoring case and plan status is exactly "INSPPLAN_AUTHORING". Any other combination,
		// including a null status, falls to the read-only branch that adds ",@READONLY=1".
		if (SoluminaUtils.stringEquals(editMode.toUpperCase(), "EditModes.EDIT_PL".toUpperCase()) && SoluminaUtils.stringEquals(planStatus, "INSPPLAN_AUTHORING")) {
			stepLocationDeptCenterUdvInfoText.append("<IMG \"MFI_1D08ACE5414C454B9BA41F046D26462D( INSP_PLAN_ID=" + inspectionPlanId).append(",INSP_PLAN_REV=" + inspectionPlanRevision).append(
					",INSP_STEP_ID=" + inspectionStepId).append(").@UDV\">");
		} else {
			stepLocationDeptCenterUdvInfoText.append("<IMG \"MFI_1D08ACE5414C454B9BA41F046D26462D( INSP_PLAN_ID=" + inspectionPlanId).append(",INSP_PLAN_REV=" + inspectionPlanRevision).append(
					",INSP_STEP_ID=" + inspectionStepId).append(",@READONLY=1).@UDV\">");
		}
		return stepLocationDeptCenterUdvInfoText.toString();
	}

	protected String getFormattedStepDetails(String inspectionStepId, String inspectionStepName, String executionOrder, String enforceInspItemSeqFlag, String applySeverityRuleFlag,
			String checklistFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag, String applyRandomFlag, String allowOverrideFlag, String priority, Number leadTime,
			String certificate, String includeComponentInspectionFlag, String documentType, String c25, String stepNo) {
		StringBuffer stepDetailsAssembleText = new StringBuffer();
		Map stepDetailsMap = inspectionPlanDao.selectStepDetails(inspectionStepId);

		String inspectionStepDescription = (String) stepDetailsMap.get("INSP_STEP_DESC");

		stepDetailsAssembleText.append("\n").append("Step No:" + c25 + StringUtils.defaultIfEmpty(stepNo, "") + "\n").append("Step Name:" + c25 + StringUtils.defaultIfEmpty(inspectionStepName, "")
				+ "\n");
		// The isNotEmpty check already guards the description, so the inner defaultIfEmpty never
		// changes the value; null or empty descriptions print as an empty field.
		stepDetailsAssembleText.append("Description:" + c25
				+ (StringUtils.isNotEmpty(inspectionStepDescription) ? StringUtils.defaultIfEmpty(inspectionStepDescription, "") : "") + "\n");

		stepDetailsAssembleText.append("Exe Order:" + c25 + StringUtils.defaultIfEmpty(executionOrder, "") + "\n");
		// Same precedence as getStepLabel: checklist steps show certificate, optional and, for
		// inspection plans, randomization; authorization-to-ship/stock steps show only
		// certificate; all other steps get the full plan step data.
		if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
			// Add certificate here for Checklist Flag
			stepDetailsAssembleText.append("Certificate:").append(c25).append(ObjectUtils.toString(certificate, "")).append("\n").append("Optional?:").append(c25).append(
					ObjectUtils.toString(optionalFlag, "")).append("\n");
			if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
				// Add allow Randomization flag for checklist steps
				stepDetailsAssembleText.append("Allow Randomization?:" + c25 + ObjectUtils.toString(applyRandomFlag, "") + "\n");
			}
		} else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				|| SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			stepDetailsAssembleText.append("Certificate:" + c25 + ObjectUtils.toString(certificate, "") + "\n");
		} else {
			stepDetailsAssembleText.append(getPlanStepData(enforceInspItemSeqFlag, applySeverityRuleFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag,
					priority, leadTime, certificate, includeComponentInspectionFlag, documentType, c25));
		}

		return stepDetailsAssembleText.toString();
	}

	protected String getPlanStepData(String enforceInspItemSeqFlag, String applySeverityRuleFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
			String allowOverrideFlag, String priority, Number leadTime, String certificate, String includeComponentInspectionFlag, String documentType, String c25) {
		StringBuffer planStepData = new StringBuffer();
		planStepData.append("Priority:").append(c25).append(ObjectUtils.toString(priority, "")).append("\n").append("Lead Time(Days):").append(c25).append(ObjectUtils.toString(leadTime, ""))
				.append("\n").append("Certificate:").append(c25).append(ObjectUtils.toString(certificate, "")).append("\n");
		// Audit plans also show the allow override flag
		if (StringUtils.equalsIgnoreCase(documentType, "Audit Plan")) {
			planStepData.append("Allow Override?:" + c25 + ObjectUtils.toString(allowOverrideFlag, "") + "\n");
		}

		planStepData.append("Optional?:").append(c25).append(ObjectUtils.toString(optionalFlag, "")).append("\n").append("Enforce Insp Item Seq?:").append(c25).append(
				ObjectUtils.toString(enforceInspItemSeqFlag, "")).append("\n");

		// Inspection-specific flags (failure, PPV, severity, randomization, component inspection)
		// are added only for "Inspection Plan"; "Audit Plan" instead gets Allow Override above,
		// and other types get neither.
		if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			planStepData.append(getInspectionStepFlagInformation(applySeverityRuleFlag, faiOnlyStateFlag, failureFlag, applyRandomFlag, includeComponentInspectionFlag, c25));
		}
		return planStepData.toString();
	}

	protected String getInspectionStepFlagInformation(String applySeverityRuleFlag, String faiOnlyStateFlag, String failureFlag, String applyRandomFlag, String includeComponentInspectionFlag,
			String c25) {
		return "Failure Counted As:" + c25 + StringUtils.defaultIfEmpty(failureFlag, "") + "\n" + "PPV Only?:" + c25 + ObjectUtils.toString(faiOnlyStateFlag, "") + "\n" + "Apply Severity Rule?:"
				+ c25 + ObjectUtils.toString(applySeverityRuleFlag, "") + "\n" + "Allow Randomization?:" + c25 + ObjectUtils.toString(applyRandomFlag, "") + "\n"
				+ "Include Component Inspection?:" + c25 + ObjectUtils.toString(includeComponentInspectionFlag, "") + "\n";
	}

	protected String getStepLabel(String inspectionStepId, String checklistFlag, String documentType) {
		StringBuffer stepLabelAssembleText = new StringBuffer();
		// Label precedence: checklist flag wins over the authorization step ids, which win over
		// document type; any document type other than "Inspection Plan" gets the verification
		// label.
		if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
			stepLabelAssembleText.append("<IMG \"LabelInspChecklistStepInfo,@Transparent=False\">");
		} else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
			stepLabelAssembleText.append("<IMG \"LabelAuthorizationToShipStepInformation,@Transparent=False\">");
		} else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
			stepLabelAssembleText.append("<IMG \"LabelAuthorizationToStockStepInformation,@Transparent=False\">");
		} else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
			stepLabelAssembleText.append("<IMG \"LabelInspectionStepInfoTitle,@Transparent=False\">");
		} else {
			stepLabelAssembleText.append("<IMG \"LabelVerificationStepInfo,@Transparent=False\">");
		}
		return stepLabelAssembleText.toString();
	}

	/**
	 * 
	 * Complete Inspection Plan
	 * 
	 */
	@Override
	public void completeInspectionPlan(String taskId, String status) {
		// Plan id, revision and type come from the task's plan record; the part status check runs
		// before the workflow update so a failed validation stops the status change.
		Map inspectionPlanDetail = inspectionPlanDao.selectInspectionPlanDetail(taskId);
		String inspectionPlanId = (String) inspectionPlanDetail.get("INSP_PLAN_ID");
		Number inspectionPlanRev = (Number) inspectionPlanDetail.get("INSP_PLAN_REV");
		String planType = (String) inspectionPlanDetail.get("PLAN_TYPE");
		validatePartStatus(inspectionPlanId);
		updateInspectionPlanWorkFlow(inspectionPlanId, inspectionPlanRev, status, planType);

	}

	/**
	 * 
	 * Updates Inspection Plan work flow
	 * 
	 */
	public void updateInspectionPlanWorkFlowPre(String inspectionPlanId, Number inspectionPlanRevision, String toTaskType, String toQueueType, String toStatus, String notes, String calledFrom,
			String planType) {
		// Only the plan id, revision, target status and plan type are used; task type, queue type,
		// notes and calledFrom are accepted but ignored.
		updateInspectionPlanWorkFlow(inspectionPlanId, inspectionPlanRevision, toStatus, planType);
	}

}
