package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionPlan;
import com.alvotor.solumina.sfsqa.dao.IInspectionChecklistDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Builds the tagged display markup for an inspection plan header and its steps, and forwards plan
 * revision and step inserts to wider overloads.
 */
public class InspectionPlanImpl implements IInspectionPlan {

    private IInspectionPlanDao inspectionPlanDao = null;

    private IInspectionChecklistDao inspectionChecklistDao = null;

    private IParameters parameters = null;

    private IWrapUtils wrapUtils = null;

    /**
     * Returns the plan header: a collapsible band titled with the plan number and title, a
     * side-note link to the plan information, and a hidden section holding the plan notes. The
     * planType argument is not read here.
     */
    public String embedInspectionPlanDesc(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String planType, final String editMode) {

        // The detail map is expected to be non-null. Missing keys simply read as null and are
        // handled below.
        final Map inspectionPlanDetailMap = this.inspectionPlanDao.selectInspectionPlanDetail(inspectionPlanId, inspectionPlanRevision);

        final String inspectionPlanNo = (String) inspectionPlanDetailMap.get("INSP_PLAN_NO");
        final String inspectionPlanTitle = (String) inspectionPlanDetailMap.get("INSP_PLAN_TITLE");
        final String notes = (String) inspectionPlanDetailMap.get("NOTES");

        // A null number or title leaves its value empty instead of printing "null". For example,
        // number "P100" and title "Weld" give ",INSP_PLAN_NO=" + wrap(" - P100") +
        // ",INSP_PLAN_TITLE=" + wrap(" - Weld").
        final String inspPlanHeaderDisp =
                new StringBuilder().append(",INSP_PLAN_NO=")
                        .append(inspectionPlanNo == null ? "" : this.wrapUtils.wrapValue(" - " + inspectionPlanNo))
                        .append(",INSP_PLAN_TITLE=")
                        .append(inspectionPlanTitle == null ? "" : this.wrapUtils.wrapValue(" - " + inspectionPlanTitle)).toString();
        final StringBuffer retVal = new StringBuffer();
        retVal.append("<S=@PLANTITLETEXT>").append("<UT=\"Collapse(Section(@Id=LabelInspPlanHeaderId");
        final String documentType = (String) inspectionPlanDetailMap.get("DOC_TYPE");
        // The match is case-insensitive. Only the "Inspection Plan" document type gets the
        // LabelInspPlanHeaderLink glyph; every other type, including null, gets LablePlanHeader.
        if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
            retVal.append(inspPlanHeaderDisp + ",@GlyphName=LabelInspPlanHeaderLink,@Transparent=False))\">");
        } else {
            retVal.append(inspPlanHeaderDisp + ",@GlyphName=LablePlanHeader,@Transparent=False))\">");
        }
        // The editMode value is passed through unchanged as the side note's @TOOLSTATE.
        retVal.append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanInfoSel(INSP_PLAN_ID=" + inspectionPlanId + ",INSP_PLAN_REV="
                + inspectionPlanRevision + ",@TOOLSTATE=" + editMode).append("),@GlyphName=RightLink,@Transparent=False))\">");
        // This closes the header line. The two closing S tags end the PLANTITLETEXT style opened
        // at the start.
        retVal.append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("</S>\n</S>");
        // The section id must match LabelInspPlanHeaderId in the Collapse above, so the band
        // toggles this hidden notes section. Null or empty notes give an empty line.
        retVal.append("\n<SECTION=LabelInspPlanHeaderId(@Visible=False)>\n").append("<S=@PLANTITLETEXT>")
                .append(StringUtils.defaultIfEmpty(notes, "") + "\n").append("</S>\n").append("</SECTION>\n");
        return retVal.toString();

    }

    /**
     * Returns one map per step, in the order the DAO returns them, with keys INSP_PLAN_ID,
     * INSP_PLAN_REV, INSP_STEP_ID and ALL_TEXT. The planType argument only feeds the UDV parameter
     * string.
     */
    public List runAssembleStepText(final String currentNavigationLevel, final String inspectionPlanId,
            final Number inspectionPlanRevision, final String planType, final String editMode) {

        final List<Map<String, Object>> result = new ArrayList<Map<String, Object>>();
        final List<Map<String, Object>> inspectionStepList =
                this.inspectionPlanDao.selectInspectionPlanSteps(inspectionPlanId, inspectionPlanRevision);

        // The document type is read once per plan and applied to every step. It decides which
        // glyphs, sections and UDVs each step gets.
        final Map inspectionPlanInfo = this.inspectionPlanDao.selectInspectionPlanInformation(inspectionPlanId, inspectionPlanRevision);
        final String documentType = (String) inspectionPlanInfo.get("DOC_TYPE");
        for (final Map<String, Object> inspectionStepMap : inspectionStepList) {

            final String inspectionStepId = (String) inspectionStepMap.get("INSP_STEP_ID");
            final String inspectionStepName = this.inspectionPlanDao.selectInspectionStepName(inspectionStepId);

            final StringBuffer assembleInspectionStepText = new StringBuffer();
            final Map stepRecord = this.inspectionPlanDao.selectInspectionStepDetails(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

            // A step with no detail record still produces a result row, but its ALL_TEXT is empty.
            if (!stepRecord.isEmpty()) {
                final String stepNumber = (String) stepRecord.get("STEP_NO");
                final String allowRandomFlag = (String) stepRecord.get("APPLY_RANDOM_FLAG");
                final String checklistFlag = (String) stepRecord.get("CHECKLIST_FLAG");
                // STATUS is always emitted empty. For example, step "10" named "Visual" gives
                // ",STEP_NO=" + wrap("10") + ",INSP_STEP_NAME=" + wrap(" - Visual") + ",STATUS=".
                // A null name leaves INSP_STEP_NAME empty.
                final String bandLabel = new StringBuilder().append(",STEP_NO=")
                        .append(StringUtils.defaultIfEmpty(this.wrapUtils.wrapValue(stepNumber), "")).append(",INSP_STEP_NAME=")
                        .append(inspectionStepName == null ? "" : this.wrapUtils.wrapValue(" - " + inspectionStepName)).append(",STATUS=")
                        .append("").toString();
                // Order matters here. The basic part leaves the side-note LINKINVOKE call open,
                // ending in "INSP_STEP_NAME=..." with no closing parenthesis. The additional part
                // must come straight after it, because it starts with the ")" that closes that
                // call.
                appendSectionAndSideNoteBasicProperty(inspectionPlanId, inspectionPlanRevision, documentType, inspectionStepId,
                        inspectionStepName, assembleInspectionStepText, allowRandomFlag, checklistFlag, bandLabel);
                appendSectionAndSideNoteAdditionalProperty(inspectionPlanId, inspectionPlanRevision, documentType, inspectionStepId,
                        inspectionStepName, assembleInspectionStepText, allowRandomFlag, checklistFlag, bandLabel);
                // This parameter string is passed to every step UDV image. INSTRUCTIONS_TYPE is
                // always empty, and only the step name is wrapped.
                final String parameters = new StringBuilder().append("INSP_PLAN_ID=").append(inspectionPlanId).append(",INSP_PLAN_REV=")
                        .append(inspectionPlanRevision).append(",INSP_STEP_ID=").append(inspectionStepId).append(",INSP_STEP_NAME=")
                        .append(this.wrapUtils.wrapValue(inspectionStepName)).append(",PLAN_TYPE=").append(planType)
                        .append(",INSTRUCTIONS_TYPE=").append("").append(",DOC_TYPE=").append(documentType).toString();

                final boolean checklistQuestionExists =
                        this.inspectionChecklistDao.selectAnyCheckListItemExists(inspectionPlanId, inspectionPlanRevision, inspectionStepId);

                // This runs before the random-flag block. For checklist steps it closes the hidden
                // section only when the random flag is not "Y", leaving that closing to the block
                // below.
                appendUDVToDisplayInViewMode(editMode, documentType, inspectionStepId, assembleInspectionStepText, allowRandomFlag,
                        checklistFlag, parameters, checklistQuestionExists);

                // A random-enabled step gets its own UDV and then a closing SECTION tag. This
                // balances the hidden section opened by the additional-property step for checklist
                // or random inspection steps.
                if (SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
                    assembleInspectionStepText.append("\n");
                    // editMode is upper-cased and compared with the upper-cased literal text
                    // "EditModes.EDIT_PL", so the match ignores case.
                    if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                            StringUtils.upperCase("EditModes.EDIT_PL"))) {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("<IMG \"MFI_70134B1170E6184DE04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    } else {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("<IMG \"MFI_7013EC808E0C1865E04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    }
                    assembleInspectionStepText.append("\n").append("</SECTION>").append("\n");
                }
                assembleInspectionStepText.append("\n");
                assembleInspectionStepText.append("</S>\n");
            }
            // A new map is built for every step, so the rows never share state.
            final HashMap<String, Object> resRec = new HashMap<String, Object>();
            resRec.put("INSP_PLAN_ID", inspectionPlanId);
            resRec.put("INSP_PLAN_REV", inspectionPlanRevision);
            resRec.put("INSP_STEP_ID", inspectionStepId);
            resRec.put("ALL_TEXT", assembleInspectionStepText.toString());

            result.add(resRec);
        }
        return result;
    }

    /**
     * Appends the step's view or edit UDV and, where this method owns it, the closing tag of the
     * hidden section. Authorization-to-ship and authorization-to-stock steps without the checklist
     * flag get nothing here.
     */
    private void appendUDVToDisplayInViewMode(final String editMode, final String documentType,
            final String inspectionStepId, final StringBuffer assembleInspectionStepText, final String allowRandomFlag,
            final String checklistFlag, final String parameters, final boolean checklistQuestionExists) {
        // For a checklist step in edit mode, the UDV depends on whether questions already exist.
        // Outside edit mode, a UDV is added only when questions exist; otherwise no image is
        // emitted.
        if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {

            // Edit mode with no checklist questions yet gets this UDV, whatever the document type.
            if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode), StringUtils.upperCase("EditModes.EDIT_PL"))
                    && !checklistQuestionExists) {
                assembleInspectionStepText
                        .append(new StringBuilder().append("\n<IMG \"MFI_7544F8E068BD11C4E04400144FA7B7D2(").append(parameters)
                                .append(").@UDV\">").append("\n").toString());
            } else if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                    StringUtils.upperCase("EditModes.EDIT_PL"))) {
                if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_6FBE37941B985268E04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                } else {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_76E7D9745E6F442CE04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                }
            } else if (!SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                    StringUtils.upperCase("EditModes.EDIT_PL")) && checklistQuestionExists) {
                if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")) {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_7543339F9D745840E04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                } else {
                    assembleInspectionStepText
                            .append(new StringBuilder().append("\n<IMG \"MFI_76E8770155484F92E04400144FA7B7D2(").append(parameters)
                                    .append(").@UDV\">").append("\n").toString());
                }
            }
            // When the random flag is "Y", the caller closes the section after the random UDV.
            // Closing it here as well would emit two closing tags.
            if (!SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
                assembleInspectionStepText.append("\n").append("</SECTION>").append("\n");
            }
        }
        // Verification step and Audit plan
        else if (!SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")
                && !SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")
                && !SoluminaUtils.stringEquals(checklistFlag, "Y")) {
            // Only audit and CA investigation plans get a UDV and a section close here. Other
            // non-checklist steps fall through with nothing appended, since their markup opened no
            // hidden section.
            if ((StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                    || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan"))) {

                if (SoluminaUtils.stringEquals(StringUtils.upperCase(editMode),
                        StringUtils.upperCase("EditModes.EDIT_PL"))) {
                    if (checklistQuestionExists) {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("\n<IMG \"MFI_739E00B4300658C6E04400144FA7B7D2(")
                                        .append(parameters).append(").@UDV\">").append("\n").toString());
                    } else {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("\n<IMG \"MFI_757C48B0E81E35D2E04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    }
                } else {
                    // Outside edit mode, a plan with no checklist questions gets no image, but the
                    // section is still closed below.
                    if (checklistQuestionExists) {
                        assembleInspectionStepText
                                .append(new StringBuilder().append("\n<IMG \"MFI_7399312827082DA3E04400144FA7B7D2(").append(parameters)
                                        .append(").@UDV\">").append("\n").toString());
                    }
                }
                // This closes the VerificationStepLinkId section that the additional-property step
                // opened for these document types.
                assembleInspectionStepText.append("\n").append("</SECTION>").append("\n");
            }
        }
    }

    /**
     * Finishes the side-note call left open by the basic-property step. The branch order must
     * match that step's choice of section id. A checklist step is tested first, so it always uses
     * ChecklistStepLinkId, whatever the document type.
     */
    private void appendSectionAndSideNoteAdditionalProperty(final String inspectionPlanId,
            final Number inspectionPlanRevision, final String documentType, final String inspectionStepId,
            final String inspectionStepName, final StringBuffer assembleInspectionStepText, final String allowRandomFlag,
            final String checklistFlag, final String bandLabel) {
        if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
            // This closes the link, then opens a hidden section whose id must equal the Collapse
            // id written by the basic part ("ChecklistStepLinkId" + step id).
            assembleInspectionStepText
                    .append("),@GlyphName=RightLink,@Transparent=False,@Desc=\"Click here for more information\"))\">")
                    .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                    .append("<SECTION=ChecklistStepLinkId" + inspectionStepId + "(@Visible=False)>").append("\n");
        } else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_SHIP")) {
            // The authorization steps print their band label here, not inside a Collapse, and use
            // @IsHot=false. Their side-note link is then written in full and closed on the spot,
            // so no section is opened.
            assembleInspectionStepText.append(")" + bandLabel
                    + ",@GlyphName=LabelAuthorizationToShip,@Transparent=False,@IsHot=false))\">");
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName))
                    .append("),@GlyphName=RightLink,@Transparent=False))\">").append("<IMG \"@GlyphName=TestRight,Transparent=False\">");
        } else if (SoluminaUtils.stringEquals(inspectionStepId, "AUTHORIZATION_TO_STOCK")) {
            assembleInspectionStepText.append(")" + bandLabel
                    + ",@GlyphName=LabelAuthorizationToStock,@Transparent=False,@IsHot=false))\">");
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName))
                    .append("),@GlyphName=RightLink,@Transparent=False))\">").append("<IMG \"@GlyphName=TestRight,Transparent=False\">");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")
                && SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
            // The random-enabled inspection step opens its hidden section here. The random block
            // in the caller closes it.
            assembleInspectionStepText.append("),@GlyphName=RightLink,@Transparent=False))\">")
                    .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                    .append("<SECTION=InspectionStepLinkId" + inspectionStepId + "(@Visible=False)>").append("\n");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan")) {
            assembleInspectionStepText.append("),@GlyphName=RightLink,@Transparent=False))\">")
                    .append("<IMG \"@GlyphName=TestRight,Transparent=False\">").append("\n")
                    .append("<SECTION=VerificationStepLinkId" + inspectionStepId + "(@Visible=False)>").append("\n");
        } else {
            // For a plain step, the band label goes on the first link and a second, self-contained
            // side-note link follows. No section is opened.
            assembleInspectionStepText
                    .append(")" + bandLabel + ",@GlyphName=LabelInspectionStepLink,@Transparent=False,@IsHot=false))\">");
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName))
                    .append("),@GlyphName=RightLink,@Transparent=False))\">").append("<IMG \"@GlyphName=TestRight,Transparent=False\">");
        }
    }

    /**
     * Opens the step's markup. It always ends inside an unclosed LINKINVOKE(SIDENOTES( call that
     * the additional-property step must close. Authorization steps that are not checklist steps
     * reach the last branch, unless the document type is audit or CA investigation.
     */
    private void appendSectionAndSideNoteBasicProperty(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String documentType, final String inspectionStepId, final String inspectionStepName,
            final StringBuffer assembleInspectionStepText, final String allowRandomFlag, final String checklistFlag,
            final String bandLabel) {
        if (SoluminaUtils.stringEquals(checklistFlag, "Y")) {
            appendInspectionStepText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    assembleInspectionStepText, bandLabel, "ChecklistStepLinkId", "LabelChecklistStepLink");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Audit Plan")
                || StringUtils.equalsIgnoreCase(documentType, "CA Investigation Plan")) {
            appendInspectionStepText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    assembleInspectionStepText, bandLabel, "VerificationStepLinkId", "LabelVerificationStepLink");
        } else if (StringUtils.equalsIgnoreCase(documentType, "Inspection Plan")
                && SoluminaUtils.stringEquals(allowRandomFlag, "Y")) {
            appendInspectionStepText(inspectionPlanId, inspectionPlanRevision, inspectionStepId, inspectionStepName,
                    assembleInspectionStepText, bandLabel, "InspectionStepLinkId", "LabelInspectionStepLink");
        } else {
            // With no collapsible section, the band label is added later by the
            // additional-property step rather than here.
            assembleInspectionStepText
                    .append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                            + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId
                            + ",INSP_STEP_NAME=" + this.wrapUtils.wrapValue(inspectionStepName));
        }
    }

    // Appends a collapsible section header for the step followed by the opening of its side-note link.
    private void appendInspectionStepText(final String inspectionPlanId, final Number inspectionPlanRevision,
            final String inspectionStepId, final String inspectionStepName, final StringBuffer assembleInspectionStepText,
            final String bandLabel, final String stepLinkId, final String labelStepLink) {
        // The id is the prefix followed by the step id, and it must match the SECTION id opened
        // later. For example, "ChecklistStepLinkId" with step "S1" gives ChecklistStepLinkIdS1.
        assembleInspectionStepText.append("<UT=\"Collapse(Section(@Id=" + stepLinkId + inspectionStepId + bandLabel
                + ",@GlyphName=" + labelStepLink + ",@Transparent=False))\">");
        assembleInspectionStepText.append("<UT=\"LINKINVOKE(SIDENOTES(MFI_SQA_InspPlanStepInfoSel(INSP_PLAN_ID=" + inspectionPlanId
                + ",INSP_PLAN_REV=" + inspectionPlanRevision + ",INSP_STEP_ID=" + inspectionStepId + ",INSP_STEP_NAME="
                + this.wrapUtils.wrapValue(inspectionStepName));
    }

    // The authorization and alteration arguments are not passed on.
    public void startInspectionPlanRevision(final String inspectionPlanId, final String inspectionPlanNumber,
            final Number inspectionPlanRevision, final String notes, final String authorizationType,
            final String authorizationNumber, final String alterationNotes, final String planType) {
        // Delegates to the wider overload, passing planType after notes and null for the four
        // remaining arguments.
        startInspectionPlanRevision(inspectionPlanId, inspectionPlanNumber, inspectionPlanRevision, notes, planType,
                null, null, null, null);
    }

    public void insertInspectionPlanInspectionStep(final String inspectionPlanId,
            final Number inspectionPlanRevision, final String inspectionStepId, final String inspectionStepName,
            final String inspectionStepDescription, final String stepNumber, final Number executionOrder,
            final Number leadTime, final String enforceInspItemSequenceFlag, final String subComponentPartFlag,
            final String applySeverityRuleFlag, final String includeInAuditFlag, final String checkListFlag,
            final String faiOnlyStateFlag, final String includeInSkipLotFlag, final String failureFlag,
            final String optionalFlag, final String applyRandomFlag, final String allowOverrideFlag,
            final Number priority, final String certificate, final String planType) {

        // priority must be non-null, because toString() is called on it. All trailing arguments of
        // the wider overload are passed as null.
        insertInspectionPlanInspectionStep(inspectionPlanId, inspectionPlanRevision, inspectionStepId,
                inspectionStepName, inspectionStepDescription, stepNumber, executionOrder, leadTime,
                enforceInspItemSequenceFlag, subComponentPartFlag, applySeverityRuleFlag, includeInAuditFlag,
                checkListFlag, faiOnlyStateFlag, includeInSkipLotFlag, failureFlag, optionalFlag, applyRandomFlag,
                allowOverrideFlag, priority.toString(), certificate, planType, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null);

    }

}
