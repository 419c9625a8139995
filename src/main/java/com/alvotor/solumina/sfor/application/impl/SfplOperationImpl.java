/*
 * Builds the marked-up text block that describes one plan operation, and passes operation
 * renumbering on to the injected operation service; the other update and delete methods have empty
 * bodies. imbedOperationInformation reads the operation's text row through sfplOperationDao. It
 * turns that row's timestamp and user id into a change line using dateUtils, message and user. It
 * then appends embedded image tags keyed by the plan and operation identifiers, plus a skills tag
 * when assembleTextDao reports skills for the operation. Every collaborator starts as null and is
 * assigned only through its setter, so each must be set before the methods that use it run.
 */
package com.alvotor.solumina.sfor.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IUser;
import com.alvotor.solumina.sfor.application.ISfplOperation;
import com.alvotor.solumina.sfor.dao.ISfplOperationDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;

import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * This class implements the ISfplOperation interface.
 */
public class SfplOperationImpl implements ISfplOperation {
	/**
	 * Source of the operation text row; only imbedOperationInformation reads it.
	 */
	private ISfplOperationDao sfplOperationDao = null;
	/**
	 * Renumbering service; only changeOperationNumber calls it.
	 */
	private IOperation operation = null;
	/**
	 * Looks up a display name for the user id read from the text row.
	 */
	private IUser user = null;
	/**
	 * Converts the row's TIME_STAMP value before it goes into the change message.
	 */
	private IDateUtils dateUtils = null;
	/**
	 * Reports whether skills exist for an operation key and update number, which decides whether
	 * the skills tag is appended.
	 */
	private IAssembleTextDao assembleTextDao = null;
	/**
	 * Builds the change line from a message key, and can also be assigned through setMessage.
	 */
	@Reference
	private IMessage message = null;

	/**
	 * Line break added after each block; the literal markup strings below also contain their own
	 * newline characters.
	 */
	static final String lf = "\n";

	/**
	 * {@inheritDoc}
	 */
	public void updateChangeComment(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey,
		String changeLevel, String changeComments) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void deleteOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
		String deletePlanFlag, String subjectOperation) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void changeOperationNumber(String planId, Number PlanVersion, Number planRevision, Number planAlterations, String operationNumber,
		String newOperationNumber) {
		// Passes every argument through unchanged; no check of the old or new operation number
		// happens here.
		operation.renumberOperation(planId, PlanVersion, planRevision, planAlterations, operationNumber, newOperationNumber);

	}

	/**
	 * {@inheritDoc}
	 */
	public void changeOperationNumberRange(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromOperation,
		String throughOperation, String startOperation, String increment) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void updateOperationPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
		Number operationKey, String operationState, String operationTitle, String plannedMachineNumber, String lowestNavigationLevel,
		String plannedWorkDepartment, String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
		String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionalFlag, String outSideProcessFlag,
		String supplierCode, Number outSideProcessDays, Number outSideProcessCostPerUnit, String testType, String ucfPlanOperationVch1,
		String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
		String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2,
		String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String calledFrom) {

	}

	/**
	 * {@inheritDoc}
	 */
	public void updateOperationPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
		Number operationKey, String operationState, String operationTitle, String plannedMachineNumber, String lowestNavigationLevel,
		String plannedWorkDepartment, String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag,
		String plannedWorkLocation, String planPlannedWorkLocation, Number occurRate, String operationOptionalFlag, String outSideProcessFlag,
		String supplierCode, Number outSideProcessDays, Number outSideProcessCostPerUnit, String testType, String ucfPlanOperationVch1,
		String ucfPlanOperationVch2, String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5,
		String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNumber1, Number ucfPlanOperationNumber2,
		String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String calledFrom,
		String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8, String ucfPlanOperationVch9,
		String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13,
		String ucfPlanOperationVch14, String ucfPlanOperationVch15, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
		String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String ucfPlanOperationFlag3,
		String ucfPlanOperationFlag4, String ucfPlanOperationFlag5, Number ucfPlanOperationNumber3, Number ucfPlanOperationNumber4,
		Number ucfPlanOperationNumber5, Date ucfPlanOperationDate1, Date ucfPlanOperationDate2, Date ucfPlanOperationDate3,
		Date ucfPlanOperationDate4, Date ucfPlanOperationDate5) {

	}

	/**
	 * {@inheritDoc}
	 */
	public String imbedOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey,
		Number operUpdtNo) {
		// Passes a null text type, so the seven-argument form does all the work; the DAO decides
		// how a null text type affects its query.
		return this.imbedOperationInformation(planId, planVersion, planRevision, planAlterations, operationKey, operUpdtNo, null);
	}

	/**
	 * {@inheritDoc}
	 */
	public String imbedOperationInformation(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey,
		Number operUpdtNo, String textType) {
		// Turns null into an empty string, so both the DAO and the PLAN_ID= parameters in the tags
		// get an empty value rather than null or the text null.
		planId = StringUtils.defaultIfEmpty(planId, "");
		StringBuffer returnString = new StringBuffer();

		// The map holds the row's columns by name, read below as UPDT_USERID and TIME_STAMP; it
		// must not be null, and an empty map means no header line.
		Map operationTextInfo = sfplOperationDao.selectOperationText(planId, planVersion, planRevision, planAlterations, operationKey, textType);

		// Only the header depends on the row; the image tags below are appended even when no row
		// was found.
		if (!operationTextInfo.isEmpty()) {
			// The cast assumes the column holds a String; any other type fails with
			// ClassCastException.
			String userId = (String) operationTextInfo.get("UPDT_USERID");
			// Opens a title style and a change-message style; the message comes from a fixed key,
			// with the converted date and the user id as its values.
			returnString.append("<S=@TEXTTITLE> OPERATION INFO</S><S=@CHANGEMSG>"
				+ message.buildUnformattedMessage("", "MFI_E6EC8F079A2E49A283D84756C9514DD4", dateUtils
					.getAssembleTimezoneDate((Date) operationTextInfo.get("TIME_STAMP")), userId, false));
			String userName = user.getUserName(userId);

			// isNotEmpty rejects both null and empty names, so a user named N adds " (N)", while a
			// user with no name adds nothing after the message.
			if (StringUtils.isNotEmpty(userName)) {
				returnString.append(" (" + userName + ")");
			}

			// Closes the change-message style opened above, then ends the header line.
			returnString.append("</S>" + lf);
		}

		// Numbers are appended through their toString, so a null key shows as null; for example
		// planId P1, version 1, revision 2, alterations 0 and key 5 give
		// PLAN_ID=P1,PLAN_VERSION=1,PLAN_REVISION=2,PLAN_ALTERATIONS= 0,OPER_KEY=5.
		returnString.append("<IMG \"SFOR_1605(PLAN_ID=").append(planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=")
			.append(planRevision).append(",PLAN_ALTERATIONS= ").append(planAlterations).append(",OPER_KEY=").append(operationKey).append(
				").@UDV\">").append(lf);
		// Adds a process-type label under a title style, then a read-only image tag that, unlike
		// the one above, also carries OPER_UPDT_NO.
		returnString.append("<S=@TEXTTITLE>\n\n<IMG \"LabelProcessType,@Transparent=False\"></S>\n<IMG \"MFI_1000127(PLAN_ID=").append(
			planId).append(",PLAN_VERSION=").append(planVersion).append(",PLAN_REVISION=").append(planRevision).append(",PLAN_ALTERATIONS=")
			.append(planAlterations).append(",OPER_KEY=").append(operationKey).append(",OPER_UPDT_NO=").append(operUpdtNo).append(
				",@READONLY=1).@UDV\">").append(lf);

		// The skills section is appended only when the DAO reports a skill for this plan,
		// operation key and update number.
		if (assembleTextDao.selectExistOperationSkill(planId, operationKey, operUpdtNo)) {
			returnString.append(
				"\n<S=@TEXTTITLE><IMG \"LabelSkillsRequirements,@Transparent=False\"></S>\n<IMG \"MFI_1000135(OPER_KEY=").append(operationKey)
				.append(",OPER_UPDT_NO=").append(operUpdtNo).append(",@READONLY=1).@UDV\">").append(lf);
		}

		// Never null: even with no text row, the result holds the two image blocks.
		return returnString.toString();
	}

	/**
	 * @param aSfplOperationDao the sfplOperationDao to set
	 */
	public void setSfplOperationDao(ISfplOperationDao aSfplOperationDao) {
		// Each setter below only stores its argument and does not check for null, so a missing
		// assignment shows up as a NullPointerException when the field is first used.
		sfplOperationDao = aSfplOperationDao;
	}

	/**
	 * @param aOperation the operation to set
	 */
	public void setOperation(IOperation aOperation) {
		operation = aOperation;
	}

	/**
	 * @param aDateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils aDateUtils) {
		dateUtils = aDateUtils;
	}

	/**
	 * @param aUser the user to set
	 */
	public void setUser(IUser aUser) {
		user = aUser;
	}

	/**
	 * @param aAssembleTextDao the assembleTextDao to set
	 */
	public void setAssembleTextDao(IAssembleTextDao aAssembleTextDao) {
		assembleTextDao = aAssembleTextDao;
	}

	/**
	 * @param aMessage the message to set
	 */
	public void setMessage(IMessage aMessage) {
		message = aMessage;
	}

}
