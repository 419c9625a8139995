package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sfqa.dao.IDiscrepancyDao;
import com.alvotor.solumina.sfwid.application.IAsWorkedItemMain;
import com.alvotor.solumina.sfwid.application.IOrderHelper;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerial;
import com.alvotor.solumina.sfwid.application.IWorkOrderStatus;
import com.alvotor.solumina.sfwid.dao.IAssembleDao;
import com.alvotor.solumina.sfwid.dao.IDataCollectionDao;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {

	private final Log logger = LogFactory.getLog(getClass());

	// /////////////////////////////////////////////////////////////////////////////////
	// Dependant objects that are injected

	@Reference
	private ISerial serial;

	@Reference
	protected IAsWorkedItemMain asWorkedItem = null;

	@Reference
	private IDiscrepancyDao discrepancyDao = null;

	@Reference
	private IWorkOrderStatus workOrderStatus = null;

	@Reference
	private IOrderHelper orderHelper;

	@Reference
	private IAssembleDao assembleDao;

	@Reference
	private IDataCollectionDao dataCollectionDao;

	/**
	 * This compares each component part to see if there is a discrepancy on it and if there is then update the status to 'implemented'.
	 * 
	 * @param batch
	 * @param orderId
	 */
	protected void updateStatusForAllDiscrepancies(PartDataCollectionBatch batch, String orderId, String partDataCollectionId) {

		for (PartDataCollectionRow row : batch.rows) {

			// Runs before the discrepancy lookup because it may change batch.referenceId, which
			// feeds the text type lookup below.
			if (partDataCollectionId != null)
				updateRerferenceIdForStdOper(batch, partDataCollectionId, row);

			// if there is a reference designator then check for discrepancies by using the operation_item table
			if (StringUtils.isNotEmpty(row.referenceDesignator) && !"N/A".equals(row.referenceDesignator)) {
				List operationPartList = serialDao.selectOperationItemInformation(row.orderId, row.referenceDesignator);

				// for each operation_item row check for a discrepancy
				for (Iterator operationPartIterator = operationPartList.listIterator(); operationPartIterator.hasNext();) {
					Map operationPartRow = (Map) operationPartIterator.next();

					String discrepancyId = (String) operationPartRow.get("DISC_ID");
					Number discrepancyLineNumber = (Number) operationPartRow.get("DISC_LINE_NO");

					if (StringUtils.isNotEmpty(discrepancyId))
						workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber, "PART");
				}
			}
			// otherwise update the discrepancy based on the step
			else {
				// Check for discrepancies that include this step for a step based collection
				// Check the map for the text type first to see if I pulled it before.
				String textType = (String) batch.orderOperationStepRelevantInfo.get(row.orderId + row.operationKey + row.stepKey + batch.referenceId);
				// An empty text type is treated as a cache miss, so a step whose text type is
				// empty is looked up again on every row.
				if (StringUtils.isEmpty(textType)) {
					// Get the text type
					textType = orderHelper.getTextType(row.orderId, row.operationKey, row.stepKey, batch.referenceId);
					batch.orderOperationStepRelevantInfo.put(row.orderId + row.operationKey + row.stepKey + batch.referenceId, textType);
				}

				// Check the map for the discrepancy item map first
				Map discrepancyItemMap = (Map) batch.orderOperationStepRelevantInfo.get(row.orderId + row.operationKey + row.stepKey + textType);
				if (discrepancyItemMap == null) {
					discrepancyItemMap = discrepancyDao.selectDiscrepancyItem(row.orderId, row.operationKey, row.stepKey, textType);
					batch.orderOperationStepRelevantInfo.put(row.orderId + row.operationKey + row.stepKey + textType, discrepancyItemMap);
				}

				// discrepancyItemMap must be non-null here; the DAO result is dereferenced without
				// a check.
				String discrepancyId = (String) discrepancyItemMap.get("DISC_ID");
				Number discrepancyLineNumber = (Number) discrepancyItemMap.get("DISC_LINE_NO");

				if (StringUtils.isNotEmpty(discrepancyId))
					workOrderStatus.updateDiscrepancyItemStatusToImplemented(discrepancyId, discrepancyLineNumber, "PART");
			}
		}

	}

	protected void updateRerferenceIdForStdOper(PartDataCollectionBatch batch, String partDataCollectionId, PartDataCollectionRow row) {
		boolean isOperIsStdOper = !assembleDao.selectStandardOperationObjectId(row.orderId, row.operationKey, row.stepKey).isEmpty();
		if (isOperIsStdOper) {
			Map operationItemMap = dataCollectionDao.selectOperationItems(row.orderId, row.operationKey, row.stepKey, partDataCollectionId);
			// When no operation item matches, batch.referenceId keeps its prior value; otherwise
			// it is overwritten for the whole batch, so later rows use this reference id in the
			// text type cache key and lookup.
			batch.referenceId = operationItemMap.isEmpty() ? batch.referenceId : (String) operationItemMap.get("REF_ID");
		}

	}

	private void selectAsWorkedBoms(PartDataCollectionBatch batch) {
		ArrayList<String> serialNoList = new ArrayList<String>();
		ArrayList<String> assignedItemIdList = new ArrayList<String>();

		for (PartDataCollectionRow row : batch.rows) {

			String serialFlag = (String) row.partInformation.get("SERIAL_FLAG");
			// Construct a list of both the serial number and the assigned item id
			if ("Y".equals(serialFlag)) {
				// Rows are added in pairs, so serialNoList and assignedItemIdList stay the same
				// length and position i in one matches position i in the other.
				if (row.componentSerialNumber == null) {
					// no serial number provided, so skip this one
				} else if ("SKIP".equals(row.calledFrom)) {
					// no bom is determined when skip is pressed
				} else {
					serialNoList.add(row.componentSerialNumber);
					assignedItemIdList.add(row.assignedItemId);
				}
			}
		}
		// hit the db once for the whole batch to get "as worked" bom information for all serial numbers
		List<Map> allAsWorkedBoms = serialDao.selectAsWorkedBomInformations(serialNoList, assignedItemIdList);

		// loop through as-worked boms to populate the as worked bom for each serial number
		for (Map asWorkedBom : allAsWorkedBoms) {
			String assignedItemId = (String) asWorkedBom.get("ASGND_ITEM_ID");
			String serialNo = (String) asWorkedBom.get("SERIAL_NO");
			String partDatColId = (String) asWorkedBom.get("PART_DAT_COL_ID");

			// Check all the rows for the row that contains serial number associated with this as worked bom
			for (PartDataCollectionRow row : batch.rows) {
				// Check to see if we have the row
				if (assignedItemId.equals(row.assignedItemId) && serialNo.equals(row.componentSerialNumber) && partDatColId.equals(row.partDataCollectionId)) {
					// Check to see if we have that skip condition
					if (!"SKIP".equals(row.calledFrom)) {
						if (row.asWorkedBoms == null)
							row.asWorkedBoms = new ArrayList<Map>();

						row.asWorkedBoms.add(asWorkedBom);
						break;
					}
				}
			}
		}
	}

	private void selectAsWorkedBomsRowWise(PartDataCollectionBatch batch, PartDataCollectionRow row) {

		String serialFlag = (String) row.partInformation.get("SERIAL_FLAG");

		List<Map> allAsWorkedBoms = Collections.emptyList();

		if ("Y".equals(serialFlag) && StringUtils.isNotEmpty(row.componentSerialNumber) && StringUtils.isNotEmpty(row.assignedItemId)) {

			if (!"SKIP".equals(row.calledFrom)) {
				// Get as-worked BOM information for this serial number
				allAsWorkedBoms = serialDao.selectAsWorkedBom(row.componentSerialNumber, row.assignedItemId, row.partDataCollectionId);
			}
		}

		// The empty list from Collections.emptyList() is immutable, so a fresh list is stored
		// instead to let callers add to row.asWorkedBoms.
		if (allAsWorkedBoms.isEmpty()) {
			row.asWorkedBoms = new ArrayList<Map>();
		} else
			row.asWorkedBoms = allAsWorkedBoms;

	}
	
	private void selectAsWorkedItems(PartDataCollectionBatch batch) {
		HashMap<String, Map> keyToAsWorkedItemMap = new HashMap<String, Map>();
		for (PartDataCollectionRow row : batch.rows) {
			if (row.installedPartNumber != null && row.componentSerialNumber != null && row.componentLotNumber != null) {
				StringBuilder sb = new StringBuilder();
				// The key joins the three values with "-", e.g. part "A", serial "1", lot "L"
				// gives "A-1-L"; values that themselves contain "-" can collide.
				sb.append(row.installedPartNumber).append("-").append(row.componentSerialNumber).append("-").append(row.componentLotNumber);

				String key = sb.toString();
				if (!keyToAsWorkedItemMap.containsKey(key)) {
					try {
						Map asWorkedItem = serialDao.selectAsWorkedItemInformationByPartLotNumber(row.installedPartNumber, row.componentSerialNumber, row.componentLotNumber);
						keyToAsWorkedItemMap.put(key, asWorkedItem);
					} catch (EmptyResultDataAccessException exception) {
						logger.debug(exception.getMessage(), exception);
						// A null is stored so a missing item is looked up once per key, not once
						// per row.
						keyToAsWorkedItemMap.put(key, null);
					}
				}
			}
		}

		for (PartDataCollectionRow row : batch.rows) {
			if (row.installedPartNumber != null && row.componentSerialNumber != null && row.componentLotNumber != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(row.installedPartNumber).append("-").append(row.componentSerialNumber).append("-").append(row.componentLotNumber);

				String key = sb.toString();
				// Rows missing part, serial or lot are skipped and keep whatever asWorkedItem they
				// already had.
				row.asWorkedItem = keyToAsWorkedItemMap.get(key);
				if (row.asWorkedItem != null) {
					// The lot number is replaced with the one stored on the as-worked item, after
					// the key above was built from the original lot.
					row.componentLotNumber = (String) row.asWorkedItem.get("LOT_NO");
				}
			}
		}
	}

	private void selectAsWorkedItemsRowWise(PartDataCollectionBatch batch, PartDataCollectionRow row) {
		try {
			// The DAO is called even when part, serial or lot is null, unlike the batch version.
			row.asWorkedItem = serialDao.selectAsWorkedItemInformationByPartLotNumber(row.installedPartNumber, row.componentSerialNumber, row.componentLotNumber);
		} catch (EmptyResultDataAccessException exception) {
			logger.debug(exception.getMessage(), exception);
			row.asWorkedItem = null;
		}

		if (row.asWorkedItem != null) {
			row.componentLotNumber = (String) row.asWorkedItem.get("LOT_NO");
		}
	}

	private void selectInspectionOrderUnitsStatus(PartDataCollectionBatch batch) {
		HashMap<String, List> keyToInspectionUnitMap = new HashMap<String, List>();
		for (PartDataCollectionRow row : batch.rows) {
			if (row.plannedItemId != null && row.componentSerialNumber != null && row.componentLotNumber != null) {
				StringBuilder sb = new StringBuilder();
				sb.append(row.plannedItemId).append("-").append(row.componentSerialNumber).append("-").append(row.componentLotNumber);

				String key = sb.toString();
				if (!keyToInspectionUnitMap.containsKey(key)) {
					List inspectionUnitsList = serialDao.selectInspectionUnits(row.plannedItemId, row.componentSerialNumber, row.componentLotNumber);
					keyToInspectionUnitMap.put(key, inspectionUnitsList);
					// Rows sharing a key share the same list instance, so changing one row's list
					// affects the others.
					row.inspectionUnitsList = inspectionUnitsList;
				} else {
					row.inspectionUnitsList = keyToInspectionUnitMap.get(key);
				}
			}
		}
	}

	/**
	 * Builds one result map per entry of partDatColIdWithLotList, summing every component whose
	 * lot number and part data collection id both match that entry.
	 */
	public List<Map> createReturnList(List<Map> partDatColIdWithLotList, List<Map> itemInformationWithRemoveActionList) {
		// We want to update the return list with the partDatCollId and lot number.
		// We want to return the return list.

		List<Map> returnList = new ArrayList<Map>();

		for (int j = 0; j < partDatColIdWithLotList.size(); j++) {
			// Initializing the variables
			String tempCompPartNumber = null;
			String tempCompPartChange = null;
			String tempCompSerialFlag = null;
			String tempCompLotFlag = null;
			String tempCompRefDes = null;
			String tempCompItemType = null;
			String tempCompItemSubType = null;
			String tempRemoveAction = null;
			String serial = null;
			Number affectedQty = NumberUtils.INTEGER_ZERO;
			Map returnMap = new HashMap();

			String partDataCollectionId = null;
			String lotNumber = null;
			
			String tempOrderId = null;
			Number tempOperKey = null;
			Number tempStepKey = null;

			// Getting the partDatColId first from our partDatCollMap
			Map partDatColIdWithLotMap = (Map) partDatColIdWithLotList.get(j);
			partDataCollectionId = (String) partDatColIdWithLotMap.get("PART_DAT_COL_ID");
			lotNumber = (String) partDatColIdWithLotMap.get("LOT_NO");

			// We are already getting disc_comp_part_id from our component part list.
			// We need to iterate through the component part list.
			for (int k = 0; k < itemInformationWithRemoveActionList.size(); k++) {
				// Getting the discCompPart from out itemInformationWithRemoveActionList
				Map discCompPart = (Map) itemInformationWithRemoveActionList.get(k);

				// Getting the lotNo
				String compLotNoTemp = (String) discCompPart.get("LOT_NO");
				// Getting the partdatcolid
				String compPartDatColIdTemp = (String) discCompPart.get("PART_DAT_COL_ID");

				// When several components match, the part, flag, reference designator, type and
				// order fields come from the last match, while serials and quantities cover all of
				// them.
				if (checkStringsEqual(compLotNoTemp, lotNumber) && checkStringsEqual(partDataCollectionId, compPartDatColIdTemp)) {

					String compSerialNoTemp = (String) discCompPart.get("SERIAL_NO");
					Number affectedQtyTemp = (Number) discCompPart.get("COMP_ACTUAL_QTY");

					tempCompPartNumber = (String) discCompPart.get("PART_NO");
					tempCompPartChange = (String) discCompPart.get("PART_CHG");
					tempCompSerialFlag = (String) discCompPart.get("COMP_SERIAL_FLAG");
					tempCompLotFlag = (String) discCompPart.get("COMP_LOT_FLAG");
					tempCompRefDes = (String) discCompPart.get("COMP_REF_DES");
					tempCompItemType = (String) discCompPart.get("COMP_ITEM_TYPE");
					tempCompItemSubType = (String) discCompPart.get("COMP_ITEM_SUB_TYPE");
					tempRemoveAction = (String) discCompPart.get("REMOVE_ACTION");

					tempOrderId = (String) discCompPart.get("ORDER_ID");
					tempOperKey = (Number) discCompPart.get("OPER_KEY");
					tempStepKey = (Number) discCompPart.get("STEP_KEY");

					if (StringUtils.isEmpty(serial)) {
						serial = compSerialNoTemp;
					} else {
						// Serials are joined with ";", e.g. "S1" then "S2" gives "S1;S2"; a null
						// serial after a non-empty one is appended as "null".
						serial = serial + ";" + compSerialNoTemp;
					}

					// Adding doubles autoboxes the result as a Double, so AFFECTED_QTY is a Double
					// after any match and Integer zero when nothing matched; for example 2 and 3
					// give 5.0. COMP_ACTUAL_QTY must be non-null on matching rows.
					affectedQty = affectedQty.doubleValue() + affectedQtyTemp.doubleValue();
				}
			}

			// With no match every field except LOT_NO and AFFECTED_QTY is null and AFFECTED_QTY is
			// 0.
			returnMap.put("LOT_NO", lotNumber);
			returnMap.put("SERIAL_NO", serial);
			returnMap.put("AFFECTED_QTY", affectedQty);
			returnMap.put("PART_NO", tempCompPartNumber);
			returnMap.put("PART_CHG", tempCompPartChange);
			returnMap.put("COMP_SERIAL_FLAG", tempCompSerialFlag);
			returnMap.put("COMP_LOT_FLAG", tempCompLotFlag);
			returnMap.put("COMP_REF_DES", tempCompRefDes);
			returnMap.put("COMP_ITEM_TYPE", tempCompItemType);
			returnMap.put("COMP_ITEM_SUB_TYPE", tempCompItemSubType);
			returnMap.put("REMOVE_ACTION", tempRemoveAction);

			returnMap.put("ORDER_ID", tempOrderId);
			returnMap.put("OPER_KEY", tempOperKey);
			returnMap.put("STEP_KEY", tempStepKey);

			returnList.add(returnMap);
		}

		return returnList;
	}
}
