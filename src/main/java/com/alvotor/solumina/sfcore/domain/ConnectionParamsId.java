/*
 * Value key pairing a connection id with a parameter name, compared by content, so two separately
 * built instances holding the same pair act as one key in hashed collections.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;

public class ConnectionParamsId implements Serializable {

    private String connectionId;
    private String paramName;

    public ConnectionParamsId() {
    }

    public ConnectionParamsId(String connectionId, String paramName) {
        this.connectionId = connectionId;
        this.paramName = paramName;
    }

    public String getConnectionId() {
        return this.connectionId;
    }

    public void setConnectionId(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getParamName() {
        return this.paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    /**
     * Each field matches when both values are null, are the same reference, or are both non-null
     * and equal by String.equals. A null on one side and a non-null value on the other never
     * matches.
     */
    @Override
    public boolean equals(Object other) {
        if ((this == other)) return true;
        if ((other == null)) return false;
        if (!(other instanceof ConnectionParamsId)) return false;
        ConnectionParamsId castOther = (ConnectionParamsId) other;

        return ((this.getConnectionId() == castOther.getConnectionId()) || (this.getConnectionId() != null && castOther.getConnectionId() != null && this.getConnectionId().equals(castOther.getConnectionId())))
                && ((this.getParamName() == castOther.getParamName()) || (this.getParamName() != null && castOther.getParamName() != null && this.getParamName().equals(castOther.getParamName())));
    }

    @Override
    public int hashCode() {
        // Seed 17 and multiplier 37 combine the two fields in order. With both fields null the
        // result goes 17, then 629, then 23273, and int overflow wraps silently.
        int result = 17;

        result = 37 * result + (getConnectionId() == null ? 0 : this.getConnectionId().hashCode());
        result = 37 * result + (getParamName() == null ? 0 : this.getParamName().hashCode());
        return result;
    }


}
