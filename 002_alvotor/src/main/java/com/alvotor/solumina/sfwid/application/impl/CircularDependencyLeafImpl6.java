package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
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
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class CircularDependencyLeafImpl6 implements ICircularDependencyLeaf6 {

	// The logger
	private Log logger = LogFactory.getLog(getClass());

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

	private ICaDao caDao = null;

	private IComponentDispositionTypeDao componentDispositionTypeDao = null;

	/** The order DAO (injected) */
	private IOrderDao orderDao = null;

	private IDiscrepancyItemDao discrepancyItemDao = null;
	
	private IHtReferenceText htReferenceText = null;
	
	private ITask task = null;

	private ITaskDao taskDao = null;
	
	    private IQueueDao queueDao = null;

		private ISerialDao serialDao = null;
	
	/**
	 * The wrap utils function.(injected)
	 */
	@Reference
	private IWrapUtils wrapUtils = null;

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

	@Reference
	private IItem item = null;

	@Reference
	private IHold hold = null;

	@Reference
	private IDiscrepancyCancel discrepancyCancel = null;

	@Reference
	private IDisposition disposition = null;

	@Reference
	private IAlterationDiscrepancy alterationDiscrepancy = null;

	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy = null;

	@Reference
	private IDiscrepancyState discrepancyState = null;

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

	@Reference
	private IDiscrepancyWorkflow diWorkflow = null;

	@Reference
	private IWorkOrderStatus workOrderStatus = null;

	@Reference
	private IInheritSecurityGroup inheritSecurityGroup;

	@Reference
	private IWorkOrderOperation workOrderOperation;

	@Reference
	private IOrderExecutionValidator orderExecValidator;

	@Reference
	private IOperationDelete operationDelete;

	@Reference
	private IDiscrepancyItemSerial discrepancyItemSerial;

	@Reference
	private IOfdDecision ofdDecision;


	@Reference
	private IDiscrepancyItem discrepancyItem = null;

	@Reference
	private IDiscrepancyHelper discrepancyHelper;

	@Reference
	private IWorkOrder workOrder = null;
	
	@Reference
	private IHoldDao holdDao = null;

	
	
	@Override
	public StringBuffer checkDependentDiscrepancy(String oldValue, String value, String comments, String oldComments, String serialNumberList, String orderId,
			Number operationKey, Number stepKey, String dataCollectionId, String serialId, String lotId, String variableName, String calledFrom, List[] updateDCList,
			List[] preCDCList, boolean checkBuyoffControlStatus) {

		// parse the serial numbers of the current data collection
		String[] serialNumbers = parse.parse(serialNumberList, ";", true);
		StringBuffer dependentDiscrepancyList = new StringBuffer();
		// A null array is replaced only locally, so the caller sees no results through it; pass an
		// array to receive the update and pre-CDC rows.
		if (updateDCList == null) {
			updateDCList = new ArrayList[1];
		}
		if (preCDCList == null) {
			preCDCList = new ArrayList[1];
		}
		// Slot 0 of each caller array is always reset to a new empty list, so anything the caller
		// left there from an earlier call is dropped.
		updateDCList[0] = new ArrayList();
		preCDCList[0] = new ArrayList();

		// Check if entered value (at upper level) is not the same as old value,
		// otherwise
		// no discrepancy has to be created
		if (!SoluminaUtils.stringEquals(value, oldValue)) {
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
				List serials = operationDao.selectSerialDescription(orderId);
				Iterator serialsIterator = serials.iterator();
				while (serialsIterator.hasNext()) {
					Map serial = (Map) serialsIterator.next();
					allSerialIdsOfOrder.add(serial.get("SERIAL_ID"));
				}

				List dependentDataCollectionList = operationDao
						.selectDependentDataCollectionInformation(orderId, variableName, serialIds, allSerialIdsOfOrder);

				Iterator dependentDataCollectionIterator = dependentDataCollectionList.listIterator();

				List newDependentDCList = new ArrayList();
				// Rows are removed from this copy while the original list is being iterated.
				// Removing from the list under iteration would throw a
				// ConcurrentModificationException.
				newDependentDCList.addAll(dependentDataCollectionList);
				// rows are removed from the copy so that the original list
				// can still be iterated

				while (dependentDataCollectionIterator.hasNext()) {
					Map row = (Map) dependentDataCollectionIterator.next();

					// check if the dependent CDC has any different dependent
					// CDCs,
					String dependentVariableName = (String) row.get("VARIABLE_NAME");

					if (StringUtils.isNotEmpty(dependentVariableName)) {
						// Any row that also shows up among the dependents of this dependent
						// variable is taken out of the copy. Only rows not reached through another
						// dependent variable are processed below.
						removeMapFromNewDependentListIfMapExistedInDependentDCList(orderId, serialIds, allSerialIdsOfOrder, newDependentDCList,
								dependentVariableName);
					}

				}

				// "Y" is recorded as DEPENDENT_VARIABLE on every pre-CDC row of this call once any
				// dependent row survives the filtering.
				if (!newDependentDCList.isEmpty()) {
					dependentVariable = "Y";
				}
				
				dependentDataCollectionIterator = newDependentDCList.listIterator();

				// Iterate through all dependent data collections
				while (dependentDataCollectionIterator.hasNext()) {

					boolean noDiscrepancyFlag = true;

					Map row = (Map) dependentDataCollectionIterator.next();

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

						// An empty serial list becomes "N/A" before parsing, so the lookup and the
						// assembly check never receive an empty list string.
						dependentSerialNoList = StringUtils.defaultIfEmpty(dependentSerialNoList, "N/A");
						List serialList = parse.parseFcn(dependentSerialNoList, ";");

						variableValueList = sfwidCdcVariableDao.selectVariableValue(dependentOrderId, variableName, visibility, serialList);
						isVariableInAssembly = sfwidCdcVariableDao.selectVariableInAssembly(dependentOrderId, variableName, dependentSerialNoList,
								dependentLotNoList, visibility);

					} else {
						variableValueList = sfwidCdcVariableDao.selectVariableValueForUnit(dependentOrderId, variableName, visibility, serialId, lotId);
					}

					boolean delBaseVal = true;
					// no variable value but an old value exists: a discrepancy
					// is needed
					if (variableValueList.isEmpty() && !StringUtils.isEmpty(oldValue)) {
						noDiscrepancyFlag = false;
					} else {

						// Removing the rows that have no current value
						Iterator valueIterator = variableValueList.listIterator();
						while (valueIterator.hasNext()) {
							Map valueRow = (Map) valueIterator.next();
							currentValue = (String) valueRow.get("CURRENT_VALUE");
							if (StringUtils.isEmpty(currentValue)) {
								valueIterator.remove();
							}

						}

						// The rows existed but all were blank. Besides requiring a discrepancy,
						// delBaseVal is cleared. In the update flows with no accepted buyoff, the
						// row is then queued in updateDCList and no discrepancy is raised.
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
					operationStatus = operationDao.selectOperationStatus(dependentOrderId, dependentOperKey, dependentStepKey);

					// The result can override the decision made above in either direction. It
					// depends on the caller mode, the operation status and whether buyoffs were
					// accepted.
					noDiscrepancyFlag = getNoDiscrepancyFlagBasedOnCalledFromAndOperationStatusAndIsAnyBuyoffAccepted(orderId, operationKey, calledFrom, updateDCList,
							checkBuyoffControlStatus, noDiscrepancyFlag, row, dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId, dependentLotId,
							dependentDataCollectionId, delBaseVal, operationStatus);

					/** Check that the Dependent CDC must have a calculated value for the Serial ID/Assembly */
					boolean isAnyDependantCalculatedDataCollectionCompleted = isAnyDependantCalculatedDataCollectionCompleted(dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId, dependentLotId, dependentDataCollectionId);
					
					// A discrepancy is written only if the dependent CDC already holds a
					// calculated value. If the flag is false but nothing is calculated yet, the
					// row is neither buffered nor added to the pre-CDC list.
					if (!noDiscrepancyFlag && isAnyDependantCalculatedDataCollectionCompleted) {
						createDependentDiscrepancyListBuffer(oldValue, value, comments, oldComments, serialNumberList, orderId, operationKey, stepKey, dataCollectionId,
								serialId, lotId, variableName, dependentDiscrepancyList, visibility, dependentOrderId, dependentOperKey, dependentStepKey,
								dependentOrderNoList, dependentSerialNoList, dependentLotNoList, dependentDataCollectionId, operationStatus);

					} else if (noDiscrepancyFlag) {
						// The row is added to preCDCList only when no discrepancy is needed. That
						// addition also depends on AUTO_EXECUTE_FLAG.
						getPreCDCListBasedOnCalledFromWhenAutoCalculationFlagIsY(calledFrom, preCDCList, dependentVariable, row);
					}

				}
			}
		}

		return dependentDiscrepancyList;

	}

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

		// Only the COLLECT DATA, UPDATE and CALCULATOR modes check buyoffs. All other modes keep
		// the flag as it arrived, apart from the OVERRIDE rule above.
		if (SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Collect Data")) || SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Update"))
				|| SoluminaUtils.stringEquals(calledFrom, StringUtils.upperCase("Calculator"))) {
			if (checkBuyoffControlStatus) {
				boolean isAnyBuyoffAccepted = isAnyBuyoffAccepted(orderId, operationKey, dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId,
						dependentLotId, dependentDataCollectionId);

				// An accepted buyoff after the CDC, or a closed operation, forces a discrepancy.
				// Otherwise, with delBaseVal false, the row goes into updateDCList and the
				// discrepancy is suppressed.
				if (isAnyBuyoffAccepted || SoluminaUtils.stringEquals(operationStatus, "CLOSE")) {
					noDiscrepancyFlag = false;
				} else if (!isAnyBuyoffAccepted && !delBaseVal) {
					// updateDCList[0] must already be a list here. checkDependentDiscrepancy
					// always sets that before calling.
					updateDCList[0].add(row);
					noDiscrepancyFlag = true;
				}
			}
		}

		return noDiscrepancyFlag;
	}

	protected boolean isAnyBuyoffAccepted(String orderId, Number operationKey, String dependentOrderId, Number dependentOperKey, Number dependentStepKey,
			String dependentSerialId, String dependentLotId, String dependentDataCollectionId) {
		// Get the sequential steps flag of the operation
		String sequentialStepsFlag = operationDao.selectOperationStepSequentialFlag(orderId, operationKey);
		// Get Seq no of current Dep Data-Collection
		Map<String, Number> dataCollectionInfo = operationDao.selectDataCollectionSequenceNumberAndStepRanker(dependentOrderId, dependentOperKey, dependentStepKey,
				dependentDataCollectionId);
		// CONTROL_SEQ_NO and STEP_RANKER are passed through as Number, so a missing key reaches
		// the buyoff query as null.
		Number dataCollectionSequenceNumber = dataCollectionInfo.get("CONTROL_SEQ_NO");
		Number stepRanker = dataCollectionInfo.get("STEP_RANKER");

		boolean isAnyBuyoffAccepted = buyoffDao.selectIsAnyBuyoffAcceptedAfterDataCollection(dependentOrderId, dependentOperKey, dependentStepKey, dependentSerialId,
				dependentLotId, dataCollectionSequenceNumber, sequentialStepsFlag, stepRanker);
		return isAnyBuyoffAccepted;
	}

	protected void getSerialIdsOrRaiseErroIfNoActiveUnitsAvailable(String orderId, Number operationKey, String serialId, String[] serialNumbers, List serialIds) {
		try {
			// With a single serial number, the given serialId is used without a lookup. With
			// several, each number is resolved through the operation, using -1 as the step key.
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
			// An EmptyResultDataAccessException from any lookup means no active unit exists.
			// Serial IDs already added stay in the list before the error is raised.
			logger.debug(exception.getMessage(), exception);

			// if the SerialId is empty for the serialNumbers passed it means
			// there are no active units.
			// Transaction cannot be performed, hence a message is raised.
			message.raiseError("MFI_60005");
		}
	}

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

	protected void getPreCDCListBasedOnCalledFromWhenAutoCalculationFlagIsY(String calledFrom, List[] preCDCList, String dependentVariable, Map row) {
		String dependentCalledFrom = null;

		/**
		 * Get AUTO_EXECUTE_FLAG parameter value
		 */
		String automaticCalculationFlag = serialDao.selectParameterValue("AUTO_EXECUTE_FLAG");

		// Pre-CDC rows are collected only when the AUTO_EXECUTE_FLAG parameter is exactly "Y". For
		// any other value, including null, the list stays unchanged.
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

			// This is the same map as the dependent row, not a copy. The two added keys therefore
			// also appear on the row itself.
			Map preCDCMap = row;
			preCDCMap.put("DEPENDENT_CALLED_FROM", dependentCalledFrom);
			preCDCMap.put("DEPENDENT_VARIABLE", dependentVariable);
			preCDCList[0].add(preCDCMap);
		}
	}

	protected boolean isAnyDependantCalculatedDataCollectionCompleted(String dependentOrderId, Number dependentOperKey, Number dependentStepKey, String dependentSerialId,
			String dependentLotId, String dependentDataCollectionId) {
		List dependantCompletedDataCollectionValueList = operationDao.dependantCompletedDataCollectionValueList(dependentOrderId, dependentOperKey, dependentStepKey,
				dependentDataCollectionId, dependentSerialId, dependentLotId);
		boolean isDependantCalculatedDataCollectionCompleted = false;
		
		// Only the first returned row is inspected. A blank or missing DCVALUE there counts as not
		// completed, even if later rows have values.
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
		// Delegates with null text, so the entry is stored without text.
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
		// Delegates with a null final argument.
		this.insertText(discrepancyId, discrepancyLineNumber, textType, text, null);
	}
}
