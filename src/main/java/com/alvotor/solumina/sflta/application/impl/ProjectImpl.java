package com.alvotor.solumina.sflta.application.impl;

import com.alvotor.common.event.SoluminaEventPublisher;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sflta.application.IProject;
import com.alvotor.solumina.sflta.dao.IProjectDao;
import com.alvotor.solumina.sflta.event.ProjectPropagateEvent;

import org.apache.commons.lang.StringUtils;

/**
 * Validates that a project may be propagated and then publishes a ProjectPropagateEvent for the
 * listeners.
 */
public class ProjectImpl implements IProject {

    private IProjectDao projectDao  = null;
    private IMessage message = null;
    private SoluminaEventPublisher publisher = null;

    /**
     * Set the Project data access object
     *
     * @param dao IProjectDao
     */
    public void setProjectDao(final IProjectDao dao) {
        this.projectDao = dao;
    }

    /**
     * Set the Message object
     *
     * @param mes IMessage
     */
    public void setMessage(final IMessage mes) {
        this.message = mes;
    }

    /**
     * Set the SoluminaEventPublisher object
     *
     * @param pub SoluminaEventPublisher
     */
    public void setPublisher(final SoluminaEventPublisher pub) {
        this.publisher = pub;
    }

/**
 * The propagateProject method is used to propagate the selected project by publishing a
 * ProjectPropagateEvent
 *
 * @param project String
 * @param groupRevision Number
 */
    @Override
    public void propagateProject(final String project, final java.lang.Number groupRevision) {
        
        final boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();

        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

       // Project with send flag unchecked cannot be propagated
        String ltaSendFlag = this.projectDao.selectLtaSendFlag(project);
        // Only an explicit "N" blocks propagation. A null send flag passes this check.
        if (StringUtils.equals(ltaSendFlag, "N")) {
            message.raiseError("SFLTA_87517");
        }

        //  Project Activity Group does not exist
        boolean projectActivityGroupExists = this.projectDao.selectProjectActivityGroupExists(StringUtils.upperCase("PROJECT-Activity"), StringUtils.upperCase("ACTIVE"),
                                                                                  groupRevision);                                                        
        if (!projectActivityGroupExists) {
            message.raiseError("SFLTA_87516");
        }
        
         // Without a registered listener, propagation does nothing after the checks pass, and no
         // error is raised.
         if (this.publisher.isListenerRegistered(ProjectPropagateEvent.class)) {
            ProjectPropagateEvent ppe = new ProjectPropagateEvent(this);
            ppe.setProject(project);
            ppe.setGroupRevision(groupRevision);
      
           this.publisher.publishEvent(ppe);
         }
    }
    
}
