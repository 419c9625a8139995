/*
 * Creates, updates and deletes operation type records by building an OperationType from the
 * caller's values, checking it with OperationTypeValidator and persisting it through
 * IOperationTypeDao. Each insert and update overload passes nulls for the values it omits and
 * delegates to the next longer overload, so all the real work happens in the longest form of each.
 * Insert refuses a key that already exists under any letter case. Delete falls back to flagging
 * the record obsolete when the database refuses the removal. The message, DAO and validator must
 * be injected through the setters before any operation runs.
 */
package com.alvotor.solumina.sffnd.opertype;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IOperationType;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * Inserts, updates and deletes operation types; a type that cannot be deleted
 * because it is still referenced is marked obsolete instead.
 */
public class OperationTypeApplication implements IOperationType {

    /**
     * Used only to trace the integrity error when a delete falls back to obsoleting.
     */
    private Log logger = LogFactory.getLog(getClass());

    /**
     * Receives the error and info messages raised by every operation; it is set only through
     * setMessage.
     */
    IMessage message = null;

    /**
     * Persistence gateway that every insert, update and delete path dereferences, so it must be
     * set before use.
     */
    IOperationTypeDao operationTypeDao = null;

    /**
     * Applied to each candidate record before any database access.
     */
    private OperationTypeValidator operationTypeValidator = null;

    /**
     * Short form that supplies nulls for every user-defined field, the labor sign-on type and the
     * role.
     */
    public void insertOperationType(String operationTypeString, String operTypeDesc) {
        insertOperationType(operationTypeString, operTypeDesc, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public void insertOperationType(String operationTypeString, String operTypeDesc, String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3,
                                    String ucfOperTypeVch4, String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
                                    Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1, Date ucfOperTypeDate2,
                                    String ucfOperTypeVch2551, String ucfOperTypeVch2552) {
        insertOperationType(operationTypeString, operTypeDesc, ucfOperTypeVch1, ucfOperTypeVch2, ucfOperTypeVch3, ucfOperTypeVch4, ucfOperTypeVch5, ucfOperTypeFlag1, ucfOperTypeFlag2, ucfOperTypeFlag3, ucfOperTypeNum1, ucfOperTypeNum2, ucfOperTypeNum3, ucfOperTypeDate1, ucfOperTypeDate2, ucfOperTypeVch2551, ucfOperTypeVch2552, null);
    }

    public void insertOperationType(String operationTypeString, String operTypeDesc, String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3,
                                    String ucfOperTypeVch4, String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
                                    Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1, Date ucfOperTypeDate2,
                                    String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType) {
        insertOperationType(operationTypeString, operTypeDesc, ucfOperTypeVch1, ucfOperTypeVch2, ucfOperTypeVch3, ucfOperTypeVch4, ucfOperTypeVch5, ucfOperTypeFlag1, ucfOperTypeFlag2, ucfOperTypeFlag3, ucfOperTypeNum1, ucfOperTypeNum2, ucfOperTypeNum3, ucfOperTypeDate1, ucfOperTypeDate2, ucfOperTypeVch2551, ucfOperTypeVch2552, laborSignOnType, null);
    }

    public void insertOperationType(String operationTypeString, String operTypeDesc, String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3,
                                    String ucfOperTypeVch4, String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
                                    Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1, Date ucfOperTypeDate2,
                                    String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType, String operTypeRole) {
        // A new record always starts with obsolete flag "N". Each supplied Number is copied into a
        // Double. A null or empty role becomes "Manufacturing".
        OperationType operationType =
                new OperationType(operationTypeString, operTypeDesc, "N",
                        ucfOperTypeVch1, ucfOperTypeVch2, ucfOperTypeVch3, ucfOperTypeVch4, ucfOperTypeVch5,
                        ucfOperTypeFlag1, ucfOperTypeFlag2, ucfOperTypeFlag3,
                        ucfOperTypeNum1 != null ? new Double(ucfOperTypeNum1.doubleValue()) : null,
                        ucfOperTypeNum2 != null ? new Double(ucfOperTypeNum2.doubleValue()) : null,
                        ucfOperTypeNum3 != null ? new Double(ucfOperTypeNum3.doubleValue()) : null,
                        ucfOperTypeDate1, ucfOperTypeDate2,
                        ucfOperTypeVch2551, ucfOperTypeVch2552, laborSignOnType, StringUtils.defaultIfEmpty(operTypeRole, "Manufacturing"));

        operationTypeValidator.validate(operationType);

        // The lookup ignores case, so inserting "weld" is caught when "WELD" already exists.
        List list = operationTypeDao.selectInsensitive(operationType.getOperationType());

        if (list != null && list.size() > 0) {
            OperationType preExistingOperType = (OperationType) list.get(0);

            // With exactly one match that is obsolete, the caller gets the message about the
            // existing obsolete data. Two matches such as "Weld" and "WELD" fall to the generic
            // duplicate error, even when the first one is obsolete.
            if (list.size() <= 1 && preExistingOperType.isObsolete()) {
                // report a problem that includes a statement about it being identified as older data
                message.raiseError("MFI_52985");
            }
            else {
                // report a problem specifically rejecting the new data due to prior presence of record
                message.raiseError("MFI_20380");
            }
        }
        else {

            // This branch is reached only when no key matches in any case.
            operationType.setLastAction("INSERTED");
            operationType.setUpdateUserId(ContextUtil.getUsername());
            // The DAO chooses between insert and update by whether the record carries an update
            // timestamp.
            operationTypeDao.save(operationType);
        }
    }

    /**
     * Passes the caller's obsolete flag through and supplies nulls for the rest. The flag must be
     * "Y" or "N", or validation rejects it.
     */
    public void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag) {
        updateOperationType(operationTypeString, operTypeDesc, obsoleteRecordFlag, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The single flag value lands in the ucfOperTypeFlag1 position, after the five character
     * fields that are passed as nulls.
     */
    public void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
                                    String ucfOperTypeFlag1) {
        updateOperationType(operationTypeString, operTypeDesc, obsoleteRecordFlag, null, null, null, null, null,
                ucfOperTypeFlag1, null, null, null, null, null, null, null, null, null, null);

    }

    public void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
                                    String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4,
                                    String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
                                    Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1,
                                    Date ucfOperTypeDate2, String ucfOperTypeVch2551, String ucfOperTypeVch2552) {
        updateOperationType(operationTypeString, operTypeDesc, obsoleteRecordFlag, ucfOperTypeVch1, ucfOperTypeVch2, ucfOperTypeVch3, ucfOperTypeVch4, ucfOperTypeVch5, ucfOperTypeFlag1, ucfOperTypeFlag2, ucfOperTypeFlag3, ucfOperTypeNum1, ucfOperTypeNum2, ucfOperTypeNum3, ucfOperTypeDate1, ucfOperTypeDate2, ucfOperTypeVch2551, ucfOperTypeVch2552, null);
    }

    public void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
                                    String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4,
                                    String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
                                    Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1,
                                    Date ucfOperTypeDate2, String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType) {
        updateOperationType(operationTypeString, operTypeDesc, obsoleteRecordFlag, ucfOperTypeVch1, ucfOperTypeVch2, ucfOperTypeVch3, ucfOperTypeVch4, ucfOperTypeVch5, ucfOperTypeFlag1, ucfOperTypeFlag2, ucfOperTypeFlag3, ucfOperTypeNum1, ucfOperTypeNum2, ucfOperTypeNum3, ucfOperTypeDate1, ucfOperTypeDate2, ucfOperTypeVch2551, ucfOperTypeVch2552, laborSignOnType, null);
    }

    public void updateOperationType(String operationTypeString, String operTypeDesc, String obsoleteRecordFlag,
                                    String ucfOperTypeVch1, String ucfOperTypeVch2, String ucfOperTypeVch3, String ucfOperTypeVch4,
                                    String ucfOperTypeVch5, String ucfOperTypeFlag1, String ucfOperTypeFlag2, String ucfOperTypeFlag3,
                                    Number ucfOperTypeNum1, Number ucfOperTypeNum2, Number ucfOperTypeNum3, Date ucfOperTypeDate1,
                                    Date ucfOperTypeDate2, String ucfOperTypeVch2551, String ucfOperTypeVch2552, String laborSignOnType, String operTypeRole) {
        // Unlike insert, the obsolete flag comes from the caller, so an update can obsolete a
        // record or restore it.
        OperationType operationType =
                new OperationType(operationTypeString, operTypeDesc, obsoleteRecordFlag,
                        ucfOperTypeVch1, ucfOperTypeVch2, ucfOperTypeVch3, ucfOperTypeVch4, ucfOperTypeVch5,
                        ucfOperTypeFlag1, ucfOperTypeFlag2, ucfOperTypeFlag3,
                        ucfOperTypeNum1 != null ? new Double(ucfOperTypeNum1.doubleValue()) : null,
                        ucfOperTypeNum2 != null ? new Double(ucfOperTypeNum2.doubleValue()) : null,
                        ucfOperTypeNum3 != null ? new Double(ucfOperTypeNum3.doubleValue()) : null,
                        ucfOperTypeDate1, ucfOperTypeDate2,
                        ucfOperTypeVch2551, ucfOperTypeVch2552, laborSignOnType, StringUtils.defaultIfEmpty(operTypeRole, "Manufacturing"));

        operationTypeValidator.validate(operationType);

        // This is an exact-key lookup, unlike the case-insensitive check on insert.
        OperationType operationTypeToUpdate = operationTypeDao.select(operationType.getOperationType());

        if (operationTypeToUpdate != null) {
            // The loaded record is the one saved, so the DAO's insert-or-update choice depends on
            // its stored update timestamp rather than on the freshly built object.
            operationTypeToUpdate.updateWithValuesFrom(operationType);
            operationTypeToUpdate.setLastAction("UPDATED");
            operationTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
            operationTypeDao.save(operationTypeToUpdate);
        }
        else {

            // requested update is for a key value no longer available in the database
            message.raiseError("MFI_20381");
        }
    }

    /**
     * Returns "DELETED" when the row was removed and "OBSOLETED" when it had to be flagged
     * instead. It returns an empty string when no record matched.
     */
    public String deleteOperationType(String operationTypeString) {
        String returnStr = "";
        // Only the key is set here, so validation mainly checks that the key is present.
        OperationType operationType = new OperationType(operationTypeString);

        operationTypeValidator.validate(operationType);

        OperationType preExistingOperationType = operationTypeDao.select(operationType.getOperationType());

        // process delete if exists, and handle obsoleting it when not possible to remove it from the database
        if (preExistingOperationType != null) {
            // This is set before the delete attempt, so it stays on the record if the fallback
            // save runs.
            preExistingOperationType.setLastAction("DELETED");

            try {
                operationTypeDao.delete(preExistingOperationType);
                returnStr = "DELETED";

            }
            catch (DataIntegrityViolationException fkConstraint) {
                // Spring reports a constraint violation, such as a referencing row, as this
                // exception, and the record is then kept but flagged obsolete.
                logger.debug("error deleting test type def record ", fkConstraint);
                preExistingOperationType.setObsoleteRecordFlag("Y");
                // A non-null timestamp makes the DAO's save take the update branch rather than
                // inserting a duplicate.
                preExistingOperationType.setUpdateTimestamp(new Date());
                preExistingOperationType.setUpdateUserId(ContextUtil.getUsername());
                operationTypeDao.save(preExistingOperationType);
                returnStr = "OBSOLETED";
                // This is an informational message, because the delete request still succeeded as
                // an obsoletion.
                message.showMessage("MFI_53688");
            }
        }
        else {

            // requested delete is for a key value no longer available in the database
            message.raiseError("MFI_20381");
        }
        return returnStr;
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setOperationTypeDao(IOperationTypeDao operationTypeDao) {
        this.operationTypeDao = operationTypeDao;
    }

    public void setOperationTypeValidator(OperationTypeValidator operationTypeValidator) {
        this.operationTypeValidator = operationTypeValidator;
    }

}
