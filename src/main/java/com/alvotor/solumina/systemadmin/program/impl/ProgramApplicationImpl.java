package com.alvotor.solumina.systemadmin.program.impl;

import com.alvotor.solumina.application.BaseSoluminaApplication;
import com.alvotor.solumina.exception.ValidationException;
import com.alvotor.solumina.sffnd.domain.ProgramDef;
import com.alvotor.solumina.systemadmin.program.Program;
import com.alvotor.solumina.systemadmin.program.ProgramApplication;
import com.alvotor.solumina.systemadmin.program.ProgramDao;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.BindException;
import org.springframework.validation.Errors;

/**
 * Default implementation of the program application Interface.
 * 
 */
public class ProgramApplicationImpl extends BaseSoluminaApplication
		implements ProgramApplication {
	/** The dao object for interacting with the system administration program. */
	protected ProgramDao programDao = null;

	/** The validator object responsible for basic program validation. */
	protected ProgramValidator programValidator = null;

	/**
	 * {@inheritDoc}
	 */
	public void updateProgram(Program program) {
		// Unlike insertProgram, no validation runs here, so an update goes to the DAO as given.
		this.programDao.updateProgram(program);
	}

	/**
	 * {@inheritDoc}
	 */
	public void insertProgram(Program program) {
		// First do some basic validations of the program object
		validateProgram(program);

		// Set the flag as non-obsolete record
		program.changeObsoleteRecordFlag(false);

		// Save the program into the database
		this.programDao.insertProgram(program);
	}

	/**
	 * Method will do a query on the program whether existing ot not in the
	 * table.
	 * 
	 * @param program
	 *            A valid reference to program object to be queried . Contains
	 *            the search fields and " contains " criteria.
	 * 
	 * @return A list of programs matching the query.
	 */
	protected List<Program> queryProgramSystemAdminTable(Program program) {
		if (program != null) {
			return this.programDao.querySystemAdministrationProgram(program);
		}

		// A null program gives null, not an empty list, so callers must check for null.
		return null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Program checkExistanceAndCreateProgram(Program program) throws ValidationException   
	{
		 // A null argument or a null program id throws here, before any lookup.
		 Program newProgram = this.getProgram(program.getProgramId().getValue());
		 if (newProgram == null)
		 {
			 // Cleared here again and also inside insertProgram, so a new record is always stored
			 // as non-obsolete.
			 program.changeObsoleteRecordFlag(false);
			 this.insertProgram(program);
			 // Re-read after insert so the caller gets the stored record rather than the argument;
			 // this lookup is case-insensitive and takes the first match.
			 newProgram = this.getProgram(program.getProgramId().getValue());
		 }
		 else if (newProgram.isObsolete())
		 {
			 // An existing obsolete record is revived in place instead of being inserted a second
			 // time.
			 newProgram.changeObsoleteRecordFlag(false);
			 this.updateProgram(newProgram);
		 }
		   
		 // A record that exists and is not obsolete is returned unchanged, with no write.
		 return newProgram;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Program checkExistence(Program program) throws ValidationException 
	{
		return this.getProgram(program.getProgramId().getValue());
	}


	/**
	 * {@inheritDoc}
	 */
	public Program getProgram(String program) {
		Program programObject = null;

		// An empty or null name skips the query and returns null.
		if (StringUtils.isNotEmpty(program)) {

			List<Program> programs = programDao
					.querySystemAdministrationProgram(new ProgramDef(program));

			if (programs != null && programs.size() > 0) {
				// The query is a case-insensitive match, so several rows may come back; only the
				// first is used.
				programObject = programs.get(0);
			}

		}

		return programObject;
	}

	/**
	 * Method will validate the program object before insert.
	 * 
	 * @param program
	 *            A reference to program object.
	 * @throws ValidationException
	 *             Will be thrown if the validation fails.
	 */
	
	protected void validateProgram(Program program) throws ValidationException {
		List<Errors> errorList = new ArrayList<Errors>();

		// The bind name embeds the program id so error messages say which program failed.
		Errors e = new BindException(program, "Program ["
				+ program.getProgramId().getValue() + "]");

		this.programValidator.validate(program, e);

		if (e.hasErrors()) {
			errorList.add(e);
		}

		// If validations failed, throw an exception
		if (errorList.size() > 0) {
			// Only one Errors object is ever added, so the exception carries at most one entry.
			throw new ValidationException(errorList.toArray(new Errors[errorList
					.size()]));
		}
	}

	/**
	 * @return the programDao
	 */
	public ProgramDao getProgramDao() {
		return programDao;
	}

	/**
	 * @param programDao
	 *            the programDao to set
	 */
	public void setProgramDao(ProgramDao programDao) {
		this.programDao = programDao;
	}

	/**
	 * @return the programValidator
	 */
	public ProgramValidator getProgramValidator() {
		return programValidator;
	}

	/**
	 * @param programValidator
	 *            the programValidator to set
	 */
	public void setProgramValidator(ProgramValidator programValidator) {
		this.programValidator = programValidator;
	}
}
