/*
 * Spring validator for Operation objects that records problems in an Errors object instead of
 * throwing. validate runs three checks in a fixed order: the mandatory operation number, the
 * lengths of a list of string fields, and a lookup of the supplier code through the plan DAO. Each
 * check adds its own rejections, so one failure does not stop the later checks. The DAO, the
 * length validator and the message builder are injected through setters and all start null, so
 * they must be set before validate is called. The message builder supplies the text for every
 * rejection this class makes itself.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.PlanDao;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validator for Operation class: checks mandatory fields,
 * field lengths and the supplier code lookup.
 */

public class OperationValidator implements Validator {

	private DataLengthValidator lengthValidator = null;
	
	private PlanDao planApplicationDao = null;
	
	private IMessage message = null;
	
	/**
	 * Accepts Operation and any of its subclasses; validate casts its target without checking, so
	 * a target of another type fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) { 
		return Operation.class.isAssignableFrom(clazz);
	}
	
	public void validate(Object target, Errors errors) {
		Operation oper = (Operation)target; 
		validateMandatoryField(oper, errors); 
		validateFieldLength(oper, errors); 
		validateLookUpData(oper, errors);
	} 

	public PlanDao getPlanApplicationDao() {
		return planApplicationDao;
	}

	public void setPlanApplicationDao(PlanDao planApplicationDao) {
		this.planApplicationDao = planApplicationDao;
	}
	
	/**
	 * Only a non-empty supplier code is looked up, so null or "" skips the DAO query. An unknown
	 * code is rejected on supplierCode with an empty error code, and its default message is built
	 * with the code as the argument.
	 */
	private void validateLookUpData(Operation oper, Errors errors) {
	    
        if( StringUtils.isNotEmpty( oper.getSupplierCode()) ) {
            if( planApplicationDao.selectSupplierCodeExists( oper.getSupplierCode() ) == false ) {
                String messageText = message.buildMessage( "", "MFI_B18B25D84ED641E99B36A881106EC462",
                oper.getSupplierCode() );
                errors.rejectValue( "supplierCode" , "", messageText);  
            }
        }
	}
	    
	/**
	 * Protected so a subclass can change the mandatory rules. Only the operation number is
	 * required, and its rejection is reported under the field name operNo. StringUtils.isEmpty
	 * treats null and "" as missing, but a blank such as " " passes.
	 */
	protected void validateMandatoryField(Operation oper, Errors errors) {
		if( StringUtils.isEmpty(oper.getOperationId().getOperationNumber())) 
			rejectValue( "operNo" , errors);
	}
	
	/**
	 * Records a MANDATORY_FIELD rejection on fieldName, using the field name both as the single
	 * error argument and as the argument to the default message text.
	 */
	private void rejectValue(String fieldName, Errors errors) {
		final String[] args = {fieldName};
		errors.rejectValue(fieldName, "MANDATORY_FIELD", args,  message.buildMessage("", "MANDATORY_FIELD", fieldName) );	
	}
	
	/**
	 * Builds one StringField per checked property, each holding a field name, a key and the
	 * current value. It passes them all to the length validator in one call, and that validator
	 * reports into the same Errors.
	 */
	private void validateFieldLength(Operation oper, Errors errors) {
		List fields = new ArrayList();
		
		fields.add(new StringField("title" , "OPER_TITLE" , oper.getTitle() ) );
		fields.add(new StringField("type" , "OPER_TYPE", oper.getOperType() ) );
		
		// The three planned-location fields are checked only when a location is set; without one,
		// they are left out of the list rather than passed with null values.
		if (oper.getPlndLocation() != null){
		    fields.add(new StringField("plndWorkLoc" , "PLND_WORK_LOC", oper.getPlndLocation().getWorkLocationString() ) );
		    fields.add(new StringField("plndWorkDept" , "PLND_WORK_DEPT", oper.getPlndLocation().getWorkDepartment() ) );
		    fields.add(new StringField("plndWorkCenter" , "PLND_WORK_CENTER", oper.getPlndLocation().getWorkCenter() ) );
		}
		
		fields.add(new StringField("supplierCode" , "SUPPLIER_CODE", oper.getSupplierCode() ) );		
		fields.add(new StringField("schedSetupType" , "SCHED_SETUP_TYPE", oper.getSchedSetupType() ) );		
		fields.add(new StringField("plndMachineNumber" , "PLND_MACHINE_NO", oper.getPlndMachineNumber() ) );
		fields.add(new StringField("actualMachineNo" , "ACTUAL_MACHINE_NO", oper.getActualMachineNo() ) );
		fields.add(new StringField("actualMachineId" , "ACTUAL_MACHINE_ID", oper.getActualMachineId() ) );
		
		fields.add(new StringField("planOperVch1", "UCF_PLAN_OPER_VCH1", oper.getPlanOperVch1() ) );
		fields.add(new StringField("planOperVch2", "UCF_PLAN_OPER_VCH2", oper.getPlanOperVch2() ) );                    
		fields.add(new StringField("planOperVch3", "UCF_PLAN_OPER_VCH3", oper.getPlanOperVch3() ) );                    
		fields.add(new StringField("planOperVch4", "UCF_PLAN_OPER_VCH4", oper.getPlanOperVch4() ) );                    
		fields.add(new StringField("planOperVch5", "UCF_PLAN_OPER_VCH5", oper.getPlanOperVch5() ) );                    
		fields.add(new StringField("planOperVch6", "UCF_PLAN_OPER_VCH6", oper.getPlanOperVch6() ) );                    
		fields.add(new StringField("planOperVch7", "UCF_PLAN_OPER_VCH7", oper.getPlanOperVch7() ) );                    
		fields.add(new StringField("planOperVch8", "UCF_PLAN_OPER_VCH8", oper.getPlanOperVch8() ) );                    
		fields.add(new StringField("planOperVch9", "UCF_PLAN_OPER_VCH9", oper.getPlanOperVch9() ) );                    
		fields.add(new StringField("planOperVch10", "UCF_PLAN_OPER_VCH10", oper.getPlanOperVch10() ) );                    
		fields.add(new StringField("planOperVch11", "UCF_PLAN_OPER_VCH11", oper.getPlanOperVch11() ) );                    
		fields.add(new StringField("planOperVch12", "UCF_PLAN_OPER_VCH12", oper.getPlanOperVch12() ) );                    
		fields.add(new StringField("planOperVch13", "UCF_PLAN_OPER_VCH13", oper.getPlanOperVch13() ) );                    
		fields.add(new StringField("planOperVch14", "UCF_PLAN_OPER_VCH14", oper.getPlanOperVch14() ) );                    
		fields.add(new StringField("planOperVch15", "UCF_PLAN_OPER_VCH15", oper.getPlanOperVch15() ) );
		fields.add(new StringField("planOperVch255_1", "UCF_PLAN_OPER_VCH255_1", oper.getPlanOperVch255_1() ) );
		fields.add(new StringField("planOperVch255_2", "UCF_PLAN_OPER_VCH255_2", oper.getPlanOperVch255_2() ) );
		fields.add(new StringField("planOperVch255_3", "UCF_PLAN_OPER_VCH255_3", oper.getPlanOperVch255_3() ) );
		fields.add(new StringField("planOperVch4000_1", "UCF_PLAN_OPER_VCH4000_1", oper.getPlanOperVch4000_1() ) );
		fields.add(new StringField("planOperVch4000_2", "UCF_PLAN_OPER_VCH4000_2", oper.getPlanOperVch4000_2() ) );

		
		// The list is raw, so toArray with a presized array returns Object[] statically and the
		// cast to StringField[] is needed.
		lengthValidator.validateLength((StringField[])(fields.toArray( new StringField[fields.size()])), errors);		
	}
	
	public void setLengthValidator( DataLengthValidator lengthValidator){
		this.lengthValidator = lengthValidator;
	}
	
	public DataLengthValidator getLengthValidator(){
		return this.lengthValidator;
	}

	public IMessage getMessage() {
		return message;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}
}
