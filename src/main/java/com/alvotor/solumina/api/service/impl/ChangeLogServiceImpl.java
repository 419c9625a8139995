/*
 * Builds the change history of one operation for one serial of a work order, newest first, by
 * merging five DAO result sets into a single list of ChangeLogResponseModel entries.
 * getChangeLogDetail checks that the operation and serial exist and resolves the serial's internal
 * serial and lot ids. It then calls prepareChangeLogList, which runs one prepare method per
 * source, joins their output and hands it back for sorting. The part, tool and variable builders
 * drop rows that repeat the last kept row, while sign-on/off and buyoff rows map one-to-one. Each
 * DAO row is a column-name map, and every entry takes its id from the UNIQUE_ID column.
 */
package com.alvotor.solumina.api.service.impl;

import com.alvotor.solumina.api.dao.IChangeLogDao;
import com.alvotor.solumina.api.dao.IWorkOrderCommonDao;
import com.alvotor.solumina.api.model.ChangeLogResponseModel;
import com.alvotor.solumina.api.service.IChangeLogService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.domain.OperDesc;
import com.alvotor.solumina.sfwid.domain.SerialDesc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Every public method runs inside a transaction from the bean named transactionManager, so all DAO
 * reads made for one getChangeLogDetail call run in that one transaction.
 */
@Service
@Transactional(transactionManager = "transactionManager")
public class ChangeLogServiceImpl implements IChangeLogService {

    /**
     * Column key for each row's identifier; every prepare method reads it to seed the entry
     * builder.
     */
    private static final String UNIQUE_ID = "UNIQUE_ID";

    @Autowired
    private IChangeLogDao changeLogDao;

    @Autowired
    private IWorkOrderCommonDao workOrderCommonDao;

    /**
     * Used to raise the coded errors for an unknown operation or serial.
     */
    @Autowired
    private IMessage message;

    @Override
    public Map<String, Object> getChangeLogDetail(String orderId, Number operKey, String lotNumber, String serialNumber) {
        // The operation lookup serves only as an existence check; MFI_53265 is raised when orderId
        // and operKey match no operation.
        OperDesc operDesc = workOrderCommonDao.getOperDesc(orderId, operKey);
        if (operDesc == null) {
            message.raiseError("MFI_53265");
        }
        // The serial is looked up by its number within the order; its composite id supplies the
        // internal serial id and lot id that every DAO query below filters on.
        SerialDesc serialDesc = workOrderCommonDao.getSerialDesc(orderId, serialNumber);
        if (null == serialDesc) {
            message.raiseError("MFI_1007");
        }
        // Both ids are read from the SerialDesc key, so the queries filter on stored ids rather
        // than on the caller's serial number.
        List<ChangeLogResponseModel> finalChangeLogList = prepareChangeLogList(orderId, operKey, serialDesc.getId().getSerialId(), serialDesc.getId().getLotId());
        // Sorting happens after the lists are joined, so entries from different sources interleave
        // by time.
        sortChangeLogByTimeStampDesc(finalChangeLogList);
        Map<String, Object> result = new HashMap<>();
        // Callers read the sorted list under the "result" key.
        result.put("result", finalChangeLogList);
        return result;
    }

    /**
     * Collects entries in a fixed source order: sign-on/off and operation completion, then part,
     * tool, variable and buyoff. The order matters because the later stable sort keeps it for
     * entries with equal timestamps.
     */
    protected List<ChangeLogResponseModel> prepareChangeLogList(String orderId, Number operKey, String serialId,
            String lotId) {

        // Get all Change log detail for Sign ON/Off and Oper Completion details's
        List<ChangeLogResponseModel> signOnOffAndOperationChangeLogDetail = prepareSignOnOffAndOperationChangeLogDetail(
                orderId, operKey, serialId, lotId);

        // Get all Change log detail for PART Collected.
        List<ChangeLogResponseModel> partDCChangeLog = preparePartDCChangeLogList(orderId, operKey, serialId, lotId);

        // Get all Change log detail for TOOL Collected.
        List<ChangeLogResponseModel> toolDCChangeLog = prepareToolDCChangeLogList(orderId, operKey, serialId, lotId);

        // Get all Change log detail for Variable Collected.
        List<ChangeLogResponseModel> variableDCChangeLog = prepareVariableDCChangeLogList(orderId, operKey, serialId,
                lotId);

        // Get all Change log detail for Buyoff Collected.
        List<ChangeLogResponseModel> buyoffDCChangeLog = prepareBuyoffDCChangeLogList(orderId, operKey, serialId, lotId);

        // Create a final list to hold all the change logs.
        List<ChangeLogResponseModel> finalChangeLogList = new ArrayList<>();
        // Each source list is newly built by its prepare method, so an empty source simply adds
        // nothing.
        if (!signOnOffAndOperationChangeLogDetail.isEmpty()) {
            finalChangeLogList.addAll(signOnOffAndOperationChangeLogDetail);
        }
        if (!partDCChangeLog.isEmpty()) {
            finalChangeLogList.addAll(partDCChangeLog);
        }
        if (!toolDCChangeLog.isEmpty()) {
            finalChangeLogList.addAll(toolDCChangeLog);
        }
        if (!variableDCChangeLog.isEmpty()) {
            finalChangeLogList.addAll(variableDCChangeLog);
        }
        if (!buyoffDCChangeLog.isEmpty()) {
            finalChangeLogList.addAll(buyoffDCChangeLog);
        }
        return finalChangeLogList;
    }

    /**
     * Sorts in place, newest first: the comparator swaps its arguments to reverse Date order, so
     * an entry at 10:05 comes before one at 10:00. List.sort is stable, so equal timestamps keep
     * the source order set by prepareChangeLogList.
     */
    protected void sortChangeLogByTimeStampDesc(List<ChangeLogResponseModel> changeLogDetail) {
        Comparator<Date> sortedChangeLogByTimeStampDesc = (final Date t1, final Date t2) -> t2.compareTo(t1);
        changeLogDetail.sort(Comparator.comparing((changeLog) -> changeLog.getTimeStamp(), sortedChangeLogByTimeStampDesc));
    }

    /**
     * Maps each user-activity and operation-completion row to exactly one entry. Unlike the other
     * sources, the action text comes from the row's ACTION column rather than a fixed label, and
     * no rows are merged.
     */
    protected List<ChangeLogResponseModel> prepareSignOnOffAndOperationChangeLogDetail(String orderId, Number operKey,
            String serialId, String lotId) {

        List<ChangeLogResponseModel> signOnOffAndOperationChangeLogList = new ArrayList<>();

        List<Map<String, Object>> signOnOffAndOperationChangeLogDetail = changeLogDao
                .getChangeLogForUserActivitiesAndOperCompletions(orderId, operKey, serialId, lotId);
        signOnOffAndOperationChangeLogDetail.forEach(signOnOffAndOperationChangeLogDetailMap -> {
            ChangeLogResponseModel changeLogBuilder = new ChangeLogResponseModel.Builder((String) signOnOffAndOperationChangeLogDetailMap.get(UNIQUE_ID))
                    .setAction((String) signOnOffAndOperationChangeLogDetailMap.get("ACTION")).setTimeStamp((Date) signOnOffAndOperationChangeLogDetailMap.get("TIME_STAMP"))
                    .setUserId((String) signOnOffAndOperationChangeLogDetailMap.get("USER_ID")).build();
            signOnOffAndOperationChangeLogList.add(changeLogBuilder);
        });
        return signOnOffAndOperationChangeLogList;
    }

    /**
     * Turns part data-collection rows into "Part Collected" entries and collapses rows that match
     * the last kept row on part number, part change, title, quantity, component serial and
     * component lot. The comparison is against the last kept row, not the row just before it, so
     * rows A, A, B, A yield A, B, A.
     */
    protected List<ChangeLogResponseModel> preparePartDCChangeLogList(String orderId, Number operKey, String serialId,
            String lotId) {

        List<Map<String, Object>> partDCChangeLogDetail = changeLogDao.getPartDCChangeLog(orderId, operKey, serialId,
                lotId);
        List<ChangeLogResponseModel> finalPartDCChangeLogList = new ArrayList<>();
        // Holds the compared fields of the last kept row; it is written only when a row is kept.
        Map<String, Object> tempPartDCCahngeLogDetailMap = new HashMap<>();

        for (int i = 0; i < partDCChangeLogDetail.size(); i++) {
            boolean isUniqueRecordFromLastChange = false;
            Map<String, Object> partDCCahngeLogDetailMap = partDCChangeLogDetail.get(i);

            String currentPartNo = (String) partDCCahngeLogDetailMap.get("PART_NO");
            String currentPartChg = (String) partDCCahngeLogDetailMap.get("PART_CHG");
            Number currentQty = (Number) partDCCahngeLogDetailMap.get("PART_QTY");
            String currentCompSerialNo = (String) partDCCahngeLogDetailMap.get("SERIAL_NO");
            String currentCompLotNo = (String) partDCCahngeLogDetailMap.get("LOT_NO");
            String currentPartTitle = (String) partDCCahngeLogDetailMap.get("PART_TITLE");
            // The builder is filled for every row but built only when the row is kept, so skipped
            // rows produce no model object.
            ChangeLogResponseModel.Builder changeLogBuilder = new ChangeLogResponseModel.Builder((String) partDCCahngeLogDetailMap.get(UNIQUE_ID))
                    .setAction("Part Collected").setTimeStamp((Date) partDCCahngeLogDetailMap.get("TIME_STAMP"))
                    .setUserId((String) partDCCahngeLogDetailMap.get("USER_ID"));

            changeLogBuilder.setPartNo(currentPartNo);
            changeLogBuilder.setPartChg(currentPartChg);

            // Quantity is shown only when SERIAL_FLAG is not 'Y', so serialized parts get no
            // quantity. Quantity still counts in the change check below, so a quantity change on a
            // serialized part still adds an entry, shown without a quantity.
            if ('Y' != (Character) partDCCahngeLogDetailMap.get("SERIAL_FLAG")) {
                changeLogBuilder.setQty(currentQty);
            }
            changeLogBuilder.setSerialNo(currentCompSerialNo);
            changeLogBuilder.setLotNo(currentCompLotNo);
            changeLogBuilder.setDescription(currentPartTitle);

            // Only keep a record when it differs from the last kept one.
            if (i == 0) {
                // The first row has nothing to compare against, so it is always kept and seeds the
                // reference map.
                finalPartDCChangeLogList.add(changeLogBuilder.build());
                isUniqueRecordFromLastChange = true;
            } else {
                String previousPartNo = (String) tempPartDCCahngeLogDetailMap.get("PART_NO");
                String previousPartChg = (String) tempPartDCCahngeLogDetailMap.get("PART_CHG");
                Number previousQty = (Number) tempPartDCCahngeLogDetailMap.get("PART_QTY");
                String previousCompSerialNo = (String) tempPartDCCahngeLogDetailMap.get("SERIAL_NO");
                String previousCompLotNo = (String) tempPartDCCahngeLogDetailMap.get("LOT_NO");
                String previousPartTitle = (String) tempPartDCCahngeLogDetailMap.get("PART_TITLE");

                // Strings are compared ignoring case, and two nulls count as equal, so 'ab-1' and
                // 'AB-1' are unchanged. Quantities are compared by numeric value through
                // BigDecimal, whose compareTo ignores scale, so an Integer 5 and a 5.0 from
                // another numeric type are equal. Any single differing field keeps the row.
                if (!StringUtils.equalsIgnoreCase(currentPartNo, previousPartNo) || !StringUtils.equalsIgnoreCase(currentPartChg, previousPartChg)
                        || !StringUtils.equalsIgnoreCase(currentPartTitle, previousPartTitle) || BigDecimal.valueOf(currentQty.doubleValue())
                        .compareTo(BigDecimal.valueOf(previousQty.doubleValue())) != 0 || !StringUtils.equalsIgnoreCase(currentCompSerialNo, previousCompSerialNo)
                        || !StringUtils.equalsIgnoreCase(currentCompLotNo, previousCompLotNo)) {
                    finalPartDCChangeLogList.add(changeLogBuilder.build());
                    isUniqueRecordFromLastChange = true;
                }
            }
            // Because the reference is updated only for kept rows, each row is compared with the
            // last kept row rather than the row just before it.
            if (isUniqueRecordFromLastChange) {
                tempPartDCCahngeLogDetailMap.put("PART_NO", currentPartNo);
                tempPartDCCahngeLogDetailMap.put("PART_CHG", currentPartChg);
                tempPartDCCahngeLogDetailMap.put("PART_QTY", currentQty);
                tempPartDCCahngeLogDetailMap.put("SERIAL_NO", currentCompSerialNo);
                tempPartDCCahngeLogDetailMap.put("LOT_NO", currentCompLotNo);
                tempPartDCCahngeLogDetailMap.put("PART_TITLE", currentPartTitle);
            }
        }
        return finalPartDCChangeLogList;
    }

    /**
     * Applies the same collapsing as for parts to produce "Tool Collected" entries, keyed on tool
     * number, tool change, title, QTY and component serial. Tools have no lot column, so lot plays
     * no part in the check.
     */
    protected List<ChangeLogResponseModel> prepareToolDCChangeLogList(String orderId, Number operKey, String serialId,
            String lotId) {
        List<Map<String, Object>> toolDCChangeLogDetail = changeLogDao.getToolDCChangeLog(orderId, operKey, serialId,
                lotId);
        List<ChangeLogResponseModel> finalToolDCChangeLogList = new ArrayList<>();
        Map<String, Object> tempToolDCCahngeLogDetailMap = new HashMap<>();

        for (int i = 0; i < toolDCChangeLogDetail.size(); i++) {
            boolean isUniqueRecordFromLastChange = false;
            Map<String, Object> toolDCCahngeLogDetailMap = toolDCChangeLogDetail.get(i);

            String currentToolNo = (String) toolDCCahngeLogDetailMap.get("TOOL_NO");
            String currentToolChg = (String) toolDCCahngeLogDetailMap.get("TOOL_CHG");
            Number currentQty = (Number) toolDCCahngeLogDetailMap.get("QTY");
            String currentCompSerialNo = (String) toolDCCahngeLogDetailMap.get("SERIAL_NO");
            String currentToolTitle = (String) toolDCCahngeLogDetailMap.get("TOOL_TITLE");
            ChangeLogResponseModel.Builder changeLogBuilder = new ChangeLogResponseModel.Builder((String) toolDCCahngeLogDetailMap.get(UNIQUE_ID))
                    .setAction("Tool Collected").setTimeStamp((Date) toolDCCahngeLogDetailMap.get("TIME_STAMP"))
                    .setUserId((String) toolDCCahngeLogDetailMap.get("USER_ID"));

            changeLogBuilder.setToolNo(currentToolNo);
            changeLogBuilder.setToolChg(currentToolChg);

            // As with parts, quantity is set only when SERIAL_FLAG is not 'Y'.
            if ('Y' != (Character) toolDCCahngeLogDetailMap.get("SERIAL_FLAG")) {
                changeLogBuilder.setQty(currentQty);
            }
            changeLogBuilder.setSerialNo(currentCompSerialNo);
            changeLogBuilder.setDescription(currentToolTitle);

            // Only keep a record when it differs from the last kept one.
            if (i == 0) {
                finalToolDCChangeLogList.add(changeLogBuilder.build());
                isUniqueRecordFromLastChange = true;
            } else {
                String previousToolNo = (String) tempToolDCCahngeLogDetailMap.get("TOOL_NO");
                String previousToolChg = (String) tempToolDCCahngeLogDetailMap.get("TOOL_CHG");
                Number previousQty = (Number) tempToolDCCahngeLogDetailMap.get("QTY");
                String previousCompSerialNo = (String) tempToolDCCahngeLogDetailMap.get("SERIAL_NO");
                String previousToolTitle = (String) tempToolDCCahngeLogDetailMap.get("TOOL_TITLE");
                // Uses the same rules as for parts: strings compared ignoring case, quantities
                // compared by value regardless of scale.
                if (!StringUtils.equalsIgnoreCase(currentToolNo, previousToolNo) || !StringUtils.equalsIgnoreCase(currentToolChg, previousToolChg)
                        || !StringUtils.equalsIgnoreCase(currentToolTitle, previousToolTitle) || BigDecimal.valueOf(currentQty.doubleValue())
                        .compareTo(BigDecimal.valueOf(previousQty.doubleValue())) != 0 || !StringUtils.equalsIgnoreCase(currentCompSerialNo, previousCompSerialNo)) {
                    finalToolDCChangeLogList.add(changeLogBuilder.build());
                    isUniqueRecordFromLastChange = true;
                }
            }
            if (isUniqueRecordFromLastChange) {
                tempToolDCCahngeLogDetailMap.put("TOOL_NO", currentToolNo);
                tempToolDCCahngeLogDetailMap.put("TOOL_CHG", currentToolChg);
                tempToolDCCahngeLogDetailMap.put("QTY", currentQty);
                tempToolDCCahngeLogDetailMap.put("SERIAL_NO", currentCompSerialNo);
                tempToolDCCahngeLogDetailMap.put("TOOL_TITLE", currentToolTitle);
            }
        }
        return finalToolDCChangeLogList;
    }

    /**
     * Produces "Variable Collected" entries from variable data-collection rows. A row is dropped
     * when its title, type, certification and value all match the last kept row, ignoring case.
     * Values are compared as text, so "5" and "5.0" count as different.
     */
    protected List<ChangeLogResponseModel> prepareVariableDCChangeLogList(String orderId, Number operKey,
            String serialId, String lotId) {

        List<Map<String, Object>> variableDCChangeLogDetail = changeLogDao
                .getVariableDCChangeLog(orderId, operKey, serialId, lotId);

        List<ChangeLogResponseModel> finalVariableDCChangeLogList = new ArrayList<>();
        Map<String, Object> tempVariableDCCahngeLogDetailMap = new HashMap<>();

        for (int i = 0; i < variableDCChangeLogDetail.size(); i++) {
            boolean isUniqueRecordFromLastChange = false;
            Map<String, Object> variableDCCahngeLogDetailMap = variableDCChangeLogDetail.get(i);

            String currentVDCNo = (String) variableDCCahngeLogDetailMap.get("DAT_COL_TITLE");
            String currentVDCType = (String) variableDCCahngeLogDetailMap.get("DAT_COL_TYPE");
            String currentVDCCert = (String) variableDCCahngeLogDetailMap.get("DAT_COL_CERT");
            String currentVDCValue = (String) variableDCCahngeLogDetailMap.get("DCVALUE");

            ChangeLogResponseModel.Builder changeLogBuilder = new ChangeLogResponseModel.Builder((String) variableDCCahngeLogDetailMap.get(UNIQUE_ID))
                    .setAction("Variable Collected").setTimeStamp((Date) variableDCCahngeLogDetailMap.get("TIME_STAMP"))
                    .setUserId((String) variableDCCahngeLogDetailMap.get("USER_ID"));

            changeLogBuilder.setDcTitle(currentVDCNo);
            changeLogBuilder.setDcType(currentVDCType);
            changeLogBuilder.setDcCertification(currentVDCCert);
            changeLogBuilder.setDcValue(currentVDCValue);

            // Only keep a record when it differs from the last kept one.
            if (i == 0) {
                finalVariableDCChangeLogList.add(changeLogBuilder.build());
                isUniqueRecordFromLastChange = true;
                tempVariableDCCahngeLogDetailMap.put("DAT_COL_TITLE", currentVDCNo);
                tempVariableDCCahngeLogDetailMap.put("DAT_COL_TYPE", currentVDCType);
                tempVariableDCCahngeLogDetailMap.put("DAT_COL_CERT", currentVDCCert);
                tempVariableDCCahngeLogDetailMap.put("DCVALUE", currentVDCValue);
            } else {
                String previousVDCNo = (String) tempVariableDCCahngeLogDetailMap.get("DAT_COL_TITLE");
                String previousVDCCert = (String) tempVariableDCCahngeLogDetailMap.get("DAT_COL_CERT");
                String previousVDCType = (String) tempVariableDCCahngeLogDetailMap.get("DAT_COL_TYPE");
                String previousVDCValue = (String) tempVariableDCCahngeLogDetailMap.get("DCVALUE");

                // A change in any one of the four fields, such as a value going from 'PASS' to
                // 'FAIL', keeps the row.
                if (!StringUtils.equalsIgnoreCase(currentVDCNo, previousVDCNo) || !StringUtils.equalsIgnoreCase(currentVDCType, previousVDCType)
                        || !StringUtils.equalsIgnoreCase(currentVDCCert, previousVDCCert) || !StringUtils.equalsIgnoreCase(currentVDCValue, previousVDCValue)) {
                    finalVariableDCChangeLogList.add(changeLogBuilder.build());
                    isUniqueRecordFromLastChange = true;
                }
            }
            if (isUniqueRecordFromLastChange) {
                tempVariableDCCahngeLogDetailMap.put("DAT_COL_TITLE", currentVDCNo);
                tempVariableDCCahngeLogDetailMap.put("DAT_COL_TYPE", currentVDCType);
                tempVariableDCCahngeLogDetailMap.put("DAT_COL_CERT", currentVDCCert);
                tempVariableDCCahngeLogDetailMap.put("DCVALUE", currentVDCValue);
            }
        }
        return finalVariableDCChangeLogList;
    }

    /**
     * Maps every buyoff row to one "Buyoff Collected" entry with its type, status and title. No
     * rows are collapsed, so repeated sign-offs all appear.
     */
    protected List<ChangeLogResponseModel> prepareBuyoffDCChangeLogList(String orderId, Number operKey,
            String serialId, String lotId) {

        List<Map<String, Object>> buyoffDCChangeLogDetail = changeLogDao.getBuyoffDCChangeLog(orderId, operKey, serialId,
                lotId);
        List<ChangeLogResponseModel> finalBuyoffDCChangeLogList = new ArrayList<>();

        for (int i = 0; i < buyoffDCChangeLogDetail.size(); i++) {
            Map<String, Object> buyoffDCCahngeLogDetailMap = buyoffDCChangeLogDetail.get(i);
            ChangeLogResponseModel.Builder changeLogBuilder = new ChangeLogResponseModel.Builder((String) buyoffDCCahngeLogDetailMap.get(UNIQUE_ID))
                    .setAction("Buyoff Collected").setTimeStamp((Date) buyoffDCCahngeLogDetailMap.get("TIME_STAMP"))
                    .setUserId((String) buyoffDCCahngeLogDetailMap.get("USER_ID"))
                    .setBuyoffType((String) buyoffDCCahngeLogDetailMap.get("BUYOFF_TYPE"))
                    .setBuyoffStatus((String) buyoffDCCahngeLogDetailMap.get("BUYOFF_STATUS"))
                    .setBuyoffTitle((String) buyoffDCCahngeLogDetailMap.get("BUYOFF_TITLE"));
            finalBuyoffDCChangeLogList.add(changeLogBuilder.build());
        }
        return finalBuyoffDCChangeLogList;
    }
}
