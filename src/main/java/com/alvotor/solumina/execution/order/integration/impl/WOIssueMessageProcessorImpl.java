package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.WorkOrderDao;
import com.alvotor.solumina.execution.order.integration.WOIssueMessageProcessor;
import com.alvotor.solumina.execution.order.integration.WOIssueNewTransactionMessageProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.IndicatorType;
import org.openapplications.oagis.x9.QuantityType;
import org.openapplications.oagis.x9.StatusType;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;
import org.openapplications.oagis.x9.WorkOrderType;

/**
 * BaseMessageProcessor implementation for inbound SyncWorkOrder BODs. Mapping actions are grouped by their order ID,
 * the matching work orders are loaded in bulk and each action is then processed as an add or a change.
 */
public class WOIssueMessageProcessorImpl extends BaseMessageProcessor implements WOIssueMessageProcessor {

    private WorkOrderApplication workOrderApplication = null;
    private WOIssueNewTransactionMessageProcessor woIssueNewTransactionMessageProcessor = null;

    /**
     * @return the woIssueNewTransactionMessageProcessor
     */
    public WOIssueNewTransactionMessageProcessor getWoIssueNewTransactionMessageProcessor() {
        return woIssueNewTransactionMessageProcessor;
    }

    /**
     * @param woIssueNewTransactionMessageProcessor
     *            the woIssueNewTransactionMessageProcessor to set
     */
    public void setWoIssueNewTransactionMessageProcessor(
            WOIssueNewTransactionMessageProcessor woIssueNewTransactionMessageProcessor) {
        this.woIssueNewTransactionMessageProcessor = woIssueNewTransactionMessageProcessor;
    }

    private WorkOrderMapper workOrderMapper = null;

    /**
     * Inbound BOD type WO
     */
    @Override
    public SchemaType getInboundBodType() {
        return SyncWorkOrderDocument.type;
    }

    private IMessage message = null;

    public void setMessage(IMessage message) {
        this.message = message;
    }

    @Reference
    private WorkOrderDao workOrderDao = null;

    @Reference
    private IOrderDao orderDao = null;
    
    /**
     * @see BaseMessageProcessor
     */
    @Override
    protected void validateMappingAction(MappingAction mappingAction) throws UnsupportedOperationException {

        ActionCode actionCode = mappingAction.getActionCode();
        XmlObject xmlObject = (XmlObject) mappingAction.getSourceObject();

        // Only a WorkOrderType may be added or changed; StatusType, QuantityType and IndicatorType
        // may only be changed. Any other type or action code raises a BIS error, so processing
        // never reaches doProcessing with an unsupported pair.
        if ((xmlObject instanceof WorkOrderType && (actionCode.isAdd() || actionCode.isChange()))
                || ((xmlObject instanceof StatusType || xmlObject instanceof QuantityType
                        || xmlObject instanceof IndicatorType) && actionCode.isChange())) {
            // supported combination, nothing to do
        } else {

            // raise exception
            message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), xmlObject.getDomNode()
                    .getNodeName());
        }
    }

    /**
     * @see BaseMessageProcessor
     */
    @Override
    protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException {
        Map actionMap = new HashMap();
        OrderID orderId = null;

        for (int i = 0; i < mappingActions.length; i++) {
            XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();

            // Actions that belong to the same order land in one list, in the order they arrived in
            // the BOD. doProcessing applies them in that sequence, so a later action sees the
            // effects of an earlier one.
            orderId = this.workOrderMapper.getOrderId(xmlObject);

            if (!actionMap.containsKey(orderId)) {
                actionMap.put(orderId, new ArrayList());
            }

            ((List) actionMap.get(orderId)).add(mappingActions[i]);
        }
        return actionMap;
    }

    /**
     * Retrieve workOrders based on the array of orderIDs
     * 
     * @param orderIDs
     *            - array of orderIDs
     * @return WorkOrder[] - array of work orders
     */
    protected WorkOrder[] findWorkOrders(OrderID[] orderIDs) {
        return workOrderApplication.findWorkOrders(orderIDs);
    }

    /**
     * @see BaseMessageProcessor
     */
    @Override
    protected Map buildNounMap(Set objectIds) {
        Map workOrderNounMap = new HashMap();

        WorkOrder workOrder = null;

        // The key set of the action map becomes the set of IDs to load, so each order is fetched
        // only once per BOD. An order that is not found gets no entry, and doProcessing then
        // receives null for it.
        WorkOrder[] workOrdertArray = findWorkOrders((OrderID[]) objectIds.toArray(new OrderID[objectIds.size()]));

        for (int i = 0; i < workOrdertArray.length; i++) {
            workOrder = workOrdertArray[i];
            // The map is keyed by the OrderID that the loaded work order reports. Lookups by the
            // keys of the action map depend on OrderID equality and hashing matching between the
            // two.
            workOrderNounMap.put(workOrder.getOrderID(), workOrder);
        }

        return workOrderNounMap;
    }

    /**
     * @see BaseMessageProcessor
     */
    @Override
    protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,
            MessageLoggerParams messageLoggerParams) throws Exception {

        List messageList = new ArrayList();
        MappingAction orderAction = null;
        WorkOrder workOrder = null;
        Set workOrderIdList = actionMap.keySet();
        List actionList = null;
        Object objectID;

        // get the list of objectIds (actually OrderIDs)
        Iterator objectIDIterator = workOrderIdList.iterator();

        while (objectIDIterator.hasNext()) {
            // Get the next objectId (actually an OrderID)
            objectID = objectIDIterator.next();
            // Based on the objectId get the corresponding workorder from
            // workOrder Map.
            workOrder = (WorkOrder) nounMap.get(objectID);

            // Get the MappingActions mapped against the ObjectIds(i.e. actually orderIds)
            // from the action map for processing.
            actionList = (List) actionMap.get(objectID);

            // All actions for one order share the same WorkOrder instance. An add or change made
            // by one action therefore carries over to the next action for that order.
            MappingAction[] orderActions = (MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]);

            // Process the list of MappingActions
            for (int i = 0; i < orderActions.length; ++i) {
                orderAction = orderActions[i];

                ActionCode actionCode = orderAction.getActionCode();
                XmlObject sourceObject = (XmlObject) orderAction.getSourceObject();

                // Ref2 is set before the action runs, so the log can carry the order number even
                // if processing throws.
                if (workOrder != null && workOrder.getOrderID() != null
                        && workOrder.getOrderID().getOrderNumber() != null
                        && StringUtils.isNotBlank(workOrder.getOrderID().getOrderNumber())) {
                    messageLoggerParams.setRef2(workOrder.getOrderID().getOrderNumber());
                }
                // A null workOrder is passed on unchecked. The add and change paths dereference
                // it.
                processActionCode(messageList, workOrder, orderAction, actionCode, sourceObject);
                // Ref1 is read after processing because an add assigns the order key only when the
                // order is created.
                if (workOrder != null && workOrder.getOrderKey() != null
                        && workOrder.getOrderKey().getOrderID() != null
                        && StringUtils.isNotBlank(workOrder.getOrderKey().getOrderID())) {
                    messageLoggerParams.setRef1(workOrder.getOrderKey().getOrderID());
                }
            }
        }

        // Warnings and errors from every order in the BOD are collected and handed to the logger
        // in a single call, and only when there is at least one.
        if (messageList.size() > 0) {
            messageLoggerParams.addMessages(messageList);
        }
    }

    /**
     * Process the issue operation action code
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @param actionCode
     *            - actionCode (add|change)
     * @param sourceObject
     *            - xmlObject sent in the business object document
     * @throws Exception
     */
    protected void processActionCode(List messageList, WorkOrder workOrder, MappingAction orderAction,
            ActionCode actionCode, XmlObject sourceObject) throws Exception {
        // Handle ADD Action Code
        if (actionCode.isAdd()) {
            doProcessingWhenActionAdd(messageList, workOrder, orderAction);
        }

        // Handle CHANGE Action Code
        
        else if (actionCode.isChange()) {
            doProcessingWhenActionChange(messageList, workOrder, orderAction, sourceObject);
        }
        
    }

    /**
     * Process when action code is change
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @param sourceObject
     *            - xmlObject sent in the business object document
     * @throws Exception
     */
    protected void doProcessingWhenActionChange(List<ProcessingMessage> messageList, WorkOrder workOrder,
            MappingAction orderAction, XmlObject sourceObject) throws Exception {

        // An order with no key or an empty key has not been persisted yet. A change to such an
        // order is turned into an add, so a Change BOD also creates missing orders.
        if (workOrder.getOrderKey() == null || StringUtils.isEmpty(workOrder.getOrderKey().getOrderID())) {
            // order does not exist yet, create it
            processActionChangeWorkOrderWhenOrderNoExists(messageList, workOrder, orderAction);
        } else {
            if (sourceObject instanceof WorkOrderType) {
                processActionChangeWorkOrder(messageList, workOrder, orderAction);
            } else if (sourceObject instanceof QuantityType) {
                processActionChangeWorkOrderQuantity(messageList, workOrder, orderAction);
            } else if (sourceObject instanceof StatusType) {
                processActionChangeWorkOrderStatus(messageList, workOrder, orderAction);
            } else if (sourceObject instanceof IndicatorType) {
                // An IndicatorType change only maps the order info and updates the LTA send flag.
                // It never touches quantity or status.
                updateWorkOrderLTASendFlag(orderAction, workOrder, messageList);
            }
        }
    }

    /**
     * Process if action code is add
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @throws Exception
     */
    protected void doProcessingWhenActionAdd(List messageList, WorkOrder workOrder, MappingAction orderAction)
            throws Exception {

        // create the ERP order
        woIssueNewTransactionMessageProcessor.createWorkOrder(messageList, workOrder, orderAction);

        // Post Create, Release Order if its status is Release
        if ("Release".equalsIgnoreCase(workOrder.getOrderStatus())) {
            // The status checked here is the one mapped onto the order during creation, so an
            // order that arrives as Release is created and then released in a single pass.
            workOrderApplication.releaseWorkOrder(new WorkOrder[] { workOrder });
        }

    }

    /**
     * When the order does not exist yet, process the change as an add
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @throws Exception
     */
    protected void processActionChangeWorkOrderWhenOrderNoExists(List messageList, WorkOrder workOrder,
            MappingAction orderAction) throws Exception {
        ActionCode actionCode = ActionCode.ADD;
        // The action code is switched to ADD before the call because the mapper and
        // createWorkOrder read the code from the action. createWorkOrder later switches it back to
        // CHANGE.
        orderAction.changeActionCode(actionCode);
        doProcessingWhenActionAdd(messageList, workOrder, orderAction);
    }

    /**
     * When message type is 'Status'
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @throws Exception
     */
    protected void processActionChangeWorkOrderStatus(List<ProcessingMessage> messageList, WorkOrder workOrder,
            MappingAction orderAction) throws Exception {
        // The status is updated and saved first. releaseWorkOrder then compares the incoming
        // status with the status stored in the database.
        updateWorkOrder(orderAction, workOrder, messageList);
        releaseWorkOrder(orderAction, workOrder, messageList);
    }

    /**
     * when message type is 'Quantity'
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @throws Exception
     */
    protected void processActionChangeWorkOrderQuantity(List<ProcessingMessage> messageList, WorkOrder workOrder,
            MappingAction orderAction) throws Exception {
        // fails when order status is CLOSE
        updateOperStatus(orderAction, workOrder, messageList);
        // updateOperStatus runs first. It raises an error for a CLOSE order before anything is
        // saved, and it also captures the quantity from before the change.
        updateWorkOrder(orderAction, workOrder, messageList);
        updateWorkOrderQuantityUnits(orderAction, workOrder, messageList);
    }

    /**
     * When message type is 'WorkOrder'
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @throws Exception
     */
    protected void processActionChangeWorkOrder(List<ProcessingMessage> messageList, WorkOrder workOrder,
            MappingAction orderAction) throws Exception {
        // fails when order status is CLOSE
        updateOperStatus(orderAction, workOrder, messageList);
        updateWorkOrder(orderAction, workOrder, messageList);
        updateWorkOrderQuantityUnits(orderAction, workOrder, messageList);
        // Operation info is remapped after the quantity update, and the release comes last, so the
        // order is released only once all other changes are in place.
        updateWorkOrderOperationInfo(orderAction, workOrder, messageList);
        releaseWorkOrder(orderAction, workOrder, messageList);
    }

    /**
     * Release workOrder when its status is changed to Release
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void releaseWorkOrder(MappingAction orderAction, WorkOrder workOrder, List<ProcessingMessage> messageList)
            throws Exception {
        String existingOrderStatus = null;
        if (workOrder.getOrderKey() != null) {
            // The order is reloaded from the DAO to get the stored status rather than the one just
            // mapped. If selectOrder returns null for an order that has a key, getOrderStatus
            // throws.
            WorkOrder existingWorkOrder = workOrderDao.selectOrder(workOrder.getOrderID().getOrderNumber());
            existingOrderStatus = existingWorkOrder.getOrderStatus();
            if (orderAction.getActionCode().isChange()) {
                workOrderMapper.mapOrderInfo(orderAction, workOrder, messageList);
            }
        }
        // release plan order only when order status is changed to RELEASE.
        if ("Release".equalsIgnoreCase(workOrder.getOrderStatus())
                && (StringUtils.equalsIgnoreCase(existingOrderStatus, "PENDING") || !orderAction.getActionCode()
                        .isChange())) {
            workOrderApplication.releaseWorkOrder(new WorkOrder[] { workOrder });
            // getOrderKey is dereferenced here without a null check. This relies on the order
            // having been created or loaded with a key before the release.
            setWarningMessageIfOrderExistsOnObsoletePlan(workOrder.getOrderKey().getOrderID(), messageList);
        }
    }
    
    /**
     * Check for the existence of the orders on obsolete plans.
     * Add a warning message to messageList if the orders exist on an obsolete plan
     * 
     * @param orderId
     *        Work Order ID
     * @param messageList 
     *        List the messages to which warning message should be added if the orders exist on an obsolete plan
     */
    private void setWarningMessageIfOrderExistsOnObsoletePlan(String orderId,
                                                              List<ProcessingMessage> messageList) {
        if (orderDao.isOrderExistsOnObsoletePlan(orderId)) {
            // The warning is added to the list rather than raised, so the release still succeeds
            // when the order sits on an obsolete plan.
            String warningMsg = this.message.buildMessage("", "MFI_20D4BC4830E6490883715D1FA75F40E7");
            ProcessingMessage warningMessage = new ProcessingMessage("", warningMsg);
            messageList.add(warningMessage);
        }
    }

    /**
     * Update workorder quantity details
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void updateWorkOrderQuantityUnits(MappingAction orderAction, WorkOrder workOrder,
            List<ProcessingMessage> messageList) throws Exception {
        String existingOrderStatus = null;
        BigDecimal existingOrderQty = null;
        if (workOrder.getOrderKey() != null) {
            // The status and quantity are read before mapping, because mapOrderInfo overwrites
            // them with the incoming values. updateOrderQty needs the old values to work out the
            // change.
            existingOrderStatus = workOrder.getOrderStatus();
            existingOrderQty = workOrder.getOrderQty();
            if ("CLOSE".equalsIgnoreCase(existingOrderStatus)) {
                message.raiseBISError("MFI_3D66D846B93F4412B1D66BBDBB115AC2", workOrder.getOrderID().getOrderNumber());
            }
        }
        workOrderMapper.mapOrderInfo(orderAction, workOrder, messageList);
        workOrderApplication.updateOrderQty(workOrder, existingOrderQty, existingOrderStatus, messageList);
    }

    /**
     * Update workorder details
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void updateWorkOrder(MappingAction orderAction, WorkOrder workOrder, List<ProcessingMessage> messageList)
            throws Exception {
        OrderID[] orderID = new OrderID[] { workOrder.getOrderID() };
        WorkOrder[] newlyCreatedWorkOrders = findWorkOrders(orderID);

        // This reassignment only affects the local variable. The caller's workOrder is not
        // replaced, and later steps keep using the instance they already had.
        workOrder = newlyCreatedWorkOrders[0];

        // mark the order as an update of an existing order
        newlyCreatedWorkOrders[0].setUserField("UPDATE_EXISTING_ORDER", "Y");

        workOrderMapper.mapOrderInfo(orderAction, newlyCreatedWorkOrders[0], messageList);

        workOrderApplication.saveWorkOrders(newlyCreatedWorkOrders, messageList);
    }

    /**
     * update ltaSend flag
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void updateWorkOrderLTASendFlag(MappingAction orderAction, WorkOrder workOrder,
            List<ProcessingMessage> messageList) throws Exception {
        workOrderMapper.mapOrderInfo(orderAction, workOrder, messageList);
        workOrderApplication.updateWorkOrderLTAFlag(workOrder);
    }

    /**
     * Update workorder operation info
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void updateWorkOrderOperationInfo(MappingAction orderAction, WorkOrder workOrder,
            List<ProcessingMessage> messageList) throws Exception {

        OrderID[] orderID = new OrderID[] { workOrder.getOrderID() };
        WorkOrder[] newlyCreatedWorkOrders = findWorkOrders(orderID);

        // work on the freshly loaded work order
        workOrder = newlyCreatedWorkOrders[0];

        workOrderMapper.mapOrderInfo(orderAction, workOrder, messageList);
        workOrderApplication.updateOperationDistribution(workOrder);
    }

    /**
     * Update workorder operation status
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void updateOperStatus(MappingAction orderAction, WorkOrder workOrder, List<ProcessingMessage> messageList)
            throws Exception {
        if (workOrder.getOrderKey() != null) {
            String existingOrderStatus = workOrder.getOrderStatus();
            if ("CLOSE".equalsIgnoreCase(existingOrderStatus)) {
                message.raiseBISError("MFI_3D66D846B93F4412B1D66BBDBB115AC2", workOrder.getOrderID().getOrderNumber());
            }
        }

        // Find the current orderQty from a pre-release workOrder
        BigDecimal orignalOrderQty = workOrder.getOrderQty();

        // re-find the newly updated workOrder
        OrderID[] orderID = new OrderID[] { workOrder.getOrderID() };
        // findWorkOrders is expected to return exactly one element here. An empty result throws
        // ArrayIndexOutOfBoundsException.
        WorkOrder[] newlyCreatedWorkOrders = findWorkOrders(orderID);

        // Map order information on to actual workOrder for update
        workOrderMapper.mapOrderInfo(orderAction, newlyCreatedWorkOrders[0], messageList);

        // Now update the operation status
        workOrderApplication.updateOperationStatus(newlyCreatedWorkOrders[0], orignalOrderQty);
    }

    /**
     * @param workOrderApplication
     *            the workOrderApplication to set
     */
    public void setWorkOrderApplication(WorkOrderApplication workOrderApplication) {
        this.workOrderApplication = workOrderApplication;
    }

    /**
     * @param workOrderMapper
     *            the workOrderMapper to set
     */
    public void setWorkOrderMapper(WorkOrderMapper workOrderMapper) {
        this.workOrderMapper = workOrderMapper;
    }

}
