package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Operation service. Besides saving an operation, it propagates a standard operation's changes to
 * every plan that references it and updates flags on items attached to the operation.
 */
public class OperationImpl implements IOperation {

	private IMessage message = null;
	private IOperationDao operationDao = null;
	private IPlanDao planDao = null;
	private IStepDao stepDao = null;

	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	@Override
	public void updateCurrentStandardOperationAndOtherReference(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationTitle, String plannedMachineNumber, String operationType, String autoCompleteFlag, String autoStartFlag, Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode,
			Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2, String operationChangeLevel, String ucfPlanOperationVch6, String ucfPlanOperationVch7,
			String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12,
			String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3, Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1, java.util.Date ucfPlanOperationDate2,
			java.util.Date ucfPlanOperationDate3, java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5, String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4, String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String stepsSequenceFlag,
			String unitProcessing, Number sequenceNumber, String orientationFlag, String crossOrderFlag,
			String mustIssuePartsFlag, Number unitsPerCycle, String autoBatchFlag, String printLabel, Number labelsPerCycle,
			String reportId, String reconcileScrap, String batchFlag, String commodityJurisdiction, String commodityClassification,
			String standardOperObjectId, Number localOperationKey, Number[] operationUpdateNumber, Number planUpdateNumber, String locationId, String departmentId, String centerId) {

		// getting flags from current Standard Operation Step
		Map<?, ?> planOperationDescInfo = stepDao.selectOperationFlags(planId, localOperationKey);
		// These are the stored flag values before this update. They are compared with the incoming
		// values to decide whether attached items need updating, and they are passed on to choose
		// the message shown.
		String localOrientationFlag = (String) planOperationDescInfo.get("ORIENTATION_FLAG");
		String localCrossOrderFlag = (String) planOperationDescInfo.get("CROSS_ORDER_FLAG");
		// Blank cross order and must-issue-parts flags are defaulted to "N" before the comparison
		// below. Otherwise an empty value would always count as a change against a stored "N".
		crossOrderFlag = StringUtils.defaultIfEmpty(crossOrderFlag, "N");
		mustIssuePartsFlag = StringUtils.defaultIfEmpty(mustIssuePartsFlag, "N");
		// if Orientation or Cross order flag is changed update the same in the attached items
		if (!StringUtils.equalsIgnoreCase(orientationFlag, localOrientationFlag) || !StringUtils.equalsIgnoreCase(crossOrderFlag, localCrossOrderFlag)) {
			// bomNo and mfgBomRev are read here but never used afterwards.
			Map<?, ?> bomDetailMap = planDao.selectPlanBOMDesc(planId, planUpdateNumber);
			String bomNo = (String) bomDetailMap.get("BOM_NO");
			String mfgBomRev = (String) bomDetailMap.get("MFG_BOM_CHG");
			// Updating cross order and Orientation flag
			updateCrossOrderAndOrientationFlag(planId, planVersion, planRevision, planAlterations, orientationFlag, crossOrderFlag, localOperationKey, localOrientationFlag, localCrossOrderFlag);
		}

		// The supplier code is resolved through the location lookup, and the resulting id is what
		// gets stored on the operation and copied into the other plans.
		String supplierId = locDeptCentrDao.selectLocationId(supplierCode);
		// updating changes for current step
		operationDao.updateOperationDescription(operationTitle, plannedMachineNumber, locationId, departmentId, centerId, operationType, operationOptionFlag, ospFlag, supplierId, ospDays, ospCostPerUnit,
				autoStartFlag, autoCompleteFlag, occurRate.toString(), testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1,
				ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, planId, localOperationKey, operationUpdateNumber[0], ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8,
				ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4,
				ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5,
				ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002, StringUtils.defaultIfEmpty(stepsSequenceFlag, "N"),
				operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle, reportId,
				reconcileScrap, batchFlag);
		// if operation is standard operation updating it in its referenced items in all other plans
		if (StringUtils.isNotEmpty(standardOperObjectId)) {
			// A standard operation also carries the commodity jurisdiction and classification on
			// its own record. Only this call writes those two values; the per-plan update does
			// not.
			operationDao.updateStandardOperation(standardOperObjectId, commodityJurisdiction, commodityClassification);
			// The same values are then copied into every other plan that uses this standard
			// operation. The current plan is skipped there, because it was already updated above.
			updateStandardOperationInOtherReferences(planId, operationTitle, plannedMachineNumber, operationType, autoCompleteFlag, autoStartFlag, occurRate, operationOptionFlag, ospFlag, ospDays, ospCostPerUnit, testType,
					ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2,
					operationChangeLevel, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13,
					ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4,
					ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001,
					ucfPlanOperationVch40002, stepsSequenceFlag, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag, printLabel, labelsPerCycle,
					reportId, reconcileScrap, batchFlag, standardOperObjectId, locationId, departmentId, centerId, supplierId);
		}
	}

	/**
	 * Description: updates operation with same standard operation in other plans
	 * 
	 * @param planId
	 *            - update operation in all plans except this
	 * @param operationTitle
	 * @param plannedMachineNumber
	 * @param operationType
	 * @param autoCompleteFlag
	 * @param autoStartFlag
	 * @param occurRate
	 * @param operationOptionFlag
	 * @param ospFlag
	 * @param ospDays
	 * @param ospCostPerUnit
	 * @param testType
	 * @param ucfPlanOperationVch1 - ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2 are user defined fields
	 * @param standardOperObjectId
	 */
	protected void updateStandardOperationInOtherReferences(String planId, String operationTitle, String plannedMachineNumber, String operationType, String autoCompleteFlag, String autoStartFlag, Number occurRate,
			String operationOptionFlag, String ospFlag, Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2, String ucfPlanOperationVch3,
			String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2, String operationChangeLevel,
			String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8, String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12,
			String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15, Number ucfPlanOperationNum3, Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1,
			java.util.Date ucfPlanOperationDate2, java.util.Date ucfPlanOperationDate3, java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5, String ucfPlanOperationVch2551, String ucfPlanOperationVch2552, String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002,
			String stepsSequenceFlag, String unitProcessing, Number sequenceNumber, String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, Number unitsPerCycle, String autoBatchFlag,
			String printLabel, Number labelsPerCycle, String reportId, String reconcileScrap, String batchFlag, String standardOperObjectId, String locationId, String departmentId,
			String centerId, String supplierId) {
		// Each row gives the plan id, operation key and update number of one operation that uses
		// this standard operation. The current plan may also appear in these rows, which is why
		// the plan id is checked below.
		List<?> stdOperRefrencedPlanInfo = planDao.selectPlanInfo(standardOperObjectId);
		Iterator<?> refPlanIterator = stdOperRefrencedPlanInfo.iterator();
		while (refPlanIterator.hasNext()) {
			Map<?, ?> planList = (Map<?, ?>) refPlanIterator.next();
			String stdOperPlanId = (String) planList.get("PLAN_ID");
			Number stdOperPlanOperationKey = (Number) planList.get("OPER_KEY");
			// Each other plan's own OPER_UPDT_NO is passed to its update, not the caller's
			// operationUpdateNumber.
			Number stdOperPlanUpdateNumber = (Number) planList.get("OPER_UPDT_NO");
			// Plan ids are compared without case. Every operation in the current plan is skipped,
			// not just the one being edited.
			if (!StringUtils.equalsIgnoreCase(planId, stdOperPlanId)) {
				// updating changes for other steps
				operationDao.updateOperationDescription(operationTitle, plannedMachineNumber, locationId, departmentId, centerId, operationType, operationOptionFlag, ospFlag, supplierId, ospDays,
						ospCostPerUnit, autoStartFlag, autoCompleteFlag, occurRate.toString(), testType, ucfPlanOperationVch1, ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4,
						ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, stdOperPlanId, stdOperPlanOperationKey, stdOperPlanUpdateNumber, ucfPlanOperationVch6,
						ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11, ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15,
						ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2, ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3,
						ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553, ucfPlanOperationVch40001, ucfPlanOperationVch40002,
						StringUtils.defaultIfEmpty(stepsSequenceFlag, "N"), operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartsFlag, unitsPerCycle, autoBatchFlag,
						printLabel, labelsPerCycle, reportId, reconcileScrap, batchFlag);
			}
		}
	}

	/**
	 * Description: updates the cross order and orientation flag for the items attached to the operation - Buyoff, Tool/Dies, Inspection, Part & Tests, Position - and shows which item types were updated
	 *
	 * @param planId
	 * @param orientationFlag
	 * @param crossOrderFlag
	 * @param operationKey
	 * @param localOrientationFlag
	 * @param localCrossOrderFlag
	 */
	private void updateCrossOrderAndOrientationFlag(String planId, Number planVersion, Number planRevision, Number planAlterations, String orientationFlag, String crossOrderFlag, Number operationKey,  String localOrientationFlag, String localCrossOrderFlag) {
		// Fetches the items attached to this operation. Every DAO call in this method passes
		// INTEGER_MINUS_ONE as the last argument.
		List<?> referenceIdList = operationDao.selectStepItems(planId, planVersion, planRevision, planAlterations, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		String allExcludedReferenceId = "";
		// get all referenceids for the current operation
		if (!referenceIdList.isEmpty() && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
			Iterator<?> refIdIterator = referenceIdList.iterator();
			while (refIdIterator.hasNext()) {
				Map<?,?> row = (Map<?, ?>) refIdIterator.next();
				String referenceId = (String) row.get("REF_ID");
				if (StringUtils.isNotEmpty(referenceId)) {
					// Each non-empty REF_ID is wrapped in single quotes and followed by a comma.
					// The result is a ready-made quoted list such as "'A','B',", not a bound
					// parameter. Rows with an empty or null REF_ID are skipped.
					allExcludedReferenceId = allExcludedReferenceId + "'" + referenceId + "'" + ",";
				}
			}
			// Drops the trailing comma left by the loop, so "'A','B'," becomes "'A','B'". If every
			// REF_ID was empty, the string is already empty and stays empty, because substring
			// from 0 to -1 gives an empty string.
			allExcludedReferenceId = StringUtils.substring(allExcludedReferenceId, 0, allExcludedReferenceId.length() - 1);
		}
		// An empty exclusion list is replaced by the quoted placeholder 'N/A'. This way the tool
		// and data collection updates always get a non-empty, quoted list. The same placeholder is
		// used when the orientation flag is not "D" or the operation has no step items.
		allExcludedReferenceId = StringUtils.defaultIfEmpty(allExcludedReferenceId, "'N/A'");
		// Sum of all item updates. No message is shown when nothing was updated.
		int updateCount = 0;// indicator if there are any toolflags/buyoffs/tests to be updated
		/* counts */
		int updateBuyoffCount = 0;
		int updateToolDCCount = 0;
		int updateDataCollectionCount = 0;
		int updatePartDCCount = 0;// includes Parts/tests
		int updatePositionCount = 0;

		/* updating buyoff flags */
		updateBuyoffCount = operationDao.updateBuyoffFlags(crossOrderFlag,planId, planVersion, planRevision, planAlterations, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updateBuyoffCount;
		/* updating tool flags */
		updateToolDCCount = operationDao.updateToolFlags(orientationFlag, crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updateToolDCCount;
		/* updating data collection items */
		updateDataCollectionCount = operationDao.updateDataCollectionFlags(orientationFlag, crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updateDataCollectionCount;
		/* updating data collection items for Tests and Parts */
		updatePartDCCount = operationDao.updatePartDataCollectionFlags(orientationFlag, crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		// A second overload that takes only the cross order flag adds its row count to the same
		// part and test total. Both counts feed a single message entry.
		updatePartDCCount += operationDao.updatePartDataCollectionFlags(crossOrderFlag, planId, planVersion, planRevision, planAlterations, operationKey, allExcludedReferenceId, NumberUtils.INTEGER_MINUS_ONE);
		updateCount += updatePartDCCount;
		/* show messages for the updated items */
		if (updateCount > 0) {
			String msgText = " ";
			// String for Parts and Tests
			if (updatePartDCCount > 0) {
				msgText += message.buildMessage("", "MFI_4CC32675B0124B82B62393E48FB6DF3F") + "," + " ";
			}
			// String for Buyoffs
			if (updateBuyoffCount > 0) {
				msgText += message.buildMessage("", "MFI_5FCD8EF0C98243998CA05F9AE9124DFA") + "," + " ";
			}
			// String for Tools/Dies
			if (updateToolDCCount > 0) {
				msgText += message.buildMessage("", "MFI_6466AE58599A402BA7146946C13A3576") + "," + " ";
			}
			// String for data collections
			if (updateDataCollectionCount > 0) {
				msgText += message.buildMessage("", "MFI_99FAD216C2C644019F1A52E0B37DA265") + "," + " ";
			}
			// String for position
			if (updatePositionCount > 0) {
				msgText += message.buildMessage("", "MFI_1C0022364DC64266A81E4ED2FFE12970") + "," + " ";
			}
			// Every appended part ends with ", ", so the last two characters are removed. For
			// example, " Parts, Buyoff, " becomes " Parts, Buyoff". updateCount > 0 means at least
			// one part was appended, so the string is always long enough to cut.
			String msgText1 = StringUtils.substring(msgText, 0, msgText.length() - 2);// removing last comma and space at the
																						// end
			if (!StringUtils.equalsIgnoreCase(orientationFlag, localOrientationFlag) && !StringUtils.equalsIgnoreCase(crossOrderFlag, localCrossOrderFlag)) {
				// When both flags changed and only buyoffs were updated, the same message id as
				// the cross-order-only case is used. Buyoffs take only the cross order flag.
				if (updateBuyoffCount > 0 && updateToolDCCount == 0 && updateDataCollectionCount == 0 && updatePartDCCount == 0 && updatePositionCount == 0) {
					message.showMessage("MFI_2D6FCCBAB8EB4E31949AC518299173E4", msgText1);
				} else {
					// This relies on the buyoff message text being exactly "Buyoff". If the text
					// from that message id is different, nothing is removed and msgText2 still
					// lists buyoffs. The replacement also leaves an extra space behind.
					String msgText2 = StringUtils.replace(msgText, "Buyoff, ", " ");
					// Cuts the last two characters, the trailing ", ", as is done for msgText1.
					msgText2 = StringUtils.substring(msgText2, 0, msgText2.length() - 2);// String without Buyoff entity
					message.showMessage("MFI_9A89EA202F0D429FB9E06513FA68ACE2", msgText1, msgText2);
				}
			} else if (!StringUtils.equalsIgnoreCase(orientationFlag, localOrientationFlag)) {
				message.showMessage("MFI_05AAAEB146A845439A6CD670FF967BC6", msgText1);
			} else if (!StringUtils.equalsIgnoreCase(crossOrderFlag, localCrossOrderFlag)) {
				message.showMessage("MFI_2D6FCCBAB8EB4E31949AC518299173E4", msgText1);
			}
		}
	}

	@Override
	public void checkOperationForReferencedLinks(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String operationKey, String operationState, String operationTitle, String plannedMachineNumber,
			String lowestNavigationLevel, String plannedWorkDepartment, String plannedWorkCenter, String operationType, String autoCompleteFlag, String autoStartFlag, String plannedWorkLocation, String planPlannedWorkLocation,
			Number occurRate, String operationOptionFlag, String ospFlag, String supplierCode, Number ospDays, Number ospCostPerUnit, String testType, String ucfPlanOperationVch1, String ucfPlanOperationVch2,
			String ucfPlanOperationVch3, String ucfPlanOperationVch4, String ucfPlanOperationVch5, String ucfPlanOperationFlag1, String ucfPlanOperationFlag2, Number ucfPlanOperationNum1, Number ucfPlanOperationNum2,
			String changeAuthority, String changeComments, Number scheduledLaborHoursPerUnit, String operationChangeLevel, String moveToOfd, String ucfPlanOperationVch6, String ucfPlanOperationVch7, String ucfPlanOperationVch8,
			String ucfPlanOperationVch9, String ucfPlanOperationVch10, String ucfPlanOperationVch11, String ucfPlanOperationVch12, String ucfPlanOperationVch13, String ucfPlanOperationVch14, String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3, Number ucfPlanOperationNum4, Number ucfPlanOperationNum5, java.util.Date ucfPlanOperationDate1, java.util.Date ucfPlanOperationDate2, java.util.Date ucfPlanOperationDate3,
			java.util.Date ucfPlanOperationDate4, java.util.Date ucfPlanOperationDate5, String ucfPlanOperationFlag3, String ucfPlanOperationFlag4, String ucfPlanOperationFlag5, String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552, String ucfPlanOperationVch2553, String ucfPlanOperationVch40001, String ucfPlanOperationVch40002, String stepsSequenceFlag, String chgAuthType, String chgAuthNumber, String chgAuthNotes,
			// chgAuthType, chgAuthNumber and chgAuthNotes are not passed on
			String calledFrom) {
		// Delegates to the overload without the change authority type, number and notes. Those
		// three values are dropped here.
		checkOperationForReferencedLinks(planId, planVersion, planRevision, planAlterations, operationNumber, operationKey, operationState, operationTitle, plannedMachineNumber, lowestNavigationLevel, plannedWorkDepartment, plannedWorkCenter,
				operationType, autoCompleteFlag, autoStartFlag, plannedWorkLocation, planPlannedWorkLocation, occurRate, operationOptionFlag, ospFlag, supplierCode, ospDays, ospCostPerUnit, testType, ucfPlanOperationVch1,
				ucfPlanOperationVch2, ucfPlanOperationVch3, ucfPlanOperationVch4, ucfPlanOperationVch5, ucfPlanOperationFlag1, ucfPlanOperationFlag2, ucfPlanOperationNum1, ucfPlanOperationNum2, changeAuthority, changeComments,
				scheduledLaborHoursPerUnit, operationChangeLevel, moveToOfd, ucfPlanOperationVch6, ucfPlanOperationVch7, ucfPlanOperationVch8, ucfPlanOperationVch9, ucfPlanOperationVch10, ucfPlanOperationVch11,
				ucfPlanOperationVch12, ucfPlanOperationVch13, ucfPlanOperationVch14, ucfPlanOperationVch15, ucfPlanOperationNum3, ucfPlanOperationNum4, ucfPlanOperationNum5, ucfPlanOperationDate1, ucfPlanOperationDate2,
				ucfPlanOperationDate3, ucfPlanOperationDate4, ucfPlanOperationDate5, ucfPlanOperationFlag3, ucfPlanOperationFlag4, ucfPlanOperationFlag5, ucfPlanOperationVch2551, ucfPlanOperationVch2552, ucfPlanOperationVch2553,
				ucfPlanOperationVch40001, ucfPlanOperationVch40002, stepsSequenceFlag, calledFrom);
	}

}
