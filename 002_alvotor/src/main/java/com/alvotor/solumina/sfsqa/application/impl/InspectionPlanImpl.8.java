package com.alvotor.solumina.sfsqa.application.impl;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionStepDao;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang.ObjectUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Service behind the inspection plan step update. The collaborators start as null and must be set
 * before any method runs, or the first call through them throws NullPointerException.
 */
public class InspectionPlanImpl implements IInspectionPlan {
    private IInspectionPlanDao inspectionPlanDao = null;

    private IEvent event = null;

    private IInspectionStepDao inspectionStepDao = null;

    private IParameters parameters = null;

    /**
     * Entry point for editing a step on a plan revision. Turning random application off on a step
     * that still has randomization rules does not update anything here. It raises a confirmation
     * screen that carries every submitted value. In every other case the step is updated directly.
     */
    public void updateInspectionStepPre(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String inspectionStepId, final String inspectionStepName, final String inspectionStepDescription,
            final String stepNumber, final Number executionOrder, final Number leadTime,
            final String enforceInspItemSequenceFlag, final String subComponentPartFlag,
            final String applySeverityRuleFlag, final String checkListFlag, final String faiOnlyStateFlag,
            final String failureFlag, final String optionalFlag, final String applyRandomFlag,
            final String allowOverrideFlag, final String priority, final String certificate,
            final String includeComponentInspection, final String ucfInspectionPlanInspStepVch1,
            final String ucfInspectionPlanInspStepVch2, final String ucfInspectionPlanInspStepVch3,
            final String ucfInspectionPlanInspStepVch4, final String ucfInspectionPlanInspStepVch5,
            final String ucfInspectionPlanInspStepVch6, final String ucfInspectionPlanInspStepVch7,
            final String ucfInspectionPlanInspStepVch8, final String ucfInspectionPlanInspStepVch9,
            final String ucfInspectionPlanInspStepVch10, final String ucfInspectionPlanInspStepVch11,
            final String ucfInspectionPlanInspStepVch12, final String ucfInspectionPlanInspStepVch13,
            final String ucfInspectionPlanInspStepVch14, final String ucfInspectionPlanInspStepVch15,
            final Number ucfInspectionPlanInspStepNumber1, final Number ucfInspectionPlanInspStepNumber2,
            final Number ucfInspectionPlanInspStepNumber3, final Number ucfInspectionPlanInspStepNumber4,
            final Number ucfInspectionPlanInspStepNumber5, final Date ucfInspectionPlanInspStepDate1,
            final Date ucfInspectionPlanInspStepDate2, final Date ucfInspectionPlanInspStepDate3,
            final Date ucfInspectionPlanInspStepDate4, final Date ucfInspectionPlanInspStepDate5,
            final String ucfInspectionPlanInspStepFlag1, final String ucfInspectionPlanInspStepFlag2,
            final String ucfInspectionPlanInspStepFlag3, final String ucfInspectionPlanInspStepFlag4,
            final String ucfInspectionPlanInspStepFlag5, final String ucfInspectionPlanInspStepVch2551,
            final String ucfInspectionPlanInspStepVch2552, final String ucfInspectionPlanInspStepVch2553,
            final String ucfInspectionPlanInspStepVch40001, final String ucfInspectionPlanInspStepVch40002) {

        // Only an exact "N" triggers the rule check. A null, empty or any other value skips it and
        // goes straight to the update in the outer else branch.
        if (SoluminaUtils.stringEquals(applyRandomFlag, "N")) {
            boolean randomizationRulesExist;
            // Looked up by plan, revision and step together, so rules on another revision of the
            // same plan do not trigger the prompt.
            randomizationRulesExist = this.inspectionPlanDao.selectStepWithRandomizationRuleExists(inspectionPlanId,
                    inspectionPlanRevision, inspectionStepId);
            // When no rules exist there is nothing to lose, so the update runs without asking.
            if (randomizationRulesExist) {
                // The step type picks which confirmation screen is shown. Types other than the
                // three named below, including a null type, keep the first id.
                final String stepType = this.inspectionStepDao.selectStepType(inspectionStepId);
                String udvId = "MFI_70C7F9EEAE0B1671E04400144FA7B7D2";
                // "Audit" and "CA Investigation" share one screen. The comparison is exact text,
                // so a differently cased type falls back to the default id.
                if (SoluminaUtils.stringEquals(stepType, "Audit") || (SoluminaUtils.stringEquals(stepType, "CA Investigation"))) {
                    udvId = "MFI_75DEF386F0C52BBFE04400144FA7B7D2";
                } else if (SoluminaUtils.stringEquals(stepType, "Checklist")) {
                    udvId = "MFI_75DFAAEAC7FC3ED4E04400144FA7B7D2";
                }

                // Builds the comma-separated KEY=VALUE string handed to the screen, for example
                // "INSP_PLAN_ID=P1,INSP_PLAN_REV=2,...". The screen reads values by these key
                // names, so renaming a key or changing its spelling, such as
                // ENFORCE_INSP_ITEM_SEQENCE_FLAG, changes what the screen receives. Flag-style
                // fields default to "N" when null or empty, while text fields default to an empty
                // value.
                final StringBuffer parameters = new StringBuffer();
                // The revision has toString() called on it before defaulting, so it must not be
                // null on this path or a NullPointerException is thrown. The other number fields
                // go through ObjectUtils.toString, which gives "" for null.
                parameters.append("INSP_PLAN_ID=").append(StringUtils.defaultIfEmpty(inspectionPlanId, ""))
                        .append(",INSP_PLAN_REV=").append(StringUtils.defaultIfEmpty(inspectionPlanRevision.toString(), ""))
                        .append(",INSP_STEP_ID=").append(StringUtils.defaultIfEmpty(inspectionStepId, ""))
                        .append(",INSP_STEP_NAME=").append(StringUtils.defaultIfEmpty(inspectionStepName, ""))
                        .append(",INSP_STEP_DESC=").append(StringUtils.defaultIfEmpty(inspectionStepDescription, ""))
                        .append(",STEP_NO=").append(StringUtils.defaultIfEmpty(stepNumber, ""))
                        .append(",EXE_ORDER=").append(ObjectUtils.toString(executionOrder, ""))
                        .append(",LEAD_TIME=").append(ObjectUtils.toString(leadTime, ""))
                        .append(",ENFORCE_INSP_ITEM_SEQENCE_FLAG=").append(StringUtils.defaultIfEmpty(
                                enforceInspItemSequenceFlag, "N"))
                        .append(",SUB_COMPONENT_PART_FLAG=").append(StringUtils.defaultIfEmpty(subComponentPartFlag, "N"))
                        .append(",APPLY_SEVERITY_RULE_FLAG=").append(StringUtils.defaultIfEmpty(applySeverityRuleFlag, ""))
                        .append(",CHECKLIST_FLAG=").append(StringUtils.defaultIfEmpty(checkListFlag, "N"))
                        .append(",FAI_ONLY_STATE_FLAG=").append(StringUtils.defaultIfEmpty(faiOnlyStateFlag, "N"))
                        .append(",FAILURE_FLAG=").append(StringUtils.defaultIfEmpty(failureFlag, "N"))
                        .append(",OPTIONAL_FLAG=").append(StringUtils.defaultIfEmpty(optionalFlag, "N"))
                        .append(",APPLY_RANDOM_FLAG=").append(StringUtils.defaultIfEmpty(applyRandomFlag, "N"))
                        .append(",ALLOW_OVERRIDE_FLAG=").append(StringUtils.defaultIfEmpty(allowOverrideFlag, "N"))
                        .append(",PRIORITY=").append(ObjectUtils.toString(priority, ""))
                        .append(",CERT=").append(StringUtils.defaultIfEmpty(certificate, ""))
                        .append(",INCLUDE_COMP_INSP_FLAG=").append(StringUtils.defaultIfEmpty(
                                includeComponentInspection, "N"))
                        .append(",UCF_INSP_PLANIS_VCH1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch1, ""))
                        .append(",UCF_INSP_PLANIS_VCH2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2, ""))
                        .append(",UCF_INSP_PLANIS_VCH3=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch3, ""))
                        .append(",UCF_INSP_PLANIS_VCH4=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch4, ""))
                        .append(",UCF_INSP_PLANIS_VCH5=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch5, ""))
                        .append(",UCF_INSP_PLANIS_VCH6=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch6, ""))
                        .append(",UCF_INSP_PLANIS_VCH7=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch7, ""))
                        .append(",UCF_INSP_PLANIS_VCH8=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch8, ""))
                        .append(",UCF_INSP_PLANIS_VCH9=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch9, ""))
                        .append(",UCF_INSP_PLANIS_VCH10=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch10, ""))
                        .append(",UCF_INSP_PLANIS_VCH11=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch11, ""))
                        .append(",UCF_INSP_PLANIS_VCH12=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch12, ""))
                        .append(",UCF_INSP_PLANIS_VCH13=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch13, ""))
                        .append(",UCF_INSP_PLANIS_VCH14=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch14, ""))
                        .append(",UCF_INSP_PLANIS_VCH15=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch15, ""))
                        .append(",UCF_INSP_PLANIS_NUM1=");
                // Numeric custom fields keep their key even when null, leaving an empty value, for
                // example "UCF_INSP_PLANIS_NUM1=,UCF_INSP_PLANIS_NUM2=7". Every key is therefore
                // always present in the string.
                if (ucfInspectionPlanInspStepNumber1 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber1);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM2=");
                if (ucfInspectionPlanInspStepNumber2 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber2);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM3=");
                if (ucfInspectionPlanInspStepNumber3 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber3);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM4=");
                if (ucfInspectionPlanInspStepNumber4 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber4);
                }
                parameters.append(",UCF_INSP_PLANIS_NUM5=");
                if (ucfInspectionPlanInspStepNumber5 != null) {
                    parameters.append(ucfInspectionPlanInspStepNumber5);
                }
                // Custom dates are sent as month/day/year with 24-hour time to the second, with
                // two-digit fields zero-padded. The formatter uses the JVM default time zone. It
                // is a local instance, so the thread-unsafe SimpleDateFormat is never shared
                // between calls.
                final SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

                // A null date leaves the key with an empty value, the same as the numeric fields.
                parameters.append(",UCF_INSP_PLANIS_DATE1=");
                if (ucfInspectionPlanInspStepDate1 != null) {
                    final String tempUcfInspectionPlanInspStepDate1 = formatter.format(ucfInspectionPlanInspStepDate1);
                    parameters.append(tempUcfInspectionPlanInspStepDate1);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE2=");
                if (ucfInspectionPlanInspStepDate2 != null) {
                    final String tempUcfInspectionPlanInspStepDate2 = formatter.format(ucfInspectionPlanInspStepDate2);
                    parameters.append(tempUcfInspectionPlanInspStepDate2);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE3=");
                if (ucfInspectionPlanInspStepDate3 != null) {
                    final String tempUcfInspectionPlanInspStepDate3 = formatter.format(ucfInspectionPlanInspStepDate3);
                    parameters.append(tempUcfInspectionPlanInspStepDate3);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE4=");
                if (ucfInspectionPlanInspStepDate4 != null) {
                    final String tempUcfInspectionPlanInspStepDate4 = formatter.format(ucfInspectionPlanInspStepDate4);
                    parameters.append(tempUcfInspectionPlanInspStepDate4);
                }
                parameters.append(",UCF_INSP_PLANIS_DATE5=");
                if (ucfInspectionPlanInspStepDate5 != null) {
                    final String tempUcfInspectionPlanInspStepDate5 = formatter.format(ucfInspectionPlanInspStepDate5);
                    parameters.append(tempUcfInspectionPlanInspStepDate5);
                }
                // The remaining custom flag and long-text fields default to empty rather than "N".
                // A null flag is therefore sent as blank here, unlike the standard flags above.
                parameters.append(",UCF_INSP_PLANIS_FLAG1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag1, ""))
                        .append(",UCF_INSP_PLANIS_FLAG2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag2, ""))
                        .append(",UCF_INSP_PLANIS_FLAG3=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag3, ""))
                        .append(",UCF_INSP_PLANIS_FLAG4=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag4, ""))
                        .append(",UCF_INSP_PLANIS_FLAG5=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepFlag5, ""))
                        .append(",UCF_INSP_PLANIS_VCH255_1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2551, ""))
                        .append(",UCF_INSP_PLANIS_VCH255_2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2552, ""))
                        .append(",UCF_INSP_PLANIS_VCH255_3=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch2553, ""))
                        .append(",UCF_INSP_PLANIS_VCH4000_1=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch40001, ""))
                        .append(",UCF_INSP_PLANIS_VCH4000_2=").append(StringUtils.defaultIfEmpty(
                                ucfInspectionPlanInspStepVch40002, ""));

                // Ask the user to confirm removal of the step's randomization rules before updating
                this.event.showUdv(udvId, StringUtils.upperCase("Update"), LanguageUtils.getMessage(
                        "delete.randomization.rules"), null, parameters.toString());
            } else {
                // No randomization rules exist, so the full field set is passed unchanged to the
                // update overload.
                this.updateInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                        inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag, subComponentPartFlag,
                        applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag, applyRandomFlag,
                        allowOverrideFlag, priority, certificate, includeComponentInspection, ucfInspectionPlanInspStepVch1,
                        ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3, ucfInspectionPlanInspStepVch4,
                        ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6, ucfInspectionPlanInspStepVch7,
                        ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9, ucfInspectionPlanInspStepVch10,
                        ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12, ucfInspectionPlanInspStepVch13,
                        ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15, ucfInspectionPlanInspStepNumber1,
                        ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3, ucfInspectionPlanInspStepNumber4,
                        ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1, ucfInspectionPlanInspStepDate2,
                        ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4, ucfInspectionPlanInspStepDate5,
                        ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2, ucfInspectionPlanInspStepFlag3,
                        ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5, ucfInspectionPlanInspStepVch2551,
                        ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553, ucfInspectionPlanInspStepVch40001,
                        ucfInspectionPlanInspStepVch40002);

            }
        } else {
            // Any value other than exactly "N" reaches here. This includes "Y", null and empty,
            // and none of them trigger a rule lookup or a prompt.
            this.updateInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspItemSequenceFlag,
                    subComponentPartFlag, applySeverityRuleFlag, checkListFlag, faiOnlyStateFlag, failureFlag, optionalFlag,
                    applyRandomFlag, allowOverrideFlag, priority, certificate, includeComponentInspection,
                    ucfInspectionPlanInspStepVch1, ucfInspectionPlanInspStepVch2, ucfInspectionPlanInspStepVch3,
                    ucfInspectionPlanInspStepVch4, ucfInspectionPlanInspStepVch5, ucfInspectionPlanInspStepVch6,
                    ucfInspectionPlanInspStepVch7, ucfInspectionPlanInspStepVch8, ucfInspectionPlanInspStepVch9,
                    ucfInspectionPlanInspStepVch10, ucfInspectionPlanInspStepVch11, ucfInspectionPlanInspStepVch12,
                    ucfInspectionPlanInspStepVch13, ucfInspectionPlanInspStepVch14, ucfInspectionPlanInspStepVch15,
                    ucfInspectionPlanInspStepNumber1, ucfInspectionPlanInspStepNumber2, ucfInspectionPlanInspStepNumber3,
                    ucfInspectionPlanInspStepNumber4, ucfInspectionPlanInspStepNumber5, ucfInspectionPlanInspStepDate1,
                    ucfInspectionPlanInspStepDate2, ucfInspectionPlanInspStepDate3, ucfInspectionPlanInspStepDate4,
                    ucfInspectionPlanInspStepDate5, ucfInspectionPlanInspStepFlag1, ucfInspectionPlanInspStepFlag2,
                    ucfInspectionPlanInspStepFlag3, ucfInspectionPlanInspStepFlag4, ucfInspectionPlanInspStepFlag5,
                    ucfInspectionPlanInspStepVch2551, ucfInspectionPlanInspStepVch2552, ucfInspectionPlanInspStepVch2553,
                    ucfInspectionPlanInspStepVch40001, ucfInspectionPlanInspStepVch40002);

        }

    }

    /**
     * Shorter overload for callers without custom fields. It forwards its arguments and fills
     * every custom text, number, date and flag position with null. Priority is converted with
     * toString(), so it must not be null or a NullPointerException is thrown.
     */
    public void updateInspectionPlanInspectionStep(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String inspectionStepId, final String inspectionStepName, final String inspectionStepDescription,
            final String stepNumber, final Number executionOrder, final Number leadTime,
            final String enforceInspectionItemSequenceFlag, final String subComponentPartFlag,
            final String applySeverityRuleFlag, final String includeInAuditFlag, final String checkListFlag,
            final String faiOnlyStateFlag, final String includeInSkipLotFlag, final String failureFlag,
            final String optionalFlag, final String applyRandomFlag, final String allowOverrideFlag,
            final Number priority, final String certificate) {
        // The trailing nulls fill the custom-field positions of the longer overload in order.
        // Adding or removing a custom field there means adjusting this count to match.
        this.updateInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                inspectionStepDescription, stepNumber, executionOrder, leadTime, enforceInspectionItemSequenceFlag,
                subComponentPartFlag, applySeverityRuleFlag, includeInAuditFlag, checkListFlag, faiOnlyStateFlag,
                includeInSkipLotFlag, failureFlag, optionalFlag, applyRandomFlag, allowOverrideFlag, priority.toString(),
                certificate, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null);
    }

}
