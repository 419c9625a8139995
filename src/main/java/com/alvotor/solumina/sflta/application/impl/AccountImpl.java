package com.alvotor.solumina.sflta.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sflta.application.IAccount;
import com.alvotor.solumina.sflta.dao.IAccountDao;
import com.alvotor.solumina.sflta.dao.IUserDao;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Service for LTA accounts. Every public operation first requires the send-LTA system flag in the
 * user's context and the SYSADMIN_EDIT privilege, and raises an error otherwise.
 */
public class AccountImpl implements IAccount {

    private Log logger = LogFactory.getLog(getClass());
    private IAccountDao accountDao  = null;
    private IMessage message = null;
    private IValidator validator = null;
    private IUserDao userDao = null;

    /**
     * Set the Account data access object
     *
     * @param dao IAccountDao
     */
    public void setAccountDao(final IAccountDao dao) {
        this.accountDao = dao;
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
     * Set the Validator object
     *
     * @param vali IValidator
     */
    public void setValidator(final IValidator vali) {
        this.validator = vali;
    }

    /**
     * Set the User data access object
     *
     * @param dao IUserDao
     */
    public void setUserDao(final IUserDao dao) {
        this.userDao = dao;
    }

    /**
     * The deleteAccount method is used to delete an account
     *
     * @param accountName String
     */
    public void deleteAccount(final String accountName) {

        // The flag check comes before the privilege check, so a user without the privilege still
        // gets SFLTA_87493 while the system flag is off.
        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        this.validator.checkUserPrivilege("SYSADMIN_EDIT");


        this.validator.checkMandatoryField("Account Name", accountName, "MFI_20381");


        //  Check if record doesn't exists.
        try {

            // A missing account shows up as EmptyResultDataAccessException, which is turned into
            // MFI_50100 below. A found account whose send flag is "Y" cannot be deleted.
            String ltaSendFlag = accountDao.selectLtaSendFlag(accountName);

            if (StringUtils.equals(ltaSendFlag, "Y")) {
                message.raiseError("SFLTA_87414", accountName);
            }

        }  catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_50100", accountName);
        }

        // If other rows still reference the account, the delete fails with an integrity violation.
        // The account is then only marked as deleted and an informational message is shown instead
        // of an error.
        try {
            this.accountDao.deleteLtaAccount(accountName);
        } catch (DataIntegrityViolationException dive) {
            this.accountDao.markAccountAsDeleted(accountName);
            logger.debug(dive.getMessage());
            this.message.showMessage(
                "MFI_53688"
            );
        }

    }

    /**
     * The insertAccount method is used to insert an account
     *
     * @param accountName String
     * @param accountDescription String
     * @param ltaSendFlag String
     */
    public void insertAccount(final String accountName,
                                                      final String accountDescription,
                                                      final String ltaSendFlag
                                                      ) {

        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        // The user name is read once and stored on the new row as the user who made the change.
        String userName = ContextUtil.getUsername();
        this.validator.checkUserPrivilege("SYSADMIN_EDIT");


        this.validator.checkMandatoryField("Account Name", accountName, "SFLTA_87413");

        // Account Name already exists?
        try {

            // The lookup upper-cases the name, so names differing only in case count as
            // duplicates. Any existing row blocks the insert: "N" means an active duplicate, any
            // other flag means an obsolete one.
            String obsoleteRecordFlag = this.accountDao.selectObsoleteRecordFlag(StringUtils.upperCase(accountName));
            if (StringUtils.equals(obsoleteRecordFlag, "N")) {
                message.raiseError("DUPLICATE_ENTRY", accountName);
            } else {
                message.raiseError("MFI_52985");
            }

        } catch (EmptyResultDataAccessException exception) {
            // No row found is the only path that reaches the insert, so the exception is expected
            // here and only logged.
            logger.debug(exception.getMessage(), exception);
        }

        // New accounts always start with the obsolete flag "N".
        this.accountDao.insertLtaAccount(accountName, accountDescription, "N", ltaSendFlag, userName);
    }

/**
 * The updateAccount method is used to update an account
 *
 * @param accountName String
 * @param accountDescription String Not mandatory.
 * @param ltaSendFlag String
 * @param obsoleteFlag String
 */
    public void updateAccount(final String accountName, 
                                                      final String accountDescription,
                                                      final String ltaSendFlag,
                                                      final String obsoleteFlag
                                                      ) {

        boolean ltaSystemFlag = ContextUtil.getUser().getContext().getSendLtaSystemFlag();
        if (!ltaSystemFlag) {
            message.raiseError("SFLTA_87493");
        }

        String userName = ContextUtil.getUsername();
        
        this.validator.checkUserPrivilege("SYSADMIN_EDIT");


        //  Check if record exists.
        try {
            // Existence is checked through the account DAO. Changing a record
            // that is already obsolete ("Y") to obsolete again is rejected.
            String obsoleteRecordFlag = this.accountDao.selectObsoleteRecordFlag(StringUtils.upperCase(accountName));

            if (StringUtils.equals(obsoleteRecordFlag, "Y")
                && StringUtils.equals(obsoleteFlag, "Y")) {
                message.raiseError("MFI_81550");
            }

        }  catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_50100", accountName);
        }

        //  Update the LTA account
        this.accountDao.updateLtaAccount(accountDescription, obsoleteFlag, ltaSendFlag, userName, accountName);

    }
    
}
