package com.alvotor.solumina.integration.common;

import com.alvotor.solumina.sfbis.domain.ServiceDefinition;

/**
 * An inbound integration service received as a web-service (Spring-WS) request: the endpoint of
 * one service, configured from its service definition. {@code BaseWSMessageEndpoint} implements
 * it.
 */
public interface IntegrationWSMessageEndpoint extends BusinessIntegrationService {

	/**
	 * The service definition read from the database for the endpoint's service name.
	 */
	public void setServiceDefinition(ServiceDefinition serviceDefinition);

	/**
	 * Whether the service is enabled; false while it has no service definition.
	 */
	public boolean isEnabled();

}
