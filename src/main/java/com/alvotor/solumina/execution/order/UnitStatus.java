package com.alvotor.solumina.execution.order;

import java.util.Date;

/**
 * Status record of a single unit: dates, hold status, status and reason, plus user fields.
 */
public interface UnitStatus {

    /**
     * Actual Start Date
     * @return Date
     */
    public Date getActualStartDate();
    
    /**
     * Actual End Date
     * @return Date
     */
    public Date getActualEndDate();

    /**
     * Returns the Hold status
     * @return Hold Status
     */
    public String getSerialHoldStatus();

    /**
     * Returns Status
     * @return Status
     */
    public String getStatus();

    /**
     * Returns the Unit this status belongs to
     * @return Unit
     */
    public Unit getUnit();

    /**
     * Status Reason
     * @return Status Reason
     */
    public String getStatusChangeReason();
    
    /**
     * This method retrieves the user fields
     * @param fieldName - Name of the user field we are retrieving
     * @return Object value of the field
     */
    public Object getUserField(String fieldName);

    /**
     * This method sets the user fields
     * @param fieldName - Name of the user field we are setting the value for
     * @param value - the value we are setting for the field
     */
    public void setUserField(String fieldName, Object value);
}
