/*
 * Inspection method definitions are kept through the DAO, and every write records the username
 * from ContextUtil. A delete that the database rejects with a DataIntegrityViolationException is
 * turned into an update that flags the method obsolete with "Y". Inserts first check whether a
 * definition already exists. The DAO and message service are set through setters and must be set
 * before any call.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfsqa.application.IInspection;
import com.alvotor.solumina.sfsqa.dao.IInspectionDao;

import org.springframework.dao.DataIntegrityViolationException;

public class InspectionImpl implements IInspection
    {
    private IInspectionDao inspectionDao = null;

    private IMessage message = null;

    /**
     * The catch handles only integrity violations; any other DAO exception still propagates to the
     * caller.
     */
    public void deleteInspectionMethod(String inspectionMethod)
        {
        try
            {
            inspectionDao.deleteInspectionMethod(inspectionMethod);
            }
        catch (DataIntegrityViolationException fkConstraint)
            {
            // still referenced elsewhere, so mark it obsolete instead
            inspectionDao.updateInspectionMethod("Y", ContextUtil.getUsername(), inspectionMethod);

            message.showMessage("MFI_53688");
            }

        }

    public void insertInspectionMethod(String inspectionMethod)
        {
        boolean inspectionMethodExists;

        inspectionMethodExists = inspectionDao.selectInspectionMethodDefinitionExists(inspectionMethod);
        if (inspectionMethodExists)
            {

            // Raised before the insert call, so an existing definition is reported ahead of any
            // write.
            message.raiseError("MFI_20380");
            }

        // New methods start with obsolete flag "N", the counterpart of the "Y" set by the delete
        // fallback.
        inspectionDao.insertInspectionMethod(inspectionMethod, "N", ContextUtil.getUsername());
        }

    public void updateInspectionMethod(String inspectionMethod, String obsoleteRecordFlag)
        {
        // The flag is passed through unchecked.
        inspectionDao.updateInspectionMethod(obsoleteRecordFlag, ContextUtil.getUsername(), inspectionMethod);
        }

    public void setInspectionDao(IInspectionDao inspectionDao)
        {
        this.inspectionDao = inspectionDao;
        }

    public void setMessage(IMessage message)
        {
        this.message = message;
        }

    }
