package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.Reference;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IDateUtils;
import com.alvotor.solumina.sffnd.dao.ILocDeptCentrDao;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IItemDao;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class BomImpl implements IBom {
	private IBomDao bomDao = null;
	
	private IMessage message = null;

	private IItemDao itemDao = null;

	private IDateUtils dateUtils = null;

	protected Log logger = LogFactory.getLog(BomImpl.class);
	
	@Reference
	private ILocDeptCentrDao locDeptCentrDao;
	
	public void updateComponent(String parentItemId, String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String serialFlag, String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1,
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5,
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String phantomKitFlag,
			String uom, String altGroup) {
		
		// Passes "N" as the quantity/UOM override flag and the same itemId as oldItemId, so an
		// update through this overload is never treated as a part change.
		updateComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, quantity,
				findNumber, serialFlag, lotFlag, expFlag, spoolFlag, itemNotes, effectivityType, effectivityFrom,
				effectivityThru, effectivityFromDate, effectivityThruDate, bomNumber, parentBomNumber, bomComponentId,
				lineNo, calledFrom, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6,
				ucfMbomVch7, ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13,
				ucfMbomVch14, ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001,
				ucfMbomVch40002, ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5,
				ucfMbomDate1, ucfMbomDate2, ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2,
				ucfMbomFlag3, ucfMbomFlag4, ucfMbomFlag5, bomLineNumber, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag,
				program, project, workLocation, bomId, bomLineId, phantomKitFlag, uom, altGroup, "N", itemId);
		
	}

	public void updateComponent(String parentItemId, String parentManufacturingBomChange, String manufacturingBomChange, String itemId,
			Number quantity, String findNumber, String serialFlag, String lotFlag, String expFlag, String spoolFlag,
			String itemNotes, String effectivityType, String effectivityFrom, String effectivityThru,
			java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String bomNumber, String parentBomNumber,
			String bomComponentId, String lineNo, String calledFrom, String ucfMbomVch1, String ucfMbomVch2,
			String ucfMbomVch3, String ucfMbomVch4, String ucfMbomVch5, String ucfMbomVch6, String ucfMbomVch7,
			String ucfMbomVch8, String ucfMbomVch9, String ucfMbomVch10, String ucfMbomVch11, String ucfMbomVch12,
			String ucfMbomVch13, String ucfMbomVch14, String ucfMbomVch15, String ucfMbomVch2551, String ucfMbomVch2552,
			String ucfMbomVch2553, String ucfMbomVch40001, String ucfMbomVch40002, Number ucfMbomNumber1,
			Number ucfMbomNumber2, Number ucfMbomNumber3, Number ucfMbomNumber4, Number ucfMbomNumber5,
			java.util.Date ucfMbomDate1, java.util.Date ucfMbomDate2, java.util.Date ucfMbomDate3, java.util.Date ucfMbomDate4, java.util.Date ucfMbomDate5,
			String ucfMbomFlag1, String ucfMbomFlag2, String ucfMbomFlag3, String ucfMbomFlag4, String ucfMbomFlag5,
			String bomLineNumber, String optDc1Flag, String optDc2Flag, String optDc3Flag, String optDc4Flag,
			String program, String project, String workLocation, String bomId, String bomLineId, String phantomKitFlag,
			String uom, String altGroup, String qtyUomOverrideFlag, String oldItemId) {
		checkMandatoryFiledsForComp(itemId, quantity, bomComponentId, uom);
		String obsoleteFlag = "";
		Map<String, Object> bomCompMap = bomDao.selectMBomComponents(bomComponentId, bomId);
		String oldBomLineId = (String) bomCompMap.get("BOM_LINE_ID");
		Number oldQuantity = (Number) bomCompMap.get("QTY");
		String oldPhantomKitFlag = null;
		boolean isPartUpdated = false;
		String latestComBomId = "";
		String locationId = locDeptCentrDao.selectLocationId(workLocation);

		// With the same item, the stored phantom flag is the baseline for the flag-change checks
		// below. With a new item, the baseline is forced to "N", so setting phantomKitFlag "Y" on
		// a part swap runs as an N-to-Y transition in the plan delete/insert steps.
		if (SoluminaUtils.stringEquals(itemId, oldItemId)) {
			oldPhantomKitFlag = (String) bomCompMap.get("PHANTOM_KIT_FLAG");
		} else {
			latestComBomId = validatePhantomKitFlagForPartUpdate(itemId, effectivityType, bomComponentId, bomId, phantomKitFlag, locationId, program);
			oldPhantomKitFlag = "N";
			// This flag skips validatePhantomFlag, which the part-change validation replaces, and
			// triggers resetChildBom after the update.
			isPartUpdated = true;
		}
		// A null quantity is stored and compared as 0.0. Every later step uses tempQuantity, never
		// the raw argument.
		Number tempQuantity = quantity;
		if (quantity == null) {
			tempQuantity = 0.0;
		}

		bomLineId = validateBomComponent(parentItemId, parentManufacturingBomChange, manufacturingBomChange, itemId, serialFlag,
				effectivityType, parentBomNumber, bomComponentId, lineNo, bomId, phantomKitFlag, uom, obsoleteFlag, oldPhantomKitFlag,
				tempQuantity, isPartUpdated);
		// An empty or DATE effectivity type has no use for the text range, so From/Thru are
		// blanked before the range check and the save.
		if (StringUtils.isEmpty(effectivityType) || SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFrom = "";
			effectivityThru = "";
		}

		// Any type other than DATE drops the date range, so only one kind of range reaches
		// updateMBom.
		if (StringUtils.isEmpty(effectivityType) || !SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);

		if (StringUtils.isNotEmpty(effectivityType) && SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			// The date is shifted to the client zone, snapped to start of day there, then shifted
			// back. A From date picked by the user therefore covers that whole local day. Thru
			// gets end of day the same way, but only when given, since an open-ended range is
			// allowed.
			effectivityFromDate = dateUtils.tzShiftToServer(dateUtils.appendStartTime(dateUtils.tzShiftToClient(effectivityFromDate)));
			if (effectivityThruDate != null) {
				effectivityThruDate = dateUtils.tzShiftToServer(dateUtils.appendEndTime(dateUtils.tzShiftToClient(effectivityThruDate)));
			}
		}
		// Order matters: authored-line entries are removed using the old line and quantity before
		// updateMBom overwrites the row. They are re-inserted afterwards, so the inserts read the
		// updated component.
		deleteLineCompFromPlanAfterUpdatePhantomComp(bomComponentId, bomId, bomLineId, phantomKitFlag, oldBomLineId, oldPhantomKitFlag, oldQuantity, tempQuantity);
		bomDao.updateMBom(tempQuantity, findNumber, serialFlag, lotFlag, expFlag, spoolFlag, ContextUtil.getUsername(),
				itemNotes, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate,
				bomComponentId, ucfMbomVch1, ucfMbomVch2, ucfMbomVch3, ucfMbomVch4, ucfMbomVch5, ucfMbomVch6, ucfMbomVch7,
				ucfMbomVch8, ucfMbomVch9, ucfMbomVch10, ucfMbomVch11, ucfMbomVch12, ucfMbomVch13, ucfMbomVch14,
				ucfMbomVch15, ucfMbomVch2551, ucfMbomVch2552, ucfMbomVch2553, ucfMbomVch40001, ucfMbomVch40002,
				ucfMbomNumber1, ucfMbomNumber2, ucfMbomNumber3, ucfMbomNumber4, ucfMbomNumber5, ucfMbomDate1, ucfMbomDate2,
				ucfMbomDate3, ucfMbomDate4, ucfMbomDate5, ucfMbomFlag1, ucfMbomFlag2, ucfMbomFlag3, ucfMbomFlag4,
				ucfMbomFlag5, optDc1Flag, optDc2Flag, optDc3Flag, optDc4Flag, program, project, locationId, bomId,
				bomLineId, phantomKitFlag, uom, altGroup, qtyUomOverrideFlag, itemId);
		insertLineComponentToPlanAfterUpdatePhantomComp(bomComponentId, bomId, bomLineId, phantomKitFlag, oldBomLineId, oldPhantomKitFlag, oldQuantity, tempQuantity);
		
		// Runs only after a part swap, using the BOM id returned by the phantom validation for the
		// new item.
		if(isPartUpdated) {
			bomDao.resetChildBom(itemId, latestComBomId, bomId, parentItemId);
		}
	}
	
	protected String validatePhantomKitFlagForPartUpdate(String itemId, String effectivityType, String bomComponentId, String bomId, String phantomKitFlag, String locationId, String program) {
		Map<String, Object> bomInfo = bomDao.selectBomInfo(bomId);
		String bomType = (String) bomInfo.get("BOM_TYPE");
		String bomSubType = (String) bomInfo.get("BOM_SUBTYPE");
		String latestComBomId = validatePhantomKitFlag(phantomKitFlag, bomId, itemId, bomType, bomSubType, locationId, program);
		// A phantom-kit component may not keep reference designators. Switching to a new item with
		// flag "Y" while designators exist raises an error.
		if (CollectionUtils.isNotEmpty(bomDao.selectMBomReferenceDesignator(bomComponentId, bomId)) && StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")) {
			message.raiseError("MFI_9CBA21AA33C24968982C35B30EDE9C5D");
		}
		checkCompEffIsOkWithBomPhantomFlag(effectivityType, phantomKitFlag);
		
		return latestComBomId;
	}
	
	protected String validateBomComponent(String parentItemId, String parentManufacturingBomChange, String manufacturingBomChange, String itemId, String serialFlag,
			String effectivityType, String parentBomNumber, String bomComponentId, String lineNo, String bomId,
			String phantomKitFlag, String uom, String obsoleteFlag, String oldPhantomKitFlag, Number tempQuantity, boolean isPartUpdated) {
		// Only non-DATE effectivity is checked against the parent's phantom setup. The returned
		// map is non-empty when a conflicting parent exists, and that parent's part number and
		// change are reported.
		if (StringUtils.isNotEmpty(effectivityType) && !StringUtils.equalsIgnoreCase(effectivityType, "DATE")) {
			Map checkEffTypeIsValidWithPhantom = bomDao.isEffOkWithPhantomFlag(parentItemId);
			if (checkEffTypeIsValidWithPhantom.size() > 0) {
				Map partInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_67B3125913E34AB1B4AFCFCF2F8EF94C", (String) partInfo.get("PART_NO"), (String) partInfo.get("PART_CHG"));
			}
		}
		
		String partNo = itemDao.selectPartNumber(itemId);
		Map bomLineInfoMap = bomDao.selectBomLineId(lineNo, bomId);
		String bomLineId = (String) bomLineInfoMap.get("BOM_LINE_ID");
		
		if (!isPartUpdated) {
			validatePhantomFlag(parentItemId, parentManufacturingBomChange, itemId, effectivityType, parentBomNumber, bomComponentId,  bomId,
					phantomKitFlag, obsoleteFlag, oldPhantomKitFlag, bomLineId, partNo);
		}
		
		String obsoleteRecordFlag = bomDao.selectMBomObsoleteRecordFlag(bomId);
		if (StringUtils.isNotEmpty(itemId) && StringUtils.isNotEmpty(manufacturingBomChange) && obsoleteRecordFlag.equalsIgnoreCase("Y")) {
			message.raiseError("MFI_52012E5C885F52CCE0440003BA041A64", partNo, manufacturingBomChange);
		}
		checkBOMStatusIsOk(serialFlag, bomId, uom, tempQuantity);
		// This default only affects the local copy; the caller's value is unchanged.
		manufacturingBomChange = StringUtils.defaultIfEmpty(manufacturingBomChange, "N/A");
		Number totalReferenceDesignatorQuantity = bomDao.selectMBomTotalReferenceDesignatorQuantity(bomComponentId, bomId);
		// Quantity may not drop below the summed reference designator quantity. For example, a
		// total of 3 with a new quantity of 2 raises MFI_50721 with "3", while a quantity of 3
		// passes.
		if (tempQuantity.doubleValue() < totalReferenceDesignatorQuantity.doubleValue()) {
			message.raiseError("MFI_50721", totalReferenceDesignatorQuantity.toString());
		}
		
		return bomLineId;
	}
	
	protected void validatePhantomFlag(String parentItemId, String parentManufacturingBomChange, String itemId, String effectivityType, String parentBomNumber,
			String bomComponentId, String bomId, String phantomKitFlag, String obsoleteFlag, String oldPhantomKitFlag, String bomLineId, String partNo) {
		String bomPhantomFlag = "";
		try {
			Map bomInformationMap = bomDao.selectMbomRevisionInformation(parentItemId, bomId);
			// The obsoleteFlag argument is replaced by the value read from the parent revision, so
			// the value passed in is never used here.
			obsoleteFlag = (String) bomInformationMap.get("OBSOLETE_RECORD_FLAG");
			bomPhantomFlag = (String) bomInformationMap.get("PHANTOM_KIT_FLAG");
		} catch (EmptyResultDataAccessException erdae) {
			logger.debug(erdae.getMessage(), erdae);
			message.raiseError("MFI_50100", partNo);
		}
		
		if (StringUtils.equalsIgnoreCase(obsoleteFlag, "Y")) {
			message.raiseError("MFI_2C63047571FC4CEF8FE1D890E26BE16F", parentBomNumber, parentManufacturingBomChange);
		}
		if (StringUtils.isEmpty(bomLineId)) {
			message.raiseError("MFI_C06EE36CA3C741F1B408BA788C583892");
		}
		checkCompPhantomKitFlag(bomComponentId, bomId, phantomKitFlag, bomPhantomFlag, effectivityType);

		Map bomInformationMap = bomDao.selectMBomComponents(bomComponentId, bomId);
		String latestCompBomId = (String) bomInformationMap.get("LATEST_COMP_BOM_ID");
		
		// Only the latest component BOM matters. A phantom "Y" is refused when that BOM has
		// components or alternates with non-DATE effectivity.
		checkComponenOrAlternateWithNonDateEffectivityExists(phantomKitFlag, latestCompBomId);
	}
	
	protected void checkComponenOrAlternateWithNonDateEffectivityExists(String phantomKitFlag, String latestCompBomId) {
		// Both lookups are skipped when there is no latest component BOM or the flag is not "Y".
		if (StringUtils.isNotEmpty(latestCompBomId) && StringUtils.equalsIgnoreCase(phantomKitFlag, "Y")
				&& (bomDao.isCompWithNonDateEffExists(latestCompBomId) || bomDao.isAlternateHavingNonDateEffExist(latestCompBomId))) {
			message.raiseError("MFI_8771B8BA0EB34E05B9E9FB4ED0B73DD5");
		}
	}
	
	/**
	 * The three branches are mutually exclusive on the flag transition. A part swap with flag "N"
	 * and baseline "N" reaches only the third branch, and only if the line or quantity changed.
	 */
	protected void deleteLineCompFromPlanAfterUpdatePhantomComp(String bomComponentId, String bomId, String bomLineId,
			String phantomKitFlag, String oldBomLineId, String oldPhantomKitFlag, Number oldQuantity,
			Number newQuantity) {
		// Y to N
		if (!SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag)
				&& SoluminaUtils.stringEquals(phantomKitFlag, "N")) {
			// Y to N: the child components that were exploded into each predecessor's authored
			// line are removed from it.
			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);
			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				// The succeeding list depends only on bomId and bomComponentId, so it is the same
				// for every predecessor row.
				List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);
				for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator
						.hasNext();) {
					Map succeedingRow = (Map) succeedingListIterator.next();
					String succeedingBomCompId = (String) succeedingRow.get("BOM_COMP_ID");
					deleteCompFromAuthoredLine(predecessorBomId, predecessorBomLineId, succeedingBomCompId,
							"PART");
				}
			}
		}

		// N to Y
		if (!SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag)
				&& SoluminaUtils.stringEquals(phantomKitFlag, "Y")) {
			// N to Y: the component itself is removed from predecessor lines, since its children
			// will replace it there.
			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);
			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				deleteCompFromAuthoredLine(predecessorBomId, predecessorBomLineId, bomComponentId,
						"PART");
			}
		}

		// Phantom flag unchanged, but bom line or quantity changed
		if (SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag) && (!SoluminaUtils
				.stringEquals(bomLineId, oldBomLineId)
				|| oldQuantity.floatValue() != newQuantity.floatValue())) {

			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);

			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				deleteCompFromAuthoredLine(predecessorBomId, predecessorBomLineId, bomComponentId,
						"PART");
			}

			List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);

			for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator.hasNext();) {
				Map row = (Map) succeedingListIterator.next();
				String succeedingBomCompId = (String) row.get("BOM_COMP_ID");

				// Children are removed from the old line, because the component may have moved to
				// bomLineId.
				deleteCompFromAuthoredLine(bomId, oldBomLineId, succeedingBomCompId,
						"PART");
			}
		}
	}

	protected void insertLineComponentToPlanAfterUpdatePhantomComp(String bomComponentId, String bomId, String bomLineId,
			String phantomKitFlag, String oldBomLineId, String oldPhantomKitFlag, Number oldQuantity,
			Number newQuantity) {
		// Tracks whether a branch already refreshed the component. For Y to N or an unchanged
		// state, the fallback below still re-inserts the component as "Update".
		boolean propertyChangeReflected = false;
		// N to Y
		if (!SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag)
				&& SoluminaUtils.stringEquals(phantomKitFlag, "Y")) {

			// N to Y: each predecessor line receives the children of this component, mirroring the
			// removal of the component itself in the delete step.
			List predecessorList = bomDao.selectPredecessorPhantomComponent(bomId, bomComponentId);
			for (Iterator predecessorListIterator = predecessorList.listIterator(); predecessorListIterator.hasNext();) {
				Map row = (Map) predecessorListIterator.next();
				String predecessorBomId = (String) row.get("BOM_ID");
				String predecessorBomLineId = (String) row.get("BOM_LINE_ID");
				List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);
				for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator
						.hasNext();) {
					Map succeedingRow = (Map) succeedingListIterator.next();
					String succeedingBomCompId = (String) succeedingRow.get("BOM_COMP_ID");

					insertBomCompInAuthoredLines(predecessorBomId, predecessorBomLineId, succeedingBomCompId,
							"PART");
				}
			}
			propertyChangeReflected = true;
		}

		// Phantom flag unchanged, but bom line or quantity changed
		if (SoluminaUtils.stringEquals(oldPhantomKitFlag, phantomKitFlag) && (!SoluminaUtils
				.stringEquals(bomLineId, oldBomLineId) || oldQuantity.floatValue() != newQuantity.floatValue())) {

			propertyChangeReflected = true;
			// The component is re-inserted first, then its children are added on the new line.
			insertBomCompInAuthoredLines(bomId, bomComponentId, "Update");
			List succeedingList = bomDao.selectsucceedingPhantomComponent(bomId, bomComponentId);
			for (Iterator succeedingListIterator = succeedingList.listIterator(); succeedingListIterator.hasNext();) {
				Map row = (Map) succeedingListIterator.next();
				String succeedingBomCompId = (String) row.get("BOM_COMP_ID");
				// The component itself is skipped because it was already inserted as "Update"
				// above.
				if (!SoluminaUtils.stringEquals(bomComponentId, succeedingBomCompId)) {
					insertBomCompInAuthoredLines(bomId, bomLineId, succeedingBomCompId, "PART");
				}
			}
		}

		if (!propertyChangeReflected) {
			insertBomCompInAuthoredLines(bomId, bomComponentId, "Update");
		}
	}
	
}
