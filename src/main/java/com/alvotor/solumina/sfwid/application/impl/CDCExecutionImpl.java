package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.ICDCJep;
import com.alvotor.solumina.sfwid.application.ICDCExecution;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.application.IParametricDataCollection;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataAccessException;

/**
 * Execution of calculated data collections (CDC) for one unit: the formula of the data
 * collection whose use range holds for the unit is evaluated with the unit's variable values
 * (as the formula test of ICDCVariable evaluates it with test values), and the result is
 * collected for the unit through the parametric data collection, as if it had been entered.
 */
public class CDCExecutionImpl implements ICDCExecution {

	private final Log logger = LogFactory.getLog(CDCExecutionImpl.class);

	/** None of the formulas of the data collection applies (raised by the formula test too). */
	private static final String NO_FORMULA_APPLIES = "MFI_42E0D1EC2D7A091FE0440003BA041A64";

	/** A calculation that failed is shown, not raised (as for the dependent calculations). */
	private static final String CALCULATION_FAILED = "MFI_50400";

	/** The message of a formula evaluation failure (a variable without value among others). */
	private static final String FORMULA_EVALUATION_ERROR = "MFI_407BA6A6732304B5E0440003BA041A64";

	/**
	 * The exception text is lowercased before this is searched for, so this text must stay in
	 * lower case or it will never match.
	 */
	private static final String NO_VALUE_SET = "no value set for the variable";

	@Reference
	private IMessage message;

	@Reference
	private ICDCJep cdcJep;

	@Reference
	private ICDCVariableDao sfwidCdcVariableDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private ISerialDao serialDao;

	@Reference
	private IOrderDetails orderDetails;

	@Reference
	private IParametricDataCollection parametricDataCollection;

	/**
	 * Calculates the data collection for the one unit given (a serial number for a serial
	 * controlled order, a lot number for a lot controlled one, the order number else) and collects
	 * the result for it with the comments, certification and user defined fields given. calledFrom
	 * is how the calculation was asked for (CALCULATOR, OVERRIDE, ...) and is passed on to the
	 * collection. With checkStoredValue "Y" a result equal to the value already collected is not
	 * collected again. createDiscrepancy and dependentVariable come from the dependent data
	 * collection check: the collection of the result checks its own dependents again.
	 */
	public void preCDCExecution(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String lotNumberList, String serialNumberList, String orderNumberList, String comments,
			String dataCollectionCertification, String ucfSerialOperDataCollectionVch1,
			String ucfSerialOperDataCollectionVch2, String ucfSerialOperDataCollectionVch3,
			String ucfSerialOperDataCollectionVch4, String ucfSerialOperDataCollectionVch5,
			String ucfSerialOperDataCollectionVch6, String ucfSerialOperDataCollectionVch7,
			String ucfSerialOperDataCollectionVch8, String ucfSerialOperDataCollectionVch9,
			String ucfSerialOperDataCollectionVch10, String ucfSerialOperDataCollectionVch11,
			String ucfSerialOperDataCollectionVch12, String ucfSerialOperDataCollectionVch13,
			String ucfSerialOperDataCollectionVch14, String ucfSerialOperDataCollectionVch15,
			Number ucfSerialOperDataCollectionNumber1, Number ucfSerialOperDataCollectionNumber2,
			Number ucfSerialOperDataCollectionNumber3, Number ucfSerialOperDataCollectionNumber4,
			Number ucfSerialOperDataCollectionNumber5, String ucfSerialOperDataCollectionFlag1,
			String ucfSerialOperDataCollectionFlag2, String ucfSerialOperDataCollectionFlag3,
			String ucfSerialOperDataCollectionFlag4, String ucfSerialOperDataCollectionFlag5,
			Date ucfSerialOperDataCollectionDate1, Date ucfSerialOperDataCollectionDate2,
			Date ucfSerialOperDataCollectionDate3, Date ucfSerialOperDataCollectionDate4,
			Date ucfSerialOperDataCollectionDate5, String calledFrom, String dependentVariable,
			String createDiscrepancy, String checkStoredValue, String ucfSerialOperDataCollectionVch2551,
			String ucfSerialOperDataCollectionVch2552, String ucfSerialOperDataCollectionVch2553,
			String ucfSerialOperDataCollectionVch40001, String ucfSerialOperDataCollectionVch40002,
			String oldUserId, String secondLoginUser, boolean preCDCFlag) {

		// The order control picks which of the unit lists identifies the unit (see findUnit). When
		// no unit is found, serialId and lotId stay null and the serial number falls back to
		// serialNumberList as given.
		String orderControl = orderDetails.orderControl(orderId);
		Map unit = findUnit(orderId, orderControl, lotNumberList, serialNumberList);
		String serialId = unit == null ? null : (String) unit.get("SERIAL_ID");
		String lotId = unit == null ? null : (String) unit.get("LOT_ID");
		String serialNumber = unit == null ? serialNumberList : (String) unit.get("SERIAL_NO");

		Map<String, Object> dataCollection = operationDao.selectOperationDataCollectionInformation(orderId, operationKey,
				stepKey, dataCollectionId);

		// The calculation runs before the stored value check, so a data collection with no
		// applicable formula raises NO_FORMULA_APPLIES even when nothing would be collected.
		String value = calculate(orderId, operationKey, stepKey, dataCollectionId, serialId, lotId, serialNumber);

		// StringUtils.equals treats two nulls as equal, so a null result with no stored value also
		// counts as unchanged and is skipped.
		if (StringUtils.equalsIgnoreCase(checkStoredValue, "Y")
				&& StringUtils.equals(value, selectStoredValue(orderId, operationKey, stepKey, dataCollectionId, serialNumber))) {
			logger.debug("Calculated value of " + dataCollectionId + " for unit " + serialNumber + " is unchanged.");
			return;
		}
		// The guard avoids building the long message when debug logging is off.
		if (logger.isDebugEnabled()) {
			logger.debug("Calculated data collection " + dataCollectionId + " of order " + orderId + " for unit " + serialNumber
					+ " = " + value + " (" + calledFrom + ", dependent variable " + dependentVariable + ", create discrepancy "
					+ createDiscrepancy + ")");
		}

		// With no operation data collection row, the cross order and orientation flags are passed
		// as null.
		parametricDataCollection.preDataCollectionExecution(orderId, operationKey, stepKey, dataCollectionId,
				lotNumberList, serialNumberList, orderNumberList, value, comments, dataCollectionCertification,
				ucfSerialOperDataCollectionVch1, ucfSerialOperDataCollectionVch2, ucfSerialOperDataCollectionVch3,
				ucfSerialOperDataCollectionVch4, ucfSerialOperDataCollectionVch5, ucfSerialOperDataCollectionVch6,
				ucfSerialOperDataCollectionVch7, ucfSerialOperDataCollectionVch8, ucfSerialOperDataCollectionVch9,
				ucfSerialOperDataCollectionVch10, ucfSerialOperDataCollectionVch11, ucfSerialOperDataCollectionVch12,
				ucfSerialOperDataCollectionVch13, ucfSerialOperDataCollectionVch14, ucfSerialOperDataCollectionVch15,
				ucfSerialOperDataCollectionNumber1, ucfSerialOperDataCollectionNumber2, ucfSerialOperDataCollectionNumber3,
				ucfSerialOperDataCollectionNumber4, ucfSerialOperDataCollectionNumber5, ucfSerialOperDataCollectionFlag1,
				ucfSerialOperDataCollectionFlag2, ucfSerialOperDataCollectionFlag3, ucfSerialOperDataCollectionFlag4,
				ucfSerialOperDataCollectionFlag5, ucfSerialOperDataCollectionDate1, ucfSerialOperDataCollectionDate2,
				ucfSerialOperDataCollectionDate3, ucfSerialOperDataCollectionDate4, ucfSerialOperDataCollectionDate5,
				calledFrom, ucfSerialOperDataCollectionVch2551, ucfSerialOperDataCollectionVch2552,
				ucfSerialOperDataCollectionVch2553, ucfSerialOperDataCollectionVch40001, ucfSerialOperDataCollectionVch40002,
				null, null, oldUserId, secondLoginUser, null, null, null, null, orderControl,
				dataCollection == null ? null : (String) dataCollection.get("CROSS_ORDER_FLAG"),
				dataCollection == null ? null : (String) dataCollection.get("ORIENTATION_FLAG"), null, null, null, preCDCFlag,
				null);
	}

	/**
	 * Calculates again, for the unit with the serial number, the calculated data collections of
	 * the operation step that follow the control given in calledFrom ("Buyoff@blockId@textType@
	 * controlSequence": a buyoff accepted without being collected, e.g. because no quantity was
	 * left) and have no value yet, when calculations are to run automatically (AUTO_EXECUTE_FLAG).
	 * flag is passed on as checkStoredValue. A calculation that fails is shown as a message, as
	 * the dependent calculations of a data collection are.
	 */
	public void recalculateCDC(String orderId, Number operationKey, Number stepKey, String calledFrom, String flag,
			String serialNumber) {
		// Only the exact value "Y" enables this; a missing parameter or "y" leaves every
		// calculation untouched.
		if (!StringUtils.equals(serialDao.selectParameterValue("AUTO_EXECUTE_FLAG"), "Y")) {
			return;
		}
		Number sourceSequence = null;
		// splitPreserveAllTokens keeps empty fields, so index 3 is always the fourth field. For
		// example, "Buyoff@B1@@20" gives ["Buyoff", "B1", "", "20"], and the sequence is 20.
		String[] source = StringUtils.splitPreserveAllTokens(calledFrom, "@");
		if (source != null && source.length > 3 && StringUtils.isNotEmpty(source[3]) && !"null".equals(source[3])) {
			try {
				// A sequence that cannot be parsed leaves sourceSequence null, so no data
				// collection of the step is skipped by sequence.
				sourceSequence = Double.valueOf(source[3]);
			} catch (NumberFormatException exception) {
				logger.debug("No control sequence in " + calledFrom, exception);
			}
		}
		String orderControl = orderDetails.orderControl(orderId);
		// The one serial number is passed as both lot and serial number, so for a lot controlled
		// order it is matched against LOT_NO.
		Map unit = findUnit(orderId, orderControl, serialNumber, serialNumber);
		String lotNumber = unit == null ? null : (String) unit.get("LOT_NO");
		// The order number is passed on only for orders that are neither serial nor lot
		// controlled.
		String orderNumber = StringUtils.startsWith(orderControl, "SERIAL") || StringUtils.startsWith(orderControl, "LOT")
				? null : orderDetails.getOrderNumber(orderId);

		for (Iterator iterator = sfwidCdcVariableDao.selectOrderCDC(orderId).iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			Number cdcOperationKey = (Number) row.get("OPER_KEY");
			Number cdcStepKey = (Number) row.get("STEP_KEY");
			String dataCollectionId = (String) row.get("DAT_COL_ID");
			// selectOrderCDC returns the whole order, so only rows of the given operation and step
			// are kept. Keys are compared by value, so 10 and 10.0 match.
			if (!sameKey(cdcOperationKey, operationKey) || !sameKey(cdcStepKey, stepKey)) {
				continue;
			}
			if (sourceSequence != null) {
				Map sequence = operationDao.selectDataCollectionSequenceNumberAndStepRanker(orderId, cdcOperationKey, cdcStepKey,
						dataCollectionId);
				Number controlSequence = sequence == null ? null : (Number) sequence.get("CONTROL_SEQ_NO");
				// Only data collections after the source control run. With source 20, sequences 10
				// and 20 are skipped and 30 runs. A data collection with no sequence always runs.
				if (controlSequence != null && controlSequence.doubleValue() <= sourceSequence.doubleValue()) {
					continue;
				}
			}
			// A value that is already collected is never recalculated here.
			if (StringUtils.isNotEmpty(selectStoredValue(orderId, cdcOperationKey, cdcStepKey, dataCollectionId, serialNumber))) {
				continue;
			}
			try {
				preCDCExecution(orderId, cdcOperationKey, cdcStepKey, dataCollectionId, lotNumber, serialNumber, orderNumber,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						StringUtils.upperCase("Calculator"), "N", "Y", flag, null, null, null, null, null, null, null, true);
			} catch (RuntimeException exception) {
				String text = exception.toString();
				// A formula that fails only because a variable has no value yet is just logged,
				// because it is expected before all inputs are collected. Every other failure is
				// shown to the user.
				if (StringUtils.contains(text, FORMULA_EVALUATION_ERROR)
						&& StringUtils.contains(text.toLowerCase(), NO_VALUE_SET)) {
					logger.debug(text, exception);
				} else {
					logger.debug(text, exception);
					message.showMessage(CALCULATION_FAILED, text);
				}
			}
		}
	}

	/**
	 * The result of the formula of the data collection whose use range holds for the unit, as the
	 * string collected; an error when none applies.
	 */
	protected String calculate(final String orderId, final Number operationKey, final Number stepKey,
			final String dataCollectionId, final String serialId, final String lotId, final String serialNumber) {
		Map dataCollectionInfo = sfwidCdcVariableDao.selectDataCollectionTypeByDataCollectionId(orderId, operationKey, stepKey,
				dataCollectionId);
		final String dataCollectionType = (String) dataCollectionInfo.get("DAT_COL_TYPE");
		final String dataCollectionUom = (String) dataCollectionInfo.get("DAT_COL_UOM");
		final String dataCollectionFormat = (String) dataCollectionInfo.get("FORMAT");

		List formulas = sfwidCdcVariableDao.selectCDCUseRangesAndFormulas(orderId, operationKey, stepKey, dataCollectionId,
				null, null);
		List results = cdcJep.evaluateCDCFormula(formulas, dataCollectionType, dataCollectionFormat,
				new ICDCJep.FormulaDetailSelector() {

					public List getVariableList(String formula, String useRange, Number executionOrder) {
						List variables = selectUnitVariableValues(orderId, operationKey, stepKey, dataCollectionId, useRange,
								executionOrder, serialId, lotId, serialNumber);
						// Any external flag other than "N", including null, adds the ORDER_INFO
						// entry, which carries the order context as a map value instead of a
						// number.
						if (!StringUtils.equalsIgnoreCase(selectExternalFlag(formula, useRange, executionOrder), "N")) {
							Map metaData = new HashMap();
							metaData.put("ID", orderId);
							metaData.put("OPER_KEY", operationKey);
							metaData.put("STEP_KEY", stepKey);
							metaData.put("DAT_COL_ID", dataCollectionId);
							metaData.put("DAT_COL_TYPE", dataCollectionType);
							metaData.put("USE_RANGE", useRange);
							metaData.put("EXECUTION_ORDER", executionOrder);
							metaData.put("DAT_COL_TYPE_FORMAT", dataCollectionFormat);
							metaData.put("SERIAL_ID", serialId);
							metaData.put("LOT_ID", lotId);
							Map entry = new HashMap();
							entry.put("VARIABLE_NAME", "ORDER_INFO");
							entry.put("TEST_VALUE", metaData);
							entry.put("FORMAT", Map.class.getName());
							variables.add(entry);
						}
						return variables;
					}

					// A calculation for a unit never runs as a discrepancy.
					public boolean isDiscrepancy() {
						return false;
					}

					public String selectExternalFlag(String formula, String useRange, Number executionOrder) {
						return sfwidCdcVariableDao.selectExternalFlag(orderId, operationKey, stepKey, dataCollectionId, useRange,
								executionOrder);
					}

					public String selectDataCollectionUom(String variableName) {
						return sfwidCdcVariableDao.selectdataCollectionUom(orderId, variableName, null);
					}
				}, dataCollectionUom);

		if (results == null || results.isEmpty()) {
			message.raiseError(NO_FORMULA_APPLIES);
			return null;
		}
		// Only the first result is used, even when more than one formula evaluated.
		return (String) ((Map) results.get(0)).get("RESULT");
	}

	/**
	 * The variables of the formula (VARIABLE_NAME, FORMAT, TEST_VALUE) with the unit's values: a
	 * constant keeps its value, an ORDER variable takes the unit's current value, a PACKAGE
	 * variable the value of the unit (by serial number) in the orders of the package. A variable
	 * without a value is left without one, and the formula evaluation reports it.
	 */
	protected List selectUnitVariableValues(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String useRange, Number executionOrder, String serialId, String lotId, String serialNumber) {
		List variables = new ArrayList();
		List rows = sfwidCdcVariableDao.selectCDCFormulaVariableValueList(orderId, operationKey, stepKey, dataCollectionId,
				useRange, executionOrder);
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			// The row is copied, so filling in values never changes the list the DAO returned.
			Map variable = new HashMap(row);
			// Only a null TEST_VALUE is looked up. A constant, including an empty string, keeps
			// its value.
			if (variable.get("TEST_VALUE") == null) {
				String variableName = (String) row.get("VARIABLE_NAME");
				String visibility = (String) row.get("VISIBILITY");
				List values;
				if (StringUtils.equalsIgnoreCase(visibility, "PACKAGE")) {
					List serialNumbers = new ArrayList();
					// An empty serial number is replaced by "N/A", so the lookup never receives an
					// empty serial number.
					serialNumbers.add(StringUtils.defaultIfEmpty(serialNumber, "N/A"));
					values = sfwidCdcVariableDao.selectVariableValue(orderId, variableName, visibility, serialNumbers);
				} else {
					values = sfwidCdcVariableDao.selectVariableValueForUnit(orderId, variableName, visibility, serialId, lotId);
				}
				variable.put("TEST_VALUE", firstValue(values));
			}
			variables.add(variable);
		}
		return variables;
	}

	/** The first CURRENT_VALUE that is not empty. */
	protected String firstValue(List values) {
		if (values == null) {
			return null;
		}
		for (Iterator iterator = values.iterator(); iterator.hasNext();) {
			String value = (String) ((Map) iterator.next()).get("CURRENT_VALUE");
			// Empty values are skipped, so an empty first row does not hide a later value.
			if (StringUtils.isNotEmpty(value)) {
				return value;
			}
		}
		return null;
	}

	/**
	 * The unit (SERIAL_ID, LOT_ID, SERIAL_NO, LOT_NO) named: by serial number for a serial
	 * controlled order, by lot number for a lot controlled one, the only unit else; null when not
	 * found.
	 */
	protected Map findUnit(String orderId, String orderControl, String lotNumber, String serialNumber) {
		List units = serialDao.selectUnitInformation(orderId);
		// An order without units gives null, and the caller then works without a serial or lot id.
		if (units == null || units.isEmpty()) {
			return null;
		}
		boolean serialControl = StringUtils.startsWith(orderControl, "SERIAL");
		boolean lotControl = StringUtils.startsWith(orderControl, "LOT");
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			// StringUtils.equals is null-safe: a null serial number matches a unit whose SERIAL_NO
			// is null.
			if (serialControl && StringUtils.equals(serialNumber, (String) unit.get("SERIAL_NO"))) {
				return unit;
			}
			if (lotControl && StringUtils.equals(lotNumber, (String) unit.get("LOT_NO"))) {
				return unit;
			}
		}
		// For an order that is neither serial nor lot controlled, the first unit is returned
		// whatever numbers were given.
		return serialControl || lotControl ? null : (Map) units.get(0);
	}

	/** The value collected for the unit's data collection; null when none. */
	protected String selectStoredValue(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String serialNumber) {
		try {
			return sfwidCdcVariableDao.selectDataCollectionValues(orderId, operationKey, stepKey, dataCollectionId,
					StringUtils.isEmpty(serialNumber) ? null : "SERIAL", serialNumber);
		} catch (DataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			return null;
		}
	}

	/**
	 * Two null keys are equal and one null key never is. Otherwise the keys are compared as
	 * doubles, so an Integer 10 equals a BigDecimal 10.
	 */
	protected boolean sameKey(Number first, Number second) {
		if (first == null || second == null) {
			return first == second;
		}
		return first.doubleValue() == second.doubleValue();
	}
}
