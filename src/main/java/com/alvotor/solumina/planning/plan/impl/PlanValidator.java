/*
 * Spring validator for Plan objects that records problems in an Errors object instead of throwing.
 * validate runs the mandatory-field checks first. These also require the plan version and revision
 * to be whole numbers above zero, tested through isPositiveInteger. It then passes a fixed list of
 * string properties to the injected length validator. The length validator and the message builder
 * are set through setters and start null, so both must be set before validate is called.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.validator.DataLengthValidator;
import com.alvotor.solumina.domain.validator.StringField;
import com.alvotor.solumina.planning.plan.Plan;
import com.alvotor.solumina.sfcore.application.IMessage;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

/**
 * Validator for Plan class: checks mandatory fields, that plan
 * version and revision are positive integers, and field lengths.
 */

public class PlanValidator implements Validator {

	private DataLengthValidator lengthValidator = null;
	private IMessage message = null;
	
	/**
	 * Accepts Plan and its subclasses; validate casts without checking, so a target of another
	 * type fails with ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	public boolean supports(Class clazz) { 
		return Plan.class.isAssignableFrom(clazz);
	}
	
	public void validate(Object target, Errors errors) {
		Plan plan = (Plan)target; 
		validateMandatoryField(plan, errors); 
		validateFieldLength(plan, errors); 
	} 

	/**
	 * Every check here reads plan.getPlanID(), so the plan must carry an ID object. Version and
	 * revision are read once up front for the positive-integer checks below.
	 */
	protected void validateMandatoryField(Plan plan, Errors errors) {
        BigDecimal planVersion = plan.getPlanID().getPlanVersion();
        BigDecimal planRevision = plan.getPlanID().getPlanRevision();


        if( StringUtils.isEmpty( plan.getPwpId() ) )
            rejectValue( "pwpId" , errors);
        // A null version or revision is reported twice: first as a missing mandatory field, then
        // by the positive-integer check, whose message gets "" as its argument.
        if( plan.getPlanID().getPlanVersion() == null )
            rejectValue( "planVersion" , errors);
        if( plan.getPlanID().getPlanRevision() == null )
            rejectValue( "planRevision" , errors);
        if( plan.getPlanAlterations() == null )
            rejectValue( "planAlterations" , errors);
        if( StringUtils.isEmpty( plan.getPlanID().getPartNumber() ))
            rejectValue( "partNo" , errors);
        // Rejects on planVersion with an empty error code and a built message whose argument is
        // the version text; for example, a version of 2.5 gives the argument "2.5".
        if( !isPositiveInteger(planVersion) )
	    {
	        errors.rejectValue( "planVersion" , "",
	        message.buildMessage( "", "MFI_D640408B18C44C668164C37624E67FA9",
	                planVersion != null? planVersion.toString() : "") );
	    }
        // Same test and reporting as for the version, but with its own message key and the
        // planRevision field.
        if( !isPositiveInteger(planRevision) )
        {
            errors.rejectValue( "planRevision" , "",
            message.buildMessage( "", "MFI_1C71FB9622204F21B8C7DBA2443A1274",
                    planRevision != null? planRevision.toString() : "") );
        }
        // program is tested only for null, unlike pwpId and partNo, so an empty program string
        // passes this check.
        if( plan.getPlanID().getProgram() == null )
            rejectValue( "program" , errors);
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
	 * Builds one StringField per checked property and hands them to the length validator in one
	 * call. The planId entry is fed from getPlanKey, and several entries come from the nested plan
	 * ID.
	 */
	private void validateFieldLength(Plan plan, Errors errors) {
		List fields = new ArrayList();
		
		fields.add(new StringField("externalPlanRev" , "EXTERNAL_PLAN_REV" , plan.getExternalPlanRev() ) );
		fields.add(new StringField("source" , "SOURCE" , plan.getSource() ) );
		fields.add(new StringField("pwpId" , "PWP_ID" , plan.getPwpId() ) );
		fields.add(new StringField("planStatus" , "PLAN_STATUS" , plan.getPlanStatus() ) );
		fields.add(new StringField("planId" , "PLAN_ID" , plan.getPlanKey() ) );
		fields.add(new StringField("plndCustId" , "PLND_CUST_ID" , plan.getPlndCustId() ) );
		
		// The planned work location is checked only when set, and its value is read through
		// getValue; without a location, the entry is left out.
		if (plan.getPlndWorkLoc() != null)
		    fields.add(new StringField("plndWorkLoc" , "PLND_WORK_LOC" , plan.getPlndWorkLoc().getValue() ) );        
		
		fields.add(new StringField("revStatus" , "PLAN_STATUS" , plan.getRevStatus() ) );
		fields.add(new StringField("itemId" , "ITEM_ID" , plan.getItemId() ) );
		fields.add(new StringField("partNo" , "PART_NO" , plan.getPlanID().getPartNumber() ) );
		fields.add(new StringField("partChg" , "PART_CHG" , plan.getPartChg() ) );
		fields.add(new StringField("program", "PROGRAM" , plan.getPlanID().getProgram() ) );
		fields.add(new StringField("planTitle" , "PLAN_TITLE" , plan.getPlanTitle() ) );
		fields.add(new StringField("planType" , "PLAN_TYPE" , plan.getPlanType() ) );		
		fields.add(new StringField("itemType" , "ITEM_TYPE" , plan.getPlanID().getItemType() ) );
		fields.add(new StringField("itemSubtype" , "ITEM_SUBTYPE" , plan.getPlanID().getItemSubtype() ) );
		fields.add(new StringField("mfgBomChg" , "MFG_BOM_CHG" , plan.getMfgBomChg() ) ); 
		fields.add(new StringField("model" , "MODEL" , plan.getModel() ) );
		fields.add(new StringField("project" , "PROJECT" , plan.getProject() ) );
		fields.add(new StringField("engPartNo" , "ENG_PART_NO" , plan.getEngPartNo() ) );
		fields.add(new StringField("engPartChg" , "ENG_PART_CHG" , plan.getEngPartChg() ) );
		fields.add(new StringField("engGroup" , "ENG_GROUP" , plan.getEngGroup() ) );
		fields.add(new StringField("mfgIndexNo" , "MFG_INDEX_NO" , plan.getMfgIndexNo() ) );
		fields.add(new StringField("plgGroup" , "PLG_GROUP" , plan.getPlgGroup() ) );
        fields.add(new StringField("initialStores" , "INITIAL_STORES" , plan.getInitialStores() ) );
        fields.add(new StringField("finalStores" , "FINAL_STORES" , plan.getFinalStores() ) );
        fields.add(new StringField("unitType" , "UNIT_TYPE" , plan.getUnitType() ) );
        
		fields.add(new StringField("planVch1" , "UCF_PLAN_VCH1" , plan.getPlanVch1() ) );
		fields.add(new StringField("planVch2" , "UCF_PLAN_VCH2" , plan.getPlanVch2() ) );
		fields.add(new StringField("planVch3" , "UCF_PLAN_VCH3" , plan.getPlanVch3() ) );
		fields.add(new StringField("planVch4" , "UCF_PLAN_VCH4" , plan.getPlanVch4() ) );
		fields.add(new StringField("plan.planVch5" , "UCF_PLAN_VCH5" , plan.getPlanVch5() ) );
		fields.add(new StringField("planVch6" , "UCF_PLAN_VCH6" , plan.getPlanVch6() ) );
		fields.add(new StringField("planVch7" , "UCF_PLAN_VCH7" , plan.getPlanVch7() ) );
		fields.add(new StringField("planVch8" , "UCF_PLAN_VCH8" , plan.getPlanVch8() ) );
		fields.add(new StringField("planVch9" , "UCF_PLAN_VCH9" , plan.getPlanVch9() ) );
		fields.add(new StringField("planVch10" , "UCF_PLAN_VCH10" , plan.getPlanVch10() ) );
		fields.add(new StringField("planVch11" , "UCF_PLAN_VCH11" , plan.getPlanVch11() ) );
		fields.add(new StringField("planVch12" , "UCF_PLAN_VCH12" , plan.getPlanVch12() ) );
		fields.add(new StringField("planVch13" , "UCF_PLAN_VCH13" , plan.getPlanVch13() ) );
		fields.add(new StringField("planVch14" , "UCF_PLAN_VCH14" , plan.getPlanVch14() ) );
		fields.add(new StringField("planVch15" , "UCF_PLAN_VCH15" , plan.getPlanVch15() ) );
		fields.add(new StringField("planVch255_1" , "UCF_PLAN_VCH255_1" , plan.getPlanVch255_1() ) );
		fields.add(new StringField("planVch255_2" , "UCF_PLAN_VCH255_2" , plan.getPlanVch255_2() ) );
		fields.add(new StringField("planVch255_3" , "UCF_PLAN_VCH255_3" , plan.getPlanVch255_3() ) );
		fields.add(new StringField("planVch4000_1" , "UCF_PLAN_VCH4000_1" , plan.getPlanVch4000_1() ) );
		fields.add(new StringField("planVch4000_2" , "UCF_PLAN_VCH4000_2" , plan.getPlanVch4000_2() ) );
		fields.add(new StringField("planNo" , "PLAN_NO" , plan.getPlanNumber() ) );
		

		// The raw list makes toArray return Object[] statically, hence the cast to StringField[].
		lengthValidator.validateLength((StringField[])(fields.toArray( new StringField[fields.size()])), errors);		
	}
    /**
     * Tests in three steps, each reached only while the result is still true, which keeps a null
     * from reaching intValue. A null fails first. Then a truncated int value of zero or below
     * fails, and finally a value unequal to its truncation fails. For example, 3 and 3.00 pass
     * because compareTo ignores scale, 0.5 truncates to 0 and fails, 2.5 truncates to 2, compares
     * unequal and fails, and -1 fails.
     */
    private boolean isPositiveInteger(BigDecimal number)
    {
        boolean isPositiveInteger = true;
        if( number == null )
        {
            isPositiveInteger = false;
        }
        if( isPositiveInteger && number.intValue() <= 0 )
        {
            isPositiveInteger = false;
        }
        if( isPositiveInteger && number.compareTo(new BigDecimal( number.intValue() )) != 0)
        {
            isPositiveInteger = false;
        }  
        return isPositiveInteger;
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
