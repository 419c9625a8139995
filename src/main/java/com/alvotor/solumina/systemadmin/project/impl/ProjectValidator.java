package com.alvotor.solumina.systemadmin.project.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.project.Project;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validation class for project object.
 * 
 */
public class ProjectValidator implements Validator {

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
		return Project.class.isAssignableFrom(clazz);
	}

	/**
	 * {@inheritDoc}
	 */
	public void validate(Object target, Errors errors) {
		if (target instanceof Project) {
			Project project = (Project) target;

			// Run the mandatory field and field length validations on the
			// project
			validateMandatoryField(project, errors);
			// Both checks write into the same errors object, so a single call can report a missing
			// value and a length failure together.
			validateFieldLength(project, errors);
		} else {
			// Non-Project targets raise the message error instead of recording into errors.
			this.message
					.raiseError("MFI_DA1B4132727C423E9D88451E5A59F2A3");
		}

	}

	/**
	 * Method will validate the mandatory fields in the project object.
	 * 
	 * @param project
	 *            A reference to project object.
	 * @param errors
	 *            A reference to the errors lists to capture any error
	 *            encountered .
	 * 
	 */
	protected void validateMandatoryField(Project project, Errors errors) {
		if (StringUtils.isEmpty(project.getProject())) {
			String[] msgSubVariables = { "Project" };

			// The error is bound to "projectId" while the length check uses "project", so the two
			// errors attach to different field names.
			errors.rejectValue("projectId", "MANDATORY_FIELD",
					msgSubVariables, message.buildMessage("", "MANDATORY_FIELD",
							msgSubVariables[0]));
		}

		return;
	}

	/**
	 * Method will validate the filed lengths in project object.
	 * 
	 * @param project
	 *            A reference to project object.
	 * @param errors
	 *            A reference to the errors lists to capture any error
	 *            encountered .
	 * 
	 */
	protected void validateFieldLength(Project project, Errors errors) {
		List<StringField> fields = new ArrayList<StringField>();

		// "PROJECT" names the column whose length limit is checked.
		fields.add(new StringField("project", "PROJECT", project.getProject()));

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
