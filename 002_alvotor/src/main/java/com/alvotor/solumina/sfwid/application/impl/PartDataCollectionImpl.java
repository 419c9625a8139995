package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.solumina.sfcore.application.ISoluminaSavePoint;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IUidEntry;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sffnd.dao.IUidEntryDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.ILienFlags;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IBuyoffExecution;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IOperationComplete;
import com.alvotor.solumina.sfwid.application.IOperationPrecedenceValidator;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IPart;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.ISerialDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAsWorkedBomDao;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IPartDao;
import com.alvotor.solumina.sfwid.domain.OrderDesc;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements
        IPartDataCollection {

    private final Log logger = LogFactory.getLog(getClass());

    @Reference
    private IValidator validator = null;

    @Reference
    protected ISerialOperationOfd serialOperationOfd = null;

    @Reference
    protected IParse parse = null;

    @Reference
    private ISerial serial;

    @Reference
    private IPartDao partDao = null;

    @Reference
    protected IGlobalConfigurationDao globalConfigurationDao = null;

    @Reference
    private IEvent event = null;

    @Reference
    protected ILienFlags lienFlags = null;

    @Reference
    protected IAsWorkedItemMain asWorkedItem = null;

    @Reference
    protected IOrderDetails orderDetails = null;

    @Reference
    protected ISerialDataCollection serialDataCollection = null;

    @Reference
    protected IHold hold = null;

    @Reference
    protected IAlterationDiscrepancy alterationDiscrepancy = null;

    @Reference
    protected IParameters parameters = null;

    @Reference
    protected IWrapUtils wrapUtils = null;

    @Reference
    private IUidEntryDao uidEntryDao = null;

    @Reference
    private IUidEntry uidEntry = null;

    @Reference
    private IComponentDispositionTypeDao componentDispositionTypeDao = null;

    @Reference
    private IDiscrepancyDao discrepancyDao = null;

    @Reference
    private IDiscrepancy discrepancy = null;

    @Reference
    private ITaskDao taskDao = null;

    @Reference
    private ILien lien = null;

    @Reference
    private ILienDao lienDao = null;

    @Reference
    private IAsWorkedBomDao asWorkedBomDao = null;

    @Reference
    private IWorkOrderDiscrepancy workOrderDiscrepancy = null;

    @Reference
    private ICircularDependencyLeaf6 circularDependencyLeaf6 = null;

    @Reference
    private IPart part = null;

    @Reference
    protected IDateUtils dateUtils = null;

    @Reference
    private ISoluminaSavePoint soluminaSavePoint = null;

    @Reference
    private IOrderExecutionValidator orderExecValidator = null;

    @Reference
    private IWorkOrderStatus workOrderStatus = null;

    @Reference
    private IOperationPrecedenceValidator operationPrecedenceValidator;

    @Reference
    private IOperationComplete operationComplete;

    @Reference
    private IBuyoffExecution buyoffExecution;

    @Reference
    private ITask task;

    @Reference
    private ILot lot;

    @Reference
    private IOrderHelper orderHelper;

    @Reference
    private IAssembleDao assembleDao;

    @Reference
    private IDataCollectionDao dataCollectionDao;

    private static final String OLD_COMPLETE_QUANTITY = "OLD_COMPLETE_QUANTITY";
    private static final String COMPLETE_QUANTITY = "COMPLETE_QUANTITY";
    private static final String EXTRA_RECORD_INSERTED_FOR_REMOVE_PART = "EXTRA_RECORD_INSERTED_FOR_REMOVE_PART";
    private static final String CURRENT_AS_WORKED_BOM_ID = "CURRENT_AS_WORKED_BOM_ID";
    private static final String ORDER_SERIAL_FLAG = "ORDER_SERIAL_FLAG";
    private static final String OPER_OVERLAP_FLAG = "OPER_OVERLAP_FLAG";
    private static final String ORDER_LOCATION_ID = "ORDER_LOCATION_ID";
    private static final String ORDER_PROGRAM = "ORDER_PROGRAM";

    @Override
    public void acknowledgeAllPart(String orderId, Number operationKey,
                                   Number stepKey, String referenceId, String calledFrom,
                                   String serial,
                                   String orderControlType, String mustIssuePartsFlag, String groupJobNo) {

        Number operAvailableQty = null;
        // No need to retrieve the operation status and available quantity when called from ACKA
        if (!"ACKA".equals(calledFrom)) {
            String targetOperStatus = "";
            // Verify whether the status is set to active before we check for a precedence violation
            try {
                Map operationDescriptionMap = operationDao
                    .selectOperationDescription(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
                targetOperStatus = (String) operationDescriptionMap.get("OPER_STATUS");
                operAvailableQty = (Number) operationDescriptionMap.get("OPER_AVAILABLE_QTY");
            } catch(IncorrectResultSizeDataAccessException incorrectResultSizeException) {
                logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
            }
            if(!"ACTIVE".equals(targetOperStatus)) {
                //This method will check to see if the operation can be started according to the precedence rules
                //If there is a violation the method will return true
                boolean precedenceHoldExists = operationPrecedenceValidator
                    .checkOperationPrecedence(orderId, operationKey, "START");
                // A precedence violation ends the acknowledgement quietly without raising an
                // error; the precedence check reports the violation itself.
                if(precedenceHoldExists) {
                    return;
                }
            }
        }

        message.setUserMessage("");
        validator.checkUserPrivilege("DATCOL_MFG");
        PartDataCollectionBatch batch = new PartDataCollectionBatch();

        // The order set map is keyed by order, operation and step joined with underscores, e.g.
        // "O1_10_2".
        String key = orderId + "_" + operationKey + "_" + stepKey;
        Map orderSetMap = new HashMap();
        Map orderDetailsMap = new HashMap();
        HashSet<String> unitSet = new HashSet<String>();
        OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
        if(order.isSerial()) {
            batch.orderControlType = "SERIAL";
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "SERIAL");
        } else if(order.isLot()) {
            batch.orderControlType = "LOT";
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "LOT");
        } else {
            batch.orderControlType = "NONE";
            orderDetailsMap.put("ORDER_CONTROL_TYPE", "NONE");
        }
        batch.currentOrderId = orderId;
        batch.currentOrderNumber = order.getOrderNo();
        batch.operationKey = operationKey;
        batch.stepKey = stepKey;
        batch.buttonFlag = "N";
        batch.calledFrom = calledFrom;
        // Precedence has already been handled above, so the batch does not check it again.
        batch.checkPrecedence = false;
        batch.parentSerialInformations = new ArrayList();
        batch.referenceId = referenceId;
        batch.isAckAll = true;

        // Load the part quantities of the operation step
        batch.partQuantities = loadPartQuanitities(orderId, operationKey, stepKey);
        batch.groupJobNo = groupJobNo;

        String orderSerialFlag = order.getSerialFlag() ? "Y" : "N";
        String orderLocationId = order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId();
        String externalErpOrderNo = order.getExternalErpNumber();
        String operationOverlapFlag = order.getOperationOverlapFlag() ? "Y" : "N";
        String orderPartNumber = order.getPartNo();
        String orderItemId = order.getItemId();
        Number orderQuantity = order.getOrderQty();
        Number orderScrapQuantity = order.getOrderScrapQty();
        String orderProgram = order.getProgram();

        orderDetailsMap.put("ORDER_ID", orderId);
        orderDetailsMap.put("OPER_KEY", operationKey);
        orderDetailsMap.put("STEP_KEY", stepKey);
        orderDetailsMap.put("ORDER_DESC", order);
        orderDetailsMap.put(ORDER_SERIAL_FLAG, orderSerialFlag);
        orderDetailsMap.put(ORDER_LOCATION_ID, orderLocationId);
        orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", externalErpOrderNo);
        orderDetailsMap.put(OPER_OVERLAP_FLAG, operationOverlapFlag);
        orderDetailsMap.put("ORDER_PART_NUMBER", orderPartNumber);
        orderDetailsMap.put("ORDER_ITEM_ID", orderItemId);
        orderDetailsMap.put("ORDER_QTY", orderQuantity);
        orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
        orderDetailsMap.put(ORDER_PROGRAM, orderProgram);
        Number sequenceNumber = operationDao.selectControlSequenceNumber(orderId, operationKey, stepKey, referenceId, "PART");

        ArrayList orderControlCollection = new ArrayList();
        orderControlCollection.add("NONE");
        orderControlCollection.add("SERIAL1");
        orderControlCollection.add("LOT1");
        orderControlCollection.add("SERIAL-LOT1");

        String unitNo = serial;
        // For these control types the unit is looked up from the order itself: the serial number
        // for a serial order and the lot number otherwise. A missing serial or lot raises
        // MFI_1120. Any other control type must have been given serials by the caller.
        if(orderControlCollection.contains(orderControlType)) {
            try {
                if(order.isSerial()) {
                    unitNo = serialDao.selectSerialNumber(orderId);
                    unitSet.add(unitNo);
                    orderDetailsMap.put("UNIT_SET", unitSet);
                } else {
                    unitNo = serialDao.selectLotNumber(orderId);
                    unitSet.add(unitNo);
                    orderDetailsMap.put("UNIT_SET", unitSet);
                }
            } catch(EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                message.raiseError("MFI_1120");
            }
        } else {

            if(StringUtils.isEmpty(serial)) {
                message.raiseError("MFI_55884");
            }
        }
        orderSetMap.put(key, orderDetailsMap);
        batch.ordersetMap = orderSetMap;

        String[] serials = parse.parse(serial, ";", true);
        // Serials and units are split the same way and indexed together by the loop counter, so
        // the unit string is expected to hold at least as many entries as the serial string.
        String[] units = parse.parse(unitNo, ";", true);

        // Check if part of continuous flow
        boolean isOperationPartOfContinuousFlow = false;
        // Continuous flow applies only to an order that is not serial-flagged but allows operation
        // overlap.
        if(!"Y".equals(orderSerialFlag) && "Y".equals(operationOverlapFlag)) {
            isOperationPartOfContinuousFlow = true;
        }
        // Need to use different ack'd flag value when part of continuous flow
        String partialString = isOperationPartOfContinuousFlow ? "Partial".toUpperCase() : "X";
        List serialOperationPartInformationList = serialDao.selectOperationAcknowledgePartInformation(orderId, operationKey,
            stepKey, "N", "N", "N", "N", "N", "N", "N", "N", "PENDING", referenceId, partialString);
        

        //Remove data that the user doesn't have clearance for
        SQLSecurityManager sm = SQLSecurityManager.getInstance();
        serialOperationPartInformationList = sm.filterResultList(serialOperationPartInformationList);

        batch.operationItemInformations = serialOperationPartInformationList;
        // This is only a capacity hint: one row per part line per serial, e.g. 3 part lines and 2
        // serials give 6. Rows skipped for zero quantity or a final-status control leave the list
        // shorter.
        int numberOfRows = serialOperationPartInformationList.size() * serials.length;
        ArrayList<PartDataCollectionRow> rows = new ArrayList<PartDataCollectionRow>(numberOfRows);

        Number plannedItemQuantity = null;

        // Any incomplete discrepancy item on this step blocks acknowledging all parts before any
        // serial is looked at.
        boolean discrepancyItemExist = buyoffDao
            .selectIncompleteDiscrepancyItemExist(orderId, operationKey, stepKey, null, null);
        if(discrepancyItemExist) {
            message.raiseError("MFI_AA62EAF01C1B4628B53DA37CB3D9E976");
        }
        for(int i = 0; i < serials.length; i++) {
            Map serialLotInformationMap = new HashMap();
            boolean collectData = true;
            // Get the serial information
            try {
                serialLotInformationMap = serialDao.selectSerialLotInformation(orderId, serials[i]);
            } catch(EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
                message.raiseError("MFI_60005");
            }
            
            String serialId = (String) serialLotInformationMap.get("SERIAL_ID");
            String lotId = (String) serialLotInformationMap.get("LOT_ID");
            String lotNumber = (String) serialLotInformationMap.get("LOT_NO");
            
            serialOperationOfd.checkOperationDataCollectionExecution(orderId, operationKey, stepKey, lotId, serialId, "N", null,
                "ACKPart Data Collection", true, false, false, null,"Y", groupJobNo);
            // make sure no control of any item that is being consumed has been completed
            boolean contrlHasFinalStatus = orderExecValidator.checkAnyControlHasFinalStatus(orderId, operationKey, stepKey,
                lotId, serialId, referenceId, sequenceNumber, "PART");
            if(contrlHasFinalStatus) {
                String firstMessageText = message.buildMessage("", "MFI_CE540CABF2694F649218B4397CC8FED6");
                String secondMessageText = message.buildMessage("", "MFI_872969CA64E44E97AF4DBE5ADF4B7EE7");
                message.raiseError("MFI_6A65E673E51818B1E0440003BA041A64", firstMessageText, secondMessageText);
                collectData = false;
            }

            if(collectData) {
                setOperItemInfoAndAvailableQty(orderId, operationKey, stepKey, calledFrom, orderControlType, operAvailableQty,
                    batch, order, serials, units, isOperationPartOfContinuousFlow, serialOperationPartInformationList, rows, i,
                    serialId, lotId, lotNumber);
            }
        }

        batch.rows = rows.toArray(new PartDataCollectionRow[rows.size()]);
        // Only a non-empty batch is checked; a batch with no rows falls through to the
        // MFI_7E837D50B22435DCE04400144FA7B7D2 error, so an acknowledge-all over nothing is always
        // rejected.
        if(batch.rows != null && batch.rows.length != 0) {
            checkPartDataCollectionBatch(batch);

            // get row error and display why data collection failed
            for(PartDataCollectionRow row : batch.rows) {
                if (row.error != null) {
                    throw row.error;
                }
            }

            // The result is set through the first row only, once every row has passed the batch
            // check.
            batch.rows[0].setResult();
        } else {
            message.raiseError("MFI_7E837D50B22435DCE04400144FA7B7D2");
        }

    }

    protected void setOperItemInfoAndAvailableQty(String orderId, Number operationKey, Number stepKey, String calledFrom,
                                                  String orderControlType, Number operAvailableQty, PartDataCollectionBatch batch, OrderDesc order,
                                                  String[] serials, String[] units, boolean isOperationPartOfContinuousFlow, List serialOperationPartInformationList,
                                                  ArrayList<PartDataCollectionRow> rows, int i, String serialId, String lotId, String lotNumber) {
        // Scrap and order quantities are read fresh for each serial and copied into that serial's
        // parent information.
        Map orderInfo = orderDao.selectFaiOperationRequiredFlag(orderId);
        //Retrieve the order quantities
        Number orderScrapQty = (Number) orderInfo.get("ORDER_SCRAP_QTY");
        Number orderQty = (Number) orderInfo.get("ORDER_QTY");

        Map serialLotInformationMap = new HashMap();
        // Set the serial information in parent
        serialLotInformationMap.put("PARENT_SERIAL_ID", serialId);
        serialLotInformationMap.put("PARENT_SERIAL_NO", serials[i]);
        serialLotInformationMap.put("PARENT_LOT_ID", lotId);
        serialLotInformationMap.put("PARENT_LOT_NO", lotNumber);
        serialLotInformationMap.put("ORDER_ID", orderId);
        serialLotInformationMap.put("OPER_KEY", operationKey);
        serialLotInformationMap.put("STEP_KEY", stepKey);
        serialLotInformationMap.put("ORDER_NO", order.getOrderNo());
        serialLotInformationMap.put("ORDER_SCRAP_QTY", orderScrapQty);
        serialLotInformationMap.put("ORDER_QTY", orderQty);

        batch.parentSerialInformations.add(serialLotInformationMap);

        for(int k = 0; k < serialOperationPartInformationList.size(); k++) {
            PartDataCollectionRow row = new PartDataCollectionRow();

            Map serialOperationPartInformationMap = (Map) serialOperationPartInformationList.get(k);
            row.unitNo = units[i];
            row.orderId = orderId;
            row.operationKey = operationKey;
            row.stepKey = stepKey;
            row.partInformation = serialOperationPartInformationMap;
            row.plannedItemId = (String) serialOperationPartInformationMap.get("PLND_ITEM_ID");
            row.assignedItemId = (String) serialOperationPartInformationMap.get("PLND_ITEM_ID");
            Number plannedItemQuantity = (Number) serialOperationPartInformationMap.get("PLND_ITEM_QTY");
            row.referenceDesignator = (String) serialOperationPartInformationMap.get("REF_DES");
            row.partDataCollectionId = (String) serialOperationPartInformationMap.get("PART_DAT_COL_ID");
            row.removeAction = (String) serialOperationPartInformationMap.get("REMOVE_ACTION");
            row.partLineNo = (Number) serialOperationPartInformationMap.get("PART_LINE_NO");
            row.calledFrom = calledFrom;
            Number operationIteration = (Number) serialOperationPartInformationMap.get("OPER_ITERATION");
            // The iteration is written into the shared per-serial map for each part line, so the
            // map ends up holding the last part line's iteration.
            serialLotInformationMap.put("OPER_ITERATION", operationIteration);
            setInstalledItemInformationInRow(row);

            String uom = (String) serialOperationPartInformationMap.get("UOM");
            row.integerFlag = serialDao.selectIntegerFlag(uom);
            // Only the first serial or unit runs this check, so the issued-item flag is set once
            // for the whole batch however many serials are acknowledged.
            if(i == 0) {
                //This needs to be done only once per order since the variable is a flag for the order
                checkAndSetOperIssuedItemExistsFlag(orderId, operationKey, batch, row);
            }

            setActualQuantity(orderId, operationKey, stepKey, orderControlType, operAvailableQty, batch,
                isOperationPartOfContinuousFlow, serialId, lotId, plannedItemQuantity, serialLotInformationMap, row);

            // Rows with a zero actual quantity are not collected
            if(row.actualQuantity != null && row.actualQuantity.doubleValue() == 0) {
                continue;
            }
            row.checkNullValues();
            rows.add(row);
        }
    }

    /**
     * Fills either direction of the item/part link: from the assigned item id it fetches part
     * number, change, title and security group; with no item id it looks the item up by installed
     * part number and change.
     */
    protected void setInstalledItemInformationInRow(PartDataCollectionRow row) {
        try {
            // If assignedItemId is present without Part number and Part Change, fetch Part and Part
            // Change
            if((row.assignedItemId != null)
                && ((row.installedPartNumber == null) || (row.installedPartChange == null))) {
                Map itemInfo = serialDao.selectItemDescriptionMasterAll(row.assignedItemId);

                row.installedPartNumber = (String) itemInfo.get("PART_NO");
                row.installedPartChange = (String) itemInfo.get("PART_CHG");
                row.installedPartTitle = (String) itemInfo.get("ITEM_TITLE");
                row.installedPartSecurityGroup = (String) itemInfo.get("SECURITY_GROUP");
            } else {
                Map itemInfo = serialDao.selectItemInfo(row.installedPartNumber, row.installedPartChange);
                row.assignedItemId = (String) itemInfo.get("ITEM_ID");
                row.installedPartTitle = (String) itemInfo.get("ITEM_TITLE");
                row.installedPartSecurityGroup = (String) itemInfo.get("SECURITY_GROUP");
            }
        } catch(EmptyResultDataAccessException e) {
            try {
                message.raiseError("MFI_FC1904D853CC4DBD9E3390A290B3D774", row.installedPartNumber, row.installedPartChange);
            } catch(SoluminaException ex) {
                row.error = ex;
            }
            logger.debug(e.getMessage(), e);
        }
    }

    protected void setActualQuantity(String orderId, Number operationKey, Number stepKey, String orderControlType,
                                     Number operAvailableQty, PartDataCollectionBatch batch, boolean isOperationPartOfContinuousFlow,
                                     String serialId, String lotId, Number plannedItemQuantity, Map serialLotInformationMap, PartDataCollectionRow row) {
        // Starts from the quantity worked out for the row, then adjusts it by control type. Types
        // not starting with SERIAL, such as LOT1 or NONE, go through the non-serial path. An empty
        // control type goes through the serial path.
        Number actualQuantity = PartQuantityInfo.getQuantity(batch, row, serialLotInformationMap);
        if(StringUtils.isNotEmpty(orderControlType) && !orderControlType.startsWith("SERIAL")) {
            actualQuantity = setActualQuantityWhenOrderIsNotSerialControl(orderId, operationKey, stepKey, orderControlType,
                operAvailableQty, batch, isOperationPartOfContinuousFlow, serialId, lotId, plannedItemQuantity, row,
                actualQuantity);
        } else {
            actualQuantity = setActualQuantityWhenOrderIsSerialControl(plannedItemQuantity, actualQuantity);
        }
        row.actualQuantity = actualQuantity;
    }

}
