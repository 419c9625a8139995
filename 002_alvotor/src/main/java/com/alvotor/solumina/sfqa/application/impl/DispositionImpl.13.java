package com.alvotor.solumina.sfqa.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.solumina.sffnd.application.IEvent;
import com.alvotor.solumina.sfqa.application.IDiscrepancy;
import com.alvotor.solumina.sfqa.application.IDisposition;
import com.alvotor.solumina.sfwid.application.IOperation;
import com.alvotor.solumina.sfwid.dao.IOperationDao;
import com.alvotor.solumina.sfwid.dao.ISerialDao;
import java.util.Date;
import java.util.Map;
import org.apache.commons.lang.StringUtils;

/**
 * Moves a part or data collection row that was dragged within a discrepancy item. When both ends
 * share a reference id, the row is renumbered in place. Otherwise it is deleted from the drag
 * location and inserted under the drop reference.
 */
public class DispositionImpl implements IDisposition {
	private IEvent event = null;
	@Reference
	private IDiscrepancy discrepancy = null;
	@Reference
	private IOperationDao operationDao = null;
	@Reference
	private ISerialDao serialDao = null;
	@Reference
	private IOperation sfwidOperation = null;
	@Reference
	private com.alvotor.solumina.sfqa.application.IOperation sfqaOperation = null;

	/**
	 * Updates Part on Drag and Drop in DI
	 * 
	 */
	public void updatePartOnDragAndDropInDi(String discrepancyId, Number lineNumber, String woId, Number dragOpStepKey, Number dropOpStepKey,
			Number dragStepKey, Number dropStepKey, String dragPartDatColId, String dropPartDatColId, Number dargDisplayLineNo,
			Number dropDisplayLineNo, String dragReferenceId, String dropReferenceId, String blockId, String dragTextType, String dropTextType,
			String isBlockEdit, String dragAtLast) {
		Number displayLineNo = null;
		// StringUtils.equalsIgnoreCase treats two null reference ids as equal, so a drag and drop
		// with no reference on either side takes the in-place renumbering path.
		if (StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)) {
			// Any dragAtLast value other than "True" (ignoring case), including null, is treated
			// as a drop between lines. In that case dropDisplayLineNo must be non-null, because it
			// is unboxed below.
			if (!StringUtils.equalsIgnoreCase(dragAtLast, "True")) {
				// Places the part halfway between the drop line and the line before the next one
				Number secLastDispLineNo = operationDao.selectMaxDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId,
						dropDisplayLineNo);
				// Takes one below the line the DAO returns, so the midpoint falls strictly inside
				// the gap. For example, drop line 10 with a result of 14 gives 13, and then (10 +
				// 13) / 2 = 11.5.
				secLastDispLineNo = secLastDispLineNo.doubleValue() - 1.0d;
				// The result is a fractional double, so display line numbers are not kept as whole
				// numbers. Repeated drops into the same gap halve the spacing each time.
				displayLineNo = (dropDisplayLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2.0d;
			} else {
				// Passing null instead of a drop line asks the DAO for the position used when the
				// row is appended after the last line.
				displayLineNo = operationDao.selectMaxDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId, null);
			}
			// Only the dragged row's display line number and reference id are written. The drop
			// row keeps its own number.
			serialDao.updatePartOnDragAndDropInWo(woId, dragOpStepKey, dragStepKey, dragPartDatColId, displayLineNo, dragReferenceId);
		} else {
			// When the row goes to the end, or is dropped onto its own column id, no drop line is
			// passed on. The insert then gets null as its position hint.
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

			// The delete runs before the insert, so the dragged part is removed from its old place
			// first. "GRID" is passed through as the deletePart source argument.
			discrepancy.deletePart(discrepancyId, lineNumber, referenceDesignator, itemId, dragPartDatColId, "GRID");
			// dropReferenceId replaces the part's old reference. displayLineNo is still null on
			// this path, so the position comes only from dropDisplayLineNo.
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
		// Runs after both branches so the embedded authoring view shows the new order whichever
		// path was taken.
		event.refresh_alias("DcAuthoringEmbed");
	}

	/**
	 * Updates Data Collection on Drag and Drop in DI
	 */
	public void updateDCOnDragAndDropInDi(String discrepancyId, Number lineNumber, String woId, Number dragOpStepKey, Number dropOpStepKey,
			Number dragStepKey, Number dropStepKey, String dragDatColId, String dropDatColId, Number dargDisplayLineNo, Number dropDisplayLineNo,
			String dragReferenceId, String dropReferenceId, String blockId, String fileName, String dragTextType, String dropTextType,
			String isBlockEdit, String dragAtLast) {
		Number displayLineNo = null;
		if (StringUtils.equalsIgnoreCase(dragReferenceId, dropReferenceId)) {
			
			if (!StringUtils.equalsIgnoreCase(dragAtLast, "True")) {
				// Places the data collection halfway between the drop line and the line before the next one
				Number secLastDispLineNo = operationDao.selectDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId, dropDisplayLineNo);
				secLastDispLineNo = secLastDispLineNo.doubleValue() - 1.0d;
				displayLineNo = (dropDisplayLineNo.doubleValue() + secLastDispLineNo.doubleValue()) / 2.0d;
			} else {
				// With a null drop line, the DAO returns the position used for appending at the
				// end of the drop step.
				displayLineNo = operationDao.selectDisplayLineNumber(woId, dropOpStepKey, dropStepKey, dropReferenceId, null);
			}
			serialDao.updateDCOnDragAndDropInWo(woId, dragOpStepKey, dragStepKey, dragDatColId, displayLineNo, dragReferenceId);
		} else {
			
			// Appending at the end, or dropping onto its own datcol id, clears the drop position
			// before the insert.
			if (StringUtils.equalsIgnoreCase(dragAtLast, "True") || StringUtils.equalsIgnoreCase(dragDatColId, dropDatColId)) {
				dropDisplayLineNo = null;
			}
			// Every field of the dragged data collection is read here before it is deleted. The
			// values must be captured first, because the delete removes the source row.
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
			// An empty array is sent as the file content, so no attachment bytes are carried over
			// by the move. Only fileName is forwarded.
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

			// The old row is removed through the work order operation service. "NO_CHECK" and
			// "GRID" are passed to it as given.
			sfwidOperation.deleteDataCollectionAlteration(woId, dragOpStepKey, dragStepKey, dragDatColId, dragReferenceId, "NO_CHECK", "GRID");

			// The first argument is null and displayLineNo is still null here, so placement
			// depends on dropDisplayLineNo alone.
			sfqaOperation.inputDataCollectionType(null, dropReferenceId, stdDatColId, datColCert, datColTitle, targetValue, datColUom, upperLimit,
					lowerLimit, discrepancyId, lineNumber, displayLineNo, orientationFlag, crossOrderFlag, numericDecimalDigits, calculatedDataCollectionFlag,
					variableName, visibility, optionalFlag, ucfOperDcVch1, ucfOperDcVch2, ucfOperDcVch3, ucfOperDcVch4, ucfOperDcVch5, ucfOperDcVch6,
					ucfOperDcVch7, ucfOperDcVch8, ucfOperDcVch9, ucfOperDcVch10, ucfOperDcVch11, ucfOperDcVch12, ucfOperDcVch13, ucfOperDcVch14,
					ucfOperDcVch15, ucfOperDcNum1, ucfOperDcNum2, ucfOperDcNum3, ucfOperDcNum4, ucfOperDcNum5, ucfOperDcDate1, ucfOperDcDate2, ucfOperDcDate3,
					ucfOperDcDate4, ucfOperDcDate5, ucfOperDcFlag1, ucfOperDcFlag2, ucfOperDcFlag3, ucfOperDcFlag4, ucfOperDcFlag5, ucfOperDcVch2551,
					ucfOperDcVch2552, ucfOperDcVch2553, ucfOperDcVch40001, ucfOperDcVch40002, overInspectionReqdFlag, resultId, fileName, fileData, dropDisplayLineNo);
		}
		// Refreshes the same alias as the part move, after either branch completes.
		event.refresh_alias("DcAuthoringEmbed");
	}

}
