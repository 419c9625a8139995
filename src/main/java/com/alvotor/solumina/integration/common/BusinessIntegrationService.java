package com.alvotor.solumina.integration.common;

/**
 * An integration service known by its service name, the key of its record in SFBIS_SERVICE_DEF.
 * The registry reads the name of every outbound listener (JMS or web service) through this type to
 * look its configuration up.
 */
public interface BusinessIntegrationService {

	/**
	 * The service name, e.g. "S_BOM_SYNC".
	 */
	public String getServiceName();

}
