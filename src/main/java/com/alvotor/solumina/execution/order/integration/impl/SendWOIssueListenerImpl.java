/*
 * Sends work-order release events as S_WO_ISSUE messages through SendSoluminaEventInOAGISListener.
 * sendMessage first asks the injected web-service interface whether it is enabled. When it is, the
 * generated message is sent through that interface, and the transport option it returns decides
 * whether the inherited JMS send also runs. When it is disabled, only the inherited send runs.
 * After a document is built, postEventProcessing passes it to an optional post-processor.
 */
package com.alvotor.solumina.execution.order.integration.impl;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.execution.order.event.WorkOrderReleaseEvent;
import com.alvotor.solumina.execution.order.integration.SendWOIssueListener;
import com.alvotor.solumina.execution.order.integration.SendWOIssuePostProcessor;
import com.alvotor.solumina.execution.order.integration.WOIssueEventProcessor;
import com.alvotor.solumina.integration.common.EventProcessor;
import com.alvotor.solumina.integration.common.SendSoluminaEventInOAGISListener;
import com.alvotor.solumina.integration.common.WebServiceInterface;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;

import org.apache.commons.lang.StringUtils;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.SyncWorkOrderDocument;

public class SendWOIssueListenerImpl extends SendSoluminaEventInOAGISListener implements SendWOIssueListener {

    private SendWOIssuePostProcessor sendWOIssuePostProcessor;
    private WOIssueEventProcessor woIssueEventProcessor;

    /**
     * sendMessage dereferences this field without a null check, so it must be set before any event
     * is sent.
     */
    private WebServiceInterface autotimeIntegrationService;

    public WOIssueEventProcessor getWoIssueEventProcessor() {
        return woIssueEventProcessor;
    }

    public void setWoIssueEventProcessor(WOIssueEventProcessor woIssueEventProcessor) {
        this.woIssueEventProcessor = woIssueEventProcessor;
    }

    @Override
    public Class getSupportedEventType() {
        return WorkOrderReleaseEvent.class;
    }

    @Override
    public String getServiceName() {
        return "S_WO_ISSUE";
    }

    @Override
    public void postEventProcessing(XmlObject outboundBod) {
        // The post-processor is optional, and the cast requires the outbound document to be a
        // SyncWorkOrderDocument.
        if (sendWOIssuePostProcessor != null) {
            sendWOIssuePostProcessor.postMessageProcessing((SyncWorkOrderDocument) outboundBod);
        }
    }

    public void setSendWOIssuePostProcessor(SendWOIssuePostProcessor sendWOIssuePostProcessor) {
        this.sendWOIssuePostProcessor = sendWOIssuePostProcessor;
    }

    @Override
    public EventProcessor getEventProcessor() {
        return woIssueEventProcessor;
    }

    public WebServiceInterface getAutotimeIntegrationService() {
        return autotimeIntegrationService;
    }

    public void setAutotimeIntegrationService(WebServiceInterface autotimeIntegrationService) {
        this.autotimeIntegrationService = autotimeIntegrationService;
    }

    /**
     * The result is true only when the inherited send reports success. On the non-JMS path, false
     * is still returned, but the logger parameters are marked as sent.
     */
    @Override
    public boolean sendMessage(SoluminaApplicationEvent event,
            MessageLoggerParams messageLoggerParams) throws Exception {
        boolean messageSent = false;

        // When the interface is enabled, the message is generated here before the inherited send
        // is considered, so the inherited send may generate it again.
        if (autotimeIntegrationService.isEnabled()) {
            String message = generateMessage(event, messageLoggerParams);

            // transportOption stays null when no message was generated. Null matches neither JMS
            // option, so it takes the else branch and the message is marked as sent.
            String transportOption = null;
            if (message != null) {
                transportOption = autotimeIntegrationService.sendRequest(getServiceName(), message);
            }

            // For example, a returned option of "JMS" or "HTTP_JMS" also sends through the
            // inherited JMS path, while "HTTP" or null only marks the message as sent.
            if (StringUtils.equals(transportOption, "HTTP_JMS")
                    || StringUtils.equals(transportOption, "JMS")) {
                messageSent = super.sendMessage(event, messageLoggerParams);
            } else {// Transport other than JMS: mark the message as sent
                messageLoggerParams.setMessageSent(true);
            }
        } else {
            // With the interface disabled, the inherited send alone decides the result.
            messageSent = super.sendMessage(event, messageLoggerParams);
        }

        return messageSent;
    }

}
