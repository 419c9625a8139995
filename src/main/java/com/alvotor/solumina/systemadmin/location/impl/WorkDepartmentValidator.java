/*
 * Validates a work department and then each of its work centers, sharing one Errors object.
 * validate first checks the department's mandatory id parts and field lengths, then walks the
 * center array. For each center it pushes a workCenterDefs[i] nested path, so
 * WorkCenterValidator's errors land under that element, e.g.
 * workCenterDefs[1].workCenterId.workCenter. Both lengthValidator and workCenterValidator must be
 * injected.
 */
package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.systemadmin.location.WorkCenter;
import com.alvotor.solumina.systemadmin.location.WorkDepartment;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;
import org.springframework.validation.Validator;

/**
 * Validates a work department object and all its sub-objects, work centers.
 */
public class WorkDepartmentValidator
			 implements Validator {

	private DataLengthValidator lengthValidator = null;
	private WorkCenterValidator workCenterValidator = null;

	/** 
	 * @see org.springframework.validation.Validator#supports(Class)
	 */
	public boolean supports(Class clazz) {
			return WorkDepartment.class.isAssignableFrom(clazz);
		}

		/** 
		 * @see org.springframework.validation.Validator#validate(Object, Errors)
		 */
		public void validate(Object departmentToValidate, Errors errors) {
			WorkDepartment department = (WorkDepartment)departmentToValidate;
			
			validateMandatoryField(department, errors);
			
			validateFieldLength(department, errors);
			
	        // getWorkCenters() must return an array, possibly empty, because a null would fail on
	        // .length; an empty array skips the loop.
	        WorkCenter[] centers = department.getWorkCenters( );
	        
	        if (centers.length > 0) {
	            for (int i=0; i < centers.length; i++) {
	            	// The index is the array position, so the first center's errors sit under
	            	// workCenterDefs[0].
	            	errors.pushNestedPath("workCenterDefs[" + i + "]");
	            	try {
	                	// invokeValidator checks workCenterValidator.supports for the center's
	                	// class and throws IllegalArgumentException if it is not supported.
	                	ValidationUtils.invokeValidator(workCenterValidator, centers[i], errors);
	            	}
	            	finally {
	            		// Popping in finally keeps the path stack balanced even if a center's
	            		// validation throws, so later errors are not filed under a stale prefix.
	            		errors.popNestedPath();
	            	}
	            }
	        }
		}
	/**
	 * Validate mandatory fields.
	 * @param department WorkDepartment
	 * @param errors Errors
	 */
	protected void validateMandatoryField(WorkDepartment department, Errors errors){

// Work Department is a mandatory field
		if (StringUtils.isEmpty(department.getWorkDepartmentId().getWorkDepartment())){
			String[] args = {"Work Department"};
			// Only the department check passes a label argument and default message; the location
			// rejection below carries just the error code.
			errors.rejectValue("workDepartmentId.workDepartment", "MANDATORY_FIELD", args, "Work Department");
        }
		
// Work location is a mandatory field
		if (StringUtils.isEmpty(department.getWorkDepartmentId().getWorkLocation())){
			errors.rejectValue("workDepartmentId.workLocation", "MANDATORY_FIELD");
        } 
	}
	/** 
	 * Validate's fields length.
	 * @param department WorkDepartment
	 * @param errors Errors
	 */
	protected void validateFieldLength(WorkDepartment department, Errors errors){
		List fields = new ArrayList();
		fields.add(new StringField("workDepartmentId.workDepartment", "WORK_DEPT", department.getWorkDepartmentId().getWorkDepartment()));
		fields.add(new StringField("workDepartmentTitle", "DEPT_TITLE", department.getWorkDepartmentTitle()));
		fields.add(new StringField("ucfWorkDeptVch1", "UCF_WORK_DEPT_VCH1", department.getDepartmentVarChar1()));
		fields.add(new StringField("ucfWorkDeptVch2", "UCF_WORK_DEPT_VCH2", department.getUcfWorkDeptVch2()));
		fields.add(new StringField("ucfWorkDeptVch3", "UCF_WORK_DEPT_VCH3", department.getUcfWorkDeptVch3()));
		fields.add(new StringField("ucfWorkDeptVch4", "UCF_WORK_DEPT_VCH4", department.getUcfWorkDeptVch4()));
		fields.add(new StringField("ucfWorkDeptVch5", "UCF_WORK_DEPT_VCH5", department.getUcfWorkDeptVch5()));
		fields.add(new StringField("ucfWorkDeptVch2551", "UCF_WORK_DEPT_VCH255_1", department.getUcfWorkDeptVch2551()));
		fields.add(new StringField("ucfWorkDeptVch2552", "UCF_WORK_DEPT_VCH255_2", department.getUcfWorkDeptVch2552()));
		// The location length is measured on getWorkLocationId().getValue(), while the mandatory
		// check reads getWorkLocation(); both accessors on the id must be usable.
		fields.add(new StringField("workDepartmentId.workLocation", "WORK_LOC", department.getWorkDepartmentId().getWorkLocationId().getValue()));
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

	public WorkCenterValidator getWorkCenterValidator( ) {

    return workCenterValidator;
	}

	/**
	 * Must be set before validate whenever the department has centers, since invokeValidator
	 * rejects a null validator.
	 */
	public void setWorkCenterValidator(WorkCenterValidator workCenterValidator) {

    this.workCenterValidator = workCenterValidator;
	}
}
