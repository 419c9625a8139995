package com.alvotor.solumina.sflta.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sflta.application.IGroup;
import com.alvotor.solumina.sflta.application.IProject;
import com.alvotor.solumina.sflta.dao.IGroupDao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Manages revisions of the PROJECT-ACTIVITY group. Only one ACTIVE revision may exist at a time.
 */
public class GroupImpl  implements IGroup {
    
    private Log logger = LogFactory.getLog(getClass());
    private IGroupDao groupDao = null;
    private IProject project = null;
    private IMessage message = null;
    private com.alvotor.solumina.sffnd.application.IGroup group = null;
    private IEvent event = null;

    /**
     * Set the Group data access object
     *
     * @param dao IGroupDao
     */
    public void setGroupDao(final IGroupDao dao) {
        this.groupDao = dao;
    }

    /**
     * The setProject method is used to set Project
     *
     * @param proj IProject
     */
    public void setProject(final IProject proj) {
        this.project = proj;
    }

    /**
     * The setMessage method is used to set Message
     *
     * @param mes IMessage
     */
    public void setMessage(final IMessage mes) {
        this.message = mes;
    }

    /**
     * The setGroup method is used to set Group
     *
     * @param grp Group
     */
    public void setGroup(final com.alvotor.solumina.sffnd.application.IGroup grp) {
        this.group = grp;
    }

/**
 * The setEvent method is used to set Event
 *
 * @param even IEvent
 */
    public void setEvent(final IEvent even) {
        this.event = even;
    }

/**
 * The completeRevision method is used to complete the revision entered on the Start Revision Ceremony
 *
 * @param groupRevision Number
 */
    public void completeRevision(final Number groupRevision) {
        
        // Call the propagate method for each record that is in the drop down list
        List projectList = this.groupDao.selectProject("Y", "N/A", "PROJECT-" + StringUtils.upperCase("Activity"), 
                                                            "ACTIVE");

        // Every project the DAO returns for the active PROJECT-ACTIVITY group is propagated before
        // the revision is marked complete. If any propagation raises an error, the status update
        // below is skipped.
        for (Iterator projectIterator = projectList.listIterator(); projectIterator.hasNext(); ) {
            
            Map projectMap = (Map) projectIterator.next();
            
            String tempProject = (String) projectMap.get("PROJECT");
                                    
            this.project.propagateProject(tempProject, groupRevision);
            
        }
        
        //  Update Group Revision status
        this.groupDao.updateGroupRevision(StringUtils.upperCase("Complete"), "PROJECT-" + StringUtils.upperCase("Activity"), 
                                                            groupRevision);
        
        // Refreshes the tool so the new revision status becomes visible.
        this.event.refreshTool();
        
    }

/**
 * The startRevision method is used to create a new revision for the group
 *
 * @param project String
 */
    public void startRevision(final String project) {
        
        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        // An obsolete project cannot be changed.
        String projectObsoleteFlag = this.groupDao.selectObsoleteRecordFlag(project);
        // The obsolete check uses a different message id (SFLTA_87663) from the one ActivityImpl
        // uses.
        if (StringUtils.equals(projectObsoleteFlag, "Y")) {
            message.raiseError("SFLTA_87663");
        }
        
        String id =  StringUtils.upperCase("PROJECT-" + "Activity");
        
        // An active revision must not already exist
        try { 
            // Finding a row means an active revision already exists, so the method raises
            // SFLTA_87662. Only an empty result lets it continue to create a new revision.
            this.groupDao.selectGroupRevisionExists(id, "ACTIVE"); 
            message.raiseError("SFLTA_87662", project);
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
        }
        
        // The description is taken from the group and the next revision number comes from the
        // foundation group service. A missing group description raises SFLTA_87473.
        try {   
                
            //  Get group description
            String groupDescription = this.groupDao.selectGroupDescription(id);
                    
            //  Get group revision
            Number groupRevision = this.group.getNextGroupRevision(id);
                    
            //  Insert group revision
            this.groupDao.insertGroupRevision(id, groupRevision, ContextUtil.getUsername(), groupDescription, "ACTIVE");
                
        } catch (EmptyResultDataAccessException insertExep) {
            logger.debug(insertExep.getMessage(), insertExep);
            message.raiseError("SFLTA_87473");
        }
                
        this.event.refreshTool();
       
    }
    
}
