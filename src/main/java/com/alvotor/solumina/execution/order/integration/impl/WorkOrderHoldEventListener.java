package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.event.SoluminaEventListener;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.solumina.execution.order.WorkOrder;
import com.alvotor.solumina.execution.order.WorkOrderHold;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.event.WorkOrderAlterationCompleteEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderHoldEvent;
import com.alvotor.solumina.integration.common.OutboundIntegrationService;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

/**
 *
 * Work Order Hold Event Listener  - Listen to the event when change on a WorkOrderHold occurs.
 * 
 */
public class WorkOrderHoldEventListener extends SoluminaEventListener 
{
	private SoluminaEventPublisher publisher = null;
    private SendOrderStatusService sendOrderStatusService;

	@Override
	public Class getSupportedEventType() 
	{
		return WorkOrderHoldEvent.class;
	}
	
	 /**
	  * Follows the order status service, so turning that service off also stops this listener.
	  */
	 public boolean isEnabled()
	{
	   //Enabled when the order status service is enabled. 
	  if (sendOrderStatusService.isEnabled())
	    {
	      return true;
	    }
	  return false;
	} 
	
	/**
	 * respond to an event. The <code>event</code> parameter will contain an event of type <code>WorkOrderHoldEvent</code>.
	 * The event is passed to the order status service for sending. 
   * If a work scope hold of an order with an external ERP number is closed, publish out a
   * WorkOrderAlterationCompleteEvent for all the operations in that work order.  
	 */
	public void onApplicationEvent(SoluminaApplicationEvent event) 
	{
	     if (event instanceof WorkOrderHoldEvent) 
		  {   
	    	  WorkOrderHoldEvent workOrderHoldEvent = (WorkOrderHoldEvent)event;
	    	  
	    	  WorkOrderHold workOrderHold = workOrderHoldEvent.getWorkOrderHold();
	    	  // The hold is sent before the work scope check, so every hold change goes out even
	    	  // when no alteration event follows.
	    	  sendOrderStatusService.sendMessageForEvent(workOrderHoldEvent);
		         
		         // If the work scope hold is closed, publish an alteration complete event for all operations of the order. 
	          if (StringUtils.equals(workOrderHold.getHoldType(), "WORK SCOPE HOLD") 
		           && StringUtils.equals(workOrderHold.getHoldStatus(), "CLOSED") 
		           && OutboundIntegrationService.hasExternalErpNo(workOrderHold.getWorkOrder()) 
		           && publisher.isListenerRegistered(WorkOrderAlterationCompleteEvent.class)) 
		      {
		        WorkOrder workOrder = workOrderHold.getWorkOrder();
		        Iterator operations = workOrder.getAllOperations();
		            
		        while (operations.hasNext())
		        {
		          ((WorkOrderOperation)operations.next()).changeAlterationId("WORK SCOPE HOLD");
		        } 
		            
		        WorkOrderAlterationCompleteEvent woare = new WorkOrderAlterationCompleteEvent(this);
		        woare.addWorkOrder(workOrder);
		        woare.setAlterationId("WORK SCOPE HOLD");  
		        // Published once for the whole order after all operations are tagged.
		        publisher.publishEvent(woare); 
		      } 
		  } 
	}
	
	// Spring hooks
	public void setPublisher(SoluminaEventPublisher publisher) 
	{
		this.publisher = publisher;
	}

  public SendOrderStatusService getSendOrderStatusService()
  {
    return sendOrderStatusService;
  }

  public void setSendOrderStatusService(SendOrderStatusService sendOrderStatusService)
  {
    this.sendOrderStatusService = sendOrderStatusService;
  }

}
