package com.alvotor.solumina.sfpl.application;

import java.util.List;

/**
 * Contract for evaluating and testing CDC formulas and their variables.
 */
public interface ICDCJep {

	/**
	 * Evaluates formulas over the value table. Variable lookup is delegated to the supplied
	 * selector.
	 */
	public List evaluateCDCFormula(List cdcInformationList, String dataCollectionType, String dataCollectionFormat, FormulaDetailSelector selector, String dataCollectionUOM);

	/**
	 * Returns the variables that the expression uses, drawn from the given list.
	 */
	public List getUsedVariables(List variableValueList, String expresion);

    /**
     * When showMessage is true every row is tested; otherwise the first row whose use range holds
     * is reported and testing stops.
     */
    public List testCDCUseRangeAndFormula(List cdcInformationList, String dataCollectionType, String dataCollectionFormat, FormulaDetailSelector selector,boolean showMessage,String dataCollectionUOM);

	/**
	 * Returns an Object, so the result type depends on the implementation and the test option.
	 */
	public Object testCDCFormula(String formula, List variableValueList, String externalFlag, String dataCollectionType, String dataCollectionFormat, boolean showMessage, Number numberDecimalDigits, String dataCollectionUOM);

	/**
	 * Returns true or false for a range test on one row.
	 */
	public boolean testCDCFormulaUseRange(String useRange, List variableValueList, String dataCollectionType, boolean showMessage, String dataCollectionUOM);

	/**
	 * When the value does not parse, the first slot of message receives the error text.
	 */
	public boolean isConstantValueProper(String constantValue, String format, String[] message);

	/**
	 * Returns the format type for a variable name.
	 */
	public String selectFormateType(String format);

	/**
	 * Always raises the error that constantValue does not fit format; no result is returned.
	 */
	public void validateValueAndFormat(String constantValue, String format);

	/**
	 * Callback supplied by callers so formula evaluation can fetch variables, flags and units for
	 * its own context.
	 */
	public static interface FormulaDetailSelector {
		/**
		 * Returns variables for an id, column and result number.
		 */
		public List getVariableList(String id, String column, Number result);

		/**
		 * Tells the evaluator whether the context is a discrepancy.
		 */
		public boolean isDiscrepancy();

		/**
		 * Returns the external flag for a site, object and quantity.
		 */
		public String selectExternalFlag(String siteCode, String objectId, Number quantity);

		/**
		 * Returns the data collection unit of measure for a variable.
		 */
		public String selectDataCollectionUom(String variableName);

	}
}
