package com.alvotor.solumina.sfbis.dao;

import com.alvotor.solumina.integration.common.IntegrationService;
import com.alvotor.solumina.sfbis.domain.ServiceDef;

import java.util.List;

/**
 * Obtain the DAO for data operations
 *
 */
public interface ServiceDefinitionDao {

	/**
	 * Method to insert a service definition
	 * @param serviceDefintion
	 */
    public void insertServiceDefinition( ServiceDef serviceDefintion );
    
    /**
     * Method to select a service definition defined by the service name
     * @param serviceName
     * @return
     */
    public List<ServiceDef> selectServiceDefinition( String serviceName );
    
    /**
     * Method to determine if a service is enabled
     * @param serviceName
     * @return
     */
    public boolean isServiceEnabled( String serviceName );
    
    /**
     * Method to determine if logging is enabled for a service
     * @param serviceName
     * @return
     */
    public boolean isLoggingEnabled( String serviceName );

    /**
     * Method to determine if reply is enabled for a service
     * @param serviceName
     * @return
     */
    public boolean isReplyEnabled( String serviceName );
    
    /**
     * Method to get the first integration service defined by the service name
     * @param integrationServiceName
     * @return
     */
    public IntegrationService selectIntegrationService(String integrationServiceName);
    
    /**
     * Returns the first row matching the service name as a ServiceDef, or null when none match.
     * Unlike selectIntegrationService, the row is not cast to IntegrationService.
     */
    public ServiceDef selectIntegrationServiceDefinition(String integrationServiceName);

    /**
     * method to get the destination url from the destination table 
     * @param destinationName
     * @return
     */
    public String getDestinationUrl( String destinationName );
    
    /**
     * method to get the communication mode from the service destination table
     * @param serviceName
     * @param destinationName
     * @return
     */
    public String getCommunicationMode( String serviceName, String destinationName );
    
    
}
