/*
 * Converts between Solumina work-order objects and OAGIS XML nouns in both directions. Outbound
 * methods take MappingAction arrays, append one noun per action to a SyncWorkOrder,
 * ProcessSplitWIP or ProcessProductionOrder document, add an XPath action expression under the
 * verb's first ActionCriteria, then fill header, route-operation, lot/serial and
 * user-configurable-field elements. Inbound methods read WorkOrderType, SplitWIPType or
 * ProductionOrderType nodes into WorkOrder, WorkOrderSplit or WorkOrderRequest; a Replace action
 * usually clears fields missing from the XML, while Add and Change leave them. Operation detail
 * goes to the WorkOrderOperationMapper, lock flags and locations to the DAOs, and user areas and
 * dates to IOAGIUtils, so every collaborator must be set before any mapping call.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.Unit;
import com.alvotor.solumina.execution.order.UnitID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.WorkOrderRequest;
import com.alvotor.solumina.execution.order.WorkOrderSplit;
import com.alvotor.solumina.execution.order.impl.UnitImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.execution.order.integration.WorkOrderOperationMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.oagi.OAGIToSolumina;
import com.alvotor.solumina.oagis.ProductionOrderHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.ProductionOrderHeaderUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;
import com.alvotor.solumina.oagis.WorkOrderOperationUserAreaType;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.NoteTypeDef;
import com.alvotor.solumina.sfpl.application.IChangeRequest;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.domain.OrderNotes;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.BOMReferenceType;
import org.openapplications.oagis.x9.ClassificationType;
import org.openapplications.oagis.x9.CodeType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DistributionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.IndicatorType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemInstanceType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.NameValuePairType;
import org.openapplications.oagis.x9.NoteType;
import org.openapplications.oagis.x9.OperationReferenceType;
import org.openapplications.oagis.x9.OperationType;
import org.openapplications.oagis.x9.PartyType;
import org.openapplications.oagis.x9.PreviousOperationType;
import org.openapplications.oagis.x9.ProcessProductionOrderDocument;
import org.openapplications.oagis.x9.ProcessSplitWIPDocument;
import org.openapplications.oagis.x9.ProductionOrderHeaderType;
import org.openapplications.oagis.x9.ProductionOrderReferenceType;
import org.openapplications.oagis.x9.ProductionOrderType;
import org.openapplications.oagis.x9.ProjectReferenceType;
import org.openapplications.oagis.x9.PropertyType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.SpecificationType;
import org.openapplications.oagis.x9.SplitWIPDestinationType;
import org.openapplications.oagis.x9.SplitWIPSourceType;
import org.openapplications.oagis.x9.SplitWIPType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.TimePeriodType;
import org.openapplications.oagis.x9.WIPEventHeaderType;
import org.openapplications.oagis.x9.WorkOrderHeaderType;
import org.openapplications.oagis.x9.WorkOrderRouteOperationType;
import org.openapplications.oagis.x9.WorkOrderType;

/**
 * Apart from the injected collaborators and the shared formatter, the class keeps no state between
 * calls; each method works only on the document and domain objects passed to it.
 */
public class WorkOrderMapperImpl implements WorkOrderMapper {

	Log logger = LogFactory.getLog(getClass());

	/**
	 * Builds Operation elements outbound and reads OperationIDs, operation changes and operation
	 * UCFs inbound. mapAllOrderOperationUCFs casts it to WorkOrderOperationMapperImpl, so that
	 * path needs this concrete class.
	 */
	private WorkOrderOperationMapper workOrderOperationMapper = null;

    /**
     * Used only to turn inbound dates into text for comparison with the sentinel "01/03/0001
     * 00:00:00". Every inbound date path formats through this one instance in the default time
     * zone, and a date whose local value renders exactly as the sentinel is stored as null rather
     * than as a date.
     */
    SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

    /* Used to raise mapping errors. */
    private IMessage message = null;

	/**
	 * Reads lock flags of predecessor operations for outbound route operations, and writes the
	 * assigned location of inbound route operations straight to the store.
	 */
	private WorkOrderDao workOrderApplicationDao = null;

	/**
	 * Turns an order id plus an operation number into the operation key that the lock-flag lookup
	 * in setupWorkOrderRouteOperationXML needs.
	 */
	private IOperationDao operationDao = null;

	@Reference
	private IChangeRequest changeRequest = null;

	@Reference
	private IOrderDao orderDao = null;

    /* Utility class to get user configurable fields from xml. */
    private IOAGIUtils oagiUtils;

	/**
	 * Returns the ERP work-order number of the parent order named in a split, or null. The
	 * argument may be the SplitWIP noun itself or any node under it. The number is taken from the
	 * source ProductionOrderReference DocumentID only when AgencyRole is "ERP", the ID's schemeID
	 * is "WorkOrder" and the value is non-empty: AgencyRole ERP, schemeID WorkOrder, value E100
	 * gives E100, while AgencyRole MES gives null. These are the attributes
	 * setupOutBoundOrderSplitDocumentID writes on outbound split requests.
	 */
	@Override
	public String getParentOrderErpNumberForSplit(XmlObject xmlObject) {

		String erpNumber = null;
		
		SplitWIPSourceType splitWIPSourceType = null;
 
		// A direct SplitWIPType is used as it is; any other node is resolved upward by getRootNoun
		// to its enclosing SplitWIPType.
		if (xmlObject instanceof SplitWIPType) {
			splitWIPSourceType = ((SplitWIPType) xmlObject).getSplitWIPSource();
		} else {			 
			// The SplitWIPSource element is assumed present in both branches; nothing here tests
			// it for null before the isSet calls below.
			splitWIPSourceType = ((SplitWIPType) oagiUtils.getRootNoun(xmlObject, SplitWIPType.class))
	                .getSplitWIPSource();
		}			 

		// Without both the reference and its DocumentID the method returns null without looking
		// any further.
		if (splitWIPSourceType.isSetProductionOrderReference() && splitWIPSourceType.getProductionOrderReference().isSetDocumentID()) {

			DocumentIDType documentId = splitWIPSourceType.getProductionOrderReference().getDocumentID();

			// All four conditions must hold together; a DocumentID with the right role but another
			// schemeID, such as Routing, also yields null.
			if (SoluminaUtils.stringEquals(documentId.getAgencyRole(), "ERP") && documentId.getID() != null
			        && SoluminaUtils.stringEquals(documentId.getID().getSchemeID(), "WorkOrder")
			        && StringUtils.isNotEmpty(documentId.getID().getStringValue())) {

				erpNumber = documentId.getID().getStringValue();
			}
		}

		return erpNumber;

	}

	/**
	 * Builds an OrderID from the WorkOrderHeader DocumentID value, whatever its agency role or
	 * scheme. The argument may be the WorkOrder noun or a Status, Quantity, Indicator,
	 * route-operation or Operation node beneath it; any other node type resolves to no
	 * WorkOrderType.
	 */
	@Override
	public OrderID getOrderId(XmlObject xmlObject) throws MappingException {

		OrderID orderID = null;
		String orderNo = null;

		try {

			// Nested nodes are climbed to their root WorkOrder noun; unsupported node types come
			// back as null and leave orderID null.
			WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(xmlObject);

			if (workOrderType != null) {
					// A missing header, DocumentID or ID makes this chain throw; the catch below
					// turns that into the same BIS error used for an unresolved noun.
					orderNo = workOrderType.getWorkOrderHeader().getDocumentID().getID().getStringValue();
					orderID = new OrderID(orderNo);
			} 
		} catch (Exception e) {
			message.raiseBISError("MFI_96A8AD21939D49499B5DA97B95A3E4B7");
		}

		// Covers the null noun from an unsupported node type, so an order id that cannot be
		// resolved is always reported through the message service, with one fixed message key for
		// every cause.
		if (orderID == null) {
			message.raiseBISError("MFI_96A8AD21939D49499B5DA97B95A3E4B7");
		}

		return orderID;
	}

	/**
	 * Adds one SplitWIP noun per action to the Process split document and keys an action
	 * expression to it. The DataArea and its Process verb with at least one ActionCriteria must
	 * already exist, because setActionCode reads criteria index 0 without creating it.
	 */
	@Override
	public void mapOrderSplitRequest(MappingAction[] outboundActions, ProcessSplitWIPDocument processSplitWIPDocument) {

		WorkOrder workOrder;
		SplitWIPType splitWIPType;

		// Actions are handled in array order, so the n-th action fills the n-th SplitWIP appended
		// in this call.
		for (int i = 0; i < outboundActions.length; i++) {

			MappingAction workOrderAction = outboundActions[i];
			ActionCode actionCode = workOrderAction.getActionCode();

			// The source object must be a WorkOrder; any other type fails this cast.
			workOrder = (WorkOrder) workOrderAction.getSourceObject();

			splitWIPType = processSplitWIPDocument.getProcessSplitWIP().getDataArea().addNewSplitWIP();

			// The expression is keyed on the order's ERP number, which matches the ERP DocumentID
			// that setupSplitWIPSourceType writes on the same noun.
			setActionCode(actionCode, workOrder, processSplitWIPDocument);

			mapOrderSplit(workOrder, splitWIPType);
		}
	}

	/**
	 * Fills one SplitWIP from a work order whose split details were left in user fields by the
	 * caller: serials going to the new order, serials staying on the parent, note text, lowest
	 * operation number and an optional split quantity. An order without a key or order id returns
	 * early and leaves the already appended SplitWIP empty.
	 */
	protected void mapOrderSplit(WorkOrder workOrder, SplitWIPType splitWIPType) {

		if (workOrder == null || workOrder.getOrderKey() == null || workOrder.getOrderKey().getOrderID() == null) {

			return;
		}

		// The user fields are cast without checks: the two serial lists must hold UnitID objects,
		// the note and operation fields Strings and splitQuantity a Number.
		List<UnitID> newOrderserialNumberList = (List<UnitID>) workOrder.getUserField("SplitSerialNumberList");
		List<UnitID> parentOrderUnitsAfterSplitList = (List<UnitID>) workOrder
		        .getUserField("ParentOrderSerialNumberListAfterSplit");
		String splitOrderNotesString = (String) workOrder.getUserField("SplitNoteText");
		String lowestOper = (String) workOrder.getUserField("LowestOrderOperationNumber");
		Number splitQuantity = (Number) workOrder.getUserField("splitQuantity");

		// Without an explicit split quantity a serial-controlled order splits as many units as
		// there are new serial numbers, so three UnitIDs in SplitSerialNumberList give 3. This
		// branch needs that list to be present.
		if (splitQuantity == null && BooleanUtils.isTrue(workOrder.getSerialFlag())) {

			splitQuantity = Integer.valueOf(newOrderserialNumberList.size());
		}

		// The SplitWIPHeader is created only for note text, so a split without notes carries no
		// header element.
		if (splitOrderNotesString != null) {

			WIPEventHeaderType wIPEventHeaderType = splitWIPType.addNewSplitWIPHeader();
			wIPEventHeaderType.addNewNote().setStringValue(splitOrderNotesString);
		}

		// The source is written first and the destinations after it, parent destination before
		// new-order destination. mapSplitReply later tells the two destinations apart by ERP
		// number, not by position.
		setupSplitWIPSourceType(workOrder, splitWIPType, lowestOper);

		setupSplitWIPDestinationType(workOrder, splitWIPType, newOrderserialNumberList,
		        parentOrderUnitsAfterSplitList, splitQuantity);
	}

	/**
	 * Describes the order being split: an ERP DocumentID only when the order has an external ERP
	 * number, a MES AlternateDocumentID always, every current unit of the order as a Lot entry,
	 * and an OperationReference naming the lowest operation.
	 */
	protected void setupSplitWIPSourceType(WorkOrder workOrder, SplitWIPType splitWIPType, String lowestOper) {

		SplitWIPSourceType splitWIPSourceType = splitWIPType.addNewSplitWIPSource();

		ProductionOrderReferenceType productionOrderReferenceType = splitWIPSourceType.addNewProductionOrderReference();

		if (workOrder.getExternalErpNo() != null) {

			// Without an external ERP number the source reference carries no DocumentID, which the
			// inbound getParentOrderErpNumberForSplit then reads as no parent ERP number.
			setupOutBoundOrderSplitDocumentID(productionOrderReferenceType.addNewDocumentID(), workOrder);
		}

		setupOutBoundOrderSplitAlternateDocumentID(productionOrderReferenceType.addNewAlternateDocumentID(), workOrder);

		// Units here come from the order's current unit map, not from the after-split list used
		// for the parent destination; an empty map writes no SerializedLot at all.
		if (workOrder.getOrderUnits() != null && !workOrder.getOrderUnits().isEmpty()) {

			setupOutBoundOrderSplitUnits(productionOrderReferenceType.addNewSerializedLot(), workOrder);
		}

		// The operation reference needs both an operation iterator and the lowest operation number
		// from the user field; either missing leaves it out.
		if (workOrder.getAllOperations() != null && lowestOper != null) {

			OperationReferenceType operationReferenceType = splitWIPSourceType.addNewOperationReference();
			// Only the operation number is written, as the DocumentID ID of the operation
			// reference.
			operationReferenceType.addNewDocumentID().addNewID().setStringValue(lowestOper);

		}
	}

	/**
	 * Writes the two destinations only when there are serial numbers for the new order; an empty
	 * or missing list leaves the SplitWIP with a source and no destination at all.
	 */
	protected void setupSplitWIPDestinationType(WorkOrder workOrder, SplitWIPType splitWIPType,
	        List<UnitID> newOrderserialNumberList, List<UnitID> parentOrderUnitsAfterSplitList, Number splitQuantity) {

		if (newOrderserialNumberList == null || newOrderserialNumberList.isEmpty()) {

			return;
		}

		// The parent destination is appended before the new-order destination, so the XML lists
		// them in that order.
		setupSplitWIPDestinationTypeForParentOrder(workOrder, splitWIPType, parentOrderUnitsAfterSplitList,
		        splitQuantity);

		setupSplitWIPDestinationTypeForNewOrder(workOrder, splitWIPType, newOrderserialNumberList, splitQuantity);

	}

	/**
	 * Describes the new order created by the split: its quantity and, unless any serial is "N/A",
	 * its units. No DocumentID or AlternateDocumentID is written, so this destination carries no
	 * order number on the way out.
	 */
	protected void setupSplitWIPDestinationTypeForNewOrder(WorkOrder workOrder, SplitWIPType splitWIPType,
	        List<UnitID> newOrderserialNumberList, Number splitQuantity) {

		SplitWIPDestinationType splitWIPDestinationType = splitWIPType.addNewSplitWIPDestination();
		// splitQuantity must be non-null here; its toString becomes the quantity text, so Integer
		// 3 is sent as "3".
		splitWIPDestinationType.addNewItemQuantity().setStringValue(splitQuantity.toString());

		ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType
		        .addNewProductionOrderReference();

		// A single unit whose serial number equals "N/A" in any letter case suppresses the whole
		// SerializedLot; for serials [S1, N/A] no lots are written at all.
		boolean isSerialNumberNotApplicable = newOrderserialNumberList.stream()
		        .anyMatch(obj -> "N/A".equalsIgnoreCase(obj.getSerialNumber()));

		if (!isSerialNumberNotApplicable) {
			// The work order is passed so the list-based writer can fall back to the order number
			// for units without a lot.
			setupOutBoundOrderSplitUnits(productionOrderReferenceType.addNewSerializedLot(), newOrderserialNumberList,
			        workOrder);
		}
	}

	/**
	 * Describes the parent as it will stand after the split: remaining quantity, the same ERP and
	 * MES identifiers as the source, and the units left on it.
	 */
	protected void setupSplitWIPDestinationTypeForParentOrder(WorkOrder workOrder, SplitWIPType splitWIPType,
	        List<UnitID> parentOrderUnitsAfterSplitList, Number splitQuantity) {

		SplitWIPDestinationType splitWIPDestinationType = splitWIPType.addNewSplitWIPDestination();

		// Remaining quantity is the order quantity minus the integer part of the split quantity,
		// e.g. 10 - 3 gives 7, while a split quantity of 2.5 subtracts only 2 because intValue
		// truncates. The order quantity must be non-null.
		BigDecimal parentOrderQtyAfterSplit = workOrder.getOrderQty().subtract(new BigDecimal(splitQuantity.intValue()));

		splitWIPDestinationType.addNewItemQuantity().setStringValue(parentOrderQtyAfterSplit.toString());

		ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType
		        .addNewProductionOrderReference();

		// The ERP number written here is what mapSplitReply matches against the source ERP number
		// to recognise the parent destination in the reply.
		if (workOrder.getExternalErpNo() != null) {
			setupOutBoundOrderSplitDocumentID(productionOrderReferenceType.addNewDocumentID(), workOrder);
		}

		setupOutBoundOrderSplitAlternateDocumentID(productionOrderReferenceType.addNewAlternateDocumentID(), workOrder);

		// A SerializedLot element is always added here, even when the after-split list is empty;
		// the list itself must not be null.
		setupOutBoundOrderSplitUnits(productionOrderReferenceType.addNewSerializedLot(),
		        parentOrderUnitsAfterSplitList, workOrder);

	}

	/**
	 * Adds one Lot per key of the order's unit map, in the map's iteration order. Lot id and
	 * serial number are each written only when not blank, so a unit with neither still produces an
	 * empty Lot element.
	 */
	public void setupOutBoundOrderSplitUnits(SerializedLotType serializedLotType, WorkOrder workOrder) {

		LotType lotType;

		Map<UnitID, Unit> orderUnitMap = workOrder.getOrderUnits();
		Iterator<UnitID> iterator = orderUnitMap.keySet().iterator();

		while (iterator.hasNext()) {
			UnitID unitID = iterator.next();

			// A Lot is added before the blank checks, which is why a unit with neither value still
			// leaves an element behind.
			lotType = serializedLotType.addNewLot();
			if (StringUtils.isNotBlank(unitID.getLotNumber())) {
				lotType.addNewLotIDs().addNewID().setStringValue(unitID.getLotNumber());
			}
			if (StringUtils.isNotBlank(unitID.getSerialNumber())) {
				lotType.addNewSerialNumber().setStringValue(unitID.getSerialNumber());
			}
		}
	}

	/**
	 * Adds one Lot per UnitID in list order and always writes a lot id. The lot number carries
	 * forward: a unit with a null lot reuses the last non-null lot seen earlier in the list, and
	 * before any is seen the order number is used. For [(S1, L1), (S2, null)] both Lots read L1;
	 * for [(S1, null)] on order W5 the Lot reads W5.
	 */
	public void setupOutBoundOrderSplitUnits(SerializedLotType serializedLotType, List<UnitID> unitList,
	        WorkOrder workOrder) {

		LotType lotType;
		String lotNumber = null;

		Iterator<UnitID> iterator = unitList.iterator();
		while (iterator.hasNext()) {
			UnitID unitID = iterator.next();

			// Only null counts as missing here; an empty lot string replaces the carried value and
			// is written as an empty lot id.
			if (unitID.getLotNumber() != null) {
				lotNumber = unitID.getLotNumber();
			}

			// The order-number fallback applies only until the first unit with a lot; after that
			// the carried lot number is used instead.
			if (lotNumber == null) {
				lotNumber = workOrder.getOrderNo();
			}

			lotType = serializedLotType.addNewLot();
			lotType.addNewLotIDs().addNewID().setStringValue(lotNumber);

			// Blank serial numbers are left out, so lot-only units produce a Lot with just a lot
			// id.
			if (StringUtils.isNotBlank(unitID.getSerialNumber())) {
				lotType.addNewSerialNumber().setStringValue(unitID.getSerialNumber());
			}

		}
	}

	/**
	 * Marks the identifier as coming from the ERP side with schemeID WorkOrder; the inbound
	 * getParentOrderErpNumberForSplit and mapSplitReply read these same attributes back.
	 */
	public void setupOutBoundOrderSplitDocumentID(DocumentIDType documentIDType, WorkOrder workOrder) {
		documentIDType.setAgencyRole("ERP");
		IdentifierType identifierType = documentIDType.addNewID();
		identifierType.setSchemeID("WorkOrder");
		identifierType.setStringValue(workOrder.getExternalErpNo());

	}

	/**
	 * The MES identifier carries the internal order number with scheme agency Solumina, written
	 * next to the ERP identifier in the same reference.
	 */
	public void setupOutBoundOrderSplitAlternateDocumentID(DocumentIDType documentIDType, WorkOrder workOrder) {
		documentIDType.setAgencyRole("MES");
		IdentifierType identifierType = documentIDType.addNewID();
		identifierType.setSchemeID("WorkOrder");
		identifierType.setSchemeAgencyID("Solumina");
		identifierType.setStringValue(workOrder.getOrderNo());
	}

	/**
	 * Builds a Sync document with one WorkOrder noun per action: an action expression, the header,
	 * and for each unlocked operation a route-operation entry in the header plus an Operation
	 * element produced by the operation mapper. The Sync verb with its first ActionCriteria must
	 * already exist in the document.
	 */
	@Override
	public void map(MappingAction[] outboundActions, SyncWorkOrderDocument syncWorkOrderDocument) {

		WorkOrder workOrder;
		for (int i = 0; i < outboundActions.length; i++) {
			MappingAction workOrderAction = outboundActions[i];
			ActionCode actionCode = workOrderAction.getActionCode();
			// The source object must be a WorkOrder; the cast fails for anything else.
			workOrder = (WorkOrder) workOrderAction.getSourceObject();
			// The operation iterator decides the order in which route operations and Operation
			// elements appear in the noun.
			Iterator iter = workOrder.getAllOperations();
			// A fresh WorkOrder noun is appended for each action, so several actions yield several
			// nouns in one document.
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
				// A missing lock flag counts as unlocked; only the exact string "Y" excludes an
				// operation from both the route list and the Operation elements.
				String lockFlag = null;
				if (workOrderOperation.getLockFlag() != null) {
					lockFlag = workOrderOperation.getLockFlag().toString();
				}

				/*
				 * Sending only not locked operations.
				 */
				if (!SoluminaUtils.stringEquals(lockFlag, "Y")) {

					// The route operation is added to the header before the Operation element is
					// requested, so it is present even when the mapper returns null.
					setupWorkOrderRouteOperationXML(workOrderOperation, workOrderType);

					OperationType operXml = workOrderOperationMapper.getOperationType(workOrderOperation, workOrder,
					        addAliasPart);

					// The alias part goes only with the first unlocked operation that reaches the
					// mapper; the flag drops to false even when that call yields no element.
					addAliasPart = false;

					if (operXml != null) {
						// set copies the returned element's content into the newly added
						// WorkOrderOperation child of the noun.
						workOrderType.addNewWorkOrderOperation().set(operXml);
					}

				}

			}
		}

	}

	/**
	 * Keys the Sync action to the WorkOrder noun by the number setupWorkOrderXMLHeader puts in
	 * DocumentID: the external ERP number when present, otherwise the internal order number. For
	 * ERP number E100 the expression is
	 * /SyncWorkOrder/DataArea/WorkOrder[WorkOrderHeader/DocumentID/ID='E100'].
	 */
	protected void setActionCode(ActionCode actionCode, WorkOrder workOrder,
	        SyncWorkOrderDocument destinationDocument) {

		// getOrderID must be non-null here, because the internal number is read before the ERP
		// check decides which one to use.
		String workOrderNumber = workOrder.getOrderID().getOrderNumber();
		if (workOrder.getExternalErpNo() != null) {
			workOrderNumber = workOrder.getExternalErpNo();
		}

		String actionEx = "/SyncWorkOrder/DataArea/WorkOrder[WorkOrderHeader/DocumentID/ID='" + workOrderNumber
		        + "']";
		// Each call appends another ActionExpression under ActionCriteria 0, so one document
		// accumulates one expression per mapped order.
		ActionExpressionType actionExpression = destinationDocument.getSyncWorkOrder().getDataArea().getSync()
		        .getActionCriteriaArray(0).addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);

	}

	/**
	 * Keys the split action by the ERP number alone, matching the ERP DocumentID in the source
	 * ProductionOrderReference; the number is inserted as it is, with no fallback to the internal
	 * order number.
	 */
	protected void setActionCode(ActionCode actionCode, WorkOrder workOrder,
	        ProcessSplitWIPDocument processSplitWIPDocument) {

		String actionEx = "/ProcessSplitWIP/DataArea/SplitWIP[SplitWIPSource/ProductionOrderReference/DocumentID/ID='"
		        + workOrder.getExternalErpNo() + "']";
		// The Process verb and its ActionCriteria 0 must already exist in the split document.
		ActionExpressionType actionExpression = processSplitWIPDocument.getProcessSplitWIP().getDataArea().getProcess()
		        .getActionCriteriaArray(0).addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);
	}

	/**
	 * Appends one WorkOrderRouteOperation to the header: operation number, title, unlocked
	 * previous operations, up to three time periods and up to three typed Site entries. The header
	 * must already exist, so setupWorkOrderXMLHeader has to run first for the same noun.
	 */
	protected void setupWorkOrderRouteOperationXML(WorkOrderOperation workOrderOperation,
	        WorkOrderType workOrderType) {
		LocationType workLoc;
		TimePeriodType schedDatePeriodType;
		TimePeriodType revisedDatePeriodType;
		TimePeriodType actualDatePeriodType;
		WorkOrderRouteOperationType routeOperationXML = workOrderType.getWorkOrderHeader()
		        .addNewWorkOrderRouteOperation();

		// The DocumentID is written only for a non-null operation number; getOperationId itself
		// must be non-null.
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
		// Each predecessor costs two DAO lookups, one for its operation key and one for its lock
		// flag.
		while (iter.hasNext()) {

			Operation prevOper = (Operation) iter.next();
			// The lock state comes from the store, keyed by the owning order's id and the
			// operation key that operationDao resolves from the predecessor's operation number.
			String orderId = workOrderOperation.getWorkOrder().getOrderKey().getOrderID();
			Number operKey = operationDao.selectOperationKey(orderId, prevOper.getOperationId().getOperationNumber(),
			        -1);
			String lockFlag = workOrderApplicationDao.selectLockFlag(orderId, operKey);

			// As for operations in map, only a lock flag of exactly "Y" drops the predecessor from
			// PreviousOperation.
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
			// Scheduled dates go to ForecastedTimePeriod, revised dates to ExecutionTimePeriod and
			// actual dates to ActualTimePeriod; each period appears only when its start or end
			// exists, and the absent side is left out of that period.
			schedDatePeriodType = routeOperationXML.addNewForecastedTimePeriod();

			if (workOrderOperation.getSchedStartDate() != null) {
				// Dates are converted through IOAGIUtils into OAGIS date-time values and set with
				// xset so the typed value is stored.
				schedDatePeriodType.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getSchedStartDate()));
			}

			if (workOrderOperation.getSchedEndDate() != null) {
				schedDatePeriodType.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderOperation.getSchedEndDate()));
			}
		}

		// The execution period is built the same way from the revised dates; inbound,
		// mapOperationScheduleInfo reads it back into the revised dates.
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

		// The actual period follows the same pattern from the actual start and end dates.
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

		// The assigned location yields separate Site elements typed AssignedLocation,
		// AssignedDepartment and AssignedWorkCenter, each only when its string is non-empty; the
		// inbound route-operation mappers read these same types back, case-insensitively.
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

    /**
     * Fills a new WorkOrderHeader from the order: identifiers, description, references for
     * customer order, change requests and alteration, BOM and item instance data, site, party,
     * priority, quantity, forecast dates, lots and serials, distribution, and a typed user area
     * with program fields and user-configurable fields. Optional elements are added only for
     * non-null or non-empty values.
     */
    protected void setupWorkOrderXMLHeader(WorkOrder workOrder, WorkOrderType workOrderType) {

        // WorkOrderID
        WorkOrderHeaderType workOrderHeader = workOrderType.addNewWorkOrderHeader();
        DocumentIDType documentID = workOrderHeader.addNewDocumentID();
        // ERP - the agency role will be used to indicate where the id came from.
        if (workOrder.getExternalErpNo() != null) {
        	// The ERP number wins over the internal number; with neither, DocumentID stays empty.
        	// setActionCode builds its XPath with the same preference so that the expression finds
        	// this header.
        	documentID.setAgencyRole("ERP");
        	IdentifierType id = documentID.addNewID();
            id.setStringValue(workOrder.getExternalErpNo());
        }
        // MES
        else if (workOrder.getOrderID() != null && StringUtils.isNotEmpty(workOrder.getOrderID().getOrderNumber())) {
        	documentID.setAgencyRole("MES");
        	IdentifierType id = documentID.addNewID();
            id.setStringValue(workOrder.getOrderID().getOrderNumber());
        }

        // Description
        if (workOrder.getPlanTitle() != null) {
            // The plan title becomes the header Description.
            DescriptionType description = workOrderHeader.addNewDescription();
            description.setStringValue(workOrder.getPlanTitle());
        }

        //Customer Order Number
        if (StringUtils.isNotEmpty(workOrder.getCustomerOrderNo())) {
            // Type2 CustomerOrder is the marker that the inbound mapOrderProperties and
            // updateCustomerOrderNo look for.
            DocumentReferenceType documentReferenceType = workOrderHeader.addNewDocumentReference();
            documentReferenceType.setType2("CustomerOrder");
            documentReferenceType.addNewDocumentID().addNewID().setStringValue(workOrder.getCustomerOrderNo());
        }
        
		// Change requests associated with the order (there may be several)
		String orderId = orderDao.selectOrderIdByOrderNumber(workOrder.getOrderID().getOrderNumber());
		// The order id used as the only filter comes from the order number just above, so
		// getOrderID must be non-null here even though the MES branch tests it; every other
		// criterion of selectChangesAssociate is passed as null.
		List<Map> associatedChanges = changeRequest.selectChangesAssociate(null, null, null, null, null, null, null, null, null, null, null, null, null, orderId, null);
		for (int i = 0; i < associatedChanges.size(); i++) {
			// Each row is a map read through its CHANGE_NO and CHANGE_TYPE columns; rows without a
			// change number add nothing, so two numbered rows give two ChangeRequest references.
			Map assocChange = associatedChanges.get(i);
			String changeNo = (String)assocChange.get("CHANGE_NO");
			String changeType = (String)assocChange.get("CHANGE_TYPE");
			DocumentReferenceType docRefType = null;
			if (StringUtils.isNotEmpty(changeNo)) {
				// A separate DocumentReference is created for each change, with the change type
				// added as its Type only when non-empty.
				docRefType = workOrderHeader.addNewDocumentReference();
				docRefType.setType2("ChangeRequest");
				// Add the Change No
				docRefType.addNewDocumentID().addNewID().setStringValue(changeNo);
				// Add the Change Type. When the string is not empty, add the element.
				if (StringUtils.isNotEmpty(changeType)) docRefType.addNewType().setStringValue(changeType);
			}
		}

        // Alteration Request
        // Operation and DISPOSITION_APPEND alteration types get no alteration request reference.
        if (!StringUtils.equalsIgnoreCase(workOrder.getAlterationType(), "Operation")
        		&& !StringUtils.equalsIgnoreCase(workOrder.getAlterationType(), "DISPOSITION_APPEND")) {
            // The reference is created when either the authorisation number or note exists, but
            // only the number is written, so a note-only order gets an AlterationRequest reference
            // without a DocumentID.
            if (workOrder.getChgAuthNo() != null
					|| workOrder.getChgAuthNote() != null) {
                DocumentReferenceType drt = workOrderHeader.addNewDocumentReference();
                drt.setType2("AlterationRequest");
                if (workOrder.getChgAuthNo() != null) {
                    drt.addNewDocumentID().addNewID().setStringValue(workOrder.getChgAuthNo());
                }
            }
        }

        // BOM Reference
        if (workOrder.getPartNo() != null) {
            // The part number goes both to the BOM reference DocumentID and, below, to the item
            // instance ItemID.
            BOMReferenceType BOM = workOrderHeader.addNewBOMReference();
            BOM.addNewDocumentID().addNewID().setStringValue(workOrder.getPartNo());

            //NEW ITEM INSTANCE
            ItemInstanceType itemInstance = workOrderHeader.addNewItemInstance();
            itemInstance.addNewItemID().addNewID().setStringValue(workOrder.getPartNo());
        }

        // Extra - Part Change
        if (workOrder.getPartChg() != null) {
            // The part change becomes a RevisionID on both the BOM DocumentID and the first
            // ItemID, reusing elements made for the part number or creating them when there were
            // none. For part P1 with change B, both BOMReference/DocumentID and
            // ItemInstance/ItemID carry ID P1 and RevisionID B.
            BOMReferenceType BOM;

            // If BOM does not exist create one
            if (workOrderHeader.getBOMReference() == null) {
                BOM = workOrderHeader.addNewBOMReference();
            } else {
                BOM = workOrderHeader.getBOMReference();
            }

            // A BOM reference created just above without a part number has no DocumentID yet, so
            // one is added to hold the revision.
            DocumentIDType bomDocumentID = BOM.getDocumentID();
            if (bomDocumentID == null) {
                bomDocumentID = BOM.addNewDocumentID();
            }
            bomDocumentID.addNewRevisionID().setStringValue(workOrder.getPartChg());

            //NEW Part Change
            ItemInstanceType itemInstance;
            if (workOrderHeader.getItemInstance() == null) {
                itemInstance = workOrderHeader.addNewItemInstance();
            } else {
                itemInstance = workOrderHeader.getItemInstance();
            }

            //Item ID
            ItemIDType itemID;
            // Only the first ItemID receives the revision; a new one is created when the instance
            // has none.
            if (itemInstance.sizeOfItemIDArray() == 0 || itemInstance.getItemIDArray(0) == null) {
                itemID = itemInstance.addNewItemID();
            } else {
                itemID = itemInstance.getItemIDArray(0);
            }
            itemID.addNewRevisionID().setStringValue(workOrder.getPartChg());
        }

        if (workOrder.getMfgBomChg() != null) {
            // The manufacturing BOM change becomes a VariationID on the BOM DocumentID, next to
            // any RevisionID from the part change.
            DocumentIDType documentIDBom;
            // create new
            if (workOrderHeader.getBOMReference() == null) {
                documentIDBom = workOrderHeader.addNewBOMReference().addNewDocumentID();
                // There is no document ID
            } else if (workOrderHeader.getBOMReference().getDocumentID() == null) {
                documentIDBom = workOrderHeader.addNewBOMReference().addNewDocumentID();
            } else {
                // It exists
                documentIDBom = workOrderHeader.getBOMReference().getDocumentID();
            }
            documentIDBom.addNewVariationID().setStringValue(workOrder.getMfgBomChg());
        }

        // Model is defined in schema to be ManufacturerItemID
        if (workOrder.getModel() != null) {
            // Model, item subtype and part data share the single ItemInstance; each block reuses
            // it when an earlier block created it.
            ItemInstanceType itemInstance;
            if (workOrderHeader.getItemInstance() == null) {
                itemInstance = workOrderHeader.addNewItemInstance();
            } else {
                itemInstance = workOrderHeader.getItemInstance();
            }
            // Each model value adds a ManufacturerItemID with the model as its ID.
            itemInstance.addNewManufacturerItemID().addNewID().setStringValue(workOrder.getModel());
        }

        // Item Sub Type
        if (workOrder.getItemSubtype() != null) {
            ItemInstanceType itemInstance;
            if (workOrderHeader.getItemInstance() == null) {
                itemInstance = workOrderHeader.addNewItemInstance();
            } else {
                itemInstance = workOrderHeader.getItemInstance();
            }
            // The item subtype is written as a classification code with sequence 1 and no sequence
            // name.
            SequencedCodeType SequencedCode = itemInstance.addNewClassification().addNewCodes().addNewCode();
            SequencedCode.setStringValue(workOrder.getItemSubtype());
            SequencedCode.setSequence(new BigInteger("1"));
        }

        //Assigned Work Location
        if (workOrder.getAsgndWorkLoc() != null && workOrder.getAsgndWorkLoc().getValue() != null) {
            // The assigned work location becomes a Site carrying only an ID, with no type
            // attribute.
            LocationType location = workOrderHeader.addNewSite();
            location.addNewID().setStringValue(workOrder.getAsgndWorkLoc().getValue());
        }

        // Customer ID
        if (workOrder.getOrderCustId() != null) {
            // The order's customer id is sent as the first PartyIDs ID of a Party, where the
            // inbound mapOrderProperties reads it.
            PartyType party = workOrderHeader.addNewParty();
            party.addNewPartyIDs().addNewID().setStringValue(workOrder.getOrderCustId());
        }

        // Priority Code
        if (workOrder.getSchedPriority() != null) {
            CodeType code = workOrderHeader.addNewPriorityCode();
            code.setStringValue(workOrder.getSchedPriority());
        }

        // Order Quantity
        if (workOrder.getOrderQty() != null) {
            QuantityType quantity = workOrderHeader.addNewOrderQuantity();
            // Quantity is set from the BigDecimal directly, without unit of measure attributes.
            quantity.setBigDecimalValue(workOrder.getOrderQty());
        }

        // Forcasted Start Date/Time
        if (workOrder.getSchedStartDate() != null) {
            // Start and end share one ForecastedTimePeriod; an end date alone still creates the
            // period.
            TimePeriodType timePeriod = workOrderHeader.addNewForecastedTimePeriod();
            timePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrder.getSchedStartDate()));
        }


        // Forcasted End Date/Time
        if (workOrder.getSchedEndDate() != null) {
            TimePeriodType timePeriod;
            if (workOrderHeader.getForecastedTimePeriod() == null) {
                timePeriod = workOrderHeader.addNewForecastedTimePeriod();
            } else {
                timePeriod = workOrderHeader.getForecastedTimePeriod();
            }
            timePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrder.getSchedEndDate()));
        }

        // Add serial/lot information
        if (workOrder.getOrderUnits() != null) {
            // A SerializedLot is added whenever the unit map exists, even if it is empty; units
            // whose serial and lot are both blank are skipped, so no empty Lot is written here.
            SerializedLotType serializedLot = workOrderHeader.addNewSerializedLot();

            // Lots follow the iteration order of the order's unit map.
            Iterator iter = workOrder.getOrderUnits().keySet().iterator();
            while (iter.hasNext()) {
                UnitID unitId = (UnitID) iter.next();
                // we verify below if a serial number or a lot should be added
                if (StringUtils.isNotBlank(
                        unitId.getSerialNumber()
                ) || StringUtils.isNotBlank(
                        unitId.getLotNumber()
                )) {
                    LotType lotType = serializedLot.addNewLot();
                    if (StringUtils.isNotBlank(unitId.getSerialNumber())) {
                        lotType.addNewSerialNumber().setStringValue(unitId.getSerialNumber());
                    }
                    if (StringUtils.isNotBlank(unitId.getLotNumber())) {
                        lotType.addNewLotIDs().addNewID().setStringValue(unitId.getLotNumber());
                    }
                }

            }
        }

        // Inventory_Stock_Loc
        if (workOrder.getInventoryStockLoc() != null
                || workOrder.getAccountLabor() != null
                || workOrder.getAccountMaterial() != null) {

            // Material account, labor account and stock location are gathered under one
            // ProjectReference: the accounts as IDs with schemeID Inventory and Labor, the
            // location as an untyped Location. The inbound mapOrderDistribution reads Inventory,
            // Labor and an untyped Location back into the same fields.
            DistributionType distributionType;
            if (!workOrderHeader.isSetDistribution()) {
                distributionType = workOrderHeader.addNewDistribution();
            } else {
                distributionType = workOrderHeader.getDistribution();
            }
            ProjectReferenceType projectReferenceType = null;
            // An existing ProjectReference is reused so all three values end up under one element.
            if (!distributionType.isSetProjectReference()) {
                projectReferenceType = distributionType.addNewProjectReference();
            } else {
                projectReferenceType = distributionType.getProjectReference();
            }
            // Account material
            if (workOrder.getAccountMaterial() != null) {
                IdentifierType identifierType = projectReferenceType.addNewID();
                identifierType.setSchemeID("Inventory");
                identifierType.setStringValue(workOrder.getAccountMaterial());
            }

            if (workOrder.getAccountLabor() != null) {
                IdentifierType identifierType = projectReferenceType.addNewID();
                identifierType.setSchemeID("Labor");
                identifierType.setStringValue(workOrder.getAccountLabor());
            }

            // Inventory stock location
            if (workOrder.getInventoryStockLoc() != null) {
                LocationType location = projectReferenceType.addNewLocation();
                location.addNewID().setStringValue(workOrder.getInventoryStockLoc());
            }

        }

        // The typed WorkOrderHeaderUserArea lives inside the any-typed UserArea; it is created
        // when UserArea is missing, or added beside other content when UserArea exists without it,
        // so the fields below always have a target.
        WorkOrderHeaderUserAreaType workOrderHeaderUserArea = null;
        if (!workOrderHeader.isSetUserArea()) {
            workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
                    workOrderHeader.addNewUserArea(),
                    WorkOrderHeaderUserAreaDocument.Factory.newInstance().addNewWorkOrderHeaderUserArea()
            );
        } else {
            workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(), WorkOrderHeaderUserAreaType.type);
            // Logs what the lookup found, which is null when the UserArea holds no typed header
            // area.
            logger.debug("workOrderHeaderUserArea ==" + workOrderHeaderUserArea);
            if (workOrderHeaderUserArea == null) {
                workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
                        workOrderHeader.getUserArea(),
                        WorkOrderHeaderUserAreaDocument.Factory.newInstance().addNewWorkOrderHeaderUserArea()
                );
            }
        }

        //Program
        if (workOrder.getProgram() != null) {
            // Program, project and contract are written as plain string elements, each only when
            // non-null.
            workOrderHeaderUserArea.addNewProgram().setStringValue(workOrder.getProgram());
        }

        //Project
        if (workOrder.getProject() != null) {
            workOrderHeaderUserArea.addNewProject().setStringValue(workOrder.getProject());
        }

        //Contract_No
        if (workOrder.getContractNo() != null) {
            workOrderHeaderUserArea.addNewContract().setStringValue(workOrder.getContractNo());
        }

        //Eng Part No/Engineering Parent Item
        if (workOrder.getEngPartNo() != null) {

            // The engineering part number and its change share one EngineeringParentItem; the
            // change is sent only together with a part number.
            ItemIDType engineeringParentItemType = null;
            if (!workOrderHeaderUserArea.isSetEngineeringParentItem()) {
                engineeringParentItemType = workOrderHeaderUserArea.addNewEngineeringParentItem();
            } else {
                engineeringParentItemType = workOrderHeaderUserArea.getEngineeringParentItem();
            }

            engineeringParentItemType.addNewID().setStringValue(workOrder.getEngPartNo());

            if (workOrder.getEngPartChg() != null) {
                engineeringParentItemType.addNewRevisionID().setStringValue(workOrder.getEngPartChg());
            }

        }

        //Engineering Group
        if (workOrder.getEngGroup() != null) {
            workOrderHeaderUserArea.addNewEngineeringGroup().setStringValue(workOrder.getEngGroup());
        }

        //Manufacturing Index Number
        if (workOrder.getMfgIndexNo() != null) {
            workOrderHeaderUserArea.addNewManufacturingIndexNumber().setStringValue(workOrder.getMfgIndexNo());
        }

        //Planning Group
        if (workOrder.getPlgGroup() != null) {
            workOrderHeaderUserArea.addNewPlanningGroup().setStringValue(workOrder.getPlgGroup());
        }

        //Planning Type
        if (workOrder.getPlanType() != null) {
            workOrderHeaderUserArea.addNewPlanType().setStringValue(workOrder.getPlanType());
        }

        //Initial_Stores
        if (workOrder.getInitialStores() != null) {
            workOrderHeaderUserArea.addNewInitialStores().setStringValue(workOrder.getInitialStores());
        }

        //Final_Stores
        if (workOrder.getFinalStores() != null) {
            workOrderHeaderUserArea.addNewFinalStores().setStringValue(workOrder.getFinalStores());
        }

        //Unit Number
        if (workOrder.getUnitNo() != null) {
            workOrderHeaderUserArea.addNewUnitNumber().setStringValue(workOrder.getUnitNo());
        }

        //Unit Type
        if (workOrder.getUnitType() != null) {
            workOrderHeaderUserArea.addNewUnitType().setStringValue(workOrder.getUnitType());
        }

        //Serial Control Indicator
        if (workOrder.getSerialFlag() != null) {
            // The serial and lot control flags are written as boolean indicators, not as strings.
            workOrderHeaderUserArea.setWorkOrderSerialControlIndicator(workOrder.getSerialFlag());
        }

        //Lot Control Indicator
        if (workOrder.getLotFlag() != null) {
            workOrderHeaderUserArea.setWorkOrderLotControlIndicator(workOrder.getLotFlag());
        }

        //Order Type
        if (workOrder.getOrderType() != null) {
            workOrderHeaderUserArea.addNewWorkOrderType().setStringValue(workOrder.getOrderType());
        }

        //Order UOM
        if (workOrder.getOrderUOM() != null) {
            workOrderHeaderUserArea.addNewWorkOrderUOM().setStringValue(workOrder.getOrderUOM());
        }

        /*
           If any of the values are set then create a user configurable field type and
           inside it a User Configurable Fields list
        */
        if (workOrder.getPlanVch1() != null || workOrder.getPlanVch2() != null || workOrder.getPlanVch3() != null
                || workOrder.getPlanVch4() != null || workOrder.getPlanVch5() != null || workOrder.getPlanVch6() != null
                || workOrder.getPlanVch7() != null || workOrder.getPlanVch8() != null || workOrder.getPlanVch9() != null
                || workOrder.getPlanVch10() != null || workOrder.getPlanVch11() != null || workOrder.getPlanVch12() != null
                || workOrder.getPlanVch13() != null || workOrder.getPlanVch14() != null || workOrder.getPlanVch15() != null
                || workOrder.getPlanFlag1() != null || workOrder.getPlanFlag2() != null || workOrder.getPlanFlag3() != null
                || workOrder.getPlanFlag4() != null || workOrder.getPlanFlag5() != null || workOrder.getOrderVarChar1() != null
                || workOrder.getOrderVarChar2() != null || workOrder.getOrderVarChar3() != null || workOrder.getOrderVarChar4() != null
                || workOrder.getOrderVarChar5() != null || workOrder.getOrderVarChar6() != null || workOrder.getOrderVarChar7() != null
                || workOrder.getOrderVarChar8() != null || workOrder.getOrderVarChar9() != null || workOrder.getOrderVarChar10() != null
                || workOrder.getOrderVarChar11() != null || workOrder.getOrderVarChar12() != null || workOrder.getOrderVarChar13() != null
                || workOrder.getOrderVarChar14() != null || workOrder.getOrderVarChar15() != null || workOrder.getOrderFlag1() != null
                || workOrder.getOrderFlag2() != null || workOrder.getOrderFlag3() != null || workOrder.getOrderFlag4() != null
                || workOrder.getOrderFlag5() != null || workOrder.getPlanVch255_1() != null || workOrder.getPlanVch255_2() != null
                || workOrder.getPlanVch255_3() != null || workOrder.getPlanVch4000_1() != null || workOrder.getPlanVch4000_2() != null
                || workOrder.getOrderLongVarChar1() != null || workOrder.getOrderLongVarChar2() != null || workOrder.getOrderLongVarChar3() != null
                || workOrder.getOrderLongVarChar4() != null || workOrder.getOrderLongVarChar5() != null || workOrder.getPlanNum1() != null
                || workOrder.getPlanNum2() != null || workOrder.getPlanNum3() != null || workOrder.getPlanNum4() != null
                || workOrder.getPlanNum5() != null || workOrder.getOrderNum1() != null || workOrder.getOrderNum2() != null
                || workOrder.getOrderNum3() != null || workOrder.getOrderNum4() != null || workOrder.getOrderNum5() != null
                || workOrder.getPlanDate1() != null || workOrder.getPlanDate2() != null || workOrder.getPlanDate3() != null
                || workOrder.getPlanDate4() != null || workOrder.getPlanDate5() != null || workOrder.getOrderDate1() != null
                || workOrder.getOrderDate2() != null || workOrder.getOrderDate3() != null || workOrder.getOrderDate4() != null
                || workOrder.getOrderDate5() != null) {
            // One UserConfigurableFields container is created only when at least one of the tested
            // plan or order values is non-null; each non-null value then becomes one named entry
            // whose name and label are identical.
            UserConfigurableFieldType userConfigurableField = workOrderHeaderUserArea.addNewUserConfigurableFields();
            if (workOrder.getPlanVch1() != null) {
                // Plan varchars go in as identifier entries named PlanVarChar1 to PlanVarChar15;
                // the inbound mapOrderHeaderPlanVarCharUCFs reads them back under these names.
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch1(), "PlanVarChar1", "PlanVarChar1");
            }
            if (workOrder.getPlanVch2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch2(), "PlanVarChar2", "PlanVarChar2");
            }
            if (workOrder.getPlanVch3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch3(), "PlanVarChar3", "PlanVarChar3");
            }
            if (workOrder.getPlanVch4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch4(), "PlanVarChar4", "PlanVarChar4");
            }
            if (workOrder.getPlanVch5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch5(), "PlanVarChar5", "PlanVarChar5");
            }
            if (workOrder.getPlanVch6() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch6(), "PlanVarChar6", "PlanVarChar6");
            }
            if (workOrder.getPlanVch7() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch7(), "PlanVarChar7", "PlanVarChar7");
            }
            if (workOrder.getPlanVch8() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch8(), "PlanVarChar8", "PlanVarChar8");
            }
            if (workOrder.getPlanVch9() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch9(), "PlanVarChar9", "PlanVarChar9");
            }
            if (workOrder.getPlanVch10() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch10(), "PlanVarChar10", "PlanVarChar10");
            }
            if (workOrder.getPlanVch11() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch11(), "PlanVarChar11", "PlanVarChar11");
            }
            if (workOrder.getPlanVch12() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch12(), "PlanVarChar12", "PlanVarChar12");
            }
            if (workOrder.getPlanVch13() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch13(), "PlanVarChar13", "PlanVarChar13");
            }
            if (workOrder.getPlanVch14() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch14(), "PlanVarChar14", "PlanVarChar14");
            }
            if (workOrder.getPlanVch15() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch15(), "PlanVarChar15", "PlanVarChar15");
            }
            if (workOrder.getPlanFlag1() != null) {
                // Flag values are converted to strings through ConversionUtils before being added
                // as identifier entries, and come back through toCharacterCheck inbound.
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag1()), "PlanFlag1", "PlanFlag1");
            }
            if (workOrder.getPlanFlag2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag2()), "PlanFlag2", "PlanFlag2");
            }
            if (workOrder.getPlanFlag3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag3()), "PlanFlag3", "PlanFlag3");
            }
            if (workOrder.getPlanFlag4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag4()), "PlanFlag4", "PlanFlag4");
            }
            if (workOrder.getPlanFlag5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getPlanFlag5()), "PlanFlag5", "PlanFlag5");
            }
            if (workOrder.getOrderVarChar1() != null) {
                // OrderVarChar1 to OrderVarChar15 follow the same identifier pattern as the plan
                // varchars.
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar1(), "OrderVarChar1", "OrderVarChar1");
            }
            if (workOrder.getOrderVarChar2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar2(), "OrderVarChar2", "OrderVarChar2");
            }
            if (workOrder.getOrderVarChar3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar3(), "OrderVarChar3", "OrderVarChar3");
            }
            if (workOrder.getOrderVarChar4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar4(), "OrderVarChar4", "OrderVarChar4");
            }
            if (workOrder.getOrderVarChar5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar5(), "OrderVarChar5", "OrderVarChar5");
            }
            if (workOrder.getOrderVarChar6() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar6(), "OrderVarChar6", "OrderVarChar6");
            }
            if (workOrder.getOrderVarChar7() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar7(), "OrderVarChar7", "OrderVarChar7");
            }
            if (workOrder.getOrderVarChar8() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar8(), "OrderVarChar8", "OrderVarChar8");
            }
            if (workOrder.getOrderVarChar9() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar9(), "OrderVarChar9", "OrderVarChar9");
            }
            if (workOrder.getOrderVarChar10() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar10(), "OrderVarChar10", "OrderVarChar10");
            }
            if (workOrder.getOrderVarChar11() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar11(), "OrderVarChar11", "OrderVarChar11");
            }
            if (workOrder.getOrderVarChar12() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar12(), "OrderVarChar12", "OrderVarChar12");
            }
            if (workOrder.getOrderVarChar13() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar13(), "OrderVarChar13", "OrderVarChar13");
            }
            if (workOrder.getOrderVarChar14() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar14(), "OrderVarChar14", "OrderVarChar14");
            }
            if (workOrder.getOrderVarChar15() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar15(), "OrderVarChar15", "OrderVarChar15");
            }
            if (workOrder.getOrderFlag1() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag1()), "OrderFlag1", "OrderFlag1");
            }
            if (workOrder.getOrderFlag2() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag2()), "OrderFlag2", "OrderFlag2");
            }
            if (workOrder.getOrderFlag3() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag3()), "OrderFlag3", "OrderFlag3");
            }
            if (workOrder.getOrderFlag4() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag4()), "OrderFlag4", "OrderFlag4");
            }
            if (workOrder.getOrderFlag5() != null) {
                oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder.getOrderFlag5()), "OrderFlag5", "OrderFlag5");
            }

            if (workOrder.getPlanVch255_1() != null) {
                // Long text fields become text entries under new names: the three 255 fields as
                // PlanText1 to PlanText3 and the two 4000 fields as PlanText4 and PlanText5, the
                // names mapOrderHeaderPlanTextUCFs expects inbound.
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_1(), "PlanText1", "PlanText1");
            }
            if (workOrder.getPlanVch255_2() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_2(), "PlanText2", "PlanText2");
            }
            if (workOrder.getPlanVch255_3() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_3(), "PlanText3", "PlanText3");
            }
            if (workOrder.getPlanVch4000_1() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch4000_1(), "PlanText4", "PlanText4");
            }
            if (workOrder.getPlanVch4000_2() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch4000_2(), "PlanText5", "PlanText5");
            }

            if (workOrder.getOrderLongVarChar1() != null) {
                // OrderLongVarChar1 to 5 are sent as OrderText1 to OrderText5, matching
                // mapOrderHeaderOrderTextUCFs.
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar1(), "OrderText1", "OrderText1");
            }
            if (workOrder.getOrderLongVarChar2() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar2(), "OrderText2", "OrderText2");
            }
            if (workOrder.getOrderLongVarChar3() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar3(), "OrderText3", "OrderText3");
            }
            if (workOrder.getOrderLongVarChar4() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar4(), "OrderText4", "OrderText4");
            }
            if (workOrder.getOrderLongVarChar5() != null) {
                oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar5(), "OrderText5", "OrderText5");
            }

            if (workOrder.getPlanNum1() != null) {
                // Numeric fields become number entries named PlanNumber1 to 5 and OrderNumber1 to
                // 5.
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum1(), "PlanNumber1", "PlanNumber1");
            }
            if (workOrder.getPlanNum2() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum2(), "PlanNumber2", "PlanNumber2");
            }
            if (workOrder.getPlanNum3() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum3(), "PlanNumber3", "PlanNumber3");
            }
            if (workOrder.getPlanNum4() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum4(), "PlanNumber4", "PlanNumber4");
            }
            if (workOrder.getPlanNum5() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum5(), "PlanNumber5", "PlanNumber5");
            }
            if (workOrder.getOrderNum1() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum1(), "OrderNumber1", "OrderNumber1");
            }
            if (workOrder.getOrderNum2() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum2(), "OrderNumber2", "OrderNumber2");
            }
            if (workOrder.getOrderNum3() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum3(), "OrderNumber3", "OrderNumber3");
            }
            if (workOrder.getOrderNum4() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum4(), "OrderNumber4", "OrderNumber4");
            }
            if (workOrder.getOrderNum5() != null) {
                oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum5(), "OrderNumber5", "OrderNumber5");
            }

            if (workOrder.getPlanDate1() != null) {
                // Date fields become date-time entries named PlanDate1 to 5 and OrderDate1 to 5;
                // inbound, the date helpers treat the sentinel date as a cleared value.
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate1(), "PlanDate1", "PlanDate1");
            }
            if (workOrder.getPlanDate2() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate2(), "PlanDate2", "PlanDate2");
            }
            if (workOrder.getPlanDate3() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate3(), "PlanDate3", "PlanDate3");
            }
            if (workOrder.getPlanDate4() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate4(), "PlanDate4", "PlanDate4");
            }
            if (workOrder.getPlanDate5() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate5(), "PlanDate5", "PlanDate5");
            }
            if (workOrder.getOrderDate1() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate1(), "OrderDate1", "OrderDate1");
            }
            if (workOrder.getOrderDate2() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate2(), "OrderDate2", "OrderDate2");
            }
            if (workOrder.getOrderDate3() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate3(), "OrderDate3", "OrderDate3");
            }
            if (workOrder.getOrderDate4() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate4(), "OrderDate4", "OrderDate4");
            }
            if (workOrder.getOrderDate5() != null) {
                oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate5(), "OrderDate5", "OrderDate5");
            }
        }
    }

	/**
	 * Applies a split reply to the WorkOrderSplit: only SplitWIPType sources whose action code
	 * text is "Accepted" are mapped, and other sources or codes are passed over without any
	 * message.
	 */
	@Override
	public void mapOrderSplitRequestReply(MappingAction[] actions,
			WorkOrderSplit workOrderSplit) throws MappingException {
		for (int i = 0; i < actions.length; i++) {
			MappingAction orderAction = actions[i];
			ActionCode actionCode = orderAction.getActionCode();
			Object sourceObject = orderAction.getSourceObject();
			if (sourceObject instanceof SplitWIPType){
				SplitWIPType splitWIPType = (SplitWIPType) sourceObject;
				// The action code is compared by its string form, so the match depends on
				// ActionCode.toString giving exactly "Accepted".
				if (SoluminaUtils.stringEquals(actionCode.toString(), "Accepted")) {
					mapSplitReply(splitWIPType, workOrderSplit);
				}
			}
		
		}
	}

	/**
	 * Copies notes, the parent's ERP number, MES number and units, and then the new order's ERP
	 * number, quantity and units into the split. The reply must hold exactly two destinations: one
	 * repeating the parent ERP number read from the source, and one carrying a different ERP
	 * number.
	 */
	protected void mapSplitReply(SplitWIPType splitWIPType,
			WorkOrderSplit workOrderSplit) throws MappingException {
		if(splitWIPType==null){
			message.raiseBISError("MFI_584D72068A7E411891CDDB84060B19FD");
		}
		
		//Map Notes
		if (splitWIPType.isSetSplitWIPHeader()
				&& splitWIPType.getSplitWIPHeader().getNoteList()!=null  
				&& !splitWIPType.getSplitWIPHeader().getNoteList().isEmpty()) {
			// Each non-empty note becomes an order note; an empty note text sets the split's notes
			// to null, dropping notes added from earlier entries of the same list.
			Iterator<NoteType> iter = splitWIPType.getSplitWIPHeader().getNoteList().iterator();
			while(iter.hasNext()){
				NoteType noteType = iter.next();
				if (!StringUtils.isEmpty(noteType.getStringValue())) {
					OrderNotes orderNotes = new OrderNotes();
					orderNotes.setNoteText(noteType.getStringValue());
					NoteTypeDef noteTypeDef = null;
					// A note without a Type attribute is typed Split.
					if (StringUtils.isEmpty(noteType.getType())) {
						noteTypeDef = new NoteTypeDef("Split");
					} else {
						noteTypeDef = new NoteTypeDef(noteType.getType());
					}
					orderNotes.setNoteTypeDef(noteTypeDef);
					
					workOrderSplit.addOrderNote(orderNotes);
				} else {
					workOrderSplit.setOrderNotes(null);
				}
			}
		}
		
		//Map Source part of split 
		if (splitWIPType.isSetSplitWIPSource()
				&& splitWIPType.getSplitWIPSource().isSetProductionOrderReference()
				&& splitWIPType.getSplitWIPSource().getProductionOrderReference().isSetDocumentID() ) {
			ProductionOrderReferenceType productionOrderReferenceType = splitWIPType.getSplitWIPSource().getProductionOrderReference();
			// erp order number
			if(productionOrderReferenceType.getDocumentID() != null
					&& productionOrderReferenceType.getDocumentID().getID() != null
					&& StringUtils.isNotBlank(productionOrderReferenceType.getDocumentID().getID().getStringValue())){
				// The parent ERP number set here is the reference that both destination passes
				// below compare against, so the source must be mapped first.
				workOrderSplit.changeParentOrderErpNumber(productionOrderReferenceType.getDocumentID().getID().getStringValue());
			}
			// order number
			if (productionOrderReferenceType.getAlternateDocumentIDList() != null
					&& !productionOrderReferenceType.getAlternateDocumentIDList().isEmpty()
					&& StringUtils.isNotBlank(productionOrderReferenceType.getAlternateDocumentIDArray(0).getID().getStringValue())){
				// Only the first AlternateDocumentID is read for the MES order number, and it must
				// carry an ID element.
				workOrderSplit.changeParentOrderNumber(productionOrderReferenceType.getAlternateDocumentIDArray(0).getID().getStringValue());
			}
			// parent order units
			if(productionOrderReferenceType.getSerializedLotList()!=null
					&& !productionOrderReferenceType.getSerializedLotList().isEmpty()){
				// Parent units come from all SerializedLot entries of the source reference,
				// converted as in convertSerializedLotListToMap.
				workOrderSplit.changeParentOrderUnits(convertSerializedLotListToMap(productionOrderReferenceType.getSerializedLotList()));
			}
		}
		
		//Map destination part of split
		if(splitWIPType.getSplitWIPDestinationList().size()!=2){
			message.raiseBISError("MFI_27C048DA564E4AC2BBBDF68F3E527328");
		}
		Iterator<SplitWIPDestinationType> iterator = splitWIPType.getSplitWIPDestinationList().iterator();
		String erpNumber = null;
		boolean isParentERPOrderExists = false;
		// The first pass only confirms that some destination repeats the parent ERP number,
		// compared case-insensitively; when none does, the error below is raised.
		while(iterator.hasNext()){
			SplitWIPDestinationType splitWIPDestinationType = iterator.next();
			// A destination without a ProductionOrderReference cannot be the parent and is
			// skipped.
			if (!splitWIPDestinationType.isSetProductionOrderReference()) {
				continue;
			}
			ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType.getProductionOrderReference();
			if (productionOrderReferenceType.isSetDocumentID()
					&& productionOrderReferenceType.getDocumentID().getID() != null
					&& StringUtils.isNotBlank(productionOrderReferenceType.getDocumentID().getID().getStringValue())) {
				erpNumber = productionOrderReferenceType.getDocumentID().getID().getStringValue();
			}
			if(workOrderSplit.getParentOrderErpNumber() != null
					&& erpNumber != null
					&& workOrderSplit.getParentOrderErpNumber().equalsIgnoreCase(erpNumber)){
				isParentERPOrderExists = true;
				break;
			}
		}
		if (!isParentERPOrderExists) {
			message.raiseBISError("MFI_340BB66A161F46E6A11A5D92D8331A4B");
		}
		
		iterator = splitWIPType.getSplitWIPDestinationList().iterator();
		erpNumber = null;
		BigDecimal orderQty = null;
		String orderNumber = null;
		Map<UnitID, Unit> orderUnitMap = new HashMap<UnitID, Unit>();
		// The second pass starts from fresh values for each destination and stops at the first one
		// whose ERP number is present and differs from the parent's; that destination supplies the
		// new order's ERP number, quantity and units.
		while(iterator.hasNext()){
			erpNumber = null;
			orderQty = null;
			orderNumber = null;
			orderUnitMap.clear();
			SplitWIPDestinationType splitWIPDestinationType = iterator.next();

			// Quantity is read before the reference check, but a destination without a
			// ProductionOrderReference is skipped anyway.
			if (splitWIPDestinationType.isSetItemQuantity()) {
				orderQty = splitWIPDestinationType.getItemQuantity().getBigDecimalValue();
			}

			if (!splitWIPDestinationType.isSetProductionOrderReference()) {
				continue;
			}
			ProductionOrderReferenceType productionOrderReferenceType = splitWIPDestinationType.getProductionOrderReference();
			if (productionOrderReferenceType.isSetDocumentID()
					&& productionOrderReferenceType.getDocumentID().getID() != null
					&& StringUtils.isNotBlank(productionOrderReferenceType.getDocumentID().getID().getStringValue())) {
				erpNumber = productionOrderReferenceType.getDocumentID().getID().getStringValue();
			}
			if(productionOrderReferenceType.getAlternateDocumentIDList() != null
					&& !productionOrderReferenceType.getAlternateDocumentIDList().isEmpty()){
				// The MES order number is taken from the first AlternateDocumentID when it has a
				// non-blank ID.
				DocumentIDType documentIDType = productionOrderReferenceType.getAlternateDocumentIDList().iterator().next();
				if (documentIDType != null && documentIDType.getID() != null
					&& StringUtils.isNotBlank(documentIDType.getID().getStringValue())){
					orderNumber = documentIDType.getID().getStringValue();
				}
			}

			if(productionOrderReferenceType.getSerializedLotList()!=null && !productionOrderReferenceType.getSerializedLotList().isEmpty()){
				// When the destination has no lots, orderUnitMap is the map cleared at the top of
				// the loop, so the new order gets an empty unit map.
				orderUnitMap = convertSerializedLotListToMap(productionOrderReferenceType.getSerializedLotList());
			}

			// Example: parent ERP E100 and destinations E100 with quantity 7 and E200 with
			// quantity 3; E100 is passed over and E200 with 3 becomes the new order. A destination
			// without an ERP number is never chosen.
			if(workOrderSplit.getParentOrderErpNumber() != null
					&& erpNumber != null
					&& !workOrderSplit.getParentOrderErpNumber().equalsIgnoreCase(erpNumber)){

				workOrderSplit.changeNewOrderErpNumber(erpNumber);
				workOrderSplit.changeNewOrderQty(orderQty);
				workOrderSplit.changeNewOrderUnits(orderUnitMap);
				break;
			}
		}
	}

	/**
	 * Flattens SerializedLot entries into a map from UnitID to a new UnitImpl. Within one
	 * SerializedLot the lot number carries from Lot to Lot when a Lot has no LotIDs, and it starts
	 * again as null for the next SerializedLot.
	 */
	private java.util.Map<UnitID, Unit> convertSerializedLotListToMap(List<SerializedLotType>serializedLotList) {
		Map<UnitID, Unit> returnMap = new HashMap<UnitID, Unit>();

		Iterator<SerializedLotType> iteratorSerializedLotType = serializedLotList.iterator();
		while (iteratorSerializedLotType.hasNext()) {
			SerializedLotType serializedLotType = iteratorSerializedLotType.next();
			String lotNo = null;
			if(serializedLotType.getLotList() != null && ! serializedLotType.getLotList().isEmpty()){
				Iterator<LotType> iteratorLotType = serializedLotType.getLotList().iterator();
				while (iteratorLotType.hasNext()) {
					LotType lotType = iteratorLotType.next();
					// To take lotId
					lotNo = extractLotNumberFromLotType(lotNo, lotType);
					prepareUnitIDAndPutInReturnMap(returnMap, lotNo, lotType);
				}
			}
		}
		return returnMap;
	}

	/**
	 *  This method will be called to prepare UnitID and put in map.
	 * @param returnMap
	 * @param lotNo
	 * @param lotType
	 */
	protected void prepareUnitIDAndPutInReturnMap(Map<UnitID, Unit> returnMap,String lotNo, LotType lotType) {
		// A Lot without serial numbers yields one lot-only unit with a null serial, and only when
		// the lot number is not blank. A Lot with serials yields one unit per serial.
		if(CollectionUtils.isEmpty(lotType.getSerialNumberList())){
			if(StringUtils.isNotBlank(lotNo)){
				UnitID unitID = new UnitID(null, lotNo);
				returnMap.put(unitID, new com.alvotor.solumina.execution.order.impl.UnitImpl(unitID));
			}
		}else{
			Iterator<IdentifierType> identifierTypeIterator = lotType.getSerialNumberList().iterator();
			while (identifierTypeIterator.hasNext()) {
				IdentifierType identifierType = identifierTypeIterator.next();
				// An empty serial is replaced by "N/A", so lot L1 with serials S1 and empty gives
				// (S1, L1) and (N/A, L1); keys that UnitID considers equal replace earlier
				// entries, as HashMap.put does.
				String serialNumber = StringUtils.defaultIfEmpty(identifierType.getStringValue(), "N/A");
				UnitID unitID = new UnitID(serialNumber, lotNo);
				returnMap.put(unitID, new com.alvotor.solumina.execution.order.impl.UnitImpl(unitID));
			}
		}
	}

	/**
	 *This method will be called to extract lot number from LotType object.
	 * @param lotNo
	 * @param lotType
	 * @return lotNo
	 */
	protected String extractLotNumberFromLotType(String lotNo, LotType lotType) {
		// Takes the first ID of LotIDs, which must hold at least one; when LotIDs is absent the
		// previous lot number passes through unchanged.
		if (lotType != null && lotType.getLotIDs() != null && lotType.getLotIDs().getIDList() != null) {
			IdentifierType identifierType = (IdentifierType) lotType.getLotIDs().getIDList().get(0);
			if (identifierType != null) {
				lotNo = identifierType.getStringValue();
			}
		}
		return lotNo;
	}	

	/**
	 * Populates one destination from every WorkOrderType source in turn through
	 * constructNewOrderFromXml, so later sources overwrite values set by earlier ones; sources of
	 * other types are skipped.
	 */
	public String mapOrderCreateInfo(MappingAction[] actions,
			WorkOrder destinationWorkOrder) throws Exception {
		String erpNumber = null;
		for (int i = 0; i < actions.length; i++) {
			MappingAction orderAction = actions[i];
			Object sourceObject = orderAction.getSourceObject();
			if (sourceObject instanceof WorkOrderType){
				WorkOrderType workOrderType = (WorkOrderType) sourceObject;
				constructNewOrderFromXml(workOrderType, destinationWorkOrder);
			}
		}
		return erpNumber;
	}

	/**
	 * Dispatches on the action code. Add builds a new order from the noun; Replace with a whole
	 * WorkOrder noun refreshes properties, distribution, labor flag, operation schedules and both
	 * UCF levels; Change applies header schedule data plus the parts that match the source node
	 * type. Missing operations are added to messages rather than raised.
	 */
	@Override
	public void mapOrderInfo(MappingAction orderAction,
			WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception{
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		// An Add for an order that already has a key in the store is rejected, with its order
		// number as the message argument.
		if (orderAction.getActionCode().isAdd()) {
			if (destinationWorkOrder.getOrderKey() != null
					&& StringUtils.isNotEmpty(destinationWorkOrder.getOrderKey()
							.getOrderID())) {
				message.raiseBISError("MFI_9E17300D8DD14BF38CACF10FE47D52F1",
						destinationWorkOrder.getOrderID().getOrderNumber());
			}
			// For Add the source may be a nested node; the enclosing WorkOrder noun is used for
			// every step.
			WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);
			mapOrderCreate(workOrderType, destinationWorkOrder);
			mapOrderProperties(workOrderType, destinationWorkOrder);
			mapOrderDistribution(workOrderType, destinationWorkOrder);
			mapOrderSchedules(workOrderType.getWorkOrderHeader(),
					destinationWorkOrder);

			// Quantity and units take the raw source node and resolve the noun themselves.
			mapOrderQuantityAndUnits(sourceObject, destinationWorkOrder);
			mapAllOrderUCFs(orderAction, destinationWorkOrder);
			mapOrderReleaseInfo(workOrderType, destinationWorkOrder);
		} else if (orderAction.getActionCode().isReplace() && sourceObject instanceof WorkOrderType) {
			WorkOrderType workOrderType = (WorkOrderType)sourceObject;
			mapOrderProperties(workOrderType, destinationWorkOrder);
			mapOrderDistribution(workOrderType, destinationWorkOrder);
			mapWorkOrderHeaderUserArea(workOrderType, destinationWorkOrder);
			mapOrderOperationsSchedules(destinationWorkOrder,
					workOrderType, orderAction.getActionCode(), messages);
			mapAllOrderUCFs(orderAction, destinationWorkOrder);
			mapOrderOperationDistribution(workOrderType, destinationWorkOrder, messages);
			mapAllOrderOperationUCFs(orderAction, destinationWorkOrder, messages);
		} else if (orderAction.getActionCode().isChange()) {

			// A Change needs an existing order: no key together with a known order number is an
			// error. getOrderID must be non-null for this test.
			if (destinationWorkOrder.getOrderKey() == null
					&& StringUtils.isNotEmpty(destinationWorkOrder.getOrderID()
							.getOrderNumber())) {
				message.raiseBISError("MFI_23A7C9688C024953BA7469598F5F4272",
						destinationWorkOrder.getOrderID().getOrderNumber());
			}
			WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);

			// An Indicator node carries only the labor send flag, so nothing else is mapped for
			// it.
			if (sourceObject instanceof IndicatorType) {
				mapWorkOrderHeaderUserArea(workOrderType, destinationWorkOrder);
			} else {
				// Header schedule data, operation schedules and UCFs run for every non-Indicator
				// Change, whatever the node type.
				mapOrderScheduleInfo(workOrderType, destinationWorkOrder,orderAction.getActionCode());
				mapOrderOperationsSchedules(destinationWorkOrder,workOrderType, orderAction.getActionCode(), messages);
				mapAllOrderUCFs(orderAction, destinationWorkOrder);
				mapAllOrderOperationUCFs(orderAction, destinationWorkOrder, messages);

				// Only a whole WorkOrder noun brings classification, distribution, labor flag,
				// quantity and units, release status and operation distribution; a Status node
				// updates only the release status, and a Quantity node only quantity and units.
				if (sourceObject instanceof WorkOrderType) {
					mapOrderHeaderAfter(workOrderType, destinationWorkOrder);
					mapOrderDistribution(workOrderType, destinationWorkOrder);
					mapWorkOrderHeaderUserArea(workOrderType, destinationWorkOrder);
					mapOrderQuantityAndUnits(workOrderType, destinationWorkOrder);
					mapOrderReleaseInfo(workOrderType, destinationWorkOrder);
					mapOrderOperationDistribution(workOrderType, destinationWorkOrder, messages);
				} else if (sourceObject instanceof StatusType) {
					mapOrderReleaseInfo(workOrderType, destinationWorkOrder);
				} else if (sourceObject instanceof QuantityType) {
					mapOrderQuantityAndUnits(workOrderType, destinationWorkOrder);
				}
			}
		}
	}

	/**
	 * Handles only Add: it applies operation schedules, then builds route-operation details such
	 * as titles, predecessor links, dates and locations; other action codes do nothing.
	 */
	@Override
	public void mapOrderOperationInfo(MappingAction orderAction,
			WorkOrder destinationWorkOrder, List<ProcessingMessage> operationMessages) throws Exception{
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		if (orderAction.getActionCode().isAdd()) {
			WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);
			mapOrderOperationsSchedules(destinationWorkOrder, workOrderType, orderAction.getActionCode(), operationMessages);
			// Both steps report operations the order lacks into the same message list.
			buildWorkOrderRouteOperation(workOrderType.getWorkOrderHeader(), destinationWorkOrder, operationMessages);
		}
	}

	/**
	 * This method will be called to fetch the set of Product Configuration Names from WO Header
	 * @param workOrderHeader
	 * @return Set configurationNamesList
	 */
	protected Set<String> getConfigurationNamesList(WorkOrderHeaderType workOrderHeader){
		// Collects configuration names from the first Specification of the BOM item: every
		// property whose NameValue name is "Configuration" and whose value is non-empty. Values A,
		// B, A give the set {A, B}. The caller must make sure BOMReference and its Item exist.
		Set<String> configurationNamesList = new HashSet<String>(); 
		if (workOrderHeader.getBOMReference().getItem().getSpecificationList() != null && 
				!workOrderHeader.getBOMReference().getItem().getSpecificationList().isEmpty()) {
			SpecificationType specification = workOrderHeader.getBOMReference().getItem().getSpecificationList().get(0);
			if(specification.getPropertyList() != null && !specification.getPropertyList().isEmpty()){
				List<PropertyType> propertyList = specification.getPropertyList();
				for(PropertyType property : propertyList){
					// Each property is expected to carry a NameValue; its text value is the
					// configuration name.
					NameValuePairType nameValue = property.getNameValue();
					String name = nameValue.getName();
					String configurationName = nameValue.getStringValue();
					if(StringUtils.isNotEmpty(name) 
							&& SoluminaUtils.stringEquals(name, "Configuration") 
							&& StringUtils.isNotEmpty(configurationName)){
						configurationNamesList.add(configurationName);
					}
				}
			}
		}
		return configurationNamesList;
	}

	/**
	 * Sets the order's labor send flag from LaborSendIndicator in the typed header user area. A
	 * missing header, user area, typed area or indicator leaves the flag unchanged.
	 */
	public void mapWorkOrderHeaderUserArea(WorkOrderType workOrderType,
			WorkOrder workOrder) {
			if(workOrderType!=null && workOrderType.isSetWorkOrderHeader()){
				WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
				if(workOrderHeader!=null && workOrderHeader.isSetUserArea()){
					WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType)
								this.oagiUtils.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(),
		    							WorkOrderHeaderUserAreaType.type);
					logger.debug("workOrderHeaderUserAreaType == " + workOrderHeaderUserAreaType);
					// Only a set indicator reaches the order; true and false are passed as Boolean
					// objects.
					if(workOrderHeaderUserAreaType!=null && workOrderHeaderUserAreaType.isSetLaborSendIndicator()){
						if (workOrderHeaderUserAreaType.getLaborSendIndicator()) {
							workOrder.changeLtaSendFlag(new Boolean(true));
						} else if (!workOrderHeaderUserAreaType.getLaborSendIndicator()) {
							workOrder.changeLtaSendFlag(new Boolean(false));
						}
					}
				}
			}
	}

	/**
	 * Maps operation-level user-configurable fields for each Operation in the noun that has a
	 * UserArea and an OperationID the operation mapper can resolve. Operations not found in the
	 * order produce one 'skipped' processing message each and are passed over.
	 */
	public void mapAllOrderOperationUCFs(MappingAction orderAction,
			WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception {
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);
		
		if(workOrderType!=null && workOrderType.getWorkOrderOperationList()!=null && workOrderType.getWorkOrderOperationList().size()>0) {
			Iterator<OperationType> iterator = workOrderType.getWorkOrderOperationList().iterator();
			while(iterator.hasNext()){
				
				OperationType operationType = iterator.next();
				// The operation number is read before the UserArea test, so every Operation
				// element must carry a DocumentID with an ID.
				String operNo = operationType.getDocumentID().getID().getStringValue();
				if(operationType.isSetUserArea()
						&& operationType.isSetUserArea()) {
					OperationID operationID = this.workOrderOperationMapper.getOperationID(operationType);
					if(operationID != null) {
						// Operations missing from the order are skipped with a processing message
						Operation operation = destinationWorkOrder.getOperation(operationID);
						if(operation == null) {
							String message = "The operation "+operNo+" is skipped as it does not exist.\n";
							ProcessingMessage processMessage = new ProcessingMessage(destinationWorkOrder.getOrderID(), message);		
							// A null list is replaced by a local one, so in that case the message
							// does not reach the caller. Duplicate messages are avoided by
							// searching the list's string form for the same text.
							if(messages == null) {
								messages = new ArrayList<ProcessingMessage>();
							}
							if (!messages.toString().contains(message)) // to take care of operation level single processing message
								messages.add(processMessage);
							continue;
						}
						// Both the user-area lookup and the UCF mapping go through
						// WorkOrderOperationMapperImpl, so the injected mapper must be that class
						// here.
						WorkOrderOperationUserAreaType workOrderOperationUserArea = ((WorkOrderOperationMapperImpl)this.workOrderOperationMapper).
						getWorkOrderOperationUserAreaType(operationType.getUserArea());
					
					((WorkOrderOperationMapperImpl)this.workOrderOperationMapper).mapOrderOperationUCFs(workOrderOperationUserArea, (WorkOrderOperation) operation, orderAction.getActionCode());
					}
				}
			}
		}
	}

	/**
	 * Maps all the relevant UCFs on the specified ORDER MappingAction into the destination WorkOrder.
	 */
	public void mapAllOrderUCFs(MappingAction orderAction, WorkOrder destinationWorkOrder) throws Exception {
		// Header UCFs are mapped only when the source resolves to a WorkOrder noun that has a
		// header; the destination must be a WorkOrderImpl.
		XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();
		WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);
		if (workOrderType != null && workOrderType.getWorkOrderHeader() != null
				&& workOrderType.isSetWorkOrderHeader())
			mapOrderHeaderUCFs(orderAction.getActionCode(),
					workOrderType.getWorkOrderHeader(),
					(WorkOrderImpl) destinationWorkOrder);
	}

	/**
	 * Based on the type of the sourceObject, this routine will return a reference to the appropriate
	 * WorkOrderType from which we can map all the ORDER UCFs.
	 * It is possible that no such WorkOrderType exists, in which case this routine returns null.
	 */
	protected WorkOrderType getWorkOrderTypeFromXmlObject(XmlObject sourceObject) {

		WorkOrderType workOrderType = null;
		// A WorkOrder noun is returned as it is; the listed child node types are resolved upward
		// to their root WorkOrder noun, and every other type, including null, gives null.
		if (sourceObject instanceof WorkOrderType) {
			workOrderType = (WorkOrderType) sourceObject;
		} else if (sourceObject instanceof StatusType
				|| sourceObject instanceof QuantityType
				|| sourceObject instanceof IndicatorType
				|| sourceObject instanceof WorkOrderRouteOperationType
				|| sourceObject instanceof OperationType) {
			workOrderType = (WorkOrderType) this.oagiUtils.getRootNoun(
					sourceObject, WorkOrderType.class);
		}
		return workOrderType;
	}

	/**
	 * Maps the header data of the specified workOrderType for a newly created order into the
	 * workOrder object.
	 */

	protected void mapOrderCreate(WorkOrderType workOrderType,
			WorkOrder workOrder) throws Exception {
		// Sets up a brand-new order from the noun's header; the destination must be a
		// WorkOrderImpl whose OrderID is already set.
		WorkOrderHeaderType workOrderHeader = workOrderType
				.getWorkOrderHeader();
		WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrder;
		// The destination's current order number is copied into the external ERP number.
		workOrderImpl.setExternalErpNo(workOrder.getOrderID().getOrderNumber());

		// Plan identifiers and the ERP routing id come from the alternate IDs, then the status is
		// set as released or from the first Status element.
		mapAlternateDocumentIdList(workOrder, workOrderHeader, workOrderImpl);
		changeWorkOrderStatus(workOrder, workOrderHeader);

		// A new order starts with zero plan alterations.
		workOrderImpl.setPlanAlterations(new BigDecimal("0"));

		mapBomReferenceConfigurationList(workOrderHeader, workOrderImpl);

		// Item instance data and the program are mapped only when their elements exist, so absent
		// ones leave the fields as they were.
		if (workOrderHeader.isSetItemInstance())
			mapWorkOrderItemInstance(workOrderHeader, workOrderImpl);

		if (workOrderHeader.isSetUserArea()) {
			mapWorkOrderProgramDetail(workOrderHeader, workOrderImpl);
		}

	}

	/**
	 * Status starts as RELEASE and is replaced by the code of the first Status element; a first
	 * Status with code OPEN gives OPEN.
	 */
	protected void changeWorkOrderStatus(WorkOrder workOrder,
			WorkOrderHeaderType workOrderHeader) {
		workOrder.changeOrderStatus("Release"
				.toUpperCase());
		if (workOrderHeader.getStatusList() != null
				&& !workOrderHeader.getStatusList().isEmpty()
				&& workOrderHeader.getStatusList().iterator().hasNext()) {

			// If that Status has no non-blank code, getReleaseIndicator returns null and null
			// becomes the status.
			workOrder.changeOrderStatus(getReleaseIndicator(workOrderHeader
					.getStatusList().iterator().next()));
		}
	}

	/**
	 * Program is set from the typed user area, or to the empty string when the field is missing or
	 * empty; without a typed user area the program is left untouched.
	 */
	protected void mapWorkOrderProgramDetail(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
				.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(),
						WorkOrderHeaderUserAreaType.type);
		logger.debug("workOrderHeaderUserAreaType == "
				+ workOrderHeaderUserAreaType);
		if (workOrderHeaderUserAreaType != null) {
			{
				if (workOrderHeaderUserAreaType.isSetProgram()
						&& !StringUtils.isEmpty(workOrderHeaderUserAreaType
								.getProgram().getStringValue())) {
					workOrderImpl.setProgram(workOrderHeaderUserAreaType
							.getProgram().getStringValue());
				} else {
					workOrderImpl.setProgram("");
				}

			}
		}
	}

	/**
	 * Reads only the first Classification. Codes with sequence 2 and sequence name PartSubType set
	 * the item subtype, codes with sequence 1 set the item type, and empty codes are ignored; with
	 * several matches the last wins. Codes (1, ASSY) and (2, PartSubType, KIT) give type ASSY and
	 * subtype KIT.
	 */
	protected void mapItemInstanceClassification(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		ClassificationType firstValue = workOrderHeader.getItemInstance()
				.getClassificationList().iterator().next();
		if (firstValue.isSetCodes() && firstValue.getCodes().getCodeList() != null
				&& !firstValue.getCodes().getCodeList().isEmpty()) {
			Iterator<SequencedCodeType> sequencedCodeTypeIter = firstValue
					.getCodes().getCodeList().iterator();

			while (sequencedCodeTypeIter.hasNext()) {
				SequencedCodeType sequencedCodeTypeObj = sequencedCodeTypeIter
						.next();
				if (sequencedCodeTypeObj != null
						&& StringUtils.isNotEmpty(sequencedCodeTypeObj
								.getStringValue())) {
					// A sequence-2 code without the PartSubType name matches neither branch and is
					// ignored.
					if (sequencedCodeTypeObj.getSequence() != null
							&& sequencedCodeTypeObj.getSequence().intValue() == 2
							&& SoluminaUtils.stringEquals(
									sequencedCodeTypeObj.getSequenceName(),
									"PartSubType")) {

						workOrderImpl.setItemSubtype(sequencedCodeTypeObj
								.getStringValue());
					} else if (sequencedCodeTypeObj.getSequence() != null
							&& sequencedCodeTypeObj.getSequence().intValue() == 1) {
						workOrderImpl.setItemType(sequencedCodeTypeObj
								.getStringValue());
					}
				}
			}

		}

	}

	protected void mapItemInstanceItemId(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		// Only the first ItemID is read and its ID element must exist. An empty part number is
		// stored as the empty string; the part change is set only when a RevisionID exists, to ""
		// when that is empty.
		ItemIDType firstValue = workOrderHeader.getItemInstance()
				.getItemIDList().iterator().next();

		ItemIDType itemID = firstValue;
		if (!StringUtils.isEmpty(itemID.getID().getStringValue())) {
			workOrderImpl.setPartNo(itemID.getID().getStringValue());
		} else {
			workOrderImpl.setPartNo("");
		}
		if (itemID.isSetRevisionID()) {
			if (!StringUtils.isEmpty(itemID.getRevisionID().getStringValue())) {
				workOrderImpl.setPartChg(itemID.getRevisionID()
						.getStringValue());
			} else {
				workOrderImpl.setPartChg("");
			}
		}
	}

	protected void mapBomReferenceConfigurationList(
			WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) {
		// Configuration names are set only when at least one was found, so an empty result keeps
		// whatever names the order already had.
		if (workOrderHeader.isSetBOMReference()
				&& workOrderHeader.getBOMReference().isSetItem()) {
			Set<String> configurationNamesList = this
					.getConfigurationNamesList(workOrderHeader);
			if (!configurationNamesList.isEmpty()) {
				workOrderImpl.setConfigurationNames(configurationNamesList);
			}
		}
	}

	protected void mapWorkOrderItemInstance(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		// Part number, classification and the same-as-build-part flag are mapped in that order;
		// the flag is set even without specifications.
		if (workOrderHeader.getItemInstance().getItemIDList() != null
				&& !workOrderHeader.getItemInstance().getItemIDList().isEmpty()) {
			mapItemInstanceItemId(workOrderHeader, workOrderImpl);

		}
		if (workOrderHeader.getItemInstance().getClassificationList() != null
				&& !workOrderHeader.getItemInstance().getClassificationList()
						.isEmpty()) {
			mapItemInstanceClassification(workOrderHeader, workOrderImpl);
		}

		mapOrderItemSpecifications(workOrderHeader, workOrderImpl);

	}

	protected void mapOrderItemSpecifications(WorkOrderHeaderType workOrderHeader,
			WorkOrderImpl workOrderImpl) {
		// Defaults to true; only the first property of the first Specification can change it, and
		// only when named IsSameAsBuildPart with a non-empty value, which
		// ConversionUtils.getBooleanValue converts.
		SpecificationType specificationForItemInstance;
		boolean isSameAsBuildPart = true;
		if (workOrderHeader.getItemInstance().getSpecificationList() != null
				&& !workOrderHeader.getItemInstance().getSpecificationList()
						.isEmpty()) {
			specificationForItemInstance = workOrderHeader.getItemInstance()
					.getSpecificationList().get(0);
			// The first Specification is expected to have a property list.
			if (specificationForItemInstance != null
					&& !specificationForItemInstance.getPropertyList().isEmpty()) {
				PropertyType property = specificationForItemInstance
						.getPropertyList().get(0);
				if (property != null && property.isSetNameValue()) {
					NameValuePairType nameValuePair = property.getNameValue();
					if (nameValuePair != null
							&& SoluminaUtils.stringEquals("IsSameAsBuildPart",
									nameValuePair.getName())
							&& StringUtils.isNotEmpty(nameValuePair
									.getStringValue()))
						isSameAsBuildPart = ConversionUtils.getBooleanValue(
								"IsSameAsBuildPart",
								nameValuePair.getStringValue());
				}
			}
		}

		// The flag is always stored as the IsSameAsBuildPart user field, so every mapped order
		// carries it.
		workOrderImpl.setUserField("IsSameAsBuildPart",
				isSameAsBuildPart);

	}

	/**
	 * Walks every AlternateDocumentID; later entries overwrite values set by earlier ones. A
	 * missing or empty agency role counts as MES, so an ID PLAN-1 with no attributes counts as
	 * MES, Solumina and Routing and sets plan number PLAN-1.
	 */
	protected void mapAlternateDocumentIdList(WorkOrder workOrder,
			WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) {
		if (workOrderHeader.getAlternateDocumentIDList() != null
				&& !workOrderHeader.getAlternateDocumentIDList().isEmpty()) {
			Iterator iterator = workOrderHeader.getAlternateDocumentIDList()
					.iterator();
			IdentifierType documentId;
			String agencyRole = null;
			String schemeAgencyId = null;
			String schemeId = null;
			DocumentIDType documentIds;
			while (iterator.hasNext()) {
				documentIds = (DocumentIDType) iterator.next();
				agencyRole = getAgencyRole(documentIds);
				// MES entries go to the plan details only when scheme agency Solumina and scheme
				// Routing or WorkPlan hold, defaults included.
				if (SoluminaUtils.stringEquals(agencyRole, "MES")) {
					documentId = documentIds.getID();
					schemeAgencyId = getSchemeAgencyId(documentId);
					schemeId = getSchemeId(documentId);
					setPlanDetailsToWorkOrder(workOrderImpl, schemeAgencyId,
							schemeId, documentIds);
					continue;
				} else if (SoluminaUtils.stringEquals(
						documentIds.getAgencyRole(), "ERP")) {
					// This branch tests the raw agency role, so only an explicit ERP role reaches
					// it; with scheme Routing or WorkPlan its value is stored in the ERPRoutingID
					// user field.
					documentId = documentIds.getID();
					if (SoluminaUtils.stringEquals(documentId.getSchemeID(),
							"Routing")
							|| SoluminaUtils.stringEquals(
									documentId.getSchemeID(),
									"WorkPlan")) {

						workOrder.setUserField(
								"ERPRoutingID",
								documentId.getStringValue());
					}
				}

			}
		}
	}

	/**
	 * Copies plan number, revision and version from a Solumina Routing or WorkPlan identifier;
	 * missing or empty parts leave the order's values unchanged.
	 */
	protected void setPlanDetailsToWorkOrder(WorkOrderImpl workOrderImpl,
			String schemeAgencyId, String schemeId, DocumentIDType documentIds) {
		if (SoluminaUtils.stringEquals(schemeAgencyId,
				"Solumina")
				&& (SoluminaUtils.stringEquals(schemeId,
						"Routing") || SoluminaUtils
						.stringEquals(schemeId,
								"WorkPlan"))) {
			if (documentIds.getID() != null
					&& StringUtils.isNotEmpty(documentIds.getID()
							.getStringValue()))
				workOrderImpl.setPlanNo(documentIds.getID().getStringValue());
			// Revision and variation are parsed with new BigDecimal, so they must be numeric text
			// such as "3"; other text throws NumberFormatException.
			if (documentIds.isSetRevisionID()
					&& !StringUtils.isEmpty(documentIds.getRevisionID()
							.getStringValue()))
				workOrderImpl.setPlanRevision(new BigDecimal(documentIds
						.getRevisionID().getStringValue()));
			if (documentIds.isSetVariationID()
					&& !StringUtils.isEmpty(documentIds.getVariationID()
							.getStringValue()))
				workOrderImpl.setPlanVersion(new BigDecimal(documentIds
						.getVariationID().getStringValue()));
		}
	}

	/**
	 * An unset or empty schemeID defaults to Routing.
	 */
	protected String getSchemeId(IdentifierType documentId) {
		String schemeId;
		if (documentId.isSetSchemeID()
				&& !StringUtils.isEmpty(documentId.getSchemeID()))
			schemeId = documentId.getSchemeID();
		else
			schemeId = "Routing";
		return schemeId;
	}

	/**
	 * An unset or empty schemeAgencyID defaults to Solumina.
	 */
	protected String getSchemeAgencyId(IdentifierType documentId) {
		String schemeAgencyId;
		if (documentId.isSetSchemeAgencyID()
				&& !StringUtils.isEmpty(documentId.getSchemeAgencyID()))
			schemeAgencyId = documentId.getSchemeAgencyID();
		else
			schemeAgencyId = "Solumina";
		return schemeAgencyId;
	}

	/**
	 * An unset or empty agencyRole defaults to MES.
	 */
	protected String getAgencyRole(DocumentIDType documentIds) {
		String agencyRole;
		if (documentIds.isSetAgencyRole()
				&& !StringUtils.isEmpty(documentIds.getAgencyRole()))
			agencyRole = documentIds.getAgencyRole();
		else
			agencyRole = "MES";
		return agencyRole;
	}

	/**
	 * Copies forecast start and end into the order's scheduled dates. A side missing from the XML
	 * leaves the order's date unchanged, while a date that formats to "01/03/0001 00:00:00"
	 * through the shared formatter clears it to null.
	 */
	protected void mapOrderSchedules(WorkOrderHeaderType workOrderHeader, WorkOrder workOrder) {
		if (workOrderHeader.isSetForecastedTimePeriod()) {
			if (workOrderHeader.getForecastedTimePeriod().isSetStartDateTime()) {
				Date schedStartDate;
				schedStartDate = workOrderHeader.getForecastedTimePeriod()
						.getStartDateTime().getTime();
				if ("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(schedStartDate)))
					workOrder.changeSchedStartDate(null);
				else
					workOrder.changeSchedStartDate(schedStartDate);
			}

			if (workOrderHeader.getForecastedTimePeriod().isSetEndDateTime()) {
				Date schedEndDate = workOrderHeader.getForecastedTimePeriod()
						.getEndDateTime().getTime();
				if ("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(schedEndDate)))
					workOrder.changeSchedEndDate(null);
				else
					workOrder.changeSchedEndDate(schedEndDate);
			}
		}

	}

	/**
	 * Updates work location, priority, customer id, customer order number, the ERP_ORDER_TYPE user
	 * field, and contract and unit numbers from a WorkOrder noun. Present elements with empty
	 * values clear the field to null or the empty string; absent elements leave fields untouched,
	 * except contract and unit, which are blanked when the typed user area exists without them.
	 */
	protected void mapOrderProperties(WorkOrderType workOrderType,
			WorkOrder workOrder) {
		if (workOrderType != null && workOrderType.isSetWorkOrderHeader()) {
			WorkOrderHeaderType workOrderHeader = workOrderType
					.getWorkOrderHeader();

			// Mapping work location to work order
			if (workOrderHeader.getSiteList() != null
					&& !workOrderHeader.getSiteList().isEmpty()) {
				// Only the first Site and its first ID are read; an empty ID clears the assigned
				// location.
				LocationType firstValue = workOrderHeader.getSiteList()
						.iterator().next();
				if (firstValue.getIDList() != null
						&& !firstValue.getIDList().isEmpty()) {
					if (!StringUtils.isEmpty(firstValue.getIDArray(0)
							.getStringValue())) {
						workOrder.changeAsgndWorkLoc(new WorkLocationId(
								firstValue.getIDArray(0).getStringValue()));
					} else
						workOrder.changeAsgndWorkLoc(null);

				}
			}
			if (workOrderHeader.isSetPriorityCode()) {
				if (!StringUtils.isEmpty(workOrderHeader.getPriorityCode()
						.getStringValue())) {
					// A present but empty PriorityCode stores the empty string.
					workOrder.changeSchedPriority(workOrderHeader
							.getPriorityCode().getStringValue());
				} else {
					workOrder.changeSchedPriority("");
				}
			}

			if (workOrderHeader.getPartyList() != null
					&& !workOrderHeader.getPartyList().isEmpty()) {
				// Only the first Party's first ID is used; an empty value gives the empty string.
				PartyType firstValue = workOrderHeader.getPartyList()
						.iterator().next();
				if (firstValue.isSetPartyIDs()
						&& firstValue.getPartyIDs().getIDList() != null
						&& !firstValue.getPartyIDs().getIDList().isEmpty()) {
					if (!StringUtils.isEmpty(firstValue.getPartyIDs()
							.getIDArray(0).getStringValue())) {
						workOrder.changeOrderCustId(firstValue.getPartyIDs()
								.getIDArray(0).getStringValue());
					} else {
						workOrder.changeOrderCustId("");
					}
				}
			}

			if (workOrderHeader.getDocumentReferenceList() != null
					&& !workOrderHeader.getDocumentReferenceList().isEmpty()) {
				Iterator iter = workOrderHeader.getDocumentReferenceList()
						.iterator();
				// Every CustomerOrder reference with a non-empty ID is applied, so the last one
				// wins.
				while (iter.hasNext()) {
					DocumentReferenceType firstValue = (DocumentReferenceType) iter
							.next();
					if (firstValue.isSetType2()
							&& SoluminaUtils
									.stringEquals(firstValue.getType2(),
											"CustomerOrder")
							&& firstValue.isSetDocumentID()
							&& firstValue.getDocumentID().getID() != null
							&& StringUtils.isNotEmpty(firstValue
									.getDocumentID().getID().getStringValue()))
						workOrder.changeCustomerOrderNo(firstValue
								.getDocumentID().getID().getStringValue());
				}
			}
			if (workOrderHeader.isSetReasonCode()) {
				if (!StringUtils.isEmpty(workOrderHeader.getReasonCode()
						.getStringValue())) {
					// The reason code is kept in the ERP_ORDER_TYPE user field, null when empty;
					// mapWorkOrderRequestInfo reads a field of the same name.
					workOrder.setUserField(
							"ERP_ORDER_TYPE",
							workOrderHeader.getReasonCode().getStringValue());
				} else
					workOrder
							.setUserField(
									"ERP_ORDER_TYPE",
									null);
			}
			/*
			 * Set Contract # and Unit #
			 */
			if (workOrderHeader.isSetUserArea()) {
				WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
						.getObjectFromAnyTypeByType(
								workOrderHeader.getUserArea(),
								WorkOrderHeaderUserAreaType.type);
				logger.debug("workOrderHeaderUserAreaType == "
						+ workOrderHeaderUserAreaType);
				if (workOrderHeaderUserAreaType != null) {

					// Contract and unit number fall back to the empty string whenever their
					// element is missing or empty inside a present typed user area.
					if (workOrderHeaderUserAreaType.isSetContract()
							&& StringUtils
									.isNotEmpty(workOrderHeaderUserAreaType
											.getContract().getStringValue())) {
						workOrder
								.changeContractNo(workOrderHeaderUserAreaType
										.getContract().getStringValue());
					} else {
						workOrder.changeContractNo("");
					}
					if (workOrderHeaderUserAreaType.isSetUnitNumber()
							&& StringUtils
									.isNotEmpty(workOrderHeaderUserAreaType
											.getUnitNumber().getStringValue())) {
						workOrder.changeUnitNo(workOrderHeaderUserAreaType
								.getUnitNumber().getStringValue());
					} else {
						workOrder.changeUnitNo("");
					}
				}
			}
		}

	}

	/**
	 * Sets the order quantity from the header when present, then maps header units; the source may
	 * be the noun or a node inside it, but must resolve to a WorkOrder noun.
	 */
	protected void mapOrderQuantityAndUnits(XmlObject sourceObject, WorkOrder workOrder)
			throws Exception {
		WorkOrderType workOrderType = getWorkOrderTypeFromXmlObject(sourceObject);

		if (workOrderType.isSetWorkOrderHeader()
				&& workOrderType.getWorkOrderHeader().isSetOrderQuantity())
			workOrder
					.changeOrderQty(workOrderType.getWorkOrderHeader()
							.getOrderQuantity().getBigDecimalValue());
		// Units are mapped even when no quantity was given.
		mapOrderUnitFromXml(workOrder, workOrderType.getWorkOrderHeader());
	}

	/**
	 * Sets the status to RELEASE, then overrides it from a Status node passed directly or from the
	 * first Status of a WorkOrder noun; a status without a non-blank code yields null. Any other
	 * node type leaves RELEASE.
	 */
	protected void mapOrderReleaseInfo(XmlObject sourceObject,
			WorkOrder workOrder) {
		workOrder.changeOrderStatus("Release"
				.toUpperCase());

		if (sourceObject instanceof StatusType)
			workOrder
					.changeOrderStatus(getReleaseIndicator((StatusType) sourceObject));
		else if (sourceObject instanceof WorkOrderType) {
			WorkOrderType workOrderType = (WorkOrderType) sourceObject;
			if (workOrderType.isSetWorkOrderHeader()
					&& workOrderType.getWorkOrderHeader().getStatusList() != null
					&& !workOrderType.getWorkOrderHeader().getStatusList()
							.isEmpty()
					&& workOrderType.getWorkOrderHeader().getStatusList()
							.iterator().hasNext())
				workOrder
						.changeOrderStatus(getReleaseIndicator(workOrderType
								.getWorkOrderHeader().getStatusList()
								.iterator().next()));
		}
	}

	/**
	 * Returns the status code of the given status, or null when no non-blank
	 * code is set.
	 */
	protected String getReleaseIndicator(StatusType statusType) {
		String releaseIndicator = null;
		if (statusType != null
				&& statusType.isSetCode()
				&& StringUtils.isNotBlank(statusType.getCode().getStringValue())) {
			releaseIndicator = statusType.getCode().getStringValue();
		}
		return releaseIndicator;
	}

	/**
	 * Variant of mapOrderCreate used by mapOrderCreateInfo that also copies part, classification,
	 * quantity, properties, schedules, units, reason code, program, contract and unit. The
	 * destination must be a WorkOrderImpl with its OrderID set.
	 */
	protected void constructNewOrderFromXml(WorkOrderType workOrderType, WorkOrder workOrder)
			throws Exception {
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrder;
		workOrderImpl.setExternalErpNo(workOrder.getOrderID().getOrderNumber());
		mapAlternateDocumentIdList(workOrder, workOrderHeader, workOrderImpl);
		changeWorkOrderStatus(workOrder, workOrderHeader);
		workOrderImpl.setPlanAlterations(new BigDecimal("0"));
		// Part data comes from the first ItemID when the ItemInstance has one.
		if (workOrderHeader.isSetItemInstance()) {
			if (workOrderHeader.getItemInstance().getItemIDList() != null
					&& !workOrderHeader.getItemInstance().getItemIDList().isEmpty())
				mapItemInstanceItemId(workOrderHeader, workOrderImpl);

			if (workOrderHeader.getItemInstance().getClassificationList() != null
					&& !workOrderHeader.getItemInstance().getClassificationList().isEmpty()) {
				ClassificationType firstValue = workOrderHeader.getItemInstance()
						.getClassificationList().iterator().next();
				// Here the first code of the first Classification is always the subtype, an empty
				// value becoming "", and the item type is fixed to PART; the Codes element must
				// hold at least one code.
				if (firstValue.isSetCodes()) {
					if (!StringUtils.isEmpty(firstValue.getCodes().getCodeArray(0).getStringValue()))
						workOrderImpl.setItemSubtype(firstValue.getCodes().getCodeArray(0).getStringValue());
					else
						workOrderImpl.setItemSubtype("");
					workOrderImpl.setItemType("PART");
				}
			} else if (workOrderHeader.isSetBOMReference()
					&& workOrderHeader.getBOMReference().isSetDocumentID()) {
				// When the ItemInstance has no classification, the BOM DocumentID supplies part
				// number and revision, replacing any taken from the ItemID; its ID element must
				// exist.
				DocumentIDType documentID = workOrderHeader.getBOMReference().getDocumentID();
				if (!StringUtils.isEmpty(documentID.getID().getStringValue()))
					workOrderImpl.setPartNo(documentID.getID().getStringValue());
				else
					workOrderImpl.setPartNo("");
				if (documentID.isSetRevisionID()) {
					if (!StringUtils.isEmpty(documentID.getRevisionID().getStringValue()))
						workOrderImpl.setPartChg(documentID.getRevisionID().getStringValue());
					else
						workOrderImpl.setPartChg("");
				}
			}
		}
		// Quantity is set only when present, so an absent OrderQuantity keeps the order's value.
		if (workOrderHeader.isSetOrderQuantity())
			workOrderImpl.setOrderQty(workOrderHeader.getOrderQuantity().getBigDecimalValue());

		mapOrderProperties(workOrderType, workOrderImpl);
		mapOrderSchedules(workOrderType.getWorkOrderHeader(), workOrderImpl);
		// Units are mapped after quantity and properties; mapOrderUnitFromXml can raise errors for
		// duplicate serials or several lots.
		mapOrderUnitFromXml(workOrder, workOrderHeader);

		if (workOrderHeader.isSetReasonCode()) {
			if (!StringUtils.isEmpty(workOrderHeader.getReasonCode().getStringValue()))
				workOrderImpl.setUserField("ERP_ORDER_TYPE", workOrderHeader.getReasonCode().getStringValue());
			else
				workOrderImpl.setUserField("ERP_ORDER_TYPE", null);
		}
		// Program, contract and unit number are each blanked to "" when missing inside a present
		// typed user area.
		if (workOrderHeader.isSetUserArea()) {
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
					.getObjectFromAnyTypeByType(workOrderHeader.getUserArea(),
							WorkOrderHeaderUserAreaType.type);
			logger.debug("workOrderHeaderUserAreaType == " + workOrderHeaderUserAreaType);
			if (workOrderHeaderUserAreaType != null) {
				if (workOrderHeaderUserAreaType.isSetProgram()
						&& !StringUtils.isEmpty(workOrderHeaderUserAreaType.getProgram().getStringValue()))
					workOrderImpl.setProgram(workOrderHeaderUserAreaType.getProgram().getStringValue());
				else
					workOrderImpl.setProgram("");
				if (workOrderHeaderUserAreaType.isSetContract()
						&& StringUtils.isNotEmpty(workOrderHeaderUserAreaType.getContract().getStringValue()))
					workOrderImpl.setContractNo(workOrderHeaderUserAreaType.getContract().getStringValue());
				else
					workOrderImpl.setContractNo("");
				if (workOrderHeaderUserAreaType.isSetUnitNumber()
						&& StringUtils.isNotEmpty(workOrderHeaderUserAreaType.getUnitNumber().getStringValue()))
					workOrderImpl.setUnitNo(workOrderHeaderUserAreaType.getUnitNumber().getStringValue());
				else
					workOrderImpl.setUnitNo("");
			}
		}
	}

	/**
	 * Adds each unit from the header's SerializedLot entries to the order and records them, keyed
	 * by their original UnitID, in the inboundUnits user field. Units from more than one lot raise
	 * an error, but only after every unit has been inserted.
	 */
	public void mapOrderUnitFromXml(WorkOrder workOrder, WorkOrderHeaderType workOrderHeader)
			throws Exception {
		boolean orderExits = false;
		boolean orderExitsWithUnits = false;
		// An order counts as existing when it has a key with an order id, and as existing with
		// units when its unit map is also non-empty.
		if (workOrder.getOrderKey() != null && workOrder.getOrderKey().getOrderID() != null)
			orderExits = true;

		if (orderExits && workOrder.getOrderUnits() != null && workOrder.getOrderUnits().size() > 0)
			orderExitsWithUnits = true;

		if (workOrderHeader.getSerializedLotList() != null
				&& !workOrderHeader.getSerializedLotList().isEmpty()) {
			Map<UnitID, UnitImpl> inboundOrderUnitMap = new HashMap<UnitID, UnitImpl>();
			boolean multipleLots = false;
			String orderLotNo = null;
			for (Iterator<SerializedLotType> iterator = workOrderHeader.getSerializedLotList()
					.iterator(); iterator.hasNext();) {
				SerializedLotType serializedLotType = iterator.next();
				List<UnitID> unitIDList = OAGIToSolumina.mapUnitsFromSerializedLot(serializedLotType);
				// OAGIToSolumina.mapUnitsFromSerializedLot turns one SerializedLot into UnitIDs; a
				// null or empty result adds nothing.
				if (unitIDList != null && unitIDList.size() > 0) {
					for (Iterator<UnitID> iterator1 = unitIDList.iterator(); iterator1.hasNext();) {
						UnitID unitID = iterator1.next();

						UnitID newUnitID = new UnitID(unitID.getSerialNumber(), unitID.getLotNumber());
						// A blank serial becomes "N/A" on the unit that is inserted.
						if (StringUtils.isEmpty(unitID.getSerialNumber())
								|| StringUtils.isBlank(unitID.getSerialNumber())) {
							newUnitID = new UnitID("N/A", unitID.getLotNumber());
						}

						UnitImpl unitImpl = new UnitImpl(newUnitID);

						// Only one lot for a order allowed.
						String currentLotNo = newUnitID.getLotNumber();
						// Each unit's lot is compared with the previous unit's once that was
						// non-empty; lots L1, L1, L2 set multipleLots at the third unit.
						if (StringUtils.isNotEmpty(orderLotNo)
								&& !SoluminaUtils.stringEquals(orderLotNo, currentLotNo))
							multipleLots = true;
						orderLotNo = currentLotNo;

						// For serial-controlled orders a unit is rejected when, on an order
						// without key, it is already in the order's unit map, or, on an existing
						// order with units, it repeats within this message.
						if (!orderExits && workOrder.getOrderUnits() != null
								&& workOrder.getOrderUnits().get(unitID) != null
								&& BooleanUtils.isTrue(workOrder.getSerialFlag()))
							message.raiseBISError("MFI_955932A43A7D49D1B13C8728B370363B", unitID.getSerialNumber());
						else if (orderExitsWithUnits && inboundOrderUnitMap != null
								&& inboundOrderUnitMap.get(unitID) != null
								&& BooleanUtils.isTrue(workOrder.getSerialFlag()))
							message.raiseBISError("MFI_955932A43A7D49D1B13C8728B370363B", unitID.getSerialNumber());
						// The map key keeps the original serial while the inserted unit carries
						// the "N/A" replacement.
						inboundOrderUnitMap.put(unitID, unitImpl);
						// Every unit is inserted into the order even when an error was raised for
						// it above.
						workOrder.insertUnit(unitImpl);
					}
				}
			}
			// The lot check and the user field apply only when at least one unit was read.
			if (inboundOrderUnitMap != null && inboundOrderUnitMap.size() > 0) {
				if (multipleLots)
					message.raiseBISError("MFI_E749B58A036C446DAA5165CEA4F4A2BB", workOrder.getOrderID().toString());
				workOrder.setUserField("inboundUnits", inboundOrderUnitMap);
			}
		}
	}

	/**
	 * Returns the value of the first alternate ID whose agency role is exactly ERP and whose
	 * schemeID is Routing or WorkPlan, or null. The loop stops once a non-blank value is found, so
	 * a blank match lets a later one win.
	 */
	public String getErpNumberFromXML(WorkOrderType workOrderType) {

		String erpNumber = null;
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		if (workOrderHeader.getAlternateDocumentIDList() != null
				&& !workOrderHeader.getAlternateDocumentIDList().isEmpty()) {
			for (Iterator<DocumentIDType> iterator = workOrderHeader.getAlternateDocumentIDList()
					.iterator(); iterator.hasNext() && StringUtils.isBlank(erpNumber);) {
				DocumentIDType documentIds = iterator.next();
				if (SoluminaUtils.stringEquals(documentIds.getAgencyRole(), "ERP")) {
					IdentifierType documentId = documentIds.getID();
					if (SoluminaUtils.stringEquals(documentId.getSchemeID(), "Routing")
							|| SoluminaUtils.stringEquals(documentId.getSchemeID(), "WorkPlan")) {

						erpNumber = documentId.getStringValue();
					}
				}
			}
		}
		return erpNumber;
	}

	/**
	 * Applies schedule-related data to an order that must already have a key in the store.
	 * WorkOrder nouns update the header and, for Replace only, every route operation; a
	 * route-operation node updates one operation; an Operation node updates that operation's
	 * user-configurable fields.
	 */
	@Override
	public void mapScheduleInfo(MappingAction[] inboundActions, WorkOrder destinationWorkOrder,
			List<ProcessingMessage> messageList) throws Exception {
		// The error argument uses getOrderID, which must be non-null.
		if (destinationWorkOrder.getOrderKey() == null
				|| StringUtils.isEmpty(destinationWorkOrder.getOrderKey().getOrderID()))
			message.raiseBISError("MFI_32EDBFE5797A427D946F1260C29075BA", destinationWorkOrder.getOrderID().toString());
		ActionCode actionCode;
		for (int i = 0; i < inboundActions.length; i++) {
			MappingAction orderAction = inboundActions[i];
			actionCode = orderAction.getActionCode();
			Object sourceObject = orderAction.getSourceObject();
			if (sourceObject instanceof WorkOrderType) {
				WorkOrderType workOrderType = (WorkOrderType) sourceObject;
				mapOrderScheduleInfo(workOrderType, destinationWorkOrder, actionCode);
				// Operation schedules from a WorkOrder noun are applied only for Replace; other
				// codes change only header data here.
				if (actionCode.isReplace())
					mapOrderOperationsSchedules(destinationWorkOrder, workOrderType, actionCode, messageList);
			} else if (sourceObject instanceof WorkOrderRouteOperationType) {
				mapOperationScheduleInfo((WorkOrderRouteOperationType) sourceObject, destinationWorkOrder,
						actionCode, messageList);
			} else if (sourceObject instanceof OperationType) {
				mapWorkOrderOperationUcfFields((OperationType) sourceObject, destinationWorkOrder,
						actionCode, messageList);
			}
		}
	}

	protected void mapWorkOrderOperationUcfFields(OperationType operationType,
			WorkOrder destinationWorkOrder, ActionCode actionCode,
			List<ProcessingMessage> messageList) throws Exception {
		WorkOrderOperation operation;
		if (operationType.getDocumentID() != null && operationType.getDocumentID().getID() != null) {
			String operNo = operationType.getDocumentID().getID().getStringValue();
			// A STAND_ALONE_ORDER user field of Y replaces the lookup result with a newly created
			// operation of this number, so the operation is never missing in that mode.
			operation = (WorkOrderOperation) destinationWorkOrder.getOperation(new OperationID(operNo));
			if (SoluminaUtils.stringEquals((String) destinationWorkOrder.getUserField("STAND_ALONE_ORDER"),
					"Y"))
				operation = ((WorkOrderImpl) destinationWorkOrder).createWorkOrderOperation(operNo);

			if (operation == null) {
				String message = "The operation " + operNo + " is skipped as it does not exist.\n";
				ProcessingMessage processMessage = new ProcessingMessage(destinationWorkOrder.getOrderID(),
						message);
				// A null list is replaced by a local one, and a message already present in the
				// list's string form is not added again.
				if (messageList == null)
					messageList = new ArrayList<ProcessingMessage>();
				if (!messageList.toString().contains(message.toString()))
					messageList.add(processMessage);
			} else {
				// Found operations are flagged UPDATED=Y; the UCF mapping then receives the typed
				// user area, which is null when the UserArea holds no WorkOrderOperationUserArea.
				operation.setUserField("UPDATED", "Y");
			}
			if (operation != null && operationType.getUserArea() != null) {
				WorkOrderOperationUserAreaType workOrderOperationUserArea = (WorkOrderOperationUserAreaType) oagiUtils
						.getObjectFromAnyTypeByType(operationType.getUserArea(),
								WorkOrderOperationUserAreaType.type);
				workOrderOperationMapper.mapOrderOperationUCFs(workOrderOperationUserArea, operation,
						actionCode);
			}
		}
	}

	/**
	 * Runs mapOperationScheduleInfo for each route operation of the header, in document order,
	 * sharing one message list.
	 */
	private void mapOrderOperationsSchedules(WorkOrder destinationWorkOrder,
			WorkOrderType workOrderType, ActionCode actionCode,
			List<ProcessingMessage> operationMessages) {
		if (workOrderType.getWorkOrderHeader() != null
				&& workOrderType.getWorkOrderHeader().getWorkOrderRouteOperationList() != null
				&& !workOrderType.getWorkOrderHeader().getWorkOrderRouteOperationList().isEmpty()) {
			for (Iterator<WorkOrderRouteOperationType> iterator = workOrderType.getWorkOrderHeader()
					.getWorkOrderRouteOperationList().iterator(); iterator.hasNext();) {
				WorkOrderRouteOperationType routeOperations = iterator.next();
				mapOperationScheduleInfo(routeOperations, destinationWorkOrder, actionCode, operationMessages);
			}
		}
	}

	/**
	 * Updates header fields through the update helpers; each sets a present value and, for Replace
	 * only, clears a field whose element is missing. The user area comes last.
	 */
	protected void mapOrderScheduleInfo(WorkOrderType workOrderType, WorkOrder workOrder,
			ActionCode actionCode) {
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		updateOrderCustId(workOrder, actionCode, workOrderHeader);
		updateCustomerOrderNo(workOrder, actionCode, workOrderHeader);
		updateAsgndWorkLoc(workOrder, actionCode, workOrderHeader);
		updateSchedPriority(workOrder, actionCode, workOrderHeader);
		updateForecastedTimePeriod(workOrder, actionCode, workOrderHeader);
		updateSetDistribution(workOrderType, workOrder, actionCode, workOrderHeader);
		updateUserArea(workOrder, actionCode, workOrderHeader);
	}

	/**
	 * A UserArea without the typed header area changes nothing; a missing UserArea clears program,
	 * contract and unit only for Replace.
	 */
	protected void updateUserArea(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeaderType) {
		if (workOrderHeaderType.isSetUserArea()) {
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
					.getObjectFromAnyTypeByType(workOrderHeaderType.getUserArea(),
							WorkOrderHeaderUserAreaType.type);
			logger.debug("workOrderHeaderUserAreaType == " + workOrderHeaderUserAreaType);
			if (workOrderHeaderUserAreaType != null) {
				updateProgram(workOrder, actionCode, workOrderHeaderUserAreaType);
				updateContractNo(workOrder, actionCode, workOrderHeaderUserAreaType);
				updateUnitNo(workOrder, actionCode, workOrderHeaderUserAreaType);
			}
		} else if (actionCode.isReplace()) {
			workOrder.changeProgram(null);
			workOrder.changeContractNo(null);
			workOrder.changeUnitNo(null);
		}
	}

	/**
	 * A present element sets the value as given, even when empty; an absent one clears the field
	 * to null only for Replace.
	 */
	private void updateUnitNo(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType) {
		if (workOrderHeaderUserAreaType.isSetUnitNumber()) {
			workOrder.changeUnitNo(workOrderHeaderUserAreaType.getUnitNumber().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeUnitNo(null);
		}
	}

	/**
	 * Same rule as for the unit number: present sets, absent clears only for Replace.
	 */
	private void updateContractNo(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType) {
		if (workOrderHeaderUserAreaType.isSetContract()) {
			workOrder.changeContractNo(workOrderHeaderUserAreaType.getContract().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeContractNo(null);
		}
	}

	/**
	 * Same rule for the program.
	 */
	protected void updateProgram(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType) {
		if (workOrderHeaderUserAreaType.isSetProgram()) {
			workOrder.changeProgram(workOrderHeaderUserAreaType.getProgram().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeProgram(null);
		}
	}

	/**
	 * A present Distribution goes through mapOrderDistribution, which only sets fields found in
	 * it; an absent one clears labor, material and stock location for Replace.
	 */
	private void updateSetDistribution(WorkOrderType workOrderType, WorkOrder workOrder,
			ActionCode actionCode, WorkOrderHeaderType workOrderHeader) {
		if (workOrderHeader.isSetDistribution()) {
			mapOrderDistribution(workOrderType, workOrder);
		} else if (actionCode.isReplace()) {
			workOrder.changeAccountLabor(null);
			workOrder.changeAccountMaterial(null);
			workOrder.changeInventoryStockLoc(null);
		}
	}

	/**
	 * Within a present period, a missing start or end leaves that date unchanged even for Replace;
	 * only a missing period clears both. The sentinel date clears a side as in mapOrderSchedules.
	 */
	private void updateForecastedTimePeriod(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeader) {
		if (workOrderHeader.isSetForecastedTimePeriod()) {
			if (workOrderHeader.getForecastedTimePeriod().isSetStartDateTime()) {
				Date schedStartDate = workOrderHeader.getForecastedTimePeriod().getStartDateTime().getTime();
				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedStartDate)))
					workOrder.changeSchedStartDate(null);
				else
					workOrder.changeSchedStartDate(schedStartDate);
			}
			if (workOrderHeader.getForecastedTimePeriod().isSetEndDateTime()) {
				Date schedEndDate = workOrderHeader.getForecastedTimePeriod().getEndDateTime().getTime();
				if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedEndDate)))
					workOrder.changeSchedEndDate(null);
				else
					workOrder.changeSchedEndDate(schedEndDate);
			}
		} else if (actionCode.isReplace()) {
			workOrder.changeSchedStartDate(null);
			workOrder.changeSchedEndDate(null);
		}
	}

	/**
	 * A present PriorityCode sets its value even when empty; an absent one clears the priority
	 * only for Replace.
	 */
	private void updateSchedPriority(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeader) {
		if (workOrderHeader.isSetPriorityCode()) {
			workOrder.changeSchedPriority(workOrderHeader.getPriorityCode().getStringValue());
		} else if (actionCode.isReplace()) {
			workOrder.changeSchedPriority(null);
		}
	}

	/**
	 * The first Site's first ID becomes the location even when it is empty, unlike
	 * mapOrderProperties which clears it; a Site without IDs changes nothing.
	 */
	private void updateAsgndWorkLoc(WorkOrder workOrder, ActionCode actionCode,
			WorkOrderHeaderType workOrderHeader) {
		if (workOrderHeader.getSiteList() != null && !workOrderHeader.getSiteList().isEmpty()) {
			LocationType firstValue = workOrderHeader.getSiteList().iterator().next();
			if (firstValue.getIDList() != null && !firstValue.getIDList().isEmpty()) {
				workOrder.changeAsgndWorkLoc(new WorkLocationId(firstValue.getIDArray(0).getStringValue()));
			}
		} else if (actionCode.isReplace()) {
			workOrder.changeAsgndWorkLoc(null);
		}
	}

    /**
     * This method maps UCF for Order.
     * 
     * @param actionCode
     * @param workOrderImpl
     * @param ucfList
     */
    private void mapOrderHeaderOrderDateUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList) throws Exception{
	// For each OrderDate1 to 5 key present in the UCF map, the value is converted with
	// ConversionUtils.toDate and stored, or cleared when it formats to the sentinel date; an
	// absent key clears the date only for Replace. OrderDate2 = 01/03/0001 00:00:00 stores null,
	// and a Replace without OrderDate3 also stores null.
	Date tempDate = null;
	//Set Order Date1
	if (ucfList.containsKey("OrderDate1")) {
	    // The value is converted once for the sentinel test and again for the stored date.
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate1"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate1(null);
		}else{
			workOrderImpl.setOrderDate1(ConversionUtils.toDate(ucfList.get("OrderDate1")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate1(null);
	}
	//Set Order Date2
	if (ucfList.containsKey("OrderDate2")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate2"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate2(null);
		}else{
			workOrderImpl.setOrderDate2(ConversionUtils.toDate(ucfList.get("OrderDate2")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate2(null);
	}
	//Set Order Date3
	if (ucfList.containsKey("OrderDate3")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate3"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate3(null);
		}else{
			workOrderImpl.setOrderDate3(ConversionUtils.toDate(ucfList.get("OrderDate3")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate3(null);
	}
	//Set Order Date4
	if (ucfList.containsKey("OrderDate4")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate4"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
			workOrderImpl.setOrderDate4(null);
		}else{
			workOrderImpl.setOrderDate4(ConversionUtils.toDate(ucfList.get("OrderDate4")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate4(null);
	}
	//Set Order Date5
	if (ucfList.containsKey("OrderDate5")) {		    
	    tempDate = ConversionUtils.toDate(ucfList.get("OrderDate5"));
		if("01/03/0001 00:00:00"
						.equalsIgnoreCase(formatter.format(tempDate))){
				workOrderImpl.setOrderDate5(null);
		}
		else{
		workOrderImpl.setOrderDate5(ConversionUtils.toDate(ucfList.get("OrderDate5")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setOrderDate5(null);
	}
    }

    /**
     * This method maps UCF for Plan.
     * 
     * @param actionCode
     * @param workOrderImpl
     * @param ucfList
     */
    private void mapOrderHeaderPlanDateUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList) throws Exception{
	// Same rules as the order dates, applied to PlanDate1 to PlanDate5.
	Date tempDate = null;

	//Set Plan Date1
	if (ucfList.containsKey("PlanDate1")) {
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate1"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate1(null);
		}else{
			workOrderImpl.setPlanDate1(ConversionUtils.toDate(ucfList.get("PlanDate1")));	
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate1(null);
	}
	//Set Plan Date2
	if (ucfList.containsKey("PlanDate2")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate2"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate2(null);
		}else{
			workOrderImpl.setPlanDate2(ConversionUtils.toDate(ucfList.get("PlanDate2")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate2(null);
	}
	//Set Plan Date3
	if (ucfList.containsKey("PlanDate3")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate3"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate3(null);
		}else{
			workOrderImpl.setPlanDate3(ConversionUtils.toDate(ucfList.get("PlanDate3")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate3(null);
	}
	//Set Plan Date4
	if (ucfList.containsKey("PlanDate4")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate4"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate4(null);
		}else{
			workOrderImpl.setPlanDate4(ConversionUtils.toDate(ucfList.get("PlanDate4")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate4(null);
	}
	//Set Plan Date5
	if (ucfList.containsKey("PlanDate5")) {
	    
	    tempDate = ConversionUtils.toDate(ucfList.get("PlanDate5"));
		if("01/03/0001 00:00:00"
				.equalsIgnoreCase(formatter.format(tempDate))){				
			workOrderImpl.setPlanDate5(null);
		}else{
			workOrderImpl.setPlanDate5(ConversionUtils.toDate(ucfList.get("PlanDate5")));
		}
	} 
	else if(actionCode.isReplace()) {
		workOrderImpl.setPlanDate5(null);
	}
    }

   /**
    * Applies every CustomerOrder reference with an ID element, so the last one wins and an empty
    * ID value is stored as given. A non-empty reference list without CustomerOrder changes
    * nothing, even for Replace; only a missing list clears the number.
    */
   private void updateCustomerOrderNo(WorkOrder workOrder, ActionCode actionCode, WorkOrderHeaderType workOrderHeader){
	   if( workOrderHeader.getDocumentReferenceList() != null && !workOrderHeader.getDocumentReferenceList().isEmpty()){
		   Iterator iter =  workOrderHeader.getDocumentReferenceList().iterator();
		   while(iter.hasNext()){
			   DocumentReferenceType firstValue = (DocumentReferenceType)iter.next();
			   if(firstValue.isSetType2() && 
				  SoluminaUtils.stringEquals(firstValue.getType2(),"CustomerOrder")){
				   if(firstValue.isSetDocumentID() && firstValue.getDocumentID().getID()!=null){
					   workOrder.changeCustomerOrderNo(firstValue.getDocumentID().getID().getStringValue()); 
				   }
					   
			   }
		   }
	   }else if(actionCode.isReplace()){
		   workOrder.changeCustomerOrderNo(null);
	   	}  
   }

   /**
    * Only the first Party is inspected; when it has no IDs the customer id stays as it is, and
    * only a missing party list clears it for Replace.
    */
   private void updateOrderCustId(WorkOrder workOrder, ActionCode actionCode, WorkOrderHeaderType workOrderHeader){
	   if( workOrderHeader.getPartyList() != null && !workOrderHeader.getPartyList().isEmpty()){
		   // Only the first party is used
		   Iterator iter =  workOrderHeader.getPartyList().iterator();
			   PartyType firstValue = (PartyType)iter.next();
			   
			   if(firstValue.isSetPartyIDs() && firstValue.getPartyIDs().getIDList()!=null 
					   && !firstValue.getPartyIDs().getIDList().isEmpty()){
				   workOrder.changeOrderCustId(firstValue.getPartyIDs().getIDArray(0).getStringValue());
			   }
			   
	   }else if(actionCode.isReplace()){
		   workOrder.changeOrderCustId(null);
	   	}  
   }

    /**
     * 
     * @param workOrderRouteOperation
     *            WorkOrderRouteOperationType Object to be processed
     * @param destinationWorkOrder
     *            Object we are attempting to overlay data in
     * @param actionCode
     *            ActionCode object (ADD,DELETE,ADD/CHANGE, REPLACE
     * @param operationMessages
     *            Messages congregate and accumulate here
     */
    protected void mapOperationScheduleInfo(
	    WorkOrderRouteOperationType workOrderRouteOperation,
	    WorkOrder destinationWorkOrder,
	    ActionCode actionCode, List<ProcessingMessage> operationMessages) {

	// Looks up the operation by number, or creates one for stand-alone orders. A missing operation
	// adds one 'skipped' message; a found one is flagged UPDATED and gets forecast, revised and
	// actual dates and assigned location. Forecast dates and location are cleared for Replace when
	// absent; revised and actual dates are only ever set.
	String operNo = workOrderRouteOperation.getDocumentID().getID()
		.getStringValue();
	WorkOrderOperation operation = (WorkOrderOperation) destinationWorkOrder
		.getOperation(new OperationID(operNo));

	// A STAND_ALONE_ORDER user field of Y always replaces the lookup result with a newly created
	// operation.
	if (SoluminaUtils.stringEquals((String) destinationWorkOrder.getUserField("STAND_ALONE_ORDER"),"Y")) {
	    operation = ((WorkOrderImpl) destinationWorkOrder).createWorkOrderOperation(operNo);
	}

	if (operation == null) {
	    //Pop skipping information in messageType
	    String message = "The operation " + operNo + " is skipped as it does not exist."
		    + "\n";
	    ProcessingMessage processMessage =
		    new ProcessingMessage(destinationWorkOrder
			    .getOrderID(), message);
	    // A null list is replaced by a local one, and a message already present in the list's
	    // string form is not added again.
	    if (operationMessages == null)
		operationMessages = new ArrayList<ProcessingMessage>();
	    if (!operationMessages.toString().contains(message))
		operationMessages.add(processMessage);

	} else {
	    //Flag to indicate that the Operation has been altered.
	    operation.setUserField("UPDATED", "Y");

	    // Inside a present forecast period each side follows the sentinel rule; a missing side
	    // leaves that date as it is.
	    if (workOrderRouteOperation.isSetForecastedTimePeriod()) {
		if (workOrderRouteOperation.getForecastedTimePeriod()
			.isSetStartDateTime()) {
		    Date schedStartDate = workOrderRouteOperation
			    .getForecastedTimePeriod().getStartDateTime()
			    .getTime();
		    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter
					.format(schedStartDate))){
			operation.changeSchedStartDate(null);
		    }else{
			operation.changeSchedStartDate(schedStartDate);
		    }

		}
		if (workOrderRouteOperation.getForecastedTimePeriod()
			.isSetEndDateTime()) {
		    Date schedEndDate = workOrderRouteOperation
			    .getForecastedTimePeriod().getEndDateTime()
			    .getTime();
		    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter
					.format(schedEndDate))){
			operation.changeSchedEndDate(null);
		    }else{
			operation.changeSchedEndDate(schedEndDate);
		    }
		}
	    } else if (actionCode.isReplace()) {
			// Only a missing forecast period clears both scheduled dates, and only for Replace.
			operation.changeSchedStartDate(null);
			operation.changeSchedEndDate(null);
	    }

	    // Revised and actual dates are copied as given, with no sentinel check and no clearing.
	    if (workOrderRouteOperation.isSetExecutionTimePeriod()) {
		if (workOrderRouteOperation.getExecutionTimePeriod()
			.isSetStartDateTime()) {
		    operation.changeRevisedStartDate(workOrderRouteOperation
			    .getExecutionTimePeriod().getStartDateTime()
			    .getTime());
		}
		if (workOrderRouteOperation.getExecutionTimePeriod()
			.isSetEndDateTime()) {
		    operation.changeRevisedEndDate(workOrderRouteOperation
			    .getExecutionTimePeriod().getEndDateTime()
			    .getTime());
		}
	    }

	    if (workOrderRouteOperation.isSetActualTimePeriod()) {
		if (workOrderRouteOperation.getActualTimePeriod()
			.isSetStartDateTime()) {
		    operation.changeActualStartDate(workOrderRouteOperation
			    .getActualTimePeriod().getStartDateTime()
			    .getTime());
		}
		if (workOrderRouteOperation.getActualTimePeriod()
			.isSetEndDateTime()) {
		    operation.changeActualEndDate(workOrderRouteOperation
			    .getActualTimePeriod().getEndDateTime()
			    .getTime());
		}
	    }

	    // Without Site entries a Replace clears the assigned location; otherwise the typed entries
	    // are merged and the location is replaced only when one of them has a value.
	    if (workOrderRouteOperation.getSiteList() == null || workOrderRouteOperation.getSiteList().isEmpty() ) {
			if (actionCode.isReplace()) {
				operation.changeAssignedLocation(null);
			} // end if
    	} else {
	    	String workLocation = null, workDepartment = null, workCenter = null;

			// Each Site contributes by its type, case-insensitively; untyped or other types and
			// Sites without IDs are ignored, and repeated types keep the last value.
			for (LocationType locationType : workOrderRouteOperation.getSiteList()) {

				if(locationType.getIDList() != null && !locationType.getIDList().isEmpty()) {
					if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedLocation")) {
							workLocation = locationType.getIDArray(0).getStringValue();
					} else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedDepartment")) {
							workDepartment = locationType.getIDArray(0).getStringValue();
					} else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedWorkCenter")) {
							workCenter = locationType.getIDArray(0).getStringValue();
					} // end if
				} // end if
	    	} // end for

	    	// If there was at least one location set, then set the location value
	    	if(StringUtils.isNotEmpty(workLocation) || StringUtils.isNotEmpty(workDepartment) || StringUtils.isNotEmpty(workCenter)) {
	    		// The new location is written to the store at once through the DAO, not only set
	    		// on the domain object.
	    		operation.changeAssignedLocation(new LocationImpl(workLocation,workDepartment, workCenter));
	    		workOrderApplicationDao.updateWorkOrderOperAssignedLocation(operation);
	    	} // end if
    	} // end else

	} // end else	
    } // end method

    /**
     * This method takes oagis's WorkOrderType and maps the operation changes to Solumina work order.
     * 
     * @param actions
     * 
     * @param destinationWorkOrder
     * 
     *  @return wasDeleted == TRUE WorkOrder was deleted, FALSE work Order was not deleted
     */
    public boolean mapOrderChange(MappingAction[] actions, WorkOrder destinationWorkOrder) throws Exception {
	// Forwards per-operation changes to the operation mapper. Returns true when any WorkOrder
	// action was a Delete; Delete actions map nothing.
	boolean wasDeleted = false;
	MappingAction orderAction;
	Object sourceObject;
	
	for (int i = 0; i < actions.length; i++) {
		orderAction = actions[i];
	    ActionCode actionCode = orderAction.getActionCode();
	    	    
	    sourceObject = orderAction.getSourceObject();

	    if (sourceObject instanceof WorkOrderType) {
		
		WorkOrderType workOrderType = (WorkOrderType) sourceObject;

		if (actionCode.isDelete())
		    wasDeleted = true;

		if (!actionCode.isDelete()) {
			
			List wl = workOrderType.getWorkOrderOperationList();
			
			for (Iterator iterator = wl.iterator(); iterator.hasNext(); ) {
				OperationType operations = (OperationType) iterator.next();
				
				MappingAction[] operMappingActions = new MappingAction[1];
				// Each Operation element is wrapped with the parent's action code in a
				// single-element action array.
				MappingAction operMappingAction = new MappingAction(actionCode, operations);
				operMappingActions[0] = operMappingAction;

				// The matching order operation is passed as found, which is null when the order
				// lacks it.
				WorkOrderOperation orderOperation = (WorkOrderOperation) destinationWorkOrder
						.getOperation(workOrderOperationMapper.getOperationID(operations));
				
				workOrderOperationMapper.mapOperationChange(operMappingActions, orderOperation);
			}
		}
	    }
	}
	return wasDeleted;
    }   

    /**
     * This method takes oagis's WorkOrderType and maps this to Solumina work order.
     * 
     * @param actions
     * 
     * @param destinationWorkOrder
     * 
     * @param messages
     *  @return wasDeleted == TRUE WorkOrder was deleted, FALSE work Order was not deleted
     */

    public boolean map(MappingAction[] actions, WorkOrder destinationWorkOrder, List<ProcessingMessage> messages) throws Exception{
	// Like mapOrderChange, but also maps the header and route operations before the Operation
	// elements.
	boolean wasDeleted = false;
	MappingAction orderAction;
	Object sourceObject;
	
	for (int i = 0; i < actions.length; i++) {
	    orderAction = actions[i];
	    ActionCode actionCode = orderAction.getActionCode();
	    	    
	    sourceObject = orderAction.getSourceObject();

	    if (sourceObject instanceof WorkOrderType) {
		
		WorkOrderType workOrderType = (WorkOrderType) sourceObject;
		
		if (actionCode.isDelete())
		    wasDeleted = true;

		if (!actionCode.isDelete()) {
			WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
			
			// Header notes, properties, schedules and UCFs are mapped before any operation data.
			mapOrderHeader(workOrderType, destinationWorkOrder,actionCode, messages);
			
			// The route step may create placeholder operations for unknown predecessors, which the
			// getOperation lookups below then find.
			buildWorkOrderRouteOperation(workOrderHeader, destinationWorkOrder,messages);
	   
			List wl = workOrderType.getWorkOrderOperationList();
			
			for (Iterator iterator = wl.iterator(); iterator.hasNext(); ) {
				OperationType operations = (OperationType) iterator.next();
				
				MappingAction[] operMappingActions = new MappingAction[1];
				MappingAction operMappingAction = new MappingAction(actionCode, operations);
				operMappingActions[0] = operMappingAction;

				WorkOrderOperation orderOperation = (WorkOrderOperation) destinationWorkOrder
						.getOperation(workOrderOperationMapper.getOperationID(operations));
				// Each Operation element goes to the operation mapper with its own single-element
				// action array and the matching order operation, possibly null.
				workOrderOperationMapper.map(operMappingActions, orderOperation);
				}
				
		}
	    }
	}
	return wasDeleted;
    }

    public boolean map(MappingAction[] actions, WorkOrder destinationWorkOrder) throws Exception{
		
		// This overload maps nothing and always reports that the order was not deleted.
		return false;
	}    

    /**
     * This method maps WorkOrderHeader.
     * 
     * @param workOrderType
     * 
     * @param workOrder
     * 
     * @param actionCode
     * 
     * @param messages
     */
    protected void mapOrderHeader(WorkOrderType workOrderType,
	    WorkOrder workOrder,
	    ActionCode actionCode,List<ProcessingMessage> messages) throws Exception {

	// Maps notes, properties, schedules and header UCFs, in that order; the order must be a
	// WorkOrderImpl.
	WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
	WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrder;
	
    mapOrderNotes(workOrder, workOrderHeader, workOrderImpl);
    
    mapOrderProperties(workOrderType, workOrder);
    mapOrderSchedules(workOrderHeader, workOrder);
    
    mapOrderHeaderUCFs(actionCode, workOrderHeader, workOrderImpl);
    } 

    /**
     * Adds one order note per non-empty Note; an empty Note sets the order's notes text to the
     * empty string instead of adding a note.
     */
    protected void mapOrderNotes(WorkOrder workOrder,
	    WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) {

	// Make sure there is a note(s)
	if ( workOrderHeader.getNoteList()!= null 
		&& !workOrderHeader.getNoteList().isEmpty()){
		        
		Iterator<NoteType> iter = workOrderHeader.getNoteList().iterator();

		while ( iter.hasNext() ) {
		  NoteType noteType=  iter.next();
		  if(!StringUtils.isEmpty(noteType.getStringValue())){
			  
			  OrderNotes orderNotes = new OrderNotes();
			  orderNotes.setNoteText(noteType.getStringValue());
			  //Create the noteTypeDef 
			  NoteTypeDef noteTypeDef=null;
			  
			  // A Note without a Type attribute is typed "Order Create".
			  if ( StringUtils.isEmpty( noteType.getType() ) ) {
			      noteTypeDef = new NoteTypeDef( "Order Create" );  
			  } else {
			      noteTypeDef = new NoteTypeDef( noteType.getType() );  
			  }
	
			  orderNotes.setNoteTypeDef(noteTypeDef);				  
	
			  workOrder.addOrderNote(orderNotes);	
		  }
		  else{
		     workOrderImpl.setNotes("");
		  }
		}
	}      		

	}

    /**
     * Reads the UCF map from the typed header user area and lets each group helper apply it. With
     * no UserArea, no typed area, no UCF element or an empty map, nothing changes even for
     * Replace.
     */
    protected void mapOrderHeaderUCFs(ActionCode actionCode, WorkOrderHeaderType workOrderHeader, WorkOrderImpl workOrderImpl) throws Exception {
	if (workOrderHeader.isSetUserArea()) {
	    
	    final WorkOrderHeaderUserAreaType workOrderHeaderUserAreaType = (WorkOrderHeaderUserAreaType) oagiUtils
		    .getObjectFromAnyTypeByType(workOrderHeader.getUserArea(), WorkOrderHeaderUserAreaType.type);
	    logger.debug("workOrderHeaderUserAreaType == "+ workOrderHeaderUserAreaType);
	    if (workOrderHeaderUserAreaType != null && workOrderHeaderUserAreaType.isSetUserConfigurableFields()) {
		HashMap ucfList = oagiUtils.getUserConfigurableFields(workOrderHeaderUserAreaType
			.getUserConfigurableFields()); 

		if (ucfList.size() > 0) {
		    // The helpers run in a fixed order; each touches only its own field group, so their
		    // order does not change the result.
		    mapOrderHeaderPlanVarCharUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderPlanFlagUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderVarCharUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderFlagUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderPlanTextUCFs(actionCode, workOrderImpl, ucfList); 
		    mapOrderHeaderOrderTextUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderPlanNumberUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderNumberUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderPlanDateUCFs(actionCode, workOrderImpl, ucfList);
		    mapOrderHeaderOrderDateUCFs(actionCode, workOrderImpl, ucfList);
		}
	    }
	}
    }

  /**
   * Present keys are converted with ConversionUtils.toBigDecimal; absent ones are cleared to null
   * for Replace.
   */
  private void mapOrderHeaderOrderNumberUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("OrderNumber1"))
        workOrderImpl.setOrderNum1(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber1")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum1(null);
    if (ucfList.containsKey("OrderNumber2"))
        workOrderImpl.setOrderNum2(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber2")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum2(null);
    if (ucfList.containsKey("OrderNumber3"))
        workOrderImpl.setOrderNum3(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber3")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum3(null);
    if (ucfList.containsKey("OrderNumber4"))
        workOrderImpl.setOrderNum4(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber4")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum4(null);
    if (ucfList.containsKey("OrderNumber5"))
        workOrderImpl.setOrderNum5(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber5")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderNum5(null);
  }

  /**
   * Same pattern for PlanNumber1 to PlanNumber5.
   */
  private void mapOrderHeaderPlanNumberUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("PlanNumber1"))
        workOrderImpl.setPlanNum1(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber1")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum1(null);
    if (ucfList.containsKey("PlanNumber2"))
        workOrderImpl.setPlanNum2(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber2")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum2(null);
    if (ucfList.containsKey("PlanNumber3"))
        workOrderImpl.setPlanNum3(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber3")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum3(null);
    if (ucfList.containsKey("PlanNumber4"))
        workOrderImpl.setPlanNum4(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber4")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum4(null);
    if (ucfList.containsKey("PlanNumber5"))
        workOrderImpl.setPlanNum5(ConversionUtils.toBigDecimal(ucfList.get("PlanNumber5")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanNum5(null);
  }

  /**
   * Text and varchar fields are cleared to the empty string for Replace, not to null as numbers,
   * flags and dates are.
   */
  private void mapOrderHeaderOrderTextUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("OrderText1"))
        workOrderImpl.setOrderLongVarChar1((String)ucfList.get("OrderText1"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar1("");
    if (ucfList.containsKey("OrderText2"))
        workOrderImpl.setOrderLongVarChar2((String)ucfList.get("OrderText2"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar2("");
    if (ucfList.containsKey("OrderText3"))
        workOrderImpl.setOrderLongVarChar3((String)ucfList.get("OrderText3"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar3("");
    if (ucfList.containsKey("OrderText4"))
        workOrderImpl.setOrderLongVarChar4((String)ucfList.get("OrderText4"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar4("");
    if (ucfList.containsKey("OrderText5"))
        workOrderImpl.setOrderLongVarChar5((String)ucfList.get("OrderText5"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderLongVarChar5("");
  }

  /**
   * PlanText1 to 3 fill the 255-length fields and PlanText4 and 5 the 4000-length ones, mirroring
   * the outbound names.
   */
  private void mapOrderHeaderPlanTextUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("PlanText1"))
        workOrderImpl.setPlanVch255_1((String)ucfList.get("PlanText1"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch255_1("");
    if (ucfList.containsKey("PlanText2"))
        workOrderImpl.setPlanVch255_2((String)ucfList.get("PlanText2"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch255_2("");
    if (ucfList.containsKey("PlanText3"))
        workOrderImpl.setPlanVch255_3((String)ucfList.get("PlanText3"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch255_3("");
    if (ucfList.containsKey("PlanText4"))
        workOrderImpl.setPlanVch4000_1((String)ucfList.get("PlanText4"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch4000_1("");
    if (ucfList.containsKey("PlanText5"))
        workOrderImpl.setPlanVch4000_2((String)ucfList.get("PlanText5"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch4000_2("");
  }

  /**
   * Flag values are cast to String and converted by ConversionUtils.toCharacterCheck, which may
   * throw; absent flags become null for Replace.
   */
  private void mapOrderHeaderOrderFlagUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
      throws Exception
  {
    if (ucfList.containsKey("OrderFlag1"))
        workOrderImpl.setOrderFlag1(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag1")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag1(null);
    if (ucfList.containsKey("OrderFlag2"))
        workOrderImpl.setOrderFlag2(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag2")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag2(null);
    if (ucfList.containsKey("OrderFlag3"))
        workOrderImpl.setOrderFlag3(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag3")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag3(null);
    if (ucfList.containsKey("OrderFlag4"))
        workOrderImpl.setOrderFlag4(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag4")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag4(null);
    if (ucfList.containsKey("OrderFlag5"))
        workOrderImpl.setOrderFlag5(ConversionUtils.toCharacterCheck((String)ucfList.get("OrderFlag5")));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderFlag5(null);
  }

  /**
   * OrderVarChar1 to 15 are stored as given; absent ones become empty strings for Replace.
   */
  private void mapOrderHeaderOrderVarCharUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("OrderVarChar1"))
        workOrderImpl.setOrderVarChar1((String)ucfList.get("OrderVarChar1"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar1("");
    if (ucfList.containsKey("OrderVarChar2"))
        workOrderImpl.setOrderVarChar2((String)ucfList.get("OrderVarChar2"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar2("");
    if (ucfList.containsKey("OrderVarChar3"))
        workOrderImpl.setOrderVarChar3((String)ucfList.get("OrderVarChar3"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar3("");
    if (ucfList.containsKey("OrderVarChar4"))
        workOrderImpl.setOrderVarChar4((String)ucfList.get("OrderVarChar4"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar4("");
    if (ucfList.containsKey("OrderVarChar5"))
        workOrderImpl.setOrderVarChar5((String)ucfList.get("OrderVarChar5"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar5("");
    if (ucfList.containsKey("OrderVarChar6"))
        workOrderImpl.setOrderVarChar6((String)ucfList.get("OrderVarChar6"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar6("");
    if (ucfList.containsKey("OrderVarChar7"))
        workOrderImpl.setOrderVarChar7((String)ucfList.get("OrderVarChar7"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar7("");
    if (ucfList.containsKey("OrderVarChar8"))
        workOrderImpl.setOrderVarChar8((String)ucfList.get("OrderVarChar8"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar8("");
    if (ucfList.containsKey("OrderVarChar9"))
        workOrderImpl.setOrderVarChar9((String)ucfList.get("OrderVarChar9"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar9("");
    if (ucfList.containsKey("OrderVarChar10"))
        workOrderImpl.setOrderVarChar10((String)ucfList.get("OrderVarChar10"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar10("");
    if (ucfList.containsKey("OrderVarChar11"))
        workOrderImpl.setOrderVarChar11((String)ucfList.get("OrderVarChar11"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar11("");
    if (ucfList.containsKey("OrderVarChar12"))
        workOrderImpl.setOrderVarChar12((String)ucfList.get("OrderVarChar12"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar12("");
    if (ucfList.containsKey("OrderVarChar13"))
        workOrderImpl.setOrderVarChar13((String)ucfList.get("OrderVarChar13"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar13("");
    if (ucfList.containsKey("OrderVarChar14"))
        workOrderImpl.setOrderVarChar14((String)ucfList.get("OrderVarChar14"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar14("");
    if (ucfList.containsKey("OrderVarChar15"))
        workOrderImpl.setOrderVarChar15((String)ucfList.get("OrderVarChar15"));
    else if (actionCode.isReplace())
        workOrderImpl.setOrderVarChar15("");
  }

  /**
   * PlanFlag1 to 5 follow the order-flag rules.
   */
  private void mapOrderHeaderPlanFlagUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
      throws Exception
  {
    if (ucfList.containsKey("PlanFlag1"))
        workOrderImpl.setPlanFlag1(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag1")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag1(null);
    if (ucfList.containsKey("PlanFlag2"))
        workOrderImpl.setPlanFlag2(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag2")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag2(null);
    if (ucfList.containsKey("PlanFlag3"))
        workOrderImpl.setPlanFlag3(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag3")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag3(null);
    if (ucfList.containsKey("PlanFlag4"))
        workOrderImpl.setPlanFlag4(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag4")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag4(null);
    if (ucfList.containsKey("PlanFlag5"))
        workOrderImpl.setPlanFlag5(ConversionUtils.toCharacterCheck((String)ucfList.get("PlanFlag5")));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanFlag5(null);
  }

  /**
   * PlanVarChar1 to 15 follow the order-varchar rules.
   */
  private void mapOrderHeaderPlanVarCharUCFs(ActionCode actionCode, WorkOrderImpl workOrderImpl, HashMap ucfList)
  {
    if (ucfList.containsKey("PlanVarChar1"))
        workOrderImpl.setPlanVch1((String)ucfList.get("PlanVarChar1"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch1("");
    if (ucfList.containsKey("PlanVarChar2"))
        workOrderImpl.setPlanVch2((String)ucfList.get("PlanVarChar2"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch2("");
    if (ucfList.containsKey("PlanVarChar3"))
        workOrderImpl.setPlanVch3((String)ucfList.get("PlanVarChar3"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch3("");
    if (ucfList.containsKey("PlanVarChar4"))
        workOrderImpl.setPlanVch4((String)ucfList.get("PlanVarChar4"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch4("");
    if (ucfList.containsKey("PlanVarChar5"))
        workOrderImpl.setPlanVch5((String)ucfList.get("PlanVarChar5"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch5("");
    if (ucfList.containsKey("PlanVarChar6"))
        workOrderImpl.setPlanVch6((String)ucfList.get("PlanVarChar6"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch6("");
    if (ucfList.containsKey("PlanVarChar7"))
        workOrderImpl.setPlanVch7((String)ucfList.get("PlanVarChar7"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch7("");
    if (ucfList.containsKey("PlanVarChar8"))
        workOrderImpl.setPlanVch8((String)ucfList.get("PlanVarChar8"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch8("");
    if (ucfList.containsKey("PlanVarChar9"))
        workOrderImpl.setPlanVch9((String)ucfList.get("PlanVarChar9"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch9("");
    if (ucfList.containsKey("PlanVarChar10"))
        workOrderImpl.setPlanVch10((String)ucfList.get("PlanVarChar10"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch10("");
    if (ucfList.containsKey("PlanVarChar11"))
        workOrderImpl.setPlanVch11((String)ucfList.get("PlanVarChar11"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch11("");
    if (ucfList.containsKey("PlanVarChar12"))
        workOrderImpl.setPlanVch12((String)ucfList.get("PlanVarChar12"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch12("");
    if (ucfList.containsKey("PlanVarChar13"))
        workOrderImpl.setPlanVch13((String)ucfList.get("PlanVarChar13"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch13("");
    if (ucfList.containsKey("PlanVarChar14"))
        workOrderImpl.setPlanVch14((String)ucfList.get("PlanVarChar14"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch14("");
    if (ucfList.containsKey("PlanVarChar15"))
        workOrderImpl.setPlanVch15((String)ucfList.get("PlanVarChar15"));
    else if (actionCode.isReplace())
        workOrderImpl.setPlanVch15("");
  }

	/**
	 * For each route operation in the header, updates an existing order operation: title from the
	 * first Description, predecessor links, forecast, revised and actual dates, and typed Site
	 * locations. Unknown operations produce a 'skipped' message. Nothing is cleared when elements
	 * are missing.
	 */
	protected void buildWorkOrderRouteOperation(WorkOrderHeaderType workOrderHeader, WorkOrder workOrder, List<ProcessingMessage> messages)
	{
		if (workOrderHeader.getWorkOrderRouteOperationList() != null && !workOrderHeader.getWorkOrderRouteOperationList().isEmpty())
		{
			List WorkOrderRouteOperationList = workOrderHeader.getWorkOrderRouteOperationList();
			WorkOrderRouteOperationType[] workOrderRouteOperationArray = (WorkOrderRouteOperationType[]) WorkOrderRouteOperationList.toArray(new WorkOrderRouteOperationType[WorkOrderRouteOperationList.size()]);
			if (workOrderRouteOperationArray.length > 0)
			{
				String operNo = null;
				for (int i=0; i<workOrderRouteOperationArray.length; i++)
				{
					// Every route operation must carry a DocumentID with an ID.
					operNo = workOrderRouteOperationArray[i].getDocumentID().getID().getStringValue();
					WorkOrderOperation operation = (WorkOrderOperation) workOrder.getOperation(new OperationID(operNo));
					if (operation == null)
					{
						String message = "The operation "+operNo+" is skipped as it does not exist.\n";
						ProcessingMessage processMessage = new ProcessingMessage(workOrder.getOrderID(), message);
						if (messages == null)
						{
							messages = new ArrayList<ProcessingMessage>();
						}
						if (!messages.toString().contains(message))
						{
							messages.add(processMessage);
						}
					}					
					else
					{				
						// Only the first Description sets the title; an empty one sets the empty
						// string.
						if (workOrderRouteOperationArray[i].getDescriptionList() != null && !workOrderRouteOperationArray[i].getDescriptionList().isEmpty())
						{			
							DescriptionType firstValue = workOrderRouteOperationArray[i].getDescriptionList().iterator().next();
							if (!StringUtils.isEmpty(firstValue.getStringValue()))
							{
								operation.changeTitle(firstValue.getStringValue());
							}
							else 
							{
								operation.changeTitle("");
							}
						}
						
						if (workOrderRouteOperationArray[i].getPreviousOperationList() != null && !workOrderRouteOperationArray[i].getPreviousOperationList().isEmpty())
						{
							PreviousOperationType nextElement;
							String prevOperNo = null;
							for (Iterator iterator = workOrderRouteOperationArray[i].getPreviousOperationList().iterator(); iterator.hasNext();)
							{
								nextElement = (PreviousOperationType) iterator.next();
								PreviousOperationType previousOperationType = nextElement;
								if (previousOperationType.isSetDocumentID())
								{
									if (!StringUtils.isEmpty(previousOperationType.getDocumentID().getID().getStringValue()))
									{
										prevOperNo = previousOperationType.getDocumentID().getID().getStringValue();
									}
									else
									{
										prevOperNo = null;
									}
								}
								// A predecessor number is matched case-insensitively against the
								// order's operations and the first match is linked.
								if (!StringUtils.isEmpty(prevOperNo))
								{
									boolean operationExists = false;
									Iterator it = workOrder.getAllOperations();
									while (it.hasNext())
									{
										WorkOrderOperation oper = (WorkOrderOperation)it.next();
										if (prevOperNo.equalsIgnoreCase(oper.getOperationId().getOperationNumber()))
										{
											operationExists = true;
											operation.addPreviousOperation(oper);
											break;
										}
									}
									if (!operationExists)
									{
										// With no match, a new operation holding only that number
										// is added to the order and linked; operation 20 with
										// predecessors 10 (existing) and 05 (unknown) links 10 and
										// creates and links 05.
										WorkOrderOperation workOrderOperation = new WorkOrderOperationImpl();
										workOrderOperation.changeOperationId(new OperationID(prevOperNo));
										workOrder.addWorkOrderOperation(workOrderOperation);
										operation.addPreviousOperation(workOrderOperation);
									}
								}
							}
						}
						
						if (workOrderRouteOperationArray[i].isSetForecastedTimePeriod())
						{
							if (workOrderRouteOperationArray[i].getForecastedTimePeriod().isSetStartDateTime())
							{
								Date schedStartDate = workOrderRouteOperationArray[i].getForecastedTimePeriod().getStartDateTime().getTime();
								// The sentinel date clears the scheduled date, as in
								// mapOrderSchedules.
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedStartDate)))
								{
									operation.changeSchedStartDate(null);
								}
								else
								{
									operation.changeSchedStartDate(schedStartDate);
								}
							}
							if (workOrderRouteOperationArray[i].getForecastedTimePeriod().isSetEndDateTime())
							{
								Date schedEndDate = workOrderRouteOperationArray[i].getForecastedTimePeriod().getEndDateTime().getTime();
								if("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedEndDate)))
								{
									operation.changeSchedEndDate(null);
								}
								else
								{
									operation.changeSchedEndDate(schedEndDate);
								}	
							}
						}
						if (workOrderRouteOperationArray[i].isSetExecutionTimePeriod())
						{
							if (workOrderRouteOperationArray[i].getExecutionTimePeriod().isSetStartDateTime())
							{
								operation.changeRevisedStartDate(workOrderRouteOperationArray[i].getExecutionTimePeriod().getStartDateTime().getTime());
							}
							if (workOrderRouteOperationArray[i].getExecutionTimePeriod().isSetEndDateTime())
							{
								operation.changeRevisedEndDate(workOrderRouteOperationArray[i].getExecutionTimePeriod().getEndDateTime().getTime());
							}
						}
						if (workOrderRouteOperationArray[i].isSetActualTimePeriod())
						{
							if (workOrderRouteOperationArray[i].getActualTimePeriod().isSetStartDateTime())
							{
								operation.changeActualStartDate(workOrderRouteOperationArray[i].getActualTimePeriod().getStartDateTime().getTime());
							}
							if (workOrderRouteOperationArray[i].getActualTimePeriod().isSetEndDateTime())
							{
								operation.changeActualEndDate(workOrderRouteOperationArray[i].getActualTimePeriod().getEndDateTime().getTime());
							}
						}
						if (workOrderRouteOperationArray[i].getSiteList() != null && !workOrderRouteOperationArray[i].getSiteList().isEmpty())
						{
							String workLocation = null, workDepartment = null, workCenter = null;
							LocationType nextElement;
							for (Iterator iterator =workOrderRouteOperationArray[i].getSiteList().iterator(); iterator.hasNext();)
							{
								nextElement = (LocationType) iterator.next();
								LocationType locationType = nextElement;
								if (locationType.getIDList() != null && !locationType.getIDList().isEmpty() )
								{
									if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedLocation"))
									{
										workLocation = locationType.getIDArray(0).getStringValue();
									}
									else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedDepartment"))
									{
										workDepartment = locationType.getIDArray(0).getStringValue();
									}
									else if (StringUtils.equalsIgnoreCase(locationType.getType(), "AssignedWorkCenter"))
									{
										workCenter = locationType.getIDArray(0).getStringValue();
									}
								}
							}
							// The location is replaced only when at least one typed Site has a
							// value, and is written to the store right away.
							if (StringUtils.isNotEmpty(workLocation) || StringUtils.isNotEmpty(workDepartment) || StringUtils.isNotEmpty(workCenter))
							{
								operation.changeAssignedLocation(new LocationImpl(workLocation, workDepartment, workCenter));
								workOrderApplicationDao.updateWorkOrderOperAssignedLocation(operation);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Adds the Note "Operation modified or added" to the Operation element of each order operation
	 * whose alteration id equals the given one. Every action looks in the first WorkOrder noun of
	 * the document, so map must have filled it first.
	 */
	@Override
	public void setOrderAlterationIndicator(MappingAction[] outboundActions, String alterationId, SyncWorkOrderDocument syncWorkOrderDocument)
    {
		for (int i = 0; i < outboundActions.length; i++)
        {
            MappingAction workOrderAction = outboundActions[i];
            WorkOrder order = (WorkOrder) workOrderAction.getSourceObject();
            WorkOrderType workOrderType = syncWorkOrderDocument.getSyncWorkOrder().getDataArea().getWorkOrderArray(0);
            
			for (Iterator operations = order.getAllOperations(); operations.hasNext();)
			{
				WorkOrderOperation operation = (WorkOrderOperation) operations.next();
				String operationAlterationId = operation.getAlterationId();
				if (StringUtils.isNotEmpty(operationAlterationId) && SoluminaUtils.stringEquals(alterationId, operationAlterationId))
				{
					List operationXMLs = workOrderType.getWorkOrderOperationList();
					boolean found = false;
					OperationType operXml = null;
					for (Iterator iterator=operationXMLs.iterator(); iterator.hasNext()&&!found; )
					{
						operXml = (OperationType) iterator.next();
						// Operation elements are matched by their DocumentID ID, which each must
						// carry; only the first match gets the note.
						if (operXml != null && SoluminaUtils.stringEquals(operXml.getDocumentID().getID().getStringValue(), operation.getOperationId().getOperationNumber()))
						{
							operXml.addNewNote().setStringValue("Operation modified or added");
							found = true;
						}
					}
				}
			}
        }
    }

	/**
	 * Builds a Sync document for a revision delta. A WorkOrder source gets a new noun, an action
	 * expression only when its delta action code is Change in any letter case, the header, and
	 * every operation, locked or not, without alias part.
	 */
	@Override
	public void mapOrderRevisionDelta(MappingAction[] outboundActions, SyncWorkOrderDocument syncWorkOrderDocument)
	{ 
		for (int i = 0; i < outboundActions.length; i++)
        {
            MappingAction workOrderAction = outboundActions[i];
            ActionCode actionCode = workOrderAction.getActionCode();
	        if (workOrderAction.getSourceObject() instanceof WorkOrder)
	        {
	            WorkOrder workOrder = (WorkOrder) workOrderAction.getSourceObject();
	            Iterator iter = workOrder.getAllOperations();
	            WorkOrderType workOrderType = syncWorkOrderDocument.getSyncWorkOrder().getDataArea().addNewWorkOrder();
	            if (StringUtils.isNotEmpty(workOrder.getDeltaOrderActionCode()) && StringUtils.equalsIgnoreCase(workOrder.getDeltaOrderActionCode(), "Change"))
	            {
	            	setActionCode(actionCode, workOrder, syncWorkOrderDocument);	
	            }
	            setupWorkOrderXMLHeader(workOrder, workOrderType);
	            
	            WorkOrderOperation workOrderOperation;
				OperationType operXml;
				while (iter.hasNext())
				{
					workOrderOperation = (WorkOrderOperation) iter.next();
					setupWorkOrderRouteOperationXML(workOrderOperation, workOrderType);
					operXml = workOrderOperationMapper.getOperationType(workOrderOperation, workOrder, false);
					
					if (operXml != null)
					{						
						workOrderType.addNewWorkOrderOperation().set(operXml);
					}
				}
	        }
	        // A WorkOrderOperation source adds only an action expression addressing its route
	        // operation; a source of neither type is skipped.
	        if (workOrderAction.getSourceObject() instanceof WorkOrderOperation)
	        {	            
	    		WorkOrderOperation workOrderOperation = (WorkOrderOperation) workOrderAction.getSourceObject();
	            
	            setOrderOperationActionCode(actionCode, workOrderOperation, syncWorkOrderDocument);	            
	        }
        }
	}

	protected void setOrderOperationActionCode(ActionCode actionCode, WorkOrderOperation workOrderOperation, SyncWorkOrderDocument destinationDocument)
    {
		// Addresses one route operation inside the order's header; with ERP number E100 and
		// operation 20 the expression is
		// /SyncWorkOrder/DataArea/WorkOrder[WorkOrderHeader/DocumentID/ID='E100']/WorkOrderHeader[WorkOrderRouteOperation/DocumentID/ID='20'].
		String workOrderNumber = workOrderOperation.getWorkOrder().getOrderID().getOrderNumber();
		if (workOrderOperation.getWorkOrder().getExternalErpNo() != null){
			workOrderNumber = workOrderOperation.getWorkOrder().getExternalErpNo();
		}
		
		String actionEx = new StringBuilder().append("/SyncWorkOrder/DataArea/WorkOrder") //$NON-NLS-1$
		.append("[WorkOrderHeader/DocumentID/ID='") //$NON-NLS-1$
		.append(workOrderNumber)
        .append("']") //$NON-NLS-1$
        .append("/WorkOrderHeader") //$NON-NLS-1$
    	.append("[WorkOrderRouteOperation/DocumentID/ID='") //$NON-NLS-1$
    	.append(workOrderOperation.getOperationId().getOperationNumber())
    	.append("']").toString(); //$NON-NLS-1$
		
		// The Sync verb and its ActionCriteria 0 must already exist.
		ActionExpressionType actionExpression = destinationDocument.getSyncWorkOrder().getDataArea().getSync().getActionCriteriaArray(0).addNewActionExpression();
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);    
    }

	/**
	 * Reads the ProjectReference under the header Distribution and sets only fields that a
	 * matching element names; everything else stays unchanged.
	 */
	protected void mapOrderDistribution(WorkOrderType workOrderType, WorkOrder workOrder)
	{
		if (workOrderType != null && workOrderType.isSetWorkOrderHeader())
		{
			WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
			if (workOrderHeader.getDistribution() != null && workOrderHeader.getDistribution().getProjectReference() != null && workOrderHeader.getDistribution().isSetProjectReference())
			{
				ProjectReferenceType projReferenceType = workOrderHeader.getDistribution().getProjectReference();
				if(projReferenceType.getIDList() != null || !projReferenceType.getIDList().isEmpty())
				{	
					for (Iterator iterator = projReferenceType.getIDList().iterator(); iterator.hasNext();)
					{
						IdentifierType nextElement = (IdentifierType) iterator.next();
						// IDs with schemeID Inventory, Labor or Project, in any letter case, set
						// material account, labor account and project; an empty project becomes
						// null.
						if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Inventory"))
						{
							workOrder.changeAccountMaterial(nextElement.getStringValue());
						}
						else if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Labor"))
						{
							workOrder.changeAccountLabor(nextElement.getStringValue());
						}
						else if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Project"))
						{
							if (StringUtils.isNotEmpty(nextElement.getStringValue()))
							{
								workOrder.changeProject(nextElement.getStringValue());
							} else {
								workOrder.changeProject(null);
							}
						}
					}
				}
				if (projReferenceType.getLocationList() != null && !projReferenceType.getLocationList().isEmpty())
				{
					for (Iterator locationIterator = projReferenceType.getLocationList().iterator(); locationIterator.hasNext();)
					{
						LocationType locationType = (LocationType) locationIterator.next();
						// A Location typed FinalStores sets final stores from its first ID, an
						// untyped or StockLocation Location sets the stock location, and other
						// types are ignored; FinalStores FS1 gives final stores FS1, and an
						// untyped Location INV2 gives stock location INV2.
						if (locationType.getType() != null && !StringUtils.equalsIgnoreCase(locationType.getType(), "StockLocation"))
						{
							if (StringUtils.equalsIgnoreCase(locationType.getType(), "FinalStores") && locationType.getIDList() != null && !locationType.getIDList().isEmpty())
							{
								IdentifierType id = locationType.getIDList().iterator().next();
								if(StringUtils.isNotEmpty(id.getStringValue())){
									workOrder.changeFinalStores(id.getStringValue());
								} else {
									workOrder.changeFinalStores(null);
								}
							}
						}
						else if (locationType.getIDList() != null && !locationType.getIDList().isEmpty())
						{
							IdentifierType id = locationType.getIDList().iterator().next();
							workOrder.changeInventoryStockLoc(id.getStringValue());
						}
					}
				}
			}
		}
	}

	/**
	 * For each Operation with Distribution entries, maps the first Distribution onto the matching
	 * order operation. Operations the order lacks yield a 'skipped' message; the number is read
	 * from every Operation first, so each needs a DocumentID.
	 */
	protected void mapOrderOperationDistribution(WorkOrderType workOrderType, WorkOrder workOrder,List<ProcessingMessage> messages)
	{
		if (workOrderType.getWorkOrderOperationList() != null || !workOrderType.getWorkOrderOperationList().isEmpty())
		{
			for (Iterator it1 = workOrderType.getWorkOrderOperationList().iterator(); it1.hasNext();)
			{
				OperationType operationType = (OperationType) it1.next();
				String operNo = operationType.getDocumentID().getID().getStringValue();
				if (operationType.getDistributionList() != null && !operationType.getDistributionList().isEmpty())
				{
					WorkOrderOperation woOper = null;
					OperationID operationID = workOrderOperationMapper.getOperationID(operationType);
					if (operationID != null)
					{
						Operation operation = workOrder.getOperation(operationID);
						if (operation == null)
						{
							String message = "The operation "+operNo+" is skipped as it does not exist.\n";
							ProcessingMessage processMessage = new ProcessingMessage(workOrder.getOrderID(), message);
							if (messages == null)
							{
								messages = new ArrayList<ProcessingMessage>();
							}
							if (!messages.toString().contains(message))
							{
								messages.add(processMessage);
							}
						}
						else
						{
							woOper = (WorkOrderOperation) operation;
						}
					}
					if (woOper != null) 
					{
						// Only the first Distribution is read: a Labor ID sets the operation's
						// labor account and ActivityID sets its activity.
						DistributionType distributionType = operationType.getDistributionList().get(0);
						if (distributionType.isSetProjectReference())
						{
							ProjectReferenceType operProjectRefType = distributionType.getProjectReference();
							if(operProjectRefType.getIDList() != null || !operProjectRefType.getIDList().isEmpty())
							{
								for (Iterator iterator = operProjectRefType.getIDList().iterator(); iterator.hasNext();)
								{
									IdentifierType nextElement = (IdentifierType) iterator.next();
									if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Labor"))
									{
										woOper.changeAccountLabor(nextElement.getStringValue());
									}
								}
							}
							if(operProjectRefType.isSetActivityID())
							{
								IdentifierType firstElement = operProjectRefType.getActivityID();
								woOper.changeActivity(firstElement.getStringValue());
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Fills item subtype and item type from the first Classification's codes, with the same
	 * sequence rules as mapItemInstanceClassification, but only while the field is still empty, so
	 * values set earlier are kept.
	 */
	protected void mapOrderHeaderAfter(WorkOrderType workOrderType, WorkOrder workOrder)throws Exception
	{
		WorkOrderHeaderType workOrderHeader = workOrderType.getWorkOrderHeader();
		WorkOrderImpl workOrderImpl = (WorkOrderImpl)workOrder;
		if(workOrderHeader.isSetItemInstance() && workOrderHeader.getItemInstance().getClassificationList() != null && !workOrderHeader.getItemInstance().getClassificationList().isEmpty())
		{
			ClassificationType firstValue = workOrderHeader.getItemInstance().getClassificationList().iterator().next();
			if (firstValue.isSetCodes() && firstValue.getCodes().getCodeList() != null && !firstValue.getCodes().getCodeList().isEmpty())
			{
				SequencedCodeType sequencedCodeTypeObj =null;
				Iterator<SequencedCodeType> sequencedCodeTypeIter = firstValue.getCodes().getCodeList().iterator();
				while(sequencedCodeTypeIter.hasNext())
				{
					sequencedCodeTypeObj = sequencedCodeTypeIter.next();
					if(sequencedCodeTypeObj != null && StringUtils.isNotEmpty(sequencedCodeTypeObj.getStringValue()))
					{
						if(sequencedCodeTypeObj.getSequence() != null && sequencedCodeTypeObj.getSequence().intValue()== 2 && SoluminaUtils.stringEquals(sequencedCodeTypeObj.getSequenceName(), "PartSubType") && StringUtils.isEmpty(workOrderImpl.getItemSubtype()))
						{
							workOrderImpl.setItemSubtype(sequencedCodeTypeObj.getStringValue());
						}
						else if(sequencedCodeTypeObj.getSequence() != null && sequencedCodeTypeObj.getSequence().intValue()== 1 && StringUtils.isEmpty(workOrderImpl.getItemType()))
						{
							workOrderImpl.setItemType(sequencedCodeTypeObj.getStringValue());
						}
					}
				}
			}
		}
	}

    // Gets the MES work order number from the production order type
    @Override
    public OrderID getRequestedOrderErpNumber(XmlObject xmlObject) throws MappingException {
        // Returns an OrderID from the ProductionOrderHeader DocumentID when its agency role is
        // MES, its schemeID WorkOrder and its value non-empty; otherwise null.
        String erpNumber = null;
        OrderID orderID = null;
        ProductionOrderType productionOrderType = null;

        if (xmlObject instanceof ProductionOrderType) {
            productionOrderType = (ProductionOrderType) xmlObject;
        }

        // A non-ProductionOrderType argument leaves productionOrderType null, and the resulting
        // exception is swallowed by the catch, so null comes back.
        try {
            if (productionOrderType.isSetProductionOrderHeader() && productionOrderType.getProductionOrderHeader().isSetDocumentID()) {
                DocumentIDType documentId = productionOrderType.getProductionOrderHeader().getDocumentID();
                if ((SoluminaUtils.stringEquals(documentId.getAgencyRole(), "MES"))
                        && (documentId.getID() != null)
                        && (SoluminaUtils.stringEquals(documentId.getID().getSchemeID(), "WorkOrder"))
                        && StringUtils.isNotEmpty(documentId.getID().getStringValue())) {
                    erpNumber = documentId.getID().getStringValue();
                    orderID = new OrderID(erpNumber);
                }
            }

        } catch (Exception e) {
            //do nothing
        }
        return orderID;
    }

    /**
     * Handles one reply action: only a ProductionOrderType source with action code text Accepted
     * is mapped. The work order is filled first, because mapWorkOrderRequestInfo then copies its
     * fields to the request.
     */
    @Override
    public void mapOrderRequestReply(MappingAction actions, WorkOrderRequest workOrderRequest) throws MappingException, Exception {
        //validate the objects
        if (actions != null) {

            MappingAction orderAction = actions;
            ActionCode actionCode = orderAction.getActionCode();

            Object sourceObject = orderAction.getSourceObject();
            if (sourceObject instanceof ProductionOrderType) {
                ProductionOrderType productionOrderType = (ProductionOrderType) sourceObject;
                if (SoluminaUtils.stringEquals(actionCode.toString(), "Accepted")) {
                    mapOrderRequestReply(productionOrderType, workOrderRequest);
                    mapWorkOrderRequestInfo(productionOrderType, workOrderRequest);
                }
            }
        }
    }

    /**
     * Maps the production order reply onto the work order of the request.
     *
     * @param productionOrderType source object
     * @throws Exception
     */
    protected void mapOrderRequestReply(ProductionOrderType productionOrderType, WorkOrderRequest workOrderRequest) throws MappingException, Exception {
        // Fills the request's work order from the production order reply. Only present values are
        // applied and missing ones keep the current value, except the program, which becomes
        // empty.
        ProductionOrderHeaderType productionOrderHeaderType;
        //validate objects
        if ((productionOrderType == null)) {
            message.raiseBISError("MFI_9A00657812F04F1FBF72F9C059072AE2");
        }

        // Solumina work order
        WorkOrderImpl workOrderImpl = (WorkOrderImpl) workOrderRequest.getWorkOrder();

        // The order's current number becomes its external ERP number, and the status is set to
        // RELEASE whatever the reply says.
        workOrderImpl.setExternalErpNo(workOrderImpl.getOrderID().getOrderNumber());
        workOrderImpl.changeOrderStatus("Release".toUpperCase());

        // get the production order header object from production order type
        if (productionOrderType.isSetProductionOrderHeader()) {

            productionOrderHeaderType = productionOrderType.getProductionOrderHeader();

            // Plan number, version and revision come from the first AlternateDocumentID, the
            // element mapProductionOrderType writes outbound.
            if (productionOrderHeaderType.getAlternateDocumentIDList() != null && !productionOrderHeaderType.getAlternateDocumentIDList().isEmpty()) {
                // Plan version and revision are parsed as BigDecimal and must be numeric.
                if (productionOrderHeaderType.getAlternateDocumentIDArray(0).getID() != null && org.apache.commons.lang.StringUtils.isNotBlank(productionOrderHeaderType.getAlternateDocumentIDArray(0).getID().getStringValue())) {
                    workOrderImpl.setPlanNo(productionOrderHeaderType.getAlternateDocumentIDArray(0).getID().getStringValue());
                }
                if (productionOrderHeaderType.getAlternateDocumentIDArray(0).getVariationID() != null && org.apache.commons.lang.StringUtils.isNotBlank(productionOrderHeaderType.getAlternateDocumentIDArray(0).getVariationID().getStringValue())) {
                    workOrderImpl.setPlanVersion(new BigDecimal(productionOrderHeaderType.getAlternateDocumentIDArray(0).getVariationID().getStringValue()));
                }
                if (productionOrderHeaderType.getAlternateDocumentIDArray(0).getRevisionID() != null && org.apache.commons.lang.StringUtils.isNotBlank(productionOrderHeaderType.getAlternateDocumentIDArray(0).getRevisionID().getStringValue())) {
                    workOrderImpl.setPlanRevision(new BigDecimal(productionOrderHeaderType.getAlternateDocumentIDArray(0).getRevisionID().getStringValue()));
                }
            }

            if (productionOrderHeaderType.isSetItemInstance() && productionOrderHeaderType.getItemInstance().getItemIDList() != null
                    && !productionOrderHeaderType.getItemInstance().getItemIDList().isEmpty()) {
                // Only the first ItemID is read; an empty part number becomes "".
                ItemIDType itemID = productionOrderHeaderType.getItemInstance().getItemIDList().iterator().next();
                if (!StringUtils.isEmpty(itemID.getID().getStringValue())) {
                    workOrderImpl.setPartNo(itemID.getID().getStringValue());
                } else {
                    workOrderImpl.setPartNo("");
                }
                if (itemID.isSetRevisionID()) {
                    if (!StringUtils.isEmpty(itemID.getRevisionID().getStringValue())) {
                        workOrderImpl.setPartChg(itemID.getRevisionID().getStringValue());
                    } else {
                        workOrderImpl.setPartChg("");
                    }
                }
            }

            if (productionOrderHeaderType.getSiteList() != null && !productionOrderHeaderType.getSiteList().isEmpty()) {
                // The first Site's first ID becomes the assigned location, even when empty.
                LocationType firstValue = productionOrderHeaderType.getSiteList().iterator().next();
                if (firstValue.getIDList() != null && !firstValue.getIDList().isEmpty()) {
                    workOrderImpl.setAsgndWorkLoc(new WorkLocationId(firstValue.getIDArray(0).getStringValue()));
                }
            }

            if (productionOrderHeaderType.isSetOrderQuantity()) {
                workOrderImpl.setOrderQty(productionOrderHeaderType.getOrderQuantity().getBigDecimalValue());
            }
            if (productionOrderHeaderType.isSetForecastedTimePeriod()) {
                if (productionOrderHeaderType.getForecastedTimePeriod().isSetStartDateTime()) {
                    // the minimum date means no date
                    Date schedStartDate = productionOrderHeaderType.getForecastedTimePeriod().getStartDateTime().getTime();
                    // The sentinel date clears the scheduled date, as in the work-order paths.
                    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedStartDate))) {
                        workOrderImpl.setSchedStartDate(null);
                    } else {
                        workOrderImpl.setSchedStartDate(schedStartDate);
                    }
                }
                if (productionOrderHeaderType.getForecastedTimePeriod().isSetEndDateTime()) {
                    // the minimum date means no date
                    Date schedEndDate = productionOrderHeaderType.getForecastedTimePeriod().getEndDateTime().getTime();
                    if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(schedEndDate))) {
                        workOrderImpl.setSchedEndDate(null);
                    } else {
                        workOrderImpl.setSchedEndDate(schedEndDate);
                    }
                }
            }

            if (productionOrderHeaderType.isSetReasonCode()) {
                if (!StringUtils.isEmpty(productionOrderHeaderType.getReasonCode().getStringValue())) {
                    // The reason code lands in the ERP_ORDER_TYPE user field, which
                    // mapWorkOrderRequestInfo then copies.
                    workOrderImpl.setUserField("ERP_ORDER_TYPE", productionOrderHeaderType.getReasonCode().getStringValue());
                } else {
                    workOrderImpl.setUserField("ERP_ORDER_TYPE", null);
                }
            }

            // Units replace the order's whole unit map, converted as in the split reply.
            if (productionOrderHeaderType.getSerializedLotList() != null && !productionOrderHeaderType.getSerializedLotList().isEmpty()) {
                workOrderImpl.setOrderUnits(convertSerializedLotListToMap(productionOrderHeaderType.getSerializedLotList()));
            }

            // Only Labor IDs under the ProjectReference are read; the Distribution is expected to
            // carry a ProjectReference.
            if (productionOrderHeaderType.isSetDistribution()) {
                DistributionType distributionType = productionOrderHeaderType.getDistribution();

                if (distributionType != null) {
                    ProjectReferenceType operProjectRefType = distributionType.getProjectReference();
                    if (operProjectRefType.getIDList() != null || !operProjectRefType.getIDList().isEmpty()) {
                        for (Iterator iterator = operProjectRefType.getIDList().iterator(); iterator.hasNext(); ) {
                            IdentifierType nextElement = (IdentifierType) iterator.next();
                            if (StringUtils.equalsIgnoreCase(nextElement.getSchemeID(), "Labor")) {
                                workOrderImpl.setAccountLabor(nextElement.getStringValue());
                            }
                        }
                    }
                }
            }

            // get the program and user configurable fields from the production order header user area
            if (productionOrderHeaderType.isSetUserArea()) {

                ProductionOrderHeaderUserAreaType productionOrderHeaderUserAreaType = (ProductionOrderHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(productionOrderHeaderType.getUserArea(),
                        ProductionOrderHeaderUserAreaType.type);

                logger.debug("productionOrderHeaderUserAreaType == " + productionOrderHeaderUserAreaType);

                if (productionOrderHeaderUserAreaType != null) {
                    // the program; cleared when the tag is missing or empty
                    if (productionOrderHeaderUserAreaType.isSetProgram() && !StringUtils.isEmpty(productionOrderHeaderUserAreaType.getProgram().getStringValue())) {
                        workOrderImpl.setProgram(productionOrderHeaderUserAreaType.getProgram().getStringValue());
                    } else {
                        workOrderImpl.setProgram("");
                    }

                    // Check all the acceptable order user configurable fields
                    if (productionOrderHeaderUserAreaType.getUserConfigurableFields() != null) {
                        // Only keys present in the map are applied and none is cleared, whatever
                        // the action code.
                        HashMap ucfList = oagiUtils.getUserConfigurableFields(productionOrderHeaderUserAreaType.getUserConfigurableFields());

                        if (ucfList.size() > 0) {

                            // 15 varchar columns
                            if (ucfList.containsKey("OrderVarChar1")) {
                                workOrderImpl.changeOrderVch1((String) ucfList.get("OrderVarChar1"));
                            }
                            if (ucfList.containsKey("OrderVarChar2")) {
                                workOrderImpl.changeOrderVch2((String) ucfList.get("OrderVarChar2"));
                            }
                            if (ucfList.containsKey("OrderVarChar3")) {
                                workOrderImpl.changeOrderVch3((String) ucfList.get("OrderVarChar3"));
                            }
                            if (ucfList.containsKey("OrderVarChar4")) {
                                workOrderImpl.changeOrderVch4((String) ucfList.get("OrderVarChar4"));
                            }
                            if (ucfList.containsKey("OrderVarChar5")) {
                                workOrderImpl.changeOrderVch5((String) ucfList.get("OrderVarChar5"));
                            }
                            if (ucfList.containsKey("OrderVarChar6")) {
                                workOrderImpl.changeOrderVch6((String) ucfList.get("OrderVarChar6"));
                            }
                            if (ucfList.containsKey("OrderVarChar7")) {
                                workOrderImpl.changeOrderVch7((String) ucfList.get("OrderVarChar7"));
                            }
                            if (ucfList.containsKey("OrderVarChar8")) {
                                workOrderImpl.changeOrderVch8((String) ucfList.get("OrderVarChar8"));
                            }
                            if (ucfList.containsKey("OrderVarChar9")) {
                                workOrderImpl.changeOrderVch9((String) ucfList.get("OrderVarChar9"));
                            }
                            if (ucfList.containsKey("OrderVarChar10")) {
                                workOrderImpl.changeOrderVch10((String) ucfList.get("OrderVarChar10"));
                            }
                            if (ucfList.containsKey("OrderVarChar11")) {
                                workOrderImpl.changeOrderVch11((String) ucfList.get("OrderVarChar11"));
                            }
                            if (ucfList.containsKey("OrderVarChar12")) {
                                workOrderImpl.changeOrderVch12((String) ucfList.get("OrderVarChar12"));
                            }
                            if (ucfList.containsKey("OrderVarChar13")) {
                                workOrderImpl.changeOrderVch13((String) ucfList.get("OrderVarChar13"));
                            }
                            if (ucfList.containsKey("OrderVarChar14")) {
                                workOrderImpl.changeOrderVch14((String) ucfList.get("OrderVarChar14"));
                            }
                            if (ucfList.containsKey("OrderVarChar15")) {
                                workOrderImpl.changeOrderVch15((String) ucfList.get("OrderVarChar15"));
                            }

                            // 5 flag columns
                            if (ucfList.containsKey("OrderFlag1") && StringUtils.isNotBlank(ucfList.get("OrderFlag1").toString())) {
                                // A flag must be non-blank; its text is trimmed first, so " Y "
                                // reaches toCharacterCheck as "Y".
                                workOrderImpl.changeOrderFlag1(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag1").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag2") && StringUtils.isNotBlank(ucfList.get("OrderFlag2").toString())) {
                                workOrderImpl.changeOrderFlag2(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag2").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag3") && StringUtils.isNotBlank(ucfList.get("OrderFlag3").toString())) {
                                workOrderImpl.changeOrderFlag3(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag3").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag4") && StringUtils.isNotBlank(ucfList.get("OrderFlag4").toString())) {
                                workOrderImpl.changeOrderFlag4(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag4").toString().trim()));
                            }
                            if (ucfList.containsKey("OrderFlag5") && StringUtils.isNotBlank(ucfList.get("OrderFlag5").toString())) {
                                workOrderImpl.changeOrderFlag5(ConversionUtils.toCharacterCheck(ucfList.get("OrderFlag5").toString().trim()));
                            }

                            // 5 long varchar columns
                            if (ucfList.containsKey("OrderText1")) {
                                workOrderImpl.changeOrderLongVarChar1((String) ucfList.get("OrderText1"));
                            }
                            if (ucfList.containsKey("OrderText2")) {
                                workOrderImpl.changeOrderLongVarChar2((String) ucfList.get("OrderText2"));
                            }
                            if (ucfList.containsKey("OrderText3")) {
                                workOrderImpl.changeOrderLongVarChar3((String) ucfList.get("OrderText3"));
                            }
                            if (ucfList.containsKey("OrderText4")) {
                                workOrderImpl.changeOrderLongVarChar4((String) ucfList.get("OrderText4"));
                            }
                            if (ucfList.containsKey("OrderText5")) {
                                workOrderImpl.changeOrderLongVarChar5((String) ucfList.get("OrderText5"));
                            }

                            // 5 number columns
                            if (ucfList.containsKey("OrderNumber1")) {
                                // Order numbers are converted with ConversionUtils.toBigDecimal.
                                workOrderImpl.changeOrderNum1(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber1")));
                            }
                            if (ucfList.containsKey("OrderNumber2")) {
                                workOrderImpl.changeOrderNum2(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber2")));
                            }
                            if (ucfList.containsKey("OrderNumber3")) {
                                workOrderImpl.changeOrderNum3(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber3")));
                            }
                            if (ucfList.containsKey("OrderNumber4")) {
                                workOrderImpl.changeOrderNum4(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber4")));
                            }
                            if (ucfList.containsKey("OrderNumber5")) {
                                workOrderImpl.changeOrderNum5(ConversionUtils.toBigDecimal(ucfList.get("OrderNumber5")));
                            }

                            // 5 date columns
                            // the minimum date means no date
                            if (ucfList.containsKey("OrderDate1")) {
                                // Each order date is converted once and cleared when it formats to
                                // the sentinel.
                                Date itemDate1 = ConversionUtils.toDate(ucfList.get("OrderDate1"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate1))) {
                                    workOrderImpl.changeOrderDate1(null);
                                } else {
                                    workOrderImpl.changeOrderDate1(itemDate1);
                                }
                            }

                            if (ucfList.containsKey("OrderDate2")) {
                                Date itemDate2 = ConversionUtils.toDate(ucfList.get("OrderDate2"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate2))) {
                                    workOrderImpl.changeOrderDate2(null);
                                } else {
                                    workOrderImpl.changeOrderDate2(itemDate2);
                                }
                            }

                            if (ucfList.containsKey("OrderDate3")) {
                                Date itemDate3 = ConversionUtils.toDate(ucfList.get("OrderDate3"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate3))) {
                                    workOrderImpl.changeOrderDate3(null);
                                } else {
                                    workOrderImpl.changeOrderDate3(itemDate3);
                                }
                            }

                            if (ucfList.containsKey("OrderDate4")) {
                                Date itemDate4 = ConversionUtils.toDate(ucfList.get("OrderDate4"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate4))) {
                                    workOrderImpl.changeOrderDate4(null);
                                } else {
                                    workOrderImpl.changeOrderDate4(itemDate4);
                                }
                            }

                            if (ucfList.containsKey("OrderDate5")) {
                                Date itemDate5 = ConversionUtils.toDate(ucfList.get("OrderDate5"));
                                if ("01/03/0001 00:00:00".equalsIgnoreCase(formatter.format(itemDate5))) {
                                    workOrderImpl.changeOrderDate5(null);
                                } else {
                                    workOrderImpl.changeOrderDate5(itemDate5);
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the mapped work order information onto the work order request.
     *
     * @param productionOrderType
     * @param workOrderRequest
     * @throws MappingException
     */
    protected void mapWorkOrderRequestInfo(ProductionOrderType productionOrderType, WorkOrderRequest workOrderRequest) throws MappingException {
        // map the work order object to the work order request
        WorkOrder workOrder = workOrderRequest.getWorkOrder();
        // Copies the mapped work order onto the request: order number, quantity, order type, part,
        // plan identifiers, first note, site, program, labor account, units and scheduled dates.
        // Nullable values are copied only when non-null, so the request keeps its own value
        // otherwise.
        workOrderRequest.changeNewOrderErpNumber(workOrder.getOrderNo());
        workOrderRequest.setOrderQuantity(workOrder.getOrderQty());

        // the reason code goes to the ERP order type when called from foundation, otherwise to the order type
        if (workOrderRequest.getUserField("CALLED_FROM") != null &&
                SoluminaUtils.stringEquals(workOrderRequest.getUserField("CALLED_FROM").toString(), "FOUNDATION")) {
            workOrderRequest.setErpOrderType((String) workOrder.getUserField("ERP_ORDER_TYPE"));
        } else {
            workOrderRequest.setOrderType((String) workOrder.getUserField("ERP_ORDER_TYPE"));
        }
        workOrderRequest.setPartNumber(workOrder.getPartNo());
        workOrderRequest.setPartChange(workOrder.getPartChg());

        if (workOrder.getPlanNumber() != null) {
            workOrderRequest.setPlanNumber(workOrder.getPlanNumber());
        }

        if (workOrder.getPlanRevision() != null) {
            workOrderRequest.setPlanRevision(workOrder.getPlanRevision());
        }

        if (workOrder.getPlanVersion() != null) {
            workOrderRequest.setPlanVersion(workOrder.getPlanVersion());
        }

        if ((productionOrderType.getProductionOrderHeader() != null) && (productionOrderType.getProductionOrderHeader().getNoteList() != null)
                && (!productionOrderType.getProductionOrderHeader().getNoteList().isEmpty())) {
            // Only the first Note of the reply header is used, and only when non-empty.
            NoteType noteType = productionOrderType.getProductionOrderHeader().getNoteList().get(0);
            if (StringUtils.isNotEmpty(noteType.getStringValue())) {
                workOrderRequest.setRequestNote(noteType.getStringValue());
            }
        }

        if (workOrder.getAsgndWorkLoc() != null) {
            workOrderRequest.setAssignedWorkLocation(workOrder.getAsgndWorkLoc().getValue());
        }
        if (workOrder.getProgram() != null) {
            workOrderRequest.setProgram(workOrder.getProgram());
        }

        if (workOrder.getAccountLabor() != null) {
            workOrderRequest.setAccountLabor(workOrder.getAccountLabor());
        }

        if (workOrder.getOrderUnits() != null) {
            // The request receives the order's unit map itself.
            workOrderRequest.setOrderUnits(workOrder.getOrderUnits());
        }

        if (workOrder.getSchedStartDate() != null) {
            workOrderRequest.setScheduleStartDate(workOrder.getSchedStartDate());
        }

        if (workOrder.getSchedEndDate() != null) {
            workOrderRequest.setScheduleEndDate(workOrder.getSchedEndDate());
        }

    }

	/**
	 * This method is used to map a work order request into a OAGIS
	 * ProcessProductionOrderDocument.
	 * 
	 * @param outboundActions
	 * @param processProductionOrderDocument
	 */
	@Override
	public void mapWorkOrderRequest(MappingAction[] outboundActions, ProcessProductionOrderDocument processProductionOrderDocument) {
		// Appends one ProductionOrder per action to the Process document and fills it from the
		// WorkOrderRequest source; setActionCode writes the same fixed path for every action.
		for (int i = 0; i < outboundActions.length; i++) {
			MappingAction workOrderAction = outboundActions[i];
			ActionCode actionCode = workOrderAction.getActionCode();

			// The source object must be a WorkOrderRequest; the cast fails for anything else.
			WorkOrderRequest workOrderRequest = (WorkOrderRequest) workOrderAction.getSourceObject();
			 // This variable is normally used to fill the data area of the document.
			ProductionOrderType productionOrderType = processProductionOrderDocument.getProcessProductionOrder().getDataArea().addNewProductionOrder();
			// Set the action code in the document.
			setActionCode(actionCode, workOrderRequest, processProductionOrderDocument);
			// Map the work order into the document object.
			mapProductionOrderType(workOrderRequest, productionOrderType);
		}
	}

	/**
	 * This method is used to set the action code for the map.
	 * 
	 * @param actionCode
	 * @param workOrder
	 * @param processProductionOrderDocument
	 */
	protected void setActionCode(ActionCode actionCode, WorkOrderRequest workOrder, ProcessProductionOrderDocument processProductionOrderDocument) {
		// This string expression will be used to be set in the document 
		String actionEx = "/ProcessProductionOrder/DataArea/ProductionOrder[1]";
		// The action expression contains the action code and a key to the object that the action code is being applied to.
		ActionExpressionType actionExpression = processProductionOrderDocument.getProcessProductionOrder().getDataArea().getProcess().getActionCriteriaArray(0).addNewActionExpression();
		// The path always names ProductionOrder[1]; the Process verb and its ActionCriteria 0 must
		// already exist.
		actionExpression.setActionCode(actionCode.toString());
		actionExpression.setStringValue(actionEx);
	}

	/**
	 * This method is used to map a work order request into a OAGIS
	 * ProductionOrderType.
	 * 
	 * @param workOrderRequest
	 * @param productionOrderType
	 */
	protected void mapProductionOrderType(WorkOrderRequest workOrderRequest, ProductionOrderType productionOrderType) {
		// Start mapping the properties, we will start with the document ID because it is a complex object.
		ProductionOrderHeaderType productionOrderHeader = productionOrderType.addNewProductionOrderHeader();
		// The plan identifiers go into a MES AlternateDocumentID with scheme WorkPlan and agency
		// Solumina; number, revision and variation are always written, empty when unknown.
		// mapOrderRequestReply reads this first AlternateDocumentID back.
		DocumentIDType alternateDocumentID = productionOrderHeader.addNewAlternateDocumentID();
		alternateDocumentID.setAgencyRole("MES");
		IdentifierType id = alternateDocumentID.addNewID();
		id.setSchemeID("WorkPlan");
		id.setSchemeAgencyID("Solumina");
		if (StringUtils.isNotEmpty(workOrderRequest.getPlanNumber()))
			id.setStringValue(workOrderRequest.getPlanNumber());
		else
			id.setStringValue("");
		if (workOrderRequest.getPlanRevision() != null)
			alternateDocumentID.addNewRevisionID().setStringValue(workOrderRequest.getPlanRevision().toString());
		else
			alternateDocumentID.addNewRevisionID().setStringValue("");
		if (workOrderRequest.getPlanVersion() != null)
			alternateDocumentID.addNewVariationID().setStringValue(workOrderRequest.getPlanVersion().toString());
		else
			alternateDocumentID.addNewVariationID().setStringValue("");

		// The note type object is used several times on the production order header. For the first seen we create the it and use it.
		NoteType note = productionOrderHeader.addNewNote();
		// The first Note is always present, holding the request note or empty text.
		if (StringUtils.isNotEmpty(workOrderRequest.getRequestNote()))
			note.setStringValue(workOrderRequest.getRequestNote());
		else
			note.setStringValue("");
		// For the second time we must create another note type object and define the type it will be working with.
		NoteType noteSoluminaOrderType = productionOrderHeader.addNewNote();
		// The order-type Note is typed SoluminaOrderType in both branches; only its text differs.
		if (StringUtils.isNotEmpty(workOrderRequest.getOrderType())) {
			noteSoluminaOrderType.setType("SoluminaOrderType");
			noteSoluminaOrderType.setStringValue(workOrderRequest.getOrderType());
		} else {
			noteSoluminaOrderType.setType("SoluminaOrderType");
			noteSoluminaOrderType.setStringValue("");
		}

		// Set the item instance by using the part number but set the value to the item ID ID
		if (StringUtils.isNotEmpty(workOrderRequest.getPartNumber())) {
			// Part number goes into a new ItemInstance; a part change below reuses it.
			ItemInstanceType itemInstance = productionOrderHeader.addNewItemInstance();
			itemInstance.addNewItemID().addNewID().setStringValue(workOrderRequest.getPartNumber());
		}
		// Set the part change as the revision of the first item ID.
		if (StringUtils.isNotEmpty(workOrderRequest.getPartChange())) {
			ItemInstanceType itemInstance;
			// Without a part number a new ItemInstance is created just for the revision.
			if (productionOrderHeader.getItemInstance() == null)
				itemInstance = productionOrderHeader.addNewItemInstance();
			else
				itemInstance = productionOrderHeader.getItemInstance();
			ItemIDType itemID;
			// Only the first ItemID receives the revision; one is created when the instance has
			// none, for example when a part change is given without a part number.
			if (itemInstance.sizeOfItemIDArray() == 0 || itemInstance.getItemIDArray(0) == null)
				itemID = itemInstance.addNewItemID();
			else
				itemID = itemInstance.getItemIDArray(0);
			itemID.addNewRevisionID().setStringValue(workOrderRequest.getPartChange());
		}
		// Set the site ID object as the assigned work location
		LocationType location = productionOrderHeader.addNewSite();
		// A Site with one ID is always written, empty when no location is assigned.
		if (StringUtils.isNotEmpty(workOrderRequest.getAssignedWorkLocation()))
			location.addNewID().setStringValue(workOrderRequest.getAssignedWorkLocation());
		else
			location.addNewID().setStringValue("");
		// Set the order quantity if one was specified. If not we just leave it out.
		if (workOrderRequest.getOrderQuantity() != null) {
			QuantityType quantity = productionOrderHeader.addNewOrderQuantity();
			quantity.setBigDecimalValue(workOrderRequest.getOrderQuantity());
		}
		// Set the forecasted time period if the start date was specified. If not we just leave it out. 
		if (workOrderRequest.getScheduleStartDate() != null) {
			// An end date without a start date is not sent, since the period exists only for a
			// start date.
			TimePeriodType timePeriod = productionOrderHeader.addNewForecastedTimePeriod();
			timePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrderRequest.getScheduleStartDate()));
			// At this point we set the end date if one was specified.
			if (workOrderRequest.getScheduleEndDate() != null)
				timePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrderRequest.getScheduleEndDate()));
		}
		// In a similar fashion to that if the first note we have to go through the process of creating a reason code and then setting the name on it.
		if (StringUtils.isNotEmpty(workOrderRequest.getErpOrderType())) {
			CodeType reasonCode = productionOrderHeader.addNewReasonCode();
			// The ERP order type travels as a ReasonCode named OrderType; the inbound reply copies
			// ReasonCode into the ERP_ORDER_TYPE user field.
			reasonCode.setName("OrderType");
			reasonCode.setStringValue(workOrderRequest.getErpOrderType());
		}

		// This function is used to set the lot and possibly the serial number if
		// they are there.
		Map unitMap = workOrderRequest.getOrderUnits();
		// The request's unit map must be non-null. Only the first unit decides whether a
		// SerializedLot is written: it needs a non-blank lot or serial, so a first unit with
		// neither suppresses all lots even when later units have values.
		Iterator<UnitID> unitIter = unitMap.keySet().iterator();
		// FUTURE REFACTORING: This is extremely nested. It should be refactored to be in its own method but more importantly the logic may need to be changed.
		if (unitIter.hasNext() && (StringUtils.isNotBlank(workOrderRequest.getOrderUnits().keySet().iterator().next().getLotNumber()) || StringUtils.isNotBlank(workOrderRequest.getOrderUnits().keySet().iterator().next().getSerialNumber()))) { 
			// Create serial lot type object so that we can add the lot object.	
			SerializedLotType serializedLot = productionOrderHeader.addNewSerializedLot();
			// Loop though the lot/serial for the work order
			while (unitIter.hasNext()) {
				UnitID unitID = unitIter.next();
				// Every unit gets a Lot with one lot ID, empty when the lot is missing or "N/A";
				// the serial number is added only when present and not "N/A".
				LotType lotType = serializedLot.addNewLot();					
				// Only map the lot if it is not "N/A".
				if (StringUtils.isNotEmpty(unitID.getLotNumber()) && !SoluminaUtils.stringEquals(unitID.getLotNumber(), "N/A"))
					lotType.addNewLotIDs().addNewID().setStringValue(unitID.getLotNumber());
				else
					lotType.addNewLotIDs().addNewID().setStringValue("");
				// Only map the serial number if it is not "N/A".
				if (StringUtils.isNotEmpty(unitID.getSerialNumber()) && !SoluminaUtils.stringEquals(unitID.getSerialNumber(), "N/A")) {
					String serialNumber = unitID.getSerialNumber();
					lotType.addNewSerialNumber().setStringValue(serialNumber);
				}
			}
		
		}

		// This code isn't as bad as we would need to go two identifierType object deep if we just need the last one then we can do it in one line.
		IdentifierType distributionIdType = productionOrderHeader.addNewDistribution().addNewProjectReference().addNewID();
		// A Labor ID under Distribution/ProjectReference is always written, empty without an
		// account; the reply side reads Labor IDs from the same place.
		distributionIdType.setSchemeID("Labor");
		if (StringUtils.isNotEmpty(workOrderRequest.getAccountLabor()))
			distributionIdType.setStringValue(workOrderRequest.getAccountLabor());
		else
			distributionIdType.setStringValue("");
		// FUTURE REFACTORING: The extension management needs to get moved to its own method or possibly out of this method entirely.
		// handling extensions starts here
		ProductionOrderHeaderUserAreaType productionOrderHeaderUserArea = null;
		// The header is new in this method, so the first branch runs and creates the typed user
		// area; the second covers a UserArea already present without it.
		if (!productionOrderHeader.isSetUserArea()){
			// no userArea yet
			productionOrderHeaderUserArea = (ProductionOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
					productionOrderHeader.addNewUserArea()
					, ProductionOrderHeaderUserAreaDocument.Factory.newInstance().addNewProductionOrderHeaderUserArea()
			);	
		} else {
			productionOrderHeaderUserArea = (ProductionOrderHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(productionOrderHeader.getUserArea(),  ProductionOrderHeaderUserAreaType.type);
			if (productionOrderHeaderUserArea == null) {
				// non-empty userArea without productionOrderHeaderUserArea
				productionOrderHeaderUserArea = (ProductionOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
						productionOrderHeader.getUserArea()
						, ProductionOrderHeaderUserAreaDocument.Factory.newInstance().addNewProductionOrderHeaderUserArea()
				);	
			}
		}
		// Set the program to the value that was pass in on the request
		IdentifierType programType = productionOrderHeaderUserArea.addNewProgram();
		// Program is always written, empty when the request has none.
		if (StringUtils.isNotEmpty(workOrderRequest.getProgram()))
			programType.setStringValue(workOrderRequest.getProgram());
		else
			programType.setStringValue("");
		// Map the UCFs that are set into the document.
		UserConfigurableFieldType userConfigurableField = productionOrderHeaderUserArea.addNewUserConfigurableFields();
		// A UserConfigurableFields container is always added, possibly empty; each non-null
		// request UCF becomes one named entry whose name and label are identical.
		if (workOrderRequest.getUcfWORequestVch1() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch1(), "WorkOrderRequestVarChar1", "WorkOrderRequestVarChar1");
		if (workOrderRequest.getUcfWORequestVch2() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch2(), "WorkOrderRequestVarChar2", "WorkOrderRequestVarChar2");
		if (workOrderRequest.getUcfWORequestVch3() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch3(), "WorkOrderRequestVarChar3", "WorkOrderRequestVarChar3");
		if (workOrderRequest.getUcfWORequestVch4() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch4(), "WorkOrderRequestVarChar4", "WorkOrderRequestVarChar4");
		if (workOrderRequest.getUcfWORequestVch5() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch5(), "WorkOrderRequestVarChar5", "WorkOrderRequestVarChar5");
		if (workOrderRequest.getUcfWORequestVch6() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch6(), "WorkOrderRequestVarChar6", "WorkOrderRequestVarChar6");
		if (workOrderRequest.getUcfWORequestVch7() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch7(), "WorkOrderRequestVarChar7", "WorkOrderRequestVarChar7");
		if (workOrderRequest.getUcfWORequestVch8() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch8(), "WorkOrderRequestVarChar8", "WorkOrderRequestVarChar8");
		if (workOrderRequest.getUcfWORequestVch9() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch9(), "WorkOrderRequestVarChar9", "WorkOrderRequestVarChar9");
		if (workOrderRequest.getUcfWORequestVch10() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch10(), "WorkOrderRequestVarChar10", "WorkOrderRequestVarChar10");
		if (workOrderRequest.getUcfWORequestVch11() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch11(), "WorkOrderRequestVarChar11", "WorkOrderRequestVarChar11");
		if (workOrderRequest.getUcfWORequestVch12() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch12(), "WorkOrderRequestVarChar12", "WorkOrderRequestVarChar12");
		if (workOrderRequest.getUcfWORequestVch13() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch13(), "WorkOrderRequestVarChar13", "WorkOrderRequestVarChar13");
		if (workOrderRequest.getUcfWORequestVch14() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch14(), "WorkOrderRequestVarChar14", "WorkOrderRequestVarChar14");
		if (workOrderRequest.getUcfWORequestVch15() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestVch15(), "WorkOrderRequestVarChar15", "WorkOrderRequestVarChar15");
		if (workOrderRequest.getUcfWORequestFlag1() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag1(), "WorkOrderRequestFlag1", "WorkOrderRequestFlag1");
		if (workOrderRequest.getUcfWORequestFlag2() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag2(), "WorkOrderRequestFlag2", "WorkOrderRequestFlag2");
		if (workOrderRequest.getUcfWORequestFlag3() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag3(), "WorkOrderRequestFlag3", "WorkOrderRequestFlag3");
		if (workOrderRequest.getUcfWORequestFlag4() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag4(), "WorkOrderRequestFlag4", "WorkOrderRequestFlag4");
		if (workOrderRequest.getUcfWORequestFlag5() != null)
			oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrderRequest.getUcfWORequestFlag5(), "WorkOrderRequestFlag5", "WorkOrderRequestFlag5");
		// The following properties are of type text.
		if (workOrderRequest.getUcfWORequestVch2551() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch2551(), "WorkOrderRequestText1", "WorkOrderRequestText1");
		if (workOrderRequest.getUcfWORequestVch2552() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch2552(), "WorkOrderRequestText2", "WorkOrderRequestText2");
		if (workOrderRequest.getUcfWORequestVch2553() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch2553(), "WorkOrderRequestText3", "WorkOrderRequestText3");
		if (workOrderRequest.getUcfWORequestVch40001() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch40001(), "WorkOrderRequestText4", "WorkOrderRequestText4");
		if (workOrderRequest.getUcfWORequestVch40002() != null)
			oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrderRequest.getUcfWORequestVch40002(), "WorkOrderRequestText5", "WorkOrderRequestText5");
		// Number UCFs are cast to BigDecimal before being added, so any other Number type fails
		// with ClassCastException.
		if (workOrderRequest.getUcfWORequestNumber1() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber1(), "WorkOrderRequestNumber1", "WorkOrderRequestNumber1");
		if (workOrderRequest.getUcfWORequestNumber2() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber2(), "WorkOrderRequestNumber2", "WorkOrderRequestNumber2");
		if (workOrderRequest.getUcfWORequestNumber3() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber3(), "WorkOrderRequestNumber3", "WorkOrderRequestNumber3");
		if (workOrderRequest.getUcfWORequestNumber4() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber4(), "WorkOrderRequestNumber4", "WorkOrderRequestNumber4");
		if (workOrderRequest.getUcfWORequestNumber5() != null)
			oagiUtils.addUserConfigurableNumberType(userConfigurableField, (BigDecimal) workOrderRequest.getUcfWORequestNumber5(), "WorkOrderRequestNumber5", "WorkOrderRequestNumber5");
		if (workOrderRequest.getUcfWORequestDate1() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate1(), "WorkOrderRequestDate1", "WorkOrderRequestDate1");
		if (workOrderRequest.getUcfWORequestDate2() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate2(), "WorkOrderRequestDate2", "WorkOrderRequestDate2");
		if (workOrderRequest.getUcfWORequestDate3() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate3(), "WorkOrderRequestDate3", "WorkOrderRequestDate3");
		if (workOrderRequest.getUcfWORequestDate4() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate4(), "WorkOrderRequestDate4", "WorkOrderRequestDate4");
		if (workOrderRequest.getUcfWORequestDate5() != null)
			oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrderRequest.getUcfWORequestDate5(), "WorkOrderRequestDate5", "WorkOrderRequestDate5");
	}

	public WorkOrderOperationMapper getWorkOrderOperationMapper() {
		return workOrderOperationMapper;
	}

	public void setWorkOrderOperationMapper(WorkOrderOperationMapper workOrderOperationMapper) {
		this.workOrderOperationMapper = workOrderOperationMapper;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setWorkOrderApplicationDao(WorkOrderDao workOrderApplicationDao) {
		this.workOrderApplicationDao = workOrderApplicationDao;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setOagiUtils(IOAGIUtils oagiUtils) {
		this.oagiUtils = oagiUtils;
	}

}
