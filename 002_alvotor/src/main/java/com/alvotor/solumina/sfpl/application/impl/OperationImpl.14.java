package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

public class OperationImpl implements IOperation {
	private IEvent event = null;
	private IMessage message = null;

	private IOperationDao operationDao = null;
	private IOperationHelper operationHelper = null;
	private IPlanOfd planOfd = null;
	private IStep step = null;
	private IValidator validator = null;

	/**
	 * This method validates an operation to make sure that its standard
	 * values match what is on its linked standard operation (if any).
	 * 
	 * If this instance of a plan is the Standard Instruction Plan then no rules
	 * are checked. This method only checks instances of plans that are not the
	 * standard instance.
	 * 
	 * If the operation is not linked to a standard operation then no rules are
	 * checked.
	 * 
	 * If the operation is linked to a standard operation then the following
	 * items are compared between the stored operation and the given values.
	 * If they do not match, an error is raised.
	 * 
	 * .. Operation Title
	 * 
	 * .. Auto-Start Flag
	 * 
	 * .. Auto-Complete Flag
	 * 
	 * .. Machine Number
	 * 
	 * .. Operations Change Level
	 * 
	 * .. Steps Sequence Flag
	 * 
	 * .. Test Type
	 * 
	 * .. Operation Type
	 * 
	 * .. Occur Rate
	 */
	public void checkOperationForReferencedLinks(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String operationKey,
			String operationState, String operationTitle,
			String plannedMachineNumber, String lowestNavigationLevel,
			String plannedWorkDepartment, String plannedWorkCenter,
			String operationType, String autoCompleteFlag,
			String autoStartFlag, String plannedWorkLocation,
			String planPlannedWorkLocation, Number occurRate,
			String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType,
			String ucfPlanOperationVch1, String ucfPlanOperationVch2,
			String ucfPlanOperationVch3, String ucfPlanOperationVch4,
			String ucfPlanOperationVch5, String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2, String changeAuthority,
			String changeComments, Number scheduledLaborHoursPerUnit,
			String operationChangeLevel, String moveToOfd,
			String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9,
			String ucfPlanOperationVch10, String ucfPlanOperationVch11,
			String ucfPlanOperationVch12, String ucfPlanOperationVch13,
			String ucfPlanOperationVch14, String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1,
			java.util.Date ucfPlanOperationDate2, java.util.Date ucfPlanOperationDate3,
			java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552, String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002, String stepsSequenceFlag,
			String calledFrom) {
		// Nothing is compared when the plan itself is the standard-operation plan; only plans that
		// reference it are held to its values.
		boolean isInstructionTypeStandardOper = operationDao
				.selectIsPlanOfStandardOper(planId, planVersion, planRevision,
						planAlterations);
		if (!isInstructionTypeStandardOper) {
			boolean isStandardOperation = operationDao
					.selectHasStandardOperation(planId, planVersion,
							planRevision, planAlterations, operationNumber);
			// Only an operation linked to a standard operation is checked; an unlinked operation
			// may change these fields freely.
			if (isStandardOperation) {

				Map operationHeaderInfo = operationDao
						.selectOperationInformation(planId, planVersion,
								planRevision, planAlterations, Double
										.valueOf(NumberUtils.toDouble(operationKey)));
				// Values are read from the stored row and compared with the incoming ones; the map
				// is dereferenced without a null check, so the lookup must find the operation.
				String oldOperationType                 = (String) operationHeaderInfo.get("OPER_TYPE");
				String oldOperationTitle                = (String) operationHeaderInfo.get("OPER_TITLE");
				String oldPlannedMachineNumber          = (String) operationHeaderInfo.get("PLND_MACHINE_NO");
				// The occur rate is compared as doubles further down, so oldOccurRate and
				// occurRate must both be non-null or a NullPointerException is thrown before any
				// error is raised.
				Number oldOccurRate                     = (Number) operationHeaderInfo.get("OCCUR_RATE");
				String oldAutoStartFlag                 = (String) operationHeaderInfo.get("AUTO_START_FLAG");
				String oldAutoCompleteFlag              = (String) operationHeaderInfo.get("AUTO_COMPLETE_FLAG");
				String oldTestType                      = (String) operationHeaderInfo.get("TEST_TYPE");
				String oldStepsSequenceFlag             = (String) operationHeaderInfo.get("SEQ_STEPS_FLAG");
				String oldOperationChangeLevel          = (String) operationHeaderInfo.get("OPER_CHANGE_LEVEL");
				
				// Check for differences and then raise an error in each of the following cases
				if ( !StringUtils.equalsIgnoreCase(oldOperationType, operationType)            ||
					 !StringUtils.equalsIgnoreCase(oldOperationTitle, operationTitle)         ||
					 !StringUtils.equalsIgnoreCase(oldPlannedMachineNumber, plannedMachineNumber)  ||
					 oldOccurRate.doubleValue() != occurRate.doubleValue()                   ||
					 !StringUtils.equalsIgnoreCase(oldAutoStartFlag, autoStartFlag)            ||
					 !StringUtils.equalsIgnoreCase(oldAutoCompleteFlag, autoCompleteFlag)         ||
					 !StringUtils.equalsIgnoreCase(oldTestType, testType)                  ||
					 !StringUtils.equalsIgnoreCase(oldStepsSequenceFlag, stepsSequenceFlag)       ||
					 !StringUtils.equalsIgnoreCase(oldOperationChangeLevel, operationChangeLevel)    ) {
					
					// One error covers every mismatch; the message does not say which field
					// differed. Text fields match case-insensitively and two nulls count as equal,
					// so "Y" and "y" pass but null and "" do not.
					message.raiseError("MFI_30", operationNumber);
				}
				
				
			}
		}
	}

	// Returns y when x is empty, otherwise x
	private String nvl(String x, String y) {
		// Both null and "" count as empty, so nvl("", "A") and nvl(null, "A") both return "A".
		if (StringUtils.isEmpty(x)) {
			return y;
		}
		return x;
	}

	/**
	 * This procedure is used to update the IE information for an
	 * Operation.
	 */
	public void updateOperationIe(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String operationKey, Number scheduledLaborHoursSetup,
			Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect,
			Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit,
			Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup,
			Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit,
			Number scheduledUnitsPerRun, String scheduledSetupType,
			Number scheduledMachineHoursSetup, String scheduledEngineStandardFlag,
			Number scheduledMoveHours, String lowestNavigationLevel) {
		// This overload fixes the edit mode to "EditModes.EDIT_PL" and forwards to the longer
		// form.
		this.updateOperationIe(planId, planVersion, planRevision, planAlterations,
				operationNumber, operationKey, scheduledLaborHoursSetup,
				scheduledDuringHoursSetup, scheduledLaborHoursInspect,
				scheduledDuringHoursInspect, scheduledLaborHoursPerUnit,
				scheduledDuringHoursPerUnit, scheduledCrewQuantitySetup,
				scheduledCrewQuantity, scheduledMachineHoursPerUnit,
				scheduledUnitsPerRun, scheduledSetupType,
				scheduledMachineHoursSetup, scheduledEngineStandardFlag,
				scheduledMoveHours, lowestNavigationLevel, "EditModes.EDIT_PL");
	}

	/**
	 * This procedure is used to update the IE information for an
	 * Operation.
	 */
	public void updateOperationIe(String planId, Number planVersion,
			Number planRevision, Number planAlterations, String operationNumber,
			String operationKey, Number scheduledLaborHoursSetup,
			Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect,
			Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit,
			Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup,
			Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit,
			Number scheduledUnitsPerRun, String scheduledSetupType,
			Number scheduledMachineHoursSetup, String scheduledEngineStandardFlag,
			Number scheduledMoveHours, String lowestNavigationLevel, String editMode, String calledFrom) {
		// One-element array used as an out parameter: startOperationUpdate fills slot 0 with the
		// update number to write under.
		Number operationUpdateNumber[] = new Number[1];

		// Validation runs before the privilege check and before any update starts, so bad input
		// fails without opening an operation update.
		validateEngineeringStandardsFields(planId, planVersion, planRevision,
				planAlterations, operationNumber, scheduledLaborHoursSetup,
				scheduledDuringHoursSetup, scheduledLaborHoursInspect,
				scheduledDuringHoursInspect, scheduledLaborHoursPerUnit,
				scheduledDuringHoursPerUnit, scheduledCrewQuantitySetup,
				scheduledCrewQuantity, scheduledMachineHoursPerUnit,
				scheduledUnitsPerRun, scheduledMachineHoursSetup,
				scheduledMoveHours);

		// The privilege needed depends on whether the plan is MRO: "Y" (any case) requires
		// PLG_AUTHORING, anything else IE_AUTHORING.
		String mroFlag = (planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations));

		this.validator.checkUserPrivilege(StringUtils.equalsIgnoreCase(mroFlag,
				"Y") ? StringUtils.upperCase("Plg_Authoring") : StringUtils
				.upperCase("IE_AUTHORING"));

		// This parsed key is replaced at once by the key startOperationUpdate returns, so the
		// value written is the one the helper chooses.
		Number localOperationKey = NumberUtils.createNumber(operationKey);
		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber, "dummy");

		// If startOperationUpdate leaves no update number, nothing is written and no side notes
		// are refreshed.
		if (operationUpdateNumber[0] != null) {
			operationDao.updateOperationDescription(scheduledLaborHoursSetup,
					scheduledDuringHoursSetup, scheduledLaborHoursInspect,
					scheduledDuringHoursInspect, scheduledLaborHoursPerUnit,
					scheduledDuringHoursPerUnit, scheduledCrewQuantitySetup,
					scheduledCrewQuantity, scheduledMachineHoursPerUnit,
					scheduledUnitsPerRun, scheduledSetupType,
					scheduledMachineHoursSetup, scheduledEngineStandardFlag,
					scheduledMoveHours, planId, localOperationKey,
					operationUpdateNumber);

			// Side notes are not refreshed when called from the grid
			if (!"GRID".equals(calledFrom) ) {
				// new Integer(operationKey) throws NumberFormatException on a key that is not a
				// plain integer, such as "10.0" or null, after the description has already been
				// updated.
				event.refreshPrePlanningOperationSideNotes(planId,
						planVersion, planRevision, planAlterations,
						new Integer(operationKey), operationUpdateNumber[0],
						StringUtils.upperCase(editMode), "HEADER_PLANNING");
			}
		}
	}

	/**
	 * Checks that each given engineering standards value is not negative and that the plan and
	 * operation identifiers are all present. A null number is skipped, so leaving a field unset is
	 * allowed.
	 */
	protected void validateEngineeringStandardsFields(String planId,
			Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, Number scheduledLaborHoursSetup,
			Number scheduledDuringHoursSetup, Number scheduledLaborHoursInspect,
			Number scheduledDuringHoursInspect, Number scheduledLaborHoursPerUnit,
			Number scheduledDuringHoursPerUnit, Number scheduledCrewQuantitySetup,
			Number scheduledCrewQuantity, Number scheduledMachineHoursPerUnit,
			Number scheduledUnitsPerRun, Number scheduledMachineHoursSetup,
			Number scheduledMoveHours) {
		// Reject negative values, then require the plan and operation keys

		if (scheduledUnitsPerRun != null) {
			// Each field has its own message id so the error names the specific field; zero
			// passes, only values below zero are rejected.
			validator.checkIsValueLessThanZero(
					"MFI_A6FE2D54E9354F00B0F01E2351F4FEC0",
							scheduledUnitsPerRun);
		}

		if (scheduledMoveHours != null) {
			validator.checkIsValueLessThanZero(
					"MFI_B812E26B75BB489D91DA03C8731189C8",
					scheduledMoveHours);
		}

		if (scheduledCrewQuantity != null) {
			validator.checkIsValueLessThanZero(
					"MFI_A069FE29A9DB4B6BB8BBE7DFC0C35C46",
					scheduledCrewQuantity);
		}

		if (scheduledCrewQuantitySetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_EA83D7EF79F04C3190E637B58CC302E4",
					scheduledCrewQuantitySetup);
		}

		if (scheduledMachineHoursPerUnit != null) {
			validator.checkIsValueLessThanZero(
					"MFI_8C63BC628B5E4C90B5C649FF1A1A36F2",
					scheduledMachineHoursPerUnit);
		}

		if (scheduledMachineHoursSetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_C391C5A9FB6B417CA118FBF41387F006",
					scheduledMachineHoursSetup);
		}

		if (scheduledLaborHoursPerUnit != null) {
			validator.checkIsValueLessThanZero(
					"MFI_46FA385CCD8249C9AF439DA22E3BA545",
					scheduledLaborHoursPerUnit);
		}

		if (scheduledLaborHoursSetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_D085844A750E48D3BD66D59119E2732F",
					scheduledLaborHoursSetup);
		}

		if (scheduledLaborHoursInspect != null) {
			validator.checkIsValueLessThanZero(
					"MFI_EF7AEE304DC946C6B1AF0FA7E5623046",
					scheduledLaborHoursInspect);
		}

		if (scheduledDuringHoursPerUnit != null) {
			validator.checkIsValueLessThanZero(
					"MFI_D59D15B0D3BE498F948608CACDFDD468",
					scheduledDuringHoursPerUnit);
		}

		if (scheduledDuringHoursSetup != null) {
			validator.checkIsValueLessThanZero(
					"MFI_65DDF469DCD34E25BD2930D8FF3F80BE",
					scheduledDuringHoursSetup);
		}

		if (scheduledDuringHoursInspect != null) {
			validator.checkIsValueLessThanZero(
					"MFI_BAC2EC0ABC7E4B419CEEEC640D7D1F09",
					scheduledDuringHoursInspect);
		}

		// Only the first missing identifier is reported; all five report the same "ORA-01400"
		// code.
		if (StringUtils.isEmpty(planId)) {
			message.raiseError("ORA-01400");
		} else if (planVersion == null) {
			message.raiseError("ORA-01400");
		} else if (planRevision == null) {
			message.raiseError("ORA-01400");
		} else if (planAlterations == null) {
			message.raiseError("ORA-01400");
		} else if (StringUtils.isEmpty(operationNumber)) {
			message.raiseError("ORA-01400");
		}
	}

	/**
	 * This procedure is used to delete a 'Process Type' from an operation.
	 */
	public void deleteOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			String lowestNavigationLevel, String processType) {

		// Delete, insert and update of a process type share the same order: authoring check,
		// operation lookup, standard-operation reference check, start update, then the DAO write.
		Number localOperationKey = null;

		Number operationUpdateNumber[] = new Number[1];
		String plannedLocationId = null;
		String operationNumber = null;

		// Plan ID, operation key and process type must be present before any lookup.
		this.validator.checkMandatoryField("Plan ID", planId);
		this.validator.checkMandatoryField("OPERATION KEY", operationKey);
		this.validator.checkMandatoryField("PROCESS TYPE", processType);

		// Authoring is allowed in any of the PL, QA or IE edit modes, passed as one
		// semicolon-separated upper-case list.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL;EditModes.EDIT_QA;EditModes.EDIT_IE"));

		Map workLocation = operationDao.selectOperationNumberAndWorkLocation(
				planId, planVersion, planRevision, planAlterations,
				operationKey);

		// An unknown operation key is reported as MFI_56867; the reads below assume the map is
		// non-empty.
		if (MapUtils.isEmpty(workLocation)) {
			message.raiseError("MFI_56867");
		}
		operationNumber = (String) workLocation.get("OPER_NO");
		plannedLocationId = (String) workLocation.get("PLND_LOCATION_ID");

		// Checked before startOperationUpdate so an operation that a standard operation refers to
		// is refused before an update is opened.
		step.validateStdOperRefenced(planId, planVersion, planRevision,
				planAlterations, operationNumber);

		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber,
				plannedLocationId);

		// The delete uses the key and update number from startOperationUpdate, not the caller's
		// key, so it targets the row for the current update.
		operationDao.deleteOperationProcessType(planId, localOperationKey,
				operationUpdateNumber[0], processType);

	}

	/**
	 * This procedure is used to add a new 'Process Type' to an operation.
	 */

	public void insertOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			String lowestNavigationLevel, String processType,
			Number occurCount, Number operationProcDnf) {

		Number localOperationKey = null;

		Number operationUpdateNumber[] = new Number[1];
		String plannedLocationId = null;
		String operationNumber = null;

		// Here, unlike delete and update, authoring is checked first and the process type is
		// validated by explicit checks instead of checkMandatoryField.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL;EditModes.EDIT_QA;EditModes.EDIT_IE"));

		if (StringUtils.isEmpty(processType)) {
			message.raiseError("MFI_50051");
		}

		// Only a process type that exists and is not obsolete may be added.
		if (!operationDao.selectProcessTypeExistsNotObsolete(processType)) {
			message.raiseError("MFI_50079");
		}

		Map workLocation = operationDao.selectOperationNumberAndWorkLocation(
				planId, planVersion, planRevision, planAlterations,
				operationKey);

		if (MapUtils.isEmpty(workLocation)) {
			message.raiseError("MFI_56867");
		}
		operationNumber = (String) workLocation.get("OPER_NO");
		plannedLocationId = (String) workLocation.get("PLND_LOCATION_ID");

		step.validateStdOperRefenced(planId, planVersion, planRevision,
				planAlterations, operationNumber);

		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber,
				plannedLocationId);

		// The duplicate check uses the caller's operationKey while the insert uses the key
		// startOperationUpdate returns; adding a type already on this update raises MFI_50052.
		if (operationDao.selectProcessTypeExists(planId, operationKey,
				operationUpdateNumber[0], processType)) {
			message.raiseError("MFI_50052");
		}

		// occurCount and operationProcDnf are stored as given; they are not checked here.
		operationDao.insertOperationProcessType(planId, localOperationKey,
				operationUpdateNumber[0], processType, occurCount,
				operationProcDnf);
	}

	/**
	 * This procedure is used to update a 'Process Type' of an operation.
	 */

	public void updateOperationProcessType(String planId, Number planVersion,
			Number planRevision, Number planAlterations, Number operationKey,
			String lowestNavigationLevel, String processType,
			Number occurCount, Number operationProcDnf) {
		Number localOperationKey = null;

		Number operationUpdateNumber[] = new Number[1];
		String plannedLocationId = null;
		String operationNumber = null;

		this.validator.checkMandatoryField("Plan ID", planId);
		this.validator.checkMandatoryField("OPERATION KEY", operationKey);
		this.validator.checkMandatoryField("PROCESS TYPE", processType);

		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision,
				planAlterations, StringUtils
						.upperCase("EditModes.EDIT_PL;EditModes.EDIT_QA;EditModes.EDIT_IE"));

		Map workLocation = operationDao.selectOperationNumberAndWorkLocation(
				planId, planVersion, planRevision, planAlterations,
				operationKey);

		if (MapUtils.isEmpty(workLocation)) {
			message.raiseError("MFI_56867");
		}
		operationNumber = (String) workLocation.get("OPER_NO");
		plannedLocationId = (String) workLocation.get("PLND_LOCATION_ID");

		step.validateStdOperRefenced(planId, planVersion, planRevision,
				planAlterations, operationNumber);

		localOperationKey = operationHelper.startOperationUpdate(planId,
				planVersion, planRevision, planAlterations, operationNumber,
				lowestNavigationLevel, operationUpdateNumber,
				plannedLocationId);

		// Only occur count and DNF value change; the process type itself is the lookup key and
		// stays the same.
		operationDao.updateOperationProcessType(occurCount, operationProcDnf,
				planId, localOperationKey, operationUpdateNumber[0],
				processType);
	}

	/**
	 * This procedure is used to determine if changing a plan that is linked to
	 * a plan of standard operations would change the referenced standard
	 * operations and / or standard steps.
	 * 
	 * A Y is returned if an operation or step update exists between the new
	 * and the old plan, otherwise N is returned.
	 */
	public String changeOperation(String newPlanId, Number newPlanVersion,
			Number newPlanRevision, Number newPlanAlterations,
			Number newOperationKey, String oldPlanId, Number oldPlanVersion,
			Number oldPlanRevision, Number oldPlanAlterations,
			Number oldOperationKey) throws SoluminaException {
		// Operation-level differences are checked first; step-level ones are queried only when the
		// operation has none.
		if (operationDao.selectOperationUpdateNumberExists(newPlanId,
				newPlanVersion, newPlanRevision, newPlanAlterations,
				newOperationKey, oldPlanId, oldPlanVersion, oldPlanRevision,
				oldPlanAlterations, oldOperationKey)) {
			return "Y";
		} else if (operationDao.selectStepUpdateNumberExists(newPlanId,
				newPlanVersion, newPlanRevision, newPlanAlterations,
				newOperationKey, oldPlanId, oldPlanVersion, oldPlanRevision,
				oldPlanAlterations, oldOperationKey)) {
			return "Y";
		}

		// "N" means neither the operation nor any of its steps differs between the two plans.
		return "N";

	}

	/**
	 * Copies the specified operation to the indicated order.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts) {
		// Each shorter overload fills the missing trailing arguments with null and calls the next
		// longer one.
		copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts, null);
	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, null);

	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title and calledFrom.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, null, null);
	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title, calledFrom, serial list and lot number.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, serialList, lotNumber, null);
	}

	/**
	 * Copies the specified operation to the indicated order, with the given
	 * new operation title, calledFrom, serial list, lot number and sequence
	 * number.
	 */
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber) {
		this.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationKey, toOrderId,
				toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, serialList, lotNumber,
				sequenceNumber, null);
	}

	/**
	 * Copies the specified operation to the indicated order with the given
	 * planned work location, department and center. The standard operation
	 * copy type is not passed on.
	 */
	@Override
	public void copyOperationToWid(String fromPlanId, Number fromPlanVersion,
			Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, String toOrderId,
			Number toOperationKey, String toOperationNumber,
			String copyComponentParts, String toOperationTitle,
			String calledFrom, String[] serialList, String lotNumber,
			Number sequenceNumber, String stdOperCopyType,
			String planOperWorkLocation, String planOperWorkDepartment,
			String planOperWorkCenter) {
		// stdOperCopyType is dropped and null passed in its place; the filtered parts the called
		// method returns are ignored.
		this.copyOperationToWidAndReturnFilterParts(fromPlanId, fromPlanVersion,
				fromPlanRevision, fromPlanAlterations, fromOperationKey,
				toOrderId, toOperationKey, toOperationNumber, copyComponentParts,
				toOperationTitle, calledFrom, serialList, lotNumber,
				sequenceNumber, null, planOperWorkLocation, planOperWorkDepartment,
				planOperWorkCenter);
	}
}
