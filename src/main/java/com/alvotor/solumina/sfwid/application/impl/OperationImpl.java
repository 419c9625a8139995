package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IUserActivity;
import com.alvotor.solumina.sffnd.dao.IUserActivityDao;
import com.alvotor.solumina.sfor.dao.ISfwidSubjectDao;
import com.alvotor.solumina.sfpl.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.application.IAlterationValidator;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationAlteration;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOperationSignOnOff;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.application.IOrderNexting;
import com.alvotor.solumina.sfwid.application.ISlide;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.IStepDao;
import com.alvotor.solumina.type.IPlanType;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Work order operations as the execution screens and services work them: signing users on and
 * off, the units a user works on (current units) and the units still to collect a control,
 * nexting to the next task, the data collection checks and value formats, copying and deleting
 * operations, and changing the data collections and buyoffs of an operation under alteration.
 * <p>
 * The alteration edit mode of the authoring changes made here is EDITMODES.EDIT_PL; a
 * checkFlag of NO_CHECK (disposition work) skips the alteration check of the operation.
 * Lists of units are serial numbers separated by ";".
 * </p>
 */
public class OperationImpl implements IOperation {

	private final Log logger = LogFactory.getLog(OperationImpl.class);

	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	private static final String EDIT_PL = StringUtils.upperCase("EditModes.EDIT_PL");

	private static final String NO_CHECK = "NO_CHECK";

	private static final String PENDING = "PENDING";

	private static final String WORK_ORDER = "WORK_ORDER";

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IDataCollectionDao dataCollectionDao;

	@Reference
	private IBuyoffDao buyoffDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private IStepDao stepDao;

	@Reference
	private IUserActivityDao userActivityDao;

	@Reference
	private ICDCVariableDao cdcVariableDao;

	@Reference
	private ISfwidSubjectDao sfwidSubjectDao;

	@Reference
	private com.alvotor.solumina.sfpl.dao.IOperationDao sfplOperationDao;

	@Reference
	private com.alvotor.solumina.sfpl.application.IOperation sfplOperation;

	/** The order step copy (copyStep is not on the step interface). */
	@Reference
	private StepImpl sfwidStep;

	@Reference
	private IAlterationValidator alterationValidator;

	@Reference
	private IOrderAlteration orderAlteration;

	@Reference
	private IOperationAlteration operationAlteration;

	@Reference
	private IOperationDelete operationDelete;

	@Reference
	private IOperationSignOnOff operationSignOnOff;

	@Reference
	private IOrderNexting orderNexting;

	@Reference
	private ISlide slide;

	@Reference
	private IUserActivity userActivity;

	@Reference
	private IHtReferenceText htReferenceText;

	@Reference
	private IEvent event;

	@Reference
	private IMessage message;

	/* ----------------------------------------------------------------------- alteration checks */

	/**
	 * Checks that the operation (or step) may be altered in the edit mode, as the alteration
	 * validator does, for no particular caller.
	 */
	@Override
	public void alterationOperationOK(String orderId, Number operationKey, Number stepKey, String id1, String id2, String type,
			String editMode) {
		alterationValidator.alterationOperationOK(orderId, operationKey, stepKey, id1, id2, type, editMode, null);
	}

	/* ----------------------------------------------------------------------- value formats */

	/**
	 * The value of a data collection as the client shows it: a value of a date format (Date,
	 * DateTime, Time) is converted from its stored general form into the client's mask. The format
	 * is the one given, else the one of the standard data collection type (from the type
	 * definitions or the row). Returns VALUE and FORMAT.
	 */
	@Override
	public Map applyDateFormatToDCValue(Map<String, Map> datColTypeDefinitions, Map row, String value, String formatType,
			String formatTypeOfClient, String dataCollectionUom, String stdDatColId, String targetValue, String lowerLimit,
			String upperLimit) {
		String format = formatType;
		if (StringUtils.isEmpty(format) && datColTypeDefinitions != null && stdDatColId != null) {
			Map definition = datColTypeDefinitions.get(stdDatColId);
			if (definition != null) {
				format = (String) definition.get("FORMAT");
			}
		}
		if (StringUtils.isEmpty(format) && row != null) {
			format = (String) row.get("FORMAT");
		}
		if (StringUtils.isEmpty(format) && StringUtils.isNotEmpty(dataCollectionUom)) {
			format = cdcVariableDao.selectUomFormat(dataCollectionUom);
		}
		String clientValue = value;
		if (StringUtils.isNotEmpty(value) && SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
			clientValue = SoluminaUtils.parseDateGeneralToLocaleSpecific(StringUtils.defaultIfEmpty(formatTypeOfClient, format), value);
		}
		Map result = new ListOrderedMap();
		result.put("VALUE", clientValue);
		result.put("FORMAT", format);
		return result;
	}

	/**
	 * The limits and the target value typed by the client in the general form the database keeps:
	 * numbers with the decimal point and no thousand separators, dates of a date unit of measure
	 * in their general pattern. Returns UPPER_LIMIT, LOWER_LIMIT and TARGET_VALUE (null when
	 * empty). The decimal digits are checked by the callers, so the numbers are not rounded.
	 */
	@Override
	public Map parseNumberValueToGeneralFormat(String upperLimit, String lowerLimit, String targetValue, String dataCollectionUom,
			Number numberDecimalDigits) {
		String format = StringUtils.isEmpty(dataCollectionUom) ? null : cdcVariableDao.selectUomFormat(dataCollectionUom);
		Map result = new ListOrderedMap();
		result.put("UPPER_LIMIT", toGeneralFormat(upperLimit, format));
		result.put("LOWER_LIMIT", toGeneralFormat(lowerLimit, format));
		result.put("TARGET_VALUE", toGeneralFormat(targetValue, format));
		return result;
	}

	/** One value in the general form of its format (see parseNumberValueToGeneralFormat). */
	protected String toGeneralFormat(String value, String format) {
		if (StringUtils.isBlank(value)) {
			return null;
		}
		if (SoluminaUtils.isStringInList(format, SoluminaUtils.dateFormatTypes)) {
			return SoluminaUtils.parseDateLocaleSpecificToGeneral(format, value.trim());
		}
		if (format == null || StringUtils.equalsIgnoreCase(format, "Numeric") || StringUtils.equalsIgnoreCase(format, "Integer")) {
			return SoluminaUtils.parseNumberLocaleSpecificToGeneral(value.trim(), true);
		}
		return value;
	}

	/* ----------------------------------------------------------------------- data collections under alteration */

	/**
	 * Adds a data collection to the operation or step under alteration: the data collection row
	 * (at the display line given, else before the drop line or after the last line of the text
	 * reference), the file attached to it, and a PENDING row for every unit still open at the
	 * operation; the step is stamped with the alteration. calledFrom is the block the data
	 * collection is authored in.
	 */
	@Override
	public void insertDatColAlteration(String orderId, Number operationKey, Number stepKey, String referenceId,
			String stdDataCollectionId, String dataCollectionCertification, String dataCollectionTitle, String targetValue,
			String dataCollectionUom, String upperLimit, String lowerLimit, String checkFlag, String orientationFlag,
			String crossOrderFlag, String optionalFlag, Number numberDecimalDigits, String calculatedFlag, String variableName,
			String visibility, String calledFrom, String ucfOperDcVch1, String ucfOperDcVch2, String ucfOperDcVch3,
			String ucfOperDcVch4, String ucfOperDcVch5, String ucfOperDcVch6, String ucfOperDcVch7, String ucfOperDcVch8,
			String ucfOperDcVch9, String ucfOperDcVch10, String ucfOperDcVch11, String ucfOperDcVch12, String ucfOperDcVch13,
			String ucfOperDcVch14, String ucfOperDcVch15, Number ucfOperDcNum1, Number ucfOperDcNum2, Number ucfOperDcNum3,
			Number ucfOperDcNum4, Number ucfOperDcNum5, Date ucfOperDcDate1, Date ucfOperDcDate2, Date ucfOperDcDate3,
			Date ucfOperDcDate4, Date ucfOperDcDate5, String ucfOperDcFlag1, String ucfOperDcFlag2, String ucfOperDcFlag3,
			String ucfOperDcFlag4, String ucfOperDcFlag5, String ucfOperDcVch2551, String ucfOperDcVch2552,
			String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002, Number displayLineNumber,
			String auditFlag, String resultId, String fileName, byte[] fileData, Number dropDisplayLineNo) {
		String alterationId = checkAlteration(orderId, operationKey, stepKey, checkFlag);
		String userName = ContextUtil.getUsername();
		Map step = operationDao.selectStepInformation(orderId, operationKey, stepKey);
		String dataCollectionId = operationDao.selectNextSoluminaSequence();
		Number displayLine = displayLineNumber;
		if (displayLine == null) {
			displayLine = operationDao.selectDisplayLineNumber(orderId, operationKey, stepKey, referenceId, dropDisplayLineNo);
			if (dropDisplayLineNo != null && displayLine != null) {
				// halfway between the line before the drop line and the drop line
				displayLine = Double.valueOf((displayLine.doubleValue() + dropDisplayLineNo.doubleValue()) / 2.0d);
			}
		}
		String templateFileId = null;
		if (fileData != null && StringUtils.isNotEmpty(fileName)) {
			templateFileId = dataCollectionDao.insertFileDataCollection(userName, null, fileName, fileData, "Template File",
					"FILE", fileName, null);
		}
		operationDao.insertOperationDataCollection(orderId, (String) step.get("OPER_NO"), (String) step.get("STEP_NO"), operationKey,
				stepKey, dataCollectionId, stdDataCollectionId, dataCollectionCertification, dataCollectionTitle, targetValue,
				dataCollectionUom, upperLimit, lowerLimit, "INSERTED", new Date(), userName, alterationId, referenceId, displayLine,
				orientationFlag, crossOrderFlag, optionalFlag, numberDecimalDigits, calculatedFlag, variableName, visibility,
				calledFrom, ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7,
				ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14,
				ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1,
				ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3,
				ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551, ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001,
				ucfOperDcVch40002, null, null, auditFlag, resultId, templateFileId, null);
		insertPendingUnitDataCollections(orderId, operationKey, stepKey, dataCollectionId, userName, templateFileId);
		operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
	}

	/**
	 * Changes a data collection of the operation or step under alteration. It is removed and added
	 * again under the same id with the new values; the units' results are kept when none has been
	 * collected yet for it, else the change is refused.
	 */
	@Override
	public void updateDatColAlteration(String orderId, Number operationKey, Number stepKey, String oldDataCollectionId,
			String stdDataCollectionId, String dataCollectionCertification, String dataCollectionTitle, String targetValue,
			String dataCollectionUom, String upperLimit, String lowerLimit, String checkFlag, Number displayLineNumber,
			String orientationFlag, String crossOrderFlag, String referenceId, String optionalFlag, Number numberDecimalDigits,
			String calculatedFlag, String variableName, String visibility, String calledFrom, String ucfOperDcVch1,
			String ucfOperDcVch2, String ucfOperDcVch3, String ucfOperDcVch4, String ucfOperDcVch5, String ucfOperDcVch6,
			String ucfOperDcVch7, String ucfOperDcVch8, String ucfOperDcVch9, String ucfOperDcVch10, String ucfOperDcVch11,
			String ucfOperDcVch12, String ucfOperDcVch13, String ucfOperDcVch14, String ucfOperDcVch15, Number ucfOperDcNum1,
			Number ucfOperDcNum2, Number ucfOperDcNum3, Number ucfOperDcNum4, Number ucfOperDcNum5, Date ucfOperDcDate1,
			Date ucfOperDcDate2, Date ucfOperDcDate3, Date ucfOperDcDate4, Date ucfOperDcDate5, String ucfOperDcFlag1,
			String ucfOperDcFlag2, String ucfOperDcFlag3, String ucfOperDcFlag4, String ucfOperDcFlag5, String ucfOperDcVch2551,
			String ucfOperDcVch2552, String ucfOperDcVch2553, String ucfOperDcVch40001, String ucfOperDcVch40002,
			String auditFlag, String resultId, String fileName, byte[] fileData) {
		String alterationId = checkAlteration(orderId, operationKey, stepKey, checkFlag);
		if (!StringUtils.equals(checkFlag, NO_CHECK)) {
			alterationOperationOK(orderId, operationKey, stepKey, oldDataCollectionId, null, "DATCOL", EDIT_PL);
		}
		Map old = dataCollectionDao.selectOperationDataCollection(orderId, operationKey, stepKey, oldDataCollectionId);
		String userName = ContextUtil.getUsername();
		Map step = operationDao.selectStepInformation(orderId, operationKey, stepKey);
		String templateFileId = (String) old.get("TEMPLATE_FILE_ID");
		if (fileData != null && StringUtils.isNotEmpty(fileName)) {
			templateFileId = dataCollectionDao.insertFileDataCollection(userName, null, fileName, fileData, "Template File", "FILE",
					fileName, null);
		}
		Number displayLine = displayLineNumber != null ? displayLineNumber : (Number) old.get("DISPLAY_LINE_NO");
		orderDao.deleteOperationDatCol(orderId, String.valueOf(operationKey), String.valueOf(stepKey), oldDataCollectionId);
		operationDao.insertOperationDataCollection(orderId, (String) step.get("OPER_NO"), (String) step.get("STEP_NO"), operationKey,
				stepKey, oldDataCollectionId, stdDataCollectionId, dataCollectionCertification, dataCollectionTitle, targetValue,
				dataCollectionUom, upperLimit, lowerLimit, "UPDATED", new Date(), userName, alterationId,
				StringUtils.defaultIfEmpty(referenceId, (String) old.get("REF_ID")), displayLine, orientationFlag, crossOrderFlag,
				optionalFlag, numberDecimalDigits, calculatedFlag, variableName, visibility,
				StringUtils.defaultIfEmpty(calledFrom, (String) old.get("BLOCK_ID")), ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3,
				ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6, ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10,
				ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14, ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2,
				ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3, ucfOperDcDate4,
				ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551,
				ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, (String) old.get("SLIDE_EMBEDDED_REF_ID"),
				(String) old.get("SLIDE_ID"), auditFlag, resultId, templateFileId, (Number) old.get("TEMPLATE_UPDATE_COUNT"));
		operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
	}

	/**
	 * Removes a data collection from the operation or step under alteration, with the units'
	 * results of it. A data collection a unit has already collected is not removed.
	 */
	@Override
	public void deleteDataCollectionAlteration(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String referenceId, String checkFlag, String calledFrom) {
		String alterationId = checkAlteration(orderId, operationKey, stepKey, checkFlag);
		if (!StringUtils.equals(checkFlag, NO_CHECK)) {
			alterationOperationOK(orderId, operationKey, stepKey, dataCollectionId, null, "DATCOL", EDIT_PL);
		}
		dataCollectionDao.deleteSerialDataCollection(orderId, operationKey, stepKey, dataCollectionId);
		orderDao.deleteOperationDatCol(orderId, String.valueOf(operationKey), String.valueOf(stepKey), dataCollectionId);
		operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
		if (logger.isDebugEnabled()) {
			logger.debug("Data collection " + dataCollectionId + " (reference " + referenceId + ") removed from order " + orderId
					+ ", operation " + operationKey + ", step " + stepKey + " (" + calledFrom + ")");
		}
	}

	/**
	 * Removes a buyoff from the operation or step under alteration, with the units' rows of it.
	 * A buyoff a unit has already worked is not removed.
	 */
	@Override
	public void deleteBuyoffAlteration(String orderId, Number operationKey, Number stepKey, String buyoffId, String referenceId,
			String checkFlag, String calledFrom) {
		String alterationId = checkAlteration(orderId, operationKey, stepKey, checkFlag);
		if (!StringUtils.equals(checkFlag, NO_CHECK)) {
			alterationOperationOK(orderId, operationKey, stepKey, buyoffId, null, "BUYOFF", EDIT_PL);
		}
		if (buyoffDao.selectSerialOperationBuyoffExists(orderId, operationKey, stepKey, buyoffId)) {
			message.raiseError("MFI_56563", "Buyoff");
		}
		buyoffDao.deleteSerialBuyoffInformation(orderId, operationKey, stepKey, buyoffId);
		orderDao.deleteBuyoff(orderId, String.valueOf(operationKey), String.valueOf(stepKey), buyoffId);
		operationAlteration.updateAlterationId(orderId, operationKey, stepKey, alterationId);
		if (logger.isDebugEnabled()) {
			logger.debug("Buyoff " + buyoffId + " (reference " + referenceId + ") removed from order " + orderId + ", operation "
					+ operationKey + ", step " + stepKey + " (" + calledFrom + ")");
		}
	}

	/**
	 * The alteration the operation is under. Unless the check is skipped (NO_CHECK) the order and
	 * the operation must be open for alteration.
	 */
	protected String checkAlteration(String orderId, Number operationKey, Number stepKey, String checkFlag) {
		if (!StringUtils.equals(checkFlag, NO_CHECK)) {
			orderAlteration.alterationOrderOk(orderId, EDIT_PL);
			alterationOperationOK(orderId, operationKey, stepKey, null, null, "OPER", EDIT_PL);
		}
		return htReferenceText.getAlteration(orderId, operationKey);
	}

	/** Adds a PENDING result of the new data collection for every unit still open at the operation. */
	protected void insertPendingUnitDataCollections(String orderId, Number operationKey, Number stepKey, String dataCollectionId,
			String userName, String templateFileId) {
		List units = operationDao.selectSerialOperationIncomplete(orderId, operationKey, ALL_STEPS);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			operationDao.insertSerialOperationDataCollection(orderId, operationKey, stepKey, (String) unit.get("LOT_ID"),
					(String) unit.get("SERIAL_ID"), dataCollectionId, userName, (Number) unit.get("OPER_ITERATION"), PENDING,
					templateFileId);
		}
	}

	/* ----------------------------------------------------------------------- units */

	/**
	 * True when the unit may work the control (tagType DC, PART ...) now: it is active at the
	 * operation and not on hold there. Without a unit the units given as current units (serial
	 * numbers) are checked, any of them may work it.
	 */
	@Override
	public boolean checkDatColOkToWork(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String dataCollectionId, String referenceDesignator, String tagType, String currentUnits) {
		return checkDatColOkToWork(orderId, operationKey, stepKey, serialId, lotId, dataCollectionId, referenceDesignator, tagType,
				currentUnits, null);
	}

	/**
	 * As the form above; for a group job the units are those of the group job at the operation.
	 */
	@Override
	public boolean checkDatColOkToWork(String orderId, Number operationKey, Number stepKey, String serialId, String lotId,
			String dataCollectionId, String referenceDesignator, String tagType, String currentUnits, String groupJobNo) {
		List<String[]> units = new ArrayList<String[]>();
		if (StringUtils.isNotEmpty(serialId) || StringUtils.isNotEmpty(lotId)) {
			units.add(new String[] { lotId, serialId });
		} else {
			for (String serialNumber : splitUnits(currentUnits)) {
				try {
					Map unit = operationDao.selectSerialIdAndLotId(orderId, operationKey, ALL_STEPS, serialNumber);
					units.add(new String[] { (String) unit.get("LOT_ID"), (String) unit.get("SERIAL_ID") });
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
			}
		}
		for (Iterator<String[]> iterator = units.iterator(); iterator.hasNext();) {
			String[] unit = iterator.next();
			if (StringUtils.isNotEmpty(groupJobNo)
					&& !StringUtils.equals(groupJobNo, operationDao.selectUnitGroupJobNo(orderId, operationKey, unit[1], unit[0]))) {
				continue;
			}
			String okToWork = operationDao.selectDataCollectioinIsOkToWork(orderId, operationKey, stepKey, unit[1], unit[0],
					dataCollectionId, referenceDesignator, tagType, null, null);
			if (StringUtils.equalsIgnoreCase(okToWork, "Y")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The serial numbers of the available units that are also current units, in the order of the
	 * available units.
	 */
	@Override
	public String commonSerialNumbers(String availableUnits, String currentUnits) {
		Set<String> current = new HashSet<String>(splitUnits(currentUnits));
		List<String> common = new ArrayList<String>();
		for (String unit : splitUnits(availableUnits)) {
			if (current.contains(unit) && !common.contains(unit)) {
				common.add(unit);
			}
		}
		return StringUtils.join(common, ";");
	}

	/**
	 * The values of the column of the rows as one list of units (each value once, empty values
	 * left out).
	 */
	@Override
	public String mergeSerialNumbers(List serialNumbers, String columnName) {
		Set<String> units = new LinkedHashSet<String>();
		if (serialNumbers != null) {
			for (Iterator iterator = serialNumbers.iterator(); iterator.hasNext();) {
				Object value = ((Map) iterator.next()).get(columnName);
				if (value != null && StringUtils.isNotEmpty(value.toString())) {
					units.add(value.toString());
				}
			}
		}
		return StringUtils.join(units, ";");
	}

	/**
	 * The units the user works on at the step, as one row with SERIAL_NO ("A;B"): the units he
	 * chose for the step, else for the operation, else every unit in queue or active at the
	 * operation.
	 */
	@Override
	public List getCurrentUnits(String orderId, Number operationKey, Number stepKey, String userName) {
		String user = StringUtils.defaultIfEmpty(userName, ContextUtil.getUsername());
		String units = selectChosenUnits(orderId, operationKey, stepKey, user);
		if (units == null && stepKey != null && stepKey.intValue() != ALL_STEPS.intValue()) {
			units = selectChosenUnits(orderId, operationKey, ALL_STEPS, user);
		}
		if (units == null) {
			units = mergeSerialNumbers(operationDao.selectAvailableUnits(orderId, operationKey, ALL_STEPS, null, null, null, null),
					"SERIAL_NO");
		}
		Map row = new ListOrderedMap();
		row.put("SERIAL_NO", units);
		List result = new ArrayList();
		result.add(row);
		return result;
	}

	/** The units the user chose at the step; null when he chose none. */
	protected String selectChosenUnits(String orderId, Number operationKey, Number stepKey, String userName) {
		try {
			return operationDao.getCurrentUnits(orderId, operationKey, stepKey, userName);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return null;
		}
	}

	/**
	 * Keeps the units the user chose to work on at the operation or step (navigation level
	 * OPER_NO or STEP_NO); they are his current units there from now on.
	 */
	@Override
	public void chooseUnits(String orderId, Number operationKey, Number stepKey, String units, String navigationLevel) {
		String userName = ContextUtil.getUsername();
		Number key = StringUtils.equalsIgnoreCase(navigationLevel, "OPER_NO") || stepKey == null ? ALL_STEPS : stepKey;
		if (operationDao.updateCurrentUnits(orderId, operationKey, key, units, userName, true) == 0) {
			operationDao.insertCurrentUnits(orderId, operationKey, key, units, userName, true);
		}
	}

	/**
	 * The units that still have the control (data collections, part rows, tools or buyoffs of the
	 * tag type, relatedIds) to collect at the step: units in queue or active at the operation of
	 * the order, and of its related orders when the control is cross-order (Y). For buyoffs the
	 * status sought is passed as skipFlag. With onlyWorkable the units on hold are left out.
	 */
	@Override
	public List selectAvailableCollectionUnits(String orderId, Number operationKey, Number stepKey, String tagType,
			String crossOrderFlag, String relatedIds, String skipFlag, boolean onlyWorkable) {
		return selectAvailableCollectionUnits(orderId, operationKey, stepKey, tagType, crossOrderFlag, relatedIds, skipFlag,
				onlyWorkable, null);
	}

	/**
	 * As the form above; with a group job the units are those of the group job.
	 */
	@Override
	public List selectAvailableCollectionUnits(String orderId, Number operationKey, Number stepKey, String tagType,
			String crossOrderFlag, String relatedIds, String skipFlag, boolean onlyWorkable, String groupJobNo) {
		List units = new ArrayList();
		if (StringUtils.isNotEmpty(groupJobNo)) {
			if (StringUtils.equalsIgnoreCase(tagType, "DC")) {
				units.addAll(operationDao.selectAvailableDataCollectionUnitsForGroupJob(stepKey, relatedIds, groupJobNo));
			} else if (StringUtils.equalsIgnoreCase(tagType, "TOOL")) {
				units.addAll(operationDao.selectAvailableToolUnitsForGroupJob(stepKey, relatedIds, groupJobNo));
			} else {
				units.addAll(operationDao.selectAvailableUnitsForGroupJob(stepKey, tagType, relatedIds, groupJobNo));
			}
			return units;
		}
		List<String> orderIds = new ArrayList<String>();
		orderIds.add(orderId);
		if (StringUtils.equalsIgnoreCase(crossOrderFlag, "Y")) {
			for (Iterator iterator = operationDao.selectCrossOrders(orderId, operationKey, crossOrderFlag).iterator(); iterator
					.hasNext();) {
				String crossOrderId = (String) ((Map) iterator.next()).get("ORDER_ID");
				if (crossOrderId != null && !orderIds.contains(crossOrderId)) {
					orderIds.add(crossOrderId);
				}
			}
		}
		for (String id : orderIds) {
			List orderUnits = operationDao.selectAvailableUnits(id, operationKey, stepKey, tagType, crossOrderFlag, relatedIds,
					skipFlag);
			for (Iterator iterator = orderUnits.iterator(); iterator.hasNext();) {
				Map unit = (Map) iterator.next();
				String holdStatus = (String) unit.get("SERIAL_OPER_HOLD_STATUS");
				if (onlyWorkable && StringUtils.isNotEmpty(holdStatus) && !StringUtils.equalsIgnoreCase(holdStatus, "NONE")
						&& !StringUtils.equalsIgnoreCase(holdStatus, "N")) {
					continue;
				}
				units.add(unit);
			}
		}
		return units;
	}

	/**
	 * Raises an error unless the operation belongs to a group job (a group job holds units of it).
	 */
	@Override
	public void validateGroupJobOperation(String orderId, Number operationKey) {
		if (!operationDao.doesOrderOperationIncludedInGroupJob(orderId, operationKey)) {
			message.raiseError("MFI_7E837D50B22435DCE04400144FA7B7D2");
		}
	}

	/* ----------------------------------------------------------------------- nexting */

	/**
	 * Moves on to the next task of the order automatically, with the user's current units. With
	 * calledFrom CANCEL the nexting in progress is cancelled instead. Nothing moves on in an order
	 * that is not being worked (order status other than ACTIVE or IN QUEUE).
	 */
	@Override
	public void autoNextTaskPre(String orderId, Number operationKey, Number stepKey, String navigationLevel, String stepNumber,
			String orderStatus, String calledFrom) {
		if (StringUtils.equalsIgnoreCase(calledFrom, "CANCEL")) {
			ContextUtil.getUser().getContext().set("TempOrderCtrlNextInfo", null);
			return;
		}
		if (StringUtils.isNotEmpty(orderStatus) && !StringUtils.equalsIgnoreCase(orderStatus, "ACTIVE")
				&& !StringUtils.equalsIgnoreCase(orderStatus, "IN QUEUE")) {
			logger.debug("Order " + orderId + " is " + orderStatus + ": no automatic nexting");
			return;
		}
		String units = currentUnits(orderId, operationKey, stepKey);
		orderNexting.startNextTask(orderId, operationKey, stepKey, units, StringUtils.defaultIfEmpty(navigationLevel, "OPER_NO"),
				stepNumber);
	}

	/**
	 * Moves on to the next task of the order with the user's current units.
	 */
	@Override
	public void chooseNextTask(String orderId, Number operationKey, Number stepKey, String navigationLevel, String calledFrom) {
		String stepNumber = null;
		if (stepKey != null && stepKey.intValue() != ALL_STEPS.intValue()) {
			try {
				stepNumber = operationDao.selectStepNumber(orderId, operationKey, stepKey);
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		}
		String units = currentUnits(orderId, operationKey, stepKey);
		orderNexting.startNextTask(orderId, operationKey, stepKey, units, StringUtils.defaultIfEmpty(navigationLevel, "OPER_NO"),
				stepNumber);
		if (logger.isDebugEnabled()) {
			logger.debug("Next task of order " + orderId + " chosen from operation " + operationKey + " (" + calledFrom + ")");
		}
	}

	/**
	 * After the unit finished the operation in low-touch work: when the unit waits at another
	 * operation (in queue or active there) the work goes on there; otherwise the unit's work
	 * order information is shown. When the operation could not be completed because of a hold the
	 * work stays at the operation, where the hold is shown.
	 */
	@Override
	public void chooseNextTaskOrShowLowTouchUdv(String orderId, Number operationKey, Number stepKey, String partNumber,
			String serialNumber, String lotNumber) {
		if ("Y".equals(SoluminaContextHolder.getUserContext().get("SHOW_OPERATION_COMPLETE_HOLD_MESSAGE_FOR_LOWTOUCH"))) {
			SoluminaContextHolder.getUserContext().set("SHOW_OPERATION_COMPLETE_HOLD_MESSAGE_FOR_LOWTOUCH", null);
			chooseNextTask(orderId, operationKey, stepKey, "OPER_NO", "LOW_TOUCH");
			return;
		}
		Set<String> unitIds = new HashSet<String>();
		for (Iterator iterator = dataCollectionDao.selectSerialLotId(orderId, StringUtils.trimToNull(serialNumber),
				StringUtils.trimToNull(lotNumber)).iterator(); iterator.hasNext();) {
			Map unit = (Map) iterator.next();
			unitIds.add(unit.get("LOT_ID") + "/" + unit.get("SERIAL_ID"));
		}
		for (Iterator iterator = operationDao.selectInQueueOperations(orderId).iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			Number nextOperationKey = (Number) row.get("OPER_KEY");
			if (unitIds.contains(row.get("LOT_ID") + "/" + row.get("SERIAL_ID"))
					&& (operationKey == null || nextOperationKey.doubleValue() != operationKey.doubleValue())) {
				chooseNextTask(orderId, nextOperationKey, ALL_STEPS, "OPER_NO", "LOW_TOUCH");
				return;
			}
		}
		event.launchWOInfoByPartNoSerialNoLotNo(partNumber, serialNumber, lotNumber);
	}

	/** The user's current units at the step as one list. */
	protected String currentUnits(String orderId, Number operationKey, Number stepKey) {
		List rows = getCurrentUnits(orderId, operationKey, stepKey == null ? ALL_STEPS : stepKey, ContextUtil.getUsername());
		return (String) ((Map) rows.get(0)).get("SERIAL_NO");
	}

	/* ----------------------------------------------------------------------- copy and delete */

	/**
	 * Copies an order operation into the order toOrderId as operation toOperationNumber (key
	 * toOperationKey, execution order sequenceNumber): the operation with its planned values and
	 * texts, and each of its steps with their texts and controls. Also run by name through plan
	 * changes (PlanChange.addRunnable).
	 */
	@Override
	public void copyOperation(String fromOrderId, Number fromOperationKey, String toOrderId, String toOperationNumber,
			Number toOperationKey, String copyComponentParts, String toOperationTitle, Number sequenceNumber, String calledFrom) {
		Map source = operationDao.selectOperationDescription(fromOrderId, fromOperationKey, ALL_STEPS);
		String userName = ContextUtil.getUsername();
		String alterationId = htReferenceText.getAlteration(toOrderId);
		String title = StringUtils.defaultIfEmpty(toOperationTitle, (String) source.get("TITLE"));
		stepDao.insertOperationDescription(toOrderId, toOperationKey, ALL_STEPS, toOperationNumber, userName,
				(String) source.get("PLND_MACHINE_NUMBER"), null, PENDING, (String) source.get("OPER_OPT_FLAG"),
				(String) source.get("STDOPER_OBJECT_ID"), title, null, (String) source.get("AUTO_START_FLAG"),
				(String) source.get("AUTO_COMPLETE_FLAG"), (String) source.get("SEQ_STEPS_FLAG"), fromOrderId, fromOperationKey,
				ALL_STEPS, sequenceNumber, alterationId);
		for (Iterator iterator = operationDao.selectTextAndTextTypeFromOperationText(fromOrderId, fromOperationKey, ALL_STEPS)
				.iterator(); iterator.hasNext();) {
			Map text = (Map) iterator.next();
			operationDao.insertOperationText(toOrderId, toOperationKey, ALL_STEPS, (String) text.get("TEXT_TYPE"),
					text.get("TEXT") == null ? null : text.get("TEXT").toString(), userName, "INSERTED", alterationId);
		}
		String fromOperationNumber = operationDao.selectOperationNumber(fromOrderId, fromOperationKey);
		for (Iterator iterator = operationDao.selectOrderIdOperNoOperKeyStepNoStepKey(fromOrderId, fromOperationNumber, null)
				.iterator(); iterator.hasNext();) {
			Map step = (Map) iterator.next();
			Number stepKey = (Number) step.get("STEP_KEY");
			if (stepKey == null || stepKey.intValue() == ALL_STEPS.intValue()) {
				continue;
			}
			Map sourceStep = operationDao.selectOperationDescription(fromOrderId, fromOperationKey, stepKey);
			sfwidStep.copyStep(fromOrderId, fromOperationKey, stepKey, toOrderId, toOperationKey, operationDao.selectNextSequenceNumber(),
					(String) step.get("STEP_NO"), (String) sourceStep.get("TITLE"), StringUtils.defaultIfEmpty(copyComponentParts, "Y"),
					(Number) sourceStep.get("EXE_ORDER"));
		}
		if (logger.isDebugEnabled()) {
			logger.debug("Operation " + fromOperationKey + " of order " + fromOrderId + " copied to order " + toOrderId
					+ " as operation " + toOperationNumber + " (" + calledFrom + ")");
		}
	}

	/**
	 * Copies the operation fromOperationNumber of the order fromOrderNumber into the order
	 * toOrderNumber as operation toOperationNumber, which must not exist yet; the target order
	 * must be open for alteration.
	 */
	@Override
	public void copyOperationPre(String fromOrderNumber, String fromOperationNumber, String toOrderNumber, String toOperationNumber,
			String copyComponentParts, String toOperationTitle, String calledFrom, Number sequenceNumber) {
		String fromOrderId = (String) operationDao.selectOrderInformation(fromOrderNumber).get("ORDER_ID");
		String toOrderId = (String) operationDao.selectOrderInformation(toOrderNumber).get("ORDER_ID");
		orderAlteration.alterationOrderOk(toOrderId, EDIT_PL);
		if (operationDao.selectOperationExists(toOrderId, toOperationNumber)) {
			message.raiseError("MFI_20845", toOperationNumber);
		}
		Number fromOperationKey = operationDao.selectOperationKey(fromOrderId, fromOperationNumber, ALL_STEPS);
		copyOperation(fromOrderId, fromOperationKey, toOrderId, toOperationNumber, operationDao.selectNextSequenceNumber(),
				copyComponentParts, toOperationTitle, sequenceNumber, calledFrom);
	}

	/**
	 * Copies the operation fromOperationNumber of the plan revision into the order as operation
	 * toOperationNumber, which must not exist yet, through the plan operation copy. The four
	 * trailing options are passed on as its calledFrom, lot number, standard operation copy type
	 * and copy option.
	 */
	@Override
	public void copyOperationFromPlanPre(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationNumber, String toOrderId, String toOperationNumber,
			String copyComponentParts, String toOperationTitle, String calledFrom, String lotNumber, Number sequenceNumber,
			String stdOperCopyType, String copyOption) {
		orderAlteration.alterationOrderOk(toOrderId, EDIT_PL);
		if (operationDao.selectOperationExists(toOrderId, toOperationNumber)) {
			message.raiseError("MFI_20845", toOperationNumber);
		}
		Number fromOperationKey = sfplOperationDao.selectOperationKey(fromPlanId, fromPlanVersion, fromPlanRevision,
				fromPlanAlterations, fromOperationNumber);
		sfplOperation.copyOperationToWid(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationKey,
				toOrderId, operationDao.selectNextSequenceNumber(), toOperationNumber, copyComponentParts, toOperationTitle,
				calledFrom, null, lotNumber, sequenceNumber, stdOperCopyType, copyOption, null, null);
	}

	/**
	 * Deletes the operation with the number from the order under alteration; an operation a unit
	 * has already worked on is not deleted.
	 */
	@Override
	public void deleteOperation(String orderId, String operationNumber, String calledFrom) {
		orderAlteration.alterationOrderOk(orderId, EDIT_PL);
		Number operationKey = operationDao.selectOperationKey(orderId, operationNumber, ALL_STEPS);
		alterationOperationOK(orderId, operationKey, ALL_STEPS, null, null, "OPER", EDIT_PL);
		if (operationDao.selectSerialOperationInformationExists(orderId, operationKey)
				&& operationDao.isWorkStatedForAnyStep(orderId, operationKey)) {
			message.raiseError("MFI_56563", operationNumber);
		}
		operationDelete.deleteOperationNoCheck(orderId, operationKey, calledFrom);
	}

	/**
	 * Deletes the operation without checks. Run by name through plan changes
	 * (PlanChange.addRunnable).
	 */
	@Override
	public void deleteOperationNoCheck(String orderId, Number operationKey) {
		operationDelete.deleteOperationNoCheck(orderId, operationKey, null);
	}

	/* ----------------------------------------------------------------------- other */

	/**
	 * The caption of a part in the graphical view: "Acknowledge" when the part needs no data
	 * (none of its serial, lot, expiration, spool or optional data flags is Y), else "Collect
	 * Data".
	 */
	@Override
	public String getOperationPartCaption(String orderId, Number operationKey, Number stepKey, String partDataCollectionId,
			String referenceDesignator, String unused, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag,
			String optDC1Flag, String optDC2Flag, String optDC3Flag, String optDC4Flag) {
		String[] flags = { serialFlag, lotFlag, expirationFlag, spoolFlag, optDC1Flag, optDC2Flag, optDC3Flag, optDC4Flag };
		for (String flag : flags) {
			if (StringUtils.equalsIgnoreCase(flag, "Y")) {
				return "Collect Data";
			}
		}
		return "Acknowledge";
	}

	/**
	 * The keys of the operations where the flow of the order starts (no link leads into them).
	 */
	@Override
	public Number[] getStartingOperations(String orderId) {
		List rows = operationDao.selectStartingOperations(orderId);
		List<Number> keys = new ArrayList<Number>();
		for (Iterator iterator = rows.iterator(); iterator.hasNext();) {
			Number key = (Number) ((Map) iterator.next()).get("OPER_KEY");
			if (key != null) {
				keys.add(key);
			}
		}
		return keys.toArray(new Number[keys.size()]);
	}

	/**
	 * Links the new operation of an MRO order to the default task group of the order.
	 */
	@Override
	public void insertDefaultTaskGroupOperation(String orderId, Number operationKey) {
		sfwidSubjectDao.insertDefaultTaskGroupOperation(orderId, operationKey);
	}

	/**
	 * Signs the user (the current user when none is given) on ("ON") or off ("OFF") what the
	 * sign-on type names: the order operation (WORK_ORDER), the project activity, the account or
	 * the type alone (e.g. ATTENDANCE).
	 */
	@Override
	public void signOnOff(String signOnOff, String signOnType, String orderId, Number operationKey, Number stepKey, String project,
			String activity, String accountName, String userId, String flag, String ucfOperSignonVch1, String ucfOperSignonVch2,
			String ucfOperSignonVch3, String ucfOperSignonVch4, String ucfOperSignonVch5, String ucfOperSignonFlag1,
			String ucfOperSignonFlag2, Number ucfOperSignonNum1, Number ucfOperSignonNum2, String signOffAll,
			String laborSignOnType) {
		signOnOff(signOnOff, signOnType, orderId, operationKey, stepKey, project, activity, accountName, userId, flag,
				ucfOperSignonVch1, ucfOperSignonVch2, ucfOperSignonVch3, ucfOperSignonVch4, ucfOperSignonVch5, ucfOperSignonFlag1,
				ucfOperSignonFlag2, ucfOperSignonNum1, ucfOperSignonNum2, signOffAll, laborSignOnType, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	/**
	 * As the form above, with all the user-defined sign-on fields. Signing on with signOffAll Y
	 * first signs the user off his other open work (order operations, projects, accounts and group
	 * jobs); signing on to what he is already signed on to changes nothing. Signing on to an order
	 * operation starts it (its actual start date). flag is the system force sign-off flag of a
	 * sign-off; groupJobNo narrows a sign-off to a group job.
	 */
	@Override
	public void signOnOff(String signOnOff, String signOnType, String orderId, Number operationKey, Number stepKey, String project,
			String activity, String accountName, String userId, String flag, String ucfOperSignonVch1, String ucfOperSignonVch2,
			String ucfOperSignonVch3, String ucfOperSignonVch4, String ucfOperSignonVch5, String ucfOperSignonFlag1,
			String ucfOperSignonFlag2, Number ucfOperSignonNum1, Number ucfOperSignonNum2, String signOffAll, String laborSignOnType,
			String ucfOperSignonVch6, String ucfOperSignonVch7, String ucfOperSignonVch8, String ucfOperSignonVch9,
			String ucfOperSignonVch10, String ucfOperSignonVch11, String ucfOperSignonVch12, String ucfOperSignonVch13,
			String ucfOperSignonVch14, String ucfOperSignonVch15, String ucfOperSignonFlag3, String ucfOperSignonFlag4,
			String ucfOperSignonFlag5, Number ucfOperSignonNum3, Number ucfOperSignonNum4, Number ucfOperSignonNum5,
			Date ucfOperSignonDate1, Date ucfOperSignonDate2, Date ucfOperSignonDate3, Date ucfOperSignonDate4,
			Date ucfOperSignonDate5, String ucfOperSignonVch2551, String ucfOperSignonVch2552, String ucfOperSignonVch2553,
			String ucfOperSignonVch40001, String ucfOperSignonVch40002, String groupJobNo) {
		String user = StringUtils.defaultIfEmpty(userId, ContextUtil.getUsername());
		Number step = WORK_ORDER.equals(signOnType) && stepKey == null ? ALL_STEPS : stepKey;
		if (!StringUtils.equalsIgnoreCase(signOnOff, "ON")) {
			userActivity.updateSignOff(signOnType, orderId, operationKey, project, activity, accountName, user,
					StringUtils.defaultIfEmpty(flag, "N"), groupJobNo);
			return;
		}
		if (StringUtils.equalsIgnoreCase(signOffAll, "Y")) {
			String[] types = { WORK_ORDER, "PROJECT", "ACCOUNT", "GROUP_JOB" };
			for (String type : types) {
				userActivity.updateSignOff(type, null, null, null, null, null, user, "N", null);
			}
		}
		if (!"Y".equals(userActivity.needsSignOn(signOnType, orderId, operationKey, project, activity, accountName, groupJobNo,
				user))) {
			logger.debug(user + " is already signed on (" + signOnType + ")");
			return;
		}
		userActivityDao.insertUserActivity(user, signOnType, orderId, operationKey, step, project, activity, accountName,
				laborSignOnType, groupJobNo, "ACTIVE", ucfOperSignonNum1, ucfOperSignonNum2, ucfOperSignonVch1, ucfOperSignonVch2,
				ucfOperSignonVch3, ucfOperSignonVch4, ucfOperSignonVch5, ucfOperSignonFlag1, ucfOperSignonFlag2, ucfOperSignonNum3,
				ucfOperSignonNum4, ucfOperSignonVch6, ucfOperSignonVch7, ucfOperSignonVch8, ucfOperSignonVch9, ucfOperSignonVch10,
				ucfOperSignonVch11, ucfOperSignonVch12, ucfOperSignonVch13, ucfOperSignonVch14, ucfOperSignonVch15,
				ucfOperSignonFlag3, ucfOperSignonFlag4, ucfOperSignonFlag5, ucfOperSignonVch2551, ucfOperSignonNum5, null, null,
				ucfOperSignonDate1, ucfOperSignonDate2, ucfOperSignonDate3, ucfOperSignonDate4, ucfOperSignonDate5,
				ucfOperSignonVch2552, ucfOperSignonVch2553, ucfOperSignonVch40001, ucfOperSignonVch40002, null);
		if (WORK_ORDER.equals(signOnType) && StringUtils.isNotEmpty(orderId) && operationKey != null) {
			operationSignOnOff.updateOperationDate(orderId, operationKey, "START");
		}
	}

	/**
	 * Makes the slides the text of the target order's step shows (copied from the source order or
	 * plan) part of the step's image list, unless the step already has them.
	 */
	@Override
	public void updateSlidesInOperText(IPlanType sourceOrder, String targetOrderId, Number operationKey, Number stepKey, String text,
			String textType) {
		List<String> slides = SoluminaUtils.findSlides(text);
		if (slides.isEmpty()) {
			return;
		}
		Set<String> present = new HashSet<String>();
		for (Iterator iterator = operationDao.selectOrderSlidesWithControl(targetOrderId, operationKey, stepKey).iterator(); iterator
				.hasNext();) {
			present.add(String.valueOf(((Map) iterator.next()).get("MM_OBJECT_ID")));
		}
		String blockId = StringUtils.containsIgnoreCase(textType, "QA") ? "OrderOperQAText" : "OrderOperText";
		String sourceId = sourceOrder == null ? null : sourceOrder.getOrderId();
		for (String slideLink : slides) {
			String objectId = SoluminaUtils.getSlideId(slideLink);
			if (StringUtils.isEmpty(objectId) || !present.add(objectId)) {
				continue;
			}
			slide.insertMMObjectsToOrderOperation(targetOrderId, null, null, operationKey, stepKey, objectId,
					linkValue(slideLink, "REF_ID="), blockId, sourceId, "ORDER");
		}
	}

	/** The value of a parameter (e.g. "REF_ID=") of a slide link; null when it has none. */
	protected String linkValue(String link, String parameter) {
		int index = link.indexOf(parameter);
		if (index < 0) {
			return null;
		}
		int start = index + parameter.length();
		int end = start;
		while (end < link.length() && ",)\" >".indexOf(link.charAt(end)) < 0) {
			end++;
		}
		return link.substring(start, end);
	}

	/** The units of a list ("A;B"), without blanks. */
	protected List<String> splitUnits(String units) {
		List<String> result = new ArrayList<String>();
		if (StringUtils.isBlank(units)) {
			return result;
		}
		for (String unit : units.split(";")) {
			if (StringUtils.isNotBlank(unit)) {
				result.add(unit.trim());
			}
		}
		return result;
	}
}
