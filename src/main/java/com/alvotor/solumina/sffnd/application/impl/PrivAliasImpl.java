package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPrivAlias;
import com.alvotor.solumina.sffnd.dao.IPrivAliasDao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Adds and removes privilege aliases. The alias name is checked before any insert.
 */
public class PrivAliasImpl implements IPrivAlias {
    /** logger for this class. */
    private Log logger = LogFactory.getLog(PrivAliasImpl.class);

    /** message interface implementation currently used. */
    private IMessage message = null;

    /** priv alias dao implementation currently used. */
    private IPrivAliasDao privAliasDao = null;

    /**
     * the insert method to insert priv alias based on the information passed.
     *
     * @param privilege
     * @param privAlias
     */
    public void insertPrivAlias(String privilege, String privAlias) {
        // Validation runs first, so a bad alias name reports its own error instead of a constraint
        // error.
        validatePrivAlias(privAlias);

        try {
            privAliasDao.insertPrivAlias(privilege, privAlias);
        } catch (DataIntegrityViolationException exception) {
            logger.debug(exception.getMessage());
            message.raiseError("MFI_B6F20442133D481AA86EC8B5C2D4BBEE", privAlias, privilege);
        }
    }

    /**
     * the delete method to delete priv alias based on the information passed.
     *
     * @param privilege
     * @param privAlias
     */
    public void deletePrivAlias(String privilege, String privAlias) {
        // No row-count check is made, so deleting a pair that does not exist passes silently.
        privAliasDao.deletePrivAlias(privilege, privAlias);
    }

    /**
     * validates the privAlias.
     *
     * @param privAlias
     */
    protected void validatePrivAlias(String privAlias) {
        boolean isValidPrivAlias = privAliasDao.isValidPrivAliasName(privAlias);

        if (!isValidPrivAlias) {
            message.raiseError("MFI_3997CC1D6242449CBBACE1F182FCACA6");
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
     * set priv alias dao implementation to use.
     *
     * @param privAliasDao
     *            priv alias dao interface implementation
     */
    public void setPrivAliasDao(IPrivAliasDao privAliasDao) {
        this.privAliasDao = privAliasDao;
    }
}
