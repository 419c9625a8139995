package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class OperationImpl implements IOperation {

	private Log logger = LogFactory.getLog(getClass());
	private IMessage message = null;
	private IOperationDao operationDao = null;
	private IOperationHelper operationHelper = null;
	private IParse parse = null;
	private IPlanDao planDao = null;
	private IPlanOfd planOfd = null;
	private IValidator validator = null;
	private ISerialDao serialDao = null;
	@Reference
	private IOrderHelper orderHelper;
	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	/**
	 *
	 * Operation add action from search update
	 *
	 */
	public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNo, String operationState, String operationTitle, String plndMachineNumber,
			Number scheduledLaborHoursPerUnit, String lowNavigationLevel, String operationType, String operationOptFlag, Number planUpdtNo, String outsideProcessFlag, String supplierCode,
			Number outsideProcessDays, String workLocation, String plndWorkDeptartment, String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit, String autoCompleteFlag,
			String autoStartFlag, Number occurRate, String testType, String ucfPlanOperVch1, String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4, String ucfPlanOperVch5,
			String ucfPlanOperFlag1, String ucfPlanOperFlag2, Number ucfPlanOperNum1, Number ucfPlanOperNum2, String changeAuthority, String changeComments, String moveToOfd, String ucfPlanOperVch6,
			String ucfPlanOperVch7, String ucfPlanOperVch8, String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11, String ucfPlanOperVch12, String ucfPlanOperVch13,
			String ucfPlanOperVch14, String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4, Number ucfPlanOperNum5, java.util.Date ucfPlanOperDate1, java.util.Date ucfPlanOperDate2,
			java.util.Date ucfPlanOperDate3, java.util.Date ucfPlanOperDate4, java.util.Date ucfPlanOperDate5, String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
			String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553, String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
			String operationChangeLevel, String unitProcessing, Number sequenceNumber, String orientationFlag, String crossOrderFlag, String mustIssuePartFlag, String calledFrom, Number unitsPerCycle,
			String autoBatchFlag, String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap, String batchFlag) {

		// In an MRO plan, a missing plan row is only logged, so resMap and planUpdNo can stay null
		// here. planUpdNo is set again for each operation number by startPlanUpdate further down.
		Map resMap = null;
		Number planUpdNo = null;

		String mroPlanFlag = planOfd.isPlanMro(planId, planVersion, planRevision, planAlterations);

		if (StringUtils.equalsIgnoreCase(mroPlanFlag, "Y")) {
			try {

				// The check counts only the operations already in the plan. With 500 already
				// present the insert is refused, so the 501st operation can never be added.
				verifyTotalPlanOperations(planId, planVersion, planRevision, planAlterations);

				resMap = planDao.selectPlanDescription(planId, planRevision, planVersion, planAlterations);
				planUpdNo = (Number) resMap.get("PLAN_UPDT_NO");

			} catch (EmptyResultDataAccessException erdae) {
				logger.debug(erdae.getMessage(), erdae);
			}

		}

		// These defaults fill blank inputs before any rule below reads them. Most of them are
		// applied a second time below, which has no further effect.
		unitProcessing = StringUtils.defaultIfEmpty(unitProcessing, "Normal");
		unitsPerCycle = unitsPerCycle == null ? NumberUtils.INTEGER_ONE : unitsPerCycle;
		autoBatchFlag = StringUtils.defaultIfEmpty(autoBatchFlag, "N");
		printLabel = StringUtils.defaultIfEmpty(printLabel, "Off");
		labelsPerCycle = labelsPerCycle == null ? NumberUtils.INTEGER_ONE : labelsPerCycle;
		reconcileScrap = StringUtils.defaultIfEmpty(reconcileScrap, "Off");

		// intValue truncates toward zero, so -0.5 days becomes 0 and passes. Only values of -1 or
		// lower are rejected.
		raiseErrorForOutsideProcessDaysAndCost(outsideProcessDays, outsideProcessCostPerUnit);

		orientationFlag = setOrientationFlagForOperation(orientationFlag);

		if (StringUtils.isEmpty(unitProcessing)) {
			unitProcessing = "Normal";
		}

		Map planInfoMap = planDao.selectPlan(planId, planVersion, planRevision, planAlterations);

		String serialFlag = (String) planInfoMap.get("SERIAL_FLAG");
		String operationOverlapFlag = (String) planInfoMap.get("OPERATION_OVERLAP_FLAG");

		// The returned value replaces unitProcessing, so all later checks use the value after plan
		// serial and overlap flags are considered.
		unitProcessing = validateAndshowWarningMassageForOperationMaterialHandling(unitProcessing, serialFlag, operationOverlapFlag);

		if (StringUtils.isEmpty(crossOrderFlag)) {
			crossOrderFlag = "N";

		}
		if (StringUtils.isEmpty(mustIssuePartFlag)) {
			mustIssuePartFlag = "N";
		}

		if (sequenceNumber == null) {
			sequenceNumber = NumberUtils.INTEGER_ZERO;
		}

		// Any mode other than Cycle forces batching off and one unit per cycle. This runs before
		// the cycle check below, so that check sees the forced values.
		if (!StringUtils.equalsIgnoreCase(unitProcessing, "Cycle")) {
			autoBatchFlag = "N";
			unitsPerCycle = NumberUtils.INTEGER_ONE;
		}

		if (StringUtils.isEmpty(autoBatchFlag)) {
			autoBatchFlag = "N";
		}

		if (StringUtils.isEmpty(printLabel)) {
			printLabel = "Off";
		}

		if (StringUtils.isEmpty(reconcileScrap)) {
			reconcileScrap = "Off";
		}

		// The cycle and label counts are checked only after the defaults and the non-Cycle
		// override have been applied.
		raiseErrorForUnitPerCycleAndLabelsPerCycle(unitsPerCycle, labelsPerCycle);

		String mask = serialDao.selectParameterValue("OPER_NUM_MASK", "FOUNDATION");

		// The number as typed is kept so it can later be compared with the masked number. A
		// difference triggers the after-copy events.
		String operationNumberPassed = operationNo;

		// The mask is applied to the whole string, which may still hold a semicolon-separated
		// list.
		if (!StringUtils.equalsIgnoreCase(mask, "N/A")) {
			operationNo = orderHelper.applyMaskToOperationNumber(operationNo, mask);
		}

		// Single-element holders for the operation key and operation update number

		Number[] operationKeyArray = new Number[1];
		// These single-element arrays let the helpers write back the operation key and update
		// number found after the insert.
		Number[] operationUpdateNoArray = new Number[1];

		List results = null;
		ListIterator iterator = null;
		String locationId = null;
		String deptId = null;
		String centerId = null;

		// Each lookup needs the one above it. A department is resolved only when a location is
		// given, and a center only when a department is given. Otherwise the IDs stay null.
		if (StringUtils.isNotEmpty(workLocation)) {
			// Get location ID
			locationId = locDeptCentrDao.selectLocationId(workLocation);

			if (StringUtils.isNotEmpty(plndWorkDeptartment)) {
				// Get department ID for the location
				deptId = locDeptCentrDao.selectDepartmentId(locationId, plndWorkDeptartment);

				if (StringUtils.isNotEmpty(plndWorkCenter)) {
					// Get center ID for the location and department
					centerId = locDeptCentrDao.selectCenterId(locationId, deptId, plndWorkCenter);
				}
			}
		}

		operationHelper.checkPlmNumberExists("PLAN", planId, planVersion, planRevision, planAlterations, null, null, null, null, StringUtils.lowerCase("PLAN"), StringUtils.lowerCase("Insert"),
				StringUtils.lowerCase("Operation"), operationNo);

		// The occur rate is bounded only for non-MRO plans. A null rate is rejected, 0 and 1 are
		// accepted, 0.5 passes and 1.2 fails.
		if (StringUtils.equalsIgnoreCase(mroPlanFlag, "N")) {

			// occur rate must lie between 0 and 1
			if (occurRate == null || !(occurRate.doubleValue() >= 0) || !(occurRate.doubleValue() <= 1)) {
				message.raiseError("MFI_20860");
			}

		}

		// validatePlan may return null for testType when the operation type is not a TEST role.
		testType = validatePlan(planId, planVersion, planRevision, planAlterations, operationNo, operationType, testType);

		String revStatus = operationDao.getPlanRevisionStatus(planId, planVersion, planRevision, planAlterations);

		// split operationNo into tokens based on the separator ";" and parse through each token
		// to check if all the Values for Insert Operation Page are valid and insert the Operation
		// information accordingly.

		// operationNo may be passed as semicolon delimited list; parse the list
		String[] opNoArray = parse.parse(operationNo, ";", true);
		String opNo = null;

		// Each token is validated and inserted in turn, so an error on a later token comes after
		// the earlier tokens have already been inserted.
		for (int elementNo = 0; elementNo < opNoArray.length; elementNo++) {
			opNo = validateOperationInformationValues(planId, planVersion, planRevision, planAlterations, planUpdtNo, planPlndWorkLoc, locationId, deptId, centerId, revStatus, opNoArray, elementNo);

			try {

				List plannedWorkLocation = planDao.selectPlanDescription(planId, planUpdtNo);
				ListIterator it = plannedWorkLocation.listIterator();
				String vPlndLocId = null;

				// Read the planned location ID
				if (it.hasNext()) {
					Map map = (Map) it.next();
					vPlndLocId = (String) map.get("PLAN_PLND_LOCATION_ID");
				}

				// A fresh plan update is started for each operation number, and its number is
				// passed on to the insert.
				planUpdNo = planOfd.startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion, planRevision, planAlterations, null, null, null, null, null);

				operationType = insertOperationInformation(planId, planVersion, planRevision, planAlterations, operationTitle, plndMachineNumber, lowNavigationLevel, operationType, operationOptFlag,
						outsideProcessFlag, supplierCode, outsideProcessDays, outsideProcessCostPerUnit, autoCompleteFlag, autoStartFlag, occurRate, testType, ucfPlanOperVch1, ucfPlanOperVch2,
						ucfPlanOperVch3, ucfPlanOperVch4, ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2, ucfPlanOperNum1, ucfPlanOperNum2, ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
						ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11, ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14, ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4, ucfPlanOperNum5,
						ucfPlanOperDate1, ucfPlanOperDate2, ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5, ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5, ucfPlanOperVch2551,
						ucfPlanOperVch2552, ucfPlanOperVch2553, ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag, operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag,
						crossOrderFlag, mustIssuePartFlag, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag, planUpdNo, operationKeyArray, operationUpdateNoArray,
						locationId, deptId, centerId, opNo, vPlndLocId);

			} catch (EmptyResultDataAccessException e) {
				// If a plan row is missing, that token is skipped with a debug log, and the loop
				// goes on to the next token.
				logger.debug(e.getMessage(), e);
			}
		}

		// This receives the full masked operationNo, not the single token, along with planUpdNo
		// from the last iteration.
		pushOperationToOFDWhileInsertOperation(planId, planVersion, planRevision, planAlterations, operationNo, scheduledLaborHoursPerUnit, moveToOfd, sequenceNumber, calledFrom, planUpdNo, mroPlanFlag, operationNumberPassed, operationKeyArray,
				operationUpdateNoArray);
	}

	protected void pushOperationToOFDWhileInsertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNo, Number scheduledLaborHoursPerUnit, String moveToOfd,
			Number sequenceNumber, String calledFrom, Number planUpdNo, String mroPlanFlag, String operationNumberPassed, Number[] operationKeyArray, Number[] operationUpdateNoArray) {

		updateScheduledLaborHoursPerUnitField(planId, planRevision, operationNo, scheduledLaborHoursPerUnit, mroPlanFlag, operationKeyArray, operationUpdateNoArray);

		// If the plan has no display sequence row, the default is kept.
		String displaySequence = "Auto Parallel"; // default value
		try {
			displaySequence = planDao.selectPlanDisplaySequence(planId, planUpdNo);

		} catch (EmptyResultDataAccessException ex) {
			logger.debug(ex.getMessage(), ex);
		}

		// Move Operation to OFD based on the display sequence
		if (StringUtils.equalsIgnoreCase(moveToOfd, "Y") && (StringUtils.equalsIgnoreCase(displaySequence, "Flow Diagram") || StringUtils.equalsIgnoreCase(displaySequence, "Auto Parallel"))) {
			planOfd.moveOperationToOfd(planId, planVersion, planRevision, planAlterations, planUpdNo, operationNo, "OPER_INS");

		} else if (StringUtils.equalsIgnoreCase(displaySequence, "Auto Serial") || StringUtils.equalsIgnoreCase(displaySequence, "Execution Order")) {
			// Validate the swimlane sequence number
			planOfd.validateSwimLaneSequenceNumber(sequenceNumber);
			planOfd.moveOperationToBackgroundOfd(planId, planVersion, planRevision, planAlterations, planUpdNo, operationNo, displaySequence, "OPER_INS", sequenceNumber);
		}
		// When added with an operation number changed by the mask, run the after-copy events
		if (StringUtils.equalsIgnoreCase(calledFrom, "Add") && !(StringUtils.equalsIgnoreCase(operationNumberPassed, operationNo))) {
			eventsAfterCopyOperation(planId, planVersion, planRevision, planAlterations, operationNo, "N", "Y");
		}
	}


	protected void updateScheduledLaborHoursPerUnitField(String planId, Number planRevision, String operationNo, Number scheduledLaborHoursPerUnit, String mroPlanFlag, Number[] operationKeyArray,
			Number[] operationUpdateNoArray) {

		// The key and update number are read back only for MRO plans. For other plans the arrays
		// stay empty.
		if (StringUtils.equalsIgnoreCase(mroPlanFlag, "Y")) {
			// get the operation update number
			List results = operationDao.getOperation(planId, planRevision, operationNo);
			ListIterator iterator = results.listIterator();

			// Only the first row returned is used. With no row, the key stays null and the update
			// is called with a null key.
			if (iterator.hasNext()) {
				ListOrderedMap operationRow = (ListOrderedMap) iterator.next();
				operationUpdateNoArray[0] = (Number) operationRow.get("OPER_UPDT_NO");
				operationKeyArray[0] = (Number) operationRow.get("OPER_KEY");
			}

			String tempOperationKey = null;
			if (operationKeyArray[0] != null) {
				tempOperationKey = operationKeyArray[0].toString();
			}

			operationDao.updateScheduledLaborHoursPerUnitField(scheduledLaborHoursPerUnit, planId, operationUpdateNoArray, tempOperationKey);

		}
	}


	protected String validatePlan(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNo, String operationType, String testType) {

		// Validations begin
		validator.checkIsEmpty(planId, "MFI_56568");
		validator.checkIsNull(planVersion, "MFI_54839");
		validator.checkIsNull(planRevision, "MFI_54840");
		validator.checkIsNull(planAlterations, "MFI_54841");

		validator.checkIsEmpty(operationNo, "MFI_56657");

		testType = validateTestType(operationType, testType);

		// The authoring check comes after the field checks, so missing keys are reported first.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));
		return testType;
	}


	protected void raiseErrorForOutsideProcessDaysAndCost(Number outsideProcessDays, Number outsideProcessCostPerUnit) {
		if ((outsideProcessDays != null && outsideProcessDays.intValue() < 0) || (outsideProcessCostPerUnit != null && outsideProcessCostPerUnit.intValue() < 0)) {
			// if outside process days is < 0 OR Outside process cost per unit < 0 raise an error
			message.raiseError("MFI_2CC054A437F80938E0440003BA041A64");
		}
	}


	@Override
	public void verifyTotalPlanOperations(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		List planOperationList = operationDao.selectOperationNumber(planId, planRevision, planVersion, planAlterations);
		// The limit is inclusive. For example, 499 existing operations pass and 500 fail.
		if (planOperationList.size() >= 500) {
			// Raise an error once the plan holds 500 operations or more
			message.raiseError("MFI_EEAC7333F0C742B8A1CDCF4690DDA0B9");
		}
	}

	@Override
	public String validateTestType(String operationType, String testType) {
		String operTypeRole = null;

		if (StringUtils.isNotEmpty(operationType)) {
			Map operTypeDefInfo = operationDao.selectOperationTypeDefInfo(operationType);

			operTypeRole = (String) operTypeDefInfo.get("OPER_TYPE_ROLE");
		}

		// A TEST operation type must have a test type. An unknown or empty operation type gives a
		// null role and never needs one.
		if (StringUtils.equalsIgnoreCase(operTypeRole, "TEST") && StringUtils.isEmpty(testType)) {
			// a test operation type requires a test type
			message.raiseError("MFI_87293");
		} else if (StringUtils.isNotEmpty(testType)) {
			// A test type given for a non-TEST operation is dropped without an error rather than
			// being rejected.
			if (StringUtils.isEmpty(operationType) || (StringUtils.isNotEmpty(operationType) && !StringUtils.equalsIgnoreCase(operTypeRole, "TEST"))) {
				testType = null;
			} else {
				// Existence is checked only when the test type is kept.
				boolean testTypeExists = operationDao.selectTestTypeExists(testType);
				if (!testTypeExists) {
					// the test type must exist
					message.raiseError("MFI_2A2965C56AAB16A4E0440003BA041A64");
				}

			}

		}
		return testType;
	}

	protected String validateOperationInformationValues(String planId, Number planVersion, Number planRevision, Number planAlterations, Number planUpdtNo, String planPlndWorkLoc, String locationId, String deptId,
			String centerId, String revStatus, String[] opNoArray, int elementNo) {
		String opNo;
		opNo = opNoArray[elementNo];

		// The length limit applies to each token after masking. For example, an 11-character token
		// fails.
		if (opNo.length() > 10) {
			// Operation no is longer than 10. Display MFI_56 Error
			message.raiseError("MFI_56");
		}

		// Check If Operation Num already exists in this revision. If yes display MFI_EC2389FC43334C5AA9D59E9908A34186.
		if (operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, opNo)) {
			message.raiseError("MFI_EC2389FC43334C5AA9D59E9908A34186", opNo);
		}

		// Without a planned work location, the plan description must have at least one row.
		// Otherwise the insert stops with the plan ID in the message.
		if (StringUtils.isEmpty(planPlndWorkLoc)) {

			List plannedWorkLocation = planDao.selectPlanDescription(planId, planUpdtNo);

			// If plan work location list is empty
			if (plannedWorkLocation.isEmpty()) {
				message.raiseError("MFI_54329", planId);
			}
		}

		// Check if Work Location, Department and Center are valid
		int centerCount = operationDao.getWorkCenterCount(locationId, deptId, centerId);

		// No matching work center while a department or center was given
		if ((centerCount == 0) && (!StringUtils.isEmpty(deptId) || !StringUtils.isEmpty(centerId))) {

			// only a department was given
			if (!StringUtils.isEmpty(deptId) && StringUtils.isEmpty(centerId)) {

				int workLoactionCount = operationDao.selectWorkLocationCount(locationId, deptId);

				// If workLoactionCount is 0, the location and department do not match
				if (workLoactionCount == 0) {
					message.raiseError("MFI_53988", revStatus);

				}
			} else {
				message.raiseError("MFI_53988", revStatus);
			}
		}
		return opNo;
	}
}
