/*
 * Holds one planning step's data in memory and searches the items attached to its instructions.
 * The step carries its identity (a StepID and a numeric key), the operation it belongs to, a
 * title, an update number, two external reference numbers and a fixed set of free-form string,
 * flag, numeric and date slots. Each slot has a getter plus change and set writers that store the
 * value unchanged. The step's BlockInstructions object is created along with the step. The four
 * find methods each walk one of its iterators (components, tools, data collections or buyoffs) and
 * return the first entry whose key fields equal those of a probe object, or null.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.planning.plan.BlockInstructions;
import com.alvotor.solumina.planning.plan.Buyoff;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.ParametricDataCollection;
import com.alvotor.solumina.planning.plan.PartDataCollection;
import com.alvotor.solumina.planning.plan.Step;
import com.alvotor.solumina.planning.plan.StepID;
import com.alvotor.solumina.planning.plan.ToolDataCollection;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

import org.apache.commons.lang.StringUtils;

/**
 * Instances are plain mutable beans: no method here checks or copies its argument, so callers
 * share any Date or other object they pass in.
 */
public class StepImpl extends SoluminaDataObject implements Step {

	/**
	 * Written by either changeStepId or setStepId; both assign this field directly, so the last
	 * call wins.
	 */
	private StepID stepId;
	/**
	 * Typed as Number rather than a specific numeric class, so code reading it must not assume
	 * BigDecimal or Long.
	 */
	private Number stepKey;

	/**
	 * For each user field, the changeX and setX writers are interchangeable. Both assign the same
	 * private field with no validation or length check, and null is stored as given.
	 */
	public void changePlanStepVch1(String planStepVch1) {
        this.planStepVch1 = planStepVch1;

    }
	
	public String getPlanStepVch1(){
        return this.planStepVch1;
    }
	
	public void changePlanStepVch2(String planStepVch2) {
        this.planStepVch2 = planStepVch2;

    }
	
	public String getPlanStepVch2(){
        return this.planStepVch2;
    }
	
	public void changePlanStepVch3(String planStepVch3) {
        this.planStepVch3 = planStepVch3;

    }
	
	public String getPlanStepVch3(){
        return this.planStepVch3;
    }
	
	public void changePlanStepVch4(String planStepVch4) {
        this.planStepVch4 = planStepVch4;

    }
	
	public String getPlanStepVch4(){
        return this.planStepVch4;
    }
	
	public void changePlanStepVch5(String planStepVch5) {
        this.planStepVch5 = planStepVch5;

    }
	
	public String getPlanStepVch5(){
        return this.planStepVch5;
    }
	
	public void changePlanStepVch6(String planStepVch6) {
        this.planStepVch6 = planStepVch6;

    }
	
	public String getPlanStepVch6(){
        return this.planStepVch6;
    }
	
	public void changePlanStepVch7(String planStepVch7) {
        this.planStepVch7 = planStepVch7;

    }
	
	public String getPlanStepVch7(){
        return this.planStepVch7;
    }
	
	public void changePlanStepVch8(String planStepVch8) {
        this.planStepVch8 = planStepVch8;

    }
	
	public String getPlanStepVch8(){
        return this.planStepVch8;
    }
	
	public void changePlanStepVch9(String planStepVch9) {
        this.planStepVch9 = planStepVch9;

    }
	
	public String getPlanStepVch9(){
        return this.planStepVch9;
    }
	
	public void changePlanStepVch10(String planStepVch10) {
        this.planStepVch10 = planStepVch10;

    }
	
	public String getPlanStepVch10(){
        return this.planStepVch10;
    }
	
	public void changePlanStepVch11(String planStepVch11) {
        this.planStepVch11 = planStepVch11;

    }
	
	public String getPlanStepVch11(){
        return this.planStepVch11;
    }
	
	public void changePlanStepVch12(String planStepVch12) {
        this.planStepVch12 = planStepVch12;

    }
	
	public String getPlanStepVch12(){
        return this.planStepVch12;
    }
	
	public void changePlanStepVch13(String planStepVch13) {
        this.planStepVch13 = planStepVch13;

    }
	
	public String getPlanStepVch13(){
        return this.planStepVch13;
    }
	
	public void changePlanStepVch14(String planStepVch14) {
        this.planStepVch14 = planStepVch14;

    }
	
	public String getPlanStepVch14(){
        return this.planStepVch14;
    }
	
	public void changePlanStepVch15(String planStepVch15) {
        this.planStepVch15 = planStepVch15;

    }
	
	public String getPlanStepVch15(){
        return this.planStepVch15;
    }
	
	/**
	 * Date writers keep the caller's Date instance itself, so if the caller later mutates that
	 * object, the matching getPlanStepDate getter returns the changed value.
	 */
	public void changePlanStepDate1(Date planStepDate1) {
        this.planStepDate1 = planStepDate1;

    }
	
	public void changePlanStepDate2(Date planStepDate2) {
        this.planStepDate2 = planStepDate2;

    }
	
	public void changePlanStepDate3(Date planStepDate3) {
        this.planStepDate3 = planStepDate3;

    }
	
	public void changePlanStepDate4(Date planStepDate4) {
        this.planStepDate4 = planStepDate4;

    }
	
	public void changePlanStepDate5(Date planStepDate5) {
        this.planStepDate5 = planStepDate5;

    }
	
	/**
	 * Flag slots are boxed Character values, so null is a state distinct from any character; the
	 * getters return them exactly as stored.
	 */
	public void changePlanStepFlag1(Character planStepFlag1) {
        this.planStepFlag1 = planStepFlag1;

    }
	
	public void changePlanStepFlag2(Character planStepFlag2) {
        this.planStepFlag2 = planStepFlag2;

    }
	
	public void changePlanStepFlag3(Character planStepFlag3) {
        this.planStepFlag3 = planStepFlag3;

    }
	
	public void changePlanStepFlag4(Character planStepFlag4) {
        this.planStepFlag4 = planStepFlag4;

    }
	
	public void changePlanStepFlag5(Character planStepFlag5) {
        this.planStepFlag5 = planStepFlag5;

    }
	
	/**
	 * Numeric slots hold the BigDecimal as passed and keep its scale, so 1.0 and 1.00 stay
	 * distinct under equals.
	 */
	public void changePlanStepNum1(BigDecimal planStepNum1) {
        this.planStepNum1 = planStepNum1;

    }
	
	public void changePlanStepNum2(BigDecimal planStepNum2) {
        this.planStepNum2 = planStepNum2;

    }
	
	public void changePlanStepNum3(BigDecimal planStepNum3) {
        this.planStepNum3 = planStepNum3;

    }
	
	public void changePlanStepNum4(BigDecimal planStepNum4) {
        this.planStepNum4 = planStepNum4;

    }
	
	public void changePlanStepNum5(BigDecimal planStepNum5) {
        this.planStepNum5 = planStepNum5;

    }
	
	/**
	 * The Vch255 and Vch4000 slots are plain Strings like Vch1 to Vch15; nothing here limits their
	 * length.
	 */
	public void changePlanStepVch255_1(String planStepVch255_1) {
        this.planStepVch255_1 = planStepVch255_1;

    }
	
	public void changePlanStepVch255_2(String planStepVch255_2) {
        this.planStepVch255_2 = planStepVch255_2;

    }
	
	public void changePlanStepVch255_3(String planStepVch255_3) {
        this.planStepVch255_3 = planStepVch255_3;

    }
	
	public void changePlanStepVch4000_1(String planStepVch4000_1) {
        this.planStepVch4000_1 = planStepVch4000_1;

    }
	
	public void changePlanStepVch4000_2(String planStepVch4000_2) {
        this.planStepVch4000_2 = planStepVch4000_2;

    }
	
	public Date getPlanStepDate1(){
        return this.planStepDate1;
    }
	
	public Date getPlanStepDate2(){
        return this.planStepDate2;
    }
	
	public Date getPlanStepDate3(){
        return this.planStepDate3;
    }
	
	public Date getPlanStepDate4(){
        return this.planStepDate4;
    }
	
	public Date getPlanStepDate5(){
        return this.planStepDate5;
    }
	
	public Character getPlanStepFlag1(){
        return this.planStepFlag1;
    }
	
	public Character getPlanStepFlag2(){
        return this.planStepFlag2;
    }
	
	public Character getPlanStepFlag3(){
        return this.planStepFlag3;
    }
	
	public Character getPlanStepFlag4(){
        return this.planStepFlag4;
    }
	
	public Character getPlanStepFlag5(){
        return this.planStepFlag5;
    }
	
	public BigDecimal getPlanStepNum1(){
        return this.planStepNum1;
    }
	
	public BigDecimal getPlanStepNum2(){
        return this.planStepNum2;
    }
	
	public BigDecimal getPlanStepNum3(){
        return this.planStepNum3;
    }
	
	public BigDecimal getPlanStepNum4(){
        return this.planStepNum4;
    }
	
	public BigDecimal getPlanStepNum5(){
        return this.planStepNum5;
    }
	
	public String getPlanStepVch255_1(){
        return this.planStepVch255_1;
    }
	
	public String getPlanStepVch255_2(){
        return this.planStepVch255_2;
    }
	
	public String getPlanStepVch255_3(){
        return this.planStepVch255_3;
    }
	
	public String getPlanStepVch4000_1(){
        return this.planStepVch4000_1;
    }
	
	public String getPlanStepVch4000_2(){
        return this.planStepVch4000_2;
    }
	
	/**
	 * These are a second set of writers for the same fields as the change methods above; either
	 * path leaves the object in the same state.
	 */
	public void setPlanStepVch1(String planStepVch1){
		this.planStepVch1 = planStepVch1;
	}
	
	public void setPlanStepVch2(String planStepVch2){
		this.planStepVch2 = planStepVch2;
	}
	
	public void setPlanStepVch3(String planStepVch3){
		this.planStepVch3 = planStepVch3;
	}
	
	public void setPlanStepVch4(String planStepVch4){
		this.planStepVch4 = planStepVch4;
	}
	
	public void setPlanStepVch5(String planStepVch5){
		this.planStepVch5 = planStepVch5;
	}
	
	public void setPlanStepVch6(String planStepVch6){
		this.planStepVch6 = planStepVch6;
	}
	
	public void setPlanStepVch7(String planStepVch7){
		this.planStepVch7 = planStepVch7;
	}
	
	public void setPlanStepVch8(String planStepVch8){
		this.planStepVch8 = planStepVch8;
	}
	
	public void setPlanStepVch9(String planStepVch9){
		this.planStepVch9 = planStepVch9;
	}
	
	public void setPlanStepVch10(String planStepVch10){
		this.planStepVch10 = planStepVch10;
	}
	
	public void setPlanStepVch11(String planStepVch11){
		this.planStepVch11 = planStepVch11;
	}
	
	public void setPlanStepVch12(String planStepVch12){
		this.planStepVch12 = planStepVch12;
	}
	
	public void setPlanStepVch13(String planStepVch13){
		this.planStepVch13 = planStepVch13;
	}
	
	public void setPlanStepVch14(String planStepVch14){
		this.planStepVch14 = planStepVch14;
	}
	
	public void setPlanStepVch15(String planStepVch15){
		this.planStepVch15 = planStepVch15;
	}
	
	public void setPlanStepVch255_1(String planStepVch255_1){
		this.planStepVch255_1 = planStepVch255_1;
	}
	
	public void setPlanStepVch255_2(String planStepVch255_2){
		this.planStepVch255_2 = planStepVch255_2;
	}
	
	public void setPlanStepVch255_3(String planStepVch255_3){
		this.planStepVch255_3 = planStepVch255_3;
	}
	
	public void setPlanStepVch4000_1(String planStepVch4000_1){
		this.planStepVch4000_1 = planStepVch4000_1;
	}
	
	public void setPlanStepVch4000_2(String planStepVch4000_2){
		this.planStepVch4000_2 = planStepVch4000_2;
	}
	
	public void setPlanStepFlag1(Character planStepFlag1){
		this.planStepFlag1 = planStepFlag1;
	}
	
	public void setPlanStepFlag2(Character planStepFlag2){
		this.planStepFlag2 = planStepFlag2;
	}
	
	public void setPlanStepFlag3(Character planStepFlag3){
		this.planStepFlag3 = planStepFlag3;
	}
	
	public void setPlanStepFlag4(Character planStepFlag4){
		this.planStepFlag4 = planStepFlag4;
	}
	
	public void setPlanStepFlag5(Character planStepFlag5){
		this.planStepFlag5 = planStepFlag5;
	}
	
	public void setPlanStepNum1(BigDecimal planStepNum1){
		this.planStepNum1 = planStepNum1;
	}
	
	public void setPlanStepNum2(BigDecimal planStepNum2){
		this.planStepNum2 = planStepNum2;
	}
	
	public void setPlanStepNum3(BigDecimal planStepNum3){
		this.planStepNum3 = planStepNum3;
	}
	
	public void setPlanStepNum4(BigDecimal planStepNum4){
		this.planStepNum4 = planStepNum4;
	}
	
	public void setPlanStepNum5(BigDecimal planStepNum5){
		this.planStepNum5 = planStepNum5;
	}
	
	public void setPlanStepDate1(Date planStepDate1){
		this.planStepDate1 = planStepDate1;
	}
	
	public void setPlanStepDate2(Date planStepDate2){
		this.planStepDate2 = planStepDate2;
	}
	
	public void setPlanStepDate3(Date planStepDate3){
		this.planStepDate3 = planStepDate3;
	}
	
	public void setPlanStepDate4(Date planStepDate4){
		this.planStepDate4 = planStepDate4;
	}
	
	public void setPlanStepDate5(Date planStepDate5){
		this.planStepDate5 = planStepDate5;
	}

    /**
     * The title is read here and written only through changeStepTitle; this class has no
     * setStepTitle.
     */
    public String getStepTitle() {
        return stepTitle;
    }
    
    public void changeStepTitle(String stepTitle) {
        this.stepTitle = stepTitle;
    }


    /**
     * Created eagerly with each StepImpl and never reassigned by any method here. Every find
     * method below therefore searches this same instance and sees items added through
     * getStepInstruction.
     */
    private BlockInstructions stepInstruction = new BlockInstructionsImpl();
	/**
	 * setOperation only assigns this reference; it does not register the step with the operation.
	 */
	private Operation operation;
	/**
	 * Update counter held as a BigDecimal and written only through setStepUpdtNo; nothing here
	 * increments it.
	 */
	private BigDecimal stepUpdtNo;
	private String stepTitle;
	/**
	 * Free-form user fields, each null until one of its writers assigns it.
	 */
	private String planStepVch1;
	private String planStepVch2;
	private String planStepVch3;
	private String planStepVch4;
	private String planStepVch5;
	private String planStepVch6;
	private String planStepVch7;
	private String planStepVch8;
	private String planStepVch9;
	private String planStepVch10;
	private String planStepVch11;
	private String planStepVch12;
	private String planStepVch13;
	private String planStepVch14;
	private String planStepVch15;
	private String planStepVch255_1;
	private String planStepVch255_2;
	private String planStepVch255_3;
	private String planStepVch4000_1;
	private String planStepVch4000_2;
	private java.lang.Character planStepFlag1;
	private java.lang.Character planStepFlag2;
	private java.lang.Character planStepFlag3;
	private java.lang.Character planStepFlag4;
	private java.lang.Character planStepFlag5;
	private BigDecimal planStepNum1;
	private BigDecimal planStepNum2;
	private BigDecimal planStepNum3;
	private BigDecimal planStepNum4;
	private BigDecimal planStepNum5;
	private java.util.Date planStepDate1;
	private java.util.Date planStepDate2;
	private java.util.Date planStepDate3;
	private java.util.Date planStepDate4;
	private java.util.Date planStepDate5;
	
	/**
	 * External reference numbers, null until written through changeExternalErpNo or
	 * changeExternalPlmNo, and returned as stored.
	 */
	private String externalErpNo;
	private String externalPlmNo;

	public BigDecimal getStepUpdtNo() {
        return stepUpdtNo;
    }
    
    public void setStepUpdtNo(BigDecimal stepUpdtNo) {
        this.stepUpdtNo = stepUpdtNo;
    }

    @Override
    public StepID getStepId() {
		return stepId;
	}

	public void changeStepId(StepID stepId) {
		this.stepId = stepId;

	}

	/**
	 * Returns whatever Number was last given to setStepKey, or null if it was never set.
	 */
	public Number getStepKey() {
		return stepKey;
	}

	@Override
	public BlockInstructions getStepInstruction(){
        return stepInstruction;
    }

	public void setStepId(StepID stepId) {
		this.stepId = stepId;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	@Override
	public Operation getOperation() {
		return operation;
	}

	public void setOperation(Operation operation) {
		this.operation = operation;
	}

	/**
	 * @see com.alvotor.solumina.planning.plan.Step#findStepPart(com.alvotor.solumina.planning.plan.PartDataCollection)
	 */
	public PartDataCollection findStepPart(PartDataCollection partToFind) {
        // Stays null unless a component matches all three keys. A null result therefore means
        // either no match or a probe lacking a part number or change.
        PartDataCollection returnPart = null;
        // The probe itself must be non-null, since its getters are called before any check. A null
        // part number or change on the probe skips the search entirely.
        if (partToFind.getPartNo() != null && partToFind.getPartChg() != null && getStepInstruction() != null) {
            // Each element is cast to PartDataCollection below, so the component iterator must
            // yield only that type or a ClassCastException is thrown.
            Iterator iter = getStepInstruction().getAllComponents();
            while (iter.hasNext()) {
                PartDataCollection foundPart = (PartDataCollection)iter.next();
                // Components lacking a part number or change are skipped rather than compared,
                // which keeps equals from being called on null.
                if (foundPart.getPartNo() != null && foundPart.getPartChg() != null
				          && foundPart.getPartNo().equals(partToFind.getPartNo())
                    && foundPart.getPartChg().equals(partToFind.getPartChg())) {
                    //if refdes is null, convert to n/a
                     if ((foundPart.getRefDes() == null ? "N/A" : foundPart.getRefDes()).equals(
                          partToFind.getRefDes() == null ? "N/A" : partToFind.getRefDes())) {
                         // Reached only when refDes also matches under the N/A mapping. A
                         // component with refDes null and a probe with refDes N/A give N/A equals
                         // N/A and match, while N/A versus n/a does not, because equals is
                         // case-sensitive.
                         returnPart = foundPart;
                         // The search stops at the first match, so with duplicate part, change and
                         // refDes entries the earliest in iterator order is returned.
                         break;
                     }
                }
            }
        }
        return returnPart;
    }



   /**
    * Finds the first tool in the step's instructions with an equal tool number and tool change;
    * unlike findStepPart, it has no reference-designator test.
    */
   public ToolDataCollection findStepTool(ToolDataCollection toolToFind) {
        ToolDataCollection returnTool = null;
        // toolToFind must be non-null because it is dereferenced first. A null number or change on
        // it returns null without iterating.
        if (toolToFind.getToolNumber() != null && toolToFind.getToolChange() != null
            && getStepInstruction() != null) {
            Iterator iter = getStepInstruction().getAllTools();
            while (iter.hasNext()) {
                ToolDataCollection foundTool = (ToolDataCollection)iter.next();
                // Tools with a null number or change are passed over, so they can never be
                // returned.
                if (foundTool.getToolNumber() != null && foundTool.getToolChange() != null) {
                    if (foundTool.getToolNumber().equals(toolToFind.getToolNumber())
                        && foundTool.getToolChange().equals(toolToFind.getToolChange())) {
                        // Iteration order decides which of several equal tools is returned.
                        returnTool = foundTool;
                        break;
                    }
                }
            }
        }
        // Null when the probe was incomplete or no tool matched; callers must check before use.
        return returnTool;
    }
   
   public void changeExternalErpNo(String externalErpNo){
       this.externalErpNo = externalErpNo;
   }
   
   public void changeExternalPlmNo(String externalPlmNo){
       this.externalPlmNo = externalPlmNo;
   }
   
   public String getExternalErpNo(){
       return this.externalErpNo;
   }
   
   public String getExternalPlmNo() {
       return this.externalPlmNo;
   }
   
   /**
    * Matches on data collection type alone, so two collections of the same type cannot be told
    * apart, and the first one in iterator order wins.
    */
   @Override
   public ParametricDataCollection findStepDC(ParametricDataCollection dcToFind) {
       ParametricDataCollection returnDC = null;
       // Unlike the part and tool searches, this accepts a null probe and returns null for it.
       // isNotEmpty also rejects a null or empty type, so a probe with type "" returns null at
       // once.
       if (dcToFind != null &&  StringUtils.isNotEmpty(dcToFind.getDatColType()) && getStepInstruction() != null) {
           Iterator iter = getStepInstruction().getAllDataCollections();
           while (iter.hasNext()) {
               ParametricDataCollection foundDc = (ParametricDataCollection)iter.next();
               // StringUtils.equals is null-safe. A collection with a null type is simply not
               // matched, since the probe's type is known to be non-empty here.
               if (StringUtils.equals(foundDc.getDatColType(), dcToFind.getDatColType())) {
                   returnDC = foundDc;
                   break;
               }
           }
       }
       // Null when no collection of that type exists in the step's instructions.
       return returnDC;
   }

   /**
    * @see com.alvotor.solumina.planning.plan.Step#findStepBuyoff(com.alvotor.solumina.planning.plan.Buyoff)
    */
   @Override
   public Buyoff findStepBuyoff(Buyoff buyoffToFind) {
       // Follows the same pattern as findStepDC, keyed on buyoff type. A null probe or an empty
       // type gives null; otherwise the result is the first buyoff of equal type.
       Buyoff returnBuyoff = null;
       if (buyoffToFind != null &&  StringUtils.isNotEmpty(buyoffToFind.getBuyoffType()) && getStepInstruction() != null) {
           // Each element is cast to Buyoff, so the buyoff iterator must hold only Buyoff objects.
           Iterator iter = getStepInstruction().getAllBuyoffs();
           while (iter.hasNext()) {
               Buyoff foundBuyoff = (Buyoff)iter.next();
               // The argument order is reversed from findStepDC, but StringUtils.equals is
               // symmetric, so the outcome is the same.
               if (StringUtils.equals(buyoffToFind.getBuyoffType(), foundBuyoff.getBuyoffType())) {
                   returnBuyoff = foundBuyoff;
                   break;
               }
           }
       }
       // Null when nothing matched, so callers must check the result before using it.
       return returnBuyoff;
   }
   

}
