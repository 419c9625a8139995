/*
 * Creates, updates and deletes program records. Each public operation builds a Program from its
 * arguments and runs it through the injected ProgramValidator. It then asks IProgramDao for the
 * stored record before saving or deleting. Problems are reported through the injected IMessage by
 * code, not by return value. The short overloads pass null for every user-defined field and
 * delegate to the full forms. All three collaborators arrive through the setters and must be set
 * before any operation runs, since each operation dereferences them without a null check.
 */
package com.alvotor.solumina.sffnd.program;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IProgram;

import java.util.Date;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class ProgramApplication implements IProgram {

	/**
	 * Used only to record the constraint-violation text when a delete falls back to marking the
	 * program obsolete.
	 */
	private Log logger = LogFactory.getLog(this.getClass());
    /**
     * These collaborators start null and are filled only by the setters at the end of the class.
     */
    private ProgramValidator programValidator = null;
    IMessage message = null;
    IProgramDao programDao = null;


    public void insertProgram(String program,
				              String programTextDesc,
		                      String internalContactAlias,
		                      String externalContactAlias,
		                      String prodReleaseAuthorizedFlag){
        // Delegates with every user-defined text, number, date and flag field set to null, so the
        // new program carries only the five core values.
        insertProgram(program, programTextDesc, internalContactAlias,
                externalContactAlias, prodReleaseAuthorizedFlag,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null,
                null, null, null, null, null);
    }

    public void insertProgram(String program,
                              String programTextDesc,
                              String internalContactAlias,
                              String externalContactAlias,
                              String prodReleaseAuthorizedFlag,
                              String ucfProgramVch3,
                              String ucfProgramVch4,
                              String ucfProgramVch5,
                              String ucfProgramVch6,
                              String ucfProgramVch7,
                              String ucfProgramVch8,
                              String ucfProgramVch9,
                              String ucfProgramVch10,
                              String ucfProgramVch11,
                              String ucfProgramVch12,
                              String ucfProgramVch13,
                              String ucfProgramVch14,
                              String ucfProgramVch15,
                              Double ucfProgramNum1,
                              Double ucfProgramNum2,
                              Double ucfProgramNum3,
                              Double ucfProgramNum4,
                              Double ucfProgramNum5,
                              Date ucfProgramDate1,
                              Date ucfProgramDate2,
                              Date ucfProgramDate3,
                              Date ucfProgramDate4,
                              Date ucfProgramDate5,
                              String ucfProgramFlag2,
                              String ucfProgramFlag3,
                              String ucfProgramFlag4,
                              String ucfProgramFlag5,
                              String ucfProgramVch2551,
                              String ucfProgramVch2552,
                              String ucfProgramVch2553,
                              String ucfProgramVch40001,
                              String ucfProgramVch40002){

        // Inserts always build the record with obsolete set to false; only updateProgram and
        // deleteProgram can make a program obsolete.
        Program newProgram = new Program(program,
                programTextDesc,
                internalContactAlias,
                externalContactAlias,
                prodReleaseAuthorizedFlag,
                false,
                ucfProgramVch3,
                ucfProgramVch4,
                ucfProgramVch5,
                ucfProgramVch6,
                ucfProgramVch7,
                ucfProgramVch8,
                ucfProgramVch9,
                ucfProgramVch10,
                ucfProgramVch11,
                ucfProgramVch12,
                ucfProgramVch13,
                ucfProgramVch14,
                ucfProgramVch15,
                ucfProgramNum1,
                ucfProgramNum2,
                ucfProgramNum3,
                ucfProgramNum4,
                ucfProgramNum5,
                ucfProgramDate1,
                ucfProgramDate2,
                ucfProgramDate3,
                ucfProgramDate4,
                ucfProgramDate5,
                ucfProgramFlag2,
                ucfProgramFlag3,
                ucfProgramFlag4,
                ucfProgramFlag5,
                ucfProgramVch2551,
                ucfProgramVch2552,
                ucfProgramVch2553,
                ucfProgramVch40001,
                ucfProgramVch40002);

        // Validation runs before any database access, so a rejected record never reaches the
        // duplicate query.
        programValidator.validate(newProgram);

        // Any row returned here blocks the insert; a null or empty list means the key is free and
        // the record is saved.
        List existingPrograms = programDao.selectInsensitive(newProgram.getProgram());
        if (existingPrograms != null && existingPrograms.size() > 0) {
            Program program1 = (Program)existingPrograms.get(0);
            // Exactly one match that is obsolete gives MFI_52985, and every other non-empty result
            // gives MFI_20380. For example, one active match gives MFI_20380. Two matches give
            // MFI_20380 even when the first is obsolete, because the size test fails.
            if (existingPrograms.size() <= 1 && program1.isObsolete()) {
                message.raiseError("MFI_52985");
            }
            else {
                message.raiseError("MFI_20380");
            }

        } else {
            // The audit fields are stamped only on the save path; a rejected insert leaves the
            // record untouched.
            newProgram.setLastAction("INSERTED");
            newProgram.setUpdateUserId(ContextUtil.getUsername());
	        programDao.save(newProgram);
        }
    }


    public void updateProgram(String program,
                              String programTextDesc,
                              String obsoleteRecordFlag,
                              String internalContactAlias,
                              String externalContactAlias,
                              String prodReleaseAuthorizedFlag){
        // Like the short insert, this passes null for every user-defined field; whether those
        // nulls overwrite stored values is up to Program.updateWithValuesFrom.
        updateProgram(program, programTextDesc, obsoleteRecordFlag,
                internalContactAlias,
                externalContactAlias, prodReleaseAuthorizedFlag,
                null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null, null,
                null, null, null, null,
                null, null, null, null, null);
    }


    public void updateProgram(String program,
                              String programTextDesc,
                              String obsoleteRecordFlag,
		                      String internalContactAlias,
		                      String externalContactAlias,
		                      String prodReleaseAuthorizedFlag,
                              String ucfProgramVch3,
                              String ucfProgramVch4,
                              String ucfProgramVch5,
                              String ucfProgramVch6,
                              String ucfProgramVch7,
                              String ucfProgramVch8,
                              String ucfProgramVch9,
                              String ucfProgramVch10,
                              String ucfProgramVch11,
                              String ucfProgramVch12,
                              String ucfProgramVch13,
                              String ucfProgramVch14,
                              String ucfProgramVch15,
                              Double ucfProgramNum1,
                              Double ucfProgramNum2,
                              Double ucfProgramNum3,
                              Double ucfProgramNum4,
                              Double ucfProgramNum5,
                              Date ucfProgramDate1,
                              Date ucfProgramDate2,
                              Date ucfProgramDate3,
                              Date ucfProgramDate4,
                              Date ucfProgramDate5,
                              String ucfProgramFlag2,
                              String ucfProgramFlag3,
                              String ucfProgramFlag4,
                              String ucfProgramFlag5,
                              String ucfProgramVch2551,
                              String ucfProgramVch2552,
                              String ucfProgramVch2553,
                              String ucfProgramVch40001,
                              String ucfProgramVch40002){

        // Only the exact string "Y" marks the record obsolete; "y", "N", null or any other value
        // gives false.
        Program newProgram = new Program(program,
                                programTextDesc,
                                internalContactAlias,
                                externalContactAlias,
                                prodReleaseAuthorizedFlag,
                                "Y".equals(obsoleteRecordFlag),
                                ucfProgramVch3,
                                ucfProgramVch4,
                                ucfProgramVch5,
                                ucfProgramVch6,
                                ucfProgramVch7,
                                ucfProgramVch8,
                                ucfProgramVch9,
                                ucfProgramVch10,
                                ucfProgramVch11,
                                ucfProgramVch12,
                                ucfProgramVch13,
                                ucfProgramVch14,
                                ucfProgramVch15,
                                ucfProgramNum1,
                                ucfProgramNum2,
                                ucfProgramNum3,
                                ucfProgramNum4,
                                ucfProgramNum5,
                                ucfProgramDate1,
                                ucfProgramDate2,
                                ucfProgramDate3,
                                ucfProgramDate4,
                                ucfProgramDate5,
                                ucfProgramFlag2,
                                ucfProgramFlag3,
                                ucfProgramFlag4,
                                ucfProgramFlag5,
                                ucfProgramVch2551,
                                ucfProgramVch2552,
                                ucfProgramVch2553,
                                ucfProgramVch40001,
                                ucfProgramVch40002);

        programValidator.validate(newProgram);

	      // Uses select, not the selectInsensitive list used by insert. A missing record raises
	      // MFI_20381 and nothing is saved.
	      Program existingProgram = programDao.select(newProgram.getProgram());
	      if (existingProgram != null) {
		      // The incoming values are copied onto the loaded record and that object is saved,
		      // not newProgram. SqlMapProgramDaoImpl.save then chooses update or insert by whether
		      // this record's update timestamp is set.
		      existingProgram.updateWithValuesFrom(newProgram);
		      existingProgram.setLastAction("UPDATED");
		      existingProgram.setUpdateUserId(ContextUtil.getUsername());
              programDao.save(existingProgram);
	      }
	      else {
		      message.raiseError("MFI_20381");
	      }
    }


    /**
     * The description is ignored; only the key takes part in the delete.
     */
    public void deleteProgram(String program,
                              String programTextDesc) {
        deleteProgram(program);
    }


    // A program that is still referenced elsewhere is marked obsolete instead of deleted.
    public void deleteProgram(String program) {
        // Built from the key alone; it serves only for validation and as the lookup key.
        Program newProgram = new Program(program);
        programValidator.validate(newProgram);
        Program existingProgram = programDao.select(newProgram.getProgram());
        if (existingProgram != null) {
            newProgram.setLastAction("DELETED");
	        // A hard delete is tried first; a DataIntegrityViolationException from the database
	        // turns it into the soft delete below.
	        try {
		        programDao.delete(existingProgram);
	        }
	        catch (DataIntegrityViolationException fkConstraint) {
				existingProgram.setObsolete(true);
				existingProgram.setLastAction("DELETED");
		        // Setting the timestamp makes it non-null, so SqlMapProgramDaoImpl.save takes its
		        // update branch rather than inserting a second row.
		        existingProgram.setUpdateTimestamp(new Date());
		        existingProgram.setUpdateUserId(ContextUtil.getUsername());
		        programDao.save(existingProgram);
	            // The constraint text goes only to the debug log. The user is told through
	            // showMessage with MFI_53688, not through raiseError.
	            logger.debug(fkConstraint.getMessage());
		        message.showMessage("MFI_53688");
	        }
        }
	    else {
		    // Same missing-record code as updateProgram.
		    message.raiseError("MFI_20381");
	    }
    }

    public void setMessage(IMessage message) {
        this.message = message;
    }

    public void setProgramDao(IProgramDao programDao) {
        this.programDao = programDao;
    }

    public void setProgramValidator(ProgramValidator programValidator) {
        this.programValidator = programValidator;
    }

}
