/*
 * Mutable record for a field definition: an id, audit fields, a column name, a description, the
 * definition text and a udvIds string, all held as plain values behind getters and setters.
 */
package com.alvotor.solumina.sfcore.domain;

import java.io.Serializable;
import java.util.Date;

/**
 * Without equals or hashCode overrides, two instances with the same fieldDefinitionId stay
 * distinct in sets and maps.
 */
public class FieldDefinitions implements Serializable {

    private String fieldDefinitionId;
    private Date timeStamp;
    private String updtUserid;
    private String colName;
    private String description;
    private String fieldDefinition;
    /**
     * Kept as one String; nothing in this class splits or checks its contents.
     */
    private String udvIds;

    public FieldDefinitions() {
    }

    /**
     * Sets only the id and the audit pair. colName, description, fieldDefinition and udvIds stay
     * null until set.
     */
    public FieldDefinitions(String fieldDefinitionId, Date timeStamp, String updtUserid) {
        this.fieldDefinitionId = fieldDefinitionId;
        this.timeStamp = timeStamp;
        this.updtUserid = updtUserid;
    }

    public FieldDefinitions(String fieldDefinitionId, Date timeStamp, String updtUserid, String colName, String description, String fieldDefinition, String udvIds) {
        this.fieldDefinitionId = fieldDefinitionId;
        this.timeStamp = timeStamp;
        this.updtUserid = updtUserid;
        this.colName = colName;
        this.description = description;
        this.fieldDefinition = fieldDefinition;
        this.udvIds = udvIds;
    }

    public String getFieldDefinitionId() {
        return this.fieldDefinitionId;
    }

    public void setFieldDefinitionId(String fieldDefinitionId) {
        this.fieldDefinitionId = fieldDefinitionId;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this object's timestamp.
     */
    public Date getTimeStamp() {
        return this.timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getUpdtUserid() {
        return this.updtUserid;
    }

    public void setUpdtUserid(String updtUserid) {
        this.updtUserid = updtUserid;
    }

    public String getColName() {
        return this.colName;
    }

    public void setColName(String colName) {
        this.colName = colName;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFieldDefinition() {
        return this.fieldDefinition;
    }

    public void setFieldDefinition(String fieldDefinition) {
        this.fieldDefinition = fieldDefinition;
    }

    public String getUdvIds() {
        return this.udvIds;
    }

    public void setUdvIds(String udvIds) {
        this.udvIds = udvIds;
    }


}
