/*
 * Declares the contract for a web-service client adapter: sending a request message with its ID
 * and getting a string result, replaying a stored failover message from a map of references, and
 * reinitializing. It also sets enable, failover, request and read timeout and connection-limit
 * options. It exposes the Spring-WS template, marshaller, unmarshaller and client interceptors
 * that the adapter uses, so callers can reach them directly.
 */
package com.alvotor.solumina.integration.common;

import java.sql.SQLException;
import java.util.Map;

import org.springframework.oxm.Marshaller;
import org.springframework.oxm.Unmarshaller;
import org.springframework.ws.client.core.WebServiceTemplate;
import org.springframework.ws.client.support.interceptor.ClientInterceptor;

/**
 * WebService extension interface for use by integration users
 */

public interface WebServiceInterface {

    /* Main Request Handler */
    public String sendRequest(String message, String messageId);

    /* Failover/Retry Interface */
    public void processFailoverMessage(Map<String, String> messageRef) throws SQLException;

    public void reinitialize();

    /* Getters and Setters */
    public boolean isEnabled();

    public void setEnabled(boolean enabled);

    public boolean isFailover();

    public void setFailover(boolean failover);

    public int getWsRequestTimeout();

    public void setWsRequestTimeout(int wsRequestTimeout);

    public void setWsReadTimeout(int wsReadTimeout);

    public void setWsMaxConnectionsPerHost(int wsMaxConnectionsPerHost);

    public String getCommunicationMode(String setting, String defaultString);

    public String getTransportOption(String identifier, String key);

    public WebServiceTemplate getWebServiceTemplate();

    public Marshaller getMarshaller();

    public Unmarshaller getUnmarshaller();

    public ClientInterceptor[] getClientInterceptor();

}
