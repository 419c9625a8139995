package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.SoluminaConstants;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.security.context.RequestContext;
import com.alvotor.common.security.context.UserContext;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.solumina.exception.SoluminaException;
import com.alvotor.common.sql.security.SQLSecurityManager;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;
import org.springframework.jdbc.UncategorizedSQLException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements
        IPartDataCollection {

	/** Set up logging. */
	/**
	 * The logger is used only to record the empty control-quantity lookup at debug level.
	 */
	private final Log logger = LogFactory.getLog(getClass());

    @Reference
    private IValidator validator = null;

    @Reference
    protected ISerialOperationOfd serialOperationOfd = null;

    @Reference
    protected IParse parse = null;

	/**
     * Serial/Lot application - Serial.
     */
	// /////////////////////////////////////////////////////////////////////////////////
	// Dependant objects that are injected
	/**
	 * This field has no explicit null initializer, unlike most of its neighbours. A field left
	 * uninjected is still null, because that is the default for a reference field.
	 */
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

	/**
     * Hold application.
     */
	/**
	 * The protected fields (hold, parameters, wrapUtils, globalConfigurationDao and dateUtils) are
	 * visible to subclasses and to classes in the same package. Replacing any of them through its
	 * setter changes what those subclasses see as well.
	 */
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

    /**
	 * Discrepancy dao.
	 */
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

	/**
	 * Work Order Discrepancy application.
	 */
	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;

	/**
	 * CircularDependencyLeaf6 application
	 */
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

	/**
	 * When the Order is Serial Controlled need to do the math when checking if the User is going to over collect
	 * 
	 * @param plannedItemQuantity
	 * @param actualQuantity
	 * @return
	 */
	protected Number setActualQuantityWhenOrderIsSerialControl(Number plannedItemQuantity, Number actualQuantity) {
		if ((plannedItemQuantity != null) && (actualQuantity != null)) {
			// With zero planned, a positive actual becomes 0 so the later remaining-quantity check
			// rejects it, and a zero actual becomes 1 so one unit may be collected.
			if (plannedItemQuantity.doubleValue() == 0) {
				if (actualQuantity.doubleValue() > 0) {
					// Reject regardless as it will cause duplication, actual quantity value of 0 will give
					// plannedQuantity - actualQuantity == 0 which will be allowed
					actualQuantity = 0;
				} else {
					// Quantity is zero and being collected now, allow this by making actualQuantity == 1
					actualQuantity = 1;
				}
			} else {

				// The result is the remaining quantity, e.g. planned 5 and actual 2 give 3. The
				// string-based BigDecimal keeps decimal quantities exact, and a negative result
				// means more has been collected than planned.
				actualQuantity = (new BigDecimal(plannedItemQuantity.toString()))
						.subtract(new BigDecimal(actualQuantity.toString()));
			}
		} else {
			// Either input being null makes the result null, so callers must handle null as well
			// as a number.
			actualQuantity = null;
		}

		return actualQuantity;
	}

	/**
	 * When the Order is NOT Serial Controlled need to do the math when checking if the User is going to over collect
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param orderControlType
	 * @param operAvailableQty
	 * @param batch
	 * @param isOperationPartOfContinuousFlow
	 * @param serialId
	 * @param lotId
	 * @param plannedItemQuantity
	 * @param row
	 * @param actualQuantity
	 * @return
	 */
	protected Number setActualQuantityWhenOrderIsNotSerialControl(String orderId, Number operationKey,
			Number stepKey, String orderControlType, Number operAvailableQty, PartDataCollectionBatch batch,
			boolean isOperationPartOfContinuousFlow, String serialId, String lotId, Number plannedItemQuantity,
			PartDataCollectionRow row, Number actualQuantity) {

		// Lot controlled and we must check to see how much should be included in the planned quantity
		Number plannedQuantity = lot.getLotPlannedQuantity(orderId, lotId, plannedItemQuantity, orderControlType);

		// This must run after the lot planned quantity is known, because it can only shrink that
		// value. It is a no-op unless the operation is part of continuous flow.
		plannedQuantity = setplannedQuantityWhenOperationOverlapIsY(orderId, operationKey, stepKey, operAvailableQty,
				isOperationPartOfContinuousFlow, serialId, lotId, plannedItemQuantity, row, actualQuantity,
				plannedQuantity);

		if ((plannedQuantity != null) && (actualQuantity != null)) {
			// This tests plannedItemQuantity, not the adjusted plannedQuantity, so a null
			// plannedItemQuantity throws even though only plannedQuantity is null-checked above.
			if (plannedItemQuantity.doubleValue() == 0) {
				if (actualQuantity.doubleValue() > 0) {
					// Reject regardless as it will cause duplication, actual quantity value of 0 will give
					// plannedQuantity - actualQuantity == 0 which will be allowed
					actualQuantity = 0;
				} else {
					// Quantity is zero and being collected now, allow this by using the order quantity
					// less the scrapped quantity
					Map orderDetailsMap = (Map) batch.ordersetMap
							.get(orderId + "_" + operationKey + "_" + stepKey);
					// A zero planned item quantity with nothing yet collected returns order
					// quantity minus scrapped quantity, e.g. 10 ordered and 2 scrapped gives 8.
					// The map is looked up by orderId_operationKey_stepKey in batch.ordersetMap,
					// and a missing entry or a null quantity throws NullPointerException.
					actualQuantity = (new BigDecimal(((Number) orderDetailsMap.get("ORDER_QTY")).toString())).subtract(new BigDecimal(
							((Number) orderDetailsMap.get("ORDER_SCRAP_QTY")).toString()));
				}
			} else {

				// The returned value is the remaining quantity, not the collected amount: planned
				// 10 with 4 already collected gives 6. BigDecimal is built from toString so that
				// values such as 0.1 subtract without binary rounding error.
				actualQuantity = (new BigDecimal(plannedQuantity.toString())).subtract(new BigDecimal(
						actualQuantity.toString()));
			}
		} else {
			actualQuantity = null;
		}
		return actualQuantity;
	}

	/**
	 * If continuous flow needs to check if the PartDataCollection will cause an over collection
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param operAvailableQty
	 * @param isOperationPartOfContinuousFlow
	 * @param serialId
	 * @param lotId
	 * @param plannedItemQuantity
	 * @param row
	 * @param actualQuantity
	 * @param plannedQuantity
	 * @return
	 */
	protected Number setplannedQuantityWhenOperationOverlapIsY(String orderId, Number operationKey, Number stepKey,
			Number operAvailableQty, boolean isOperationPartOfContinuousFlow, String serialId, String lotId,
			Number plannedItemQuantity, PartDataCollectionRow row, Number actualQuantity, Number plannedQuantity) {
		// If continuous flow, take completed control quantity into account
		if (isOperationPartOfContinuousFlow) {
			// A null operation available quantity is filled from the operation description. If
			// that lookup also fails, it stays null.
			operAvailableQty = getOperationAvailableQty(orderId, operationKey, operAvailableQty);

			Number controlAvailableQuantity = operAvailableQty;
			Number minimumControlAvailableQty = null;
			try {
				// The "MIN" variant returns the smallest completed control quantity, which bounds
				// how much can be collected here. When no row exists, the exception is swallowed
				// and the operation available quantity is used instead.
				Map<String, Number> controlQuantity = operationDao.selectCompleteControlQuantity(orderId, operationKey,
						stepKey, row.partDataCollectionId, null, serialId, lotId, "PART", "MIN");
				minimumControlAvailableQty = controlQuantity.get("QTY_COMPLETE_MINMAX");

				controlAvailableQuantity = minimumControlAvailableQty;

			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
			}

			// Worked example: a control available quantity of 3 and a planned item quantity of 2.5
			// give floor(7.5) = 7. If the minimum-complete query found no row, the operation
			// available quantity is used unchanged, and a null there raises a
			// NullPointerException.
			Number operAvailablePlannedQuantity = Math.floor(controlAvailableQuantity.doubleValue()
					* plannedItemQuantity.doubleValue());

			// When the planned item quantity is zero the product above is always 0, so it is
			// overridden here. A positive actual quantity gets 0 (collection is rejected) and a
			// zero actual quantity gets the whole operation available quantity.
			if (plannedItemQuantity.doubleValue() == 0) {
				if (actualQuantity.doubleValue() > 0) {
					// Reject regardless as it will cause duplication. ActualQuantity value of 0 will give
					// plannedQuantity - actualQuantity == 0 which will be allowed
					operAvailablePlannedQuantity = 0;
				} else {
					// Quantity is zero and being collected now, allow this by using the operation available quantity
					operAvailablePlannedQuantity = operAvailableQty.doubleValue();
				}

			}

			// Only a smaller value replaces plannedQuantity, so continuous flow can lower the
			// planned quantity but never raise it above the lot/order figure passed in.
			if (operAvailablePlannedQuantity.doubleValue() < plannedQuantity.doubleValue()) {
				// Use minimum quantity from amount complete and the planned quantity computed from sfc_order
				plannedQuantity = operAvailablePlannedQuantity;
			}
		}
		return plannedQuantity;
	}

	/**
	 * The operation available quantity is normally passed in by the caller. If the field is null then it is
	 * retrieved from the database
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param operAvailableQty
	 * @return
	 */
	protected Number getOperationAvailableQty(String orderId, Number operationKey, Number operAvailableQty) {
		if (operAvailableQty == null) {
			try {
				// Minus one is passed as the third key argument to this lookup. A wrong result
				// count is only logged at debug, and the null is returned to the caller.
				Map<String, Object> operationDescriptionMap = operationDao.selectOperationDescription(orderId,
						operationKey, NumberUtils.INTEGER_MINUS_ONE);
				operAvailableQty = (Number) operationDescriptionMap.get("OPER_AVAILABLE_QTY");
			} catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
				logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
			}
		}
		return operAvailableQty;
	}

	/**
	 * Sets on the row whether the part has been issued at the operation level and at the order level.
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param batch
	 * @param row
	 */
	private void checkAndSetOperIssuedItemExistsFlag(String orderId, Number operationKey,
			PartDataCollectionBatch batch, PartDataCollectionRow row) {
		// Both flags come from the same query, with a null operation key widening it from
		// operation level to order level.
		row.issuedOperItemExistFlag = serialDao.orderOperIssuedItemExist(orderId, operationKey, row.assignedItemId,
				row.plannedItemId, row.referenceDesignator, row.partLineNo);

		row.issuedOrderItemExistFlag = serialDao.orderOperIssuedItemExist(orderId, null, row.assignedItemId,
				row.plannedItemId, row.referenceDesignator, row.partLineNo);
	}

	@Override
	public void partDataCollection(String orderId, Number operationKey, Number stepKey, String serial,
			String plannedItemId, String assignedItemId, String referenceDesignator, Number actualQuantity,
			String comments, String componentSerialNumber, String componentLotNumber, String spoolNumber,
			String expirationDate, String optionalDataCollection1Value, String optionalDataCollection2Value,
			String optionalDataCollection3Value, String optionalDataCollection4Value, String buttonFlag,
			String calledFrom, String scrapFlag, String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2,
			String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5, String ucfAsWorkedBomVch6,
			String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9, String ucfAsWorkedBomVch10,
			String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
			String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1,
			Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4,
			Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
			String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
			String installedPartNumber, String installedPartChange, String installedPartTitle,
			String installedPartSecurityGroup, String removeFromPart, String removeFromPartSerialNo,
			String removeFromPartLotNo, String partDataCollectionId, String uidLabel, String constructType,
			boolean checkPrecedence, String orderControlType, String returnToVendorFlag, Map partInfortmaition,
			String mustIssuePartsFlag,Number partLineNo, Number controlAvailableQuantity,
			String groupJobNo) {

		// Order of steps matters here. The order must exist before the batch and details map are
		// built, and item info has to be loaded before checkNullValues. Used quantities must be
		// loaded before checkPartDataCollectionBatch, which depends on them.
		OrderDesc order = validateInstalledPartAndGetOrderDescObject(orderId, installedPartNumber);

		// Create a new batch
		PartDataCollectionBatch batch = prepareBatchForPartDataCollection(orderId, operationKey, stepKey, buttonFlag,
				calledFrom,groupJobNo);
				
		Map orderDetailsMap = prepareOrderDetailsMap(orderId, operationKey, stepKey, order);

		PartDataCollectionRow row = prepareRowForPartDataCollection(orderId, operationKey, stepKey, plannedItemId,
				assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber,
				componentLotNumber, spoolNumber, expirationDate, optionalDataCollection1Value,
				optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, calledFrom,
				scrapFlag, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, ucfAsWorkedBomVch4,
				ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, ucfAsWorkedBomVch8, ucfAsWorkedBomVch9,
				ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, ucfAsWorkedBomVch12, ucfAsWorkedBomVch13,
				ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3,
				ucfAsWorkedBomNum4, ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3,
				ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2,
				ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551,
				ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002,
				stagingLocation, installedPartNumber, installedPartChange, removeFromPart, removeFromPartSerialNo,
				removeFromPartLotNo, partDataCollectionId, uidLabel, constructType, returnToVendorFlag,
				mustIssuePartsFlag,partLineNo, controlAvailableQuantity, batch);

		Map operationItemMap = setOperItemAndUnitInformation(orderId, operationKey, stepKey, serial, batch, order,
				orderDetailsMap, row);

		// Load relevant item information into the row and make sure its values are non-null
		selectItemInfo(row);
		row.checkNullValues();

		setSerialLotInformation(orderId, operationKey, stepKey, partDataCollectionId, batch, order, row,
				operationItemMap);

		// Batch checks compare against quantities already used, so this must stay ahead of
		// checkPartDataCollectionBatch.
		loadUsedQuantities(batch);

		// After loading usedQuantities, perform all checks on the integrity of the batch of parts that are about to be
		// entered in bulk. This means Part Data Collections and the serials/lots that they support.
		checkPartDataCollectionBatch(batch);

		updateStatusForAllDiscrepancies(batch, orderId, partDataCollectionId);

		// Prepare the return value
		batch.rows[0].setResult();
	}

	/**
	 * Setup the partDataCollectionBatch to contain a batch of data collection rows that will all be written to the
	 * pdc/serial/lot tables at the conclusion of this method. Only one row is collected here.
	 * 
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param buttonFlag
	 * @param calledFrom
	 * @param groupJobNo
	 * @return
	 */
	protected PartDataCollectionBatch prepareBatchForPartDataCollection(String orderId, Number operationKey,
			Number stepKey, String buttonFlag, String calledFrom, String groupJobNo) {
		PartDataCollectionBatch batch = new PartDataCollectionBatch();
		batch.currentOrderId = orderId;
		batch.operationKey = operationKey;
		batch.stepKey = stepKey;
		batch.buttonFlag = buttonFlag;
		batch.calledFrom = calledFrom;
		batch.groupJobNo = groupJobNo;
		
		// Default value as this method is used for both selecting a parent and collecting new parts
		batch.checkPrecedence = false;
		batch.parentSerialInformations = new ArrayList<>();

		return batch;
	}

	protected OrderDesc validateInstalledPartAndGetOrderDescObject(String orderId, String installedPartNumber) {
		// Need to find out if the order part number is the same as the installed part number, if so we must error
		// immediately to prevent this
		OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);

		// An empty or null installed part number skips the check. Otherwise, installing the
		// order's own part number is an immediate error, raised before any batch work starts.
		if (StringUtils.isNotEmpty(installedPartNumber)
				&& checkStringsEqual(installedPartNumber, order.getPartNo())) {
			message.raiseError("MFI_4EE6742826574374A86ABFED4C36248D");
		}
		return order;
	}

	protected PartDataCollectionRow prepareRowForPartDataCollection(String orderId, Number operationKey,
			Number stepKey, String plannedItemId, String assignedItemId, String referenceDesignator,
			Number actualQuantity, String comments, String componentSerialNumber, String componentLotNumber,
			String spoolNumber, String expirationDate, String optionalDataCollection1Value,
			String optionalDataCollection2Value, String optionalDataCollection3Value,
			String optionalDataCollection4Value, String calledFrom, String scrapFlag, String ucfAsWorkedBomVch1,
			String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
			String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
			String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12,
			String ucfAsWorkedBomVch13, String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15,
			Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2, Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4,
			Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2, Date ucfAsWorkedBomDate3,
			Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5,
			String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552, String ucfAsWorkedBomVch2553,
			String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String stagingLocation,
			String installedPartNumber, String installedPartChange, String removeFromPart,
			String removeFromPartSerialNo, String removeFromPartLotNo, String partDataCollectionId, String uidLabel,
			String constructType, String returnToVendorFlag, String mustIssuePartsFlag,Number partLineNo, Number controlAvailableQuantity,
			PartDataCollectionBatch batch) {
		// Create a PartDataCollection "array" and add this PartDataCollectionRow to it.
		batch.rows = new PartDataCollectionRow[1];

		// The batch holds a single-element array, and later steps address the row as rows[0].
		PartDataCollectionRow row = new PartDataCollectionRow();
		batch.rows[0] = row;

		// Set required values
		// Check to see if this part has been issued, do this at the operation level if operation key is specified and at
		// the order level
		// if a NULL value is passed in.

		row.issuedOperItemExistFlag = checkIssuedOperAndOrderItemExists(orderId, operationKey, assignedItemId,
				plannedItemId, referenceDesignator, partLineNo);
		row.issuedOrderItemExistFlag = checkIssuedOperAndOrderItemExists(orderId, null, assignedItemId, plannedItemId,
				referenceDesignator,partLineNo);
		row.orderId = orderId;
		row.operationKey = operationKey;
		row.stepKey = stepKey;
		row.plannedItemId = plannedItemId;
		row.assignedItemId = assignedItemId;
		row.referenceDesignator = referenceDesignator;
		row.actualQuantity = actualQuantity;
		row.comments = comments;
		row.componentSerialNumber = componentSerialNumber;
		row.componentLotNumber = componentLotNumber;
		row.spoolNumber = spoolNumber;
		row.expirationDate = expirationDate;
		row.optionalDataCollection1Value = optionalDataCollection1Value;
		row.optionalDataCollection2Value = optionalDataCollection2Value;
		row.optionalDataCollection3Value = optionalDataCollection3Value;
		row.optionalDataCollection4Value = optionalDataCollection4Value;

		row.scrapFlag = scrapFlag;
		row.ucfAsWorkedBomVch1 = ucfAsWorkedBomVch1;
		row.ucfAsWorkedBomVch2 = ucfAsWorkedBomVch2;
		row.ucfAsWorkedBomVch3 = ucfAsWorkedBomVch3;
		row.ucfAsWorkedBomVch4 = ucfAsWorkedBomVch4;
		row.ucfAsWorkedBomVch5 = ucfAsWorkedBomVch5;
		row.ucfAsWorkedBomVch6 = ucfAsWorkedBomVch6;
		row.ucfAsWorkedBomVch7 = ucfAsWorkedBomVch7;
		row.ucfAsWorkedBomVch8 = ucfAsWorkedBomVch8;
		row.ucfAsWorkedBomVch9 = ucfAsWorkedBomVch9;
		row.ucfAsWorkedBomVch10 = ucfAsWorkedBomVch10;
		row.ucfAsWorkedBomVch11 = ucfAsWorkedBomVch11;
		row.ucfAsWorkedBomVch12 = ucfAsWorkedBomVch12;
		row.ucfAsWorkedBomVch13 = ucfAsWorkedBomVch13;
		row.ucfAsWorkedBomVch14 = ucfAsWorkedBomVch14;
		row.ucfAsWorkedBomVch15 = ucfAsWorkedBomVch15;

		row.ucfAsWorkedBomNum1 = ucfAsWorkedBomNum1;
		row.ucfAsWorkedBomNum2 = ucfAsWorkedBomNum2;
		row.ucfAsWorkedBomNum3 = ucfAsWorkedBomNum3;
		row.ucfAsWorkedBomNum4 = ucfAsWorkedBomNum4;
		row.ucfAsWorkedBomNum5 = ucfAsWorkedBomNum5;

		row.ucfAsWorkedBomDate1 = ucfAsWorkedBomDate1;
		row.ucfAsWorkedBomDate2 = ucfAsWorkedBomDate2;
		row.ucfAsWorkedBomDate3 = ucfAsWorkedBomDate3;
		row.ucfAsWorkedBomDate4 = ucfAsWorkedBomDate4;
		row.ucfAsWorkedBomDate5 = ucfAsWorkedBomDate5;

		row.ucfAsWorkedBomFlag1 = ucfAsWorkedBomFlag1;
		row.ucfAsWorkedBomFlag2 = ucfAsWorkedBomFlag2;
		row.ucfAsWorkedBomFlag3 = ucfAsWorkedBomFlag3;
		row.ucfAsWorkedBomFlag4 = ucfAsWorkedBomFlag4;
		row.ucfAsWorkedBomFlag5 = ucfAsWorkedBomFlag5;

		row.ucfAsWorkedBomVch2551 = ucfAsWorkedBomVch2551;
		row.ucfAsWorkedBomVch2552 = ucfAsWorkedBomVch2552;
		row.ucfAsWorkedBomVch2553 = ucfAsWorkedBomVch2553;

		row.ucfAsWorkedBomVch40001 = ucfAsWorkedBomVch40001;
		row.ucfAsWorkedBomVch40002 = ucfAsWorkedBomVch40002;

		row.stagingLocation = stagingLocation;
		row.installedPartNumber = installedPartNumber;
		row.installedPartChange = installedPartChange;
		row.removeFromPart = removeFromPart;
		row.removeFromPartSerialNo = removeFromPartSerialNo;
		row.removeFromPartLotNo = removeFromPartLotNo;
		row.partDataCollectionId = partDataCollectionId;
		row.uidLabel = uidLabel;
		row.constructType = constructType;
		row.returnToVendorFlag = returnToVendorFlag;

		row.mustIssuePartsFlag = mustIssuePartsFlag;
		
		row.partLineNo = partLineNo;

		row.calledFrom = calledFrom;
		row.controlAvailableQuantity = controlAvailableQuantity;
		return row;
	}

	protected Map prepareOrderDetailsMap(String orderId, Number operationKey, Number stepKey,
			OrderDesc order) {
		Map orderDetailsMap = new HashMap<>();

		orderDetailsMap.put("ORDER_ID", orderId);
		orderDetailsMap.put("OPER_KEY", operationKey);
		orderDetailsMap.put("STEP_KEY", stepKey);
		orderDetailsMap.put("ORDER_DESC", order);
		// Boolean order flags are stored as "Y"/"N" strings, which is how the map's consumers
		// compare them.
		orderDetailsMap.put("ORDER_SERIAL_FLAG", order.getSerialFlag() ? "Y" : "N");
		// An order with no work location stores null for its location id instead of failing.
		orderDetailsMap.put("ORDER_LOCATION_ID",
				order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId());
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", order.getExternalErpNumber());
		orderDetailsMap.put("OPER_OVERLAP_FLAG", order.getOperationOverlapFlag() ? "Y" : "N");
		orderDetailsMap.put("ORDER_PART_NUMBER", order.getPartNo());
		orderDetailsMap.put("ORDER_ITEM_ID", order.getItemId());
		orderDetailsMap.put("ORDER_QTY", order.getOrderQty());
		orderDetailsMap.put("ORDER_SCRAP_QTY", order.getOrderScrapQty());
		orderDetailsMap.put("ORDER_PROGRAM", order.getProgram());

		return orderDetailsMap;
	}

	protected void setSerialLotInformation(String orderId, Number operationKey, Number stepKey,
			String partDataCollectionId, PartDataCollectionBatch batch, OrderDesc order, PartDataCollectionRow row,
			Map operationItemMap) {
		// Prepare a list to be passed into the code which will retrieve serial and lot information across orders
		ArrayList<String> unitList = new ArrayList<String>();

		// First off, review if we must split the unitNo, (may have multiples
		// seperated by ; or just the one )
		String[] units = row.unitNo.split(";");
		for (String ss : units)
			unitList.add(ss);

		// If cross-order is required, take the list of units and add to them the cross order information based on common
		// materials
		if ("Y".equals(operationItemMap.get("CROSS_ORDER_FLAG"))) {
			selectCrossOrderSerialLotInfos(batch, unitList, partDataCollectionId,
					(String) operationItemMap.get("ORIENTATION_FLAG"));

		} else {
			// Orders that are not serial controlled use N/A as their only unit
			if (!order.isSerial()) {
				// Non-serial orders ignore the parsed units and use the single unit N/A.
				units = new String[] { "N/A" };
			}

			setBatchParentSerialInformation(orderId, operationKey, stepKey, batch, order, units);
		}
	}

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

  @Override
  public void partDataCollectionPre(String orderId, 
                                    Number operationKey, 
                                    Number stepKey, 
                                    String lotNumberList, 
                                    String serialNumberList, 
                                    String orderNumberList, 
                                    String plannedItemId, 
                                    String assignedItemId, 
                                    String referenceDesignator, 
                                    Number actualQuantity, 
                                    String comments, 
                                    String componentSerialNumber, 
                                    String componentLotNumber, 
                                    String spoolNumber, 
                                    String expirationDate, 
                                    String optionalDataCollection1Value, 
                                    String optionalDataCollection2Value, 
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
                                    String partDataCollectionId,
                                    String uidLabel,
                                    String ackFlag,
                                    Number partLineNo,
                                    Number controlAvailableQuantity,
                                    String groupJobNo,
                                    String constructType,
                                    String groupJobInfo) {
    
        int numberOfParameters = 71;

        // At least one of the lot, serial or order number lists must be given; all three empty
        // raises the error before any lookup runs.
        if (StringUtils.isEmpty(lotNumberList) && StringUtils.isEmpty(serialNumberList) && StringUtils.isEmpty(orderNumberList)) {
          message.raiseError("MFI_55699");
        }
        
        
        RequestContext ctx = ContextUtil.getRequestContext();

        // A context with fewer batch parameters than expected is not used
        if (ctx != null && ctx.getBatchParameters()[0].length < numberOfParameters) {
          ctx = null;
        }

        // With no usable context there is one row, built from the parameters, so index 0 is always
        // the row to finish.
        int currentBatchIndex = ctx == null ? 0 : ctx.getCurrentBatchIndex();

        // The prepared batch is cached in the context user data under "DC_BATCH", so preparation
        // runs once per batch and later calls only set the result for their own row index.
        PartDataCollectionBatch batch = ctx == null ? null : (PartDataCollectionBatch) ctx.getUserData().get("DC_BATCH");
        if (batch == null) {
          // Preparation was not done in Context
          OrderDesc order = (OrderDesc) dao.get(OrderDesc.class, orderId);
          
          // An installed part number equal to the order's own part number is rejected; the
          // comparison uses the loaded order here and the cached batch.orderPartNumber in the
          // other branch.
          if (StringUtils.isNotEmpty(installedPartNumber) &&
              checkStringsEqual(installedPartNumber, order.getPartNo())) {
            message.raiseError("MFI_4EE6742826574374A86ABFED4C36248D");          
          }
          
          batch = new PartDataCollectionBatch();
          batch.currentOrderId = orderId;
          batch.currentOrderNumber = order.getOrderNo();
          
          batch.operationKey = operationKey;
          batch.stepKey = stepKey;
          batch.buttonFlag = buttonFlag;
          batch.calledFrom = calledFrom;
          batch.checkPrecedence = false;
          batch.groupJobNo = groupJobNo;
          
          HashSet<String> unitSet = new HashSet<String>();
          Map orderSetMap=new HashMap();
          if (ctx != null) {
            unitSet = preparePartDataCollectionRowsFromContext(orderId, ctx, batch, unitSet, orderSetMap, actualQuantity, groupJobInfo);
          } else {
            preparePartDataCollectionRowFromParams(orderId, operationKey, stepKey, lotNumberList, serialNumberList, orderNumberList, plannedItemId, assignedItemId, referenceDesignator, actualQuantity, comments, componentSerialNumber, componentLotNumber, spoolNumber, expirationDate,
                optionalDataCollection1Value, optionalDataCollection2Value, optionalDataCollection3Value, optionalDataCollection4Value, calledFrom, scrapFlag, 
                asWorkedBomId, ucfAsWorkedBomVch1, ucfAsWorkedBomVch2, ucfAsWorkedBomVch3, 
                ucfAsWorkedBomVch4, ucfAsWorkedBomVch5, ucfAsWorkedBomVch6, ucfAsWorkedBomVch7, 
                ucfAsWorkedBomVch8, ucfAsWorkedBomVch9, ucfAsWorkedBomVch10, ucfAsWorkedBomVch11, 
                ucfAsWorkedBomVch12, ucfAsWorkedBomVch13, ucfAsWorkedBomVch14, ucfAsWorkedBomVch15, 
                ucfAsWorkedBomNum1, ucfAsWorkedBomNum2, ucfAsWorkedBomNum3, ucfAsWorkedBomNum4, 
                ucfAsWorkedBomNum5, ucfAsWorkedBomDate1, ucfAsWorkedBomDate2, ucfAsWorkedBomDate3, 
                ucfAsWorkedBomDate4, ucfAsWorkedBomDate5, ucfAsWorkedBomFlag1, ucfAsWorkedBomFlag2, 
                ucfAsWorkedBomFlag3, ucfAsWorkedBomFlag4, ucfAsWorkedBomFlag5, ucfAsWorkedBomVch2551, 
                ucfAsWorkedBomVch2552, ucfAsWorkedBomVch2553, ucfAsWorkedBomVch40001, ucfAsWorkedBomVch40002, 
                stagingLocation, installedPartNumber, installedPartChange, removeFromPart, 
                removeFromPartSerialNo, removeFromPartLotNo, partDataCollectionId, uidLabel, ackFlag, 
                partLineNo, controlAvailableQuantity, constructType,
                batch, order, unitSet,orderSetMap);
          }
          batch.ordersetMap=orderSetMap;
          // The last row's cross-order flag decides the lookup path for the whole batch, so every
          // row is expected to agree with it.
          if ("Y".equals(batch.rows[batch.rows.length - 1].crossOrderFlag)){
             ArrayList<String> unitList=new ArrayList<String>();
             for ( String s : unitSet){
               // Unit entries may hold several units joined by ";", for example "S1;S2" gives S1
               // and S2.
               String[] units= s.split(";");
               for (String ss : units){
                 unitList.add(ss);
               }
              }
             selectCrossOrderSerialLotInfos(batch, unitList, partDataCollectionId, batch.rows[batch.rows.length-1].orientationFlag);
           }
           else{
             selectParentSerialLotInformations(batch,orderSetMap);
           }
           // Used quantities are loaded after the parent serial and lot lookup and before the
           // batch check, which depends on both.
           loadUsedQuantities(batch);
           checkPartDataCollectionBatch(batch);
           updateStatusForAllDiscrepancies(batch, orderId, partDataCollectionId);
        }else{
           if (StringUtils.isNotEmpty(installedPartNumber) &&
             checkStringsEqual(installedPartNumber, batch.orderPartNumber)) {
              message.raiseError("MFI_4EE6742826574374A86ABFED4C36248D");          
           }
        }
        // Every call, whether it prepared the batch or reused it, ends by setting the result for
        // the row at the current batch index.
        batch.rows[currentBatchIndex].setResult();
      }

 /**
  * Builds batch.parentSerialInformations from each order entry in batch.ordersetMap, raising an
  * error for any requested serial unit that the lookup does not return.
  */
 protected void selectParentSerialLotInformations(PartDataCollectionBatch batch,Map orderSetMap) {
    batch.parentSerialInformations=new ArrayList<>(); 
    // The entries are read from batch.ordersetMap, not from the orderSetMap parameter; the caller
    // stores the map on the batch first, so both refer to the same map.
    Set mapSet = batch.ordersetMap.entrySet();
    Iterator mapIterator = mapSet.iterator();
    
    while (mapIterator.hasNext()) {
        Map orderDetailsMap = new HashMap();
        HashSet<String> unitSet=new HashSet<String>();
        List<String> unitListOrderWise = new ArrayList<String>();
        Map.Entry mapEntry = (Map.Entry) mapIterator.next();
        orderDetailsMap = (Map) mapEntry.getValue();
    
        String orderId=(String)orderDetailsMap.get("ORDER_ID");
        Number operKey=(Number)orderDetailsMap.get("OPER_KEY");
        Number stepKey=(Number)orderDetailsMap.get("STEP_KEY");
        unitSet= (HashSet<String>) orderDetailsMap.get("UNIT_SET");
        // A unit entry without ";" is taken as one unit; one with ";" is split, so "A;B" adds A
        // and B.
        for ( String s : unitSet){
          if(s.contains(";")) {
            String[] units= s.split(";");
            for (String ss : units){
              unitListOrderWise.add(ss);
            }
          }else{
            unitListOrderWise.add(s);
          }
        }
        boolean isSerial=StringUtils.equalsIgnoreCase((String) orderDetailsMap.get("ORDER_CONTROL_TYPE"),"SERIAL");
        boolean isLot=StringUtils.equalsIgnoreCase((String) orderDetailsMap.get("ORDER_CONTROL_TYPE"),"LOT");
        String parentOrderNumber=(String)orderDetailsMap.get("ORDER_NO");
        Number orderScrapQty=(Number)orderDetailsMap.get("ORDER_SCRAP_QTY");
        Number orderQty=(Number)orderDetailsMap.get("ORDER_QTY");
        
        // Only serial orders are looked up by their units
        if(!isSerial && !isLot || isLot){
          // Lot and uncontrolled orders are looked up with the single placeholder unit "N/A"
          // instead of their unit numbers.
          unitListOrderWise = new ArrayList<String>(1);
          unitListOrderWise.add("N/A");
        }
        
        Map<String, List> serialLotInfos = null;
        List parentSerialLotInformationList = new LinkedList();
        List actualSerialNumberList=new LinkedList();
        // A failed lookup is only logged, leaving both lists empty; the unit check below can then
        // raise for each missing unit.
        try {
          serialLotInfos = serialDao.selectSerialLotDescription(orderId, operKey, stepKey, parentOrderNumber, orderQty, orderScrapQty, unitListOrderWise, batch.anyComponentPartExistsWithRefDes);
          parentSerialLotInformationList = serialLotInfos.get("PARENT_SERIAL_LOT_LIST");
          actualSerialNumberList=serialLotInfos.get("ACTUAL_SERIAL_NUMBER_LIST");
        } catch (Exception exception) {
          logger.debug(exception.getMessage(),exception);
        }
        // When fewer serial numbers come back than were asked for, the first unit not in the
        // returned list raises the error, for example asking for S1, S2 and getting only S1
        // reports S2.
        if(actualSerialNumberList.size() < unitListOrderWise.size()){
          for( String s: unitListOrderWise){
            if(!actualSerialNumberList.contains(s)){
              message.raiseError("MFI_56248", s);
            }
          }
        }
        batch.parentSerialInformations.addAll(parentSerialLotInformationList);
    }
  }

  /**
   * Builds the single row of a batch from the call parameters, and records that order's details in
   * orderSetMap under a key of order id, operation key and step key.
   */
  protected void preparePartDataCollectionRowFromParams(String orderId, 
                                                        Number operationKey, 
                                                        Number stepKey, 
                                                        String lotNumberList, 
                                                        String serialNumberList, 
                                                        String orderNumberList, 
                                                        String plannedItemId, 
                                                        String assignedItemId, 
                                                        String referenceDesignator, 
                                                        Number actualQuantity, 
                                                        String comments, 
                                                        String componentSerialNumber, 
                                                        String componentLotNumber, 
                                                        String spoolNumber, 
                                                        String expirationDate, 
                                                        String optionalDataCollection1Value, 
                                                        String optionalDataCollection2Value, 
                                                        String optionalDataCollection3Value, 
                                                        String optionalDataCollection4Value, 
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
                                                        String partDataCollectionId,
                                                        String uidLabel,
                                                        String ackFlag,
                                                        Number partLineNo,
                                                        Number controlAvailableQuantity,
                                                        String constructType,
                                                        PartDataCollectionBatch batch, 
                                                        OrderDesc order,
                                                        HashSet<String> unitSet,
                                                        Map orderSetMap) {
    
    // Without a context the batch always holds exactly one row, so index 0 is the current row.
    batch.rows = new PartDataCollectionRow[1];
    PartDataCollectionRow row = new PartDataCollectionRow();
    batch.rows[0] = row;
    row.orderId = orderId;
    row.operationKey = operationKey;
    row.stepKey = stepKey;
    row.plannedItemId = plannedItemId;
    row.assignedItemId = assignedItemId;
    row.referenceDesignator = referenceDesignator;
    row.actualQuantity = actualQuantity;
    row.comments = comments;
    row.componentSerialNumber = componentSerialNumber;
    row.componentLotNumber = componentLotNumber;
    row.spoolNumber = spoolNumber;
    row.expirationDate = expirationDate;
    row.optionalDataCollection1Value = optionalDataCollection1Value;
    row.optionalDataCollection2Value = optionalDataCollection2Value;
    row.optionalDataCollection3Value = optionalDataCollection3Value;
    row.optionalDataCollection4Value = optionalDataCollection4Value;
    row.scrapFlag=scrapFlag;
    row.asWorkedBomId = asWorkedBomId;
    row.ucfAsWorkedBomVch1 = ucfAsWorkedBomVch1;
    row.ucfAsWorkedBomVch2 = ucfAsWorkedBomVch2;
    row.ucfAsWorkedBomVch3 = ucfAsWorkedBomVch3;
    row.ucfAsWorkedBomVch4 = ucfAsWorkedBomVch4;
    row.ucfAsWorkedBomVch5 = ucfAsWorkedBomVch5;
    row.ucfAsWorkedBomVch6 = ucfAsWorkedBomVch6;
    row.ucfAsWorkedBomVch7 = ucfAsWorkedBomVch7;
    row.ucfAsWorkedBomVch8 = ucfAsWorkedBomVch8;
    row.ucfAsWorkedBomVch9 = ucfAsWorkedBomVch9;
    row.ucfAsWorkedBomVch10 = ucfAsWorkedBomVch10;
    row.ucfAsWorkedBomVch11 = ucfAsWorkedBomVch11;
    row.ucfAsWorkedBomVch12 = ucfAsWorkedBomVch12;
    row.ucfAsWorkedBomVch13 = ucfAsWorkedBomVch13;
    row.ucfAsWorkedBomVch14 = ucfAsWorkedBomVch14;
    row.ucfAsWorkedBomVch15 = ucfAsWorkedBomVch15;
    row.ucfAsWorkedBomNum1 = ucfAsWorkedBomNum1;
    row.ucfAsWorkedBomNum2 = ucfAsWorkedBomNum2;
    row.ucfAsWorkedBomNum3 = ucfAsWorkedBomNum3;
    row.ucfAsWorkedBomNum4 = ucfAsWorkedBomNum4;
    row.ucfAsWorkedBomNum5 = ucfAsWorkedBomNum5;
    row.ucfAsWorkedBomDate1 = ucfAsWorkedBomDate1;
    row.ucfAsWorkedBomDate2 = ucfAsWorkedBomDate2;
    row.ucfAsWorkedBomDate3 = ucfAsWorkedBomDate3;
    row.ucfAsWorkedBomDate4 = ucfAsWorkedBomDate4;
    row.ucfAsWorkedBomDate5 = ucfAsWorkedBomDate5;
    row.ucfAsWorkedBomFlag1 = ucfAsWorkedBomFlag1;
    row.ucfAsWorkedBomFlag2 = ucfAsWorkedBomFlag2;
    row.ucfAsWorkedBomFlag3 = ucfAsWorkedBomFlag3;
    row.ucfAsWorkedBomFlag4 = ucfAsWorkedBomFlag4;
    row.ucfAsWorkedBomFlag5 = ucfAsWorkedBomFlag5;
    row.ucfAsWorkedBomVch2551 = ucfAsWorkedBomVch2551;
    row.ucfAsWorkedBomVch2552 = ucfAsWorkedBomVch2552;
    row.ucfAsWorkedBomVch2553 = ucfAsWorkedBomVch2553;
    row.ucfAsWorkedBomVch40001 = ucfAsWorkedBomVch40001;
    row.ucfAsWorkedBomVch40002 = ucfAsWorkedBomVch40002;
    row.stagingLocation = stagingLocation;
    row.installedPartNumber = installedPartNumber;
    row.installedPartChange = installedPartChange;
    row.removeFromPart = removeFromPart;
    row.removeFromPartSerialNo = removeFromPartSerialNo;
    row.removeFromPartLotNo = removeFromPartLotNo;
    row.partDataCollectionId = partDataCollectionId;
    row.uidLabel = uidLabel;
    row.constructType = constructType;
    row.ackFlag = ackFlag;
    row.partLineNo = partLineNo;
    row.calledFrom = calledFrom;
    row.controlAvailableQuantity = controlAvailableQuantity;
    
    // Operation item data comes back as one map that feeds the batch reference id, the row's part
    // information and its cross-order, orientation and remove-action flags.
    Map operationItemMap = serialDao.selectOperationItemInformationWithFlag(orderId ,batch.operationKey, batch.stepKey, row.partDataCollectionId);
    batch.operationItemInformations=new ArrayList<>(1);
    batch.operationItemInformations.add(operationItemMap);
    String uom=(String)operationItemMap.get("UOM");
    // The integer flag is derived from the unit of measure on the operation item.
    row.integerFlag=serialDao.selectIntegerFlag(uom);
    batch.referenceId = (String)operationItemMap.get("REF_ID");
    row.partInformation=operationItemMap;
    row.crossOrderFlag = (String) operationItemMap.get("CROSS_ORDER_FLAG");
    row.orientationFlag = (String) operationItemMap.get("ORIENTATION_FLAG");
    row.removeAction = (String) operationItemMap.get("REMOVE_ACTION");    
    // Boolean order flags are stored as "Y" or "N" strings in the order details map.
    String orderSerialFlag = order.getSerialFlag() ? "Y" : "N";
    // An order without a work location gives a null location id instead of failing.
    String orderLocationId = order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId();
    String externalErpOrderNo = order.getExternalErpNumber();
    String operationOverlapFlag = (order.getOperationOverlapFlag() ? "Y" : "N");
    String orderPartNumber = order.getPartNo();
    String orderItemId = order.getItemId();
    Number orderQuantity = order.getOrderQty();
    Number orderScrapQuantity = order.getOrderScrapQty();
    String orderProgram = order.getProgram();
    
    // The key joins order id, operation key and step key with "_", for example order "O1",
    // operation 10 and step 2 give "O1_10_2", so each order, operation and step pair has one
    // entry.
    String key=row.orderId+"_"+row.operationKey+"_"+row.stepKey;
    Map orderDetailsMap=new HashMap();
    orderDetailsMap.put("ORDER_ID", row.orderId);
    orderDetailsMap.put("OPER_KEY", row.operationKey);
    orderDetailsMap.put("STEP_KEY", row.stepKey);
    orderDetailsMap.put("ORDER_DESC", order);
    orderDetailsMap.put("ORDER_SERIAL_FLAG", orderSerialFlag);
    orderDetailsMap.put("ORDER_LOCATION_ID", orderLocationId);
    orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO",externalErpOrderNo);
    orderDetailsMap.put("OPER_OVERLAP_FLAG",operationOverlapFlag);
    orderDetailsMap.put("ORDER_PART_NUMBER",orderPartNumber);
    orderDetailsMap.put("ORDER_ITEM_ID",orderItemId);
    orderDetailsMap.put("ORDER_QTY", orderQuantity);
    orderDetailsMap.put("ORDER_SCRAP_QTY", orderScrapQuantity);
    orderDetailsMap.put("ORDER_PROGRAM",orderProgram);
    orderDetailsMap.put("ORDER_NO",order.getOrderNo());
    // The order's control type picks which input list becomes the row's unit number: serial list
    // for serial orders, lot list for lot orders.
    if (order.isSerial()) {
      batch.orderControlType = "SERIAL";
      row.unitNo = serialNumberList;
      orderDetailsMap.put("ORDER_CONTROL_TYPE","SERIAL");
    } else if (order.isLot()) {
      batch.orderControlType = "LOT";
      row.unitNo = lotNumberList;
      orderDetailsMap.put("ORDER_CONTROL_TYPE","LOT");
    } else {
      batch.orderControlType = "NONE";
      // An uncontrolled order takes the order number list as its unit when the item is
      // cross-order, and the lot list otherwise.
      if("Y".equals(row.crossOrderFlag)){
        row.unitNo = orderNumberList;  
      }
      else{
        row.unitNo = lotNumberList;
      }
      orderDetailsMap.put("ORDER_CONTROL_TYPE","NONE");
    }
    // The unit number is added even when it is null or empty; the same set is stored in the order
    // details and reused by the caller.
    unitSet.add(row.unitNo);
    orderDetailsMap.put("UNIT_SET",unitSet);
    orderSetMap.put(key, orderDetailsMap);
    // Do-not-collect flags and item details are set before the null check, so that check sees the
    // completed row.
    setDoNotCollectBasedOnDifferentFlags(row);
    selectItemInfo(row);
    row.checkNullValues();
  }

	protected HashSet<String> preparePartDataCollectionRowsFromContext(String orderId, RequestContext ctx,
			PartDataCollectionBatch batch, HashSet<String> unitSet, Map orderSetMap,
			Number actualQuantity, String groupJobInfo) {
		ctx.getUserData().put("DC_BATCH", batch);
		batch.rows = new PartDataCollectionRow[ctx.getBatchSize()];
		Object[][] batchParameters = ctx.getBatchParameters();
		Map<String, Map> operationItemInfos = serialDao.selectOperationItemInfos(orderId, batch.operationKey,
				batch.stepKey);
		boolean anyComponentPartExistsWithRefDes = false;
		for (Map.Entry<String, Map> operationItemRowEntry : operationItemInfos.entrySet()) {
			Map<String, String> operationItemMap = operationItemRowEntry.getValue();

			String operItemReferenceDes = operationItemMap.get("REF_DES") ;

			// Any operation item with a reference designator other than "N/A" marks the whole
			// batch; the scan stops at the first one.
			if (!("N/A".equals(operItemReferenceDes))) {
				anyComponentPartExistsWithRefDes = true;
				break;
			}
		}

		batch.anyComponentPartExistsWithRefDes = anyComponentPartExistsWithRefDes;
		batch.operationItemInformations = new ArrayList();
		// Group job expansion is used only when both the batch group job number and the group job
		// info string are non-empty; otherwise each batch parameter row becomes one part row.
		if (StringUtils.isNotEmpty(batch.groupJobNo) && StringUtils.isNotEmpty(groupJobInfo)) {
			unitSet = prepareRowsForGroupJobPartDataCollection(ctx, batch, unitSet, orderSetMap, actualQuantity,
					groupJobInfo, batchParameters, operationItemInfos);
		} else {
			unitSet = prepareRowsForPartDataCollection(ctx, batch, unitSet, orderSetMap, batchParameters,
					operationItemInfos);
		}

		return unitSet;
	}

	protected HashSet<String> prepareRowsForPartDataCollection(RequestContext ctx, PartDataCollectionBatch batch,
			HashSet<String> unitSet, Map orderSetMap, Object[][] batchParameters,
			Map<String, Map> operationItemInfos) {
		for (int i = 0; i < batch.rows.length; ++i) {
			PartDataCollectionRow row = new PartDataCollectionRow();
			batch.rows[i] = row;
			row.orderId = ((String) batchParameters[i][0]);
			row.operationKey = ((Number) batchParameters[i][1]);
			row.actualQuantity = ((Number) batchParameters[i][9]);
			setRowValuesForBatchUsingPartDataCollectionIdAndContext(ctx, batch, batchParameters, operationItemInfos,
					i, row);

			// Rows are cached per order, operation and step, so the order is loaded once per key
			// and its unit set collects the units of every row with that key.
			String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
			Boolean isKeyAvailableInOrderSetMap = orderSetMap.get(key) != null;
			Map orderDetailsMap = isKeyAvailableInOrderSetMap.booleanValue()
					? (Map) orderSetMap.get(key) : new HashMap();
			// On a new key the unit set starts empty; the returned set is the one from the last
			// row processed, not a union over all keys.
			unitSet = isKeyAvailableInOrderSetMap.booleanValue()
					? (HashSet) orderDetailsMap.get("UNIT_SET") : new HashSet();
			OrderDesc order = isKeyAvailableInOrderSetMap.booleanValue()
					? (OrderDesc) orderDetailsMap.get("ORDER_DESC")
					: (OrderDesc) dao.get(OrderDesc.class, row.orderId);
			setOrderDetailMapAndIssuedOperOrderFlag(order, orderDetailsMap, row, isKeyAvailableInOrderSetMap);
			// The batch control type is overwritten by every row, so after the loop it reflects
			// the order of the last row.
			batch.orderControlType = (order.isSerial() ? "SERIAL" : (order.isLot() ? "LOT" : "NONE"));
			// Serial orders take the unit from column 4 and lot orders from column 3; other orders
			// take column 5 only when the part is cross-order, else column 3.
			row.unitNo = (order.isSerial() ? (String) batchParameters[i][4]
					: (order.isLot() ? (String) batchParameters[i][3]
							: ("Y".equals(row.crossOrderFlag) ? (String) batchParameters[i][5]
									: (String) batchParameters[i][3])));
			unitSet.add(row.unitNo);
			setOrderDetailsMap(batch, unitSet, order, orderDetailsMap);
			orderSetMap.put(key, orderDetailsMap);
			// Must run after the item info is attached to the row, because it reads the part flags
			// from row.partInformation.
			setDoNotCollectBasedOnDifferentFlags(row);
			selectItemInfo(row);
			row.checkNullValues();
		}

		return unitSet;
	}

	protected HashSet<String> prepareRowsForGroupJobPartDataCollection(RequestContext ctx,
			PartDataCollectionBatch batch, HashSet<String> unitSet, Map orderSetMap, Number actualQuantity,
			String groupJobInfo, Object[][] batchParameters, Map<String, Map> operationItemInfos) {
		String[] groupJobInfoArray = this.parse.parse(groupJobInfo, ";", false);
		int batchSize = batch.rows.length;
		int currentIndex = 0;
		// Each batch parameter row is expanded once per group job entry, so the row array grows to
		// batchSize times the entry count, filled in order by currentIndex: parameter row 0 with
		// every entry, then row 1, and so on.
		batch.rows = new PartDataCollectionRow[batchSize * groupJobInfoArray.length];

		for (int i = 0; i < batchSize; ++i) {
			for (int j = 0; j < groupJobInfoArray.length; ++j) {
				String[] tempgroupJobInfoArray = this.parse.parse(groupJobInfoArray[j], ",", false);
				// The entered quantity is shared out in proportion to this entry's unit quantity
				// over its order quantity, e.g. 10 entered with 3 of 4 gives 7.5.
				Number tempActualQty = calculateActualQtyForPart(actualQuantity, tempgroupJobInfoArray);
				PartDataCollectionRow row = new PartDataCollectionRow();
				batch.rows[(currentIndex++)] = row;
				row.orderId = tempgroupJobInfoArray[0];
				row.operationKey = NumberUtils.createNumber(tempgroupJobInfoArray[2]);
				row.actualQuantity = tempActualQty;
				// Passes the parameter row index i, so every group entry built from one parameter
				// row shares that row's step, item and collected values.
				setRowValuesForBatchUsingPartDataCollectionIdAndContext(ctx, batch, batchParameters,
						operationItemInfos, i, row);

				String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
				Boolean isKeyAvailableInOrderSetMap = orderSetMap.get(key) != null;
				Map orderDetailsMap = isKeyAvailableInOrderSetMap.booleanValue()
						? (Map) orderSetMap.get(key) : new HashMap();
				unitSet = isKeyAvailableInOrderSetMap.booleanValue()
						? (HashSet) orderDetailsMap.get("UNIT_SET") : new HashSet();
				OrderDesc order = isKeyAvailableInOrderSetMap.booleanValue()
						? (OrderDesc) orderDetailsMap.get("ORDER_DESC")
						: (OrderDesc) this.dao.get(OrderDesc.class, row.orderId);
				setOrderDetailMapAndIssuedOperOrderFlag(order, orderDetailsMap, row, isKeyAvailableInOrderSetMap);
				batch.orderControlType = (order.isSerial() ? "SERIAL" : (order.isLot() ? "LOT" : "NONE"));
				// Group job entries carry the serial number in field 3 and the lot or unit in
				// field 4, unlike the batch parameter columns used for non-group rows.
				row.unitNo = (order.isSerial() ? tempgroupJobInfoArray[3] : tempgroupJobInfoArray[4]);
				unitSet.add(row.unitNo);
				setOrderDetailsMap(batch, unitSet, order, orderDetailsMap);
				orderSetMap.put(key, orderDetailsMap);
				setDoNotCollectBasedOnDifferentFlags(row);
				selectItemInfo(row);
				row.checkNullValues();
			}
		}

		return unitSet;
	}

	/**
	 * The order fields are written into the map only the first time a key is seen; the issued item
	 * flags are recomputed for every row.
	 */
	protected void setOrderDetailMapAndIssuedOperOrderFlag(OrderDesc order, Map orderDetailsMap,
			PartDataCollectionRow row, Boolean isKeyAvailableInOrderSetMap) {
		if (!isKeyAvailableInOrderSetMap.booleanValue()) {
			setOrderSetMapIfKeyNotFound(order, orderDetailsMap, row);
		}

		setIssuedOperOrOrderItemExistFlagFromPartDataCollectioRow(row);
	}

	protected void setRowValuesForBatchUsingPartDataCollectionIdAndContext(RequestContext ctx,
			PartDataCollectionBatch batch, Object[][] batchParameters, Map<String, Map> operationItemInfos,
			int i, PartDataCollectionRow row) {
		setValuesToRow(ctx, batchParameters, i, row);
		setBatchRowFromPartDataCollectionId(batch, operationItemInfos, row);
	}

	protected Number calculateActualQtyForPart(Number actualQuantity, String[] tempgroupJobInfoArray) {
		BigDecimal totalUnitQty = new BigDecimal(tempgroupJobInfoArray[6]);
		BigDecimal totalOrderQty = new BigDecimal(tempgroupJobInfoArray[7]);
		String stringValue ;
		try {
			// An exact quotient is returned unrounded; divide without a scale throws
			// ArithmeticException only for a non-terminating result, e.g. 10 * 1 / 3, while 10 * 3
			// / 4 returns 7.5. A zero total order quantity also throws here and again in the
			// catch.
			return new BigDecimal(actualQuantity.toString()).multiply(totalUnitQty).divide(totalOrderQty);
		} catch (ArithmeticException e) {
			// Non-terminating quotient: round and cap the length to the data collection value limit
			Number returnNum = new BigDecimal(actualQuantity.toString()).multiply(totalUnitQty)
					.divide(totalOrderQty, SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH.intValue(),
							RoundingMode.HALF_UP);
			stringValue = "";
			// With the scale set to the limit, the integer digits and the point push the text past
			// it, so the string is cut to the limit. Cutting truncates rather than rounds, e.g. a
			// limit of 5 turns 3.33333 into 3.333.
			if (returnNum.toString().length() > SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH.intValue()) {
				stringValue = StringUtils.substring(returnNum.toString(), 0,
						SoluminaConstants.MAX_DAT_COL_VALUE_LENGTH.intValue());
				returnNum = new BigDecimal(stringValue);
			}

			return returnNum;
		}
	}

	protected void setIssuedOperOrOrderItemExistFlagFromPartDataCollectioRow(PartDataCollectionRow row) {
		row.issuedOperItemExistFlag = checkIssuedOperAndOrderItemExists(row.orderId, row.operationKey,
				row.assignedItemId, row.plannedItemId, row.referenceDesignator, row.partLineNo);
		// Passing a null operation key checks at order level instead of the row's operation.
		row.issuedOrderItemExistFlag = checkIssuedOperAndOrderItemExists(row.orderId, null, row.assignedItemId,
				row.plannedItemId, row.referenceDesignator, row.partLineNo);
	}

	protected void setOrderSetMapIfKeyNotFound(OrderDesc order, Map orderDetailsMap, PartDataCollectionRow row) {
		orderDetailsMap.put("ORDER_ID", row.orderId);
		orderDetailsMap.put("OPER_KEY", row.operationKey);
		orderDetailsMap.put("STEP_KEY", row.stepKey);
		orderDetailsMap.put("ORDER_DESC", order);
	}

	/**
	 * A row is marked DO_NOT_COLLECT only when the part requires none of serial, lot, spool,
	 * expiration or the four optional values, and the row is neither skipped nor acknowledged.
	 */
	protected void setDoNotCollectBasedOnDifferentFlags(PartDataCollectionRow row) {
		if (!("Y".equals((String) row.partInformation.get("SERIAL_FLAG")))
				&& (!("Y".equals((String) row.partInformation.get("LOT_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("SPOOL_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("EXP_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC1_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC2_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC3_FLAG"))))
				&& (!("Y".equals((String) row.partInformation.get("OPT_DC4_FLAG"))))
				&& (!("SKIP".equals(row.calledFrom)) && (!("Y".equals(row.ackFlag))))) {
			row.calledFrom = "DO_NOT_COLLECT";
		}
	}

	protected void setOrderDetailsMap(PartDataCollectionBatch batch, HashSet<String> unitSet, OrderDesc order,
			Map orderDetailsMap) {
		orderDetailsMap.put("UNIT_SET", unitSet);
		orderDetailsMap.put("ORDER_CONTROL_TYPE", batch.orderControlType);
		orderDetailsMap.put("ORDER_SERIAL_FLAG", (order.getSerialFlag().booleanValue() ? "Y" : "N"));
		orderDetailsMap.put("ORDER_LOCATION_ID",
				(order.getWorkLocDef() == null ? null : order.getWorkLocDef().getLocationId()));
		orderDetailsMap.put("EXTERNAL_ERP_ORDER_NO", order.getExternalErpNumber());
		orderDetailsMap.put("OPER_OVERLAP_FLAG", (order.getOperationOverlapFlag().booleanValue() ? "Y" : "N"));
		orderDetailsMap.put("ORDER_PART_NUMBER", order.getPartNo());
		orderDetailsMap.put("ORDER_ITEM_ID", order.getItemId());
		orderDetailsMap.put("ORDER_QTY", order.getOrderQty());
		orderDetailsMap.put("ORDER_SCRAP_QTY", order.getOrderScrapQty());
		orderDetailsMap.put("ORDER_PROGRAM", order.getProgram());
		orderDetailsMap.put("ORDER_NO", order.getOrderNo());
	}

	protected void setValuesToRow(RequestContext ctx, Object[][] batchParameters, int i, PartDataCollectionRow row) {
		String methodName = "insertUpdatePartDataCollection";

		row.stepKey = ((Number) batchParameters[i][2]);
		row.plannedItemId = ((String) batchParameters[i][6]);
		row.assignedItemId = ((String) batchParameters[i][7]);
		row.referenceDesignator = ((String) batchParameters[i][8]);
		row.comments = ((String) batchParameters[i][10]);
		row.componentSerialNumber = ((String) batchParameters[i][11]);
		row.componentLotNumber = ((String) batchParameters[i][12]);
		row.spoolNumber = ((String) batchParameters[i][13]);
		row.expirationDate = ((String) batchParameters[i][14]);

		row.optionalDataCollection1Value = ((String) batchParameters[i][15]);
		row.optionalDataCollection2Value = ((String) batchParameters[i][16]);
		row.optionalDataCollection3Value = ((String) batchParameters[i][17]);
		row.optionalDataCollection4Value = ((String) batchParameters[i][18]);

		// For insertUpdatePartDataCollection, a "Y" in column 68 forces the row to SKIP; otherwise
		// calledFrom comes from column 20.
		row.calledFrom = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
				&& ("Y".equals((String) batchParameters[i][68])) ? "SKIP" : (String) batchParameters[i][20]);

		row.scrapFlag = ((String) batchParameters[i][21]);
		row.asWorkedBomId = ((String) batchParameters[i][22]);
		row.ucfAsWorkedBomVch1 = ((String) batchParameters[i][23]);
		row.ucfAsWorkedBomVch2 = ((String) batchParameters[i][24]);
		row.ucfAsWorkedBomVch3 = ((String) batchParameters[i][25]);
		row.ucfAsWorkedBomVch4 = ((String) batchParameters[i][26]);
		row.ucfAsWorkedBomVch5 = ((String) batchParameters[i][27]);
		row.ucfAsWorkedBomVch6 = ((String) batchParameters[i][28]);
		row.ucfAsWorkedBomVch7 = ((String) batchParameters[i][29]);
		row.ucfAsWorkedBomVch8 = ((String) batchParameters[i][30]);
		row.ucfAsWorkedBomVch9 = ((String) batchParameters[i][31]);
		row.ucfAsWorkedBomVch10 = ((String) batchParameters[i][32]);
		row.ucfAsWorkedBomVch11 = ((String) batchParameters[i][33]);
		row.ucfAsWorkedBomVch12 = ((String) batchParameters[i][34]);
		row.ucfAsWorkedBomVch13 = ((String) batchParameters[i][35]);
		row.ucfAsWorkedBomVch14 = ((String) batchParameters[i][36]);
		row.ucfAsWorkedBomVch15 = ((String) batchParameters[i][37]);

		row.ucfAsWorkedBomNum1 = ((Number) batchParameters[i][38]);
		row.ucfAsWorkedBomNum2 = ((Number) batchParameters[i][39]);
		row.ucfAsWorkedBomNum3 = ((Number) batchParameters[i][40]);
		row.ucfAsWorkedBomNum4 = ((Number) batchParameters[i][41]);
		row.ucfAsWorkedBomNum5 = ((Number) batchParameters[i][42]);

		row.ucfAsWorkedBomDate1 = ((Date) batchParameters[i][43]);
		row.ucfAsWorkedBomDate2 = ((Date) batchParameters[i][44]);
		row.ucfAsWorkedBomDate3 = ((Date) batchParameters[i][45]);
		row.ucfAsWorkedBomDate4 = ((Date) batchParameters[i][46]);
		row.ucfAsWorkedBomDate5 = ((Date) batchParameters[i][47]);

		row.ucfAsWorkedBomFlag1 = ((String) batchParameters[i][48]);
		row.ucfAsWorkedBomFlag2 = ((String) batchParameters[i][49]);
		row.ucfAsWorkedBomFlag3 = ((String) batchParameters[i][50]);
		row.ucfAsWorkedBomFlag4 = ((String) batchParameters[i][51]);
		row.ucfAsWorkedBomFlag5 = ((String) batchParameters[i][52]);

		row.ucfAsWorkedBomVch2551 = ((String) batchParameters[i][53]);
		row.ucfAsWorkedBomVch2552 = ((String) batchParameters[i][54]);
		row.ucfAsWorkedBomVch2553 = ((String) batchParameters[i][55]);
		row.ucfAsWorkedBomVch40001 = ((String) batchParameters[i][56]);
		row.ucfAsWorkedBomVch40002 = ((String) batchParameters[i][57]);

		row.stagingLocation = ((String) batchParameters[i][58]);
		row.installedPartNumber = ((String) batchParameters[i][59]);
		row.installedPartChange = ((String) batchParameters[i][60]);
		row.removeFromPart = ((String) batchParameters[i][61]);
		row.removeFromPartSerialNo = ((String) batchParameters[i][62]);
		row.removeFromPartLotNo = ((String) batchParameters[i][63]);
		row.partDataCollectionId = ((String) batchParameters[i][64]);
		row.uidLabel = ((String) batchParameters[i][65]);

		// The insert-update call carries extra columns, so the ack flag, line number, available
		// quantity and construct type sit at different indexes depending on the method name.
		row.ackFlag = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
				? (String) batchParameters[i][67] : (String) batchParameters[i][66]);

		row.partLineNo = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
				? (Number) batchParameters[i][69] : (Number) batchParameters[i][67]);

		// Shorter parameter rows may lack these trailing columns; the error is logged and both
		// fields keep their previous values instead of failing the batch.
		try {
			row.controlAvailableQuantity = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
					? (Number) batchParameters[i][70] : (Number) batchParameters[i][68]);

			row.constructType = (("insertUpdatePartDataCollection".equals(ctx.getMethodName()))
					? (String) batchParameters[i][73] : (String) batchParameters[i][70]);
		} catch (ArrayIndexOutOfBoundsException aio) {
			this.logger.error(
					"Exception While fatching data for constructType/controlAvailableQuantity from batchParameter[][] in method PartDataCollevtionImpl.preparePartDataCollectionRowsFromContext() ",
					aio);
		}
	}

	protected void setBatchRowFromPartDataCollectionId(PartDataCollectionBatch batch,
			Map<String, Map> operationItemInfos, PartDataCollectionRow row) {
		// The part data collection id must be a key of the operation item map; an unknown id
		// leaves a null map and fails on the next line.
		Map operationItemMap = operationItemInfos.get(row.partDataCollectionId);
		// The batch reference id is overwritten by each row and ends as the last row's value.
		batch.referenceId = ((String) operationItemMap.get("REF_ID"));
		String uom = (String) operationItemMap.get("UOM");

		row.integerFlag = this.serialDao.selectIntegerFlag(uom);
		row.partInformation = operationItemMap;
		// Rows that share a part data collection id add its item info to the batch only once.
		if (!(batch.operationItemInformations.contains(operationItemMap))) {
			batch.operationItemInformations.add(operationItemMap);
		}

		row.crossOrderFlag = (String) operationItemMap.get("CROSS_ORDER_FLAG");
		row.orientationFlag = (String) operationItemMap.get("ORIENTATION_FLAG");
		row.removeAction = (String) operationItemMap.get("REMOVE_ACTION");
	}

	private void selectItemInfo(PartDataCollectionRow row) {
		Map itemInfo = null;
		try {
			// With an assigned item and an incomplete installed part, the part number and change
			// come from the item master; otherwise the item id is looked up from the installed
			// part number and change.
			if ((row.assignedItemId != null)
					&& ((row.installedPartNumber == null || row.installedPartChange == null))) {
				itemInfo = serialDao.selectItemDescriptionMasterAll(row.assignedItemId);
				row.installedPartNumber = ((String) itemInfo.get("PART_NO"));
				row.installedPartChange = ((String) itemInfo.get("PART_CHG"));
				row.installedPartTitle = ((String) itemInfo.get("ITEM_TITLE"));
				row.installedPartSecurityGroup = ((String) itemInfo.get("SECURITY_GROUP"));
			} else {
				itemInfo = serialDao.selectItemInfo(row.installedPartNumber, row.installedPartChange);
				row.assignedItemId = ((String) itemInfo.get("ITEM_ID"));
				row.installedPartTitle = ((String) itemInfo.get("ITEM_TITLE"));
				row.installedPartSecurityGroup = ((String) itemInfo.get("SECURITY_GROUP"));
			}
		} catch (EmptyResultDataAccessException e) {
			this.logger.debug(e.getMessage(), e);
			try {
				message.raiseError("MFI_FC1904D853CC4DBD9E3390A290B3D774", row.installedPartNumber,
						row.installedPartChange);
			} catch (SoluminaException ex) {
				row.error = ex;
			}
		}
	}

	private void selectCrossOrderSerialLotInfos(final PartDataCollectionBatch batch, ArrayList<String> unitList, String partDataCollectionId, final String orientationFlag) {
		// Data-centric orientation or a SKIP call rebuilds the order set map before it is read
		// below.
		if ((StringUtils.equalsIgnoreCase(orientationFlag,"D")) || StringUtils.equalsIgnoreCase(batch.calledFrom, "SKIP")){
			updateOrderSetMapForDataCentric(batch, "PART", partDataCollectionId);
		}

		// Parent serial information is rebuilt from scratch for every order in the map.
		batch.parentSerialInformations = new ArrayList<Map>();
		
		Set mapSet = batch.ordersetMap.entrySet();
		Iterator mapIterator = mapSet.iterator();

		while (mapIterator.hasNext()) {
			Map orderDetailsMap = new HashMap();
			HashSet<String> unitSet = new HashSet<>();
			ArrayList<String> unitListOrderWise = new ArrayList<>();
			Map.Entry mapEntry = (Map.Entry) mapIterator.next();
			orderDetailsMap = (Map) mapEntry.getValue();

			String orderId = (String) orderDetailsMap.get("ORDER_ID");
			Number operationKey = (Number) orderDetailsMap.get("OPER_KEY");
			Number stepKey = (Number) orderDetailsMap.get("STEP_KEY");
			String orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");
			unitSet = (HashSet<String>) orderDetailsMap.get("UNIT_SET");

			for (String s : unitSet) {
				// Each unit set entry may hold several units joined by ";", for example "S1;S2"
				// yields S1 and S2.
				String[] units = s.split(";");
				for (String ss : units) {
					unitListOrderWise.add(ss);
				}
			}

			final String key = orderId + "_" + operationKey + "_" + stepKey;
			List<Map> allUnitOrderIdList = this.serialDao.selectCrossOrderAndSerialInfo(orderId, orderControlType, unitListOrderWise, operationKey, stepKey, partDataCollectionId);
			assignCrossOrderSerialLotInformations(batch, allUnitOrderIdList, unitListOrderWise, orientationFlag, orderDetailsMap);
		}
	}

	/**
	 * Compute the Quantity Info and set it to the batch.
	 */
	protected void loadUsedQuantities(PartDataCollectionBatch batch)
	{
		// Quantities of all orders in the map are gathered into one list, replacing any earlier
		// list.
		batch.partQuantities = new ArrayList<>();

		Set mapSet = batch.ordersetMap.entrySet();
		Iterator mapIterator = mapSet.iterator();
		while(mapIterator.hasNext()){
			Map.Entry entry = (Map.Entry)mapIterator.next();
			Map map = (Map)entry.getValue();
			String crossOrderId = (String) map.get("ORDER_ID");
			Number operationKey = (Number)map.get("OPER_KEY");
			Number stepKey = (Number)map.get("STEP_KEY");
			List<PartQuantityInfo> qs = loadPartQuanitities(crossOrderId, operationKey, stepKey);
			batch.partQuantities.addAll(qs);
		}
	}

	/**
	 * @return a List of PartQuantityInfo for the BOM used on an operation/step
	 */
	private List<PartQuantityInfo> loadPartQuanitities(String orderId, Number operationKey, Number stepKey) {
		List<Map> list = partDao.selectPartQuantities(orderId, operationKey, stepKey);
		ArrayList<PartQuantityInfo> result = new ArrayList<>(list.size());
		for(Map m: list) {
			result.add(new PartQuantityInfo(orderId, m));
		}
		return result;
	}

	/**
	 * Marks the as-worked BOM rows of other operations and steps that share a reference designator
	 * with the given parts and returns the reference designators found there.
	 */
	private Set<String> updateAsWorkedBomWithSameRefDes(
			String orderId, Number operationKey, Number stepKey,
			String lotId, String serialId,
			List serialOperationPartInformationList, String calledFrom) {

		Iterator serialOperationPartInformationIterator = serialOperationPartInformationList.listIterator();
		
		ArrayList<String> refDesList = new ArrayList<>(serialOperationPartInformationList.size());
		HashSet<String> partDatColIds = new HashSet<>(serialOperationPartInformationList.size());
		HashSet<String> resultRefDesSet = new HashSet<String>();
		
		boolean needToCheckForSameRefDes = false;

		while (serialOperationPartInformationIterator.hasNext()) {
			

			Map serialOperationPartInformationMap = (Map) serialOperationPartInformationIterator.next();
			String referenceDesignator = (String) serialOperationPartInformationMap.get("REF_DES");
			String partDataCollectionId = (String) serialOperationPartInformationMap.get("PART_DAT_COL_ID");
			String partAction = (String) serialOperationPartInformationMap.get("PART_ACTION");
			
			if(!"N/A".equals(referenceDesignator)) {
                partDatColIds.add(partDataCollectionId);

				refDesList.add(referenceDesignator);
				// One USE or REFERENCE action among rows with a real designator is enough to
				// require the cross-operation check; N/A designators never count.
				if(!needToCheckForSameRefDes && ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))) {
					needToCheckForSameRefDes = true;
				}
				
			}
		}
		
		if(needToCheckForSameRefDes) {

			// Only rows in the U as-worked state are looked up and then marked U again with the
			// current user.
			String asWorkVchFlagStatus = "U";

			List operationKeyList;

			operationKeyList = this.serialDao.selectOperationsAndStepHasSameRefDes(orderId, operationKey, stepKey, partDatColIds, "N/A", refDesList, serialId, lotId, asWorkVchFlagStatus);

			Iterator operationKeyIterator = operationKeyList.listIterator();

			final String userName = ContextUtil.getUsername();

			while (operationKeyIterator.hasNext()) {

				Map operationKeyMap = (Map) operationKeyIterator.next();
				Number newOperationKey = (Number) operationKeyMap.get("OPER_KEY");
				Number newStepKey = (Number) operationKeyMap.get("STEP_KEY");
				String newPartDatColId = (String) operationKeyMap.get("PART_DAT_COL_ID");
				String referenceDesignator = (String) operationKeyMap.get("REF_DES");
				
				resultRefDesSet.add (referenceDesignator);

				this.serialDao.updateAsWorkedBom("U", userName, orderId, newOperationKey, newStepKey, newPartDatColId, serialId, lotId);

			}

		}
		
		// Empty when no part needs the check or no other operation shares a designator.
		return resultRefDesSet;

	}

	protected void checkPartDataCollectionBatch(final PartDataCollectionBatch batch) {
		final UserContext ctx = ContextUtil.getUser().getContext();
		int progressCounter = 0;
		// Progress runs from zero to the row count and advances once per row, including rows that
		// are skipped.
		ctx.setProgressMaximum(batch.rows.length);

		batch.userName = ContextUtil.getUsername();

		selectSerialOperStatus(batch);
		// Serial status and precedence must be loaded before validation, since validation reads
		// the parent serial information they fill in.
		checkDataCollectionPrecendce(batch);

		final List<Map> serialInfos = batch.parentSerialInformations;
		validateAndCheckForDataCollectionReadyToWorkForAllSerials(batch, serialInfos);

		// Without a group job number the as-worked data is loaded once for the batch; with one it
		// is loaded per row inside the row loop.
		if (StringUtils.isEmpty(batch.groupJobNo)) {
			selectAsWorkedBoms(batch);
			selectAsWorkedItems(batch);
		}

		selectInspectionOrderUnitsStatus(batch);
		setReUsedSerialHoldGlobalParametersInBatch(batch);
		// Designators already in use are stored on each serial info before the rows are collected,
		// so row collection can see them.
		updateAsWorkedBomWithSameRefDesForAllSerials(batch, serialInfos);

		batch.compPartWithRemoveActionScrap = new ArrayList();
		batch.compPartWithRemoveAction = new ArrayList();
		final HashSet<String> refDesSet = new HashSet<>();

		for (PartDataCollectionRow row : batch.rows) {
			insertOrUpdatePartDataCollection(batch, serialInfos, refDesSet, row);
			ctx.setProgress(progressCounter++);
		}

		// Discrepancies are raised after all rows so the removed-component lists are complete.
		createDiscrepancyOnComponentBasedOnRemoveAction(batch);

		// Lien logic, partial completion and ready-to-collect updates run even when some rows
		// failed.
		runLienLogic(batch);

		// partially complete the operations of orders with overlapping operations
		completePartialOperation(batch, serialInfos);

		// update the ready to collect flag of the related orders
		updateReadyToCollectFlagOfRelatedOrder(serialInfos);

		event.refresh_alias( "DcExecutionEmbed+@SlideStatus");
	}

	protected void insertOrUpdatePartDataCollection(PartDataCollectionBatch batch, List<Map> serialInfos, HashSet<String> refDesSet, PartDataCollectionRow row) {
		if(StringUtils.isNotEmpty(batch.groupJobNo)) {
			selectAsWorkedBomsRowWise(batch, row);
			selectAsWorkedItemsRowWise(batch, row);
		}

		// Rows that already failed validation or are marked DO_NOT_COLLECT are left untouched and
		// get no savepoint.
		if(row.error == null && !("DO_NOT_COLLECT".equals(row.calledFrom))) {
			try {
				// A savepoint per row lets a failing row be rolled back on its own while earlier
				// collected rows stay in the transaction.
				soluminaSavePoint.setSavepoint();

				// An existing as-worked BOM id means the row edits a collected part, unless the
				// row was called from SKIP or has no caller, in which case it is collected again
				// per serial.
				if (StringUtils.isNotEmpty(row.asWorkedBomId) && row.calledFrom != null && !("SKIP".equals(row.calledFrom))) {
					updatePartDataCollection(batch, row);
				} else {
					boolean rowColleted = false;

					Iterator<Map> serialInfoIterator = serialInfos.iterator();

					while (serialInfoIterator.hasNext() && !rowColleted) {
						Map serialInfo = serialInfoIterator.next();

						// Only rows whose order matches this serial's order are collected here;
						// each unit in the row's ";"-separated unit list is tested against this
						// serial, and the flag ends the outer loop once a later unit matched.
						if (checkStringsEqual(row.orderId, (String) serialInfo.get("ORDER_ID"))) {
							String[] unitNoList = new String[0];
							unitNoList = row.unitNo.split(";");
							for (int j = 0; j < unitNoList.length; j++) {
							    String orderControlType = getOrderControlType(batch, row);

								boolean canRun = checkIfShouldRunPartDataCollectionRow(serialInfo, unitNoList, j, orderControlType);
								// The result overwrites the flag on every unit, so only the
								// outcome for the last unit in the list survives; a match on an
								// earlier unit followed by a non-match leaves the row uncollected
								// for this serial.
								rowColleted = executeRowWisePartDataCollectionAndUpdateRemoveFlag(batch, refDesSet, row, serialInfo, canRun);
							}
						} else if (StringUtils.equalsIgnoreCase((String) serialInfo.get("CROSS_ORDER_FLAG"), "Y") && (StringUtils.equalsIgnoreCase((String) serialInfo.get ("ORIENTATION_FLAG"), "D") || "SKIP".equals(batch.calledFrom))) {
							String[] unitNoList = new String[0];
							unitNoList = row.unitNo.split(";");
							for (int j = 0; j < unitNoList.length; j++) {
								// Cross-order rows are retargeted in place to the serial's order,
								// operation and step, so the row keeps these keys after the loop
								// and later serials are compared against the new order.
								row.orderId = (String)serialInfo.get("ORDER_ID");
								row.operationKey = (Number)serialInfo.get("OPER_KEY");
								row.stepKey = (Number)serialInfo.get("STEP_KEY");
								final String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
								// The key must exist in the order set map built for the batch; a
								// missing entry throws and the row is recorded with an error.
								String orderControlType = (String)((Map)batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
								boolean canRun = checkIfShouldRunPartDataCollectionRow(serialInfo, unitNoList, j, orderControlType);

								rowColleted = executeRowWisePartDataCollectionAndUpdateRemoveFlag(batch, refDesSet, row, serialInfo, canRun);
							}
						}
					}
				}

			} catch (SoluminaException e) {
				logger.debug(e.getMessage(), e);
				row.error = e;
			} catch (UncategorizedSQLException ex) {
				logger.debug(ex.getMessage(), ex);
				// SQL failures are wrapped with the underlying SQLException so the row error
				// carries the database message.
				row.error = new SoluminaException(ex.getSQLException());
			} catch (Exception e) {
				logger.debug(e.getMessage(), e);
				row.error = new SoluminaException(e.getMessage());
			} finally {
				// On error only this row's work is undone; on success a fresh savepoint is taken
				// so the next row's rollback cannot reach past this one.
				if (row.error != null) {
					soluminaSavePoint.rollbackSavepoint();
				} else {
					soluminaSavePoint.setSavepoint();
				}
				row.getResult();
			}
		}
	}

	protected void updatePartDataCollection(PartDataCollectionBatch batch, PartDataCollectionRow row) {
		serial.updatePart(row.asWorkedBomId, row.expirationDate, row.spoolNumber, row.optionalDataCollection1Value,
				row.optionalDataCollection2Value, row.optionalDataCollection3Value, row.optionalDataCollection4Value,
				row.comments, row.calledFrom, row.componentSerialNumber, row.componentLotNumber,
				row.plannedItemId, row.referenceDesignator, row.stagingLocation, row.removeFromPart,
				row.removeFromPartSerialNo, row.removeFromPartLotNo, row.partDataCollectionId, row.uidLabel,
				row.constructType, row.installedPartNumber, row.installedPartChange, row.partLineNo,
				row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch13, batch.groupJobNo, row.ucfAsWorkedBomVch1,
				row.ucfAsWorkedBomVch2, row.ucfAsWorkedBomVch3, row.ucfAsWorkedBomVch4, row.ucfAsWorkedBomVch5,
				row.ucfAsWorkedBomVch6, row.ucfAsWorkedBomVch7, row.ucfAsWorkedBomVch8, row.ucfAsWorkedBomVch9,
				row.ucfAsWorkedBomVch10, row.ucfAsWorkedBomVch11, row.ucfAsWorkedBomVch12, row.ucfAsWorkedBomVch15,
				row.ucfAsWorkedBomNum1, row.ucfAsWorkedBomNum2, row.ucfAsWorkedBomNum3, row.ucfAsWorkedBomNum4,
				row.ucfAsWorkedBomNum5, row.ucfAsWorkedBomDate1, row.ucfAsWorkedBomDate2, row.ucfAsWorkedBomDate3,
				row.ucfAsWorkedBomDate4, row.ucfAsWorkedBomDate5, row.ucfAsWorkedBomFlag1, row.ucfAsWorkedBomFlag2,
				row.ucfAsWorkedBomFlag3, row.ucfAsWorkedBomFlag4, row.ucfAsWorkedBomFlag5, row.ucfAsWorkedBomVch2551,
				row.ucfAsWorkedBomVch2552, row.ucfAsWorkedBomVch2553, row.ucfAsWorkedBomVch40001, row.ucfAsWorkedBomVch40002
		);
	}

	protected boolean executeRowWisePartDataCollectionAndUpdateRemoveFlag(PartDataCollectionBatch batch, HashSet<String> refDesSet, PartDataCollectionRow row, Map serialInfo, boolean canRun) {
		if (canRun) {
			checkPartDataCollectionRow(batch, row, serialInfo);

			final String orderId = (String)serialInfo.get("ORDER_ID");
			final String parentSerialId = (String)serialInfo.get("PARENT_SERIAL_ID");
			final String parentSerialNumber = (String)serialInfo.get("PARENT_SERIAL_NO");
			final String parentLotId = (String)serialInfo.get("PARENT_LOT_ID");
			final String parentLotNumber = (String)serialInfo.get("PARENT_LOT_NO");
			// The remove flag is updated once per reference designator across the whole batch; the
			// shared set stops a second row with the same designator from repeating it, and
			// acknowledge-all batches skip it.
			if (!batch.isAckAll && !refDesSet.contains(row.referenceDesignator)) {
				refDesSet.add(row.referenceDesignator);
				// Update the Remove From Part flag for all build part orders
				final String partAction = (String)row.partInformation.get("PART_ACTION");
				updateRemoveFlagForAllBuildPartOrders(batch, row.referenceDesignator, row.componentSerialNumber,
						row.componentLotNumber, orderId, parentLotId, parentSerialId, parentLotNumber, parentSerialNumber, partAction, row);
			}
			return true;
		}
		return false;
	}

	/**
	 * Returns whether unit j names this serial: SERIAL control matches the serial number, any type
	 * containing LOT matches the lot number, and any other type matches either the lot number or
	 * the order number.
	 */
	protected boolean checkIfShouldRunPartDataCollectionRow(Map serialInfo, String[] unitNoList, int j, String orderControlType){
		String unitNo = unitNoList[j];
		boolean canRun = false;
		if (StringUtils.equalsIgnoreCase(orderControlType, "SERIAL")){
			canRun = (unitNo.equals(serialInfo.get("PARENT_SERIAL_NO")));
		}else if (StringUtils.contains(orderControlType, "LOT")){
			canRun = (unitNo.equals(serialInfo.get("PARENT_LOT_NO")));
		}else{//ORDER
			canRun = (unitNo.equals(serialInfo.get("PARENT_LOT_NO")) || unitNo.equals(serialInfo.get("ORDER_NO")));
		}
		return canRun;
	}

	protected String getOrderControlType(PartDataCollectionBatch batch, PartDataCollectionRow row) {
		// Keys in the order set map are built as orderId_operKey_stepKey, for example "O1_10_0"
		// for order O1, operation 10, step 0; a null part becomes the text "null".
		final String key = row.orderId + "_" + row.operationKey + "_" + row.stepKey;
        return (String)((Map)batch.ordersetMap.get(key)).get("ORDER_CONTROL_TYPE");
	}

	protected void createDiscrepancyOnComponentBasedOnRemoveAction(PartDataCollectionBatch batch) {
		// Assumes the batch has at least one row; the first row's collection id stands for the
		// whole batch.
		String partDataCollectionId = batch.rows[0].partDataCollectionId;

		if(!batch.compPartWithRemoveActionScrap.isEmpty())
		{
			// Scrap removals and other removals are raised as separate discrepancy groups, scrap
			// ones first.
			createDiscrepancyOnComponentPart(batch.compPartWithRemoveActionScrap, "SCRAP", batch.currentOrderId, batch.currentOrderNumber, batch.operationKey, batch.stepKey, partDataCollectionId);
		}
		if(!batch.compPartWithRemoveAction.isEmpty())
		{
			createDiscrepancyOnComponentPart(batch.compPartWithRemoveAction, null, batch.currentOrderId, batch.currentOrderNumber, batch.operationKey, batch.stepKey, partDataCollectionId);
		}
	}

	/**
	 * Partially completes the operation for all serials of the orders whose operation overlap flag is set.
	 */
	protected void completePartialOperation(PartDataCollectionBatch batch, List<Map> serialInfos) {
		Set mapSet = batch.ordersetMap.entrySet();
		Iterator mapIterator = mapSet.iterator();

		while (mapIterator.hasNext()) {
			String orderId = null;
		    String operationOverlapFlag = null;
			Map orderDetailsMap = new HashMap();
			HashSet<String> unitSet = new HashSet<>();
			ArrayList<String> unitListOrderWise = new ArrayList<>();
			Map.Entry mapEntry = (Map.Entry) mapIterator.next();
			orderDetailsMap = (Map) mapEntry.getValue();
			orderId = (String) orderDetailsMap.get("ORDER_ID");
			operationOverlapFlag = (String) orderDetailsMap.get("OPER_OVERLAP_FLAG");

			// Only orders flagged for operation overlap are partially completed, once for each
			// serial of that order.
			if("Y".equals(operationOverlapFlag)) {
				final int serialInfosSize = serialInfos.size();
				for (int k = 0; k < serialInfosSize; k++) {
					Map serialInfoMap = serialInfos.get(k);
					String serialId = (String) serialInfoMap.get("PARENT_SERIAL_ID");
					String lotId = (String) serialInfoMap.get("PARENT_LOT_ID");
					String orderIdOfSerial = (String) serialInfoMap.get("ORDER_ID");
					Number operationKey = (Number) serialInfoMap.get("OPER_KEY");
					String lotNumber = (String) serialInfoMap.get("PARENT_LOT_NO");
					String serialNumber = (String) serialInfoMap.get("PARENT_SERIAL_NO");
					if (checkStringsEqual(orderId, orderIdOfSerial)) {
						operationComplete.completeOperationPartial(orderIdOfSerial, operationKey, serialId, lotId, serialNumber, lotNumber, null, null);
					}
				}
			}
		}
	}

	/**
	 * Update Ready to collect flag of related orders
	 */
	protected void updateReadyToCollectFlagOfRelatedOrder(List<Map> serialInfos){
		// Only the first serial of each order triggers the ready-to-collect update, using that
		// serial's operation key.
		serialInfos.stream()
				.filter(distinctByKey(orderInfoMap -> orderInfoMap.get("ORDER_ID")))
				.forEach(map -> buyoffExecution.updateReadyToCollectFlag((String)map.get("ORDER_ID"), (Number)map.get("OPER_KEY"), null));
	}

	/**
	 * Returns a predicate that passes only the first element seen for each key.
	 */
	public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor)
	{
		// The set is captured by the predicate, so each predicate instance keeps its own memory;
		// reusing one across streams skips keys already seen and it is not thread safe.
		Set<String> uniquelist = new HashSet<String>();
		return t -> uniquelist.add((String) keyExtractor.apply(t));
	}

	protected void setReUsedSerialHoldGlobalParametersInBatch(PartDataCollectionBatch batch) {
		Map reusedSerialGlobalParametersMap = globalConfigurationDao.selectReusedSerialGlobalParameters();
		batch.holdTypeForReusedSerials = (String) reusedSerialGlobalParametersMap.get("HOLD_ON_REUSED_SERIAL");
		batch.stopTypeForReusedSerials = (String) reusedSerialGlobalParametersMap.get("STOP_TYPE_REUSED_SERIAL");
	}

	protected void updateAsWorkedBomWithSameRefDesForAllSerials(PartDataCollectionBatch batch, List<Map> serialInfos) {
		// Skipped when no component part has a reference designator, so serial infos then carry no
		// used designator set.
		if(batch.anyComponentPartExistsWithRefDes) {
			Iterator<Map> serialInfoIterator = serialInfos.iterator();

			while (serialInfoIterator.hasNext()) {
				Map serialInfo = serialInfoIterator.next();
				String orderId = (String) serialInfo.get("ORDER_ID");
				Number operationKey = (Number) serialInfo.get("OPER_KEY");
				Number stepKey = (Number) serialInfo.get("STEP_KEY");
				String parentSerialId = (String) serialInfo.get("PARENT_SERIAL_ID");
				String parentLotId = (String) serialInfo.get("PARENT_LOT_ID");
				Set<String> usedRefDesSet = updateAsWorkedBomWithSameRefDes(orderId, operationKey, stepKey, parentLotId, parentSerialId, batch.operationItemInformations, batch.calledFrom);
				serialInfo.put("USED_REF_DES_SET", usedRefDesSet);
			}
		}
	}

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
        Map parentSerialLot = batch.parentSerialInformations.get(0);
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

	/**
	 * Inserts the component information into as worked bom table and updates the serial operation in PLANNED REMOVAL Case.
	 * @return map holding the old and new complete quantity and the current as worked bom id
	 */
	private Map plannedRemovalofComponent(PartDataCollectionBatch batch, PartDataCollectionRow row, Map parentSerialInformation, String orderId, Number operationKey, Number stepKey,
			String key, String orderNumber, String parentSerialId, String parentSerialNumber,
			String parentLotId, String parentLotNumber, String operationNumber, String stepNumber,
			String partAction, Number plannedItemQuanity, String findNumber, String uom, String itemType,
			String itemSubtype, String serialFlag, String lotFlag, String expirationFlag,
			String overConsumptionFlag, String orientationFlag, Number totalQuantity,
			String anyIssuedItemExistFlag, String anyIssuedItemExistsForOrderFlag, String uidItemFlag,
			String uidEntryName, String uidAcquisitionCode, String optionalDataCollection1Flag,
			String optionalDataCollection2Flag, String optionalDataCollection3Flag, String optionalDataCollection4Flag,
			String uidComposite, Date tempExpirationDate, Date tempOptionalDataCollection4Value,
			Number orderQuantity, Number calculatedPlannedQuantity, String transactionType, Number oldCompleteQuantity,
			Number completeQty, boolean extraRecordInsertedForRemovePart) {

		
		Number operationIteration = 1;
		
		// do part data collection validation for part action remove
		partDataCollectionWithPartActionRemove(batch, row, orderId, parentSerialId, parentSerialNumber, parentLotId, parentLotNumber,
				partAction, serialFlag, lotFlag, expirationFlag, orientationFlag,
				optionalDataCollection1Flag, optionalDataCollection2Flag,
				optionalDataCollection3Flag, optionalDataCollection4Flag);


		
		// A single-element array holds the execution count so it can stay null when the condition
		// below is false.
		Number[] operationExecutionCount = new Number[1];
		//if order is serial with quantity 1, or order serial flag is 'N', then set operation iteration and execution count
		if ((StringUtils.equalsIgnoreCase((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"),"Y") && (orderQuantity!=null && orderQuantity.doubleValue() == 1))	
				|| StringUtils.equalsIgnoreCase((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"),"N")) {
			operationIteration = (Number)parentSerialInformation.get("OPER_ITERATION");
			operationExecutionCount[0] = (Number)parentSerialInformation.get("OPER_EXE_COUNT");
		}
		
		// Generate next sequence for as worked bom
		String asWorkedBomId = serialDao.selectNextSerialSequence();
		// The generated id is kept separately so the caller receives the id of the record inserted
		// here.
		String currentAsWorkedBomId = asWorkedBomId;
		// PLANNED Removal
		String tempRemoveFlag = isRemoveFlagNeedToSetYes(row, partAction) ? "Y" : "N";
		
		// UID handling runs only for serial-tracked components that are UID items and have a real
		// serial number, not N/A.
		if ("Y".equals(serialFlag) &&  ! "N".equals(uidItemFlag) && ! "N/A".equals(row.componentSerialNumber)) {
			// When there is no uid available at part data collection level
			// Select the uid information from order part level
			uidEntryName = checkUIDExistAtAnyLevel(row,orderId,operationKey,stepKey,uidEntryName);
			
			// A construct type is kept or looked up only when a UID label is present and the
			// acquisition code is B; otherwise it is cleared before validation.
			if(StringUtils.isNotEmpty(row.uidLabel) && "B".equals(uidAcquisitionCode)){
				// The construct type is derived from the label, part number and serial only when
				// the row does not already carry one.
				if(StringUtils.isEmpty(row.constructType)){
					Map itemInformation = partDao.selectItemDescriptionMasterInformation(row.assignedItemId);
					String partNumber = (String)itemInformation.get("PART_NO");
					row.constructType = uidEntry.selectConstructTypeFromUidLabel(row.uidLabel,partNumber,row.componentSerialNumber);
				}
		     }else {
		    	 row.constructType=null;
		     }

			// Validation must run before the composite lookup, which uses the construct type
			// settled above.
			validateUidLabelInformation(batch,row,orderId,uidEntryName,row.constructType,uidAcquisitionCode);
			uidComposite = uidEntryDao.selectUidComposite(orderId, row.assignedItemId, row.componentSerialNumber, row.componentLotNumber, uidEntryName, row.constructType, "UidCompositeForComponentPart");
			
		}
		// Expiration date is set to the end of the day in client time
		// and then shifted back to server time before it is stored
		try {
			tempExpirationDate = SoluminaUtils.parseDate(row.expirationDate);
			// Shift to client time first so the end of day falls on the client's calendar day,
			// then shift back so the stored value is in server time.
			tempExpirationDate = dateUtils.tzShiftToClient(tempExpirationDate);
			tempExpirationDate = dateUtils.appendEndTime(tempExpirationDate);
			tempExpirationDate = dateUtils.tzShiftToServer(tempExpirationDate);
			
		} catch (ParseException exception) {
			logger.debug(exception.getMessage(),exception);
		}
		// Only a non-empty value is parsed; a parse failure leaves the caller's date in place.
		if(StringUtils.isNotEmpty(row.optionalDataCollection4Value)) {
			try {
				tempOptionalDataCollection4Value = SoluminaUtils.parseDate(row.optionalDataCollection4Value);	
			} catch (ParseException exception) {
				logger.debug(exception.getMessage(),exception);
			}
		}
		serialDao.insertAsWorkedBom(asWorkedBomId, batch.userName, orderId, orderNumber,
				operationKey, operationNumber, row.referenceDesignator,row.assignedItemId,
				row.plannedItemId, row.componentLotId, row.componentSerialId,
				(String)((Map)batch.ordersetMap.get(key)).get("ORDER_ITEM_ID"), parentSerialId, parentLotId,
				row.installedPartNumber, itemType, itemSubtype, row.installedPartChange,
				row.installedPartTitle, row.actualQuantity, row.componentLotNumber,
				row.componentSerialNumber, findNumber, row.spoolNumber,
				tempExpirationDate, row.optionalDataCollection1Value,
				row.optionalDataCollection2Value, row.optionalDataCollection3Value,
				tempOptionalDataCollection4Value, tempRemoveFlag, partAction,
				(String)((Map)batch.ordersetMap.get(key)).get("ORDER_PART_NUMBER"),
				parentLotNumber, parentSerialNumber, row.comments, stepKey,
				stepNumber, uom, operationIteration, operationExecutionCount[0],
				row.ucfAsWorkedBomVch1, row.ucfAsWorkedBomVch2, row.ucfAsWorkedBomVch3, row.ucfAsWorkedBomVch4,
				row.ucfAsWorkedBomVch5, row.ucfAsWorkedBomVch6, row.ucfAsWorkedBomVch7, row.ucfAsWorkedBomVch8,
				row.ucfAsWorkedBomVch9, row.ucfAsWorkedBomVch10, row.ucfAsWorkedBomVch11, row.ucfAsWorkedBomVch12,
				row.ucfAsWorkedBomVch13, row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch15,
                row.ucfAsWorkedBomNum1, row.ucfAsWorkedBomNum2, row.ucfAsWorkedBomNum3, row.ucfAsWorkedBomNum4, row.ucfAsWorkedBomNum5,
                row.ucfAsWorkedBomDate1, row.ucfAsWorkedBomDate2, row.ucfAsWorkedBomDate3, row.ucfAsWorkedBomDate4, row.ucfAsWorkedBomDate5,
                row.ucfAsWorkedBomFlag1, row.ucfAsWorkedBomFlag2,row.ucfAsWorkedBomFlag3, row.ucfAsWorkedBomFlag4,row.ucfAsWorkedBomFlag5,
                row.ucfAsWorkedBomVch2551, row.ucfAsWorkedBomVch2552, row.ucfAsWorkedBomVch2553, row.ucfAsWorkedBomVch40001, row.ucfAsWorkedBomVch40002,
				uidItemFlag,uidEntryName,uidComposite,row.partDataCollectionId,row.uidLabel,row.constructType, row.installedPartSecurityGroup,
				row.removeFromPart, row.removeFromPartSerialNo, row.removeFromPartLotNo, batch.isAckAll);
		// Store the new id on the row for later steps in the same batch.
		row.asWorkedBomId = asWorkedBomId;
		// Complete quantity is recalculated only for a non-serial order whose operation has
		// OPER_OVERLAP_FLAG set to Y; otherwise the caller's old and new complete quantities are
		// returned unchanged.
		if("N".equals((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG")) && "Y".equals((String)((Map)batch.ordersetMap.get(key)).get("OPER_OVERLAP_FLAG")) ) {
			Number partCollectedQty = serialDao.selectPartCollectedQuantity(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			Map serialOperationPartMap = partDao.selectSerialOperationPartInformation(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			oldCompleteQuantity = (Number)serialOperationPartMap.get("COMPLETE_QTY");
			// When the planned quantity per parent is 0, complete quantity is the raw collected
			// quantity; otherwise it is the number of whole parent sets covered. Example: 7
			// collected against 3 planned gives floor(7/3) = 2.
			completeQty =  plannedItemQuanity.doubleValue() == 0 ? partCollectedQty : Math.floor(partCollectedQty.doubleValue()/plannedItemQuanity.doubleValue());
			// The serial operation row is written only when the derived complete quantity differs
			// from the stored one. A null COMPLETE_QTY in the returned map would throw here.
			if (oldCompleteQuantity.doubleValue() != completeQty.doubleValue()) {
				serialDao.updateSerialOperItemCompleteQty(completeQty, ContextUtil.getUsername(), orderId,
						operationKey, stepKey, parentSerialId, parentLotId, row.partDataCollectionId);
			}
			
		}
		PartQuantityInfo q = PartQuantityInfo.getOrCreate(batch.partQuantities, 
				orderId, parentLotId, parentSerialId, row.partDataCollectionId, operationIteration, tempRemoveFlag);
		// A REM row with action USE or REFERENCE is a removal, so its quantity is subtracted from
		// the batch total; every other row adds to it. The total is keyed by order, parent lot,
		// parent serial, collection id, iteration and remove flag.
		if ("REM".equals(row.calledFrom) && ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))) // calledFrom = REM - > which is called from removal process
			q.removeQuantity(row.actualQuantity);
		else
			q.addQuantity(row.actualQuantity);

        Map asWorkedBomMap = new HashMap();
        asWorkedBomMap.put ("OPER_KEY", operationKey);
        asWorkedBomMap.put ("OPER_NO", operationNumber);
        asWorkedBomMap.put ("PARENT_SERIAL_NO",parentSerialNumber);
        asWorkedBomMap.put ("SERIAL_NO",row.componentSerialNumber);
        asWorkedBomMap.put ("ORDER_NO", orderNumber);
        asWorkedBomMap.put ("PARENT_LOT_NO", parentLotNumber);
        asWorkedBomMap.put ("REMOVE_FLAG",tempRemoveFlag);
        asWorkedBomMap.put ("ASGND_ITEM_ID",row.assignedItemId);
        asWorkedBomMap.put ("PART_NO",row.installedPartNumber);
        asWorkedBomMap.put ("PART_CHG", row.installedPartChange);
        asWorkedBomMap.put ("SERIAL_ID", row.componentSerialId);
        asWorkedBomMap.put ("LOT_ID", row.componentLotId);
        asWorkedBomMap.put ("PART_DAT_COL_ID",row.partDataCollectionId);
        asWorkedBomMap.put ("PART_ACTION",partAction);
        
        // Rows can collect several as-worked BOM entries, so the list is created once and then
        // appended to.
        if (row.asWorkedBoms == null) {
        	row.asWorkedBoms = new ArrayList();
        }
        row.asWorkedBoms.add (asWorkedBomMap);

		// The hold check receives the same map recorded on the row.
		hold.createHoldWhilePartDCCollection(orderId, asWorkedBomId, "", "","", "", "", "", "Insert".toUpperCase(), (String)((Map)batch.ordersetMap.get(key)).get("ORDER_PROGRAM"), (String)((Map)batch.ordersetMap.get(key)).get("ORDER_LOCATION_ID"), asWorkedBomMap, row.componentSerialNumber);
		
		if ("USE".equals(partAction)){
			
			// Raise an over consumption error when the total quantity exceeds the planned quantity
			if (totalQuantity.doubleValue() > calculatedPlannedQuantity.doubleValue() 
					&& !"DELETE".equals(transactionType) 
					&& !"Y".equals(overConsumptionFlag)
					&& !extraRecordInsertedForRemovePart)
				message.raiseError("MFI_860");
			// Update issued and consume flags at operation and order level
			serial.updateOperAndOrderLevelIssuedConsumeFlag(orderId, operationKey, row.plannedItemId,
					row.referenceDesignator, row.assignedItemId, row.componentSerialNumber,row.componentLotNumber,
					row.spoolNumber,  batch.userName, true,true,  row.mustIssuePartsFlag,anyIssuedItemExistFlag,anyIssuedItemExistsForOrderFlag,row.partLineNo,parentSerialNumber);
		}
		Map completeQtyAndCurrentAsWorkedBomIdInfoMap = new HashMap();
		completeQtyAndCurrentAsWorkedBomIdInfoMap.put("OLD_COMPLETE_QUANTITY", oldCompleteQuantity);
		completeQtyAndCurrentAsWorkedBomIdInfoMap.put("COMPLETE_QUANTITY", completeQty);
		completeQtyAndCurrentAsWorkedBomIdInfoMap.put("CURRENT_AS_WORKED_BOM_ID", currentAsWorkedBomId);
		return completeQtyAndCurrentAsWorkedBomIdInfoMap;
	}

	/**
	 * When there is no uid available at part data collection level Select the uid information from order part level.
	 * Raises an error when no uid entry is found there either.
	 * @param row This is PartDataCollectionRow.
	 * @param orderId This is order id.
	 * @param operationKey This is operation key.
	 * @param stepKey This is step key.
	 * @param uidEntryName This is uid entry name.
	 * @return {@code String.}
	 */
	protected String checkUIDExistAtAnyLevel(PartDataCollectionRow row, String orderId,
			Number operationKey, Number stepKey, String uidEntryName) {
		 // When there is no uid available at part data collection level
	    // Select the uid information from order part level
            if (StringUtils.isEmpty (uidEntryName)) {
                // Fall back to the order part list when the collection row carries no UID entry
                // name.
                uidEntryName = uidEntryDao.selectUidEntryComponentPart(null ,null,
                        orderId,operationKey,stepKey,null,row.assignedItemId,row.referenceDesignator,
                        null, null, null,row.partDataCollectionId,"OrderPartList");
                // Still empty after the fallback is an error; the raised error stops processing.
                if (StringUtils.isEmpty (uidEntryName)) {
                    message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
                }
            }
            return uidEntryName;
    }

	/**
	 * Inserts the component information into as worked bom table and updates the serial operation in UNPLANNED REMOVAL Case.
	 * @return map holding the old and new complete quantity and whether an extra record was inserted for the removed part
	 */	
	private Map unPlannedRemovalofComponent(PartDataCollectionBatch batch, PartDataCollectionRow row, Map parentSerialInformation,
			String orderId, Number operationKey, Number stepKey, String key, String orderNumber,
			String parentSerialId, String parentSerialNumber, String parentLotId, String parentLotNumber,
			String operationNumber, String stepNumber, String partAction, Number plannedItemQuanity,
			String findNumber, String uom, String itemType, String itemSubtype, String overConsumptionFlag,
			Number totalQuantity, String uidItemFlag, String uidEntryName, String uidComposite,
			Number operationIteration, Date tempExpirationDate, Date tempOptionalDataCollection4Value,
			Number orderQuantity, Number calculatedPlannedQuantity, String transactionType, Number oldCompleteQuantity,
			Number completeQty, boolean extraRecordInsertedForRemovePart) {
		
	String removeFlag = null;

	// The remove flag starts from the existing-record check and may be replaced below when a new
	// record is inserted.
	removeFlag = setRemoveFlagForUnplannedRemoval(row, orderId, parentSerialId, parentLotId);
    	
    try{
    	List asWorkedBomInformationList = partDao.selectAsWorkedBomInformationList(orderId,operationKey,stepKey,row.partDataCollectionId);
    	int asWorkedItemCount=asWorkedBomInformationList.size();
    	boolean tempOldSerialAndLotFound=false;
    	
    	// Searches the existing as-worked records for this collection id for one with the same
    	// component serial and lot.
    	if (asWorkedItemCount !=0) {
    		for (Iterator asWorkedBomInformationIter=asWorkedBomInformationList.listIterator();asWorkedBomInformationIter.hasNext();){
    			Map asWorkedBomInformationMap=(Map)asWorkedBomInformationIter.next();
    			
    			// Empty serial and lot numbers are compared as N/A
    			String oldSerialNo=StringUtils.defaultIfEmpty((String)asWorkedBomInformationMap.get ("SERIAL_NO"), "N/A");
				String oldLotNo=StringUtils.defaultIfEmpty((String)asWorkedBomInformationMap.get ("LOT_NO"), "N/A");
				
    			if (StringUtils.defaultIfEmpty(row.componentSerialNumber, "N/A").equals (oldSerialNo) &&
    					StringUtils.defaultIfEmpty(row.componentLotNumber, "N/A").equals (oldLotNo)){
    				tempOldSerialAndLotFound=true;
    				break;
    			}
    		}
    	}
    	
    	// No matching record means the removed component was never recorded here. A new record is
    	// inserted for it and marked as the extra record, which later skips the over-consumption
    	// check.
    	if (!tempOldSerialAndLotFound){
    		removeFlag = insertAsWorkedBom(batch, row, parentSerialInformation, orderId,
    				operationKey, stepKey, key, orderNumber, parentSerialId,
    				parentSerialNumber, parentLotId, parentLotNumber,
    				operationNumber, stepNumber, findNumber, uom, itemType,
    				itemSubtype, uidItemFlag, uidEntryName, uidComposite,
    				tempExpirationDate, tempOptionalDataCollection4Value,
    				orderQuantity);
    		extraRecordInsertedForRemovePart = true;
    	}else{
    		// A matching record is updated with the remove flag, and its quantity is subtracted
    		// from the batch total.
    		extraRecordInsertedForRemovePart = setExtraRecordInsertFlagForRemovedPart(batch, row, orderId,
    				parentSerialId, parentLotId, extraRecordInsertedForRemovePart,
    				removeFlag);
    		serialDao.updateAsWorkedBom (removeFlag, row.comments, batch.userName, orderId,
    				operationKey, stepKey, row.partDataCollectionId, row.componentSerialNumber,
    				row.componentLotNumber, parentSerialId, parentLotId);
    		PartQuantityInfo q = PartQuantityInfo.getOrCreate(batch.partQuantities, 
    				orderId, parentLotId, parentSerialId, row.partDataCollectionId, operationIteration, removeFlag);
    		q.removeQuantity(row.actualQuantity);
    	}
    	if("N".equals((String)((Map)batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG")) && "Y".equals((String)((Map)batch.ordersetMap.get(key)).get("OPER_OVERLAP_FLAG")) ) {
			Number partCollectedQty = serialDao.selectPartCollectedQuantity(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			Map serialOperationPartMap = partDao.selectSerialOperationPartInformation(orderId, operationKey, stepKey, parentLotId,
					parentSerialId, row.partDataCollectionId);
			oldCompleteQuantity = (Number)serialOperationPartMap.get("COMPLETE_QTY");
			// Unlike the planned case, the complete quantity for overlapping operations comes from
			// the serial service.
			completeQty =  serial.getCompleteQtyWhenOperationOverlapFlagY(plannedItemQuanity, partCollectedQty);
			if (oldCompleteQuantity.doubleValue() != completeQty.doubleValue()) {
				serialDao.updateSerialOperItemCompleteQty(completeQty, ContextUtil.getUsername(), orderId,
						operationKey, stepKey, parentSerialId, parentLotId, row.partDataCollectionId);
			}			
		}
    	
    	} catch (Exception ex){
    		logger.debug(ex.getMessage(), ex);
    	}
    // Hold creation and issued/consume flag updates apply only when the resulting remove flag is
    // U.
    if("U".equals(removeFlag)){
	    updateHoldAndIssuedConusmeFlagForRemovedPard(batch, row, orderId, parentSerialId,
				parentLotId, partAction, totalQuantity, overConsumptionFlag,
				calculatedPlannedQuantity, transactionType,
				extraRecordInsertedForRemovePart);
    }
    Map completeQtyAndExtraRecordInsertedInfoMap = new HashMap();
    completeQtyAndExtraRecordInsertedInfoMap.put("OLD_COMPLETE_QUANTITY", oldCompleteQuantity);
    completeQtyAndExtraRecordInsertedInfoMap.put("COMPLETE_QUANTITY", completeQty);
    // The caller passes this flag back in so later rows in the same batch are not checked for
    // over-consumption.
    completeQtyAndExtraRecordInsertedInfoMap.put("EXTRA_RECORD_INSERTED_FOR_REMOVE_PART", extraRecordInsertedForRemovePart);
	return completeQtyAndExtraRecordInsertedInfoMap;
}

	/**
	 * Inserts an entry into the as worked BOM and registers its part
	 * quantity information.
	 *
	 * @return the as worked BOM remove flag
	 */
	protected String insertAsWorkedBom(PartDataCollectionBatch batch, PartDataCollectionRow row, Map parentSerialInformation, String orderId, Number operationKey, Number stepKey, String key, String orderNumber, String parentSerialId, String parentSerialNumber, String parentLotId, String parentLotNumber, String operationNumber, String stepNumber, String findNumber, String uom, String itemType, String itemSubtype, String uidItemFlag, String uidEntryName, String uidComposite, Date tempExpirationDate, Date tempOptionalDataCollection4Value, Number orderQuantity) {
		String asWorkedBomId = serialDao.selectNextSerialSequence();
		// This method always writes and returns "U" as the remove flag; callers that need "Y"
		// decide that through isRemoveFlagNeedToSetYes.
		String removeFlag = "U";

		Number[] operationExecutionCount = new Number[1];
		Number operationIteration = 1;
		// The iteration and execution count come from the parent serial only for non-serial orders
		// or for serial orders with a quantity of exactly 1; otherwise the iteration stays 1 and
		// the execution count stays null.
		if ((StringUtils.equalsIgnoreCase((String) ((Map) batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"), "Y") && ((orderQuantity != null) && (orderQuantity.doubleValue() == 1d))) || StringUtils.equalsIgnoreCase((String) ((Map) batch.ordersetMap.get(key)).get("ORDER_SERIAL_FLAG"), "N")) {
			operationIteration = (Number) parentSerialInformation.get("OPER_ITERATION");
			operationExecutionCount[0] = (Number) parentSerialInformation.get("OPER_EXE_COUNT");
		}
		//Insert the As Worked BOM information
		if (StringUtils.isNotEmpty(row.expirationDate)) {
			// A row date that does not parse is only logged at debug level, and the expiration
			// date passed in by the caller is kept and written instead.
			try {
				tempExpirationDate = SoluminaUtils.parseDate(row.expirationDate);
			} catch (ParseException exception) {
				logger.debug(exception.getMessage(), exception);
			}
		}
		serialDao.insertAsWorkedBom(asWorkedBomId, batch.userName, orderId, orderNumber, operationKey, operationNumber, row.referenceDesignator, row.assignedItemId, row.plannedItemId, row.componentLotId, row.componentSerialId, (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_ITEM_ID"), parentSerialId, parentLotId, row.installedPartNumber, itemType, itemSubtype, row.installedPartChange, row.installedPartTitle, row.actualQuantity, row.componentLotNumber, row.componentSerialNumber, findNumber, row.spoolNumber, tempExpirationDate, row.optionalDataCollection1Value, row.optionalDataCollection2Value, row.optionalDataCollection3Value, tempOptionalDataCollection4Value, removeFlag, "REMOVED", (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_PART_NUMBER"), parentLotNumber, parentSerialNumber, row.comments, stepKey, stepNumber, uom, operationIteration, operationExecutionCount[0], row.ucfAsWorkedBomVch1, row.ucfAsWorkedBomVch2, row.ucfAsWorkedBomVch3, row.ucfAsWorkedBomVch4, row.ucfAsWorkedBomVch5, row.ucfAsWorkedBomVch6, row.ucfAsWorkedBomVch7, row.ucfAsWorkedBomVch8, row.ucfAsWorkedBomVch9, row.ucfAsWorkedBomVch10, row.ucfAsWorkedBomVch11, row.ucfAsWorkedBomVch12, row.ucfAsWorkedBomVch13, row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch15, row.ucfAsWorkedBomNum1, row.ucfAsWorkedBomNum2, row.ucfAsWorkedBomNum3, row.ucfAsWorkedBomNum4, row.ucfAsWorkedBomNum5, row.ucfAsWorkedBomDate1, row.ucfAsWorkedBomDate2, row.ucfAsWorkedBomDate3, row.ucfAsWorkedBomDate4, row.ucfAsWorkedBomDate5, row.ucfAsWorkedBomFlag1, row.ucfAsWorkedBomFlag2, row.ucfAsWorkedBomFlag3, row.ucfAsWorkedBomFlag4, row.ucfAsWorkedBomFlag5, row.ucfAsWorkedBomVch2551, row.ucfAsWorkedBomVch2552, row.ucfAsWorkedBomVch2553, row.ucfAsWorkedBomVch40001, row.ucfAsWorkedBomVch40002, uidItemFlag, uidEntryName, uidComposite, row.partDataCollectionId, row.uidLabel, row.constructType, row.installedPartSecurityGroup, row.removeFromPart, row.removeFromPartSerialNo, row.removeFromPartLotNo, batch.isAckAll);
		// The row keeps the generated BOM id so later steps for the same row can refer to the
		// inserted entry.
		row.asWorkedBomId = asWorkedBomId;
		// Registers the row in the batch part quantity map under the same order, parent lot,
		// parent serial, iteration and remove flag that were just written, so later quantity
		// checks see this entry.
		PartQuantityInfo.getOrCreate(batch.partQuantities, orderId, parentLotId, parentSerialId, row.partDataCollectionId, operationIteration, removeFlag);
		return removeFlag;
	}

	/**
	 * Returns true for every "REM" call whatever the part action; "ACK", "ACKA" and
	 * "OVERRIDE_SKIP" calls return true only when the part action is "REMOVE". The && binds
	 * tighter than the ||, which gives this grouping.
	 */
	protected boolean isRemoveFlagNeedToSetYes(PartDataCollectionRow row, String partAction) {
		return "REM".equals(row.calledFrom) || ("ACK".equals(row.calledFrom) || "ACKA".equals(row.calledFrom) || StringUtils.upperCase("Override_Skip").equals(row.calledFrom)) && "Remove".toUpperCase().equals(partAction);
	}

	/**
	 * Records the staging location only when the row has one. The installed part number replaces
	 * the planned one only when both the installed number and its change are present.
	 */
	protected void insertStagingLocation(PartDataCollectionRow row, String plannedPartNumber) {
		if (StringUtils.isNotEmpty(row.stagingLocation)) {
			if ((StringUtils.isNotEmpty(row.installedPartNumber)) && (StringUtils.isNotEmpty(row.installedPartChange))) {
				plannedPartNumber = row.installedPartNumber;
			}
			serial.insertStagingLocation(plannedPartNumber, row.componentSerialNumber, row.componentLotNumber, row.stagingLocation, row.actualQuantity);
		}
	}

	/**
	 * Only a "REMOVE" part action can produce a disposition event. The event is generated when the
	 * remove action is flagged as scrap, return to vendor or return to inventory.
	 */
	protected void generateItemDispositionEventWhenPartActionRemove(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, Number operationKey, Number stepKey, String key, String orderNumber, String parentSerialNumber, String parentLotNumber, String operationNumber, String partAction, String removeAction, String dispositionPartDatColId, String currentAsWorkedBomId, List discrepancyList) {
		if (StringUtils.upperCase("Remove").equals(partAction)) {
			//Look up the remove action flags and generate a disposition event
			//when the part is scrapped or returned to vendor/inventory
			String scrapFlag = "N";
			String returnToVendorFlag = "N";
			String returnToInventoryFlag = "N";
			String requiredExtProcessingFlag = "N";
			String dispostionFlag = "N";
			// Without a current BOM id or a remove action, every flag stays "N", so no event is
			// raised.
			if (!((currentAsWorkedBomId == null) || (removeAction == null))) {
				try {
					Map removeActionFlagsMap = serialDao.selectRemoveActionFlags(removeAction);
					scrapFlag = (String) removeActionFlagsMap.get("SCRAP_FLAG");
					returnToVendorFlag = (String) removeActionFlagsMap.get("RETURN_TO_VENDOR");
					returnToInventoryFlag = (String) removeActionFlagsMap.get("RETURN_TO_INVENTORY_FLAG");
					requiredExtProcessingFlag = (String) removeActionFlagsMap.get("REQUIRE_EXT_PROCESSING_FLAG");
					dispostionFlag = (String) removeActionFlagsMap.get("DISP_INSTR_FLAG");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (("Y".equals(scrapFlag)) || ("Y".equals(returnToVendorFlag)) || ("Y".equals(returnToInventoryFlag))) {

				serial.generateItemDispositionEvent(row.assignedItemId, row.installedPartNumber, row.installedPartChange, row.installedPartTitle, row.actualQuantity, scrapFlag, orderId, operationKey, stepKey, batch.referenceId, row.componentSerialNumber, row.componentLotNumber, row.referenceDesignator, parentSerialNumber, parentLotNumber, row.spoolNumber, (String) ((Map) batch.ordersetMap.get(key)).get("EXTERNAL_ERP_ORDER_NO"), orderNumber, operationNumber, returnToVendorFlag, returnToInventoryFlag, dispositionPartDatColId, discrepancyList, requiredExtProcessingFlag, dispostionFlag, row.ucfAsWorkedBomVch13, row.ucfAsWorkedBomVch14, row.ucfAsWorkedBomVch15, row.partLineNo, (String) ((Map) batch.ordersetMap.get(key)).get("ORDER_ITEM_ID"));
			}
		}
	}

	/**
	 * For a "REM" call that removes a tracked component (serial, lot or spool), the parent part it
	 * is removed from is resolved when the row does not name one. Otherwise a remove of an
	 * untracked or data-collected part either marks the reference designator as removed or
	 * defaults the parent to the order's own part.
	 */
	protected void partDataCollectionWithPartActionRemove(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentSerialId, String parentSerialNumber, String parentLotId, String parentLotNumber, String partAction, String serialFlag, String lotFlag, String expirationFlag, String orientationFlag, String optionalDataCollection1Flag, String optionalDataCollection2Flag, String optionalDataCollection3Flag, String optionalDataCollection4Flag) {
		if ((("REM".equals(row.calledFrom)) && (StringUtils.upperCase("Remove").equals(partAction)) && ((!"N/A".equals(row.componentSerialNumber)) || (!"N/A".equals(row.componentLotNumber)) || (!StringUtils.isEmpty(row.spoolNumber))))) {
			if (StringUtils.isEmpty(row.removeFromPart)) {
				// The order set map is keyed by orderId_operationKey_stepKey; this entry must
				// already exist or the cast result is null and the lookup fails.
				List parentPartList = serialDao.selectParentPartList(row.installedPartNumber, row.componentSerialNumber, row.componentLotNumber, row.spoolNumber, row.referenceDesignator, (String) ((Map) batch.ordersetMap.get(orderId + "_" + row.operationKey + "_" + row.stepKey)).get("ORDER_PART_NUMBER"), parentSerialId, parentLotId);
				// With exactly one candidate parent, it is copied onto the row. With none, the row
				// is left unchanged. With several, an error is raised, and its message depends on
				// the orientation flag.
				if (parentPartList.size() == 1) {
					Iterator parentPartIterator = parentPartList.iterator();
					Map parentPart = (Map) parentPartIterator.next();
					row.removeFromPart = (String) parentPart.get("PARENT_PART_NO");
					row.removeFromPartSerialNo = (String) parentPart.get("PARENT_SERIAL_NO");
					row.removeFromPartLotNo = (String) parentPart.get("PARENT_LOT_NO");
				} else if (parentPartList.size() > 1) {
					if ("D".equals(orientationFlag)) {
						message.raiseError("MFI_118EB7C1E2F94805B6F5D3DE1E562252");
					} else {
						message.raiseError("MFI_8AAA8C6285174EE2AF4F12C4EA87F174");
					}
				}
			}
		} else if ((StringUtils.upperCase("Remove").equals(partAction)) && (("Y".equals(expirationFlag)) || ("Y".equals(optionalDataCollection1Flag)) || ("Y".equals(optionalDataCollection2Flag)) || ("Y".equals(optionalDataCollection3Flag)) || ("Y".equals(optionalDataCollection4Flag)) || (("N".equals(serialFlag)) && ("N".equals(lotFlag))))) {
			// "N/A" means no reference designator, so the parent defaults to the order part with
			// the parent serial and lot numbers.
			if (!"N/A".equals(row.referenceDesignator)) {
				serialDao.updateRemoveFlag("Y", batch.userName, orderId, row.referenceDesignator);
			} else {
				row.removeFromPart = (String) ((Map) batch.ordersetMap.get(orderId + "_" + row.operationKey + "_" + row.stepKey)).get("ORDER_PART_NUMBER");
				row.removeFromPartSerialNo = parentSerialNumber;
				row.removeFromPartLotNo = parentLotNumber;
			}
		}
	}

	protected String getShowMessageRaisedWhenSerialPartNotRemoved(PartDataCollectionBatch batch, PartDataCollectionRow row, String showMessageRaised, String orderId, String orderNumber, String parentSerialNumber, String parentLotNumber, String operationNumber, String stepNumber, String partAction, String plannedPartNumber, String plannedPartChange, String serialFlag, String lotFlag, String currentAsWorkedBomId) {
		String currentOrderId = orderId;
		String currentOrderNumber = orderNumber;
		Number currentOperationKey = row.operationKey;
		Number currentStepKey = row.stepKey;
		String currentAssignedItemId = row.assignedItemId;
		String currentReferenceDesignator = row.referenceDesignator;
		String asWorkedBomSerialNumber = row.componentSerialNumber;
		String asWorkedBomLotNumber = row.componentLotNumber;
		String currentPlannedPartNumber = plannedPartNumber;
		String currentPlannedPartChange = plannedPartChange;
		String currentAssignedPartNumber = row.installedPartNumber;
		String currentAssignedPartChange = row.installedPartChange;

		String partDcAction = "Insert";
		// The && binds tighter than the ||: any "REMOVE" action counts as a removal, and so does a
		// "REM" call whose action is "USE" or "REFERENCE". Every other case is an insert.
		if ((StringUtils.upperCase("Remove").equals(partAction)) || ("REM".equals(row.calledFrom)) && (("USE".equals(partAction)) || ("Reference".toUpperCase().equals(partAction)))) {
			partDcAction = "Remove";
		}
		// The serial and lot numbers are passed twice, once as the BOM values and once as the
		// current component values.
		String tempResusedSerialMsg = serial.preUpdateReusedSerialHold(currentOrderId, currentOrderNumber, operationNumber, stepNumber, currentOperationKey, currentStepKey, currentAssignedItemId, currentReferenceDesignator, asWorkedBomSerialNumber, asWorkedBomLotNumber, asWorkedBomSerialNumber, asWorkedBomLotNumber, currentAsWorkedBomId, parentSerialNumber, parentLotNumber, currentPlannedPartNumber, currentPlannedPartChange, currentAssignedPartNumber, currentAssignedPartChange, serialFlag, lotFlag, partDcAction, row.partDataCollectionId, batch, row);
		// Messages are joined with ";". For example "A" and "B" give "A;B". An empty new message
		// leaves the existing one unchanged.
		if ((StringUtils.isNotEmpty(tempResusedSerialMsg)) && (StringUtils.isNotEmpty(showMessageRaised))) {
			//If there is a  message from the first error message then append it before
			//the second message.
			showMessageRaised = showMessageRaised + ";" + tempResusedSerialMsg;
		} else if (StringUtils.isNotEmpty(tempResusedSerialMsg)) {
			showMessageRaised = tempResusedSerialMsg;
		}
		return showMessageRaised;
	}

	/**
	 * Sorts the discrepant components affected by a removal into the batch scrap list or the
	 * non-scrap list by the component disposition scrap flag. Returns the reject component list
	 * only for untracked parts (lot and serial flags both "N"); otherwise it returns null.
	 */
	protected List addCompPartWithRemoveAction(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentSerialNumber, String parentLotNumber, String partAction, String itemType, String itemSubtype, String serialFlag, String lotFlag, String spoolFlag, String expirationFlag, String removeAction) {

		List discrepancyList = null;
		if ((StringUtils.upperCase("Remove").equals(partAction)) && ("REM".equals(row.calledFrom) && (("Y".equals(lotFlag)) || ("Y".equals(serialFlag))))) {
			// Empty component lot or serial numbers are looked up as "N/A".
			List discComponentPartList = serialDao.selectDiscComponentPartInformation(orderId, row.assignedItemId, parentLotNumber, parentSerialNumber, StringUtils.defaultIfEmpty(row.componentLotNumber, "N/A"), StringUtils.defaultIfEmpty(row.componentSerialNumber, "N/A"), row.referenceDesignator);
			String compScrapFlag = "N";
			if (!StringUtils.isEmpty(removeAction)) {
				try {
					// A remove action with no disposition row leaves the scrap flag at "N", so the
					// components go to the non-scrap list.
					Map componentFlagsMap = componentDispositionTypeDao.selectComonentDispositionFlags(removeAction);
					compScrapFlag = (String) componentFlagsMap.get("SCRAP_FLAG");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
			if (discComponentPartList.size() > 0) {
				Iterator discCompPartIterator = discComponentPartList.listIterator();
				while (discCompPartIterator.hasNext()) {
					Map discCompPartMap = (Map) discCompPartIterator.next();
					// Each returned row map is enriched in place with the component and row
					// context before it is queued.
					discCompPartMap.put("COMP_SCRAP_FLAG", compScrapFlag);
					discCompPartMap.put("COMP_SERIAL_FLAG", serialFlag);
					discCompPartMap.put("COMP_LOT_FLAG", lotFlag);
					discCompPartMap.put("COMP_ITEM_TYPE", itemType);
					discCompPartMap.put("COMP_ITEM_SUB_TYPE", itemSubtype);
					discCompPartMap.put("COMP_REF_DES", row.referenceDesignator);
					discCompPartMap.put("COMP_ACTUAL_QTY", row.actualQuantity);
					discCompPartMap.put("REMOVE_ACTION", removeAction);
					discCompPartMap.put("PART_DAT_COL_ID", row.partDataCollectionId);
					discCompPartMap.put("ORDER_ID", orderId);
					discCompPartMap.put("OPER_KEY", row.operationKey);
					discCompPartMap.put("STEP_KEY", row.stepKey);
					if ("Y".equals(compScrapFlag)) {
						batch.compPartWithRemoveActionScrap.add(discCompPartMap);
					} else {
						batch.compPartWithRemoveAction.add(discCompPartMap);
					}
				}
			}
		}
		// Applies to "REM", "ACK" and "ACKA" calls; "OVERRIDE_SKIP" is not included here, unlike
		// isRemoveFlagNeedToSetYes.
		if (((StringUtils.upperCase("Remove").equals(partAction)) && (("REM".equals(row.calledFrom)) || ("ACK".equals(row.calledFrom)) || ("ACKA".equals(row.calledFrom))) && (("N".equals(lotFlag)) && ("N".equals(serialFlag))))) {
			discrepancyList = serialDao.selectRejectComponentExists(orderId, row.assignedItemId, parentLotNumber, parentSerialNumber, "N", "N", expirationFlag, spoolFlag, row.referenceDesignator);
			String compScrapFlag = "N";
			if (!StringUtils.isEmpty(removeAction)) {
				try {
					Map componentFlagsMap = componentDispositionTypeDao.selectComonentDispositionFlags(removeAction);
					compScrapFlag = (String) componentFlagsMap.get("SCRAP_FLAG");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
			// Any number of reject matches queues a single entry built from the row itself, not
			// one entry per match.
			if (discrepancyList.size() > 0) {
				Map discCompPartMap = new HashMap();
				discCompPartMap.put("COMP_SCRAP_FLAG", compScrapFlag);
				discCompPartMap.put("COMP_SERIAL_FLAG", serialFlag);
				discCompPartMap.put("COMP_LOT_FLAG", lotFlag);
				discCompPartMap.put("COMP_ITEM_TYPE", itemType);
				discCompPartMap.put("COMP_ITEM_SUB_TYPE", itemSubtype);
				discCompPartMap.put("COMP_REF_DES", row.referenceDesignator);
				discCompPartMap.put("COMP_ACTUAL_QTY", row.actualQuantity);
				discCompPartMap.put("PART_NO", row.installedPartNumber);
				discCompPartMap.put("PART_CHG", row.installedPartChange);
				discCompPartMap.put("SERIAL_ID", row.componentSerialId);
				discCompPartMap.put("LOT_ID", row.componentLotId);
				discCompPartMap.put("SERIAL_NO", row.componentSerialNumber);
				discCompPartMap.put("LOT_NO", row.componentLotNumber);
				discCompPartMap.put("PART_DAT_COL_ID", row.partDataCollectionId);
				discCompPartMap.put("REMOVE_ACTION", removeAction);
				discCompPartMap.put("ORDER_ID", orderId);
				discCompPartMap.put("OPER_KEY", row.operationKey);
				discCompPartMap.put("STEP_KEY", row.stepKey);
				if ("Y".equals(compScrapFlag)) {
					batch.compPartWithRemoveActionScrap.add(discCompPartMap);
				} else {
					batch.compPartWithRemoveAction.add(discCompPartMap);
				}
			}
		}
		return discrepancyList;
	}

    /**
     * Validates a changed complete quantity against the control available quantity.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @param overrunFlag
     *            over consumption flag
     * @param plannedQuantity
     *            new complete quantity
     * @param totalQuantity
     *            old complete quantity
     */
    protected void validateCompleteAndAvailbleQtyWhenOverLapFlagY(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, String orderId, String spoolParentSerialId, String spoolParentLotId,
            String overrunFlag, Number plannedQuantity, Number totalQuantity) {
        Number totalQty = plannedQuantity;
        // Nothing is checked when either quantity is null or the row comes from an override-skip;
        // an override or a skip also bypasses both checks below.
        if ((totalQuantity != null) && (totalQty != null) && (!StringUtils.upperCase("Override_Skip").equals(newPartDatColRow.calledFrom))) {
            if (((!StringUtils.upperCase("Override").equals(newPartDatColRow.calledFrom))) && (!("SKIP".equals(newPartDatColRow.calledFrom)))) {
                // totalQuantity is the old complete quantity and plannedQuantity the new one.
                // Raising the quantity is checked against the MIN control quantity and lowering it
                // against the MAX one. An unchanged quantity passes.
                if (totalQuantity.doubleValue() < totalQty.doubleValue()) {
                    Number controlCompleteQty = null;
                    // The MIN control quantity is read once per row and cached on it, so later
                    // rows that reuse this row object skip the query.
                    if (newPartDatColRow.controlAvailableQuantity == null) {
                        try {
                            Map controlAvailQtyMap = operationDao.selectCompleteControlQuantity(orderId,
                                    newPartDatColRow.operationKey, newPartDatColRow.stepKey,
                                    newPartDatColRow.partDataCollectionId, null, spoolParentSerialId, spoolParentLotId,
                                    "PART", "MIN");
                            controlCompleteQty = (Number) controlAvailQtyMap.get("QTY_COMPLETE_MINMAX");
                            newPartDatColRow.controlAvailableQuantity = controlCompleteQty;
                        } catch (EmptyResultDataAccessException e) {
                            logger.debug(e.getMessage(), e);
                        }
                    } else {
                    	controlCompleteQty = newPartDatColRow.controlAvailableQuantity; 
                    }

                    // With the overrun flag "Y" the new quantity may exceed the control quantity.
                    // For example, going from 5 to 8 against a control quantity of 6 raises the
                    // error only when the flag is not "Y".
                    if (!"Y".equals(overrunFlag) && (controlCompleteQty != null)
                            && (totalQty.doubleValue() > controlCompleteQty.doubleValue())) {
                        message.raiseError("MFI_E64061DD94F047B68D3A122480DE1BB6", controlCompleteQty.toString());
                    }
                } else if (totalQuantity.doubleValue() > totalQty.doubleValue()) {
                    Number controlCompleteQty = null;
                    // The MAX value is queried every time and is not cached on the row, unlike the
                    // MIN value above.
                    try {
                        Map controlAvailQtyMap = operationDao.selectCompleteControlQuantity(orderId,
                                newPartDatColRow.operationKey, newPartDatColRow.stepKey,
                                newPartDatColRow.partDataCollectionId, null, spoolParentSerialId, spoolParentLotId,
                                "PART", "MAX");
                        controlCompleteQty = (Number) controlAvailQtyMap.get("QTY_COMPLETE_MINMAX");
                    } catch (EmptyResultDataAccessException e) {
                        logger.debug(e.getMessage(), e);
                    }
                    // The new quantity must not fall below what the controlling operation has
                    // already completed. For example, lowering 10 to 4 against a MAX of 6 raises
                    // the error.
                    if ((controlCompleteQty != null) && (totalQty.doubleValue() < controlCompleteQty.doubleValue())) {
                        String compText = message.buildMessage("", "MFI_D3F5303B2BA14246BBC3356A290A9FED");
                        String availText = message.buildMessage("", "MFI_872969CA64E44E97AF4DBE5ADF4B7EE7");
                        message.raiseError("MFI_6A65E673E51818B1E0440003BA041A64", compText, availText);
                    }
                }
            }
        }
    }

    /**
     * Creates holds for removed parts and updates the issued consume flag.
     * 
     * @param partDataColBatch
     *            partDataColBatch
     * @param newPartDataColRow
     *            newPartDataColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @param partAction
     *            partAction
     * @param plannedQuantity
     *            total quantity
     * @param overrunFlag
     *            over consumption flag
     * @param plannedItemQuanity
     *            calculated planned quantity
     * @param calledFrom
     *            transaction type
     * @param covPartInfoInserted
     *            whether an extra record was inserted for the removed part
     */
    protected void updateHoldAndIssuedConusmeFlagForRemovedPard(PartDataCollectionBatch partDataColBatch,
            PartDataCollectionRow newPartDataColRow, String orderId, String spoolParentSerialId, String spoolParentLotId,
            String partAction, Number plannedQuantity, String overrunFlag, Number plannedItemQuanity,
            String calledFrom, boolean covPartInfoInserted) {
        List asWorkedBomIdList = serialDao.selectAsWorkedBomIdList(orderId, newPartDataColRow.operationKey,
                newPartDataColRow.stepKey, newPartDataColRow.partDataCollectionId,
                newPartDataColRow.componentSerialNumber, newPartDataColRow.componentLotNumber, spoolParentSerialId,
                spoolParentLotId);
        // A hold of type "REM" is created once for every as worked BOM record that matches the
        // component serial or lot. An empty list creates no holds and makes no flag update.
        for (int k = 0; k < asWorkedBomIdList.size(); k++) {
            Map asWorkedBomIdMap = (Map) asWorkedBomIdList.get(k);
            String asWorkedBomId = (String) asWorkedBomIdMap.get("AS_WORKED_BOM_ID");
            hold.createHoldWhilePartDCCollection(orderId, asWorkedBomId, "", "", "", "", "", "", "REM",
                    newPartDataColRow.componentSerialNumber);

            if ("USE".equals(partAction)) {
                // Using more than the planned quantity is an error unless the call is a delete,
                // the overrun flag is "Y", or an extra record was inserted for the removed part.
                if ((plannedQuantity.doubleValue() > plannedItemQuanity.doubleValue())
                        && !("DELETE".equals(calledFrom)) && !("Y".equals(overrunFlag)) && !(covPartInfoInserted)) {
                    message.raiseError("MFI_860");
                }
                // This update runs once per matching BOM record, so several matches update the
                // same flags several times.
                serial.updateOperAndOrderLevelIssuedConsumeFlag(orderId, newPartDataColRow.operationKey,
                        newPartDataColRow.plannedItemId, newPartDataColRow.referenceDesignator,
                        newPartDataColRow.assignedItemId, newPartDataColRow.componentSerialNumber,
                        newPartDataColRow.componentLotNumber, newPartDataColRow.spoolNumber,
                        partDataColBatch.userName, false, false, null, null, null, newPartDataColRow.partLineNo);
            }
        }
    }

    /**
     * setting Extra Insert record when removing a part.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @param extraRecordInsert
     *            extraRecordInsert
     * @param removeFlag
     *            removeFlag
     * @return true when every as worked BOM record of the part is already removed
     */
    protected boolean setExtraRecordInsertFlagForRemovedPart(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, String orderId, String spoolParentSerialId, String spoolParentLotId,
            boolean extraRecordInsert, String removeFlag) {

        // The check applies only to an unplanned removal ("U"). For any other flag, and for an
        // empty record list, the incoming value is returned unchanged.
        if ("U".equals(removeFlag)) {
            List asWorkedBomIdList = serialDao.selectAsWorkedBomIdList(orderId, newPartDatColRow.operationKey,
                    newPartDatColRow.stepKey, newPartDatColRow.partDataCollectionId,
                    newPartDatColRow.componentSerialNumber, newPartDatColRow.componentLotNumber, spoolParentSerialId,
                    spoolParentLotId);
            if (asWorkedBomIdList.size() > 0) {
                extraRecordInsert = true;
                // The loop stops at the first record whose REMOVE_FLAG is "N". The result is true
                // only when no record is still installed.
                for (int k = 0; (k < asWorkedBomIdList.size()) && extraRecordInsert; k++) {
                    Map asWorkedBomIdMap = (Map) asWorkedBomIdList.get(k);
                    String removeFlagDB = (String) asWorkedBomIdMap.get("REMOVE_FLAG");
                    if ("N".equals(removeFlagDB)) {
                        extraRecordInsert = false;
                    }
                }
            }
        }
        return extraRecordInsert;
    }

    /**
     * Method to check for Cyclic relation while adding parts.
     * 
     * @param partDataCollectionBatch
     *           partDataCollectionBatch
     * @param newPartDataCollectionRow
     *            newPartDataCollectionRow
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     */
	protected void checkForCyclicRelation(PartDataCollectionBatch partDataCollectionBatch,
			PartDataCollectionRow newPartDataCollectionRow, String spoolParentSerialId, String spoolParentLotId) {
		// Component details of the row
		Map componentDetailMap = new HashMap();
		// Parent details read for each as worked BOM record
		Map parentDetailtMap = new HashMap();
		// If the row has no as worked item, the component serial and lot IDs stay null. They then
		// compare only against null parent IDs through checkStringsEqual.
		if (newPartDataCollectionRow.asWorkedItem != null) {
			componentDetailMap = newPartDataCollectionRow.asWorkedItem;
		}

		// Storing all the data of component Serial/Lot
		String componentSerialID = (String) componentDetailMap.get("SERIAL_ID");
		String componentLotID = (String) componentDetailMap.get("LOT_ID");

		String spoolOrderId = newPartDataCollectionRow.orderId;
		// The key has the form orderId_operationKey_stepKey. A missing entry makes
		// parentOrdersetMap null, and the next line then fails.
		Map parentOrdersetMap = (Map) partDataCollectionBatch.ordersetMap
				.get(spoolOrderId + "_" + newPartDataCollectionRow.operationKey + "_"
						+ newPartDataCollectionRow.stepKey);
		String orderItemId = (String) parentOrdersetMap.get("ORDER_ITEM_ID");
		List parentDetail = discrepancyDao.selectAsWorkedBomInformation(spoolParentSerialId, spoolParentLotId,
				orderItemId);
		Iterator parentDetailIterator = parentDetail.listIterator();
		// Any parent record that matches the component's serial, lot and item is an error, because
		// a part would be installed under itself.
		if (parentDetailIterator.hasNext()) {
			while (parentDetailIterator.hasNext()) {
				// To fetch parent details from DB for check cyclic relation
				parentDetailtMap = (Map) parentDetailIterator.next();
				String parentDetailSerialID = (String) parentDetailtMap.get("PARENT_SERIAL_ID");
				String parentDetailLotID = (String) parentDetailtMap.get("PARENT_LOT_ID");
				String parentDetailItemID = (String) parentDetailtMap.get("PARENT_ITEM_ID");
				if (checkStringsEqual(componentSerialID, parentDetailSerialID)
						&& checkStringsEqual(componentLotID, parentDetailLotID)
						&& checkStringsEqual(newPartDataCollectionRow.assignedItemId, parentDetailItemID)) {
					message.raiseError("MFI_4EB9E2F93C64463895031259A8115D89");
				}
			}
		}
	}

    /**
     * method to fetch remove flag for an unplanned removal.
     * 
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param spoolParentSerialId
     *            spoolParentSerialId
     * @param spoolParentLotId
     *            spoolParentLotId
     * @return removeFlag
     */
    private String setRemoveFlagForUnplannedRemoval(PartDataCollectionRow newPartDatColRow, String orderId,
            String spoolParentSerialId, String spoolParentLotId) {
        String removeFlag;
        // A serialized component is always removed as a whole, so it is unplanned ("U"). For lots,
        // removing the full installed quantity or more is also "U", and removing part of it is
        // "M".
        if (StringUtils.isNotEmpty(newPartDatColRow.componentSerialNumber)) {
            removeFlag = "U";
        } else {
            Number totalInstalledQuantiy = serialDao.selectTotalPartQuantity(orderId,
                    newPartDatColRow.assignedItemId, newPartDatColRow.referenceDesignator,
                    newPartDatColRow.componentSerialNumber, newPartDatColRow.componentLotNumber, spoolParentSerialId,
                    spoolParentLotId);
            // When no installed quantity is found it counts as zero, so any actual quantity of
            // zero or more yields "U".
            if (totalInstalledQuantiy == null) {
                totalInstalledQuantiy = NumberUtils.INTEGER_ZERO;
            }
            // actualQuantity must be non-null here, because a null value throws before the
            // comparison.
            if (newPartDatColRow.actualQuantity.doubleValue() >= totalInstalledQuantiy.doubleValue()) {
                removeFlag = "U";
            } else {
                removeFlag = "M";
            }
        }
        return removeFlag;
    }

    /**
     * method to set total qauntity based on planned and unplanned removal.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param spoolParentSerialInformation
     *            spoolParentSerialInformation
     * @param partAction
     *            partAction
     * @param plannedItemQuanity
     *            plannedItemQuanity
     * @param totalQuantity
     *            totalQuantity
     * @return totalQuantity
     */
    protected Number setTotalQuantityBasedOnPlannedUnplannedRemoval(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, Map spoolParentSerialInformation, String partAction,
            Number plannedItemQuanity, Number totalQuantity) {
        // The result is left as passed in when either the used quantity or the planned quantity is
        // null.
        Number sumOfUsedQuantity = PartQuantityInfo.getQuantity(partDatCollBatch, newPartDatColRow, spoolParentSerialInformation);
        if ((sumOfUsedQuantity != null) && (plannedItemQuanity != null)) {
            // A removal of a USE or REFERENCE part subtracts the row quantity. Everything else
            // adds it. For example, a used quantity of 5 with 2 removed gives 3, and with 2 added
            // gives 7.
            if ("REM".equals(newPartDatColRow.calledFrom)
                    && ("USE".equals(partAction) || "Reference".toUpperCase().equals(partAction))) {
                // BigDecimal is built from the string form so the sum stays free of double
                // rounding error, for example 0.1 + 0.2 staying exactly 0.3.
                totalQuantity = new BigDecimal(sumOfUsedQuantity.toString())
                        .subtract(new BigDecimal(newPartDatColRow.actualQuantity.toString()));
            } else {
                totalQuantity = new BigDecimal(sumOfUsedQuantity.toString())
                        .add(new BigDecimal(newPartDatColRow.actualQuantity.toString()));
            }
        }
        return totalQuantity;
    }

    /**
     * Raises an error when the actual quantity is not one.
     * 
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param partAction
     *            partAction
     */
    private void raiseErrorIfActualQuantityNotOne(PartDataCollectionRow newPartDatColRow, String partAction) {
        // A null quantity is not checked. Only an exact value of 1 passes, so 1.0 passes and 0.5
        // fails.
        if ((newPartDatColRow.actualQuantity != null) && (newPartDatColRow.actualQuantity.doubleValue() != 1)) {
            String messageVar = null;
            // The label in the message follows the transaction: "Remove Qty" for a removal,
            // "Actual Qty" otherwise.
            if (!"REM".equals(newPartDatColRow.calledFrom) && !StringUtils.upperCase("Remove").equals(partAction)) {
                messageVar = "Actual Qty";
            } else {
                messageVar = "Remove Qty";
            }
            message.raiseError("MFI_55969", messageVar);
        }
    }

    /**
     * Raises an error when neither an alternate part nor an issued item exists.
     * 
     * @param partDatCollBatch
     *            partDatCollBatch
     * @param newPartDatColRow
     *            newPartDatColRow
     * @param orderId
     *            orderId
     * @param orderNumber
     *            orderNumber
     * @param plannedPartNumber
     *            plannedPartNumber
     * @param plannedPartChange
     *            plannedPartChange
     */
    private void checkAlternatePartExists(PartDataCollectionBatch partDatCollBatch,
            PartDataCollectionRow newPartDatColRow, String orderId, String orderNumber, String plannedPartNumber,
            String plannedPartChange) {
        boolean altPartExists = false;

        // An assigned item on the row counts as an existing alternate without a database lookup.
        if (!StringUtils.isEmpty(newPartDatColRow.assignedItemId)) {
            altPartExists = true;
        } else {
            // The planned item ID is passed for both item arguments.
            altPartExists = serialDao.selectAssignedAltPartExists(orderId, newPartDatColRow.operationKey,
                    newPartDatColRow.plannedItemId, newPartDatColRow.plannedItemId);
        }
        if (!altPartExists) {
            // This is the last fallback: an issued item for the order and operation also allows
            // the part.
            List issuedItemExist = serialDao.selectOrderOperItemIssuedItemExist(orderId, newPartDatColRow.operationKey,
                    newPartDatColRow.stepKey, plannedPartNumber, plannedPartChange, newPartDatColRow.assignedItemId,
                    newPartDatColRow.plannedItemId, newPartDatColRow.referenceDesignator, "N", false, newPartDatColRow.partLineNo);
            if (issuedItemExist.size() > 0) {
                altPartExists = true;
            }
        }

        if (!altPartExists) {
            message.raiseError("MFI_AF6426C0A9F846F7B8BD0081833B83BD",newPartDatColRow.installedPartNumber,orderNumber);
        }
    }

    /**
     * Creates discrepancies for removed component parts, grouped by part data collection id and lot.
     * @param itemInformationWithRemoveActionList
     * @param dispositionType
     * @param orderId
     * @param orderNumber 
     * @param operationKey 
     * @param stepKey 
     * @param partDatColId 
     */
    @Override
    public void createDiscrepancyOnComponentPart(List<Map> itemInformationWithRemoveActionList, String dispositionType,
    		String orderId, String orderNumber, Number operationKey, Number stepKey, String partDatColId) {
    	
    	List<Map> partDatColIdWithLotList = new ArrayList();
    	List<String> distinctPartDatColIdList = new ArrayList();
    	// Rows are grouped first by part data collection ID and then by distinct lot, so each pair
    	// gives one grouping entry.
    	for(int i=0; i<itemInformationWithRemoveActionList.size(); i++) { // create a list of distinct part data collect id's
    		Map discCompPartMap = itemInformationWithRemoveActionList.get(i);
    		String compPartDatColId = (String) discCompPartMap.get("PART_DAT_COL_ID");
    		distinctPartDatColIdList.add(compPartDatColId);
    	}
    	
    	// Passing through a HashSet drops duplicates but does not keep the original order, so the
    	// order in which discrepancies are created is not fixed.
    	HashSet<String> partDatColIdSet= new HashSet<String>(distinctPartDatColIdList);

		distinctPartDatColIdList.clear();
		distinctPartDatColIdList.addAll(partDatColIdSet);
		
		List<String> distinctLotList = new ArrayList();
    	// distinctLotList is cleared at the end of each pass, so lots from one collection ID never
    	// carry over into the next.
    	for(int datColId=0; datColId<distinctPartDatColIdList.size(); datColId++) {
    		//iterating over distinct list and compare each with original list of component details map
    		//and collect the lot numbers of the matching entries
    		String tempCompPartDatColId = distinctPartDatColIdList.get(datColId).toString();
    		
    		for (int i=0; i<itemInformationWithRemoveActionList.size(); i++) {
        		Map discCompPartMap = itemInformationWithRemoveActionList.get(i);
        		String compPartDatColId = (String) discCompPartMap.get("PART_DAT_COL_ID");
        		
        		if(checkStringsEqual(tempCompPartDatColId, compPartDatColId)) {
        			String compLotNo = (String) discCompPartMap.get("LOT_NO");
        			// A null LOT_NO is kept as a possible entry, but toString below would then
        			// throw.
        			distinctLotList.add(compLotNo);
        		} 
        	}
    		
    		//removing duplicate lot's in a list
    		HashSet<String> distinctLotSet= new HashSet<String>(distinctLotList);
    		distinctLotList.clear();
    		distinctLotList.addAll(distinctLotSet);
    		
    		//one entry per part data collection id and distinct lot
    		for (int distinctLot=0; distinctLot<distinctLotList.size(); distinctLot++) {
    			Map partDatColIdWithLotMap = new HashMap();
				partDatColIdWithLotMap.put("PART_DAT_COL_ID", tempCompPartDatColId);
	    		partDatColIdWithLotMap.put("LOT_NO", distinctLotList.get(distinctLot).toString());
	    		partDatColIdWithLotList.add(partDatColIdWithLotMap);
    		}
    		
    		distinctLotList.clear();
    	}
    	
    	List<Map> returnList = createReturnList(partDatColIdWithLotList, itemInformationWithRemoveActionList);
    	
    	for(int m=0; m<returnList.size(); m++) {
    		Map createDiscMap = returnList.get(m);
    		String serialString = (String) createDiscMap.get("SERIAL_NO");
    		String lotNumber = (String) createDiscMap.get("LOT_NO");
    		Number quantity = (Number) createDiscMap.get("AFFECTED_QTY");
    		String compPartNumber = (String) createDiscMap.get("PART_NO");
    		String compPartChange = (String) createDiscMap.get("PART_CHG");
    		String compSerialFlag = (String) createDiscMap.get("COMP_SERIAL_FLAG");
    		String compLotFlag = (String) createDiscMap.get("COMP_LOT_FLAG");
    		String compRefDes = (String) createDiscMap.get("COMP_REF_DES");
    		String compItemType = (String) createDiscMap.get("COMP_ITEM_TYPE");
    		String compItemSubType = (String) createDiscMap.get("COMP_ITEM_SUB_TYPE");
    		String compRemoveAction = (String) createDiscMap.get("REMOVE_ACTION");
    		// Values in each row override the method arguments, and a row without them falls back
    		// to the previous value. Because the arguments themselves are reassigned, a row
    		// missing ORDER_ID inherits the previous row's value, not the original argument.
    		orderId = ((String) createDiscMap.get("ORDER_ID")==null? orderId : (String) createDiscMap.get("ORDER_ID"));
    		operationKey = ((Number) createDiscMap.get("OPER_KEY")==null? operationKey : (Number) createDiscMap.get("OPER_KEY"));
    		stepKey = ((Number) createDiscMap.get("STEP_KEY")==null? stepKey : (Number) createDiscMap.get("STEP_KEY"));
    		// An explicit partDatColId argument overrides every row's PART_DAT_COL_ID.
    		String partDataCollectionId = (partDatColId==null? (String) createDiscMap.get("PART_DAT_COL_ID") : partDatColId);
    		
    		createDiscrepancyFromRemoveAction(compPartNumber, compPartChange, quantity, compRefDes, compSerialFlag, compLotFlag,
    				serialString, lotNumber, compItemType, compItemSubType, dispositionType, "NONE", compRemoveAction, 
    				orderId, orderNumber, operationKey, stepKey, createDiscMap, partDataCollectionId);
    	}
    }

    /**
     * Creates a discrepancy for a removed component part.
     * @param partNumber
     * @param partChange
     * @param affectedQuantity
     * @param referenceDesignator
     * @param serialFlag
     * @param lotFlag
     * @param serialString
     * @param lotNumber
     * @param itemType
     * @param itemSubType
     * @param dispositionType
     * @param dispositionInstructionType
     * @param removeAction 
     * @param orderId
     * @param orderNumber 
     * @param operationKey 
     * @param stepKey 
     * @param createDiscMap 
     * @param partDataCollectionId 
     */
    protected void createDiscrepancyFromRemoveAction(String partNumber, String partChange, Number affectedQuantity,
            String referenceDesignator, String serialFlag, String lotFlag, String serialString, String lotNumber,
            String itemType, String itemSubType, String dispositionType, String dispositionInstructionType,
            String removeAction, String orderId, String orderNumber, Number operationKey, Number stepKey, Map createDiscMap, String partDataCollectionId) {
    	
    	Map operationDescriptionMap = new HashMap();
    	operationDescriptionMap = operationDao.selectOperationDescription(orderId, operationKey, stepKey); // retrieving the operation description
		String operationNumber = (String) operationDescriptionMap.get("OPER_NO"); // fetching the Operation Number
		String stepNumber = (String) operationDescriptionMap.get("STEP_NO"); // fetching the Step Number

		// The step and remove action are appended only when present, so the note always ends with
		// the operation, plus any of these parts.
		String notes = "Component Part No: " + partNumber + ", Part Rev: " + partChange + " is removed in Order: "
				+ orderNumber + ", Operation: " + operationNumber;

		if (!StringUtils.isEmpty(stepNumber)) {
			notes += ", Step: " + stepNumber;
		}

		if (!StringUtils.isEmpty(removeAction)) {
			notes += " with Remove Action " + removeAction;
		}

		// A one-element array is used as an out parameter, and insertItem fills in the new
		// discrepancy ID.
		String[] discrepancyId = new String[1];

		// Lot and serial values are cleared when the part is not lot or serial controlled, so
		// stray values are not stored on the discrepancy.
		if ("N".equals(lotFlag)) {
			lotNumber = null;
		}

		if ("N".equals(serialFlag)) {
			serialString = null;
		}
		
		Map defaultDiscType = discrepancyDao.getDefaultDiscrepancyType(orderId); // fetching the Default discrepancy Type
		String discrepancyType = (String) defaultDiscType.get("DEFAULT_DISC_TYPE");
		String discWorkFlow = (String) defaultDiscType.get("DEFAULT_DISC_WORK_FLOW");

		// When the order has no default discrepancy type, both the type and the workflow come from
		// global parameters, even if the order defined a workflow.
		if (StringUtils.isEmpty(discrepancyType)) { // check for the default discrepancy on Global Parameters
			discrepancyType = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_TYPE");
			discWorkFlow = discrepancyDao.selectGlobalParameterValue("WO_DEFAULT_DISCREPANCY_WORKFLOW");
		}

		Map newDiscrepancyDetailsMap = getNewDiscrepancyInfo(createDiscMap);
		String newDiscrepancyOperationNumber = (String) newDiscrepancyDetailsMap.get("NEWDI_OPERATION_NUMBER");
		String newDiscrepancyItemVch13 = (String) newDiscrepancyDetailsMap.get("NEWDI_UCF_DISC_ITEM_VCH13");
		String newDiscrepancyItemVch14 = (String) newDiscrepancyDetailsMap.get("NEWDI_UCF_DISC_ITEM_VCH14");

		String uom = operationDao.selectUomOfAuthoredPart(orderId, operationKey, stepKey, partDataCollectionId);
		Map<String, Object> lienOfComponentMap = discrepancyDao.selectParentDIComponentLienDiscStopAndLienInhStopValues(partNumber, partChange, orderId, operationKey, partDataCollectionId);

		workOrderDiscrepancy.insertItem(discrepancyType, null, null, null, null, null, null, null, partNumber,
				partChange, referenceDesignator, null, null, null, newDiscrepancyOperationNumber, serialFlag, lotFlag,
				null, null, null, null, "N", affectedQuantity, null, null, notes, null, null, null, null, null, null,
				null, null, null, null, null, discrepancyId, "Remove_Action", serialString, lotNumber,
				ContextUtil.getUsername(), null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, newDiscrepancyItemVch13, newDiscrepancyItemVch14, null, null, null, null, null, null, null,
				null, null, null, null, null, discWorkFlow, null, null, null, null, null, null, null, null, null, null,
				null, itemType, itemSubType, null, null, null, null, null, null, uom, lienOfComponentMap);

		// The line number is read back after the insert because it is assigned only when the item
		// is created.
		Number discrepancyLineNumber = discrepancyDao.selectDiscrepancyLineNumber(discrepancyId[0]);

		// A disposition is written only when a disposition type is given. Otherwise the item stays
		// undispositioned.
		if (!StringUtils.isEmpty(dispositionType)) {
			discrepancyDao.updateDiscrepancyItem(dispositionType, dispositionInstructionType, discrepancyId[0],
					discrepancyLineNumber);
		}

		// The serial or lot record is linked to the new discrepancy line and uses the same,
		// possibly cleared, lot and serial values and UOM.
		circularDependencyLeaf6.insertDiscrepancyItemSerialPre(discrepancyId[0], discrepancyLineNumber, lotNumber,
			serialString, affectedQuantity, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
			null, null, null, null, null, null, null, null, null, null, uom);


	    completeDiscrepancyForNotNullDispositionType(dispositionType, discrepancyId, discrepancyLineNumber); // if a non-null disposition type is given, completes the discrepancy
    }

	/**
	 * Complete Discrepancy For Not Null DispositionType
	 */
	private void completeDiscrepancyForNotNullDispositionType(String dispositionType, String[] discrepancyId, Number discrepancyLineNumber) {
		if (!StringUtils.isEmpty(dispositionType)) {
			// Non-scrap dispositions always proceed. SCRAP needs the QA_SCRAP privilege, and
			// without it nothing happens and no error is raised.
			if (!"SCRAP".equals(dispositionType) || ("SCRAP".equals(dispositionType) && (ContextUtil.getUser().hasPrivilege("QA_SCRAP")))) {
				Map discrepancyInfo = discrepancyDao.selectDiscrepancyItemInformation(discrepancyId[0], discrepancyLineNumber);
				String documentType = (String) discrepancyInfo.get("DOC_TYPE");
				List dispositionTaskAndTaskList = discrepancyDao.selectDispositionTaskAndTaskDescription(discrepancyId[0], discrepancyLineNumber);
				Iterator dispositionTaskAndTaskIterator = dispositionTaskAndTaskList.listIterator();
				// Only the first disposition task is completed
				if (dispositionTaskAndTaskIterator.hasNext()) {
					Map dispositionTaskAndTaskMap = (Map) dispositionTaskAndTaskIterator.next();
					String taskId = (String) dispositionTaskAndTaskMap.get("TASK_ID");
					String queueType = (String) dispositionTaskAndTaskMap.get("QUEUE_TYPE");
					String taskType = (String) dispositionTaskAndTaskMap.get("TASK_TYPE");
					String toStatus = "COMPLETE";
					// The to-status falls back to ACCEPT when this task and queue type have no
					// COMPLETE status.
					boolean isStatusComplete = discrepancyDao.selectToStatusExistsWithComplete(taskType, queueType, StringUtils.upperCase("Complete"));
					if (!isStatusComplete) {
						toStatus = "ACCEPT";
					}
					// A failure in any of the three updates is logged at debug level and
					// swallowed, and updates that already ran are not undone here.
					try {
						// The block status is set to COMPLETE before the workflow moves the task;
						// the disposition task record is updated last.
						discrepancyDao.updateDiscItemBlockStatus(discrepancyId[0], discrepancyLineNumber, "COMPLETE");
						task.workFlowUpdate(taskId, taskType, queueType, toStatus, null, NumberUtils.INTEGER_ZERO, null, null, documentType, null, null);
						discrepancyDao.updateDispositionTask(taskId);
					} catch (Exception ex) {
						logger.debug(ex.getMessage(), ex);
					}
				}
			}
		}
	}

	/**
	 * @param batch part Data Collection Batch.
	 * @param row part Data Collection Row.
	 * @param serialFlag serial Flag
	 * @param lotFlag lot Flag
	 * @param expirationFlag expiration Flag
	 * @param spoolFlag spool Flag
	 * @param optionalDataCollection1Flag Mandatory
	 * @param optionalDataCollection2Flag Mandatory
	 * @param optionalDataCollection3Flag Mandatory
	 * @param optionalDataCollection4Flag Mandatory
	 *
	 *
	 * checkMandatoryFields values
	 */
	protected void checkMandatoryFieldValues(PartDataCollectionBatch batch, PartDataCollectionRow row, String serialFlag, String lotFlag,
			String expirationFlag, String spoolFlag, String optionalDataCollection1Flag, String optionalDataCollection2Flag,
			String optionalDataCollection3Flag, String optionalDataCollection4Flag) {
		Date tempExpirationDate = null;
		// This starts empty so that the first expiry warning gets no leading ";".
		String showMessageRaised = "";
		// initialize an empty message to the user parameter.
		message.setUserMessage("");
		// Validating the actual quantity is between the parts
		// uom.quantity.decimal.places,
		// then throw error message.
		validateActualQuantity(row, batch);
		// Check the component serial and flag, if both are yes then
		// component serial number cannot be N/A.
		raiseErrorIfComponentSerialFlagIsYAndSerialNumberIsNotApplicable(row, serialFlag);
		// Check the component lot and flag,if both are yes then
		// component lot number cannot be N/A.
		raiseErrorIfComponentLotFlagIsYAndLotNumberIsNotApplicable(row, lotFlag);
		// Check the spool and flag, if both are yes then the spool number has to
		// be provided.
		raiseErrorIfSpoolFlagIsYAndSpoolNumberIsEmpty(row, spoolFlag);
		// If the Expiration flag is yes then it checks that the expiration date
		// is provided and it
		// contains the correct format.
		validateExpirationDateIfExpirationFlagIsY(row, expirationFlag, tempExpirationDate, showMessageRaised);
		// Check with the optional data collection1 flag, if both are yes then
		// the optional data collection 1 field has to be provided.
		raiseErrorIfOptionalDataCollection1FlagIsYAndValueIsEmpty(row, optionalDataCollection1Flag);
		// Check with the optional data collection2 flag, if both are yes then
		// the optional data collection 2 field has to be provided.
		raiseErrorIfOptionalDataCollection2FlagIsYAndValueIsEmpty(row, optionalDataCollection2Flag);
		// Check with the optional data collection3 flag, if both are yes then
		// the optional data collection 3 field has to be provided.
		raiseErrorIfOptionalDataCollection3FlagIsYAndValueIsEmpty(row, optionalDataCollection3Flag);
		// Check with the optional data collection4 flag, if both are yes then
		// the optional data collection 4 field has to be provided and it
		// contains the correct format.
		validateOptionalDataCollection4FlagAndValue(row, optionalDataCollection4Flag);
	}

	/**
	 * if the actual quantity is missing or not greater than 0 then it throws
	 * error message accordingly
	 *
	 * @param row
	 */
	protected void validateActualQuantity(PartDataCollectionRow row, PartDataCollectionBatch batch) {
		if (row.actualQuantity != null) {
			validator.checkStringLength(row.actualQuantity.toString(), SoluminaConstants.TRANS_QTY_LENGTH.intValue(), "MFI_4F7288FE06DA469D992839CF363EF793");
		}
		// A null, zero or negative quantity is rejected, and REM calls get their own message. The
		// length check above runs only when a value is present, and the UOM precision check runs
		// only for positive values.
		if ((row.actualQuantity == null) || (row.actualQuantity.doubleValue() <= 0)) {
			if ("REM".equals(row.calledFrom)) {
				message.raiseError("MFI_55821"); // Error Message for quantity not greater than 0.
			} else {
				message.raiseError("MFI_233F4474AFE6461DA35B55FB2F16F80F");
			}
		} else {
			validateActualQuantityBasedOnUom(row, batch);
		}
	}

	/**
	 * @param row
	 * @param optionalDataCollection4Flag
	 */
	protected void validateOptionalDataCollection4FlagAndValue(PartDataCollectionRow row, String optionalDataCollection4Flag) {
		// "/ /" counts as a blank date mask. With the flag Y, a blank value is an error. Otherwise
		// any non-empty value must still parse as a date, even when the flag is not Y.
		if ("Y".equals(optionalDataCollection4Flag) && (StringUtils.isEmpty(row.optionalDataCollection4Value) || StringUtils.contains(row.optionalDataCollection4Value, "/ /"))) {
			message.raiseError("MFI_1067");
		} else if (StringUtils.isNotEmpty(row.optionalDataCollection4Value)) {
			try {
				SoluminaUtils.parseDate(row.optionalDataCollection4Value);
			} catch (ParseException exception) {
				logger.debug(exception.getMessage(), exception);
				message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(),
						parameters.getClientSessionParameter("@DATE_MASK"));
			}
		}
	}

	/**
	 * @param row
	 * @param optionalDataCollection3Flag
	 */
	protected void raiseErrorIfOptionalDataCollection3FlagIsYAndValueIsEmpty(PartDataCollectionRow row, String optionalDataCollection3Flag) {
		if ("Y".equals(optionalDataCollection3Flag) && (StringUtils.isEmpty(row.optionalDataCollection3Value))) {
			message.raiseError("MFI_1066");
		}
	}

	/**
	 * @param row
	 * @param optionalDataCollection2Flag
	 */
	protected void raiseErrorIfOptionalDataCollection2FlagIsYAndValueIsEmpty(PartDataCollectionRow row, String optionalDataCollection2Flag) {
		if ("Y".equals(optionalDataCollection2Flag) && (StringUtils.isEmpty(row.optionalDataCollection2Value))) {
			message.raiseError("MFI_1065");
		}
	}

	/**
	 * @param row
	 * @param optionalDataCollection1Flag
	 */
	protected void raiseErrorIfOptionalDataCollection1FlagIsYAndValueIsEmpty(PartDataCollectionRow row, String optionalDataCollection1Flag) {
		if ("Y".equals(optionalDataCollection1Flag) && (StringUtils.isEmpty(row.optionalDataCollection1Value))) {
			message.raiseError("MFI_1064");
		}
	}

	/**
	 * @param row
	 * @param expirationFlag
	 * @param tempExpirationDate
	 * @param showMessageRaised
	 */
	protected void validateExpirationDateIfExpirationFlagIsY(PartDataCollectionRow row, String expirationFlag, Date tempExpirationDate, String showMessageRaised) {
		if ("Y".equals(expirationFlag)) {
			checkExpirationDate(row, tempExpirationDate, showMessageRaised);
		}
	}

	/**
	 * @param row
	 * @param spoolFlag
	 *
	 *            if spool number is not provided and spool flag is set to y
	 *            then error
	 */
	protected void raiseErrorIfSpoolFlagIsYAndSpoolNumberIsEmpty(PartDataCollectionRow row, String spoolFlag) {
		if ("Y".equals(spoolFlag) && StringUtils.isEmpty(row.spoolNumber)) {
			message.raiseError("MFI_55882");
		}
	}

	/**
	 * @param row
	 * @param lotFlag
	 *
	 *            if the component lot number is n/a and lot flag is y then
	 *            error
	 */
	protected void raiseErrorIfComponentLotFlagIsYAndLotNumberIsNotApplicable(PartDataCollectionRow row, String lotFlag) {
		if ("Y".equals(lotFlag) && "N/A".equals(row.componentLotNumber)) {
			message.raiseError("MFI_55822");
		}
	}

	/**
	 * @param row
	 * @param serialFlag
	 *
	 *            if the  component serial number is n/a and serialFlag is y then
	 *            error
	 */
	protected void raiseErrorIfComponentSerialFlagIsYAndSerialNumberIsNotApplicable(PartDataCollectionRow row, String serialFlag) {
		if ("Y".equals(serialFlag) && ("N/A".equals(row.componentSerialNumber))) {
			message.raiseError("MFI_55697");
		}
	}

	/**
	 * @param row
	 * @param batch
	 */
	protected void validateActualQuantityBasedOnUom(PartDataCollectionRow row, PartDataCollectionBatch batch) {
		Map numberDecimalDigitsandUomFormatMap = null;
		// UOM info is looked up at most once per batch for each order, collection, operation and
		// step key; later rows with the same key reuse the cached map.
		if (!batch.partDataCollectionUOMInfo.containsKey(row.orderId + row.partDataCollectionId + row.operationKey + row.stepKey)) {
			numberDecimalDigitsandUomFormatMap = partDao.selectUomDecimalDigits(row.orderId, row.partDataCollectionId, row.operationKey, row.stepKey);
			batch.partDataCollectionUOMInfo.put(row.orderId + row.partDataCollectionId + row.operationKey + row.stepKey, numberDecimalDigitsandUomFormatMap);
		} else {
			numberDecimalDigitsandUomFormatMap = batch.partDataCollectionUOMInfo.get(row.orderId + row.partDataCollectionId + row.operationKey + row.stepKey);
		}
		Number numberDecimalDigits = (Number) numberDecimalDigitsandUomFormatMap.get("DECIMAL_PLACES");
		String format = (String) numberDecimalDigitsandUomFormatMap.get("FORMAT");
		// Only a Numeric UOM with a decimal point is checked. For "12.345", index is 2 and length
		// is 6, so 6 - 2 - 1 = 3 fraction digits; with DECIMAL_PLACES of 2, 2 < 3 raises the
		// error. A null DECIMAL_PLACES skips the check.
		int index = row.actualQuantity.toString().indexOf(".");
		if (StringUtils.equalsIgnoreCase(format, "Numeric") && index != -1) {
			if (numberDecimalDigits != null && numberDecimalDigits.intValue() < row.actualQuantity.toString().length() - index - 1) {
				message.raiseError("MFI_80EBE7331CED41828AF9DA966EC2C1AC", row.actualQuantity.toString(), numberDecimalDigits.toString());
			}
		}
	}

	/**
	 * Checks the expiration date and warns the user when it has passed.
	 */
	protected void checkExpirationDate(PartDataCollectionRow row, Date tempExpirationDate, String showMessageRaised) {
		// An empty expiration date, or one holding only the blank mask, raises an error.
		if (StringUtils.contains(row.expirationDate, "/ /") || StringUtils.isEmpty(row.expirationDate)) {
			message.raiseError("MFI_55883");
		}
		try {
			// The date is parsed, rendered in the localized format and parsed again, so the
			// comparison below uses the date as the localized format reads it.
			tempExpirationDate = SoluminaUtils.parseDate(row.expirationDate);
			String expirationDateValue = SoluminaUtils.toLocalizedDate(tempExpirationDate);
			tempExpirationDate = SoluminaUtils.parseDate(expirationDateValue);
		} catch (ParseException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_C836B35943E843668055C8183126E756", exception.getMessage(), parameters.getClientSessionParameter("@DATE_MASK"));
		}
		Date currentDate = new Date();
		// A past expiration date only sets a user warning; it does not raise an error.
		if (currentDate.after(tempExpirationDate)) {
			// The warnings are joined with ";". A prior "A" becomes "A;" followed by the new
			// message, and an empty start gives just the new message.
			showMessageRaised = showMessageRaised + (StringUtils.isNotEmpty(showMessageRaised) ? ";" : "") + message.buildMessage("", "MFI_1090");
			message.setUserMessage("MFI_50400", showMessageRaised);
		}
	}

	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param uidEntryName
	 * @param constructType
	 * @param uidAcquisitionCode
	 *
	 * Validates UID Label information related to part
	 */
	private void validateUidLabelInformation(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String uidEntryName, String constructType, String uidAcquisitionCode) {
		// When no UID entry name is given, it falls back to the order part list lookup, and an
		// error is raised if that is also empty.
		if (StringUtils.isEmpty(uidEntryName)) {
			uidEntryName = uidEntryDao.selectUidEntryComponentPart(null, null, orderId, row.operationKey, row.stepKey, null, row.assignedItemId, row.referenceDesignator, null, null, null,
					row.partDataCollectionId, "OrderPartList");
			if (StringUtils.isEmpty(uidEntryName)) {
				message.raiseError("MFI_0EC5026D9CB94AE79C41F3212722344E");
			}
		}
		// Acquisition code B requires the label to be entered. Otherwise a missing label is built
		// from the part data, with the expiration date as day, month and four-digit year,
		// zero-padded and without separators.
		if (StringUtils.isEmpty(row.uidLabel) && "B".equals(uidAcquisitionCode)) {
			message.raiseError("MFI_8F21A979539D46D5B44953EC59C8C50F");
		} else if (StringUtils.isEmpty(row.uidLabel)) {
			String expirationDateForBarcode = null;
			try {
				Date expDate = SoluminaUtils.parseDate(row.expirationDate);
				SimpleDateFormat formatter = new SimpleDateFormat("ddMMyyyy");
				// A null parsed date leaves the expiration part of the label null.
				if (expDate != null) {
					expirationDateForBarcode = formatter.format(expDate);
				}
			} catch (ParseException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_F7713D3EF37F4D8D8D8E96B8EB45A655", parameters.getClientSessionParameter("@ShortDateFormat"));
			}
			row.uidLabel = uidEntryDao.selectUidLabel(row.assignedItemId, row.componentSerialNumber, row.componentLotNumber, row.spoolNumber, expirationDateForBarcode, uidEntryName);
		}
		// If no UID entry row exists, the error is logged and label validation is skipped.
		try {
			Map uidEntryMap = uidEntryDao.selectUidInformation(uidEntryName);
			// A passed-in construct type takes precedence over the one stored on the UID entry.
			if (StringUtils.isEmpty(constructType)) {
				constructType = (String) uidEntryMap.get("CONSTRUCT_TYPE");
			}
			String enterpriseId = (String) uidEntryMap.get("ENTERPRISE_ID");
			String issueAgencyCode = (String) uidEntryMap.get("ISSUE_AGENCY_CODE");
			if (StringUtils.isNotEmpty(row.uidLabel)) {
				uidEntry.validateUidLabel(row.uidLabel, constructType, enterpriseId, null, issueAgencyCode, row.componentSerialNumber, row.installedPartNumber, null,
						"COMPONENT_PART");
			}
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * @param batch
	 * @param referenceDesignator
	 * @param componentSerialNumber
	 * @param componentLotNumber
	 * @param orderId
	 *
	 *            Updates the remove flag on the other build part orders of
	 *            the same parent
	 */
	private void updateRemoveFlagForAllBuildPartOrders(PartDataCollectionBatch batch, String referenceDesignator, String componentSerialNumber,
			String componentLotNumber, String orderId, String parentLotId, String parentSerialId, String parentLotNumber, String parentSerialNumber, String partAction,
			PartDataCollectionRow row) {
		String tempOrderId;
		// This finds the other orders under the same parent serial or lot, order item and
		// reference designator; the current order is skipped below.
		List orderIdList = serialDao.selectOrderIds(parentSerialId, parentLotId,
				(String) ((Map) batch.ordersetMap.get(orderId + "_" + row.operationKey + "_" + row.stepKey)).get("ORDER_ITEM_ID"), referenceDesignator);
		for (Iterator orderIdIterator = orderIdList.listIterator(); orderIdIterator.hasNext();) {
			Map orderIdMap = (Map) orderIdIterator.next();
			tempOrderId = (String) orderIdMap.get("ORDER_ID");
			if (!checkStringsEqual(orderId, tempOrderId)) {
				// REM with REMOVE marks the sibling orders with "Y", but only when both serial and
				// lot are N/A.
				if ("REM".equals(row.calledFrom) && StringUtils.upperCase("Remove").equals(partAction)) {
					if ("N/A".equals(componentSerialNumber) && "N/A".equals(componentLotNumber)) {
						String tempRefDes = "";
						// An N/A reference designator is passed as an empty string.
						if (!"N/A".equals(referenceDesignator)) {
							tempRefDes = referenceDesignator;
						}
						serialDao.updateRemoveFlag(tempOrderId, tempRefDes, "Y", batch.userName, parentSerialNumber, parentLotNumber);
					}
				} else if (StringUtils.upperCase("USE").equals(partAction) && !checkStringsEqual(orderId, tempOrderId)) {
					String tempRefDes = "";
					if (!"N/A".equals(referenceDesignator)) {
						tempRefDes = referenceDesignator;
					}
					// USE with both serial and lot N/A leaves the sibling orders unchanged.
					if ("N/A".equals(componentSerialNumber) && "N/A".equals(componentLotNumber)) {
					} else {
						serialDao.updateRemoveFlag(tempOrderId, tempRefDes, "U", batch.userName, parentSerialNumber, parentLotNumber);
					}
				}
			}
		}
	}

	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param parentSerialNumber
	 * @param parentLotNumber
	 *
	 * Side panel part data collection
	 */
	protected void executeSidePanelPartDataCollection(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentLotId, String parentSerialId, String parentSerialNumber,
			String parentLotNumber) {
		String orderControlType = getOrderControlType(batch, row, orderId);
		ArrayList orderControlList = new ArrayList();
		orderControlList.add("NONE");
		orderControlList.add("SERIAL1");
		orderControlList.add("LOT1");
		orderControlList.add("SERIAL-LOT1");
		StringBuffer hide = new StringBuffer();
		// The hide list is built from the order control type against NONE and the single
		// serial/lot control types.
		hide.append(hideUnnecessaryParamsBasedOnWorkOrderControl(hide.toString(), orderControlType, orderControlList));
		boolean serialOperationItemsExists = serialDao.selectSerialOperationItemsExists(orderId, row.operationKey, row.stepKey, parentLotId, parentSerialId, row.partDataCollectionId,
				"PENDING");
		// With no pending serial operation items, a unit selection UDV is offered; otherwise the
		// data collection or acknowledgement UDV opens directly.
		if (!serialOperationItemsExists) {
			boolean serialOperationPartExists = selectOperationPartExistsBasedOnButtonFlag(batch, row, orderId);
			showUnitSelectionUdvBasedOnSerialOperationPartExists(batch, row, orderId, hide, serialOperationPartExists);
		} else {
			showDataCollectionOrAcknowledgementUdv(batch, row, orderId, parentLotId, parentSerialId, parentSerialNumber, parentLotNumber, hide, orderControlType);
		}
	}

	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param hide
	 * @param serialOperationPartExists
	 *
	 * Shows unit selection udv
	 */
	protected void showUnitSelectionUdvBasedOnSerialOperationPartExists(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, StringBuffer hide,
			boolean serialOperationPartExists) {
		String sqlTransaction = "";
		String udvId = "";
		String title = "";
		StringBuffer parameters = new StringBuffer();
		// Nothing is shown when no matching operation part exists. A button flag other than DC or
		// AC leaves the UDV id and title empty.
		if (serialOperationPartExists) {
			if ("DC".equals(batch.buttonFlag)) {
				sqlTransaction = StringUtils.upperCase("Insert");
				udvId = "MFI_1010013";
				title = LanguageUtils.getMessage("parts.data.collection.for.serial");
			} else if ("AC".equals(batch.buttonFlag)) {
				sqlTransaction = StringUtils.upperCase("Insert");
				udvId = "MFI_1009909";
				title = LanguageUtils.getMessage("parts.acknowledgement.for.serial");
			}
			parameters.append("ORDER_ID=").append(orderId).append(",OPER_KEY=").append(row.operationKey).append(",STEP_KEY=").append(row.stepKey).append(",PART_ACTION=")
					.append(wrapUtils.wrapValue(row.partInformation.get("PART_ACTION") != null ? row.partInformation.get("PART_ACTION").toString() : "")).append(",REF_ID=")
					.append(batch.referenceId);
			event.showUdv(udvId, sqlTransaction, title, hide.toString(), parameters.toString());
		}
	}

	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 *
	 * select operation part exists if buttonflag is DC or AC
	 */
	protected boolean selectOperationPartExistsBasedOnButtonFlag(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId) {
		boolean serialOperationPartExists = false;
		if ("DC".equals(batch.buttonFlag)) {
			// DC checks the part table with every flag Y; AC checks the view with every flag N.
			serialOperationPartExists = serialDao.selectSerialOperationPartExists(orderId, row.operationKey, row.stepKey, batch.referenceId, "PENDING", "Y", "Y", "Y", "Y",
					"Y", "Y", "Y", "Y");
		} else if ("AC".equals(batch.buttonFlag)) {
			serialOperationPartExists = serialDao.selectSerialOperationPartViewExists(orderId, row.operationKey, row.stepKey, batch.referenceId, "PENDING", "N", "N", "N", "N",
					"N", "N", "N", "N");
		}
		return serialOperationPartExists;
	}

	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param parentSerialNumber
	 * @param parentLotNumber
	 * @param hide
	 * @param orderControlType
	 *
	 *            Shows the data collection or acknowledgement udv depending on
	 *            where it was called from
	 */
	protected void showDataCollectionOrAcknowledgementUdv(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentLotId, String parentSerialId,
			String parentSerialNumber, String parentLotNumber, StringBuffer hide, String orderControlType) {
		String sqlTransaction = "";
		String udvId = "";
		String title = "";
		setHideParameter(row, hide);
		// A calledFrom other than DC or ACK leaves the UDV id and title empty.
		if ("DC".equals(row.calledFrom)) {
			sqlTransaction = StringUtils.upperCase("Insert");
			udvId = "MFI_1010018";
			title = LanguageUtils.getMessage("parts.data.collection.for.serial");
		} else if ("ACK".equals(row.calledFrom)) {
			sqlTransaction = StringUtils.upperCase("Insert");
			udvId = "MFI_1009486";
			title = LanguageUtils.getMessage("parts.acknowledgement.for.serial");
		}
		// The component serial number must be resolved before the parameter string is built,
		// because the parameters include it.
		String localComponentSerialNumber = getComponentSerialNumber(batch, row, orderId, parentLotId, parentSerialId, udvId);
		String parameters = setParametersForPartDataCollection(batch, row, orderId, parentSerialNumber, parentLotNumber, localComponentSerialNumber, orderControlType);
		event.showUdv(udvId, sqlTransaction, title, hide.toString(), parameters);
	}

	/**
	 * @param batch
	 * @param row
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param udvId
	 */
	protected String getComponentSerialNumber(PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId, String parentLotId, String parentSerialId, String udvId) {
		String localComponentSerialNumber = "";
		// A new unit number is looked up only for serial-flagged parts that are not being removed,
		// in the data collection UDV; otherwise the result is empty. SERIAL_FLAG and PART_ACTION
		// are read with toString, so both must be present in partInformation.
		if ("Y".equals(row.partInformation.get("SERIAL_FLAG").toString())
				&& !StringUtils.upperCase("Remove").equals(row.partInformation.get("PART_ACTION").toString()) && udvId == "MFI_1010018") {
			String key = orderId + "_" + row.operationKey + "_" + row.stepKey;
			// The order set entry for this order, operation and step must already be in the batch,
			// because its ORDER_ITEM_ID is read directly.
			Map orderDetailsMap = (Map) batch.ordersetMap.get(key);
			localComponentSerialNumber = partDao.selectNewUnitNo(parentSerialId, parentLotId, (String) orderDetailsMap.get("ORDER_ITEM_ID"), row.plannedItemId, row.referenceDesignator);
		}
		return localComponentSerialNumber;
	}

	protected String setParametersForPartDataCollection(PartDataCollectionBatch batch,
			PartDataCollectionRow row, String orderId, String parentSerialNumber, String parentLotNumber,
			String localComponentSerialNumber, String orderControlType ) {

		StringBuffer parameters = new StringBuffer();
		String scrapFlag = "N";
		String returnToVendorFlag = "N";
		String returnToInventoryFlag = "N";

		// Remove action flags are looked up only for rows that already have an as-worked BOM and a
		// remove action. If the lookup finds no row, all three flags stay "N".
		if (row.asWorkedBomId != null && row.removeAction != null) {
			try {
				Map removeActionFlagsMap = serialDao.selectRemoveActionFlags(row.removeAction);
				scrapFlag = (String) removeActionFlagsMap.get("SCRAP_FLAG");
				returnToVendorFlag = (String) removeActionFlagsMap.get("RETURN_TO_VENDOR");
				returnToInventoryFlag = (String) removeActionFlagsMap.get("RETURN_TO_INVENTORY_FLAG");
			}catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}

		// This is a comma-separated NAME=value list. Text values go through wrapValue, while ids,
		// keys, numbers and dates are appended raw, so a null appears as "null". ITEM_NOTES and
		// COMP_UOM are appended unwrapped and become an empty string when missing.
		parameters
		.append("ORDER_ID=").append(orderId)
		.append(",OPER_KEY=").append(row.operationKey)
		.append(",STEP_KEY=").append(row.stepKey)
		.append(",PART_DAT_COL_ID=").append(row.partDataCollectionId)
		
		.append(",SERIAL_NO=").append(wrapUtils.wrapValue(parentSerialNumber))
		.append(",COMP_PART_NO=").append(wrapUtils.wrapValue(row.installedPartNumber))
		.append(",PLND_ITEM_ID=").append(row.plannedItemId)

		.append(",ASGND_ITEM_ID=").append(row.assignedItemId)
		.append(",PLND_ITEM_QTY="). append(row.actualQuantity)
		.append(",COMP_PART_CHG=").append(row.installedPartChange)

		.append(",COMP_REF_DES=").append(row.referenceDesignator)
		.append(",ITEM_NOTES=").append((row.partInformation.get("ITEM_NOTES")!=null)?row.partInformation.get("ITEM_NOTES").toString():"")
		.append(",COMP_UOM=").append((row.partInformation.get("UOM")!=null)?row.partInformation.get("UOM").toString():"")

		.append(",BUTTON_FLAG=").append(batch.buttonFlag)
		.append(",CALLED_FROM=").append(row.calledFrom)
		.append(",COMP_SERIAL_NO=").append(wrapUtils.wrapValue(localComponentSerialNumber))
		.append(",COMP_LOT_NO=").append(wrapUtils.wrapValue(row.componentLotNumber))
		.append(",LOT_NO=").append(wrapUtils.wrapValue(parentLotNumber))
		.append(",UCF_ASWRKD_BOM_VCH1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch1)).append(",UCF_ASWRKD_BOM_VCH2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2))
		.append(",UCF_ASWRKD_BOM_VCH3=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch3)).append(",UCF_ASWRKD_BOM_VCH4=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch4))
		.append(",UCF_ASWRKD_BOM_VCH5=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch5)).append(",UCF_ASWRKD_BOM_VCH6=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch6))
		.append(",UCF_ASWRKD_BOM_VCH7=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch7)).append(",UCF_ASWRKD_BOM_VCH8=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch8))
		.append(",UCF_ASWRKD_BOM_VCH9=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch9)).append(",UCF_ASWRKD_BOM_VCH10=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch10))
		.append(",UCF_ASWRKD_BOM_VCH11=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch11)).append(",UCF_ASWRKD_BOM_VCH12=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch12))
		.append(",UCF_ASWRKD_BOM_VCH13=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch13)).append(",UCF_ASWRKD_BOM_VCH14=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch14))
		.append(",UCF_ASWRKD_BOM_VCH15=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch15))

		.append(",UCF_ASWRKD_BOM_NUM1=").append(row.ucfAsWorkedBomNum1).append(",UCF_ASWRKD_BOM_NUM2=").append(row.ucfAsWorkedBomNum2)
		.append(",UCF_ASWRKD_BOM_NUM3=").append(row.ucfAsWorkedBomNum3).append(",UCF_ASWRKD_BOM_NUM4=").append(row.ucfAsWorkedBomNum4)
		.append(",UCF_ASWRKD_BOM_NUM5=").append(row.ucfAsWorkedBomNum5)

		.append(",UCF_ASWRKD_BOM_DATE1=").append(row.ucfAsWorkedBomDate1).append(",UCF_ASWRKD_BOM_DATE2=").append(row.ucfAsWorkedBomDate2)
		.append(",UCF_ASWRKD_BOM_DATE3=").append(row.ucfAsWorkedBomDate3).append(",UCF_ASWRKD_BOM_DATE4=").append(row.ucfAsWorkedBomDate4)
		.append(",UCF_ASWRKD_BOM_DATE5=").append(row.ucfAsWorkedBomDate5)

		.append(",UCF_ASWRKD_BOM_FLAG1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag1)).append(",UCF_ASWRKD_BOM_FLAG2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag2))
		.append(",UCF_ASWRKD_BOM_FLAG3=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag3)).append(",UCF_ASWRKD_BOM_FLAG4=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag4))
		.append(",UCF_ASWRKD_BOM_FLAG5=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomFlag5))

		.append(",UCF_ASWRKD_BOM_VCH255_1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2551)).append(",UCF_ASWRKD_BOM_VCH255_2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2552))
		.append(",UCF_ASWRKD_BOM_VCH255_3=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch2553))

		.append(",UCF_ASWRKD_BOM_VCH4000_1=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch40001)).append(",UCF_ASWRKD_BOM_VCH4000_2=").append(wrapUtils.wrapValue(row.ucfAsWorkedBomVch40002))

		.append(",UID_ITEM_FLAG=").append(wrapUtils.wrapValue((row.partInformation.get("UID_ITEM_FLAG")!=null)?row.partInformation.get("UID_ITEM_FLAG").toString():""))
		.append(",PART_ACTION=").append(wrapUtils.wrapValue(row.partInformation.get("PART_ACTION")!= null ? row.partInformation.get("PART_ACTION").toString()  : ""))
		.append(",PART_LINE_NO=").append(wrapUtils.wrapValue(row.partLineNo != null ? row.partLineNo.toString() : ""))
		.append(",SCRAP_FLAG=").append(wrapUtils.wrapValue(scrapFlag))
		.append(",RETURN_TO_VENDOR=").append(wrapUtils.wrapValue(returnToVendorFlag))
		.append(",RETURN_TO_INVENTORY_FLAG=").append(wrapUtils.wrapValue(returnToInventoryFlag));		
		// Set to "Y" for any control type beginning with SERIAL, including SERIAL1, SERIAL-LOT and
		// SERIAL-LOT1.
		parameters.append(",ORDER_CONTROL_IS_SERIAL=" + isOrderControlContainsSerial(orderControlType));

		return parameters.toString();
	}

	protected String isOrderControlContainsSerial(String orderControlType) {

		String orderControlIsSerial = "N";
		if (orderControlType != null && orderControlType.startsWith("SERIAL")) {
			orderControlIsSerial = "Y";
		}

		return orderControlIsSerial;
	}	

	/**
	 * Each hidden field is added with a leading comma, so the caller's buffer should already hold
	 * a value or strip that first comma.
	 */
	protected void setHideParameter(PartDataCollectionRow row, StringBuffer hide) {
		// A missing SERIAL_FLAG or LOT_FLAG does not hide its field. Only an explicit "N" hides
		// it.
		if ("N".equals( (row.partInformation.get("SERIAL_FLAG")!=null)?row.partInformation.get("SERIAL_FLAG").toString():"" )) {
			hide.append(",COMP_SERIAL_NO");
		}								

		if ("N".equals( (row.partInformation.get("LOT_FLAG")!=null)?row.partInformation.get("LOT_FLAG").toString():"" )) {
			hide.append(",COMP_LOT_NO");
		}	  

		// Missing spool, expiration and optional data collection flags count as "N"
		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("SPOOL_FLAG")!=null)?row.partInformation.get("SPOOL_FLAG").toString():"","N") )) {
			hide.append(",SPOOL_NO");
		}				

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("EXP_FLAG")!=null)?row.partInformation.get("EXP_FLAG").toString():"","N") )) {
			hide.append(",EXP_DATE");
		}			

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC1_FLAG")!=null)?row.partInformation.get("OPT_DC1_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC1_VALUE");
		}					

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC2_FLAG")!=null)?row.partInformation.get("OPT_DC2_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC2_VALUE");
		}	

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC3_FLAG")!=null)?row.partInformation.get("OPT_DC3_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC3_VALUE");
		}	

		if ("N".equals( StringUtils.defaultIfEmpty((row.partInformation.get("OPT_DC4_FLAG")!=null)?row.partInformation.get("OPT_DC4_FLAG").toString():"","N") )) {
			hide.append(",OPT_DC4_VALUE");
		}	
	}

	protected String getOrderControlType (PartDataCollectionBatch batch, PartDataCollectionRow row, String orderId) {

		// The batch keys its order sets as orderId_operKey_stepKey, and this lookup must build the
		// key the same way. If the key is absent, orderDetailsMap is null and the next line throws
		// a NullPointerException.
		String key = orderId + "_" + row.operationKey + "_" + row.stepKey;
		Map orderDetailsMap = (Map) batch.ordersetMap.get(key);
		String  orderControlType = (String) orderDetailsMap.get("ORDER_CONTROL_TYPE");
		
		Number actualQuantity = (Number) orderDetailsMap.get("ORDER_QTY"); 
		OrderDesc order = (OrderDesc) orderDetailsMap.get("ORDER_DESC");

		// An order that is both serial and lot controlled is reported as "SERIAL-LOT", whatever
		// ORDER_CONTROL_TYPE says.
		if (order.isSerial() && order.isLot()) {
			orderControlType =  "SERIAL-LOT";
		}

		// Appends "1" only when the order quantity is exactly 1 and the type is not "NONE" and
		// does not already end in "1", so a second call leaves the value unchanged. Example:
		// "SERIAL" with ORDER_QTY 1 becomes "SERIAL1", and "SERIAL-LOT" becomes "SERIAL-LOT1". A
		// null type becomes the string "null1" through string concatenation.
		if(actualQuantity.intValue() == 1 && !"NONE".equals(orderControlType) && ( orderControlType == null || !orderControlType.endsWith("1"))) {
			orderControlType += "1";
		}
		
		return orderControlType;
	}

	 private void checkInspectionUnits(PartDataCollectionBatch batch,PartDataCollectionRow row) {
		 
		 // A part action of "REMOVE" is matched in upper case only.
		 String partAction = (String)  row.partInformation.get("PART_ACTION");
		 String serialFlag =   (String)  row.partInformation.get("SERIAL_FLAG");
		 String lotFlag =(String)  row.partInformation.get("LOT_FLAG");
		 List inspectionUnitsList = row.inspectionUnitsList;
		 // Throws a NullPointerException if the row has no inspection unit list.
		 Iterator inspectionUnitsIterator = inspectionUnitsList.listIterator();
		 String unitStatus  = "";
		 boolean consumeUnit = false;
		 String reason = "";
		 
		 while (inspectionUnitsIterator.hasNext()) {
			 Map inspectionUnitsMap= (Map)inspectionUnitsIterator.next();
			 unitStatus = (String) inspectionUnitsMap.get("STATUS");
			 
			 // A unit counts as consumable when its status contains ACTIVE, PENDING or COMPLETE,
			 // or is exactly "IN QUEUE". A removal, made either from REM or with a part action of
			 // REMOVE, makes every unit consumable. A single consumable unit is enough, and reason
			 // keeps the status of the last unit that was not consumable.
			 if(   StringUtils.contains(unitStatus, "ACTIVE") || 
						StringUtils.contains(unitStatus, "PENDING") || 
						StringUtils.contains(unitStatus, "COMPLETE") ||
						"IN QUEUE".equals(unitStatus) ||
						"REM".equals(row.calledFrom) ||
						StringUtils.upperCase("Remove").equals(partAction)
						) {
					consumeUnit = true;
			       } else {
			    	   		reason = unitStatus;
			       }
		 }

		 // An empty inspection unit list raises nothing. Serial flag "Y" takes precedence over the
		 // lot check.
		 if (inspectionUnitsList.size() > 0) { 	
			if ("Y".equals(serialFlag)) { 
				if (!consumeUnit) {	
					message.raiseError("MFI_1102", row.componentSerialNumber, reason);
				}

			} else if ("N".equals(serialFlag) && "Y".equals(lotFlag)) { 
				// A non-serial lotted component needs at least one unit that can be consumed
				if (!consumeUnit) {		
					message.raiseError("MFI_751FF6AACED6422E83A0FA88EE2E7E9E", row.componentLotNumber);
				}
			}
		 }
	 }

	private String checkAsWorkedBomInformation(PartDataCollectionBatch batch,PartDataCollectionRow row, String showMessageRaised) {
		String installedOperationNumber = null;
		String orderNumber1 = null;
		
		// Rows called from DC or ACK warn when the component is already installed. All other
		// callers warn only on REM, and only when no installed BOM record exists but one with a
		// remove flag of Y, M or U does.
		if( !("DC".equals(row.calledFrom) ||"ACK".equals(row.calledFrom)) ){
			
			if("REM".equals(row.calledFrom) && row.asWorkedBoms != null) {
				boolean foundInstalled = false;
				for (Map asWorkedBom : row.asWorkedBoms) {
			    	
			    	String bomPartAction   =  (String)  asWorkedBom.get("PART_ACTION");
			    	String bomRemoveFlag   =  (String)  asWorkedBom.get("REMOVE_FLAG");
			    	
						// A BOM record counts as installed when its part action is USE or
						// Reference and its remove flag is N. A null part action or remove flag
						// throws a NullPointerException here.
						if((bomPartAction.equals("USE") || bomPartAction.equalsIgnoreCase("Reference")) && bomRemoveFlag.equals("N")){
			    			foundInstalled = true;
			    			break;
			    		}
			    }		
						if( !foundInstalled ) {
							for (Map asWorkedBom : row.asWorkedBoms) {
				    	
				    	String bomRemoveFlag   =  (String)  asWorkedBom.get("REMOVE_FLAG");
				    			if(bomRemoveFlag.equals("Y") || bomRemoveFlag.equalsIgnoreCase("M") || bomRemoveFlag.equals("U") ){
				    				orderNumber1 = (String) asWorkedBom.get("ORDER_NO");
				    				installedOperationNumber    =  (String)  asWorkedBom.get("OPER_NO");
					    			// Messages are joined with ";" and only the first matching BOM
					    			// record adds one.
					    			showMessageRaised += (StringUtils.isNotEmpty(showMessageRaised)? ";" : "" )+ message.buildMessage("", "MFI_1074", row.installedPartNumber,  row.componentSerialNumber, orderNumber1, installedOperationNumber);
					    			break;
				    			} 
				    }
			}
			
			
		}
		}
		else  if(row.asWorkedBoms != null) {
			    for (Map asWorkedBom : row.asWorkedBoms) {
			    	
			    	String bomPartAction   =  (String)  asWorkedBom.get("PART_ACTION");
			    	String bomRemoveFlag   =  (String)  asWorkedBom.get("REMOVE_FLAG");
			    	
			    	if( (bomPartAction.equals("USE") || bomPartAction.equalsIgnoreCase("Reference")) && bomRemoveFlag.equals("N")){
			    	
			    		orderNumber1 = (String) asWorkedBom.get("ORDER_NO");
			    		installedOperationNumber    =  (String)  asWorkedBom.get("OPER_NO");
						showMessageRaised += (StringUtils.isNotEmpty(showMessageRaised)? ";" : "" ) +  message.buildMessage("", "MFI_55985",  row.installedPartNumber, row.componentSerialNumber, orderNumber1, installedOperationNumber  );
						break;
			    	} 
			     }	
		 }
	 
		return showMessageRaised;
	}	 

	protected String checkAsWorkedItemInformation(PartDataCollectionBatch batch,PartDataCollectionRow row, String showMessageRaised) {

		String serialFlag =   (String)  row.partInformation.get("SERIAL_FLAG");
		String lotFlag = (String)  row.partInformation.get("LOT_FLAG");
        String partAction = (String)  row.partInformation.get("PART_ACTION");

		String componentSerialId ="";
		String componentLotId ="";
		
		if (row.asWorkedItem != null) {
			Map  asWorkedItemMap= row.asWorkedItem;
			componentSerialId =  (String) asWorkedItemMap.get("SERIAL_ID");
			componentLotId   =  (String) asWorkedItemMap.get("LOT_ID");

			String componentStatus =  (String)  asWorkedItemMap.get("AS_WORKED_ITEM_STATUS");
			String componentScrapFlag = (String) asWorkedItemMap.get("SCRAP_FLAG");
			
			stopDatacollectionIfUnitIsScrappedStopped(row, serialFlag, lotFlag, partAction, componentStatus, componentScrapFlag);

		} else {
			// When no as-worked item exists, a new serial id and lot id are created and inserted.
			// A missing lot number is looked up as "N/A".
			componentSerialId =  serialDao.selectNextSerialSequence();
			componentLotId =	lot.getLotId(row.assignedItemId, StringUtils.defaultIfEmpty(row.componentLotNumber, "N/A"), serialFlag, lotFlag); 

			asWorkedItem.insertAsWorkedItem(row.installedPartNumber ,row.installedPartChange,  componentLotId, 
					componentSerialId, row.componentLotNumber, row.componentSerialNumber, null,
					null,  null, "N", row.actualQuantity, "N", serialFlag, lotFlag, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);

			
			HashMap asWorkedItem = new HashMap<String,String>();
			asWorkedItem.put("SERIAL_ID", componentSerialId);          
			asWorkedItem.put("LOT_ID", componentLotId);
			asWorkedItem.put("LOT_NO", row.componentLotNumber);
		
			// Share the new as-worked item with every row for the same part, serial and lot
			for (PartDataCollectionRow anotherRow: batch.rows) {
				if (row.installedPartNumber.equals(anotherRow.installedPartNumber) 
						&& row.componentSerialNumber.equals(anotherRow.componentSerialNumber) 
						&& row.componentLotNumber.equals(anotherRow.componentLotNumber)) {
					anotherRow.asWorkedItem =  asWorkedItem;
				}
			}

		} 

		row.componentSerialId = componentSerialId;
		row.componentLotId = componentLotId;

		// Lien validation runs only for a non-empty caller other than REM.
		if (StringUtils.isNotEmpty(row.calledFrom) && !"REM".equals(row.calledFrom)) {	
			showMessageRaised = serial.validateLienExists(showMessageRaised, row.assignedItemId, componentSerialId, componentLotId);
		}
		return showMessageRaised;
	}

	protected void stopDatacollectionIfUnitIsScrappedStopped(PartDataCollectionRow row, String serialFlag, String lotFlag, String partAction, 
			String componentStatus, String componentScrapFlag) {
		// A stopped or scrapped unit raises an error unless the component is being removed
				 
		if ("Y".equals(lotFlag)) {
			if ("STOP".equals(componentStatus) && !"REM".equals(row.calledFrom) && !StringUtils.upperCase("Remove").equals(partAction)) {
				String reason = "Stopped";
				if ("Y".equals(componentScrapFlag)) {
					reason = "Scrapped";
				}
				String defaultComponentSerialNumber = row.componentSerialNumber;
				// When the serial number is "N/A", the lot number identifies the unit in the
				// error.
				if ("N/A".equals(defaultComponentSerialNumber)) {
					defaultComponentSerialNumber = row.componentLotNumber;  
				} 
				message.raiseError("MFI_1102", defaultComponentSerialNumber, reason);  
			}
		} else if ("Y".equals(serialFlag)) {
			if ("STOP".equals(componentStatus) && !"REM".equals(row.calledFrom) && !StringUtils.upperCase("Remove").equals(partAction)) {
				String reason = message.buildMessage("",  "MFI_0CC888CDA7CF4CE1A1FCC8121B4AD70A");
				if ("Y".equals(componentScrapFlag)) {
					reason = message.buildMessage("",  "MFI_47EDC659B2B04779A130B18E1BE28175");
				}
				message.raiseError("MFI_1102", row.componentSerialNumber, reason);  

			} 
		}		
	}	

	/**
	 * This compares each component part to see if there is a discrepancy on it and if there is then update the status to 'implemented'.
	 * 
	 * @param batch
	 * @param orderId
	 */
	protected void updateStatusForAllDiscrepancies(PartDataCollectionBatch batch, String orderId, String partDataCollectionId) {

		for (PartDataCollectionRow row : batch.rows) {

			// Runs before the discrepancy lookup because it may change batch.referenceId, which
			// feeds the text type lookup below.
			if (partDataCollectionId != null)
				updateRerferenceIdForStdOper(batch, partDataCollectionId, row);

			// if there is a reference designator then check for discrepancies by using the operation_item table
			if (StringUtils.isNotEmpty(row.referenceDesignator) && !"N/A".equals(row.referenceDesignator)) {
				List operationPartList = serialDao.selectOperationItemInformation(row.orderId, row.referenceDesignator);

				// for each operation_item row check for a discrepancy
				for (Iterator operationPartIterator = operationPartList.listIterator(); operationPartIterator.hasNext();) {
					Map operationPartRow = (Map) operationPartIterator.next();

					String discrepancyId = (String) operationPartRow.get("DISC_ID");
					Number discrepancyLineNumber = (Number) operationPartRow.get("DISC_LINE_NO");

					if (StringUtils.isNotEmpty(discrepancyId))
						workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber, "PART");
				}
			}
			// otherwise update the discrepancy based on the step
			else {
				// Check for discrepancies that include this step for a step based collection
				// Check the map for the text type first to see if I pulled it before.
				String textType = (String) batch.orderOperationStepRelevantInfo.get(row.orderId + row.operationKey + row.stepKey + batch.referenceId);
				// An empty text type is treated as a cache miss, so a step whose text type is
				// empty is looked up again on every row.
				if (StringUtils.isEmpty(textType)) {
					// Get the text type
					textType = orderHelper.getTextType(row.orderId, row.operationKey, row.stepKey, batch.referenceId);
					batch.orderOperationStepRelevantInfo.put(row.orderId + row.operationKey + row.stepKey + batch.referenceId, textType);
				}

				// Check the map for the discrepancy item map first
				Map discrepancyItemMap = (Map) batch.orderOperationStepRelevantInfo.get(row.orderId + row.operationKey + row.stepKey + textType);
				if (discrepancyItemMap == null) {
					discrepancyItemMap = discrepancyDao.selectDiscrepancyItem(row.orderId, row.operationKey, row.stepKey, textType);
					batch.orderOperationStepRelevantInfo.put(row.orderId + row.operationKey + row.stepKey + textType, discrepancyItemMap);
				}

				// discrepancyItemMap must be non-null here; the DAO result is dereferenced without
				// a check.
				String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
				Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

				if (StringUtils.isNotEmpty(discrepancyId))
					workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber, "PART");
			}
		}

	}

	protected void updateRerferenceIdForStdOper(PartDataCollectionBatch batch, String partDataCollectionId, PartDataCollectionRow row) {
		boolean isOperIsStdOper = !assembleDao.selectStandardOperationObjectId(row.orderId, row.operationKey, row.stepKey).isEmpty();
		if (isOperIsStdOper) {
			Map operationItemMap = dataCollectionDao.selectOperationItems(row.orderId, row.operationKey, row.stepKey, partDataCollectionId);
			// When no operation item matches, batch.referenceId keeps its prior value; otherwise
			// it is overwritten for the whole batch, so later rows use this reference id in the
			// text type cache key and lookup.
			batch.referenceId = operationItemMap.isEmpty() ? batch.referenceId : (String) operationItemMap.get("REF_ID");
		}

	}

	private void selectAsWorkedBoms(PartDataCollectionBatch batch) {
		ArrayList<String> serialNoList = new ArrayList<String>();
		ArrayList<String> assignedItemIdList = new ArrayList<String>();

		for (PartDataCollectionRow row : batch.rows) {

			String serialFlag = (String) row.partInformation.get("SERIAL_FLAG");
			// Construct a list of both the serial number and the assigned item id
			if ("Y".equals(serialFlag)) {
				// Rows are added in pairs, so serialNoList and assignedItemIdList stay the same
				// length and position i in one matches position i in the other.
				if (row.componentSerialNumber == null) {
					// no serial number provided, so skip this one
				} else if ("SKIP".equals(row.calledFrom)) {
					// no bom is determined when skip is pressed
				} else {
					serialNoList.add(row.componentSerialNumber);
					assignedItemIdList.add(row.assignedItemId);
				}
			}
		}
		// hit the db once for the whole batch to get "as worked" bom information for all serial numbers
		List<Map> allAsWorkedBoms = serialDao.selectAsWorkedBomInformations(serialNoList, assignedItemIdList);

		// loop through as-worked boms to populate the as worked bom for each serial number
		for (Map asWorkedBom : allAsWorkedBoms) {
			String assignedItemId = (String) asWorkedBom.get("ASGND_ITEM_ID");
			String serialNo = (String) asWorkedBom.get("SERIAL_NO");
			String partDatColId = (String) asWorkedBom.get("PART_DAT_COL_ID");

			// Check all the rows for the row that contains serial number associated with this as worked bom
			for (PartDataCollectionRow row : batch.rows) {
				// Check to see if we have the row
				if (assignedItemId.equals(row.assignedItemId) && serialNo.equals(row.componentSerialNumber) && partDatColId.equals(row.partDataCollectionId)) {
					// Check to see if we have that skip condition
					if (!"SKIP".equals(row.calledFrom)) {
						if (row.asWorkedBoms == null)
							row.asWorkedBoms = new ArrayList<Map>();

						row.asWorkedBoms.add(asWorkedBom);
						break;
					}
				}
			}
		}
	}

	private void selectAsWorkedBomsRowWise(PartDataCollectionBatch batch, PartDataCollectionRow row) {

		String serialFlag = (String) row.partInformation.get("SERIAL_FLAG");

		List<Map> allAsWorkedBoms = Collections.emptyList();

		if ("Y".equals(serialFlag) && StringUtils.isNotEmpty(row.componentSerialNumber) && StringUtils.isNotEmpty(row.assignedItemId)) {

			if (!"SKIP".equals(row.calledFrom)) {
				// Get as-worked BOM information for this serial number
				allAsWorkedBoms = serialDao.selectAsWorkedBom(row.componentSerialNumber, row.assignedItemId, row.partDataCollectionId);
			}
		}

		// The empty list from Collections.emptyList() is immutable, so a fresh list is stored
		// instead to let callers add to row.asWorkedBoms.
		if (allAsWorkedBoms.isEmpty()) {
			row.asWorkedBoms = new ArrayList<Map>();
		} else
			row.asWorkedBoms = allAsWorkedBoms;

	}

	private void selectAsWorkedItems(PartDataCollectionBatch batch) {
		HashMap<String, Map> keyToAsWorkedItemMap = new HashMap<String, Map>();
		for (PartDataCollectionRow row : batch.rows) {
			if (row.installedPartNumber != null && row.componentSerialNumber != null && row.componentLotNumber != null) {
				StringBuilder sb = new StringBuilder();
				// The key joins the three values with "-", e.g. part "A", serial "1", lot "L"
				// gives "A-1-L"; values that themselves contain "-" can collide.
				sb.append(row.installedPartNumber).append("-").append(row.componentSerialNumber).append("-").append(row.componentLotNumber);

				String key = sb.toString();
				if (!keyToAsWorkedItemMap.containsKey(key)) {
					try {
						Map asWorkedItem = serialDao.selectAsWorkedItemInformationByPartLotNumber(row.installedPartNumber, row.componentSerialNumber, row.componentLotNumber);
						keyToAsWorkedItemMap.put(key, asWorkedItem);
					} catch (EmptyResultDataAccessException exception) {
						logger.debug(exception.getMessage(), exception);
						// A null is stored so a missing item is looked up once per key, not once
						// per row.
						keyToAsWorkedItemMap.put(key, null);
					}
				}
			}
		}

		for (PartDataCollectionRow row : batch.rows) {
			if (row.installedPartNumber != null && row.componentSerialNumber != null && row.componentLotNumber != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(row.installedPartNumber).append("-").append(row.componentSerialNumber).append("-").append(row.componentLotNumber);

				String key = sb.toString();
				// Rows missing part, serial or lot are skipped and keep whatever asWorkedItem they
				// already had.
				row.asWorkedItem = keyToAsWorkedItemMap.get(key);
				if (row.asWorkedItem != null) {
					// The lot number is replaced with the one stored on the as-worked item, after
					// the key above was built from the original lot.
					row.componentLotNumber = (String) row.asWorkedItem.get("LOT_NO");
				}
			}
		}
	}

	private void selectAsWorkedItemsRowWise(PartDataCollectionBatch batch, PartDataCollectionRow row) {
		try {
			// The DAO is called even when part, serial or lot is null, unlike the batch version.
			row.asWorkedItem = serialDao.selectAsWorkedItemInformationByPartLotNumber(row.installedPartNumber, row.componentSerialNumber, row.componentLotNumber);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			row.asWorkedItem = null;
		}

		if (row.asWorkedItem != null) {
			row.componentLotNumber = (String) row.asWorkedItem.get("LOT_NO");
		}
	}

	private void selectInspectionOrderUnitsStatus(PartDataCollectionBatch batch) {
		HashMap<String, List> keyToInspectionUnitMap = new HashMap<String, List>();
		for (PartDataCollectionRow row : batch.rows) {
			if (row.plannedItemId != null && row.componentSerialNumber != null && row.componentLotNumber != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(row.plannedItemId).append("-").append(row.componentSerialNumber).append("-").append(row.componentLotNumber);

				String key = sb.toString();
				if (!keyToInspectionUnitMap.containsKey(key)) {
					List inspectionUnitsList = serialDao.selectInspectionUnits(row.plannedItemId, row.componentSerialNumber, row.componentLotNumber);
					keyToInspectionUnitMap.put(key, inspectionUnitsList);
					// Rows sharing a key share the same list instance, so changing one row's list
					// affects the others.
					row.inspectionUnitsList = inspectionUnitsList;
				} else {
					row.inspectionUnitsList = keyToInspectionUnitMap.get(key);
				}
			}
		}
	}

	/**
	 * Builds one result map per entry of partDatColIdWithLotList, summing every component whose
	 * lot number and part data collection id both match that entry.
	 */
	public List<Map> createReturnList(List<Map> partDatColIdWithLotList, List<Map> itemInformationWithRemoveActionList) {
		// We want to update the return list with the partDatCollId and lot number.
		// We want to return the return list.

		List<Map> returnList = new ArrayList<Map>();

		for (int j = 0; j < partDatColIdWithLotList.size(); j++) {
			// Initializing the variables
			String tempCompPartNumber = null;
			String tempCompPartChange = null;
			String tempCompSerialFlag = null;
			String tempCompLotFlag = null;
			String tempCompRefDes = null;
			String tempCompItemType = null;
			String tempCompItemSubType = null;
			String tempRemoveAction = null;
			String serial = null;
			Number affectedQty = NumberUtils.INTEGER_ZERO;
			Map returnMap = new HashMap();

			String partDataCollectionId = null;
			String lotNumber = null;
			
			String tempOrderId = null;
			Number tempOperKey = null;
			Number tempStepKey = null;

			// Getting the partDatColId first from our partDatCollMap
			Map partDatColIdWithLotMap = partDatColIdWithLotList.get(j);
			partDataCollectionId = (String) partDatColIdWithLotMap.get("PART_DAT_COL_ID");
			lotNumber = (String) partDatColIdWithLotMap.get("LOT_NO");

			// We are already getting disc_comp_part_id from our component part list.
			// We need to iterate through the component part list.
			for (int k = 0; k < itemInformationWithRemoveActionList.size(); k++) {
				// Getting the discCompPart from out itemInformationWithRemoveActionList
				Map discCompPart = itemInformationWithRemoveActionList.get(k);

				// Getting the lotNo
				String compLotNoTemp = (String) discCompPart.get("LOT_NO");
				// Getting the partdatcolid
				String compPartDatColIdTemp = (String) discCompPart.get("PART_DAT_COL_ID");

				// When several components match, the part, flag, reference designator, type and
				// order fields come from the last match, while serials and quantities cover all of
				// them.
				if (checkStringsEqual(compLotNoTemp, lotNumber) && checkStringsEqual(partDataCollectionId, compPartDatColIdTemp)) {

					String compSerialNoTemp = (String) discCompPart.get("SERIAL_NO");
					Number affectedQtyTemp = (Number) discCompPart.get("COMP_ACTUAL_QTY");

					tempCompPartNumber = (String) discCompPart.get("PART_NO");
					tempCompPartChange = (String) discCompPart.get("PART_CHG");
					tempCompSerialFlag = (String) discCompPart.get("COMP_SERIAL_FLAG");
					tempCompLotFlag = (String) discCompPart.get("COMP_LOT_FLAG");
					tempCompRefDes = (String) discCompPart.get("COMP_REF_DES");
					tempCompItemType = (String) discCompPart.get("COMP_ITEM_TYPE");
					tempCompItemSubType = (String) discCompPart.get("COMP_ITEM_SUB_TYPE");
					tempRemoveAction = (String) discCompPart.get("REMOVE_ACTION");

					tempOrderId = (String) discCompPart.get("ORDER_ID");
					tempOperKey = (Number) discCompPart.get("OPER_KEY");
					tempStepKey = (Number) discCompPart.get("STEP_KEY");

					if (StringUtils.isEmpty(serial)) {
						serial = compSerialNoTemp;
					} else {
						// Serials are joined with ";", e.g. "S1" then "S2" gives "S1;S2"; a null
						// serial after a non-empty one is appended as "null".
						serial = serial + ";" + compSerialNoTemp;
					}

					// Adding doubles autoboxes the result as a Double, so AFFECTED_QTY is a Double
					// after any match and Integer zero when nothing matched; for example 2 and 3
					// give 5.0. COMP_ACTUAL_QTY must be non-null on matching rows.
					affectedQty = affectedQty.doubleValue() + affectedQtyTemp.doubleValue();
				}
			}

			// With no match every field except LOT_NO and AFFECTED_QTY is null and AFFECTED_QTY is
			// 0.
			returnMap.put("LOT_NO", lotNumber);
			returnMap.put("SERIAL_NO", serial);
			returnMap.put("AFFECTED_QTY", affectedQty);
			returnMap.put("PART_NO", tempCompPartNumber);
			returnMap.put("PART_CHG", tempCompPartChange);
			returnMap.put("COMP_SERIAL_FLAG", tempCompSerialFlag);
			returnMap.put("COMP_LOT_FLAG", tempCompLotFlag);
			returnMap.put("COMP_REF_DES", tempCompRefDes);
			returnMap.put("COMP_ITEM_TYPE", tempCompItemType);
			returnMap.put("COMP_ITEM_SUB_TYPE", tempCompItemSubType);
			returnMap.put("REMOVE_ACTION", tempRemoveAction);

			returnMap.put("ORDER_ID", tempOrderId);
			returnMap.put("OPER_KEY", tempOperKey);
			returnMap.put("STEP_KEY", tempStepKey);

			returnList.add(returnMap);
		}

		return returnList;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getParametersForPartDataCollection(String orderNo, Number operNo, Number subOperationNo, String partNo, String callerFormId, String partRev,
			String refDes, String prms, String compPartNo, Number compQty, String itemNotes, String uom, String partActionFlag, String uidItemFlag,
			String ucfAsWorkedBomVch1, String ucfAsWorkedBomVch2, String ucfAsWorkedBomVch3, String ucfAsWorkedBomVch4, String ucfAsWorkedBomVch5,
			String ucfAsWorkedBomVch6, String ucfAsWorkedBomVch7, String ucfAsWorkedBomVch8, String ucfAsWorkedBomVch9,
			String ucfAsWorkedBomVch10, String ucfAsWorkedBomVch11, String ucfAsWorkedBomVch12, String ucfAsWorkedBomVch13,
			String ucfAsWorkedBomVch14, String ucfAsWorkedBomVch15, Number ucfAsWorkedBomNum1, Number ucfAsWorkedBomNum2,
			Number ucfAsWorkedBomNum3, Number ucfAsWorkedBomNum4, Number ucfAsWorkedBomNum5, Date ucfAsWorkedBomDate1, Date ucfAsWorkedBomDate2,
			Date ucfAsWorkedBomDate3, Date ucfAsWorkedBomDate4, Date ucfAsWorkedBomDate5, String ucfAsWorkedBomFlag1, String ucfAsWorkedBomFlag2,
			String ucfAsWorkedBomFlag3, String ucfAsWorkedBomFlag4, String ucfAsWorkedBomFlag5, String ucfAsWorkedBomVch2551, String ucfAsWorkedBomVch2552,
			String ucfAsWorkedBomVch2553, String ucfAsWorkedBomVch40001, String ucfAsWorkedBomVch40002, String newComponentSerialNo, String partLineNo,
			String replacementPartNo, String replacementPartRev, String autoAssignPartFlag, Number actualQuantity) {
		// The incoming prms must already hold its own leading entries, since each entry appended
		// here starts with a comma.
		prms = prms		
				+ ",ASGND_ITEM_ID=" + wrapUtils.wrapValue(compPartNo)
				+ ",PLND_ITEM_ID=" + wrapUtils.wrapValue(compPartNo)
				+ ",PLND_ITEM_QTY=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(compQty.toString()))
				+ ",COMP_PART_CHG=" + wrapUtils.wrapValue(partRev) + ",COMP_REF_DES=" + wrapUtils.wrapValue(refDes) + ",REF_DES=" + wrapUtils.wrapValue(refDes)
				+ ",ITEM_NOTES=" + wrapUtils.wrapValue(itemNotes) + ",COMP_UOM=" + wrapUtils.wrapValue(uom) + ",COMP_SERIAL_NO=" + StringUtils.defaultIfEmpty(newComponentSerialNo, wrapUtils.wrapValue(""))
				+ ",COMP_LOT_NO=" + wrapUtils.wrapValue("") + ",CALLED_FROM=";

		// A Remove action always reports the caller as REM, whatever form called.
		if (StringUtils.equalsIgnoreCase(partActionFlag, "Remove")) {
			prms = prms + wrapUtils.wrapValue("REM");
		} else {
			prms = prms + wrapUtils.wrapValue(callerFormId);
		}
		prms = prms + ",ACTUAL_QTY=" + wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(actualQuantity.toString()));

		prms = prms
				+ ",UCF_ASWRKD_BOM_VCH1=" + wrapUtils.wrapValue(ucfAsWorkedBomVch1)
				+ ",UCF_ASWRKD_BOM_VCH2=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2)
				+ ",UCF_ASWRKD_BOM_VCH3=" + wrapUtils.wrapValue(ucfAsWorkedBomVch3)
				+ ",UCF_ASWRKD_BOM_VCH4=" + wrapUtils.wrapValue(ucfAsWorkedBomVch4)
				+ ",UCF_ASWRKD_BOM_VCH5=" + wrapUtils.wrapValue(ucfAsWorkedBomVch5)
				+ ",UCF_ASWRKD_BOM_VCH6=" + wrapUtils.wrapValue(ucfAsWorkedBomVch6)
				+ ",UCF_ASWRKD_BOM_VCH7=" + wrapUtils.wrapValue(ucfAsWorkedBomVch7)
				+ ",UCF_ASWRKD_BOM_VCH8=" + wrapUtils.wrapValue(ucfAsWorkedBomVch8)
				+ ",UCF_ASWRKD_BOM_VCH9=" + wrapUtils.wrapValue(ucfAsWorkedBomVch9)
				+ ",UCF_ASWRKD_BOM_VCH10=" + wrapUtils.wrapValue(ucfAsWorkedBomVch10)
				+ ",UCF_ASWRKD_BOM_VCH11=" + wrapUtils.wrapValue(ucfAsWorkedBomVch11)
				+ ",UCF_ASWRKD_BOM_VCH12=" + wrapUtils.wrapValue(ucfAsWorkedBomVch12)
				+ ",UCF_ASWRKD_BOM_VCH13=" + wrapUtils.wrapValue(ucfAsWorkedBomVch13)
				+ ",UCF_ASWRKD_BOM_VCH14=" + wrapUtils.wrapValue(ucfAsWorkedBomVch14)
				+ ",UCF_ASWRKD_BOM_VCH15=" + wrapUtils.wrapValue(ucfAsWorkedBomVch15)
				+ ",UCF_ASWRKD_BOM_NUM1=" + ucfAsWorkedBomNum1		//numeric field1
				+ ",UCF_ASWRKD_BOM_NUM2=" + ucfAsWorkedBomNum2
				+ ",UCF_ASWRKD_BOM_NUM3=" + ucfAsWorkedBomNum3
				+ ",UCF_ASWRKD_BOM_NUM4=" + ucfAsWorkedBomNum4
				+ ",UCF_ASWRKD_BOM_NUM5=" + ucfAsWorkedBomNum5		//numeric field5
				+ ",UCF_ASWRKD_BOM_DATE1=" + ucfAsWorkedBomDate1	//date field1
				+ ",UCF_ASWRKD_BOM_DATE2=" + ucfAsWorkedBomDate2
				+ ",UCF_ASWRKD_BOM_DATE3=" + ucfAsWorkedBomDate3
				+ ",UCF_ASWRKD_BOM_DATE4=" + ucfAsWorkedBomDate4
				+ ",UCF_ASWRKD_BOM_DATE5=" + ucfAsWorkedBomDate5	//date field5
				+ ",UCF_ASWRKD_BOM_FLAG1=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag1)
				+ ",UCF_ASWRKD_BOM_FLAG2=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag2)
				+ ",UCF_ASWRKD_BOM_FLAG3=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag3)
				+ ",UCF_ASWRKD_BOM_FLAG4=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag4)
				+ ",UCF_ASWRKD_BOM_FLAG5=" + wrapUtils.wrapValue(ucfAsWorkedBomFlag5)
				+ ",UCF_ASWRKD_BOM_VCH255_1=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2551)
				+ ",UCF_ASWRKD_BOM_VCH255_2=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2552)
				+ ",UCF_ASWRKD_BOM_VCH255_3=" + wrapUtils.wrapValue(ucfAsWorkedBomVch2553)
				+ ",UCF_ASWRKD_BOM_VCH4000_1=" + wrapUtils.wrapValue(ucfAsWorkedBomVch40001)
				+ ",UCF_ASWRKD_BOM_VCH4000_2=" + wrapUtils.wrapValue(ucfAsWorkedBomVch40002)
				+ ",UID_ITEM_FLAG=" + wrapUtils.wrapValue(uidItemFlag)
				+",PART_ACTION=" + wrapUtils.wrapValue(partActionFlag);
		
		// Alternate component entries are added only when auto-assign is N; with auto-assign on
		// they are left out of the string entirely.
		if(StringUtils.equalsIgnoreCase(autoAssignPartFlag, "N")){
			boolean isAssignedPart = partDao.checkForAssignedPlannedPart(orderNo, operNo, subOperationNo, compPartNo);
			// When the planned part is not assigned, both alternate values are a single space.
			prms += ",ALT_COMP_PART_NO=" + (isAssignedPart ? wrapUtils.wrapValue(partNo) : " ")
					 + ",ALT_COMP_PART_CHG=" + (isAssignedPart ? wrapUtils.wrapValue(partRev) : " ");
		}
		
		prms += ",PART_LINE_NO=" + wrapUtils.wrapValue(partLineNo)
				+ ",REPLACEMENT_PART_NO=" + wrapUtils.wrapValue(replacementPartNo)
				+ ",REPLACEMENT_PART_CHG=" + wrapUtils.wrapValue(replacementPartRev);
				
		return prms;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void validationsForComponentPart(String partNo, String callerFormId, String[] fin, String partActionFlag, String SerialFlag, String lotNoFlag,
			String spoolFlag, String expDateFlag, String optDataCollFlag1, String optDataCollFlag2, String optDataCollFlag3,
			String optDataCollFlag4) {

		// Each caller form applies its own rules; any other caller passes without checks.
		if (StringUtils.equalsIgnoreCase(callerFormId, "DC")) {
			if (StringUtils.isNotEmpty(partActionFlag)) {
				// An empty action skips this check; otherwise only USE, Reference or Remove in any
				// case are accepted.
				if ((!StringUtils.equalsIgnoreCase(partActionFlag, "USE")) && (!StringUtils.equalsIgnoreCase(partActionFlag, "Reference"))
						&& (!StringUtils.equalsIgnoreCase(partActionFlag, "Remove"))) {
					message.raiseError("MFI_56146");
				}
			}
			// Data collection needs at least one flag that is not N; a null or blank flag counts
			// as not N here.
			if (StringUtils.equalsIgnoreCase(SerialFlag, "N") && StringUtils.equalsIgnoreCase(lotNoFlag, "N")
					&& StringUtils.equalsIgnoreCase(spoolFlag, "N") && StringUtils.equalsIgnoreCase(expDateFlag, "N")
					&& StringUtils.equalsIgnoreCase(optDataCollFlag1, "N") && StringUtils.equalsIgnoreCase(optDataCollFlag2, "N")
					&& StringUtils.equalsIgnoreCase(optDataCollFlag3, "N") && StringUtils.equalsIgnoreCase(optDataCollFlag4, "N")) {
				message.raiseError("MFI_56044", partNo);
			}
			// A serialized part cannot take more than one FIN at once.
			if (fin.length > 1 && StringUtils.equalsIgnoreCase(SerialFlag, "Y")) {
				message.raiseError("MFI_56126");
			}
		} else if (StringUtils.equalsIgnoreCase(callerFormId, "ACK")) {
			// Acknowledgement is only allowed when no flag asks for collected data.
			if (StringUtils.equalsIgnoreCase(SerialFlag, "Y") || StringUtils.equalsIgnoreCase(lotNoFlag, "Y")
					|| StringUtils.equalsIgnoreCase(spoolFlag, "Y") || StringUtils.equalsIgnoreCase(expDateFlag, "Y")
					|| StringUtils.equalsIgnoreCase(optDataCollFlag1, "Y") || StringUtils.equalsIgnoreCase(optDataCollFlag2, "Y")
					|| StringUtils.equalsIgnoreCase(optDataCollFlag3, "Y") || StringUtils.equalsIgnoreCase(optDataCollFlag4, "Y")) {
				message.raiseError("MFI_56045", partNo);
			}
		} else if (StringUtils.equalsIgnoreCase(callerFormId, "REM"))
			if (fin.length > 1 && StringUtils.equalsIgnoreCase(SerialFlag, "Y")) {
				message.raiseError("MFI_56126");
			}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnComponentFlagValue(String comps, String SerialFlag, String lotNoFlag, String spoolFlag, String expDateFlag, String optDataCollFlag1, String optDataCollFlag2, String optDataCollFlag3, String optDataCollFlag4) {

		// A null or empty flag hides the field just as N does; every hidden name is appended with
		// a leading comma.
		if (StringUtils.isEmpty(SerialFlag) || StringUtils.equalsIgnoreCase(SerialFlag, "N"))
			comps = comps + ",COMP_SERIAL_NO";

		if (StringUtils.isEmpty(lotNoFlag) || StringUtils.equalsIgnoreCase(lotNoFlag, "N"))
			comps = comps + ",COMP_LOT_NO";

		if (StringUtils.isEmpty(spoolFlag) || StringUtils.equalsIgnoreCase(spoolFlag, "N"))
			comps = comps + ",SPOOL_NO";

		if (StringUtils.isEmpty(expDateFlag) || StringUtils.equalsIgnoreCase(expDateFlag, "N"))
			comps = comps + ",EXP_DATE";

		if (StringUtils.isEmpty(optDataCollFlag1) || StringUtils.equalsIgnoreCase(optDataCollFlag1, "N"))
			comps = comps + ",OPT_DC1_VALUE";

		if (StringUtils.isEmpty(optDataCollFlag2) || StringUtils.equalsIgnoreCase(optDataCollFlag2, "N"))
			comps = comps + ",OPT_DC2_VALUE";

		if (StringUtils.isEmpty(optDataCollFlag3) || StringUtils.equalsIgnoreCase(optDataCollFlag3, "N"))
			comps = comps + ",OPT_DC3_VALUE";

		if (StringUtils.isEmpty(optDataCollFlag4) || StringUtils.equalsIgnoreCase(optDataCollFlag4, "N"))
			comps = comps + ",OPT_DC4_VALUE";

		return comps;

	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Number calculateActualQuantity(String orderNo, Number operationNo, Number subOperationNo, String componentRefDes, String componentFIN, String plannedPartNo,
			Number plannedInterimCompQty, Number plannedItemQty, String jobType, String lotNo, String serialId, Number actualQuantity, Map orderDetailMap) {

		// Only job type N recomputes the quantity; any other job type returns the caller's
		// actualQuantity unchanged.
		if (StringUtils.equalsIgnoreCase(jobType, "N")) {

			
			// Every map value is cast and unboxed with no null check, so orderDetailMap must hold
			// ORDER_QTY and ORDER_SCRAP_QTY as non-null Numbers or the float arithmetic below
			// throws.
			Number orderQty = (Number) orderDetailMap.get("ORDER_QTY");
			Number orderScrapQty = (Number) orderDetailMap.get("ORDER_SCRAP_QTY");
			String parallelJobFlag = (String) orderDetailMap.get("OPERATION_OVERLAP_FLAG");
			String orderSerialFlag = (String) orderDetailMap.get("SERIAL_FLAG");

			actualQuantity = serialOperationOfd.getActualQuantity(orderNo, operationNo, subOperationNo, serialId, lotNo, plannedPartNo, componentRefDes, componentFIN);

			// The starting quantity is order quantity minus scrap, e.g. 10 ordered with 2 scrapped
			// gives 8.0, before it is narrowed by the control-quantity minimum.
			Number rt = new Float(orderQty.floatValue() - orderScrapQty.floatValue());

			rt = calculateMinimumAvailableQuantiy(orderNo, operationNo, subOperationNo, componentFIN, lotNo, serialId, parallelJobFlag, orderSerialFlag, rt);

			// Both values must be present for a remainder; with only the recorded quantity it
			// passes on as fetched.
			if (actualQuantity != null && plannedInterimCompQty != null) {
				// For a non-serial order with overlapping operations the remainder scales the
				// per-item plan by the usable order quantity, e.g. 3 per item times 8 minus 5
				// already recorded gives 19.
				if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N") && StringUtils.equalsIgnoreCase(parallelJobFlag, "Y")) {
					actualQuantity = new Double(plannedItemQty.doubleValue() * rt.doubleValue() - actualQuantity.doubleValue());
				} else {
					// Otherwise the remainder is the interim planned quantity minus what is
					// recorded, e.g. 6 minus 4 gives 2.
					actualQuantity = new Float(plannedInterimCompQty.floatValue() - actualQuantity.floatValue());
				}
			}
			// A remainder of zero or less becomes 1, so the returned quantity is never
			// non-positive, though it may be null when no quantity was found.
			if (actualQuantity != null && actualQuantity.doubleValue() <= 0.0) {
				actualQuantity = NumberUtils.INTEGER_ONE;
			}
		}

		return actualQuantity;
	}

	/**
	 * This method compares minimun quantity by control parts and returns it, if it is less than min avail qty.
	 * 
	 * @param orderNo
	 * @param operationNo
	 * @param subOperationNo
	 * @param componentFIN
	 * @param lotNo
	 * @param serialId
	 * @param operationOverlapFlag
	 * @param orderSerialFlag
	 * @param minimumAvailableQty
	 * @return the smaller of the given quantity and the minimum control quantity
	 */
	public Number calculateMinimumAvailableQuantiy(String orderNo, Number operationNo, Number subOperationNo,
			String componentFIN, String lotNo, String serialId, String operationOverlapFlag, String orderSerialFlag,
			Number minimumAvailableQty) {
		// The control-quantity check only applies to non-serial orders whose operations may
		// overlap; in every other case the given quantity returns as is.
		if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
				&& StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
			Number minimumControlAvailableQty = null;
			try {
				Map controlQuantity = operationDao.selectCompleteControlQuantity(orderNo, operationNo, subOperationNo,
						componentFIN, null, serialId, lotNo, "PART",
						"MIN");
				minimumControlAvailableQty = (Number) controlQuantity
						.get("QTY_COMPLETE_MINMAX");
			} catch (EmptyResultDataAccessException ex) {
				logger.debug(ex.getMessage(), ex);
			}
			// The smaller value wins, e.g. 8 available with a control minimum of 5 gives 5.
			if (minimumControlAvailableQty != null
					&& minimumControlAvailableQty.floatValue() < minimumAvailableQty.floatValue()) {
				minimumAvailableQty = minimumControlAvailableQty;
			}
		}
		return minimumAvailableQty;
	}

	/**  
	 * {@inheritDoc}
	 */
	@Override
	public Map getSerialOperationPartDetailAndRaiseErrorIfEmpty(String orderNo, Number operNo, Number subOperationNo, String compPartNo, String partRev, String refDes, String fin, String[] serial, int i, String serialId,
			String lotNo, Map serPartMap) {
		try {
			serPartMap = serialDao.selectSerialAllParts(orderNo, operNo, subOperationNo, lotNo, serialId, fin);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			// The error is raised inside the catch, so the result depends on raiseError stopping
			// the call; serial[i] must be a valid index.
			message.raiseError("MFI_55946", serial[i], compPartNo, partRev, refDes);
		}
		return serPartMap;
	}

	/**  
	 * {@inheritDoc}
	 */
	@Override
	public Map getSerialDescriptionDetailAndRaiseErrorIfEmpty(String orderNo,String[] serial,int i, Map serialDecriptionMap){
		try {
			serialDecriptionMap=serialDao.selectSerialDescription(orderNo, serial[i]);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_56248", serial[i]);
		}
		return serialDecriptionMap;
	}

	/**  
	 * {@inheritDoc}
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnWorkOrderControl(String serialId, String orderControl,ArrayList serialize_tracking,String serialNos ){
		// Names are added straight onto serialNos with no separator, so the caller must leave it
		// ending where the next list can begin.
		if (serialize_tracking.contains(orderControl)) {
			if (StringUtils.equalsIgnoreCase(orderControl, "NONE"))
				serialNos = serialNos + "SERIAL_NO,LOT_NO";
			else if (StringUtils.equalsIgnoreCase(orderControl, "SERIAL1"))
				serialNos = serialNos + "LOT_NO,ORDER_NO";
			else if (StringUtils.equalsIgnoreCase(orderControl, "LOT1"))
				serialNos = serialNos + "SERIAL_NO,ORDER_NO";
			else if (StringUtils.equalsIgnoreCase(orderControl, "SERIAL-LOT1"))
				serialNos = serialNos + "ORDER_NO";

		} else if (StringUtils.equalsIgnoreCase(orderControl, "SERIAL") || StringUtils.equalsIgnoreCase(orderControl, "SERIAL-LOT")) {
			if(StringUtils.equalsIgnoreCase(orderControl, "SERIAL")){
				serialNos = serialNos + "LOT_NO,ORDER_NO";
			}
			else if(StringUtils.equalsIgnoreCase(orderControl, "SERIAL-LOT")){
				serialNos = serialNos + "ORDER_NO";
			}
			if (StringUtils.isEmpty(serialId))
				message.raiseError("MFI_55884");

		} else if (StringUtils.equalsIgnoreCase(orderControl, "LOT")) {
			serialNos = serialNos + "SERIAL_NO,ORDER_NO";
		}
		return serialNos;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getTargetOperStatus(String orderNo, Number targetOperNo, String targetOperStatusName) {
		try {
			// Minus one is passed as the sub-operation for the target operation lookup.
			Map targetOperStatusMap = operationDao.selectOperationDescription(orderNo, targetOperNo, NumberUtils.INTEGER_MINUS_ONE);
			targetOperStatusName = (String) targetOperStatusMap.get("OPER_STATUS");
		} catch (IncorrectResultSizeDataAccessException incorrectResultSizeException) {
			logger.debug(incorrectResultSizeException.getMessage(), incorrectResultSizeException);
		}
		return targetOperStatusName;
	}

	/**
	 * Suggests the quantity to collect for a component. A serial-controlled part always gets 1.
	 * Otherwise the result is the planned quantity still open, computed from either the order
	 * balance or the lot balance.
	 */
	@Override
	public Number calculateActualQuantity(String orderId, Number operKey,
			Number stepKey, String compLotId, String compSerialId,
			String compItemId, String compRefDes, String partDcId,
			Number plannedItemQty, String partSerialFlag, Number actualQty,
			String controlFlag) {
		// checks if the item is not serial controlled
		if (StringUtils.equalsIgnoreCase(partSerialFlag, "N")) {
			// recalculate actual quantity
			// select order and operation details
			Map orderDetailMap = orderDao.selectOrderDetails(orderId);
			// ORDER_QTY and ORDER_SCRAP_QTY are unboxed below without null checks, so both must be
			// present in the order row.
			Number orderQuantity = (Number) orderDetailMap.get("ORDER_QTY");
			Number orderScrapQuantity = (Number) orderDetailMap
					.get("ORDER_SCRAP_QTY");
			String operationOverlapFlag = (String) orderDetailMap
					.get("OPERATION_OVERLAP_FLAG");
			String orderSerialFlag = (String) orderDetailMap.get("SERIAL_FLAG");

			// The incoming actualQty argument is discarded whenever the part is not serial
			// controlled. It is only returned unchanged when partSerialFlag is neither N nor Y.
			actualQty = serialOperationOfd.getActualQuantity(orderId, operKey,
					stepKey, compSerialId, compLotId, compItemId, compRefDes,
					partDcId);
			// calculate balance quantity
			Number minimumAvailableQty = new Float(
					orderQuantity.floatValue()
							- orderScrapQuantity.floatValue());
			// checks order and operation overlap flag
			if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
					&& StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
				// Stays null when no control row exists, which is why the empty-result exception
				// is only logged. The order balance is then used unchanged.
				Number minimumControlAvailableQty = null;
				try {
					Map controlQuantity = operationDao
							.selectCompleteControlQuantity(orderId, operKey,
									stepKey, partDcId, null, compSerialId,
									compLotId, "PART", "MIN");
					// get the minimum control available quantity
					minimumControlAvailableQty = (Number) controlQuantity
							.get("QTY_COMPLETE_MINMAX");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}

				// checks if the minimum control available quantity is not null &
				// its less than order available quantity
				if ((minimumControlAvailableQty != null)
						&& (minimumControlAvailableQty.floatValue() < minimumAvailableQty
								.floatValue())) {
					// The smaller of the order balance and the control minimum wins. For example,
					// with 10 ordered, 2 scrapped and a control minimum of 5, the balance used is
					// 5.
					minimumAvailableQty = minimumControlAvailableQty;
				}

			}

			// checks both actual and planned item quantities are not null
			if ((actualQty != null) && (plannedItemQty != null)) {
				// recalculate the actual quantity
				if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
						&& StringUtils.equalsIgnoreCase(operationOverlapFlag,
								"Y")) {
					// recalculate the actual quantity using the balance order
					// quantity
					actualQty = new Double(plannedItemQty.doubleValue()
							* minimumAvailableQty.doubleValue()
							- actualQty.doubleValue());
				} else {
					// Lot planned quantity minus the quantity already collected gives what is
					// still open for this lot, for example 10 planned and 4 collected gives 6.
					Number lotPlannedQuanity = lot.getLotPlannedQuantity(
							orderId, compLotId, plannedItemQty, null);

					// recalculate the actual quantity using lot quantity
					actualQty = new Float(lotPlannedQuanity.floatValue()
							- actualQty.floatValue());
				}
			}

			// checks if the actual quantity is <= 0
			if ((actualQty != null) && (actualQty.doubleValue() <= 0.0)) {
				// set the actual quantity equal to 1
				actualQty = NumberUtils.INTEGER_ONE;
			}

			// checks the order control flags

			if (StringUtils.contains(controlFlag, "SERIAL")) {
				// checks both actual and planned item quantities are not null&
				// order control is serial
				if ((actualQty != null) && (plannedItemQty != null)
						&& (actualQty.doubleValue() > plannedItemQty
								.doubleValue())) {
					// set actual quantity as planned item quantity
					actualQty = plannedItemQty;
				}
			}

			// checks if the item is serial controlled
		} else if (StringUtils.equalsIgnoreCase(partSerialFlag, "Y")) {
			// set the actual quantity equal to 1
			actualQty = NumberUtils.INTEGER_ONE;
		}

		// Returns null when the actual quantity lookup returns null and the part is not serial
		// controlled.
		return actualQty;
	}

	@Override
	public String hideUnnecessaryParamsBasedOnWorkOrderControl(
			String hideParams, String controlFlag,
			ArrayList arrListIsValidFlag) {
		// Values in arrListIsValidFlag select the numbered control variants, and anything else
		// falls through to the plain SERIAL, SERIAL-LOT and LOT checks. NONE is handled only when
		// it is in the list.
		if (arrListIsValidFlag.contains(controlFlag)) {
			if (StringUtils.equalsIgnoreCase(controlFlag, "NONE")) {
				// These names are appended without a leading comma, unlike the component-flag
				// method, so the caller must supply hideParams ending in a separator or empty.
				hideParams = hideParams + "SERIAL_NO,LOT_NO";

			} else if (StringUtils.equalsIgnoreCase(controlFlag, "SERIAL1")) {
				hideParams = hideParams + "LOT_NO,ORDER_NO";

			} else if (StringUtils.equalsIgnoreCase(controlFlag, "LOT1")) {
				hideParams = hideParams + "SERIAL_NO,ORDER_NO";

			} else if (StringUtils.equalsIgnoreCase(controlFlag,
					"SERIAL-LOT1")) {
				hideParams = hideParams + "ORDER_NO";
			}
		} else
		{
			if (StringUtils.equalsIgnoreCase(controlFlag, "SERIAL")
					|| StringUtils.equalsIgnoreCase(controlFlag, "SERIAL-LOT")) {

				if (StringUtils.equalsIgnoreCase(controlFlag, "SERIAL")) {
					hideParams = hideParams + "LOT_NO,ORDER_NO";

				} else if (StringUtils.equalsIgnoreCase(controlFlag,
						"SERIAL-LOT")) {
					hideParams = hideParams + "ORDER_NO";

				}

			} else {
				if (StringUtils.equalsIgnoreCase(controlFlag, "LOT"))
					hideParams = hideParams + "SERIAL_NO,ORDER_NO";

			}

		}
		// An unrecognised control flag returns hideParams unchanged.
		return hideParams;
	}

	/**
	 * Each field whose flag is exactly N, ignoring case, is appended with a leading comma. A null
	 * or other flag value leaves the field visible.
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnComponentFlagValue(
			String lotFlag, String spoolFlag, String expDateFlag,
			String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String hideParams) {

		if (StringUtils.equalsIgnoreCase(lotFlag, "N"))// hide component lot
		{
			hideParams = hideParams + ",COMP_LOT_NO";
		}
		if (StringUtils.equalsIgnoreCase(spoolFlag, "N")) { // hide component
															// SPOOL
			hideParams = hideParams + ",SPOOL_NO";
		}

		if (StringUtils.equalsIgnoreCase(expDateFlag, "N")) { // hide component
																// exp date
			hideParams = hideParams + ",EXP_DATE";
		}

		if (StringUtils.equalsIgnoreCase(optDc1Flag, "N")) { // hide component
																// optional data
																// 1
			hideParams = hideParams + ",OPT_DC1_VALUE";
		}

		if (StringUtils.equalsIgnoreCase(optDc2Flag, "N")) { // hide component
																// optional data
																// 2
			hideParams = hideParams + ",OPT_DC2_VALUE";
		}

		if (StringUtils.equalsIgnoreCase(optDc3Flag, "N")) { // hide component
																// optional data
																// 3
			hideParams = hideParams + ",OPT_DC3_VALUE";
		}

		if (StringUtils.equalsIgnoreCase(optDc4Flag, "N")) { // hide component
																// optional data
																// 4
			hideParams = hideParams + ",OPT_DC4_VALUE";
		}

		return hideParams;
	}

	/**
	 * Builds name=value pairs, each starting with a comma, so stringToAppendTo should already hold
	 * at least one pair. String and flag values go through wrapValue, while numbers, dates,
	 * ORDER_CONTROL_IS_SERIAL and LOT_FLAG are appended raw and a null becomes the text "null".
	 */
	@Override
	public String appendUCFAndOtherParameter(String orderLotId,
			String VAR_UI_ITEM_FLAG, String VAR_UID_ENTRY_NAME,
			String strReplacementPartNumber, String strReplacementPartChange,
			String VAR_UCF_ASWRKD_BOM_VCH1,
			String VAR_UCF_ASWRKD_BOM_VCH2,
			String VAR_UCF_ASWRKD_BOM_VCH3,
			String VAR_UCF_ASWRKD_BOM_VCH4,
			String VAR_UCF_ASWRKD_BOM_VCH5,
			String VAR_UCF_ASWRKD_BOM_VCH6,
			String VAR_UCF_ASWRKD_BOM_VCH7,
			String VAR_UCF_ASWRKD_BOM_VCH8,
			String VAR_UCF_ASWRKD_BOM_VCH9,
			String VAR_UCF_ASWRKD_BOM_VCH10,
			String VAR_UCF_ASWRKD_BOM_VCH11,
			String VAR_UCF_ASWRKD_BOM_VCH12,
			String VAR_UCF_ASWRKD_BOM_VCH13,
			String VAR_UCF_ASWRKD_BOM_VCH14,
			String VAR_UCF_ASWRKD_BOM_VCH15,
			Number VAR_UCF_ASWRKD_BOM_NUM1,
			Number VAR_UCF_ASWRKD_BOM_NUM2,
			Number VAR_UCF_ASWRKD_BOM_NUM3,
			Number VAR_UCF_ASWRKD_BOM_NUM4,
			Number VAR_UCF_ASWRKD_BOM_NUM5,
			Date VAR_UCF_ASWRKD_BOM_DATE1,
			Date VAR_UCF_ASWRKD_BOM_DATE2,
			Date VAR_UCF_ASWRKD_BOM_DATE3,
			Date VAR_UCF_ASWRKD_BOM_DATE4,
			Date VAR_UCF_ASWRKD_BOM_DATE5,
			String VAR_UCF_ASWRKD_BOM_FLAG1,
			String VAR_UCF_ASWRKD_BOM_FLAG2,
			String VAR_UCF_ASWRKD_BOM_FLAG3,
			String VAR_UCF_ASWRKD_BOM_FLAG4,
			String VAR_UCF_ASWRKD_BOM_FLAG5,
			String VAR_UCF_ASWRKD_BOM_VCH255_1,
			String VAR_UCF_ASWRKD_BOM_VCH255_2,
			String VAR_UCF_ASWRKD_BOM_VCH255_3,
			String VAR_UCF_ASWRKD_BOM_VCH4000_1,
			String VAR_UCF_ASWRKD_BOM_VCH4000_2,
			String strPartLineNo, String stringToAppendTo,
			String strScrapFlag, String strReturnToVendorFlag,
			String strReturnToInventoryFlag,
			String strDispositionInstructionsFlag,
			String strRequireExternalProcessingFlag,
			String strReplaceWithDifferentPartFlag, String strRemoveAction,
			String strOrderControlIsSerial) {

		// LOT_FLAG is filled from orderLotId.
		stringToAppendTo = stringToAppendTo
				+ ",UCF_ASWRKD_BOM_VCH1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH1)
				+ ",UCF_ASWRKD_BOM_VCH2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH2)
				+ ",UCF_ASWRKD_BOM_VCH3="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH3)
				+ ",UCF_ASWRKD_BOM_VCH4="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH4)
				+ ",UCF_ASWRKD_BOM_VCH5="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH5)
				+ ",UCF_ASWRKD_BOM_VCH6="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH6)
				+ ",UCF_ASWRKD_BOM_VCH7="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH7)
				+ ",UCF_ASWRKD_BOM_VCH8="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH8)
				+ ",UCF_ASWRKD_BOM_VCH9="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH9)
				+ ",UCF_ASWRKD_BOM_VCH10="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH10)
				+ ",UCF_ASWRKD_BOM_VCH11="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH11)
				+ ",UCF_ASWRKD_BOM_VCH12="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH12)
				+ ",UCF_ASWRKD_BOM_VCH13="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH13)
				+ ",UCF_ASWRKD_BOM_VCH14="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH14)
				+ ",UCF_ASWRKD_BOM_VCH15="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH15)
				+ ",UCF_ASWRKD_BOM_NUM1="
				+ VAR_UCF_ASWRKD_BOM_NUM1
				+ ",UCF_ASWRKD_BOM_NUM2="
				+ VAR_UCF_ASWRKD_BOM_NUM2
				+ ",UCF_ASWRKD_BOM_NUM3="
				+ VAR_UCF_ASWRKD_BOM_NUM3
				+ ",UCF_ASWRKD_BOM_NUM4="
				+ VAR_UCF_ASWRKD_BOM_NUM4
				+ ",UCF_ASWRKD_BOM_NUM5="
				+ VAR_UCF_ASWRKD_BOM_NUM5
				+ ",UCF_ASWRKD_BOM_DATE1="
				+ VAR_UCF_ASWRKD_BOM_DATE1
				+ ",UCF_ASWRKD_BOM_DATE2="
				+ VAR_UCF_ASWRKD_BOM_DATE2
				+ ",UCF_ASWRKD_BOM_DATE3="
				+ VAR_UCF_ASWRKD_BOM_DATE3
				+ ",UCF_ASWRKD_BOM_DATE4="
				+ VAR_UCF_ASWRKD_BOM_DATE4
				+ ",UCF_ASWRKD_BOM_DATE5="
				+ VAR_UCF_ASWRKD_BOM_DATE5
				+ ",UCF_ASWRKD_BOM_FLAG1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG1)
				+ ",UCF_ASWRKD_BOM_FLAG2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG2)
				+ ",UCF_ASWRKD_BOM_FLAG3="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG3)
				+ ",UCF_ASWRKD_BOM_FLAG4="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG4)
				+ ",UCF_ASWRKD_BOM_FLAG5="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG5)
				+ ",UCF_ASWRKD_BOM_VCH255_1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH255_1)
				+ ",UCF_ASWRKD_BOM_VCH255_2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH255_2)
				+ ",UCF_ASWRKD_BOM_VCH255_3="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH255_3)
				+ ",UCF_ASWRKD_BOM_VCH4000_1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH4000_1)
				+ ",UCF_ASWRKD_BOM_VCH4000_2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH4000_2)
				+ ",UID_ITEM_FLAG="
				+ wrapUtils.wrapValue(VAR_UI_ITEM_FLAG)
				+ ",UID_ENTRY_NAME="
				+ wrapUtils.wrapValue(VAR_UID_ENTRY_NAME)
				+ ",PART_LINE_NO="
				+ wrapUtils.wrapValue(strPartLineNo)
				+ ",REPLACEMENT_PART_NO="
				+ wrapUtils.wrapValue(strReplacementPartNumber)
				+ ",REPLACEMENT_PART_CHG="
				+ wrapUtils.wrapValue(strReplacementPartChange)
				+ ",SCRAP_FLAG="
				+ wrapUtils.wrapValue(strScrapFlag)
				+ ",RETURN_TO_VENDOR="
				+ wrapUtils.wrapValue(strReturnToVendorFlag)
				+ ",RETURN_TO_INVENTORY_FLAG="
				+ wrapUtils.wrapValue(strReturnToInventoryFlag)
				+ ",DISP_INSTR_FLAG="
				+ wrapUtils.wrapValue(strDispositionInstructionsFlag)
				+ ",REQUIRE_EXT_PROCESSING_FLAG="
				+ wrapUtils.wrapValue(strRequireExternalProcessingFlag)
				+ ",REPLACE_WITH_DIFF_PART_FLAG="
				+ wrapUtils.wrapValue(strReplaceWithDifferentPartFlag)
				+ ",REMOVE_ACTION="
				+ wrapUtils.wrapValue(strRemoveAction)
				+ ",ORDER_CONTROL_IS_SERIAL="
				+ strOrderControlIsSerial
				+ ",LOT_FLAG=" + orderLotId;

		return stringToAppendTo;
	}

	/**
	 * The first pair has no leading comma, so this string normally comes first and the UCF pairs
	 * are appended after it. COMP_SERIAL_NO, COMP_LOT_NO and SPOOL_NO are always sent empty, and
	 * BUTTON_FLAG is always N.
	 */
	@Override
	public String getParamsForExecutePartDatacollection(String strOrderID,
			Number strOperKey, Number strStepKey, String strLotID,
			String strSerialID, String strComponentItemID,
			String strReferenceDesignator, String assignedItemID,
			String strComponentSerialNumber, String strComponentLotNumber,
			String strActionType, String strComponentPartNumber,
			String strComponentPartChange , String strUOM , String strItemNotes,
			String CALLED_FROM, String strOrderNumber, String strPlannedItemQuantity,
			String strActualQuantity, String plannedItemID,
			String routedPartNumber, String routedPartChange, String assignedWorkLoc,
			String stringToAppendTo) {


		// Keys and passed values do not match by name: PLND_ITEM_ID receives the component item
		// id, PART_DAT_COL_ID the assigned item id, and ASGND_ITEM_ID the planned item id. Both
		// COMP_REF_DES and REF_DES get the same designator. Quantities are converted to
		// locale-specific format before wrapping.
		stringToAppendTo = stringToAppendTo 
				+   "ORDER_ID="
				+ strOrderID                
				+ ",OPER_KEY="              
				+ strOperKey                
				+ ",STEP_KEY="              
				+ strStepKey                 
				+ ",LOT_ID="                
				+ strLotID                  
				+ ",SERIAL_ID="             
				+ strSerialID               
				+ ",SERIAL_NO="                       
				+ wrapUtils.wrapValue(strComponentSerialNumber)  
				+ ",PLND_ITEM_ID="                                   
				+ wrapUtils.wrapValue(strComponentItemID)            
				+ ",PART_DAT_COL_ID="                                
				+ wrapUtils.wrapValue(assignedItemID)                
				+ ",ASGND_ITEM_ID="                                  
				+ wrapUtils.wrapValue(plannedItemID)              
				+ ",ALT_COMP_PART_NO="                               
				+ wrapUtils.wrapValue(routedPartNumber)              
				+ ",ALT_COMP_PART_CHG="                              
				+ wrapUtils.wrapValue(routedPartChange)   
				+ ",COMP_REF_DES="                               
				+ wrapUtils.wrapValue(strReferenceDesignator)              
				+ ",REF_DES="                              
				+ wrapUtils.wrapValue(strReferenceDesignator)   
				+ ",COMP_PART_NO="                               
				+ wrapUtils.wrapValue(strComponentPartNumber)              
				+ ",COMP_PART_CHG="                              
				+ wrapUtils.wrapValue(strComponentPartChange)   
				+ ",COMP_UOM="                               
				+ wrapUtils.wrapValue(strUOM)              
				+ ",PLND_ITEM_QTY="                              
				+ wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(strPlannedItemQuantity))              
				+ ",ACTUAL_QTY="                              
				+ wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(strActualQuantity))   
				+ ",ITEM_NOTES="                               
				+ wrapUtils.wrapValue(strItemNotes)              
				+ ",BUTTON_FLAG="                              
				+ "N"   
				+ ",CALLED_FROM="                               
				+ wrapUtils.wrapValue(CALLED_FROM)              
				+ ",ORDER_NO="                              
				+ strOrderNumber   
				+ ",LOT_NO="                               
				+ wrapUtils.wrapValue(strComponentLotNumber)              
				+ ",PART_ACTION="                              
				+ strActionType   
				+ ",COMP_SERIAL_NO="                               
				+ ""              
				+ ",COMP_LOT_NO="                              
				+ ""   
				+ ",SPOOL_NO="                               
				+ ""              
				+ ",WORK_LOC="                              
				+ wrapUtils.wrapValue(assignedWorkLoc);   

		// ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ORDER_NO and PART_ACTION are appended
		// unwrapped.
		return stringToAppendTo;
	}

	/**
	 * Overload that takes order quantity, scrap quantity and flags from the caller instead of
	 * reading the order, and delegates the overlap minimum to calculateMinimumAvailableQuantiy. It
	 * has no partSerialFlag, so the serial-controlled shortcut to 1 never applies here.
	 */
	public Number calculateActualQuantity(String orderId, Number operKey,
			Number stepKey, String compLotId, String compSerialId,
			String compItemId, String compRefDes, String partDcId,
			Number plannedItemQty, String controlFlag, Number orderQuantity,
			Number orderScrapQuantity, String operationOverlapFlag,
			String orderSerialFlag) {

		Number actualQty = serialOperationOfd.getActualQuantity(orderId,
				operKey, stepKey, compSerialId, compLotId, compItemId,
				compRefDes, partDcId);

		Number minimumAvailableQty = new Float(
				orderQuantity.floatValue() - orderScrapQuantity.floatValue());

		minimumAvailableQty = calculateMinimumAvailableQuantiy(orderId,
				operKey, stepKey, partDcId, compLotId, compSerialId,
				operationOverlapFlag, orderSerialFlag, minimumAvailableQty);

		// checks both actual and planned item quantities are not null
		if ((actualQty != null) && (plannedItemQty != null)) {
			// recalculate the actual quantity
			if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
					&& StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
				// recalculate the actual quantity using the balance order
				// quantity
				actualQty = new Double(plannedItemQty.doubleValue()
						* minimumAvailableQty.doubleValue()
						- actualQty.doubleValue());
			} else {
				Number lotPlannedQuanity = lot.getLotPlannedQuantity(orderId,
						compLotId, plannedItemQty, null);

				// recalculate the actual quantity using lot quantity
				actualQty = new Float(lotPlannedQuanity.floatValue()
						- actualQty.floatValue());
			}
		}

		// checks if the actual quantity is <= 0
		if ((actualQty != null) && (actualQty.doubleValue() <= 0.0)) {
			// set the actual quantity equal to 1
			actualQty = NumberUtils.INTEGER_ONE;
		}

		// checks the order control flags

		if (StringUtils.contains(controlFlag, "SERIAL")) {
			// checks both actual and planned item quantities are not null&
			// order control is serial
			if ((actualQty != null) && (plannedItemQty != null)
					&& (actualQty.doubleValue() > plannedItemQty.doubleValue())) {
				// set actual quantity as planned item quantity
				actualQty = plannedItemQty;
			}
		}

		return actualQty;
	}

	/**
	 * A field is hidden only when it has no value and its flag is not Y, so a null flag also hides
	 * an empty field.
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnComponentFlagValue(
			String expDateFlag, String optDc1Flag, String optDc2Flag,
			String optDc3Flag, String optDc4Flag, String optDcValue1,
			String optDcValue2, String optDcValue3, String hideParams,
			String expirationDate, String sOprionalDc4Value) {

		// hide component exp date
		if (StringUtils.isEmpty(expirationDate)) {
			if (!StringUtils.equalsIgnoreCase(expDateFlag, "Y")) {
				hideParams = hideParams + ",EXP_DATE";
			}
		}

		// A value of N/A in any case counts the same as an empty one for optional data 1 to 3.
		// Optional data 4 and the expiration date count only a null or empty string as empty.
		String optDataCollection1Value = StringUtils.defaultIfEmpty(
				optDcValue1, "N/A");
		// hide component optional data 1
		if (StringUtils.equalsIgnoreCase(optDataCollection1Value, "N/A")) {

			if (!StringUtils.equalsIgnoreCase(optDc1Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC1_VALUE";
			}

		}

		String optDataCollection2Value = StringUtils.defaultIfEmpty(
				optDcValue2, "N/A");
		// hide component optional data 2
		if (StringUtils.equalsIgnoreCase(optDataCollection2Value, "N/A")) {

			if (!StringUtils.equalsIgnoreCase(optDc2Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC2_VALUE";
			}

		}

		String optDataCollection3Value = StringUtils.defaultIfEmpty(
				optDcValue3, "N/A");
		// hide component optional data 3
		if (StringUtils.equalsIgnoreCase(optDataCollection3Value, "N/A")) {

			if (!StringUtils.equalsIgnoreCase(optDc3Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC3_VALUE";
			}

		}

		// hide component optional data 4
		if (StringUtils.isEmpty(sOprionalDc4Value)) {

			if (!StringUtils.equalsIgnoreCase(optDc4Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC4_VALUE";
			}

		}

		return hideParams;
	}

	/**
	 * This method is used to calculate actual quantity.
	 * @param orderId
	 * @param operationKey
	 * @param stepKey
	 * @param parentLotId
	 * @param parentSerialId
	 * @param plannedItemId
	 * @param referenceDesignator
	 * @param partDataCollectionId
	 * @param plannedItemQuantity
	 * @param serialFlag
	 * @param actualQuantity
	 * @return actualQuantity
	 */
	@Override
	public Number calculateActualQuantity(String orderId, Number operationKey,Number stepKey,
			String parentLotId, String parentSerialId, String plannedItemId, String referenceDesignator,
			String partDataCollectionId,Number plannedItemQuantity,String serialFlag,Number actualQuantity) {

		if(StringUtils.isEmpty(serialFlag)||StringUtils.equalsIgnoreCase(serialFlag, "N")){
			// The incoming actualQuantity is ignored on this path; it is always replaced by the
			// service result and then by the remainder or null.
			actualQuantity = serialOperationOfd.getActualQuantity(orderId,operationKey,stepKey,parentSerialId,parentLotId,
					plannedItemId,referenceDesignator,partDataCollectionId);
			if(null!=actualQuantity && null!=plannedItemQuantity) {
				// Non-serial path: the value returned is what remains to collect, planned quantity
				// minus what the service reports, not the collected amount. Example: planned 10
				// and reported 4 gives 6.0 as a Double.
				actualQuantity = new Double(plannedItemQuantity.doubleValue()-actualQuantity.doubleValue());
			}else{
				// A null from the service or a null planned quantity yields null rather than zero,
				// so callers must handle a missing quantity.
				actualQuantity = null;
			}
		}else if(StringUtils.equalsIgnoreCase(serialFlag, "Y")){
			// A serial flag of "Y" in any case always yields exactly one, since each serial unit
			// is collected singly.
			actualQuantity = NumberUtils.INTEGER_ONE;
		}
		// Any serialFlag other than empty, "N" or "Y" falls through both branches and returns the
		// caller's actualQuantity unchanged.
		return actualQuantity;
	}

	/**
	 * This method is used for finding the unncessary parameters on basis of work order control.
	 * @param stepKey
	 * @param spoolFlag
	 * @param spoolNumber
	 * @param stepNumber
	 * @param hideParams
	 * @param orderControl
	 * @param orderControlList
	 * @return hideParams
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnWorkOrderControl(Number stepKey,String spoolFlag,String spoolNumber,
			String stepNumber,String hideParams,String orderControl,ArrayList orderControlList){
		String tempSpoolNumber = null;
		// Controls found in orderControlList are matched against the suffixed names ("SERIAL1",
		// "LOT1", ...); other controls use the plain names below. A control matching neither set
		// appends nothing here.
		if(orderControlList.contains(orderControl)){
			if(StringUtils.equalsIgnoreCase(orderControl,"NONE")){
				// These tokens are appended with no leading comma, so hideParams is expected to be
				// empty or already end in a separator.
				hideParams+="SERIAL_NO,LOT_NO";
			}else if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL1")){
				hideParams+="LOT_NO,ORDER_NO";
			}else if(StringUtils.equalsIgnoreCase(orderControl,"LOT1")){
				hideParams+="SERIAL_NO,ORDER_NO";
			}else if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL-LOT1")){
				hideParams+="ORDER_NO";
			}
		}else{
			if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL")||StringUtils.equalsIgnoreCase(orderControl,"SERIAL-LOT")){
				if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL")){
					hideParams+="LOT_NO,ORDER_NO";
				}else if(StringUtils.equalsIgnoreCase(orderControl,"SERIAL-LOT")){
					hideParams+="ORDER_NO";
				}
			}else if(StringUtils.equalsIgnoreCase(orderControl,"LOT")){
				hideParams+="SERIAL_NO,ORDER_NO";
			}
		}
		// A step is treated as absent when it has no number or its key is -1; stepKey must not be
		// null here or intValue throws.
		if(StringUtils.isEmpty(stepNumber)||stepKey.intValue() == -1)
			hideParams +=",STEP_NO";
		// An empty or null spool number is normalised to "N/A" so both cases share the hide test
		// below.
		tempSpoolNumber = StringUtils.defaultIfEmpty(spoolNumber,"N/A");
		// The spool column stays visible whenever the spool flag is "Y", even if no spool number
		// exists yet.
		if(StringUtils.equalsIgnoreCase(tempSpoolNumber,"N/A") && !StringUtils.equalsIgnoreCase(spoolFlag,"Y")){
			hideParams +=",SPOOL_NO";
		}
		return hideParams;
	}

	/**
	 * This method is used to prepare update params for override part data collection.
	 * @param orderId
	 * @param parentLotId
	 * @param parentSerialId
	 * @param plannedItemId
	 * @param referenceDesignator
	 * @param partDataCollectionId
	 * @param uidItemFlag
	 * @param parentSerialNumber
	 * @param partNumber
	 * @param partChange
	 * @param uom
	 * @param parentLotNumber
	 * @param partAction
	 * @param itemNotes
	 * @param scrapFlag
	 * @param returnToVendorFlag
	 * @param returnToInventoryFlag
	 * @param uidLabel
	 * @param orderNumber
	 * @param tempInstalledPartNumber
	 * @param tempInstalledPartChange
	 * @param orderControlIsSerial
	 * @param parameters
	 * @param tempOperationKey
	 * @param tempStepKey
	 * @param tempPlannedItemQuantity
	 * @param tempActualQuantity
	 * @return parameters
	 */
	@Override
	public String getParamsForOverridePartDataCollection(String orderId, String parentLotId,String parentSerialId, String plannedItemId,String referenceDesignator,
			String partDataCollectionId, String uidItemFlag,String parentSerialNumber, String partNumber, String partChange,String uom,String parentLotNumber,
			String partAction,String itemNotes,String scrapFlag,String returnToVendorFlag,String returnToInventoryFlag,String uidLabel,String orderNumber,
			String tempInstalledPartNumber,String tempInstalledPartChange,String orderControlIsSerial,String parameters,String tempOperationKey,
			String tempStepKey,String tempPlannedItemQuantity,String tempActualQuantity){

		// Builds one comma-separated NAME=value string appended to the caller's parameters. Text
		// values go through wrapUtils.wrapValue, while the ids, keys, ORDER_NO and
		// ORDER_CONTROL_IS_SERIAL are concatenated raw, so a null there becomes the text "null".
		// The first token has no leading comma, so parameters should be empty or end with a
		// separator.
		parameters += "ORDER_ID=" + orderId +",OPER_KEY=" +tempOperationKey+",STEP_KEY=" +tempStepKey+
				",LOT_ID="+parentLotId +",SERIAL_ID="+parentSerialId +",SERIAL_NO="+wrapUtils.wrapValue(parentSerialNumber)+
				",PLND_ITEM_ID="+wrapUtils.wrapValue(plannedItemId)+",ASGND_ITEM_ID="+wrapUtils.wrapValue(plannedItemId)+
				",ALT_COMP_PART_NO="+wrapUtils.wrapValue(tempInstalledPartNumber)+
				",ALT_COMP_PART_CHG="+wrapUtils.wrapValue(tempInstalledPartChange)+
				",COMP_REF_DES="+wrapUtils.wrapValue(referenceDesignator)+
				",COMP_PART_NO="+wrapUtils.wrapValue(partNumber)+
				",COMP_PART_CHG="+wrapUtils.wrapValue(partChange)+",COMP_UOM="+wrapUtils.wrapValue(uom)+
				",PLND_ITEM_QTY="+wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempPlannedItemQuantity))+
				",ORDER_CONTROL_IS_SERIAL="+orderControlIsSerial +",ACTUAL_QTY="+wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempActualQuantity))+
				",ITEM_NOTES="+wrapUtils.wrapValue(itemNotes)+
				",BUTTON_FLAG=N,CALLED_FROM=OVERRIDE_SKIP"+
				",ORDER_NO="+orderNumber+
				",LOT_NO="+wrapUtils.wrapValue(parentLotNumber)+
				",PART_ACTION="+wrapUtils.wrapValue(partAction)+
				",PART_DAT_COL_ID="+wrapUtils.wrapValue(partDataCollectionId)+
				",SCRAP_FLAG="+wrapUtils.wrapValue(scrapFlag)+
				",RETURN_TO_VENDOR="+wrapUtils.wrapValue(returnToVendorFlag)+
				",RETURN_TO_INVENTORY_FLAG="+wrapUtils.wrapValue(returnToInventoryFlag)+
				",UID_LABEL="+wrapUtils.wrapValue(uidLabel)+
				",UID_ITEM_FLAG="+wrapUtils.wrapValue(uidItemFlag);
		return parameters;
	}

	/**
	 * This method is used to prepare update params for update Part data collection
	 * @param orderId
	 * @param operationKey
	 * @param plannedItemId
	 * @param referenceDesignator
	 * @param partDataCollectionId
	 * @param spoolFlag
	 * @param expirationFlag
	 * @param optDC1Flag
	 * @param optDC2Flag
	 * @param optDC3Flag
	 * @param optDC4Flag
	 * @param componentSerialFlag
	 * @param componentLotFlag
	 * @param uidItemFlag
	 * @param parentSerialNumber
	 * @param partNumber
	 * @param partChange
	 * @param uom
	 * @param serialNumber
	 * @param lotNumber
	 * @param spoolNumber
	 * @param stagingLocation
	 * @param comments
	 * @param optionalDcValue1
	 * @param optionalDcValue2
	 * @param optionalDcValue3
	 * @param operationNumber
	 * @param stepNumber
	 * @param removeFlag
	 * @param partTitle
	 * @param assignedItemId
	 * @param asWorkedBomIdTemp
	 * @param parentLotNumber
	 * @param partAction
	 * @param removeAction
	 * @param ucfAsWorkedBomVch1
	 * @param ucfAsWorkedBomVch2
	 * @param ucfAsWorkedBomVch3
	 * @param ucfAsWorkedBomVch4
	 * @param ucfAsWorkedBomVch5
	 * @param ucfAsWorkedBomVch6
	 * @param ucfAsWorkedBomVch7
	 * @param ucfAsWorkedBomVch8
	 * @param ucfAsWorkedBomVch9
	 * @param ucfAsWorkedBomVch10
	 * @param ucfAsWorkedBomVch11
	 * @param ucfAsWorkedBomVch12
	 * @param ucfAsWorkedBomVch13
	 * @param ucfAsWorkedBomVch14
	 * @param ucfAsWorkedBomVch15
	 * @param ucfAsWorkedBomNum1
	 * @param ucfAsWorkedBomNum2
	 * @param ucfAsWorkedBomNum3
	 * @param ucfAsWorkedBomNum4
	 * @param ucfAsWorkedBomNum5
	 * @param ucfAsWorkedBomDate1
	 * @param ucfAsWorkedBomDate2
	 * @param ucfAsWorkedBomDate3
	 * @param ucfAsWorkedBomDate4
	 * @param ucfAsWorkedBomDate5
	 * @param ucfAsWorkedBomFlag1
	 * @param ucfAsWorkedBomFlag2
	 * @param ucfAsWorkedBomFlag3
	 * @param ucfAsWorkedBomFlag4
	 * @param ucfAsWorkedBomFlag5
	 * @param ucfAsWorkedBomVch2551
	 * @param ucfAsWorkedBomVch2552
	 * @param ucfAsWorkedBomVch2553
	 * @param ucfAsWorkedBomVch40001
	 * @param ucfAsWorkedBomVch40002
	 * @param scrapFlag
	 * @param returnToVendorFlag
	 * @param returnToInventoryFlag
	 * @param dispostionInstructionFlag
	 * @param requiredExternalProcessingFlag
	 * @param replaceDiffPartFlag
	 * @param uidLabel
	 * @param removeFromPart
	 * @param removeFromPartSerialNo
	 * @param removeFromPartLotNo
	 * @param partLineNoString
	 * @param replacementPartNo
	 * @param replacementPartRev
	 * @param tempExpirationDate
	 * @param tempOptionalDcValue4
	 * @param orderNumber
	 * @param tempPartQuantity
	 * @param asgndWorkLoc
	 * @param tempInstalledPartNumber
	 * @param tempInstalledPartChange
	 * @param orderControlIsSerial
	 * @param parameters
	 * @return parameters
	 */
	@Override
	public String getParamsForUpdatePartDataCollection(String orderId, Number operationKey,String plannedItemId, String referenceDesignator,
			String partDataCollectionId, String spoolFlag, String expirationFlag,
			String optDC1Flag,String optDC2Flag,String optDC3Flag,String optDC4Flag,
			String componentSerialFlag,String componentLotFlag,String uidItemFlag,
			String parentSerialNumber,String partNumber,String partChange,String uom,
			String serialNumber,String lotNumber,String spoolNumber,String stagingLocation,
			String comments,String optionalDcValue1,String optionalDcValue2,String optionalDcValue3,
			String operationNumber,String stepNumber,String removeFlag,String partTitle,String assignedItemId,
			String asWorkedBomIdTemp,String parentLotNumber,String partAction,String removeAction,
			String ucfAsWorkedBomVch1,String ucfAsWorkedBomVch2,String ucfAsWorkedBomVch3,String ucfAsWorkedBomVch4,
			String ucfAsWorkedBomVch5,String ucfAsWorkedBomVch6,String ucfAsWorkedBomVch7,String ucfAsWorkedBomVch8,
			String ucfAsWorkedBomVch9,String ucfAsWorkedBomVch10,String ucfAsWorkedBomVch11,String ucfAsWorkedBomVch12,
			String ucfAsWorkedBomVch13,String ucfAsWorkedBomVch14,String ucfAsWorkedBomVch15,Number ucfAsWorkedBomNum1,
			Number ucfAsWorkedBomNum2,Number ucfAsWorkedBomNum3,Number ucfAsWorkedBomNum4,Number ucfAsWorkedBomNum5,
			Date ucfAsWorkedBomDate1,Date ucfAsWorkedBomDate2,Date ucfAsWorkedBomDate3,Date ucfAsWorkedBomDate4,
			Date ucfAsWorkedBomDate5,String ucfAsWorkedBomFlag1,String ucfAsWorkedBomFlag2,String ucfAsWorkedBomFlag3,
			String ucfAsWorkedBomFlag4,String ucfAsWorkedBomFlag5,String ucfAsWorkedBomVch2551,String ucfAsWorkedBomVch2552,
			String ucfAsWorkedBomVch2553,String ucfAsWorkedBomVch40001,String ucfAsWorkedBomVch40002,String scrapFlag,
			String returnToVendorFlag,String returnToInventoryFlag,String dispostionInstructionFlag,String requiredExternalProcessingFlag,
			String replaceDiffPartFlag,String uidLabel,String removeFromPart,String removeFromPartSerialNo,String removeFromPartLotNo,
			String partLineNoString,String replacementPartNo,String replacementPartRev,
			String tempExpirationDate,String tempOptionalDcValue4,String orderNumber,String tempPartQuantity,
			String asgndWorkLoc,String tempInstalledPartNumber,String tempInstalledPartChange,String orderControlIsSerial,String parameters){

		// Unlike the override variant, this string starts with a comma, so parameters should
		// already hold at least one entry. OPER_NO, STEP_NO, the flag values, the item ids,
		// PART_ACTION, the UCF numbers and dates and ORDER_ID/OPER_KEY are appended unwrapped; a
		// null becomes "null" and a Date uses its toString form.
		parameters += ",AS_WORKED_BOM_ID=" + wrapUtils.wrapValue(asWorkedBomIdTemp) + ",PART_DAT_COL_ID=" + wrapUtils.wrapValue(partDataCollectionId)+",SERIAL_NO="+wrapUtils.wrapValue(parentSerialNumber)+
				",COMP_PART_NO="+wrapUtils.wrapValue(partNumber)+",COMP_PART_CHG="+wrapUtils.wrapValue(partChange)+",COMP_REF_DES="+wrapUtils.wrapValue(referenceDesignator)+
				",REF_DES="+wrapUtils.wrapValue(referenceDesignator)+",PART_QTY="+wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempPartQuantity))+
				",COMP_UOM="+wrapUtils.wrapValue(uom)+",COMP_SERIAL_NO="+
				wrapUtils.wrapValue(serialNumber)+",COMP_LOT_NO="+wrapUtils.wrapValue(lotNumber)+",SPOOL_NO="+wrapUtils.wrapValue(spoolNumber)+",EXP_DATE="+
				wrapUtils.wrapValue(tempExpirationDate)+",OPT_DC1_VALUE="+wrapUtils.wrapValue(optionalDcValue1)+",OPT_DC2_VALUE="+
				wrapUtils.wrapValue(optionalDcValue2)+",OPT_DC3_VALUE="+wrapUtils.wrapValue(optionalDcValue3)+",OPT_DC4_VALUE="+wrapUtils.wrapValue(tempOptionalDcValue4)+
				",UID_ITEM_FLAG="+wrapUtils.wrapValue(uidItemFlag)+",ALT_COMP_PART_NO="+wrapUtils.wrapValue(tempInstalledPartNumber)+",ALT_COMP_PART_CHG="+
				wrapUtils.wrapValue(tempInstalledPartChange)+",STAGING_LOCATION="+wrapUtils.wrapValue(stagingLocation)+",COMMENTS="+
				wrapUtils.wrapValue(comments)+",ORDER_NO="+wrapUtils.wrapValue(orderNumber)+",OPER_NO="+operationNumber+",STEP_NO="+stepNumber+
				",LOT_NO="+wrapUtils.wrapValue(parentLotNumber)+",REMOVE_FLAG="+removeFlag+",PART_TITLE="+wrapUtils.wrapValue(partTitle)+
				",SERIAL_FLAG="+componentSerialFlag+",LOT_FLAG="+componentLotFlag+",SPOOL_FLAG="+spoolFlag+
				",EXP_FLAG="+expirationFlag+",OPT_DC1_FLAG="+optDC1Flag+",OPT_DC2_FLAG="+optDC2Flag+
				",OPT_DC3_FLAG="+optDC3Flag+",OPT_DC4_FLAG="+optDC4Flag+",ASGND_ITEM_ID="+assignedItemId+
				",PLND_ITEM_ID="+plannedItemId+",PART_ACTION="+partAction+",UCF_ASWRKD_BOM_VCH1="+wrapUtils.wrapValue(ucfAsWorkedBomVch1)+
				",UCF_ASWRKD_BOM_VCH2="+wrapUtils.wrapValue(ucfAsWorkedBomVch2)+",UCF_ASWRKD_BOM_VCH3="+wrapUtils.wrapValue(ucfAsWorkedBomVch3)+",UCF_ASWRKD_BOM_VCH4="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch4)+",UCF_ASWRKD_BOM_VCH5="+wrapUtils.wrapValue(ucfAsWorkedBomVch5)+",UCF_ASWRKD_BOM_VCH6="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch6)+",UCF_ASWRKD_BOM_VCH7="+wrapUtils.wrapValue(ucfAsWorkedBomVch7)+",UCF_ASWRKD_BOM_VCH8="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch8)+",UCF_ASWRKD_BOM_VCH9="+wrapUtils.wrapValue(ucfAsWorkedBomVch9)+",UCF_ASWRKD_BOM_VCH10="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch10)+",UCF_ASWRKD_BOM_VCH11="+wrapUtils.wrapValue(ucfAsWorkedBomVch11)+",UCF_ASWRKD_BOM_VCH12="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch12)+",UCF_ASWRKD_BOM_VCH13="+wrapUtils.wrapValue(ucfAsWorkedBomVch13)+",UCF_ASWRKD_BOM_VCH14="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch14)+",UCF_ASWRKD_BOM_VCH15="+wrapUtils.wrapValue(ucfAsWorkedBomVch15)+",UCF_ASWRKD_BOM_NUM1="+
				ucfAsWorkedBomNum1+",UCF_ASWRKD_BOM_NUM2="+ucfAsWorkedBomNum2+",UCF_ASWRKD_BOM_NUM3="+ucfAsWorkedBomNum3+
				",UCF_ASWRKD_BOM_NUM4="+ucfAsWorkedBomNum4+",UCF_ASWRKD_BOM_NUM5="+ucfAsWorkedBomNum5+",UCF_ASWRKD_BOM_DATE1="+ucfAsWorkedBomDate1+
				",UCF_ASWRKD_BOM_DATE2="+ucfAsWorkedBomDate2+",UCF_ASWRKD_BOM_DATE3="+ucfAsWorkedBomDate3+",UCF_ASWRKD_BOM_DATE4="+ucfAsWorkedBomDate4+
				",UCF_ASWRKD_BOM_DATE5="+ucfAsWorkedBomDate5+",UCF_ASWRKD_BOM_FLAG1="+wrapUtils.wrapValue(ucfAsWorkedBomFlag1)+",UCF_ASWRKD_BOM_FLAG2="+
				wrapUtils.wrapValue(ucfAsWorkedBomFlag2)+",UCF_ASWRKD_BOM_FLAG3="+wrapUtils.wrapValue(ucfAsWorkedBomFlag3)+",UCF_ASWRKD_BOM_FLAG4="+
				wrapUtils.wrapValue(ucfAsWorkedBomFlag4)+",UCF_ASWRKD_BOM_FLAG5="+wrapUtils.wrapValue(ucfAsWorkedBomFlag5)+",UCF_ASWRKD_BOM_VCH255_1="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch2551)+",UCF_ASWRKD_BOM_VCH255_2="+wrapUtils.wrapValue(ucfAsWorkedBomVch2552)+",UCF_ASWRKD_BOM_VCH255_3="+
				wrapUtils.wrapValue(ucfAsWorkedBomVch2553)+",UCF_ASWRKD_BOM_VCH4000_1="+wrapUtils.wrapValue(ucfAsWorkedBomVch40001)+
				",UCF_ASWRKD_BOM_VCH4000_2="+wrapUtils.wrapValue(ucfAsWorkedBomVch40002)+",UID_LABEL="+wrapUtils.wrapValue(uidLabel)+
				",REMOVE_FROM_PART="+wrapUtils.wrapValue(removeFromPart)+",REMOVE_FROM_PART_SERIAL_NO="+
				wrapUtils.wrapValue(removeFromPartSerialNo)+",REMOVE_FROM_PART_LOT_NO="+
				wrapUtils.wrapValue(removeFromPartLotNo)+",SCRAP_FLAG="+wrapUtils.wrapValue(scrapFlag)+
				",RETURN_TO_VENDOR="+wrapUtils.wrapValue(returnToVendorFlag)+
				",RETURN_TO_INVENTORY_FLAG="+wrapUtils.wrapValue(returnToInventoryFlag)+
				",DISP_INSTR_FLAG="+wrapUtils.wrapValue(dispostionInstructionFlag)+
				",REQUIRE_EXT_PROCESSING_FLAG="+wrapUtils.wrapValue(requiredExternalProcessingFlag) +
				",REPLACE_WITH_DIFF_PART_FLAG="+wrapUtils.wrapValue(replaceDiffPartFlag)+
				",REMOVE_ACTION="+wrapUtils.wrapValue(removeAction)+
				",ORDER_CONTROL_IS_SERIAL="+orderControlIsSerial+
				",PART_LINE_NO=" + wrapUtils.wrapValue(partLineNoString) +
				",REPLACEMENT_PART_NO=" + wrapUtils.wrapValue(replacementPartNo) +
				",REPLACEMENT_PART_CHG=" + wrapUtils.wrapValue(replacementPartRev) +
				",WORK_LOC="+wrapUtils.wrapValue(asgndWorkLoc)+",ORDER_ID=" + orderId +
				",OPER_KEY=" + operationKey;
		return parameters;
	}

	/**
	 * This method is used to select the lots from the lookup list
	 * @param orderId
	 * @param operKey
	 * @param stepKey
	 * @param datColId
	 * @param crossOrderFlag
	 * @param skipFlag
	 * @param whereClause
	 * @return List of lot numbers.
	 */
	public List<Map<String,Object>> selectPartDCLotLookupList(String orderId,Number operKey,Number stepKey,
			String datColId, String crossOrderFlag, String skipFlag, String whereClause) {
		List<Map<String,Object>> lotNoList = new ArrayList<Map<String,Object>>();

		// The DAO is queried only when the LOT lookup is visible for the order; otherwise the list
		// stays empty.
		if (isLookupVisible(orderId,"LOT") ) {
			// With crossOrderFlag set, the lookup may span several orders passed as a
			// comma-separated id list.
			String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId , operKey, crossOrderFlag);
			lotNoList = partDao.selectLotLookupList(orderIdCommaSeparated,operKey,stepKey,datColId,skipFlag,whereClause);
		}
		// An empty result becomes one row with null columns, so the caller always gets at least
		// one row with the expected keys.
		if(lotNoList.isEmpty()){	
			Map<String,Object> row = new HashMap<String, Object>();
			row.put("LOT_NO", null);
			row.put("ORDER_NO", null);
			row.put("SECURITY_GROUP", null);		
			lotNoList.add(row);
		}
		return lotNoList ;
	} 

	/**
	 * This method is used to select the order from the lookup list
	 * @param orderId
	 * @param operKey
	 * @param stepKey
	 * @param datColId
	 * @param crossOrderFlag
	 * @param skipFlag
	 * @param whereClause
	 * @return List of order numbers.
	 */
	public List<Map<String,Object>> selectPartDCOrderLookupList(String orderId,Number operKey,Number stepKey,
			String datColId, String crossOrderFlag, String skipFlag, String whereClause) {
		List<Map<String,Object>> orderNoList = new ArrayList<Map<String,Object>>();

		// The DAO is queried only when the ORDER lookup is visible for the order.
		if (isLookupVisible(orderId,"ORDER") ) {
			String orderIdCommaSeparated = getOrderIdCommaSeparated(orderId , operKey, crossOrderFlag);
			orderNoList = partDao.selectOrderLookupList(orderIdCommaSeparated,operKey,stepKey,datColId,skipFlag,whereClause);
		}
		// An empty result becomes one null row carrying the same keys as a real row.
		if(orderNoList.isEmpty()){	
			Map<String,Object> row = new HashMap<String, Object>();
			row.put("ORDER_NO", null);
			row.put("SECURITY_GROUP", null);		
			orderNoList.add(row);
		}

		return orderNoList ;
	} 

	/**
	 * Returns an empty map of new discrepancy info.
	 * @param createDiscMap
	 * @return Map.
	 */
	public Map getNewDiscrepancyInfo(Map createDiscMap){
		// The input map is not read; the result is always a new empty map.
		return new HashMap();
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setSerialOperationOfd(ISerialOperationOfd serialOperationOfd) {
		this.serialOperationOfd = serialOperationOfd;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setPartDao(IPartDao partDao) {
		this.partDao = partDao;
	}

	/**
	 * @param hold the hold to set
	 */
	public void setHold(IHold hold) 
	{
		this.hold = hold;
	}

	/**
	 * @param serial the serial to set
	 */
	public void setSerial(ISerial serial) 
	{
		this.serial = serial;
	}

	/**
	 * @param lien the lien to set
	 */
	public void setLien(ILien lien) 
	{
		this.lien = lien;
	}

	/**
	 * @param lienDao the lienDao to set
	 */
	public void setLienDao(ILienDao lienDao) 
	{
		this.lienDao = lienDao;
	}

	/**
	 * @param discrepancyDao the discrepancyDao to set
	 */
	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) 
	{
		this.discrepancyDao = discrepancyDao;
	}

	/**
	 * @param globalConfigurationDao the globalConfigurationDao to set
	 */
	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) 
	{
		this.globalConfigurationDao = globalConfigurationDao;
	}

	/**
	 * @param event the event to set
	 */
	public void setEvent(IEvent event) 
	{
		this.event = event;
	}

	/**
	 * @param workOrderDiscrepancy the workOrderDiscrepancy to set
	 */
	public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) 
	{
		this.workOrderDiscrepancy = workOrderDiscrepancy;
	}

	/**
	 * Check to see if two strings are equal.
	 * Null safe.
	 * 
	 * @param str1 One of the strings.
	 * @param str2 The other string.
	 * @return true / false
	 */
	public boolean checkStringsEqual(String str1, String str2)
	{
		// Two nulls compare equal, and a null never equals a non-null value. For example, (null,
		// null) gives true, (null, "A") gives false and ("A", null) gives false. The comparison is
		// case-sensitive, so ("a", "A") gives false.
		return ((str1 == null) ? (str2 == null) : str1.equals(str2));
	}

	/**
	 * @param parameters the parameters to set
	 */
	public void setParameters(IParameters parameters) 
	{
		this.parameters = parameters;
	}

	/**
	 * @param wrapUtils the wrapUtils to set
	 */
	public void setWrapUtils(IWrapUtils wrapUtils) 
	{
		this.wrapUtils = wrapUtils;
	}

	/**
	 * @param dateUtils the dateUtils to set
	 */
	public void setDateUtils(IDateUtils dateUtils) 
	{
		this.dateUtils = dateUtils;
	}

	/**
	 * @param assembleDao the assembleDao to set
	 */
	public void setAssembleDao(IAssembleDao assembleDao) 
	{
		this.assembleDao = assembleDao;
	}

}
