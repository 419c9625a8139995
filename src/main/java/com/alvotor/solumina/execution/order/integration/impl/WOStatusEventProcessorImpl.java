package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderHold;
import com.alvotor.solumina.execution.order.event.WorkOrderHoldEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderStatusUpdateEvent;
import com.alvotor.solumina.execution.order.impl.WorkOrderHoldImpl;
import com.alvotor.solumina.execution.order.impl.WorkOrderImpl;
import com.alvotor.solumina.execution.order.integration.ProductionOrderMapper;
import com.alvotor.solumina.execution.order.integration.WOStatusEventProcessor;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseEventProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfwid.domain.OrderDesc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;
import org.openapplications.oagis.x9.UpdateProductionOrderType;

/**
 * Outbound processing of work order statuses (ACTIVE, CLOSE) and work order hold changes. 
 * Has method for creating BOD. 
 * If Work Order or Work Order Hold has external references - create BOD with UpdateProductionOrder side effect. 
 *
 */
public class WOStatusEventProcessorImpl extends BaseEventProcessor 
                                        implements WOStatusEventProcessor, 
                                        com.alvotor.solumina.execution.order.WOStatusEventProcessor
{
    private ProductionOrderMapper productionOrderMapper;

    /**
     * Outbound processing of Work Order statuses (ACTIVE, CLOSE) and Work Order Hold changes.
     * Updates UpdateProductionOrder side effect in OAGIS message (XML).
     */
    @Override
    public XmlObject createBod(SoluminaApplicationEvent event) 
    {
        //if Work Order or Work Order Hold has external references - create BOD with UpdateProductionOrder side effect.
        
        if ((!(event instanceof WorkOrderStatusUpdateEvent)) && (!(event instanceof WorkOrderHoldEvent)))
        {
            // Any event other than a status update or hold event yields no BOD, so nothing is sent
            // for it.
            return null;
        }
        if (event instanceof WorkOrderStatusUpdateEvent)
        {
            WorkOrderStatusUpdateEvent workOrderStatusUpdateEvent = (WorkOrderStatusUpdateEvent)event;
            // Only the first order in the event's list decides whether a BOD is built; an empty
            // list fails here with an index error.
            WorkOrderImpl workOrder = (WorkOrderImpl) workOrderStatusUpdateEvent.getWorkOrderList()[0];
            
            String workOrderStatus = workOrder.getOrderStatus();        
            boolean isExtErpNoExist = false;
            
            // Either an external PLM number or an external ERP number is enough to treat the order
            // as externally referenced.
            if (workOrder.getExternalPlmNo() != null || workOrder.getExternalErpNo() != null)  
            {
                isExtErpNoExist = true;
            }
            
            // Status match is exact and case-sensitive; a null status never matches, so no BOD is
            // built.
            if (isExtErpNoExist 
                    && (StringUtils.equals(workOrderStatus, "ACTIVE")|| 
                        StringUtils.equals(workOrderStatus, "CLOSE")))
            {         
                UpdateProductionOrderDocument upo = UpdateProductionOrderDocument.Factory.newInstance();
                UpdateProductionOrderType upoType = upo.addNewUpdateProductionOrder();
                
                upoType.setReleaseID(super.getReleaseId());
                // The task ID differs by event type, so the application area records whether a
                // status change or a hold change triggered the message.
                super.initializeApplicationArea(upoType.addNewApplicationArea(), "WID", getTaskId(event), null);
                
                upoType.addNewDataArea();
                // Only an empty skeleton is built here; the production order content is filled in
                // later by the mapper in processEvent.
                upoType.getDataArea().addNewUpdate().addNewActionCriteria();
                
                return upo;
            }
                    
        }else if (event instanceof WorkOrderHoldEvent)
        {
            WorkOrderHoldEvent workOrderHoldEvent = (WorkOrderHoldEvent)event;
            
            // The cast assumes the event always carries the hold implementation class; any other
            // WorkOrderHold type fails with a ClassCastException.
            WorkOrderHoldImpl workOrderHoldImpl=  (WorkOrderHoldImpl)workOrderHoldEvent.getWorkOrderHold();
            
            OrderDesc workOrder = (OrderDesc)workOrderHoldImpl.getWorkOrder();
            String workOrderHoldStatus = workOrderHoldImpl.getHoldStatus(); 
            // The returned status is discarded; unlike the status branch, hold changes are sent
            // regardless of the order's status.
            workOrder.getOrderStatus(); 

            boolean isExtErpNoExist = false;
            
            if (workOrder.getExternalPlmNo() != null || workOrder.getExternalErpNo() != null) 
            {
                isExtErpNoExist = true;
            }

            // Every hold status except "OPER STOP" produces a BOD, including a null status,
            // because equals on null and "OPER STOP" is false.
            if (isExtErpNoExist && 
                                !StringUtils.equals(workOrderHoldStatus, "OPER STOP"))
            {         
                UpdateProductionOrderDocument upo = UpdateProductionOrderDocument.Factory.newInstance();
                UpdateProductionOrderType upoType = upo.addNewUpdateProductionOrder();
                
                upoType.setReleaseID(super.getReleaseId());
                super.initializeApplicationArea(upoType.addNewApplicationArea(), "WID", getTaskId(event), null);
                
                upoType.addNewDataArea();
                upoType.getDataArea().addNewUpdate().addNewActionCriteria();
                
                return upo;
            }
        }
        return null;
    }

    /**
     * Return Task ID
     * @param event
     * @return taskId 
     */
    protected String getTaskId(SoluminaApplicationEvent event)
    {
        String taskId = null;
                
        if (event instanceof WorkOrderStatusUpdateEvent)  
            taskId = "Order Status Change";
        else
        if (event instanceof WorkOrderHoldEvent) 
            taskId = "Work Order Hold Change";
        
        // Null for any other event type; createBod only calls this after its type check, so a null
        // never reaches the application area there.
        return taskId;
    }
    
    /**
     * Resolve Work Order or Work Order Hold from event message.
     * Depending on event - call addMappingActionsForOrderHold or addMappingActionsForOrderStatus.
     * Return array of MappingAction with Work Order or Work Order Hold.
     */
    @Override
    public MappingAction[] getMappingActions(SoluminaApplicationEvent event) 
    {
        List<MappingAction> actionList = new ArrayList<MappingAction>();
        
        if (event instanceof WorkOrderStatusUpdateEvent)  
            addMappingActionsForOrderStatus((WorkOrderStatusUpdateEvent) event, actionList);
        else
        if (event instanceof WorkOrderHoldEvent)  
            addMappingActionsForOrderHold((WorkOrderHoldEvent) event, actionList);
        
        // Null rather than an empty array, so callers see "nothing to send" the same way as for an
        // unsupported event type.
        if (CollectionUtils.isEmpty(actionList)) {
            return null;
        }
    
        return actionList.toArray(new MappingAction[actionList.size()]);
    }
    
    /**
     * Resolve Work Order Hold from event message and add it to in array of MappingAction.
     * @param event 
     * @param actionList
     */
    protected void addMappingActionsForOrderHold(WorkOrderHoldEvent event, List<MappingAction> actionList)
    {
        ActionCode actionCode = ActionCode.CHANGE;
        
        // Get the relevant WorkOrderHold from the event
        WorkOrderHold orderHold = event.getWorkOrderHold();
        // A hold not tied to a work order adds no action, which leaves the list empty and makes
        // getMappingActions return null.
        WorkOrder workOrder = orderHold.getWorkOrder();
        if (workOrder != null) {   
            actionList.add(new MappingAction(actionCode, orderHold));
        }
    }
    
    /**
     * Resolve Work Order from event message and add it to in array of MappingAction.
     * @param event 
     * @param actionList
     */
    protected void addMappingActionsForOrderStatus(WorkOrderStatusUpdateEvent event, List<MappingAction> actionList) 
    {
        WorkOrder[] workOrders = event.getWorkOrderList();
        ActionCode actionCode = ActionCode.CHANGE;
        // Same status set that createBod checks for the first order, but here every order in the
        // list is filtered against it.
        List outboundStatus = Arrays.asList(new String[] {"ACTIVE", "CLOSE"});
        if (workOrders != null) {
            for (int i = 0; i < workOrders.length; i++) {
                // if order is ACTIVE or CLOSE add to actionList
                if (outboundStatus.contains(workOrders[i].getOrderStatus())) { 
                    actionList.add(new MappingAction(actionCode, workOrders[i]));
                }
            }
        }
    }

    /**
     * Entry point into event processing. Calls during sending event. 
     * Calls mapping method from ProductionOrderMapper.
     * Sets Ref1 and Ref2 in MessageLoggerParams. Ref1 - Work Order ID, Ref2 - Work Order NO. 
     */
    @Override
    public void processEvent(MappingAction[] mappingActions, 
                             XmlObject outboundBod, 
                             SoluminaApplicationEvent event,
                             MessageLoggerParams messageLoggerParams)
    {
        // Reassigning the parameter only changes the local copy; the caller's BOD is not altered
        // by this.
        if ((mappingActions == null) || (mappingActions.length == 0))
        {
            outboundBod = null;
        } else {
            WorkOrder workOrder = null;
            
            if (event instanceof WorkOrderStatusUpdateEvent)  
            {
                // Get the Work Order (first occurrence) from the mapping actions
                workOrder =  (WorkOrder) mappingActions[0].getSourceObject();
    
                productionOrderMapper.map(mappingActions, (UpdateProductionOrderDocument) outboundBod);
            }
            else
            if (event instanceof WorkOrderHoldEvent)  
            {
                workOrder =  ((WorkOrderHold) mappingActions[0].getSourceObject()).getWorkOrder();

                productionOrderMapper.mapOrderHoldStatusChange(mappingActions, (UpdateProductionOrderDocument) outboundBod);
            }
            
            if (workOrder != null)
            {
                // Ref1 is the order ID and Ref2 the order number, so logged messages can be looked
                // up by either.
                messageLoggerParams.setRef1(workOrder.getOrderKey().getOrderID());
                messageLoggerParams.setRef2(workOrder.getOrderNo());
            }
        }
    }

    public void setProductionOrderMapper(ProductionOrderMapper productionOrderMapper) 
    {
        this.productionOrderMapper = productionOrderMapper;
    }

}
