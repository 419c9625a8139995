package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.solumina.execution.order.event.WorkOrderHoldEvent;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

/**
 *
 * Work Order Hold Event Listener  - Listen to the event when change on a WorkOrderHold occurs.
 * 
 */
public class WorkOrderHoldEventListenerImpl extends SendSoluminaEventInOAGISListener 
      implements com.alvotor.solumina.execution.order.integration.WorkOrderHoldEventListener {
	private SoluminaEventPublisher publisher = null;
		
	@Override
	public Class getSupportedEventType() 
	{
		return WorkOrderHoldEvent.class;
	}
		
  /**
   * Return the name of the OAGIS service name
   */
  @Override
  public String getServiceName() 
  {
    // Shares the service name used for work order status messages, so hold changes travel on the
    // same outbound channel.
    return "S_WO_STATUS";
  }  
  
  /**
   * Returns the event processor
   */
  @Override
  public EventProcessor getEventProcessor() 
  {
    // Returns the processor held by the base listener; this class does not set it itself.
    return eventProcessor;
  }
	
	/**
	 * 
	 * respond to an event. The <code>event</code> parameter will contain an event of type <code>WorkOrderHoldEvent</code>,
	 * which is then sent as an OAGIS message.
	 */
	@Override
	public void onApplicationEvent(SoluminaApplicationEvent event) 
	{
	    if (event instanceof WorkOrderHoldEvent) 
		  {   
	    	  WorkOrderHoldEvent workOrderHoldEvent = (WorkOrderHoldEvent)event;
          // Events of any other type are ignored even though only hold events are declared as
          // supported.
          sendMessageForEvent(workOrderHoldEvent);
		  } 
	}

  public void setPublisher(SoluminaEventPublisher publisher) 
  {
    // Stored but not read anywhere in this class.
    this.publisher = publisher;
  }
}
