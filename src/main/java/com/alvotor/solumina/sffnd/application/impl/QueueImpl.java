/*
 * Maintains queue type configuration records and answers queue lookups. Insert, update and delete
 * first check the CONFIG_UPDATE privilege through the validator, then call the queue DAO, turning
 * database integrity violations into user messages. A delete blocked by an integrity violation
 * marks the queue type obsolete instead of removing it. Queue type selection is forwarded to the
 * alteration discrepancy service and edit-mode checks to the privilege DAO. Collaborators arrive
 * through setters and are dereferenced without null checks, so they must be set before the methods
 * that use them are called.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IQueue;
import com.alvotor.solumina.sffnd.dao.IHasQueueModePrivilegeDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class QueueImpl implements IQueue 
{
    private Log logger = LogFactory.getLog(QueueImpl.class);
    private IMessage message = null;
    private IQueueDao queueDao = null;
    private IValidator validator = null;
    private IHasQueueModePrivilegeDao hasQueueModePrivilegeDao = null;
    private IAlterationDiscrepancy alterationDiscrepancy = null;

    public String selectQueueType(String currentTaskType, String nextTaskType) {
        return alterationDiscrepancy.selectQueueType(currentTaskType, nextTaskType);
    }

    public String selectQueueType(String taskType) {
        // Uses one task type as both current and next, so selectQueueType("A") becomes
        // selectQueueType("A", "A").
        return selectQueueType(taskType, taskType);
    }

    public void insertQueueType(String queueType, String queueDescription)
    {
        // The username is read before the privilege and field checks, but it is passed on only in
        // the insert branch.
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("CONFIG_UPDATE");
        validator.checkMandatoryField("Queue Type", queueType);
        // The flag read here picks the branch: N and Y each raise their own error, and only null
        // leads to an insert; any other value neither inserts nor raises anything.
        String currentObsoleteRecordFlag = queueDao.selectObsoleteRecordFlag(queueType,queueDescription);
        if(StringUtils.equals(currentObsoleteRecordFlag,"N"))
        {
            this.message.raiseError("MFI_20380");
        }
        else if(StringUtils.equals(currentObsoleteRecordFlag,"Y"))
        {
            this.message.raiseError("MFI_52985");
        }
        else if(StringUtils.equals(null,currentObsoleteRecordFlag))
        {
            queueDao.insertQueueType(queueType,queueDescription,userName);
        }
    }

    public void updateQueueType(String queueType, String obsoleteRecordFlag, String queueDescription , String oldQueueType)
    {
        String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("CONFIG_UPDATE");
        validator.checkMandatoryField("Queue Type", queueType);
        validator.checkMandatoryField("Obsolete Record Flag", obsoleteRecordFlag);
        // A DataIntegrityViolationException from the update is logged at debug level and replaced
        // by an error message key, so the raw database exception does not leave this method.
        try
        {
            queueDao.updateQueueType(queueType,obsoleteRecordFlag,queueDescription,userName,oldQueueType);
        }
        catch (DataIntegrityViolationException e)
        {
            this.logger.debug(e.getMessage());
            this.message.raiseError("MFI_7038A300D1F14F209BC80344FA622C07");
        }
    }

    public void deleteQueueType(String queueType)
    {
        validator.checkUserPrivilege("CONFIG_UPDATE");
        try
        {
            queueDao.deleteQueueType(queueType);
        }
        catch(DataIntegrityViolationException dataIntegrityViolationException)
        {
            queueDao.updateQueueTypeObsoleteRecordFlag(queueType, "Y", ContextUtil.getUsername());
            logger.debug(dataIntegrityViolationException.getMessage());
            message.showMessage("MFI_53688");
        }
    }

    /**
     * Ignores both arguments and always returns STATUS.
     */
    public String initialiseQueueType(String value1, String value2) {
        return "STATUS";
    }

    public boolean doesEditModeStatusExists(String editMode, String queueType, String documentType, String documentSubType, String workFlow)
    {
        // Passes all five values to the privilege DAO unchanged and returns its answer.
        return hasQueueModePrivilegeDao.selectEditModeStatusExists(editMode, queueType, documentType, documentSubType, workFlow);
    }

    public String selectFromQueueType(String fromTaskType, String endingTaskFlag) {
        return alterationDiscrepancy.selectFromQueueType(fromTaskType, endingTaskFlag);
    }
    
    public void setMessage(IMessage message)
    {
        this.message = message;
    }
    
    public void setQueueDao(IQueueDao queueDao)
    {
        this.queueDao = queueDao;
    }

    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }
    
    public void setHasQueueModePrivilegeDao(IHasQueueModePrivilegeDao hasQueueModePrivilegeDao)
    {
        this.hasQueueModePrivilegeDao = hasQueueModePrivilegeDao;
    }
    
    public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy)
    {
        this.alterationDiscrepancy =alterationDiscrepancy;
    }
}
