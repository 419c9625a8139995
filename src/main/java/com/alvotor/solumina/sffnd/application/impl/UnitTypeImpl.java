/*
 * Manages unit type records through IUnitTypeDao. Every public operation first checks the
 * SYSADMIN_EDIT privilege through the injected validator. Insert looks for an existing record
 * before inserting, and update uses the DAO's affected-row count to detect a missing record.
 * Delete refuses the SERIAL, LOT and DATE types, and if the database rejects the delete on
 * integrity grounds it marks the record obsolete instead. The validator, message and DAO fields
 * start null and are filled by the setters, so all three must be injected before any operation
 * runs.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IUnitType;
import com.alvotor.solumina.sffnd.dao.IUnitTypeDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class UnitTypeImpl implements IUnitType {

    private Log logger = LogFactory.getLog(getClass());
    private IValidator validator = null;
    private IMessage message = null;
    private IUnitTypeDao unitTypeDao = null;

    public void insertUnitType(String unitType, String unitTypeDescription) {
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        validator.checkMandatoryField("Unit Type", unitType);

        // The insert is reached only when the DAO reports no record with this unit type; otherwise
        // MFI_20380 is raised.
        boolean unitTypeFlag = unitTypeDao.selectUnitTypeExists(unitType);
        if (unitTypeFlag) {
            message.raiseError("MFI_20380");
        } else {
            unitTypeDao.insertUnitType(unitType, unitTypeDescription, ContextUtil.getUsername());
        }
    }

    public void updateUnitType(String unitType, String unitTypeDescription) {
        // Passes "N" as the obsolete flag, so this overload writes the record as active.
        updateUnitType(unitType, unitTypeDescription, "N");
    }

    public void updateUnitType(String unitType, String unitTypeDescription, String obsoleteRecordFlag) {

        validator.checkUserPrivilege("SYSADMIN_EDIT");

        int rowCount = unitTypeDao.updateUnitType(
                unitType,
                unitTypeDescription,
                ContextUtil.getUsername(),
                obsoleteRecordFlag
        );

        // A zero count means no row matched unitType, which is reported as MFI_20381, the same
        // code delete uses for a missing record.
        if (rowCount == 0)
            message.raiseError("MFI_20381");
    }

    public void deleteUnitType(String unitType, String unitTypeDescription) {

        validator.checkUserPrivilege("SYSADMIN_EDIT");

    // cannot delete default unit type
        if (StringUtils.equals(unitType, "SERIAL") || StringUtils.equals(unitType, "LOT") || StringUtils.equals(unitType, "DATE")) {
            message.raiseError("MFI_33DD8C16AB1B578DE0440003BA041A64", unitType);
        }

        try {
            // A zero count here means nothing matched, whereas a referenced unit type surfaces as
            // the DataIntegrityViolationException handled below.
            int rowCount = unitTypeDao.deleteUnitType(unitType);
            if (rowCount == 0) {
                message.raiseError("MFI_20381");
            }
        } catch (DataIntegrityViolationException dive) {

        // the unit type is still referenced and cannot be deleted, so mark it obsolete
            unitTypeDao.updateUnitTypeAsObsolete(unitType, ContextUtil.getUsername());
            logger.debug(dive.getMessage());
            // The obsolete update runs before this message, so the user is told only after the
            // record has been marked.
            message.showMessage("MFI_53688");
        }

    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    public void setUnitTypeDao(IUnitTypeDao unitTypeDao) {
        this.unitTypeDao = unitTypeDao;
    }

}
