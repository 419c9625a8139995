package com.alvotor.solumina.sfpl.application.impl;

import java.util.Date;

import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IOperation;
import org.apache.commons.lang.StringUtils;

/**
 * Implements IOperation; both methods shown here keep no state between calls beyond the three
 * collaborators held in fields.
 */
public class OperationImpl implements IOperation 
{
	
	/**
	 * These collaborators start as null and must be set before either method runs, because the
	 * header update dereferences wrapUtils, message and event without a null check.
	 */
	private IEvent event = null;
	private IMessage message = null;
	private IWrapUtils wrapUtils = null;	
	

	
	/**
	 * Builds one comma-separated KEY=VALUE parameter string from every operation header field and
	 * hands it to event.showUdv as an "Insert" action, with a localized confirmation prompt.
	 * Nothing is written here; the method only prepares and shows the request.
	 */
	protected void updateOperationHeaderForBatchFlagTrue(
			String planId,
			Number planVersion,
			Number planRevision,
			Number planAlterations,
			String operationNumber,
			String operationKey,
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String lowNavLvl,
			String plannedWorkDept,
			String plannedWorkCenter,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			String plannedWorkLoc,
			String planPlndWorkLoc,
			Number occurRate,
			String operOptFlag,
			String ospFlag,
			String supplierCode,
			Number ospDays,
			Number ospCostPerUnit,
			String testType,
			String onpOperVch1,
			String onpOperVch2,
			String onpOperVch3,
			String onpOperVch4,
			String onpOperVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			String changeAuthority,
			String changeComments,
			Number schedLaborHoursPerUnit,
			String operChangeLevel,
			String moveToOfdFlag,
			String onpOperVch6,
			String onpOperVch7,
			String onpOperVch8,
			String onpOperVch9,
			String onpOperVch10,
			String onpOperVch11,
			String onpOperVch12,
			String onpOperVch13,
			String onpOperVch14,
			String onpOperVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2552,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSeqFlag,
			String calledFrom,
			String unitProcessing,
			Number exeOrder,
			String orientationFlag,
			String crossOrderFlag,
			String mustIssuePartsFlag,
			Number unitsPerCycle,
			String autoBatchFlag,
			String printLabel,
			Number labelsPerCycle,
			String reportId,
			String reconcileScrap,
			String commodityJurisdiction,
			String commodityClassification
			
		) 
	{

		// Keys are appended in a fixed order, and each key text is passed through unchanged to
		// showUdv, so renaming or reordering a key changes what the receiving side is given.
		StringBuffer sbparam = new StringBuffer();
		// String arguments are concatenated as they are, so a null String becomes the text "null".
		// Number arguments go through wrapUtils.wrapValue instead, and Date arguments use
		// Date.toString, so the three kinds of value reach the string in different forms.
		sbparam.append("PLAN_ID="+planId)
			.append(",PLAN_VERSION="+wrapUtils.wrapValue(planVersion))
			.append(",PLAN_REVISION="+wrapUtils.wrapValue(planRevision))
			.append(",PLAN_ALTERATIONS="+wrapUtils.wrapValue(planAlterations))
		    .append(",OPER_NO="+operationNumber)
		    .append(",OPER_KEY="+operationKey)
		    .append(",OPER_STATE="+operationState)
			.append(",OPER_TITLE="+operationTitle)
			.append(",PLND_MACHINE_NO="+plannedMachineNumber)
			.append(",LOW_NAV_LVL="+lowNavLvl)
			.append(",PLND_WORK_DEPT="+plannedWorkDept)
			.append(",PLND_WORK_CENTER="+plannedWorkCenter)
			.append(",OPER_TYPE="+operationType)
			.append(",AUTO_COMPLETE_FLAG="+autoCompleteFlag)
			.append(",AUTO_START_FLAG="+autoStartFlag)
			.append(",PLND_WORK_LOC="+plannedWorkLoc)
			.append(",PLAN_PLND_WORK_LOC="+planPlndWorkLoc)
			.append(",OCCUR_RATE="+wrapUtils.wrapValue(occurRate))
			.append(",OPER_OPT_FLAG="+operOptFlag)
			.append(",OSP_FLAG="+ospFlag)
			.append(",SUPPLIER_CODE="+supplierCode)
			.append(",OSP_DAYS="+wrapUtils.wrapValue(ospDays))
			.append(",OSP_COST_PER_UNIT="+wrapUtils.wrapValue(ospCostPerUnit))
			.append(",TEST_TYPE="+testType)
			.append(",UCF_PLAN_OPER_VCH1="+onpOperVch1)
			.append(",UCF_PLAN_OPER_VCH2="+onpOperVch2)
			.append(",UCF_PLAN_OPER_VCH3="+onpOperVch3)
			.append(",UCF_PLAN_OPER_VCH4="+onpOperVch4)
			.append(",UCF_PLAN_OPER_VCH5="+onpOperVch5)
			.append(",UCF_PLAN_OPER_FLAG1="+ucfPlanOperationFlag1)
			.append(",UCF_PLAN_OPER_FLAG2="+ucfPlanOperationFlag2)
			.append(",UCF_PLAN_OPER_NUM1="+wrapUtils.wrapValue(ucfPlanOperationNum1))
			.append(",UCF_PLAN_OPER_NUM2="+wrapUtils.wrapValue(ucfPlanOperationNum2))
			.append(",CHANGE_AUTHORITY="+changeAuthority)
			.append(",CHANGE_COMMENTS="+changeComments)
			.append(",SCHED_LABOR_HOURS_PER_UNIT="+wrapUtils.wrapValue(schedLaborHoursPerUnit))
			.append(",OPER_CHANGE_LEVEL="+operChangeLevel)
			.append(",'Y'="+moveToOfdFlag)
			.append(",UCF_PLAN_OPER_VCH6="+onpOperVch6)
			.append(",UCF_PLAN_OPER_VCH7="+onpOperVch7)
			.append(",UCF_PLAN_OPER_VCH8="+onpOperVch8)
			.append(",UCF_PLAN_OPER_VCH9="+onpOperVch9)
			.append(",UCF_PLAN_OPER_VCH10="+onpOperVch10)
			.append(",UCF_PLAN_OPER_VCH11="+onpOperVch11)
			.append(",UCF_PLAN_OPER_VCH12="+onpOperVch12)
			.append(",UCF_PLAN_OPER_VCH13="+onpOperVch13)
			.append(",UCF_PLAN_OPER_VCH14="+onpOperVch14)
			.append(",UCF_PLAN_OPER_VCH15="+onpOperVch15)
			.append(",UCF_PLAN_OPER_NUM3="+wrapUtils.wrapValue(ucfPlanOperationNum3))
			.append(",UCF_PLAN_OPER_NUM4="+wrapUtils.wrapValue(ucfPlanOperationNum4))
			.append(",UCF_PLAN_OPER_NUM5="+wrapUtils.wrapValue(ucfPlanOperationNum5))
			.append(",UCF_PLAN_OPER_DATE1="+ucfPlanOperationDate1)
			.append(",UCF_PLAN_OPER_DATE2="+ucfPlanOperationDate2)
			.append(",UCF_PLAN_OPER_DATE3="+ucfPlanOperationDate3)
			.append(",UCF_PLAN_OPER_DATE4="+ucfPlanOperationDate4)
			.append(",UCF_PLAN_OPER_DATE5="+ucfPlanOperationDate5)
			.append(",UCF_PLAN_OPER_FLAG3="+ucfPlanOperationFlag3)
			.append(",UCF_PLAN_OPER_FLAG4="+ucfPlanOperationFlag4)
			.append(",UCF_PLAN_OPER_FLAG5="+ucfPlanOperationFlag5)
			.append(",UCF_PLAN_OPER_VCH255_1="+ucfPlanOperationVch2551)
			.append(",UCF_PLAN_OPER_VCH255_2="+ucfPlanOperationVch2552)
			.append(",UCF_PLAN_OPER_VCH255_3="+ucfPlanOperationVch2553)
			.append(",UCF_PLAN_OPER_VCH4000_1="+ucfPlanOperationVch40001)
			.append(",UCF_PLAN_OPER_VCH4000_2="+ucfPlanOperationVch40002)
			.append(",SEQ_STEPS_FLAG="+stepsSeqFlag)
			.append(",CALLED_FROM="+calledFrom)
			.append(",UNIT_PROCESSING="+unitProcessing)
			.append(",EXE_ORDER="+wrapUtils.wrapValue(exeOrder))
			.append(",ORIENTATION_FLAG="+orientationFlag)
			.append(",CROSS_ORDER_FLAG="+crossOrderFlag)
			.append(",MUST_ISSUE_PARTS_FLAG="+mustIssuePartsFlag)
			.append(",UNITS_PER_CYCLE="+wrapUtils.wrapValue(unitsPerCycle))
			.append(",AUTO_CYCLE_FLAG="+autoBatchFlag)
			.append(",PRINT_LABEL="+printLabel)
			.append(",NUMBER_OF_LABELS="+wrapUtils.wrapValue(labelsPerCycle))
			.append(",REPORT_ID="+reportId)
			.append(",RECONCILE_SCRAP="+reconcileScrap)
			.append(",BATCH_FLAG=N")
			.append(",COMMODITY_JURISDICTION="+wrapUtils.wrapValue(commodityJurisdiction))
			.append(",COMMODITY_CLASSIFICATION="+wrapUtils.wrapValue(commodityClassification))
			.append(",DISP_MSG="+message.buildUnformattedMessage("", "MFI_5636766AC6AC4933BCD706FE27D0B444", operationNumber,false));

		// The finished string is passed as the last argument. The message key for the confirmation
		// text is looked up through LanguageUtils, so its wording depends on the active language
		// resources.
		event.showUdv("MFI_6E9AFE10967F422DBAACAE7188C6FC16", "Insert", LanguageUtils.getMessage("confirm.operation.updates") , "", sbparam.toString());
		

	}
	
	// Returns true only when every given value matches its stored (DB) counterpart
	protected boolean isStdOperEditable(
			String operationState,
			String operationTitle,
			String plannedMachineNumber,
			String operationType,
			String autoCompleteFlag,
			String autoStartFlag,
			Number occurRate,
			String testType,
			String ucfPlanOperationVch1,
			String ucfPlanOperationVch2,
			String ucfPlanOperationVch3,
			String ucfPlanOperationVch4,
			String ucfPlanOperationVch5,
			String ucfPlanOperationFlag1,
			String ucfPlanOperationFlag2,
			Number ucfPlanOperationNum1,
			Number ucfPlanOperationNum2,
			Number schedLaborHoursPerUnit,			
			String operChangeLevel,		
			String ucfPlanOperationVch6,
			String ucfPlanOperationVch7,
			String ucfPlanOperationVch8,
			String ucfPlanOperationVch9,
			String ucfPlanOperationVch10,
			String ucfPlanOperationVch11,
			String ucfPlanOperationVch12,
			String ucfPlanOperationVch13,
			String ucfPlanOperationVch14,
			String ucfPlanOperationVch15,
			Number ucfPlanOperationNum3,
			Number ucfPlanOperationNum4,
			Number ucfPlanOperationNum5,
			Date ucfPlanOperationDate1,
			Date ucfPlanOperationDate2,
			Date ucfPlanOperationDate3,
			Date ucfPlanOperationDate4,
			Date ucfPlanOperationDate5,
			String ucfPlanOperationFlag3,
			String ucfPlanOperationFlag4,
			String ucfPlanOperationFlag5,
			String ucfPlanOperationVch2551,
			String ucfPlanOperationVch2553,
			String ucfPlanOperationVch40001,
			String ucfPlanOperationVch40002,
			String stepsSeqFlag,			
			Number sequenceNumber,
			Number unitsPerCycle,
			String autoBatchFlag,
			String printLabel,
			Number labelsPerCycle,
			String reportId,
			String reconcileScrap,
			Number sequenceNumberDB, 
			String operationStateDB, 
			double occurRateDB, 
			String autoCompleteFlagDB, 
			String autoStartFlagDB, 
			String operationTypeDB, 
			String operationTitleDB, 
			String plannedMachineNumberDB, 
			double scheduledLaborHoursPerUnitDB, 
			String ucfPlanOperationVch1DB , 
			String ucfPlanOperationVch2DB , 
			String ucfPlanOperationVch3DB , 
			String ucfPlanOperationVch4DB , 
			String ucfPlanOperationVch5DB , 
			String ucfPlanOperationFlag1DB , 
			String ucfPlanOperationFlag2DB , 
			double ucfPlanOperationNum1DB , 
			double ucfPlanOperationNum2DB, 
			String testTypeDB , 
			String ucfPlanOperationVch6DB , 
			String ucfPlanOperationVch7DB , 
			String ucfPlanOperationVch8DB , 
			String ucfPlanOperationVch9DB , 
			String ucfPlanOperationVch10DB , 
			String ucfPlanOperationVch11DB , 
			String ucfPlanOperationVch12DB , 
			String ucfPlanOperationVch13DB , 
			String ucfPlanOperationVch14DB , 
			String ucfPlanOperationVch15DB , 
			double ucfPlanOperationNum3DB, 
			double ucfPlanOperationNum4DB, 
			double ucfPlanOperationNum5DB, 
			String ucfPlanOperationFlag3DB , 
			String ucfPlanOperationFlag4DB , 
			String ucfPlanOperationFlag5DB , 
			String ucfPlanOperationVch2551DB, 
			String ucfPlanOperationVch2552DB,
			String ucfPlanOperationVch2553DB, 
			String ucfPlanOperationVch40001DB, 
			String ucfPlanOperationVch40002DB, 
			String stepsSeqFlagDB, 
			Date ucfPlanOperationDate1DB, 
			Date ucfPlanOperationDate2DB, 
			Date ucfPlanOperationDate3DB, 
			Date ucfPlanOperationDate4DB, 
			Date ucfPlanOperationDate5DB, 
			String operChangeLevelDB,
			double unitsPerCycleDB, 
			String autoBatchFlagDB, 
			String printLabelDB, 
			double labelsPerCycleDB, 
			String reconcileScrapDB, 
			String reportIdDB
		){
		
				// Starts as false and is replaced by the single combined comparison below, so the
				// method returns true only if that whole expression holds.
				boolean editStdOper = false;
						
				// An empty or null input string is replaced by "X" before comparing, so it matches
				// only when the stored value is exactly "X". Every DB-side String must be
				// non-null, since equals is called on it directly.
				boolean stateOperationFlg = operationStateDB.equals(StringUtils.defaultIfEmpty(operationState, "X"));
				// A null Number counts as 0 and is compared to the stored double with ==, so a
				// null input matches a stored 0.0. Values are compared after doubleValue(), so
				// 1.50 and 1.5 are treated as equal.
				boolean hourOccurrenceFlg = occurRateDB == (occurRate == null ? 0 : (Number) occurRate).doubleValue();
				boolean autoCompleteFlg= autoCompleteFlagDB.equals(StringUtils.defaultIfEmpty(autoCompleteFlag, "N"));
				boolean autoStartFlg=autoStartFlagDB.equals(StringUtils.defaultIfEmpty(autoStartFlag, "N"));
				boolean typeFlg=operationTypeDB.equals(StringUtils.defaultIfEmpty(operationType, "X"));
				boolean titleFlg=operationTitleDB.equals(StringUtils.defaultIfEmpty(operationTitle, "X"));
				boolean machineFlg=plannedMachineNumberDB.equals(StringUtils.defaultIfEmpty(plannedMachineNumber, "X"));
				// Same null-as-zero rule as the occurrence rate. Exact double equality means a
				// stored 2.0 and an input of 2.0000001 do not match.
				boolean timeSchedulingFlg = scheduledLaborHoursPerUnitDB == (schedLaborHoursPerUnit == null ? 0 : (Number) schedLaborHoursPerUnit).doubleValue();
				boolean testTypeFlg = testTypeDB.equals(StringUtils.defaultIfEmpty(testType, "X"));
				boolean steps_seq_flagFlg = stepsSeqFlagDB.equals(StringUtils.defaultIfEmpty(stepsSeqFlag, "X"));
				boolean operChangeLevelLevelFlg = operChangeLevelDB.equals(StringUtils.defaultIfEmpty(operChangeLevel, "X"));
				
				// Every field comparison is joined with && and evaluated left to right, so the
				// first mismatch ends the check. Any comparison after it, including the
				// compareUcfDate calls, is skipped in that case. sequenceNumber and
				// sequenceNumberDB are unboxed with doubleValue() and have no null default, so
				// both must be non-null whenever evaluation reaches that term. Flags and numbers
				// that appear only in the header update, such as reportId-related labels, are
				// covered here through their own DB counterparts listed in the parameters.
				editStdOper = 	stateOperationFlg
						&& hourOccurrenceFlg
						&& autoCompleteFlg
						&& autoStartFlg
						&& typeFlg
						&& titleFlg
						&& machineFlg
						&& timeSchedulingFlg
						&& ucfPlanOperationVch1DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch1, "X"))
						&& (ucfPlanOperationVch2DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2, "X")))
						&& ucfPlanOperationVch3DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch3, "X"))
						&& ucfPlanOperationVch4DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch4, "X"))
						&& ucfPlanOperationVch5DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch5, "X"))
						&& ucfPlanOperationFlag1DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag1, "X"))
						&& (ucfPlanOperationFlag2DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag2, "X")))
						&& ucfPlanOperationNum1DB == (ucfPlanOperationNum1 == null ? 0 : (Number) ucfPlanOperationNum1).doubleValue()
						&& ucfPlanOperationNum2DB == (ucfPlanOperationNum2 == null ? 0 : (Number) ucfPlanOperationNum2).doubleValue()
					    && testTypeFlg
						&& (ucfPlanOperationVch6DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch6, "X")))
						&& ucfPlanOperationVch7DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch7, "X"))
						&& ucfPlanOperationVch8DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch8, "X"))
						&& (ucfPlanOperationVch9DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch9, "X")))
						&& ucfPlanOperationVch10DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch10, "X"))
						&& (ucfPlanOperationVch11DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch11, "X")))
						&& ucfPlanOperationVch12DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch12, "X"))
						&& (ucfPlanOperationVch13DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch13, "X")))
						&& ucfPlanOperationVch14DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch14, "X"))
						&& (ucfPlanOperationVch15DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch15, "X")))
						&& ucfPlanOperationNum3DB == (ucfPlanOperationNum3 == null ? 0 : (Number) ucfPlanOperationNum3).doubleValue()
						&& ucfPlanOperationNum4DB == (ucfPlanOperationNum4 == null ? 0 : (Number) ucfPlanOperationNum4).doubleValue()
						&& ucfPlanOperationNum5DB == (ucfPlanOperationNum5 == null ? 0 : (Number) ucfPlanOperationNum5).doubleValue()
						&& ucfPlanOperationFlag3DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag3, "X"))
						&& ucfPlanOperationFlag4DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag4, "X"))
						&& ucfPlanOperationFlag5DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationFlag5, "X"))
						&& ucfPlanOperationVch2551DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2551, "X"))
						&& (ucfPlanOperationVch2552DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2552DB, "X")))
						&& ucfPlanOperationVch2553DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch2553, "X"))
						&& ucfPlanOperationVch40001DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch40001, "X"))
						&& ucfPlanOperationVch40002DB.equals(StringUtils.defaultIfEmpty(ucfPlanOperationVch40002, "X"))
						&& steps_seq_flagFlg
						&& compareUcfDate(ucfPlanOperationDate1DB, ucfPlanOperationDate1)
						&& compareUcfDate(ucfPlanOperationDate2DB, ucfPlanOperationDate2)
						&& compareUcfDate(ucfPlanOperationDate3DB, ucfPlanOperationDate3)
				        && compareUcfDate(ucfPlanOperationDate4DB, ucfPlanOperationDate4)
						&& compareUcfDate(ucfPlanOperationDate5DB, ucfPlanOperationDate5)
						&& operChangeLevelLevelFlg
						&& sequenceNumberDB.doubleValue() == sequenceNumber.doubleValue()
						&& unitsPerCycleDB == (unitsPerCycle == null ? 0 : (Number) unitsPerCycle).doubleValue()
						&& autoBatchFlagDB.equals(StringUtils.defaultIfEmpty(autoBatchFlag, "X"))
						&& printLabelDB.equals(StringUtils.defaultIfEmpty(printLabel, "X"))
						&& labelsPerCycleDB == (labelsPerCycle == null ? 0 : (Number) labelsPerCycle).doubleValue()
						&& reconcileScrapDB.equals(StringUtils.defaultIfEmpty(reconcileScrap, "X"))
						&& reportIdDB.equals(StringUtils.defaultIfEmpty(reportId, "X"))
				;
			
			
			// True means no compared field differs from its stored value under the defaulting
			// rules above; false means at least one differs.
			return editStdOper;
	}

}
