package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IStandardOperationDao;
import com.alvotor.solumina.sfpl.application.IAssembleText;
import com.alvotor.solumina.sfpl.dao.IAssembleTextDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfwid.application.IAssemble;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.springframework.dao.EmptyResultDataAccessException;

public class AssembleTextImpl implements IAssembleText {

    private IAssembleTextDao assembleTextDao = null;
    private IPlanDao planDao = null;
    private IWrapUtils wrapUtils = null;
    private IStandardOperationDao standardOperationDao = null;
    
    private IAssemble assemble = null;

    private void assemblePlan(PackageLocalParams params,
            String instructionBandsExpanded) {
        String blank = " ";

        // Nothing is written when the plan has no update number; the output then falls back to a
        // single space below.
        List planUpdateNoRec = planDao.selectPlanUpdateNumberList(params
                .getPlanId(), params.getPlanVersion(), params.getPlanRevision(),
                params.getPlanAlterations());
        if (!planUpdateNoRec.isEmpty()) {

            Number planUpdateNo = (Number) ((Map) planUpdateNoRec.get(0))
                    .get("PLAN_UPDT_NO");
            // The block attributes use a blank for operation, step and keys because this is the
            // plan-level block; values that may hold commas are wrapped.
            String fromOperToPartNo = new StringBuilder().append("OPER_NO=")
                    .append(blank).append(",").append("STEP_NO=").append(blank)
                    .append(",").append("PLAN_NO=").append(params.getPlanNo())
                    .append(",").append("PLAN_ID=").append(params.getPlanId())
                    .append(",").append("PLAN_VERSION=").append(
                            params.getPlanVersion()).append(",").append(
                            "PLAN_REVISION=").append(params.getPlanRevision())
                    .append(",").append("PLAN_ALTERATIONS=").append(
                            params.getPlanAlterations()).append(",").append(
                            "PART_CHG=").append(params.getPartChg()).append(
                            ",").append("ITEM_TYPE=").append(
                            params.getItemType()).append(",").append(
                            "ITEM_SUBTYPE=").append(params.getItemSubtype())
                    .append(",").append("PROGRAM=").append(params.getProgram())
                    .append(",").append("PLND_WORK_LOC=").append(
                            wrapUtils.wrapValue(params.getWorkLocation()))
                    .append(",").append("PLAN_KEYS=").append(blank)
                    .append(",").append("OPER_KEY=").append(blank).append(",")
                    .append("STEP_KEY=").append(blank).append(",").append(
                            "TEXT_TYPE=").append("PLANNING").append(",")
                    .append("PART_NO=").append(
                            wrapUtils.wrapValue(params.getPartNo())).append(
                            ",").append("PLAN_UPDT_NO=").append(planUpdateNo)
                    .toString();

            String planText = assembleTextDao.selectPlanText(params.getPlanId(),
                    planUpdateNo, "PLANNING");
            // Plan header text has standard text replaced before text objects, the same order used
            // for step planning text.
            planText = replaceAllStandardText(planText, params.calledFrom);
            planText = assemble.replaceAllTextObjects(planText, null, false);

            String text = imbedPlanDesc(params.getPlanId(),
                    params.getPlanVersion(), params.getPlanRevision(),
                    params.getPlanAlterations(), planUpdateNo,
                    params.getEditMode(), params.calledFrom,
                    instructionBandsExpanded);
            text = replaceAllStandardText(text, params.calledFrom);

            params.appendOutText("<S=@REGULARTEXT>\n");
            appendMarker(params, "");

            params.appendOutText(StringUtils.defaultIfEmpty(text, "") + "\n");
            params.setEditplFlag("N");
            // The plan block is read-only unless the mode status allows PlanText for this edit
            // mode; the edit flag records which one was chosen.
            String planBlockId = "PlanTextRO(@READONLY=1,";

            if (assembleTextDao.selectExistModeStatus(params.getPlanId(),
                    params.getPlanVersion(), params.getPlanRevision(),
                    params.getPlanAlterations(), "PlanText", params
                            .getEditMode())) {
                params.setEditplFlag("Y");
                planBlockId = "PlanText(";
            }

            // Two style closes follow the block, one for the plan header style and one for the
            // regular text style opened earlier.
            params.appendOutText(new StringBuilder().append("<S=@PLANHDRTEXT>\n")
                    .append("<B=").append(planBlockId).append(fromOperToPartNo)
                    .append(")>").append("\n").append(
                            StringUtils.defaultIfEmpty(planText, "")).append(
                            "\n").append("</B>").append("\n").append("</S>")
                    .append("</S>").toString());
            params.appendOutText("\n</SECTION>\n");
        }

        params.outText = new StringBuffer(StringUtils.defaultIfEmpty(
                params.outText.toString(), blank));
    }

    protected void assembleStep(PackageLocalParams params,
            String instructionBandsExpanded) {
        boolean addStepPlanningBlockLabel = false;
        boolean addStepInspectionBlockLabel = false;
        // Only the first row of the operation view is used; an empty result makes get(0) throw, so
        // the operation must exist before a step is assembled.
        Map operViewRec = (Map) assembleTextDao.selectFromOperView(
                params.getPlanId(), params.getPlanVersion(),
                params.getPlanRevision(), params.getPlanAlterations(),
                params.getOperNo()).get(0);

        Number planUpdateNumber = (Number) operViewRec.get("PLAN_UPDT_NO");

        Map stepRec = assembleTextDao.selectStep(params.getPlanId(),
                params.getPlanVersion(), params.getPlanRevision(), params
                        .getPlanAlterations(), params.getOperNo(), params
                        .getStepNo());

        // These keys are read before the emptiness check; on an empty step record they are null
        // and are later written as "null" into the label section id.
        Number operKey = (Number) stepRec.get("OPER_KEY");
        Number stepKey = (Number) stepRec.get("STEP_KEY");
        String stepTitle = (String) stepRec.get("STEP_TITLE");

        // The params keys are set only when the step exists; otherwise the params keep whatever
        // keys they already held, and the standard operation lookup below uses those.
        if (!stepRec.isEmpty()) {
            params.setOperKey((Number) stepRec.get("OPER_KEY"));
            params.setStepKey((Number) stepRec.get("STEP_KEY"));
            params.setStepUpdtNo((Number) stepRec.get("STEP_UPDT_NO"));
            params.setOperUpdtNo((Number) operViewRec.get("OPER_UPDT_NO"));
        }
        boolean exists = standardOperationDao.selectIfRowExists(params.getPlanId(),
                params.getPlanVersion(), params.getPlanRevision(),
                params.getPlanAlterations(), params.getOperKey());
        String standardOperationTag = null;
        // The tag lookup runs only when a standard operation row exists for the operation key; a
        // missing tag leaves it null, and the plan type is then not set either.
        if (exists) {
            try {
                standardOperationTag = assembleTextDao
                        .selectStandardOperationTag(params.getPlanId(), params
                                .getPlanVersion(), params.getPlanRevision(),
                                params.getPlanAlterations(), params
                                        .getOperKey());

                params.setPlanType((String) operViewRec.get("PLAN_TYPE"));
            } catch (EmptyResultDataAccessException e) {
                // no tag found; the standard operation tag stays null
            }
        }
        if (!stepRec.isEmpty()) {

            String text = getStepText(params.getPlanId(), params.getOperKey(),
                    params.getStepKey(), params.getStepUpdtNo(), "PLANNING");

            // COMPARE_PLAN is switched to COMPARE_PLANStep before any standard text is replaced,
            // so step text is expanded in step context; the switch stays on params for the rest of
            // the assembly.
            if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN")) {
                params.calledFrom = "COMPARE_PLANStep";
            }

            text = replaceAllStandardText(text, params.calledFrom);

            text = assemble.replaceAllTextObjects(text, null, false);

            params.appendOutText("<S=@REGULARTEXT>\n");
            appendMarker(params, standardOperationTag);

            boolean qaTextExists = false;
            String qaText = getStepText(params.getPlanId(), params
                    .getOperKey(), params.getStepKey(), params.getStepUpdtNo(),
                    "QA");
            // QA text is fetched here only to decide which block labels to show; the QA block
            // itself is read again further down.
            if (StringUtils.isNotEmpty(qaText)) {

                qaTextExists = true;
                if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN")) {
                    params.calledFrom = "COMPARE_PLANStep";
                }
                // For QA text, text objects are replaced before standard text, the reverse of the
                // order used for planning text.
                qaText = assemble.replaceAllTextObjects(qaText, null, false);
                qaText = replaceAllStandardText(qaText, params.calledFrom);

            }
            // The edit mode is matched against the upper-cased literal "EDITMODES" as a substring,
            // so any edit mode containing it forces both labels and the step header even when no
            // text exists.
            if (qaTextExists
                    || StringUtils.contains(params.getEditMode(), StringUtils
                            .upperCase("EditModes"))) {
                addStepInspectionBlockLabel = true;

                if ((StringUtils.isNotEmpty(text))
                        || (StringUtils.contains(params.getEditMode(),
                                StringUtils.upperCase("EditModes")))) {
                    addStepPlanningBlockLabel = true;
                }

            }
            // The step header and planning block are written only when there is planning text, QA
            // text, or an edit mode; otherwise only the QA block, if any, follows the marker.
            if (StringUtils.isNotEmpty(text)
                    || (qaTextExists)
                    || (StringUtils.contains(params.getEditMode(), StringUtils
                            .upperCase("EditModes")))) {
                params.appendOutText("<S=@STEPIDTEXT>\n");

                // Compare output uses a flat image label and divider instead of a collapsible
                // section, so no LabelStepId section is opened on this path.
                if (StringUtils.contains(params.calledFrom, "COMPARE_")) {
                    params
                            .appendOutText("<IMG \"LabelStepCT,@Transparent=False\">");
                    params.appendOutText("<S=@STEPIDTEXT>");
                    params.appendOutText(" " + params.getStepNo() + "    "
                            + StringUtils.defaultIfEmpty((String) stepRec.get("STEP_TITLE"),"") + "</S>");
                    params.appendOutText("\n<S=@OPERIDTEXT>");
                    params
                            .appendOutText("<SHAPE=divider(color=$997050,height=2,width=956)>");
                } else {

                    String LabeltoDisplay = wrapUtils.wrapValue(params
                            .getOperNo());
                    String LabelStepGlyphName = "LabelStep";

                    // For a step of a standard operation the label shows the scope operation
                    // number and uses the standard step glyph.
                    if (exists) {
                        LabeltoDisplay = wrapUtils.wrapValue(params
                                .getScopeOperNo());
                        LabelStepGlyphName = "LabelStdStep";
                    }

                    // The section id is the operation key followed by the step key with no
                    // separator; for example keys 12 and 3 give LabelStepId123, the same id as
                    // keys 1 and 23.
                    params.appendOutText(new StringBuilder()
                            .append("<UT=\"Collapse(Section(@Id=LabelStepId")
                            .append(operKey).append(stepKey)
                            .append(",@GlyphName=").append(LabelStepGlyphName)
                            .append(",OPER_NO=").append(
                                    wrapUtils.wrapValue(params.getOperNo()))
                            .append(",STEP_NO=").append(
                                    wrapUtils.wrapValue(params.getStepNo()))
                            .append(",SCOP_OPER_NO=").append(LabeltoDisplay)
                            .append(",STEP_TITLE=").append(
                                    wrapUtils.wrapValue(stepTitle == null ? ""
                                            : "- " + stepTitle)).append(
                                    ",@Transparent=False))\">").append(
                                    "<IMG \"@GlyphName=TestRight,Transparent=False\">")
                            .toString());
                    // The section's visibility comes straight from instructionBandsExpanded, so
                    // the caller decides whether the step bands start expanded.
                    params
                            .appendOutText("\n<SECTION=LabelStepId"
                                    + operKey + stepKey + "(@Visible="
                                    + instructionBandsExpanded + ")>");
                    params.appendOutText("\n<S=@OPERIDTEXT>");
                }
                params.appendOutText("</S>");
                params.appendOutText("\n");
                String stepBlockId = "PlanStepTextRO(@READONLY=1,";

                params.setEditStepplFlag("N");

                // Editing is allowed when the operation flag is Y, when the step is not part of a
                // standard operation, or when the document itself is a standard operation; the
                // mode status must also allow PlanStepText.
                boolean canEditOperPlFlag = SoluminaUtils.stringEquals(params
                        .getEditOperplFlag(), "Y");
                if (!canEditOperPlFlag) {
                    if (!exists
                            || (SoluminaUtils.stringEquals(params.getDocType(),
                                    "Standard Operation"))) {
                        canEditOperPlFlag = true;
                    }
                }
                if (assembleTextDao.selectExistModeStatus(params.getPlanId(),
                        params.getPlanVersion(), params.getPlanRevision(),
                        params.getPlanAlterations(), "PlanStepText", params
                                .getEditMode())
                        && canEditOperPlFlag) {
                    stepBlockId = "PlanStepText(";
                    params.setEditStepplFlag("Y");
                }

                // The title text is a placeholder that labelBlocks later swaps for the real label
                // or an empty string, so it must match the first entry passed there exactly.
                params.appendOutText(new StringBuilder().append(
                        "<S=@TEXTTITLE>SPI !@#$%^&*()_+ </S>").append(
                        "<S=@PLANPLGTEXT><B=").append(stepBlockId).append(
                        "PLAN_ID=").append(params.getPlanId()).append(",")
                        .append("PLAN_VERSION=").append(
                                params.getPlanVersion()).append(",").append(
                                "PLAN_REVISION=").append(
                                params.getPlanRevision()).append(",").append(
                                "PLAN_ALTERATIONS=").append(
                                params.getPlanAlterations()).append(",")
                        .append("OPER_NO=").append(
                                wrapUtils.wrapValue(params.getOperNo())).append(
                                ",").append("STEP_NO=").append(
                                wrapUtils.wrapValue(params.getStepNo()))
                        .append(",").append("OPER_KEY=").append(
                                params.getOperKey()).append(",").append(
                                "STEP_KEY=").append(params.getStepKey()).append(
                                ",").append("TEXT_TYPE=PLANNING").append(",")
                        .append("STEP_UPDT_NO=").append(
                                params.getStepUpdtNo()).append(",").append(
                                "PLAN_UPDT_NO=").append(planUpdateNumber)
                        .append(")>").append("\n").append(
                                StringUtils.defaultIfEmpty(text, "")).append(
                                "\n").append("</B>").append("\n").append("</S>")
                        .toString());

                params.appendOutText("\n");

                // The step level flag is set and cleared with nothing in between, so it is false
                // after this point.
                params.setStepLevel(true);

                params.setStepLevel(false);
            }
            // The QA block is written only when QA text exists for the step; it is read-only
            // unless the mode status allows PlanStepQAText.
            if (assembleTextDao.selectExistStepText(params.getPlanId(),
                    params.getOperKey(), params.getStepKey(), params
                            .getStepUpdtNo(), "QA")) {

                String qaBlockId = "PlanStepQATextRO(@READONLY=1,";
                if (assembleTextDao.selectExistModeStatus(params.getPlanId(),
                        params.getPlanVersion(), params.getPlanRevision(),
                        params.getPlanAlterations(), "PlanStepQAText", params
                                .getEditMode())) {
                    qaBlockId = "PlanStepQAText(";
                }

                String stepQaText = getStepText(params.getPlanId(), params
                        .getOperKey(), params.getStepKey(), params
                        .getStepUpdtNo(), "QA");
                stepQaText = StringUtils.defaultIfEmpty(stepQaText, "");

                if (SoluminaUtils.stringEquals(params.calledFrom, "COMPARE_PLAN")) {
                    params.calledFrom = "COMPARE_PLANStep";
                }

                stepQaText = assemble.replaceAllTextObjects(stepQaText, null,
                        false);
                stepQaText = replaceAllStandardText(stepQaText,
                        params.calledFrom);

                // In a view mode with QA text, labels are shown as in edit mode, but the planning
                // label appears only if planning text exists.
                if ((StringUtils.contains(params.getEditMode(), StringUtils
                        .upperCase("ViewModes")))
                        && (StringUtils.isNotEmpty(stepQaText))) {

                    addStepInspectionBlockLabel = true;

                    if ((StringUtils.isNotEmpty(text))) {
                        addStepPlanningBlockLabel = true;
                    }
                }

                // This placeholder must equal the second entry passed to labelBlocks so the
                // inspection label can replace it.
                params.appendOutText(new StringBuilder().append("\n").append(
                        "<S=@TEXTTITLE>SII !@#$%^&*()_+ </S>").append(
                        "<S=@PLANQATEXT><B=").append(qaBlockId).append(
                        "PLAN_ID=").append(params.getPlanId()).append(",")
                        .append("PLAN_VERSION=").append(
                                params.getPlanVersion()).append(",").append(
                                "PLAN_REVISION=").append(
                                params.getPlanRevision()).append(",").append(
                                "PLAN_ALTERATIONS=").append(
                                params.getPlanAlterations()).append(",")
                        .append("OPER_NO=").append(
                                wrapUtils.wrapValue(params.getOperNo())).append(
                                ",").append("STEP_NO=").append(
                                wrapUtils.wrapValue(params.getStepNo()))
                        .append(",").append("OPER_KEY=").append(
                                params.getOperKey()).append(",").append(
                                "STEP_KEY=").append(params.getStepKey()).append(
                                ",").append("STEP_UPDT_NO=").append(
                                params.getStepUpdtNo()).append(",").append(
                                "TEXT_TYPE=QA").append(")>").append("\n")
                        .append(stepQaText).append("\n").append("</B>").append(
                                "\n").append("\n").append("</S>").toString());

            }

            // These close tags balance the regular text style opened above and the section opened
            // for the step label.
            params.appendOutText("</S>");
            params.appendOutText("\n</SECTION>\n");

        } else {
            // When the step row is missing, an empty editable PlanStepText block with a "New Step"
            // caption is written so the step can be created.
            appendMarker(params, standardOperationTag);
            params.appendOutText(new StringBuilder().append("<B=PlanStepText(")
                    .append("PLAN_ID=").append(params.getPlanId())
                    .append(",").append("PLAN_VERSION=").append(
                            params.getPlanVersion()).append(",").append(
                            "PLAN_REVISION=").append(params.getPlanRevision())
                    .append(",").append("PROGRAM=").append(
                            params.getProgram()).append(",").append(
                            "PLND_WORK_LOC=").append(
                            wrapUtils.wrapValue(params.getWorkLocation()))
                    .append(",").append("ITEM_TYPE=").append(
                            params.getItemType()).append(",").append(
                            "ITEM_SUBTYPE=").append(params.getItemSubtype())
                    .append(",").append("PLAN_ALTERATIONS=").append(
                            params.getPlanAlterations()).append(",").append(
                            "OPER_NO=").append(
                            wrapUtils.wrapValue(params.getOperNo())).append(
                            ",").append("STEP_NO=").append(
                            wrapUtils.wrapValue(params.getStepNo())).append(",")
                    .append("OPER_KEY=").append(params.getOperKey()).append(
                            ",").append("STEP_KEY=").append(params.getStepKey())
                    .append(")>").append("\n").append("</B>").append("\n")
                    .append("\n").append("<S=@PLANPLGTEXT>").append("New Step")
                    .append("</S>").toString());
        }

        // Each placeholder is replaced by the label at the same index; an empty label hides the
        // title for that block.
        labelBlocks(params, new String[] { "SPI !@#$%^&*()_+ ",
                "SII !@#$%^&*()_+ " },
                new String[] { addStepPlanningBlockLabel ? "Step Planning Instructions"
                        : "",
                        addStepInspectionBlockLabel ? "Step Inspection Instructions"
                                : "" });

        // Empty output is replaced with one space, so callers never get an empty text back.
        params.outText = new StringBuffer(StringUtils.defaultIfEmpty(
                params.outText.toString(), " "));
    }

    /**
     * Shorter overloads pass null for each argument they omit and delegate to the fullest form.
     */
    public String assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode) {
        return assembleText(planLevel, planId, planVersion, planRevision,
                planAlterations, operNo, stepNo, editMode, null);
    }

    /**
     * Assembles the text and returns only its "TEXT" entry.
     */
    public String assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode, String blockType) {
        // Only the "TEXT" entry of the result map is returned; other entries are dropped.
        Map assembleText = assembleText(planLevel, planId, planVersion,
                planRevision, planAlterations, operNo, stepNo, editMode,
                blockType, null);

        String text = (String) assembleText.get("TEXT");
        return text;
    }

    public Map assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode, String blockType,
            String currentNavLevelFieldName) {
        return assembleText(planLevel, planId, planVersion, planRevision,
                planAlterations, operNo, stepNo, editMode, blockType,
                currentNavLevelFieldName, null);
    }

    public Map assembleText(String planLevel, String planId,
            Number planVersion, Number planRevision, Number planAlterations,
            String operNo, String stepNo, String editMode, String blockType,
            String currentNavLevelFieldName, String calledFrom) {
        return assembleText(planLevel, planId, planVersion, planRevision,
                planAlterations, operNo, stepNo, editMode, blockType,
                currentNavLevelFieldName, calledFrom, null);
    }

}
