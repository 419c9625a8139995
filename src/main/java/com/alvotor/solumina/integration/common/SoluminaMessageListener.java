/*
 * JMS message listener that is also an integration service, with setters to inject the reply JMS
 * template and a delegate service.
 */
package com.alvotor.solumina.integration.common;

import javax.jms.MessageListener;

public interface SoluminaMessageListener extends IntegrationService, MessageListener {
    
    public void setReplyJmsTemplate(JmsTemplate jmsTemplate);
    
    public void setIntegrationService(IntegrationService integrationService);
    
}
