/*
 * Looks up and stores service definitions, destinations and service-destination pairs through one
 * DAO, building an ObjectQuery of equality conditions for each lookup. The flag checks count
 * matching ServiceDef rows instead of loading them. The two selectIntegration* methods reuse
 * selectServiceDefinition and keep only its first row.
 */
package com.alvotor.solumina.sfbis.dao.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.domain.dao.DAO;
import com.alvotor.solumina.domain.dao.ObjectQuery;
import com.alvotor.solumina.integration.common.IntegrationService;
import com.alvotor.solumina.sfbis.dao.ServiceDefinitionDao;
import com.alvotor.solumina.sfbis.domain.DestinationDef;
import com.alvotor.solumina.sfbis.domain.ServiceDef;
import com.alvotor.solumina.sfbis.domain.ServiceDestDef;

import java.util.Iterator;
import java.util.List;

/**
 * DAO implementation for IBIS service definitions
 *
 */
public class ServiceDefinitionDaoImpl implements ServiceDefinitionDao {
    
    /**
     * Every method here queries through this field; it starts as the locator's DAO, and setDao
     * swaps it for all later calls.
     */
    protected DAO dao = SoluminaServiceLocator.getDAO();
    
    public IntegrationService selectIntegrationService( String integrationServiceName ) {

    	IntegrationService integrationService = null;
    	
    	List<ServiceDef> serviceDefinitions = selectServiceDefinition( integrationServiceName );
    	// A null or empty result leaves the null default in place, so callers get null for an
    	// unknown name rather than an exception; the cast holds because ServiceDef implements
    	// IntegrationService.
    	if ( serviceDefinitions != null && serviceDefinitions.size() > 0 ) {
    		Iterator iter = serviceDefinitions.listIterator();
    		if ( iter.hasNext() ) {
    			integrationService = (IntegrationService)iter.next();
    		}
    	}
        return integrationService; 
    	
    	
    }
    
    public ServiceDef selectIntegrationServiceDefinition( String integrationServiceName ) {

    	ServiceDef serviceDef = null;
    	
    	// Same first-row rule as selectIntegrationService, but typed as ServiceDef, so no
    	// interface cast is needed.
    	List<ServiceDef> serviceDefinitions = selectServiceDefinition( integrationServiceName );
    	if ( serviceDefinitions != null && serviceDefinitions.size() > 0 ) {
    		Iterator iter = serviceDefinitions.listIterator();
    		if ( iter.hasNext() ) {
    			serviceDef = (ServiceDef)iter.next();
    		}
    	}
        return serviceDef; 
    	
    	
    }
    
    public void insertServiceDefinition( ServiceDef serviceDefintion ) {

        dao.insert(serviceDefintion);
        
    }
    
    public List<ServiceDef> selectServiceDefinition( String serviceName ) {

    	ObjectQuery q = new ObjectQuery(ServiceDef.class);
    	q.and(q.eq("serviceName", serviceName));
    	return dao.select(q);
        
    }
    
    public boolean isServiceEnabled( String serviceName ) {

    	ObjectQuery q = new ObjectQuery(ServiceDef.class);
    	q.and(q.eq("serviceName", serviceName));
    	q.and(q.eq("enabledFlag", Boolean.TRUE));
        // The flag is part of the query, so a missing row and a row whose flag is false or null
        // both count zero and give false.
        return dao.selectCount(q) > 0;
        
    }

    public boolean isLoggingEnabled( String serviceName ) {

    	ObjectQuery q = new ObjectQuery(ServiceDef.class);
    	q.and(q.eq("serviceName", serviceName));
    	q.and(q.eq("loggingFlag", Boolean.TRUE));
        return dao.selectCount(q) > 0;
        
    }
    
    public boolean isReplyEnabled( String serviceName ) {

    	ObjectQuery q = new ObjectQuery(ServiceDef.class);
    	q.and(q.eq("serviceName", serviceName));
    	q.and(q.eq("replyEnabledFlag", Boolean.TRUE));
        return dao.selectCount(q) > 0;
        
    }
    
    public String getDestinationUrl( String destinationName ) {
    	ObjectQuery q = new ObjectQuery(DestinationDef.class);
    	q.and(q.eq("id.destinationName", destinationName));
    	// The name is matched on the composite id's field, and when several rows match only the
    	// first row's uri is returned.
    	List result = dao.select(q);
    	if (result.size() > 0) {
    		return ((DestinationDef)result.get(0)).getId().getUri();
    	} else {
    		return null;
    	}
    }
    
    public String getCommunicationMode( String serviceName, String destinationName ) {
    	ObjectQuery q = new ObjectQuery(ServiceDestDef.class);
    	q.and(q.eq("id.serviceName", serviceName));
    	q.and(q.eq("id.destinationName", destinationName));
    	List result = dao.select(q);
    	// Both key parts must match; with no matching pair the mode is null.
    	if (result.size() > 0) {
    		return ((ServiceDestDef)result.get(0)).getCommunicationMode();
    	} else {
    		return null;
    	}
    }
    
    public void setDao(DAO dao) {
        this.dao = dao;
    }

}
