/*
 * Manages sampling rule descriptions and the status change of sample plans through ISamplingDao,
 * reporting failed checks through message.raiseError. Inserts and updates of rule descriptions
 * come as overload chains: shorter forms drop some arguments or fill class id and start AQL with
 * zero, then hand on to a fuller form. The fullest forms check that the start AQL exists for the
 * plan, write through the DAO and then call event.refreshTool. The status change needs the
 * SYSADMIN_EDIT privilege and a status value, and goes ahead only when the plan has detail rows.
 * The collaborators are set through setters.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.ISample;
import com.alvotor.solumina.sfsqa.application.ISampling;
import com.alvotor.solumina.sfsqa.dao.ISamplingDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class SamplingImpl implements ISampling
{

    public void setSamplingDao(ISamplingDao samplingDao)
    {
        this.samplingDao = samplingDao;
    }

    private ISamplingDao samplingDao = null;
    private IValidator validator = null;
    private IMessage message = null;
    /**
     * Used only by the three-argument insert, to run the shared plan status check.
     */
    private ISample sample = null;
    private IEvent event = null;

    public void createPlanRevision(String planId, String note)
    {
    }

    public void updatePlanStatus(String planId, String status)
    {
    }

    public void updatePlanStatus(String planId)
    {
    }

    public void deleteRuleDescription(String attrRuledescId)
    {
        // A Spring DataIntegrityViolationException from the delete, raised when a constraint
        // blocks it, is reported as a message error.
        try
        {

            samplingDao.deleteSamplingRuleDescription(attrRuledescId);
        }
        catch (DataIntegrityViolationException e)
        {
            message.raiseError("MFI_C25C5D4519984B8A93FA934E13CAE5D6");
        }

    }

    public void insertRuleDescription(String panelIndRuleId, String panelIndName,
            String description, String coordDetName, String controlPlanId, String wildcard)
    {
        // The coordinate name is not passed on; the control plan and wildcard go to the
        // five-argument form.
        insertRuleDescription(panelIndRuleId, panelIndName, description, controlPlanId, wildcard);
    }

    public void insertRuleDescription(String panelIndRuleId, String panelIndName,
            String description)
    {
        // Description and name are lower-cased, so "Plan A" and "plan a" count as the same rule
        // within this plan.
        boolean attributeRuleExists = samplingDao.selectSamplingRuleDescriptionExists(
                StringUtils.lowerCase(description), StringUtils.lowerCase(panelIndName),
                panelIndRuleId);
        if (attributeRuleExists)
        {
            // Sample plan rule with same description is already present.
            message.raiseError("MFI_7E837D50B21135DCE04400144FA7B7D2");
        }
        // This form calls the plan status check and inserts with a null last value; it does not go
        // through the start AQL check of the seven-argument form.
        sample.checkPlanStatus(panelIndRuleId);

        String attrRuledescId = samplingDao.selectNextSamplingSequence();
        samplingDao.insertRuleDescription(attrRuledescId, panelIndRuleId,
                panelIndName, description, ContextUtil.getUsername(), null);
        // Tells the client tool to refresh after the new row is stored.
        event.refreshTool();
    }

    public void updateRuleDescription(String panelIndRuleId, String panelIndName,
            String description, String coordDetName, String ruleIndId, String controlPlanId,
            String wildcard)
    {
        // The name and coordinate arguments are not passed on; the update is keyed by ruleIndId.
        updateRuleDescription(panelIndRuleId, description, ruleIndId, controlPlanId, wildcard);
    }

    public void updatePlanStatus(String planId, String status, String reasonCodeId)
    {

        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // The label is the field name shown when the status is missing.
        validator.checkMandatoryField("To Status*", status);
        try
        {
            // The return value is ignored: if the lookup throws EmptyResultDataAccessException,
            // the plan has no detail rows, the update below is skipped and the catch raises the
            // error.
            samplingDao.selectSamplePlanDetailExists(planId);

            String username = ContextUtil.getUsername();
            samplingDao.updateSamplePlanDescription(status, reasonCodeId, username, planId);

        }
        catch (EmptyResultDataAccessException e)
        {
            // This Plan do not have details, can not change the status.
            message.raiseError("MFI_7E837D50B21235DCE04400144FA7B7D2");
        }
    }

    public void insertRuleDescription(String panelIndRuleId, String panelIndName,
            String description, String controlPlanId, String wildcard)
    {
        // Class id and start AQL default to zero, so the start AQL check runs with 0 for this
        // plan.
        insertRuleDescription(panelIndRuleId, panelIndName, description, controlPlanId,
                wildcard, NumberUtils.INTEGER_ZERO, NumberUtils.INTEGER_ZERO);
    }

    public void insertRuleDescription(String panelIndRuleId, String panelIndName,
            String description, String controlPlanId, String wildcard, Number classId,
            Number startAql)
    {
        // The duplicate check here uses the name alone, across all rules, unlike the
        // three-argument form, which also matches description and plan.
        boolean attributeRuleExists = samplingDao.selectSamplingRuleDescriptionExists(panelIndName);
        if (attributeRuleExists)
        {
            message.raiseError("MFI_0F3BCF6BC2E844758066CC97CE482DD2");
        }
        // The start AQL must already exist for the given plan; for example, a start AQL of 0 fails
        // here unless the plan has a detail with AQL 0.
        boolean QtyExists = samplingDao.selectSamplingPlanStartAqlExists(panelIndRuleId, startAql);
        if (!QtyExists)
        {
            message.raiseError("MFI_51CBCED0687D429AA8A0BB5AC009CA7C");
        }
        // A new id is drawn from the sampling sequence before the insert that stores it.
        String attrRuledescId = samplingDao.selectNextSamplingSequence();
        samplingDao.insertRuleDescription(attrRuledescId, panelIndRuleId,
                panelIndName, description, ContextUtil.getUsername(), controlPlanId, wildcard,
                classId, startAql);
        event.refreshTool();
    }

    public void updateRuleDescription(String panelIndRuleId, String description, String ruleIndId,
            String controlPlanId, String wildcard)
    {
        // Class id and start AQL become zero, so the start AQL check in the called method looks
        // for AQL 0 on the plan.
        updateControlPlanDescription(panelIndRuleId, description, ruleIndId, controlPlanId,
                wildcard, NumberUtils.INTEGER_ZERO, NumberUtils.INTEGER_ZERO);
    }

    public void updateControlPlanDescription(String panelIndRuleId,
            String description, String ruleIndId, String controlPlanId,
            String wildcard, Number classId, Number startAql)
    {
        // The same start AQL check as on insert; this update has no duplicate name check.
        boolean samplePlanStartAqlExists = samplingDao.selectSamplingPlanStartAqlExists(panelIndRuleId, startAql);
        if (!samplePlanStartAqlExists)
        {
            message.raiseError("MFI_51CBCED0687D429AA8A0BB5AC009CA7C");
        }
        samplingDao.updateRuleDescription(panelIndRuleId, description, ContextUtil.getUsername(),
                controlPlanId, wildcard, ruleIndId, classId, startAql);
        event.refreshTool();
    }

    public void setMessage(IMessage message)
    {
        this.message = message;
    }

    public void setValidator(IValidator validator)
    {
        this.validator = validator;
    }

    public void setSample(ISample sample)
    {
        this.sample = sample;
    }

    public void setEvent(IEvent event)
    {
        this.event = event;
    }

}
