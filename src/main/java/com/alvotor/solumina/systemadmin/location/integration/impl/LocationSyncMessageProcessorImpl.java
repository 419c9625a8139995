/*
 * Applies an inbound OAGIS sync-location message to stored work locations, departments and
 * centers. processMessage first groups the mapping actions by entity id into three per-kind maps
 * (buildActionMap). That step turns a change on a missing entity into an add, and drops child
 * entries whose parent already carries an add or replace. It then loads the stored domain objects
 * for the remaining ids (buildNounMap), and doProcessing handles locations, departments and
 * centers in that order: the mapper applies each id's actions to its object, and the object is
 * either removed or saved through the location application. Both maps are keyed at the top level
 * by the LOC, DEPT and CENT constants.
 */
package com.alvotor.solumina.systemadmin.location.integration.impl;

import com.alvotor.solumina.integration.common.ActionCode;
import com.alvotor.solumina.integration.common.BaseMessageProcessor;
import com.alvotor.solumina.integration.common.IOAGIUtils;
import com.alvotor.solumina.integration.common.JmsTemplate;
import com.alvotor.solumina.integration.common.MappingAction;
import com.alvotor.solumina.integration.common.ProcessingMessage;
import com.alvotor.solumina.integration.confirm.SendConfirmBOD;
import com.alvotor.solumina.integration.exception.MappingException;
import com.alvotor.solumina.integration.logging.MessageLoggerParams;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.WorkCenterDef;
import com.alvotor.solumina.sffnd.domain.WorkDeptDef;
import com.alvotor.solumina.sffnd.domain.WorkLocDef;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkCenterId;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkDepartmentId;
import com.alvotor.solumina.systemadmin.location.WorkLocation;
import com.alvotor.solumina.systemadmin.location.WorkLocationApplication;
import com.alvotor.solumina.systemadmin.location.WorkLocationId;
import com.alvotor.solumina.systemadmin.location.integration.LocationMapper;
import com.alvotor.solumina.systemadmin.location.integration.LocationSyncMessageProcessor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.openapplications.oagis.x9.LocationType;
import org.openapplications.oagis.x9.SyncLocationDocument;

public class LocationSyncMessageProcessorImpl extends BaseMessageProcessor implements LocationSyncMessageProcessor {

   Log logger = LogFactory.getLog(getClass());

   /**
    * Service used to test existence and to load, save and remove locations, departments and
    * centers; buildActionMap, buildNounMap and all three processing steps call it.
    */
   private WorkLocationApplication locationApplication = null;
   /**
    * Mapper that turns a LocationType into its typed id and applies an id's actions to a domain
    * object, returning true when that object is to be deleted.
    */
   private LocationMapper syncLocationMapper = null;
   /**
    * Pulls the LocationType root noun out of each action's source object in buildActionMap.
    */
   private IOAGIUtils oagiUtils;

   protected SendConfirmBOD confirm = null;
   protected JmsTemplate replyJmsTemplate = null;

   // types
   protected final String Location = "LOC";
   protected final String Department = "DEPT";
   protected final String Center = "CENT";

   /**
    * Message service through which validateMappingAction raises its error.
    */
   private IMessage message = null;

   /**
    * Returns the top level BOD Document Object class
    */
   @Override
   public SchemaType getInboundBodType() {
      return SyncLocationDocument.type;
   }

   @Override
   public void processMessage(MappingAction[] mappingActions, XmlObject inboundBod, MessageLoggerParams messageLoggerParams) throws Exception {

      // The action map is built first because buildActionMap can rewrite action codes and drop
      // ids, and buildNounMap loads objects only for the ids that remain in it.
      Map actionMap = buildActionMap(mappingActions);
      Map nounMap = buildNounMap(actionMap);

      doProcessing(actionMap, nounMap, inboundBod, messageLoggerParams);
   }

   @Override
   public Map buildActionMap(MappingAction[] mappingActions) throws MappingException {

      Map actionMap = new HashMap();

      Map locationActionMap = new HashMap();
      Map departmentActionMap = new HashMap();
      Map centerActionMap = new HashMap();

      // Each action is classified by the type string of its LocationType, and the id returned by
      // the mapper is the map key, so actions aimed at the same entity gather in one list in array
      // order. A type other than workLocation, workDepartment or workCenter is put in no map and
      // so is never processed.
      for (int i = 0; i < mappingActions.length; i++) {
         XmlObject xmlObject = (XmlObject)mappingActions[i].getSourceObject();

         LocationType locationType = (LocationType)oagiUtils.getRootNoun(xmlObject, LocationType.class);
         Object locationId = syncLocationMapper.getLocationId(locationType);

         if (StringUtils.equals(locationType.getType(), "workLocation")) {

            // A change for a location that is not stored yet is rewritten to ADD on the caller's
            // MappingAction itself, so both the mapper and the parent-child pruning below treat it
            // as an add.
            if (mappingActions[i].getActionCode().isChange()) {
               boolean locationExist = locationApplication.doesLocationExist((WorkLocationId)locationId);

               if (!locationExist) {
                  mappingActions[i].changeActionCode(ActionCode.ADD);
               }
            }

            if (!locationActionMap.containsKey(locationId)) {
               locationActionMap.put(locationId, new ArrayList());
            }

            ((List)locationActionMap.get(locationId)).add(mappingActions[i]);

         } else if (StringUtils.equals(locationType.getType(), "workDepartment")) {

            // Same change-to-add rewrite as for locations, checked against stored departments.
            if (mappingActions[i].getActionCode().isChange()) {
               boolean departmentExist = locationApplication.doesDepartmentExist((WorkDepartmentId)locationId);

               if (!departmentExist) {
                  mappingActions[i].changeActionCode(ActionCode.ADD);
               }
            }

            if (!departmentActionMap.containsKey(locationId)) {
               departmentActionMap.put(locationId, new ArrayList());
            }

            ((List)departmentActionMap.get(locationId)).add(mappingActions[i]);

         } else if (StringUtils.equals(locationType.getType(), "workCenter")) {

            // Same change-to-add rewrite, checked against stored centers.
            if (mappingActions[i].getActionCode().isChange()) {
               boolean centerExist = locationApplication.doesCenterExist((WorkCenterId)locationId);

               if (!centerExist) {
                  mappingActions[i].changeActionCode(ActionCode.ADD);
               }
            }

            if (!centerActionMap.containsKey(locationId)) {
               centerActionMap.put(locationId, new ArrayList());
            }

            ((List)centerActionMap.get(locationId)).add(mappingActions[i]);
         }
      }


      // Centers are pruned against departments before departments are pruned against locations. If
      // a location, one of its departments and one of that department's centers all arrive as
      // adds, the center is dropped while the department is still in its map, and then the
      // department is dropped. With the two calls swapped, the department would be gone first and
      // the center would stay.
      if (!departmentActionMap.isEmpty() && !centerActionMap.isEmpty()) {
         removeWorkCentersActionsIfExistsInWorkDepartmentAction(departmentActionMap, centerActionMap);
      }

      if (!locationActionMap.isEmpty() && !departmentActionMap.isEmpty()) {
         removeWorkDepartmentActionsIfExistsInWorkLocationAction(locationActionMap, departmentActionMap);
      }

      // The location entry is stored even when empty, while department and center entries exist
      // only when they hold actions, so readers of this map must allow a null department or center
      // map.
      actionMap.put(Location, locationActionMap);

      if (!departmentActionMap.isEmpty()) {
         actionMap.put(Department, departmentActionMap);
      }

      if (!centerActionMap.isEmpty()) {
         actionMap.put(Center, centerActionMap);
      }

      return actionMap;
   }

   /**
    * Drops a work center's whole action list when its parent department has an add or replace
    * action and the center itself has one too. The parent key is rebuilt from the center id's
    * location and department parts. For example, center id (L1, D1, C1) looks up department (L1,
    * D1); if that list holds [CHANGE, ADD] and the center's list holds [REPLACE], the ADD matches,
    * then the REPLACE matches and the center id is removed. Removal goes through the key set's
    * iterator, which deletes the entry from the backing map.
    */
   protected void removeWorkCentersActionsIfExistsInWorkDepartmentAction(Map departmentActionMap, Map centerActionMap) {

      Set centerIdList = centerActionMap.keySet();
      if (!centerIdList.isEmpty()) {

         WorkCenterId workcenterId = null;
         WorkDepartmentId workDepartmentId = null;

         Iterator centerIdIterator = centerIdList.iterator();
         while (centerIdIterator.hasNext()) {
            workcenterId = (WorkCenterId)centerIdIterator.next();

            workDepartmentId = new WorkDepartmentId(workcenterId.getWorkLocation(), workcenterId.getWorkDepartment());

            if (departmentActionMap.containsKey((workDepartmentId))) {
               List actionListDept = (List)departmentActionMap.get(workDepartmentId);
               if (!actionListDept.isEmpty()) {

                  Iterator departmentActionsIterator = actionListDept.iterator();
                  // stop ends both inner loops after the first removal, so the center iterator's
                  // remove runs at most once per center id; a second remove on the same element
                  // would throw IllegalStateException.
                  boolean stop = false;
                  while (departmentActionsIterator.hasNext() && !stop) {
                     MappingAction mappingActionDept = (MappingAction)departmentActionsIterator.next();
                     if (mappingActionDept.getActionCode().isReplace() || mappingActionDept.getActionCode().isAdd()) {
                        List actionListCenter = (List)centerActionMap.get(workcenterId);

                        if (!actionListCenter.isEmpty()) {
                           Iterator centerActionsIterator = actionListCenter.iterator();
                           while (centerActionsIterator.hasNext() && !stop) {
                              MappingAction mappingActionCenter = (MappingAction)centerActionsIterator.next();
                              if (mappingActionCenter.getActionCode().isReplace() || mappingActionCenter.getActionCode().isAdd()) {
                                 centerIdIterator.remove();
                                 stop = true;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Does the same for departments under locations. A department id (L1, D1) is checked against
    * location L1, built from the department's location part, and the department's whole action
    * list is dropped when both lists contain an add or replace action. Any change or delete
    * actions in the dropped list are discarded with it.
    */
   protected void removeWorkDepartmentActionsIfExistsInWorkLocationAction(Map locationActionMap, Map departmentActionMap) {

      Set departmentIdList = departmentActionMap.keySet();
      if (!departmentIdList.isEmpty()) {

         WorkDepartmentId workDepartmentId = null;
         WorkLocationId workLocationId = null;

         Iterator departmentIdIterator = departmentIdList.iterator();
         while (departmentIdIterator.hasNext()) {
            workDepartmentId = (WorkDepartmentId)departmentIdIterator.next();
            workLocationId = new WorkLocationId(workDepartmentId.getWorkLocation());

            if (locationActionMap.containsKey((workLocationId))) {
               List actionListLocation = (List)locationActionMap.get(workLocationId);
               if (!actionListLocation.isEmpty()) {

                  Iterator locationActionIterator = actionListLocation.iterator();
                  boolean stop = false;
                  while (locationActionIterator.hasNext() && !stop) {
                     MappingAction mappingActionLocation = (MappingAction)locationActionIterator.next();
                     if (mappingActionLocation.getActionCode().isReplace() || mappingActionLocation.getActionCode().isAdd()) {
                        List actionListDept = (List)departmentActionMap.get(workDepartmentId);

                        if (!actionListDept.isEmpty()) {
                           Iterator deptActionIterator = actionListDept.iterator();
                           while (deptActionIterator.hasNext() && !stop) {
                              MappingAction mappingActionDept = (MappingAction)deptActionIterator.next();
                              if (mappingActionDept.getActionCode().isReplace() || mappingActionDept.getActionCode().isAdd()) {
                                 departmentIdIterator.remove();
                                 stop = true;
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Loads the stored objects for every id left in the action map, one batch call per kind, and
    * keys each returned object by the id it reports. An id whose object is not returned gets no
    * noun entry, and the processing steps walk the noun map's keys, so that id's actions are never
    * mapped. A kind with a null or empty action map gets no noun map entry at all.
    */
   protected Map buildNounMap(Map actionMap) {

      Map locationActionMap = (Map)actionMap.get(Location);
      Map departmentActionMap = (Map)actionMap.get(Department);
      Map centerActionMap = (Map)actionMap.get(Center);

      Map nounMap = new HashMap();

      Map locationNounMap = new HashMap();
      Map departmentNounMap = new HashMap();
      Map centerNounMap = new HashMap();

      if (centerActionMap != null && !centerActionMap.isEmpty()) {
         Set centerIdList = centerActionMap.keySet();
         WorkCenter[] centers = locationApplication.findCenters((WorkCenterId[])centerIdList.toArray(new WorkCenterId[centerIdList.size()]));
         for (int i = 0; i < centers.length; i++) {
            WorkCenter center = centers[i];
            centerNounMap.put(center.getWorkCenterId(), center);
         }

         nounMap.put(Center, centerNounMap);
      }

      if (departmentActionMap != null && !departmentActionMap.isEmpty()) {
         Set departmentIdList = departmentActionMap.keySet();
         WorkDepartment[] departments = locationApplication.findDepartments((WorkDepartmentId[])departmentIdList.toArray(new WorkDepartmentId[departmentIdList.size()]));
         for (int i = 0; i < departments.length; i++) {
            WorkDepartment department = departments[i];
            departmentNounMap.put(department.getWorkDepartmentId(), department);
         }

         nounMap.put(Department, departmentNounMap);
      }

      if (locationActionMap != null && !locationActionMap.isEmpty()) {
         Set locationIdList = locationActionMap.keySet();
         WorkLocation[] locations = locationApplication.findLocations((WorkLocationId[])locationIdList.toArray(new WorkLocationId[locationIdList.size()]));
         for (int i = 0; i < locations.length; i++) {
            WorkLocation location = locations[i];
            locationNounMap.put(location.getWorkLocationId(), location);
         }

         nounMap.put(Location, locationNounMap);
      }

      return nounMap;
   }

   /**
    * For each loaded location, hands its action list to the mapper, which updates the object and
    * reports whether it is to be deleted. Deleted and kept locations are then removed or saved in
    * one batch each. Returns the warnings of the last batch call made, or null when nothing was
    * processed.
    */
   protected List<ProcessingMessage> doLocationProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,
      MessageLoggerParams messageLoggerParams) throws Exception {

      List<ProcessingMessage> warningList = null;
      Map locationActionMap = (Map)actionMap.get(Location);
      Map locationNounMap = (Map)nounMap.get(Location);

      // Each noun key is looked up in the action map, so the ids that findLocations returns must
      // equal the keys used to request them.
      if ((locationActionMap != null) && (locationActionMap.size() > 0) && (locationNounMap != null) && (locationNounMap.size() > 0)) {
         List deletedLocations = new ArrayList();
         List modifiedLocations = new ArrayList();

         Set locationIdList = locationNounMap.keySet();
         Iterator it = locationIdList.iterator();
         while (it.hasNext()) {
            Object id = it.next();

            WorkLocation location = (WorkLocation)locationNounMap.get(id);
            List actionList = (List)locationActionMap.get(id);

            boolean wasDeleted = syncLocationMapper.mapLocation((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), location);
            if (wasDeleted) {
               deletedLocations.add(location);
            } else {
               modifiedLocations.add(location);
            }
         }

         if (deletedLocations.size() > 0) {
            warningList = locationApplication.removeLocations((WorkLocation[])(deletedLocations.toArray(new WorkLocation[deletedLocations.size()])));

            // log location first object
            WorkLocDef locDef = (WorkLocDef)deletedLocations.get(0);
            if (locDef != null) {
               messageLoggerParams.setRef1(locDef.getLocationId());
               messageLoggerParams.setRef2(locDef.getWorkLoc());
               messageLoggerParams.setRef3(null);
               messageLoggerParams.setRef4(null);
            }
         }

         if (modifiedLocations.size() > 0) {
            for (int i = 0; i < modifiedLocations.size(); i++) {
               WorkLocation location = (WorkLocation)modifiedLocations.get(i);
               // A location being kept is saved as active: any obsolete flag on it is cleared
               // before the save.
               if (location.isObsolete()) {
                  location.changeObsoleteRecordFlag(false);
               }
            }
            warningList = locationApplication.saveLocations((WorkLocation[])modifiedLocations.toArray(new WorkLocation[modifiedLocations.size()]));

            // log location first object
            WorkLocDef locDef = (WorkLocDef)modifiedLocations.get(0);
            if (locDef != null) {
               messageLoggerParams.setRef1(locDef.getLocationId());
               messageLoggerParams.setRef2(locDef.getWorkLoc());
               messageLoggerParams.setRef3(null);
               messageLoggerParams.setRef4(null);
            }
         }
      }

      return warningList;
   }

   /**
    * Same flow as doLocationProcessing, for departments; kept departments are stored through
    * saveDepartmentsWithParentRecords.
    */
   protected List<ProcessingMessage> doDepartmentProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,
      MessageLoggerParams messageLoggerParams) throws Exception {

      List<ProcessingMessage> warningList = null;
      Map departmentActionMap = (Map)actionMap.get(Department);
      Map departmentNounMap = (Map)nounMap.get(Department);

      if (departmentActionMap != null && departmentNounMap != null && !departmentActionMap.isEmpty() && !departmentNounMap.isEmpty()) {

         List deletedDepartments = new ArrayList();
         List modifiedDepartments = new ArrayList();

         Set departmentIdList = departmentNounMap.keySet();
         Iterator it = departmentIdList.iterator();
         while (it.hasNext()) {
            Object id = it.next();

            WorkDepartment department = (WorkDepartment)departmentNounMap.get(id);
            List actionList = (List)departmentActionMap.get(id);

            boolean wasDeleted = syncLocationMapper.mapDepartment((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), department);
            if (wasDeleted) {
               deletedDepartments.add(department);
            } else {
               modifiedDepartments.add(department);
            }
         }

         if (deletedDepartments.size() > 0) {
            warningList = locationApplication.removeDepartments((WorkDepartment[])deletedDepartments.toArray(new WorkDepartment[deletedDepartments.size()]));

            // log department first object
            WorkDeptDef deptDef = (WorkDeptDef)deletedDepartments.get(0);
            // References come from the department's composite id, and nothing is logged when that
            // id is null.
            if (deptDef != null && deptDef.getId() != null) {
               messageLoggerParams.setRef1(deptDef.getId().getLocationId());
               messageLoggerParams.setRef2(deptDef.getId().getDepartmentId());
               messageLoggerParams.setRef3(deptDef.getWorkDept());
               messageLoggerParams.setRef4(null);
            }
         }

         if (modifiedDepartments.size() > 0) {
            for (int i = 0; i < modifiedDepartments.size(); i++) {
               WorkDepartment department = (WorkDepartment)modifiedDepartments.get(i);
               if (department.isObsolete()) {
                  department.changeObsoleteRecordFlag(false);
               }
            }
            warningList = locationApplication.saveDepartmentsWithParentRecords((WorkDepartment[])modifiedDepartments.toArray(
               new WorkDepartment[modifiedDepartments.size()]));

            // log department first object
            WorkDeptDef deptDef = (WorkDeptDef)modifiedDepartments.get(0);
            // As with locations, the first saved department replaces any references set for
            // deleted ones.
            if (deptDef != null && deptDef.getId() != null) {
               messageLoggerParams.setRef1(deptDef.getId().getLocationId());
               messageLoggerParams.setRef2(deptDef.getId().getDepartmentId());
               messageLoggerParams.setRef3(deptDef.getWorkDept());
               messageLoggerParams.setRef4(null);
            }
         }
      }

      return warningList;
   }

   /**
    * Same flow for work centers; all four log references are filled from the center's composite id
    * and getWorkCenter.
    */
   protected List<ProcessingMessage> doCenterProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD,
      MessageLoggerParams messageLoggerParams) throws Exception {

      List<ProcessingMessage> warningList = null;
      Map centerActionMap = (Map)actionMap.get(Center);
      Map centerNounMap = (Map)nounMap.get(Center);

      if (centerActionMap != null && centerNounMap != null && !centerActionMap.isEmpty() && !centerNounMap.isEmpty()) {

         List deletedCenters = new ArrayList();
         List modifiedCenters = new ArrayList();

         Set centerIdList = centerNounMap.keySet();
         Iterator it = centerIdList.iterator();
         while (it.hasNext()) {
            Object id = it.next();

            WorkCenter center = (WorkCenter)centerNounMap.get(id);
            List actionList = (List)centerActionMap.get(id);

            boolean wasDeleted = syncLocationMapper.mapCenter((MappingAction[])actionList.toArray(new MappingAction[actionList.size()]), center);
            if (wasDeleted) {
               deletedCenters.add(center);
            } else {
               modifiedCenters.add(center);
            }
         }

         if (deletedCenters.size() > 0) {
            warningList = locationApplication.removeCenters((WorkCenter[])deletedCenters.toArray(new WorkCenter[deletedCenters.size()]));

            // log center first object
            WorkCenterDef centerDef = (WorkCenterDef)deletedCenters.get(0);
            if (centerDef != null && centerDef.getId() != null) {
               messageLoggerParams.setRef1(centerDef.getId().getLocationId());
               messageLoggerParams.setRef2(centerDef.getId().getDepartmentId());
               messageLoggerParams.setRef3(centerDef.getId().getCenterId());
               messageLoggerParams.setRef4(centerDef.getWorkCenter());
            }
         }

         if (modifiedCenters.size() > 0) {
            for (int i = 0; i < modifiedCenters.size(); i++) {
               WorkCenter center = (WorkCenter)modifiedCenters.get(i);
               // Kept centers lose any obsolete flag before the batch save, as locations and
               // departments do.
               if (center.isObsolete()) {
                  center.changeObsoleteRecordFlag(false);
               }
            }
            locationApplication.saveCentersWithParentRecords((WorkCenter[])modifiedCenters.toArray(new WorkCenter[modifiedCenters.size()]));

            // log center first object
            WorkCenterDef centerDef = (WorkCenterDef)modifiedCenters.get(0);
            if (centerDef != null && centerDef.getId() != null) {
               messageLoggerParams.setRef1(centerDef.getId().getLocationId());
               messageLoggerParams.setRef2(centerDef.getId().getDepartmentId());
               messageLoggerParams.setRef3(centerDef.getId().getCenterId());
               messageLoggerParams.setRef4(centerDef.getWorkCenter());
            }
         }
      }

      return warningList;
   }

   @Override
   protected void doProcessing(Map actionMap, Map nounMap, XmlObject inboundBOD, MessageLoggerParams messageLoggerParams) throws Exception {

      List<ProcessingMessage> warnings = doLocationProcessing(actionMap, nounMap, inboundBOD, messageLoggerParams);
      messageLoggerParams.addMessages(warnings);

      warnings = doDepartmentProcessing(actionMap, nounMap, inboundBOD, messageLoggerParams);
      messageLoggerParams.addMessages(warnings);

      warnings = doCenterProcessing(actionMap, nounMap, inboundBOD, messageLoggerParams);
      messageLoggerParams.addMessages(warnings);
   }

   /**
    * this will allow add/change/replace/delete, all others raise an error
    */
   @Override
   public void validateMappingAction(MappingAction mappingAction) {
      Object xmlObject = mappingAction.getSourceObject();
      ActionCode actionCode = mappingAction.getActionCode();

      // validateMappingAction for add change replace delete code
      boolean validXmlAction = true; // have valid code

      // Besides the action code check, the source object must be a LocationType. A failing action
      // raises the error with the source object's class name, so a source of any other noun type
      // fails even with a valid add code.
      if (!actionCode.isAdd() && !actionCode.isChange() && !actionCode.isDelete() && !actionCode.isReplace()) {
         validXmlAction = false;
      } else {
         if (xmlObject instanceof LocationType) {
            validXmlAction = true;
         } else {
            validXmlAction = false;
         }
      }

      if (!validXmlAction) {
         message.raiseBISError("MFI_4E612C1AAFAD446FB0B31F8CBE012F84", xmlObject.getClass().getName());
      }
   }

   public WorkLocationApplication getLocationApplication() {
      return locationApplication;
   }

   /**
    * Must be set before processMessage, since every phase of processing calls this service.
    */
   public void setLocationApplication(WorkLocationApplication locationApplication) {
      this.locationApplication = locationApplication;
   }

   public LocationMapper getSyncLocationMapper() {
      return syncLocationMapper;
   }

   /**
    * Must be set before processMessage; buildActionMap uses it to derive every map key.
    */
   public void setSyncLocationMapper(LocationMapper syncLocationMapper) {
      this.syncLocationMapper = syncLocationMapper;
   }

   public void setConfirm(SendConfirmBOD confirm) {
      this.confirm = confirm;
   }

   /**
    * Must be called before validateMappingAction, which raises its error through this object.
    */
   public void setMessage(IMessage message) {
      this.message = message;
   }

   /**
    * Must be set before processMessage, since buildActionMap extracts each action's root noun
    * through it.
    */
   public void setOagiUtils(IOAGIUtils oagiUtils) {
      this.oagiUtils = oagiUtils;
   }
}
