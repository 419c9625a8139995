/*
 * Creates, updates and deletes symptom type records, each identified by a process type and a
 * symptom type value, through an injected DAO, validator and message service. Each full operation
 * defaults an empty process type to "ANY", builds a SymptomType, validates it, and then looks up
 * the stored record before writing. The shorter insert and update overloads forward to the full
 * ones with null for the fields they omit. Insert rejects ids that contain listed special
 * characters and ids the DAO's selectInsensitive lookup already finds; delete marks the record
 * obsolete when the delete raises DataIntegrityViolationException. The collaborator fields start
 * null and are filled through the setters.
 */
package com.alvotor.solumina.sffnd.symptomtype;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IAlphaNumeric;
import com.alvotor.solumina.sfqa.application.ISymptom;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * This class contains all the business logic for Symptom Types.
 */
@SuppressWarnings("unchecked")
public class SymptomTypeApplication implements ISymptom {

    /**
     * Used only in delete, to record the constraint failure text at debug level.
     */
    private Log                logger               = LogFactory.getLog(this.getClass());
    /**
     * Reports outcomes by message code; every failure branch below goes through it.
     */
    private IMessage           message              = null;
    private ISymptomTypeDao    symptomTypeDao       = null;
    private SymptomTypeValidator symptomTypeValidator = null;
    /**
     * Used only by insert, to screen the new id for special characters.
     */
    @Reference
    private IAlphaNumeric      alphaNumeric         = null;

    /** {@inheritDoc} */
    public void insertSymptomType(String processType, String symptomTypeId, String symptomDescription, String ucfSymptomTypeVch1,
            String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2) {
        // Forwards with a null approved flag.
        insertSymptomType(processType, symptomTypeId, symptomDescription, ucfSymptomTypeVch1, ucfSymptomTypeFlag1, ucfSymptomTypeFlag2, null);
    }

    /** {@inheritDoc} */
    public void insertSymptomType(String processType, String symptomTypeId, String symptomDescription, String ucfSymptomTypeVch1,
            String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2, String approvedFlag) {
        // Forwards with null for every extra user-defined text, number, date and flag field.
        insertSymptomType(processType, symptomTypeId, symptomDescription, ucfSymptomTypeVch1, ucfSymptomTypeFlag1, ucfSymptomTypeFlag2, approvedFlag, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null);
    }

    /** {@inheritDoc} */
    public void insertSymptomType(String processType, String symptomTypeId, String symptomDescription, String ucfSymptomTypeVch1,
            String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2, String approvedFlag, String ucfSymptomTypeVch2, String ucfSymptomTypeVch3,
            String ucfSymptomTypeVch4, String ucfSymptomTypeVch5, String ucfSymptomTypeVch6, String ucfSymptomTypeVch7, String ucfSymptomTypeVch8,
            String ucfSymptomTypeVch9, String ucfSymptomTypeVch10, String ucfSymptomTypeVch11, String ucfSymptomTypeVch12, String ucfSymptomTypeVch13,
            String ucfSymptomTypeVch14, String ucfSymptomTypeVch15, Double ucfSymptomTypeNum1, Double ucfSymptomTypeNum2, Double ucfSymptomTypeNum3,
            Double ucfSymptomTypeNum4, Double ucfSymptomTypeNum5, Date ucfSymptomTypeDate1, Date ucfSymptomTypeDate2, Date ucfSymptomTypeDate3,
            Date ucfSymptomTypeDate4, Date ucfSymptomTypeDate5, String ucfSymptomTypeFlag3, String ucfSymptomTypeFlag4, String ucfSymptomTypeFlag5,
            String ucfSymptomTypeVch2551, String ucfSymptomTypeVch2552, String ucfSymptomTypeVch2553, String ucfSymptomTypeVch40001, String ucfSymptomTypeVch40002) {
        // Null process type means the symptom type will be valid for the "ANY"
        // process type
        processType = StringUtils.defaultIfEmpty(processType, "ANY");
        // The characters a new symptom type id may not contain; update and delete do not run this
        // check.
        String specialCharacterArray = "!@#$%^&*()+-=<>?\"'.,{}|\\][`~_/:;";
        // Only a result of exactly "Y" blocks the insert; StringUtils.equals is null-safe, so any
        // other value, including null, lets it proceed.
        String hasSpecialCharacter = this.alphaNumeric.hasSpecialCharacter(symptomTypeId, specialCharacterArray);
        if (StringUtils.equals(hasSpecialCharacter, "Y")) {
                // The else branch keeps the record from being built, validated or saved once a
                // special character is found.
                message.raiseError("MFI_87900");
        } else {
            // Obsolete is passed as false, so a new record always starts active.
            SymptomType symptomType = new SymptomType(processType, symptomTypeId, symptomDescription, ucfSymptomTypeVch1, ucfSymptomTypeFlag1, ucfSymptomTypeFlag2,
                    false, approvedFlag, ucfSymptomTypeVch2, ucfSymptomTypeVch3, ucfSymptomTypeVch4, ucfSymptomTypeVch5, ucfSymptomTypeVch6, ucfSymptomTypeVch7,
                    ucfSymptomTypeVch8, ucfSymptomTypeVch9, ucfSymptomTypeVch10, ucfSymptomTypeVch11, ucfSymptomTypeVch12, ucfSymptomTypeVch13, ucfSymptomTypeVch14,
                    ucfSymptomTypeVch15, ucfSymptomTypeNum1, ucfSymptomTypeNum2, ucfSymptomTypeNum3, ucfSymptomTypeNum4, ucfSymptomTypeNum5, ucfSymptomTypeDate1,
                    ucfSymptomTypeDate2, ucfSymptomTypeDate3, ucfSymptomTypeDate4, ucfSymptomTypeDate5, ucfSymptomTypeFlag3, ucfSymptomTypeFlag4, ucfSymptomTypeFlag5,
                    ucfSymptomTypeVch2551, ucfSymptomTypeVch2552, ucfSymptomTypeVch2553, ucfSymptomTypeVch40001, ucfSymptomTypeVch40002);
            // Validation runs before the duplicate lookup, so a missing process type or id is
            // reported ahead of any database read.
            symptomTypeValidator.validate(symptomType);
    
            // Any match blocks the insert; which error is raised depends on how many match and
            // whether the first is obsolete.
            List list = symptomTypeDao.selectInsensitive(symptomType);
            if (list != null && list.size() > 0) {
                SymptomType preExistingSymptomType = (SymptomType) list.get(0);
                // For example, one obsolete match gives MFI_52985; one active match, or two
                // matches even if the first is obsolete, gives MFI_20380.
                if (list.size() <= 1 && preExistingSymptomType.isObsolete()) {
                    // MFI_52985: the only matching symptom type is obsolete
                    message.raiseError("MFI_52985");
                } else {
                    // MFI_20380: a symptom type with this value already exists for this process type
                    message.raiseError("MFI_20380");
                }
            } else {
                // Audit fields are set only on the path that saves a new record; the user comes
                // from the security context.
                symptomType.setLastAction("INSERTED");
                symptomType.setUpdateUserId(ContextUtil.getUsername());
                symptomTypeDao.save(symptomType);
            }
        }
    }

    /** {@inheritDoc} */
    public void deleteSymptomType(String processType, String symptomTypeId) {
        // Same "ANY" default as insert, so an empty process type deletes the record stored under
        // "ANY".
        processType = StringUtils.defaultIfEmpty(processType, "ANY");
        // Trailing spaces are stripped only here, e.g. "SCRATCH  " becomes "SCRATCH"; insert and
        // update pass the id unchanged.
        String tempSymptomType = SoluminaUtils.rtrim(symptomTypeId, " ");
        SymptomType symptomType = new SymptomType(processType, tempSymptomType);
        symptomTypeValidator.validate(symptomType);
        
        // A null result means no record has this key, which leads to MFI_20381.
        SymptomType preExistingSymptomType = symptomTypeDao.select(symptomType);
        if(preExistingSymptomType != null) {
            // Set before the delete attempt, so the obsolete record saved in the fallback also
            // keeps "DELETED" as its last action.
            preExistingSymptomType.setLastAction("DELETED");
            try {
            symptomTypeDao.delete(preExistingSymptomType);
            } catch (DataIntegrityViolationException fkConstraint) {
                // Still referenced elsewhere, so mark it obsolete instead of deleting
                preExistingSymptomType.setObsolete(true);
                // The record stays in place but obsolete, with a fresh timestamp and user; a later
                // insert of the same id then gets MFI_52985 while this is its only match.
                preExistingSymptomType.setUpdateTimestamp(new Date());
                preExistingSymptomType.setUpdateUserId(ContextUtil.getUsername());

                symptomTypeDao.save(preExistingSymptomType);
                logger.debug(fkConstraint.getMessage());
                // This outcome uses showMessage rather than raiseError, unlike the other outcomes
                // in this class.
                message.showMessage("MFI_53688");
            }
        } else {
            // MFI_20381: this symptom value was not found for this process type
            message.raiseError("MFI_20381");
        }
    }

    /** {@inheritDoc} */
    public void updateSymptomType(String processType, String symptomTypeId, String symptomDescription, String obsoleteRecordFlag,
            String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2) {
        // Forwards with a null approved flag.
        updateSymptomType(processType, symptomTypeId, symptomDescription, obsoleteRecordFlag, ucfSymptomTypeVch1, ucfSymptomTypeFlag1, ucfSymptomTypeFlag2, null);
    }

    /** {@inheritDoc} */
    public void updateSymptomType(String processType, String symptomTypeId, String symptomDescription, String obsoleteRecordFlag,
            String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2, String approvedFlag) {
        // Forwards with null for every extra user-defined text, number, date and flag field.
        updateSymptomType(processType, symptomTypeId, symptomDescription, obsoleteRecordFlag, ucfSymptomTypeVch1, ucfSymptomTypeFlag1, ucfSymptomTypeFlag2,
                approvedFlag, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null);
    }

    /** {@inheritDoc} */
    public void updateSymptomType(String processType, String symptomTypeId, String symptomDescription, String obsoleteRecordFlag,
            String ucfSymptomTypeVch1, String ucfSymptomTypeFlag1, String ucfSymptomTypeFlag2, String approvedFlag, String ucfSymptomTypeVch2, String ucfSymptomTypeVch3,
            String ucfSymptomTypeVch4, String ucfSymptomTypeVch5, String ucfSymptomTypeVch6, String ucfSymptomTypeVch7, String ucfSymptomTypeVch8,
            String ucfSymptomTypeVch9, String ucfSymptomTypeVch10, String ucfSymptomTypeVch11, String ucfSymptomTypeVch12, String ucfSymptomTypeVch13,
            String ucfSymptomTypeVch14, String ucfSymptomTypeVch15, Double ucfSymptomTypeNum1, Double ucfSymptomTypeNum2, Double ucfSymptomTypeNum3,
            Double ucfSymptomTypeNum4, Double ucfSymptomTypeNum5, Date ucfSymptomTypeDate1, Date ucfSymptomTypeDate2, Date ucfSymptomTypeDate3,
            Date ucfSymptomTypeDate4, Date ucfSymptomTypeDate5, String ucfSymptomTypeFlag3, String ucfSymptomTypeFlag4, String ucfSymptomTypeFlag5,
            String ucfSymptomTypeVch2551, String ucfSymptomTypeVch2552, String ucfSymptomTypeVch2553, String ucfSymptomTypeVch40001, String ucfSymptomTypeVch40002) {
        // Null process type means the symptom type will be valid for the "ANY"
        // process type
        processType = StringUtils.defaultIfEmpty(processType, "ANY");
        // Only exactly "Y" marks the record obsolete; "y", "N" or null all give false.
        SymptomType symptomType = new SymptomType(processType, symptomTypeId, symptomDescription, ucfSymptomTypeVch1, ucfSymptomTypeFlag1, ucfSymptomTypeFlag2,
                "Y".equals(obsoleteRecordFlag), approvedFlag, ucfSymptomTypeVch2, ucfSymptomTypeVch3, ucfSymptomTypeVch4, ucfSymptomTypeVch5, ucfSymptomTypeVch6,
                ucfSymptomTypeVch7, ucfSymptomTypeVch8, ucfSymptomTypeVch9, ucfSymptomTypeVch10, ucfSymptomTypeVch11, ucfSymptomTypeVch12, ucfSymptomTypeVch13,
                ucfSymptomTypeVch14, ucfSymptomTypeVch15, ucfSymptomTypeNum1, ucfSymptomTypeNum2, ucfSymptomTypeNum3, ucfSymptomTypeNum4, ucfSymptomTypeNum5,
                ucfSymptomTypeDate1, ucfSymptomTypeDate2, ucfSymptomTypeDate3, ucfSymptomTypeDate4, ucfSymptomTypeDate5, ucfSymptomTypeFlag3, ucfSymptomTypeFlag4,
                ucfSymptomTypeFlag5, ucfSymptomTypeVch2551, ucfSymptomTypeVch2552, ucfSymptomTypeVch2553, ucfSymptomTypeVch40001, ucfSymptomTypeVch40002);
        symptomTypeValidator.validate(symptomType);

        // The stored record is fetched and changed in place via updateWithValuesFrom, and it, not
        // the newly built object, is what gets saved.
        SymptomType symptomTypeToUpdate = symptomTypeDao.select(symptomType);
        if (symptomTypeToUpdate != null) {
            symptomTypeToUpdate.updateWithValuesFrom(symptomType);
            symptomTypeToUpdate.setLastAction("UPDATED");
            symptomTypeToUpdate.setUpdateUserId(ContextUtil.getUsername());
            symptomTypeDao.save(symptomTypeToUpdate);
        } else {
            // MFI_20381: this symptom value was not found for this process type
            message.raiseError("MFI_20381");
        }
    }

    /**
     * The message, DAO, validator and alphaNumeric setters must all be called before any
     * operation, or the first use of the missing one fails.
     */
    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setSymptomTypeDao(ISymptomTypeDao symptomTypeDao) {
        this.symptomTypeDao = symptomTypeDao;
    }

    public void setSymptomTypeValidator(SymptomTypeValidator symptomTypeValidator) {
        this.symptomTypeValidator = symptomTypeValidator;
    }

    public void setAlphaNumeric(IAlphaNumeric alphaNumeric) {
        this.alphaNumeric = alphaNumeric;
    }

}
