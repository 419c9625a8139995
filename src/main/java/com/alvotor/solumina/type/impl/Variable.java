package com.alvotor.solumina.type.impl;

/**
 * Mutable holder for one variable definition. Values, including the flag and decimal digit count,
 * are stored as given without any checks.
 */
public class Variable implements Cloneable {
	
	String variableName = null;
    String visibility = null;
    String constantFlag = null;
    String variableDescription = null;
    String variableValue = null;
    Number numberDecimalDigit = null;
    String format = null;
    
    
    /**
	 * @param variableName
	 * @param visibility
	 * @param constantFlag
	 * @param variableDescription
	 * @param variableValue
	 * @param numberDecimalDigit
	 * @param format
	 */
	public Variable(String variableName, String visibility,
			String constantFlag, String variableDescription,
			String variableValue, Number numberDecimalDigit, String format) {
		// Unlike the other constructors there is no explicit super() call; Java inserts the same
		// call implicitly, so the behaviour is the same.
		this.variableName = variableName;
		this.visibility = visibility;
		this.constantFlag = constantFlag;
		this.variableDescription = variableDescription;
		this.variableValue = variableValue;
		this.numberDecimalDigit = numberDecimalDigit;
		this.format = format;
	}
	
	
	/**
	 * Shallow copy that shares the field instances with the original; the catch is not expected to
	 * run, because this class implements Cloneable.
	 */
	public Object clone() {
		try {
			Variable variableClone = (Variable) super.clone();
			return variableClone;
		} catch (CloneNotSupportedException e) {
			throw new InternalError(e.toString());
		}
	}


	/**
	 * @return the variableName
	 */
	public String getVariableName() {
		return variableName;
	}


	/**
	 * @param variableName the variableName to set
	 */
	public void setVariableName(String variableName) {
		this.variableName = variableName;
	}


	/**
	 * @return the visibility
	 */
	public String getVisibility() {
		return visibility;
	}


	/**
	 * @param visibility the visibility to set
	 */
	public void setVisibility(String visibility) {
		this.visibility = visibility;
	}


	/**
	 * @return the constantFlag
	 */
	public String getConstantFlag() {
		return constantFlag;
	}


	/**
	 * @param constantFlag the constantFlag to set
	 */
	public void setConstantFlag(String constantFlag) {
		this.constantFlag = constantFlag;
	}


	/**
	 * @return the variableDescription
	 */
	public String getVariableDescription() {
		return variableDescription;
	}


	/**
	 * @param variableDescription the variableDescription to set
	 */
	public void setVariableDescription(String variableDescription) {
		this.variableDescription = variableDescription;
	}


	/**
	 * @return the variableValue
	 */
	public String getVariableValue() {
		return variableValue;
	}


	/**
	 * @param variableValue the variableValue to set
	 */
	public void setVariableValue(String variableValue) {
		this.variableValue = variableValue;
	}


	/**
	 * @return the numberDecimalDigit
	 */
	public Number getNumberDecimalDigit() {
		return numberDecimalDigit;
	}


	/**
	 * @param numberDecimalDigit the numberDecimalDigit to set
	 */
	public void setNumberDecimalDigit(Number numberDecimalDigit) {
		this.numberDecimalDigit = numberDecimalDigit;
	}


	/**
	 * @return the format
	 */
	public String getFormat() {
		return format;
	}


	/**
	 * @param format the format to set
	 */
	public void setFormat(String format) {
		this.format = format;
	}

}
