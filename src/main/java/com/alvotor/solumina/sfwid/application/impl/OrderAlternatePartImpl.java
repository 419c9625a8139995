/*
 * Rebuilds, for one work order, the stored links between each planned part or tool on an operation
 * step and the alternates that may be used in its place. loadAlterationPart and loadAlterationTool
 * follow the same path. Each first deletes the order's existing references. Each then reads the
 * order's operation rows and, per row, records either the planned part or tool together with all
 * of its alternates, or only the pending alternates when an alteration id is given and the program
 * or location changed. Alternate rows are written one at a time as they are found, while the
 * planned rows are gathered in a list and written in one batch at the end. All database work goes
 * through the injected DAOs, so the setters must run before any load method is called.
 */
package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import com.alvotor.solumina.sfwid.application.IOrderAlternatePart;
import com.alvotor.solumina.sfwid.application.IOrderDetails;
import com.alvotor.solumina.sfwid.dao.IOrderDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * The only state kept between calls is the injected collaborators and the logger; every parameter
 * list built during a load is local to that call.
 */
public class OrderAlternatePartImpl implements IOrderAlternatePart {

	/**
	 * Used by every load method for reads, sequence ids, deletes and inserts. It stays null until
	 * setOrderDao runs.
	 */
	private IOrderDao orderDao = null;
	/**
	 * Needed only by the tool methods. They use it to turn a tool number and change into an item
	 * id, and to turn an alternate item id back into its part number and change.
	 */
	private IItemDao itemDao = null;
	/**
	 * Consulted only by loadBomAlternateForComponent, and only when no alteration id is given, to
	 * test a BOM alternate's effectivity against the order's serials and lot.
	 */
	@Reference
	private IOrderDetails orderDetails = null;
	/**
	 * Writes trace lines only when insertBomAndPartAlternates flips a Y or N standard part flag.
	 */
	private Log logger = LogFactory.getLog(getClass());

	/**
	 * Rebuilds the part alternate references for one order in a fixed order: delete the old
	 * references, then read the operation rows, then write alternates at once and queue planned
	 * parts, then batch insert the queue. Example: with an alteration id and a changed program, a
	 * row marked TRUE with BOM_ID set loads its BOM alternates and its ALLCOMPONENT_PART
	 * alternates and queues one planned row. A row marked FALSE loads only its
	 * PENDINGCOMPONENT_PART alternates. The final batch then holds one row.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void loadAlterationPart(String orderId, String alterationId) {

		// Step-level deletes for the steps named by the alteration run first. When alterationId is
		// null or empty, this call does nothing.
		deleteReferenceIfPartAuthoredIsAltered(orderId, alterationId);
		// This delete is keyed only on the order id. It runs after the step-level deletes and
		// before any insert, so none of the rows rebuilt below are removed by it.
		orderDao.deleteOrderItemAlterationReference(orderId);

		// Stays false when there is no alteration id, so the pending-alternate branch below can
		// only run for an altered order.
		boolean programOrLocationChanged = false;

		if (StringUtils.isNotEmpty(alterationId)) {
			// One lookup per call rather than per row. The same answer applies to every operation
			// row of the order.
			programOrLocationChanged = orderDao.selectIsProgramOrLocationChangedForWorkOrder(orderId, alterationId);
		}

		// Each row is one planned part on an operation step. It carries the planned user fields,
		// the BOM, program and location used for alternate lookups, and the OPER_ITEM_EXISTS
		// marker that picks the branch below.
		List<Map<String,Object>> operationItemAndOrderDescriptionList = orderDao.selectOperationItemAndOrderDescription(orderId);

		// Holds one parameter set per planned part. Alternates are inserted directly by the
		// helpers, so they reach the table before any of these queued rows.
		List<ParameterHolder> orderItemAlterationRefParamsList = new ArrayList<>();
		Iterator<Map<String,Object>> operationItemAndOrderDescriptionIterator = operationItemAndOrderDescriptionList.listIterator();

		while (operationItemAndOrderDescriptionIterator.hasNext()) {

			Map<String,Object> operationItemAndOrderDescriptionMap = operationItemAndOrderDescriptionIterator.next();

			// Values are cast to the types the query is expected to return. A column that comes
			// back as a different Java type makes the cast throw ClassCastException, and the load
			// stops partway.
			Number operationKey = (Number)operationItemAndOrderDescriptionMap.get("OPER_KEY");
			Number stepKey = (Number)operationItemAndOrderDescriptionMap.get("STEP_KEY");
			String plannedItemId = (String)operationItemAndOrderDescriptionMap.get("PLND_ITEM_ID");
			String referenceDesignator = (String)operationItemAndOrderDescriptionMap.get("REF_DES");
			String findNumber = (String)operationItemAndOrderDescriptionMap.get("FIND_NO");
			String stockUom = (String)operationItemAndOrderDescriptionMap.get("UOM");
			String ucfPlanItemVch1 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH1");
			String ucfPlanItemVch2 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH2");
			String ucfPlanItemVch3 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH3");
			String ucfPlanItemVch4 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH4");
			String ucfPlanItemVch5 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH5");
			String ucfPlanItemFlag1 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_FLAG1");
			String ucfPlanItemFlag2 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_FLAG2");
			Number ucfPlanItemNumber1 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_NUM1");
			Number ucfPlanItemNumber2 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_NUM2");
			String ucfPlanItemVch6 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH6");
			String ucfPlanItemVch7 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH7");
			String ucfPlanItemVch8 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH8");
			String ucfPlanItemVch9 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH9");
			String ucfPlanItemVch10 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH10");
			String ucfPlanItemVch11 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH11");
			String ucfPlanItemVch12 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH12");
			String ucfPlanItemVch13 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH13");
			String ucfPlanItemVch14 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH14");
			String ucfPlanItemVch15 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH15");
			String ucfPlanItemFlag3 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_FLAG3");
			String ucfPlanItemFlag4 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_FLAG4");
			String ucfPlanItemFlag5 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_FLAG5");
			Number ucfPlanItemNumber3 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_NUM3");
			Number ucfPlanItemNumber4 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_NUM4");
			Number ucfPlanItemNumber5 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_NUM5");
			Date ucfPlanItemDate1 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_DATE1");
			Date ucfPlanItemDate2 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_DATE2");
			Date ucfPlanItemDate3 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_DATE3");
			Date ucfPlanItemDate4 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_DATE4");
			Date ucfPlanItemDate5 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_DATE5");
			String ucfPlanItemVch2551 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH255_1");
			String ucfPlanItemVch2552 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH255_2");
			String ucfPlanItemVch2553 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH255_3");
			String ucfPlanItemVch40001 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH4000_1");
			String ucfPlanItemVch40002 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_ITEM_VCH4000_2");
			// BOM_ID decides whether insertBomAndPartAlternates loads BOM alternates. PROGRAM and
			// LOCATION_ID scope the item alternate lookup in both branches.
			String bomId = (String)operationItemAndOrderDescriptionMap.get("BOM_ID");
			String operIitemExists = (String)operationItemAndOrderDescriptionMap.get("OPER_ITEM_EXISTS");
			String program = (String)operationItemAndOrderDescriptionMap.get("PROGRAM");
			String locationId = (String)operationItemAndOrderDescriptionMap.get("LOCATION_ID");
			String partDatColId = (String)operationItemAndOrderDescriptionMap.get("PART_DAT_COL_ID");
			@SuppressWarnings("unused")
			Number displayLineNumber = (Number)operationItemAndOrderDescriptionMap.get("DISPLAY_LINE_NO");

			// Call function from framework to get current user
			String userName = ContextUtil.getUsername();

			// The marker is compared ignoring case, so "TRUE", "true" and "True" all take this
			// branch. A null or any other value falls to the else branch.
			if (StringUtils.equalsIgnoreCase(operIitemExists, "TRUE")) {
				insertBomAndPartAlternates(orderItemAlterationRefParamsList, orderId, alterationId, operationKey, stepKey, plannedItemId, referenceDesignator, findNumber, stockUom, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemDate1, ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, bomId, program, locationId, partDatColId, userName);
			} else {

				// Without an alteration id, or when program and location are unchanged, a row that
				// takes this branch adds nothing at all.
				if (StringUtils.isNotEmpty(alterationId)) {
					if (programOrLocationChanged) {
						// Only pending alternates are loaded here. No planned-part row is queued,
						// unlike the branch above.
						loadAlternatePartForComponent(orderId, operationKey, stepKey, partDatColId, stockUom, referenceDesignator, findNumber, plannedItemId, program, locationId, "PENDINGCOMPONENT_PART");
					}
				}
			}

		}

		// The batch call is skipped on an empty list, for example when every row takes the else
		// branch.
		if (orderItemAlterationRefParamsList.size() > 0) {
			orderDao.insertOrderItemAlterationReferenceInBatch(orderItemAlterationRefParamsList);
		}
	}

	/**
	 * Handles one operation row that has a planned part. It writes the row's BOM alternates if
	 * BOM_ID is set, then its item alternates, then appends the planned part itself to paramsList.
	 * The planned part is only queued here; nothing reaches the table for it until the caller runs
	 * the batch insert.
	 */
	protected void insertBomAndPartAlternates(List<ParameterHolder> paramsList, String orderId,
			String alterationId, Number operationKey, Number stepKey,
			String plannedItemId, String referenceDesignator, String findNumber,
			String stockUom, String ucfPlanItemVch1, String ucfPlanItemVch2,
			String ucfPlanItemVch3, String ucfPlanItemVch4, String ucfPlanItemVch5,
			String ucfPlanItemFlag1, String ucfPlanItemFlag2,
			Number ucfPlanItemNumber1, Number ucfPlanItemNumber2,
			String ucfPlanItemVch6, String ucfPlanItemVch7, String ucfPlanItemVch8,
			String ucfPlanItemVch9, String ucfPlanItemVch10, String ucfPlanItemVch11,
			String ucfPlanItemVch12, String ucfPlanItemVch13, String ucfPlanItemVch14,
			String ucfPlanItemVch15, String ucfPlanItemFlag3,
			String ucfPlanItemFlag4, String ucfPlanItemFlag5,
			Number ucfPlanItemNumber3, Number ucfPlanItemNumber4,
			Number ucfPlanItemNumber5, Date ucfPlanItemDate1,
			Date ucfPlanItemDate2, Date ucfPlanItemDate3, Date ucfPlanItemDate4,
			Date ucfPlanItemDate5, String ucfPlanItemVch2551,
			String ucfPlanItemVch2552, String ucfPlanItemVch2553,
			String ucfPlanItemVch40001, String ucfPlanItemVch40002, String bomId,
			String program, String locationId, String partDatColId, String userName) {
		String orderItemAlterationId = null;

		// A null or empty BOM_ID skips the BOM alternates; the item alternates below are still
		// loaded.
		if (StringUtils.isNotEmpty(bomId)) {
			loadBomAlternateForComponent(orderId, operationKey, stepKey, partDatColId, stockUom, referenceDesignator, findNumber, plannedItemId, program, locationId, alterationId, bomId);
		}

		// ALLCOMPONENT_PART is the marker passed to the alternate query for parts that have a
		// planned record, as opposed to PENDINGCOMPONENT_PART from the caller's else branch.
		loadAlternatePartForComponent(orderId, operationKey, stepKey, partDatColId, stockUom, referenceDesignator, findNumber, plannedItemId, program, locationId, "ALLCOMPONENT_PART");

		// The stored flag is inverted before it is written. For example, "Y" becomes "N" and "N"
		// becomes "Y". A null or any other value is passed on unchanged and nothing is logged.
		String standardPartFlag = orderDao.selectStandardPartFlag(plannedItemId);
		if (StringUtils.equals(standardPartFlag, "Y")) {
			standardPartFlag = "N";
			logger.trace("1 > When Standard Part Flag is 'Y'.");
		} else if (StringUtils.equals(standardPartFlag, "N")) {
			standardPartFlag = "Y";
			logger.trace("2 > When Standard Part Flag is 'N'.");
		}

		// A fresh sequence value is drawn for each planned part. It is taken after the ids used by
		// the alternates inserted above.
		orderItemAlterationId = orderDao.selectNextOrderSequence();
		// plannedItemId is passed twice, once as the referenced item and once as the planned item,
		// so this row records the planned part as one of its own options. The eight trailing nulls
		// fill the slots that loadBomAlternateForComponent uses for priority, effectivity,
		// alternate group and BOM component id.
		orderDao.prepareInsertOrderItemAlterationReferenceParams(paramsList, orderItemAlterationId, orderId, operationKey, stepKey, plannedItemId, plannedItemId, referenceDesignator, findNumber, userName, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4, ucfPlanItemVch5, ucfPlanItemNumber1, ucfPlanItemNumber2, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemDate1, ucfPlanItemDate2, standardPartFlag, partDatColId, ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12, ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, null, null, null, null, null, null, null, null);
	}

	/**
	 * Removes part references only for the steps and parts that the alteration lists. It builds
	 * one delete parameter set per row and runs them as a single batch.
	 */
	protected void deleteReferenceIfPartAuthoredIsAltered(String orderId, String alterationId) {
		if (StringUtils.isNotEmpty(alterationId)) {
			// Each row names one operation, step and part data collection id that the alteration
			// changed.
			List<Map<String,Object>> operationItemInformationList = orderDao.selectOperationItemInformation(orderId, alterationId);
			List<ParameterHolder> operItemDeleteParamsList = new ArrayList<>();
			Iterator<Map<String,Object>> operationItemInformationIterator = operationItemInformationList.listIterator();
			while (operationItemInformationIterator.hasNext()) {
				Map<String,Object> operationItemInformationMap = operationItemInformationIterator.next();

				Number operationKey = (Number)operationItemInformationMap.get("OPER_KEY");
				Number stepKey = (Number)operationItemInformationMap.get("STEP_KEY");
				String partDatColId = (String)operationItemInformationMap.get("PART_DAT_COL_ID");

				// This call only appends a parameter set. Nothing is deleted until the batch call
				// below.
				orderDao.prepareParamToDeleteOrderItemAlterationReference(operItemDeleteParamsList, orderId, operationKey, stepKey, partDatColId);
			}
			// An alteration that touches no part rows issues no delete.
			if (operItemDeleteParamsList.size() > 0) {
				orderDao.deleteOrderItemAlterationReferenceInBatch(operItemDeleteParamsList);
			}
		}
	}

	/**
	 * Inserts one reference for each BOM alternate of a component on the given step. When no
	 * alteration id is given, each alternate must first pass the effectivity test against the
	 * order's serial numbers and the alternate's lot. With an alteration id, every row returned by
	 * the query is inserted and its effectivity fields are left null.
	 */
	@SuppressWarnings("unchecked")
	public void loadBomAlternateForComponent(String orderId, Number operationKey, Number stepKey, String partDatColId, String stockUom, String referenceDesignator, String findNumber, String plannedItemId, String program, String locationId, String alterationId, String bomId) {
		String orderItemAlterationId = null;

		// Call function from framework to get current user
		String userName = ContextUtil.getUsername();

		// Read once per call because the serial numbers are the same for every alternate row of
		// the order.
		List<Map<String,Object>> serialList = orderDao.selectSerialNumber(orderId);
		// The array is sized to the query result, so an order with no serials gives an empty array
		// rather than null.
		String[] serialArray = new String[serialList.size()];

		for(int k = 0; k < serialList.size(); k++) {
			Map<String,Object> serialMap = serialList.get(k);
			serialArray[k] = (String)serialMap.get("SERIAL_NO");
		}

		List<Map<String,Object>> bomAlternateList = orderDao.selectBomAlternateDetailsForOrder(orderId, operationKey, stepKey, plannedItemId, partDatColId, bomId);

		// Starts true and is reassigned only inside the no-alteration branch, so with an
		// alteration id every row passes the check below.
		boolean isEffectivityValueValid = true;

		// An empty result writes nothing. The size check only guards the loop.
		if (bomAlternateList.size() > 0) {
			Iterator<Map<String,Object>> bomAlternateIterator = bomAlternateList.iterator();
			while (bomAlternateIterator.hasNext()) {
				Map<String,Object> bomAlternateMap = bomAlternateIterator.next();

				String lotNumber = (String)bomAlternateMap.get("LOT_NO");
				Date effectivityFromDate = null;
				Date effectivityThruDate = null;
				String unitType = null;
				String effectivityFrom = null;
				String effectivityThru = null;

				// The effectivity columns are read only here. Outside this branch they stay null
				// and are stored as null in the insert below.
				if (StringUtils.isEmpty(alterationId)) {
					effectivityFromDate = (Date)bomAlternateMap.get("EFF_FROM_DATE");
					effectivityThruDate = (Date)bomAlternateMap.get("EFF_THRU_DATE");
					unitType = (String)bomAlternateMap.get("UNIT_TYPE");
					effectivityFrom = (String)bomAlternateMap.get("EFF_FROM");
					effectivityThru = (String)bomAlternateMap.get("EFF_THRU");

					// The result is reassigned on every row in this branch, so one failing
					// alternate does not block the ones that follow it.
					isEffectivityValueValid = orderDetails.isEffectivityValueValidForComponent(serialArray, lotNumber, orderId, unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
				}

				if (isEffectivityValueValid) {

					String altGroup = (String)bomAlternateMap.get("ALT_GROUP");
					Number priority = (Number)bomAlternateMap.get("PRIORITY");
					String bomCompId = (String)bomAlternateMap.get("BOM_COMP_ID");
					String alterationItemId = (String)bomAlternateMap.get("ALT_ITEM_ID");
					String ucfMbomAltVch1 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH1");
					String ucfMbomAltVch2 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH2");
					String ucfMbomAltVch3 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH3");
					String ucfMbomAltVch4 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH4");
					String ucfMbomAltVch5 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH5");
					String ucfMbomAltFlag1 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_FLAG1");
					String ucfMbomAltFlag2 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_FLAG2");
					Number ucfMbomAltNumber1 = (Number)bomAlternateMap.get("UCF_MBOM_COMP_ALT_NUM1");
					Number ucfMbomAltNumber2 = (Number)bomAlternateMap.get("UCF_MBOM_COMP_ALT_NUM2");
					String ucfMbomAltVch6 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH6");
					String ucfMbomAltVch7 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH7");
					String ucfMbomAltVch8 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH8");
					String ucfMbomAltVch9 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH9");
					String ucfMbomAltVch10 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH10");
					String ucfMbomAltVch11 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH11");
					String ucfMbomAltVch12 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH12");
					String ucfMbomAltVch13 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH13");
					String ucfMbomAltVch14 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH14");
					String ucfMbomAltVch15 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH15");
					String ucfMbomAltFlag3 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_FLAG3");
					String ucfMbomAltFlag4 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_FLAG4");
					String ucfMbomAltFlag5 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_FLAG5");
					Number ucfMbomAltNumber3 = (Number)bomAlternateMap.get("UCF_MBOM_COMP_ALT_NUM3");
					Number ucfMbomAltNumber4 = (Number)bomAlternateMap.get("UCF_MBOM_COMP_ALT_NUM4");
					Number ucfMbomAltNumber5 = (Number)bomAlternateMap.get("UCF_MBOM_COMP_ALT_NUM5");
					Date ucfMbomAltDate1 = (Date)bomAlternateMap.get("UCF_MBOM_COMP_ALT_DATE1");
					Date ucfMbomAltDate2 = (Date)bomAlternateMap.get("UCF_MBOM_COMP_ALT_DATE2");
					Date ucfMbomAltDate3 = (Date)bomAlternateMap.get("UCF_MBOM_COMP_ALT_DATE3");
					Date ucfMbomAltDate4 = (Date)bomAlternateMap.get("UCF_MBOM_COMP_ALT_DATE4");
					Date ucfMbomAltDate5 = (Date)bomAlternateMap.get("UCF_MBOM_COMP_ALT_DATE5");
					String ucfMbomAltVch2551 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH255_1");
					String ucfMbomAltVch2552 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH255_2");
					String ucfMbomAltVch2553 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH255_3");
					String ucfMbomAltVch40001 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH4000_1");
					String ucfMbomAltVch40002 = (String)bomAlternateMap.get("UCF_MBOM_COMP_ALT_VCH4000_2");
					// Every BOM alternate that is written is marked with assign flag Y.
					String assignPartFlag = "Y";

					// Each alternate is inserted at once rather than batched, so it is stored
					// before the caller's queued planned-part row.
					orderItemAlterationId = orderDao.selectNextOrderSequence();
					// alterationItemId fills the referenced-item slot and plannedItemId fills the
					// planned slot. The last eight arguments carry the BOM-only values that the
					// other insert paths leave null.
					orderDao.insertOrderItemAlterationReference(orderItemAlterationId, orderId, operationKey, stepKey, alterationItemId, plannedItemId, referenceDesignator, findNumber, userName, ucfMbomAltVch1, ucfMbomAltVch2, ucfMbomAltVch3, ucfMbomAltVch4, ucfMbomAltVch5, ucfMbomAltNumber1, ucfMbomAltNumber2, ucfMbomAltFlag1, ucfMbomAltFlag2, ucfMbomAltDate1, ucfMbomAltDate2, assignPartFlag, partDatColId, ucfMbomAltVch6, ucfMbomAltVch7, ucfMbomAltVch8, ucfMbomAltVch9, ucfMbomAltVch10, ucfMbomAltVch11, ucfMbomAltVch12, ucfMbomAltVch13, ucfMbomAltVch14, ucfMbomAltVch15, ucfMbomAltNumber3, ucfMbomAltNumber4, ucfMbomAltNumber5, ucfMbomAltFlag3, ucfMbomAltFlag4, ucfMbomAltFlag5, ucfMbomAltDate3, ucfMbomAltDate4, ucfMbomAltDate5, ucfMbomAltVch2551, ucfMbomAltVch2552, ucfMbomAltVch2553, ucfMbomAltVch40001, ucfMbomAltVch40002, priority, unitType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate, altGroup, bomCompId);
				}
			}
		}
	}

	/**
	 * Inserts one reference for each item alternate of the planned part. The alternates are found
	 * by item, program, location and order, plus the calledFrom marker. An alternate is written
	 * only when a description for it exists that matches this order step and stock unit.
	 */
	@SuppressWarnings("unchecked")
	public void loadAlternatePartForComponent (String orderId, Number operationKey, Number stepKey, String partDatColId, String stockUom, String referenceDesignator, String findNumber, String plannedItemId, String program, String locationId, String calledFrom) {

		String orderItemAlterationId = null;
		String userName;

		// Call function from framework to get current user
		userName = ContextUtil.getUsername();

		// calledFrom is passed through unchanged. The callers use ALLCOMPONENT_PART for rows with
		// a planned record and PENDINGCOMPONENT_PART for altered rows without one, and the tool
		// path reuses this same query with ALLTOOL and PENDINGTOOL.
		List<Map<String,Object>> itemAlterationReferenceInformationList = orderDao.selectItemAlterationReferenceInformation(plannedItemId, program, locationId, orderId, calledFrom);
		Iterator<Map<String,Object>> itemAlterationReferenceInformationIterator = itemAlterationReferenceInformationList.listIterator();
		while (itemAlterationReferenceInformationIterator.hasNext()) {

			Map<String,Object> itemAlterationReferenceInformationMap = itemAlterationReferenceInformationIterator.next();

			// The description check below uses each alternate row's own PROGRAM and LOCATION_ID,
			// not the program and locationId arguments.
			String tempProgram = (String)itemAlterationReferenceInformationMap.get("PROGRAM");
			String tempLocationId = (String)itemAlterationReferenceInformationMap.get("LOCATION_ID");
			String alterationItemId = (String)itemAlterationReferenceInformationMap.get("ALT_ITEM_ID");
			String ucfItemAlterationVch1 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH1");
			String ucfItemAlterationVch2 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH2");
			String ucfItemAlterationVch3 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH3");
			String ucfItemAlterationVch4 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH4");
			String ucfItemAlterationVch5 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH5");
			String ucfItemAlterationFlag1 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG1");
			String ucfItemAlterationFlag2 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG2");
			Number ucfItemAlterationNumber1 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM1");
			Number ucfItemAlterationNumber2 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM2");
			Date ucfItemAlterationDate1 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE1");
			Date ucfItemAlterationDate2 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE2");
			String ucfItemAlterationVch6 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH6");
			String ucfItemAlterationVch7 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH7");
			String ucfItemAlterationVch8 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH8");
			String ucfItemAlterationVch9 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH9");
			String ucfItemAlterationVch10 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH10");
			String ucfItemAlterationVch11 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH11");
			String ucfItemAlterationVch12 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH12");
			String ucfItemAlterationVch13 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH13");
			String ucfItemAlterationVch14 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH14");
			String ucfItemAlterationVch15 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH15");
			String ucfItemAlterationFlag3 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG3");
			String ucfItemAlterationFlag4 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG4");
			String ucfItemAlterationFlag5 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG5");
			Number ucfItemAlterationNumber3 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM3");
			Number ucfItemAlterationNumber4 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM4");
			Number ucfItemAlterationNumber5 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM5");
			Date ucfItemAlterationDate3 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE3");
			Date ucfItemAlterationDate4 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE4");
			Date ucfItemAlterationDate5 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE5");
			String ucfItemAlterationVch2551 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH255_1");
			String ucfItemAlterationVch2552 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH255_2");
			String ucfItemAlterationVch2553 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH255_3");
			String ucfItemAlterationVch40001 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH4000_1");
			String ucfItemAlterationVch40002 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH4000_2");

			//check for item description exists
			boolean itemDescriptionExists = orderDao.selectItemDescriptionExists(alterationItemId, tempProgram, tempLocationId, stockUom, orderId, operationKey, stepKey, partDatColId);

			// An alternate with no matching description is skipped silently, so an empty or fully
			// filtered result writes nothing.
			if (itemDescriptionExists) {

				orderItemAlterationId = orderDao.selectNextOrderSequence();
				// The assign flag is fixed at Y. The eight trailing nulls are the BOM-only slots
				// filled by loadBomAlternateForComponent.
				orderDao.insertOrderItemAlterationReference(orderItemAlterationId, orderId, operationKey, stepKey, alterationItemId, plannedItemId, referenceDesignator, findNumber, userName, ucfItemAlterationVch1, ucfItemAlterationVch2, ucfItemAlterationVch3, ucfItemAlterationVch4, ucfItemAlterationVch5, ucfItemAlterationNumber1, ucfItemAlterationNumber2, ucfItemAlterationFlag1, ucfItemAlterationFlag2, ucfItemAlterationDate1, ucfItemAlterationDate2, "Y", partDatColId, ucfItemAlterationVch6, ucfItemAlterationVch7, ucfItemAlterationVch8, ucfItemAlterationVch9, ucfItemAlterationVch10, ucfItemAlterationVch11, ucfItemAlterationVch12, ucfItemAlterationVch13, ucfItemAlterationVch14, ucfItemAlterationVch15, ucfItemAlterationNumber3, ucfItemAlterationNumber4, ucfItemAlterationNumber5, ucfItemAlterationFlag3, ucfItemAlterationFlag4, ucfItemAlterationFlag5, ucfItemAlterationDate3, ucfItemAlterationDate4, ucfItemAlterationDate5, ucfItemAlterationVch2551, ucfItemAlterationVch2552, ucfItemAlterationVch2553, ucfItemAlterationVch40001, ucfItemAlterationVch40002, null, null, null, null, null, null, null, null);
			}
		}
	}

	/**
	 * Rebuilds the tool alternate references for one order, following the same order of steps as
	 * loadAlterationPart. It deletes the references first, then for each tool row inserts its
	 * alternates at once and queues the planned tool, then batch inserts the queue. Unlike the
	 * part path, the planned tool's flag is always Y, and there is no BOM step.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void loadAlterationTool(String orderId, String alterationId) {

		// These step-level deletes run only when an alteration id is given, and they are batched
		// like the part deletes.
		if (StringUtils.isNotEmpty(alterationId)) {
			List<Map<String,Object>> operationItemInformationList = orderDao.selectOperationToolInformation(orderId, alterationId);
			List<ParameterHolder> operToolDeleteParamsList = new ArrayList<>();
			Iterator<Map<String,Object>> operationItemInformationIterator = operationItemInformationList.listIterator();
			while (operationItemInformationIterator.hasNext()) {
				Map<String,Object> operationItemInformationMap = operationItemInformationIterator.next();

				Number operationKey = (Number)operationItemInformationMap.get("OPER_KEY");
				Number stepKey = (Number)operationItemInformationMap.get("STEP_KEY");
				String toolDatColId = (String)operationItemInformationMap.get("TOOL_ID");

				// TOOL_ID is the tool's data collection id. Together with the operation and step
				// keys, it names the references to remove.
				orderDao.prepareParamToDeleteOrderToolAlterationReference(operToolDeleteParamsList, orderId, operationKey, stepKey, toolDatColId);
			}
			if (operToolDeleteParamsList.size() > 0) {
				orderDao.deleteOrderToolAlterationReferenceInBatch(operToolDeleteParamsList);
			}
		}

		// This delete is keyed only on the order id. It runs after the step-level deletes and
		// before any tool reference is written.
		orderDao.deleteOrderToolAlterationReference(orderId);

		boolean programOrLocationChanged = false;

		if (StringUtils.isNotEmpty(alterationId)) {
			programOrLocationChanged = orderDao.selectIsProgramOrLocationChangedForWorkOrder(orderId, alterationId);
		}

		// Each row is one planned tool on an operation step, with its number, change, user fields
		// and the OPER_TOOL_EXISTS marker.
		List<Map<String,Object>> operationToolAndOrderDescriptionList = orderDao.selectOperationToolAndOrderDescription(orderId);

		List<ParameterHolder> orderToolAlterationRefParamsList = new ArrayList<>();
		Iterator<Map<String,Object>> operationToolAndOrderDescriptionIterator = operationToolAndOrderDescriptionList.listIterator();
		while (operationToolAndOrderDescriptionIterator.hasNext()) {

			Map<String,Object> operationItemAndOrderDescriptionMap = operationToolAndOrderDescriptionIterator.next();

			Number operationKey = (Number)operationItemAndOrderDescriptionMap.get("OPER_KEY");
			Number stepKey = (Number)operationItemAndOrderDescriptionMap.get("STEP_KEY");
			String toolNo = (String)operationItemAndOrderDescriptionMap.get("TOOL_NO");
			String toolChg = (String)operationItemAndOrderDescriptionMap.get("TOOL_CHG");
			String ucfPlanToolVch1 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH1");
			String ucfPlanToolVch2 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH2");
			String ucfPlanToolVch3 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH3");
			String ucfPlanToolVch4 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH4");
			String ucfPlanToolVch5 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH5");
			String ucfPlanToolFlag1 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_FLAG1");
			String ucfPlanToolFlag2 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_FLAG2");
			Number ucfPlanToolNumber1 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_NUM1");
			Number ucfPlanToolNumber2 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_NUM2");
			String program = (String)operationItemAndOrderDescriptionMap.get("PROGRAM");
			// For tools, the location is read from ASGND_LOCATION_ID rather than from LOCATION_ID
			// as in the part query.
			String locationId = (String)operationItemAndOrderDescriptionMap.get("ASGND_LOCATION_ID");
			String toolDatColId = (String)operationItemAndOrderDescriptionMap.get("TOOL_ID");
			@SuppressWarnings("unused")
			Number displayLineNumber = (Number)operationItemAndOrderDescriptionMap.get("DISPLAY_LINE_NO");
			String ucfPlanToolVch6 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH6");
			String ucfPlanToolVch7 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH7");
			String ucfPlanToolVch8 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH8");
			String ucfPlanToolVch9 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH9");
			String ucfPlanToolVch10 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH10");
			String ucfPlanToolVch11 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH11");
			String ucfPlanToolVch12 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH12");
			String ucfPlanToolVch13 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH13");
			String ucfPlanToolVch14 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH14");
			String ucfPlanToolVch15 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH15");
			String ucfPlanToolFlag3 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_FLAG3");
			String ucfPlanToolFlag4 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_FLAG4");
			String ucfPlanToolFlag5 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_FLAG5");
			Number ucfPlanToolNumber3 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_NUM3");
			Number ucfPlanToolNumber4 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_NUM4");
			Number ucfPlanToolNumber5 = (Number)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_NUM5");
			Date ucfPlanToolDate1 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_DATE1");
			Date ucfPlanToolDate2 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_DATE2");
			Date ucfPlanToolDate3 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_DATE3");
			Date ucfPlanToolDate4 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_DATE4");
			Date ucfPlanToolDate5 = (Date)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_DATE5");
			String ucfPlanToolVch2551 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH255_1");
			String ucfPlanToolVch2552 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH255_2");
			String ucfPlanToolVch2553 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH255_3");
			String ucfPlanToolVch40001 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH4000_1");
			String ucfPlanToolVch40002 = (String)operationItemAndOrderDescriptionMap.get("UCF_PLAN_TOOL_VCH4000_2");
			String operToolExists = (String)operationItemAndOrderDescriptionMap.get("OPER_TOOL_EXISTS");

			// Call function from framework to get current user
			String userName = ContextUtil.getUsername();

			// The tool's item id is resolved before the branch because both branches pass it on as
			// the key for the alternate query.
			String toolItemId = itemDao.selectItemId(toolNo, toolChg);
			// As with parts, the marker is compared ignoring case. Only this branch queues a
			// planned-tool row.
			if (StringUtils.equalsIgnoreCase(operToolExists, "TRUE")) {
				// Alternates are inserted before the planned tool is queued, so they get the
				// earlier sequence ids.
				loadAlternateToolForComponent(orderId, operationKey, stepKey, toolDatColId, toolNo, toolChg, toolItemId, program, locationId, "ALLTOOL");
				String orderItemAlterationId = orderDao.selectNextOrderSequence();
				// toolNo and toolChg are passed twice, as both the referenced tool and the planned
				// tool. The arguments follow this DAO's own order: numbers 1 to 3, flags 1 to 3,
				// dates 1 and 2, and the first two 255-character fields come before the Y flag,
				// unlike the part insert.
				orderDao.prepareInsertOrderToolAlterationReferenceParams(orderToolAlterationRefParamsList, orderItemAlterationId, orderId, operationKey, stepKey, toolNo, toolChg, toolNo, toolChg, userName, ucfPlanToolVch1, ucfPlanToolVch2, ucfPlanToolVch3, ucfPlanToolVch4, ucfPlanToolVch5, ucfPlanToolNumber1,ucfPlanToolNumber2, ucfPlanToolNumber3, ucfPlanToolFlag1,ucfPlanToolFlag2, ucfPlanToolFlag3, ucfPlanToolDate1,ucfPlanToolDate2, ucfPlanToolVch2551, ucfPlanToolVch2552, "Y", toolDatColId, ucfPlanToolVch6, ucfPlanToolVch7, ucfPlanToolVch8, ucfPlanToolVch9, ucfPlanToolVch10, ucfPlanToolVch11, ucfPlanToolVch12, ucfPlanToolVch13, ucfPlanToolVch14, ucfPlanToolVch15, ucfPlanToolNumber4, ucfPlanToolNumber5, ucfPlanToolFlag4, ucfPlanToolFlag5, ucfPlanToolDate3, ucfPlanToolDate4, ucfPlanToolDate5, ucfPlanToolVch2553, ucfPlanToolVch40001, ucfPlanToolVch40002);
			} else {
				// A tool row without a planned record adds pending alternates only when the order
				// is altered and its program or location changed.
				if (StringUtils.isNotEmpty(alterationId) && programOrLocationChanged) {
					loadAlternateToolForComponent(orderId, operationKey, stepKey, toolDatColId, toolNo, toolChg, toolItemId, program, locationId, "PENDINGTOOL");
				}
			}
		}
		// The batch insert is skipped when no row queued a planned tool.
		if (orderToolAlterationRefParamsList.size() > 0) {
			orderDao.insertOrderToolAlterationReferenceInBatch(orderToolAlterationRefParamsList);
		}
	}

	/**
	 * Inserts one reference for each alternate of a tool, found through the same item alternate
	 * query the part path uses, keyed by the tool's item id. Each alternate's item id is turned
	 * back into a part number and change before its description is checked and the row is written.
	 */
	public void loadAlternateToolForComponent(String orderId, Number operationKey, Number stepKey, String toolDatColId, String toolNo, String toolChg, String toolItemId, String program, String locationId, String calledFrom) {
		String orderItemAlterationId = null;
		String userName;

		// Call function from framework to get current user
		userName = ContextUtil.getUsername();

		// If toolItemId is null because no item matched the tool number and change, the result
		// depends on how this query handles a null key.
		List<Map<String,Object>> itemAlterationReferenceInformationList = orderDao.selectItemAlterationReferenceInformation(toolItemId, program, locationId, orderId, calledFrom);
		Iterator<Map<String,Object>> itemAlterationReferenceInformationIterator = itemAlterationReferenceInformationList.listIterator();
		while (itemAlterationReferenceInformationIterator.hasNext()) {

			Map<String,Object> itemAlterationReferenceInformationMap = itemAlterationReferenceInformationIterator.next();

			String tempProgram = (String)itemAlterationReferenceInformationMap.get("PROGRAM");
			String tempLocationId = (String)itemAlterationReferenceInformationMap.get("LOCATION_ID");
			String alterationItemId = (String)itemAlterationReferenceInformationMap.get("ALT_ITEM_ID");
			String ucfItemAlterationVch1 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH1");
			String ucfItemAlterationVch2 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH2");
			String ucfItemAlterationVch3 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH3");
			String ucfItemAlterationVch4 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH4");
			String ucfItemAlterationVch5 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH5");
			String ucfItemAlterationFlag1 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG1");
			String ucfItemAlterationFlag2 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG2");
			Number ucfItemAlterationNumber1 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM1");
			Number ucfItemAlterationNumber2 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM2");
			Date ucfItemAlterationDate1 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE1");
			Date ucfItemAlterationDate2 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE2");
			String ucfItemAlterationVch6 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH6");
			String ucfItemAlterationVch7 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH7");
			String ucfItemAlterationVch8 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH8");
			String ucfItemAlterationVch9 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH9");
			String ucfItemAlterationVch10 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH10");
			String ucfItemAlterationVch11 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH11");
			String ucfItemAlterationVch12 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH12");
			String ucfItemAlterationVch13 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH13");
			String ucfItemAlterationVch14 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH14");
			String ucfItemAlterationVch15 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH15");
			String ucfItemAlterationFlag3 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG3");
			String ucfItemAlterationFlag4 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG4");
			String ucfItemAlterationFlag5 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_FLAG5");
			Number ucfItemAlterationNumber3 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM3");
			Number ucfItemAlterationNumber4 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM4");
			Number ucfItemAlterationNumber5 = (Number)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_NUM5");
			Date ucfItemAlterationDate3 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE3");
			Date ucfItemAlterationDate4 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE4");
			Date ucfItemAlterationDate5 = (Date)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_DATE5");
			String ucfItemAlterationVch2551 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH255_1");
			String ucfItemAlterationVch2552 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH255_2");
			String ucfItemAlterationVch2553 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH255_3");
			String ucfItemAlterationVch40001 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH4000_1");
			String ucfItemAlterationVch40002 = (String)itemAlterationReferenceInformationMap.get("UCF_ITEM_ALT_VCH4000_2");

			//use alternate id to get part_no and part_chg
			Map<String,Object> alternateToolInfoMap = itemDao.selectPartInformation(alterationItemId);

			// The lookup must return a map that has both PART_NO and PART_CHG. Calling toString on
			// a missing value throws NullPointerException and ends the load.
			String altToolNo = alternateToolInfoMap.get("PART_NO").toString();
			String altToolChg = alternateToolInfoMap.get("PART_CHG").toString();

			//check for alternate item description exists
			boolean itemDescriptionExists = orderDao.selectToolDescriptionExists(alterationItemId, altToolNo, altToolChg, tempProgram, tempLocationId, orderId, operationKey, stepKey, toolDatColId);

			// The check uses the alternate's number and change and the alternate row's own program
			// and location. When no description matches, nothing is written.
			if (itemDescriptionExists) {

				orderItemAlterationId = orderDao.selectNextOrderSequence();

				// The alternate's number and change fill the referenced slots, and the planned
				// toolNo and toolChg fill the original slots. The argument order matches the
				// planned-tool insert in loadAlterationTool.
				orderDao.insertOrderToolAlterationReference(orderItemAlterationId, orderId, operationKey, stepKey, altToolNo, altToolChg, toolNo, toolChg, userName, ucfItemAlterationVch1, ucfItemAlterationVch2, ucfItemAlterationVch3, ucfItemAlterationVch4, ucfItemAlterationVch5, ucfItemAlterationNumber1, ucfItemAlterationNumber2, ucfItemAlterationNumber3, ucfItemAlterationFlag1, ucfItemAlterationFlag2, ucfItemAlterationFlag3, ucfItemAlterationDate1, ucfItemAlterationDate2, ucfItemAlterationVch2551, ucfItemAlterationVch2552, "Y", toolDatColId, ucfItemAlterationVch6, ucfItemAlterationVch7, ucfItemAlterationVch8, ucfItemAlterationVch9, ucfItemAlterationVch10, ucfItemAlterationVch11, ucfItemAlterationVch12, ucfItemAlterationVch13, ucfItemAlterationVch14, ucfItemAlterationVch15, ucfItemAlterationNumber4, ucfItemAlterationNumber5, ucfItemAlterationFlag4, ucfItemAlterationFlag5, ucfItemAlterationDate3, ucfItemAlterationDate4, ucfItemAlterationDate5, ucfItemAlterationVch2553, ucfItemAlterationVch40001, ucfItemAlterationVch40002);
			}
		}
	}

	/**
	 * Must be called before any load method, because every method here uses the order DAO.
	 */
	public void setOrderDao(IOrderDao orderDao) {
		this.orderDao = orderDao;
	}

	/**
	 * Required only for the tool methods. The part path never touches it.
	 */
	public void setItemDao(IItemDao itemDao) {
		this.itemDao = itemDao;
	}

	/**
	 * The parameter is the concrete implementation type even though the field is declared as the
	 * interface, so only an OrderDetailsImpl can be injected through this setter.
	 */
	public void setOrderDetails(OrderDetailsImpl orderDetails) {
		this.orderDetails = orderDetails;
	}
}
