/*
 * Spring Validator for a single work center. It rejects an empty work center, work location or
 * department id part, then hands eleven text fields to the injected DataLengthValidator. Errors
 * are recorded against paths relative to whatever nested path the caller has pushed, so when
 * WorkDepartmentValidator calls it the paths gain a workCenterDefs[i] prefix. lengthValidator must
 * be set before validate runs.
 */
package com.alvotor.solumina.systemadmin.location.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.systemadmin.location.WorkCenter;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validates a work center object.
 */
public class WorkCenterValidator
			 implements Validator {

	private DataLengthValidator lengthValidator = null;
	
	/** 
	 * @see org.springframework.validation.Validator#supports(Class)
	 */
	public boolean supports(Class clazz) {
			return WorkCenter.class.isAssignableFrom(clazz);
		}

		/** 
		 * @see org.springframework.validation.Validator#validate(Object, Errors)
		 */
		public void validate(Object centerToValidate, Errors errors) {
			// The cast throws ClassCastException for other types; callers using
			// ValidationUtils.invokeValidator are stopped earlier by supports.
			WorkCenter center = (WorkCenter)centerToValidate;
			
			// Mandatory and length checks run independently, so one bad field can yield several
			// errors.
			validateMandatoryField(center, errors);
			
			validateFieldLength(center, errors);

		}
	/**
	 * Validate mandatory fields.
	 * @param center WorkCenter
	 * @param errors Errors
	 */
	protected void validateMandatoryField(WorkCenter center, Errors errors){

		
// Work Center is a mandatory field
		if (StringUtils.isEmpty(center.getWorkCenterId().getWorkCenter())){
			// Only this check supplies a label argument and default message; the location and
			// department rejections carry just the error code.
			String[] args = {"Work Center"};
			errors.rejectValue("workCenterId.workCenter", "MANDATORY_FIELD", args, "Work Center");
        }
		
// Work location is a mandatory field
		if (StringUtils.isEmpty(center.getWorkCenterId().getWorkLocation())){
			errors.rejectValue("workCenterId.workLocation", "MANDATORY_FIELD");
        }

// Work department is a mandatory field
		if (StringUtils.isEmpty(center.getWorkCenterId().getWorkDepartment())){
			errors.rejectValue("workCenterId.workDepartment", "MANDATORY_FIELD");
        }
	}
	/** 
	 * Validate's fields length.
	 * @param center WorkCenter
	 * @param errors Errors
	 */
	protected void validateFieldLength(WorkCenter center, Errors errors){
		List fields = new ArrayList();
		// getWorkCenterId() must not be null, since each id part is read from it here and in
		// validateMandatoryField.
		fields.add(new StringField("workCenterId.workLocation", "WORK_LOC", center.getWorkCenterId().getWorkLocation()));
		fields.add(new StringField("workCenterId.workDepartment", "WORK_DEPT", center.getWorkCenterId().getWorkDepartment()));
		fields.add(new StringField("workCenterId.workCenter", "WORK_CENTER", center.getWorkCenterId().getWorkCenter()));
		fields.add(new StringField("workCenterTitle", "CENTER_TITLE", center.getWorkCenterTitle()));
		fields.add(new StringField("ucfWorkCenterVch1", "UCF_WORK_CENTER_VCH1", center.getCenterVarChar1()));
		fields.add(new StringField("ucfWorkCenterVch2", "UCF_WORK_CENTER_VCH2", center.getUcfWorkCenterVch2()));
		fields.add(new StringField("ucfWorkCenterVch3", "UCF_WORK_CENTER_VCH3", center.getUcfWorkCenterVch3()));
		fields.add(new StringField("ucfWorkCenterVch4", "UCF_WORK_CENTER_VCH4", center.getUcfWorkCenterVch4()));
		fields.add(new StringField("ucfWorkCenterVch5", "UCF_WORK_CENTER_VCH5", center.getUcfWorkCenterVch5()));
		fields.add(new StringField("ucfWorkCenterVch2551", "UCF_WORK_CENTER_VCH255_1", center.getUcfWorkCenterVch2551()));
		fields.add(new StringField("ucfWorkCenterVch2552", "UCF_WORK_CENTER_VCH255_2", center.getUcfWorkCenterVch2552()));
		// The list is copied into a StringField array because validateLength takes an array; all
		// eleven fields go in one call.
		lengthValidator.validateLength((StringField[])fields.toArray(new StringField[fields.size()]), errors);
	}


	/**
	 * @param lengthValidator The lengthValidator to set.
	 */
	public void setLengthValidator(DataLengthValidator lengthValidator) {
		this.lengthValidator = lengthValidator;
	}
}
