package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderApplication;
import com.alvotor.solumina.execution.order.integration.ProductionOrderMapper;
import com.alvotor.solumina.execution.order.integration.WOStatusUpdateMessageProcessor;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.ProductionOrderHeaderType;
import org.openapplications.oagis.x9.ProductionOrderType;
import org.openapplications.oagis.x9.UpdateProductionOrderDocument;

/**
 * Inbound processing of work order status updates (LOCK, UNLOCK, COMPLETE, CANCEL).
 * Has method for check mapping action and take Map of "Work Order ERP number" to list of MappingAction objects.
 *
 */

public class WOStatusUpdateMessageProcessorImpl extends BaseMessageProcessor implements WOStatusUpdateMessageProcessor 
{
    private WorkOrderApplication workOrderApplication = null;
    private ProductionOrderMapper productionOrderMapper;
    private IMessage message = null;

    /**
     * Return inbound Bod type (UpdateProductionOrderDocument)
     */
    @Override
    public SchemaType getInboundBodType() 
    {        
        return UpdateProductionOrderDocument.type;
    }

    /**
     * Validates the mapping action.
     * <br/>
     * Executed during MappingAction processing before any actions are passed to doProcessing. The 
     * <code>mappingAction</code> sourceObject (XMLObject) and actionCode 
     * will be checked to ensure that any noun can only be changed.
     */
    @Override
    public void validateMappingAction(MappingAction mappingAction) 
    {
        // Only change actions on a production order or its header pass; anything else raises the
        // error below.
        Object xmlObject = mappingAction.getSourceObject();
        ActionCode actionCode = mappingAction.getActionCode();
        if ((xmlObject instanceof ProductionOrderType && 
             actionCode.isChange()) ||
             (xmlObject instanceof ProductionOrderHeaderType && 
             actionCode.isChange()) )
        {
            return;
        }
        // The error receives the action code and the source XML text as its message arguments.
        message.raiseBISError("MFI_D6CC9D6F681946499F3B86B61C0685FB", actionCode.toString(), xmlObject.toString());
    }

    /**
     * Build and return a Map of actions of properties. Derives the ERP object number
     * for each of the map entries. The <code>mappingActions</code> parameter will contain an array of 
     * MappingAction and the object number for each mapping action will be used as the unique identifier 
     * for the noun/Object. Creates a a Map of all the mappingActions for the particular Object number.  
     * 
     * @param mappingActions Actions to convert into a map - should be of length greater than 0
     * 
     * @return the resulting map.  Key of the map is the ERP noun identifier and the value is the list
     * of MappingActions for the noun.
     */
    @Override
    protected Map buildActionMap(MappingAction[] mappingActions) throws MappingException 
    {
        Map actionMap = new HashMap();
        List actionList = null;
        for (int i = 0; i < mappingActions.length; i++) 
        {
            XmlObject xmlObject = (XmlObject) mappingActions[i].getSourceObject();
            // Actions are grouped by ERP order number, so several actions for the same order map
            // onto one work order in doProcessing.
            String orderERPNumber = productionOrderMapper.getOrderErpNumber(xmlObject);
            if (!actionMap.containsKey(orderERPNumber)) 
            {
                actionList = new ArrayList();
                actionMap.put(orderERPNumber, actionList);
            }
            // Reads the list back from the map because actionList may still point at another
            // order's list from an earlier pass.
            actionList = (List) actionMap.get(orderERPNumber);
            actionList.add(mappingActions[i]);
        }
        return actionMap;
    }

    /**
     * Build the map of orders <code>workOrderApplication</code> function <code>findWorkOrderERPs</code> 
     * is used to find the orders. 
     */
    @Override
    protected Map buildNounMap(Set objectIdSet) 
    {
        Map nounMap = new HashMap();
        // Orders are looked up by external ERP number, matching the keys built in buildActionMap.
        WorkOrder[] workOrders = 
            workOrderApplication.findWorkOrderERPs((String[]) objectIdSet.toArray(new String[objectIdSet.size()]));

        for (int i = 0; i < workOrders.length; i++) 
        {
            WorkOrder workOrder = workOrders[i];
            // Keyed by external ERP number; if two orders share a number, the later one replaces
            // the earlier.
            nounMap.put(workOrder.getExternalErpNo(), workOrder);
        }
        return nounMap;
    }

    /**
     * Perform the processing using the mappings defined in <code>ProductionOrderMapper.map().</code>
     * According to the requested status action each Work Order is put into a corresponding list.
     * Each list is then sent to the work order application for processing.
     */
    @Override
    protected void doProcessing(Map actionMap, 
                                Map nounMap,
                                XmlObject inboundBOD,
                                MessageLoggerParams messageLoggerParams) throws Exception
    {
        List ordersToClose   = new ArrayList(0);
        List ordersToLock    = new ArrayList(0);
        List ordersToUnlock  = new ArrayList(0);
        List ordersToCanel   = new ArrayList(0);
        List <ProcessingMessage> messageList = null;        

        Set workOrderIDList = actionMap.keySet();
        for (Iterator iterator = workOrderIDList.iterator(); iterator.hasNext();) 
        {
            Object id = iterator.next();
            // Null when no order with this ERP number was found; such an order is skipped, as the
            // mapper below cannot take a null order.
            WorkOrder dataBaseworkOrder = (WorkOrder) nounMap.get(id);
            if (dataBaseworkOrder == null)
            {
                continue;
            }
  
            List actionList = (List) actionMap.get(id);
            // The mapper writes the requested action into the "productionOrderUpdate" user field,
            // which is read back next.
            productionOrderMapper.map((MappingAction[]) actionList.toArray(new MappingAction[actionList.size()]), dataBaseworkOrder);
            String orderStatusAction = (String) dataBaseworkOrder.getUserField("productionOrderUpdate");
            
            // Matching ignores case; an unknown or null action puts the order in no list, so it is
            // skipped silently.
            if ("LOCK".equalsIgnoreCase(orderStatusAction))
            {
                ordersToLock.add(dataBaseworkOrder);
            }
            else if ("COMPLETE".equalsIgnoreCase(orderStatusAction))
            {
                ordersToClose.add(dataBaseworkOrder);
            }
            else if ("CANCEL".equalsIgnoreCase(orderStatusAction))
            {
                ordersToCanel.add(dataBaseworkOrder);
            }
            else if ("UNLOCK".equalsIgnoreCase(orderStatusAction))
            {
                ordersToUnlock.add(dataBaseworkOrder);
            }
            
            if(dataBaseworkOrder != null)
            {                
                // Ref2 ends up holding the order number of whichever order is iterated last.
                messageLoggerParams.setRef2(dataBaseworkOrder.getOrderNo());
            }         
        }
        
        // Order of batches is fixed: complete, then lock, unlock and cancel, each as a single call
        // for all its orders.
        if (ordersToClose.size() > 0) 
        {
            // Only the complete call returns messages; the other batch calls return nothing that
            // is logged.
            messageList = workOrderApplication.processCompleteOrderStatus((WorkOrder[]) ordersToClose.toArray(new WorkOrder[ordersToClose.size()]));
            
            for(int i = 0; i < ordersToClose.size(); i++)
            {
                WorkOrder tempWO = (WorkOrder)ordersToClose.get(i);
                
                if (tempWO != null && tempWO.getOrderKey() != null && StringUtils.isNotBlank(tempWO.getOrderKey().getOrderID()))
                {
                    // As with Ref2, Ref1 is overwritten per order, so only the last valid order ID
                    // in the last batch survives.
                    messageLoggerParams.setRef1(tempWO.getOrderKey().getOrderID());
                }
            }
        }
        
        if (ordersToLock.size() > 0) 
        {
            workOrderApplication.processLockOrders((WorkOrder[]) ordersToLock.toArray(new WorkOrder[ordersToLock.size()]));
            
            for(int i = 0; i < ordersToLock.size(); i++)
            {
                WorkOrder tempWO = (WorkOrder)ordersToLock.get(i);
                
                if (tempWO != null && tempWO.getOrderKey() != null && StringUtils.isNotBlank(tempWO.getOrderKey().getOrderID()))
                {
                    messageLoggerParams.setRef1(tempWO.getOrderKey().getOrderID());
                }
            }
        }
        
        if (ordersToUnlock.size() > 0) 
        {
            workOrderApplication.processUnlockOrders((WorkOrder[]) ordersToUnlock.toArray(new WorkOrder[ordersToUnlock.size()]));
            
            for(int i = 0; i < ordersToUnlock.size(); i++)
            {
                WorkOrder tempWO = (WorkOrder)ordersToUnlock.get(i);
                
                if (tempWO != null && tempWO.getOrderKey() != null && StringUtils.isNotBlank(tempWO.getOrderKey().getOrderID()))
                {
                    messageLoggerParams.setRef1(tempWO.getOrderKey().getOrderID());
                }
            }
        }
        
        if(ordersToCanel.size() > 0)
        {  
            workOrderApplication.processCancelOrders((WorkOrder[]) ordersToCanel.toArray(new WorkOrder[ordersToCanel.size()]));
            
            for(int i = 0; i < ordersToCanel.size(); i++)
            {
                WorkOrder tempWO = (WorkOrder)ordersToCanel.get(i);
                
                if (tempWO != null && tempWO.getOrderKey() != null && StringUtils.isNotBlank(tempWO.getOrderKey().getOrderID()))
                {
                    messageLoggerParams.setRef1(tempWO.getOrderKey().getOrderID());
                }
            }
        }
        
        // Messages are added only when completions produced some; an empty or null list is
        // skipped.
        if (messageList != null && messageList.size() > 0)
        {
            messageLoggerParams.addMessages(messageList);
        }
    }

    /**
     * (Spring Hook) Sets the workorderApplication.
     */
    public void setWorkOrderApplication(WorkOrderApplication workOrderApplication) 
    {
        this.workOrderApplication = workOrderApplication;
    }

    public void setProductionOrderMapper(ProductionOrderMapper productionOrderMapper) 
    {
        this.productionOrderMapper = productionOrderMapper;
    }

    /**
     * (Spring hook) Sets the messaging utility
     */
    public void setMessage(IMessage message) 
    {
        this.message = message;
    }

}
