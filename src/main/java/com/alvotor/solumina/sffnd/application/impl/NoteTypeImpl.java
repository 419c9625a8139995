/*
 * Maintains note type records for users holding the SYSADMIN_EDIT privilege. Every insert, update
 * and delete first asks the validator for that privilege, then reads or writes through the note
 * type DAO and reports outcomes through the message service with MFI_ codes. Insert chooses its
 * path from the obsolete flag already stored for the name. Update and delete rely on the DAO's
 * affected row count, and delete falls back to flagging the row obsolete when the database refuses
 * to remove it. The message, validator and DAO collaborators are injected through setters and must
 * all be set before any operation runs.
 */
package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.INoteType;
import com.alvotor.solumina.sffnd.dao.INoteTypeDao;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

/**
 * class handle the note type transactions between DB and server/menu
 */
public class NoteTypeImpl implements INoteType {

    /** logger for this class. */
    private Log logger = LogFactory.getLog(NoteTypeImpl.class);

    /** message interface implementation currently used. */
    private IMessage message = null;

    /**validator */
    private IValidator validator = null;

    /** note type dao implementation currently used. */
    private INoteTypeDao noteTypeDao = null;

    /**
     * Short insert form that takes only the first group of user-defined fields; every extended
     * field is stored as null, so callers that need those values must use the full overload.
     */
    public void insertNoteType(String noteType, String noteTypeDescription, String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4, String ucfNoteTypeVch5, String ucfNoteTypeFlag1,
            String ucfNoteTypeFlag2, Number ucfNoteTypeNum1, Number ucfNoteTypeNum2, Date ucfNoteTypeDate1) {
        // The trailing nulls fill, in order, Vch6 to Vch15, Num3 to Num5, Date2 to Date5, Flag3 to
        // Flag5, the three Vch255 fields and the two Vch4000 fields; a null compiles for any of
        // these types, so a miscounted null would shift values silently.
        insertNoteType(noteType, noteTypeDescription, ucfNoteTypeVch1, ucfNoteTypeVch2, ucfNoteTypeVch3, ucfNoteTypeVch4, ucfNoteTypeVch5, ucfNoteTypeFlag1, ucfNoteTypeFlag2, ucfNoteTypeNum1, ucfNoteTypeNum2,
                ucfNoteTypeDate1, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Full insert: it records the current user from ContextUtil as the author and passes every
     * field through to the DAO unchanged.
     */
    public void insertNoteType(String noteType, String noteTypeDescription, String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4, String ucfNoteTypeVch5, String ucfNoteTypeFlag1,
            String ucfNoteTypeFlag2, Number ucfNoteTypeNum1, Number ucfNoteTypeNum2, Date ucfNoteTypeDate1, String ucfNoteTypeVch6, String ucfNoteTypeVch7, String ucfNoteTypeVch8, String ucfNoteTypeVch9,
            String ucfNoteTypeVch10, String ucfNoteTypeVch11, String ucfNoteTypeVch12, String ucfNoteTypeVch13, String ucfNoteTypeVch14, String ucfNoteTypeVch15, Number ucfNoteTypeNum3, Number ucfNoteTypeNum4,
            Number ucfNoteTypeNum5, Date ucfNoteTypeDate2, Date ucfNoteTypeDate3, Date ucfNoteTypeDate4, Date ucfNoteTypeDate5, String ucfNoteTypeFlag3, String ucfNoteTypeFlag4, String ucfNoteTypeFlag5,
            String ucfNoteTypeVch2551, String ucfNoteTypeVch2552, String ucfNoteTypeVch2553, String ucfNoteTypeVch40001, String ucfNoteTypeVch40002) {

        // The privilege is checked before the name is validated and before any database read.
        validator.checkUserPrivilege("SYSADMIN_EDIT");
        // The name must be present here; update and delete do not repeat this check.
        validator.checkMandatoryField("Note Type", noteType);

        // The stored obsolete flag decides the outcome: "N" raises MFI_20380, null is the only
        // value that leads to an insert, and any other value raises MFI_52985.
        String currentObsoleteRecordFlag = noteTypeDao.selectObsoleteRecordFlag(noteType);
        // Example: inserting a name whose stored flag is "Y" does not revive the row; the
        // comparisons fall through to the last branch and raise MFI_52985.
        if (StringUtils.equals(currentObsoleteRecordFlag, "N"))
            message.raiseError("MFI_20380");
        else if (StringUtils.equals(currentObsoleteRecordFlag, null))
            noteTypeDao.insertNoteType(noteType, noteTypeDescription, ContextUtil.getUsername(), ucfNoteTypeVch1, ucfNoteTypeVch2, ucfNoteTypeVch3, ucfNoteTypeVch4, ucfNoteTypeVch5, ucfNoteTypeFlag1,
                    ucfNoteTypeFlag2, ucfNoteTypeNum1, ucfNoteTypeNum2, ucfNoteTypeDate1, ucfNoteTypeVch6, ucfNoteTypeVch7, ucfNoteTypeVch8, ucfNoteTypeVch9, ucfNoteTypeVch10, ucfNoteTypeVch11, ucfNoteTypeVch12,
                    ucfNoteTypeVch13, ucfNoteTypeVch14, ucfNoteTypeVch15, ucfNoteTypeNum3, ucfNoteTypeNum4, ucfNoteTypeNum5, ucfNoteTypeDate2, ucfNoteTypeDate3, ucfNoteTypeDate4, ucfNoteTypeDate5, ucfNoteTypeFlag3,
                    ucfNoteTypeFlag4, ucfNoteTypeFlag5, ucfNoteTypeVch2551, ucfNoteTypeVch2552, ucfNoteTypeVch2553, ucfNoteTypeVch40001, ucfNoteTypeVch40002);
        else
            message.raiseError("MFI_52985");
    }

    /**
     * Short update form; the extended fields are passed as null, and the DAO receives these nulls
     * as values.
     */
    public void updateNoteType(String noteType, String noteTypeDescription, String obsoleteRecordFlag, String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4,
            String ucfNoteTypeVch5, String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1, Number ucfNoteTypeNum2, Date ucfNoteTypeDate1) {
        updateNoteType(noteType, noteTypeDescription, obsoleteRecordFlag, ucfNoteTypeVch1, ucfNoteTypeVch2, ucfNoteTypeVch3, ucfNoteTypeVch4, ucfNoteTypeVch5, ucfNoteTypeFlag1, ucfNoteTypeFlag2, ucfNoteTypeNum1,
                ucfNoteTypeNum2, ucfNoteTypeDate1, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Full update: it validates the obsolete flag, refuses the reserved note types and writes
     * every field, stamped with the current user.
     */
    public void updateNoteType(String noteType, String noteTypeDescription, String obsoleteRecordFlag, String ucfNoteTypeVch1, String ucfNoteTypeVch2, String ucfNoteTypeVch3, String ucfNoteTypeVch4,
            String ucfNoteTypeVch5, String ucfNoteTypeFlag1, String ucfNoteTypeFlag2, Number ucfNoteTypeNum1, Number ucfNoteTypeNum2, Date ucfNoteTypeDate1, String ucfNoteTypeVch6, String ucfNoteTypeVch7,
            String ucfNoteTypeVch8, String ucfNoteTypeVch9, String ucfNoteTypeVch10, String ucfNoteTypeVch11, String ucfNoteTypeVch12, String ucfNoteTypeVch13, String ucfNoteTypeVch14, String ucfNoteTypeVch15,
            Number ucfNoteTypeNum3, Number ucfNoteTypeNum4, Number ucfNoteTypeNum5, Date ucfNoteTypeDate2, Date ucfNoteTypeDate3, Date ucfNoteTypeDate4, Date ucfNoteTypeDate5, String ucfNoteTypeFlag3,
            String ucfNoteTypeFlag4, String ucfNoteTypeFlag5, String ucfNoteTypeVch2551, String ucfNoteTypeVch2552, String ucfNoteTypeVch2553, String ucfNoteTypeVch40001, String ucfNoteTypeVch40002) {

        validator.checkUserPrivilege("SYSADMIN_EDIT");

        // Both comparisons are exact and case-sensitive, so "y", "" or null fails both tests.
        boolean isObsoleteRecordFlagY = StringUtils.equals(obsoleteRecordFlag, "Y");
        boolean isObsoleteRecordFlagN = StringUtils.equals(obsoleteRecordFlag, "N");

        // Only "Y" or "N" are accepted as the obsolete flag; any other value raises MFI_52965.
        if (!isObsoleteRecordFlagY && !isObsoleteRecordFlagN)
            message.raiseError("MFI_52965");

        // Four reserved names are refused with MFI_81230, with the name passed as its argument.
        // The match is case-sensitive and the last name is upper-cased to "SHIFT", so "Shift"
        // passes this guard while "SHIFT" is refused. The same list appears in deleteNoteType, and
        // the two must stay identical.
        if (StringUtils.equals(noteType, "Split") || StringUtils.equals(noteType, "Supercede") || StringUtils.equals(noteType, "Order Create")
                || StringUtils.equals(noteType, StringUtils.upperCase("Shift")))
            message.raiseError("MFI_81230", noteType);
        else {
            int rowCount = noteTypeDao.updateNoteType(noteType, noteTypeDescription, obsoleteRecordFlag, ContextUtil.getUsername(), ucfNoteTypeVch1, ucfNoteTypeVch2, ucfNoteTypeVch3, ucfNoteTypeVch4, ucfNoteTypeVch5,
                    ucfNoteTypeFlag1, ucfNoteTypeFlag2, ucfNoteTypeNum1, ucfNoteTypeNum2, ucfNoteTypeDate1, ucfNoteTypeVch6, ucfNoteTypeVch7, ucfNoteTypeVch8, ucfNoteTypeVch9, ucfNoteTypeVch10, ucfNoteTypeVch11,
                    ucfNoteTypeVch12, ucfNoteTypeVch13, ucfNoteTypeVch14, ucfNoteTypeVch15, ucfNoteTypeNum3, ucfNoteTypeNum4, ucfNoteTypeNum5, ucfNoteTypeDate2, ucfNoteTypeDate3, ucfNoteTypeDate4, ucfNoteTypeDate5,
                    ucfNoteTypeFlag3, ucfNoteTypeFlag4, ucfNoteTypeFlag5, ucfNoteTypeVch2551, ucfNoteTypeVch2552, ucfNoteTypeVch2553, ucfNoteTypeVch40001, ucfNoteTypeVch40002);
            // Zero affected rows means nothing matched the given note type, which raises
            // MFI_20381.
            if (rowCount == 0)
                message.raiseError("MFI_20381");
        }
    }

    /**
     * Delete takes only the name and, after the privilege and reserved-name checks, either removes
     * the row or marks it obsolete.
     */
    public void deleteNoteType(String noteType) {
        validator.checkUserPrivilege("SYSADMIN_EDIT");

        if (StringUtils.equals(noteType, "Split") || StringUtils.equals(noteType, "Supercede") || StringUtils.equals(noteType, "Order Create")
                || StringUtils.equals(noteType, StringUtils.upperCase("Shift")))
            message.raiseError("MFI_81230", noteType);
        else {
            // Only the DAO delete is inside the try, so the obsolete fallback applies only to a
            // database refusal of the delete.
            try {
                int rowCount = noteTypeDao.deleteNoteType(noteType);
                if (rowCount == 0)
                    message.raiseError("MFI_20381");
            } catch (DataIntegrityViolationException e) {
                // When the delete raises Spring's DataIntegrityViolationException, the row is kept
                // and marked obsolete under the current user. The exception is logged only at
                // debug level, and the user gets MFI_53688 through showMessage instead of an
                // error.
                noteTypeDao.updateNoteTypeAsObsolete(noteType, ContextUtil.getUsername());
                logger.debug(e.getMessage());
                message.showMessage("MFI_53688");
            }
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
     * The validator must be set before any insert, update or delete, because each of them calls it
     * first.
     */
    public void setValidator(IValidator validator) {
        this.validator = validator;
    }

    /**
     * set note type dao implementation to use.
     *
     * @param noteTypeDao
     *            note type dao interface implementation
     */
    public void setNoteTypeDao(INoteTypeDao noteTypeDao) {
        this.noteTypeDao = noteTypeDao;
    }

}
