package com.alvotor.solumina.sfpl.application.impl;

import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.impl.ParametersImpl;
import com.alvotor.solumina.sfpl.application.IOperation;
import com.alvotor.solumina.sfpl.application.IOperationHelper;
import com.alvotor.solumina.sfpl.application.IPlanHelper;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IOperationDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Application service for copying plan operations: it verifies targets, builds the copy list and
 * inserts copied operation revisions with their steps and side panel data.
 */
public class OperationImpl implements IOperation {

	private Log logger = LogFactory.getLog(getClass());
	private IMessage message = null;
	private IOperationDao operationDao = null;
	private IOperationHelper operationHelper = null;
	private IParse parse = null;
	private IPlanDao planDao = null;
	private IPlanHelper planHelper = null;
	private IStepHelper stepHelper = null;

	/**
	 * If the target operation exists, then raise an error.
	 * 
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperationNo
	 *            the target operation number
	 */
	protected void verifyTargetOperation(String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String toOperationNo) {
		// The operation number is passed to the error so the message can name the existing target
		// operation.
		boolean targetOperationExists = operationDao.selectOperationExists(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo);
		if (targetOperationExists) {
			message.raiseError("MFI_20845", toOperationNo);
		}
	}

	/**
	 * Check if the operation has slides. When duplicate MM objects are allowed any slide counts, otherwise only a slide with controls.
	 * 
	 * @param fromPlanId
	 *            the from plan id
	 * @param fromPlanVersion
	 *            the from plan version
	 * @param fromPlanRevision
	 *            the from plan revision
	 * @param fromPlanAlterations
	 *            the from plan alterations
	 * @param fromOperKey
	 *            the from operation key
	 * @return whether such a slide exists
	 */
	protected boolean selectSlide(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, Number fromOperKey) {
		// The parameter decides what counts as a slide. With duplicate MM objects allowed any
		// slide counts; otherwise only a slide with controls does. In both cases null is passed as
		// the last argument.
		boolean duplicateMMObject = ParametersImpl.isDuplicateMMObject();
		boolean slide = false;
		if (duplicateMMObject) {
			slide = planDao.selectSlides(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey, null);
		}
		else {
			slide = planDao.selectSlideWithControlExists(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey, null);
		}
		return slide;
	}

	/**
	 * Insert the operation revision of a copied operation. The source revision is reused when the operation is not editable, otherwise a new
	 * operation revision is created from the source operation.
	 * 
	 * @param fromPlanId
	 *            the copy from plan id
	 * @param fromPlanVersion
	 *            the copy from plan version
	 * @param fromPlanRevision
	 *            the copy from plan revision
	 * @param fromPlanAlterations
	 *            the copy from plan alterations
	 * @param fromOperationNo
	 *            The copy from operation number
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperationNo
	 *            The copy to operation number
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param newOperationKeyFlag
	 *            "N" to keep the source operation key when copying within the same plan and operation
	 * @param toOperationTitle
	 *            the target operation title
	 * @param newOperationKey
	 *            if not null the operation key to assign as the operKey in the newly inserted operation revision
	 * @param toSequenceNumber
	 *            the target sequence number
	 * @param latestStandardOperationRevisionFlag
	 *            the latest standard operation revision flag, "N" if empty
	 * @param stdOperCopyType
	 *            the standard operation copy type, e.g. "COPY"
	 * @param operationInfoMap
	 *            specifies operation side panel information
	 * @param operationPrecedenceList
	 *            List Map containing the information of one or more operations which are precedented to target operation.
	 * @param fromOperKey
	 *            the copy from operation key
	 * @param fromOperUpdateNo
	 *            the copy from operation update number
	 * @param fromOperState
	 *            the copy from operation state
	 * @param fromOperLocationId
	 *            the location id of the from operation
	 * @param fromOperDeptId
	 *            the work center id of the from operation
	 * @param fromOperCenterId
	 *            the work unit of the from operation
	 * @param toOperUpdateNo
	 *            the copied to operation's update number
	 * @param unitProcessing
	 *            the flag that indicates the unit processing flag. potential values:'Normal','Low Touch','Cycle'.
	 * @param fromSerialFlag
	 *            from operations serial flag
	 * @param toSerialFlag
	 *            to operations serial flag
	 * @param printLabel
	 *            User action for when to print labels, e.g. 'Off' or 'Cycle Complete'
	 * @param numberOfLabels
	 *            the indicated number of labels requested
	 * @param batchFlag
	 *            The batch flag
	 * @param doNotCopyStdOperContent
	 *            true if the copied operation gets no content of the standard operation
	 * @param fromOperOSPFlag
	 *            one of Y or N which indicates if this operation is an OSP operation.
	 * @param planWorkLocationInfo
	 *            the plan location info
	 * @param slide
	 *            whether a slide exists or not
	 * @param fromPlanHeaderInfo
	 *            the from plan header information
	 * @param slideArr
	 *            the array containing alternative id
	 */
	protected void insertCopiedOperationRevision(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String fromOperationNo, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperationNo,
			String partsCopyFlag, String newOperationKeyFlag, String toOperationTitle, Number newOperationKey, Number toSequenceNumber,
			String latestStandardOperationRevisionFlag, String stdOperCopyType, Map<String, Object> operationInfoMap,
			List<Map<String, Object>> operationPrecedenceList, Number fromOperKey, Number fromOperUpdateNo, String fromOperState, String fromOperLocationId,
			String fromOperDeptId, String fromOperCenterId, Number toOperUpdateNo, String unitProcessing, String fromSerialFlag, String toSerialFlag,
			String printLabel, Number numberOfLabels, String batchFlag, boolean doNotCopyStdOperContent, String fromOperOSPFlag,
			List planWorkLocationInfo, boolean slide, List fromPlanHeaderInfo, String[][] slideArr) {

		// The source revision is reused only when all of these hold, all compared
		// case-insensitively: same plan id, same operation number, source state not "IN EDIT", no
		// slide, and newOperationKeyFlag "N". If any one fails, a new revision is built.
		boolean isOperationNotEditable = StringUtils.equalsIgnoreCase(fromPlanId, toPlanId);
		isOperationNotEditable = isOperationNotEditable && StringUtils.equalsIgnoreCase(fromOperationNo, toOperationNo);
		isOperationNotEditable = isOperationNotEditable && !(StringUtils.equalsIgnoreCase(fromOperState, "IN EDIT")) && !slide;
		isOperationNotEditable = isOperationNotEditable && StringUtils.equalsIgnoreCase(newOperationKeyFlag, "N");

		if (isOperationNotEditable) {
			insertOperationRevisionWhenOperationIsNotEditable(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, fromOperKey, fromOperUpdateNo);
		}
		else {
			insertOperationRevisionWhenOperationIsEditable(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNo, toPlanId,
					toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo, partsCopyFlag, newOperationKeyFlag, toOperationTitle, newOperationKey,
					toSequenceNumber, latestStandardOperationRevisionFlag, stdOperCopyType, operationInfoMap, operationPrecedenceList, fromOperKey,
					fromOperUpdateNo, fromOperLocationId, fromOperDeptId, fromOperCenterId, toOperUpdateNo, unitProcessing, fromSerialFlag, toSerialFlag,
					printLabel, numberOfLabels, batchFlag, doNotCopyStdOperContent, fromOperOSPFlag, planWorkLocationInfo, fromPlanHeaderInfo, slideArr);
		}
	}

	/**
	 * Copy the plan steps information for copy operation.
	 * 
	 * @param fromPlanId
	 *            the from plan id
	 * @param fromPlanVersion
	 *            the from plan version
	 * @param fromPlanRevision
	 *            the from plan revision
	 * @param fromPlanAlterations
	 *            the from plan alterations
	 * @param fromOperNo
	 *            the from Operation Number
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperNo
	 *            the to Operation Number
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param newOperationKeyFlag
	 *            the new operation key flag
	 * @param calledFrom
	 *            indicates the action where this function is called from
	 * @param doNotCopyStdOperContent
	 *            true if only the "..." steps are copied
	 * @param slideArr
	 *            the array containing alternative id
	 */
	protected void copyPlanStep(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations, String fromOperNo,
			String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations, String toOperNo, String partsCopyFlag,
			String newOperationKeyFlag, String calledFrom, boolean doNotCopyStdOperContent, String[][] slideArr) {

		// select the steps of the source operation
		List stepInformation = operationDao.selectPlanOperationSteps(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperNo);
		// An empty step list copies nothing.
		ListIterator stepIterator = stepInformation.listIterator();

		// iterate the plan step information and copy it to the target operation
		while (stepIterator.hasNext()) {
			Map row = (Map)stepIterator.next();
			String stepNo = (String)row.get("STEP_NO");
			String stepTitle = (String)row.get("STEP_TITLE");
			// This reduces to: copy every step unless content is excluded, in which case copy only
			// the step numbered "...", compared case-insensitively. Steps keep their source step
			// numbers.
			if (!doNotCopyStdOperContent || doNotCopyStdOperContent && StringUtils.equalsIgnoreCase(stepNo, "...")) {
				stepHelper.copyPlanStep(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperNo, stepNo, toPlanId, toPlanVersion,
						toPlanRevision, toPlanAlterations, toOperNo, stepNo, partsCopyFlag, newOperationKeyFlag, stepTitle, null, calledFrom,
						doNotCopyStdOperContent, row, slideArr);
			}
		}
	}

	/**
	 * Insert an operation revision for an operation that is 'editable'
	 * 
	 * @param fromPlanId
	 *            the copy from plan id
	 * @param fromPlanVersion
	 *            the copy from plan version
	 * @param fromPlanRevision
	 *            the copy from plan revision
	 * @param fromPlanAlterations
	 *            the copy from plan alterations
	 * @param fromOperationNo
	 *            The copy from operation number
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param toOperationNo
	 *            The copy to operation number
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param newOperationKeyFlag
	 *            "N" to keep the source operation key when copying within the same plan and operation
	 * @param toOperationTitle
	 *            the target operation title
	 * @param newOperationKey
	 *            if not null the operation key to assign as the operKey in the newly inserted operation revision
	 * @param toSequenceNumber
	 *            the target sequence number
	 * @param latestStandardOperationRevisionFlag
	 *            the latest standard operation revision flag, "N" if empty
	 * @param stdOperCopyType
	 *            the standard operation copy type, e.g. "COPY"
	 * @param operationInfoMap
	 *            specifies operation side panel information
	 * @param operationPrecedenceList
	 *            List Map containing the information of one or more operations which are precedented to target operation.
	 * @param fromOperKey
	 *            the copy from operation key
	 * @param fromOperUpdateNo
	 *            the copy from operation update number
	 * @param fromOperLocationId
	 *            the location id of the from operation
	 * @param fromOperDeptId
	 *            the work center id of the from operation
	 * @param fromOperCenterId
	 *            the work unit of the from operation
	 * @param toOperUpdateNo
	 *            the copied to operation's update number
	 * @param unitProcessing
	 *            the flag that indicates the unit processing flag. potential values:'Normal','Low Touch','Cycle'.
	 * @param fromSerialFlag
	 *            from operations serial flag
	 * @param toSerialFlag
	 *            to operations serial flag
	 * @param printLabel
	 *            User action for when to print labels, e.g. 'Off' or 'Cycle Complete'
	 * @param numberOfLabels
	 *            the indicated number of labels requested
	 * @param batchFlag
	 *            The batch flag
	 * @param doNotCopyStdOperContent
	 *            true if the copied operation gets no content of the standard operation
	 * @param fromOperOSPFlag
	 *            one of Y or N which indicates if this operation is an OSP operation.
	 * @param planWorkLocationInfo
	 *            the plan location info
	 * @param fromPlanHeaderInfo
	 *            the from plan header information
	 * @param slideArr
	 *            the array containing alternative id
	 */
	protected void insertOperationRevisionWhenOperationIsEditable(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision,
			Number fromPlanAlterations, String fromOperationNo, String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			String toOperationNo, String partsCopyFlag, String newOperationKeyFlag, String toOperationTitle, Number newOperationKey, Number toSequenceNumber,
			String latestStandardOperationRevisionFlag, String stdOperCopyType, Map<String, Object> operationInfoMap,
			List<Map<String, Object>> operationPrecedenceList, Number fromOperKey, Number fromOperUpdateNo, String fromOperLocationId, String fromOperDeptId,
			String fromOperCenterId, Number toOperUpdateNo, String unitProcessing, String fromSerialFlag, String toSerialFlag, String printLabel,
			Number numberOfLabels, String batchFlag, boolean doNotCopyStdOperContent, String fromOperOSPFlag, List planWorkLocationInfo,
			List fromPlanHeaderInfo, String[][] slideArr) {
		Number toOperKey;
		String operationOverlapFlag;
		String toOperLocationId;
		String toOperDeptId;
		String toOperCenterId;
		String toOperOSPFlag;

		// This check matches the reuse test without the state and slide conditions. An in-edit or
		// slide-bearing operation in the same plan and operation number keeps its key here but
		// gets a new update number.
		boolean sameOperationKey = StringUtils.equalsIgnoreCase(fromPlanId, toPlanId);
		sameOperationKey = sameOperationKey && StringUtils.equalsIgnoreCase(fromOperationNo, toOperationNo);
		sameOperationKey = sameOperationKey && StringUtils.equalsIgnoreCase(newOperationKeyFlag, "N");

		// If no new operation key is required
		if (sameOperationKey) {
			// use the source key for the target
			toOperKey = fromOperKey;
			try {
				// Get the next from operation update number
				toOperUpdateNo = operationDao.selectMaxOperationUpdateNumber(fromPlanId, fromOperationNo);
				// The next update number is the current maximum plus one. For example, a maximum
				// of 3 gives 4.
				toOperUpdateNo = new Integer(toOperUpdateNo.intValue() + 1);
			} catch (IncorrectResultSizeDataAccessException e) {
				logger.debug(e.getMessage(), e);
				// With no rows the numbering starts at 1. Any other wrong result size keeps the
				// toOperUpdateNo passed in by the caller.
				if (e.getActualSize() == 0) {
					toOperUpdateNo = NumberUtils.INTEGER_ONE;
				}
			}
		} else {
			// A fresh operation master always starts at update number 1. Only the branch below,
			// with a caller-supplied key, recomputes it.
			toOperUpdateNo = NumberUtils.INTEGER_ONE;
			// If no operation key was passed in
			if (newOperationKey == null) {
				// insert the operation alteration (master) with the next operation key sequence
				toOperKey = operationDao.insertOperationMaster(toPlanId, "COPIED", null);
			} else {
				try {
					// Insert a new operation alteration (master) with the passed operation key
					toOperKey = operationDao.insertOperationMaster(toPlanId, "COPIED", newOperationKey);
				} catch (DataIntegrityViolationException ex) {
					// The key already exists, so it is used as it is
					toOperKey = newOperationKey;
					logger.debug(ex.getMessage(), ex);
				}
				try {
					// get the new operation update number
					toOperUpdateNo = operationDao.selectMaxOperationUpdateNumberUsingOperKey(toPlanId, toOperKey);
					// A null maximum means the key has no revisions yet. It is treated as 0, so
					// the result is 1.
					if (toOperUpdateNo == null) {
						toOperUpdateNo = NumberUtils.INTEGER_ZERO;
					}
					toOperUpdateNo = new Integer(toOperUpdateNo.intValue() + 1);
				} catch (IncorrectResultSizeDataAccessException e) {
					logger.debug(e.getMessage(), e);
					if (e.getActualSize() == 0) {
						toOperUpdateNo = NumberUtils.INTEGER_ONE;
					}
				}
			}
		}
		operationOverlapFlag = null;
		ListIterator planWorkLocationInfoIterator = planWorkLocationInfo.listIterator();
		// Only the first row of the plan work location info is read. On an empty list the overlap
		// flag stays null and the caller's toSerialFlag is kept.
		if (planWorkLocationInfoIterator.hasNext()) {
			Map planWorkLocationRow = (Map)planWorkLocationInfoIterator.next();
			operationOverlapFlag = (String)planWorkLocationRow.get("OPERATION_OVERLAP_FLAG");
			toSerialFlag = (String)planWorkLocationRow.get("SERIAL_FLAG");
		}

		// Check the value of serial_flag in from_plan_info not to_plan
		ListIterator fromPlanInfoIterator = fromPlanHeaderInfo.listIterator();
		// The source serial flag is taken from the first row of the from plan header, overriding
		// the argument. On an empty list the argument is kept.
		if (fromPlanInfoIterator.hasNext()) {
			Map fromPlanRow = (Map)fromPlanInfoIterator.next();
			fromSerialFlag = (String)fromPlanRow.get("SERIAL_FLAG");
		}

		// This is true only when the target is "Y" and the source differs. For example, target "Y"
		// with source "N" gives true, while target "Y" with source "Y" gives false. Unit
		// processing and label resets therefore apply only when serial tracking is newly
		// introduced.
		boolean toSerialFlagIsY = !StringUtils.equalsIgnoreCase(toSerialFlag, fromSerialFlag);
		toSerialFlagIsY = toSerialFlagIsY && StringUtils.equalsIgnoreCase(toSerialFlag, "Y");

		toOperLocationId = fromOperLocationId;
		toOperDeptId = fromOperDeptId;
		toOperCenterId = fromOperCenterId;
		// An empty or null OSP flag defaults to "N".
		toOperOSPFlag = StringUtils.defaultIfEmpty(fromOperOSPFlag, "N");

		// If the operation overlap flag is on and unit processing is low touch, then reset unit processing to normal
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y") && StringUtils.equalsIgnoreCase(unitProcessing, "Low Touch")) {
			unitProcessing = "Normal";
			message.showMessage("MFI_53F6D71D9EB14485837F4A46C963FECC");
		}

		// If the serial flag is yes and unit processing is set to cycle, then reset unit processing to normal
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(unitProcessing, "Cycle")) {
			unitProcessing = "Normal";
			message.showMessage("MFI_DACB822A94CB43EC8E54781BC459E451");
		}

		// If the operation overlap flag is on, then reset batch flag to N
		if (StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y") && StringUtils.equalsIgnoreCase(batchFlag, "Y")) {
			batchFlag = "N";
			if (!StringUtils.equalsIgnoreCase(stdOperCopyType, "COPY")) {
				message.showMessage("MFI_8019A114CD6742FDA20C7AB0A9BFA396");
			}
		}

		// A "COPY" copy type always clears the batch flag, with no message, whether or not overlap
		// is on.
		if (StringUtils.equalsIgnoreCase(stdOperCopyType, "COPY")) {
			batchFlag = "N";
		}

		// If the serial flag is yes and printing label option is selected to print on cycle complete,
		// then set print on cycle complete option to off and reset number of labels to 1.
		if (toSerialFlagIsY && StringUtils.equalsIgnoreCase(printLabel, "Cycle Complete")) {
			printLabel = "Off";
			numberOfLabels = NumberUtils.INTEGER_ONE;
		}

		// An empty or null flag becomes "N" before it is passed to the side panel copy.
		if (StringUtils.isEmpty(latestStandardOperationRevisionFlag)) {
			latestStandardOperationRevisionFlag = "N";
		}

		// Copy the operation side panel information
		operationHelper.copyOperationAllSidePanelInfo(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperationNo, toPlanId,
				toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNo, toOperationTitle, toSequenceNumber, latestStandardOperationRevisionFlag,
				fromOperKey, fromOperUpdateNo, toOperKey, toOperUpdateNo, toOperDeptId, toOperCenterId, unitProcessing, toSerialFlagIsY, printLabel,
				numberOfLabels, batchFlag, operationOverlapFlag, toOperLocationId, toOperOSPFlag, "COPY", operationInfoMap, operationPrecedenceList);

		// Copy the operation objects unless the standard operation content is excluded
		if (!doNotCopyStdOperContent) {
			operationHelper.copyOperationObjects(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, fromOperKey, fromOperUpdateNo,
					toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperKey, toOperUpdateNo, partsCopyFlag, slideArr);
		} else {
			// insert blank header planning and planning text elements for the target operation
			operationDao.insertOperationTextInformation(toPlanId, toOperKey, toOperUpdateNo, "HEADER_PLANNING", "", "INSERTED");
			operationDao.insertOperationTextInformation(toPlanId, toOperKey, toOperUpdateNo, "PLANNING", "", "INSERTED");
		}
	}

	/**
	 * Insert an operation revision for an operation that is NOT 'editable'. An operation is NOT editable if it: 1) is for the same plan 2) and has the same
	 * operation number 3) and is not in an edit state 4) and has no slide 5) and no new operation key is required
	 * 
	 * @param toPlanId
	 *            the target plan id
	 * @param toPlanVersion
	 *            the target plan version
	 * @param toPlanRevision
	 *            the target plan revision
	 * @param toPlanAlterations
	 *            the target plan alterations
	 * @param fromOperKey
	 *            the copy from operation key
	 * @param fromOperUpdateNo
	 *            the copy from operation update number
	 */
	protected void insertOperationRevisionWhenOperationIsNotEditable(String toPlanId, Number toPlanVersion, Number toPlanRevision, Number toPlanAlterations,
			Number fromOperKey, Number fromOperUpdateNo) {
		// The copied operation's state is not edit, so the state is not changed to copied
		operationDao.insertOperationRevision(toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, fromOperKey, fromOperUpdateNo, null);
		Number toOperKey = fromOperKey;
	}

	/**
	 * Copy each operation defined in the operation number list
	 * 
	 * @param fromPlanId
	 *            the copy from plan id
	 * @param fromPlanVersion
	 *            the copy from plan version
	 * @param fromPlanRevision
	 *            the copy from plan revision
	 * @param fromPlanAlterations
	 *            the copy from plan alterations
	 * @param startingTargetOperation
	 *            either an empty string (to indicate that each operation should be copied with the same operation number) or the starting operation number from
	 *            which all other operations should be numbered
	 * @param operationIncrement
	 *            If the starting target operation is not empty, then each operation is incremented by this number
	 * @param mroFlag
	 *            the MRO flag used for numbering the target operations
	 * @param operationNumberList
	 *            List of to be copied operation numbers
	 */
	public List getCopyOperation(String fromPlanId, Number fromPlanVersion, Number fromPlanRevision, Number fromPlanAlterations,
			String startingTargetOperation, Number operationIncrement, String mroFlag, String operationNumberList) {
		List returnList = new ArrayList<>();

		// Operation numbers to be copied
		List operations = parse.parseFcn(operationNumberList, ";");

		// Get the operations of the from plan
		List list = operationDao.selectCopyOperation(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations);
		// The iterator is created once and shared by every pass of the outer loop. Rows consumed
		// while matching one requested number are not revisited for later numbers, so requested
		// numbers match only if they appear in the order selectCopyOperation returns its rows.
		ListIterator it = list.listIterator();

		// Loop through the list of operation numbers to be copied
		for (int i = 0; i < operations.size(); i++) {
			String currentOperationNumber = (String)operations.get(i);
			// Loop through the operations of the from plan
			while (it.hasNext()) {
				Map map = (Map)it.next();
				// OPER_NO and STD_OPER_FLAG are removed from every row visited, matching or not,
				// so a returned map carries FROM_OPER_NO and TO_OPER_NO instead of OPER_NO, and a
				// normalised STD_OPER_FLAG.
				String operationNumber = (String)map.remove("OPER_NO");
				String standardOperationFlag = (String)map.remove("STD_OPER_FLAG");
				if (StringUtils.equalsIgnoreCase(operationNumber, currentOperationNumber)) {
					String toOperationNumber = null;
					String upperOperationNumber = StringUtils.upperCase(currentOperationNumber);
					String next = null;
					
					// The requested number is stored as given, not upper-cased, while TO_OPER_NO
					// may be upper-cased below.
					map.put("FROM_OPER_NO", currentOperationNumber);
					// Calculate the to operation number
					if (StringUtils.isEmpty(startingTargetOperation)) {
						// If the starting target operation is empty, retain the operation number value
						toOperationNumber = upperOperationNumber;
					} else if (operationIncrement == null) {
						// Without an increment only the first copied operation gets the starting target operation,
						// the others keep their own operation number.
						if (i == 0) {
							toOperationNumber = startingTargetOperation;
						} else {
							toOperationNumber = upperOperationNumber;
						}
					} else {
						// Get the next target operation number from the starting operation number
						next = planHelper.getNextValueInSeries(startingTargetOperation, operationIncrement.toString(), new Integer(i),
								currentOperationNumber, mroFlag);
						// The generated number is cut to at most 40 characters. For example, a 45
						// character value from getNextValueInSeries keeps only its first 40. The
						// index i is passed so the helper can derive the i-th value after the
						// starting operation.
						toOperationNumber = StringUtils.substring(next, 0, 40);
					}
					map.put("TO_OPER_NO", toOperationNumber);

					// Check whether the operation has parts
					String copyPLString = operationHasParts(fromPlanId, fromPlanVersion, fromPlanRevision, fromPlanAlterations, currentOperationNumber);

					// Only the first character of the result is used
					String copyPl = StringUtils.substring(copyPLString, 0, 1);
					map.put("HAS_PL", copyPl);
					map.put("COPY_PL", copyPl);

					// Any non-empty source flag becomes "Y", whatever its value. For example, both
					// "X" and "Y" give "Y", and null or "" gives "N".
					if (StringUtils.isEmpty(standardOperationFlag)) {
						standardOperationFlag = "N";
					} else {
						standardOperationFlag = "Y";
					}
					map.put("STD_OPER_FLAG", standardOperationFlag);
					returnList.add(map);
				}
			}
		}
		return returnList;
	}

	/**
	 * General wrapper for copy operations from WID
	 * 
	 * @param fromOrderId
	 *            the order id
	 * @param fromOperationNumber
	 *            the operation number in WID
	 * @param toPlanId
	 *            the plan id
	 * @param toPlanVersion
	 *            the plan version
	 * @param toPlanRevision
	 *            the plan revision
	 * @param toPlanAlterations
	 *            the plan alterations
	 * @param toOperationNumber
	 *            the operation number in plan
	 * @param partsCopyFlag
	 *            specifies how parts should be copied from the from plan revision to the to plan revision
	 * @param toOperationTitle
	 *            the target operation title
	 */
	public void copyOperationFromWid(String fromOrderId, String fromOperationNumber, String toPlanId, Number toPlanVersion, Number toPlanRevision,
			Number toPlanAlterations, String toOperationNumber, String partsCopyFlag, String toOperationTitle) {
		// This delegates to the overload with zero as the trailing argument.
		copyOperationFromWid(fromOrderId, fromOperationNumber, toPlanId, toPlanVersion, toPlanRevision, toPlanAlterations, toOperationNumber, partsCopyFlag,
				toOperationTitle, NumberUtils.INTEGER_ZERO);
	}

}
