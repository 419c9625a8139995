package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.OrderID;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.integration.WOIssueNewTransactionMessageProcessor;
import com.alvotor.solumina.execution.order.integration.WorkOrderMapper;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;

import java.util.List;

public class WOIssueNewTransactionMessageProcessorImpl implements WOIssueNewTransactionMessageProcessor {

    private final String STAND_ALONE_ORDER = "STAND_ALONE_ORDER";
    private WorkOrderApplication workOrderApplication = null;

    private WorkOrderMapper workOrderMapper = null;

    /**
     * Post ERP order creation have to perform few operations like workOrder insert and operation insert.
     * 
     * @param messageList
     *            - list of error messages
     * @param workOrder
     *            - workorder pojo
     * @param orderAction
     *            - mapping action object
     * @throws Exception
     */
    @Override
    public void createWorkOrder(List<ProcessingMessage> messageList, WorkOrder workOrder, MappingAction orderAction)
            throws Exception {
        createERPOrder(orderAction, workOrder, messageList);
        updateNewlyCreatedWorkOrder(orderAction, workOrder, messageList);
    }

    /**
     * Update newly created workOrder On successful return of ERP create WorkOrders. This section will select the newly
     * created orders and performs other insert and update operations on pojos.
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void updateNewlyCreatedWorkOrder(MappingAction orderAction, WorkOrder workOrder,
            List<ProcessingMessage> messageList) throws Exception {

        // This is checked before the order is reloaded. Only the incoming object tells whether the
        // BOD supplied operations, and the reloaded order may not have them.
        boolean isOperationsExist = workOrder.getAllOperations().hasNext();

        // Re-find the newly created workOrder
        OrderID[] orderID = new OrderID[] { workOrder.getOrderID() };
        // The order is reloaded so that the rest of the steps work on the persisted state,
        // including the key assigned at creation. The caller's instance is left unchanged.
        WorkOrder[] newlyCreatedWorkOrders = workOrderApplication.findWorkOrders(orderID);

        workOrder = newlyCreatedWorkOrders[0];

        // The order now exists, so the remaining mapping is a change
        orderAction.changeActionCode(ActionCode.CHANGE);

        workOrderMapper.mapOrderInfo(orderAction, workOrder, messageList);

        // The program is validated and inserted before the save, so the saved order can refer to
        // it.
        workOrderApplication.validateAndInsertProgram(workOrder);

        // Save the work order
        workOrderApplication.saveWorkOrders(new WorkOrder[] { workOrder }, messageList);

        // Now update the operation distribution
        workOrderApplication.updateOperationDistribution(workOrder);

        if (isOperationsExist) {
            // A mask is applied only when the BOD supplied operations. Orders without operations
            // skip this step.
            workOrderApplication.applyMaskToOperations(workOrder);
        }

    }

    /**
     * Create ERP order
     * 
     * @param orderAction
     *            - mapping action object
     * @param workOrder
     *            - workorder pojo
     * @param messageList
     *            - list of error messages
     * @throws Exception
     */
    protected void createERPOrder(MappingAction orderAction, WorkOrder workOrder, List<ProcessingMessage> messageList)
            throws Exception {
        // Map the order Information from the MappingAction
        workOrderMapper.mapOrderInfo(orderAction, workOrder, messageList);

        // Add the wo_issue service name into the userfield
        workOrder.setUserField("SERVICE_NAME", "R_WO_ISSUE");

        // Persist the work order
        workOrderApplication.createWorkOrders(new WorkOrder[] { workOrder }, messageList);

        // Retrieve the userfield
        Number routingSelectionCount = (Number) workOrder.getUserField("ROUTING_SELECTION");

        // No routing was selected, so insert the operations explicitly
        if (null != routingSelectionCount && routingSelectionCount.intValue() == 0) {
            // Flag the order as stand-alone
            workOrder.setUserField(STAND_ALONE_ORDER, "Y");
            workOrderMapper.mapOrderOperationInfo(orderAction, workOrder, messageList);
            workOrderApplication.insertOperations(workOrder);
        }
    }

    /**
     * Add messages to list of error messages
     * 
     * @param messages
     *            - list of new messages
     * @param messageList
     *            - existing messages
     */
    private void addMessages(List messages, @SuppressWarnings("rawtypes") List messageList) {
        if (null != messages && messages.size() > 0) {
            messageList.addAll(messages);
        }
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
