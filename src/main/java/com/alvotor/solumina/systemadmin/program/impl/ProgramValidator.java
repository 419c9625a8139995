package com.alvotor.solumina.systemadmin.program.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.program.Program;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validation class for program object.
 * 
 */
public class ProgramValidator implements Validator {

	/** Generic utility class for doing string length validations. */
	private DataLengthValidator lengthValidator = null;

	/** The message object used to get the summary and details of any errors. */
	private IMessage message = null;

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.springframework.validation.Validator#supports(java.lang.Class)
	 */
	public boolean supports(Class clazz) {
		return Program.class.isAssignableFrom(clazz);
	}

	/**
	 * {@inheritDoc}
	 */
	public void validate(Object target, Errors errors) {
		// Only Program targets are checked; any other type raises the message error instead of
		// recording into errors.
		if (target instanceof Program) {
			Program program = (Program) target;

			// Run the mandatory field validation on the program
			validateMandatoryField(program, errors);

			// Run the field length validation on the program
			validateFieldLength(program, errors);
		} else {
			// The message key is passed as it stands; raiseError reports the error through the
			// message service.
			this.message
			.raiseError("MFI_C1F7612A5BB642C398D01764870BF996");
		}

	}

	/**
	 * Method will validate the mandatory fields in the program object.
	 * 
	 * @param program
	 *            A reference to program object.
	 * @param errors
	 *            A reference to the errors lists to capture any error
	 *            encountered .
	 * 
	 */
	protected void validateMandatoryField(Program program, Errors errors) {
		// Null and empty ids both count as missing.
		if (StringUtils.isEmpty(program.getProgramId().getValue())) {
			String[] msgSubVariables = { "Program Id" };

			// The substitution value is used both as the message argument and for the default
			// text.
			errors.rejectValue("programId", "MANDATORY_FIELD",
					msgSubVariables, message.buildMessage("", "MANDATORY_FIELD",
							msgSubVariables[0]));
		}

		return;
	}

	/**
	 * Method will validate the filed lengths in program object.
	 * 
	 * @param program
	 *            A reference to program object.
	 * @param errors
	 *            A reference to the errors lists to capture any error
	 *            encountered .
	 * 
	 */
	protected void validateFieldLength(Program program, Errors errors) {
		List<StringField> fields = new ArrayList<StringField>();

		// Field name "program" is what errors attach to, and "PROGRAM" names the column whose
		// length limit applies.
		fields.add(new StringField("program", "PROGRAM", program.getProgramId()
				.getValue()));

		// Any length failures are recorded into errors rather than thrown, so the caller decides
		// what to do.
		lengthValidator.validateLength(fields.toArray(new StringField[fields
				.size()]), errors);
	}

	/**
	 * @param lengthValidator
	 *            the lengthValidator to set
	 */
	public void setLengthValidator(DataLengthValidator lengthValidator) {
		this.lengthValidator = lengthValidator;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}
}
