package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Part data collection for a parent serial or lot, covering lien handling and the per-row checks
 * and updates.
 */
public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection
{

    @Reference
    private IValidator validator = null;

    @Reference
    protected ISerialOperationOfd serialOperationOfd = null;

    @Reference
    private ISerial serial;

    @Reference
    protected IOrderDetails orderDetails = null;

    @Reference
    protected ISerialDataCollection serialDataCollection = null;

    @Reference
    private ILien lien = null;

    @Reference
    private ILot lot;

    /**
     * When the batch is an acknowledge-all, no readiness check runs for any serial.
     */
    protected void validateAndCheckForDataCollectionReadyToWorkForAllSerials(PartDataCollectionBatch batch,
            List<Map> serialInfos)
    {

        if (!batch.isAckAll) {
            // Every serial is checked against the first row's part data collection id, so the
            // batch must hold at least one row.
            String partDataCollectionId = batch.rows[0].partDataCollectionId;
            serialInfos.forEach(serialInfoMap -> checkDataCollectionsReadyToWork(batch,
                    (String) serialInfoMap.get("ORDER_ID"), (String) serialInfoMap.get("PARENT_SERIAL_ID"),
                    (String) serialInfoMap.get("PARENT_LOT_ID"), partDataCollectionId, "",
                    (String) serialInfoMap.get("SERIAL_OPER_STATUS"), "PART", serialInfoMap));
        }
    }

    protected void runLienLogic(PartDataCollectionBatch batch)
    {

        String partAction = null;
        boolean needToRunLienLogic = false;
        String buttonIdentifier = batch.buttonFlag;
        // Only the last entry decides both partAction and needToRunLienLogic; earlier entries are
        // overwritten each pass.
        for (Map partInformation : batch.operationItemInformations) {
            partAction = (String) partInformation.get("PART_ACTION");
            needToRunLienLogic = runLienLogicIfLotAndOrSerialControl(partInformation);
        }
        if (needToRunLienLogic) {
            for (PartDataCollectionRow row : batch.rows) {
                String itemIdOfComponentPart = row.assignedItemId;
                String componentSerialId = row.componentSerialId;
                String componentLotId = row.componentLotId;
                String orderControlType = getOrderControlType(batch, row);
                // Rows take the removal branch when the action is "Remove" or the button flag is
                // "RM", both case-insensitive.
                if (!StringUtils.equalsIgnoreCase(partAction, "Remove")
                        && !StringUtils.equalsIgnoreCase(buttonIdentifier, "RM")) {

                    // The inner "RM" test can't fail here because the outer condition already
                    // excludes it; only a "USE" action creates an inherited lien.
                    if (StringUtils.equalsIgnoreCase(partAction, "USE")
                            && !StringUtils.equalsIgnoreCase(buttonIdentifier, "RM")) {
                        lien.createInheritedLienAndHold(itemIdOfComponentPart, componentSerialId, componentLotId, null,
                                orderControlType);
                    }
                }
                else {
                    removeInheritedLienAndHold(batch, row, itemIdOfComponentPart, componentSerialId, componentLotId);
                }
            }
        }
    }

    protected boolean runLienLogicIfLotAndOrSerialControl(Map partInformation)
    {

        String serialFlag = (String) partInformation.get("SERIAL_FLAG");
        String lotFlag = (String) partInformation.get("LOT_FLAG");
        // A null flag concatenates as the text "null", so a map missing either flag never equals
        // "NN" and counts as controlled.
        String componentFlags = serialFlag + lotFlag;
        String tempComponentFlags = "NN";
        if (!tempComponentFlags.equals(componentFlags)) {
            return true;
        }
        return false;
    }

    protected void removeInheritedLienAndHold(PartDataCollectionBatch batch, PartDataCollectionRow row,
            String itemIdOfComponentPart, String componentSerialId, String componentLotId)
    {

        String serialFlag = (String) row.partInformation.get("SERIAL_FLAG");
        String lotFlag = (String) row.partInformation.get("LOT_FLAG");
        // Uses the first parent serial/lot entry for every row, so parentSerialInformations must
        // not be empty.
        Map parentSerialLot = (Map) batch.parentSerialInformations.get(0);
        String parentSerialId = (String) parentSerialLot.get("PARENT_SERIAL_ID");
        String parentLotId = (String) parentSerialLot.get("PARENT_LOT_ID");
        lien.removeInheritedLienAndHold(parentSerialId, parentLotId, itemIdOfComponentPart, componentSerialId,
                componentLotId, serialFlag, lotFlag);
    }

    /**
     * Validates one part data collection row and applies it against its parent serial or lot; the
     * order of the steps matters because later steps read values set by earlier ones.
     */
    private void checkPartDataCollectionRow(PartDataCollectionBatch batch, PartDataCollectionRow row,
            Map parentSerialInformation)
    {

        String showMessageRaised = "";
        // Clears any earlier user message so only this row's summary can be shown at the end.
        message.setUserMessage("");

        String orderId = (String) parentSerialInformation.get("ORDER_ID");
        Number operationKey = row.operationKey;
        Number stepKey = row.stepKey;
        // Key into batch.ordersetMap, for example order "O1", operation 10, step 2 gives
        // "O1_10_2"; the map must already hold an entry for it, or the lookups below fail with a
        // NullPointerException.
        String key = orderId + "_" + row.operationKey + "_" + row.stepKey;
        String orderNumber = (String) parentSerialInformation.get("ORDER_NO");

        String parentSerialId = (String) parentSerialInformation.get("PARENT_SERIAL_ID");
        String parentSerialNumber = (String) parentSerialInformation.get("PARENT_SERIAL_NO");
        String parentLotId = (String) parentSerialInformation.get("PARENT_LOT_ID");
        String parentLotNumber = (String) parentSerialInformation.get("PARENT_LOT_NO");
        String operationNumber = (String) row.partInformation.get("OPER_NO");
        String stepNumber = (String) row.partInformation.get("STEP_NO");
        String partAction = (String) row.partInformation.get("PART_ACTION");
        String plannedPartNumber = (String) row.partInformation.get("PART_NO");
        String plannedPartChange = (String) row.partInformation.get("PART_CHG");
        Number plannedItemQuanity = (Number) row.partInformation.get("PLND_ITEM_QTY");
        String findNumber = (String) row.partInformation.get("FIND_NO");
        String uom = (String) row.partInformation.get("UOM");
        String itemType = (String) row.partInformation.get("ITEM_TYPE");
        String itemSubtype = (String) row.partInformation.get("ITEM_SUBTYPE");
        String serialFlag = (String) row.partInformation.get("SERIAL_FLAG");
        String lotFlag = (String) row.partInformation.get("LOT_FLAG");
        String spoolFlag = (String) row.partInformation.get("SPOOL_FLAG");
        String expirationFlag = (String) row.partInformation.get("EXP_FLAG");
        String overConsumptionFlag = (String) row.partInformation.get("OVER_CONSUMPTION_FLAG");
        String orientationFlag = (String) row.partInformation.get("ORIENTATION_FLAG");
        String crossOrderFlag = (String) row.partInformation.get("CROSS_ORDER_FLAG");

        Number totalQuantity;
        // A "D" orientation on a cross-order part takes the quantity from the parent entry instead
        // of the row.
        if (StringUtils.equalsIgnoreCase(orientationFlag, "D")
                && StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
            totalQuantity = (Number) parentSerialInformation.get("ACTUAL_QTY");
        }
        else {
            totalQuantity = row.actualQuantity;
        }

        String anyIssuedItemExistFlag = row.issuedOperItemExistFlag ? "Y" : "N";
        String anyIssuedItemExistsForOrderFlag = row.issuedOrderItemExistFlag ? "Y" : "N";
        String uidItemFlag = (String) row.partInformation.get("UID_ITEM_FLAG");
        String uidEntryName = (String) row.partInformation.get("UID_ENTRY_NAME");
        String uidAcquisitionCode = (String) row.partInformation.get("UID_ACQUISITION_CODE");
        String optionalDataCollection1Flag = (String) row.partInformation.get("OPT_DC1_FLAG");
        String optionalDataCollection2Flag = (String) row.partInformation.get("OPT_DC2_FLAG");
        String optionalDataCollection3Flag = (String) row.partInformation.get("OPT_DC3_FLAG");
        String optionalDataCollection4Flag = (String) row.partInformation.get("OPT_DC4_FLAG");
        String removeAction = row.removeAction;
        String integerFlag = row.integerFlag;
        String itemDataCollectionStatus = (String) row.partInformation.get("ITEM_DAT_COL_STATUS");
        String dispositionPartDatColId = (String) row.partInformation.get("DISP_PART_DAT_COL_ID");
        String uidComposite = null;
        boolean doesOperationsAndStepHasSameRefDes = false;
        Number operationIteration = 1;
        String currentAsWorkedBomId = " ";
        Date tempExpirationDate = null;
        Date tempOptionalDataCollection4Value = null;
        ArrayList operList = new ArrayList();


        Number orderQuantity;
        Number orderScrapQuantity;
        // Cross-order rows carry their own order quantities and write them back into the shared
        // entry, so later rows with the same key see these values.
        if ("Y".equals(crossOrderFlag)) {
            orderQuantity = (Number) parentSerialInformation.get("ORDER_QTY");
            orderScrapQuantity = (Number) parentSerialInformation.get("ORDER_SCRAP_QTY");
            ((Map) batch.ordersetMap.get(key)).put("ORDER_QTY", orderQuantity);
            ((Map) batch.ordersetMap.get(key)).put("ORDER_SCRAP_QTY", orderScrapQuantity);
        }
        else {
            orderQuantity = (Number) ((Map) batch.ordersetMap.get(key)).get("ORDER_QTY");
            orderScrapQuantity = (Number) ((Map) batch.ordersetMap.get(key)).get("ORDER_SCRAP_QTY");
        }

        Number completeQty = null;
        Number oldCompleteQuantity = null;
        Number calculatedPlannedQuantity = 0;

        // Whole-number inputs use integer math, for example order 10, scrap 2 and planned 3 give
        // (10 - 2) * 3 = 24; any fractional value goes to the lot calculation instead.
        if (orderQuantity != null && orderQuantity.floatValue() % 1 == 0 && orderScrapQuantity != null
                && orderScrapQuantity.floatValue() % 1 == 0 && plannedItemQuanity != null
                && plannedItemQuanity.floatValue() % 1 == 0) {
            calculatedPlannedQuantity = (orderQuantity.intValue() - orderScrapQuantity.intValue())
                    * plannedItemQuanity.intValue();
        }
        else {
            calculatedPlannedQuantity = lot.calculatePlannedQuantity(orderQuantity, orderScrapQuantity,
                    plannedItemQuanity);
        }

        String transactionType = (String) ContextUtil.getUser().getContext().get("TRANSACTION_TYPE");

        // An override skip must carry comments.
        if (StringUtils.upperCase("Override_Skip").equals(row.calledFrom)) {
            validator.checkMandatoryField("Comments", row.comments);
        }

        // A lot-controlled part can't be recorded against the lot number "TEMP".
        if ("Y".equals(lotFlag) && !StringUtils.isEmpty(row.componentLotNumber)
                && "TEMP".equals(row.componentLotNumber)) {
            message.raiseError("MFI_93B4D715D25B4F5AAA5FD95802F899F3");

        }

        // The construct type is kept only for acquisition code "B".
        if (!"B".equals(uidAcquisitionCode)) {
            row.constructType = null;
        }

        checkForCyclicRelation(batch, row, parentSerialId, parentLotId);

        if ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction)) {
            checkAlternatePartExists(batch, row, orderId, orderNumber, plannedPartNumber, plannedPartChange);
        }

        // Skipped rows bypass field, quantity and unit-of-measure validation.
        if (!"SKIP".equals(row.calledFrom)) {

            checkMandatoryFieldValues(batch, row, serialFlag, lotFlag, expirationFlag, spoolFlag,
                    optionalDataCollection1Flag, optionalDataCollection2Flag, optionalDataCollection3Flag,
                    optionalDataCollection4Flag);

            if ("Y".equals(serialFlag)) {
                raiseErrorIfActualQuantityNotOne(row, partAction);

                showMessageRaised = checkAsWorkedBomInformation(batch, row, showMessageRaised);
            }
            showMessageRaised = checkAsWorkedItemInformation(batch, row, showMessageRaised);

            checkInspectionUnits(batch, row);

            // The integer flag is looked up from the unit of measure only when the row doesn't
            // supply it.
            if (integerFlag == null) {
                integerFlag = serialDao.selectIntegerFlag(uom);
            }

            // Fractional quantity is not allowed for integer units of measure
            if (row.actualQuantity != null
                    && row.actualQuantity.doubleValue() > Math.floor(row.actualQuantity.doubleValue())
                    && "Y".equals(integerFlag)) {
                message.raiseError("MFI_50681");
            }
        }

        // The order control type is fetched when the shared entry lacks one, but the result goes
        // to the batch and not to the entry, which setPartStatus reads later.
        if ((String) ((Map) batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE") == null) {
            batch.orderControlType = orderDetails.orderControl(orderId);

        }

        if (StringUtils.upperCase("Override_Skip").equals(row.calledFrom)) {
            serialDataCollection.override(orderId, operationKey, stepKey, parentSerialId, parentLotId);
        }

        boolean extraRecordInsertedForRemovePart = false;

        // A skip only marks the operation items as skipped; no quantities are recorded.
        if ("SKIP".equals(row.calledFrom)) {
            serialDao.updateSerialOperationItems("SKIP", batch.userName, orderId, operationKey, stepKey, parentLotId,
                    parentSerialId, row.partDataCollectionId);
            itemDataCollectionStatus = "SKIP";
        }
        else {

            if (("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))
                    && !"N/A".equals(row.referenceDesignator)) {
                // USED_REF_DES_SET must be present for use and reference actions unless the
                // designator is "N/A".
                Set<String> usedRefDesSet = (Set<String>) parentSerialInformation.get("USED_REF_DES_SET");
                doesOperationsAndStepHasSameRefDes = usedRefDesSet.contains(row.referenceDesignator);
            }

            // The total has to be adjusted for planned or unplanned removal before either removal
            // path uses it.
            totalQuantity = setTotalQuantityBasedOnPlannedUnplannedRemoval(batch, row, parentSerialInformation,
                    partAction, plannedItemQuanity, totalQuantity);

            // Unplanned removal of component and reference parts
            if ("REM".equals(row.calledFrom)
                    && ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))) {
                Map completeQtyAndExtraRecordInsertedInfoMap = unPlannedRemovalofComponent(batch, row,
                        parentSerialInformation, orderId, operationKey, stepKey, key, orderNumber, parentSerialId,
                        parentSerialNumber, parentLotId, parentLotNumber, operationNumber, stepNumber, partAction,
                        plannedItemQuanity, findNumber, uom, itemType, itemSubtype, overConsumptionFlag, totalQuantity,
                        uidItemFlag, uidEntryName, uidComposite, operationIteration, tempExpirationDate,
                        tempOptionalDataCollection4Value, orderQuantity, calculatedPlannedQuantity, transactionType,
                        oldCompleteQuantity, completeQty, extraRecordInsertedForRemovePart);

                // The helper returns its results through the map because Java passes these locals
                // by value.
                oldCompleteQuantity = (Number) completeQtyAndExtraRecordInsertedInfoMap.get("OLD_COMPLETE_QUANTITY");
                completeQty = (Number) completeQtyAndExtraRecordInsertedInfoMap.get("COMPLETE_QUANTITY");
                extraRecordInsertedForRemovePart = (Boolean) completeQtyAndExtraRecordInsertedInfoMap
                        .get("EXTRA_RECORD_INSERTED_FOR_REMOVE_PART");

            }
            else {

                Map completeQtyAndCurrentAsWorkedBomIdInfoMap = plannedRemovalofComponent(batch, row,
                        parentSerialInformation, orderId, operationKey, stepKey, key, orderNumber, parentSerialId,
                        parentSerialNumber, parentLotId, parentLotNumber, operationNumber, stepNumber, partAction,
                        plannedItemQuanity, findNumber, uom, itemType, itemSubtype, serialFlag, lotFlag,
                        expirationFlag, overConsumptionFlag, orientationFlag, totalQuantity, anyIssuedItemExistFlag,
                        anyIssuedItemExistsForOrderFlag, uidItemFlag, uidEntryName, uidAcquisitionCode,
                        optionalDataCollection1Flag, optionalDataCollection2Flag, optionalDataCollection3Flag,
                        optionalDataCollection4Flag, uidComposite, tempExpirationDate,
                        tempOptionalDataCollection4Value, orderQuantity, calculatedPlannedQuantity, transactionType,
                        oldCompleteQuantity, completeQty, extraRecordInsertedForRemovePart);

                oldCompleteQuantity = (Number) completeQtyAndCurrentAsWorkedBomIdInfoMap.get("OLD_COMPLETE_QUANTITY");
                completeQty = (Number) completeQtyAndCurrentAsWorkedBomIdInfoMap.get("COMPLETE_QUANTITY");
                currentAsWorkedBomId = (String) completeQtyAndCurrentAsWorkedBomIdInfoMap
                        .get("CURRENT_AS_WORKED_BOM_ID");

            }
        }

        // Update remove part items when part action is remove for REM, ACK and ACKA
        if (("REM".equals(row.calledFrom) || "ACK".equals(row.calledFrom) || "ACKA".equals(row.calledFrom))
                && StringUtils.isNotEmpty(row.removeFromPart) && StringUtils.upperCase("Remove").equals(partAction)) {
            serial.updateRemoveFlagForComponent(row.installedPartNumber, row.componentSerialNumber,
                    row.componentLotNumber, row.spoolNumber, row.referenceDesignator,
                    (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_PART_NUMBER"), parentSerialId, parentLotId,
                    row.removeFromPart, row.removeFromPartSerialNo, row.removeFromPartLotNo,
                    (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_ITEM_ID"));

        }

        // No part status is set when an extra record was already inserted for a removed part.
        if (!"SKIP".equals(row.calledFrom) && !extraRecordInsertedForRemovePart) {

            // An acknowledge-all batch reports "ACKA" whatever the row's own calledFrom is.
            serialOperationOfd.setPartStatus(orderId, operationKey, stepKey, parentSerialId, parentLotId,
                    row.plannedItemId, row.referenceDesignator, row.partDataCollectionId,
                    (batch.isAckAll ? "ACKA" : row.calledFrom), operList, totalQuantity,
                    (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE"), partAction,
                    plannedItemQuanity, itemDataCollectionStatus, false);
        }

        // Message when the component serial is not removed from the as-worked BOM
        if (!"N/A".equals(row.componentSerialNumber) && "Y".equals(serialFlag) && !doesOperationsAndStepHasSameRefDes) {
            showMessageRaised = getShowMessageRaisedWhenSerialPartNotRemoved(batch, row, showMessageRaised, orderId,
                    orderNumber, parentSerialNumber, parentLotNumber, operationNumber, stepNumber, partAction,
                    plannedPartNumber, plannedPartChange, serialFlag, lotFlag, currentAsWorkedBomId);
        }

        List discrepancyList = null;

        // The discrepancy list stays null unless the action is a removal.
        if (StringUtils.upperCase("Remove").equals(partAction)) {
            discrepancyList = addCompPartWithRemoveAction(batch, row, orderId, parentSerialNumber, parentLotNumber,
                    partAction, itemType, itemSubtype, serialFlag, lotFlag, spoolFlag, expirationFlag, removeAction);
        }

        // A component is scrapped only if it has a serial description record.
        if (!"SKIP".equals(row.calledFrom) && "Y".equals(row.scrapFlag)) {
            boolean serialDescriptionExists = serialDao.selectSerialDescriptionExists(row.componentLotId,
                    row.componentSerialId);
            if (serialDescriptionExists) {
                serial.scrapSerial(row.componentLotId, row.componentSerialId, row.assignedItemId, row.actualQuantity,
                        null);
            }
        }

        // Generate item disposition
        generateItemDispositionEventWhenPartActionRemove(batch, row, orderId, operationKey, stepKey, key, orderNumber,
                parentSerialNumber, parentLotNumber, operationNumber, partAction, removeAction,
                dispositionPartDatColId, currentAsWorkedBomId, discrepancyList);

        // Side panel part data collection
        if (("DC".equals(row.calledFrom) || "ACK".equals(row.calledFrom)) && !"N".equals(batch.buttonFlag)
                && StringUtils.isEmpty(batch.groupJobNo)) {

            executeSidePanelPartDataCollection(batch, row, orderId, parentLotId, parentSerialId, parentSerialNumber,
                    parentLotNumber);
        }

        // Quantity checks for overlapping operations need a complete quantity from one of the
        // removal paths.
        if (completeQty != null && "Y".equals((String) ((Map) batch.ordersetMap.get(key)).get("OPER_OVERLAP_FLAG"))) {
            validateCompleteAndAvailbleQtyWhenOverLapFlagY(batch, row, orderId, parentSerialId, parentLotId,
                    overConsumptionFlag, completeQty, oldCompleteQuantity);
        }

        insertStagingLocation(row, plannedPartNumber);

        // All messages gathered for the row are shown together at the end.
        if (StringUtils.isNotEmpty(showMessageRaised)) {
            message.setUserMessage("MFI_50400", showMessageRaised);
        }
    }

}
