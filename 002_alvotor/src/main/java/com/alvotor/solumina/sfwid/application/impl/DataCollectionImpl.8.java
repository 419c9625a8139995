package com.alvotor.solumina.sfwid.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.domain.UnitInformation;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;

public abstract class DataCollectionImpl implements IDataCollection {
    private IOperation operation = null;
    protected IParse parse = null;
    protected IDataCollectionDao dataCollectionDao = null;
    private IOperationDao operationDao = null;

    /**
     * Same as the eight-argument form with no serial number, so serial-controlled orders always
     * look up their available units.
     */
    public List skipMultiUnitsSelectionInPart(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String partDataCollectionId, String skipFlag, String orderControlType) {
        return skipMultiUnitsSelectionInPart(orderId, operationKey, stepKey, crossWorkOrderFlag, partDataCollectionId,
                skipFlag, orderControlType, null);
    }

    /**
     * Returns a one-row list whose map holds HIDE_FLAG, VALUE_CNT and SECURITY_GROUP. VALUE_CNT is
     * "Y" when the unit selection can be skipped because at most one unit is involved.
     */
    public List skipMultiUnitsSelectionInPart(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String partDataCollectionId, String skipFlag, String orderControlType,
            String serialNo) {
        List valueCntList = new ArrayList();
        Map valueCntMap = new ListOrderedMap();
        String skipMultiUnitsSelection = "N";

        // Control types that are not SERIAL*, LOT* or NONE leave VALUE_CNT at "N", so the
        // selection is never skipped for them.
        if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")) {
            int value = 0;
            List serialNoList = null;
            // Serial numbers supplied by the caller are used directly only when the order is not
            // cross-order or more than one serial is given. For example, "S1" with flag "N" gives
            // "Y" and "S1;S2" gives "N". A single serial on a cross-order step falls through to
            // the unit lookup below.
            if (serialNo != null
                    && (!StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y") || (SoluminaUtils.hasMoreThanOneEntry(
                            serialNo, ';')))) {
                boolean multiSerial = SoluminaUtils.hasMoreThanOneEntry(serialNo, ';');
                if (!multiSerial) {
                    skipMultiUnitsSelection = "Y";
                }
            } else {
                // With no usable serial list, the available PART units decide. Zero or one unit
                // skips the selection and two or more require it.
                serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "PART",
                        crossWorkOrderFlag, partDataCollectionId, skipFlag, false);
                value = serialNoList.size();
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")) {
            // Only an explicit "N" skips the lookup. Any other flag value, including null, counts
            // lots across the cross orders.
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                int value = 0;
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                value = dataCollectionDao.selectPartDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        partDataCollectionId, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                int value = 0;
                value = dataCollectionDao.selectPartDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        partDataCollectionId, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        }

        // Check whether part assigned in multi ass
        String hideFlag = "Y";
        // HIDE_FLAG starts from whether the part is multi-assigned. The issued check below can
        // still change "Y" to "N", but never the other way round.
        boolean multiAssignedPartExists = dataCollectionDao.selectComponantPart(orderId, operationKey, stepKey,
                partDataCollectionId);
        if (multiAssignedPartExists) {
            hideFlag = "N";
        } else {
            hideFlag = "Y";
        }

        // A component that is not multi-assigned is still shown when it has been issued.
        if (StringUtils.equalsIgnoreCase(hideFlag, "Y")) {
            boolean issuedPartExists = dataCollectionDao.selectIssuedPartExist(orderId, operationKey, stepKey,
                    partDataCollectionId);
            if (issuedPartExists) {
                hideFlag = "N";
            }
        }

        valueCntMap.put("HIDE_FLAG", hideFlag);
        valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
        // SECURITY_GROUP is always null here and is only present so the column exists in the row.
        valueCntMap.put("SECURITY_GROUP", null);
        valueCntList.add(valueCntMap);

        return valueCntList;
    }

    /**
     * Same as the eight-argument form with no serial number.
     */
    public List skipMultiUnitsSelectionInTool(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String toolIdList, String skipFlag, String orderControlType) {
        return skipMultiUnitsSelectionInTool(orderId, operationKey, stepKey, crossWorkOrderFlag, toolIdList, skipFlag,
                orderControlType, null);
    }

    /**
     * Mirrors the part variant for tools. Here HIDE_FLAG depends only on the multi-assigned tool
     * check, with no issued-part fallback.
     */
    public List skipMultiUnitsSelectionInTool(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String toolIdList, String skipFlag, String orderControlType, String serialNumber) {
        List valueCntList = new ArrayList();
        Map valueCntMap = new ListOrderedMap();
        String skipMultiUnitsSelection = "N";
        if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")) {
            if (serialNumber != null
                    && (!StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "Y") || (SoluminaUtils.hasMoreThanOneEntry(
                    serialNumber, ';')))) {
                boolean multiSerial = SoluminaUtils.hasMoreThanOneEntry(serialNumber, ';');
                if (!multiSerial) {
                    skipMultiUnitsSelection = "Y";
                }
            } else {
                List serialNoList = null;
                serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "TOOL",
                        crossWorkOrderFlag, toolIdList, skipFlag, false);
                int value = serialNoList.size();
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                int value = 0;
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                value = dataCollectionDao.selectToolDCLotCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        toolIdList, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                int value = 0;
                value = dataCollectionDao.selectToolDCOrderCount(orderId, crossWorkOrderFlag, operationKey, stepKey,
                        toolIdList, skipFlag, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        }

        // Check whether tool assigned in multi ass
        String hideFlag = "Y";
        boolean multiAssignedToolExists = dataCollectionDao.selectComponantTool(orderId, operationKey, stepKey,
                toolIdList);
        if (multiAssignedToolExists) {
            hideFlag = "N";
        } else {
            hideFlag = "Y";
        }

        valueCntMap.put("HIDE_FLAG", hideFlag);
        valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
        valueCntMap.put("SECURITY_GROUP", null);
        valueCntList.add(valueCntMap);

        return valueCntList;
    }

    public List skipMultiUnitsSelectionInBuyoff(String orderId, Number operationKey, Number stepKey,
            String crossWorkOrderFlag, String buyoffId, String status, String orderControlType) {
        List valueCntList = new ArrayList();
        Map valueCntMap = new ListOrderedMap();
        String skipMultiUnitsSelection = "N";

        if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("SERIAL")) {
            // Buyoffs ignore any caller serial list and always count the available units. The
            // status is passed where the part and tool variants pass the skip flag.
            List serialNoList = operation.selectAvailableCollectionUnits(orderId, operationKey, stepKey, "Buyoff",
                    crossWorkOrderFlag, buyoffId, status, false);
            int value = serialNoList.size();
            skipMultiUnitsSelection = value > 1 ? "N" : "Y";
        } else if (StringUtils.isNotEmpty(orderControlType) && orderControlType.startsWith("LOT")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                int value = 0;
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                value = dataCollectionDao.selectBuyoffDCLotCount(status, orderId, crossWorkOrderFlag, operationKey,
                        stepKey, buyoffId, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        } else if (StringUtils.equalsIgnoreCase(orderControlType, "NONE")) {
            if (StringUtils.equalsIgnoreCase(crossWorkOrderFlag, "N")) {
                skipMultiUnitsSelection = "Y";
            } else {
                String crossOrders = getCrossOrderIds(orderId, operationKey, crossWorkOrderFlag);
                int value = 0;
                value = dataCollectionDao.selectBuyoffDCOrderCount(status, orderId, crossWorkOrderFlag, operationKey,
                        stepKey, buyoffId, crossOrders);
                skipMultiUnitsSelection = value > 1 ? "N" : "Y";
            }
        }
        // The buyoff row carries no HIDE_FLAG column, unlike the part and tool rows.
        valueCntMap.put("VALUE_CNT", skipMultiUnitsSelection);
        valueCntMap.put("SECURITY_GROUP", null);
        valueCntList.add(valueCntMap);
        return valueCntList;
    }

    /**
     * Same as the full form with no order id, calledFrom, last flag or group job number.
     */
    public List selectOrderOperCrossDCUnitMatrix(Number operationKey, Number stepKey, String dataCollectionId,
            String orderControlType, String lotNumbers, String orderNumbers, String serialNumbers) {
        return selectOrderOperCrossDCUnitMatrix(null, operationKey, stepKey, dataCollectionId, orderControlType,
                lotNumbers, orderNumbers, serialNumbers);
    }

    /**
     * Same as the full form with calledFrom, last flag and group job number all null.
     */
    public List selectOrderOperCrossDCUnitMatrix(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
            String serialNumbers) {
        return selectOrderOperCrossDCUnitMatrix(orderId, operationKey, stepKey, dataCollectionId, orderControlType,
                lotNumbers, orderNumbers, serialNumbers, null, null, null);
    }

    @Override
    public List selectOrderOperCrossDCUnitMatrix(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
            String serialNumbers, String calledFrom, String lastFlag, String groupJobNo) {
        // The ';'-separated serials and data collection ids are parsed and re-joined into the
        // string form passed on to the DAO.
        List serialNumberList = parse.parseFcn(serialNumbers, ";");
        String serialNumbersAsString = SoluminaUtils.listToString(serialNumberList, true);

        List dataCollectionList = parse.parseFcn(dataCollectionId, ";");
        String dataCollectionIdsAsString = SoluminaUtils.listToString(dataCollectionList, true);

        // Calculated data collection should be run alone at the end of data collection or next
        // task.
        UnitInformation tempOrderCtrlNextInfo = (UnitInformation) ContextUtil.getUser().getContext().get(
                "TempOrderCtrlNextInfo");

        // The stored next-control info applies to this call when the order matches or the group
        // job matches, and the operation key matches or the group job matches. So an equal group
        // job number alone is enough to apply it.
        if (tempOrderCtrlNextInfo != null
                && (StringUtils.equalsIgnoreCase(tempOrderCtrlNextInfo.getOrderId(), orderId) || StringUtils
                        .equalsIgnoreCase(tempOrderCtrlNextInfo.getGroupJobNo(), groupJobNo))
                && (tempOrderCtrlNextInfo.getOperKey().longValue() == operationKey.longValue() || StringUtils
                        .equalsIgnoreCase(tempOrderCtrlNextInfo.getGroupJobNo(), groupJobNo))) {

            boolean isParaDatColDisplayed = tempOrderCtrlNextInfo.isParaDatColDisplayed();
            // Without a group job, the first matching call shows the regular data collection and
            // marks the info as displayed. Every later call is then treated as CALCULATED_DC, so
            // calculated data collection runs alone after the rest.
            if (StringUtils.isEmpty(groupJobNo)) {
                if (isParaDatColDisplayed) {
                    calledFrom = "CALCULATED_DC";
                } else {
                    if (tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
                        calledFrom = "NEXT_TASK";
                    }
                    // This change is made on the object held in the user context, so it persists
                    // into the next call in the same session.
                    tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
                }
            } else {
                // With a group job, the info is marked as displayed only on the call flagged as
                // last. Earlier calls for the group keep the caller's calledFrom.
                if (isParaDatColDisplayed) {
                    calledFrom = "CALCULATED_DC";
                } else if (StringUtils.equalsIgnoreCase(lastFlag, "Y")) {
                    if (tempOrderCtrlNextInfo.isFromOrderNextCtrl()) {
                        calledFrom = "NEXT_TASK";
                    }
                    tempOrderCtrlNextInfo.setParaDatColDisplayed(true);
                }
            }
        }

        // calledFrom may have been replaced above with CALCULATED_DC or NEXT_TASK, and this choice
        // steers the DAO query.
        List returnList = selectOrderOperCrossDCUnitMatrixList(orderId, operationKey, stepKey,
                dataCollectionIdsAsString, orderControlType, lotNumbers, orderNumbers, serialNumbersAsString,
                calledFrom);

        // Every row is converted to the client format in place before it is returned.
        ListIterator listIterator = returnList.listIterator();

        while (listIterator.hasNext()) {
            Map listIteratorMap = (Map) listIterator.next();
            parseValuesInClientFormatType(listIteratorMap);
        }
        // Return a single row with empty columns when nothing was found
        if (returnList == null || returnList.size() == 0) {
            returnList = new ArrayList();
            Map emptyMap = new ListOrderedMap();
            emptyMap.put("ORDER_NO", null);
            emptyMap.put("SERIAL_NO", null);
            emptyMap.put("LOT_NO", null);
            emptyMap.put("DAT_COL_ID", null);
            emptyMap.put("ORDER_ID", null);
            emptyMap.put("OPER_NO", null);
            emptyMap.put("STEP_NO", null);
            emptyMap.put("DCVALUE", null);
            emptyMap.put("COMMENTS", null);
            emptyMap.put("UNION_ORD_BY", null);
            emptyMap.put("DISPLAY_LINE_NO", null);
            emptyMap.put("OPER_KEY", null);
            emptyMap.put("STEP_KEY", null);
            emptyMap.put("DAT_COL_TYPE", null);
            emptyMap.put("DAT_COL_CERT", null);
            emptyMap.put("DAT_COL_UOM", null);
            emptyMap.put("DAT_COL_TITLE", null);
            emptyMap.put("UPPER_LIMIT", null);
            emptyMap.put("LOWER_LIMIT", null);
            emptyMap.put("TARGET_VALUE", null);
            emptyMap.put("XBAR_CPL_VALUE", null);
            emptyMap.put("XBAR_CPU_VALUE", null);
            emptyMap.put("ALT_ID", null);
            emptyMap.put("ALT_COUNT", null);
            emptyMap.put("OUTSIDE", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH1", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH2", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH3", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH4", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH5", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH6", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH7", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH8", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH9", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH10", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH11", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH12", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH13", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH14", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH15", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM1", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM2", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM3", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM4", null);
            emptyMap.put("UCF_SRL_OPER_DC_NUM5", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG1", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG2", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG3", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG4", null);
            emptyMap.put("UCF_SRL_OPER_DC_FLAG5", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE1", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE2", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE3", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE4", null);
            emptyMap.put("UCF_SRL_OPER_DC_DATE5", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH255_1", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH255_2", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH255_3", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH4000_1", null);
            emptyMap.put("UCF_SRL_OPER_DC_VCH4000_2", null);
            emptyMap.put("FORMAT", null);
            emptyMap.put("FILE1", null);
            emptyMap.put("SECURITY_GROUP", null);
            emptyMap.put("CROSS_ORDER_FLAG", null);
            emptyMap.put("OPTIONAL_FLAG", null);
            emptyMap.put("SKIPPED", null);
            emptyMap.put("COMPLETE_QTY", null);
            emptyMap.put("AVAILABLE_QTY", null);
            emptyMap.put("STD_DATCOL_ID", null);
            emptyMap.put("ACCEPT_REJECT", null);
            emptyMap.put("RESULT_ID", null);

            returnList.add(emptyMap);
        }
        return returnList;
    }

    /**
     * Picks the serial or lot/none DAO query, passing the operation's cross-order flag and, for
     * cross-order operations, the plan details of the order.
     */
    protected List selectOrderOperCrossDCUnitMatrixList(String orderId, Number operationKey, Number stepKey,
            String dataCollectionId, String orderControlType, String lotNumbers, String orderNumbers,
            String serialNumbers, String calledFrom) {
        // Get the cross order flag of the operation/step
        Map operationFlagMap = operationDao.selectOperationFlags(orderId, operationKey, stepKey);
        // The cross-order flag comes from the operation and step themselves, not from the caller.
        String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

        // The plan details of the order are only looked up for cross order operations.
        String planId = "";
        Number planVersion = null;
        Number planRevision = null;
        Number planAlterations = null;
        String alterationId = "";
        // Plan details are only read when the flag is "Y". Otherwise the DAO receives an empty
        // plan id, null version, revision and alteration numbers, and "-" as the alteration id.
        if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
            Map orderDescription = dataCollectionDao.selectOrderDetails(orderId);
            planId = (String) orderDescription.get("PLAN_ID");
            planVersion = (Number) orderDescription.get("PLAN_VERSION");
            planRevision = (Number) orderDescription.get("PLAN_REVISION");
            planAlterations = (Number) orderDescription.get("PLAN_ALTERATIONS");
            alterationId = (String) orderDescription.get("ALT_ID");
        }
        // Call the DAO method matching the order control type
        if (StringUtils.contains(orderControlType, "SERIAL")) {
            // Serial controlled orders
            return dataCollectionDao.selectOrderOperCrossDCUnitMatrixForSerialControl(orderId, operationKey, stepKey,
                    dataCollectionId, orderControlType, lotNumbers, orderNumbers, serialNumbers, calledFrom,
                    crossOrderFlag, planId, planVersion, planRevision, planAlterations, StringUtils.defaultIfEmpty(
                            alterationId, "-"));
        } else {
            // Lot controlled, uncontrolled and any other control types
            return dataCollectionDao.selectOrderOperCrossDCUnitMatrixForLotOrNoneControl(orderId, operationKey,
                    stepKey, dataCollectionId, orderControlType, lotNumbers, orderNumbers, serialNumbers, calledFrom,
                    crossOrderFlag, planId, planVersion, planRevision, planAlterations, StringUtils.defaultIfEmpty(
                            alterationId, "-"));
        }
    }

    /**
     * Same as the seven-argument form with the last two arguments null.
     */
    public void viewFileDataCollection(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
            String serialNumber) {
        viewFileDataCollection(orderId, operationKey, stepKey, dataCollectionId, serialNumber, null, null);
    }

}
