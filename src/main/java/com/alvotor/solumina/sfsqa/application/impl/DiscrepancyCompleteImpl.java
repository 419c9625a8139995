/*
 * Completes the disposition of one discrepancy item raised against an inspection order or a
 * stand-alone discrepancy. completeDiscrepancyItemPre reads the item's row and closes its hold. It
 * then validates quantities and obsolete units and records the rejected quantity with supplier
 * data. Next it dispatches on the disposition type to the scrap/return/replace, repeat or full
 * re-inspection, or full-inspect-remaining routines. Finally it re-queues step items, regenerates
 * sample-identification holds and re-evaluates the supplier's DPPM hold. Data travels as untyped
 * Maps keyed by column names, read from and written back through injected DAOs and services. The
 * supplier-data methods write one row per affected unit, and the reset method re-credits those
 * units to other discrepancies before deleting this line's rows.
 */
package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.client.SoluminaServiceLocator;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.reporting.supplier.SupplierService;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.application.IParse;
import com.alvotor.solumina.sffnd.dao.IGlobalConfigurationDao;
import com.alvotor.solumina.sfqa.application.IDiscrepancyCancel;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfqa.dao.IDispositionDao;
import com.alvotor.solumina.sfsqa.application.IDiscrepancyComplete;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderHold;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderLien;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderUnit;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.springframework.dao.EmptyResultDataAccessException;

/**
 * The only state is the collaborator references below. Each starts null and is filled through its
 * setter, so every setter used by a method must have run before that method is called, or the
 * first use fails with a NullPointerException.
 */
public class DiscrepancyCompleteImpl implements IDiscrepancyComplete {

	/**
	 * Supplies discrepancy item rows, unit and serial lists and order in-process quantities;
	 * almost every method here reads through it.
	 */
	private IDiscrepancyItemDao discrepancyItemDao = null;

	private IMessage message = null;

	private IDateUtils dateUtils = null;

	private IDiscrepancyDao discrepancyDao = null;

	private IDispositionDao dispositionDao = null;

	private IInspectionOrderDao inspectionOrderDao = null;

	/**
	 * Service-level step operations (repeating items, inserting units, generating holds), as
	 * opposed to the row-level inspectionOrderStepDao below.
	 */
	private IInspectionOrderStep inspectionOrderStep = null;

	private IInspectionOrderUnit inspectionOrderUnit = null;

	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;

	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	private IInspectionOrderHold inspectionOrderHold = null;

	protected IAsWorkedItem asWorkedItem = null;

	private IParse parse = null;

	private IDiscrepancyCancel discrepancyCancel = null;

	private IGlobalConfigurationDao globalConfigurationDao = null;

	private IInspectionOrderLien inspectionOrderLien = null;

	/**
	 * The steps run in a fixed order. The hold close and every validation come before any quantity
	 * changes. Supplier data is written before the DPPM hold is evaluated. The item line's
	 * original status is captured first so it can be restored after hold regeneration.
	 */
	@Override
	public void completeDiscrepancyItemPre(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber,
			String itemId, String dispositionType, String serialFlag, String lotFlag) {
		// One read supplies the type, step, affected quantity and current line status used by
		// every later step, so later changes to the row do not alter these values.
		Map discrepancyItemInformationMap = discrepancyItemDao.selectDiscrepancyItemInformation(discrepancyId,
				discrepancyLineNumber);
		String discrepancyType = (String) discrepancyItemInformationMap.get("DISC_TYPE");
		String discItemInspectionStepId = (String) discrepancyItemInformationMap.get("INSP_STEP_ID");
		Number discItemAffectedQty = (Number) discrepancyItemInformationMap.get("AFFECTED_QTY");
		String discItemStatus = (String) discrepancyItemInformationMap.get("DISC_LINE_STATUS");

		String userName = ContextUtil.getUsername();
		// The hold's end time is taken from the database system date rather than the local clock.
		Date actualEndDate = dateUtils.selectDBSystemDate();

		// Update the Closing user and the time when opr hold is closed
		discrepancyItemDao.updateInspectionOrderHoldInformation("CLOSED", userName, actualEndDate, discrepancyId,
				discrepancyLineNumber, "DISCREPANCY");

		// Get the disc item serial information
		List discItemSerialList = discrepancyItemDao.selectDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber,
				"N/A");

		// Validate the disc affected qty and units for non-audit disc item
		validateDiscAffectedQtyAndUnitsForNonAudit(inspectionOrderId, discrepancyId, discrepancyLineNumber,
				dispositionType, serialFlag, lotFlag, discItemAffectedQty, discItemSerialList);

		// Generate and insert supplier data
		generateItemSupplierData(discrepancyId, discrepancyLineNumber, dispositionType, discrepancyType,
				discItemAffectedQty);

		// Only SCRAP, RETURN, REPLACE, REPEAT INSPECTION, FULL RE-INSPECTION and FULL INSPECT
		// REMAINING do work here. Any other type, for example AS IS, changes no quantities or step
		// statuses in this call.
		processDispositionTypes(inspectionOrderId, discrepancyId, discrepancyLineNumber, itemId, dispositionType,
				serialFlag, discItemAffectedQty, userName, discItemSerialList);

		// Enable the next sequence items on the inspection step
		enableNextSequenceInspItems(inspectionOrderId, dispositionType, discItemInspectionStepId);

		// Handle the insp step sampling hold
		handleInspOrderSampleIdentificationHolds(inspectionOrderId, discrepancyId, discrepancyLineNumber, itemId,
				discItemStatus, userName);

		// create supplier hold
		createOrCloseSupplierHold(inspectionOrderId, dispositionType);

	}

	/**
	 * Hold regeneration covers every active step of the order, not only this item's step, and runs
	 * while the line reads DISPOSITIONED. The status written back afterwards is the one read at
	 * the start of completeDiscrepancyItemPre.
	 */
	protected void handleInspOrderSampleIdentificationHolds(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String itemId, String discItemStatus, String userName) {

		// Temporarily mark the disc line as dispositioned while the holds are
		// regenerated, then restore its status.
		discrepancyDao.updateDiscrepancyItemLineStatus(StringUtils.upperCase("Dispositioned"), userName,
				discrepancyId, discrepancyLineNumber);
		// A stand-alone discrepancy, with an empty order id, makes this call do nothing. The two
		// status updates around it still run.
		handleInspOrderActiveStepsSampleIdentification(inspectionOrderId, itemId);
		discrepancyDao.updateDiscrepancyItemLineStatus(discItemStatus, userName, discrepancyId, discrepancyLineNumber);
	}

	/**
	 * Audit discrepancies skip every check here. Any other instruction type runs the checks in
	 * this order: missing units, the serial sum against the affected quantity, the affected
	 * quantity against the in-process quantity, obsolete units, and finally the unidentified-unit
	 * count.
	 */
	protected void validateDiscAffectedQtyAndUnitsForNonAudit(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String dispositionType, String serialFlag, String lotFlag,
			Number discItemAffectedQty, List discItemSerialList) {

		// Get the instruction type from disc header

		if (!StringUtils.equalsIgnoreCase(discrepancyDao.selectDiscInstructionType(discrepancyId), "Audit")) {

			// Raise error if the disc item doesn't have unit information
			raiseErrorIfDiscItemUnitIsMissing(inspectionOrderId, discrepancyId, discrepancyLineNumber,
					discItemSerialList);

			// Raise error when the disc serial count and the disc affected qty
			// dont match
			raiseErrorIfDiscSerialQtyAndAffectedQtyMismatch(discrepancyId, discrepancyLineNumber, discItemAffectedQty);

			// The helper also raises the affected-versus-in-process error, so that check runs
			// before the obsolete-unit and unidentified-quantity checks. The unidentified-quantity
			// check below consumes the two numbers it returns.
			Map<String, Integer> inProcessQtyAndSampleSize = getInProcessQtyAndSampleSize(inspectionOrderId,
					discItemAffectedQty);
			// Unboxing is safe here because the helper always puts both keys with primitive
			// values.
			int inspectionOrderInProcessQty = inProcessQtyAndSampleSize.get("IN_PROCESS_QUANTITY");
			int sampleSize = inProcessQtyAndSampleSize.get("SAMPLE_SIZE");

			// Disc Item-Units obsolete
			checkDiscItemObsoleteUnits(inspectionOrderId, discrepancyId, discrepancyLineNumber, dispositionType,
					serialFlag, lotFlag);

			validateDiscAndInspOrderUnidentifiedQty(inspectionOrderId, discrepancyId, discItemAffectedQty,
					discItemSerialList, inspectionOrderInProcessQty, sampleSize);
		}
	}

	/**
	 * For a stand-alone discrepancy (empty order id), both values stay 0. With an in-process
	 * quantity of 0 the check at the end always passes, and the caller's unidentified check skips
	 * stand-alone items on its own.
	 */
	protected Map<String, Integer> getInProcessQtyAndSampleSize(String inspectionOrderId, Number discItemAffectedQty) {
		int inspectionOrderInProcessQty = 0;
		int sampleSize = 0;
		if (StringUtils.isNotEmpty(inspectionOrderId)) {

			// Get the inspection order in process quantity; closed orders use
			// the complete quantity instead.
			Map inspOrderInfo = inspectionOrderDao.selectInspectionOrderDescription(inspectionOrderId);
			String inspOrderItemId = (String) inspOrderInfo.get("ITEM_ID");
			String inspectionOrderStatus = (String) inspOrderInfo.get("STATUS");

			// A closed order is matched exactly, ignoring case, on "CLOSE". It has no open work,
			// so its complete quantity and closed-order sample size are used. Example: a closed
			// order with COMPLETE_QTY 8 yields an in-process quantity of 8.
			if (StringUtils.equalsIgnoreCase(inspectionOrderStatus, "CLOSE")) {
				inspectionOrderInProcessQty = ((Number) inspOrderInfo.get("COMPLETE_QTY")).intValue();
				sampleSize = inspectionOrderDao.selectCloseInspectionOrderSampleSize(inspectionOrderId,
						inspOrderItemId);
			} else {
				inspectionOrderInProcessQty = discrepancyItemDao.selectInspOrderInProcessQuantity(inspectionOrderId);
				sampleSize = inspectionOrderDao.selectInspectionOrderSampleSize(inspectionOrderId, inspOrderItemId);
			}

		}

		// Runs after both branches, so the check uses whichever quantity was chosen above.
		raiseErrorIfDiscAffectedQtyGreaterThanOrderInProcessQty(discItemAffectedQty, inspectionOrderInProcessQty);

		Map<String, Integer> inProcessQtyAndSampleSize = new HashMap<String, Integer>();
		inProcessQtyAndSampleSize.put("IN_PROCESS_QUANTITY", inspectionOrderInProcessQty);
		inProcessQtyAndSampleSize.put("SAMPLE_SIZE", sampleSize);
		return inProcessQtyAndSampleSize;
	}

	/**
	 * The error is raised only when the affected quantity is larger and the order has a positive
	 * in-process quantity. Example: affected 6 against in-process 5 raises it with "6" and "5".
	 * In-process 0 never raises it. Both sides are compared as truncated ints.
	 */
	protected void raiseErrorIfDiscAffectedQtyGreaterThanOrderInProcessQty(Number discItemAffectedQty,
			int inspectionOrderInProcessQty) {
		if (discItemAffectedQty.intValue() > inspectionOrderInProcessQty && inspectionOrderInProcessQty > 0) {
			message.raiseError("MFI_766410EF00344D5493F3586E3AA2B8AB", discItemAffectedQty.toString(), "" + inspectionOrderInProcessQty);
		}
	}

	/**
	 * The per-unit affected quantities summed by the DAO must equal the item's affected quantity
	 * after truncation to int. For example, a sum of 3 against an item of 3 passes, and 3 against
	 * 4 raises the error.
	 */
	protected void raiseErrorIfDiscSerialQtyAndAffectedQtyMismatch(String discrepancyId,
			Number discrepancyLineNumber, Number discItemAffectedQty) {
		Number affectedQuantitySum = discrepancyDao.selectAffectedQuantitySum(discrepancyId, discrepancyLineNumber);

		if (affectedQuantitySum.intValue() != discItemAffectedQty.intValue()) {
			message.raiseError("MFI_50252");
		}
	}

	/**
	 * DPPM evaluation is skipped for AS IS and for the three re-inspection types. It is also
	 * skipped when there is no inspection order, because the supplier is looked up by order id.
	 * SCRAP, RETURN, REPLACE and any other type reach it.
	 */
	protected void createOrCloseSupplierHold(String inspectionOrderId, String dispositionType) {
		if (!(StringUtils.equalsIgnoreCase(dispositionType, "AS IS"))
				&& !(StringUtils.equalsIgnoreCase(dispositionType, "REPEAT INSPECTION"))
				&& !(StringUtils.equalsIgnoreCase(dispositionType, "FULL INSPECT REMAINING"))
				&& !(StringUtils.equalsIgnoreCase(dispositionType, "FULL RE-INSPECTION"))
				&& StringUtils.isNotEmpty(inspectionOrderId))

		{
			supplierDPPMHold(inspectionOrderId);
		}
	}

	/**
	 * All comparisons ignore case. "Return".toUpperCase() and "REPLACE".toUpperCase() compare as
	 * RETURN and REPLACE. The branches are exclusive, so at most one disposition routine runs per
	 * call.
	 */
	protected void processDispositionTypes(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String itemId, String dispositionType, String serialFlag,
			Number discItemAffectedQty, String userName, List discItemSerialList) {

		if (StringUtils.equalsIgnoreCase(dispositionType, "SCRAP")
				|| StringUtils.equalsIgnoreCase(dispositionType, "Return".toUpperCase())
				|| StringUtils.equalsIgnoreCase(dispositionType, "REPLACE".toUpperCase())) {

			// scrap/return/replace
			dispositionScrapReturnReplace(inspectionOrderId, discrepancyId, discrepancyLineNumber, itemId,
					dispositionType, serialFlag, discItemAffectedQty, userName, discItemSerialList);

		} else if (StringUtils.equalsIgnoreCase(dispositionType, "REPEAT INSPECTION")
				|| StringUtils.equalsIgnoreCase(dispositionType, "FULL RE-INSPECTION")) {

			// repeat inspection/full inspection redo
			dispositionRepeatAndFullInspection(inspectionOrderId, discrepancyId, discrepancyLineNumber,
					dispositionType, userName);

		} else if (StringUtils.equalsIgnoreCase(dispositionType, "FULL INSPECT REMAINING")) {

			// full inspection of remaining units
			dispositionFullInspectionRemaining(inspectionOrderId, discrepancyId, discrepancyLineNumber, itemId,
					serialFlag);
		}
	}

	/**
	 * The reject flag comes from the pairing of disposition type and discrepancy type. Only "Y",
	 * in any case, records the full affected quantity as rejected and writes the per-unit supplier
	 * rows. Any other value, including null, writes nothing.
	 */
	protected void generateItemSupplierData(String discrepancyId, Number discrepancyLineNumber,
			String dispositionType, String discrepancyType, Number discItemAffectedQty) {
		String rejectFlag = discrepancyItemDao.selectRejectFlag(dispositionType, discrepancyType);
		if (StringUtils.equalsIgnoreCase(rejectFlag, "Y")) {
			dispositionDao.updateDiscrepancyItemRejectedQty(discrepancyId, discrepancyLineNumber, discItemAffectedQty);
			setItemSupplierData(discrepancyId, discrepancyLineNumber);
		}
	}

	/**
	 * The two repeat dispositions are excluded because dispositionRepeatAndFullInspection already
	 * sets the step's item statuses itself. Both an order id and the item's step id must be
	 * present for the step lookup.
	 */
	protected void enableNextSequenceInspItems(String inspectionOrderId, String dispositionType,
			String discItemInspectionStepId) {
		if (!(StringUtils.equalsIgnoreCase(dispositionType, "REPEAT INSPECTION"))
				&& !(StringUtils.equalsIgnoreCase(dispositionType, "FULL RE-INSPECTION"))
				&& StringUtils.isNotEmpty(inspectionOrderId) && StringUtils.isNotEmpty(discItemInspectionStepId)) {

			Map inspectionOrderStepInfo = inspectionOrderStepDao.selectInspectionStepInformation(inspectionOrderId,
					discItemInspectionStepId);

			String enforceSequenceFlag = (String) inspectionOrderStepInfo.get("ENFORCE_INSP_ITEM_SEQENCE_FLAG");
			String inspStepStatus = (String) inspectionOrderStepInfo.get("STATUS");
			String checkListFlag = (String) inspectionOrderStepInfo.get("CHECKLIST_FLAG");

			// Checklist steps always pass "Y" as the enforce-sequence flag. Other steps pass the
			// step's own ENFORCE_INSP_ITEM_SEQENCE_FLAG value unchanged, including null.
			setInspItemStatusToInQueueIfStepIsActive(inspectionOrderId, discItemInspectionStepId,
					StringUtils.equalsIgnoreCase(checkListFlag, "Y") ? "Y" : enforceSequenceFlag, inspStepStatus);

		}
	}

	/**
	 * Only steps in ACTIVE, IN QUEUE or REPEAT are touched. List.contains is case-sensitive,
	 * unlike the equalsIgnoreCase checks elsewhere, so the status must match in upper case. A null
	 * status never matches.
	 */
	protected void setInspItemStatusToInQueueIfStepIsActive(String inspectionOrderId, String discItemInspectionStepId,
			String enforceSequenceFlag, String inspStepStatus) {
		List inspStepStatusWorkable = new ArrayList();
		inspStepStatusWorkable.add("ACTIVE");
		inspStepStatusWorkable.add("IN QUEUE");
		inspStepStatusWorkable.add("REPEAT");
		if (inspStepStatusWorkable.contains(inspStepStatus)) {
			// Asks the DAO to move the step's PENDING items to IN QUEUE and passes the
			// enforce-sequence flag through to it.
			inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, discItemInspectionStepId, "PENDING",
					"IN QUEUE", enforceSequenceFlag);
		}
	}

	/**
	 * Does nothing for an empty order id. For each active step, the missing component units are
	 * inserted before that step's sample-identification hold is generated. Hold generation
	 * therefore runs after the unit set has been completed.
	 */
	@Override
	public void handleInspOrderActiveStepsSampleIdentification(String inspectionOrderId, String itemId) {
		if (StringUtils.isNotEmpty(inspectionOrderId)) {
			List inspStepsForSampleIdentificationList = inspectionOrderStepDao
					.selectInspectionOrderActiveSteps(inspectionOrderId);
			Iterator inspStepsForSampleIdentificationIterator = inspStepsForSampleIdentificationList.iterator();
			while (inspStepsForSampleIdentificationIterator.hasNext()) {
				Map inspStepsForSampleIdentificationMap = (Map) inspStepsForSampleIdentificationIterator.next();
				String inspStepIdForSampleIdentification = (String) inspStepsForSampleIdentificationMap
						.get("INSP_STEP_ID");

				// insert any mfg units not already as part of the insp order
				inspectionOrderStep.insertRemainingComponentUnits(inspectionOrderId, inspStepIdForSampleIdentification,
						itemId);
				// Null is passed as the third argument for every step, the same value the full
				// re-inspection path passes.
				inspectionOrderStep.generateSampleIdentificationHold(inspectionOrderId,
						inspStepIdForSampleIdentification, null);
			}
		}
	}

	/**
	 * An empty order id and the Audit type both skip the check; the Audit test repeats the
	 * caller's so the method stands alone. Example: in-process 5 with sample size 2 leaves 3
	 * unidentified units in the order. A disc item of affected 6 with 2 serials has 4
	 * unidentified, which is more than 3, so the error is raised with 6 − 3 = 3.
	 */
	protected void validateDiscAndInspOrderUnidentifiedQty(String inspectionOrderId, String discrepancyId,
			Number discItemAffectedQty, List discItemSerialList, int inspectionOrderInProcessQty, int sampleSize) {

		String instructionType = discrepancyDao.selectDiscInstructionType(discrepancyId);
		if (!StringUtils.isEmpty(inspectionOrderId)
				&& !StringUtils.equalsIgnoreCase(instructionType, "Audit".toUpperCase())) {

			// get the number of units in the disc that are non-serialized. i.e,
			// unknown
			int nonIdentifiedUnitsInDi = (discItemAffectedQty.intValue() - discItemSerialList.size());

			// obtain the number of unidentified non-serialized units that exist
			// in order
			// for ex: 5 order quantity with sample size of 2 has 3
			// unidentified units
			int nonIdentifiedUnitsInOrder = inspectionOrderInProcessQty - sampleSize;
			// The equal case passes. Example: 3 unidentified units in the item against 3 in the
			// order is allowed.
			if (nonIdentifiedUnitsInDi > nonIdentifiedUnitsInOrder) {
				message.raiseError("MFI_9963DD34DFF545368809C46F15E4534C",
						(new Integer(discItemAffectedQty.intValue() - nonIdentifiedUnitsInOrder).toString()));
			}

		}
	}

	/**
	 * Raise error if a disc item on an inspection order has neither unit
	 * information nor a lot affected quantity.
	 * 
	 * @param inspectionOrderId
	 * @param discrepancyId
	 * @param discrepancyLineNumber
	 * @param discItemSerialList
	 */
	protected void raiseErrorIfDiscItemUnitIsMissing(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, List discItemSerialList) {
		// Only an order-based item with no unit rows is checked. Spring's
		// EmptyResultDataAccessException means the lot affected quantity query found no row. The
		// item then has neither units nor a lot quantity, and the error is raised. The query's
		// return value is not used.
		if (!StringUtils.isEmpty(inspectionOrderId) && discItemSerialList.isEmpty()) {
			try {
				discrepancyDao.selectLotAffectedQuantity(discrepancyId, discrepancyLineNumber);
			} catch (EmptyResultDataAccessException emptyResultDataAccessException) {
				message.raiseError("MFI_57067");
			}

		}
	}

	/**
	 * Skipped for AS IS. Otherwise both the obsolete-unit list and the scrapped/returned/replaced
	 * check list must be non-empty before an error is built. The stand-alone and order-based
	 * variants of each query are chosen by whether an order id is present.
	 */
	void checkDiscItemObsoleteUnits(String inspectionOrderId, String discrepancyId, Number discrepancyLineNumber,
			String dispositionType, String serialFlag, String lotFlag) {

		if (!StringUtils.equalsIgnoreCase(dispositionType, "AS IS")) {
			List discItemObsoleteUnitList = new ArrayList();
			// Obsolete items for standalone disc
			if (StringUtils.isEmpty(inspectionOrderId)) {
				discItemObsoleteUnitList = discrepancyItemDao.selectStandAloneDiscItemObsoleteSerial(discrepancyId,
						discrepancyLineNumber, serialFlag);
			} // Obsolete items for inspection order based disc
			else {
				discItemObsoleteUnitList = discrepancyItemDao.selectDiscItemObsoleteSerial(discrepancyId,
						discrepancyLineNumber);
			}

			List checkAllUnitsScrappedReturnedReplaced = null;
			if (StringUtils.isEmpty(inspectionOrderId)) {
				checkAllUnitsScrappedReturnedReplaced = discrepancyItemDao
						.checkStandAloneDIAllUnitsScrappedReturnedReplaced(discrepancyId, discrepancyLineNumber);
			} else {
				checkAllUnitsScrappedReturnedReplaced = discrepancyItemDao
						.checkAllUnitsScrappedReturnedReplaced(discrepancyId, discrepancyLineNumber);
			}

			if (!discItemObsoleteUnitList.isEmpty() && !(checkAllUnitsScrappedReturnedReplaced.isEmpty())) {
				Iterator discItemObsoleteUnitIterator = discItemObsoleteUnitList.iterator();
				String discItemSerialNo = "";
				String discItemSampleNoList = "";
				String discItemLotNo = "";

				while (discItemObsoleteUnitIterator.hasNext()) {
					Map discItemObsoleteUnitMap = (Map) discItemObsoleteUnitIterator.next();
					// Reassigned on every row, so the lot named in the error is the last obsolete
					// unit's lot.
					discItemLotNo = (String) discItemObsoleteUnitMap.get("LOT_NO");

					// Serialized items collect serial numbers and others collect sample numbers. A
					// comma goes between entries but not after the last, giving for example
					// "S1,S2" or "1,4".
					if (StringUtils.equalsIgnoreCase(serialFlag, "Y")) {
						discItemSerialNo = discItemSerialNo + ((String) discItemObsoleteUnitMap.get("SERIAL_NO"));
						if (discItemObsoleteUnitIterator.hasNext())
							discItemSerialNo += ",";
					} else {
						discItemSampleNoList += (((Number) discItemObsoleteUnitMap.get("SAMPLE_NO")).toString());
						if (discItemObsoleteUnitIterator.hasNext())
							discItemSampleNoList += ",";
					}
				}

				// The error is chosen by the serial and lot flag pair, compared ignoring case. A
				// flag that is neither Y nor N, including null, matches no branch, so no error is
				// raised even though obsolete units were found.
				if (StringUtils.equalsIgnoreCase(serialFlag, "Y") && StringUtils.equalsIgnoreCase(lotFlag, "Y")) {
					message.raiseError("MFI_ED0B7470A44C4F29B29ED48DA991FB76", discItemSerialNo, discItemLotNo);
				} else if (StringUtils.equalsIgnoreCase(serialFlag, "Y") && StringUtils.equalsIgnoreCase(lotFlag, "N")) {
					message.raiseError("MFI_FDBC4939D0804075882D3DD6F10D0952", discItemSerialNo);
				} else if (StringUtils.equalsIgnoreCase(serialFlag, "N") && StringUtils.equalsIgnoreCase(lotFlag, "Y")) {
					message.raiseError("MFI_223BA1F3041F4EC4922CBEE799BA8877", discItemSampleNoList, discItemLotNo);
				} else if (StringUtils.equalsIgnoreCase(serialFlag, "N") && StringUtils.equalsIgnoreCase(lotFlag, "N")) {
					message.raiseError("MFI_4C61DC2951FB4EAEBAA941733985F17F", discItemSampleNoList);
				}
			}
		}
	}

	/**
	 * If the item's step is not closed, the order is resampled directly. If it is closed, the
	 * closed steps are repeated only when some other step is still incomplete. Otherwise a message
	 * is shown and no resampling happens.
	 */
	void dispositionFullInspectionRemaining(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String itemId, String serialFlag) {

		Map discrepancyItemMap = discrepancyItemDao.selectDiscrepancyItemExtensionInfo(discrepancyId,
				discrepancyLineNumber);
		// The step id comes from the item's extension row, not from the INSP_STEP_ID read by
		// completeDiscrepancyItemPre.
		String inspectionStepId = (String) discrepancyItemMap.get("INSP_STEP_ID");

		Map inspectionStepInformationMap = inspectionOrderStepDao
				.selectInspectionStepInformation(inspectionOrderId, inspectionStepId);

		String currentInspectionStepStatus = (String) inspectionStepInformationMap.get("STATUS");

		Number inspectionStepExeOrder = (Number) inspectionStepInformationMap.get("EXE_ORDER");

		// If the current inspection step status is closed then we need to
		// check if any incomplete step exists on the order and accordingly
		// repeat the closed steps.
		boolean repeatStep = true;

		// Substring match after upper-casing, so any status containing CLOSE counts, in any case.
		// This is broader than the exact "CLOSE" tests elsewhere. A null status is not closed.
		if (StringUtils.contains(StringUtils.upperCase(currentInspectionStepStatus), "CLOSE")) {
			boolean incompleteInspectionStepExists = inspectionOrderStepDao
					.isAnyIncompleteIOStepExits(inspectionOrderId);

			// Equivalent to assigning the boolean directly.
			repeatStep = (incompleteInspectionStepExists ? true : false);

			if (repeatStep) {
				// The step's execution order is passed so the DAO can choose which closed steps to
				// return. Each returned STEP_NO is repeated in list order.
				List closedInspectionSteps = inspectionOrderStepDao
						.selectClosedInspectionSteps(inspectionOrderId, inspectionStepExeOrder);

				Iterator closedInspectionStepsIt = closedInspectionSteps.listIterator();

				while (closedInspectionStepsIt.hasNext()) {
					Map row = (Map) closedInspectionStepsIt.next();
					String inspectionStepNo = (String) row.get("STEP_NO");

					inspectionOrderStep.repeatInspectionStep(inspectionOrderId, inspectionStepNo, itemId);
				}
			} else {
				// With no incomplete step left, only this message is shown. repeatStep is false,
				// so the resample below is skipped.
				message.showMessage("MFI_8A1A6030C4F144549B74F710BF7D125E");
			}
		}

		if (repeatStep) {

			// Get the inspection order quantity

			Map inspectionOrderDescriptionMap = discrepancyItemDao
					.selectInspectionOrderDescription(inspectionOrderId);
			Number inspectionOrderQuantity = (Number) inspectionOrderDescriptionMap.get("INSP_ORDER_QTY");

			// Resamples against the full INSP_ORDER_QTY with a null unit list, tagged with the
			// FULL INSPECT REMAINING disposition.
			inspectionOrderUnit.resampleInspectionOrder(inspectionOrderId, itemId, null, serialFlag,
					inspectionOrderQuantity, "FULL INSPECT REMAINING");
		}

	}

	/**
	 * Loads the item's step and item rows, then takes one of two paths. Checklist steps go to
	 * repeatChecklistItem. Other steps repeat the item, restore the step status, requeue pending
	 * items and handle master/sub relations. A CLOSE step is written back as ACTIVE in both paths.
	 */
	void dispositionRepeatAndFullInspection(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String dispositionType, String userName) {

		Map discrepancyItemMap = discrepancyItemDao.selectDiscrepancyItemExtensionInfo(discrepancyId,
				discrepancyLineNumber);
		String itemId = (String) discrepancyItemMap.get("ITEM_ID");
		String inspectionStepId = (String) discrepancyItemMap.get("INSP_STEP_ID");
		String inspectionItemId = (String) discrepancyItemMap.get("INSP_ITEM_ID");

		// Use the latest instance of an inspection item that has multiple
		// instances.
		Number inspectionItemCount = (Number) discrepancyItemMap.get("INSP_ITEM_COUNT");

		// The count from the extension row is discarded. The highest instance count for the item
		// is used, so the most recent instance is read and updated.
		inspectionItemCount = inspectionOrderStepDao.selectMaximumInspectionItemCount(inspectionOrderId,
				inspectionStepId, itemId, inspectionItemId);

		Map inspectionStepInformationMap = inspectionOrderStepDao
				.selectInspectionStepInformation(inspectionOrderId, inspectionStepId);

		String inspectionStepStatus = (String) inspectionStepInformationMap.get("STATUS");

		// A closed step is reopened as active.
		if (StringUtils.equalsIgnoreCase(inspectionStepStatus, "CLOSE"))
			inspectionStepStatus = "ACTIVE";

		// Read after the count is refreshed, so status, sequence number and master/sub flag
		// describe the latest instance.
		Map inspectionItemInformationMap = inspectionOrderStepDao.selectInspectionItemInformation(inspectionOrderId,
				inspectionStepId, itemId, inspectionItemId, inspectionItemCount);

		String inspectionItemStatus = (String) inspectionItemInformationMap.get("STATUS");

		Number inspectionItemSequenceNumber = (Number) inspectionItemInformationMap.get("INSP_ITEM_SEQ_NO");

		String inspectionItemMastSubFlag = (String) inspectionItemInformationMap.get("MAST_SUB_FLAG");

		String checkListFlag = inspectionOrderStepDao.selectInspectionOrderStepChecklistFlag(inspectionOrderId,
				inspectionStepId);

		if (StringUtils.equalsIgnoreCase(checkListFlag, "Y")) {
			repeatChecklistItem(inspectionOrderId, userName, itemId, inspectionStepId, inspectionItemId,
					inspectionItemCount, inspectionStepStatus, inspectionItemStatus, inspectionItemSequenceNumber,
					inspectionItemInformationMap);
		} else {
			// The condition reduces to: status COMPLETE, or master flag M with any status.
			// Example: a master item IN QUEUE is first marked COMPLETE and then repeated. The
			// original status, not COMPLETE, is passed to repeatInspectionItem.
			if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "COMPLETE")
					|| (StringUtils.equalsIgnoreCase(inspectionItemMastSubFlag, "M")
							&& !StringUtils.equalsIgnoreCase(inspectionItemStatus, "COMPLETE"))) {

				// Updates the inspItem status to COMPLETE if it is COMPLETE
				// or it is a master item (inspItemMastSubFlag=M).
				discrepancyItemDao.updateInspectionItemStatus("COMPLETE", inspectionOrderId,
						inspectionStepId, itemId, inspectionItemId, inspectionItemCount, userName);

				// Call the repeat method which takes care of both master
				// and sub instances.
				inspectionOrderStep.repeatInspectionItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
						inspectionItemStatus, dispositionType);
			}
			// Only full re-inspection pulls the remaining component units into the order and
			// rebuilds holds. It does this for this step alone, while the pre-step helper covers
			// all active steps.
			if (StringUtils.equalsIgnoreCase(dispositionType, "FULL RE-INSPECTION")) {
				// Create remaining component units as part of insp order.
				inspectionOrderStep.insertRemainingComponentUnits(inspectionOrderId, inspectionStepId, itemId);

				// update back all needed holds
				inspectionOrderStep.generateSampleIdentificationHold(inspectionOrderId, inspectionStepId, null);
			}

			// if needed, update back order step status
			inspectionOrderStepDao.updateInspectionOrderStepStatus(inspectionStepStatus, userName, inspectionOrderId,
					inspectionStepId);

			// COMPLETE becomes IN QUEUE for the step-wide requeue. Other statuses, such as
			// PENDING, pass through unchanged.
			if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "COMPLETE"))
				inspectionItemStatus = "IN QUEUE";

			// Asks the DAO to move the step's PENDING items to the chosen status, passing "Y" as
			// the enforce-sequence flag.
			inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, "PENDING",
					inspectionItemStatus, "Y");

			repeatMasterSubInspectionItems(inspectionOrderId, dispositionType, userName, itemId, inspectionStepId,
					inspectionItemId, inspectionItemMastSubFlag);
		}
	}

	/**
	 * Two independent parts. The first runs only for a master item under REPEAT INSPECTION: its
	 * COMPLETE or SKIPPED subordinates are repeated and its IN QUEUE subordinates are set to
	 * PENDING. The second always runs: if the item is itself a subordinate whose master is
	 * COMPLETE, the item is put back IN QUEUE.
	 */
	void repeatMasterSubInspectionItems(String inspectionOrderId, String dispositionType, String userName, String itemId,
			String inspectionStepId, String inspectionItemId, String inspectionItemMastSubFlag) {

		if (StringUtils.equalsIgnoreCase(inspectionItemMastSubFlag, "M")
				&& StringUtils.equalsIgnoreCase(dispositionType, "REPEAT INSPECTION")) {
			// Get the subordinate type information of this item which is
			// master sub. Dont worry if this is a master without sub or a
			// sub item.
			// We have to get a list since there might be multiple
			// instances of the sub type
			List inspectionItemSubOrdinateInformationList = inspectionOrderStepDao
					.selectInspectionItemSubOrdinateInformation(inspectionItemId, inspectionOrderId, inspectionStepId,
							itemId);
			Iterator inspectionItemSubOrdinateInformationIterator = inspectionItemSubOrdinateInformationList.iterator();
			while (inspectionItemSubOrdinateInformationIterator.hasNext()) {
				Map inspectionItemSubOrdinateInformationMap = (Map) inspectionItemSubOrdinateInformationIterator.next();
				String subordinateItemInspectionItemId = (String) inspectionItemSubOrdinateInformationMap
						.get("INSP_ITEM_ID");
				String subordinateItemInspectionItemStatus = (String) inspectionItemSubOrdinateInformationMap
						.get("STATUS");

				Number subordinateItemInspectionItemCount = (Number) inspectionItemSubOrdinateInformationMap
						.get("INSP_ITEM_COUNT");

				// Subordinates in any other status are left alone. The status upper-casing on the
				// right is a no-op for these literals.
				if (StringUtils.equalsIgnoreCase(subordinateItemInspectionItemStatus, "COMPLETE")
						|| StringUtils.equalsIgnoreCase(subordinateItemInspectionItemStatus,
								StringUtils.upperCase("Skipped"))) {
					inspectionOrderStep.repeatInspectionItem(inspectionOrderId, inspectionStepId, itemId,
							subordinateItemInspectionItemId, subordinateItemInspectionItemStatus, dispositionType);
				} else if (StringUtils.equalsIgnoreCase(subordinateItemInspectionItemStatus,
						StringUtils.upperCase("IN QUEUE"))) {

					// The current status is passed along with the new one, so the DAO receives
					// both the old value and PENDING.
					inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, itemId,
							subordinateItemInspectionItemId, subordinateItemInspectionItemCount,
							subordinateItemInspectionItemStatus, StringUtils.upperCase("PENDING"),
							ContextUtil.getUsername());
				}
			}
		}

		// If this is a sub type item then get the status of its master type
		// item and based on its status, set the sub item Status

		Map masterInspItemMap = discrepancyItemDao.selectMasterInspItemDesc(inspectionOrderId, inspectionItemId,
				inspectionStepId, itemId);

		// The flag is read from this master lookup row, not from the item row loaded by the
		// caller.
		String masterSubFlag = (String) masterInspItemMap.get("MAST_SUB_FLAG");
		String masterInspectionItemId = (String) masterInspItemMap.get("MASTER_INSP_ITEM_ID");

		// Only a subordinate ("S") checks its master. Masters and items with no master/sub flag
		// end here.
		if (StringUtils.equalsIgnoreCase(masterSubFlag, "S")) {

			String masterInspItemStatus = discrepancyItemDao.selectmasterInspItemStatus(inspectionOrderId,
					masterInspectionItemId, inspectionStepId, itemId);

			if (StringUtils.equalsIgnoreCase(masterInspItemStatus, "COMPLETE")) {
				discrepancyItemDao.updateSubInspItemStatus("IN QUEUE", inspectionOrderId, inspectionStepId,
						inspectionItemId, itemId, userName);
			}
		}
	}

	/**
	 * The item is marked COMPLETE before the checklist repeat is called. The step status is then
	 * restored, and the step's PENDING items are requeued with a status derived from the original
	 * item and step statuses.
	 */
	void repeatChecklistItem(String inspectionOrderId, String userName, String itemId, String inspectionStepId,
			String inspectionItemId, Number inspectionItemCount, String inspectionStepStatus,
			String inspectionItemStatus, Number inspectionItemSequenceNumber, Map inspectionItemInformationMap) {

		// Mark the checklist item COMPLETE before repeating it.
		discrepancyItemDao.updateChecklistItemStatus("COMPLETE", inspectionOrderId, inspectionStepId, itemId,
				inspectionItemCount, userName, inspectionItemSequenceNumber);

		// Receives the item's original status, not COMPLETE, together with the possibly adjusted
		// step status.
		inspectionOrderStep.repeatChecklistItem(inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemSequenceNumber, inspectionItemStatus, inspectionStepStatus);

		// if needed, update back order step status
		inspectionOrderStepDao.updateInspectionOrderStepStatus(inspectionStepStatus, userName, inspectionOrderId,
				inspectionStepId);

		// The local parameter is replaced, so the value passed below is the derived status. The
		// caller's value is unchanged.
		inspectionItemStatus = getInspectionItemStatus(inspectionStepStatus, inspectionItemStatus,
				inspectionItemInformationMap);

		inspectionOrderStepDao.updateInspectionItemStatus(inspectionOrderId, inspectionStepId, "PENDING",
				inspectionItemStatus, "Y");

	}

	/**
	 * && binds tighter than ||, so the test is (COMPLETE and step IN QUEUE, ACTIVE or REPEAT) or
	 * (Skipped and REJECT_VALUE SKIP). Examples: PENDING/PENDING gives PENDING. COMPLETE under
	 * ACTIVE gives IN QUEUE. Skipped with REJECT_VALUE SKIP gives IN QUEUE under any step status.
	 * COMPLETE under a PENDING step falls through unchanged.
	 */
	protected String getInspectionItemStatus(String inspectionStepStatus, String inspectionItemStatus,
			Map inspectionItemInformationMap) {

		if (StringUtils.equalsIgnoreCase(inspectionItemStatus, "PENDING")
				&& StringUtils.equalsIgnoreCase(inspectionStepStatus, "PENDING")) {
			return "PENDING";
		}

		String rejectValue = (String) inspectionItemInformationMap.get("REJECT_VALUE");

		if ((StringUtils.equalsIgnoreCase(inspectionItemStatus, "COMPLETE"))
				&& (StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")
						|| StringUtils.equalsIgnoreCase(inspectionStepStatus, "ACTIVE")
						|| StringUtils.equalsIgnoreCase(inspectionStepStatus, "REPEAT"))
				|| (StringUtils.equalsIgnoreCase(inspectionItemStatus, "Skipped")
						&& StringUtils.equalsIgnoreCase(rejectValue, "SKIP"))) {
			return "IN QUEUE";
		}
		return inspectionItemStatus;

	}

	/**
	 * Two paths depend on whether the item has identified units. Without units, the source order's
	 * quantities are adjusted by the affected quantity. With units, every order holding those
	 * units has them removed, its quantities adjusted, its liens and related discrepancies handled
	 * and, if open, is resampled.
	 */
	void dispositionScrapReturnReplace(String inspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String itemId, String dispositionType, String serialFlag,
			Number discItemAffectedQty, String userName, List discItemSerialList) {

		// No identified units on the disc item: adjust the order quantities
		if (discItemSerialList.isEmpty()) {
			// A stand-alone item without units changes nothing.
			if (StringUtils.isNotEmpty(inspectionOrderId)) {
				// Updates the insp order quantity to include the obsolete
				// units.
				dispositionDao.increaseInspOrderObsoleteQuantity(discItemAffectedQty, dispositionType, userName, itemId,
						inspectionOrderId);

				// The order details are read after the obsolete quantity is increased, so
				// IN_PROCESS_QTY is the post-update value.
				Map inspectionOrderDescriptionMap = discrepancyItemDao
						.selectInspectionOrderDetails(inspectionOrderId);
				String inspOrderStatus = (String) inspectionOrderDescriptionMap.get("STATUS");
				Number inspOrderQty = (Number) inspectionOrderDescriptionMap.get("INSP_ORDER_QTY");
				String inspOrderType = (String) inspectionOrderDescriptionMap.get("INSP_ORDER_TYPE");
				String inspectionType = (String) inspectionOrderDescriptionMap.get("INSPECTION_TYPE");
				Number inspOrderQtyAfterUpdate = (Number) inspectionOrderDescriptionMap.get("IN_PROCESS_QTY");

				// Only a closed order that still shows in-process units has its complete quantity
				// reduced by the affected quantity. A closed order left at 0 in-process keeps its
				// complete quantity.
				if (StringUtils.equalsIgnoreCase(inspOrderStatus, "CLOSE")
						&& inspOrderQtyAfterUpdate.intValue() != 0) {
					dispositionDao.decreaseInspOrderCompleteQuantity(discItemAffectedQty, userName, itemId,
							inspectionOrderId);
				}
				inspectionOrderStep.updatePPVQuantities(inspectionOrderId, dispositionType, null, null, null,
						discItemAffectedQty);

				// Only orders with a non-empty, non-CLOSE status are resampled, against the
				// INSP_ORDER_QTY read above.
				if (StringUtils.isNotEmpty(inspOrderStatus) && !StringUtils.equalsIgnoreCase(inspOrderStatus, "CLOSE")) {
					// resample inspection order
					inspectionOrderUnit.resampleInspectionOrder(inspectionOrderId, itemId, null, serialFlag,
							inspOrderQty, dispositionType, discrepancyId, discrepancyLineNumber);
				}
				// Runs whether or not the order was resampled; the method applies its own type and
				// step guards.
				adjustPOShippedQtyForOpenAtsStep(inspectionOrderId, discItemAffectedQty, inspOrderType,
						inspectionType);
			}
		} else {

			String discItemUnitsStr = "";
			String discItemSerialsStr = "";
			String discItemLot = "";

			Iterator discItemSerialIterator = discItemSerialList.iterator();
			while (discItemSerialIterator.hasNext()) {
				Map discItemSerialMap = (Map) discItemSerialIterator.next();

				// Build the quoted unit id and serial number lists
				String discItemUnitId = (String) discItemSerialMap.get("UNIT_ID");
				// Builds quoted, comma-joined lists in row order, for example 'U1','U2' and
				// 'S1','S2'. No comma follows the last entry.
				discItemUnitsStr += ("'" + discItemUnitId + "'");

				String discItemSerialNo = (String) discItemSerialMap.get("SERIAL_NO");
				discItemSerialsStr += ("'" + discItemSerialNo + "'");

				if (discItemSerialIterator.hasNext()) {
					discItemUnitsStr += ",";
					discItemSerialsStr += ",";
				}

				// Get the lot information from the last row
				discItemLot = (String) discItemSerialMap.get("LOT_NO");

			}
			// Fetched before the unit status update below, so the unit-to-order mapping is read
			// before the change is written. Each returned row carries the order id, quantity, unit
			// id list, serial flag and status of one order that holds these units.
			List resampleInspOrderList = inspectionOrderUnitDao.selectUnitSpecificInspectionOrder(itemId,
					discItemUnitsStr);

			// The status is updated on the source order id, which may be empty for a stand-alone
			// item.
			dispositionDao.updateInspOrderUnitStatus(dispositionType, userName, itemId, discItemUnitsStr,
					inspectionOrderId, "");

			Iterator resampleInspOrderIterator = resampleInspOrderList.iterator();
			while (resampleInspOrderIterator.hasNext()) {

				// The resample insp order may be the same as the source insp
				// order.
				Map resampleInspOrderMap = (Map) resampleInspOrderIterator.next();
				String resampleInspOrderId = (String) resampleInspOrderMap.get("INSP_ORDER_ID");
				Number resampleInspOrderQty = (Number) resampleInspOrderMap.get("INSP_ORDER_QTY");
				String resampleInspOrderUnits = (String) resampleInspOrderMap.get("UNIT_ID_LIST");

				// Get the unit id list as an array.
				List resampleInspOrderUnitList = parse.parseFcn(resampleInspOrderUnits, ",", "UNIT_ID");

				String resampleInspOrderSerialFlag = (String) resampleInspOrderMap.get("SERIAL_FLAG");
				String resampleInspOrderStatus = (String) resampleInspOrderMap.get("STATUS");

				List selectedUnitsList = parse.parseFcn(resampleInspOrderUnits, ",");

				// Remove the selected units from the resample insp order
				String selectedUnitIds = getUnitIdList(selectedUnitsList, true, ",");
				inspectionOrderUnitDao.deleteInspectionOrderComponentUnits(resampleInspOrderId, itemId,
						selectedUnitIds);

				int inspOrderQtyAfterUpdate = 0;
				String resampleInspOrderType = "";
				String resampleInspectionType = "";
				Map inspOrderInfo = inspectionOrderDao.selectInspectionOrderInfo(resampleInspOrderId);
				resampleInspOrderType = (String) inspOrderInfo.get("INSP_ORDER_TYPE");
				resampleInspectionType = (String) inspOrderInfo.get("INSPECTION_TYPE");

				// Use the affected quantity for the source insp order and the
				// number of selected units otherwise.
				int qtyToUpdate = (StringUtils.equalsIgnoreCase(resampleInspOrderId, inspectionOrderId)
						? discItemAffectedQty.intValue() : selectedUnitsList.size());

				inspOrderQtyAfterUpdate = updateInspectionOrderQty(itemId, dispositionType, qtyToUpdate, userName,
						resampleInspOrderId, resampleInspOrderStatus, resampleInspOrderType, resampleInspectionType);

				// Closed orders keep their liens. For open orders, serialized orders always close
				// the lien for the listed serials and lot, while non-serialized orders do so only
				// when nothing remains in process.
				if (!StringUtils.equalsIgnoreCase(resampleInspOrderStatus, "CLOSE")) {
					if (StringUtils.equalsIgnoreCase(resampleInspOrderSerialFlag, "Y")
							|| (StringUtils.equalsIgnoreCase(resampleInspOrderSerialFlag, "N")
									&& inspOrderQtyAfterUpdate <= 0)) {
						// For serials and lots, close the order lien for the
						// unit that was scrapped/returned.
						inspectionOrderLien.closeInspectionOrderLien(resampleInspOrderId, discItemSerialsStr,
								discItemLot);
					}
				}

				// PPV quantities are updated only when this row is the source order, and always
				// with the full affected quantity.
				if (StringUtils.isNotEmpty(inspectionOrderId)
						&& StringUtils.equalsIgnoreCase(resampleInspOrderId, inspectionOrderId)) {
					inspectionOrderStep.updatePPVQuantities(inspectionOrderId, dispositionType, null, null, null,
							discItemAffectedQty);
				}

				// Closed orders are neither cleaned of related discrepancies nor resampled. For
				// open orders, the related cancellation runs before resampling.
				if (!StringUtils.equalsIgnoreCase(resampleInspOrderStatus, "CLOSE")) {

					cancelRelatedDiscrepancy(discrepancyId, discrepancyLineNumber, resampleInspOrderId,
							resampleInspOrderSerialFlag);

					// resample each inspection order singly
					inspectionOrderUnit.resampleInspectionOrder(resampleInspOrderId, itemId,
							resampleInspOrderUnitList, serialFlag, resampleInspOrderQty, dispositionType, discrepancyId,
							discrepancyLineNumber);
				}
			}
		}

	}

	/**
	 * Skipped for RESUBMIT orders and MANUFACTURING inspections. Otherwise the shipped quantity is
	 * reduced only when the order has an AUTHORIZATION_TO_SHIP step that is not closed.
	 */
	protected void adjustPOShippedQtyForOpenAtsStep(String inspectionOrderId, Number discItemAffectedQty,
			String inspOrderType, String inspectionType) {
		if (!StringUtils.equalsIgnoreCase(inspOrderType, StringUtils.upperCase("Resubmit"))
				&& !StringUtils.equalsIgnoreCase(inspectionType, "Manufacturing".toUpperCase())) {

			Map atsStepInfoMap = inspectionOrderStepDao.selectAtsStepInformation(inspectionOrderId,
					"AUTHORIZATION_TO_SHIP");

			String atsStepId = (String) atsStepInfoMap.get("INSP_STEP_ID");
			String atsStatus = (String) atsStepInfoMap.get("STATUS");
			// Comparing the returned step id confirms the step row was found. A row without that
			// id skips the adjustment.
			if (StringUtils.equalsIgnoreCase(atsStepId, "AUTHORIZATION_TO_SHIP")
					&& !StringUtils.equalsIgnoreCase(atsStatus, "CLOSE")) {
				// adjust the ASN shipped qty.
				inspectionOrderUnit.adjustPOShippedQty(inspectionOrderId, discItemAffectedQty, "Remove");
			}
		}
	}

	/**
	 * The steps run in order: raise the obsolete quantity, adjust the shipped quantity, re-read
	 * the in-process quantity, then reduce the complete quantity only for a closed order with a
	 * nonzero remainder. The re-read value is returned, and the caller uses a result of 0 or less
	 * to decide lien closing.
	 */
	protected int updateInspectionOrderQty(String itemId, String dispositionType, Number qtyToUpdate, String userName,
			String resampleInspOrderId, String resampleInspOrderStatus, String resampleInspOrderType,
			String resampleInspectionType) {
		int inspOrderQtyAfterUpdate;
		dispositionDao.increaseInspOrderObsoleteQuantity(qtyToUpdate, dispositionType, userName, itemId,
				resampleInspOrderId);

		adjustPOShippedQtyForOpenAtsStep(resampleInspOrderId, qtyToUpdate, resampleInspOrderType,
				resampleInspectionType);

		// Update complete qty if order was previously closed.
		inspOrderQtyAfterUpdate = discrepancyItemDao.selectInspOrderInProcessQuantity(resampleInspOrderId);
		if (StringUtils.equalsIgnoreCase(resampleInspOrderStatus, "CLOSE")
				&& inspOrderQtyAfterUpdate != 0) {
			dispositionDao.decreaseInspOrderCompleteQuantity(qtyToUpdate, userName, itemId, resampleInspOrderId);
		}
		return inspOrderQtyAfterUpdate;
	}

	/**
	 * For a serialized order, every active discrepancy returned for the order is cancelled. For a
	 * non-serialized order, they are cancelled only once its in-process quantity has dropped to 0
	 * or below. Both queries receive the current discrepancy id and line alongside the order id.
	 */
	void cancelRelatedDiscrepancy(String discrepancyId, Number discrepancyLineNumber, String resampleInspOrderId,
			String resampleInspOrderSerialFlag) {
		if (StringUtils.equalsIgnoreCase(resampleInspOrderSerialFlag, "Y")) {

			// Cancel the active discrepancies on the units of a serialized
			// resample insp order.

			List activeDiscrepancyOnUnitList = discrepancyDao.selectActiveDiscrepancy(resampleInspOrderId,
					discrepancyId, discrepancyLineNumber);

			Iterator it = activeDiscrepancyOnUnitList.iterator();
			while (it.hasNext()) {
				Map map = (Map) it.next();

				String relatedDiscrepancyId = (String) map.get("DISC_ID");
				Number relatedDiscrepancyLineNumber = (Number) map.get("DISC_LINE_NO");
				String relatedDiscrepancyLineStatus = (String) map.get("DISC_LINE_STATUS");

				// Each related line is cancelled with its own current status, a null fourth
				// argument and the CANCEL action.
				discrepancyCancel.cancelDiscrepancyItem2(relatedDiscrepancyId, relatedDiscrepancyLineNumber,
						relatedDiscrepancyLineStatus, null, "CANCEL");
			}
		} else {

			// If related disc removes the entire qty from source insp order,
			// only then we cancel the related discrepancy.

			Number resampleInspOrderInProcessQty = discrepancyItemDao
					.selectInspOrderInProcessQuantity(resampleInspOrderId);

			// Example: an order left with 2 in process keeps its related discrepancies. One left
			// with 0 has all returned discrepancies cancelled.
			if (resampleInspOrderInProcessQty.intValue() <= 0) {

				List activeDiscrepancyOnInspOrder = discrepancyDao.selectActiveDiscrepancyOnInspOrder(
						resampleInspOrderId, discrepancyId, discrepancyLineNumber);

				Iterator it = activeDiscrepancyOnInspOrder.iterator();
				while (it.hasNext()) {
					Map map = (Map) it.next();

					String relatedDiscrepancyId = (String) map.get("DISC_ID");
					Number relatedDiscrepancyLineNumber = (Number) map.get("DISC_LINE_NO");
					String relatedDiscrepancyLineStatus = (String) map.get("DISC_LINE_STATUS");

					discrepancyCancel.cancelDiscrepancyItem2(relatedDiscrepancyId, relatedDiscrepancyLineNumber,
							relatedDiscrepancyLineStatus, null, "CANCEL");

				}
			}
		}
	}

	public void dispositionUnits(String discrepancyId, Number discrepancyLineNumber, String unitId,
			String dispositionType, String sqaActionType, String inspectionOrderId, String lotFlag, String SerialFlag) {
	}

	// Handle the supplier hold and DPPM handling for the supplier of the
	// inspection order.
	@Override
	public void supplierDPPMHold(String inspectionOrderId) {

		Map supplierInfo = dispositionDao.selectSupplierCode(inspectionOrderId);
		String supplierCode = (String) supplierInfo.get("SUPPLIER_CODE");
		String supplierId = (String) supplierInfo.get("SUPPLIER_ID");
		String itemId = (String) supplierInfo.get("ITEM_ID");

		// Do nothing if the supplier code does not exist.
		if (!StringUtils.equalsIgnoreCase(StringUtils.defaultIfEmpty(supplierCode, "N/A"), "N/A")) {

			Map supplierInfoMap = dispositionDao.selectSupplierInfo(supplierId);
			String supplierStatus = (String) supplierInfoMap.get("STATUS");
			String locationType = (String) supplierInfoMap.get("LOCATION_TYPE");
			String statusAutoUpdated = (String) supplierInfoMap.get("AUTO_STATUS_UPDATED");

			/**
			 * Based on the DPPM calculation, if DPPM value comes less than or
			 * equal to predefined supplier hold threshold value, then will
			 * close the hold orders for that supplier and update the supplier
			 * status to active status. Otherwise, will create the hold on that
			 * selected supplier.
			 */
			SupplierService supplierService = SoluminaServiceLocator
					.locateService(SupplierService.class);
			// The supplier service is located on every call rather than being injected like the
			// other collaborators.
			Number supplierDPPM = supplierService.getDPPM(supplierId, itemId);

			// Nothing happens when no DPPM is returned or when the location type is not SUPPLIER.
			if (supplierDPPM != null && StringUtils.equalsIgnoreCase(locationType, "Supplier".toUpperCase())) {
				// if condition is true then need to close supplier hold and move
				// supplier to active state, if it's on hold status.
				String thresholdSupplierDPPM = globalConfigurationDao.selectParameterValue("FOUNDATION",
						"SUPPLIER_DPPM_HOLD_THRESHOLD");
				// Integer.parseInt throws NumberFormatException when the configured value is null
				// or not a whole number.
				int thresholdSupplierDPPMValue = Integer.parseInt(thresholdSupplierDPPM);
				// Example: threshold 500 and DPPM 320 take the release branch. DPPM 750 marks the
				// supplier ON HOLD and creates a hold. The hold branch does not check the current
				// status, so it runs whenever the DPPM exceeds the threshold.
				if (supplierDPPM.intValue() <= thresholdSupplierDPPMValue) {
					// Only a hold set automatically (AUTO_STATUS_UPDATED "Y") is released; a
					// supplier put on hold with any other flag stays on hold.
					if (StringUtils.equalsIgnoreCase(supplierStatus, "ON HOLD")
							&& StringUtils.equalsIgnoreCase(statusAutoUpdated, "Y")) {
						inspectionOrderHold.closeSupplierHold(supplierCode, supplierId);
						dispositionDao.updateSupplier("ACTIVE", "Y", ContextUtil.getUsername(), supplierId);
					}
				} else {
					// Put the supplier on hold if DPPM is above the threshold
					// value.
					dispositionDao.updateSupplier("ON HOLD", "Y", ContextUtil.getUsername(), supplierId);
					inspectionOrderHold.createSupplierHold(null, supplierId, supplierCode, "Supplier Hold",
							null, null);
				}
			}
		}
	}

	public void reopenDispositionUnit(String unitId, String dispositionType, String rejectFlag,
			String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId) {
	}

	/**
	 * Generate updates to the item_supplier_data table based on the
	 * discrepancy.
	 * 
	 * @param discId id of discrepancy
	 * @param discLineNumber line number of discrepancy
	 */
	@Override
	public void setItemSupplierData(String discId, Number discLineNumber) {
		// The item row is re-read here rather than passed in, so this public method can run on its
		// own. The responsible location id is used as the supplier id for every row written.
		Map discItemMap = discrepancyItemDao.selectDiscrepancyItemInformation(discId, discLineNumber);

		String respItemId = (String) discItemMap.get("ITEM_ID");
		String respSupplierId = (String) discItemMap.get("RESP_LOCATION_ID");
		String respOrderId = (String) discItemMap.get("ORDER_ID");
		String respInspOrderId = (String) discItemMap.get("INSP_ORDER_ID");
		String respInspStepId = (String) discItemMap.get("INSP_STEP_ID");
		Number affectedQty = (Number) discItemMap.get("AFFECTED_QTY");

		// Get discrepancy instructions type.
		String instructionType = discrepancyDao.selectDiscInstructionType(discId);

		// The default action, which insertItemSupplierData may replace; its return value becomes
		// the action for the WO component rows below.
		String actionType = "ESCAPED".toUpperCase();

		List respDiscItemUnitsList = Collections.emptyList();

		// For any instruction type other than WO or SQA, the list stays empty. The guard below
		// still calls insertItemSupplierData in that case, and that method loops over nothing.
		if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
			// WO items use on-order component serials, each row carrying its own ITEM_ID. SQA
			// items use the item's unit list.
			respDiscItemUnitsList = discrepancyDao.selectDiscComponentSerial(discId, discLineNumber);
		} else if (StringUtils.equalsIgnoreCase(instructionType, "SQA")) {
			respDiscItemUnitsList = discrepancyItemDao.selectDiscrepancyItemSerial(discId, discLineNumber, "N/A");
		}

		// For WO discrepancies, only insert data if component serials exist.
		if (!StringUtils.equalsIgnoreCase(instructionType, "WO")
				|| !CollectionUtils.isEmpty(respDiscItemUnitsList)) {
			actionType = insertItemSupplierData(discId, discLineNumber, respItemId, respSupplierId, respOrderId,
					respInspOrderId, respInspStepId, affectedQty, instructionType, actionType, respDiscItemUnitsList);
		}
		// WO items also get one row per other component, each with that component's affected
		// quantity, the last computed action and no inspection order.
		if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {

			List<Map> respDiscItemList = discrepancyDao.selectOtherDiscrepancyComponentInformation(discId,
					discLineNumber);
			for (Map component : respDiscItemList) {
				dispositionDao.insertItemSupplierData((String) component.get("ITEM_ID"), respSupplierId, actionType,
						(Number) component.get("AFFECTED_QTY"), discId, discLineNumber, respOrderId, null,
						ContextUtil.getUsername());

			}
		}

	}

	/**
	 * For each unit not already recorded against this supplier, one row with quantity 1 is
	 * inserted. For SQA, the action is derived from the responsible step. Afterwards, an SQA item
	 * whose affected quantity exceeds the unit count gets one extra row for the difference. The
	 * action last assigned is returned.
	 */
	String insertItemSupplierData(String discId, Number discLineNumber, String respItemId, String respSupplierId,
			String respOrderId, String respInspOrderId, String respInspStepId, Number affectedQty,
			String instructionType, String actionType, List respDiscItemUnitsList) {
		// Loop through units and insert.
		Iterator respUnitIterator = respDiscItemUnitsList.iterator();
		while (respUnitIterator.hasNext()) {

			Map respDiscItemUnitMap = (Map) respUnitIterator.next();
			String respUnitId = (String) respDiscItemUnitMap.get("UNIT_ID");
			String respLotNo = (String) respDiscItemUnitMap.get("LOT_NO");
			String respSerialNo = (String) respDiscItemUnitMap.get("SERIAL_NO");

			if (StringUtils.equalsIgnoreCase(instructionType, "WO")) {
				// WO unit rows carry their own item id, which replaces the header item for this
				// and every later iteration.
				respItemId = (String) respDiscItemUnitMap.get("ITEM_ID");
			}

			// WO components without a real serial (empty or N/A) are skipped entirely, with no
			// duplicate check and no row.
			if (StringUtils.equalsIgnoreCase(instructionType, "WO")
					&& (StringUtils.isEmpty(respSerialNo) || StringUtils.equalsIgnoreCase(respSerialNo, "N/A"))) {
				continue;
			}
			boolean alreadyRejected = false;
			// Duplicates are detected first by unit id and then by item, serial and lot. Either
			// match suppresses the row for this unit.
			if (StringUtils.isNotEmpty(respUnitId)) {
				alreadyRejected = dispositionDao.selectDiscItemSerialExists(respUnitId, respSupplierId);
			}

			if (!alreadyRejected) {
				alreadyRejected = discrepancyDao.selectDiscComponentSerialExists(respItemId, respSerialNo, respLotNo,
						respSupplierId);
			}

			if (!alreadyRejected) {
				if (StringUtils.equalsIgnoreCase(instructionType, "SQA")) {

					// The SQA action ladder: a missing inspection order or step means REJECTED, a
					// checklist step means REJECTED, and otherwise the step's failure flag maps R
					// to REJECTED, E to ESCAPED and N to NEITHER. Any other flag keeps the action
					// from the previous unit or the initial value.
					if (StringUtils.isEmpty(respInspOrderId)) {

						// no responsible insp order/step id so considered
						// rejected.
						actionType = "Rejected".toUpperCase();

					} else if (StringUtils.isEmpty(respInspStepId)) {

						// no responsible insp step id so considered rejected.
						actionType = "Rejected".toUpperCase();

					} else {
						String checklistFlag = (String) discrepancyItemDao
								.selectInspectionStep(respInspOrderId, respInspStepId).get("CHECKLIST_FLAG");

						if (StringUtils.equalsIgnoreCase(checklistFlag, "Y")) {
							actionType = "Rejected".toUpperCase();
						} else {
							String failureFlag = (String) discrepancyItemDao
									.selectInspectionStep(respInspOrderId, respInspStepId).get("FAILURE_FLAG");

							// get actions from SQA_INSPECTION_STEP
							if (StringUtils.equalsIgnoreCase(failureFlag, "R")) {
								actionType = "Rejected".toUpperCase();
							} else if (StringUtils.equalsIgnoreCase(failureFlag, "E")) {
								actionType = "ESCAPED".toUpperCase();
							} else if (StringUtils.equalsIgnoreCase(failureFlag, "N")
									&& StringUtils.equalsIgnoreCase(checklistFlag, "Y")) {
								actionType = "Rejected".toUpperCase();

							} else if (StringUtils.equalsIgnoreCase(failureFlag, "N")) {
								actionType = "Neither".toUpperCase();
							}
						}

					}

				}

				// Every unit row has quantity 1. The action reflects the last assignment, so with
				// a non-SQA type it stays the value passed in.
				dispositionDao.insertItemSupplierData(respItemId, respSupplierId, actionType, NumberUtils.INTEGER_ONE,
						discId, discLineNumber, respOrderId, respInspOrderId, ContextUtil.getUsername());
			}

		}
		// If affected qty is more than number of unique units, then we need to
		// insert an additional row for the remaining count.
		if (affectedQty.intValue() > respDiscItemUnitsList.size()
				&& StringUtils.equalsIgnoreCase(instructionType, "SQA")) {

			if (StringUtils.isEmpty(respInspOrderId)) {
				// no responsible insp order/step id so considered
				// rejected.
				actionType = "Rejected".toUpperCase();

			} else if (StringUtils.isEmpty(respInspStepId)) {
				// no responsible insp step id so considered rejected.
				actionType = "Rejected".toUpperCase();

			} else {
				String checklistFlag = (String) discrepancyItemDao.selectInspectionStep(respInspOrderId, respInspStepId)
						.get("CHECKLIST_FLAG");

				if (StringUtils.equalsIgnoreCase(checklistFlag, "Y")) {
					actionType = "Rejected".toUpperCase();
				} else {
					String failureFlag = (String) discrepancyItemDao
							.selectInspectionStep(respInspOrderId, respInspStepId).get("FAILURE_FLAG");

					// get actions from SQA_INSPECTION_STEP
					if (StringUtils.equalsIgnoreCase(failureFlag, "R")) {
						actionType = "Rejected".toUpperCase();
					} else if (StringUtils.equalsIgnoreCase(failureFlag, "E")) {
						actionType = "ESCAPED".toUpperCase();
					} else if (StringUtils.equalsIgnoreCase(failureFlag, "N")
							&& StringUtils.equalsIgnoreCase(checklistFlag, "Y")) {
						actionType = "Rejected".toUpperCase();
					} else if (StringUtils.equalsIgnoreCase(failureFlag, "N")) {
						actionType = "Neither".toUpperCase();
					}
				}
			}
			dispositionDao.insertItemSupplierData(respItemId, respSupplierId, actionType,
					Integer.valueOf(affectedQty.intValue() - respDiscItemUnitsList.size()), discId, discLineNumber,
					respOrderId, respInspOrderId, ContextUtil.getUsername());
		}

		// Returns the action after the last assignment, which may come from the remainder block
		// rather than the unit loop.
		return actionType;
	}

	/**
	 * Reset item_supplier_data table based on the discrepancy.
	 * 
	 * @param discrepancyId id of discrepancy
	 * @param discrepancyLineNumber line number of discrepancy
	 */
	@Override
	public void resetItemSupplierData(String discrepancyId, Number discrepancyLineNumber) {

		Map discItemMap = discrepancyItemDao.selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);

		String respItemId = (String) discItemMap.get("ITEM_ID");
		String respSupplierId = (String) discItemMap.get("RESP_LOCATION_ID");

		// Get Instruction Type from Discrepancy Header.
		String instructionsType = discrepancyDao.selectDiscInstructionType(discrepancyId);

		// Check if item supplier data exists.
		boolean itemSupplierDataExists = discrepancyDao.selectItemSupplierDataExists(discrepancyId,
				discrepancyLineNumber);

		if (itemSupplierDataExists) {

			List respDiscItemUnitsList = Collections.emptyList();

			// get on-order component information
			if (StringUtils.equalsIgnoreCase(instructionsType, "WO")) {
				respDiscItemUnitsList = discrepancyDao.selectDiscComponentSerial(discrepancyId, discrepancyLineNumber);
			} else if (StringUtils.equalsIgnoreCase(instructionsType, "SQA")) {
				// Unlike setItemSupplierData, null rather than "N/A" is passed as the unit filter.
				respDiscItemUnitsList = discrepancyItemDao.selectDiscrepancyItemSerial(discrepancyId,
						discrepancyLineNumber, null);
			}

			// Loop through units.
			Iterator respUnitIterator = respDiscItemUnitsList.iterator();

			while (respUnitIterator.hasNext()) {

				Map respDiscItemUnitMap = (Map) respUnitIterator.next();
				String respUnitId = (String) respDiscItemUnitMap.get("UNIT_ID");
				String respLotNo = (String) respDiscItemUnitMap.get("LOT_NO");
				String respSerialNo = (String) respDiscItemUnitMap.get("SERIAL_NO");

				// As in insertItemSupplierData, a WO unit's own item id replaces the header item
				// for this and later iterations.
				if (StringUtils.equalsIgnoreCase(instructionsType, "WO")) {
					respItemId = (String) respDiscItemUnitMap.get("ITEM_ID");
				}

				// Reset for every unit so values found for one unit never carry into the next.
				String actionType = "ESCAPED".toUpperCase();
				String respDiscrepancyId = "";
				Number respDiscrepancyLineNumber = null;
				String respOrderId = "";
				String respInspOrderId = "";

				Map substituteDiscItemMap = Collections.emptyMap();

				// Units with a real serial are matched first by component serial, which yields a
				// WO order id and keeps the ESCAPED action.
				if (StringUtils.isNotEmpty(respSerialNo) && !StringUtils.equalsIgnoreCase(respSerialNo, "N/A")) {
					substituteDiscItemMap = discrepancyDao.selectDiscComponentSerialDetails(respItemId, respSerialNo,
							respLotNo, respSupplierId, discrepancyId, discrepancyLineNumber);

					respDiscrepancyId = (String) substituteDiscItemMap.get("DISC_ID");

					respDiscrepancyLineNumber = (Number) substituteDiscItemMap.get("DISC_LINE_NO");

					respOrderId = (String) substituteDiscItemMap.get("ORDER_ID");
				}

				// Falls back to a match by unit id when the serial search was skipped or found
				// nothing. That match supplies the inspection order and the recorded action
				// instead of an order id.
				if (substituteDiscItemMap.isEmpty()) {
					substituteDiscItemMap = discrepancyDao.selectDiscItemSerialDetails(respUnitId, respSupplierId,
							discrepancyId, discrepancyLineNumber);

					respDiscrepancyId = (String) substituteDiscItemMap.get("DISC_ID");
					respDiscrepancyLineNumber = (Number) substituteDiscItemMap.get("DISC_LINE_NO");
					respInspOrderId = (String) substituteDiscItemMap.get("INSP_ORDER_ID");
					actionType = (String) substituteDiscItemMap.get("ACTION_TYPE");
				}

				// A unit with no other discrepancy gets no new row; its old row is removed by the
				// delete below.
				if (substituteDiscItemMap.size() > 0) {
					dispositionDao.insertItemSupplierData(respItemId, respSupplierId, actionType,
							NumberUtils.INTEGER_ONE, respDiscrepancyId, respDiscrepancyLineNumber, respOrderId,
							respInspOrderId, ContextUtil.getUsername());
				}
			}

			discrepancyDao.deleteItemSupplierData(discrepancyId, discrepancyLineNumber);
		}
	}

	/**
	 * Each entry has inner single quotes doubled and is wrapped in quotes; when the flag is true
	 * the U+00AD character is removed. Entries are joined with the delimiter. Example: ["A",
	 * "O'B"] with "," gives 'A','O''B'. An empty list returns two single quotes. Each entry is
	 * cast to String.
	 */
	@Override
	public String getUnitIdList(List operationNumberList, boolean removeSeperatorChar, String delimiter) {

		// Parse the string a array list
		String operationNumberListPassed = "''";

		String[] parseArrayList = new String[operationNumberList.size()];
		for (int i = 0; i < operationNumberList.size(); i++) {
			String str = (String) operationNumberList.get(i);
			str = StringUtils.replace(str, "'", "''");
			str = "'" + str + "'";
			if (removeSeperatorChar) {
				str = StringUtils.remove(str, "\u00ad");
			}
			parseArrayList[i] = str;
		}

		// Convert the array list to comma separated string
		if (parseArrayList.length == 0)
			return operationNumberListPassed;
		else
			operationNumberListPassed = StringUtils.join(parseArrayList, delimiter);

		return operationNumberListPassed;
	}

	/**
	 * Each setter stores one collaborator as given; none checks for null.
	 */
	public void setDiscrepancyItemDao(IDiscrepancyItemDao discrepancyItemDao) {
		this.discrepancyItemDao = discrepancyItemDao;
	}

	public void setMessage(IMessage message) {
		this.message = message;
	}

	public void setDateUtils(IDateUtils dateUtils) {
		this.dateUtils = dateUtils;
	}

	public void setDispositionDao(IDispositionDao dispositionDao) {
		this.dispositionDao = dispositionDao;
	}

	public void setInspectionOrderStep(IInspectionOrderStep inspectionOrderStep) {
		this.inspectionOrderStep = inspectionOrderStep;
	}

	public void setInspectionOrderUnit(IInspectionOrderUnit inspectionOrderUnit) {
		this.inspectionOrderUnit = inspectionOrderUnit;
	}

	public void setInspectionOrderStepDao(IInspectionOrderStepDao inspectionOrderStepDao) {
		this.inspectionOrderStepDao = inspectionOrderStepDao;
	}

	public void setInspectionOrderUnitDao(IInspectionOrderUnitDao inspectionOrderUnitDao) {
		this.inspectionOrderUnitDao = inspectionOrderUnitDao;
	}

	public void setInspectionOrderHold(IInspectionOrderHold inspectionOrderHold) {
		this.inspectionOrderHold = inspectionOrderHold;
	}

	public void setDiscrepancyDao(IDiscrepancyDao discrepancyDao) {
		this.discrepancyDao = discrepancyDao;
	}

	public void setAsWorkedItem(IAsWorkedItem asWorkedItem) {
		this.asWorkedItem = asWorkedItem;
	}

	public void setParse(IParse parse) {
		this.parse = parse;
	}

	public void setDiscrepancyCancel(IDiscrepancyCancel discrepancyCancel) {
		this.discrepancyCancel = discrepancyCancel;
	}

	public void setGlobalConfigurationDao(IGlobalConfigurationDao globalConfigurationDao) {
		this.globalConfigurationDao = globalConfigurationDao;
	}

	public void setInspectionOrderDao(IInspectionOrderDao inspectionOrderDao) {
		this.inspectionOrderDao = inspectionOrderDao;
	}

	public void setInspectionOrderLien(IInspectionOrderLien inspectionOrderLien) {
		this.inspectionOrderLien = inspectionOrderLien;
	}

	/**
	 * Asks whether the operation exists for the given order and operation key, passing -1 as the
	 * third argument. When it does not, a null key raises one error and any other key raises a
	 * different one.
	 */
	@Override
	public void checkValidOperationStatus(String appendOrderId, Number appendOperationKey) {
		boolean operationDescriptionExists = discrepancyDao.selectOperationDescriptionExists(appendOrderId,
				appendOperationKey, NumberUtils.INTEGER_MINUS_ONE);

		if (!operationDescriptionExists) {
			if (appendOperationKey == null) {
				message.raiseError("MFI_305C47C5C8AD4265B8EAC6CFA6331533");
			} else {
				message.raiseError("MFI_18");
			}

		}

	}

}
