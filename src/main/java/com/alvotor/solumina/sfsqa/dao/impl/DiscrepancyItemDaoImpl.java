package com.alvotor.solumina.sfsqa.dao.impl;

import com.alvotor.common.dao.JdbcDaoSupport;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.sql.ParameterHolder;
import com.alvotor.solumina.sfsqa.dao.IDiscrepancyItemDao;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.support.incrementer.DataFieldMaxValueIncrementer;

/**
 * Base of the supplier quality discrepancy item DAOs: the statements on discrepancy lines
 * (SFQA_DISC_ITEM, their units in SFQA_DISC_ITEM_SERIAL and texts in SFQA_DISC_ITEM_TEXT) and the
 * inspection orders they concern (SFSQA_INSP_ORDER_DESC, its steps, units, inspection items and
 * holds) that read the same on every database platform. The Oracle and SQL Server subclasses add
 * selectUnitId(String, String, Number) and selectDiscrepancyRecordExists.
 * <p>
 * Methods of the interface that nothing calls and whose arguments fit no table throw
 * {@link UnsupportedOperationException}.
 * </p>
 */
public abstract class DiscrepancyItemDaoImpl extends JdbcDaoSupport implements IDiscrepancyItemDao {

	private static final String INTERFACE_NAME = "IDiscrepancyItemDao";

	private DataFieldMaxValueIncrementer soluminaSequence = null;

	public void setSoluminaSequence(DataFieldMaxValueIncrementer soluminaSequence) {
		this.soluminaSequence = soluminaSequence;
	}

	@Override
	public boolean selectInspectionOrderExists(String inspectionOrderId) {
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ", params(inspectionOrderId));
	}

	/**
	 * The serial number suffix of a purchase order line (PO number, release, line item); null when
	 * the line does not exist.
	 */
	@Override
	public String selectSerialSuffix(String purchaseOrderNumber, String poRelease, String purchaseOrderLineItem) {
		String sql = "SELECT L.SERIAL_SUFFIX FROM SFSQA_PO_HDR H, SFSQA_PO_LINE L WHERE H.PO_NUMBER = ? "
				+ "AND COALESCE(H.PO_RELEASE, ?) = COALESCE(?, ?) AND L.PO_ID = H.PO_ID AND L.PO_LINE_ITEM = ? ";
		return (String) firstValue(sql, params(purchaseOrderNumber, " ", poRelease, " ", purchaseOrderLineItem),
				"SERIAL_SUFFIX");
	}

	@Override
	public String selectItemId(String objectId) {
		throw notSupported("selectItemId");
	}

	@Override
	public boolean selectStoppedUnitExistsForSerials(String objectId, String partNumber, String serialNumber) {
		throw notSupported("selectStoppedUnitExistsForSerials");
	}

	@Override
	public boolean selectStoppedUnitExists(String objectId, String partNumber, String lotNumber) {
		throw notSupported("selectStoppedUnitExists");
	}

	/**
	 * The affected quantity of a discrepancy line: the sum over its units of the lot (all of them
	 * when no lot is given); the line's own affected quantity when it has no units.
	 */
	@Override
	public Number selectDiscrepancyAffectedQuantity(String discrepancyId, Number discrepancyLineNumber,
			String lotNumber) {
		String sql = "SELECT COALESCE((SELECT SUM(S.AFFECTED_QTY) FROM SFQA_DISC_ITEM_SERIAL S WHERE S.DISC_ID = DI.DISC_ID "
				+ "    AND S.DISC_LINE_NO = DI.DISC_LINE_NO AND (? IS NULL OR S.LOT_NO = ?)), DI.AFFECTED_QTY) AS AFFECTED_QTY "
				+ "FROM SFQA_DISC_ITEM DI WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? ";
		return (Number) queryForObject(sql, params(lotNumber, lotNumber, discrepancyId, discrepancyLineNumber),
				Number.class);
	}

	@Override
	public Number selectAffectedQuantity(String objectId, Number stepKey) {
		throw notSupported("selectAffectedQuantity");
	}

	@Override
	public String getNextSequence() {
		return soluminaSequence.nextStringValue();
	}

	@Override
	public void insertDiscrepancyDescription(String key, String objectId, String objectId2, String key2,
			String equipment, String equipmentId, String itemName, String vendorCode, String objectId3,
			String itemNum, String itemId, String stepName, String opFamily, String description, String wcObjRv,
			String scriptId, String lotNumber, String serialNumber, String activatedStates, String wcObjId,
			String workCtr, Number autoKey, Number autoKey2, Number numberOne, Number numberTwo, Number numberThree,
			Date dateOne, Date dateTwo, Date dateThree, Date dateFour, Date dateFive, String partName,
			String operationName, String url, String phFlag, String serialSufix, String baseObjId, String revision,
			String construction, String stepKey, String depValue, String string) {
		throw notSupported("insertDiscrepancyDescription");
	}

	@Override
	public void insertDiscrepancyText(String objectId, String formatOne, String formatTwo, String language) {
		throw notSupported("insertDiscrepancyText");
	}

	/**
	 * The header of an inspection order with the units in process; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionOrderDetails(String inspectionOrderId) {
		String sql = "SELECT D.INSP_ORDER_ID, D.INSP_ORDER_NO, D.STATUS, D.INSP_ORDER_QTY, D.INSP_ORDER_TYPE, D.INSPECTION_TYPE, "
				+ "D.ITEM_ID, D.SCRAP_QTY, D.STOP_QTY, D.CANCEL_QTY, D.RETURN_QTY, D.REPLACE_QTY, D.SPLIT_QTY, D.COMPLETE_QTY, "
				+ "(SELECT COUNT(*) FROM SFSQA_INSP_ORDER_UNITS U WHERE U.INSP_ORDER_ID = D.INSP_ORDER_ID "
				+ "    AND U.STATUS IN (?, ?, ?)) AS IN_PROCESS_QTY "
				+ "FROM SFSQA_INSP_ORDER_DESC D WHERE D.INSP_ORDER_ID = ? ";
		return queryForMap(sql, params("ACTIVE", "IN QUEUE", "PENDING", inspectionOrderId));
	}

	@Override
	public void insertDiscrepancyItem(String objectId, Number stepKey, String operationNum, String partNumber,
			String itemNum, String lotNumber, String defNum, String opsRevision, String opsValue, Number qty,
			Number batchQty, String rework, String drc, String operation, String operNumStepKey, String actWh,
			String sufix, String disKey, String disPassword, String disLocation, String disDepartment, String flag,
			String disDeviceMap, String disComponent, String serialMask, Number bscpRev, String scCodeDataCollection,
			String bscpSite, String bscpPartNumber, String custPartNumber, String salesOrder, String partDescription,
			String daoploAddr, String documentIdDao, String wxScript, String disMaxQty, String leftMeasurement,
			String attributeMeasurement, String disCustOrder, String attributeQtyFlag, String bomRev,
			String workOrder, String data11, String data12, String data23, String data25, String data26,
			String data27, String custDefValue, String text0, String net0, String estDiscText,
			String caPurchaseOrder, String gotrValue, Number data21, Number data22, Number data24, Number data28,
			Number number0, Date data41, Date data42, Date data43, Date data44, Date data45, String flagOne,
			String poHeader, String poLine, String imPartOpKey, String imDefList, String imStepNum, String flagTwo,
			String flagThree, String imSerialNums, String sampleSize, String rcLotNum, String substLot,
			String coCAInitImpNum, String compDrill, String partBranch, String enableDebugCmt, String doneID1,
			String activeStatus2, String pieceValue, String bcSubstituteValue, String tCaseNotRecur,
			String activeStatus1, String tCaseRecur, String ooCaseRecur, String ooOrdAction) {
		throw notSupported("insertDiscrepancyItem");
	}

	@Override
	public int updateInspItemNameAndOverMaxUnderMin(String objectId, Number seqNum, String rev, String key,
			String value) {
		throw notSupported("updateInspItemNameAndOverMaxUnderMin");
	}

	@Override
	public void insertDiscrepancyItemText(String objectId, Number openDefects, String dacNumber, String depValue,
			String request) {
		throw notSupported("insertDiscrepancyItemText");
	}

	@Override
	public void insertDiscrepancyCause(String objectId, Number stepKey, String defectDefTypeFlag, String key,
			String depValue) {
		throw notSupported("insertDiscrepancyCause");
	}

	@Override
	public void insertDiscrepancyDefect(String objectId, Number number, String url, String key) {
		throw notSupported("insertDiscrepancyDefect");
	}

	/**
	 * Places a hold for a discrepancy line on an inspection order step.
	 */
	@Override
	public void insertInspectionOrderHold(String holdId, String inspectionOrderId, String inspectionStepId,
			String itemId, String holdType, String holdStatus, String stopType, String userName,
			String discrepancyId, Number discrepancyLineNumber) {
		String sql = "INSERT INTO SFSQA_INSP_ORDER_HOLDS (HOLD_ID, INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, HOLD_TYPE, HOLD_STATUS, "
				+ "STOP_TYPE, DATE_CREATED, DISC_ID, DISC_LINE_NO, UPDT_USERID, TIME_STAMP, LAST_ACTION) "
				+ "VALUES (?, ?, ?, ?, ?, ?, ?, " + getTimestampFunction() + ", ?, ?, ?, " + getTimestampFunction() + ", ?) ";
		insert(sql, params(holdId, inspectionOrderId, inspectionStepId, itemId, holdType, holdStatus, stopType,
				discrepancyId,
				discrepancyLineNumber, userName, "INSERTED"));
	}

	/**
	 * Sets the hold status of an inspection order.
	 */
	@Override
	public int updateOrderDescription(String orderHoldStatus, String userName, String inspectionOrderId) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ORDER_HOLD_STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return update(sql, params(orderHoldStatus, userName, "UPDATED", inspectionOrderId));
	}

	@Override
	public String selectUnitId(String objectId, String stepKey, String workOrder) {
		throw notSupported("selectUnitId");
	}

	@Override
	public Map selectUnitIdSampleNoInfo(String objectId, String workOrder, String partNumber) {
		throw notSupported("selectUnitIdSampleNoInfo");
	}

	@Override
	public Number selectSampleNumber(String objectId, String unitId, String workOrder) {
		throw notSupported("selectSampleNumber");
	}

	/**
	 * Adds a unit to a discrepancy line: line key, serial and lot number, user, unit id, serial
	 * and lot id, the user-defined values 1-15, flags 1-5, numbers 1-5, dates 1-5, long texts,
	 * then the sample number and the affected quantity.
	 */
	@Override
	public void insertDiscrepancyItemSerialExtension(String discrepancyId, Number discrepancyLineNumber, String serialNumber,
			String lotNumber, String userName, String unitId, String serialId, String lotId, String vch1, String vch2,
			String vch3, String vch4, String vch5, String vch6, String vch7, String vch8, String vch9, String vch10,
			String vch11, String vch12, String vch13, String vch14, String vch15, String flag1, String flag2, String flag3,
			String flag4, String flag5, Number num1, Number num2, Number num3, Number num4, Number num5, Date date1,
			Date date2, Date date3, Date date4, Date date5, String vch255_1, String vch255_2, String vch255_3,
			String vch4000_1, String vch4000_2, Number sampleNumber, Number affectedQuantity) {
		StringBuffer columns = new StringBuffer("DISC_ID, DISC_LINE_NO, SERIAL_NO, LOT_NO, UPDT_USERID, UNIT_ID, SERIAL_ID, LOT_ID");
		for (int i = 1; i <= 15; i++) {
			columns.append(", UCF_DISC_ITEM_SRL_VCH").append(i);
		}
		for (String kind : new String[] { "FLAG", "NUM", "DATE" }) {
			for (int i = 1; i <= 5; i++) {
				columns.append(", UCF_DISC_ITEM_SRL_").append(kind).append(i);
			}
		}
		columns.append(", UCF_DISC_ITEM_SRL_VCH255_1, UCF_DISC_ITEM_SRL_VCH255_2, UCF_DISC_ITEM_SRL_VCH255_3, "
				+ "UCF_DISC_ITEM_SRL_VCH4000_1, UCF_DISC_ITEM_SRL_VCH4000_2, SAMPLE_NO, AFFECTED_QTY");
		String sql = "INSERT INTO SFQA_DISC_ITEM_SERIAL (" + columns + ", TIME_STAMP, LAST_ACTION) VALUES (" + placeholders(45) + ", "
				+ getTimestampFunction() + ", ?) ";
		insert(sql, params(discrepancyId, discrepancyLineNumber, serialNumber, lotNumber, userName, unitId, serialId, lotId, vch1,
				vch2, vch3, vch4, vch5, vch6, vch7, vch8, vch9, vch10, vch11, vch12, vch13, vch14, vch15, flag1, flag2, flag3, flag4,
				flag5, num1, num2, num3, num4, num5, date1, date2, date3, date4, date5, vch255_1, vch255_2, vch255_3, vch4000_1,
				vch4000_2, sampleNumber, affectedQuantity, "INSERTED"));
	}

	@Override
	public void insertInspectionOrder(String inspectionOrderId, String workOrder, String openPo, String objectId,
			String partNumber, Number openWO, String lotNumber, String serialNumber, String key, String qty,
			String controlPlanKey) {
		throw notSupported("insertInspectionOrder");
	}

	@Override
	public void insertInspectionStep(String inspectionOrderId, String workOrder, String partNumber,
			Number openDefects, String wcAlloc, String vendorCode) {
		throw notSupported("insertInspectionStep");
	}

	@Override
	public void insertInspectionOrderItem(String inspectionOrderId, String disposition, String sampleNumber,
			String disCustOrder, String phFlag1, String phFlag2) {
		throw notSupported("insertInspectionOrderItem");
	}

	@Override
	public Map selectInspectionItemInformation(String inspectionOrderId, String partNumber, String lotNumber,
			String objectId, Number strokeCount) {
		throw notSupported("selectInspectionItemInformation");
	}

	@Override
	public void insertInspectionItem(String inspectionOrderId, Number ruleValue, String title, Number ruleMaxValue,
			String nominalKey, Number ucl, Number uwl, String inspDesc, String serialNumber, String lotNumber,
			String inspItemDefault, String wcAlloc, Number lcl, Number lwl) {
		throw notSupported("insertInspectionItem");
	}

	@Override
	public void insertInspectionItemTool(String key, String rawMatLotNum, String serialNumber, String key2,
			String refDesCount, String key3, Number inspItemId) {
		throw notSupported("insertInspectionItemTool");
	}

	/**
	 * Moves a discrepancy line to another inspection order.
	 */
	@Override
	public int updateInspectionOrderId(String discrepancyId, Number discrepancyLineNumber, String inspectionOrderId,
			String userName) {
		String sql = "UPDATE SFQA_DISC_ITEM SET INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(inspectionOrderId, userName, "UPDATED", discrepancyId, discrepancyLineNumber));
	}

	@Override
	public String selectDispositionType(String objectId, Number workOrder) {
		throw notSupported("selectDispositionType");
	}

	@Override
	public boolean selectOrderDescriptionExists(String objectId, Number serialNumber, String disQty, String Qty) {
		throw notSupported("selectOrderDescriptionExists");
	}

	/**
	 * Whether the discrepancy line has a related inspection order.
	 */
	@Override
	public boolean selectRelatedOrderExists(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND RELATED_INSP_ORDER_ID IS NOT NULL ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The status of the related inspection order of a discrepancy line; throws
	 * EmptyResultDataAccessException when it has none.
	 */
	@Override
	public String selectRelatedOrderStatus(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT D.STATUS FROM SFQA_DISC_ITEM DI, SFSQA_INSP_ORDER_DESC D WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? "
				+ "AND D.INSP_ORDER_ID = DI.RELATED_INSP_ORDER_ID ";
		return queryForString(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public String selectWorkOrderStatus(String objectId, Number orderNumber) {
		throw notSupported("selectWorkOrderStatus");
	}

	/**
	 * The related inspection order of a discrepancy line; null when it has none.
	 */
	@Override
	public String selectRelatedOrderId(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT RELATED_INSP_ORDER_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "RELATED_INSP_ORDER_ID");
	}

	@Override
	public Map selectDiscrepancyType(String objectId, Number inspectionOrderId) {
		throw notSupported("selectDiscrepancyType");
	}

	@Override
	public int updateRelatedInspOrderId(String relatedInspectionOrderId, String discrepancyId,
			Number discrepancyLineNumber, String userName) {
		String sql = "UPDATE SFQA_DISC_ITEM SET RELATED_INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(relatedInspectionOrderId, userName, "UPDATED", discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The inspection order of a discrepancy line; null when it has none.
	 */
	@Override
	public String selectInspectionOrderId(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT INSP_ORDER_ID FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return (String) firstValue(sql, params(discrepancyId, discrepancyLineNumber), "INSP_ORDER_ID");
	}

	/**
	 * Whether a discrepancy line already names the order as its disposition order.
	 */
	@Override
	public boolean selectDiscrepancyItemExist(String dispositionOrderId) {
		return exists("SELECT 1 FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? ", params(dispositionOrderId));
	}

	@Override
	public boolean selectIncompleteDiscrepancyItemExist(String objectId) {
		throw notSupported("selectIncompleteDiscrepancyItemExist");
	}

	@Override
	public int updateDiscrepancyItem(String dispositionOrderId, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET DISP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(dispositionOrderId, ContextUtil.getUsername(), "UPDATED", discrepancyId, discrepancyLineNumber));
	}

	/**
	 * The holds of a type raised for a discrepancy line, with the order's inspection type.
	 */
	@Override
	public List selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType) {
		String sql = "SELECT H.HOLD_ID, H.INSP_ORDER_ID, H.INSP_STEP_ID, H.HOLD_STATUS, H.NOTES, D.INSPECTION_TYPE "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D "
				+ "WHERE H.DISC_ID = ? AND H.DISC_LINE_NO = ? AND H.HOLD_TYPE = ? AND D.INSP_ORDER_ID = H.INSP_ORDER_ID ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, holdType));
	}

	/**
	 * Sets the status and end date of the holds of a type raised for a discrepancy line.
	 */
	@Override
	public int updateInspectionOrderHoldInformation(String holdStatus, String userName, Date actualEndDate,
			String discrepancyId, Number discrepancyLineNumber, String holdType) {
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, UPDT_USERID = ?, ACTUAL_END_DATE = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND HOLD_TYPE = ? ";
		return update(sql, params(holdStatus, userName, actualEndDate, "UPDATED", discrepancyId, discrepancyLineNumber, holdType));
	}

	/**
	 * The header of an inspection order; throws EmptyResultDataAccessException when it does not
	 * exist.
	 */
	@Override
	public Map selectInspectionOrderDescription(String inspectionOrderId) {
		String sql = "SELECT INSP_ORDER_ID, INSP_ORDER_NO, INSP_ORDER_QTY, STATUS, INSP_ORDER_TYPE, INSPECTION_TYPE, ITEM_ID, "
				+ "RESP_LOCATION_ID AS SUPPLIER_CODE, ORDER_HOLD_STATUS FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId));
	}

	@Override
	public int updateInspectionOrderStatus(String inspectionOrderId, String status) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return update(sql, params(status, ContextUtil.getUsername(), "UPDATED", inspectionOrderId));
	}

	/**
	 * The inspection data of a discrepancy line; throws EmptyResultDataAccessException when it does
	 * not exist.
	 */
	@Override
	public Map selectDiscrepancyItemExtensionInfo(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DISC_ID, DISC_LINE_NO, INSP_ORDER_ID, INSP_STEP_ID, ITEM_ID, INSP_ITEM_ID, INSP_ITEM_COUNT, "
				+ "SERIAL_FLAG, LOT_FLAG, DISC_LINE_STATUS, COMMODITY_JURISDICTION, COMMODITY_CLASSIFICATION "
				+ "FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public int updateInspectionItemStatus(String status, String inspectionOrderId, String inspectionStepId,
			String itemId, String inspectionItemId, Number inspectionItemCount, String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? AND INSP_ITEM_ID = ? "
				+ "AND INSP_ITEM_COUNT = ? ";
		return update(sql, params(status, userName, "UPDATED", inspectionOrderId, inspectionStepId, itemId, inspectionItemId,
				inspectionItemCount));
	}

	/**
	 * Sets the status of the checklist questions of a step at a sequence number (the fixed END and
	 * HOLD CHECKLIST questions excluded).
	 */
	@Override
	public int updateChecklistItemStatus(String status, String inspectionOrderId, String inspectionStepId,
			String itemId, Number inspectionItemCount, String userName, Number inspectionItemSequenceNumber) {
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND ITEM_ID = ? AND INSP_ITEM_COUNT = ? "
				+ "AND INSP_ITEM_SEQ_NO = ? AND CHECKLIST_ITEM_NAME NOT IN (?, ?) ";
		return update(sql, params(status, userName, "UPDATED", inspectionOrderId, inspectionStepId, itemId, inspectionItemCount,
				inspectionItemSequenceNumber, "HOLD CHECKLIST", "END CHECKLIST"));
	}

	/**
	 * The holds of a type and status raised for a discrepancy line, with their order's quantities.
	 */
	@Override
	public List selectHoldId(String discrepancyId, Number discrepancyLineNumber, String holdType, String holdStatus) {
		String sql = "SELECT H.HOLD_ID, H.INSP_ORDER_ID, D.INSP_ORDER_QTY, D.STOP_QTY, D.CANCEL_QTY, D.SCRAP_QTY, D.RETURN_QTY, "
				+ "D.REPLACE_QTY, D.SPLIT_QTY FROM SFSQA_INSP_ORDER_HOLDS H, SFSQA_INSP_ORDER_DESC D "
				+ "WHERE H.DISC_ID = ? AND H.DISC_LINE_NO = ? AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? "
				+ "AND D.INSP_ORDER_ID = H.INSP_ORDER_ID ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, holdType, holdStatus));
	}

	@Override
	public List selectUnitInformation(String objectId, Number opsWorkOrder) {
		throw notSupported("selectUnitInformation");
	}

	/**
	 * Records the order created for a discrepancy line (replacement, resubmit or split) as its
	 * related order; the line is identified by the discrepancy and also by its order, item and step.
	 */
	@Override
	public int updateRelatedInspectionOrderId(String newInspectionOrderId, String userName, String inspectionOrderId,
			String itemId, String inspectionStepId, String discrepancyId, Number discrepancyLineNumber) {
		String sql = "UPDATE SFQA_DISC_ITEM SET RELATED_INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND (? IS NULL OR INSP_STEP_ID = ?) "
				+ "AND DISC_ID = ? AND DISC_LINE_NO = ? ";
		return update(sql, params(newInspectionOrderId, userName, "UPDATED", inspectionOrderId, itemId, inspectionStepId,
				inspectionStepId, discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Records the order a new inspection order came from.
	 */
	@Override
	public int updateOriginalInspectionOrderId(String originalInspectionOrderId, String userName,
			String inspectionOrderId) {
		String sql = "UPDATE SFSQA_INSP_ORDER_DESC SET ORIGINAL_INSP_ORDER_ID = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? ";
		return update(sql, params(originalInspectionOrderId, userName, "UPDATED", inspectionOrderId));
	}

	/**
	 * The holds of a type and status raised for a discrepancy line.
	 */
	@Override
	public List selectInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType,
			String holdStatus) {
		String sql = "SELECT HOLD_ID, INSP_ORDER_ID, INSP_STEP_ID FROM SFSQA_INSP_ORDER_HOLDS "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND HOLD_TYPE = ? AND HOLD_STATUS = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, holdType, holdStatus));
	}

	/**
	 * The orders with holds of a type and status raised for a discrepancy line, with the line's
	 * status.
	 */
	@Override
	public List selectCloseInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType,
			String holdStatus) {
		String sql = "SELECT DISTINCT H.INSP_ORDER_ID, H.DISC_ID, H.DISC_LINE_NO, DI.DISC_LINE_STATUS "
				+ "FROM SFSQA_INSP_ORDER_HOLDS H, SFQA_DISC_ITEM DI WHERE H.DISC_ID = ? AND H.DISC_LINE_NO = ? "
				+ "AND H.HOLD_TYPE = ? AND H.HOLD_STATUS = ? AND DI.DISC_ID = H.DISC_ID AND DI.DISC_LINE_NO = H.DISC_LINE_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, holdType, holdStatus));
	}

	/**
	 * Gives the holds of a type in a status raised for a discrepancy line a new status and end
	 * date; returns the rows changed.
	 */
	@Override
	public int updateInspectionOrderHolds(String discrepancyId, Number discrepancyLineNumber, String holdType,
			String newStatus, String currentStatus, String userName, Date actualEndDate) {
		String sql = "UPDATE SFSQA_INSP_ORDER_HOLDS SET HOLD_STATUS = ?, ACTUAL_END_DATE = ?, UPDT_USERID = ?, TIME_STAMP = "
				+ getTimestampFunction() + ", LAST_ACTION = ? WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND HOLD_TYPE = ? AND HOLD_STATUS = ? ";
		return update(sql, params(newStatus, actualEndDate, userName, "UPDATED", discrepancyId, discrepancyLineNumber, holdType,
				currentStatus));
	}

	/**
	 * As the other seven argument updateInspectionOrderHolds, with the arguments in the order new
	 * status, user, end date, discrepancy id and line, hold type, current status.
	 */
	@Override
	public int updateInspectionOrderHolds(String newStatus, String userName, Date actualEndDate,
			String discrepancyId, Number discrepancyLineNumber, String holdType, String currentStatus) {
		return updateInspectionOrderHolds(discrepancyId, discrepancyLineNumber, holdType, newStatus, currentStatus,
				userName,
				actualEndDate);
	}

	@Override
	public List selectSerialNoList(String partNumber, String workOrder) {
		throw notSupported("selectSerialNoList");
	}

	@Override
	public List selectSerialNoList(String partNumber, String chemCode, String workOrder) {
		throw notSupported("selectSerialNoList");
	}

	/**
	 * A step of an inspection order; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionStepInfo(String inspectionOrderId, String inspectionStepId) {
		String sql = "SELECT INSP_STEP_ID, STATUS, CHECKLIST_FLAG, EXE_ORDER, STEP_NO FROM SFSQA_INSP_ORDER_INSP_STEPS "
				+ "WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? ";
		return queryForMap(sql, params(inspectionOrderId, inspectionStepId));
	}

	@Override
	public Map selectInspectionOrderInspStepInfo(String history, Number category) {
		throw notSupported("selectInspectionOrderInspStepInfo");
	}

	/**
	 * A step of an inspection order with its checklist and failure flags, item and responsible
	 * location; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectInspectionStep(String inspectionOrderId, String inspectionStepId) {
		String sql = "SELECT S.INSP_STEP_ID, S.STATUS, S.CHECKLIST_FLAG, S.FAILURE_FLAG, D.ITEM_ID, D.RESP_LOCATION_ID "
				+ "FROM SFSQA_INSP_ORDER_INSP_STEPS S, SFSQA_INSP_ORDER_DESC D "
				+ "WHERE S.INSP_ORDER_ID = ? AND S.INSP_STEP_ID = ? AND D.INSP_ORDER_ID = S.INSP_ORDER_ID ";
		return queryForMap(sql, params(inspectionOrderId, inspectionStepId));
	}

	@Override
	public Number selectUnitCount(String component, String pRecipe) {
		throw notSupported("selectUnitCount");
	}

	/**
	 * The unit of an inspection order with the serial (or sample) number and lot; null when there
	 * is none.
	 */
	@Override
	public String selectUnitId(String inspectionOrderId, String itemId, String serialNumber, String lotNumber) {
		String sql = "SELECT UNIT_ID FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? "
				+ "AND (SERIAL_NO = ? OR SAMPLE_NO = ?) AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) ";
		return (String) firstValue(sql, params(inspectionOrderId, itemId, serialNumber, serialNumber, "N/A", lotNumber, "N/A"),
				"UNIT_ID");
	}

	@Override
	public int updateInspOrderHoldRelatedInspOrderId(String conponent, String hInspectionOrderId, Number objectId,
			String autoKey) {
		throw notSupported("updateInspOrderHoldRelatedInspOrderId");
	}

	/**
	 * Clears the related order of the discrepancy lines that point to an inspection order being
	 * deleted.
	 */
	@Override
	public int updateRelatedInspOrders(String inspectionOrderId, String userName) {
		String sql = "UPDATE SFQA_DISC_ITEM SET RELATED_INSP_ORDER_ID = NULL, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE RELATED_INSP_ORDER_ID = ? ";
		return update(sql, params(userName, "UPDATED", inspectionOrderId));
	}

	@Override
	public int updateItemDisposition(String objectKey, Number systemGen7, String disStatus, String defInspected,
			String disStatusUpd, String disSPECPH, String dispositionReason, String date, boolean chem,
			String DPSERROR) {
		throw notSupported("updateItemDisposition");
	}

	@Override
	public Map selectDiscrepancyItemInfo(String discrepancyId, Number discrepancyLineNumber) {
		return selectDiscrepancyItemInformation(discrepancyId, discrepancyLineNumber);
	}

	/**
	 * A discrepancy line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectDiscrepancyItemInformation(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT DISC_ID, DISC_LINE_NO, DISC_LINE_TITLE, DISC_LINE_STATUS, DISC_TYPE, DISP_TYPE, AFFECTED_QTY, "
				+ "SERIAL_FLAG, LOT_FLAG, ITEM_ID, PART_NO, PART_CHG, ORDER_ID, OPER_KEY, STEP_KEY, INSP_ORDER_ID, INSP_STEP_ID, "
				+ "INSP_ITEM_ID, INSP_ITEM_COUNT, RESP_LOCATION_ID, RELATED_INSP_ORDER_ID, DISP_ORDER_ID, SECURITY_GROUP "
				+ "FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * A text of a discrepancy line; throws EmptyResultDataAccessException when there is none.
	 */
	@Override
	public Map selectDiscrepancyItemText(String discrepancyId, Number discrepancyLineNumber, String textType) {
		String sql = "SELECT TEXT, TEXT_TYPE, BLOCK_ID, UPDT_USERID, TIME_STAMP FROM SFQA_DISC_ITEM_TEXT "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND TEXT_TYPE = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, textType));
	}

	@Override
	public void insertInspectionOrderUnits(String objectId, String workOrder, String stepKey, String itemId,
			String openPo, Number affectedQuantity) {
		throw notSupported("insertInspectionOrderUnits");
	}

	@Override
	public List selectDiscItemSerial(String string, Number partNumber, boolean removeValue) {
		throw notSupported("selectDiscItemSerial");
	}

	@Override
	public List selectAllDiscItemSerials(String discrepancyId, Number discrepancyLineNumber) {
		return selectDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, null);
	}

	@Override
	public List selectDiscItemSerialLkup(String string, Number orderNumber, String nGet) {
		throw notSupported("selectDiscItemSerialLkup");
	}

	@Override
	public List selectDiscItemSerialsLkup(String disColName, Number value, String name, String cols,
			String selectStatement) {
		throw notSupported("selectDiscItemSerialsLkup");
	}

	@Override
	public List selectDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber) {
		return selectDiscrepancyItemSerial(discrepancyId, discrepancyLineNumber, null);
	}

	@Override
	public Map selectDiscrepancyItemFlag(String stepKey, Number tinAssyService) {
		throw notSupported("selectDiscrepancyItemFlag");
	}

	/**
	 * The category of the type of an inspection order; null when it does not exist.
	 */
	@Override
	public String selectInspectionOrderCategory(String inspectionOrderId) {
		String sql = "SELECT T.INSP_ORDER_CATEGORY FROM SFSQA_INSP_ORDER_DESC D, SFSQA_INSP_ORDER_TYPE_DEF T "
				+ "WHERE D.INSP_ORDER_ID = ? AND T.INSP_ORDER_TYPE = D.INSP_ORDER_TYPE ";
		return (String) firstValue(sql, params(inspectionOrderId), "INSP_ORDER_CATEGORY");
	}

	/**
	 * The reject flag of a disposition type for a discrepancy type; null when not defined.
	 */
	@Override
	public String selectRejectFlag(String dispositionType, String discrepancyType) {
		String sql = "SELECT REJECT_FLAG FROM SFQA_DISP_TYPE_DEF WHERE DISP_TYPE = ? AND DISC_TYPE = ? ";
		return (String) firstValue(sql, params(dispositionType, discrepancyType), "REJECT_FLAG");
	}

	/**
	 * The master/sub flag and master of an inspection item of an order step; throws
	 * EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectMasterInspItemDesc(String inspectionOrderId, String inspectionItemId, String inspectionStepId,
			String itemId) {
		String sql = "SELECT MAX(MAST_SUB_FLAG) AS MAST_SUB_FLAG, MAX(MASTER_INSP_ITEM_ID) AS MASTER_INSP_ITEM_ID "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS WHERE INSP_ORDER_ID = ? AND INSP_ITEM_ID = ? AND INSP_STEP_ID = ? "
				+ "AND ITEM_ID = ? HAVING COUNT(*) > 0 ";
		return queryForMap(sql, params(inspectionOrderId, inspectionItemId, inspectionStepId, itemId));
	}

	/**
	 * Whether the item has an open hold that applies to the supplier (or to every supplier).
	 */
	@Override
	public boolean getHoldTypes(String itemId, String supplierId) {
		String sql = "SELECT 1 FROM SFPL_ITEM_HOLDS WHERE ITEM_ID = ? AND HOLD_STATUS = ? "
				+ "AND (SUPPLIER_CODE IS NULL OR SUPPLIER_CODE = ?) ";
		return exists(sql, params(itemId, "OPEN", supplierId));
	}

	/**
	 * The status of the latest instance of a master inspection item of an order step; null when it
	 * does not exist.
	 */
	@Override
	public String selectmasterInspItemStatus(String inspectionOrderId, String masterInspectionItemId,
			String inspectionStepId, String itemId) {
		String sql = "SELECT STATUS FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS A WHERE INSP_ORDER_ID = ? AND INSP_ITEM_ID = ? "
				+ "AND INSP_STEP_ID = ? AND ITEM_ID = ? AND INSP_ITEM_COUNT = (SELECT MAX(B.INSP_ITEM_COUNT) "
				+ "FROM SFSQA_INSP_ORDER_IS_INSP_ITEMS B WHERE B.INSP_ORDER_ID = A.INSP_ORDER_ID AND B.INSP_STEP_ID = A.INSP_STEP_ID "
				+ "AND B.ITEM_ID = A.ITEM_ID AND B.INSP_ITEM_ID = A.INSP_ITEM_ID) ";
		return (String) firstValue(sql, params(inspectionOrderId, masterInspectionItemId, inspectionStepId, itemId), "STATUS");
	}

	/**
	 * Sets the status of the sub items of a master inspection item of an order step.
	 */
	@Override
	public int updateSubInspItemStatus(String status, String inspectionOrderId, String inspectionStepId,
			String masterInspectionItemId, String itemId, String userName) {
		String sql = "UPDATE SFSQA_INSP_ORDER_IS_INSP_ITEMS SET STATUS = ?, UPDT_USERID = ?, TIME_STAMP = " + getTimestampFunction()
				+ ", LAST_ACTION = ? WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND MASTER_INSP_ITEM_ID = ? AND ITEM_ID = ? "
				+ "AND MAST_SUB_FLAG = ? ";
		return update(sql, params(status, userName, "UPDATED", inspectionOrderId, inspectionStepId, masterInspectionItemId,
				itemId, "S"));
	}

	@Override
	public int updateSubInspItemStatus(String phOrder, String key, String assyBzPartion, String cId, String value,
			Number cQtProductionDate, String chkstring) {
		throw notSupported("updateSubInspItemStatus");
	}

	@Override
	public Map selectInspectionOrderUnitInfo(String ponepartAssybzPartion, String objectId, String inspectionOrderId) {
		throw notSupported("selectInspectionOrderUnitInfo");
	}

	@Override
	public boolean selectSqaDiscrepancyItemSerialExists(String custPartNum, Number name, String objectId, String key,
			Number serialize) {
		throw notSupported("selectSqaDiscrepancyItemSerialExists");
	}

	/**
	 * The lot of the units of a discrepancy line; throws EmptyResultDataAccessException when it has
	 * none.
	 */
	@Override
	public String selectSqaDiscrepancyItemLot(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT MIN(LOT_NO) AS LOT_NO FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "HAVING COUNT(*) > 0 ";
		return queryForString(sql, params(discrepancyId, discrepancyLineNumber));
	}

	@Override
	public String selectSqaDiscItemInspOrderNo(String discrepancyNumber, Number discrepancyKey, String nDiscItmOp) {
		throw notSupported("selectSqaDiscItemInspOrderNo");
	}

	@Override
	public int deleteDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String unitId,
			String lotNumber) {
		String sql = "DELETE FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND UNIT_ID = ? "
				+ "AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) ";
		return delete(sql, params(discrepancyId, discrepancyLineNumber, unitId, "N/A", lotNumber, "N/A"));
	}

	/**
	 * Whether a disposition (rework or replacement) inspection order was created for a discrepancy
	 * line.
	 */
	@Override
	public boolean selectDispositionInspectionOrderExists(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND (DISP_ORDER_ID IS NOT NULL OR RELATED_INSP_ORDER_ID IS NOT NULL) ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber));
	}

	/**
	 * Whether the unit of a discrepancy line is no longer worked on its inspection order (stopped,
	 * canceled, scrapped, returned, replaced or split off).
	 */
	@Override
	public boolean selectIsDiscItemUnitObsoleted(String discrepancyId, Number discrepancyLineNumber, String unitId) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM DI, SFSQA_INSP_ORDER_UNITS U WHERE DI.DISC_ID = ? AND DI.DISC_LINE_NO = ? "
				+ "AND U.INSP_ORDER_ID = DI.INSP_ORDER_ID AND U.UNIT_ID = ? AND U.STATUS IN (?, ?, ?, ?, ?, ?) ";
		return exists(sql, params(discrepancyId, discrepancyLineNumber, unitId, "STOP", "CANCEL", "SCRAP", "RETURN", "REPLACE",
				"SPLIT"));
	}

	/**
	 * A unit of a discrepancy line; throws EmptyResultDataAccessException when it does not exist.
	 */
	@Override
	public Map selectSqaDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String unitId) {
		String sql = "SELECT UNIT_ID, LOT_NO, SERIAL_NO, SAMPLE_NO, AFFECTED_QTY FROM SFQA_DISC_ITEM_SERIAL "
				+ "WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND UNIT_ID = ? ";
		return queryForMap(sql, params(discrepancyId, discrepancyLineNumber, unitId));
	}

	@Override
	public int deleteInspectionOrderUnit(String inspectionOrderId, String itemId, String unitId) {
		String sql = "DELETE FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND ITEM_ID = ? AND UNIT_ID = ? ";
		return delete(sql, params(inspectionOrderId, itemId, unitId));
	}

	@Override
	public String selectInspectionOrderLotNumber(String objectId, String partNumber) {
		throw notSupported("selectInspectionOrderLotNumber");
	}

	@Override
	public String selectAutoCreateCaFlag(String objectId, String partNumber) {
		throw notSupported("selectAutoCreateCaFlag");
	}

	@Override
	public String selectInspectionItemName(String disState) {
		throw notSupported("selectInspectionItemName");
	}

	@Override
	public boolean selectInspOrderUnitExist(String key, String lotNumber, String partNumber, Number pObjectId) {
		throw notSupported("selectInspOrderUnitExist");
	}

	@Override
	public boolean selectIsInspectionOrderCancelled(String inspectionOrderId) {
		return exists("SELECT 1 FROM SFSQA_INSP_ORDER_DESC WHERE INSP_ORDER_ID = ? AND STATUS = ? ", params(inspectionOrderId,
				"CANCEL"));
	}

	/**
	 * The texts of a discrepancy line in a block.
	 */
	@Override
	public List selectDiscItemText(String discrepancyId, Number discrepancyLineNumber, String blockId) {
		String sql = "SELECT TEXT_TYPE, TEXT, UPDT_USERID, TIME_STAMP FROM SFQA_DISC_ITEM_TEXT WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND BLOCK_ID = ? ORDER BY TIME_STAMP ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, blockId));
	}

	/**
	 * The units of a discrepancy line (other than the given unit id, e.g. N/A), with the line's
	 * item, order and inspection order.
	 */
	@Override
	public List selectDiscrepancyItemSerial(String discrepancyId, Number discrepancyLineNumber, String excludedUnitId) {
		String sql = "SELECT S.DISC_ID, S.DISC_LINE_NO, S.UNIT_ID, S.LOT_NO, S.SERIAL_NO, S.SAMPLE_NO, S.LOT_ID, S.SERIAL_ID, "
				+ "S.AFFECTED_QTY, DI.ITEM_ID, DI.ORDER_ID, DI.INSP_ORDER_ID FROM SFQA_DISC_ITEM_SERIAL S, SFQA_DISC_ITEM DI "
				+ "WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND (? IS NULL OR S.UNIT_ID <> ?) "
				+ "AND DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO ORDER BY S.LOT_NO, S.SERIAL_NO ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, excludedUnitId, excludedUnitId));
	}

	/**
	 * The units of an inspection-order discrepancy line that are no longer worked on the order.
	 */
	@Override
	public List selectDiscItemObsoleteSerial(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT S.LOT_NO, S.SERIAL_NO, S.SAMPLE_NO, U.INSP_STEP_ID FROM SFQA_DISC_ITEM_SERIAL S, SFQA_DISC_ITEM DI, "
				+ "SFSQA_INSP_ORDER_UNITS U WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND DI.DISC_ID = S.DISC_ID "
				+ "AND DI.DISC_LINE_NO = S.DISC_LINE_NO AND U.INSP_ORDER_ID = DI.INSP_ORDER_ID AND U.UNIT_ID = S.UNIT_ID "
				+ "AND U.STATUS IN (?, ?, ?, ?, ?, ?) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, "STOP", "CANCEL", "SCRAP", "RETURN", "REPLACE",
				"SPLIT"));
	}

	/**
	 * The units of a stand-alone discrepancy line that are used up: with serial flag Y a scrapped
	 * serial, else a lot scrapped in full.
	 */
	@Override
	public List selectStandAloneDiscItemObsoleteSerial(String discrepancyId, Number discrepancyLineNumber,
			String serialFlag) {
		String sql = "SELECT S.LOT_NO, S.SERIAL_NO, S.SAMPLE_NO FROM SFQA_DISC_ITEM_SERIAL S WHERE S.DISC_ID = ? "
				+ "AND S.DISC_LINE_NO = ? AND ((? = ? AND EXISTS (SELECT 1 FROM SFWID_SERIAL_DESC SD WHERE SD.SERIAL_ID = S.SERIAL_ID "
				+ "    AND SD.SERIAL_STATUS = ?)) OR (COALESCE(?, ?) <> ? AND EXISTS (SELECT 1 FROM SFWID_LOT_DESC LD "
				+ "    WHERE LD.LOT_ID = S.LOT_ID AND LD.LOT_SCRAP_QTY >= LD.LOT_QTY))) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, serialFlag, "Y", "SCRAP", serialFlag, "N", "Y"));
	}

	@Override
	public boolean selectSampleNoAlreadyAssigned(String ponepartAssybzPartion, String disColName,
			Number replaceString) {
		throw notSupported("selectSampleNoAlreadyAssigned");
	}

	@Override
	public int updateDiscrepancyItemSerial(Number key, String objectId, String value, String stepKey, String number) {
		throw notSupported("updateDiscrepancyItemSerial");
	}

	@Override
	public int updateInspectionOrderUnits(Number objectId, String stepKey, String dateEntered, String cOrderNo) {
		throw notSupported("updateInspectionOrderUnits");
	}

	@Override
	public void insertInspectionOrderComponentUnits(String stepKey, String objectId, String key, String currSeqNum,
			String lineNumber, Number number, String serialNumber) {
		throw notSupported("insertInspectionOrderComponentUnits");
	}

	/**
	 * The units of an inspection-order discrepancy line that are not scrapped, returned or replaced,
	 * with their step status.
	 */
	@Override
	public List checkAllUnitsScrappedReturnedReplaced(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT S.DISC_ID, S.DISC_LINE_NO, S.LOT_NO, S.SERIAL_NO, S.SAMPLE_NO, U.INSP_STEP_ID, U.STATUS, ST.EXE_ORDER "
				+ "FROM SFQA_DISC_ITEM_SERIAL S JOIN SFQA_DISC_ITEM DI ON DI.DISC_ID = S.DISC_ID AND DI.DISC_LINE_NO = S.DISC_LINE_NO "
				+ "JOIN SFSQA_INSP_ORDER_UNITS U ON U.INSP_ORDER_ID = DI.INSP_ORDER_ID AND U.UNIT_ID = S.UNIT_ID "
				+ "LEFT OUTER JOIN SFSQA_INSP_ORDER_INSP_STEPS ST ON ST.INSP_ORDER_ID = U.INSP_ORDER_ID AND ST.INSP_STEP_ID = U.INSP_STEP_ID "
				+ "WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND U.STATUS NOT IN (?, ?, ?) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, "SCRAP", "RETURN", "REPLACE"));
	}

	/**
	 * The units of a stand-alone discrepancy line that are not used up: a serial not scrapped or a
	 * lot not scrapped in full.
	 */
	@Override
	public List checkStandAloneDIAllUnitsScrappedReturnedReplaced(String discrepancyId, Number discrepancyLineNumber) {
		String sql = "SELECT S.DISC_ID, S.DISC_LINE_NO, S.LOT_NO, S.SERIAL_NO, S.SAMPLE_NO FROM SFQA_DISC_ITEM_SERIAL S "
				+ "LEFT OUTER JOIN SFWID_SERIAL_DESC SD ON SD.SERIAL_ID = S.SERIAL_ID "
				+ "LEFT OUTER JOIN SFWID_LOT_DESC LD ON LD.LOT_ID = S.LOT_ID "
				+ "WHERE S.DISC_ID = ? AND S.DISC_LINE_NO = ? AND ((SD.SERIAL_ID IS NOT NULL AND SD.SERIAL_STATUS <> ?) "
				+ "    OR (SD.SERIAL_ID IS NULL AND (LD.LOT_ID IS NULL OR COALESCE(LD.LOT_SCRAP_QTY, 0) < LD.LOT_QTY))) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, "SCRAP"));
	}

	@Override
	public String selectWorkLocation(String objectId) {
		throw notSupported("selectWorkLocation");
	}

	@Override
	public List selectDiscItemUnitForLot(String disKey, Number stepKey) {
		throw notSupported("selectDiscItemUnitForLot");
	}

	@Override
	public List selectDiscItemUnitForSerial(String string, Number disColName, String atlKey, String key) {
		throw notSupported("selectDiscItemUnitForSerial");
	}

	@Override
	public List selectDiscrepancyItemPOInfo(String objectId, String imState) {
		throw notSupported("selectDiscrepancyItemPOInfo");
	}

	@Override
	public void insertDiscrepancyItemSerialExtension(String objectId, Number operationKey, String doc,
			String phNameDoc, String key, String partNumber, String lotNumber, String operationNumber,
			String stringmeasure, String key1, String appRecVeriFlag, String gradeId, String stringSpecName,
			String phMeasureDoc, String fanSrlSfx, String batchSrlBscpSfx, String batchQty, String testFixture,
			String fanData, String disItmSrl, String setupRecCapVolSpec, String sampleSize, String balloonVal,
			String lineStrOne, String lineStrSeven, String lineStrEight, String lineStrNine, Number sampleNumber,
			Number numberOne, Number numberTwo, Number numberThree, Number numberFour, Date dateOne, Date dateTwo,
			Date dateThree, Date dateFour, Date dateFive, String processNumber, String operationNumberEng,
			String partDesc, String numberField, String partBranch, Number numberFive) {
		throw notSupported("insertDiscrepancyItemSerialExtension");
	}

	/**
	 * The units of a discrepancy line with the sample number and lot.
	 */
	@Override
	public List selectUnitIdFromSample(String discrepancyId, Number discrepancyLineNumber, String sampleNumber,
			String lotNumber) {
		String sql = "SELECT UNIT_ID FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SAMPLE_NO = ? "
				+ "AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, sampleNumber, "N/A", lotNumber, "N/A"));
	}

	@Override
	public List selectUnitIdFromSerial(String discrepancyId, Number discrepancyLineNumber, String serialNumber) {
		String sql = "SELECT UNIT_ID FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? AND SERIAL_NO = ? ";
		return queryForList(sql, params(discrepancyId, discrepancyLineNumber, serialNumber));
	}

	@Override
	public void updateInspectionOrderHoldStepId(String stepKey, String holdReason, String ayautoVal, String disKey,
			String disGen7, String disColName, Number number) {
		throw notSupported("updateInspectionOrderHoldStepId");
	}

	@Override
	public List selectInspOrderUnitList(String objectId, String objClass, String stringType) {
		throw notSupported("selectInspOrderUnitList");
	}

	/**
	 * The number of units of an inspection order still in process.
	 */
	@Override
	public int selectInspOrderInProcessQuantity(String inspectionOrderId) {
		String sql = "SELECT COUNT(*) FROM SFSQA_INSP_ORDER_UNITS WHERE INSP_ORDER_ID = ? AND STATUS IN (?, ?, ?) ";
		return queryForInt(sql, params(inspectionOrderId, "ACTIVE", "IN QUEUE", "PENDING"));
	}

	@Override
	public Map selectInspectionOrderStepInfo(String namespace, String stepKey) {
		throw notSupported("selectInspectionOrderStepInfo");
	}

	/**
	 * Whether a discrepancy line on the inspection order is not yet implemented or canceled.
	 */
	@Override
	public boolean selectIncompleteSQADiscrepancyItemExist(String inspectionOrderId) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = ? AND DISC_LINE_STATUS NOT IN (?, ?) ";
		return exists(sql, params(inspectionOrderId, "IMPLEMENTED", "CANCEL"));
	}

	@Override
	public int updateDiscrepancyItemSerials(String orderNumber, Number objectId, Number serialNumber, String stepKey) {
		throw notSupported("updateDiscrepancyItemSerials");
	}

	/**
	 * Whether a discrepancy line was raised on an inspection item instance of an order step.
	 */
	@Override
	public boolean selectToolInspectionItemDiscrepancyExists(String inspectionOrderId, String inspectionStepId,
			String inspectionItemId, Number inspectionItemCount) {
		String sql = "SELECT 1 FROM SFQA_DISC_ITEM WHERE INSP_ORDER_ID = ? AND INSP_STEP_ID = ? AND INSP_ITEM_ID = ? "
				+ "AND INSP_ITEM_COUNT = ? ";
		return exists(sql, params(inspectionOrderId, inspectionStepId, inspectionItemId, inspectionItemCount));
	}

	/**
	 * The affected quantity recorded on a discrepancy line for a lot and serial; 0 when none.
	 */
	@Override
	public Number selectAffectedQuantityOfDiscrepancyItemSerials(String discrepancyId, Number discrepancyLineNumber,
			String lotNumber, String serialNumber) {
		String sql = "SELECT COALESCE(SUM(AFFECTED_QTY), 0) FROM SFQA_DISC_ITEM_SERIAL WHERE DISC_ID = ? AND DISC_LINE_NO = ? "
				+ "AND COALESCE(LOT_NO, ?) = COALESCE(?, ?) AND COALESCE(SERIAL_NO, ?) = COALESCE(?, ?) ";
		return (Number) queryForObject(sql, params(discrepancyId, discrepancyLineNumber, "N/A", lotNumber, "N/A", "N/A",
				serialNumber, "N/A"), Number.class);
	}

	/**
	 * The discrepancy lines a disposition order was created for.
	 */
	@Override
	public List<Map<String, Object>> selectDiscInfoListFromDispOrder(String dispositionOrderId) {
		String sql = "SELECT DISC_ID, DISC_LINE_NO, DISC_LINE_STATUS, ITEM_ID, INSP_ORDER_ID FROM SFQA_DISC_ITEM WHERE DISP_ORDER_ID = ? ";
		return queryForList(sql, params(dispositionOrderId));
	}

	/**
	 * For the methods of the interface that nothing calls and whose arguments fit no table.
	 */
	private static UnsupportedOperationException notSupported(String method) {
		return new UnsupportedOperationException(INTERFACE_NAME + "." + method
				+ " is not supported: nothing calls it and its arguments fit no table of the schema");
	}
}
