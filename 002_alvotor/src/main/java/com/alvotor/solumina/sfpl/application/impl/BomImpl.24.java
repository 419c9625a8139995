package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IDocumentTypeDao;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.IPlan;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {

    private IBomDao bomDao = null;

    private IMessage message = null;

    private IValidator validator = null;

    private IItemDao itemDao = null;

    private IEvent event = null;

    private IWrapUtils wrapUtils = null;

    private IDateUtils dateUtils = null;

    protected Log logger = LogFactory.getLog(BomImpl.class);

    private IParameters parameters = null;

    private IInspectionPlanDao inspectionPlanDao = null;

    @Reference
    private IPlan plan = null;

    private IGlobalConfigurationDao globalConfigurationsDao = null;

    private IDocumentTypeDao documentTypeDao = null;

    /**
     * this method checks the bom effectivity range
     */
    public void effectivityRangeCheck(String effectivityType, String effectivityFrom, String effectivityThru,
        java.util.Date effectivityFromDate, java.util.Date effectivityThruDate) {

        // Integer.MAX_VALUE stands for an unbounded numeric thru value, so the range check can
        // still use a plain int comparison.
        Number maxLimit = Integer.MAX_VALUE;
        Number inputEffectivityFrom = 0;
        Number inputEffectivityThru = 0;
        // Every effectivity type except DATE is treated as numeric or alphanumeric; an empty type
        // skips all three checks.
        if (StringUtils.isNotEmpty(effectivityType) && !SoluminaUtils.stringEquals(effectivityType, "DATE")) {
            validator.checkMandatoryField("Effectivity From", effectivityFrom);
            // NumberUtils.toInt returns 0 for text that is not an int, so alphanumeric bounds
            // reach the range check as 0 and 0 and pass it, leaving the decision to the string
            // compare below.
            inputEffectivityFrom = NumberUtils.toInt(effectivityFrom);
            // An empty thru with a numeric from means an open-ended range, so thru becomes
            // Integer.MAX_VALUE and any from value passes the range check. If from is not numeric,
            // toInt yields 0 for an empty thru and the string compare below takes over.
            if (StringUtils.isEmpty(effectivityThru) && SoluminaUtils.isNumber(effectivityFrom)) {
                inputEffectivityThru = maxLimit;
            }
            else {
                inputEffectivityThru = NumberUtils.toInt(effectivityThru);

            }
            // check effectivity range
            if (inputEffectivityFrom.intValue() > inputEffectivityThru.intValue()) {
                message.raiseError("MFI_51621", inputEffectivityFrom.toString(), inputEffectivityThru.toString());
            }
        }

        // Runs only when the numeric parse produced 0 for both ends and neither bound is a number,
        // so it handles alphanumeric effectivities such as serial codes. A null effectivityThru
        // skips this check, while an empty one is compared as "x".
        if (StringUtils.isNotEmpty(effectivityType) && !SoluminaUtils.stringEquals(effectivityType, "DATE")
            && inputEffectivityFrom.intValue() == 0 && inputEffectivityThru.intValue() == 0 && effectivityThru != null
            && !SoluminaUtils.isNumber(effectivityFrom) && !SoluminaUtils.isNumber(effectivityThru)) {
            // non-numeric effectivities are compared as right-aligned strings

            String tempEffectivityFrom = StringUtils.defaultIfEmpty(effectivityFrom, "x");
            String tempEffectivityThru = StringUtils.defaultIfEmpty(effectivityThru, "x");
            // Left-padding both sides to 40 characters makes the string compare behave like a
            // right-aligned compare, so shorter values sort before longer ones: "99" padded sorts
            // before "100" padded. Values longer than 40 characters are not padded and fall back
            // to plain lexicographic order.
            tempEffectivityFrom = StringUtils.leftPad(tempEffectivityFrom, 40, " ");
            tempEffectivityThru = StringUtils.leftPad(tempEffectivityThru, 40, " ");

            // Ties are allowed; only a from value strictly greater than the thru value raises
            // MFI_51621, and the error reports the raw inputs, not the padded strings.
            if (tempEffectivityFrom.compareTo(tempEffectivityThru) > 0) {
                message.raiseError("MFI_51621", effectivityFrom, effectivityThru);
            }
        }

        java.util.Date tempEffectivityThruDate = null;

        if (StringUtils.isNotEmpty(effectivityType) && SoluminaUtils.stringEquals(effectivityType, "DATE")) {

            if (effectivityFromDate == null) {
                message.raiseError("MANDATORY_FIELD", "Effectivity From Date");

            }

            if (effectivityThruDate == null) {
                // A missing thru date means open-ended, so it is compared against
                // SoluminaConstants.MAXIMUM_DATE instead of failing.
                tempEffectivityThruDate = SoluminaConstants.MAXIMUM_DATE;
            }
            else {
                tempEffectivityThruDate = effectivityThruDate;
            }

            // The null guard is kept so this compare never dereferences a missing from date, even
            // if raiseError returns normally.
            if (effectivityFromDate != null && effectivityFromDate.compareTo(tempEffectivityThruDate) > 0) {
                // The dates are shifted to the client time zone and formatted with the session
                // date mask so the error shows values as the user entered them.
                SimpleDateFormat formater = new SimpleDateFormat(parameters
                    .getClientSessionParameter("@DATE_MASK"));
                String fromDate = formater.format(dateUtils.tzShiftToClient(effectivityFromDate));
                String thruDate = formater.format(dateUtils.tzShiftToClient(tempEffectivityThruDate));
                message.raiseError("MFI_51621", fromDate, thruDate);
            }
        }

    }

    /**
     * Delegates with a null bomId, so the DAO lookups run without a BOM id.
     */
    public void validateItemStatus(String itemId, String bomNumber, String bomChange) {
        validateItemStatus(itemId, bomNumber, bomChange, null);
    }

    /**
     * this method checks for itmes status of BOM structure
     */
    public void validateItemStatus(String itemId, String bomNumber, String bomChange, String bomId) {

        String partNumber = null, partChange = null, childBomNumber = null, childBomChange = null, buildPartNumber = null, buildPartChange = null;
        boolean showMessage = false;
        // The error text is built up in pieces, with a ';' placed between sections when earlier
        // text exists. All three checks run first so that one MFI_20 error lists every problem
        // together.
        String messageText = message.buildMessage("", "MFI_96286055CEB9416D8DB5CF23F08610B6");
        String tempMessageText = "";

        // check if build part is Complete
        try {

            // A missing row means the build part is complete; EmptyResultDataAccessException is
            // the normal "no problem" path here and is only logged at debug level.
            Map buildPartNotComplete = bomDao.selectBuildPartNotComplete(bomId);
            buildPartNumber = (String) buildPartNotComplete.get("PART_NO");
            buildPartChange = (String) buildPartNotComplete.get("PART_CHG");
            messageText = messageText
                + (StringUtils.isNotEmpty(messageText) ? ";" : "")
                + message.buildUnformattedMessage("", "MFI_273C0F2AB6E048BAB9763E831D19EC49", buildPartNumber,
                    buildPartChange, false);
            showMessage = true;
        }
        catch (EmptyResultDataAccessException ex) {
            logger.debug(ex.getMessage(), ex);
        }

        // check if parts on comp tree are not complete
        List incompleteParts = bomDao.selectCompPartNotComplete(bomId);
        if (incompleteParts.size() > 0) {
            tempMessageText = "";
            // Each incomplete part becomes a "number , change" line. The newline is left off after
            // the last entry so the message does not end with a blank line.
            for (int i = 0; i < incompleteParts.size(); i++) {

                Map incompletePartMap = (Map) incompleteParts.get(i);
                partNumber = (String) incompletePartMap.get("PART_NO");
                partChange = (String) incompletePartMap.get("PART_CHG");
                tempMessageText += partNumber + " , " + partChange;
                if (i != incompleteParts.size() - 1) {
                    tempMessageText += "\n";
                }
            }
            // A leading "\n" puts the part list on its own line after the section separator.
            messageText = messageText + (StringUtils.isNotEmpty(messageText) ? ";" : "") + "\n"
                + message.buildUnformattedMessage("", "MFI_C87B3D9BCE9640918E9A1805E37E1C2B", tempMessageText, false);
            showMessage = true;
        }

        // check if tools on comp tree are not complete
        List incompleteTools = bomDao.selectCompToolNotComplete(bomId);
        if (incompleteTools.size() > 0) {

            String toolNumber = null, toolChange = null;
            tempMessageText = "";
            // This uses the same line format as the part list. Tool rows are read from the PART_NO
            // and PART_CHG columns as well.
            for (int i = 0; i < incompleteTools.size(); i++) {

                Map incompleteToolMap = (Map) incompleteTools.get(i);
                toolNumber = (String) incompleteToolMap.get("PART_NO");
                toolChange = (String) incompleteToolMap.get("PART_CHG");

                tempMessageText += toolNumber + " , " + toolChange;
                if (i != incompleteTools.size() - 1) {
                    tempMessageText += "\n";
                }
            }
            messageText = messageText + (StringUtils.isNotEmpty(messageText) ? ";" : "") + "\n"
                + message.buildUnformattedMessage("", "MFI_FC8B06F47D0E48C7B672C6663BE259D0", tempMessageText, false);
            showMessage = true;
        }

        // The error is raised only when at least one check found something, so a BOM whose build
        // part, parts and tools are all complete passes silently.
        if (showMessage) {
            message.raiseError("MFI_20", messageText);
        }
    }

    /**
     * This is the main action method. It first checks if the BOM type is "MBOM". If yes then checks if a plan
     * already exists or not and takes action accordingly
     */
    public void createPlanFromBOMPre(String itemId, String bomNumber, String bomChange, String bomType) {

        createPlanFromBOMPre(itemId, bomNumber, bomChange, bomType, null, null, null, null, null);
    }

    public void createPlanFromBOMPre(String itemId, String bomNumber, String bomChange, String bomType,
        String bomSubtype, String workLocation, String bomId, String locationId, String bomStatus) {

        createPlanFromBOMPre(itemId, bomNumber, bomChange, bomType, bomSubtype, workLocation, bomId, locationId,
            bomStatus, null);

    }

    public void createPlanFromBOMPre(String itemId, String bomNumber, String bomChange, String bomType,
        String bomSubtype, String workLocation, String bomId, String locationId, String bomStatus, String program) {
        // Only MBOM types may create a plan. The bomType must equal the upper-case "MBOM".
        if (!SoluminaUtils.stringEquals(bomType, "Mbom".toUpperCase())) {
            message.raiseError("MFI_C0C4480BCCB44F29B060289CA652B755");
        }

        // If no prior BOM with a plan is found, the create-plan dialog opens directly; otherwise
        // the user is first asked whether to create a plan or reuse an existing revision.
        List planDetailInfoList = bomDao.selectPriorBomPlanInfo(bomNumber, bomSubtype, bomId);

        Map itemInformationMap = bomDao.selectPartInformation(itemId);

        String itemNo = (String) itemInformationMap.get("PART_NO");
        String itemRev = (String) itemInformationMap.get("PART_CHG");
        String itemType = (String) itemInformationMap.get("ITEM_TYPE");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        String inspectionPlanId = (String) itemInformationMap.get("INSP_PLAN_ID");
        String inspectionPlanNumber = "";

        // The inspection plan number stays empty when the item has no inspection plan, and the
        // dialogs receive that empty value.
        if (StringUtils.isNotEmpty(inspectionPlanId)) {
            Map inspectionPlanInfoMap = inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspectionPlanId);
            inspectionPlanNumber = (String) inspectionPlanInfoMap.get("INSP_PLAN_NO");

        }

        if (planDetailInfoList.isEmpty()) {
            goForCreatePlan(itemId, bomSubtype, workLocation, bomId, locationId, bomStatus, itemNo, itemRev, itemType,
                itemSubType, inspectionPlanId, inspectionPlanNumber, program);
        }
        else {

            chooseCreatePlanOrUseExistingPlanRevOption(itemId, bomSubtype, workLocation, bomId, locationId, bomStatus,
                planDetailInfoList, itemNo, itemRev, itemType, itemSubType, inspectionPlanId, inspectionPlanNumber,
                program);

        }

    }

    private void chooseCreatePlanOrUseExistingPlanRevOption(String itemId, String bomSubtype, String workLocation,
        String bomId, String locationId, String bomStatus, List planDetailInfoList, String itemNo, String itemRev,
        String itemType, String itemSubType, String inspectionPlanId, String inspectionPlanNumber, String program) {

        // Only the first prior-plan row is used, so the order the DAO returns the rows in decides
        // which prior BOM is offered.
        Map planDetailInfoMap = (Map) planDetailInfoList.get(0);

        String priorBomId = (String) planDetailInfoMap.get("BOM_ID");
        String priorBomNo = (String) planDetailInfoMap.get("BOM_NO");
        String priorBomChg = (String) planDetailInfoMap.get("MFG_BOM_CHG");

        // This local buffer shadows the parameters field inside this method. It holds the
        // comma-separated NAME=value list passed to the dialog.
        StringBuffer parameters = new StringBuffer();
        parameters.append("NEW_ITEM_NO=" + wrapUtils.wrapValue(itemNo));
        parameters.append(",NEW_ITEM_REV=" + wrapUtils.wrapValue(itemRev));
        parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId));
        parameters.append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType));
        parameters.append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType));
        parameters.append(",BOM_ID=" + wrapUtils.wrapValue(bomId));
        parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
        parameters.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(workLocation));
        parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
        parameters.append(",PROGRAM=" + wrapUtils.wrapValue(program));
        parameters.append(",INSP_PLAN_NO=" + wrapUtils.wrapValue(inspectionPlanNumber));
        parameters.append(",INSP_PLAN_ID=" + wrapUtils.wrapValue(inspectionPlanId));
        parameters.append(",MFG_BOM_STATUS=" + wrapUtils.wrapValue(bomStatus));
        parameters.append(",PRIOR_BOM_ID=" + wrapUtils.wrapValue(priorBomId));
        parameters.append(",PRIOR_BOM_NO=" + wrapUtils.wrapValue(priorBomNo));
        parameters.append(",PRIOR_BOM_CHG=" + wrapUtils.wrapValue(priorBomChg));

        // MFG_BOM_REV and BOM_NO are sent with no value, so the dialog starts with those fields
        // blank.
        parameters.append(",MFG_BOM_REV=");
        parameters.append(",BOM_NO=");
        parameters.append(",EXPLICIT_BOM_LINK_FLAG=" + wrapUtils.wrapValue("N"));

        event.showUdv("MFI_922EF3B3D1F3445581C618F42B573CAF", StringUtils.upperCase("Insert"),
            LanguageUtils.getMessage("create.plan.rev"), null, parameters.toString());
    }

    protected void goForCreatePlan(String itemId, String bomSubtype, String workLocation, String bomId,
        String locationId, String bomStatus, String itemNo, String itemRev, String itemType, String itemSubType,
        String inspectionPlanId, String inspectionPlanNumber, String program) {
        String defaultWorkFlow = "";
        Map planTypeInfo = new HashMap();
        // If the plan type or workflow lookup finds no row, the method continues with an empty
        // instruction type and an empty workflow instead of failing. A failure in the second
        // lookup still keeps the plan type info from the first.
        try {
            planTypeInfo = plan.validateDocTypeAndDocSubTypeEntry("Process Plan", bomSubtype);
            defaultWorkFlow = documentTypeDao.selectDefaultWorkFlow("Process Plan", bomSubtype);
        }
        catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);

        }

        String planInstructionType = "";
        if (!planTypeInfo.isEmpty()) {
            planInstructionType = (String) planTypeInfo.get("INSTRUCTIONS_TYPE");
        }
        // The default PPV quantity comes from global configuration and is wrapped with the "N"
        // flag, unlike the other values.
        String defaultPpvQuantity = globalConfigurationsDao.selectParameterValue("FOUNDATION",
            "PRODUCTION_PROCESS_VERIFICATION_QTY");
        Map itemDetails = itemDao.selectItemDetails(itemId);
        String stockUOM = (String) itemDetails.get("STOCK_UOM");

        StringBuffer parameters = populateParamForCreatePlan(itemId, bomSubtype, workLocation, bomId, locationId,
            bomStatus, itemNo, itemRev, itemType, itemSubType, inspectionPlanId, inspectionPlanNumber, defaultWorkFlow,
            planInstructionType, defaultPpvQuantity, stockUOM, program);

        event.showUdv("MFI_C42CF498E72D4A159E6ED07194679B15", StringUtils.upperCase("Insert"),
            LanguageUtils.getMessage("create.plan"), null, parameters.toString());
    }

    private StringBuffer populateParamForCreatePlan(String itemId, String bomSubtype, String workLocation,
        String bomId, String locationId, String bomStatus, String itemNo, String itemRev, String itemType,
        String itemSubType, String inspectionPlanId, String inspectionPlanNumber, String defaultWorkFlow,
        String planInstructionType, String defaultPpvQuantity, String stockUOM, String program) {
        StringBuffer parameters = new StringBuffer();
        parameters.append("NEW_ITEM_NO=" + wrapUtils.wrapValue(itemNo));
        parameters.append(",NEW_ITEM_REV=" + wrapUtils.wrapValue(itemRev));
        parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId));
        parameters.append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType));
        parameters.append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType));
        parameters.append(",BOM_ID=" + wrapUtils.wrapValue(bomId));
        parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
        parameters.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(workLocation));
        parameters.append(",PROGRAM=" + wrapUtils.wrapValue(program));
        parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
        parameters.append(",INSP_PLAN_NO=" + wrapUtils.wrapValue(inspectionPlanNumber));
        parameters.append(",INSP_PLAN_ID=" + wrapUtils.wrapValue(inspectionPlanId));
        // New plans from a BOM always default to a full production process verification being
        // required.
        parameters.append(",PPV_REQ_FLAG=" + wrapUtils.wrapValue("Y"));
        parameters.append(",PPV_QTY=" + wrapUtils.wrapValue(defaultPpvQuantity, "N"));
        parameters.append(",PPV_TYPE=" + wrapUtils.wrapValue("Full"));
        parameters.append(",INSTRUCTIONS_TYPE=" + wrapUtils.wrapValue(planInstructionType));
        parameters.append(",WORK_FLOW=" + wrapUtils.wrapValue(defaultWorkFlow));
        // The order unit of measure defaults to the item's stock unit of measure.
        parameters.append(",ORDER_UOM=" + wrapUtils.wrapValue(stockUOM));

        parameters.append(",MFG_BOM_REV=");
        parameters.append(",BOM_NO=");
        parameters.append(",MFG_BOM_STATUS=" + wrapUtils.wrapValue(bomStatus));
        parameters.append(",EXPLICIT_BOM_LINK_FLAG=" + wrapUtils.wrapValue("N"));
        return parameters;
    }

    public void createPlanFromBOMPre2(String command, String itemId, String bomNumber, String bomChange) {

        createPlanFromBOMPre2(command, itemId, bomNumber, bomChange, null, null, null, null, null, null, null, null);

    }

    public void createPlanFromBOMPre2(String command, String itemId, String bomNumber, String bomChange,
        String bomSubtype, String workLocation, String bomId, String locationId, String priorBomId,
        String priorBomNo, String priorBomChg, String bomStatus) {

        createPlanFromBOMPre2(command, itemId, bomNumber, bomChange, bomSubtype, workLocation, bomId, locationId,
            priorBomId, priorBomNo, priorBomChg, bomStatus, null);
    }

    public void createPlanFromBOMPre2(String command, String itemId, String bomNumber, String bomChange,
        String bomSubtype, String workLocation, String bomId, String locationId, String priorBomId,
        String priorBomNo, String priorBomChg, String bomStatus, String program) {

        Map itemInformationMap = bomDao.selectPartInformation(itemId);

        String itemNo = (String) itemInformationMap.get("PART_NO");
        String itemRev = (String) itemInformationMap.get("PART_CHG");
        String itemType = (String) itemInformationMap.get("ITEM_TYPE");
        String itemSubType = (String) itemInformationMap.get("ITEM_SUBTYPE");
        String inspectionPlanId = (String) itemInformationMap.get("INSP_PLAN_ID");
        String inspectionPlanNumber = "";
        if (StringUtils.isNotEmpty(inspectionPlanId)) {
            Map inspectionPlanInfoMap = inspectionPlanDao.selectInspectionPlanMaxRevisionInfo(inspectionPlanId);
            inspectionPlanNumber = (String) inspectionPlanInfoMap.get("INSP_PLAN_NO");

        }

        // Any command other than these two does nothing.
        if (SoluminaUtils.stringEquals(command, "Create Plan")) {
            // The prior BOM id, not the current bomId, is passed as BOM_ID when a plan is created
            // from this step.
            goForCreatePlan(itemId, bomSubtype, workLocation, priorBomId, locationId, bomStatus, itemNo, itemRev,
                itemType, itemSubType, inspectionPlanId, inspectionPlanNumber, program);
        }
        else if (SoluminaUtils.stringEquals(command, "Use Existing Plan Revision")) {
            // Reusing a plan revision requires that the prior MBOM already has a plan.
            if (!bomDao.isPlanExistsOnMbom(priorBomId)) {
                message.raiseError("MFI_CC42CF5ABB05435BAE000BDF846E4EC6");
            }
            StringBuffer parameters = new StringBuffer();
            parameters.append("NEW_ITEM_NO=" + wrapUtils.wrapValue(itemNo));
            parameters.append(",NEW_ITEM_REV=" + wrapUtils.wrapValue(itemRev));
            parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
            parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
            parameters.append(",BOM_PART_NO=" + wrapUtils.wrapValue(itemNo));
            parameters.append(",BOM_PART_CHG=" + wrapUtils.wrapValue(itemRev));
            parameters.append(",ITEM_ID=" + wrapUtils.wrapValue(itemId));
            parameters.append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType));
            parameters.append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubType));
            parameters.append(",BOM_ID=" + wrapUtils.wrapValue(bomId));
            // PLAN_TYPE and LOCATION_ID are appended a second time with the same values as above,
            // so the list contains both keys twice.
            parameters.append(",PLAN_TYPE=" + wrapUtils.wrapValue(bomSubtype));
            parameters.append(",ASGND_WORK_LOC=" + wrapUtils.wrapValue(workLocation));
            parameters.append(",LOCATION_ID=" + wrapUtils.wrapValue(locationId));
            parameters.append(",PROGRAM=" + wrapUtils.wrapValue(program));
            parameters.append(",PRIOR_BOM_ID=" + wrapUtils.wrapValue(priorBomId));
            parameters.append(",PRIOR_BOM_NO=" + wrapUtils.wrapValue(priorBomNo));
            parameters.append(",PRIOR_BOM_CHG=" + wrapUtils.wrapValue(priorBomChg));

            parameters.append(",MFG_BOM_CHG=");
            parameters.append(",BOM_NO=");
            parameters.append(",EXPLICIT_BOM_LINK_FLAG=" + wrapUtils.wrapValue("N"));

            event.showUdv("MFI_DC0A781A81A8472E987963FA174043D8", StringUtils.upperCase("Insert"),
                LanguageUtils.getMessage("select.plan.revision"), null, parameters.toString());

        }

    }

    public void createPlanFromBOMPre3(String bomPartNo, String bomPartChg, String planPartNo, String planPartChg,
        String itemId, String bomNumber, String bomChange, String bomSubtype, String bomId, String priorBomId,
        String revStatus, String planNo, String planId, Number planVer, Number planRev, Number planAlt,
        String workLocation, String locationId, String priorBomNo, String priorBomChg, String workPackageId,
        String explicitBomLink, String associateChange) {

        createPlanFromBOMPre3(bomPartNo, bomPartChg, planPartNo, planPartChg, itemId, bomNumber, bomChange, bomSubtype,
            bomId, priorBomId, revStatus, planNo, planId, planVer, planRev, planAlt, workLocation, locationId,
            priorBomNo, priorBomChg, workPackageId, explicitBomLink, associateChange, null);
    }

}
