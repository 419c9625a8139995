/*
 * Maintains user classes and records login attempts. Insert, update and delete of a user class
 * each check the USER_UPDATE privilege through the IUser held in the privilege field, then work
 * through IUserClassDao. Update and delete read the stored row first, using the first row of
 * selectUserClass. Update rejects a change that matches the stored description and flag. Delete
 * falls back to marking a still-referenced class obsolete. The login-attempt path rejects obsolete
 * users, writes the attempt through ILoginDao, and then registers a failed attempt through the
 * user DAO checks unless the user is locked.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sfcore.dao.ILoginDao;
import com.alvotor.solumina.sffnd.application.IUserClass;
import com.alvotor.solumina.sffnd.dao.IUserClassDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;

import java.util.List;
import java.util.ListIterator;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

public class UserClassImpl implements IUserClass {

    private Log logger = LogFactory.getLog(getClass());

    private IMessage message = null;
    /**
     * Privilege checks in this class go through this IUser, not through the validator; the
     * validator is used only for the mandatory-field check.
     */
    private IUser privilege = null;
    private IUserClassDao userClassDao = null;
    private IValidator validator = null;

    @Reference
    private ILoginDao loginDao;

    @Reference
    private DataFieldMaxValueIncrementer soluminaSequence;

    @Reference
    private IUserDao userDao = null;

    /*
   * (non-Javadoc)
   *
   * @see
   * com.alvotor.solumina.sffnd.application.IUserClass#insertUserClass(java
   * .lang.String, java.lang.String)
   */
    public void insertUserClass(String viUserClass, String viUserClassDesc) {
        validator.checkMandatoryField("User Class", viUserClass);
        // The class name must already be upper case: "qa" differs from its upper-cased form "QA"
        // and raises the error, while "QA" passes unchanged.
        if (!SoluminaUtils.stringEquals(viUserClass.toUpperCase(), viUserClass))
            message.raiseError("MFI_64775785CBD744B9A9B304B7AABC0504");

        boolean doesUserHavePriv = privilege.hasPrivilege("USER_UPDATE");
        if (!doesUserHavePriv) {
            message.raiseError("MFI_4665E203BE1D42BF8F4E44ABE28BBB91");
        }

        // A count above zero means the class exists and is reported with its name as MFI_50101;
        // the insert runs only on a count of zero.
        final int count = userClassDao.getUserClassCount(viUserClass);
        if (count > 0)
            message.raiseError("MFI_50101", viUserClass);
        else
            userClassDao.insertUserClass(viUserClass, viUserClassDesc);

    }


    /*
    * Records the login attempt and counts it as a failed attempt unless the
    * user is already locked.
    */
    public void updateUserLoginAttemptDetail(String connectionId, String userId,
                                             String loginStatus, String failureReason, String connectionType,
                                             String ipAddress, String applicationIniId,
                                             String applicationVersion, Number userAttempt,
                                             String calledFrom) {

    // an obsolete user with this login name raises an error before anything is recorded
        verifyUserObsoleteFlag(userId);
        // The failure reason is cut to its first 250 characters; StringUtils.substring returns
        // null for a null reason.
        loginDao.insertLoginAttempt(connectionId, userId, loginStatus,
                StringUtils.substring(failureReason, 0, 250), ContextUtil.getUser().getContext().getConnectionType(),
                ipAddress, applicationIniId, applicationVersion
        );

        // The failed-attempt counter is updated after every recorded attempt, whatever loginStatus
        // holds.
        updateUserAttempt(userId);
    }


    protected void updateUserAttempt(String userId) {

        // A locked user's attempts are left as they are; otherwise the DAO receives 1 and "Fail"
        // for this user.
        boolean isUserLocked = userDao.isUserLocked(userId);

        if (!isUserLocked)
            loginDao.updateUserAttempt(userId, NumberUtils.INTEGER_ONE, "Fail");

    }

    protected void verifyUserObsoleteFlag(String userId) {
        // Only a flag equal to "Y" raises the error, with the user id passed as the message
        // argument.
        String obsoleteFlag = userDao.getObsoleteFlag(userId);
        if (SoluminaUtils.stringEquals(obsoleteFlag, "Y")) { // if user is obsolete
            message.raiseError("MFI_EB7B643AA8F14C47873A5F5AF9EB8148", userId);

        }
    }


    /*
    * (non-Javadoc)
    *
    * @see
    * com.alvotor.solumina.sffnd.application.IUserClass#updateUserClass(java
    * .lang.String, java.lang.String, java.lang.String)
    */
    public void updateUserClass(String viUserClass, String viUserClassDesc, String viObsoleteRecordFlag) {

        // The flag must be exactly "Y" or "N": "y", an empty string or null all fail, because
        // "Y".equals(null) is false.
        if (!"Y".equals(viObsoleteRecordFlag) && !"N".equals(viObsoleteRecordFlag))
            message.raiseError("MFI_67177");

        if (StringUtils.isEmpty(viUserClass))
            message.raiseError("MFI_6B10B0247773491FAF5FFD891A950C16");

        if (!privilege.hasPrivilege("USER_UPDATE")) {
            message.raiseError("MFI_4665E203BE1D42BF8F4E44ABE28BBB91");
        }

        // Only the first row is examined; if the class is not found, the method does nothing, with
        // no error and no update.
        final List results = userClassDao.selectUserClass(viUserClass);

        final ListIterator iterator = results.listIterator();
        if (iterator.hasNext()) {
            final ListOrderedMap row = (ListOrderedMap) iterator.next();

            final String vUserClassDesc = (String) row.get("USER_CLASS_DESC");
            final String vObsoleteRecordFlag = (String) row.get("OBSOLETE_RECORD_FLAG");
            // An update that changes nothing is rejected. For example, stored ("Quality", "N") and
            // input ("Quality", "N") raise the error, while input ("Quality", "Y") goes on to
            // update.
            if (SoluminaUtils.stringEquals(vUserClassDesc, viUserClassDesc)
                    && SoluminaUtils.stringEquals(vObsoleteRecordFlag, viObsoleteRecordFlag)) {
                message.raiseError("MFI_C14056B257C0424BB6B8B8E86F0048D2");
            } else {
                final int count = userClassDao.updateUserClass(viObsoleteRecordFlag, viUserClassDesc, viUserClass);

                // The affected-row count is only logged, not checked.
                logger.debug(count + " rows affected by updateUserClass");
            }
        }
    }

    /*
    * (non-Javadoc)
    *
    * @see com.alvotor.solumina.sffnd.application.IUserClass#deleteUserClass(java.lang.String)
    */
    public void deleteUserClass(String viUserClass) {
        if (!privilege.hasPrivilege("USER_UPDATE")) {
            message.raiseError("MFI_4665E203BE1D42BF8F4E44ABE28BBB91");
        }

        final List results = userClassDao.selectUserClass(viUserClass);
        final ListIterator iterator = results.listIterator();

        if (iterator.hasNext()) {
            final ListOrderedMap row = (ListOrderedMap) iterator.next();
            // The flag is read before the delete so that the catch block can decide between an
            // error and marking the class obsolete.
            final String obsoleteFlag = (String) row.get("OBSOLETE_RECORD_FLAG");

            try {

                userClassDao.deleteUserClass(viUserClass);

            } catch (DataIntegrityViolationException dive) {
            /*
            * the user class is still referenced: raise an error if it is
            * already obsolete, otherwise mark it obsolete
            */
                if (StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")) {

                    logger.debug(dive.getMessage());
                    // A class that is referenced and already obsolete can be neither deleted nor
                    // marked again, so it is reported with the same code as a missing class.
                    message.raiseError("MFI_20381");
                } else {
                    int count = userClassDao.updateUserClassToObs(viUserClass);
                    logger.debug(
                            count + " rows affected by updateUserClassToObs",
                            dive);
                    // The exception is logged with its stack trace at debug level before the user
                    // is told the class was marked obsolete.
                    message.showMessage("MFI_53688");
                }
            }
        } else {
            message.raiseError("MFI_20381");
        }
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setPrivilege(IUser privilege) {
        this.privilege = privilege;
    }

    public void setUserClassDao(IUserClassDao userClassDao) {
        this.userClassDao = userClassDao;
    }

    public void setValidator(IValidator validator) {
        this.validator = validator;
    }
}
