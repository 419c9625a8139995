/*
 * Holds one variable used by a StepDcFormulaDesc formula: its composite key, the owning formula,
 * the DcVariableDef it refers to, a test value, audit values and a format string. A default, a
 * minimal and a full constructor build it, and plain getters and setters read and change each
 * field without checks.
 */
package com.alvotor.solumina.sfpl.domain;

import com.alvotor.solumina.sffnd.domain.DcVariableDef;

import java.io.Serializable;
import java.util.Date;

/**
 * StepDcFormulaVar entity.
 */

public class StepDcFormulaVar implements Serializable {

	// Fields

	private StepDcFormulaVarId id;
	private StepDcFormulaDesc stepDcFormulaDesc;
	/**
	 * Refers to a variable definition from the sffnd domain package. The field holds only a
	 * reference, so one definition object can be linked from several formula variables.
	 */
	private DcVariableDef dcVariableDef;
	/**
	 * Stored as text. No parsing or checking against the format field happens in this class.
	 */
	private String testValue;
	private String updtUserid;
	private Date timeStamp;
	private String lastAction;
	private String format;

	// Constructors

	/** default constructor */
	public StepDcFormulaVar() {
	}

	/** minimal constructor */
	public StepDcFormulaVar(StepDcFormulaVarId id, StepDcFormulaDesc stepDcFormulaDesc, DcVariableDef dcVariableDef, String updtUserid, Date timeStamp, String lastAction) {
		// Sets the key, the parent formula, the variable definition and the audit values.
		// testValue and format stay null until a setter or the full constructor supplies them.
		this.id = id;
		this.stepDcFormulaDesc = stepDcFormulaDesc;
		this.dcVariableDef = dcVariableDef;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
	}

	/** full constructor */
	public StepDcFormulaVar(StepDcFormulaVarId id, StepDcFormulaDesc stepDcFormulaDesc, DcVariableDef dcVariableDef, String testValue, String updtUserid, Date timeStamp, String lastAction, String format) {
		this.id = id;
		this.stepDcFormulaDesc = stepDcFormulaDesc;
		this.dcVariableDef = dcVariableDef;
		this.testValue = testValue;
		this.updtUserid = updtUserid;
		this.timeStamp = timeStamp;
		this.lastAction = lastAction;
		this.format = format;
	}

	// Property accessors

	public StepDcFormulaVarId getId() {
		return this.id;
	}

	public void setId(StepDcFormulaVarId id) {
		this.id = id;
	}

	public StepDcFormulaDesc getStepDcFormulaDesc() {
		return this.stepDcFormulaDesc;
	}

	public void setStepDcFormulaDesc(StepDcFormulaDesc stepDcFormulaDesc) {
		this.stepDcFormulaDesc = stepDcFormulaDesc;
	}

	public DcVariableDef getDcVariableDef() {
		return this.dcVariableDef;
	}

	public void setDcVariableDef(DcVariableDef dcVariableDef) {
		this.dcVariableDef = dcVariableDef;
	}

	public String getTestValue() {
		return this.testValue;
	}

	public void setTestValue(String testValue) {
		this.testValue = testValue;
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

	public String getFormat() {
		return this.format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

}
