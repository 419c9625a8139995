package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPartType;
import com.alvotor.solumina.sffnd.dao.IPartTypeDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Handles inserting, updating and deleting part types for users with the SYSADMIN_EDIT privilege.
 */
public class PartTypeImpl implements IPartType{

    /** logger for this class. */
    private Log logger = LogFactory.getLog(PartTypeImpl.class);

    /** message interface implementation currently used. */
    private IMessage message = null;

    /** PartType dao implementation currently used. */
    private IPartTypeDao partTypeDao = null;
    
    /**validator */
    private IValidator validator = null;

    /**
     * the insert method to insert part type based on the information passed.
     *
     * @param partType
     * @param typeDescription
     */
    @Override
    public void insertPartType(String partType, String typeDescription) {
        String userName = ContextUtil.getUsername();

        validator.checkUserPrivilege("SYSADMIN_EDIT");
        validator.checkMandatoryField("Part Type", partType);

        // Null means no row exists, "N" means an active row, and any other value means an obsolete
        // row; only the first case allows an insert.
        String currentObsoleteRecordFlag = partTypeDao.selectObsoleteRecordFlag(partType);
        if (StringUtils.equals(currentObsoleteRecordFlag, "N"))
            message.raiseError("MFI_20380");
        else if (StringUtils.equals(currentObsoleteRecordFlag, null))
            partTypeDao.insertPartType(partType, typeDescription, userName);
        else
            message.raiseError("MFI_52985");

    }

    /**
     * the update method to update the part type based on the information passed.
     *
     * @param partType
     * @param typeDescription
     * @param obsoleteRecordFlag
     */
    @Override
    public void updatePartType(String partType, String typeDescription, String obsoleteRecordFlag) {
        String userName = ContextUtil.getUsername();

        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // Unlike insert and delete, the update neither checks the flag value nor reports when no
        // row was changed.
        partTypeDao.updatePartType(partType, typeDescription, userName, obsoleteRecordFlag);
    }

    /**
     * the delete method to delete part type based on the information passed.
     *
     * @param partType
     * @param typeDescription
     */
    @Override
    public void deletePartType(String partType, String typeDescription) {
        // The typeDescription parameter is not used by delete.
        String userName = ContextUtil.getUsername();

        validator.checkUserPrivilege("SYSADMIN_EDIT");

        try {
            // Zero rows means the part type does not exist.
            int rowCount = partTypeDao.deletePartType(partType);
            if (rowCount == 0)
                message.raiseError("MFI_20381");
        } catch (DataIntegrityViolationException e) {
            // The row is still referenced, so it is marked obsolete instead of being removed, and
            // the user is told through a message rather than an error.
            partTypeDao.updatePartTypeAsObsolete(partType, userName);
            logger.debug(e.getMessage());
            message.showMessage("MFI_53688");
        }

    }

    /**
     * set message interface implementation to use.
     *
     * @param msg
     *            message interface implementation
     */
    public void setMessage(IMessage msg) {
        this.message = msg;
    }

    /**
     * set part type dao implementation to use.
     *
     * @param partTypeDao
     *            part type dao interface implementation
     */
    public void setPartTypeDao(IPartTypeDao partTypeDao) {
        this.partTypeDao = partTypeDao;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }
}
