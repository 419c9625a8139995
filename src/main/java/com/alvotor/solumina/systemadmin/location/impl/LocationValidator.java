package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.systemadmin.location.Location;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Holds two entry points: validate for a full location structure, validateCenter for an emptiness
 * check alone.
 */
public class LocationValidator implements Validator {

	private DataLengthValidator lengthValidator = null;
	private IMessage message = null;
	
	/** 
	 * @see org.springframework.validation.Validator#supports(Class)
	 */
	public boolean supports(Class clazz) {
		return Location.class.isAssignableFrom(clazz);
	}
	
	/** 
	 * @see org.springframework.validation.Validator#validate(Object, Errors)
	 */
	public void validate(Object locationToValidate, Errors errors) {
		// Any target that is not a Location fails here with a ClassCastException.
		Location location = (Location)locationToValidate;
		
		// Length errors are recorded before the structure checks, so both kinds of error can be
		// reported together.
		validateFieldLength(location, errors);
		
		validateLocationStructure(location, errors);
	}

	/** 
	 * Validates center fields. It validates MAXLENGTH AND MANDATORY.
	 * @param locationToValidate Object
	 * @param errors Errors
	 */
	public void validateCenter(Object locationToValidate, Errors errors) {
		Location location = (Location)locationToValidate;
		validateFieldLength(location, errors);
		validateCenterStructure(location, errors);
	}
	
	/** 
	 * Validate's field length
	 * @param location Location
	 * @param errors Errors
	 */
	protected void validateFieldLength(Location location, Errors errors){
		List fields = new ArrayList();
		fields.add(new StringField("workLocation", "WORK_LOC", location.getWorkLocationString()));
		fields.add(new StringField("workDepartment", "WORK_DEPT", location.getWorkDepartment()));
		fields.add(new StringField("workCenter", "WORK_CENTER", location.getWorkCenter()));
		lengthValidator.validateLength((StringField[])fields.toArray(new StringField[fields.size()]), errors);
	}
	
	/** 
	 * Validate's the structure of Work Location
	 * @param location
	 * @param errors
	 */
	protected void validateLocationStructure(Location location, Errors errors){
		// Rules are hierarchical: a center needs department and location; a department needs
		// location; a location alone is accepted. For example, center set with department empty
		// gives one error.
		if (location.isEmpty()){
			// Global errors, not bound to any field, since the fault spans several fields.
			errors.reject("", message.buildMessage("", "MFI_B19820E946EA44F9B58D53E14B4F5325"));
		}else if (StringUtils.isNotEmpty(location.getWorkCenter())) {
			// If a work center was provided, then the department and location are mandatory
			if (StringUtils.isEmpty(location.getWorkDepartment()) || StringUtils.isEmpty(location.getWorkLocationString())){
				errors.reject("", message.buildMessage("", "MFI_EE41FBAA8B4D4FE999D37FF0A54FA4B0"));
			}
		}
		else if (StringUtils.isNotEmpty(location.getWorkDepartment())) {
			// If a work department was provided, then the location is mandatory
			if (StringUtils.isEmpty(location.getWorkLocationString())){
				errors.reject("", message.buildMessage("", "MFI_2A04CE09F4E0474CA9E1614652036806"));
			}
		}
	}
	
	/** 
	 * Template method
	 * Validates if center is empty.
	 * @param location Location
	 * @param errors Errors
	 */
	protected void validateCenterStructure(Location location, Errors errors){
		// Unlike validateLocationStructure, no hierarchy is enforced here; only a wholly empty
		// location is rejected.
		if (location.isEmpty()){
			errors.reject("", message.buildMessage("", "MFI_A2418DAFB4194E798D33913F62D1D555"));
		}
	}

	/**
	 * @return Returns the lengthValidator.
	 */
	public DataLengthValidator getLengthValidator() {
		return lengthValidator;
	}
	/**
	 * @param lengthValidator The lengthValidator to set.
	 */
	public void setLengthValidator(DataLengthValidator lengthValidator) {
		this.lengthValidator = lengthValidator;
	}

	/**
	 * @param message the message to set
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}	
}
