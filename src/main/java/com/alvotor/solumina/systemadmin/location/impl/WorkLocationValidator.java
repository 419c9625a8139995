/*
 * Validates a work location with its whole tree: the location's own mandatory name and field
 * lengths, then each department through WorkDepartmentValidator, which in turn validates that
 * department's centers. All levels share one Errors object, and each step down pushes a nested
 * path. A center error can therefore end up at a path like
 * workDeptDefs[0].workCenterDefs[2].workCenterId.workLocation. lengthValidator and
 * workDepartmentValidator must be injected before use.
 */
package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;
import com.alvotor.solumina.systemadmin.location.WorkLocation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates a work location object, its work departments, and all its sub-objects, work centers.
 */
public class WorkLocationValidator
			 implements Validator {

	private DataLengthValidator lengthValidator = null;
	private WorkDepartmentValidator workDepartmentValidator = null;

	/** 
	 * @see org.springframework.validation.Validator#supports(Class)
	 */
	public boolean supports(Class clazz) {
			return WorkLocation.class.isAssignableFrom(clazz);
		}

		/** 
		 * @see org.springframework.validation.Validator#validate(Object, Errors)
		 */
		public void validate(Object locationToValidate, Errors errors) {
			WorkLocation location = (WorkLocation)locationToValidate;
			
			// The location's own checks run before any department, and a failing mandatory check
			// stops neither the length check nor the department walk.
			validateMandatoryField(location, errors);
			
			validateFieldLength(location, errors);
			
	        // getWorkDepartments() must not return null; an empty array leaves only the
	        // location-level checks.
	        WorkDepartment[] departments = location.getWorkDepartments();
	        
	        if (departments.length > 0) {
	            for (int i=0; i < departments.length; i++) {
	            	// Department i's errors, and through the nested validator its centers' errors,
	            	// are prefixed with workDeptDefs[i].
	            	errors.pushNestedPath("workDeptDefs[" + i + "]");
	            	try {
	                	ValidationUtils.invokeValidator(workDepartmentValidator, departments[i], errors);
	            	}
	            	finally {
	            		// Popping in finally restores the path stack after each department even
	            		// when validation throws.
	            		errors.popNestedPath();
	            	}
	            }
	        }
		}
	/**
	 * Validate Mandatory Fields for error.
	 * @param location WorkLocation
	 * @param errors Errors
	 */
	protected void validateMandatoryField(WorkLocation location, Errors errors){

		
// Work Location is a mandatory field
		if (StringUtils.isEmpty(location.getWorkLocation())){
			String[] args = {"Work Location"};
			// Rejected on the top-level workLocation property, with "Work Location" as both
			// argument and default message.
			errors.rejectValue("workLocation", "MANDATORY_FIELD", args, "Work Location");
        }
	}
	/** 
	 * Validates fields length.
	 * @param location WorkLocation
	 * @param errors Errors
	 */
	protected void validateFieldLength(WorkLocation location, Errors errors){
		List fields = new ArrayList();
		fields.add(new StringField("workLocation", "WORK_LOC", location.getWorkLocation()));
		fields.add(new StringField("workLocationTitle", "LOC_TITLE", location.getWorkLocationTitle()));
		fields.add(new StringField("ucfWorkLocVch1", "UCF_WORK_LOC_VCH1", location.getLocationVarChar1()));
		fields.add(new StringField("ucfWorkLocVch2", "UCF_WORK_LOC_VCH2", location.getUcfWorkLocVch2()));
		fields.add(new StringField("ucfWorkLocVch3", "UCF_WORK_LOC_VCH3", location.getUcfWorkLocVch3()));
		fields.add(new StringField("ucfWorkLocVch4", "UCF_WORK_LOC_VCH4", location.getUcfWorkLocVch4()));
		fields.add(new StringField("ucfWorkLocVch5", "UCF_WORK_LOC_VCH5", location.getUcfWorkLocVch5()));
		fields.add(new StringField("ucfWorkLocVch2551", "UCF_WORK_LOC_VCH255_1", location.getUcfWorkLocVch2551()));
		fields.add(new StringField("ucfWorkLocVch2552", "UCF_WORK_LOC_VCH255_2", location.getUcfWorkLocVch2552()));
		// Besides the title and user fields, the repair station and average labor rate unit values
		// are also length-checked, eleven fields in total.
		fields.add(new StringField("repairStation", "REPAIR_STATION", location.getRepairStation()));
		fields.add(new StringField("avgLaborRateUnit", "AVG_LABOR_RATE_UNIT", location.getAvgLaborRateUnit()));
		lengthValidator.validateLength((StringField[])fields.toArray(new StringField[fields.size()]), errors);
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

	public WorkDepartmentValidator getWorkDepartmentValidator( ) {

    return workDepartmentValidator;
	}

	/**
	 * Must be set before validate whenever the location has departments, since invokeValidator
	 * rejects a null validator.
	 */
	public void setWorkDepartmentValidator(WorkDepartmentValidator workDepartmentValidator) {

    this.workDepartmentValidator = workDepartmentValidator;
	}
}
