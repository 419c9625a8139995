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
     * @param inboundActions The mapping actions to perform while mapping.
     * @param destinationDepartment The destination for the location data.
     * @return True for new records, false for existing.
     * @throws Exception
     */
    public boolean mapDepartment(final MappingAction[] inboundActions, final WorkDepartment destinationDepartment)
        throws Exception;

    /**
     * Map location info from the xml to the location entity.
     * 
     * @param inboundActions The mapping actions to perform while mapping.
     * @param destinationLocation The destination for the location data.
     * @return True for new records, false for existing.
     * @throws Exception
     */
    public boolean mapLocation(final MappingAction[] inboundActions, final WorkLocation destinationLocation)
        throws Exception;

    /**
     * Map location info from the xml to the center entity.
     * 
     * @param inboundActions The mapping actions to perform while mapping.
     * @param destinationCenter The destination for the location data.
     * @return True for new records, false for existing.
     * @throws Exception
     */
    public boolean mapCenter(final MappingAction[] inboundActions, final WorkCenter destinationCenter)
        throws Exception;

    /**
     * Method for getting the parent work location.
     * 
     * @param locationXml The xml Location element of a department, whose parent locations are read.
     * @return the parent WorkLocationId.
     */
    public WorkLocationId getParentWorkLocation(final LocationType locationXml);

    /**
     * Method for getting the parent work department.
     * 
     * @param locationXml The xml Location element of a work center, whose parent locations are read.
     * @return the parent WorkDepartmentId.
     */
    public WorkDepartmentId getParentWorkDepartment(final LocationType locationXml);

    /**
     * Method for getting the location id.
     * 
     * @param locationType The xml Location element whose type and first ID give the location id.
     * @return the location id.
     */
    public Object getLocationId(final LocationType locationType);

    /**
     * Merges persistent Location data with the location Info contained in the
     * sync location message.
     * 
     * @param outboundActions The mapping actions to perform while mapping.
     * @param destinationDocument The sync location message.
     * @throws Exception
     */
    public void map(final MappingAction[] outboundActions, final SyncLocationDocument destinationDocument)
        throws Exception;

    /**
     * Transforms information from the sync message into the persistent
     * domain model format.
     * @param cascadeActions The mapping actions to perform while mapping.
     * @param destinationDepartment The destination department.
     * @throws Exception
     */
    public void mapLocationDepartmentCenter(final MappingAction[] cascadeActions,
            final WorkDepartment destinationDepartment) throws Exception;

    /**
     * Merges persistent Department data with the department Info contained in
     * the sync message.
     * 
     * @param cascadeActions The mapping actions to perform while mapping.
     * @param location The destination location.
     * @throws Exception
     */
    public void mapLocationDepartment(final MappingAction[] cascadeActions, final WorkLocation location)
        throws Exception;

}
