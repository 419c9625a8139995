package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.solumina.sfpl.application.IOperation;
import java.util.Date;
import org.apache.commons.lang.math.NumberUtils;

/**
 * Overloads of insertOperation that pass their arguments on to a longer overload,
 * filling the trailing arguments with default values.
 */
public class OperationImpl implements IOperation {

	/**
	 * This is the shortest overload. It forwards its sixty-nine arguments in the same order and
	 * appends null for the three flags that the next overload adds. Because many neighbouring
	 * parameters share a type, the compiler will not catch a swapped pair, so keep both argument
	 * lists aligned when editing.
	 */
	public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle,
            String plndMachineNumber, Number scheduledLaborHoursPerUnit,
            String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode,
            Number outsideProcessDays, String workLocation, String plndWorkDeptartment,
            String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType,
            String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
            String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2,
            String changeAuthority, String changeComments, String moveToOfd,
            String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
            String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
            String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
            Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
            Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
            String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
            String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
            String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String operationChangeLevel, String unitProcessing, Number sequenceNumber) {
    	// orientationFlag, crossOrderFlag and mustIssuePartFlag are all passed as null. A call
    	// through this overload therefore reaches the final insert with those three flags null,
    	// calledFrom null, and the fixed trailing defaults.
    	insertOperation(planId, planVersion, planRevision, planAlterations,
                operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit,
                lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode,
                outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit,
                autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1,
                ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4,
                ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
                ucfPlanOperNum1, ucfPlanOperNum2,
                changeAuthority, changeComments, moveToOfd,
                ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
                ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
                ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14,
                ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4,
                ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2,
                ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5,
                ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553,
                ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag,
                chgAuthType, chgAuthNumber, chgAuthNotes,
                operationChangeLevel, unitProcessing, sequenceNumber, null, null, null);    	
    }
    /**
     * This overload adds orientationFlag, crossOrderFlag and mustIssuePartFlag to the shortest
     * form. It forwards them unchanged to the overload that also takes calledFrom.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle,
            String plndMachineNumber, Number scheduledLaborHoursPerUnit,
            String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode,
            Number outsideProcessDays, String workLocation, String plndWorkDeptartment,
            String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType,
            String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
            String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2,
            String changeAuthority, String changeComments, String moveToOfd,
            String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
            String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
            String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
            Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
            Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
            String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
            String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
            String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String operationChangeLevel, String unitProcessing, Number sequenceNumber,
            String orientationFlag, String crossOrderFlag, String mustIssuePartFlag) {
    	// calledFrom is filled with null. This is the only place that default is set for callers
    	// coming through this overload or the shorter one.
    	insertOperation(planId, planVersion, planRevision, planAlterations,
                operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit,
                lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode,
                outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit,
                autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1,
                ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4,
                ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
                ucfPlanOperNum1, ucfPlanOperNum2,
                changeAuthority, changeComments, moveToOfd,
                ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
                ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
                ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14,
                ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4,
                ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2,
                ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5,
                ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553,
                ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag,
                chgAuthType, chgAuthNumber, chgAuthNotes,
                operationChangeLevel, unitProcessing, sequenceNumber, orientationFlag, crossOrderFlag, mustIssuePartFlag, null);    	
    }
    /**
     * This is the fullest overload that takes calledFrom. Every shorter overload ends up here, so
     * any default chosen in this method applies to all callers that do not pass the longer form.
     */
    public void insertOperation(String planId, Number planVersion, Number planRevision, Number planAlterations,
            String operationNo, String operationState, String operationTitle,
            String plndMachineNumber, Number scheduledLaborHoursPerUnit,
            String lowNavigationLevel, String operationType, String operationOptFlag,
            Number planUpdtNo, String outsideProcessFlag, String supplierCode,
            Number outsideProcessDays, String workLocation, String plndWorkDeptartment,
            String plndWorkCenter, String planPlndWorkLoc, Number outsideProcessCostPerUnit,
            String autoCompleteFlag, String autoStartFlag, Number occurRate, String testType,
            String ucfPlanOperVch1,
            String ucfPlanOperVch2, String ucfPlanOperVch3, String ucfPlanOperVch4,
            String ucfPlanOperVch5, String ucfPlanOperFlag1, String ucfPlanOperFlag2,
            Number ucfPlanOperNum1, Number ucfPlanOperNum2,
            String changeAuthority, String changeComments, String moveToOfd,
            String ucfPlanOperVch6, String ucfPlanOperVch7, String ucfPlanOperVch8,
            String ucfPlanOperVch9, String ucfPlanOperVch10, String ucfPlanOperVch11,
            String ucfPlanOperVch12, String ucfPlanOperVch13, String ucfPlanOperVch14,
            String ucfPlanOperVch15, Number ucfPlanOperNum3, Number ucfPlanOperNum4,
            Number ucfPlanOperNum5, Date ucfPlanOperDate1, Date ucfPlanOperDate2,
            Date ucfPlanOperDate3, Date ucfPlanOperDate4, Date ucfPlanOperDate5,
            String ucfPlanOperFlag3, String ucfPlanOperFlag4, String ucfPlanOperFlag5,
            String ucfPlanOperVch2551, String ucfPlanOperVch2552, String ucfPlanOperVch2553,
            String ucfPlanOperVch40001, String ucfPlanOperVch40002, String stepsSequenceFlag,
            String chgAuthType, String chgAuthNumber, String chgAuthNotes,
            String operationChangeLevel, String unitProcessing, Number sequenceNumber,
            String orientationFlag, String crossOrderFlag, String mustIssuePartFlag,
            String calledFrom)
    {
    	// The seven trailing values are positional defaults for the longest overload: Integer 1,
    	// "N", "Off", Integer 1, null, "Off", "N". They are matched only by position, so adding,
    	// removing or reordering a parameter in the target signature silently shifts them onto the
    	// wrong field.
    	insertOperation(planId, planVersion, planRevision, planAlterations,
                operationNo, operationState, operationTitle,
                plndMachineNumber, scheduledLaborHoursPerUnit,
                lowNavigationLevel, operationType, operationOptFlag,
                planUpdtNo, outsideProcessFlag, supplierCode,
                outsideProcessDays, workLocation, plndWorkDeptartment,
                plndWorkCenter, planPlndWorkLoc, outsideProcessCostPerUnit,
                autoCompleteFlag, autoStartFlag, occurRate, testType,
                ucfPlanOperVch1,
                ucfPlanOperVch2, ucfPlanOperVch3, ucfPlanOperVch4,
                ucfPlanOperVch5, ucfPlanOperFlag1, ucfPlanOperFlag2,
                ucfPlanOperNum1, ucfPlanOperNum2,
                changeAuthority, changeComments, moveToOfd,
                ucfPlanOperVch6, ucfPlanOperVch7, ucfPlanOperVch8,
                ucfPlanOperVch9, ucfPlanOperVch10, ucfPlanOperVch11,
                ucfPlanOperVch12, ucfPlanOperVch13, ucfPlanOperVch14,
                ucfPlanOperVch15, ucfPlanOperNum3, ucfPlanOperNum4,
                ucfPlanOperNum5, ucfPlanOperDate1, ucfPlanOperDate2,
                ucfPlanOperDate3, ucfPlanOperDate4, ucfPlanOperDate5,
                ucfPlanOperFlag3, ucfPlanOperFlag4, ucfPlanOperFlag5,
                ucfPlanOperVch2551, ucfPlanOperVch2552, ucfPlanOperVch2553,
                ucfPlanOperVch40001, ucfPlanOperVch40002, stepsSequenceFlag,
                operationChangeLevel, unitProcessing, sequenceNumber,
                orientationFlag, crossOrderFlag, mustIssuePartFlag, calledFrom, 
                		NumberUtils.INTEGER_ONE, "N", "Off", NumberUtils.INTEGER_ONE, null, "Off", "N");
    }

}
