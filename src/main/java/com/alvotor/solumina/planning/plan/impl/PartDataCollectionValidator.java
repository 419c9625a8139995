/*
 * Spring validator for PartDataCollection objects that records problems in an Errors object
 * instead of throwing. validate first rejects a missing part number or part change, then passes a
 * fixed list of string properties to the injected length validator. Both steps run on every call,
 * so one object can collect both kinds of error. The length validator and the message builder are
 * set through setters and start null, so both must be set before validate is called.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validator for PartDataCollection class: checks mandatory fields
 * and field lengths.
 */

public class PartDataCollectionValidator implements Validator {

	private DataLengthValidator lengthValidator = null;
	private IMessage message = null;
	
	/**
	 * Accepts PartDataCollection and its subclasses; validate casts without checking, so a target
	 * of another type fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) { 
		return PartDataCollection.class.isAssignableFrom(clazz);
	}
	
	/**
	 * Mandatory checks come first, and a mandatory failure does not end the call, so the same
	 * field can also gain a length error.
	 */
	public void validate(Object target, Errors errors) {
		PartDataCollection pdc = (PartDataCollection)target; 
		validateMandatoryField(pdc, errors); 
		validateFieldLength(pdc, errors); 
	} 

	/**
	 * The two checks are independent: with both partNo and partChg null, two MANDATORY_FIELD
	 * errors are recorded, one per field. isEmpty counts null and "" as missing but not blanks.
	 */
	protected void validateMandatoryField(PartDataCollection pdc, Errors errors) {
		if( StringUtils.isEmpty(pdc.getPartNo()))
			rejectValue( "partNo" , errors);
		if( StringUtils.isEmpty(pdc.getPartChg()))
			rejectValue( "partChg" , errors);
	}
	
	/**
	 * Records a MANDATORY_FIELD rejection on fieldName, with the field name as the single error
	 * argument and as the argument of the built default message.
	 */
	private void rejectValue(String fieldName, Errors errors) {
		final String[] args = {fieldName};
		errors.rejectValue(fieldName, "MANDATORY_FIELD", args,  message.buildMessage("" , "MANDATORY_FIELD", fieldName) );	
	}
	
	/**
	 * Every property is added unconditionally, null values included, so how an unset value is
	 * treated is left to DataLengthValidator.
	 */
	private void validateFieldLength(PartDataCollection pdc, Errors errors) {
		List fields = new ArrayList();
		
		fields.add(new StringField("itemId" , "ITEM_ID" , pdc.getItemId() ) );
		fields.add(new StringField("partNo" , "PART_NO" , pdc.getPartNo() ) );
		fields.add(new StringField("partChg" , "PART_CHG" , pdc.getPartChg() ) );
		fields.add(new StringField("refDes" , "REF_DES" , pdc.getRefDes() ) );
		fields.add(new StringField("partAction" , "PART_ACTION" , pdc.getPartAction() ) );
		fields.add(new StringField("itemNotes" , "ITEM_NOTES" , pdc.getItemNotes() ) );
		fields.add(new StringField("uom" , "UOM" , pdc.getUom() ) );
		fields.add(new StringField("itemCategory" , "ITEM_CATEGORY" , pdc.getItemCategory() ) );
		fields.add(new StringField("storeLoc" , "STORE_LOC" , pdc.getStoreLoc() ) );
		fields.add(new StringField("unloadingPoint" , "UNLOADING_POINT" , pdc.getUnloadingPoint() ) );
		fields.add(new StringField("planItemVch1" , "UCF_PLAN_ITEM_VCH1" , pdc.getPlanItemVch1() ) );
		fields.add(new StringField("planItemVch2" , "UCF_PLAN_ITEM_VCH2" , pdc.getPlanItemVch2() ) );
		fields.add(new StringField("planItemVch3" , "UCF_PLAN_ITEM_VCH3" , pdc.getPlanItemVch3() ) );
		fields.add(new StringField("planItemVch4" , "UCF_PLAN_ITEM_VCH4" , pdc.getPlanItemVch4() ) );
		fields.add(new StringField("planItemVch5" , "UCF_PLAN_ITEM_VCH5" , pdc.getPlanItemVch5() ) );
		fields.add(new StringField("planItemVch6" , "UCF_PLAN_ITEM_VCH6" , pdc.getPlanItemVch6() ) );
		fields.add(new StringField("planItemVch7" , "UCF_PLAN_ITEM_VCH7" , pdc.getPlanItemVch7() ) );
		fields.add(new StringField("planItemVch8" , "UCF_PLAN_ITEM_VCH8" , pdc.getPlanItemVch8() ) );
		fields.add(new StringField("planItemVch9" , "UCF_PLAN_ITEM_VCH9" , pdc.getPlanItemVch9() ) );
		fields.add(new StringField("planItemVch10" , "UCF_PLAN_ITEM_VCH10" , pdc.getPlanItemVch10() ) );
		fields.add(new StringField("planItemVch11" , "UCF_PLAN_ITEM_VCH11" , pdc.getPlanItemVch11() ) );
		fields.add(new StringField("planItemVch12" , "UCF_PLAN_ITEM_VCH12" , pdc.getPlanItemVch12() ) );
		fields.add(new StringField("planItemVch13" , "UCF_PLAN_ITEM_VCH13" , pdc.getPlanItemVch13() ) );
		fields.add(new StringField("planItemVch14" , "UCF_PLAN_ITEM_VCH14" , pdc.getPlanItemVch14() ) );
		fields.add(new StringField("planItemVch15" , "UCF_PLAN_ITEM_VCH15" , pdc.getPlanItemVch15() ) );
		fields.add(new StringField("planItemVch255_1" , "UCF_PLAN_ITEM_VCH255_1" , pdc.getPlanItemVch255_1() ) );
		fields.add(new StringField("planItemVch255_2" , "UCF_PLAN_ITEM_VCH255_2" , pdc.getPlanItemVch255_2() ) );
		fields.add(new StringField("planItemVch255_3" , "UCF_PLAN_ITEM_VCH255_3" , pdc.getPlanItemVch255_3() ) );
		fields.add(new StringField("planItemVch4000_1" , "UCF_PLAN_ITEM_VCH4000_1" , pdc.getPlanItemVch4000_1() ) );
		fields.add(new StringField("planItemVch4000_2" , "UCF_PLAN_ITEM_VCH4000_2" , pdc.getPlanItemVch4000_2() ) );
		
		// The raw list makes toArray return Object[] statically, hence the cast to StringField[].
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
