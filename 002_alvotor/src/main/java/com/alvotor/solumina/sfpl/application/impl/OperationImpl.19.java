package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfpl.application.IFile;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanOfd;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.dao.IOfdDao;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IPlanNotificationDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.collections.map.ListOrderedMap;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * Operation handling: validation, deletion of operations and their related
 * records, start of operation updates, and copying operations through the
 * input matrix.
 */
public class OperationImpl implements IOperation {

	/** The logger. */
	private Log logger = LogFactory.getLog(getClass());

	/** The event. */
	private IEvent event = null;

	/** The message. */
	private IMessage message = null;

	/** The ofd dao. */
	private IOfdDao ofdDao = null;

	/** The operation dao. */
	private IOperationDao operationDao = null;

	/** The operation helper. */
	private IOperationHelper operationHelper = null;

	/** The parse. */
	private IParse parse = null;

	/** The plan dao. */
	private IPlanDao planDao = null;

	/** The plan notification dao. */
	private IPlanNotificationDao planNotificationDao = null;

	/** The plan ofd. */
	private IPlanOfd planOfd = null;

	/** The step. */
	private IStep step = null;

	/** The step dao. */
	private IStepDao stepDao = null;

	/** The wid operation dao. */
	private com.alvotor.solumina.sfwid.dao.IOperationDao widOperationDao = null;

	/** The wrap utils. */
	private IWrapUtils wrapUtils = null;

	/** The file. */
	@Reference
	private IFile file = null;

	/**
	 * Validate operation count.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param calledFrom the called from
	 * @param totalOperationsToDel the total operations to del
	 */
	protected void validateOperationCount(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String calledFrom,
			int totalOperationsToDel) {
		// The count is read before any deletion, so callers must invoke this before removing
		// operations.
		if(StringUtils.equalsIgnoreCase(deletePlanFlag, "N")) {
			final int operationCount = operationDao.selectOperationInformationCount(planId, planVersion, planRevision, planAlterations);
			// Deleting every remaining operation of a plan is rejected unless the call comes from
			// routing sync; the check runs only when the whole plan is not being deleted.
			if(operationCount == totalOperationsToDel && !SoluminaUtils.stringEquals(calledFrom, "R_PROCESS_ROUTG_SYNC")) {
				message.raiseError("MFI_56107");
			}
		}
	}

	/**
	 * Delete operation and objects.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param calledFrom the called from
	 * @param operationNoElement the operation no element
	 * @param operationKey the operation key
	 * @param operationUpdateNo the operation update no
	 * @param lowestNavigationLevel the lowest navigation level
	 * @param sequenceNumber the sequence number
	 * @return the number[]
	 */
	protected Number[] deleteOperationAndObjects(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String calledFrom,
			final String operationNoElement,
			final Number operationKey,
			Number operationUpdateNo,
			final String lowestNavigationLevel,
			final Number sequenceNumber) {
		// Must run first: it may replace operationUpdateNo with the number of the new operation
		// update, which every later step uses.
		operationUpdateNo = startOperationUpdate(planId, planVersion, planRevision, planAlterations, deletePlanFlag, operationNoElement, operationUpdateNo, lowestNavigationLevel);
		// Delete steps of the given operation
		deleteOperationSteps(planId, planVersion, planRevision, planAlterations, deletePlanFlag, operationNoElement);
		// remove the plan notification of the operation and its objects
		deletePlanNotificationAndOperationObjects(planId, planVersion, planRevision, planAlterations, operationNoElement, operationKey, operationUpdateNo);
		// Read after the plan update has been started so the node and display sequence lookups use
		// the current plan update.
		final Number planUpdateNo = planDao.selectPlanRevisionPlanUpdateNumber(planId, planVersion, planRevision, planAlterations);
		deleteAndArrangeOperationsInPlan(planId, planVersion, planRevision, planAlterations, calledFrom, operationKey, sequenceNumber, planUpdateNo);
		// Clean up data related to instructions for the operation.
		widOperationDao.deleteOperationInstructionReadAckRecords(operationKey, operationUpdateNo, planId);

		// Index 0 holds the operation update number and index 1 the plan update number.
		final Number[] operPlanUpdateNoArray = new Number[2];
		operPlanUpdateNoArray[0] = operationUpdateNo;
		operPlanUpdateNoArray[1] = planUpdateNo;
		return operPlanUpdateNoArray;
	}

	/**
	 * Check for plan authoring.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 */
	protected void checkForPlanAuthoring(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag) {


			// check to see if the plan may be edited
			if(StringUtils.equalsIgnoreCase(deletePlanFlag, "N")) {
				// The literal text is upper-cased, so the edit mode passed is the string
				// "EDITMODES.EDIT_PL".
				planOfd.isPlanAuthoringOk(planId, planVersion, planRevision, planAlterations, StringUtils.upperCase("EditModes.EDIT_PL"));
			}
	}

	/**
	 * Delete plan notification and operation objects.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNoElement the operation no element
	 * @param operationKey the operation key
	 * @param operationUpdateNo the operation update no
	 */
	protected void deletePlanNotificationAndOperationObjects(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNoElement,
			final Number operationKey,
			final Number operationUpdateNo) {
		planNotificationDao.deletePlanNotification(planId, planVersion, planRevision, planAlterations, operationNoElement);
		// Operation objects are removed only when exactly one revision still refers to this
		// operation update, so shared updates keep their objects.
		if(operationDao.selectOperationRevisionCount(planId, operationKey, operationUpdateNo) == 1) {
			deleteOperationObjects(planId, operationKey, operationUpdateNo);
		}
	}


	/**
	 * Validate operation exists.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNoElement the operation no element
	 */
	protected void validateOperationExists(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNoElement) {
		if (!operationDao.selectOperationExists(planId, planVersion, planRevision, planAlterations, operationNoElement)) {
			// The message receives the operation number so the error names the missing operation.
			message.raiseError("MFI_DF217C1460A44AB59DDCDA934757CAE4", operationNoElement);
		}
	}

	/**
	 * Validate plan created from external system.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNo the operation no
	 * @param deletePlanFlag the delete plan flag
	 */
	protected void validatePlanCreatedFromExternalSystem(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNo,
			final String deletePlanFlag) {
		// check the operation number against the external system before deleting it
		if (StringUtils.equalsIgnoreCase(deletePlanFlag, "N")) {
			// Skipped when the whole plan is being deleted.
			operationHelper.checkPlmNumberExists("OPER_NO", planId, planVersion, planRevision, planAlterations, null, operationNo, null, null, "Operation", StringUtils.lowerCase("DELETE"), StringUtils.lowerCase("Operation"), operationNo);
		}
	}


	/**
	 * Delete and arrange operations in plan.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param calledFrom the called from
	 * @param operationKey the operation key
	 * @param sequenceNumber the sequence number
	 * @param planUpdateNo the plan update no
	 * @return the string
	 */
	protected String deleteAndArrangeOperationsInPlan(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String calledFrom,
			final Number operationKey,
			final Number sequenceNumber,
			final Number planUpdateNo) {
		String nodeId = null;
		final String displaySequence = selectPlanDisplaySequence(planId, planUpdateNo);
		// Only the first returned row is used for the node id; with no rows the node id stays null
		// and nothing is rearranged or deleted.
		final List results = ofdDao.selectPlanNodeId(planId, planUpdateNo, operationKey);
		final ListIterator iterator = results.listIterator();
		if (iterator.hasNext()) {
			ListOrderedMap nodeRow = (ListOrderedMap) iterator.next();
			nodeId = (String) nodeRow.get("NODE_ID");
		}
		if(StringUtils.isNotEmpty(nodeId)) {
			// Auto Parallel and Flow Diagram layouts, and calls from standard operation or plan
			// deletion, remove the node instead of rearranging the diagram.
			if (!(StringUtils.equalsIgnoreCase(displaySequence, "Auto Parallel")) && !(StringUtils.equalsIgnoreCase(displaySequence, "Flow Diagram")) && !(StringUtils.equalsIgnoreCase(calledFrom, "STDOPER")) && !(StringUtils.equalsIgnoreCase(calledFrom, "DELETEPLAN"))) {
				if (StringUtils.equalsIgnoreCase(displaySequence, "Auto Serial")) {
					// The background diagram is rearranged only when a single plan revision uses
					// this plan update.
					if(planDao.selectCountFromPlanRev(planId, planUpdateNo) == 1) {
						planOfd.rearrangeBackgroundOfd(planId, planUpdateNo, nodeId, null);
					}
				} else if (StringUtils.equalsIgnoreCase(displaySequence, "Execution Order")) {
					// Any display sequence other than Auto Serial and Execution Order leaves the
					// diagram unchanged.
					planOfd.rearrangeBackgroundOfdForSwimLane(planId, planVersion, planRevision, planAlterations, operationKey, sequenceNumber, planUpdateNo, nodeId, "DELETE");
				}
			} else { // delete the plan link and node only when no other version or revision uses this plan update
				final int count = planDao.selectPlanUpdateNoCountWithDifferentVersionOrRevision(planId, planVersion, planRevision, planAlterations, planUpdateNo);
				if(count == 0) {
					try {
						ofdDao.deletePlanLink(planId, planUpdateNo, nodeId);
					} catch(DataIntegrityViolationException dive) {
						logger.debug(dive.getMessage(), dive);
						message.raiseError("REFERENCE_EXISTS", "SFPL_PLAN_LINK PLAN_ID=", planId);
					}
					// The node is deleted after its links so links never point at a missing node.
					ofdDao.deletePlanNode(planId, planUpdateNo, operationKey);
				}
			}
		}
		return nodeId;
	}

	/**
	 * Delete operation revision information and, when no revision is left,
	 * the operation's node, subject, description, master and file references.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param operationNo the operation no
	 * @param operationKey the operation key
	 * @param operationUpdateNo the operation update no
	 * @param planUpdateNo the plan update no
	 */
	protected void deleteOprationRevisionInformation(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String operationNo,
			final Number operationKey,
			final Number operationUpdateNo,
			final Number planUpdateNo) {
		// The revision row is removed first so the count below tells whether any revision still
		// uses this operation update.
		operationDao.deleteOperationRevision(planId, planVersion, planRevision, planAlterations, operationKey);
		final int count = operationDao.selectOperationRevisionCount(planId, operationKey, operationUpdateNo);
		if(count == 0) {
			ofdDao.updatePlanNode(planId, planUpdateNo, operationKey);
			operationDao.deletePlanSubjectOperation(planId, planUpdateNo, operationKey, operationUpdateNo);
			// Reads the operation row before its description and master are deleted, so file
			// references can still be resolved from it.
			final Map m = operationDao.selectOperationInformation(planId, planVersion, planRevision, planAlterations, operationNo);
			final List objectIdList = new ArrayList();
			objectIdList.add(m);
			operationDao.deleteOperationDescription(planId, operationKey, operationUpdateNo);
			// The master is kept while any description of the operation key remains under another
			// update number.
			final int countOperationDescription = operationDao.selectOperationDescriptionCount(planId, operationKey);
			if(countOperationDescription == 0) {
				operationDao.deleteOperationMaster(planId, operationKey);
			}
			file.deleteAllMMHtrefObjetReference(objectIdList, null);
		}
	}

	/**
	 * Start operation update.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param operationNoElement the operation no element
	 * @param operationUpdateNo the operation update no
	 * @param lowestNavigationLevel the lowest navigation level
	 * @return the number
	 */
	protected Number startOperationUpdate(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String operationNoElement,
			Number operationUpdateNo,
			final String lowestNavigationLevel) {
		// Plan and operation updates are started only for single operation deletes and standard
		// operations; during a plan delete the caller's update number is returned unchanged.
		if(StringUtils.equalsIgnoreCase(deletePlanFlag, "N") || StringUtils.equalsIgnoreCase(deletePlanFlag, "STDOPER")) {
			planOfd.startPlanUpdate(planId, "0", "PART", "0", "0", "0", planVersion,
							planRevision, planAlterations, null, null, null, null, null);
			// The helper writes the new update number into this one-element array.
			final Number[] operationUpdateNoArray = new Number[1];
			operationHelper.startOperationUpdate(planId, planVersion, planRevision, planAlterations, operationNoElement, lowestNavigationLevel, operationUpdateNoArray, null);
			operationUpdateNo = operationUpdateNoArray[0];
		}
		return operationUpdateNo;
	}
	/**
	 * Select plan display sequence.
	 *
	 * @param planId the plan id
	 * @param planUpdateNo the plan update no
	 * @return the string
	 */
	protected String selectPlanDisplaySequence(final String planId, final Number planUpdateNo) {
		String displaySequence = null;
		try {
			displaySequence = planDao.selectPlanDisplaySequence(planId, planUpdateNo);
		} catch (EmptyResultDataAccessException ex) {
			displaySequence = "Auto Serial";
			logger.debug(ex.getMessage(), ex);
		}
		return displaySequence;
	}
	/**
	 * Delete operation steps.
	 *
	 * @param planId the plan id
	 * @param planVersion the plan version
	 * @param planRevision the plan revision
	 * @param planAlterations the plan alterations
	 * @param deletePlanFlag the delete plan flag
	 * @param operationNoElement the operation no element
	 */
	protected void deleteOperationSteps(final String planId,
			final Number planVersion,
			final Number planRevision,
			final Number planAlterations,
			final String deletePlanFlag,
			final String operationNoElement) {
		final List stepDaoResult = stepDao.selectPlanOperationSteps(planId, planVersion, planRevision, planAlterations, operationNoElement);
		final ListIterator stepDaoIterator = stepDaoResult.listIterator();
		while (stepDaoIterator.hasNext()) {
			final Map stepRow = (Map) stepDaoIterator.next();
			final String stepNo = (String) stepRow.get("STEP_NO");
			// Steps are deleted with flag Y, or STDOPER passed through, so each step delete skips
			// the checks tied to a single step edit.
			step.deleteSteps(planId, planVersion, planRevision, planAlterations, operationNoElement, stepNo, (StringUtils.equalsIgnoreCase(deletePlanFlag, "STDOPER") ? deletePlanFlag : "Y"));
		}
	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo,
			final String fromPartType, final String fromProgram, final String fromOperationNumbersList,
			final String toPlanId,
			final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toPartNo, final String toPartType,
			final String toProgram, final String targetOperationNumber, final Number operationIncrement) {
		// Delegates with no source part change and no source plan number.
		copyOperationThroughInputMatrix(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromPartNo, fromPartType, fromProgram, fromOperationNumbersList, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toPartNo, toPartType, toProgram, targetOperationNumber, operationIncrement, null, null);
	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo, final String fromPartType,
			final String fromProgram, final String fromOperationNumbersList,
			final String toPlanId, final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toPartNo,
			final String toPartType, final String toProgram,
			final String targetOperationNumber,
			final Number operationIncrement, final String sourcePartChange,
			final String sourcePlanNo) {
		// Both source and target item types are fixed to PART here; the given part types become
		// the subtypes.
		copyOperationThroughInputMatrix(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromPartNo, "PART", fromPartType, fromProgram, fromOperationNumbersList, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toPartNo, "PART", toPartType, toProgram, targetOperationNumber, operationIncrement, sourcePartChange, sourcePlanNo);

	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo,
			final String fromItemType, final String fromItemSubtype, final String fromProgram,
			final String fromOperationNumbersList, final String toPlanId,
			final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toPartNo, final String toItemType, final String toItemSubtype,
			final String toProgram, final String targetOperationNumber,
			final Number operationIncrement, final String sourcePartChange, final String sourcePlanNo) {
		// Delegates with execution order zero as the target sequence number.
		copyOperationThroughInputMatrix(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromPartNo, fromItemType, fromItemSubtype, fromProgram, fromOperationNumbersList, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toPartNo, toItemType, toItemSubtype, toProgram, targetOperationNumber, operationIncrement, sourcePartChange, sourcePlanNo, NumberUtils.INTEGER_ZERO);
	}

	@Override
	public void copyOperationThroughInputMatrix(final String fromPlanId,
			final Number fromPlanVersion, final Number fromPlanRevision,
			final Number fromPlanAlterations, final String fromPartNo,
			final String fromItemType, final String fromItemSubtype,
			final String fromProgram, final String fromOperationNumbersList,
			final String toPlanId, final Number toPlanVersion,
			final Number toPlanRevision, final Number toPlanAlterations,
			final String toPartNo, final String toItemType,
			final String toItemSubtype, final String toProgram,
			final String targetOperationNumber, final Number operationIncrement,
			final String sourcePartChange, final String sourcePlanNo,
			final Number toSequenceNumber) {

		String udvId = null;
		String transactionType = null;
		String parameters = null;
		String lastOperationNumber;
		int increment;

		// A null increment defaults to 10 for the range and length checks only; OPER_INCR is still
		// sent empty in that case.
		if (operationIncrement == null) {
			increment = 10;
		} else {
			increment = operationIncrement.intValue();
		}

		// The error is raised but the branch chain below is separate, so what follows depends on
		// raiseError not returning; the increment must lie in 1..1000.
		if (increment < 1 || increment > 1000) {
			message.raiseError("MFI_800");
		}
		// An explicit increment needs a starting target number, while a null increment with an
		// empty target passes through to the copy.
		if(StringUtils.isEmpty(targetOperationNumber) && operationIncrement != null) {
			message.raiseError("MFI_81053");
		} else if(fromOperationNumbersList.length() > 4000) {
			message.raiseError("MFI_960");
		} else {
			operationHelper.checkPlmNumberExists("PLAN", toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, null, null, null, null, StringUtils.lowerCase("PLAN"), StringUtils.lowerCase("COPY"), StringUtils.lowerCase("Operation"), "");
			// verify to see if adding the increment to the last operation number will cause an error
			if(operationIncrement != null && StringUtils.isNumeric(targetOperationNumber) && StringUtils.isNumeric(operationIncrement.toString())) {
				final String[] operationsList = parse.parse(fromOperationNumbersList, ",", true);
				final int totalnumberOfOperations = operationsList.length;
				// Operations are numbered target, target+increment, and so on, so the last one
				// sits (count - 1) increments above the target; a single operation adds nothing.
				final int highestOperation = (totalnumberOfOperations - 1) * increment;
				// Long parsing accepts digits beyond int range, but intValue() then wraps, so a
				// very large target can yield a shorter or negative number and slip past the
				// length check.
				lastOperationNumber = new Long(targetOperationNumber).intValue() + highestOperation + "";
				// Rejects a last operation number longer than ten characters. Example: target 10,
				// three operations, increment 10 gives 10 + 2*10 = 30.
				if(lastOperationNumber.length() > 10) {
					message.raiseError("MFI_82211");
				}
			}
			final String isPlanMro = planOfd.isPlanMro(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations);

			udvId = "MFI_17663";
			transactionType = "InputMatrix";
			// Key order and names form the parameter string handed to the input matrix UDV; each
			// value goes through wrapUtils so commas inside values do not split keys.
			parameters =
					"FROM_PLAN_ID=" + wrapUtils.wrapValue(fromPlanId) + ","
							+ "FROM_PLAN_VERSION="
							+ wrapUtils.wrapValue(fromPlanVersion) + ","
							+ "FROM_PLAN_REVISION="
							+ wrapUtils.wrapValue(fromPlanRevision) + ","
							+ "FROM_PLAN_ALTERATIONS="
							+ wrapUtils.wrapValue(fromPlanAlterations) + ","
							+ "FROMPARTNO=" + wrapUtils.wrapValue(fromPartNo) + ","
							+ "FROM_ITEM_CHG=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(sourcePartChange, "N/A")) + ","
							+ "FROM_PLAN_NO=" + wrapUtils.wrapValue(sourcePlanNo) + ","
							+ "FROM_ITEM_TYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemType, "")) + ","
							+ "FROM_ITEM_SUBTYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromItemSubtype, "")) + ","
							+ "FROM_PROGRAM=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(fromProgram, "")) + ","
							+ "OPER_NO_LIST="
							+ wrapUtils.wrapValue(fromOperationNumbersList) + ","
							+ "TO_PLAN_ID=" + wrapUtils.wrapValue(toPlanId) + ","
							+ "TO_PLAN_VERSION="
							+ wrapUtils.wrapValue(toPlanVersion) + ","
							+ "TO_PLAN_REVISION="
							+ wrapUtils.wrapValue(toPlanRevision) + ","
							+ "TO_PLAN_ALTERATIONS="
							+ wrapUtils.wrapValue(toPlanAlterations) + ","
							+ "TOPARTNO=" + wrapUtils.wrapValue(toPartNo) + ","
							+ "TO_ITEM_TYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(toItemType, "PART")) + ","
							+ "TO_ITEM_SUBTYPE=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(toItemSubtype, "")) + ","
							+ "TO_PROGRAM=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(toProgram, "")) + ","
							+ "EXE_ORDER=" + wrapUtils.wrapValue(toSequenceNumber) + ","
							+ "STARTING_TARGET_OPER=" + wrapUtils.wrapValue(StringUtils.defaultIfEmpty(targetOperationNumber, "")) + ","
							+ "MRO_FLAG="
							+ wrapUtils.wrapValue(isPlanMro) + ","
							+ "OPER_INCR=";
			// OPER_INCR is the last key and is left with an empty value when no increment was
			// supplied.
			if(operationIncrement != null) {
				parameters += wrapUtils.wrapValue(operationIncrement);
			}
			event.showUdv(udvId, transactionType, null, null, parameters);
		}
	}

	@Override
	public void preCopyOperationFromWid(final String fromOrderId, final String fromOperationNumber,
			final String toPlanId, final Number toPlanVersion, final Number toPlanRevision,
			final Number toPlanAlterations, final String toOperationNumber,
			final String partsCopyFlag, final String toOperationTitle,
			final String from) {
		// Delegates with execution order zero.
		preCopyOperationFromWid(fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, partsCopyFlag, toOperationTitle, from, NumberUtils.INTEGER_ZERO);
	}
}
