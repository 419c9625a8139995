/*
 * Splits one inspection order into the original and a new order, and also splits single
 * discrepancy items that belong to SQA inspection orders. The order split runs in stages:
 * splitInspectionOrderPre checks the order's status and shows the entry UDV, and
 * splitInspectionOrderConfirm checks the quantities and shows a confirmation UDV.
 * splitInspectionOrderDICheck may first show a matrix of closed discrepancies, and
 * splitInspectionOrder then does the work. That work means copying the order through
 * createSplitInspectionOrderFromOriginalIO, then adjusting units, quantities, liens, holds and
 * discrepancy items for the original order's status. The splitSQADiscrepancyItem chain validates a
 * discrepancy line split, delegates the line split, and then creates holds, replacement orders or
 * resubmit orders, which can call back into splitInspectionOrder. The only state is the injected
 * collaborators, so every call reads its data fresh from the DAOs.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IGet;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderSplit;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.application.IReplacementUnit;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderLienDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionPlanDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class InspectionOrderSplitImpl implements IInspectionOrderSplit {

    /**
     * Fixed note text written on every defect containment hold that createDefectContainmentHold
     * inserts.
     */
    private static final String DEFECT_CONTAINMENT_HOLD_NOTE = "A defect was found. All units in the lot must be free of this defect before the Defect Containment can be closed.";
    private Log logger = LogFactory.getLog(this.getClass());
    private IMessage message = null;
    private IDateUtils dateUtils = null;
    private IParse parse = null;
    private IValidator validator = null;
    private IEvent event = null;
    private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
    private IInspectionOrderDao inspectionOrderDao = null;
    private IInspectionOrderUnit inspectionOrderUnit = null;
    private IInspectionOrder inspectionOrder = null;
    private IInspectionOrderStepDao inspectionOrderStepDao = null;
    private IWrapUtils wrapUtils = null;
    private IGet get = null;
    private IDiscrepancy discrepancy = null;
    private IDiscrepancyItemDao discrepancyItemDao = null;
    private IAlterationDiscrepancy alterationDiscrepancy = null;
    private ISerialDao serialDao = null;
    private IInspectionOrderHold inspectionOrderHold = null;
    private IDiscrepancyDao discrepancyDao = null;
    private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
    private IReplacementUnit replacementUnit = null;
    private IInspectionOrderHoldDao inspectionOrderHoldDao = null;
    private IInspectionOrderStep inspectionOrderStep = null;
    private IInspectionPlanDao inspectionPlanDao = null;
    private IBomDao bomDao = null;
    @Reference
    private IUser privilege = null;
    /**
     * Used only by splitActiveOrder to move completed quantities between the two orders when a
     * closed resubmit order is split.
     */
    @Reference
    private IDispositionDao dispositionDao = null;
    private IInspectionOrderLienDao inspectionOrderLienDao = null;
    private IInspectionOrderLien inspectionOrderLien = null;

    /**
     * Used by the full splitSQADiscrepancyItem to check the queue-type privilege of the
     * discrepancy line before any validation reads its data.
     */
    @Reference
    private IDiscrepancyCancel discrepancyCancel = null;

    /**
     * Passing a null split quantity makes the UDV's quantity field editable, because READONLY_FLAG
     * stays N and no SPLIT_QTY parameter is added.
     */
    public void splitInspectionOrderPre(String origInspectionOrderId) {
	this.splitInspectionOrderPre(origInspectionOrderId, null);
    }

    /**
     * Validates that the inspection order can be split and shows the split
     * inspection order UDV.
     */
    public void splitInspectionOrderPre(String origInspectionOrderId,
	    Number splitQty) {
	// Starts false and is set only by the status branches below. Any status other than ACTIVE, IN
	// QUEUE or PENDING on a non-resubmit order leaves it false, and the general error further down
	// is then raised.
	boolean allowedToSplit = false;

	// checkUserPrivilege
	this.validator.checkUserPrivilege("SFSQA_SPLIT_INSPECTION_ORDER");

	// step 1 Get some details about the inspection order
	Map inspOrderDetailsMap = inspectionOrderDao
		.selectInspectionOrderDescription(origInspectionOrderId);
	// All order attributes come from one description query, keyed by column name. The values are
	// read as objects and cast, so a missing key gives null, which the case-insensitive
	// StringUtils comparisons treat as no match.
	String inspOrderStatus = (String) inspOrderDetailsMap.get("STATUS");
	String inspOrderNumber = (String) inspOrderDetailsMap
		.get("INSP_ORDER_NO");
	String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
	String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");
	String lotFlag = (String) inspOrderDetailsMap.get("LOT_FLAG");
	String inspOrderType = (String) inspOrderDetailsMap
		.get("INSP_ORDER_TYPE");
	String inspectionType = (String) inspOrderDetailsMap
		.get("INSPECTION_TYPE");

	// step3 Check the inspection order status
	if (StringUtils.equalsIgnoreCase(inspOrderStatus,
		"ACTIVE")
		&& !StringUtils.equalsIgnoreCase(inspOrderType,
			"Resubmit".toUpperCase())) {
	    // For an active, non-resubmit order the gating step is the ship authorization step when
	    // one exists, and the stock authorization step otherwise. The initial value is replaced in
	    // both branches.
	    String inspectionStepId = "AUTHORIZATION_TO_SHIP";
	    boolean authorizationToShipExists = this.inspectionOrderStepDao
		    .selectAtsStepExists(origInspectionOrderId,
			    "AUTHORIZATION_TO_SHIP");
	    if (authorizationToShipExists) {
		inspectionStepId = "AUTHORIZATION_TO_SHIP";
	    } else {
		inspectionStepId = "AUTHORIZATION_TO_STOCK";
	    }

	    Map atsStepInfoMap = this.inspectionOrderStepDao
		    .selectInspectionStepInformation(origInspectionOrderId,
			    inspectionStepId);
	    String atsStepStatus = (String) atsStepInfoMap.get("STATUS");

	    // While the gating step is ACTIVE or IN QUEUE, a split is allowed only when the DAO finds
	    // an inspection step before it. Any other gating-step status except CLOSE leaves
	    // allowedToSplit false.
	    if (StringUtils.equalsIgnoreCase(atsStepStatus,
		    "ACTIVE")
		    || StringUtils.equalsIgnoreCase(atsStepStatus,
			    "IN QUEUE")) {
		allowedToSplit = this.inspectionOrderDao
			.selectInspStepPriorToAtsExists(origInspectionOrderId,
				inspectionStepId);
	    }
	    // Once the gating step is CLOSE, a split needs a step after it. If there is none, this
	    // specific error is raised ahead of the general one below.
	    if (StringUtils.equalsIgnoreCase(atsStepStatus,
		    "CLOSE")) {
		allowedToSplit = this.inspectionOrderDao
			.selectInspStepPostAtsExists(origInspectionOrderId,
				inspectionStepId);
		// step4
		if (allowedToSplit == false) {
		    this.message.raiseError("MFI_B6653A61BD7043CCBC9636D062C5E185");
		}
	    }
	} else if (StringUtils.equalsIgnoreCase(inspOrderStatus,
		"IN QUEUE")
		|| StringUtils.equalsIgnoreCase(inspOrderStatus,
			"PENDING")
		|| StringUtils.equalsIgnoreCase(inspOrderType,
			"Resubmit".toUpperCase())) {
	    // IN QUEUE and PENDING orders can be split at any time, and so can resubmit orders of any
	    // status. An ACTIVE resubmit order reaches this branch because the first branch excludes
	    // resubmit types.
	    allowedToSplit = true;
	}

	if (allowedToSplit == false) {
	    this.message.raiseError("MFI_8ADF6939C3434D68A117515BECE70066");
	}

	// The in-process quantity must be at least 2. For example, 1 unit in process raises the error
	// and 2 units pass.
	Number inspOrdeInProcessQty = this.discrepancyItemDao
		.selectInspOrderInProcessQuantity(origInspectionOrderId);
	if (inspOrdeInProcessQty.intValue() <= 1) {
	    this.message.raiseError("MFI_6C3B4D75A4814CF88F36697393E79312");
	}
	// For SOURCE and RECEIVING inspection types, an SQA discrepancy item that is still incomplete
	// on the order blocks the split.
	if (StringUtils.equalsIgnoreCase(inspectionType,
		"Source".toUpperCase())
		|| StringUtils.equalsIgnoreCase(inspectionType,
			"RECEIVING")) {
	    boolean isOpenDIExists = this.discrepancyItemDao
		    .selectIncompleteSQADiscrepancyItemExist(origInspectionOrderId);
	    if (isOpenDIExists) {
		this.message.raiseError("MFI_16AA0AB33C774FA4914CE2BC8D1B7052");
	    }
	}
	// A caller-supplied split quantity fixes the quantity field. The flag becomes Y, and only then
	// is SPLIT_QTY added to the parameters.
	String qtyReadOnlyFlag = "N";
	if (splitQty != null) {
	    qtyReadOnlyFlag = "Y";
	}
	// The UDV parameters are comma-separated NAME=value pairs, and wrapUtils formats each value.
	StringBuffer parameters = new StringBuffer().append("INSP_ORDER_NO=")
		.append(this.wrapUtils.wrapValue(inspOrderNumber))
		.append(",INSP_ORDER_ID=")
		.append(this.wrapUtils.wrapValue(origInspectionOrderId))
		.append(",ITEM_ID=").append(this.wrapUtils.wrapValue(itemId))
		.append(",SERIAL_FLAG=")
		.append(this.wrapUtils.wrapValue(serialFlag))
		.append(",LOT_FLAG=").append(this.wrapUtils.wrapValue(lotFlag))
		.append(",READONLY_FLAG=")
		.append(this.wrapUtils.wrapValue(qtyReadOnlyFlag));
	if (StringUtils.equalsIgnoreCase(qtyReadOnlyFlag, "Y")) {
	    parameters.append(", SPLIT_QTY=").append(
		    this.wrapUtils.wrapValue(splitQty));
	}
	// Opens the split entry UDV in insert mode, titled by the split.inspection.order message key.
	this.event.showUdv("MFI_FC9DBAE701DB4502B0E83DE56B7B8A41", StringUtils
		.upperCase("Insert"),
		LanguageUtils.getMessage("split.inspection.order"), null,
		parameters.toString());
    }

    /**
     * Delegates with a null split quantity. For a non-serialized order the mandatory-field check
     * in the full overload then rejects the request, so only serialized orders can use this
     * overload with a useful result.
     */
    public void splitInspectionOrderConfirm(String origInspectionOrderId,
	    String origInspectionOrderNumber, String serialNumberList,
	    String sampleNumberList, String noteText) {
	this.splitInspectionOrderConfirm(origInspectionOrderId,
		origInspectionOrderNumber, serialNumberList, sampleNumberList,
		noteText, null);
    }

    /**
     * Validates the split request and shows the split confirmation UDV.
     */
    public void splitInspectionOrderConfirm(String origInspectionOrderId,
	    String origInspectionOrderNumber, String serialNumberList,
	    String sampleNumberList, String noteText, Number splitQuantity) {

	// step1 Get some details about the inspection order
	Map inspOrderDetailsMap = this.inspectionOrderDao
		.selectInspectionOrderDescription(origInspectionOrderId);
	String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
	Number orderQuantity = (Number) inspOrderDetailsMap.get("INSP_ORDER_QTY");
	String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");

	// step3 Get some details about the selected serials or samples.
	if (StringUtils.equalsIgnoreCase(serialFlag,
		"N")) {
	    // Non-serialized orders ignore any serial list and require an explicit new order quantity.
	    // A sample list can still be given to identify specific units.
	    serialNumberList = null;
	    this.validator.checkMandatoryField("New Order Qty", splitQuantity);
	}
	StringBuffer serialsList = new StringBuffer();
	StringBuffer samplesList = new StringBuffer();
	// Counts the units the user identified. It stays 0 when neither a serial list nor a sample
	// list is passed, and the later quantity checks depend on that.
	Number unitsQuantity = new Integer(0);
	List selectedUnitsList = new ArrayList();

	if (StringUtils.isNotEmpty(serialNumberList)
		|| StringUtils.isNotEmpty(sampleNumberList)) {
	    // When both lists are filled, defaultIfEmpty picks the serial list. The ';'-separated
	    // entries are parsed, and their count becomes unitsQuantity.
	    List selectedSampleOrSerialList = this.parse.parseFcn(
		    StringUtils.defaultIfEmpty(serialNumberList,
			    sampleNumberList), ";");
	    unitsQuantity = new Integer(selectedSampleOrSerialList.size());
	    for (int i = 0; i < selectedSampleOrSerialList.size(); i++) {
		String unitPassed = selectedSampleOrSerialList.get(i)
			.toString();
		// The lookup column depends only on whether a sample list was passed. With only serials it
		// is SERIAL_NO, and with a sample list it is SAMPLE_NO.
		String serialOrSample = "SERIAL_NO";
		if (StringUtils.isNotEmpty(sampleNumberList)) {
		    serialOrSample = "SAMPLE_NO";
		}

		// If the unit id lookup throws, the exception is logged at debug level only. The raw entry
		// is then used as the unit id for the information query that follows.
		String unitId = unitPassed;
		try {
		    unitId = this.inspectionOrderUnitDao
			    .selectUnitIdFromSerialOrSample(
				    origInspectionOrderId, itemId, unitPassed,
				    serialOrSample);
		} catch (Exception ex) {
		    logger.debug(ex.getMessage(), ex);
		}
		selectedUnitsList.add(unitId);
		// Get some details about the selected units.
		Map unitsInformationMap = this.inspectionOrderUnitDao
			.selectInspectionOrderUnitInfo(origInspectionOrderId,
				itemId, unitId);
		String serialNumber = (String) unitsInformationMap
			.get("SERIAL_NO");
		Number sampleNumber = (Number) unitsInformationMap
			.get("SAMPLE_NO");
		// step4
		if (i == (selectedSampleOrSerialList.size() - 1)) {
		    if (StringUtils.isNotEmpty(serialNumberList)) {
			serialsList.append(serialNumber);
		    } else if (StringUtils.isNotEmpty(sampleNumberList)) {
			samplesList.append(sampleNumber);
		    }

		} else {
		    if (StringUtils.isNotEmpty(serialNumberList)) {
			serialsList.append(serialNumber).append(", ");
		    }
		    if (StringUtils.isNotEmpty(sampleNumberList)) {
			samplesList.append(sampleNumber).append(", ");
		    }
		}
	    }
	}

	// step5 check equalsIgnoreCase of serialFlag with "Y".

	if (StringUtils.equalsIgnoreCase(serialFlag,
		"Y")
		&& splitQuantity != null
		&& splitQuantity.intValue() != unitsQuantity.intValue()) {
	    // For serialized orders, an explicit split quantity must equal the number of selected
	    // serials. With 3 serials, a quantity of 2 raises the error; with a null quantity, the
	    // next branch sets it to 3.
	    this.message.raiseError("MFI_033FBEBDDAB048F7B75718E1DD94B638");
	} else if (StringUtils.equalsIgnoreCase(serialFlag,
		"Y")) {
	    splitQuantity = unitsQuantity.intValue(); // step6
	}

	// Applies to both item kinds. A zero or negative quantity from either source is rejected.
	if (splitQuantity.intValue() <= 0) {
	    this.message.raiseError("MFI_4BC8512322914CBB9E53BF88C94E0F44");
	}
	// For non-serialized orders the identified samples must fit inside the split quantity. For
	// example, 3 samples with a quantity of 2 raises the error.
	if (StringUtils.equalsIgnoreCase(serialFlag,
		"N")
		&& unitsQuantity.intValue() > splitQuantity.intValue()) {
	    this.message.raiseError("MFI_80BFA31CFDFC47B2A96D5844DD238035");
	}

	// step7
	int inspOrderInProcessQty = this.discrepancyItemDao
		.selectInspOrderInProcessQuantity(origInspectionOrderId);

	// The new order must take strictly fewer units than are in process. With 10 in process, a
	// split of 10 raises the error and a split of 9 passes.
	if (orderQuantity != null && splitQuantity != null
		&& splitQuantity.doubleValue() >= inspOrderInProcessQty) {
	    this.message.raiseError("MFI_A1F2CA2DA8654C56A40EADA77A036438");
	}

	// step8
	int sampleSize = this.inspectionOrderDao
		.selectInspectionOrderSampleSize(origInspectionOrderId, itemId);

	// Units in process outside the sample. The unidentified part of the split (split quantity
	// minus selected units) cannot exceed this number.
	int nonIdentifiedQty = inspOrderInProcessQty - sampleSize;

	// Worked case: 10 in process with a sample size of 3 gives 7. A split of 9 with 1 selected
	// unit leaves 8 unidentified, which is more than 7, so the error is raised with 9 - 7 = 2 as
	// its argument.
	if ((splitQuantity.intValue() - unitsQuantity.intValue()) > nonIdentifiedQty) {
	    this.message
		    .raiseError(
			    "MFI_9652953FDD43483688C3F6EB83F75E64",
			    ""+(splitQuantity.intValue() - nonIdentifiedQty)+"");
	}
	// Get some details about the item
	Map partInfoMap = this.inspectionOrderDao
		.selectItemDescriptionMaster(itemId);
	// attached with serial or sample number.
	if (StringUtils.isNotEmpty(serialNumberList)) {
	    // serialsList is reused as the message suffix, for example " and Serials A, B". For
	    // samples, samplesList is copied in with the " and Samples " prefix.
	    serialsList = new StringBuffer().append(" and Serials ").append(
		    serialsList);
	} else if (StringUtils.isNotEmpty(sampleNumberList)) {
	    serialsList = new StringBuffer().append(" and Samples ").append(
		    samplesList);
	}

	// Prompt the user to confirm the action
	StringBuffer message = new StringBuffer()
		.append("Inspection Order " + origInspectionOrderNumber)
		.append(" with Item No " + partInfoMap.get("PART_NO"))
		.append(
			" will be split with Order Qty= " + splitQuantity
				+ serialsList.toString());
	// Joins the resolved unit ids with ';'. This is the same separator that
	// splitProcessForNormalInspOrder uses when it parses the SERIAL_NO or SAMPLE_NO value.
	String unitIdListPassedWithSemiColon = "";
	for (int k = 0; k < selectedUnitsList.size(); k++) {
	    String unitId = (String) selectedUnitsList.get(k);
	    if (StringUtils.isEmpty(unitIdListPassedWithSemiColon)) {
		unitIdListPassedWithSemiColon = unitId;
	    } else {
		unitIdListPassedWithSemiColon += ";" + unitId;
	    }
	}

	// step12 Show the split confirmation UDV
	StringBuffer parameters = new StringBuffer().append("ORDER_NO=").append(
		this.wrapUtils.wrapValue(origInspectionOrderNumber)).append(
		",INSP_ORDER_ID=").append(
		this.wrapUtils.wrapValue(origInspectionOrderId)).append(
		",SPLIT_QTY=").append(this.wrapUtils.wrapValue(splitQuantity));
	// SERIAL_NO and SAMPLE_NO are always written. Only the key that matches the list the user
	// filled receives the unit id list; the other stays empty.
	parameters.append(",SERIAL_NO=");
	if (StringUtils.isNotEmpty(serialNumberList)) {
	    parameters.append(this.wrapUtils
		    .wrapValue(unitIdListPassedWithSemiColon));
	}
	parameters.append(",SAMPLE_NO=");
	if (StringUtils.isNotEmpty(sampleNumberList)) {
	    parameters.append(this.wrapUtils
		    .wrapValue(unitIdListPassedWithSemiColon));
	}
	parameters.append(",NOTE_TEXT=").append(
		this.wrapUtils.wrapValue(noteText)).append(",MESSAGE=").append(
		this.wrapUtils.wrapValue(message.toString()));
	// Opens the confirmation UDV with the quantity, unit ids, note and the built prompt message.
	this.event.showUdv("MFI_C36A0C04B61B48A496EF144E5B0B03F0", StringUtils
		.upperCase("Insert"),
		LanguageUtils.getMessage("confirm.split"), null, parameters
			.toString());
    }

    /**
     * Uses the defaults for an interactive split: isCalledFromWO is "N", so the new order opens in
     * the SQA tool, and the order number is taken from the sequence.
     */
    public String splitInspectionOrder(String origInspectionOrderId,
	    Number splitQuantity, String serialNumberList,
	    String sampleNumberList, String noteText, String calledFrom) {

	return this.splitInspectionOrder(origInspectionOrderId, splitQuantity,
		serialNumberList, sampleNumberList, noteText, calledFrom, "N",
		null);
    }

    /**
     * A null new order id makes splitProcessForNormalInspOrder draw one from the inspection order
     * sequence.
     */
    @Override
    public String splitInspectionOrder(String origInspectionOrderId,
	    Number splitQuantity, String serialNumberList,
	    String sampleNumberList, String noteText, String calledFrom,
	    String isCalledFromWO, String newInspectionOrderNumber) {
	return this.splitInspectionOrder(origInspectionOrderId, splitQuantity,
		serialNumberList, sampleNumberList, noteText, calledFrom,
		isCalledFromWO, newInspectionOrderNumber, null);
    }

    /**
     * Checks the privilege and the split quantity, reads the order, rejects the split if any step
     * is ACTIVE, and validates lot liens. A resubmit order split from ORDER_SPLIT only splits its
     * discrepancy and returns an empty string. Every other order goes through the full split, and
     * the new order id is returned.
     */
    public String splitInspectionOrder(String origInspectionOrderId,
	    Number splitQuantity, String serialNumberList,
	    String sampleNumberList, String noteText, String calledFrom,
	    String isCalledFromWO, String newInspectionOrderNumber,
	    String newInspectionOrderId) {
	// checkUserPrivilege

	this.validator.checkUserPrivilege("SFSQA_SPLIT_INSPECTION_ORDER");

	// Read once and passed down, so every audit column written during this split carries the same
	// user.
	String userName = ContextUtil.getUsername();

	// raiseErrorIfSplitQtyIsInvalid
	this.raiseErrorIfSplitQtyIsInvalid(splitQuantity);

	// Get some details about the inspection order
	Map inspOrderDetailsMap = this.inspectionOrderDao
		.selectInspectionOrderDescription(origInspectionOrderId);
	String inspOrderStatus = (String) inspOrderDetailsMap.get("STATUS");
	String inspectionType = (String) inspOrderDetailsMap
		.get("INSPECTION_TYPE");
	Number inspOrderQty = (Number) inspOrderDetailsMap
		.get("INSP_ORDER_QTY");
	String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
	String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");
	String lotFlag = (String) inspOrderDetailsMap.get("LOT_FLAG");
	String inspectionOrderType = (String) inspOrderDetailsMap
		.get("INSP_ORDER_TYPE");
	String supplierId = (String) inspOrderDetailsMap.get("SUPPLIER_ID");
	Date actualDeliveryDate = (Date) inspOrderDetailsMap
		.get("ACTUAL_DELIVERY_DATE");
	String inspOrderReceiptNo = (String) inspOrderDetailsMap
		.get("RECEIPT_NO");
	String inspOrderReceivedLocation = (String) inspOrderDetailsMap
		.get("RECEIVED_LOCATION");
	String inspOrderReceivingUom = (String) inspOrderDetailsMap
		.get("RECEIVING_UOM");
	Date actualReceiptDate = (Date) inspOrderDetailsMap.get("RECEIPT_DATE");

	// Remains empty on the resubmit ORDER_SPLIT path, because no new order is created there.
	String inspectionOrderId = "";
	/* step3 Check if an inspection order step is active. */
	List inspOrderStepList = this.inspectionOrderDao
		.selectInspectionOrderSteps(origInspectionOrderId, "ACTIVE");
	// Any step in ACTIVE status blocks the split. An empty list passes.
	this.raiseErroIfActiveInspStepExist(inspOrderStepList);

	/* step4 Validation of the lot split */
	this.validationForLotNumberSplit(origInspectionOrderId, serialFlag,
		lotFlag);

	/* A resubmit order split from the order split only splits its discrepancy */
	if (StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils
		.upperCase("Resubmit"))
		&& StringUtils.equalsIgnoreCase(calledFrom,
			"ORDER_SPLIT")) {
	    // No new inspection order is created here. Only the associated discrepancy item is split,
	    // for the selected units.
	    splitAssociatedDiscrepancy(origInspectionOrderId, serialNumberList,
		    sampleNumberList);

	} else {

	    // All values read from the order description are handed down, so the split runs on one
	    // consistent snapshot of the original order.
	    inspectionOrderId = splitProcessForNormalInspOrder(
		    origInspectionOrderId, splitQuantity, serialNumberList,
		    sampleNumberList, noteText, calledFrom, isCalledFromWO,
		    newInspectionOrderNumber, newInspectionOrderId, userName,
		    inspOrderStatus, inspectionType, inspOrderQty, itemId,
		    serialFlag, lotFlag, inspectionOrderType, supplierId,
		    actualDeliveryDate, actualReceiptDate, inspOrderReceiptNo,
		    inspOrderReceivedLocation, inspOrderReceivingUom);

	}
	// Returns an empty string on the discrepancy-only path, and the new order id otherwise.
	return inspectionOrderId;

    }

    /**
     * Runs the split in a fixed order. The new order is built from the original before the unit
     * adjustments, the liens are split after the units have moved, and then hold status, rejected
     * quantity, the split flag and the actual quantity are updated. The new order is launched
     * last. unitInfoList is read before any unit is deleted from the original order.
     */
    protected String splitProcessForNormalInspOrder(
	    String origInspectionOrderId, Number splitQuantity,
	    String serialNumberList, String sampleNumberList, String noteText,
	    String calledFrom, String isCalledFromWO,
	    String newInspectionOrderNumber, String newInspectionOrderId,
	    String userName, String inspOrderStatus, String inspectionType,
	    Number inspOrderQty, String itemId, String serialFlag,
	    String lotFlag, String inspectionOrderType, String supplierId,
	    Date actualDeliveryDate, Date actualReceiptDate,
	    String inspOrderReceiptNo, String inspOrderReceivedLocation,
	    String inspOrderReceivingUom) {
	// The serial list takes precedence over the sample list. The entries are the ';'-separated
	// unit ids that the confirmation UDV produced.
	List selectedUnitsList = this.parse.parseFcn(StringUtils
		.defaultIfEmpty(serialNumberList, sampleNumberList),
		";");
	/*
	 * step5 Create the new inspection order, get the next inspection
	 * order id
	 */
	String inspectionOrderId = StringUtils.isEmpty(newInspectionOrderId) ? this.inspectionOrderDao
		.selectNextInspectionOrderSequence()
		: newInspectionOrderId;

	// When the caller gives no order number, the next request number sequence value is used.
	if (StringUtils.isEmpty(newInspectionOrderNumber)) {
	    newInspectionOrderNumber = this.inspectionOrderDao
		    .selectNextRequestNoSequence().toString();
	}

	/*
	 * step6 Build a comma separated list of the units that will appear on
	 * the new inspection order
	 */
	String selectedUnitIds = SoluminaUtils.listToString(selectedUnitsList,
		true, ",");

	Map inspOrderAvailableUnitMap = new ListOrderedMap();
	inspOrderAvailableUnitMap = this.inspectionOrderUnitDao
		.selectInspectionOrderAvailableUnits(origInspectionOrderId,
			calledFrom);
	// UNIT_ID holds all available unit ids of the original order as one ';'-separated string,
	// which is parsed below.
	String allAvailableUnits = (String) inspOrderAvailableUnitMap
		.get("UNIT_ID");
	// The units copied to the new order default to the selected ones. The condition below replaces
	// them with every available unit.
	String unitIds = selectedUnitIds;
	List allAvailableUnitList = null;
	// Computed only for ACTIVE resubmit orders. For every other order it stays false, which
	// affects the quantity, the branch taken and the unit deletion later.
	boolean resubmitStepActive = false;
	String resubmit = StringUtils
		.upperCase("Resubmit");

	// If the inspection order type is resubmit also we need to check the
	// Inspection in Queue and Active Steps exist or not.
	if (StringUtils.equalsIgnoreCase(inspectionOrderType, resubmit)
		&& StringUtils.equalsIgnoreCase(inspOrderStatus,
			"ACTIVE")) {

	    resubmitStepActive = this.inspDataCollectionDao
		    .selectInspectionStepExists(origInspectionOrderId);
	}

	// Three cases copy every available unit to the new order: an ACTIVE non-resubmit order, a
	// CLOSE resubmit order, and an ACTIVE resubmit order without an inspection step. The same test
	// selects splitActiveOrder below, and that method then cancels the surplus units on each
	// order.
	if ((StringUtils.equalsIgnoreCase(inspOrderStatus,
		"ACTIVE") && !StringUtils
		.equalsIgnoreCase(inspectionOrderType, resubmit))
		|| (StringUtils.equalsIgnoreCase(inspOrderStatus,
			"CLOSE") && StringUtils
			.equalsIgnoreCase(inspectionOrderType, resubmit))
		|| (StringUtils.equalsIgnoreCase(inspOrderStatus,
			"ACTIVE")
			&& StringUtils
				.equalsIgnoreCase(inspectionOrderType, resubmit) && !resubmitStepActive)) {
	    allAvailableUnitList = this.parse.parseFcn(allAvailableUnits,
		    ";");
	    unitIds = SoluminaUtils.listToString(allAvailableUnitList, true,
		    ",");
	}

	// Decides whether the new order starts with the split quantity or the full non-obsolete
	// quantity; setNewInspectionOrderQuantity gives the worked numbers.
	Number newInspOrderQty = this.setNewInspectionOrderQuantity(
		origInspectionOrderId, splitQuantity, inspOrderStatus,
		inspOrderQty, resubmitStepActive);

	// Read before the new order is created and before any unit of the original is deleted.
	// splitInspectionOrderLien later takes serials from this list.
	List unitInfoList = inspectionOrderUnitDao
		.selectInspectionUnitInformation(origInspectionOrderId,
			selectedUnitIds);

	// Creates the new order and copies steps, items, holds, notes and units (either unitIds or the
	// selected ones) from the original.
	this.createSplitInspectionOrderFromOriginalIO(origInspectionOrderId,
		inspectionOrderId, itemId, newInspectionOrderNumber,
		inspectionOrderType, inspOrderStatus, newInspOrderQty,
		selectedUnitIds, unitIds, resubmit, noteText, userName);

	/*
	 * step6.2 & 6.3: Check the status of the inspection order. Update the
	 * Inspection order Units
	 */

	// 6.2 If status is ACTIVE
	if ((StringUtils.equalsIgnoreCase(inspOrderStatus,
		"ACTIVE") && !StringUtils
		.equalsIgnoreCase(inspectionOrderType, resubmit))
		|| (StringUtils.equalsIgnoreCase(inspOrderStatus,
			"CLOSE") && StringUtils
			.equalsIgnoreCase(inspectionOrderType, resubmit))
		|| (StringUtils.equalsIgnoreCase(inspOrderStatus,
			"ACTIVE")
			&& StringUtils
				.equalsIgnoreCase(inspectionOrderType, resubmit) && !resubmitStepActive)) {
	    // Same condition as the copy of all available units above. These orders received every
	    // unit, so the surplus is cancelled on each side.
	    this.splitActiveOrder(origInspectionOrderId, splitQuantity,
		    userName, inspOrderQty, itemId, serialFlag,
		    inspectionOrderId, newInspOrderQty, selectedUnitsList,
		    selectedUnitIds, calledFrom, inspOrderStatus,
		    inspectionOrderType);
	} else {

	    // 6.3 If status is In Queue or Pending
	    if (!StringUtils.equalsIgnoreCase(inspectionOrderType,
		    "Resubmit".toUpperCase())) {
		// IN QUEUE and PENDING non-resubmit orders resample the original, recalculate the new
		// order's items and release it. Resubmit orders instead update data collection slots and
		// complete the single inspection item.
		this.splitInQueueOrPendingOrder(origInspectionOrderId,
			splitQuantity, userName, inspOrderStatus, inspectionType,
			inspOrderQty, itemId, serialFlag, inspectionOrderId,
			selectedUnitsList, selectedUnitIds, unitIds,
			newInspOrderQty);
	    } else {
		/* If inspection order is resubmit */
		this.updateResubmitOrderUnitsAndDCSlots(origInspectionOrderId,
			itemId, inspOrderQty, newInspOrderQty,
			selectedUnitsList, selectedUnitIds, userName,
			splitQuantity);
		/* Update inspection item sample size */
		this.updateInspItemSampleSizeInSplitOrder(inspectionOrderId,
			itemId, newInspOrderQty, userName);
	    }
	}

	/* Split the inspection order liens */
	// Need to work AFTER order split is done
	this.splitInspectionOrderLien(origInspectionOrderId, itemId,
		inspectionOrderType, unitInfoList, splitQuantity, serialFlag,
		lotFlag, inspectionOrderId);

	/* Handle the discrepancies associated with the inspection order. */
	if (StringUtils.equalsIgnoreCase(serialFlag, "Y")
		|| StringUtils.equalsIgnoreCase(calledFrom,
			"DI_SPLIT")) {
	    // Discrepancy items are moved or split only for serialized orders or when the split comes
	    // from a discrepancy line split (DI_SPLIT).
	    handleDIAssociatedWithInspOrder(origInspectionOrderId,
		    inspectionOrderId, itemId, supplierId, selectedUnitIds,
		    userName);
	}

	/* If inspection order type is Resubmit delete unit */
	if (StringUtils.equalsIgnoreCase(inspectionOrderType, resubmit)
		&& (resubmitStepActive || StringUtils.equalsIgnoreCase(
			inspOrderStatus, "IN QUEUE"))) {
	    // For resubmit orders with an active inspection step, or in IN QUEUE status, the selected
	    // units are removed from the original order, because the new order now holds them.
	    this.inspectionOrderUnitDao.deleteInspectionOrderUnit(
		    origInspectionOrderId, itemId, selectedUnitIds);
	}
	/* Update hold status for the new inspection order */
	this.inspectionOrderHold
		.updateInspectionOrderHoldStatus(inspectionOrderId);

	// The new order's holds are already inserted at this point, so hold status is refreshed before
	// the rejected quantity is counted.
	this.updateInspectionOrderRejectQty(origInspectionOrderId, userName,
		inspectionOrderId);

	// Marks the original order as split.
	this.inspectionOrderDao.updateInspectionOrderSplitFlag(
		origInspectionOrderId, "Y", userName);

	// Only certain order types and inspection types get their received quantity adjusted;
	// updateInspectionOrderActualQty lists them.
	this.updateInspectionOrderActualQty(origInspectionOrderId,
		splitQuantity, userName, inspectionType, inspectionOrderType,
		inspectionOrderId, actualReceiptDate, inspOrderReceiptNo,
		inspOrderReceivedLocation, inspOrderReceivingUom);

	// Launch the new inspection order in the SQA tool
	this.launchSqaToolForInspOrder(isCalledFromWO, inspectionOrderId);

	// Id of the newly created order, either the one passed in or one drawn from the sequence.
	return inspectionOrderId;
    }

    /**
     * An empty list passes, and one or more active steps raise the error.
     */
    protected void raiseErroIfActiveInspStepExist(List inspOrderStepList) {
	if (inspOrderStepList.size() > 0) {
	    this.message.raiseError("MFI_A2518D6E85594FDA99323B4A70A84B46");
	}
    }

    /**
     * Work order splits (isCalledFromWO equal to Y) skip opening the new order. Any other value,
     * including null, launches it.
     */
    protected void launchSqaToolForInspOrder(String isCalledFromWO,
	    String inspectionOrderId) {
	// If called from work order split then not required to open
	// split order.
	if (!StringUtils.equalsIgnoreCase(isCalledFromWO,
		"Y")) {
	    // For an id of 123, the command reads
	    // Extinvoke(InspOrderInstructions(INSP_ORDER_ID=123,@InvokeToolmode=ViewModes.VIEW)). A
	    // null id becomes an empty value.
	    String command = new StringBuilder().append("Extinvoke(InspOrderInstructions(INSP_ORDER_ID=")
		    .append(StringUtils.defaultIfEmpty(inspectionOrderId, "")).append(
		    ",@InvokeToolmode=").append(
		    "ViewModes.VIEW").append("))").toString();
	    this.event.launchSqaTool(command,
		    "EVENT13");
	}
    }

    /**
     * Adjusts received quantities only for orders that are not RESUBMIT or TEST and whose
     * inspection type is not MANUFACTURING. In both update paths, the original order's actual
     * quantity is updated by the split quantity and the new order receives the original receipt
     * data.
     */
    protected void updateInspectionOrderActualQty(String origInspectionOrderId,
	    Number splitQuantity, String userName, String inspectionType,
	    String inspectionOrderType, String inspectionOrderId,
	    Date actualReceiptDate, String inspOrderReceiptNo,
	    String inspOrderReceivedLocation, String inspOrderReceivingUom) {
	if (!StringUtils.equalsIgnoreCase(inspectionOrderType,
		"Resubmit".toUpperCase())
		&& !StringUtils.equalsIgnoreCase(inspectionOrderType,
			"TEST")
		&& !StringUtils.equalsIgnoreCase(inspectionType,
			"Manufacturing".toUpperCase())) {
	    // When a ship authorization step exists, it decides the update. Otherwise only RECEIVING
	    // inspections are updated.
	    boolean isAuthorizationToShipExists = this.inspectionOrderStepDao
		    .selectAtsStepExists(origInspectionOrderId,
			    "AUTHORIZATION_TO_SHIP");
	    if (isAuthorizationToShipExists) {
		String stepStatus = this.inspectionOrderStepDao
			.selectInspectionStepStatus(origInspectionOrderId,
				"AUTHORIZATION_TO_SHIP");
		// Receipt holds that are still open postpone the update, even when the ship step is
		// closed.
		List<Map<String, String>> openReceiptInfoRequiredHoldDetail = this.inspectionOrderDao.selectReceiptHoldInformation(origInspectionOrderId);
                // Both conditions are needed: the step is CLOSE and no open receipt hold is found.
                // Any other step status changes no quantity.
                if (StringUtils.equalsIgnoreCase(stepStatus,
			"CLOSE") && openReceiptInfoRequiredHoldDetail.isEmpty()) {
		    // Update the inspection order actual quantity.
		    this.inspectionOrderDao.updateOriginalInspectionOrderActualQty(
			    origInspectionOrderId, splitQuantity, userName);
		    // update the new split order actual quantity
		    this.inspectionOrderDao.updateInspectionOrderReceiptInformation(
			    inspectionOrderId, splitQuantity, userName,
			    actualReceiptDate, inspOrderReceiptNo,
			    inspOrderReceivedLocation, inspOrderReceivingUom);

		}
	    } else if (StringUtils.equalsIgnoreCase(inspectionType,
		    "RECEIVING")) {
		// Update the inspection order actual quantity.
		this.inspectionOrderDao.updateOriginalInspectionOrderActualQty(
			origInspectionOrderId, splitQuantity, userName);
		// update the new split order actual quantity
		this.inspectionOrderDao.updateInspectionOrderReceiptInformation(
			inspectionOrderId, splitQuantity, userName,
			actualReceiptDate, inspOrderReceiptNo,
			inspOrderReceivedLocation, inspOrderReceivingUom);
	    }
	}
    }

    /**
     * Counts the rejected units that now sit on the new order. When the count is positive, both
     * orders are updated with it; when it is zero, neither order changes.
     */
    protected void updateInspectionOrderRejectQty(String origInspectionOrderId,
	    String userName, String inspectionOrderId) {
	int newInspectionOrderRejectedQty = this.inspectionOrderDao
		.selectInspectionOrderRejectedUnitCount(inspectionOrderId);
	// With, for example, 2 rejected units moved, the original order is updated with 2 through its
	// own DAO call, and the new order's rejected quantity is set to 2.
	if (newInspectionOrderRejectedQty > 0) {
	    this.inspectionOrderDao.updateOriginalInspectionOrderRejectedQty(
		    origInspectionOrderId, newInspectionOrderRejectedQty,
		    userName);
	    this.inspectionOrderDao.updateInspectionOrderRejectedQty(
		    inspectionOrderId, newInspectionOrderRejectedQty, userName);
	}
    }

    /**
     * Only non-serialized, lot-controlled orders are checked. Their split is blocked while any
     * open inherited lien exists for the order.
     */
    protected void validationForLotNumberSplit(String origInspectionOrderId,
	    String serialFlag, String lotFlag) {
	// Serialized or non-lot orders skip this block entirely, so they never read the lot number.
	if (StringUtils.equalsIgnoreCase(serialFlag,
		"N")
		&& StringUtils.equalsIgnoreCase(lotFlag,
			"Y")) {
	    // Get the inspection order lot number
	    String lotNo = this.inspectionOrderDao.selectInspectionOrderLotNo(
		    origInspectionOrderId, "N/A");
	    // Check if there are open inherited inspection order liens
	    // for the order.
	    boolean lotConsumed = this.inspectionOrderLienDao
		    .selectOpenInheritedInspectionOrderLien(origInspectionOrderId)
		    .size() > 0;
	    // The error carries the order's lot number. The DAO is passed "N/A" as its default.
	    if (lotConsumed) {
		this.message.raiseError("MFI_50123", lotNo);
	    }
	}
    }

    /**
     * A null split quantity, zero or a negative value all raise the same error.
     */
    protected void raiseErrorIfSplitQtyIsInvalid(Number splitQuantity) {
	if ((splitQuantity == null) || (splitQuantity.intValue() <= 0)) {
	    this.message.raiseError("MFI_53889");
	}
    }

    /**
     * IN QUEUE or PENDING orders, and resubmit orders with an active step, get exactly the split
     * quantity. For example, a split of 4 gives 4. Any other order gets its quantity minus its
     * obsolete units, because all those units are copied to it. For example, 10 with 2 obsolete
     * gives 8, and splitActiveOrder later marks 8 - 4 = 4 of them obsolete.
     */
    protected Number setNewInspectionOrderQuantity(
	    String origInspectionOrderId, Number splitQuantity,
	    String inspOrderStatus, Number inspOrderQty,
	    boolean resubmitStepActive) {
	Number newInspOrderQty = null;
	int obsoletedUnitQty = this.inspectionOrderUnitDao
		.selectObsoletedInspectionOrderUnitQtyCount(origInspectionOrderId);
	// These are the states in which only the selected units are copied to the new order.
	if (StringUtils.equalsIgnoreCase(inspOrderStatus,
		"IN QUEUE")
		|| StringUtils.equalsIgnoreCase(inspOrderStatus,
			"PENDING") || resubmitStepActive) {
	    // newInspOrderQty = splitQuantity
	    newInspOrderQty = splitQuantity.intValue();
	} else {
	    // newInspOrderQty = origInspectionOrderQty - obsoleteQty
	    newInspOrderQty = inspOrderQty.intValue() - obsoletedUnitQty;
	}
	// Returned as an Integer through autoboxing of the int result.
	return newInspOrderQty;
    }

    /**
     * Create a new lien for the inspection order.
     */
    public void splitInspectionOrderLien(String origInspectionOrderId,
	    String itemId, String inspectionOrderType, List unitInfoList,
	    Number splitQuantity, String serialFlag, String lotFlag,
	    String inspectionOrderId) {
	// Liens move only for PPV-FULL, PPV-PARTIAL, NORMAL and REPLACEMENT orders. Any other type
	// leaves liens untouched.
	if (StringUtils.equalsIgnoreCase(inspectionOrderType,
		"PPV-FULL")
		|| StringUtils.equalsIgnoreCase(inspectionOrderType,
			"PPV-PARTIAL")
		|| StringUtils.equalsIgnoreCase(inspectionOrderType,
			"NORMAL")
		|| StringUtils.equalsIgnoreCase(inspectionOrderType,
			"REPLACEMENT")) {
	    // Serialized orders move existing liens by serial. Non-serialized lot orders get a fresh
	    // lien instead.
	    if (StringUtils.equalsIgnoreCase(serialFlag,
		    "Y")) {
		/* Step 1: Get the serials for the units that are split. */
		StringBuffer serialList = new StringBuffer();
		// Takes the first splitQuantity rows of unitInfoList, so the list must hold at least that
		// many rows.
		for (int i = 0; i < splitQuantity.intValue(); i++) {
		    Map unitInfoMap = (Map) unitInfoList.get(i);
		    String unitSerial = (String) unitInfoMap
			    .get("SERIAL_NO");
		    // Each serial is SQL-escaped and quoted, and the entries are joined with commas.
		    // Serials S1 and S2 give 'S1','S2', a list ready for an SQL IN clause.
		    serialList.append("'" + StringEscapeUtils.escapeSql(unitSerial) + "'");
		    if (i < (splitQuantity.intValue() - 1)) {
			serialList.append(",");
		    }
		}
		/* Step 2: Update the order id on the inspection order lien. */
		this.inspectionOrderLienDao.updateOrderIdForInspectionOrderLien(
			inspectionOrderId, serialList.toString(),
			origInspectionOrderId);
		/* Step 3: Replace inherited inspection order hold reference. */
		this.inspectionOrderLienDao
			.updateInheritedInspOrderHoldRef(inspectionOrderId,
				origInspectionOrderId);
	    } else if (StringUtils.equalsIgnoreCase(serialFlag,
		    "N")
		    && StringUtils.equalsIgnoreCase(lotFlag,
			    "Y")) {

		// The lot number is taken from the first unobsolete unit of the new order, then of the
		// original order. If neither has one, "N/A" remains.
		String lotNumber = "N/A";
		// Get the lot number from the new order.
		List splitOrderUnitList = inspectionOrderUnitDao
			.selectUnobsoleteInspOrderUnits(inspectionOrderId,
				itemId);
		// An empty or null unit list keeps the current lot number.
		if (splitOrderUnitList != null && splitOrderUnitList.size() > 0) {
		    Map unitInfoMap = (Map) splitOrderUnitList.get(0);
		    lotNumber = (String) unitInfoMap.get("LOT_NO");
		}
		// The original order is queried only when the new order gave no real lot.
		if (StringUtils.equalsIgnoreCase(lotNumber, "N/A")) {
		    // Get the lot number from the original order.
		    splitOrderUnitList = inspectionOrderUnitDao
			    .selectUnobsoleteInspOrderUnits(
				    origInspectionOrderId, itemId);
		    if (splitOrderUnitList != null
			    && splitOrderUnitList.size() > 0) {
			Map unitInfoMap = (Map) splitOrderUnitList.get(0);
			lotNumber = (String) unitInfoMap.get("LOT_NO");
		    }
		}
		Map partInfoMap = this.inspectionOrderDao
			.selectItemDescriptionMaster(itemId);
		// The part number is stored on the new lien together with the resolved lot number.
		String partNo = (String) partInfoMap.get("PART_NO");

		/* Step 4: Create a lien for the new order. */
		this.inspectionOrderLienDao.insertInspectionOrderLien(
			this.inspectionOrder.getNextInspectionOrderLienId(),
			inspectionOrderId, partNo, lotNumber, "N/A",
			"OPEN");
		/* Step 5: Re-activate inherited inspection order liens. */
		List lienList = this.inspectionOrderLienDao
			.selectInspectionOrderLiens(inspectionOrderId);
		// Inherited liens are reopened after the new OPEN lien is inserted, so the reopened list
		// includes it.
		this.inspectionOrderLien.reopenInheritedInspOrderLienAndHolds(lienList);
	    }
	}
    }

    /**
     * Split the discrepancy associated with a resubmit inspection order.
     */
    void splitAssociatedDiscrepancy(String origInspectionOrderId,
	    String serialNumberList, String sampleNumberList) {
	/* Get the associated discrepancy item information */
	Map associatedDiscrepancyMap = this.inspDataCollectionDao
		.selectAssociatedDiscrepancyItem(origInspectionOrderId);
	// Reads the discrepancy item linked to the resubmit order through its data collection.
	String discrepancyId = (String) associatedDiscrepancyMap
		.get("DISC_ID");
	Number discrepancyLineNumber = (Number) associatedDiscrepancyMap
		.get("DISC_LINE_NO");
	Number discrepancyLineQuantity = (Number) associatedDiscrepancyMap
		.get("AFFECTED_QTY");
	String lineTitle = (String) associatedDiscrepancyMap
		.get("DISC_LINE_TITLE");
	String lineDispositionType = (String) associatedDiscrepancyMap
		.get("DISP_TYPE");
	String discSerialFlag = (String) associatedDiscrepancyMap
		.get("SERIAL_FLAG");
	String discLotFlag = (String) associatedDiscrepancyMap.get("LOT_FLAG");
	/*
	 * Build the control value that will be passed to
	 * splitSQADiscrepancyItem
	 */
	String control = null;
	// Maps the discrepancy's flags to the control value: Y and Y give SERIAL-LOT, serial only
	// gives SERIAL, lot only gives LOT, and neither gives NONE. splitDIUnits uses the same
	// mapping.
	if (StringUtils.equalsIgnoreCase(discSerialFlag,
		"Y")
		&& StringUtils.equalsIgnoreCase(discLotFlag,
			"Y")) {
	    control = "SERIAL-LOT";
	} else if (StringUtils.equalsIgnoreCase(discSerialFlag,
		"Y")) {
	    control = "SERIAL";
	} else if (StringUtils.equalsIgnoreCase(discLotFlag,
		"Y")) {
	    control = "LOT";
	} else {
	    control = "NONE";
	}

	// A null calledFrom means the unit lists are used as given, without the SPLIT_DI number-to-id
	// translation. A null split order id keeps the discrepancy's own inspection order.
	splitSQADiscrepancyItem(discrepancyId, discrepancyLineNumber,
		discrepancyLineQuantity, lineTitle, lineDispositionType,
		serialNumberList, sampleNumberList, control, null, null, null,
		null, null);
    }

    /**
     * Modify the existing inspection order.
     */
    void splitActiveOrder(String origInspectionOrderId, Number splitQuantity,
	    String userName, Number inspOrderQty, String itemId,
	    String serialFlag, String inspectionOrderId,
	    Number newInspOrderQty, List selectedUnitsList,
	    String selectedUnitIds, String calledFrom,
	    String inspOrderStatus, String inspectionOrderType) {

	// These stay null when no units were selected, and are then passed as null to the cancellation
	// on the original order.
	String selectedSerials = null;
	String selectedSamples = null;
	// The selected unit ids are resolved to their ';'-joined serials and samples. These values
	// identify the units that are cancelled on the original order.
	if (selectedUnitsList.size() > 0) {
	    Map inspOrderSelectedUnitMap = this.inspectionOrderUnitDao
		    .selectInspectionOrderSelectedUnits(origInspectionOrderId,
			    selectedUnitIds);
	    selectedSerials = (String) inspOrderSelectedUnitMap
		    .get("SERIAL_NO");
	    selectedSamples = (String) inspOrderSelectedUnitMap
		    .get("SAMPLE_NO");
	}

	/* step 6.3 Get the serials or samples of the remaining units. */
	Map inspOrderRemainingUnitMap = new ListOrderedMap();
	String remainingSerials = null;
	String remainingSamples = null;
	// If no unit remains outside the selection, the DAO throws an empty-result exception. It is
	// logged, and the remaining lists stay null.
	try {

	    // The remaining units are those of the original that were not selected. They are cancelled
	    // on the new order at the end, so each order keeps a disjoint set.
	    inspOrderRemainingUnitMap = this.inspectionOrderUnitDao
		    .selectInspectionOrderRemainingUnits(origInspectionOrderId,
			    selectedUnitIds, calledFrom);
	    remainingSerials = (String) inspOrderRemainingUnitMap
		    .get("SERIAL_NO");
	    remainingSamples = (String) inspOrderRemainingUnitMap
		    .get("SAMPLE_NO");
	} catch (EmptyResultDataAccessException e) {
	    logger.debug(e.getMessage(), e);
	}

	/* step 6.4 Update the original inspection order obsolete qty */
	this.inspectionOrderUnitDao
		.updateInspectionOrderObsoleteQty(origInspectionOrderId,
			splitQuantity, userName,
			"Split".toUpperCase(), false);

	/* step 6.5 Cancel the selected units on the original order */
	this.inspectionOrderUnit.stopOrCancelInspectionUnit(
		origInspectionOrderId, serialFlag, selectedSerials,
		selectedSamples, inspOrderQty, null, "Split Units", itemId,
		StringUtils.upperCase("Split"));

	/* step 6.6 Update the obsolete qty for the newly created order */
	this.inspectionOrderUnitDao.updateInspectionOrderObsoleteQty(
		inspectionOrderId, newInspOrderQty.intValue()
			- splitQuantity.intValue(), userName,
		"Split".toUpperCase(), false);

	/*
	 * If the inspection order is closed and the type is
	 * Resubmit, update the quantities for item completes.
	 */
	if (StringUtils.equalsIgnoreCase(inspOrderStatus,
		"CLOSE")
		&& StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils
			.upperCase("Resubmit"))) {
	    /* step 6.6.2 Update the item completes that is being split. */
	    this.dispositionDao.increaseInspOrderCompleteQuantity(splitQuantity,
		    userName, itemId, inspectionOrderId);
	    /* step 6.6.3 Update the item completes for the original order */
	    this.dispositionDao.decreaseInspOrderCompleteQuantity(splitQuantity,
		    userName, itemId, origInspectionOrderId);
	}

	/* step 6.7 Cancel remaining units on the new order */
	this.inspectionOrderUnit.stopOrCancelInspectionUnit(
		inspectionOrderId, serialFlag, remainingSerials,
		remainingSamples, newInspOrderQty, null, "Split Units", itemId,
		StringUtils.upperCase("Split"));
    }

    /**
     * Handles IN QUEUE and PENDING non-resubmit orders. The method resamples and shrinks the
     * original, recalculates the new order's inspection items, and sets its steps to PENDING. For
     * non-serialized items it adds lot or sample units. The new order is released unless it is a
     * MANUFACTURING inspection in PENDING status.
     */
    void splitInQueueOrPendingOrder(String origInspectionOrderId,
	    Number splitQuantity, String userName, String inspOrderStatus,
	    String inspectionType, Number inspOrderQty, String itemId,
	    String serialFlag, String inspectionOrderId,
	    List selectedUnitsList, String selectedUnitIds, String unitIds,
	    Number newInspOrderQty) {

	/* step 6.3.1-10 Update the original inspection order units */
	this.updateOriginalIOUnitAndResample(origInspectionOrderId, itemId,
		inspOrderQty, serialFlag, selectedUnitsList, selectedUnitIds,
		userName, splitQuantity);
	/* Update the inspection items in the split order */
	this.updateInspectionItemsInSplitOrder(inspectionOrderId, itemId,
		newInspOrderQty, userName);
	// Every step of the new order starts as PENDING, with SPLIT as the reason.
	this.inspectionOrderDao.updateInspectionOrderStepStatus(
		inspectionOrderId, "PENDING", userName,
		"Split".toUpperCase());

	// If inspection order is not serialized and no units are selected,
	// a single lot unit will be created.
	if (StringUtils.equalsIgnoreCase(serialFlag,
		"N")) {
	    // For a non-serialized order with no identified units, the new order gets one lot unit of
	    // quantity 1 in status IN QUEUE. It copies the lot, serial id and lot id of the original's
	    // first serial row, or nulls if there is none.
	    if (selectedUnitsList.size() == 0) {
		String lotNumber = null;
		String lotId = null;
		String serialId = null;
		List inspectionOrderSerials = this.inspectionOrderDao
			.selectInspectionOrderSerials(origInspectionOrderId,
				itemId);
		// Only the first row is used, even when the original has several serial rows.
		if (inspectionOrderSerials.size() > 0) {
		    Map inspectionOrderUnit = (Map) inspectionOrderSerials
			    .get(0);
		    lotNumber = (String) inspectionOrderUnit.get("LOT_NO");
		    serialId = (String) inspectionOrderUnit
			    .get("SERIAL_ID");
		    lotId = (String) inspectionOrderUnit.get("LOT_ID");
		}
		this.inspectionOrderUnitDao
			.insertInspectionOrderLotUnits(inspectionOrderId,
				itemId, lotNumber, "IN QUEUE",
				userName, NumberUtils.INTEGER_ONE, serialId,
				lotId);

	    }

	    // If units are selected and the original order has no
	    // samples, a new sample unit is added to the original order.
	    if (selectedUnitsList.size() > 0) {
		// When units were selected and the original order has no sample left, a new IN QUEUE
		// sample unit is added to it.
		boolean inspectionOrderSampleExists = this.inspectionOrderDao
			.checkInspectionOrderSampleExists(
				origInspectionOrderId, itemId);
		if (!inspectionOrderSampleExists) {
		    // The new sample number is the highest one on the new order among unitIds plus 1. For
		    // example, a maximum of 5 gives sample 6.
		    Number maxSampleNumber = this.inspectionOrderDao
			    .selectInspectionOrderMaxSampleNo(
				    inspectionOrderId, unitIds);
		    this.inspectionOrderUnitDao.insertInspectionOrderLotUnit(
			    origInspectionOrderId, itemId, null, maxSampleNumber
				    .intValue() + 1,
			    "IN QUEUE", userName,
			    inspectionOrderId);
		}
	    }
	}
	// If inspection order type is manufacturing and in pending step,the
	// release
	// action should not be invoked.
	if (!StringUtils.equalsIgnoreCase(inspectionType,
		StringUtils.upperCase("Manufacturing"))
		|| !StringUtils.equalsIgnoreCase(inspOrderStatus,
			"PENDING")) {
	    /* Release the split inspection order */
	    this.inspectionOrder.releaseInspectionOrder(inspectionOrderId);
	}

    }

    /**
     * Move or split the discrepancy items of the original order that belong
     * to the units of the new inspection order.
     */
    public void handleDIAssociatedWithInspOrder(
	    String origInspectionOrderId, String inspectionOrderId,
	    String itemId, String supplierId, String selectedUnitIds,
	    String userName) {

	/* Get the discrepancy item information from the original order. */
	List discrepancyItemDetailsList = this.inspectionOrderDao
		.selectDiscrepancyItemDetails(origInspectionOrderId);
	// Every discrepancy item of the original order is checked. The result depends on how many of
	// its units are among the selected ones.
	Iterator discrepancyItemDetailsItr = discrepancyItemDetailsList
		.iterator();

	while (discrepancyItemDetailsItr.hasNext()) {
	    Map discrepancyItemDetailsMap = (Map) discrepancyItemDetailsItr
		    .next();
	    String discrepancyId = (String) discrepancyItemDetailsMap
		    .get("DISC_ID");
	    Number discrepancyLineNumber = (Number) discrepancyItemDetailsMap
		    .get("DISC_LINE_NO");
	    Number discrepancyLineQuantity = (Number) discrepancyItemDetailsMap
		    .get("AFFECTED_QTY");
	    String lineTitle = (String) discrepancyItemDetailsMap
		    .get("DISC_LINE_TITLE");
	    String lineDispositionType = (String) discrepancyItemDetailsMap
		    .get("DISP_TYPE");
	    String discrepancyLineStatus = (String) discrepancyItemDetailsMap
		    .get("DISC_LINE_STATUS");
	    String discSerialFlag = (String) discrepancyItemDetailsMap
		    .get("SERIAL_FLAG");
	    String discLotFlag = (String) discrepancyItemDetailsMap
		    .get("LOT_FLAG");
	    // step 1: Determine which units of the DI are being split.
	    String splitDiUnitId = null;
	    boolean wholeDiMovedtoNewOrder = false;
	    // A cancelled discrepancy line gives holds in status CLOSED, and any other line status
	    // gives OPEN.
	    String holdStatus = StringUtils.equalsIgnoreCase(
		    discrepancyLineStatus, "CANCEL") ? "CLOSED" : "OPEN";

	    // The units of this discrepancy item that are part of the selection. When the list is
	    // empty, the item stays entirely on the original order.
	    List splitDiUnitIdList = this.inspectionOrderDao
		    .selectDiUnits(discrepancyId, discrepancyLineNumber,
			    selectedUnitIds);
	    if (!splitDiUnitIdList.isEmpty()) {
		/*
		 * Determine if only selected units of the DI
		 * are being split.
		 */
		List originalDIUnitList = this.inspectionOrderDao
			.selectDiUnits(discrepancyId, discrepancyLineNumber, null);
		// If every unit of the item is selected, the whole item moves. For example, an item with 3
		// units and 3 selected moves, while 2 selected splits it.
		if (originalDIUnitList.size() == (splitDiUnitIdList.size())) {
		    /*
		     * Move all units of the discrepancy item to
		     * the new order.
		     */
		    this.moveDIToNewOrder(origInspectionOrderId, userName,
			    itemId, supplierId, inspectionOrderId, discrepancyId,
			    discrepancyLineNumber, holdStatus, lineDispositionType);
		    wholeDiMovedtoNewOrder = true;
		} else {
		    // splitDiUnitId is still null here, so splitDIUnits builds the id list from scratch. A
		    // null quantity lets the control decide the split quantity.
		    this.splitDIUnits(inspectionOrderId, discrepancyId,
			    discrepancyLineNumber, discrepancyLineQuantity,
			    lineTitle, lineDispositionType, discSerialFlag,
			    discLotFlag, splitDiUnitId, splitDiUnitIdList, null);
		}
	    }
	    /*
	     * step 2 Check if the discrepancy item is linked to an effective
	     * Corrective Action
	     */
	    boolean diNotLinkedWithEffectiveCa = this.inspectionOrderHoldDao
		    .selectIsDiscItemLiveForDefectContainment(discrepancyId,
			    discrepancyLineNumber);

	    /*
	     * step 3 Create a defect containment hold if the DI is not linked to
	     * an effective CA
	     */

	    if (!wholeDiMovedtoNewOrder && diNotLinkedWithEffectiveCa) {

		// The new order gets a defect containment hold only when the item was split or left in
		// place and is still live for defect containment. A fully moved item gets its hold on the
		// original order inside moveDIToNewOrder.
		this.createDefectContainmentHold(itemId, supplierId,
			inspectionOrderId, discrepancyId, discrepancyLineNumber,
			holdStatus);
	    }
	}
    }

    /**
     * Create a defect containment hold for an inspection order.
     * 
     * @precond
     *          1.supplierId, inspectionOrderId, discrepancyId, itemId string
     *          values are not null.
     *          2.Numeric value of discrepancyLineNumber is not null.
     * 
     * @postcond Inspection order hold is created.
     */
    public void createDefectContainmentHold(String itemId, String supplierId,
	    String inspectionOrderId, String discrepancyId,
	    Number discrepancyLineNumber, String holdStatus) {

	// Stays empty when the order has neither authorization step, and then no hold is inserted.
	String inspectionStepId = "";
	boolean atsInspectionStepExists = false;

	// The ship authorization step takes precedence. The stock authorization step is checked only
	// when the ship step is missing.
	boolean authorizationToShipExist = this.inspectionOrderDao
		.selectInspectionOrderStepExists(inspectionOrderId,
			"AUTHORIZATION_TO_SHIP");
	if (authorizationToShipExist) {
	    inspectionStepId = "AUTHORIZATION_TO_SHIP";
	    atsInspectionStepExists = true;
	} else {
	    /*
	     * step 1 Get the inspection order ATS or Authorize to stock step id
	     */
	    boolean authorizationToStockExist = this.inspectionOrderDao
		    .selectInspectionOrderStepExists(inspectionOrderId,
			    "AUTHORIZATION_TO_STOCK");
	    // If neither step exists, atsInspectionStepExists stays false and the method changes
	    // nothing.
	    if (authorizationToStockExist) {
		inspectionStepId = "AUTHORIZATION_TO_STOCK";
		atsInspectionStepExists = true;
	    }
	}
	/* step 2 Insert the defect containment hold */
	if (atsInspectionStepExists) {
	    // The hold id is drawn from the inspection order sequence, not a separate hold sequence.
	    String holdId = this.inspectionOrderDao
		    .selectNextInspectionOrderSequence();
	    // Inserts a STEP STOP hold of type DEFECT CONTAINMENT on the authorization step. It is
	    // linked to the discrepancy line and supplier and carries the fixed note. The order's hold
	    // status is recalculated right after.
	    this.inspectionOrderHoldDao.insertInspectionOrderHolds(holdId,
		    inspectionOrderId, inspectionStepId, null, itemId,
		    StringUtils.upperCase("Defect Containment"),
		    holdStatus, "STEP STOP", null,
		    DEFECT_CONTAINMENT_HOLD_NOTE, discrepancyId,
		    discrepancyLineNumber, null, supplierId, ContextUtil
			    .getUsername(), null);
	    // update the hold status
	    this.inspectionOrderHold
		    .updateInspectionOrderHoldStatus(inspectionOrderId);
	}
    }

    /**
     * Split the given units of the discrepancy item to the new inspection
     * order.
     */
    public void splitDIUnits(String inspectionOrderId,
	    String discrepancyId, Number discrepancyLineNumber,
	    Number discrepancyLineQuantity, String lineTitle,
	    String lineDispositionType, String discSerialFlag,
	    String discLotFlag, String splitDiUnitId, List splitDiUnitIdList,
	    Number splitDIQuantity) {

	// Appends each UNIT_ID to splitDiUnitId with ';'. Starting from null with units U1 and U2
	// gives "U1;U2"; a non-empty starting value is extended.
	Iterator splitDiUnitIdItr = splitDiUnitIdList.iterator();
	while (splitDiUnitIdItr.hasNext()) {
	    Map splitDiUnitIdMap = (Map) splitDiUnitIdItr.next();
	    if (StringUtils.isEmpty(splitDiUnitId)) {
		splitDiUnitId = (String) splitDiUnitIdMap.get("UNIT_ID");
	    } else {
		splitDiUnitId = splitDiUnitId
			+ ";"
			+ (String) splitDiUnitIdMap.get("UNIT_ID");
	    }
	}
	/* step 5 Build control parameter for splitSQADiscrepancyItem */
	String control;
	String spiltSerialNumberList;
	String spiltSampleNumberList;
	// Serial controls pass the ids as the serial list. LOT and NONE pass them as the sample list,
	// which splitSQADiscrepancyItem parses in its non-serial branch. The call then uses the new
	// order as the split order id and splitDIQuantity as the affected quantity.
	if (StringUtils.equalsIgnoreCase(discSerialFlag,
		"Y")
		&& StringUtils.equalsIgnoreCase(discLotFlag,
			"Y")) {
	    control = "SERIAL-LOT";
	    spiltSerialNumberList = splitDiUnitId;
	    spiltSampleNumberList = null;

	} else if (StringUtils.equalsIgnoreCase(discSerialFlag,
		"Y")) {
	    control = "SERIAL";
	    spiltSerialNumberList = splitDiUnitId;
	    spiltSampleNumberList = null;
	} else if (StringUtils.equalsIgnoreCase(discLotFlag,
		"Y")) {
	    control = "LOT";
	    spiltSerialNumberList = null;
	    spiltSampleNumberList = splitDiUnitId;
	} else {
	    control = "NONE";
	    spiltSerialNumberList = null;
	    spiltSampleNumberList = splitDiUnitId;
	}

	/* step 6 Split the discrepancy item */
	splitSQADiscrepancyItem(discrepancyId, discrepancyLineNumber,
		discrepancyLineQuantity, lineTitle, lineDispositionType,
		spiltSerialNumberList, spiltSampleNumberList, control, null,
		null, inspectionOrderId, null,
		null, splitDIQuantity, null);

    }

    /**
     * Move the discrepancy item to the new inspection order.
     * 
     * @precond
     *          1.origInspectionOrderId, userName, supplierId,
     *          inspectionOrderId, discrepancyId string values are not null.-
     *          discrepancyLineNumber numeric value is not null.
     */
    public void moveDIToNewOrder(String origInspectionOrderId,
	    String userName, String itemId, String supplierId,
	    String inspectionOrderId, String discrepancyId,
	    Number discrepancyLineNumber, String holdStatus,
	    String lineDispositionType) {

	// step 1 Update the discrepancy item inspection order id
	this.inspectionOrderDao.updateInspectionOrderId(inspectionOrderId,
		discrepancyId, discrepancyLineNumber, userName);
	// step 2 Update the inspection order hold discrepancy line to the new
	// order
	this.inspectionOrderDao.updateInspectionOrderIdHold(inspectionOrderId,
		discrepancyId, discrepancyLineNumber, userName);

	// step 3 Check if there are effective Corrective Actions for the
	// discrepancy item

	if (this.inspectionOrderHoldDao
		.selectIsDiscItemLiveForDefectContainment(discrepancyId,
			discrepancyLineNumber)) {
	    // step 3.2 create a defect containment on inspection order
	    this.createDefectContainmentHold(itemId, supplierId,
		    origInspectionOrderId, discrepancyId, discrepancyLineNumber,
		    holdStatus);
	}

	// For REWORK-EXTERNAL lines, the resubmit hold and the original-order link of the related
	// resubmit order are moved to point at the new order.
	if (StringUtils.equalsIgnoreCase(lineDispositionType,
		"REWORK-EXTERNAL")) {
	    Map relatedIOMap = this.discrepancyDao
		    .selectDiscrepancyItemInformation(discrepancyId,
			    discrepancyLineNumber);
	    String relatedInspOrderId = (String) relatedIOMap
		    .get("RELATED_INSP_ORDER_ID");
	    // The related order id comes from the discrepancy item after its order id has been updated
	    // above.
	    this.inspectionOrderHoldDao.updateResubmitHoldInspOrderId(
		    inspectionOrderId, origInspectionOrderId, userName,
		    relatedInspOrderId);
	    this.inspectionOrderDao.updateOriginalIOForAlreadySplitIO(
		    relatedInspOrderId, inspectionOrderId, userName);
	}
    }

    /**
     * update sample size of the inspection item to inspection item of new
     * inspection order.
     * 
     * @precond
     *          1.inspectionOrderId, itemId string values are not null.
     *          2.newInspOrderQty numeric value is not null.
     */
    public void updateInspItemSampleSizeInSplitOrder(
	    String inspectionOrderId, String itemId, Number newInspOrderQty,
	    String userName) {

	// Get the new inspection item info
	Map newInspectionItemMap = this.inspectionOrderUnitDao
		.selectResubmitOrderInspectionItemInfo(inspectionOrderId,
			itemId, "N");

	// A null result means the new order has no such inspection item, and then nothing is
	// recalculated or completed.
	if (newInspectionItemMap != null) {
	    String inspItemId = (String) newInspectionItemMap
		    .get("INSP_ITEM_ID");
	    String inspStepId = (String) newInspectionItemMap
		    .get("INSP_STEP_ID");
	    String newItemId = (String) newInspectionItemMap.get("ITEM_ID");
	    Number inspItemCount = (Number) newInspectionItemMap
		    .get("INSP_ITEM_COUNT");
	    Number frequency = (Number) newInspectionItemMap.get("FREQUENCY");
	    String format = (String) newInspectionItemMap.get("FORMAT");
	    String stepEnforceSeqFlag = (String) newInspectionItemMap
		    .get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
	    Number inspectionItemSequanceNo = (Number) newInspectionItemMap
		    .get("INSP_ITEM_SEQ_NO");

	    // step 2: Update the item % for item type File.
	    Number newFrequency = frequency;
	    // Items in File format use a frequency of 1. For a quantity of 4, that gives a sample size
	    // of 4 and 4 distinct parts.
	    if (StringUtils.equalsIgnoreCase(format,
		    "File")) {
		newFrequency = NumberUtils.INTEGER_ONE;
	    }
	    // step 3: sampleSize = inspOrderQty * "Frequency %".
	    Number sampleSize = newInspOrderQty.intValue()
		    * newFrequency.intValue();

	    // step 4: acceptanceSize= Typically zero (0).
	    Number acceptanceSize = NumberUtils.INTEGER_ZERO;

	    // step 5: distinctParts = sampleSize / "Frequency %".
	    Number distinctParts = sampleSize.intValue()
		    / newFrequency.intValue();

	    // step 6: Excluded if distinctParts = zero
	    String itemStatusUpddate = null;
	    // Distinct parts are the sample size divided back by the frequency. For example, quantity
	    // 4 at frequency 25 gives 100 / 25 = 4. Only a zero quantity yields 0, which marks the
	    // item EXCLUDED - PLAN.
	    if (distinctParts.intValue() == 0) {
		itemStatusUpddate = "EXCLUDED - PLAN";
	    }

	    // step 7: set distinctparts = qty if distinctparts > qty.
	    if (distinctParts.intValue() > newInspOrderQty.intValue()) {
		// Caps distinct parts at the order quantity. A null itemStatusUpddate is passed when the
		// item is not excluded.
		distinctParts = newInspOrderQty;
	    }

	    // step 8: Update the inspection order item
	    this.inspectionOrderUnitDao
		    .updateInspectionOrderInspectionItemInformations(
			    sampleSize, distinctParts, acceptanceSize,
			    itemStatusUpddate, userName, inspectionOrderId,
			    inspStepId, newItemId, inspItemId, inspItemCount);

	    // step 9: Complete the inspection item.
	    this.inspectionOrderStep.completeInspectionOrderItem(
		    inspectionOrderId, inspStepId, itemId, inspItemId,
		    inspItemCount, stepEnforceSeqFlag, inspectionItemSequanceNo,
		    "COMPLETE");
	}
    }

    /**
     * Update sample size of the inspection item to inspection item of original
     * inspection order.
     * 
     * @precond
     *          1.origInspectionOrderId, itemId string values are not null.
     *          2.inspOrderQty, splitQuantity, newInspOrderQty numeric values
     *          are not null.
     */
    public void updateResubmitOrderUnitsAndDCSlots(
	    String origInspectionOrderId, String itemId, Number inspOrderQty,
	    Number newInspOrderQty, List selectedUnitsList,
	    String selectedUnitIds, String userName, Number splitQuantity) {
	// step 1: Delete the data collection slots data
	this.inspectionOrderDao.deleteInspectionOrderDCData(
		origInspectionOrderId, itemId, selectedUnitIds);
	// step 2: Update the original inspection order qty.
	this.inspectionOrderUnitDao.updateInspectionOrderQty(
		origInspectionOrderId, splitQuantity, userName);

	// Read after the original quantity is updated by the split quantity, so the count reflects the
	// current obsolete units.
	int obsoletedUnitQty = this.inspectionOrderUnitDao
		.selectObsoletedInspectionOrderUnitQtyCount(origInspectionOrderId);
	// step 3: Get the original inspection item info
	Map origInspectionItemMap = this.inspectionOrderUnitDao
		.selectResubmitOrderInspectionItemInfo(origInspectionOrderId,
			itemId, "N");

	// A null item map leaves the original order's items untouched.
	if (origInspectionItemMap != null) {
	    String inspItemId = (String) origInspectionItemMap
		    .get("INSP_ITEM_ID");
	    String inspStepId = (String) origInspectionItemMap
		    .get("INSP_STEP_ID");
	    String newItemId = (String) origInspectionItemMap.get("ITEM_ID");
	    Number inspItemCount = (Number) origInspectionItemMap
		    .get("INSP_ITEM_COUNT");
	    Number frequency = (Number) origInspectionItemMap.get("FREQUENCY");
	    String format = (String) origInspectionItemMap.get("FORMAT");
	    String stepEnforceSeqFlag = (String) origInspectionItemMap
		    .get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
	    Number inspectionItemSequanceNo = (Number) origInspectionItemMap
		    .get("INSP_ITEM_SEQ_NO");
	    // The quantity left on the original is its quantity minus obsolete units minus the new
	    // order's quantity. For example, 10 - 1 - 4 = 5, which at frequency 20 gives a sample size
	    // of 100 and 5 distinct parts.
	    Number oldInspOrderQty = inspOrderQty.intValue() - obsoletedUnitQty
		    - newInspOrderQty.intValue();
	    Number newFrequency = frequency;
	    if (StringUtils.equalsIgnoreCase(format,
		    "File")) {
		newFrequency = NumberUtils.INTEGER_ONE;
	    }
	    // step 5: sampleSize = inspOrderQty * "Frequency %".
	    Number sampleSize = oldInspOrderQty.intValue()
		    * newFrequency.intValue();

	    // step 6: acceptanceSize= Typically zero (0).
	    Number acceptanceSize = NumberUtils.INTEGER_ZERO;

	    // step 7: distinctParts = sampleSize / "Frequency %".
	    Number distinctParts = sampleSize.intValue()
		    / newFrequency.intValue();

	    // step 8: Excluded if distinctParts = zero
	    String itemStatusUpddate = null;
	    // Zero distinct parts, which means zero units left, marks the item EXCLUDED - PLAN.
	    if (distinctParts.intValue() == 0) {
		itemStatusUpddate = "EXCLUDED - PLAN";
	    }

	    // step 9: set distinctparts = qty if distinctparts > qty.
	    if (distinctParts.intValue() > oldInspOrderQty.intValue()) {
		// Distinct parts never exceed the units left on the original.
		distinctParts = oldInspOrderQty;
	    }

	    // step 10: Update the inspection order item
	    this.inspectionOrderUnitDao
		    .updateInspectionOrderInspectionItemInformations(
			    sampleSize, distinctParts, acceptanceSize,
			    itemStatusUpddate, userName, origInspectionOrderId,
			    inspStepId, newItemId, inspItemId, inspItemCount);

	    // step 11: Complete the inspection item.
	    this.inspectionOrderStep.completeInspectionOrderItem(
		    origInspectionOrderId, inspStepId, itemId, inspItemId,
		    inspItemCount, stepEnforceSeqFlag, inspectionItemSequanceNo,
		    "COMPLETE");
	}
    }

    /**
     * Recalculates the sample size, acceptance size and distinct parts of the
     * inspection items of the split inspection order.
     * 
     * @precond
     *          1.inspectionOrderId, itemId string values are not null.
     *          2.newInspOrderQty numeric value is not null.
     */
    public void updateInspectionItemsInSplitOrder(String inspectionOrderId,
	    String itemId, Number newInspOrderQty, String userName) {
	// step1: Select inspection order Inspection items
	List InspectionItemInfoList = this.inspectionOrderUnitDao
		.selectInspectionOrderInspectionItemInfo(inspectionOrderId,
			itemId, "N", null, null);
	// Every inspection item of the new order is resized from the new order quantity, its frequency
	// or AQL, and its sample plan.
	Iterator inspectionItemInfoIterator = InspectionItemInfoList.iterator();

	while (inspectionItemInfoIterator.hasNext()) {
	    Map inspectionItemMap = (Map) inspectionItemInfoIterator.next();
	    String inspItemId = (String) inspectionItemMap.get("INSP_ITEM_ID");
	    String inspStepId = (String) inspectionItemMap.get("INSP_STEP_ID");
	    String newItemId = (String) inspectionItemMap.get("ITEM_ID");
	    Number inspItemCount = (Number) inspectionItemMap
		    .get("INSP_ITEM_COUNT");
	    String icFlag = (String) inspectionItemMap.get("IC_FLAG");
	    Number frequency = (Number) inspectionItemMap.get("FREQUENCY");
	    Number aql = (Number) inspectionItemMap.get("AQL");
	    String samplePlanId = (String) inspectionItemMap
		    .get("SAMPLE_PLAN_ID");
	    String format = (String) inspectionItemMap.get("FORMAT");
	    String componentItemId = (String) inspectionItemMap
		    .get("COMP_ITEM_ID");

	    // step 2: Update the item % for item type File.
	    Number newFrequency = frequency;
	    // File-format items use frequency 1 for the sampling calculation.
	    if (StringUtils.equalsIgnoreCase(format,
		    "File")) {
		newFrequency = NumberUtils.INTEGER_ONE;
	    }

	    // step 3: get the component quantity.
	    String includeComponentInspectionFlag = "";
	    String bomNumber = null;
	    String mfgBomChg = null;
	    // The inspection plan step and the manufacturing BOM are read only when the item refers to
	    // a component.
	    if (StringUtils.isNotEmpty(componentItemId)) {
		Map inspOrderInfoMap = this.inspectionOrderDao
			.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionPlanId = (String) inspOrderInfoMap
			.get("INSP_PLAN_ID");
		Number inspectionPlanRevision = (Number) inspOrderInfoMap
			.get("INSP_PLAN_REV");
		bomNumber = (String) inspOrderInfoMap.get("BOM_NO");
		mfgBomChg = (String) inspOrderInfoMap.get("MFG_BOM_CHG");
		Map stepDetailsMap = this.inspectionPlanDao
			.selectInspectionStepDetails(inspectionPlanId,
				inspectionPlanRevision, inspStepId);
		includeComponentInspectionFlag = (String) stepDetailsMap
			.get("INCLUDE_COMP_INSP_FLAG");
	    }

	    // The component quantity defaults to 1, so items without a component sample per order
	    // unit.
	    Number componentQuantity = NumberUtils.INTEGER_ONE;
	    if (StringUtils.isNotEmpty(componentItemId)
		    && StringUtils.equalsIgnoreCase(
			    includeComponentInspectionFlag,
			    "Y")) {
		// Only when the plan step includes component inspection is the quantity per assembly taken
		// from the BOM component.
		Map componentPartsMap = this.bomDao
			.selectMBomInfoForInspOrder(bomNumber, mfgBomChg,
				componentItemId);
		String bomComponentId = (String) componentPartsMap
			.get("BOM_COMP_ID");
		String bomId = (String) componentPartsMap.get("BOM_ID");
		Map mbomComponents = this.bomDao.selectMBomComponents(
			bomComponentId, bomId);
		// Overwrites the default 1 with the BOM quantity.
		componentQuantity = (Number) mbomComponents.get("QTY");
	    }

	    // step4: get sample size, accpt. size and distinct parts.
	    Map sampleDetailValues = this.get.getSampleDetailValues(
		    samplePlanId, icFlag, newInspOrderQty, newFrequency, aql,
		    componentQuantity);
	    // The sample plan service returns the sample size, acceptance size and distinct parts for
	    // the new quantity.
	    Number newSampleSize = (Number) sampleDetailValues
		    .get("SAMPLE_SIZE");
	    // When IC_FLAG is N, the sample size is scaled by the component quantity. For example, 5
	    // samples with 2 components per unit gives 10.
	    if (StringUtils.equalsIgnoreCase(icFlag, "N")) {
		newSampleSize = newSampleSize.intValue()
			* componentQuantity.intValue();
	    }
	    Number newAcceptanceSize = (Number) sampleDetailValues
		    .get("ACCEPTANCE_SIZE");
	    Number newDistinctParts = (Number) sampleDetailValues
		    .get("DISTINCT_PARTS");
	    String itemStatusUpddate = null;
	    // A null distinct-part count leaves the status unchanged. Zero marks the item EXCLUDED -
	    // PLAN.
	    if ((newDistinctParts != null) && (newDistinctParts.intValue() == 0)) {
		itemStatusUpddate = "EXCLUDED - PLAN";
	    }
	    // step 5: update the inspection order item.
	    this.inspectionOrderUnitDao
		    .updateInspectionOrderInspectionItemInformation(
			    newSampleSize, newDistinctParts, newAcceptanceSize,
			    itemStatusUpddate, userName, inspectionOrderId,
			    inspStepId, newItemId, inspItemId, inspItemCount);

	}
    }

    /**
     * Resampling the inspection order and original order quantity will be
     * updated.
     * 
     * @precond
     *          1.origInspectionOrderId, itemId, serialFlag
     *          string values are not null.
     *          2.inspOrderQty, splitQuantity numeric values are not null.
     */
    public void updateOriginalIOUnitAndResample(
	    String origInspectionOrderId, String itemId, Number inspOrderQty,
	    String serialFlag, List selectedUnitsList, String selectedUnitIds,
	    String userName, Number splitQuantity) {
	// Each selected unit id is wrapped in a map under UNIT_ID, the form resampleInspectionOrder
	// takes for the obsoleted units.
	List obsoleteUnitList = new ArrayList();
	Object[] unitIdToResample = selectedUnitsList.toArray();
	for (int i = 0; i < unitIdToResample.length; i++) {
	    Map map = new ListOrderedMap();
	    map.put("UNIT_ID", unitIdToResample[i]);
	    obsoleteUnitList.add(map);
	}
	/*
	 * step 1 Determine if all units are being split from the inspection
	 * order
	 */
	Number tempInspOrerQty = inspOrderQty;
	// The resample quantity depends on the selection. With order quantity 10 and split 4: no
	// selected units gives 10 - 4 = 6; 2 selected gives 10 - (4 - 2) = 8; 4 or more selected
	// leaves 10.
	if (selectedUnitsList.size() == 0) {
	    tempInspOrerQty = inspOrderQty.intValue() - splitQuantity.intValue();
	} else if ((selectedUnitsList.size() > 0)
		&& (splitQuantity.intValue() > selectedUnitsList.size())) {
	    // tempInspOrerQty = "INSP_ORDER_QTY" -
	    // ("NEW_ORDER_QTY" - selectedUnitCount)
	    tempInspOrerQty = inspOrderQty.intValue()
		    - (splitQuantity.intValue() - selectedUnitsList.size());
	}

	// Update unit status to obsolete for the split of selected units of
	// the
	// original inspection order.
	this.inspectionOrderUnitDao.updateInspectionOrderUnitStatusForSerial(
		StringUtils.upperCase("Split"), null, userName,
		itemId, selectedUnitIds, origInspectionOrderId);

	// Resample the inspection order.
	this.inspectionOrderUnit.resampleInspectionOrder(origInspectionOrderId,
		itemId, obsoleteUnitList, serialFlag, tempInspOrerQty, "Split");

	// Delete original inspection order Units
	if (selectedUnitsList.size() > 0) {
	    // Selected units and their component units are deleted only after the resample, which
	    // needs them in the obsolete list.
	    this.inspectionOrderUnitDao.deleteInspectionOrderUnit(
		    origInspectionOrderId, itemId, selectedUnitIds);
	    this.inspectionOrderUnitDao.deleteInspectionOrderComponentUnits(
		    origInspectionOrderId, itemId, selectedUnitIds);
	}
	// Updates the original order quantity by the split quantity after the units are gone.
	this.inspectionOrderUnitDao.updateInspectionOrderQty(
		origInspectionOrderId, splitQuantity, userName);
    }

    /**
     * Create split inspection order from original inspection order.
     * 
     * @precond
     *          1.origInspectionOrderId, inspectionOrderId, itemId, inspOrderType
     *                inspOrderStatus
     *                string values are not null.
     *                2.newInspOrderQty numeric value is not null.
     */
    public void createSplitInspectionOrderFromOriginalIO(
	    String origInspectionOrderId, String inspectionOrderId,
	    String itemId, String newInspectionOrderNumber,
	    String inspectionOrderType, String inspOrderStatus,
	    Number newInspOrderQty, String selectedUnitIds, String unitIds,
	    String resubmit, String noteText, String userName) {
	// create the new order.
	this.inspectionOrderDao.insertInspectionOrderDescription(
		inspectionOrderId, newInspectionOrderNumber, newInspOrderQty,
		origInspectionOrderId, userName);
	// Generate the units for the new order.
	this.inspectionOrderDao.insertInspectionOrderUnits(inspectionOrderId,
		origInspectionOrderId, userName, unitIds);

	// step1: Copy the component units to the new order
	this.inspectionOrderDao
		.insertInspectionOrderComponentUnitsFromOrigInspectionOrder(
			inspectionOrderId, itemId, userName,
			origInspectionOrderId, selectedUnitIds);

	/* step2: Copy the steps from the Original Inspection Order */
	this.inspectionOrderDao.insertInspectionOrderSteps(
		origInspectionOrderId, this.dateUtils.selectDBSystemDate(),
		userName, inspectionOrderId);

	// Insert inspection order items.
	this.inspectionOrderDao.insertInspectionOrderItems(inspectionOrderId,
		origInspectionOrderId, userName);

	// Insert inspection order inspection items.
	this.inspectionOrderDao.insertInspectionOrderInspectionItems(
		inspectionOrderId, origInspectionOrderId, userName);
	// Insert items tools for the new inspection item
	this.inspectionOrderDao.insertInspectionItemsTools(inspectionOrderId,
		origInspectionOrderId, userName);
	// Insert inspection order inspection items tools data collection
	this.inspectionOrderDao.insertInspectionItemsToolsDC(inspectionOrderId,
		origInspectionOrderId, userName);
	// Inherit Inspection Order Security Groups
	this.inspectionOrder.inheritInspOrderSecurityGroups(inspectionOrderId,
		origInspectionOrderId, null, null, "COPY");
	// Copies the inspection definition links of the original to the new order.
	this.inspectionOrderDao.insertInspOrderInspDefLink(inspectionOrderId,
		userName, origInspectionOrderId);
	// If inspection order status equalsIgnoreCase "Active" or
	// inspection order type = Resubmit,
	// insert the inspection order inspection items data collection
	if (StringUtils.equalsIgnoreCase("ACTIVE", inspOrderStatus)
		|| StringUtils.equalsIgnoreCase(inspectionOrderType, resubmit)) {
	    // Data collection rows are copied only for ACTIVE orders or resubmit orders, and only for
	    // the units in unitIds.
	    this.inspectionOrderDao
		    .insertInspectionOrderInspectionItemDCDataCollection(
			    inspectionOrderId, userName,
			    origInspectionOrderId, itemId, unitIds);
	}
	// Insert holds on new order
	this.inspectionOrderDao.insertInspectionOrderHolds(inspectionOrderId,
		origInspectionOrderId, userName);

	/* Insert Alternate Item Close Holds */
	this.inspectionOrderDao.insertAlternateItemCloseHolds(
		inspectionOrderId, origInspectionOrderId, userName);

	// Insert Request Lien Authorization Hold
	this.inspectionOrderHoldDao.insertRequestLienAuthHold(
		inspectionOrderId, origInspectionOrderId);

	// Insert inspection order notes for the new order
	this.inspectionOrderDao.insertInspectionOrderNotes(
		origInspectionOrderId, inspectionOrderId);

	// Insert inspection order notes history for the new order
	this.inspectionOrderDao.insertInspectionOrderNotesHistory(
		origInspectionOrderId, inspectionOrderId);

	// Insert the split note if one was entered.
	if (StringUtils.isNotEmpty(noteText)) {
	    // A non-empty split note is recorded on both orders, the original first.
	    this.inspectionOrder.insertNote(origInspectionOrderId, null,
		    "Split", null, noteText, null, null, null, null,
		    null, null, null, null, null, null, null, null, null, null,
		    null, "Split", null, null);
	    // Same note on the new order, so both histories show the split.
	    this.inspectionOrder.insertNote(inspectionOrderId, null,
		    "Split", null, noteText, null, null, null, null, null,
		    null, null, null, null, null, null, null, null, null, null,
		    "Split", null, null);
	}
    }

    /**
     * This method will fetch required parameter split the discrepancy.
     * 
     * @precond
     *          1.discrepancyId, discrepancyLineNumber, control string values
     *          are not null.
     *          2.discrepancyLineQuantity numeric value is not null.
     */
    public void splitSQADiscrepancyItem(String discrepancyId,
	    Number discrepancyLineNumber, Number discrepancyLineQuantity,
	    String lineTitle, String lineDispositionType, String serialUnitId,
	    String sampleUnitId, String control, Number inspectedQuantity,
	    String relatedOrderSerialNumber, String splitOrderId,
	    String relatedOrderLotNumber, String calledFrom) {

	// Adds a null affected quantity and delegates to the next overload in the chain.
	this.splitSQADiscrepancyItem(discrepancyId, discrepancyLineNumber,
		discrepancyLineQuantity, lineTitle, lineDispositionType,
		serialUnitId, sampleUnitId, control, inspectedQuantity,
		relatedOrderSerialNumber, splitOrderId, relatedOrderLotNumber,
		calledFrom, null);

    }

    /**
     * This method will fetch required parameter split the discrepancy.
     * 
     * @precond
     *          1.discrepancyId, discrepancyLineNumber, control string values
     *          are not null.
     *          2.discrepancyLineQuantity numeric value is not null.
     */
    public void splitSQADiscrepancyItem(String discrepancyId,
	    Number discrepancyLineNumber, Number discrepancyLineQuantity,
	    String lineTitle, String lineDispositionType, String serialUnitId,
	    String sampleUnitId, String control, Number inspectedQuantity,
	    String relatedOrderSerialNumber, String splitOrderId,
	    String relatedOrderLotNumber, String calledFrom, Number affectedQty) {
	// Adds a null actual delivery date and delegates.
	this.splitSQADiscrepancyItem(discrepancyId, discrepancyLineNumber,
		discrepancyLineQuantity, lineTitle, lineDispositionType,
		serialUnitId, sampleUnitId, control, inspectedQuantity,
		relatedOrderSerialNumber, splitOrderId, relatedOrderLotNumber,
		calledFrom, affectedQty, null);
    }

    /**
     * This method will fetch required parameter split the discrepancy.
     * 
     * @precond
     *          1.discrepancyId, discrepancyLineNumber, control string values
     *          are not null.
     *          2.discrepancyLineQuantity numeric value is not null.
     */
    public void splitSQADiscrepancyItem(String discrepancyId,
	    Number discrepancyLineNumber, Number discrepancyLineQuantity,
	    String lineTitle, String lineDispositionType, String serialUnitId,
	    String sampleUnitId, String control, Number inspectedQuantity,
	    String relatedOrderSerialNumber, String splitOrderId,
	    String relatedOrderLotNumber, String calledFrom, Number affectedQty,
	    Date actualDeliveryDate) {
	// Adds a null serial-lot string and delegates to the full implementation.
	this.splitSQADiscrepancyItem(discrepancyId, discrepancyLineNumber,
		discrepancyLineQuantity, lineTitle, lineDispositionType,
		serialUnitId, sampleUnitId, control, inspectedQuantity,
		relatedOrderSerialNumber, splitOrderId, relatedOrderLotNumber,
		calledFrom, affectedQty, actualDeliveryDate, null);
    }

    /**
     * This method will fetch required parameter split the discrepancy.
     * 
     * @precond
     *          1.discrepancyId, discrepancyLineNumber, control string values
     *          are not null.
     *          2.discrepancyLineQuantity numeric value is not null.
     */
    public void splitSQADiscrepancyItem(String discrepancyId,
	    Number discrepancyLineNumber, Number discrepancyLineQuantity,
	    String lineTitle, String lineDispositionType, String serialUnitId,
	    String sampleUnitId, String control, Number inspectedQuantity,
	    String relatedOrderSerialNumber, String splitOrderId,
	    String relatedOrderLotNumber, String calledFrom, Number affectedQty,
	    Date actualDeliveryDate, String serialLotNumber) {

	// From the SPLIT_DI screen, sample numbers are translated into unit ids, optionally filtered
	// by the serial-lot string. Any other caller passes unit ids directly.
	if (StringUtils.isNotEmpty(sampleUnitId)
		&& StringUtils.equalsIgnoreCase(calledFrom,
			"SPLIT_DI")) {
	    sampleUnitId = this.getSampleUnitId(discrepancyId,
		    discrepancyLineNumber, sampleUnitId, serialLotNumber);

	}

	// Likewise, serial numbers from SPLIT_DI are turned into unit ids.
	if (StringUtils.isNotEmpty(serialUnitId)
		&& StringUtils.equalsIgnoreCase(calledFrom,
			"SPLIT_DI")) {
	    serialUnitId = this.getSerialUnitId(discrepancyId,
		    discrepancyLineNumber, serialUnitId);
	}
	// Runs after the serial translation, so for a multi-lot discrepancy the ids derived from the
	// serial-lot pairs replace any serial unit ids.
	if (StringUtils.isNotEmpty(serialLotNumber)
		&& StringUtils.equalsIgnoreCase(calledFrom,
			"SPLIT_DI")) {
	    serialUnitId = this.getSerialUnitIdForMultiLotDI(discrepancyId,
		    discrepancyLineNumber, serialLotNumber);
	}
	// The queue-type privilege is checked before any validation or data change.
	this.discrepancyCancel.validateDiscrepancyQueueTypePrivilege(
		discrepancyId, discrepancyLineNumber);
	// User recorded on the holds and order updates made later in this split.
	String userName = ContextUtil.getUsername();
	String[] serialSampleNumber = null;
	String[] serialSampleUnitId = null;
	// Step 5 obtain current discrepancy data
	Map oldDiscrepancyItemDescriptionMap = this.discrepancyItemDao
		.selectDiscrepancyItemExtensionInfo(discrepancyId,
			discrepancyLineNumber);
	// A given split order id replaces the discrepancy's own inspection order for every later
	// lookup, hold and update.
	String inspectionOrderId = StringUtils.isEmpty(splitOrderId) ? (String) oldDiscrepancyItemDescriptionMap
		.get("INSP_ORDER_ID")
		: splitOrderId;
	String serialFlag = (String) oldDiscrepancyItemDescriptionMap
		.get("SERIAL_FLAG");
	String lotFlag = (String) oldDiscrepancyItemDescriptionMap
		.get("LOT_FLAG");
	String oldDiscrepancyLineStatus = (String) oldDiscrepancyItemDescriptionMap
		.get("DISC_LINE_STATUS");
	// Step 6

	if (control != null && control.startsWith("SERIAL")) {
	    // if multiple lot for discrepancy the serials are passed as
	    // (sn,lot;sn2,lot2..)

	    if (this.discrepancyDao.selectDiscrepancyItemDistinctLotNoCount(
		    discrepancyId, discrepancyLineNumber) > 1) {
		// A multi-lot discrepancy needs the serial-lot string. Its ';'-separated entries are the
		// "serial,lot" pairs checked for duplicates.
		this.validator.checkMandatoryField("Serial,Lot Number",
			serialLotNumber,
			"MFI_56950");
		// The trailing true is passed to the parser along with the ';' separator.
		serialSampleNumber = this.parse.parse(serialLotNumber,
			";", true);
		// raise an error for duplicate serial numbers
		for (int i = 0; i < serialSampleNumber.length; i++) {
		    // Compares every pair once, case-insensitively, and raises an error naming the first
		    // duplicate found. This takes n(n-1)/2 comparisons.
		    for (int j = i + 1; j < serialSampleNumber.length; j++) {
			if (StringUtils.equalsIgnoreCase(
				serialSampleNumber[i], serialSampleNumber[j])) {
			    this.message.raiseError("MFI_56232",
				    serialSampleNumber[i]);
			}
		    }
		}
	    } else {
		// With a single lot, serial unit ids are mandatory. Each id is mapped back to its serial
		// number for the duplicate check and later use.
		this.validator.checkMandatoryField(
			"Serial Number", serialUnitId,
			"MFI_56950");
		serialSampleUnitId = this.parse.parse(serialUnitId,
			";", true);
		// One serial number per unit id, in the same order as the ids.
		serialSampleNumber = new String[serialSampleUnitId.length];
		for (int i = 0; i < serialSampleUnitId.length; i++) {
		    Map serialNumerMap = this.discrepancyItemDao
			    .selectSqaDiscrepancyItemSerial(discrepancyId,
				    discrepancyLineNumber, serialSampleUnitId[i]);
		    serialSampleNumber[i] = (String) serialNumerMap
			    .get("SERIAL_NO");
		}
		for (int i = 0; i < serialSampleNumber.length; i++) {
		    for (int j = i + 1; j < serialSampleNumber.length; j++) {
			if (StringUtils.equalsIgnoreCase(
				serialSampleNumber[i], serialSampleNumber[j])) {
			    this.message.raiseError("MFI_56232",
				    serialSampleNumber[i]);
			}
		    }
		}
	    }
	} else {
	    // LOT and NONE controls, or a null control, treat the ids as sample units and collect
	    // their sample numbers.
	    serialSampleUnitId = this.parse.parse(sampleUnitId,
		    ";", true);
	    serialSampleNumber = new String[serialSampleUnitId.length];
	    for (int i = 0; i < serialSampleUnitId.length; i++) {
		Map serialNumberMap = new HashMap();
		try {
		    serialNumberMap = this.discrepancyItemDao
			    .selectSqaDiscrepancyItemSerial(discrepancyId,
				    discrepancyLineNumber, serialSampleUnitId[i]);
		} catch (EmptyResultDataAccessException exception) {
		    logger.debug(exception.getMessage(), exception);
		    // A unit id that is not on the discrepancy line raises an error quoting the lot and
		    // sample.
		    this.message.raiseError("MFI_50100", "Lot No: "
			    + serialLotNumber + ", Sample No: "
			    + serialSampleUnitId[i]);
		}
		// String.valueOf turns the sample number, numeric or null, into text.
		serialSampleNumber[i] = String.valueOf(serialNumberMap
			.get("SAMPLE_NO"));
	    }
	}
	// A line with fewer than 2 affected units cannot be split. A null line quantity skips this
	// check.
	if (discrepancyLineQuantity != null
		&& discrepancyLineQuantity.intValue() < 2) {
	    this.message.raiseError("MFI_51281");
	}

	// Step 7
	if (StringUtils.equalsIgnoreCase(calledFrom,
		"SPLIT_DI")
		&& (StringUtils.equalsIgnoreCase(control, "LOT")
			|| StringUtils.equalsIgnoreCase(control, "NONE"))) {
	    // Only SPLIT_DI calls with LOT or NONE control run the affected-quantity checks. The extra
	    // lot check below applies when the line spans several lots.
	    this.validateNonSerialSplitDiscrepancy(discrepancyId,
		    discrepancyLineNumber, discrepancyLineQuantity,
		    affectedQty, serialSampleNumber);

	    // Raise an error if the lot split quantity is greater than the
	    // available quantity
	    if (this.discrepancyDao.selectDiscrepancyItemDistinctLotNoCount(
		    discrepancyId, discrepancyLineNumber) > 1
		    && StringUtils.equalsIgnoreCase(control,
			    "LOT")) {
		Number oldLotQty = null;
		try {
		    // When units are identified, the lot quantity is taken as 1. Otherwise it is read for
		    // the given lot, and a lookup with no rows raises an error naming the lot.
		    oldLotQty = serialSampleUnitId.length > 0 ? Integer
			    .valueOf(1) : this.discrepancyDao
			    .selectAffectedQuantityUsingLotNo(discrepancyId,
				    discrepancyLineNumber, serialLotNumber);
		} catch (IncorrectResultSizeDataAccessException exception) {
		    logger.debug(exception.getMessage(), exception);
		    // Only a zero-row result raises the error. Other result sizes are just logged.
		    if (exception.getActualSize() == 0) {
			this.message.raiseError("MFI_50100", "Lot No: "
				+ serialLotNumber);
		    }
		}

		// The affected quantity cannot exceed the lot's quantity. For example, 5 against a lot of
		// 3 raises the error with "3" and the lot number.
		if (affectedQty.intValue() > oldLotQty.intValue()) {
		    this.message.raiseError(
			    "MFI_7E2FC76A5F534A478AD2EF601F6E7F2C",
			    String.valueOf(oldLotQty.intValue()), serialLotNumber);
		}
	    }
	}
	// step 8
	Number newSplitQuantity = validateNewSplitQty(discrepancyLineQuantity, control, affectedQty, serialSampleNumber);	
	// step 9
	if (StringUtils.isNotEmpty(lineDispositionType)) {
	    // Looks up the new disposition type for the discrepancy's type. A multi-lot line cannot be
	    // split to a disposition that needs instructions (DISP_INSTR_FLAG Y).
	    Map dispositionTypeInfo = this.discrepancyDao
		    .selectDispositionType(lineDispositionType,
			    (String) oldDiscrepancyItemDescriptionMap
				    .get("DISC_TYPE"));
	    if (this.discrepancyDao.selectDiscrepancyItemDistinctLotNoCount(
		    discrepancyId, discrepancyLineNumber) > 1
		    && StringUtils
			    .equalsIgnoreCase(
				    (String) dispositionTypeInfo
					    .get("DISP_INSTR_FLAG"),
				    "Y")) {
		this.message.raiseError("MFI_FDB228FA643E4246A1DA5F5CEB9FE345");
	    }
	}

	// These values come from the discrepancy line as it was before the split.
	String inspectionStepId = (String) oldDiscrepancyItemDescriptionMap
		.get("INSP_STEP_ID");
	String relatedOrderId = (String) oldDiscrepancyItemDescriptionMap
		.get("RELATED_INSP_ORDER_ID");
	String oldDispositionType = (String) oldDiscrepancyItemDescriptionMap
		.get("DISP_TYPE");
	String itemId = (String) oldDiscrepancyItemDescriptionMap
		.get("ITEM_ID");
	String inspectionItemId = (String) oldDiscrepancyItemDescriptionMap
		.get("INSP_ITEM_ID");

	// The dispositions REWORK-EXTERNAL, FULL INSPECT REMAINING, REPLACE, REPEAT INSPECTION and
	// FULL RE-INSPECTION need an inspection order, step and item. If any of the three is missing,
	// an error naming the disposition is raised.
	if ((StringUtils.isEmpty(inspectionOrderId)
		|| StringUtils.isEmpty(inspectionStepId) || StringUtils
		.isEmpty(inspectionItemId))
		&& (StringUtils.equalsIgnoreCase(lineDispositionType,
			"REWORK-EXTERNAL")
		|| StringUtils.equalsIgnoreCase(lineDispositionType,
			"FULL INSPECT REMAINING")
		|| StringUtils.equalsIgnoreCase(lineDispositionType,
			StringUtils.upperCase("REPLACE"))
		|| StringUtils.equalsIgnoreCase(lineDispositionType,
			"REPEAT INSPECTION")
		|| StringUtils.equalsIgnoreCase(lineDispositionType,
			"FULL RE-INSPECTION"))) {
	    // step 10

	    this.message.raiseError(
		    "MFI_D821FE215E51490C8A61244395BE4666",
		    lineDispositionType);
	}

	// Step 11
	this.raiseErrorForPpvUnitReplace(lineDispositionType,
		inspectionOrderId);

	// Step 12
	Map inspectionOrderDescriptionMap = new HashMap();
	// The defaults hold when the line has no related order: quantity 0 and empty status and type.
	Number relatedInspOrderQty = NumberUtils.INTEGER_ZERO;
	String relatedOrderStatus = "";
	String relatedOrderType = "";
	// The related order is the resubmit or replacement order linked to the line.
	if (StringUtils.isNotEmpty(relatedOrderId)) {
	    inspectionOrderDescriptionMap = this.discrepancyItemDao
		    .selectInspectionOrderDescription(relatedOrderId);
	    relatedInspOrderQty = (Number) inspectionOrderDescriptionMap
		    .get("INSP_ORDER_QTY");
	    relatedOrderStatus = (String) inspectionOrderDescriptionMap
		    .get("STATUS");
	    relatedOrderType = (String) inspectionOrderDescriptionMap
		    .get("INSP_ORDER_TYPE");
	}
	// Step13
	String inspectionStepStatus = "";
	// A step that cannot be found leaves the status empty, which the completed-unit check treats
	// as no status.
	try {
	    Map stepMap = this.discrepancyItemDao.selectInspectionStepInfo(
		    inspectionOrderId, inspectionStepId);
	    inspectionStepStatus = (String) stepMap.get("STATUS");
	} catch (EmptyResultDataAccessException e) {
	    logger.debug(e.getMessage(), e);
	}

	// step 14

	this.raiseErrorForCompletedUnits(lineDispositionType,
		oldDispositionType, inspectionStepStatus);

	// Passing a null or empty related id to this query happens when the line has no related order.
	boolean isInspectionOrderCancelled = this.discrepancyItemDao
		.selectIsInspectionOrderCancelled(relatedOrderId);

	// step 15
	if (!StringUtils.equalsIgnoreCase(oldDispositionType,
		lineDispositionType)
		&& StringUtils.isNotEmpty(relatedOrderId)) {

	    // Changing the disposition while a related order exists raises an error if that order is
	    // ACTIVE, or CLOSE and not cancelled.
	    this.getRelatedOrderTypeToDisplay(oldDispositionType,
		    relatedOrderStatus, isInspectionOrderCancelled);
	}

	// step 16

	String lotNumber = "";
	// The lot number is resolved only when the line has at most one distinct lot. Multi-lot lines
	// keep an empty lot number.
	if (this.discrepancyDao.selectDiscrepancyItemDistinctLotNoCount(
		discrepancyId, discrepancyLineNumber) <= 1) {
	    lotNumber = this.getDiscrepancyLotNumber(discrepancyId,
		    discrepancyLineNumber, control, inspectionOrderId,
		    lotNumber);
	}
	// Step 17

	boolean isAuthorizationToShipExists = this.inspectionOrderStepDao
		.selectAtsStepExists(inspectionOrderId,
			"AUTHORIZATION_TO_SHIP");
	// Y when the order has a ship authorization step. It is passed to the replacement UDV as
	// HIDE_ACTUAL_QTY.
	String hideActualQty = !isAuthorizationToShipExists ? "N"
		: "Y";

	// The same parameter string serves the replacement-order UDVs below.
	StringBuffer parameters = this.generateParamterStringForUdv(
		discrepancyId, discrepancyLineNumber, discrepancyLineQuantity,
		lineTitle, lineDispositionType, serialUnitId, sampleUnitId,
		control, affectedQty, hideActualQty);

	// Asks whether receiving inspections of this item display the actual date and quantity. The
	// answer gates the NONE-control replacement UDV.
	Map authToShipMap = this.inspectionOrder.getAuthShipStepExistence(
		"RECEIVING".toUpperCase(), itemId);

	String actualQtyToDisplay = (String) authToShipMap
		.get("ACTUAL_DATE_QTY_DISPLAY");

	// A line newly changed to REPLACE shows the replacement-order UDV instead of splitting when
	// its replacement data is missing. Serial control without a related serial is one such case.
	// The split then happens only in the else branch.
	if (!StringUtils.equalsIgnoreCase(oldDispositionType,
		"REPLACE".toUpperCase())
		&& StringUtils.equalsIgnoreCase(lineDispositionType,
			"REPLACE".toUpperCase())
		&& control.startsWith("SERIAL")
		&& StringUtils.isEmpty(relatedOrderSerialNumber)) {

	    // Serial-controlled: the lot field is hidden when the item is not lot-controlled.
	    this.showSplitUnitUdv(lotFlag, parameters, "REPLACE_ORDER_LOT");
	} else if (!StringUtils.equalsIgnoreCase(oldDispositionType,
		"REPLACE".toUpperCase())
		&& StringUtils.equalsIgnoreCase(lineDispositionType,
			"REPLACE".toUpperCase())
		&& control.startsWith("LOT")
		&& StringUtils.isEmpty(relatedOrderLotNumber)) {

	    // Lot-controlled without a related lot number: the serial field is hidden when the lot
	    // flag is N.
	    this.showSplitUnitUdv(lotFlag, parameters, "REPLACE_ORDER_SERIAL");
	} else if (!StringUtils.equalsIgnoreCase(oldDispositionType,
		"REPLACE".toUpperCase())
		&& StringUtils.equalsIgnoreCase(lineDispositionType,
			"REPLACE".toUpperCase())
		&& control.startsWith("NONE")
		&& actualDeliveryDate == null
		&& StringUtils.equalsIgnoreCase(actualQtyToDisplay,
			"Y")
		&& !isAuthorizationToShipExists) {

	    // Only an item that is neither serialized nor lot-controlled hides both replacement
	    // fields. Otherwise nothing is hidden.
	    String hideParams = null;
	    if (StringUtils.equalsIgnoreCase(serialFlag,
		    "N")
		    && StringUtils.equalsIgnoreCase(lotFlag,
			    "N")) {
		hideParams = "REPLACE_ORDER_LOT,REPLACE_ORDER_SERIAL";
	    }
	    // Opens the replacement order UDV for NONE control, when no delivery date is given, actual
	    // quantity display is on, and there is no ship step.
	    this.event.showUdv("MFI_0D75D83DC13543059A0D62A478F995CE",
		    StringUtils.upperCase("Insert"),
		    LanguageUtils.getMessage("create.replacement.order"),
		    hideParams, parameters.toString());
	} else {

	    // All replacement-data checks passed, so the line is actually split here.
	    String[] unitIdToResample = null;
	    String[] relatedOrderSerialSampleNo = null;

	    // step 18
	    if (StringUtils.isNotEmpty(relatedOrderId)
		    && StringUtils.equalsIgnoreCase(oldDispositionType,
			    "REWORK-EXTERNAL")
		    && !StringUtils.equalsIgnoreCase(lineDispositionType,
			    "REWORK-EXTERNAL")) {

		// When moving away from REWORK-EXTERNAL, the selected units leave the related resubmit
		// order. An order that is neither ACTIVE nor CLOSE is resampled, and an ACTIVE or CLOSE
		// order has the units cancelled.
		if (!StringUtils.equalsIgnoreCase(relatedOrderStatus,
			"ACTIVE")
			&& !StringUtils.equalsIgnoreCase(relatedOrderStatus,
				"CLOSE")) {
		    // The parsed unit ids from step 6 are used. For the serial-lot path this array is
		    // still null.
		    this.resampleInspectionOrder(serialSampleUnitId, serialFlag,
			    relatedOrderId, itemId, relatedInspOrderQty);
		} else {
		    // Uses the raw ';'-separated id strings instead of the parsed array.
		    this.splitUnitsFromInspectionOrder(serialUnitId,
			    sampleUnitId, serialFlag, relatedOrderId, itemId,
			    relatedInspOrderQty);
		}
	    }

	    // step 20
	    this.alterationDiscrepancy.splitSQADiscrepancyItem(discrepancyId,
		    discrepancyLineNumber, discrepancyLineQuantity, lineTitle,
		    lineDispositionType, serialUnitId, sampleUnitId, control,
		    inspectedQuantity, affectedQty);

	    // Read just after the line is split. The code treats the highest line number as the new
	    // line for the holds, order updates and title that follow.
	    Number maxDiscrepancyLineNumber = this.serialDao
		    .selectMaximumDiscrepancyLineNumber(discrepancyId);
	    String newDispositionType = "";

	    // step21

	    if (StringUtils.isNotEmpty(inspectionOrderId)) {
		// step 21.1.2
		this.createHoldForInspectionOrder(discrepancyId,
			lineDispositionType, serialUnitId, sampleUnitId,
			control, relatedOrderSerialNumber, relatedOrderLotNumber,
			affectedQty, actualDeliveryDate, userName,
			serialSampleNumber, oldDiscrepancyItemDescriptionMap,
			inspectionOrderId, serialFlag, lotFlag,
			oldDiscrepancyLineStatus, newSplitQuantity,
			inspectionStepId, relatedOrderId, oldDispositionType,
			itemId, inspectionItemId, relatedOrderStatus,
			relatedOrderType, lotNumber, maxDiscrepancyLineNumber);
	    }
	    // step 22
	    this.discrepancyDao.updateDiscrepancyLineTitle(discrepancyId,
		    maxDiscrepancyLineNumber, lineTitle, inspectedQuantity);

	    // step 23-25 refresh tool.
	    this.event.refreshTool();
	}
    }

    /**
     * The given field is hidden only when the item is not lot-controlled. For lot-controlled items
     * nothing is hidden.
     */
    protected void showSplitUnitUdv(String lotFlag, StringBuffer parameters, String hideParams) {
        // For example, a lot flag of Y turns REPLACE_ORDER_LOT into null.
        hideParams =StringUtils.equalsIgnoreCase(lotFlag, "N") ? hideParams : null;
        this.event.showUdv("MFI_0D75D83DC13543059A0D62A478F995CE",
                StringUtils.upperCase("Insert"),
                LanguageUtils.getMessage("create.replacement.order"),
                hideParams, parameters.toString());
    }

    /**
     * Replacing units is not allowed on PPV orders. Any order type containing PPV with a REPLACE
     * disposition raises the error. Without an order id nothing is checked.
     */
    protected void raiseErrorForPpvUnitReplace(String lineDispositionType, String inspectionOrderId) {
        if (StringUtils.isNotEmpty(inspectionOrderId)) {
                Map inspectionOrderDetailsMap = this.discrepancyItemDao
                        .selectInspectionOrderDetails(inspectionOrderId);
                String inspOrderType = (String) inspectionOrderDetailsMap
                        .get("INSP_ORDER_TYPE");
                // contains is called on the order type directly, so the check relies on
                // INSP_ORDER_TYPE being present.
                if (StringUtils.equalsIgnoreCase(lineDispositionType,
                        "REPLACE")
                        && inspOrderType
                                .contains("PPV")) {
                    this.message.raiseError("MFI_2D736F3994C64D72BD115F4EFEE94C4A");
                }
            }
    }

    /**
     * Values are appended unwrapped, unlike the other UDV builders in this class. The disposition,
     * serial and sample fall back to empty strings, while StringBuffer writes any other null as
     * the text "null".
     */
    protected StringBuffer generateParamterStringForUdv(String discrepancyId,
            Number discrepancyLineNumber, Number discrepancyLineQuantity, String lineTitle,
            String lineDispositionType, String serialUnitId, String sampleUnitId, String control,
            Number affectedQty, String hideActualQty) {
        return new StringBuffer().append("DISC_ID=")
                .append(discrepancyId).append(",DISC_LINE_NO=")
                .append(discrepancyLineNumber).append(",DISC_LINE_QTY=")
                .append(discrepancyLineQuantity).append(",LINE_TITLE=")
                .append(lineTitle).append(",LINE_DISP_TYPE=")
                .append(StringUtils.defaultIfEmpty(lineDispositionType, ""))
                .append(",SERIAL_NO=")
                .append(StringUtils.defaultIfEmpty(serialUnitId, ""))
                .append(",SAMPLE_NO=")
                .append(StringUtils.defaultIfEmpty(sampleUnitId, ""))
                .append(",CONTROL=").append(control).append(",AFFECTED_QTY=")
                .append(affectedQty).append(",HIDE_ACTUAL_QTY=")
                .append(hideActualQty);
    }

    /**
     * Resolves the ';'-separated unit ids to their serials and samples on the related order, then
     * cancels those units there with the SPLIT reason.
     */
    protected void splitUnitsFromInspectionOrder(String serialUnitId, String sampleUnitId,
            String serialFlag, String relatedOrderId, String itemId, Number relatedInspOrderQty) {
        // The serial ids take precedence, with the sample ids as the fallback.
        List selectedUnitsList = this.parse.parseFcn(StringUtils
                .defaultIfEmpty(serialUnitId, sampleUnitId),
                ";");
        String selectedUnitIds = SoluminaUtils.listToString(
                selectedUnitsList, true, ",");

        // Each id is quoted for the selected-units query by listToString's quoting flag.
        Map inspOrderSelectedUnitMap = this.inspectionOrderUnitDao
                .selectInspectionOrderSelectedUnits(relatedOrderId,
                        selectedUnitIds);

        String selectedSerials = (String) inspOrderSelectedUnitMap
                .get("SERIAL_NO");
        String selectedSamples = (String) inspOrderSelectedUnitMap
                .get("SAMPLE_NO");

        // The related order's quantity is passed as the order quantity for the cancellation.
        this.inspectionOrderUnit.stopOrCancelInspectionUnit(relatedOrderId,
                serialFlag, selectedSerials, selectedSamples,
                relatedInspOrderQty, null, "Split Units", itemId,
                StringUtils.upperCase("Split"));
    }

    /**
     * Puts an ORDER STOP discrepancy hold on the inspection order for the new line and links the
     * line to the order. It then creates defect containment holds and, depending on the new
     * disposition, a replacement order, a relink of the related order, or a resubmit order.
     */
    protected void createHoldForInspectionOrder(String discrepancyId, String lineDispositionType,
            String serialUnitId, String sampleUnitId, String control,
            String relatedOrderSerialNumber, String relatedOrderLotNumber,
            Number affectedQty, Date actualDeliveryDate, String userName,
            String[] serialSampleNumber, Map oldDiscrepancyItemDescriptionMap,
            String inspectionOrderId, String serialFlag, String lotFlag,
            String oldDiscrepancyLineStatus, Number newSplitQuantity,
            String inspectionStepId, String relatedOrderId, String oldDispositionType,
            String itemId, String inspectionItemId, String relatedOrderStatus,
            String relatedOrderType, String lotNumber, Number maxDiscrepancyLineNumber) {

        // The hold id comes from the discrepancy item DAO's sequence.
        String holdId = this.discrepancyItemDao.getNextSequence();
        String holdStatus = "OPEN";
        // DISPOSITIONED, CANCEL and IMPLEMENTED lines get a CLOSED hold, and any other line status
        // gets an OPEN one.
        if (StringUtils.equalsIgnoreCase(oldDiscrepancyLineStatus,
                "Dispositioned".toUpperCase())
                || StringUtils.equalsIgnoreCase(oldDiscrepancyLineStatus,
                        "CANCEL")
                || StringUtils.equalsIgnoreCase(oldDiscrepancyLineStatus,
                        "IMPLEMENTED")) {
            holdStatus = "CLOSED";
        }
        // Step 21.1
        this.discrepancyItemDao.insertInspectionOrderHold(holdId,
                inspectionOrderId, inspectionStepId, itemId,
                "DISCREPANCY", holdStatus,
                "ORDER STOP", userName, discrepancyId,
                maxDiscrepancyLineNumber);

        // step 21.1.4

        this.inspectionOrderDao.updateInspectionOrderId(inspectionOrderId,
                discrepancyId, maxDiscrepancyLineNumber, userName);
        // step21.1.6 get supplierCode
        Map inspectionOrderInfo = this.discrepancyItemDao
                .selectInspectionOrderDescription(inspectionOrderId);
        // The supplier code and order category feed the defect containment holds.
        String supplierCode = (String) inspectionOrderInfo
                .get("SUPPLIER_CODE");
        String inspOrderCategory = this.discrepancyItemDao
                .selectInspectionOrderCategory(inspectionOrderId);

        // step 21.1.6
        if (!StringUtils.equalsIgnoreCase(oldDiscrepancyLineStatus,
                "CANCEL")) {

            // Cancelled lines get no defect containment holds.
            this.inspectionOrderHold.createDefectContainmentHoldsForSQADiscItem(
                    discrepancyId, maxDiscrepancyLineNumber,
                    inspectionOrderId, inspOrderCategory, supplierCode,
                    itemId);
        }
        // step 21.1.7 get the new discrepancy item details
        Map discrepancyItemDescriptionMap = this.discrepancyDao
                .selectDiscrepancyItemDescription(discrepancyId,
                        maxDiscrepancyLineNumber);
        // Part number and change are needed only for the resubmit order path.
        String partNumber = (String) discrepancyItemDescriptionMap
                .get("PART_NO");
        String partChange = (String) discrepancyItemDescriptionMap
                .get("PART_CHG");

        String newDispositionType = (String) discrepancyItemDescriptionMap
                .get("DISP_TYPE");

        // step21.1.9
        if (StringUtils.equalsIgnoreCase(newDispositionType,
                "REPLACE".toUpperCase())
                && !StringUtils.equalsIgnoreCase(oldDispositionType,
                        "REPLACE")) {

            // A replacement order is created only when the new line is REPLACE and the old one was
            // not.
            this.createReplacementOrder(discrepancyId, control,
                    relatedOrderSerialNumber, relatedOrderLotNumber,
                    affectedQty, serialSampleNumber, inspectionOrderId,
                    serialFlag, lotFlag, relatedOrderId, itemId,
                    relatedOrderStatus, maxDiscrepancyLineNumber,
                    inspectionOrderInfo, supplierCode, actualDeliveryDate);

        } else if (StringUtils.equalsIgnoreCase(oldDispositionType,
                "REPLACE")
                && StringUtils.equalsIgnoreCase(lineDispositionType,
                        "REPLACE")
                && StringUtils.isNotEmpty(relatedOrderId)) {
            // REPLACE to REPLACE with an existing related order links that order to the new line
            // instead of creating another.
            this.discrepancyItemDao.updateRelatedInspOrderId(relatedOrderId,
                    discrepancyId, maxDiscrepancyLineNumber, userName);
            this.discrepancyItemDao.updateRelatedInspectionOrderId(
                    relatedOrderId, userName, inspectionOrderId,
                    itemId, inspectionStepId, discrepancyId,
                    maxDiscrepancyLineNumber);

        } else if (StringUtils.equalsIgnoreCase(newDispositionType,
                "REWORK-EXTERNAL".toUpperCase())) {

            // A new line with REWORK-EXTERNAL disposition gets a resubmit order, either by
            // splitting the existing one or by creating a new one.
            this.createResubmitOrderPre(discrepancyId, serialUnitId, sampleUnitId,
                    userName, serialSampleNumber,
                    oldDiscrepancyItemDescriptionMap, inspectionOrderId,
                    serialFlag, lotFlag, newSplitQuantity, inspectionStepId,
                    relatedOrderId, itemId, inspectionItemId,
                    relatedOrderStatus, relatedOrderType, lotNumber,
                    maxDiscrepancyLineNumber, supplierCode, partNumber,
                    partChange);

        }
    }

    /**
     * Raises an error when a Return or Scrap line is changed to REWORK-EXTERNAL while its step has
     * a status other than PENDING, ACTIVE, IN QUEUE or REPEAT. An empty step status never raises
     * it.
     */
    protected void raiseErrorForCompletedUnits(String lineDispositionType,
            String oldDispositionType, String inspectionStepStatus) {
        // Every condition must hold. A missing new disposition or a non-matching old one skips the
        // error.
        if (StringUtils.isNotEmpty(lineDispositionType)
                && (StringUtils.equalsIgnoreCase(oldDispositionType,
                        "Return".toUpperCase()) || StringUtils
                        .equalsIgnoreCase(oldDispositionType,
                                "SCRAP"))
                && StringUtils.equalsIgnoreCase(lineDispositionType,
                        "REWORK-EXTERNAL")
                && StringUtils.isNotEmpty(inspectionStepStatus)
                && !StringUtils.equalsIgnoreCase(inspectionStepStatus,
                        "PENDING")
                && !StringUtils.equalsIgnoreCase(inspectionStepStatus,
                        "ACTIVE")
                && !StringUtils.equalsIgnoreCase(inspectionStepStatus,
                        "IN QUEUE")
                && !StringUtils.equalsIgnoreCase(inspectionStepStatus,
                        "REPEAT")) {
            this.message.raiseError("MFI_175072F68CBF4AA29E4CA8A5BF2C5C9E",
                    lineDispositionType);
        }
    }

    /**
     * Builds the label Resubmit or Replacement for the old disposition and raises an error when
     * the related order is ACTIVE, or CLOSE and not cancelled. Other dispositions leave the label
     * empty.
     */
    void getRelatedOrderTypeToDisplay(String oldDispositionType,
            String relatedOrderStatus, boolean isInspectionOrderCancelled) {
        String relatedOrderTypeDisp = "";

        if (StringUtils.equalsIgnoreCase(oldDispositionType,
                "REWORK-EXTERNAL")) {
            relatedOrderTypeDisp = "Resubmit";
        } else if (StringUtils.equalsIgnoreCase(oldDispositionType,
                StringUtils.upperCase("REPLACE"))) {
            relatedOrderTypeDisp = "Replacement";
        }
        // An empty or other status raises nothing.
        if (StringUtils.equalsIgnoreCase(relatedOrderStatus,
                "ACTIVE")) {

            this.message.raiseError("MFI_AA2EF679AC55498D99E09BDE37813FF4",
                    relatedOrderTypeDisp);
        } else if (StringUtils.equalsIgnoreCase(relatedOrderStatus,
                "CLOSE")
                && !isInspectionOrderCancelled) {
            this.message.raiseError("MFI_F0DC52CF3F8843C1A779C3FE6B1C25EE",
                    relatedOrderTypeDisp);
        }
    }

    /**
     * Creates the resubmit order for a line newly set to REWORK-EXTERNAL. If a non-replacement
     * related order exists, that order is split and the new part is linked; otherwise a fresh
     * resubmit order is created.
     */
    void createResubmitOrderPre(String discrepancyId, String serialUnitId, String sampleUnitId,
            String userName, String[] serialSampleNumber,
            Map oldDiscrepancyItemDescriptionMap, String inspectionOrderId,
            String serialFlag, String lotFlag, Number newSplitQuantity,
            String inspectionStepId, String relatedOrderId, String itemId,
            String inspectionItemId, String relatedOrderStatus, String relatedOrderType,
            String lotNumber, Number maxDiscrepancyLineNumber, String supplierCode,
            String partNumber, String partChange) {
        Number inspectionItemCount = (Number) oldDiscrepancyItemDescriptionMap
                .get("INSP_ITEM_COUNT");

        // storing serial or sample numbers separated by ; in a string.
        String serialNumberList = "";
        // Joins the serial or sample numbers with ';'. For example, S1 and S2 give "S1;S2", and an
        // empty array gives "".
        for (int i = 0; i < serialSampleNumber.length; i++) {
            if (i == 0) {
                serialNumberList = serialSampleNumber[i];
            } else {
                serialNumberList = serialNumberList
                        + ";"
                        + serialSampleNumber[i];
            }
        }

        // Because relatedOrderId is non-empty here, the inner test reduces to the related order
        // type not being REPLACEMENT.
        if (!StringUtils.isEmpty(relatedOrderId)
                && (!StringUtils.isNotEmpty(relatedOrderId) || !StringUtils
                        .equalsIgnoreCase(relatedOrderType,
                                "REPLACEMENT"))) {
            // Splits the existing resubmit order with the note "Split" and DI_SPLIT as the caller.
            // That makes splitProcessForNormalInspOrder also move the discrepancy items for the
            // selected units.
            String newInspectionOrderId = this.splitInspectionOrder(
                    relatedOrderId, newSplitQuantity, serialUnitId,
                    sampleUnitId, "Split", "DI_SPLIT");

            // The original inspection order gets a STEP STOP hold that references the new resubmit
            // order and the supplier.
            this.inspectionOrderHold.createInspectionOrderHold(inspectionOrderId,
                    inspectionStepId, null, itemId, "Resubmit Order",
                    "STEP STOP", null, null, null, null, newInspectionOrderId,
                    supplierCode);

            // The new line and both orders are repointed to the newly split resubmit order.
            this.discrepancyItemDao.updateInspectionOrderId(discrepancyId,
                    maxDiscrepancyLineNumber, newInspectionOrderId, userName);
            this.discrepancyItemDao.updateRelatedInspectionOrderId(
                    newInspectionOrderId, userName, inspectionOrderId,
                    itemId, inspectionStepId, discrepancyId,
                    maxDiscrepancyLineNumber);
            this.discrepancyItemDao.updateOriginalInspectionOrderId(inspectionOrderId,
                    userName, newInspectionOrderId);
        } else {
            // If there is no related order, or it is a replacement order, a new resubmit order is
            // created from the joined serial or sample list.
            this.createResubmitOrder(discrepancyId, inspectionOrderId, serialFlag,
                    lotFlag, newSplitQuantity, inspectionStepId,
                    relatedOrderId, itemId, inspectionItemId,
                    relatedOrderStatus, lotNumber,
                    maxDiscrepancyLineNumber, partNumber, partChange,
                    inspectionItemCount, serialNumberList);
        }
    }

    /**
     * Keeps only the serial part of each "serial,lot" pair and then resolves serials to unit ids.
     * For example, "S1,L1;S2,L2" becomes "S1;S2;" before the lookup.
     */
    protected String getSerialUnitIdForMultiLotDI(String discrepancyId, Number discrepancyLineNumber,
            String serialLotNumber) {
        String[] lotNumber = this.parse.parse(serialLotNumber,
                ";", true);
        serialLotNumber = "";
        // The pair is split on ',' and only element 0, the serial, is kept.
        for (String serialLot : lotNumber) {
            serialLotNumber += this.parse.parse(serialLot,
                    ",", true)[0]
                    + ";";
        }
        return getSerialUnitId(discrepancyId, discrepancyLineNumber, serialLotNumber);
    }

    /**
     * Quotes and SQL-escapes the ';' list for an IN clause, so "A;B" becomes 'A','B'. Returns the
     * matching unit ids joined with ';'. If nothing matches, the input is returned unchanged.
     */
    String getSerialUnitId(String discrepancyId,
            Number discrepancyLineNumber, String serialUnitId) {
        // escapeSql doubles single quotes before the ';' separators are turned into
        // quote-comma-quote.
        String serialNo = "'"
                + StringUtils.replace(StringEscapeUtils.escapeSql(serialUnitId),
                        ";",
                        "','") + "'";
        StringBuffer newSerialUnitId = new StringBuffer();
        List UnitIdFromSerial = this.discrepancyItemDao.selectUnitIdFromSerial(
                discrepancyId, discrepancyLineNumber, serialNo);
        Iterator UnitIdFromSerialIterator = UnitIdFromSerial.iterator();
        while (UnitIdFromSerialIterator.hasNext()) {
            Map UnitIdFromSampleMap = (Map) UnitIdFromSerialIterator.next();
            newSerialUnitId
                    .append((String) UnitIdFromSampleMap.get(
                            "UNIT_ID")
                            + ";");
        }
        // Removes the trailing ';' left by the loop.
        if (newSerialUnitId.length() > 0) {
            serialUnitId = newSerialUnitId.deleteCharAt(
                    newSerialUnitId.length() - 1).toString();
        }
        return serialUnitId;
    }

    /**
     * Same translation as getSerialUnitId for sample numbers, with the lookup limited to the given
     * lot.
     */
    String getSampleUnitId(String discrepancyId,
            Number discrepancyLineNumber, String sampleUnitId, String lotNumber) {
        // For example, "3;7" becomes '3','7'.
        String sampleNo = "'"
                + StringUtils.replace(StringEscapeUtils.escapeSql(sampleUnitId),
                        ";",
                        "','") + "'";
        StringBuffer newSampleUnitId = new StringBuffer();
        List UnitIdFromSample = this.discrepancyItemDao.selectUnitIdFromSample(
                discrepancyId, discrepancyLineNumber, sampleNo, lotNumber);
        Iterator UnitIdFromSampleIterator = UnitIdFromSample.iterator();
        while (UnitIdFromSampleIterator.hasNext()) {
            Map UnitIdFromSampleMap = (Map) UnitIdFromSampleIterator.next();
            newSampleUnitId
                    .append((String) UnitIdFromSampleMap.get(
                            "UNIT_ID")
                            + ";");
        }
        if (newSampleUnitId.length() > 0) {
            sampleUnitId = newSampleUnitId.deleteCharAt(
                    newSampleUnitId.length() - 1).toString();
        }
        return sampleUnitId;
    }
    /**
     * Resamples the related order with the given units treated as obsolete. It then updates the
     * order quantity with the unit count and deletes the units one at a time.
     */
    void resampleInspectionOrder(String[] serialSampleUnitId, String serialFlag,
            String relatedOrderId, String itemId, Number relatedInspOrderQty) {
        String[] unitIdToResample = serialSampleUnitId;
        List serialLotNumberList = new ArrayList();

        for (int i = 0; i < unitIdToResample.length; i++) {
            Map map = new HashMap();
            map.put("UNIT_ID", unitIdToResample[i]);
            serialLotNumberList.add(map);
        }

        // The related order's full quantity is passed as the resample quantity.
        this.inspectionOrderUnit.resampleInspectionOrder(relatedOrderId,
                itemId, serialLotNumberList, serialFlag,
                relatedInspOrderQty, "Split");
        // The number of removed units is passed as the quantity.
        this.discrepancyDao.updateInspectionOrderQty(relatedOrderId,
                serialSampleUnitId.length);
        // One delete call per unit id.
        for (int i = 0; i < unitIdToResample.length; i++) {
            this.discrepancyItemDao.deleteInspectionOrderUnit(relatedOrderId,
                    itemId, unitIdToResample[i]);
        }
    }

    /**
     * LOT or NONE control with an affected quantity splits that quantity. Any other non-null
     * control splits one unit per serial or sample number. The fallback is 1. The line must keep
     * at least one unit: 5 split from 5 raises an error, while 4 leaves 1 and passes.
     */
    Number validateNewSplitQty(Number discrepancyLineQuantity, String control,
            Number affectedQty, String[] serialSampleNumber
) {

        Number newSplitQuantity = null;
        // A null affected quantity under LOT or NONE falls through to the count of sample numbers.
        if ((StringUtils.equalsIgnoreCase(control, "LOT") || StringUtils
                .equalsIgnoreCase(control, "NONE"))
                && affectedQty != null
        ) {
            newSplitQuantity = affectedQty.intValue();
        } else if (control != null
        ) {
            newSplitQuantity = new Integer(
                    serialSampleNumber.length);
        }
        // Reached only when control is null.
        if (newSplitQuantity == null)
        {
           newSplitQuantity = NumberUtils.INTEGER_ONE;
        }
        Number quantityLeft = null;
        if (discrepancyLineQuantity != null) {
            quantityLeft = new Integer(discrepancyLineQuantity
                    .intValue() - newSplitQuantity.intValue());
        }

        // A null line quantity skips this check.
        if (quantityLeft != null && quantityLeft.intValue() < 1) {
            this.message.raiseError("MFI_53892");
        }
        return newSplitQuantity;
    }
    /**
     * Creates a resubmit order for the new line. Notes of a related order that is not closed are
     * copied to it, and a "Split" note is written on the new order and on that related order.
     */
    void createResubmitOrder(String discrepancyId, String inspectionOrderId,
            String serialFlag, String lotFlag, Number newSplitQuantity,
            String inspectionStepId, String relatedOrderId, String itemId,
            String inspectionItemId, String relatedOrderStatus, String lotNumber,
            Number maxDiscrepancyLineNumber, String partNumber, String partChange,
            Number inspectionItemCount, String serialNumberList) {

        // Serial or sample numbers are passed as a ';'-joined string, together with the line's
        // item count.
        String newRelatedOrderId = this.discrepancy.createResubmitInspectionOrder(
                discrepancyId, maxDiscrepancyLineNumber, partNumber,
                partChange, itemId, inspectionStepId, inspectionItemId,
                inspectionOrderId, serialNumberList, lotNumber,
                serialFlag, lotFlag, newSplitQuantity, inspectionItemCount);
        // Closed related orders keep their notes to themselves.
        if (StringUtils.isNotEmpty(relatedOrderId)
                && !StringUtils.equalsIgnoreCase(relatedOrderStatus,
                        "CLOSE")) {
            this.inspectionOrderDao.insertInspectionOrderNotes(relatedOrderId,
                    newRelatedOrderId);

            this.inspectionOrderDao.insertInspectionOrderNotesHistory(
                    relatedOrderId, newRelatedOrderId);
            this.inspectionOrder
                    .insertNote(relatedOrderId, null, "Split",
                            null, "Split", null, null, null, null,
                            null, null, null, null, null, null,
                            null, null, null, null, null, null,
                            null, null);
        }
        // The new order always gets the Split note, with or without a related order.
        this.inspectionOrder.insertNote(newRelatedOrderId, null, "Split", null, "Split", null,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                null, null, null);
    }

    /**
     * Looks up the purchase order data for the inspection order, then creates the replacement
     * order. Serial controls size it by the number of serials, and LOT or NONE by the affected
     * quantity. Notes are handled as in createResubmitOrder.
     */
    void createReplacementOrder(String discrepancyId, String control,
            String relatedOrderSerialNumber, String relatedOrderLotNumber,
            Number affectedQty, String[] serialSampleNumber, String inspectionOrderId,
            String serialFlag, String lotFlag, String relatedOrderId, String itemId,
            String relatedOrderStatus, Number maxDiscrepancyLineNumber, Map inspectionOrderInfo,
            String supplierCode, Date actualDeliveryDate) {

        String purchaseOrderNumber = null;
        String poRelease = null;
        String purchaseOrderLineItem = null;
        String serialSuffix = null;
        // A lookup that finds no row or several rows leaves the order number and line item empty.
        // The release stays null.
        try {
            Map POInformation = this.inspDataCollectionDao
                    .selectPOInformation(inspectionOrderId);
            purchaseOrderNumber = (String) POInformation
                    .get("PO_NUMBER");
            poRelease = (String) POInformation.get("PO_RELEASE");
            purchaseOrderLineItem = (String) POInformation
                    .get("PO_LINE_ITEM");

        } catch (IncorrectResultSizeDataAccessException e) {
            // Empty strings instead of nulls go into the suffix lookup and the replacement order.
            purchaseOrderNumber = "";
            purchaseOrderLineItem = "";

        }
        // Any failure of the suffix lookup gives an empty suffix.
        try {
            serialSuffix = this.discrepancyItemDao
                    .selectSerialSuffix(
                            purchaseOrderNumber,
                            poRelease, purchaseOrderLineItem);
        } catch (Exception e) {
            serialSuffix = "";
        }

        String inspectionType = (String) inspectionOrderInfo
                .get("INSPECTION_TYPE");
        String newRelatedOrderId = "";

        // Any control other than LOT and NONE, including the serial controls, uses the serial
        // count as the replacement quantity.
        if (!StringUtils.equalsIgnoreCase(control, "LOT")
                && !StringUtils.equalsIgnoreCase(control, "NONE")) {
            // serial controlled: one replacement unit per split serial
            newRelatedOrderId = this.replacementUnit
                    .createReplacementOrder(
                            inspectionOrderId,
                            Integer.valueOf(serialSampleNumber.length),
                            relatedOrderSerialNumber,
                            relatedOrderLotNumber,
                            purchaseOrderNumber,
                            purchaseOrderLineItem,
                            discrepancyId,
                            maxDiscrepancyLineNumber, supplierCode,
                            itemId, serialFlag, lotFlag,
                            inspectionType, serialSuffix, actualDeliveryDate);
        } else {
            // LOT and NONE controls replace the affected quantity.
            newRelatedOrderId = this.replacementUnit
                    .createReplacementOrder(
                            inspectionOrderId,
                            affectedQty,
                            relatedOrderSerialNumber,
                            relatedOrderLotNumber,
                            purchaseOrderNumber,
                            purchaseOrderLineItem,
                            discrepancyId,
                            maxDiscrepancyLineNumber, supplierCode,
                            itemId, serialFlag, lotFlag,
                            inspectionType, serialSuffix, actualDeliveryDate);
        }
        // Only a related order that is not closed passes its notes to the replacement order.
        if (StringUtils.isNotEmpty(relatedOrderId)
                && !StringUtils.equalsIgnoreCase(relatedOrderStatus,
                        "CLOSE")) {

            this.inspectionOrderDao.insertInspectionOrderNotes(relatedOrderId,
                    newRelatedOrderId);

            this.inspectionOrderDao.insertInspectionOrderNotesHistory(
                    relatedOrderId, newRelatedOrderId);
            this.inspectionOrder.insertNote(relatedOrderId, null, "Split",
                    null, "Split", null, null, null, null, null,
                    null, null, null, null, null, null, null, null,
                    null, null, null, null, null);
        }
        this.inspectionOrder.insertNote(newRelatedOrderId, null, "Split", null, "Split", null,
                null, null, null, null, null, null, null, null, null, null, null,
                null, null, null,
                null, null, null);
    }

    /**
     * Serial controls read the line's lot directly. LOT and NONE fall back to the order's lot when
     * the line lookup returns no row or several rows. An empty result becomes "N/A" for NONE and
     * raises an error for LOT.
     */
    String getDiscrepancyLotNumber(String discrepancyId,
            Number discrepancyLineNumber, String control, String inspectionOrderId,
            String lotNumber) {
        // In the serial branch a lookup exception is not caught.
        if (!StringUtils.equalsIgnoreCase(control, "LOT")
                && !StringUtils.equalsIgnoreCase(control, "NONE")) {
            lotNumber = this.discrepancyItemDao
                    .selectSqaDiscrepancyItemLot(discrepancyId,
                            discrepancyLineNumber);
        } else {
            // A single lot on the line wins.
            try {
                lotNumber = this.discrepancyItemDao
                        .selectSqaDiscrepancyItemLot(
                                discrepancyId,
                                discrepancyLineNumber);

            } catch (IncorrectResultSizeDataAccessException e) {
                // The order-level lookup is passed "N/A" as its default. If it also fails, the
                // value stays as it was.
                if (StringUtils.isNotEmpty(inspectionOrderId)) {
                    try {
                        lotNumber = this.inspectionOrderDao.selectInspectionOrderLotNo(inspectionOrderId, "N/A");
                    } catch (IncorrectResultSizeDataAccessException e1) {
                        logger.debug(e1.getMessage(), e1);

                    }
                }
            }
            // NONE control can proceed without a lot, but LOT control cannot.
            if (StringUtils.isEmpty(lotNumber)) {
                // Step 16 f1

                if (StringUtils.equalsIgnoreCase(control,
                        "NONE")) {
                    lotNumber = "N/A";
                } else {
                    this.message
                            .raiseError("MFI_50078");
                }
            }
        }
        return lotNumber;
    }

    /**
     * Validates a lot or non-controlled split. The affected quantity is mandatory, at least 1 and
     * below the line quantity, and at least the number of identified units. The identified units
     * remaining on the line must also fit inside the quantity that stays.
     */
    void validateNonSerialSplitDiscrepancy(String discrepancyId,
            Number discrepancyLineNumber, Number discrepancyLineQuantity,
            Number affectedQty, String[] serialSampleNumber
) {

        // Step 7.1 and 7.2
        this.validator.checkMandatoryField("Affected Qty", affectedQty);

        // The affected quantity must be positive.
        if (affectedQty.intValue() < 1) {
            // Zero or negative affected quantities are rejected here.
            this.message.raiseError("MFI_F82B1300429248AA85306CFE798900E3");
        }

        // For example, a line of 5 with an affected quantity of 5 raises the error, because
        // nothing would stay.
        if (discrepancyLineQuantity != null
                && affectedQty.intValue() >= discrepancyLineQuantity.intValue()) {
            this.message.raiseError("MFI_D444A2952496416785C5214BB9F726DB");
        }

        // 3 identified samples with an affected quantity of 2 raises the error.
        if (serialSampleNumber != null
                && affectedQty.intValue() < serialSampleNumber.length) {
            this.message.raiseError("MFI_E0AB9C9D7FA4474FAD0619EF4804E073");
        }

        Number oldDiscrepancyItemSerialCount = this.discrepancyItemDao
                .selectDiscrepancyAffectedQuantity(discrepancyId,
                        discrepancyLineNumber, "N/A");

        if (serialSampleNumber != null
                && discrepancyLineQuantity != null
                && ((oldDiscrepancyItemSerialCount.intValue() - serialSampleNumber.length) > (discrepancyLineQuantity
                        .intValue() - affectedQty.intValue()))) {
            this.message
                    .raiseError("MFI_9652953FDD43483688C3F6EB83F75E64",
                            ""+(oldDiscrepancyItemSerialCount
                                    .intValue() - (discrepancyLineQuantity
                                    .intValue() - affectedQty.intValue()))+"");
        }


    }

    /**
     * For non-serialized SOURCE or RECEIVING orders that are not resubmit orders and have closed
     * discrepancies, a matrix UDV is shown first so the user can split those discrepancies. Every
     * other case goes straight to splitInspectionOrder.
     */
    public void splitInspectionOrderDICheck(String origInspectionOrderId,
	    Number splitQuantity, String serialNumberList,
	    String sampleNumberList, String noteText, String calledFrom) {

	Map inspOrderDetailsMap = this.inspectionOrderDao
		.selectInspectionOrderDescription(origInspectionOrderId);
	String serialFlag = (String) inspOrderDetailsMap.get("SERIAL_FLAG");
	String inspectionType = (String) inspOrderDetailsMap
		.get("INSPECTION_TYPE");
	String inspectionOrderType = (String) inspOrderDetailsMap
		.get("INSP_ORDER_TYPE");
	// Serialized orders, other inspection types and resubmit orders skip the matrix.
	if (StringUtils.equalsIgnoreCase(serialFlag,
		"N")
		&& (StringUtils.equalsIgnoreCase(inspectionType,
			"Source".toUpperCase()) || StringUtils
			.equalsIgnoreCase(inspectionType,
				"RECEIVING"))
		&& !StringUtils.equalsIgnoreCase(inspectionOrderType, StringUtils
			.upperCase("Resubmit"))) {
	    // step1: Get the closed discrepancy items of the inspection order.
	    List discrepancyItemDetailsList = this.inspectionOrderDao
		    .selectCloseDiscrepancyItemDetails(origInspectionOrderId);
	    // The ';' sample unit list is turned into a quoted, SQL-escaped list for the unit queries.
	    // For example, "U1;U2" becomes 'U1','U2'.
	    String sampleNumberUnitList = "'"
		    + StringUtils.replace(StringEscapeUtils.escapeSql(sampleNumberList),
			    ";",
			    "','") + "'";

	    // Get the sample numbers of the selected units.
	    Map inspOrderSampleNoMap = null;

	    // If the lookup finds no row or several rows, the exception is logged and the display list
	    // stays empty.
	    try {
		inspOrderSampleNoMap = this.inspectionOrderUnitDao
			.selectInspectionOrderSelectedUnits(origInspectionOrderId,
				sampleNumberUnitList);
	    } catch (IncorrectResultSizeDataAccessException e) {
		logger.debug(e.getMessage(), e);

	    }

	    String inspOrderSampleNoList = "";
	    if (inspOrderSampleNoMap != null) {
		inspOrderSampleNoList = (String) inspOrderSampleNoMap
			.get("SAMPLE_NO");
	    }
	    // The ';' in the sample numbers become ',' for display. Remaining units are read the same
	    // way.
	    inspOrderSampleNoList = StringUtils.replace(inspOrderSampleNoList,
		    ";",
		    ",");

	    // Get the sample numbers of the units remaining on the original
	    // order.
	    Map inspOrderRemainingSampleNoMap = null;

	    try {
		inspOrderRemainingSampleNoMap = this.inspectionOrderUnitDao
			.selectInspectionOrderAllRemainingUnits(
				origInspectionOrderId, sampleNumberUnitList);
	    } catch (IncorrectResultSizeDataAccessException e) {
		logger.debug(e.getMessage(), e);

	    }

	    String inspOrderRemainingSampleNoList = "";
	    if (inspOrderRemainingSampleNoMap != null) {
		inspOrderRemainingSampleNoList = (String) inspOrderRemainingSampleNoMap
			.get("SAMPLE_NO");
	    }
	    inspOrderRemainingSampleNoList = StringUtils.replace(
		    inspOrderRemainingSampleNoList,
		    ";",
		    ",");

	    // The matrix appears only when closed discrepancies exist. Without them the split runs
	    // directly.
	    if (discrepancyItemDetailsList.size() > 0) {
		// The new order id is drawn now, so the matrix can refer to it before the order exists.
		String inspectionOrderId = this.inspectionOrderDao
			.selectNextInspectionOrderSequence();

		StringBuffer parameters = new StringBuffer()
			.append("INSP_ORDER_ID=")
			.append(
				this.wrapUtils
					.wrapValue(origInspectionOrderId))
			.append(",NEW_INSP_ORDER_ID=")
			.append(this.wrapUtils.wrapValue(inspectionOrderId))
			.append(",SPLIT_QTY=")
			.append(this.wrapUtils.wrapValue(splitQuantity))
			.append(",SERIAL_NO=")
			.append(this.wrapUtils.wrapValue(serialNumberList))
			.append(",SAMPLE_NO=")
			.append(this.wrapUtils.wrapValue(sampleNumberList))
			.append(",DISP_SAMPLE_NO=")
			.append(
				this.wrapUtils
					.wrapValue(inspOrderSampleNoList))
			.append(",DISP_REM_SAMPLE_NO=")
			.append(
				this.wrapUtils
					.wrapValue(inspOrderRemainingSampleNoList))
			.append(",NOTE_TEXT=").append(
				this.wrapUtils.wrapValue(noteText));

		// Opens an InputMatrix UDV listing the discrepancies. splitInspectionOrderDiscrepancy
		// works per row on the same order ids.
		this.event.showUdv("MFI_5DC6A15F18624BBE81CF31E2657060E2",
			"InputMatrix", LanguageUtils
				.getMessage("split.discrepancies"), null,
			parameters.toString());
	    } else {
		// With no closed discrepancy items, the matrix is skipped.
		this.splitInspectionOrder(origInspectionOrderId, splitQuantity,
			serialNumberList, sampleNumberList, noteText,
			calledFrom);
	    }
	} else {
	    // Orders outside the matrix case split at once.
	    this.splitInspectionOrder(origInspectionOrderId, splitQuantity,
		    serialNumberList, sampleNumberList, noteText, calledFrom);
	}
    }

    /**
     * Move or split a discrepancy item of the original inspection order to
     * the new inspection order.
     */
    public void splitInspectionOrderDiscrepancy(
	    String origInspectionOrderId, String inspectionOrderId,
	    Number splitQty, String discrepancyId,
	    Number discrepancyLineNumber, Number affectedQty,
	    String sampleNumberList) {

	// A null affected quantity becomes 0, which passes validation and moves nothing.
	if (affectedQty == null) {
	    affectedQty = NumberUtils.INTEGER_ZERO;
	}

	/* Step 2: Get information about the item on the inspection order. */
	Map inspOrderDetailsMap = this.inspectionOrderDao
		.selectInspectionOrderDescription(origInspectionOrderId);
	String itemId = (String) inspOrderDetailsMap.get("ITEM_ID");
	String supplierId = (String) inspOrderDetailsMap.get("SUPPLIER_ID");
	Number inspectionOrderQty = (Number) inspOrderDetailsMap
		.get("INSP_ORDER_QTY");
	Number inspectionOrderSplitQty = (Number) inspOrderDetailsMap
		.get("SPLIT_QTY");
	// Quantity of the original order not covered by its split quantity. The discrepancy quantity
	// that stays must fit into it.
	Number inspOrderRemainingQty = inspectionOrderQty.intValue()
		- inspectionOrderSplitQty.intValue();

	/* Step 3: Get information about the discrepancy item. */
	Map discrepancyItemDetailsMap = this.discrepancyItemDao
		.selectDiscrepancyItemInformation(discrepancyId,
			discrepancyLineNumber);
	Number discrepancyLineQuantity = (Number) discrepancyItemDetailsMap
		.get("AFFECTED_QTY");
	String lineTitle = (String) discrepancyItemDetailsMap
		.get("DISC_LINE_TITLE");
	String lineDispositionType = (String) discrepancyItemDetailsMap
		.get("DISP_TYPE");
	String discrepancyLineStatus = (String) discrepancyItemDetailsMap
		.get("DISC_LINE_STATUS");
	String discSerialFlag = (String) discrepancyItemDetailsMap
		.get("SERIAL_FLAG");
	String discLotFlag = (String) discrepancyItemDetailsMap
		.get("LOT_FLAG");

	/* step 4 Build list of units selected to be assigned to an order */
	List selectedUnitsList = this.parse.parseFcn(sampleNumberList,";");
	String selectedUnitIds = SoluminaUtils.listToString(selectedUnitsList,true,",");
	/* Step 5: Determine which units of DI are being split to the new order. */
	List splitDiUnitIdList = this.inspectionOrderDao.selectDiUnits(
		discrepancyId, discrepancyLineNumber, selectedUnitIds);

	// Only negative quantities are rejected. 0 is allowed and leaves the discrepancy untouched.
	if (affectedQty.intValue() < 0) {
	    this.message.raiseError("MFI_7E837D50B21C35DCE04400144FA7B7D2");
	}
	/*
	 * step 7 Validate that the DI quantity to be split is not greater than
	 * DI existing qty
	 */
	if (affectedQty.intValue() > discrepancyLineQuantity.intValue()) {
	    // The line quantity is the upper bound. For example, 6 against a line of 5 raises the
	    // error with "5".
	    this.message.raiseError("MFI_5A087DD8CAC743BF8BAB08AC5CEFD4BE",discrepancyLineQuantity.intValue()+"");
	}
	/* step 8 Check if Qty to be split for DI is greater than quantity split */
	if (affectedQty.intValue() > splitQty.intValue()) {
	    // The discrepancy cannot take more units than the order split moves.
	    this.message.raiseError("MFI_DFA395DECB6C424EBCA83A17F96D3E78",splitQty.intValue()+"");
	}

	/* Step 9: Check if DI qty to split is less than unit count */
	if (affectedQty.intValue() < splitDiUnitIdList.size()) {
	    // Every identified unit of the discrepancy being moved needs a unit of quantity. For
	    // example, 3 units with an affected quantity of 2 raises the error with "3".
	    this.message.raiseError("MFI_77882ABDDFC64E2187B2CB8FAA4A3800",String.valueOf(splitDiUnitIdList.size()));
	}

	/* Validate that the remaining DI qty does not exceed order remaining */
	if ((discrepancyLineQuantity.intValue() - affectedQty.intValue()) > inspOrderRemainingQty
		.intValue()) {
	    // For example, a line of 5 with 1 moving leaves 4. Against a remaining order quantity of 3
	    // the error is raised with "3".
	    this.message.raiseError("MFI_94B295ECAE804113B435B67D143A7D26",inspOrderRemainingQty.intValue()+"");
	}

	/*
	 * Step 11: Validate that the identified units still fit into the
	 * quantity remaining on the original DI.
	 */
	Number oldDiscrepancyItemSerialCount = this.discrepancyItemDao
		.selectDiscrepancyAffectedQuantity(discrepancyId,
			discrepancyLineNumber, "N/A");
	if ((oldDiscrepancyItemSerialCount.intValue() - splitDiUnitIdList
		.size()) > (discrepancyLineQuantity.intValue() - affectedQty
		.intValue())) {
	    this.message.raiseError("MFI_A6A39435172047618E074E501A223D9F");
	}
	String splitDiUnitId = null;
	String holdStatus = "";
	// A cancelled line gets CLOSED holds, and any other status gets OPEN ones.
	if (StringUtils.equalsIgnoreCase(discrepancyLineStatus,
		"CANCEL")) {
	    holdStatus = "CLOSED";
	} else {
	    holdStatus = "OPEN";
	}

	// Moving the full line quantity moves the discrepancy item itself. A smaller positive quantity
	// splits it, and 0 does nothing.
	if (discrepancyLineQuantity.intValue() == affectedQty.intValue()) {
	    this.moveDIToNewOrder(origInspectionOrderId, ContextUtil
		    .getUsername(), itemId, supplierId, inspectionOrderId,
		    discrepancyId, discrepancyLineNumber, holdStatus,
		    lineDispositionType);
	} else if (affectedQty.intValue() > 0) {
	    // The affected quantity is passed as the split quantity, so LOT and NONE controls split
	    // exactly that amount.
	    this.splitDIUnits(inspectionOrderId, discrepancyId,
		    discrepancyLineNumber, discrepancyLineQuantity, lineTitle,
		    lineDispositionType, discSerialFlag, discLotFlag,
		    splitDiUnitId, splitDiUnitIdList,affectedQty);
	}
    }

    /**
     * Builds the matrix rows: for each closed discrepancy of the order, the sample numbers that
     * move and the ones that stay. The rows are read by the split discrepancies UDV.
     */
    public List selectSplitInspectionOrderDiscrepancies(
	    String origInspectionOrderId, String sampleNumberList) {
	List returnList = new ArrayList();

	/* Build list of units selected to be assigned to an order */

	List selectedUnitsList = this.parse.parseFcn(sampleNumberList,
		";");
	String selectedUnitIds = SoluminaUtils.listToString(selectedUnitsList, true, ",");

	/* Get the closed discrepancy items of the inspection order. */
	List discrepancyItemDetailsList = this.inspectionOrderDao
		.selectCloseDiscrepancyItemDetails(origInspectionOrderId);
	Iterator discrepancyItemDetailsItr = discrepancyItemDetailsList
		.iterator();
	while (discrepancyItemDetailsItr.hasNext()) {
	    Map returnMap = new HashMap();
	    Map discrepancyItemDetailsMap = (Map) discrepancyItemDetailsItr
		    .next();
	    String discrepancyId = (String) discrepancyItemDetailsMap
		    .get("DISC_ID");
	    Number discrepancyLineNumber = (Number) discrepancyItemDetailsMap
		    .get("DISC_LINE_NO");
	    Number discrepancyLineQuantity = (Number) discrepancyItemDetailsMap
		    .get("AFFECTED_QTY");


	    /* Determine which units of DI are being split to the new order. */

	    String splitDiSampleNo = "";
	    Number splitSampleNo = null;
	    // Sample numbers of the discrepancy's units among the selected units.
	    List splitDiSampleNoList = this.inspectionOrderDao
		    .selectDiSamples(discrepancyId, discrepancyLineNumber,
			    selectedUnitIds);
	    Iterator splitDiSampleNoItr = splitDiSampleNoList.iterator();
	    while (splitDiSampleNoItr.hasNext()) {
		Map splitDiSampleNoIdMap = (Map) splitDiSampleNoItr.next();
		splitSampleNo = (Number) splitDiSampleNoIdMap
			.get("SAMPLE_NO");
		if (StringUtils.isEmpty(splitDiSampleNo)) {
		    // Joins them with ','. For example, samples 3 and 7 give "3,7".
		    splitDiSampleNo = splitDiSampleNo + splitSampleNo.intValue();
		} else {
		    splitDiSampleNo = splitDiSampleNo
			    + "," + splitSampleNo.intValue();
		}
	    }

	    /*
	     * Get a comma separated list of the sample numbers of the DI
	     * units remaining on the original order.
	     */
	    List diRemainingSampleNoList = this.inspectionOrderDao
		    .selectDiRemainingSamples(discrepancyId,
			    discrepancyLineNumber, selectedUnitIds);
	    // Same joining for the discrepancy samples that stay on the original order.
	    String selectedDIRemainingSampleNos = "";
	    Number diRemainingSampleNos = null;
	    Iterator diRemainingSampleNoItr = diRemainingSampleNoList
		    .iterator();
	    while (diRemainingSampleNoItr.hasNext()) {
		Map diRemainingSampleNoMap = (Map) diRemainingSampleNoItr
			.next();
		diRemainingSampleNos = (Number) diRemainingSampleNoMap
			.get("SAMPLE_NO");
		if (StringUtils.isEmpty(selectedDIRemainingSampleNos)) {
		    selectedDIRemainingSampleNos = selectedDIRemainingSampleNos
			    + diRemainingSampleNos.intValue();
		} else {
		    selectedDIRemainingSampleNos = selectedDIRemainingSampleNos
			    + "," + diRemainingSampleNos.intValue();
		}
	    }
	    
	    returnMap.put("DISC_ID", discrepancyId);
	    returnMap.put("DISC_LINE_NO", discrepancyLineNumber);
	    returnMap.put("AFFECTED_QTY", discrepancyLineQuantity);
	    // The remaining quantity starts equal to the full quantity, and the new quantity starts
	    // empty, ready for the user to enter.
	    returnMap.put("REM_AFFECTED_QTY", discrepancyLineQuantity);
	    returnMap.put("NEW_AFFECTED_QTY", null);
	    returnMap.put("SPLIT_DI_SAMPLE_NO", splitDiSampleNo);
	    returnMap.put("ORIG_DI_SAMPLE_NO", selectedDIRemainingSampleNos);
	    returnMap.put(
		    "SECURITY_GROUP", "");

	    returnList.add(returnMap);
	}

	// With no closed discrepancies, one empty row is returned so the matrix still has a row to
	// display.
	if (returnList.isEmpty()) {
	    Map returnMap = new HashMap();
	    returnMap.put("DISC_ID", "");
	    returnMap.put("DISC_LINE_NO", null);
	    returnMap.put("AFFECTED_QTY", null);
	    returnMap.put("REM_AFFECTED_QTY", null);
	    returnMap.put("NEW_AFFECTED_QTY", null);
	    returnMap.put("SPLIT_DI_SAMPLE_NO", "");
	    returnMap.put("ORIG_DI_SAMPLE_NO", "");
	    returnMap.put(
		    "SECURITY_GROUP", "");
	    returnList.add(returnMap);
	}

	return returnList;
    }

    public void setInspectionOrderDao(
	    IInspectionOrderDao inspectionOrderDao) {
	this.inspectionOrderDao = inspectionOrderDao;
    }

    public void setParse(IParse parse) {
	this.parse = parse;
    }

    public void setMessage(IMessage message) {
	this.message = message;
    }

    public void setDateUtils(IDateUtils dateUtils) {
	this.dateUtils = dateUtils;
    }

    public void setValidator(IValidator validator) {
	this.validator = validator;
    }

    public void setEvent(IEvent event) {
	this.event = event;
    }

    public void setInspectionOrderUnitDao(
	    IInspectionOrderUnitDao inspectionOrderUnitDao) {
	this.inspectionOrderUnitDao = inspectionOrderUnitDao;
    }

    public void setInspectionOrderUnit(
	    IInspectionOrderUnit inspectionOrderUnit) {
	this.inspectionOrderUnit = inspectionOrderUnit;
    }

    public void setInspectionOrder(IInspectionOrder inspectionOrder) {
	this.inspectionOrder = inspectionOrder;
    }

    public void setInspectionOrderStepDao(
	    IInspectionOrderStepDao inspectionOrderStepDao) {
	this.inspectionOrderStepDao = inspectionOrderStepDao;
    }

    public void setWrapUtils(IWrapUtils wrapUtils) {
	this.wrapUtils = wrapUtils;
    }

    public void setGet(IGet get) {
	this.get = get;
    }

    public void setDiscrepancy(IDiscrepancy discrepancy) {
	this.discrepancy = discrepancy;
    }

    public void setDiscrepancyItemDao(
	    IDiscrepancyItemDao discrepancyItemDao) {
	this.discrepancyItemDao = discrepancyItemDao;
    }

    public void setAlterationDiscrepancy(
	    IAlterationDiscrepancy alterationDiscrepancy) {
	this.alterationDiscrepancy = alterationDiscrepancy;
    }

    public void setSerialDao(ISerialDao serialDao) {
	this.serialDao = serialDao;
    }

    public void setInspectionOrderHold(
	    IInspectionOrderHold inspectionOrderHold) {
	this.inspectionOrderHold = inspectionOrderHold;
    }

    public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
	this.discrepancyDao = discrepancyDao;
    }

    public void setInspDataCollectionDao(
	    IInspectionOrderDataCollectionDao inspDataCollectionDao) {
	this.inspDataCollectionDao = inspDataCollectionDao;
    }

    public void setReplacementUnit(IReplacementUnit replacementUnit) {
	this.replacementUnit = replacementUnit;
    }

    public void setInspectionOrderHoldDao(
	    IInspectionOrderHoldDao inspectionOrderHoldDao) {
	this.inspectionOrderHoldDao = inspectionOrderHoldDao;
    }

    public void setInspectionOrderStep(
	    IInspectionOrderStep inspectionOrderStep) {
	this.inspectionOrderStep = inspectionOrderStep;
    }

    public void setInspectionPlanDao(
	    IInspectionPlanDao inspectionPlanDao) {
	this.inspectionPlanDao = inspectionPlanDao;
    }

    public void setBomDao(IBomDao bomDao) {
	this.bomDao = bomDao;
    }

    public void setPrivilege(IUser privilege) {
	this.privilege = privilege;
    }

    public void setDispositionDao(IDispositionDao dispositionDao) {
	this.dispositionDao = dispositionDao;
    }

    public void setInspectionOrderLienDao(IInspectionOrderLienDao inspectionOrderLienDao) {
        this.inspectionOrderLienDao = inspectionOrderLienDao;
    }

    public void setInspectionOrderLien(IInspectionOrderLien inspectionOrderLien) {
        this.inspectionOrderLien = inspectionOrderLien;
    }

    public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
        this.discrepancyCancel = discrepancyCancel;
    }

}
