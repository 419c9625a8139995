package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class OperationImpl implements IOperation
{
	private Log logger = LogFactory.getLog(getClass());
	private IEvent event = null; 
	private IMessage message = null;
	private IOperationDao operationDao = null;
	private IOperationDataCollectionDao operationDatColDao = null;
	private IOperationHelper operationHelper = null;
	private IParse parse = null;
	private IPlanDao planDao = null;
	private IPlanOfd planOfd = null;
	private IStepDao stepDao = null;
	private IStepHelper stepHelper = null;
	private IValidator validator = null;
	private IWrapUtils wrapUtils = null;

	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	protected String insertOperationInformation(String planId, Number planVersion, Number planRevision,
			Number planAlterations, String operationTitle, String plndMachineNumber, String lowNavigationLevel,
			String operationType, String operationOptFlag, String outsideProcessFlag, String supplierCode,
			Number outsideProcessDays, Number outsideProcessCostPerUnit, String autoCompleteFlag, String autoStartFlag,
			Number occurRate, String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3,
			String ucfPlanOperVch4, String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
			Number ucfPlanOperNum1, Number ucfPlanOperNum2, String ucfPlanOperVch6, String ucfPlanOperVch7,
			String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
			String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14, String ucfPlanOperVch15,
			Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5, Date ucfPlanOperDate1,
			Date ucfPlanOperDate2, Date ucfPlanOperDate3, Date ucfPlanOperDate4,
			Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001,
			String ucfPlanOperVch40002, String stepsSequenceFlag, String operationChangeLevel, String unitProcessing,
			Number sequenceNumber, String orientationFlag, String crossOrderFlag, String mustIssuePartFlag,
			Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId,
			String reconcileScrap, String batchFlag, Number existingPlanUpdtNo, Number[] operationKeyArray,
			Number[] operationUpdateNoArray, String existingPlanLocationId, String existingPlanDeptId,
			String existingPlanCenterId, String operationNoElement, String vPlndLocId)
	{
		// Fills operationKeyArray[0] before anything else; the later description and plan-node
		// updates key on this slot, and the caller reads the new key back from the array after the
		// call returns.
		operationKeyArray[0] = operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations,
				operationNoElement, lowNavigationLevel, operationUpdateNoArray, vPlndLocId);

		// Reassigned here so every later step, and the return value, uses the type as resolved or
		// inserted, not the raw input.
		operationType = insertOperationTypeIfNotExits(operationType, planId, planVersion, planRevision, planAlterations);

		// an obsolete operation type is cleared; a message is shown when the plan has no operations yet
		if (planDao.checkObsoleteOperationType(operationType))
		{
			if (operationDao.selectOperationNumber(planId, planVersion, planRevision, planAlterations).isEmpty())
			{
				message.showMessage("MFI_9E9FD9754DFB4CBB9F018C48B2B4AF5E", operationType);
			}
			operationType = "";
		}

		// The supplier code is stored as a location id, resolved through the
		// location/department/center DAO rather than written as given.
		String supplierId = locDeptCentrDao.selectLocationId(supplierCode);

		operationDao.updateOperationDescription(operationTitle, plndMachineNumber, existingPlanLocationId,
				existingPlanDeptId, existingPlanCenterId, operationType, operationOptFlag,
				StringUtils.defaultIfEmpty(outsideProcessFlag, "N"), supplierId, outsideProcessDays,
				outsideProcessCostPerUnit, autoStartFlag, autoCompleteFlag, occurRate, testType, ucfPlanOperVch1,
				ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
				ucfPlanOperNum1, ucfPlanOperNum2, planId, operationKeyArray[0], operationUpdateNoArray[0],
				ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8, ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
				ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15, ucfPlanOperNum3,
				ucfPlanOperNum4, ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3,
				ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
				ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002,
				StringUtils.defaultIfEmpty(stepsSequenceFlag, "N"), operationChangeLevel, unitProcessing,
				sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartFlag, unitsPerCycle, autoBatchFlag,
				printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag);

		// Runs after the description update so the plan node is linked to the operation key that
		// was just filled in; existingPlanUpdtNo is the plan's update number, separate from the
		// operation's own update number.
		operationDao.updatePlanNode(operationKeyArray[0], planId, existingPlanUpdtNo, operationNoElement);

		// Returns the effective operation type, which is empty when the type was obsolete, so
		// callers can see that it was cleared.
		return operationType;
	}

	/**
	 * Shortest overload: defaults both optional and cross-order flags to "N" and passes null for
	 * every user-defined field, block type and buyoff title.
	 */
	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String blockId)
	{
		insertOperationBuyoff(planId, planVersion, planRevision, planAlterations,
					operationNumber, referenceId, buyoffType, buyoffCertification, lowNavigationLevel, "N", "N", blockId, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null);
	}

	/**
	 * Keeps the caller's optional and cross-order flags; all user-defined fields, block type and
	 * title are null.
	 */
	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId)
	{
		insertOperationBuyoff(planId, planVersion, planRevision, planAlterations,
					operationNumber, referenceId, buyoffType, buyoffCertification, lowNavigationLevel, optionalFlag, crossOrderFlag, blockId, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null);
	}

	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId, String ucfStepBuyoffVch1,
			String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4, String ucfStepBuyoffVch5,
			String ucfStepBuyoffVch6, String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13,
			String ucfStepBuyoffVch14, String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2,
			Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1,
			Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4,
			String ucfStepBuyoffFlag5, String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002, String blockType)
	{
		// Delegates with a null buyoff title; all other arguments pass through unchanged.
		insertOperationBuyoff(planId, planVersion, planRevision, planAlterations, operationNumber,
				referenceId, buyoffType, buyoffCertification, lowNavigationLevel, optionalFlag, crossOrderFlag, blockId,
				ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4, ucfStepBuyoffVch5,
				ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8, ucfStepBuyoffVch9, ucfStepBuyoffVch10,
				ucfStepBuyoffVch11, ucfStepBuyoffVch12, ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15,
				ucfStepBuyoffNum1, ucfStepBuyoffNum2, ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5,
				ucfStepBuyoffDate1, ucfStepBuyoffDate2, ucfStepBuyoffDate3, ucfStepBuyoffDate4, ucfStepBuyoffDate5,
				ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3, ucfStepBuyoffFlag4, ucfStepBuyoffFlag5,
				ucfStepBuyoffVch2551, ucfStepBuyoffVch2552, ucfStepBuyoffVch2553, ucfStepBuyoffVch40001,
				ucfStepBuyoffVch40002, blockType, null);
	}

	public void insertOperationBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String referenceId, String buyoffType, String buyoffCertification, String lowNavigationLevel,
			String optionalFlag, String crossOrderFlag, String blockId, String ucfStepBuyoffVch1,
			String ucfStepBuyoffVch2, String ucfStepBuyoffVch3, String ucfStepBuyoffVch4, String ucfStepBuyoffVch5,
			String ucfStepBuyoffVch6, String ucfStepBuyoffVch7, String ucfStepBuyoffVch8, String ucfStepBuyoffVch9,
			String ucfStepBuyoffVch10, String ucfStepBuyoffVch11, String ucfStepBuyoffVch12, String ucfStepBuyoffVch13,
			String ucfStepBuyoffVch14, String ucfStepBuyoffVch15, Number ucfStepBuyoffNum1, Number ucfStepBuyoffNum2,
			Number ucfStepBuyoffNum3, Number ucfStepBuyoffNum4, Number ucfStepBuyoffNum5, Date ucfStepBuyoffDate1,
			Date ucfStepBuyoffDate2, Date ucfStepBuyoffDate3, Date ucfStepBuyoffDate4, Date ucfStepBuyoffDate5,
			String ucfStepBuyoffFlag1, String ucfStepBuyoffFlag2, String ucfStepBuyoffFlag3, String ucfStepBuyoffFlag4,
			String ucfStepBuyoffFlag5, String ucfStepBuyoffVch2551, String ucfStepBuyoffVch2552,
			String ucfStepBuyoffVch2553, String ucfStepBuyoffVch40001, String ucfStepBuyoffVch40002,
			String blockType, String buyoffTitle)
	{
		Number[] newOperationKeys = new Number[1];
		Number[] newStepKeys = new Number[1];
		Number[] newStepUpdateNumbers = new Number[1];
		String editMode = null;
		String action = null;
		boolean existOperationText;
		Number operationUpdateNumber;
		String buyoffId;

		// Buyoff type is required; the check runs before any plan state is read or changed.
		validator.checkMandatoryField("BUYOFF TYPE", buyoffType);
		editMode =  operationHelper.getEditMode(blockId);
		// Authoring permission depends on the edit mode derived from the block, so the mode must
		// be resolved first.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, editMode);

		// The "..." argument stands in for a step number, so the buyoff attaches at operation
		// level. Step key and update number come back through the single-slot arrays.
		newOperationKeys[0] = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations,
						operationNumber, "...", lowNavigationLevel, newStepKeys, newStepUpdateNumbers);

		// Buyoffs cannot be added to an auto-complete operation; the error is raised before an
		// object id is consumed or any row is written.
		if (operationHelper.getIsOperationAutoComplete(planId, planVersion, planRevision, planAlterations,
				newOperationKeys[0], null))
			message.raiseError("MFI_55253", operationNumber);

		buyoffId = operationDao.getNextObjectId();
		// Default action; it becomes "INSERT" only when the reference already has operation text
		// for this operation and update number.
		action = "SUSPECTEDI";

		operationUpdateNumber = stepDao.selectOperationUpdateNumber(planId, planVersion, planRevision,
				planAlterations, newOperationKeys[0]);

		existOperationText = operationDatColDao.selectExistRefOperText(referenceId, planId, newOperationKeys[0],
				operationUpdateNumber);

		if (existOperationText)
			action = StringUtils.upperCase("Insert");

		// A null or empty optional flag is stored as "N"; the cross-order flag is passed through
		// without a default.
		optionalFlag = StringUtils.defaultIfEmpty(optionalFlag, "N");

		stepDao.insertStepBuyoff(planId, newOperationKeys[0], newStepKeys[0], newStepUpdateNumbers[0], buyoffId,
				buyoffType, buyoffCertification, action, referenceId, optionalFlag, crossOrderFlag, blockId,
                ucfStepBuyoffVch1, ucfStepBuyoffVch2, ucfStepBuyoffVch3, ucfStepBuyoffVch4,
                ucfStepBuyoffVch5, ucfStepBuyoffVch6, ucfStepBuyoffVch7, ucfStepBuyoffVch8,
                ucfStepBuyoffVch9, ucfStepBuyoffVch10, ucfStepBuyoffVch11, ucfStepBuyoffVch12,
                ucfStepBuyoffVch13, ucfStepBuyoffVch14, ucfStepBuyoffVch15, ucfStepBuyoffNum1,
                ucfStepBuyoffNum2, ucfStepBuyoffNum3, ucfStepBuyoffNum4, ucfStepBuyoffNum5,
                ucfStepBuyoffDate1, ucfStepBuyoffDate2, ucfStepBuyoffDate3, ucfStepBuyoffDate4,
                ucfStepBuyoffDate5, ucfStepBuyoffFlag1, ucfStepBuyoffFlag2, ucfStepBuyoffFlag3,
                ucfStepBuyoffFlag4, ucfStepBuyoffFlag5, ucfStepBuyoffVch2551, ucfStepBuyoffVch2552,
                ucfStepBuyoffVch2553, ucfStepBuyoffVch40001, ucfStepBuyoffVch40002, buyoffTitle, null);
	}

	/**
	 * Existence check: the DAO call is expected to throw EmptyResultDataAccessException when no
	 * row exists. Only that exception maps to false; any other exception propagates.
	 */
	public boolean operationHasBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey)
	{
		boolean retVal = true;

		try
		{
			operationDao.selectForExistenceInSFPLBuyoffView(planId, planVersion, planRevision, planAlterations,
					operationKey);
		}
		catch (EmptyResultDataAccessException e)
		{
			retVal = false;
			logger.debug(e.getMessage(), e);
		}

		return retVal;
	}

	/**
	 * Same pattern as operationHasBuyoff, but against the data collection view.
	 */
	public boolean operationHasDc(String planId, Number planVersion, Number planRevision, Number planAlterations,
			Number operationKey)
	{
		boolean retVal = true;

		try
		{
			operationDao.selectForExistenceInSFPLDatColView(planId, planVersion, planRevision, planAlterations,
					operationKey);
		}
		catch (EmptyResultDataAccessException e)
		{
			retVal = false;
			logger.debug(e.getMessage(), e);
		}

		return retVal;
	}

	/**
	 * Handles two paths. Non-MRO plans only show the confirmation UDV. MRO plans first show a
	 * confirmation when calledFrom is empty, then delete once the UDV calls back with calledFrom
	 * set.
	 */
	public void deleteMultipleOperations(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String deletePlanFlag, String calledFrom)
	{
		String partNumber = null;
		String subjectExists;
		String hide;
		boolean mroFlag = false;
		Number planUpdateNumber;
		Number operationKey;
		int count;
		String isPlanMro;
		isPlanMro = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);
		mroFlag = setMroFlagForPlan(isPlanMro);

		if (!mroFlag) {
			Map map = planDao.selectUniquePartNumber(planId, planVersion, planRevision, planAlterations);
			// The part number is taken from the unique-part lookup and wrapped into the UDV
			// parameter string below.
			partNumber = (String) map.get("PART_NO");
			event.showUdv("MFI_881", StringUtils.upperCase("Update"),
					LanguageUtils.getMessage("confirm.operation.deletes"), "",
					"PLAN_ID=" + planId + ",PLAN_VERSION=" + planVersion + ",PLAN_REVISION=" + planRevision +
					",PLAN_ALTERATIONS=" + planAlterations + ",oper_no=" + wrapUtils.wrapValue(operationNumber, "Y") +
					",del_plan_flag=" + wrapUtils.wrapValue(deletePlanFlag, "Y") + ",part_no=" + wrapUtils.wrapValue(partNumber, "Y"));
		}
		else
		{
			subjectExists = "N";
			hide = null;
			planUpdateNumber = null;
			operationKey = null;
			count = 0;

			if (StringUtils.isEmpty(calledFrom)) {
				String partNo = null;
				try {
					// The plan-description lookup passes revision before version, unlike the other
					// calls. A missing plan only leaves partNo null and does not stop the
					// confirmation.
					Map rec = planDao.selectPlanDescription(planId,
							planRevision, planVersion, planAlterations);
					partNo = (String) rec.get("PART_NO");
				} catch (EmptyResultDataAccessException erdae) {
					logger.debug(erdae.getMessage(), erdae);
				}
				count = operationDao.selectCountOperation(planId, planVersion,
						planRevision, planAlterations, "SFOR01");
				// A count of exactly 1 raises an error, so the last remaining operation of the
				// plan cannot be removed through this path.
				if (count == 1) {
					message.raiseError("MFI_56107");
				}
				// Operation numbers come as one ";"-separated string; for example "10;20" is
				// checked as "10" and "20".
				String[] operationValues = parse.parse(operationNumber, ";",
						true);

				for (int i = 0; i < operationValues.length; i++) {
					operationKey = operationDao.selectOperationKey(planId,
							planVersion, planRevision, planAlterations,
							operationValues[i]);

					String exist = operationDao
							.selectPlanReviewAndSubjectOperationExist(planId,
									planVersion, planRevision, planAlterations,
									operationKey);

					// The first operation found with a plan-review subject stops the scan; one
					// match is enough to set the flag.
					if (StringUtils.isNotEmpty(exist)) {
						subjectExists = "Y";
						break;
					}
				}
				if (StringUtils.equalsIgnoreCase(subjectExists, "N")) {
					// With no subject links, the subject_exists field is hidden in the
					// confirmation.
					hide = "subject_exists";
				}

				event.showUdv("SFOR_5489", "Update",
						LanguageUtils.getMessage("confirm.operation.deletes"),
						hide,
						new StringBuilder().append("PLAN_ID=").append(planId)
								.append(",PLAN_VERSION=").append(planVersion)
								.append(",PLAN_REVISION=").append(planRevision)
								.append(",PLAN_ALTERATIONS=")
								.append(planAlterations).append(",oper_no=")
								.append(wrapUtils.wrapValue(operationNumber))
								.append(",del_plan_flag=")
								.append(wrapUtils.wrapValue(deletePlanFlag))
								.append(",part_no=")
								.append(wrapUtils.wrapValue(partNo))
								.append(",subject_exists=")
								.append(subjectExists)
								.append(",called_from=")
								.append(new StringBuilder().append("CONFRIM")
										.toString()).toString());
			}
			else
			{
	            // Only reached on the callback from the confirmation. Here operationKey is still
	            // null because the key lookup ran only in the other branch.
	            planUpdateNumber = planOfd.startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion, planRevision, planAlterations, null, null, null, null, null);

	            operationDao.deletePlanSubjectOperation(planId, planUpdateNumber, operationKey);

				// delete operation and additional structures controlled by this plan
				deleteOperation(planId, planVersion, planRevision, planAlterations, operationNumber, deletePlanFlag);
			}
		}

		// Non-MRO plans refresh preplanning instructions; MRO plans refresh the tree instead.
		if (!mroFlag)
		{
			// refresh the preplanning instructions
			event.refreshPrePlanningInstruction(planId, planVersion, planRevision, planAlterations);
		}
		else
		{
			// refresh the tree control
			event.refreshTool();
		}
	}

	@Override
	public void deleteOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNo, String deletePlanFlag, String calledFrom)
	{
		Map operationRow;
		Number[] operPlanUpdateNoArray;
		Number operationKey;
		String[] operationNoArray;
		int totalOperationsToDel;

		// Authoring permission is checked once for the whole list, before any operation is parsed
		// or deleted.
		checkForPlanAuthoring(planId, planVersion, planRevision, planAlterations, deletePlanFlag);

		operationNoArray = parse.parse(operationNo, ";", false);

		totalOperationsToDel = operationNoArray.length;

		// Validates the number of operations to delete against the plan before the loop, so an
		// invalid count deletes nothing.
		validateOperationCount(planId, planVersion, planRevision, planAlterations, deletePlanFlag, calledFrom, totalOperationsToDel);

		// loop for each operation no specified delete the operation and related objects from the database
		for (String operationNoElement : operationNoArray)
		{
			validateOperationExists(planId, planVersion, planRevision, planAlterations, operationNoElement);

			// Receives the full operationNo string, not the current element, on every pass.
			validatePlanCreatedFromExternalSystem(planId, planVersion, planRevision, planAlterations, operationNo, deletePlanFlag);

			operationRow = operationDao.selectOperationInformation(planId, planVersion, planRevision, planAlterations, operationNoElement);
			// An empty row skips that operation silently instead of failing.
			if (!operationRow.isEmpty())
			{
				operationKey = (Number)operationRow.get("OPER_KEY");
				// Slot 0 holds the operation update number and slot 1 the plan update number; both
				// are filled by the delete and used for the revision record.
				operPlanUpdateNoArray = new Number[2];

				// standard operation errors are ignored while the operation and its objects are deleted
				SoluminaContextHolder.getUserContext().setIgnoreStandardOperationError(true);
				try
				{
					operPlanUpdateNoArray = deleteOperationAndObjects(planId, planVersion, planRevision, planAlterations,
							deletePlanFlag, calledFrom, operationNoElement, operationKey,
							(Number)operationRow.get("OPER_UPDT_NO"), StringUtils.upperCase("Step"),
							(Number)operationRow.get("EXE_ORDER"));
				}
				finally
				{
					// Reset in finally so the ignore flag never leaks into the user context if the
					// delete throws.
					SoluminaContextHolder.getUserContext().setIgnoreStandardOperationError(false);
				}

				// Runs outside the ignore window, so standard-operation errors raised here are
				// reported normally.
				deleteOprationRevisionInformation(planId, planVersion, planRevision, planAlterations, operationNo, operationKey,
						operPlanUpdateNoArray[0], operPlanUpdateNoArray[1]);
			}
		} // end foreach operationNo

		// When the whole plan is not being deleted, the plan is flagged as needing review after
		// the operations are removed.
		if (StringUtils.equalsIgnoreCase(deletePlanFlag, "N"))
			planOfd.updatePlanOfdNeedsReview(planId, planVersion, planRevision, planAlterations, "Y");
	}
}
