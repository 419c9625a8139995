/*
 * Keeps sample rule type records: a type is inserted only after its id passes the validator's
 * empty check and no type with that id exists, its code can be updated, and it can be deleted.
 * Each insert and update stores the current user's name from ContextUtil. A delete that breaks a
 * database constraint becomes a message error. The DAO, message and validator are set through
 * setters before any method is called.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.ISampleRule;
import com.alvotor.solumina.sfsqa.dao.ISampleRuleDao;

import org.springframework.dao.DataIntegrityViolationException;

public class SampleRuleImpl implements ISampleRule
{

    public void deleteType(String typeId)
    {
        // The delete can fail with Spring's DataIntegrityViolationException when a constraint
        // blocks it; that case is reported through message.raiseError.
        try
        {
            sampleRuleDao.deleteSampleRuleType(typeId);
        }
        catch (DataIntegrityViolationException e)
        {
            message.raiseError("MFI_81E527CDAFA24D0FA14FAAE7A99E27B4");
        }

    }

    public void insertType(String typeId, String code)
    {
        validator.checkIsEmpty(typeId, "MFI_85A23574E3154B8DAD4D9A38F3630B2E");
        // The insert below runs only when this lookup finds no type with the same id.
        boolean check = sampleRuleDao.selectSampleRuleTypeExists(typeId);
        if (check)
        {
            message.raiseError("MFI_20380");
        }
        else
        {
            sampleRuleDao.insertSampleRuleType(typeId, code, ContextUtil.getUsername());
        }
    }

    public void updateType(String typeId, String code)
    {
        // The DAO takes the new code and user name first and the type id last, as the key.
        sampleRuleDao.updateSampleRuleType(code, ContextUtil.getUsername(), typeId);
    }

    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }

    public void setSampleRuleDao(ISampleRuleDao sampleRuleDao)
    {
        this.sampleRuleDao = sampleRuleDao;
    }

    private ISampleRuleDao sampleRuleDao = null;
    private IMessage message = null;
    private IValidator validator = null;

}
