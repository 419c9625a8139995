/*
 * Applies inbound assigned-location actions to a User. Each MappingAction whose source object is a
 * LocationType becomes a Location built from the facility's first ID, the department ID and the
 * work-center ID, and is then removed from or added to the user according to its action code.
 * Actions with any other source object are skipped without error. For each action a summary of
 * user, location, department and center is built and used as the BindException object name in
 * every error. Error text comes from the injected IMessage, so setMessage must be called before
 * map.
 */
package com.alvotor.solumina.systemadmin.user.integration.impl;

import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.oagis.LocationType;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.Location;
import com.alvotor.solumina.systemadmin.location.impl.LocationImpl;
import com.alvotor.solumina.systemadmin.user.User;
import com.alvotor.solumina.systemadmin.user.integration.PersonnelAssignedWorkLocationMapper;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

public class PersonnelAssignedLocationMapperImpl implements PersonnelAssignedWorkLocationMapper
{
    /**
     * Set through setMessage and used only to build error text and raise errors.
     */
    private IMessage message = null;

    @Override
    public void map(MappingAction[] actions, User user) throws MappingException, ValidationException
    {
        // Actions are applied in array order, directly to the user object. If one action throws,
        // the changes made by earlier actions are still on the user.
        for (int i = 0; i < actions.length; i++)
        {
            MappingAction locationAction = actions[i];
            ActionCode actionCode = locationAction.getActionCode();

            Object sourceObject = locationAction.getSourceObject();

            if (sourceObject instanceof LocationType)
            {
                LocationType userLocationType = (LocationType) sourceObject;

                // construct user assigned Location for inbound Location type.
                Location inboundUserAssignedLocation = constructUserAssignedLocationFromXml(userLocationType);

                // The summary is built before the action code is checked, so all error branches
                // share it. Example: user U1, location L, department D and center C give
                // "User[U1],  Location[L],  Department[D],  Center[C] ". The double spaces come
                // from appending "], " followed by " Location[".
                String objectInfo = new StringBuilder("User[").append(user.getUserId().getId())
                        .append("], ").append(" Location[").append(inboundUserAssignedLocation
                                .getWorkLocationString()).append("], ").append(" Department[")
                        .append(inboundUserAssignedLocation.getWorkDepartment())
                        .append("], ").append(" Center[").append(inboundUserAssignedLocation
                        .getWorkCenter()).append("] ").toString();

                // A delete needs the location to be assigned to the user already and the user to
                // exist in the database. Either failure throws a ValidationException that carries
                // a rejected global error.
                if (actionCode.isDelete())
                {
                    // The lookup is by location ID. A null result means this location is not
                    // assigned to the user.
                    if (user.getUserAssignedLocation(inboundUserAssignedLocation.getLocationId()) == null)
                    {
                        Errors e = new BindException(user, objectInfo);
                        String messageToPass = message.buildMessage("", "MFI_277E2FCB97464078B0ACCE089A96EC53");

                        e.reject(messageToPass);

                        throw new ValidationException(e);
                    }

                    // Error if requested to delete a Location for a user not in the database
                    if (!user.existsInDataBase())
                    {
                        Errors e = new BindException(user, objectInfo);
                        String messageToPass = message.buildMessage("", "MFI_3AA1A247956C468985D8FD99C0060A9D");

                        e.reject(messageToPass);

                        throw new ValidationException(e);
                    }

                    // user location with the matching location already exists, lets delete it.
                    user.removeUserLocations(inboundUserAssignedLocation);

                } // end of delete action code.
                else if (actionCode.isAdd())
                {
                    // An add is rejected when the location ID is already assigned. A second add of
                    // the same location, in the same batch or a later one, fails here.
                    if (user.getUserAssignedLocation(inboundUserAssignedLocation.getLocationId()) != null)
                    {
                        Errors e = new BindException(user, objectInfo);
                        String messageToPass = message.buildMessage("", "ORA-00001");

                        e.reject(messageToPass);

                        throw new ValidationException(e);
                    }

                    // user location with the matching location doesn't exist, lets create.
                    user.addUserLocations(inboundUserAssignedLocation);
                } // end of add
                else
                {
                    // Any code that is neither delete nor add, such as change or replace, is
                    // reported through raiseBISError with the action code and the summary.
                    message.raiseBISError("MFI_17A76E85303D4E3EB25D1C9AFB187474", actionCode.toString(), objectInfo);
                }

            }
        }
    }

    /**
     * Constructs UserAssignedLocation object
     *
     * @param userAssignedLocationXml
     * @return Location
     */
    private Location constructUserAssignedLocationFromXml(LocationType userAssignedLocationXml)
    {
        // Each part stays null when its XML element is absent or empty, so LocationImpl receives
        // null rather than an empty value for a missing part.
        String workLocationString = null;
        String workDepartmentString = null;
        String workCenterString = null;
        Location userAssignedLocation = null;

        if (userAssignedLocationXml != null)
        {
            // Only the first ID under the facility is read, and getIDArray(0) expects IDs to hold
            // at least one entry.
            if ((userAssignedLocationXml.isSetFacility()) && (userAssignedLocationXml.getFacility().isSetIDs())
                    && (StringUtils.isNotEmpty(userAssignedLocationXml.getFacility().getIDs().getIDArray(0).getStringValue())))
            {
                workLocationString = userAssignedLocationXml.getFacility().getIDs().getIDArray(0).getStringValue();
            }

            if ((userAssignedLocationXml.isSetDepartmentID()) && (StringUtils.isNotEmpty(userAssignedLocationXml.getDepartmentID().getStringValue())))
            {
                workDepartmentString = userAssignedLocationXml.getDepartmentID().getStringValue();
            }

            if ((userAssignedLocationXml.isSetWorkCenterID()) && (StringUtils.isNotEmpty(userAssignedLocationXml.getWorkCenterID().getStringValue())))
            {
                workCenterString = userAssignedLocationXml.getWorkCenterID().getStringValue();
            }

            // A Location is built even when all three parts are null. A null result comes only
            // from a null argument.
            userAssignedLocation = new LocationImpl(workLocationString, workDepartmentString, workCenterString);
        }
        return userAssignedLocation;
    }

    /**
     * @param message
     */
    public void setMessage(IMessage message)
    {
        this.message = message;
    }
}
