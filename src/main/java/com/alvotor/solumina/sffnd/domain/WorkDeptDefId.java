package com.alvotor.solumina.sffnd.domain;

import java.io.Serializable;

/**
 * WorkDeptDefId class for the composite primary key of WorkDeptDef.
 */
public class WorkDeptDefId implements Serializable {

    /** Serial version ID */
    private static final long serialVersionUID = 1L;
    
    /** location ID */
    private String locationId;
    
    /** department ID */
    private String departmentId;
    
    /**
     * Default constructor
     */
    public WorkDeptDefId() {
        // No-argument constructor leaves both parts null; setters fill them in afterwards.
        super();
    }
    
    /**
     * Constructor taking both Location ID and Department ID
     * @param locationId The Location ID
     * @param departmentId The Department ID
     */
    public WorkDeptDefId(String locationId, String departmentId) {
        this.locationId = locationId;
        this.departmentId = departmentId;
    }
    
    /**
     * Get the location ID
     * @return locationId location ID
     */
    public String getLocationId() {
        return locationId;
    }
    
    /**
     * Set the location ID
     * @param locationId The ID to set
     */
    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }
    /**
     * Get the department ID
     * @return departmentId department ID
     */
    public String getDepartmentId() {
        return departmentId;
    }
    
    /**
     * Set the department ID
     * @param departmentId The ID to set
     */
    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }
    
    /*
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object other) {
        // Identity short-circuit before the field-by-field checks.
        if ( (this == other ) ) {
            return true;
        }
         if ( (other == null ) ) {
             return false;
         }
         if ( !(other instanceof WorkDeptDefId) ) {
             return false;
         }
         WorkDeptDefId castOther = (WorkDeptDefId) other;
         // Each part matches when both are null or both are non-null and equal by String.equals; a
         // null part never matches a non-null one.
         return 
             ( ( this.getLocationId() == castOther.getLocationId() ) 
                     || ( this.getLocationId() != null 
                             && castOther.getLocationId() != null 
                             && this.getLocationId().equals(castOther.getLocationId() ) ) )
             && ( ( this.getDepartmentId() == castOther.getDepartmentId() ) 
                     || ( this.getDepartmentId() != null 
                             && castOther.getDepartmentId() != null 
                             && this.getDepartmentId().equals(castOther.getDepartmentId() ) ) );
    }
    
    /*
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Uses the same parts as equals, so equal keys always hash equal; a null part contributes
        // 0.
        int result = 17;
     
        // Order matters: ("A",null) and (null,"A") hash differently because the location step is
        // multiplied by 37.
        result = 37 * result + ( getLocationId() == null 
                ? 0 : this.getLocationId().hashCode() );
        result = 37 * result + ( getDepartmentId() == null 
                ? 0 : this.getDepartmentId().hashCode() );
        return result;
    }
}
