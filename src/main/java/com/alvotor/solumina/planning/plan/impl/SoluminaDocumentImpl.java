/*
 * Keeps one plan document's header attributes in mutable fields, plus its operations in a main
 * list and three tracking lists for added, modified and removed operations. The attribute
 * accessors only read or assign fields, with no validation, so any value including null is stored.
 * addOperation and removeOperation are the only methods here that move an operation between lists.
 * Both route through addDTOToList, inherited from SoluminaDataObject. The two getOperation lookups
 * scan the main list in order and return the first match, so whatever list setOperations installs
 * is what they search.
 */
package com.alvotor.solumina.planning.plan.impl;

import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.execution.order.WorkOrderOperation;
import com.alvotor.solumina.execution.order.impl.WorkOrderOperationImpl;
import com.alvotor.solumina.planning.plan.Operation;
import com.alvotor.solumina.planning.plan.OperationID;
import com.alvotor.solumina.planning.plan.SoluminaDocument;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * Extends SoluminaDataObject for its addDTOToList helper, which the collection methods below call
 * for every insertion into the operation lists.
 */
public class SoluminaDocumentImpl extends SoluminaDataObject implements
		SoluminaDocument {

	/**
	 * The getter and both mutators for this field (changePlanId, setPlanId) read or assign it
	 * directly, and a null argument is stored as is.
	 */
	private String planId;
	/**
	 * Written by setPlanNo and changePlanNumber, and read by getPlanNo and getPlanNumber, so both
	 * name pairs act on this one field.
	 */
	private String planNo;
	private BigDecimal planVersion;
	private BigDecimal planRevision;
	private BigDecimal planAlterations;
	private String itemId;

	private String partNo;
	private String partChg;
	private String itemType;
	private String itemSubtype;
	private String bomNo;
	private String mfgBomChg;
	private String program;
	private String planTitle;
	private String docType;
	private String planType;
	private String orderUOM;
	private String model;
	private String project;
	private String engPartNo;
	private String engPartChg;
	private String engGroup;

	private String plgGroup;
	private String initialStores;
	private String finalStores;
	private String mfgIndexNo;
	private String unitType;

	/**
	 * Boxed Boolean, so each of these flags can also be null, and callers unboxing the getter
	 * result must handle that case.
	 */
	private Boolean serialFlag;
	private Boolean lotFlag;
	private Boolean ltaSendFlag;
	private String chgAuthType;
	private String chgAuthNo;
	private String chgAuthNote;
	private String alterationType;
	
	/**
	 * Generic string slots with numbered accessors; nothing in this class reads or interprets
	 * their contents.
	 */
	private String planVch1;
	private String planVch2;
	private String planVch3;
	private String planVch4;
	private String planVch5;
	private String planVch6;
	private String planVch7;
	private String planVch8;
	private String planVch9;
	private String planVch10;
	private String planVch11;
	private String planVch12;
	private String planVch13;
	private String planVch14;
	private String planVch15;
	
	/**
	 * Stored exactly as passed to the change or set method, with no checks on content.
	 */
	private String planVch255_1;
	private String planVch255_2;
	private String planVch255_3;
	
	private String planVch4000_1;
	private String planVch4000_2;
	
	private BigDecimal planNum1;
	private BigDecimal planNum2;
	private BigDecimal planNum3;
	private BigDecimal planNum4;
	private BigDecimal planNum5;
	/**
	 * Boxed Character, so an unset flag reads back as null rather than a default character.
	 */
	private Character planFlag1;
	private Character planFlag2;
	private Character planFlag3;
	private Character planFlag4;
	private Character planFlag5;
	/**
	 * Date is mutable and the getters return the stored reference, so a caller who changes the
	 * returned Date changes this document's value too.
	 */
	private Date planDate1;
	private Date planDate2;
	private Date planDate3;
	private Date planDate4;
	private Date planDate5;
	private String workFlow;
	
	/**
	 * The current operations; both getOperation lookups scan only this list, in its iteration
	 * order.
	 */
	private List operations = new ArrayList();
	/**
	 * Receives each operation passed to addOperation; removeOperation drops it from here again, so
	 * it holds only additions not later removed.
	 */
	private List addedOperations = new ArrayList();
	/**
	 * No method in this class adds to this list; it changes only through setModifiedOperations or
	 * through the live list from getModifiedOperationList.
	 */
	private List modifiedOperations = new ArrayList();
	/**
	 * Every operation passed to removeOperation is recorded here, even one that was never in the
	 * main list.
	 */
	private List removedOperations = new ArrayList();

	public String getPlanId() {
		return planId;
	}

	/**
	 * Same effect as setPlanId; both assign the field, so either name can be used by callers.
	 */
	public void changePlanId(String planId) {
		this.planId = planId;

	}

	public BigDecimal getPlanVersion() {
		return planVersion;
	}

	public void changePlanVersion(BigDecimal planVersion) {
		this.planVersion = planVersion;
	}

	public BigDecimal getPlanRevision() {
		return planRevision;
	}

	public void changePlanRevision(BigDecimal planRevision) {
		this.planRevision = planRevision;
	}

	public BigDecimal getPlanAlterations() {
		return planAlterations;
	}

	public void changePlanAlterations(BigDecimal planAlterations){
		this.planAlterations = planAlterations;
	}
	/**
	 * itemId has a getter and setItemId, but no change method in this class.
	 */
	public String getItemId() {
		return itemId;
	}

	public String getPartNo() {
		return partNo;
	}

	public void changePartNo(String partNo) {
		this.partNo = partNo;
	}

	public String getPartChg() {
		return partChg;
	}

	public void changePartChg(String partChg) {
		this.partChg = partChg;
	}

	public String getMfgBomChg() {
		return mfgBomChg;
	}

	public void changeMfgBomChg(String mfgBomChg) {
		this.mfgBomChg = mfgBomChg;
	}

	public String getProgram() {
		return program;
	}

	public void changeProgram(String program) {
		this.program = program;
	}

	public String getPlanTitle() {
		return planTitle;
	}

	public void changePlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}

	public String getDocType() {
		return docType;
	}

	public void changeDocType(String docType) {
		this.docType = docType;
	}

	public String getPlanType() {
		return planType;
	}

	public void changePlanType(String planType) {
		this.planType = planType;
	}

	public String getOrderUOM() {
		return orderUOM;
	}

	public void changeOrderUOM(String orderUOM) {
		this.orderUOM = orderUOM;
	}

	public String getModel() {
		return model;
	}

	public void changeModel(String model) {
		this.model = model;
	}

	public String getProject() {
		return project;
	}

	public void changeProject(String project) {
		this.project = project;
	}

	public String getEngPartNo() {
		return engPartNo;
	}

	public void changeEngPartNo(String engPartNo) {
		this.engPartNo = engPartNo;
	}

	public String getEngPartChg() {
		return engPartChg;
	}

	public void changeEngPartChg(String engPartChg) {
		this.engPartChg = engPartChg;
	}

	public String getEngGroup() {
		return engGroup;
	}

	public void changeEngGroup(String engGroup) {
		this.engGroup = engGroup;
	}

	public String getPlgGroup() {
		return plgGroup;
	}

	public void changePlgGroup(String plgGroup) {
		this.plgGroup = plgGroup;
	}

	public String getInitialStores() {
		return initialStores;
	}

	public void changeInitialStores(String initialStores) {
		this.initialStores = initialStores;
	}

	public String getFinalStores() {
		return finalStores;
	}

	public void changeFinalStores(String finalStores) {
		this.finalStores = finalStores;
	}

	public String getMfgIndexNo() {
		return mfgIndexNo;
	}

	public void changeMfgIndexNo(String mfgIndexNo) {
		this.mfgIndexNo = mfgIndexNo;
	}

	public String getUnitType() {
		return unitType;
	}

	public void changeUnitType(String unitType) {
		this.unitType = unitType;
	}

	public Boolean getSerialFlag() {
		return serialFlag;
	}

	public void changeSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public Boolean getLotFlag() {
		return lotFlag;
	}

	public void changeLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	public Boolean getLtaSendFlag() {
		return ltaSendFlag;
	}

	public void changeLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	public String getPlanVch1() {
		return planVch1;
	}

	public void changePlanVch1(String planVch1) {
		this.planVch1 = planVch1;
	}

	public String getPlanVch2() {
		return planVch2;
	}

	public void changePlanVch2(String planVch2) {
		this.planVch2 = planVch2;
	}

	public String getPlanVch3() {
		return planVch3;
	}

	public void changePlanVch3(String planVch3) {
		this.planVch3 = planVch3;
	}

	public String getPlanVch4() {
		return planVch4;
	}

	public void changePlanVch4(String planVch4) {
		this.planVch4 = planVch4;
	}

	public String getPlanVch5() {
		return planVch5;
	}

	public void changePlanVch5(String planVch5) {
		this.planVch5 = planVch5;
	}

	public String getPlanVch6() {
		return planVch6;
	}

	public void changePlanVch6(String planVch6) {
		this.planVch6 = planVch6;
	}

	public String getPlanVch7() {
		return planVch7;
	}

	public void changePlanVch7(String planVch7) {
		this.planVch7 = planVch7;
	}

	public String getPlanVch8() {
		return planVch8;
	}

	public void changePlanVch8(String planVch8) {
		this.planVch8 = planVch8;
	}

	public String getPlanVch9() {
		return planVch9;
	}

	public void changePlanVch9(String planVch9) {
		this.planVch9 = planVch9;
	}

	/**
	 * The getter for this field is getPlanVch10, and setPlanVch10 writes the same field.
	 */
	public void changePlanVch10(String planVch10) {
		this.planVch10 = planVch10;
	}

	public String getPlanVch11() {
		return planVch11;
	}

	public void changePlanVch11(String planVch11) {
		this.planVch11 = planVch11;
	}

	public String getPlanVch12() {
		return planVch12;
	}

	public void changePlanVch12(String planVch12) {
		this.planVch12 = planVch12;
	}

	public String getPlanVch13() {
		return planVch13;
	}

	public void changePlanVch13(String planVch13) {
		this.planVch13 = planVch13;
	}

	public String getPlanVch14() {
		return planVch14;
	}

	public void changePlanVch14(String planVch14) {
		this.planVch14 = planVch14;
	}

	public String getPlanVch15() {
		return planVch15;
	}

	public void changePlanVch15(String planVch15) {
		this.planVch15 = planVch15;
	}

	public BigDecimal getPlanNum1() {
		return planNum1;
	}

	public void changePlanNum1(BigDecimal planNum1) {
		this.planNum1 = planNum1;
	}

	public BigDecimal getPlanNum2() {
		return planNum2;
	}

	public void changePlanNum2(BigDecimal planNum2) {
		this.planNum2 = planNum2;
	}

	public BigDecimal getPlanNum3(){
		return planNum3;
	}
	public void changePlanNum3(BigDecimal planNum3){
		this.planNum3 = planNum3;
	}
	public BigDecimal getPlanNum4(){
		return planNum4;
	}
	public void changePlanNum4(BigDecimal planNum4){
		this.planNum4 = planNum4;
	}
	public BigDecimal getPlanNum5(){
		return planNum5;
	}
	public void changePlanNum5(BigDecimal planNum5){
		this.planNum5 = planNum5;
	}
	public Character getPlanFlag1() {
		return planFlag1;
	}

	public void changePlanFlag1(Character planFlag1) {
		this.planFlag1 = planFlag1;
	}

	public Character getPlanFlag2() {
		return planFlag2;
	}

	public void changePlanFlag2(Character planFlag2) {
		this.planFlag2 = planFlag2;
	}

	public Character getPlanFlag3(){
		return planFlag3;
	}
	public void changePlanFlag3(Character planFlag3){
		this.planFlag3 = planFlag3;
	}
	public Character getPlanFlag4(){
		return planFlag4;
	}
	public void changePlanFlag4(Character planFlag4){
		this.planFlag4 = planFlag4;
	}
	public Character getPlanFlag5(){
		return planFlag5;
	}
	public void changePlanFlag5(Character planFlag5){
		this.planFlag5 = planFlag5;
	}
	public Date getPlanDate1(){
		return planDate1;
	}
	public void changePlanDate1(Date planDate1){
		this.planDate1 = planDate1;
	}
	public Date getPlanDate2(){
		return planDate2;
	}
	public void changePlanDate2(Date planDate2){
		this.planDate2 = planDate2;
	}
	public Date getPlanDate3(){
		return planDate3;
	}
	public void changePlanDate3(Date planDate3){
		this.planDate3 = planDate3;
	}
	public Date getPlanDate4(){
		return planDate4;
	}
	public void changePlanDate4(Date planDate4){
		this.planDate4 = planDate4;
	}
	public Date getPlanDate5(){
		return planDate5;
	}
	public void changePlanDate5(Date planDate5){
		this.planDate5 = planDate5;
	}
	public String getPlanVch10() {
		return planVch10;
	}

	public void setPlanVch10(String planVch10) {
		this.planVch10 = planVch10;
	}

	public void setPlanVch9(String planVch9) {
		this.planVch9 = planVch9;
	}

	public void setPlanVch11(String planVch11) {
		this.planVch11 = planVch11;
	}

	public void setPlanVch12(String planVch12) {
		this.planVch12 = planVch12;
	}

	public void setPlanVch13(String planVch13) {
		this.planVch13 = planVch13;
	}

	public void setPlanVch14(String planVch14) {
		this.planVch14 = planVch14;
	}

	public void setPlanVch15(String planVch15) {
		this.planVch15 = planVch15;
	}

	public void setPlanNum3(BigDecimal planNum3) {
		this.planNum3 = planNum3;
	}

	public void setPlanNum4(BigDecimal planNum4) {
		this.planNum4 = planNum4;
	}

	public void setPlanNum5(BigDecimal planNum5) {
		this.planNum5 = planNum5;
	}
	
	public void setPlanFlag3(Character planFlag3) {
		this.planFlag3 = planFlag3;
	}

	public void setPlanFlag4(Character planFlag4) {
		this.planFlag4 = planFlag4;
	}

	public void setPlanFlag5(Character planFlag5) {
		this.planFlag5 = planFlag5;
	}

	public void setPlanDate1(Date planDate1) {
		this.planDate1 = planDate1;
	}

	public void setPlanDate2(Date planDate2) {
		this.planDate2 = planDate2;
	}

	public void setPlanDate3(Date planDate3) {
		this.planDate3 = planDate3;
	}

	public void setPlanDate4(Date planDate4) {
		this.planDate4 = planDate4;
	}

	public void setPlanDate5(Date planDate5) {
		this.planDate5 = planDate5;
	}

	// start of collection methods
    public Operation getOperation (OperationID operationId)
    {
        // Stays null when operationId is null or no operation number matches, so callers must
        // check for null.
        Operation returnOper = null;
        
        if (operationId != null)
        {
            String planOperNo;
            String woOperNo;
            Iterator i = operations.iterator();
        
            // The returnOper == null test ends the scan at the first match, so with duplicate
            // numbers the earliest operation in the list wins.
            while (i.hasNext() && returnOper == null)
            {
                Operation nextOper = (Operation) i.next();
                // operation numbers are compared without leading zeros
                planOperNo = nextOper.getOperationId().getOperationNumber().replaceFirst("^0*","");
                // Leading zeros are stripped from both sides, so "0010" and "10" both become "10"
                // and match. "000" and "0" both become empty and match each other. A null
                // operation number on either side throws NullPointerException from replaceFirst.
                woOperNo = operationId.getOperationNumber().replaceFirst("^0*","");
                // StringUtils.equals is null-safe, but both strings here already come from
                // replaceFirst, which never returns null.
                if (StringUtils.equals(planOperNo,woOperNo))
                {
                    returnOper = nextOper;
                }
            }
        }
        return returnOper;
    }

    public Operation getOperation(Number operationKey) {
        // Looks up by key using equals, which for Number subclasses also compares the type.
        // Integer 10 does not equal Long 10, so the argument must have the same type that
        // getOperationKey returns.
        Operation returnOper = null;
        
        if (operationKey != null)
        {
            Iterator i = operations.iterator();
            while (i.hasNext() && returnOper == null)
            {
                Operation nextOper = (Operation) i.next();
                if (operationKey.equals(nextOper.getOperationKey()))
                {
                    returnOper = nextOper;
                }
            }
        }
        
        return returnOper;
    }

    /**
     * The new OperationImpl is not added to any list; it is part of this document only after it is
     * passed to addOperation.
     */
    public Operation newOperationInstance() {
        return (new OperationImpl());
    }

    public void addOperation(Operation oper) {
		// The operation goes into the added list first and then into the main list. It then shows
		// in both getAddedOperations and getAllOperations, and the lookups can find it.
		addDTOToList(oper, addedOperations);
		addDTOToList(oper, operations);
		
	}

	public void removeOperation(Operation oper) {
        // The null checks matter because the list setters can install null. contains and remove
        // use equals, so an equal but distinct object is removed too.
        if (operations != null && operations.contains(oper)) 
        {
            operations.remove(oper);
        }
        // Dropping it from the added list means an operation added and then removed in the same
        // session no longer counts as an addition.
        if (addedOperations != null && addedOperations.contains(oper)) 
        {
            addedOperations.remove(oper);
        }
        // Recorded as removed even when neither earlier check matched, and even if it had only
        // ever been in the added list.
        addDTOToList(oper,removedOperations);
	}

	/**
	 * With the default ArrayList, calling addOperation or removeOperation while this iterator is
	 * in use makes its next call to next() throw ConcurrentModificationException.
	 */
	public Iterator getAllOperations(){
		return operations.iterator();
	}
	public Iterator getAddedOperations() {
		return addedOperations.iterator();
	}

	public Iterator getModifiedOperations() {
		return modifiedOperations.iterator();
	}

	public Iterator getRemovedOperations() {
		return removedOperations.iterator();
	}

	/**
	 * Returns the field itself, so changes made through this list skip the added and removed
	 * tracking that addOperation and removeOperation do.
	 */
	public List getOperations(){
		return operations;
	}

	/**
	 * Equivalent to changePlanId; both names assign planId.
	 */
	public void setPlanId(String planId) {
		this.planId = planId;
	}

	public void setPlanVersion(BigDecimal planVersion) {
		this.planVersion = planVersion;
	}

	public void setPlanRevision(BigDecimal planRevision) {
		this.planRevision = planRevision;
	}

	public void setPlanAlterations(BigDecimal planAlterations) {
		this.planAlterations = planAlterations;
	}

	/**
	 * The only way in this class to assign itemId.
	 */
	public void setItemId(String itemId) {
		this.itemId = itemId;
	}

	public void setPartNo(String partNo) {
		this.partNo = partNo;
	}

	public void setPartChg(String partChg) {
		this.partChg = partChg;
	}

    /**
     * @return Returns the itemType.
     */
    public String getItemType() {
        return itemType;
    }
    
    /**
     * @param itemType The itemType to set.
     */
    public void setItemType(String itemType) {
        this.itemType = itemType;
    }
    /**
     * @return Returns the itemSubtype.
     */
    public String getItemSubtype() {
        return itemSubtype;
    }
    
    /**
     * @param itemSubtype The itemSubtype to set.
     */
    public void setItemSubtype(String itemSubtype) {
        this.itemSubtype = itemSubtype;
    }

	public void setMfgBomChg(String mfgBomChg) {
		this.mfgBomChg = mfgBomChg;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public void setPlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public void setPlanType(String planType) {
		this.planType = planType;
	}

	public void setOrderUOM(String orderUOM) {
		this.orderUOM = orderUOM;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public void setEngPartNo(String engPartNo) {
		this.engPartNo = engPartNo;
	}

	public void setEngPartChg(String engPartChg) {
		this.engPartChg = engPartChg;
	}

	public void setEngGroup(String engGroup) {
		this.engGroup = engGroup;
	}

	public void setPlgGroup(String plgGroup) {
		this.plgGroup = plgGroup;
	}

	public void setInitialStores(String initialStores) {
		this.initialStores = initialStores;
	}

	public void setFinalStores(String finalStores) {
		this.finalStores = finalStores;
	}

	public void setMfgIndexNo(String mfgIndexNo) {
		this.mfgIndexNo = mfgIndexNo;
	}

	public void setUnitType(String unitType) {
		this.unitType = unitType;
	}

	public void setSerialFlag(Boolean serialFlag) {
		this.serialFlag = serialFlag;
	}

	public void setLotFlag(Boolean lotFlag) {
		this.lotFlag = lotFlag;
	}

	public void setLtaSendFlag(Boolean ltaSendFlag) {
		this.ltaSendFlag = ltaSendFlag;
	}

	public void setPlanVch1(String planVch1) {
		this.planVch1 = planVch1;
	}

	public void setPlanVch2(String planVch2) {
		this.planVch2 = planVch2;
	}

	public void setPlanVch3(String planVch3) {
		this.planVch3 = planVch3;
	}

	public void setPlanVch4(String planVch4) {
		this.planVch4 = planVch4;
	}

	public void setPlanVch5(String planVch5) {
		this.planVch5 = planVch5;
	}

	public void setPlanVch6(String planVch6) {
		this.planVch6 = planVch6;
	}

	public void setPlanVch7(String planVch7) {
		this.planVch7 = planVch7;
	}

	public void setPlanVch8(String planVch8) {
		this.planVch8 = planVch8;
	}

	public void setPlanNum1(BigDecimal planNum1) {
		this.planNum1 = planNum1;
	}

	public void setPlanNum2(BigDecimal planNum2) {
		this.planNum2 = planNum2;
	}

	public void setPlanFlag1(Character planFlag1) {
		this.planFlag1 = planFlag1;
	}

	public void setPlanFlag2(Character planFlag2) {
		this.planFlag2 = planFlag2;
	}

	/**
	 * Replaces the main list without touching the tracking lists. Null is accepted; the lookups
	 * then throw NullPointerException, while removeOperation skips the null list.
	 */
	public void setOperations(List operations) {
		this.operations = operations;
	}

	/**
	 * Returns a new WorkOrderOperationImpl, not the OperationImpl that newOperationInstance gives,
	 * and adds it to no list.
	 */
	public WorkOrderOperation createOperation() {
       return new WorkOrderOperationImpl();
    }

	/**
	 * Replaces the tracking list wholesale; addOperation and removeOperation then write into
	 * whatever list was given here.
	 */
	public void setAddedOperations(List addedOperations) {
		this.addedOperations = addedOperations;
	}

	public void setModifiedOperations(List modifiedOperations) {
		this.modifiedOperations = modifiedOperations;
	}

	public void setRemovedOperations(List removedOperations) {
		this.removedOperations = removedOperations;
	}
	
	/**
	 * The live removed list, not a copy, so a caller can clear or edit it directly.
	 */
	public List getRemovedOperationList(){
		return removedOperations;
	}
	
	/**
	 * The live added list; editing it does not update the main operations list.
	 */
	public List getAddedOperationList(){
		return addedOperations;
	}
	
	/**
	 * The live modified list, the only way besides setModifiedOperations to put entries into it.
	 */
	public List getModifiedOperationList(){
		return modifiedOperations;
	}

	/**
	 * Same effect as setPlanVch255_1; both assign the field.
	 */
	public void changePlanVch255_1(String planVch255_1) {
		this.planVch255_1 = planVch255_1;
	}

	public void changePlanVch255_2(String planVch255_2) {
		this.planVch255_2 = planVch255_2;
	}

	public void changePlanVch255_3(String planVch255_3) {
		this.planVch255_3 = planVch255_3;
	}

	public void changePlanVch4000_1(String planVch4000_1) {
		this.planVch4000_1 = planVch4000_1;
	}

	public void changePlanVch4000_2(String planVch4000_2) {
		this.planVch4000_2 = planVch4000_2;
	}

	public void setPlanVch255_1(String planVch255_1) {
		this.planVch255_1 = planVch255_1;
	}

	public void setPlanVch255_2(String planVch255_2) {
		this.planVch255_2 = planVch255_2;
	}

	public void setPlanVch255_3(String planVch255_3) {
		this.planVch255_3 = planVch255_3;
	}

	public void setPlanVch4000_1(String planVch4000_1) {
		this.planVch4000_1 = planVch4000_1;
	}

	public void setPlanVch4000_2(String planVch4000_2) {
		this.planVch4000_2 = planVch4000_2;
	}

	public String getPlanVch255_1() {
		return planVch255_1;
	}

	public String getPlanVch255_2() {
		return planVch255_2;
	}

	public String getPlanVch255_3() {
		return planVch255_3;
	}

	public String getPlanVch4000_1() {
		return planVch4000_1;
	}

	public String getPlanVch4000_2() {
		return planVch4000_2;
	}

	/**
	 * Same effect as setItemSubtype; both assign the field.
	 */
	public void changeItemSubtype(String itemSubtype) {
		this.itemSubtype = itemSubtype;
	}

	public void changeItemType(String itemType) {
		this.itemType = itemType;
	}

	public String getBomNo() {
		return bomNo;
	}

	public void setBomNo(String bomNo) {
		this.bomNo = bomNo;
	}


	public void changeBomNo(String bomNo) {
		this.bomNo = bomNo;
	}

	public String getPlanNo() {
		return planNo;
	}

	public void setPlanNo(String planNo) {
		this.planNo = planNo;
	}

	/**
	 * Returns planNo, the same value as getPlanNo.
	 */
	public String getPlanNumber() {
		return planNo;
	}

	/**
	 * Writes planNo, the same field that setPlanNo assigns.
	 */
	public void changePlanNumber(String planNumber) {
		this.planNo = planNumber;
	}
	
	public String getWorkFlow() {
		return workFlow;
	}

	/**
	 * workFlow has only this mutator and its getter in this class.
	 */
	public void changeWorkFlow(String workFlow) {
		this.workFlow = workFlow;
	}

	/**
	 * The change-authority fields and alterationType have only get and set methods here, with no
	 * change variants.
	 */
	public String getChgAuthType() {
		return chgAuthType;
	}

	public void setChgAuthType(String chgAuthType) {
		this.chgAuthType = chgAuthType;
	}

	public String getChgAuthNo() {
		return chgAuthNo;
	}

	public void setChgAuthNo(String chgAuthNo) {
		this.chgAuthNo = chgAuthNo;
	}

	public String getChgAuthNote() {
		return chgAuthNote;
	}

	public void setChgAuthNote(String chgAuthNote) {
		this.chgAuthNote = chgAuthNote;
	}

	public String getAlterationType() {
		return alterationType;
	}

	public void setAlterationType(String alterationType) {
		this.alterationType = alterationType;
	}

	/**
	 * Declared apart from the other fields but handled the same way: a getter plus setBomId and
	 * changeBomId, which both assign it.
	 */
	private String bomId;

	public String getBomId() {
		return bomId;
	}

	public void setBomId(String bomId) {
		this.bomId = bomId;
	}
	
	/**
	 * Same effect as setBomId.
	 */
	public void changeBomId(String bomId) {
		this.bomId = bomId;
	}
	
}
