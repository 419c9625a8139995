/*
 * Evaluates data-collection formulas and use-range expressions with the Jep expression parser,
 * using BigDecimal arithmetic. Each formula row carries a use range, formula, execution order and
 * decimal digits, and the selector supplies that row's variable rows. addVariables turns each
 * variable into a typed object through createObject and binds it into a fresh case-insensitive Jep
 * built by getJep. testCDCExpression then parses and evaluates. testCDCFormula checks the result
 * against the data collection format, turns it back into a string with createString and rounds
 * Numeric results. Collaborators start null, are injected through setters, and are dereferenced by
 * the evaluation methods.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfpl.application.IExternalFormula;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.application.IDataCollection;
import com.singularsys.jep.EvaluationException;
import com.singularsys.jep.FunctionTable;
import com.singularsys.jep.Jep;
import com.singularsys.jep.JepException;
import com.singularsys.jep.ParseException;
import com.singularsys.jep.Parser;
import com.singularsys.jep.bigdecimal.BigDecComponents;
import com.singularsys.jep.functions.strings.StringFunctionSet;
import com.singularsys.jep.misc.CaseInsensitiveFunctionTable;
import com.singularsys.jep.misc.CaseInsensitiveVariableTable;
import com.singularsys.jep.parser.Node;
import com.singularsys.jep.standard.StandardFunctionTable;
import com.singularsys.jep.standard.StandardOperatorTable2;
import com.singularsys.jep.standard.StandardVariableTable;

import java.io.StringReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Keeps no per-evaluation state in fields: every evaluation builds its own Jep, so only the
 * injected collaborators are shared between calls.
 */
public class CDCJepImpl implements ICDCJep {

	/**
	 * Format names compared with SoluminaUtils.stringEquals against FORMAT values and data
	 * collection formats; createString also compares against the literals Day, Integer and Month,
	 * which equal these constants.
	 */
	static final public String DC_TYPE_NUMERIC = "Numeric";
	static final public String DC_TYPE_ALPHANUMERIC = "Alphanumeric";
	static final public String DC_TYPE_DATE_TIME = "DateTime";
	static final public String DC_TYPE_DATE = "Date";
	static final public String DC_TYPE_TIME = "Time";
	static final public String DC_TYPE_DAY = "Day";
	static final public String DC_TYPE_MONTH = "Month";
	static final public String DC_TYPE_INTEGER = "Integer";
	static final public String DC_TYPE_TEXT = "Text";

	/**
	 * Looks up the format of a unit of measure; used by createObject for Day, Integer and Month
	 * variables and by checkForUnassignableVariables.
	 */
	private ICDCVariableDao cdcVariableDao = null;
	private IMessage message = null;
	/**
	 * Evaluates the formula outside Jep when a row's external flag is exactly Y.
	 */
	private IExternalFormula externalFormula = null;
	private IParameters parameters = null;
	/**
	 * Decides which formats count as numeric when a result is converted to locale form for
	 * display.
	 */
	@Reference
	private IDataCollection dataCollection = null;

	/**
	 * This method evaluates CDC formula
	 * 
	 * @param cdcInformationList
	 * @param dataCollectionType
	 * @param dataCollectionFormat
	 * @param selector
	 * @param dataCollectionUOM
	 * @return
	 */
	public List evaluateCDCFormula(List cdcInformationList,
			String dataCollectionType, String dataCollectionFormat,
			FormulaDetailSelector selector, String dataCollectionUOM) {
		// The iterator is taken from the caller's list before the parameter is rebound, so the
		// loop walks the input rows while output rows go into a new list.
		Iterator cdcInformationIterator = cdcInformationList.listIterator();

		cdcInformationList = new ArrayList();

		while (cdcInformationIterator.hasNext()) {
			Map row = (Map) cdcInformationIterator.next();
			// Each row is a map keyed by column name; a null NUM_DECIMAL_DIGITS makes
			// testCDCFormula skip rounding.
			String useRange = (String) row.get("USE_RANGE");
			Number executionOrder = (Number) row.get("EXECUTION_ORDER");
			String formula = (String) row.get("FORMULA");
			Number decimalDigits = (Number) row.get("NUM_DECIMAL_DIGITS");
			List variableValueList = selector.getVariableList(formula,
					useRange, executionOrder);
			boolean isDiscrepancy = selector.isDiscrepancy();
			Object result = null;
			// discrepancy
			if (isDiscrepancy
					|| !(testCDCFormulaUseRange(useRange, variableValueList,
							dataCollectionType, false, dataCollectionUOM))) {
				// A discrepancy row is kept with RESULT set to DISCREPANCY. A row whose use range
				// is false is dropped. Because || short-circuits, the use range is not evaluated
				// at all when the discrepancy flag is set.
				if (isDiscrepancy) {
					row.put("RESULT", "DISCREPANCY");
					cdcInformationList.add(row);

				}
				continue;
			} else {
				// The first row whose use range holds is evaluated and the loop stops. The output
				// therefore holds any discrepancy rows seen before it, followed by at most one
				// result row. Example: for rows with orders 1, 2 and 3, where only order 2's range
				// is true, only the order 2 row is returned.
				String externalFlag = selector.selectExternalFlag(formula,
						useRange, executionOrder);
				result = testCDCFormula(formula, variableValueList,
						externalFlag, dataCollectionType,
						dataCollectionFormat, false, decimalDigits,
						dataCollectionUOM);
				// Relies on testCDCFormula returning a non-null result for this row.
				row.put("RESULT", result.toString());
				cdcInformationList.add(row);
				break;
			}
		}
		return cdcInformationList;
	}

	/**
	 * With showMessage true, each row is first validated for unused and unassignable variables,
	 * every row is evaluated whatever its use range gives, and all rows are returned. With
	 * showMessage false, only the variables each expression references are bound. The first row
	 * whose use range holds is evaluated, its result is shown in a message, and the loop stops.
	 */
	public List testCDCUseRangeAndFormula(List cdcInformationList,
			String dataCollectionType, String dataCollectionFormat,
			FormulaDetailSelector selector, boolean showMessage,
			String dataCollectionUOM) {
		// Counted before the list is replaced, so an empty input can be told apart from an input
		// where no row matched.
		int numberOfFormulas = cdcInformationList.size();

		Iterator cdcInformationIterator = cdcInformationList.listIterator();

		cdcInformationList = new ArrayList();
		while (cdcInformationIterator.hasNext()) {
			Map row = (Map) cdcInformationIterator.next();
			String useRange = (String) row.get("USE_RANGE");
			Number executionOrder = (Number) row.get("EXECUTION_ORDER");
			String formula = (String) row.get("FORMULA");
			Number numberDecimalDigits = (Number) row.get("NUM_DECIMAL_DIGITS");

			List usedForUseRange = null;
			List usedForFormula = null;
			List variableValueList = selector.getVariableList(formula, useRange, executionOrder);
			// These checks can raise an error for a variable that neither expression uses, or for
			// a variable whose format cannot be cast from its data collection UOM format.
			if (showMessage == true) {
				checkUnusedVariable(formula, useRange, dataCollectionType, variableValueList, dataCollectionUOM);
				checkForUnassignableVariables(dataCollectionType, selector, variableValueList);
			}
			else {
				// The trimmed lists keep only the variable rows that the use range or the formula
				// references, so each expression is evaluated with just its own variables bound.
				usedForUseRange = getUsedVariables(variableValueList, useRange);
				usedForFormula = getUsedVariables(variableValueList, formula);
			}
			Object result = null;

			// The single | evaluates both operands, so the use range is always evaluated, and any
			// error in it is raised, even in message mode. In message mode the row is taken
			// whatever the range returns.
			if (showMessage
					| testCDCFormulaUseRange(useRange, (showMessage == true ? variableValueList : usedForUseRange), dataCollectionType, false, dataCollectionUOM)) {

				String externalFlag = selector.selectExternalFlag(formula, useRange, executionOrder);
				result = testCDCFormula(formula, (showMessage == true ? variableValueList : usedForFormula), externalFlag, dataCollectionType, dataCollectionFormat, false,
						numberDecimalDigits, dataCollectionUOM);
				row.put("RESULT", result.toString());
				cdcInformationList.add(row);
			}
			else
				continue;

			// In message mode every row goes on to the next one. Otherwise only the first matching
			// row reaches the summary message below.
			if (showMessage == true)
				continue;
			// parse formula and useRange
			formula = SoluminaUtils.parseCDCFormulaToLocaleSpecific(formula);
			useRange = SoluminaUtils.parseCDCFormulaToLocaleSpecific(useRange);

			String tempResult = result.toString();

			// This parsing is required for internationalization aspect
			if (dataCollection.isFormatNumericType(dataCollectionFormat)) {
				tempResult = SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempResult);

			}
			else if (StringUtils.equalsIgnoreCase(dataCollectionFormat, DC_TYPE_ALPHANUMERIC)) {
				tempResult = SoluminaUtils.convertStringToLocaleSpecific(result.toString(), false);
			}

			// The message receives the execution order, use range, formula and formatted result;
			// the loop then ends at this first match.
			message.showMessage("MFI_01EF480EE887456AB070A329C74BDC88", executionOrder.toString(), useRange, formula, tempResult);
			break;
		}
		// Example: three input rows with showMessage false and no true use range leave the output
		// empty, and this error is raised. An empty input raises nothing.
		if (numberOfFormulas > 0 && cdcInformationList.size() == 0) {
			message.raiseError("MFI_42E0D1EC2D7A091FE0440003BA041A64");
		}
		return cdcInformationList;
	}

	/**
	 * This method tests CDC Formula useRange Expression
	 * 
	 * @param useRange
	 * @param variableValueList
	 * @param dataCollectionType
	 * @param showMessage
	 * @param dataCollectionUOM
	 * @return
	 */
	public boolean testCDCFormulaUseRange(String useRange, List variableValueList, String dataCollectionType, boolean showMessage, String dataCollectionUOM) {
		Object result = null;
		// The use range is evaluated as an ordinary Jep expression, labelled Use Range in error
		// texts. Any non-Boolean result, such as a number, raises an error that names the locale
		// form of the range.
		result = testCDCExpression(useRange, dataCollectionType, "Use Range", variableValueList, dataCollectionUOM);
		if (result instanceof Boolean)
		{
			if (showMessage)
				message.showMessage("MFI_89098A52D3A246DFBF2A28EE41161680", result.toString());
		}
		else
		{
			useRange = SoluminaUtils.parseCDCFormulaToLocaleSpecific(useRange);
			message.raiseError("MFI_FBEA1871F427418798E52431E60DC62A", useRange);
		}

		return ((Boolean) result).booleanValue();
	}

	/**
	 * This method evaluates Data Collection Formula and raises
	 * message
	 * 
	 * @param formula
	 * @param variableValueList
	 * @param externalFlag
	 * @param dataCollectionType
	 * @param dataCollectionFormat
	 * @param showMessage
	 * @param numberDecimalDigits
	 * @param dataCollectionUOM
	 * @return
	 */
	public Object testCDCFormula(String formula, List variableValueList, String externalFlag, String dataCollectionType, String dataCollectionFormat, boolean showMessage,
			Number numberDecimalDigits, String dataCollectionUOM) {
		Object result = null;
		// Only the exact string Y selects the external formula; null, y or anything else falls
		// through to Jep evaluation.
		boolean isExternal = "Y".equals(externalFlag);
		if (isExternal)
			result = externalFormula.runExternalFormula(variableValueList);
		else
			result = testCDCExpression(formula, dataCollectionType, "Formula", variableValueList, dataCollectionUOM);

		// The raw result must suit the target format under isResultTypeProper, e.g. a Date for
		// Date format or a Number from 1 to 12 for Month. Otherwise the error names the format,
		// plus the formula for Jep formulas.
		if (!(isResultTypeProper(dataCollectionFormat, result)))
		{
			formula = SoluminaUtils.parseCDCFormulaToLocaleSpecific(formula);
			if (isExternal)
				message.raiseError("MFI_0A7E82A703AD4E88A43FC3873F8F92D4", dataCollectionFormat);
			else
				message.raiseError("MFI_950CA298B7B147618811CB269516BA14", formula, dataCollectionFormat);
		}
		else
		{
			// On success the object becomes its display string: date masks for Date, Time and
			// DateTime, rounded integer text for Day, Integer and Month numbers, and toString for
			// anything else.
			result = createString(dataCollectionFormat, result);
		}

		// Set decimal digits as defined
		if (result != null && numberDecimalDigits != null && SoluminaUtils.stringEquals(dataCollectionFormat, DC_TYPE_NUMERIC)) {
			String tempResult = result.toString();
			BigDecimal bd = new BigDecimal(tempResult);
			int scale = numberDecimalDigits.intValue();

			if (scale < bd.scale()) {
				bd = bd.setScale(scale, RoundingMode.HALF_DOWN);
			}

			// toPlainString avoids exponent notation, e.g. 1E+3 is returned as 1000.
			result = bd.toPlainString();

		}
		// Show the result when showMessage is true
		if ((result != null) && showMessage) {

			// Only for display: the returned result keeps its general, non-locale form.
			String tempResult = result.toString();

			// This parsing is required for internationalization aspect
			if (dataCollection.isFormatNumericType(dataCollectionFormat)) {
				tempResult = SoluminaUtils.parseNumberGeneralToLocaleSpecific(tempResult);

			}
			else if (StringUtils.equalsIgnoreCase(dataCollectionFormat, DC_TYPE_ALPHANUMERIC)) {
				tempResult = SoluminaUtils.convertStringToLocaleSpecific(result.toString(), false);
			}

			message.showMessage("MFI_01DFF2077DE1443F802FD5C23B9519BF", tempResult);

		}
		return result;
	}

	/**
	 * This method evaluates the result of a expression with given dataCollectionType and date collection
	 * 
	 * @param expression
	 * @param dataCollectionType
	 * @param calledFrom String value to be printed in error messages
	 * @param variableValueList
	 * @param dataCollectionUOM
	 * @return
	 */
	public Object testCDCExpression(String expression, String dataCollectionType, String calledFrom, List variableValueList, String dataCollectionUOM) {
		Object result = null;

		// A fresh Jep is built per call and loaded only with this call's variables, so no binding
		// carries over between expressions. The data collection type is passed both as the error
		// label and as the type.
		Jep jep = addVariables(dataCollectionType, variableValueList,
				dataCollectionType, getJep(false), dataCollectionUOM);
		try {
			// parse must come before evaluate; evaluation reads the values bound by addVariables.
			jep.parse(expression);
			result = jep.evaluate();
		} catch (final ParseException e) {
			expression = SoluminaUtils.parseCDCFormulaToLocaleSpecific(expression);
			message.raiseError("MFI_3D2954D922A9549CE0440003BA041A64",e.getMessage(), calledFrom + "  '" + expression + "' ");
		} catch (final EvaluationException e) {
			expression = SoluminaUtils.parseCDCFormulaToLocaleSpecific(expression);
			message.raiseError("MFI_407BA6A6732304B5E0440003BA041A64", calledFrom,expression, e.getMessage());
		} catch (Exception e) {
			expression = SoluminaUtils.parseCDCFormulaToLocaleSpecific(expression);
			message.raiseError("MFI_407BA6A6732304B5E0440003BA041A64", calledFrom, expression, e.getMessage());
		}
		return result;
	}

	/**
	 * This method creates and returns Jep object
	 * 
	 * @param caseSensitive
	 * @return Jep
	 */
	private Jep getJep(boolean caseSensitive) {
		// BigDecComponents makes numbers in expressions BigDecimal values, matching the BigDecimal
		// objects that createObject binds for Numeric variables.
		Jep jep = new Jep(new BigDecComponents());
		jep.setComponent(new StandardVariableTable(jep.getVariableFactory()));
		jep.setComponent(new StandardFunctionTable());
		jep.setComponent(new StandardOperatorTable2());
		jep.setComponent(new StringFunctionSet());

		// Every function registered so far is copied into a case-insensitive table, so SQRT and
		// sqrt resolve alike. The new variable table starts with only the standard constants
		// copied over. Every call in this class passes false.
		if (!caseSensitive) {

			/* Add functions */
			CaseInsensitiveFunctionTable cift = new CaseInsensitiveFunctionTable();

			FunctionTable ft = jep.getFunctionTable();
			String fn = null;
			for (Iterator i = ft.keySet().iterator(); i.hasNext();) {
				fn = (String) i.next();
				cift.addFunction(fn, ft.getFunction(fn));
			}
			jep.setComponent(cift);

			/* Add variables */
			CaseInsensitiveVariableTable civt = new CaseInsensitiveVariableTable();
			civt.setVariableFactory(jep.getVariableFactory());
			civt.copyConstantsFrom(jep.getVariableTable());
			jep.setComponent(civt);

		}

		// The custom operators and the date, string and math functions are registered last, after
		// the function and variable tables have been replaced.
		JepOperators.initializeOperators(jep);
		JepDateFunctions.initializeDateFuntions(jep);
		JepStringFunctions.initializeStringFuntions(jep);
		JepMathFunctions.initializeMathFuntions(jep);

		return jep;
	}

	/**
	 * This method creates Jep Variables corresponding to evaluated Formula
	 * 
	 * @param dataCollection
	 * @param variableValueList
	 * @param dataCollectionType
	 * @param jep
	 * @param dataCollectionUOM
	 * @return 
	 */
	private Jep addVariables(String dataCollection, List variableValueList,
			String dataCollectionType, Jep jep, String dataCollectionUOM) {

		Object result = null;
		// The first parameter is only the label that createObject puts into format errors.
		Iterator selectVariableValueIterator = variableValueList.listIterator();
		while (selectVariableValueIterator.hasNext()) {
			Map row = (Map) selectVariableValueIterator.next();
			String variable = (String) row.get("VARIABLE_NAME");
			Object testValue = row.get("TEST_VALUE");
			// Rows whose TEST_VALUE is a Map are skipped and not bound. Every other TEST_VALUE is
			// cast to String.
			if (testValue instanceof Map) {
				continue;
			}
			String format = (String) row.get("FORMAT");
			result = createObject(dataCollection, variable, format,
					(String) testValue, dataCollectionType, dataCollectionUOM);

			/* Add variables */
			try {
				// test field as variable in formula/use range
				jep.addVariable(variable, result);
			} catch (JepException e) {
				// JepException is checked, so it is wrapped to keep the method signature
				// unchecked.
				throw new RuntimeException(e);
			}
		}

		return jep;
	}

	/**
	 * Creates Object depending on value and format provided
	 * 
	 * @param dataCollection
	 * @param variable
	 * @param format
	 * @param value
	 * @return
	 */
	private Object createObject(String dataCollection, String variable,
			String format, String value) {
		Object result = null;

		// Passing null type and UOM means Day, Integer and Month values are always rounded to
		// Integer, without the UOM lookup.
		result = createObject(dataCollection, variable, format, value, null, null);
		return result;
	}

	/**
	 * Creates Object depending on value and format provided
	 * 
	 * @param dataCollection
	 * @param variable
	 * @param format
	 * @param value
	 * @param dataCollectionType
	 * @param dataCollectionUOM
	 * @return Object
	 */
	private Object createObject(String dataCollection, String variable,
			String format, String value, String dataCollectionType, String dataCollectionUOM) {
		Object result = null;

		// Day, Integer and Month values are parsed as BigDecimal first, so text such as 2.6 or 1e1
		// is accepted. They are then rounded to Integer unless the UOM's format is Numeric.
		// Example: 2.6 becomes Integer 3, but with a Numeric UOM it stays BigDecimal 2.6.
		if (SoluminaUtils.stringEquals(format, DC_TYPE_DAY)
				|| SoluminaUtils.stringEquals(format, DC_TYPE_INTEGER)
				|| SoluminaUtils.stringEquals(format, DC_TYPE_MONTH)) {
			try {
				if (StringUtils.isNotEmpty(dataCollectionType)) {
					String dataCollectionFormat = "";
					try {
						// A lookup that finds no row or several rows is swallowed; the format then
						// stays empty and the value is rounded.
						dataCollectionFormat = cdcVariableDao.selectUomFormat(dataCollectionUOM);
					} catch (IncorrectResultSizeDataAccessException e) { }
					if (SoluminaUtils.stringEquals(dataCollectionFormat, DC_TYPE_NUMERIC))
						result = new BigDecimal( value );
					else
						result = new Integer(Math.round(new BigDecimal( value ).floatValue()));
				}
				else {
					result = new Integer(Math.round(new BigDecimal( value ).floatValue()));
				}				
			} catch (NumberFormatException e) {
				// An unparsable number raises the format error with the label, variable, format
				// and value.
				message.raiseError("MFI_4495B1E1AF8E5D45E0440003BA041A64",
						dataCollection, variable, format, value);
			}
		} else if (SoluminaUtils.stringEquals(format, DC_TYPE_NUMERIC)) {
			try {
				result = new BigDecimal( value );

			} catch (NumberFormatException e) {
				message.raiseError("MFI_4495B1E1AF8E5D45E0440003BA041A64",
						dataCollection, variable, format, value);
			}
		} else {
			// a date is parsed as MM/dd/yyyy first, then by Date.parseDate
			String localeValue = value;
			SimpleDateFormat fixFormatter = null;
			SimpleDateFormat clientFormtter = null;
			java.util.Date dateObject = null;
			if (SoluminaUtils.stringEquals(format, DC_TYPE_DATE)) {
				try {
					// SimpleDateFormat is lenient by default, so a month of 13 rolls over into the
					// next year instead of failing. Text that does not fit the pattern falls back
					// to Date.parseDate.
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy");
					dateObject = fixFormatter.parse(value);
					result = dateObject;
					clientFormtter = new SimpleDateFormat(parameters.getClientSessionParameter("@ShortDateFormat"));
					localeValue = clientFormtter.format(dateObject);
				} catch (java.text.ParseException ignore) {
					try {
						// Date here is a class from this package, not java.util.Date; if it also
						// fails to parse, the format error is raised.
						result = Date.parseDate( value );
					} catch (java.text.ParseException e) {
						message.raiseError("MFI_4495B1E1AF8E5D45E0440003BA041A64",
								dataCollection, variable, format, localeValue);
					}
				}
			} else if (SoluminaUtils.stringEquals(format, DC_TYPE_TIME)) {
				// a time is parsed as HH:mm:ss first, then by Date.parseDate
				try {
					fixFormatter = new SimpleDateFormat("HH:mm:ss");
					dateObject = fixFormatter.parse(value);
					result = dateObject;
					clientFormtter = new SimpleDateFormat(parameters.getClientSessionParameter("@TIME_MASK"));
					localeValue = clientFormtter.format(dateObject);
				} catch (java.text.ParseException ignore) {
					try {
						result = Date.parseDate( value );
					} catch (java.text.ParseException e) {
						message.raiseError("MFI_4495B1E1AF8E5D45E0440003BA041A64",
								dataCollection, variable, format, localeValue);
					}
				}
			} else if (SoluminaUtils.stringEquals(format, DC_TYPE_DATE_TIME)) {
				// a dateTime is parsed as MM/dd/yyyy HH:mm:ss first, then by Date.parseDate
				try {
					fixFormatter = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
					dateObject = fixFormatter.parse(value);
					result = dateObject;
					clientFormtter = new SimpleDateFormat(parameters.getClientSessionParameter("@DATE_MASK"));
					localeValue = clientFormtter.format(dateObject);
				} catch (java.text.ParseException ignore) {
					try {
						result = Date.parseDate( value );
					} catch (java.text.ParseException e) {
						message.raiseError("MFI_4495B1E1AF8E5D45E0440003BA041A64",
								dataCollection, variable, format, localeValue);
					}
				}
			} else if (SoluminaUtils.stringEquals(format, "Accept/Reject")) {
				// Accepts accept in any letter case but Reject only in that exact spelling. No
				// object is created for this format, so the variable is bound with a null value.
				if (! (SoluminaUtils.stringEquals(StringUtils.upperCase(value), "ACCEPT") || SoluminaUtils.stringEquals(value, "Reject")))
					message.raiseError("MFI_4495B1E1AF8E5D45E0440003BA041A64",
							dataCollection, variable, format, value);
			}else { // Format is Text or Alphanumeric
				// Text, Alphanumeric and any unrecognised or null format keep the raw string.
				result = value;
			}
		}
		return result;
	}

	/**
	 * Returns String from value depending on given format
	 * This functions is the opposite of createObject
	 * 
	 * @param format
	 * @param obj
	 * @return String
	 */
	private String createString(String format, Object obj) {
		// Reverses createObject: the date formats use the client session masks and then the AM/PM
		// localisation. Numbers in Day, Integer or Month format are rounded, e.g. BigDecimal 4.5
		// gives 5. Everything else uses toString.
		String formatType = null;

		if (SoluminaUtils.stringEquals(format, DC_TYPE_TIME)) { // time
			formatType = parameters.getClientSessionParameter("@TIME_MASK");
		} else if (SoluminaUtils.stringEquals(format, DC_TYPE_DATE)) {
			formatType = parameters.getClientSessionParameter("@ShortDateFormat");
		} else if (SoluminaUtils.stringEquals(format, DC_TYPE_DATE_TIME)) {// DateTime
			formatType = parameters.getClientSessionParameter("@DATE_MASK");
		}

		if (formatType != null) {
			SimpleDateFormat sdf = new SimpleDateFormat(formatType);
			return SoluminaUtils.returnDateWithLocaleTimeAMPMString(sdf.format(obj));
		} else if (((obj instanceof Number))
				&& (SoluminaUtils.stringEquals(format, "Day")
						|| SoluminaUtils.stringEquals(format, "Integer") || SoluminaUtils.stringEquals(format, "Month"))) {
			return String.valueOf(Math.round(((Number) obj).floatValue()));
		}
		return obj.toString();
	}

	/**
	 * Return Format type given input format
	 * 
	 * @param format
	 * @return format type
	 */
	public String selectFormateType(String format) {
		// Maps Time, Date and DateTime to the fixed patterns that createObject parses first. Month
		// maps to itself, and any other format, including null, is returned unchanged.
		String formatType = format;

		if (SoluminaUtils.stringEquals(format, DC_TYPE_TIME)) { // time
			formatType = "HH:mm:ss";
		} else if (SoluminaUtils.stringEquals(format, DC_TYPE_DATE)) {
			formatType = "MM/dd/yyyy";
		} else if (SoluminaUtils.stringEquals(format, DC_TYPE_DATE_TIME)) {// DateTime
			formatType = "MM/dd/yyyy HH:mm:ss";
		} else if (SoluminaUtils.stringEquals(format, DC_TYPE_MONTH)) {
			formatType = "Month";
		}
		return formatType;
	}

	/**
	 * This method validates constant value based on format
	 * 
	 * @param constantValue
	 * @param format
	 */
	public void validateValueAndFormat(String constantValue, String format) {
		// Stays empty for every format except Month, whose extra message text is appended to the
		// error.
		String lastString = "";
		String formatType = selectFormateType(format);
		if(formatType==null || SoluminaUtils.stringEquals(formatType, "Month"))
		{
			if(SoluminaUtils.stringEquals(formatType, "Month"))
			{
				lastString = message.buildMessage("", "MFI_0B5CA5412DDD40108C37DF2619033E7A");
			}
		}
		else if(SoluminaUtils.stringEquals(formatType, "Day"))
			formatType = DC_TYPE_INTEGER;
		// When locale conversion of a numeric format fails, the error keeps the raw text.
		try {
			if (dataCollection.isFormatNumericType(format)) {
				constantValue = SoluminaUtils.parseNumberGeneralToLocaleSpecific(constantValue);
			}
		} catch (NumberFormatException e) {
		}
		// Always reached, so every call raises this error; the method reports a bad value rather
		// than checking one.
		message.raiseError("MFI_C0C6852FC11945079FA90A10ED480237",
				constantValue, format, lastString);
	}

	/**
	 * This method checks that constantValue should be proper
	 * 
	 * @param constantValue
	 * @param format
	 * @param message
	 * @return
	 */
	public boolean isConstantValueProper(String constantValue, String format, String message[]) {
		// Day, Integer and Month text is normalised through BigDecimal before integer decoding.
		// Example: 08 becomes 8, so it is not read as octal, while 5.0 stays 5.0 and fails as a
		// non-integer. Month must lie from 1 to 12, and null passes because createInteger returns
		// null for it. Formats other than the four handled here always return true.
		boolean isConstantOk = true;
		if (SoluminaUtils.stringEquals(format, DC_TYPE_DAY) || SoluminaUtils.stringEquals(format, DC_TYPE_INTEGER)
				|| SoluminaUtils.stringEquals(format, DC_TYPE_MONTH)) {
			try {
				if (StringUtils.isNotEmpty(constantValue))
					constantValue = new BigDecimal(constantValue).toString();
				Integer n = NumberUtils.createInteger(constantValue);
				if (SoluminaUtils.stringEquals(format, DC_TYPE_MONTH) && n != null
						&& (n.intValue() < 1 || n.intValue() > 12))
					isConstantOk = false;
			} catch (NumberFormatException e) {
				isConstantOk = false;
				// The array is an optional out-parameter; only its first slot receives the
				// exception text.
				if (message != null && message.length > 0) {
					message[0] = e.getMessage();
				}
			}
		} else if (SoluminaUtils.stringEquals(format, DC_TYPE_NUMERIC)) {
			try {
				// createNumber throws on malformed text; a non-empty value must then also pass
				// SoluminaUtils.isNumeric.
				NumberUtils.createNumber(constantValue);
				if (StringUtils.isNotEmpty(constantValue))
					isConstantOk = SoluminaUtils.isNumeric(constantValue);
			} catch (NumberFormatException e) {
				isConstantOk = false;
				if (message != null && message.length > 0) {
					message[0] = e.getMessage();
				}
			}
		}
		return isConstantOk;
	}

	/**
	 * This method checks that dataCollection results proper according to format
	 * 
	 * @param format
	 * @param result
	 * @return true or false 
	 */
	protected boolean isResultTypeProper(String format, Object result) {
		// Date results fit Date, Time, DateTime, Alphanumeric and Text. Numbers fit Day, Integer,
		// Numeric, Alphanumeric and Text, and fit Month when intValue is 1 to 12, so 12.7 passes
		// and 0.5 fails. Any other result, including null or Boolean, fits only Alphanumeric and
		// Text.
		boolean isResultOk = false;
		if (result instanceof java.util.Date) {
			if (SoluminaUtils.stringEquals(format, DC_TYPE_DATE) || SoluminaUtils.stringEquals(format, DC_TYPE_TIME)
					|| SoluminaUtils.stringEquals(format, DC_TYPE_ALPHANUMERIC) || SoluminaUtils.stringEquals(format, DC_TYPE_TEXT)
					|| SoluminaUtils.stringEquals(format, DC_TYPE_DATE_TIME)) {
				isResultOk = true;
			}
		} else if (result instanceof Number) {
			Number n = (Number) result;
			if (SoluminaUtils.stringEquals(format, DC_TYPE_DAY) || SoluminaUtils.stringEquals(format, DC_TYPE_INTEGER)
					|| SoluminaUtils.stringEquals(format, DC_TYPE_ALPHANUMERIC) || SoluminaUtils.stringEquals(format, DC_TYPE_TEXT)
					|| SoluminaUtils.stringEquals(format, DC_TYPE_NUMERIC)) {
				isResultOk = true;
			} else if (SoluminaUtils.stringEquals(format, DC_TYPE_MONTH)) {
				if (n.intValue() > 0 && n.intValue() < 13) {
					isResultOk = true;
				}
			}
		} else { // result is neither a date nor a number
			if (SoluminaUtils.stringEquals(format, DC_TYPE_ALPHANUMERIC)
					|| SoluminaUtils.stringEquals(format, DC_TYPE_TEXT)) {
				isResultOk = true;
			}
		}
		return isResultOk;
	}

	/**
	 * This method tells whether the format conversion is possible or not
	 * 
	 * @param toFormat
	 * @param fromFormat
	 * @return true or false
	 */
	private boolean isFormatsCastable(String toFormat, String fromFormat) {
		// Numeric-like formats convert only among themselves, and date-like formats only among
		// themselves. Text and Alphanumeric accept any source, and every other pairing, such as
		// Numeric to Date, is refused.
		boolean isResultOk = false;
		if (SoluminaUtils.stringEquals(toFormat, DC_TYPE_DAY) || SoluminaUtils.stringEquals(toFormat, DC_TYPE_NUMERIC)
				|| SoluminaUtils.stringEquals(toFormat, DC_TYPE_INTEGER) || SoluminaUtils.stringEquals(toFormat, DC_TYPE_MONTH)) {
			if (SoluminaUtils.stringEquals(fromFormat, DC_TYPE_DAY) || SoluminaUtils.stringEquals(fromFormat, DC_TYPE_NUMERIC)
					|| SoluminaUtils.stringEquals(fromFormat, DC_TYPE_INTEGER) || SoluminaUtils.stringEquals(fromFormat, DC_TYPE_MONTH)) {
				isResultOk = true;
			}
		} else if (SoluminaUtils.stringEquals(toFormat, DC_TYPE_TIME) || SoluminaUtils.stringEquals(toFormat, DC_TYPE_DATE)
				|| SoluminaUtils.stringEquals(toFormat, DC_TYPE_DATE_TIME)) {
			if (SoluminaUtils.stringEquals(fromFormat, DC_TYPE_TIME) || SoluminaUtils.stringEquals(fromFormat, DC_TYPE_DATE)
					|| SoluminaUtils.stringEquals(fromFormat, DC_TYPE_DATE_TIME)) {
				isResultOk = true;
			}
		} else { // any source format can be cast to Text or Alphanumeric
			if (SoluminaUtils.stringEquals(toFormat, DC_TYPE_ALPHANUMERIC)
					|| SoluminaUtils.stringEquals(toFormat, DC_TYPE_TEXT)) {
				isResultOk = true;
			}
		}
		return isResultOk;
	}

	/**
	 * Raises an error for a variable used in neither the use range nor the formula
	 * 
	 * @param formula
	 * @param useRange
	 * @param dataCollectionType
	 * @param variableValueList
	 * @param dataCollectionUOM
	 */
	private void checkUnusedVariable(String formula, String useRange,
			String dataCollectionType, List variableValueList, String dataCollectionUOM) {
		// Only one unused name is reported, even when several variables are unused.
		String unUsedVariable = checkForUnusedVariables(formula, useRange,
					dataCollectionType, variableValueList, dataCollectionUOM);
		if (!StringUtils.isEmpty(unUsedVariable))
			message.raiseError("MFI_3EBC49D12CD9665CE0440003BA041A64", formula,
						unUsedVariable);

	}

	/**
	 * Finds a variable used in neither the formula nor the use range
	 * 
	 * @param formula
	 * @param useRange
	 * @param dataCollectionType
	 * @param variables
	 * @param dataCollectionUOM
	 * @return null or unused variable
	 */
	private String checkForUnusedVariables(String formula, String useRange,
			String dataCollectionType, List variables, String dataCollectionUOM) {
		// A variable counts as unused only when neither expression references it, i.e. it is in
		// both unused lists. One such name is returned, or null. Example: variables A and B with
		// use range A>0 and formula A*2 return B.
		String unUsedVar = null;
		List useRangeUnusedVar = null;
		List formulaUnusedVar = null;
		/*
		 * add variables to jep useRange
		 */
		Jep jep = addVariables(dataCollectionType, variables,
				dataCollectionType, getJep(false), dataCollectionUOM);
		useRangeUnusedVar = checkForUnusedVariables(jep, useRange, variables, false);
		/*
		 * formula
		 */
		jep = addVariables(formula, variables, dataCollectionType,
				getJep(false), dataCollectionUOM);
		formulaUnusedVar = checkForUnusedVariables(jep, formula, variables, false);

		Object[] useRangeUnusedVarArr = useRangeUnusedVar.toArray();
		for (int i = 0; i < useRangeUnusedVarArr.length; i++)
			if (formulaUnusedVar.contains(useRangeUnusedVarArr[i])) {
				unUsedVar = useRangeUnusedVarArr[i].toString();
				break;
			}
		return unUsedVar;
	}

	/**
	 * Removes the variables referenced in the node tree from the unused map
	 * 
	 * @param n
	 * @param unusedMap
	 */
	private void checkNode(Node n, HashMap<String,Object> unusedMap) {
		// Depth-first walk over the parse tree. Each referenced name is lower-cased to match the
		// map keys, so matching ignores case just like the Jep tables.
		if (n != null) {
			if (n.getVar() != null)
				unusedMap.remove((n.getVar()).getName().toLowerCase());
			int size = n.jjtGetNumChildren();
			for (int i = 0; i < size; i++)
				checkNode(n.jjtGetChild(i), unusedMap);
		}
	}

	/**
	 * Gives list of unused variables, as rows or names depending on type flag
	 * 
	 * @param jep
	 * @param expression
	 * @param variableList
	 * @param type
	 * @return List Variables
	 */
	private List checkForUnusedVariables(Jep jep, String expression, List variableList, boolean type) {
	// Keys are lower-cased names, so names differing only in case collapse to one entry and the
	// later row wins. Values are whole rows when type is true, otherwise names.
	HashMap<String, Object> unusedMap = new HashMap<String, Object>();
	Iterator variableIterater = variableList.listIterator();
	while (variableIterater.hasNext()) {
		Map row = (Map) variableIterater.next();
		String variable = (String)row.get("VARIABLE_NAME");
		unusedMap.put(variable.toLowerCase(), (type==true?row:variable));
	}
		Parser parser = jep.getParser();
		Node n;
		try {
			// continueParse returns each further statement of the input until it returns null, so
			// every statement is scanned.
			n = parser.parse(new StringReader(expression));
			while (n != null) {
				checkNode(n, unusedMap);
				n = parser.continueParse();
			}
		} catch (ParseException e) {
			expression = SoluminaUtils.parseCDCFormulaToLocaleSpecific(expression);
			message.raiseError("MFI_3D2954D922A9549CE0440003BA041A64",e.getMessage(), "  '" + expression + "' ");
		}
		// The remaining entries are the variables never referenced in the expression.
		return new ArrayList<Object>(unusedMap.values());
	}

	/** This will check for format matching for variable used in formula with 
	 * that defined in UOM 
	 * @param dataCollection 
	 * @param selector
	 * @param variableList
	 */
	private void checkForUnassignableVariables(String dataCollection, FormulaDetailSelector selector, List variableList) {
		// Variables whose data collection UOM cannot be selected, for any exception, are skipped.
		// Otherwise the variable's format must be castable from the UOM's format; e.g. a Date
		// variable fed by a Numeric UOM raises the error.
		String dcUom;
		Iterator variableIterater = variableList.listIterator();
		while (variableIterater.hasNext()) {
			Map row = (Map) variableIterater.next();
			String variable = (String) row.get("VARIABLE_NAME");
			String variableFormat = (String) row.get("FORMAT");
			dcUom = null;
			try {
				dcUom = selector.selectDataCollectionUom(variable);
			}
			catch (Exception e) {
				dcUom = null;
			}
			if (dcUom != null) {
				String dataCollectionFormat = cdcVariableDao.selectUomFormat(dcUom);
				if (!isFormatsCastable(variableFormat, dataCollectionFormat))
					message.raiseError("MFI_4495B1E1AF8E5D45E0440003BA041A64", dataCollection, variable, variableFormat, dataCollectionFormat);
			}
		}
	}
	
	/**
	 * Works like the other overload but takes its arguments in a different order. It shows a
	 * different message that includes the Use Range label, and its error names the expression
	 * without locale conversion.
	 */
	public boolean testCDCFormulaUseRange(String expression, String dataCollectionType, List variableValueList, boolean showMessage, String dataCollectionUOM) {
		Object result = null;
		result = testCDCExpression(expression, dataCollectionType, "Use Range", variableValueList, dataCollectionUOM);
		if (result instanceof Boolean) {
			if (showMessage)
				message.showMessage("MFI_3D3AFB140F7634B3E0440003BA041A64", "Use Range", result.toString());
		}
		else
			message.raiseError("MFI_FBEA1871F427418798E52431E60DC62A", expression);
		return ((Boolean) result).booleanValue();
	}

	/**
	 * Returns Only those variables which are used in passed expression
	 * 
	 * @param variableValueList
	 * @param expresion
	 * @return List of used Variables
	 */
	public List getUsedVariables(List variableValueList, String expresion) {
		// Binds every variable whose value is not a Map, using the four-argument createObject,
		// then parses the expression. The rows it never references are removed from a copy of the
		// list, so the caller's list is left unchanged.
		Iterator i = variableValueList.listIterator();
		Jep jep = getJep(false);
		String variable = null;
		Object testValue = null;
		while (i.hasNext()) {
			Map row = (Map) i.next();
			variable = (String) row.get("VARIABLE_NAME");
			testValue = row.get("TEST_VALUE");
			if (testValue instanceof Map) {
				continue;
			}
			String format = (String) row.get("FORMAT");
            try {
		        jep.addVariable(variable, createObject("", variable, format, (String) testValue));
			} catch (JepException e) {
				throw new RuntimeException(e);
			}
        }
		List res = new ArrayList(variableValueList);
		Iterator unUsed = checkForUnusedVariables(jep, expresion, res, true).iterator();
		while (unUsed.hasNext()) {
			Map row = (Map)unUsed.next();
			// Removal matches by map equality and drops the first equal row in the copy.
			res.remove(row);
		}
		return res;
	}

	public Object testCDCFormula(String expression, String dataCollectionType,
			List variableValueList, String externalFlag, boolean showMessage) {
		return null;
	}

	/**
	 * Setters inject the collaborators; none of them checks for null.
	 */
	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setCdcVariableDao(ICDCVariableDao cdcVariableDao) {
		this.cdcVariableDao = cdcVariableDao;
	}

	public void setExternalFormula(IExternalFormula externalFormula) {
		this.externalFormula = externalFormula;
	}

	public void setParameters(IParameters parameters) {
		this.parameters = parameters;
	}

	public void setDataCollection(IDataCollection dataCollection) {
		this.dataCollection = dataCollection;
	}
}
