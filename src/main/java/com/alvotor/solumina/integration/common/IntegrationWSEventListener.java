package com.alvotor.solumina.integration.common;

import com.alvotor.common.event.SoluminaApplicationEvent;
import com.alvotor.solumina.sfbis.domain.ServiceDefinition;

import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;

/**
 * An outbound integration service sent as a web-service request: a listener of one kind of
 * application event that turns it into a BOD through its event processor and sends it to its
 * destination's URL, synchronously or asynchronously, and replays it from failover when the
 * destination could not be reached. The registry configures it from the service definition and
 * the destination ({@code BaseWSEventListener} implements it).
 */
public interface IntegrationWSEventListener extends BusinessIntegrationService {

	/**
	 * The destination (SFBIS_DESTINATION_DEF) the listener sends to.
	 */
	public String getDestinationName();

	/**
	 * Until this is set, isEnabled gives false, so no event is sent.
	 */
	public void setServiceDefinition(ServiceDefinition serviceDefinition);

	/**
	 * Whether the service is enabled; false while it has no service definition.
	 */
	public boolean isEnabled();

	/**
	 * The type of event the listener handles.
	 */
	public Class getSupportedEventType();

	/**
	 * Turns the supported event into the BOD that is sent to the destination.
	 */
	public EventProcessor getEventProcessor();

	/**
	 * "SYNC" or "ASYNC".
	 */
	public void setCommunicationMode(String communicationMode);

	public String getWebServiceURL();

	/**
	 * Set by the registry from the destination definition; every request and failover replay goes
	 * to this URL.
	 */
	public void setWebServiceURL(String webServiceURL);

	public Marshaller getMarshaller();

	public Unmarshaller getUnmarshaller();

	public ClientInterceptor[] getClientInterceptor();

	public WebServiceTemplate getWebServiceTemplate();

	/**
	 * The template that sends the requests with the marshaller, unmarshaller and client
	 * interceptors above.
	 */
	public void setWebServiceTemplate(WebServiceTemplate webServiceTemplate);

	/**
	 * Sends an event kept in failover again.
	 * 
	 * @return true when it was sent and its failover record removed
	 */
	public boolean processFailoverEvent(SoluminaApplicationEvent soluminaApplicationEvent, FailoverParams failoverParams);

}
