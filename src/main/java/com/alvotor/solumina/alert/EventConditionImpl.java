/*
 * Copies a condition definition's id, description, default value and timestamp when constructed,
 * then orders conditions by that timestamp.
 */
package com.alvotor.solumina.alert;

import java.io.Serializable;

public class EventConditionImpl implements EventCondition, Serializable, Comparable {
    private static final long serialVersionUID = 1L;
    private String description;
    private String id;
    private String defaultValue;
    private long timeStamp;
    
    public EventConditionImpl(AlertConditionDef cd) {
        // Both getName and getId return this condition part of the definition's key.
        id = cd.getId().getAlertCondition();
        description = cd.getDescription();
        defaultValue = cd.getDefaultValueOnNull();
        timeStamp = cd.getTimeStamp().getTime();
    }
    
    public String getDescription() {
        return description;
    }
    
    public String getName() {
        return id;
    }
    
    public String getDefaultValue() {
        return defaultValue;
    }
    
    public String getId() {
        return id;
    }
    
    /**
     * The cast makes comparison with any other type throw ClassCastException. Equal timestamps
     * compare as 0.
     */
    public int compareTo(Object obj) {
        EventConditionImpl other = (EventConditionImpl)obj;
        return Long.compare(timeStamp, other.timeStamp);
    }
}
