/*
 * Implements discrepancy-line services for work, inspection and audit orders on top of injected
 * DAOs and functions, and reports user errors through message.raiseError.
 * checkDependentDiscrepancy reacts to a changed collected value by walking dependent calculated
 * collections and returning a semicolon-delimited list of discrepancies to raise, plus out-lists
 * of rows to update or recalculate. The insertDiscrepancyComponent and insertSerial overload
 * chains pad newer arguments with null and end in one full method that validates, resolves
 * as-worked data, inserts rows and may create defect containment holds. Other methods copy lines,
 * insert item serials, remove dispositions, cancel lines of scrapped units and drive low-touch
 * operation completion.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.ITask;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IQueueDao;
import com.alvotor.solumina.sffnd.dao.ITaskDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.application.IDiscrepancyState;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.ICaDao;
import com.alvotor.solumina.sfqa.dao.IComponentDispositionTypeDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyWorkflow;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfsqa.application.IIdpOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfwid.application.IAlterationDiscrepancy;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDiscrepancyItemSerial;
import com.alvotor.solumina.sfwid.application.IHold;
import com.alvotor.solumina.sfwid.application.IInheritSecurityGroup;
import com.alvotor.solumina.sfwid.application.ILien;
import com.alvotor.solumina.sfwid.application.IOfdDecision;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOperationDelete;
import com.alvotor.solumina.sfwid.application.IOrderExecutionValidator;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.IWorkOrder;
import com.alvotor.solumina.sfwid.application.IWorkOrderOperation;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.ICDCVariableDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.ILienDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import com.alvotor.solumina.sfwid.dao.ISerialOperationDao;
import com.alvotor.solumina.sfwid.domain.SerialOperId;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {

    // The logger
    /**
	 * Logger for logging.
	 */
    /** Logger for this class. */
    // ---------- Instance Variables --------------------------

    /** Logging instance */
    private Log logger = LogFactory.getLog(getClass());

	// External dependency
	/**
	 * The discrepancy DAO. (injected)
	 */
	private IDiscrepancyDao discrepancyDao = null;

	/**
	 * The message function. (injected)
	 */
	private IMessage message = null;

	/**
	 * The user function. (injected)
	 */
	private IUser user = null;

	
	/** The buyoff rollup function */
	private IBuyoffRollup buyoffRollup = null;

	/** The htreferencetext dao */
	private IHtReferenceTextDao htReferenceTextDao = null;

	/**
	 * The DAO for accessing CDC data. (Injected)
	 */
	private IDataCollectionDao widDataCollectionDao = null;

	/**
	 * The validator function. (injected)
	 */
	private IValidator validator = null;

	/** The parse function (injected) */
	private IParse parse = null;
	
	

	/**
	 * The inspection order hold. (injected)
	 */
	private IInspectionOrderHold inspectionOrderHold = null;


	
	/** The IOH dao (injected) */
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	/**
	 * Supplies the responsible supplier of a discrepancy line: as a map with code and id for the
	 * component-level containment check, and as a bare supplier id in the per-unit lot and serial
	 * row inserts.
	 */
	private ICaDao caDao = null;

	/**
	 * Read only when a component disposition type is given, to fetch its return-to-vendor,
	 * replace-with-different-part, scrap and remove flags, which steer the component insert.
	 */
	private IComponentDispositionTypeDao componentDispositionTypeDao = null;

	/** The order DAO (injected) */
	private IOrderDao orderDao = null;

	/**
	 * Inspection-side item DAO: reads supplier and return-to-vendor data of a line, in-process
	 * quantities of inspection orders and unit ids of samples, and writes inspection order holds,
	 * audit serial extensions and new hold ids during copies.
	 */
	private IDiscrepancyItemDao discrepancyItemDao = null;
	
	/**
	 * Used by removeDisposition to delete image lists that a disposition text references.
	 */
	private IHtReferenceText htReferenceText = null;
	
	/**
	 * Advances or jumps the workflow of a newly copied discrepancy line once its rows exist.
	 */
	private ITask task = null;

	/**
	 * Hands out the task id for the new task row of a copied line.
	 */
	private ITaskDao taskDao = null;
	
	    /**
	     * Resolves the first queue type for the task type of the line being copied.
	     */
	    private IQueueDao queueDao = null;

		/**
		 * Reads the AUTO_EXECUTE_FLAG parameter and as-worked item rows by part, lot or item, and
		 * draws new serial and lot ids when no single as-worked row matches.
		 */
		private ISerialDao serialDao = null;
	
	/**
	 * The wrap utils function.(injected)
	 */
	@Reference
	private IWrapUtils wrapUtils = null;

	/**
	 * Opens the component serial/lot UDV and refreshes and relaunches tools after a discrepancy
	 * line is copied.
	 */
	@Reference
	private IEvent event = null;

	// ------------- Reference functions ---------------- /

	/**
	 * The SFQA discrepancy function. (injected)
	 */
	@Reference
	private IDiscrepancy discrepancy = null;

	/**
	 * The operation DAO. (injected)
	 */
	@Reference
	private IOperationDao operationDao = null;

	/**
	 * Provides the work-order serial and lot flags and the item type and subtype for a part when a
	 * line is initiated.
	 */
	@Reference
	private IItem item = null;

    /**
     * Sets the responsible resource type of a line when its main component is added, and closes
     * discrepancy lien holds when scrapped units are processed.
     */
    @Reference
    private IHold hold = null;

	/**
	 * Checks the user's queue type privilege on the source line before a copy.
	 */
	@Reference
	private IDiscrepancyCancel discrepancyCancel = null;

	/**
	 * Shows the complete-tab UDV after component serials are added from a block, and inserts
	 * process types for defects.
	 */
	@Reference
	private IDisposition disposition = null;

	/**
	 * Copies work-order lines, inserts several line details during a copy, and inserts the block
	 * status of the new line.
	 */
	@Reference
	private IAlterationDiscrepancy alterationDiscrepancy = null;

	/**
	 * Supplies lien stop-order settings for remove dispositions, inserts initiated lines, and
	 * recalculates line quantities after item serials are added.
	 */
	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;

	/**
	 * Rolls up the discrepancy state after one of its lines was cancelled for scrapped units.
	 */
	@Reference
	private IDiscrepancyState discrepancyState = null;

	/**
	 * Looks up as-worked items by part, serial and lot for the item serial inserts.
	 */
	@Reference
	private IAsWorkedItemMain asWorkedItem = null;

	/** The inspection order DAO (injected) */
	@Reference
	private IInspectionOrderDao inspectionOrderDao = null;

	/** The Work Order operation function. (injected) */
	@Reference
	private IOperation operation = null;

	/** The assemble DAO. (injected) */
	@Reference
	private IAssembleDao assembleDao = null;

	/**
	 * The serial function. (injected)
	 */
	@Reference
	private ISerial serial = null;

	/**
	 * Source of the FOUNDATION READ_ACKNOWLEDGE_ENABLE parameter.
	 */
	@Reference
	private IGlobalConfigurationDao globalConfigurationsDao = null;

	/** The CDC variable DAO. (injected) */
	@Reference
	private ICDCVariableDao sfwidCdcVariableDao = null;

	/**
	 * The buyoff Dao. (injected)
	 */
	@Reference
	private IBuyoffDao buyoffDao = null;

	/**
	 * The lien function. (injected)
	 */
	@Reference
	private ILien lien = null;

	/**
	 * The lien dao. (injected)
	 */
	@Reference
	private ILienDao lienDao;
	
	@Reference
	private ISerialOperationDao serialOperationDao = null;

	@Reference
	private IIdpOrder idpOrder = null;

	/**
	 * Inserts the component block status after a component is added; a true result leads to that
	 * status being set to PENDING.
	 */
	@Reference
	private IDiscrepancyWorkflow diWorkflow = null;

	@Reference
	private IWorkOrderStatus workOrderStatus = null;

	/**
	 * Copies security groups from the source line to the copied line.
	 */
	@Reference
	private IInheritSecurityGroup inheritSecurityGroup;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private IOrderExecutionValidator orderExecValidator;

	@Reference
	private IOperationDelete operationDelete;

	/**
	 * Writes item serial rows for every item serial path and turns integrity violations into user
	 * messages.
	 */
	@Reference
	private IDiscrepancyItemSerial discrepancyItemSerial;

	/**
	 * Target of undoDecision, which passes all arguments through unchanged.
	 */
	@Reference
	private IOfdDecision ofdDecision;


	/**
	 * Validates an unidentified quantity against an inspection order for non-serial items.
	 */
	@Reference
	private IDiscrepancyItem discrepancyItem = null;

	/**
	 * Target of insertProcessType, which passes all arguments through unchanged.
	 */
	@Reference
	private IDiscrepancyHelper discrepancyHelper;

	/**
	 * Target of createStandAloneOrder, which adds null for its trailing arguments.
	 */
	@Reference
	private IWorkOrder workOrder = null;
	
	/**
	 * Answers whether a rework hold with redisposition units exists for a line; the answer becomes
	 * the Y/N final-disposition marker.
	 */
	@Reference
	private IHoldDao holdDao = null;

	
	
	/**
	 * Returns an empty buffer when the value is unchanged or variableName is empty, though in the
	 * latter case the serial lookup still runs and may raise its error. Otherwise it returns one
	 * entry per dependent data collection that needs a dependent discrepancy. updateDCList and
	 * preCDCList are out parameters through slot 0: rows whose values only need updating, and rows
	 * queued for automatic recalculation. A null array argument is replaced by a local one, so the
	 * caller gets nothing back through it.
	 */
	@Override
	public StringBuffer checkDependentDiscrepancy(String oldValue, String value, String comments, String oldComments, String serialNumberList, String orderId,
			Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId, String variableName, String calledFrom, List[] updateDCList,
			List[] preCDCList, boolean checkBuyoffControlStatus) {

		// parse the serial numbers of the current data collection
		String[] serialNumbers = parse.parse(serialNumberList, ";", true);
		// Collects the entries in the layout built by createDependentDiscrepancyListBuffer; this
		// buffer is also the return value.
		StringBuffer dependentDiscrepancyList = new StringBuffer();
		// Only slot 0 of each array is used, so a one-element array is enough.
		if (updateDCList == null) {
			updateDCList = new ArrayList[1];
		}
		if (preCDCList == null) {
			preCDCList = new ArrayList[1];
		}
		// Slot 0 of both arrays is overwritten with a new list on every call. Anything the caller
		// left there is dropped, even when no dependent is found and nothing is added.
		updateDCList[0] = new ArrayList();
		preCDCList[0] = new ArrayList();

		// Check if entered value (at upper level) is not the same as old value,
		// otherwise
		// no discrepancy has to be created
		if (!SoluminaUtils.stringEquals(value, oldValue)) {
			// Turns to Y once at least one dependent survives the pruning below, and is copied
			// onto each row queued for recalculation as DEPENDENT_VARIABLE.
			String dependentVariable = "N";

			// to find variable information from any dependent CDC's,
			// find if current data collection variable is used in dependent CDC's.
			// Here checking the variable information at the lower level.
			// For this, operationDao function selectSerialIdAndLotId is used, which need to be
			// called for all the serials, associated with current data collection.
			List serialIds = new ArrayList();

			// find the serialId of the current variable. get the information from
			// operationDao
			// Store the serial IDs of each serial
			getSerialIdsOrRaiseErroIfNoActiveUnitsAvailable(orderId, operationKey, serialId, serialNumbers, serialIds);

			// check if the CDC refers to a specific variable
			if (StringUtils.isNotEmpty(variableName)) {

				// collect the serial IDs of all serials of the order
				List allSerialIdsOfOrder = new ArrayList();
				// Gathers the SERIAL_ID of every serial on the order, so the dependent lookup can
				// match collections on any unit of the order and not only on the units named in
				// serialNumberList.
				List serials = operationDao.selectSerialDescription(orderId);
				Iterator serialsIterator = serials.iterator();
				while (serialsIterator.hasNext()) {
					Map serial = (Map) serialsIterator.next();
					allSerialIdsOfOrder.add(serial.get("SERIAL_ID"));
				}

				// Each row describes a collection whose formula uses variableName: its order,
				// operation, step, serial and lot, visibility, order and serial number lists,
				// collection id, and the variable it calculates (VARIABLE_NAME).
				List dependentDataCollectionList = operationDao
						.selectDependentDataCollectionInformation(orderId, variableName, serialIds, allSerialIdsOfOrder);

				Iterator dependentDataCollectionIterator = dependentDataCollectionList.listIterator();

				List newDependentDCList = new ArrayList();
				newDependentDCList.addAll(dependentDataCollectionList);
				// rows are removed from the copy so that the original list
				// can still be iterated

				while (dependentDataCollectionIterator.hasNext()) {
					Map row = (Map) dependentDataCollectionIterator.next();

					// check if the dependent CDC has any different dependent
					// CDCs,
					String dependentVariableName = (String) row.get("VARIABLE_NAME");

					// A dependent that calculates its own variable causes the collections
					// depending on that variable to be removed from the working copy, so only
					// first-level dependents are processed here. Example: changing A lists B and
					// C, and C also depends on the variable B calculates; C is dropped and B
					// remains.
					if (StringUtils.isNotEmpty(dependentVariableName)) {
						removeMapFromNewDependentListIfMapExistedInDependentDCList(orderId, serialIds, allSerialIdsOfOrder, newDependentDCList,
								dependentVariableName);
					}

				}

				// Even one surviving dependent sets the marker, regardless of whether it later
				// gets a discrepancy.
				if (!newDependentDCList.isEmpty()) {
					dependentVariable = "Y";
				}
				
				// The second pass runs over the pruned copy, not over the list returned by the
				// DAO.
				dependentDataCollectionIterator = newDependentDCList.listIterator();

				// Iterate through all dependent data collections
				while (dependentDataCollectionIterator.hasNext()) {

					// True means no discrepancy for this row; the value checks and the buyoff and
					// status rules below can clear it or set it again.
					boolean noDiscrepancyFlag = true;

					Map row = (Map) dependentDataCollectionIterator.next();

					// VISIBILITY is passed unchanged to the variable value lookups and written
					// into the buffer entry; the other columns locate the dependent step and
					// collection.
					String visibility = (String) row.get("VISIBILITY");
					String dependentOrderId = (String) row.get("ORDER_ID");
					Number dependentOperKey = (Number) row.get("OPER_KEY");
					Number dependentStepKey = (Number) row.get("STEP_KEY");
					String dependentOrderNoList = (String) row.get("ORDER_NO");
					String dependentSerialNoList = (String) row.get("SERIAL_NO");
					String dependentLotNoList = (String) row.get("LOT_NO");
					String dependentSerialId = (String) row.get("SERIAL_ID");
					String dependentLotId = (String) row.get("LOT_ID");
					String dependentDataCollectionId = (String) row.get("DAT_COL_ID");

					List variableValueList = null;
					boolean isVariableInAssembly = false;
					String currentValue = null;
					variableValueList = new ArrayList();

					// check if the CDC used to calculate the variable(based on
					// which dependent discrepancy is raised) is on different order
					// ,for fetching the serial number list properly.
					if (!SoluminaUtils.stringEquals(orderId, dependentOrderId)) {

						// On another order the serial list may be empty, so N/A is substituted
						// before it is split on ';'. The split list drives the value lookup, and
						// the raw list goes to the assembly check.
						dependentSerialNoList = StringUtils.defaultIfEmpty(dependentSerialNoList, "N/A");
						List serialList = parse.parseFcn(dependentSerialNoList, ";");

						// Values of the changed variable as seen by the dependent order,
						// restricted to the listed serials and the given visibility.
						variableValueList = sfwidCdcVariableDao.selectVariableValue(dependentOrderId, variableName, visibility, serialList);
						// Only this branch can set the assembly flag; for the same order it stays
						// false, so more than one value there always counts as a conflict.
						isVariableInAssembly = sfwidCdcVariableDao.selectVariableInAssembly(dependentOrderId, variableName, dependentSerialNoList,
								dependentLotNoList, visibility);

					} else {
						// Same order: values are read only for the one unit identified by serialId
						// and lotId.
						variableValueList = sfwidCdcVariableDao.selectVariableValueForUnit(dependentOrderId, variableName, visibility, serialId, lotId);
					}

					// Cleared only when values were found but all of them were blank. The buyoff
					// rule then moves the row to updateDCList instead of raising a discrepancy, as
					// long as no buyoff was accepted after the collection.
					boolean delBaseVal = true;
					// no variable value but an old value exists: a discrepancy
					// is needed
					if (variableValueList.isEmpty() && !StringUtils.isEmpty(oldValue)) {
						// No value row at all while the unit had an old value: a discrepancy is
						// needed, and delBaseVal stays true.
						noDiscrepancyFlag = false;
					} else {

						// Removing the rows that have no current value
						Iterator valueIterator = variableValueList.listIterator();
						// Rows with a blank CURRENT_VALUE are removed from the list in place, so
						// only real values are counted by the checks that follow.
						while (valueIterator.hasNext()) {
							Map valueRow = (Map) valueIterator.next();
							currentValue = (String) valueRow.get("CURRENT_VALUE");
							if (StringUtils.isEmpty(currentValue)) {
								valueIterator.remove();
							}

						}

						// Example: two rows, both blank, and oldValue 5. The list is now empty, so
						// a discrepancy is needed and delBaseVal becomes false. With three
						// non-blank rows and the variable not in an assembly, the next branch also
						// asks for a discrepancy.
						if (variableValueList.isEmpty() && !StringUtils.isEmpty(oldValue)) {
							noDiscrepancyFlag = false;
							delBaseVal = false;
						} else if (variableValueList.size() > 1 && !isVariableInAssembly) {
							// more than one value and the variable is not in an
							// assembly: a discrepancy is needed
							noDiscrepancyFlag = false;
						}

					}

					String operationStatus = null;
					// Status of the dependent operation step; it feeds the CLOSE rules and is
					// written into the buffer entry.
					operationStatus = operationDao.selectOperationStatus(dependentOrderId, dependentOperKey, dependentStepKey);

					// Caller-specific rules may flip the flag either way and may put the row into
					// updateDCList.
					noDiscrepancyFlag = getNoDiscrepancyFlagBasedOnCalledFromAndOperationStatusAndIsAnyBuyoffAccepted(orderId, operationKey, calledFrom, updateDCList,
							checkBuyoffControlStatus, noDiscrepancyFlag, row, dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId, dependentLotId,
							dependentDataCollectionId, delBaseVal, operationStatus);

					/** Check that the Dependent CDC must have a calculated value for the Serial ID/Assembly */
					boolean isAnyDependantCalculatedDataCollectionCompleted = isAnyDependantCalculatedDataCollectionCompleted(dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId, dependentLotId, dependentDataCollectionId);
					
					// An entry is written only when a discrepancy is needed and the dependent
					// collection already holds a calculated value. A row that needs one but has no
					// value yet lands in neither the buffer nor the pre-CDC list.
					if (!noDiscrepancyFlag && isAnyDependantCalculatedDataCollectionCompleted) {
						createDependentDiscrepancyListBuffer(oldValue, value, comments, oldComments, serialNumberList, orderId, operationKey, stepKey, dataCollectionId,
								serialId, lotId, variableName, dependentDiscrepancyList, visibility, dependentOrderId, dependentOperKey, dependentStepKey,
								dependentOrderNoList, dependentSerialNoList, dependentLotNoList, dependentDataCollectionId, operationStatus);

					} else if (noDiscrepancyFlag) {
						// Rows that need no discrepancy are offered for automatic recalculation,
						// which happens only when AUTO_EXECUTE_FLAG is Y.
						getPreCDCListBasedOnCalledFromWhenAutoCalculationFlagIsY(calledFrom, preCDCList, dependentVariable, row);
					}

				}
			}
		}

		// Entries for all rows are concatenated in one buffer; an empty buffer means nothing to
		// raise.
		return dependentDiscrepancyList;

	}

	/**
	 * For each row in the dependents of dependentVariableName, with the same serial scope as the
	 * first query, one equal element is removed from newDependentDCList. Map equality compares
	 * every key and value, so a row differing in any column is kept.
	 */
	protected void removeMapFromNewDependentListIfMapExistedInDependentDCList(String orderId, List serialIds, List allSerialIdsOfOrder, List newDependentDCList,
			String dependentVariableName) {
		List dependentDCList = operationDao.selectDependentDataCollectionInformation(orderId, dependentVariableName, serialIds, allSerialIdsOfOrder);
		Iterator dependentDCIterator = dependentDCList.listIterator();
		boolean rowRemoved = false;
		while (dependentDCIterator.hasNext()) {
			Map row1 = (Map) dependentDCIterator.next();
			if (newDependentDCList.contains(row1)) {
				newDependentDCList.remove(row1);
				rowRemoved = true;
			}
		}

	}

	/**
	 * Applies caller-dependent rules to the flag from the value checks. calledFrom is compared
	 * with upper-case literals such as OVERRIDE or COLLECT DATA. OVERRIDE: a CLOSE dependent
	 * operation forces a discrepancy. COLLECT DATA, UPDATE or CALCULATOR with
	 * checkBuyoffControlStatus: an accepted later buyoff or a CLOSE operation forces one;
	 * otherwise a row whose values were all blank goes to updateDCList and needs none. Other
	 * callers keep the flag.
	 */
	protected boolean getNoDiscrepancyFlagBasedOnCalledFromAndOperationStatusAndIsAnyBuyoffAccepted(String orderId, Number operationKey, String calledFrom,
			List[] updateDCList, boolean checkBuyoffControlStatus, boolean noDiscrepancyFlag, Map row, String dependentOrderId, Number dependentOperKey,
			Number dependentStepKey, String dependentSerialId, String dependentLotId, String dependentDataCollectionId, boolean delBaseVal, String operationStatus) {

		// If it is CDC in OVERRIDE state, then Dependent discrepancy will be
		// raised if dependent operation is CLOSE
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Override"))) {
			if (SoluminaUtils.stringEquals(operationStatus, "CLOSE")) {
				noDiscrepancyFlag = false;
			}
		}

		// The literals are upper-cased before comparing, so these rules match only upper-case
		// calledFrom values such as UPDATE.
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Collect Data")) || SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Update"))
				|| SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Calculator"))) {
			if (checkBuyoffControlStatus) {
				boolean isAnyBuyoffAccepted = isAnyBuyoffAccepted(orderId, operationKey, dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId,
						dependentLotId, dependentDataCollectionId);

				// Example: caller UPDATE, no accepted buyoff, status ACTIVE, delBaseVal false. The
				// row is added to updateDCList and the flag becomes true, so no discrepancy is
				// written for it.
				if (isAnyBuyoffAccepted || SoluminaUtils.stringEquals(operationStatus, "CLOSE")) {
					noDiscrepancyFlag = false;
				} else if (!isAnyBuyoffAccepted && !delBaseVal) {
					// Relies on checkDependentDiscrepancy having put a list into slot 0 before
					// this call.
					updateDCList[0].add(row);
					noDiscrepancyFlag = true;
				}
			}
		}

		return noDiscrepancyFlag;
	}

	/**
	 * Reads the step-sequencing flag of the caller's own operation and the control sequence number
	 * and step ranker of the dependent collection, then asks the buyoff DAO whether a buyoff on
	 * the dependent step and unit was accepted after that collection.
	 */
	protected boolean isAnyBuyoffAccepted(String orderId, Number operationKey, String dependentOrderId, Number dependentOperKey, Number dependentStepKey,
			String dependentSerialId, String dependentLotId, String dependentDataCollectionId) {
		// Get the sequential steps flag of the operation
		String sequentialStepsFlag = operationDao.selectOperationStepSequentialFlag(orderId, operationKey);
		// Get Seq no of current Dep Data-Collection
		Map<String, Number> dataCollectionInfo = operationDao.selectDataCollectionSequenceNumberAndStepRanker(dependentOrderId, dependentOperKey, dependentStepKey,
				dependentDataCollectionId);
		// Missing keys yield null, which is passed to the buyoff query unchanged.
		Number dataCollectionSequenceNumber = dataCollectionInfo.get("CONTROL_SEQ_NO");
		Number stepRanker = dataCollectionInfo.get("STEP_RANKER");

		return buyoffDao.selectIsAnyBuyoffAcceptedAfterDataCollection(dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId,
				dependentLotId, dataCollectionSequenceNumber, sequentialStepsFlag, stepRanker);
	}

	/**
	 * With more than one serial number, each is resolved to its SERIAL_ID on the operation; with
	 * one or none, the caller's serialId is used directly. A serial without an active unit makes
	 * the DAO throw EmptyResultDataAccessException, which is logged and reported as MFI_60005; ids
	 * resolved before it stay in serialIds.
	 */
	protected void getSerialIdsOrRaiseErroIfNoActiveUnitsAvailable(String orderId, Number operationKey, String serialId, String[] serialNumbers, List serialIds) {
		try {
			if (serialNumbers.length > 1) {
				for (int j = 0; j < serialNumbers.length; j++) {
					Map serialIdAndLotIdInformation = operationDao.selectSerialIdAndLotId(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE, serialNumbers[j]);
					serialIds.add(serialIdAndLotIdInformation.get("SERIAL_ID"));
				}

			} else {
				/** add serialId to the arraylist */
				serialIds.add(serialId);
			}
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);

			// if the SerialId is empty for the serialNumbers passed it means
			// there are no active units.
			// Transaction cannot be performed, hence a message is raised.
			message.raiseError("MFI_60005");
		}
	}

	/**
	 * Appends one entry of 21 comma-separated fields ending in ';': dependent order, operation
	 * key, step key, status, collection id, order numbers, serial numbers, lot numbers, variable,
	 * visibility, old value, new value, then the caller's order, operation, step, collection,
	 * serial id, lot id, comments, old comments and serial list. Empty old value and comments
	 * become one space. Example: a serial list S1;S2 ends the entry as S1%S2;.
	 */
	protected void createDependentDiscrepancyListBuffer(String oldValue, String value, String comments, String oldComments, String serialNumberList, String orderId,
			Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId, String variableName, StringBuffer dependentDiscrepancyList,
			String visibility, String dependentOrderId, Number dependentOperKey, Number dependentStepKey, String dependentOrderNoList, String dependentSerialNoList,
			String dependentLotNoList, String dependentDataCollectionId, String operationStatus) {
		// In the serialNumberList % is used as a delimiter because ";"
		// separates the entries of the buffer
		dependentDiscrepancyList.append(dependentOrderId + ",").append(dependentOperKey.toString() + ",").append(dependentStepKey.toString() + ",").append(operationStatus + ",")
				.append(dependentDataCollectionId + ",").append(dependentOrderNoList + ",").append(dependentSerialNoList + ",")
				.append(dependentLotNoList + ",").append(variableName + ",").append(visibility + ",").append(StringUtils.defaultIfEmpty(oldValue, " ") + ",").append(
						value + ",")
				.append(orderId + ",").append(operationKey.toString() + ",").append(stepKey.toString() + ",").append(dataCollectionId + ",")
				.append(serialId + ",").append(lotId + ",").append(StringUtils.defaultIfEmpty(comments, " ") + ",")
				.append(StringUtils.defaultIfEmpty(oldComments, " ") + ",").append(StringUtils.replace(serialNumberList, ";", "%") + ";");
	}

	/**
	 * Reads AUTO_EXECUTE_FLAG on every call; only Y queues the row. Callers COLLECT DATA, UPDATE
	 * or CALCULATOR make the dependent run as CALCULATOR, and any other caller, such as OVERRIDE,
	 * makes it run as OVERRIDE.
	 */
	protected void getPreCDCListBasedOnCalledFromWhenAutoCalculationFlagIsY(String calledFrom, List[] preCDCList, String dependentVariable, Map row) {
		String dependentCalledFrom = null;

		/**
		 * Get AUTO_EXECUTE_FLAG parameter value
		 */
		String automaticCalculationFlag = serialDao.selectParameterValue("AUTO_EXECUTE_FLAG");

		if (SoluminaUtils.stringEquals(automaticCalculationFlag, "Y")) {
			/**
			 * Check the origination of the calculation and assign respective
			 * called from to dependent called from
			 */
			if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Collect Data")) || SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Update"))
					|| SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Calculator"))) {
				dependentCalledFrom = StringUtils.upperCase("Calculator");

			} else {
				dependentCalledFrom = StringUtils.upperCase("Override");
			}

			// The two keys are put into the row map itself, not into a copy, so the same object
			// carries them wherever else it is referenced.
			Map preCDCMap = row;
			preCDCMap.put("DEPENDENT_CALLED_FROM", dependentCalledFrom);
			preCDCMap.put("DEPENDENT_VARIABLE", dependentVariable);
			preCDCList[0].add(preCDCMap);
		}
	}

	/**
	 * Looks only at the first returned row: true when its DCVALUE is non-empty. An empty list, or
	 * a first row with a blank value, gives false even when later rows have values.
	 */
	protected boolean isAnyDependantCalculatedDataCollectionCompleted(String dependentOrderId, Number dependentOperKey, Number dependentStepKey, String dependentSerialId,
			String dependentLotId, String dependentDataCollectionId) {
		List dependantCompletedDataCollectionValueList = operationDao.dependantCompletedDataCollectionValueList(dependentOrderId, dependentOperKey, dependentStepKey,
				dependentDataCollectionId, dependentSerialId, dependentLotId);
		boolean isDependantCalculatedDataCollectionCompleted = false;
		
		if (dependantCompletedDataCollectionValueList.size() > 0 
				&& StringUtils.isNotEmpty((String) ((Map) dependantCompletedDataCollectionValueList.get(0))
						.get("DCVALUE"))) {
			isDependantCalculatedDataCollectionCompleted = true;
		}
		return isDependantCalculatedDataCollectionCompleted;
	}


	
	/**
	 * This function will insert the discrepancy text information into the text table without text.
	 * 
	 * @param discrepancyId The discrepancy ID
	 * @param discrepancyLineNumber The discrepancy line number
	 * @param textType The text type of the entry
	 */
	@Override
	public void insertText(String discrepancyId,Number discrepancyLineNumber,String textType) {
		// With a null text, an existing row has its text set to null and a new row is inserted
		// without text.
		this.insertText(discrepancyId, discrepancyLineNumber, textType, null);
	}
	
	/**
	 * This function will insert the discrepancy text information into the text table.
	 * 
	 * @param discrepancyId The discrepancy ID
	 * @param discrepancyLineNumber The discrepancy line number
	 * @param textType The text type of the entry
	 * @param text The text for the text entry.
	 */
	@Override
	public void insertText(String discrepancyId,Number discrepancyLineNumber,String textType,String text) {
		// A null calledFrom makes checkChangeOk apply its default rules, without the
		// serial-specific errors and without reopen handling.
		this.insertText(discrepancyId, discrepancyLineNumber, textType, text, null);
	}

    @Override
    public void insertText(String discrepancyId,
            Number discrepancyLineNumber, String textType, String text,
            String calledFrom) {        
        // An empty textType is replaced by the line's current disposition text type, which is null
        // when the line has none.
        if(StringUtils.isEmpty(textType)){
            textType = this.selectDiscrepancyItemDispositionInstructionTextType(discrepancyId,discrepancyLineNumber);          
        }
        
        String userName = ContextUtil.getUsername();
        
        // The status and privilege checks run before the update or insert below.
        checkChangeOk(discrepancyId,discrepancyLineNumber, calledFrom);
        // Update first; a row is inserted only when the update touched no row.
        int updateCount = discrepancyDao.updateDiscrepancyItemText(userName,
                text, discrepancyId, discrepancyLineNumber, textType);

        if (updateCount == 0) {
            // Example: textType DISP_2 with no existing row is inserted with null text, so the
            // given text is not stored. SQA_ENG_DISP, and types without DISP such as Comment_5,
            // are inserted with the text.
            if (StringUtils.isNotEmpty(textType)
                        && textType.indexOf("DISP") != -1
                        && !SoluminaUtils.stringEquals(textType, "SQA_ENG_DISP")) {
                discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber,
                        textType, userName, null);
            }
            else {
                discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, 
                        textType, userName, text);
            }           
        }
        
    }  

    @Override
    public void checkChangeOk(String discrepancyId, Number discrepancyLineNumber) {
        // Delegates with a null calledFrom, which means default rules only.
        checkChangeOk(discrepancyId,discrepancyLineNumber, null);

    }

    /**
     * Lines in DISPOSITIONED, CANCEL or IMPLEMENTED get special rules: INSERT_SERIAL or
     * DELETE_SERIAL callers are refused, with a separate code for USER instructions; CANCEL lines
     * are refused unless reopening; IMPLEMENTED lines need DISC_ITEM_REWORK_REVIEW unless
     * reopening; REOPEN removes the disposition. Other statuses need a privilege named after the
     * status, unless the user holds QA_SCRAP on a scrap line. A line that cannot be read passes.
     */
    @Override
    public void checkChangeOk(String discrepancyId, Number discrepancyLineNumber, String calledFrom) {
        try {
            String discrepancyLineStatus = discrepancyDao.selectDiscrepancyLineStatusInformation(
                    discrepancyId,discrepancyLineNumber);            
            String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
            ArrayList discrepancyLineStatusList = new ArrayList();
            
            discrepancyLineStatusList.add(StringUtils.upperCase("Dispositioned"));
            discrepancyLineStatusList.add("CANCEL");
            discrepancyLineStatusList.add("IMPLEMENTED");
            
            // contains compares with equals, so a null status is not in the list and falls through
            // to the privilege check below.
            if(discrepancyLineStatusList.contains(discrepancyLineStatus)){
                if(StringUtils.isNotEmpty(calledFrom)
                        && (SoluminaUtils.stringEquals(calledFrom,"INSERT_SERIAL") || SoluminaUtils.stringEquals(calledFrom,"DELETE_SERIAL"))){
                    if(StringUtils.equalsIgnoreCase(instructionType, "USER")){
                        message.raiseError("MFI_7A8C0A11A87748C8985DC9E2ED79B1C1", discrepancyLineStatus);
                    }else{
                        message.raiseError("MFI_56687", discrepancyLineStatus);
                    }
                }
                // A null or non-REOPEN caller on a CANCEL line is refused, with the USER
                // instruction type selecting the separate error code.
                if((StringUtils.isEmpty(calledFrom) || !SoluminaUtils.stringEquals(calledFrom,"REOPEN")) && SoluminaUtils.stringEquals(discrepancyLineStatus, "CANCEL")){
                    if(StringUtils.equalsIgnoreCase(instructionType, "USER")){
                        message.raiseError("MFI_7A8C0A11A87748C8985DC9E2ED79B1C1", discrepancyLineStatus);
                    }else{
                        message.raiseError("MFI_56687", discrepancyLineStatus);
                    }
                }
                if((StringUtils.isEmpty(calledFrom) || !SoluminaUtils.stringEquals(calledFrom,"REOPEN"))
                        && (SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED")
                                || SoluminaUtils.stringEquals(discrepancyLineStatus, StringUtils.upperCase("Complete")))){
                    checkUserPrivDiscItemReworkReview();
                }
            
            // Lies inside the status block, so only lines in one of the three statuses are
            // reopened here. removeDisposition also refuses when disposition execution has
            // started.
            if(SoluminaUtils.stringEquals(calledFrom, "REOPEN")){
                this.removeDisposition(discrepancyId,discrepancyLineNumber,"REOPEN");
            } 
        }    
            
            boolean hasPrivilege = true;
            // Example: status OPEN on a line without scrap flag. The user needs a privilege
            // literally named OPEN, otherwise the error below names the status.
            if(!discrepancyLineStatusList.contains(discrepancyLineStatus)
                    && !checkUserHasQASCRAPPriv(discrepancyId,discrepancyLineNumber)) {
                hasPrivilege = this.user.hasPrivilege(discrepancyLineStatus);
            }
            
            if (!hasPrivilege) {
                this.message.raiseError("MFI_BFE6F71559F74E72B4F2F98237857B31", discrepancyLineStatus);
            }
            
        } catch (EmptyResultDataAccessException e) {
            // A missing line row or instruction type ends the check without error; the exception
            // is only logged.
            this.logger.debug(e.getMessage(), e);
        }
    }

    /**
     * True only when the user holds QA_SCRAP and the line's SCRAP_FLAG is Y, compared without
     * regard to case.
     */
    protected boolean checkUserHasQASCRAPPriv(String discrepancyId, Number discrepancyLineNumber){
        boolean hasQAScrapPriv=false;
        Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId,discrepancyLineNumber);
        String scrapFlag = (String) discrepancyItemMap.get("SCRAP_FLAG");
        if(user.hasPrivilege("QA_SCRAP") && StringUtils.equalsIgnoreCase(scrapFlag, "Y")){
            hasQAScrapPriv = true;
        } 
        return hasQAScrapPriv;
    }

    @Override
    public void removeDisposition(String discrepancyId,Number discrepancyLineNumber) {
        // Delegates with a null calledFrom, so the execution-started check raises none of its
        // caller-specific errors.
        removeDisposition(discrepancyId,discrepancyLineNumber, null);
    }

    @Override
    public void removeDisposition(String discrepancyId,
            Number discrepancyLineNumber,String calledFrom ) {

        // Refuses first when disposition execution has started, with the error chosen by
        // calledFrom.
        checkDispExecutionStarted(discrepancyId,discrepancyLineNumber, calledFrom);
        String textType = "%DISP_%";
        boolean buyoffDeleted = false;
        // Order to which the disposition instructions were appended; every linked object below is
        // deleted on this order.
        String appendOrderId = discrepancyDao.selectDiscrepancyOrderId(
                discrepancyId,discrepancyLineNumber);

        // Each row is one object referenced from the disposition texts, with its operation, step,
        // object name, URL prefix and reference id.
        List htReferenceDiscrepancyItemTextList = discrepancyDao.selectHtReferenceDiscrepancyItemText(
                discrepancyId, discrepancyLineNumber, textType, appendOrderId);
        Iterator htReferenceDiscrepancyItemTextIterator = htReferenceDiscrepancyItemTextList.listIterator();

        while (htReferenceDiscrepancyItemTextIterator.hasNext()) {
            Map htReferenceDiscrepancyItemTextMap = (Map) htReferenceDiscrepancyItemTextIterator.next();
            Number appendOperationKey = (Number) htReferenceDiscrepancyItemTextMap.get("OPER_KEY");
            Number appendStepKey = (Number) htReferenceDiscrepancyItemTextMap.get("STEP_KEY");
            String objectName = (String) htReferenceDiscrepancyItemTextMap.get("OBJECT_NAME");
            String urlPrefix = (String) htReferenceDiscrepancyItemTextMap.get("URL_PREFIX");
            String referenceId = (String) htReferenceDiscrepancyItemTextMap.get("REF_ID");

            // Buyoff reference: either the buyoff link prefix, or no prefix with object name
            // BUYOFF. Serial-level buyoff rows are deleted before the operation-level row.
            if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1086")
                        || (StringUtils.isEmpty(urlPrefix)
                        && SoluminaUtils.stringEquals(objectName,"Buyoff".toUpperCase()))) {
                htReferenceTextDao.deleteSerialOperationBuyoff(referenceId,appendOrderId, appendOperationKey, appendStepKey);
                htReferenceTextDao.deleteOperationBuyoff(appendOrderId,appendOperationKey, appendStepKey,referenceId);
                buyoffDeleted = true;
                
                // Each serial and lot row of the appended operation, read with step key -1, is
                // passed to rollUpBuyoff with START after the buyoff rows are gone.
                if(buyoffDeleted) {
                    List serialOperationList = discrepancyDao.selectSerialOperationInformation(
                            appendOrderId, appendOperationKey, NumberUtils.INTEGER_MINUS_ONE);                   
                    Iterator serialOperationIterator = serialOperationList.listIterator();                    

                    while (serialOperationIterator.hasNext()) {
                        Map serialOperationMap = (Map) serialOperationIterator.next();
                        String lotId = (String) serialOperationMap.get("LOT_ID");

                        String serialId = (String) serialOperationMap.get("SERIAL_ID");
                        buyoffRollup.rollUpBuyoff(appendOrderId, appendOperationKey, lotId,serialId, "START");
                    }
                }
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_1184")
                        || (StringUtils.isEmpty(urlPrefix)
                        && SoluminaUtils.stringEquals(objectName,"DATCOL".toUpperCase()))) {
                // Data collection reference: serial values, formula variables and the formula are
                // deleted before the operation collection itself.
                widDataCollectionDao.deleteSerialDataCollections(referenceId,appendOrderId,
                        appendOperationKey,appendStepKey);
                widDataCollectionDao.deleteOperationDataCollectionFormulaVariable(appendOrderId,appendOperationKey,
                        appendStepKey,referenceId);
                widDataCollectionDao.deleteOperationCDCFormula(appendOrderId,appendOperationKey,appendStepKey,
                        referenceId);
                widDataCollectionDao.deleteOperationDataCollections(referenceId,appendOrderId,
                        appendOperationKey,appendStepKey);
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5203A09C5BBE48ECE0440003BA041A64")
                        || (StringUtils.isEmpty(urlPrefix) 
                        && SoluminaUtils.stringEquals(objectName,"TOOL"))) {
                    // Tool reference: serial tools, then alternates, then the operation tool.
                    widDataCollectionDao.deleteSerialTools(referenceId,appendOrderId,appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteAlternetTools(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteOperationTools(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);  
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_5204EA26C66E24D0E0440003BA041A64")
                        || (StringUtils.isEmpty(urlPrefix) 
                        && SoluminaUtils.stringEquals(objectName,"PART"))) {
                    // Part reference: serial items, then alternate parts, then the operation item.
                    widDataCollectionDao.deleteSerialItems(referenceId,appendOrderId,appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteAlternetParts(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);
                    widDataCollectionDao.deleteOperationItems(referenceId,appendOrderId,
                            appendOperationKey,appendStepKey);
            } else if (SoluminaUtils.stringEquals(urlPrefix, "MFI_B79BA871B0DF4D4CB71FC8510C48D563")
                        || StringUtils.contains(urlPrefix, "LinkInvoke(Slide")) {                
                    // Image reference, matched by its prefix or by a URL containing
                    // LinkInvoke(Slide; the image list is removed through the reference text
                    // function.
                    htReferenceText.deleteDiscImageList(discrepancyId,discrepancyLineNumber,textType,
                            referenceId,appendOrderId,appendOperationKey,appendStepKey);                
            }
            // Runs for every row, including rows that match no branch, so each reference is
            // detached from the operation text.
            discrepancyDao.deleteHtReferenceWidOperationText(appendOrderId,appendOperationKey,appendStepKey,referenceId);
        }

        // After the loop, the line's own disposition data is removed: sub-variables, references,
        // texts, the subject-discrepancy markers on order and operation, and the operation and
        // disposition texts.
        discrepancyDao.deleteDiscItemSubVarible(discrepancyId,discrepancyLineNumber,textType);
        discrepancyDao.deleteHtReferenceDiscrepancyItemText(discrepancyId, discrepancyLineNumber, textType);
        discrepancyDao.deleteDiscrepancyItemText(discrepancyId,discrepancyLineNumber, textType);
        discrepancyDao.updateOrderSubjectDiscrepancy(discrepancyId,discrepancyLineNumber);
        discrepancyDao.updateOperationSubjectDiscrepancy(discrepancyId,discrepancyLineNumber);
        discrepancyDao.deleteHtReferenceOperationText(discrepancyId,discrepancyLineNumber,textType);
        discrepancyDao.deleteDispositionOperationText(discrepancyId,discrepancyLineNumber,textType);
    }

    @Override
    public String getTextType(String orderId) {
        Number dispositionSuffix = null;
        String returnValue = null;
        
        try {
            // Example: a highest existing suffix of 3 gives DISP_4. No suffix gives DISP_1, as
            // does a query that finds no row at all.
            String textTypeExpression = "%DISP_%";
            Number maximumTextType = discrepancyDao.selectMaximumTextType(
                    textTypeExpression, orderId);

            if (maximumTextType == null) {
                dispositionSuffix = NumberUtils.INTEGER_ONE;
            } else {
                dispositionSuffix = new Integer(maximumTextType.intValue() + 1);
            }

            returnValue = "DISP_" + dispositionSuffix;
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            returnValue = "DISP_1";
        } 

        return returnValue;
    }

    @Override
    public void updateOperationDisposition(String discrepancyId,
            Number discrepancyLineNumber, String appendOrderId,
            Number appendOperationKey, Number appendStepKey) {
        // Text type of the line's own disposition, null when the line has none.
        String textType = this.selectDiscrepancyItemDispositionInstructionTextType(discrepancyId,discrepancyLineNumber);
        if(appendStepKey==null){
            // A missing step key becomes -1 before any query or delete.
            appendStepKey = NumberUtils.INTEGER_MINUS_ONE;
        }
        // Without a line text type, the disposition order comes from the line's DISP_ORDER_ID, and
        // every operation text type matching %DISP% there is processed one by one.
        if(textType==null){
            Map dispositionInstructionMap = discrepancyDao.selectDiscrepancySerialItem(discrepancyId,
                    discrepancyLineNumber);
            String orderId = (String) dispositionInstructionMap.get("DISP_ORDER_ID");
            String textTypeExpression = "%DISP%";            
            List textTypeList = discrepancyDao.selectOperTextType(orderId,appendOperationKey,appendStepKey,textTypeExpression);

            Iterator textTypeIterator = textTypeList.listIterator();

            while (textTypeIterator.hasNext()) {
                Map textTypeMap = (Map) textTypeIterator.next();
                String textType1 = (String) textTypeMap.get("TEXT_TYPE");
                
                try{
                    // These two deletes get the same arguments on every pass; an empty result is
                    // logged and the loop goes on with the text deletes.
                    discrepancyDao.deleteSerialOperationItem(orderId,appendOperationKey,appendStepKey,
                            discrepancyId,discrepancyLineNumber);
                    discrepancyDao.deleteOperationItem(orderId,appendOperationKey,appendStepKey,
                            "DiscItemDispInstrQAText",discrepancyId,discrepancyLineNumber);
                }catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                 }
                // The deletes use appendOrderId, while the text types were read on the disposition
                // order.
                discrepancyDao.deleteOrderNotification(appendOrderId,appendOperationKey,appendStepKey,textType1);
                discrepancyDao.deleteHtRefWidOperationText(appendOrderId,appendOperationKey,appendStepKey,textType1);
                discrepancyDao.deleteOperationText(appendOrderId,appendOperationKey,appendStepKey,textType1);
            }

        }else{
            // With a line text type, only notifications, references and operation text of that one
            // type are deleted.
            discrepancyDao.deleteOrderNotification(appendOrderId,appendOperationKey,appendStepKey,textType);
            discrepancyDao.deleteHtRefWidOperationText(appendOrderId,appendOperationKey,appendStepKey,textType);
            discrepancyDao.deleteOperationText(appendOrderId,appendOperationKey,appendStepKey,textType);
        }
    }

    @Override
    public String selectDiscrepancyItemDispositionInstructionTextType(
            String discrepancyId, Number discrepancyLineNumber) {
        String textType = null;
        String textTypeExpression = "%DISP_%";

        try {
            // Returns null when the DAO finds no disposition text type for the line.
            textType = discrepancyDao.selectDiscrepancyItemTextType(discrepancyId,
                    discrepancyLineNumber, textTypeExpression);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
        }

        return textType;
    }

    @Override
    public void updateStatus(String discrepancyId, Number discrepancyLineNumber, String status) {
        // Writes the status with the current user; no transition or privilege check is made here.
        discrepancyDao.updateDiscrepancyItemLineStatus(status,
                ContextUtil.getUsername(), discrepancyId,discrepancyLineNumber);
    }

    public void insertDiscrepancyComponent(String discrepancyId,
            Number discrepancyLineNumber, String partNumber,String partChange, String referenceDesignator,
            String findNumber, String referenceSubDesignator, Number affectedQuantity,
            Number defectCount, String componentDispositionType, String notes,
            String componentSerialFlag, String componentLotFlag,String installed,
            String ucfDiscrepancyComponentVch1, String ucfDiscrepancyComponentVch2,
            String ucfDiscrepancyComponentVch3, String ucfDiscrepancyComponentVch4,
            Number ucfDiscrepancyComponentNumber1, Date ucfDiscrepancyComponentDate1,
            String ucfDiscrepancyComponentFlag1, String plannedPartNumber,
            String plannedPartChange, String ucfDiscrepancyComponentVch5, String ucfDiscrepancyComponentVch6,
            String ucfDiscrepancyComponentVch7, String ucfDiscrepancyComponentVch8, String ucfDiscrepancyComponentVch9,
            String ucfDiscrepancyComponentVch10, String ucfDiscrepancyComponentVch11,
            String ucfDiscrepancyComponentVch12, String ucfDiscrepancyComponentVch13,
            String ucfDiscrepancyComponentVch14, String ucfDiscrepancyComponentVch15,
            Number ucfDiscrepancyComponentNumber2, Number ucfDiscrepancyComponentNumber3,
            Number ucfDiscrepancyComponentNumber4, Number ucfDiscrepancyComponentNumber5,
            Date ucfDiscrepancyComponentDate2, Date ucfDiscrepancyComponentDate3,
            Date ucfDiscrepancyComponentDate4, Date ucfDiscrepancyComponentDate5,
            String ucfDiscrepancyComponentFlag2, String ucfDiscrepancyComponentFlag3,
            String ucfDiscrepancyComponentFlag4, String ucfDiscrepancyComponentFlag5,
            String ucfDiscrepancyComponentVch2551, String ucfDiscrepancyComponentVch2552,
            String ucfDiscrepancyComponentVch2553, String ucfDiscrepancyComponentVch40001,
            String ucfDiscrepancyComponentVch40002){
        // Adds null for part data collection id, spool, expiry and the four optional
        // data-collection flags; the chain then adds null for supplier, PO, replacement part, UOM
        // and block.
        insertDiscrepancyComponent( discrepancyId, discrepancyLineNumber, partNumber,partChange,
            referenceDesignator,findNumber, referenceSubDesignator, affectedQuantity,
            defectCount,componentDispositionType, notes,componentSerialFlag, componentLotFlag,
            installed,ucfDiscrepancyComponentVch1, ucfDiscrepancyComponentVch2, ucfDiscrepancyComponentVch3,
            ucfDiscrepancyComponentVch4, ucfDiscrepancyComponentNumber1, ucfDiscrepancyComponentDate1,
            ucfDiscrepancyComponentFlag1, plannedPartNumber,plannedPartChange, ucfDiscrepancyComponentVch5,
            ucfDiscrepancyComponentVch6, ucfDiscrepancyComponentVch7, ucfDiscrepancyComponentVch8,
            ucfDiscrepancyComponentVch9, ucfDiscrepancyComponentVch10, ucfDiscrepancyComponentVch11,
            ucfDiscrepancyComponentVch12, ucfDiscrepancyComponentVch13, ucfDiscrepancyComponentVch14,
            ucfDiscrepancyComponentVch15, ucfDiscrepancyComponentNumber2, ucfDiscrepancyComponentNumber3,
            ucfDiscrepancyComponentNumber4, ucfDiscrepancyComponentNumber5, ucfDiscrepancyComponentDate2,
            ucfDiscrepancyComponentDate3, ucfDiscrepancyComponentDate4, ucfDiscrepancyComponentDate5,
            ucfDiscrepancyComponentFlag2, ucfDiscrepancyComponentFlag3, ucfDiscrepancyComponentFlag4,
            ucfDiscrepancyComponentFlag5, ucfDiscrepancyComponentVch2551, ucfDiscrepancyComponentVch2552,
            ucfDiscrepancyComponentVch2553, ucfDiscrepancyComponentVch40001, ucfDiscrepancyComponentVch40002, 
            null, null, null,null, null, null, null);

    }  

	public void insertDiscrepancyComponent(String  sDiscrepancyId, Number  nDiscrepancyLineNumber, String  sPartNumber, String  sPartChange, 
			String  sReferenceDesignator, String  sFindNumber, String  sReferenceSubDesignator, Number  nAffectedQuantity, Number  nDefectCount, 
			String  sComponentDispositionType, String  sNotes, String  sComponentSerialFlag, String  sComponentLotFlag, String  sInstalled, 
			String  sUCFDiscrepancyComponentVCH1, String  sUCFDiscrepancyComponentVCH2, String  sUCFDiscrepancyComponentVCH3, String  sUCFDiscrepancyComponentVCH4, 
			Number  nUCFDiscrepancyComponentNumber1, Date  aUCFDiscrepancyComponentDate1, String  sUCFDiscrepancyComponentFlag1, String  sPlannedPartNumber, 
			String  sPlannedPartChange, String  sUCFDiscrepancyComponentVCH5, String  sUCFDiscrepancyComponentVCH6, String  sUCFDiscrepancyComponentVCH7, 
			String  sUCFDiscrepancyComponentVCH8, String  sUCFDiscrepancyComponentVCH9, String  sUCFDiscrepancyComponentVCH10, String  sUCFDiscrepancyComponentVCH11, 
			String  sUCFDiscrepancyComponentVCH12, String  sUCFDiscrepancyComponentVCH13, String  sUCFDiscrepancyComponentVCH14, String  sUCFDiscrepancyComponentVCH15, 
			Number  nUCFDiscrepancyComponentNumber2, Number  nUCFDiscrepancyComponentNumber3, Number  nUCFDiscrepancyComponentNumber4, Number  nUCFDiscrepancyComponentNumber5, 
			Date  aUCFDiscrepancyComponentDate2, Date  aUCFDiscrepancyComponentDate3, Date  aUCFDiscrepancyComponentDate4, Date  aUCFDiscrepancyComponentDate5, 
			String  sUCFDiscrepancyComponentFlag2, String  sUCFDiscrepancyComponentFlag3, String  sUCFDiscrepancyComponentFlag4, String  sUCFDiscrepancyComponentFlag5, 
			String  sUCFDiscrepancyComponentVch2551, String  sUCFDiscrepancyComponentVch2552, String  sUCFDiscrepancyComponentVch2553, String  sUCFDiscrepancyComponentVch40001, 
			String  sUCFDiscrepancyComponentVch40002, String  sPartDataCollectionId, String  sComponentSpoolFlag, String  sComponentExpFlag, String  sOptionalDataCollectionFlag1, 
			String  sOptionalDataCollectionFlag2, String  sOptionalDataCollectionFlag3, String  sOptionalDataCollectionFlag4) {

		// Adds a null supplier code.
		this.insertDiscrepancyComponent(sDiscrepancyId, nDiscrepancyLineNumber, sPartNumber, sPartChange, 
				sReferenceDesignator, sFindNumber, sReferenceSubDesignator, nAffectedQuantity, nDefectCount, 
				sComponentDispositionType, sNotes, sComponentSerialFlag, sComponentLotFlag, sInstalled, 
				sUCFDiscrepancyComponentVCH1, sUCFDiscrepancyComponentVCH2, sUCFDiscrepancyComponentVCH3, sUCFDiscrepancyComponentVCH4, 
				nUCFDiscrepancyComponentNumber1, aUCFDiscrepancyComponentDate1, sUCFDiscrepancyComponentFlag1, sPlannedPartNumber, 
				sPlannedPartChange, sUCFDiscrepancyComponentVCH5, sUCFDiscrepancyComponentVCH6, sUCFDiscrepancyComponentVCH7, 
				sUCFDiscrepancyComponentVCH8, sUCFDiscrepancyComponentVCH9, sUCFDiscrepancyComponentVCH10, sUCFDiscrepancyComponentVCH11, 
				sUCFDiscrepancyComponentVCH12, sUCFDiscrepancyComponentVCH13, sUCFDiscrepancyComponentVCH14, sUCFDiscrepancyComponentVCH15, 
				nUCFDiscrepancyComponentNumber2, nUCFDiscrepancyComponentNumber3, nUCFDiscrepancyComponentNumber4, nUCFDiscrepancyComponentNumber5, 
				aUCFDiscrepancyComponentDate2, aUCFDiscrepancyComponentDate3, aUCFDiscrepancyComponentDate4, aUCFDiscrepancyComponentDate5, 
				sUCFDiscrepancyComponentFlag2, sUCFDiscrepancyComponentFlag3, sUCFDiscrepancyComponentFlag4, sUCFDiscrepancyComponentFlag5, 
				sUCFDiscrepancyComponentVch2551, sUCFDiscrepancyComponentVch2552, sUCFDiscrepancyComponentVch2553, sUCFDiscrepancyComponentVch40001, 
				sUCFDiscrepancyComponentVch40002, sPartDataCollectionId, sComponentSpoolFlag, sComponentExpFlag, sOptionalDataCollectionFlag1, 
				sOptionalDataCollectionFlag2, sOptionalDataCollectionFlag3, sOptionalDataCollectionFlag4,
				null);
		
	}

	public void insertDiscrepancyComponent(String  sDiscrepancyId, Number  nDiscrepancyLineNumber, String  sPartNumber, String  sPartChange, 
			String  sReferenceDesignator, String  sFindNumber, String  sReferenceSubDesignator, Number  nAffectedQuantity, Number  nDefectCount, 
			String  sComponentDispositionType, String  sNotes, String  sComponentSerialFlag, String  sComponentLotFlag, String  sInstalled, 
			String  sUCFDiscrepancyComponentVCH1, String  sUCFDiscrepancyComponentVCH2, String  sUCFDiscrepancyComponentVCH3, String  sUCFDiscrepancyComponentVCH4, 
			Number  nUCFDiscrepancyComponentNumber1, Date  aUCFDiscrepancyComponentDate1, String  sUCFDiscrepancyComponentFlag1, String  sPlannedPartNumber, 
			String  sPlannedPartChange, String  sUCFDiscrepancyComponentVCH5, String  sUCFDiscrepancyComponentVCH6, String  sUCFDiscrepancyComponentVCH7, 
			String  sUCFDiscrepancyComponentVCH8, String  sUCFDiscrepancyComponentVCH9, String  sUCFDiscrepancyComponentVCH10, String  sUCFDiscrepancyComponentVCH11, 
			String  sUCFDiscrepancyComponentVCH12, String  sUCFDiscrepancyComponentVCH13, String  sUCFDiscrepancyComponentVCH14, String  sUCFDiscrepancyComponentVCH15, 
			Number  nUCFDiscrepancyComponentNumber2, Number  nUCFDiscrepancyComponentNumber3, Number  nUCFDiscrepancyComponentNumber4, Number  nUCFDiscrepancyComponentNumber5, 
			Date  aUCFDiscrepancyComponentDate2, Date  aUCFDiscrepancyComponentDate3, Date  aUCFDiscrepancyComponentDate4, Date  aUCFDiscrepancyComponentDate5, 
			String  sUCFDiscrepancyComponentFlag2, String  sUCFDiscrepancyComponentFlag3, String  sUCFDiscrepancyComponentFlag4, String  sUCFDiscrepancyComponentFlag5, 
			String  sUCFDiscrepancyComponentVch2551, String  sUCFDiscrepancyComponentVch2552, String  sUCFDiscrepancyComponentVch2553, String  sUCFDiscrepancyComponentVch40001, 
			String  sUCFDiscrepancyComponentVch40002, String  sPartDataCollectionId, String  sComponentSpoolFlag, String  sComponentExpFlag, String  sOptionalDataCollectionFlag1, 
			String  sOptionalDataCollectionFlag2, String  sOptionalDataCollectionFlag3, String  sOptionalDataCollectionFlag4, String supplierCode) {

		// Adds null PO number, release and line item.
		this.insertDiscrepancyComponent(sDiscrepancyId, nDiscrepancyLineNumber, sPartNumber, sPartChange, 
				sReferenceDesignator, sFindNumber, sReferenceSubDesignator, nAffectedQuantity, nDefectCount, 
				sComponentDispositionType, sNotes, sComponentSerialFlag, sComponentLotFlag, sInstalled, 
				sUCFDiscrepancyComponentVCH1, sUCFDiscrepancyComponentVCH2, sUCFDiscrepancyComponentVCH3, sUCFDiscrepancyComponentVCH4, 
				nUCFDiscrepancyComponentNumber1, aUCFDiscrepancyComponentDate1, sUCFDiscrepancyComponentFlag1, sPlannedPartNumber, 
				sPlannedPartChange, sUCFDiscrepancyComponentVCH5, sUCFDiscrepancyComponentVCH6, sUCFDiscrepancyComponentVCH7, 
				sUCFDiscrepancyComponentVCH8, sUCFDiscrepancyComponentVCH9, sUCFDiscrepancyComponentVCH10, sUCFDiscrepancyComponentVCH11, 
				sUCFDiscrepancyComponentVCH12, sUCFDiscrepancyComponentVCH13, sUCFDiscrepancyComponentVCH14, sUCFDiscrepancyComponentVCH15, 
				nUCFDiscrepancyComponentNumber2, nUCFDiscrepancyComponentNumber3, nUCFDiscrepancyComponentNumber4, nUCFDiscrepancyComponentNumber5, 
				aUCFDiscrepancyComponentDate2, aUCFDiscrepancyComponentDate3, aUCFDiscrepancyComponentDate4, aUCFDiscrepancyComponentDate5, 
				sUCFDiscrepancyComponentFlag2, sUCFDiscrepancyComponentFlag3, sUCFDiscrepancyComponentFlag4, sUCFDiscrepancyComponentFlag5, 
				sUCFDiscrepancyComponentVch2551, sUCFDiscrepancyComponentVch2552, sUCFDiscrepancyComponentVch2553, sUCFDiscrepancyComponentVch40001, 
				sUCFDiscrepancyComponentVch40002, sPartDataCollectionId, sComponentSpoolFlag, sComponentExpFlag, sOptionalDataCollectionFlag1, 
				sOptionalDataCollectionFlag2, sOptionalDataCollectionFlag3, sOptionalDataCollectionFlag4, supplierCode,
				null, null, null);
		
	}

	public void insertDiscrepancyComponent(String  sDiscrepancyId, Number  nDiscrepancyLineNumber, String  sPartNumber, String  sPartChange, 
			String  sReferenceDesignator, String  sFindNumber, String  sReferenceSubDesignator, Number  nAffectedQuantity, Number  nDefectCount, 
			String  sComponentDispositionType, String  sNotes, String  sComponentSerialFlag, String  sComponentLotFlag, String  sInstalled, 
			String  sUCFDiscrepancyComponentVCH1, String  sUCFDiscrepancyComponentVCH2, String  sUCFDiscrepancyComponentVCH3, String  sUCFDiscrepancyComponentVCH4, 
			Number  nUCFDiscrepancyComponentNumber1, Date  aUCFDiscrepancyComponentDate1, String  sUCFDiscrepancyComponentFlag1, String  sPlannedPartNumber, 
			String  sPlannedPartChange, String  sUCFDiscrepancyComponentVCH5, String  sUCFDiscrepancyComponentVCH6, String  sUCFDiscrepancyComponentVCH7, 
			String  sUCFDiscrepancyComponentVCH8, String  sUCFDiscrepancyComponentVCH9, String  sUCFDiscrepancyComponentVCH10, String  sUCFDiscrepancyComponentVCH11, 
			String  sUCFDiscrepancyComponentVCH12, String  sUCFDiscrepancyComponentVCH13, String  sUCFDiscrepancyComponentVCH14, String  sUCFDiscrepancyComponentVCH15, 
			Number  nUCFDiscrepancyComponentNumber2, Number  nUCFDiscrepancyComponentNumber3, Number  nUCFDiscrepancyComponentNumber4, Number  nUCFDiscrepancyComponentNumber5, 
			Date  aUCFDiscrepancyComponentDate2, Date  aUCFDiscrepancyComponentDate3, Date  aUCFDiscrepancyComponentDate4, Date  aUCFDiscrepancyComponentDate5, 
			String  sUCFDiscrepancyComponentFlag2, String  sUCFDiscrepancyComponentFlag3, String  sUCFDiscrepancyComponentFlag4, String  sUCFDiscrepancyComponentFlag5, 
			String  sUCFDiscrepancyComponentVch2551, String  sUCFDiscrepancyComponentVch2552, String  sUCFDiscrepancyComponentVch2553, String  sUCFDiscrepancyComponentVch40001, 
			String  sUCFDiscrepancyComponentVch40002, String  sPartDataCollectionId, String  sComponentSpoolFlag, String  sComponentExpFlag, String  sOptionalDataCollectionFlag1, 
			String  sOptionalDataCollectionFlag2, String  sOptionalDataCollectionFlag3, String  sOptionalDataCollectionFlag4, String supplierCode, String poNumber, String poRelease, 
			String poLineItem) {
		
		// Adds null replacement part number and change, UOM and block id before the full method.
		this.insertDiscrepancyComponent(sDiscrepancyId, nDiscrepancyLineNumber, sPartNumber, sPartChange, 
				sReferenceDesignator, sFindNumber, sReferenceSubDesignator, nAffectedQuantity, nDefectCount, 
				sComponentDispositionType, sNotes, sComponentSerialFlag, sComponentLotFlag, sInstalled, 
				sUCFDiscrepancyComponentVCH1, sUCFDiscrepancyComponentVCH2, sUCFDiscrepancyComponentVCH3, sUCFDiscrepancyComponentVCH4, 
				nUCFDiscrepancyComponentNumber1, aUCFDiscrepancyComponentDate1, sUCFDiscrepancyComponentFlag1, sPlannedPartNumber, 
				sPlannedPartChange, sUCFDiscrepancyComponentVCH5, sUCFDiscrepancyComponentVCH6, sUCFDiscrepancyComponentVCH7, 
				sUCFDiscrepancyComponentVCH8, sUCFDiscrepancyComponentVCH9, sUCFDiscrepancyComponentVCH10, sUCFDiscrepancyComponentVCH11, 
				sUCFDiscrepancyComponentVCH12, sUCFDiscrepancyComponentVCH13, sUCFDiscrepancyComponentVCH14, sUCFDiscrepancyComponentVCH15, 
				nUCFDiscrepancyComponentNumber2, nUCFDiscrepancyComponentNumber3, nUCFDiscrepancyComponentNumber4, nUCFDiscrepancyComponentNumber5, 
				aUCFDiscrepancyComponentDate2, aUCFDiscrepancyComponentDate3, aUCFDiscrepancyComponentDate4, aUCFDiscrepancyComponentDate5, 
				sUCFDiscrepancyComponentFlag2, sUCFDiscrepancyComponentFlag3, sUCFDiscrepancyComponentFlag4, sUCFDiscrepancyComponentFlag5, 
				sUCFDiscrepancyComponentVch2551, sUCFDiscrepancyComponentVch2552, sUCFDiscrepancyComponentVch2553, sUCFDiscrepancyComponentVch40001, 
				sUCFDiscrepancyComponentVch40002, sPartDataCollectionId, sComponentSpoolFlag, sComponentExpFlag, sOptionalDataCollectionFlag1, 
				sOptionalDataCollectionFlag2, sOptionalDataCollectionFlag3, sOptionalDataCollectionFlag4, supplierCode, poNumber, poRelease, 
				poLineItem, null, null, null, null);
		
	}

    @Override
    public void insertDiscrepancyComponent(String discrepancyId, Number discrepancyLineNumber, String partNumber,
            String partChange, String referenceDesignator, String findNumber, String referenceSubDesignator,
            Number affectedQuantity, Number defectCount, String componentDispositionType, String notes,
            String componentSerialFlag, String componentLotFlag, String installed, String ucfDiscrepancyComponentVch1,
            String ucfDiscrepancyComponentVch2, String ucfDiscrepancyComponentVch3, String ucfDiscrepancyComponentVch4,
            Number ucfDiscrepancyComponentNumber1, Date ucfDiscrepancyComponentDate1,
            String ucfDiscrepancyComponentFlag1, String plannedPartNumber, String plannedPartChange,
            String ucfDiscrepancyComponentVch5, String ucfDiscrepancyComponentVch6, String ucfDiscrepancyComponentVch7,
            String ucfDiscrepancyComponentVch8, String ucfDiscrepancyComponentVch9, String ucfDiscrepancyComponentVch10,
            String ucfDiscrepancyComponentVch11, String ucfDiscrepancyComponentVch12,
            String ucfDiscrepancyComponentVch13, String ucfDiscrepancyComponentVch14,
            String ucfDiscrepancyComponentVch15, Number ucfDiscrepancyComponentNumber2,
            Number ucfDiscrepancyComponentNumber3, Number ucfDiscrepancyComponentNumber4,
            Number ucfDiscrepancyComponentNumber5, Date ucfDiscrepancyComponentDate2,
            Date ucfDiscrepancyComponentDate3, Date ucfDiscrepancyComponentDate4, Date ucfDiscrepancyComponentDate5,
            String ucfDiscrepancyComponentFlag2, String ucfDiscrepancyComponentFlag3,
            String ucfDiscrepancyComponentFlag4, String ucfDiscrepancyComponentFlag5,
            String ucfDiscrepancyComponentVch2551, String ucfDiscrepancyComponentVch2552,
            String ucfDiscrepancyComponentVch2553, String ucfDiscrepancyComponentVch40001,
            String ucfDiscrepancyComponentVch40002, String partDataCollectionId,
            String componentSpoolFlag, String componentExpFlag, String optionalDataCollectionFlag1,
            String optionalDataCollectionFlag2, String optionalDataCollectionFlag3, String optionalDataCollectionFlag4,
            String supplierCode, String poNumber, String poRelease, String poLineItem, String replacementPartNo,
            String replacementPartChg, String uom, String blockId) {
        // Reads the line's part and status; a component with the line's own part number is
        // refused. The status is reused by the validations below instead of being read again.
        String discrepancyLineStatus = raiseErrorIfComponentPartAndDiscrepancyPartAreSame(discrepancyId,
                discrepancyLineNumber, partNumber);

        // A blank part data collection id gets a new sequence value. This id keys the component
        // row, the duplicate check and the serial/lot UDV.
        partDataCollectionId = StringUtils.defaultIfEmpty(partDataCollectionId,
                operationDao.selectNextSoluminaSequence());

        // A blank revision becomes N/A before the item lookup and the insert.
        partChange = StringUtils.defaultIfEmpty(partChange, "N/A");

        // Part, reference designator, quantity and UOM rules, the line change check, the line
        // status and the installed-needs-order rule all run before anything is written.
        validationsForDiscItemComponentInsert(discrepancyId, discrepancyLineNumber, partNumber, referenceDesignator,
                affectedQuantity, componentSerialFlag, installed, uom, discrepancyLineStatus);

        // Item id of the part and revision; a missing item raises MFI_56538.
        String installItemId = getInstalledItemIdOrRaiseErrorIfItemNotExist(partNumber, partChange);
        // The supplier code is translated to a location id, and the insert receives that id.
        String supplierId = orderDao.selectLocationId(supplierCode);

        // All four flags default to N when no component disposition type is given.
        Map<String, String> flagInfoMap = getFlagsInfoAssociatedWithComponentDispositionType(componentDispositionType);

        String returnToVendorFlag = flagInfoMap.get("returnToVendorFlag");
        String replaceWithDiffPartFlag = flagInfoMap.get("replaceWithDiffPartFlag");
        String removeFlag = flagInfoMap.get("removeFlag");
        
        // Return-to-vendor types need supplier code, PO number and release; scrap types need
        // QA_SCRAP.
        validateMandatoryFieldsIfReturnToVendorFlagIsY(supplierCode, poNumber, poRelease, returnToVendorFlag);
        validateRequiredPrivilege(flagInfoMap);

        // Replacement part values survive only for types whose replace-with-different-part flag is
        // Y, so they are cleared even when the caller supplied them.
        if (!SoluminaUtils.stringEquals(replaceWithDiffPartFlag, "Y")) {
            replacementPartNo = null;
            replacementPartChg = null;
        }

        // Set disc item lines as Item's Disposed
        discrepancyDao.updateDiscrepancyItem("Y", discrepancyId, discrepancyLineNumber);

        String tempComponentSerialFlag = null;
        String tempComponentLotFlag = null;
        String tempComponentSpoolFlag = null;
        String tempComponentExpFlag = null;
        String tempOptionalDataCollectionFlag1 = null;
        String tempOptionalDataCollectionFlag2 = null;
        String tempOptionalDataCollectionFlag3 = null;
        String tempOptionalDataCollectionFlag4 = null;

        // N/A replaces a blank reference designator for the insert, the UDV parameters and the
        // item-flag lookup.
        String tempReferenceDesignator = StringUtils.defaultIfEmpty(referenceDesignator, "N/A");
        // Installed components take serial, lot, spool, expiry and optional data-collection flags
        // from the planned operation item; uninstalled ones take the caller's flags.
        if (SoluminaUtils.stringEquals(installed, "Y")) {
            Map<String, String> itemFlagsMap = getItemFlagsMap(partNumber, partChange, plannedPartNumber,
                    plannedPartChange, referenceDesignator, discrepancyId, discrepancyLineNumber, installItemId,
                    partDataCollectionId);

            tempComponentSerialFlag = itemFlagsMap.get("SERIAL_FLAG");
            tempComponentLotFlag = itemFlagsMap.get("LOT_FLAG");
            tempComponentSpoolFlag = itemFlagsMap.get("SPOOL_FLAG");
            tempComponentExpFlag = itemFlagsMap.get("EXP_FLAG");
            tempOptionalDataCollectionFlag1 = itemFlagsMap.get("OPT_DC1_FLAG");
            tempOptionalDataCollectionFlag2 = itemFlagsMap.get("OPT_DC2_FLAG");
            tempOptionalDataCollectionFlag3 = itemFlagsMap.get("OPT_DC3_FLAG");
            tempOptionalDataCollectionFlag4 = itemFlagsMap.get("OPT_DC4_FLAG");
        } else {
            tempComponentSerialFlag = componentSerialFlag;
            tempComponentLotFlag = componentLotFlag;
            tempComponentSpoolFlag = componentSpoolFlag;
            tempComponentExpFlag = componentExpFlag;
            tempOptionalDataCollectionFlag1 = optionalDataCollectionFlag1;
            tempOptionalDataCollectionFlag2 = optionalDataCollectionFlag2;
            tempOptionalDataCollectionFlag3 = optionalDataCollectionFlag3;
            tempOptionalDataCollectionFlag4 = optionalDataCollectionFlag4;
        }

        // Y when a rework hold with redisposition units exists; it scopes the duplicate check and
        // is stored on the new row.
        String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId,
                discrepancyLineNumber);
        
        
        // Refuses a second component with the same part data collection id and item on this line.
        raiseErrorIfDiscrepancyComponentAlreadyExists(discrepancyId, discrepancyLineNumber, partNumber, partChange,
                partDataCollectionId, installItemId, isFinalComponentDisposition);

        // 1 for an installed component, 0 otherwise.
        Number cFlags = getCflagsValue(installed, discrepancyId, discrepancyLineNumber);
        // Evaluated before the insert: when the line has no component yet, this one becomes the
        // main component. Evaluating it after the insert would make every component non-main.
        Map<String, String> mainCompAndSpoolFlagMap = getSpoolFlagAndMainCompFlagWithCompExpFlag(discrepancyId,
                discrepancyLineNumber, componentSpoolFlag, tempComponentSpoolFlag, componentExpFlag,
                tempComponentExpFlag);

        // Main component flag
        String mainComponentFlag = mainCompAndSpoolFlagMap.get("mainComponentFlag");
        // Spool and expiry flags after defaulting to the item value, then the caller's value, then
        // N.
        tempComponentSpoolFlag = mainCompAndSpoolFlagMap.get("componentSpoolFlag");
        tempComponentExpFlag = mainCompAndSpoolFlagMap.get("componentExpFlag");

        // Set stop orders when removeFlag is Y
        String lienDiscStopOrders = "";
        String lienDiscInheritedStopOrders = "";
        // Remove-type dispositions copy the lien stop-order settings onto the component; other
        // types store empty strings.
        if (StringUtils.equals(removeFlag, "Y")) {
            Map<String, String> lienDiscStopAndLienInhDiscStopValuesMap = workOrderDiscrepancy
                    .getLienDiscStopAndLienInhDiscStopValues();
            lienDiscStopOrders = lienDiscStopAndLienInhDiscStopValuesMap
                    .get("LIEN_DISC_STOP_ORDERS");
            lienDiscInheritedStopOrders = lienDiscStopAndLienInhDiscStopValuesMap
                    .get("LIEN_DISC_INHERITED_STOP_ORDERS");
        }

        // Insert the component
        discrepancyDao.insertDiscrepancyComponent(discrepancyId, discrepancyLineNumber, installItemId,
                tempReferenceDesignator, ContextUtil.getUsername(), partNumber, partChange, findNumber, uom,
                referenceSubDesignator, affectedQuantity, defectCount, componentDispositionType, notes,
                tempComponentSerialFlag, tempComponentLotFlag, cFlags, ucfDiscrepancyComponentVch1,
                ucfDiscrepancyComponentVch2, ucfDiscrepancyComponentVch3, ucfDiscrepancyComponentVch4,
                ucfDiscrepancyComponentNumber1, ucfDiscrepancyComponentDate1, ucfDiscrepancyComponentFlag1,
                ucfDiscrepancyComponentVch5, ucfDiscrepancyComponentVch6, ucfDiscrepancyComponentVch7,
                ucfDiscrepancyComponentVch8, ucfDiscrepancyComponentVch9, ucfDiscrepancyComponentVch10,
                ucfDiscrepancyComponentVch11, ucfDiscrepancyComponentVch12, ucfDiscrepancyComponentVch13,
                ucfDiscrepancyComponentVch14, ucfDiscrepancyComponentVch15, ucfDiscrepancyComponentNumber2,
                ucfDiscrepancyComponentNumber3, ucfDiscrepancyComponentNumber4, ucfDiscrepancyComponentNumber5,
                ucfDiscrepancyComponentDate2, ucfDiscrepancyComponentDate3, ucfDiscrepancyComponentDate4,
                ucfDiscrepancyComponentDate5, ucfDiscrepancyComponentFlag2, ucfDiscrepancyComponentFlag3,
                ucfDiscrepancyComponentFlag4, ucfDiscrepancyComponentFlag5, ucfDiscrepancyComponentVch2551,
                ucfDiscrepancyComponentVch2552, ucfDiscrepancyComponentVch2553, ucfDiscrepancyComponentVch40001,
                ucfDiscrepancyComponentVch40002, partDataCollectionId,
                tempComponentSpoolFlag, tempComponentExpFlag, tempOptionalDataCollectionFlag1,
                tempOptionalDataCollectionFlag2, tempOptionalDataCollectionFlag3, tempOptionalDataCollectionFlag4,
                supplierId, poNumber, poRelease, poLineItem, replacementPartNo, replacementPartChg, mainComponentFlag,
                lienDiscStopOrders, lienDiscInheritedStopOrders, isFinalComponentDisposition);

        // Create defect containment hold if disc item is live
        boolean isDiscItemLiveForDefectContainment = inspectionOrderHoldDao
                .selectIsDiscItemLiveForDefectContainment(discrepancyId, discrepancyLineNumber);
        // Containment holds are considered only after the component row exists.
        createDefectContainmentHoldIfDiscItemIsLive(discrepancyId, discrepancyLineNumber, partNumber, partChange,
                installItemId, isDiscItemLiveForDefectContainment);

        // If Main component, update responsibleResourceType
        // mfi_discrepancy_component
        updateRespResourceTypeAndInsertOrUpdateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, partNumber,
                partChange, componentSerialFlag, componentLotFlag, partDataCollectionId, blockId, installItemId,
                tempReferenceDesignator, mainComponentFlag);
    }

    protected String isReworkHoldExistWithRedispositionUnits(String discrepancyId, Number discrepancyLineNumber) {
        // Turns the hold DAO's boolean into the Y/N string stored on component rows.
        return holdDao.isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber) ? "Y" : "N";
    }

    /**
     * Only a scrap flag of exactly Y requires QA_SCRAP.
     */
    protected void validateRequiredPrivilege(Map<String, String> flagInfoMap) {
        String scrapFlag = flagInfoMap.get("scrapFlag");
        if ("Y".equals(scrapFlag)) {
            validator.checkUserPrivilege("QA_SCRAP");
        }
    }

    /**
     * Order: mandatory part, quantity and UOM rules, line change check, status refusal, then the
     * installed-needs-order rule.
     */
    protected void validationsForDiscItemComponentInsert(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String referenceDesignator, Number affectedQuantity,
            String componentSerialFlag, String installed, String uom, String discrepancyLineStatus) {
        validator.checkMandatoryField("Part No", partNumber, "MFI_54835");
        validationsBeforeDiscrepancyComponentInsert(referenceDesignator, affectedQuantity, componentSerialFlag,
                installed, uom);
        checkChangeOk(discrepancyId, discrepancyLineNumber);
        validateComponentLotSerial(discrepancyId, discrepancyLineNumber, discrepancyLineStatus);
        checkComponentIsUninstalled(discrepancyId, discrepancyLineNumber, installed);
    }

    /**
     * Returns the four flags under fixed keys; each is N when no disposition type is given.
     */
    protected Map<String, String> getFlagsInfoAssociatedWithComponentDispositionType(String componentDispositionType) {
        Map<String, String> flagInfoMap = new HashMap<String, String>();
        String returnToVendorFlag = "N";
        String replaceWithDiffPartFlag = "N";
        String scrapFlag = "N";
        String removeFlag = "N";

        if (componentDispositionType != null && StringUtils.isNotEmpty(componentDispositionType)) {
            // getting values returned to vendor flag and replace with diff part
            // from component Disp Type table
            Map componentDispositionFlagsMap = componentDispositionTypeDao
                    .selectComonentDispositionFlags(componentDispositionType);

            // Columns that are null in the disposition type row stay null here rather than N.
            returnToVendorFlag = (String) componentDispositionFlagsMap.get("RETURN_TO_VENDOR");
            replaceWithDiffPartFlag = (String) componentDispositionFlagsMap.get("REPLACE_WITH_DIFF_PART_FLAG");
            scrapFlag = (String) componentDispositionFlagsMap.get("SCRAP_FLAG");
            removeFlag = (String) componentDispositionFlagsMap.get("REMOVE_FLAG");
        }
        flagInfoMap.put("returnToVendorFlag", returnToVendorFlag);
        flagInfoMap.put("replaceWithDiffPartFlag", replaceWithDiffPartFlag);
        flagInfoMap.put("scrapFlag", scrapFlag);
        flagInfoMap.put("removeFlag", removeFlag);

        return flagInfoMap;
    }

    /**
     * A duplicate is a component on the same line with the same part data collection id, item and
     * final-disposition marker; the error names part and revision.
     */
    protected void raiseErrorIfDiscrepancyComponentAlreadyExists(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String partDataCollectionId, String installItemId, String isFinalComponentDisposition) {
        boolean discrepancyComponentExists = discrepancyDao.selectDiscrepancyComponentExists(discrepancyId,
                discrepancyLineNumber, partDataCollectionId, installItemId, isFinalComponentDisposition);
        if (discrepancyComponentExists) {
            message.raiseError("MFI_A2867529738C4A3791D5B37DEC6C42C8", partNumber, partChange);
        }
    }

    /**
     * The main flag is Y only when the line has no component yet. Spool and expiry take the
     * resolved item flag, else the caller's flag, else N. Example: uninstalled, caller spool flag
     * null; both values are blank, so N is returned.
     */
    protected Map<String, String> getSpoolFlagAndMainCompFlagWithCompExpFlag(String discrepancyId,
            Number discrepancyLineNumber, String componentSpoolFlag, String tempComponentSpoolFlag,
            String componentExpFlag, String tempComponentExpFlag) {
        Map<String, String> mainAndSpoolFlagMap = new HashMap<String, String>();
        boolean isDiscComponentExists = discrepancyDao.selectDiscrepancyComponentExists(discrepancyId,
                discrepancyLineNumber);
        String mainComponentFlag = "N";
        if (!isDiscComponentExists) {
            mainComponentFlag = "Y";
        }
        if (StringUtils.isEmpty(componentSpoolFlag)) {
            componentSpoolFlag = "N";
        }
        if (StringUtils.isEmpty(componentExpFlag)) {
            componentExpFlag = "N";
        }
        tempComponentSpoolFlag = StringUtils.defaultIfEmpty(tempComponentSpoolFlag, componentSpoolFlag);
        tempComponentExpFlag = StringUtils.defaultIfEmpty(tempComponentExpFlag, componentExpFlag);
        mainAndSpoolFlagMap.put("mainComponentFlag", mainComponentFlag);
        mainAndSpoolFlagMap.put("componentSpoolFlag", tempComponentSpoolFlag);
        mainAndSpoolFlagMap.put("componentExpFlag", tempComponentExpFlag);
        return mainAndSpoolFlagMap;
    }

    protected void createDefectContainmentHoldIfDiscItemIsLive(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String installItemId, boolean isDiscItemLiveForDefectContainment) {
        // Only for a line live for defect containment: with a responsible supplier code and at
        // least one affected inspection order for the item and supplier, holds are created and a
        // message names part, revision and the supplier code from the hold function. A missing
        // supplier row is logged and nothing is created.
        if (isDiscItemLiveForDefectContainment) {
            try {
                Map supplierMap = caDao.selectAffectedSupplierMap(discrepancyId, discrepancyLineNumber);

                String responsibleSupplierCode = (String) supplierMap.get("RESP_SUPPLIER_CODE");
                String responsibleSupplierId = (String) supplierMap.get("RESP_SUPPLIER_ID");

                if (StringUtils.isNotEmpty(responsibleSupplierCode)) {
                    List affectedInspectionOrdersList = inspectionOrderHoldDao
                            .selectAffectedInspectionOrders(installItemId, responsibleSupplierId, discrepancyId,
                                    discrepancyLineNumber);

                    // Create defect containment hold
                    if (affectedInspectionOrdersList.size() > 0) {
                        String supplierCode = inspectionOrderHold.createDefectContainmentHolds(discrepancyId,
                                discrepancyLineNumber, installItemId, responsibleSupplierCode);

                        String affectedItemSuppliers = "\n\t" + message
                                .buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", partNumber,
                                        partChange, supplierCode, false);

                        message.showMessage("MFI_239489C613034BC9BDB43DBEF2A47166", affectedItemSuppliers);
                    }
                }

            } catch (EmptyResultDataAccessException e) {
                logger.debug(e.getMessage(), e);
            }
        }
    }

    protected void updateRespResourceTypeAndInsertOrUpdateDiscItemBlockStatus(String discrepancyId,
            Number discrepancyLineNumber, String partNumber, String partChange, String componentSerialFlag,
            String componentLotFlag, String partDataCollectionId,
            String blockId, String installItemId, String tempReferenceDesignator, String mainComponentFlag) {
        // If Main component, update responsibleResourceType
        // mfi_discrepancy_component
        updateResponsibleResourceTypeIfMainComponentFlagIsY(discrepancyId, discrepancyLineNumber, mainComponentFlag);

        if (StringUtils.isNotEmpty(blockId)) {
            showUdvForInsertingDiscItemComponentSerialLot(discrepancyId, discrepancyLineNumber, partNumber, partChange,
                    componentSerialFlag, componentLotFlag, partDataCollectionId, blockId, installItemId,
                    tempReferenceDesignator);
        }

        insertOrUpdateComponentBlockStatus(discrepancyId, discrepancyLineNumber);
    }

    protected void showUdvForInsertingDiscItemComponentSerialLot(String discrepancyId, Number discrepancyLineNumber,
            String partNumber, String partChange, String componentSerialFlag, String componentLotFlag,
            String partDataCollectionId, String blockId,
            String installItemId, String tempReferenceDesignator) {
        // Show the insert UDV for the component serial/lot
        StringBuffer params = new StringBuffer().append("DISC_ID=").append(wrapUtils.wrapValue(discrepancyId))
                .append(",DISC_LINE_NO=").append(wrapUtils.wrapValue(discrepancyLineNumber)).append(",REF_DES=")
                .append(wrapUtils.wrapValue(tempReferenceDesignator)).append(",LOT_FLAG=")
                .append(wrapUtils.wrapValue(componentLotFlag)).append(",SERIAL_FLAG=")
                .append(wrapUtils.wrapValue(componentSerialFlag)).append(",PART_DAT_COL_ID=")
                .append(wrapUtils.wrapValue(partDataCollectionId)).append(",INSTALL_PART_NO=")
                .append(wrapUtils.wrapValue(partNumber)).append(",INSTALL_PART_REV=")
                .append(wrapUtils.wrapValue(partChange)).append(",ITEM_ID=").append(wrapUtils.wrapValue(installItemId))
                .append(",CURRENT_BLOCK=").append(blockId);

        event.showUdv("MFI_1010928", StringUtils.upperCase("Insert"), null, null, params.toString());
    }

    protected void insertOrUpdateComponentBlockStatus(String discrepancyId, Number discrepancyLineNumber) {
        // Insert the component block status; mark it pending if the insert failed
        boolean exceptionThrownWhileInsertingBlock = diWorkflow.insertDiscItemCompBlockStatus(discrepancyId,
                discrepancyLineNumber);

        if (exceptionThrownWhileInsertingBlock) {
            discrepancyDao.updateDiscItemCompBlockStatus(discrepancyId, discrepancyLineNumber,
                    "PENDING");
        }

    }

    protected void updateResponsibleResourceTypeIfMainComponentFlagIsY(
            String discrepancyId,
            Number discrepancyLineNumber,
            String mainComponentFlag) {
        // Only the main component sets the line's responsible resource type to Part.
        if (SoluminaUtils.stringEquals(mainComponentFlag, "Y")) {
            hold.updateResponsibleResourceType(discrepancyId, discrepancyLineNumber, "Part");
        }
    }

    protected Map<String, String> getItemFlagsMap(
            String partNumber,
            String partChange,
            String plannedPartNumber,
            String plannedPartChange,
            String referenceDesignator,
            String discrepancyId,
            Number discrepancyLineNumber,
            String installItemId,
            String partDataCollectionId) {
        Map<String, String> serialLotSpoolExpirationAndDcFlagsMap = new HashMap<String, String> ();// MAP.DECLARE
        String tempComponentSerialFlag = null;
        String tempComponentLotFlag = null;
        String tempComponentSpoolFlag = null;
        String tempComponentExpFlag = null;
        String tempOptionalDataCollectionFlag1 = null;
        String tempOptionalDataCollectionFlag2 = null;
        String tempOptionalDataCollectionFlag3 = null;
        String tempOptionalDataCollectionFlag4 = null;

        String tempReferenceDesignator = StringUtils.defaultIfEmpty(referenceDesignator, "N/A");

        // Flags come from the operation item planned for the planned part at the reference
        // designator. No match raises MFI_56907; several are narrowed by line, install item and
        // part data collection id, the first row wins, and none left raises the same error.
        String plannedItemId = discrepancyDao.selectItemId(plannedPartNumber, plannedPartChange);

        try {
            // The EmptyResultDataAccessException catch must stay above the
            // IncorrectResultSizeDataAccessException one, since it is its subclass; swapped, a
            // missing row would take the narrowing path.
            Map operationItemMap = discrepancyDao.selectOperationItem(plannedItemId, tempReferenceDesignator);// MAP.FETCH

            tempComponentSerialFlag = (String)operationItemMap.get("SERIAL_FLAG");
            tempComponentLotFlag = (String)operationItemMap.get("LOT_FLAG");
            tempComponentSpoolFlag = (String)operationItemMap.get("SPOOL_FLAG");
            tempComponentExpFlag = (String)operationItemMap.get("EXP_FLAG");
            tempOptionalDataCollectionFlag1 = (String)operationItemMap.get("OPT_DC1_FLAG");
            tempOptionalDataCollectionFlag2 = (String)operationItemMap.get("OPT_DC2_FLAG");
            tempOptionalDataCollectionFlag3 = (String)operationItemMap.get("OPT_DC3_FLAG");
            tempOptionalDataCollectionFlag4 = (String)operationItemMap.get("OPT_DC4_FLAG");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_56907", partNumber, partChange, referenceDesignator);

        } catch (IncorrectResultSizeDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);

            // More than one operation item matched; narrow the lookup by discrepancy line and install item
            List operationItemList = null;
            // Called with the caller's reference designator, not with the N/A default used by the
            // first lookup.
            operationItemList = discrepancyDao.selectOperationItem(discrepancyId, discrepancyLineNumber, plannedItemId,
                    referenceDesignator, installItemId, partDataCollectionId);// LIST.FETCH

            if (operationItemList.size() > 0) {
                Map operationItemMap = (Map)operationItemList.get(0);

                tempComponentSerialFlag = (String)operationItemMap.get("SERIAL_FLAG");
                tempComponentLotFlag = (String)operationItemMap.get("LOT_FLAG");
                tempComponentSpoolFlag = (String)operationItemMap.get("SPOOL_FLAG");
                tempComponentExpFlag = (String)operationItemMap.get("EXP_FLAG");
                tempOptionalDataCollectionFlag1 = (String)operationItemMap.get("OPT_DC1_FLAG");
                tempOptionalDataCollectionFlag2 = (String)operationItemMap.get("OPT_DC2_FLAG");
                tempOptionalDataCollectionFlag3 = (String)operationItemMap.get("OPT_DC3_FLAG");
                tempOptionalDataCollectionFlag4 = (String)operationItemMap.get("OPT_DC4_FLAG");
            } else {
                message.raiseError("MFI_56907", partNumber, partChange, referenceDesignator);
            }
        }
        // Each key is always put; values may be null when no row was found.
        serialLotSpoolExpirationAndDcFlagsMap.put("SERIAL_FLAG", tempComponentSerialFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("LOT_FLAG", tempComponentLotFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("SPOOL_FLAG", tempComponentSpoolFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("EXP_FLAG", tempComponentExpFlag);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC1_FLAG", tempOptionalDataCollectionFlag1);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC2_FLAG", tempOptionalDataCollectionFlag2);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC3_FLAG", tempOptionalDataCollectionFlag3);
        serialLotSpoolExpirationAndDcFlagsMap.put("OPT_DC4_FLAG", tempOptionalDataCollectionFlag4);

        return serialLotSpoolExpirationAndDcFlagsMap;
    }

    protected String getInstalledItemIdOrRaiseErrorIfItemNotExist (
            String partNumber,
            String partChange) {

        // Returns the ITEM_ID for part and revision; on a miss it raises MFI_56538 and the empty
        // string stays the result.
        String installedItemId = "";

        try {
            Map itemDescriptionMap = discrepancyDao.selectItemIdUnitOfMeasure(partNumber, partChange);// MAP.FETCH
            installedItemId = (String)itemDescriptionMap.get("ITEM_ID");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("MFI_56538");
        }
        return installedItemId;
    }

    protected void validateMandatoryFieldsIfReturnToVendorFlagIsY (
            String supplierCode,
            String poNumber,
            String poRelease,
            String returnToVendorFlag) {
        // Supplier code, PO number and release are required; the PO line item is not checked.
        if (SoluminaUtils.stringEquals(returnToVendorFlag, "Y")) {
            validator.checkMandatoryField("Supplier Code", supplierCode, "MFI_418DD0FA79F4438CBBC45E88AF76A6B8");
            validator.checkMandatoryField("PO Number", poNumber, "MFI_418DD0FA79F4438CBBC45E88AF76A6B8");
            validator.checkMandatoryField("PO Release", poRelease, "MFI_418DD0FA79F4438CBBC45E88AF76A6B8");
        }
    }

    protected String raiseErrorIfComponentPartAndDiscrepancyPartAreSame (
            String discrepancyId,
            Number discrepancyLineNumber,
            String partNumber) {
        String discrepancyLineStatus = null;
        String discrepancyPartNumber = null;
        Map discrepancyItemInfoMap = discrepancyDao.selectDiscrepancyComponentItemInformation(discrepancyId, discrepancyLineNumber);// MAP.FETCH

        discrepancyPartNumber = (String)discrepancyItemInfoMap.get("PART_NO");
        discrepancyLineStatus = (String)discrepancyItemInfoMap.get("DISC_LINE_STATUS");
        // The line's status is returned so the caller need not read it again.
        if (SoluminaUtils.stringEquals(discrepancyPartNumber, partNumber)) {
            message.raiseError("MFI_1058");
        }

        return discrepancyLineStatus;
    }

    protected void validationsBeforeDiscrepancyComponentInsert(
            String referenceDesignator,
            Number affectedQuantity,
            String componentSerialFlag,
            String installed,
            String uom) {
        // An installed component without a reference designator raises MFI_55887 and skips the
        // null-quantity check.
        if (StringUtils.isEmpty(referenceDesignator) && SoluminaUtils.stringEquals(installed, "Y")) {
            message.raiseError("MFI_55887");
        } else {
            if (affectedQuantity == null) {
                message.raiseError("MFI_56558");
            }
        }

        // The integer flag of the UOM drives the quantity rules; a UOM without a flag skips both
        // quantity checks below.
        String unitsIntegerFlag = discrepancyDao.selectIntegerFlag(uom);
        // Example: integer flag N with quantity 0 raises MFI_60009. Integer flag Y with 2.5 or 0.5
        // raises MFI_60010, as a whole quantity of at least 1 is needed.
        if (SoluminaUtils.stringEquals(unitsIntegerFlag, "N") && (affectedQuantity == null || affectedQuantity.doubleValue() <= 0)) {
            message.raiseError("MFI_60009");
        } else {
            // Integer units need a whole quantity of at least one
            if (SoluminaUtils.stringEquals(unitsIntegerFlag, "Y")
                    && (affectedQuantity != null)
                    && (affectedQuantity.doubleValue() < 1 || (affectedQuantity.intValue() != affectedQuantity.doubleValue()))) {
                message.raiseError("MFI_60010");
            }
        }

        // Serial-controlled components need a UOM whose integer flag is N-less; a flag of N
        // together with serial flag Y raises MFI_51901.
        if (StringUtils.equalsIgnoreCase(unitsIntegerFlag, "N") && StringUtils.equalsIgnoreCase(componentSerialFlag, "Y")) {
            message.raiseError("MFI_51901");
        }
    }

    // Defaults the reused-serial flag to "N"
    public void insertSerial(
            String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String partNumber,
            String partChange,
            String referenceDesignator,
            String serial,
            String lot,
            Number affectedQuantity,
            String serialFlag,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String installed,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002) {
        insertSerial(
                discrepancyId,
                discrepancyLineNumber,
                itemId,
                partNumber,
                partChange,
                referenceDesignator,
                serial,
                lot,
                affectedQuantity,
                serialFlag,
                lotFlag,
                parentSerialNumber,
                parentLotNumber,
                installed,
                ucfDiscrepancyComponentSrlVch1,
                ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3,
                ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1,
                ucfDiscrepancyComponentSrlVch6,
                ucfDiscrepancyComponentSrlVch7,
                ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10,
                ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12,
                ucfDiscrepancyComponentSrlVch13,
                ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2,
                ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4,
                ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2,
                ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4,
                ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551,
                ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553,
                ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002,
                "N");
    }

    /**
     * Adds a null part data collection id.
     */
    public void insertSerial(
            String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String partNumber,
            String partChange,
            String referenceDesignator,
            String serial,
            String lot,
            Number affectedQuantity,
            String serialFlag,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String installed,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002,
            String reusedSerialDisc) {
        insertSerial(
                discrepancyId,
                discrepancyLineNumber,
                itemId,
                partNumber,
                partChange,
                referenceDesignator,
                serial,
                lot,
                affectedQuantity,
                serialFlag,
                lotFlag,
                parentSerialNumber,
                parentLotNumber,
                installed,
                ucfDiscrepancyComponentSrlVch1,
                ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3,
                ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1,
                ucfDiscrepancyComponentSrlVch6,
                ucfDiscrepancyComponentSrlVch7,
                ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10,
                ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12,
                ucfDiscrepancyComponentSrlVch13,
                ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2,
                ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4,
                ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2,
                ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4,
                ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551,
                ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553,
                ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002,
                reusedSerialDisc,
                null);
	}

    /**
     * Adds a null block id before the full method.
     */
    public void insertSerial(
            String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String partNumber,
            String partChange,
            String referenceDesignator,
            String serial,
            String lot,
            Number affectedQuantity,
            String serialFlag,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
            String installed,
            String ucfDiscrepancyComponentSrlVch1,
            String ucfDiscrepancyComponentSrlVch2,
            String ucfDiscrepancyComponentSrlVch3,
            String ucfDiscrepancyComponentSrlVch4,
            String ucfDiscrepancyComponentSrlVch5,
            String ucfDiscrepancyComponentSrlFlag1,
            Date ucfDiscrepancyComponentSrlDate1,
            Number ucfDiscrepancyComponentSrlNumber1,
            String ucfDiscrepancyComponentSrlVch6,
            String ucfDiscrepancyComponentSrlVch7,
            String ucfDiscrepancyComponentSrlVch8,
            String ucfDiscrepancyComponentSrlVch9,
            String ucfDiscrepancyComponentSrlVch10,
            String ucfDiscrepancyComponentSrlVch11,
            String ucfDiscrepancyComponentSrlVch12,
            String ucfDiscrepancyComponentSrlVch13,
            String ucfDiscrepancyComponentSrlVch14,
            String ucfDiscrepancyComponentSrlVch15,
            Number ucfDiscrepancyComponentSrlNumber2,
            Number ucfDiscrepancyComponentSrlNumber3,
            Number ucfDiscrepancyComponentSrlNumber4,
            Number ucfDiscrepancyComponentSrlNumber5,
            Date ucfDiscrepancyComponentSrlDate2,
            Date ucfDiscrepancyComponentSrlDate3,
            Date ucfDiscrepancyComponentSrlDate4,
            Date ucfDiscrepancyComponentSrlDate5,
            String ucfDiscrepancyComponentSrlFlag2,
            String ucfDiscrepancyComponentSrlFlag3,
            String ucfDiscrepancyComponentSrlFlag4,
            String ucfDiscrepancyComponentSrlFlag5,
            String ucfDiscrepancyComponentSrlVch2551,
            String ucfDiscrepancyComponentSrlVch2552,
            String ucfDiscrepancyComponentSrlVch2553,
            String ucfDiscrepancyComponentSrlVch40001,
            String ucfDiscrepancyComponentSrlVch40002,
            String reusedSerialDisc,
            String partDataCollectionId) {
        insertSerial(
                discrepancyId,
                discrepancyLineNumber,
                itemId,
                partNumber,
                partChange,
                referenceDesignator,
                serial,
                lot,
                affectedQuantity,
                serialFlag,
                lotFlag,
                parentSerialNumber,
                parentLotNumber,
                installed,
                ucfDiscrepancyComponentSrlVch1,
                ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3,
                ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1,
                ucfDiscrepancyComponentSrlVch6,
                ucfDiscrepancyComponentSrlVch7,
                ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10,
                ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12,
                ucfDiscrepancyComponentSrlVch13,
                ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2,
                ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4,
                ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2,
                ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4,
                ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551,
                ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553,
                ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002,
                reusedSerialDisc,
                partDataCollectionId,
                null);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public void insertSerial(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber,
			String partChange, String referenceDesignator, String serial, String lot, Number affectedQuantity,
			String serialFlag, String lotFlag, String parentSerialNumber, String parentLotNumber, String installed,
			String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
			String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4,
			String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1,
			Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
			String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7,
			String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9,
			String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
			String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13,
			String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
			Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3,
			Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
			Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3,
			Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
			String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3,
			String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
			String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552,
			String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
			String ucfDiscrepancyComponentSrlVch40002, String reusedSerialDisc, String partDataCollectionId,
			String blockId){
		
		// Get the current row for the discrepancy item.
		Map discrepancyItem = discrepancyDao.selectDiscrepancyComponentsItem(discrepancyId, discrepancyLineNumber);
		
		// Order, parent item, the line's affected quantity and status come from the line row; the
		// status is handed to the next check so it is not read again.
		String orderId = (String)discrepancyItem.get("ORDER_ID");
		String parentItemId = (String)discrepancyItem.get("ITEM_ID");
		Number itemAffectedQuantity = (Number)discrepancyItem.get("AFFECTED_QTY");
		String discrepancyLineStatus = (String)discrepancyItem.get("DISC_LINE_STATUS");
		
		//Validate whether operation is allowed on component
		validateComponentLotSerial(discrepancyId, discrepancyLineNumber, discrepancyLineStatus);

		//Affected Quantity
		Number componentAffectedQuantity = discrepancyDao.selectAffectedQuantity(discrepancyId, discrepancyLineNumber,
				partDataCollectionId, itemId,
				isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber));
		
		// Scratch values passed into the per-unit helpers, which fill their own copies per unit;
		// these locals stay null here.
		String tempParentSerialNumber = null;
		String tempParentLotNumber = null;
		
		String lotNumber = null;
		String serialNumber = null;
		String parentSerialId = null;
		String parentLotId = null;
		String lotId = null;
		String serialId = null;
		//Initialize affected suppliers result variable
		String affectedSuppliers = "";
		
		//Item flags
		String itemSerialFlag = (String)discrepancyItem.get("SERIAL_FLAG");
		// Serial and lot flags of the parent item on the line, used for defaults and by the lot
		// path.
		String itemLotFlag = (String)discrepancyItem.get("LOT_FLAG");
		
		//Parent serial and lot number default to N/A when the item is not serial or lot controlled
		if (SoluminaUtils.stringEquals(itemSerialFlag, "N") && StringUtils.isEmpty(parentSerialNumber)) {
			// Parents of items without serial or lot control default to N/A, so the parent serial
			// and lot columns get a value.
			parentSerialNumber = "N/A";
		}
		if (SoluminaUtils.stringEquals(itemLotFlag, "N") && StringUtils.isEmpty(parentLotNumber)){
			parentLotNumber = "N/A";
		}
		
		String userName = ContextUtil.getUsername();
		 // Read once per call and reused for every unit inserted below.
		 boolean isDiscItemLiveForDefectContainment=inspectionOrderHoldDao.selectIsDiscItemLiveForDefectContainment(discrepancyId, discrepancyLineNumber);
		
		// The quantity is checked only when one is given; the serial path does not use it.
		if (affectedQuantity != null) {
			validateAffectedQuantity(discrepancyId, discrepancyLineNumber, itemId, affectedQuantity, partDataCollectionId);
		}
		
		// A serial flag of Y takes precedence; lot control applies only when the serial flag is
		// not Y, and with neither flag no component serial row is inserted by this method.
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {		
			affectedSuppliers = insertDiscrepancyComponentForSerialControl(discrepancyId, discrepancyLineNumber, itemId,
					partNumber, partChange, referenceDesignator, serial, lot, lotFlag, parentSerialNumber,
					parentLotNumber, installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
					ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
					ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
					ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
					ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
					ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
					ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2,
					ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
					ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
					ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2,
					ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
					ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
					ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
					ucfDiscrepancyComponentSrlVch40002, reusedSerialDisc, partDataCollectionId, orderId, parentItemId,
					itemAffectedQuantity, componentAffectedQuantity, lotNumber, parentSerialId, parentLotId, lotId,
					serialId, affectedSuppliers, userName, isDiscItemLiveForDefectContainment);
			
		} else if (SoluminaUtils.stringEquals(lotFlag, "Y")) {	
			affectedSuppliers = insertDiscrepancyComponentForLotControl(discrepancyId, discrepancyLineNumber, itemId,
					partNumber, partChange, referenceDesignator, lot, affectedQuantity, parentSerialNumber,
					parentLotNumber, installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
					ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
					ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
					ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
					ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
					ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
					ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2,
					ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
					ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
					ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2,
					ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
					ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
					ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
					ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, parentItemId, tempParentSerialNumber,
					tempParentLotNumber, serialNumber, parentSerialId, parentLotId, lotId, serialId, affectedSuppliers,
					itemSerialFlag, itemLotFlag, userName, isDiscItemLiveForDefectContainment);
		}		
		
		//Show message if result is not empty
		showMessageForDefectContainmentHoldCreationIfAffectedSuppliersIsNotEmpty(partNumber, partChange,
				affectedSuppliers);
						
		// Called from a block: the Affected Components block is set to PENDING and the
		// complete-tab UDV is shown.
		if(StringUtils.isNotEmpty(blockId)){
			
			discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Affected Components", "PENDING");
			disposition.showCompleteTabUDV(discrepancyId, discrepancyLineNumber, blockId, null);
		}
	}

	protected void showMessageForDefectContainmentHoldCreationIfAffectedSuppliersIsNotEmpty(String partNumber, String partChange,
			String affectedSuppliers) {
		// The supplier list is shown only when at least one containment hold produced a supplier
		// code.
		if(StringUtils.isNotEmpty(affectedSuppliers)){

			String affectedItemSuppliers = "\n\t"+message.buildUnformattedMessage("", "MFI_6E272CE19C9D4F348FDA7E42D9A9EF32", partNumber, partChange, affectedSuppliers , false);
			message.showMessage("MFI_239489C613034BC9BDB43DBEF2A47166",affectedItemSuppliers);
		}
	}

	/**
	 * Helper method to do validation for affectedQuantity.
	 * @param discrepancyId discrepancyId
	 * @param discrepancyLineNumber The unique number of the fix item within a discrepancy.
	 * @param itemId The item identifier of the component.
	 * @param affectedQuantity to be validated
	 * @param partDataCollectionId part data collection identifier
	 */
	@SuppressWarnings("rawtypes")
	protected void validateAffectedQuantity(String discrepancyId, Number discrepancyLineNumber, 
			String itemId, Number affectedQuantity, String partDataCollectionId) {
		// The UOM comes from the existing component row for the same part data collection id and
		// item. Example: 0 raises MFI_60009; 1.5 with an integer UOM raises MFI_60010; 1.5 with a
		// non-integer UOM passes.
		Map discComponent = discrepancyDao.selectDiscrepancyComponent(discrepancyId, discrepancyLineNumber, 
				partDataCollectionId, itemId, isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber));
		
		String uom = (String)discComponent.get("UOM");						
				
		String integerFlag = discrepancyDao.selectIntegerFlag(uom);
		
		if ((affectedQuantity.doubleValue()) <= 0.0) {
			
			message.raiseError("MFI_60009");

		} else if (SoluminaUtils.stringEquals(integerFlag, "Y")
				&& affectedQuantity.intValue() != affectedQuantity.doubleValue()) {
			message.raiseError("MFI_60010");
		}						
				
	}		

	/**
	 * Helper method to insert component item for lot control, one row per lot unit.
	 * @param lot semicolon separated list of lot units.
	 * @param affectedQuantity the affected quantity of the component item.
	 * @param installed installed flag of the component item.
	 * @param affectedSuppliers affected suppliers collected so far.
	 * @param isDiscItemLiveForDefectContainment flag if discrepancy item is live for Defect Containment.
	 * @return Affected Suppliers for Defect Containment.
	 */
	@SuppressWarnings({ "rawtypes" })
	protected String insertDiscrepancyComponentForLotControl(String discrepancyId, Number discrepancyLineNumber,
			String itemId, String partNumber, String partChange, String referenceDesignator, String lot,
			Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String installed,
			String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
			String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4,
			String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1,
			Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
			String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7,
			String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9,
			String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
			String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13,
			String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
			Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3,
			Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
			Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3,
			Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
			String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3,
			String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
			String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552,
			String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
			String ucfDiscrepancyComponentSrlVch40002, String partDataCollectionId, String parentItemId,
			String tempParentSerialNumber, String tempParentLotNumber, String serialNumber, String parentSerialId,
			String parentLotId, String lotId, String serialId, String affectedSuppliers, String itemSerialFlag,
			String itemLotFlag, String userName, boolean isDiscItemLiveForDefectContainment){		
		
		//Validations before insert discrepancy component.
		validationsBeforeInsertDiscrepancyComponent(lot, affectedQuantity, parentSerialNumber, parentLotNumber, itemSerialFlag, itemLotFlag);
		
		// The lot field can list several lots separated by ';'; each gets its own component row
		// carrying the full affectedQuantity.
		String[] units = parse.parse(lot, ";",false);		
		// Lot or Serial marks the control type handed to the row insert helpers.
		String control = "Lot";
		
		for(int i=0;i<units.length;i++){
				
				//If the component is already installed (=Y) for the current unit, take the unit information from the As Worked BOM
				if(SoluminaUtils.stringEquals(installed,"Y")){	

					// Installed: parent serial, parent lot and ids come from the as-worked BOM,
					// then the quantity must not exceed what the parent consumed.
					Map asWorkedBomMap = getUnitInformationFromAsWorkedBomWhenComponentIsInstalled(parentItemId,
							parentSerialNumber, units[i], partDataCollectionId, itemId, partNumber, partChange,
							referenceDesignator, parentLotNumber, itemSerialFlag, itemLotFlag, discrepancyId,
							discrepancyLineNumber);
					tempParentLotNumber = (String)asWorkedBomMap.get("TEMP_PARENT_LOT_NO");
					tempParentSerialNumber = (String)asWorkedBomMap.get("TEMP_PARENT_SER_NO");
					parentLotId = (String)asWorkedBomMap.get("PARENT_LOT_ID");
					parentSerialId = (String)asWorkedBomMap.get("PARENT_SER_ID");
					lotId = (String)asWorkedBomMap.get("LOT_ID");
					serialId = (String)asWorkedBomMap.get("SER_ID");
					serialNumber = (String)asWorkedBomMap.get("SER_NO");
					
					//Validate the affectedQuantity to be less then consumed Quantity/available quantity for the parent item of the component item.
					validateConsumedQuantity(itemId, affectedQuantity, partDataCollectionId, parentItemId,
							tempParentSerialNumber, tempParentLotNumber, units, i);
				}else{		
					
					// Not installed: the caller's parent serial and lot are used, and the lot is
					// looked up as an as-worked item.
					Map asWorkedItemMap = getUnitInformationFromAsWorkedItemWhenComponentIsNotInstalled(parentSerialNumber,
							parentLotNumber, units[i], partNumber);
					serialNumber = (String)asWorkedItemMap.get("SERIAL_NO");
					serialId = (String)asWorkedItemMap.get("SERIAL_ID");
					lotId = (String)asWorkedItemMap.get("LOT_ID");
					tempParentSerialNumber = (String)asWorkedItemMap.get("TEMP_PARENT_SER_NO");
					tempParentLotNumber = (String)asWorkedItemMap.get("TEMP_PARENT_LOT_NO");
				}									
				
				// affectedSuppliers is fed back in, so suppliers from all lots accumulate, for
				// example S1, then S1,S2.
				affectedSuppliers = insertDiscrepancyComponentForLot(discrepancyId, discrepancyLineNumber, itemId,
						partNumber, partChange, referenceDesignator, affectedQuantity, parentSerialNumber, parentLotNumber,
						installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
						ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
						ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1,
						ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
						ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
						ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
						ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2,
						ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
						ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
						ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2,
						ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
						ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
						ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
						ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, tempParentSerialNumber,
						tempParentLotNumber, serialNumber, parentSerialId, parentLotId, lotId, serialId, affectedSuppliers,
						userName, isDiscItemLiveForDefectContainment, control, itemSerialFlag, itemLotFlag, units[i]);

			
		}	
		
		return affectedSuppliers;
	}

	/**
	 * Helper method to get temporary parent serial and lot number for a component which is not installed.
	 * @param parentSerialNumber the parent serial number.
	 * @param parentLotNumber the parent lot number.
	 * @param lotNumber the lot unit of the component.
	 * @param partNumber the part number of the component.
	 * @return A map containing temporary serial and lot numbers
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map getUnitInformationFromAsWorkedItemWhenComponentIsNotInstalled(String parentSerialNumber, String parentLotNumber,
			String lotNumber, String partNumber) {
		// Parent serial and lot are both required. The component lot is looked up as an as-worked
		// item with serial N/A, and a missing row leaves the ids null; SERIAL_NO is N/A either
		// way.
		Map unitInformationMap = new HashMap();

		if (StringUtils.isEmpty(parentSerialNumber) || StringUtils.isEmpty(parentLotNumber)) {
			message.raiseError("MFI_1028");
		}
		String tempParentSerialNumber = parentSerialNumber;
		String tempParentLotNumber = parentLotNumber;
		
		String serialId = null;
		String lotId = null;
		String serialNumber = null;
				
		try {
			Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, "N/A", lotNumber) ;
			serialId = (String)asWorkedItem.get("SERIAL_ID");
			lotId = (String)asWorkedItem.get("LOT_ID");
			serialNumber = "N/A";
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			serialNumber = "N/A";
			serialId = null;
			lotId = null;
		}
		
		
		unitInformationMap.put("SERIAL_NO", serialNumber);
		unitInformationMap.put("SERIAL_ID", serialId);
		unitInformationMap.put("LOT_ID", lotId);
		unitInformationMap.put("TEMP_PARENT_SER_NO", tempParentSerialNumber);
		unitInformationMap.put("TEMP_PARENT_LOT_NO", tempParentLotNumber);

		return unitInformationMap;

	}

	/**
	 * Helper method to do validation for consumedQuantity.
	 * @param itemId Represents the item id of the component.
	 * @param affectedQuantity	Represents the affected quantity of component item.
	 * @param partDataCollectionId	Represents the part data collection identifier.
	 * @param parentItemId	Represents the item id of the parent item.
	 * @param tempParentSerialNumber	Represents temp serial number.
	 * @param tempParentLotNumber	Represents temp lot number
	 * @param units represents list of selected unit.
	 * @param i represents counter.
	 */
	protected void validateConsumedQuantity(String itemId, Number affectedQuantity, String partDataCollectionId,
			String parentItemId, String tempParentSerialNumber, String tempParentLotNumber, String[] units, int i) {
		//Validate the affectedQuantity to be less then consumed Quantity/available quantity for the parent item of the component item.
		try{
		// Example: affected 3 against consumed 2 for the unit raises MFI_57855, naming parent
		// serial and lot. A missing consumed row skips the check.
		Number consumedQty = discrepancyDao.selectConsumedPartQtyForUnit(parentItemId,tempParentSerialNumber,tempParentLotNumber,partDataCollectionId,units[i],itemId);
		if(affectedQuantity.doubleValue()>consumedQty.doubleValue()){
			message.raiseError("MFI_57855", tempParentSerialNumber, units[i]);
		}
		
		}catch(EmptyResultDataAccessException exception){
			logger.debug(exception.getMessage(),exception);
		}
	}

   protected Map getUnitInformationFromAsWorkedBomWhenComponentIsInstalled(String parentItemId, String parentSerialNumber, String lotNumber, String partDataCollectionId, String itemId, String partNumber,
         String partChange, String referenceDesignator, String parentLotNumber, String itemSerialFlag, String itemLotFlag, String discrepancyId, Number discrepancyLineNumber) {

      Map unitInformationMap = new HashMap();
      String tempParentSerialNumber = null;
      String tempParentLotNumber = null;
      String parentSerialId = null;
      String parentLotId = null;
      String serialNumber = null;
      String serialId = null;
      String lotId = null;

      // Serial-controlled parent: parent lot and ids come from the as-worked BOM, the parent
      // serial stays as given. Lot-controlled parent: the reverse.
      if (SoluminaUtils.stringEquals(itemSerialFlag, "Y")) {
         Map asWorkedBom = getUnitInformationFromAsWorkedBomWhenSerialFlagIsY(parentItemId, parentSerialNumber, lotNumber, partDataCollectionId, itemId, partNumber, partChange, referenceDesignator,
               parentLotNumber);

         tempParentLotNumber = (String) asWorkedBom.get("PARENT_LOT_NO");
         serialNumber = (String) asWorkedBom.get("SERIAL_NO");
         parentLotId = (String) asWorkedBom.get("PARENT_LOT_ID");
         parentSerialId = (String) asWorkedBom.get("PARENT_SERIAL_ID");
         lotId = (String) asWorkedBom.get("LOT_ID");
         serialId = (String) asWorkedBom.get("SERIAL_ID");

         tempParentSerialNumber = parentSerialNumber;
      }
      else if (SoluminaUtils.stringEquals(itemLotFlag, "Y")) {
         Map asWorkedBom = getUnitInformationFromAsWorkedBomWhenLotFlagIsY(parentItemId, parentSerialNumber, lotNumber, partDataCollectionId, itemId, partNumber, partChange, referenceDesignator,
               parentLotNumber);

         tempParentSerialNumber = (String) asWorkedBom.get("PARENT_SERIAL_NO");
         serialNumber = (String) asWorkedBom.get("SERIAL_NO");
         parentLotId = (String) asWorkedBom.get("PARENT_LOT_ID");
         parentSerialId = (String) asWorkedBom.get("PARENT_SERIAL_ID");
         lotId = (String) asWorkedBom.get("LOT_ID");
         serialId = (String) asWorkedBom.get("SERIAL_ID");

         tempParentLotNumber = parentLotNumber;
      }
      else {
         // Neither flag: parent serial and lot come from the line's item serial row, the component
         // serial is N/A and the ids stay null.
         Map discrepancyItemSerial = discrepancyDao.selectDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber);

         tempParentSerialNumber = (String) discrepancyItemSerial.get("SERIAL_NO");
         tempParentLotNumber = (String) discrepancyItemSerial.get("LOT_NO");
         serialNumber = "N/A";
      }

      unitInformationMap.put("TEMP_PARENT_SER_NO", tempParentSerialNumber);
      unitInformationMap.put("TEMP_PARENT_LOT_NO", tempParentLotNumber);
      unitInformationMap.put("PARENT_SER_ID", parentSerialId);
      unitInformationMap.put("PARENT_LOT_ID", parentLotId);
      unitInformationMap.put("SER_ID", serialId);
      unitInformationMap.put("LOT_ID", lotId);
      unitInformationMap.put("SER_NO", serialNumber);

      return unitInformationMap;
   }

   protected Map getUnitInformationFromAsWorkedBomWhenLotFlagIsY(String parentItemId, String parentSerialNumber, String lotNumber, String partDataCollectionId, String itemId, String partNumber,
         String partChange, String referenceDesignator, String parentLotNumber) {

      Map asWorkedBom = new HashMap();
      try {
         // No BOM row raises MFI_56929 and several raise MFI_57010; the map stays empty whenever
         // the DAO throws. The empty-result catch stays first because it is the subclass.
         asWorkedBom = discrepancyDao.selectAsWorkedBomInformation(parentItemId, parentLotNumber, lotNumber, partDataCollectionId, itemId);
      }
      catch (EmptyResultDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_56929", lotNumber, partNumber, partChange, referenceDesignator);
      }
      catch (IncorrectResultSizeDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_57010", parentLotNumber);
      }
      return asWorkedBom;
   }

   protected Map getUnitInformationFromAsWorkedBomWhenSerialFlagIsY(String parentItemId, String parentSerialNumber, String lotNumber, String partDataCollectionId, String itemId, String partNumber,
         String partChange, String referenceDesignator, String parentLotNumber) {

      Map asWorkedBom = new HashMap();
      try {
         // Same rules as the lot variant, but the BOM is read by the parent serial instead of the
         // parent lot.
         asWorkedBom = discrepancyDao.selectAsWorkedBomFromLot(parentItemId, parentSerialNumber, lotNumber, partDataCollectionId, itemId);
      }
      catch (EmptyResultDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_56929", lotNumber, partNumber, partChange, referenceDesignator);
      }
      catch (IncorrectResultSizeDataAccessException exception) {
         logger.debug(exception.getMessage(), exception);
         message.raiseError("MFI_57010", parentLotNumber);
      }
      return asWorkedBom;
   }

   protected void validationsBeforeInsertDiscrepancyComponent(String lot, Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String itemSerialFlag, String itemLotFlag) {

      // Quantity and lot are always required; a parent serial is required for serial-controlled
      // items, otherwise a parent lot for lot-controlled ones.
      validator.checkIsNull(affectedQuantity, "MFI_56649");
      validator.checkMandatoryField("Lot", lot, "MFI_56648");

      if (SoluminaUtils.stringEquals(itemSerialFlag, "Y")) {
         validator.checkIsEmpty(parentSerialNumber, "MFI_E34DD7EED0C841819547243281CCF8C1");
      }
      else if (SoluminaUtils.stringEquals(itemLotFlag, "Y")) {
         validator.checkIsEmpty(parentLotNumber, "MFI_DFA0EE9B04BB4DA6944F6E8430DF88EF");
      }
   }

   protected String insertDiscrepancyComponentForSerialControl(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String referenceDesignator,
         String serial, String lot, String lotFlag, String parentSerialNumber, String parentLotNumber, String installed, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2,
         String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5, String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1,
         Number ucfDiscrepancyComponentSrlNumber1, String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9,
         String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14,
         String ucfDiscrepancyComponentSrlVch15, Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
         Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5, String ucfDiscrepancyComponentSrlFlag2,
         String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552,
         String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002, String reusedSerialDisc, String partDataCollectionId, String orderId,
         String parentItemId, Number itemAffectedQuantity, Number componentAffectedQuantity, String lotNumber, String parentSerialId, String parentLotId, String lotId, String serialId, String affectedSuppliers,
         String userName, boolean isDiscItemLiveForDefectContainment) {

      // At least one serial is required; several may be given, separated by ';'.
      validator.checkMandatoryField("Serial No", serial, "MFI_55884");

      String[] units = parse.parse(serial, ";", false);

      String control = "Serial";

      // Quantity already recorded on the line for this part data collection id and item.
      Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId);

      if (componentAffectedQuantity != null && itemAffectedQuantity != null) {
         double tempQuantity = componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue();
         if (totalAffectedQuantity == null) {
            totalAffectedQuantity = NumberUtils.INTEGER_ZERO;
         }
         // The component quantity per parent times the parent's affected quantity must cover
         // existing plus new units. Example: 2 per parent, 3 parents, gives 6.0; 4 recorded plus 3
         // new is 7, so MFI_57854 is raised with 6.0.
         if (tempQuantity < (totalAffectedQuantity.doubleValue() + units.length)) {
            message.raiseError("MFI_57854", (tempQuantity + ""));
         }
      }

      for (int i = 0; i < units.length; i++) {
         if (SoluminaUtils.stringEquals(installed, "Y")) {
            // Installed: the as-worked BOM rows of the serial under the parent item on the order;
            // none raises MFI_56927.
            List asWorkedBomList = discrepancyDao.selectAsWorkedBom(parentItemId, units[i], orderId, "N", partDataCollectionId, discrepancyId, discrepancyLineNumber, itemId);
            if (asWorkedBomList.isEmpty()) {
               message.raiseError("MFI_56927", units[i], partNumber, partChange, referenceDesignator);
            }
            else if (asWorkedBomList.size() > 1 && (StringUtils.isEmpty(reusedSerialDisc) || !SoluminaUtils.stringEquals(reusedSerialDisc, "Y"))) {
               // Several BOM rows for one serial are accepted only when reusedSerialDisc is Y;
               // each row then gets its own component row.
               message.raiseError("MFI_460F20680489082EE0440003BA041A64");
            }
            ListIterator asWorkedBomIt = asWorkedBomList.listIterator();
            while (asWorkedBomIt.hasNext()) {
               Map asWorkedBom = (Map) asWorkedBomIt.next();
               String tempParentSerialNumber = (String) asWorkedBom.get("PARENT_SERIAL_NO");
               String tempParentLotNumber = (String) asWorkedBom.get("PARENT_LOT_NO");
               lotNumber = (String) asWorkedBom.get("LOT_NO");
               parentSerialId = (String) asWorkedBom.get("PARENT_SERIAL_ID");
               parentLotId = (String) asWorkedBom.get("PARENT_LOT_ID");
               lotId = (String) asWorkedBom.get("LOT_ID");
               serialId = (String) asWorkedBom.get("SERIAL_ID");

               affectedSuppliers = insertDiscrepancyComponentForSerial(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, referenceDesignator, installed,
                     ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
                     ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7,
                     ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13,
                     ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
                     ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5,
                     ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
                     ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, tempParentSerialNumber, tempParentLotNumber, lotNumber,
                     parentSerialId, parentLotId, lotId, serialId, affectedSuppliers, userName, isDiscItemLiveForDefectContainment, control, units[i]);
            }
         }
         else {
            // Not installed: both parent serial and parent lot must be given.
            if (StringUtils.isEmpty(parentSerialNumber) || StringUtils.isEmpty(parentLotNumber)) {
               message.raiseError("MFI_1028");
            }

            String tempParentSerialNumber = parentSerialNumber;
            String tempParentLotNumber = parentLotNumber;

            // Lot-tracked component: the lot is mandatory and the as-worked lookup uses part,
            // serial and lot; a miss leaves the ids null.
            if (SoluminaUtils.stringEquals(lotFlag, "Y")) {

               validator.checkMandatoryField("Lot", lot, "MFI_1032");

               try {
                  Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, units[i], lot);
                  serialId = (String) asWorkedItem.get("SERIAL_ID");
                  lotId = (String) asWorkedItem.get("LOT_ID");
                  lotNumber = lot;
               }
               catch (EmptyResultDataAccessException exception) {
                  logger.debug(exception.getMessage(), exception);
                  lotNumber = lot;
                  serialId = null;
                  lotId = null;
               }
            }
            else {
               // No lot tracking: lookup by part and serial; a miss gives lot N/A, and several
               // rows retry with the given lot, where a miss raises the error naming the serial.
               try {
                  Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, units[i]);
                  serialId = (String) asWorkedItem.get("SERIAL_ID");
                  lotId = (String) asWorkedItem.get("LOT_ID");
                  lotNumber = (String) asWorkedItem.get("LOT_NO");
               }
               catch (EmptyResultDataAccessException exception) {
                  logger.debug(exception.getMessage(), exception);
                  lotNumber = "N/A";
                  serialId = null;
                  lotId = null;
               }
               catch (IncorrectResultSizeDataAccessException exception) {
                  // The serial exists in several lots: narrow the lookup down by the given lot
                  try {
                     // The serial exists in several lots, so the given lot decides which as-worked
                     // row applies.
                     Map asWorkedItem = discrepancyDao.selectAsWorkedItem(partNumber, units[i], lot);
                     serialId = (String) asWorkedItem.get("SERIAL_ID");
                     lotId = (String) asWorkedItem.get("LOT_ID");
                     lotNumber = lot;
                  }
                  catch (EmptyResultDataAccessException e) {
                     logger.debug(exception.getMessage(), exception);
                     message.raiseError("MFI_8889CEA78ED2462CBE9AF7CE8912AC7E", units[i]);
                  }
                  logger.debug(exception.getMessage(), exception);
               }
            }

            // Each uninstalled serial gets one row with the caller's parent serial and lot.
            affectedSuppliers = insertDiscrepancyComponentForSerial(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, referenceDesignator, installed, ucfDiscrepancyComponentSrlVch1,
                  ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1,
                  ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9,
                  ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15,
                  ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2,
                  ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3,
                  ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
                  ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, tempParentSerialNumber, tempParentLotNumber, lotNumber, parentSerialId, parentLotId, lotId, serialId, affectedSuppliers, userName,
                  isDiscItemLiveForDefectContainment, control, units[i]);
         }
      }
      return affectedSuppliers;
   }

    protected String insertDiscrepancyComponentForLot(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange,
                                                      String referenceDesignator, Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String installed,
                                                      String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2, String ucfDiscrepancyComponentSrlVch3,
                                                      String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5,
                                                      String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
                                                      String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8,
                                                      String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10, String ucfDiscrepancyComponentSrlVch11,
                                                      String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14,
                                                      String ucfDiscrepancyComponentSrlVch15, Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3,
                                                      Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5, Date ucfDiscrepancyComponentSrlDate2,
                                                      Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
                                                       String ucfDiscrepancyComponentSrlFlag2,
                                                      String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4,
                                                      String ucfDiscrepancyComponentSrlFlag5, String ucfDiscrepancyComponentSrlVch2551,
                                                      String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001, String ucfDiscrepancyComponentSrlVch40002,
                                                      String partDataCollectionId, String tempParentSerialNumber, String tempParentLotNumber, String serialNumber,
                                                      String parentSerialId, String parentLotId, final String lotId, final String serialId,
                                                      String affectedSuppliers, String userName, boolean isDiscItemLiveForDefectContainment, final String control,
                                                      String itemSerialFlag, String itemLotFlag, String units)
    {
        // The lot unit is the component lot and a blank serial becomes N/A. Example: lot L1 and no
        // serial give a row keyed L1 and N/A under the parent lot and serial.
        String tempLotNumber = StringUtils.defaultIfEmpty(units, "N/A");
        String tempSerialNumber = StringUtils.defaultIfEmpty(serialNumber, "N/A");
        String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);
        // A duplicate raises MFI_1001 with a built prefix followed by the lot.
        boolean discrepancyComponentSerialExists = discrepancyDao.selectDiscrepancyComponentSerialExists(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber,
                tempLotNumber, tempSerialNumber, partDataCollectionId,itemId,isFinalComponentDisposition);
        String variable1Value ="";
        if (discrepancyComponentSerialExists) {
            variable1Value = message.buildMessage("", "MFI_D89AC3FA629F4A058B9BDD23D34C6B16") + units;
            message.raiseError("MFI_1001", variable1Value, partNumber, partChange, referenceDesignator);
        }

        // The parent unit must already be on the line. Installed serial-controlled parents are
        // added with quantity 1, using the caller's parent serial; installed lot-controlled
        // parents and uninstalled components are refused.
        boolean discrepancyItemSerialExists =
                discrepancyDao.selectDiscrepancyItemSerialExists(discrepancyId, discrepancyLineNumber, tempParentSerialNumber, tempParentLotNumber, "N/A");
        if (!discrepancyItemSerialExists) {
            if (SoluminaUtils.stringEquals(installed, "Y")){
                if (SoluminaUtils.stringEquals(itemSerialFlag, "Y")){
                    discrepancyDao.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, tempParentLotNumber, parentSerialNumber,
                            userName, NumberUtils.INTEGER_ONE, parentSerialId, parentLotId,"N/A");
                } else if (SoluminaUtils.stringEquals(itemLotFlag, "Y")){
                    message.raiseError("MFI_56928", tempParentSerialNumber, parentLotNumber);
                }
            } else {
                message.raiseError("MFI_1027", variable1Value, tempParentSerialNumber, tempParentLotNumber);
            }
        }
        // Stored with the full affectedQuantity given for the lot.
        discrepancyDao.insertDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber, itemId, referenceDesignator,
                tempLotNumber, tempSerialNumber, userName, affectedQuantity, serialId, lotId, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1,
                ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9,
                ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4,
                ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3,
                ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552,
                ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, "N/A", isFinalComponentDisposition);

        // Containment runs per unit while the line has no responsible supplier: the hold function
        // returns a supplier code, which becomes the line's responsible supplier and is appended
        // to affectedSuppliers.
        if (isDiscItemLiveForDefectContainment) {
            String responsibleSupplierId = caDao.selectAffectedSupplier(discrepancyId, discrepancyLineNumber);
            if (StringUtils.isEmpty(responsibleSupplierId)) {
                String supplierCode = inspectionOrderHold.createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, tempSerialNumber);
                if (StringUtils.isNotEmpty(supplierCode)) {
                    String supplierId = orderDao.selectLocationId(supplierCode);
                    discrepancyDao.assignResponsibleSupplier(supplierId, userName, discrepancyId, discrepancyLineNumber);
                    affectedSuppliers = StringUtils.isEmpty(affectedSuppliers) ? supplierCode : affectedSuppliers + "," + supplierCode;
                }
            }
        }
        return affectedSuppliers;
    }

    private String insertDiscrepancyComponentForSerial(String discrepancyId, Number discrepancyLineNumber, String itemId, String partNumber, String partChange, String referenceDesignator,
                                                       String installed, String ucfDiscrepancyComponentSrlVch1, String ucfDiscrepancyComponentSrlVch2, String ucfDiscrepancyComponentSrlVch3, String ucfDiscrepancyComponentSrlVch4, String ucfDiscrepancyComponentSrlVch5,
                                                       String ucfDiscrepancyComponentSrlFlag1, Date ucfDiscrepancyComponentSrlDate1, Number ucfDiscrepancyComponentSrlNumber1,
                                                       String ucfDiscrepancyComponentSrlVch6, String ucfDiscrepancyComponentSrlVch7, String ucfDiscrepancyComponentSrlVch8, String ucfDiscrepancyComponentSrlVch9, String ucfDiscrepancyComponentSrlVch10,
                                                       String ucfDiscrepancyComponentSrlVch11, String ucfDiscrepancyComponentSrlVch12, String ucfDiscrepancyComponentSrlVch13, String ucfDiscrepancyComponentSrlVch14, String ucfDiscrepancyComponentSrlVch15,
                                                       Number ucfDiscrepancyComponentSrlNumber2, Number ucfDiscrepancyComponentSrlNumber3, Number ucfDiscrepancyComponentSrlNumber4, Number ucfDiscrepancyComponentSrlNumber5,
                                                       Date ucfDiscrepancyComponentSrlDate2, Date ucfDiscrepancyComponentSrlDate3, Date ucfDiscrepancyComponentSrlDate4, Date ucfDiscrepancyComponentSrlDate5,
                                                       String ucfDiscrepancyComponentSrlFlag2, String ucfDiscrepancyComponentSrlFlag3, String ucfDiscrepancyComponentSrlFlag4, String ucfDiscrepancyComponentSrlFlag5,
                                                       String ucfDiscrepancyComponentSrlVch2551, String ucfDiscrepancyComponentSrlVch2552, String ucfDiscrepancyComponentSrlVch2553, String ucfDiscrepancyComponentSrlVch40001,
                                                       String ucfDiscrepancyComponentSrlVch40002, String partDataCollectionId, String tempParentSerialNumber, String tempParentLotNumber,
                                                       String lotNumber, String parentSerialId, String parentLotId, final String lotId, final String serialId, String affectedSuppliers, String userName,
                                                       boolean isDiscItemLiveForDefectContainment, final String control, String units)
    {
        // Same flow as the lot variant, but keyed by the serial unit, with any installed parent
        // added regardless of its control type.
        String tempLotNumber = StringUtils.defaultIfEmpty(lotNumber, "N/A");
        String tempSerialNumber = StringUtils.defaultIfEmpty(units, "N/A");
        String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);
        boolean discrepancyComponentSerialExists = discrepancyDao.selectDiscrepancyComponentSerialExists(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber,
                tempLotNumber, tempSerialNumber, partDataCollectionId,itemId,isFinalComponentDisposition);
        String variable1Value = "";
        if (discrepancyComponentSerialExists) {
            variable1Value = message.buildMessage("", "MFI_89D096341AFD472EA35979D07EF10CA5") + units;
            message.raiseError("MFI_1001", variable1Value, partNumber, partChange, referenceDesignator);
        }

        boolean discrepancyItemSerialExists =
                discrepancyDao.selectDiscrepancyItemSerialExists(discrepancyId, discrepancyLineNumber, tempParentSerialNumber, tempParentLotNumber, "N/A");
        if (!discrepancyItemSerialExists) {
            if (SoluminaUtils.stringEquals(installed, "Y")){
                discrepancyDao.insertDiscrepancyItemSerial(discrepancyId ,discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber,
                        userName, NumberUtils.INTEGER_ONE, parentSerialId, parentLotId,"N/A");
            } else {
                message.raiseError("MFI_1027", variable1Value, tempParentSerialNumber,  tempParentLotNumber);
            }
        }
        // Each serial counts as exactly one unit.
        Number affectedQuantity = NumberUtils.INTEGER_ONE;
        discrepancyDao.insertDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber, tempParentLotNumber, tempParentSerialNumber, itemId, referenceDesignator,
                tempLotNumber, tempSerialNumber, userName, affectedQuantity, serialId, lotId, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5,
                ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15,
                ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5,
                ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3,
                ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5, ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001,
                ucfDiscrepancyComponentSrlVch40002, partDataCollectionId, "N/A", isFinalComponentDisposition);
        // As in the lot variant, holds are created only while the line has no responsible
        // supplier.
        if (isDiscItemLiveForDefectContainment) {
            String responsibleSupplierId = caDao.selectAffectedSupplier(discrepancyId, discrepancyLineNumber);
            if (StringUtils.isEmpty(responsibleSupplierId)) {
                String supplierCode = inspectionOrderHold.createDefectContainmentHolds(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, tempSerialNumber);

                if (StringUtils.isNotEmpty(supplierCode)) {
                    String supplierId = orderDao.selectLocationId(supplierCode);
                    discrepancyDao.assignResponsibleSupplier(supplierId, userName, discrepancyId, discrepancyLineNumber);
                    affectedSuppliers = StringUtils.isEmpty(affectedSuppliers) ? supplierCode : affectedSuppliers + "," + supplierCode;
                }
            }
        }
        return affectedSuppliers;
    }

    @Override
    public void insertComment(String discrepancyId, Number discrepancyLineNumber, String blockId, String comment)
    {
        // The change check uses the default rules before the comment is stored.
        checkChangeOk(discrepancyId, discrepancyLineNumber, null);

        // Example: a next sequence value of 42 gives text type Comment_42, so each comment gets
        // its own text type.
        String textType = "Comment_" + discrepancyDao.selectNextDICommentSequenceNumber().toString();
        discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, textType, ContextUtil.getUsername(), comment, blockId);
    }

    @Override
    public void deleteText(String discrepancyId, Number discrepancyLineNumber, String textType)
    {
        // Only the user who last updated the text may delete it
        String updateUserId = (String)discrepancyDao.selectDiscItemText(discrepancyId, discrepancyLineNumber, textType).get("UPDT_USERID");

        // Names are compared with stringEquals; a different user is refused before the delete.
        if (!SoluminaUtils.stringEquals(ContextUtil.getUsername(), updateUserId))
        {
            message.raiseError("MFI_9768972724C34FD79DE2A06409FCEE44");
        }

        discrepancyDao.deleteDiscItemText(discrepancyId, discrepancyLineNumber, textType);
    }

    @Override
    public void checkDispExecutionStarted(String discrepancyId, Number discrepancyLineNumber, String calledFrom){
        // Acts only when disposition execution exists; calledFrom picks the error, and other
        // callers, null included, pass.
        boolean executionStarted = discrepancyDao.selectDispExecutionExists(discrepancyId, discrepancyLineNumber);
        if(executionStarted){
            if(SoluminaUtils.stringEquals(calledFrom, "Disposition")){
                message.raiseError("MFI_A651CD02B86A4AC3840E03A853493281");
            }
            if(SoluminaUtils.stringEquals(calledFrom, "CANCEL")){
                message.raiseError("MFI_3A9E242562A4487097DAC4998DDA50FE");
            }
            if(SoluminaUtils.stringEquals(calledFrom, "REOPEN")){
                message.raiseError("MFI_19");
            }
            if(SoluminaUtils.stringEquals(calledFrom, "Disposition Instruction")){
                message.raiseError("MFI_AB82A641DF2D4F21AD627D4A3E6C98F8");
            }
        }
    }

    /**
     * Raises an error when the component is flagged as installed but has no order.
     * @param discrepancyId The discrepancy Id.
     * @param discrepancyLineNumber The DISC line number
     * @param installed the installed flag
     */
    public void checkComponentIsUninstalled(String discrepancyId,Number discrepancyLineNumber, String installed)
    {
        // Installed components need the line to have an order; the flag is compared exactly with
        // Y.
        Map discrepancyItemMap = discrepancyDao.selectDiscrepancyComponentItemInformation(discrepancyId, discrepancyLineNumber);
        String orderId = (String)discrepancyItemMap.get("ORDER_ID");

        if((SoluminaUtils.stringEquals(installed,"Y")) && StringUtils.isEmpty(orderId)){
            message.raiseError("MFI_56708");
        }
    }

    /**
     * Function to check whether item is installed (returns 1 or 0).
     *
     * @param installed             installed flag
     * @param discrepancyId         The discrepancy ID.
     * @param discrepancyLineNumber the discrepancy line number.
     * @return 1 when installed is set and not "N", otherwise 0
     */
    public Number getCflagsValue(String installed,String discrepancyId,Number discrepancyLineNumber)
    {
        // Example: null, empty or N give 0; Y, or any other value such as y, gives 1.
        if (StringUtils.isEmpty(installed) || SoluminaUtils.stringEquals(installed, "N")){
            return NumberUtils.INTEGER_ZERO;
        } else
        {
            return NumberUtils.INTEGER_ONE;
        }
    }

    @Override
    public void validateComponentLotSerial(String discrepancyId, Number discrepancyLineNumber, String discrepancyLineStatus)
    {
        // A blank status is read again from the first row; CANCEL, IMPLEMENTED and DISPOSITIONED
        // lines refuse component serial or lot changes.
        if (StringUtils.isEmpty(discrepancyLineStatus))
        {
            List discrepancyInfo = discrepancyDao.selectDiscrepancyLineStatus(discrepancyId, discrepancyLineNumber);
            discrepancyLineStatus = (String)((Map)discrepancyInfo.get(0)).get("DISC_LINE_STATUS");
        }
        if (SoluminaUtils.stringEquals(discrepancyLineStatus, "Dispositioned".toUpperCase()) ||
                SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED") ||
                SoluminaUtils.stringEquals(discrepancyLineStatus, "CANCEL"))
        {
            message.raiseError("MFI_60CAD303FE3C4FF58602588D44280249", discrepancyLineStatus);
        }
    }

    @Override
    public void validateForReturnToVendorFlag(String discrepancyId, Number discrepancyLineNumber)
    {
        // EmptyResultDataAccessException extends IncorrectResultSizeDataAccessException, so a
        // missing line is logged and skipped by this catch too.
        try
        {

        Map discrepancyItemInformation = discrepancyItemDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
        String responsibleSupplierId = (String)discrepancyItemInformation.get("RESP_LOCATION_ID");
        String finalDispTypeReturnToVendor = (String)discrepancyItemInformation.get("FINAL_DISP_RETURN_TO_VENDOR");
            String dispositionType = (String) discrepancyItemInformation.get("DISP_TYPE");
        String discrepancyType = (String)discrepancyItemInformation.get("DISC_TYPE");
            Map dispositionItemInformation = discrepancyDao.selectDispositionType(dispositionType, discrepancyType);
            // A final disposition with return-to-vendor Y overrides the disposition type's own
            // flag.
            String returnToVendor = SoluminaUtils.stringEquals(finalDispTypeReturnToVendor, "Y") ? "Y" : (String)dispositionItemInformation.get("RETURN_TO_VENDOR");
            boolean isDiscrepancyTypeSQA = false;
            String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
            // SQA and AUDIT instruction types are exempt from the supplier and PO requirement.
            if (SoluminaUtils.stringEquals(instructionType,"SQA") ||SoluminaUtils.stringEquals(instructionType,StringUtils.upperCase("Audit")))
            {    isDiscrepancyTypeSQA = true;    }
            if (SoluminaUtils.stringEquals(returnToVendor, "Y") && !(isDiscrepancyTypeSQA))
            {
                Map discrepancyDescriptionMap = discrepancyDao.selectDiscrepancyDescription(discrepancyId);

                String poNumber = (String)discrepancyDescriptionMap.get("PO_NO");
                String poRelease = (String)discrepancyDescriptionMap.get("PO_RELEASE");
                // Supplier, PO number and release must all be present; the error names the final
                // disposition type when that one triggered the rule.
                if (StringUtils.isEmpty(responsibleSupplierId) || StringUtils.isEmpty(poNumber) || StringUtils.isEmpty(poRelease)){
                    message.raiseError("MFI_C8BC0F4D3D874885A2E9A392A1D0FC40", SoluminaUtils.stringEquals(finalDispTypeReturnToVendor, "Y")
                            ? (String)discrepancyItemInformation.get("FINAL_DISP_TYPE") : dispositionType);
                }
            }
        }
        catch (IncorrectResultSizeDataAccessException e)
        {
            logger.debug(e.getMessage(), e);
        }

    }

    /**
     * Delegates to DiscrepancyHelper.insertProcessType(...).
     */
    public void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType, String responseWorkLocation, String responseWorkDepartment, String responseWorkCenter, String defectType, Number defectCount)
    {
        discrepancyHelper.insertProcessType(discrepancyId, discrepancyLineNumber, processType, responseWorkLocation, responseWorkDepartment, responseWorkCenter, defectType, defectCount);
    }

	@Override
	public void validateAndInsertDefectAndProcessTypes(String discrepancyId, Number discrepancyLineNumber,
					Number defectCount, String calledFrom, String[] defectTypes, String userName, String currentBlock) {
		// CHECK IF DEFECT ALREADY EXISTS
		for (int i = 0; i < defectTypes.length; i++) {
			String processType = null;
			String defectType = null;
			// Entries are defect and process joined by a backtick. Example: SCRATCH`PAINT gives
			// defect SCRATCH with process PAINT; DENT gives a null process.
			String[] tempdefectTypesProcessType = parse.parse(defectTypes[i], "`", false);
			if (tempdefectTypesProcessType.length > 1) {
				defectType = tempdefectTypesProcessType[0];
				processType = tempdefectTypesProcessType[1];
			} else {
				defectType = tempdefectTypesProcessType[0];
				processType = null;
			}
			// Raises MFI_50084 when the defect is not known; the result says whether the process
			// may be stored with it.
			boolean defectWithProcessTypeFound = checkDefectAndDefectWithProcessType(discrepancyId,
							discrepancyLineNumber, calledFrom, defectType, processType);

			// A real process, neither empty nor ANY, is added to the line when missing.
			if (!StringUtils.isEmpty(processType) && !SoluminaUtils.stringEquals(processType, "ANY")) {
				checkAndInsertDIProcessType(discrepancyId, discrepancyLineNumber, defectCount, defectType, processType,
								currentBlock);
			}
			// The defect is added once per line; its process is stored only when the check found
			// the combination.
			if (!discrepancyDao.isDefectTypeExistForDi(discrepancyId, discrepancyLineNumber, defectType)) {
				discrepancyDao.insertDiscrepancyDefect(discrepancyId, discrepancyLineNumber, defectType, defectCount,
								userName, (defectWithProcessTypeFound) ? processType : null);
			}
		}
	}

	/**
	 * BR : IF THE DI STATUS IS IMPLEMENTED/ OR DI IS DISPOSITIONED THEN CHECK USER PRIV DISC_ITEM_REWORK_REVIEW  
	 * @param discrepancyLineStatus
	 */
	protected void validateUserPrivilegeForDiscItemReworkReview(String discrepancyLineStatus) {
		if (SoluminaUtils.stringEquals(discrepancyLineStatus, "IMPLEMENTED")
						|| SoluminaUtils.stringEquals(discrepancyLineStatus, StringUtils.upperCase("Dispositioned"))) {
			checkUserPrivDiscItemReworkReview();
		}
	}

	/**
	 * BR : CHECK USER PRIV DISC_ITEM_REWORK_REVIEW  
	 */
	protected void checkUserPrivDiscItemReworkReview() {
		// Raises PRIVILEGE_VIOLATION naming DISC_ITEM_REWORK_REVIEW when the user lacks it.
		boolean hasPrivilege = user.hasPrivilege("DISC_ITEM_REWORK_REVIEW");
		if (!hasPrivilege) {
			message.raiseError("PRIVILEGE_VIOLATION", "DISC_ITEM_REWORK_REVIEW");
		}
	}

	protected void checkAndInsertDIProcessType(String discrepancyId, Number discrepancyLineNumber,
					Number defectCount, String defectType, String processType, String currentBlock) {
		boolean discrepancyItemResponseProcessExists = discrepancyDao.selectDiscrepancyItemResponseProcessExists(
						discrepancyId, discrepancyLineNumber, processType);
		// The process type is inserted only when the line does not already have it.
		if (!discrepancyItemResponseProcessExists) {
			disposition.insertProcessType(discrepancyId, discrepancyLineNumber, processType, null, null, null,
							defectType, defectCount, currentBlock);
		}
	}

	protected boolean checkDefectAndDefectWithProcessType(String discrepancyId, Number discrepancyLineNumber,
					String calledFrom, String defectType, String processType) {
		boolean defectTypeExists = false;
		boolean defectWithProcessTypeFound = false;
		// Defect callers ask the DAO whether the defect exists for the line, and a real process
		// counts as found. Other callers read the DEF_PROS_FOUND and ONLY_DEF_FOUND counts for the
		// process, ANY when blank; existence comes only from ONLY_DEF_FOUND.
		if (StringUtils.equalsIgnoreCase(calledFrom, "Defect")) { // Defect
			defectTypeExists = discrepancyDao.selectDefectTypeExistsForAnyOrDIProcess(discrepancyId,
							discrepancyLineNumber, defectType, processType);

			if (!StringUtils.isEmpty(processType) && !SoluminaUtils.stringEquals(processType, "ANY")) {
				defectWithProcessTypeFound = true;
			}
		} else { // Process Type
			List defectTypeCountWithProcessType = discrepancyDao.selectDefectTypeExists(StringUtils.defaultIfEmpty(
							processType, "ANY"), defectType);
			if (defectTypeCountWithProcessType != null && defectTypeCountWithProcessType.size() > 0) {
				Map defectTypeCountWithProcessTypeMap = (Map)defectTypeCountWithProcessType.get(0);
				Number defectWithProcessCount = (Number)defectTypeCountWithProcessTypeMap.get("DEF_PROS_FOUND");
				Number defectWithAnyProcessCount = (Number)defectTypeCountWithProcessTypeMap.get("ONLY_DEF_FOUND");

				if (defectWithAnyProcessCount != null && defectWithAnyProcessCount.intValue() > 0) {
					defectTypeExists = true;
				}
				if (defectWithProcessCount != null && defectWithProcessCount.intValue() > 0) {
					defectWithProcessTypeFound = true;
				}
			}
		}
		if (!defectTypeExists) {
			message.raiseError("MFI_50084");
		}
		return defectWithProcessTypeFound;
	}

	@Override
	public void insertDiscrepancyItemPre(String discrepancyId, String partNumber, String partChange, String program,
					String rejectWorkLocation, String routeType, String assignWorkflowHighestQueue) {
		// The part is mandatory, and a blank revision becomes N/A before the item lookup.
		validator.checkMandatoryField("Part No", partNumber, "MFI_54835");
		if (partChange == null || partChange.isEmpty()) {
			partChange = "N/A";
		}
		Map itemDescriptionMap = item.getItemDescriptionInformation(partNumber, partChange, program, rejectWorkLocation);
		String serialFlag = (String)itemDescriptionMap.get("WO_SERIAL_FLAG");
		String lotFlag = (String)itemDescriptionMap.get("WO_LOT_FLAG");
		String itemType = (String)itemDescriptionMap.get("ITEM_TYPE");
		String itemSubtype = (String)itemDescriptionMap.get("ITEM_SUBTYPE");
		// Most columns are null; Initiate discrepancy is passed as the caller, with flags,
		// program, location, route type, item type and subtype and the workflow queue in their
		// slots.
		workOrderDiscrepancy.insertDiscrepancyItem(discrepancyId, null, partNumber, partChange, null, null, null, null,
						null, serialFlag, lotFlag, program, rejectWorkLocation, null, null, null, null, null, null, null,
						null, null, null, null, null, null, null, null, null, null, "Initiate discrepancy", null, null,
						null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
						null, null, null, null, null, routeType, null, null, null, null, null, null, itemType,
						itemSubtype, null, null, null, null, null, null, null, null, assignWorkflowHighestQueue, null);

	}

	@Override
	public void copyDiscrepancyItemPre(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity, Number inspectedQuantity, String orderNumber, String operationNumber, String assignWorkflowHighestQueue) {
		
		// Quantities are validated first, then the queue privilege and the line number; WO
		// instruction types take the work-order copy, any other type the SQA path.
		String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		affectedQuantity = validateAndGetAffectedQuantity(affectedQuantity, instructionType);
		validateInspectedQuantity(inspectedQuantity);
				
		discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);
		validator.checkIsNull(discrepancyLineNumber,"MFI_0FD9F37DCA354C5186ACCD2E9AEAF50E");
		
		// Passed as null into copyWoDiscrepancyItem, which fills its own copies.
		String orderStatus=null;
		String orderId=null;
		Number operationKey=null;
		Number orderQty=null;
		Number newDiscLineNumber=null;
		
		if(SoluminaUtils.stringEquals(instructionType,"WO")){
			newDiscLineNumber= copyWoDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity,
							inspectedQuantity, orderNumber, operationNumber, orderStatus, orderId, operationKey,
							orderQty, assignWorkflowHighestQueue);
		} else {
			newDiscLineNumber = copySqaDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity, inspectedQuantity, orderNumber, assignWorkflowHighestQueue, instructionType);
		}
		event.refreshTool();
		// The tool is refreshed and relaunched in edit mode on the new line, opening its New tab.
		event.launchTool("Extinvoke(DiscrepancyItem(DISC_ID=" + discrepancyId + "," + "DISC_LINE_NO=" + newDiscLineNumber + ","
									+ "@InvokeToolmode=EDITMODES.EDIT,@InvokeTab=New))");
	}

	/**
	 * @param affectedQuantity
	 * @param instructionType
	 * @return 
	 */
	protected Number validateAndGetAffectedQuantity(Number affectedQuantity, String instructionType) {
		// Example: 12.5 passes when not negative and its text fits 11 characters. A null quantity
		// becomes 1 for USER or AUDIT instructions and stays null otherwise.
		if (affectedQuantity != null) {
				validator.checkIsValueLessThanZero("MFI_357CA03E84554DD7B2FBD57AF81329EE", affectedQuantity);
				validator.checkStringLength (affectedQuantity.toString(),11, "MFI_38696E0BB97F4300A338482DD0FFCAAF");								
			} else {
				if (SoluminaUtils.stringEquals(instructionType,"USER") || StringUtils.equalsIgnoreCase(instructionType,"Audit")) {
					affectedQuantity = NumberUtils.INTEGER_ONE;						
				} 
			}
		return affectedQuantity;
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param affectedQuantity
	 * @param inspectedQuantity
	 * @param orderNumber
	 * @param operationNumber
	 * @param orderStatus
	 * @param orderId
	 * @param operationKey
	 * @param orderQty
	 * @param assignWorkflowHighestQueue
	 * @return
	 */
	Number copyWoDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, Number affectedQuantity,
					Number inspectedQuantity, String orderNumber, String operationNumber, String orderStatus,
					String orderId, Number operationKey, Number orderQty, String assignWorkflowHighestQueue) {
		// Order checks run only with an order number: an unknown order raises MFI_1093, an
		// operation number is resolved to its key, then status and both quantities are checked
		// against the order quantity.
		if (StringUtils.isNotEmpty(orderNumber)) {
			try {
				Map orderDescriptionInformationMap = operationDao.selectOrderInformation(orderNumber);
				orderStatus = (String)orderDescriptionInformationMap.get("ORDER_STATUS");
				orderId = (String)orderDescriptionInformationMap.get("ORDER_ID");
				orderQty = (Number)orderDescriptionInformationMap.get("ORDER_QTY");
			} catch (EmptyResultDataAccessException exception) {
				logger.debug(exception.getMessage(), exception);
				/**
				 * BR : ISSUE MESSAGE TO USER IF ORDER NUMBER SPECIFIED DOES NOT EXIST SO THAT
				 * CORRECT ORDER NUMBER IS SPECIFIED. TRANSACTION IS ABORTED.
				 */
				message.raiseError("MFI_1093", orderNumber);
			}
			if (StringUtils.isNotEmpty(operationNumber)) {
				operationKey = getOperationKey(operationNumber, orderId, operationKey);
			}

			/**
			 * BR : IF DISPOSITION, CLOSE OR CANCEL THEN STOP WITH ERROR MESSAGE
			 */

			raiseErrorIfOrderStatusInCloseCancelDisposition(orderStatus);

			raiseErrorIfAffectedQtyGreaterThanOrderQty(affectedQuantity, orderQty);

			raiseErrorIfInspectedQtyGreaterThanOrderQty(inspectedQuantity, orderQty);
			
			
		}
		/**
		 * BR : INSPECTION QTY SHOULDN'T BE LESS THAN AFFECTED QUANTITY
		 */
		raiseErrorIfInspectedQtyIsLessThanAffectedQty(affectedQuantity, inspectedQuantity);

		/**
		 * BR : COPY DISCREPANCY ITEM FROM WORK ORDER ITEM
		 * 
		 */

		return alterationDiscrepancy.copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, affectedQuantity,
						inspectedQuantity, null, null, orderId, "COPY", operationKey, assignWorkflowHighestQueue);
	}

	/**
	 * CLOSE, CANCEL and DISPOSITION orders are refused; a null status passes.
	 */
	protected void raiseErrorIfOrderStatusInCloseCancelDisposition(String orderStatus) {
		ArrayList<String> orderStatusCollection = new ArrayList<String>();
		orderStatusCollection.add("CLOSE");
		orderStatusCollection.add("CANCEL");
		orderStatusCollection.add(StringUtils.upperCase("Disposition"));

		if (orderStatusCollection.contains(orderStatus)) {
			message.raiseError("MFI_60013", orderStatus);
		}
		

	}

	/**
	 * A null on either side skips the comparison.
	 */
	protected void raiseErrorIfInspectedQtyGreaterThanOrderQty(Number inspectedQuantity, Number orderQty) {
		if (inspectedQuantity != null && orderQty != null
						&& inspectedQuantity.doubleValue() > orderQty.doubleValue()) {
			message.raiseError("MFI_30AF8F2D302747669CE81EF48E5F6DF7");
		}
	}

	protected void raiseErrorIfAffectedQtyGreaterThanOrderQty(Number affectedQuantity, Number orderQty) {
		if (affectedQuantity != null && orderQty != null
						&& affectedQuantity.doubleValue() > orderQty.doubleValue()) {
			message.raiseError("MFI_D30D0A8B225541109D253D23382D1E6B", affectedQuantity.toString(),
							orderQty.toString());
		}
	}

	/**
	 * @param operationNumber
	 * @param orderId
	 * @param operationKey
	 * @return
	 */
	protected Number getOperationKey(String operationNumber, String orderId, Number operationKey) {
		// Resolves an operation number on the order to its key; an unknown number raises the error
		// naming it.
		try {
			Map operationInformationMap = operationDao.selectOperationInformation(orderId, operationNumber);
			operationKey = (Number)operationInformationMap.get("OPER_KEY");
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_3745ED2B77C648908F559DF35C43B65C", operationNumber);
		}
		return operationKey;
	}

	/**
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param affectedQuantity
	 * @param inspectedQuantity
	 * @param orderNumber
	 * @param assignWorkflowHighestQueue
	 * @param instructionType
	 * @return
	 */
		Number copySqaDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber,
						Number affectedQuantity, Number inspectedQuantity, String orderNumber,
						String assignWorkflowHighestQueue, String instructionType) {

			// Resolves the target inspection order, and with one its step, item and in-process
			// quantity limits; non-audit copies also need an open order status. A line without
			// inspection order is logged and copied without these checks.
			String inspectionStepId="",inspectionItemId="";
			String tempInspectionOrderId ="";
			Map<String, String> inspectionOrderInformation = null;
			Map<String, String> inspectionInformation = null;
				try {
					//LOGIC: LOAD GENERAL INFORMATION
					//LOAD INSPECTION ORDER BY DISCREPANCY ID AND DISCREPANCY LINE NUMBER
					inspectionOrderInformation = discrepancyDao.selectInspectionOrderInformation(discrepancyId,
									discrepancyLineNumber);
					String orderStatus = inspectionOrderInformation.get("STATUS");
					String orderId = inspectionOrderInformation.get("INSP_ORDER_ID");
					tempInspectionOrderId = getTempInspectionOrderId(orderNumber, orderId, tempInspectionOrderId);
					if (StringUtils.isNotEmpty(tempInspectionOrderId)) {
						inspectionInformation = discrepancyDao.selectInspectionInformation(discrepancyId,
										discrepancyLineNumber);
						inspectionStepId = inspectionInformation.get("INSP_STEP_ID");
						inspectionItemId = inspectionInformation.get("INSP_ITEM_ID");
						Number inProcessQty = selectInProcessQuantity(orderId);
						// The checklist flag is read only when there is an inspection step,
						// otherwise N.
						String checkListFlag = (StringUtils.isNotEmpty(inspectionStepId)) ? discrepancyDao.selectCheckListFlag(orderId, inspectionStepId) : "N";
						verifyQuantityForSqaDi(affectedQuantity, inspectedQuantity, instructionType, inProcessQty,
										checkListFlag);
					}
					// Audit copies skip the order status check.
					if(!StringUtils.equalsIgnoreCase(instructionType, "Audit")) {					
				/**
				 * BR : IF THE ORDER IS NOT PENDING, IN QUEUE OR ACTIVE THEN STOP WITH ERROR MESSAGE
				 */
						raiseErrorIfOrderStatusNotInPendingInQueueActive(orderStatus);
					}

				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}
				// Audit copies skip the inspected-versus-affected check as well.
				if(!StringUtils.equalsIgnoreCase(instructionType, "Audit")) {
					raiseErrorIfInspectedQtyIsLessThanAffectedQty(affectedQuantity, inspectedQuantity);
				}
						
			return copyDiscrepancyItem(discrepancyId, discrepancyLineNumber, tempInspectionOrderId, inspectionStepId, inspectionItemId, 
							affectedQuantity, inspectedQuantity, assignWorkflowHighestQueue);
		}

	/**
	 * @param affectedQuantity
	 * @param inspectedQuantity
	 * @param instructionType
	 * @param inProcessQty
	 * @param checkListFlag
	 */
	protected void verifyQuantityForSqaDi(Number affectedQuantity, Number inspectedQuantity, String instructionType,
					Number inProcessQty, String checkListFlag) {
		// Audit copies skip both in-process quantity checks.
		if(!StringUtils.equalsIgnoreCase(instructionType, "Audit")) {
			raiseErrorCompareAffectedAndInProcessQtyOnChklistFlag(affectedQuantity, inProcessQty, checkListFlag);
			raiseErrorIfInspectedQtyGreaterThanInProcessQty(inspectedQuantity, inProcessQty);
		}
	}

	/**
	 * Any status other than PENDING, IN QUEUE or ACTIVE is refused, null included.
	 */
	protected void raiseErrorIfOrderStatusNotInPendingInQueueActive(String orderStatus) {
			ArrayList<String> orderStatusCollection = new ArrayList<String>();
							orderStatusCollection.add("PENDING");
							orderStatusCollection.add("IN QUEUE");
							orderStatusCollection.add("ACTIVE");
					if((!orderStatusCollection.contains(orderStatus))){
						message.raiseError("MFI_0B9AB65EF17448028B4D027E599F1CBF",orderStatus);
				}
	
	}

	protected void raiseErrorIfInspectedQtyGreaterThanInProcessQty(Number inspectedQuantity,
					Number inProcessQty) {
		// Compared as ints: an inspected 2.9 against 2 in process gives 2 against 2 and passes.
		if (inspectedQuantity != null && inProcessQty != null
						&& inspectedQuantity.intValue() > inProcessQty.intValue()) {
			message.raiseError("MFI_EC1D35985F0E47C895A472A2697D4CAD");
		}
	}

	protected void raiseErrorCompareAffectedAndInProcessQtyOnChklistFlag(Number affectedQuantity, Number inProcessQty,
					String checkListFlag) {
		// Checklist orders need the affected quantity to equal the in-process quantity, others
		// only forbid exceeding it. Example: checklist Y, affected 3, in process 5 is refused.
		if (SoluminaUtils.stringEquals(checkListFlag, "Y")) {
			if (affectedQuantity!=null && inProcessQty!=null && affectedQuantity.intValue() != inProcessQty.intValue()) {
				message.raiseError("MFI_5200B9832B664D589C3864A8E97F8A8F",inProcessQty.toString());
			}
		} else {
			if (affectedQuantity!=null && inProcessQty!=null && affectedQuantity.intValue() > inProcessQty.intValue()) {
				message.raiseError("MFI_464A42BC637A492F8A4B34C15EC937F7",affectedQuantity.toString(),inProcessQty.toString());
			}
		}

	}

	/**
	 * Truncates to an int. Example: 4.7 becomes 4.
	 */
	protected Number selectInProcessQuantity(String orderId) {
		Number inProcessQty = discrepancyItemDao.selectInspOrderInProcessQuantity(orderId);
		if (inProcessQty!=null) {
			inProcessQty = inProcessQty.intValue();
		}
		return inProcessQty;
	}

	protected String getTempInspectionOrderId(String orderNumber, String orderId,
					String tempInspectionOrderId) {
		// An order number overrides the line's inspection order; an unknown number raises
		// MFI_1093.
		if (StringUtils.isNotEmpty(orderNumber)) {
			try {
				tempInspectionOrderId = discrepancyDao.selectInspectionOrderId(orderNumber);

			} catch (EmptyResultDataAccessException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_1093", orderNumber);
			}
		} else {
			tempInspectionOrderId = orderId;
		}
		return tempInspectionOrderId;
	}

				/**
				 * BR: INSPECTION QTY SHOULDN'T BE LESS THAN AFFECTED QUANTITY
				 * 
				 */
	
	protected void raiseErrorIfInspectedQtyIsLessThanAffectedQty(Number affectedQuantity, Number inspectedQuantity) {
		// A null on either side skips the check.
		if (inspectedQuantity != null && affectedQuantity != null
						&& inspectedQuantity.doubleValue() < affectedQuantity.doubleValue()) {
			message.raiseError("MFI_50F4C56B719F4747A0E8C196837FC3A1");					
	}
			
				
	}

	/**
	 * @param inspectedQuantity
	 */
	protected void validateInspectedQuantity(Number inspectedQuantity) {
		// A null quantity skips both checks; otherwise it must not be negative and its text must
		// fit 11 characters.
		if (inspectedQuantity != null) { 
			validator.checkIsValueLessThanZero("MFI_58A70A2D06994147AD9E3C5C8C6F3307", inspectedQuantity);
			validator.checkStringLength (inspectedQuantity.toString(),11, "MFI_ECB59644581B48BD9DC986BD36B47953");
		}
	}

	/**
	 * BR : COPY DISC LINE
	 */
	public Number copyDiscrepancyItem(String discrepancyId, Number discrepancyLineNumber, 
					String inspectionOrderId, String inspectionStepId, String inspectionItemId, Number affectedQuantity,
					Number inspectedQuantity, String assignWorkflowHighestQueue) {
		String userName = ContextUtil.getUsername();

		// Next free line number for the discrepancy.
		Number newDiscrepancyLineNumber = discrepancyDao.selectDiscrepancyItemLineNumber( discrepancyId);

		// A result of 1 copies nothing; the tool is refreshed and 1 is returned.
		if (newDiscrepancyLineNumber.intValue() != 1) {
			// Read the tasks of the copied discrepancy line; the first one gives the
			// old task id and the first queue for the new line
			List taskIdList = discrepancyDao.selectTaskIdForDiscrepancyCopy( discrepancyId, discrepancyLineNumber);
			Iterator taskIdListIterator = taskIdList.listIterator();
			String oldTaskId = "", taskType = "", firstQueue = "";
			// Only the first task row is used, for the old task id and the first queue.
			if (taskIdListIterator.hasNext()) {
				Map taskIdMap = (Map)taskIdListIterator.next();
				oldTaskId = (String)taskIdMap.get("TASK_ID");
				taskType = (String)taskIdMap.get("TASK_TYPE");
				firstQueue = getFirstQueue(taskType, firstQueue);
			}

			String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);

			// BR : INSERT DISC LINE

			insertDicItemAndCopyOtherDetails(discrepancyId, discrepancyLineNumber, inspectionOrderId, affectedQuantity, 
										inspectedQuantity, userName, newDiscrepancyLineNumber, firstQueue,instructionType);

			// Associate every new, old task_id to new discrepancy line in task workflow table

			taskIdListIterator = taskIdList.listIterator();
			// A new task is created only when the source line had a task.
			if (taskIdListIterator.hasNext()) {
				generateTaskIdAndInsertTasks(discrepancyId, userName, newDiscrepancyLineNumber, oldTaskId, firstQueue);
			}

			// An inspection order gets a hold for the new line.
			if (StringUtils.isNotEmpty(inspectionOrderId)) {
						generateHoldIdAndInsertInspectionHold(discrepancyId, inspectionOrderId, inspectionStepId, userName,
										newDiscrepancyLineNumber, instructionType);
			}

			// The source line's CA_ID is carried over, and its information map feeds the block
			// status insert.
			Map<String, String> discrepancyInfoMap = getAndUpdateCaId(discrepancyId, discrepancyLineNumber,newDiscrepancyLineNumber);			
			// The workflow is advanced only after all rows exist; the block status of the new line
			// follows.
			task.completeOrJumpDiscrepancyWokFlow(discrepancyId, newDiscrepancyLineNumber, null,assignWorkflowHighestQueue);
			alterationDiscrepancy.insertBlockStatusWithExcludeBlockAndDiscInfo(discrepancyId, newDiscrepancyLineNumber,null, instructionType, discrepancyInfoMap, "");			

		}
		event.refreshTool();	
		return newDiscrepancyLineNumber;

	}

    protected void insertDicItemAndCopyOtherDetails(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId, Number affectedQuantity, Number inspectedQuantity, String userName, Number newDiscrepancyLineNumber, String firstQueue, String instructionType) {
        // Insert order: the new line, its security groups, the audit serial row for AUDIT, texts,
        // other line details, and components for SQA.
        discrepancyDao.insertDiscrepancyItem(discrepancyId, discrepancyLineNumber, newDiscrepancyLineNumber, userName, affectedQuantity, inspectedQuantity, inspectionOrderId, firstQueue, instructionType);
        inheritSecurityGroup.inheritDiscrepancySecurityGroups(discrepancyId, newDiscrepancyLineNumber, null, null, discrepancyId, discrepancyLineNumber, null, "DISCREPANCY");
        if(instructionType.equals("Audit".toUpperCase())){
            this.insertDiscrepancyItemSerialForAudit(discrepancyId, discrepancyLineNumber, inspectionOrderId, affectedQuantity, newDiscrepancyLineNumber);
        }
        discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, discrepancyId, newDiscrepancyLineNumber, userName, null);
		alterationDiscrepancy.insertSeveralDiscrepancyInformation(discrepancyId, discrepancyLineNumber, "COPY",userName, discrepancyId, newDiscrepancyLineNumber);
        if(SoluminaUtils.stringEquals(instructionType, "SQA")){
            discrepancyDao.insertDiscrepancyComponent(discrepancyId, newDiscrepancyLineNumber, userName, discrepancyLineNumber, false);
        }
    }

    protected Map<String, String> getAndUpdateCaId(String discrepancyId, Number discrepancyLineNumber, Number newDiscrepancyLineNumber) {
        // Returns the source line's information whether or not it has a CA_ID.
        Map<String, String> discrepancyInfoMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
        String caId = discrepancyInfoMap.get("CA_ID");
        if (StringUtils.isNotEmpty(caId)){
            discrepancyDao.updateCaId(caId, discrepancyId, newDiscrepancyLineNumber);
        }
        return discrepancyInfoMap;   
    }

    protected void generateHoldIdAndInsertInspectionHold(String discrepancyId, String inspectionOrderId, String inspectionStepId, String userName, Number newDiscrepancyLineNumber, String instructionType) {
        Map discInfoMap = discrepancyDao.selectDiscrepancyComponentsItem(discrepancyId, newDiscrepancyLineNumber);
        String itemId = (String) discInfoMap.get("ITEM_ID");
        String holdId = discrepancyItemDao.getNextSequence();
        // Example: AUDIT gives an ORDER COMPLETION hold, any other type ORDER STOP.
        String stopType = instructionType.equals("Audit".toUpperCase()) ? "ORDER COMPLETION" : "ORDER STOP";
        discrepancyItemDao.insertInspectionOrderHold(holdId, inspectionOrderId, inspectionStepId, itemId, "DISCREPANCY", "OPEN", stopType, userName, discrepancyId, newDiscrepancyLineNumber);
    }

    protected void generateTaskIdAndInsertTasks(String discrepancyId, String userName, Number newDiscrepancyLineNumber, String oldTaskId, String firstQueue) {
        // The new task points at the old task id and starts in the first queue.
        String taskId = taskDao.selectNextTaskId();
        discrepancyDao.insertTask(taskId, userName, oldTaskId, false, firstQueue);
        discrepancyDao.insertDispositionTaskWithOldTaskId(discrepancyId, newDiscrepancyLineNumber, taskId, userName, oldTaskId);
    }

    protected void insertDiscrepancyItemSerialForAudit(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId, Number affectedQuantity, Number newDiscrepancyLineNumber) {
        // The audit unit's serial and lot ids come from an as-worked row of the item with N/A
        // serial and lot. When the DAO does not find exactly one, empty included, fresh ids come
        // from the serial sequence. The row stores the unit id and the affected quantity.
        Map unitIdAndItemId = discrepancyDao.selectUnitId(discrepancyId, discrepancyLineNumber, inspectionOrderId);
        String unitId = (String)unitIdAndItemId.get("UNIT_ID");
        String itemId = (String)unitIdAndItemId.get("ITEM_ID");
        String serialId = null;
        String lotId = null;
        try {
            Map serialLotIdMap = discrepancyDao.selectSerialLotId(itemId, "N/A", "N/A");
            serialId = (String)serialLotIdMap.get("SERIAL_ID");
            lotId = (String)serialLotIdMap.get("LOT_ID");
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
            serialId = serialDao.selectNextSerialSequence();
            lotId = serialDao.selectNextSerialSequence();
        }
        discrepancyItemDao.insertDiscrepancyItemSerialExtension(discrepancyId, newDiscrepancyLineNumber, "N/A", "N/A",
                ContextUtil.getUsername(), unitId, serialId, lotId, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, affectedQuantity);
    }

    @Override
    public void cancelActiveDIAndLienWhileScrappingSerials(String itemId,String serialFlag, String scrapFlag, boolean isDiscrepancyTypeSQA, List discrepancyItemSerialList,String lotFlag) {
        // Acts only for scrapped serial- or lot-controlled units with a non-empty serial list:
        // lines active on those serials that now hold only scrapped units are cancelled and rolled
        // up, and their liens and lien holds on the unit are removed.
        if(SoluminaUtils.stringEquals(scrapFlag, "Y") && (SoluminaUtils.stringEquals(serialFlag, "Y") || SoluminaUtils.stringEquals(lotFlag, "Y"))) {
            Iterator discrepancyItemSerialIterator = discrepancyItemSerialList.listIterator();
            String serialsHierarchyString = prepareSerialsHierarchyStringWhileCancellingDIs(discrepancyItemSerialIterator);
            if(StringUtils.isNotEmpty(serialsHierarchyString)){
                selectAllActiveDIAndUpdateStatusIfContainsOnlyScrappedUnits(itemId, discrepancyItemSerialList, serialsHierarchyString);
            }
        }
    }

    protected void selectAllActiveDIAndUpdateStatusIfContainsOnlyScrappedUnits(String itemId, List discrepancyItemSerialList, String serialsHierarchyString) {
        // LOT_ID is taken from the first entry and used for every serial.
        Map discrepancyItemSerialMap = (Map)discrepancyItemSerialList.get(0);
        String lotId = (String)discrepancyItemSerialMap.get("LOT_ID");
        List discrepancyListForSerials = discrepancyDao.selectActiveDiscrepanciesForSerials(serialsHierarchyString, lotId);
        Iterator discrepancyForSerialItr = discrepancyListForSerials.listIterator();
        closeHoldAndRemoveDiLienFromDi(itemId, lotId, discrepancyForSerialItr);
    }

    protected void closeHoldAndRemoveDiLienFromDi(String itemId, String lotId, Iterator discrepancyForSerialItr) {
        while (discrepancyForSerialItr.hasNext()) {
            Map discrepancyMapForSerial = (Map)discrepancyForSerialItr.next();
            String discrepancyId = (String)discrepancyMapForSerial.get("DISC_ID");
            Number discrepancyLineNumber = (Number)discrepancyMapForSerial.get("DISC_LINE_NO");
            String serialId = (String)discrepancyMapForSerial.get("SERIAL_ID");
            // One updated row means the line was cancelled, so the discrepancy state is rolled up.
            int updatedDiscrepancyCount = discrepancyDao.updateDiscrepancyItemStatusIfContainsOnlyScrappedUnits("CANCEL", ContextUtil.getUsername(), discrepancyId, discrepancyLineNumber);
            if (updatedDiscrepancyCount == 1){
                discrepancyState.rollUp(discrepancyId);
            }
            // An empty string means the unit has no lien, which skips the hold closing and lien
            // removal.
            String discrepancyLienId = getDiscrepancyLienIdForScrappedUnit(itemId, lotId, discrepancyId, discrepancyLineNumber, serialId);
            this.getListOfHoldToCloseAndCloseDiscrepancyLienHold(lotId, serialId, discrepancyLienId);
            
            if (StringUtils.isNotEmpty(discrepancyLienId)){
                lien.removeDiscrepancyLienFromDI(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber, null,"CompleteDI");
            }
        }
    }

    protected void getListOfHoldToCloseAndCloseDiscrepancyLienHold(String lotId, String serialId, String discrepancyLienId) {
        if(StringUtils.isNotEmpty(discrepancyLienId)){
            // Lien holds on orders for the scrapped unit are collected and closed one by one.
            List holdsToCloseList=lienDao.selectOrderDiscrepancyLienHoldsWhenUnitIsScraped(discrepancyLienId,serialId,lotId);
            closeDiscrepancyLienHoldFromList(holdsToCloseList);
        }
    }

    protected void closeDiscrepancyLienHoldFromList(List holdsToCloseList) {
        Iterator holdsToCloseListIterator=holdsToCloseList.listIterator();
        while(holdsToCloseListIterator.hasNext()){
            Map holdToCloseMap=(Map)holdsToCloseListIterator.next();
            String holdId=(String)holdToCloseMap.get("HOLD_ID");
            String orderId=(String)holdToCloseMap.get("ORDER_ID");
            // Each hold is closed on its own order with a fixed reason text.
            hold.closeHold(orderId, null, holdId, "Close Discrepancy Lien Hold");
        }
    }

    protected String getDiscrepancyLienId(String itemId, String lotId, String discrepancyId, Number discrepancyLineNumber, String serialId) {
        String discrepancyLienId = "";
        try {
            discrepancyLienId = lienDao.selectDiscrepancyLiensOnDIUnit(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            discrepancyLienId = "";
        }
        return discrepancyLienId;
    }

    protected String getDiscrepancyLienIdForScrappedUnit(String itemId, String lotId, String discrepancyId, Number discrepancyLineNumber, String serialId) {
        String discrepancyLienId = "";
        try {
            // Returns an empty string when the scrapped unit has no lien on the line.
            discrepancyLienId = lienDao.selectDiscrepancyLiensOnScrapUnit(itemId, serialId, lotId, discrepancyId, discrepancyLineNumber);
        } catch (EmptyResultDataAccessException e) {
            logger.debug(e.getMessage(), e);
            discrepancyLienId = "";
        }
        return discrepancyLienId;
    }

    // Builds a comma-separated list of quoted serial ids
    protected String prepareSerialsHierarchyStringWhileCancellingDIs(Iterator discrepancyItemSerialIterator) {
        String serialsHierarchyString = "";
        while (discrepancyItemSerialIterator.hasNext()) {
            Map discrepancyItemSerialMap = (Map)discrepancyItemSerialIterator.next();
            // Example: ids A1 and B'2 give 'A1','B''2'.
            String serialId = quoteSqlLiteralContent((String)discrepancyItemSerialMap.get("SERIAL_ID"));
            if (StringUtils.isEmpty(serialsHierarchyString)){
                serialsHierarchyString = "'" + serialId + "'";
            } else {
                serialsHierarchyString = serialsHierarchyString + ",'" + serialId + "'";
            }
        }
        return serialsHierarchyString;
    }

    private static String quoteSqlLiteralContent(String value) {
        // Doubles every single quote, the escaping form of a quote inside a SQL string literal.
        return StringUtils.replace(value, "'", "''");
    }

    protected String getFirstQueue(String taskType, String firstQueue) {
        try {
            // No single queue for the task type raises MFI_53; that includes an empty result, as
            // EmptyResultDataAccessException is a subclass.
            firstQueue = queueDao.selectQueueType(taskType, taskType);
        } catch (IncorrectResultSizeDataAccessException e) {
            logger.debug(e.getMessage(), e);
            message.raiseError("MFI_53");
        }
        return firstQueue;
    }

    @Override
    public void deleteOrderIssuedItems(String orderId, String orderNumber) {
        try {
            // A constraint violation on the delete is reported as a reference error carrying the
            // order number.
            orderDao.deleteOrderIssuedItems(orderId);
        } catch (DataIntegrityViolationException exception) {
            logger.debug(exception.getMessage(), exception);
            message.raiseError("REFERENCE_EXISTS", "SFWID_ORDER_ITEM_ISSUED ORDER_NO=", orderNumber);
        }
    }

    @Override
    public void insertDiscrepancyItemSerialPre(String discrepancyId, Number discrepancyLineNumber, String lotNumber, String serial, Number affectedQuantity, String operationNumber, String calledFrom, String userName,
            String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5,
            String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10,
            String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14, String ucfDiscrepancyItemSerialVch15,
            String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
            Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5,
            Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4, Date ucfDiscrepancyItemSerialDate5,
            String ucfDiscrepancyItemSerialVch2551, String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002,
            String sample, String uom) {

        // Line order, disposition order, flags and type drive the validations and the choice of
        // insert path.
        Map discrepancyItemInformation = discrepancyDao.selectDiscrepancyItemOrderInformation(discrepancyId, discrepancyLineNumber);

        String itemId = (String)discrepancyItemInformation.get("ITEM_ID");
        String orderId = (String)discrepancyItemInformation.get("ORDER_ID");
        String orderNumber = (String)discrepancyItemInformation.get("ORDER_NO");
        String dispositionOrderId = (String)discrepancyItemInformation.get("DISP_ORDER_ID");
        String dispositionType = (String)discrepancyItemInformation.get("DISP_TYPE");
        String serialFlag = (String)discrepancyItemInformation.get("SERIAL_FLAG");
        String lotFlag = (String)discrepancyItemInformation.get("LOT_FLAG");
        String discrepancyType = (String)discrepancyItemInformation.get("DISC_TYPE");
        String dispositionOrderType = null;

        // The disposition order type is read only when there is a disposition order.
        if (StringUtils.isNotEmpty(dispositionOrderId)) {
        	Map orderTypeMap = orderDao.selectOrderDetails(dispositionOrderId);
        	dispositionOrderType = (String) orderTypeMap.get("ORDER_TYPE");
        }

        // Serial and lot presence, a positive quantity, and a disposition order matching the
        // line's order come first.
        preInsertDiscrepancyItemSerialValidations(lotNumber, serial, affectedQuantity, orderId, dispositionOrderId, serialFlag, lotFlag);

        // A blank lot becomes N/A before the lot checks; tempLotNumber starts from this value.
        if (StringUtils.isEmpty(lotNumber)) {
            lotNumber = "N/A";
        }

        String tempLotNumber = lotNumber;

        // Existing serial rows on the line; the serial path uses it to pick where the lot comes
        // from.
        int serialCount = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);

        Map itemDescMap = orderDao.selectItemDescription(itemId);
        String partNumber = (String) itemDescMap.get("PART_NO");

        vaidateAffectedQuantity(affectedQuantity, uom, itemDescMap);
        // Serial-controlled items refuse a serial already on the line.
        raiseErrorIfSerialNoAlreadyUsed(discrepancyId, discrepancyLineNumber, serial, serialFlag);

        // The first linked inspection order, if any, sends items without serial control down the
        // inspection-order path.
        List inspOrderList = discrepancyDao.selectInspectionOrderFromOriginalOrder(orderId);
        String inspectionOrderId = null;

        if (inspOrderList.size()>0){
            Map inspOrderMap = (Map) inspOrderList.get(0);
            inspectionOrderId = (String) inspOrderMap.get("IS_LINKED_INSP_ORDER");
        }

        // A sample needs quantity 1 unless the caller is SCRAP_UNIT.
        if (StringUtils.isNotEmpty(sample) && affectedQuantity.intValue()!= NumberUtils.INTEGER_ONE.intValue() && !SoluminaUtils.stringEquals(calledFrom, "SCRAP_" + "Unit".toUpperCase())) {
            message.raiseError("MFI_DCF6D3875410472CA2AD4F105004D7EB");
        }

        this.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, lotNumber, serial, affectedQuantity, operationNumber, calledFrom, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3,
                ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
                ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
                ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
                ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4,
                ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002,
                sample, itemId, orderId, orderNumber, dispositionOrderId, serialFlag, lotFlag, dispositionOrderType, 
                tempLotNumber, serialCount, partNumber, inspectionOrderId);

        boolean allowToInsertItemSerial = this.isAllowToInsertDiscrepancyItemSerial(serialFlag, calledFrom, orderId);

        // Line quantities are recalculated only when the insert is allowed.
        if (allowToInsertItemSerial) {
            workOrderDiscrepancy.setQuantity(discrepancyId, discrepancyLineNumber);
        }

        // The Item Lot/Serials block is set to PENDING after the insert.
        discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Item Lot/Serials", "PENDING");
    }

    @Override
    public boolean isAllowToInsertDiscrepancyItemSerial(String serialFlag, String calledFrom, String orderId) {
        boolean allowToInsertItemSerial = true;

        // Only Initiate discrepancy callers can be refused: an order with a manufacturing
        // inspection order and a serial flag of N gives false. Example: serial flag Y passes.
        if(StringUtils.equalsIgnoreCase(calledFrom, "Initiate discrepancy")) {
            boolean isMfgInpectionOrderExist = inspectionOrderDao.selectMfgInspectionOrderExists(orderId);
            allowToInsertItemSerial = !isMfgInpectionOrderExist || !StringUtils.equalsIgnoreCase(serialFlag, "N");
        }

        return allowToInsertItemSerial;
    }

	/**
	 * Raises an error if the serial number is already used for the discrepancy item when the item is serial
	 * controlled.
	 * 
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param serialNumber
	 * @param itemSerialFlag
	 */
	protected void raiseErrorIfSerialNoAlreadyUsed(String discrepancyId, Number discrepancyLineNumber,
			String serialNumber, String itemSerialFlag) {
		List<Map<String, String>> discrepancyItemSerialInfoList = null;
		discrepancyItemSerialInfoList = discrepancyDao.selectDiscrepancyItemSerialInfo(discrepancyId,
				discrepancyLineNumber);
		// Only serial-controlled items run this check; a serial already on the line is refused
		// with its number.
		if (discrepancyItemSerialInfoList != null && StringUtils.equalsIgnoreCase(itemSerialFlag, "Y")
				&& discrepancyItemSerialInfoList.stream()
						.anyMatch(itemDesc -> itemDesc.get("SERIAL_NO").equals(serialNumber))) {
			message.raiseError("MFI_488DC537A1C440F9B1A931E9E13F0880", "Serial No " + serialNumber);
		}
	}

	/**
	 * performs the validations which needs to be checked before inserting into discrepancy item serial table.
	 * 
	 * @param lotNumber
	 * @param serial
	 * @param affectedQuantity
	 * @param orderId
	 * @param dispositionOrderId
	 * @param serialFlag
	 * @param lotFlag
	 */
	protected void preInsertDiscrepancyItemSerialValidations(String lotNumber, String serial, Number affectedQuantity,
			String orderId, String dispositionOrderId, String serialFlag, String lotFlag) {

		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			validator.checkMandatoryField("Serial Number", serial, "MFI_55884");
		}

		if (SoluminaUtils.stringEquals(lotFlag, "Y")) {
			validator.checkMandatoryField("Lot No", lotNumber, "MFI_56648");
		}

		// A null, zero or negative quantity raises MFI_50080.
		if (affectedQuantity == null || affectedQuantity.doubleValue() <= 0)
			message.raiseError("MFI_50080");

		// A disposition order differing from the line's order is refused.
		if (!StringUtils.isEmpty(dispositionOrderId) && !SoluminaUtils.stringEquals(dispositionOrderId, orderId)) {
			message.raiseError("MFI_F8E21DC694C9455088FB7059A615FA61");
		}
	}

	/**
	 * Validates that the affected quantity is an integer when the unit of measure is an integer unit.
	 * 
	 * @param affectedQuantity
	 * @param uom
	 * @param itemDescMap
	 */
	protected void vaidateAffectedQuantity(Number affectedQuantity, String uom, Map itemDescMap) {
		// A null quantity skips the check, and a blank UOM falls back to the item's stock UOM.
		// Example: integer UOM and 2.5 raise MFI_60010.
		if (affectedQuantity == null) {
			return;
		} else {
			String partChange = (String) itemDescMap.get("PART_CHG");
			if (StringUtils.isEmpty(uom))
				uom = (String) itemDescMap.get("STOCK_UOM");

			String integerFlag = discrepancyDao.selectIntegerFlag(uom);
			if (SoluminaUtils.stringEquals(integerFlag, "Y")) {
				if (affectedQuantity.intValue() != affectedQuantity.doubleValue()) {
					message.raiseError("MFI_60010");
				}
			}

		}
	}

	/*
	 * Inserts record Into discrepancy Item Serial
	 * 
	 * @param discrepancyId
	 * 
	 * @param discrepancyLineNumber
	 * 
	 * @param lotNumber
	 * 
	 * @param serial
	 * 
	 * @param affectedQuantity
	 * 
	 * @param operationNumber
	 * 
	 * @param calledFrom
	 * 
	 * @param userName
	 * 
	 * @param ucfDiscrepancyItemSerialVch1
	 * 
	 * @param ucfDiscrepancyItemSerialVch2
	 * 
	 * @param ucfDiscrepancyItemSerialVch3
	 * 
	 * @param ucfDiscrepancyItemSerialVch4
	 * 
	 * @param ucfDiscrepancyItemSerialVch5
	 * 
	 * @param ucfDiscrepancyItemSerialVch6
	 * 
	 * @param ucfDiscrepancyItemSerialVch7
	 * 
	 * @param ucfDiscrepancyItemSerialVch8
	 * 
	 * @param ucfDiscrepancyItemSerialVch9
	 * 
	 * @param ucfDiscrepancyItemSerialVch10
	 * 
	 * @param ucfDiscrepancyItemSerialVch11
	 * 
	 * @param ucfDiscrepancyItemSerialVch12
	 * 
	 * @param ucfDiscrepancyItemSerialVch13
	 * 
	 * @param ucfDiscrepancyItemSerialVch14
	 * 
	 * @param ucfDiscrepancyItemSerialVch15
	 * 
	 * @param ucfDiscrepancyItemSerialFlag1
	 * 
	 * @param ucfDiscrepancyItemSerialFlag2
	 * 
	 * @param ucfDiscrepancyItemSerialFlag3
	 * 
	 * @param ucfDiscrepancyItemSerialFlag4
	 * 
	 * @param ucfDiscrepancyItemSerialFlag5
	 * 
	 * @param ucfDiscrepancyItemSerialNumber1
	 * 
	 * @param ucfDiscrepancyItemSerialNumber2
	 * 
	 * @param ucfDiscrepancyItemSerialNumber3
	 * 
	 * @param ucfDiscrepancyItemSerialNumber4
	 * 
	 * @param ucfDiscrepancyItemSerialNumber5
	 * 
	 * @param ucfDiscrepancyItemSerialDate1
	 * 
	 * @param ucfDiscrepancyItemSerialDate2
	 * 
	 * @param ucfDiscrepancyItemSerialDate3
	 * 
	 * @param ucfDiscrepancyItemSerialDate4
	 * 
	 * @param ucfDiscrepancyItemSerialDate5
	 * 
	 * @param ucfDiscrepancyItemSerialVch2551
	 * 
	 * @param ucfDiscrepancyItemSerialVch2552
	 * 
	 * @param ucfDiscrepancyItemSerialVch2553
	 * 
	 * @param ucfDiscrepancyItemSerialVch40001
	 * 
	 * @param ucfDiscrepancyItemSerialVch40002
	 * 
	 * @param sample
	 * 
	 * @param itemId
	 * 
	 * @param orderId
	 * 
	 * @param orderNumber
	 * 
	 * @param dispositionOrderId
	 * 
	 * @param serialFlag
	 * 
	 * @param lotFlag
	 * 
	 * @param dispositionOrderType
	 * 
	 * @param tempLotNumber
	 * 
	 * @param serialCount
	 * 
	 * @param partNumber
	 * 
	 * @param inspectionOrderId
	 *
	 */
	protected void insertDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String lotNumber,
			String serial, Number affectedQuantity, String operationNumber, String calledFrom, String userName,
			String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2,
			String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4,
			String ucfDiscrepancyItemSerialVch5, String ucfDiscrepancyItemSerialVch6,
			String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8,
			String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10,
			String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12,
			String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14,
			String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1,
			String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3,
			String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
			Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2,
			Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4,
			Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1,
			Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4,
			Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551,
			String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553,
			String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String sample,
			String itemId, String orderId, String orderNumber, String dispositionOrderId, String serialFlag,
			String lotFlag, String dispositionOrderType, String tempLotNumber, int serialCount, String partNumber,
			String inspectionOrderId) {

		// Serial-controlled items first, then items with a linked inspection order, then lot or
		// uncontrolled items.
		if (SoluminaUtils.stringEquals(serialFlag, "Y")) {
			/* Serial Controlled Item */
			insertDiscrepancyItemSerialForSerialCtrl(discrepancyId, discrepancyLineNumber, lotNumber, serial,
					operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
					ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
					ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8,
					ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11,
					ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14,
					ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
					ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5,
					ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
					ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1,
					ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4,
					ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552,
					ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002,
					itemId, orderId, orderNumber, dispositionOrderId, serialFlag, lotFlag, dispositionOrderType,
					tempLotNumber, serialCount, partNumber);
		} else if (StringUtils.isNotEmpty(inspectionOrderId)) {
			insertDiscrepancyItemSerialForInspectionOrder(discrepancyId, discrepancyLineNumber, lotNumber,
					affectedQuantity, operationNumber, calledFrom, userName, ucfDiscrepancyItemSerialVch1,
					ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4,
					ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7,
					ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
					ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
					ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1,
					ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4,
					ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2,
					ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5,
					ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
					ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551,
					ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001,
					ucfDiscrepancyItemSerialVch40002, sample, itemId, orderId, orderNumber, dispositionOrderId,
					serialFlag, lotFlag, dispositionOrderType, tempLotNumber, inspectionOrderId);
		} else {
			/* Non Serial Controlled Item */
			insertDiscrepancyItemSerialForLotOrNonCtrl(discrepancyId, discrepancyLineNumber, lotNumber,
					affectedQuantity, operationNumber, userName, ucfDiscrepancyItemSerialVch1,
					ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4,
					ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7,
					ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10,
					ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
					ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1,
					ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4,
					ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2,
					ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5,
					ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
					ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551,
					ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001,
					ucfDiscrepancyItemSerialVch40002, itemId, orderId, orderNumber, dispositionOrderId, serialFlag,
					lotFlag, dispositionOrderType, tempLotNumber, serialCount, partNumber);
		}
	}

	/**
	 * Inserts a discrepancy item serial record for a lot controlled or non controlled item, using the as worked
	 * item of the lot when one exists.
	 */
	protected void insertDiscrepancyItemSerialForLotOrNonCtrl(String discrepancyId, Number discrepancyLineNumber,
			String lotNumber, Number affectedQuantity, String operationNumber, String userName,
			String ucfDiscrepancyItemSerialVch1, String ucfDiscrepancyItemSerialVch2,
			String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4,
			String ucfDiscrepancyItemSerialVch5, String ucfDiscrepancyItemSerialVch6,
			String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8,
			String ucfDiscrepancyItemSerialVch9, String ucfDiscrepancyItemSerialVch10,
			String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12,
			String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14,
			String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1,
			String ucfDiscrepancyItemSerialFlag2, String ucfDiscrepancyItemSerialFlag3,
			String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
			Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2,
			Number ucfDiscrepancyItemSerialNumber3, Number ucfDiscrepancyItemSerialNumber4,
			Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1,
			Date ucfDiscrepancyItemSerialDate2, Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4,
			Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551,
			String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553,
			String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String itemId,
			String orderId, String orderNumber, String dispositionOrderId, String serialFlag, String lotFlag,
			String dispositionOrderType, String tempLotNumber, int serialCount, String partNumber) {

		// The quantity is mandatory here and must be positive.
		validator.checkIsNull(affectedQuantity, "MFI_56649");
		if (affectedQuantity.doubleValue() <= 0)
			message.raiseError("MFI_60009");

		tempLotNumber = validateAndGetTempLotNo(lotNumber, orderId, lotFlag, tempLotNumber);

		// Once the line has serial rows, a line with an order or disposition order cannot take
		// another lot row.
		if (serialCount > 0 && (StringUtils.isNotEmpty(orderId) || StringUtils.isNotEmpty(dispositionOrderId))) {
			message.raiseError("MFI_50782");
		}

		// Non-lot items of an order take the order's lot number.
		if (StringUtils.isNotEmpty(orderId) && StringUtils.equalsIgnoreCase("N", lotFlag)) {
			tempLotNumber = orderDao.selectLotNumber(orderId);
		}

		// The lot must belong to the order; see raiseErrorIfLotIsNotFromOrder.
		raiseErrorIfLotIsNotFromOrder(orderId, orderNumber, tempLotNumber);

		// Null when no as-worked item exists for the part and lot.
		Map asWorkedItemInformation = asWorkedItem.getAsWorkedItem(partNumber, "N/A", tempLotNumber);
		String asWorkedItemPartNo = null;
		String asWorkedItemScrapFlag = null;
		Number asWorkedItemLotQuantity = null;
		Number asWorkedItemLotScrapQuantity = null;
		String asWorkedItemSerialNumber = null;
		String asWorkedItemLotId = null;
		String asWorkedItemSerialId = null;
		if (asWorkedItemInformation != null) {
			asWorkedItemPartNo = (String) asWorkedItemInformation.get("PART_NO");
			asWorkedItemScrapFlag = (String) asWorkedItemInformation.get("SCRAP_FLAG");
			asWorkedItemLotQuantity = (Number) asWorkedItemInformation.get("LOT_QTY");
			asWorkedItemLotScrapQuantity = (Number) asWorkedItemInformation.get("LOT_SCRAP_QTY");
			asWorkedItemSerialNumber = (String) asWorkedItemInformation.get("SERIAL_NO");
			asWorkedItemLotId = (String) asWorkedItemInformation.get("LOT_ID");
			asWorkedItemSerialId = (String) asWorkedItemInformation.get("SERIAL_ID");
		}

		/* Asworked Item */
		if (StringUtils.isNotEmpty(asWorkedItemPartNo)) {
			/* Within as worked item */
			if (SoluminaUtils.stringEquals(asWorkedItemScrapFlag, "Y")
					&& SoluminaUtils.stringEquals(serialFlag, "Y")) {
				message.raiseError("MFI_50785", tempLotNumber);
			}
			if (asWorkedItemLotQuantity != null && asWorkedItemLotScrapQuantity != null) {
				// Example: lot quantity 10 and scrap 3 give 7.0 available.
				Number availableQuantity = new Double(
						asWorkedItemLotQuantity.doubleValue() - asWorkedItemLotScrapQuantity.doubleValue());

				if (affectedQuantity.doubleValue() > availableQuantity.doubleValue()
						&& SoluminaUtils.stringEquals(serialFlag, "Y")) {
					message.raiseError("MFI_57013", tempLotNumber, affectedQuantity.toString(),
							availableQuantity.toString());
				}
			}

			// An as-worked match supplies serial number and ids, with flag N.
			discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId,
					tempLotNumber, asWorkedItemSerialNumber, asWorkedItemLotId, asWorkedItemSerialId, lotFlag,
					serialFlag, affectedQuantity, "N", dispositionOrderId,
					dispositionOrderType, operationNumber, userName,
					ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3,
					ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6,
					ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
					ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12,
					ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15,
					ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3,
					ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1,
					ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4,
					ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2,
					ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5,
					ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
					ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
		} else {

			// No as-worked match: serial N/A, no ids, and flag Y.
			discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId,
					tempLotNumber, "N/A", null, null, lotFlag, serialFlag, affectedQuantity, "Y",
					dispositionOrderId,
					dispositionOrderType, operationNumber, userName,
					ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3,
					ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6,
					ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
					ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12,
					ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15,
					ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3,
					ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1,
					ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4,
					ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2,
					ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5,
					ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
					ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
		}

	}

	/**
	 * Returns the lot number to use: "N/A" for items that are not lot controlled unless an order and a lot number
	 * are given; raises an error for a lot controlled item whose lot is "N/A".
	 */
	protected String validateAndGetTempLotNo(String lotNumber, String orderId, String lotFlag, String tempLotNumber) {
		// Example: lot-controlled with N/A raises MFI_56352; not lot-controlled with an order
		// keeps a given lot or gets N/A; without an order the result is N/A.
		if (SoluminaUtils.stringEquals(lotFlag, "Y")) {
			if (SoluminaUtils.stringEquals(StringUtils.upperCase(tempLotNumber), "N/A")) {
				message.raiseError("MFI_56352");
			}
		} else if (StringUtils.isNotEmpty(orderId)) {
			if (StringUtils.isEmpty(lotNumber))
				tempLotNumber = "N/A";
		} else {
			tempLotNumber = "N/A";
		}
		return tempLotNumber;
	}

	protected void raiseErrorIfLotIsNotFromOrder(String orderId,String orderNumber,String tempLotNumber){
		
		// Runs only with an order. IncorrectResultSizeDataAccessException also covers the empty
		// case, told apart by getActualSize: 0 raises MFI_56642 and more raises MFI_57009.
		if(StringUtils.isNotEmpty(orderId)){
	    	  
	    	  try{
	    		  
	    		  discrepancyDao.selectSerialLotInformationExists(orderId, tempLotNumber);
	    		  
	    	  }catch(IncorrectResultSizeDataAccessException e){
	    		  
	    		  logger.debug(e.getMessage(),e);
	    		  
	    		  if(e.getActualSize()==0){
	    			  
				       message.raiseError("MFI_56642", tempLotNumber,orderNumber);
	    		  }
	    		  else{
	    			  
	    			  message.raiseError("MFI_57009", tempLotNumber);
	    		  }
	    	  }
	     }

	}

	protected void insertDiscrepancyItemSerialForInspectionOrder(String discrepancyId, Number discrepancyLineNumber, String lotNumber,
			Number affectedQuantity, String operationNumber, String calledFrom, String userName, String ucfDiscrepancyItemSerialVch1,
			String ucfDiscrepancyItemSerialVch2, String ucfDiscrepancyItemSerialVch3, String ucfDiscrepancyItemSerialVch4, String ucfDiscrepancyItemSerialVch5,
			String ucfDiscrepancyItemSerialVch6, String ucfDiscrepancyItemSerialVch7, String ucfDiscrepancyItemSerialVch8, String ucfDiscrepancyItemSerialVch9,
			String ucfDiscrepancyItemSerialVch10, String ucfDiscrepancyItemSerialVch11, String ucfDiscrepancyItemSerialVch12, String ucfDiscrepancyItemSerialVch13, String ucfDiscrepancyItemSerialVch14,
			String ucfDiscrepancyItemSerialVch15, String ucfDiscrepancyItemSerialFlag1, String ucfDiscrepancyItemSerialFlag2,
			String ucfDiscrepancyItemSerialFlag3, String ucfDiscrepancyItemSerialFlag4, String ucfDiscrepancyItemSerialFlag5,
			Number ucfDiscrepancyItemSerialNumber1, Number ucfDiscrepancyItemSerialNumber2, Number ucfDiscrepancyItemSerialNumber3,
			Number ucfDiscrepancyItemSerialNumber4, Number ucfDiscrepancyItemSerialNumber5, Date ucfDiscrepancyItemSerialDate1, Date ucfDiscrepancyItemSerialDate2,
			Date ucfDiscrepancyItemSerialDate3, Date ucfDiscrepancyItemSerialDate4, Date ucfDiscrepancyItemSerialDate5, String ucfDiscrepancyItemSerialVch2551,
			String ucfDiscrepancyItemSerialVch2552, String ucfDiscrepancyItemSerialVch2553, String ucfDiscrepancyItemSerialVch40001, String ucfDiscrepancyItemSerialVch40002, String sample,
			String itemId, String orderId, String orderNumber, String dispositionOrderId, String serialFlag, String lotFlag, String dispositionOrderType,
			String tempLotNumber, String inspectionOrderId) {
		
		// The lot must belong to the order before any sample row is written.
		raiseErrorIfLotIsNotFromOrder(orderId, orderNumber, tempLotNumber);
		String serialId = null;
		String lotId = null;
		//Used to determine if there any existing serials/samples/lot which has been already worked in another orders for the same item and lot.
		try{
			List serialLotIdList = serialDao.selectAsWorkedItemInformationByItemId(itemId, "N/A", lotNumber);
			Map serialLotIdMap  = (Map) serialLotIdList.get(0);
			serialId = (String) serialLotIdMap.get("SERIAL_ID");
			lotId = (String) serialLotIdMap.get("LOT_ID");
		}catch(IncorrectResultSizeDataAccessException e){
			logger.debug(e.getMessage(),e);
			// When the DAO throws for a result that is not a single row, fresh serial and lot ids
			// come from the serial sequence.
			serialId = serialDao.selectNextSerialSequence();
			lotId = serialDao.selectNextSerialSequence();
		}
		// Samples are separated by ';'; each gets a row with quantity 1 and its own unit id.
		String []sampleNumbers = parse.parse(sample,";",true);
		//One serial entry per listed sample.
		if(sampleNumbers != null && sampleNumbers.length > 0){
			for(int i=0;i<sampleNumbers.length;i++){
				String unitId = discrepancyItemDao.selectUnitId(inspectionOrderId, itemId, sampleNumbers[i], lotNumber);
				discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, "N/A", lotId, serialId, lotFlag, serialFlag,
						NumberUtils.INTEGER_ONE, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
						ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
						ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
						ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
						ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
						ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
						ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
						ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
						ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, sampleNumbers[i], unitId, calledFrom);
			}
			
			// Example: SCRAP_UNIT, quantity 5, two samples: one more row with quantity 3 and no
			// sample.
			if(SoluminaUtils.stringEquals(calledFrom, "SCRAP_" + "Unit".toUpperCase())
					&&  sampleNumbers.length !=  affectedQuantity.intValue()){
				//Insert one entry for the remaining unidentified samples
				discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, "N/A", lotId, serialId, lotFlag, serialFlag,
						affectedQuantity.intValue() - sampleNumbers.length, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
						ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
						ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
						ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
						ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
						ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
						ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
						ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
						ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, calledFrom);
			}
		}else{
			//skips the validation if the calledFrom is squawk order or initiate discrepancy
			if(!SoluminaUtils.stringEquals(calledFrom,"SQUAWK")){
				// Non-serial items from other callers must fit the inspection order's unidentified
				// quantity.
				if(!SoluminaUtils.stringEquals(calledFrom,"Initiate discrepancy")){
					if(StringUtils.equalsIgnoreCase(serialFlag, "N")){
						
						discrepancyItem.validateInspOrderUnidentifiedQty(affectedQuantity, itemId, inspectionOrderId, null);
					}
				}
			}
			// Without samples, one row carries the whole quantity.
			discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, tempLotNumber, "N/A", lotId, serialId, lotFlag, serialFlag,
					affectedQuantity, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2,
					ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5,
					ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9,
					ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13,
					ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2,
					ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3,
					ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3,
					ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553,
					ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, calledFrom);
		
		}

	}

	@SuppressWarnings("unchecked")
		protected void insertDiscrepancyItemSerialForSerialCtrl(final String discrepancyId, final Number discrepancyLineNumber,
				final String lotNumber, final String serial, final String operationNumber, final String userName, final String ucfDiscrepancyItemSerialVch1,
				final String ucfDiscrepancyItemSerialVch2, final String ucfDiscrepancyItemSerialVch3, final String ucfDiscrepancyItemSerialVch4,
				final String ucfDiscrepancyItemSerialVch5, final String ucfDiscrepancyItemSerialVch6, final String ucfDiscrepancyItemSerialVch7,
				final String ucfDiscrepancyItemSerialVch8, final String ucfDiscrepancyItemSerialVch9, final String ucfDiscrepancyItemSerialVch10,
				final String ucfDiscrepancyItemSerialVch11, final String ucfDiscrepancyItemSerialVch12, final String ucfDiscrepancyItemSerialVch13,
				final String ucfDiscrepancyItemSerialVch14, final String ucfDiscrepancyItemSerialVch15, final String ucfDiscrepancyItemSerialFlag1, final String ucfDiscrepancyItemSerialFlag2, final String ucfDiscrepancyItemSerialFlag3, final String ucfDiscrepancyItemSerialFlag4, final String ucfDiscrepancyItemSerialFlag5, final Number ucfDiscrepancyItemSerialNumber1, final Number ucfDiscrepancyItemSerialNumber2, final Number ucfDiscrepancyItemSerialNumber3, final Number ucfDiscrepancyItemSerialNumber4, final Number ucfDiscrepancyItemSerialNumber5, final Date ucfDiscrepancyItemSerialDate1, final Date ucfDiscrepancyItemSerialDate2, final Date ucfDiscrepancyItemSerialDate3, final Date ucfDiscrepancyItemSerialDate4, final Date ucfDiscrepancyItemSerialDate5, final String ucfDiscrepancyItemSerialVch2551, final String ucfDiscrepancyItemSerialVch2552, final String ucfDiscrepancyItemSerialVch2553, final String ucfDiscrepancyItemSerialVch40001, final String ucfDiscrepancyItemSerialVch40002, String itemId, String orderId, String orderNumber, String dispositionOrderId, String serialFlag, String lotFlag, String dispositionOrderType, String lotNo, int serialCount, String partNo) {

			// Serial numbers are split on ';' and each one gets its own item serial row with
			// quantity 1.
			String[] serialNumbers = parse.parse(serial, ";", true);

			for (int i = 0; i <= serialNumbers.length - 1; ++i) {
				// N/A is refused as a serial number, in any case.
				if (SoluminaUtils.stringEquals(StringUtils.upperCase(serialNumbers[i]), "N/A")) {
					message.raiseError("MFI_55924");
				}
				String lotNo1 = null;
				String lotId = null;

				// serialCount was read before the loop; after the first serial is inserted it is
				// read again, so later serials take the existing-serial path.
				if (i > 0 && serialCount == 0) {
					serialCount = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);
				}

				// Lines that already have serials reuse the lot of those rows; more than one
				// distinct lot raises MFI_50782.
				if (serialCount > 0) {
					// Get existing lot number for multiple serial items
					if (StringUtils.isNotEmpty(orderId) || StringUtils.isNotEmpty(dispositionOrderId)) {
						try {
							Map<String, Object> inputMap = discrepancyDao.selectDistinctDiscrepancyItemSerialDescription(discrepancyId, discrepancyLineNumber);
							lotNo1 = (String) inputMap.get("LOT_NO");
							lotId = (String) inputMap.get("LOT_ID");
						}
						catch (IncorrectResultSizeDataAccessException e) {
							if (logger.isDebugEnabled()) {
								logger.debug(e.getMessage(), e);
							}
							if (e.getActualSize() > 1) {
								message.raiseError("MFI_50782");
							}
						}
					}
				} // End of if (serialCount > 0)
				else {
					// First serial with an order: the lot comes from the order's serial, and a
					// serial not on the order raises MFI_56641.
					if (StringUtils.isNotEmpty(orderId)) {
						try {
							Map<String, Object> inputMap = discrepancyDao.selectSerialLotInformation(orderId, serialNumbers[i]);
							lotNo1 = (String) inputMap.get("LOT_NO");
							lotId = (String) inputMap.get("LOT_ID");
						}
						catch (EmptyResultDataAccessException e) {
							if (logger.isDebugEnabled()) {
								logger.debug(e.getMessage(), e);
							}
							message.raiseError("MFI_56641", serialNumbers[i], orderNumber);
						}
					}
					else {
						// No order: the lot comes from the as-worked item by part, serial and lot,
						// else from the first worked item row of the serial.
						try {
							Map<String, Object> workedItemInformation1 = serialDao.selectAsWorkedItemInformationByPartLot(partNo, serialNumbers[i], lotNumber);
							lotNo1 = (String) workedItemInformation1.get("LOT_NO");
							lotId = (String) workedItemInformation1.get("LOT_ID");
						}
						catch (EmptyResultDataAccessException e) {
							if (logger.isDebugEnabled()) {
								logger.debug(e.getMessage(), e);
							}
							List<Map<String, Object>> workedItemInformation = serialDao.selectWorkedItemInformation(itemId, serialNumbers[i]);
							Iterator<Map<String, Object>> iterator = workedItemInformation.listIterator();
							Map<String, Object> workedItemMap = null;
							if (iterator.hasNext()) {
								workedItemMap = iterator.next();
								lotNo1 = (String) workedItemMap.get("LOT_NO");
								lotId = (String) workedItemMap.get("LOT_ID");
							}
						}
					}
				}

				// The as-worked lookup uses the given lot, else the lot found above.
				Map<String, Object> asWorkedItemInformation = asWorkedItem.getAsWorkedItem(partNo, serialNumbers[i], StringUtils.defaultIfEmpty(lotNumber, lotNo1));

				String partNu = null;
				String lotNu = null;
				String lotI = null;
				String scrapFlag = null;
				String serialId = null;
				if (asWorkedItemInformation != null) {
					partNu = (String) asWorkedItemInformation.get("PART_NO");
					lotNu = (String) asWorkedItemInformation.get("LOT_NO");
					lotI = (String) asWorkedItemInformation.get("LOT_ID");
					scrapFlag = (String) asWorkedItemInformation.get("SCRAP_FLAG");
					serialId = (String) asWorkedItemInformation.get("SERIAL_ID");
				}

				String tempLotId = null;

				// No as-worked unit: non-lot items use N/A. With one: lot items on an order, or
				// any item with a disposition order, must match the as-worked lot; non-lot items
				// take the as-worked lot and id.
				if (StringUtils.isEmpty(partNu)) {
					if (SoluminaUtils.stringEquals(lotFlag, "N")) {
						lotNo = "N/A";
					}
				}
				else {// when the as-worked part number is present
					if ((SoluminaUtils.stringEquals(lotFlag, "Y") && StringUtils.isNotEmpty(orderId)) || StringUtils.isNotEmpty(dispositionOrderId)) {
						if (StringUtils.isNotEmpty(lotNo) && StringUtils.isNotEmpty(lotNu) && !SoluminaUtils.stringEquals(lotNo, lotNu)) {
							message.raiseError("MFI_50782");
						}
						tempLotId = lotI;
					}
					else {
						if (SoluminaUtils.stringEquals(lotFlag, "N")) {
							lotNo = lotNu;
							tempLotId = lotI;
						}
					}
				}

				// Later serials must be on the order and share lot and lot id with existing rows;
				// any disposition order raises MFI_50782 here.
				if (serialCount > 0) {
					if (StringUtils.isNotEmpty(orderId)) {
						boolean exists = discrepancyDao.selectSerialNumberExists(orderId, serialNumbers[i]);
						if (!exists) {
							message.raiseError("MFI_56641", serialNumbers[i], orderNumber);
						}
					}

					if (StringUtils.isEmpty(tempLotId)) {
						tempLotId = lotId;
					}

					if ((StringUtils.isNotEmpty(lotNo) && StringUtils.isNotEmpty(lotNo1) && !SoluminaUtils.stringEquals(lotNo, lotNo1) && StringUtils.isNotEmpty(orderId)) || StringUtils.isNotEmpty(dispositionOrderId)) {
						message.raiseError("MFI_50782");
					}
					else if ((StringUtils.isNotEmpty(tempLotId) && StringUtils.isNotEmpty(lotId) && !SoluminaUtils.stringEquals(tempLotId, lotId) && StringUtils.isNotEmpty(orderId)) || StringUtils.isNotEmpty(dispositionOrderId)) {
						message.raiseError("MFI_81630");
					}
				}				

				// CALLED_FROM is set to CREATE_DI in the user context before each insert and is
				// not cleared here.
				SoluminaContextHolder.getUserContext().set("CALLED_FROM", "CREATE_DI");

				// An as-worked unit that is scrapped is refused; otherwise its ids are stored with
				// flag N.
				if (StringUtils.isNotEmpty(partNu)) {
					if (SoluminaUtils.stringEquals(scrapFlag, "Y")) {
						message.raiseError("MFI_50785", serialNumbers[i]);
					}
					try {
						discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, lotNo, serialNumbers[i], lotI, serialId, lotFlag, serialFlag, NumberUtils.INTEGER_ONE, "N", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
					}
					catch (DataIntegrityViolationException dive) {
						if (logger.isDebugEnabled()) {
							logger.debug(dive.getMessage(), dive);
						}
						// An integrity violation is turned into a user message by
						// generateErrorMsgForItemSerial, naming lot and serial.
						discrepancyItemSerial.generateErrorMsgForItemSerial(lotNo, serialNumbers[i], dive.getMessage(), null);
					}
				}
				else {
					// No as-worked unit: the resolved lot id, no serial id, and flag Y.
					try {
						discrepancyItemSerial.insertDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, itemId, lotNo, serialNumbers[i], tempLotId, null, lotFlag, serialFlag, NumberUtils.INTEGER_ONE, "Y", dispositionOrderId, dispositionOrderType, operationNumber, userName, ucfDiscrepancyItemSerialVch1, ucfDiscrepancyItemSerialVch2, ucfDiscrepancyItemSerialVch3, ucfDiscrepancyItemSerialVch4, ucfDiscrepancyItemSerialVch5, ucfDiscrepancyItemSerialVch6, ucfDiscrepancyItemSerialVch7, ucfDiscrepancyItemSerialVch8, ucfDiscrepancyItemSerialVch9, ucfDiscrepancyItemSerialVch10, ucfDiscrepancyItemSerialVch11, ucfDiscrepancyItemSerialVch12, ucfDiscrepancyItemSerialVch13, ucfDiscrepancyItemSerialVch14, ucfDiscrepancyItemSerialVch15, ucfDiscrepancyItemSerialFlag1, ucfDiscrepancyItemSerialFlag2, ucfDiscrepancyItemSerialFlag3, ucfDiscrepancyItemSerialFlag4, ucfDiscrepancyItemSerialFlag5, ucfDiscrepancyItemSerialNumber1, ucfDiscrepancyItemSerialNumber2, ucfDiscrepancyItemSerialNumber3, ucfDiscrepancyItemSerialNumber4, ucfDiscrepancyItemSerialNumber5, ucfDiscrepancyItemSerialDate1, ucfDiscrepancyItemSerialDate2, ucfDiscrepancyItemSerialDate3, ucfDiscrepancyItemSerialDate4, ucfDiscrepancyItemSerialDate5, ucfDiscrepancyItemSerialVch2551, ucfDiscrepancyItemSerialVch2552, ucfDiscrepancyItemSerialVch2553, ucfDiscrepancyItemSerialVch40001, ucfDiscrepancyItemSerialVch40002, null, null, null);
					}
					catch (DataIntegrityViolationException dive) {
						if (logger.isDebugEnabled()) {
							logger.debug(dive.getMessage(), dive);
						}
						discrepancyItemSerial.generateErrorMsgForItemSerial(lotNo, serialNumbers[i], dive.getMessage(), null);
					}
				}
			}
		}

	@Override
		public String getReadAknowledgeEnable() {
			// Returns the raw parameter value; callers compare it with Y.
			return this.globalConfigurationsDao.selectParameterValue("FOUNDATION", "READ_ACKNOWLEDGE_ENABLE");
		}

	@Override
		public boolean isDeviationAckRequired(String orderId, Number finishOperationKey, String enable,
				boolean isThereDevAckRequired, String assemblyItem, Number assemblyItemRev) {
			// The input flag is returned unchanged unless read acknowledgement is enabled.
			if (StringUtils.equalsIgnoreCase(enable, "Y")) {
				isThereDevAckRequired = assembleDao.selectOpenOrCloseDeviationAckExists(orderId, finishOperationKey, assemblyItem, assemblyItemRev, ContextUtil.getUsername(), "Y");
			}
			return isThereDevAckRequired;
		}

	@Override
		public void setAutoNextingForLowTouch(String orderId, Number currentOperationKey, Number currentStepKey,
				String lotId, String serialId, String partNumber, Number finishOperationUpdNo, String enable,
				boolean isInstructionReadAcknowledgementRequired, boolean isThereDevAckRequired,
				String isReadAck, boolean autoNexting, List prioritylist, String serialNumber,
				String lotNumber) {
			// Empty priority list with auto-nexting: only the read acknowledgement is recorded, as
			// WALKTHROUGH, when enabled. Empty list without auto-nexting: the operation is
			// completed in low-touch mode. A non-empty list does nothing.
			if (prioritylist.isEmpty() && autoNexting) {
				if (!isInstructionReadAcknowledgementRequired && isThereDevAckRequired) {
					// No instruction acknowledgement needed but a deviation acknowledgement
					// pending: acknowledgement is recorded as N.
					isReadAck = "N";
				}
				if (StringUtils.equalsIgnoreCase(enable, "Y")) {
					serial.instructionReadAcknowledge(currentOperationKey, finishOperationUpdNo, orderId, isReadAck, "WALKTHROUGH");
				}
			}
			else if (prioritylist.isEmpty()) {
				// LowTouch is Y in the user context during completion and next-task selection.
				ContextUtil.getUser().getContext().set("LowTouch", "Y");

				new SerialOperId(orderId, BigDecimal.valueOf(currentOperationKey.doubleValue()), new BigDecimal(-1), lotId, serialId);

				// Any exception from completion is logged and swallowed; an operation-completion
				// hold sets a context flag so the low-touch UDV can show its message.
				try {
					serial.completeMultipleOperation(orderId, currentOperationKey, lotNumber, serialNumber, "N", "Y");
				}
				catch (Exception e) {
					if (logger.isDebugEnabled()) {
						logger.debug(e.getMessage(), e);
					}
					if (isOpenOperationCompletionHoldExists(e)) {
						SoluminaContextHolder.getUserContext().set("SHOW_OPERATION_COMPLETE_HOLD_MESSAGE_FOR_LOWTOUCH", "Y");
					}
				}

				// Runs even when completion failed.
				operation.chooseNextTaskOrShowLowTouchUdv(orderId, currentOperationKey, currentStepKey, partNumber, serialNumber, lotNumber);

				// Clear the LowTouch context flag again.
				ContextUtil.getUser().getContext().set("LowTouch", null);
			}
		}

	protected boolean isOpenOperationCompletionHoldExists(Exception e) {
		// True when the message contains the first code, or the second code together with OPER
		// COMPLETION.
		return e.getMessage() != null
				&& (e.getMessage().contains("MFI_FE6B14D6F42A4233BB2F5E424377DA0B") || 
						(e.getMessage().contains("MFI_20A6BD881C114013876687D5D05850ED") && e.getMessage().contains("OPER COMPLETION")));
	}

	@Override
		public boolean isInstructionReadAcknowledgementRequired(Number finishOperationKey,
				Number operationUpdateNumber, String planId, String enable, String migrateFlag) {
			boolean isInstructionReadAcknowledgementRequired;
			// A migrate flag of 5000 never requires acknowledgement; otherwise it is required only
			// when enabled and an open acknowledgement exists for the user.
			if (StringUtils.isNotEmpty(migrateFlag) && StringUtils.equalsIgnoreCase(migrateFlag, "5000")) {
				isInstructionReadAcknowledgementRequired = false;
			}
			else if (StringUtils.equalsIgnoreCase(enable, "Y")) {
				isInstructionReadAcknowledgementRequired = assembleDao.isOpenInstructionReadAcknowledgementExists(ContextUtil.getUsername(), planId, finishOperationKey, operationUpdateNumber);
			}
			else {
				isInstructionReadAcknowledgementRequired = false;
			}
			return isInstructionReadAcknowledgementRequired;
		}

	@Override
	public void createStandAloneOrder(String itemId,
			   String orderType,
			   String orderNumber,
			   String orderQuantity,
			   String partNumber,
			   String itemType,
			   String itemSubtype,
			   String partChange,
			   String program,
			   String location,
			   String scheduledStartDate,
			   String scheduledEndDate,
			   String workOrderLotFlag,
			   String workOrderLotNumber,
			   String workOrderSerialFlag,
			   String workOrderSerialList,
			   String ucfOrderVch1,
			   String ucfOrderVch2,
			   String ucfOrderVch3,
			   String ucfOrderVch4,
			   String ucfOrderVch5,
			   Number ucfOrderNumber1,
			   Number ucfOrderNumber2,
			   String ucfOrderFlag1,
			   String obsoleteRecordFlag,
			   String notes,
			   String owpId,
			   String ucfOrderVch6,
			   String ucfOrderVch7,
			   String ucfOrderVch8,
			   String ucfOrderVch9,
			   String ucfOrderVch10,
			   String ucfOrderVch11,
			   String ucfOrderVch12,
			   String ucfOrderVch13,
			   String ucfOrderVch14,
			   String ucfOrderVch15,
			   Number ucfOrderNumber3,
			   Number ucfOrderNumber4,
			   Number ucfOrderNumber5,
			   Date ucfOrderDate1,
			   Date ucfOrderDate2,
			   Date ucfOrderDate3,
			   Date ucfOrderDate4,
			   Date ucfOrderDate5,
			   String ucfOrderFlag2,
			   String ucfOrderFlag3,
			   String ucfOrderFlag4,
			   String ucfOrderFlag5,
			   String ucfOrderVch2551,
			   String ucfOrderVch2552,
			   String ucfOrderVch2553,
			   String ucfOrderVch40001,
			   String ucfOrderVch40002,
			   String customer,
			   String customerOrderNumber,
			   String contract,
			   String replacementAction,
			   String asWorkedBomId,
			   String relatedOrderId,
			   String discrepancyId,
			   Number discrepancyLineNumber,
			   String displaySequence,
			   String parentOrderId,
			   String bomNumber,
			   String mfgBomChg,
		       String workFlow,
		       String planType,
		       String aliasPartNumber,
		       String aliasPartChange,
		       String configName,
		       String bomId,
		       String explicitBomLink,
		       String uom,
		       String plannedActionId,
		       String changeRequestId,
		       String releasePackageId,
			   boolean squawkDIOrderRequest){
		// Trailing arguments not exposed here are passed as null.
		workOrder.createStandAloneOrder(itemId, orderType, orderNumber, orderQuantity, partNumber, itemType, itemSubtype, partChange, program, location,
				scheduledStartDate, scheduledEndDate, workOrderLotFlag, workOrderLotNumber, workOrderSerialFlag, workOrderSerialList, ucfOrderVch1, ucfOrderVch2,
				ucfOrderVch3, ucfOrderVch4, ucfOrderVch5, ucfOrderNumber1, ucfOrderNumber2, ucfOrderFlag1, obsoleteRecordFlag, notes, owpId, ucfOrderVch6,
				ucfOrderVch7, ucfOrderVch8, ucfOrderVch9, ucfOrderVch10, ucfOrderVch11, ucfOrderVch12, ucfOrderVch13, ucfOrderVch14, ucfOrderVch15, ucfOrderNumber3,
				ucfOrderNumber4, ucfOrderNumber5, ucfOrderDate1, ucfOrderDate2, ucfOrderDate3, ucfOrderDate4, ucfOrderDate5, ucfOrderFlag2, ucfOrderFlag3, ucfOrderFlag4,
				ucfOrderFlag5, ucfOrderVch2551, ucfOrderVch2552, ucfOrderVch2553, ucfOrderVch40001, ucfOrderVch40002, customer, customerOrderNumber, contract,
				replacementAction, asWorkedBomId, relatedOrderId, discrepancyId, discrepancyLineNumber, displaySequence, parentOrderId, bomNumber, 
				mfgBomChg, workFlow, planType, aliasPartNumber, aliasPartChange, configName, bomId, explicitBomLink, uom, plannedActionId, 
				changeRequestId, releasePackageId, null, null, squawkDIOrderRequest, null, null, null, null, null);	
	}

	public void undoDecision(String orderId, 
			String nodeId, 
			String lotId, 
			String serialId, 
			String statusChangeReason, 
			boolean allUnitsProcessed) {
		
		ofdDecision.undoDecision(orderId, nodeId, lotId, serialId, statusChangeReason, allUnitsProcessed);
		
	}

	/*
	 * When nothing matches, a single row with every column set to null is returned.
	 */
	public List<Map<String, Object>> selectDiscItemByResponsibleLocDeptCenterDetail(
			String userId, String whereClause) {

		List<Map<String, Object>> returnList = discrepancyDao.selectDiscItemByResponsibleLocDeptCenterDetail(
				userId,	whereClause);
		
		// An empty result gets one row with every listed column null, so callers receive at least
		// one row.
		if(returnList.isEmpty()){
			Map<String, Object> returnMap = new HashMap<String, Object>();
			
			returnMap.put("ORDER_NO", null);
			returnMap.put("DISC_ID", null);
			returnMap.put("DISC_ID", null);
			returnMap.put("DISC_LINE_NO", null);
			returnMap.put("DISC_LINE_TITLE", null);
			returnMap.put("DISC_LINE_STATUS", null);
			returnMap.put("ITEM_ID", null);
			returnMap.put("AFFECTED_QTY", null);
			returnMap.put("ROUTE_TYPE", null);
			returnMap.put("DISP_TYPE", null);
			returnMap.put("CUST_NOTIF_FLAG", null);
			returnMap.put("DISP_INSTR_TYPE", null);
			returnMap.put("DISP_ORDER_ID", null);
			returnMap.put("DISP_DOC_TYPE", null);
			returnMap.put("DISP_DOC_NO", null);
			returnMap.put("PROGRAM", null);
			returnMap.put("END_UNIT_NO", null);
			returnMap.put("END_UNIT_TYPE", null);
			returnMap.put("REJECT_WORK_LOC", null);
			returnMap.put("REJECT_WORK_DEPT", null);
			returnMap.put("REJECT_WORK_CENTER", null);
			returnMap.put("RESP_WORK_CENTER", null);
			returnMap.put("NOTES", null);
			returnMap.put("PO_LINE_ITEM", null);
			returnMap.put("REJECT_PART_NO", null);
			returnMap.put("CA_FLAG", null);
			returnMap.put("CA_ID", null);
			returnMap.put("CA_REQUEST_ID", null);
			returnMap.put("MERGED_DISP_DOC_TYPE", null);
			returnMap.put("MERGED_DISP_DOC_NO", null);
			returnMap.put("QUEUE_TYPE", null);
			returnMap.put("TASK_STATUS", null);
			returnMap.put("TASK_ID", null);
			returnMap.put("UPDT_USERID", null);
			returnMap.put("TIME_STAMP", null);
			returnMap.put("ITEM_TYPE", null);
			returnMap.put("ITEM_SUBTYPE", null);
			returnMap.put("Days", null);
			returnMap.put("SECURITY_GROUP", null);
			returnMap.put("DISP_ORDER_NO", null);
			
			returnList.add(returnMap);
		}
		
		return returnList;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}

	public void setBuyoffRollup(IBuyoffRollup buyoffRollup) {
		this.buyoffRollup = buyoffRollup;
	}

	public void setUser(IUser user) {
		this.user = user;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao) {
		this.htReferenceTextDao = htReferenceTextDao;
	}

	public void setWidDataCollectionDao(
			IDataCollectionDao widDataCollectionDao) {
		this.widDataCollectionDao = widDataCollectionDao;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setInspectionOrderHoldDao(
			IInspectionOrderHoldDao inspectionOrderHoldDao) {
		this.inspectionOrderHoldDao = inspectionOrderHoldDao;
	}

	public void setCaDao(ICaDao caDao) {
		this.caDao = caDao;
	}

	public void setComponentDispositionTypeDao(
			IComponentDispositionTypeDao componentDispositionTypeDao) {
		this.componentDispositionTypeDao = componentDispositionTypeDao;
	}

	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public void setHtReferenceText(IHtReferenceText htReferenceText) {
		this.htReferenceText = htReferenceText;
	}

	public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
		this.discrepancyCancel = discrepancyCancel;
	}

	public void setOperationDao(IOperationDao operationDao) {
		this.operationDao = operationDao;
	}

	public void setDisposition(IDisposition disposition) {
		this.disposition = disposition;
	}

	public void setHold(IHold hold) {
		this.hold = hold;
	}

	public void setTask(ITask task) {
		this.task = task;
	}

	public void setAlterationDiscrepancy(IAlterationDiscrepancy alterationDiscrepancy) {
		this.alterationDiscrepancy = alterationDiscrepancy;
	}

	public void setTaskDao(ITaskDao taskDao) {
		this.taskDao = taskDao;
	}

	public void setQueueDao(IQueueDao queueDao) {
		this.queueDao = queueDao;
	}

	public void setSfwidCDCVariableDao(ICDCVariableDao sfwidCdcVariableDao) {
		this.sfwidCdcVariableDao = sfwidCdcVariableDao;
	}

	public void setSerialDao(ISerialDao serialDao) {
		this.serialDao = serialDao;
	}

	public void setEvent(IEvent event) {
		this.event = event;
	}

	public void setWorkOrderDiscrepncy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
		this.workOrderDiscrepancy = workOrderDiscrepancy;
	}

	public void setDiscrepancyState(IDiscrepancyState discrepancyState) {
		this.discrepancyState = discrepancyState;
	}

	public void setAsWorkedItem(IAsWorkedItemMain asWorkedItem) {
		this.asWorkedItem = asWorkedItem;
	}

	public void setOperation(IOperation operation) {
		this.operation = operation;
	}

	public void setAssembleDao(IAssembleDao assembleDao) {
		this.assembleDao = assembleDao;
	}

	public void setSerial(ISerial serial) {
		this.serial = serial;
	}

	public void setLien(ILien lien) {
		this.lien = lien;
	}

	public void setLienDao(ILienDao lienDao) {
		this.lienDao = lienDao;
	}

	public void setDiscrepancy(IDiscrepancy discrepancy) {
		this.discrepancy = discrepancy;
	}

	public void setWrapUtils(IWrapUtils wrapUtils) {
		this.wrapUtils = wrapUtils;
	}

	public void setSerialOperationDao(ISerialOperationDao serialOperationDao) {
		this.serialOperationDao = serialOperationDao;
	}

	public void setHoldDao(IHoldDao holdDao) {
		this.holdDao = holdDao;
	}
}
