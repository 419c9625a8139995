package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.ILastActivityTimeStampDao;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.dao.ILotDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder {

    private Log logger = LogFactory.getLog(getClass());
    private IMessage message = null;
    private IValidator validator = null;
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    private IInspectionOrderDao inspectionOrderDao = null;
    private IDiscrepancyDao discrepancyDao = null;
    protected ILotDao lotDao = null;
    @Reference
    protected ILot lot = null;
    private IOrderDao orderDao = null;
    @Reference
    protected ISerial serial = null;
    private ILastActivityTimeStampDao lastActivityTimeStampDao = null;
    private IInspectionOrderLienDao inspectionOrderLienDao = null;
    private ILien lien = null;

    @Override
    public void updateLotNo(final String inspectionOrderId, final String partNo, final String partChg, final String itemId,
            final String oldLotNo, final String newLotNo, final String lotId, final String calledFrom) {
        // The privilege check comes before everything else, so a user without SERIAL_LOT_UPDATE
        // gets the error even when the lot number is unchanged.
        validator.checkUserPrivilege("SERIAL_LOT_UPDATE");

        // The final-state check is skipped when the work order drives the change, so a work-order
        // lot change can still reach an inspection order in final state.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // validating whether or not Inspection Order is in Final state
            raiseErrorIfInspectionOrderInFinalState(inspectionOrderId);
        }

        // An unchanged lot number ends the call after the privilege and final-state checks but
        // before any validation or write, so nothing is touched. Two nulls also count as equal
        // here.
        if (SoluminaUtils.stringEquals(oldLotNo, newLotNo)) {
            return;
        }

        final Map inspectionOrderDescMap = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
        final String inspOrderType = (String) inspectionOrderDescMap.get("INSP_ORDER_TYPE");
        final String resumeFlag = (String) inspectionOrderDescMap.get("RESUME_FLAG");
        final String serialFlag = (String) inspectionOrderDescMap.get("SERIAL_FLAG");
        final String lotFlag = (String) inspectionOrderDescMap.get("LOT_FLAG");
        final String inspectionType = (String) inspectionOrderDescMap.get("INSPECTION_TYPE");
        // Lot control means SERIAL_FLAG N with LOT_FLAG Y. Serial-lot control means both flags are
        // Y. A serial-only order, with SERIAL_FLAG Y and LOT_FLAG N, is neither.
        final boolean isLotControlOrder = StringUtils.equalsIgnoreCase(serialFlag, "N")
                && StringUtils.equalsIgnoreCase(lotFlag, "Y");
        final boolean isSerialLotControlOrder = StringUtils.equalsIgnoreCase(serialFlag, "Y")
                && StringUtils.equalsIgnoreCase(lotFlag, "Y");

        // Validating whether or not Lot Number is reserved
        raiseErrorIfLotNoIsReserved(newLotNo);

        // Validation which makes sure the same lot does not exist in any other manufacturing inspection order
        raiseErrorIfSameLotNoExistInOtherMfgIo(inspectionOrderId, newLotNo, inspectionType, itemId);

        // validating whether the lot may be updated for a resubmitted or resumed inspection order
        raiseErrorIfLotUpdatedFromResubmitOrResumeIO(inspOrderType, resumeFlag, serialFlag, inspectionType);

        // Check if there is any stand alone linked DI exists for the serial or lotNumber
        raiseErrorIfStandAloneDIExistsOnLotNumber(itemId, newLotNo, inspectionType, isLotControlOrder);

        // Getting the list of serial associated to old Lot number.
        final List<Map<String, String>> serialNoList = getSerialNoAssociatedWithLotNumber(itemId, oldLotNo, lotId,
                inspectionType);

        // Converting the list of serial associated to old lot Id into a string as it was required for further flow.
        final String serialNosString = convertListToCommaSeparatedQuotedString(serialNoList, "SERIAL_NO");

        // converting releated Inspection Order String List to convert into a Comma Seperared String
        final String relatedInspOrders = getRelatedInspectionOrderIds(inspectionOrderId);

        // update lot no in inspection order and related DI
        updateLotNoInInspectionOrdersAndRelatedDI(inspectionOrderId, itemId, oldLotNo, newLotNo, calledFrom,
                isLotControlOrder, isSerialLotControlOrder, inspectionType, serialNosString, relatedInspOrders);

        // Find if the same lot number already exists in other inspection order for a lot controlled item.
        final boolean sameLotExistsinOtherIO = isDuplicateLotExistInInspOrderForLotControlOrder(inspectionOrderId,
                itemId, oldLotNo, isLotControlOrder, relatedInspOrders);

        // The liens stay null when the call comes from the work order.
        // processInspectionOrderLienInsertion then inserts nothing, and the inherited-lien step
        // receives null.
        List<Map<String, Object>> inspectionOrderLiens = null;
        // Retrieving the liens for the old lot number before deleting.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // The liens must be read before deleteInspectionOrderLiens runs, because that call
            // removes the same rows. Re-insertion later copies them under the new lot number.
            inspectionOrderLiens = selectInspectionOrderLiens(inspectionOrderId, partNo, isLotControlOrder, oldLotNo);

        }

        // Deleting the inspection liens for the old Lot number.
        deleteInspectionOrderLiens(inspectionOrderId, partNo, oldLotNo, calledFrom, isLotControlOrder);

        // Updating Lot number in work order and handling as worked items if old lot number as worked item exists.
        updateLotNoInRelatedWorkOrder(inspectionOrderId, partNo, partChg, itemId, oldLotNo, newLotNo, serialNosString,
                calledFrom, serialFlag, lotFlag, sameLotExistsinOtherIO, isSerialLotControlOrder, serialNoList);

        // re- inserting inspection liens in processInspectionOrderLienInsertion method and also for inherited
        // lien in processInheritedInspectionOrderLien method.
        reInsertInspectionOrderLien(itemId, partNo, oldLotNo, newLotNo, sameLotExistsinOtherIO, serialNoList,
                inspectionOrderLiens);
    }

    /**
     * Checks if the lot number already exists in another Inspection Order of "Manufacturing" type.
     *
     * @param inspectionOrderId
     * @param newLotNo
     * @param inspectionType
     * @param itemId
     */
    protected void raiseErrorIfSameLotNoExistInOtherMfgIo(String inspectionOrderId, String newLotNo, String inspectionType,
            String itemId) {
        // If flow comes for Manufacturing type, only check if same lot exists in other inspection order of same or
        // different work order
        if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
            List orderDetailOfSameItemAndLotNo = inspectionOrderDao.selectExistingManufacturingOrderWithSameLot(inspectionOrderId,
                    newLotNo, itemId);
            if (!orderDetailOfSameItemAndLotNo.isEmpty()) {

                message.raiseError("MFI_57899", newLotNo);
            }
        }
    }

    /**
     * Re-inserts the inspection order liens for the new lot number and inspection liens inherited down in the hierarchy.
     *
     * @param itemId
     * @param partNo
     * @param oldLotNo
     * @param newLotNo
     * @param sameLotExistsinOtherIO
     * @param serialNoList
     * @param inspectionOrderLiens
     */
    protected void reInsertInspectionOrderLien(final String itemId, final String partNo, final String oldLotNo,
            final String newLotNo, final boolean sameLotExistsinOtherIO, final List<Map<String, String>> serialNoList,
            final List<Map<String, Object>> inspectionOrderLiens) {
        // Re-Insert the Inspection Order Liens for New Lot Number
        processInspectionOrderLienInsertion(newLotNo, inspectionOrderLiens);

        // Re-inserting inherited liens for new lot number if they were there for old lot number. If same lot is present
        // for other IO also and we are
        // changing lot no. of only 1 IO, we need to remove left out items liens from old lot number
        processInheritedInspectionOrderLien(partNo, itemId, oldLotNo, newLotNo, sameLotExistsinOtherIO, serialNoList,
                inspectionOrderLiens);
    }

    /**
     * Updating Lot Number in releated Work Order and handling as worked items.
     *
     * @param inspectionOrderId
     * @param partNumber
     * @param partChg
     * @param itemId
     * @param oldLotNumber
     * @param newLotNumber
     * @param serialNos
     * @param calledFrom
     * @param serialFlag
     * @param lotFlag
     * @param sameLotExistsinOtherIO
     * @param isSerialLotControlOrder
     * @param serialNoList
     */
    protected void updateLotNoInRelatedWorkOrder(final String inspectionOrderId, final String partNumber, final String partChg,
            final String itemId, final String oldLotNumber, final String newLotNumber, final String serialNos,
            final String calledFrom, final String serialFlag, final String lotFlag, final boolean sameLotExistsinOtherIO,
            final boolean isSerialLotControlOrder, final List<Map<String, String>> serialNoList) {
        // Getting the workOrder to which inspection order is associated
        String orderId = selectRelatedWorkOrderId(inspectionOrderId);
        // The list stays empty whenever a related work order id exists. It is filled only by
        // looking up the unit's serial and order details under the old lot.
        List workOrderList = new ArrayList();
        if (StringUtils.isEmpty(orderId)) {
            workOrderList = inspectionOrderDao.selectSerialAndOrderDetailsForUnit(itemId, oldLotNumber);
        }
        // The flag is computed before orderId may be replaced from workOrderList, so it sees only
        // the directly related work order id.
        boolean updateWorkOrderLot = getUpdateWorkOrderLotFlag(partNumber, itemId, oldLotNumber, newLotNumber, calledFrom,
                orderId, workOrderList);
        // If a Work Order was found for the unit, use its id
        if (workOrderList.size() > 0) {
            Map row = (Map) workOrderList.get(0);
            orderId = (String) row.get("ORDER_ID");
        }

        // From the work order, neither the work-order lot nor the as worked items are changed
        // here, because the caller owns that update.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // The work-order lot is rewritten only when the new lot is not shared with another
            // inspection order. Otherwise the as worked items are moved one by one instead.
            if (StringUtils.isNotEmpty(orderId) && updateWorkOrderLot && !sameLotExistsinOtherIO) {
                updateLotNoInWorkOrder(newLotNumber, orderId);
            } else {
                // update the as worked item(s).
                updateAsWorkedItemInfo(partNumber, partChg, itemId, oldLotNumber, newLotNumber, serialFlag, lotFlag,
                        sameLotExistsinOtherIO, serialNoList);
            }
        }

        // Inspection unit lot and serial ids are also changed once the lot no is updated
        inspectionOrderUnitDao.updateLotIdSerialIdForInspectionUnit(itemId, newLotNumber, serialNos, isSerialLotControlOrder);
    }

    /**
     * Updates Lot Number in Work Order.
     *
     * @param newLotNumber
     * @param orderId
     */
    protected void updateLotNoInWorkOrder(final String newLotNumber, final String orderId) {
        String woLotId = null;
        String woLotNo = null;
        // With no lot row for the order, woLotId stays null, and the quantity lookup and
        // insertUpdateLot receive a null lot id.
        Map lotMap = orderDao.selectLotInformation(orderId);
        if (lotMap != null && !lotMap.isEmpty()) {
            woLotId = (String) lotMap.get("LOT_ID");
            woLotNo = (String) lotMap.get("LOT_NO");
        }
        final Number lotQuantity = lotDao.selectLotQuantity(orderId, woLotId);
        lot.insertUpdateLot(orderId, woLotId, newLotNumber, lotQuantity, "Inspection Order");
    }

    /**
     * Re-inserts inheriting inspection order liens for the new lot number.
     *
     * @param partNo
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     * @param sameLotExistsinOtherIO
     * @param serialNoList
     * @param inspectionLiens
     */
    protected void processInheritedInspectionOrderLien(final String partNo, final String itemId, final String oldLotNo,
            final String newLotNo, final boolean sameLotExistsinOtherIO, final List<Map<String, String>> serialNoList,
            final List<Map<String, Object>> inspectionLiens) {
        // Re-inserting inherited liens for new lot number if they were there for old lot number. If same lot is present
        // for other IO also and we are
        // changing lot no. of only 1 IO, we need to remove left out items liens from old lot number

        String tempSerialNo;
        // For each serial, inherited liens are created on the new lot's as worked item. When the
        // old lot is still used by another inspection order, the inherited liens on the old item
        // are removed as well.
        Map<String, String> asWorkedItem, oldAsWorkedItem;
        for (Map<String, String> serial : serialNoList) {
            tempSerialNo = serial.get("SERIAL_NO");
            // selectAsWorkedItem is expected to return a map here. The as worked item for the new
            // lot must already exist by this point, which updateLotNoInRelatedWorkOrder ensures by
            // running earlier.
            asWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, tempSerialNo, newLotNo);
            createInheritedInspectionOrderLiens(itemId, asWorkedItem.get("SERIAL_ID"), asWorkedItem.get("LOT_ID"));
            if (sameLotExistsinOtherIO) {
                oldAsWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, tempSerialNo, oldLotNo);
                lien.removeInheritedOrderLien(itemId, oldAsWorkedItem.get("SERIAL_ID"), oldAsWorkedItem.get("LOT_ID"),
                        inspectionLiens, "Part Data Collection");
            }
        }
    }

    /**
     * Reenters the copy of inserting inspection order liens for the new lot number after deleting the liens related to old lot number.
     *
     * @param newLotNo
     * @param inspectionLiens
     */
    protected void processInspectionOrderLienInsertion(final String newLotNo, final List<Map<String, Object>> inspectionLiens) {
        // A null or empty lien list inserts nothing. That is the normal result when the call comes
        // from the work order.
        if (inspectionLiens != null && inspectionLiens.size() > 0) {
            String lienId, lienOrderId, lienPartNo, lienLotNo, lienSerialNo, lienStatus, lienAuthFlag, lienAuthNotes,
                    lienPersistItemId;
            Date lienStartDate, lienEndDate;
            Map<String, Object> lienInfo;
            for (int i = 0; i < inspectionLiens.size(); i++) {
                lienInfo = inspectionLiens.get(i);
                lienId = (String) lienInfo.get("LIEN_ID");
                lienOrderId = (String) lienInfo.get("INSP_ORDER_ID");
                lienPartNo = (String) lienInfo.get("PART_NO");
                lienLotNo = (String) lienInfo.get("LOT_NO");
                lienSerialNo = (String) lienInfo.get("SERIAL_NO");
                lienStatus = (String) lienInfo.get("LIEN_STATUS");
                lienStartDate = (Date) lienInfo.get("LIEN_START_DATE");
                lienEndDate = (Date) lienInfo.get("LIEN_END_DATE");
                lienAuthFlag = (String) lienInfo.get("LIEN_WO_PERSIST_AUTH_FLAG");
                lienAuthNotes = (String) lienInfo.get("AUTHORIZATION_NOTES");
                lienPersistItemId = (String) lienInfo.get("LIEN_PERSIST_UPTO_ITEM_ID");
                // ORDER_ID is copied into the same map that is later passed to
                // removeInheritedOrderLien, so the liens carry the order id under that key.
                lienInfo.put("ORDER_ID", lienOrderId);

                // Liens are inserted using the new Lot Number
                inspectionOrderLienDao.insertInspectionOrderLienInformation(lienId, lienOrderId, lienPartNo, newLotNo,
                        lienSerialNo, lienStatus, lienStartDate, lienEndDate, lienAuthFlag, lienAuthNotes, lienPersistItemId);
            }
        }

    }

    /**
     * Update the as worked item info.
     *
     * @param partNo
     * @param partChg
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     */
    protected void updateAsWorkedItemInfo(final String partNo, final String partChg, final String itemId,
            final String oldLotNo, final String newLotNo, final String serialFlag, final String lotFlag,
            final boolean sameLotExistsinOtherIO, final List<Map<String, String>> serialNoList) {

        // The as worked item is read under the old lot before the update, because its serial and
        // lot ids are needed afterwards to repoint the BOM.
        for (Map<String, String> serial : serialNoList) {
            String oldSerialNo = serial.get("SERIAL_NO");
            Map<String, String> asWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, oldSerialNo, oldLotNo);
            String tempSerialId = asWorkedItem.get("SERIAL_ID");
            String tempLotId = asWorkedItem.get("LOT_ID");
            String securityGroup = asWorkedItem.get("SECURITY_GROUP");
            String newSerialId = "";
            String newLotId = "";

            // Changing the Lot number of as worked item.
            try {

                // Any exception from the in-place update falls back to inserting an as worked item
                // for the new lot. The exception is logged only at debug level.
                inspectionOrderDao.updateSerialLotNoAsWorkedItem(partNo, oldSerialNo, oldLotNo, null, newLotNo);
            } catch (Exception e) {
                logger.debug(e.getMessage(), e);

                // If the as worked item could not be updated, insert it for the new lot number.
                insertAsWorkedItemSerials(partNo, partChg, oldSerialNo, newLotNo, serialFlag, lotFlag, itemId, securityGroup);
            }

            // updating BOM in case same is not present in other IO.
            updateAsworkedBomIfSameLotDoesNotExistsInOtherIO(partNo, itemId, newLotNo, sameLotExistsinOtherIO, oldSerialNo,
                    tempSerialId, tempLotId, newSerialId, newLotId);
        }
    }

    /**
     * Updates the as worked BOM to the new lot's as worked item, unless the same lot exists in another inspection order.
     *
     * @param partNo
     * @param itemId
     * @param newLotNo
     * @param sameLotExistsinOtherIO
     * @param oldSerialNo
     * @param tempSerialId
     * @param tempLotId
     * @param newSerialId
     * @param newLotId
     */
    protected void updateAsworkedBomIfSameLotDoesNotExistsInOtherIO(final String partNo, final String itemId,
            final String newLotNo, final boolean sameLotExistsinOtherIO, final String oldSerialNo, final String tempSerialId,
            final String tempLotId, String newSerialId, String newLotId) {
        // The BOM is repointed only when no other inspection order keeps the old lot. Otherwise
        // the old item still has users and keeps its BOM.
        if (!sameLotExistsinOtherIO) {
            try {
                Map<String, String> newAsWorkedItem = discrepancyDao.selectAsWorkedItem(partNo, oldSerialNo, newLotNo);
                newSerialId = newAsWorkedItem.get("SERIAL_ID");
                newLotId = newAsWorkedItem.get("LOT_ID");
            } catch (IncorrectResultSizeDataAccessException e) {
                logger.debug(e.getMessage(), e);

            }

            inspectionOrderDao.updateAsWorkedBom(null, newLotNo, itemId, tempSerialId, tempLotId, newSerialId, newLotId);
        }
    }

    /**
     * Decides whether the lot of the related work order is to be updated.
     *
     * @param partNo
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     * @param calledFrom
     * @param orderId
     * @param workOrderList
     * @return
     */
    protected boolean getUpdateWorkOrderLotFlag(final String partNo, final String itemId, final String oldLotNo,
            final String newLotNo, final String calledFrom, final String orderId, final List workOrderList) {
        boolean updateWorkOrderLot = false;
        // A directly related work order always permits the update. With none, only a Manufacturing
        // or MFG order found through the unit qualifies, and then only when the new lot is not
        // empty, the call is not from WORK_ORDER, and no other order already uses the new lot
        // number.
        if (StringUtils.isNotEmpty(orderId)) {
            updateWorkOrderLot = true;
        } else if (StringUtils.isEmpty(orderId) && workOrderList.size() > 0) {
            Map row = (Map) workOrderList.get(0);
            String orderType = (String) row.get("ORDER_TYPE");
            if ((StringUtils.equalsIgnoreCase(orderType, "Manufacturing")
                    || StringUtils.equalsIgnoreCase(orderType, "MFG")) && StringUtils.isNotEmpty(newLotNo)
                    && !StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
                boolean otherOrderExists = inspectionOrderDao.selectOrderDescriptionExistsForLotNumber(partNo, newLotNo);
                if (!otherOrderExists) {
                    updateWorkOrderLot = true;
                }
            }
        }
        return updateWorkOrderLot;
    }

    /**
     * Deletes the inspection order liens for the old lot number.
     *
     * @param inspectionOrderId
     * @param partNo
     * @param oldLotNo
     * @param calledFrom
     * @param isLotControlOrder
     */
    protected void deleteInspectionOrderLiens(final String inspectionOrderId, final String partNo, final String oldLotNo,
            final String calledFrom, final boolean isLotControlOrder) {
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")) {
            // Deleting all the inspection order liens for the old Lot Number
            if (isLotControlOrder) {
                // A lot-controlled order deletes its liens by part and inspection order. Other
                // orders delete by part and old lot number across orders. This must match the
                // select in selectInspectionOrderLiens, so that what was read is what gets
                // deleted.
                inspectionOrderLienDao.deleteInspectionOrderLien(partNo, inspectionOrderId);

            } else {
                inspectionOrderLienDao.deleteInspectionOrderLien(partNo, null, oldLotNo);
            }
        }
    }

    /**
     * Returns the list of inspection order liens for the old lot number.
     *
     * @param inspectionOrderId
     * @param partNo
     * @param isLotControlOrder
     * @param oldLotNo
     * @return
     */
    protected List<Map<String, Object>> selectInspectionOrderLiens(final String inspectionOrderId, final String partNo,
            final boolean isLotControlOrder, final String oldLotNo) {
        List<Map<String, Object>> inspectionOrderLiens;
        // The two branches choose the same keys as deleteInspectionOrderLiens.
        if (isLotControlOrder) {
            inspectionOrderLiens = inspectionOrderLienDao.selectInspectionOrderLienInformation(partNo, inspectionOrderId);

        } else {
            inspectionOrderLiens = inspectionOrderLienDao.selectInspectionOrderLienInformation(partNo, null, oldLotNo);
        }
        return inspectionOrderLiens;

    }

    /**
     * Checks if the lot already exists in various inspection order of inspection hierarchy.
     *
     * @param inspectionOrderId
     * @param itemId
     * @param oldLotNo
     * @param isLotControlOrder
     * @param inspOrdersInHierarchyString
     * @return
     */
    protected boolean isDuplicateLotExistInInspOrderForLotControlOrder(final String inspectionOrderId, final String itemId,
            final String oldLotNo, final boolean isLotControlOrder, final String inspOrdersInHierarchyString) {
        boolean isDuplicateLotExistsinOtherInspOrder = false;
        // For orders that are not lot controlled, the result is always false, which means the as
        // worked BOM is always updated and old inherited liens are never removed.
        if (isLotControlOrder) {
            // Check the old lot against the inspection orders of our hierarchy, or only our inspection order when
            // there is no hierarchy.
            String orderString = StringUtils.isEmpty(inspOrdersInHierarchyString) ? "'" + inspectionOrderId + "'"
                    : inspOrdersInHierarchyString;
            isDuplicateLotExistsinOtherInspOrder = inspectionOrderDao.selectInspOrderExistsForSerialLotNumber(orderString,
                    itemId, oldLotNo, "N/A");
        }
        return isDuplicateLotExistsinOtherInspOrder;
    }

    /**
     * Update the lot number in the Inspection Order(s) and releated Discepancy(s)
     *
     * @param inspectionOrderId
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     * @param calledFrom
     * @param isLotControlOrder
     * @param isSerialLotControlOrder
     * @param inspectionType
     * @param serialNosString
     * @param inspOrdersInHierarchyString
     */
    protected void updateLotNoInInspectionOrdersAndRelatedDI(final String inspectionOrderId, final String itemId,
            final String oldLotNo, final String newLotNo, final String calledFrom, final boolean isLotControlOrder,
            final boolean isSerialLotControlOrder, final String inspectionType, final String serialNosString,
            final String inspOrdersInHierarchyString) {

        List<Map<String, String>> inspOrderList;
        // Only the first branch reads the hierarchy string: it updates every inspection order in
        // the hierarchy at once. The else branch instead narrows the update by serial numbers when
        // the order is serial-lot controlled.
        if (!StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")
                && (StringUtils.equalsIgnoreCase(calledFrom, "WORK_ORDER")
                        || isLotControlOrder && !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing"))) {
            // Find the inspection orders being edited before updating their lot no, so they can be set in the
            // session parameter
            inspOrderList = inspectionOrderDao.selectInspOrderListToUpdate(itemId, oldLotNo, inspectionOrderId,
                    inspOrdersInHierarchyString);
            // This overload scopes the update to the hierarchy string, not to serial numbers.
            inspectionOrderDao.updateLotNo(itemId, oldLotNo, newLotNo, inspOrdersInHierarchyString);
            // Updating the discrepancies linked to the changed inspection orders.
            processLotNoUpdationForExistDiscrepancyOnLotControlOrder(oldLotNo, newLotNo, inspOrdersInHierarchyString);
        } else {
            inspOrderList = inspectionOrderDao.selectInspectionOrdersFromIo(itemId, oldLotNo, inspectionOrderId,
                    isSerialLotControlOrder, serialNosString);
            // The inspection orders linked to the same lot are going to be modified.
            // update lot no in inspection order and Inspection Order Unit for serial-lot control order
            inspectionOrderDao.updateLotNo(itemId, oldLotNo, newLotNo, serialNosString, isSerialLotControlOrder);
            // Updating the discrepancies linked to the changed inspection orders.
            processLotNoUpdationForAllExistDiscrepancyOnItemWithLotNo(itemId, oldLotNo, newLotNo);
        }

        // Setting the updated inspection orders in the session parameter.
        setInspectionOrdersInSessionParameter(inspOrderList);
    }

    /**
     * Stores the distinct inspection order numbers, separated by "; ", in the user session parameter.
     *
     * @param inspOrderList
     */
    protected void setInspectionOrdersInSessionParameter(final List<Map<String, String>> inspOrderList) {
        // An empty list still writes the parameter, as an empty string, so a value from an earlier
        // call does not survive.
        String inspOrderString = "";
        if (!inspOrderList.isEmpty()) {
            // Duplicate numbers are dropped and the first-seen order is kept. For example, IO1,
            // IO2, IO1 becomes "IO1; IO2".
            inspOrderString = inspOrderList.stream().map(inspOrder -> inspOrder.get("INSP_ORDER_NO")).distinct()
                    .collect(Collectors.joining("; "));
        }
        // INSP_ORDER_NO_LIST is read back from the user session, so its key and its "; " separator
        // form a contract.
        SoluminaContextHolder.getUserContext().setUserSessionParameter("INSP_ORDER_NO_LIST", inspOrderString);
    }

    /**
     * Updates all discrepancies on the item with the old lot number by replacing it with the new lot number.
     *
     * @param itemId
     * @param oldLotNo
     * @param newLotNo
     */
    protected void processLotNoUpdationForAllExistDiscrepancyOnItemWithLotNo(final String itemId, final String oldLotNo,
            final String newLotNo) {
        // Every discrepancy on the item that has the old lot is updated, whatever inspection order
        // it belongs to.
        final List discIdLineNo = inspectionOrderDao.selectDiscIdLineNoOnLot(itemId, oldLotNo);
        final Iterator discIdLineNoItr = discIdLineNo.iterator();
        String discrepancyId;
        Number discrepancyLineNo;

        while (discIdLineNoItr.hasNext()) {
            Map discIdLineNoMap = (Map) discIdLineNoItr.next();
            discrepancyId = (String) discIdLineNoMap.get("DISC_ID");
            discrepancyLineNo = (Number) discIdLineNoMap.get("DISC_LINE_NO");
            inspectionOrderDao.updateLotNoDiscIdLineNo(discrepancyId, discrepancyLineNo, oldLotNo, newLotNo);
        }
    }

    /**
     * Updates the discrepencies associated to lot controlled inspection orders by replacing old lot number with new lot number.
     *
     * @param oldLotNo
     * @param newLotNo
     * @param inspOrdersInHierarchyString
     */
    protected void processLotNoUpdationForExistDiscrepancyOnLotControlOrder(final String oldLotNo, final String newLotNo,
            final String inspOrdersInHierarchyString) {
        // Only discrepancies of the orders in the hierarchy string are updated. An empty hierarchy
        // string reaches the DAO unchanged.
        final List inspectionOrderDiscrepancyList = inspectionOrderDao
                .selectInspectionOrderDiscrepancy(inspOrdersInHierarchyString);
        final Iterator inspectionOrderDiscrepancyIterator = inspectionOrderDiscrepancyList.iterator();
        String discrepancyId;
        Number discrepancyLineNo;

        while (inspectionOrderDiscrepancyIterator.hasNext()) {
            final Map inspectionOrderDiscrepancyMap = (Map) inspectionOrderDiscrepancyIterator.next();
            discrepancyId = (String) inspectionOrderDiscrepancyMap.get("DISC_ID");
            discrepancyLineNo = (Number) inspectionOrderDiscrepancyMap.get("DISC_LINE_NO");
            inspectionOrderDao.updateLotNoDiscIdLineNo(discrepancyId, discrepancyLineNo, oldLotNo, newLotNo);
        }
    }

    /**
     * get theInspection Order String
     *
     * @param inspectionOrderId
     * @return inspectionOrderIdList
     */
    protected String getRelatedInspectionOrderIds(final String inspectionOrderId) {

        // converting the related Inspection Orders List to Comma Seperated Quoted String
        final List<Map<String, String>> relatedInspOrderList = inspectionOrderDao
                .selectInspectionOrdersInHierarchy(inspectionOrderId);
        // The quoted comma list is used directly by the DAO queries as the set of orders in the
        // hierarchy.
        final String inspOrdersInHierarchyString = convertListToCommaSeparatedQuotedString(relatedInspOrderList,
                "INSP_ORDER_ID");

        // Upading last Activity Time Stamp
        for (Map<String, String> inspOrder : relatedInspOrderList) {
            lastActivityTimeStampDao.updateInspectionOrderLastActivityTime(inspOrder.get("INSP_ORDER_ID"));
        }

        return inspOrdersInHierarchyString;
    }
}
