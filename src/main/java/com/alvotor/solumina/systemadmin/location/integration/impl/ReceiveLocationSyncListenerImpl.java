/*
 * Receives location sync messages over JMS and hands each one to the single injected
 * LocationSyncMessageProcessor. getMessageProcessor ignores the message text and returns that
 * processor. postMessageProcessing passes the message and its parsed body to an optional
 * post-processor. The logger and message-source setters write fields declared in
 * ReceiveOAGISMessageListener, so this subclass can have them injected alongside its own two
 * collaborators.
 */
package com.alvotor.solumina.systemadmin.location.integration.impl;

import com.alvotor.solumina.domain.validator.ApplicationMessageSource;
import com.alvotor.solumina.integration.common.MessageProcessor;
import com.alvotor.solumina.integration.common.ReceiveOAGISMessageListener;
import com.alvotor.solumina.integration.logging.MessageLogger;
import com.alvotor.solumina.systemadmin.location.integration.LocationSyncMessageProcessor;
import com.alvotor.solumina.systemadmin.location.integration.ReceiveLocationSyncListener;
import com.alvotor.solumina.systemadmin.location.integration.ReceiveLocationSyncPostProcessor;

import javax.jms.Message;

import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncLocationDocument;

public class ReceiveLocationSyncListenerImpl extends ReceiveOAGISMessageListener
        implements ReceiveLocationSyncListener {

    /**
     * Null until setLocationSyncMessageProcessor runs, and getMessageProcessor returns it
     * unchanged.
     */
    private LocationSyncMessageProcessor locationSyncMessageProcessor;
    private ReceiveLocationSyncPostProcessor receiveLocationSyncPostProcessor;

    public ReceiveLocationSyncListenerImpl() {
    }

    public String getServiceName() {
        return "R_LOCATION_SYNC";
    }

    public MessageProcessor getMessageProcessor(String inboundMessageText) {
        // Every message goes to the same processor, whatever its text.
        return locationSyncMessageProcessor;
    }

    public LocationSyncMessageProcessor getLocationSyncMessageProcessor() {
        return locationSyncMessageProcessor;
    }

    public void setLocationSyncMessageProcessor(LocationSyncMessageProcessor locationSyncMessageProcessor) {
        this.locationSyncMessageProcessor = locationSyncMessageProcessor;
    }

    /**
     * messageLogger is not declared here; it is the inherited field, assigned directly.
     */
    public void setMessageLogger(MessageLogger messageLogger) {
        this.messageLogger = messageLogger;
    }

    /**
     * Assigns the inherited applicationMessageSource field.
     */
    public void setApplicationMessageSource(ApplicationMessageSource applicationMessageSource) {
        this.applicationMessageSource = applicationMessageSource;
    }

    public void postMessageProcessing(Message inboundMessage, XmlObject inboundBod) {
        // With no post-processor wired, the post step is skipped. The cast throws
        // ClassCastException if the body is not a SyncLocationDocument.
        if (receiveLocationSyncPostProcessor != null) {
            this.receiveLocationSyncPostProcessor.postMessageProcessing(inboundMessage,
                    (SyncLocationDocument) inboundBod);
        }
    }

    public void setReceiveLocationSyncPostProcessor(ReceiveLocationSyncPostProcessor receiveLocationSyncPostProcessor) {
        this.receiveLocationSyncPostProcessor = receiveLocationSyncPostProcessor;
    }
}
