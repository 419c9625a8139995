package com.alvotor.solumina.sffnd.causetype;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sfpl.dao.IOrderDao;
import com.alvotor.solumina.sfqa.application.ICause;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Provides methods for working with cause types. For insert and update operations, the MANUFACTURING_INTELLIGENCE
 * global parameter is examined to determine whether a responsible resource type is required. If process type is
 * passed null or empty, ANY is assumed.
 */
public class CauseTypeApplication implements ICause {

    private Log logger = LogFactory.getLog(getClass());

    private IMessage message = null;
    private ICauseTypeDao causeTypeDao = null;
    private CauseTypeValidator causeTypeValidator = null;
    private IOrderDao orderDao = null;

    @Reference
    private IAlphaNumeric alphaNumeric = null;

    /**
     * Create a new cause type with the specified values. If the cause type already exists,
     * the message object is used to raise an error.
     *
     * @param processType        process type to which this cause type is aligned
     * @param causeTypeId        cause type identifier
     * @param causeDescription   cause type description
     * @param ucfCauseTypeVch1   user-customized text attribute
     * @param ucfCauseTypeFlag1  user-customized Y/N attribute
     * @param ucfCauseTypeFlag2  user-customized Y/N attribute
     */
    public void insertCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2)
    {
        insertCauseType(
                processType,
                causeTypeId,
                causeDescription,
                ucfCauseTypeVch1,
                ucfCauseTypeFlag1,
                ucfCauseTypeFlag2,
                null);
    }

    /**
     * Create a new cause type with the specified values. If the cause type already exists,
     * the message object is used to raise an error.
     *
     * @param processType        process type to which this cause type is aligned
     * @param causeTypeId        cause type identifier
     * @param causeDescription   cause type description
     * @param ucfCauseTypeVch1   user-customized text attribute
     * @param ucfCauseTypeFlag1  user-customized Y/N attribute
     * @param ucfCauseTypeFlag2  user-customized Y/N attribute
     * @param approvedFlag       determines if the cause type has been approved within a change
     */
    public void insertCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2,
            String approvedFlag)
    {
        insertCauseType(
                processType,
                causeTypeId,
                causeDescription,
                ucfCauseTypeVch1,
                ucfCauseTypeFlag1,
                ucfCauseTypeFlag2,
                approvedFlag,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null);
    }

    /**
     * Create a new cause type with the specified values. If the cause type already exists,
     * the message object is used to raise an error.
     *
     * @param processType            process type to which this cause type is aligned
     * @param causeTypeId            cause type identifier
     * @param causeDescription       cause type description
     * @param ucfCauseTypeVch1       user-customized text attribute
     * @param ucfCauseTypeFlag1      user-customized Y/N attribute
     * @param ucfCauseTypeFlag2      user-customized Y/N attribute
     * @param approvedFlag           determines if the cause type has been approved within a change
     * @param ucfCauseTypeVch2       user-customized text attribute
     * @param ucfCauseTypeVch3       user-customized text attribute
     * @param ucfCauseTypeVch4       user-customized text attribute
     * @param ucfCauseTypeVch5       user-customized text attribute
     * @param ucfCauseTypeVch6       user-customized text attribute
     * @param ucfCauseTypeVch7       user-customized text attribute
     * @param ucfCauseTypeVch8       user-customized text attribute
     * @param ucfCauseTypeVch9       user-customized text attribute
     * @param ucfCauseTypeVch10      user-customized text attribute
     * @param ucfCauseTypeVch11      user-customized text attribute
     * @param ucfCauseTypeVch12      user-customized text attribute
     * @param ucfCauseTypeVch13      user-customized text attribute
     * @param ucfCauseTypeVch14      user-customized text attribute
     * @param ucfCauseTypeVch15      user-customized text attribute
     * @param ucfCauseTypeNum1       user-customized number attribute
     * @param ucfCauseTypeNum2       user-customized number attribute
     * @param ucfCauseTypeNum3       user-customized number attribute
     * @param ucfCauseTypeNum4       user-customized number attribute
     * @param ucfCauseTypeNum5       user-customized number attribute
     * @param ucfCauseTypeDate1      user-customized date attribute
     * @param ucfCauseTypeDate2      user-customized date attribute
     * @param ucfCauseTypeDate3      user-customized date attribute
     * @param ucfCauseTypeDate4      user-customized date attribute
     * @param ucfCauseTypeDate5      user-customized date attribute
     * @param ucfCauseTypeFlag3      user-customized Y/N attribute
     * @param ucfCauseTypeFlag4      user-customized Y/N attribute
     * @param ucfCauseTypeFlag5      user-customized Y/N attribute
     * @param ucfCauseTypeVch2551    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2552    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2553    user-customized extra-long text attribute
     * @param ucfCauseTypeVch40001   user-customized CLOB text attribute
     * @param ucfCauseTypeVch40002   user-customized CLOB text attribute
     */
    public void insertCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2,
            String approvedFlag,
            String ucfCauseTypeVch2,
            String ucfCauseTypeVch3,
            String ucfCauseTypeVch4,
            String ucfCauseTypeVch5,
            String ucfCauseTypeVch6,
            String ucfCauseTypeVch7,
            String ucfCauseTypeVch8,
            String ucfCauseTypeVch9,
            String ucfCauseTypeVch10,
            String ucfCauseTypeVch11,
            String ucfCauseTypeVch12,
            String ucfCauseTypeVch13,
            String ucfCauseTypeVch14,
            String ucfCauseTypeVch15,
            Double ucfCauseTypeNum1,
            Double ucfCauseTypeNum2,
            Double ucfCauseTypeNum3,
            Double ucfCauseTypeNum4,
            Double ucfCauseTypeNum5,
            Date ucfCauseTypeDate1,
            Date ucfCauseTypeDate2,
            Date ucfCauseTypeDate3,
            Date ucfCauseTypeDate4,
            Date ucfCauseTypeDate5,
            String ucfCauseTypeFlag3,
            String ucfCauseTypeFlag4,
            String ucfCauseTypeFlag5,
            String ucfCauseTypeVch2551,
            String ucfCauseTypeVch2552,
            String ucfCauseTypeVch2553,
            String ucfCauseTypeVch40001,
            String ucfCauseTypeVch40002)
    {
        insertCauseType(
                processType,
                causeTypeId,
                causeDescription,
                ucfCauseTypeVch1,
                ucfCauseTypeFlag1,
                ucfCauseTypeFlag2,
                approvedFlag, ucfCauseTypeVch2, ucfCauseTypeVch3, ucfCauseTypeVch4, ucfCauseTypeVch5,
                ucfCauseTypeVch6, ucfCauseTypeVch7, ucfCauseTypeVch8, ucfCauseTypeVch9, ucfCauseTypeVch10,
                ucfCauseTypeVch11, ucfCauseTypeVch12, ucfCauseTypeVch13, ucfCauseTypeVch14, ucfCauseTypeVch15,
                ucfCauseTypeNum1, ucfCauseTypeNum2, ucfCauseTypeNum3, ucfCauseTypeNum4, ucfCauseTypeNum5,
                ucfCauseTypeDate1, ucfCauseTypeDate2, ucfCauseTypeDate3, ucfCauseTypeDate4, ucfCauseTypeDate5,
                ucfCauseTypeFlag3, ucfCauseTypeFlag4, ucfCauseTypeFlag5,
                ucfCauseTypeVch2551, ucfCauseTypeVch2552, ucfCauseTypeVch2553, ucfCauseTypeVch40001, ucfCauseTypeVch40002,
                null);
    }

    /**
     * Create a new cause type with the specified values. If the cause type already exists,
     * the message object is used to raise an error.
     *
     * @param processType            process type to which this cause type is aligned
     * @param causeTypeId            cause type identifier
     * @param causeDescription       cause type description
     * @param ucfCauseTypeVch1       user-customized text attribute
     * @param ucfCauseTypeFlag1      user-customized Y/N attribute
     * @param ucfCauseTypeFlag2      user-customized Y/N attribute
     * @param approvedFlag           determines if the cause type has been approved within a change
     * @param ucfCauseTypeVch2       user-customized text attribute
     * @param ucfCauseTypeVch3       user-customized text attribute
     * @param ucfCauseTypeVch4       user-customized text attribute
     * @param ucfCauseTypeVch5       user-customized text attribute
     * @param ucfCauseTypeVch6       user-customized text attribute
     * @param ucfCauseTypeVch7       user-customized text attribute
     * @param ucfCauseTypeVch8       user-customized text attribute
     * @param ucfCauseTypeVch9       user-customized text attribute
     * @param ucfCauseTypeVch10      user-customized text attribute
     * @param ucfCauseTypeVch11      user-customized text attribute
     * @param ucfCauseTypeVch12      user-customized text attribute
     * @param ucfCauseTypeVch13      user-customized text attribute
     * @param ucfCauseTypeVch14      user-customized text attribute
     * @param ucfCauseTypeVch15      user-customized text attribute
     * @param ucfCauseTypeNum1       user-customized number attribute
     * @param ucfCauseTypeNum2       user-customized number attribute
     * @param ucfCauseTypeNum3       user-customized number attribute
     * @param ucfCauseTypeNum4       user-customized number attribute
     * @param ucfCauseTypeNum5       user-customized number attribute
     * @param ucfCauseTypeDate1      user-customized date attribute
     * @param ucfCauseTypeDate2      user-customized date attribute
     * @param ucfCauseTypeDate3      user-customized date attribute
     * @param ucfCauseTypeDate4      user-customized date attribute
     * @param ucfCauseTypeDate5      user-customized date attribute
     * @param ucfCauseTypeFlag3      user-customized Y/N attribute
     * @param ucfCauseTypeFlag4      user-customized Y/N attribute
     * @param ucfCauseTypeFlag5      user-customized Y/N attribute
     * @param ucfCauseTypeVch2551    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2552    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2553    user-customized extra-long text attribute
     * @param ucfCauseTypeVch40001   user-customized CLOB text attribute
     * @param ucfCauseTypeVch40002   user-customized CLOB text attribute
     * @param respResourceType       the resource responsible for a cause type
     */
    public void insertCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2,
            String approvedFlag,
            String ucfCauseTypeVch2,
            String ucfCauseTypeVch3,
            String ucfCauseTypeVch4,
            String ucfCauseTypeVch5,
            String ucfCauseTypeVch6,
            String ucfCauseTypeVch7,
            String ucfCauseTypeVch8,
            String ucfCauseTypeVch9,
            String ucfCauseTypeVch10,
            String ucfCauseTypeVch11,
            String ucfCauseTypeVch12,
            String ucfCauseTypeVch13,
            String ucfCauseTypeVch14,
            String ucfCauseTypeVch15,
            Double ucfCauseTypeNum1,
            Double ucfCauseTypeNum2,
            Double ucfCauseTypeNum3,
            Double ucfCauseTypeNum4,
            Double ucfCauseTypeNum5,
            Date ucfCauseTypeDate1,
            Date ucfCauseTypeDate2,
            Date ucfCauseTypeDate3,
            Date ucfCauseTypeDate4,
            Date ucfCauseTypeDate5,
            String ucfCauseTypeFlag3,
            String ucfCauseTypeFlag4,
            String ucfCauseTypeFlag5,
            String ucfCauseTypeVch2551,
            String ucfCauseTypeVch2552,
            String ucfCauseTypeVch2553,
            String ucfCauseTypeVch40001,
            String ucfCauseTypeVch40002,
            String respResourceType)
    {

        // A null or empty process type becomes ANY here, so the validator's processType check
        // never fails on this path and lookups key on ANY.
        String tempProcessType = StringUtils.defaultIfEmpty(processType, "ANY");

    	/* Cause type code can't contain any special characters */
    	String specialCharacterArray = "!@#$%^&*()+-=<>?\"'.,{}|\\][`~_/:;";
        // The check runs on the raw identifier before any other validation, so a code holding any
        // listed character is rejected without building or looking up a record. An empty or null
        // identifier passes this check and is left for the validator to reject.
        String hasSpecialCharacter = alphaNumeric.hasSpecialCharacter(causeTypeId, specialCharacterArray);
        // Only an exact "Y" counts as a hit; any other answer, including null, lets the insert
        // continue.
        if (StringUtils.equals(hasSpecialCharacter, "Y")) {
            message.raiseError("MFI_87900");
        } else {
            // The obsolete flag is always false for a new record; the caller cannot create an
            // already-obsolete cause type.
            CauseType causeType = new CauseType(
                    tempProcessType,
                    causeTypeId,
                    causeDescription,
                    ucfCauseTypeVch1,
                    ucfCauseTypeFlag1,
                    ucfCauseTypeFlag2,
                    false,
                    approvedFlag,
                    ucfCauseTypeVch2, ucfCauseTypeVch3, ucfCauseTypeVch4, ucfCauseTypeVch5,
                    ucfCauseTypeVch6, ucfCauseTypeVch7, ucfCauseTypeVch8, ucfCauseTypeVch9, ucfCauseTypeVch10,
                    ucfCauseTypeVch11, ucfCauseTypeVch12, ucfCauseTypeVch13, ucfCauseTypeVch14, ucfCauseTypeVch15,
                    ucfCauseTypeNum1, ucfCauseTypeNum2, ucfCauseTypeNum3, ucfCauseTypeNum4, ucfCauseTypeNum5,
                    ucfCauseTypeDate1, ucfCauseTypeDate2, ucfCauseTypeDate3, ucfCauseTypeDate4, ucfCauseTypeDate5,
                    ucfCauseTypeFlag3, ucfCauseTypeFlag4, ucfCauseTypeFlag5,
                    ucfCauseTypeVch2551, ucfCauseTypeVch2552, ucfCauseTypeVch2553, ucfCauseTypeVch40001, ucfCauseTypeVch40002,
                    respResourceType);

            causeTypeValidator.validate(causeType);

            // The duplicate check ignores case, so "ABC" blocks the insert of "abc" under the same
            // process type, even though the exact-match select used by update and delete would
            // treat them as different.
            List list = causeTypeDao.selectInsensitive(causeType);
            if (list != null && list.size() > 0) {
                CauseType preExistingCauseType = (CauseType) list.get(0);
                // The obsolete-specific error is given only when exactly one case-insensitive
                // match exists and that match is obsolete. If there are two or more matches, or
                // the single match is active, the plain duplicate error is raised instead.
                if (list.size() <= 1 && preExistingCauseType.isObsolete()) {
                    message.raiseError("MFI_52985");
                } else {
                    message.raiseError("MFI_20380");
                }
            } else {
                // The update timestamp is left unset, which the DAO's save method takes as the
                // signal to insert rather than update.
                causeType.setLastAction("INSERTED");
                causeType.setUpdateUserId(ContextUtil.getUsername());
                causeTypeDao.save(causeType);
            }
            // This check runs after the save, so whether a missing responsible resource type
            // undoes the new row depends on raiseError aborting the surrounding transaction. Both
            // arguments are already upper case, so upperCase leaves them as they are.
            String manufactIntelligenceGlobparam = orderDao.selectParameterValue(StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"), StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"));
            // Only a null resource type is refused; an empty string passes. If the parameter is
            // absent or anything but "Y", no resource type is needed.
            if (StringUtils.equals(manufactIntelligenceGlobparam, "Y") && respResourceType == null) {
                message.raiseError("MFI_009DC1B11A03466C93329A7D0E2F3987");
            }
        }
    }

    /**
     * Delete the specified cause type. If no such cause type already exists, the message
     * object is used to raise an error.
     *
     * @param processType process type to which this cause type is aligned
     * @param causeTypeId cause type identifier
     */
    public void deleteCauseType(
            String processType,
            String causeTypeId)
    {
        // Only trailing spaces are trimmed, so a code with trailing padding still finds its
        // record. Leading spaces and other trailing whitespace are kept.
        String tempCauseType = SoluminaUtils.rtrim(causeTypeId, " ");
        String tempProcessType = StringUtils.defaultIfEmpty(processType, "ANY");
        // Only the key fields are set, which is enough for the validator and the exact-match
        // select.
        CauseType causeType = new CauseType(tempProcessType, tempCauseType);
        // This runs the same validator as insert and update, so the obsolete flag set by this
        // two-argument constructor must satisfy the Y/N rule for the delete to proceed.
        causeTypeValidator.validate(causeType);

        CauseType preExistingCauseType = causeTypeDao.select(causeType);
        if (preExistingCauseType != null) {
            preExistingCauseType.setLastAction("DELETED");
            try {
                // The DAO checks for referencing discrepancy and corrective-action causes first
                // and signals them with DataIntegrityViolationException. A database foreign-key
                // failure surfacing as the same exception is handled the same way.
                causeTypeDao.delete(preExistingCauseType);
            } catch (DataIntegrityViolationException fkConstraint) {
                // A cause type that is still referenced is not removed. It is marked obsolete and
                // saved instead, and the user is shown a message rather than an error.
                preExistingCauseType.setLastAction("DELETED");
                preExistingCauseType.setObsolete(true);
                // A non-null timestamp makes the DAO's save run an update of the existing row
                // instead of an insert.
                preExistingCauseType.setUpdateTimestamp(new Date());
                preExistingCauseType.setUpdateUserId(ContextUtil.getUsername());
                causeTypeDao.save(preExistingCauseType);
		        logger.debug(fkConstraint.getMessage());
                message.showMessage("MFI_53688");
            }
        } else {
            message.raiseError("MFI_20381");
        }
    }

    /**
     * Update the specified cause type. If no such cause type already exists, the message
     * object is used to raise an error.
     *
     * @param processType        process type to which this cause type is aligned
     * @param causeTypeId        cause type identifier
     * @param causeDescription   cause type description
     * @param obsoleteRecordFlag determines if the cause type has been marked for deletion
     * @param ucfCauseTypeVch1   user-customized text attribute
     * @param ucfCauseTypeFlag1  user-customized Y/N attribute
     * @param ucfCauseTypeFlag2  user-customized Y/N attribute
     */
    public void updateCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String obsoleteRecordFlag,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2)
    {
        // This overload forwards with a null approvedFlag, which then reaches the record through
        // the update.
        updateCauseType(
                processType,
                causeTypeId,
                causeDescription,
                obsoleteRecordFlag,
                ucfCauseTypeVch1,
                ucfCauseTypeFlag1,
                ucfCauseTypeFlag2,
                null);
    }

    /**
     * Update the specified cause type. If no such cause type already exists, the message
     * object is used to raise an error.
     *
     * @param processType        process type to which this cause type is aligned
     * @param causeTypeId        cause type identifier
     * @param causeDescription   cause type description
     * @param obsoleteRecordFlag determines if the cause type has been marked for deletion
     * @param ucfCauseTypeVch1   user-customized text attribute
     * @param ucfCauseTypeFlag1  user-customized Y/N attribute
     * @param ucfCauseTypeFlag2  user-customized Y/N attribute
     * @param approvedFlag       determines if the cause type has been approved within a change
     */
    public void updateCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String obsoleteRecordFlag,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2,
            String approvedFlag)
    {
        updateCauseType(
                processType,
                causeTypeId,
                causeDescription,
                obsoleteRecordFlag,
                ucfCauseTypeVch1,
                ucfCauseTypeFlag1,
                ucfCauseTypeFlag2,
                approvedFlag,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null);
    }

    /**
     * Update the specified cause type. If no such cause type to update exists, the message
     * object is used to raise an error.
     *
     * @param processType            process type to which this cause type is aligned
     * @param causeTypeId            cause type identifier
     * @param causeDescription       cause type description
     * @param obsoleteRecordFlag     determines if the cause type has been marked for deletion
     * @param ucfCauseTypeVch1       user-customized text attribute
     * @param ucfCauseTypeFlag1      user-customized Y/N attribute
     * @param ucfCauseTypeFlag2      user-customized Y/N attribute
     * @param approvedFlag           determines if the cause type has been approved within a change
     * @param ucfCauseTypeVch2       user-customized text attribute
     * @param ucfCauseTypeVch3       user-customized text attribute
     * @param ucfCauseTypeVch4       user-customized text attribute
     * @param ucfCauseTypeVch5       user-customized text attribute
     * @param ucfCauseTypeVch6       user-customized text attribute
     * @param ucfCauseTypeVch7       user-customized text attribute
     * @param ucfCauseTypeVch8       user-customized text attribute
     * @param ucfCauseTypeVch9       user-customized text attribute
     * @param ucfCauseTypeVch10      user-customized text attribute
     * @param ucfCauseTypeVch11      user-customized text attribute
     * @param ucfCauseTypeVch12      user-customized text attribute
     * @param ucfCauseTypeVch13      user-customized text attribute
     * @param ucfCauseTypeVch14      user-customized text attribute
     * @param ucfCauseTypeVch15      user-customized text attribute
     * @param ucfCauseTypeNum1       user-customized number attribute
     * @param ucfCauseTypeNum2       user-customized number attribute
     * @param ucfCauseTypeNum3       user-customized number attribute
     * @param ucfCauseTypeNum4       user-customized number attribute
     * @param ucfCauseTypeNum5       user-customized number attribute
     * @param ucfCauseTypeDate1      user-customized date attribute
     * @param ucfCauseTypeDate2      user-customized date attribute
     * @param ucfCauseTypeDate3      user-customized date attribute
     * @param ucfCauseTypeDate4      user-customized date attribute
     * @param ucfCauseTypeDate5      user-customized date attribute
     * @param ucfCauseTypeFlag3      user-customized Y/N attribute
     * @param ucfCauseTypeFlag4      user-customized Y/N attribute
     * @param ucfCauseTypeFlag5      user-customized Y/N attribute
     * @param ucfCauseTypeVch2551    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2552    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2553    user-customized extra-long text attribute
     * @param ucfCauseTypeVch40001   user-customized CLOB text attribute
     * @param ucfCauseTypeVch40002   user-customized CLOB text attribute
     */
    public void updateCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String obsoleteRecordFlag,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2,
            String approvedFlag,
            String ucfCauseTypeVch2,
            String ucfCauseTypeVch3,
            String ucfCauseTypeVch4,
            String ucfCauseTypeVch5,
            String ucfCauseTypeVch6,
            String ucfCauseTypeVch7,
            String ucfCauseTypeVch8,
            String ucfCauseTypeVch9,
            String ucfCauseTypeVch10,
            String ucfCauseTypeVch11,
            String ucfCauseTypeVch12,
            String ucfCauseTypeVch13,
            String ucfCauseTypeVch14,
            String ucfCauseTypeVch15,
            Double ucfCauseTypeNum1,
            Double ucfCauseTypeNum2,
            Double ucfCauseTypeNum3,
            Double ucfCauseTypeNum4,
            Double ucfCauseTypeNum5,
            Date ucfCauseTypeDate1,
            Date ucfCauseTypeDate2,
            Date ucfCauseTypeDate3,
            Date ucfCauseTypeDate4,
            Date ucfCauseTypeDate5,
            String ucfCauseTypeFlag3,
            String ucfCauseTypeFlag4,
            String ucfCauseTypeFlag5,
            String ucfCauseTypeVch2551,
            String ucfCauseTypeVch2552,
            String ucfCauseTypeVch2553,
            String ucfCauseTypeVch40001,
            String ucfCauseTypeVch40002)
    {
        updateCauseType(
                processType,
                causeTypeId,
                causeDescription,
                obsoleteRecordFlag,
                ucfCauseTypeVch1,
                ucfCauseTypeFlag1,
                ucfCauseTypeFlag2,
                approvedFlag, ucfCauseTypeVch2, ucfCauseTypeVch3, ucfCauseTypeVch4, ucfCauseTypeVch5,
                ucfCauseTypeVch6, ucfCauseTypeVch7, ucfCauseTypeVch8, ucfCauseTypeVch9, ucfCauseTypeVch10,
                ucfCauseTypeVch11, ucfCauseTypeVch12, ucfCauseTypeVch13, ucfCauseTypeVch14, ucfCauseTypeVch15,
                ucfCauseTypeNum1, ucfCauseTypeNum2, ucfCauseTypeNum3, ucfCauseTypeNum4, ucfCauseTypeNum5,
                ucfCauseTypeDate1, ucfCauseTypeDate2, ucfCauseTypeDate3, ucfCauseTypeDate4, ucfCauseTypeDate5,
                ucfCauseTypeFlag3, ucfCauseTypeFlag4, ucfCauseTypeFlag5,
                ucfCauseTypeVch2551, ucfCauseTypeVch2552, ucfCauseTypeVch2553, ucfCauseTypeVch40001, ucfCauseTypeVch40002,
                null);
    }

    /**
     * Update the specified cause type. If no such cause type to update exists, the message
     * object is used to raise an error.
     *
     * @param processType            process type to which this cause type is aligned
     * @param causeTypeId            cause type identifier
     * @param causeDescription       cause type description
     * @param obsoleteRecordFlag     determines if the cause type has been marked for deletion
     * @param ucfCauseTypeVch1       user-customized text attribute
     * @param ucfCauseTypeFlag1      user-customized Y/N attribute
     * @param ucfCauseTypeFlag2      user-customized Y/N attribute
     * @param approvedFlag           determines if the cause type has been approved within a change
     * @param ucfCauseTypeVch2       user-customized text attribute
     * @param ucfCauseTypeVch3       user-customized text attribute
     * @param ucfCauseTypeVch4       user-customized text attribute
     * @param ucfCauseTypeVch5       user-customized text attribute
     * @param ucfCauseTypeVch6       user-customized text attribute
     * @param ucfCauseTypeVch7       user-customized text attribute
     * @param ucfCauseTypeVch8       user-customized text attribute
     * @param ucfCauseTypeVch9       user-customized text attribute
     * @param ucfCauseTypeVch10      user-customized text attribute
     * @param ucfCauseTypeVch11      user-customized text attribute
     * @param ucfCauseTypeVch12      user-customized text attribute
     * @param ucfCauseTypeVch13      user-customized text attribute
     * @param ucfCauseTypeVch14      user-customized text attribute
     * @param ucfCauseTypeVch15      user-customized text attribute
     * @param ucfCauseTypeNum1       user-customized number attribute
     * @param ucfCauseTypeNum2       user-customized number attribute
     * @param ucfCauseTypeNum3       user-customized number attribute
     * @param ucfCauseTypeNum4       user-customized number attribute
     * @param ucfCauseTypeNum5       user-customized number attribute
     * @param ucfCauseTypeDate1      user-customized date attribute
     * @param ucfCauseTypeDate2      user-customized date attribute
     * @param ucfCauseTypeDate3      user-customized date attribute
     * @param ucfCauseTypeDate4      user-customized date attribute
     * @param ucfCauseTypeDate5      user-customized date attribute
     * @param ucfCauseTypeFlag3      user-customized Y/N attribute
     * @param ucfCauseTypeFlag4      user-customized Y/N attribute
     * @param ucfCauseTypeFlag5      user-customized Y/N attribute
     * @param ucfCauseTypeVch2551    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2552    user-customized extra-long text attribute
     * @param ucfCauseTypeVch2553    user-customized extra-long text attribute
     * @param ucfCauseTypeVch40001   user-customized CLOB text attribute
     * @param ucfCauseTypeVch40002   user-customized CLOB text attribute
     * @param respResourceType       the resource responsible for a cause type
     */
    public void updateCauseType(
            String processType,
            String causeTypeId,
            String causeDescription,
            String obsoleteRecordFlag,
            String ucfCauseTypeVch1,
            String ucfCauseTypeFlag1,
            String ucfCauseTypeFlag2,
            String approvedFlag,
            String ucfCauseTypeVch2,
            String ucfCauseTypeVch3,
            String ucfCauseTypeVch4,
            String ucfCauseTypeVch5,
            String ucfCauseTypeVch6,
            String ucfCauseTypeVch7,
            String ucfCauseTypeVch8,
            String ucfCauseTypeVch9,
            String ucfCauseTypeVch10,
            String ucfCauseTypeVch11,
            String ucfCauseTypeVch12,
            String ucfCauseTypeVch13,
            String ucfCauseTypeVch14,
            String ucfCauseTypeVch15,
            Double ucfCauseTypeNum1,
            Double ucfCauseTypeNum2,
            Double ucfCauseTypeNum3,
            Double ucfCauseTypeNum4,
            Double ucfCauseTypeNum5,
            Date ucfCauseTypeDate1,
            Date ucfCauseTypeDate2,
            Date ucfCauseTypeDate3,
            Date ucfCauseTypeDate4,
            Date ucfCauseTypeDate5,
            String ucfCauseTypeFlag3,
            String ucfCauseTypeFlag4,
            String ucfCauseTypeFlag5,
            String ucfCauseTypeVch2551,
            String ucfCauseTypeVch2552,
            String ucfCauseTypeVch2553,
            String ucfCauseTypeVch40001,
            String ucfCauseTypeVch40002,
            String respResourceType)
    {

        String tempProcessType = StringUtils.defaultIfEmpty(processType, "ANY");
        // The obsolete flag is true only for an exact "Y"; null, "N", lower-case "y" or anything
        // else gives false. A caller therefore cannot fail the validator's Y/N rule through this
        // argument.
        CauseType causeType = new CauseType(
                tempProcessType,
                causeTypeId,
                causeDescription,
                ucfCauseTypeVch1,
                ucfCauseTypeFlag1,
                ucfCauseTypeFlag2,
                "Y".equals(obsoleteRecordFlag),
                approvedFlag,
                ucfCauseTypeVch2, ucfCauseTypeVch3, ucfCauseTypeVch4, ucfCauseTypeVch5, ucfCauseTypeVch6,
                ucfCauseTypeVch7, ucfCauseTypeVch8, ucfCauseTypeVch9, ucfCauseTypeVch10, ucfCauseTypeVch11,
                ucfCauseTypeVch12, ucfCauseTypeVch13, ucfCauseTypeVch14, ucfCauseTypeVch15,
                ucfCauseTypeNum1, ucfCauseTypeNum2, ucfCauseTypeNum3, ucfCauseTypeNum4, ucfCauseTypeNum5,
                ucfCauseTypeDate1, ucfCauseTypeDate2, ucfCauseTypeDate3, ucfCauseTypeDate4, ucfCauseTypeDate5,
                ucfCauseTypeFlag3, ucfCauseTypeFlag4, ucfCauseTypeFlag5,
                ucfCauseTypeVch2551, ucfCauseTypeVch2552, ucfCauseTypeVch2553, ucfCauseTypeVch40001, ucfCauseTypeVch40002,
                respResourceType);

        causeTypeValidator.validate(causeType);

        // Unlike insert, the lookup is an exact match, so the case of the identifier must match
        // the stored key.
        CauseType causeTypeToUpdate = causeTypeDao.select(causeType);
        if (causeTypeToUpdate != null) {
            // Values from the incoming object are copied onto the loaded record. Fields the loaded
            // record depends on, such as the update timestamp, are kept, so save performs an
            // update.
            causeTypeToUpdate.updateWithValuesFrom(causeType);
            causeTypeToUpdate.setLastAction("UPDATED");
            causeTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
            // The resource type is set again explicitly after the copy, so a null passed here
            // clears any stored value.
            causeTypeToUpdate.setRespResourceType(respResourceType);
            causeTypeDao.save(causeTypeToUpdate);
        } else {
            message.raiseError("MFI_20381");
        }
        // This check runs even when the record was not found and after the save. Whether the
        // earlier write survives depends on raiseError rolling the transaction back.
        String manufactIntelligenceGlobparam = orderDao.selectParameterValue(StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"), StringUtils.upperCase("MANUFACTURING_INTELLIGENCE"));
        if (StringUtils.equals(manufactIntelligenceGlobparam, "Y") && respResourceType == null) {
            message.raiseError("MFI_009DC1B11A03466C93329A7D0E2F3987");
        }
    }

    /**
     * This setter exists for Spring dependency injection.
     *
     * @param message an object that knows how to raise errors
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    /**
     * This setter exists for Spring dependency injection.
     *
     * @param causeTypeDao an object that knows how to interact with cause type records in some persistent store
     */
    public void setCauseTypeDao(ICauseTypeDao causeTypeDao) {
        this.causeTypeDao = causeTypeDao;
    }

    /**
     * This setter exists for Spring dependency injection.
     *
     * @param causeTypeValidator an object that knows how to validate cause type data
     */
    public void setCauseTypeValidator(CauseTypeValidator causeTypeValidator) {
        this.causeTypeValidator = causeTypeValidator;
    }

    /**
     * This setter exists for Spring dependency injection.
     *
     * @param orderDao an object that knows how to interact with order data
     */
    public void setOrderDao(IOrderDao orderDao) {
        this.orderDao = orderDao;
    }

    /**
     * This setter exists for Spring dependency injection.
     *
     * @param alphaNumeric an object that knows how to validate letters and numbers
     */
    public void setAlphaNumeric(IAlphaNumeric alphaNumeric) {
        this.alphaNumeric = alphaNumeric;
    }
}
