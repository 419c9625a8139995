/*
 * Routes inbound messages for the R_TEST_SERVICE service name to a test-service message processor
 * that is supplied through the setter. The class fills the base listener's hooks: the processor
 * hook returns that injected processor whatever the message text, and the post-processing hook
 * does nothing. The field starts as null and is returned as is, so the processor must be set
 * before any message is handled.
 */
package com.alvotor.solumina.javamelody.integration.impl;

import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.javamelody.integration.ReceiveTestServiceListener;
import com.alvotor.solumina.javamelody.integration.TestServiceMessageProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;

/**
 * Receives messages related to test service interface.
 */
public class ReceiveTestServiceListenerImpl extends ReceiveOAGISMessageListener implements ReceiveTestServiceListener {
    
    /**
     * Set by setMessageProcessor; it is null until then.
     */
    private TestServiceMessageProcessor messageProcessor = null;
    
    /**
     * Gets the serviceName attribute of the ReceiveTestServiceListenerImpl object.
     * 
     * @return String
     */
    public String getServiceName () {
        return ("R_TEST_SERVICE");
    }
    
    /**
     * @see com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener#getMessageProcessor(
     * java.lang.String)
     */
    public MessageProcessor getMessageProcessor(final String messageText) {
        // The message text is not examined, so every message gets the same processor.
        return messageProcessor;
    }
    
    /**
     * @see com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener#postMessageProcessing(javax.jms.Message, 
     * org.apache.xmlbeans.XmlObject)
     */
    public void postMessageProcessing(final Message inboundMessage, final XmlObject inboundBod) {
        //No post processing is needed...
    }

    /**
     * Typed accessor for the field that the untyped override above also returns; the two coexist
     * because their parameter lists differ.
     */
    public TestServiceMessageProcessor getMessageProcessor () {
        return (this.messageProcessor);
    }

    public void setMessageProcessor ( final TestServiceMessageProcessor messageProcessor ) {
        this.messageProcessor = messageProcessor;
    }
}
