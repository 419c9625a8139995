/*
 * Links a service name to a destination name, with a communication mode and a transport option.
 * Its failover, enabled and logging flags are Boolean wrappers that may be null. Only the two
 * names can be set.
 */
package com.alvotor.solumina.sfbis.domain;

import java.util.Date;

public interface ServiceDestDefinition {

    public String getServiceName();

    public String getDestinationName();

    public String getCommunicationMode();

    public Boolean getFailoverFlag();

    public Boolean getEnabled();

    public Boolean getLogging();

    public String getUpdtUserid();

    public Date getTimeStamp();

    public String getLastAction();

    public String getTransportOption();

    public void setServiceName(String serviceName);

    public void setDestinationName(String destinationName);

}
