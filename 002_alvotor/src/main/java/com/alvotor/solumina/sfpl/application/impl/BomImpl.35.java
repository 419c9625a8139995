package com.alvotor.solumina.sfpl.application.impl;
import com.alvotor.common.solumina.IValidator;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sfpl.application.IBom;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;

public class BomImpl implements IBom {

	private IBomDao bomDao = null;

	private IMessage message = null;

	private IValidator validator = null;

	protected Log logger = LogFactory.getLog(BomImpl.class);

	public void insertAlternateOfComponent(String bomId, String bomComponentId, Number priority, String effectivityType, String effectivityFrom,
			String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2,
			String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7,
			String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12,
			String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552,
			String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2,
			Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2,
			String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, java.util.Date ucfMbomCompAltDate1, java.util.Date ucfMbomCompAltDate2,
			java.util.Date ucfMbomCompAltDate3, java.util.Date ucfMbomCompAltDate4, java.util.Date ucfMbomCompAltDate5, String alternatePartNumber, String alternatePartChange) {

		// Look up the alternate part in our part list.
		Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);

		// The part and BOM lookups above and below run whatever the result, so the component id is
		// checked only after the part lookup has already happened.
		validator.checkMandatoryField("Bom Component Id", bomComponentId, "MFI_4F740A05F65441AE9A3912B269973A1F");

		String altItemId = (String) partInfo.get("ITEM_ID");
		String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
		Map bomInfo = bomDao.selectBomInfo(bomId);
		String bomPhantomKitFlag = (String) bomInfo.get("PHANTOM_KIT_FLAG");
		String parentItemId = (String) bomInfo.get("ITEM_ID");
		// The standard-part check runs before the effectivity rules, so it takes precedence over
		// any effectivity error.
		raiseErrorForStdFlag(stdFlag);
		// If effectivity type passed is empty or null, we clear all other
		// parameters that relate to effectivity;
		if (StringUtils.isEmpty(effectivityType)) {
			effectivityFrom = "";
			effectivityThru = "";
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// If effectivity type passed is date, we set effectivity from and thru
		// to empty;
		else if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFrom = "";
			effectivityThru = "";
		}
		// If parent bom header has ph-kit flag set to 'Y' and effectivity type
		// passed is other than date, we stop part from creation and show an
		// error;
		else if (StringUtils.equalsIgnoreCase(bomPhantomKitFlag, "Y")) {
			message.raiseError("MFI_56B2D99662A74B5B9A7F6355C39615F7");
		}
		// Otherwise, we check in DB whether any of its parents has phantom kit
		// flag set to 'Y' and if so, we stop from creation
		else {
			Map checkEffTypeIsValidWithPhantom = bomDao.isEffOkWithPhantomFlag(parentItemId);
			// A non-empty result means some ancestor of the BOM item is a phantom kit; its part
			// number and change are shown in the error.
			if (checkEffTypeIsValidWithPhantom.size() > 0) {
				Map parentPartInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_399A07BB13A648EE8CC3FE965D12255B", (String) parentPartInfo.get("PART_NO"), (String) parentPartInfo.get("PART_CHG"));
			}
			// Non-date effectivity carries no dates
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// Effectivity range check.
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
		// Validation and effectivity normalisation are done first, so a rejected row raises its
		// error before any write is tried.
		try {
			bomDao.insertAlternatesOfComponent(bomId, bomComponentId, altItemId, priority, effectivityType, effectivityFrom, effectivityThru,
					effectivityFromDate, effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4,
					ucfMbomCompAltVch5, ucfMbomCompAltVch6, ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10,
					ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13, ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551,
					ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001, ucfMbomCompAltVch40002, ucfMbomCompAltNum1,
					ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1, ucfMbomCompAltFlag2,
					ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3,
					ucfMbomCompAltDate4, ucfMbomCompAltDate5);
		}
		// If user try to create a same data that already existed
		catch (DataIntegrityViolationException e) {
			logger.debug(e.getMessage(), e);
		}
	}

	/**
	 * Applies the same standard-part and effectivity rules as insertAlternateOfComponent, but with
	 * no mandatory component check and no catch, so a constraint failure reaches the caller.
	 */
	public void updateAlternateOfComponent(String bomId, String bomComponentId, Number priority, String effectivityType, String effectivityFrom,
			String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String ucfMbomCompAltVch1, String ucfMbomCompAltVch2,
			String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6, String ucfMbomCompAltVch7,
			String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11, String ucfMbomCompAltVch12,
			String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551, String ucfMbomCompAltVch2552,
			String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1, Number ucfMbomCompAltNum2,
			Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1, String ucfMbomCompAltFlag2,
			String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, java.util.Date ucfMbomCompAltDate1, java.util.Date ucfMbomCompAltDate2,
			java.util.Date ucfMbomCompAltDate3, java.util.Date ucfMbomCompAltDate4, java.util.Date ucfMbomCompAltDate5, String alternatePartNumber, String alternatePartChange) {

		// Look up the alternate part in our part list.
		Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);
		String altItemId = (String) partInfo.get("ITEM_ID");
		String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
		Map bomInfo = bomDao.selectBomInfo(bomId);
		String bomPhantomKitFlag = (String) bomInfo.get("PHANTOM_KIT_FLAG");
		String parentItemId = (String) bomInfo.get("ITEM_ID");
		raiseErrorForStdFlag(stdFlag);
		// If effectivity type passed is empty or null, we clear all other
		// parameters that relate to effectivity;
		if (StringUtils.isEmpty(effectivityType)) {
			effectivityFrom = "";
			effectivityThru = "";
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// If effectivity type passed is date, we set effectivity from and thru
		// to empty;
		else if (SoluminaUtils.stringEquals(effectivityType, "DATE")) {
			effectivityFrom = "";
			effectivityThru = "";
		}
		// If parent bom header has ph-kit flag set to 'Y' and effectivity type
		// passed is other than date, we stop the update and show an
		// error;
		else if (StringUtils.equalsIgnoreCase(bomPhantomKitFlag, "Y")) {
			message.raiseError("MFI_56B2D99662A74B5B9A7F6355C39615F7");
		}
		// Otherwise, we check in DB whether any of its parents has phantom kit
		// flag set to 'Y' and if so, we stop the update
		else {
			Map checkEffTypeIsValidWithPhantom = bomDao.isEffOkWithPhantomFlag(parentItemId);
			if (checkEffTypeIsValidWithPhantom.size() > 0) {
				Map parentPartInfo = bomDao.selectPartInformation((String) checkEffTypeIsValidWithPhantom.get("PARENT_ITEM_ID"));
				message.raiseError("MFI_399A07BB13A648EE8CC3FE965D12255B", (String) parentPartInfo.get("PART_NO"), (String) parentPartInfo.get("PART_CHG"));
			}
			// Non-date effectivity carries no dates
			effectivityFromDate = null;
			effectivityThruDate = null;
		}
		// Effectivity range check.
		effectivityRangeCheck(effectivityType, effectivityFrom, effectivityThru, effectivityFromDate, effectivityThruDate);
		bomDao.updateAlternatesOfComponent(bomId, bomComponentId, altItemId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
				effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6,
				ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13,
				ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001,
				ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1,
				ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3,
				ucfMbomCompAltDate4, ucfMbomCompAltDate5);

	}

	public List selectAlternateOfComponent(String bomId, String bomComponentId) {
		return bomDao.selectAlternatesOfComponents(bomId, bomComponentId);
	}

	/**
	 * The alternate is found by part number and change; the component id and BOM id are passed to
	 * the DAO in that order.
	 */
	public void deleteAlternateOfComponent(String bomId, String bomComponentId, String alterPartNo, String alterPartChange) {
		String altItemId = (String) bomDao.selectPartInfo(alterPartNo, alterPartChange).get("ITEM_ID");
		bomDao.deleteAlternatesOfComponents(bomComponentId, bomId, altItemId);
	}

	/**
	 * Copies each alternate of the source component onto the target component, skipping any
	 * alternate item the target already has, so running it again adds no duplicates.
	 */
	protected void copyAlternates(String fromBomId, String fromBomCompId, String newBomId, String newBomCompId) {
		List alternatesInfoList = bomDao.selectAlternatesOfComponents(fromBomId, fromBomCompId);
		Iterator alternatesInfoListIterator = alternatesInfoList.listIterator();
		while (alternatesInfoListIterator.hasNext()) {
			Map alternatesInfoMap = (Map) alternatesInfoListIterator.next();
			String altItemId = (String) alternatesInfoMap.get("ALT_ITEM_ID");
			// This check runs once per alternate, so a duplicate item within one source list is
			// copied only once if each copy is visible to the next check.
			boolean alternateExist = bomDao.isAltPartExistForComp(newBomId, newBomCompId, altItemId);
			if (!alternateExist) {
				bomDao.copyCompAlternates(fromBomId, fromBomCompId, newBomId, newBomCompId, altItemId);
			}
		}
	}

	/**
	 * Inserts the alternate when the target component lacks it and updates it otherwise, then
	 * records the change on the transformation tab, with "Insert" or "Update" as the caller tag.
	 */
	public void alternateProcessTransformation(String bomId, String importBomComponentId, String transformBomComponentId, Number priority, String effectivityType,
			String effectivityFrom, String effectivityThru, java.util.Date effectivityFromDate, java.util.Date effectivityThruDate, String ucfMbomCompAltVch1,
			String ucfMbomCompAltVch2, String ucfMbomCompAltVch3, String ucfMbomCompAltVch4, String ucfMbomCompAltVch5, String ucfMbomCompAltVch6,
			String ucfMbomCompAltVch7, String ucfMbomCompAltVch8, String ucfMbomCompAltVch9, String ucfMbomCompAltVch10, String ucfMbomCompAltVch11,
			String ucfMbomCompAltVch12, String ucfMbomCompAltVch13, String ucfMbomCompAltVch14, String ucfMbomCompAltVch15, String ucfMbomCompAltVch2551,
			String ucfMbomCompAltVch2552, String ucfMbomCompAltVch2553, String ucfMbomCompAltVch40001, String ucfMbomCompAltVch40002, Number ucfMbomCompAltNum1,
			Number ucfMbomCompAltNum2, Number ucfMbomCompAltNum3, Number ucfMbomCompAltNum4, Number ucfMbomCompAltNum5, String ucfMbomCompAltFlag1,
			String ucfMbomCompAltFlag2, String ucfMbomCompAltFlag3, String ucfMbomCompAltFlag4, String ucfMbomCompAltFlag5, java.util.Date ucfMbomCompAltDate1,
			java.util.Date ucfMbomCompAltDate2, java.util.Date ucfMbomCompAltDate3, java.util.Date ucfMbomCompAltDate4, java.util.Date ucfMbomCompAltDate5, String alternatePartNumber,
			String alternatePartChange, String notes) {

		String newBomCompId = "";
		// Source and target component ids that are equal, including both null, keep that id;
		// otherwise a non-empty target id wins. A source id with no target id raises one error,
		// and both ids empty raise another, so newBomCompId is never left empty past this chain
		// unless raiseError returns.
		if (SoluminaUtils.stringEquals(importBomComponentId, transformBomComponentId)) {
			newBomCompId = importBomComponentId;
		} else if (StringUtils.isNotEmpty(transformBomComponentId)) {
			newBomCompId = transformBomComponentId;
		} else if (StringUtils.isNotEmpty(importBomComponentId)) {
			message.raiseError("MFI_AE5A661E737B423AB31E52F84C1AB3DE");
		} else {
			message.raiseError("MFI_4F740A05F65441AE9A3912B269973A1F");
		}
		// Look up the alternate part in our part list.
		Map partInfo = bomDao.selectPartInfo(alternatePartNumber, alternatePartChange);
		String altItemId = (String) partInfo.get("ITEM_ID");
		String stdFlag = (String) partInfo.get("STANDARD_PART_FLAG");
		// The standard-part check is repeated here so a standard part is rejected before the
		// existence lookup and before any transformation row is written.
		raiseErrorForStdFlag(stdFlag);
		boolean alternateExist = bomDao.isAltPartExistForComp(bomId, newBomCompId, altItemId);
		if (!alternateExist) {
			insertAlternateOfComponent(bomId, newBomCompId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
					effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6,
					ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12,
					ucfMbomCompAltVch13, ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553,
					ucfMbomCompAltVch40001, ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4,
					ucfMbomCompAltNum5, ucfMbomCompAltFlag1, ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1,
					ucfMbomCompAltDate2, ucfMbomCompAltDate3, ucfMbomCompAltDate4, ucfMbomCompAltDate5, alternatePartNumber, alternatePartChange);
			// The insert path passes null as the previous values, since no earlier alternate
			// existed to compare against.
			selectAltTransformationTab(bomId, null, transformBomComponentId, notes, "N", "Insert", null, altItemId, importBomComponentId);
		} else {
			// The earlier transformation rows are read before updateAlternateOfComponent runs, so
			// they still hold the values from before the update.
			List transformaitonList = bomDao.selectAlternatesInformation(bomId, "N", null, importBomComponentId, transformBomComponentId);
			ListIterator result = transformaitonList.listIterator();
			Map oldTransformedMap = new HashMap();
			while (result.hasNext()) {
				Map map = (Map) result.next();
				String transformedItemId = (String) map.get("TRANSFORMED_ITEM_ID");

				// Only the row whose transformed item matches this alternate is captured. If
				// several rows match, the last one wins, and if none match, an empty map is passed
				// on as the old values.
				if (StringUtils.isNotEmpty(newBomCompId) && SoluminaUtils.stringEquals(altItemId, transformedItemId)) {
					oldTransformedMap.put("PART_NO", map.get("TRANSFORMED_PART_NO"));
					oldTransformedMap.put("PART_CHG", map.get("TRANSFORMED_PART_CHG"));
					oldTransformedMap.put("PRIORITY", map.get("TRANSFORMED_PRIORITY"));
					oldTransformedMap.put("UNIT_TYPE", map.get("TRANSFORMED_UNIT_TYPE"));
					oldTransformedMap.put("EFF_FROM", map.get("TRANSFORMED_EFF_FROM"));
					oldTransformedMap.put("EFF_FROM_DATE", map.get("TRANSFORMED_EFF_FROM_DATE"));
					oldTransformedMap.put("EFF_THRU", map.get("TRANSFORMED_EFF_THRU"));
					oldTransformedMap.put("EFF_THRU_DATE", map.get("TRANSFORMED_EFF_THRU_DATE"));
					oldTransformedMap.put("NOTES", map.get("NOTES"));
				}
			}
			updateAlternateOfComponent(bomId, newBomCompId, priority, effectivityType, effectivityFrom, effectivityThru, effectivityFromDate,
					effectivityThruDate, ucfMbomCompAltVch1, ucfMbomCompAltVch2, ucfMbomCompAltVch3, ucfMbomCompAltVch4, ucfMbomCompAltVch5, ucfMbomCompAltVch6,
					ucfMbomCompAltVch7, ucfMbomCompAltVch8, ucfMbomCompAltVch9, ucfMbomCompAltVch10, ucfMbomCompAltVch11, ucfMbomCompAltVch12, ucfMbomCompAltVch13,
					ucfMbomCompAltVch14, ucfMbomCompAltVch15, ucfMbomCompAltVch2551, ucfMbomCompAltVch2552, ucfMbomCompAltVch2553, ucfMbomCompAltVch40001,
					ucfMbomCompAltVch40002, ucfMbomCompAltNum1, ucfMbomCompAltNum2, ucfMbomCompAltNum3, ucfMbomCompAltNum4, ucfMbomCompAltNum5, ucfMbomCompAltFlag1,
					ucfMbomCompAltFlag2, ucfMbomCompAltFlag3, ucfMbomCompAltFlag4, ucfMbomCompAltFlag5, ucfMbomCompAltDate1, ucfMbomCompAltDate2, ucfMbomCompAltDate3,
					ucfMbomCompAltDate4, ucfMbomCompAltDate5, alternatePartNumber, alternatePartChange);
			// The update path passes the values captured above, so the transformation tab can show
			// them beside the new ones.
			selectAltTransformationTab(bomId, null, transformBomComponentId, notes, "N", "Update", oldTransformedMap, altItemId, importBomComponentId);
		}
	}

	/**
	 * Builds the tab rows from the alternates information for the given difference view.
	 * isAnyDifferenceExists accumulates across all rows and is then attached to the raw list.
	 */
	public List selectAltTransformationTab(String bomId, String whereClause, String transBomCompId, String notes, String differencesView, String calledFrom,
			Map oldTransformedMap, String altItemId, String importBomCompId) {
		boolean isAnyDifferenceExists = false;
		List resultList = new ArrayList();
		Map map;
		List<Map<String, Object>> transformationList = bomDao.selectAlternatesInformation(bomId, differencesView, whereClause, importBomCompId, transBomCompId);
		for (Iterator<Map<String, Object>> result = transformationList.iterator(); result.hasNext();) {
			map = result.next();
			// Each call receives the current flag and returns the new one, so a difference found
			// in any row is kept for the rest of the loop.
			isAnyDifferenceExists = processAltTransformation(bomId, transBomCompId, notes, calledFrom, oldTransformedMap, altItemId, importBomCompId,
					isAnyDifferenceExists, resultList, map);
		}
		addParameterForDifferenceExists(calledFrom, isAnyDifferenceExists, transformationList);
		// When no row produced output, a default entry is added so the caller always gets a
		// non-empty list.
		if (resultList.isEmpty()) {
			selectEmptyAltTransformationTab(calledFrom, resultList);
		}
		return resultList;
	}
}
