/*
 * Holds eight values: discrepancy id and line number, operation and step keys, operation and step
 * numbers, order number and block type. They are set by the only constructor and can later be
 * changed through setters.
 */
package com.alvotor.solumina.sfqa.application;

public class DispositionParameter {
	
	 String discrepancyId;
	 Number discrepancyLineNumber;
	 /**
	  * operationKey and stepKey are Numbers, while operationNumber and stepNumber are Strings.
	  * Both forms are kept side by side, and nothing here keeps them consistent.
	  */
	 Number operationKey;
	 Number stepKey;
	 String operationNumber;
	 String stepNumber;
	 String orderNumber;
	 String blockType;

	 /**
	  * The argument order, with orderNumber before operationNumber and stepNumber, differs from
	  * the field order. There is no no-argument constructor, so every instance receives all eight
	  * values up front, though any of them may be null.
	  */
	 public DispositionParameter(String discrepancyId, Number discrepancyLineNumber, Number operationKey,
	        Number stepKey, String orderNumber, String operationNumber, String stepNumber,
	        String blockType) {
	    super();
	    this.discrepancyId = discrepancyId;
	    this.discrepancyLineNumber = discrepancyLineNumber;
	    this.operationKey = operationKey;
	    this.stepKey = stepKey;
	    this.operationNumber = operationNumber;
	    this.stepNumber = stepNumber;
	    this.orderNumber = orderNumber;
	    this.blockType = blockType;
	}
	public String getDiscrepancyId() {
		return discrepancyId;
	}
	public void setDiscrepancyId(String discrepancyId) {
		this.discrepancyId = discrepancyId;
	}
	public Number getDiscrepancyLineNumber() {
		return discrepancyLineNumber;
	}
	public void setDiscrepancyLineNumber(Number discrepancyLineNumber) {
		this.discrepancyLineNumber = discrepancyLineNumber;
	}
	public Number getOperationKey() {
		return operationKey;
	}
	public void setOperationKey(Number operationKey) {
		this.operationKey = operationKey;
	}
	public Number getStepKey() {
		return stepKey;
	}
	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}
	public String getOperationNumber() {
		return operationNumber;
	}
	public void setOperationNumber(String operationNumber) {
		this.operationNumber = operationNumber;
	}
	public String getStepNumber() {
		return stepNumber;
	}
	public void setStepNumber(String stepNumber) {
		this.stepNumber = stepNumber;
	}
	public String getOrderNumber() {
		return orderNumber;
	}
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}
	public String getBlockType() {
		return blockType;
	}
	public void setBlockType(String blockType) {
		this.blockType = blockType;
	}

}
