/*
 * Handles disposition work for discrepancy items: placing disposition work instructions on a
 * work-order operation or step, validating each item block before it completes, maintaining
 * disposition and document type lookups, driving the component lot/serial UDVs, rebuilding a
 * squawk item's serials, component and defect classes, and moving objects between text references
 * by drag and drop. Methods read DAO rows as column-keyed maps, check rules and report failures by
 * message id, then write through DAOs or hand off to collaborating services. Step key -1 addresses
 * operation level, so null step keys become -1 before writes.
 */
package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.context.SoluminaContextHolder;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfcore.application.IUser;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sffnd.application.IHtReferenceText;
import com.alvotor.solumina.sffnd.application.IParameters;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sffnd.dao.IHtReferenceTextDao;
import com.alvotor.solumina.sffnd.dao.IUserDao;
import com.alvotor.solumina.sfor.application.IWorkOrderDiscrepancy;
import com.alvotor.solumina.sfpl.application.IItem;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfqa.application.DispositionParameter;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.application.IDiscrepancyHelper;
import com.alvotor.solumina.sfqa.application.IDiscrepancyItem;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfqa.dao.ICaDiscrepancyItemDao;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfqa.domain.DiscrepancyItemInformation;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfwid.application.IBuyoffRollup;
import com.alvotor.solumina.sfwid.application.ICircularDependencyLeaf6;
import com.alvotor.solumina.sfwid.application.IDispositionInstruction;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.application.IOrderAlteration;
import com.alvotor.solumina.sfwid.dao.IAlterationDao;
import com.alvotor.solumina.sfwid.dao.IBuyoffDao;
import com.alvotor.solumina.sfwid.dao.IHoldDao;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.IOrderDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;
import org.springframework.dao.IncorrectResultSizeDataAccessException;

/**
 * Holds only injected collaborators, a logger and constants; everything a call needs is read from
 * the DAOs, the session or the user context at call time, so nothing from one call is kept in this
 * object for the next.
 */
public class DispositionImpl implements IDisposition {
	/**
	 * Disposition-specific queries and writes: operation flags, routed buyoff, item, tool and data
	 * collection moves, and the disposition and document type rows; set through setDispositionDao.
	 */
	private IDispositionDao dispositionDao = null;
	/**
	 * raiseError reports a rule failure by message id plus arguments that fill the message;
	 * showMessage is used where the work still went ahead, as after marking a type obsolete
	 * instead of deleting it.
	 */
	private IMessage message = null;

	/**
	 * Discrepancy item service used for the change-allowed check in updatePlacement and the status
	 * update in generateTask; updateSerial declares a local map with the same name that hides this
	 * field inside that method.
	 */
	private IDiscrepancyItem discrepancyItem = null;

	/**
	 * Privilege and mandatory-field checks; privilege names are passed as plain strings such as
	 * LOOKUP_QACODE_UPDATE or QA_SCRAP.
	 */
	private IValidator validator = null;
	/**
	 * Reads the item's current append-to placement and order, renames hypertext text types and
	 * deletes serial and operation buyoff rows while a placement moves.
	 */
	private IHtReferenceTextDao htReferenceTextDao = null;

	//for logging
	protected final Log logger = LogFactory.getLog(DispositionImpl.class);
	private IHtReferenceText htReferenceText = null;

   /* Dao references */
   // DAOs
   private IDiscrepancyDao discrepancyDao;
	/**
	 * UI side effects: showUdv, scrollTo, refresh_alias and refreshTool calls in this class all go
	 * through this service.
	 */
	private IEvent event = null;
	/**
	 * Rolls up buyoffs for each serial or lot on an operation the item was appended to before the
	 * move.
	 */
	private IBuyoffRollup buyoffRollup = null;
	/**
	 * Supplies the serial/lot buyoff rows of the previously appended operation and step.
	 */
	private IBuyoffDao buyoffDao = null;

    /**
     * Target of several delegations: removing the old disposition instruction, change and
     * component lot/serial status checks, component serial and item serial inserts, and the
     * return-to-vendor validation.
     */
    private ICircularDependencyLeaf6 circularDependencyLeaf6 = null; // This is defined here to break circular dependency

	/* **************************************************************************
	 * Solumina managed references
	 ************************************************************************** */

	@Reference
	private IDiscrepancy discrepancy = null;

	/**
	 * Discrepancy item DAO of the supplier-quality package; answers the obsolete-unit,
	 * all-units-scrapped/returned/replaced and related-order queries for SQA and Audit items.
	 */
	@Reference
	private IDiscrepancyItemDao discrepancyItemDao = null;;

	/**
	 * Order lookups by id or number: alteration lock, order details, scrap quantity and the
	 * operation keys of a disposition order.
	 */
	@Reference
	private IOrderDao orderDao = null;;

	@Reference
	private IUser privilege = null;

	/**
	 * Wraps values for the SQA component UDV parameters and the side note text; valueWrapper below
	 * is a second reference of the same type used for the component UDV and insertItemPre
	 * parameter strings.
	 */
	@Reference
	private IWrapUtils wrapUtils = null;

   @Reference
   private IWrapUtils valueWrapper = null;

	/**
	 * Used with ";" as separator to break build and component serial lists into arrays.
	 */
	@Reference
	private IParse parse = null;

	/**
	 * Operation queries: auto-complete flag, existence of routed objects, display line numbers,
	 * order information by number and the next sequence value for a new part data collection id.
	 */
	@Reference
	private IOperationDao operationDao = null;

	/**
	 * Inserts cause rows for updateDefectClassification.
	 */
	@Reference
	private ICaDiscrepancyItemDao caDiscrepancyItemDao;

	@Reference
	private IParameters parameters;

	/**
	 * Set through setItemDao; used in updateSerial to fetch part number and revision for an error
	 * message.
	 */
	private IItemDao itemDao;

	/**
	 * Time zone shifting and formatting of the timestamps shown in the side notes.
	 */
	@Reference
	private IDateUtils dateUtils;

	/**
	 * Creates the item for SQA and Audit instruction types in insertItemPre.
	 */
	@Reference
	private com.alvotor.solumina.sfsqa.application.IDiscrepancyItem sqaDiscrepancyItem;

	/**
	 * Returns the item description record (work order serial and lot flags, item id, stock UOM) in
	 * insertItemPre.
	 */
	@Reference
	private IItem item;

	/**
	 * Reads and repositions parts, data collections, tools and buyoffs of a disposition order
	 * during drag and drop.
	 */
	@Reference
	private ISerialDao serialDao;

	/**
	 * Deletes data collection and buyoff alterations at the drag source.
	 */
	@Reference
	private IOperation sfwidOperation;

	/**
	 * Creates the moved data collection at the drop reference.
	 */
	@Reference
	private com.alvotor.solumina.sfqa.application.IOperation sfqaOperation;

	/**
	 * Set through setUserDao; supplies the user definition that stops suppliers from raising Audit
	 * discrepancies.
	 */
	private IUserDao userDao;

	/**
	 * Checks the queue-type privilege before updateDisccrepancy changes anything.
	 */
	@Reference
	private IDiscrepancyCancel discrepancyCancel;

	/**
	 * Creates the item for the WO instruction type in insertItemPre and receives the one-element
	 * id array whose first element insertItemPre returns.
	 */
	@Reference
	private IWorkOrderDiscrepancy workOrderDiscrepancy;

	/**
	 * Finds the alteration task of the old alteration that is completed when the append-to
	 * operation changes.
	 */
	@Reference
	private IAlterationDao alterationDao;

	@Reference
	private IOperation operation;

	/**
	 * Starts disposition instructions, stores the instruction type and scrolls to the disposition
	 * action.
	 */
	@Reference
	private IDispositionInstruction dispositionInstruction;

	/**
	 * Inserts process type rows for insertProcessType.
	 */
	@Reference
	private IDiscrepancyHelper discrepancyHelper;

	/**
	 * Completes the old order alteration when the append-to operation number changes.
	 */
	@Reference
	private IOrderAlteration orderAlteration;

	/**
	 * Key in the local variables map of getSerialPreIu, holding the Y or N from isPartInstalled.
	 */
	private static final String INSTALLED = "INSTALLED";
	final String COMPONENT_SERIAL_FLAG = "COMPONENTSERIALFLAG";
	final String COMPONENT_LOT_FLAG = "COMPONENTLOTFLAG";

	/**
	 * Answers whether a rework hold with redisposition units exists; the component queries receive
	 * this as Y or N.
	 */
	@Reference
	private IHoldDao holdDao;

	/**
	 * Starts disposition instructions of a given type for an item. The order to check is the
	 * item's own order for "Append to Operation" and "Alter Existing Instructions", the order
	 * found by number for "Existing Work Order", and null for any other type. An alteration-locked
	 * order raises an error; then, when the requested type differs case-insensitively from the
	 * stored DISP_INSTR_TYPE, the old instruction is removed before the instruction service starts
	 * the new one with -1 and null as its last two arguments.
	 */
	@Override
	public void startInstrDisposition(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String orderNumber, String owpId) {

		// Current item row; only DISP_INSTR_TYPE and ORDER_ID are read from it here.
		Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);

		String dispositionInstrType = (String) discrepancyItemInformationMap.get("DISP_INSTR_TYPE");
		String orderToCheck = null;
		if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation")
				|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")) {
			// Append and alter types work on the item's own work order.
			orderToCheck = (String) discrepancyItemInformationMap.get("ORDER_ID");
		} else if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Existing Work Order")) {
			// An existing work order is resolved from the number the user picked.
			orderToCheck = orderDao.selectOrderIdByOrderNumber(orderNumber);
		}

		// Runs even when orderToCheck is null, for instance for a "New Work Order" type.
		Map orderInfoMap = orderDao.selectOrderDescription(orderToCheck);
		// Only an ALTER_LOCKED value of Y, in any case, counts as locked.
		String alterationLocked = (String) orderInfoMap.get("ALTER_LOCKED");
		if (StringUtils.equalsIgnoreCase(alterationLocked, "Y")) {
			// The message receives the orderNumber parameter, which for the append and alter types
			// may be null, since the order checked there is the item's own order.
			message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052", orderNumber);
		}

		// equalsIgnoreCase treats two nulls as equal, so an item with no stored type that is given
		// no new type removes nothing.
		if (!StringUtils.equalsIgnoreCase(dispositionInstrType, dispositionInstructionType)) {
			circularDependencyLeaf6.removeDisposition(discrepancyId, discrepancyLineNumber, "Disposition Instruction");
		}

		dispositionInstruction.startInstrDisposition(discrepancyId, discrepancyLineNumber, dispositionInstructionType, orderNumber, owpId, NumberUtils.INTEGER_MINUS_ONE, null);

	}

	/**
	 * Key-based overload that drops its orderNumber argument and delegates to the six-argument
	 * key-based form.
	 */
	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey, String orderNumber, String operationNumber, String stepNumber) {
		updatePlacement(discrepancyId, discrepancyLineNumber, operationKey, stepKey, operationNumber, stepNumber);
	}

	/**
	 * Packs the values into a DispositionParameter with a null order number and "FOOTER" as its
	 * last argument; updatePlacement(DispositionParameter, String) reads only the ids, order
	 * number, operation number and step number back, so the keys and that last argument do not
	 * reach the placement logic on this path.
	 */
	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, Number operationKey, Number stepKey, String operationNumber, String stepNumber) {
		updatePlacement(new DispositionParameter(discrepancyId, discrepancyLineNumber, operationKey, stepKey, null, operationNumber, stepNumber, "FOOTER"));
	}

	/**
	 * This method validates mandatory information & updates placement information for the discrepancy item here
	 */

	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, String orderNumber, String operationNumber, String stepNumber) {
		// A null calledFrom means the tool is refreshed at the end.
		updatePlacement(discrepancyId, discrepancyLineNumber, orderNumber, operationNumber, stepNumber, null);
	}

	/**
	 * This method validates mandatory information & updates placement information for the discrepancy item here
	 */

	public void updatePlacement(String discrepancyId, Number discrepancyLineNumber, String orderNumber, String operationNumber, String stepNumber, String calledFrom) {

		// Moves an item's disposition work instructions to a new operation/step. Order of work:
		// validate numbers, set the work-instruction block PENDING, resolve keys and block type,
		// check the item may change, read the old placement, rename the disposition text for
		// header or non-header blocks, then either rewrite only the step number (same placement)
		// or move every routed buyoff, data collection, item and tool with their serial-level
		// rows, roll up buyoffs of the old operation and switch alterations when the operation
		// number changed.
		String operationStatus = null;
		Number operationKey = null;
		Number stepKey = null;

		String userName = null;
		String blockType = null;

		String orderId = null;

		Number appendToOperationKey = null;
		Number appendToStepKey = null;
		String oldAppendToOperationNumber = null;
		List objectAndReferenceIdList = null;
		Iterator objectAndReferenceIdIterator = null;

		Map operationFlagMap = null;
		String orientationFlag = null;
		String crossOrderFlag = null;

		String newTextType = null;

		// Only null is rejected; empty operation or step numbers go on to the lookups.
		validateMandatoryFields(operationNumber, stepNumber);
		// Set before any change, so the block has to be completed again after every placement
		// update.
		discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING");
		// blockType, operationKey and stepKey are still null here; the returned map supplies their
		// real values.
		Map<String, Object> operDescMap = getOperationDescription(stepNumber, orderNumber, operationNumber, blockType, operationKey, stepKey);
		operationKey = (Number) operDescMap.get("OPER_KEY");
		stepKey = (Number) operDescMap.get("STEP_KEY");
		blockType = (String) operDescMap.get("BLOCK_TYPE");
		// Runs after the keys are resolved and before the old placement is read or anything is
		// written.
		discrepancyItem.checkChangeOk(discrepancyId, discrepancyLineNumber);

		// Snapshot of the placement before this call; APPEND_TO_OPER_NO is kept for the alteration
		// switch at the end.
		Map discrepancyItemInformation = htReferenceTextDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);

		orderId = (String) discrepancyItemInformation.get("ORDER_ID");
		// Old append-to keys; both the same-placement check and every routed-object move use them
		// as the source location.
		appendToOperationKey = (Number) discrepancyItemInformation.get("APPEND_TO_OPER_KEY");
		appendToStepKey = (Number) discrepancyItemInformation.get("APPEND_TO_STEP_KEY");
		oldAppendToOperationNumber = (String) discrepancyItemInformation.get("APPEND_TO_OPER_NO");

		// Orientation and cross-order flags of the target operation, read at operation level (step
		// key -1) and passed to every routed-object move.
		operationFlagMap = dispositionDao.selectOperationFlags(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
		orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

		newTextType = null;
		// User recorded on the inserted and updated rows.
		userName = ContextUtil.getUsername();

		// Returns the disposition text type after any HEADER_ rename, or null when no disposition
		// text exists or when an unprefixed text sits on a non-header block; the same-placement
		// check below reads null as nothing to move.
		newTextType = selectDiscItemTextToModifyDiscItemText(discrepancyId, discrepancyLineNumber, blockType, newTextType, userName);

		// True only when the target is the current placement and a text type came back; a same
		// placement without one raises an error inside.
		boolean isOnlyTextUpdated = updateDiscItemAppendToStepNo(discrepancyId, discrepancyLineNumber, stepNumber, operationKey, stepKey, appendToOperationKey, appendToStepKey, newTextType);

		// Full move only when the placement changed.
		if (!isOnlyTextUpdated) {

			// Despite its name, the value kept is OPER_STATUS of the target operation; it decides
			// below whether serial-level rows at the old place are deleted or moved.
			String operationDescription = selectOperDescriptionAndRaiseErrorForReferenceStdOper(discrepancyId, discrepancyLineNumber, operationKey);
			operationStatus = operationDescription;

			// Operation-level placements are stored with step key -1 rather than null.
			if (stepKey == null) {
				stepKey = NumberUtils.INTEGER_MINUS_ONE;
			}
			// Records the new operation/step keys and numbers on the item.
			dispositionDao.updateDiscrepancyItem(operationKey, stepKey, operationNumber, stepNumber, discrepancyId, discrepancyLineNumber);

			// Buyoff references attached to the item text, selected by URL prefix.
			objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_1086");

			objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();

			// Buyoffs go first; unlike the three calls below, this helper does not hand back a
			// changed append-to step key.
			processOperationBuyoff(operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, crossOrderFlag, userName, operationStatus, objectAndReferenceIdIterator);

			//Process routed data collection instructions
			appendToStepKey = processOperationDataCollection(discrepancyId, discrepancyLineNumber, operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, orientationFlag, crossOrderFlag, userName, operationStatus);

			//Process routed items...
			appendToStepKey = processOperationItems(discrepancyId, discrepancyLineNumber, operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, orientationFlag, crossOrderFlag, userName, operationStatus);

			//Process routed tools...
			appendToStepKey = processOperationTool(discrepancyId, discrepancyLineNumber, operationNumber, stepNumber, operationKey, stepKey, orderId, appendToOperationKey, appendToStepKey, orientationFlag, crossOrderFlag, userName, operationStatus);

			// appendToStepKey here may have been turned from null into -1 by one of the helpers
			// above.
			dispositionDao.updateOperationMMObjects(operationKey, stepKey, userName, orderId, appendToOperationKey, appendToStepKey, discrepancyId, discrepancyLineNumber, "MFI_B79BA871B0DF4D4CB71FC8510C48D563");
			// Rolls up the serial buyoffs still on the old append-to operation, now that routed
			// buyoffs have left it.
			rollUpPreviouslyAppendedBuyoff(operationKey, orderId, appendToOperationKey, appendToStepKey);
			// Completes the old alteration and restarts "Append to Operation" instructions when
			// the operation number changed.
			completeAppendToOldOperAlterationToStartNewOperAlteration(discrepancyId, discrepancyLineNumber, operationNumber, discrepancyItemInformation, oldAppendToOperationNumber, operationKey);
		}

		// Skipped only when called from "UpdateDisposition"; any other value, null included,
		// refreshes the tool.
		if (!StringUtils.equalsIgnoreCase(calledFrom, "UpdateDisposition")) {
			event.refreshTool();
		}
	}

    /**
     * Resolves the operation key, step key and block type (HEADER, FOOTER or step) for the given step number.
     *
     * @param stepNumber
     * @param orderNumber
     * @param operationNumber
     * @param blockType
     * @param operationKey
     * @param stepKey
     * @return map with OPER_KEY, STEP_KEY and BLOCK_TYPE
     */
    protected Map<String, Object> getOperationDescription(String stepNumber, String orderNumber, String operationNumber, String blockType, Number operationKey, Number stepKey) {
        // Case-insensitive, so "header" also selects the header block.
        if ("HEADER".equalsIgnoreCase(stepNumber)) {
            blockType = "HEADER";
            Map operationDescription = discrepancyDao.selectOperationInformation(orderNumber, operationNumber);
            operationKey = (Number) operationDescription.get("OPER_KEY");
            stepKey = (Number) operationDescription.get("STEP_KEY");
        }

        if ("FOOTER".equalsIgnoreCase(stepNumber)) {
            blockType = "FOOTER";
        }

        // HEADER and FOOTER resolve through the operation lookup, so their keys are those of the
        // operation; any other step number, for example "20", resolves through the step lookup and
        // blockType stays as passed in, which is null from updatePlacement.
        if (StringUtils.equalsIgnoreCase(blockType, "HEADER") || StringUtils.equalsIgnoreCase(blockType, "FOOTER")) {
            Map operationDescription = discrepancyDao.selectOperationInformation(orderNumber, operationNumber);
            operationKey = (Number) operationDescription.get("OPER_KEY");
            stepKey = (Number) operationDescription.get("STEP_KEY");
        } else {
            Map operationDescription = discrepancyDao.selectStepInformation(orderNumber, operationNumber, stepNumber);
            operationKey = (Number) operationDescription.get("OPER_KEY");
            stepKey = (Number) operationDescription.get("STEP_KEY");
        }

        // store all the information back into the map
        Map<String, Object> operDescMap = new HashMap<>();
        operDescMap.put("OPER_KEY", operationKey);
        operDescMap.put("STEP_KEY", stepKey);
        operDescMap.put("BLOCK_TYPE", blockType);
        return operDescMap;
    }

    /**
     * Rolls up buyoffs on the previously appended operation when the item moves to a different
     * operation. Nothing happens when there was no earlier append-to operation or when it equals
     * the new one by intValue; for example old 5, new 7 rolls up operation 5, while old 7, new 7
     * does nothing.
     */
    protected void rollUpPreviouslyAppendedBuyoff(Number operationKey, String orderId, Number appendToOperationKey, Number appendToStepKey) {
		List operationBuyoffSerialList;
		Iterator operBuyoffSerialIt;
		Map operBuyoffSerialMap;
		String lotId;
		String serialId;
		if ((appendToOperationKey != null) && (appendToOperationKey.intValue() != operationKey.intValue())) {

			// appendToStepKey may be -1 after the routed-object moves, which addresses the
			// operation level.
			operationBuyoffSerialList = buyoffDao.selectOperBuyoffSerial(orderId, appendToOperationKey, appendToStepKey);

			if (!operationBuyoffSerialList.isEmpty()) {
				operBuyoffSerialIt = operationBuyoffSerialList.listIterator();
				while (operBuyoffSerialIt.hasNext()) {
					operBuyoffSerialMap = (Map) operBuyoffSerialIt.next();
					lotId = (String) operBuyoffSerialMap.get("LOT_ID");
					serialId = (String) operBuyoffSerialMap.get("SERIAL_ID");
					// One call per serial/lot row, with the old operation key, not the new one,
					// and "START" as the last argument.
					buyoffRollup.rollUpBuyoff(orderId, appendToOperationKey, lotId, serialId, "START");

				}
			}
		}
	}

    /**
     * Moves routed tools referenced by the item text from the old append-to operation/step to the
     * new one and fixes their serial-level rows. For each reference the operation tool is
     * re-pointed; then, for each tool now under the new operation, serial rows at the old place
     * are deleted when the operation is not IN QUEUE or ACTIVE, otherwise moved, and when none
     * existed to move one row per serial/lot of the new operation is inserted. Returns
     * appendToStepKey, turned into -1 if it was null when a delete was needed.
     */
    protected Number processOperationTool(String discrepancyId, Number discrepancyLineNumber, String operationNumber, String stepNumber, Number operationKey, Number stepKey, String orderId, Number appendToOperationKey, Number appendToStepKey, String orientationFlag, String crossOrderFlag, String userName, String operationStatus) {

		List objectAndReferenceIdList;
		Iterator objectAndReferenceIdIterator;
		Map objectAndReferenceIdMap;
		String objectId;
		String referenceId;
		int recordsUpdated;

		List toolList;
		Iterator toolIterator;
		Map toolMap;
		String toolId;

		List serialOeprationInformation;
		Iterator serialOeprationIterator;
		Map serialOeprationMap;
		String lotId;
		String serialId;

		Number operationIteration;
		Number operationExecutionCount;

		// Tool references of the item text, each row carrying OBJECT_ID and REF_ID.
		objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_5203A09C5BBE48ECE0440003BA041A64");

		objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();
		while (objectAndReferenceIdIterator.hasNext()) {
			objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			objectId = (String) objectAndReferenceIdMap.get("OBJECT_ID");
			referenceId = (String) objectAndReferenceIdMap.get("REF_ID");

			try {
				// Spring translates a constraint failure in this update into
				// DataIntegrityViolationException, which is logged and reported as an error.
				dispositionDao.updateOperationTool(operationKey, stepKey, operationNumber, stepNumber, userName, orderId, appendToOperationKey, appendToStepKey, objectId, orientationFlag, crossOrderFlag);
			} catch (DataIntegrityViolationException ex) {
				logger.debug(ex.getMessage(), ex);
				message.raiseError("MFI_29");
			}

			// Tools of this object now under the new operation and step.
			toolList = dispositionDao.selectTools(orderId, operationKey, stepKey, objectId);

			toolIterator = toolList.listIterator();
			while (toolIterator.hasNext()) {
				toolMap = (Map) toolIterator.next();
				toolId = (String) toolMap.get("TOOL_ID");

				// A null status counts as neither IN QUEUE nor ACTIVE, so it takes the delete
				// branch.
				if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
					// The -1 reaches the caller because the value is returned and assigned by
					// updatePlacement.
					if (appendToStepKey == null) {
						appendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
					}
					dispositionDao.deleteSerialOperationTool(orderId, appendToOperationKey, appendToStepKey, toolId);

				} else {
					// Returns the number of rows moved; 0 means there were no serial tool rows to
					// move.
					recordsUpdated = dispositionDao.updateSerialOperationTool(operationKey, stepKey, userName, orderId, toolId, appendToOperationKey, appendToStepKey);
					if (recordsUpdated == 0) {
						// Serials and lots of the new operation at operation level, each with its
						// iteration and execution count.
						serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
						serialOeprationIterator = serialOeprationInformation.listIterator();
						while (serialOeprationIterator.hasNext()) {
							serialOeprationMap = (Map) serialOeprationIterator.next();
							lotId = (String) serialOeprationMap.get("LOT_ID");
							serialId = (String) serialOeprationMap.get("SERIAL_ID");

							operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
							operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");

							// One row per serial/lot, carrying referenceId of the current text
							// reference.
							dispositionDao.insertSerialOperationTool(orderId, operationKey, stepKey, lotId, serialId, userName, operationIteration, operationExecutionCount, referenceId);
						}
					}
				}
			}
		}
		// Handed back so the next step and the final update use the same step key.
		return appendToStepKey;
	}

	/**
	 * Same pattern as processOperationTool for routed items, with two differences: before the
	 * move, an object that already has item rows under the old append-to location raises an error
	 * when the orientation flag is "D", and serial-level item rows are matched by planned item id,
	 * reference designator and part data collection id rather than by the old location.
	 */
	protected Number processOperationItems(String discrepancyId,
			Number discrepancyLineNumber, String operationNumber,
			String stepNumber, Number operationKey, Number stepKey,
			String orderId, Number appendToOperationKey,
			Number appendToStepKey, String orientationFlag,
			String crossOrderFlag, String userName, String operationStatus) {
		// Item references of the item text, selected by URL prefix.
		List objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_5204EA26C66E24D0E0440003BA041A64");

		Iterator objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();

		while (objectAndReferenceIdIterator.hasNext()) {
			Map objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			String objectId = (String) objectAndReferenceIdMap.get("OBJECT_ID");
			String referenceId = (String) objectAndReferenceIdMap.get("REF_ID");
			// Rows of this object under the old append-to location; appendToStepKey may still be
			// null here unless the data collection step already turned it into -1.
			List serialFlags = dispositionDao.selectOperationItem(orderId, appendToOperationKey, appendToStepKey, objectId);
			// Needs both a non-empty result and orientation "D" (case-insensitive); any other
			// orientation passes.
			if (!serialFlags.isEmpty() && StringUtils.equalsIgnoreCase(orientationFlag, "D")) {
				message.raiseError("MFI_5FF33450FE0B5404E0440003BA041A64");
			}
			// update disp_order_operation_item
			dispositionDao.updateOperationItem(operationKey, stepKey, operationNumber, stepNumber, userName, orderId, appendToOperationKey, appendToStepKey, objectId,
					orientationFlag, crossOrderFlag);

			// Planned items of this object now under the new operation/step; PART_DAT_COL_ID
			// identifies the serial rows to delete or move.
			List itemIdList = dispositionDao.selectItemId(orderId, operationKey, stepKey, objectId);

			Iterator itemIdIterator = itemIdList.listIterator();
			while (itemIdIterator.hasNext()) {
				Map itemIdMap = (Map) itemIdIterator.next();
				String itemId = (String) itemIdMap.get("PLND_ITEM_ID");
				String refDes = (String) itemIdMap.get("REF_DES");
				String partDataCollectionId = (String) itemIdMap.get("PART_DAT_COL_ID");
				// update serial data collection with new op/step number
				if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
					if (appendToStepKey == null) {
						appendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
					}
					// Deletes serial rows of the old location by part data collection id.
					dispositionDao.deleteSerialOperationItem(orderId, appendToOperationKey, appendToStepKey, partDataCollectionId);
				} else {
					// Moves serial item rows in place; 0 updated rows means none existed.
					int recordsUpdated = dispositionDao.updateSerialOperationItem(operationKey, stepKey, userName, orderId, itemId, refDes, partDataCollectionId);
					// append serial data collection from original op/step
					if (recordsUpdated == 0) {
						List serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
						Iterator serialOeprationIterator = serialOeprationInformation.listIterator();
						while (serialOeprationIterator.hasNext()) {
							Map serialOeprationMap = (Map) serialOeprationIterator.next();
							String lotId = (String) serialOeprationMap.get("LOT_ID");
							String serialId = (String) serialOeprationMap.get("SERIAL_ID");
							Number operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
							Number operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");
							// Seeds one serial item row per serial/lot of the new operation.
							dispositionDao.insertSerialOperationItem(orderId, operationKey, stepKey, lotId, serialId, userName, operationIteration, operationExecutionCount, referenceId);
						}
					}
				}
			}
		}
		// Possibly -1 now; updatePlacement passes it on to the tool move.
		return appendToStepKey;
	}

	/**
	 * Same pattern for routed data collections: each referenced object is moved to the new
	 * operation/step, then each of its data collection ids has its serial-level rows deleted
	 * (operation not IN QUEUE or ACTIVE) or moved by data collection id, with one row per
	 * serial/lot of the new operation inserted when nothing was moved. It runs before items and
	 * tools, so it is the first helper that may turn a null appendToStepKey into -1.
	 */
	protected Number processOperationDataCollection(String discrepancyId,
			Number discrepancyLineNumber, String operationNumber,
			String stepNumber, Number operationKey, Number stepKey,
			String orderId, Number appendToOperationKey,
			Number appendToStepKey, String orientationFlag,
			String crossOrderFlag, String userName, String operationStatus) {
		// Data collection references of the item text.
		List objectAndReferenceIdList = dispositionDao.selectHtrefDiscItemTextByUrlPrefix(discrepancyId, discrepancyLineNumber, "MFI_1184");

		Iterator objectAndReferenceIdIterator = objectAndReferenceIdList.listIterator();

		while (objectAndReferenceIdIterator.hasNext()) {
			Map objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			String objectId = (String) objectAndReferenceIdMap.get("OBJECT_ID");
			String referenceId = (String) objectAndReferenceIdMap.get("REF_ID");
			// Re-points the operation-level data collection of this object, carrying the target's
			// orientation and cross-order flags.
			dispositionDao.updateOperationDataCollection(operationKey, stepKey, operationNumber, stepNumber, userName, orderId, appendToOperationKey, appendToStepKey, objectId,
					orientationFlag, crossOrderFlag);
			// Data collection ids of this object under the new operation/step.
			List dataCollectionIdList = dispositionDao.selectDataCollectionId(orderId, operationKey, stepKey, objectId);

			Iterator dataCollectionIdIterator = dataCollectionIdList.listIterator();
			while (dataCollectionIdIterator.hasNext()) {
				Map dataCollectionIdMap = (Map) dataCollectionIdIterator.next();
				String dataCollectionId = (String) dataCollectionIdMap.get("DAT_COL_ID");
				// A null status takes the delete branch here too.
				if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
					if (appendToStepKey == null) {
						appendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
					}
					// Deletion at the old location is keyed by data collection id.
					dispositionDao.deleteSerialOperationDataCollection(orderId, appendToOperationKey, appendToStepKey, dataCollectionId);
				} else {
					// Matched by order and data collection id only, not by the old location keys.
					int recordsUpdated = dispositionDao.updateSerialOperationDataCollection(operationKey, stepKey, userName, orderId, dataCollectionId);
					if (recordsUpdated == 0) {
						List serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
						Iterator serialOeprationIterator = serialOeprationInformation.listIterator();
						while (serialOeprationIterator.hasNext()) {
							Map serialOeprationMap = (Map) serialOeprationIterator.next();
							String lotId = (String) serialOeprationMap.get("LOT_ID");
							String serialId = (String) serialOeprationMap.get("SERIAL_ID");
							Number operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
							Number operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");
							// Inserted with the reference id of the current text reference.
							dispositionDao.insertSerialOperationDataCollection(orderId, operationKey, stepKey, lotId, serialId, userName, operationIteration, operationExecutionCount, referenceId);
						}
					}
				}
			}
		}
		return appendToStepKey;
	}

	/**
	 * Moves routed buyoffs: for each buyoff reference the buyoff is first inserted under the new
	 * operation/step, serial buyoff rows at the old location are deleted or moved, and the
	 * operation buyoff at the old location is deleted last. Inserting before deleting keeps one
	 * copy present during each iteration. The iterator is consumed here, so the list it came from
	 * cannot be walked again through it.
	 */
	protected void processOperationBuyoff(String operationNumber,
			String stepNumber, Number operationKey, Number stepKey,
			String orderId, Number appendToOperationKey,
			Number appendToStepKey, String crossOrderFlag, String userName,
			String operationStatus, Iterator objectAndReferenceIdIterator) {
		while (objectAndReferenceIdIterator.hasNext()) {
			Map objectAndReferenceIdMap = (Map) objectAndReferenceIdIterator.next();
			String referenceId = (String) objectAndReferenceIdMap.get("REF_ID");
			// Insert at the new place, including the cross-order flag of the target operation.
			dispositionDao.insertOperationBuyoff(operationKey, stepKey, operationNumber, stepNumber, orderId, appendToOperationKey, appendToStepKey, referenceId, crossOrderFlag);
			if (!StringUtils.equalsIgnoreCase(operationStatus, "IN QUEUE") && !StringUtils.equalsIgnoreCase(operationStatus, "ACTIVE")) {
				// A local copy is set to -1, so appendToStepKey itself, and the delete at the end
				// of the loop, keep a null step key.
				Number tempAppendToStepKey = appendToStepKey;
				if (tempAppendToStepKey == null) {
					tempAppendToStepKey = NumberUtils.INTEGER_MINUS_ONE;
				}
				htReferenceTextDao.deleteSerialOperationBuyoff(referenceId, orderId, appendToOperationKey, tempAppendToStepKey);
			} else {
				// Moves serial buyoff rows; 0 means none existed at the old place.
				int recordsUdapted = dispositionDao.updateSerialOperationBuyoff(operationKey, stepKey, userName, orderId, appendToOperationKey, appendToStepKey, referenceId);
				if (recordsUdapted == 0) {
					List serialOeprationInformation = dispositionDao.selectSerialOepration(orderId, operationKey, NumberUtils.INTEGER_MINUS_ONE);
					Iterator serialOeprationIterator = serialOeprationInformation.listIterator();
					while (serialOeprationIterator.hasNext()) {
						Map serialOeprationMap = (Map) serialOeprationIterator.next();
						String lotId = (String) serialOeprationMap.get("LOT_ID");
						String serialId = (String) serialOeprationMap.get("SERIAL_ID");
						Number operationIteration = (Number) serialOeprationMap.get("OPER_ITERATION");
						Number operationExecutionCount = (Number) serialOeprationMap.get("OPER_EXE_COUNT");
						// New serial buyoff rows start as PENDING.
						dispositionDao.insertSerialOperationBuyoff(orderId, operationKey, stepKey, lotId, serialId, userName, "PENDING", operationIteration, operationExecutionCount,
								appendToOperationKey, appendToStepKey, referenceId);
					}
				}
			}
			// Removes the buyoff from the old location with the step key as received, null
			// included.
			htReferenceTextDao.deleteOperationBuyoff(orderId, appendToOperationKey, appendToStepKey, referenceId);
		}
	}

	/**
	 * Reads the target operation at operation level and returns its OPER_STATUS. A non-empty
	 * STDOPER_OBJECT_ID raises an error, and a missing operation row
	 * (EmptyResultDataAccessException) is logged and raises a different error.
	 */
	protected String selectOperDescriptionAndRaiseErrorForReferenceStdOper(
			String discrepancyId, Number discrepancyLineNumber,
			Number operationKey) {
		String operationStatus = null;
		String operationObjectId = null;

		try {

			Map operationDescriptionMap = dispositionDao.selectOperationDescription(discrepancyId, discrepancyLineNumber, operationKey, NumberUtils.INTEGER_MINUS_ONE);
			operationStatus = (String) operationDescriptionMap.get("OPER_STATUS");
			operationObjectId = (String) operationDescriptionMap.get("STDOPER_OBJECT_ID");
			if (StringUtils.isNotEmpty(operationObjectId)) {
				message.raiseError("MFI_81712");
			}

		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(),exception);
			message.raiseError("MFI_18");
		}
		return operationStatus;
	}

	/**
	 * Detects a move to the placement the item already has. Same operation means equal longValue
	 * keys; same step means either the new step key is null and the stored one is -1, or both are
	 * equal. On a match with a disposition text type present, only the step number is rewritten
	 * and true is returned; on a match without one, an error is raised. Example: stored op 12/step
	 * -1, new op 12/step null matches; new op 13 returns false and a full move follows.
	 */
	protected boolean updateDiscItemAppendToStepNo(String discrepancyId, Number discrepancyLineNumber, String stepNumber, Number operationKey, Number stepKey, Number appendToOperationKey, Number appendToStepKey, String newTextType) {
		boolean isOnlyTextUpdated = false;
		if (appendToOperationKey != null && operationKey != null && appendToOperationKey.longValue() == operationKey.longValue()) {
			// A null stored append-to step key never matches, so the full move runs.
			if (appendToStepKey != null && ((stepKey == null && appendToStepKey.intValue() == -1) || ((stepKey != null) && (stepKey.longValue() == appendToStepKey.longValue())))) {
				if (newTextType != null) {
					// Only APPEND_TO_STEP_NO changes; keys and routed objects stay where they are.
					dispositionDao.updateDiscrepancyItemAppendToStepNumber(stepNumber, discrepancyId, discrepancyLineNumber);
					isOnlyTextUpdated = true;
				}
				if (!isOnlyTextUpdated) {
					message.raiseError("MFI_2E3EF914A9192310E0440003BA041A64");
				}
			}
		}
		return isOnlyTextUpdated;
	}

	/**
	 * Keeps the disposition text type in step with the block type. The text is found with the
	 * pattern %DISP_%; a header block needs the "HEADER_" prefix and any other block needs it
	 * removed. Example: "DISP_X" on HEADER becomes "HEADER_DISP_X", and "HEADER_DISP_X" on step 20
	 * becomes "DISP_X". Returns the resulting type, or the passed-in value when no text exists or
	 * an unprefixed text sits on a non-header block.
	 */
	protected String selectDiscItemTextToModifyDiscItemText(
			String discrepancyId, Number discrepancyLineNumber, String blockType,
			String newTextType, String userName) {
		String textTypeExpression = "%DISP_%";
		String textType = null;
		try {
			// No matching text is not an error; textType stays null and nothing is renamed.
			textType = discrepancyDao.selectDiscrepancyItemTextType(discrepancyId, discrepancyLineNumber, textTypeExpression);
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(),e);
		}

		if (textType != null) {
			// The prefix test is case-sensitive while the block test below ignores case.
			boolean hasPrefix = textType.startsWith("HEADER");
			boolean isHeader = "HEADER".equalsIgnoreCase(blockType);
			if (!hasPrefix && isHeader) {
				newTextType = "HEADER_" + textType;
			} else if (hasPrefix && !isHeader) {
				// Drops "HEADER" plus the following character, seven characters in all.
				newTextType = textType.substring("HEADER".length() + 1);
			} else if (hasPrefix && isHeader) {
				newTextType = textType;
			}

			// Rewrites only when the type actually changes; the new row is inserted and hypertext
			// references re-pointed before the old row is deleted.
			if ((newTextType != null) && (!StringUtils.equalsIgnoreCase(newTextType, textType))) {
				String text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType);
				discrepancyDao.insertDiscrepancyItemText(discrepancyId, discrepancyLineNumber, newTextType, userName, text);
				htReferenceTextDao.updateDiscrepancyItemHyperTextType(newTextType, discrepancyId, discrepancyLineNumber, textType);
				// Delete original discrepancy item text
				discrepancyDao.deleteDiscrepancyItemText(discrepancyId, discrepancyLineNumber, textType);
			}
		}
		return newTextType;
	}

	/**
	 * Null checks only; each missing number raises its own error.
	 */
	protected void validateMandatoryFields(String operationNumber,
			String stepNumber) {
		if (operationNumber == null) {
			message.raiseError("MFI_50009");
		}
		if (stepNumber == null) {
			message.raiseError("MFI_58D9AFA938FA1A2FE0440003BA041A64");
		}
	}	

	/**
	 * Switches alterations when the append-to operation number changes: there must be an old
	 * number and a new number, and they must differ case-insensitively. Example: old "20", new
	 * "30" switches; old empty, new "30" does not. The new operation is validated, the task of the
	 * old alteration is completed with an auto-close note, and "Append to Operation" instructions
	 * start again with null order number and owp id.
	 */
	protected void completeAppendToOldOperAlterationToStartNewOperAlteration(
			String discrepancyId, Number discrepancyLineNumber,
			String operationNumber, Map discrepancyItemInformation,
			String oldAppendToOperationNumber, Number operationKey
			) {
		// if a new operation is appended, complete previous operation alteration
		if (StringUtils.isNotEmpty(oldAppendToOperationNumber) && (!StringUtils.equalsIgnoreCase(operationNumber, oldAppendToOperationNumber)) && StringUtils.isNotEmpty(operationNumber)) {
			// Disposition order and old alteration id come from the placement snapshot taken
			// before the move.
			String dispositionOrderId = (String) discrepancyItemInformation.get("DISP_ORDER_ID");
			String oldAlterationId = (String) discrepancyItemInformation.get("ALT_ID");
			validateAppendToOperation(operationKey, dispositionOrderId);
			// Alteration task of the old alteration on the disposition order.
			String existingAlterationTaskId = alterationDao.selectAlterationTaskId(dispositionOrderId, oldAlterationId);
			// "Y" is passed as the second argument together with a fixed explanatory note.
			orderAlteration.completeAlteration(existingAlterationTaskId, "Y", "Auto-close order alteration due to change in Operation No of Disposition Alteration");
			dispositionInstruction.startInstrDisposition(discrepancyId, discrepancyLineNumber, "Append to Operation", null, null, NumberUtils.INTEGER_MINUS_ONE, null);
		}
	}

	/**
	 * Rejects an operation whose auto-complete flag is exactly "Y" (case-sensitive) when it
	 * already has any routed data collection, buyoff, item or tool. The checks run in that order
	 * and stop at the first hit, so later queries are skipped once one is found. A flag of "y" or
	 * null skips all checks.
	 */
	protected void validateAppendToOperation(Number operationKey,
			 String orderId){
		boolean dispostionInstExists = false;
		String newAutoCompleteFlag =  operationDao.selectAutoCompleteFlag(orderId , operationKey, NumberUtils.INTEGER_MINUS_ONE);	
		if ("Y".equals(newAutoCompleteFlag)){
				
		if (operationDao.selectOperationDataCollectionExists(orderId,
				operationKey) ){
				dispostionInstExists=true;}
		else if (operationDao.selectOperationBuyoffExists(orderId,
					operationKey)){
					dispostionInstExists=true;}
		else if (operationDao.selectOperationItemsExists(orderId,
					operationKey)){
					dispostionInstExists=true;}	
		else if (operationDao.selectOperationToolExists(orderId,
					operationKey)){
					dispostionInstExists=true;}
		}	
		if (dispostionInstExists){
					message.raiseError("MFI_61A3E481E5BE4A998A74754E96B341BF");
		}
		
	}

	/**
	 * calledFrom null, so the tool is refreshed.
	 */
	public void updatePlacement(DispositionParameter param) {
		updatePlacement(param, null);
	}

	/**
	 * Unpacks the parameter object; only the ids, order number and operation and step numbers are
	 * used.
	 */
	@Override
	public void updatePlacement(DispositionParameter param, String calledFrom) {
		String discrepancyId = param.getDiscrepancyId();
		Number discrepancyLineNumber = param.getDiscrepancyLineNumber();
		String orderNumber = param.getOrderNumber();
		String operationNumber = param.getOperationNumber();
		String stepNumber = param.getStepNumber();
		updatePlacement(discrepancyId, discrepancyLineNumber, orderNumber, operationNumber, stepNumber, calledFrom);
	}

	/**
	 * Copies the disposition task link of fromTaskId to toTaskId. Only the first row returned is
	 * used, so one discrepancy line moves per call; an empty result does nothing. The new task row
	 * is stored as "IN PROCESS" by the current user, and the item status becomes queueType.
	 */
	@Override
	public void generateTask(String fromTaskId, String toTaskId, String queueType){
		List dispositionTaskList = dispositionDao.selectDispositionTask(fromTaskId);

		Iterator dispositionTaskIterator = dispositionTaskList.listIterator();

		if (dispositionTaskIterator.hasNext()) {
			Map dispositionTaskMap = (Map) dispositionTaskIterator.next();
			String discrepancyId = (String) dispositionTaskMap.get("DISC_ID");
			Number discreapancyLineNumber = (Number) dispositionTaskMap.get("DISC_LINE_NO");
			dispositionDao.insertDispositionTask(discrepancyId, discreapancyLineNumber, toTaskId, ContextUtil.getUsername(), StringUtils.upperCase("In Process"));
			discrepancyItem.updateStatus(discrepancyId, discreapancyLineNumber, queueType);
		}
	}

	/**
	 * Prepares block statuses before disposition instructions start. The work-instruction block is
	 * dropped for any type without "APPEND"; when the type changes, the Disposition Instructions
	 * block is made PENDING if the disposition type requires instructions and removed otherwise;
	 * when the type changes or no disposition order exists yet, at least one item serial is
	 * required and the instruction service's pre-step runs with "FOOTER". Finally APPEND types get
	 * a fresh PENDING work-instruction block and the view scrolls to the proposed action label.
	 */
	public void startInstrDispositionPre(String discrepancyId, Number discrepancyLineNumber, String dispositionInstructionType, String workFlow) {
		Map discrepancyItemInformationMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		String dispositionInstrType = (String) discrepancyItemInformationMap.get("DISP_INSTR_TYPE");
		String dispositionOrderId = (String) discrepancyItemInformationMap.get("DISP_ORDER_ID");
		// upperCase then contains, so "append to operation" also counts; a null type counts as not
		// APPEND.
		if (!StringUtils.contains(StringUtils.upperCase(dispositionInstructionType), "APPEND")) {
			discrepancyDao.deleteDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction");
		}
		
		if (!StringUtils.equalsIgnoreCase(dispositionInstructionType, dispositionInstrType)) {
			String dispositionType = (String) discrepancyItemInformationMap.get("DISP_TYPE");
			String discrepancyType = (String) discrepancyItemInformationMap.get("DISC_TYPE");
			String dispositionInstructionFlag = null;
			// No disposition type means no flag, which removes the Disposition Instructions block.
			if (StringUtils.isNotEmpty(dispositionType)) {
				Map dispositionTypeMap = discrepancyDao.selectDispositionTypeInformation(dispositionType, discrepancyType);
				dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");
			}

			if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")) {
				try {
					// Insert first; if it hits a data integrity violation, the existing status is
					// updated to PENDING instead.
					discrepancyDao.insertDefaultBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Instructions", "PENDING", null);
				} catch (DataIntegrityViolationException e) {
					logger.debug(e.getMessage(),e);
					discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Instructions", "PENDING");
				}
			} else {
				discrepancyDao.deleteDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Instructions");
			}
		}

		if (!StringUtils.equalsIgnoreCase(dispositionInstructionType, dispositionInstrType) || (StringUtils.isEmpty(dispositionOrderId))) {
			// Serial rows of the item; none raises an error before instructions can start.
			int count = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);
			if (count == 0) {
				message.raiseError("MFI_9A85B1EEB2114ABBADC35B3C2BE5E1AB");
			}
			// "FOOTER" is the initial placement handed to the instruction service.
			dispositionInstruction.startInstrDispositionPre(discrepancyId, discrepancyLineNumber, dispositionInstructionType, "FOOTER", workFlow);
		}

		// Removed whatever happened above, so the insert below for APPEND types starts from no
		// row.
		discrepancyDao.deleteDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction");

		if (StringUtils.contains(StringUtils.upperCase(dispositionInstructionType), "APPEND")) {
			discrepancyDao.insertDefaultBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Work Instruction", "PENDING", null);
			// Brings the proposed disposition action into view after the block status is set.
			event.scrollTo("LabelProposedDispositionActionWithArrow", "Top");
		}		
	}	

	/**
	 * Deletes a record in Document Type table.
	 *
	 * @param dispositionDocumentType
	 */
	public void deleteDocumentType(String dispositionDocumentType) {
		// Deletes a document type, or marks it obsolete when it cannot be deleted. Needs
		// LOOKUP_UPDATE, while insert and update need CONFIG_UPDATE. Zero deleted rows raises an
		// error; a DataIntegrityViolationException is logged, the type gets obsolete flag Y with
		// the current user, and an informational message is shown instead of an error.
		String userName = ContextUtil.getUsername();

		validator.checkUserPrivilege("LOOKUP_UPDATE");

		try {

			int count =
				dispositionDao.deleteDispositionDocumentType(dispositionDocumentType);

			if (count == 0) {
				message.raiseError("MFI_20381");
			}

		} catch (DataIntegrityViolationException exception) {

			logger.debug(exception.getMessage(), exception);

			dispositionDao.updateDispositionDocumentTypeAsObsolete("Y",
					userName, dispositionDocumentType);
			message.showMessage("MFI_53688");

		}
	}

	/**
	 * Creates a new record in Document Type table.
	 *
	 * @param dispositionDocumentType
	 * @param dispositionDocumentDescription
	 */
	public void insertDocumentType(String dispositionDocumentType,
			String dispositionDocumentDescription) {
		// Creates a document type only when none exists yet. The lookup uses the upper-cased code;
		// finding a row ends in an error either way, one for an obsolete type and another for an
		// active one, and only EmptyResultDataAccessException leads to the insert with obsolete
		// flag N. The insert stores the code as given, not upper-cased.
		String userName = ContextUtil.getUsername();
		validator.checkUserPrivilege("CONFIG_UPDATE");
		validator.checkMandatoryField("DOC TYPE", dispositionDocumentType);

		try {

			String obsoleteRecordFlag =
				dispositionDao.selectObsoleteRecordFlag(StringUtils.upperCase(
						dispositionDocumentType));

			if (StringUtils.equalsIgnoreCase(obsoleteRecordFlag, "Y")) {
				message.raiseError("MFI_52985");
			} else {
				message.raiseError("MFI_20380");
			}

		} catch (EmptyResultDataAccessException exception) {

			logger.debug(exception.getMessage(), exception);

			dispositionDao.insertDispositionDocumentType(dispositionDocumentType,
					userName, dispositionDocumentDescription, "N");
		}
	}

	/**
	 * Update the obsolete record flag in Document type table.
	 *
	 * @param dispositionDocumentType
	 * @param dispositionDocumentDescription
	 * @param obsoleteRecordFlag
	 */
	public void updateDocumentType(String dispositionDocumentType,
			String dispositionDocumentDescription, String obsoleteRecordFlag) {
		// Updates description and obsolete flag of an existing document type; the flag is
		// mandatory and zero updated rows raises an error.
		String userName = ContextUtil.getUsername();

		validator.checkUserPrivilege("CONFIG_UPDATE");
		validator.checkMandatoryField("OBSOLETE RECORD FLAG",
				obsoleteRecordFlag);

		int count =
			dispositionDao.updateDispositionDocumentType(
					dispositionDocumentDescription, userName,
					obsoleteRecordFlag, dispositionDocumentType);

		if (count == 0) {
			message.raiseError("MFI_9AF3DE02B5254595B09562BF0EDC45F6");
		}
	}

	/**
	 * Creates a new record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 */
	public void insertDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag) {
		// Defaults: obsolete flag N, discrepancy type "Process Order", visible Y.
		this.insertDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag, "N",
				"Process Order", "Y");
	}

	/**
	 * Creates a new record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 */
	public void insertDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible) {
		// Delegates with null return-to-vendor, return-to-inventory, DI workflow and
		// verify-rework-hold values.
		insertDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag,
				obsoleteRecordFlag, discrepancyType, isVisible, null, null, null, null);
	}

	/**
	 * Creates a new record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 * @param returnToVendorFlag
	 * @param rtInventoryFlag
	 * @param diWorkFlow
	 * @param enableVerifyReworkHold
	 */
	public void insertDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible, String returnToVendorFlag,
			String rtInventoryFlag, String diWorkFlow,
			String enableVerifyReworkHold) {

		// Creates a disposition type after checks in this order: privilege and mandatory code; no
		// instruction flag Y for a discrepancy type found as an SQA document type; instruction
		// flag Y needs a reject flag other than N; scrap, return to vendor or return to inventory
		// need reject flag Y; at most one of those three may be Y; and the code must not exist yet
		// for the discrepancy type.
		validator.checkUserPrivilege("LOOKUP_QACODE_UPDATE");
		validator.checkMandatoryField("Disposition Type", dispositionType);

		// Asks whether the discrepancy type exists as a "Discrepancy" document type of kind "SQA";
		// for those, instruction flag Y is refused below.
		boolean isDispositionTypeForSQA =
			dispositionDao.selectDocumentTypeExists("Discrepancy",
					discrepancyType, "SQA");

		if (isDispositionTypeForSQA &&
			StringUtils.equalsIgnoreCase("Y", dispositionInstructionFlag)) {
			message.raiseError(
					"MFI_CD7B53D40CAD43E284B7C1F6FECF11A7",
					discrepancyType);
		}

		// Only an explicit N fails; a null reject flag passes this rule. Example: instruction Y
		// with reject N raises the error.
		if (StringUtils.equalsIgnoreCase("Y", dispositionInstructionFlag)
				&& StringUtils.equalsIgnoreCase("N", rejectFlag)) {
			message.raiseError("MFI_57028");
		}

		// Example: scrap Y with reject N or null fails; scrap Y with reject Y passes.
		if (!StringUtils.equalsIgnoreCase("Y", rejectFlag)
				&& (StringUtils.equalsIgnoreCase("Y", scrapFlag)
						|| StringUtils.equalsIgnoreCase("Y",
								returnToVendorFlag) || StringUtils
								.equalsIgnoreCase("Y", rtInventoryFlag))) {
			message.raiseError("MFI_569B3579BA294AB8B6A0AC416406CDB1");
		}

		// Any two of the three flags set to Y fail, e.g. scrap Y and return to inventory Y.
		if ((StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
				.equalsIgnoreCase(returnToVendorFlag, "Y"))
				|| (StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
						.equalsIgnoreCase(rtInventoryFlag, "Y"))
				|| (StringUtils.equalsIgnoreCase(returnToVendorFlag, "Y") && StringUtils
						.equalsIgnoreCase(rtInventoryFlag, "Y"))) {
			message.raiseError("MFI_EF094C4BB89648CCA25C9E63213FB1CF");
		}

		// Obsolete flag of an existing row for this code and discrepancy type; null is taken to
		// mean no row.
		String currentObsoleteRecordFlag =
			dispositionDao.selectObsoleteRecordFlagType(dispositionType,
					discrepancyType);

		// An obsolete match and an active match raise different errors.
		if (StringUtils.equalsIgnoreCase(currentObsoleteRecordFlag, "Y")) {
			message.raiseError("MFI_52985");
		} else if ((currentObsoleteRecordFlag != null)
				&& !StringUtils.equalsIgnoreCase(currentObsoleteRecordFlag, null)) {
			message.raiseError("MFI_20380");
		} else {
			// Empty obsolete and visible flags default to N on insert.
			dispositionDao.insertDispositionType(dispositionType,
					dispositionDescription, scrapFlag, rejectFlag,
					dispositionInstructionFlag, ContextUtil.getUsername(),
					StringUtils.defaultIfEmpty(obsoleteRecordFlag, "N"),
					discrepancyType, StringUtils.defaultIfEmpty(isVisible,
							"N"), returnToVendorFlag, rtInventoryFlag,
							diWorkFlow, enableVerifyReworkHold);
		}
	}

	/**
	 * Update the record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 */
	public void updateDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag) {
		// Defaults: discrepancy type "Process Order", visible Y.
		updateDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag,
				obsoleteRecordFlag, "Process Order", "Y");
	}

	/**
	 * Update the record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 */
	public void updateDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible) {

		// Delegates with null for the four later flags.
		updateDispositionType(dispositionType, dispositionDescription,
				scrapFlag, rejectFlag, dispositionInstructionFlag,
				obsoleteRecordFlag, discrepancyType, isVisible, null, null, null, null);

	}

	/**
	 * Update the record in Disposition Type table.
	 *
	 * @param dispositionType
	 * @param dispositionDescription
	 * @param scrapFlag
	 * @param rejectFlag
	 * @param dispositionInstructionFlag
	 * @param obsoleteRecordFlag
	 * @param discrepancyType
	 * @param isVisible
	 * @param returnToVendorFlag
	 * @param rtInventoryFlag
	 * @param diWorkFlow
	 * @param enableVerifyReworkHold
	 */
	public void updateDispositionType(String dispositionType,
			String dispositionDescription, String scrapFlag,
			String rejectFlag, String dispositionInstructionFlag,
			String obsoleteRecordFlag, String discrepancyType,
			String isVisible, String returnToVendorFlag,
			String rtInventoryFlag, String diWorkFlow,
			String enableVerifyReworkHold) {

		// Updates a disposition type with the same flag rules as insertDispositionType, after
		// validateDispositionTypeWithReservedFlag decides whether a write is needed. Reserved
		// types may only change their DI workflow; when a reserved type arrives with an unchanged
		// workflow and no other change, the update is skipped without error.
		validator.checkUserPrivilege("LOOKUP_QACODE_UPDATE");
		validator.checkMandatoryField("Disposition Type", dispositionType);
		validator.checkMandatoryField("Obsolete Record Flag",
				obsoleteRecordFlag);

		// New values under short keys, compared against the stored row by the reserved-flag check.
		Map<String, String> dispositionTypeInformationMap = new HashMap<String, String>();
		dispositionTypeInformationMap.put("dispType", dispositionType);
		dispositionTypeInformationMap.put("dispDesc", dispositionDescription);
		dispositionTypeInformationMap.put("scrapFlag", scrapFlag);
		dispositionTypeInformationMap.put("rejectFlag", rejectFlag);
		dispositionTypeInformationMap.put("dispInstrFlag",
				dispositionInstructionFlag);
		dispositionTypeInformationMap.put("obsoleteRecordFlag",
				obsoleteRecordFlag);
		dispositionTypeInformationMap.put("discType", discrepancyType);
		dispositionTypeInformationMap.put("isVisible", isVisible);
		dispositionTypeInformationMap.put("returnToVendor", returnToVendorFlag);
		dispositionTypeInformationMap.put("returnToInventoryFlag",
				rtInventoryFlag);
		dispositionTypeInformationMap.put("diWorkFlow", diWorkFlow);
		dispositionTypeInformationMap.put("enableVerifyReworkHold",
				enableVerifyReworkHold);

		boolean dIWorkFlowChanged =
			validateDispositionTypeWithReservedFlag(dispositionType,
					discrepancyType, dispositionTypeInformationMap);

		// Same SQA document type test as on insert.
		boolean isDispositionTypeForSQA =
			dispositionDao.selectDocumentTypeExists("Discrepancy",
					discrepancyType, "SQA");

		if (isDispositionTypeForSQA &&
			StringUtils.equalsIgnoreCase("Y", dispositionInstructionFlag)) {
			message.raiseError(
					"MFI_CD7B53D40CAD43E284B7C1F6FECF11A7",
					discrepancyType);
		}

		if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")
				&& StringUtils.equalsIgnoreCase(rejectFlag, "N")) {
			message.raiseError("MFI_57028");
		}

		//Reject_flag S.B. Y in order to enable SCRAP/RETURN-TO-VENDOR/RETURN-TO-INVENTORY dispositions
		if (!StringUtils.equalsIgnoreCase("Y", rejectFlag)
				&& (StringUtils.equalsIgnoreCase("Y", scrapFlag)
						|| StringUtils.equalsIgnoreCase("Y", returnToVendorFlag) || StringUtils
								.equalsIgnoreCase("Y", rtInventoryFlag))) {
			message.raiseError("MFI_569B3579BA294AB8B6A0AC416406CDB1");
		}

		//SCRAP, RETURN-TO-VENDOR and RETURN-TO-INVENTORY dispositions are mutually exclusive
		if ((StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
				.equalsIgnoreCase(returnToVendorFlag, "Y"))
				|| (StringUtils.equalsIgnoreCase(scrapFlag, "Y") && StringUtils
						.equalsIgnoreCase(rtInventoryFlag, "Y"))
						|| (StringUtils.equalsIgnoreCase(returnToVendorFlag, "Y") && StringUtils
								.equalsIgnoreCase(rtInventoryFlag, "Y"))) {
			message.raiseError("MFI_EF094C4BB89648CCA25C9E63213FB1CF");
		}

		// False only for a reserved type whose DI workflow is unchanged.
		if (dIWorkFlowChanged) {
			int rowCount = 0;
			try {
				// A data integrity violation is reported with the same error an existing code gets
				// on insert.
				rowCount =
					dispositionDao.updateDispositionType(dispositionType,
							dispositionDescription, scrapFlag, rejectFlag,
							dispositionInstructionFlag, obsoleteRecordFlag,
							ContextUtil.getUsername(), discrepancyType,
							StringUtils.defaultIfEmpty(isVisible, "N"),
							returnToVendorFlag, rtInventoryFlag, diWorkFlow,
							enableVerifyReworkHold);
			} catch (DataIntegrityViolationException divx) {
				logger.debug(divx.getMessage(), divx);

				message.raiseError("MFI_20380");
			}

			// Zero updated rows raises an error.
			if (rowCount == 0) {
				message.raiseError("MFI_20381");
			}
		}
	}

	/**
	 * Checks if Disposition attribute values are editable when having Reserved
	 * flag set to yes.
	 *
	 * @param dispositionType
	 *            - Existing Disposition Type code.
	 * @param discrepancyType
	 *            - Discrepancy Type of the Disposition Type.
	 * @param dispositionTypeInformationMap
	 *            - User defined Attribute values that needs to be updated.
	 * @return false when the type is reserved and its DI workflow is unchanged
	 */
	protected boolean validateDispositionTypeWithReservedFlag(
			String dispositionType, String discrepancyType,
			Map<String, String> dispositionTypeInformationMap) {
		// Guards reserved disposition types. When RESERVED_FLAG is Y, any change to description,
		// reject, scrap, instruction, obsolete, return-to-inventory, visible, return-to-vendor or
		// verify-rework-hold values raises an error naming the type. DI workflow is the one
		// attribute a reserved type may change: an unchanged workflow returns false, so no write
		// happens. Non-reserved types always return true.
		boolean dIWorkFlowChanged = true;
		Map dispositionTypeInfo =
			dispositionDao.selectDispositionTypeInformation(
					dispositionType, discrepancyType);

		// Null new and old workflows and descriptions count as empty strings, so null and ""
		// compare equal.
		String newDiworkflow =
			dispositionTypeInformationMap.get("diWorkFlow") == null ? ""
					: dispositionTypeInformationMap.get("diWorkFlow").toString();
		String oldDiworkflow =
			dispositionTypeInfo.get("DI_WORKFLOW") == null ? ""
					: dispositionTypeInfo.get("DI_WORKFLOW").toString();
		String newDispDesc =
			dispositionTypeInformationMap.get("dispDesc") == null ? ""
					: dispositionTypeInformationMap.get("dispDesc").toString();
		String oldDispDesc =
			dispositionTypeInfo.get("DISP_DESC") == null ? "" : dispositionTypeInfo
					.get("DISP_DESC").toString();
		// A missing stored verify-rework-hold value counts as N.
		String oldEnableVerifyReworkHold =
			dispositionTypeInfo.get("ENABLE_VERIFY_REWORK_HOLD") == null ? "N"
					: dispositionTypeInfo.get("ENABLE_VERIFY_REWORK_HOLD")
					.toString();

		if (SoluminaUtils.stringEquals(
				dispositionTypeInfo.get("RESERVED_FLAG").toString(), "Y")
				&& (!SoluminaUtils.stringEquals(newDispDesc, oldDispDesc)
						|| !SoluminaUtils.stringEquals(
								dispositionTypeInformationMap.get("rejectFlag")
								.toString(), dispositionTypeInfo
								.get("REJECT_FLAG").toString())
								|| !SoluminaUtils.stringEquals(
										dispositionTypeInformationMap.get("scrapFlag")
										.toString(), dispositionTypeInfo
										.get("SCRAP_FLAG").toString())
										|| !SoluminaUtils.stringEquals(
												dispositionTypeInformationMap.get("dispInstrFlag")
												.toString(), dispositionTypeInfo
												.get("DISP_INSTR_FLAG").toString())
												|| !SoluminaUtils.stringEquals(
														dispositionTypeInformationMap.get(
																"obsoleteRecordFlag").toString(),
														dispositionTypeInfo.get("OBSOLETE_RECORD_FLAG").toString())
														|| !SoluminaUtils.stringEquals(
																dispositionTypeInformationMap
																.get("returnToInventoryFlag")
																.toString(),
																dispositionTypeInfo
																.get("RETURN_TO_INVENTORY_FLAG")
																.toString())
																|| !SoluminaUtils.stringEquals(
																		dispositionTypeInformationMap.get("isVisible")
																		.toString(),
																		dispositionTypeInfo.get("IS_VISIBLE")
																		.toString())
																		|| !SoluminaUtils.stringEquals(
																				dispositionTypeInformationMap.get("returnToVendor")
																				.toString(),
																				dispositionTypeInfo.get("RETURN_TO_VENDOR")
																				.toString()) || !SoluminaUtils.stringEquals(
																						dispositionTypeInformationMap.get("enableVerifyReworkHold")
																						.toString(), oldEnableVerifyReworkHold))) {
			message.raiseError("MFI_E0324FA1CCAE4B0B8564E48ADEE9426D",
					dispositionType);
		} else if (SoluminaUtils.stringEquals(
				dispositionTypeInfo.get("RESERVED_FLAG").toString(), "Y")
				&& SoluminaUtils.stringEquals(newDiworkflow, oldDiworkflow)) {
			// Example: reserved type with workflow "A" stored and "A" sent, all other values
			// equal: returns false and the caller skips the update.
			dIWorkFlowChanged = false;
		}
		return dIWorkFlowChanged;
	}

	/**
	 * Validates the description block of a discrepancy item and completes the
	 * block when it is mandatory and pending.
	 */
	@Override
	public void validateDiscrepancyDescriptionBlock(Map discrepancyItemMap) {

		// Validates the description block before it completes. SQA, WO and USER items need actual
		// condition (NOTES) and discrepant feature (DISC_LINE_TITLE); Audit needs actual
		// condition, inspection step and inspection item. Inspected quantity may not be below
		// affected quantity for serial WO items, SQA and Audit. SQA and Audit also check the
		// inspection order, USER needs an affected user, and finally the actual-condition tab is
		// completed when it is mandatory and still pending.
		String discrepancyId =
			(String) discrepancyItemMap.get("DISC_ID");
		Number discrepancyLineNumber =
			(Number) discrepancyItemMap.get("DISC_LINE_NO");
		// Instruction type comes from the discrepancy, not from the passed map.
		String instructionsType =
			discrepancyDao.selectDiscInstructionType(discrepancyId);
		String dispositionType =
			(String) discrepancyItemMap.get("DISP_TYPE");
		Number itemAffectedQuantity =
			(Number) discrepancyItemMap.get("AFFECTED_QTY");
		Number inspectedQuantity =
			(Number) discrepancyItemMap.get("INSPECTED_QTY");
		String inspectionOrderId = (String) discrepancyItemMap.get("INSP_ORDER_ID");
		String discItemInspectionStepId = (String) discrepancyItemMap.get("INSP_STEP_ID");
		String discItemInspectionItemId = (String) discrepancyItemMap.get("INSP_ITEM_ID");
		String affectedUserId = (String) discrepancyItemMap.get("DC_UPDT_USERID");

		String discActualCondition =
			(String) discrepancyItemMap.get("NOTES");
		String discrepantFeature =
			(String) discrepancyItemMap.get("DISC_LINE_TITLE");
		String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");

		boolean isDiscrepancyTypeSQA =
			StringUtils.equalsIgnoreCase(instructionsType, "SQA");
		boolean isDiscrepancyTypeAudit =
			StringUtils.equalsIgnoreCase(instructionsType, "Audit");

		// Only one of these two errors can be raised, since the Audit branch is an else-if.
		if ((isDiscrepancyTypeSQA
				|| StringUtils.equalsIgnoreCase(instructionsType, "WO") || StringUtils
						.equalsIgnoreCase(instructionsType, "USER"))
						&& (StringUtils.isEmpty(discActualCondition) || StringUtils
								.isEmpty(discrepantFeature))) {
			message.raiseError("MFI_8D8204D3B4D041E98A79124A2D9D13BD");
		} else if (isDiscrepancyTypeAudit
				&& (StringUtils.isEmpty(discActualCondition)
						|| StringUtils.isEmpty(discItemInspectionStepId) || StringUtils.isEmpty(discItemInspectionItemId))) {
			message.raiseError("MFI_8D8204D3B4D041E98A79124A2D9D13BD");
		}

		if (inspectedQuantity != null && itemAffectedQuantity != null) {
			// Example: inspected 3, affected 5 on an SQA item raises the error; on a WO item with
			// SERIAL_FLAG N it passes.
			if (inspectedQuantity.doubleValue() < itemAffectedQuantity.doubleValue()) {
				// Reads as (WO and serial) or SQA or Audit, because && binds tighter than ||.
				if (StringUtils.equalsIgnoreCase(instructionsType, "WO")
						&& StringUtils.equalsIgnoreCase(serialFlag, "Y")
						|| isDiscrepancyTypeSQA
						|| isDiscrepancyTypeAudit) {
					message.raiseError("MFI_50F4C56B719F4747A0E8C196837FC3A1");
				}
			}
		}

		// The inspection-order rule depends on the disposition type from the map.
		if (isDiscrepancyTypeSQA || isDiscrepancyTypeAudit) {
			validateInspectionOrderWhenRequired(dispositionType,
					inspectionOrderId, discItemInspectionStepId, discItemInspectionItemId);
		} else if (StringUtils.equalsIgnoreCase(instructionsType, "USER")
				&& StringUtils.isEmpty(affectedUserId)) {
			message.raiseError("MFI_0CF4B3D699E04A9099085B7CA98FC340");
		}

		// Completes the tab with the line status taken from the passed map.
		if (discrepancyDao.isBlockMandatoryAndPending(discrepancyId,
				discrepancyLineNumber, "Discrepancy Description - Actual Condition")) {
			discrepancy.completeTab(discrepancyId, discrepancyLineNumber,
					(String) discrepancyItemMap.get("DISC_LINE_STATUS"),
					"Discrepancy Description - Actual Condition");
		}

	}

	/**
	 * Validates if Inspection order ID, Step and Item ID has value if the
	 * disposition type and instruction type is SQA for SQA type and Audit for
	 * Audit Type.
	 *
	 * @param dispositionType
	 * @param inspectionOrderId
	 * @param discItemInspectionStepId
	 * @param discItemInspectionItemId
	 */
	protected void validateInspectionOrderWhenRequired(String dispositionType,
			String inspectionOrderId, String discItemInspectionStepId, String discItemInspectionItemId) {
		// Five disposition types need all three inspection references: order id, step id and item
		// id. Any one empty raises the error with the disposition type; other types pass. Example:
		// REPLACE with an inspection order but no step id fails.
		if ((StringUtils.equalsIgnoreCase(dispositionType,
				"FULL INSPECT REMAINING")
				|| StringUtils.equalsIgnoreCase(dispositionType, "REPLACE")
				|| StringUtils.equalsIgnoreCase(dispositionType,
						"REPEAT INSPECTION")
						|| StringUtils.equalsIgnoreCase(dispositionType,
								"REWORK-EXTERNAL") || StringUtils.equalsIgnoreCase(
										dispositionType, "FULL RE-INSPECTION"))
										&& (StringUtils.isEmpty(inspectionOrderId)
												|| StringUtils.isEmpty(discItemInspectionStepId)
												|| StringUtils.isEmpty(discItemInspectionItemId))) {
			message.raiseError("MFI_E146C0043A684B43B93E6A8F8E862549",
					dispositionType);
		}
	}

    /* Item Lot/Serials Block Related Validation Methods-Start */
    @Override
    public void validateItemLotSerialsBlock(Map discrepancyItemMap) {

        // Validates the item lot/serial block. Items other than SQA/Audit need at least one serial
        // row. SQA and Audit items go to validateSqaDiItemLotSerialsBlock. Other serial or lot
        // controlled items must have serial rows whose affected quantities sum to the item's
        // affected quantity, except that an item whose order has an inspection order and whose
        // serial flag is N returns early without the quantity checks.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
        String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
        String lotFlag = (String) discrepancyItemMap.get("LOT_FLAG");
        String inspectionOrderId = "";
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }
        // Counted for every instruction type; SQA and Audit reuse the count in their own checks.
        int count = discrepancyDao.selectDiscrepancyItemSerialCount(discrepancyId, discrepancyLineNumber);
        if (count == 0 && !(StringUtils.equalsIgnoreCase(instructionsType, "SQA") || StringUtils.
                equalsIgnoreCase(instructionsType, "Audit"))) {
            message.raiseError("MFI_DC0C9D6A8FB8404DACAAEC76F15C68CA");
        }

        if (isDiscrepancyTypeSQA) {
            validateSqaDiItemLotSerialsBlock(discrepancyItemMap, discrepancyId, discrepancyLineNumber,
                    itemAffectedQuantity, serialFlag, lotFlag, count);
        } else {

            String orderId = (String) discrepancyItemMap.get("ORDER_ID");
            if (StringUtils.isNotEmpty(orderId)) {
                // Inspection order of the item's work order; stays empty when the item has no
                // order.
                Map orderDescMap = orderDao.selectOrderDetails(orderId);
                inspectionOrderId = (String) orderDescMap.get("INSP_ORDER_ID");
            }

            if ((StringUtils.equalsIgnoreCase(serialFlag, "Y")) || (StringUtils.equalsIgnoreCase(lotFlag, "Y"))) {

                // Sum of the affected quantities of the item's serial rows.
                Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId,
                        discrepancyLineNumber);
                // isDiscrepancyTypeSQA is false in this branch, so only the inspection-order and
                // serial-flag test decides the early return.
                if (!isDiscrepancyTypeSQA) { // validating only for non SQA disc
                    if (StringUtils.isNotEmpty(inspectionOrderId)
                        && StringUtils.equalsIgnoreCase(serialFlag, "N")) {
                        return;
                    }
                }
                // A null or zero total raises one error; otherwise any difference from the item
                // quantity raises another. Example: serial rows summing to 4 with an affected
                // quantity of 5 raise the mismatch error.
                if ((totalAffectedQuantity == null) || (totalAffectedQuantity.doubleValue() == 0)) {
                    message.raiseError("MFI_57067", discrepancyId, discrepancyLineNumber.toString());
                } else if ((itemAffectedQuantity == null) || (totalAffectedQuantity.doubleValue() != itemAffectedQuantity
                        .doubleValue())) {
                    message.raiseError("MFI_57432");
                }
            }
        }
    }

    /**
     * Lot/serial checks for SQA and Audit items. The total must be non-zero and equal the item's
     * affected quantity; with an inspection order, a serial/lot match reported for that inspection
     * order fails; a lot with zero quantity fails; and if obsolete units are found while the
     * scrapped/returned/replaced query also returns rows, an error lists the units. Items without
     * an inspection order use the stand-alone variants of the two unit queries.
     */
    void validateSqaDiItemLotSerialsBlock(Map discrepancyItemMap, String discrepancyId,
        Number discrepancyLineNumber, Number itemAffectedQuantity, String serialFlag, String lotFlag, int count) {
        String inspectionOrderId = (String) discrepancyItemMap.get("INSP_ORDER_ID");

        Number totalSQAAffectedQuantity = null;
        // With no serial rows the total is 0, which raises the zero-total error without a query.
        if (count > 0) {
            totalSQAAffectedQuantity = discrepancyDao.selectAffectedQuantitySum(discrepancyId, discrepancyLineNumber);
        } else {
            totalSQAAffectedQuantity = count;
        }
        if ((totalSQAAffectedQuantity == null) || (totalSQAAffectedQuantity.doubleValue() == 0)) {
            message.raiseError("MFI_57067", discrepancyId, discrepancyLineNumber.toString());
        } else if ((itemAffectedQuantity == null)
                || (totalSQAAffectedQuantity.doubleValue() != itemAffectedQuantity.doubleValue())) {
            message.raiseError("MFI_57432");
        }

        if (StringUtils.isNotEmpty(inspectionOrderId)) {
            Number tempNullNum = null;
            // A null Number goes in the fourth position; a true result raises the error.
            boolean serialLotNumberCheck = discrepancyDao.selectDiscrepancySerialLotExist(discrepancyId,
                    discrepancyLineNumber, inspectionOrderId, tempNullNum, "Inspection Order");
            if (serialLotNumberCheck) {
                message.raiseError("MFI_7F3F30E36CD340829A0DF6584E2ACD7F");
            }
        }

        // Any lot row with zero affected quantity fails the block.
        boolean lotAffectedQtyZeroexists = discrepancyDao.selectDiscLotWithZeroQtyExists(discrepancyId,
                discrepancyLineNumber);

        if (lotAffectedQtyZeroexists) {
            message.raiseError("MFI_50E1E07C602546348586EEDCA6D2ABC5");
        }

        List discItemObsoleteUnitList = new ArrayList();

        if (StringUtils.isEmpty(inspectionOrderId)) {
            // Stand-alone items pass the serial flag to the obsolete-unit query.
            discItemObsoleteUnitList = discrepancyItemDao.selectStandAloneDiscItemObsoleteSerial(
                    discrepancyId, discrepancyLineNumber, serialFlag);
        } else {
            discItemObsoleteUnitList = discrepancyItemDao.selectDiscItemObsoleteSerial(discrepancyId,
                    discrepancyLineNumber);
        }

        List checkAllUnitsScrappedReturnedReplaced = null;
        if (StringUtils.isEmpty(inspectionOrderId)) {
            checkAllUnitsScrappedReturnedReplaced = discrepancyItemDao
                    .checkStandAloneDIAllUnitsScrappedReturnedReplaced(discrepancyId, discrepancyLineNumber);
        } else {
            checkAllUnitsScrappedReturnedReplaced = discrepancyItemDao.checkAllUnitsScrappedReturnedReplaced(
                    discrepancyId, discrepancyLineNumber);
        }

        // Both lists must be non-empty for the unit error.
        if ((!discItemObsoleteUnitList.isEmpty())
                && (!checkAllUnitsScrappedReturnedReplaced.isEmpty())) {
            Iterator discItemObsoleteUnitIterator = discItemObsoleteUnitList.iterator();
            Map discItemObsoleteUnitMap = null;
            String discItemSerialNo = "";
            String discItemSampleNoList = "";
            String discItemLotNo = "";

            // Builds a comma-separated list of serial numbers when the item is serial controlled,
            // otherwise of sample numbers; e.g. rows S1 and S2 give "S1,S2". The lot number keeps
            // the value of the last row only.
            while (discItemObsoleteUnitIterator.hasNext()) {
                discItemObsoleteUnitMap = (Map) discItemObsoleteUnitIterator.next();
                discItemLotNo = (String) discItemObsoleteUnitMap.get("LOT_NO");
                if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
                    discItemSerialNo += (String) discItemObsoleteUnitMap.get("SERIAL_NO");

                    if (discItemObsoleteUnitIterator.hasNext()) {
                        discItemSerialNo += ",";
                    }
                } else {
                    // SAMPLE_NO is read as a Number and turned into text.
                    discItemSampleNoList += ((Number) discItemObsoleteUnitMap.get("SAMPLE_NO")).toString();
                    if (discItemObsoleteUnitIterator.hasNext()) {
                        discItemSampleNoList += ",";
                    }
                }
            }

            // The error chosen depends on the item's serial and lot flags; a flag that is neither
            // Y nor N matches no branch and raises nothing.
            if (StringUtils.equalsIgnoreCase(serialFlag, "Y")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "Y"))) {
                message.raiseError("MFI_ED0B7470A44C4F29B29ED48DA991FB76", discItemSerialNo, discItemLotNo);
            } else if (StringUtils.equalsIgnoreCase(serialFlag, "Y")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "N"))) {
                message.raiseError("MFI_FDBC4939D0804075882D3DD6F10D0952", discItemSerialNo);
            } else if (StringUtils.equalsIgnoreCase(serialFlag, "N")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "Y"))) {
                message.raiseError("MFI_223BA1F3041F4EC4922CBEE799BA8877", discItemSampleNoList, discItemLotNo);
            } else if (StringUtils.equalsIgnoreCase(serialFlag, "N")
                    && (StringUtils.equalsIgnoreCase(lotFlag, "N"))) {
                message.raiseError("MFI_4C61DC2951FB4EAEBAA941733985F17F", discItemSampleNoList);
            }
        }
    }

    @Override
    public void validateComponentLotSerialsBlock(Map discrepancyItemMap) {

        // Validates the affected-components block: a line that rejects components needs at least
        // one component row, then each component is checked by
        // validateDiscrepancyComponentInformation with block id "Affected Components", which adds
        // the disposition, removal and reinstall checks.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");
        String rejectComponentFlag = (String) discrepancyItemMap.get("REJECT_COMPONENT_FLAG");
        String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
        Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
        String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
            // The discrepancy must have at least one component entry

            int count = discrepancyDao.selectDiscrepancyComponentCount(discrepancyId, discrepancyLineNumber);
            if (count == 0) {
                message.raiseError("MFI_57431");
            }
        }

        validateDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber, isDiscrepancyTypeSQA, orderId,
                dispositionOrderId, itemAffectedQuantity, serialFlag, "Affected Components");
    }

    @Override
    public void validateComponentLotSerialsWithoutDispBlock(Map discrepancyItemMap) {

        // Same checks as validateComponentLotSerialsBlock, but the block id "Component Lot/Serials
        // Without Disposition" skips the per-component disposition checks.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");
        String rejectComponentFlag = (String) discrepancyItemMap.get("REJECT_COMPONENT_FLAG");
        String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
        Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
        String serialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }
        if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
            // The discrepancy must have at least one component entry

            int count = discrepancyDao.selectDiscrepancyComponentCount(discrepancyId, discrepancyLineNumber);
            if (count == 0) {
                message.raiseError("MFI_57431");
            }
        }

        validateDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber, isDiscrepancyTypeSQA, orderId,
                dispositionOrderId, itemAffectedQuantity, serialFlag, "Component Lot/Serials Without Disposition");
    }

    /* Item Lot/Serials Block Related Validation Methods-End */

    /* Disposition Related Validation Methods-Start */
    @Override
    public void validateDispositionActionBlock(Map discrepancyItemMap) {

        // Validates the disposition action block. A disposition type is required, with a different
        // error for USER items. WO items check the type against the disposition instruction type.
        // SQA and Audit items with REWORK-EXTERNAL or REPLACE must have a related order, each type
        // with its own error; every other item gets the return-to-vendor check.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);

        String discrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
        String dispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");
        String dispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
        boolean isDiscrepancyTypeSQA = false;

        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        if (StringUtils.isEmpty(dispositionType)) {
            if (StringUtils.equalsIgnoreCase(instructionsType, "USER")) {
                message.raiseError("MFI_BD71CA45E8714F2291CA47092017BD9D");
            } else {
                message.raiseError("MFI_54331");
            }
        }
        if (StringUtils.equalsIgnoreCase(instructionsType, "WO")) {
            // Look up whether the disposition type requires disposition instructions

            String dispInstructionFlag = "N";

            // NONE and empty types skip the lookup and keep instruction flag N.
            if (StringUtils.isNotEmpty(dispositionType)
                    && !StringUtils.equalsIgnoreCase(dispositionType, "NONE")) {
                dispInstructionFlag = discrepancyDao.selectDispositionInstructionFlag(
                        dispositionType, discrepancyType);
            }

            // Four-argument form: no verify-rework-hold message on this path.
            validateDispTypeDispInstr(dispositionType, dispositionInstructionType, orderId, dispInstructionFlag);
        }

        if (isDiscrepancyTypeSQA) {
            if (StringUtils.equalsIgnoreCase(dispositionType, "REWORK-EXTERNAL")) {
                try {
                    // Only an empty result matters; the returned status is not used.
                    discrepancyItemDao.selectRelatedOrderStatus(discrepancyId, discrepancyLineNumber);
                } catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_FE56B2EAF1C9426D9E9A70A332BBCBE0");
                }
            } else if (StringUtils.equalsIgnoreCase(dispositionType, "REPLACE")) {
                try {
                    discrepancyItemDao.selectRelatedOrderStatus(discrepancyId, discrepancyLineNumber);
                } catch (EmptyResultDataAccessException e) {
                    logger.debug(e.getMessage(), e);
                    message.raiseError("MFI_00887B8CF6D74BBDA6046456215F0CE3");
                }
            }
        } else { // Validation for Circular dependency Leaf6
            // Runs for every item that is not SQA or Audit, whatever its disposition type.
            circularDependencyLeaf6.validateForReturnToVendorFlag(discrepancyId, discrepancyLineNumber);
        }
    }

    @Override
    public void validateFinalDispositionActionBlock(Map discrepancyItemMap) {

        // Validates the final disposition action block: the final disposition type is required and
        // the return-to-vendor check runs afterwards.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String finalDispositionType = (String) discrepancyItemMap.get("FINAL_DISP_TYPE");

        if (StringUtils.isEmpty(finalDispositionType)) {
            message.raiseError("MFI_8CD0007B5ADB40C8B48C2095461169F7");
        }
        // Validation for Circular dependency Leaf6
        circularDependencyLeaf6.validateForReturnToVendorFlag(discrepancyId, discrepancyLineNumber);
    }

    @Override
    public void validateDispositionWorkInstructionBlock(Map discrepancyItemMap) {

        // Validates the disposition work-instruction block. A disposition type that requires
        // instructions needs a disposition order. Items other than SQA/Audit whose instruction
        // type contains APPEND need an existing append-to operation (a null key and a missing
        // operation raise different errors) and a non-empty disposition instruction text.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);

        String dispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
        String dispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
        String discrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
        String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");

        // Same rule as in validateDispositionInstructionsBlock.
        if (StringUtils.isNotEmpty(dispositionType) && StringUtils.isEmpty(dispositionOrderId)) {
            Map dispositionTypeMap = discrepancyDao.selectDispositionType(dispositionType, discrepancyType);
            String dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");

            if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")) {
                message.raiseError("MFI_57032");
            }
        }

        boolean isDiscrepancyTypeSQA = false;
        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        String appendOrderId = null;
        Number appendOperationKey = null;
        boolean operationDescriptionExists = false;
        boolean closeCurrentAlteration = false;

        // StringUtils.indexOf returns -1 for a null type, so no type means no append checks.
        if ((isDiscrepancyTypeSQA == false)
                && (StringUtils.indexOf(StringUtils.upperCase(dispositionInstructionType), "APPEND") > -1)) {
            // Append
            appendOrderId = (String) discrepancyItemMap.get("ORDER_ID");
            appendOperationKey = (Number) discrepancyItemMap.get("APPEND_TO_OPER_KEY");
            Number appendStepKey = (Number) discrepancyItemMap.get("APPEND_TO_STEP_KEY");

            // Checked at operation level, step key -1.
            operationDescriptionExists = discrepancyDao.selectOperationDescriptionExists(appendOrderId,
                    appendOperationKey, NumberUtils.INTEGER_MINUS_ONE);
            if (operationDescriptionExists == false) {
                if (appendOperationKey == null) {
                    message.raiseError("MFI_305C47C5C8AD4265B8EAC6CFA6331533");
                } else {
                    message.raiseError("MFI_18");
                }
            }

            String textType = circularDependencyLeaf6.
                    selectDiscrepancyItemDispositionInstructionTextType(discrepancyId, discrepancyLineNumber);
            String text = "";

            // A missing text row is logged and leaves text empty, which raises the error below.
            try {
                text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, textType);
            } catch (EmptyResultDataAccessException exception) {
                logger.debug(exception.getMessage(), exception);
            }

            if (StringUtils.isEmpty(text) || (text.length() < 1)) {
                message.raiseError("MFI_45");
            }

        }
    }

    /* Disposition Related Validation Methods-End */

    /* Cause Analysis Block Related Validation Methods-Start */
    @Override
    public void validateCauseAnalysisBlock(Map discrepancyItemMap) {

        // Validates the cause analysis block: SQA and Audit items need a responsible supplier
        // (RESP_LOCATION_ID), then the cause description tab is completed when it is mandatory and
        // still pending.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
        String responsibleSupplierId = (String) discrepancyItemMap.get("RESP_LOCATION_ID");
        String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);
        boolean isDiscrepancyTypeSQA = false;
        if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")
                || StringUtils.equalsIgnoreCase(instructionsType, "Audit")) {
            isDiscrepancyTypeSQA = true;
        }

        if (isDiscrepancyTypeSQA && StringUtils.isEmpty(responsibleSupplierId)) {
            message.raiseError("MFI_D0091F0135E44F188B5426634964EFF2");
        }
        if (discrepancyDao.isBlockMandatoryAndPending(discrepancyId, discrepancyLineNumber,
                "Defect Classification - Cause Description")) {
            discrepancy.completeTab(discrepancyId, discrepancyLineNumber
                    , (String) discrepancyItemMap.get("DISC_LINE_STATUS"),
                    "Defect Classification - Cause Description");
        }
    }

    @Override
    public void validateCorrectiveActionTabBlock(Map discrepancyItemMap) {

        // The corrective action tab needs a corrective action id.
        String caId = (String) discrepancyItemMap.get("CA_ID");
        if (StringUtils.isEmpty(caId)) {
            message.raiseError("MFI_4548D413FF7541C7B74CAEF582AF8AFB");
        }
    }

    @Override
    public void validateDefectClassificationCauseDescBlock(Map discrepancyItemMap) {

        // Requires non-empty text of type "SQA"; a missing row counts as empty.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String text = "";
        try {
            text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, "SQA");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
        }
        if (StringUtils.isEmpty(text) || (text.length() < 1)) {
            message.raiseError("MFI_69FBAEE54E5046648564186BB8E48C28");
        }
    }

    @Override
    public void validateDiscrepancyDescActualConditionBlock(Map discrepancyItemMap) {

        // Requires non-empty text of type "QA"; a missing row counts as empty.
        String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
        Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

        String text = "";
        try {
            text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, "QA");
        } catch (EmptyResultDataAccessException exception) {
            logger.debug(exception.getMessage(), exception);
        }
        if (StringUtils.isEmpty(text) || (text.length() < 1)) {
            message.raiseError("MFI_33A5C5CD14AA4EFCB578FACEAAAD091C");
        }
    }

    /* Cause Analysis Block Related Validation Methods-End */

	/*
	 *  To raise the error when the instruction action sqa eng disp is null
	 */
	@Override
	public void validateDispositionActionEngDispBlock(Map discrepancyItemMap) {
		// Requires non-empty text of type "SQA_ENG_DISP"; a missing row counts as empty.
		String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
		Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");
		String text = "";
		try {
			text = discrepancyDao.selectText(discrepancyId, discrepancyLineNumber, "SQA_ENG_DISP");
		} catch (EmptyResultDataAccessException e) {
			logger.debug(e.getMessage(), e);
		}
		if (StringUtils.isEmpty(text) || (text.length() < 1)) {
			message.raiseError("MFI_820DB8A0D0B4434CA2959FDFD89FA69A");
		}
	}

	/**
	 * Validates the disposition instructions block. A type that requires instructions needs a
	 * disposition order. When the disposition order is the item's own order, its quantity must
	 * equal the affected quantity, compared as floats when both are present. For an "Existing Work
	 * Order" that is not serial controlled, the lot quantity of the disposition order must equal
	 * the affected quantity; e.g. affected 10 with lot quantity 8 raises the error.
	 */
	@Override
	public void validateDispositionInstructionsBlock(Map discrepancyItemMap) {
		// Part A (Validating the order Id and order qty of the item discrepancy of Order against item order ID and qty)
		String orderId = (String) discrepancyItemMap.get("ORDER_ID");
		String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
		Number itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
		String dispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
		String discrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
		String dispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
		//check, if the disposition type requires instructions but no disposition order id is entered, raise an error.
		if (StringUtils.isNotEmpty(dispositionType) && StringUtils.isEmpty(dispositionOrderId)) {
			Map dispositionTypeMap = discrepancyDao.selectDispositionType(dispositionType, discrepancyType);
			String dispositionInstructionFlag = (String) dispositionTypeMap.get("DISP_INSTR_FLAG");
			if (StringUtils.equalsIgnoreCase(dispositionInstructionFlag, "Y")) {
				message.raiseError("MFI_57032");
			}
		}
		if (StringUtils.isNotEmpty(dispositionOrderId)) {
			Map orderDescription = orderDao.selectOrderDetails(dispositionOrderId);
			Number orderQuantity = (Number) orderDescription.get("ORDER_QTY");
			String workOrderSerialFlag = (String) orderDescription.get("SERIAL_FLAG");
			// Case-insensitive id comparison; a different order skips the order quantity check.
			if (StringUtils.equalsIgnoreCase(orderId, dispositionOrderId)) {
				//if order quantity of discrepancy order id and affected quantity of item discrepancy are not equal then raise an error message.
				if (orderQuantity != null && itemAffectedQuantity != null && (orderQuantity.floatValue() != itemAffectedQuantity.floatValue())) {
					// Both quantities are passed formatted for the user's locale.
					message.raiseError("MFI_46", SoluminaUtils.getNumberValueToLocaleSpecific(itemAffectedQuantity), SoluminaUtils.getNumberValueToLocaleSpecific(orderQuantity));
				}
			} else if (StringUtils.equalsIgnoreCase(dispositionInstructionType, "Existing Work Order") && StringUtils.equalsIgnoreCase(workOrderSerialFlag, "N") && itemAffectedQuantity != null) {
				// Part B checks if the unit quantity of disposition order lot and that of item lot are equal.
				Map lotDescription = discrepancyDao.selectLotDescription(dispositionOrderId);
				String dispositionLotNumber = (String) lotDescription.get("LOT_NO");
				Number dispositionLotQuantity = (Number) lotDescription.get("LOT_QTY");
				// A missing lot quantity skips the comparison.
				if (dispositionLotQuantity != null && itemAffectedQuantity.doubleValue() != dispositionLotQuantity.doubleValue()) {
					message.raiseError("MFI_50152");
				}
			}
		}
	}

	/**
	 * Checks every component of a line. For lines other than SQA/Audit, a serial or lot controlled
	 * component must have serial rows totalling component quantity × item affected quantity, and
	 * on the Affected Components block it also needs a component disposition type and no pending
	 * removal or reinstall. For SQA/Audit lines each component's affected quantity may not exceed
	 * selectMinActualSerialQty.
	 */
	private void validateDiscrepancyComponentInformation(String discrepancyId, Number discrepancyLineNumber, boolean isDiscrepancyTypeSQA, String orderId, String dispositionOrderId,
			Number itemAffectedQuantity, String serialFlag, String blockId) {
		//If the passed discrepancy type is not equal to 'SQA'
		if (!isDiscrepancyTypeSQA) {
			List discrepancyComponentList = discrepancyDao.selectDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber);
			//Iterate the discrepancy component Elements 
			Iterator discrepancyComponentIterator = discrepancyComponentList.listIterator();
			while (discrepancyComponentIterator.hasNext()) {
				//Get each discrepancy component Element
				Map discrepancyComponentMap = (Map) discrepancyComponentIterator.next();
				//Get component elements item Id 
				String componentItemId = (String) discrepancyComponentMap.get("ITEM_ID");
				//Get component elements part number
				String componentPartNumber = (String) discrepancyComponentMap.get("PART_NO");
				String componentPartChange = (String) discrepancyComponentMap.get("PART_CHG");
				String componentReferenceDesignator = (String) discrepancyComponentMap.get("REF_DES");
				String componentDispositionType = (String) discrepancyComponentMap.get("COMP_DISP_TYPE");
				Number componentAffectedQuantity = (Number) discrepancyComponentMap.get("AFFECTED_QTY");
				String componentSerialFlag = (String) discrepancyComponentMap.get("SERIAL_FLAG");
				String componentLotFlag = (String) discrepancyComponentMap.get("LOT_FLAG");
				String partDataCollectionId = (String) discrepancyComponentMap.get("PART_DAT_COL_ID");
				String replacementPartNumber = (String) discrepancyComponentMap.get("REPLACEMENT_PART_NO");
				String replacementPartChange = (String) discrepancyComponentMap.get("REPLACEMENT_PART_CHG");
				//Check, if the component item is serial or lot controlled
				if (StringUtils.equalsIgnoreCase(componentSerialFlag, "Y") || StringUtils.equalsIgnoreCase(componentLotFlag, "Y")) {
					isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);
					// Sum of the component's serial row quantities for this part data collection
					// id and item.
					Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId, discrepancyLineNumber, partDataCollectionId, componentItemId);
					//check, if the quantity is null or not. If null make the quantity to zero
					if (totalAffectedQuantity == null) {
						totalAffectedQuantity = new Double(0.0);
					}
					//Check, if the order Id is not empty and serial flag of the order is N
					if (!StringUtils.isEmpty(orderId) && StringUtils.equalsIgnoreCase(serialFlag, "N")) {
						//Calculating the item total quantity
						Number scrapQty = orderDao.selectOrderScrapQuantity(orderId);
						// Non-serial work orders add component quantity × order scrap quantity.
						// Example: total 4, component quantity 2, scrap 1 gives 4 + 2 × 1 = 6,
						// which then must equal 2 per unit × 3 affected units = 6.
						totalAffectedQuantity = (totalAffectedQuantity.doubleValue()) + (componentAffectedQuantity.doubleValue() * scrapQty.doubleValue());
					}
					//checks, if the total affected quantity is equal to total affected component quantity of item
					if (totalAffectedQuantity.doubleValue() != (componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue())) {
						/*
						 * if totalAffectedQuantity of selected item units is greater than total sum of the affected quantity of component
						 * units, raises error 'MFI_C2F30FE2654D44349337263E70C51918' else error 'MFI_57433'
						 */
						if (totalAffectedQuantity.doubleValue() > (componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue())) {
							// Raised when the total exceeds the expected quantity.
							message.raiseError("MFI_C2F30FE2654D44349337263E70C51918");
						} else {
							// Raised when the total falls short of it.
							message.raiseError("MFI_57433");
						}
					}
				}
				//Check, if the value of action block is equal to Affected components
				if (StringUtils.equalsIgnoreCase(blockId, "Affected Components")) {
					if (StringUtils.isEmpty(componentDispositionType)) {
						message.raiseError("MFI_57047", componentPartNumber, componentPartChange, componentReferenceDesignator);
					}
					// Disposition types that remove the component require the removal to be done
					// before the block completes.
					String removeFlag = discrepancyDao.selectRemoveFlag(componentDispositionType);
					//Check, if the remove flag is Y and whether the component still has to be removed
					if (StringUtils.equalsIgnoreCase(removeFlag, "Y")) {
						String compRemovalRequired = discrepancyDao.isComponentRemovalRequired(discrepancyId, discrepancyLineNumber, componentPartNumber, componentPartChange,
								componentReferenceDesignator, componentAffectedQuantity, componentDispositionType);
						// Y and P both count as still required.
						if (StringUtils.equalsIgnoreCase(compRemovalRequired, "Y") || StringUtils.equalsIgnoreCase(compRemovalRequired, "P")) {
							message.raiseError("MFI_57089", componentPartNumber, componentPartChange, componentReferenceDesignator);
						}
					}
					// Replace-with-same-part or reinstall-same-unit types need the reinstall done
					// too.
					Map reInstallFlagInfo = discrepancyDao.selectReInstallFlag(componentDispositionType);
					String replaceSameUnitFlag = (String) reInstallFlagInfo.get("REPLACE_WITH_SAME_PART_FLAG");
					String reInstallSameUnitFlag = (String) reInstallFlagInfo.get("REINSTALL_SAME_UNIT_FLAG");
					if (StringUtils.equalsIgnoreCase(replaceSameUnitFlag, "Y") || StringUtils.equalsIgnoreCase(reInstallSameUnitFlag, "Y")) {
						String isReInstallRequired = discrepancyDao.isComponentReInstallRequired(discrepancyId, discrepancyLineNumber, componentPartNumber, componentPartChange,
								componentReferenceDesignator, componentAffectedQuantity, componentDispositionType, replacementPartNumber, replacementPartChange);
						// Y and P again both count as still required.
						if (StringUtils.equalsIgnoreCase(isReInstallRequired, "Y") || StringUtils.equalsIgnoreCase(isReInstallRequired, "P")) {
							message.raiseError("MFI_ABDF7992FA9447D48C4157E0B4298C4B", componentPartNumber, componentPartChange, componentReferenceDesignator);
						}
					}
				}
			}
		}
		//If the passed discrepancy type is 'SQA'
		else if (isDiscrepancyTypeSQA) {
			List componentItemList = discrepancyDao.selectDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber);
			Iterator componentItemIterator = componentItemList.iterator();
			while (componentItemIterator.hasNext()) {
				Map componentItemMap = (Map) componentItemIterator.next();
				String componentItemId = (String) componentItemMap.get("ITEM_ID");
				String componentPartNo = (String) componentItemMap.get("PART_NO");
				String componentPartRev = (String) componentItemMap.get("PART_CHG");
				Number affectedQuantity = (Number) componentItemMap.get("AFFECTED_QTY");
				// A null result counts as 0, so any positive affected quantity then fails.
				Number actualSerialSumQty = discrepancyDao.selectMinActualSerialQty(discrepancyId, discrepancyLineNumber, componentItemId);
				if (actualSerialSumQty == null) {
					actualSerialSumQty = NumberUtils.INTEGER_ZERO;
				}
				if (affectedQuantity.doubleValue() > actualSerialSumQty.doubleValue()) {
					// Message gets "part/revision" and the locale-formatted quantity.
					message.raiseError("MFI_0846011635774CBFAFABBC3CD4C84489", componentPartNo + "/" + componentPartRev, SoluminaUtils.getNumberValueToLocaleSpecific(affectedQuantity));
				}
			}
		}
	}

	// This methods validates if the passed disposition type is protected or not.
	private void validateDispositionType(String dispositionType, String discrepancyType) {
		// True for a protected type, which cannot be deleted.
		boolean isDispositionTypeProtected = dispositionDao.selectIsDispositionTypeProtected(dispositionType, discrepancyType);
		if (isDispositionTypeProtected) {
			message.raiseError("MFI_E0324FA1CCAE4B0B8564E48ADEE9426D", dispositionType);
		}
	}//end of validateDispositionType function

	/**
	 * Only the code is used; the description and flags are ignored.
	 */
	public void deleteDispositionType(String dispositionType, String dispositionDescription, String scrapFlag, String rejectFlag, String dispositionInstrFlag) {
		deleteDispositionType(dispositionType);

	}//end of deleteDispositionType function

	public void deleteDispositionType(String dispositionType) {
		// Discrepancy type defaults to "Process Order".
		deleteDispositionType(dispositionType, "Process Order");

	}//end of deleteDispositionType function

	/**
	 * Deletes a disposition type after the privilege and protection checks. Zero deleted rows
	 * raises an error; a data integrity violation marks the type obsolete and shows an
	 * informational message instead.
	 */
	public void deleteDispositionType(String dispositionType, String discrepancyType) {
		// Check if the user has the privilege to update the qa code lookups
		validator.checkUserPrivilege("LOOKUP_QACODE_UPDATE");

		validateDispositionType(dispositionType, discrepancyType);
		try {
			int rowCount = dispositionDao.deleteDispositionType(dispositionType, discrepancyType);
			if (rowCount == 0) {
				message.raiseError("MFI_20381");
			}
		} catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
			// Still referenced, so mark the disposition type obsolete instead
			dispositionDao.updateDispositionTypeAsObsolete(dispositionType, discrepancyType);
			message.showMessage("MFI_53688");
		}
	}//end of deleteDispositionType function

	/**
	 * Marks a block PENDING after an edit. Component Lot/Serials Without Disposition shares its
	 * status row with Affected Components. The else branch runs when fromNext is Y and also
	 * whenever blockId is empty, and it clears the cached DiscrepancyItemInformation, which
	 * showCompleteTabUDV needs before it asks for tab completion.
	 */
	public void updateDiscItemBlockStatusToPending(String discrepancyId, Number discrepancyLineNumber, String blockId, String fromNext) {
		//Part A: not coming from the Next button and a block is given
		if (!StringUtils.equalsIgnoreCase(fromNext, "Y") && StringUtils.isNotEmpty(blockId)) {
			//Check that the Discrepancy Id and Discrepancy Line no are given
			validator.checkMandatoryField("Discrepancy Id", discrepancyId);
			validator.checkMandatoryField("Discrepancy Line No", discrepancyLineNumber);
			//Update the discrepancy status to Pending for the passed block id
			if (StringUtils.equalsIgnoreCase(blockId, "Component Lot/Serials Without Disposition")) {
				discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Affected Components", "PENDING");
			} else {
				discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, blockId, "PENDING");
			}
		}
		//Part B: coming from the Next button
		else {
			//Clear the cached discrepancy item information
			ContextUtil.getUser().getContext().set("DiscrepancyItemInformation", null);
		}
	}

	public void startDiscItemBlocks(String discrepancyId, Number discrepancyLineNumber, String blockId) {
		//Intentionally empty.
	}

	/**
	 * Decides which UDV follows in a component block. With no component rows, the UDV to add a
	 * component opens. Otherwise, on the Affected Components block of a WO line, the first
	 * component without a disposition type opens its edit UDV; if none did, components missing
	 * lot/serial units are handled by showUdvToIdentifyComponentSerial. The tab completion UDV is
	 * offered only when neither step opened a UDV.
	 */
	@Override
	public void showNextUDVForComponentBlock(String discrepancyId, Number discrepancyLineNumber, StringBuffer parameters, String newUdvId, String discrepancyInstType, String blockId) {
		boolean doesCompItemDescExist = discrepancyDao.selectDiscrepancyComponentExists(discrepancyId, discrepancyLineNumber);
		boolean showCompleteBlockUdv = true;
		// Item row of the component view; only ORDER_ID is used, to choose the add-component UDV.
		Map diComp = discrepancyDao.selectDiscrepancyComponentItemDescription(discrepancyId, discrepancyLineNumber);
		String orderId = (String) diComp.get("ORDER_ID");
		if (!doesCompItemDescExist) {
			showCompleteBlockUdv = showUdvToIdentifyComponent(parameters, newUdvId, discrepancyInstType, blockId, orderId);
		} else {
			boolean checkForCompSerials = true;
			boolean loop = true;
			List discrepancyComponentList = discrepancyDao.selectDiscrepancyComponentInformation(discrepancyId, discrepancyLineNumber);
			Iterator discrepancyComponentIterator = discrepancyComponentList.listIterator();
			// The block and type tests sit in the loop condition, so for other blocks or
			// instruction types the loop body never runs.
			while (discrepancyComponentIterator.hasNext() && StringUtils.equalsIgnoreCase(blockId, "Affected Components") && loop
					&& StringUtils.equalsIgnoreCase(discrepancyInstType, "WO")) {
				Map discrepancyCompMap = (Map) discrepancyComponentIterator.next();
				String compDispositionType = (String) discrepancyCompMap.get("COMP_DISP_TYPE");
				String compItemId = (String) discrepancyCompMap.get("ITEM_ID");
				String compPartDataCollectionId = (String) discrepancyCompMap.get("PART_DAT_COL_ID");
				// Show the component UDV for the first component without a disposition type
				if (StringUtils.isEmpty(compDispositionType)) {
					// Parameters name the component by item id and part data collection id, with
					// WITHOUT_DISP_FLAG N.
					StringBuffer params = new StringBuffer().append("CURRENT_BLOCK=").append(blockId).append(",WITHOUT_DISP_FLAG=").append("N").append(",ITEM_ID=")
							.append(compItemId).append(",PART_DAT_COL_ID=").append(compPartDataCollectionId).append(",@Tag=").append("COMP_PART_NO");
					event.showUdv("MFI_A9DA820C604A4BACB962011E2E619A5E", StringUtils.upperCase("Update"), LanguageUtils.getMessage("insert.discrepancy.item.component"), null, params.toString());
					// Clearing both flags ends the loop and skips the serial step and the
					// completion UDV.
					checkForCompSerials = false;
					loop = false;
					showCompleteBlockUdv = false;
				}
			} /*End while*/

			// checkForCompSerials stays true when no component UDV was shown above
			if (checkForCompSerials) {
				showCompleteBlockUdv = showUdvToIdentifyComponentSerial(discrepancyId, discrepancyLineNumber, discrepancyInstType, blockId, showCompleteBlockUdv, discrepancyComponentList);
			}
		}
		if (showCompleteBlockUdv) {
			showCompleteTabUDV(discrepancyId, discrepancyLineNumber, blockId, null);
		}
	}

	/**
	 * Opens the unit-entry UDV for the first serial or lot controlled component whose serial rows
	 * do not total component quantity × item affected quantity. WO lines go through getSerialPreIu
	 * with Insert and the current total as quantity; SQA lines open a separate UDV, but only when
	 * the inspection order still has remaining component units. Returns false once a UDV opened,
	 * otherwise the value passed in; USER and Audit lines open nothing here.
	 */
	boolean showUdvToIdentifyComponentSerial(String discrepancyId, Number discrepancyLineNumber, String discrepancyInstType, String blockId, boolean showCompleteBlockUdv, List discrepancyComponentList) {
		Map discrepancyItemMap;
		String discSerialFlag;
		String discLotFlag;
		Number itemAffectedQuantity;
		boolean loop;
		loop = true;
		discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		itemAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
		discSerialFlag = (String) discrepancyItemMap.get("SERIAL_FLAG");
		discLotFlag = (String) discrepancyItemMap.get("LOT_FLAG");
		Iterator discrepancyComponentIterator2 = discrepancyComponentList.listIterator();
		while (discrepancyComponentIterator2.hasNext() && loop) {
			Map discrepancyComponentMap = (Map) discrepancyComponentIterator2.next();
			String componentItemId = (String) discrepancyComponentMap.get("ITEM_ID");
			String componentPartNumber = (String) discrepancyComponentMap.get("PART_NO");
			String componentPartChange = (String) discrepancyComponentMap.get("PART_CHG");
			String componentReferenceDesignator = (String) discrepancyComponentMap.get("REF_DES");
			String componentDispositionType = (String) discrepancyComponentMap.get("COMP_DISP_TYPE");
			Number componentAffectedQuantity = (Number) discrepancyComponentMap.get("AFFECTED_QTY");
			String componentSerialFlag = (String) discrepancyComponentMap.get("SERIAL_FLAG");
			String componentLotFlag = (String) discrepancyComponentMap.get("LOT_FLAG");
			String partDataCollectionId = (String) discrepancyComponentMap.get("PART_DAT_COL_ID");
			// Only serial or lot controlled components need their units identified
			if (StringUtils.equalsIgnoreCase(componentSerialFlag, "Y") || StringUtils.equalsIgnoreCase(componentLotFlag, "Y")) {
				// A null total counts as 0.
				Number totalAffectedQuantity = discrepancyDao.selectTotalAffectedQuantity(discrepancyId, discrepancyLineNumber, partDataCollectionId, componentItemId);
				if (totalAffectedQuantity == null) {
					totalAffectedQuantity = new Double(0.0);
				}
				// Example: component quantity 2, item affected 3, rows totalling 4: 4 ≠ 6, so
				// units are still missing.
				if (totalAffectedQuantity.doubleValue() != (componentAffectedQuantity.doubleValue() * itemAffectedQuantity.doubleValue())) {
					if (StringUtils.equalsIgnoreCase(discrepancyInstType, "WO")) {
						getSerialPreIu(discrepancyId, discrepancyLineNumber, componentPartNumber, componentPartChange, componentItemId, componentReferenceDesignator, "Insert", null, null, null, null, totalAffectedQuantity,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								partDataCollectionId, blockId, null);
						loop = false;
						showCompleteBlockUdv = false;
					} else if (StringUtils.equalsIgnoreCase(discrepancyInstType, "SQA")) {
						// Stays empty without an inspection order or component item, in which case
						// this component is skipped and the loop goes on.
						List remainingComponentUnitsList = new ArrayList();
						String itemId = (String) discrepancyItemMap.get("ITEM_ID");
						String inspectionOrderId = (String) discrepancyItemMap.get("INSP_ORDER_ID");
						if (StringUtils.isNotEmpty(inspectionOrderId) && StringUtils.isNotEmpty(componentItemId)) {
							remainingComponentUnitsList = dispositionDao.selectInspOrderComponentUnits(inspectionOrderId, itemId, componentItemId, discrepancyId, discrepancyLineNumber);
						}
						if (remainingComponentUnitsList.size() > 0) {
							StringBuffer params = new StringBuffer();
							// Values are wrapped except CURRENT_BLOCK, which is appended as is.
							params.append("DISC_ID=").append(wrapUtils.wrapValue(discrepancyId)).append(",DISC_LINE_NO=").append(wrapUtils.wrapValue(discrepancyLineNumber)).append(",REF_DES=")
									.append(wrapUtils.wrapValue(componentReferenceDesignator)).append(",COMP_LOT_FLAG=").append(wrapUtils.wrapValue(componentLotFlag)).append(",LOT_FLAG=")
									.append(wrapUtils.wrapValue(discLotFlag)).append(",COMP_SERIAL_FLAG=").append(wrapUtils.wrapValue(componentSerialFlag)).append(",SERIAL_FLAG=").append(wrapUtils.wrapValue(discSerialFlag))
									.append(",COMP_ITEM_ID=").append(wrapUtils.wrapValue(componentItemId)).append(",PART_DAT_COL_ID=").append(wrapUtils.wrapValue(partDataCollectionId)).append(",COMP_PART_NO=")
									.append(wrapUtils.wrapValue(componentPartNumber)).append(",COMP_PART_CHG=").append(wrapUtils.wrapValue(componentPartChange)).append(",CURRENT_BLOCK=").append(blockId);
							event.showUdv("MFI_B79052642AB7450E818284678960EF00", "Insert", null, null, params.toString());
							loop = false;
							showCompleteBlockUdv = false;
						}
					}
				}
			}
		}
		return showCompleteBlockUdv;
	}

	/**
	 * Map keys and literal values shared by the component lot/serial UDV helpers below.
	 */
	private static final String SERIAL_FLAG = "SERIAL_FLAG";

	private static final String LOT_FLAG = "LOT_FLAG";

	private static final String INSERT = "Insert";

	private static final String UPDATE = "Update";

	/**
	 * Column of the component row that isPartInstalled turns into Y or N.
	 */
	private static final String CFLAGS = "CFLAGS";

	/**
	 * sqlTransaction value that selects the insert/update/delete caption.
	 */
	private static final String INSUPDDEL = "InsUpdDel";

	private static final String Y = "Y";

	private static final String COMPONENTSERIALFLAG = "COMPONENTSERIALFLAG";

	private static final String COMPONENTLOTFLAG = "COMPONENTLOTFLAG";

	/**
	 * Tag value that turns a component without lot or serial tracking into an error instead of
	 * showing nothing.
	 */
	private static final String INSERT_LOT_SERIAL = "INSERT_LOT_SERIAL";

	/**
	 * Shows the UDV used to identify the discrepancy component, scrolling to
	 * the component lot/serial label first.
	 *
	 * @param parameters
	 *            Parameters for UDV, extended with the current block and tag
	 * @param newUdvId
	 *            UDV to show instead of the default one, if given
	 * @param discrepancyInstType
	 *            Discrepancy instruction type
	 * @param blockId
	 *            Current Block Id
	 * @param orderId
	 *            Order Id
	 * @return always false
	 */
	boolean showUdvToIdentifyComponent(StringBuffer parameters,
			String newUdvId, String discrepancyInstType, String blockId,
			String orderId) {
		// Opens the UDV to add a component. The caller's buffer is extended in place with
		// CURRENT_BLOCK and @Tag, so the caller sees the longer string afterwards. A given
		// newUdvId wins; otherwise SQA lines get their own UDV, and other lines choose between an
		// order-based and an order-less UDV by orderId. Always returns false, so the caller skips
		// the tab completion UDV.
		boolean showCompleteBlockUdv = false;
		parameters.append(",CURRENT_BLOCK=").append(blockId)
				.append(",@Tag=").append("COMP_PART_NO");
		// Scrolls before the UDV opens, whichever UDV is chosen.
		event.scrollTo("LabelComponentLotSerial", "Top");
		if (StringUtils.isEmpty(newUdvId)) {
			if (StringUtils.equalsIgnoreCase(discrepancyInstType, "SQA")) {
				event.showUdv("MFI_12B8E1C8B8794B108F74A1AE572BB25D",
						INSERT, null, null, parameters.toString());
			} else {
				String udvId = "MFI_1010693";
				// Without an order a different UDV is used
				if (StringUtils.isEmpty(orderId) || orderId == null) {
					// Used when the line has no order.
					udvId = "MFI_1729";
				}
				event.showUdv(udvId, StringUtils.upperCase(INSERT),
						LanguageUtils.getMessage("insert.discrepancy.item.component"),
						null, parameters.toString());
			}
		} else {
			event.showUdv(newUdvId, INSERT, null, null, parameters.toString());
		}
		return showCompleteBlockUdv;
	}

	/**
	 * @param discrepancyId
	 *            Id for Discrepancy to insert serial number
	 * @param discrepancyLineNumber
	 *            Line Number on Discrepancy
	 * @param partNumber
	 *            Part Number
	 * @param partChange
	 *            Part Number Revision
	 * @param itemId
	 *            Item Id
	 * @param referenceDesignator
	 *            Reference Designator
	 * @param sqlTransaction
	 *            Insert, Update, or Delete
	 * @param parentLotNumber
	 *            Parent Lot Number
	 * @param parentSerialNumber
	 *            Parent Serial Number
	 * @param serialNumber
	 *            Serial Number
	 * @param lotNumber
	 *            Lot Number
	 * @param affectedQuantity
	 *            Affected Quantity
	 * @param ucfDiscrepancyComponentSerialVch1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch1)
	 * @param ucfDiscrepancyComponentSerialVch2
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch2)
	 * @param ucfDiscrepancyComponentSerialVch3
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch3)
	 * @param ucfDiscrepancyComponentSerialVch4
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch4)
	 * @param ucfDiscrepancyComponentSerialVch5
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch5)
	 * @param ucfDiscrepancyComponentSerialFlag1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_flag1)
	 * @param ucfDiscrepancyComponentSerialDate1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_date1)
	 * @param ucfDiscrepancyComponentSerialNumber1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_number1)
	 * @param ucfDiscrepancyComponentSrlVch6
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch6)
	 * @param ucfDiscrepancyComponentSrlVch7
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch7)
	 * @param ucfDiscrepancyComponentSrlVch8
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch8)
	 * @param ucfDiscrepancyComponentSrlVch9
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch9)
	 * @param ucfDiscrepancyComponentSrlVch10
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch10)
	 * @param ucfDiscrepancyComponentSrlVch11
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch11)
	 * @param ucfDiscrepancyComponentSrlVch12
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch12)
	 * @param ucfDiscrepancyComponentSrlVch13
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch13)
	 * @param ucfDiscrepancyComponentSrlVch14
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch14)
	 * @param ucfDiscrepancyComponentSrlVch15
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch15)
	 * @param ucfDiscrepancyComponentSrlNumber2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num2)
	 * @param ucfDiscrepancyComponentSrlNumber3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num3)
	 * @param ucfDiscrepancyComponentSrlNumber4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num4)
	 * @param ucfDiscrepancyComponentSrlNumber5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num5)
	 * @param ucfDiscrepancyComponentSrlDate2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date2)
	 * @param ucfDiscrepancyComponentSrlDate3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date3)
	 * @param ucfDiscrepancyComponentSrlDate4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date4)
	 * @param ucfDiscrepancyComponentSrlDate5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date5)
	 * @param ucfDiscrepancyComponentSrlFlag2
	 *            DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg2)
	 * @param ucfDiscrepancyComponentSrlFlag3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg3)
	 * @param ucfDiscrepancyComponentSrlFlag4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg4)
	 * @param ucfDiscrepancyComponentSrlFlag5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg5)
	 * @param ucfDiscrepancyComponentSrlVch2551
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2551)
	 * @param ucfDiscrepancyComponentSrlVch2552
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2552)
	 * @param ucfDiscrepancyComponentSrlVch2553
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2553)
	 * @param ucfDiscrepancyComponentSrlVch40001
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40001)
	 * @param ucfDiscrepancyComponentSrlVch40002
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40002)
	 *            @param partDataCollectionId PartDataCollectionId
	 * @param blockId
	 *            Current Block Id
	 */
	@Deprecated
	public void getSerialPreIu(String discrepancyId,
			Number discrepancyLineNumber, String partNumber, String partChange,
			String itemId, String referenceDesignator, String sqlTransaction,
			String parentLotNumber, String parentSerialNumber,
			String serialNumber, String lotNumber, Number affectedQuantity,
			String ucfDiscrepancyComponentSerialVch1,
			String ucfDiscrepancyComponentSerialVch2,
			String ucfDiscrepancyComponentSerialVch3,
			String ucfDiscrepancyComponentSerialVch4,
			String ucfDiscrepancyComponentSerialVch5,
			String ucfDiscrepancyComponentSerialFlag1,
			Date ucfDiscrepancyComponentSerialDate1,
			Number ucfDiscrepancyComponentSerialNumber1,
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
			String partDataCollectionId, String blockId) {
		// Forwards only ids, part data, reference designator, affected quantity, part data
		// collection id and block id; the transaction is fixed to "Insert", every lot, serial and
		// user column value becomes null, and the tag is null.
		getSerialPreIu(discrepancyId, discrepancyLineNumber, partNumber,
				partChange, itemId, referenceDesignator,
				"Insert",
				null, null, null, null, affectedQuantity, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null,
				null, null, null, null, partDataCollectionId,
				blockId, null);

	}

	/**
	 * Logic to check the dependencies for the UDV to select the Serial Numbers
	 * applied to each instance of a component.
	 *
	 *
	 * @param discrepancyId
	 *            Id for Discrepancy to insert serial number
	 * @param discrepancyLineNumber
	 *            Line Number on Discrepancy
	 * @param partNumber
	 *            Part Number
	 * @param partChange
	 *            Part Number Revision
	 * @param itemId
	 *            Item Id
	 * @param referenceDesignator
	 *            Reference Designator
	 * @param sqlTransaction
	 *            Insert, Update, or Delete
	 * @param parentLotNumber
	 *            Parent Lot Number
	 * @param parentSerialNumber
	 *            Parent Serial Number
	 * @param serialNumber
	 *            Serial Number
	 * @param lotNumber
	 *            Lot Number
	 * @param affectedQuantity
	 *            Affected Quantity
	 * @param ucfDiscrepancyComponentSerialVch1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch1)
	 * @param ucfDiscrepancyComponentSerialVch2
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch2)
	 * @param ucfDiscrepancyComponentSerialVch3
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch3)
	 * @param ucfDiscrepancyComponentSerialVch4
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch4)
	 * @param ucfDiscrepancyComponentSerialVch5
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch5)
	 * @param ucfDiscrepancyComponentSerialFlag1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_flag1)
	 * @param ucfDiscrepancyComponentSerialDate1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_date1)
	 * @param ucfDiscrepancyComponentSerialNumber1
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_number1)
	 * @param ucfDiscrepancyComponentSrlVch6
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch6)
	 * @param ucfDiscrepancyComponentSrlVch7
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch7)
	 * @param ucfDiscrepancyComponentSrlVch8
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch8)
	 * @param ucfDiscrepancyComponentSrlVch9
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch9)
	 * @param ucfDiscrepancyComponentSrlVch10
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch10)
	 * @param ucfDiscrepancyComponentSrlVch11
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch11)
	 * @param ucfDiscrepancyComponentSrlVch12
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch12)
	 * @param ucfDiscrepancyComponentSrlVch13
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch13)
	 * @param ucfDiscrepancyComponentSrlVch14
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch14)
	 * @param ucfDiscrepancyComponentSrlVch15
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch15)
	 * @param ucfDiscrepancyComponentSrlNumber2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num2)
	 * @param ucfDiscrepancyComponentSrlNumber3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num3)
	 * @param ucfDiscrepancyComponentSrlNumber4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num4)
	 * @param ucfDiscrepancyComponentSrlNumber5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_num5)
	 * @param ucfDiscrepancyComponentSrlDate2
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date2)
	 * @param ucfDiscrepancyComponentSrlDate3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date3)
	 * @param ucfDiscrepancyComponentSrlDate4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date4)
	 * @param ucfDiscrepancyComponentSrlDate5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_srl_date5)
	 * @param ucfDiscrepancyComponentSrlFlag2
	 *            DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg2)
	 * @param ucfDiscrepancyComponentSrlFlag3
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg3)
	 * @param ucfDiscrepancyComponentSrlFlag4
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg4)
	 * @param ucfDiscrepancyComponentSrlFlag5
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_flg5)
	 * @param ucfDiscrepancyComponentSrlVch2551
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2551)
	 * @param ucfDiscrepancyComponentSrlVch2552
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2552)
	 * @param ucfDiscrepancyComponentSrlVch2553
	 *            SFDB_DISCREPANCY_COMPONENT_SERIAL (ucf_disc_comp_ser_vch2553)
	 * @param ucfDiscrepancyComponentSrlVch40001
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40001)
	 * @param ucfDiscrepancyComponentSrlVch40002
	 *            User Entry Column for SFDB_DISCREPANCY_COMPONENT_SERIAL
	 *            (ucf_disc_comp_ser_vch40002)
	 *            @param partDataCollectionId partDataCollectionid
	 * @param blockId
	 *            Current Block Id
	 * @param tag the tag
	 */
	@Override
	public void getSerialPreIu(String discrepancyId,
			Number discrepancyLineNumber, String partNumber, String partChange,
			String itemId, String referenceDesignator, String sqlTransaction,
			String parentLotNumber, String parentSerialNumber,
			String serialNumber, String lotNumber, Number affectedQuantity,
			String ucfDiscrepancyComponentSerialVch1,
			String ucfDiscrepancyComponentSerialVch2,
			String ucfDiscrepancyComponentSerialVch3,
			String ucfDiscrepancyComponentSerialVch4,
			String ucfDiscrepancyComponentSerialVch5,
			String ucfDiscrepancyComponentSerialFlag1,
			Date ucfDiscrepancyComponentSerialDate1,
			Number ucfDiscrepancyComponentSerialNumber1,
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
			String partDataCollectionId, String blockId, String tag) {

		// Packs the scalar arguments into a DTO with final component disposition flag N and the
		// user columns into a holder, so the helpers below take a few objects instead of fifty
		// arguments.
		final DispositionImplDTO dtoObject = getDiscDTO(
				discrepancyId, discrepancyLineNumber, partNumber, partChange,
				itemId, referenceDesignator, sqlTransaction,
				parentLotNumber, parentSerialNumber, serialNumber, lotNumber,
				affectedQuantity, partDataCollectionId, blockId, tag, "N");
		final DiscrepancyComponentUcfObjects ucfObjects = getUcfObjects(
				ucfDiscrepancyComponentSerialVch1,
				ucfDiscrepancyComponentSerialVch2,
				ucfDiscrepancyComponentSerialVch3,
				ucfDiscrepancyComponentSerialVch4,
				ucfDiscrepancyComponentSerialVch5,
				ucfDiscrepancyComponentSerialFlag1,
				ucfDiscrepancyComponentSerialDate1,
				ucfDiscrepancyComponentSerialNumber1,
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
				ucfDiscrepancyComponentSrlVch40002);
		// Shared scratch map: setDiscrepancyComponentInformation fills COMPONENTSERIALFLAG,
		// COMPONENTLOTFLAG and INSTALLED, and every later step reads them, so that call must come
		// first.
		final Map<String, String> localVariablesMap = new HashMap<String, String>();
		// Collects UDV id, title, hidden fields and parameters across the helper calls.
		final ShowUdvRelatedParametersDTO udvParams = new ShowUdvRelatedParametersDTO();

		// The change check comes before any read or UI work.
		circularDependencyLeaf6.checkChangeOk(
				dtoObject.getDiscrepancyId(), dtoObject.getDiscrepancyLineNumber());

		// Retrieve Item Information
		final Map discrepancyItemMap = discrepancyDao.selectDiscrepancyComponentItemDescription(
				dtoObject.getDiscrepancyId(),
				dtoObject.getDiscrepancyLineNumber());

		// Validate if Lot/Serial Tracking can be performed for the
		// Discrepancy Line Status.
		circularDependencyLeaf6.validateComponentLotSerial(
				dtoObject.getDiscrepancyId(),
				dtoObject.getDiscrepancyLineNumber(),
				discrepancyItemMap.get("DISC_LINE_STATUS")
						.toString());

		// Get Discrepancy Component and associated Bom Object Information
		setDiscrepancyComponentInformation(
				dtoObject,
				udvParams,
				localVariablesMap);

		// Don't allow an update if SQL transaction is Update and
		// ComponentSerialFlag is Serial (fails only with update because Lot
		// tracking can be updated)
		raiseErrorWhenComponentFlagIsSerialForSqlTransactionUpdate(
				dtoObject.getSqlTransaction(),
				localVariablesMap.get(COMPONENTSERIALFLAG));

		// UDV id, title and hidden fields depend on whether the component is installed
		setUdvParametersBasedOnInstalledStatusOfDiscComponent(
				dtoObject,
				udvParams,
				discrepancyItemMap,
				localVariablesMap
				);

		// UDV parameters
		udvParams.setParameters(getParameters(
				dtoObject,
				udvParams,
				discrepancyItemMap,
				localVariablesMap,
				ucfObjects));

		// Show the UDV when the component is lot or serial tracked
		showUdvWhenDiscComponentIsNotNoneControl(
				dtoObject, udvParams, localVariablesMap);

	}

	/**
	 * Shows the chosen UDV only for lot or serial tracked components; a component with neither
	 * flag Y gets no UDV here, whatever was set earlier.
	 */
	protected void showUdvWhenDiscComponentIsNotNoneControl(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map<String,String> localVariablesMap) {
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)
				|| StringUtils.equalsIgnoreCase(
						localVariablesMap.get(COMPONENTLOTFLAG),
						Y)) {

			event.showUdv(
					udvParams.getUdvId(),
					dtoObject.getSqlTransaction(),
					udvParams.getTitle(),
					udvParams.getHide(),
					udvParams.getParameters());
		}
	}

	/**
	 * Installed components use one UDV with hidden fields chosen per tracking; others get a UDV
	 * per tracking mode.
	 */
	protected void setUdvParametersBasedOnInstalledStatusOfDiscComponent(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map discrepancyItemMap,
			Map<String,String> localVariablesMap) {
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(INSTALLED), Y)) {
			// set Udv params when discrepancy component is installed
			setUdvParametersWhenComponentIsInstalled(dtoObject, udvParams, discrepancyItemMap, localVariablesMap);
		} else {
			setUdvParametersWhenComponentIsNotInstalled(dtoObject, udvParams, localVariablesMap);
		}
	}

	protected void setDiscrepancyComponentInformation(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map<String,String> localVariablesMap) {
		// Fills the scratch map from the component row. The rework-hold answer (Y/N) goes to the
		// lookup as its last argument. A missing component row is logged and raises an error,
		// leaving the map empty.
		try {
			final Map discrepancyComponentMap = discrepancyDao.selectDiscrepancyComponentInformation(
							dtoObject.getDiscrepancyId(),
							dtoObject.getDiscrepancyLineNumber(),
							dtoObject.getPartDataCollectionId(),
							dtoObject.getItemId(),
							isReworkHoldExistWithRedispositionUnits(dtoObject.getDiscrepancyId(), dtoObject.getDiscrepancyLineNumber()));

			localVariablesMap.put(COMPONENTSERIALFLAG, (String) discrepancyComponentMap
					.get(SERIAL_FLAG));
			localVariablesMap.put(COMPONENTLOTFLAG, (String) discrepancyComponentMap.get(LOT_FLAG));
			// Y or N, see isPartInstalled.
			localVariablesMap.put(INSTALLED, isPartInstalled(discrepancyComponentMap));

		} catch (final EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			message.raiseError("MFI_1062");
		}
	}

	protected void setUdvParametersWhenComponentIsNotInstalled(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map<String,String> localVariablesMap) {
		// Not installed: serial and lot tracked, serial only and lot only each get their own UDV
		// id, title and hidden field. Without tracking, the INSERT_LOT_SERIAL tag raises an error;
		// any other tag leaves the UDV settings unset and nothing is shown later.
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)
				&& StringUtils.equalsIgnoreCase(
						localVariablesMap.get(COMPONENTLOTFLAG), Y)) {
			udvParams.setUdvId("MFI_2149");
			setTitleForSerialNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenComponentLotAndSerialIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)) {
			udvParams.setUdvId("MFI_504696B23CC340B48B2CF381C9921D69");
			setTitleForSerialNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenComponentSerialFlagIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTLOTFLAG), Y)) {
			udvParams.setUdvId("MFI_1969");
			setTitleForLotNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenComponentLotFlagIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(INSERT_LOT_SERIAL,
				dtoObject.getTag())) {
			// If None Tracking.
			message.raiseError("MFI_56640");
		}
	}

	protected void setUdvParametersWhenComponentIsInstalled(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams,
			Map discrepancyItemMap,
			Map<String,String> localVariablesMap) {
		// Installed: one UDV id for all cases. Serial tracking takes precedence over lot tracking.
		// Without either, the INSERT_LOT_SERIAL tag raises an error and any other tag offers the
		// tab completion UDV instead of a unit dialog.
		udvParams.setUdvId("MFI_1010788");
		if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTSERIALFLAG), Y)) {
			setTitleForSerialNoDiscComponent(dtoObject, udvParams);
			setHideParameterWhenCompSerialFlagIsYes(udvParams);
		} else if (StringUtils.equalsIgnoreCase(
				localVariablesMap.get(COMPONENTLOTFLAG), Y)) {
			setTitleForLotNoDiscComponent(dtoObject, udvParams);
			setHideParameterAsPerDiscItemSerialAndLotFlag(
					udvParams, discrepancyItemMap);
		} else if (StringUtils.equalsIgnoreCase(INSERT_LOT_SERIAL,
				dtoObject.getTag())) {
			// If None tracking for BOM Component
			message.raiseError("MFI_56640");
		} else {
			// Runs before the UDV parameters are built; the later show step does nothing for an
			// untracked component.
			showCompleteTabUDV(
					dtoObject.getDiscrepancyId(),
					dtoObject.getDiscrepancyLineNumber(),
					dtoObject.getBlockId(),
					null);

		}
	}

	/**
	 * Lot-only components hide the serial field; the numbered trace line tells which hide rule
	 * applied.
	 */
	protected void setHideParameterWhenComponentLotFlagIsYes(
			ShowUdvRelatedParametersDTO udvParams) {
		// Component Lot is Yes
		udvParams.setHide("SERIAL_NO");
		logger.trace("7 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Serial components hide the quantity field; getParamsForDiscrepancyComponentUDVs passes
	 * quantity 1 for them.
	 */
	protected void setHideParameterWhenComponentSerialFlagIsYes(
			ShowUdvRelatedParametersDTO udvParams) {
		// Component Serial is Yes
		udvParams.setHide("AFFECTED_QTY");
		logger.trace("6 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Serial and lot tracked, not installed: the quantity field is hidden as for serial only.
	 */
	protected void setHideParameterWhenComponentLotAndSerialIsYes(
			ShowUdvRelatedParametersDTO udvParams) {

		udvParams.setHide("AFFECTED_QTY");
		logger.trace("5 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());

	}

	/**
	 * Installed serial component: lot, parent lot, parent serial and quantity fields are hidden.
	 */
	protected void setHideParameterWhenCompSerialFlagIsYes(
			ShowUdvRelatedParametersDTO udvParams) {
		// Component Serial is Yes
		udvParams.setHide("LOT_NO,PARENT_LOT_NO,PARENT_SERIAL_NO,AFFECTED_QTY");
		logger.trace("1 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Caption by transaction, compared case-insensitively; an unknown or null transaction gives a
	 * single space.
	 */
	protected void setTitleForLotNoDiscComponent(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams) {
		String udvCaption;
		// Component Lot is Yes
		// set title LOT_NO
		if (INSERT.equalsIgnoreCase(dtoObject.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.lot.no.for.discrepancy.component");

		} else if (UPDATE.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("update.lot.no.for.discrepancy.component");
		} else if (INSUPDDEL.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.update.delete.lot.no.for.discrepancy.component");
		} else {
			udvCaption = " ";
		}
		udvParams.setTitle(udvCaption);
	}

	/**
	 * Same caption choice for serial numbers.
	 */
	protected void setTitleForSerialNoDiscComponent(
			final DispositionImplDTO dtoObject,
			ShowUdvRelatedParametersDTO udvParams) {
		String udvCaption;
		if (INSERT.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.serial.no.for.discrepancy.component");
		} else if (UPDATE.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {

			udvCaption = LanguageUtils
					.getMessage("update.serial.no.for.discrepancy.component");

		} else if (INSUPDDEL.equalsIgnoreCase(dtoObject
				.getSqlTransaction())) {
			udvCaption = LanguageUtils
					.getMessage("insert.update.delete.serial.no.for.discrepancy.component");

		} else {
			udvCaption = " ";
		}
		udvParams.setTitle(udvCaption);
	}

	/**
	 * Hidden fields follow the parent item's flags, not the component's: a serial item hides
	 * serial and parent lot, a lot item hides serial and parent serial, an untracked item hides
	 * all three.
	 */
	protected void setHideParameterAsPerDiscItemSerialAndLotFlag(ShowUdvRelatedParametersDTO udvParams,
			Map discrepancyItemMap) {
		if (StringUtils.equalsIgnoreCase(
				discrepancyItemMap.get(SERIAL_FLAG).toString(), Y)) {
			setHideParamterForSerialNoParentLotNoAndLogTrace(udvParams);
		} else if (StringUtils.equalsIgnoreCase(discrepancyItemMap
				.get(LOT_FLAG).toString(), Y)) {
			setHideParameterForSerialNoParentSerialNoAndLogTrace(udvParams);
		} else {
			setHideParameterForSerialNoParentSerialNoParentLotNoAndLogTrace(udvParams);
		}
	}

	protected void setHideParameterForSerialNoParentSerialNoParentLotNoAndLogTrace(ShowUdvRelatedParametersDTO udvParams) {
		udvParams.setHide("SERIAL_NO,PARENT_SERIAL_NO,PARENT_LOT_NO");
		logger.trace("4 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	protected void setHideParameterForSerialNoParentSerialNoAndLogTrace(ShowUdvRelatedParametersDTO udvParams) {
		udvParams.setHide("SERIAL_NO,PARENT_SERIAL_NO");
		logger.trace("3 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	protected void setHideParamterForSerialNoParentLotNoAndLogTrace(ShowUdvRelatedParametersDTO udvParams) {
		udvParams.setHide("SERIAL_NO,PARENT_LOT_NO");
		logger.trace("2 > the UdvId: " + udvParams.getUdvId()
				+ ", the Title: " + udvParams.getTitle() + ", the Hide: "
				+ udvParams.getHide());
	}

	/**
	 * Compares both values case-insensitively; lot-only components and Insert pass.
	 */
	protected void raiseErrorWhenComponentFlagIsSerialForSqlTransactionUpdate(
			String sqlTransaction,
			String componentSerialFlag) {
		if (StringUtils.equalsIgnoreCase(componentSerialFlag, Y)
				&& StringUtils.equalsIgnoreCase(sqlTransaction,
						UPDATE)) {
			message.raiseError("MFI_1029");
		}
	}

	/**
	 * Y unless CFLAGS is present and not 1: null gives Y, 1 gives Y, 0 or 2 give N. The ternary
	 * binds loosest, so the && is evaluated first.
	 */
	protected String isPartInstalled(final Map discrepancyComponentMap) {
		return discrepancyComponentMap
				.get(CFLAGS) != null
				&& ((Number) discrepancyComponentMap
						.get(CFLAGS))
						.intValue() != 1 ? "N" : "Y";
	}

    /**
     * Builder-based packing of the scalar arguments; getSerialPreIu passes finalCompDispFlag as N.
     */
    public DispositionImplDTO getDiscDTO(String discrepancyId, Number discrepancyLineNumber, String partNumber,
                                      String partChange, String itemId, String referenceDesignator, String sqlTransaction,
                                      String parentLotNumber, String parentSerialNumber, String serialNumber,
                                      String lotNumber, Number affectedQuantity, String partDataCollectionId,
                                      String blockId, String tag, String finalCompDispFlag) {
        return new DispositionImplDTO.Builder()
                .discrepancyId(discrepancyId)
                .discrepancyLineNumber(discrepancyLineNumber)
                .partNumber(partNumber)
                .partChange(partChange)
                .itemId(itemId)
                .referenceDesignator(referenceDesignator)
                .sqlTransaction(sqlTransaction)
                .parentLotNumber(parentLotNumber)
                .parentSerialNumber(parentSerialNumber)
                .serialNumber(serialNumber)
                .lotNumber(lotNumber)
                .affectedQuantity(affectedQuantity)
                .partDataCollectionId(partDataCollectionId)
                .blockId(blockId)
                .tag(tag)
                .finalCompDispFlag(finalCompDispFlag)
                .build();
    }

    /**
     * Positional: each argument lands in the builder field at the same position, so callers must
     * keep the order flag1, date1, num1 between vch5 and vch6.
     */
    public DiscrepancyComponentUcfObjects getUcfObjects(String ucf_disc_comp_srl_vch1, String ucf_disc_comp_srl_vch2, String ucf_disc_comp_srl_vch3,
                                                            String ucf_disc_comp_srl_vch4, String ucf_disc_comp_srl_vch5, String ucf_disc_comp_srl_flag1,
                                                            Date ucf_disc_comp_srl_date1, Number ucf_disc_comp_srl_num1, String ucf_disc_comp_srl_vch6,
                                                            String ucf_disc_comp_srl_vch7, String ucf_disc_comp_srl_vch8, String ucf_disc_comp_srl_vch9,
                                                            String ucf_disc_comp_srl_vch10, String ucf_disc_comp_srl_vch11, String ucf_disc_comp_srl_vch12,
                                                            String ucf_disc_comp_srl_vch13, String ucf_disc_comp_srl_vch14, String ucf_disc_comp_srl_vch15,
                                                            Number ucf_disc_comp_srl_num2, Number ucf_disc_comp_srl_num3, Number ucf_disc_comp_srl_num4,
                                                            Number ucf_disc_comp_srl_num5, Date ucf_disc_comp_srl_date2, Date ucf_disc_comp_srl_date3,
                                                            Date ucf_disc_comp_srl_date4, Date ucf_disc_comp_srl_date5, String ucf_disc_comp_srl_flag2,
                                                            String ucf_disc_comp_srl_flag3, String ucf_disc_comp_srl_flag4, String ucf_disc_comp_srl_flag5,
                                                            String ucf_disc_comp_srl_vch2551, String ucf_disc_comp_srl_vch2552, String ucf_disc_comp_srl_vch2553,
                                                            String ucf_disc_comp_srl_vch40001, String ucf_disc_comp_srl_vch40002) {


        return new DiscrepancyComponentUcfObjects.Builder()
                .ucfDiscrepancyComponentSerialVch1(ucf_disc_comp_srl_vch1)
                .ucfDiscrepancyComponentSerialVch2(ucf_disc_comp_srl_vch2)
                .ucfDiscrepancyComponentSerialVch3(ucf_disc_comp_srl_vch3)
                .ucfDiscrepancyComponentSerialVch4(ucf_disc_comp_srl_vch4)
                .ucfDiscrepancyComponentSerialVch5(ucf_disc_comp_srl_vch5)
                .ucfDiscrepancyComponentSerialFlag1(ucf_disc_comp_srl_flag1)
                .ucfDiscrepancyComponentSerialDate1(ucf_disc_comp_srl_date1)
                .ucfDiscrepancyComponentSerialNumber1(ucf_disc_comp_srl_num1)
                .ucfDiscrepancyComponentSrlVch6(ucf_disc_comp_srl_vch6)
                .ucfDiscrepancyComponentSrlVch7(ucf_disc_comp_srl_vch7)
                .ucfDiscrepancyComponentSrlVch8(ucf_disc_comp_srl_vch8)
                .ucfDiscrepancyComponentSrlVch9(ucf_disc_comp_srl_vch9)
                .ucfDiscrepancyComponentSrlVch10(ucf_disc_comp_srl_vch10)
                .ucfDiscrepancyComponentSrlVch11(ucf_disc_comp_srl_vch11)
                .ucfDiscrepancyComponentSrlVch12(ucf_disc_comp_srl_vch12)
                .ucfDiscrepancyComponentSrlVch13(ucf_disc_comp_srl_vch13)
                .ucfDiscrepancyComponentSrlVch14(ucf_disc_comp_srl_vch14)
                .ucfDiscrepancyComponentSrlVch15(ucf_disc_comp_srl_vch15)
                .ucfDiscrepancyComponentSrlNumber2(ucf_disc_comp_srl_num2)
                .ucfDiscrepancyComponentSrlNumber3(ucf_disc_comp_srl_num3)
                .ucfDiscrepancyComponentSrlNumber4(ucf_disc_comp_srl_num4)
                .ucfDiscrepancyComponentSrlNumber5(ucf_disc_comp_srl_num5)
                .ucfDiscrepancyComponentSrlDate2(ucf_disc_comp_srl_date2)
                .ucfDiscrepancyComponentSrlDate3(ucf_disc_comp_srl_date3)
                .ucfDiscrepancyComponentSrlDate4(ucf_disc_comp_srl_date4)
                .ucfDiscrepancyComponentSrlDate5(ucf_disc_comp_srl_date5)
                .ucfDiscrepancyComponentSrlFlag2(ucf_disc_comp_srl_flag2)
                .ucfDiscrepancyComponentSrlFlag3(ucf_disc_comp_srl_flag3)
                .ucfDiscrepancyComponentSrlFlag4(ucf_disc_comp_srl_flag4)
                .ucfDiscrepancyComponentSrlFlag5(ucf_disc_comp_srl_flag5)
                .ucfDiscrepancyComponentSrlVch2551(ucf_disc_comp_srl_vch2551)
                .ucfDiscrepancyComponentSrlVch2552(ucf_disc_comp_srl_vch2552)
                .ucfDiscrepancyComponentSrlVch2553(ucf_disc_comp_srl_vch2553)
                .ucfDiscrepancyComponentSrlVch40001(ucf_disc_comp_srl_vch40001)
                .ucfDiscrepancyComponentSrlVch40002(ucf_disc_comp_srl_vch40002)
                .build();
    }

    /**
     * Adds the parent item id and order id from the item row and the three flags from the scratch
     * map to the DTO and user column values.
     */
    protected String getParameters(DispositionImplDTO dtoObject, ShowUdvRelatedParametersDTO udvRelatedParametersDTO,
                                Map discrepancyItemMap, Map<String, String> localVariablesMap, DiscrepancyComponentUcfObjects ucfObjects) {

        // ITEM_ID here is the discrepancy item's own item and becomes PARENT_ITEM_ID.
        String itemId = (String) discrepancyItemMap.get("ITEM_ID");
        String orderId = (String) discrepancyItemMap.get("ORDER_ID");

        return getParamsForDiscrepancyComponentUDVs(dtoObject.getDiscrepancyId(),
                dtoObject.getDiscrepancyLineNumber(),
                dtoObject.getPartNumber(),
                dtoObject.getPartChange(),
                dtoObject.getItemId(),
                dtoObject.getReferenceDesignator(),
                dtoObject.getParentLotNumber(),
                dtoObject.getParentSerialNumber(),
                dtoObject.getSerialNumber(),
                dtoObject.getLotNumber(),
                dtoObject.getAffectedQuantity(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch1(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch2(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch3(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch4(),
                ucfObjects.getUcfDiscrepancyComponentSerialVch5(),
                ucfObjects.getUcfDiscrepancyComponentSerialFlag1(),
                ucfObjects.getUcfDiscrepancyComponentSerialDate1(),
                ucfObjects.getUcfDiscrepancyComponentSerialNumber1(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch6(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch7(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch8(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch9(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch10(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch11(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch12(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch13(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch14(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch15(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber2(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber3(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber4(),
                ucfObjects.getUcfDiscrepancyComponentSrlNumber5(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate2(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate3(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate4(),
                ucfObjects.getUcfDiscrepancyComponentSrlDate5(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag2(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag3(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag4(),
                ucfObjects.getUcfDiscrepancyComponentSrlFlag5(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch2551(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch2552(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch2553(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch40001(),
                ucfObjects.getUcfDiscrepancyComponentSrlVch40002(),
                dtoObject.getPartDataCollectionId(),
                dtoObject.getBlockId(),
                localVariablesMap.get("INSTALLED"),
                localVariablesMap.get("COMPONENTSERIALFLAG"),
                localVariablesMap.get("COMPONENTLOTFLAG"),
                itemId,
                orderId);
    }

    protected String getParamsForDiscrepancyComponentUDVs(String discrepancyId,
                                                          Number discrepancyLineNumber,
                                                          String partNumber,
                                                          String partChange,
                                                          String itemId,
                                                          String referenceDesignator,
                                                          String parentLotNumber,
                                                          String parentSerialNumber,
                                                          String serialNumber,
                                                          String lotNumber,
                                                          Number affectedQuantity,
                                                          String ucfDiscrepancyComponentSerialVch1,
                                                          String ucfDiscrepancyComponentSerialVch2,
                                                          String ucfDiscrepancyComponentSerialVch3,
                                                          String ucfDiscrepancyComponentSerialVch4,
                                                          String ucfDiscrepancyComponentSerialVch5,
                                                          String ucfDiscrepancyComponentSerialFlag1,
                                                          Date ucfDiscrepancyComponentSerialDate1,
                                                          Number ucfDiscrepancyComponentSerialNumber1,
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
                                                          String partDataCollectionId,
                                                          String blockId,
                                                          String installed,
                                                          String componentSerialFlag,
                                                          String componentLotFlag,
                                                          String parentItemId, String orderId) {
        // Builds the comma-separated KEY=value string the component UDVs receive.
        String parameters = null;

        //assigning affected qty to 1 if the component is serial level
        Number quantity = affectedQuantity;
        // Serial components get quantity 1; e.g. an affected quantity of 3 is shown as 1.
        if (StringUtils.equalsIgnoreCase(componentSerialFlag, "Y")) {
            quantity = NumberUtils.INTEGER_ONE;
        }

        // Values go through valueWrapper except DISC_LINE_NO; the quantity is locale-formatted
        // before wrapping.
        parameters = "DISC_ID=" + valueWrapper.wrapValue(discrepancyId) + ","
                + "DISC_LINE_NO=" + discrepancyLineNumber + ","
                + "ORDER_ID=" + valueWrapper.wrapValue(orderId) + ","
                + "PARENT_ITEM_ID=" + valueWrapper.wrapValue(parentItemId) + ","
                + "ITEM_ID=" + valueWrapper.wrapValue(itemId) + ","
                + "PART_NO=" + valueWrapper.wrapValue(partNumber) + ","
                + "PART_CHG=" + valueWrapper.wrapValue(partChange) + ","
                + "REF_DES=" + valueWrapper.wrapValue(referenceDesignator) + ","
                + "PART_DAT_COL_ID=" + valueWrapper.wrapValue(partDataCollectionId) + ","
                + "AFFECTED_QTY=" + valueWrapper.wrapValue(SoluminaUtils.getNumberValueToLocaleSpecific(quantity));

        // PARENT_LOT_NO is left out when empty, while PARENT_SERIAL_NO is always present.
        if (StringUtils.isNotEmpty(parentLotNumber)) {
            parameters += (",PARENT_LOT_NO=" + valueWrapper.wrapValue(parentLotNumber));
        }
        parameters += (",PARENT_SERIAL_NO=" + valueWrapper.wrapValue(parentSerialNumber));
        // Date user columns are concatenated through Date.toString without wrapping; number
        // columns are wrapped with "N" as second argument. CURRENT_BLOCK defaults to "Affected
        // Components".
        parameters += (",SERIAL_NO=" + valueWrapper.wrapValue(serialNumber) + ","
                + "LOT_NO=" + valueWrapper.wrapValue(lotNumber) + ","
                + "SERIAL_FLAG=" + valueWrapper.wrapValue(componentSerialFlag) + ","
                + "LOT_FLAG=" + valueWrapper.wrapValue(componentLotFlag) + ","
                + "INSTALLED=" + valueWrapper.wrapValue(installed) + ","
                + "UCF_DISC_COMP_SRL_VCH1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch1) + ","
                + "UCF_DISC_COMP_SRL_VCH2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch2) + ","
                + "UCF_DISC_COMP_SRL_VCH3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch3) + ","
                + "UCF_DISC_COMP_SRL_VCH4=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch4) + ","
                + "UCF_DISC_COMP_SRL_VCH5=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialVch5) + ","
                + "UCF_DISC_COMP_SRL_FLAG1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialFlag1) + ","
                + "UCF_DISC_COMP_SRL_DATE1=" + ucfDiscrepancyComponentSerialDate1 + ","
                + "UCF_DISC_COMP_SRL_NUM1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSerialNumber1, "N") + ","
                + "UCF_DISC_COMP_SRL_VCH6=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch6) + ","
                + "UCF_DISC_COMP_SRL_VCH7=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch7) + ","
                + "UCF_DISC_COMP_SRL_VCH8=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch8) + ","
                + "UCF_DISC_COMP_SRL_VCH9=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch9) + ","
                + "UCF_DISC_COMP_SRL_VCH10=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch10) + ","
                + "UCF_DISC_COMP_SRL_VCH11=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch11) + ","
                + "UCF_DISC_COMP_SRL_VCH12=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch12) + ","
                + "UCF_DISC_COMP_SRL_VCH13=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch13) + ","
                + "UCF_DISC_COMP_SRL_VCH14=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch14) + ","
                + "UCF_DISC_COMP_SRL_VCH15=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch15) + ","
                + "UCF_DISC_COMP_SRL_NUM2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber2, "N") + ","
                + "UCF_DISC_COMP_SRL_NUM3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber3, "N") + ","
                + "UCF_DISC_COMP_SRL_NUM4=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber4, "N") + ","
                + "UCF_DISC_COMP_SRL_NUM5=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlNumber5, "N") + ","
                + "UCF_DISC_COMP_SRL_DATE2=" + ucfDiscrepancyComponentSrlDate2 + ","
                + "UCF_DISC_COMP_SRL_DATE3=" + ucfDiscrepancyComponentSrlDate3 + ","
                + "UCF_DISC_COMP_SRL_DATE4=" + ucfDiscrepancyComponentSrlDate4 + ","
                + "UCF_DISC_COMP_SRL_DATE5=" + ucfDiscrepancyComponentSrlDate5 + ","
                + "UCF_DISC_COMP_SRL_FLAG2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag2) + ","
                + "UCF_DISC_COMP_SRL_FLAG3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag3) + ","
                + "UCF_DISC_COMP_SRL_FLAG4=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag4) + ","
                + "UCF_DISC_COMP_SRL_FLAG5=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlFlag5) + ","
                + "UCF_DISC_COMP_SRL_VCH255_1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch2551) + ","
                + "UCF_DISC_COMP_SRL_VCH255_2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch2552) + ","
                + "UCF_DISC_COMP_SRL_VCH255_3=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch2553) + ","
                + "UCF_DISC_COMP_SRL_VCH4000_1=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch40001) + ","
                + "UCF_DISC_COMP_SRL_VCH4000_2=" + valueWrapper.wrapValue(ucfDiscrepancyComponentSrlVch40002) + ","
                + "CURRENT_BLOCK=" + StringUtils.defaultIfEmpty(blockId, "Affected Components"));
        return parameters;
    }

    //Agility Insert Complex Component Serial
    @Override
    public void insertSerial(String discrepancyId,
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
            String partDataCollectionId,
            String blockId)
    {
        // Delegates unchanged except for "N" placed before partDataCollectionId.
        circularDependencyLeaf6.insertSerial(discrepancyId, discrepancyLineNumber, itemId, partNumber, partChange, referenceDesignator, serial, lot, affectedQuantity, serialFlag, lotFlag, parentSerialNumber, parentLotNumber, installed, ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2, ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4, ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1, ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8, ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11, ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14, ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3, ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2, ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5, ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
        ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, "N", partDataCollectionId, blockId);
    }

    //Agility Update Complex Component One Unit
    @Override
    public void updateSerial(String discrepancyId,
            Number discrepancyLineNumber,
            String itemId,
            String referenceDesignator,
            String lotNumber,
            Number affectedQuantity,
            String lotFlag,
            String parentSerialNumber,
            String parentLotNumber,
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
            String partDataCollectionId,
            String blockId)
    {
        // Reads the parent item row, validates the line status, then checks the quantity and, for
        // lot components, updates the affected quantity of the component lot row. The local map
        // named discrepancyItem hides the field of the same name here. Non-lot components skip the
        // lot checks and the row update but still get the block set PENDING and the completion
        // check.
        Map discrepancyItem = discrepancyDao.selectDiscrepancyComponentsItem(discrepancyId,discrepancyLineNumber);
        String parentItemId = (String)discrepancyItem.get("ITEM_ID");
        String itemSerialFlag = (String)discrepancyItem.get("SERIAL_FLAG");
        String itemLotFlag = (String)discrepancyItem.get("LOT_FLAG");
        String discrepancyLineStatus = (String)discrepancyItem.get("DISC_LINE_STATUS");

        // Validate Block status first
        circularDependencyLeaf6.validateComponentLotSerial(discrepancyId, discrepancyLineNumber, discrepancyLineStatus);

        //If affected qty is not null, verify qty
        Number cFlags = 1;
        // cFlags starts at 1 and is replaced by the component's CFLAGS only when a quantity is
        // given.
        if (affectedQuantity != null)
        {
            cFlags = validateAffectedQuantity(discrepancyId, discrepancyLineNumber, itemId, affectedQuantity, partDataCollectionId);
        }
         //For Component LOT Flag
        if (StringUtils.equalsIgnoreCase(lotFlag, "Y"))
        {
            // A lot update needs a quantity.
            if (affectedQuantity == null)
            {
                this.message.raiseError("MFI_56649");
            }

            //Validate the Affected Quantity (Update Complex Component)
            //IF <Affected Quantity> is greater than the quantity of the part used by the assembly
            //THEN raise error MFI_57855
            if(cFlags.intValue() == 1)
            {
                // Consumed quantity is checked only for CFLAGS 1, the value isPartInstalled
                // reports as installed.
                try
                {
                    raiseErrorIfAffectedQuantityIsGreaterThenConsumedPartQuantity(itemId, lotNumber, affectedQuantity, parentSerialNumber, parentLotNumber, partDataCollectionId, parentItemId);
                }
                catch (EmptyResultDataAccessException exception) //No output found from query raise MFI 56929
                {
                    logger.debug(exception.getMessage(), exception);
                    // Without a consumed-quantity row, the error is raised only when the parent
                    // item is serial or lot tracked; otherwise the update proceeds.
                    if (StringUtils.equalsIgnoreCase(itemSerialFlag, "Y") || StringUtils.equalsIgnoreCase(itemLotFlag, "Y")){
                        // Part number and revision of the component fill the error message.
                        Map itemDetails = itemDao.selectPartInformation(itemId);
                        String partNumber = (String) itemDetails.get("PART_NO");
                        String partChange = (String) itemDetails.get("PART_CHG");
                        this.message.raiseError("MFI_56929", lotNumber, partNumber, partChange, referenceDesignator);
                    }
                }
            }
            //Update Affected Quantity in Lot
            discrepancyDao.updateDiscrepancyComponentSerial(affectedQuantity, ContextUtil.getUsername(), ucfDiscrepancyComponentSrlVch1, ucfDiscrepancyComponentSrlVch2,
                ucfDiscrepancyComponentSrlVch3, ucfDiscrepancyComponentSrlVch4,
                ucfDiscrepancyComponentSrlVch5, ucfDiscrepancyComponentSrlFlag1,
                ucfDiscrepancyComponentSrlDate1, ucfDiscrepancyComponentSrlNumber1, discrepancyId, discrepancyLineNumber,
                parentLotNumber, parentSerialNumber, itemId, referenceDesignator, lotNumber, "N/A",
                ucfDiscrepancyComponentSrlVch6, ucfDiscrepancyComponentSrlVch7, ucfDiscrepancyComponentSrlVch8,
                ucfDiscrepancyComponentSrlVch9, ucfDiscrepancyComponentSrlVch10, ucfDiscrepancyComponentSrlVch11,
                ucfDiscrepancyComponentSrlVch12, ucfDiscrepancyComponentSrlVch13, ucfDiscrepancyComponentSrlVch14,
                ucfDiscrepancyComponentSrlVch15, ucfDiscrepancyComponentSrlNumber2, ucfDiscrepancyComponentSrlNumber3,
                ucfDiscrepancyComponentSrlNumber4, ucfDiscrepancyComponentSrlNumber5, ucfDiscrepancyComponentSrlDate2,
                ucfDiscrepancyComponentSrlDate3, ucfDiscrepancyComponentSrlDate4, ucfDiscrepancyComponentSrlDate5,
                ucfDiscrepancyComponentSrlFlag2, ucfDiscrepancyComponentSrlFlag3, ucfDiscrepancyComponentSrlFlag4, ucfDiscrepancyComponentSrlFlag5,
                ucfDiscrepancyComponentSrlVch2551, ucfDiscrepancyComponentSrlVch2552, ucfDiscrepancyComponentSrlVch2553, ucfDiscrepancyComponentSrlVch40001, ucfDiscrepancyComponentSrlVch40002, partDataCollectionId);
        }

        //Update block status
        discrepancy.updateDiscItemBlockStatus(discrepancyId,discrepancyLineNumber,"Affected Components","PENDING");

        //Refresh the UDV
        showCompleteTabUDV(discrepancyId, discrepancyLineNumber, blockId,null);
    }

    //Update Complex Component One Unit: Validate the Affected Quantity (Update Complex Component)
    //IF <Affected Quantity> is greater than the quantity of the part used by the assembly
    //THEN raise error MFI_57855
    protected void raiseErrorIfAffectedQuantityIsGreaterThenConsumedPartQuantity(String itemId, String lotNumber, Number affectedQuantity, String parentSerialNumber, String parentLotNumber, String partDataCollectionId, String parentItemId)
    {
        // Example: consumed 2, affected 3 raises the error with parent serial and lot. An empty
        // result propagates as EmptyResultDataAccessException to updateSerial.
        Number consumedQty = discrepancyDao.selectConsumedPartQtyForUnit(parentItemId,parentSerialNumber,parentLotNumber,partDataCollectionId,lotNumber,itemId);
        if (affectedQuantity.doubleValue() > consumedQty.doubleValue())
        {
            this.message.raiseError("MFI_57855",parentSerialNumber, lotNumber);
        }
    }

    //Update Complex Component One Unit: Validate Affected qty
    protected Number validateAffectedQuantity(String discrepancyId, Number discrepancyLineNumber, String itemId, Number affectedQuantity, String partDataCollectionId)
    {
        // Returns the component's CFLAGS after checking the quantity against its UOM: non-integer
        // UOMs need a positive quantity, integer UOMs a whole one. Example: 2.5 with an integer
        // UOM fails because intValue 2 differs from 2.5.
        Map discComponent = discrepancyDao.selectDiscrepancyComponent(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId, "N");
        String uom = (String) discComponent.get("UOM");
        Number cFlags = (Number) discComponent.get("CFLAGS");

        //Validate <Affected Quantity>
        String integerFlag = discrepancyDao.selectIntegerFlag(uom);
        if (StringUtils.equalsIgnoreCase(integerFlag, "N") && affectedQuantity.doubleValue() <= 0)
        {
            message.raiseError("MFI_60009");
        }
        else if (StringUtils.equalsIgnoreCase(integerFlag, "Y") && affectedQuantity.intValue() != affectedQuantity.doubleValue())
        {
            message.raiseError("MFI_60010");
        }
        return cFlags;
    }

    public List getDispositionInstructionPlainText(String discrepancyId, Number discrepancyLineNumber)
    {
        // Returns a one-element list holding a map with INSTRUCTION_TEXT (decoded text, or null)
        // and SECURITY_GROUP (always null). The text object is found through the disposition
        // order's operation text for "New Work Order", or through the item's %DISP_% text objects
        // for other types; only the first row is used, in the session language.
        String returnString = "";
        List returnList = new ArrayList();
        Map map = new HashMap();
        map.put("INSTRUCTION_TEXT", null);
        map.put("SECURITY_GROUP", null);
        String textTypeExpression= "%DISP_%";

        Map discrepancyItemInformation = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId,discrepancyLineNumber);
        String dispositionInstrType = (String)discrepancyItemInformation.get("DISP_INSTR_TYPE");
        String dispositionOrderId = (String)discrepancyItemInformation.get("DISP_ORDER_ID");
        Number appendToOperKey = (Number)discrepancyItemInformation.get("APPEND_TO_OPER_KEY");
        Number appendToStepKey = (Number)discrepancyItemInformation.get("APPEND_TO_STEP_KEY");
        String appendToOperNo = (String)discrepancyItemInformation.get("APPEND_TO_OPER_NO");
        String appendToStepNo = (String)discrepancyItemInformation.get("APPEND_TO_STEP_NO");

        List objectAndReferenceIdList = null;
        // For a new work order, look up the operation text of the disposition order;
        // a HEADER or FOOTER step uses the first operation key and no step key
        if (StringUtils.equalsIgnoreCase(dispositionInstrType, "New Work Order"))
        {
            List operationInfo = null;
            Number operationKey = null;
            // -1 selects operation level for HEADER and FOOTER.
            Number stepKey = NumberUtils.INTEGER_MINUS_ONE;
            if (StringUtils.equalsIgnoreCase(appendToStepNo, "HEADER") || StringUtils.equalsIgnoreCase(appendToStepNo, "FOOTER"))
            {
                List operationList = orderDao.selectOperationKey(dispositionOrderId);
                // The disposition order must have at least one operation; get(0) on an empty list
                // throws IndexOutOfBoundsException.
                Map row  = (Map)operationList.get(0);
                operationKey= (Number)row.get("OPER_KEY");
            }
            else
            {
                // Other step numbers resolve to their own operation and step keys.
                Map operationDescription = orderDao.selectOperationDescription(dispositionOrderId, appendToOperNo, appendToStepNo);
                operationKey = (Number)operationDescription.get("OPER_KEY");
                stepKey = (Number)operationDescription.get("STEP_KEY");
            }
            objectAndReferenceIdList = discrepancyDao.selectHtrefOperationText(dispositionOrderId,operationKey,stepKey);
        }
        else
        {
            objectAndReferenceIdList = dispositionDao.selectObjectAndReferenceId(discrepancyId, discrepancyLineNumber, textTypeExpression, "TextObject");
        }

        if (objectAndReferenceIdList!=null && !objectAndReferenceIdList.isEmpty())
        {
            Map row = (Map)objectAndReferenceIdList.get(0);
            String objectId = (String)row.get("OBJECT_ID");
            // Session language code selects the text translation.
            String localeLanguageCode = parameters.getClientSessionParameter("@LanguageExt");
            String instructionText = discrepancyDao.selectTextObject(objectId, localeLanguageCode);
            try
            {
                // A malformed hex payload is logged and leaves INSTRUCTION_TEXT null.
                returnString = getRTFText(instructionText);
                map.put("INSTRUCTION_TEXT", returnString);
            }
            catch (DecoderException decoderEx)
            {
                logger.debug(decoderEx.getMessage(), decoderEx);
            }
        }
        // The map is added even when no text was found.
        returnList.add(map);
        return returnList;
    }

    /**
     * Extracts the hex payload between the editor tag and its size suffix and decodes it, two hex
     * digits per byte, into a string in the platform default charset. Returns null for empty
     * input, a missing start tag or a missing end tag after it. Example: a 10-character payload
     * yields 5 bytes.
     */
    private String getRTFText(String plainText) throws DecoderException
    {
            //If HEX string contains non-HEX Character, Hex.decodeHex will throw DecoderException
            String rtfText = null;

            if(StringUtils.isNotEmpty(plainText))
            {
                int tagStartPosition = StringUtils.indexOf(plainText, "<UT=\"RtfEditControl(Text=");
                int tagEndPosition = 0;

                if(tagStartPosition >= 0)
                {
                    tagEndPosition = StringUtils.indexOf(plainText, ",@Width=auto,@Height=auto)\">", tagStartPosition);

                    if(tagStartPosition >= 0 && tagEndPosition > tagStartPosition)
                    {
                        // +25 skips the start marker, which is 25 characters long.
                        rtfText = StringUtils.substring(plainText, tagStartPosition + 25, tagEndPosition);
                        // Odd length or a non-hex character throws DecoderException to the caller.
                        byte[] planiTextByte = Hex.decodeHex(rtfText.toCharArray());
                        String decodedString = new String(planiTextByte);
                        rtfText = decodedString;
                    }
                }
            }

            return rtfText;
    }

	/**
	 * Rewrites a squawk item from a single form. Steps: privilege and change checks, mandatory
	 * fields, quantity and serial-count checks, N/A defaults for empty lot and serial numbers,
	 * order checks, removal of component serials and item serials no longer listed, update of the
	 * item and its defect classification, insertion of new item serials and, for rejected
	 * components, of the component and its serials, then a tool refresh.
	 */
	public void updateDisccrepancy(String discrepancyId,
			Number discrepancyLineNumber, String partNumber, String partChange,
			String referenceDesignator, String orderNumber,
			String operationNumber, String serialFlag, String lotFlag,
			Number affectedQuantity, String discrepancyLineTitle,
			String program, String routeType, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, String serialNo, String lotNo,
			String componentSerialNo, String componentLotNo,
			Number componentAffectedQuantity, String notes, String symptomType,
			String causetype, String defectType, String processType,
			String rejectComponentFlag, String componentPartDatColId,
			String componentItemId,
			String componentUOM) {
		discrepancyCancel.validateDiscrepancyQueueTypePrivilege(discrepancyId, discrepancyLineNumber);

		circularDependencyLeaf6.checkChangeOk(discrepancyId, discrepancyLineNumber, "INSERT_SERIAL");

		checkMandatoryFields(serialFlag, lotFlag, discrepancyLineTitle,
				 serialNo, lotNo, notes);

		// intValue truncates, so 0.5 counts as 0 and fails.
		if(affectedQuantity.intValue() <= 0){
        	message.raiseError("MFI_60009");
		}
		if(componentAffectedQuantity != null){
			if(componentAffectedQuantity.intValue() <= 0){
	        	message.raiseError("MFI_836A92E99E22427F97B84F0CF51360C8");
			}
		}
		
		// Serial and quantity checks run on the raw input, before empty numbers are turned into
		// N/A below.
		raiseErrorIfAffectedQtyAndBuildSerialsMismatch(serialFlag,
				affectedQuantity, serialNo, rejectComponentFlag);
		raiseErrorIfAffectedQtyAndCompSerialsMismatch(affectedQuantity,
				componentSerialFlag, componentLotFlag, componentSerialNo,
				componentLotNo, componentAffectedQuantity);


		// From here on an item without lot or serial numbers is handled as one entry "N/A".
		if(StringUtils.isEmpty(lotNo)){
			lotNo="N/A";
		}
		if(StringUtils.isEmpty(serialNo)){
			serialNo="N/A";
		}
		if(StringUtils.isEmpty(componentSerialNo)){
			componentSerialNo="N/A";
		}
		if(StringUtils.isEmpty(componentLotNo)){
			componentLotNo="N/A";
		}

		String orderId = null;
		String orderStatus=null;
		Number orderQuantity = null;
		boolean isAllComponentSerialsDeleted = false;

		// serialNo and lotNo are already defaulted, so "N/A" takes part in the order lookup.
		if(StringUtils.isNotEmpty(orderNumber)){
			Map<?,?> orderDescriptionInformationMap = operationDao.selectOrderInformation(orderNumber);

			orderId=(String)orderDescriptionInformationMap.get("ORDER_ID");

			// Order quantity available after scrap and stop must cover the affected quantity.
			raiseErrorIfAffectedQtyGreaterThanOrderQty(affectedQuantity,
					orderDescriptionInformationMap);
			
			raiseErrorIfSerialOrLotNotExistInOrder(discrepancyId,
					discrepancyLineNumber, orderNumber, serialFlag, serialNo,
					lotNo, orderId);
		}

		// Existing build serial rows, compared with the new list by map equality.
		List<?> oldBuildSerials = discrepancyDao.selectDiscrepancyItemSerials(
				discrepancyId, discrepancyLineNumber);
		List<Map<String, Object>> oldComponentSerials = new ArrayList<Map<String, Object>>();
		List<Map<String, Object>> newComponentSerials = new ArrayList<Map<String, Object>>();

		// Collects the new component serial maps into newComponentSerials and deletes component
		// serials no longer listed; the old rows are kept for the insert step.
		if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
			oldComponentSerials = deleteOldComponentSerials(discrepancyId,
					discrepancyLineNumber, componentSerialNo, componentLotNo,
					componentPartDatColId, componentItemId, oldBuildSerials,
					newComponentSerials);
		}

		List<Map<String, Object>> newSerials = prepareNewSerialList(serialNo,
				lotNo);

		// If any build serial was dropped, every component serial of the line is deleted and true
		// comes back.
		isAllComponentSerialsDeleted = deleteOldDiscItemSerialsAndComponentSerials(
				discrepancyId, discrepancyLineNumber,
				isAllComponentSerialsDeleted, oldBuildSerials, newSerials);

		String oldOrderNumber=" ";
		try {
			oldOrderNumber=discrepancyDao.selectOrderNumber(discrepancyId,discrepancyLineNumber);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
		}
		// A changed order number clears the operation number before the item update.
		if(!StringUtils.equalsIgnoreCase(orderNumber,oldOrderNumber))
		{
			operationNumber = "";
		}

		discrepancy.updateItemDiscrepantPart(discrepancyId, discrepancyLineNumber, partNumber, partChange,
				referenceDesignator, null, orderNumber, operationNumber, serialFlag, lotFlag, affectedQuantity, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
				null, discrepancyLineTitle, null, program, null, null, null, rejectComponentFlag, null, routeType, null,
				null, null, null, null, null, "SQUAWK", null, null, null, notes, null, null, null, null, null, null,
				null, null, null, null);

		// Empty values clear their classification; unchanged ones are left alone.
		updateDefectClassification(discrepancyId, discrepancyLineNumber,
				processType, defectType, symptomType, causetype);


		// Returns the build quantity counted for the new serials (or the affected quantity for
		// non-serial items), used to scale lot component quantities.
		Number buildPartAffectedQtyForNewSerials =insertDiscrepancyItemSerials(
				discrepancyId, discrepancyLineNumber, operationNumber,
				serialFlag, affectedQuantity, lotNo, oldBuildSerials,
				newSerials);

		if (StringUtils.equalsIgnoreCase(rejectComponentFlag, "Y")) {
			insertComponentInfoAndSerials(discrepancyId,
					discrepancyLineNumber, partNumber, referenceDesignator,
					componentPartNumber, componentPartChange,
					componentSerialFlag, componentLotFlag, serialNo, lotNo,
					componentLotNo, componentAffectedQuantity, notes,
					componentPartDatColId, componentItemId, componentUOM,
					isAllComponentSerialsDeleted, oldComponentSerials,
					newComponentSerials, buildPartAffectedQtyForNewSerials);
		}

		// Refreshes after all writes, including the component work.
		event.refreshTool();

	}

	/**
	 * Pairs each entry that parse.parse returns for the ";" separator with the lot number. A
	 * repeated entry raises an error; e.g. "A;B;A" fails on the third entry because its map equals
	 * the first.
	 */
	protected List prepareNewSerialList(String serialNo,
			String lotNo) {
		List<Map<String, Object>> newSerials = new ArrayList<Map<String, Object>>();

		String[] buildSerialsArray=parse.parse(serialNo, ";", false);
		for (int i = 0; i < buildSerialsArray.length; i++) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("SERIAL_NO",buildSerialsArray[i]);
			map.put("LOT_NO",lotNo);

			if(newSerials.contains(map)){
				message.raiseError("MFI_0334E4F189E8400C9148721545BCDDF9");
			}
			newSerials.add(map);
		}
		return newSerials;
	}

	/**
	 * Discrepant feature and actual condition are always required; build serial only for serial
	 * items, build lot only for lot items.
	 */
	protected void checkMandatoryFields(String serialFlag, String lotFlag, String discrepancyLineTitle, String serialNo, String lotNo, String notes)
	{
		validator.checkMandatoryField("Discrepant Feature", discrepancyLineTitle);
		validator.checkMandatoryField("Actual Condition",notes);
		if(StringUtils.equalsIgnoreCase(serialFlag, "Y"))
		{
			validator.checkMandatoryField("Build Serial No", serialNo);
		}
		if(StringUtils.equalsIgnoreCase(lotFlag, "Y")){
			validator.checkMandatoryField("Build Lot No",  lotNo);
		}
	}

	protected void insertComponentInfoAndSerials(String discrepancyId,
			Number discrepancyLineNumber, String partNumber,
			String referenceDesignator, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, String serialNo, String lotNo,
			String componentLotNo, Number componentAffectedQuantity,
			String notes, String componentPartDatColId, String componentItemId,
			String componentUOM,
			boolean isAllComponentSerialsDeleted,
			List oldComponentSerials,
			List newComponentSerials,
			Number buildPartAffectedQtyForNewSerials) {
		// Determines whether the component exists for this part data collection id and item under
		// the current rework-hold state, checks whole-number quantities for integer UOMs, then
		// inserts or updates the component and its serials.
		String isFinalComponentDisposition = isReworkHoldExistWithRedispositionUnits(discrepancyId, discrepancyLineNumber);

		boolean discrepancyComponentExists = discrepancyDao
				.selectDiscrepancyComponentExists(discrepancyId,
						discrepancyLineNumber, componentPartDatColId,
						componentItemId, isFinalComponentDisposition);

		//discrepancyComponentExists=false means insert new or update complete record
		boolean updateComponent = true;

		Map<?, ?> itemDescriptionMap = discrepancyDao.selectItemIdUnitOfMeasure(
				componentPartNumber, componentPartChange);
		String uom = ((String) itemDescriptionMap.get("STOCK_UOM"));
		String integerFlag = discrepancyDao.selectIntegerFlag(uom);
		
		if (StringUtils.equalsIgnoreCase(integerFlag, "Y")) {
			// Integer UOMs need a whole quantity of at least 1; e.g. 0.5 or 1.5 fails.
			if (componentAffectedQuantity != null && (componentAffectedQuantity.doubleValue() < 1 || componentAffectedQuantity.intValue() != componentAffectedQuantity.doubleValue())) {
				message.raiseError("MFI_60010");
			}
		} 

		// The returned id replaces the one passed in, since a new component may get a new part
		// data collection id.
		componentPartDatColId = insertUpdateComponentInfo(
				discrepancyId, discrepancyLineNumber, referenceDesignator,
				componentPartNumber, componentPartChange, componentSerialFlag,
				componentLotFlag, componentAffectedQuantity, notes,
				componentPartDatColId, componentItemId, componentUOM,
				discrepancyComponentExists, updateComponent);

		insertUpdateComponentSerial(discrepancyId, discrepancyLineNumber,
				partNumber, referenceDesignator, componentPartNumber,
				componentPartChange, componentSerialFlag, componentLotFlag,
				serialNo, lotNo, componentLotNo, componentAffectedQuantity,
				componentPartDatColId, componentItemId,
				isAllComponentSerialsDeleted, oldComponentSerials,
				newComponentSerials, buildPartAffectedQtyForNewSerials);

	}

	/**
	 * Y or N string form of the hold check, as the component DAO queries expect.
	 */
	protected String isReworkHoldExistWithRedispositionUnits(
			String discrepancyId, Number discrepancyLineNumber) {
		return (holdDao.isReworkHoldExistWithRedispositionUnits(
				discrepancyId, discrepancyLineNumber) ? "Y" : "N");
	}

	protected Number insertDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber,
			String operationNumber, String serialFlag, Number affectedQuantity,
			String lotNo, List oldBuildSerials,
			List newSerials) {

		// Keeps only serials that are new. Old rows count as present only when Map.equals holds,
		// meaning same keys and values, so the SERIAL_NO/LOT_NO maps built here must match what
		// the DAO returns. Example: old [A], new [A, B] leaves [B], quantity 1, string "B". The
		// caller's list is modified.
		newSerials.removeAll(oldBuildSerials);
		
		Iterator<Map<String, Object>> insertSerialsIterator=newSerials.listIterator();
		String semiColonSeperatedSerialNo = "";
		Number buildPartAffectedQtyForNewSerials=0;
		while(insertSerialsIterator.hasNext()){
			Map<String, Object> insertSerialsMap=insertSerialsIterator.next();
			String toBeInsertedSerialNo=(String)insertSerialsMap.get("SERIAL_NO");
			semiColonSeperatedSerialNo+=";"+toBeInsertedSerialNo;
			buildPartAffectedQtyForNewSerials=buildPartAffectedQtyForNewSerials.intValue()+1;
		}
		semiColonSeperatedSerialNo = StringUtils.removeStart(semiColonSeperatedSerialNo, ";");

		// Non-serial items use the full affected quantity.
		if(StringUtils.equalsIgnoreCase(serialFlag, "N"))
		{
			buildPartAffectedQtyForNewSerials=affectedQuantity;
		}
		// Nothing new, nothing inserted.
		if(StringUtils.isNotEmpty(semiColonSeperatedSerialNo)){

			circularDependencyLeaf6.insertDiscrepancyItemSerialPre(discrepancyId, discrepancyLineNumber, lotNo,
					semiColonSeperatedSerialNo, buildPartAffectedQtyForNewSerials, operationNumber, "SQUAWK",
					ContextUtil.getUsername(), null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null);
		}
		return buildPartAffectedQtyForNewSerials;
	}

	protected boolean deleteOldDiscItemSerialsAndComponentSerials(String discrepancyId,
			Number discrepancyLineNumber, boolean isAllComponentSerialsDeleted,
			List oldBuildSerials, List newSerials) {
		// Old serials minus new ones are deleted. If at least one build serial is removed, all
		// component serials of the line go too, and true is returned so
		// insertUpdateComponentSerial re-inserts every component serial. Example: old [A, B], new
		// [A] deletes B and all component serials.
		List<Map<String, Object>> oldSerials = new ArrayList<Map<String, Object>>();
		oldSerials.addAll(oldBuildSerials);
		oldSerials.removeAll(newSerials);

		if(oldSerials.size()>0){
			//deleted one or more serials from build parts, thereby refreshing the components as well
			discrepancyDao.deleteDiscrepancyComponentSerial(discrepancyId, discrepancyLineNumber);
			isAllComponentSerialsDeleted=true;
		}

		deleteDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber,
				oldSerials);
		return isAllComponentSerialsDeleted;
	}

	protected void deleteDiscrepancyItemSerial(String discrepancyId,
			Number discrepancyLineNumber, List oldSerials) {
		String tempSerialNo;
		String tempLotNo;
		Iterator<Map<String, Object>> deleteSerialsIterator=oldSerials.listIterator();
		while(deleteSerialsIterator.hasNext()){
			Map<String, Object> deletedSerialsMap=deleteSerialsIterator.next();
			tempSerialNo=(String)deletedSerialsMap.get("SERIAL_NO");
			tempLotNo=(String)deletedSerialsMap.get("LOT_NO");
			// Deletes each listed serial by lot and serial number through the discrepancy service.
			discrepancy.deleteDiscrepancyItemSerial(discrepancyId,
					discrepancyLineNumber, tempLotNo,tempSerialNo,null);
		}
	}

	protected void raiseErrorIfAffectedQtyGreaterThanOrderQty(
			Number affectedQuantity, Map orderDescriptionInformationMap) {
		// Available = order quantity − (scrap + stop); e.g. 10 − (2 + 1) = 7, so an affected
		// quantity of 8 fails.
		Number newOrderQuantity = (Number)orderDescriptionInformationMap.get("ORDER_QTY");
		Number newOrderScrapQuantity = (Number)orderDescriptionInformationMap.get("ORDER_SCRAP_QTY");
		Number newOrderStopQuantity = (Number)orderDescriptionInformationMap.get("ORDER_STOP_QTY");

		// Get new available order quantity by subtracting order scrap quantity and order stop quantity from order quantity
		double availableQuantity = newOrderQuantity.doubleValue() -
				(newOrderScrapQuantity.doubleValue() +
						newOrderStopQuantity.doubleValue());

		if(affectedQuantity.doubleValue() > availableQuantity){
			message.raiseError("MFI_50173");
		}
	}

	/**
	 * Inserts new component serials or updates the existing component lot row. Unless all
	 * component serials were deleted, those already present are removed from the new list first.
	 * If any new serial remains, they go in as one ";"-joined insert with the build serial and lot
	 * passed as parents; otherwise the existing component row is updated with the new lot and
	 * quantity.
	 */
	protected void insertUpdateComponentSerial(String discrepancyId,
			Number discrepancyLineNumber, String partNumber,
			String referenceDesignator, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, String serialNo, String lotNo,
			String componentLotNo, Number componentAffectedQuantity,
			String componentPartDatColId, String componentItemId,
			boolean isAllComponentSerialsDeleted,
			List oldComponentSerials,
			List<Map<String, Object>> newComponentSerials,
			Number buildPartAffectedQtyForNewSerials) {

		if (!isAllComponentSerialsDeleted) {
			// Existing component serials were kept, so only the new ones are inserted
			newComponentSerials.removeAll(oldComponentSerials);
		}

		String semiColonSeperatedCompSerialNo = "";

		// Each new component serial counts as one affected unit
		Number componentAffectedQtyForNewSerials = 0;

		// Each new component serial adds 1 to the quantity.
		for (Map<String, Object> insertCompSerialsMap : newComponentSerials) {
			String tempCompSerialNo = (String) insertCompSerialsMap.get("SERIAL_NO");
			semiColonSeperatedCompSerialNo += ";" + tempCompSerialNo;
			componentAffectedQtyForNewSerials = componentAffectedQtyForNewSerials.intValue() + 1;
		}
		// Lot components replace the count with a scaled quantity.
		componentAffectedQtyForNewSerials = selectComponentAffectedQuantityForNewSerials(componentLotFlag, componentAffectedQuantity, buildPartAffectedQtyForNewSerials, componentAffectedQtyForNewSerials);

		semiColonSeperatedCompSerialNo = StringUtils.removeStart(semiColonSeperatedCompSerialNo, ";");

		if (StringUtils.isNotEmpty(semiColonSeperatedCompSerialNo)) {
			// "N" appears as installed flag and again before the part data collection id; the
			// reference designator defaults to N/A, and serialNo goes in as parent serial exactly
			// as entered.
			circularDependencyLeaf6.insertSerial(discrepancyId, discrepancyLineNumber, componentItemId,
					componentPartNumber, componentPartChange, StringUtils.defaultIfEmpty(referenceDesignator, "N/A"),
					semiColonSeperatedCompSerialNo, componentLotNo, componentAffectedQtyForNewSerials,
					componentSerialFlag, componentLotFlag, serialNo, lotNo, "N", null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, "N",
					componentPartDatColId, null);

		} else {

			// No new component serials: update the existing component serial
			updateSerial(discrepancyId, discrepancyLineNumber, componentItemId,
					StringUtils.defaultIfEmpty(referenceDesignator, "N/A"), componentLotNo, componentAffectedQuantity,
					componentLotFlag, serialNo, lotNo, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, componentPartDatColId, null);
		}
	}

	/**
	 * For lot components: component quantity × build quantity of the new serials, or × 1 when that
	 * is 0 or less. Example: 2 per unit × 3 new units = 6; with no new units, 2.
	 */
	private Number selectComponentAffectedQuantityForNewSerials(
			String componentLotFlag, Number componentAffectedQuantity,
			Number buildPartAffectedQtyForNewSerials,
			Number componentAffectedQtyForNewSerials) {
		if (StringUtils.equalsIgnoreCase(componentLotFlag, "Y")) {
			double buildPartAffectedQtyValueForNewSerials = buildPartAffectedQtyForNewSerials.doubleValue();
			componentAffectedQtyForNewSerials =   (componentAffectedQuantity.doubleValue())*(buildPartAffectedQtyValueForNewSerials>0?buildPartAffectedQtyValueForNewSerials:1);
		}
		return componentAffectedQtyForNewSerials;
	}

	protected String insertUpdateComponentInfo(String discrepancyId, Number discrepancyLineNumber,
			String referenceDesignator, String componentPartNumber,
			String componentPartChange, String componentSerialFlag,
			String componentLotFlag, Number componentAffectedQuantity,
			String notes, String componentPartDatColId,
			String componentItemId, String componentUOM,
			boolean discrepancyComponentExists,
			boolean updateComponent) {
		// Without a matching component, every component of the line is deleted and a new one
		// inserted, taking a new sequence value when no part data collection id is given; with a
		// match, only quantity and flags are updated. Returns the id in use.
		if (!discrepancyComponentExists) {
			discrepancyDao.deleteDiscrepancyComponent(discrepancyId, discrepancyLineNumber);
			if (StringUtils.isEmpty(componentPartDatColId)) {
				componentPartDatColId = operationDao.selectNextSoluminaSequence();
			}

			circularDependencyLeaf6.insertDiscrepancyComponent(discrepancyId, discrepancyLineNumber,
					componentPartNumber, componentPartChange, referenceDesignator, null, referenceDesignator,
					componentAffectedQuantity, null, null, notes, componentSerialFlag, componentLotFlag, "N", null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, componentPartDatColId, "N", "N", null, null, null, null, null, null, null,
					null, null, null, componentUOM, null);
			updateComponent = false;
		}

		if (updateComponent) {

			discrepancyDao.updateDiscrepancyComponentInfo(discrepancyId,
					discrepancyLineNumber, componentPartDatColId,
					componentItemId, componentAffectedQuantity,
					componentSerialFlag, componentLotFlag);
		}
		return componentPartDatColId;
	}

	protected List deleteOldComponentSerials( final String discrepancyId, final Number discrepancyLineNumber,
							final String componentSerialNo, final String componentLotNo, final String componentPartDatColId,
							final String componentItemId, final List oldBuildSerials, final List newComponentSerials )
	{

		// Removes component serials the user no longer lists. Builds the new component maps
		// (serial, lot, part data collection id, item id) into the caller's newComponentSerials,
		// computes old minus new, and deletes each stale entry under every build serial, using
		// part number, revision and reference designator of the first component row. Returns all
		// old component serials, unchanged.
		final List oldComponentSerials = discrepancyDao.selectDiscrepancyComponentSerials( discrepancyId, discrepancyLineNumber );

		final List tempComponentSerials = new ArrayList();
		tempComponentSerials.addAll( oldComponentSerials );

		final String[] serialsArray = parse.parse( componentSerialNo, ";", false );

		for ( int i = 0; i < serialsArray.length; i++ )
		{
			final Map map = new HashMap();
			map.put( "SERIAL_NO", serialsArray[ i ] );
			map.put( "LOT_NO", componentLotNo );
			map.put( "PART_DAT_COL_ID", componentPartDatColId );
			map.put( "ITEM_ID", componentItemId );

			newComponentSerials.add( map );
		}

		tempComponentSerials.removeAll( newComponentSerials );

		final Iterator buildItemSerialsIterator = oldBuildSerials.listIterator();
		// Stops at once when nothing is stale; otherwise the same stale set is deleted once per
		// build serial.
		while ( buildItemSerialsIterator.hasNext() && ( tempComponentSerials.size() > 0 ) )
		{
			String oldComponentPartNumner = "";
			String oldComponentPartChange = "";
			String oldReferenceDesignator = "";

			final Map buildItemerialsMap = (Map) buildItemSerialsIterator.next();
			final String buildItemSerialNo = (String) buildItemerialsMap.get( "SERIAL_NO" );
			final String buildItemLotNo = (String) buildItemerialsMap.get( "LOT_NO" );

			final List oldComponentInfo = discrepancyDao.selectDiscrepancyComponentInformation( discrepancyId, discrepancyLineNumber );
			final Iterator oldComponentInfoIterator = oldComponentInfo.listIterator();
			if ( oldComponentInfoIterator.hasNext() )
			{
				final Map oldComponentInfoMap = (Map) oldComponentInfoIterator.next();
				oldComponentPartNumner = (String) oldComponentInfoMap.get( "PART_NO" );
				oldComponentPartChange = (String) oldComponentInfoMap.get( "PART_CHG" );
				oldReferenceDesignator = (String) oldComponentInfoMap.get( "REF_DES" );
			}

			final Iterator deleteSerialsIterator = tempComponentSerials.listIterator();
			while ( deleteSerialsIterator.hasNext() )
			{
				final Map deletedSerialsMap = (Map) deleteSerialsIterator.next();
				final String compSerialNo = (String) deletedSerialsMap.get( "SERIAL_NO" );
				final String compLotNo = (String) deletedSerialsMap.get( "LOT_NO" );
				final String tempComponentPartDatColId = (String) deletedSerialsMap.get( "PART_DAT_COL_ID" );

				discrepancy.deleteSerial( discrepancyId, discrepancyLineNumber, oldComponentPartNumner,
								oldComponentPartChange, oldReferenceDesignator, compSerialNo,
								compLotNo, buildItemSerialNo, buildItemLotNo, tempComponentPartDatColId );

			}
		}
		return oldComponentSerials;
	}

	protected void raiseErrorIfSerialOrLotNotExistInOrder( final String discrepancyId, final Number discrepancyLineNumber,
					final String orderNumber, final String serialFlag, final String serialNo, final String lotNo, final String orderId )
	{
		// Compare serialNo and LotNo against the order serialNo and LotNo For a
		// Chaptured Order Number
		String oldOrderNumber = " ";

		// Each serial must exist with the lot in the order. On a miss, the error depends on
		// whether the order number changed: a different stored order number names only the order;
		// otherwise serial items name the serial and lot items name the lot.
		try
		{
			oldOrderNumber = discrepancyDao.selectOrderNumber( discrepancyId, discrepancyLineNumber );
		}
		catch ( final EmptyResultDataAccessException exception )
		{
			logger.trace( "1 > Order Number does not exist", exception );
		}
		// Null or empty stored numbers become "x"; a failed lookup leaves " ", which is not empty
		// and stays.
		final String tempOrderNumber = StringUtils.defaultIfEmpty( oldOrderNumber, "x" );

		final String[] serialsArray = parse.parse( serialNo, ";", false );

		for ( int i = 0; i < serialsArray.length; i++ )
		{
			final boolean serialLotExists = discrepancyDao.selectSerialLotInformationExists( orderId, lotNo, serialsArray[ i ] );

			if ( !serialLotExists )
			{
				if ( !StringUtils.equalsIgnoreCase( tempOrderNumber, orderNumber ) )
				{
					message.raiseError( "MFI_56653", orderNumber );
				}
				else if ( StringUtils.equalsIgnoreCase( serialFlag, "Y" ) )
				{
					message.raiseError( "MFI_56641", serialsArray[ i ], orderNumber );
				}
				else
				{
					message.raiseError( "MFI_56642", lotNo, orderNumber );
				}
			}
		}
	}

	/**
	 * Serial component: a serial list is required and its entry count (semicolons + 1) must equal
	 * component quantity × affected quantity, e.g. "C1;C2;C3;C4" for 2 per unit × 2 units. Flag N
	 * forbids a serial list. Lot flag Y needs a lot number, N forbids one. Flags other than Y or N
	 * skip their check.
	 */
	protected void raiseErrorIfAffectedQtyAndCompSerialsMismatch( final Number affectedQuantity, final String componentSerialFlag,
					final String componentLotFlag, final String componentSerialNo, final String componentLotNo,
					final Number componentAffectedQuantity )
	{
		if ( StringUtils.equalsIgnoreCase( componentSerialFlag, "Y" ) )
		{
			if ( StringUtils.isEmpty( componentSerialNo ) )
			{
				message.raiseError( "MFI_5477506AD1A446C69189A90780DFBF58" );
			}

			final int numberOfComponentSerials = StringUtils.countMatches( componentSerialNo, ";" ) + 1;
			if ( componentAffectedQuantity.intValue() * affectedQuantity.intValue() != numberOfComponentSerials )
			{
				message.raiseError( "MFI_22B8AB21623F4C2CADDC72B1290DC28D" );
			}

		}
		else if ( StringUtils.equalsIgnoreCase( componentSerialFlag, "N" ) )
		{
			if ( StringUtils.isNotEmpty( componentSerialNo ) )
			{
				message.raiseError( "MFI_A6A846AD16674C099515E49A819FED0C" );
			}
		}

		if ( StringUtils.equalsIgnoreCase( componentLotFlag, "Y" ) )
		{
			if ( StringUtils.isEmpty( componentLotNo ) )
			{
				message.raiseError( "MFI_2B05CBF06A6D4D8DA8D484C5FCED5E29" );
			}

		}
		else if ( StringUtils.equalsIgnoreCase( componentLotFlag, "N" ) )
		{
			if ( StringUtils.isNotEmpty( componentLotNo ) )
			{
				message.raiseError( "MFI_0934CA5E8387486C891B72EA3E2036E3" );
			}
		}
	}

	/**
	 * For serial items: rejecting components allows one build unit at most, and the number of
	 * ";"-separated serials must equal the affected quantity as an int, e.g. "A;B" for 2.
	 */
	protected void raiseErrorIfAffectedQtyAndBuildSerialsMismatch( final String serialFlag, final Number affectedQuantity,
					final String serialNo, final String rejectComponentFlag )
	{
		if ( StringUtils.equalsIgnoreCase( serialFlag, "Y" ) )
		{
			if ( StringUtils.equalsIgnoreCase( rejectComponentFlag, "Y" ) )
			{
				if ( affectedQuantity.intValue() > 1 )
				{
					message.raiseError( "MFI_7BB4DB28978645AE95361B8F48F87A28" );
				}
			}
			final int numberOfBuildSerials = StringUtils.countMatches( serialNo, ";" ) + 1;
			if ( affectedQuantity.intValue() != numberOfBuildSerials )
			{
				message.raiseError( "MFI_92D58FA9C44E498F9E22A4A74ACE7AFC" );
			}
		}
	}

	/**
	 * Builds the side note markup of the disposition action: label and last-change line with time
	 * and user, a divider, then the embedded UDV with its parameters. The UDV is read-only when
	 * the block mode for "Disposition Action" is Read Only or the returned tool mode is
	 * ViewModes.VIEW.
	 */
	@Override
	public String dispositionActionSN( final String discrepancyId, final Number discrepancyLineNumber,
					String invokedToolMode )
	{
		final StringBuffer retVal = new StringBuffer();

		final Map dispositionAction = discrepancyDao.selectDispositionActionInfo( discrepancyId, discrepancyLineNumber );

		final String userId = (String) dispositionAction.get( "UPDT_USERID" );
		final String discrepancyLineStatus = (String) dispositionAction.get( "DISC_LINE_STATUS" );
		// The discrepancy service may change the tool mode here; the returned value is the one
		// tested below.
		invokedToolMode = discrepancy.changeToolStateValueIfActiveDiAndUserHasNotQueuePriv( discrepancyLineStatus,
						invokedToolMode );
		String readonly = "@READONLY=0";
		final List discBlockInfo = discrepancy.selectBlockModeInfo( discrepancyId, discrepancyLineNumber, "DISCREPANCY" );
		final String discDescBlockMode = discrepancy.selectBlockMode( discBlockInfo, "Disposition Action",
						discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber );
		if ( StringUtils.equalsIgnoreCase( discDescBlockMode, "Read Only" )
						|| StringUtils.equalsIgnoreCase( invokedToolMode, "ViewModes.VIEW" ) )
		{
			readonly = "@READONLY=1";
		}

		retVal.append( "<IMG \"LabelProposedDispositionAction,@Transparent=False\"><S=@CHANGEMSG>   " //$NON-NLS-1$
						+ message.buildUnformattedMessage( "", "MFI_E6EC8F079A2E49A283D84756C9514DD4", dateUtils.getAssembleTimezoneDate( (Date) dispositionAction.get( "TIME_STAMP" ) ), userId, false ) ); //$NON-NLS-1$ //$NON-NLS-2$

		retVal.append( "</S>\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n" ); //$NON-NLS-1$
		retVal.append( "<IMG \"MFI_9DA37338685F43199DEE9C30C13690F7(DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber + ",CALLED_FROM=" + "DispositionAction" + ",CURRENT_BLOCK=" + "Disposition Action" + "," + readonly + ").@UDV\">" ) //$NON-NLS-1$
						.append( "\n" ); //$NON-NLS-1$

		return retVal.toString();
	}

	@Override
	public String discDescAndSupportDataSN( final String discrepancyId, final Number discrepancyLineNumber,
					final String invokedToolMode )
	{
		// Builds the side note for the description and support data. Availability dates are
		// shifted to the client time zone and formatted with the session date mask, empty when
		// missing; AUTO_UPDATE_TO_IMPLEMENTED Y shows Automatically, anything else Manually. USER
		// items skip the assembly, product and supplier lines; supplier lines appear only when
		// getSupplierPartInfo returned a row.
		final StringBuffer retVal = new StringBuffer();

		final Map discSupportData = discrepancyDao.selectDiscDescAndSuportData( discrepancyId, discrepancyLineNumber );

		final String userId = (String) discSupportData.get( "UPDT_USERID" );
		String setToImplemented = (String) discSupportData.get( "AUTO_UPDATE_TO_IMPLEMENTED" );
		final String discrepancyLineStatus = (String) discSupportData.get( "DISC_LINE_STATUS" );
		final Date replacePartAvailability = dateUtils.tzShiftToClient( (Date) discSupportData.get( "AVAILABL_DATE_REPLACEMENT_PART" ) );
		final Date personnelAvailability = dateUtils.tzShiftToClient( (Date) discSupportData.get( "AVAILABL_DATE_PERFORM_WORK" ) );
		final SimpleDateFormat formatter = new SimpleDateFormat( parameters.getClientSessionParameter( "@DATE_MASK" ) );
		String replacePartAvailability1 = "";
		String personnelAvailability1 = "";

		if ( replacePartAvailability != null )
		{
			replacePartAvailability1 = formatter.format( replacePartAvailability );
		}

		if ( personnelAvailability != null )
		{
			personnelAvailability1 = formatter.format( personnelAvailability );
		}

		if ( StringUtils.equalsIgnoreCase( setToImplemented, "Y" ) )
		{
			setToImplemented = "Automatically";
		}
		else
		{
			setToImplemented = "Manually";
		}

		// Same read-only rule as the disposition action side note, but for the "Discrepancy Item
		// Description" block.
		final String readonly = getReadOnlyValueFromDiscBlockInfoAndCurrentQueuePrivilege( discrepancyId, discrepancyLineNumber, discrepancyLineStatus, invokedToolMode );

		final String instructionType = (String) discSupportData.get( "DISC_TYPE" );
		assembleLabelAndDividerFromInstructionType( retVal, discSupportData, userId, instructionType );

		retVal.append( "<IMG \"MFI_4ED1A1A9E2CF481EA05AA0D342A43975(DISC_ID=" + discrepancyId + ",DISC_LINE_NO=" + discrepancyLineNumber + ",CALLED_FROM=" + "DiscDescAndSupportSideNote" + "," + readonly + ").@UDV\">" ).append( "\n" ); //$NON-NLS-1$
		retVal.append( "Customer Ref No: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "CUSTOMER_REF_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Originator's Company ID: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ORIG_COMPANY_ID" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Originator's Company Name: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ORIG_COMPANY_NAME" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Customer ID: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "CUST_ID" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Customer Description: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "CUST_DESC" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Revision/Issue: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "REVISION_ISSUE" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Notification of Regulatory Agency(ies): <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "NOTIFICATION_AGENCY" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Availability of Replacement Parts: <C=30>" + replacePartAvailability1 + "\n" ) //$NON-NLS-1$
						.append( "Availability of Personnel to Perform Work: <C=30>" + personnelAvailability1 + "\n" ) //$NON-NLS-1$
						.append( "In Service Unit(s) Affected: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "INSERVICE_UNIT_AFFECTED_FLAG" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Set to Implemented: <C=30>" + setToImplemented + "\n" ); //$NON-NLS-1$ //$NON-NLS-2$

		boolean isDiscSQA = false;
		if ( StringUtils.equalsIgnoreCase( instructionType, "SQA" ) || StringUtils.equalsIgnoreCase( instructionType, "Audit" ) )
		{
			isDiscSQA = true;
		}

		// SQA and Audit lines are flagged so the supplier part query can tell them apart.
		final Map supplierPartInfo = getSupplierPartInfo( discrepancyId, discrepancyLineNumber, isDiscSQA );

		retVal.append( "Over Max/ Under Min: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "OVERMAX_UNDERMIN" ), "N" ) + "\n" ); //$NON-NLS-1$ //$NON-NLS-2$

		if ( !StringUtils.equalsIgnoreCase( instructionType, "USER" ) )
		{
			retVal.append( "Assembly Dwg No: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ASSEMBLY_DWG_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
							.append( "Final Product Manufacturer S/N: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "FINAL_PRODUCT_MANUFACTURER_SN" ), "N" ) + "\n" ) //$NON-NLS-1$
							.append( "Product Category: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "PRODUCT_CATEGORY" ), "N" ) + "\n" ); //$NON-NLS-1$

			if ( supplierPartInfo != null )
			{
				retVal.append( "Supplier Part Number: <C=30>" + wrapUtils.wrapValue( (String) supplierPartInfo.get( "SUPP_PART_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
								.append( "Supplier Part Revision: <C=30>" + wrapUtils.wrapValue( (String) supplierPartInfo.get( "SUPP_PART_CHG" ), "N" ) + "\n" ); //$NON-NLS-1$
			}
		}

		retVal.append( "LRU Part No: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "LRU_PART_NO" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "ATA Chapter: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "ATA_CHAPTER" ), "N" ) + "\n" ) //$NON-NLS-1$
						.append( "Distribution: <C=30>" + wrapUtils.wrapValue( (String) discSupportData.get( "DISTRIBUTION" ), "N" ) + "\n" ); //$NON-NLS-1$

		String originalText = retVal.toString();

		// Replaces the exact search text wherever it occurs in the assembled markup for USER
		// items.
		if ( StringUtils.equalsIgnoreCase( instructionType, "USER" ) )
		{
			final String searchText = "<IMG \"LabelDiscrepancyDescription,@Transparent=False\">";
			final String modifiedText = "<IMG \"LabelFindingDescription,@Transparent=False\">";
			originalText = StringUtils.replace( originalText, searchText, modifiedText );
		}
		return originalText;
	}

	/**
	 * Null when the query does not return a single row; EmptyResultDataAccessException is a
	 * subclass of IncorrectResultSizeDataAccessException, so both none and too many are caught.
	 */
	protected Map getSupplierPartInfo( final String discrepancyId, final Number discrepancyLineNumber, final boolean isDiscSQA )
	{
		Map supplierPartInfo = null;
		try
		{
			supplierPartInfo = discrepancyDao.selectSupplierPartNumberChange( discrepancyId, discrepancyLineNumber, isDiscSQA );

		}
		catch ( final IncorrectResultSizeDataAccessException exception )
		{
			logger.debug( exception.getMessage(), exception );
		}
		return supplierPartInfo;
	}

	protected String getReadOnlyValueFromDiscBlockInfoAndCurrentQueuePrivilege( final String discrepancyId, final Number discrepancyLineNumber,
					final String discrepancyLineStatus, String invokedToolMode )
	{
		invokedToolMode = discrepancy.changeToolStateValueIfActiveDiAndUserHasNotQueuePriv( discrepancyLineStatus,
						invokedToolMode );
		String readonly = "@READONLY=0";
		final List discBlockInfo = discrepancy.selectBlockModeInfo( discrepancyId, discrepancyLineNumber, "DISCREPANCY" );
		final String discDescBlockMode = discrepancy.selectBlockMode( discBlockInfo, "Discrepancy Item Description",
						discrepancyLineStatus, "DISC", discrepancyId, discrepancyLineNumber );
		if ( StringUtils.equalsIgnoreCase( discDescBlockMode, "Read Only" )
						|| StringUtils.equalsIgnoreCase( invokedToolMode, "ViewModes.VIEW" ) )
		{
			readonly = "@READONLY=1";
		}
		return readonly;
	}

	/**
	 * Audit and USER lines get the finding label, all others the discrepancy label.
	 */
	protected void assembleLabelAndDividerFromInstructionType( final StringBuffer retVal, final Map discSupportData, final String userId,
					final String instructionType )
	{
		String labelName = "";
		if ( StringUtils.equalsIgnoreCase( instructionType, "Audit" ) || StringUtils.equalsIgnoreCase( instructionType, "USER" ) )
		{
			labelName = "LabelFindingDescriptionSideNote";
		}
		else
		{
			labelName = "LabelDiscrepancyDescriptionSideNote";
		}

		retVal.append( "<IMG \"" + labelName + ",@Transparent=False\">" ).append( "\n" ).append( message.buildUnformattedMessage( "", "MFI_E6EC8F079A2E49A283D84756C9514DD4", dateUtils.getAssembleTimezoneDate( (Date) discSupportData.get( "TIME_STAMP" ) ), userId, false ) )
						.append( "  " ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		retVal.append( "\n<SHAPE=divider(color=$997050,height=2,width=1000)>\n" ); //$NON-NLS-1$
	}

	@SuppressWarnings("unchecked")
	public void updateDefectClassification(final String discrepancyId, final Number discrepancyLineNumber,
			final String processType, final String defectType, final String symptomType, final String causeType)
	{
		// Replaces each of the four classifications (process, defect, symptom, cause) that differs
		// case-insensitively from the stored one: all rows of that kind are deleted and the new
		// value inserted when non-empty, so an empty value clears it. A missing stored value
		// counts as empty.
		String oldProcessType = "";
		try
		{
			oldProcessType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_PROCESS", "PROCESS_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		if(StringUtils.equalsIgnoreCase(processType, oldProcessType) == false)
		{
			discrepancyDao.deleteDiscrepancyProcess(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(processType))
			{
				discrepancyDao.insertDiscrepancyItemResponseProcess(discrepancyId, discrepancyLineNumber, processType, ContextUtil.getUsername(), defectType);
			}
		}

		String oldDefectType = "";
		try
		{
			oldDefectType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_DEFECT", "DEFECT_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		if(StringUtils.equalsIgnoreCase(defectType, oldDefectType) == false)
		{
			discrepancyDao.deleteDiscrepancyDefect(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(defectType))
			{
				// Defect rows are inserted with count 1 and the process type.
				discrepancyDao.insertDiscrepancyDefect(discrepancyId, discrepancyLineNumber, defectType, NumberUtils.INTEGER_ONE, ContextUtil.getUsername(), processType);
			}
		}

		String oldSymptomType = "";
		try
		{
			oldSymptomType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_SYMPTOM", "SYMPTOM_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		if(StringUtils.equalsIgnoreCase(symptomType, oldSymptomType) == false)
		{
			discrepancyDao.deleteDiscrepancySymptom(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(symptomType))
			{
				discrepancyDao.insertDiscrepancySymptom(discrepancyId, discrepancyLineNumber, symptomType, ContextUtil.getUsername());
			}
		}

		String oldCauseType = "";
		try
		{
			oldCauseType = discrepancyDao.selectDefectClassificationType(discrepancyId, discrepancyLineNumber, "SFQA_DISC_CAUSE", "CAUSE_TYPE");
		} catch (final EmptyResultDataAccessException e)
		{
			logger.debug(e.getMessage(), e);
		}

		if(StringUtils.equalsIgnoreCase(causeType, oldCauseType) == false)
		{
			discrepancyDao.deleteDiscrepancyCause(discrepancyId, discrepancyLineNumber);
			if(StringUtils.isNotEmpty(causeType))
			{
				// Cause rows go through the corrective action DAO with defect and process types
				// and "Y".
				caDiscrepancyItemDao.insertDiscrepancyCause(discrepancyId, discrepancyLineNumber, causeType, null, ContextUtil.getUsername(), defectType, null, null,
						processType, "Y");
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void updateComponentDisposition(final String discrepancyId, final Number discrepancyLineNumber,
			final String componentDispositionType, final String dispositionOrderId,
			final String operationNumber, final String stepNumber)
	{
		// Sets a component's disposition type and copies removal and reinstall work into the
		// disposition order. Removal and reinstall are copied in separate calls when their flag is
		// Y or P, each passing null for the other flag, so both can run for one component.
		final Map discrepancyComponentInfo = discrepancyDao.selectDiscrepancyComponentInfo(discrepancyId, discrepancyLineNumber, componentDispositionType);
		final String itemId = (String) discrepancyComponentInfo.get("ITEM_ID");
		final String partDataCollectionId = (String) discrepancyComponentInfo.get("PART_DAT_COL_ID");
		final String removeInDispositionFlag = (String) discrepancyComponentInfo.get("REMOVE_IN_DISP_FLAG");
		final String reinstallInDispositionFlag = (String) discrepancyComponentInfo.get("REINSTALL_IN_DISP_FLAG");
		final String partNumber = (String) discrepancyComponentInfo.get("PART_NO");
		final String partChange = (String) discrepancyComponentInfo.get("PART_CHG");
		final String referenceDesignator = (String) discrepancyComponentInfo.get("REF_DES");
		final Number affectedQuantity = (Number) discrepancyComponentInfo.get("AFFECTED_QTY");
		final String finalCompDispFlag = (String) discrepancyComponentInfo.get("FINAL_COMPONENT_DISP_FLAG");

		discrepancyDao.updateDiscrepancyComponentDisposition(discrepancyId, discrepancyLineNumber, partDataCollectionId, itemId, componentDispositionType,
				ContextUtil.getUsername(), finalCompDispFlag);

		if(StringUtils.equalsIgnoreCase(removeInDispositionFlag, "Y")
				|| StringUtils.equalsIgnoreCase(removeInDispositionFlag, "P"))
		{
			discrepancy.copyDisposition(dispositionOrderId, discrepancyId, discrepancyLineNumber, partNumber, partChange, itemId, referenceDesignator, affectedQuantity,
					operationNumber, removeInDispositionFlag, null, stepNumber, partDataCollectionId, componentDispositionType);
		}

		if(StringUtils.equalsIgnoreCase(reinstallInDispositionFlag, "Y")
				|| StringUtils.equalsIgnoreCase(reinstallInDispositionFlag, "P"))
		{
			discrepancy.copyDisposition(dispositionOrderId, discrepancyId, discrepancyLineNumber, partNumber, partChange, itemId, referenceDesignator, affectedQuantity,
					operationNumber, null, reinstallInDispositionFlag, stepNumber, partDataCollectionId, componentDispositionType);
		}
	}

	@SuppressWarnings("unchecked")
	public void updateItemDispositionPre(final String discrepancyId, final Number discrepancyLineNumber,
			final String partNumber, final String partChange, final String orderNumber,
			final String operationNumber, String dispositionType, final String dispositionDocumentType,
			final String dispositionDocumentNumber, final String dispositionDocumentRevision,
			String customerNotificationFlag, final String ucfDiscrepancyItemVch1,
			final String ucfDiscrepancyItemVch2, final String ucfDiscrepancyItemVch3,
			final String ucfDiscrepancyItemVch4, final String ucfDiscrepancyItemVch5,
			final String ucfDiscrepancyItemVch6, final String ucfDiscrepancyItemVch7,
			final String ucfDiscrepancyItemVch8, final String ucfDiscrepancyItemVch9,
			final String ucfDiscrepancyItemVch10, final String ucfDiscrepancyItemVch11,
			final String ucfDiscrepancyItemVch12, final String ucfDiscrepancyItemVch13,
			final String ucfDiscrepancyItemVch14, final String ucfDiscrepancyItemVch15,
			final Number ucfDiscrepancyItemNumber1, final Number ucfDiscrepancyItemNumber2,
			final Number ucfDiscrepancyItemNumber3, final Number ucfDiscrepancyItemNumber4,
			final Number ucfDiscrepancyItemNumber5, final String ucfDiscrepancyItemFlag1,
			final String ucfDiscrepancyItemFlag2, final String ucfDiscrepancyItemFlag3,
			final String ucfDiscrepancyItemFlag4, final String ucfDiscrepancyItemFlag5,
			final Date ucfDiscrepancyItemDate1, final Date ucfDiscrepancyItemDate2,
			final Date ucfDiscrepancyItemDate3, final Date ucfDiscrepancyItemDate4,
			final Date ucfDiscrepancyItemDate5, final String ucfDiscrepancyItemVch2551,
			final String ucfDiscrepancyItemVch2552, final String ucfDiscrepancyItemVch2553,
			final String ucfDiscrepancyItemVch40001, final String ucfDiscrepancyItemVch40002,
			final String calledFrom, String dispositionInstructionType, final String workFlow)
	{
		// Stores the disposition of an item and starts instructions when needed. SCRAP needs the
		// QA_SCRAP privilege. Instructions start when the new type requires them and either the
		// old type did not, or both did and the instruction type changed. Example: old flag N, new
		// Y starts; old Y, new Y with the same type does not; new N does not.
		if(StringUtils.equalsIgnoreCase(dispositionType, "SCRAP"))
		{
			validator.checkUserPrivilege("QA_SCRAP");
		}

		final Map discrepancyItemMap = discrepancyDao.selectDiscrepancyItemInformation2(discrepancyId, discrepancyLineNumber);
		final String oldDiscrepancyType = (String) discrepancyItemMap.get("DISC_TYPE");
		final String oldDispositionType = (String) discrepancyItemMap.get("DISP_TYPE");
		String oldDispositionInstructionType = (String) discrepancyItemMap.get("DISP_INSTR_TYPE");
		final String dispositionOrderId = (String) discrepancyItemMap.get("DISP_ORDER_ID");
		final String orderId = (String) discrepancyItemMap.get("ORDER_ID");
		final String alterationId = (String) discrepancyItemMap.get("ALT_ID");
		final Number oldAffectedQuantity = (Number) discrepancyItemMap.get("AFFECTED_QTY");
		final String discLineStatus = (String) discrepancyItemMap.get("DISC_LINE_STATUS");
		String oldDispositionInstructionFlag = (String) discrepancyItemMap.get("DISP_INSTR_FLAG");

		// A missing old flag counts as N.
		oldDispositionInstructionFlag = StringUtils.defaultIfEmpty(oldDispositionInstructionFlag, "N");

		// Validates the pairing and returns the new type's instruction flag.
		final String dispInstructionFlag = validateDispositionTypeDispInstructions(dispositionType, dispositionInstructionType, oldDiscrepancyType, orderId);
		// The action block must be completed again after every disposition change.
		discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, "Disposition Action", "PENDING");

		customerNotificationFlag = StringUtils.defaultIfEmpty(customerNotificationFlag, "N");

		discrepancy.updateItemDisposition(discrepancyId, discrepancyLineNumber, partNumber, partChange, orderNumber,
				operationNumber, dispositionType, dispositionDocumentType, dispositionDocumentNumber,
				dispositionDocumentRevision, customerNotificationFlag, ucfDiscrepancyItemVch1,
				ucfDiscrepancyItemVch2, ucfDiscrepancyItemVch3, ucfDiscrepancyItemVch4, ucfDiscrepancyItemVch5,
				ucfDiscrepancyItemVch6, ucfDiscrepancyItemVch7, ucfDiscrepancyItemVch8, ucfDiscrepancyItemVch9,
				ucfDiscrepancyItemVch10, ucfDiscrepancyItemVch11, ucfDiscrepancyItemVch12,
				ucfDiscrepancyItemVch13, ucfDiscrepancyItemVch14, ucfDiscrepancyItemVch15,
				ucfDiscrepancyItemNumber1, ucfDiscrepancyItemNumber2, ucfDiscrepancyItemNumber3,
				ucfDiscrepancyItemNumber4, ucfDiscrepancyItemNumber5, ucfDiscrepancyItemFlag1,
				ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4,
				ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2,
				ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,
				ucfDiscrepancyItemVch2551, ucfDiscrepancyItemVch2552, ucfDiscrepancyItemVch2553,
				ucfDiscrepancyItemVch40001, ucfDiscrepancyItemVch40002, null);

		// Treat a null disposition instruction type as NONE for both the new and the old value
		oldDispositionInstructionType = StringUtils.defaultIfEmpty(oldDispositionInstructionType, "NONE");

		// Null or empty types compare as NONE on both sides.
		String tempDispositionInstructionType = dispositionInstructionType;
		tempDispositionInstructionType = StringUtils.defaultIfEmpty(tempDispositionInstructionType, "NONE");

		if((StringUtils.equalsIgnoreCase(oldDispositionInstructionFlag, dispInstructionFlag)
				&& StringUtils.equalsIgnoreCase(dispInstructionFlag, "Y")
				&& !StringUtils.equalsIgnoreCase(tempDispositionInstructionType, oldDispositionInstructionType))
				|| (!StringUtils.equalsIgnoreCase(oldDispositionInstructionFlag, dispInstructionFlag)
						&& StringUtils.equalsIgnoreCase(dispInstructionFlag, "Y")))
		{
			startInstrDispositionPre(discrepancyId, discrepancyLineNumber, dispositionInstructionType, workFlow);

			boolean updateDispositioninstructionType = true;

			// Alteration-based types are only stored when the order has no alteration status
			// and more than one operation alteration record
			if(StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions")
					|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "Include/Exclude Work Scope"))
			{
				// Alteration-based types are stored only when the order has no alteration status
				// and more than one operation alteration row.
				updateDispositioninstructionType = false;
				final Map orderDescription = orderDao.selectOrderDetails(orderId);
				final String orderAlterationId = (String) orderDescription.get("ALT_ID");
				final String alterationStatus = (String) orderDescription.get("ALT_STATUS");

				if(StringUtils.isEmpty(alterationStatus))
				{
					final List operationAlterDetails = operationDao.selectOperationAlterationDetails(orderId, null);
					if(operationAlterDetails.size() > 1)
					{
						updateDispositioninstructionType = true;
					}
				}
			}
			if(updateDispositioninstructionType)
			{
				dispositionInstruction.updateDispositionInstructionType(discrepancyId, discrepancyLineNumber, dispositionInstructionType);
			}
			// Leaving an append type (old type contains "Append to Operation") scrolls to the
			// disposition action; every other case refreshes the instruction view.
			if(StringUtils.contains(oldDispositionInstructionType, "Append to Operation") &&
					!StringUtils.equalsIgnoreCase(tempDispositionInstructionType, oldDispositionInstructionType))
			{
				dispositionInstruction.scrollToDispositionAction(discrepancyId, discrepancyLineNumber);
			}
			else
			{
				event.refresh_alias("DispositionInstructions");
			}

		}

		final String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		// WO lines offer the tab completion UDV afterwards.
		if(StringUtils.equalsIgnoreCase(instructionType, "WO"))
		{
			showCompleteTabUDV(discrepancyId, discrepancyLineNumber, "Disposition Action", null);
		}

	}

	@SuppressWarnings("unchecked")
	protected String validateDispositionTypeDispInstructions(final String dispositionType, final String dispositionInstructionType,
			final String oldDiscrepancyType, final String orderId)
	{
		// Flags start at N and are looked up for a non-empty type other than NONE; a looked-up
		// null flag makes neither flag rule in validateDispTypeDispInstr fire.
		String dispInstructionFlag = "N";
		String enableVerifyReworkHold = "N";

		if(StringUtils.isNotEmpty(dispositionType) && !StringUtils.equalsIgnoreCase(dispositionType, "NONE"))
		{
			final Map dispositionInfo = discrepancyDao.selectDispositionType(dispositionType, oldDiscrepancyType);
			dispInstructionFlag = (String) dispositionInfo.get("DISP_INSTR_FLAG");
			enableVerifyReworkHold = (String) dispositionInfo.get("ENABLE_VERIFY_REWORK_HOLD");
		}

		validateDispTypeDispInstr(dispositionType, dispositionInstructionType, orderId, dispInstructionFlag, enableVerifyReworkHold, oldDiscrepancyType);

		return dispInstructionFlag;
	}

	protected void validateDispTypeDispInstr(final String dispositionType, final String dispositionInstructionType,
			final String orderId, final String dispInstructionFlag)
	{
		// Passes null rework-hold and discrepancy type, so the verify-rework-hold message cannot
		// appear on this path.
		validateDispTypeDispInstr(dispositionType, dispositionInstructionType, orderId, dispInstructionFlag, null, null);

	}

	protected void validateDispTypeDispInstr(final String dispositionType, final String dispositionInstructionType,
			final String orderId, final String dispInstructionFlag, final String enableVerifyReworkHold,
			final String discType)
	{
		// For append and alter types the item's order must not be alteration-locked; append types
		// whose disposition type has instruction and verify-rework-hold flags Y show an
		// informational message, except for the two SQUAWK discrepancy types. Then flag Y needs an
		// instruction type other than empty or NONE, and flag N forbids one; e.g. flag N with
		// "Append to Operation" raises an error.
		if(StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation")
				|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "Alter Existing Instructions"))
		{
			if(StringUtils.isNotEmpty(orderId))
			{
				final Map orderInfoMap = orderDao.selectOrderDescription(orderId);
				final String alterationLocked = (String) orderInfoMap.get("ALTER_LOCKED");

				if(StringUtils.equalsIgnoreCase(alterationLocked, "Y"))
				{
					// Unlike startInstrDisposition, the message here carries the order's own
					// number.
					final String orderNo = (String) orderInfoMap.get("ORDER_NO");
					message.raiseError("MFI_C0FDA1D0112E44BDB390FA9B85657052", orderNo);
				}
			}

			// Uses case-sensitive equals for the flags, unlike the other checks.
			if("Y".equals(dispInstructionFlag)
					&& "Y".equals(enableVerifyReworkHold)
					&& StringUtils.equalsIgnoreCase(dispositionInstructionType, "Append to Operation")
					&& !StringUtils.equalsIgnoreCase(discType, "SQUAWK Build Part")
					&& !StringUtils.equalsIgnoreCase(discType, "SQUAWK Component"))
			{
				message.showMessage("MFI_721628AF816A4CDABB84B7F0481F8D28");
			}
		}

		if(StringUtils.equalsIgnoreCase(dispInstructionFlag, "Y")
				&& (StringUtils.isEmpty(dispositionInstructionType)
						|| StringUtils.equalsIgnoreCase(dispositionInstructionType, "NONE")))
		{
			message.raiseError("MFI_05C88B3450FB47A28757C1FD75A29908", dispositionType);
		}

		if(StringUtils.equalsIgnoreCase(dispInstructionFlag, "N") && StringUtils.isNotEmpty(dispositionInstructionType)
				&& !StringUtils.equalsIgnoreCase(dispositionInstructionType, "NONE"))
		{
			message.raiseError("MFI_33");
		}
	}

	@Override
	public void insertItemPre(String discrepancyType, String routeType, final String poNumber,
			final String discrepancyTitle, final String partNumber, final String partChange,
			final String program, final String rejectWorkLocation,
			final String ucfDiscrepancyVch1, String ucfDiscrepancyVch2, final String ucfDiscrepancyVch3,
			final String ucfDiscrepancyVch4, final String ucfDiscrepancyVch5, final String ucfDiscrepancyVch6,
			final String ucfDiscrepancyVch7, final String ucfDiscrepancyVch8, final String ucfDiscrepancyVch9,
			final String ucfDiscrepancyVch10, final String ucfDiscrepancyVch11, final String ucfDiscrepancyVch12,
			final String ucfDiscrepancyVch13, final String ucfDiscrepancyVch14, final String ucfDiscrepancyVch15,
			final Number ucfDiscrepancyNumber1, final Number ucfDiscrepancyNumber2, final Number ucfDiscrepancyNumber3,
			final Number ucfDiscrepancyNumber4, final Number ucfDiscrepancyNumber5, final String ucfDiscrepancyItemFlag1,
			final String ucfDiscrepancyItemFlag2, final String ucfDiscrepancyItemFlag3, final String ucfDiscrepancyItemFlag4,
			final String ucfDiscrepancyItemFlag5, final Date ucfDiscrepancyItemDate1, final Date ucfDiscrepancyItemDate2,
			final Date ucfDiscrepancyItemDate3, final Date ucfDiscrepancyItemDate4, final Date ucfDiscrepancyItemDate5,
			final String ucfDiscrepancyVch2551, final String ucfDiscrepancyVch2552, final String ucfDiscrepancyVch2553,
			final String ucfDiscrepancyVch40001, final String ucfDiscrepancyVch40002
			, final String responsibleSupplierCode)
		{
		// Delegates with a null instruction type.
		insertItemPre(discrepancyType, routeType, poNumber, discrepancyTitle, partNumber, partChange, program,
			rejectWorkLocation, ucfDiscrepancyVch1, ucfDiscrepancyVch2, ucfDiscrepancyVch3,
			ucfDiscrepancyVch4, ucfDiscrepancyVch5, ucfDiscrepancyVch6, ucfDiscrepancyVch7,
			ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10, ucfDiscrepancyVch11,
			ucfDiscrepancyVch12, ucfDiscrepancyVch13, ucfDiscrepancyVch14, ucfDiscrepancyVch15,
			ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3, ucfDiscrepancyNumber4,
			ucfDiscrepancyNumber5, ucfDiscrepancyItemFlag1, ucfDiscrepancyItemFlag2,
			ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1,
			ucfDiscrepancyItemDate2, ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,
			ucfDiscrepancyVch2551, ucfDiscrepancyVch2552, ucfDiscrepancyVch2553, ucfDiscrepancyVch40001,
			ucfDiscrepancyVch40002, responsibleSupplierCode, null);
		}

	@Override
	public void insertProcessType(String discrepancyId, Number discrepancyLineNumber, String processType, String responseWorkLocation, String responseWorkDepartment, String responseWorkCenter, String defectType, Number defectCount, String currentBlock) {
	
		// Insert the process type and defect count through the discrepancy helper
		discrepancyHelper.insertProcessType(discrepancyId, discrepancyLineNumber, processType, responseWorkLocation, responseWorkDepartment, responseWorkCenter, defectType, defectCount);

		// Set the block status to PENDING, defaulting to the Cause Analysis block when no block is given
		discrepancy.updateDiscItemBlockStatus(discrepancyId, discrepancyLineNumber, StringUtils.isEmpty(currentBlock) ? "Cause Analysis" : currentBlock, "PENDING");
	}

	/**
	 * Delegates with a null assignWorkflowHighestQueue.
	 */
	public void insertItemPre (
			String discrepancyType,
			String routeType,
			String poNumber,
			String discrepancyTitle,
			String partNumber,
			String partChange,
			String program,
			String rejectWorkLocation,
			String ucfDiscrepancyVch1,
			String ucfDiscrepancyVch2,
			String ucfDiscrepancyVch3,
			String ucfDiscrepancyVch4,
			String ucfDiscrepancyVarchar5,
			String ucfDiscrepancyVch6,
			String ucfDiscrepancyVch7,
			String ucfDiscrepancyVch8,
			String ucfDiscrepancyVch9,
			String ucfDiscrepancyVch10,						
			String ucfDiscrepancyVch11,
			String ucfDiscrepancyVch12,
			String ucfDiscrepancyVch13,
			String ucfDiscrepancyVch14,
			String ucfDiscrepancyVch15,
			Number ucfDiscrepancyNumber1,
			Number ucfDiscrepancyNumber2,
			Number ucfDiscrepancyNumber3,
			Number ucfDiscrepancyNumber4,
			Number ucfDiscrepancyNumber5,
			String ucfDiscrepancyItemFlag1,
			String ucfDiscrepancyItemFlag2,
			String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4,
			String ucfDiscrepancyItemFlag5,
			Date ucfDiscrepancyItemDate1,
			Date ucfDiscrepancyItemDate2,
			Date ucfDiscrepancyItemDate3,
			Date ucfDiscrepancyItemDate4,
			Date ucfDiscrepancyItemDate5,
			String ucfDiscrepancyVchar2551,
			String ucfDiscrepancyVchar2552,
			String ucfDiscrepancyVchar2553,
			String ucfDiscrepancyVchar40001,
			String ucfDiscrepancyVchar40002,
			String responsibleSupplierCode,
			String discInstructionsType) {

		/**
		 * Call insertItemPre() with assignWorkflowHighestQueue set to null.
		 */
		insertItemPre(discrepancyType, routeType, poNumber, discrepancyTitle, partNumber, partChange, program, rejectWorkLocation, ucfDiscrepancyVch1, ucfDiscrepancyVch2, ucfDiscrepancyVch3,
				ucfDiscrepancyVch4, ucfDiscrepancyVarchar5, ucfDiscrepancyVch6, ucfDiscrepancyVch7, ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10, ucfDiscrepancyVch11, ucfDiscrepancyVch12,
				ucfDiscrepancyVch13, ucfDiscrepancyVch14, ucfDiscrepancyVch15, ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3, ucfDiscrepancyNumber4, ucfDiscrepancyNumber5,
				ucfDiscrepancyItemFlag1, ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2,
				ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,ucfDiscrepancyVchar2551, ucfDiscrepancyVchar2552, ucfDiscrepancyVchar2553, ucfDiscrepancyVchar40001, ucfDiscrepancyVchar40002,
				responsibleSupplierCode, discInstructionsType, null);
	}

	/**
	 * Submit a new discrepancy item.
	 * 
	 * @param discrepancyType -
	 *            required -
	 * @param routeType -
	 *            required -
	 * @param discrepancyTitle
	 * @param partNumber -
	 *            required
	 * @param partChange
	 * @param program
	 * @param rejectWorkLocation
	 * @param ucfDiscrepancyVch1
	 * @param ucfDiscrepancyVch2
	 * @param ucfDiscrepancyVch3
	 * @param ucfDiscrepancyVch4
	 * @param ucfDiscrepancyVarchar5
	 * @param ucfDiscrepancyVch6
	 * @param ucfDiscrepancyVch7
	 * @param ucfDiscrepancyVch8
	 * @param ucfDiscrepancyVch9
	 * @param ucfDiscrepancyVch10
	 * @param ucfDiscrepancyVch11
	 * @param ucfDiscrepancyVch12
	 * @param ucfDiscrepancyVch13
	 * @param ucfDiscrepancyVch14
	 * @param ucfDiscrepancyVch15
	 * @param ucfDiscrepancyNumber1
	 * @param ucfDiscrepancyNumber2
	 * @param ucfDiscrepancyNumber3
	 * @param ucfDiscrepancyNumber4
	 * @param ucfDiscrepancyNumber5
	 * @param ucfDiscrepancyItemFlag1 
	 * @param ucfDiscrepancyItemFlag2 
	 * @param ucfDiscrepancyItemFlag3 
	 * @param ucfDiscrepancyItemFlag4 
	 * @param ucfDiscrepancyItemFlag5 
	 * @param ucfDiscrepancyItemDate1
	 * @param ucfDiscrepancyItemDate2
	 * @param ucfDiscrepancyItemDate3
	 * @param ucfDiscrepancyItemDate4
	 * @param ucfDiscrepancyItemDate5
	 * @param ucfDiscrepancyVchar2551
	 * @param ucfDiscrepancyVchar2552
	 * @param ucfDiscrepancyVchar2553
	 * @param ucfDiscrepancyVchar40001
	 * @param ucfDiscrepancyVchar40002
	 * @param poNumber
	 * @param responsibleSupplierCode
	 * @param discInstructionsType -
	 *            Discrepancy Instruction Type; suppliers may not raise Audit discrepancies
	 * @return discrepencyId -
	 */
	public String insertItemPre (
			String discrepancyType,
			String routeType,
			String poNumber,
			String discrepancyTitle,
			String partNumber,
			String partChange,
			String program,
			String rejectWorkLocation,
			String ucfDiscrepancyVch1,
			String ucfDiscrepancyVch2,
			String ucfDiscrepancyVch3,
			String ucfDiscrepancyVch4,
			String ucfDiscrepancyVarchar5,
			String ucfDiscrepancyVch6,
			String ucfDiscrepancyVch7,
			String ucfDiscrepancyVch8,
			String ucfDiscrepancyVch9,
			String ucfDiscrepancyVch10,						
			String ucfDiscrepancyVch11,
			String ucfDiscrepancyVch12,
			String ucfDiscrepancyVch13,
			String ucfDiscrepancyVch14,
			String ucfDiscrepancyVch15,
			Number ucfDiscrepancyNumber1,
			Number ucfDiscrepancyNumber2,
			Number ucfDiscrepancyNumber3,
			Number ucfDiscrepancyNumber4,
			Number ucfDiscrepancyNumber5,
			String ucfDiscrepancyItemFlag1,
			String ucfDiscrepancyItemFlag2,
			String ucfDiscrepancyItemFlag3,
			String ucfDiscrepancyItemFlag4,
			String ucfDiscrepancyItemFlag5,
			Date ucfDiscrepancyItemDate1,
			Date ucfDiscrepancyItemDate2,
			Date ucfDiscrepancyItemDate3,
			Date ucfDiscrepancyItemDate4,
			Date ucfDiscrepancyItemDate5,
			String ucfDiscrepancyVchar2551,
			String ucfDiscrepancyVchar2552,
			String ucfDiscrepancyVchar2553,
			String ucfDiscrepancyVchar40001,
			String ucfDiscrepancyVchar40002,
			String responsibleSupplierCode,
			String discInstructionsType,
			String assignWorkflowHighestQueue) {
	
		// check required fields
		validator.checkMandatoryField("Discrepancy Type", discrepancyType);
		// Part number is mandatory with its own message id. Then a workflow with a queue lacking
		// block data is rejected, the instruction type is derived from the discrepancy type,
		// supplier users may not raise Audit items, and the item is created through the WO or SQA
		// service by instruction type.
		validator.checkMandatoryField("Part No", partNumber, "MFI_54835");


		// validate if all queues in selected workflow have BLOCK information - if > 0 don't allow to raise discrepnancy
		boolean isWorkFlowInvalid = discrepancyDao.existsQueueWithoutBlock(discrepancyType, routeType);
		if (isWorkFlowInvalid) {
			message.raiseError("MFI_52862");
		}
		// Retrieve discrepancy instruction type from discrepancy type
		String instructionType = discrepancyDao.selectDiscInstructionTypeFromDiscType(discrepancyType);

		// Suppliers are not permitted to raise Audit discrepancies
		String userId = ContextUtil.getUser().getUsername();
		// User definition of the logged-in user; "Supplier" combined with Audit, from either
		// argument or derived type, is rejected.
		String userDefinition = userDao.selectUserDefinition(userId);
		if ((StringUtils.equalsIgnoreCase("Audit", discInstructionsType)
		        || StringUtils.equalsIgnoreCase("Audit", instructionType)) && 
		    StringUtils.equalsIgnoreCase("Supplier", userDefinition)) {
		    message.raiseError("MFI_E83B584C42374A5D80F17BEDBF29CD4B");
		}

		// An empty revision is stored as N/A.
		if (partChange == null || "".equals(partChange)) {
			partChange = "N/A";
		}
		Map dscItemTypeInfoMap = discrepancyDao.selectItemTypeSubtype(partNumber, partChange);
		String itemType = (String) dscItemTypeInfoMap.get("ITEM_TYPE");
		String itemSubtype = (String) dscItemTypeInfoMap.get("ITEM_SUBTYPE");

		Map itemDescriptionRecord = item.getItemDescriptionInformation(partNumber, partChange, program, rejectWorkLocation);
		String workOrderSerialFlag = (String) itemDescriptionRecord.get("WO_SERIAL_FLAG");
		String workOrderLotFlag = (String) itemDescriptionRecord.get("WO_LOT_FLAG");
		String itemId = (String) itemDescriptionRecord.get("ITEM_ID");
		String uom = (String) itemDescriptionRecord.get("STOCK_UOM");
		// Local buffer whose name hides the injected parameters field; hence this.parameters
		// below.
		StringBuffer parameters = new StringBuffer();
			
		String tempUcfDiscrepancyItemDate1 = null;
		SimpleDateFormat formatter = new SimpleDateFormat(this.parameters.getClientSessionParameter("@DATE_MASK"));
		
		// Dates are formatted with the session date mask; null dates stay null.
		if(ucfDiscrepancyItemDate1!=null)
			tempUcfDiscrepancyItemDate1 = formatter.format(ucfDiscrepancyItemDate1);
		
		String tempUcfDiscrepancyItemDate2 = null;
		if(ucfDiscrepancyItemDate2!=null)
			tempUcfDiscrepancyItemDate2 = formatter.format(ucfDiscrepancyItemDate2);
		
		String tempUcfDiscrepancyItemDate3 = null;
		if(ucfDiscrepancyItemDate3!=null)
			tempUcfDiscrepancyItemDate3 = formatter.format(ucfDiscrepancyItemDate3);
		
		String tempUcfDiscrepancyItemDate4 = null;
		if(ucfDiscrepancyItemDate4!=null)
			tempUcfDiscrepancyItemDate4 = formatter.format(ucfDiscrepancyItemDate4);
		
		String tempUcfDiscrepancyItemDate5 = null;
		if(ucfDiscrepancyItemDate5!=null)
			tempUcfDiscrepancyItemDate5 = formatter.format(ucfDiscrepancyItemDate5);
		
		parameters.append("DISC_TYPE=").append(valueWrapper.wrapValue(discrepancyType)).append(
			",ROUTE_TYPE=").append(valueWrapper.wrapValue(routeType)).append(
			",PO_NUMBER=").append(valueWrapper.wrapValue(poNumber)).append(
			",PO_NO=").append(valueWrapper.wrapValue(poNumber)).append(
			",DISC_TITLE=").append(valueWrapper.wrapValue(discrepancyTitle)).append(
			",PART_NO=").append(valueWrapper.wrapValue(partNumber)).append(
			",PART_CHG=").append(valueWrapper.wrapValue(partChange)).append(
			",ITEM_ID=").append(valueWrapper.wrapValue(itemId)).append(
			",ITEM_TYPE=").append(valueWrapper.wrapValue(itemType)).append(			
			",ITEM_SUBTYPE=").append(valueWrapper.wrapValue(itemSubtype)).append(				
			",PROGRAM=").append(valueWrapper.wrapValue(program)).append(
			",REJECT_WORK_LOC=").append(valueWrapper.wrapValue(rejectWorkLocation)).append(
			",SERIAL_FLAG=").append(valueWrapper.wrapValue(workOrderSerialFlag)).append(
			",LOT_FLAG=").append(valueWrapper.wrapValue(workOrderLotFlag)).append(
			",REJECT_COMPONENT_FLAG=").append("N").append(
			",UCF_DISC_VCH1=").append(valueWrapper.wrapValue(ucfDiscrepancyVch1)).append(
			",UCF_DISC_VCH2=").append(valueWrapper.wrapValue(ucfDiscrepancyVch2)).append(
			",UCF_DISC_VCH3=").append(valueWrapper.wrapValue(ucfDiscrepancyVch3)).append(
			",UCF_DISC_VCH4=").append(valueWrapper.wrapValue(ucfDiscrepancyVch4)).append(
			",UCF_DISC_VCH5=").append(valueWrapper.wrapValue(ucfDiscrepancyVarchar5)).append(
			",UCF_DISC_VCH6=").append(valueWrapper.wrapValue(ucfDiscrepancyVch6)).append(
			",UCF_DISC_VCH7=").append(valueWrapper.wrapValue(ucfDiscrepancyVch7)).append(
			",UCF_DISC_VCH8=").append(valueWrapper.wrapValue(ucfDiscrepancyVch8)).append(
			",UCF_DISC_VCH9=").append(valueWrapper.wrapValue(ucfDiscrepancyVch9)).append(
			",UCF_DISC_VCH10=").append(valueWrapper.wrapValue(ucfDiscrepancyVch10)).append(
			",UCF_DISC_VCH11=").append(valueWrapper.wrapValue(ucfDiscrepancyVch11)).append(
			",UCF_DISC_VCH12=").append(valueWrapper.wrapValue(ucfDiscrepancyVch12)).append(
			",UCF_DISC_VCH13=").append(valueWrapper.wrapValue(ucfDiscrepancyVch13)).append(
			",UCF_DISC_VCH14=").append(valueWrapper.wrapValue(ucfDiscrepancyVch14)).append(
			",UCF_DISC_VCH15=").append(valueWrapper.wrapValue(ucfDiscrepancyVch15)).append(
			",UCF_DISC_NUM1=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber1)).append(
			",UCF_DISC_NUM2=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber2)).append(
			",UCF_DISC_NUM3=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber3)).append(
			",UCF_DISC_NUM4=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber4)).append(
			",UCF_DISC_NUM5=").append(valueWrapper.wrapValue(ucfDiscrepancyNumber5)).append(
			",UCF_DISC_FLAG1=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag1)).append(
			",UCF_DISC_FLAG2=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag2)).append(
			",UCF_DISC_FLAG3=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag3)).append(
			",UCF_DISC_FLAG4=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag4)).append(
			",UCF_DISC_FLAG5=").append(valueWrapper.wrapValue(ucfDiscrepancyItemFlag5)).append(
			",UCF_DISC_DATE1=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate1)).append(
			",UCF_DISC_DATE2=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate2)).append(
			",UCF_DISC_DATE3=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate3)).append(
			",UCF_DISC_DATE4=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate4)).append(
			",UCF_DISC_DATE5=").append(valueWrapper.wrapValue(tempUcfDiscrepancyItemDate5)).append(
			",UCF_DISC_VCH255_1=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar2551)).append(
			",UCF_DISC_VCH255_2=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar2552)).append(
			",UCF_DISC_VCH255_3=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar2553)).append(
			",UCF_DISC_VCH4000_1=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar40001)).append(
			",UCF_DISC_VCH4000_2=").append(valueWrapper.wrapValue(ucfDiscrepancyVchar40002)).append(
			",UOM=").append(valueWrapper.wrapValue(uom));

		// WO instruction types go to the work order discrepancy, SQA and Audit ones to the SQA discrepancy item
		String[] discrepancyId = new String[1];
		// Element 0 of the one-element array is what the method returns; only the WO call receives
		// the array, so SQA, Audit and other types return null.
		if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
			workOrderDiscrepancy.insertItem(discrepancyType, null, null, ucfDiscrepancyVch1, ucfDiscrepancyVch2,
					ucfDiscrepancyVch3, ucfDiscrepancyItemFlag1, null, partNumber, partChange, null, null, null, null,
					null, workOrderSerialFlag, workOrderLotFlag, program, rejectWorkLocation, null, null, "N", null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, discrepancyId,
					"Initiate discrepancy", null, null, null, ucfDiscrepancyVch4, ucfDiscrepancyVarchar5,
					ucfDiscrepancyVch6, ucfDiscrepancyVch7, ucfDiscrepancyVch8, ucfDiscrepancyVch9, ucfDiscrepancyVch10,
					ucfDiscrepancyVch11, ucfDiscrepancyVch12, ucfDiscrepancyVch13, ucfDiscrepancyVch14,
					ucfDiscrepancyVch15, ucfDiscrepancyNumber1, ucfDiscrepancyNumber2, ucfDiscrepancyNumber3,
					ucfDiscrepancyNumber4, ucfDiscrepancyNumber5, ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3,
					ucfDiscrepancyItemFlag4, ucfDiscrepancyItemFlag5, ucfDiscrepancyItemDate1, ucfDiscrepancyItemDate2,
					ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					routeType, ucfDiscrepancyVchar2551, ucfDiscrepancyVchar2552, ucfDiscrepancyVchar2553,
					ucfDiscrepancyVchar40001, ucfDiscrepancyVchar40002, null, null, null, null, null, null, itemType,
					itemSubtype, null, null, null, null, null, responsibleSupplierCode, null, uom, null, null, null,
					null, null, null, assignWorkflowHighestQueue, null);
		} else if (StringUtils.equalsIgnoreCase(instructionType, "SQA")
				|| StringUtils.equalsIgnoreCase(instructionType, "Audit")) {
			// The status argument is "STA" (upper-cased literal); the responsible supplier code is
			// passed in two positions.
			sqaDiscrepancyItem.insertDiscrepancyItem(null, partNumber, partChange, null, null, rejectWorkLocation, null,
					null, null, null, null, null, null, null, null, null, null, null, routeType, null, null, null,
					workOrderSerialFlag, workOrderLotFlag, null, null, null, null, null, discrepancyType, null, null,
					null, program, null, responsibleSupplierCode, null, null, responsibleSupplierCode, null,
					"Sta".toUpperCase(), ucfDiscrepancyVch1, ucfDiscrepancyVch2, ucfDiscrepancyVch3, ucfDiscrepancyVch4,
					ucfDiscrepancyVarchar5, ucfDiscrepancyVch6, ucfDiscrepancyVch7, ucfDiscrepancyVch8, ucfDiscrepancyVch9,
					ucfDiscrepancyVch10, ucfDiscrepancyVch11, ucfDiscrepancyVch12, ucfDiscrepancyVch13,
					ucfDiscrepancyVch14, ucfDiscrepancyVch15, ucfDiscrepancyNumber1, ucfDiscrepancyNumber2,
					ucfDiscrepancyNumber3, ucfDiscrepancyNumber4, ucfDiscrepancyNumber5, ucfDiscrepancyItemDate1,
					ucfDiscrepancyItemDate2, ucfDiscrepancyItemDate3, ucfDiscrepancyItemDate4, ucfDiscrepancyItemDate5,
					ucfDiscrepancyItemFlag1, ucfDiscrepancyItemFlag2, ucfDiscrepancyItemFlag3, ucfDiscrepancyItemFlag4,
					ucfDiscrepancyItemFlag5, ucfDiscrepancyVchar2551, ucfDiscrepancyVchar2552, ucfDiscrepancyVchar2553,
					ucfDiscrepancyVchar40001, ucfDiscrepancyVchar40002, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
					null, null, null, null, null, null, null, null, null, null, null, null, null,
					assignWorkflowHighestQueue);
		}
		return discrepancyId[0];
	}

	/**
	 * Updates Part on Drag and Drop in DI
	 * 
	 */
	public void updatePartOnDragAndDropInDi(String discrepancyId, Number lineNumber, String woId, Number dragOpStepKey, Number dropOpStepKey,
			Number dragStepKey, Number dropStepKey, String dragPartDatColId, String dropPartDatColId, Number dargDisplayLineNo,
			Number dropDisplayLineNo, String dragReferenceId, String dropReferenceId, String blockId, String dragTextType, String dropTextType,
			String isBlockEdit, String dragAtLast) {
		// Moves a planned part within or between text references of a disposition order. Within
		// one reference only the display line changes: to the last line when dragAtLast is "True",
		// otherwise to the midpoint between the drop line and one less than the looked-up line,
		// e.g. drop 3, lookup 5 gives (3 + 4) / 2 = 3.5. Between references the part is deleted
		// from the source and re-inserted under the drop reference with all its attributes.
		Number displayLineNo = null;
		if (StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)) {
			if (!StringUtils.equalsIgnoreCase(dragAtLast, "True")) {
				// Places the part halfway between the drop line and the line before the next one
				Number secLastDispLineNo = operationDao.selectMaxDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId,
						dropDisplayLineNo);
				secLastDispLineNo = secLastDispLineNo.doubleValue() - 1.0d;
				displayLineNo = (dropDisplayLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2.0d;
			} else {
				displayLineNo = operationDao.selectMaxDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId, null);
			}
			serialDao.updatePartOnDragAndDropInWo(woId, dragOpStepKey, dragStepKey, dragPartDatColId, displayLineNo, dragReferenceId);
		} else {
			// At the end, or dropped onto itself, dropDisplayLineNo is set to null.
			if (StringUtils.equalsIgnoreCase(dragAtLast, "True") || StringUtils.equalsIgnoreCase(dragPartDatColId, dropPartDatColId)) {
				dropDisplayLineNo = null;
			}
			// select item info
			Map partInfoMap = serialDao.selectItemInfo(woId, dragOpStepKey, dragStepKey, dragPartDatColId);
			String itemId = (String) partInfoMap.get("PLND_ITEM_ID");
			Number plannedItemQuantity = (Number) partInfoMap.get("PLND_ITEM_QTY");
			String partNumber = (String) partInfoMap.get("PART_NO");
			String partChange = (String) partInfoMap.get("PART_CHG");
			String serialFlag = (String) partInfoMap.get("SERIAL_FLAG");
			String lotFlag = (String) partInfoMap.get("LOT_FLAG");
			String expirationFlag = (String) partInfoMap.get("EXP_FLAG");
			String spoolFlag = (String) partInfoMap.get("SPOOL_FLAG");
			String itemNotes = (String) partInfoMap.get("ITEM_NOTES");
			String findNumber = (String) partInfoMap.get("FIND_NO");
			String referenceDesignator = (String) partInfoMap.get("REF_DES");
			Number referenceDesignationPreferredRank = (Number) partInfoMap.get("REF_DES_PREF_RANK");
			String overConsumptionFlag = (String) partInfoMap.get("OVER_CONSUMPTION_FLAG");
			String orientationFlag = (String) partInfoMap.get("ORIENTATION_FLAG");
			String crossOrderFlag = (String) partInfoMap.get("CROSS_ORDER_FLAG");
			String itemCategory = (String) partInfoMap.get("ITEM_CATEGORY");
			String storeLocation = (String) partInfoMap.get("STORE_LOC");
			String unloadingPoint = (String) partInfoMap.get("UNLOADING_POINT");
			String optionalFlag = (String) partInfoMap.get("OPTIONAL_FLAG");

			String ucfPlanItemVch1 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH1");
			String ucfPlanItemVch2 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH2");
			String ucfPlanItemVch3 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH3");
			String ucfPlanItemVch4 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH4");
			String ucfPlanItemVch5 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH5");
			String ucfPlanItemVch6 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH6");
			String ucfPlanItemVch7 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH7");
			String ucfPlanItemVch8 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH8");
			String ucfPlanItemVch9 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH9");
			String ucfPlanItemVch10 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH10");
			String ucfPlanItemVch11 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH11");
			String ucfPlanItemVch12 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH12");
			String ucfPlanItemVch13 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH13");
			String ucfPlanItemVch14 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH14");
			String ucfPlanItemVch15 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH15");
			Number ucfPlanItemNumber1 = (Number) partInfoMap.get("UCF_PLAN_ITEM_NUM1");
			Number ucfPlanItemNumber2 = (Number) partInfoMap.get("UCF_PLAN_ITEM_NUM2");
			Number ucfPlanItemNumber3 = (Number) partInfoMap.get("UCF_PLAN_ITEM_NUM3");
			Number ucfPlanItemNumber4 = (Number) partInfoMap.get("UCF_PLAN_ITEM_NUM4");
			Number ucfPlanItemNumber5 = (Number) partInfoMap.get("UCF_PLAN_ITEM_NUM5");
			Date ucfPlanItemDate1 = (Date) partInfoMap.get("UCF_PLAN_ITEM_DATE1");
			Date ucfPlanItemDate2 = (Date) partInfoMap.get("UCF_PLAN_ITEM_DATE2");
			Date ucfPlanItemDate3 = (Date) partInfoMap.get("UCF_PLAN_ITEM_DATE3");
			Date ucfPlanItemDate4 = (Date) partInfoMap.get("UCF_PLAN_ITEM_DATE4");
			Date ucfPlanItemDate5 = (Date) partInfoMap.get("UCF_PLAN_ITEM_DATE5");
			String ucfPlanItemFlag1 = (String) partInfoMap.get("UCF_PLAN_ITEM_FLAG1");
			String ucfPlanItemFlag2 = (String) partInfoMap.get("UCF_PLAN_ITEM_FLAG2");
			String ucfPlanItemFlag3 = (String) partInfoMap.get("UCF_PLAN_ITEM_FLAG3");
			String ucfPlanItemFlag4 = (String) partInfoMap.get("UCF_PLAN_ITEM_FLAG4");
			String ucfPlanItemFlag5 = (String) partInfoMap.get("UCF_PLAN_ITEM_FLAG5");
			String ucfPlanItemVch2551 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH255_1");
			String ucfPlanItemVch2552 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH255_2");
			String ucfPlanItemVch2553 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH255_3");
			String ucfPlanItemVch40001 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH4000_1");
			String ucfPlanItemVch40002 = (String) partInfoMap.get("UCF_PLAN_ITEM_VCH4000_2");
			String optionalDataCollectionFlag1 = (String) partInfoMap.get("OPT_DC1_FLAG");
			String optionalDataCollectionFlag2 = (String) partInfoMap.get("OPT_DC2_FLAG");
			String optionalDataCollectionFlag3 = (String) partInfoMap.get("OPT_DC3_FLAG");
			String optionalDataCollectionFlag4 = (String) partInfoMap.get("OPT_DC4_FLAG");
			String removeAction = (String) partInfoMap.get("REMOVE_ACTION");
			String partAction = (String) partInfoMap.get("PART_ACTION");
			String utilizationRule = (String) partInfoMap.get("UTILIZATION_RULE");
			String isTrackable = (String) partInfoMap.get("TRACKABLE_FLAG");
			String uidEntryName = (String) partInfoMap.get("UID_ENTRY_NAME");
			String uidItemFlag = (String) partInfoMap.get("UID_ITEM_FLAG");
			String unitType = (String) partInfoMap.get("UNIT_TYPE");
			String effectivityFrom = (String) partInfoMap.get("EFF_FROM");
			String effectivityThru = (String) partInfoMap.get("EFF_THRU");
			Date effectivityFromDate = (Date) partInfoMap.get("EFF_FROM_DATE");
			Date effectivityThruDate = (Date) partInfoMap.get("EFF_THRU_DATE");
			String itemSubtype = (String) partInfoMap.get("ITEM_SUB_TYPE");
			String partTitle = (String) partInfoMap.get("PART_TITLE");
			String standardPartFlag = (String) partInfoMap.get("STANDARD_PART_FLAG");
			String bomCompId = (String) partInfoMap.get("BOM_COMP_ID");
			String bomLineNumber = (String) partInfoMap.get("BOM_LINE_NO");
			String phantomKitPartNo = (String) partInfoMap.get("PHANTOM_KIT_PART_NO");
			String replacementPartNo = (String) partInfoMap.get("REPLACEMENT_PART_NO");
			String replacementPartChg = (String) partInfoMap.get("REPLACEMENT_PART_CHG");
			String uom = (String) partInfoMap.get("UOM");

			// Delete before insert; the re-inserted part keeps the source values read above but
			// takes the drop reference, and displayLineNo is null on this branch.
			discrepancy.deletePart(discrepancyId, lineNumber, referenceDesignator, itemId, dragPartDatColId, "GRID");
			discrepancy.insertPart(discrepancyId, lineNumber, partNumber, partChange, referenceDesignator, referenceDesignationPreferredRank, findNumber,
					plannedItemQuantity, partAction, itemNotes, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDataCollectionFlag1,
					optionalDataCollectionFlag2, optionalDataCollectionFlag3, optionalDataCollectionFlag4, ucfPlanItemVch1, ucfPlanItemVch2,
					ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2,
					overConsumptionFlag, orientationFlag, crossOrderFlag, itemCategory, storeLocation, unloadingPoint, optionalFlag, dropReferenceId,
					ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13,
					ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemDate1, ucfPlanItemDate2,
					ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemVch2551,
					ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, removeAction, utilizationRule, isTrackable,
					uidEntryName, uidItemFlag, displayLineNo, bomLineNumber, phantomKitPartNo, dropDisplayLineNo, replacementPartNo, replacementPartChg,
					bomCompId, uom);
		}
		// Refreshes in both branches.
		event.refresh_alias("DcAuthoringEmbed");
	}

	/**
	 * Updates Data Collection on Drag and Drop in DI
	 */
	public void updateDCOnDragAndDropInDi(String discrepancyId, Number lineNumber, String woId, Number dragOpStepKey, Number dropOpStepKey,
			Number dragStepKey, Number dropStepKey, String dragDatColId, String dropDatColId, Number dargDisplayLineNo, Number dropDisplayLineNo,
			String dragReferenceId, String dropReferenceId, String blockId, String fileName, String dragTextType, String dropTextType,
			String isBlockEdit, String dragAtLast) {
		// Same drag-and-drop rules for data collections: reorder within a reference by midpoint or
		// last line, or delete the alteration at the source and create the data collection at the
		// drop reference with its limits, flags and user columns.
		Number displayLineNo = null;
		if (StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)) {
			
			if (!StringUtils.equalsIgnoreCase(dragAtLast, "True")) {
				// Places the data collection halfway between the drop line and the line before the next one
				Number secLastDispLineNo = operationDao.selectDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId, dropDisplayLineNo);
				secLastDispLineNo = secLastDispLineNo.doubleValue() - 1.0d;
				displayLineNo = (dropDisplayLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2.0d;
			} else {
				displayLineNo = operationDao.selectDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId, null);
			}
			serialDao.updateDCOnDragAndDropInWo(woId, dragOpStepKey, dragStepKey, dragDatColId, displayLineNo, dragReferenceId);
		} else {
			
			if (StringUtils.equalsIgnoreCase(dragAtLast, "True") || StringUtils.equalsIgnoreCase(dragDatColId, dropDatColId)) {
				dropDisplayLineNo = null;
			}
			Map dataColInfoMap = serialDao.selectDCInfo(woId, dragOpStepKey, dragStepKey, dragDatColId);
			String stdDatColId = (String) dataColInfoMap.get("STD_DATCOL_ID");
			String datColCert = (String) dataColInfoMap.get("DAT_COL_CERT");
			String datColUom = (String) dataColInfoMap.get("DAT_COL_UOM");
			String datColTitle = (String) dataColInfoMap.get("DAT_COL_TITLE");
			String upperLimit = (String) dataColInfoMap.get("UPPER_LIMIT");
			String lowerLimit = (String) dataColInfoMap.get("LOWER_LIMIT");
			String targetValue = (String) dataColInfoMap.get("TARGET_VALUE");
			String calculatedDataCollectionFlag = (String) dataColInfoMap.get("CALC_DC_FLAG");
			String variableName = (String) dataColInfoMap.get("VARIABLE_NAME");
			String visibility = (String) dataColInfoMap.get("VISIBILITY");
			Number numericDecimalDigits = (Number) dataColInfoMap.get("NUM_DECIMAL_DIGITS");
			String overInspectionReqdFlag = (String) dataColInfoMap.get("AUDIT_FLAG");
			String resultId = (String) dataColInfoMap.get("RESULT_ID");
			// No file content is moved; an empty array goes in with the file name.
			byte[] fileData = new byte[0];

			String ucfOperDcFlag1 = (String) dataColInfoMap.get("UCF_OPER_DC_FLAG1");
			String ucfOperDcFlag2 = (String) dataColInfoMap.get("UCF_OPER_DC_FLAG2");
			String ucfOperDcFlag3 = (String) dataColInfoMap.get("UCF_OPER_DC_FLAG3");
			String ucfOperDcFlag4 = (String) dataColInfoMap.get("UCF_OPER_DC_FLAG4");
			String ucfOperDcFlag5 = (String) dataColInfoMap.get("UCF_OPER_DC_FLAG5");
			Number ucfOperDcNum1 = (Number) dataColInfoMap.get("UCF_OPER_DC_NUM1");
			Number ucfOperDcNum2 = (Number) dataColInfoMap.get("UCF_OPER_DC_NUM2");
			Number ucfOperDcNum3 = (Number) dataColInfoMap.get("UCF_OPER_DC_NUM3");
			Number ucfOperDcNum4 = (Number) dataColInfoMap.get("UCF_OPER_DC_NUM4");
			Number ucfOperDcNum5 = (Number) dataColInfoMap.get("UCF_OPER_DC_NUM5");

			String optionalFlag = (String) dataColInfoMap.get("OPTIONAL_FLAG");
			String orientationFlag = (String) dataColInfoMap.get("ORIENTATION_FLAG");
			String crossOrderFlag = (String) dataColInfoMap.get("CROSS_ORDER_FLAG");
			String ucfOperDcVch1 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH1");
			String ucfOperDcVch2 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH2");
			String ucfOperDcVch3 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH3");
			String ucfOperDcVch4 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH4");
			String ucfOperDcVch5 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH5");
			String ucfOperDcVch6 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH6");
			String ucfOperDcVch7 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH7");
			String ucfOperDcVch8 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH8");
			String ucfOperDcVch9 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH9");
			String ucfOperDcVch10 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH10");
			String ucfOperDcVch11 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH11");
			String ucfOperDcVch12 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH12");
			String ucfOperDcVch13 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH13");
			String ucfOperDcVch14 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH14");
			String ucfOperDcVch15 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH15");
			Date ucfOperDcDate1 = (Date) dataColInfoMap.get("UCF_OPER_DC_DATE1");
			Date ucfOperDcDate2 = (Date) dataColInfoMap.get("UCF_OPER_DC_DATE2");
			Date ucfOperDcDate3 = (Date) dataColInfoMap.get("UCF_OPER_DC_DATE3");
			Date ucfOperDcDate4 = (Date) dataColInfoMap.get("UCF_OPER_DC_DATE4");
			Date ucfOperDcDate5 = (Date) dataColInfoMap.get("UCF_OPER_DC_DATE5");
			String ucfOperDcVch2551 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH255_1");
			String ucfOperDcVch2552 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH255_2");
			String ucfOperDcVch2553 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH255_3");
			String ucfOperDcVch40001 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH4000_1");
			String ucfOperDcVch40002 = (String) dataColInfoMap.get("UCF_OPER_DC_VCH4000_2");

			// "NO_CHECK" and "GRID" are passed as fixed mode arguments to the delete.
			sfwidOperation.deleteDataCollectionAlteration(woId, dragOpStepKey, dragStepKey, dragDatColId, dragReferenceId, "NO_CHECK", "GRID");

			sfqaOperation.inputDataCollectionType(null, dropReferenceId, stdDatColId, datColCert, datColTitle, targetValue, datColUom, upperLimit,
					lowerLimit, discrepancyId, lineNumber, displayLineNo, orientationFlag, crossOrderFlag, numericDecimalDigits, calculatedDataCollectionFlag,
					variableName, visibility, optionalFlag, ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6,
					ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14,
					ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3,
					ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551,
					ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, overInspectionReqdFlag, resultId, fileName, fileData, dropDisplayLineNo);
		}
		event.refresh_alias("DcAuthoringEmbed");
	}

	public void updateToolOnDragAndDropInDi(String discrepancyId, Number discrepancyLineNumber, String dispOrderId,
			Number dragOperationKey, Number dropOperationKey, Number dragStepKey, Number dropStepKey, String dragToolId,
			String dropToolId, Number dargDisplayLineNo, Number dropDisplayLineNo, String dragReferenceId,
			String dropReferenceId, String blockId, String dragToolNo, String dropToolNo, String dragToolChg,
			String dropToolChg, String dragTextType, String dropTextType, String isBlockEdit, String dragAtLast) {
		
		// Same rules for tools; here the display line lookup uses the drag operation and step
		// keys.
		Number displayLineNo = null;
		if(StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)){
			if(!StringUtils.equalsIgnoreCase(dragAtLast, "True")){
				Number secLastDispLineNo = operationDao.selectMaxDisplayLineNo(dispOrderId, dragOperationKey, dragStepKey, dragReferenceId, dropDisplayLineNo);
				 secLastDispLineNo = (secLastDispLineNo.doubleValue() - 1.0);
				displayLineNo = ((dropDisplayLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2.0);
			}else{
				displayLineNo = operationDao.selectMaxDisplayLineNo(dispOrderId, dragOperationKey, dragStepKey, dragReferenceId, null);
			}
			serialDao.updateToolOnDragAndDropInWo(dispOrderId, dragOperationKey, dragStepKey, dragToolId, displayLineNo,
					dragReferenceId);
		} else {
			if(StringUtils.equalsIgnoreCase(dragAtLast, "True")  || StringUtils.equalsIgnoreCase(dragToolId, dropToolId)){
				dropDisplayLineNo = null;
			}
			Map toolInfoMap = serialDao.selectToolInfo(dispOrderId, dragOperationKey, dragStepKey, dragToolId);
			final Number quantity = (Number) toolInfoMap.get("QTY");
			final String serialFlag = (String) toolInfoMap.get("SERIAL_FLAG");
			final String expirationFlag = (String) toolInfoMap.get("EXP_FLAG");
			final String toolNotes = (String) toolInfoMap.get("TOOL_NOTES");
			final String ucfPlanToolFlag1 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG1");
			final String ucfPlanToolFlag2 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG2");
			final String ucfPlanToolFlag3 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG3");
			final String ucfPlanToolFlag4 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG4");
			final String ucfPlanToolFlag5 = (String) toolInfoMap.get("UCF_PLAN_TOOL_FLAG5");
			final Number ucfPlanToolNumber1 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM1");
			final Number ucfPlanToolNumber2 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM2");
			final Number ucfPlanToolNumber3 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM3");
			final Number ucfPlanToolNumber4 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM4");
			final Number ucfPlanToolNumber5 = (Number) toolInfoMap.get("UCF_PLAN_TOOL_NUM5");
			final String optionalFlag = (String) toolInfoMap.get("OPTIONAL_FLAG");
			final String orientationFlag = (String) toolInfoMap.get("ORIENTATION_FLAG");
			final String crossOrderFlag = (String) toolInfoMap.get("CROSS_ORDER_FLAG");
			final String ucfPlanToolVch1 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH1");
			final String ucfPlanToolVch2 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH2");
			final String ucfPlanToolVch3 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH3");
			final String ucfPlanToolVch4 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH4");
			final String ucfPlanToolVch5 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH5");
			final String ucfPlanToolVch6 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH6");
			final String ucfPlanToolVch7 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH7");
			final String ucfPlanToolVch8 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH8");
			final String ucfPlanToolVch9 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH9");
			final String ucfPlanToolVch10 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH10");
			final String ucfPlanToolVch11 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH11");
			final String ucfPlanToolVch12 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH12");
			final String ucfPlanToolVch13 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH13");
			final String ucfPlanToolVch14 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH14");
			final String ucfPlanToolVch15 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH15");
			final Date ucfPlanToolDate1 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE1");
			final Date ucfPlanToolDate2 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE2");
			final Date ucfPlanToolDate3 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE3");
			final Date ucfPlanToolDate4 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE4");
			final Date ucfPlanToolDate5 = (Date) toolInfoMap.get("UCF_PLAN_TOOL_DATE5");
			final String ucfPlanToolVch2551 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH255_1");
			final String ucfPlanToolVch2552 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH255_2");
			final String ucfPlanToolVch2553 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH255_3");
			final String ucfPlanToolVch40001 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH4000_1");
			final String ucfPlanToolVch40002 = (String) toolInfoMap.get("UCF_PLAN_TOOL_VCH4000_2");
			final String overUsedFlag = (String) toolInfoMap.get("OVERUSE_FLAG");
			final String dragBomCompId = (String) toolInfoMap.get("BOM_COMP_TOOL_ID");

			// Deleted by tool number, revision and tool id, then inserted under the drop reference
			// with quantity, flags and user columns of the source.
			discrepancy.deleteTool(discrepancyId, discrepancyLineNumber, dragToolNo, dragToolChg, "GRID", dragToolId,
					null);
			discrepancy.insertTool(discrepancyId, discrepancyLineNumber, dragToolNo, dragToolChg, toolNotes,
					serialFlag, expirationFlag, quantity, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3,
					ucfPlanToolFlag1, ucfPlanToolNumber1, ucfPlanToolDate1, orientationFlag, dropReferenceId,
					optionalFlag, crossOrderFlag, ucfPlanToolVch4, ucfPlanToolVch5, ucfPlanToolVch6, ucfPlanToolVch7,
					ucfPlanToolVch8, ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12,
					ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15, ucfPlanToolNumber2, ucfPlanToolNumber3,
					ucfPlanToolNumber4, ucfPlanToolNumber5, ucfPlanToolDate2, ucfPlanToolDate3, ucfPlanToolDate4,
					ucfPlanToolDate5, ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolFlag4, ucfPlanToolFlag5,
					ucfPlanToolVch2551, ucfPlanToolVch2552, ucfPlanToolVch2553, ucfPlanToolVch40001,
					ucfPlanToolVch40002, displayLineNo, overUsedFlag,dropDisplayLineNo,dragBomCompId);
		}
		event.refresh_alias("DcAuthoringEmbed");
	}

	public void updateBuyoffOnDragAndDropInDi(String discrepancyId, Number discrepancyLineNumber, String dispOrderId,
			Number dragOperationKey, Number dropOperationKey, Number dragStepKey, Number dropStepKey,
			String dragBuyoffId, String dropBuyoffId, String dragReferenceId, String dropReferenceId, String toolState,
			String blockId, String dragAtLast) {

		// Buyoffs only move between references; a drop within the same reference does nothing, not
		// even a refresh. The source alteration is deleted and the buyoff inserted under the drop
		// reference with its title, type, certification, flags and user columns.
		if (!StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)) {
			Map buyoffInfoMap = serialDao.selectBuyoffInfoMap(dispOrderId, dragOperationKey, dragStepKey, dragBuyoffId);
			final String buyoffTitle = (String) buyoffInfoMap.get("BUYOFF_TITLE");
			final String buyoffType = (String) buyoffInfoMap.get("BUYOFF_TYPE");
			final String buyoffCertification = (String) buyoffInfoMap.get("BUYOFF_CERT");
			final String optionalFlag = (String) buyoffInfoMap.get("OPTIONAL_FLAG");
			final String crossOrderFlag = (String) buyoffInfoMap.get("CROSS_ORDER_FLAG");
			final String ucfOperBuyoffVch1 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH1");
			final String ucfOperBuyoffVch2 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH2");
			final String ucfOperBuyoffVch3 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH3");
			final String ucfOperBuyoffVch4 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH4");
			final String ucfOperBuyoffVch5 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH5");
			final String ucfOperBuyoffVch6 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH6");
			final String ucfOperBuyoffVch7 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH7");
			final String ucfOperBuyoffVch8 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH8");
			final String ucfOperBuyoffVch9 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH9");
			final String ucfOperBuyoffVch10 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH10");
			final String ucfOperBuyoffVch11 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH11");
			final String ucfOperBuyoffVch12 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH12");
			final String ucfOperBuyoffVch13 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH13");
			final String ucfOperBuyoffVch14 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH14");
			final String ucfOperBuyoffVch15 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH15");
			final Number ucfOperBuyoffNum1 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM1");
			final Number ucfOperBuyoffNum2 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM2");
			final Number ucfOperBuyoffNum3 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM3");
			final Number ucfOperBuyoffNum4 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM4");
			final Number ucfOperBuyoffNum5 = (Number) buyoffInfoMap.get("UCF_OPER_BUYOFF_NUM5");
			final Date ucfOperBuyoffDate1 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE1");
			final Date ucfOperBuyoffDate2 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE2");
			final Date ucfOperBuyoffDate3 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE3");
			final Date ucfOperBuyoffDate4 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE4");
			final Date ucfOperBuyoffDate5 = (Date) buyoffInfoMap.get("UCF_OPER_BUYOFF_DATE5");
			final String ucfOperBuyoffFlag1 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG1");
			final String ucfOperBuyoffFlag2 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG2");
			final String ucfOperBuyoffFlag3 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG3");
			final String ucfOperBuyoffFlag4 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG4");
			final String ucfOperBuyoffFlag5 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_FLAG5");
			final String ucfOperBuyoffVch2551 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH255_1");
			final String ucfOperBuyoffVch2552 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH255_2");
			final String ucfOperBuyoffVch2553 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH255_3");
			final String ucfOperBuyoffVch40001 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH4000_1");
			final String ucfOperBuyoffVch40002 = (String) buyoffInfoMap.get("UCF_OPER_BUYOFF_VCH4000_2");
					
					sfwidOperation.deleteBuyoffAlteration(dispOrderId, dragOperationKey, dragStepKey, dragBuyoffId, dragReferenceId, "NO_CHECK", "GRID");
					discrepancy.insertBuyoff(discrepancyId, discrepancyLineNumber,null, null, buyoffType, buyoffCertification, dropReferenceId,optionalFlag,crossOrderFlag,
							ucfOperBuyoffVch1,ucfOperBuyoffVch2,ucfOperBuyoffVch3,ucfOperBuyoffVch4,ucfOperBuyoffVch5,ucfOperBuyoffVch6,ucfOperBuyoffVch7,ucfOperBuyoffVch8,ucfOperBuyoffVch9,ucfOperBuyoffVch10,
							ucfOperBuyoffVch11,ucfOperBuyoffVch12,ucfOperBuyoffVch13,ucfOperBuyoffVch14,ucfOperBuyoffVch15,ucfOperBuyoffNum1,ucfOperBuyoffNum2,ucfOperBuyoffNum3,ucfOperBuyoffNum4,ucfOperBuyoffNum5,
							ucfOperBuyoffDate1,ucfOperBuyoffDate2,ucfOperBuyoffDate3,ucfOperBuyoffDate4,ucfOperBuyoffDate5,ucfOperBuyoffFlag1,ucfOperBuyoffFlag2,ucfOperBuyoffFlag3,ucfOperBuyoffFlag4,ucfOperBuyoffFlag5,
							ucfOperBuyoffVch2551,ucfOperBuyoffVch2552,ucfOperBuyoffVch2553,ucfOperBuyoffVch40001,ucfOperBuyoffVch40002,buyoffTitle,null);
					event.refresh_alias("DcAuthoringEmbed");
		}
	}

		/**
		 * Offers or performs completion of a block. The calledFrom value, or "", is stored as
		 * session parameter FROM_DI_COMPLETE_SECTION_BTN and the split line numbers are cleared.
		 * Nothing more happens unless the block is PENDING. With calledFrom, the tab completes at
		 * once using the first line status row; without it, a confirmation UDV opens only when the
		 * cached DiscrepancyItemInformation is for this id and line and a block is given.
		 */
		@Override
		public void showCompleteTabUDV(String discrepancyId, Number discrepancyLineNumber, String block, String calledFrom) {
			ContextUtil.getUser().getContext().setUserSessionParameter("FROM_DI_COMPLETE_SECTION_BTN", 
					StringUtils.isEmpty(calledFrom) ? "" : calledFrom);
			// Both split line numbers are cleared on every call, pending or not.
			SoluminaContextHolder.getUserContext().set("SPLIT_DI_LINE_NO", null);
			SoluminaContextHolder.getUserContext().set("SPLIT_SQA_DI_LINE_NO", null);
			boolean isTabStatusPending = discrepancyDao.isDiscBlockStatusPendingOrComplete(discrepancyId,
					discrepancyLineNumber, block, "PENDING");
			if (isTabStatusPending) {
				String displayBlockName = getDisplayBlockName(discrepancyId,block);
				if(StringUtils.isNotEmpty(calledFrom)){
					// a caller is given: complete the tab directly, without asking for confirmation
					List discrepancyLineStatusList = discrepancyDao.selectDiscrepancyLineStatus(discrepancyId, discrepancyLineNumber);
					String discrepancyLineStatus = (String) ((Map)discrepancyLineStatusList.get(0)).get("DISC_LINE_STATUS");
					discrepancy.completeTab(discrepancyId, discrepancyLineNumber, discrepancyLineStatus, block);
					
				}else{
					DiscrepancyItemInformation discrepancyItemInformation = (DiscrepancyItemInformation) ContextUtil.getUser().getContext()
							.get("DiscrepancyItemInformation");
					// updateDiscItemBlockStatusToPending clears this cache on Next, so after Next
					// no confirmation appears.
					if (discrepancyItemInformation != null && StringUtils.equalsIgnoreCase(discrepancyId, discrepancyItemInformation.getDiscrepancyId())
							&& discrepancyLineNumber.longValue() == discrepancyItemInformation.getDiscrepancyLineNumber().longValue() && StringUtils.isNotEmpty(block)) {
						StringBuffer params = new StringBuffer();
						params.append("DISC_ID=").append(discrepancyId).append(",DISC_LINE_NO=")
								.append(discrepancyLineNumber).append(",FROM_BLOCK=").append(block)
								.append(",DISP_BLOCK_NAME=").append(displayBlockName);
						event.showUdv("MFI_BF9EC40498DD497E89B38F3FC3CE7D5A", "Update",
								LanguageUtils.getMessage("confirmation.for.tab.completion"), null, params.toString());
					}

				}
			}

		}

		// maps a block name to the label shown to the user
		protected String getDisplayBlockName(String discrepancyId,String block){
			// Maps internal block names to display names. Audit and USER lines first rename the
			// description and cause analysis blocks; the fixed renames then apply once, as an
			// else-if chain on the current name. Example: "Component Lot/Serials Without
			// Disposition" becomes "Affected Components" and stops there, while "Affected
			// Components" itself becomes "Disposition Action - Affected Components".
			String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
			String displayBlockName = block;
			if (StringUtils.equalsIgnoreCase(instructionType, "Audit")
					|| StringUtils.equalsIgnoreCase(instructionType, "USER")) {										
				if (StringUtils.equalsIgnoreCase(block, "Discrepancy Item Description")) {
					displayBlockName = "Finding Description";
				} else if (StringUtils.equalsIgnoreCase(block, "Cause Analysis")) {
					displayBlockName = "Finding Classification";
				}
			}
			if(SoluminaUtils.stringEquals(displayBlockName,"Component Lot/Serials Without Disposition")){
				displayBlockName = "Affected Components";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Defect Classification - Cause Description")){
				displayBlockName = "Cause Description";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Discrepancy Description - Actual Condition")){
				displayBlockName = "Actual Condition";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Disposition Action - Engineering Disposition")){
				displayBlockName = "Engineering Disposition";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Disposition Instructions")){
				displayBlockName = "Disposition Action - Disposition Instructions";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Affected Components")){
				displayBlockName = "Disposition Action - Affected Components";
			}else if(SoluminaUtils.stringEquals(displayBlockName,"Disposition Work Instruction")){
				displayBlockName = "Disposition Action - Work Instructions";
			}
			return displayBlockName;
		}

	public void setDispositionDao(IDispositionDao dispositionDao) {
		this.dispositionDao = dispositionDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setValidator(IValidator validator) {
		this.validator = validator;
	}

   public void setHtReferenceTextDao(IHtReferenceTextDao htReferenceTextDao)
   {
      this.htReferenceTextDao = htReferenceTextDao;
   }

   public void setDiscrepancyItem(IDiscrepancyItem discrepancyItem)
   {
      this.discrepancyItem = discrepancyItem;
   }

   public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao){
      this.discrepancyDao = discrepancyDao;
   }

   public void setHtReferenceText(IHtReferenceText htReferenceText)
   {
      this.htReferenceText = htReferenceText;
   }

   public void setEvent(IEvent iEvent)
   {
      this.event = iEvent;
   }

   public void setBuyoffRollup(IBuyoffRollup buyoffRollup)
   {
      this.buyoffRollup = buyoffRollup;
   }

   public void setBuyoffDao(IBuyoffDao wiBuyoffDao)
   {
      this.buyoffDao = wiBuyoffDao;
   }

   public void setCircularDependencyLeaf6(ICircularDependencyLeaf6 circularDependencyLeaf6) {
      this.circularDependencyLeaf6 = circularDependencyLeaf6;
   }

   public void setPrivilege(IUser privilege) {
      this.privilege = privilege;
   }

   public void setItemDao(IItemDao itemDao) {
      this.itemDao = itemDao;
   }

   public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
      this.discrepancyItemDao = discrepancyItemDao;
   }

   public void setOrderDao(IOrderDao orderDao) {
      this.orderDao = orderDao;
   }

   public void setDiscrepancy(IDiscrepancy discrepancy) {
      this.discrepancy = discrepancy;
   }

   public void setWrapUtils(IWrapUtils wrapUtils)
   {
      this.wrapUtils = wrapUtils;
   }

   public void setItem(IItem item)
   {
      this.item = item;
   }

   public void setParameters(IParameters parameters)
   {
      this.parameters = parameters;
   }

   public void setValueWrapper(IWrapUtils valueWrapper) {
      this.valueWrapper = valueWrapper;
   }

   public void setUserDao(IUserDao userDao) {
      this.userDao = userDao;
   }

   public void setOperationDao(IOperationDao operationDao) {
      this.operationDao = operationDao;
   }

   public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
      this.discrepancyCancel = discrepancyCancel;
   }

   public void setWorkOrderDiscrepancy(IWorkOrderDiscrepancy workOrderDiscrepancy) {
      this.workOrderDiscrepancy = workOrderDiscrepancy;
   }

   public void setDateUtils(IDateUtils dateUtils) {
      this.dateUtils = dateUtils;
   }

   public void setDiscrepancyHelper(IDiscrepancyHelper discrepancyHelper) {
      this.discrepancyHelper = discrepancyHelper;
   }
}
