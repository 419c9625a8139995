package com.alvotor.solumina.javamelody.integration.impl;

import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.javamelody.integration.SendTestServiceListener;
import com.alvotor.solumina.javamelody.integration.TestServiceEventProcessor;
import com.alvotor.solumina.monitoring.javamelody.event.TestServiceEvent;

/**
 * Listens for test service events to send.
 */
public class SendTestServiceListenerImpl extends SendSoluminaEventInOAGISListener implements SendTestServiceListener {
    
    /**
     * Injected through the setter; getEventProcessor returns null until it is set.
     */
    private TestServiceEventProcessor testServiceEventProcessor;
    
    /**
     * Gets the serviceName attribute of the SendTestServiceListenerImpl object.
     * 
     * @return String
     */
    public String getServiceName () {
        // Outbound counterpart of R_TEST_SERVICE on the receiving listener.
        return ("S_TEST_SERVICE");
    }

    /**
     * @see com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener#getEventProcessor()
     */
    public EventProcessor getEventProcessor () {
        return this.testServiceEventProcessor;
    }

    /**
     * Returns the supportedEventType attribute of the SendTestServiceListenerImpl object.
     * 
     * @return Class
     */
    public Class getSupportedEventType () {
        // Only TestServiceEvent instances are reported as supported by this listener.
        return TestServiceEvent.class;
    }

    public void setTestServiceEventProcessor(final TestServiceEventProcessor testServiceEventProcessor) { this.testServiceEventProcessor = testServiceEventProcessor; }
}
