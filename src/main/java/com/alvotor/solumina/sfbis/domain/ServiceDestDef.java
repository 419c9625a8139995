/*
 * Holds one service-to-destination configuration row: the owning ServiceDef, the communication
 * mode, the transport option, the failover, enabled and logging flags, and who last changed it,
 * when, and with what action. The service and destination names are not fields of this class. They
 * live in the ServiceDestDefId key, and the name accessors read through that key or create it when
 * it is missing. The Boolean getters return the stored wrapper, which may be null, while
 * isEnabled, isFailover and isLogging unbox it to a primitive.
 */
package com.alvotor.solumina.sfbis.domain;

import java.io.Serializable;
import java.util.Date;

public class ServiceDestDef implements Serializable, ServiceDestDefinition {

    // Fields
    private ServiceDestDefId id;

    private ServiceDef serviceDef;

    private String communicationMode;

    private String transportOption;

    /**
     * Wrapper types let a flag stay unset (null); the primitive is* accessors at the end need it
     * set.
     */
    private Boolean failoverFlag;

    private Boolean enabled;

    private Boolean logging;

    private String updtUserid;

    private Date timeStamp;

    private String lastAction;

    // Constructors

    /** default constructor */
    public ServiceDestDef() {
    }

    /** full constructor */
    public ServiceDestDef(ServiceDestDefId id, ServiceDef serviceDef, String communicationMode,
            String transportOption, Boolean failoverFlag, Boolean enabled, Boolean logging, String updtUserid,
            Date timeStamp, String lastAction) {
        this.id = id;
        this.serviceDef = serviceDef;
        this.communicationMode = communicationMode;
        this.transportOption = transportOption;
        this.failoverFlag = failoverFlag;
        this.enabled = enabled;
        this.logging = logging;
        this.updtUserid = updtUserid;
        this.timeStamp = timeStamp;
        this.lastAction = lastAction;
    }

    // Property accessors

    public ServiceDestDefId getId() {
        return this.id;
    }

    /**
     * Replaces the whole key, discarding any names stored earlier through setServiceName or
     * setDestinationName.
     */
    public void setId(ServiceDestDefId id) {
        this.id = id;
    }

    public ServiceDef getServiceDef() {
        return this.serviceDef;
    }

    /**
     * An empty key is created first when none exists, so calling setServiceName and then
     * setDestinationName on a new instance builds one key holding both names.
     */
    public void setServiceName(String serviceName) {
        if (this.id == null) {
            this.id = new ServiceDestDefId();
        }
        this.id.setServiceName(serviceName);
    }

    /**
     * Returns null instead of throwing when no key has been set yet.
     */
    public String getServiceName() {
        if (this.id != null) {
            return this.id.getServiceName();
        }
        return null;
    }

    /**
     * Shares the lazily created key with setServiceName, so either setter can come first.
     */
    public void setDestinationName(String destinationName) {
        if (this.id == null) {
            this.id = new ServiceDestDefId();
        }
        this.id.setDestinationName(destinationName);
    }

    public String getDestinationName() {
        if (this.id != null) {
            return this.id.getDestinationName();
        }
        return null;
    }

    public void setServiceDef(ServiceDef serviceDef) {
        this.serviceDef = serviceDef;
    }

    public String getCommunicationMode() {
        return this.communicationMode;
    }

    public void setCommunicationMode(String communicationMode) {
        this.communicationMode = communicationMode;
    }

    public String getTransportOption() {
        return this.transportOption;
    }

    public void setTransportOption(String transportOption) {
        this.transportOption = transportOption;
    }

    public Boolean getFailoverFlag() {
        return this.failoverFlag;
    }

    public void setFailoverFlag(Boolean failoverFlag) {
        this.failoverFlag = failoverFlag;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public Boolean getLogging() {
        return this.logging;
    }

    public void setLogging(Boolean logging) {
        this.logging = logging;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLastAction() {
        return this.lastAction;
    }

    public void setLastAction(String lastAction) {
        this.lastAction = lastAction;
    }

    /**
     * Unboxes the Boolean field, so enabled must be non-null here or a NullPointerException is
     * thrown.
     */
    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Same unboxing rule as isEnabled, applied to failoverFlag.
     */
    public boolean isFailover() {
        return this.failoverFlag;
    }

    /**
     * Same unboxing rule as isEnabled, applied to logging.
     */
    public boolean isLogging() {
        return this.logging;
    }

}
