/*
 * Converts between OAGIS production order XML and work orders in both directions. Inbound, map
 * reads each action's ProductionOrder or ProductionOrderHeader and turns its first status code
 * into the productionOrderUpdate user field of the given work order, while getOrderErpNumber reads
 * the DocumentID from the same kinds of XML. Outbound, map and mapOrderHoldStatusChange both go
 * through processMappingAction, which adds an ActionExpression to the first ActionCriteria of the
 * Update and appends a new ProductionOrder to the DataArea. mapProductionOrder then fills that
 * order's header and header user area, and mapWorkOrderUCFs adds the user configurable fields.
 * Errors go through the injected IMessage, and XML helper work goes through the injected
 * IOAGIUtils, which every outbound mapping uses.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.ConversionUtils;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderHold;
import com.alvotor.solumina.execution.order.impl.UnitStatusImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.ProductionOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.LotUserAreaDocument;
import com.alvotor.solumina.oagis.LotUserAreaType;
import com.alvotor.solumina.oagis.ProductionOrderReferenceUserAreaType;
import com.alvotor.solumina.oagis.UserConfigurableFieldType;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaDocument;
import com.alvotor.solumina.oagis.WorkOrderHeaderUserAreaType;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ActionExpressionType;
import org.openapplications.oagis.x9.BOMReferenceType;
import org.openapplications.oagis.x9.ChangeStatusType;
import org.openapplications.oagis.x9.CodeType;
import org.openapplications.oagis.x9.DescriptionType;
import org.openapplications.oagis.x9.DocumentIDType;
import org.openapplications.oagis.x9.DocumentReferenceType;
import org.openapplications.oagis.x9.IdentifierType;
import org.openapplications.oagis.x9.ItemIDType;
import org.openapplications.oagis.x9.ItemInstanceType;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.LotType;
import org.openapplications.oagis.x9.PartyType;
import org.openapplications.oagis.x9.ProductionOrderHeaderType;
import org.openapplications.oagis.x9.ProductionOrderType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.SequencedCodeType;
import org.openapplications.oagis.x9.SerializedLotType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.TimePeriodType;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

/**
 * Impl of ProductionOrderMapper
 * 
 */
public class ProductionOrderMapperImpl implements ProductionOrderMapper {
    Log logger = LogFactory.getLog(this.getClass());

    /**
     * Error sink for every raiseBISError call in this class. It stays null until setMessage is
     * called, so it must be injected before any input that can fail is mapped.
     */
    private IMessage message = null;

    /**
     * XML helper used to insert and look up user-area content, convert dates and add user
     * configurable field entries. It is set through setOagiUtils and is used on every outbound
     * mapping, because mapProductionOrder always adds a header user area through it.
     */
    private IOAGIUtils oagiUtils;

    /**
     * Inbound mapping. Each action in array order that has a source object is reduced to a
     * production order header and passed to constructOrderStatusUpdateFromXml with the same
     * database work order. A later action's status therefore overwrites the user field set by an
     * earlier one.
     */
    @Override
    public void map(MappingAction[] inboundActions, WorkOrder dataBaseWorkOrder) throws Exception {

        // The array must be non-null. An empty array maps nothing and leaves the work order
        // unchanged.
        for (int i = 0; i < inboundActions.length; i++) {
            MappingAction mappingAction;
            Object sourceObject;
            mappingAction = inboundActions[i];
            sourceObject = mappingAction.getSourceObject();

            // Actions with a null source object are skipped silently rather than reported.
            if (sourceObject != null) {
                ProductionOrderHeaderType productionOrderHeaderType = null;
                // A full ProductionOrder yields a header only when one is set. A ProductionOrder
                // without a header leaves the variable null and reaches the error below.
                if (sourceObject instanceof ProductionOrderType) {
                    ProductionOrderType orderType = (ProductionOrderType) sourceObject;

                    if (orderType.isSetProductionOrderHeader()) {
                        productionOrderHeaderType = orderType.getProductionOrderHeader();
                    }
                } else if (sourceObject instanceof ProductionOrderHeaderType) {
                    productionOrderHeaderType = (ProductionOrderHeaderType) sourceObject;
                }

                // Reached for any other source type, or for a ProductionOrder with no header. The
                // error argument is the source's class name, so a String source would pass
                // java.lang.String.
                if (productionOrderHeaderType == null) {
                    message.raiseBISError("MFI_F8958ED3B9D5454A980E2D9C9C24245E", sourceObject
                            .getClass().getName());
                }

                // The header is used directly here, because the called method reads its DocumentID
                // and status list without its own null check.
                constructOrderStatusUpdateFromXml(productionOrderHeaderType, dataBaseWorkOrder);
            }
        }
    }

    /**
     * Helper method that maps the status code of a ProductionOrderHeader Xml object onto the
     * productionOrderUpdate user field of the work order.
     * 
     * @param productionOrderHeaderType
     * @param destinationWorkOrder
     * @throws MappingException
     */
    protected void constructOrderStatusUpdateFromXml(ProductionOrderHeaderType productionOrderHeaderType,
            WorkOrder destinationWorkOrder) throws MappingException {
        WorkOrder mappedWorkOrder = new WorkOrderImpl(destinationWorkOrder.getOrderID());

        if (productionOrderHeaderType.isSetDocumentID()) {
            mappedWorkOrder
                    .changeOrderExternalErpNo(productionOrderHeaderType.getDocumentID().getID().getStringValue());
        }

        // Only the first Status element decides the update; any further statuses in the list are
        // ignored.
        List<StatusType> statusList = productionOrderHeaderType.getStatusList();

        // An empty status list, or a first status without a Code, leaves productionOrderUpdate as
        // it was on the database work order.
        if (statusList != null && statusList.size() > 0) {
            StatusType currOrderStatus = statusList.get(0);

            if (currOrderStatus.isSetCode()) {
                // Codes match case-insensitively but are stored in upper case, so a received code
                // of 'lock' or 'Lock' sets productionOrderUpdate to LOCK.
                if ("COMPLETE".equalsIgnoreCase(currOrderStatus.getCode().getStringValue())) {
                    destinationWorkOrder.setUserField("productionOrderUpdate", "COMPLETE");
                } else if ("LOCK".equalsIgnoreCase(currOrderStatus.getCode().getStringValue())) {
                    destinationWorkOrder.setUserField("productionOrderUpdate", "LOCK");
                } else if ("UNLOCK".equalsIgnoreCase(currOrderStatus.getCode().getStringValue())) {
                    destinationWorkOrder.setUserField("productionOrderUpdate", "UNLOCK");
                } else if ("CANCEL".equalsIgnoreCase(currOrderStatus.getCode().getStringValue())) {
                    destinationWorkOrder.setUserField("productionOrderUpdate", "CANCEL");
                } else {
                    // Any code outside COMPLETE, LOCK, UNLOCK and CANCEL is reported with the
                    // received code text as the message argument; for example, 'HOLD' is passed
                    // unchanged.
                    message.raiseBISError("MFI_F9BF6B0BB6AA4FF49DA3BFA632B5994E", currOrderStatus
                            .getCode().getStringValue());
                }
            }
        }
    }

    /**
     * Returns the ERP order number as the DocumentID/ID text of the header. The header comes
     * either from a ProductionOrder or directly from a ProductionOrderHeader; any other XML type
     * leaves it null.
     */
    @Override
    public String getOrderErpNumber(XmlObject xmlObject) throws MappingException {
        ProductionOrderHeaderType productionOrderHeaderType = null;
        String orderERPNumber = null;
        if (xmlObject instanceof ProductionOrderType) {
            ProductionOrderType orderType = (ProductionOrderType) xmlObject;

            if (orderType.isSetProductionOrderHeader()) {
                productionOrderHeaderType = orderType.getProductionOrderHeader();
            }
        } else if (xmlObject instanceof ProductionOrderHeaderType) {
            productionOrderHeaderType = (ProductionOrderHeaderType) xmlObject;
        }

        // A missing header and a header without DocumentID both leave the number null, which leads
        // to the error below.
        if (productionOrderHeaderType != null && productionOrderHeaderType.isSetDocumentID()) {
            orderERPNumber = productionOrderHeaderType.getDocumentID().getID().getStringValue();
        }

        // A null number, or an ID element holding an empty string, raises the error with no
        // arguments. Otherwise the ID string is returned exactly as read, without trimming.
        if (orderERPNumber == null || StringUtils.isEmpty(orderERPNumber)) {
            message.raiseBISError("MFI_7A2821B2F53E4195B816BB51265F63A9");
        }

        return orderERPNumber;
    }

    /**
     * Outbound mapping for work order changes. Only actions whose source is a WorkOrder are
     * processed, in array order; hold sources and all other types are skipped here.
     */
    @Override
    public void map(MappingAction[] outboundActions, UpdateProductionOrderDocument destinationDocument) {
        for (int i = 0; i < outboundActions.length; i++) {
            // A null source fails the instanceof test and is skipped like any other non-WorkOrder
            // source.
            if (outboundActions[i].getSourceObject() instanceof WorkOrder) {
                processMappingAction(outboundActions[i], destinationDocument);
            }
        }
    }

    /**
     * Outbound mapping for hold changes. Each WorkOrderHold source produces an action expression,
     * a ProductionOrder built from the hold's work order, and a ChangeStatus carrying the hold
     * details.
     */
    @Override
    public void mapOrderHoldStatusChange(MappingAction[] outboundActions,
            UpdateProductionOrderDocument destinationDocument) {
        for (int i = 0; i < outboundActions.length; i++) {
            if (outboundActions[i].getSourceObject() instanceof WorkOrderHold) {
                processMappingAction(outboundActions[i], destinationDocument);
                // This runs after processMappingAction, so the hold's ActionExpression is already
                // in the first ActionCriteria before its ChangeStatus is added to the same
                // criteria.
                addHoldInfo((WorkOrderHold) outboundActions[i].getSourceObject(), destinationDocument);
            }
        }
    }

    /**
     * Shared outbound step. It resolves the work order behind the source, records the action code
     * with a selector naming that order, then appends and fills a new ProductionOrder. Each call
     * appends, so three actions give three ActionExpressions and three ProductionOrder elements in
     * one document.
     */
    protected ProductionOrderType processMappingAction(MappingAction outboundAction,
            UpdateProductionOrderDocument destinationDocument) {
        WorkOrder workOrder = getWorkOrder(outboundAction.getSourceObject());

        // The selector is built from the original source object, not the resolved work order, so
        // that a hold source can point at the HoldStatusCode inside the header user area.
        setActionCode(outboundAction.getActionCode(), workOrder, destinationDocument,
                constructActionExpression(outboundAction.getSourceObject()));

        // The document must already contain UpdateProductionOrder/DataArea. The new
        // ProductionOrder is added after any orders from earlier actions.
        ProductionOrderType productionOrder = destinationDocument.getUpdateProductionOrder().getDataArea()
                .addNewProductionOrder();

        // Filling happens after the action expression is set, so expressions and orders are added
        // in the same sequence.
        mapProductionOrder(workOrder, productionOrder);

        return productionOrder;
    }

    /**
     * Returns the work order itself, or the one a hold refers to. Any other type, and null, gives
     * null; both outbound entry points pass only WorkOrder or WorkOrderHold sources.
     */
    protected WorkOrder getWorkOrder(Object sourceObject) {
        WorkOrder workOrder = null;
        if (sourceObject instanceof WorkOrder) {
            workOrder = (WorkOrder) sourceObject;
        } else if (sourceObject instanceof WorkOrderHold) {
            workOrder = ((WorkOrderHold) sourceObject).getWorkOrder();
        }

        return workOrder;
    }

    /**
     * Builds the selector from the external ERP number. For ERP number 4711, a work order yields
     * /UpdateProductionOrder/DataArea/ProductionOrder[ProductionOrderHeader/DocumentID/ID='4711'],
     * and a hold yields the same selector followed by the path to ibts:HoldStatusCode in the
     * header user area. Other source types return null.
     */
    protected String constructActionExpression(Object sourceObject) {
        String actionExpression = null;
        if (sourceObject instanceof WorkOrder) {
            WorkOrder workOrder = (WorkOrder) sourceObject;
            // The ERP number is copied into the quoted predicate exactly as stored, so a null
            // number yields the text ID='null'.
            actionExpression = "/UpdateProductionOrder/DataArea/ProductionOrder[ProductionOrderHeader/DocumentID/ID='"
                    + workOrder.getExternalErpNo() + "']";

        } else if (sourceObject instanceof WorkOrderHold) {
            WorkOrderHold workOrderHold = (WorkOrderHold) sourceObject;
            actionExpression = "/UpdateProductionOrder/DataArea/ProductionOrder[ProductionOrderHeader/DocumentID/ID='"
                    + workOrderHold.getWorkOrder().getExternalErpNo()
                    + "']/ProductionOrderHeader/UserArea/ibts:WorkOrderHeaderUserArea/ibts:HoldStatusCode";
        }

        return actionExpression;
    }

    /**
     * Appends a new ActionExpression to the first ActionCriteria of the document's Update. The
     * destination document must therefore already hold DataArea/Update with at least one
     * ActionCriteria before any outbound mapping starts.
     */
    protected void setActionCode(ActionCode actionCode, WorkOrder workOrder,
            UpdateProductionOrderDocument destinationDocument, String actionEx) {
        ActionExpressionType actionExpression = destinationDocument.getUpdateProductionOrder().getDataArea()
                .getUpdate().getActionCriteriaArray(0).addNewActionExpression();

        // The action code's toString form becomes the actionCode attribute, and the selector
        // becomes the element text.
        actionExpression.setActionCode(actionCode.toString());

        actionExpression.setStringValue(actionEx);

    }

    /**
     * Adds a ChangeStatus to the first ActionCriteria. ReasonCode takes the hold type, Reason is
     * HOLD for an OPEN hold and RESUME for a CLOSED one, and Description carries the hold notes.
     */
    protected void addHoldInfo(WorkOrderHold orderHold, UpdateProductionOrderDocument destinationDocument) {
        ChangeStatusType changeStatus = destinationDocument.getUpdateProductionOrder().getDataArea().getUpdate()
                .getActionCriteriaArray(0).addNewChangeStatus();
        changeStatus.addNewReasonCode().setStringValue(orderHold.getHoldType());
        // The status comparison ignores case, so 'closed' gives RESUME. Any other status,
        // including null, adds no Reason element at all.
        if (StringUtils.equalsIgnoreCase(orderHold.getHoldStatus(), "OPEN"))
            changeStatus.addNewReason().setStringValue("HOLD");
        else if (StringUtils.equalsIgnoreCase(orderHold.getHoldStatus(), "CLOSED"))
            changeStatus.addNewReason().setStringValue("RESUME");

        // Null or empty notes add no Description element. Whitespace-only notes are still written,
        // because isNotEmpty does not trim.
        if (StringUtils.isNotEmpty(orderHold.getNotes())) {
            changeStatus.addNewDescription().setStringValue(orderHold.getNotes());
        }
    }

    /**
     * Fills a new production order header, including its user area and user configurable fields, from the
     * work order.
     * 
     * @param workOrder
     * @param productionOrderType
     */
    protected void mapProductionOrder(WorkOrder workOrder, ProductionOrderType productionOrderType) {
        // The header starts empty. Each block below adds an element only when its work order value
        // is present, and elements are added in the order written here.
        ProductionOrderHeaderType productionOrderHeader = productionOrderType.addNewProductionOrderHeader();

        // This DocumentID, with agency role ERP, holds the same number that
        // constructActionExpression uses to select this order.
        if (workOrder.getExternalErpNo() != null) {
            DocumentIDType documentID = productionOrderHeader.addNewDocumentID();
            documentID.setAgencyRole("ERP");
            IdentifierType id = documentID.addNewID();
            id.setStringValue(workOrder.getExternalErpNo());
        }

        // The plan title becomes the header Description.
        if (workOrder.getPlanTitle() != null) {
            DescriptionType description = productionOrderHeader.addNewDescription();
            description.setStringValue(workOrder.getPlanTitle());
        }
        // Unlike most header fields, the customer order number is tested with isNotEmpty, so an
        // empty string adds no CustomerOrder reference.
        if (StringUtils.isNotEmpty(workOrder.getCustomerOrderNo())) {
            DocumentReferenceType documentReferenceType = productionOrderHeader.addNewDocumentReference();
            documentReferenceType.setType2("CustomerOrder");
            documentReferenceType.addNewDocumentID().addNewID().setStringValue(workOrder.getCustomerOrderNo());
        }
        // The order status text is copied as the status code, without the case mapping done on the
        // inbound side.
        if (workOrder.getOrderStatus() != null) {
            productionOrderHeader.addNewStatus().addNewCode().setStringValue(workOrder.getOrderStatus());
        }

        // The BOM change is written as a VariationID only inside a BOM reference, so a change
        // without a BOM number is not mapped.
        if (workOrder.getBomNo() != null) {
            BOMReferenceType BOM = productionOrderHeader.addNewBOMReference();
            BOM.addNewDocumentID().addNewID().setStringValue(workOrder.getBomNo());
            if (workOrder.getMfgBomChg() != null) {
                BOM.getDocumentID().addNewVariationID().setStringValue(workOrder.getMfgBomChg());
            }
        }
        // When a part number exists, this is the first ItemInstance, and the blocks below reuse
        // it.
        if (workOrder.getPartNo() != null) {
            ItemInstanceType itemInstance = productionOrderHeader.addNewItemInstance();
            itemInstance.addNewItemID().addNewID().setStringValue(workOrder.getPartNo());
        }

        // The revision goes onto the first ItemID of the existing ItemInstance. Part P-100 with
        // change B therefore gives one ItemID with ID P-100 and RevisionID B. Without a part
        // number, a new ItemInstance and ItemID are created that hold only the revision.
        if (workOrder.getPartChg() != null) {
            ItemInstanceType itemInstance;
            if (productionOrderHeader.getItemInstance() == null)
                itemInstance = productionOrderHeader.addNewItemInstance();
            else
                itemInstance = productionOrderHeader.getItemInstance();
            ItemIDType itemID;
            if (itemInstance.sizeOfItemIDArray() == 0)
                itemID = itemInstance.addNewItemID();
            else
                itemID = itemInstance.getItemIDArray(0);
            itemID.addNewRevisionID().setStringValue(workOrder.getPartChg());
        }

        // The model reuses the same ItemInstance and is added as a ManufacturerItemID beside the
        // ItemIDs.
        if (workOrder.getModel() != null) {
            ItemInstanceType itemInstance;
            if (productionOrderHeader.getItemInstance() == null)
                itemInstance = productionOrderHeader.addNewItemInstance();
            else
                itemInstance = productionOrderHeader.getItemInstance();
            itemInstance.addNewManufacturerItemID().addNewID().setStringValue(workOrder.getModel());
        }

        // The item subtype becomes a single classification code with a fixed sequence of 1.
        if (workOrder.getItemSubtype() != null) {
            ItemInstanceType itemInstance;
            if (productionOrderHeader.getItemInstance() == null)
                itemInstance = productionOrderHeader.addNewItemInstance();
            else
                itemInstance = productionOrderHeader.getItemInstance();
            SequencedCodeType SequencedCode = itemInstance.addNewClassification().addNewCodes().addNewCode();
            SequencedCode.setStringValue(workOrder.getItemSubtype());
            SequencedCode.setSequence(new BigInteger("1"));
        }

        // Both the location object and its value must be non-null before a Site is added.
        if (workOrder.getAsgndWorkLoc() != null && workOrder.getAsgndWorkLoc().getValue() != null) {
            LocationType location = productionOrderHeader.addNewSite();
            location.addNewID().setStringValue(workOrder.getAsgndWorkLoc().getValue());
        }

        // The order customer id becomes a Party whose PartyIDs hold that id.
        if (workOrder.getOrderCustId() != null) {
            PartyType party = productionOrderHeader.addNewParty();
            party.addNewPartyIDs().addNewID().setStringValue(workOrder.getOrderCustId());
        }

        if (workOrder.getSchedPriority() != null) {
            CodeType code = productionOrderHeader.addNewPriorityCode();
            code.setStringValue(workOrder.getSchedPriority());
        }

        // The order quantity is copied as a BigDecimal with no unit code. The unit of measure goes
        // into the user area further down.
        if (workOrder.getOrderQty() != null) {
            QuantityType quantity = productionOrderHeader.addNewOrderQuantity();
            quantity.setBigDecimalValue(workOrder.getOrderQty());
        }

        // Scheduled dates share one ForecastedTimePeriod. The start date creates it, and the end
        // date reuses it when present or creates it when only the end is set.
        if (workOrder.getSchedStartDate() != null) {
            TimePeriodType timePeriod = productionOrderHeader.addNewForecastedTimePeriod();
            timePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrder.getSchedStartDate()));
        }

        if (workOrder.getSchedEndDate() != null) {
            TimePeriodType timePeriod;
            if (productionOrderHeader.getForecastedTimePeriod() == null)
                timePeriod = productionOrderHeader.addNewForecastedTimePeriod();
            else
                timePeriod = productionOrderHeader.getForecastedTimePeriod();
            timePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrder.getSchedEndDate()));
        }

        // Actual dates go into ExecutionTimePeriod. An actual end date is written only when an
        // actual start date exists, so an end date without a start is not mapped.
        if (workOrder.getActualStartDate() != null) {
            TimePeriodType timePeriod = productionOrderHeader.addNewExecutionTimePeriod();
            timePeriod.xsetStartDateTime(oagiUtils.dateToDateTimeType(workOrder.getActualStartDate()));
            if (workOrder.getActualEndDate() != null)
                timePeriod.xsetEndDateTime(oagiUtils.dateToDateTimeType(workOrder.getActualEndDate()));
        }

        // A non-null unit list always adds a SerializedLot; an empty list gives a SerializedLot
        // with no Lot children.
        if (workOrder.getOrderUnitStatuses() != null) {
            SerializedLotType serializedLot = productionOrderHeader.addNewSerializedLot();
            List unitList = workOrder.getOrderUnitStatuses();
            Iterator unitIt = unitList.listIterator();

            while (unitIt.hasNext()) {
                // Each element is cast to UnitStatusImpl, so the list must hold only that type.
                // Each unit becomes one Lot holding its lot number and serial number.
                UnitStatusImpl unitStatusImpl = (UnitStatusImpl) unitIt.next();
                LotType lotType = serializedLot.addNewLot();
                lotType.addNewLotIDs().addNewID().setStringValue(unitStatusImpl.getUnit().getUnitID().getLotNumber());
                lotType.addNewSerialNumber().setStringValue(unitStatusImpl.getUnit().getUnitID().getSerialNumber());
                // A new LotUserArea is inserted into the lot's UserArea, and the returned object
                // is cast, so addObjectToAnyType must return the inserted user-area element.
                LotUserAreaType lotUserAreaType = (LotUserAreaType) oagiUtils.addObjectToAnyType(lotType
                        .addNewUserArea(), LotUserAreaDocument.Factory.newInstance().addNewLotUserArea());
                // isNotBlank skips null, empty and whitespace-only values, so a unit status of two
                // spaces adds no StatusCode. The serial hold status follows the same rule.
                if (StringUtils.isNotBlank(unitStatusImpl.getStatus())) {
                    lotUserAreaType.addNewStatusCode().setStringValue(unitStatusImpl.getStatus());
                }
                if (StringUtils.isNotBlank(unitStatusImpl.getSerialHoldStatus())) {
                    lotUserAreaType.addNewHoldStatusCode().setStringValue(unitStatusImpl.getSerialHoldStatus());
                }

            }
        }
        // Nothing above adds a UserArea to this freshly created header, so the first branch runs
        // here. The second branch looks for an existing WorkOrderHeaderUserArea in the any-typed
        // content and adds one when the lookup returns null.
        WorkOrderHeaderUserAreaType workOrderHeaderUserArea = null;
        if (!productionOrderHeader.isSetUserArea()) {
            workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(productionOrderHeader
                    .addNewUserArea(), WorkOrderHeaderUserAreaDocument.Factory.newInstance()
                    .addNewWorkOrderHeaderUserArea());
        } else {
            workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.getObjectFromAnyTypeByType(
                    productionOrderHeader.getUserArea(), WorkOrderHeaderUserAreaType.type);
            if (workOrderHeaderUserArea == null) {
                workOrderHeaderUserArea = (WorkOrderHeaderUserAreaType) oagiUtils.addObjectToAnyType(
                        productionOrderHeader.getUserArea(), WorkOrderHeaderUserAreaDocument.Factory.newInstance()
                                .addNewWorkOrderHeaderUserArea());
            }
        }

        // The user-area fields below are each added only when non-null. An empty string still
        // produces an empty element, unlike the customer order number above.
        if (workOrder.getProgram() != null) {
            workOrderHeaderUserArea.addNewProgram().setStringValue(workOrder.getProgram());
        }

        if (workOrder.getProject() != null) {
            workOrderHeaderUserArea.addNewProject().setStringValue(workOrder.getProject());
        }

        if (workOrder.getContractNo() != null) {
            workOrderHeaderUserArea.addNewContract().setStringValue(workOrder.getContractNo());
        }

        if (workOrder.getEngGroup() != null) {
            workOrderHeaderUserArea.addNewEngineeringGroup().setStringValue(workOrder.getEngGroup());
        }

        if (workOrder.getMfgIndexNo() != null) {
            workOrderHeaderUserArea.addNewManufacturingIndexNumber().setStringValue(workOrder.getMfgIndexNo());
        }

        if (workOrder.getPlgGroup() != null) {
            workOrderHeaderUserArea.addNewPlanningGroup().setStringValue(workOrder.getPlgGroup());
        }

        if (workOrder.getPlanType() != null) {
            workOrderHeaderUserArea.addNewPlanType().setStringValue(workOrder.getPlanType());
        }

        if (workOrder.getInitialStores() != null) {
            workOrderHeaderUserArea.addNewInitialStores().setStringValue(workOrder.getInitialStores());
        }

        if (workOrder.getFinalStores() != null) {
            workOrderHeaderUserArea.addNewFinalStores().setStringValue(workOrder.getFinalStores());
        }

        if (workOrder.getUnitNo() != null) {
            workOrderHeaderUserArea.addNewUnitNumber().setStringValue(workOrder.getUnitNo());
        }

        if (workOrder.getUnitType() != null) {
            workOrderHeaderUserArea.addNewUnitType().setStringValue(workOrder.getUnitType());
        }

        // The serial and lot control flags are set directly as values on the user area, not as
        // added child elements.
        if (workOrder.getSerialFlag() != null) {
            workOrderHeaderUserArea.setWorkOrderSerialControlIndicator(workOrder.getSerialFlag());
        }

        if (workOrder.getLotFlag() != null) {
            workOrderHeaderUserArea.setWorkOrderLotControlIndicator(workOrder.getLotFlag());
        }

        if (workOrder.getOrderType() != null) {
            workOrderHeaderUserArea.addNewWorkOrderType().setStringValue(workOrder.getOrderType());
        }

        // The unit of measure here pairs with the OrderQuantity written to the header without a
        // unit code.
        if (workOrder.getOrderUOM() != null) {
            workOrderHeaderUserArea.addNewWorkOrderUOM().setStringValue(workOrder.getOrderUOM());
        }

        // always set hold status code, empty when the order has none
        workOrderHeaderUserArea.addNewHoldStatusCode().setStringValue(
                StringUtils.defaultIfEmpty(workOrder.getOrderHoldStatus(), ""));
        // The completed and scrap quantities are written on every call, with no null check, after
        // the hold status code.
        workOrderHeaderUserArea.addNewCompletedQuantity().setBigDecimalValue(workOrder.getOrderCompleteQty());
        workOrderHeaderUserArea.addNewScrapQuantity().setBigDecimalValue(workOrder.getOrderScrapQty());

        // Passing null for the reference user area makes getUserConfigurableFields use this header
        // user area.
        mapWorkOrderUCFs(workOrder, workOrderHeaderUserArea, null);
    }

    /**
     * Adds one UserConfigurableFields node to the given user area and fills it from the work
     * order's plan and order fields. When none of those fields is non-null, nothing is added, not
     * even an empty node.
     */
    @Override
    public void mapWorkOrderUCFs(WorkOrder workOrder, WorkOrderHeaderUserAreaType workOrderHeaderUserArea,
            ProductionOrderReferenceUserAreaType productionOrderReferenceUserAreaType) {
        // first check if there is any value so we can add the top level node
        if (doesAnyOrderHeaderUCFHaveValue(workOrder)) {
            // The node is created only once the check has passed, so every non-null field below
            // goes into this single node.
            UserConfigurableFieldType userConfigurableField = getUserConfigurableFields(workOrderHeaderUserArea,
                    productionOrderReferenceUserAreaType);

            // The groups are added in this fixed order: plan varchars, plan flags, plan texts,
            // order varchars, order flags, order texts, plan numbers, order numbers, plan dates,
            // order dates. Each non-null field becomes one entry whose two label arguments are the
            // same name, such as PlanVarChar3.
            mapUCFPlanVarChars(workOrder, userConfigurableField);
            mapUCFPlanFlags(workOrder, userConfigurableField);
            mapUCFPlanLongVarChars(workOrder, userConfigurableField);
            mapUCFOrderVarChars(workOrder, userConfigurableField);
            mapUCFOrderFlags(workOrder, userConfigurableField);
            mapUCFOrderLongVarChars(workOrder, userConfigurableField);
            mapUCFPlanNums(workOrder, userConfigurableField);
            mapUCFOrderNums(workOrder, userConfigurableField);
            mapUCFPlanDates(workOrder, userConfigurableField);
            mapUCFOrderDates(workOrder, userConfigurableField);
        }
    }

    /**
     * The work order header user area is preferred. The production order reference user area is
     * used only when the header area is null, so at least one of the two must be non-null.
     */
    protected UserConfigurableFieldType getUserConfigurableFields(
            WorkOrderHeaderUserAreaType workOrderHeaderUserArea,
            ProductionOrderReferenceUserAreaType productionOrderReferenceUserAreaType) {
        return workOrderHeaderUserArea != null ? workOrderHeaderUserArea.addNewUserConfigurableFields()
                : productionOrderReferenceUserAreaType.addNewUserConfigurableFields();
    }

    /**
     * Each non-null order date becomes a date-time entry labelled OrderDate1 to OrderDate5. A null
     * date adds nothing, so a work order with only OrderDate2 gives a single entry labelled
     * OrderDate2.
     */
    protected void mapUCFOrderDates(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getOrderDate1() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate1(), "OrderDate1",
                    "OrderDate1");
        }
        if (workOrder.getOrderDate2() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate2(), "OrderDate2",
                    "OrderDate2");
        }
        if (workOrder.getOrderDate3() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate3(), "OrderDate3",
                    "OrderDate3");
        }
        if (workOrder.getOrderDate4() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate4(), "OrderDate4",
                    "OrderDate4");
        }
        if (workOrder.getOrderDate5() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getOrderDate5(), "OrderDate5",
                    "OrderDate5");
        }
    }

    /**
     * Plan dates follow the same pattern, labelled PlanDate1 to PlanDate5.
     */
    protected void mapUCFPlanDates(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getPlanDate1() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate1(), "PlanDate1",
                    "PlanDate1");
        }
        if (workOrder.getPlanDate2() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate2(), "PlanDate2",
                    "PlanDate2");
        }
        if (workOrder.getPlanDate3() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate3(), "PlanDate3",
                    "PlanDate3");
        }
        if (workOrder.getPlanDate4() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate4(), "PlanDate4",
                    "PlanDate4");
        }
        if (workOrder.getPlanDate5() != null) {
            oagiUtils.addUserConfigurableDateTimeType(userConfigurableField, workOrder.getPlanDate5(), "PlanDate5",
                    "PlanDate5");
        }
    }

    /**
     * Order numbers are added through addUserConfigurableNumberType as entries OrderNumber1 to
     * OrderNumber5.
     */
    protected void mapUCFOrderNums(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getOrderNum1() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum1(), "OrderNumber1",
                    "OrderNumber1");
        }
        if (workOrder.getOrderNum2() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum2(), "OrderNumber2",
                    "OrderNumber2");
        }
        if (workOrder.getOrderNum3() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum3(), "OrderNumber3",
                    "OrderNumber3");
        }
        if (workOrder.getOrderNum4() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum4(), "OrderNumber4",
                    "OrderNumber4");
        }
        if (workOrder.getOrderNum5() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getOrderNum5(), "OrderNumber5",
                    "OrderNumber5");
        }
    }

    /**
     * Plan numbers follow the same pattern, labelled PlanNumber1 to PlanNumber5.
     */
    protected void mapUCFPlanNums(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getPlanNum1() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum1(), "PlanNumber1",
                    "PlanNumber1");
        }
        if (workOrder.getPlanNum2() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum2(), "PlanNumber2",
                    "PlanNumber2");
        }
        if (workOrder.getPlanNum3() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum3(), "PlanNumber3",
                    "PlanNumber3");
        }
        if (workOrder.getPlanNum4() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum4(), "PlanNumber4",
                    "PlanNumber4");
        }
        if (workOrder.getPlanNum5() != null) {
            oagiUtils.addUserConfigurableNumberType(userConfigurableField, workOrder.getPlanNum5(), "PlanNumber5",
                    "PlanNumber5");
        }

    }

    /**
     * Order long varchars become text entries OrderText1 to OrderText5, whereas short order
     * varchars use identifier entries.
     */
    protected void mapUCFOrderLongVarChars(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getOrderLongVarChar1() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar1(),
                    "OrderText1", "OrderText1");
        }
        if (workOrder.getOrderLongVarChar2() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar2(),
                    "OrderText2", "OrderText2");
        }
        if (workOrder.getOrderLongVarChar3() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar3(),
                    "OrderText3", "OrderText3");
        }
        if (workOrder.getOrderLongVarChar4() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar4(),
                    "OrderText4", "OrderText4");
        }
        if (workOrder.getOrderLongVarChar5() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getOrderLongVarChar5(),
                    "OrderText5", "OrderText5");
        }
    }

    /**
     * Each flag is converted by ConversionUtils.toString only after its null check, and is then
     * added as an identifier entry, OrderFlag1 to OrderFlag5.
     */
    protected void mapUCFOrderFlags(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getOrderFlag1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getOrderFlag1()), "OrderFlag1", "OrderFlag1");
        }
        if (workOrder.getOrderFlag2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getOrderFlag2()), "OrderFlag2", "OrderFlag2");
        }
        if (workOrder.getOrderFlag3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getOrderFlag3()), "OrderFlag3", "OrderFlag3");
        }
        if (workOrder.getOrderFlag4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getOrderFlag4()), "OrderFlag4", "OrderFlag4");
        }
        if (workOrder.getOrderFlag5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getOrderFlag5()), "OrderFlag5", "OrderFlag5");
        }
    }

    /**
     * The fifteen order varchars map one to one onto identifier entries OrderVarChar1 to
     * OrderVarChar15.
     */
    protected void mapUCFOrderVarChars(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getOrderVarChar1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar1(),
                    "OrderVarChar1", "OrderVarChar1");
        }
        if (workOrder.getOrderVarChar2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar2(),
                    "OrderVarChar2", "OrderVarChar2");
        }
        if (workOrder.getOrderVarChar3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar3(),
                    "OrderVarChar3", "OrderVarChar3");
        }
        if (workOrder.getOrderVarChar4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar4(),
                    "OrderVarChar4", "OrderVarChar4");
        }
        if (workOrder.getOrderVarChar5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar5(),
                    "OrderVarChar5", "OrderVarChar5");
        }
        if (workOrder.getOrderVarChar6() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar6(),
                    "OrderVarChar6", "OrderVarChar6");
        }
        if (workOrder.getOrderVarChar7() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar7(),
                    "OrderVarChar7", "OrderVarChar7");
        }
        if (workOrder.getOrderVarChar8() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar8(),
                    "OrderVarChar8", "OrderVarChar8");
        }
        if (workOrder.getOrderVarChar9() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar9(),
                    "OrderVarChar9", "OrderVarChar9");
        }
        if (workOrder.getOrderVarChar10() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar10(),
                    "OrderVarChar10", "OrderVarChar10");
        }
        if (workOrder.getOrderVarChar11() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar11(),
                    "OrderVarChar11", "OrderVarChar11");
        }
        if (workOrder.getOrderVarChar12() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar12(),
                    "OrderVarChar12", "OrderVarChar12");
        }
        if (workOrder.getOrderVarChar13() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar13(),
                    "OrderVarChar13", "OrderVarChar13");
        }
        if (workOrder.getOrderVarChar14() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar14(),
                    "OrderVarChar14", "OrderVarChar14");
        }
        if (workOrder.getOrderVarChar15() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getOrderVarChar15(),
                    "OrderVarChar15", "OrderVarChar15");
        }
    }

    /**
     * The five plan text entries come from two groups of getters numbered as one sequence:
     * PlanVch255_1 to _3 become PlanText1 to PlanText3, and PlanVch4000_1 and _2 become PlanText4
     * and PlanText5.
     */
    protected void mapUCFPlanLongVarChars(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getPlanVch255_1() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_1(), "PlanText1",
                    "PlanText1");
        }
        if (workOrder.getPlanVch255_2() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_2(), "PlanText2",
                    "PlanText2");
        }
        if (workOrder.getPlanVch255_3() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch255_3(), "PlanText3",
                    "PlanText3");
        }
        if (workOrder.getPlanVch4000_1() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch4000_1(), "PlanText4",
                    "PlanText4");
        }
        if (workOrder.getPlanVch4000_2() != null) {
            oagiUtils.addUserConfigurableTextType(userConfigurableField, workOrder.getPlanVch4000_2(), "PlanText5",
                    "PlanText5");
        }
    }

    /**
     * Plan flags are converted and added exactly like order flags, labelled PlanFlag1 to
     * PlanFlag5.
     */
    protected void mapUCFPlanFlags(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getPlanFlag1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getPlanFlag1()), "PlanFlag1", "PlanFlag1");
        }
        if (workOrder.getPlanFlag2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getPlanFlag2()), "PlanFlag2", "PlanFlag2");
        }
        if (workOrder.getPlanFlag3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getPlanFlag3()), "PlanFlag3", "PlanFlag3");
        }
        if (workOrder.getPlanFlag4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getPlanFlag4()), "PlanFlag4", "PlanFlag4");
        }
        if (workOrder.getPlanFlag5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, ConversionUtils.toString(workOrder
                    .getPlanFlag5()), "PlanFlag5", "PlanFlag5");
        }
    }

    /**
     * The getters are named PlanVch, but the labels use PlanVarChar, so getPlanVch7 is written as
     * PlanVarChar7.
     */
    protected void mapUCFPlanVarChars(WorkOrder workOrder, UserConfigurableFieldType userConfigurableField) {
        if (workOrder.getPlanVch1() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch1(),
                    "PlanVarChar1", "PlanVarChar1");
        }
        if (workOrder.getPlanVch2() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch2(),
                    "PlanVarChar2", "PlanVarChar2");
        }
        if (workOrder.getPlanVch3() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch3(),
                    "PlanVarChar3", "PlanVarChar3");
        }
        if (workOrder.getPlanVch4() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch4(),
                    "PlanVarChar4", "PlanVarChar4");
        }
        if (workOrder.getPlanVch5() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch5(),
                    "PlanVarChar5", "PlanVarChar5");
        }
        if (workOrder.getPlanVch6() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch6(),
                    "PlanVarChar6", "PlanVarChar6");
        }
        if (workOrder.getPlanVch7() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch7(),
                    "PlanVarChar7", "PlanVarChar7");
        }
        if (workOrder.getPlanVch8() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch8(),
                    "PlanVarChar8", "PlanVarChar8");
        }
        if (workOrder.getPlanVch9() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch9(),
                    "PlanVarChar9", "PlanVarChar9");
        }
        if (workOrder.getPlanVch10() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch10(),
                    "PlanVarChar10", "PlanVarChar10");
        }
        if (workOrder.getPlanVch11() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch11(),
                    "PlanVarChar11", "PlanVarChar11");
        }
        if (workOrder.getPlanVch12() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch12(),
                    "PlanVarChar12", "PlanVarChar12");
        }
        if (workOrder.getPlanVch13() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch13(),
                    "PlanVarChar13", "PlanVarChar13");
        }
        if (workOrder.getPlanVch14() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch14(),
                    "PlanVarChar14", "PlanVarChar14");
        }
        if (workOrder.getPlanVch15() != null) {
            oagiUtils.addUserConfigurableIdentifierType(userConfigurableField, workOrder.getPlanVch15(),
                    "PlanVarChar15", "PlanVarChar15");
        }
    }

    /**
     * Gate for mapWorkOrderUCFs, true when any plan or order user configurable field is non-null.
     * These checks name the same getters as the mapUCF methods. A field added to a mapUCF method
     * must also be added here, or it is dropped whenever it is the only field with a value.
     */
    protected boolean doesAnyOrderHeaderUCFHaveValue(WorkOrder workOrder) {
        return doesAnyPlanUCFHaveValue(workOrder) || doesAnyOrderUCFHaveValue(workOrder);
    }

    /**
     * Short-circuits at the first group that has a value, so the later groups are not queried.
     */
    protected boolean doesAnyPlanUCFHaveValue(WorkOrder workOrder) {
        return doesAnyPlanVarCharHaveValue(workOrder) || doesAnyPlanLongVarCharHaveValue(workOrder)
                || doesAnyPlanFlagHaveValue(workOrder) || doesAnyPlanNumHaveValue(workOrder)
                || doesAnyPlanDateHaveValue(workOrder);
    }

    /**
     * The order-side check mirrors the plan-side one, group for group.
     */
    protected boolean doesAnyOrderUCFHaveValue(WorkOrder workOrder) {
        return doesAnyOrderVarCharHaveValue(workOrder) || doesAnyOrderLongVarCharHaveValue(workOrder)
                || doesAnyOrderFlagHaveValue(workOrder) || doesAnyOrderNumHaveValue(workOrder)
                || doesAnyOrderDateHaveValue(workOrder);
    }

    /**
     * Only null counts as having no value, so an empty PlanVch1 string makes this true and still
     * produces an entry.
     */
    protected boolean doesAnyPlanVarCharHaveValue(WorkOrder workOrder) {
        return workOrder.getPlanVch1() != null || workOrder.getPlanVch2() != null || workOrder.getPlanVch3() != null
                || workOrder.getPlanVch4() != null || workOrder.getPlanVch5() != null
                || workOrder.getPlanVch6() != null || workOrder.getPlanVch7() != null
                || workOrder.getPlanVch8() != null || workOrder.getPlanVch9() != null
                || workOrder.getPlanVch10() != null || workOrder.getPlanVch11() != null
                || workOrder.getPlanVch12() != null || workOrder.getPlanVch13() != null
                || workOrder.getPlanVch14() != null || workOrder.getPlanVch15() != null;
    }

    /**
     * Covers both getter groups that mapUCFPlanLongVarChars writes as PlanText1 to PlanText5.
     */
    protected boolean doesAnyPlanLongVarCharHaveValue(WorkOrder workOrder) {
        return workOrder.getPlanVch255_1() != null || workOrder.getPlanVch255_2() != null
                || workOrder.getPlanVch255_3() != null || workOrder.getPlanVch4000_1() != null
                || workOrder.getPlanVch4000_2() != null;
    }

    /**
     * Checks the same five plan flags that mapUCFPlanFlags converts.
     */
    protected boolean doesAnyPlanFlagHaveValue(WorkOrder workOrder) {
        return workOrder.getPlanFlag1() != null || workOrder.getPlanFlag2() != null
                || workOrder.getPlanFlag3() != null || workOrder.getPlanFlag4() != null
                || workOrder.getPlanFlag5() != null;
    }

    /**
     * Checks the five plan numbers behind PlanNumber1 to PlanNumber5.
     */
    protected boolean doesAnyPlanNumHaveValue(WorkOrder workOrder) {
        return workOrder.getPlanNum1() != null || workOrder.getPlanNum2() != null || workOrder.getPlanNum3() != null
                || workOrder.getPlanNum4() != null || workOrder.getPlanNum5() != null;
    }

    /**
     * Checks the five plan dates behind PlanDate1 to PlanDate5.
     */
    protected boolean doesAnyPlanDateHaveValue(WorkOrder workOrder) {
        return workOrder.getPlanDate1() != null || workOrder.getPlanDate2() != null
                || workOrder.getPlanDate3() != null || workOrder.getPlanDate4() != null
                || workOrder.getPlanDate5() != null;
    }

    /**
     * Checks all fifteen order varchars that mapUCFOrderVarChars writes.
     */
    protected boolean doesAnyOrderVarCharHaveValue(WorkOrder workOrder) {
        return workOrder.getOrderVarChar1() != null || workOrder.getOrderVarChar2() != null
                || workOrder.getOrderVarChar3() != null || workOrder.getOrderVarChar4() != null
                || workOrder.getOrderVarChar5() != null || workOrder.getOrderVarChar6() != null
                || workOrder.getOrderVarChar7() != null || workOrder.getOrderVarChar8() != null
                || workOrder.getOrderVarChar9() != null || workOrder.getOrderVarChar10() != null
                || workOrder.getOrderVarChar11() != null || workOrder.getOrderVarChar12() != null
                || workOrder.getOrderVarChar13() != null || workOrder.getOrderVarChar14() != null
                || workOrder.getOrderVarChar15() != null;
    }

    /**
     * Checks the five order long varchars behind OrderText1 to OrderText5.
     */
    protected boolean doesAnyOrderLongVarCharHaveValue(WorkOrder workOrder) {
        return workOrder.getOrderLongVarChar1() != null || workOrder.getOrderLongVarChar2() != null
                || workOrder.getOrderLongVarChar3() != null || workOrder.getOrderLongVarChar4() != null
                || workOrder.getOrderLongVarChar5() != null;
    }

    /**
     * Checks the five order flags behind OrderFlag1 to OrderFlag5.
     */
    protected boolean doesAnyOrderFlagHaveValue(WorkOrder workOrder) {
        return workOrder.getOrderFlag1() != null || workOrder.getOrderFlag2() != null
                || workOrder.getOrderFlag3() != null || workOrder.getOrderFlag4() != null
                || workOrder.getOrderFlag5() != null;
    }

    /**
     * Checks the five order numbers behind OrderNumber1 to OrderNumber5.
     */
    protected boolean doesAnyOrderNumHaveValue(WorkOrder workOrder) {
        return workOrder.getOrderNum1() != null || workOrder.getOrderNum2() != null
                || workOrder.getOrderNum3() != null || workOrder.getOrderNum4() != null
                || workOrder.getOrderNum5() != null;
    }

    /**
     * Checks the five order dates behind OrderDate1 to OrderDate5.
     */
    protected boolean doesAnyOrderDateHaveValue(WorkOrder workOrder) {
        return workOrder.getOrderDate1() != null || workOrder.getOrderDate2() != null
                || workOrder.getOrderDate3() != null || workOrder.getOrderDate4() != null
                || workOrder.getOrderDate5() != null;
    }

    /**
     * Injects the message sink used by the raiseBISError calls in map,
     * constructOrderStatusUpdateFromXml and getOrderErpNumber.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * Injects the XML helper. mapProductionOrder calls it on every outbound mapping, so it must be
     * set first.
     */
    public void setOagiUtils(IOAGIUtils utils) {
        this.oagiUtils = utils;
    }
}
