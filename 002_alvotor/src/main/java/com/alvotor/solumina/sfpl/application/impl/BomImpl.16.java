package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAutoNumberGenerator;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.application.ISlide;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class BomImpl implements IBom {

    private IBomDao bomDao = null;

    private IMessage message = null;
    private IValidator validator = null;
    private IItemDao itemDao = null;
    private IEvent event = null;
    private IWrapUtils wrapUtils = null;

    private DataFieldMaxValueIncrementer soluminaSequence = null;

    private IAutoNumberGenerator bomNumberGenerator = null;

    protected Log logger = LogFactory.getLog(BomImpl.class);


    @Reference private IStep step = null;
    @Reference private ISlide slide = null;

    @Reference
    private ILocDeptCentrDao locDeptCentrDao;

    public String insertUpdateMbomRelatedTool(String bomId, String buildItemId, String bomComponentToolId,
            String toolNumber, String toolChange, Number quantity, String dataSource, String itemNotes,
            String ucfMbomVch1, String ucfMbomVch2, String ucfMbomVch3, String ucfMbomVch4,
            String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7, String ucfMbomVch8,
            String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
            String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551,
            String ucfMbomVch2552, String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002,
            Number ucfMbomNum1, Number ucfMbomNum2, Number ucfMbomNum3, Number ucfMbomNum4,
            Number ucfMbomNum5,

            String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4,
            String ucfMbomFlag5, java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3,
            java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5, String effectivityType, String effectivityFrom,
            String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate,
            String serialFlag, String expFlag, String program, String project, String workLocation,
            String transactionType, String bomLineNo, String bomLineId, String calledFrom) {
        final String userName = ContextUtil.getUsername();
        String obsoleteFlag = "";
        String mfgBomStatus = "";

        // Privilege is checked before any lookup or write.
        validator.checkUserPrivilege("MBOM_UPDATE");

        validator.checkMandatoryField("Tool Number", toolNumber, "MFI_53568");
        validator.checkMandatoryField("Quantity", quantity == null ? null : quantity.toString(),
                "MANDATORY_FIELD");

        // An empty revision is replaced before the item lookup, so an item stored under the
        // default revision is found.
        toolChange = this.getPartChangeIfItIsEmpty(toolChange);

        String itemId = itemDao.selectItemId(toolNumber, toolChange);
        if (StringUtils.isEmpty(itemId)) {
            message.raiseError("MFI_0C0DC177ED124A8BB4EA591B5CDA2508");
        }

        String parentBomNumber = "";
        String parentManufacturingBomChange = "";

        // A BOM that cannot be found for this build item raises an error; otherwise the status and
        // obsolete flag read here drive the checks below.
        try {
            Map bomInformationMap = bomDao.selectMbomRevisionInformation(buildItemId, bomId);
            obsoleteFlag = (String)bomInformationMap.get("OBSOLETE_RECORD_FLAG");
            parentBomNumber = (String)bomInformationMap.get("BOM_NO");
            parentManufacturingBomChange = (String)bomInformationMap
                    .get("MFG_BOM_CHG");

            mfgBomStatus = (String)bomInformationMap.get("MFG_BOM_STATUS");

        } catch (EmptyResultDataAccessException erdae) {
            logger.debug(erdae.getMessage(), erdae);
            message.raiseError("MFI_EF127BEA60F748A88F5D1A60979B6D00");
        }

        // obsoleteFlag starts as "" so this compare cannot throw when the query returned no flag
        // value.
        if (obsoleteFlag.equalsIgnoreCase("Y")) {
            // Obsolete record flag is set for MFG_BOM_ID of MFG_BOM with parentBomNumber {0} and
            // parentManufacturingBomChange {1},
            // so add components against it not allowed.
            message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", parentBomNumber,
                    parentManufacturingBomChange);
        }

        String partNumber = null;
        // A failed lookup leaves partNumber null; it is only used when an "N/A" line has to be
        // created.
        try {
            Map partMap = bomDao.selectPartNumberAndPartChangeForItem(buildItemId);
            partNumber = (String)partMap.get("PART_NO");
        } catch (Exception e) {
            logger.debug(e.getMessage(), e);
        }

        // For updates the line id is always derived from bomLineNo, overriding any bomLineId the
        // caller passed.
        if (StringUtils.equalsIgnoreCase(transactionType, "Update")) {
            Map bomLineInfoMap = bomDao.selectBomLineId(bomLineNo, bomId);
            bomLineId = (String)bomLineInfoMap.get("BOM_LINE_ID");
        }

        // A tool with no BOM line is parked on the "N/A" line of the BOM, which is created on
        // first use so every tool row has a bomLineId.
        if (StringUtils.isEmpty(bomLineId)) {
            String lineNo = "N/A";
            try {
                Map bomLineMap = bomDao.selectBomLineId(lineNo, bomId);
                bomLineId = (String)bomLineMap.get("BOM_LINE_ID");
            } catch (Exception e) { // In case of EmptyResultDataAccess Exception
                logger.debug(e.getMessage(), e);
            }
            if (StringUtils.isEmpty(bomLineId)) {
                // Insert N/A line
                bomLineId = insertMBomLine(partNumber, bomId, lineNo, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null);
            }

        }
        // Quantity can not be less than zero and the BOM must not be complete or cancelled
        validateQuantityAndBomStatus(quantity, itemId, mfgBomStatus);

        // Clear the effectivity values that do not apply to the effectivity type
        if (StringUtils.isEmpty(effectivityType)) {
            effectivityFrom = "";
            effectivityThru = "";

            effectivityFromDate = null;
            effectivityThruDate = null;

        } else if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
            effectivityFrom = "";
            effectivityThru = "";
        } else {
            effectivityFromDate = null;
            effectivityThruDate = null;
        }
        // This will raise an error if the check doesn't pass.
        effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
                effectivityThruDate);
        String locationId = "";
        // An empty work location leaves locationId as "" instead of doing a lookup.
        if (StringUtils.isNotEmpty(workLocation)) {
            locationId = locDeptCentrDao.selectLocationId(workLocation);
        }

        String oldBomLineId = null;

        // An "Insert" transaction, or "InsUpdDel" with no bomComponentToolId, creates a new tool
        // row; every other transaction type is treated as an update of an existing row.
        if (!StringUtils.equalsIgnoreCase(transactionType, "Insert")
                && !(StringUtils.equalsIgnoreCase(transactionType, "InsUpdDel")
                        && StringUtils.isEmpty(bomComponentToolId))) {

            // The update branch needs a tool id; a transaction type that matches neither test here
            // (for example "Delete") changes nothing and the incoming bomComponentToolId is
            // returned as is.
            if (StringUtils.contains(transactionType, "Update")
                    || StringUtils.equalsIgnoreCase(transactionType, "InsUpdDel")
                            && StringUtils.isNotEmpty(bomComponentToolId)) {

                try {
                    Map bomCompToolMap = bomDao.selectMBomTools(bomComponentToolId, bomId);
                    oldBomLineId = (String)bomCompToolMap.get("BOM_LINE_ID");
                } catch (Exception e) {
                    logger.debug(e.getMessage(), e);
                }

                bomDao.updateMbomTool(bomComponentToolId, bomId, quantity, serialFlag, expFlag, effectivityType,
                        effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
                        itemNotes, locationId, program, project, bomLineId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3,
                        ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                        ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551,
                        ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2,
                        ucfMbomNum3, ucfMbomNum4, ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                        ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5,
                        userName, itemId);

                // Both branches call deleteCompFromAuthoredLine; when the line has moved, the tool
                // is removed from the plan steps of the old line so it is not left authored under
                // two lines before being re-added under the new one.
                if (SoluminaUtils.stringEquals(bomLineId, oldBomLineId)) {
                    deleteCompFromAuthoredLine(bomId, bomLineId, bomComponentToolId, "TOOL");
                } else {
                    deleteCompFromAuthoredLine(bomId, oldBomLineId, bomComponentToolId, "TOOL");
                }
                // Populate mbom tool in plan step
                insertBOMToolInAuthoredLines(bomId, bomLineId, bomComponentToolId);
            }
        } else {
            String newBomComponentToolId = soluminaSequence.nextStringValue();

            // In a copy from an imported BOM the existing tool row is moved onto a fresh sequence
            // id, and the incoming id is reused for the new row, so the copy keeps the id callers
            // already hold.
            if (SoluminaUtils.stringEquals(calledFrom, "Copy from Imported BOM Tool No")) {
                bomDao.updateBomComponentToolId(bomId, newBomComponentToolId, bomComponentToolId);
                newBomComponentToolId = bomComponentToolId; // Use the same Id for a copy to BOM.
            }

            bomDao.insertMbomTool(newBomComponentToolId, itemId, bomId, quantity, serialFlag,
                    expFlag, dataSource, effectivityType, effectivityFrom, effectivityThru,
                    effectivityFromDate, effectivityThruDate, itemNotes, locationId, program,
                    project, bomLineId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4,
                    ucfMbomVch5, ucfMbomVch6, ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10,
                    ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14, ucfMbomVch15,
                    ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
                    ucfMbomVch40002, ucfMbomNum1, ucfMbomNum2, ucfMbomNum3, ucfMbomNum4,
                    ucfMbomNum5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
                    ucfMbomFlag5, ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4,
                    ucfMbomDate5, userName);

            // A caller that passed an id keeps that id in the return value; only an empty input
            // gets the newly generated one.
            if (StringUtils.isEmpty(bomComponentToolId)) {
                bomComponentToolId = newBomComponentToolId;
            }
            // Populate mbom tool in plan step
            insertBOMToolInAuthoredLines(bomId, bomLineId, bomComponentToolId);
        }
        return bomComponentToolId;
    }

    /**
     * Rejects over-long, non-integer where the unit requires it, or negative quantities, and any
     * edit to a BOM whose status is COMPLETE or CANCEL.
     */
    protected void validateQuantityAndBomStatus(Number quantity, String itemId, String mfgBomStatus) {
        // Quantity can not be less than zero
        BigDecimal quantityDouble = new BigDecimal(0);
        // A null quantity is validated as 0, so the length and negative checks pass; the integer
        // check still receives the original null.
        if (quantity != null) {
            quantityDouble = ConversionUtils.toBigDecimal(quantity);
        }

        // The length limit applies to the BigDecimal text, e.g. 12.500 counts as six characters.
        validator.checkStringLength(quantityDouble.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(),
                "MFI_4F7288FE06DA469D992839CF363EF793");

        boolean integerFlagExists = itemDao.selectIsUnitOfMeasureInteger(itemId, "ANY", "ANY");

        this.validateIntegerQuantity(quantity, integerFlagExists);

        validator.checkIsValueLessThanZero("MFI_3826A7D3F23F417580296F2A99D62BEA", quantityDouble);

        // A completed BOM cannot be edited
        if (StringUtils.equalsIgnoreCase(mfgBomStatus, "COMPLETE")) {
            message.raiseError("MFI_53588");
        }
        // Status for BOM shall not be cancel
        if (StringUtils.equalsIgnoreCase(mfgBomStatus, "CANCEL")) {
            message.raiseError("MFI_EC4DF35BF9E7407B9CF3F2869E569422");
        }
    }

    /**
     * Raises an error when invalidIntegerQuantity reports the quantity breaks the item's integer
     * unit-of-measure rule.
     */
    protected void validateIntegerQuantity(Number quantity, boolean integerFlagExists) {
        final boolean value = this.invalidIntegerQuantity(quantity,  integerFlagExists);
        if (value == true) {
            message.raiseError("MFI_50681");
        }
    }


    /**
     * Copies the BOM tool into every plan step authored against this BOM line, using the tool rows
     * filtered to this line and tool id.
     */
    public void insertBOMToolInAuthoredLines(String bomId, String bomLineId, String bomComponentToolId) {
        String bomLineNo = null;
        List authoredBomLines = bomDao.selectPlanForLine(bomId, bomLineId, "TOOL");

        if ((authoredBomLines.size() > 0) && !authoredBomLines.isEmpty()) {
            Iterator itr = authoredBomLines.iterator();
            while (itr.hasNext()) {
                Map map = (Map)itr.next();
                String planId = (String)map.get("PLAN_ID");
                Number planVersion = (Number)map.get("PLAN_VERSION");
                Number planRevision = (Number)map.get("PLAN_REVISION");
                Number planUpdtNumber = (Number)map.get("PLAN_UPDT_NO");
                Number planAlterations = (Number)map.get("PLAN_ALTERATIONS");
                String bomChange = (String)map.get("MFG_BOM_CHG");
                String operationNumber = (String)map.get("OPER_NO");
                // OPER_KEY must be present on every row; a null value would throw here.
                String operKey = ((Number)map.get("OPER_KEY")).toString();
                Number operUpdtNo = (Number)map.get("OPER_UPDT_NO");
                String stepNumber = (String)map.get("STEP_NO");
                String referenceId = (String)map.get("REF_ID");
                String blockId = (String)map.get("BLOCK_ID");
                bomLineNo = (String)map.get("BOM_LINE_NO");

                List toolList = this.selectMBOMToolsForTab(planId, planVersion, planRevision, planUpdtNumber,
                        planAlterations, bomId, bomChange, null, operationNumber, operKey, operUpdtNo, "LINE",
                        bomLineId, bomComponentToolId);

                if (!toolList.isEmpty()) {
                    Iterator toolItr = toolList.iterator();
                    while (toolItr.hasNext()) {
                        Map row = (Map)toolItr.next();
                        String toolItemId = (String)row.get("MBOM_ITEM_ID");
                        String toolNumber = (String)row.get("MBOM_PART_NO");
                        String toolChange = (String)row.get("MBOM_PART_CHG");
                        String serialFlag = (String)row.get("SERIAL_FLAG");
                        String expirationFlag = (String)row.get("EXP_FLAG");
                        String toolNotes = (String)row.get("ITEM_NOTES");
                        Number quantity = (Number)row.get("ITEM_QTY");
                        String orientationFlag = (String)row.get("ORIENTATION_FLAG");
                        String crossOrderFlag = (String)row.get("CROSS_ORDER_FLAG");
                        String optionalFlag = (String)row.get("OPTIONAL_FLAG");
                        String overUsedFlag = (String)row.get("OVER_CONSUMPTION_FLAG");
                        String bomCompToolId = (String)row.get("BOM_COMP_TOOL_ID");

                        // IGNORE_PLAN_STATUS lets the step insert run regardless of plan status;
                        // the finally block clears the flag even when the insert fails, so it
                        // never leaks into later work on the same user context.
                        try {
                            ContextUtil.getUser().getContext().set(
                                    "IGNORE_PLAN_STATUS", "Y");
                            // Tools are always inserted at step level ("STEP").
                            step.insertStepTool(planId, planVersion, planRevision, planAlterations, operationNumber,
                                    stepNumber, toolNumber, toolChange, serialFlag, expirationFlag,
                                    StringUtils.upperCase("Step"), toolNotes, quantity, null, null, null, null, null,
                                    null, orientationFlag, crossOrderFlag, optionalFlag, referenceId, blockId, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                                    null, null, overUsedFlag, null, null, bomCompToolId, bomLineNo, bomLineId);
                        }
                        finally {
                            ContextUtil.getUser().getContext().set(
                                    "IGNORE_PLAN_STATUS", null);
                        }
                    }
                }
            }
        }

    }

    @Override
    public void insertBOMDocumentInAuthoredLines(String bomId, String bomLineId, String objectId) {

        List authoredBomLines = bomDao.selectPlanForLine(bomId, bomLineId, "ILLUSTRATION");

        if ((authoredBomLines.size() > 0) && !authoredBomLines.isEmpty()) {
            Iterator itr = authoredBomLines.iterator();
            while (itr.hasNext()) {
                Map map = (Map)itr.next();
                String planId = (String)map.get("PLAN_ID");
                Number planVersion = (Number)map.get("PLAN_VERSION");
                Number planRevision = (Number)map.get("PLAN_REVISION");
                Number planUpdtNumber = (Number)map.get("PLAN_UPDT_NO");
                Number planAlterations = (Number)map.get("PLAN_ALTERATIONS");
                String operationNumber = (String)map.get("OPER_NO");
                Number operKey = (Number)map.get("OPER_KEY");
                Number stepKey = (Number)map.get("STEP_KEY");
                String stepNumber = (String)map.get("STEP_NO");
                String referenceId = (String)map.get("REF_ID");
                String blockId = (String)map.get("BLOCK_ID");
                String bomLineNo = (String)map.get("BOM_LINE_NO");
                String partNumber = (String)map.get("PART_NO");
                String partChange = (String)map.get("PART_CHG");
                String itemType = (String)map.get("ITEM_TYPE");
                String itemSubtype = (String)map.get("ITEM_SUBTYPE");
                String program = (String)map.get("PROGRAM");

                // The flag is set and cleared per plan so that a failure on one plan still resets
                // it.
                try {
                    ContextUtil.getUser().getContext().set(
                            "IGNORE_PLAN_STATUS", "Y");
                    slide.insertMMObjectsToPlanOperation(planId, planVersion, planRevision,
                            planAlterations, operationNumber, stepNumber, operKey, stepKey,
                            objectId, referenceId, blockId, partNumber, partChange, itemType,
                            itemSubtype, program, StringUtils.upperCase("Step"), null, bomId, "LINE", bomLineNo, planUpdtNumber);
                }
                finally {
                    ContextUtil.getUser().getContext().set(
                            "IGNORE_PLAN_STATUS", null);
                }

            }
        }

    }

    /**
     * Short form for callers with only part data; every optional BOM attribute is null and
     * isAffectedToResultingMapping is "N". The manufacturingBomChange argument is not passed on.
     */
    public void insertRevisionPre(String partNumber, String partChange, String itemType,
            String itemSubtype, String manufacturingBomChange) {
        this.insertRevisionPre(partNumber, partChange, itemType, itemSubtype, null, null, null, null,
                null, null, null, "N", null);
    }

    @Override
    public void insertRevisionPre(String partNumber, String partChange, String itemType,
                                   String itemSubtype, final String manufacturingBomType,
           java.util.Date manufacturingBomDate, String tag, String bomSubType,
           String releasePackageId, String changeRequestId, String plannedActionId,
           String isAffectedToResultingMapping, String location) {

        validator.checkUserPrivilege("MBOM_UPDATE");

        // Part number is mandatory
        validator.checkMandatoryField("Part No", partNumber,
                "MFI_7771A3578E8F0FDDE04400144FA7B7D2");

        partChange = this.getPartChangeIfItIsEmpty(partChange);

        String itemId = setItemIdOrRaiseErrorIfItemDoesNotExists(partNumber, partChange);

        String phantomKit = itemDao.selectPhantomStatus(itemId);

        // A new BOM always starts at change 1.
        String manufacturingBomChange = NumberUtils.INTEGER_ONE.toString();
        // Only a "PLIST" type is limited to one BOM per part; other types skip this check.
        if (StringUtils.equalsIgnoreCase(manufacturingBomType, "PLIST")) {
            raiseErrorIfPBomExists(partNumber, partChange, itemId);
        }

        // The BOM number is taken from the BOM_NO_GEN auto-number before the insert screen is
        // shown, so the screen opens with a number already filled in.
        String bomNumber = bomNumberGenerator
                .generateNumberUsingAutoNumber("BOM_NO_GEN");

        String manufacturingBomDateParam = setMbomRevDate();

        // The default workflow is worked out from the original bomSubType before the next line may
        // clear it.
        String defaultWorkFlow = setDefaultWorkFlow(manufacturingBomType, bomSubType);

        bomSubType = this.ifWorkflowExistsThenSetBomSubTypeToNull(manufacturingBomType, bomSubType);

        showInsertBOMUdv(partNumber, partChange, itemType, itemSubtype, manufacturingBomType, tag,
                bomSubType, releasePackageId, changeRequestId, plannedActionId,
                isAffectedToResultingMapping, location, itemId, phantomKit, bomNumber,
                manufacturingBomChange, manufacturingBomDateParam, defaultWorkFlow);

    }


    /**
     * Builds the comma-separated NAME=value parameter string for the insert BOM screen and opens
     * it through the event service.
     */
    protected void showInsertBOMUdv(String partNumber, String partChange, String itemType,
            String itemSubtype, final String manufacturingBomType, String tag,
            final String bomSubType, String releasePackageId, String changeRequestId,
            String plannedActionId, String isAffectedToResultingMapping, String location,
            String itemId, String phantomKit, String bomNumber, String manufacturingBomChange,
            String manufacturingBomDateParam, String defaultWorkFlow) {
        final StringBuffer parameters = new StringBuffer();

        // Most values go through wrapValue; MBOM_REV_DATE, @Tag and
        // IS_AFFECTED_TO_RESULTING_MAPPING are appended as given, so manufacturingBomDateParam
        // must already be in the form the screen expects.
        parameters.append("ITEM_NO=" + wrapUtils.wrapValue(partNumber))
                .append(",ITEM_REV=" + wrapUtils.wrapValue(partChange))
                .append(",MFG_BOM_CHG=" + wrapUtils.wrapValue(manufacturingBomChange))
                .append(",BOM_NO=" + wrapUtils.wrapValue(bomNumber))
                .append(",ITEM_ID=" + wrapUtils.wrapValue(itemId))
                .append(",ITEM_TYPE=" + wrapUtils.wrapValue(itemType))
                .append(",ITEM_SUBTYPE=" + wrapUtils.wrapValue(itemSubtype))
                .append(",PART_NO=" + wrapUtils.wrapValue(partNumber))
                .append(",PART_CHG=" + wrapUtils.wrapValue(partChange))
                .append(",PHANTOM_KIT_FLAG=" + wrapUtils.wrapValue(phantomKit))
                .append(",BOM_TYPE=" + wrapUtils.wrapValue(manufacturingBomType))
                .append(",MBOM_REV_DATE=" + manufacturingBomDateParam)
                .append(",BOM_SUBTYPE=" + wrapUtils.wrapValue(bomSubType))
                .append(",WORK_FLOW=" + wrapUtils.wrapValue(defaultWorkFlow))
                .append(",@Tag=" + tag).append(",PWP_ID=" + wrapUtils.wrapValue(releasePackageId))
                .append(",CHANGE_REQUEST_ID=" + wrapUtils.wrapValue(changeRequestId))
                .append(",PLANNED_ACTION_ID=" + wrapUtils.wrapValue(plannedActionId))
                .append(",IS_AFFECTED_TO_RESULTING_MAPPING=" + isAffectedToResultingMapping)
                .append(",COMMENTS=").append(",PROGRAM=")
                .append(",WORK_LOC=" + wrapUtils.wrapValue(location))
                .append(",@SqlSourceName=DispatchSqlSource");

        event.showUdv("MFI_1003709", "Insert",
                LanguageUtils.getMessage("insert.bill.of.material"), null, parameters.toString());

    }

}
