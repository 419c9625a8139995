/*
 * Spring application event listener that is also an integration service, with setters to inject a
 * JMS template and a delegate service.
 */
package com.alvotor.solumina.integration.common;

import org.springframework.context.ApplicationListener;

public interface SoluminaIntegrationEventListener extends IntegrationService, ApplicationListener {

    public void setJmsTemplate(JmsTemplate jmsTemplate);

    public void setIntegrationService(IntegrationService integrationService);
    
}
