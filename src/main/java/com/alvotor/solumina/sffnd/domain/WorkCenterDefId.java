package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * WorkCenterDefId class for the composite primary key of WorkCenterDef.
 */
public class WorkCenterDefId implements Serializable {

    /**
     * Keep this value unchanged while the field layout stays compatible, or serialized keys stop
     * reading back.
     */
    private static final long serialVersionUID = 1L;
    
    /** location ID */
    private String locationId;
    
    /** department ID */
    private String departmentId;
    
    /** Work Center ID */
    private String centerId;
    
    /**
     * No-argument constructor leaves all three parts null; setters fill them in afterwards.
     */
    public WorkCenterDefId() {
        super();
    }
    
    /**
     * WorkCenterDefId constructor
     * @param locationId The location ID
     * @param departmentId The department ID
     * @param centerId The work center ID
     */
    public WorkCenterDefId(String locationId, String departmentId, String centerId) {
        this.locationId = locationId;
        this.departmentId = departmentId;
        this.centerId = centerId;
    }
    
    /**
     * Get the location ID
     * @return locationID
     */
    public String getLocationId() {
        return locationId;
    }
    
    /**
     * Set the location ID
     * @param locationId The location ID
     */
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
    
    /**
     * Get the department ID
     * @return departmentID
     */
    public String getDepartmentId() {
        return departmentId;
    }
    
    /**
     * Set the department ID
     * @param departmentId The department ID
     */
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
    
    /**
     * Get the work center ID
     * @return centerId
     */
    public String getCenterId() {
        return centerId;
    }
    
    /**
     * Set the work center ID
     * @param centerId The work center ID
     */
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }
    
    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Identity short-circuit; also makes two keys with all-null parts equal to themselves
        // without field checks.
        if ( (this == other ) ) {
            return true;
        }
         if ( (other == null ) ) {
             return false;
         }
         if ( !(other instanceof WorkCenterDefId) ) {
             return false;
         }
         WorkCenterDefId castOther = (WorkCenterDefId) other;
         // Each part matches when both are null or both are non-null and equal by String.equals,
         // so a key with a null part never equals one with a non-null part.
         return 
             ( ( this.getLocationId() == castOther.getLocationId() ) 
                     || ( this.getLocationId() != null 
                             && castOther.getLocationId() != null 
                             && this.getLocationId().equals(castOther.getLocationId() ) ) )
             && ( ( this.getDepartmentId() == castOther.getDepartmentId() ) 
                     || ( this.getDepartmentId() != null 
                             && castOther.getDepartmentId() != null 
                             && this.getDepartmentId().equals(castOther.getDepartmentId() ) ) )
             && ( ( this.getCenterId() == castOther.getCenterId() ) 
                     || ( this.getCenterId() != null 
                             && castOther.getCenterId() != null 
                             && this.getCenterId().equals(castOther.getCenterId() ) ) );
    }
    
    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Combines the three parts in the same order as equals, so equal keys always hash equal; a
        // null part contributes 0.
        int result = 17;
     
        // Field order matters: keys ("A","B",null) and (null,"A","B") hash differently because
        // each step multiplies the running result by 37.
        result = 37 * result + ( getLocationId() == null 
                ? 0 : this.getLocationId().hashCode() );
        result = 37 * result + ( getDepartmentId() == null 
                ? 0 : this.getDepartmentId().hashCode() );
        result = 37 * result + ( getCenterId() == null 
                ? 0 : this.getCenterId().hashCode() );
        
        return result;
    }
}
