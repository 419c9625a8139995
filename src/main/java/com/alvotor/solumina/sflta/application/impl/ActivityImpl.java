package com.alvotor.solumina.sflta.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IGroup;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sflta.application.IActivity;
import com.alvotor.solumina.sflta.dao.IActivityDao;
import com.alvotor.solumina.sflta.dao.IGroupDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Service for labor activities and their assignment to projects. Every public operation first
 * requires the send-LTA system flag in the user's context.
 */
public class ActivityImpl implements IActivity {

    private Log logger = LogFactory.getLog(getClass());
    private IActivityDao activityDao  = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IGroupDao groupDao = null;
    private IGroup group = null;
    private IParse parse = null;
    private IEvent event = null;

    /**
     * setActivityDao method is used to set Activity Dao
     *
     * @param dao IActivityDao
     */
    public void setActivityDao(final IActivityDao dao) {
        this.activityDao = dao;
    }

    /**
     * setMessage method is used to set Message
     *
     * @param mes IMessage
     */
    public void setMessage(final IMessage mes) {
        this.message = mes;
    }

    /**
     *  setValidator method is used to set Validator
     *
     * @param vali IValidator
     */
    public void setValidator(final IValidator vali) {
        this.validator = vali;
    }

    /**
     *  setGroupDao method is used to set Group Dao
     *
     * @param dao IGroupDao
     */
    public void setGroupDao(final IGroupDao dao) {
        this.groupDao = dao;
    }

    /**
     *  setGroup method is used to set Group
     *
     * @param grp IGroup
     */
    public void setGroup(final IGroup grp) {
        this.group = grp;
    }

    /**
     *  setParse method is used to set Parse
     *
     * @param pse IParse
     */
    public void setParse(final IParse pse) {
        this.parse = pse;
    }

    /**
     * setEvent method is used to set Event
     *
     * @param even IEvent
     */
    public void setEvent(final IEvent even) {
        this.event = even;
    }

    /**
     * The deleteActivity method is used to delete the selected activity from the Labor Activity
     * table if there is no reference to the Activity from a Project
     *
     * @param activity String
     */
    public void deleteActivity(final String activity) {

        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        this.validator.checkUserPrivilege("SYSADMIN_EDIT");

        // Unlike AccountImpl, the mandatory check here passes no field label, only the value and
        // the message id.
        this.validator.checkMandatoryField(activity, "MFI_20381");

        //  check for reference in project-activity table
        boolean projectActivityReferenceExists =  this.activityDao.selectProjectActivityReferenceExists(activity);
        // An activity still assigned to any project cannot be deleted. The assignment must be
        // removed first through unAssignActivity.
        if (projectActivityReferenceExists) {
            message.raiseError("SFLTA_87533", activity);
        }

        //  delete record from laborActivity table
        this.activityDao.deleteLaborActivity(activity);
    }

/**
 * The updateActivity method is used to update the selected activity from the Labor Activity table
 *
 * @param activity String
 * @param activityDescription String Not mandatory
 * @param obsoleteFlag String
 */
    public void updateActivity(final String activity,
                                   final String activityDescription,
                                   final String obsoleteFlag
                                   ) {

        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        this.validator.checkUserPrivilege("SYSADMIN_EDIT");


        //  Check if record doesn't exists.
        try {
            // A missing activity raises MFI_50100. Marking an already obsolete activity obsolete
            // again raises MFI_81550.
            String obsoleteRecordFlag = this.activityDao.selectObsoleteRecordFlag(activity);

            if (StringUtils.equals(obsoleteRecordFlag, "Y")
                && StringUtils.equals(obsoleteFlag, "Y")) {
                message.raiseError("MFI_81550");
            }

        }  catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_50100", activity);
        }

        //  Update the Labor Activity
        this.activityDao.updateLaborActivity(activityDescription, obsoleteFlag, ContextUtil.getUsername(), activity);

    }

    /**
     * The insertActivity method is used to insert an activity to the Activity Table
     *
     * @param activity String
     * @param activityDescription String Not mandatory
     */
    public void  insertActivity(final String activity, final String activityDescription) {

        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        String userName = ContextUtil.getUsername();
        
        this.validator.checkUserPrivilege("SYSADMIN_EDIT");


        this.validator.checkMandatoryField(activity, "SFLTA_87434");


        // Labor Activity already exists?
        try {
            // The lookup upper-cases the name, so a case-only variant counts as an existing
            // activity. Any existing row stops the insert, either as a duplicate ("N") or as
            // obsolete.
            String obsoleteRecordFlag = this.activityDao.selectObsoleteRecordFlagValue(StringUtils.upperCase(activity));

            if (StringUtils.equals(obsoleteRecordFlag, "N")) {
                message.raiseError("DUPLICATE_ENTRY", activity);
            } else {
                message.raiseError("MFI_52985");
            }

        } catch (EmptyResultDataAccessException exception) {
            // Only an empty lookup result lets execution fall through to the insert.
            logger.debug(exception.getMessage(), exception);
        }

        //  Insert into LABOR_ACTIVITY
        this.activityDao.insertLaborActivity(activity, activityDescription, userName);

    }

/**
 * The unAssignActivity method is used to move activities from the Assigned list back to the
 * UnAssigned list.
 *
 * @param project String
 * @param activity String
 */
    public void  unAssignActivity(final String project, final String activity) {

        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        // An obsolete project cannot be changed.
        String projectObsoleteFlag = this.groupDao.selectObsoleteRecordFlag(project);
        if (StringUtils.equals(projectObsoleteFlag, "Y")) {
            message.raiseError("SFLTA_87515");
        }

        // The activity argument is a ";"-separated list, for example "A;B" yields two iterations.
        // Each entry is handled on its own against the single active PROJECT-ACTIVITY group
        // revision.
        String[] activities = parse.parse(activity, ";", false);
        
        Number groupRevision = null;
        // Evaluates to "PROJECT-ACTIVITY". The same upper-cased group id is used in GroupImpl and
        // ProjectImpl.
        String id =  StringUtils.upperCase("PROJECT-" + "Activity");
        String action = StringUtils.upperCase("ADD");
        final String userName = ContextUtil.getUsername();
        for (int i = 0; i < activities.length; i++) {

            //  Group Revision
            try {
                
            // Order matters inside the loop. The pending ADD change-log row is removed, then both
            // reference rows are removed, then a DELETE change-log row is written for the same
            // revision.
            groupRevision = this.activityDao.selectGroupRevision(id, StringUtils.upperCase("ACTIVE"));
                // GROUP_ID, GROUP_REVISION, PROJECT, ACTIVITY, ACTION = ADD
                this.activityDao.deleteProjectActivityGroupReferenceChangeLog(id, groupRevision, project, activities[i], action);
                
                //  GROUP_ID, PROJECT, ACTIVITY
                this.activityDao.deleteProjectActivityGroupReference(id, project, activities[i]);
                
                //  PROJECT, ACTIVITY
                this.activityDao.deleteProjectActivityReference(project, activities[i]);
                
                //  GROUP_ID, GROUP_REVISION, PROJECT, ACTIVITY, ACTION = DELETE 
                this.activityDao.insertProjectActivityGroupReferenceChangeLog(id, groupRevision, project, activities[i], 
                                    StringUtils.upperCase("DELETE"), userName);


            } catch (EmptyResultDataAccessException exception) {
                
                //  Get group description
                String groupDescription = this.groupDao.selectGroupDescription(id);
                
                //  Get group revision
                groupRevision = this.group.getNextGroupRevision(id);
                
                //  Insert group revision
                this.groupDao.insertGroupRevision(id, groupRevision, userName, groupDescription, StringUtils.upperCase("ACTIVE"));
                // With no active revision, a new one is created and this entry's references are
                // removed against it. Later entries will find the new active revision.
                this.activityDao.deleteProjectActivityGroupReference(id, project, activities[i]);
                this.activityDao.deleteProjectActivityReference(project, activities[i]);
                this.activityDao.insertProjectActivityGroupReferenceChangeLog(id, groupRevision, project, activities[i], 
                                    StringUtils.upperCase("DELETE"), userName);
                logger.debug(exception.getMessage(), exception);
                        
            }
        }
        
    }

    /**
     * The assignActivity method is used to assign activity from the unAssigned list to the Assigned list
     *
     * @param project String
     * @param activity String
     */
    public void assignActivity(final String project, final String activity) {
        
        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        // An obsolete project cannot be changed.
        String projectObsoleteFlag = this.groupDao.selectObsoleteRecordFlag(project);
        if (StringUtils.equals(projectObsoleteFlag, "Y")) {
            message.raiseError("SFLTA_87515");
        }
        
        // The activity argument is the same ";"-separated list as in unAssignActivity. Each entry
        // first has any stale DELETE log and references cleared, then is added again.
        String [] activities =  this.parse.parse(activity, ";", false);
        
        Number groupRevision = null;
        String id =  StringUtils.upperCase("PROJECT-" + "Activity");
        String action = StringUtils.upperCase("DELETE");
        String userName = ContextUtil.getUsername();
        for (int i = 0; i < activities.length; i++) {
            
            //  Group Revision
            try {
                    
                groupRevision = this.activityDao.selectGroupRevision(id, StringUtils.upperCase("ACTIVE"));
          
                //  Delete Reference 
                this.activityDao.deleteProjectActivityGroupReferenceChangeLog(id, groupRevision, project, activities[i], action);
                    
                // Unlike the unassign path, this delete also passes the revision number.
                this.activityDao.deleteProjectActivityGroupReference(id, groupRevision, project, activities[i]);

                //  Delete Reference 
                this.activityDao.deleteProjectActivityReference(project, activities[i]);    
      
                        
            } catch (EmptyResultDataAccessException exception) {
                            
                    // With no active revision, a new ACTIVE revision is created so that the
                    // inserts below have a groupRevision to use. A missing group description
                    // raises SFLTA_87473.
                    try {
                        
                        //  Get group description
                        String groupDescription = this.groupDao.selectGroupDescription(id);
                    
                        //  Get group revision
                        groupRevision = this.group.getNextGroupRevision(id);
                    
                        //  Insert group revision
                        this.groupDao.insertGroupRevision(id, groupRevision, userName, groupDescription, StringUtils.upperCase("ACTIVE"));
                        logger.debug(exception.getMessage(), exception);
                        
                    } catch (EmptyResultDataAccessException insertExep) {
                        logger.debug(exception.getMessage(), exception);
                        message.raiseError("SFLTA_87473");
                    }
                                
            } 
             
            //  Insert Reference 
            this.activityDao.insertProjectActivityReference(project, activities[i], userName);
                                    
            //  GROUP_ID, GROUP_REVISION, PROJECT, ACTIVITY, ACTION = ADD
            this.activityDao.insertProjectActivityGroupReferenceChangeLog(id, groupRevision, project, activities[i], 
                                        StringUtils.upperCase("ADD"), userName);
                    
            //  Insert Reference 
            this.activityDao.insertProjectActivityGroupReference(id, groupRevision, project, activities[i], userName);
                    
        }
 
    }
}
