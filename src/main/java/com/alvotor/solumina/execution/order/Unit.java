package com.alvotor.solumina.execution.order;

import java.util.Date;

/**
 * A unit of a work order, keyed by UnitKey and named by UnitID.
 */
public interface Unit {

    /**
     * Primary key for the Unit
     * @return UnitKey.
     */
    public UnitKey getUnitKey();
    
    /**
     * Return the UnitID
     * @return UnitID
     */
    public UnitID getUnitID();
    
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

    /**
     * This method returns true if this unit exists
     * in the database
     */
    public boolean existsInDataBase();

    /**
     * Audit data of the last change to this unit.
     */
    public String getUpdateUserId();
    
    public String getLastAction();

    public Date getUpdateTimestamp();   
    
    /**
     * Current status of the unit as text.
     */
    public String getUnitStatus();
}
