package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.IAssemble;
import com.alvotor.solumina.sfwid.application.IOrder;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.dao.EmptyResultDataAccessException;

public class AssembleImpl implements IAssemble {

    private IAssembleDao    assembleDao         = null;
    private IWrapUtils      wrapUtils           = null;
    private IOperationDao   operationDao        = null;
    private IOrder          order               = null;
    private IOrderDao       orderDao            = null;
    private IHtReferenceText htReferenceText     =   null; 

    protected final Log logger = LogFactory.getLog(AssembleImpl.class);


    /**
     * This method builds the text markup for one step into vars.outputText. The sections are
     * written in this order: header, discrepancy items, step disposition, planning, QA, then the
     * section close. Nothing is written when assembleStepScope returns null.
     */
    protected void assembleStep(_variables vars, String instructionBandsExpanded) {

        // SETTING FLAGS
        Map orderMap = this.getOrderMap(vars.generalOrderId);
        String standardOperationFlag = null;
        boolean isDeclaredTextExists = false;
        String declaredLangCode = "en";
        List orderList = (List) ContextUtil.getUser().getContext().get("ORDER_LIST");
        // Declared-language text replacement applies only to orders in the user's ORDER_LIST
        // context whose operation has no alteration. Otherwise the default "en" and no replacement
        // are used.
        if (orderList != null && orderList.contains(orderMap)) {
            String alterationId = htReferenceText.getAlteration(vars.generalOrderId, vars.generalOperationKey);
            if (alterationId == null) { // if there is no alteration but we have declared
                isDeclaredTextExists = true; // text we will replace with that;
                declaredLangCode = assembleDao.selectDeclaredLang(vars.generalOrderId);
            }
        }
        Map operationDescriptionMap = this.assembleStepScope(vars);
        if (operationDescriptionMap != null) {
            String alterationId = (String) operationDescriptionMap.get("ALT_ID");
            String stepTitle = (String) operationDescriptionMap.get("TITLE");

            // DETERMINING ALTERATION FLAG
            String alterationFlag = "";
            try {
                Map map = null;
                // An empty completeAltId reads current order data. A set one reads the alteration
                // log snapshot for that id. Every lookup in this method follows this same split.
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    map = operationDao.selectOrderNodeInformation(vars.generalOrderId, vars.generalOperationKey,
                            NumberUtils.INTEGER_MINUS_ONE);
                } else {

                    map = operationDao.selectOrderNodeInformationAltLog(vars.generalOrderId, vars.generalOperationKey,
                            NumberUtils.INTEGER_MINUS_ONE, vars.completeAltId);
                }
                // A missing or empty ALTER_FLAG counts as altered ("Y"). A missing node row is
                // handled the same way by the catch below.
                alterationFlag = StringUtils.defaultIfEmpty((String) map.get("ALTER_FLAG"), "Y");

                if (SoluminaUtils.stringEquals(alterationFlag, "Y")) {
                    // An operation-level alteration only keeps the flag at "Y" when an operation
                    // description with an alteration status exists. Otherwise the step is shown as
                    // unaltered.
                    if (SoluminaUtils.stringEquals(vars.alterationType, StringUtils.upperCase("Operation"))) {
                        boolean operationDescriptionExists = operationDao
                                .selectOperationWithAlterationStatusExists(vars.generalOrderId, vars.generalOperationKey,
                                        NumberUtils.INTEGER_MINUS_ONE);

                        if (!operationDescriptionExists) {
                            alterationFlag = "N";
                        }
                    }
                }
            }
            catch (EmptyResultDataAccessException exception) {
                alterationFlag = "Y";
                logger.debug(exception.getMessage(), exception);
            }

            // DETERMINING IF STANDARD STEP OR NOT
            String standardOperationObjectId = null;
            if (StringUtils.isEmpty(vars.completeAltId)) {
                standardOperationObjectId = assembleDao.selectOperationDescription(vars.generalOrderId,
                        vars.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE);
            } else {
                standardOperationObjectId = assembleDao.selectOperationDescriptionAltLog(vars.generalOrderId,
                        vars.generalOperationKey, NumberUtils.INTEGER_MINUS_ONE, vars.completeAltId);

            }

            // The step counts as a standard operation only when a standard operation object id is
            // found. Otherwise the flag stays null, not "N".
            if (StringUtils.isNotEmpty(standardOperationObjectId)) {
                standardOperationFlag = "Y";
            }

            // DETERMINING BLOCK ID
            String blockId = order.getBlock("OPER", vars.orderStatus, vars.alterationStatus, vars.control,
                    vars.generalEditMode, alterationFlag, standardOperationFlag, vars.operationStatus);

            // The edit-plan flag is set as a side effect on vars, and only the "OrderOperText"
            // block allows plan editing.
            if (SoluminaUtils.stringEquals(blockId, ("OrderOperText"))) {
                vars.generalEditOperationPlanFlag = "Y";
            } else {
                vars.generalEditOperationPlanFlag = "N";
            }

            // SELECTING STEP DISCREPANCY ITEMS
            List discrepancyItemTextList = selectStepDiscrepancyItems(vars, blockId);
            // The list is used without a null check, so selectStepDiscrepancyItems must return a
            // list, which may be empty.
            boolean dispTextExists = discrepancyItemTextList.size() > 0;

            // DEFINING OPERATION PLANNING TEXT {INCLUDING ORDER STEP TEXT}
            String textType = vars.getTextType("PLANNING");

            String planStepText = "";
            boolean planningStepTextExists = false;
            // If the planning text cannot be read, the step has no planning text and assembly goes
            // on. The catch only logs at debug level.
            try {
                Map map = null;
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, textType);
                } else {
                    map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, textType, vars.completeAltId);
                }
                // replaceAllTextObjects runs before the emptiness test, so text that becomes blank
                // after replacement counts as absent.
                planStepText = (String) map.get("TEXT");
                planStepText = replaceAllTextObjects(planStepText, declaredLangCode, isDeclaredTextExists);
                planningStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(planStepText));
                if (SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) { }
            }
            catch (DataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            // OPERATION INSPECTION/QA TEXT {INCLUDING ORDER STEP TEXT}
            boolean qaStepTextExists = false;
            boolean qaStepBlockExists = false;
            String qaStepText = "";
       
            try {
                Map map = null;
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "QA");
                } else {
                    map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "QA", vars.completeAltId);
                }
                qaStepText = (String) map.get("TEXT");
                qaStepText = replaceAllTextObjects(qaStepText, declaredLangCode, isDeclaredTextExists);
                qaStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(qaStepText));
                // The QA block is only marked as existing when the query succeeds. An empty text
                // still counts as an existing block, so edit mode can show an empty QA block.
                qaStepBlockExists = true;

                if (SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) { }
            }
            catch (DataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            // DISPOSITION TEXT {INCLUDING ORDER STEP TEXT}
            boolean dispStepTextExists = false;
            boolean dispStepBlockExists = false;
            String dispStepText = "";

            try {
                Map map = null;
                if (StringUtils.isEmpty(vars.completeAltId)) {
                    map = orderDao.selectOperationText(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "DISP");
                } else {
                    map = orderDao.selectOperationTextAltLog(vars.generalOrderId, vars.generalOperationKey,
                            vars.generalStepKey, "DISP", vars.completeAltId);
                }
                dispStepText = (String) map.get("TEXT");
                dispStepText = replaceAllTextObjects(dispStepText, declaredLangCode, isDeclaredTextExists);
                dispStepTextExists = StringUtils.isNotEmpty(StringUtils.trim(dispStepText));
                // As with QA, a successful query marks the disposition block as present even when
                // its text is blank.
                dispStepBlockExists = true;

                if (SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) {}
            }
            catch (DataAccessException e) {
                logger.debug(e.getMessage(), e);
            }

            // A step header and section are written only when the step has some content or the
            // order is in edit mode. The same condition guards the closing </SECTION> at the end,
            // so the two must be changed together.
            if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists || vars.isEditMode()) {
                vars.outputText.append("\n");

                // Compare views get a plain labelled header with no collapsible section. Every
                // other caller gets a collapsible section keyed by sectionId.
                if (StringUtils.contains(vars.calledFrom, "COMPARE_")) {
                    vars.outputText.append("<S=@OPERIDTEXT>")
                            .append("<IMG \"LabelStepCT,@Transparent=False\">")
                            .append(" ");

                    vars.outputText.append(vars.generalStepNumber).append("    ")
                            .append(emptyIfNull(stepTitle));

                    vars.outputText.append("</S>")
                            .append("\n");
                    vars.outputText.append("<SHAPE=divider(color=$997050,height=2,width=956)>").append("\n");
                    vars.outputText.append("<S=@OPERIDTEXT>");
                    vars.outputText.append("</S>")
                            .append("\n");
                } else {
                    // The section id joins the operation and step keys so it is unique across
                    // operations. Group calls with a job number use only the step key.
                    String sectionId = "StepId" + emptyIfNull(vars.generalOperationKey)
                            + emptyIfNull(vars.generalStepKey);
                    if (SoluminaUtils.stringEquals(vars.calledFrom, "Group") && !StringUtils.isEmpty(vars.groupJobNo)) {
                        sectionId = "StepId" + emptyIfNull(vars.generalStepKey);
                    }

                    String LabelStepGlyphName = "LabelStep";
                    if (StringUtils.equalsIgnoreCase(standardOperationFlag, "Y")) {
                        LabelStepGlyphName = "LabelStdStep";
                    }
                    vars.outputText
                            .append("<UT=\"Collapse(Section(@Id=" + sectionId 
                                    + ",OPER_NO=" + wrapUtils.wrapValue(vars.generalOperationNumber)
                                    + ",SCOP_OPER_NO=" + wrapUtils.wrapValue(vars.generalOperationNumber)
                                    + ",STEP_NO=" + wrapUtils.wrapValue(vars.generalStepNumber)
                                    + ",STEP_TITLE=" + wrapUtils.wrapValue(stepTitle == null ? "" : "- " + stepTitle) 
                                    + ",@GlyphName=" + LabelStepGlyphName
                                    + ",@Transparent=False))\">");
                    vars.outputText.append("<IMG \"@GlyphName=TestRight,Transparent=False\">")
                            .append("\n");
                    vars.outputText.append("<SECTION=" + sectionId + "(@Visible=" + instructionBandsExpanded + ")>")
                            .append("\n");

                    vars.outputText.append("<S=@OPERIDTEXT>");
                    vars.outputText.append("<S=@OPERIDTEXT>");
                    vars.outputText.append("</S>")
                            .append("\n");
                }
            }

            // This is a separate test from vars.isEditMode(). It checks whether generalEditMode
            // contains "EDITMODES" and controls whether empty QA and disposition blocks are still
            // shown.
            boolean isEditMode = StringUtils.contains(vars.generalEditMode, StringUtils.upperCase("EditModes"));

            // assemble dispositions list
            if (dispTextExists) {
                for (Iterator discrepancyItemTextIterator = discrepancyItemTextList
                        .listIterator(); discrepancyItemTextIterator.hasNext();) {
                    Map discrepancyItemTextMap = (Map) discrepancyItemTextIterator.next();
                    assembleStepDispText(vars, blockId, discrepancyItemTextMap, alterationFlag, standardOperationFlag,
                            isEditMode);
                }
            }

            if (dispStepBlockExists && (dispStepTextExists || isEditMode)) {
                // The disposition block id is resolved on its own, then planning and QA each
                // re-resolve blockId. The order of the calls matters because blockId is reused.
                blockId = order.getBlock("OPER Disposition", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode,
                        alterationFlag, standardOperationFlag, vars.operationStatus);

                if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
                        || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
                        || StringUtils.isNotEmpty(vars.completeAltId)) {
                    // Disposition block ids are marked read-only when the configured block is one
                    // of the two read-only text blocks, or when a completed alteration log is
                    // being shown.
                    blockId = blockId + "(@READONLY=1";
                }
                vars.outputText.append("\n").append("<S=@TEXTTITLE>");
                vars.outputText.append("Step Disposition Instructions");
                vars.outputText.append("</S>")
                        .append("\n");
                vars.outputText.append("<S=@DISCQATEXT>").append("\n");
                vars.outputText.append("<B=").append(blockId).append(",").append("ORDER_ID=")
                        .append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber))
                        .append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey))
                        .append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey))
                        .append(",BLOCK_TYPE=DISP")
                        .append(",TEXT_TYPE=DISP").append(",ORDER_CONTROL_TYPE=")
                        .append(emptyIfNull(vars.control)).append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber))
                        .append(")>").append("\n");
                vars.outputText.append(emptyIfNull(dispStepText)).append("\n");
                vars.outputText.append("\n").append("</B>").append("\n").append("</S>").append("\n");
                vars.outputText.append("\n").append("</S>");
            }

            // ASSEMBLE PLANNING
            blockId = order.getBlock("OPER", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode,
                    alterationFlag, standardOperationFlag, vars.operationStatus);

            // The "Step Planning Instructions" title and its trailing newline only appear when QA
            // or discrepancy blocks exist too, so a step with planning text alone shows no title.
            boolean otherBlocksExist = qaStepBlockExists || dispTextExists;
            if (otherBlocksExist && (isEditMode || (!isEditMode && planningStepTextExists))) {
                vars.outputText.append("<S=@TEXTTITLE>").append("Step Planning Instructions");
                vars.outputText.append("</S>");
            }
            if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists || vars.isEditMode()) {
                if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
                        || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
                        || StringUtils.isNotEmpty(vars.completeAltId)) {
                    // Planning block parameters follow directly after this prefix, so it ends with
                    // "(" or a comma. For example, "OrderOperText" becomes "OrderOperText(" and
                    // then "OrderOperText(ORDER_ID=...".
                    blockId = blockId + "(@READONLY=1,";
                } else {
                    blockId = blockId + "(";
                }

                // The ScopeQueryValues macro comes just before its block and carries the same keys
                // plus the alteration ids, so the block can be queried in scope.
                vars.outputText.append("<S=@PLANPLGTEXT>").append("\n")
                        .append("<M=ScopeQueryValues(").append("ORDER_ID=")
                        .append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber)).append(",OPER_KEY=")
                        .append(emptyIfNull(vars.generalOperationKey)).append(",STEP_NO=")
                        .append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(emptyIfNull(vars.generalTemporaryMarker))
                        .append(emptyIfNull(vars.generalStandardMarker))
                        .append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber)).append(",ORDER_CONTROL_TYPE=")
                        .append(emptyIfNull(vars.control))
                        .append(",BLOCK_TYPE=").append(vars.blockType).append(",TEXT_TYPE=").append(textType)
                        .append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(vars.operationOverlapFlag))
                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(vars.completeAltId))
                        .append(",ALT_ID=").append(emptyIfNull(vars.alterationId))
                        .append(")>").append("\n")
                        .append("<B=").append(blockId)
                        .append("ORDER_ID=").append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber)).append(",OPER_KEY=")
                        .append(emptyIfNull(vars.generalOperationKey)).append(",STEP_NO=")
                        .append(wrapUtils.wrapValue(vars.generalStepNumber)).append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(",TEXT_TYPE=PLANNING")
                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control)).append(",ORDER_NO=")
                        .append(emptyIfNull(vars.orderNumber)).append(")>")
                        .append("\n")
                        .append(emptyIfNull(planStepText)).append("\n")
                        .append("</B>").append("\n")
                        .append("</S>");
            }
            if (otherBlocksExist && (isEditMode || (!isEditMode && planningStepTextExists))) {
                vars.outputText.append("\n");
            }

            // ASSEMBLE QA
            blockId = order.getBlock("OPER QA", vars.orderStatus, vars.alterationStatus, vars.control, vars.generalEditMode, alterationFlag,
                    standardOperationFlag, vars.operationStatus);

            if (qaStepBlockExists && (qaStepTextExists || isEditMode)) {
                if (StringUtils.equalsIgnoreCase(blockId, "OrderOperTextRO")
                        || StringUtils.equalsIgnoreCase(blockId, "OrderOperQATextRO")
                        || StringUtils.isNotEmpty(vars.completeAltId)) {
                    // The same read-only rule as planning applies. A non-empty completeAltId
                    // always forces read-only, whatever block the order resolves.
                    blockId = blockId + "(@READONLY=1,";
                } else {
                    blockId = blockId + "(";
                }

                // PRINT "STEP INSPECTION INSTRUCTIONS"
                vars.outputText.append("\n").append("<S=@TEXTTITLE>");
                vars.outputText.append("Step Inspection Instructions");
                vars.outputText.append("</S>").append("\n");
                vars.outputText.append("<S=@DISCQATEXT>").append("\n");

                vars.outputText.append("<M=ScopeQueryValues(").append("ORDER_ID=")
                        .append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber))
                        .append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey))
                        .append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber))  .append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(emptyIfNull(vars.generalTemporaryMarker)) // tmp
                        .append(emptyIfNull(vars.generalStandardMarker))   // std
                        .append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber))
                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control))
                        .append(",BLOCK_TYPE=").append(vars.blockType)
                        .append(",TEXT_TYPE=QA").append(",OPERATION_OVERLAP_FLAG=").append(emptyIfNull(vars.operationOverlapFlag))
                        .append(",COMPLETE_ALT_ID=").append(emptyIfNull(vars.completeAltId))
                        .append(",ALT_ID=").append(emptyIfNull(vars.alterationId))
                        .append(")>").append("\n")
                        .append("<B=").append(blockId)
                        .append("ORDER_ID=").append(emptyIfNull(vars.generalOrderId)).append(",OPER_NO=")
                        .append(wrapUtils.wrapValue(vars.generalOperationNumber))
                        .append(",OPER_KEY=").append(emptyIfNull(vars.generalOperationKey))
                        .append(",STEP_NO=").append(wrapUtils.wrapValue(vars.generalStepNumber))  .append(",STEP_KEY=")
                        .append(emptyIfNull(vars.generalStepKey)).append(",TEXT_TYPE=QA")
                        .append(",ORDER_CONTROL_TYPE=").append(emptyIfNull(vars.control))
                        .append(",ORDER_NO=").append(emptyIfNull(vars.orderNumber))
                        .append(")>").append("\n")
                        .append(emptyIfNull(qaStepText)).append("\n")
                        .append("</B>").append("\n").append("</S>")
                        .append("\n");
                vars.outputText.append("\n").append("</S>");
            }
            // Compare-order output never opens a section, so it must not close one here.
            if (!SoluminaUtils.stringEquals(vars.calledFrom, "COMPARE_ORDER")) {
                if (planningStepTextExists || dispTextExists || qaStepTextExists || dispStepTextExists
                        || vars.isEditMode()) {
                    vars.outputText.append("\n").append("</SECTION>").append("\n");
                }
            }
        }
    }
 
 
    /**
     * This method returns the step's disposition discrepancy items. Current data is read when
     * there is no completeAltId. Otherwise the alteration log for that id is read. The blockId
     * parameter is not used here.
     */
    protected List selectStepDiscrepancyItems(_variables vars, String blockId) {
        List discrepancyItemTextList = null;
        if (StringUtils.isEmpty(vars.completeAltId)) {
            discrepancyItemTextList = getDiscrepancyItemTextList(vars, "DISP");
        } else {
            discrepancyItemTextList = assembleDao.selectDiscrepancyItemTextInformationAltLog(vars.generalOrderId,
                    vars.generalOperationKey, vars.generalStepKey, "DISP", vars.completeAltId);
        }
        return discrepancyItemTextList;
    }
 
 
}
