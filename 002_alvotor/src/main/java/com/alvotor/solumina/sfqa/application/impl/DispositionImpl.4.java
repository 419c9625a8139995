package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class DispositionImpl
        implements IDisposition {
    private IMessage message = null;

    protected final Log logger = LogFactory.getLog(DispositionImpl.class);

    private IDiscrepancyDao discrepancyDao;

    private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;

    @Reference
    private IDiscrepancy discrepancy = null;

    @Reference
    private IDiscrepancyItemDao discrepancyItemDao = null;

    @Reference
    private IOrderDao orderDao = null;

    /* Item Lot/Serials Block Related Validation Methods-Start */
    @Override
    public void validateItemLotSerialsBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
        String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
        String lotFlag = (String) discrepancyItemMap.get("LOT_FLAG");
        String inspectionOrderId = "";
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }
        int count = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);
        // Non-SQA and non-Audit discrepancies must have at least one serial row; SQA and Audit
        // lines are checked by quantity in validateSqaDiItemLotSerialsBlock instead.
        if (count == 0 && !(StringUtils.equalsIgnoreCase(instructionsType, "SQA") || StringUtils.
                equalsIgnoreCase(instructionsType, "Audit"))) {
            message.raiseError("MFI_DC0C9D6A8FB8404DACAAEC76F15C68CA");
        }

        if (isDiscrepancyTypeSQA) {
            validateSqaDiItemLotSerialsBlock(discrepancyItemMap, discrepancyId, discrepancyLineNumber,
                    itemAffectedQuantity, serialFlag, lotFlag, count);
        } else {

            String orderId = (String) discrepancyItemMap.get("ORDER_ID");
            if (StringUtils.isNotEmpty(orderId)) {
                // The order's inspection order id only matters later, to let lot-only items on
                // inspection orders skip the quantity check.
                Map orderDescMap = orderDao.selectOrderDetails(orderId);
                inspectionOrderId = (String) orderDescMap.get("INSP_ORDER_ID");
            }

            if ((StringUtils.equalsIgnoreCase(serialFlag, "Y")) || (StringUtils.equalsIgnoreCase(lotFlag, "Y"))) {

                Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId,
                        discrepancyLineNumber);
                // Always true here, because this branch is the non-SQA side of the check above;
                // the inner test stops a lot-only item on an inspection order from being checked
                // for quantity.
                if (!isDiscrepancyTypeSQA) { // validating only for non SQA disc
                    if (StringUtils.isNotEmpty(inspectionOrderId)
                        && StringUtils.equalsIgnoreCase(serialFlag, "N")) {
                        return;
                    }
                }
                // A null or zero total means no lot or serial rows carry quantity; otherwise the
                // summed row quantities must equal the item's affected quantity exactly, compared
                // as doubles.
                if ((totalAffectedQuantity == null) || (totalAffectedQuantity.doubleValue() == 0)) {
                    message.raiseError("MFI_57067", discrepancyId, discrepancyLineNumber.toString());
                } else if ((itemAffectedQuantity == null) || (totalAffectedQuantity.doubleValue() != itemAffectedQuantity
                        .doubleValue())) {
                    message.raiseError("MFI_57432");
                }
            }
        }
    }

    /**
     * Validates lot and serial rows of an SQA or Audit item: quantity totals, inspection order
     * rows, zero-quantity lots and obsolete units. Each raiseError aborts at the first failure, so
     * the checks run in this order.
     */
    void validateSqaDiItemLotSerialsBlock(Map discrepancyItemMap, String discrepancyId,
        Number discrepancyLineNumber, Number itemAffectedQuantity, String serialFlag, String lotFlag, int count) {
        String inspectionOrderId = (String) discrepancyItemMap.get("INSP_ORDER_ID");

        Number totalSQAAffectedQuantity = null;
        if (count > 0) {
            totalSQAAffectedQuantity = discrepancyDao.selectAffectedQuantitySum(discrepancyId, discrepancyLineNumber);
        } else {
            // With no serial rows the sum is taken as zero, so the zero-quantity error below is
            // always raised on this path.
            totalSQAAffectedQuantity = count;
        }
        if ((totalSQAAffectedQuantity == null) || (totalSQAAffectedQuantity.doubleValue() == 0)) {
            message.raiseError("MFI_57067", discrepancyId, discrepancyLineNumber.toString());
        } else if ((itemAffectedQuantity == null)
                || (totalSQAAffectedQuantity.doubleValue() != itemAffectedQuantity.doubleValue())) {
            message.raiseError("MFI_57432");
        }

        // Serial or lot rows already tied to the inspection order are rejected; the null number is
        // passed on purpose as the key argument.
        if (StringUtils.isNotEmpty(inspectionOrderId)) {
            Number tempNullNum = null;
            boolean serialLotNumberCheck = discrepancyDao.selectDiscrepancySerialLotExist(discrepancyId,
                    discrepancyLineNumber, inspectionOrderId, tempNullNum, "Inspection Order");
            if (serialLotNumberCheck) {
                message.raiseError("MFI_7F3F30E36CD340829A0DF6584E2ACD7F");
            }
        }

        boolean lotAffectedQtyZeroexists = discrepancyDao.selectDiscLotWithZeroQtyExists(discrepancyId,
                discrepancyLineNumber);

        if (lotAffectedQtyZeroexists) {
            message.raiseError("MFI_50E1E07C602546348586EEDCA6D2ABC5");
        }

        List discItemObsoleteUnitList = new ArrayList();

        // Stand-alone items, those without an inspection order, use their own queries for obsolete
        // serials and unit status.
        if (StringUtils.isEmpty(inspectionOrderId)) {
            discItemObsoleteUnitList = discrepancyItemDao.selectStandAloneDiscItemObsoleteSerial(
                    discrepancyId, discrepancyLineNumber, serialFlag);
        } else {
            discItemObsoleteUnitList = discrepancyItemDao.selectDiscItemObsoleteSerial(discrepancyId,
                    discrepancyLineNumber);
        }

        List checkAllUnitsScrappedReturnedReplaced = null;
        if (StringUtils.isEmpty(inspectionOrderId)) {
            checkAllUnitsScrappedReturnedReplaced = discrepancyItemDao
                    .checkStandAloneDIAllUnitsScrappedReturnedReplaced(discrepancyId, discrepancyLineNumber);
        } else {
            checkAllUnitsScrappedReturnedReplaced = discrepancyItemDao.checkAllUnitsScrappedReturnedReplaced(
                    discrepancyId, discrepancyLineNumber);
        }

        // An error is raised only when obsolete units exist and the scrapped, returned or replaced
        // check also yields rows; the second list must not be null here, or isEmpty throws.
        if ((!discItemObsoleteUnitList.isEmpty())
                && (!checkAllUnitsScrappedReturnedReplaced.isEmpty())) {
            Iterator discItemObsoleteUnitIterator = discItemObsoleteUnitList.iterator();
            Map discItemObsoleteUnitMap = null;
            String discItemSerialNo = "";
            String discItemSampleNoList = "";
            String discItemLotNo = "";

            // Builds a comma-separated list, for example "S1,S2,S3", with no comma after the last
            // entry because hasNext is checked before appending.
            while (discItemObsoleteUnitIterator.hasNext()) {
                discItemObsoleteUnitMap = (Map) discItemObsoleteUnitIterator.next();
                // Only the lot number of the last unit survives the loop and goes into the
                // message.
                discItemLotNo = (String) discItemObsoleteUnitMap.get("LOT_NO");
                if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
                    discItemSerialNo += (String) discItemObsoleteUnitMap.get("SERIAL_NO");

                    if (discItemObsoleteUnitIterator.hasNext()) {
                        discItemSerialNo += ",";
                    }
                } else {
                    // Non-serial items are listed by sample number, so SAMPLE_NO must be present
                    // for every row or the cast and toString throw.
                    discItemSampleNoList += ((Number) discItemObsoleteUnitMap.get("SAMPLE_NO")).toString();
                    if (discItemObsoleteUnitIterator.hasNext()) {
                        discItemSampleNoList += ",";
                    }
                }
            }

            // The message chosen depends on the serial and lot flag pair; flags other than Y or N
            // raise nothing even when obsolete units were found.
            if (StringUtils.equalsIgnoreCase(serialFlag, "Y")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "Y"))) {
                message.raiseError("MFI_ED0B7470A44C4F29B29ED48DA991FB76", discItemSerialNo, discItemLotNo);
            } else if (StringUtils.equalsIgnoreCase(serialFlag, "Y")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "N"))) {
                message.raiseError("MFI_FDBC4939D0804075882D3DD6F10D0952", discItemSerialNo);
            } else if (StringUtils.equalsIgnoreCase(serialFlag, "N")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "Y"))) {
                message.raiseError("MFI_223BA1F3041F4EC4922CBEE799BA8877", discItemSampleNoList, discItemLotNo);
            } else if (StringUtils.equalsIgnoreCase(serialFlag, "N")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "N"))) {
                message.raiseError("MFI_4C61DC2951FB4EAEBAA941733985F17F", discItemSampleNoList);
            }
        }
    }

    @Override
    public void validateComponentLotSerialsBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");
        String rejectComponentFlag = (String) discrepancyItemMap.get("REJECT_COMPONENT_FLAG");
        String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
        Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
        String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        // When components are rejected, at least one component row must exist before the component
        // details are checked.
        if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
            // The discrepancy must have at least one component entry

            int count = discrepancyDao.selectDiscrepancyComponentCount(discrepancyId, discrepancyLineNumber);
            if (count == 0) {
                message.raiseError("MFI_57431");
            }
        }

        // The last argument names the calling block so the shared check can tell the two component
        // validations apart.
        validateDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber, isDiscrepancyTypeSQA, orderId,
                dispositionOrderId, itemAffectedQuantity, serialFlag, "Affected Components");
    }

    @Override
    public void validateComponentLotSerialsWithoutDispBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");
        String rejectComponentFlag = (String) discrepancyItemMap.get("REJECT_COMPONENT_FLAG");
        String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
        Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
        String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }
        // Same rule as validateComponentLotSerialsBlock; only the block name passed below differs.
        if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
            // The discrepancy must have at least one component entry

            int count = discrepancyDao.selectDiscrepancyComponentCount(discrepancyId, discrepancyLineNumber);
            if (count == 0) {
                message.raiseError("MFI_57431");
            }
        }

        validateDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber, isDiscrepancyTypeSQA, orderId,
                dispositionOrderId, itemAffectedQuantity, serialFlag, "Component Lot/Serials Without Disposition");
    }

    /* Item Lot/Serials Block Related Validation Methods-End */

    /* Disposition Related Validation Methods-Start */
    @Override
    public void validateDispositionActionBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);

        String discrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
        String dispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");
        String dispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        // A missing disposition type is always an error, and USER instruction types get their own
        // message.
        if (StringUtils.isEmpty(dispositionType)) {
            if (StringUtils.equalsIgnoreCase(instructionsType, "USER")) {
                message.raiseError("MFI_BD71CA45E8714F2291CA47092017BD9D");
            } else {
                message.raiseError("MFI_54331");
            }
        }
        if (StringUtils.equalsIgnoreCase(instructionsType, "WO")) {
            // Look up whether the disposition type requires disposition instructions

            String dispInstructionFlag = "N";

            // With no type or the type NONE the flag stays N, so no instructions are required.
            if (StringUtils.isNotEmpty(dispositionType)
                    && !StringUtils.equalsIgnoreCase(dispositionType, "NONE")) {
                dispInstructionFlag = discrepancyDao.selectDispositionInstructionFlag(
                        dispositionType, discrepancyType);
            }

            validateDispTypeDispInstr(dispositionType, dispositionInstructionType, orderId, dispInstructionFlag);
        }

        // For SQA, external rework and replace need a related order; the lookup throws when none
        // exists and that becomes the error.
        if (isDiscrepancyTypeSQA) {
            if (StringUtils.equalsIgnoreCase(dispositionType, "REWORK-EXTERNAL")) {
                try {
                    discrepancyItemDao.selectRelatedOrderStatus(discrepancyId, discrepancyLineNumber);
                } catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_FE56B2EAF1C9426D9E9A70A332BBCBE0");
                }
            } else if (StringUtils.equalsIgnoreCase(dispositionType, "REPLACE")) {
                try {
                    discrepancyItemDao.selectRelatedOrderStatus(discrepancyId, discrepancyLineNumber);
                } catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_00887B8CF6D74BBDA6046456215F0CE3");
                }
            }
        } else { // Validation for Circular dependency Leaf6
            circularDependencyLeaf6.validateForReturnToVendorFlag(discrepancyId, discrepancyLineNumber);
        }
    }

    @Override
    public void validateFinalDispositionActionBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String finalDispositionType = (String) discrepancyItemMap.get("FINAL_DISP_TYPE");

        if (StringUtils.isEmpty(finalDispositionType)) {
            message.raiseError("MFI_8CD0007B5ADB40C8B48C2095461169F7");
        }
        // Validation for Circular dependency Leaf6
        circularDependencyLeaf6.validateForReturnToVendorFlag(discrepancyId, discrepancyLineNumber);
    }

    @Override
    public void validateDispositionWorkInstructionBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);

        String dispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
        String dispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
        String discrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
        String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");

        // A disposition type whose instruction flag is Y needs a disposition order before the
        // block can pass.
        if (StringUtils.isNotEmpty(dispositionType) && StringUtils.isEmpty(dispositionOrderId)) {
            Map dispositionTypeMap = discrepancyDao.selectDispositionType(dispositionType, discrepancyType);
            String dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");

            if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")) {
                message.raiseError("MFI_57032");
            }
        }

        boolean isDiscrepancyTypeSQA = false;
        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        String appendOrderId = null;
        Number appendOperationKey = null;
        boolean operationDescriptionExists = false;
        boolean closeCurrentAlteration = false;

        // Append instructions apply only to non-SQA lines; the type is matched case-insensitively
        // anywhere in the string.
        if ((isDiscrepancyTypeSQA == false)
                && (StringUtils.indexOf(StringUtils.upperCase(dispositionInstructionType), "APPEND") > -1)) {
            // Append
            appendOrderId = (String) discrepancyItemMap.get("ORDER_ID");
            appendOperationKey = (Number) discrepancyItemMap.get("APPEND_TO_OPER_KEY");
            Number appendStepKey = (Number) discrepancyItemMap.get("APPEND_TO_STEP_KEY");

            // The minus-one value is passed as the step key argument together with the append
            // operation key.
            operationDescriptionExists = discrepancyDao.selectOperationDescriptionExists(appendOrderId,
                    appendOperationKey, NumberUtils.INTEGER_MINUS_ONE);
            if (operationDescriptionExists == false) {
                // A null operation key means none was chosen, which gets a different message from
                // a key that matches no operation.
                if (appendOperationKey == null) {
                    message.raiseError("MFI_305C47C5C8AD4265B8EAC6CFA6331533");
                } else {
                    message.raiseError("MFI_18");
                }
            }

            String textType = circularDependencyLeaf6.
                    selectDiscrepancyItemDispositionInstructionTextType(discrepancyId, discrepancyLineNumber);
            String text = "";

            // A missing text row counts as empty text rather than a failure, so the required-text
            // error below is raised.
            try {
                text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType);
            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
            }

            if (StringUtils.isEmpty(text) || (text.length() < 1)) {
                message.raiseError("MFI_45");
            }

        }
    }

    /* Disposition Related Validation Methods-End */

    /* Cause Analysis Block Related Validation Methods-Start */
    @Override
    public void validateCauseAnalysisBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String responsibleSupplierId = (String) discrepancyItemMap.get("RESP_LOCATION_ID");
        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        boolean isDiscrepancyTypeSQA = false;
        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        // SQA and Audit lines require a responsible supplier.
        if (isDiscrepancyTypeSQA && StringUtils.isEmpty(responsibleSupplierId)) {
            message.raiseError("MFI_D0091F0135E44F188B5426634964EFF2");
        }
        // The cause description tab is marked complete only while it is mandatory and still
        // pending.
        if (discrepancyDao.isBlockMandatoryAndPending(discrepancyId, discrepancyLineNumber,
                "Defect Classification - Cause Description")) {
            discrepancy.completeTab(discrepancyId, discrepancyLineNumber
                    , (String) discrepancyItemMap.get("DISC_LINE_STATUS"),
                    "Defect Classification - Cause Description");
        }
    }

    @Override
    public void validateCorrectiveActionTabBlock(Map discrepancyItemMap) {

        String caId = (String) discrepancyItemMap.get("CA_ID");
        if (StringUtils.isEmpty(caId)) {
            message.raiseError("MFI_4548D413FF7541C7B74CAEF582AF8AFB");
        }
    }

    @Override
    public void validateDefectClassificationCauseDescBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        // Starts empty so a missing SQA text row reaches the required-text error.
        String text = "";
        try {
            text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, "SQA");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
        }
        if (StringUtils.isEmpty(text) || (text.length() < 1)) {
            message.raiseError("MFI_69FBAEE54E5046648564186BB8E48C28");
        }
    }

    @Override
    public void validateDiscrepancyDescActualConditionBlock(Map discrepancyItemMap) {

        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        // Starts empty so a missing QA text row reaches the required-text error.
        String text = "";
        try {
            text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, "QA");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
        }
        if (StringUtils.isEmpty(text) || (text.length() < 1)) {
            message.raiseError("MFI_33A5C5CD14AA4EFCB578FACEAAAD091C");
        }
    }

    /* Cause Analysis Block Related Validation Methods-End */
}
