package com.alvotor.solumina.sfwid.application.impl;

import com.alvotor.common.Reference;
import com.alvotor.common.util.SoluminaUtils;
import com.alvotor.solumina.sffnd.application.IWrapUtils;
import com.alvotor.solumina.sfwid.application.ILot;
import com.alvotor.solumina.sfwid.application.IPartDataCollection;
import com.alvotor.solumina.sfwid.application.ISerialOperationOfd;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.dao.EmptyResultDataAccessException;

public class PartDataCollectionImpl extends AbstractDataCollectionImpl implements IPartDataCollection {

	/**
	 * The logger is used only to record the empty control-quantity lookup at debug level.
	 */
	private final Log logger = LogFactory.getLog(getClass());

	@Reference
	protected ISerialOperationOfd serialOperationOfd = null;

	@Reference
	protected IWrapUtils wrapUtils = null;

	@Reference
	private ILot lot;

	/**
	 * Suggests the quantity to collect for a component. A serial-controlled part always gets 1.
	 * Otherwise the result is the planned quantity still open, computed from either the order
	 * balance or the lot balance.
	 */
	@Override
	public Number calculateActualQuantity(String orderId, Number operKey,
			Number stepKey, String compLotId, String compSerialId,
			String compItemId, String compRefDes, String partDcId,
			Number plannedItemQty, String partSerialFlag, Number actualQty,
			String controlFlag) {
		// checks if the item is not serial controlled
		if (StringUtils.equalsIgnoreCase(partSerialFlag, "N")) {
			// recalculate actual quantity
			// select order and operation details
			Map orderDetailMap = orderDao.selectOrderDetails(orderId);
			// ORDER_QTY and ORDER_SCRAP_QTY are unboxed below without null checks, so both must be
			// present in the order row.
			Number orderQuantity = (Number) orderDetailMap.get("ORDER_QTY");
			Number orderScrapQuantity = (Number) orderDetailMap
					.get("ORDER_SCRAP_QTY");
			String operationOverlapFlag = (String) orderDetailMap
					.get("OPERATION_OVERLAP_FLAG");
			String orderSerialFlag = (String) orderDetailMap.get("SERIAL_FLAG");

			// The incoming actualQty argument is discarded whenever the part is not serial
			// controlled. It is only returned unchanged when partSerialFlag is neither N nor Y.
			actualQty = serialOperationOfd.getActualQuantity(orderId, operKey,
					stepKey, compSerialId, compLotId, compItemId, compRefDes,
					partDcId);
			// calculate balance quantity
			Number minimumAvailableQty = new Float(
					orderQuantity.floatValue()
							- orderScrapQuantity.floatValue());
			// checks order and operation overlap flag
			if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
					&& StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
				// Stays null when no control row exists, which is why the empty-result exception
				// is only logged. The order balance is then used unchanged.
				Number minimumControlAvailableQty = null;
				try {
					Map controlQuantity = operationDao
							.selectCompleteControlQuantity(orderId, operKey,
									stepKey, partDcId, null, compSerialId,
									compLotId, "PART", "MIN");
					// get the minimum control available quantity
					minimumControlAvailableQty = (Number) controlQuantity
							.get("QTY_COMPLETE_MINMAX");
				} catch (EmptyResultDataAccessException e) {
					logger.debug(e.getMessage(), e);
				}

				// checks if the minimum control available quantity is not null &
				// its less than order available quantity
				if ((minimumControlAvailableQty != null)
						&& (minimumControlAvailableQty.floatValue() < minimumAvailableQty
								.floatValue())) {
					// The smaller of the order balance and the control minimum wins. For example,
					// with 10 ordered, 2 scrapped and a control minimum of 5, the balance used is
					// 5.
					minimumAvailableQty = minimumControlAvailableQty;
				}

			}

			// checks both actual and planned item quantities are not null
			if ((actualQty != null) && (plannedItemQty != null)) {
				// recalculate the actual quantity
				if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
						&& StringUtils.equalsIgnoreCase(operationOverlapFlag,
								"Y")) {
					// recalculate the actual quantity using the balance order
					// quantity
					actualQty = new Double(plannedItemQty.doubleValue()
							* minimumAvailableQty.doubleValue()
							- actualQty.doubleValue());
				} else {
					// Lot planned quantity minus the quantity already collected gives what is
					// still open for this lot, for example 10 planned and 4 collected gives 6.
					Number lotPlannedQuanity = lot.getLotPlannedQuantity(
							orderId, compLotId, plannedItemQty, null);

					// recalculate the actual quantity using lot quantity
					actualQty = new Float(lotPlannedQuanity.floatValue()
							- actualQty.floatValue());
				}
			}

			// checks if the actual quantity is <= 0
			if ((actualQty != null) && (actualQty.doubleValue() <= 0.0)) {
				// set the actual quantity equal to 1
				actualQty = NumberUtils.INTEGER_ONE;
			}

			// checks the order control flags

			if (StringUtils.contains(controlFlag, "SERIAL")) {
				// checks both actual and planned item quantities are not null&
				// order control is serial
				if ((actualQty != null) && (plannedItemQty != null)
						&& (actualQty.doubleValue() > plannedItemQty
								.doubleValue())) {
					// set actual quantity as planned item quantity
					actualQty = plannedItemQty;
				}
			}

			// checks if the item is serial controlled
		} else if (StringUtils.equalsIgnoreCase(partSerialFlag, "Y")) {
			// set the actual quantity equal to 1
			actualQty = NumberUtils.INTEGER_ONE;
		}

		// Returns null when the actual quantity lookup returns null and the part is not serial
		// controlled.
		return actualQty;
	}

	@Override
	public String hideUnnecessaryParamsBasedOnWorkOrderControl(
			String hideParams, String controlFlag,
			ArrayList arrListIsValidFlag) {
		// Values in arrListIsValidFlag select the numbered control variants, and anything else
		// falls through to the plain SERIAL, SERIAL-LOT and LOT checks. NONE is handled only when
		// it is in the list.
		if (arrListIsValidFlag.contains(controlFlag)) {
			if (StringUtils.equalsIgnoreCase(controlFlag, "NONE")) {
				// These names are appended without a leading comma, unlike the component-flag
				// method, so the caller must supply hideParams ending in a separator or empty.
				hideParams = hideParams + "SERIAL_NO,LOT_NO";

			} else if (StringUtils.equalsIgnoreCase(controlFlag, "SERIAL1")) {
				hideParams = hideParams + "LOT_NO,ORDER_NO";

			} else if (StringUtils.equalsIgnoreCase(controlFlag, "LOT1")) {
				hideParams = hideParams + "SERIAL_NO,ORDER_NO";

			} else if (StringUtils.equalsIgnoreCase(controlFlag,
					"SERIAL-LOT1")) {
				hideParams = hideParams + "ORDER_NO";
			}
		} else
		{
			if (StringUtils.equalsIgnoreCase(controlFlag, "SERIAL")
					|| StringUtils.equalsIgnoreCase(controlFlag, "SERIAL-LOT")) {

				if (StringUtils.equalsIgnoreCase(controlFlag, "SERIAL")) {
					hideParams = hideParams + "LOT_NO,ORDER_NO";

				} else if (StringUtils.equalsIgnoreCase(controlFlag,
						"SERIAL-LOT")) {
					hideParams = hideParams + "ORDER_NO";

				}

			} else {
				if (StringUtils.equalsIgnoreCase(controlFlag, "LOT"))
					hideParams = hideParams + "SERIAL_NO,ORDER_NO";

			}

		}
		// An unrecognised control flag returns hideParams unchanged.
		return hideParams;
	}

	/**
	 * Each field whose flag is exactly N, ignoring case, is appended with a leading comma. A null
	 * or other flag value leaves the field visible.
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnComponentFlagValue(
			String lotFlag, String spoolFlag, String expDateFlag,
			String optDc1Flag, String optDc2Flag, String optDc3Flag,
			String optDc4Flag, String hideParams) {

		if (StringUtils.equalsIgnoreCase(lotFlag, "N"))// hide component lot
		{
			hideParams = hideParams + ",COMP_LOT_NO";
		}
		if (StringUtils.equalsIgnoreCase(spoolFlag, "N")) { // hide component
															// SPOOL
			hideParams = hideParams + ",SPOOL_NO";
		}

		if (StringUtils.equalsIgnoreCase(expDateFlag, "N")) { // hide component
																// exp date
			hideParams = hideParams + ",EXP_DATE";
		}

		if (StringUtils.equalsIgnoreCase(optDc1Flag, "N")) { // hide component
																// optional data
																// 1
			hideParams = hideParams + ",OPT_DC1_VALUE";
		}

		if (StringUtils.equalsIgnoreCase(optDc2Flag, "N")) { // hide component
																// optional data
																// 2
			hideParams = hideParams + ",OPT_DC2_VALUE";
		}

		if (StringUtils.equalsIgnoreCase(optDc3Flag, "N")) { // hide component
																// optional data
																// 3
			hideParams = hideParams + ",OPT_DC3_VALUE";
		}

		if (StringUtils.equalsIgnoreCase(optDc4Flag, "N")) { // hide component
																// optional data
																// 4
			hideParams = hideParams + ",OPT_DC4_VALUE";
		}

		return hideParams;
	}

	/**
	 * Builds name=value pairs, each starting with a comma, so stringToAppendTo should already hold
	 * at least one pair. String and flag values go through wrapValue, while numbers, dates,
	 * ORDER_CONTROL_IS_SERIAL and LOT_FLAG are appended raw and a null becomes the text "null".
	 */
	@Override
	public String appendUCFAndOtherParameter(String orderLotId,
			String VAR_UI_ITEM_FLAG, String VAR_UID_ENTRY_NAME,
			String strReplacementPartNumber, String strReplacementPartChange,
			String VAR_UCF_ASWRKD_BOM_VCH1,
			String VAR_UCF_ASWRKD_BOM_VCH2,
			String VAR_UCF_ASWRKD_BOM_VCH3,
			String VAR_UCF_ASWRKD_BOM_VCH4,
			String VAR_UCF_ASWRKD_BOM_VCH5,
			String VAR_UCF_ASWRKD_BOM_VCH6,
			String VAR_UCF_ASWRKD_BOM_VCH7,
			String VAR_UCF_ASWRKD_BOM_VCH8,
			String VAR_UCF_ASWRKD_BOM_VCH9,
			String VAR_UCF_ASWRKD_BOM_VCH10,
			String VAR_UCF_ASWRKD_BOM_VCH11,
			String VAR_UCF_ASWRKD_BOM_VCH12,
			String VAR_UCF_ASWRKD_BOM_VCH13,
			String VAR_UCF_ASWRKD_BOM_VCH14,
			String VAR_UCF_ASWRKD_BOM_VCH15,
			Number VAR_UCF_ASWRKD_BOM_NUM1,
			Number VAR_UCF_ASWRKD_BOM_NUM2,
			Number VAR_UCF_ASWRKD_BOM_NUM3,
			Number VAR_UCF_ASWRKD_BOM_NUM4,
			Number VAR_UCF_ASWRKD_BOM_NUM5,
			Date VAR_UCF_ASWRKD_BOM_DATE1,
			Date VAR_UCF_ASWRKD_BOM_DATE2,
			Date VAR_UCF_ASWRKD_BOM_DATE3,
			Date VAR_UCF_ASWRKD_BOM_DATE4,
			Date VAR_UCF_ASWRKD_BOM_DATE5,
			String VAR_UCF_ASWRKD_BOM_FLAG1,
			String VAR_UCF_ASWRKD_BOM_FLAG2,
			String VAR_UCF_ASWRKD_BOM_FLAG3,
			String VAR_UCF_ASWRKD_BOM_FLAG4,
			String VAR_UCF_ASWRKD_BOM_FLAG5,
			String VAR_UCF_ASWRKD_BOM_VCH255_1,
			String VAR_UCF_ASWRKD_BOM_VCH255_2,
			String VAR_UCF_ASWRKD_BOM_VCH255_3,
			String VAR_UCF_ASWRKD_BOM_VCH4000_1,
			String VAR_UCF_ASWRKD_BOM_VCH4000_2,
			String strPartLineNo, String stringToAppendTo,
			String strScrapFlag, String strReturnToVendorFlag,
			String strReturnToInventoryFlag,
			String strDispositionInstructionsFlag,
			String strRequireExternalProcessingFlag,
			String strReplaceWithDifferentPartFlag, String strRemoveAction,
			String strOrderControlIsSerial) {

		// LOT_FLAG is filled from orderLotId.
		stringToAppendTo = stringToAppendTo
				+ ",UCF_ASWRKD_BOM_VCH1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH1)
				+ ",UCF_ASWRKD_BOM_VCH2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH2)
				+ ",UCF_ASWRKD_BOM_VCH3="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH3)
				+ ",UCF_ASWRKD_BOM_VCH4="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH4)
				+ ",UCF_ASWRKD_BOM_VCH5="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH5)
				+ ",UCF_ASWRKD_BOM_VCH6="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH6)
				+ ",UCF_ASWRKD_BOM_VCH7="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH7)
				+ ",UCF_ASWRKD_BOM_VCH8="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH8)
				+ ",UCF_ASWRKD_BOM_VCH9="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH9)
				+ ",UCF_ASWRKD_BOM_VCH10="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH10)
				+ ",UCF_ASWRKD_BOM_VCH11="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH11)
				+ ",UCF_ASWRKD_BOM_VCH12="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH12)
				+ ",UCF_ASWRKD_BOM_VCH13="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH13)
				+ ",UCF_ASWRKD_BOM_VCH14="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH14)
				+ ",UCF_ASWRKD_BOM_VCH15="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH15)
				+ ",UCF_ASWRKD_BOM_NUM1="
				+ VAR_UCF_ASWRKD_BOM_NUM1
				+ ",UCF_ASWRKD_BOM_NUM2="
				+ VAR_UCF_ASWRKD_BOM_NUM2
				+ ",UCF_ASWRKD_BOM_NUM3="
				+ VAR_UCF_ASWRKD_BOM_NUM3
				+ ",UCF_ASWRKD_BOM_NUM4="
				+ VAR_UCF_ASWRKD_BOM_NUM4
				+ ",UCF_ASWRKD_BOM_NUM5="
				+ VAR_UCF_ASWRKD_BOM_NUM5
				+ ",UCF_ASWRKD_BOM_DATE1="
				+ VAR_UCF_ASWRKD_BOM_DATE1
				+ ",UCF_ASWRKD_BOM_DATE2="
				+ VAR_UCF_ASWRKD_BOM_DATE2
				+ ",UCF_ASWRKD_BOM_DATE3="
				+ VAR_UCF_ASWRKD_BOM_DATE3
				+ ",UCF_ASWRKD_BOM_DATE4="
				+ VAR_UCF_ASWRKD_BOM_DATE4
				+ ",UCF_ASWRKD_BOM_DATE5="
				+ VAR_UCF_ASWRKD_BOM_DATE5
				+ ",UCF_ASWRKD_BOM_FLAG1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG1)
				+ ",UCF_ASWRKD_BOM_FLAG2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG2)
				+ ",UCF_ASWRKD_BOM_FLAG3="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG3)
				+ ",UCF_ASWRKD_BOM_FLAG4="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG4)
				+ ",UCF_ASWRKD_BOM_FLAG5="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_FLAG5)
				+ ",UCF_ASWRKD_BOM_VCH255_1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH255_1)
				+ ",UCF_ASWRKD_BOM_VCH255_2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH255_2)
				+ ",UCF_ASWRKD_BOM_VCH255_3="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH255_3)
				+ ",UCF_ASWRKD_BOM_VCH4000_1="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH4000_1)
				+ ",UCF_ASWRKD_BOM_VCH4000_2="
				+ wrapUtils.wrapValue(VAR_UCF_ASWRKD_BOM_VCH4000_2)
				+ ",UID_ITEM_FLAG="
				+ wrapUtils.wrapValue(VAR_UI_ITEM_FLAG)
				+ ",UID_ENTRY_NAME="
				+ wrapUtils.wrapValue(VAR_UID_ENTRY_NAME)
				+ ",PART_LINE_NO="
				+ wrapUtils.wrapValue(strPartLineNo)
				+ ",REPLACEMENT_PART_NO="
				+ wrapUtils.wrapValue(strReplacementPartNumber)
				+ ",REPLACEMENT_PART_CHG="
				+ wrapUtils.wrapValue(strReplacementPartChange)
				+ ",SCRAP_FLAG="
				+ wrapUtils.wrapValue(strScrapFlag)
				+ ",RETURN_TO_VENDOR="
				+ wrapUtils.wrapValue(strReturnToVendorFlag)
				+ ",RETURN_TO_INVENTORY_FLAG="
				+ wrapUtils.wrapValue(strReturnToInventoryFlag)
				+ ",DISP_INSTR_FLAG="
				+ wrapUtils.wrapValue(strDispositionInstructionsFlag)
				+ ",REQUIRE_EXT_PROCESSING_FLAG="
				+ wrapUtils.wrapValue(strRequireExternalProcessingFlag)
				+ ",REPLACE_WITH_DIFF_PART_FLAG="
				+ wrapUtils.wrapValue(strReplaceWithDifferentPartFlag)
				+ ",REMOVE_ACTION="
				+ wrapUtils.wrapValue(strRemoveAction)
				+ ",ORDER_CONTROL_IS_SERIAL="
				+ strOrderControlIsSerial
				+ ",LOT_FLAG=" + orderLotId;

		return stringToAppendTo;
	}

	/**
	 * The first pair has no leading comma, so this string normally comes first and the UCF pairs
	 * are appended after it. COMP_SERIAL_NO, COMP_LOT_NO and SPOOL_NO are always sent empty, and
	 * BUTTON_FLAG is always N.
	 */
	@Override
	public String getParamsForExecutePartDatacollection(String strOrderID,
			Number strOperKey, Number strStepKey, String strLotID,
			String strSerialID, String strComponentItemID,
			String strReferenceDesignator, String assignedItemID,
			String strComponentSerialNumber, String strComponentLotNumber,
			String strActionType, String strComponentPartNumber,
			String strComponentPartChange , String strUOM , String strItemNotes,
			String CALLED_FROM, String strOrderNumber, String strPlannedItemQuantity,
			String strActualQuantity, String plannedItemID,
			String routedPartNumber, String routedPartChange, String assignedWorkLoc,
			String stringToAppendTo) {


		// Keys and passed values do not match by name: PLND_ITEM_ID receives the component item
		// id, PART_DAT_COL_ID the assigned item id, and ASGND_ITEM_ID the planned item id. Both
		// COMP_REF_DES and REF_DES get the same designator. Quantities are converted to
		// locale-specific format before wrapping.
		stringToAppendTo = stringToAppendTo 
				+   "ORDER_ID="
				+ strOrderID                
				+ ",OPER_KEY="              
				+ strOperKey                
				+ ",STEP_KEY="              
				+ strStepKey                 
				+ ",LOT_ID="                
				+ strLotID                  
				+ ",SERIAL_ID="             
				+ strSerialID               
				+ ",SERIAL_NO="                       
				+ wrapUtils.wrapValue(strComponentSerialNumber)  
				+ ",PLND_ITEM_ID="                                   
				+ wrapUtils.wrapValue(strComponentItemID)            
				+ ",PART_DAT_COL_ID="                                
				+ wrapUtils.wrapValue(assignedItemID)                
				+ ",ASGND_ITEM_ID="                                  
				+ wrapUtils.wrapValue(plannedItemID)              
				+ ",ALT_COMP_PART_NO="                               
				+ wrapUtils.wrapValue(routedPartNumber)              
				+ ",ALT_COMP_PART_CHG="                              
				+ wrapUtils.wrapValue(routedPartChange)   
				+ ",COMP_REF_DES="                               
				+ wrapUtils.wrapValue(strReferenceDesignator)              
				+ ",REF_DES="                              
				+ wrapUtils.wrapValue(strReferenceDesignator)   
				+ ",COMP_PART_NO="                               
				+ wrapUtils.wrapValue(strComponentPartNumber)              
				+ ",COMP_PART_CHG="                              
				+ wrapUtils.wrapValue(strComponentPartChange)   
				+ ",COMP_UOM="                               
				+ wrapUtils.wrapValue(strUOM)              
				+ ",PLND_ITEM_QTY="                              
				+ wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(strPlannedItemQuantity))              
				+ ",ACTUAL_QTY="                              
				+ wrapUtils.wrapValue(SoluminaUtils.parseNumberGeneralToLocaleSpecific(strActualQuantity))   
				+ ",ITEM_NOTES="                               
				+ wrapUtils.wrapValue(strItemNotes)              
				+ ",BUTTON_FLAG="                              
				+ "N"   
				+ ",CALLED_FROM="                               
				+ wrapUtils.wrapValue(CALLED_FROM)              
				+ ",ORDER_NO="                              
				+ strOrderNumber   
				+ ",LOT_NO="                               
				+ wrapUtils.wrapValue(strComponentLotNumber)              
				+ ",PART_ACTION="                              
				+ strActionType   
				+ ",COMP_SERIAL_NO="                               
				+ ""              
				+ ",COMP_LOT_NO="                              
				+ ""   
				+ ",SPOOL_NO="                               
				+ ""              
				+ ",WORK_LOC="                              
				+ wrapUtils.wrapValue(assignedWorkLoc);   

		// ORDER_ID, OPER_KEY, STEP_KEY, LOT_ID, SERIAL_ID, ORDER_NO and PART_ACTION are appended
		// unwrapped.
		return stringToAppendTo;
	}

	/**
	 * Overload that takes order quantity, scrap quantity and flags from the caller instead of
	 * reading the order, and delegates the overlap minimum to calculateMinimumAvailableQuantiy. It
	 * has no partSerialFlag, so the serial-controlled shortcut to 1 never applies here.
	 */
	public Number calculateActualQuantity(String orderId, Number operKey,
			Number stepKey, String compLotId, String compSerialId,
			String compItemId, String compRefDes, String partDcId,
			Number plannedItemQty, String controlFlag, Number orderQuantity,
			Number orderScrapQuantity, String operationOverlapFlag,
			String orderSerialFlag) {

		Number actualQty = serialOperationOfd.getActualQuantity(orderId,
				operKey, stepKey, compSerialId, compLotId, compItemId,
				compRefDes, partDcId);

		Number minimumAvailableQty = new Float(
				orderQuantity.floatValue() - orderScrapQuantity.floatValue());

		minimumAvailableQty = calculateMinimumAvailableQuantiy(orderId,
				operKey, stepKey, partDcId, compLotId, compSerialId,
				operationOverlapFlag, orderSerialFlag, minimumAvailableQty);

		// checks both actual and planned item quantities are not null
		if ((actualQty != null) && (plannedItemQty != null)) {
			// recalculate the actual quantity
			if (StringUtils.equalsIgnoreCase(orderSerialFlag, "N")
					&& StringUtils.equalsIgnoreCase(operationOverlapFlag, "Y")) {
				// recalculate the actual quantity using the balance order
				// quantity
				actualQty = new Double(plannedItemQty.doubleValue()
						* minimumAvailableQty.doubleValue()
						- actualQty.doubleValue());
			} else {
				Number lotPlannedQuanity = lot.getLotPlannedQuantity(orderId,
						compLotId, plannedItemQty, null);

				// recalculate the actual quantity using lot quantity
				actualQty = new Float(lotPlannedQuanity.floatValue()
						- actualQty.floatValue());
			}
		}

		// checks if the actual quantity is <= 0
		if ((actualQty != null) && (actualQty.doubleValue() <= 0.0)) {
			// set the actual quantity equal to 1
			actualQty = NumberUtils.INTEGER_ONE;
		}

		// checks the order control flags

		if (StringUtils.contains(controlFlag, "SERIAL")) {
			// checks both actual and planned item quantities are not null&
			// order control is serial
			if ((actualQty != null) && (plannedItemQty != null)
					&& (actualQty.doubleValue() > plannedItemQty.doubleValue())) {
				// set actual quantity as planned item quantity
				actualQty = plannedItemQty;
			}
		}

		return actualQty;
	}

	/**
	 * A field is hidden only when it has no value and its flag is not Y, so a null flag also hides
	 * an empty field.
	 */
	@Override
	public String hideUnnecessaryParamsBasedOnComponentFlagValue(
			String expDateFlag, String optDc1Flag, String optDc2Flag,
			String optDc3Flag, String optDc4Flag, String optDcValue1,
			String optDcValue2, String optDcValue3, String hideParams,
			String expirationDate, String sOprionalDc4Value) {

		// hide component exp date
		if (StringUtils.isEmpty(expirationDate)) {
			if (!StringUtils.equalsIgnoreCase(expDateFlag, "Y")) {
				hideParams = hideParams + ",EXP_DATE";
			}
		}

		// A value of N/A in any case counts the same as an empty one for optional data 1 to 3.
		// Optional data 4 and the expiration date count only a null or empty string as empty.
		String optDataCollection1Value = StringUtils.defaultIfEmpty(
				optDcValue1, "N/A");
		// hide component optional data 1
		if (StringUtils.equalsIgnoreCase(optDataCollection1Value, "N/A")) {

			if (!StringUtils.equalsIgnoreCase(optDc1Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC1_VALUE";
			}

		}

		String optDataCollection2Value = StringUtils.defaultIfEmpty(
				optDcValue2, "N/A");
		// hide component optional data 2
		if (StringUtils.equalsIgnoreCase(optDataCollection2Value, "N/A")) {

			if (!StringUtils.equalsIgnoreCase(optDc2Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC2_VALUE";
			}

		}

		String optDataCollection3Value = StringUtils.defaultIfEmpty(
				optDcValue3, "N/A");
		// hide component optional data 3
		if (StringUtils.equalsIgnoreCase(optDataCollection3Value, "N/A")) {

			if (!StringUtils.equalsIgnoreCase(optDc3Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC3_VALUE";
			}

		}

		// hide component optional data 4
		if (StringUtils.isEmpty(sOprionalDc4Value)) {

			if (!StringUtils.equalsIgnoreCase(optDc4Flag, "Y")) {
				hideParams = hideParams + ",OPT_DC4_VALUE";
			}

		}

		return hideParams;
	}

}
