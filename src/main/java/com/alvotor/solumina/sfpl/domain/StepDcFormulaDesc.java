/*
 * Holds a formula attached to a StepDatCol: its composite key, the owning StepDatCol, the formula
 * text, an external flag, audit values, and the set of formula variables under stepDcFormulaVars.
 * Two constructors fill the fields. The full one also supplies the variable set, while the minimal
 * one keeps the empty set created when the field is initialized.
 */
package com.alvotor.solumina.sfpl.domain;

import java.io.Serializable;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * StepDcFormulaDesc entity.
 */

public class StepDcFormulaDesc implements Serializable {

	// Fields

	private StepDcFormulaDescId id;
	private StepDatCol stepDatCol;
	private String formula;
	/**
	 * A Boolean object, so it may be null as well as true or false. Callers that unbox it to
	 * boolean need to handle null.
	 */
	private Boolean externalFlag;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	/**
	 * Empty but non-null by default. The full constructor and the setter replace it with the
	 * caller's own set object, so later changes the caller makes to that set show up here.
	 */
	private Set stepDcFormulaVars = new HashSet(0);

	// Constructors

	/** default constructor */
	public StepDcFormulaDesc() {
	}

	/** minimal constructor */
	public StepDcFormulaDesc(StepDcFormulaDescId id, StepDatCol stepDatCol, String formula, Boolean externalFlag, String updtUserid, Date timeStamp, String lastAction) {
		this.id = id;
		this.stepDatCol = stepDatCol;
		this.formula = formula;
		this.externalFlag = externalFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public StepDcFormulaDesc(StepDcFormulaDescId id, StepDatCol stepDatCol, String formula, Boolean externalFlag, String updtUserid, Date timeStamp, String lastAction, Set stepDcFormulaVarses) {
		this.id = id;
		this.stepDatCol = stepDatCol;
		this.formula = formula;
		this.externalFlag = externalFlag;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.stepDcFormulaVars = stepDcFormulaVarses;
	}

	// Property accessors

	public StepDcFormulaDescId getId() {
		return this.id;
	}

	public void setId(StepDcFormulaDescId id) {
		this.id = id;
	}

	public StepDatCol getStepDatCol() {
		return this.stepDatCol;
	}

	public void setStepDatCol(StepDatCol stepDatCol) {
		this.stepDatCol = stepDatCol;
	}

	public String getFormula() {
		return this.formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public Boolean getExternalFlag() {
		return this.externalFlag;
	}

	public void setExternalFlag(Boolean externalFlag) {
		this.externalFlag = externalFlag;
	}

	public String getUpdtUserid() {
		return this.updtUserid;
	}

	public void setUpdtUserid(String updtUserid) {
		this.updtUserid = updtUserid;
	}

	public Date getTimeStamp() {
		return this.timeStamp;
	}

	public void setTimeStamp(Date timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getLastAction() {
		return this.lastAction;
	}

	public void setLastAction(String lastAction) {
		this.lastAction = lastAction;
	}

	public Set getStepDcFormulaVars() {
		return this.stepDcFormulaVars;
	}

	public void setStepDcFormulaVars(Set stepDcFormulaVarses) {
		this.stepDcFormulaVars = stepDcFormulaVarses;
	}

}
