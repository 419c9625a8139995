package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.Date;
import java.util.Map;

/**
 * Prepares the update of an inspection plan step: it builds a comma-separated NAME=value parameter
 * string and hands it to a step or checklist display routine, depending on the checklist flag.
 */
public class InspectionPlanImpl implements IInspectionPlan {

    /**
     * Used by the full overload to read plan header and document data. It starts as null, so it
     * must be injected before that overload runs or the lookup calls will throw a
     * NullPointerException.
     */
    private IInspectionPlanDao inspectionPlanDao = null;

    public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String inspectionStepName, String inspectionStepDescription, String stepNumber,
            Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
            String subComponentPartFlag, String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag,
            String faiOnlyStateFlag, String includeInSkipLotFlag,
            String failureFlag, String optionalFlag, String applyRandomFlag,
            String allowOverrideFlag, String priority, String certificate) {
        // Short form for callers without user-defined fields. It forwards its own arguments and
        // passes null for every user-defined field, so those values will be absent or empty in the
        // built parameter string.
        updateInspectionPlanInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                inspectionStepDescription, stepNumber, executionOrder,
                leadTime, enforceCharacteristicSequenceFlag, subComponentPartFlag,
                applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag,
                includeInSkipLotFlag, failureFlag, optionalFlag,
                applyRandomFlag, allowOverrideFlag, priority, certificate, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null);
    }

    // Does nothing.
    public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
            String inspectionStepName, String inspectionStepDescription, String stepNumber,
            Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
            String subComponentPartFlag, String applySeverityRuleFlag, String includeInAuditFlag, String checkListFlag,
            String faiOnlyStateFlag, String includeInSkipLotFlag,
            String failureFlag, String optionalFlag, String applyRandomFlag,
            String allowOverrideFlag, String priority, String certificate, String ucfInspectionPlanInspStepVch1,
            String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
            String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
            String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
            String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
            String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
            Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
            Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
            Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
            String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
            String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
            String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
            String ucfInspectionPlanInspStepVch40002) {
    }

 /**
  * Overload without the include-in-audit and skip-lot flags. It forwards to the full overload with
  * the include-component-inspection flag set to null, which later becomes "N" in the step
  * parameters.
  */
 public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
         String inspectionStepName, String inspectionStepDescription, String stepNumber,
         Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
         String subComponentPartFlag, String applySeverityRuleFlag,
         String checkListFlag, String faiOnlyStateFlag, String failureFlag, String optionalFlag, String applyRandomFlag,
         String allowOverrideFlag, String priority, String certificate, String ucfInspectionPlanInspStepVch1,
         String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3, String ucfInspectionPlanInspStepVch4,
         String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6, String ucfInspectionPlanInspStepVch7,
         String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9, String ucfInspectionPlanInspStepVch10,
         String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12, String ucfInspectionPlanInspStepVch13,
         String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15, Number ucfInspectionPlanInspStepNumber1,
         Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3, Number ucfInspectionPlanInspStepNumber4,
         Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1, Date ucfInspectionPlanInspStepDate2,
         Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4, Date ucfInspectionPlanInspStepDate5,
         String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2, String ucfInspectionPlanInspStepFlag3,
         String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5, String ucfInspectionPlanInspStepVch2551,
         String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553, String ucfInspectionPlanInspStepVch40001,
         String ucfInspectionPlanInspStepVch40002) {
        // The single null after certificate fills the includeComponentInspection slot. It keeps
        // the user-defined arguments lined up with their positions in the full overload, so the
        // order here must match that signature exactly.
        updateInspectionPlanInspectionStepPre(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
                enforceCharacteristicSequenceFlag, subComponentPartFlag, applySeverityRuleFlag,
                checkListFlag, faiOnlyStateFlag, failureFlag,
                optionalFlag, applyRandomFlag, allowOverrideFlag, priority, certificate,
                null,
                ucfInspectionPlanInspStepVch1,
                ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
                ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5,
                ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7,
                ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
                ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11,
                ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13,
                ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
                ucfInspectionPlanInspStepNumber1,
                ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
                ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5,
                ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2,
                ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5,
                ucfInspectionPlanInspStepFlag1,
                ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3,
                ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552,
                ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001,
                ucfInspectionPlanInspStepVch40002);
}

/**
 * Full overload that does the work. It reads plan and document data, builds the shared parameter
 * string, then adds step-only fields when the step is not a checklist.
 */
public void updateInspectionPlanInspectionStepPre(String inspectionPlanId, Number inspectionPlanRevision, String inspectionStepId,
        String inspectionStepName, String inspectionStepDescription, String stepNumber,
        Number executionOrder, Number leadTime, String enforceCharacteristicSequenceFlag,
        String subComponentPartFlag, String applySeverityRuleFlag,
        String checkListFlag, String faiOnlyStateFlag,
        String failureFlag, String optionalFlag, String applyRandomFlag,
        String allowOverrideFlag, String priority, String certificate, String includeComponentInspection, 
        String ucfInspectionPlanInspStepVch1, String ucfInspectionPlanInspStepVch2, String ucfInspectionPlanInspStepVch3,
        String ucfInspectionPlanInspStepVch4, String ucfInspectionPlanInspStepVch5, String ucfInspectionPlanInspStepVch6,
        String ucfInspectionPlanInspStepVch7, String ucfInspectionPlanInspStepVch8, String ucfInspectionPlanInspStepVch9,
        String ucfInspectionPlanInspStepVch10, String ucfInspectionPlanInspStepVch11, String ucfInspectionPlanInspStepVch12,
        String ucfInspectionPlanInspStepVch13, String ucfInspectionPlanInspStepVch14, String ucfInspectionPlanInspStepVch15,
        Number ucfInspectionPlanInspStepNumber1, Number ucfInspectionPlanInspStepNumber2, Number ucfInspectionPlanInspStepNumber3,
        Number ucfInspectionPlanInspStepNumber4, Number ucfInspectionPlanInspStepNumber5, Date ucfInspectionPlanInspStepDate1,
        Date ucfInspectionPlanInspStepDate2, Date ucfInspectionPlanInspStepDate3, Date ucfInspectionPlanInspStepDate4,
        Date ucfInspectionPlanInspStepDate5, String ucfInspectionPlanInspStepFlag1, String ucfInspectionPlanInspStepFlag2,
        String ucfInspectionPlanInspStepFlag3, String ucfInspectionPlanInspStepFlag4, String ucfInspectionPlanInspStepFlag5,
        String ucfInspectionPlanInspStepVch2551, String ucfInspectionPlanInspStepVch2552, String ucfInspectionPlanInspStepVch2553,
        String ucfInspectionPlanInspStepVch40001, String ucfInspectionPlanInspStepVch40002) {
    // Both DAO maps are read without null checks. If either lookup returns null for an unknown
    // plan id or revision, the following get calls throw a NullPointerException.
    Map planDetailsMap = inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);
    String inspectionPlanNumber = (String) planDetailsMap.get("INSP_PLAN_NO");
    String planType = (String) planDetailsMap.get("PLAN_TYPE");
    
    Map inspectionPlanInfo = inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId,inspectionPlanRevision);
    String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
    // Builds the common part of the parameter string from identifiers, user-defined fields and
    // plan data. The step-only fields below are appended to this result.
    String parameters = getParametersForUpdateInspPlanSideNote(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, 
    		ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, 
    		ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
			ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
			ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
			ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, 
			ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002,
			inspectionPlanNumber, planType, documentType);
    // Only a checklist flag of exactly "N" takes the step path. A null, empty or any other value
    // falls through to the checklist display.
    if (SoluminaUtils.stringEquals(checkListFlag, "N")) {
        // Appends lead time, the flags, priority and certificate onto the common parameters. The
        // result is reassigned so the display call receives the extended string.
        parameters = getParameterForUpdateInspectionStep(leadTime,
                enforceCharacteristicSequenceFlag, subComponentPartFlag,
                applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag,
                failureFlag, optionalFlag, applyRandomFlag,
                allowOverrideFlag, priority, certificate, includeComponentInspection, parameters);
        showUdvForUpdateStep(inspectionStepId,inspectionStepName,documentType,parameters);
    } else {
        // Checklist steps receive only the common parameters plus the optional flag, random flag
        // and certificate. The step-only flags such as lead time and priority are not added here.
        showUdvForInsertInspPlanChecklistStep(optionalFlag, applyRandomFlag,certificate,parameters);
    }
}

/**
 * Appends step fields to an existing parameter string in a fixed key order, each preceded by a
 * comma. Because of that leading comma, the input string should already hold at least one pair.
 */
protected String getParameterForUpdateInspectionStep(Number leadTime,
        String enforceCharacteristicSequenceFlag,
         String subComponentPartFlag, String applySeverityRuleFlag, String checkListFlag,
        String faiOnlyStateFlag, 
        String failureFlag, String optionalFlag, String applyRandomFlag,
        String allowOverrideFlag, String priority, String certificate, String includeComponentInspection,String parameters) {

    // The LEAD_TIME key is always written, even when no value follows. A null lead time yields
    // ",LEAD_TIME=" with an empty value rather than omitting the key.
    parameters = parameters + (",LEAD_TIME=");
    if (leadTime != null) {
        // Number is concatenated through its toString. For example, a lead time of 5 gives
        // ",LEAD_TIME=5".
        parameters = parameters + leadTime;

    }
    // Most flags default to "N" when null or empty, so the consumer never sees a blank yes/no
    // flag. APPLY_SEVERITY_RULE_FLAG is the exception and defaults to an empty value. The key
    // spelling ENFORCE_INSP_ITEM_SEQENCE_FLAG must match what the consumer reads, so keep it as
    // written.
    parameters = parameters
            + (",ENFORCE_INSP_ITEM_SEQENCE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            enforceCharacteristicSequenceFlag, "N")
                    + ",SUB_COMPONENT_PART_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            subComponentPartFlag, "N")
                    + ",APPLY_SEVERITY_RULE_FLAG=" + org.apache.commons.lang.StringUtils.defaultIfEmpty(applySeverityRuleFlag, "")
                    + ",CHECKLIST_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            checkListFlag, "N")
                    + ",FAI_ONLY_STATE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            faiOnlyStateFlag, "N")
                    + ",FAILURE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            failureFlag, "N")
                    + ",OPTIONAL_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            optionalFlag, "N")
                    + ",APPLY_RANDOM_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            applyRandomFlag, "N")
                    + ",ALLOW_OVERRIDE_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            allowOverrideFlag, "N")
                    + ",INCLUDE_COMP_INSP_FLAG="
                    + org.apache.commons.lang.StringUtils.defaultIfEmpty(
                            includeComponentInspection, "N")

                    + ",PRIORITY=");

    // The PRIORITY key is always present, but the value is appended only when it is non-empty. A
    // null or empty priority leaves ",PRIORITY=" with no value.
    if ((priority != null) && org.apache.commons.lang.StringUtils.isNotEmpty(priority)) {
        parameters = parameters + priority;
    }

    // Values are inserted as they are, without escaping. A certificate or other value containing a
    // comma or "=" would split into extra pairs when the string is parsed.
    parameters = parameters
            + (",CERT=" + org.apache.commons.lang.StringUtils.defaultIfEmpty(certificate,""));
    return parameters;

}
    
}
