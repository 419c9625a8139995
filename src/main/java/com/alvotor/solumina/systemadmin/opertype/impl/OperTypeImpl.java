/*
 * Wraps an OperTypeDef and exposes its operation type code, description, role, obsolete flag,
 * labor sign-on type and user-defined text, flag, number and date fields through getter and change
 * methods that read and write the wrapped object directly. Its only state of its own is an action
 * code, checked against a fixed set of verbs through a message service located when each instance
 * is built. A caller can build it from an existing definition or from an id, clear its fields with
 * resetOperTypeHeader, check it with validate and existsInDataBase, and pass the definition on
 * through getOperTypeDef.
 */
package com.alvotor.solumina.systemadmin.opertype.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.solumina.domain.SoluminaDataObject;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.domain.LaborSignonTypeDef;
import com.alvotor.solumina.sffnd.domain.OperTypeDef;
import com.alvotor.solumina.systemadmin.opertype.OperType;
import com.alvotor.solumina.systemadmin.opertype.OperationTypeId;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Solumina domain object representing Operation Types
 */
public class OperTypeImpl extends SoluminaDataObject implements OperType {
	
	private static final long serialVersionUID = 1L;
	/**
	 * Every getter and change method reads or writes this object, so replacing it with
	 * setOperTypeDef redirects all later calls, and a null here makes them throw
	 * NullPointerException.
	 */
	private OperTypeDef operTypeDef;
	private String actionCode;
	/**
	 * Looked up through the service locator during field initialisation, before either constructor
	 * body runs, so each new instance performs the lookup.
	 */
	private IMessage message = SoluminaServiceLocator.locateService(IMessage.class);
		
	public OperTypeImpl(OperTypeDef operTypeDef) {
		// Keeps the given definition itself, so changes made here show in the caller's object and
		// the other way round.
		this.operTypeDef = operTypeDef;
	}
	
	public OperTypeImpl(OperationTypeId operationTypeId){
		// Starts from a new definition holding only the id's value as the operation type code; the
		// id must be non-null.
		OperTypeDef operTypeDef = new OperTypeDef();
		operTypeDef.setOperType(operationTypeId.getId());
		this.operTypeDef = operTypeDef;
	}
	/**
	 * Checks if the data is managed in the database i.e. persisted.
	 * 
	 * Relies on the time stamp being set
	 * 
	 * @return true if the data was persisted, false otherwise
	 */
	public boolean existsInDataBase(){
		if(operTypeDef.getTimeStamp()==null){
			return false;
		}else{
			return true;
		}
	}

	/**
	 * Reset all fields of the operationType definition object
	 * 
	 * Make this accessible to external clients in order to clear
	 * existing data, for example when an operationType is being
	 * created and existing values should be removed
	 */
	public void resetOperTypeHeader(){
		
		// Clears description, role, user-defined fields and labor sign-on type, and sets obsolete
		// to false rather than null. The operation type code is left in place, so the object keeps
		// its identity.
		this.changeOperTypeDesc(null);
		this.changeOperTypeRole(null);
		this.changeObsoleteRecordFlag(false);	
		this.changeUcfOperTypeVch1(null);
		this.changeUcfOperTypeVch2(null);
		this.changeUcfOperTypeVch3(null);
		this.changeUcfOperTypeVch4(null);
		this.changeUcfOperTypeVch5(null);		
		this.changeUcfOperTypeFlag1(null);
		this.changeUcfOperTypeFlag2(null);
		this.changeUcfOperTypeFlag3(null);
		this.changeUcfOperTypeNum1(null);
		this.changeUcfOperTypeNum2(null);
		this.changeUcfOperTypeNum3(null);
		this.changeUcfOperTypeDate1(null);
		this.changeUcfOperTypeDate2(null);
		this.changeUcfOperTypeVch2551(null);
		this.changeUcfOperTypeVch2552(null);
		// Null here removes the labor sign-on definition altogether rather than attaching one with
		// an empty code.
		this.changeLaborSignonType(null);
		
	}
	
	/**
	 * Getter for OperType
	 * @return OperType
	 */
	public String getOperType() {
		return operTypeDef.getOperType();
	}
	
	/**
	 * Getter for OperTypeRole
	 *
	 * @return OperTypeRole
	 */
	public String getOperTypeRole(){
		return operTypeDef.getOperTypeRole();
	}	
	/**
	 * Getter for OperTypeDesc
	 * 
	 * @return OperTypeDesc
	 */
	public String getOperTypeDesc(){
		return operTypeDef.getOperTypeDesc();
	}	
	
	public String getUcfOperTypeVch1() {
		return operTypeDef.getUcfOperTypeVch1();
	}

	public String getUcfOperTypeVch2() {
		return operTypeDef.getUcfOperTypeVch2();
	}

	
	public String getUcfOperTypeVch3() {
		return operTypeDef.getUcfOperTypeVch3();
	}

	
	public String getUcfOperTypeVch4() {
		return operTypeDef.getUcfOperTypeVch4();
	}

	
	public String getUcfOperTypeVch5() {
		return operTypeDef.getUcfOperTypeVch5();
	}

	public String getUcfOperTypeVch2551() {
		return operTypeDef.getUcfOperTypeVch2551();
	}

	public String getUcfOperTypeVch2552() {
		return operTypeDef.getUcfOperTypeVch2552();
	}

	public Boolean getObsoleteRecordFlag() {
		return operTypeDef.getObsoleteRecordFlag();
	}
	
	public void changeOperType(String operType) {
		operTypeDef.setOperType(operType);
	}
	
	/**
	 * Changes the operation type role
	 * 
	 * @param operTypeRole
	 * 					  the new operation type role or null
	 * 
	 */	
	public void changeOperTypeRole(String operTypeRole){
		operTypeDef.setOperTypeRole(operTypeRole);
	}
	
	/**
	 * Changes the operation type description
	 * 
	 * @param operTypeDesc
	 * 					  the new operation type description or null
	 * 
	 */	
	public void changeOperTypeDesc(String operTypeDesc){
		operTypeDef.setOperTypeDesc(operTypeDesc);
	}
	
	/**
	 * Writes the same code as changeOperType, taking it from an OperationTypeId that must be
	 * non-null.
	 */
	public void changeId(OperationTypeId operationTypeId ){
		operTypeDef.setOperType(operationTypeId.getId());
	}
	
	public void changeUcfOperTypeVch1(String UcfOperTypeVch1) {
		operTypeDef.setUcfOperTypeVch1(UcfOperTypeVch1);
	}

	public void changeUcfOperTypeVch2(String UcfOperTypeVch2) {
		operTypeDef.setUcfOperTypeVch2(UcfOperTypeVch2);

	}
	
	public void changeUcfOperTypeVch3(String UcfOperTypeVch3) {
		operTypeDef.setUcfOperTypeVch3(UcfOperTypeVch3);


	}
	
	public void changeUcfOperTypeVch4(String UcfOperTypeVch4) {
		operTypeDef.setUcfOperTypeVch4(UcfOperTypeVch4);

	}
	
	public void changeUcfOperTypeVch5(String UcfOperTypeVch5) {
		operTypeDef.setUcfOperTypeVch5(UcfOperTypeVch5);

	}


	public void changeUcfOperTypeVch2552(String UcfOperTypeVch2552) {
		operTypeDef.setUcfOperTypeVch2552(UcfOperTypeVch2552);

	}

	public void changeUcfOperTypeVch2551(String UcfOperTypeVch2551) {
		operTypeDef.setUcfOperTypeVch2551(UcfOperTypeVch2551);
	}
	
	public Character getUcfOperTypeFlag1() {
		return operTypeDef.getUcfOperTypeFlag1();
	}
	
	public void changeUcfOperTypeFlag1(Character ucfOperTypeFlag1) {
		operTypeDef.setUcfOperTypeFlag1(ucfOperTypeFlag1);
	}
	
	public Character getUcfOperTypeFlag2() {
		return operTypeDef.getUcfOperTypeFlag2();
	}
	
	public void changeUcfOperTypeFlag2(Character ucfOperTypeFlag2) {
		operTypeDef.setUcfOperTypeFlag2(ucfOperTypeFlag2);
	}
	
	public Character getUcfOperTypeFlag3() {
		return operTypeDef.getUcfOperTypeFlag3();
	}
	
	public void changeUcfOperTypeFlag3(Character ucfOperTypeFlag3) {
		operTypeDef.setUcfOperTypeFlag3(ucfOperTypeFlag3);
	}
	
	public BigDecimal getUcfOperTypeNum1() {
		return operTypeDef.getUcfOperTypeNum1();
	}
	
	public void changeUcfOperTypeNum1( BigDecimal ucfOperTypeNum1) {
		operTypeDef.setUcfOperTypeNum1(ucfOperTypeNum1);
	}
	
	public BigDecimal getUcfOperTypeNum2() {
		return operTypeDef.getUcfOperTypeNum2();
	}
	
	public void changeUcfOperTypeNum2( BigDecimal ucfOperTypeNum2) {
		operTypeDef.setUcfOperTypeNum2(ucfOperTypeNum2);
	}
	
	public BigDecimal getUcfOperTypeNum3() {
		return operTypeDef.getUcfOperTypeNum3();
	}
	
	public void changeUcfOperTypeNum3( BigDecimal ucfOperTypeNum3) {
		operTypeDef.setUcfOperTypeNum3(ucfOperTypeNum3);
	}
	
	public Date getUcfOperTypeDate1() {
		return operTypeDef.getUcfOperTypeDate1();
	}
	
	public void changeUcfOperTypeDate1(Date ucfOperTypeDate1) {
		operTypeDef.setUcfOperTypeDate1(ucfOperTypeDate1);
	}
	
	public  Date getUcfOperTypeDate2() {
		return operTypeDef.getUcfOperTypeDate2();
	}
	
	public String getLaborSignonType() {
		// Returns null when no labor sign-on definition is attached, otherwise that definition's
		// code.
		if (operTypeDef.getLaborSignonTypeDef() != null) {
			return operTypeDef.getLaborSignonTypeDef().getLaborSignonType();
		} else {
			return null;
		}
		
	}
	
	public void changeLaborSignonType( String laborSignon) {
		if (laborSignon != null) {
			// A non-null code always gets a fresh definition carrying only that code, replacing
			// any attached one instead of editing it.
			LaborSignonTypeDef lsTypeDef = new LaborSignonTypeDef();
			lsTypeDef.setLaborSignonType(laborSignon);
			operTypeDef.setLaborSignonTypeDef(lsTypeDef);
		} else {
			operTypeDef.setLaborSignonTypeDef((LaborSignonTypeDef)null);
		}
		
	}
	
	public void changeUcfOperTypeDate2( Date ucfOperTypeDate2) {
		operTypeDef.setUcfOperTypeDate2(ucfOperTypeDate2);
	}	
	
	public void changeObsoleteRecordFlag(Boolean obsoleteRecordFlag) {
		operTypeDef.setObsoleteRecordFlag(obsoleteRecordFlag); 
	}

	/**
	 * Getter for the update timestamp
	 * 
	 * @return the timestamp of the last update
	 */
	public Date getUpdateTimestamp(){
		// Comes from the base class, not from operTypeDef, whose timestamp is what
		// existsInDataBase consults.
		return super.getUpdateTimestamp();
	}
	
	/**
	 * Getter for the update userId
	 * 
	 * @return the userId of the last update
	 */
	public String getUpdateUserId(){
		return super.getUpdateUserId();
	}
	
	/**
	 * Validation logic:  check to see if the required fields are populated
	 * @return true if the operation type is set
	 */
	public boolean validate(){
		// Only the code is checked for null; an empty string still counts as valid.
		if(operTypeDef.getOperType() != null)
			return true;
		else{
			return false;
		}
	}
	
	public OperationTypeId  getOperationTypeId(){
		// Builds a new id from the current code on each call, so it reflects later changeOperType
		// or changeId calls; a null code is passed on as is.
		return new OperationTypeId (operTypeDef.getOperType());
	}
	
	public void setOperTypeDef(OperTypeDef operTypeDef) {
		// Swaps the wrapped definition without touching actionCode, which stays with this object.
		this.operTypeDef = operTypeDef;		
	}
	
	public boolean isObsolete(){
		// The Boolean flag is unboxed, so the wrapped definition must hold true or false; null
		// throws NullPointerException.
		return operTypeDef.getObsoleteRecordFlag();
	}
	
	/**
	 * Return the action code
	 * 
	 */
	public String getActionCode() {
		return actionCode;
	}

	public void setActionCode(String actionCode) {
		// Accepts null or, ignoring case, one of Delete, Add, Replace and Change, so "add" passes
		// and "Remove" raises the message with the rejected code.
		if(actionCode!=null&&!actionCode.equalsIgnoreCase("Delete")&&!actionCode.equalsIgnoreCase("Add")&&!actionCode.equalsIgnoreCase("Replace")&&!actionCode.equalsIgnoreCase("Change"))
			message.raiseError("MFI_041E108520B04EDE8866D8036C4855FD", actionCode);
		// The assignment follows the check and is skipped only if raiseError throws.
		this.actionCode = actionCode;
	}
	
	public OperTypeDef getOperTypeDef() {
		// Returns the live wrapped definition, so edits made by the caller reach this object.
		return operTypeDef;
	}
	
}
