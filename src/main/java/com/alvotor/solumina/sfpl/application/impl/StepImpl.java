/*
 * Adds, changes and removes the content of plan steps, and copies steps between work orders and
 * plans. Most changes first call startStepUpdate, which returns the operation key, step key and
 * step update number. Every later DAO write in that method is keyed by those three values, so the
 * call has to come first. Plan rows are written through IStepDao and IOperationDao, and work order
 * rows through the sfwid DAOs and IStepDao. Rows that come back from DAO selects are maps, read
 * with the s, n and d helpers. Checks raise numbered messages through IMessage, some of them after
 * the step update has been started.
 */
package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.OutputParameter;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IOperationDataCollectionDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Plan steps: adding steps to a plan operation, placing parts, tools, BOM lines, buyoffs and data
 * collections in a step, changing and removing them, taking steps out of a plan revision, copying
 * steps between plans and work orders, and the checks and value formats of step data collections
 * and effectivities.
 * <p>
 * A change goes to the step update the plan revision may change: the step is started for update
 * first (IStepHelper.startStepUpdate), which adds the step when the operation does not have it
 * yet and gives a step in NO EDIT state a new update. The operation-level objects are those of
 * the "..." step.
 * </p>
 */
public class StepImpl implements IStep {

	/**
	 * Used only for debug lines, and only inside isDebugEnabled guards, so the message strings are
	 * built only when debug output is on.
	 */
	private final Log logger = LogFactory.getLog(StepImpl.class);

	/**
	 * Step key -1. In copyStepToWid it marks the operation itself rather than one of its steps,
	 * and it is passed to order DAO calls to address the operation row.
	 */
	private static final Number ALL_STEPS = NumberUtils.INTEGER_MINUS_ONE;

	/**
	 * Used by startStepUpdate when the caller gives no step number, so null or empty step numbers
	 * land on this step.
	 */
	private static final String OPERATION_STEP = "...";

	/**
	 * Status value written on the rows this class creates: plan buyoffs and tools, and order
	 * texts, text references and data collections.
	 */
	private static final String INSERTED = "INSERTED";

	@Reference
	private IStepDao stepDao;

	@Reference
	private IOperationDao operationDao;

	@Reference
	private IOperationDataCollectionDao operationDataCollectionDao;

	@Reference
	private IItemDao itemDao;

	@Reference
	private IStepHelper stepHelper;

	@Reference
	private IOperationHelper operationHelper;

	@Reference
	private IPlanOfd planOfd;

	@Reference
	private IHtReferenceText htReferenceText;

	@Reference
	private IMessage message;

	@Reference
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao;

	@Reference
	private com.alvotor.solumina.sfwid.dao.IStepDao widStepDao;

	@Reference
	private IDataCollectionDao dataCollectionDao;

	@Reference
	private IOrderDao orderDao;

	@Reference
	private ILocDeptCentrDao locDeptCentrDao;

	/** The key, update number and operation key of a step started for update. */
	protected static final class StepUpdate {
		/**
		 * Return value of IStepHelper.startStepUpdate.
		 */
		Number operationKey;
		/**
		 * Filled through the first one-element array passed to the helper.
		 */
		Number stepKey;
		/**
		 * Filled through the second array; together with the two keys it addresses the step update
		 * that later writes go to.
		 */
		Number stepUpdateNumber;
	}

	/**
	 * Starts the update of the step (adding it when the operation does not have it yet).
	 */
	protected StepUpdate startStepUpdate(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String lowestNavigationLevel) {
		// One-element arrays serve as out-parameters: the helper stores the step key and update
		// number in element 0, and they are read back right after the call.
		Number[] stepKey = new Number[1];
		Number[] stepUpdateNumber = new Number[1];
		StepUpdate update = new StepUpdate();
		// A null or empty step number becomes "..." and a null or empty level becomes "STEP". For
		// example, a buyoff with stepNumber "" is placed on the operation's own step.
		update.operationKey = stepHelper.startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber,
				StringUtils.defaultIfEmpty(stepNumber, OPERATION_STEP), StringUtils.defaultIfEmpty(lowestNavigationLevel, "STEP"),
				stepKey, stepUpdateNumber);
		update.stepKey = stepKey[0];
		update.stepUpdateNumber = stepUpdateNumber[0];
		return update;
	}

	/** The value of the column as a string (null stays null). */
	protected static String s(Map row, String column) {
		// A null row, a missing column and a null value all give null. Any other value goes
		// through toString, so an Integer 12 gives "12".
		Object value = row == null ? null : row.get(column);
		return value == null ? null : value.toString();
	}

	protected static Number n(Map row, String column) {
		Object value = row == null ? null : row.get(column);
		// No conversion is done. A value stored as the string "5" gives null, not 5.
		return value instanceof Number ? (Number) value : null;
	}

	protected static Date d(Map row, String column) {
		Object value = row == null ? null : row.get(column);
		// Timestamps from JDBC are Date subclasses, so they come back as they are; a date held as
		// text gives null.
		return value instanceof Date ? (Date) value : null;
	}

	/**
	 * The block of an order's text for the block of a plan's text that a copy brings along: the
	 * operation and step texts of a plan (PlanOperText, PlanStepText) are OrderOperText in the
	 * order, as its text editor writes them, their QA texts OrderOperQAText; other blocks stay.
	 */
	protected static String orderBlock(String planBlockId) {
		// Matching ignores case, so "planSteptext" also gives OrderOperText. A null block id
		// matches neither test and comes back null.
		if (StringUtils.equalsIgnoreCase(planBlockId, "PlanOperText") || StringUtils.equalsIgnoreCase(planBlockId, "PlanStepText")) {
			return "OrderOperText";
		}
		if (StringUtils.equalsIgnoreCase(planBlockId, "PlanOperQAText") || StringUtils.equalsIgnoreCase(planBlockId, "PlanStepQAText")) {
			return "OrderOperQAText";
		}
		// Ids outside the four plan blocks, including ones already in order form, are kept as they
		// are.
		return planBlockId;
	}

	/**
	 * The orientation flag as it is stored (U or D) of the flag or of its text, which the callers
	 * pass ("Unit Centric", "Data Collection Centric").
	 */
	protected static String orientationCode(String orientationFlag) {
		// Takes the first character and upper-cases it: "Unit Centric" gives U, "data Collection
		// Centric" gives D, and "u" gives U. Null stays null and "" stays "".
		return StringUtils.upperCase(StringUtils.left(orientationFlag, 1));
	}

	/* ----------------------------------------------------------------------- steps */

	/**
	 * Adds the steps stepNumber to the operation of the plan revision (the step type decides the
	 * lowest navigation level of the operation), each with its title and the execution order when
	 * given. Several steps come as lists separated by ";" ("1;2", their titles "Drill;Ream"). A
	 * step number the operation already has is refused.
	 */
	@Override
	public void insertSteps(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String stepTitle, String stepType, Number operationKey, String stepNotes, String copyPartsFlag,
			String newStepKeyFlag, String calledFrom, String orderId, Number executionOrder, Number stepLength, String stepStatus,
			String stepCategory) {
		// Runs once for the whole call, before any step is added.
		planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));
		// The -1 limit keeps trailing empty entries, so "1;2;" gives three numbers, the last one
		// "". A null step number gives a single null entry; startStepUpdate then adds the
		// operation's "..." step.
		String[] stepNumbers = stepNumber == null ? new String[] { null } : stepNumber.split(";", -1);
		// Titles are split only when there are several step numbers. A single step keeps a title
		// such as "Drill; deburr" whole, semicolon included.
		String[] stepTitles = stepNumbers.length > 1 && stepTitle != null ? stepTitle.split(";", -1) : new String[] { stepTitle };
		for (int i = 0; i < stepNumbers.length; i++) {
			// Missing titles become null. For numbers "1;2;3" with titles "Drill;Ream", step 3
			// gets null and keeps the title that startStepUpdate gave it.
			String title = i < stepTitles.length ? stepTitles[i] : null;
			// The duplicate check runs only when operationKey is given. Without it, a step number
			// the operation already has is not refused here.
			if (operationKey != null && stepDao.selectStepNumberExistsForOperationKey(planId, planVersion, planRevision, planAlterations,
					operationKey, stepNumbers[i])) {
				message.raiseError("MFI_81155", stepNumbers[i]);
			}
			// The step type is passed as the lowest navigation level; null or empty becomes
			// "STEP".
			StepUpdate update = startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumbers[i],
					stepType);
			// The same executionOrder is written on every step of the list. With an empty title
			// and no execution order, no update row is written.
			if (StringUtils.isNotEmpty(title) || executionOrder != null) {
				updateStepTitle(planId, update, title, executionOrder);
			}
			if (logger.isDebugEnabled()) {
				logger.debug("Step " + stepNumbers[i] + " added to operation " + operationNumber + " of plan " + planId + " (" + calledFrom
						+ ")");
			}
		}
	}

	/** Sets the title and execution order of a new step update. */
	protected void updateStepTitle(String planId, StepUpdate update, String stepTitle, Number executionOrder) {
		// Writes the title and execution order with the current user and status "UPDATED" on the
		// started step update; every other column argument is passed as null.
		stepDao.updateStep(planId, update.operationKey, update.stepKey, update.stepUpdateNumber, stepTitle, null, null, null, null, null,
				null, null, null, null, ContextUtil.getUsername(), "UPDATED", null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, executionOrder);
	}

	/**
	 * Takes the step out of the plan revision. Unless the whole operation or plan goes (deleteFlag
	 * Y or STDOPER) the plan must be open for planning changes.
	 */
	@Override
	public void deleteSteps(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber,
			String stepNumber, String deleteFlag) {
		// Both flags are compared ignoring case. A null or any other flag runs the authoring
		// check.
		if (!StringUtils.equalsIgnoreCase(deleteFlag, "Y") && !StringUtils.equalsIgnoreCase(deleteFlag, "STDOPER")) {
			planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));
		}
		// Each returned header row is taken out by its own OPER_KEY and STEP_KEY. An empty result
		// deletes nothing and raises nothing.
		List<Map<String, Object>> steps = stepDao.selectStepHeaderInformation(planId, planVersion, planRevision, planAlterations,
				operationNumber, stepNumber);
		for (Iterator<Map<String, Object>> iterator = steps.iterator(); iterator.hasNext();) {
			Map<String, Object> step = iterator.next();
			stepDao.deleteStepRevision(planId, planVersion, planRevision, planAlterations, n(step, "OPER_KEY"), n(step, "STEP_KEY"));
		}
	}

	/**
	 * Adds a BOM line the step update places at the instruction reference.
	 */
	@Override
	public void insertStepLine(String planId, Number operationKey, Number stepKey, Number stepUpdateNumber, String componentType,
			String bomLineNumber, String referenceId, String blockId, String standardItemId, String partAction, String bomLineId,
			String bomId) {
		// Unlike the other inserts there is no authoring check and no startStepUpdate here: the
		// caller must pass the keys and update number of a step update it has already started.
		stepDao.insertStepLines(planId, operationKey, stepKey, stepUpdateNumber, componentType, bomLineNumber, referenceId, blockId,
				standardItemId, partAction, bomLineId, bomId);
	}

	/**
	 * Adds a buyoff to the step (the operation with step number "..."); an operation that
	 * completes automatically takes no buyoff.
	 */
	@Override
	public void insertStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String referenceId, String buyoffType, String buyoffCertification,
			String lowestNavigationLevel, String optionalFlag, String crossOrderFlag, String blockId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1,
			Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002, String buyoffTitle,
			Number displayLineNumber) {
		// The step is started (and added when new) before the auto-complete check, since the check
		// needs update.operationKey.
		StepUpdate update = startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber,
				lowestNavigationLevel);
		if (operationHelper.getIsOperationAutoComplete(planId, planVersion, planRevision, planAlterations, update.operationKey,
				null)) {
			message.raiseError("MFI_55253", operationNumber);
		}
		// The buyoff id is a fresh sequence value and its status is INSERTED. Null or empty
		// optional and cross-order flags become N.
		stepDao.insertStepBuyoff(planId, update.operationKey, update.stepKey, update.stepUpdateNumber, stepDao.selectNextSoluminaSequence(),
				buyoffType, buyoffCertification, INSERTED, referenceId, StringUtils.defaultIfEmpty(optionalFlag, "N"),
				StringUtils.defaultIfEmpty(crossOrderFlag, "N"), blockId, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7,
				ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4,
				ucfNum5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5,
				ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002, buyoffTitle, displayLineNumber);
	}

	/**
	 * Adds a data collection of the standard type to the step, with its limits. The data
	 * collection orientation (Unit Centric or Data Collection Centric, stored as U or D), cross
	 * order, optional and calculated flags default to U and N.
	 */
	@Override
	public void insertStepDatCol(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String referenceId, String standardDataCollectionId, String certification,
			String lowestNavigationLevel, String uom, String title, String upperLimit, String lowerLimit, String targetValue,
			String orientationFlag, String crossOrderFlag, String optionalFlag, String blockId, String calculatedFlag,
			String variableName, String visibility, Number numberDecimalDigits, String ucfVch1, String ucfVch2, String ucfVch3,
			String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10,
			String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2,
			Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4,
			Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551,
			String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002) {
		StepUpdate update = startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber,
				lowestNavigationLevel);
		// The id is drawn before the insert because the same value keys both the data collection
		// row and its limit row in insertDataCollection.
		String dataCollectionId = stepDao.selectNextSoluminaSequence();
		// With no limit id, a limit row (when any limit is given) gets a fresh sequence id. The
		// display line number stays null for a new data collection.
		insertDataCollection(planId, update, dataCollectionId, null, referenceId, standardDataCollectionId, certification, uom, title,
				upperLimit, lowerLimit, targetValue, null, orientationFlag, crossOrderFlag, optionalFlag, blockId, calculatedFlag,
				variableName, visibility, numberDecimalDigits, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8,
				ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5,
				ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551,
				ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002);
	}

	/**
	 * Changes a data collection of the step: it is written again under its id with the new values
	 * (and its limits under the limit id), in the step update the plan revision may change.
	 */
	@Override
	public void updateStepDatCol(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String dataCollectionId, String limitId, String standardDataCollectionId,
			String certification, String lowestNavigationLevel, Number operationKey, Number stepKey, Number stepUpdateNumber,
			String uom, String title, String upperLimit, String lowerLimit, String targetValue, Number displayLineNumber,
			String orientationFlag, String crossOrderFlag, String referenceId, String optionalFlag, String calculatedFlag,
			String variableName, String visibility, Number numberDecimalDigits, String blockId, String ucfVch1, String ucfVch2,
			String ucfVch3, String ucfVch4, String ucfVch5, String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9,
			String ucfVch10, String ucfVch11, String ucfVch12, String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1,
			Number ucfNum2, Number ucfNum3, Number ucfNum4, Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3,
			Date ucfDate4, Date ucfDate5, String ucfFlag1, String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5,
			String ucfVch2551, String ucfVch2552, String ucfVch2553, String ucfVch40001, String ucfVch40002) {
		// Started first so the delete and the rewrite both act on the step update that may be
		// changed, not on a released one.
		StepUpdate update = startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber,
				lowestNavigationLevel);
		// The limit row is removed before its data collection row, then both are rewritten under
		// the same dataCollectionId, so rows that refer to that id still find it. When all three
		// limit values are null, no new limit row is written and the limits disappear.
		stepDao.deleteDataCollectionLimits(planId, update.operationKey, update.stepKey, update.stepUpdateNumber, dataCollectionId);
		stepDao.deleteDataCollection(planId, update.operationKey, update.stepKey, update.stepUpdateNumber, dataCollectionId, null);
		insertDataCollection(planId, update, dataCollectionId, limitId, referenceId, standardDataCollectionId, certification, uom,
				title, upperLimit, lowerLimit, targetValue, displayLineNumber, orientationFlag, crossOrderFlag, optionalFlag, blockId,
				calculatedFlag, variableName, visibility, numberDecimalDigits, ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6,
				ucfVch7, ucfVch8, ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3,
				ucfNum4, ucfNum5, ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5,
				ucfVch2551, ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002);
	}

	/** Writes a data collection of the step update with its limits. */
	protected void insertDataCollection(String planId, StepUpdate update, String dataCollectionId, String limitId,
			String referenceId, String standardDataCollectionId, String certification, String uom, String title, String upperLimit,
			String lowerLimit, String targetValue, Number displayLineNumber, String orientationFlag, String crossOrderFlag,
			String optionalFlag, String blockId, String calculatedFlag, String variableName, String visibility,
			Number numberDecimalDigits, String ucfVch1, String ucfVch2, String ucfVch3, String ucfVch4, String ucfVch5,
			String ucfVch6, String ucfVch7, String ucfVch8, String ucfVch9, String ucfVch10, String ucfVch11, String ucfVch12,
			String ucfVch13, String ucfVch14, String ucfVch15, Number ucfNum1, Number ucfNum2, Number ucfNum3, Number ucfNum4,
			Number ucfNum5, Date ucfDate1, Date ucfDate2, Date ucfDate3, Date ucfDate4, Date ucfDate5, String ucfFlag1,
			String ucfFlag2, String ucfFlag3, String ucfFlag4, String ucfFlag5, String ucfVch2551, String ucfVch2552,
			String ucfVch2553, String ucfVch40001, String ucfVch40002) {
		// Orientation defaults to U before coding, so null gives U and "Data Collection Centric"
		// gives D. Cross-order, optional and calculated flags default to N.
		stepDao.insertStepDataCollectionInformation(planId, update.operationKey, update.stepKey, update.stepUpdateNumber,
				dataCollectionId, standardDataCollectionId, certification, title, uom, referenceId, displayLineNumber,
				orientationCode(StringUtils.defaultIfEmpty(orientationFlag, "U")), StringUtils.defaultIfEmpty(crossOrderFlag, "N"),
				StringUtils.defaultIfEmpty(optionalFlag, "N"), blockId, variableName, visibility, numberDecimalDigits,
				StringUtils.defaultIfEmpty(calculatedFlag, "N"), ucfVch1, ucfVch2, ucfVch3, ucfVch4, ucfVch5, ucfVch6, ucfVch7, ucfVch8,
				ucfVch9, ucfVch10, ucfVch11, ucfVch12, ucfVch13, ucfVch14, ucfVch15, ucfNum1, ucfNum2, ucfNum3, ucfNum4, ucfNum5,
				ucfDate1, ucfDate2, ucfDate3, ucfDate4, ucfDate5, ucfFlag1, ucfFlag2, ucfFlag3, ucfFlag4, ucfFlag5, ucfVch2551,
				ucfVch2552, ucfVch2553, ucfVch40001, ucfVch40002, null, null, "N", null, null);
		// Only null counts as missing: an empty upper limit still writes a limit row.
		if (upperLimit != null || lowerLimit != null || targetValue != null) {
			// An update passes its limitId so the limit keeps its id; an insert passes null and a
			// sequence value is used.
			stepDao.insertStepDataCollectionLimit(planId, update.operationKey, update.stepKey, update.stepUpdateNumber,
					dataCollectionId, StringUtils.defaultIfEmpty(limitId, stepDao.selectNextSoluminaSequence()), targetValue, lowerLimit,
					upperLimit, ContextUtil.getUsername());
		}
	}

	/* ----------------------------------------------------------------------- parts and tools */

	/**
	 * Places a part in the step stepNumber of the operation: the part (item id given in itemId,
	 * else the item of the part number and change, which is returned in itemId) with its quantity,
	 * flags and reference designator at the instruction reference. The BOM line arguments carry
	 * the phantom parent, the BOM component, the replacement part number and revision, the unit of
	 * measure and the authored-from flag (BOM or LINE) of a part that comes from a BOM line. A part
	 * that is not defined is refused (MFI_56538) before anything is written.
	 */
	@Override
	public void insertStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String partNumber, String partChange, String referenceDesignation,
			Number referenceDesignationPreferredRank, String findNumber, Number itemQuantity, String partAction, String itemNotes,
			String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDc1Flag,
			String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1,
			String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag,
			String orientationFlag, String crossOrderFlag, String itemCategory, String storeLocation, String unloadingPoint,
			String stepNumber, String optionalFlag, String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12,
			String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNum3,
			Number ucfPlanItemNum4, Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3,
			Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4,
			String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, OutputParameter itemId, String referenceId, String blockId,
			String blockType, String removeAction, String utilizationRule, String isTrackable, String uidEntryName,
			String uidItemFlag, String unitType, String effectivityFrom, String effectivityThru, Date effectivityFromDate,
			Date effectivityThruDate, String itemSubtype, String partTitle, String standardPartFlag, Number displayLineNo,
			String bomLineNumber, String phantomParent, Number unusedNumber, String bomComponentId, String replacementPartNumber,
			String replacementPartChange, String uom, String bomLineId, String authoredFromFlag) {
		// itemId may be null, or may carry an item id the caller already knows, in which case no
		// lookup is done.
		String item = itemId == null ? null : (String) itemId.getValue();
		if (StringUtils.isEmpty(item)) {
			// Looked up only when no item id is given. A given id is used as it is and not checked
			// against partNumber and partChange.
			item = itemDao.selectItemId(partNumber, partChange);
			if (item == null) {
				// the part does not exist
				message.raiseError("MFI_56538");
			}
			// Writes the looked-up id back, so the caller learns which item was placed.
			if (itemId != null) {
				itemId.setValue(item);
			}
		}
		// The level is always STEP here, whatever the caller's navigation level is.
		StepUpdate update = startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber, "STEP");
		// Each placement gets its own part data collection id. Placing the same part twice gives
		// two rows, and deleteStepItems removes them by this id.
		String partDataCollectionId = stepDao.selectNextSoluminaSequence();
		// Serial, lot, expiration, spool and UID flags default to N when null or empty. The
		// authored-from flag also defaults to N when the part does not come from a BOM line.
		stepDao.insertStepItems(planId, update.operationKey, update.stepKey, update.stepUpdateNumber, partDataCollectionId, item,
				referenceId, blockId, "N", itemQuantity, null, itemNotes, StringUtils.defaultIfEmpty(serialFlag, "N"),
				StringUtils.defaultIfEmpty(lotFlag, "N"), StringUtils.defaultIfEmpty(expirationFlag, "N"),
				StringUtils.defaultIfEmpty(spoolFlag, "N"), findNumber, referenceDesignation, referenceDesignationPreferredRank,
				partAction, optionalDc1Flag, optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, ucfPlanItemVch1, ucfPlanItemVch2,
				ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNum1,
				ucfPlanItemNum2, orientationFlag, crossOrderFlag, overConsumptionFlag, itemCategory, storeLocation, unloadingPoint,
				optionalFlag, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11,
				ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNum3, ucfPlanItemNum4,
				ucfPlanItemNum5, ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5,
				ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
				ucfPlanItemVch40001, ucfPlanItemVch40002, null, null, uom, removeAction, utilizationRule, isTrackable, uidEntryName,
				StringUtils.defaultIfEmpty(uidItemFlag, "N"), unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, partNumber,
				partChange, null, itemSubtype, partTitle, standardPartFlag, displayLineNo, bomLineNumber, phantomParent,
				replacementPartNumber, replacementPartChange, bomComponentId, StringUtils.defaultIfEmpty(authoredFromFlag, "N"));
	}

	/**
	 * Places a tool in the step: the tool (id given, else a new one) with its number, change,
	 * flags (the orientation stored as U or D), notes and quantity at the instruction reference.
	 * The block type and the tool's alternate settings (sequence, category, alternate of) are not
	 * kept on the step.
	 */
	@Override
	public void insertStepTool(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String toolNumber, String toolChange, String serialFlag,
			String expirationFlag, String lowestNavigationLevel, String toolNotes, Number quantity, String ucfPlanToolVch1,
			String ucfPlanToolVch2, String ucfPlanToolVch3, String ucfPlanToolFlag1, Number ucfPlanToolNum1, Date ucfPlanToolDate1,
			String orientationFlag, String crossOrderFlag, String optionalFlag, String referenceId, String blockId,
			String ucfPlanToolVch4, String ucfPlanToolVch5, String ucfPlanToolVch6, String ucfPlanToolVch7, String ucfPlanToolVch8,
			String ucfPlanToolVch9, String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12,
			String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15, Number ucfPlanToolNum2,
			Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5, Date ucfPlanToolDate2, Date ucfPlanToolDate3,
			Date ucfPlanToolDate4, Date ucfPlanToolDate5, String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4,
			String ucfPlanToolFlag5, String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553,
			String ucfPlanToolVch40001, String ucfPlanToolVch40002, String blockType, Number displayLineNo, String overUsedFlag,
			String toolId, Number toolAlternateSequence, String toolCategory, String alternateOf, String alternateFlag) {
		StepUpdate update = startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber,
				lowestNavigationLevel);
		// A given toolId is kept; an empty one takes a new sequence id. The orientation is coded
		// without a default, so a null flag stays null here, unlike data collections where it
		// becomes U. The over-used flag defaults to N and the status is INSERTED.
		stepDao.insertToolIntoStep(planId, update.operationKey, update.stepKey, update.stepUpdateNumber,
				StringUtils.defaultIfEmpty(toolId, stepDao.selectNextSoluminaSequence()), toolNumber, toolChange,
				StringUtils.defaultIfEmpty(serialFlag, "N"), StringUtils.defaultIfEmpty(expirationFlag, "N"), toolNotes, quantity,
				ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3, ucfPlanToolFlag1, orientationCode(orientationFlag), crossOrderFlag,
				ucfPlanToolNum1, ucfPlanToolDate1, optionalFlag, referenceId, blockId, ucfPlanToolVch4, ucfPlanToolVch5, ucfPlanToolVch6,
				ucfPlanToolVch7, ucfPlanToolVch8, ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
				ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15, StringUtils.defaultIfEmpty(overUsedFlag, "N"), "N",
				ContextUtil.getUsername(), ucfPlanToolNum2, ucfPlanToolNum3, ucfPlanToolNum4, ucfPlanToolNum5, ucfPlanToolDate2,
				ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5, ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolFlag4,
				ucfPlanToolFlag5, ucfPlanToolVch2551, ucfPlanToolVch2552, ucfPlanToolVch2553, ucfPlanToolVch40001,
				ucfPlanToolVch40002, null, displayLineNo, null, null, null, "N", INSERTED);
	}

	/**
	 * Removes the part row partDataCollectionId from the step (the step is started for update
	 * first). The callers pass the level (Step), the instruction reference and block of the part
	 * and where the removal comes from.
	 */
	@Override
	public void deleteStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String partDataCollectionId, String lowestNavigationLevel,
			String referenceId, String blockId, String calledFrom) {
		// The step is started for update first, so the removal goes to the step update that may be
		// changed.
		StepUpdate update = startStepUpdate(planId, planVersion, planRevision, planAlterations, operationNumber, stepNumber,
				lowestNavigationLevel);
		// The count of removed rows is only logged. An id that matches nothing removes 0 rows and
		// raises nothing.
		int deleted = stepDao.deleteItem(planId, update.operationKey, update.stepKey, update.stepUpdateNumber, partDataCollectionId);
		if (logger.isDebugEnabled()) {
			logger.debug(deleted + " part row(s) " + partDataCollectionId + " at " + referenceId + "/" + blockId + " removed from step "
					+ stepNumber + " of operation " + operationNumber + " (" + calledFrom + ")");
		}
	}

	/* ----------------------------------------------------------------------- checks and formats */

	/**
	 * Refuses a change of an operation the plan took from a standard operation (its content is
	 * changed through the standard operation, unless a standard operation revision is being
	 * completed); true when the operation comes from a standard operation.
	 */
	@Override
	public boolean validateStdOperRefenced(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber) {
		// With no operation number there is nothing to look up, so the operation is taken as not
		// coming from a standard operation.
		if (StringUtils.isEmpty(operationNumber)) {
			return false;
		}
		Number operationKey;
		try {
			// An operation that does not exist in this revision, reported either as an empty
			// result or as a null key, also gives false.
			operationKey = operationDao.selectOperationKey(planId, planVersion, planRevision, planAlterations, operationNumber);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return false;
		}
		if (operationKey == null) {
			return false;
		}
		// An empty standard operation object id means the operation was authored in the plan
		// itself, so it may be changed.
		String standardOperationObjectId = stepDao.selectStandardOperationObjectId(planId, planVersion, planRevision,
				planAlterations, operationKey);
		if (StringUtils.isEmpty(standardOperationObjectId)) {
			return false;
		}
		// Compared exactly: only "Y" in the user context entry STDOPER_REV_COMPLETE lets the
		// change pass. A missing entry or "y" raises the error.
		if (!"Y".equals(ContextUtil.getUser().getContext().get("STDOPER_REV_COMPLETE"))) {
			message.raiseError("MFI_F70988D8F59346FFB527883713197E54", operationNumber);
		}
		return true;
	}

	/**
	 * The value, limits and target of a data collection as the client shows them: numbers of a
	 * Numeric or Integer format in the client's number format. The limits and target are put into
	 * the row (UPPER_LIMIT, LOWER_LIMIT, TARGET_VALUE), and so is the value under valueKey when one
	 * is given; the value is returned. Values of other formats are left as they are.
	 */
	@Override
	public String parseDataCollectionValue(Map row, String upperLimit, String lowerLimit, String targetValue, String valueKey,
			String value, String format) {
		// The format test ignores case. For any other format, including null, the row is left
		// untouched and the value comes back unchanged.
		if (!StringUtils.equalsIgnoreCase(format, "Numeric") && !StringUtils.equalsIgnoreCase(format, "Integer")) {
			return value;
		}
		// Each limit and the target go through toClientNumber, so text that is not a number, and
		// null, is stored as it came. The row must not be null for these two formats.
		row.put("UPPER_LIMIT", toClientNumber(upperLimit));
		row.put("LOWER_LIMIT", toClientNumber(lowerLimit));
		row.put("TARGET_VALUE", toClientNumber(targetValue));
		String clientValue = toClientNumber(value);
		// Without a value key, only the limits and target are put into the row; the converted
		// value is still returned.
		if (StringUtils.isNotEmpty(valueKey)) {
			row.put(valueKey, clientValue);
		}
		return clientValue;
	}

	/** A number in the general form in the client's number format; other text stays as it is. */
	protected String toClientNumber(String value) {
		// Blank input comes back as it came, so null stays null and "  " stays "  ". Other values
		// are trimmed before the number test and the conversion, so " 12.5 " is converted as
		// "12.5" and text like "N/A" is returned unchanged.
		if (StringUtils.isBlank(value) || !SoluminaUtils.isNumber(value.trim())) {
			return value;
		}
		return SoluminaUtils.parseNumberGeneralToLocaleSpecific(value.trim());
	}

	/**
	 * Checks an effectivity range: for DATE effectivity the from date must not be after the thru
	 * date, for the other types the from unit must not come after the thru unit (numbers compared
	 * as numbers, other units by their text padded to 30 characters). An open thru end is allowed.
	 */
	@Override
	public void validateEffectivities(String effectivityType, String effectivityFrom, String effectivityThru,
			Date effectivityFromDate, Date effectivityThruDate) {
		// The type test ignores case. A DATE range with either date missing is open and passes.
		// Equal dates pass too, since only a from date strictly after the thru date is refused.
		if (StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
			if (effectivityFromDate != null && effectivityThruDate != null && effectivityFromDate.after(effectivityThruDate)) {
				message.raiseError("MFI_51621", SoluminaUtils.toLocalizedDate(effectivityFromDate),
						SoluminaUtils.toLocalizedDate(effectivityThruDate));
			}
			return;
		}
		// For unit types, an empty from or thru value leaves the range open and nothing is
		// compared.
		if (StringUtils.isEmpty(effectivityFrom) || StringUtils.isEmpty(effectivityThru)) {
			return;
		}
		boolean reversed;
		// Both values must be numbers to be compared as numbers: "9" to "10" passes, where
		// comparing the text would put "9" after "10".
		if (SoluminaUtils.isNumber(effectivityFrom) && SoluminaUtils.isNumber(effectivityThru)) {
			reversed = new java.math.BigDecimal(effectivityFrom.trim()).compareTo(new java.math.BigDecimal(effectivityThru.trim())) > 0;
		} else {
			// Left-padding to 30 places shorter values first. For "A9" and "A10", the padded "A9"
			// has a space where "A10" has its "A", and a space sorts before letters, so A9 comes
			// before A10 and the range passes. Values longer than 30 characters are not cut and
			// compare as they are.
			reversed = StringUtils.leftPad(effectivityFrom, 30, " ").compareTo(StringUtils.leftPad(effectivityThru, 30, " ")) > 0;
		}
		if (reversed) {
			message.raiseError("MFI_51621", effectivityFrom, effectivityThru);
		}
	}

	/**
	 * Checks that the unit of measure is the one of the standard data collection type (by type
	 * name or id), when the type names one.
	 */
	@Override
	public void checkStdDatColUom(String dataCollectionType, String uom) {
		// No type, no check: a data collection without a standard type may use any unit.
		if (StringUtils.isEmpty(dataCollectionType)) {
			return;
		}
		// An unknown type is refused with a SoluminaException, not through IMessage.
		Map type = operationDataCollectionDao.selectStdDatColUom(dataCollectionType);
		if (type == null || type.isEmpty()) {
			throw new com.alvotor.common.solumina.exception.SoluminaException("Unknown data collection type " + dataCollectionType);
		}
		String typeUom = (String) type.get("UOM");
		// Compared only when both units are non-empty, and exactly (case counts). "mm" against
		// "MM" is refused, while a type without a unit accepts any unit.
		if (StringUtils.isNotEmpty(typeUom) && StringUtils.isNotEmpty(uom) && !StringUtils.equals(typeUom, uom)) {
			throw new com.alvotor.common.solumina.exception.SoluminaException("The unit of measure " + uom
					+ " is not the unit of measure " + typeUom + " of the data collection type " + dataCollectionType);
		}
	}

	/**
	 * Checks that the values of the valid result type (the rows of its SQL) fit the format: whole
	 * numbers for Integer, numbers with at most the decimal places of the unit of measure for
	 * Numeric.
	 */
	@Override
	public void checkValidationResultType(String resultId, String format, Number decimalPlaces) {
		// No valid result type, nothing to check.
		if (StringUtils.isEmpty(resultId)) {
			return;
		}
		List results;
		try {
			// The SQL of the result type is read and run before the format is looked at. A result
			// id whose SQL cannot be read singly raises the error even for text formats. Spring's
			// EmptyResultDataAccessException is a subclass, so a missing SQL lands here too.
			results = dataCollectionDao.selectSqlResult(dataCollectionDao.selectSqlTextWithResultId(resultId));
		} catch (IncorrectResultSizeDataAccessException e) {
			logger.debug(e.getMessage(), e);
			message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
			return;
		}
		// Only Integer and Numeric values are checked (the format test ignores case); for every
		// other format each value is accepted.
		boolean integer = StringUtils.equalsIgnoreCase(format, "Integer");
		if (!integer && !StringUtils.equalsIgnoreCase(format, "Numeric")) {
			return;
		}
		for (Iterator iterator = results.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			if (row.isEmpty()) {
				continue;
			}
			// Only the first value of each row is checked, in the order the row's map yields its
			// values. Empty rows and null or blank values are skipped.
			Object result = row.values().iterator().next();
			String value = result == null ? null : result.toString().trim();
			if (StringUtils.isEmpty(value)) {
				continue;
			}
			// The trimmed text must be a number as SoluminaUtils reads it.
			if (!SoluminaUtils.isNumber(value)) {
				message.raiseError("MFI_7B51C8E5B66A2008E04400144FA7B7D2");
			}
			// The test looks for a decimal point in the text, not at the numeric value, so "5.0"
			// is refused for Integer.
			int point = value.indexOf('.');
			if (integer && point >= 0) {
				message.raiseError("MFI_40A251C04EE946AFA83A2B6EA56DEAA7");
			} else if (!integer && point >= 0 && decimalPlaces != null
					&& decimalPlaces.intValue() < value.length() - point - 1) {
				// ".0" is stripped from the text of the decimal places, so 2.0 is shown as "2".
				message.raiseError("MFI_F8ABE819C0D0497ABC85DA02E863B877", value,
						StringUtils.replace(decimalPlaces.toString(), ".0", ""));
			}
		}
	}

	/**
	 * Refuses to copy a plan step with buyoffs into an operation that completes automatically.
	 */
	@Override
	public void checkIfAutoCompleteFlagAndDCExists(String planId, Number planVersion, Number planRevision, Number planAlterations,
			String operationNumber, String stepNumber, String copyPartsFlag, Number operationKey, Number stepKey,
			String autoCompleteFlag) {
		// Only an auto-complete flag of Y (any case) needs the check; otherwise the copy may carry
		// buyoffs.
		if (!StringUtils.equalsIgnoreCase(autoCompleteFlag, "Y")) {
			return;
		}
		Number stepUpdateNumber;
		try {
			// The update number of the source plan step addresses its buyoff rows. A step with no
			// update row has nothing to copy, so the check ends there.
			stepUpdateNumber = n(stepDao.selectStepUpdateNumber(planId, planVersion, planRevision, planAlterations, operationKey,
					stepKey, false), "STEP_UPDT_NO");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
			return;
		}
		if (stepDao.selectHasStepBuyoff(planId, operationKey, stepKey, stepUpdateNumber, null, false)) {
			message.raiseError("MFI_55253", operationNumber);
		}
	}

	/**
	 * Refuses to copy an order step with buyoffs into an operation that completes automatically.
	 */
	@Override
	public void checkAutoCompleteFlagAndDCExists(String orderId, String copyPlanFlag, Number operationKey, Number stepKey,
			String autoCompleteFlag) {
		// The && short-circuits: the order buyoff table (SFWID_OPER_BUYOFF) is queried only when
		// the flag is Y.
		if (StringUtils.equalsIgnoreCase(autoCompleteFlag, "Y")
				&& widOperationDao.selectHasStepDC(orderId, operationKey, stepKey, "SFWID_OPER_BUYOFF", null)) {
			// The operation number is read with ALL_STEPS (-1) only to fill in the message.
			message.raiseError("MFI_55253", widOperationDao.selectOperationNumber(orderId, operationKey, ALL_STEPS));
		}
	}

	/* ----------------------------------------------------------------------- copies */

	/**
	 * Copies the step stepNumber of the operation of the work order (the first arguments: order
	 * id, operation number, step number) into the plan revision as step toStepNumber of operation
	 * toOperationNumber, with the title given; the step's texts and objects (parts only with
	 * copyComponentParts Y) come along. A step number the operation already has is refused.
	 */
	@Override
	public void copyStepFromWid(String fromOrderId, String fromOperationNumber, String fromStepNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String toStepNumber,
			String copyComponentParts, String toTitle) {
		// Passes a null execution order, so the new step gets none unless the helper sets one.
		copyStepFromWid(fromOrderId, fromOperationNumber, fromStepNumber, toPlanId, toPlanVersion, toPlanRevision,
				toPlanAlterations, toOperationNumber, toStepNumber, copyComponentParts, toTitle, null);
	}

	/**
	 * As the form above, with the execution order of the new step.
	 */
	@Override
	public void copyStepFromWid(String fromOrderId, String fromOperationNumber, String fromStepNumber, String toPlanId,
			Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String toStepNumber,
			String copyComponentParts, String toTitle, Number toExecutionOrder) {
		// Reads the source order step's keys and title. If the DAO returns null, s and n give null
		// for every column.
		Map source = stepDao.selectWidOperationInformation(fromOrderId, fromOperationNumber, fromStepNumber);
		// With no target step number the order step's own number is used, so the copy keeps the
		// same number.
		String stepNumber = StringUtils.defaultIfEmpty(toStepNumber, fromStepNumber);
		// The existence check runs on the final number, before anything is written.
		if (stepDao.selectStepExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, stepNumber)) {
			message.raiseError("MFI_54029");
		}
		// not at the STEP level, so a new step gets no empty PLANNING text, as a pasted one (PasteImpl) gets none: the copy writes the
		// order step's texts
		StepUpdate update = startStepUpdate(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, stepNumber,
				"OPER");
		// A given title wins. Otherwise the order step's TITLE is used, so an empty toTitle still
		// gives the copy a title when the order step has one.
		updateStepTitle(toPlanId, update, StringUtils.defaultIfEmpty(toTitle, s(source, "TITLE")), toExecutionOrder);
		// Source keys come from the order row and target keys from the started update. Null or
		// empty copyComponentParts becomes Y, so parts come along by default. The empty
		// String[0][] is passed as the last argument, with no rows in it.
		stepHelper.copyStepObjectsFromWid(fromOrderId, n(source, "OPER_KEY"), n(source, "STEP_KEY"), toPlanId, toPlanVersion,
				toPlanRevision, toPlanAlterations, update.operationKey, update.stepKey,
				StringUtils.defaultIfEmpty(copyComponentParts, "Y"), new String[0][]);
	}

	/**
	 * Copies a step of the plan revision (the operation itself with toStepKey -1) into the work
	 * order as step toStepNumber of operation toOperationNumber: the order row of the step (for the
	 * operation, with the execution order and the plan operation's sequential steps flag, N when it
	 * has none; a step takes the operation's), its texts (the operation's own, SFPL_OPERATION_TEXT,
	 * for the operation) with their references, its data collections with their limits, its
	 * parts (with copyComponentParts other than N; the parts left out are added to filterPartList),
	 * its buyoffs, its tools and its image list. The last four arguments are the planned work
	 * location, work department and work center of the operation (names) and the instruction type
	 * of the plan: the order operation is assigned that place, or the planned place of the plan
	 * operation when no work location is given, and the plan operation's occur rate.
	 */
	@Override
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			Number fromOperationKey, Number fromStepKey, String toOrderId, String toOperationNumber, Number toOperationKey,
			String toStepNumber, Number toStepKey, String copyComponentParts, String toTitle, String calledFrom,
			Number toExecutionOrder, String[] serialList, String lotNumber, String stdOperCopyType, List filterPartList,
			String plannedWorkLocation, String plannedWorkDepartment, String plannedWorkCenter, String instructionType) {
		// The user and alteration id are written on every order row created below.
		String userName = ContextUtil.getUsername();
		String alterationId = htReferenceText.getAlteration(toOrderId, toOperationKey);
		// The update number of the source plan step selects its texts, data collections, parts,
		// buyoffs and tools. At operation level the texts use the operation's own update number
		// instead.
		Number stepUpdateNumber = n(stepDao.selectStepUpdateNumber(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
				fromOperationKey, fromStepKey, false), "STEP_UPDT_NO");
		// intValue is compared, so a target step key of -1 held as Integer, Long or BigDecimal
		// marks the operation level.
		boolean operationLevel = toStepKey != null && toStepKey.intValue() == ALL_STEPS.intValue();
		String sequentialStepsFlag = null;
		Number operationUpdateNumber = null;
		Map planOperation = null;
		if (!operationLevel) {
			// A step takes the sequential steps flag of the order operation row (step key -1). If
			// that row is missing, the flag stays null and the copy goes on.
			try {
				sequentialStepsFlag = (String) widOperationDao.selectOperationDescription(toOrderId, toOperationKey, ALL_STEPS).get(
						"SEQ_STEPS_FLAG");
			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
			}
		} else {
			// At operation level the plan operation row supplies the flag (N when empty), the
			// operation update number, the planned place and the occur rate. planOperation is read
			// only on this branch, which is why it is used only under operationLevel.
			planOperation = operationDao.selectOperationInformation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations,
					fromOperationKey);
			sequentialStepsFlag = StringUtils.defaultIfEmpty((String) planOperation.get("SEQ_STEPS_FLAG"), "N");
			operationUpdateNumber = n(planOperation, "OPER_UPDT_NO");
		}
		// Written first, with status PENDING. The texts, data collections, parts, buyoffs, tools
		// and images below all go under the same toOperationKey and toStepKey. At operation level
		// the step number is null.
		widStepDao.insertOperationDescription(toOrderId, toOperationKey, toStepKey, operationLevel ? null : toStepNumber, userName,
				toOperationNumber, "PENDING", toTitle, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, sequentialStepsFlag, toExecutionOrder, alterationId);
		if (operationLevel) {
			// The default place is the planned place of the plan operation.
			String locationId = s(planOperation, "PLND_LOCATION_ID");
			String departmentId = s(planOperation, "PLND_DEPARTMENT_ID");
			String centerId = s(planOperation, "PLND_CENTER_ID");
			// A work location name replaces the whole default place. The department is found
			// within that location, and the center within both. A location name with no department
			// name still replaces the default department id with whatever the lookup returns.
			if (StringUtils.isNotEmpty(plannedWorkLocation)) {
				locationId = locDeptCentrDao.selectLocationId(plannedWorkLocation);
				departmentId = locDeptCentrDao.selectDepartmentId(locationId, plannedWorkDepartment);
				centerId = locDeptCentrDao.selectCenterId(locationId, departmentId, plannedWorkCenter);
			}
			// Runs only for the operation, so a copied step keeps the place of its order
			// operation.
			orderDao.updateOperationDescriptionWithOccurRate(locationId, departmentId, centerId, userName, toOrderId, toOperationKey,
					toStepKey, n(planOperation, "OCCUR_RATE"));
		}

		// The operation's own texts and update number at operation level, otherwise the plan
		// step's texts and update number.
		List texts = operationLevel ? operationDao.selectOperationText(fromPlanId, fromOperationKey, operationUpdateNumber)
				: stepDao.selectStepText(fromPlanId, fromOperationKey, fromStepKey, stepUpdateNumber);
		for (Iterator iterator = texts.iterator(); iterator.hasNext();) {
			Map text = (Map) iterator.next();
			// The text type links each text to its references, which are read per type for the
			// same source.
			String textType = s(text, "TEXT_TYPE");
			widOperationDao.insertOperationText(toOrderId, toOperationKey, toStepKey, textType, s(text, "TEXT"), userName, INSERTED,
					alterationId);
			List references = operationLevel ? operationDao.selectOperationReferenceText(fromPlanId, fromOperationKey,
					operationUpdateNumber, textType) : stepDao.selectStepReferenceText(fromPlanId, fromOperationKey, fromStepKey,
					stepUpdateNumber, textType);
			for (Iterator referenceIterator = references.iterator(); referenceIterator.hasNext();) {
				Map reference = (Map) referenceIterator.next();
				// References keep their object and URL parts. Only the block id is mapped, e.g.
				// PlanStepText becomes OrderOperText, so the order's text editor finds the
				// reference in its own block.
				widOperationDao.insertHtReferenceOperationText(s(reference, "REF_ID"), userName, INSERTED, s(reference, "OBJECT_ID"),
						s(reference, "OBJECT_TYPE"), s(reference, "OBJECT_NAME"), orderBlock(s(reference, "BLOCK_ID")),
						s(reference, "URL_PREFIX"), s(reference, "URL_PARAMS"), s(reference, "URL_SUFFIX"), toOrderId, toOperationKey,
						toStepKey, textType, alterationId);
			}
		}

		// Data collections are read with fromStepKey at both levels. Each one keeps its id,
		// standard type, limits, flags and UCF values, and its step number is null at operation
		// level.
		for (Iterator iterator = stepDao.selectStepDataCollectionInformation(fromPlanId, fromOperationKey, fromStepKey,
				stepUpdateNumber).iterator(); iterator.hasNext();) {
			Map dc = (Map) iterator.next();
			widOperationDao.insertOperationDataCollection(toOrderId, toOperationNumber, operationLevel ? null : toStepNumber,
					toOperationKey, toStepKey, s(dc, "DAT_COL_ID"), s(dc, "STD_DATCOL_ID"), s(dc, "DAT_COL_CERT"),
					s(dc, "DAT_COL_TITLE"), s(dc, "TARGET_VALUE"), s(dc, "DAT_COL_UOM"), s(dc, "UPPER_LIMIT"), s(dc, "LOWER_LIMIT"),
					INSERTED, new Date(), userName, alterationId, s(dc, "REF_ID"), n(dc, "DISPLAY_LINE_NO"), s(dc, "ORIENTATION_FLAG"),
					s(dc, "CROSS_ORDER_FLAG"), s(dc, "OPTIONAL_FLAG"), n(dc, "NUM_DECIMAL_DIGITS"), s(dc, "CALC_DC_FLAG"),
					s(dc, "VARIABLE_NAME"), s(dc, "VISIBILITY"), s(dc, "BLOCK_ID"), s(dc, "UCF_STEP_DC_VCH1"), s(dc, "UCF_STEP_DC_VCH2"),
					s(dc, "UCF_STEP_DC_VCH3"), s(dc, "UCF_STEP_DC_VCH4"), s(dc, "UCF_STEP_DC_VCH5"), s(dc, "UCF_STEP_DC_VCH6"),
					s(dc, "UCF_STEP_DC_VCH7"), s(dc, "UCF_STEP_DC_VCH8"), s(dc, "UCF_STEP_DC_VCH9"), s(dc, "UCF_STEP_DC_VCH10"),
					s(dc, "UCF_STEP_DC_VCH11"), s(dc, "UCF_STEP_DC_VCH12"), s(dc, "UCF_STEP_DC_VCH13"), s(dc, "UCF_STEP_DC_VCH14"),
					s(dc, "UCF_STEP_DC_VCH15"), n(dc, "UCF_STEP_DC_NUM1"), n(dc, "UCF_STEP_DC_NUM2"), n(dc, "UCF_STEP_DC_NUM3"),
					n(dc, "UCF_STEP_DC_NUM4"), n(dc, "UCF_STEP_DC_NUM5"), d(dc, "UCF_STEP_DC_DATE1"), d(dc, "UCF_STEP_DC_DATE2"),
					d(dc, "UCF_STEP_DC_DATE3"), d(dc, "UCF_STEP_DC_DATE4"), d(dc, "UCF_STEP_DC_DATE5"), s(dc, "UCF_STEP_DC_FLAG1"),
					s(dc, "UCF_STEP_DC_FLAG2"), s(dc, "UCF_STEP_DC_FLAG3"), s(dc, "UCF_STEP_DC_FLAG4"), s(dc, "UCF_STEP_DC_FLAG5"),
					s(dc, "UCF_STEP_DC_VCH255_1"), s(dc, "UCF_STEP_DC_VCH255_2"), s(dc, "UCF_STEP_DC_VCH255_3"),
					s(dc, "UCF_STEP_DC_VCH4000_1"), s(dc, "UCF_STEP_DC_VCH4000_2"), s(dc, "SLIDE_EMBEDDED_REF_ID"), s(dc, "SLIDE_ID"),
					s(dc, "AUDIT_FLAG"), s(dc, "RESULT_ID"), s(dc, "TEMPLATE_FILE_ID"), null);
		}

		// Only N (any case) leaves parts out; null or any other value copies them.
		boolean copyParts = !StringUtils.equalsIgnoreCase(copyComponentParts, "N");
		for (Iterator iterator = stepDao.selectStepItems(fromPlanId, fromOperationKey, fromStepKey, stepUpdateNumber, null).iterator(); iterator
				.hasNext();) {
			Map part = (Map) iterator.next();
			// Parts left out go to filterPartList as their source rows, so the caller can handle
			// them; a null list just skips them.
			if (!copyParts) {
				if (filterPartList != null) {
					filterPartList.add(part);
				}
				continue;
			}
			// Each plan part is written under the order keys with its own part data collection id
			// and item id. The order alteration id is added, and the step number is null at
			// operation level.
			stepDao.insertOperationItems(toOrderId, toOperationNumber, toOperationKey, operationLevel ? null : toStepNumber, toStepKey,
					s(part, "REF_ID"), s(part, "PART_DAT_COL_ID"), s(part, "ITEM_ID"), null, n(part, "ITEM_QTY"), s(part, "REF_DES"),
					s(part, "PART_NO"), s(part, "PART_CHG"), s(part, "PART_ACTION"), s(part, "FIND_NO"), n(part, "REF_DES_PREF_RANK"),
					s(part, "ITEM_NOTES"), s(part, "SERIAL_FLAG"), s(part, "LOT_FLAG"), s(part, "EXP_FLAG"), s(part, "SPOOL_FLAG"),
					s(part, "OPT_DC1_FLAG"), s(part, "OPT_DC2_FLAG"), s(part, "OPT_DC3_FLAG"), s(part, "OPT_DC4_FLAG"),
					s(part, "UCF_PLAN_ITEM_VCH1"), s(part, "UCF_PLAN_ITEM_VCH2"), s(part, "UCF_PLAN_ITEM_VCH3"),
					s(part, "UCF_PLAN_ITEM_VCH4"), s(part, "UCF_PLAN_ITEM_VCH5"), s(part, "UCF_PLAN_ITEM_FLAG1"),
					s(part, "UCF_PLAN_ITEM_FLAG2"), n(part, "UCF_PLAN_ITEM_NUM1"), n(part, "UCF_PLAN_ITEM_NUM2"),
					s(part, "OVER_CONSUMPTION_FLAG"), s(part, "ORIENTATION_FLAG"), s(part, "CROSS_ORDER_FLAG"), s(part, "ITEM_CATEGORY"),
					s(part, "STORE_LOC"), s(part, "UNLOADING_POINT"), s(part, "OPTIONAL_FLAG"), s(part, "UCF_PLAN_ITEM_VCH6"),
					s(part, "UCF_PLAN_ITEM_VCH7"), s(part, "UCF_PLAN_ITEM_VCH8"), s(part, "UCF_PLAN_ITEM_VCH9"),
					s(part, "UCF_PLAN_ITEM_VCH10"), s(part, "UCF_PLAN_ITEM_VCH11"), s(part, "UCF_PLAN_ITEM_VCH12"),
					s(part, "UCF_PLAN_ITEM_VCH13"), s(part, "UCF_PLAN_ITEM_VCH14"), s(part, "UCF_PLAN_ITEM_VCH15"),
					n(part, "UCF_PLAN_ITEM_NUM3"), n(part, "UCF_PLAN_ITEM_NUM4"), n(part, "UCF_PLAN_ITEM_NUM5"),
					d(part, "UCF_PLAN_ITEM_DATE1"), d(part, "UCF_PLAN_ITEM_DATE2"), d(part, "UCF_PLAN_ITEM_DATE3"),
					d(part, "UCF_PLAN_ITEM_DATE4"), d(part, "UCF_PLAN_ITEM_DATE5"), s(part, "UCF_PLAN_ITEM_FLAG3"),
					s(part, "UCF_PLAN_ITEM_FLAG4"), s(part, "UCF_PLAN_ITEM_FLAG5"), s(part, "UCF_PLAN_ITEM_VCH255_1"),
					s(part, "UCF_PLAN_ITEM_VCH255_2"), s(part, "UCF_PLAN_ITEM_VCH255_3"), s(part, "UCF_PLAN_ITEM_VCH4000_1"),
					s(part, "UCF_PLAN_ITEM_VCH4000_2"), s(part, "BLOCK_ID"), "N", s(part, "SLIDE_ID"), s(part, "SLIDE_EMBEDDED_REF_ID"),
					alterationId, s(part, "UOM"), s(part, "REMOVE_ACTION"), s(part, "UTILIZATION_RULE"), s(part, "IS_TRACKABLE"),
					s(part, "UID_ENTRY_NAME"), s(part, "UID_ITEM_FLAG"), s(part, "UNIT_TYPE"), s(part, "EFF_FROM"), s(part, "EFF_THRU"),
					d(part, "EFF_FROM_DATE"), d(part, "EFF_THRU_DATE"), s(part, "SECURITY_GROUP"), n(part, "DISPLAY_LINE_NO"), null,
					s(part, "BOM_LINE_NO"), s(part, "PHANTOM_PARENT"), s(part, "BOM_COMP_ID"), s(part, "REPLACEMENT_PART_NO"),
					s(part, "REPLACEMENT_PART_CHG"), s(part, "STANDARD_PART_FLAG"));
		}

		// Buyoffs, tools and the image list are copied by DAO statements that read the source plan
		// step themselves, keyed by the same update number.
		stepDao.insertStepBuyoffsToWid(toOrderId, toOperationNumber, toOperationKey, operationLevel ? null : toStepNumber, toStepKey,
				alterationId, fromPlanId, fromOperationKey, fromStepKey, stepUpdateNumber);
		stepDao.insertStepToolsToWid(toOrderId, toOperationNumber, toOperationKey, operationLevel ? null : toStepNumber, toStepKey,
				alterationId, fromPlanId, fromOperationKey, fromStepKey, stepUpdateNumber);
		// The image list is read by plan version, revision and alterations as well as by keys, and
		// gets the caller's calledFrom.
		stepDao.insertOperationImageListToWid(toOrderId, toOperationKey, toStepKey, alterationId, fromPlanId, fromPlanVersion,
				fromPlanRevision, fromPlanAlterations, fromOperationKey, fromStepKey, null, calledFrom, false);
		// The place names, instruction type and standard operation copy type appear here only in
		// the debug line.
		if (logger.isDebugEnabled()) {
			logger.debug("Step " + fromStepKey + " of plan " + fromPlanId + " copied to order " + toOrderId + " operation "
					+ toOperationNumber + " (" + plannedWorkLocation + "/" + plannedWorkDepartment + "/" + plannedWorkCenter + ", "
					+ instructionType + ", " + stdOperCopyType + ")");
		}
	}

	/* ----------------------------------------------------------------------- methods without a caller */

	@Override
	public void eventsAfterCopyStep(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toPlanId, String toPlanVersion) {
		throw new UnsupportedOperationException("IStep.eventsAfterCopyStep has no caller");
	}

	@Override
	public void copyPlanStep(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperationNumber, String fromStepNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNumber, String toStepNumber, String copyPartsFlag, String newStepkeyFlag, String toStepTitle, Number toExecutionOrder, String calledFrom, boolean doNotCopyStdOperContent, Map parameters) {
		throw new UnsupportedOperationException("IStep.copyPlanStep has no caller");
	}

	@Override
	public void copyStepFromWidInputMatrix(String orderId, String operationNumber, String stepNumber, String woOperationNumber, String partNumber, String partChange, Number planVersion, Number planRevision, Number planAlterations, String toOrderId, String toOperationNumber, String toStepNumber, String copyComponentParts, String calledFrom, Number toExecutionOrder) {
		throw new UnsupportedOperationException("IStep.copyStepFromWidInputMatrix(15 arguments) has no caller");
	}

	@Override
	public void copyStepFromWidInputMatrix(String orderId, String operationNumber, String stepNumber, String woOperationNumber, String partNumber, String partChange, Number planVersion, Number planRevision, Number planAlterations, String toOrderId, String toOperationNumber, String toStepNumber, String copyComponentParts, String calledFrom, String toTitle, Number toExecutionOrder) {
		throw new UnsupportedOperationException("IStep.copyStepFromWidInputMatrix(16 arguments) has no caller");
	}

	@Override
	public void copyStepObjectsFromWid(String planId, Number planVersion, Number planRevision, String operationNumber, Number stepKey, Number operationKey, Number planAlterations, Number toOperationKey, Number toStepKey, String calledFrom) {
		throw new UnsupportedOperationException("IStep.copyStepObjectsFromWid has no caller");
	}

	@Override
	public void copyStepThruInputMatrix(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toPlanId, String toOperationNumber, String toStepNumber, String orderId, Number operationKey, Number stepKey, Number toStepKey, String partNumber, String partChange, String copyComponentParts, String toTitle, String calledFrom, Number toExecutionOrder) {
		throw new UnsupportedOperationException("IStep.copyStepThruInputMatrix(19 arguments) has no caller");
	}

	@Override
	public void copyStepThruInputMatrix(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toPlanId, String toOperationNumber, String toStepNumber, String orderId, Number operationKey, Number stepKey, Number toStepKey, String partNumber, String partChange, String copyComponentParts, String toTitle, String calledFrom, Number toExecutionOrder, String serialList, String lotNumber) {
		throw new UnsupportedOperationException("IStep.copyStepThruInputMatrix(21 arguments) has no caller");
	}

	@Override
	public void copyStepThruInputMatrix(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toPlanId, String toOperationNumber, String toStepNumber, String orderId, String woOperationNumber, Number operationKey, Number stepKey, Number toStepKey, String partNumber, String partChange, String copyComponentParts, String toTitle, String calledFrom, String stdOperCopyType, Number toExecutionOrder, String serialList, String lotNumber) {
		throw new UnsupportedOperationException("IStep.copyStepThruInputMatrix(23 arguments) has no caller");
	}

	@Override
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, Number toStepKey, String copyComponentParts) {
		throw new UnsupportedOperationException("IStep.copyStepToWid(12 arguments) has no caller");
	}

	@Override
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, Number toStepKey, String copyComponentParts, String toTitle) {
		throw new UnsupportedOperationException("IStep.copyStepToWid(13 arguments) has no caller");
	}

	@Override
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, Number toStepKey, String copyComponentParts, String toTitle, String calledFrom, Number toExecutionOrder) {
		throw new UnsupportedOperationException("IStep.copyStepToWid(15 arguments) has no caller");
	}

	@Override
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, Number toStepKey, String copyComponentParts, String toTitle, String calledFrom, Number toExecutionOrder, String[] serialList, String lotNumber) {
		throw new UnsupportedOperationException("IStep.copyStepToWid(17 arguments) has no caller");
	}

	@Override
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, Number toStepKey, String copyComponentParts, String toTitle, String calledFrom, Number toExecutionOrder, String[] serialList, String lotNumber, String stdOperCopyType) {
		throw new UnsupportedOperationException("IStep.copyStepToWid(18 arguments) has no caller");
	}

	@Override
	public void copyStepToWid(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperationKey, Number fromStepKey, String toOrderId, String toOperationNumber, Number toOperationKey, String toStepNumber, Number toStepKey, String copyComponentParts, String toTitle, String calledFrom) {
		throw new UnsupportedOperationException("IStep.copyStepToWid(14 arguments) has no caller");
	}

	@Override
	public void deleteMultipleSteps(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String stepNumbers) {
		throw new UnsupportedOperationException("IStep.deleteMultipleSteps has no caller");
	}

	@Override
	public void deleteStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, Number itemQuantity, Number itemSequence, String partNumber, String partChange, String itemId, String referenceId) {
		throw new UnsupportedOperationException("IStep.deleteStepItems(12 arguments) has no caller");
	}

	@Override
	public void deleteStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String partNumber, String partChange, String itemId) {
		throw new UnsupportedOperationException("IStep.deleteStepItems(9 arguments) has no caller");
	}

	@Override
	public void deleteStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, Number itemQuantity, Number itemSequence, String partNumber, String partChange, String itemId, String referenceId, String blockId, String blockType) {
		throw new UnsupportedOperationException("IStep.deleteStepItems(14 arguments) has no caller");
	}

	@Override
	public void deleteStepParts(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String partNumber, String partChange, String itemId, String referenceId, String blockId, String blockType, String removeAction) {
		throw new UnsupportedOperationException("IStep.deleteStepParts has no caller");
	}

	@Override
	public void deleteStepObjects(String planId, Number planVersion, Number planRevision, Number planAlterations) {
		throw new UnsupportedOperationException("IStep.deleteStepObjects has no caller");
	}

	@Override
	public void deleteStepTool(String planId, Number planVersion, Number planRevision, String operationNumber, String stepNumber, String toolNumber, String toolChange, String serialFlag, String toolId) {
		throw new UnsupportedOperationException("IStep.deleteStepTool(9 arguments) has no caller");
	}

	@Override
	public void deleteStepTool(String planId, Number planVersion, Number planRevision, String operationNumber, String stepNumber, String toolNumber, String toolChange, String serialFlag, String toolId, String referenceId) {
		throw new UnsupportedOperationException("IStep.deleteStepTool(10 arguments) has no caller");
	}

	@Override
	public Number getStepItemQuantity(String referenceId1, String partNumber, String planId) {
		throw new UnsupportedOperationException("IStep.getStepItemQuantity has no caller");
	}

	@Override
	public void insertStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String partNumber, String partChange, String referenceDesignation, Number referenceDesignationPreferredRank, String findNumber, Number itemQuantity, String partAction, String itemNotes, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag, String orientationFlag, String crossOrderFlag) {
		throw new UnsupportedOperationException("IStep.insertStepItems(33 arguments) has no caller");
	}

	@Override
	public void insertStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String partNumber, String partChange, String referenceDesignation, Number referenceDesignationPreferredRank, String findNumber, Number itemQuantity, String partAction, String itemNotes, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag, String orientationFlag, String crossOrderFlag, String itemCategory, String storeLocation, String unloadingPoint, String stepNumber, String optionalFlag, String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4, Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002, OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule, String isTrackable) {
		throw new UnsupportedOperationException("IStep.insertStepItems(71 arguments) has no caller");
	}

	@Override
	public void insertBomLineOrComponent(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String partNumber, String partChange, String referenceDesignation, Number referenceDesignationPreferredRank, String findNumber, Number itemQuantity, String partAction, String itemNotes, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag, String orientationFlag, String crossOrderFlag, String itemCategory, String storeLocation, String unloadingPoint, String stepNumber, String optionalFlag, String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4, Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002, OutputParameter itemId, String referenceId, String blockId, String blockType, String removeAction, String utilizationRule, String isTrackable, String uidEntryName, String uidItemFlag, String unitType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype, String partTitle, String standardPartFlag, Number displayLineNo, String bomLineNumber, String bomLineText1, Number bomLineNumber2, String bomLineText2, String bomLineText3, String bomLineText4, String bomLineText5, String bomLineText6) {
		throw new UnsupportedOperationException("IStep.insertBomLineOrComponent has no caller");
	}

	@Override
	public void insertBomLineOrTool(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toolNumber, String toolChange, String serialFlag, String expirationFlag, String lowestNavigationLevel, String toolNotes, Number quantity, String ucfPlanToolVch1, String ucfPlanToolVch2, String ucfPlanToolVch3, String ucfPlanToolFlag1, Number ucfPlanToolNum1, Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag, String optionalFlag, String referenceId, String blockId, String ucfPlanToolVch4, String ucfPlanToolVch5, String ucfPlanToolVch6, String ucfPlanToolVch7, String ucfPlanToolVch8, String ucfPlanToolVch9, String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12, String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15, Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5, Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5, String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5, String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553, String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType, Number displayLineNo, String overUsedFlag, String toolId, Number toolAlternateSequence, String toolCategory, String alternateOf, String alternateFlag) {
		throw new UnsupportedOperationException("IStep.insertBomLineOrTool has no caller");
	}

	@Override
	public void insertSteps(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String stepTitle, String stepType, Number stepSequence, Number executionOrder, Number stepKey, String stepNotes, String copyPartsFlag, String newStepkeyFlag, String calledFrom, String orderId, Number operationKey, Number stepLength, String stepStatus, String stepCategory) {
		throw new UnsupportedOperationException("IStep.insertSteps(20 arguments) has no caller");
	}

	@Override
	public void insertSteps(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String stepTitle, String stepType, Number stepSequence, String stepNotes, String copyPartsFlag, String newStepkeyFlag, String calledFrom, String orderId, Number operationKey, Number stepLength, String stepStatus, String stepCategory, String stepText1, String stepText2, String stepText3, String stepText4, String stepText5, String stepText6, String stepText7, String stepText8, String stepText9, String stepText10, Number stepNumber2, Number stepNumber3, Number stepNumber4, Date stepDate1, Date stepDate2, Date stepDate3, Date stepDate4, Date stepDate5, String stepFlag1, String stepFlag2, String stepFlag3, String stepFlag4, String stepFlag5, String stepFlag6, String stepFlag7, String stepFlag8, Number stepNumber5) {
		throw new UnsupportedOperationException("IStep.insertSteps(45 arguments) has no caller");
	}

	@Override
	public void insertSteps(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String stepTitle, String stepType, Number stepSequence, String stepNotes, String copyPartsFlag, String newStepkeyFlag, String calledFrom, String orderId, Number operationKey, Number stepLength, String stepStatus, String stepCategory, String stepText1, String stepText2, String stepText3, String stepText4, String stepText5, String stepText6, String stepText7, String stepText8, String stepText9, String stepText10, Number stepNumber2, Number stepNumber3, Number stepNumber4, Date stepDate1, Date stepDate2, Date stepDate3, Date stepDate4, Date stepDate5, String stepFlag1, String stepFlag2, String stepFlag3, String stepFlag4, String stepFlag5, String stepFlag6, String stepFlag7, String stepFlag8, Number stepNumber5, String stepText11) {
		throw new UnsupportedOperationException("IStep.insertSteps(46 arguments) has no caller");
	}

	@Override
	public void insertUpdateStepText(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String textType, String textValue, String textFlag, String textCategory, String textNotes) {
		throw new UnsupportedOperationException("IStep.insertUpdateStepText has no caller");
	}

	@Override
	public void preCopyStep(String currPlanId, Number currPlanVer, Number currPlanAlt, Number currPlanRev, String currOperSeqNo, String currStepSeqNo, String targetPlan, Number targetPlanVer, Number targetPlanAltNo, Number targetPlanRev, String targetOper, String targetStep, String steps, String sNewKey) {
		throw new UnsupportedOperationException("IStep.preCopyStep(14 arguments) has no caller");
	}

	@Override
	public void preCopyStep(String currPlanId, Number currPlanVer, Number currPlanAlt, Number currPlanRev, String currOperSeqNo, String currStepSeqNo, String targetPlan, Number targetPlanVer, Number targetPlanAltNo, Number targetPlanRev, String targetOper, String targetStep, String steps, String sNewKey, Number step) {
		throw new UnsupportedOperationException("IStep.preCopyStep(15 arguments) has no caller");
	}

	@Override
	public void preCopyStepFromWid(String currOrderId, String currOperSeqNo, String currOperStepSeqNo, String mbomOperSeqNo, Number currPlanVer, Number currPlanRev, Number currPlanAltNo, String targetOrderId, String mOperSeqNo, String mStepSeqNo, String steps) {
		throw new UnsupportedOperationException("IStep.preCopyStepFromWid(11 arguments) has no caller");
	}

	@Override
	public void preCopyStepFromWid(String currOrderId, String currOperSeqNo, String currOperStepSeqNo, String mbomOperSeqNo, Number currPlanVer, Number currPlanRev, Number currPlanAltNo, String targetOrderId, String mOperSeqNo, String mStepSeqNo, String steps, Number step) {
		throw new UnsupportedOperationException("IStep.preCopyStepFromWid(12 arguments) has no caller");
	}

	@Override
	public void preInsertStepItems(String currPlanIdBom, String currPlanVerBom, String currPlanRevBom, String currPlanAltNoBom, String currOperSeqNoBom, String currStepSeqNoBom, Number quantPerPart, String rePartNum) {
		throw new UnsupportedOperationException("IStep.preInsertStepItems has no caller");
	}

	@Override
	public boolean referenceDesignationOk(String planId, String currPlanVer, String planRevision, String planAlterations, String operationNumber, String stepNumber, String referenceDesignation, String partNumber, String partChange, String findNumber) {
		throw new UnsupportedOperationException("IStep.referenceDesignationOk has no caller");
	}

	@Override
	public void renumberAllSteps(String reInsertLastUsedPlanId, Number reInsertLastUsedVersion, Number reInsertLastUsedRevision, Number reInsertLastUsedAlteration, String operationNumber, Number reInsertLastUsedStepIncrement) {
		throw new UnsupportedOperationException("IStep.renumberAllSteps has no caller");
	}

	@Override
	public void renumberStep(String planId, Number currPlanVer, Number planRevision, Number planAlterations, String operation, String currStepSeqNo, String newStepSeqNo) {
		throw new UnsupportedOperationException("IStep.renumberStep(7 arguments) has no caller");
	}

	@Override
	public void renumberStep(String planId, Number currPlanVer, Number planRevision, Number planAlterations, String operation, String currStepSeqNo, String newStepSeqNo, String stepTitle) {
		throw new UnsupportedOperationException("IStep.renumberStep(8 arguments) has no caller");
	}

	@Override
	public void showStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String partNumber, String alternatePartNumber, Number alternatePartChange, String alternateOf, String findNumber, String referenceDesignation, String partAction, String serialFlag, String expirationFlag, String spoolFlag, String optionalFlag, String lotFlag, String orientationFlag, String crossOrderFlag) {
		throw new UnsupportedOperationException("IStep.showStepItems has no caller");
	}

	@Override
	public void insertStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, String buyoffStatus) {
		throw new UnsupportedOperationException("IStep.insertStepBuyoff(11 arguments) has no caller");
	}

	@Override
	public void insertStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, String buyoffStatus, String buyoffText1, String buyoffText2) {
		throw new UnsupportedOperationException("IStep.insertStepBuyoff(13 arguments) has no caller");
	}

	@Override
	public void insertStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, String buyoffStatus, String buyoffText1, String buyoffText2, String buyoffText3, String buyoffText4, String buyoffText5, String buyoffText6, String buyoffText7, String buyoffText8, String buyoffText9, String buyoffText10, String buyoffText11, String buyoffText12, String buyoffText13, String buyoffText14, String buyoffText15, String buyoffText16, String buyoffText17, Number buyoffNumber1, Number buyoffNumber2, Number buyoffNumber3, Number buyoffNumber4, Number buyoffNumber5, Date buyoffDate1, Date buyoffDate2, Date buyoffDate3, Date buyoffDate4, Date buyoffDate5, String buyoffFlag1, String buyoffFlag2, String buyoffFlag3, String buyoffFlag4, String buyoffFlag5, String buyoffFlag6, String buyoffFlag7, String buyoffFlag8, String buyoffFlag9, String buyoffFlag10) {
		throw new UnsupportedOperationException("IStep.insertStepBuyoff(48 arguments) has no caller");
	}

	@Override
	public void updateStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2, Number buyoffNumber3, String passIcon) {
		throw new UnsupportedOperationException("IStep.updateStepBuyoff(14 arguments) has no caller");
	}

	@Override
	public void updateStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2, Number buyoffNumber3, String passIcon, String buyoffText1, String buyoffText2, String buyoffText3) {
		throw new UnsupportedOperationException("IStep.updateStepBuyoff(17 arguments) has no caller");
	}

	@Override
	public void updateStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2, Number buyoffNumber3, String passIcon, String buyoffText1, String buyoffText2, String buyoffText3, String buyoffText4, String buyoffText5, String buyoffText6, String buyoffText7, String buyoffText8, String buyoffText9, String buyoffText10, String buyoffText11, String buyoffText12, String buyoffText13, String buyoffText14, String buyoffText15, String buyoffText16, String buyoffText17, String buyoffText18, Number buyoffNumber4, Number buyoffNumber5, Number buyoffNumber6, Number buyoffNumber7, Number buyoffNumber8, Date buyoffDate1, Date buyoffDate2, Date buyoffDate3, Date buyoffDate4, Date buyoffDate5, String buyoffFlag1, String buyoffFlag2, String buyoffFlag3, String buyoffFlag4, String buyoffFlag5, String buyoffFlag6, String buyoffFlag7, String buyoffFlag8, String buyoffFlag9, String buyoffFlag10) {
		throw new UnsupportedOperationException("IStep.updateStepBuyoff(52 arguments) has no caller");
	}

	@Override
	public void updateStepBuyoff(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2, Number buyoffNumber3, String passIcon, String buyoffText1, String buyoffText2, String buyoffText3, String buyoffText4, String buyoffText5, String buyoffText6, String buyoffText7, String buyoffText8, String buyoffText9, String buyoffText10, String buyoffText11, String buyoffText12, String buyoffText13, String buyoffText14, String buyoffText15, String buyoffText16, String buyoffText17, String buyoffText18, Number buyoffNumber4, Number buyoffNumber5, Number buyoffNumber6, Number buyoffNumber7, Number buyoffNumber8, Date buyoffDate1, Date buyoffDate2, Date buyoffDate3, Date buyoffDate4, Date buyoffDate5, String buyoffFlag1, String buyoffFlag2, String buyoffFlag3, String buyoffFlag4, String buyoffFlag5, String buyoffFlag6, String buyoffFlag7, String buyoffFlag8, String buyoffFlag9, String buyoffFlag10, String buyoffText19, Number buyoffNumber9) {
		throw new UnsupportedOperationException("IStep.updateStepBuyoff(54 arguments) has no caller");
	}

	@Override
	public void updateStep(String planId, Number planVersion, Number planRevision, Number planAlterations, Number stepKey, String operationNumber, Number stepSequence, String stepNumber, Number executionOrder, String stepTitle, String stepType, String stepNotes, String copyPartsFlag, String newStepkeyFlag, String calledFrom, String orderId, Number operationKey, Number stepLength, String stepStatus, String stepCategory) {
		throw new UnsupportedOperationException("IStep.updateStep(20 arguments) has no caller");
	}

	@Override
	public void updateStep(String planId, Number planVersion, Number planRevision, Number planAlterations, Number stepKey, String operationNumber, Number stepSequence, String stepNumber, Number executionOrder, String stepTitle, String stepType, String stepNotes, String copyPartsFlag, String newStepkeyFlag, String calledFrom, String orderId, Number operationKey, Number stepLength, String stepStatus, String stepCategory, String stepText1, String stepText2, String stepText3, String stepText4, String stepText5, String stepText6, String stepText7, String stepText8, String stepText9, String stepText10, Number stepNumber2, Number stepNumber3, Number stepNumber4, Date stepDate1, Date stepDate2, Date stepDate3, Date stepDate4, Date stepDate5, String stepFlag1, String stepFlag2, String stepFlag3, String stepFlag4, String stepFlag5, String stepFlag6, String stepFlag7, String stepFlag8, Number stepNumber5) {
		throw new UnsupportedOperationException("IStep.updateStep(47 arguments) has no caller");
	}

	@Override
	public void updateStep(String planId, Number planVersion, Number planRevision, Number planAlterations, Number stepKey, String operationNumber, Number stepSequence, String stepNumber, Number executionOrder, String stepTitle, String stepType, String stepNotes, String copyPartsFlag, String newStepkeyFlag, String calledFrom, String orderId, Number operationKey, Number stepLength, String stepStatus, String stepCategory, String stepText1, String stepText2, String stepText3, String stepText4, String stepText5, String stepText6, String stepText7, String stepText8, String stepText9, String stepText10, Number stepNumber2, Number stepNumber3, Number stepNumber4, Date stepDate1, Date stepDate2, Date stepDate3, Date stepDate4, Date stepDate5, String stepFlag1, String stepFlag2, String stepFlag3, String stepFlag4, String stepFlag5, String stepFlag6, String stepFlag7, String stepFlag8, Number stepNumber5, String stepText11) {
		throw new UnsupportedOperationException("IStep.updateStep(48 arguments) has no caller");
	}

	@Override
	public void updateStepItems(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String itemId, Number itemQuantity, String partNumber, String partChange, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String itemNotes, String findNumber, String referenceDesignation, Number referenceDesignationPreferredRank, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag, String orientationFlag, String crossOrderFlag, String itemCategory, String storeLocation, String unloadingPoint, String stepNumber, String optionalFlag, String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4, Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId, String removeAction, String utilizationRule, String isTrackable, String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId, String partAction, String unitType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype, String partTitle, String standardPartFlag, Number displayLineNo, String bomLineNumber, String deletedLineItemId, String bomLineText1, String bomLineText2, String bomLineText3, String bomLineText4) {
		throw new UnsupportedOperationException("IStep.updateStepItems has no caller");
	}

	@Override
	public void updateStepTextVariable(String reUpdateTextTextPlanId, Number reUpdateTextTextPlanVersion, Number reUpdateTextTextPlanRevision, Number reUpdateTextPlanAlteration, Number partItemKey, Number operSeqNo, String step, String variableName, String partComment) {
		throw new UnsupportedOperationException("IStep.updateStepTextVariable has no caller");
	}

	@Override
	public void updateStepTool(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toolNumber, String toolChange, String serialFlag, String expirationFlag, String lowestNavigationLevel, String toolNotes, Number quantity, String ucfPlanToolVch1, String ucfPlanToolVch2, String ucfPlanToolVch3, String ucfPlanToolFlag1, Number ucfPlanToolNum1, Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag, String optionalFlag, String ucfPlanToolVch4, String ucfPlanToolVch5, String ucfPlanToolVch6, String ucfPlanToolVch7, String ucfPlanToolVch8, String ucfPlanToolVch9, String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12, String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15, Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5, Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5, String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5, String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553, String ucfPlanToolVch40001, String ucfPlanToolVch40002, String BlockType, Number displayLineNo, String overUsedFlag, String toolId, String toolCategory) {
		throw new UnsupportedOperationException("IStep.updateStepTool has no caller");
	}

	@Override
	public List planToPlanStepCopy(String planId, String planVersion, String planRevision, String planAlterations, Number currPlanVer, Number currPlanRev, Number currPlanAlt, String references) {
		throw new UnsupportedOperationException("IStep.planToPlanStepCopy has no caller");
	}

	@Override
	public void insertStepDataCollection(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes, Number minValue, Number maxValue, Number targetValue, String dcFlag1, String dcFlag2, String dcFlag3, Number dcSequence) {
		throw new UnsupportedOperationException("IStep.insertStepDataCollection(19 arguments) has no caller");
	}

	@Override
	public void insertStepDataCollection(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes, Number minValue, Number maxValue, Number targetValue, String dcFlag1, String dcFlag2, String dcFlag3, String dcText1, String dcText2, String dcText3, String dcText4, Number dcSequence) {
		throw new UnsupportedOperationException("IStep.insertStepDataCollection(23 arguments) has no caller");
	}

	@Override
	public void insertStepDataCollection(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes, Number minValue, Number maxValue, Number targetValue, String dcFlag1, String dcFlag2, String dcFlag3, String dcText1, String dcText2, String dcText3, String dcText4, Number dcNumber1, String dcText5, String dcText6, String dcText7, String dcText8, String dcText9, String dcText10, String dcText11, String dcText12, String dcText13, String dcText14, String dcText15, String dcText16, String dcText17, String dcText18, String dcText19, Number dcNumber2, Number dcNumber3, Number dcNumber4, Number dcNumber5, Number dcNumber6, Date dcDate1, Date dcDate2, Date dcDate3, Date dcDate4, Date dcDate5, String dcFlag4, String dcFlag5, String dcFlag6, String dcFlag7, String dcFlag8, String dcFlag9, String dcFlag10, String dcFlag11, String dcFlag12, String dcFlag13) {
		throw new UnsupportedOperationException("IStep.insertStepDataCollection(58 arguments) has no caller");
	}

	@Override
	public void insertStepDatCol(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes, String dcText1, String dcText2, String dcText3, String dcText4, String dcText5, String dcText6, String dcText7, String dcText8, String dcText9, String dcText10, Number dcNumber1, String dcText11, String dcText12, String dcText13, String dcText14, String dcText15, String dcText16, String dcText17, String dcText18, String dcText19, String dcText20, String dcText21, String dcText22, String dcText23, String dcText24, String dcText25, Number dcNumber2, Number dcNumber3, Number dcNumber4, Number dcNumber5, Number dcNumber6, Date dcDate1, Date dcDate2, Date dcDate3, Date dcDate4, Date dcDate5, String dcFlag1, String dcFlag2, String dcFlag3, String dcFlag4, String dcFlag5, String dcFlag6, String dcFlag7, String dcFlag8, String dcFlag9, String dcFlag10, Number dcSequence) {
		throw new UnsupportedOperationException("IStep.insertStepDatCol(59 arguments) has no caller");
	}

	@Override
	public void updateStepDataCollection(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, Number minValue, Number maxValue, Number targetValue, String dcFlag1, String dcFlag2, Number dcNumber1, Number dcNumber2, Number dcNumber3, Number dcNumber4, String dcText1, String dcText2, String dcText3, String dcText4, String dcText5, String dcText6, String dcText7, Number dcNumber5, String dcText8) {
		throw new UnsupportedOperationException("IStep.updateStepDataCollection(29 arguments) has no caller");
	}

	@Override
	public void updateStepDataCollection(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, Number minValue, Number maxValue, Number targetValue, String dcFlag1, String dcFlag2, Number dcNumber1, Number dcNumber2, Number dcNumber3, Number dcNumber4, String dcText1, String dcText2, String dcText3, String dcText4, String dcText5, String dcText6, String dcText7, Number dcNumber5, String dcText8, String dcText9, String dcText10, String dcText11, String dcText12, String dcText13, String dcText14, String dcText15, String dcText16, String dcText17, String dcText18, String dcText19, String dcText20, String dcText21, String dcText22, String dcText23, String dcText24, Number dcNumber6, Number dcNumber7, Number dcNumber8, Number dcNumber9, Number dcNumber10, Date dcDate1, Date dcDate2, Date dcDate3, Date dcDate4, Date dcDate5, String dcFlag3, String dcFlag4, String dcFlag5, String dcFlag6, String dcFlag7, String dcFlag8, String dcFlag9, String dcFlag10, String dcFlag11, String dcFlag12) {
		throw new UnsupportedOperationException("IStep.updateStepDataCollection(65 arguments) has no caller");
	}

	@Override
	public void deleteStepDataCollection(String planID, Number planVersion, Number planRevision, Number planAlternate, String operSeqNo, String stepSeqNo, String dcID, String dcType, String dcTitle, String dcInstrt) {
		throw new UnsupportedOperationException("IStep.deleteStepDataCollection(10 arguments) has no caller");
	}

	@Override
	public void deleteStepDataCollection(String planID, Number planVersion, Number planRevision, Number planAlternate, String operSeqNo, String stepSeqNo, String dcID, String dcType, String dcTitle, String dcInstrt, String originatingId) {
		throw new UnsupportedOperationException("IStep.deleteStepDataCollection(11 arguments) has no caller");
	}

	@Override
	public void insertPartsFromMbom(String planId, Number planVersion, Number planRevision, Number planAlterations, Number stepKey, String operationNumber, String stepNumber, String newStepKeyFlag, Number mbomAltNo, String mbomAltPlan, Number mbomAltOperKey, String calledFrom) {
		throw new UnsupportedOperationException("IStep.insertPartsFromMbom has no caller");
	}

	@Override
	public String hasParts(String orderId, Number versionId, Number revisionId, Number altId, String operationNumber, String stepNumber) {
		throw new UnsupportedOperationException("IStep.hasParts has no caller");
	}

	@Override
	public void deleteBuyoff(String orderId, Number versionId, Number revisionId, Number altId, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffKey, String buyoffFlag, String buyoffStatus) {
		throw new UnsupportedOperationException("IStep.deleteBuyoff(11 arguments) has no caller");
	}

	@Override
	public void deleteBuyoff(String orderId, Number versionId, Number revisionId, Number altId, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffKey, String buyoffFlag, String buyoffStatus, String reference) {
		throw new UnsupportedOperationException("IStep.deleteBuyoff(12 arguments) has no caller");
	}

	@Override
	public void deleteStepItems(String orderId, Number versionId, Number revisionId, Number altId, String operationNumber, String stepNumber, Number objectKey, Number partTime, String partItemNum, String partItemVar, String refId, String reference, String blockId) {
		throw new UnsupportedOperationException("IStep.deleteStepItems(13 arguments) has no caller");
	}

	@Override
	public void deleteStepTool(String orderId, Number versionId, Number revisionId, String operationNumber, String stepNumber, String partItemNum, String partItemVar, String partKey, String refId, String reference, String blockId) {
		throw new UnsupportedOperationException("IStep.deleteStepTool(11 arguments) has no caller");
	}

	@Override
	public void deleteStepTool(String orderId, Number versionId, Number revisionId, String operationNumber, String stepNumber, String partItemNum, String partItemVar, String partKey, String refId, String reference, String blockId, String blockType) {
		throw new UnsupportedOperationException("IStep.deleteStepTool(12 arguments) has no caller");
	}

	@Override
	public void deleteStepTool(String orderId, Number versionId, Number revisionId, String operationNumber, String stepNumber, String partItemNum, String partItemVar, String partKey, String refId, String reference, String blockId, String blockType, String removeAction, String overUsedFlag, String toolCategory) {
		throw new UnsupportedOperationException("IStep.deleteStepTool(15 arguments) has no caller");
	}

	@Override
	public List selectPlanOperDC(String orderId, Number versionNumber, Number revisionNumber, Number assignedLabor, String operationNumber, Number parentKey, String strVar1, String strVar2) {
		throw new UnsupportedOperationException("IStep.selectPlanOperDC has no caller");
	}

	@Override
	public List planCDCInfoSelect(String orderId, String versionNumber, Number revisionNumber, Number assignedLabor, Number parentKey) {
		throw new UnsupportedOperationException("IStep.planCDCInfoSelect has no caller");
	}

	@Override
	public List useRemovePartDataCollectionCheck(String orderId, Number versionId, Number revisionNumber, Number assignedLabor, String operationNumber, String stepNumber) {
		throw new UnsupportedOperationException("IStep.useRemovePartDataCollectionCheck has no caller");
	}

	@Override
	public List selectPlanStepDC(String planId, Number planVersion, Number planRevision, Number planAlterations, Number operationKey, Number stepKey, String stepNumber) {
		throw new UnsupportedOperationException("IStep.selectPlanStepDC has no caller");
	}

	@Override
	public void updateStepsPre(String planId, Number planVersion, Number planRevision, Number planAlterations, Number stepKey) {
		throw new UnsupportedOperationException("IStep.updateStepsPre has no caller");
	}

	@Override
	public void insertUpdateStepDCPre(String newStepDatColPlanID, Number newStepDatColPlanVer, Number newStepDatColPlanRev, Number newStepDatColPlanAlt, String newStepDatColOperNo, String newStepDatColStepSeq, String newStepDatColDCID, String newStepDatColType, String newStepDatColTitle, String newStepDatColValue, String newStepDatColUnit, String newStepDatColNotes, Number newStepDatColMin, Number newStepDatColMax, Number newStepDatColTarget, String newStepDatColFlag1, String newStepDatColFlag2, String newStepDatColFlag3, String txt1, String txt2, String txt3, String txt4, String txt5, String txt6, String txt7, String txt8, String txt9, Number num1, String txt10, String txt11, String txt12, String txt13, String txt14, String txt15, String txt16, String txt17, String txt18, String txt19, String txt20, String txt21, String txt22, String txt23, String txt24, Number num2, Number num3, Number num4, Number num5, Number num6, Date date1, Date date2, Date date3, Date date4, Date date5, String flag1, String flag2, String flag3, String flag4, String flag5, String flag6, String flag7, String flag8, String flag9, String flag10, Number num7, String txt25, String txt26, String txt27, String txt28, byte[] blobval, Number stepKey) {
		throw new UnsupportedOperationException("IStep.insertUpdateStepDCPre has no caller");
	}

	@Override
	public void insertStepDatCol(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes, String dcText1, String dcText2, String dcText3, String dcText4, String dcText5, String dcText6, String dcText7, String dcText8, String dcText9, String dcText10, Number dcNumber1, String dcText11, String dcText12, String dcText13, String dcText14, String dcText15, String dcText16, String dcText17, String dcText18, String dcText19, String dcText20, String dcText21, String dcText22, String dcText23, String dcText24, String dcText25, Number dcNumber2, Number dcNumber3, Number dcNumber4, Number dcNumber5, Number dcNumber6, Date dcDate1, Date dcDate2, Date dcDate3, Date dcDate4, Date dcDate5, String dcFlag1, String dcFlag2, String dcFlag3, String dcFlag4, String dcFlag5, String dcFlag6, String dcFlag7, String dcFlag8, String dcFlag9, String dcFlag10, Number dcSequence, String dcText26, String dcText27, String dcText28, byte[] dcBlob, Number stepKey) {
		throw new UnsupportedOperationException("IStep.insertStepDatCol(64 arguments) has no caller");
	}

	@Override
	public void updateStepDatCol(String planId, Number planVerNo, Number planRevNo, Number planAltNo, String operSeqNo, String currStepSeqNo, String dcid, String dcType, String dcName, String dcInst, String dcUnit, Number minVal, Number maxVal, Number targetVal, String lockFlag, String ptsFlag, String autoCompFlag, String strVar1, String strVar2, Number displayLineNo, String strVar3, String strVar4, String strVar5, String strVar6, String strVar7, String strVar8, String strVar9, Number numVar1, String strVar10, String strVar11, String strVar12, String strVar13, String strVar14, String strVar15, String strVar16, String strVar17, String strVar18, String strVar19, String strVar20, String strVar21, String strVar22, String strVar23, String strVar24, String strVar25, Number numVar2, Number numVar3, Number numVar4, Number numVar5, Number numVar6, Date dateVar1, Date dateVar2, Date dateVar3, Date dateVar4, Date dateVar5, String flagVar1, String flagVar2, String flagVar3, String flagVar4, String flagVar5, String flagVar6, String flagVar7, String flagVar8, String flagVar9, String flagVar10, String strVar26, String strVar27, String strVar28, byte[] media) {
		throw new UnsupportedOperationException("IStep.updateStepDatCol(68 arguments) has no caller");
	}

	@Override
	public List selectPlanBuyoffForResourcePalette(String parentPlanId) {
		throw new UnsupportedOperationException("IStep.selectPlanBuyoffForResourcePalette has no caller");
	}

	@Override
	public void insertPlanFilterContext(String filterName, String planId, String filterContext, Number planVersion, Number planRevision, Number planAlterations, String value) {
		throw new UnsupportedOperationException("IStep.insertPlanFilterContext has no caller");
	}

	@Override
	public void insertUpdateStepBuyoffPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, Number buyoffNumber1, Number buyoffNumber2, Number buyoffNumber3, String passIcon, String buyoffText1, String buyoffText2, String buyoffText3, String buyoffText4, String buyoffText5, String buyoffText6, String buyoffText7, String buyoffText8, String buyoffText9, String buyoffText10, String buyoffText11, String buyoffText12, String buyoffText13, String buyoffText14, String buyoffText15, String buyoffText16, String buyoffText17, String buyoffText18, Number buyoffNumber4, Number buyoffNumber5, Number buyoffNumber6, Number buyoffNumber7, Number buyoffNumber8, Date buyoffDate1, Date buyoffDate2, Date buyoffDate3, Date buyoffDate4, Date buyoffDate5, String buyoffFlag1, String buyoffFlag2, String buyoffFlag3, String buyoffFlag4, String buyoffFlag5, String buyoffFlag6, String buyoffFlag7, String buyoffFlag8, String buyoffFlag9, String buyoffFlag10, String buyoffText19, String buyoffText20, Number buyoffNumber9) {
		throw new UnsupportedOperationException("IStep.insertUpdateStepBuyoffPre has no caller");
	}

	@Override
	public void insertUpdateStepItemsPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, OutputParameter itemId, Number itemQuantity, String partNumber, String partChange, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalDc1Flag, String optionalDc2Flag, String optionalDc3Flag, String optionalDc4Flag, String itemNotes, String findNumber, String referenceDesignation, Number referenceDesignationPreferredRank, String ucfPlanItemVch1, String ucfPlanItemVch2, String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5, String ucfPlanItemFlag1, String ucfPlanItemFlag2, Number ucfPlanItemNum1, Number ucfPlanItemNum2, String overConsumptionFlag, String orientationFlag, String crossOrderFlag, String itemCategory, String storeLocation, String unloadingPoint, String stepNumber, String optionalFlag, String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8, String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11, String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14, String ucfPlanItemVch15, Number ucfPlanItemNum3, Number ucfPlanItemNum4, Number ucfPlanItemNum5, Date ucfPlanItemDate1, Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4, Date ucfPlanItemDate5, String ucfPlanItemFlag3, String ucfPlanItemFlag4, String ucfPlanItemFlag5, String ucfPlanItemVch2551, String ucfPlanItemVch2552, String ucfPlanItemVch2553, String ucfPlanItemVch40001, String ucfPlanItemVch40002, String blockId, String blockType, String removeAction, String utilizationRule, String isTrackable, String uidEntryName, String uidItemFlag, String partDataCollectionId, String referenceId, String partAction, String unitType, String effectivityFrom, String effectivityThru, Date effectivityFromDate, Date effectivityThruDate, String itemSubtype, String partTitle, String standardPartFlag, Number displayLineNo, String bomLineNumber, String deletedLineItemId, String bomLineText1, Number bomLineNumber2, String bomLineText2, String bomLineText3, String bomLineText4, String bomLineText5) {
		throw new UnsupportedOperationException("IStep.insertUpdateStepItemsPre has no caller");
	}

	@Override
	public void insertUpdateStepToolPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toolNumber, String toolChange, String serialFlag, String expirationFlag, String lowestNavigationLevel, String toolNotes, Number quantity, String ucfPlanToolVch1, String ucfPlanToolVch2, String ucfPlanToolVch3, String ucfPlanToolFlag1, Number ucfPlanToolNum1, Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag, String optionalFlag, String ucfPlanToolVch4, String ucfPlanToolVch5, String ucfPlanToolVch6, String ucfPlanToolVch7, String ucfPlanToolVch8, String ucfPlanToolVch9, String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12, String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15, Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5, Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5, String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5, String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553, String ucfPlanToolVch40001, String ucfPlanToolVch40002, String blockId, Number displayLineNo, String overUsedFlag, String toolCategory, String toolLibChanged, String toolId, String referenceId, Number toolKey) {
		throw new UnsupportedOperationException("IStep.insertUpdateStepToolPre(59 arguments) has no caller");
	}

	@Override
	public void insertUpdateStepToolPre(String planId, Number planVersion, Number planRevision, Number planAlterations, String operationNumber, String stepNumber, String toolNumber, String toolChange, String serialFlag, String expirationFlag, String lowestNavigationLevel, String toolNotes, Number quantity, String ucfPlanToolVch1, String ucfPlanToolVch2, String ucfPlanToolVch3, String ucfPlanToolFlag1, Number ucfPlanToolNum1, Date ucfPlanToolDate1, String orientationFlag, String crossOrderFlag, String optionalFlag, String ucfPlanToolVch4, String ucfPlanToolVch5, String ucfPlanToolVch6, String ucfPlanToolVch7, String ucfPlanToolVch8, String ucfPlanToolVch9, String ucfPlanToolVch10, String ucfPlanToolVch11, String ucfPlanToolVch12, String ucfPlanToolVch13, String ucfPlanToolVch14, String ucfPlanToolVch15, Number ucfPlanToolNum2, Number ucfPlanToolNum3, Number ucfPlanToolNum4, Number ucfPlanToolNum5, Date ucfPlanToolDate2, Date ucfPlanToolDate3, Date ucfPlanToolDate4, Date ucfPlanToolDate5, String ucfPlanToolFlag2, String ucfPlanToolFlag3, String ucfPlanToolFlag4, String ucfPlanToolFlag5, String ucfPlanToolVch2551, String ucfPlanToolVch2552, String ucfPlanToolVch2553, String ucfPlanToolVch40001, String ucfPlanToolVch40002, String blockId, Number displayLineNo, String overUsedFlag, String toolCategory, String toolLibChanged, String toolId, String referenceId, Number toolKey, String blockType) {
		throw new UnsupportedOperationException("IStep.insertUpdateStepToolPre(60 arguments) has no caller");
	}

	@Override
	public void updatePartOnDragAndDrop(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromOperationNumber, String fromStepNumber, String toOperationNumber, String toStepNumber, Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey, Number fromBlockKey, Number toBlockKey, String objectType, String dropPosition, Number fromDisplayLineNo, Number toDisplayLineNo, String itemId, String partNumber, String partChange, String referenceDesignation, String findNumber, String itemNotes, String serialFlag, String lotFlag, String expirationFlag, String spoolFlag, String optionalFlag, String orientationFlag, String crossOrderFlag, String referenceId, String blockId, String calledFrom) {
		throw new UnsupportedOperationException("IStep.updatePartOnDragAndDrop has no caller");
	}

	@Override
	public void updateDCOnDragAndDrop(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromOperationNumber, String fromStepNumber, String toOperationNumber, String toStepNumber, Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey, Number fromBlockKey, Number toBlockKey, String objectType, String dropPosition, Number fromDisplayLineNo, Number toDisplayLineNo, String dataCollectionId, String dataCollectionType, String dataCollectionName, String dataCollectionValue, String dataCollectionUnit, String dataCollectionNotes, String lockedFlag, String ptsFlag, String autoCompleteFlag, String enterableFlag, String overrideFlag, String referenceId, String blockId, String blockType, String calledFrom) {
		throw new UnsupportedOperationException("IStep.updateDCOnDragAndDrop has no caller");
	}

	@Override
	public void updateToolOnDragAndDrop(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromOperationNumber, String fromStepNumber, String toOperationNumber, String toStepNumber, Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey, Number fromBlockKey, Number toBlockKey, String objectType, String dropPosition, Number fromDisplayLineNo, Number toDisplayLineNo, String toolId, String toolNumber, String toolChange, String serialFlag, String expirationFlag, String lowestNavigationLevel, String toolNotes, String orientationFlag, String crossOrderFlag, String optionalFlag, String overUsedFlag, String toolCategory, String ucfPlanToolVch1, String ucfPlanToolVch2, String ucfPlanToolVch3, String ucfPlanToolFlag1, String referenceId, String blockId, String blockType, String calledFrom) {
		throw new UnsupportedOperationException("IStep.updateToolOnDragAndDrop has no caller");
	}

	@Override
	public void updateBuyoffOnDragAndDrop(String planId, Number planVersion, Number planRevision, Number planAlterations, String fromOperationNumber, String fromStepNumber, String toOperationNumber, String toStepNumber, Number fromOperationKey, Number fromStepKey, Number toOperationKey, Number toStepKey, Number fromBlockKey, Number toBlockKey, String buyoffType, String buyoffNumber, String buyoffFlag, String buyoffNotes, String passIcon, String referenceId, String blockId, String calledFrom) {
		throw new UnsupportedOperationException("IStep.updateBuyoffOnDragAndDrop has no caller");
	}
}
