package com.alvotor.solumina.sfsqa.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sfsqa.application.IInspectionOrder;
import com.alvotor.solumina.sfsqa.application.IInspectionOrderStep;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderDataCollectionDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderStepDao;
import com.alvotor.solumina.sfsqa.dao.IInspectionOrderUnitDao;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class InspectionOrderImpl implements IInspectionOrder {

	private Log logger = LogFactory.getLog(this.getClass());

	private IDateUtils dateUtils = null;
	private IInspectionOrderStep inspectionOrderStep = null;

	private IInspectionOrderDataCollectionDao inspDataCollectionDao = null;
	private IInspectionOrderUnitDao inspectionOrderUnitDao = null;
	private IInspectionOrderDao inspectionOrderDao = null;
	private IInspectionOrderStepDao inspectionOrderStepDao = null;

	// creates missing data collection slots for the active inspection items of the item's units.
	void updateResumeOrderDCSlot(String inspectionOrderId, List unitInfoList, String itemId, String userName) {

		// Only items whose STATUS is ACTIVE get slots below; the "N" argument is passed as is to
		// the DAO query.
		List inspectionItemList = inspectionOrderUnitDao.selectInspectionOrderInspectionItemInfo(inspectionOrderId, itemId,
				"N");

		Iterator inspectionItemIterator = inspectionItemList.iterator();

		// pull each inspection item for current inspection order, current item.
		while (inspectionItemIterator.hasNext()) {

			Map inspectionItemMap = (Map) inspectionItemIterator.next();

			String inspectionItemId = (String) inspectionItemMap.get("INSP_ITEM_ID");
			Number inspectionItemCount = (Number) inspectionItemMap.get("INSP_ITEM_COUNT");
			Number inspItemSequenceNumber = (Number) inspectionItemMap.get("INSP_ITEM_SEQ_NO");
			String componentItemId = (String) inspectionItemMap.get("COMP_ITEM_ID");
			String status = (String) inspectionItemMap.get("STATUS");
			Number frequency = (Number) inspectionItemMap.get("FREQUENCY");
			Number sampleSize = (Number) inspectionItemMap.get("SAMPLE_SIZE");
			Number sampleTaken = (Number) inspectionItemMap.get("SAMPLE_TAKEN");
			String templateFileId = (String) inspectionItemMap.get("TEMPLATE_FILE_ID");
			String inspectionStepId = (String) inspectionItemMap.get("INSP_STEP_ID");
			Number numberUnits = (Number) inspectionItemMap.get("NUMBER_UNITS");

			// we want to pull inspection collection slots for only those items which are active.

			if (StringUtils.equalsIgnoreCase(status, "ACTIVE")) {
				// Without a component item, each frequency pass makes one slot. With one, it makes
				// one slot per BOM quantity unit.
				Number componentQuantity = (Number) NumberUtils.INTEGER_ONE;

				if (StringUtils.isNotEmpty(componentItemId)) {
					Map componentDetails = inspectionOrderStepDao.selectBomComponentDetails(inspectionOrderId,
							componentItemId);
					componentQuantity = (Number) componentDetails.get("QTY");
				}

				// Units are taken in list order, so the order of unitInfoList decides which units
				// fall within the numberUnits limit.
				Iterator unitInfoIterator1 = unitInfoList.iterator();

				int unitCount = (int) NumberUtils.INTEGER_ONE;

				// for each unit of the item
				while (unitInfoIterator1.hasNext()) {

					// Stops at the first unit past numberUnits. For example, numberUnits 2 with
					// four units in the list handles only the first two.
					if (unitCount <= numberUnits.intValue()) {
						Map row1 = (Map) unitInfoIterator1.next();
						String unitId = (String) row1.get("UNIT_ID");
						Number sampleNo = (Number) row1.get("SAMPLE_NO");
						Number occurrenceNumber = (Number) NumberUtils.INTEGER_ONE;
						Number componentOccurrenceNumber = (Number) NumberUtils.INTEGER_ONE;

						// n counts slots per unit over all frequency passes and component samples,
						// and is capped at sampleSize. For example, frequency 2, component
						// quantity 3 and sampleSize 4 gives 4 slots: pass one with component
						// samples 1 to 3, then pass two with component sample 1 only.
						int n = (int) NumberUtils.INTEGER_ONE;

						for (int j = 0; j < frequency.intValue(); j++) {
							for (int compSampleNo = 1; compSampleNo <= componentQuantity.intValue(); compSampleNo++) {
								if (n <= sampleSize.intValue()) {
									// An empty compUnitId, from a blank unitId or no matching
									// component unit, sends this slot to the unit-level branch,
									// which has null component fields.
									String compUnitId = "";

									if (StringUtils.isNotEmpty(unitId)) {
										try {
											compUnitId = inspectionOrderUnitDao.selectComponentUnitId(inspectionOrderId, itemId,
													unitId, componentItemId, compSampleNo);
										} catch (EmptyResultDataAccessException e) {
											logger.debug(e.getMessage(), e);
										}

									}

									if (StringUtils.isNotEmpty(compUnitId)) {

										// Check if collection slot exists for this inspection order, unit,
										// component sample, executing step and inspection item.
										boolean inspectionOrderDatColSlotExists = inspectionOrderDao
												.selectInspectionOrderDatColSlotExists(inspectionOrderId, itemId, unitId, inspectionStepId,
														sampleNo, occurrenceNumber, Integer.valueOf(compSampleNo),
														componentOccurrenceNumber, inspectionItemId, inspectionItemCount);

										// The existence check makes this method repeatable on
										// resume: slots already present are left as they are, and
										// only missing ones are inserted.
										if (inspectionOrderDatColSlotExists == false) {

											// if collection slot doesn't exists indicated by the condition above,
											// we will insert it.
											inspectionOrderUnitDao.insertInspectionOrderInspItemDCSlots(inspectionOrderId,
													inspectionStepId, itemId, inspectionItemId, inspectionItemCount, "PENDING",
													sampleNo, occurrenceNumber, userName, unitId, compUnitId, compSampleNo,
													componentOccurrenceNumber, templateFileId);

										}

									} else {
										// The lookup uses null component sample and occurrence
										// numbers, so it matches only unit-level slots.
										boolean inspectionOrderDatColSlotExists = inspectionOrderDao
												.selectInspectionOrderDatColSlotExists(inspectionOrderId, itemId, unitId, inspectionStepId,
														sampleNo, occurrenceNumber, null, null, inspectionItemId, inspectionItemCount);

										if (inspectionOrderDatColSlotExists == false) {
											// we will insert inspection collection slot in inspection order
											// data collection table,
											// when inspectionOrderDatColSlotExists indicated by the condition
											// above,doesnot exists.
											inspectionOrderUnitDao.insertInspectionOrderInspItemDCSlots(inspectionOrderId,
													inspectionStepId, itemId, inspectionItemId, inspectionItemCount, "PENDING",
													sampleNo, occurrenceNumber, userName, unitId, null, null, null, templateFileId);

										}

									}
									// n advances only when a slot is considered, so the sampleSize
									// cap counts slots, not loop passes.
									n = n + 1;
								}
							}

							// increments the number of occurrences
							if (StringUtils.isEmpty(componentItemId)) {
								occurrenceNumber = occurrenceNumber.intValue() + 1;
							} else {
								componentOccurrenceNumber = componentOccurrenceNumber.intValue() + 1;
							}
						}
						// refresh the component units on the unit's collection slots
						List inspectionOrderCompUnitsList = inspectionOrderStepDao.selectInspectionOrderComponentUnits(
								inspectionOrderId, itemId, unitId, componentItemId);

						Iterator inspectionOrderCompUnitsIterator = inspectionOrderCompUnitsList.iterator();

						while (inspectionOrderCompUnitsIterator.hasNext()) {
							Map inspectionOrderCompUnitsMap = (Map) inspectionOrderCompUnitsIterator.next();
							String componentUnitId = (String) inspectionOrderCompUnitsMap.get("COMP_UNIT_ID");
							Number componentSampleNo = (Number) inspectionOrderCompUnitsMap.get("COMP_SAMPLE_NO");
							inspectionOrderStepDao.updateInspectionItemDatColCompUnits(componentUnitId, ContextUtil.getUsername(),
									inspectionOrderId, inspectionStepId, itemId, sampleNo, unitId, componentSampleNo, componentItemId);
						}
						unitCount = unitCount + 1;
					} else {
						// only the first numberUnits units are processed
						break;
					}
				}
				// While Ends

			}
			// if Ends

		}

		// While Ends
	}

	// used to recalculate the internal status of subordinate inspection items.
	void updateResumeOrderSubordinateInspItemStatus(String inspectionOrderId, String itemId, String unitIdList) {
		// The query receives unitIdList as a single string.
		List inspectionItemListToUpdt = inspectionOrderDao.selectCompleteMasterInspectionItem(inspectionOrderId, unitIdList, itemId);

		Iterator inspectionItemItr = inspectionItemListToUpdt.listIterator();
		while (inspectionItemItr.hasNext()) {
			Map inspItemMap = (Map) inspectionItemItr.next();

			String inspectionItemId = (String) inspItemMap.get("MASTER_INSP_ITEM_ID");
			String inspectionStepId = (String) inspItemMap.get("INSP_STEP_ID");
			Number inspectionItemCount = (Number) inspItemMap.get("INSP_ITEM_COUNT");
			Number completeRejectCount = (Number) inspItemMap.get("REJECT_COUNT");
			Number subCollectCount = (Number) inspItemMap.get("SUB_COMPLETE_COUNT");

			// Both counts at or below zero marks the item SKIPPED. Any positive sub-complete or
			// reject count puts it back IN QUEUE instead.
			if (subCollectCount.intValue() <= 0 && completeRejectCount.intValue() <= 0) {
				// A negative reject count matches the outer test but fails this one, so the item
				// is left unchanged.
				if (completeRejectCount.intValue() == 0) {
					String status = StringUtils.upperCase("Skipped");
					inspDataCollectionDao.updateInspOrderInspStepInspItemDataCollectionStatus(status, ContextUtil.getUsername(),
							inspectionOrderId, inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
					inspDataCollectionDao.updateInspectionOrderItemStatus(status, ContextUtil.getUsername(), inspectionOrderId,
							inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
				}

			} else {
				String status = "IN QUEUE";
				inspDataCollectionDao.updateInspectionOrderItemStatus(status, ContextUtil.getUsername(), inspectionOrderId,
						inspectionStepId, itemId, inspectionItemId, inspectionItemCount);
			}

		}

	}

	// recalculate the internal status of inspection items.
	void updateResumeOrderInspItemStatus(String inspectionOrderId, String itemId, String unitIdList) {

		List inspectionItemListToUpdt = inspectionOrderDao.selectInspectionItemToUpdate(inspectionOrderId, unitIdList, itemId,
				NumberUtils.INTEGER_ONE);

		Iterator inspectionItemIt = inspectionItemListToUpdt.listIterator();

		while (inspectionItemIt.hasNext()) {
			Map inspItemMap = (Map) inspectionItemIt.next();

			// INSP_ITEM_ID,INSP_STEP_ID,INSP_ITEM_COUNT
			String inspectionItemId = (String) inspItemMap.get("INSP_ITEM_ID");
			String inspectionStepId = (String) inspItemMap.get("INSP_STEP_ID");
			Number inspectionItemCount = (Number) inspItemMap.get("INSP_ITEM_COUNT");

			Number sampleSize = (Number) inspItemMap.get("SAMPLE_SIZE");
			Number sampleTaken = (Number) inspItemMap.get("SAMPLE_TAKEN");

			Map inspItemDCStatusCountMap = inspectionOrderDao.selectInspectionItemDCStatusCount(inspectionOrderId, inspectionStepId,
					itemId, inspectionItemId, inspectionItemCount);

			Number skipCount = (Number) inspItemDCStatusCountMap.get("SKIP_COUNT");
			Number forceCount = (Number) inspItemDCStatusCountMap.get("FORCE_COUNT");
			Number completeCount = (Number) inspItemDCStatusCountMap.get("COMPLETE_COUNT");
			Number totalCount = (Number) inspItemDCStatusCountMap.get("TOTAL_ITEM_COUNT");

			// Precedence is skip, then force, then sample counts. A skip counts as COMPLETE if at
			// least one slot was completed. COMPLETE is also the fallback when nothing else
			// matches.
			String statusToUpdt = "COMPLETE";
			if (skipCount.intValue() >= 1) {
				if (completeCount.intValue() >= 1) {
					// atleast 1, set to COMPLETE
					statusToUpdt = "COMPLETE";
				} else {
					statusToUpdt = StringUtils.upperCase("Skipped");
				}
			} else if (forceCount.intValue() >= 1) {
				statusToUpdt = StringUtils.upperCase("Force Close");
			} else if (totalCount.intValue() >= sampleSize.intValue()) {
				if (sampleTaken.intValue() < sampleSize.intValue()) {
					statusToUpdt = "ACTIVE";
				} else {
					statusToUpdt = "COMPLETE";
				}
			} else if (sampleTaken.intValue() > 0) {
				statusToUpdt = "ACTIVE";
			}

			// The trailing "PENDING" argument is passed to the update with the new status.
			inspectionOrderDao.updateInspectionItemStatus(statusToUpdt, inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
					inspectionItemCount, "PENDING");
		}
	}

	/**
	 * Order matters. Steps are closed and active ones collected first. Then leftover PENDING steps
	 * are excluded before the collected steps are activated. Units, repeat steps and the order
	 * status follow from the resulting step states.
	 */
	void updateResumeOrderStepStatus(String inspectionOrderId, String inspectionType, String itemId, String userName) {
		String repeatSteps = null;
		List<String> activeSteps = new ArrayList<String>();
		List inspectionOrderStepList = inspectionOrderDao.selectInspectionOrderSteps(inspectionOrderId);

		// get statuses for steps.
		Iterator inspOrderStepIt = inspectionOrderStepList.listIterator();
		while (inspOrderStepIt.hasNext()) {
			Map inspectionOrderStepMap = (Map) inspOrderStepIt.next();
			String inspectionStepId = (String) inspectionOrderStepMap.get("INSP_STEP_ID");
			String inspectionStepStatus = (String) inspectionOrderStepMap.get("STATUS");

			updateInspectionOrderStepStatus(inspectionOrderId, itemId, userName, activeSteps, inspectionStepId, inspectionStepStatus);

			repeatSteps = repeatStepsList(repeatSteps, inspectionStepId, inspectionStepStatus);
		}

		// first, exclude all inspection steps with PENDING status
		// second, activate the collected active inspection steps
		updateInspectionOrderStepStatus(inspectionOrderId, activeSteps, userName);

		// activate the first applicable steps that are not active yet
		activateInspOrderFirstApplicableStepIfExists(inspectionOrderId, activeSteps);

		updateInspectionOrderUnits(inspectionOrderId, itemId, userName);

		updateInspectionOrderStepsStatusForRepeatStep(inspectionOrderId, repeatSteps);

		updateInspOrderStatusIfActiveInspStepsExist(inspectionOrderId);
	}

	/**
	 * Closes one Inspection Order Step when all of its inspection items are done. If the step is or becomes active, it
	 * is added to {@code activeSteps}
	 * 
	 * @param inspectionOrderId
	 * @param itemId
	 * @param userName
	 * @param activeSteps
	 * @param inspectionStepId
	 * @param inspectionStepStatus
	 */
	protected void updateInspectionOrderStepStatus(String inspectionOrderId, String itemId, String userName,
			List<String> activeSteps, String inspectionStepId, String inspectionStepStatus) {

		// A step with no items has totals of 0 = 0, so it comes out CLOSE.
		String statusToUpdt = getStepStatusAccordingToInspItemStatusCount(inspectionOrderId, itemId, inspectionStepId);

		// Only steps currently IN QUEUE or PENDING are closed. Steps in any other status keep it
		// even when all their items are done.
		if (StringUtils.equalsIgnoreCase(inspectionStepStatus, "IN QUEUE")
				&& StringUtils.equalsIgnoreCase(statusToUpdt, "CLOSE")
				|| StringUtils.equalsIgnoreCase(inspectionStepStatus, "PENDING")
				&& StringUtils.equalsIgnoreCase(statusToUpdt, "CLOSE")) {

			inspDataCollectionDao.updateInspectionOrderStep(statusToUpdt, userName, dateUtils.selectDBSystemDate(), inspectionOrderId,
					inspectionStepId, statusToUpdt);

		}
		// A step counts as active if it was already ACTIVE or its items show progress. Such steps
		// are activated again later.
		if (StringUtils.equalsIgnoreCase(statusToUpdt, "ACTIVE") || StringUtils.equalsIgnoreCase(inspectionStepStatus, "ACTIVE")) {
			activeSteps.add(inspectionStepId);
		}
	}

	/**
	 * Gets status for the step according to count of inspection items in certain statuses
	 * 
	 * @param inspectionOrderId
	 * @param itemId
	 * @param inspectionStepId
	 * @return
	 */
	protected String getStepStatusAccordingToInspItemStatusCount(String inspectionOrderId, String itemId, String inspectionStepId) {
		String statusToUpdt;
		Map inspItemStatusCountMap = inspectionOrderDao.selectInspectionItemStatusCount(inspectionOrderId, inspectionStepId, itemId);

		Number totalCount = (Number) inspItemStatusCountMap.get("TOTAL_ITEM_COUNT");
		Number completeCount = (Number) inspItemStatusCountMap.get("COMPLETE_COUNT");
		Number skipCount = (Number) inspItemStatusCountMap.get("SKIP_COUNT");
		Number forceCount = (Number) inspItemStatusCountMap.get("FORCE_COUNT");
		Number excludeCount = (Number) inspItemStatusCountMap.get("EXCLUDE_COUNT");
		Number activeCount = (Number) inspItemStatusCountMap.get("ACTIVE_COUNT");

		statusToUpdt = "PENDING";
		// Done means complete, skipped, forced or excluded, and when these add up to the total the
		// step is CLOSE. Otherwise any complete, active or skipped item makes it ACTIVE, and no
		// progress leaves it PENDING.
		if (completeCount.intValue() + skipCount.intValue() + forceCount.intValue() + excludeCount.intValue() == totalCount
				.intValue()) {
			statusToUpdt = "CLOSE";
		} else if (completeCount.intValue() > 0 || activeCount.intValue() > 0 || skipCount.intValue() > 0) {
			statusToUpdt = "ACTIVE";
		}
		return statusToUpdt;
	}

	/**
	 * Adds inspectionStepId to {@code repeatSteps} in case if status is {@code REPEAT}
	 * 
	 * @param repeatSteps
	 * @param inspectionStepId
	 * @param inspectionStepStatus
	 * @return
	 */
	protected String repeatStepsList(String repeatSteps, String inspectionStepId, String inspectionStepStatus) {
		// The returned string is handed to the DAO as a list of quoted step ids, and it stays null
		// when no step is REPEAT.
		if (StringUtils.equalsIgnoreCase(inspectionStepStatus, "REPEAT")) {
			if (StringUtils.isEmpty(repeatSteps)) {
				repeatSteps = "'" + inspectionStepId + "'";

			} else {
				repeatSteps = "'" + repeatSteps + "'" + "," + inspectionStepId;
			}

		}
		return repeatSteps;
	}

	/**
	 * Sets all steps with pending status as excluded no task and then activates the given inspection steps and
	 * updates their DC status
	 * 
	 * @param inspectionOrderId
	 * @param activeSteps
	 * @param userName
	 */
	protected void updateInspectionOrderStepStatus(String inspectionOrderId, List<String> activeSteps, String userName) {
		// This runs before activation, so a step still PENDING at this point, and not collected as
		// active, ends up EXCLUDED - NO TASKS. Steps closed earlier are no longer PENDING and are
		// not affected.
		inspectionOrderDao.updateInspectionStepStatus3("EXCLUDED - NO TASKS", inspectionOrderId, "PENDING");
		// Each collected step is activated and then has its row set to ACTIVE with the database
		// time.
		for (String inspStepId : activeSteps) {
			inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, inspStepId);
			inspDataCollectionDao.updateInspectionOrderStep("ACTIVE", userName, dateUtils.selectDBSystemDate(), inspectionOrderId,
					inspStepId, "ACTIVE");
		}
	}

	/**
	 * Updates status for repeat steps
	 * 
	 * @param inspectionOrderId
	 * @param repeatSteps
	 */
	protected void updateInspectionOrderStepsStatusForRepeatStep(String inspectionOrderId, String repeatSteps) {
		if (StringUtils.isNotEmpty(repeatSteps)) {
			inspectionOrderDao.updateInspectionOrderStepsStatus("REPEAT", inspectionOrderId, repeatSteps);
		}
		// Runs even when no step was REPEAT.
		inspectionOrderDao.updateRepeatInspectionStepStatus(inspectionOrderId);
	}

	/**
	 * Iterates active units associated with the item in this Inspection order and updates their status to Active
	 * 
	 * @param inspectionOrderId
	 * @param itemId
	 * @param userName
	 */
	protected void updateInspectionOrderUnits(String inspectionOrderId, String itemId, String userName) {
		List activeUnitsList;
		Iterator activeUnitsIterator;
		activeUnitsList = inspectionOrderDao.selectActiveUnits(itemId, inspectionOrderId);

		activeUnitsIterator = activeUnitsList.iterator();

		while (activeUnitsIterator.hasNext()) {
			Map activeUnitsMap = (Map) activeUnitsIterator.next();
			String unitIdToupdate = (String) activeUnitsMap.get("UNIT_ID");

			inspDataCollectionDao.updateInspectionOrderUnits("ACTIVE", userName, inspectionOrderId, itemId, unitIdToupdate, "ACTIVE");
		}
	}

	/**
	 * Activates first applicable inspection order steps if they exist and are not already active
	 * 
	 * @param inspectionOrderId
	 * @param activeSteps
	 */
	protected void activateInspOrderFirstApplicableStepIfExists(String inspectionOrderId, List<String> activeSteps) {
		// Reads the first applicable steps only after the status updates above, so excluded and
		// closed steps are already reflected.
		List inspectionOrderFirstApplicableSteps = inspectionOrderDao.selectFirstApplicableStepsAfterStatusUpdate(inspectionOrderId);

		Iterator inspectionOrderFirstApplicableStepsIterator = inspectionOrderFirstApplicableSteps.iterator();

		while (inspectionOrderFirstApplicableStepsIterator.hasNext()) {
			Map row = (Map) inspectionOrderFirstApplicableStepsIterator.next();
			String inspectionStepId = (String) row.get("INSP_STEP_ID");
			// Skips steps already activated from activeSteps, so no step is activated twice.
			if (!activeSteps.contains(inspectionStepId)) {
				inspectionOrderStep.activateInspectionOrderStep(inspectionOrderId, inspectionStepId);
			}
		}
	}

	/**
	 * Updates status for the inspection order in case if active steps exist finally.
	 * 
	 * @param inspectionOrderId
	 */
	protected void updateInspOrderStatusIfActiveInspStepsExist(String inspectionOrderId) {
		boolean activeInspStepsExist = inspectionOrderDao.selectActiveInspectionOrderSteps(inspectionOrderId);
		// if active steps exists then update the order status to ACTIVE
		if (activeInspStepsExist) {
			inspectionOrderDao.updateInspectionOrderStatus("ACTIVE", inspectionOrderId);
		}
	}

}
