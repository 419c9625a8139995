package com.alvotor.solumina.systemadmin.location;

/**
 * <details>
 * <dt><b>Description:</b>
 * <dd>Defines location field properties and methods
 * 
 * </details>
 */
public interface Location {

    /**
     * Get location value
     * 
     * @return
     */
    public Object getLocationId();

    /**
     * Get location type
     * 
     * @return
     */
    public String getLocationType();

    /**
     * Get work location id
     * 
     * @return
     */
    public WorkLocationId getWorkLocationId();

    /**
     * Get work department id
     * 
     * @return
     */
    public WorkDepartmentId getWorkDepartmentId();

    /**
     * Get work centre id
     * 
     * @return
     */
    public WorkCenterId getWorkCenterId();

    /**
     * Checks if the place in the hierarchy of the location is identical (service types
     * within workcenters are ignored!)
     * 
     * @param obj
     * @return true if the two locations are in the same hierarchy level
     */
    public boolean isIdenticalTo(Location obj);

    /**
     * Get location value in the following format; <br/>
     * [workLocation] <br/>
     * 
     * @return
     */
    public String getWorkLocationString();

    /**
     * Get location value in the following format; <br/>
     * [workLocation]::[workDepartment] <br/>
     * 
     * @return
     */
    public String getWorkDepartment();

    /**
     * Get location value in the following format; <br/>
     * [workLocation]::[workDepartment]::[workCenter] <br/>
     * 
     * @return
     */
    public String getWorkCenter();

    /**
     * Determines if the location is empty.
     * 
     * @return
     */
    public boolean isEmpty();

    /**
     * Returns a user field value. It is used with a prefix letter then underscore and the column value without any
     * underscore (in upper case)
     * 
     * @param location
     * @return
     */
    public Object getUserField(String location);

    /**
     * Sets a value for a Location. It is used with a prefix letter then underscore and the column value without any
     * underscore (in upper case)
     * 
     * @param checkpointField
     * @param value
     */
    public void setUserField(String checkpointField, Object value);

    /**
     * @param workLocationDef
     */
    public void setWorkLocationObject(WorkLocation workLocationDef);

    /**
     * @return
     */
    public WorkLocation getWorkLocationObject();

    /**
     * @param workDepartment
     */

    public void setWorkDepartmentObject(WorkDepartment workDepartment);

    /**
     * @return
     */
    public WorkDepartment getWorkDepartmentObject();

    /**
     * @param workCenter
     */
    public void setWorkCenterObject(WorkCenter workCenter);

    /**
     * @return
     */
    public WorkCenter getWorkCenterObject();

    /**
     * Unlike the other string getters, no format is documented for this one.
     */
    public String getLocationString();
}
