package com.alvotor.solumina.sffnd.application.impl;

import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IStep;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IBomDao;
import com.alvotor.solumina.sfpl.dao.IPlanDao;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class PasteImpl implements IPaste {
    private Log logger = LogFactory.getLog(PasteImpl.class); 
	// Interface objects
	private IPasteDao pasteDao = null;
	private IStepHelper stepHelper = null;
	private IMessage message = null;
	private IStepDao stepDao = null;
	private IPlanDao planDao = null;
	private IStep step = null;
	private IBomDao bomDao = null;

	/**
	 * Copies the parts of a source plan step into a destination plan step, including BOM step lines
	 * when both plans share the same BOM, and aligns the item flags and grid orientation afterwards.
	 */
	private void planPartToPlan(String i_sourceReferenceId, String i_sourcePlanId, Number i_sourceOperationKey, Number i_sourceStepKey, Number i_sourceStepUpdateNumber,
			String i_destinationReferenceId, String i_destinationPlanId, Number i_destinationPlanVersion, Number i_destinationPlanRevision,
			Number i_destinationPlanAlterations, String i_destinationOperationNumber, String i_destinationStepNumber, String i_destinationBlockId) {
		Number[] newStepKey = new Number[1];
		Number[] newStepUpdateNumber = new Number[1];
		i_destinationStepNumber = StringUtils.defaultIfEmpty(i_destinationStepNumber, "...");
		Number newOperationKey = stepHelper.startStepUpdate(i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision, i_destinationPlanAlterations, i_destinationOperationNumber, i_destinationStepNumber,
				null, newStepKey, newStepUpdateNumber);

		Map operationFlagMap = stepDao.selectOperationFlags(i_destinationPlanId, newOperationKey);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");
		List planList = stepDao.selectPlanInfoFromPart(i_sourceReferenceId, i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber);
		Number sourcePlanVersion = null;
		Number sourcePlanRevision = null;
		Number sourcePlanAlterations = null;
		ListIterator sourcePlanListIterator = planList.listIterator();
		if (sourcePlanListIterator.hasNext()) {
			Map partInformation = (Map) sourcePlanListIterator.next();
			sourcePlanVersion = (Number) partInformation.get("PLAN_VERSION");
			sourcePlanRevision = (Number) partInformation.get("PLAN_REVISION");
			sourcePlanAlterations = (Number) partInformation.get("PLAN_ALTERATIONS");
		} else {
			// if the source plan extracted above does not have any part info
			List authoredLineList = stepDao.selectExistingLineForGrid(i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber, i_sourceReferenceId, "PART");
			ListIterator authoredLineListIterator = authoredLineList.listIterator();
			if (authoredLineListIterator.hasNext()) {
				Map authoredLineInformation = (Map) authoredLineListIterator.next();
				sourcePlanVersion = (Number) authoredLineInformation.get("PLAN_VERSION");
				sourcePlanRevision = (Number) authoredLineInformation.get("PLAN_REVISION");
				sourcePlanAlterations = (Number) authoredLineInformation.get("PLAN_ALTERATIONS");
			}
		}
		boolean sameBOMExists = stepDao.selectSameBOMExists(i_sourcePlanId, sourcePlanVersion, sourcePlanRevision, sourcePlanAlterations, i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision,
				i_destinationPlanAlterations);

		// needs to perform only if source and destination plans share the same BOM
		if (sameBOMExists) {
			String bomId = "";
			List planInfoList = planDao.selectPlanHeaderInformation(i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision, i_destinationPlanAlterations);
			ListIterator planInfoListIterator = planInfoList.listIterator();
			if (planInfoListIterator.hasNext()) {
				Map row = (Map) planInfoListIterator.next();
				bomId = (String) row.get("BOM_ID");
			}
			List stepLines = stepDao.selectStepLines(i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber, i_sourceReferenceId);
			for (ListIterator stepLinesIter = stepLines.listIterator(); stepLinesIter.hasNext();) {
				Map stepLineRow = (Map) stepLinesIter.next();
				String bomLineNo = (String) stepLineRow.get("BOM_LINE_NO");
				String componentType = (String) stepLineRow.get("COMPONENT_TYPE");
				String stdItemId = (String) stepLineRow.get("STD_ITEM_ID");
				String partAction = (String) stepLineRow.get("PART_ACTION");
				String bomLineId = "";
				try {
					Map bomLineMap = bomDao.selectBomLineId(bomLineNo, bomId);
					bomLineId = (String) bomLineMap.get("BOM_LINE_ID");
				} catch (Exception e) {
					logger.debug(e.getMessage(), e);
				}
				step.insertStepLine(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], componentType, bomLineNo, i_destinationReferenceId, i_destinationBlockId, stdItemId, partAction, bomLineId, bomId);
			}

		}

		List sourceItemList = pasteDao.selectPartsInfo(i_sourceReferenceId, i_sourcePlanId, i_sourceOperationKey, i_sourceStepKey, i_sourceStepUpdateNumber);
		String referenceDesignator = "";
		String sourceSerialFlag = "";
		String sourceLotFlag = "";
		String sourceSpoolFlag = "";
		String sourceExpirationFlag = "";
		String optionalDataCollectionFlag1 = "";
		String optionalDataCollectionFlag2 = "";
		String optionalDataCollectionFlag3 = "";
		String optionalDataCollectionFlag4 = "";
		String findNumber = "";
		String partNumber = "";
		String partChange = "";
		String itemId = "";
		String partAction = "";
		Number referenceDesignatorPreferenceRank = null;
		String itemNotes = "";
		String ucfPlanItemVch1 = "";
		String ucfPlanItemVch2 = "";
		String ucfPlanItemVch3 = "";
		String ucfPlanItemVch4 = "";
		String ucfPlanItemVch5 = "";
		String ucfPlanItemFlag1 = "";
		String ucfPlanItemFlag2 = "";
		Number ucfPlanItemNumber1 = null;
		Number ucfPlanItemNumber2 = null;
		String overConsumptionFlag = "";
		String optionalFlag = "";
		String itemCategory = "";
		String storeLocation = "";
		String unloadingPoint = "";
		String ucfPlanItemVch6 = "";
		String ucfPlanItemVch7 = "";
		String ucfPlanItemVch8 = "";
		String ucfPlanItemVch9 = "";
		String ucfPlanItemVch10 = "";
		String ucfPlanItemVch11 = "";
		String ucfPlanItemVch12 = "";
		String ucfPlanItemVch13 = "";
		String ucfPlanItemVch14 = "";
		String ucfPlanItemVch15 = "";
		Number ucfPlanItemNumber3 = null;
		Number ucfPlanItemNumber4 = null;
		Number ucfPlanItemNumber5 = null;
		Date ucfPlanItemDate1 = null;
		Date ucfPlanItemDate2 = null;
		Date ucfPlanItemDate3 = null;
		Date ucfPlanItemDate4 = null;
		Date ucfPlanItemDate5 = null;
		String ucfPlanItemFlag3 = "";
		String ucfPlanItemFlag4 = "";
		String ucfPlanItemFlag5 = "";
		String ucfPlanItemVch2551 = "";
		String ucfPlanItemVch2552 = "";
		String ucfPlanItemVch2553 = "";
		String ucfPlanItemVch40001 = "";
		String ucfPlanItemVch40002 = "";
		String uom = "";
		String removeAction = "";
		String utilizationRule = "";
		String isTrackable = "";
		String sourceUidEntryName = null;
		String sourceUidItemFlag = "N";
		String securityGroup = "";
		String bomLineNumber = null;
		String phantomKitPartNo = null;
        String unitType = "";
		String effectivityFrom = "";
		String effectivityThru = "";
		Date effectivityFromDate = null;
		Date effectivityThruDate = null;
		String externalPLMNo = "";
		String externalERPNo = "";
		Number displayLineNumber = null;
		Number itemQuantity = null;
		String itemSubType = "";
		String partTitle = "";
		String standardPartFlag = "";
		String replacementPartNo = "";
		String replacementPartChg = "";
		String bomComponentId = "";
		for (ListIterator sourceItemListIterator = sourceItemList.listIterator(); sourceItemListIterator.hasNext();) {
			Map partInformation = (Map) sourceItemListIterator.next();
            unitType = (String) partInformation.get("UNIT_TYPE");
			effectivityFrom = (String) partInformation.get("EFF_FROM");
			effectivityThru = (String) partInformation.get("EFF_THRU");
			effectivityFromDate = (Date) partInformation.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) partInformation.get("EFF_THRU_DATE");
			partNumber = (String) partInformation.get("PART_NO");
			partChange = (String) partInformation.get("PART_CHG");
			displayLineNumber = (Number) partInformation.get("DISPLAY_LINE_NO");
			itemId = (String) partInformation.get("ITEM_ID");
			referenceDesignator = (String) partInformation.get("REF_DES");
			itemQuantity = (Number) partInformation.get("ITEM_QTY");
			sourceSerialFlag = (String) partInformation.get("SERIAL_FLAG");
			sourceSpoolFlag = (String) partInformation.get("SPOOL_FLAG");
			sourceLotFlag = (String) partInformation.get("LOT_FLAG");
			sourceExpirationFlag = (String) partInformation.get("EXP_FLAG");
			referenceDesignatorPreferenceRank = (Number) partInformation.get("REF_DES_PREF_RANK");
			findNumber = (String) partInformation.get("FIND_NO");
			partAction = (String) partInformation.get("PART_ACTION");
			itemNotes = (String) partInformation.get("ITEM_NOTES");
			optionalDataCollectionFlag1 = (String) partInformation.get("OPT_DC1_FLAG");
			optionalDataCollectionFlag2 = (String) partInformation.get("OPT_DC2_FLAG");
			optionalDataCollectionFlag3 = (String) partInformation.get("OPT_DC3_FLAG");
			optionalDataCollectionFlag4 = (String) partInformation.get("OPT_DC4_FLAG");
			uom = (String) partInformation.get("UOM");
			ucfPlanItemVch1 = (String) partInformation.get("UCF_PLAN_ITEM_VCH1");
			ucfPlanItemVch2 = (String) partInformation.get("UCF_PLAN_ITEM_VCH2");
			ucfPlanItemVch3 = (String) partInformation.get("UCF_PLAN_ITEM_VCH3");
			ucfPlanItemVch4 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4");
			ucfPlanItemVch5 = (String) partInformation.get("UCF_PLAN_ITEM_VCH5");
			ucfPlanItemFlag1 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG1");
			ucfPlanItemFlag2 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG2");
			ucfPlanItemNumber1 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM1");
			ucfPlanItemNumber2 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM2");
			overConsumptionFlag = (String) partInformation.get("OVER_CONSUMPTION_FLAG");
			itemCategory = (String) partInformation.get("ITEM_CATEGORY");
			storeLocation = (String) partInformation.get("STORE_LOC");
			unloadingPoint = (String) partInformation.get("UNLOADING_POINT");
			optionalFlag = (String) partInformation.get("OPTIONAL_FLAG");
			i_sourceReferenceId = (String) partInformation.get("REF_ID");
			ucfPlanItemVch6 = (String) partInformation.get("UCF_PLAN_ITEM_VCH6");
			ucfPlanItemVch7 = (String) partInformation.get("UCF_PLAN_ITEM_VCH7");
			ucfPlanItemVch8 = (String) partInformation.get("UCF_PLAN_ITEM_VCH8");
			ucfPlanItemVch9 = (String) partInformation.get("UCF_PLAN_ITEM_VCH9");
			ucfPlanItemVch10 = (String) partInformation.get("UCF_PLAN_ITEM_VCH10");
			ucfPlanItemVch11 = (String) partInformation.get("UCF_PLAN_ITEM_VCH11");
			ucfPlanItemVch12 = (String) partInformation.get("UCF_PLAN_ITEM_VCH12");
			ucfPlanItemVch13 = (String) partInformation.get("UCF_PLAN_ITEM_VCH13");
			ucfPlanItemVch14 = (String) partInformation.get("UCF_PLAN_ITEM_VCH14");
			ucfPlanItemVch15 = (String) partInformation.get("UCF_PLAN_ITEM_VCH15");
			ucfPlanItemNumber3 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM3");
			ucfPlanItemNumber4 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM4");
			ucfPlanItemNumber5 = (Number) partInformation.get("UCF_PLAN_ITEM_NUM5");
			ucfPlanItemDate1 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE1");
			ucfPlanItemDate2 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE2");
			ucfPlanItemDate3 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE3");
			ucfPlanItemDate4 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE4");
			ucfPlanItemDate5 = (Date) partInformation.get("UCF_PLAN_ITEM_DATE5");
			ucfPlanItemFlag3 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG3");
			ucfPlanItemFlag4 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG4");
			ucfPlanItemFlag5 = (String) partInformation.get("UCF_PLAN_ITEM_FLAG5");
			ucfPlanItemVch2551 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_1");
			ucfPlanItemVch2552 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_2");
			ucfPlanItemVch2553 = (String) partInformation.get("UCF_PLAN_ITEM_VCH255_3");
			ucfPlanItemVch40001 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_1");
			ucfPlanItemVch40002 = (String) partInformation.get("UCF_PLAN_ITEM_VCH4000_2");
			externalPLMNo = (String) partInformation.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformation.get("EXTERNAL_ERP_NO");
			removeAction = (String) partInformation.get("REMOVE_ACTION");
			utilizationRule = (String) partInformation.get("UTILIZATION_RULE");
			isTrackable = (String) partInformation.get("TRACKABLE_FLAG");
			sourceUidEntryName = (String) partInformation.get("UID_ENTRY_NAME");
			sourceUidItemFlag = (String) partInformation.get("UID_ITEM_FLAG");
			unitType = (String) partInformation.get("UNIT_TYPE");
			securityGroup = (String) partInformation.get("SECURITY_GROUP");
			itemSubType = (String) partInformation.get("ITEM_SUBTYPE");
			partTitle = (String) partInformation.get("PART_TITLE");
			standardPartFlag = (String) partInformation.get("STANDARD_PART_FLAG");
			displayLineNumber = (Number) partInformation.get("DISPLAY_LINE_NO");
			bomLineNumber = (String) partInformation.get("BOM_LINE_NO");
			replacementPartNo = (String) partInformation.get("REPLACEMENT_PART_NO");
			replacementPartChg = (String) partInformation.get("REPLACEMENT_PART_CHG");
			String authoredFromFlag = "I";

			if (sameBOMExists) {
				phantomKitPartNo = (String) partInformation.get("PHANTOM_KIT_PART_NO");
				bomComponentId = (String) partInformation.get("BOM_COMP_ID");
				authoredFromFlag = (String) partInformation.get("AUTHORED_FROM_FLAG");
			}

			// to check whether copied part is build part of the plan.
			boolean isCopiedPartBuildItem = pasteDao.isCopiedPartIsBuildPartOfPlan(i_destinationPlanId, i_destinationPlanVersion, i_destinationPlanRevision, i_destinationPlanAlterations, itemId);
			if (isCopiedPartBuildItem) {
				message.raiseError("MFI_9");
			}
			try {
				pasteDao.insertPartsToPlan(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], itemId, referenceDesignator,
						itemQuantity, ContextUtil.getUsername(), sourceSerialFlag, sourceSpoolFlag, sourceLotFlag, sourceExpirationFlag,
						referenceDesignatorPreferenceRank, findNumber, partAction, itemNotes, optionalDataCollectionFlag1, optionalDataCollectionFlag2,
						optionalDataCollectionFlag3, optionalDataCollectionFlag4, uom, ucfPlanItemVch1, ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
						ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2, ucfPlanItemNumber1, ucfPlanItemNumber2, overConsumptionFlag, orientationFlag,
						crossOrderFlag, itemCategory, storeLocation, unloadingPoint, optionalFlag, i_destinationReferenceId, i_destinationBlockId, "Y",
						ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8, ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11, ucfPlanItemVch12,
						ucfPlanItemVch13, ucfPlanItemVch14, ucfPlanItemVch15, ucfPlanItemNumber3, ucfPlanItemNumber4, ucfPlanItemNumber5, ucfPlanItemDate1,
						ucfPlanItemDate2, ucfPlanItemDate3, ucfPlanItemDate4, ucfPlanItemDate5, ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5,
						ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553, ucfPlanItemVch40001, ucfPlanItemVch40002, externalPLMNo,
						externalERPNo, removeAction, utilizationRule, isTrackable, sourceUidEntryName, sourceUidItemFlag, unitType, effectivityFrom,
						effectivityThru, effectivityFromDate, effectivityThruDate, partNumber, partChange, securityGroup,itemSubType,partTitle,standardPartFlag,
						displayLineNumber, bomLineNumber, phantomKitPartNo, replacementPartNo, replacementPartChg, bomComponentId, authoredFromFlag);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
			}
		}// end for
		boolean updatedFlags = false;
		boolean updatedOrientationFlags = false;
		boolean orientationToUnit = false;
		List copiedPartsList = pasteDao.selectCopiedItems(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], i_destinationBlockId, i_destinationReferenceId);
		String oldReferenceDesignation = null;
		for (ListIterator copiedPartsIt = copiedPartsList.listIterator(); copiedPartsIt.hasNext();) {
			Map row = (Map) copiedPartsIt.next();
			String referenceDesignation = (String) row.get("REF_DES");
			String serialFlag = (String) row.get("SERIAL_FLAG");
			String lotFlag = (String) row.get("LOT_FLAG");
			String expirationFlag = (String) row.get("EXP_FLAG");
			String spoolFlag = (String) row.get("SPOOL_FLAG");
			String optionalDc1Flag = (String) row.get("OPT_DC1_FLAG");
			String optionalDc2Flag = (String) row.get("OPT_DC2_FLAG");
			String optionalDc3Flag = (String) row.get("OPT_DC3_FLAG");
			String optionalDc4Flag = (String) row.get("OPT_DC4_FLAG");
			String uidEntryName = (String) row.get("UID_ENTRY_NAME");
			String uidItemFlag = (String) row.get("UID_ITEM_FLAG");

			if (StringUtils.isNotEmpty(referenceDesignation) && !SoluminaUtils.stringEquals(referenceDesignation, "N/A")) {
				if (!SoluminaUtils.stringEquals(oldReferenceDesignation, referenceDesignation)) {
					try {
						Map otherPlanPartsFlagMap = pasteDao.selectOtherPlanItemsInformation(i_destinationPlanId, i_destinationPlanVersion,
								i_destinationPlanRevision, i_destinationPlanAlterations, i_destinationBlockId, i_destinationReferenceId,
								referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag, optionalDc2Flag,
								optionalDc3Flag, optionalDc4Flag);
						serialFlag = (String) otherPlanPartsFlagMap.get("SERIAL_FLAG");
						lotFlag = (String) otherPlanPartsFlagMap.get("LOT_FLAG");
						expirationFlag = (String) otherPlanPartsFlagMap.get("EXP_FLAG");
						spoolFlag = (String) otherPlanPartsFlagMap.get("SPOOL_FLAG");
						optionalDc1Flag = (String) otherPlanPartsFlagMap.get("OPT_DC1_FLAG");
						optionalDc2Flag = (String) otherPlanPartsFlagMap.get("OPT_DC2_FLAG");
						optionalDc3Flag = (String) otherPlanPartsFlagMap.get("OPT_DC3_FLAG");
						optionalDc4Flag = (String) otherPlanPartsFlagMap.get("OPT_DC4_FLAG");
						if (SoluminaUtils.stringEquals(serialFlag, "N")) {
							uidEntryName = null;
							uidItemFlag = "N";
						}
						pasteDao.updatePlanItemsFlags(referenceDesignation, serialFlag, lotFlag, expirationFlag, spoolFlag, optionalDc1Flag,
								optionalDc2Flag, optionalDc3Flag, optionalDc4Flag, i_destinationPlanId, newOperationKey, newStepKey[0],
								newStepUpdateNumber[0], i_destinationBlockId, i_destinationReferenceId, uidItemFlag, uidEntryName);
						updatedFlags = true;
					} catch (EmptyResultDataAccessException e) {
						logger.debug(e.getMessage(), e);
					}

					if (SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(orientationFlag, "D")) {
						updatedOrientationFlags = true;
					}
				}
				oldReferenceDesignation = referenceDesignation;
			} else {
				if (SoluminaUtils.stringEquals(serialFlag, "Y") && SoluminaUtils.stringEquals(orientationFlag, "D")) {
					orientationToUnit = true;
				}
			}
		}
		if (updatedFlags) {
			if (updatedOrientationFlags) {
				stepDao.updateGridOrientationFlag(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], i_destinationReferenceId, "U", "D");
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			}
		}
		if (orientationToUnit) {
			stepDao.updateGridOrientationFlag(i_destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], i_destinationReferenceId, "U", "D");
		}
	}
}
