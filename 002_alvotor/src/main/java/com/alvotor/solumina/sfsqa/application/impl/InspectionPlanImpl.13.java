package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IAuditOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * @see com.alvotor.solumina.sfsqa.application.IInspectionPlan
 */
public class InspectionPlanImpl implements IInspectionPlan
{
	private Log logger = LogFactory.getLog(this.getClass());

	private IMessage message = null;
	private IInspectionPlanDao inspectionPlanDao = null;
	private IEvent event = null;
	private IValidator validator = null;
	private IDateUtils dateUtils = null;
	private IInspectionChecklistDao inspectionChecklistDao = null;
	private IInspectionStepDao inspectionStepDao = null;
	private IInspectionItemDao inspectionItemDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IAuditOrderDao auditOrderDao = null;
	private IItemDao itemDao = null;
	private ILocDeptCentrDao locDeptCentrDao = null;

	@Override
	public void copyStepDetails(String inspectionPlanIdFrom, Number inspectionPlanRevisionFrom,
			String inspectionStepId, String inspectionPlanIdTo, Number inspectionPlanRevisionTo, String calledFrom,
			String newInspectionStepId)
	{

		String stepType = this.inspectionStepDao.selectStepType(inspectionStepId);

		// Authorization steps copy no checklist or verification items. The inspection-step block
		// below still runs for them, because it sits outside this check.
		if (!SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
				&& !SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK"))
		{

			String userName = ContextUtil.getUsername();

			if (SoluminaUtils.stringEquals(stepType, "Checklist"))
			{

				List allChecklistItemsList = this.inspectionPlanDao.selectAllChecklistQuestions(inspectionPlanIdFrom,
						inspectionPlanRevisionFrom, inspectionStepId);

				// Two passes over the same list are needed. Skip-to links can point forward to
				// items that are not copied yet, so every old-to-new id pair must exist before any
				// link is rewritten in the second loop.
				Iterator allChecklistItemsItr1 = allChecklistItemsList.listIterator();
				Iterator allChecklistItemsItr2 = allChecklistItemsList.listIterator();

				List oldChecklistItemIds = new ArrayList();
				List newChecklistItemIds = new ArrayList();

				while (allChecklistItemsItr1.hasNext())
				{

					Map allChecklistItemsMap = (Map) allChecklistItemsItr1.next();

					String checklistItemId = (String) allChecklistItemsMap.get("INSP_ITEM_ID");

					/**
					 * generate a new uniqid for the new checklist item
					 */
					String newInspectionItemId = this.inspectionChecklistDao.getNextSequence();

					// -------------------------------------------------------------------------------------
					oldChecklistItemIds.add(checklistItemId);
					// The two lists run in parallel. The new id at index i replaces the old id at
					// the same index, which is how the second pass maps references.
					newChecklistItemIds.add(newInspectionItemId);
					// -------------------------------------------------------------------------------------

					/**
					 * 1. Insert the inspection checklist items and their execution rules
					 */
					this.inspectionPlanDao
							.insertChecklistItems(newInspectionItemId, inspectionPlanIdTo, inspectionPlanRevisionTo,
									inspectionStepId, "AUTHORING", userName, inspectionPlanIdFrom,
									inspectionPlanRevisionFrom, checklistItemId, newInspectionStepId, stepType);

					// This is always true inside the Checklist branch. Execution rules are copied
					// for every item.
					if (SoluminaUtils.stringEquals(stepType, "Checklist"))
					{
						this.inspectionPlanDao.insertChecklistExecuionRules(inspectionPlanIdTo, inspectionPlanRevisionTo,
								inspectionStepId, userName, inspectionPlanIdFrom, inspectionPlanRevisionFrom,
								newInspectionItemId, checklistItemId, newInspectionStepId, stepType);
					}

				}

				/**
				 * 2. Update the skip-to references of the above inserted inspection checklist items
				 */

				while (allChecklistItemsItr2.hasNext())
				{

					Map allChecklistItemsMap = (Map) allChecklistItemsItr2.next();

					String oldChecklistItemId = (String) allChecklistItemsMap.get("INSP_ITEM_ID");

					// A missing detail row for an item means its skip-to references are left as
					// they are, and the loop moves on to the next item.
					try
					{

						// Selected Inspection Checklist details for above copied check list.
						Map checklistItemDetailsMap = this.inspectionPlanDao.selectChecklistItemDetails(
								inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId, oldChecklistItemId);

						// Checklist Item ID for Rule Execution
						String oldTrueSkipToChecklistItemId = (String) checklistItemDetailsMap
								.get("TRUE_SKIP_TO_INSP_ITEM_ID");
						String oldFalseSkipToChecklistItemId = (String) checklistItemDetailsMap
								.get("FALSE_SKIP_TO_INSP_ITEM_ID");
						String oldSkipToChecklistItemId = (String) checklistItemDetailsMap.get("SKIP_TO_INSP_ITEM_ID");

						String newTrueSkipToChecklistItemId = null;
						String newFalseSkipToChecklistItemId = null;
						String newSkipToChecklistItemId = null;

						// Every skip-to target must be one of the items copied from this step. A
						// target outside the list makes indexOf return -1, and the get call then
						// fails.
						int checklistItemIndex = oldChecklistItemIds.indexOf(oldChecklistItemId);
						String newChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);

						if (!SoluminaUtils.stringEquals(oldTrueSkipToChecklistItemId, null))
						{

							checklistItemIndex = oldChecklistItemIds.indexOf(oldTrueSkipToChecklistItemId);
							newTrueSkipToChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);
						}

						if (!SoluminaUtils.stringEquals(oldFalseSkipToChecklistItemId, null))
						{

							checklistItemIndex = oldChecklistItemIds.indexOf(oldFalseSkipToChecklistItemId);
							newFalseSkipToChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);
						}

						if (!SoluminaUtils.stringEquals(oldSkipToChecklistItemId, null))
						{

							checklistItemIndex = oldChecklistItemIds.indexOf(oldSkipToChecklistItemId);
							newSkipToChecklistItemId = (String) newChecklistItemIds.get(checklistItemIndex);
						}

						// Updated Inspection Item Details
						this.inspectionPlanDao.updateChecklistItemDetail(newTrueSkipToChecklistItemId,
								newFalseSkipToChecklistItemId, newSkipToChecklistItemId, userName, inspectionPlanIdTo,
								inspectionPlanRevisionTo, newInspectionStepId, newChecklistItemId);

					}
					catch (EmptyResultDataAccessException exception)
					{
						// Logged only at debug level. An item without a detail row is not treated
						// as an error.
						this.logger.debug(exception.getMessage(), exception);
					}

				}
			}
			else if (SoluminaUtils.stringEquals(stepType, "Audit")
					|| SoluminaUtils.stringEquals(stepType, "CA Investigation"))
			{

				String verificationItemStatus = "AUTHORING";

				// A new revision copies verification items as COMPLETE. Any other caller gets them
				// in AUTHORING.
				if (SoluminaUtils.stringEquals(calledFrom, "Create New Revision"))
				{
					verificationItemStatus = "COMPLETE";
				}

				/**
				 * Insert Verification Items without sub-ordinate
				 */
				this.inspectionPlanDao.insertVerificationItemsWithoutSub(inspectionPlanIdTo, inspectionPlanRevisionTo,
						inspectionStepId, verificationItemStatus, userName,
						null,
						inspectionPlanIdFrom, // INSP_PLAN_ID_FROM
						inspectionPlanRevisionFrom, // INSP_PLAN_REV_CHG_FROM
						newInspectionStepId); // INSP_STEP_ID

				/**
				 * Copy Verification Item details for above created step.
				 */
				/**
				 * select all verification items for selected input values
				 */
				List masterVerificationItemsList = this.inspectionPlanDao.selectVerificationItemsWithSub(
						inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId);

				/**
				 * iterate over all verification items
				 */
				Iterator masterVerificationItemsItr = masterVerificationItemsList.listIterator();

				while (masterVerificationItemsItr.hasNext())
				{

					Map masterVerificationItemsMap = (Map) masterVerificationItemsItr.next();

					String masterVerificationItemId = (String) masterVerificationItemsMap.get("INSP_ITEM_ID");

					/**
					 * generate a new uniqid for the object
					 */

					String newVerificationItemId = this.inspectionChecklistDao.getNextSequence();

					/**
					 * insert the new master inspection verification item
					 */
					this.inspectionPlanDao.insertVerificationItems(newVerificationItemId, inspectionPlanIdTo,
							inspectionPlanRevisionTo, inspectionStepId, verificationItemStatus, userName,
							null, // PARENT_INSP_ITEM_ID
							inspectionPlanIdFrom, // INSP_PLAN_ID_FROM
							inspectionPlanRevisionFrom, // INSP_PLAN_REV_CHG_FROM
							masterVerificationItemId, // INSP_ITEM_ID_FROM
							newInspectionStepId); // INSP_STEP_ID

					/**
					 * select the sub-ordinate items
					 */
					List subVerificationItemsList = this.inspectionStepDao.selectSubordinateInspectionItems(
							inspectionPlanIdFrom, inspectionPlanRevisionFrom, inspectionStepId,
							masterVerificationItemId);

					Iterator subVerificationItemsItr = subVerificationItemsList.listIterator();

					/**
					 * iterate over sub-ordinate items
					 */
					while (subVerificationItemsItr.hasNext())
					{

						Map subVerificationItemsMap = (Map) subVerificationItemsItr.next();

						String subVerificationItemId = (String) subVerificationItemsMap.get("INSP_ITEM_ID");

						/**
						 * generate a new uniqid for the object
						 */
						String newSubVerificationItemId = this.inspectionChecklistDao.getNextSequence();

						/**
						 * insert the new sub-ordinate inspection verification item
						 */
						this.inspectionPlanDao.insertVerificationItems(newSubVerificationItemId, inspectionPlanIdTo,
								inspectionPlanRevisionTo, inspectionStepId, verificationItemStatus, userName,
								newVerificationItemId, // PARENT_INSP_ITEM_ID
								inspectionPlanIdFrom, // INSP_PLAN_ID_FROM
								inspectionPlanRevisionFrom, // INSP_PLAN_REV_CHG_FROM
								subVerificationItemId, // INSP_ITEM_ID_FROM
								newInspectionStepId); // INSP_STEP_ID

					}

				}

				/**
				 * Copy ELN Attachments for Verification Items: copy each ELN Attachment entry and create one for
				 * the copied field
				 */
				List inspectionItemId = this.inspectionPlanDao.selectChecklistItemAttachmentDetails(inspectionPlanIdTo,
						inspectionPlanRevisionTo, newInspectionStepId);

				Iterator inspectionItemIdItr = inspectionItemId.listIterator();

				while (inspectionItemIdItr.hasNext())
				{

					Map inspectionItemIdMap = (Map) inspectionItemIdItr.next();

					String slideId = (String) inspectionItemIdMap.get("SLIDE_ID");
					String inspItemId = (String) inspectionItemIdMap.get("INSP_ITEM_ID");

					if (StringUtils.isNotEmpty(slideId))
					{
						String newSlideId = this.inspectionItemDao.copySlide(slideId, "N", null);
						this.inspectionStepDao.updateVerificationItemAttachment(newSlideId, userName, inspectionPlanIdTo,
								inspectionPlanRevisionTo, newInspectionStepId, inspItemId);
					}
				}
			}

		}

		// LDC rows are copied for every Inspection step, including the authorization ids skipped
		// above.
		if (SoluminaUtils.stringEquals(stepType, "Inspection"))
		{
			this.inspectionPlanDao.insertInspPlanInspStepLdc(inspectionPlanIdTo, inspectionPlanRevisionTo,
					inspectionStepId, inspectionPlanIdFrom, inspectionPlanRevisionFrom);
		}

	}

	public void updateInspPlanQualificationRule(String inspectionPlanId, Number inspectionPlanRevision,
			Number failuresAllowed, Number numberReset, Number monthsToCheck)
	{

		this.validator.checkUserPrivilege("SFSQA_INSP_PLAN_CREATE");

		String inspectionPlanStatus = this.inspectionPlanDao.selectInspectionPlanStatus(inspectionPlanId,
				inspectionPlanRevision);

		this.validateInspectionPlanStatus(inspectionPlanId, inspectionPlanRevision, inspectionPlanStatus);

		// The three qualification values must be given together or not at all. Any partial
		// combination raises an error.
		if ((failuresAllowed != null && (numberReset == null || monthsToCheck == null))

				|| (numberReset != null && (failuresAllowed == null || monthsToCheck == null))

				|| (monthsToCheck != null && (numberReset == null || failuresAllowed == null)))
		{

			this.message.raiseError("MFI_79D06532366A1D8AE04400144FA7B7D2");
		}

		// Zero failures allowed is valid. Reset count and months to check must be at least 1.
		if (failuresAllowed != null && failuresAllowed.longValue() < 0)
		{
			this.message.raiseError("MFI_1E80BBF542554AEFAD8E80D9BC94E27A");
		}

		if (numberReset != null && numberReset.longValue() <= 0)
		{
			this.message.raiseError("MFI_205D85F27A3041C9BEE0B1029194F022");
		}

		if (monthsToCheck != null && monthsToCheck.longValue() <= 0)
		{
			this.message.raiseError("MFI_DCC168DE5EAE463FB6151F7B40840C9A");
		}

		String allowAuditing = "Y";

		// Auditing is switched off only when all three values are null. Together with the
		// all-or-none rule, that means auditing is on whenever a full set is given.
		if (failuresAllowed == null && numberReset == null && monthsToCheck == null)
		{
			allowAuditing = "N";
		}

		this.inspectionPlanDao.updateInspPlanQualificationRule(inspectionPlanId, inspectionPlanRevision,
				failuresAllowed, numberReset, monthsToCheck, allowAuditing, ContextUtil.getUsername());

		// This refreshes the tool so the changed rule is shown.
		this.event.refreshTool();

	}

	public void insertInspectionPlanAuditInstruction(String inspectionPlanId, Number inspectionPlanRevision,
			Number dppmFrom, Number dppmThru, Number frequency, Number randomPercent, Number maximumDaysToNextAudit)
	{

	}

	public void updateInspectionPlanAuditInstruction(String inspectionPlanId, Number inspectionPlanRevision,
			Number dppmFrom, Number dppmThru, Number frequency, Number randomPercent, Number maximumDaysToNextAudit)
	{

	}

	public void deleteInspectionPlanAuditInstruction(String inspectionPlanId, Number inspectionPlanRevision,
			Number dppmFrom, Number dppmThru)
	{

	}

	public void insertAuditScehduleInsformation(String auditPlanId, String processNumber, String processRevision,
			Number auditDaysInBetween, Number auditRandomizationFactor, String auditUserId, String transactionType)
	{

	}

	public void unAssignAuditScheduleProcess(String auditPlanId, String processNumber, String processRevision)
	{

	}

	/**
	 * This method will be called when user want to add audit plan process
	 */
	public void insertAuditPlanProcess(String auditPlanId, String itemId)
	{

		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		String userName = ContextUtil.getUsername();

		Map processMap = this.inspectionOrderDao.selectItemDescriptionMaster(itemId);

		String processNumber = (String) processMap.get("PART_NO");
		String processRevision = (String) processMap.get("PART_CHG");

		// A process can be assigned to an audit plan only once. A second attempt raises an error
		// naming the part number and revision.
		boolean isProcessAssigned = this.inspectionPlanDao.selectAuditPlanProcessExists(auditPlanId, itemId);

		if (isProcessAssigned)
		{

			this.message.raiseError(

					"MFI_7EE5D0023B734F58997660BDC9F6FBD5", // processNumber, processRevision

					processNumber + "," + processRevision);

		}

		String itemStatus = this.itemDao.selectItemStatus(itemId);

		// Only items in COMPLETE status can be added as audit processes.
		if (!SoluminaUtils.stringEquals(itemStatus, "COMPLETE"))
		{

			this.message.raiseError("MFI_64DCD111E8BE4A2B9732076676A4B274");
		}

		this.inspectionPlanDao.insertAuditPlanProcess(auditPlanId, itemId, userName);

	}

	/**
	 * This method will delete the Audit Plan Process if no schedule exists for it
	 */
	public void deleteAuditPlanProcess(String auditPlanId, String itemId)
	{

		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		boolean auditPlanProcessExists = this.inspectionPlanDao.selectProcessScheduleExists(auditPlanId, itemId);

		// A process with an existing schedule cannot be removed. Its schedule must be deleted
		// first.
		if (auditPlanProcessExists)
		{

			this.message.raiseError("MFI_FE830AF4E92041479D7EBCEE8921EAA9"); // Schedule exists for this process
		}

		/**
		 * Schedule not exists for this process and it is ok to delete it
		 */
		this.inspectionPlanDao.deleteAuditPlanProcess(auditPlanId, itemId);

	}

	/**
	 * Inserts the Audit Process Schedule Information without an audited center
	 */
	public void insertAuditProcessScheduleInformation(String auditPlanId, String itemId, String auditedLocation,
			String auditedDepartment, String auditedSupplierCode, Number daysBetweenAudit, Number randomizationFactor,
			String auditCoordinatorUserId, Date nextAuditFromDate, Date nextAuditThruDate, Date lastAuditDate)
	{

		// This variant schedules at location and department level only, so the center is passed as
		// null.
		this.insertAuditProcessScheduleInformation(auditPlanId, itemId, auditedLocation, auditedDepartment, null,
				auditedSupplierCode, daysBetweenAudit, randomizationFactor, auditCoordinatorUserId, nextAuditFromDate,
				nextAuditThruDate, lastAuditDate);
	}

	/**
	 * This method will be used to insert the Audit Process Schedule Information
	 */
	public void insertAuditProcessScheduleInformation(String auditPlanId, String itemId, String auditedLocation,
			String auditedDepartment, String auditedCenter, String auditedSupplierCode, Number daysBetweenAudit,
			Number randomizationFactor, String auditCoordinatorUserId, Date nextAuditFromDate, Date nextAuditThruDate,
			Date lastAuditDate)
	{

		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		String userName = ContextUtil.getUsername();

		/**
		 * validate mandatory fields and no errors
		 */
		this.validator.checkIsEmpty(daysBetweenAudit.toString(), "MFI_CD37AD53938548358900A31ACA3D93B2");

		this.validator.checkIsEmpty(randomizationFactor.toString(), "MFI_A6BB298346044F549AA20C306FFBC112");

		/**
		 * check auditCoordinatorUserId field mandatory
		 */
		this.validator.checkMandatoryField("Audit Coordinator User ID", auditCoordinatorUserId);

		/**
		 * check itemId field mandatory
		 */
		this.validator.checkMandatoryField("Audit Process", itemId);

		/**
		 * The audited location is mandatory; an audited center cannot be given without an audited department.
		 */
		if (StringUtils.isEmpty(auditedLocation))
		{

			this.message.raiseError("MFI_1D9E501A3AE94307A9B3E3CC02B54639");

		}
		else if (StringUtils.isNotEmpty(auditedDepartment))
		{

			if (StringUtils.isEmpty(auditedLocation))
			{

				this.message.raiseError("MFI_105DDE4774F64D38A4E8009D28DBA06D");
			}

		}
		else if (StringUtils.isNotEmpty(auditedCenter)
				&& (StringUtils.isNotEmpty(auditedLocation) || StringUtils.isNotEmpty(auditedDepartment)))
		{

			this.message.raiseError("MFI_753449E8C9B54AECA642B58D27188993");
		}

		/**
		 * get auditedLocationId, auditedDepartmentId, auditedCenterId details
		 */

		String auditedLocationId = null;
		String auditedDepartmentId = null;
		String auditedCenterId = null;

		// Ids are looked up top-down. A department is resolved only under its location, and a
		// center only under its department. Names given without their parent level stay unresolved
		// as null ids.
		if (StringUtils.isNotEmpty(auditedLocation))
		{

			auditedLocationId = this.locDeptCentrDao.selectLocationId(auditedLocation);

			if (StringUtils.isNotEmpty(auditedDepartment))
			{

				auditedDepartmentId = this.locDeptCentrDao.selectDepartmentId(auditedLocationId, auditedDepartment);

				if (StringUtils.isNotEmpty(auditedCenter))
				{

					auditedCenterId = this.locDeptCentrDao.selectCenterId(auditedLocationId, auditedDepartmentId,
							auditedCenter);
				}

			}

		}

		/**
		 * <b>Checks :</b> -------- <br>
		 * If "Days Between Audit" <= 0, then raise an error.<br>
		 */
		if ((daysBetweenAudit.doubleValue()) <= 0.0)
		{

			this.message.raiseError("MFI_4091435915B540548CC5B5AF3879DF00");
		}

		/**
		 * <b>Checks :</b> -------- <br>
		 * <b>CASE 1:</b> If Randomization Factor is < 0.<br>
		 * If Randomization Factor > Days Between Audit<br>
		 */
		if (randomizationFactor.intValue() < 0 || daysBetweenAudit.intValue() < randomizationFactor.intValue())
		{

			this.message.raiseError("MFI_D3B230A52C1C40D2900D3333C5AC78EA");
		}

		/**
		 * <b>Checks :</b> -------- <br>
		 * <b>CASE 2:</b> If (Audit From/Thru) Date has passed at the time of saving the object: Example. The System
		 * date is 01/01/2000 and you set the 'Audit From' date as 12/01/1999, that's an invalid Audit date. Please
		 * select a date greater than or equal to System date.
		 */
		if (nextAuditFromDate != null && nextAuditThruDate != null)
		{

			Date sysDate = this.dateUtils.selectDBSystemDate();

			// The database time is cut to the start of the client's day and shifted back to server
			// time. Dates earlier today therefore still pass, and only dates before today are
			// rejected.
			sysDate = this.dateUtils.tzShiftToServer(this.dateUtils.appendStartTime(this.dateUtils
					.tzShiftToClient(sysDate)));

			// Past dates are checked only when both dates are given. A lone date is caught by the
			// checks further down, but only when no audit exists yet.
			if (nextAuditFromDate.before(sysDate) || nextAuditThruDate.before(sysDate))
			{

				this.message.raiseError("MFI_19CD14BFD5514F24A585CD97DEB96F3F");
			}

			/**
			 * <b>Checks :</b> -------- <br>
			 * <b>CASE 3:</b> If (Audit From/Thru) Audit From date is greater than Audit Thru date. Example. Audit From:
			 * 02/01 and than you have Audit Thru: 01/01 That's an invalid scheduling.
			 */
			if (nextAuditFromDate.after(nextAuditThruDate))
			{

				this.message.raiseError("MFI_ECFD8A573F9F400F829E508BF5259E27");
			}

		}

		/**
		 * Check for Audit complete & Audit open exists
		 */

		boolean openAuditExists = this.auditOrderDao.selectOpenAuditExists(itemId, auditedLocationId,
				auditedDepartmentId, auditedCenterId);

		boolean closeAuditExists = this.auditOrderDao.selectCloseAuditExists(itemId, auditedLocationId,
				auditedDepartmentId, auditedCenterId);

		String lastAuditNumber = null;

		/**
		 * If a completed audit exists then populate the Audit Next Dates Automatically.<br>
		 * -- Last 'Audit Completion Date' + 'Days Between Audit' - 'Randomization Factor' = 'Audit From' Date.<br>
		 * -- Last 'Audit Completion Date' + 'Days Between Audit' + 'Randomization Factor' = 'Audit Thru' Date.<br>
		 */
		if (closeAuditExists)
		{

			Map lastAuditInformation = this.auditOrderDao.selectLastCompleteAudit(itemId, auditedLocationId,
					auditedDepartmentId, auditedCenterId);

			// A completed audit overrides the caller's last audit date and both next dates. They
			// are recomputed from the latest completion.
			lastAuditDate = (Date) lastAuditInformation.get("DATE_COMPLETE");

			lastAuditNumber = (String) lastAuditInformation.get("INSP_ORDER_NO");

			GregorianCalendar calendar = new GregorianCalendar();

			calendar.setTime(lastAuditDate);
			// For example, with a completion on 1 March, 30 days between audits and a
			// randomization factor of 5, From is 1 March + 25 = 26 March and Thru is 1 March + 35
			// = 5 April.
			calendar.add(Calendar.DATE, (daysBetweenAudit.intValue() - randomizationFactor.intValue()));

			nextAuditFromDate = calendar.getTime();

			// The calendar is reset to the completion date so that Thru is measured from it and
			// not from From.
			calendar.setTime(lastAuditDate);
			calendar.add(Calendar.DATE, (daysBetweenAudit.intValue() + randomizationFactor.intValue()));

			nextAuditThruDate = calendar.getTime();

			// The informational message is shown only when a location was given.
			if (StringUtils.isNotEmpty(auditedLocation))
			{
				this.message.showMessage("MFI_930EADA4A9F2411D8DC52C588C207D96", auditedLocation);
			}

		}
		else if (openAuditExists)
		{
			/**
			 * If the Audit for which next date is being provided is in progress, inputting "next date" is not
			 * allowed system must raise error message
			 */

			/**
			 * Audit In Progress Cannot input next date
			 */
			if (nextAuditFromDate != null || nextAuditThruDate != null)
			{
				// While an audit is open, next dates are rejected only when a location is given.
				// Without a location, they are stored as entered.
				if (StringUtils.isNotEmpty(auditedLocation))
				{
					this.message.raiseError("MFI_5FE5DDAE4D684A0C9BFE20019981AC9B");
				}
			}

		}
		else
		{

			/**
			 * <b>Checks :</b> -------- <br>
			 * <b>CASE 5:</b> User entered "Next Audit From" but did not enter "Thru" date, the system must raise error
			 * message.
			 */
			if (nextAuditFromDate != null && nextAuditThruDate == null)
			{

				this.message.raiseError("MFI_2C0A271896934AE383EB91CC68ED9D70");
			}
			else if (nextAuditFromDate == null && nextAuditThruDate != null)
			{
				/**
				 * <b>Checks :</b> -------- <br>
				 * <b>CASE 6:</b> User entered "Next Audit Thru" but did not enter "From" date, the system must raise
				 * error message.
				 */

				this.message.raiseError("MFI_40661471159B4397A7651A40AC345D80");
			}

			// Without a completed or open audit, the next audit dates are required
			if (nextAuditFromDate == null)
			{
				this.message.raiseError("MFI_C207A700AA7B4E05B27F34F4455C58B6");
			}

		}

		/**
		 * Make sure the item owner and the audit plan process exist before inserting the schedule
		 */

		boolean itemOwnerExists = this.auditOrderDao.selectItemOwnerExists(auditedLocationId, itemId);
		// The item owner for the audited location is created on demand before the schedule is
		// stored.
		if (!itemOwnerExists)
		{
			this.auditOrderDao.insertItemOwner(itemId, auditedLocationId, ContextUtil.getUsername());
		}

		boolean auditProcessExists = this.inspectionPlanDao.selectAuditPlanProcessExists(auditPlanId, itemId);
		// Unlike insertAuditPlanProcess, this assigns the process silently when missing and
		// performs no status or duplicate check.
		if (!auditProcessExists)
		{
			this.inspectionPlanDao.insertAuditPlanProcess(auditPlanId, itemId, userName);
		}

		/**
		 * Generate primary key from DB Sequence Generator manually and insert
		 */
		String auditProcessDetailId = this.inspectionPlanDao.getNextInspectionPlanId();

		/**
		 * insert the row with last complete audit info/given input
		 */
		try
		{
			this.inspectionPlanDao.insertAuditPlanProcessSchedule(auditProcessDetailId, auditPlanId, itemId,
					auditedLocationId, auditedDepartmentId, auditedCenterId, daysBetweenAudit, randomizationFactor,
					auditCoordinatorUserId, lastAuditDate, nextAuditFromDate, nextAuditThruDate,
					userName, lastAuditNumber);

		}
		catch (DataIntegrityViolationException e)
		{
			/**
			 * Predicate : Unique Index Violation
			 */
			/**
			 * Throw error message we cannot have duplicate audit process schedule
			 */
			this.logger.debug(e.getMessage(), e);

			// A duplicate schedule for the same process and audited place surfaces here as an
			// integrity violation, which is turned into a user error.
			this.message.raiseError("MFI_B6F2FBDF9077423F96046052E2844E91");
		}

	}

	public void deleteAuditProcessScheduleInformation(String auditProcessDetailId)
	{

		/**
		 * Check privilege to access update Audit Tool
		 */
		this.validator.checkUserPrivilege("UPDATE_AUDITEE_INFORMATION");

		this.inspectionPlanDao.deleteAuditProcessScheduleInformation(auditProcessDetailId);
	}

}
