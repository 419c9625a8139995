/*
 * Models one formula attached to an operation step and data collection, together with the list of
 * FormulaVariable objects it uses. clone copies the scalar fields by reference, then clones each
 * variable into a new list, so edits to a clone's variables do not reach the original's list.
 * Variables are found with FormulaVariable's equals(FormulaVariable), and removeVariable uses that
 * lookup to remove the instance actually stored. Two formulas count as equal when operation key,
 * step key, data collection id, execution order and use range match.
 */
package com.alvotor.solumina.type.impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class Formula implements Cloneable, OperationComponent {
	Number operKey = null;
	Number stepKey = null;
	Number realStepKey = null;
	Number stepUpdtNo = null;
	String datColId = null;
	String useRange = null;
	Number executionOrder = null;
	String formula = null;
	String externalFlag = null;
	String altId = null;

	/**
	 * Raw list whose elements the clone and lookup code cast to FormulaVariable, so only that type
	 * may be added; it starts empty rather than null.
	 */
	private List formulaVariables = new ArrayList();

	public Formula() {
		operKey = null;
		stepKey = null;
		realStepKey = null;
		stepUpdtNo = null;
		datColId = null;
		useRange = null;
		executionOrder = null;
		formula = null;
		externalFlag = null;
		altId = null;
	}

	public Formula(
			Number operKey,
			Number stepKey,
			Number realStepKey,
			Number stepUpdtNo,
			String datColId,
			String useRange,
			Number executionOrder,
			String formula,
			String externalFlag,
			String altId) {
		super();
		this.operKey = operKey;
		this.stepKey = stepKey;
		this.realStepKey = realStepKey;
		this.stepUpdtNo = stepUpdtNo;
		this.datColId = datColId;
		this.useRange = useRange;
		this.executionOrder = executionOrder;
		this.formula = formula;
		this.externalFlag = externalFlag;
		this.altId = altId;
	}

	@Override
	public Object clone() {
		// make a shallow copy
		try {
			Formula formulaClone = (Formula) super.clone();
			// now make a deep copy of list
			formulaClone.formulaVariables =
					cloneListedFormulaVariables(formulaVariables);
			return formulaClone;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}

	}

	// used by clone to clone contents of list
	private List cloneListedFormulaVariables(List fromList) {
		// A fresh ArrayList means the clone never shares the list object; each element is replaced
		// by the result of its own clone call, in the original order.
		List toList = new ArrayList();
		FormulaVariable fromFormulaVariables = null;
		// Needs a non-null list; if setFormulaVariables stored null, clone throws
		// NullPointerException here.
		Iterator fromListIter = fromList.listIterator();
		while (fromListIter.hasNext()) {
			fromFormulaVariables = (FormulaVariable) fromListIter.next();
			FormulaVariable formulaVariable =
					(FormulaVariable) fromFormulaVariables.clone();
			toList.add(formulaVariable);
		}
		return toList;
	}

	/**
	 * Takes a Formula rather than Object, so it is picked only when the argument's static type is
	 * Formula; List.contains and similar calls still use Object.equals. Keys compare by intValue,
	 * so operKey 12.9 and 12 both give 12 and match, and operKey, stepKey and executionOrder must
	 * be non-null on both sides. Text fields go through StringUtils.equals, where two nulls count
	 * as equal.
	 */
	public boolean equals(Formula formula) {
		if ((operKey.intValue() == formula.getOperKey().intValue())
			&& (stepKey.intValue() == formula.getStepKey().intValue())
			&& (StringUtils.equals(datColId, formula.getDatColId()))
			&& (executionOrder.intValue() == formula.getExecutionOrder().intValue())
			&& (StringUtils.equals(useRange, formula.getUseRange()))) {
			return true;
		}
		return false;
	}

	public boolean hasVariable(FormulaVariable fv) {
		return this.getVariable(fv) != null;
	}

	/**
	 * Linear scan that returns the stored instance, not the argument; the first match wins if
	 * several match, and null means none did.
	 */
	public FormulaVariable getVariable(FormulaVariable fv) {
		FormulaVariable var;
		for (Iterator f = formulaVariables.iterator(); f.hasNext();) {
			var = (FormulaVariable) f.next();
			if (var.equals(fv)) {
				return var;
			}
		}
		return null;
	}

	public boolean removeVariable(FormulaVariable formulaVariable) {
		// Passing the found instance makes remove target the exact object held in the list; when
		// nothing matches, remove(null) runs and returns false unless the list holds a null.
		return formulaVariables.remove(this.getVariable(formulaVariable));
	}

	@Override
	public Number getOperKey() {
		return operKey;
	}

	@Override
	public void setOperKey(Number operKey) {
		this.operKey = operKey;
	}

	public Number getStepKey() {
		return stepKey;
	}

	public void setStepKey(Number stepKey) {
		this.stepKey = stepKey;
	}

	public Number getStepUpdtNo() {
		return stepUpdtNo;
	}

	public void setStepUpdtNo(Number stepUpdtNo) {
		this.stepUpdtNo = stepUpdtNo;
	}

	public String getDatColId() {
		return datColId;
	}

	public void setDatColId(String datColId) {
		this.datColId = datColId;
	}

	public String getAltId() {
		return altId;
	}

	public void setAltId(String altId) {
		this.altId = altId;
	}

	public String getUseRange() {
		return useRange;
	}

	public void setUseRange(String useRange) {
		this.useRange = useRange;
	}

	public Number getExecutionOrder() {
		return executionOrder;
	}

	public void setExecutionOrder(Number executionOrder) {
		this.executionOrder = executionOrder;
	}

	public String getFormula() {
		return formula;
	}

	public void setFormula(String formula) {
		this.formula = formula;
	}

	public String getExternalFlag() {
		return externalFlag;
	}

	public void setExternalFlag(String externalFlag) {
		this.externalFlag = externalFlag;
	}

	/**
	 * Returns the live list, so a caller's changes alter this formula directly.
	 */
	public List getFormulaVariables() {
		return formulaVariables;
	}

	/**
	 * Stores the caller's list by reference; later lookups and clone cast its elements to
	 * FormulaVariable.
	 */
	public void setFormulaVariables(List formulaVariables) {
		this.formulaVariables = formulaVariables;
	}

	public Number getRealStepKey() {
		return realStepKey;
	}

	public void setRealStepKey(Number realStepKey) {
		this.realStepKey = realStepKey;
	}

}
