package com.alvotor.solumina.systemadmin.location.integration;

import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;

import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.SyncLocationDocument;

/**
 * This class is responsible for transforming XML represented as strings of
 * objects there of utilized for integration.
 * 
 */
public interface LocationMapper {
    /**
     * Map location info from the xml to the department entity.
     * 
     * @param mappingActions The mapping actions to perform while mapping.
     * @param targetDepartment The destination for the location data.
     * @return True for new records, false for existing.
     * @throws Exception
     */
    public boolean mapDepartment(final MappingAction[] mappingActions, final WorkDepartment targetDepartment)
        throws Exception;

    /**
     * Map location info from the xml to the location entity.
     * 
     * @param mappingActions The mapping actions to perform while mapping.
     * @param targetLocation The destination for the location data.
     * @return True for new records, false for existing.
     * @throws Exception
     */
    public boolean mapLocation(final MappingAction[] mappingActions, final WorkLocation targetLocation)
        throws Exception;

    /**
     * Map location info from the xml to the center entity.
     * 
     * @param mappingActions The mapping actions to perform while mapping.
     * @param targetCenter The destination for the location data.
     * @return True for new records, false for existing.
     * @throws Exception
     */
    public boolean mapCenter(final MappingAction[] mappingActions, final WorkCenter targetCenter)
        throws Exception;

    /**
     * Method for getting the parent work location.
     * 
     * @param source The xml representing the Location collection.
     * @return the parent WorkLocationId.
     */
    public WorkLocationId getParentWorkLocation(final LocationType source);

    /**
     * Method for getting the parent work department.
     * 
     * @param source The xml representing the Location collection.
     * @return the parent WorkDepartmentId.
     */
    public WorkDepartmentId getParentWorkDepartment(final LocationType source);

    /**
     * Method for getting the location id.
     * 
     * @param source The xml representing the Location collection.
     * @return the location id.
     */
    public Object getLocationId(final LocationType source);

    /**
     * Merges persistent Location data with the location Info contained in the
     * sync location message.
     * 
     * @param mappingActions The mapping actions to perform while mapping.
     * @param source The sync location message.
     * @throws Exception
     */
    public void map(final MappingAction[] mappingActions, final SyncLocationDocument source)
        throws Exception;

    /**
     * Transforms information from the sync message into the persistent
     * domain model format.
     * @param mappingActions The mapping actions to perform while mapping.
     * @param targetDepartment The destination department.
     * @throws Exception
     */
    public void mapLocationDepartmentCenter(final MappingAction[] mappingActions,
            final WorkDepartment targetDepartment) throws Exception;

    /**
     * Merges persistent Department data with the department Info contained in
     * the sync message.
     * 
     * @param mappingActions The mapping actions to perform while mapping.
     * @param targetLocation The destination location.
     * @throws Exception
     */
    public void mapLocationDepartment(final MappingAction[] mappingActions, final WorkLocation targetLocation)
        throws Exception;

}
