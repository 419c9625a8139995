/*
 * Validates a work order operation under Spring's Validator contract in three passes that all
 * write to the same Errors object. The first is a mandatory check on the operation number. The
 * second is a batch length check of the operation's string fields through the injected
 * DataLengthValidator. The third checks that the scheduled end does not fall before the scheduled
 * start. Each pass runs regardless of what earlier passes recorded. A separate method compares the
 * assigned work location, department and center and rejects inconsistent combinations, using the
 * injected IMessage for default text.
 */
package com.alvotor.solumina.execution.order.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/** Does business level validation on the work order operation object.
 */
public class WorkOrderOperationValidator implements Validator {

	/** Data field length validator. */
	private DataLengthValidator lengthValidator = null;
	/**
	 * Builds the default message text for the assigned-location errors; only
	 * validateAsgnWorkLocDeptCtr reads it.
	 */
	private IMessage message = null;

	/**
	 * Checks if work order operation supports validation.
	 */
	@Override
	public boolean supports(@SuppressWarnings("rawtypes") Class clazz) {
		return WorkOrderOperation.class.isAssignableFrom(clazz);
	}

	/**
	 * Validate the passed in object using the validation rules defined for the work order operation.
	 * 
	 * @param workOrderOperationToValidate	The work order operation object to be validated.
	 * @param errors						Errors found are added to this object.
	 */
	@Override
	public void validate(Object workOrderOperationToValidate, Errors errors) {
		WorkOrderOperation workOrderOperation	= (WorkOrderOperation)workOrderOperationToValidate;

		validateMandatoryField(workOrderOperation, errors);
		validateFieldLength(workOrderOperation, errors);
		// The schedule check runs last and independently, so an operation with a missing number
		// and reversed dates reports both problems.
		validateScheduleDates(workOrderOperation, errors);
	}

	/** Validate that the mandatory fields in the specified object has values.
	 * 
	 * @param workOrderOperation	The work order operation object to be validated.
	 * @param errors				Errors found are added to this object.
	 */
	protected void validateMandatoryField(WorkOrderOperation workOrderOperation, Errors errors) {
		// getOperationId is dereferenced without a null check, so an operation id object is a
		// precondition; isEmpty treats null and "" as missing but lets whitespace through.
		if (StringUtils.isEmpty(workOrderOperation.getOperationId().getOperationNumber())) {
			errors.rejectValue("operNo", "MANDATORY_FIELD");
		}
	}
	
	/**
	 * Validates the length of each field in the work order operation.
	 */
	protected void validateFieldLength(WorkOrderOperation workOrderOperation,
			Errors errors) {
		List<StringField> fields	= new ArrayList<StringField>();

		// Each StringField pairs the property path used for binding the error with an uppercase
		// key and the current value; the operation number is length-checked here even if the
		// mandatory pass already rejected it.
		fields.add(new StringField("operNo", "OPER_NO", workOrderOperation.getOperationId().getOperationNumber()));
		fields.add(new StringField("actualMachineId", "ACTUAL_MACHINE_ID", workOrderOperation.getActualMachineId()));
		fields.add(new StringField("actualMachineNo", "ACTUAL_MACHINE_NO", workOrderOperation.getActualMachineNo()));

		// The three assigned-location entries are added only when an assigned location exists,
		// since their getters hang off that object; all other entries are added with whatever
		// value, null included, their getter returns.
		if (workOrderOperation.getAssignedLocation() != null) {
			fields.add(new StringField("assignedLocation.workCenter", "ASGND_WORK_CENTER", workOrderOperation.getAssignedLocation().getWorkCenter()));
			fields.add(new StringField("assignedLocation.workDepartment", "ASGND_WORK_DEPT", workOrderOperation.getAssignedLocation().getWorkDepartment()));
			fields.add(new StringField("assignedLocation.workLocation", "ASGND_WORK_LOC", workOrderOperation.getAssignedLocation().getWorkLocationString()));
		}

		fields.add(new StringField("operationHoldStatus", "OPER_HOLD_STATUS", workOrderOperation.getOperationHoldStatus()));
		fields.add(new StringField("operationStatus", "OPER_STATUS", workOrderOperation.getOperationStatus()));
		fields.add(new StringField("operType", "OPER_TYPE", workOrderOperation.getOperType()));

		//Misc
		fields.add(new StringField("supplierCode", "SUPPLIER_CODE", workOrderOperation.getSupplierCode()));
		fields.add(new StringField("plndMachineNumber", "PLND_MACHINE_NO", workOrderOperation.getPlndMachineNumber()));
		fields.add(new StringField("schedSetupType", "SCHED_SETUP_TYPE", workOrderOperation.getSchedSetupType()));
		fields.add(new StringField("title", "TITLE", workOrderOperation.getTitle()));
		
		//ucf_plan_oper
		//ucf_plan_oper_varchar
		fields.add(new StringField("planOperVch1", "UCF_PLAN_OPER_VCH1", workOrderOperation.getPlanOperVch1()));
		fields.add(new StringField("planOperVch2", "UCF_PLAN_OPER_VCH2", workOrderOperation.getPlanOperVch2()));
		fields.add(new StringField("planOperVch3", "UCF_PLAN_OPER_VCH3", workOrderOperation.getPlanOperVch3()));
		fields.add(new StringField("planOperVch4", "UCF_PLAN_OPER_VCH4", workOrderOperation.getPlanOperVch4()));
		fields.add(new StringField("planOperVch5", "UCF_PLAN_OPER_VCH5", workOrderOperation.getPlanOperVch5()));
		fields.add(new StringField("planOperVch6", "UCF_PLAN_OPER_VCH6", workOrderOperation.getPlanOperVch6()));
		fields.add(new StringField("planOperVch7", "UCF_PLAN_OPER_VCH7", workOrderOperation.getPlanOperVch7()));
		fields.add(new StringField("planOperVch8", "UCF_PLAN_OPER_VCH8", workOrderOperation.getPlanOperVch8()));
		fields.add(new StringField("planOperVch9", "UCF_PLAN_OPER_VCH9", workOrderOperation.getPlanOperVch9()));
		fields.add(new StringField("planOperVch10", "UCF_PLAN_OPER_VCH10", workOrderOperation.getPlanOperVch10()));
		fields.add(new StringField("planOperVch11", "UCF_PLAN_OPER_VCH11", workOrderOperation.getPlanOperVch11()));
		fields.add(new StringField("planOperVch12", "UCF_PLAN_OPER_VCH12", workOrderOperation.getPlanOperVch12()));
		fields.add(new StringField("planOperVch13", "UCF_PLAN_OPER_VCH13", workOrderOperation.getPlanOperVch13()));
		fields.add(new StringField("planOperVch14", "UCF_PLAN_OPER_VCH14", workOrderOperation.getPlanOperVch14()));
		fields.add(new StringField("planOperVch15", "UCF_PLAN_OPER_VCH15", workOrderOperation.getPlanOperVch15()));
		fields.add(new StringField("planOperVch255_1", "UCF_PLAN_OPER_VCH255_1", workOrderOperation.getPlanOperVch255_1()));
		fields.add(new StringField("planOperVch255_2", "UCF_PLAN_OPER_VCH255_2", workOrderOperation.getPlanOperVch255_2()));
		fields.add(new StringField("planOperVch255_3", "UCF_PLAN_OPER_VCH255_3", workOrderOperation.getPlanOperVch255_3()));
		fields.add(new StringField("planOperVch4000_1", "UCF_PLAN_OPER_VCH4000_1", workOrderOperation.getPlanOperVch4000_1()));
		fields.add(new StringField("planOperVch4000_2", "UCF_PLAN_OPER_VCH4000_2", workOrderOperation.getPlanOperVch4000_2()));
		
		//ucf_order_oper
		//ucf_order_oper_varchar
		fields.add(new StringField("orderOperVch1", "UCF_ORDER_OPER_VCH1", workOrderOperation.getOrderOperVch1()));
		fields.add(new StringField("orderOperVch2", "UCF_ORDER_OPER_VCH2", workOrderOperation.getOrderOperVch2()));
		fields.add(new StringField("orderOperVch3", "UCF_ORDER_OPER_VCH3", workOrderOperation.getOrderOperVch3()));
		fields.add(new StringField("orderOperVch4", "UCF_ORDER_OPER_VCH4", workOrderOperation.getOrderOperVch4()));
		fields.add(new StringField("orderOperVch5", "UCF_ORDER_OPER_VCH5", workOrderOperation.getOrderOperVch5()));
		fields.add(new StringField("orderOperVch6", "UCF_ORDER_OPER_VCH6", workOrderOperation.getOrderOperVch6()));
		fields.add(new StringField("orderOperVch7", "UCF_ORDER_OPER_VCH7", workOrderOperation.getOrderOperVch7()));
		fields.add(new StringField("orderOperVch8", "UCF_ORDER_OPER_VCH8", workOrderOperation.getOrderOperVch8()));
		fields.add(new StringField("orderOperVch9", "UCF_ORDER_OPER_VCH9", workOrderOperation.getOrderOperVch9()));
		fields.add(new StringField("orderOperVch10", "UCF_ORDER_OPER_VCH10", workOrderOperation.getOrderOperVch10()));
		fields.add(new StringField("orderOperVch11", "UCF_ORDER_OPER_VCH11", workOrderOperation.getOrderOperVch11()));
		fields.add(new StringField("orderOperVch12", "UCF_ORDER_OPER_VCH12", workOrderOperation.getOrderOperVch12()));
		fields.add(new StringField("orderOperVch13", "UCF_ORDER_OPER_VCH13", workOrderOperation.getOrderOperVch13()));
		fields.add(new StringField("orderOperVch14", "UCF_ORDER_OPER_VCH14", workOrderOperation.getOrderOperVch14()));
		fields.add(new StringField("orderOperVch15", "UCF_ORDER_OPER_VCH15", workOrderOperation.getOrderOperVch15()));
		// These five order-operation fields use longer property names but reuse the VCH255 and
		// VCH4000 key pattern of the plan-operation fields above.
		fields.add(new StringField("orderOperationLongVarChar1", "UCF_ORDER_OPER_VCH255_1", workOrderOperation.getOrderOperationLongVarChar1()));
		fields.add(new StringField("orderOperationLongVarChar2", "UCF_ORDER_OPER_VCH255_2", workOrderOperation.getOrderOperationLongVarChar2()));
		fields.add(new StringField("orderOperationLongVarChar3", "UCF_ORDER_OPER_VCH255_3", workOrderOperation.getOrderOperationLongVarChar3()));
		fields.add(new StringField("orderOperationLongVarChar4", "UCF_ORDER_OPER_VCH4000_1", workOrderOperation.getOrderOperationLongVarChar4()));
		fields.add(new StringField("orderOperationLongVarChar5", "UCF_ORDER_OPER_VCH4000_2", workOrderOperation.getOrderOperationLongVarChar5()));

		// The whole list goes to the length validator in one call: with an assigned location
		// present it holds 53 entries, and without one it holds 50.
		lengthValidator.validateLength(fields.toArray(new StringField[fields.size()]), errors);
	}
	
	/**
	 * Checks that the assigned work location, department and center are set consistently.
	 */
	protected void validateAsgnWorkLocDeptCtr(WorkOrderOperation workOrderOperation, Errors errors)
	{
		// All three start as null, so an operation without an assigned location falls through
		// every branch below with no error.
		String asgnWorkLoc	= null;
		String asgnWorkDept	= null;
		String asgnWorkCtr	= null;
		
		if(workOrderOperation.getAssignedLocation()!=null)
		{
			asgnWorkLoc	= workOrderOperation.getAssignedLocation().getWorkLocationString();
			asgnWorkDept= workOrderOperation.getAssignedLocation().getWorkDepartment();
			asgnWorkCtr = workOrderOperation.getAssignedLocation().getWorkCenter();
		}
		
		// This rejects when the location is empty but a department or center is set. Empty values
		// are passed to the message as the text null, so department D1 with no center gives code
		// MFI_54644 with arguments D1 and null. The same arguments go both to Errors and to the
		// built default message.
		if(StringUtils.isEmpty(asgnWorkLoc) && (StringUtils.isNotEmpty(asgnWorkDept) || StringUtils.isNotEmpty(asgnWorkCtr)))
		{
			errors.reject("MFI_54644", new String[] {(StringUtils.isEmpty(asgnWorkDept)?"null":asgnWorkDept), (StringUtils.isEmpty(asgnWorkCtr)?"null":asgnWorkCtr)}, 
					message.buildMessage("","MFI_54644", (StringUtils.isEmpty(asgnWorkDept)?"null":asgnWorkDept), (StringUtils.isEmpty(asgnWorkCtr)?"null":asgnWorkCtr)));
		}
		else if(StringUtils.isEmpty(asgnWorkLoc) && StringUtils.isEmpty(asgnWorkDept) && StringUtils.isNotEmpty(asgnWorkCtr))
		{
			errors.reject("MFI_54636", new String[] {asgnWorkCtr}, 
					message.buildMessage("","MFI_54636", asgnWorkCtr));
		}
		else if(StringUtils.isNotEmpty(asgnWorkLoc) && StringUtils.isEmpty(asgnWorkDept) && StringUtils.isNotEmpty(asgnWorkCtr))
		{
			// This branch is reached when a location and a center are set but the department is
			// empty; location L1 and center C1 give MFI_54643 with those two values. Once location
			// and department are both set, no value of center is rejected.
			errors.reject("MFI_54643", new String[] {asgnWorkLoc, asgnWorkCtr}, 
					message.buildMessage("","MFI_54643", asgnWorkLoc, asgnWorkCtr));
		}
	}

	/**
	 * Setter for the lengthValidator attribute.
	 * 
	 * @param pLengthValidator The lengthValidator to set.
	 */
	public void setLengthValidator(DataLengthValidator pLengthValidator) {
		// This is a plain assignment; validateFieldLength calls this collaborator without a null
		// check, so it must be set before validate.
		lengthValidator = pLengthValidator;
	}
	 /**
     * Validates that the sched end date is not before the sched start date.
     *
     * @param workOrderOperation
     * @param errors
     */
    private void validateScheduleDates(WorkOrderOperation workOrderOperation,  Errors errors) {
        // The comparison runs only when both dates are present, so a missing start or end is never
        // an error here.
        if (workOrderOperation.getSchedStartDate() != null && workOrderOperation.getSchedEndDate() != null) {
            // Date.before is strict, so equal start and end pass; an end one day before the start
            // adds the global error code MFI_94 with no arguments or default text.
            if (workOrderOperation.getSchedEndDate().before(workOrderOperation.getSchedStartDate())) {
            	errors.reject("MFI_94");
            }
        }
    }
    
    /**
     * Sets the IMessage used to build the default text of the assigned-location errors.
     */
    public void setMessage(IMessage message) {
		this.message = message;
	}
}
