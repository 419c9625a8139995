package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IPart;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {

    private final Log logger = LogFactory.getLog(getClass());

    @Reference
    private IPartDao partDao = null;

    @Reference
    protected IOrderDetails orderDetails = null;

    @Reference
    private IPart part = null;


    /**
     * Lấy thông tin OPERATION_ITEM
     */
    protected Map setOperItemAndUnitInformation(String orderId,
                                                Number operationKey,
                                                Number stepKey,
                                                String serial,
                                                PartDataCollectionBatch batch,
                                                OrderDesc order,
                                                Map orderDetailsMap,
                                                PartDataCollectionRow row) {

        // The operation item is read by the batch's operation and step keys, not by the
        // operationKey and stepKey arguments. The arguments are used only to build the order-set
        // key below, so both pairs should name the same step.
        Map operationItemMap = serialDao.selectOperationItemInformationWithFlag(orderId, batch.operationKey,
                batch.stepKey, row.partDataCollectionId);

        // The batch holds exactly one operation item: the list is built fresh on every call and
        // replaces whatever an earlier row left behind.
        batch.operationItemInformations = new ArrayList(1);
        batch.operationItemInformations.add(operationItemMap);

        // Cache flag "INTEGER_FLAG"
        String uom = (String) operationItemMap.get("UOM");
        // The integer flag is looked up from the item's UOM and kept on the row, so quantity
        // checks later on need not query it again.
        row.integerFlag = serialDao.selectIntegerFlag(uom);

        // LƯU TẠM REF_ID
        batch.referenceId = (String) operationItemMap.get("REF_ID");

        // partInformation has to be set before setOrderControlTypeAndUnitSet runs, because the
        // no-control branch there reads CROSS_ORDER_FLAG from it. Swapping these steps would make
        // that branch read the previous row's data or a null map.
        row.partInformation = operationItemMap;
        row.removeAction = (String) operationItemMap.get("REMOVE_ACTION");
        // This fills ORDER_CONTROL_TYPE and UNIT_SET into the caller's orderDetailsMap, and that
        // same map is what gets stored in the order-set map below.
        setOrderControlTypeAndUnitSet(orderId, serial, batch, order, orderDetailsMap, row);

        // Key format is orderId_operKey_stepKey, for example "O1_10_2" when operation 10 and step
        // 2. The map is new on each call, so the batch's order set always holds this one order
        // only.
        String key = orderId + "_" + operationKey + "_" + stepKey;
        Map orderSetMap = new HashMap();
        orderSetMap.put(key, orderDetailsMap);
        batch.ordersetMap = orderSetMap;
        return operationItemMap;

    }

    /**
     * Collects the parent serial/lot information of each unit into the batch.
     */
    protected void setBatchParentSerialInformation(String orderId,
                                                   Number operationKey,
                                                   Number stepKey,
                                                   PartDataCollectionBatch batch,
                                                   OrderDesc order,
                                                   String[] units) {
        for (int k = 0; k < units.length; k++) {
            try {
                // Both lookups run once per unit; the order lookup gives the same result each
                // time, since it depends only on orderId. A unit with no serial or lot row throws
                // EmptyResultDataAccessException, which is logged and turned into error MFI_60005.
                Map serialLotInformationMap = serialDao.selectSerialLotInformation(orderId, units[k]);
                Map orderInfo = orderDao.selectFaiOperationRequiredFlag(orderId);
                Number orderScrapQty = (Number) orderInfo.get("ORDER_SCRAP_QTY");
                Number orderQty = (Number) orderInfo.get("ORDER_QTY");
                String parentSerialId = (String) serialLotInformationMap.get("SERIAL_ID");

                String parentLotId = (String) serialLotInformationMap.get("LOT_ID");
                String parentLotNumber = (String) serialLotInformationMap.get("LOT_NO");

                // The looked-up row is replaced by a new map that keeps only SERIAL_ID, LOT_ID and
                // LOT_NO, renamed with a PARENT_ prefix. PARENT_SERIAL_NO is the unit value as
                // given, not a value read from the database.
                serialLotInformationMap = new HashMap(10);
                serialLotInformationMap.put("PARENT_SERIAL_ID", parentSerialId);

                serialLotInformationMap.put("PARENT_SERIAL_NO", units[k]);

                serialLotInformationMap.put("PARENT_LOT_ID", parentLotId);
                serialLotInformationMap.put("PARENT_LOT_NO", parentLotNumber);

                serialLotInformationMap.put("ORDER_ID", orderId);
                serialLotInformationMap.put("OPER_KEY", operationKey);
                serialLotInformationMap.put("STEP_KEY", stepKey);
                serialLotInformationMap.put("ORDER_NO", order.getOrderNo());

                serialLotInformationMap.put("ORDER_SCRAP_QTY", orderScrapQty);
                serialLotInformationMap.put("ORDER_QTY", orderQty);
                // Entries are appended, never cleared, so calling this twice on one batch adds
                // each unit twice. Duplicate units in the array are added twice as well.
                batch.parentSerialInformations.add(serialLotInformationMap);

            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                message.raiseError("MFI_60005");
            }
        }
    }

    /**
     * SERIAL / LOT / NONE control
     */
    protected void setOrderControlTypeAndUnitSet(String orderId,
                                                 String serial,
                                                 PartDataCollectionBatch batch,
                                                 OrderDesc order,
                                                 Map orderDetailsMap,
                                                 PartDataCollectionRow row) {
        // Exactly one unit is put in the set, so UNIT_SET always has size one. The order is
        // checked as serial first, then lot; an order that reports both is treated as serial.
        HashSet<String> unitSet = new HashSet<String>();
        if (order.isSerial()) {
            batch.orderControlType = "SERIAL";
            // With serial control the unit is the serial passed in; null is stored unchanged.
            row.unitNo = serial;
            unitSet.add(row.unitNo);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
            orderDetailsMap.put("UNIT_SET", unitSet);
        } else if (order.isLot()) {
            batch.orderControlType = "LOT";
            // With lot control the unit comes from the order's lot number, and the serial argument
            // is ignored.
            row.unitNo = serialDao.selectLotNumber(orderId);

            unitSet.add(row.unitNo);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
            orderDetailsMap.put("UNIT_SET", unitSet);
        } else {
            batch.orderControlType = "NONE";
            // For an order without serial or lot control, a cross-order item ("Y", compared
            // case-sensitively) uses the order number as its unit; any other value, null included,
            // falls back to the order's lot number.
            if ("Y".equals(row.partInformation.get("CROSS_ORDER_FLAG"))) {
                row.unitNo = order.getOrderNo();
            } else {
                row.unitNo = serialDao.selectLotNumber(orderId);
            }
            unitSet.add(row.unitNo);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
            orderDetailsMap.put("UNIT_SET", unitSet);
        }
    }

    /**
     * Reports whether this item has already been issued to the operation of the order. The item is
     * matched by assigned and planned item, reference designator and part line.
     */
    public boolean checkIssuedOperAndOrderItemExists(String orderId,
                                                     Number operationKey,
                                                     String assignedItemId,
                                                     String plannedItemId,
                                                     String referenceDesignator,
                                                     Number partLineNo) {
        return serialDao.orderOperIssuedItemExist(orderId, operationKey, assignedItemId, plannedItemId,
                referenceDesignator, partLineNo);


    }


    /**
     * Pre collecting data. A skip on a group job is applied to every serial of the group job,
     * row by row of its DC matrix; otherwise the given values are passed on as they are.
     */
    @Override
    public void executePartDataCollectionPre(String orderId, Number operationKey,
                                             Number stepKey, String lotNumberList, String serialNumberList, String orderNumberList,
                                             String plannedItemId, String assignedItemId, String referenceDesignator,
                                             Number actualQuantity, String comments, String componentSerialNumber,
                                             String componentLotNumber, String spoolNumber, String expirationDate,
                                             String optionalDataCollection1Value, String optionalDataCollection2Value,
                                             String optionalDataCollection3Value,
                                             String optionalDataCollection4Value,
                                             String buttonFlag,
                                             String calledFrom,
                                             String scrapFlag,
                                             String asWorkedBomId,
                                             String ucfAsWorkedBomVch1,
                                             String ucfAsWorkedBomVch2,
                                             String ucfAsWorkedBomVch3,
                                             String ucfAsWorkedBomVch4,
                                             String ucfAsWorkedBomVch5,
                                             String ucfAsWorkedBomVch6,
                                             String ucfAsWorkedBomVch7,
                                             String ucfAsWorkedBomVch8,
                                             String ucfAsWorkedBomVch9,
                                             String ucfAsWorkedBomVch10,
                                             String ucfAsWorkedBomVch11,
                                             String ucfAsWorkedBomVch12,
                                             String ucfAsWorkedBomVch13,
                                             String ucfAsWorkedBomVch14,
                                             String ucfAsWorkedBomVch15,
                                             Number ucfAsWorkedBomNum1,
                                             Number ucfAsWorkedBomNum2,
                                             Number ucfAsWorkedBomNum3,
                                             Number ucfAsWorkedBomNum4,
                                             Number ucfAsWorkedBomNum5,
                                             Date ucfAsWorkedBomDate1,
                                             Date ucfAsWorkedBomDate2,
                                             Date ucfAsWorkedBomDate3,
                                             Date ucfAsWorkedBomDate4,
                                             Date ucfAsWorkedBomDate5,
                                             String ucfAsWorkedBomFlag1,
                                             String ucfAsWorkedBomFlag2,
                                             String ucfAsWorkedBomFlag3,
                                             String ucfAsWorkedBomFlag4,
                                             String ucfAsWorkedBomFlag5,
                                             String ucfAsWorkedBomVch2551,
                                             String ucfAsWorkedBomVch2552,
                                             String ucfAsWorkedBomVch2553,
                                             String ucfAsWorkedBomVch40001,
                                             String ucfAsWorkedBomVch40002,
                                             String stagingLocation,
                                             String installedPartNumber,
                                             String installedPartChange,
                                             String removeFromPart,
                                             String removeFromPartSerialNo,
                                             String removeFromPartLotNo,
                                             String partDataCollectionId, String uidLabel,
                                             String ackFlag, Number partLineNo, Number controlAvailableQuantity,
                                             String groupJobNo, String constructType, String groupJobInfo) {

        // A group-job skip is fanned out: every serial of the group job for this
        // partDataCollectionId is skipped, and each row of that serial's DC matrix becomes its own
        // partDataCollectionPre call. Only a case-insensitive "SKIP" together with a non-empty
        // group job number takes this path; "SKIP_FROM_MATRIX" never does, so a skip coming from
        // the matrix is applied to the given values only.
        if (StringUtils.isNotEmpty(groupJobNo) && StringUtils.equalsIgnoreCase(calledFrom, "SKIP")) {
            List groupJobSerialInfo = partDao.selectGroupJobSerialToSkipInfo(groupJobNo, partDataCollectionId);
            Iterator groupJobSerialInfoIterator = groupJobSerialInfo.listIterator();
            while (groupJobSerialInfoIterator.hasNext()) {
                Map groupJobSerialMap = (Map) groupJobSerialInfoIterator.next();
                String tempOrderId = (String) groupJobSerialMap.get("ORDER_ID");
                String tempOrderNo = (String) groupJobSerialMap.get("ORDER_NO");
                Number tempOperKey = (Number) groupJobSerialMap.get("OPER_KEY");
                Number tempStepKey = (Number) groupJobSerialMap.get("STEP_KEY");
                String tempSerialNo = (String) groupJobSerialMap.get("SERIAL_NO");
                String tempLotNo = (String) groupJobSerialMap.get("LOT_NO");
                String tempOrderControlType = orderDetails.orderControl(tempOrderId);
                // The matrix is read for the serial's own order with its own control type, as "N"
                // and "GRID", so each serial's rows match that order's control. An empty list adds
                // nothing for that serial; an empty group-job list means the skip does nothing.
                List partDatacollectionInfo = part.selectPartDataCollectionDCMatrix(tempOrderId, tempOperKey, tempStepKey,
                        partDataCollectionId, tempOrderControlType,
                        tempOrderNo, tempLotNo, tempSerialNo,
                        "N", "GRID");
                Iterator partDatacollectionInfoIterator = partDatacollectionInfo.listIterator();
                while (partDatacollectionInfoIterator.hasNext()) {
                    Map partDatacollectionMap = (Map) partDatacollectionInfoIterator.next();
                    String tempPlannedItemId = (String) partDatacollectionMap.get("PLND_ITEM_ID");
                    String tempAssignedItemId = (String) partDatacollectionMap.get("ASGND_ITEM_ID");
                    String tempReferenceDesignator = (String) partDatacollectionMap.get("REF_DES");
                    Number tempActualQuantity = (Number) partDatacollectionMap.get("ACTUAL_QTY");
                    String tempComments = (String) partDatacollectionMap.get("COMMENTS");
                    String tempComponentSerialNumber = (String) partDatacollectionMap.get("COMP_SERIAL_NO");
                    String tempComponentLotNumber = (String) partDatacollectionMap.get("COMP_LOT_NO");
                    String tempSpoolNumber = (String) partDatacollectionMap.get("SPOOL_NO");
                    String tempExpirationDate = (String) partDatacollectionMap.get("EXP_DATE");
                    String tempOptionalDataCollection1Value = (String) partDatacollectionMap.get("OPT_DC1_VALUE");
                    String tempOptionalDataCollection2Value = (String) partDatacollectionMap.get("OPT_DC2_VALUE");
                    String tempOptionalDataCollection3Value = (String) partDatacollectionMap.get("OPT_DC3_VALUE");
                    String tempOptionalDataCollection4Value = (String) partDatacollectionMap.get("OPT_DC4_VALUE");
                    String tempButtonFlag = (String) partDatacollectionMap.get("BUTTON_FLAG");
                    String tempAsWorkedBomId = (String) partDatacollectionMap.get("AS_WORKED_BOM_ID");
                    String tempUcfAsWorkedBomVch1 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH1");
                    String tempUcfAsWorkedBomVch2 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH2");
                    String tempUcfAsWorkedBomVch3 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH3");
                    String tempUcfAsWorkedBomVch4 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH4");
                    String tempUcfAsWorkedBomVch5 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH5");
                    String tempUcfAsWorkedBomVch6 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH6");
                    String tempUcfAsWorkedBomVch7 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH7");
                    String tempUcfAsWorkedBomVch8 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH8");
                    String tempUcfAsWorkedBomVch9 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH9");
                    String tempUcfAsWorkedBomVch10 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH10");
                    String tempUcfAsWorkedBomVch11 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH11");
                    String tempUcfAsWorkedBomVch12 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH12");
                    String tempUcfAsWorkedBomVch13 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH13");
                    String tempUcfAsWorkedBomVch14 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH14");
                    String tempUcfAsWorkedBomVch15 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH15");
                    Number tempUcfAsWorkedBomNum1 = (Number) partDatacollectionMap.get("UCF_ASWRKD_BOM_NUM1");
                    Number tempUcfAsWorkedBomNum2 = (Number) partDatacollectionMap.get("UCF_ASWRKD_BOM_NUM2");
                    Number tempUcfAsWorkedBomNum3 = (Number) partDatacollectionMap.get("UCF_ASWRKD_BOM_NUM3");
                    Number tempUcfAsWorkedBomNum4 = (Number) partDatacollectionMap.get("UCF_ASWRKD_BOM_NUM4");
                    Number tempUcfAsWorkedBomNum5 = (Number) partDatacollectionMap.get("UCF_ASWRKD_BOM_NUM5");
                    Date tempUcfAsWorkedBomDate1 = (Date) partDatacollectionMap.get("UCF_ASWRKD_BOM_DATE1");
                    Date tempUcfAsWorkedBomDate2 = (Date) partDatacollectionMap.get("UCF_ASWRKD_BOM_DATE2");
                    Date tempUcfAsWorkedBomDate3 = (Date) partDatacollectionMap.get("UCF_ASWRKD_BOM_DATE3");
                    Date tempUcfAsWorkedBomDate4 = (Date) partDatacollectionMap.get("UCF_ASWRKD_BOM_DATE4");
                    Date tempUcfAsWorkedBomDate5 = (Date) partDatacollectionMap.get("UCF_ASWRKD_BOM_DATE5");
                    String tempUcfAsWorkedBomFlag1 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_FLAG1");
                    String tempUcfAsWorkedBomFlag2 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_FLAG2");
                    String tempUcfAsWorkedBomFlag3 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_FLAG3");
                    String tempUcfAsWorkedBomFlag4 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_FLAG4");
                    String tempUcfAsWorkedBomFlag5 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_FLAG5");
                    String tempUcfAsWorkedBomVch2551 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH255_1");
                    String tempUcfAsWorkedBomVch2552 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH255_2");
                    String tempUcfAsWorkedBomVch2553 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH255_3");
                    String tempUcfAsWorkedBomVch40001 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH4000_1");
                    String tempUcfAsWorkedBomVch40002 = (String) partDatacollectionMap.get("UCF_ASWRKD_BOM_VCH4000_2");
                    String tempStagingLocation = (String) partDatacollectionMap.get("STAGING_LOCATION");
                    String tempAckFlag = (String) partDatacollectionMap.get("ACK_FLAG");
                    Number tempPartLineNo = (Number) partDatacollectionMap.get("PART_LINE_NO");


                    // In the fan-out, order, operation, step, lot, serial, order number and the
                    // item and as-worked BOM fields come from the group-job row and its DC matrix
                    // row, not from the caller. calledFrom, scrapFlag, the installed/removed part
                    // fields, uidLabel, controlAvailableQuantity and the group job fields are
                    // still the caller's values and are the same for every row.
                    partDataCollectionPre(tempOrderId, tempOperKey, tempStepKey, tempLotNo, tempSerialNo, tempOrderNo,
                            tempPlannedItemId, tempAssignedItemId, tempReferenceDesignator, tempActualQuantity, tempComments,
                            tempComponentSerialNumber, tempComponentLotNumber, tempSpoolNumber, tempExpirationDate, tempOptionalDataCollection1Value,
                            tempOptionalDataCollection2Value, tempOptionalDataCollection3Value, tempOptionalDataCollection4Value, tempButtonFlag,
                            calledFrom, scrapFlag, tempAsWorkedBomId, tempUcfAsWorkedBomVch1, tempUcfAsWorkedBomVch2,
                            tempUcfAsWorkedBomVch3, tempUcfAsWorkedBomVch4, tempUcfAsWorkedBomVch5, tempUcfAsWorkedBomVch6,
                            tempUcfAsWorkedBomVch7, tempUcfAsWorkedBomVch8, tempUcfAsWorkedBomVch9, tempUcfAsWorkedBomVch10,
                            tempUcfAsWorkedBomVch11, tempUcfAsWorkedBomVch12, tempUcfAsWorkedBomVch13, tempUcfAsWorkedBomVch14,
                            tempUcfAsWorkedBomVch15, tempUcfAsWorkedBomNum1, tempUcfAsWorkedBomNum2, tempUcfAsWorkedBomNum3,
                            tempUcfAsWorkedBomNum4, tempUcfAsWorkedBomNum5, tempUcfAsWorkedBomDate1, tempUcfAsWorkedBomDate2,
                            tempUcfAsWorkedBomDate3, tempUcfAsWorkedBomDate4, tempUcfAsWorkedBomDate5, tempUcfAsWorkedBomFlag1,
                            tempUcfAsWorkedBomFlag2, tempUcfAsWorkedBomFlag3, tempUcfAsWorkedBomFlag4, tempUcfAsWorkedBomFlag5,
                            tempUcfAsWorkedBomVch2551, tempUcfAsWorkedBomVch2552, tempUcfAsWorkedBomVch2553, tempUcfAsWorkedBomVch40001,
                            tempUcfAsWorkedBomVch40002, tempStagingLocation,
                            installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo, removeFromPartLotNo,
                            partDataCollectionId, uidLabel, tempAckFlag, tempPartLineNo, controlAvailableQuantity, groupJobNo, constructType, groupJobInfo);

                }
            }

        } else {
            // "SKIP_FROM_MATRIX" is turned into plain "SKIP" here, so partDataCollectionPre sees
            // one skip value whichever path the request came from. The change is made only after
            // the group-job test above, which keeps a matrix skip from being fanned out again
            // across the group job.
            if (StringUtils.equalsIgnoreCase(calledFrom, "SKIP_FROM_MATRIX")) {
                calledFrom = "SKIP";
            }

            partDataCollectionPre(orderId, operationKey,
                    stepKey, lotNumberList, serialNumberList, orderNumberList,
                    plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments,
                    componentSerialNumber, componentLotNumber, spoolNumber, expirationDate,
                    optionalDataCollection1Value, optionalDataCollection2Value,
                    optionalDataCollection3Value,
                    optionalDataCollection4Value,
                    buttonFlag,
                    calledFrom,
                    scrapFlag,
                    asWorkedBomId,
                    ucfAsWorkedBomVch1,
                    ucfAsWorkedBomVch2,
                    ucfAsWorkedBomVch3,
                    ucfAsWorkedBomVch4,
                    ucfAsWorkedBomVch5,
                    ucfAsWorkedBomVch6,
                    ucfAsWorkedBomVch7,
                    ucfAsWorkedBomVch8,
                    ucfAsWorkedBomVch9,
                    ucfAsWorkedBomVch10,
                    ucfAsWorkedBomVch11,
                    ucfAsWorkedBomVch12,
                    ucfAsWorkedBomVch13,
                    ucfAsWorkedBomVch14,
                    ucfAsWorkedBomVch15,
                    ucfAsWorkedBomNum1,
                    ucfAsWorkedBomNum2,
                    ucfAsWorkedBomNum3,
                    ucfAsWorkedBomNum4,
                    ucfAsWorkedBomNum5,
                    ucfAsWorkedBomDate1,
                    ucfAsWorkedBomDate2,
                    ucfAsWorkedBomDate3,
                    ucfAsWorkedBomDate4,
                    ucfAsWorkedBomDate5,
                    ucfAsWorkedBomFlag1,
                    ucfAsWorkedBomFlag2,
                    ucfAsWorkedBomFlag3,
                    ucfAsWorkedBomFlag4,
                    ucfAsWorkedBomFlag5,
                    ucfAsWorkedBomVch2551,
                    ucfAsWorkedBomVch2552,
                    ucfAsWorkedBomVch2553,
                    ucfAsWorkedBomVch40001,
                    ucfAsWorkedBomVch40002,
                    stagingLocation,
                    installedPartNumber,
                    installedPartChange,
                    removeFromPart,
                    removeFromPartSerialNo,
                    removeFromPartLotNo,
                    partDataCollectionId, uidLabel, ackFlag, partLineNo, controlAvailableQuantity, groupJobNo, constructType, groupJobInfo);
        }
    }


}
