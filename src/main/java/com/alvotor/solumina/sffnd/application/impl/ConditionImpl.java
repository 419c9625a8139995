/*
 * Maintains condition records, requiring the SYSADMIN_EDIT privilege for every change and
 * recording the current user's name. Insert looks up the condition before inserting it and reports
 * MFI_20380 if it already exists. Update writes the given values directly. Delete runs up to three
 * reference queries in order; the first one that finds a reference marks the condition obsolete
 * and shows a message, and the row is deleted only when none of them finds one. The message,
 * validator and DAO are injected through setters.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.ICondition;
import com.alvotor.solumina.sffnd.dao.IConditionDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Implementation of the ICondition interface.
 */
public class ConditionImpl implements ICondition {
    private Log logger = LogFactory.getLog(ConditionImpl.class);
    private IMessage message = null;
    private IValidator validator = null;
    private IConditionDao conditionDao = null;

    /**
     * Validates and inserts the condition.
     * 
     * @param condition
     * @param description
     */
    public void insertCondition(final String condition,
            final String description) {
        final String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        validator.checkMandatoryField("Condition", condition);
        try {
            // An existing condition gives MFI_20380; a data integrity violation during the lookup
            // or insert gives a different message code instead.
            final boolean conditionExists = conditionDao
                    .selectConditionExists(condition);
            if (conditionExists) {
                message.raiseError("MFI_20380");
            } else {
                conditionDao.insertCondition(condition, description, userName);
            }
        } catch (final DataIntegrityViolationException ex) {
            logger.debug(ex.getMessage(), ex);
            message.raiseError("MFI_7FAB22DFE9D245BBB3E36C03860F6B20");
        }
    }

    /**
     * Validates and updates the condition.
     * 
     * @param condition
     * @param description
     * @param obsoleteRecordFlag
     */
    public void updateCondition(final String condition,
            final String description, final String obsoleteRecordFlag) {
        // Unlike insert, update checks neither the mandatory condition field nor whether the
        // condition exists.
        final String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        conditionDao.updateCondition(condition, description,
                obsoleteRecordFlag, userName);
    }

    /**
     * Deletes the condition, or marks it obsolete if it is still referenced.
     * 
     * @param condition
     */
    public void deleteCondition(final String condition) {
        final String userName = ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // The flag starts false, so the first reference query always runs.
        boolean conditionReferenceExists = false;
        if (!conditionReferenceExists) {
            conditionReferenceExists = conditionDao
                    .selectConditionReferenceExists1(condition);
            // The helper acts only when a reference was found, so a miss here changes nothing.
            updateConditionAsObsoleteAndDisplayMessage(condition, userName,
                    conditionReferenceExists);
        }
        // Each later query runs only while no reference has been found, so at most one obsolete
        // update and one message happen. For example, a hit on the second query skips the third
        // query and the delete.
        if (!conditionReferenceExists) {
            conditionReferenceExists = conditionDao
                    .selectConditionReferenceExists2(condition);
            updateConditionAsObsoleteAndDisplayMessage(condition, userName,
                    conditionReferenceExists);
        }
        if (!conditionReferenceExists) {
            conditionReferenceExists = conditionDao
                    .selectConditionReferenceExists4(condition);
            updateConditionAsObsoleteAndDisplayMessage(condition, userName,
                    conditionReferenceExists);
        }
        // The condition is deleted only after all three queries find no reference.
        if (!conditionReferenceExists) {
            conditionDao.deleteCondition(condition);
        }
    }

    /**
     * common method to update the condition
     * 
     * @param condition
     * @param userName
     * @param conditionReferenceExists
     */
    protected void updateConditionAsObsoleteAndDisplayMessage(
            final String condition, final String userName,
            final boolean conditionReferenceExists) {
        // A referenced condition is marked obsolete by the current user rather than deleted, and
        // MFI_53688 tells the user so.
        if (conditionReferenceExists) {
            conditionDao.updateConditionAsObsolete(condition, userName);
            message.showMessage("MFI_53688");
        }
    }

    public void setMessage(final IMessage message) {
        this.message = message;
    }

    public void setValidator(final IValidator validator) {
        this.validator = validator;
    }

    public void setConditionDao(final IConditionDao conditionDao) {
        this.conditionDao = conditionDao;
    }
}
