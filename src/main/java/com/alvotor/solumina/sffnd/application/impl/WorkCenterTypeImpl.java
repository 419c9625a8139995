/*
 * Maintains work center type records through IWorkCenterTypeDao, checking the SYSADMIN_EDIT
 * privilege before each operation. Insert and update normalise their inputs the same way before
 * calling the DAO: an empty unit processing value becomes "Normal", and the orientation text is
 * mapped to a one-letter code. Delete differs from the other two classes: it asks the DAO whether
 * the type is still referenced and chooses between marking it obsolete and deleting it, rather
 * than catching an integrity exception. The message, validator and DAO fields must be injected
 * through the setters before use.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IWorkCenterType;
import com.alvotor.solumina.sffnd.dao.IWorkCenterTypeDao;

import org.apache.commons.lang.StringUtils;

/**
 * Work Center Type Implementation
 */
public class WorkCenterTypeImpl implements IWorkCenterType {

    private IMessage message = null;
    private IWorkCenterTypeDao workCenterTypeDao = null;
    private IValidator validator = null;

    /**
   * {@inheritDoc}
   */
    public void insertWorkCenterType(String workCenterType, String workCenterTypeDescription, String unitProcessing, String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag) {

        // The user name is captured before the privilege check and is recorded with the new row.
        String userName = ContextUtil.getUsername();
        // New work center types are always passed to the DAO as active.
        String obsoleteRecordFlag = "N";

        validator.checkUserPrivilege("SYSADMIN_EDIT");
        validator.checkMandatoryField("Work Center Type", workCenterType);

        // if unitProcessing has not value then assign it to "Normal"
        if (StringUtils.isEmpty(unitProcessing))
            unitProcessing = "Normal";

        // If orientationFlag has value then assign it "U" for "Unit Centric" and "D" for "Data Collection Centric" otherwise assign it to "U".
        if (StringUtils.isNotEmpty(orientationFlag) && StringUtils.equals("Unit Centric", orientationFlag))
            orientationFlag = "U";
        else if (StringUtils.isNotEmpty(orientationFlag) && StringUtils.equals("Data Collection Centric", orientationFlag))
            orientationFlag = "D";
        else
            orientationFlag = "U";

        // This checks the type's own key, unlike the reference check that delete uses.
        boolean workCenterTypeExists = workCenterTypeDao.selectWorkCenterTypeExists(workCenterType);
        if (workCenterTypeExists)
            message.raiseError("MFI_A3C0A28544354ED191366D543EEBB0D9");

        workCenterTypeDao.insertWorkCenterType(
                workCenterType,
                workCenterTypeDescription,
                unitProcessing,
                orientationFlag,
                crossOrderFlag,
                mustIssuePartsFlag,
                userName,
                obsoleteRecordFlag
        );
    }

    /**
   * {@inheritDoc}
    */
    public void updateWorkCenterType(String workCenterType, String workCenterTypeDescription, String unitProcessing, String orientationFlag, String crossOrderFlag, String mustIssuePartsFlag, String obsoleteRecordFlag) {

        String userName = ContextUtil.getUsername();

        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // The same mapping as in insert applies, so an update that passes null or an unrecognised
        // orientation sends "U" to the DAO.
        if (StringUtils.isNotEmpty(orientationFlag) && StringUtils.equals("Unit Centric", orientationFlag))
            orientationFlag = "U";
        else if (StringUtils.isNotEmpty(orientationFlag) && StringUtils.equals("Data Collection Centric", orientationFlag))
            orientationFlag = "D";
        else
            orientationFlag = "U";

        if (StringUtils.isEmpty(unitProcessing))
            unitProcessing = "Normal";

        // The obsolete flag is passed through as given, with no check on its value.
        workCenterTypeDao.updateWorkCenterType(
                workCenterType,
                workCenterTypeDescription,
                unitProcessing,
                orientationFlag,
                crossOrderFlag,
                mustIssuePartsFlag,
                userName,
                obsoleteRecordFlag
        );
    }

    /**
   * {@inheritDoc}
    */
    public void deleteWorkCenterType(String workCenterType) {

        ContextUtil.getUsername();
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // A referenced type is marked obsolete and reported with MFI_53688; only an unreferenced
        // type is deleted.
        boolean workCenterTypeExists = workCenterTypeDao.selectWorkCenterTypeReferenceExists(workCenterType);
        if (workCenterTypeExists) {
            workCenterTypeDao.updateWorkCenterTypeAsObsolete(workCenterType, ContextUtil.getUsername());
            message.showMessage("MFI_53688");
        } else {
            workCenterTypeDao.deleteWorkCenterType(workCenterType);
        }
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
   * Injected workCenterTypeDao to the implementation
   * @param workCenterTypeDao - IWorkCenterTypeDao
   */
    public void setWorkCenterTypeDao(IWorkCenterTypeDao workCenterTypeDao) {
        // Without this injection, every operation fails when it reaches the DAO call.
        this.workCenterTypeDao = workCenterTypeDao;
    }

}
