package com.alvotor.solumina.sffnd.worklocation;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.exception.DomainObjectLockedException;
import com.alvotor.solumina.exception.DuplicateDomainObjectException;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * The worklocation application provides ability to add work locations with associated departments
 */
public class WorkLocationApplication {

    private Log logger = LogFactory.getLog(getClass());
    private IMessage message = null;
    private IWorkLocationDao workLocationDao = null;
    private WorkLocationValidator workLocationValidator = null;
    private WorkDepartmentValidator workDepartmentValidator = null;
    private WorkCenterValidator workCenterValidator = null;
   
    /**
     * Creates a workLocation from the values passed. If workLocation already exists, message MFI_20380 is raised.
     *
     * @param workLocationKey
     * @param locationTitle
     * @param repairStation
     * @param ucfWorkLocationVch1
     */

    public void insertWorkLocation(String workLocationKey, String locationTitle, String repairStation, String ucfWorkLocationVch1) {
        
        WorkLocation workLocation = null;
       
        //see if workLocation value passed in already 'exists' (excluding Letter Case differences)
        workLocationKey = StringUtils.defaultIfEmpty(workLocationKey, "");
        // Keys are matched ignoring letter case, so "abc" and "ABC" count as the same location; a
        // null key is turned into an empty string first so the lookup never gets null.
        List list = workLocationDao.selectInsensitive(workLocationKey);
       
        if (list != null && list.size() > 0) {
            workLocation = (WorkLocation)list.get(0);
            //More than one match, or an active match: duplicate
            if (list.size() > 1 || !workLocation.isObsolete() ) {
                message.raiseError("MFI_20380");
            //Only an obsolete match exists
            } else {
                message.raiseError("MFI_52985");
            }
        }
        
        else
        {
            //Create
            workLocation = new WorkLocation(workLocationKey, locationTitle, ucfWorkLocationVch1, repairStation, ContextUtil.getUsername());
        
            //Validate before letting ORM persist the object to the database
            workLocationValidator.validate(workLocation);
    
            //Set username "owner" of last update attribute
            workLocation.setUpdateUserId(ContextUtil.getUsername());     
        
            // The second argument is false here and in every plain save; only the obsolete
            // fallback paths pass true.
            workLocationDao.save(workLocation,false); 

        }
         
    }

    public void updateWorkLocation(String editingWorkLocationKey, String changedWorkLocationTitle, 
            String changedRepairStation, String changedUucfWorkLocationVch1, String changedObsoleteRecordFlag) {
       
        WorkLocation editingWorkLocation = workLocationDao.select(editingWorkLocationKey);
        
        try
        {
            if (editingWorkLocation != null) {

                // The obsolete flag becomes true only for exactly "Y"; null, "y", "N" or any other
                // value all give false.
                WorkLocation changedWorkLocation = new WorkLocation(editingWorkLocationKey, 
                        changedWorkLocationTitle, changedUucfWorkLocationVch1, changedRepairStation, 
                        "Y".equals(changedObsoleteRecordFlag), ContextUtil.getUsername());

                // This merge is the call that can throw DomainObjectLockedException; the lookup
                // and the validation happen outside the locked check.
                editingWorkLocation.updateWithValuesFrom(changedWorkLocation);

                //Validate before persisting to database
                workLocationValidator.validate(editingWorkLocation);
    
                //Set username "owner" of last update attribute
                editingWorkLocation.setUpdateUserId(ContextUtil.getUsername());
                
                //Persist changes to database
                workLocationDao.save(editingWorkLocation,false);
    
               }  else{
                   message.raiseError("MFI_81490");
               }
        }catch (DomainObjectLockedException e)
        {
            // A locked record is logged at debug level only, and the user sees MFI_81550 instead.
            logger.debug(e.getMessage());
            message.raiseError("MFI_81550");
        }
        
    }

    //Hard delete, falling back to the obsolete flag when the row is still referenced
    public void deleteWorkLocation(String workLocationString) {

        logger.debug("about to select pre-existing workLocation");
        WorkLocation workLocation = workLocationDao.select(workLocationString);
        logger.debug("done selecting pre-existing workLocation");

        
        if (workLocation != null) {
            
            //Validate before persisting to database for obsolete or for delete
            logger.debug("validating workLocation");
            // Validation runs before the delete so that an invalid record is rejected before
            // either the delete or the obsolete fallback runs.
            workLocationValidator.validate(workLocation);
            logger.debug("done validating workLocation");
           try
            {
               logger.debug("deleting workLocation");
               // A foreign-key violation from rows that still reference this location ends up in
               // the catch block below, which turns the delete into an obsolete update.
               workLocationDao.delete(workLocation);
               logger.debug("done deleting workLocation");
            } catch (DataIntegrityViolationException fkConstraint)
            {
                // The fallback marks the row obsolete and saves with true; MFI_53688 is shown as a
                // message, not raised as an error, so the caller goes on normally.
                workLocation.setUpdateUserId(ContextUtil.getUsername());
                logger.error("Error hard-deleting workLocation " + workLocation + " trying to obsolete", fkConstraint);
                workLocation.setObsolete(true);
                logger.debug("updating workLocation");
                workLocationDao.save(workLocation,true);
                logger.debug("done updating workLocation");
                message.showMessage("MFI_53688");
            }
            
        } else {
            message.raiseError("MFI_81490");
        }

    }

    /**
     * Adds a workDepartment from the values passed to a pre-existing parent workLocation. If parent workLocation does not exist, message MFI_81490 is raised.
     *
     * @param workLocationKey
     * @param workDepartmentKey
     * @param departmentTitle
     * @param ucfWorkDepartmentVch1
     */
    public void insertWorkDepartment(String workLocationKey, String workDepartmentKey, String departmentTitle, String ucfWorkDepartmentVch1) {
    
        // select parent
        WorkLocation workLocation = workLocationDao.select(workLocationKey);

        // if parent does not exist...
        if (workLocation == null) {
            message.raiseError("MFI_81490");
            return;
        }
        
        // An existing department with this key is reused, so the title and user fields passed in
        // are ignored for it; addWorkDepartment then decides whether that counts as a duplicate.
        WorkDepartment workDepartment = workLocation.getWorkDepartment(workDepartmentKey);
        if (workDepartment == null) {
            // create workDepartment object as child of the persistent selected
            // parent
            workDepartment = new WorkDepartment(workLocationKey, workDepartmentKey, departmentTitle, ucfWorkDepartmentVch1);
        }
        
        
        // add workDepartment as child to pre-existing parent
        try {
           
             workLocation.addWorkDepartment(workDepartment);
            
        } catch (DomainObjectLockedException dol) {
            
            //parent workLocation is locked
            if (dol.getLockedObject() instanceof WorkLocation) {
                logger.debug(dol.getMessage());
                message.raiseError("MFI_81551");
            //workDepartment itself is locked
            } else if (dol.getLockedObject() instanceof WorkDepartment) {
                logger.debug(dol.getMessage());
                message.raiseError("MFI_52985");
            }          
        } catch (DuplicateDomainObjectException dup){
            logger.debug(dup.getMessage());
            message.raiseError("MFI_20380");
        }

        //Set username "owner" of last update attribute
        workDepartment.setUpdateUserId(ContextUtil.getUsername());
       
        // The save goes through the parent location, so the new department is persisted as its
        // child.
        workLocationDao.save(workLocation,false);
    }

    public void updateWorkDepartment(String editingWorkLocationKey, String editingWorkDepartmentKey, String changedDepartmentTitle,
            String changedUcfWorkDepartmentVch1, String changedObsoleteRecordFlag) {

        WorkLocation editingWorkLocation = workLocationDao.select(editingWorkLocationKey);
        WorkDepartment editingWorkDepartment = null;
        
        if (editingWorkLocation != null) {
            editingWorkDepartment = editingWorkLocation.getWorkDepartment(editingWorkDepartmentKey);
        }

        // if workLocation and workDepartment exist...
        if (editingWorkLocation != null && editingWorkDepartment != null) {
            WorkDepartment changedWorkDepartment = new WorkDepartment(editingWorkLocationKey, editingWorkDepartmentKey, changedDepartmentTitle,
                    changedUcfWorkDepartmentVch1,"Y".equals(changedObsoleteRecordFlag));

            // A lock on the department during the merge raises MFI_81550; the update-user and
            // validation steps below come after the merge.
            try{
                editingWorkDepartment.updateWithValuesFrom(changedWorkDepartment);
            }catch (DomainObjectLockedException e)
            {
                logger.debug(e.getMessage());
                 message.raiseError("MFI_81550");
            }
            editingWorkDepartment.setUpdateUserId(ContextUtil.getUsername());
            // validate before persisting changes to workDepartment...
            workDepartmentValidator.validate(editingWorkDepartment);
            // Departments are saved through their parent location and have no save of their own.
            workLocationDao.save(editingWorkLocation,false);

        } else {
            message.raiseError("MFI_81490");
        }
    }

    // Deletes pre-existing workDepartment from pre-existing workLocation.
    // Raises following messages:
    // 1. MFI_81490 - workLocation or workDepartment strings do not exist
    public void deleteWorkDepartment(String workLocationString, String workDepartmentString) {

        WorkLocation workLocation = workLocationDao.select(workLocationString);
        WorkDepartment workDepartment = null;
        if (workLocation != null) {
            workDepartment = workLocation.getWorkDepartment(workDepartmentString);
            if (workDepartment != null) {
                workDepartment.setUpdateUserId(ContextUtil.getUsername());
            }
        }

        if (workLocation != null && workDepartment != null) {
           
           //Try to delete
            try
            {
                // Removal is saved right away, so a foreign-key violation from referencing rows is
                // raised inside this try.
                workLocation.removeWorkDepartment(workDepartment);
                workLocationDao.save(workLocation,false);
                
            } catch (DataIntegrityViolationException dive)
            {
               logger.error("Error hard-deleting workDepartment " + workDepartment + " trying to obsolete", dive);
               // The department is put back on the location and marked obsolete, so the second
               // save changes the row instead of deleting it.
               workLocation.addWorkDepartment(workDepartment);
               workDepartment.setObsolete(true);
               workLocationDao.save(workLocation,true);
               //report the fact that we cannot delete, but we can obsolete
               message.showMessage("MFI_53688");
            }
                
        } 
        else {
            message.raiseError("MFI_81490");
        }
    }

    /**
     * @param message
     *            The message to set.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * @param workLocationDao
     *            The workLocationDao to set.
     */
    public void setWorkLocationDaoImpl(IWorkLocationDao workLocationDao) {
        this.workLocationDao = workLocationDao;
    }

    /**
     * @return the workLocationValidator
     */
    public WorkLocationValidator getWorkLocationValidator() {
        return workLocationValidator;
    }

    /**
     * @param workLocationValidator
     *            the workLocationValidator to set
     */
    public void setWorkLocationValidator(WorkLocationValidator workLocationValidator) {
        this.workLocationValidator = workLocationValidator;
    }

    /**
     * @return the workDepartmentValidator
     */
    public WorkDepartmentValidator getWorkDepartmentValidator() {
        return workDepartmentValidator;
    }

    /**
     * @param workDepartmentValidator
     *            the workDepartmentValidator to set
     */
    public void setWorkDepartmentValidator(WorkDepartmentValidator workDepartmentValidator) {
        this.workDepartmentValidator = workDepartmentValidator;
    }

    
    // Deletes pre-existing workCenter from pre-existing workDepartment.
    // Raises following messages:
    // 1. MFI_81490 - workLocation, workDepartment or workCenter strings do not exist
    public void deleteWorkCenter(String workLocationKey, String workDepartmentKey, String workCenterKey) {

        WorkLocation workLocation = workLocationDao.select(workLocationKey);
        WorkDepartment workDepartment = null;
        WorkCenter workCenter = null;
            
        if (workLocation != null) {
            workDepartment = workLocation.getWorkDepartment(workDepartmentKey);
            if(workDepartment != null) {
                workCenter = workDepartment.getWorkCenter(workCenterKey);
                if (workCenter != null) {
                    workCenter.setUpdateUserId(ContextUtil.getUsername());
                }
            }
        }

        if (workLocation != null && workDepartment != null && workCenter != null) {
              //Try to delete
            try
            {
                workDepartment.removeWorkCenter(workCenter);
                workLocationDao.save(workLocation,false);
                
            }catch (DataIntegrityViolationException dive)
            {

               // The obsolete flag is cleared before re-adding and set again afterwards. This
               // order suggests addWorkCenter treats an obsolete center differently, and clearing
               // the flag first keeps the re-add working the same way.
               workCenter.setObsolete(false);
               workDepartment.addWorkCenter(workCenter);
               workCenter.setObsolete(true);
               workLocationDao.save(workLocation, true);
                logger.debug(dive.getMessage());
                message.showMessage("MFI_53688");
            }
                
        } 
        else {
            message.raiseError("MFI_81490");
        }
    }

    /**
     * inserts a workCenter from the values passed to a pre-existing parent workDepartment. If parent workLocation does not
     * exist, message MFI_81490 is raised; if parent workDepartment does not exist, message MFI_20284 is raised.
     *
     * @param workLocationKey
     * @param workDepartmentKey
     * @param workCenterKey
     * @param centerTitle
     * @param ucfWorkCenterVch1
     * @param ucfWorkCenterNum1
     * @param ucfWorkCenterFlag1 
     */
    public void insertWorkCenter(String workLocationKey, String workDepartmentKey, String workCenterKey, String centerTitle, 
            String ucfWorkCenterVch1, Number ucfWorkCenterNum1, String ucfWorkCenterFlag1) {
        WorkCenter workCenter;
    
        // select parent
        WorkLocation workLocation = workLocationDao.select(workLocationKey);

        // if parent does not exist...
        if (workLocation == null) {
            message.raiseError("MFI_81490");
            return;
        }
        
        WorkDepartment department = workLocation.getWorkDepartment(workDepartmentKey);
       
      
        if (department == null) {
            // A missing department raises MFI_20284 here, while the department methods use
            // MFI_81490 for a missing location or department.
            message.raiseError("MFI_20284");
            return;
        }
        
        // An existing center with this key is reused as it is, so the values passed in apply only
        // when a new center is created.
        workCenter = department.getWorkCenter(workCenterKey);
        if (workCenter == null) {
            // create workCenter object as child of the persistent selected
            // parent
            workCenter = new WorkCenter(workLocationKey, workDepartmentKey, workCenterKey, ContextUtil.getUsername(), centerTitle, ucfWorkCenterVch1, ucfWorkCenterNum1, ucfWorkCenterFlag1, false);
            workCenter.setUpdateUserId(ContextUtil.getUsername());
        }
        
        
        // add workCenter as child to pre-existing parent
        try {
           
            department.addWorkCenter(workCenter);
            
        } catch (DomainObjectLockedException dol) {
            
            //parent workDepartment is locked
            if (dol.getLockedObject() instanceof WorkDepartment) {
                logger.debug(dol.getMessage());
                message.raiseError("MFI_81551");
            //workCenter itself is locked
            } else if (dol.getLockedObject() instanceof WorkCenter) {
                logger.debug(dol.getMessage());
                message.raiseError("MFI_52985");
            }          
        } catch (DuplicateDomainObjectException dup){
            logger.debug(dup.getMessage());
            message.raiseError("MFI_20380");
        }

        //validate workCenter object
        workCenterValidator.validate(workCenter);

        workLocationDao.save(workLocation,false);
    }

    public void updateWorkCenter(String editingWorkLocationKey, String editingWorkDepartmentKey, 
            String editingWorkCenterKey, String changedCenterTitle,  String changedObsoleteRecordFlag, 
            String changedUcfWorkCenterVch1, Number changedUcfWorkCenterNum1, String changedUcfWorkCenterFlag1) {

        WorkLocation editingWorkLocation = workLocationDao.select(editingWorkLocationKey);
        
        WorkDepartment editingWorkDepartment = null;
        WorkCenter editingWorkCenter = null;
        
        if (editingWorkLocation != null) {
            editingWorkDepartment = editingWorkLocation.getWorkDepartment(editingWorkDepartmentKey);
        }
        if (editingWorkDepartment != null) {
            editingWorkCenter = editingWorkDepartment.getWorkCenter(editingWorkCenterKey);
        }

        // if workLocation, workDepartment and workCenter exist...
        if (editingWorkLocation != null && editingWorkDepartment != null && editingWorkCenter != null) {
            WorkCenter changedWorkCenter = new WorkCenter(editingWorkLocationKey, editingWorkDepartmentKey, 
                    editingWorkCenterKey, ContextUtil.getUsername(), changedCenterTitle,changedUcfWorkCenterVch1, changedUcfWorkCenterNum1, changedUcfWorkCenterFlag1, "Y".equals(changedObsoleteRecordFlag));
            changedWorkCenter.setUpdateUserId(ContextUtil.getUsername());
            // The new values are validated on a separate copy before the merge, so invalid input
            // never reaches the stored center.
            workCenterValidator.validate(changedWorkCenter);

            // merge before persisting changes to workCenter...
            try{
            // Only the merge is inside the lock check; a lock raises MFI_81550.
            editingWorkCenter.updateWithValuesFrom(changedWorkCenter);
            }catch (DomainObjectLockedException e)
            {
                logger.debug(e.getMessage());
                message.raiseError("MFI_81550");
            }
            editingWorkCenter.setUpdateUserId(ContextUtil.getUsername());
            workLocationDao.save(editingWorkLocation,false);
        } else {
            message.raiseError("MFI_81490");
        }
    } 

    /**
     * @return the workCenterValidator
     */
    public WorkCenterValidator getWorkCenterValidator() {
        return workCenterValidator;
    }

    /**
     * @param workCenterValidator the workCenterValidator to set
     */
    public void setWorkCenterValidator(WorkCenterValidator workCenterValidator) {
        this.workCenterValidator = workCenterValidator;
    }

}
