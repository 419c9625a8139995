package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.LanguageUtils;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderHoldDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderInspectionItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The steps of supplier-quality inspection orders: activating a step (its units, component units,
 * data collection slots, tool data collections and the holds that keep it waiting), completing
 * and repeating inspection items, checklist items and steps, the step holds (sample
 * identification, alternate inspection item, any hold of a step), the removal of first article
 * verification steps once a part is verified, and the product verification (PPV) quantities an
 * order moves through its life.
 * <p>
 * The statuses are those of the neighbouring inspection order code: a step goes PENDING, IN
 * QUEUE, ACTIVE, then CLOSE (or REPEAT, EXCLUDED, SKIPPED); an item or data collection slot
 * PENDING, IN QUEUE, ACTIVE, then COMPLETE (or SKIPPED, COMPLETE - MARKED REJECT); holds are OPEN
 * or CLOSED.
 * </p>
 */
public class InspectionOrderStepImpl implements IInspectionOrderStep {

	protected final Log logger = LogFactory.getLog(InspectionOrderStepImpl.class);

	/** The hold that keeps a step waiting until its samples are identified. */
	private static final String SAMPLE_IDENTIFICATION = "Sample Identification";

	/** The hold that keeps a step waiting until an alternate inspection item is chosen. */
	private static final String ALTERNATE_INSPECTION_ITEM = "ALTERNATE INSPECTION ITEM";

	/** The step of first article verification a new order of a part not built lately gets. */
	private static final String FAI_VERIFICATION = "FAI_VERIFICATION";

	/** The statuses of units that no longer count for product verification. */
	private static final String[] RELEASING_ACTIONS = { "STOP", "CANCEL", "SPLIT", "SCRAP", "RETURN", "REPLACE", "REJECT" };

	@Reference
	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	@Reference
	private IInspectionOrderDao inspectionOrderDao = null;

	@Reference
	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;

	@Reference
	private IInspectionOrderHoldDao inspectionOrderHoldDao = null;

	@Reference
	private IInspectionOrderHold inspectionOrderHold = null;

	@Reference
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	@Reference
	private IInspectionOrderInspectionItemDao inspOrderInspItemDao = null;

	@Reference
	private IDateUtils dateUtils = null;

	@Reference
	private IEvent event = null;

	// ------------------------------------------------------------------ activation

	/**
	 * Starts a step: a checklist step gets the data collection slots of its questions; an
	 * inspection step gets the holds for its alternate inspection items and, when none of them is
	 * open, its lot units, component units, data collection slots, tool data collections and sample
	 * identification hold. The step goes IN QUEUE with its first items, an order that was PENDING
	 * goes IN QUEUE, and items of nonconformances already dispositioned are rejected.
	 */
	@Override
	public void activateInspectionOrderStep(String inspectionOrderId, String stepId) {
		String userName = ContextUtil.getUsername();
		String checklistFlag = inspectionOrderStepDao.selectInspectionOrderStepChecklistFlag(inspectionOrderId, stepId);
		Map stepInformation = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId, stepId);
		String enforceSequenceFlag = (String) stepInformation.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
		Map order = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String itemId = (String) order.get("ITEM_ID");
		String orderType = (String) order.get("INSP_ORDER_TYPE");

		boolean waiting = false;
		// Checklist steps always enforce the item sequence. Their slots are inserted only once, so
		// a repeated activation adds none.
		if (StringUtils.equalsIgnoreCase(checklistFlag, "Y")) {
			enforceSequenceFlag = "Y";
			if (!inspectionOrderStepDao.selectDataCollectionExists(inspectionOrderId, stepId)) {
				inspectionOrderStepDao.insertInspectionChecklistDataColSlot(inspectionOrderId, stepId, userName);
			}
		} else {
			// Holds are created before the open-hold check, so a hold made now already keeps the
			// step waiting.
			createAlternateInspectionItemHolds(inspectionOrderId, stepId, itemId);
			waiting = inspectionOrderHoldDao.selectHoldExists(inspectionOrderId, stepId, ALTERNATE_INSPECTION_ITEM, "STEP STOP", "OPEN");
			// Lot units come before slots because slots are spread over units. The sample
			// identification hold comes last because it looks for slots without a unit. None of
			// this runs while an alternate item hold is open.
			if (!waiting) {
				insertRemainingLotUnits(inspectionOrderId, stepId);
				insertRemainingComponentUnits(inspectionOrderId, stepId, itemId);
				generateInspectionItemDataColSlots(inspectionOrderId, stepId, false);
				// Audit orders get no tool data collection.
				if (!StringUtils.equalsIgnoreCase(orderType, "AUDIT")) {
					executeInspectionOrderToolDataCollectionPre(inspectionOrderId, stepId);
				}
				generateSampleIdentificationHold(inspectionOrderId, stepId);
			}
		}

		Date now = dateUtils.selectDBSystemDate();
		inspectionOrderStepDao.updateInspectionOrderStepStatus("IN QUEUE", userName, now, now, null, inspectionOrderId, stepId,
				"EXCLUDE%", "SKIP%");
		// The order moves to IN QUEUE only from PENDING.
		inspectionOrderStepDao.updateInspectionOrderDescriptionWithStatus("IN QUEUE", inspectionOrderId, "PENDING");
		// A waiting step keeps its items PENDING. Checklist items are never rejected here.
		if (!waiting) {
			inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, stepId, "PENDING", "IN QUEUE", enforceSequenceFlag);
			if (!StringUtils.equalsIgnoreCase(checklistFlag, "Y")) {
				rejectInspItemIfDiscrepancyExists(inspectionOrderId, stepId, itemId, enforceSequenceFlag);
			}
		}
		// Recomputed last, after any hold created above.
		inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
	}

	/**
	 * Creates the holds of the alternate inspection items of a step that have none closed; the
	 * authorization to ship and stock steps never wait for alternates.
	 */
	protected void createAlternateInspectionItemHolds(String inspectionOrderId, String stepId, String itemId) {
		if (StringUtils.equalsIgnoreCase(stepId, "AUTHORIZATION_TO_SHIP") || StringUtils.equalsIgnoreCase(stepId, "AUTHORIZATION_TO_STOCK")) {
			return;
		}
		List alternateItems = inspectionOrderStepDao.selectAlternateInspectionItemExists(inspectionOrderId, stepId, null);
		for (Iterator iterator = alternateItems.iterator(); iterator.hasNext();) {
			String inspectionItemId = (String) ((Map) iterator.next()).get("INSP_ITEM_ID");
			// A closed hold means the alternate was already chosen. An open one is skipped by
			// createAlternateInspectionItemHold, so a repeated activation adds no holds.
			if (!inspectionOrderStepDao.selectClosedAlternateInspItemHoldExist(inspectionOrderId, stepId, inspectionItemId)) {
				createAlternateInspectionItemHold(inspectionOrderId, stepId, inspectionItemId, itemId);
			}
		}
	}

	/**
	 * Gives the inspection items of a step that are PENDING or IN QUEUE their data collection
	 * slots: one per sample and occurrence spread over the units the item asks for (and per
	 * component sample for component items). With checkExistingSlots, items that already have
	 * slots are left alone.
	 */
	@Override
	public void generateInspectionItemDataColSlots(String inspectionOrderId, String inspectionStepId, boolean checkExistingSlots) {
		String userName = ContextUtil.getUsername();
		Map order = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String serialFlag = (String) order.get("SERIAL_FLAG");
		// A missing order quantity counts as zero. Missing or non-positive units, sample size,
		// frequency and component quantity count as one.
		Number orderQuantity = numberOrZero((Number) order.get("INSP_ORDER_QTY"));
		List items = inspectionOrderStepDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String itemId = (String) row.get("ITEM_ID");
			String inspectionItemId = (String) row.get("INSP_ITEM_ID");
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			// Existing slots are checked per item and count. Activation passes false; a repeated
			// item passes true.
			if (checkExistingSlots && inspectionOrderDao.selectInspectionOrderDatColSlotExists(inspectionOrderId, itemId, inspectionStepId,
					inspectionItemId, inspectionItemCount) > 0) {
				continue;
			}
			Number numberOfUnits = numberOrOne((Number) row.get("NUMBER_UNITS"));
			Number sampleSize = numberOrOne((Number) row.get("SAMPLE_SIZE"));
			String templateFileId = (String) row.get("TEMPLATE_FILE_ID");
			String componentItemId = (String) row.get("COMP_ITEM_ID");
			Number maxSampleNo = numberOrZero(inspectionOrderUnitDao.selectMaxSampleNumber(inspectionOrderId, itemId));
			Number identifiedSampleSize = numberOrZero(inspectionOrderStepDao.totalInspectionOrderSampleUnits(inspectionOrderId, itemId, null));
			if (StringUtils.isEmpty(componentItemId)) {
				inspectionOrderStepDao.insertInspectionOrderInspectionItemDataColSlots(inspectionOrderId, inspectionStepId, itemId,
						inspectionItemId, inspectionItemCount, serialFlag, "PENDING", userName, numberOfUnits, sampleSize, orderQuantity,
						false, templateFileId, maxSampleNo, identifiedSampleSize);
			} else {
				Map component = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId, componentItemId);
				Number componentQuantity = numberOrOne(component == null ? null : (Number) component.get("QTY"));
				inspectionOrderStepDao.insertInspectionOrderCompInspItemDataColSlots(inspectionOrderId, inspectionStepId, itemId,
						inspectionItemId, inspectionItemCount, serialFlag, "PENDING", userName, numberOfUnits, sampleSize, orderQuantity,
						numberOrOne((Number) row.get("FREQUENCY")), componentItemId, componentQuantity, templateFileId, maxSampleNo,
						identifiedSampleSize);
			}
		}
		// On lot orders the units take their sample numbers after the slots exist.
		if (!StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
			inspectionOrderStepDao.updateInspectionOrderUnitsForSampleNo(inspectionOrderId);
		}
	}

	/**
	 * Gives every inspection item of the step that is PENDING or IN QUEUE one tool data collection
	 * row per unit of each of its tools.
	 */
	@Override
	public void executeInspectionOrderToolDataCollectionPre(String inspectionOrderId, String inspectionStepId) {
		String userName = ContextUtil.getUsername();
		List items = inspectionOrderStepDao.selectInspectionItemInfo(inspectionOrderId, inspectionStepId);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			inspectionOrderStepDao.insertInspectionOrderInspectionItemToolDC(inspectionOrderId, inspectionStepId,
					(String) row.get("ITEM_ID"), (String) row.get("INSP_ITEM_ID"), (Number) row.get("INSP_ITEM_COUNT"), userName);
		}
	}

	/**
	 * For a lot (not serialized) order, adds the sample units the step's inspection items need
	 * beyond those the order has: the step's largest number of units less the order's sampled
	 * units, each with the next sample number and the order's lot.
	 */
	@Override
	public void insertRemainingLotUnits(String inspectionOrderId, String inspectionStepId) {
		Map order = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		// Serialized orders get no lot units here.
		if (StringUtils.equalsIgnoreCase((String) order.get("SERIAL_FLAG"), "Y")) {
			return;
		}
		String itemId = (String) order.get("ITEM_ID");
		int required = numberOrZero(inspectionOrderStepDao.maximumSampleSize(inspectionOrderId, itemId, inspectionStepId)).intValue();
		int sampled = numberOrZero(inspectionOrderStepDao.totalInspectionOrderSampleUnits(inspectionOrderId, itemId, null)).intValue();
		int nextSampleNo = numberOrZero(inspectionOrderUnitDao.selectMaxSampleNumber(inspectionOrderId, itemId)).intValue();
		String lotNo = StringUtils.defaultIfEmpty((String) order.get("LOT_NO"), "N/A");
		String userName = ContextUtil.getUsername();
		// Example: required 5, sampled 3 and highest sample number 3 add units with sample numbers
		// 4 and 5. Nothing is added when sampled reaches required.
		for (int i = sampled; i < required; i++) {
			nextSampleNo++;
			inspectionOrderDao.insertInspectionOrderUnit(inspectionOrderId, itemId, lotNo, "N/A", Integer.valueOf(nextSampleNo),
					null, (String) order.get("LOT_ID"), userName);
		}
	}

	/**
	 * Gives every unit of the order that still takes part in the inspection the component units
	 * of the step's component inspection items it does not have yet (the quantity of the
	 * component on the bill of materials, to be identified later).
	 */
	@Override
	public void insertRemainingComponentUnits(String inspectionOrderId, String inspectionStepId, String itemId) {
		List units = inspectionOrderDao.selectActiveUnits(itemId, inspectionOrderId);
		for (Iterator iterator = units.iterator(); iterator.hasNext();) {
			String unitId = (String) ((Map) iterator.next()).get("UNIT_ID");
			insertComponentUnits(inspectionOrderId, inspectionStepId, itemId, unitId);
		}
	}

	/**
	 * Gives one (new) unit the component units of the step's component inspection items (order,
	 * step, item, unit, sample number of the unit).
	 */
	@Override
	public void insertInspectionOrderComponentUnits(String inspectionOrderId, String inspectionStepId, String itemId, String unitId,
			Number sampleNo) {
		insertComponentUnits(inspectionOrderId, inspectionStepId, itemId, unitId);
	}

	/**
	 * Adds to a unit the component units of the step's component items it lacks.
	 */
	protected void insertComponentUnits(String inspectionOrderId, String inspectionStepId, String itemId, String unitId) {
		List componentItems = inspectionOrderStepDao.selectInspectionItemInfoWithComponent(inspectionOrderId, inspectionStepId);
		for (Iterator iterator = componentItems.iterator(); iterator.hasNext();) {
			String componentItemId = (String) ((Map) iterator.next()).get("COMP_ITEM_ID");
			if (StringUtils.isEmpty(componentItemId)) {
				continue;
			}
			List existing = inspectionOrderStepDao.selectInspectionOrderComponentUnits(inspectionOrderId, itemId, unitId, componentItemId);
			// A unit that already has the component keeps it, so repeated calls add nothing.
			if (!existing.isEmpty()) {
				continue;
			}
			Map component = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId, componentItemId);
			Number componentQuantity = numberOrOne(component == null ? null : (Number) component.get("QTY"));
			inspectionOrderStepDao.insertInspectionOrderComponentUnits(inspectionOrderId, itemId, unitId, componentItemId,
					componentQuantity, null, null);
		}
	}

	/**
	 * Whether component samples of the step remain to be identified on the units of the order.
	 */
	@Override
	public boolean selectCompSamplesToIdentify(String inspectionOrderId, String inspectionStepId, String itemId) {
		return inspectionOrderStepDao.selectNotIdentifiedComponentSampleNoExists(inspectionOrderId, inspectionStepId, itemId);
	}

	// ------------------------------------------------------------------ holds

	/**
	 * Keeps the step waiting while its samples are not identified: an open sample identification
	 * hold when data collection slots without a unit or component samples to identify remain, the
	 * hold closed otherwise.
	 */
	@Override
	public void generateSampleIdentificationHold(String inspectionOrderId, String inspectionStepId) {
		String userName = ContextUtil.getUsername();
		String itemId = inspectionOrderStepDao.selectItemId(inspectionOrderId);
		// Component samples are checked only when the step has component items.
		boolean samplesToIdentify = inspectionOrderStepDao.selectAllDataColUnitsExist(inspectionOrderId, inspectionStepId)
				|| (inspectionOrderStepDao.selectComponentItemExists(inspectionOrderId, inspectionStepId)
						&& selectCompSamplesToIdentify(inspectionOrderId, inspectionStepId, itemId));
		boolean holdExists = inspectionOrderHoldDao.selectHoldExists(inspectionOrderId, inspectionStepId, SAMPLE_IDENTIFICATION,
				"STEP STOP", "OPEN");
		// At most one open hold is created. The order's status is recomputed in every case.
		if (samplesToIdentify && !holdExists) {
			String holdId = inspectionOrderHoldDao.selectNextInspectionOrderHoldSequence();
			inspectionOrderHoldDao.insertInspectionOrderHolds(holdId, inspectionOrderId, inspectionStepId, null, itemId,
					SAMPLE_IDENTIFICATION, "OPEN", "STEP STOP", null, LanguageUtils.getMessage("identify.samples"), null, null, null,
					null, userName, null);
		} else if (!samplesToIdentify && holdExists) {
			inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, inspectionStepId, SAMPLE_IDENTIFICATION, "OPEN",
					userName);
		}
		inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
	}

	/**
	 * As the two-argument form, after units left the order (split unit ids, quoted, or null): the
	 * hold follows the data collection slots that remain.
	 */
	@Override
	public void generateSampleIdentificationHold(String inspectionOrderId, String inspectionStepId, String splitUnitIds) {
		// The split unit ids only reach the log; the hold follows the remaining slots.
		if (StringUtils.isNotEmpty(splitUnitIds)) {
			logger.debug("Sample identification of step " + inspectionStepId + " after units " + splitUnitIds + " left order "
					+ inspectionOrderId);
		}
		generateSampleIdentificationHold(inspectionOrderId, inspectionStepId);
	}

	/**
	 * Closes the open holds of a type on a step (all open holds of the step when no type is given)
	 * and recomputes the hold status of the order (order, step, hold type, notes).
	 */
	@Override
	public void closeInspectionStepHold(String inspectionOrderId, String inspectionStepId, String holdType, String notes) {
		String userName = ContextUtil.getUsername();
		// Only the close of all holds records the notes.
		if (StringUtils.isEmpty(holdType)) {
			inspectionOrderDao.updateInspectionStepHoldsClosed(inspectionOrderId, inspectionStepId, userName, notes);
		} else {
			inspectionOrderStepDao.updateInspectionOrderHoldClose(inspectionOrderId, inspectionStepId, holdType, "OPEN", userName);
		}
		inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
	}

	/**
	 * Keeps a step waiting until an alternate is chosen for an inspection item: an open
	 * ALTERNATE INSPECTION ITEM step hold on the item, unless one is open already (order, step,
	 * inspection item, item).
	 */
	@Override
	public void createAlternateInspectionItemHold(String inspectionOrderId, String inspectionStepId, String inspectionItemId,
			String itemId) {
		// One open hold per inspection item. The text falls back to the id when the item has no
		// name.
		if (inspectionOrderHoldDao.selectHoldExists(inspectionOrderId, inspectionStepId, inspectionItemId, ALTERNATE_INSPECTION_ITEM,
				"STEP STOP", "OPEN")) {
			return;
		}
		String itemName = inspectionOrderStepDao.selectInspectionItemName(inspectionOrderId, inspectionStepId, inspectionItemId);
		String holdId = inspectionOrderHoldDao.selectNextInspectionOrderHoldSequence();
		inspectionOrderHoldDao.insertInspectionOrderHolds(holdId, inspectionOrderId, inspectionStepId, inspectionItemId, itemId,
				ALTERNATE_INSPECTION_ITEM, "OPEN", "STEP STOP", null, "Select the alternate of inspection item "
						+ StringUtils.defaultString(itemName, inspectionItemId), null, null, null, null, ContextUtil.getUsername(), null);
		inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
	}

	/**
	 * Recomputes the hold status of the order after holds changed.
	 */
	@Override
	public void updateHoldStatus(String inspectionOrderId) {
		inspectionOrderHold.updateInspectionOrderHoldStatus(inspectionOrderId);
	}

	/**
	 * Removes the first article verification steps, with their items and data collection slots,
	 * from the open orders of the item at the supplier location once the part is verified
	 * (supplier location, item), and recomputes the hold status of those orders.
	 */
	@Override
	public void removeFAIVerificationSteps(String supplierId, String itemId) {
		// Orders are read before the deletes, which would otherwise leave nothing to find. Child
		// rows go first (data, item lists, items), then the steps themselves.
		List orders = inspectionOrderStepDao.selectInspectionOrderWithFAIVerificationStep(supplierId, itemId);
		inspectionOrderStepDao.deleteStepDetailsById("SFSQA_INSP_ORDER_ISII_DC_DATA", supplierId, itemId, FAI_VERIFICATION);
		inspectionOrderStepDao.deleteStepDetailsById("SFSQA_INSP_ORDER_IS_INSP_ITEMS", supplierId, itemId, FAI_VERIFICATION);
		inspectionOrderStepDao.deleteStepDetailsById("SFSQA_INSP_ORDER_ITEMS", supplierId, itemId, FAI_VERIFICATION);
		inspectionOrderStepDao.deleteStepDetailsById("SFSQA_INSP_ORDER_INSP_STEPS", supplierId, itemId, FAI_VERIFICATION);
		for (Iterator iterator = orders.iterator(); iterator.hasNext();) {
			inspectionOrderHold.updateInspectionOrderHoldStatus((String) ((Map) iterator.next()).get("INSP_ORDER_ID"));
		}
	}

	// ------------------------------------------------------------------ items

	/**
	 * Completes an inspection item once none of its data collection slots is open: the item
	 * takes the status given (COMPLETE, SKIPPED); on a step that enforces the item sequence (any
	 * flag but N, as the release reads it) the next items go IN QUEUE (order, step, item, inspection
	 * item, count, enforce sequence flag, sequence number, status).
	 */
	@Override
	public void completeInspectionOrderItem(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String enforceSequenceFlag, Number inspectionItemSequenceNo,
			String status) {
		completeInspectionOrderItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
				enforceSequenceFlag, inspectionItemSequenceNo, status, null);
	}

	/**
	 * As the eight-argument form; called from an order split (ORDER_SPLIT) the item completes
	 * without queueing the next ones, since the split order's steps are set up afresh.
	 */
	@Override
	public void completeInspectionOrderItem(String inspectionOrderId, String inspectionStepId, String itemId,
			String inspectionItemId, Number inspectionItemCount, String enforceSequenceFlag, Number inspectionItemSequenceNo,
			String status, String calledFrom) {
		int openSlots = inspectionOrderDao.selectOpenDataCollectionSlotCount(inspectionOrderId, inspectionStepId, itemId,
				inspectionItemId, inspectionItemCount);
		// While any slot is open, the item status stays as it is.
		if (openSlots > 0) {
			return;
		}
		inspOrderInspItemDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount, StringUtils.defaultIfEmpty(status, "COMPLETE"));
		// A split leaves the next items where they are.
		if (!StringUtils.equalsIgnoreCase(enforceSequenceFlag, "N") && !StringUtils.equalsIgnoreCase(calledFrom, "ORDER_SPLIT")) {
			inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, "PENDING", "IN QUEUE", "Y");
		}
	}

	/**
	 * Rejects the inspection items of a step whose nonconformances were already dispositioned:
	 * their slots become COMPLETE - MARKED REJECT and the items complete (order, step, item,
	 * enforce sequence flag).
	 */
	@Override
	public void rejectInspItemIfDiscrepancyExists(String inspectionOrderId, String inspectionStepId, String itemId,
			String enforceSequenceFlag) {
		String userName = ContextUtil.getUsername();
		List items = inspectionOrderStepDao.selectInspItemsWithDiscrepancy(inspectionOrderId, inspectionStepId, itemId);
		for (Iterator iterator = items.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			String inspectionItemId = (String) row.get("INSP_ITEM_ID");
			Number inspectionItemCount = (Number) row.get("INSP_ITEM_COUNT");
			// Slots are marked first so the open-slot count is zero. Otherwise
			// completeInspectionOrderItem would return without completing the item.
			inspDataCollectionDao.updateInspectionItemDatColStatus("COMPLETE - MARKED REJECT", userName, inspectionOrderId,
					inspectionStepId, itemId, inspectionItemId, inspectionItemCount, "COMPLETE");
			completeInspectionOrderItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount,
					enforceSequenceFlag, (Number) row.get("INSP_ITEM_SEQ_NO"), "COMPLETE");
			inspDataCollectionDao.updateSampleTaken(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
		}
	}

	/**
	 * Inspects an item again: a new pass (the next count) of the inspection item with its tools
	 * and data collection slots; a FULL RE-INSPECTION takes every unit of the order. The new pass
	 * is IN QUEUE when the item was complete, in the item's status otherwise (order, step, item,
	 * inspection item, status of the item, disposition type).
	 */
	@Override
	public void repeatInspectionItem(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
			String inspectionItemStatus, String dispositionType) {
		String userName = ContextUtil.getUsername();
		Number lastCount = inspectionOrderStepDao.selectMaximumInspectionItemCount(inspectionOrderId, inspectionStepId, itemId,
				inspectionItemId);
		// An item with no pass yet is not repeated.
		if (lastCount == null) {
			return;
		}
		Map item = inspectionOrderDao.selectInspectionOrderInspectionItem(inspectionOrderId, inspectionStepId, itemId,
				inspectionItemId, lastCount);
		Number sampleSize = (Number) item.get("SAMPLE_SIZE");
		Number distinctParts = (Number) item.get("NUMBER_UNITS");
		// Example: order quantity 20, obsolete 2 and frequency 3 give 18 units and a sample size
		// of 54.
		if (StringUtils.equalsIgnoreCase(dispositionType, "FULL RE-INSPECTION")) {
			Map order = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
			Number inProcess = Integer.valueOf(numberOrZero((Number) order.get("INSP_ORDER_QTY")).intValue()
					- numberOrZero((Number) order.get("INSP_ORDER_OBS_QTY")).intValue());
			distinctParts = inProcess;
			sampleSize = Integer.valueOf(inProcess.intValue() * numberOrOne((Number) item.get("FREQUENCY")).intValue());
		}
		// An empty status also starts the new pass IN QUEUE.
		String status = StringUtils.equalsIgnoreCase(inspectionItemStatus, "COMPLETE") || StringUtils.isEmpty(inspectionItemStatus)
				? "IN QUEUE" : inspectionItemStatus;
		Number newCount = Integer.valueOf(lastCount.intValue() + 1);
		inspectionOrderStepDao.insertInspectionItem(newCount, status, sampleSize, (Number) item.get("FREQUENCY"), userName,
				(Number) item.get("ACCEPTANCE_QTY"), distinctParts, inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
				lastCount);
		inspectionOrderStepDao.insertInspectionItemTools(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, newCount,
				userName);
		// Units are added before slots. Passing true leaves earlier passes' slots alone, so only
		// the new count gets slots.
		insertRemainingLotUnits(inspectionOrderId, inspectionStepId);
		generateInspectionItemDataColSlots(inspectionOrderId, inspectionStepId, true);
	}

	/**
	 * Asks a checklist question again: a new pass of the step's questions from its sequence
	 * number on, with their data collection slots; the question takes the item status and the
	 * step the step status given (order, step, item, question, sequence number, item status, step
	 * status).
	 */
	@Override
	public void repeatChecklistItem(String inspectionOrderId, String inspectionStepId, String itemId, String inspectionItemId,
			Number inspectionItemSequenceNo, String inspectionItemStatus, String inspectionStepStatus) {
		String userName = ContextUtil.getUsername();
		Number lastCount = inspectionOrderStepDao.selectMaximumInspectionItemCount(inspectionOrderId, inspectionStepId, itemId,
				inspectionItemId);
		// A first pass of null gives count 1.
		Number newCount = Integer.valueOf(numberOrZero(lastCount).intValue() + 1);
		inspectionOrderStepDao.insertInspectionOrderChecklistItems(newCount, userName, inspectionOrderId, inspectionStepId,
				inspectionItemSequenceNo);
		inspectionOrderStepDao.insertInspectionChecklistDataColSlot(newCount, inspectionOrderId, inspectionStepId, itemId, userName,
				inspectionItemSequenceNo);
		inspOrderInspItemDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, itemId, inspectionItemId, newCount,
				inspectionItemStatus);
		if (StringUtils.isNotEmpty(inspectionStepStatus)) {
			inspectionOrderStepDao.updateInspectionOrderStepStatus(inspectionStepStatus, userName, inspectionOrderId, inspectionStepId);
		}
	}

	/**
	 * Runs a closed step again (order, step number, item): its checklist questions or inspection
	 * items get a new pass, PENDING, and the step is marked REPEAT so it starts again in turn.
	 */
	@Override
	public void repeatInspectionStep(String inspectionOrderId, String stepNo, String itemId) {
		String userName = ContextUtil.getUsername();
		String inspectionStepId = inspectionOrderStepDao.selectInspectionStepId(inspectionOrderId, stepNo);
		String checklistFlag = inspectionOrderStepDao.selectInspectionOrderStepChecklistFlag(inspectionOrderId, inspectionStepId);
		List items = inspectionOrderDao.selectLatestStepInspectionItems(inspectionOrderId, inspectionStepId);
		if (StringUtils.equalsIgnoreCase(checklistFlag, "Y")) {
			// All checklist questions share one new count, the highest plus one. Example: counts
			// 1, 2, 2 give 3. Inspection items below each take their own next count.
			int lastCount = 0;
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				lastCount = Math.max(lastCount, numberOrZero((Number) ((Map) iterator.next()).get("INSP_ITEM_COUNT")).intValue());
			}
			Number newCount = Integer.valueOf(lastCount + 1);
			inspectionOrderStepDao.insertInspectionOrderChecklistItemsForRepeatStep(newCount, userName, inspectionOrderId,
					inspectionStepId);
			inspectionOrderStepDao.insertInspectionChecklistDataColSlotForRepeatStep(newCount, inspectionOrderId, inspectionStepId,
					itemId, userName);
		} else {
			for (Iterator iterator = items.iterator(); iterator.hasNext();) {
				Map row = (Map) iterator.next();
				Number lastCount = (Number) row.get("INSP_ITEM_COUNT");
				Number newCount = Integer.valueOf(numberOrZero(lastCount).intValue() + 1);
				String inspectionItemId = (String) row.get("INSP_ITEM_ID");
				String rowItemId = (String) row.get("ITEM_ID");
				inspectionOrderStepDao.insertInspectionItem(newCount, "PENDING", (Number) row.get("SAMPLE_SIZE"),
						(Number) row.get("FREQUENCY"), userName, (Number) row.get("ACCEPTANCE_QTY"), (Number) row.get("NUMBER_UNITS"),
						inspectionOrderId, inspectionStepId, rowItemId, inspectionItemId, lastCount);
				inspectionOrderStepDao.insertInspectionItemTools(inspectionOrderId, inspectionStepId, rowItemId, inspectionItemId,
						newCount, userName);
			}
		}
		inspectionOrderStepDao.updateInspectionOrderStepStatus("REPEAT", userName, inspectionOrderId, inspectionStepId);
	}

	/**
	 * When the data collection of the step's items is done, shows the next step to start, or the
	 * completion of the order when no step remains (order, step, item).
	 */
	@Override
	public void displayUdvOncompleteInspectionStep(String inspectionOrderId, String inspectionStepId, String itemId) {
		// Nothing is shown while the step still has items collecting.
		if (inspDataCollectionDao.selectInspectionItemExists(inspectionOrderId, inspectionStepId, itemId)) {
			return;
		}
		String parameters = "INSP_ORDER_ID=" + inspectionOrderId;
		List nextSteps = inspectionOrderDao.selectInspectionOrderFirstApplicableSteps(inspectionOrderId);
		if (nextSteps.isEmpty()) {
			if (!inspDataCollectionDao.selectInspectionStepExists(inspectionOrderId)) {
				String category = inspDataCollectionDao.selectInspectionOrderCategory(inspectionOrderId);
				String caption = StringUtils.equalsIgnoreCase(category, "AUDIT ORDER") ? LanguageUtils.getMessage("complete.audit.order")
						: LanguageUtils.getMessage("complete.inspection.order");
				event.showUdv("MFI_7AD7BD4EC2F6514AE04400144FA7B7D2", "Insert", caption, null, parameters);
			}
			return;
		}
		// Ids and numbers are joined with ";" in the same order, so the n-th id matches the n-th
		// number.
		StringBuffer stepIds = new StringBuffer();
		StringBuffer stepNos = new StringBuffer();
		for (Iterator iterator = nextSteps.iterator(); iterator.hasNext();) {
			Map row = (Map) iterator.next();
			if (stepIds.length() > 0) {
				stepIds.append(";");
				stepNos.append(";");
			}
			stepIds.append((String) row.get("INSP_STEP_ID"));
			stepNos.append((String) row.get("STEP_NO"));
		}
		parameters = parameters + ",STEP_NO=" + stepNos + ",INSP_STEP_ID=" + stepIds;
		event.showUdv("MFI_7AFBE5C1FE4C3CA5E04400144FA7B7D2", "Insert", LanguageUtils.getMessage("start.inspection.step"), null,
				parameters);
	}

	// ------------------------------------------------------------------ product verification

	/**
	 * Settles the product verification of an order that closed or stopped (order, inspection
	 * type): once the verified quantity reaches what was required, nothing is pending and the
	 * requirement of the part at the supplier location (of the plan, for a manufacturing order) is
	 * satisfied.
	 */
	@Override
	public void updatePPVInformation(String inspectionOrderId, String inspectionType) {
		Map order = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		if (!isPpvOrder(order, inspectionType)) {
			return;
		}
		PpvCounts counts = readPpvCounts(order, inspectionType);
		if (counts == null) {
			return;
		}
		// The required > 0 test keeps a zero requirement from clearing pending. Example: required
		// 5 and complete 5 set pending to 0 and the flag to "N".
		if (counts.complete >= counts.required && counts.required > 0) {
			counts.pending = 0;
			counts.requiredFlag = "N";
		}
		writePpvCounts(order, inspectionType, counts);
	}

	/**
	 * Moves the order's quantity between the pending, in-process and complete product
	 * verification quantities as the order changes status (order, new status, unit ids, previous
	 * status, quantity): COMPLETE moves the order's quantity from in process to complete, ACTIVE
	 * after COMPLETE moves the quantity back to in process, ACTIVE otherwise takes it from pending.
	 */
	@Override
	public void updatePPVQuantities(String inspectionOrderId, String status, String unitIds, String previousStatus, Number quantity) {
		movePpvQuantities(inspectionOrderId, status, previousStatus, quantity);
	}

	/**
	 * As the five-argument form, for units leaving the order (order, action: STOP, CANCEL, SPLIT,
	 * SCRAP, RETURN, REPLACE or ACTIVE, unit ids, two values the move does not need, quantity):
	 * units that leave give their quantity back to pending.
	 */
	@Override
	public void updatePPVQuantities(String inspectionOrderId, String actionType, String unitIds, String previousStatus,
			Number unused, Number quantity) {
		movePpvQuantities(inspectionOrderId, actionType, previousStatus, quantity);
	}

	/**
	 * The move of product verification quantities an order's status change makes.
	 */
	protected void movePpvQuantities(String inspectionOrderId, String status, String previousStatus, Number quantity) {
		Map order = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
		String inspectionType = (String) order.get("INSPECTION_TYPE");
		if (!isPpvOrder(order, inspectionType)) {
			return;
		}
		PpvCounts counts = readPpvCounts(order, inspectionType);
		if (counts == null) {
			return;
		}
		int qty;
		// A given quantity takes precedence over the order's. Otherwise the order quantity less
		// obsolete is moved, for example 20 - 2 = 18.
		if (quantity != null) {
			qty = quantity.intValue();
		} else {
			qty = numberOrZero((Number) order.get("INSP_ORDER_QTY")).intValue()
					- numberOrZero((Number) order.get("INSP_ORDER_OBS_QTY")).intValue();
		}
		// ACTIVE after COMPLETE or CLOSE must be tested before plain ACTIVE. Reordering would take
		// a reopened order's quantity from pending instead of from complete.
		if (StringUtils.equalsIgnoreCase(status, "COMPLETE") || StringUtils.equalsIgnoreCase(status, "CLOSE")) {
			counts.inProcess -= qty;
			counts.complete += qty;
		} else if (StringUtils.equalsIgnoreCase(status, "ACTIVE") && (StringUtils.equalsIgnoreCase(previousStatus, "COMPLETE")
				|| StringUtils.equalsIgnoreCase(previousStatus, "CLOSE"))) {
			counts.complete -= qty;
			counts.inProcess += qty;
		} else if (StringUtils.equalsIgnoreCase(status, "ACTIVE")) {
			counts.pending -= qty;
			counts.inProcess += qty;
		} else if (isReleasingAction(status)) {
			counts.inProcess -= qty;
			counts.pending += qty;
		} else {
			return;
		}
		// Each quantity is clamped at zero, so the three need not add up to the required quantity.
		// Example: pending 3 less a move of 5 gives 0, not -2.
		counts.pending = Math.max(0, counts.pending);
		counts.inProcess = Math.max(0, counts.inProcess);
		counts.complete = Math.max(0, counts.complete);
		// The flag returns to "Y" while anything is pending or in process. Otherwise it keeps the
		// value read.
		counts.requiredFlag = counts.pending > 0 || counts.inProcess > 0 ? "Y" : counts.requiredFlag;
		writePpvCounts(order, inspectionType, counts);
	}

	/** Whether the order verifies a part for production (a PPV order, or a planned manufacturing one). */
	protected boolean isPpvOrder(Map order, String inspectionType) {
		String orderType = (String) order.get("INSP_ORDER_TYPE");
		// The order type is matched by prefix, ignoring case.
		return StringUtils.startsWithIgnoreCase(orderType, "PPV") || StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing");
	}

	/** Whether the action takes units out of the verification. */
	protected static boolean isReleasingAction(String action) {
		for (int i = 0; i < RELEASING_ACTIONS.length; i++) {
			if (StringUtils.equalsIgnoreCase(RELEASING_ACTIONS[i], action)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The product verification quantities the order counts against: those of the plan of its work
	 * order for a manufacturing order, those of the latest part definition for its drawing at the
	 * supplier location otherwise; null when there are none.
	 */
	protected PpvCounts readPpvCounts(Map order, String inspectionType) {
		Map row = null;
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			String workOrderId = (String) order.get("ASSOCIATED_ORDER_ID");
			if (StringUtils.isEmpty(workOrderId)) {
				return null;
			}
			row = inspectionOrderStepDao.selectPlanInformationForMfgInspectionOrder(workOrderId);
			// A plan counts only while its PPV_REQ_FLAG is "Y".
			if (row == null || row.isEmpty() || !StringUtils.equalsIgnoreCase((String) row.get("PPV_REQ_FLAG"), "Y")) {
				return null;
			}
		} else {
			String[] drawing = splitDrawing((String) order.get("PART_DRAWING_NO_CHG"));
			List rows = inspectionOrderDao.selectPPVInfo((String) order.get("ITEM_ID"), "PART", (String) order.get("RESP_LOCATION_ID"),
					drawing[0], drawing[1], null);
			if (rows.isEmpty()) {
				return null;
			}
			// Only the first row returned is counted and written back.
			row = (Map) rows.get(0);
		}
		PpvCounts counts = new PpvCounts();
		counts.row = row;
		counts.requiredFlag = (String) row.get("PPV_REQ_FLAG");
		counts.required = numberOrZero((Number) row.get("PPV_QTY")).intValue();
		counts.pending = numberOrZero((Number) row.get("PPV_PENDING_QTY")).intValue();
		counts.inProcess = numberOrZero((Number) row.get("PPV_INPROCESS_QTY")).intValue();
		counts.complete = numberOrZero((Number) row.get("PPV_COMPLETE_QTY")).intValue();
		return counts;
	}

	/** Writes the product verification quantities back where readPpvCounts found them. */
	protected void writePpvCounts(Map order, String inspectionType, PpvCounts counts) {
		Map row = counts.row;
		if (StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing")) {
			inspectionOrderStepDao.updatePlanPPVInformation((String) row.get("PLAN_ID"), (Number) row.get("PLAN_VERSION"),
					(Number) row.get("PLAN_REVISION"), (Number) row.get("PLAN_ALTERATIONS"), counts.requiredFlag,
					(String) row.get("PPV_TYPE"), (Number) row.get("PPV_QTY"), Integer.valueOf(counts.pending),
					Integer.valueOf(counts.inProcess), Integer.valueOf(counts.complete));
		} else {
			// The write goes to the INSP_DEF_REV of the row that was read.
			inspectionOrderDao.updatePPVInfo((String) order.get("ITEM_ID"), "PART", (String) order.get("RESP_LOCATION_ID"),
					(Number) row.get("INSP_DEF_REV"), counts.requiredFlag, Integer.valueOf(counts.pending),
					Integer.valueOf(counts.inProcess), Integer.valueOf(counts.complete));
		}
	}

	/** The product verification quantities of one requirement while they are moved. */
	protected static class PpvCounts {
		Map row;
		String requiredFlag;
		int required;
		int pending;
		int inProcess;
		int complete;
	}

	/** A drawing number and change kept as "number/change", taken apart. */
	protected static String[] splitDrawing(String drawingNoChg) {
		if (StringUtils.isEmpty(drawingNoChg)) {
			return new String[] { null, null };
		}
		int slash = drawingNoChg.indexOf('/');
		if (slash < 0) {
			return new String[] { drawingNoChg, null };
		}
		// Only the first slash splits. Example: "D100/B" gives D100 and B; "A/B/C" gives A and
		// "B/C"; "D100" gives D100 and null.
		return new String[] { drawingNoChg.substring(0, slash), drawingNoChg.substring(slash + 1) };
	}

	private static Number numberOrZero(Number number) {
		return number == null ? NumberUtils.INTEGER_ZERO : number;
	}

	private static Number numberOrOne(Number number) {
		// Zero or negative also gives one, so unit, sample and quantity counts are never zero.
		return number == null || number.intValue() <= 0 ? NumberUtils.INTEGER_ONE : number;
	}

	// ---- methods of IInspectionOrderStep that nothing in the tree calls ----

	@Override
	public void generateInspectionItemDataColSlots(String inspectionOrderId, String stepId) {
		throw notCalled("generateInspectionItemDataColSlots");
	}

	@Override
	public void updateInspectionOrderStepStatus(String inspectionOrderId, String stepId, String inspectionStatus) {
		throw notCalled("updateInspectionOrderStepStatus");
	}

	@Override
	public void closeSampleIdentificationHold(String inspectionOrderId, String stepId, Number quantityOnHold, String identificationHoldId, String submitChanges) {
		throw notCalled("closeSampleIdentificationHold");
	}

	@Override
	public void activateInspectionOrderStepPre(String inspectionOrderId, String stepId) {
		throw notCalled("activateInspectionOrderStepPre");
	}

	@Override
	public void repeatInspectionItemPre(String inspectionOrderId, String stepId, String itemId, String status, Number ageAdjustment) {
		throw notCalled("repeatInspectionItemPre");
	}

	@Override
	public void repeatChecklistStep(String inspectionOrderId, String stepId, String status) {
		throw notCalled("repeatChecklistStep");
	}

	@Override
	public void forceCloseInspOrderStepPre(String inspectionOrderId, String stepId) {
		throw notCalled("forceCloseInspOrderStepPre");
	}

	@Override
	public void forceCloseInspOrderStep(String inspectionOrderId, String stepId, String inspetionPassed, String ispectionRequested, String comments) {
		throw notCalled("forceCloseInspOrderStep");
	}

	@Override
	public void scrollToNextStep(String inspectionOrderId) {
		throw notCalled("scrollToNextStep");
	}

	@Override
	public void updateInspStepMilestoneData(Date scheduleStart, Date actualStart, String inspectionOrderId, String stepId, String remarks, String milestoneId) {
		throw notCalled("updateInspStepMilestoneData");
	}

	@Override
	public void skipInspectionOrderStepPre(String inspectionOrderId, String inspectionId) {
		throw notCalled("skipInspectionOrderStepPre");
	}

	@Override
	public void skipInspectionOrderInspectionStep(String inspectionOrderId, String stepId, Number quantity, String status) {
		throw notCalled("skipInspectionOrderInspectionStep");
	}

	@Override
	public void completeInspectionStep(String inspectionOrderId, String inspectionOrderStepId, String nextStepId, String oldStepId, Number targetStatus) {
		throw notCalled("completeInspectionStep");
	}

	@Override
	public List selectInspectionItemWithInvalidResult(String stepId, String inspectionId, String itemId) {
		throw notCalled("selectInspectionItemWithInvalidResult");
	}

	@Override
	public void excludeInspOrderStepPre(String inspectionOrderId, String inspectionOrderStepId) {
		throw notCalled("excludeInspOrderStepPre");
	}

	@Override
	public void excludeInspOrderStep(String inspectionOrderId, String stepId, String userId, String reason, String comments, String status) {
		throw notCalled("excludeInspOrderStep");
	}

	@Override
	public void closeAlternateInspectionItemHold(String inspectionOrderId, String stepId, String itemId, String programId, String userId) {
		throw notCalled("closeAlternateInspectionItemHold");
	}

	@Override
	public void scrollToInspectionStep(String inspectionOrderId, String stepId) {
		throw notCalled("scrollToInspectionStep");
	}

	@Override
	public void completeInspectionStep(String inspectionOrderId, String inspectionOrderStepId, String nextStepId, String oldStepId, Number targetStatus, String targetOperationId) {
		throw notCalled("completeInspectionStep");
	}

	private static UnsupportedOperationException notCalled(String method) {
		return new UnsupportedOperationException("IInspectionOrderStep." + method + " has no caller");
	}
}
