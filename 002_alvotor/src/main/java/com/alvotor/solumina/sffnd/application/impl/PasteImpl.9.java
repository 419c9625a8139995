package com.alvotor.solumina.sffnd.application.impl;
import com.alvotor.common.security.context.ContextUtil;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sfcore.application.IMessage;
import com.alvotor.solumina.sffnd.application.IPaste;
import com.alvotor.solumina.sffnd.dao.IPasteDao;
import com.alvotor.solumina.sfpl.application.IStepHelper;
import com.alvotor.solumina.sfpl.dao.IStepDao;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.DataIntegrityViolationException;
import org.springframework.dao.EmptyResultDataAccessException;

public class PasteImpl implements IPaste {
	private Log logger = LogFactory.getLog(PasteImpl.class);

	private IPasteDao pasteDao = null;
	private IStepHelper stepHelper = null;
	private IMessage message = null;
	private IStepDao stepDao = null;

	/**
	 * 
	 * This method creates a new step and pastes the part information copied from
	 * the source order step into the destination plan.
	 */
	protected void widPartToPlan(String sourceReferenceId,
			String sourceOrderId, Number sourceOperationKey,
			Number sourceStepKey, String destinationReferenceId,
			String destinationPlanId, Number destinationPlanVersion,
			Number destinationPlanRevision, Number destinationPlanAlterations,
			String destinationOperationNumber, String destinationStepNumber,
			String destinationBlockId) {

		Number newStepKey[] = new Number[1];
		Number newStepUpdateNumber[] = new Number[1];

		destinationStepNumber = StringUtils.defaultIfEmpty(
				destinationStepNumber, "...");
		Number newOperationKey = stepHelper.startStepUpdate(destinationPlanId,
				destinationPlanVersion, destinationPlanRevision,
				destinationPlanAlterations, destinationOperationNumber,
				destinationStepNumber, null, newStepKey, newStepUpdateNumber);

		Map operationFlagMap = stepDao.selectOperationFlags(destinationPlanId,
				newOperationKey);
		String orientationFlag = (String) operationFlagMap.get("ORIENTATION_FLAG");
		String crossOrderFlag = (String) operationFlagMap.get("CROSS_ORDER_FLAG");

		List sourceItemList = pasteDao.selectPartsInfo(sourceReferenceId,
				sourceOrderId, sourceOperationKey, sourceStepKey);
		
		boolean sameMBomChgBomNoexists = stepDao.selectSameMBomChgBomNoExists(sourceOrderId, destinationPlanId, destinationPlanVersion, destinationPlanRevision, destinationPlanAlterations);

		ListIterator sourceItemListIterator = sourceItemList.listIterator();

		// variables begins here
		String partDatColId = ""; // PART_DAT_COL_ID
		String plannedItemId = ""; // PLND_ITEM_ID
		String referenceDesignator = ""; // REF_DES

		String sourceSerialFlag = ""; // SERIAL_FLAG
		String sourceLotFlag = ""; // LOT_FLAG
		String sourceSpoolFlag = ""; // SPOOL_FLAG
		String sourceExpirationFlag = ""; // EXP_FLAG
		String optionalDataCollectionFlag1 = ""; // OPT_DC1_FLAG
		String optionalDataCollectionFlag2 = ""; // OPT_DC2_FLAG
		String optionalDataCollectionFlag3 = ""; // OPT_DC3_FLAG
		String optionalDataCollectionFlag4 = ""; // OPT_DC4_FLAG

		String findNumber = ""; // FIND_NO
		String partNumber = ""; // PART_NO
		String partChange = ""; // PART_CHG
		String operationNumber = ""; // OPER_NO
		String stepNumber = ""; // STEP_NO
		Number planItemQuantity = NumberUtils.INTEGER_ONE;
		String partAction = ""; // PART_ACTION
		Number referenceDesignatorPreferenceRank = null; // REF_DES_PREF_RANK
		String itemNotes = ""; // ITEM_NOTES

		String ucfPlanItemVch1 = ""; // UCF_PLAN_ITEM_VCH1
		String ucfPlanItemVch2 = ""; // UCF_PLAN_ITEM_VCH2
		String ucfPlanItemVch3 = ""; // UCF_PLAN_ITEM_VCH3
		String ucfPlanItemVch4 = ""; // UCF_PLAN_ITEM_VCH4
		String ucfPlanItemVch5 = ""; // UCF_PLAN_ITEM_VCH5
		String ucfPlanItemFlag1 = ""; // UCF_PLAN_ITEM_FLAG1
		String ucfPlanItemFlag2 = ""; // UCF_PLAN_ITEM_FLAG2
		Number ucfPlanItemNumber1 = null; // UCF_PLAN_ITEM_NUM1
		Number ucfPlanItemNumber2 = null; // UCF_PLAN_ITEM_NUM2
		String overConsumptionFlag = ""; // OVER_CONSUMPTION_FLAG
		String sourceOrientationFlag = ""; // ORIENTATION_FLAG
		String sourceCrossOrderFlag = ""; // CROSS_ORDER_FLAG
		String optionalFlag = ""; // OPTIONAL_FLAG
		String itemCategory = ""; // ITEM_CATEGORY
		String storeLocation = ""; // STORE_LOC
		String unloadingPoint = ""; // UNLOADING_POINT
		String ucfPlanItemVch6 = ""; // UCF_PLAN_ITEM_VCH6
		String ucfPlanItemVch7 = ""; // UCF_PLAN_ITEM_VCH7
		String ucfPlanItemVch8 = ""; // UCF_PLAN_ITEM_VCH8
		String ucfPlanItemVch9 = ""; // UCF_PLAN_ITEM_VCH9
		String ucfPlanItemVch10 = ""; // UCF_PLAN_ITEM_VCH10
		String ucfPlanItemVch11 = ""; // UCF_PLAN_ITEM_VCH11
		String ucfPlanItemVch12 = ""; // UCF_PLAN_ITEM_VCH12
		String ucfPlanItemVch13 = ""; // UCF_PLAN_ITEM_VCH13
		String ucfPlanItemVch14 = ""; // UCF_PLAN_ITEM_VCH14
		String ucfPlanItemVch15 = ""; // UCF_PLAN_ITEM_VCH15
		Number ucfPlanItemNumber3 = null; // UCF_PLAN_ITEM_NUM3
		Number ucfPlanItemNumber4 = null; // UCF_PLAN_ITEM_NUM4
		Number ucfPlanItemNumber5 = null; // UCF_PLAN_ITEM_NUM5
		Date ucfPlanItemDate1 = null; // UCF_PLAN_ITEM_DATE1
		Date ucfPlanItemDate2 = null; // UCF_PLAN_ITEM_DATE2
		Date ucfPlanItemDate3 = null; // UCF_PLAN_ITEM_DATE3
		Date ucfPlanItemDate4 = null; // UCF_PLAN_ITEM_DATE4
		Date ucfPlanItemDate5 = null; // UCF_PLAN_ITEM_DATE5
		String ucfPlanItemFlag3 = ""; // UCF_PLAN_ITEM_FLAG3
		String ucfPlanItemFlag4 = ""; // UCF_PLAN_ITEM_FLAG4
		String ucfPlanItemFlag5 = ""; // UCF_PLAN_ITEM_FLAG5
		String ucfPlanItemVch2551 = ""; // UCF_PLAN_ITEM_VCH255_1
		String ucfPlanItemVch2552 = ""; // UCF_PLAN_ITEM_VCH255_2
		String ucfPlanItemVch2553 = ""; // UCF_PLAN_ITEM_VCH255_3
		String ucfPlanItemVch40001 = ""; // UCF_PLAN_ITEM_VCH4000_1
		String ucfPlanItemVch40002 = ""; // UCF_PLAN_ITEM_VCH4000_2

		String uom = ""; // UOM
		String removeAction = ""; // REMOVE_ACTION
		String utilizationRule = ""; // UTILIZATION_RULE
		String isTrackable = ""; // TRACKABLE_FLAG
		String sourceUidEntryName = null;
		String sourceUidItemFlag = "N";
		String securityGroup = "";
		Number sourceDisplayLineNumber = null;
		String bomLineNumber = null;
		String phantomKitPartNo = null;
		String alterationId = null;
		String unitType = "";
		String effectivityFrom = "";
		String effectivityThru = "";
		Date effectivityFromDate = null;
		Date effectivityThruDate = null;
		Number alterationCount = null;
		String externalPLMNo = "";
		String externalERPNo = "";
		String itemSubType = "";
		String partTitle = "";
		String standardPartFlag = "";
		String replacementPartNo = "";
		String replacementPartChg = "";
		String bomComponentId = "";

		while (sourceItemListIterator.hasNext()) {
			Map partInformation = (Map) sourceItemListIterator.next();

			unitType = (String) partInformation.get("UNIT_TYPE");
			effectivityFrom = (String) partInformation.get("EFF_FROM");
			effectivityThru = (String) partInformation.get("EFF_THRU");
			effectivityFromDate = (Date) partInformation
					.get("EFF_FROM_DATE");
			effectivityThruDate = (Date) partInformation
					.get("EFF_THRU_DATE");
			partNumber = (String) partInformation.get("PART_NO");
			sourceDisplayLineNumber = (Number) partInformation
					.get("DISPLAY_LINE_NO");
			partDatColId = (String) partInformation.get("PART_DAT_COL_ID");
			plannedItemId = (String) partInformation.get("PLND_ITEM_ID");
			referenceDesignator = (String) partInformation.get("REF_DES");

			sourceSerialFlag = (String) partInformation.get("SERIAL_FLAG");
			sourceLotFlag = (String) partInformation.get("LOT_FLAG");
			sourceSpoolFlag = (String) partInformation.get("SPOOL_FLAG");
			sourceExpirationFlag = (String) partInformation.get("EXP_FLAG");
			optionalDataCollectionFlag1 = (String) partInformation.get("OPT_DC1_FLAG");
			optionalDataCollectionFlag2 = (String) partInformation.get("OPT_DC2_FLAG");
			optionalDataCollectionFlag3 = (String) partInformation.get("OPT_DC3_FLAG");
			optionalDataCollectionFlag4 = (String) partInformation.get("OPT_DC4_FLAG");

			findNumber = (String) partInformation.get("FIND_NO");
			partNumber = (String) partInformation.get("PART_NO");
			partChange = (String) partInformation.get("PART_CHG");
			stepNumber = (String) partInformation.get("STEP_NO");
			operationNumber = (String) partInformation.get("OPER_NO");
			planItemQuantity = (Number) partInformation.get("PLND_ITEM_QTY");
			partAction = (String) partInformation.get("PART_ACTION");

			referenceDesignatorPreferenceRank = (Number) partInformation.get("REF_DES_PREF_RANK");
			itemNotes = (String) partInformation.get("ITEM_NOTES");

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
			orientationFlag = (String) partInformation.get("ORIENTATION_FLAG");
			crossOrderFlag = (String) partInformation.get("CROSS_ORDER_FLAG");
			optionalFlag = (String) partInformation.get("OPTIONAL_FLAG");
			itemCategory = (String) partInformation.get("ITEM_CATEGORY");
			storeLocation = (String) partInformation.get("STORE_LOC");
			unloadingPoint = (String) partInformation.get("UNLOADING_POINT");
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

			uom = (String) partInformation.get("UOM");
			removeAction = (String) partInformation.get("REMOVE_ACTION");

			utilizationRule = (String) partInformation.get("UTILIZATION_RULE");
			isTrackable = (String) partInformation.get("TRACKABLE_FLAG");
			sourceUidEntryName = (String) partInformation.get("UID_ENTRY_NAME");
			sourceUidItemFlag = (String) partInformation.get("UID_ITEM_FLAG");
			
			securityGroup = (String) partInformation.get("SECURITY_GROUP");
			bomLineNumber = (String) partInformation.get("BOM_LINE_NO");
			
			String authoredFromFlag = "I";
			if (sameMBomChgBomNoexists) {
				phantomKitPartNo = (String) partInformation	.get("PHANTOM_KIT_PART_NO");
				bomComponentId = (String) partInformation.get("BOM_COMP_ID");
				// parts that come from a BOM component are marked as authored from the BOM
				if (StringUtils.isNotEmpty(bomComponentId)) {
					authoredFromFlag = "B";
				}
			}
			alterationId = (String) partInformation	.get("ALT_ID");
			alterationCount = (Number) partInformation	.get("ALT_COUNT");

			externalPLMNo = (String) partInformation.get("EXTERNAL_PLM_NO");
			externalERPNo = (String) partInformation.get("EXTERNAL_ERP_NO");
			itemSubType = (String) partInformation.get("ITEM_SUBTYPE");
			partTitle = (String) partInformation.get("PART_TITLE");
			standardPartFlag = (String) partInformation.get("STANDARD_PART_FLAG");
			replacementPartNo = (String) partInformation.get("REPLACEMENT_PART_NO");
			replacementPartChg = (String) partInformation.get("REPLACEMENT_PART_CHG");

			// begin to insert parts into plan
			boolean isCopiedPartBuildItem = pasteDao
					.isCopiedPartIsBuildPartOfPlan(destinationPlanId,
							destinationPlanVersion, destinationPlanRevision,
							destinationPlanAlterations, plannedItemId);
			if (isCopiedPartBuildItem) {
				message.raiseError("MFI_9");
			}

			try {
				pasteDao.insertPartsToPlan(destinationPlanId, newOperationKey,
						newStepKey[0], newStepUpdateNumber[0], plannedItemId,
						referenceDesignator, planItemQuantity,
						ContextUtil.getUsername(), sourceSerialFlag,
						sourceSpoolFlag, sourceLotFlag, sourceExpirationFlag,
						referenceDesignatorPreferenceRank, findNumber,
						partAction, itemNotes, optionalDataCollectionFlag1,
						optionalDataCollectionFlag2,
						optionalDataCollectionFlag3,
						optionalDataCollectionFlag4, uom, ucfPlanItemVch1,
						ucfPlanItemVch2, ucfPlanItemVch3, ucfPlanItemVch4,
						ucfPlanItemVch5, ucfPlanItemFlag1, ucfPlanItemFlag2,
						ucfPlanItemNumber1, ucfPlanItemNumber2,
						overConsumptionFlag, orientationFlag, crossOrderFlag,
						itemCategory, storeLocation, unloadingPoint,
						optionalFlag, destinationReferenceId,
						destinationBlockId, "Y",
						ucfPlanItemVch6, ucfPlanItemVch7, ucfPlanItemVch8,
						ucfPlanItemVch9, ucfPlanItemVch10, ucfPlanItemVch11,
						ucfPlanItemVch12, ucfPlanItemVch13,
						ucfPlanItemVch14, ucfPlanItemVch15,
						ucfPlanItemNumber3, ucfPlanItemNumber4,
						ucfPlanItemNumber5, ucfPlanItemDate1,
						ucfPlanItemDate2, ucfPlanItemDate3,
						ucfPlanItemDate4, ucfPlanItemDate5, 
						ucfPlanItemFlag3, ucfPlanItemFlag4, ucfPlanItemFlag5,
						ucfPlanItemVch2551, ucfPlanItemVch2552, ucfPlanItemVch2553,
						ucfPlanItemVch40001, ucfPlanItemVch40002, externalPLMNo, externalERPNo,
						removeAction, utilizationRule, isTrackable, sourceUidEntryName,
						sourceUidItemFlag, unitType, effectivityFrom, effectivityThru,
						effectivityFromDate, effectivityThruDate, partNumber, partChange,
						securityGroup, itemSubType, partTitle, standardPartFlag, sourceDisplayLineNumber,
						bomLineNumber, phantomKitPartNo, replacementPartNo, replacementPartChg, 
						bomComponentId, authoredFromFlag);
			} catch (DataIntegrityViolationException e) {
				logger.debug(e.getMessage(), e);
				message.raiseError("MFI_79189A16DB3E4281BEF039D7A8797486");
			}

		}// end of while loop

		boolean updatedFlags = false;
		boolean updatedOrientationFlags = false;
		boolean orientationToUnit = false;

		List copiedPartsList = pasteDao.selectCopiedItems(destinationPlanId,
				newOperationKey, newStepKey[0], newStepUpdateNumber[0],
				destinationBlockId, destinationReferenceId);
		ListIterator copiedPartsIt = copiedPartsList.listIterator();
		String oldReferenceDesignation = null;
		while (copiedPartsIt.hasNext()) {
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

			// rows with a reference designator take their flags from the other
			// operations of the destination plan
			if (StringUtils.isNotEmpty(referenceDesignation)
					&& !SoluminaUtils.stringEquals(referenceDesignation,
							"N/A")) {
				if (!SoluminaUtils.stringEquals(oldReferenceDesignation,
						referenceDesignation)) {

					try {
						Map otherPlanPartsFlagMap = stepDao.selectOtherOperationsInformation(
								destinationPlanId,
								destinationPlanVersion,
								destinationPlanRevision,
								destinationPlanAlterations,
								newOperationKey,
								newStepKey[0],
								referenceDesignation,
								serialFlag,
								lotFlag,
								expirationFlag,
								spoolFlag, 
								optionalDc1Flag,
								optionalDc2Flag,
								optionalDc3Flag,
								optionalDc4Flag);
						
						serialFlag =  (String) otherPlanPartsFlagMap.get("SERIAL_FLAG");
						lotFlag =  (String) otherPlanPartsFlagMap.get("LOT_FLAG");
						expirationFlag =  (String) otherPlanPartsFlagMap.get("EXP_FLAG");
						spoolFlag = (String) otherPlanPartsFlagMap.get("SPOOL_FLAG");
						optionalDc1Flag =  (String) otherPlanPartsFlagMap.get("OPT_DC1_FLAG");
						optionalDc2Flag = (String) otherPlanPartsFlagMap.get("OPT_DC2_FLAG");
						optionalDc3Flag = (String) otherPlanPartsFlagMap.get("OPT_DC3_FLAG");
						optionalDc4Flag = (String) otherPlanPartsFlagMap.get("OPT_DC4_FLAG");

						
						if (SoluminaUtils.stringEquals(serialFlag, "N")) {
							uidEntryName = null;
							uidItemFlag = "N";
						}
						stepDao.updateFlags(
								referenceDesignation, 
								serialFlag, 
								lotFlag, 
								expirationFlag,
								spoolFlag, 
								optionalDc1Flag, 
								optionalDc2Flag,
								optionalDc3Flag, 
								optionalDc4Flag, 
								destinationPlanId,
								newOperationKey, 
								newStepKey[0], 
								newStepUpdateNumber[0], 
								uidItemFlag, 
								uidEntryName);
						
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
				// serialized rows with orientation D get their orientation switched to U
				if (SoluminaUtils.stringEquals(serialFlag,"Y") && SoluminaUtils.stringEquals(orientationFlag, "D")) {
					orientationToUnit = true;				
				}
			}
		}

		if (updatedFlags) {
			if (updatedOrientationFlags) {
				stepDao.updateGridOrientationFlag(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], 
						destinationReferenceId, "U", "D");
				message.showMessage("MFI_3E22A157AC6343168CD3EE5EE84CADE8");
			} else {
				message.showMessage("MFI_08516A55D2E45B89E0440003BA560E35");
			}
		}
		if (orientationToUnit) {
			stepDao.updateGridOrientationFlag(destinationPlanId, newOperationKey, newStepKey[0], newStepUpdateNumber[0], 
					destinationReferenceId, "U", "D");
		}
	}// end of widPartToPlan()

}
