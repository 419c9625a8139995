package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.OperationReferenceType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.ProcessSplitWIPDocument;
import org.openapplications.oagis.x9.ProductionOrderReferenceType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.SplitWIPDestinationType;
import org.openapplications.oagis.x9.SplitWIPSourceType;
import org.openapplications.oagis.x9.SplitWIPType;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.TimePeriodType;
import org.openapplications.oagis.x9.WIPEventHeaderType;
import org.openapplications.oagis.x9.WorkOrderRouteOperationType;
import org.openapplications.oagis.x9.WorkOrderType;

public class WorkOrderMapperImpl implements WorkOrderMapper {

	Log logger = LogFactory.getLog(getClass());

	private WorkOrderOperationMapper workOrderOperationMapper = null;
	SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

	private IMessage message = null;

	private WorkOrderDao workOrderApplicationDao = null;

	private IOperationDao operationDao = null;

	@Reference
	private IChangeRequest changeRequest = null;

	@Reference
	private IOrderDao orderDao = null;

	private IOAGIUtils oagiUtils;

	@Override
	public String getParentOrderErpNumberForSplit(XmlObject xmlObject) {

		String erpNumber = null;
		
		SplitWIPSourceType splitWIPSourceType = null;
 
		if (xmlObject instanceof SplitWIPType) {
			splitWIPSourceType = ((SplitWIPType) xmlObject).getSplitWIPSource();
		} else {			 
			// A non-SplitWIP document is reduced to its root noun, which is then cast to
			// SplitWIPType.
			splitWIPSourceType = ((SplitWIPType) oagiUtils.getRootNoun(xmlObject, SplitWIPSourceType.class))
	                .getSplitWIPSource();
		}			 

		// Returns null unless the source reference has a DocumentID with agency role ERP, scheme
		// WorkOrder and a non-empty ID.
		if (splitWIPSourceType.isSetProductionOrderReference() && splitWIPSourceType.getProductionOrderReference().isSetDocumentID()) {

			DocumentIDType documentId = splitWIPSourceType.getProductionOrderReference().getDocumentID();

			if (SoluminaUtils.stringEquals(documentId.getAgencyRole(), "ERP") && documentId.getID() != null
			        && SoluminaUtils.stringEquals(documentId.getID().getSchemeID(), "WorkOrder")
			        && StringUtils.isNotEmpty(documentId.getID().getStringValue())) {

				erpNumber = documentId.getID().getStringValue();
			}
		}

		return erpNumber;

	}

	@Override
	public OrderID getOrderId(XmlObject xmlObject) throws MappingException {

		OrderID orderID = null;
		String orderNo = null;

		// Any failure reading the header ID, such as a missing header or DocumentID, raises the
		// same error as a missing work order.
		try {

			WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(xmlObject);

			if (workOrderType != null) {
					orderNo = workOrderType.getWorkOrderHeader().getDocumentID().getID().getStringValue();
					orderID = new OrderID(orderNo);
			} 
		} catch (Exception e) {
			message.raiseBISError("MFI_96A8AD21939D49499B5DA97B95A3E4B7");
		}

		// Also raised when no work order type is found; the order ID is then null.
		if (orderID == null) {
			message.raiseBISError("MFI_96A8AD21939D49499B5DA97B95A3E4B7");
		}

		return orderID;
	}

	@Override
	public void mapOrderSplitRequest(MappingAction[] outboundActions, ProcessSplitWIPDocument processSplitWIPDocument) {

		WorkOrder workOrder;
		SplitWIPType splitWIPType;

		for (int i = 0; i < outboundActions.length; i++) {

			MappingAction workOrderAction = outboundActions[i];
			ActionCode actionCode = workOrderAction.getActionCode();

			// Each action yields its own SplitWIP element and its own action expression, in action
			// order.
			workOrder = (WorkOrder) workOrderAction.getSourceObject();

			splitWIPType = processSplitWIPDocument.getProcessSplitWIP().getDataArea().addNewSplitWIP();

			setActionCode(actionCode, workOrder, processSplitWIPDocument);

			mapOrderSplit(workOrder, splitWIPType);
		}
	}

	/**
	 * Orders without a key or order ID produce an empty SplitWIP element; the element and the
	 * action expression are already added by the caller.
	 */
	protected void mapOrderSplit(WorkOrder workOrder, SplitWIPType splitWIPType) {

		if (workOrder == null || workOrder.getOrderKey() == null || workOrder.getOrderKey().getOrderID() == null) {

			return;
		}

		List<UnitID> newOrderserialNumberList = (List<UnitID>) workOrder.getUserField("SplitSerialNumberList");
		List<UnitID> parentOrderUnitsAfterSplitList = (List<UnitID>) workOrder
		        .getUserField("ParentOrderSerialNumberListAfterSplit");
		String splitOrderNotesString = (String) workOrder.getUserField("SplitNoteText");
		String lowestOper = (String) workOrder.getUserField("LowestOrderOperationNumber");
		Number splitQuantity = (Number) workOrder.getUserField("splitQuantity");

		// A serial order with no explicit split quantity counts one unit per split serial; a
		// non-serial order with no quantity stays null and later fails when the destination
		// quantity is written.
		if (splitQuantity == null && workOrder.getSerialFlag()) {

			splitQuantity = Integer.valueOf(newOrderserialNumberList.size());
		}

		if (splitOrderNotesString != null) {

			WIPEventHeaderType wIPEventHeaderType = splitWIPType.addNewSplitWIPHeader();
			wIPEventHeaderType.addNewNote().setStringValue(splitOrderNotesString);
		}

		setupSplitWIPSourceType(workOrder, splitWIPType, lowestOper);

		setupSplitWIPDestinationType(workOrder, splitWIPType, newOrderserialNumberList,
		        parentOrderUnitsAfterSplitList, splitQuantity);
	}

	protected void setupSplitWIPSourceType(WorkOrder workOrder, SplitWIPType splitWIPType, String lowestOper) {

		SplitWIPSourceType splitWIPSourceType = splitWIPType.addNewSplitWIPSource();

		ProductionOrderReferenceType productionOrderReferenceType = splitWIPSourceType.addNewProductionOrderReference();

		// The ERP DocumentID is written only when an ERP number exists; the MES alternate ID with
		// the order number is always written.
		if (workOrder.getExternalErpNo() != null) {

			setupOutBoundOrderSplitDocumentID(productionOrderReferenceType.addNewDocumentID(), workOrder);
		}

		setupOutBoundOrderSplitAlternateDocumentID(productionOrderReferenceType.addNewAlternateDocumentID(), workOrder);

		if (workOrder.getOrderUnits() != null && !workOrder.getOrderUnits().isEmpty()) {

			setupOutBoundOrderSplitUnits(productionOrderReferenceType.addNewSerializedLot(), workOrder);
		}

		// The operation reference names the lowest order operation and is omitted when that user
		// field is absent.
		if (workOrder.getAllOperations() != null && lowestOper != null) {

			OperationReferenceType operationReferenceType = splitWIPSourceType.addNewOperationReference();
			operationReferenceType.addNewDocumentID().addNewID().setStringValue(lowestOper);

		}
	}

	protected void setupSplitWIPDestinationType(WorkOrder workOrder, SplitWIPType splitWIPType,
	        List<UnitID> newOrderserialNumberList, List<UnitID> parentOrderUnitsAfterSplitList, Number splitQuantity) {

		// With no split serials neither destination is written, so a non-serial split with no
		// serial list sends only the source.
		if (newOrderserialNumberList == null || newOrderserialNumberList.isEmpty()) {

			return;
		}

		// The parent destination is written before the new-order destination; receivers see them
		// in this order.
		setupSplitWIPDestinationTypeForParentOrder(workOrder, splitWIPType, parentOrderUnitsAfterSplitList,
		        splitQuantity);

		setupSplitWIPDestinationTypeForNewOrder(workOrder, splitWIPType, newOrderserialNumberList, splitQuantity);

	}

	protected void setupSplitWIPDestinationTypeForNewOrder(WorkOrder workOrder, SplitWIPType splitWIPType,
	        List<UnitID> newOrderserialNumberList, Number splitQuantity) {

		SplitWIPDestinationType splitWIPDestinationType = splitWIPType.addNewSplitWIPDestination();
		splitWIPDestinationType.addNewItemQuantity().setStringValue(splitQuantity.toString());

		ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType
		        .addNewProductionOrderReference();

		// If any split unit carries the serial "N/A", no serialized lot is written for the new
		// order at all, not just for that unit.
		boolean isSerialNumberNotApplicable = newOrderserialNumberList.stream()
		        .anyMatch(obj -> "N/A".equalsIgnoreCase(obj.getSerialNumber()));

		if (!isSerialNumberNotApplicable) {
			setupOutBoundOrderSplitUnits(productionOrderReferenceType.addNewSerializedLot(), newOrderserialNumberList,
			        workOrder);
		}
	}

	protected void setupSplitWIPDestinationTypeForParentOrder(WorkOrder workOrder, SplitWIPType splitWIPType,
	        List<UnitID> parentOrderUnitsAfterSplitList, Number splitQuantity) {

		SplitWIPDestinationType splitWIPDestinationType = splitWIPType.addNewSplitWIPDestination();

		// The parent's remaining quantity is the order quantity minus the split quantity truncated
		// to an int, e.g. 10 - 3 = 7; a fractional split of 2.5 is taken as 2, giving 8.
		BigDecimal parentOrderQtyAfterSplit = workOrder.getOrderQty().subtract(new BigDecimal(splitQuantity.intValue()));

		splitWIPDestinationType.addNewItemQuantity().setStringValue(parentOrderQtyAfterSplit.toString());

		ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType
		        .addNewProductionOrderReference();

		if (workOrder.getExternalErpNo() != null) {
			setupOutBoundOrderSplitDocumentID(productionOrderReferenceType.addNewDocumentID(), workOrder);
		}

		setupOutBoundOrderSplitAlternateDocumentID(productionOrderReferenceType.addNewAlternateDocumentID(), workOrder);

		setupOutBoundOrderSplitUnits(productionOrderReferenceType.addNewSerializedLot(),
		        parentOrderUnitsAfterSplitList, workOrder);

	}

	/**
	 * Unlike the list overload, lot and serial are each written only when not blank, so a unit
	 * with neither gives an empty Lot.
	 */
	public void setupOutBoundOrderSplitUnits(SerializedLotType serializedLotType, WorkOrder workOrder) {

		LotType lotType;

		Map<UnitID, Unit> orderUnitMap = workOrder.getOrderUnits();
		Iterator<UnitID> iterator = orderUnitMap.keySet().iterator();

		while (iterator.hasNext()) {
			UnitID unitID = iterator.next();

			lotType = serializedLotType.addNewLot();
			if (StringUtils.isNotBlank(unitID.getLotNumber())) {
				lotType.addNewLotIDs().addNewID().setStringValue(unitID.getLotNumber());
			}
			if (StringUtils.isNotBlank(unitID.getSerialNumber())) {
				lotType.addNewSerialNumber().setStringValue(unitID.getSerialNumber());
			}
		}
	}

	public void setupOutBoundOrderSplitUnits(SerializedLotType serializedLotType, List<UnitID> unitList,
	        WorkOrder workOrder) {

		LotType lotType;
		String lotNumber = null;

		Iterator<UnitID> iterator = unitList.iterator();
		while (iterator.hasNext()) {
			UnitID unitID = iterator.next();

			// The lot number carries over from the previous unit when a unit has none, and only
			// falls back to the order number while no unit so far had a lot; so units A(lot L1),
			// B(no lot) both go out under L1.
			if (unitID.getLotNumber() != null) {
				lotNumber = unitID.getLotNumber();
			}

			if (lotNumber == null) {
				lotNumber = workOrder.getOrderNo();
			}

			lotType = serializedLotType.addNewLot();
			lotType.addNewLotIDs().addNewID().setStringValue(lotNumber);

			if (StringUtils.isNotBlank(unitID.getSerialNumber())) {
				lotType.addNewSerialNumber().setStringValue(unitID.getSerialNumber());
			}

		}
	}

	public void setupOutBoundOrderSplitDocumentID(DocumentIDType documentIDType, WorkOrder workOrder) {
		documentIDType.setAgencyRole("ERP");
		IdentifierType identifierType = documentIDType.addNewID();
		identifierType.setSchemeID("WorkOrder");
		identifierType.setStringValue(workOrder.getExternalErpNo());

	}

	public void setupOutBoundOrderSplitAlternateDocumentID(DocumentIDType documentIDType, WorkOrder workOrder) {
		documentIDType.setAgencyRole("MES");
		IdentifierType identifierType = documentIDType.addNewID();
		identifierType.setSchemeID("WorkOrder");
		identifierType.setSchemeAgencyID("Solumina");
		identifierType.setStringValue(workOrder.getOrderNo());
	}

	@Override
	public void map(MappingAction[] outboundActions, SyncWorkOrderDocument syncWorkOrderDocument) {

		WorkOrder workOrder;
		for (int i = 0; i < outboundActions.length; i++) {
			MappingAction workOrderAction = outboundActions[i];
			ActionCode actionCode = workOrderAction.getActionCode();
			workOrder = (WorkOrder) workOrderAction.getSourceObject();
			// Operations are read once per order; locked ones, with lock flag "Y", are not sent,
			// and a null flag counts as unlocked.
			Iterator iter = workOrder.getAllOperations();
			WorkOrderType workOrderType = syncWorkOrderDocument.getSyncWorkOrder().getDataArea().addNewWorkOrder();

			setActionCode(actionCode, workOrder, syncWorkOrderDocument);

			/*
			 * The WorkOrderHeader element is mapped once per workOrder.
			 */
			setupWorkOrderXMLHeader(workOrder, workOrderType);

			/*
			 * Only the first unlocked operation is mapped with the alias part.
			 */
			boolean addAliasPart = true;

			while (iter.hasNext()) {
				WorkOrderOperation workOrderOperation = (WorkOrderOperation) iter.next();
				String lockFlag = null;
				if (workOrderOperation.getLockFlag() != null) {
					lockFlag = workOrderOperation.getLockFlag().toString();
				}

				/*
				 * Sending only not locked operations.
				 */
				if (!SoluminaUtils.stringEquals(lockFlag, "Y")) {

					setupWorkOrderRouteOperationXML(workOrderOperation, workOrderType);

					OperationType operXml = workOrderOperationMapper.getOperationType(workOrderOperation, workOrder,
					        addAliasPart);

					// Cleared even when operXml is null, so a skipped first operation still uses
					// up the alias part.
					addAliasPart = false;

					if (operXml != null) {
						workOrderType.addNewWorkOrderOperation().set(operXml);
					}

				}

			}
		}

	}

	protected void setActionCode(ActionCode actionCode, WorkOrder workOrder,
	        SyncWorkOrderDocument destinationDocument) {

		String workOrderNumber = workOrder.getOrderID().getOrderNumber();
		if (workOrder.getExternalErpNo() != null) {
			workOrderNumber = workOrder.getExternalErpNo();
		}

		// The action expression matches the header ID set by setupWorkOrderXMLHeader, so it must
		// use the same number: the ERP number when present, otherwise the order number.
		String actionEx = "/SyncWorkOrder/DataArea/WorkOrder[WorkOrderHeader/DocumentID/ID='" + workOrderNumber
		        + "']";
		// Each order adds one more expression to the first action criteria, which must already
		// exist in the document.
		ActionExpressionType actionExpression = destinationDocument.getSyncWorkOrder().getDataArea().getSync()
		        .getActionCriteriaArray(0).addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);

	}

	protected void setActionCode(ActionCode actionCode, WorkOrder workOrder,
	        ProcessSplitWIPDocument processSplitWIPDocument) {

		// Built from the ERP number alone; with no ERP number the path holds the text "null" and
		// the source has no DocumentID to match.
		String actionEx = "/ProcessSplitWIP/DataArea/SplitWIP[SplitWIPSource/ProductionOrderReference/DocumentID/ID='"
		        + workOrder.getExternalErpNo() + "']";
		ActionExpressionType actionExpression = processSplitWIPDocument.getProcessSplitWIP().getDataArea().getProcess()
		        .getActionCriteriaArray(0).addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);
	}

	protected void setupWorkOrderRouteOperationXML(WorkOrderOperation workOrderOperation,
	        WorkOrderType workOrderType) {
		LocationType workLoc;
		TimePeriodType schedDatePeriodType;
		TimePeriodType revisedDatePeriodType;
		TimePeriodType actualDatePeriodType;
		WorkOrderRouteOperationType routeOperationXML = workOrderType.getWorkOrderHeader()
		        .addNewWorkOrderRouteOperation();

		if (workOrderOperation.getOperationId().getOperationNumber() != null) {
			routeOperationXML.addNewDocumentID().addNewID()
			        .setStringValue(workOrderOperation.getOperationId().getOperationNumber());
		}
		if (workOrderOperation.getTitle() != null) {
			routeOperationXML.addNewDescription().setStringValue(workOrderOperation.getTitle());
		}

		/*
		 * Adds the previous operations that are not locked.
		 */
		Iterator iter = workOrderOperation.getAllPreviousOperations();
		while (iter.hasNext()) {

			Operation prevOper = (Operation) iter.next();
			String orderId = workOrderOperation.getWorkOrder().getOrderKey().getOrderID();
			Number operKey = operationDao.selectOperationKey(orderId, prevOper.getOperationId().getOperationNumber(),
			        -1);
			String lockFlag = workOrderApplicationDao.selectLockFlag(orderId, operKey);

			if (!SoluminaUtils.stringEquals(lockFlag, "Y")) {
				routeOperationXML.addNewPreviousOperation().addNewDocumentID().addNewID()
				        .setStringValue(prevOper.getOperationId().getOperationNumber());
			}
		}
		/*
		 * We add schedule element to the sync operation only if schedule start/end date
		 * is having value.
		 */
		if (workOrderOperation.getSchedStartDate() != null || workOrderOperation.getSchedEndDate() != null) {
			schedDatePeriodType = routeOperationXML.addNewForecastedTimePeriod();

			if (workOrderOperation.getSchedStartDate() != null) {
				schedDatePeriodType.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getSchedStartDate()));
			}

			if (workOrderOperation.getSchedEndDate() != null) {
				schedDatePeriodType.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getSchedEndDate()));
			}
		}

		if (workOrderOperation.getRevisedStartDate() != null || workOrderOperation.getRevisedEndDate() != null) {
			revisedDatePeriodType = routeOperationXML.addNewExecutionTimePeriod();

			if (workOrderOperation.getRevisedStartDate() != null) {
				revisedDatePeriodType
				        .xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getRevisedStartDate()));
			}

			if (workOrderOperation.getRevisedEndDate() != null) {
				revisedDatePeriodType
				        .xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getRevisedEndDate()));
			}
		}

		if (workOrderOperation.getActualStartDate() != null || workOrderOperation.getActualEndDate() != null) {
			actualDatePeriodType = routeOperationXML.addNewActualTimePeriod();

			if (workOrderOperation.getActualStartDate() != null) {
				actualDatePeriodType
				        .xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getActualStartDate()));
			}

			if (workOrderOperation.getActualEndDate() != null) {
				actualDatePeriodType.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getActualEndDate()));
			}
		}

		// A separate Site is added for each of location, department and work center that is
		// non-empty, with the Type naming which one it is.
		if (workOrderOperation.getAssignedLocation() != null) {

			if ((StringUtils.isNotEmpty(workOrderOperation.getAssignedLocation().getWorkLocationString()))) {
				workLoc = routeOperationXML.addNewSite();
				workLoc.setType("AssignedLocation");
				workLoc.addNewID().setStringValue(workOrderOperation.getAssignedLocation().getWorkLocationString());
			}

			if (StringUtils.isNotEmpty(workOrderOperation.getAssignedLocation().getWorkDepartment())) {
				workLoc = routeOperationXML.addNewSite();
				workLoc.setType("AssignedDepartment");
				workLoc.addNewID().setStringValue(workOrderOperation.getAssignedLocation().getWorkDepartment());
			}

			if (StringUtils.isNotEmpty(workOrderOperation.getAssignedLocation().getWorkCenter())) {
				workLoc = routeOperationXML.addNewSite();
				workLoc.setType("AssignedWorkCenter");
				workLoc.addNewID().setStringValue(workOrderOperation.getAssignedLocation().getWorkCenter());
			}

		}

	}

}
