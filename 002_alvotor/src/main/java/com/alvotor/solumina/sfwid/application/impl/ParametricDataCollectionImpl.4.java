package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.solumina.sfcore.application.ISoluminaSavePoint;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOff;
import com.alvotor.solumina.sfwid.application.IGroupJobSignOnOff;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;

public class ParametricDataCollectionImpl extends AbstractDataCollectionImpl implements IParametricDataCollection {

    private IDataCollectionDao dataCollectionDao = null;

    private IEvent event = null;

    private IUserActivity userActivity = null;

    @Reference
    private ISoluminaSavePoint soluminaSavePoint = null;

    @Reference
    private IBuyoffExecution buyoffExecution;

    @Reference
    private IGroupJobSignOnOff groupJobSignOnOff = null;

    @Reference
    private IGroupJobSignOff groupJobSignOff = null;

    /**
     * Builds a one-row batch for a single data collection entry on one order, operation and step,
     * and returns the set holding that row's unit number. The order must exist, because its fields
     * are read without a null check.
     */
    protected HashSet<String> setBatchValues(
            String orderId,
            Number operationKey,
            Number stepKey,
            String dataCollectionId,
            String lotNumberList,
            String serialNumberList,
            String orderNumberList,
            String value,
            String comments,
            String dataCollectionCertification,
            String ucfSerialOperDataCollectionVch1,
            String ucfSerialOperDataCollectionVch2,
            String ucfSerialOperDataCollectionVch3,
            String ucfSerialOperDataCollectionVch4,
            String ucfSerialOperDataCollectionVch5,
            String ucfSerialOperDataCollectionVch6,
            String ucfSerialOperDataCollectionVch7,
            String ucfSerialOperDataCollectionVch8,
            String ucfSerialOperDataCollectionVch9,
            String ucfSerialOperDataCollectionVch10,
            String ucfSerialOperDataCollectionVch11,
            String ucfSerialOperDataCollectionVch12,
            String ucfSerialOperDataCollectionVch13,
            String ucfSerialOperDataCollectionVch14,
            String ucfSerialOperDataCollectionVch15,
            Number ucfSerialOperDataCollectionNumber1,
            Number ucfSerialOperDataCollectionNumber2,
            Number ucfSerialOperDataCollectionNumber3,
            Number ucfSerialOperDataCollectionNumber4,
            Number ucfSerialOperDataCollectionNumber5,
            String ucfSerialOperDataCollectionFlag1,
            String ucfSerialOperDataCollectionFlag2,
            String ucfSerialOperDataCollectionFlag3,
            String ucfSerialOperDataCollectionFlag4,
            String ucfSerialOperDataCollectionFlag5,
            Date ucfSerialOperDataCollectionDate1,
            Date ucfSerialOperDataCollectionDate2,
            Date ucfSerialOperDataCollectionDate3,
            Date ucfSerialOperDataCollectionDate4,
            Date ucfSerialOperDataCollectionDate5,
            String calledFrom,
            String ucfSerialOperDataCollectionVch2551,
            String ucfSerialOperDataCollectionVch2552,
            String ucfSerialOperDataCollectionVch2553,
            String ucfSerialOperDataCollectionVch40001,
            String ucfSerialOperDataCollectionVch40002,
            String fileName,
            byte[] fileData,
            String oldUserId,
            String secondLoginUser,
            String skip,
            String crossOrderFlag,
            Number availableQty,
            Number completeQty,
            String acceptReject,ParametricDataCollectionBatch batch)
    {
        // The order's serial and operation overlap flags are unboxed further down, so both must be
        // non-null here.
        OrderDesc order = (OrderDesc)dao.get(OrderDesc.class, orderId);
        batch.currentOrderId = orderId;
        batch.currentOrderNumber = order.getOrderNo();
        batch.operationKey = operationKey;
        batch.stepKey = stepKey;
        batch.buttonFlag = null;
        batch.calledFrom = calledFrom;
        batch.checkPrecedence = false;
        batch.oldUserId = oldUserId;

        // The Boolean flag is turned into the "Y"/"N" text that the order details map carries.
        String orderSerialFlag = order.getSerialFlag().booleanValue() ? "Y" : "N";
        String orderLocationId = order.getWorkLocDef()== null? null : order.getWorkLocDef().getLocationId();
        String externalErpOrderNo = order.getExternalErpNumber();
        String operationOverlapFlag = (order.getOperationOverlapFlag().booleanValue())?"Y":"N";
        String orderPartNumber = order.getPartNo();
        String orderItemId = order.getItemId();
        Number orderQuantity = order.getOrderQty();
        Number orderScrapQuantity = order.getOrderScrapQty();
        String orderProgram = order.getProgram();
        // Placeholder group job number
        batch.groupJobNo = "Dummy";

        HashSet<String> unitSet = new HashSet<String>();

        ParametricDataCollectionRow row = new ParametricDataCollectionRow();
        row.orderId = orderId;
        row.operationKey = operationKey;
        row.stepKey = stepKey;
        row.dataCollectionId = dataCollectionId;
        row.dcValue = value;
        row.comments = comments;
        row.dataCollectionCertification = dataCollectionCertification;
        row.ucfSerialOperDataCollectionVch1 = ucfSerialOperDataCollectionVch1;
        row.ucfSerialOperDataCollectionVch2 = ucfSerialOperDataCollectionVch2;
        row.ucfSerialOperDataCollectionVch3 = ucfSerialOperDataCollectionVch3;
        row.ucfSerialOperDataCollectionVch4 = ucfSerialOperDataCollectionVch4;
        row.ucfSerialOperDataCollectionVch5 = ucfSerialOperDataCollectionVch5;
        row.ucfSerialOperDataCollectionVch6 = ucfSerialOperDataCollectionVch6;
        row.ucfSerialOperDataCollectionVch7 = ucfSerialOperDataCollectionVch7;
        row.ucfSerialOperDataCollectionVch8 = ucfSerialOperDataCollectionVch8;
        row.ucfSerialOperDataCollectionVch9 = ucfSerialOperDataCollectionVch9;
        row.ucfSerialOperDataCollectionVch10 = ucfSerialOperDataCollectionVch10;
        row.ucfSerialOperDataCollectionVch11 = ucfSerialOperDataCollectionVch11;
        row.ucfSerialOperDataCollectionVch12 = ucfSerialOperDataCollectionVch12;
        row.ucfSerialOperDataCollectionVch13 = ucfSerialOperDataCollectionVch13;
        row.ucfSerialOperDataCollectionVch14 = ucfSerialOperDataCollectionVch14;
        row.ucfSerialOperDataCollectionVch15 = ucfSerialOperDataCollectionVch15;
        row.ucfSerialOperDataCollectionNumber1 = ucfSerialOperDataCollectionNumber1;
        row.ucfSerialOperDataCollectionNumber2 = ucfSerialOperDataCollectionNumber2;
        row.ucfSerialOperDataCollectionNumber3 = ucfSerialOperDataCollectionNumber3;
        row.ucfSerialOperDataCollectionNumber4 = ucfSerialOperDataCollectionNumber4;
        row.ucfSerialOperDataCollectionNumber5 = ucfSerialOperDataCollectionNumber5;
        row.ucfSerialOperDataCollectionDate1 = ucfSerialOperDataCollectionDate1;
        row.ucfSerialOperDataCollectionDate2 = ucfSerialOperDataCollectionDate2;
        row.ucfSerialOperDataCollectionDate3 = ucfSerialOperDataCollectionDate3;
        row.ucfSerialOperDataCollectionDate4 = ucfSerialOperDataCollectionDate4;
        row.ucfSerialOperDataCollectionDate5 = ucfSerialOperDataCollectionDate5;
        row.ucfSerialOperDataCollectionFlag1 = ucfSerialOperDataCollectionFlag1;
        row.ucfSerialOperDataCollectionFlag2 = ucfSerialOperDataCollectionFlag2;
        row.ucfSerialOperDataCollectionFlag3 = ucfSerialOperDataCollectionFlag3;
        row.ucfSerialOperDataCollectionFlag4 = ucfSerialOperDataCollectionFlag4;
        row.ucfSerialOperDataCollectionFlag5 = ucfSerialOperDataCollectionFlag5;
        row.ucfSerialOperDataCollectionVch2551 = ucfSerialOperDataCollectionVch2551;
        row.ucfSerialOperDataCollectionVch2552 = ucfSerialOperDataCollectionVch2552;
        row.ucfSerialOperDataCollectionVch2553 = ucfSerialOperDataCollectionVch2553;
        row.ucfSerialOperDataCollectionVch40001 = ucfSerialOperDataCollectionVch40001;
        row.ucfSerialOperDataCollectionVch40002 = ucfSerialOperDataCollectionVch40002;
        row.fileName = fileName;
        row.fileData = fileData;
        row.secondLoginUser = secondLoginUser;
        row.skipFlag = skip;
        row.availableQty = availableQty;
        row.completeQty = completeQty;
        row.acceptReject = acceptReject;

        // Downstream checks treat rows[0] as the sample row, so the array must never be empty.
        batch.rows = new ParametricDataCollectionRow[1];
        batch.rows[0]=row;

        Map operationDataCollectionInformation = operationDao.selectOperationDataCollectionInformation(orderId, operationKey, stepKey,
                dataCollectionId);
        row.dataCollectionInformation = operationDataCollectionInformation;

        batch.operationDataCollectionInformations = new ArrayList<>();
        batch.operationDataCollectionInformations.add(operationDataCollectionInformation);

        // The reference id is taken from the single row's data collection definition and applies
        // to the whole batch.
        batch.referenceId = (String) row.dataCollectionInformation.get("REF_ID");
        Map<String, Map> orderSetMap = new HashMap<>();

        Map orderDetailsMap = new HashMap();
        orderDetailsMap.put("ORDER_ID", row.orderId);
        orderDetailsMap.put("OPER_KEY", row.operationKey);
        orderDetailsMap.put("STEP_KEY", row.stepKey);
        orderDetailsMap.put("ORDER_DESC", order);
        // The key has the form orderId_operKey_stepKey, for example "O1_10_-1". Lookups in
        // checkParametricDataCollectionBatch rebuild it the same way, so the format must stay
        // identical in every place.
        String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
        // The control type decides which input list becomes the unit number. Serial orders use
        // serial numbers and lot orders use lot numbers. Untracked orders use order numbers for
        // cross-order entry and lot numbers otherwise.
        if (order.isSerial()) {
            row.unitNo = serialNumberList;
            batch.orderControlType = "SERIAL";
            unitSet.add(row.unitNo);
            orderDetailsMap.put("UNIT_SET", unitSet);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
        } else if (order.isLot()) {
            row.unitNo = lotNumberList;
            batch.orderControlType = "LOT";
            unitSet.add(row.unitNo);
            orderDetailsMap.put("UNIT_SET", unitSet);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
        } else {
            if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
                row.unitNo = orderNumberList;
            } else {
                row.unitNo = lotNumberList;
            }
            batch.orderControlType = "NONE";
            unitSet.add(row.unitNo);
            orderDetailsMap.put("UNIT_SET", unitSet);
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
        }
        orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
        orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
        orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
        orderDetailsMap.put("OPER_OVERLAP_FLAG", operationOverlapFlag);
        orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
        orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
        orderDetailsMap.put("ORDER_QTY", orderQuantity);
        orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
        orderDetailsMap.put("ORDER_PROGRAM", orderProgram);
        orderSetMap.put(key, orderDetailsMap);
        batch.ordersetMap = orderSetMap;
        batch.rows[0]=row;

        return unitSet;
    }




    /**
     * This is the normal entry point. Progress reporting is enabled because preCDCFlag is false.
     */
    protected void checkParametricDataCollectionBatch(ParametricDataCollectionBatch batch) {
        checkParametricDataCollectionBatch(batch, false);
    }

    /**
     * Validates and executes every row of the batch. Each row runs under its own savepoint, so a
     * failing row is recorded on row.error and the other rows still proceed. Sign-on/off,
     * discrepancy, overlap and ready-to-collect updates then run once for the whole batch.
     */
    private void checkParametricDataCollectionBatch(ParametricDataCollectionBatch batch, boolean preCDCFlag) {
        batch.userName = ContextUtil.getUsername();

        // Clear the message before processing.
        message.setUserMessage("");

        // This must run before the loops below, since they read batch.parentSerialInformations.
        selectSerialOperStatus(batch);

        checkDataCollectionPrecendce(batch);

        List<Map> serialInfos = batch.parentSerialInformations;

        String sampleDataCollectionId = batch.rows[0].dataCollectionId;
        HashSet<String> orderIdSet = new HashSet<String>();
        // Set when any row was entered by a secondary user
        boolean isLoggedinUserSecondary = false;
        // If any row was entered by a secondary user, the auto sign-on and sign-off later in this
        // method are enabled. Group job validation happens once, on the first such row outside the
        // calculator. From the calculator the loop does not break, but the flag is already set.
        for (ParametricDataCollectionRow row : batch.rows) {
            if (StringUtils.equalsIgnoreCase(row.secondLoginUser, "Y")) {
                isLoggedinUserSecondary = true;
                if (!StringUtils.equalsIgnoreCase("Calculator", batch.calledFrom)) {
                    // the secondary user is not validated when called from the calculator
                    groupJobSignOnOff.groupJobValidateIfNotSigonOnOrSignOnForSecondUser(batch.groupJobNo, row.secondLoginUser);
                    break;
                }

            }

        }

        for (int k = 0; k < serialInfos.size(); k++) {
            Map serialInfoMap = serialInfos.get(k);

            String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
            String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
            String orderId = (String) serialInfoMap.get("ORDER_ID");
            String serialOperationStatus = (String) serialInfoMap.get("SERIAL_OPER_STATUS");

            orderIdSet.add(orderId);
            if (!batch.isCDCVarInSameGrd) {

                ParametricDataCollectionRow[] rows = batch.rows;

                // A dependent entry with an empty value skips the readiness check for each parent.
                boolean isCDCValueNullAndCalledFromPDC = StringUtils.equalsIgnoreCase(batch.buttonFlag, "DEPENDENT") && StringUtils.isEmpty(rows[0].dcValue);

                if (!isCDCValueNullAndCalledFromPDC) {
                    checkDataCollectionsReadyToWork(batch, orderId, serialId, lotId, sampleDataCollectionId, null, serialOperationStatus, "DATCOL", serialInfoMap);
                }
            }
        }

        try {
            // If the FOUNDATION parameter is missing, the OOC condition defaults to "N" instead of
            // failing the batch.
            batch.enableOOCCondition = toolDao.selectParameterValue(StringUtils.upperCase("FOUNDATION"), "ENABLE_OOC_CONDITION");
        } catch (EmptyResultDataAccessException exc) {
            batch.enableOOCCondition = "N";
        }

        if (!batch.isCDCVarInSameGrd) {
            // Fetch the serial operation data collections of the orders before executing the data collection
            setSerialOpeDataCollectionInfoInBatch(batch);
        }

        // Step key -1 selects the operation-level description rather than one for a step.
        Map operationDescriptionMap = operationDao.selectOperationDescription(batch.currentOrderId, batch.operationKey, NumberUtils.INTEGER_MINUS_ONE);

        batch.operationDescriptionMap = operationDescriptionMap;

        UserContext ctx = ContextUtil.getUser().getContext();
        int progressCounter = 0;
        // The pre-CDC pass does not touch progress, so the caller's progress bar is left alone.
        if (!preCDCFlag) {
            ctx.setProgressMaximum(batch.rows.length);
        }

        // loop through the rows
        for (ParametricDataCollectionRow row : batch.rows) {
            // Rows already carrying an error from earlier checks are skipped, but they still
            // advance the progress counter.
            if (row.error == null) {
                try {
                    // A savepoint per row lets a failure roll back only that row's changes,
                    // leaving earlier successful rows in place.
                    soluminaSavePoint.setSavepoint();


                    for (Iterator<Map> it = serialInfos.iterator(); it.hasNext(); ) {
                        Map serialInfo = it.next();

                        // the unit number may hold several semicolon-separated values
                        if (StringUtils.equalsIgnoreCase(row.orderId, (String) serialInfo.get("ORDER_ID"))) {
                            String[] unitNoList = new String[0];
                            // The unit number may list several units, for example "S1;S2" gives
                            // two entries, and each one is matched against the parent record
                            // separately.
                            unitNoList = row.unitNo.split(";");

                            for (int j = 0; j < unitNoList.length; j++) {
                                String unitNo = unitNoList[j];
                                // the unit number must match the parent number of the serialInfo
                                boolean canRun = false;
                                String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
                                // The key must exist in ordersetMap, or the cast result is null
                                // and the get call fails.
                                String orderControlType = (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
                                if (StringUtils.equalsIgnoreCase(orderControlType, "SERIAL")) {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_SERIAL_NO"));
                                } else if (StringUtils.contains(orderControlType, "LOT")) {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO"));
                                } else
                                {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO")) ||
                                            unitNo.equals(serialInfo.get("ORDER_NO"));
                                }
                                if (canRun) {
                                    // call the row's check with the parent information record.

                                    checkParametricDataCollectionRow(batch, row, serialInfo);
                                }
                            }
                        } else if (StringUtils.equalsIgnoreCase((String) serialInfo.get("CROSS_ORDER_FLAG"), "Y") &&
                                (StringUtils.equalsIgnoreCase((String) serialInfo.get("ORIENTATION_FLAG"), "D") ||
                                        StringUtils.equalsIgnoreCase((String) row.dataCollectionInformation.get("FORMAT"), "Template File")
                                        || StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP"))) {
                            // the unit number may hold several semicolon-separated values
                            String[] unitNoList = new String[0];
                            unitNoList = row.unitNo.split(";");

                            for (int j = 0; j < unitNoList.length; j++) {
                                String unitNo = unitNoList[j];
                                // the unit number must match the parent number of the serialInfo
                                boolean canRun = false;
                                String orderId = (String) serialInfo.get("ORDER_ID");
                                Number operationKey = (Number) serialInfo.get("OPER_KEY");
                                Number stepKey = (Number) serialInfo.get("STEP_KEY");
                                String key = orderId + "_" + operationKey + "_" + stepKey;
                                String orderControlType = (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
                                if (StringUtils.equalsIgnoreCase(orderControlType, "SERIAL")) {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_SERIAL_NO"));
                                } else if (StringUtils.contains(orderControlType, "LOT")) {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO"));
                                } else
                                {
                                    canRun = unitNo.equals(serialInfo.get("PARENT_LOT_NO")) ||
                                            unitNo.equals(serialInfo.get("ORDER_NO"));
                                }
                                if (canRun) {
                                    // call the row's check with the parent information record.
                                    checkParametricDataCollectionRow(batch, row, serialInfo);
                                }
                            }
                        }
                    }
                } catch (SoluminaException e) {
                    // Every failure is normalised to a SoluminaException on the row, so the loop
                    // continues with the next row.
                    row.error = e;
                } catch (UncategorizedSQLException ex) {
                    row.error = new SoluminaException(ex.getSQLException());
                } catch (Exception e) {
                    row.error = new SoluminaException(e.getMessage());
                } finally {
                    // On error, this row's work is rolled back. On success, a fresh savepoint
                    // marks the committed point before the next row.
                    if (row.error != null) {
                        soluminaSavePoint.rollbackSavepoint();
                    } else {
                        soluminaSavePoint.setSavepoint();
                    }
                    row.getResult(); // then get result for row
                }
            }

            if (!preCDCFlag) {
                progressCounter++;
                ctx.setProgress(progressCounter);
            }
        }


        // This list is filled only by the auto sign-on. Otherwise it stays empty when passed to
        // updateReadyToCollectFlag.
        List serialNoList = new ArrayList();

        // auto sign on for secondary operator
        if(isLoggedinUserSecondary)
        {
            performAutoSignOnForSecondaryUser(batch, serialInfos, serialNoList);
        }

        // Update the status of the discrepancy items.
        updateDiscrepancyItemStatus(batch, "DATCOL");

        // With operation overlap the operation is completed partially.
        String operationOverlapFlag = selectOperationOverlapFlagOfOrder(batch);

        // With operation overlap switched on, the operation is completed partially right after
        // data collection.
        if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
            completeOperationPartially(batch, serialInfos);
        }

        // Sign off the operator, which is automatically signed on for secondary operator login.
        if(isLoggedinUserSecondary)
        {
            // Every order and operation in the batch that was auto signed on for the secondary
            // user is signed off again under the current user.
            Set mapSet = batch.ordersetMap.entrySet();
            Iterator mapIterator = mapSet.iterator();
            String userName = ContextUtil.getUsername();

            while(mapIterator.hasNext()) {
                Map orderDetailsMap = new HashMap();
                Map.Entry mapEntry = (Map.Entry)mapIterator.next();
                orderDetailsMap = (Map)mapEntry.getValue();
                String orderId = (String) orderDetailsMap.get("ORDER_ID");
                Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
                userActivity.updateSignOff("WORK_ORDER",orderId,operationKey ,null,null,null, userName,"N",null);
            }
            // Group job sign-off is skipped for the calculator, matching the skipped validation
            // above.
            if(!StringUtils.equalsIgnoreCase("Calculator", batch.calledFrom))
            {
                groupJobSignOff.signOffGroupJobAutomaticallyForSecondUser(batch.groupJobNo, userName,"Y");
            }
        }


        // The ready-to-collect flag is refreshed for every order and operation in the batch,
        // whether or not its rows succeeded.
        Set mapSet = batch.ordersetMap.entrySet();
        Iterator mapIterator = mapSet.iterator();
        while(mapIterator.hasNext()) {
            Map orderDetailsMap = new HashMap();
            Map.Entry mapEntry = (Map.Entry)mapIterator.next();
            orderDetailsMap = (Map)mapEntry.getValue();
            String orderId = (String) orderDetailsMap.get("ORDER_ID");
            Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
            buyoffExecution.updateReadyToCollectFlag(orderId, operationKey, serialNoList);
        }
        event.refresh_alias("DcExecutionEmbed+@SlideStatus");
    }

    /**
     * Loads the existing serial operation data collections for every order, operation and step in
     * ordersetMap and stores them on the batch.
     */
    protected void setSerialOpeDataCollectionInfoInBatch(ParametricDataCollectionBatch batch) {
        Map<String,Map> serialOperDataCollectionInfos = new HashMap<>();

        Set mapSet = batch.ordersetMap.entrySet();
        Iterator mapIterator = mapSet.iterator();
        while(mapIterator.hasNext()) {
            Map<String,Object> orderDetailsMap = new HashMap<>();
            Map.Entry mapEntry = (Map.Entry)mapIterator.next();
            orderDetailsMap = (Map)mapEntry.getValue();
            String orderId = (String)((Map)orderDetailsMap).get("ORDER_ID");
            Number operationKey = (Number)orderDetailsMap.get("OPER_KEY");
            Number stepKey = (Number)orderDetailsMap.get("STEP_KEY");

            List<Map> serialOperDatColList = dataCollectionDao.selectSerialOperationDatCollections(orderId, operationKey, stepKey);

            for (Map m: serialOperDatColList) {
                // The key concatenates the parts with no separator. For example, order "O1", oper
                // 10, step -1, serial "S1", lot "L1" and dc "D1" give "O110-1S1L1D1", and a null
                // part appears as "null". Readers must build the key the same way.
                serialOperDataCollectionInfos.put(((String) m.get("ORDER_ID")) + operationKey.toString() + stepKey.toString() + (String) m.get("SERIAL_ID") + (String) m.get("LOT_ID") + (String) m.get("DAT_COL_ID"), m);
            }
        }

        batch.serialOperDataCollectionInfos = serialOperDataCollectionInfos;
    }
}
