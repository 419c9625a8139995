/*
 * Connects work order request events to the "S_WO_REQUEST" service by overriding the hooks of the
 * shared OAGIS send listener. The event processor is injected through the setter and handed back
 * unchanged by getEventProcessor. No step runs after the outbound document is built.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.solumina.execution.order.event.WorkOrderRequestEvent;
import com.alvotor.solumina.execution.order.integration.SendWORequestListener;
import com.alvotor.solumina.execution.order.integration.WORequestEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;

import org.apache.xmlbeans.XmlObject;

public class SendWORequestListenerImpl extends SendSoluminaEventInOAGISListener implements SendWORequestListener 
{
    /**
     * Stays null until setWoRequestEventProcessor is called, so getEventProcessor also returns
     * null before injection.
     */
    private WORequestEventProcessor woRequestEventProcessor;
    
	@Override
	public Class getSupportedEventType() 
	{
        return WorkOrderRequestEvent.class;
    }
	    
	@Override
    public String getServiceName() 
    {
        return "S_WO_REQUEST";
    }
    
    /**
     * Does nothing with the outbound document.
     */
    @Override
    public void postEventProcessing(XmlObject outboundBod) 
    {
    }
    
    @Override 
    public EventProcessor getEventProcessor() {
    	return woRequestEventProcessor;
    }

    public WORequestEventProcessor getWoRequestEventProcessor() {
        return woRequestEventProcessor;
    }
    
    public void setWoRequestEventProcessor(WORequestEventProcessor woRequestEventProcessor) {
        this.woRequestEventProcessor = woRequestEventProcessor;
    }
}
